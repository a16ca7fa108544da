/*
 * Shows a grid of image paths, each cell a square a quarter of the screen width wide, and reports
 * taps on an image by position. The adapter owns its path list: setData copies the given paths
 * into it and getData returns that list itself. getView loads each path with Picasso into the
 * cell's image view, hides the marker and forwards clicks to the ItemClickListener given through
 * setItemClickListener.
 */
package com.valvotor.dinggangshixi.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.util.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
    private ItemClickListener listener;
    private List<String> paths;
    private Context context ;
    /**
     * Display width in pixels, read once in the constructor and not re-read later.
     */
    private Integer screenWidth ;
    public List<String> getData() {
        return paths;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<String> path) {
        // Copying first keeps the data intact when the caller passes the list from getData, which
        // the clear below would otherwise empty before it is read.
        path = new ArrayList<>(path);
        if (!paths.isEmpty()) {
            paths.clear();
        }
        for (String p : path) {
            paths.add(p);
        }
        notifyDataSetChanged();
    }

    public ImageGridAdapter(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        screenWidth = manager.getDefaultDisplay().getWidth() ;
        paths = new ArrayList<>() ;
        this.context = context ;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PathViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_img, null);
            holder = new PathViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.img_item);
            holder.marker = (ImageView) convertView.findViewById(R.id.img_marke);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.layout);
            // Square cell a quarter of the screen wide: on a 1080-pixel screen each cell is 270 by
            // 270. It is set only when the cell is first inflated.
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(screenWidth / 4,
                    screenWidth / 4);
            holder.layout.setLayoutParams(params);
            convertView.setTag(holder);
        } else {
            holder = (PathViewHolder) convertView.getTag();
        }
        DebugLog.logVerbose("NNNNNNNNN");
        DebugLog.logVerbose(paths.get(position));
        // The path goes to Picasso's string overload, which treats it as a URI.
        Picasso.with(context).load(paths.get(position)).into(holder.image);
        holder.marker.setVisibility(View.INVISIBLE);
        // The listener is set on every bind so a recycled cell reports its current position.
        // setItemClickListener must be called before the first click.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
        return convertView ;
    }

    /**
     * Receives the adapter position of the tapped image.
     */
    public interface ItemClickListener {
        void onItemClick(int postion);
    }

    public class PathViewHolder {
        private ImageView image;
        private ImageView marker;
        private LinearLayout layout;
    }
}
