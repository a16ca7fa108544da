/*
 * Lists ZzjckDate records in the same row layout as StuYzjckAdapter, showing each record's
 * start-to-end span and a mark image when it is chosen. setZzjckDates replaces the held list and
 * triggers a redraw. getView reuses rows through a tagged ViewHolder and reports taps on the row
 * layout by position to the OnZzjckClickListener.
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

import com.valvotor.dinggangshixi.Bean.ZzjckDate;
import com.valvotor.dinggangshixi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 周日志的Adapter
 */
public class StuZzjckAdapter extends BaseAdapter
{
    private OnZzjckClickListener listener;
    private Context context;
    private List<ZzjckDate> zzjckDates;
    private LayoutInflater inflater;

    public StuZzjckAdapter(Context context,OnZzjckClickListener onZzjckClickListener)
    {
        this.listener = onZzjckClickListener;
        this.context = context;
        zzjckDates = new ArrayList<>();
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Returns the internal list itself, not a copy; the positions given to onItemClick index into
     * it.
     */
    public List<ZzjckDate> getZzjckDates()
    {
        return zzjckDates;
    }

    /**
     * Clears before copying, so passing the list from getZzjckDates leaves the adapter empty, and
     * a null argument throws after the clear.
     */
    public void setZzjckDates(List<ZzjckDate> zzjckDates)
    {
        if(!this.zzjckDates.isEmpty())
        {
            this.zzjckDates.clear();
        }
        for(ZzjckDate date : zzjckDates)
        {
            this.zzjckDates.add(date);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return zzjckDates.size();
    }

    @Override
    public Object getItem(int position) {
        return zzjckDates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView!=null)
        {
            holder = (ViewHolder) convertView.getTag();
        }
        else
        {
            // Shares the row layout of StuYzjckAdapter, which is why the holder fields carry the
            // Yzjck names.
            convertView = inflater.inflate(R.layout.adapter_stu_yzjck_text,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        ZzjckDate date = zzjckDates.get(position);
        // The mark image is set in both cases so a recycled row does not keep its previous
        // record's state.
        if(date.isChoosed())
        {
            holder.mStuYzjckAdapterImageXuanz.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.mStuYzjckAdapterImageXuanz.setVisibility(View.GONE);
        }
        // Joins starttime2 and endtime2 with a separator padded by full-width spaces; a null value
        // appears as "null" through string concatenation.
        holder.mStuYzjckAdapterTextTime.setText(date.getStarttime2()+"　至　"+date.getEndtime2());
        // A fresh listener on every bind keeps the reported position in step with the recycled
        // row.
        holder.mStuYzjckAdapterLayout.setOnClickListener(new View.OnClickListener()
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
        @Bind(R.id.stu_yzjck_adapter_text_time)
        TextView mStuYzjckAdapterTextTime;

        @Bind(R.id.stu_yzjck_adapter_image_xuanz)
        ImageView mStuYzjckAdapterImageXuanz;

        @Bind(R.id.stu_yzjck_adapter_layout)
        LinearLayout mStuYzjckAdapterLayout;

        ViewHolder(View view)
        {
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Gets the tapped row's position, which indexes the list from getZzjckDates.
     */
    public interface OnZzjckClickListener
    {
        void onItemClick(int position);
    }
}
