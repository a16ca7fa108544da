/*
 * Shows a list of KqckDate records, one row per record with its check date and its check place.
 * setDates replaces the held list and asks the list view to redraw. getView then fills each
 * visible row through a ViewHolder stored in the row's tag.
 */
package com.valvotor.dinggangshixi.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.Bean.KqckDate;
import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.util.DebugLog;
import com.valvotor.dinggangshixi.util.TextEncoder;

import java.util.ArrayList;
import java.util.List;

/**
 * 考勤查看的Adapter
 */
public class KqckAdapter extends BaseAdapter
{
    private Context context;
    /**
     * Owned by the adapter: setDates copies entries into it, so later additions or removals in the
     * caller's list are not seen until setDates is called again.
     */
    private List<KqckDate> dates;
    private LayoutInflater inflater;

    public KqckAdapter(Context mContext)
    {
        this.context = mContext;
        this.dates = new ArrayList<>();
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * A null argument fails in the loop, after the old entries have already been cleared.
     */
    public void setDates(List<KqckDate> kqckdates)
    {
        if(!dates.isEmpty())
        {
            this.dates.clear();
        }
        for(KqckDate date : kqckdates)
        {
            dates.add(date);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return dates.size();
    }

    @Override
    public Object getItem(int position)
    {
        return dates.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder in its tag, so its views are not looked up
        // again; a new row is inflated and given a holder.
        if(convertView != null)
        {
            holder = (ViewHolder) convertView.getTag();
        }
        else
        {
            convertView = inflater.inflate(R.layout.adapter_kqck_text,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        KqckDate date = dates.get(position);
        holder.mKqfwAdapterTextTime.setText(date.getCheck_date());
        DebugLog.logVerbose(TextEncoder.toText(date.getCheck_place())+"Adapter");
        DebugLog.logVerbose(date.getCheck_place()+"Adapter");
        // The place is passed through TextEncoder.toText before display, while the date is shown
        // as given.
        holder.mKqfwAdapterTextAddress.setText(TextEncoder.toText(date.getCheck_place()));
        return convertView;
    }

    static class ViewHolder
    {
        @Bind(R.id.kqfw_adapter_text_time)
        TextView mKqfwAdapterTextTime;

        @Bind(R.id.kqfw_adapter_text_address)
        TextView mKqfwAdapterTextAddress;

        ViewHolder(View view)
        {
            ButterKnife.bind(this,view);
        }
    }
}
