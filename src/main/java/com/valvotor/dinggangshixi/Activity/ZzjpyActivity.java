/*
 * Shows a filtered list of review records. A list header holds the filters (start and end dates,
 * chosen students and a review status), and tapping its summary text posts them to the server and
 * fills the adapter with the result. Two date dialogs keep the start no later than the end, and
 * the end between the start and today. Students come from a server fetch, are chosen in another
 * screen and return as an EventBus event; a PassXg event with flag "0" reruns the search. Tapping
 * a record opens its detail screen by id.
 */
package com.valvotor.dinggangshixi.Activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.valvotor.dinggangshixi.Adapter.ZzjpyDateAdapter;
import com.valvotor.dinggangshixi.Bean.PassXg;
import com.valvotor.dinggangshixi.Bean.Pickers;
import com.valvotor.dinggangshixi.Bean.ReturnXzXsDate;
import com.valvotor.dinggangshixi.Bean.ReturnZzjpyDate;
import com.valvotor.dinggangshixi.Bean.XzXsDate;
import com.valvotor.dinggangshixi.Bean.ZzjpyDate;
import com.valvotor.dinggangshixi.MyApplication;
import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.Widget.LoadingDialog;
import com.valvotor.dinggangshixi.Widget.PickerScrollView;
import com.valvotor.dinggangshixi.account.UserPrefs;
import com.valvotor.dinggangshixi.util.DebugLog;
import com.valvotor.dinggangshixi.util.ToastUtil;
import com.valvotor.dinggangshixi.service.MyTestApiService;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ZzjpyActivity extends Activity implements ZzjpyDateAdapter.OnItemClickListener {

    public MyApplication app;

    private UserPrefs session;

    /**
     * Last result set from searchRecords; the adapter is handed this same list, and openDetail
     * reads positions back through the adapter.
     */
    private ArrayList<ZzjpyDate> dateItems;

    private Context context;

    /**
     * Filter row inflated separately and added as the list's header, so the filter views below are
     * looked up in it rather than in the activity layout.
     */
    private View headerView;
    @Bind(R.id.screen_zzjpy_toolbar)
    Toolbar mScreenZzjpyToolbar;
    @Bind(R.id.screen_zzjpy_list)
    ListView mScreenZzjpyList;

    @Bind(R.id.screen_404_image)
    ImageView mScreen404Image;

    LinearLayout itemLayout;

    LinearLayout dateLayout;

    LinearLayout studentLayout;

    LinearLayout ztLayout;

    TextView startDateText;

    TextView endDateText;

    TextView studentText;

    TextView statusText;

    TextView summaryText;

    private RelativeLayout pickerLayout;

    private PickerScrollView pickerView;

    private Button confirmButton;

    //存储对象，用于驱动pickerview
    private List<Pickers> pickerItems;

    private String[] pickerValues;

    private ArrayList<String> statusLabels;

    /**
     * Index into statusLabels that the status text currently shows; it only changes when the
     * picker's confirm button is pressed.
     */
    private Integer selectedPickerIndex = 0;

    /**
     * Index the picker has scrolled to but that has not been confirmed yet.
     */
    private Integer pendingPickerIndex = 0;

    /**
     * Request value derived from the status text at each search: "0" for the first label, "1" for
     * the second, empty for the third or any other text.
     */
    private String statusCode = "";

    private SimpleDateFormat dateFormat;

    private Integer currentYear;

    private Integer currentMonth;

    private Integer currentDay;

    /**
     * Confirmed start date, with month 1-based, that the start text shows; the picked fields below
     * hold the dialog's latest scroll and are copied here only on confirm.
     */
    private Integer startYear;

    private Integer startMonth;

    private Integer startDay;

    private Integer pickedStartYear;

    private Integer pickedStartMonth;

    private Integer pickedStartDay;

    /**
     * Confirmed end date, same scheme as the start fields; together they drive the end text that
     * bounds the start dialog.
     */
    private Integer endYear;

    private Integer endMonth;

    private Integer endDay;

    private Integer pickedEndYear;

    private Integer pickedEndMonth;

    private Integer pickedEndDay;

    private ZzjpyDateAdapter dateAdapter;

    /**
     * Comma-joined names and ids of the selected students, rebuilt on each student event; only the
     * ids are sent in the search request.
     */
    private String studentNames = "";

    private String studentIds = "";

    /**
     * Full student list, sent as JSON to the selection screen, and the subset marked selected when
     * that list comes back.
     */
    private ArrayList<XzXsDate> allStudents;

    private ArrayList<XzXsDate> selectedStudents;

    private String blankText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zzjpy);
        // Inflated with no parent because the ListView takes ownership of it through
        // addHeaderView.
        headerView = getLayoutInflater().inflate(R.layout.rzpy_item, null);
        ButterKnife.bind(this);
        // Registration lets the two onEvent methods receive posts; it is balanced by the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        context = this;
        session = new UserPrefs(this);
        app = (MyApplication) getApplication();
        //初始化数据源
        dateItems = new ArrayList<ZzjpyDate>();
        allStudents = new ArrayList<XzXsDate>();
        selectedStudents = new ArrayList<XzXsDate>();
        //初始化活动
        pickerLayout = (RelativeLayout) findViewById(R.id.picker_rel);
        pickerView = (PickerScrollView) findViewById(R.id.pickerscrlllview);
        confirmButton = (Button) findViewById(R.id.picker_yes);
        itemLayout = (LinearLayout) headerView.findViewById(R.id.rzpy_item_layout);
        dateLayout = (LinearLayout) headerView.findViewById(R.id.screen_rzpy_date_layout);
        studentLayout = (LinearLayout) headerView.findViewById(R.id.screen_rzpy_student_layout);
        ztLayout = (LinearLayout) headerView.findViewById(R.id.screen_rzpy_zt_layout);
        startDateText = (TextView) headerView.findViewById(R.id.screen_rzpy_date_last_text);
        endDateText = (TextView) headerView.findViewById(R.id.screen_rzpy_date_nest_text);
        studentText = (TextView) headerView.findViewById(R.id.screen_rzpy_student_text);
        statusText = (TextView) headerView.findViewById(R.id.screen_rzpy_zt_text);
        summaryText = (TextView) headerView.findViewById(R.id.screen_rzpy_tj_text);
        //初始化时间参数
        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, so one is added to keep every month field here 1-based; the
        // date dialogs subtract it again.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentYear = calendar.get(Calendar.YEAR);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        startYear = currentYear;
        startMonth = currentMonth;
        startDay = currentDay;
        pickedStartYear = currentYear;
        pickedStartMonth = currentMonth;
        pickedStartDay = currentDay;
        endYear = currentYear;
        endMonth = currentMonth;
        endDay = currentDay;
        pickedEndYear = currentYear;
        pickedEndMonth = currentMonth;
        pickedEndDay = currentDay;
        // Pads month and day to two digits so the text matches the yyyy-MM-dd parser used by the
        // dialogs, e.g. 2024, 3, 7 gives "2024-03-07".
        startDateText.setText(startYear + "-" + (startMonth > 9 ? startMonth : "0" + startMonth) + "-" + (startDay > 9 ? startDay : "0" + startDay));
        endDateText.setText(endYear + "-" + (endMonth > 9 ? endMonth : "0" + endMonth) + "-" + (endDay > 9 ? endDay : "0" + endDay));
        //加载选取器数据
        loadPickerData();
        // Picker ids run "1" to "3", so subtracting one turns the scrolled entry into an index
        // into statusLabels, e.g. "2" becomes 1.
        pickerView.setOnSelectListener(new PickerScrollView.OnSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                pendingPickerIndex = Integer.parseInt(pickers.getShowId()) - 1;
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only here does a scroll become the chosen status; tapping the dimmed background
                // instead hides the picker and keeps the old choice.
                selectedPickerIndex = pendingPickerIndex;
                statusText.setText(statusLabels.get(selectedPickerIndex));
                pickerLayout.setVisibility(View.GONE);
            }
        });
        //选取器相关
        pickerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickerLayout.setVisibility(View.GONE);
            }
        });
        startDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showStartDatePicker();
            }
        });
        endDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEndDatePicker();
            }
        });
        studentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reuses an already fetched list; otherwise loadStudents fetches it and opens the
                // selection screen itself when it is not empty.
                if(allStudents.size()>0){
                    Gson gson = new Gson();
                    String jsonData = gson.toJson(allStudents);
                    Intent intent = new Intent(context, XzXsActivity.class);
                    intent.putExtra("JSON", jsonData);
                    startActivity(intent);
                } else {
                    loadStudents();
                }
            }
        });
        ztLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickerLayout.setVisibility(View.VISIBLE);
            }
        });
        summaryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchRecords();
            }
        });
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        dateAdapter = new ZzjpyDateAdapter(this, this);
        // The header goes in before setAdapter, which older ListView versions require for headers
        // to appear.
        mScreenZzjpyList.addHeaderView(headerView, null, true);
        mScreenZzjpyList.setAdapter(dateAdapter);
        mScreenZzjpyToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mScreenZzjpyToolbar.setNavigationOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Builds three picker entries by pairing each status label with the id at the same index, so
     * the order of statusLabels fixes both the shown text and the id-to-index mapping.
     */
    private void loadPickerData() {
        pickerItems = new ArrayList<Pickers>();
        pickerValues = new String[]{"1", "2", "3"};
        statusLabels = new ArrayList<>();
        statusLabels.add("已评阅");
        statusLabels.add("未评阅");
        statusLabels.add("所有评阅状态");
        for (int i = 0; i < statusLabels.size(); i++) {
            pickerItems.add(new Pickers(statusLabels.get(i), pickerValues[i]));
        }
        pickerView.setData(pickerItems);
        // Starts the picker on the confirmed index, which is 0 when this runs from onCreate.
        pickerView.setSelected(selectedPickerIndex);
    }

    /**
     * Fetches the account's students for the selection screen; the loading dialog shown first is
     * dismissed on both success and network failure.
     */
    private void loadStudents(){
        LoadingDialog.show(context);
        Retrofit retrofit = app.buildRetrofit(app.getHttpClient(), "http://203.0.113.10/");
        MyTestApiService service = retrofit.create(MyTestApiService.class);
        Call<String> call = service.getStudent(session.getAccount(), session.getSchoolCode(), session.getUserType());
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LoadingDialog.dismiss(context);
                ToastUtil.show(context, R.string.wlljcw);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LoadingDialog.dismiss(context);
                try {
                    if (response.isSuccessful()) {
                        DebugLog.logVerbose(response.body().toString());
                        // A reply whose text rendering is under four characters, such as a
                        // two-character "{}", is treated as the server being unavailable and only
                        // shows a toast.
                        if (Html.fromHtml(response.body().toString()).length() < 4) {
                            ToastUtil.show(context, R.string.fwqzzwh);
                        } else {
                            Gson gson = new Gson();
                            ReturnXzXsDate data = gson.fromJson(response.body().toString(), ReturnXzXsDate.class);
                            // Replaces the cached list, so the next tap on the student row opens
                            // the selection screen without another request.
                            allStudents = data.getResultSet();
                            if(allStudents.size() > 0){
                                String jsonData = gson.toJson(allStudents);
                                Intent intent = new Intent(context, XzXsActivity.class);
                                intent.putExtra("JSON", jsonData);
                                startActivity(intent);
                            } else {
                                ToastUtil.show(context, "暂无学生可以选择");
                            }
                        }
                    }
                } catch (Exception e) {
                    ToastUtil.show(context, "服务器异常");
                }

            }
        });
    }

    /**
     * Posts the current filters and refreshes the list; the dates are sent as the two header texts
     * exactly as displayed.
     */
    private void searchRecords(){
        LoadingDialog.show(context);
        // The status is read back from the displayed text rather than the picker index, so the
        // request follows whatever label the header shows.
        if (statusText.getText().toString().equals("已评阅")) {
            statusCode = "0";
        } else if (statusText.getText().toString().equals("未评阅")) {
            statusCode = "1";
        }  else if (statusText.getText().toString().equals("所有评阅状态")) {
            statusCode = "";
        } else {
            statusCode = "";
        }
        Retrofit retrofit = app.buildRetrofit(app.getHttpClient(), "http://203.0.113.10/");
        MyTestApiService service = retrofit.create(MyTestApiService.class);
        Call<String> call = service.postZzjpyDate(session.getAccount(), session.getSchoolCode(), studentIds, statusCode, startDateText.getText().toString(), endDateText.getText().toString(), session.getUserType());
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LoadingDialog.dismiss(context);
                ToastUtil.show(context, R.string.wlljcw);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LoadingDialog.dismiss(context);
                try {
                    if (response.isSuccessful()) {
                        DebugLog.logVerbose(response.body().toString());
                        if (Html.fromHtml(response.body().toString()).length() < 4) {
                            ToastUtil.show(context, R.string.fwqzzwh);
                        } else {
                            Gson gson = new Gson();
                            ReturnZzjpyDate data = gson.fromJson(response.body().toString(), ReturnZzjpyDate.class);
                            // The adapter gets the new list, and the empty-state image is shown
                            // only when it holds no records.
                            dateItems = data.getResultSet();
                            dateAdapter.setItems(dateItems);
                            if (dateItems.size() < 1) {
                                mScreen404Image.setVisibility(View.VISIBLE);
                            } else {
                                mScreen404Image.setVisibility(View.GONE);
                            }
                            DebugLog.logVerbose(data.toString());
                        }
                    }
                } catch (Exception e) {
                    ToastUtil.show(context, "服务器异常");
                }

            }
        });
    }

    /**
     * Opens a dialog for the start date, starting at the confirmed start and capped at the
     * displayed end date, so start never passes end.
     */
    private void showStartDatePicker() {
        Date endDate = null;
        // No date-set listener is passed; the chosen date is tracked by onDateChanged and applied
        // by the custom positive button below.
        final DatePickerDialog dpDialog = new DatePickerDialog(new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar), null, startYear, startMonth - 1, startDay) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // 将选择器重新排列为 年-月-日
                LinearLayout mPickers = ((LinearLayout) findViewById(getContext().getResources().getIdentifier("android:id/pickers", null, null)));
                if (mPickers != null) {
                    NumberPicker mMonthPicker = ((NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/month", null, null)));
                    NumberPicker mYearPicker = ((NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/year", null, null)));
                    NumberPicker mDayPicker = ((NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/day", null, null)));
                    mPickers.removeAllViews();
                    if (mYearPicker != null)
                        mPickers.addView(mYearPicker);
                    if (mMonthPicker != null)
                        mPickers.addView(mMonthPicker);
                    if (mDayPicker != null)
                        mPickers.addView(mDayPicker);
                }
            }

            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                super.onDateChanged(view, year, monthOfYear, dayOfMonth);
                //更新日期
                pickedStartMonth = monthOfYear + 1;
                pickedStartYear = year;
                pickedStartDay = dayOfMonth;
                setTitle("请选择开始日期");
            }
        };
        dpDialog.setTitle("请选择开始日期");
        // The end text is always written in yyyy-MM-dd form by this activity, which is what lets
        // it be parsed as the upper limit here.
        try {
            endDate = dateFormat.parse(endDateText.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long timeMax = endDate.getTime();
        dpDialog.getDatePicker().setMaxDate(timeMax);
        dpDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.d("Picker", "Correct behavior!");
                // Copies the picked date only when it differs from the confirmed one, then
                // rewrites the padded text the same way as in onCreate.
                if (!(startYear == pickedStartYear && startMonth == pickedStartMonth && startDay == pickedStartDay)) {
                    startYear = pickedStartYear;
                    startMonth = pickedStartMonth;
                    startDay = pickedStartDay;
                    startDateText.setText(startYear + "-" + (startMonth > 9 ? startMonth : "0" + startMonth) + "-" + (startDay > 9 ? startDay : "0" + startDay));
                }
            }
        });
        dpDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.d("Picker", "Cancel!");
            }
        });
        dpDialog.show();
    }

    /**
     * Mirror of showStartDatePicker for the end date, bounded below by the displayed start date
     * and above by the current time.
     */
    private void showEndDatePicker() {
        Date startDate = null;
        final DatePickerDialog dpDialog = new DatePickerDialog(new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar), null, endYear, endMonth - 1, endDay) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // 将选择器重新排列为 年-月-日
                LinearLayout mPickers = ((LinearLayout) findViewById(getContext().getResources().getIdentifier("android:id/pickers", null, null)));
                if (mPickers != null) {
                    NumberPicker mMonthPicker = ((NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/month", null, null)));
                    NumberPicker mYearPicker = ((NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/year", null, null)));
                    NumberPicker mDayPicker = ((NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/day", null, null)));
                    mPickers.removeAllViews();
                    if (mYearPicker != null)
                        mPickers.addView(mYearPicker);
                    if (mMonthPicker != null)
                        mPickers.addView(mMonthPicker);
                    if (mDayPicker != null)
                        mPickers.addView(mDayPicker);
                }
            }

            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                super.onDateChanged(view, year, monthOfYear, dayOfMonth);
                //更新日期
                pickedEndMonth = monthOfYear + 1;
                pickedEndYear = year;
                pickedEndDay = dayOfMonth;
                setTitle("请选择结束日期");
            }
        };
        dpDialog.setTitle("请选择结束日期");
        // Taken when the dialog opens, so the end date can be today but not later.
        long timeMax = new Date().getTime();
        try {
            startDate = dateFormat.parse(startDateText.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long timeMin = startDate.getTime();
        dpDialog.getDatePicker().setMaxDate(timeMax);
        dpDialog.getDatePicker().setMinDate(timeMin);
        dpDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirms the end date the same way as the start dialog; the new end text becomes
                // the start dialog's maximum next time.
                if (!(endYear == pickedEndYear && endMonth == pickedEndMonth && endDay == pickedEndDay)) {
                    endYear = pickedEndYear;
                    endMonth = pickedEndMonth;
                    endDay = pickedEndDay;
                    endDateText.setText(endYear + "-" + (endMonth > 9 ? endMonth : "0" + endMonth) + "-" + (endDay > 9 ? endDay : "0" + endDay));
                }
            }
        });
        dpDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.d("Picker", "Cancel!");
            }
        });
        dpDialog.show();
    }

    @Override
    protected void onDestroy() {
        // context holds this activity, so this undoes the register call in onCreate.
        EventBus.getDefault().unregister(context);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(final PassXg data) {
        if (data.getFlag() != null) {
            if (data.getFlag().equals("0")) {
                searchRecords();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(final ArrayList<XzXsDate> studentData) {
        allStudents.clear();
        selectedStudents.clear();
        allStudents.addAll(studentData);
        //复制选中的学生信息
        for (XzXsDate student : allStudents) {
            if (student.isSelect()) {
                selectedStudents.add(student);
            }
        }
        studentNames = "";
        studentIds = "";
        // Joins names and ids with commas placed only between entries, e.g. two selected students
        // A (id 101) and B (id 102) give "A,B" and "101,102"; with none both are empty.
        for (int i = 0; i < selectedStudents.size(); i++) {
            if (i != 0) {
                studentNames += ",";
                studentIds += ",";
            }
            studentNames += selectedStudents.get(i).getXm();
            studentIds += selectedStudents.get(i).getXsxh();
        }
        studentText.setText(studentNames);
    }

    @Override
    public void openDetail(int position) {
        Intent intent = new Intent(context, ZzjpyXqActivity.class);
        intent.putExtra("id", dateAdapter.getItems().get(position).getId());
        startActivity(intent);
    }

    @Override
    protected void onStop() {
        DebugLog.logVerbose("Stop");
        super.onStop();
    }
}
