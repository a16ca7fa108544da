/*
 * Hosts ImageGridFragment, collects the image paths it reports and returns them to the caller as
 * the "select_result" string list. The extras max_select_count, select_count_mode, show_camera and
 * default_list are read from the intent and passed to the fragment in a bundle. The fragment's
 * callbacks then grow or shrink selectedPaths, keeping the commit button's "完成(n/max)" label and
 * its enabled state in step. A single file or camera shot ends the screen at once, while grid
 * picks wait for the commit button. On API 23 and later the grid is built only when at least one
 * of the two storage permissions is already held, and any missing one is requested; once every
 * requested permission is granted, the activity recreates itself.
 */
package com.valvotor.dinggangshixi.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;

import com.valvotor.dinggangshixi.Fragment.ImageGridFragment;
import com.valvotor.dinggangshixi.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 多图选择
 */
public class MultiImageSelectorActivity extends FragmentActivity implements ImageGridFragment.ImageSelectListener {

    /**
     * Request code for the storage permission request. onRequestPermissionsResult handles it under
     * the literal case 1, so the two must stay equal.
     */
    public static int REQUEST_STORAGE_PERMISSION = 1;
    public static int REQUEST_CAMERA = 2;
    /**
     * Shared by every callback and by the commit listener. It starts empty and is replaced by the
     * caller's default_list in mode 1.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Only shown in the label here; the limit itself goes to the fragment through the bundle.
     */
    private int maxSelectCount;
    /**
     * Assigned only on the onCreate paths that also add the grid fragment.
     */
    private Button commitButton;

    @Override
    public void onFileSelected(File file) {
        // A file pick ends the screen at once: its path is added to any grid picks and the whole
        // list is returned with RESULT_OK. A null file is ignored and the screen stays open.
        if (file != null) {
            Intent data = new Intent();
            selectedPaths.add(file.getAbsolutePath());
            data.putStringArrayListExtra("select_result", selectedPaths);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * 相机完成回调
     *
     * @param filePath
     */
    @Override
    public void onCameraImageSelected(String filePath) {
        // Works like a file pick but has no null check; the camera path joins any earlier
        // selections in the result.
        Intent data = new Intent();
        selectedPaths.add(filePath);
        data.putStringArrayListExtra("select_result", selectedPaths);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onImageSelected(String path) {
        // The contains check keeps the list free of duplicates, so reporting the same path twice
        // leaves the count unchanged.
        if (!selectedPaths.contains(path)) {
            selectedPaths.add(path);
        }
        // After an add the size is at least 1, so the label becomes, for example, "完成(3/9)" for a
        // third pick with the default limit of 9, and the button is enabled.
        if (selectedPaths.size() > 0) {
            commitButton.setText("完成" + "(" + selectedPaths.size() + "/" + maxSelectCount + ")");
            if (!commitButton.isEnabled()) {
                commitButton.setEnabled(true);
            }
        }
    }

    @Override
    public void onImageDeselected(String path) {
        // Both branches write the same n/max label, so removing a path that is not in the list
        // just refreshes it.
        if (selectedPaths.contains(path)) {
            selectedPaths.remove(path);
            commitButton.setText("完成" + "(" + selectedPaths.size() + "/" + maxSelectCount + ")");
        } else {
            commitButton.setText("完成" + "(" + selectedPaths.size() + "/" + maxSelectCount + ")");
        }
        // At zero the count is dropped from the label and the button is disabled, which matches
        // the empty state set in onCreate.
        if (selectedPaths.size() == 0) {
            commitButton.setText("完成");
            commitButton.setEnabled(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default);

        // Runtime permission checks exist from API 23; below that, the else branch builds the
        // screen directly.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int writeStoragePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int readStoragePermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            List<String> permissions = new ArrayList<String>();
            // A missing write permission is queued for the request; if write is held, the grid is
            // set up in this branch.
            if (writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            else{
                Intent intent = getIntent();
                // Defaults are a limit of 9 images, mode 1 and the camera shown.
                maxSelectCount = intent.getIntExtra("max_select_count", 9);

                int mode = intent.getIntExtra("select_count_mode", 1);

                boolean isShow = intent.getBooleanExtra("show_camera", true);

                // Preselected paths are taken only in mode 1, and only if the caller sent
                // default_list.
                if (mode == 1 && intent.hasExtra("default_list")) {
                    selectedPaths = intent.getStringArrayListExtra("default_list");
                }

                Bundle bundle = new Bundle();
                bundle.putInt("max_select_count", maxSelectCount);
                bundle.putInt("select_count_mode", mode);
                bundle.putBoolean("show_camera", isShow);
                // The current selection goes to the fragment under the key default_result.
                bundle.putStringArrayList("default_result", selectedPaths);

                // replace puts the grid into R.id.image_grid, removing any fragment already there.
                Fragment fragment1 = Fragment.instantiate(this, ImageGridFragment.class.getName(), bundle);
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.image_grid, fragment1)
                        .commit();

                // 返回按钮
                findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                });

                // 完成按钮
                commitButton = (Button) findViewById(R.id.commit);
                // The starting label follows the same rule as the callbacks: plain and disabled
                // when nothing is preselected, otherwise the n/max count, for example "完成(2/9)"
                // for two default paths.
                if (selectedPaths == null || selectedPaths.size() <= 0) {
                    commitButton.setText("完成");
                    commitButton.setEnabled(false);

                } else {
                    commitButton.setText("完成" + "(" + selectedPaths.size() + "/" + maxSelectCount + ")");
                    commitButton.setEnabled(true);
                }
                commitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The list is returned only when it is non-empty, which repeats the
                        // button's disabled state as a check.
                        if (selectedPaths != null && selectedPaths.size() > 0) {
                            // 返回已选择的图片数据
                            Intent data = new Intent();
                            data.putStringArrayListExtra("select_result", selectedPaths);
                            setResult(RESULT_OK, data);
                            finish();
                        }
                    }
                });
            }
            // The else-if runs the same setup only when read is held and write is not. Together
            // with the first check, the grid is built once when at least one permission is held,
            // and not at all when both are missing.
            if (readStoragePermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            } else if (writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
                Intent intent = getIntent();
                maxSelectCount = intent.getIntExtra("max_select_count", 9);

                int mode = intent.getIntExtra("select_count_mode", 1);

                boolean isShow = intent.getBooleanExtra("show_camera", true);

                if (mode == 1 && intent.hasExtra("default_list")) {
                    selectedPaths = intent.getStringArrayListExtra("default_list");
                }

                Bundle bundle = new Bundle();
                bundle.putInt("max_select_count", maxSelectCount);
                bundle.putInt("select_count_mode", mode);
                bundle.putBoolean("show_camera", isShow);
                bundle.putStringArrayList("default_result", selectedPaths);

                Fragment fragment1 = Fragment.instantiate(this, ImageGridFragment.class.getName(), bundle);
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.image_grid, fragment1)
                        .commit();

