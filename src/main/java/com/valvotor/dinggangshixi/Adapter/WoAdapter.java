/*
 * Builds one row per WoDate entry, an image from getTpId beside a title. getView reuses a recycled
 * row when one is offered and otherwise inflates adapter_wo_text, keeping a ViewHolder in the
 * row's tag. The list comes from the caller and the adapter has no method to change it.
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

import com.valvotor.dinggangshixi.Bean.WoDate;
import com.valvotor.dinggangshixi.R;

import java.util.List;

/**
 * Adapter for a menu of icon and title rows; a tap on a row's title reports its position to the
 * listener given to the constructor.
 */
public class WoAdapter extends BaseAdapter{
    /**
     * Kept by reference, not copied, and read afresh by every getCount and getView call. The
     * caller's edits to this list therefore reach the adapter directly.
     */
    private List<WoDate> items;
    private LayoutInflater inflater;
    private OnItemClickListener listener;
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * All three arguments are stored or used as given. A null items list fails at the first
     * getCount, and a null listener fails at the first tap.
     */
    public WoAdapter(Context context, List<WoDate> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView!=null){
            viewHolder = (ViewHolder)convertView.getTag();
        }
        else{
            convertView=inflater.inflate(R.layout.adapter_wo_text,parent,false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        WoDate woDate = items.get(position);
        // setImageResource expects a drawable resource id, so getTpId must return one, not an
        // arbitrary number.
        viewHolder.mWtzxAdapterTextImage.setImageResource(woDate.getTpId());
        viewHolder.mWtzxAdapterTextTitle.setText(woDate.getTitle());
        //监听条目的点击
        viewHolder.mWtzxAdapterTextTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
        return convertView;
    }
    static class ViewHolder {

        @Bind(R.id.wtzx_adapter_text_title)
        TextView mWtzxAdapterTextTitle;
        @Bind(R.id.wtzx_adapter_text_image)
        ImageView mWtzxAdapterTextImage;
        @Bind(R.id.wtzx_adapter_text_title_layout)
        LinearLayout mWtzxAdapterTextTitleLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
