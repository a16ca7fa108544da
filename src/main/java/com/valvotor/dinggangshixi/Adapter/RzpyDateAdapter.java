/*
 * Lists RzpyDate records, each row showing a date or month, a name and a bracketed xsxh value,
 * with taps on the row layout reported by position to the OnRzpyDateClickListener. setRzpyDates
 * replaces the held list and triggers a redraw. getView reuses rows through a ViewHolder kept in
 * the row tag.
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

import com.valvotor.dinggangshixi.Bean.RzpyDate;
import com.valvotor.dinggangshixi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 日志评语的Adapter
 */
public class RzpyDateAdapter extends BaseAdapter
{
    private Context context;
    private OnRzpyDateClickListener listener;
    private List<RzpyDate> rzpyDates;
    private LayoutInflater inflater;

    public RzpyDateAdapter(Context context,OnRzpyDateClickListener rzpyDateClickListener)
    {
        this.context = context;
        this.listener = rzpyDateClickListener;
        this.rzpyDates = new ArrayList<>();
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Returns the internal list itself, so positions from onItemClick can be looked up in it.
     */
    public List<RzpyDate> getRzpyDates()
    {
        return rzpyDates;
    }

    /**
     * Clears before copying, so the argument must not be the list from getRzpyDates, or the
     * adapter ends up empty.
     */
    public void setRzpyDates(List<RzpyDate> rzpyDates)
    {
        if(!this.rzpyDates.isEmpty())
        {
            this.rzpyDates.clear();
        }
        for(RzpyDate date : rzpyDates)
        {
            this.rzpyDates.add(date);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return rzpyDates.size();
    }

    @Override
    public Object getItem(int position)
    {
        return rzpyDates.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        if(convertView!=null)
        {
            holder = (ViewHolder) convertView.getTag();
        }
        else
        {
            convertView = inflater.inflate(R.layout.adapter_rzpy_text,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        RzpyDate date = rzpyDates.get(position);
        // A logMonth longer than two characters is shown as is; otherwise the row falls back to
        // log_date and is colored by its pjzt value.
        if(date.getLogMonth() != null && date.getLogMonth().length() > 2)
        {
            holder.mRzpyAdapterTextDate.setText(date.getLogMonth());
        }
        else
        {
            // Keeps only characters 0 to 9 of log_date, so log_date must be at least ten
            // characters long or substring throws.
            holder.mRzpyAdapterTextDate.setText(date.getLog_date().substring(0,10));
            // A pjzt of exactly "0" gives all three texts "#333333"; any other value gives
            // "#FF0000", and a null pjzt throws here.
            if(date.getPjzt().equals("0"))
            {
                holder.mRzpyAdapterTextDate.setTextColor(Color.parseColor("#333333"));
                holder.mRzpyAdapterTextName.setTextColor(Color.parseColor("#333333"));
                holder.mRzpyAdapterTextXsxh.setTextColor(Color.parseColor("#333333"));
            }
            else
            {
                holder.mRzpyAdapterTextDate.setTextColor(Color.parseColor("#FF0000"));
                holder.mRzpyAdapterTextName.setTextColor(Color.parseColor("#FF0000"));
                holder.mRzpyAdapterTextXsxh.setTextColor(Color.parseColor("#FF0000"));
            }
        }
        holder.mRzpyAdapterTextName.setText(date.getXm());
        // The value is wrapped in parentheses, so an xsxh of "17" shows as "(17)"; a null value
        // shows "(null)" through string concatenation.
        holder.mRzpyAdapterTextXsxh.setText("("+date.getXsxh()+")");
        // The click listener is replaced on every bind so it reports this row's current position.
        holder.mRzpyAdapterTextLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                listener.onItemClick(position);
            }
        });
        return convertView;
    }

    static class ViewHolder
    {
        @Bind(R.id.rzpy_adapter_text_date)
        TextView mRzpyAdapterTextDate;

        @Bind(R.id.rzpy_adapter_text_name)
        TextView mRzpyAdapterTextName;

        @Bind(R.id.rzpy_adapter_text_xsxh)
        TextView mRzpyAdapterTextXsxh;

        @Bind(R.id.rzpy_adapter_text_layout)
        LinearLayout mRzpyAdapterTextLayout;

        ViewHolder(View view)
        {
            ButterKnife.bind(this,view);
        }
    }

    /**
     * adapter接口监听
     */
    public interface OnRzpyDateClickListener
    {
        void onItemClick(int position);
    }
}
