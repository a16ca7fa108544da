/*
 * Shows a form for posting a dated log entry with optional pictures and sends it to a server. The
 * user sets a date in a date dialog, writes text, and adds images through a picker activity. Grid
 * slot 0 of the bitmaps list holds the add button, so bitmaps is one entry longer than pathList.
 * On submit, any chosen images are uploaded first, and the stored paths and names from the reply
 * are passed to Fb_Rz, which posts them with the text and date; without images only Fb_Rz runs. A
 * successful post clears the form and posts an EventBus event, and an incoming date-string event
 * resets the date and clears the form.
 */
package com.valvotor.dinggangshixi.Fragment;

import android.app.DatePickerDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valvotor.dinggangshixi.Activity.ImageActivity;
import com.valvotor.dinggangshixi.Activity.MultiImageSelectorActivity;
import com.valvotor.dinggangshixi.Adapter.ImageGridAdapter2;
import com.valvotor.dinggangshixi.Bean.EventPass;
import com.valvotor.dinggangshixi.Bean.ImageDate;
import com.valvotor.dinggangshixi.Bean.PassXg;
import com.valvotor.dinggangshixi.Bean.RuturnImageDate;
import com.valvotor.dinggangshixi.MyApplication;
import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.Widget.CustomPopup;
import com.valvotor.dinggangshixi.Widget.LoadingDialog;
import com.valvotor.dinggangshixi.account.UserPrefs;
import com.valvotor.dinggangshixi.service.MyTestApiService;
import com.valvotor.dinggangshixi.util.BitmapLoader;
import com.valvotor.dinggangshixi.util.DebugLog;
import com.valvotor.dinggangshixi.util.PinyinConverter;
import com.valvotor.dinggangshixi.util.TextEncoder;
import com.valvotor.dinggangshixi.util.ToastUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RiZhiActivity extends Fragment {
    public MyApplication app;
    private Integer year;  //上一个被选中的年月日
    private Integer month;
    private Integer day;
    private Integer p_year;  //DatePicker选择的年月日
    private Integer p_month;
    private Integer p_day;
    private CustomPopup popup;
    TextView tv_Qr, tv_Qx;
    private Context context;
    TextView dateText;
    LinearLayout dateLayout;
    private GridView gridView;
    EditText contentEdit;
    TextView submitText;
    private UserPrefs userSession;
    private ImageGridAdapter2 imageGridAdapter;
    private ArrayList<ImageDate> imageDates;
    /**
     * Backs the grid adapter. Index 0 holds the add-button image and later entries are thumbnails
     * of the chosen images.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();
    private ArrayList<String> stringList = new ArrayList<>();
    /**
     * Request code that onActivityResult matches to recognise the image picker's result.
     */
    private final int REQUEST_SELECT = 2;
    /**
     * Local file paths of the chosen images, in grid order but shifted by one because grid slot 0
     * is the add button: entry k matches bitmaps entry k+1.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * Grid index of the last tapped or long-pressed cell. The delete confirmation uses it to pick
     * which image to remove.
     */
    private int position = 0;
    /**
     * Comma-joined local paths handed to the image viewer, rebuilt on every tap.
     */
    private String json = "";

    @Bind(R.id.layout_ztl_rz)
    LinearLayout mLayoutZtl;

    @Bind(R.id.screen_home_toolbar)
    Toolbar mScreenHomeToolbar;

    /**
     * Height in pixels given to the spacer layout at the top. It stays 0 if the reflective lookup
     * fails or the device is older than Lollipop.
     */
    private int statusBarHeight = 0;

    /**
     * Posts the entry with the account, school code, encoded text, the comma-joined stored image
     * paths and names (empty strings when there are no images) and the date shown. A reply counts
     * as success only when it parses as PassXg with flag "0"; then the form is cleared and an
     * EventPass tagged "rizhi" is posted. Short replies, unparsable replies and HTTP errors show
     * the server-error toast, and network failure shows the connection-error toast.
     */
    private void Fb_Rz(final String path, final String name) {
        // Both callbacks dismiss this dialog. When called from uploadImages, it is shown again
        // after the upload callback has dismissed its own.
        LoadingDialog.show(context);
        // A new Retrofit service is built on each call against the server root, using the
        // application's HTTP client.
        MyTestApiService apiService = app.buildRetrofit(app.getHttpClient(), "http://203.0.113.10/").create(MyTestApiService.class);
        Call<String> call = apiService.PostRzxq("", userSession.getAccount(), userSession.getSchoolCode(),
                TextEncoder.encode(contentEdit.getText().toString()), "title"
                , TextEncoder.encode(path), TextEncoder.encode(name), dateText.getText().toString());
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LoadingDialog.dismiss(context);
                ToastUtil.show(context, R.string.wlljcw);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LoadingDialog.dismiss(context);
                if (response.isSuccessful()) {
                    // Html.fromHtml strips markup, so a reply with fewer than four visible
                    // characters is treated as a server fault before any JSON parsing is tried.
                    Spanned htmlString = Html.fromHtml(response.body().toString());
                    if (htmlString.length() < 4) {
                        ToastUtil.show(context, context.getResources().getString(R.string.fwqzzwh));
                    } else {
                        PassXg passXg;
                        try {
                            passXg = new Gson().fromJson(response.body().toString(), PassXg.class);
                        } catch (JsonSyntaxException e) {
                            ToastUtil.show(context, R.string.fwqzzwh);
                            return;
                        }
                        DebugLog.logVerbose(passXg.toString());
                        // Null-safe check: a reply without a flag falls to the else branch and
                        // shows its error text.
                        if (passXg.getFlag() != null && passXg.getFlag().equals("0")) {
                            ToastUtil.show(context, passXg.getSuccess());

                            // Resets the text and images only after the server has accepted the
                            // entry. On a failure reply the user's input stays in place.
                            clearForm();
                            EventBus.getDefault().post(new EventPass("rizhi", new PassXg()));
                        } else {
                            ToastUtil.show(context, passXg.getError());
                        }

                    }
                } else {
                    ToastUtil.show(context, R.string.fwqzzwh);
                }
            }
        });

    }


    /**
     * show date picker
     */
    private void showDatePicker() {

        // start from the current date so confirming without changes keeps it
        p_month = month;
        p_year = year;
        p_day = day;

        // The dialog gets no date-set listener. onDateChanged keeps p_year, p_month and p_day
        // current, and the positive button reads them. Month is passed minus one because
        // DatePicker months run 0 to 11 while these fields hold 1 to 12, so a stored month of 3
        // opens the picker at index 2.
        DatePickerDialog dpd = new DatePickerDialog(
                new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar), null, year, month - 1, day) {

            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                super.onDateChanged(view, year, monthOfYear, dayOfMonth);
                // Converts back to a 1-based month: picker value 0 becomes 1.
                p_month = monthOfYear + 1;
                p_year = year;
                p_day = dayOfMonth;
                // Puts the fixed prompt back as the title after each change.
                setTitle("请选择查询日期");
            }

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // reorder the pickers as year, month, day
                LinearLayout llDate = (LinearLayout) findViewById(
                        getContext().getResources().getIdentifier("android:id/pickers", null, null));
                // The pickers container and each spinner are found by their platform id names and
                // checked for null. removeAllViews runs first, so a spinner that is not found is
                // simply not re-added.
                if (llDate != null) {
                    NumberPicker monthPicker = (NumberPicker) findViewById(
                            getContext().getResources().getIdentifier("android:id/month", null, null));
                    NumberPicker yearPicker = (NumberPicker) findViewById(
                            getContext().getResources().getIdentifier("android:id/year", null, null));
                    NumberPicker dayPicker = (NumberPicker) findViewById(
                            getContext().getResources().getIdentifier("android:id/day", null, null));
                    llDate.removeAllViews();
                    if (yearPicker != null) {
                        llDate.addView(yearPicker);
                    }
                    if (monthPicker != null) {
                        llDate.addView(monthPicker);
                    }
                    if (dayPicker != null) {
                        llDate.addView(dayPicker);
                    }
                }
            }
        };
        dpd.setTitle("请选择查询日期");
        // Dates later than the current moment cannot be selected.
        dpd.getDatePicker().setMaxDate(new Date().getTime());
        dpd.setButton(DialogInterface.BUTTON_POSITIVE, "确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.d("Picker", "Correct behavior!");
                // Zero-pads month and day to two digits, so month 3 and day 7 show as "-03-07".
                dateText.setText(p_year + "-" + (p_month > 9 ? "" + p_month : "0" + p_month) + "-" + (p_day > 9 ? "" + p_day : "0" + p_day));
                // Copies the confirmed choice into year, month and day, which become the starting
                // point for the next dialog.
                if (year != p_year || month != p_month || day != p_day) {
                    year = p_year;
                    month = p_month;
                    day = p_day;
                    dateText.setText(year + "-" + (month > 9 ? "" + month : "0" + month) + "-" + (day > 9 ? "" + day : "0" + day));
                }
            }
        });
        dpd.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.d("Picker", "Cancel!");
            }
        });
        dpd.show();
    }

    /**
     * Allows up to 10 - bitmaps.size() more images. bitmaps includes the add slot, so with 3
     * images chosen it has 4 entries and 6 more may be picked, which caps the total at 9.
     */
    private void openImagePicker() {
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        // 是否显示拍摄图片
        intent.putExtra("show_camera", true);
        // 最大可选择图片数量
        intent.putExtra("max_select_count", 10 - bitmaps.size());
        // 选择模式
        intent.putExtra("select_count_mode", 1);
        // The result comes back to onActivityResult under REQUEST_SELECT.
        startActivityForResult(intent, REQUEST_SELECT);
    }

    /**
     * Sends every file in pathList as a multipart part named fileName. On success it collects the
     * stored paths and names of the files the server flags "0" and passes them to Fb_Rz, so the
     * entry is posted only after the upload returns. Files with any other flag are left out
     * without notice, and if none are accepted Fb_Rz still runs with empty strings.
     */
    private void uploadImages() {
        List<MultipartBody.Part> fileParts = new ArrayList<MultipartBody.Part>();
        for (String str : pathList) {
            File file = new File(str);
            // The random prefix is up to four digits, an S and up to two digits, for example
            // 1234S56. It goes before the pinyin form of the file name, so files with equal names
            // are likely to get different upload names.
            int i = (int) (Math.random() * 10000);
            int j = (int) (Math.random() * 100);
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("fileName", i + "S" + j + PinyinConverter.convertToPinyin(file.getName()), fileBody);
            fileParts.add(filePart);
        }
        RequestBody description = RequestBody.create(
                MediaType.parse("multipart/form-data"),
                "hello, 这是文件描述");
        MyTestApiService apiService = app.buildRetrofit(app.getHttpClient(), "http://203.0.113.10/").create(MyTestApiService.class);
        LoadingDialog.show(context);
        Call<String> call = apiService.upload(description, fileParts);

        call.enqueue(new Callback<String>() {
                         @Override
                         public void onResponse(Call<String> call, Response<String> response) {
                             LoadingDialog.dismiss(context);
                             if (response.isSuccessful()) {

                                 Spanned htmlString = Html.fromHtml(response.body().toString());
                                 if (htmlString.length() < 4) {
                                     ToastUtil.show(context, context.getResources().getString(R.string.fwqzzwh));
                                 } else {
                                     RuturnImageDate ruturnImageDate;
                                     try {
                                         ruturnImageDate = new Gson().fromJson(response.body().toString(), RuturnImageDate.class);
                                     } catch (JsonSyntaxException e) {
                                         ToastUtil.show(context, R.string.fwqzzwh);
                                         return;
                                     }
                                     // imageDates is replaced by the result set from the server.
                                     imageDates = ruturnImageDate.getResultSet();
                                     String savePath = "";
                                     String FileNameFileName = "";
                                     for (ImageDate imagedate : imageDates) {
                                         if (imagedate.getFlag().equals("0")) {
                                             // A comma is added only between entries, so two
                                             // accepted files give "a,b" and a matching "n1,n2" in
                                             // the same order.
                                             if (savePath.length() > 0) {
                                                 savePath = savePath + ",";
                                                 FileNameFileName = FileNameFileName + ",";
                                             }
                                             // Removes the server root from each returned path so
                                             // only the relative part is posted.
                                             savePath = savePath + imagedate.getSavePath().replace("http://203.0.113.10/", "");
                                             FileNameFileName = FileNameFileName + imagedate.getFileNameFileName();
                                         }
                                     }
                                     Fb_Rz(savePath, FileNameFileName);
                                 }
                             } else {
                                 ToastUtil.show(context, R.string.fwqzzwh);
                             }
                         }

                         @Override
                         public void onFailure(Call<String> call, Throwable t) {
                             LoadingDialog.dismiss(context);
                             ToastUtil.show(context, R.string.wlljcw);
                         }
                     }
        );
    }

    /**
     * Empties the text and the three image lists, then puts a new add-button bitmap back at index
     * 0 so the grid shows only the add slot again. It relies on context and imageGridAdapter,
     * which onCreateView sets.
     */
    public void clearForm() {
        contentEdit.setText("");
        if (!stringList.isEmpty()) {
            stringList.clear();
        }
        if (!pathList.isEmpty()) {
            pathList.clear();
        }
        if (!bitmaps.isEmpty()) {
            bitmaps.clear();
        }
        Bitmap add = BitmapLoader.decodeSampledResource(context.getResources(), R.drawable.imageadd, 200, 200);
        bitmaps.add(add);
        imageGridAdapter.notifyDataSetChanged();
    }


    /**
     * Appends each selected path to pathList and its 200 by 200 sampled thumbnail to bitmaps,
     * keeping the two lists aligned with the add-slot offset. stringList is replaced by the
     * returned list. A cancelled pick changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT) {
            // 获取返回的图片列表
            if (resultCode == getActivity().RESULT_OK) {
                stringList = data.getStringArrayListExtra("select_result");
                for (String path : stringList) {
                    pathList.add(path);
                    Log.e("路径", path);
                    Bitmap bitmap = BitmapLoader.decodeSampledFile(path, 200, 200);
                    bitmaps.add(bitmap);
                    imageGridAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * Inflates the form, binds views and registers for EventBus events. It then sets the date to
     * today, places the add button at grid slot 0, and wires the grid, delete popup, date and
     * submit handlers. Last, it sizes the status-bar spacer.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = inflater.inflate(R.layout.activity_ri_zhi, container, false);
        // ButterKnife fills mLayoutZtl and mScreenHomeToolbar; the remaining views are looked up
        // by hand below.
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        // The host activity serves as context for every dialog, toast and network callback in this
        // class.
        context = getActivity();
        dateText = (TextView) rootView.findViewById(R.id.fragment_rztj_date_layout_text);
        dateLayout = (LinearLayout) rootView.findViewById(R.id.fragment_rztj_date_layout);
        contentEdit = (EditText) rootView.findViewById(R.id.fragment_rztj_edit);
        submitText = (TextView) rootView.findViewById(R.id.fragment_rztj_text_tijiao);
        popup = (CustomPopup) rootView.findViewById(R.id.screen_rizhi_CustomPopup_zxdl);
        tv_Qr = (TextView) rootView.findViewById(R.id.screen_rizhi_CustomPopup_zxdl_btn_Qr);
        tv_Qx = (TextView) rootView.findViewById(R.id.screen_rizhi_CustomPopup_zxdl_btn_Qx);

        imageDates = new ArrayList<>();
        gridView = (GridView) rootView.findViewById(R.id.gv_show);

        Calendar c = Calendar.getInstance();
        // Calendar months are 0-based, so one is added to match the 1-to-12 range that the date
        // dialog expects.
        month = c.get(Calendar.MONTH) + 1;
        year = c.get(Calendar.YEAR);
        day = c.get(Calendar.DAY_OF_MONTH);
        dateText.setText((year) + "-" + (month > 9 ? "" + month : "0" + month) + "-" + (day > 9 ? "" + day : "0" + day));

        app = (MyApplication) getActivity().getApplication();
        userSession = new UserPrefs(context);

        // The add-button image becomes bitmaps entry 0, which the click handlers treat as the add
        // slot.
        Bitmap add = BitmapLoader.decodeSampledResource(getResources(), R.drawable.imageadd, 200, 200);
        bitmaps.add(add);
        imageGridAdapter = new ImageGridAdapter2(context, bitmaps);
        gridView.setAdapter(imageGridAdapter);

        imageGridAdapter.setOnImageActionListener(new ImageGridAdapter2.OnImageActionListener() {
            @Override
            public void onImageClick(int i) {
                // Remembered so the delete confirmation knows which cell was chosen.
                position = i;
                if (i == 0) {   // 1） 单击第一个“添加”按钮即选择图片
                    openImagePicker();
                } else {        //2） 单击其余的图片，查看大图，可滑动查看多图
                    Intent intent = new Intent(context, ImageActivity.class);
                    intent.putExtra("type", "file");
                    json = "";
                    // Builds the comma-joined path list. The viewer is given index i - 1 because
                    // pathList lacks the add slot, so the first image at grid index 1 opens at 0.
                    for (int j = 0; j < pathList.size(); j++) {
                        if (j != 0) {
                            json = json + ",";
                        }
                        json = json + pathList.get(j);
                    }
                    intent.putExtra("json", json);
                    intent.putExtra("Position", (i - 1) + "");
                    startActivity(intent);

                }
            }

            @Override
            public void onImageLongClick(int i) {  //3） 删除图片
                // Long-pressing the add slot opens the picker; long-pressing any other cell asks
                // for delete confirmation.
                position = i;
                if (i == 0) {
                    openImagePicker();
                } else {
                    popup.show();
                }
            }
        });

        /**
         * 删除图片
         */
        popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.hide();
            }
        });
        tv_Qr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the long-pressed image from both lists. pathList is one shorter, so grid
                // index 2 removes bitmaps[2] and pathList[1].
                bitmaps.remove(position);
                pathList.remove(position - 1);
                imageGridAdapter.notifyDataSetChanged();
                popup.hide();
            }
        });
        tv_Qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.hide();
            }
        });
        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });


        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With images chosen, the upload runs first and then posts the entry itself.
                // Without images, non-empty text is posted directly, and empty text only shows a
                // prompt toast.
                if (pathList.size() > 0) {
                    uploadImages();
                } else {
                    if (contentEdit.getText().toString().length() > 0) {
                        Fb_Rz("", "");
                    } else {
                        ToastUtil.show(context,getResources().getString(R.string.qqrtjnr));
                    }
                }
            }
        });


        // Reads the status_bar_height dimension id through reflection on the internal R$dimen
        // class. Any exception is printed and leaves statusBarHeight at 0.
        try {
            Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
            Object obj = dimenClass.newInstance();
            Field field = dimenClass.getField("status_bar_height");
            int resId = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = getResources().getDimensionPixelSize(resId);
            // Before Lollipop the height is forced to 0 even when the lookup succeeds.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                statusBarHeight = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The spacer takes full width and the status bar height, pushing the content below it down
        // by that amount.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        mLayoutZtl.setLayoutParams(lp);

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Matches the register call in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Expects a hyphen-separated year-month-day string and runs on the main thread. Parts need no
     * padding: a month part of "3" is shown as "03". The parsed date becomes the start of the next
     * date dialog and the form is cleared. Fewer than three parts, or a non-numeric part, makes
     * the parse throw.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(String str) {
        DebugLog.logVerbose(str);
        String[] nums = str.split("-");
        year = Integer.parseInt(nums[0]);
        month = Integer.parseInt(nums[1]);
        day = Integer.parseInt(nums[2]);
        dateText.setText((year) + "-" + (month > 9 ? "" + month : "0" + month) + "-" + (day > 9 ? "" + day : "0" + day));
        clearForm();
    }

}
