/*
 * Lets the user pick a date range and a set of students, then fetches attendance records and lists
 * them. onCreateView builds a header holding start and end date texts, a student row and a submit
 * button, sets both dates to today, and places the header above the adapter-backed list. The
 * student row loads students from the server if none are held yet, then opens the chooser activity
 * with them as JSON. The chooser's result returns as an EventBus event that rebuilds the selected
 * names and ids. Submit sends those ids with both date texts and shows the returned records.
 */
package com.valvotor.dinggangshixi.Fragment;

import android.app.Fragment;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valvotor.dinggangshixi.Activity.XzXsActivity;
import com.valvotor.dinggangshixi.Adapter.CqxxDateAdapter;
import com.valvotor.dinggangshixi.Bean.KqckDate;
import com.valvotor.dinggangshixi.Bean.ReturnKqckDate;
import com.valvotor.dinggangshixi.Bean.ReturnXzXsDate;
import com.valvotor.dinggangshixi.Bean.XzXsDate;
import com.valvotor.dinggangshixi.MyApplication;
import com.valvotor.dinggangshixi.R;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Teacher tab for querying attendance records of selected students between a start and an end date; the
 * date row, student chooser and submit button live in a list header, and results fill the list
 * below.
 */
public class CqxxActivity extends Fragment {
    @Bind(R.id.screen_cqxx_toolbar)
    Toolbar mScreenRzpyToolbar;
    /**
     * The host activity, captured in onCreateView and used for toasts, intents and the adapter.
     */
    private Context context;
    private View headerView;
    LinearLayout itemLayout;
    LinearLayout dateLayout;
    LinearLayout studentLayout;
    TextView studentText;
    TextView submitText;
    TextView startDateText;
    TextView endDateText;
    /**
     * Comma-joined names and ids of the chosen students, rebuilt by onEvent. Both are empty until
     * a choice arrives, and the ids are sent to the server unchanged.
     */
    private String selectedNames = "";
    private String selectedIds = "";
    @Bind(R.id.screen_cqxx_list)
    ListView mScreenRzpyList;
    /**
     * The picked start fields follow the open start dialog, while the plain start fields hold the
     * committed date shown in the start text. Months are 1-based here, but the dialog is 0-based.
     */
    private Integer pickedStartYear;
    private Integer pickedStartMonth;
    private Integer pickedStartDay;
    private Integer startYear;
    private Integer startMonth;
    private Integer startDay;
    /**
     * Same split for the end date: the picked end fields follow the dialog, and the plain end
     * fields hold what the end text shows.
     */
    private Integer pickedEndYear;
    private Integer pickedEndMonth;
    private Integer pickedEndDay;
    private Integer endYear;
    private Integer endMonth;
    private Integer endDay;
    /**
     * Today's date, read once in onCreateView and used only to seed both date pairs.
     */
    private Integer currentYear;
    private Integer currentMonth;
    private Integer currentDay;
    /**
     * Supplies the account, school code and user type sent with both requests.
     */
    private UserPrefs session;
    public MyApplication app;

