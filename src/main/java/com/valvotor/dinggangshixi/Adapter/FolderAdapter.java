/*
 * Feeds a folder list with one extra leading entry that stands for all images together, followed
 * by one row per Folder. Position i above 0 maps to folders.get(i - 1), so getCount, getFolder and
 * getView all share that offset of one. The summary row shows the sum of every folder's image
 * count and the first folder's cover. A single selected position decides which row shows its
 * indicator. setFolders and setSelectedPosition both call notifyDataSetChanged so the list redraws
 * after either change.
 */
package com.valvotor.dinggangshixi.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.valvotor.dinggangshixi.Bean.Folder;
import com.valvotor.dinggangshixi.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FolderAdapter extends BaseAdapter {

    private Context context;
    private List<Folder> folders = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Adapter position, not folder index, whose indicator is shown; it starts on the all-images
     * row at 0.
     */
    int selectedPosition = 0;
    /**
     * Cover edge length in pixels, read once from resources; every cover is resized to a square of
     * this size and center-cropped.
     */
    int coverSize;

    /**
     * Sums image counts over all folders for the summary row; for folders holding 3 and 5 images
     * it returns 8, and 0 when the list is empty.
     */
    private int countImages() {
        int count = 0;
        if (folders != null && folders.size() > 0) {
            for (Folder folder : folders) {
                count += folder.images.size();
            }
        }
        return count;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    // position 0 is the "all images" entry and has no folder
    public Folder getFolder(int i) {
        if (i == 0) {
            return null;
        } else {
            return folders.get(i - 1);
        }
    }

    public void setFolders(List<Folder> folders) {
        // A non-empty list replaces the held reference without copying, while a null or empty
        // argument empties the list held so far.
        if (folders != null && folders.size() > 0) {
            this.folders = folders;
        } else {
            this.folders.clear();
        }
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        // Skips the redraw when the position has not changed.
        if (selectedPosition != position) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    public FolderAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        coverSize = this.context.getResources().getDimensionPixelOffset(R.dimen.folder_cover_size);
    }

    @Override
    public int getCount() {
        // One more than the folder count for the all-images row, so an adapter with no folders
        // still reports 1.
        return folders.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        return getFolder(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        FolderViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_folder, viewGroup, false);
            holder = new FolderViewHolder(view);
        } else {
            // Recycled rows carry their holder as the tag, set in the FolderViewHolder
            // constructor.
            holder = (FolderViewHolder) view.getTag();
        }
        if (holder != null) {
            if (i == 0) {
                holder.name.setText("所有图片");
                holder.size.setText(countImages() + "张");
                // With no folders no cover load is started for the summary row.
                if (folders.size() > 0) {
                    Folder firstFolder = folders.get(0);
                    Picasso.with(context)
                            .load(new File(firstFolder.cover.path))
                            .error(R.drawable.default_error)
                            .resize(coverSize,coverSize)
                            .centerCrop().into(holder.cover);
                }
            } else {
                holder.bind(getFolder(i));
            }
            // INVISIBLE rather than GONE keeps the indicator's space, so rows lay out the same
            // whether selected or not.
            if (selectedPosition == i) {
                holder.indicator.setVisibility(View.VISIBLE);
            } else {
                holder.indicator.setVisibility(View.INVISIBLE);
            }
        }
        return view;
    }

    class FolderViewHolder {
        ImageView cover;
        TextView name;
        TextView size;
        ImageView indicator;

        FolderViewHolder(View view) {
            cover = (ImageView) view.findViewById(R.id.cover);
            name = (TextView) view.findViewById(R.id.name);
            size = (TextView) view.findViewById(R.id.size);
            indicator = (ImageView) view.findViewById(R.id.indicator);
            // Stores itself as the view's tag so getView can reuse it when the view is recycled.
            view.setTag(this);
        }

        void bind(Folder folder) {
            name.setText(folder.name);
            size.setText(folder.images.size() + "张");
            Picasso.with(context)
                    .load(new File(folder.cover.path))
                    .placeholder(R.drawable.default_error)
                    .resize(coverSize, coverSize)
                    .centerCrop().into(cover);
        }
    }

}
