/*
 * Lists YzjpyDate items. Each row shows getLogMonth, getXm and getXsxh in parentheses, and all
 * three texts are coloured by getPjzt: #333333 when it equals "0" and #FF0000 otherwise. Rows are
 * reused through a ViewHolder kept in the view tag. A tap on the row layout passes the position to
 * the YzjpyDateClickListener given to the constructor. setDates refills the adapter's own list and
 * notifies, and getDates returns that same list.
 */
package com.valvotor.dinggangshixi.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.Bean.YzjpyDate;
import com.valvotor.dinggangshixi.R;

import java.util.ArrayList;
import java.util.List;

public class YzjpyDateAdapter extends BaseAdapter{

    private Context context ;
    private List<YzjpyDate> dates ;
    private LayoutInflater inflater ;
    private YzjpyDateClickListener listener ;

    public YzjpyDateAdapter(Context context, YzjpyDateClickListener listener){
        this.context=context ;
        this.listener = listener ;
        dates = new ArrayList<YzjpyDate>() ;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Returns the live list, so the receiver can look up the item behind a clicked position.
     */
    public List<YzjpyDate> getDates() {
        return dates;
    }

    /**
     * Copies into the adapter's list instead of keeping list_in. Passing getDates' own list clears
     * it first and leaves the adapter empty. A null argument throws at the loop after clearing.
     */
    public void setDates(List<YzjpyDate> list_in) {
        if(!dates.isEmpty()){
            dates.clear();
        }

        for (YzjpyDate date:list_in){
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
        // Positions double as ids, so ids do not follow an item after setDates reorders the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder   = null;
        if(convertView != null){
            viewHolder = (ViewHolder) convertView.getTag();
        }else {
            convertView = inflater.inflate(R.layout.adapter_yzjpy_text, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        YzjpyDate date = dates.get(position) ;

        // getLogMonth is shown as given, with no formatting here.
        viewHolder.mYzjpyAdapterTextDate.setText(date.getLogMonth());

        // Colours are set in both branches so a reused row never keeps the previous item's red.
        // Example: "0" gives #333333, while "1" or "" gives #FF0000. A null getPjzt throws here.
        if(date.getPjzt().equals("0")){
            viewHolder.mYzjpyAdapterTextDate.setTextColor(Color.parseColor("#333333"));
            viewHolder.mYzjpyAdapterTextName.setTextColor(Color.parseColor("#333333"));
            viewHolder.mYzjpyAdapterTextXsxh.setTextColor(Color.parseColor("#333333"));
        }else {
            viewHolder.mYzjpyAdapterTextDate.setTextColor(Color.parseColor("#FF0000"));
            viewHolder.mYzjpyAdapterTextName.setTextColor(Color.parseColor("#FF0000"));
            viewHolder.mYzjpyAdapterTextXsxh.setTextColor(Color.parseColor("#FF0000"));
        }



        viewHolder.mYzjpyAdapterTextName.setText(date.getXm());
        // Example: xsxh "123" shows "(123)". A null xsxh shows "(null)" because string
        // concatenation turns null into that text.
        viewHolder.mYzjpyAdapterTextXsxh.setText("("+date.getXsxh()+")");

        // A new listener is set on each bind so the captured position is always the row's current
        // one.
        viewHolder.mYzjpyAdapterTextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });

        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.yzjpy_adapter_text_date)
        TextView mYzjpyAdapterTextDate;
        @Bind(R.id.yzjpy_adapter_text_name)
        TextView mYzjpyAdapterTextName;
        @Bind(R.id.yzjpy_adapter_text_xsxh)
        TextView mYzjpyAdapterTextXsxh;
        @Bind(R.id.yzjpy_adapter_text_layout)
        LinearLayout mYzjpyAdapterTextLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Receives the index, in the adapter's list, of the tapped row.
     */
    public interface  YzjpyDateClickListener{
        public void onItemClick(int position);
    }
}
