/*
 * Screen for submitting a weekly record made of free text, optional local images and a
 * Monday-to-Sunday date range. On creation it works out today's weekday and fills a six-entry week
 * picker that counts back from the current week. It shows an image grid whose first tile is an add
 * button, followed by thumbnails of the chosen files. Submitting either uploads the images as
 * multipart first and then posts the record with the server's returned paths, or posts the text
 * alone. imageBitmaps and selectedPaths move together, offset by one for the add tile, and
 * resetForm restores that starting state after a successful post or a WeekDate event.
 */
package com.valvotor.dinggangshixi.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.valvotor.dinggangshixi.Adapter.ImageGridAdapter2;
import com.valvotor.dinggangshixi.Bean.ImageDate;
import com.valvotor.dinggangshixi.Bean.PassXg;
import com.valvotor.dinggangshixi.Bean.Pickers;
import com.valvotor.dinggangshixi.Bean.RuturnImageDate;
import com.valvotor.dinggangshixi.Bean.WeekDate;
import com.valvotor.dinggangshixi.MyApplication;
import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.Widget.CustomPopup;
import com.valvotor.dinggangshixi.Widget.LoadingDialog;
import com.valvotor.dinggangshixi.Widget.MyGridView;
import com.valvotor.dinggangshixi.Widget.PickerScrollView;
import com.valvotor.dinggangshixi.account.UserPrefs;
import com.valvotor.dinggangshixi.util.BitmapLoader;
import com.valvotor.dinggangshixi.util.DebugLog;
import com.valvotor.dinggangshixi.util.PinyinConverter;
import com.valvotor.dinggangshixi.util.TextEncoder;
import com.valvotor.dinggangshixi.util.ToastUtil;
import com.valvotor.dinggangshixi.service.MyTestApiService;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.text.SimpleDateFormat;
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

public class StuZzjActivity extends Activity {
    TextView dateText;
    LinearLayout dateLayout;
    EditText contentEdit;
    TextView submitButton;
    private MyGridView imageGrid;
    /**
     * Thumbnails shown by the grid; index 0 holds the add-image tile, so the thumbnail at index i
     * belongs to selectedPaths.get(i - 1).
     */
    private List<Bitmap> imageBitmaps = new ArrayList<>();
    private ImageGridAdapter2 imageAdapter;
    /**
     * Grid position of the last clicked or long-clicked tile; the delete confirm handler uses it
     * to remove the matching thumbnail and path.
     */
    private int selectedPosition = 0;
    /**
     * Replaced by each picker result; the paths are also appended to selectedPaths, which is the
     * list that upload and delete read.
     */
    private ArrayList<String> selectedImages = new ArrayList<>();
    private ArrayList<ImageDate> uploadedImages;
    private Context context;
    private CustomPopup popup;
    TextView confirmButton;
    TextView cancelButton;
    private RelativeLayout pickerLayout;
    private PickerScrollView picker;
    private List<Pickers> pickerItems;
    private Button pickerConfirm;
    private final int weekCount = 2;
    private String[] pickerIds;
    /**
     * Six week-range labels; index k is the week k weeks before the current one and matches picker
     * id k + 1.
     */
    private ArrayList<String> weekLabels;
    public Integer year;
    public Integer month;
    public Integer dayOfMonth;
    private List<String> selectedPaths = new ArrayList<>();
    private String weekStart = "";
    private String weekEnd = "";
    /**
     * Calendar.DAY_OF_WEEK value for today, read once in onCreate; buildWeekLabel uses it to find
     * the Monday of the current week.
     */
    private Integer weekDay;
    /**
     * Each buildWeekLabel call appends its start and end dates here and to endDates;
     * initWeekPicker clears both first, so afterwards they hold the six picker weeks in order.
     */
    private ArrayList<String> startDates;
    private ArrayList<String> endDates;
    private UserPrefs session;
    public MyApplication app;
    /**
     * Week index applied to the picker on init; it takes pendingWeekIndex only when the picker's
     * confirm button is pressed, so scrolling alone changes nothing shown.
     */
    private Integer selectedWeekIndex = 0;
    private Integer pendingWeekIndex = 0;
    private String imageJson = "";
    @Bind(R.id.screen_stuzzj_toolbar)
    Toolbar mScreenHomeToolbar;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 2 is the one openImageSelector starts with; any other request or a
        // cancelled pick leaves the grid untouched.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            selectedImages = data.getStringArrayListExtra("select_result");
            // Each path is appended together with its 200x200 sampled thumbnail, which keeps the
            // two lists aligned behind the add tile.
            for (String imagePath : selectedImages) {
                selectedPaths.add(imagePath);
                Log.e("路径", imagePath);
                Bitmap bitmap = BitmapLoader.decodeSampledFile(imagePath, 200, 200);
                imageBitmaps.add(bitmap);
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_stu_zzjtj);
        // Must run after setContentView so the toolbar view exists when its id is looked up.
        ButterKnife.bind(this);
        context = this;
        // Created before the first buildWeekLabel call, which appends to them.
        startDates = new ArrayList<>();
        endDates = new ArrayList<>();
        dateText = (TextView) findViewById(R.id.fragment_stu_zzjtj_date_layout_text);
        dateLayout = (LinearLayout) findViewById(R.id.fragment_stu_zzjtj_date_layout);
        contentEdit = (EditText) findViewById(R.id.fragment_stu_zzjtj_edit);
        submitButton = (TextView) findViewById(R.id.fragment_stu_zzjtj_text_tijiao);
        imageGrid = (MyGridView) findViewById(R.id.gv_show);
        uploadedImages = new ArrayList<>();
        popup = (CustomPopup) findViewById(R.id.screen_zzj_CustomPopup_zxdl);
        confirmButton = (TextView) findViewById(R.id.screen_zzj_CustomPopup_zxdl_btn_Qr);
        cancelButton = (TextView) findViewById(R.id.screen_zzj_CustomPopup_zxdl_btn_Qx);
        pickerLayout = (RelativeLayout) findViewById(R.id.picker_rel);
        picker = (PickerScrollView) findViewById(R.id.pickerscrlllview);
        pickerConfirm = (Button) findViewById(R.id.picker_yes);

