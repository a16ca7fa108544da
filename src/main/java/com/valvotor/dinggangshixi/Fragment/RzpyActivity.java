/*
 * Fragment that shows a list of records fetched by loadRzpyList, filtered by a date range, a set
 * of students and a status chosen from three labels, and opens RzxqActivity for a tapped row. A
 * header row inside the list holds the filters: two date texts that open DatePickerDialogs, a
 * student row that opens XzXsActivity, a status row that shows an in-layout PickerScrollView, and
 * a submit text that sends the request. Selected students come back through an EventBus event that
 * rebuilds the comma-joined id string, and an EventPass event can trigger a reload. Both network
 * calls run asynchronously through Retrofit, showing a loading dialog before the call and
 * dismissing it in each callback.
 */
package com.valvotor.dinggangshixi.Fragment;

import android.app.DatePickerDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.valvotor.dinggangshixi.Activity.RzxqActivity;
import com.valvotor.dinggangshixi.Activity.XzXsActivity;
import com.valvotor.dinggangshixi.Adapter.RzpyDateAdapter;
import com.valvotor.dinggangshixi.Bean.EventPass;
import com.valvotor.dinggangshixi.Bean.Pickers;
import com.valvotor.dinggangshixi.Bean.ReturnRzpyDate;
import com.valvotor.dinggangshixi.Bean.ReturnXzXsDate;
import com.valvotor.dinggangshixi.Bean.RzpyDate;
import com.valvotor.dinggangshixi.Bean.XzXsDate;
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

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its adapter's click listener, so onItemClick receives positions from RzpyDateAdapter.
 */
public class RzpyActivity extends Fragment implements RzpyDateAdapter.OnRzpyDateClickListener {
    @Bind(R.id.screen_rzpy_toolbar)
    Toolbar mScreenRzpyToolbar;
    @Bind(R.id.screen_rzpy_list)
    ListView mScreenRzpyList;
    @Bind(R.id.screen_404_image)
    ImageView mScreen404Image;
    @Bind(R.id.layout_ztl)
    LinearLayout mLayoutZtl;
    private Context context;
    public MyApplication app;
    private RzpyDateAdapter adapter;
    private View headerView;
    /**
     * Last result set from loadRzpyList; each successful response replaces it rather than merging
     * into it.
     */
    private ArrayList<RzpyDate> rzpyDates;
    /**
     * Full student list with selection flags, filled by loadStudents or by the selection event and
     * sent back as JSON when the selection screen reopens, so earlier ticks are kept.
     */
    private ArrayList<XzXsDate> students;
    private ArrayList<XzXsDate> selectedStudents;
    private UserPrefs userSession;
    LinearLayout itemLayout;
    LinearLayout dateLayout;
    LinearLayout studentLayout;
    LinearLayout ztLayout;
    TextView studentText;
    TextView ztText;
    TextView tjText;
    TextView startDateText;
    TextView endDateText;
    /**
     * Status code sent with the list request: "0", "1" or empty, derived from ztText in
     * loadRzpyList.
     */
    private String statusCode = "";
    private String placeholder = "";
    /**
     * current* hold the date at view creation and seed both ranges.
     */
    private Integer currentYear;
    private Integer currentMonth;
    private Integer currentDay;
    private Integer startYear;
    private Integer startMonth;
    private Integer startDay;
    private Integer pickedStartYear;
    private Integer pickedStartMonth;
    private Integer pickedStartDay;
    private Integer endYear;
    private Integer endMonth;
    private Integer endDay;
    private Integer pickedEndYear;
    private Integer pickedEndMonth;
    private Integer pickedEndDay;
    /**
     * Comma-joined names and ids of the selected students, empty when none are selected;
     * selectedIds is sent as-is in the list request.
     */
    private String selectedNames = "";
    private String selectedIds = "";
    private SimpleDateFormat dateFormat;

    private RelativeLayout pickerLayout;
    private Button confirmButton;
    private List<Pickers> list;
    private PickerScrollView picker;
    /**
     * pendingIndex follows the picker's row while it scrolls; selectedIndex changes only when the
     * confirm button is pressed.
     */
    private Integer pendingIndex = 0;
    private Integer selectedIndex = 0;
    /**
     * Show ids paired with stringList by index; the select listener turns a show id back into a
     * 0-based index.
     */
    private String[] datas;
    private ArrayList<String> stringList;

