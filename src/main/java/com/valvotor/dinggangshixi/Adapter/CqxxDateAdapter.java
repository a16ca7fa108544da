/*
 * Feeds an AdapterView such as a ListView with one row per KqckDate record. setData replaces the
 * whole data set and notifies the widget. The widget then calls getCount, getItem and getView,
 * which all read the same dates list by position. getView reuses rows through a ViewHolder kept in
 * the row's tag, fills four text fields from the record plus a fixed type label, and colors the Xm
 * text by the record's Xb value.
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

import com.valvotor.dinggangshixi.Bean.KqckDate;
import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.util.TextEncoder;

import java.util.ArrayList;
import java.util.List;

public class CqxxDateAdapter extends BaseAdapter {

    /**
     * Kept only to resolve color resources in getView.
     */
    private Context context;
    /**
     * Created empty in the constructor and never reassigned, so it is never null; getCount,
     * getItem and getView all index into it.
     */
    private List<KqckDate> dates;
    private LayoutInflater inflater;

    public CqxxDateAdapter(Context context) {
        this.context = context;
        dates = new ArrayList<>();
        // Fetched once, so every newly inflated row uses the same inflater.
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 传入考勤数据并刷新列表
     */
    public void setData(List<KqckDate> list) {
        // A null list throws NullPointerException in the loop below after the old entries are
        // already cleared, leaving the adapter empty and not notified.
        if (!dates.isEmpty()) {
            dates.clear();
        }
        // Entries are copied into the adapter's own list, so later changes to the caller's list do
        // not reach the adapter until setData is called again.
        for (KqckDate data : list) {
            dates.add(data);
        }
        // Without this call the widget keeps its old row count and contents until something else
        // makes it redraw.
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
        // Ids are just positions, so they are not stable across setData calls: the same id can
        // mean a different record after the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;

        // A recycled row already carries its holder in its tag. A new row is inflated without
        // attaching to parent, because the AdapterView adds it itself, and its holder is stored in
        // the tag for later reuse.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.adapter_cqxx_text, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        // Every field is written on every call, because a recycled row still shows the values of
        // the record it displayed before.
        KqckDate date = dates.get(position);
        viewHolder.mCqxxAdapterTextDate.setText(date.getCheck_date());
        viewHolder.mCqxxAdapterTextXm.setText(date.getXm());
        // The type label is the same constant for every record and is not read from it.
        viewHolder.mCqxxAdapterTextLx.setText("手机考勤");
        viewHolder.mCqxxAdapterTextXsxh.setText(date.getXsxh());
        // Xb equal to "1" picks the title-bar color, and any other value picks the red theme
        // color. A null Xb throws NullPointerException here. Both branches set a color, so a
        // recycled row never keeps the previous record's color.
        if (date.getXb().equals("1")) viewHolder.mCqxxAdapterTextXm.setTextColor(
                context.getResources().getColor(R.color.generay_titlebar_bg));
        else viewHolder.mCqxxAdapterTextXm.setTextColor(
                context.getResources().getColor(R.color.theme_red));
        // The check place goes through TextEncoder.toText before display instead of being shown as
        // stored.
        viewHolder.mCqxxAdapterTextAddress.setText(TextEncoder.toText(date.getCheck_place()));

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.cqxx_adapter_text_date)
        TextView mCqxxAdapterTextDate;
        @Bind(R.id.cqxx_adapter_text_xm)
        TextView mCqxxAdapterTextXm;
        @Bind(R.id.cqxx_adapter_text_lx)
        TextView mCqxxAdapterTextLx;
        @Bind(R.id.cqxx_adapter_text_xsxh)
        TextView mCqxxAdapterTextXsxh;
        @Bind(R.id.cqxx_adapter_text_address)
        TextView mCqxxAdapterTextAddress;
        @Bind(R.id.cqxx_adapter_text_layout)
        LinearLayout mCqxxAdapterTextLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
