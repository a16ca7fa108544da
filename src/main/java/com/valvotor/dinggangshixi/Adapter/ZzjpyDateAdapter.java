/*
 * Lists ZzjpyDate entries as rows, each showing a name and a bracketed number, with a start and
 * end date header shown only where the start date changes from the row above. Rows whose pjzt
 * equals "0" are drawn in dark grey and all others in red. A tap on a row's name area calls
 * OnItemClickListener.openDetail with its position, using the listener passed to the constructor.
 * setItems replaces the contents of the adapter's own list and redraws.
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

import com.valvotor.dinggangshixi.Bean.ZzjpyDate;
import com.valvotor.dinggangshixi.R;

import java.util.ArrayList;
import java.util.List;

public class ZzjpyDateAdapter extends BaseAdapter {
    /**
     * Created in the constructor and only refilled by setItems, never replaced, so getItems always
     * returns the same list object.
     */
    private List<ZzjpyDate> dates;
    private Context context;
    private LayoutInflater inflater;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        public void openDetail(int index);
    }


    public List<ZzjpyDate> getItems() {
        return dates;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen until setItems is called again.
     */
    public void setItems(List<ZzjpyDate> dates) {
        // Copying before the clear below keeps the entries when the caller passes the list from
        // getItems, which is this same list.
        dates = new ArrayList<>(dates);
        if (!this.dates.isEmpty()) {
            this.dates.clear();
        }
        for (ZzjpyDate date : dates) {
            this.dates.add(date);
        }
        notifyDataSetChanged();
    }

    public ZzjpyDateAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        dates = new ArrayList<>();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.adapter_zzjpy_text, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        ZzjpyDate date = dates.get(position);
        // The first row always shows its dates; header text is the first ten characters of each
        // time string, so a time shorter than ten characters throws.
        if (position == 0) {
            holder.mZzjpyAdapterTextDateLayout.setVisibility(View.VISIBLE);
            holder.mZzjpyAdapterTextDateStart.setText(date.getStarttime2().substring(0, 10));
            holder.mZzjpyAdapterTextDateEnd.setText(date.getEndtime2().substring(0, 10));
        } else {
            // Hides the header when this row's start date prefix equals the row above; if rows 1
            // and 2 start on the same day, row 2 shows no header. Equal dates only share a header
            // when they are adjacent in the list.
            if (date.getStarttime2().substring(0, 10).equals(dates.get(position - 1).getStarttime2().substring(0, 10))) {
                holder.mZzjpyAdapterTextDateLayout.setVisibility(View.GONE);
            } else {
                holder.mZzjpyAdapterTextDateLayout.setVisibility(View.VISIBLE);
                holder.mZzjpyAdapterTextDateStart.setText(date.getStarttime2().substring(0, 10));
                holder.mZzjpyAdapterTextDateEnd.setText(date.getEndtime2().substring(0, 10));
            }
        }
        // getPjzt must not return null here, since equals is called on its result.
        if (date.getPjzt().equals("0")) {
            holder.mZzjpyAdapterTextName.setTextColor(Color.parseColor("#333333"));
            holder.mZzjpyAdapterTextXsxh.setTextColor(Color.parseColor("#333333"));
        } else {
            holder.mZzjpyAdapterTextName.setTextColor(Color.parseColor("#FF0000"));
            holder.mZzjpyAdapterTextXsxh.setTextColor(Color.parseColor("#FF0000"));
        }
        holder.mZzjpyAdapterTextName.setText(date.getXm());
        holder.mZzjpyAdapterTextXsxh.setText("(" + date.getXsxh() + ")");
        // Set on every bind so a recycled row reports its current position.
        holder.mZzjpyAdapterTextXmxhLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.openDetail(position);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.zzjpy_adapter_text_date_start)
        TextView mZzjpyAdapterTextDateStart;
        @Bind(R.id.zzjpy_adapter_text_date_end)
        TextView mZzjpyAdapterTextDateEnd;
        @Bind(R.id.zzjpy_adapter_text_date_layout)
        LinearLayout mZzjpyAdapterTextDateLayout;
        @Bind(R.id.zzjpy_adapter_text_name)
        TextView mZzjpyAdapterTextName;
        @Bind(R.id.zzjpy_adapter_text_xsxh)
        TextView mZzjpyAdapterTextXsxh;
        @Bind(R.id.zzjpy_adapter_text_xmxh_layout)
        LinearLayout mZzjpyAdapterTextXmxhLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
