/*
 * Lists records for one month and a chosen set of students, under a header row that holds a month
 * picker, a student selector and a submit control. The confirmed month is written into dateText,
 * and that text later becomes the yearMonth request parameter. The student selector either fetches
 * students from the server or opens XzXsActivity with the cached list as JSON, and selections
 * arrive back as an EventBus event that rebuilds the comma-joined id string. Submitting posts
 * account, school, user type, ids and month, fills the adapter and toggles an empty-state image,
 * and tapping a row opens YzjxqActivity for that record.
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
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.valvotor.dinggangshixi.Adapter.RzpyDateAdapter;
import com.valvotor.dinggangshixi.Bean.ReturnRzpyDate;
import com.valvotor.dinggangshixi.Bean.ReturnXzXsDate;
import com.valvotor.dinggangshixi.Bean.RzpyDate;
import com.valvotor.dinggangshixi.Bean.XzXsDate;
import com.valvotor.dinggangshixi.MyApplication;
import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.Widget.LoadingDialog;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YzjCkActivity extends Activity implements RzpyDateAdapter.OnRzpyDateClickListener {

    @Bind(R.id.screen_yzjck_toolbar)
    Toolbar mScreenYzjckToolbar;
    @Bind(R.id.screen_yzjck_list)
    ListView mScreenYzjckList;
    @Bind(R.id.screen_404_image)
    ImageView mScreen404Image;
    /**
     * These views live in the inflated header row rather than the activity layout, so they are
     * found on itemView instead of being bound by annotation.
     */
    LinearLayout itemLayout, dateLayout, studentLayout;
    private Context context;
    TextView dateText, studentText, submitText;
    private View itemView;
    /**
     * The committed month is 1-based, so March is 3, and it is the value shown in dateText.
     */
    private Integer selectedYear;
    private Integer selectedMonth;
    /**
     * Holds the picker's current value until the confirm button copies it into the selected pair.
     */
    private Integer pendingYear;
    private Integer pendingMonth;
    private UserPrefs userSession;
    public MyApplication application;
    /**
     * allStudents caches the last full list with each item's select flag, and checkedStudents is
     * the subset whose flag is set.
     */
    private ArrayList<XzXsDate> allStudents, checkedStudents;
    /**
     * Both strings stay empty until an event arrives, so a submit before any selection sends an
     * empty id string.
     */
    private String checkedNames = "", checkedIds = "";
    private RzpyDateAdapter recordAdapter;
    private ArrayList<RzpyDate> rzpyDates;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yzj_ck);
        // The row is inflated with no parent and only attached to the list later, as a header.
        itemView = this.getLayoutInflater().inflate(R.layout.yzjck_item, null);
        ButterKnife.bind(this);
        // Registration is needed for onEvent to receive selections, and it is undone in onDestroy.
        EventBus.getDefault().register(this);
        rzpyDates = new ArrayList<>();
        allStudents = new ArrayList<>();
        checkedStudents = new ArrayList<>();
        itemLayout = ((LinearLayout) itemView.findViewById(R.id.yzjck_item_layout));
        dateLayout = (LinearLayout) itemView.findViewById(R.id.screen_yzjck_date_layout);
        studentLayout = (LinearLayout) itemView.findViewById(R.id.screen_yzjck_student_layout);
        dateText = (TextView) itemView.findViewById(R.id.screen_yzjck_date_text);
        studentText = (TextView) itemView.findViewById(R.id.screen_yzjck_student_text);
        submitText = (TextView) itemView.findViewById(R.id.screen_yzjck_tj_text);
        final Calendar cal = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so adding 1 makes January 1.
        selectedMonth = cal.get(Calendar.MONTH) + 1;
        selectedYear = cal.get(Calendar.YEAR);
        pendingYear = selectedYear;
        pendingMonth = selectedMonth;
        // Months below 10 get a leading zero, so month 3 shows as "-03" and month 11 as "-11".
        dateText.setText(selectedYear + "-" + (selectedMonth > 9 ? selectedMonth : ("0" + selectedMonth)));
        dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
        studentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a list is already cached it is reused with its select flags; otherwise the
                // server is asked, and that response opens the same screen.
                if (allStudents.size() > 0) {
                    Gson gson = new Gson();
                    String payload = gson.toJson(allStudents); // Converting the list to a JSON string.
                    Intent intent = new Intent(context, XzXsActivity.class);
                    intent.putExtra("JSON", payload);
                    startActivity(intent);
                } else {
                    fetchStudents();
                }
            }
        });
        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交数据
                loadRecords();
            }
        });
        // Assigned after the listeners are set, but it is still in place before any of them runs,
        // because clicks only arrive after onCreate returns.
        context = this;
        userSession = new UserPrefs(this);
        application = (MyApplication) getApplication();
        mScreenYzjckToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mScreenYzjckToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        recordAdapter = new RzpyDateAdapter(this, this);
        // The header takes position 0 of the ListView, and it is added before setAdapter, which
        // older platform versions require.
        mScreenYzjckList.addHeaderView(itemView, null, true);
        mScreenYzjckList.setAdapter(recordAdapter);
    }
    private void fetchStudents() {
        LoadingDialog.show(context);
        Call<String> ncall;
        MyTestApiService apiService = application.buildRetrofit(application.getHttpClient(),
                "http://203.0.113.10/").create(MyTestApiService.class);
        // The request is identified by the account, school code and user type from the stored
        // session.
        ncall = apiService.getStudent(userSession.getAccount(), userSession.getSchoolCode(), userSession.getUserType());
        ncall.enqueue(new Callback<String>() {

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
                        // The body is stripped of markup, and text shorter than 4 characters is
                        // treated as a server notice rather than a result, so only a toast is
                        // shown.
                        CharSequence strHtml = Html.fromHtml(response.body().toString()); // Remove <body> <html> <p> etc.
                        if(strHtml.length()<4){
                            ToastUtil.show(context, R.string.fwqzzwh);
                        }else{
                            Gson gson = new Gson();
                            ReturnXzXsDate returnXzXsDate = gson.fromJson(response.body().toString(), ReturnXzXsDate.class);
                            // Replaces the cache with the server list, so any earlier select flags
                            // are lost.
                            allStudents = returnXzXsDate.getResultSet();
                            if(allStudents.size()>0) {
                                String payload = gson.toJson(allStudents); // Converting the list to a JSON string.
                                Intent intent = new Intent(context, XzXsActivity.class);
                                intent.putExtra("JSON", payload);
                                startActivity(intent);
                            }else{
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
    private void loadRecords() {
        LoadingDialog.show(context);
        Call<String> ncall;
        // The request month is whatever dateText shows, in the year-dash-two-digit-month form
        // written by onCreate or the picker.
        final String yearMonth =dateText.getText().toString();
        MyTestApiService apiService = application.buildRetrofit(application.getHttpClient(),
                "http://203.0.113.10/").create(MyTestApiService.class);
        // checkedIds is the comma-joined list built in onEvent.
        ncall = apiService.postYzjckDate(userSession.getAccount(), userSession.getSchoolCode(), userSession.getUserType(),checkedIds,yearMonth);
        ncall.enqueue(new Callback<String>() {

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
                        CharSequence strHtml = Html.fromHtml(response.body().toString()); // Remove <body> <html> <p> etc.
                        if(strHtml.length()<4){
                            ToastUtil.show(context, R.string.fwqzzwh);
                        }else{
                            Gson gson = new Gson();
                            ReturnRzpyDate returnRzpyDate = gson.fromJson(response.body().toString(), ReturnRzpyDate.class);
                            DebugLog.logVerbose(returnRzpyDate.toString());
                            rzpyDates = returnRzpyDate.getResultSet();
                            DebugLog.logVerbose(rzpyDates.toString());
                            // The adapter receives the new list even when it is empty, which
                            // clears rows from an earlier query.
                            recordAdapter.setRzpyDates(rzpyDates);
                            // The empty-state image is shown for zero records and hidden
                            // otherwise.
                            if (rzpyDates.size() < 1) {
                                mScreen404Image.setVisibility(View.VISIBLE);
                            } else {
                                mScreen404Image.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception e) {
                    ToastUtil.show(context, "服务器异常");
                }
            }
        });
    }

    private void showDatePicker() {
        // The dialog opens on day 1 of the committed month, converted back to the 0-based month
        // the picker expects.
        DatePickerDialog pickerDialog = new DatePickerDialog(new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar), null, selectedYear, selectedMonth - 1, 1) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // fix the layout to remove the day picker
                LinearLayout mSpinners = (LinearLayout) findViewById(getContext().getResources().getIdentifier("android:id/pickers", null, null));
                if (mSpinners != null) {
                    NumberPicker mMonthSpinner = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/month", null, null));
                    NumberPicker mYearSpinner = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/year", null, null));
                    // The spinner row is rebuilt with only year and then month, which drops the
                    // day spinner.
                    mSpinners.removeAllViews();
                    if (mYearSpinner != null) {
                        mSpinners.addView(mYearSpinner);
                    }
                    if (mMonthSpinner != null) {
                        mSpinners.addView(mMonthSpinner);
                    }
                }
            }

            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                super.onDateChanged(view, year, monthOfYear, dayOfMonth);
                // Stores the month 1-based, matching the selected fields.
                pendingMonth = monthOfYear + 1;
                pendingYear = year;
                // Resets the title each time the date changes, because the default dialog rewrites
                // it with the picked date.
                setTitle("请选择开始日期");
            }
        };
        pickerDialog.setTitle("请选择开始日期");
        long now = new Date().getTime();
        // Months after the current one cannot be chosen.
        pickerDialog.getDatePicker().setMaxDate(now);
        pickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Log.d("Picker", "Correct behavior!");
                // Confirming copies pending into selected and redraws dateText; cancelling leaves
                // the selected values and the text as they were.
                if (selectedYear != pendingYear || selectedMonth != pendingMonth) {
                    selectedYear = pendingYear;
                    selectedMonth = pendingMonth;
                    dateText.setText(selectedYear + "-" + (selectedMonth > 9 ? selectedMonth : ("0" + String.valueOf(selectedMonth))));
                }
            }
        });

        pickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Log.d("Picker", "Cancel!");
            }
        });
        pickerDialog.show();
    }
    /**
     * 列表行点击事件
     *
     * @param position 点击item的序号
     */
    @Override
    public void onItemClick(int position) {
        // The position indexes the adapter's current list, and the record id plus a fixed type tag
        // are passed to the detail screen.
        Intent intent = new Intent(context, YzjxqActivity.class);
        intent.putExtra("id", recordAdapter.getRzpyDates().get(position).getId());
        intent.putExtra("type", "YZJCK");
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Balances the registration in onCreate, since context is this activity.
        EventBus.getDefault().unregister(context);
        super.onDestroy();
    }
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(ArrayList<XzXsDate> passStudents) {
        // The event list replaces both cached lists, and checked items are those whose select flag
        // is true.
        allStudents.clear();
        checkedStudents.clear();
        allStudents.addAll(passStudents);
        for (XzXsDate item : allStudents) {
            if (item.isSelect()) {
                checkedStudents.add(item);
            }
        }
        checkedNames = "";
        checkedIds = "";
        // Builds parallel comma-joined strings; for example, checked students A with number 1 and
        // B with number 2 give "A,B" and "1,2".
        for (int i = 0; i < checkedStudents.size(); i++) {
            if (i != 0) {
                checkedNames = checkedNames + ",";
                checkedIds = checkedIds + ",";
            }
            checkedNames = checkedNames + checkedStudents.get(i).getXm();
            checkedIds = checkedIds + checkedStudents.get(i).getXsxh();
        }
        // An empty selection clears the label.
        studentText.setText(checkedNames);
    }
    @Override
    protected void onStop() {
        DebugLog.logVerbose("Stop");
        super.onStop();
    }
}
