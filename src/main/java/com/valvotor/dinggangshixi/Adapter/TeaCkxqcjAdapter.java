/*
 * Feeds an AdapterView one row per Ckxqcj record. Callers load or empty the adapter's own list
 * through replaceAll and clear, and each call ends with notifyDataSetChanged so the attached view
 * redraws. getView inflates adapter_tea_ckxqcj_text only when no recycled row is offered and keeps
 * a ViewHolder in the row's tag. It then copies the record's getter values into the holder's text
 * fields.
 */
package com.valvotor.dinggangshixi.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.Bean.Ckxqcj;
import com.valvotor.dinggangshixi.R;

import java.util.ArrayList;
import java.util.List;

public class TeaCkxqcjAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Created empty in the constructor, so getCount is 0 until replaceAll runs. Callers' lists are
     * copied into it and never kept.
     */
    private List<Ckxqcj> items;
    public TeaCkxqcjAdapter(Context context){
        this.context=context;
        items = new ArrayList<>();
        inflater=(LayoutInflater)context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }
    public void clear(){
        items.clear();
        notifyDataSetChanged();
    }
    /**
     * Caller lists are copied element by element, so later edits to the passed list do not show
     * until the next call. A null list throws at addAll, before any notify. The isEmpty check only
     * skips a clear that would do nothing.
     */
    public void replaceAll(List<Ckxqcj> list){
        if (!items.isEmpty()){
            items.clear();
        }
        items.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow a record across a replaceAll.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A non-null convertView came from the else branch below, so its tag is a ViewHolder.
        // Every text field is rewritten below, so no text from the row it showed before remains.
        if (convertView!=null){
            viewHolder=(ViewHolder)convertView.getTag();
        }
        else{
            // Passing parent with false applies the parent's layout params without attaching; the
            // AdapterView attaches the returned view itself.
            convertView=inflater.inflate(R.layout.adapter_tea_ckxqcj_text,parent,false);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        Ckxqcj ckxqcj = items.get(position);
        viewHolder.mTeaCkxqcjAdapterNjText.setText(ckxqcj.getNj());
        viewHolder.mTeaCkxqcjAdapterYxbText.setText(ckxqcj.getYxb());
        viewHolder.mTeaCkxqcjAdapterZyText.setText(ckxqcj.getZy());
        viewHolder.mTeaCkxqcjAdapterBzText.setText(ckxqcj.getBz());
        viewHolder.mTeaCkxqcjAdapterBjText.setText(ckxqcj.getBj());
        //学校及企业成绩显示
        viewHolder.mTeaCkxqcjAdapterXxcjText.setText(ckxqcj.getXxcj());
        viewHolder.mTeaCkxqcjAdapterSxcjText.setText(ckxqcj.getQycj());
        viewHolder.mTeaCkxqcjAdapterZhcjText.setText(ckxqcj.getZhcj());
        //学生姓名
        viewHolder.mTeaCkxqcjAdapterXmxbText.setText("["+ckxqcj.getXsxh()+"]"+ckxqcj.getXm()+"["+ckxqcj.getXb()+"]");
        return convertView;
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    /**
     * The widget fields are package-private so the binder class in this package can assign them.
     * The constructor must run before getView touches any field.
     */
    static class ViewHolder {
        @Bind(R.id.tea_ckxqcj_adapter_nj_text)
        TextView mTeaCkxqcjAdapterNjText;
        @Bind(R.id.tea_ckxqcj_adapter_yxb_text)
        TextView mTeaCkxqcjAdapterYxbText;
        @Bind(R.id.tea_ckxqcj_adapter_zy_text)
        TextView mTeaCkxqcjAdapterZyText;
        @Bind(R.id.tea_ckxqcj_adapter_bj_text)
        TextView mTeaCkxqcjAdapterBjText;
        @Bind(R.id.tea_ckxqcj_adapter_part1_layout)
        LinearLayout mTeaCkxqcjAdapterPart1Layout;
        @Bind(R.id.tea_ckxqcj_adapter_xmxb_text)
        TextView mTeaCkxqcjAdapterXmxbText;
        @Bind(R.id.tea_ckxqcj_adapter_xxcj_text)
        TextView mTeaCkxqcjAdapterXxcjText;
        @Bind(R.id.tea_ckxqcj_adapter_sxcj_text)
        TextView mTeaCkxqcjAdapterSxcjText;
        @Bind(R.id.tea_ckxqcj_adapter_zhcj_text)
        TextView mTeaCkxqcjAdapterZhcjText;
        @Bind(R.id.tea_ckxqcj_adapter_bz_text)
        TextView mTeaCkxqcjAdapterBzText;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
