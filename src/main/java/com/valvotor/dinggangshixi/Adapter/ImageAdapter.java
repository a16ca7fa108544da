/*
 * Feeds a grid of images from a list of Image entries, optionally preceded by a camera cell at
 * position 0, and tracks which entries are selected. When the camera is shown every image position
 * is shifted by one, which getCount, getImage and getItemViewType all apply. Selection lives in
 * selectedImages: toggleSelection and selectByPaths change it, setImages clears it, and
 * ImageViewHolder.bind reads it to choose the checkmark drawable and the mask. setColumnWidth must
 * supply a width before images load, since bind starts no load while columnWidth is 0.
 */
package com.valvotor.dinggangshixi.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.valvotor.dinggangshixi.Bean.Image;
import com.valvotor.dinggangshixi.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * This default is overwritten by the constructor argument.
     */
    private boolean showCamera = true;
    private boolean showCheckmark = true;
    private List<Image> images = new ArrayList<>();
    private List<Image> selectedImages = new ArrayList<>();
    /**
     * Cell edge in pixels; stays 0 until setColumnWidth is called.
     */
    private int columnWidth;
    /**
     * Shared layout params applied to cells; until a width is set they are MATCH_PARENT in both
     * directions.
     */
    private AbsListView.LayoutParams layoutParams;

    /**
     * Matches paths ignoring case and returns the first hit, or null when nothing matches or the
     * list is empty.
     */
    private Image findImage(String path) {
        if (images != null && images.size() > 0) {
            for (Image image : images) {
                if (image.path.equalsIgnoreCase(path)) {
                    return image;
                }
            }
        }
        return null;
    }

    public void setColumnWidth(int columnWidth) {
        if (this.columnWidth != columnWidth) {
            this.columnWidth = columnWidth;
            // A new params object per width change, so cells pick up the new square size on the
            // redraw that follows.
            layoutParams = new AbsListView.LayoutParams(this.columnWidth, this.columnWidth);
            notifyDataSetChanged();
        }
    }

    public void toggleSelection(Image image) {
        // Membership relies on Image.equals; toggling the same entry twice removes it again.
        if (selectedImages.contains(image)) {
            selectedImages.remove(image);
        } else {
            selectedImages.add(image);
        }
        notifyDataSetChanged();
    }

    /**
     * Adds each path that matches a loaded image to the current selection without clearing it and
     * skips paths with no match, so it only has an effect after setImages has loaded the images.
     */
    public void selectByPaths(ArrayList<String> resultList) {
        for (String path : resultList) {
            Image image = findImage(path);
            if (image != null) {
                selectedImages.add(image);
            }
        }

        // Redraws only when something is selected, which also counts entries selected before this
        // call.
        if (selectedImages.size() > 0) {
            notifyDataSetChanged();
        }
    }

    public void setImages(List<Image> images) {
        // Selections refer to the previous image list, so they are dropped before the list
        // changes.
        selectedImages.clear();
        if (images != null && images.size() > 0) {
            this.images = images;
        } else {
            this.images.clear();
        }

        notifyDataSetChanged();
    }

    public void setShowCheckmark(boolean showCheckmark) {
        this.showCheckmark = showCheckmark;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    // with the camera shown, position 0 is the camera item
    public Image getImage(int i) {
        if (showCamera) {
            // With the camera shown, position 3 returns images.get(2) and position 0 returns null.
            return i == 0 ? null : images.get(i - 1);
        } else {
            return images.get(i);
        }
    }

    public void setShowCamera(boolean show) {
        if (showCamera != show) {
            showCamera = show;
            notifyDataSetChanged();
        }
    }

    public ImageAdapter(Context context, boolean showCamera) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.showCamera = showCamera;
        layoutParams = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.MATCH_PARENT
        );
    }

    @Override
    public int getCount() {
        return showCamera ? images.size() + 1 : images.size();
    }

    @Override
    public Object getItem(int i) {
        return getImage(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the camera cell and type 1 an image cell; both values must stay below
        // getViewTypeCount.
        return (showCamera && position == 0) ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (type == 0) {
            // The camera cell is inflated afresh on every call and its tag cleared, so it never
            // carries an image holder.
            convertView = inflater.inflate(R.layout.list_item_camera, parent, false);
            convertView.setTag(null);
        } else if (type == 1) {
            ImageViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item_image, parent, false);
                holder = new ImageViewHolder(convertView);
            } else {
                holder = (ImageViewHolder) convertView.getTag();
                // A null tag means the recycled view was a camera cell, so a new image cell is
                // inflated in its place.
                if (holder == null) {
                    convertView = inflater.inflate(R.layout.list_item_image, parent, false);
                    holder = new ImageViewHolder(convertView);
                }

            }
            if (holder != null) {
                holder.bind(getImage(position));
            }
        }
        AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) convertView.getLayoutParams();
        // Any cell whose height differs from the column width is given the shared square params.
        if (layoutParams.height != columnWidth) {
            convertView.setLayoutParams(this.layoutParams);
        }

        return convertView;
    }

    class ImageViewHolder {
        ImageView imageView;
        ImageView checkmark;
        View mask;

        ImageViewHolder(View view) {
            imageView = (ImageView) view.findViewById(R.id.image);
            checkmark = (ImageView) view.findViewById(R.id.checkmark);
            mask = view.findViewById(R.id.mask);
            view.setTag(this);
        }

        void bind(Image image) {
            if (image != null) {
                if (showCheckmark) {
                    checkmark.setVisibility(View.VISIBLE);
                    // Selected entries get the selected drawable and a visible mask; unselected
                    // ones hide the mask with GONE.
                    if (selectedImages.contains(image)) {
                        checkmark.setImageResource(R.drawable.btn_selected);
                        mask.setVisibility(View.VISIBLE);
                    } else {
                        checkmark.setImageResource(R.drawable.btn_unselected);
                        mask.setVisibility(View.GONE);
                    }
                } else {
                    checkmark.setVisibility(View.GONE);
                }
                File imageFile = new File(image.path);
                // No load is started until setColumnWidth has set a width, so the cell keeps
                // whatever it showed before.
                if (columnWidth > 0) {
                    Picasso.with(context)
                            .load(imageFile)
                            .placeholder(R.drawable.default_error)
                            .resize(columnWidth, columnWidth)
                            .centerCrop().into(imageView);


                }
            }
        }
    }
}
