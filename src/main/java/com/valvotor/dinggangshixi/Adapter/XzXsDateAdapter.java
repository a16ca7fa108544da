/*
 * Backs a selectable list of XzXsDate items. Each row shows getXm plus a mark that is visible only
 * when isSelect is true. A tap on the row layout passes the row position to the
 * XzXsDateClickListener given to the constructor. The adapter keeps its own list, and getDates
 * hands it out directly: a caller can change an item's selection through it, but the rows redraw
 * only after notifyDataSetChanged.
 */
package com.valvotor.dinggangshixi.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.Bean.XzXsDate;
import com.valvotor.dinggangshixi.R;

import java.util.ArrayList;
import java.util.List;

public class XzXsDateAdapter extends BaseAdapter{

    private Context context ;
    private List<XzXsDate> dates ;
    private XzXsDateClickListener listener ;
    private LayoutInflater inflater ;

    public XzXsDateAdapter(Context context, XzXsDateClickListener listener){
        this.listener=listener ;
        this.context= context ;
        dates= new ArrayList<XzXsDate>() ;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Returns the live list, not a copy, so edits through it change what getView shows.
     */
    public List<XzXsDate> getDates() {
        return dates;
    }

    /**
     * The isEmpty check only skips clearing a list that is already empty. Passing the list from
     * getDates empties it before the loop runs, so the adapter ends up empty. A null argument
     * throws at the loop after clearing.
     */
    public void setDates(List<XzXsDate> dates_in) {
        if(!dates.isEmpty()){
            dates.clear();
        }

        for (XzXsDate date:dates_in){
            dates.add(date);
        }

        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return dates.size();
    }

    @Override
    public Object getItem(int position) {
        return dates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView( final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder   = null;
        if(convertView != null){
            viewHolder = (ViewHolder) convertView.getTag();
        }else {
            convertView = inflater.inflate(R.layout.adapter_stu_yzjck_text, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        XzXsDate date = dates.get(position) ;

        // Both branches set visibility because a reused row may still show its previous item's
        // mark.
        if (date.isSelect()){
            viewHolder.mStuYzjckAdapterImageXuanz.setVisibility(View.VISIBLE);
        }else {
            viewHolder.mStuYzjckAdapterImageXuanz.setVisibility(View.GONE);
        }

        viewHolder.mStuYzjckAdapterTextTime.setText(date.getXm());

        // A fresh listener is set on every bind so that the captured position matches the current
        // row. The receiver gets only the index and must map it back through getItem or getDates.
        viewHolder.mStuYzjckAdapterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener from the constructor only fails here, on the first tap.
                listener.onItemClick(position);
            }
        });
        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.stu_yzjck_adapter_text_time)
        TextView mStuYzjckAdapterTextTime;
        @Bind(R.id.stu_yzjck_adapter_image_xuanz)
        ImageView mStuYzjckAdapterImageXuanz;
        @Bind(R.id.stu_yzjck_adapter_layout)
        LinearLayout mStuYzjckAdapterLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Receives the index, in the adapter's list, of the tapped row.
     */
    public interface XzXsDateClickListener{
        public void onItemClick(int position);
    }
}
