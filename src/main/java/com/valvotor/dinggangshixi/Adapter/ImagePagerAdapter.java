/*
 * Pages through a list of prebuilt ImageViews, each kept in a map under "view" alongside its
 * "url". When the pager asks for a page, instantiateItem loads the image into that view with
 * Picasso, attaches the tap callback and adds the view to the pager. The image comes from a local
 * file or from a fixed server path, depending on mode. destroyItem removes the view again, and the
 * ImageView itself serves as the page key, matched by identity in isViewFromObject.
 */
package com.valvotor.dinggangshixi.Adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ImagePagerAdapter extends PagerAdapter {
    List<Map<String, Object>> items = new ArrayList<>();
    private Context context;
    private OnImageClickListener listener;
    /**
     * Either "file" or "net"; any other value leaves the view without loading an image.
     */
    private String mode;

    public interface OnImageClickListener {
        void onImageClick(int position);
    }

    public ImagePagerAdapter(Context context, String mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public Object instantiateItem(View container, final int position) {
        final ImageView imageView = (ImageView) items.get(position).get("view");
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // 加载指定url下的图片
        if (mode.equals("file")) {
            // The memory cache is skipped for local files, so each display reads the file again.
            Picasso.with(context).load(new File(items.get(position).get("url").toString())).memoryPolicy(MemoryPolicy.NO_CACHE).into(imageView);
        } else if (mode.equals("net")) {
            // url holds a relative name that is appended to the fixed base path.
            Picasso.with(context).load("http://203.0.113.10/source/zsdfj/" + items.get(position).get("url").toString()).into(imageView);
        }


        // setOnImageClickListener must be called before the first tap, since the listener is used
        // here without a check.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onImageClick(position);
            }
        });
        ((ViewPager) container).addView(imageView, 0);
        // Returns the same ImageView just added, which isViewFromObject compares with ==.
        return items.get(position).get("view");
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ImageView view = (ImageView) object;
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ((ViewPager) container).removeView(view);
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }


    /**
     * Copies the map references into the adapter's own list, so later changes to the caller's list
     * are not seen, while edits to the maps themselves are.
     */
    public void setImages(List<Map<String, Object>> list) {
        if (!items.isEmpty()) {
            items.clear();
        }
        for (Map<String, Object> item : list) {
            items.add(item);
        }
        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
