/*
 * Shows the device's images in a grid, lets the user switch folders, take a photo or pick images,
 * and reports each choice to the host activity. onAttach takes the host as an ImageSelectListener.
 * onCreateView reads the arguments, wires the grid and folder list, and calls loadImages, which
 * fills both adapters from MediaStore. The selected list of paths is shared state: pick changes it
 * and informs the listener, and it is reapplied to the grid after each reload or folder switch. A
 * camera capture leaves through openCamera and returns in onActivityResult by way of cameraFile.
 */
package com.valvotor.dinggangshixi.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.valvotor.dinggangshixi.Activity.MultiImageSelectorActivity;
import com.valvotor.dinggangshixi.Adapter.FolderAdapter;
import com.valvotor.dinggangshixi.Adapter.ImageAdapter;
import com.valvotor.dinggangshixi.Bean.Folder;
import com.valvotor.dinggangshixi.Bean.Image;
import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The picker grid of MultiImageSelectorActivity: the device's images, newest first, a camera
 * tile, and the folder list. Mode 1 picks up to max_select_count images; mode 0 returns the
 * first image tapped.
 */
public class ImageGridFragment extends Fragment {

    public interface ImageSelectListener {
        void onFileSelected(File file);

        void onCameraImageSelected(String filePath);

        void onImageSelected(String path);

        void onImageDeselected(String path);
    }

    private ImageSelectListener listener;
    private ImageAdapter imageAdapter;
    private FolderAdapter folderAdapter;
    private List<Image> allImages = new ArrayList<>();
    private ArrayList<String> selected = new ArrayList<>();
    private int maxCount;
    private int mode;
    private boolean showCamera;
    private File cameraFile;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement ImageSelectListener; any other host makes this cast throw
        // ClassCastException on attach.
        listener = (ImageSelectListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_grid, container, false);
        Bundle args = getArguments();
        // getArguments must be non-null. Missing keys read as 0 for the two ints, so an absent
        // max_select_count leaves mode 1 refusing every new pick.
        maxCount = args.getInt("max_select_count");
        mode = args.getInt("select_count_mode");
        showCamera = args.getBoolean("show_camera", true);
        // Preselected paths are only taken in mode 1, since any other mode returns on the first
        // tap and keeps no selection.
        if (mode == 1 && args.getStringArrayList("default_result") != null) {
            selected = new ArrayList<>(args.getStringArrayList("default_result"));
        }

        imageAdapter = new ImageAdapter(getActivity(), showCamera);
        imageAdapter.setShowCheckmark(mode == 1);
        imageAdapter.setColumnWidth(getResources().getDisplayMetrics().widthPixels / 3);
        GridView grid = (GridView) view.findViewById(R.id.grid);
        grid.setAdapter(imageAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if (imageAdapter.isShowCamera() && position == 0) {
                    openCamera();
                } else {
                    pick(imageAdapter.getImage(position));
                }
            }
        });

        folderAdapter = new FolderAdapter(getActivity());
        final ListView folderList = (ListView) view.findViewById(R.id.folder_list);
        final TextView categoryButton = (TextView) view.findViewById(R.id.category_btn);
        folderList.setAdapter(folderAdapter);
        categoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                folderList.setVisibility(folderList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        folderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                folderAdapter.setSelectedPosition(position);
                Folder folder = folderAdapter.getFolder(position);
                // A null folder from the adapter means all images. It restores the full list and
                // is the only case where the camera tile may come back.
                imageAdapter.setImages(folder == null ? allImages : folder.images);
                // Checkmarks are reapplied after the list is swapped, so images picked in another
                // folder still show as selected here.
                imageAdapter.selectByPaths(selected);
                imageAdapter.setShowCamera(showCamera && folder == null);
                categoryButton.setText(folder == null ? "所有图片" : folder.name);
                folderList.setVisibility(View.GONE);
            }
        });

        loadImages();
        return view;
    }

    /** Reads the device's images from MediaStore and groups them by folder. */
    private void loadImages() {
        allImages = new ArrayList<>();
        // LinkedHashMap keeps folders in the order in which their newest image appears, keyed by
        // the parent directory's absolute path.
        Map<String, Folder> folders = new LinkedHashMap<>();
        Cursor cursor = getActivity().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows without a path, or whose file no longer exists, are skipped, so they appear
                // neither in the grid nor in any folder.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                Image image = new Image(path);
                allImages.add(image);
                File dir = new File(path).getParentFile();
                Folder folder = folders.get(dir.getAbsolutePath());
                if (folder == null) {
                    folder = new Folder();
                    folder.name = dir.getName();
                    folder.path = dir.getAbsolutePath();
                    folder.cover = image;
                    folders.put(folder.path, folder);
                }
                folder.images.add(image);
            }
            cursor.close();
        }
        imageAdapter.setImages(allImages);
        imageAdapter.selectByPaths(selected);
        folderAdapter.setFolders(new ArrayList<>(folders.values()));
    }

    /**
     * In mode 1 a tap toggles. A selected path is removed even at the limit, because that check
     * comes first; a new path is added only while fewer than maxCount are selected. Example with
     * maxCount 9 and 9 selected: tapping a new image shows the toast and changes nothing, while
     * tapping a selected one drops the count to 8.
     */
    private void pick(Image image) {
        if (mode != 1) {
            // Any mode other than 1 returns the tapped image at once and keeps no selection.
            listener.onFileSelected(new File(image.path));
            return;
        }
        if (selected.contains(image.path)) {
            selected.remove(image.path);
            listener.onImageDeselected(image.path);
        } else if (selected.size() >= maxCount) {
            ToastUtil.show(getActivity(), "最多选择" + maxCount + "张图片");
            return;
        } else {
            selected.add(image.path);
            listener.onImageSelected(image.path);
        }
        imageAdapter.toggleSelection(image);
    }

    private void openCamera() {
        File dir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The file lives in the app's external pictures directory and is remembered in cameraFile,
        // which onActivityResult needs in order to report the path.
        cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        startActivityForResult(intent, MultiImageSelectorActivity.REQUEST_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for REQUEST_CAMERA with a pending cameraFile is reported; a
        // cancelled capture reports nothing.
        if (requestCode == MultiImageSelectorActivity.REQUEST_CAMERA && resultCode == Activity.RESULT_OK
                && cameraFile != null) {
            listener.onCameraImageSelected(cameraFile.getAbsolutePath());
        }
    }
}
