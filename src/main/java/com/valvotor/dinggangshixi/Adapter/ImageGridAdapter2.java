/*
 * Shows a grid of in-memory bitmaps in square cells a quarter of the screen width wide. Taps and
 * long presses on a bitmap go to an OnImageActionListener by position. The bitmap list passed to
 * the constructor is kept by reference, so the caller changes it in place and must call
 * notifyDataSetChanged for the grid to follow. getView reuses a tagged holder per cell and hides
 * the marker image on every bind.
 */
package com.valvotor.dinggangshixi.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valvotor.dinggangshixi.R;

import java.util.List;

public class ImageGridAdapter2 extends BaseAdapter {
    private OnImageActionListener listener;
    /**
     * Held by reference from the constructor; getCount and getView read it directly.
     */
    private List<Bitmap> bitmaps;
    private Integer screenWidth;
    private Context context;


    public void setOnImageActionListener(OnImageActionListener listener) {
        this.listener = listener;
    }

    public ImageGridAdapter2(Context context, List<Bitmap> bitmaps) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Width is read once here and cell size follows from it.
        screenWidth = manager.getDefaultDisplay().getWidth();
        this.context = context;
        this.bitmaps = bitmaps;
    }

    @Override
    public int getCount() {
        return bitmaps.size();
    }

    @Override
    public Object getItem(int position) {
        return bitmaps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BitmapViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_img, null);
            holder = new BitmapViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.img_item);
            holder.marker = (ImageView) convertView.findViewById(R.id.img_marke);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.layout);
            // The cell edge is an integer quarter: a 1081-pixel width gives 270-pixel cells and
            // the remainder goes unused.
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(screenWidth / 4,
                    screenWidth / 4);
            holder.layout.setLayoutParams(params);
            convertView.setTag(holder);
        } else {
            holder = (BitmapViewHolder) convertView.getTag();
        }
        holder.image.setImageBitmap(bitmaps.get(position));
        holder.marker.setVisibility(View.INVISIBLE);
        // Both listeners are set on every bind so recycled cells report their current position.
        // setOnImageActionListener must be called before the first touch.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onImageClick(position);
            }
        });
        holder.image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onImageLongClick(position);
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
        return convertView;
    }

    /**
     * Both callbacks receive the adapter position of the touched bitmap.
     */
    public interface OnImageActionListener {
        void onImageClick(int position);

        void onImageLongClick(int postion);
    }

    public class BitmapViewHolder {
        private ImageView image;
        private ImageView marker;
        private LinearLayout layout;
    }
}
