/*
 * Screen for querying review records. A header row inside the list lets the user pick a month, a
 * set of students and a review status, and the submit text sends these filters and fills the list
 * with the returned records. The student list is fetched only while the cached list is empty, and
 * it is passed to XzXsActivity as JSON. The chosen students come back as an ArrayList<XzXsDate>
 * EventBus event, which rebuilds the comma-joined names and ids. A PassXg event with flag "0"
 * reloads the list, and tapping a row opens YzjpyXqActivity with that record's id.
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
import com.valvotor.dinggangshixi.Adapter.YzjpyDateAdapter;
import com.valvotor.dinggangshixi.Bean.PassXg;
import com.valvotor.dinggangshixi.Bean.Pickers;
import com.valvotor.dinggangshixi.Bean.ReturnXzXsDate;
import com.valvotor.dinggangshixi.Bean.ReturnYzjpyDate;
import com.valvotor.dinggangshixi.Bean.XzXsDate;
import com.valvotor.dinggangshixi.Bean.YzjpyDate;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 评阅记录查询界面
 */
public class YzjPyActivity extends Activity implements YzjpyDateAdapter.YzjpyDateClickListener {
    /**
     * These three fields are filled by the view binder when ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.screen_yzjpy_toolbar)
    Toolbar mScreenYzjpyToolbar;
    @Bind(R.id.screen_yzjpy_list)
    ListView mScreenYzjpyList;
    @Bind(R.id.screen_404_image)
    ImageView mScreen404Image;
    /**
     * Assigned only after the click listeners are attached in onCreate, but the listeners read it
     * at click time, when it is already set.
     */
    private Context context;
    private ArrayList<YzjpyDate> yzjpyDates;
    private YzjpyDateAdapter adapter;
    /**
     * Full student list with selection flags, filled by loadStudents or replaced by the picker
     * event; while it is non-empty, the student picker opens without a network call.
     */
    private ArrayList<XzXsDate> students;
    /**
     * Subset of students whose isSelect is true, rebuilt on each picker event.
     */
    private ArrayList<XzXsDate> selectedStudents;
    //顶部筛选栏中的控件
    LinearLayout yzjpyItemLayout;
    LinearLayout dateLayout;
    LinearLayout studentLayout;
    LinearLayout ztLayout;
    TextView studentText;
    TextView tjText;
    TextView dateText;
    TextView ztText;
    /**
     * year and month hold the committed filter, with month 1-based (1..12); pickedYear and
     * pickedMonth hold the dialog's scrolled values until the user confirms.
     */
    private Integer year;
    private Integer month;
    private Integer pickedYear;
    private Integer pickedMonth;
    //用于创建网络请求
    public MyApplication app;
    //session
    private UserPrefs session;
    //顶部筛选条件布局
    private View itemView;
    //选择后的学生名称与ID
    private String studentNames = "";
    /**
     * Comma-joined ids of the selected students, empty until some are chosen, and sent unchanged
     * in the list request.
     */
    private String studentIds = "";
    /**
     * Recomputed from ztText on every loadYzjpyList call.
     */
    private String status = "";
    //评阅状态筛选项
    private String[] values;
    private ArrayList<String> labels;
    /**
     * pendingIndex follows the scroll position; selectedIndex changes only when the confirm button
     * is pressed, and both index into labels.
     */
    private Integer pendingIndex = 0;
    private Integer selectedIndex = 0;
    private RelativeLayout pickerLayout;
    private PickerScrollView pickerView;
    private List<Pickers> pickers;
    private Button pickerConfirm;
    //onCreate方法
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yzj_py);
        // Inflated without a parent because it becomes the list header; its children are looked up
        // on itemView, since they are not part of the content layout.
        itemView = getLayoutInflater().inflate(R.layout.yzjpy_item, null);
        ButterKnife.bind(this);
        // Required for the two onEvent subscribers to receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        yzjpyDates = new ArrayList<>();
        students = new ArrayList<>();
        selectedStudents = new ArrayList<>();
        pickerLayout = (RelativeLayout) findViewById(R.id.picker_rel);
        pickerView = (PickerScrollView) findViewById(R.id.pickerscrlllview);
        pickerConfirm = (Button) findViewById(R.id.picker_yes);
        yzjpyItemLayout = (LinearLayout) itemView.findViewById(R.id.yzjpy_item_layout);
        dateLayout = (LinearLayout) itemView.findViewById(R.id.screen_yzjpy_date_layout);
        studentLayout = (LinearLayout) itemView.findViewById(R.id.screen_yzjpy_student_layout);
        dateText = (TextView) itemView.findViewById(R.id.screen_yzjpy_date_text);
        studentText = (TextView) itemView.findViewById(R.id.screen_yzjpy_student_text);
        tjText = (TextView) itemView.findViewById(R.id.screen_yzjpy_tj_text);
        ztText = (TextView) itemView.findViewById(R.id.screen_yzjpy_zt_text);
        ztLayout = (LinearLayout) itemView.findViewById(R.id.screen_yzjpy_zt_layout);
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is 0-based, so adding 1 gives 1..12.
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        pickedYear = year;
        pickedMonth = month;
        // Pads single-digit months, e.g. month 3 gives "-03" while month 11 stays "-11", so the
        // text always ends in a two-digit month.
        dateText.setText(year + "-" + (month > 9 ? month : ("0" + month)));
        ztLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerLayout.setVisibility(View.VISIBLE);
            }
        });
        pickerView.setOnSelectListener(new PickerScrollView.OnSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                // Show ids run from "1" to "3", so subtracting 1 gives the labels index, e.g. "2"
                // becomes 1, which is "未评阅".
                pendingIndex = Integer.parseInt(pickers.getShowId()) - 1;
            }
        });
        pickerConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the confirm button commits the scrolled choice; tapping the overlay at
                // pickerLayout just hides it and keeps the previous selection.
                selectedIndex = pendingIndex;
                // loadYzjpyList later reads this text to derive the status parameter.
                ztText.setText(labels.get(selectedIndex));
                pickerLayout.setVisibility(View.GONE);
            }
        });
        pickerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerLayout.setVisibility(View.GONE);
            }
        });
        dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });

        studentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A cached list is serialized and reused; otherwise loadStudents fetches it and
                // opens the picker itself on success.
                if (students.size() > 0) {
                    String json = new Gson().toJson(students);
                    Intent intent = new Intent(context, XzXsActivity.class);
                    intent.putExtra("JSON", json);
                    startActivity(intent);
                } else {
                    loadStudents();
                }
            }
        });
        tjText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadYzjpyList();
            }
        });
        context = this;
        session = new UserPrefs(this);
        app = (MyApplication) getApplication();
        mScreenYzjpyToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mScreenYzjpyToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        adapter = new YzjpyDateAdapter(this, this);
        // Added before setAdapter so the filter row scrolls with the records as the list's first
        // item.
        mScreenYzjpyList.addHeaderView(itemView, null, true);
        mScreenYzjpyList.setAdapter(adapter);
        // Must run after pickerView is found, because it fills the picker and sets its initial
        // index to selectedIndex (0).
        initPickers();
    }
    //创建筛选条件
    private void initPickers() {
        pickers = new ArrayList<>();
        values = new String[]{"1","2","3"};
        labels = new ArrayList<>();
        labels.add("已评阅");
        labels.add("未评阅");
        labels.add("所有评阅状态");
        for (int i = 0; i < labels.size(); i++) {
            pickers.add(new Pickers(labels.get(i), values[i]));
        }
        pickerView.setData(pickers);
        pickerView.setSelected(selectedIndex);
    }
    //方法：加载学生列表
    private void loadStudents() {
        LoadingDialog.show(context);
        // Identifies the user to the server with the account, school code and user type stored in
        // the session.
        app.buildRetrofit(app.getHttpClient(), "http://203.0.113.1/")
                .create(MyTestApiService.class)
                .getStudent(session.getAccount(),session.getSchoolCode(),session.getUserType())
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Dismissed first so the loading dialog closes on every response path,
                        // including the catch below.
                        LoadingDialog.dismiss(context);
                        try {
                            if (response.isSuccessful()) {
                                DebugLog.logVerbose(response.body().toString());
                                // Html.fromHtml strips markup, so a body whose visible text is
                                // shorter than 4 characters is not parsed and shows the fwqzzwh
                                // message instead.
                                if (Html.fromHtml(response.body().toString()).length() < 4) {
                                    ToastUtil.show(context, R.string.fwqzzwh);
                                } else {
                                    Gson gson = new Gson();
                                    ReturnXzXsDate returnDate = gson.fromJson(response.body().toString(), ReturnXzXsDate.class);
                                    // Replaces the cache, so later taps on the student row skip
                                    // the network when the list is non-empty.
                                    students = returnDate.getResultSet();
                                    if (students.size() > 0) {
                                        String json = gson.toJson(students);
                                        Intent intent = new Intent(context, XzXsActivity.class);
                                        intent.putExtra("JSON", json);
                                        startActivity(intent);
                                    } else {
                                        ToastUtil.show(context, "暂无学生可以选择");
                                    }
                                }
                            }
                        }catch (Exception e){
                            ToastUtil.show(context, "服务器异常");
                        }
                    }
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        LoadingDialog.dismiss(context);
                        ToastUtil.show(context, R.string.wlljcw);
                    }
                });
    }
    //方法：加载评阅记录
    private void loadYzjpyList() {
        // Maps the label text to the request status: "已评阅" gives "0", "未评阅" gives "1", and
        // anything else gives "", so the picker's values array is not used here.
        if (ztText.getText().toString().equals("已评阅")){
            status = "0";
        } else if (ztText.getText().toString().equals("未评阅")){
            status = "1";
        } else if (ztText.getText().toString().equals("所有评阅状态")){
            status="";
        }else {
            status = "";
        }
        LoadingDialog.show(context);
        // Sent as year-month text, in the same form written at onCreate and by the date dialog.
        String date = dateText.getText().toString();
        app.buildRetrofit(app.getHttpClient(), "http://203.0.113.1/")
                .create(MyTestApiService.class)
                .postYzjpyDate(session.getAccount(), session.getSchoolCode(), session.getUserType(),
                        studentIds,date,status)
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
                                    ReturnYzjpyDate returnDate = gson.fromJson(response.body().toString(), ReturnYzjpyDate.class);
                                    DebugLog.logVerbose(returnDate.toString());
                                    yzjpyDates = returnDate.getResultSet();
                                    DebugLog.logVerbose(yzjpyDates.toString());
                                    // The adapter gets the new list before the empty check, so an
                                    // empty result clears the rows and shows the 404 image.
                                    adapter.setDates(yzjpyDates);
                                    if (yzjpyDates.size() < 1) {
                                        mScreen404Image.setVisibility(View.VISIBLE);
                                    } else {
                                        mScreen404Image.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }catch (Exception e){
                            ToastUtil.show(context, "服务器异常");
                        }

                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        LoadingDialog.dismiss(context);

                        ToastUtil.show(context, R.string.wlljcw);
                    }
                });
    }
    //方法：时间选择对话框
    private void showDatePicker() {
        // The Holo light dialog theme gives spinner-style pickers, which the onCreate override
        // relies on to find the internal pickers container. The date listener is null because the
        // custom positive button commits the date.
        DatePickerDialog pickerDialog = new DatePickerDialog(new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar), null, year, month, 0) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                // Looks up the platform's internal picker views by resource name; any of them can
                // be absent, hence the null checks that leave the default layout in place.
                LinearLayout llFirst = (LinearLayout) this.findViewById(getContext().getResources().getIdentifier("android:id/pickers", null, null));
                if (llFirst != null) {
                    NumberPicker monthPicker = (android.widget.NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/month", null, null));
                    NumberPicker yearPicker = (android.widget.NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/year", null, null));
                    // Removing every child and re-adding only year and month drops the day picker
                    // and puts year before month.
                    llFirst.removeAllViews();
                    //重新设置添加顺序，只保留年和月
                    if (yearPicker != null) {
                        llFirst.addView(yearPicker);
                    }
                    if (monthPicker != null) {
                        llFirst.addView(monthPicker);
                    }
                }
            }

            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                super.onDateChanged(view, year, monthOfYear, dayOfMonth);
                // monthOfYear is 0-based, so adding 1 matches the 1-based month field.
                pickedMonth = monthOfYear + 1;
                pickedYear = year;
                setTitle("请选择开始日期");
            }
        };
        pickerDialog.setTitle("请选择开始日期");
        //选择后的日期不能大于当前日期
        long time = new Date().getTime();
        // Caps the picker at the current moment, so months after the current one cannot be chosen.
        pickerDialog.getDatePicker().setMaxDate(time);
        pickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.d("Picker", "Correct behavior!");
                // Copies the scrolled year and month into the committed fields and rewrites the
                // header text in the same padded form; cancelling leaves the committed values
                // unchanged.
                if (year != pickedYear || month != pickedMonth) {
                    year = pickedYear;
                    month = pickedMonth;

                    dateText.setText(year + "-" + (month > 9 ? month : ("0" + month)));
                }
            }
        });
        pickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.d("Picker", "Cancel!");
            }
        });
        pickerDialog.show();
    }

    //列表项点击事件
    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(context, YzjpyXqActivity.class);
        // position indexes the adapter's current list, and the record's id is passed to the detail
        // screen under the key "id".
        intent.putExtra("id", adapter.getDates().get(position).getId());
        startActivity(intent);
    }
    //生命周期方法
    @Override
    protected void onDestroy() {
        // context is this same activity, so this matches the register call in onCreate.
        EventBus.getDefault().unregister(context);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(PassXg event) {
        // The null check comes before equals, and only a flag of "0" triggers a reload with the
        // current filters.
        if (event.getFlag() != null&&event.getFlag().equals("0")) {
            loadYzjpyList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(ArrayList<XzXsDate> passStudents) {
        // Both lists are rebuilt from the event, so earlier selections do not carry over.
        students.clear();
        selectedStudents.clear();
        students.addAll(passStudents);
        for (XzXsDate student : students) {
            if (student.isSelect()) {
                selectedStudents.add(student);
            }
        }
        studentNames = "";
        studentIds = "";
        // Joins with commas: selected students with ids 7 and 9 give "7,9", and names are joined
        // the same way through getXm.
        for (int i = 0; i < selectedStudents.size(); i++) {
            if (i != 0) {
                studentNames = studentNames + ",";
                studentIds = studentIds + ",";
            }
            studentNames = studentNames + selectedStudents.get(i).getXm();
            studentIds = studentIds + selectedStudents.get(i).getXsxh();
        }
        // Shows an empty string when no student is selected.
        studentText.setText(studentNames);
    }

    @Override
    protected void onStop() {
        // Only logs; no request is cancelled here, so callbacks can still arrive after the screen
        // stops.
        DebugLog.logVerbose("Stop");
        super.onStop();
    }
}
