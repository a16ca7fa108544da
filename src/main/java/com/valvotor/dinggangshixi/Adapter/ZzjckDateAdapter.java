/*
 * Lists ZzjckDate items. Each row shows a start--end range, getXm, and getXsxh in parentheses.
 * Rows are reused through a ViewHolder kept in the view tag, and a tap on the row layout passes
 * the position to the ZzjckDateClickListener given to the constructor. setDates refills the
 * adapter's own list and notifies, and getDates returns that same live list.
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

import com.valvotor.dinggangshixi.Bean.ZzjckDate;
import com.valvotor.dinggangshixi.R;

import java.util.ArrayList;
import java.util.List;

public class ZzjckDateAdapter extends BaseAdapter{
    private Context context ;
    private List<ZzjckDate> dates ;
    private ZzjckDateClickListener listener ;
    private LayoutInflater inflater ;


    public ZzjckDateAdapter(Context context, ZzjckDateClickListener listener){
        this.context = context ;
        this.listener = listener ;
        dates = new  ArrayList<ZzjckDate>() ;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Returns the live list, not a copy, so the receiver can map a clicked position back to its
     * item.
     */
    public List<ZzjckDate> getDates() {
        return dates;
    }

    /**
     * Copies into the adapter's list rather than keeping list_in. Passing getDates' own list
     * clears it first and leaves the adapter empty. A null argument throws at the loop after
     * clearing.
     */
    public void setDates(List<ZzjckDate> list_in) {
        if(!dates.isEmpty()){
            dates.clear();
        }

        for (ZzjckDate date:list_in){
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder   = null;
        if(convertView != null){
            viewHolder = (ViewHolder) convertView.getTag();
        }else {
            convertView = inflater.inflate(R.layout.adapter_zzjck_text, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        ZzjckDate date = dates.get(position) ;

        // Example: starttime2 "A" and endtime2 "B" give "A--B". A null part prints as "null".
        viewHolder.mZzjckAdapterTextDate.setText(date.getStarttime2()+"--"+date.getEndtime2());
        viewHolder.mZzjckAdapterTextName.setText(date.getXm());
        // Example: xsxh "123" shows "(123)".
        viewHolder.mZzjckAdapterTextXsxh.setText("("+date.getXsxh()+")");

        // A new listener is set on each bind so that a reused row reports its current position. A
        // null listener fails only when the row is tapped.
        viewHolder.mZzjckAdapterTextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });

        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.zzjck_adapter_text_date)
        TextView mZzjckAdapterTextDate;
        @Bind(R.id.zzjck_adapter_text_name)
        TextView mZzjckAdapterTextName;
        @Bind(R.id.zzjck_adapter_text_xsxh)
        TextView mZzjckAdapterTextXsxh;
        @Bind(R.id.zzjck_adapter_text_layout)
        LinearLayout mZzjckAdapterTextLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Receives the index, in the adapter's list, of the tapped row.
     */
    public interface  ZzjckDateClickListener{
        public void onItemClick(int position);
    }
}