    /**
     * Feeds the fetched records into the list rows below the header.
     */
    private CqxxDateAdapter adapter;
    private ArrayList<KqckDate> records;
    /**
     * The full student list, from the server or as returned by the chooser; selectedStudents holds
     * only the entries flagged as selected.
     */
    private ArrayList<XzXsDate> students;
    private ArrayList<XzXsDate> selectedStudents;
    /**
     * Parses the date texts back into Dates to bound the pickers, matching the zero-padded text
     * the code writes.
     */
    private SimpleDateFormat dateFormat;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_cqxx, container, false);
        context = getActivity();
        // Inflated without a parent so it stays a standalone view until addHeaderView attaches it
        // to the list.
        headerView = inflater.inflate(R.layout.cqxx_item, null);
        ButterKnife.bind(this, view);
        // Registration lets the chooser's student list reach onEvent. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        records = new ArrayList<>();
        students = new ArrayList<>();
        selectedStudents = new ArrayList<>();
        itemLayout = (LinearLayout) headerView.findViewById(R.id.cqxx_item_layout);
        dateLayout = (LinearLayout) headerView.findViewById(R.id.screen_cqxx_date_layout);
        studentLayout = (LinearLayout) headerView.findViewById(R.id.screen_cqxx_student_layout);
        startDateText = (TextView) headerView.findViewById(R.id.screen_cqxx_date_last_text);
        endDateText = (TextView) headerView.findViewById(R.id.screen_cqxx_date_nest_text);
        studentText = (TextView) headerView.findViewById(R.id.screen_cqxx_student_text);
        submitText = (TextView) headerView.findViewById(R.id.screen_cqxx_tj_text);
        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, so adding 1 gives the 1 to 12 range used by every month
        // field in this class.
        currentMonth = (calendar.get(Calendar.MONTH) + 1);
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
        // Zero-pads month and day, so month 3 and day 7 give a text ending in -03-07. dateFormat
        // can parse that back, and the query sends it as is.
        startDateText.setText(startYear + "-" + (startMonth > 9 ? startMonth : "0" + (startMonth))
                + "-" + (startDay > 9 ? startDay : "0" + (startDay)));
        endDateText.setText(endYear + "-" + (endMonth > 9 ? endMonth : "0" + (endMonth))
                + "-" + (endDay > 9 ? endDay : "0" + (endDay)));
        startDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStartDatePicker();
            }
        });
        endDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEndDatePicker();
            }
        });
        // Reuses the held list when there is one, so an earlier chooser result, with its selection
        // flags, goes back to the chooser. Otherwise loadStudents fetches the list and opens the
        // chooser itself.
        studentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryRecords();
            }
        });
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        session = new UserPrefs(context);
        app = (MyApplication) getActivity().getApplication();
        mScreenRzpyToolbar.setNavigationIcon(R.drawable.btn_back);
        mScreenRzpyToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes to the host activity, since a fragment has no onBackPressed of its
                // own.
                getActivity().onBackPressed();
            }
        });
        adapter = new CqxxDateAdapter(context);
        // The header is added before setAdapter, which older Android releases require for list
        // header views.
        mScreenRzpyList.addHeaderView(headerView, null, true);
        mScreenRzpyList.setAdapter(adapter);
        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Fetches students for the stored account, school code and user type without blocking.
     * Retrofit runs the callback on Android's main thread, so it can show toasts and start the
     * chooser directly.
     */
    private void loadStudents() {
        app.buildRetrofit(app.getHttpClient(), "http://203.0.113.10/")
                .create(MyTestApiService.class)
                .getStudent(session.getAccount(), session.getSchoolCode(), session.getUserType())
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        Log.v("TEXT", String.valueOf(response.body()));
                        if (response.isSuccessful()) {
                            DebugLog.logVerbose(response.body().toString());
                            // A body whose HTML-stripped text is under 4 characters is treated as
                            // a server error and is not parsed.
                            if (Html.fromHtml(response.body().toString()).length() < 4) {
                                ToastUtil.show(context, R.string.fwqzzwh);
                            } else {
                                Gson gson = new Gson();
                                ReturnXzXsDate date;
                                try {
                                    // Malformed JSON shows the same server-error toast and stops
                                    // before the list is touched.
                                    date = gson.fromJson(response.body().toString(), ReturnXzXsDate.class);
                                } catch (JsonSyntaxException e) {
                                    ToastUtil.show(context, R.string.fwqzzwh);
                                    return;
                                }
                                // Replaces the held list with the server's. The chooser opens only
                                // when that list is non-empty; otherwise a no-students toast is
                                // shown.
                                students = date.getResultSet();
                                if (students.size() > 0) {
                                    String json = gson.toJson(students);
                                    Intent intent = new Intent(context, XzXsActivity.class);
                                    intent.putExtra("JSON", json);
                                    context.startActivity(intent);
                                } else {
                                    ToastUtil.show(context, "暂无学生可以选择");
                                }
                            }
                        } else {
                            ToastUtil.show(context, R.string.fwqzzwh);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable e) {
                        // Transport failures, such as no connection or a timeout, get the
                        // network-error toast rather than the server one.
                        ToastUtil.show(context, R.string.wlljcw);
                    }
                });
    }

    /**
     * Sends the comma-joined ids and both date texts exactly as displayed. With no students
     * chosen, the ids argument is an empty string.
     */
    private void queryRecords() {
        app.buildRetrofit(app.getHttpClient(), "http://203.0.113.10/")
                .create(MyTestApiService.class)
                .postKqckDate(session.getAccount(), session.getSchoolCode(), session.getUserType(), selectedIds, startDateText.getText().toString(), endDateText.getText().toString())
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        Log.v("TEXT", String.valueOf(response.body()));
                        if (response.isSuccessful()) {
                            DebugLog.logVerbose(response.body().toString());
                            // The same short-body check as loadStudents: fewer than 4 visible
                            // characters counts as a server error.
                            if (Html.fromHtml(response.body().toString()).length() < 4) {
                                ToastUtil.show(context, R.string.fwqzzwh);
                            } else {
                                Gson gson = new Gson();
                                ReturnKqckDate date;
                                try {
                                    date = gson.fromJson(response.body().toString(), ReturnKqckDate.class);
                                } catch (JsonSyntaxException e) {
                                    ToastUtil.show(context, R.string.fwqzzwh);
                                    return;
                                }
                                DebugLog.logVerbose(date.toString());
                                // The adapter gets the new records. On an empty result, a no-data
                                // toast is shown and the adapter is reset with a fresh empty list.
                                records = date.getResultSet();
                                adapter.setData(records);
                                DebugLog.logVerbose(records.toString());
                                if (records.size() < 1) {
                                    ToastUtil.show(context, context.getResources().getString(R.string.zwsj));
                                    adapter.setData(new ArrayList<KqckDate>());
                                }
                            }
                        } else {
                            ToastUtil.show(context, R.string.fwqzzwh);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ToastUtil.show(context, R.string.wlljcw);
                    }
                });
    }

    /**
     * Opens a Holo spinner dialog at the committed start date, passing month minus one because the
     * dialog is 0-based. The date-set listener is null, so the picked value comes only from
     * onDateChanged and is committed by the OK button.
     */
    private void showStartDatePicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar), null,
                startYear, startMonth - 1, startDay) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // Put the spinners in year, month, day order
                LinearLayout mSpinners = (LinearLayout) findViewById(getContext().getResources().getIdentifier("android:id/pickers", null, null));
                if (mSpinners != null) {
                    NumberPicker mMonthSpinner = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/month", null, null));
                    NumberPicker mYearSpinner = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/year", null, null));
                    NumberPicker mDaySpinner = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/day", null, null));
                    mSpinners.removeAllViews();
                    if (mYearSpinner != null) {
                        mSpinners.addView(mYearSpinner);
                    }
                    if (mMonthSpinner != null) {
                        mSpinners.addView(mMonthSpinner);
                    }
                    if (mDaySpinner != null) {
                        mSpinners.addView(mDaySpinner);
                    }
                }
            }

            @Override
            public void onDateChanged(DatePicker view, int year, int month, int day) {
                super.onDateChanged(view, year, month, day);
                // Adds 1 to the dialog's 0-based month so the picked fields match the 1-based
                // committed ones.
                pickedStartMonth = month + 1;
                pickedStartYear = year;
                pickedStartDay = day;
                // Sets the prompt title again after super.onDateChanged, which may change the
                // dialog title.
                setTitle("请选择开始日期");
            }
        };
        datePickerDialog.setTitle("请选择开始日期");
        Date endDate = null;
        try {
            // The start date can be no later than the current end date, so the range stays
            // ordered.
            endDate = dateFormat.parse(endDateText.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long endTime = endDate.getTime();
        datePickerDialog.getDatePicker().setMaxDate(endTime);
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Log.d("Picker", "Correct behavior!");
                if (!(startYear == pickedStartYear && startMonth == pickedStartMonth && startDay == pickedStartDay)) {
                    // Copies the picked values into the committed start date and redraws the start
                    // text in the zero-padded form that queryRecords sends. Cancel leaves the
                    // committed date as it was.
                    startYear = pickedStartYear;
                    startMonth = pickedStartMonth;
                    startDay = pickedStartDay;
                    startDateText.setText(startYear + "-" + (startMonth > 9 ? startMonth : "0" + (startMonth))
                            + "-" + (startDay > 9 ? startDay : "0" + (startDay)));
                }
            }
        });
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Log.d("Picker", "Cancel!");
            }
        });
        datePickerDialog.show();
    }

    /**
     * Same dialog for the end date. It is bounded below by the current start date and above by the
     * moment it opens, so the end can be neither before the start nor after today.
     */
    private void showEndDatePicker() {
        DatePickerDialog dialog = new DatePickerDialog(
                new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar), null,
                endYear, endMonth - 1, endDay) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // Put the spinners in year, month, day order
                LinearLayout mSpinners = (LinearLayout) findViewById(getContext().getResources().getIdentifier("android:id/pickers", null, null));
                if (mSpinners != null) {
                    NumberPicker mMonthSpinner = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/month", null, null));
                    NumberPicker mYearSpinner = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/year", null, null));
                    NumberPicker mDaySpinner = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/day", null, null));
                    mSpinners.removeAllViews();
                    if (mYearSpinner != null) {
                        mSpinners.addView(mYearSpinner);
                    }
                    if (mMonthSpinner != null) {
                        mSpinners.addView(mMonthSpinner);
                    }
                    if (mDaySpinner != null) {
                        mSpinners.addView(mDaySpinner);
                    }
                }
            }

            @Override
            public void onDateChanged(DatePicker view, int year, int month, int day) {
                super.onDateChanged(view, year, month, day);
                pickedEndMonth = month + 1;
                pickedEndYear = year;
                pickedEndDay = day;
                setTitle("请选择结束日期");
            }
        };
        dialog.setTitle("请选择结束日期");
        long currentTime = new Date().getTime();
        Date startDate = null;
        try {
            startDate = dateFormat.parse(startDateText.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long startTime = startDate.getTime();
        dialog.getDatePicker().setMaxDate(currentTime);
        // Setting the minimum to the parsed start date, which is midnight of that day, still
        // allows picking the start day itself.
        dialog.getDatePicker().setMinDate(startTime);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (!(endYear == pickedEndYear && endMonth == pickedEndMonth && endDay == pickedEndDay)) {
                    // Commits the picked end date and redraws the end text in the same zero-padded
                    // form as the start text.
                    endYear = pickedEndYear;
                    endMonth = pickedEndMonth;
                    endDay = pickedEndDay;
                    endDateText.setText(endYear + "-" + (endMonth > 9 ? endMonth : "0" + (endMonth))
                            + "-" + (endDay > 9 ? endDay : "0" + (endDay)));
                }
            }
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Log.d("Picker", "Cancel!");
            }
        });
        dialog.show();
    }

    /**
     * Receives the chooser's list on the main thread. The list replaces the held students, with
     * their flags, and selectedStudents is rebuilt from the flagged entries.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(ArrayList<XzXsDate> students) {
        this.students.clear();
        selectedStudents.clear();
        this.students.addAll(students);
        for (XzXsDate student : this.students) {
            if (student.isSelect()) {
                selectedStudents.add(student);
            }
        }
        selectedNames = "";
        selectedIds = "";
        // A comma goes before every entry except the first. Two chosen students with ids 11 and 12
        // give ids "11,12"; choosing none empties both strings and clears the student text.
        for (int i = 0; i < selectedStudents.size(); i++) {
            if (i != 0) {
                selectedNames += ",";
                selectedIds += ",";
            }
            selectedNames += selectedStudents.get(i).getXm();
            selectedIds += selectedStudents.get(i).getXsxh();
        }
        studentText.setText(selectedNames);
    }

    /**
     * Only logs the stop before the normal lifecycle handling.
     */
    @Override
    public void onStop() {
        DebugLog.logVerbose("Stop");
        super.onStop();
    }
}
