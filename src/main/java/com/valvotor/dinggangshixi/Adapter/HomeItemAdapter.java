/*
 * Fills a grid of square cells, each with an icon and a title taken from a HomeItem. A tap on a
 * cell is passed to an OnItemClickListener along with its position. setItems replaces the whole
 * list and notifies the widget, which then reads the same items list through getCount, getItem and
 * getView. Each new cell is sized from itemSize, and cells are reused through a ViewHolder kept in
 * the tag.
 */
package com.valvotor.dinggangshixi.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.Bean.HomeItem;
import com.valvotor.dinggangshixi.R;

import java.util.ArrayList;
import java.util.List;

public class HomeItemAdapter extends BaseAdapter {

    private Context context;
    private List<HomeItem> items;
    private LayoutInflater inflater;
    /**
     * Base length for cell size: each new cell is itemSize / 3 pixels wide and tall, using integer
     * division, so 1000 gives 333. A null value throws NullPointerException when the first cell is
     * inflated.
     */
    private Integer itemSize;
    private OnItemClickListener listener;

    public HomeItemAdapter(Context context, OnItemClickListener onItemClickListener,
                           Integer itemSize) {
        this.context = context;
        this.listener = onItemClickListener;
        this.itemSize = itemSize;
        items = new ArrayList<>();
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 传入首页条目需切换的内容
     */
    public void setItems(List<HomeItem> items) {
        // A null list throws NullPointerException in the loop after the old items are already
        // cleared, leaving the adapter empty and not notified.
        if (!this.items.isEmpty()) {
            this.items.clear();
        }
        for (HomeItem item : items) {
            this.items.add(item);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when setItems replaces the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        // A recycled cell keeps both its holder and the size set when it was first inflated.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.adapter_home_item_text, parent, false);
            viewHolder = new ViewHolder(convertView);
            // Only new cells receive these params; AbsListView.LayoutParams is the type an
            // AbsListView uses for its children.
            convertView.setLayoutParams(new AbsListView.LayoutParams(
                    itemSize / 3, itemSize / 3));
            convertView.setTag(viewHolder);
        }

        // Text, image and click listener are all set on every call, so a recycled cell shows
        // nothing from its previous item.
        HomeItem item = items.get(position);
        viewHolder.mHomeItemText.setText(item.getTitle());
        // getIconId() must be a drawable resource id.
        viewHolder.mHomeItemImage.setImageResource(item.getIconId());
        // A fresh listener captures this call's position, so a recycled cell reports the right
        // item. A null listener throws NullPointerException only when a cell is tapped.
        viewHolder.mHomeItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.home_item_text_image)
        ImageView mHomeItemImage;
        @Bind(R.id.home_item_text_text)
        TextView mHomeItemText;
        @Bind(R.id.home_item_text_layout)
        RelativeLayout mHomeItemLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