    /**
     * Stays 0 if the reflective lookup below fails, so the status-bar spacer then takes no
     * height.
     */
    private int statusBarHeight = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_rzpy, container, false);
        // Inflated without a parent because it is attached later through addHeaderView.
        headerView= getActivity().getLayoutInflater().inflate(R.layout.rzpy_item, null);
        // Binding must precede any use of the @Bind fields, such as mScreenRzpyList and mLayoutZtl
        // below.
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events reach the fragment only
        // while its view exists.
        EventBus.getDefault().register(this);
        context = getActivity();
        userSession = new UserPrefs(context);
        app = (MyApplication)getActivity().getApplication();
        rzpyDates = new ArrayList<>();
        students = new ArrayList<>();
        selectedStudents = new ArrayList<>();

        // 初始化pickerview
        pickerLayout = (RelativeLayout) view.findViewById(R.id.picker_rel);
        picker = (PickerScrollView) view.findViewById(R.id.pickerscrlllview);
        confirmButton = (Button) view.findViewById(R.id.picker_yes);

        // init header views
        itemLayout = (LinearLayout) headerView.findViewById(R.id.rzpy_item_layout);
        dateLayout = (LinearLayout) headerView.findViewById(R.id.screen_rzpy_date_layout);
        studentLayout = (LinearLayout) headerView.findViewById(R.id.screen_rzpy_student_layout);
        ztLayout = (LinearLayout) headerView.findViewById(R.id.screen_rzpy_zt_layout);
        startDateText = (TextView) headerView.findViewById(R.id.screen_rzpy_date_last_text);
        endDateText = (TextView) headerView.findViewById(R.id.screen_rzpy_date_nest_text);
        studentText = (TextView) headerView.findViewById(R.id.screen_rzpy_student_text);
        ztText = (TextView) headerView.findViewById(R.id.screen_rzpy_zt_text);
        tjText = (TextView) headerView.findViewById(R.id.screen_rzpy_tj_text);

        // Both ranges start at the current date; Calendar months are 0-based, hence the + 1.
        Calendar ca = Calendar.getInstance();
        currentMonth = ca.get(Calendar.MONTH) + 1;
        currentYear = ca.get(Calendar.YEAR);
        currentDay = ca.get(Calendar.DAY_OF_MONTH);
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
        // Dates are shown as year-MM-dd with single-digit months and days padded, e.g. month 3 and
        // day 7 become -03-07. The pickers parse this text back for their limits and the request
        // sends it, so it must match dateFormat.
        startDateText.setText(String.valueOf(startYear) + "-" + (startMonth > 9 ? startMonth : ("0"+String.valueOf(startMonth))) + "-" + (startDay > 9 ? startDay : ("0"+String.valueOf(startDay))));
        endDateText.setText(String.valueOf(endYear) + "-" + (endMonth > 9 ? endMonth : ("0"+String.valueOf(endMonth)))+ "-" + (endDay > 9 ? endDay : ("0"+String.valueOf(endDay))));
        //数据更新
        initPickerData();

        picker.setOnSelectListener(new PickerScrollView.OnSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                // Show ids start at "1", so show id "3" maps to index 2, the third label.
                pendingIndex = Integer.parseInt(pickers.getShowId()) - 1;
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedIndex = pendingIndex;
                // With the three fixed show ids, pendingIndex stays within 0..2. For example,
                // confirming after scrolling to show id "2" puts the second label into ztText.
                ztText.setText(stringList.get(selectedIndex));
                pickerLayout.setVisibility(View.GONE);
            }
        });
        pickerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the overlay hides the picker without copying pendingIndex, so the shown
                // status stays as last confirmed.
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
                // Students are fetched only while the cached list is empty; later taps pass the
                // cached list, including its selection flags, as JSON in the "JSON" extra.
                if (students.size() > 0) {
                    Gson gson = new Gson();
                    String json = gson.toJson(students);
                    Intent intent = new Intent(context, XzXsActivity.class);
                    intent.putExtra("JSON", json);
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
        tjText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request reads the current header state: ztText, selectedIds and both date
                // texts.
                loadRzpyList();
            }
        });
        // Must match the format written to the date texts, since both pickers parse those texts to
        // set their limits.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        adapter = new RzpyDateAdapter(context, this);
        // Added before setAdapter, which older ListView versions require; the null data object and
        // true make the header row selectable.
        mScreenRzpyList.addHeaderView(headerView,null,true);
        mScreenRzpyList.setAdapter(adapter);
        //透明状态栏设置
        try {
            // Reads the platform's internal status_bar_height dimension by reflection to size the
            // transparent status-bar spacer; any failure is caught and leaves the height at 0.
            Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
            Object obj = dimenClass.newInstance();
            Field field = dimenClass.getField("status_bar_height");
            int resId = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = getResources().getDimensionPixelSize(resId);
            // Below Lollipop the spacer height is forced to 0 even when the lookup succeeds.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
                statusBarHeight = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sizes the spacer view mLayoutZtl to the status-bar height, which is 0 if the lookup
        // failed.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        mLayoutZtl.setLayoutParams(lp);

        return view;
    }

    //初始化数据
    private void initPickerData() {
        // Pairs each of the three labels with show ids "1" to "3" and passes selectedIndex, still
        // 0 here, to setSelected. ztText is not set here, so until a confirm it keeps its layout
        // text, which loadRzpyList maps to an empty code.
        list = new ArrayList<>();
        datas = new String[] {"1","2", "3"};
        stringList = new ArrayList<>();
        stringList.add("已评阅");
        stringList.add("未评阅");
        stringList.add("所有评阅状态");
        for (int i = 0; i < stringList.size(); i++) {
            list.add(new Pickers(stringList.get(i), datas[i]));
        }

        picker.setData(list);
        picker.setSelected(selectedIndex);
    }

    @Override
    public void onDestroyView() {
        // Paired with the register call in onCreateView; without it the bus would keep a reference
        // to a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onItemClick(int position) {
        // position indexes the list last passed to setRzpyDates; the row's id and the fixed type
        // tag "RZPY" go to RzxqActivity.
        Intent i = new Intent(context, RzxqActivity.class);
        i.putExtra("id", adapter.getRzpyDates().get(position).getId());
        i.putExtra("type","RZPY");
        startActivity(i);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(ArrayList<XzXsDate> list) {
        // Replaces students with the list posted back from the selection screen, then collects the
        // entries flagged isSelect into selectedStudents.
        students.clear();
        selectedStudents.clear();
        students.addAll(list);
        for(XzXsDate student : students) {
            if (student.isSelect()) {
                selectedStudents.add(student);
            }
        }
        selectedNames = "";
        selectedIds = "";
        // Joins names and student numbers with commas in the same order. For example, selected
        // students A (id 11) and B (id 12) give "A,B" and "11,12"; an empty selection leaves both
        // strings empty.
        for(int i = 0; i < selectedStudents.size(); i++) {
            if (i != 0) {
                selectedNames = selectedNames +",";
                selectedIds = selectedIds +",";
            }
            selectedNames = selectedNames + selectedStudents.get(i).getXm();
            selectedIds = selectedIds + selectedStudents.get(i).getXsxh();
        }
        studentText.setText(selectedNames);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(EventPass eventPass) {
        // Reloads the list only for events tagged "RZPY" whose flag is "0"; a null flag is skipped
        // before equals is called.
        if (eventPass.getTag().equals("RZPY")) {
            if (eventPass.getPassXg().getFlag() != null) {
                if (eventPass.getPassXg().getFlag().equals("0")) {
                    DebugLog.logVerbose("RZPY");
                    loadRzpyList();
                }
            }
        }
    }


    /**
     * Fetches the students for the logged-in account, school code and user type, then opens the
     * selection screen; the callback runs after the click handler has returned.
     */
    private void loadStudents() {
        LoadingDialog.show(context);
        app.buildRetrofit(app.getHttpClient(), "http://203.0.113.1/").create(MyTestApiService.class)
                .getStudent(userSession.getAccount(),userSession.getSchoolCode(),userSession.getUserType()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Dismissed first in both callbacks, so every finished request closes the dialog.
                LoadingDialog.dismiss(context);
                try {
                    // A non-success HTTP status does nothing beyond closing the dialog.
                    if (response.isSuccessful()) {
                        DebugLog.logVerbose(response.body().toString());
                        // A body whose HTML-rendered text is under 4 characters is treated as the
                        // server being unavailable and gets a toast instead of being parsed.
                        if (Html.fromHtml(response.body().toString()).length() < 4) {
                            ToastUtil.show(context, R.string.fwqzzwh);
                        } else {
                            Gson gson = new Gson();
                            ReturnXzXsDate returnXzXsDate = gson.fromJson(response.body().toString(), ReturnXzXsDate.class);
                            // Replaces the cached list, so later taps on the student row skip this
                            // request.
                            students = returnXzXsDate.getResultSet();
                            if (students.size() > 0) {
                                String json = gson.toJson(students);
                                Intent intent = new Intent(context, XzXsActivity.class);
                                intent.putExtra("JSON", json);
                                startActivity(intent);
                            } else {
                                // An empty result leaves students empty, so the next tap on the
                                // student row requests again.
                                ToastUtil.show(context, "暂无学生可以选择");
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception while parsing the body or opening the screen ends in a generic
                    // server-error toast.
                    ToastUtil.show(context, "服务器异常");
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LoadingDialog.dismiss(context);
                // Transport failures, such as no connection, show the network-error string.
                ToastUtil.show(context,R.string.wlljcw);
            }
        });
    }

    private void loadRzpyList(){
        LoadingDialog.show(context);
        // Maps the status label to a code: the first label gives "0", the second "1", and the
        // third or any other text an empty code.
        if (ztText.getText().toString().equals("已评阅")) {
            statusCode = "0";
        } else if (ztText.getText().toString().equals("未评阅")) {
            statusCode = "1";
        } else if (ztText.getText().toString().equals("所有评阅状态")) {
            statusCode = "";
        }
        else {
            statusCode = "";
        }
        app.buildRetrofit(app.getHttpClient(), "http://203.0.113.1/").create(MyTestApiService.class)
                .postRzpsDate(userSession.getAccount(),userSession.getSchoolCode(),selectedIds,statusCode,startDateText.getText().toString() ,endDateText.getText().toString())
                .enqueue(new Callback<String>() {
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
                                    ReturnRzpyDate returnRzpyDate = gson.fromJson(response.body().toString(), ReturnRzpyDate.class);
                                    rzpyDates = returnRzpyDate.getResultSet();
                                    // The new result set replaces the adapter data, so onItemClick
                                    // positions refer to it from now on.
                                    adapter.setRzpyDates(rzpyDates);
                                    // An empty result shows mScreen404Image; any non-empty result
                                    // hides it again.
                                    if (rzpyDates.size() < 1) {
                                        mScreen404Image.setVisibility(View.VISIBLE);
                                    }else {
                                        mScreen404Image.setVisibility(View.GONE);
                                    }
                                    DebugLog.logVerbose(returnRzpyDate.toString());
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while parsing or applying the result ends in the same
                            // server-error toast.
                            ToastUtil.show(context, "服务器异常");
                        }
                    }
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        LoadingDialog.dismiss(context);
                        ToastUtil.show(context,R.string.wlljcw);
                    }
                });
    }

    //弹出开始日期选择
    private void showStartDatePicker(){

        // Opens a date dialog in the Holo light dialog theme, seeded with the committed start
        // date. It has no date-set listener, so changes are tracked in onDateChanged and committed
        // only by the confirm button.
        DatePickerDialog dialog = new DatePickerDialog(
                new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar),
                null, startYear, startMonth - 1, startDay){
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // reorder the spinners as year, month, day
                LinearLayout mSpinners = (LinearLayout) findViewById(getContext().getResources().getIdentifier("android:id/pickers", null, null));
                // Looks up the platform's picker container and spinners by resource name. If the
                // container is not found, the default order stays; otherwise all children are
                // removed and re-added as year, month, day, skipping any spinner that was not
                // found.
                if(mSpinners != null){
                    NumberPicker monthPicker = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/month", null, null));
                    NumberPicker yearPicker = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/year", null, null));
                    NumberPicker dayPicker = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/day", null, null));
                    mSpinners.removeAllViews();

                    if (yearPicker != null) {
                        mSpinners.addView(yearPicker);
                    }
                    if (monthPicker != null) {
                        mSpinners.addView(monthPicker);
                    }
                    if (dayPicker != null) {
                        mSpinners.addView(dayPicker);
                    }
                }
            }

            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                // The superclass handling may change the dialog title, so the fixed prompt is set
                // again afterwards.
                super.onDateChanged(view, year, monthOfYear, dayOfMonth);
                // Only picked* change here; cancelling the dialog leaves the committed start date
                // and its text untouched.
                pickedStartMonth = monthOfYear + 1;
                pickedStartYear = year;
                pickedStartDay = dayOfMonth;
                setTitle("请选择开始日期");
            }
        };
        dialog.setTitle("请选择开始日期");
        Date date = null;
        try {
            // The end date text caps the start date, so a start later than the current end cannot
            // be picked.
            date = dateFormat.parse(endDateText.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dialog.getDatePicker().setMaxDate(date.getTime());
        dialog.setButton(DatePickerDialog.BUTTON_POSITIVE, "确认",
                new DatePickerDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.d("Picker", "Correct behavior!");
                        // On confirm, the picked values become the committed start date and the
                        // text is rebuilt in the padded format that dateFormat reads.
                        if (startYear != pickedStartYear || startMonth != pickedStartMonth || startDay != pickedStartDay) {
                            startYear = pickedStartYear;
                            startMonth = pickedStartMonth;
                            startDay = pickedStartDay;
                            startDateText.setText(String.valueOf(startYear) + "-" + (startMonth > 9 ? startMonth : ("0"+String.valueOf(startMonth))) + "-" + (startDay > 9 ? startDay : ("0"+String.valueOf(startDay))));
                        }

                    }
                });
        dialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "取消",
                new DatePickerDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.d("Picker", "Cancel!");
                    }
                });
        dialog.show();
    }

    //弹出结束日期选择
    private void showEndDatePicker(){
        // Same dialog set-up as the start picker, seeded with the committed end date.
        DatePickerDialog dialog = new DatePickerDialog(
                new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar),
                null, endYear, endMonth - 1, endDay){
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // reorder the spinners as year, month, day
                LinearLayout mSpinners = (LinearLayout) findViewById(getContext().getResources().getIdentifier("android:id/pickers", null, null));
                if(mSpinners != null){
                    NumberPicker monthPicker = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/month", null, null));
                    NumberPicker yearPicker = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/year", null, null));
                    NumberPicker dayPicker = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/day", null, null));
                    mSpinners.removeAllViews();

                    if (yearPicker != null) {
                        mSpinners.addView(yearPicker);
                    }
                    if (monthPicker != null) {
                        mSpinners.addView(monthPicker);
                    }
                    if (dayPicker != null) {
                        mSpinners.addView(dayPicker);
                    }
                }
            }

            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                super.onDateChanged(view, year, monthOfYear, dayOfMonth);
                pickedEndMonth = monthOfYear + 1;
                pickedEndYear = year;
                pickedEndDay = dayOfMonth;
                setTitle("请选择结束日期");
            }
        };
        dialog.setTitle("请选择结束日期");
        // The upper bound is the moment the dialog opens, so no future end date can be picked.
        Date date = new Date();
        long mm = date.getTime();
        Date startDate = null;
        try {
            // Parsing the start text yields midnight of that day, which becomes the earliest
            // allowed end date.
            startDate = dateFormat.parse(startDateText.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long mmStart = startDate.getTime();
        dialog.getDatePicker().setMaxDate(mm);
        dialog.getDatePicker().setMinDate(mmStart);
        dialog.setButton(DatePickerDialog.BUTTON_POSITIVE, "确认",
                new DatePickerDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Committing rewrites endDateText, which the next start picker reads as
                        // its maximum.
                        if (endYear != pickedEndYear || endMonth != pickedEndMonth || endDay != pickedEndDay) {
                            endYear = pickedEndYear;
                            endMonth = pickedEndMonth;
                            endDay = pickedEndDay;
                            endDateText.setText(String.valueOf(endYear) + "-" + (endMonth > 9 ? endMonth : ("0"+String.valueOf(endMonth)))+ "-" + (endDay > 9 ? endDay : ("0"+String.valueOf(endDay))));
                        }

                    }
                });
        dialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "取消",
                new DatePickerDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.d("Picker", "Cancel!");
                    }
                });
        dialog.show();
    }
}
