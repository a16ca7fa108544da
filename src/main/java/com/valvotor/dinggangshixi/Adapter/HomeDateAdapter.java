/*
 * Lists HomeDate entries by title and creation date, and forwards taps to an OnDateClickListener
 * with the tapped position. setDates replaces the list, addDates appends to it and clear empties
 * it. Each of them notifies the widget, which then reads the same dates list through getCount,
 * getItem and getView. Rows are reused through a ViewHolder kept in each row's tag.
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

import com.valvotor.dinggangshixi.Bean.HomeDate;
import com.valvotor.dinggangshixi.R;

import java.util.ArrayList;
import java.util.List;

public class HomeDateAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<HomeDate> dates;
    private OnDateClickListener listener;

    public HomeDateAdapter(Context context, OnDateClickListener onDateClickListener) {
        this.context = context;
        this.listener = onDateClickListener;
        dates = new ArrayList<>();
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Returns the internal list itself, not a copy. Changes made through it are not shown until
     * notifyDataSetChanged is called on this adapter.
     */
    public List<HomeDate> getDates(){
        return dates;
    }

    /**
     * 传入首页数据集合，用于刷新
     */
    public void setDates(List<HomeDate> dates) {
        // A null argument throws NullPointerException in the loop after the old entries are
        // already cleared, leaving the adapter empty and not notified.
        if (!this.dates.isEmpty()) {
            this.dates.clear();
        }
        for (HomeDate date : dates) {
            this.dates.add(date);
        }
        this.notifyDataSetChanged();
    }

    /**
     * 清除首页的所有信息
     */
    public void clear() {
        dates.clear();
        this.notifyDataSetChanged();
    }

    /**
     * 传入首页数据集合,用于添加更多
     */
    public void addDates(List<HomeDate> dates) {
        // Entries go after the existing ones, so rows already shown keep their positions. For
        // example, 10 entries plus 5 more leaves positions 0 to 9 unchanged and adds 10 to 14.
        this.dates.addAll(dates);
        this.notifyDataSetChanged();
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
        // The id is the position, which stays valid while the list only grows at its end through
        // addDates.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;

        // A recycled row reuses the holder in its tag; a new row is inflated unattached and its
        // holder is stored in the tag.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.adapter_home_text, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        HomeDate date = dates.get(position);
        viewHolder.mHomeAdapterTextTitle.setText(date.getTitle());
        viewHolder.mHomeAdapterTextTime.setText(date.getCreateDate());
        // A new listener is attached on every call, because the anonymous class captures this
        // call's position. A recycled row would otherwise report the position of the record it
        // showed before.
        viewHolder.mHomeAdapterTextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No null check is made, so a null listener from the constructor only fails here,
                // with a NullPointerException on tap.
                listener.onDateClick(position);
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.home_adapter_text_title)
        TextView mHomeAdapterTextTitle;
        @Bind(R.id.home_adapter_text_time)
        TextView mHomeAdapterTextTime;
        @Bind(R.id.home_adapter_text_layout)
        LinearLayout mHomeAdapterTextLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnDateClickListener{
        void onDateClick(int position);
    }
}