        // Calendar months are zero-based, hence the +1 here and the -1 when the second calendar is
        // set.
        Calendar calendar = Calendar.getInstance();
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        DebugLog.logVerbose(dayOfMonth + "-" + month + "-" + dayOfMonth);

        // A second calendar set to the same date supplies today's weekday for the week arithmetic.
        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(year, month - 1, dayOfMonth);
        weekDay = calendar2.get(calendar2.DAY_OF_WEEK);

        // Offset 0 shows the current week until the user picks another one.
        dateText.setText(buildWeekLabel(0));

        // Needs weekDay and the picker view already set; it also clears the start and end lists
        // that the call above filled.
        initWeekPicker();
        app = (MyApplication) getApplication();
        session = new UserPrefs(context);
        // The add-image tile is inserted first so it sits at grid position 0.
        Bitmap bitmap = BitmapLoader.decodeSampledResource(getResources(), R.drawable.imageadd, 200, 200);
        imageBitmaps.add(bitmap);
        imageAdapter = new ImageGridAdapter2(context, imageBitmaps);
        imageGrid.setAdapter(imageAdapter);

        // Undone in onDestroy; while registered, onEvent receives WeekDate posts.
        EventBus.getDefault().register(this);

        picker.setOnSelectListener(new PickerScrollView.OnSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                // Picker ids run from "1" to "6", so subtracting one gives an index 0-5 into
                // weekLabels.
                pendingWeekIndex = Integer.parseInt(pickers.getShowId()) - 1;
            }

        });

        pickerConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedWeekIndex = pendingWeekIndex;
                dateText.setText(weekLabels.get(selectedWeekIndex));
                pickerLayout.setVisibility(View.GONE);
            }
        });

        // Tapping the area around the picker closes it without applying the pending week.
        pickerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerLayout.setVisibility(View.GONE);
            }
        });

        imageAdapter.setOnImageActionListener(new ImageGridAdapter2.OnImageActionListener() {
            @Override
            public void onImageClick(int position) {
                selectedPosition = position;
                // Position 0 is the add tile; any other position maps to selectedPaths index
                // position - 1.
                if (position == 0) {
                    openImageSelector();
                } else {
                    Intent intent = new Intent(context, ImageActivity.class);
                    intent.putExtra("type", "file");
                    imageJson = "";
                    // Joins every selected path with commas, e.g. ["/a.jpg", "/b.jpg"] becomes
                    // "/a.jpg,/b.jpg", so the viewer gets the full set plus a start index.
                    for (int j = 0; j < selectedPaths.size(); j++) {
                        if (j != 0) {
                            imageJson += ",";
                        }
                        imageJson += selectedPaths.get(j);
                    }
                    DebugLog.logVerbose("JSOn" + imageJson);
                    intent.putExtra("json", imageJson);
                    intent.putExtra("Position", "" + (position - 1));
                    startActivity(intent);
                }
            }

            @Override
            public void onImageLongClick(int position) {
                selectedPosition = position;
                if (position == 0) {
                    openImageSelector();
                } else {
                    popup.show();
                }
            }
        });
        popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.hide();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the tile at selectedPosition and the path one index lower, keeping the
                // offset pair aligned; deleting tile 2, for example, removes path 1.
                imageBitmaps.remove(selectedPosition);
                selectedPaths.remove(selectedPosition - 1);
                imageAdapter.notifyDataSetChanged();
                popup.hide();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.hide();
            }
        });

        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerLayout.setVisibility(View.VISIBLE);
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Images take priority: with any selected path the upload runs and then posts the
                // record, even if the text is empty. With no images the text alone is posted with
                // empty path and name strings. If both are empty, only a toast appears.
                if (selectedPaths.size() > 0) {
                    DebugLog.logVerbose("AZZZ" + selectedPaths.size());
                    uploadImages();
                } else if (contentEdit.getText().toString().length() > 0) {
                    String savePaths = "";
                    String fileNames = "";
                    submitRecord(savePaths, fileNames);
                } else {
                    ToastUtil.show(context, getResources().getString(R.string.qqrtjnr));
                }
            }
        });
        mScreenHomeToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mScreenHomeToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the bus no longer delivers events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        // Runs the binder's unbind, which sets mScreenHomeToolbar to null.
        ButterKnife.unbind(this);
    }

    /**
     * Delivered on the main thread because it updates views; a WeekDate post replaces the range
     * label and empties the form but leaves selectedWeekIndex unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(WeekDate weekDate) {
        dateText.setText(weekDate.getOneday() + "　至" + weekDate.getLastday());
        resetForm();
    }

    private void openImageSelector() {
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        // imageBitmaps counts the add tile, so with three photos already chosen the size is 4 and
        // at most 6 more can be picked, which caps the grid at nine photos.
        intent.putExtra("max_select_count", 10 - imageBitmaps.size());
        intent.putExtra("select_count_mode", 1);
        startActivityForResult(intent, 2);
    }

    private void uploadImages() {
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        for (String path : selectedPaths) {
            File file = new File(path);
            // A random prefix of 0-9999 and suffix of 0-99 are placed around "S" before the pinyin
            // form of the file name, e.g. 4821 + "S" + 37 + name.
            int prefix = (int) (Math.random() * 10000);
            int suffix = (int) (Math.random() * 100);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            parts.add(MultipartBody.Part.createFormData("fileName", prefix + "S" + suffix + PinyinConverter.convertToPinyin(file.getName()), requestFile));
        }

        RequestBody description =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"), "hello, 这是文件描述");
        // Builds the upload service from the application's shared HTTP client.
        MyTestApiService apiService = app.buildRetrofit(app.getHttpClient(), "http://203.0.113.10/").create(MyTestApiService.class);
        // The dialog is dismissed in both callbacks; a response that is not successful only
        // dismisses it and shows no message.
        LoadingDialog.show(context);
        Call<String> call = apiService.upload(description, parts);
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
                    // A body that renders to fewer than four characters of text is reported with a
                    // server-status toast instead of being parsed.
                    if (Html.fromHtml(response.body().toString()).length() < 4) {
                        ToastUtil.show(context, getResources().getString(R.string.fwqzzwh));
                    } else {
                        Gson gson = new Gson();
                        RuturnImageDate rtnmsg = gson.fromJson(response.body().toString(), RuturnImageDate.class);
                        uploadedImages = rtnmsg.getResultSet();
                        String savePaths = "", fileNames = "";
                        // Only entries with flag "0" are joined, and the path and name strings get
                        // their comma at the same time, so the nth path pairs with the nth name.
                        for (ImageDate imageDate : uploadedImages) {
                            if (imageDate.getFlag().equals("0")) {
                                if (savePaths.length() > 0) {
                                    savePaths += ",";
                                    fileNames += ",";
                                }
                                // The same base URL the request used is stripped, leaving a
                                // server-relative path.
                                savePaths += imageDate.getSavePath().replace("http://203.0.113.10/", "");
                                fileNames += imageDate.getFileNameFileName();
                            }
                        }
                        // The record is posted only after a successful upload, carrying the joined
                        // strings as its attachments.
                        submitRecord(savePaths, fileNames);
                    }
                }
            }
        });

    }

    private void submitRecord(String savePaths, String fileNames) {
        LoadingDialog.show(context);
        // Content, paths and names go through TextEncoder. The date range is cut from the label as
        // its first and last ten characters, which fits the ten-character yyyy-MM-dd dates that
        // buildWeekLabel writes at both ends.
        app.buildRetrofit(app.getHttpClient(), "http://203.0.113.10/").create(MyTestApiService.class)
                .PostStuZzjDate("", session.getAccount(), session.getSchoolCode(), TextEncoder.encode(contentEdit.getText().toString()), "title",
                        TextEncoder.encode(savePaths), TextEncoder.encode(fileNames), "", dateText.getText().toString().substring(0, 10), dateText.getText()
                                .toString().substring(dateText.getText().toString().length() - 10, dateText.getText().toString().length()))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        LoadingDialog.dismiss(context);
                        ToastUtil.show(context, R.string.wlljcw);
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        LoadingDialog.dismiss(context);
                        if (response.isSuccessful()) {
                            if (Html.fromHtml(response.body().toString()).length() < 4) {
                                ToastUtil.show(context, getResources().getString(R.string.fwqzzwh));
                            } else {
                                Gson gson = new Gson();
                                PassXg passXg = gson.fromJson(response.body().toString(), PassXg.class);
                                DebugLog.logVerbose(passXg.toString());
                                String tvmsg;
                                // Flag "0" means success: the success text is shown, the PassXg
                                // result is posted on the EventBus for other subscribers, the form
                                // is cleared and the screen closes. Any other flag, or a null one,
                                // shows the error text and keeps the input.
                                if (passXg.getFlag() != null && passXg.getFlag().equals("0")) {
                                    tvmsg = passXg.getSuccess();
                                    ToastUtil.show(context, tvmsg);
                                    EventBus.getDefault().post(passXg);
                                    resetForm();
                                    onBackPressed();
                                } else {
                                    tvmsg = passXg.getError();
                                    ToastUtil.show(context, tvmsg);
                                }
                            }
                        }
                    }
                });
    }

    private void initWeekPicker() {
        pickerItems = new ArrayList<>();
        pickerIds = new String[]{"1", "2", "3", "4", "5", "6"};
        weekLabels = new ArrayList<>();
        // Clearing here drops the entry added for the initial label, so index k of startDates and
        // endDates matches weekLabels index k.
        startDates.clear();
        endDates.clear();
        for (int index = 0; index < 6; ++index) {
            weekLabels.add(buildWeekLabel(index));
        }
        for (int index = 0; index < weekLabels.size(); ++index) {
            pickerItems.add(new Pickers(weekLabels.get(index), pickerIds[index]));
        }
        picker.setData(pickerItems);
        // Starts the picker on the stored week, which is 0 on first creation.
        picker.setSelected(selectedWeekIndex);
    }

    /**
     * Steps back from today's weekday to that week's Monday, then back weekOffset whole weeks. On
     * a Wednesday with offset 1, for example, the start is formatDate(-2 - 7), nine days ago and
     * last week's Monday. The end is formatDate(4 - 7), three days ago and last week's Sunday.
     */
    private String buildWeekLabel(int weekOffset) {
        weekStart = "";
        weekEnd = "";
        switch (weekDay) {
            case Calendar.SUNDAY:
                weekStart = formatDate(-6 - weekOffset * 7);
                weekEnd = formatDate(0 - weekOffset * 7);
                break;
            case Calendar.MONDAY:
                weekStart = formatDate(0 - weekOffset * 7);
                weekEnd = formatDate(6 - weekOffset * 7);
                break;
            case Calendar.TUESDAY:
                weekStart = formatDate(-1 - weekOffset * 7);
                weekEnd = formatDate(5 - weekOffset * 7);
                break;
            case Calendar.WEDNESDAY:
                weekStart = formatDate(-2 - weekOffset * 7);
                weekEnd = formatDate(4 - weekOffset * 7);
                break;
            case Calendar.THURSDAY:
                weekStart = formatDate(-3 - weekOffset * 7);
                weekEnd = formatDate(3 - weekOffset * 7);
                break;
            case Calendar.FRIDAY:
                weekStart = formatDate(-4 - weekOffset * 7);
                weekEnd = formatDate(2 - weekOffset * 7);
                break;
            case Calendar.SATURDAY:
                weekStart = formatDate(-5 - weekOffset * 7);
                weekEnd = formatDate(1 - weekOffset * 7);
                break;
            default:
                break;
        }
        // Every call appends here, including the one made from onCreate before initWeekPicker.
        startDates.add(weekStart);
        endDates.add(weekEnd);

        // The separator is padded with full-width spaces, and each date stays ten characters long
        // at either end of the label.
        return weekStart + "　至　" + weekEnd;
    }

    /**
     * Moves today's day of year by incre and formats the result as yyyy-MM-dd. Calendar is lenient
     * by default, so values before day 1 or past the year's end roll into the adjacent year; day 3
     * with incre -6, for instance, lands in late December of the previous year.
     */
    public String formatDate(int incre) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) + incre);
        Date date = cal.getTime();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        String day = f.format(date);
        Log.e(null, day);
        return day;
    }

    /**
     * Restores the starting state: empty text, no selected images and only the add tile in the
     * grid, re-added after the clear so position 0 stays the add button.
     */
    public void resetForm() {
        contentEdit.setText("");
        if (!selectedImages.isEmpty())
            selectedImages.clear();
        if (!selectedPaths.isEmpty())
            selectedPaths.clear();
        if (!imageBitmaps.isEmpty())
            imageBitmaps.clear();
        Bitmap bitmap = BitmapLoader.decodeSampledResource(getResources(), R.drawable.imageadd, 200, 200);
        imageBitmaps.add(bitmap);
        imageAdapter.notifyDataSetChanged();
    }
}