                // 返回按钮
                findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                });

                // 完成按钮
                commitButton = (Button) findViewById(R.id.commit);
                if (selectedPaths == null || selectedPaths.size() <= 0) {
                    commitButton.setText("完成");
                    commitButton.setEnabled(false);

                } else {
                    commitButton.setText("完成" + "(" + selectedPaths.size() + "/" + maxSelectCount + ")");
                    commitButton.setEnabled(true);
                }
                commitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectedPaths != null && selectedPaths.size() > 0) {
                            // 返回已选择的图片数据
                            Intent data = new Intent();
                            data.putStringArrayListExtra("select_result", selectedPaths);
                            setResult(RESULT_OK, data);
                            finish();
                        }
                    }
                });
            }
            // Requests all missing permissions in one dialog; the answer arrives in
            // onRequestPermissionsResult.
            if (!permissions.isEmpty()) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), REQUEST_STORAGE_PERMISSION);
            }
        }else{
            // Before API 23 storage permissions are granted at install time, so setup runs
            // unconditionally.
            Intent intent = getIntent();
            maxSelectCount = intent.getIntExtra("max_select_count", 9);

            int mode = intent.getIntExtra("select_count_mode", 1);

            boolean isShow = intent.getBooleanExtra("show_camera", true);

            if (mode == 1 && intent.hasExtra("default_list")) {
                selectedPaths = intent.getStringArrayListExtra("default_list");
            }

            Bundle bundle = new Bundle();
            bundle.putInt("max_select_count", maxSelectCount);
            bundle.putInt("select_count_mode", mode);
            bundle.putBoolean("show_camera", isShow);
            bundle.putStringArrayList("default_result", selectedPaths);

            Fragment fragment1 = Fragment.instantiate(this, ImageGridFragment.class.getName(), bundle);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.image_grid, fragment1)
                    .commit();

            // 完成按钮
            commitButton = (Button) findViewById(R.id.commit);
            if (selectedPaths == null || selectedPaths.size() <= 0) {
                commitButton.setText("完成");
                commitButton.setEnabled(false);

            } else {
                commitButton.setText("完成" + "(" + selectedPaths.size() + "/" + maxSelectCount + ")");
                commitButton.setEnabled(true);
            }
            commitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedPaths != null && selectedPaths.size() > 0) {
                        // 返回已选择的图片数据
                        Intent data = new Intent();
                        data.putStringArrayListExtra("select_result", selectedPaths);
                        setResult(RESULT_OK, data);
                        finish();
                    }
                }
            });
        }

        // 返回按钮
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This back listener is set on every path, including while permissions are pending
                // and no grid exists, and it replaces the one set during setup, so the user can
                // always leave with RESULT_CANCELED.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // The flag starts true only if results came back, so an empty results array counts
                // as not granted.
                boolean granted = grantResults.length > 0;
                // Any single denial clears the flag, so recreate needs every requested permission;
                // for example, write granted with read denied leaves the screen as it is.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        System.out.println("Permissions --> " + "Permission Granted: " + permissions[i]);
                    } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        granted = false;
                        System.out.println("Permissions --> " + "Permission Denied: " + permissions[i]);
                    }
                }
                if (granted) {
                    // recreate runs onCreate again, where the permission checks now pass and the
                    // grid is built.
                    recreate();
                }
                break;
            default:
                // Other request codes go to the default handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
