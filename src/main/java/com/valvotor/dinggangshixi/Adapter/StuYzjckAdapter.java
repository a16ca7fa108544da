/*
 * Lists YzjckDate records, each row showing its logMonth and a mark image when the record is
 * chosen, with taps on the row layout sent to the OnYzjckClickListener as a position.
 * setYzjckDates replaces the held list and triggers a redraw. getView reuses rows through a
 * ViewHolder stored in the row tag.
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

import com.valvotor.dinggangshixi.Bean.YzjckDate;
import com.valvotor.dinggangshixi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生按月份选择的Adapter
 */
public class StuYzjckAdapter extends BaseAdapter
{
    private OnYzjckClickListener listener;
    private Context context;
    private List<YzjckDate> yzjckDates;
    private LayoutInflater inflater;

    public StuYzjckAdapter(Context context,OnYzjckClickListener yzjckClickListener)
    {
        this.listener = yzjckClickListener;
        this.context = context;
        this.yzjckDates = new ArrayList<>();
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Returns the internal list itself, not a copy; the positions given to onItemClick index into
     * it, and changes to its records show when the list is next redrawn.
     */
    public List<YzjckDate> getYzjckDates()
    {
        return yzjckDates;
    }

    /**
     * The internal list is cleared before the copy, so passing the list from getYzjckDates leaves
     * the adapter empty; a null argument throws after clearing.
     */
    public void setYzjckDates(List<YzjckDate> yzjckDates)
    {
        if(!this.yzjckDates.isEmpty())
        {
            this.yzjckDates.clear();
        }
        for(YzjckDate date : yzjckDates)
        {
            this.yzjckDates.add(date);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return yzjckDates.size();
    }

    @Override
    public Object getItem(int position)
    {
        return yzjckDates.get(position);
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
            convertView = inflater.inflate(R.layout.adapter_stu_yzjck_text,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        YzjckDate date = yzjckDates.get(position);
        // The mark image is set visible or gone in both cases because a recycled row may still
        // show the state of its previous record.
        if(date.isChoosed())
        {
            holder.mStuYzjckAdapterImageXuanz.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.mStuYzjckAdapterImageXuanz.setVisibility(View.GONE);
        }
        holder.mStuYzjckAdapterTextTime.setText(date.getLogMonth());
        // Re-attached on every bind so the captured position is the row's current one.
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
     * Receives the position of the tapped row, which indexes the list from getYzjckDates.
     */
    public interface OnYzjckClickListener
    {
        void onItemClick(int position);
    }
}
