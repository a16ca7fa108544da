/*
 * Shows Sxfzxx records as rows grouped by getSxqy and getZc. Within a run of consecutive records
 * sharing both values, only the first row shows the header layout. replaceAll and clear refill or
 * empty the adapter's list and call notifyDataSetChanged. getView binds a recycled or newly
 * inflated row. Taps on the school mentor, enterprise mentor and student text fields report the
 * row position to the RecordClickListener, and getItems lets the caller turn that position back
 * into a record.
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

import com.valvotor.dinggangshixi.Bean.Sxfzxx;
import com.valvotor.dinggangshixi.R;

import java.util.ArrayList;
import java.util.List;

public class TeaSxfzxxAdapter extends BaseAdapter {
    private Context context;

    private LayoutInflater inflater;
    private List<Sxfzxx> items;
    /**
     * Set once in the constructor. The click handlers call it without a null check, so it must be
     * non-null by the time any row is tapped.
     */
    private RecordClickListener listener;

    public TeaSxfzxxAdapter(Context context, RecordClickListener listener) {
        this.context = context;
        items = new ArrayList<>();
        this.listener = listener;
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * The caller's elements are copied in, not kept, and the list is replaced whole. A null list
     * throws at addAll before notifyDataSetChanged runs.
     */
    public void replaceAll(List<Sxfzxx> list) {
        if (!items.isEmpty()) {
            items.clear();
        }
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy. Edits made through it are not shown until
     * notifyDataSetChanged is called.
     */
    public List<Sxfzxx> getItems(){
        return items;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView!=null){
            viewHolder=(ViewHolder)convertView.getTag();
        }
        else{
            convertView=inflater.inflate(R.layout.adapter_tea_sxfzxx_text,parent,false);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        Sxfzxx sxfzxx = items.get(position);
        viewHolder.mTeaSxfzssAdapterSxqyText.setText(sxfzxx.getSxqy());
        viewHolder.mTeaSxfzssAdapterZcText.setText(sxfzxx.getZc());
        // The contact in parentheses is added only when it is non-empty. For example, "T" with
        // "123" gives "T(123)", and "T" with "" gives "T". A null getXxjslxfs throws at length().
        viewHolder.mTeaSxfzssAdapterXxzdjsText.setText(sxfzxx.getXxzdjs()+(sxfzxx.getXxjslxfs().length()>0?("("+sxfzxx.getXxjslxfs()+")"):""));
        viewHolder.mTeaSxfzssAdapterQyzdjsText.setText(sxfzxx.getQyzdjs()+(sxfzxx.getQyjslxfs().length()>0?("("+sxfzxx.getQyjslxfs()+")"):""));
        viewHolder.mTeaSxfzssAdapterSxlxText.setText(sxfzxx.getSxlb());
        viewHolder.mTeaSxfzssAdapterSxgwText.setText(sxfzxx.getSxgw());
        viewHolder.mTeaSxfzssAdapterBjText.setText(sxfzxx.getBj());
        // Same bracket format as the other adapter, plus the student contact in parentheses when
        // it is non-empty. For example, "[2015001]A[B](555)".
        viewHolder.mTeaSxfzssAdapterXmxbText.setText("["+sxfzxx.getXsxh()+"]"+sxfzxx.getXm()+"["+sxfzxx.getXb()+"]"+(sxfzxx.getXslxfs().length()>0?("("+sxfzxx.getXslxfs()+")"):""));

        // Each record is compared with the item just before it in the list, and both fields must
        // match. Sxqy/Zc pairs (A,1), (A,1), (B,1) give visible, gone, visible. Every branch sets
        // visibility, because a recycled row may still be GONE from its previous position. getSxqy
        // or getZc returning null throws at equals.
        if (position>0){
            if (sxfzxx.getSxqy().equals(items.get(position-1).getSxqy())&&sxfzxx.getZc().equals(items.get(position-1).getZc())){
                viewHolder.mTeaSxfzssAdapterPart1Layout.setVisibility(View.GONE);
            }else{
                viewHolder.mTeaSxfzssAdapterPart1Layout.setVisibility(View.VISIBLE);
            }
        }
        else {
            viewHolder.mTeaSxfzssAdapterPart1Layout.setVisibility(View.VISIBLE);
        }
        //监听学校指导教师的按钮
        viewHolder.mTeaSxfzssAdapterXxzdjsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                listener.onSchoolMentorClick(position);
            }
        });
        //监听企业指导老师的按钮
        viewHolder.mTeaSxfzssAdapterQyzdjsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEnterpriseMentorClick(position);
            }
        });
        //监听学生的按钮
        viewHolder.mTeaSxfzssAdapterXmxbText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onStudentClick(position);
            }
        });
        return convertView;
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    static class ViewHolder {

        @Bind(R.id.tea_sxfzss_adapter_sxqy_text)
        TextView mTeaSxfzssAdapterSxqyText;
        @Bind(R.id.tea_sxfzss_adapter_zc_text)
        TextView mTeaSxfzssAdapterZcText;
        @Bind(R.id.tea_sxfzss_adapter_xxzdjs_text)
        TextView mTeaSxfzssAdapterXxzdjsText;
        @Bind(R.id.tea_sxfzss_adapter_qyzdjs_text)
        TextView mTeaSxfzssAdapterQyzdjsText;
        @Bind(R.id.tea_sxfzss_adapter_sxlx_text)
        TextView mTeaSxfzssAdapterSxlxText;
        @Bind(R.id.tea_sxfzss_adapter_part1_layout)
        LinearLayout mTeaSxfzssAdapterPart1Layout;
        @Bind(R.id.tea_sxfzss_adapter_sxgw_text)
        TextView mTeaSxfzssAdapterSxgwText;
        @Bind(R.id.tea_sxfzss_adapter_bj_text)
        TextView mTeaSxfzssAdapterBjText;
        @Bind(R.id.tea_sxfzss_adapter_xmxb_text)
        TextView mTeaSxfzssAdapterXmxbText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Every callback receives the position in the adapter's list, which indexes getItems()
     * directly.
     */
    public interface RecordClickListener
    {
        void onSchoolMentorClick(int position);
        void onEnterpriseMentorClick(int position);
        void onStudentClick(int position);
    }
}
