/*
 * Shows a month calendar grid of the user's entries and lets the user switch months. onCreate sets
 * year and month to today, builds the CalendarAdapter and calls loadDetails. That method posts the
 * school code, the account and a year-month string, parses the reply into Detail records and keys
 * each one by the day part of its date in daysWithData. refreshCalendar then builds one entry per
 * day of the month, replaces the days that have data and hands the list to the adapter. Tapping a
 * day opens RzxqActivity for entries in one of two states, or posts a date string on EventBus; a
 * PassXg event with flag "0" reloads the month.
 */
package com.valvotor.dinggangshixi.Activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valvotor.dinggangshixi.Adapter.CalendarAdapter;
import com.valvotor.dinggangshixi.Bean.Detail;
import com.valvotor.dinggangshixi.Bean.PassXg;
import com.valvotor.dinggangshixi.Bean.ResultSet;
import com.valvotor.dinggangshixi.Bean.ReturnDetail;
import com.valvotor.dinggangshixi.MyApplication;
import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.Widget.LoadingDialog;
import com.valvotor.dinggangshixi.account.UserPrefs;
import com.valvotor.dinggangshixi.service.MyTestApiService;
import com.valvotor.dinggangshixi.util.CalendarUtil;
import com.valvotor.dinggangshixi.util.DebugLog;
import com.valvotor.dinggangshixi.util.ToastUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StuWdrzActivity extends Activity implements CalendarAdapter.OnDayClickListener {
    public String title = "";
    public MyApplication app;
    private Calendar calendar = null;
    private GridView calendarGrid;
    private CalendarAdapter calendarAdapter;
    private TextView dateText;
    private ImageView dateButton;
    private RelativeLayout dateLayout;
    /**
     * year and month hold the displayed period, with month 1-based (1 to 12); pickedYear and
     * pickedMonth hold the spinner choice until the confirm button applies it.
     */
    private Integer year;
    private Integer month;
    private Integer pickedYear;
    private Integer pickedMonth;
    private UserPrefs session;
    private Context context;

    private CalendarUtil calendarUtil;
    private ArrayList<Detail> details;
    /**
     * Server entries paired with their day-of-month string; it is rebuilt on every successful
     * load.
     */
    private ArrayList<ResultSet> daysWithData;
    /**
     * The full month passed to the adapter: one item per day, with an empty Detail for days
     * without data.
     */
    private ArrayList<ResultSet> days;
    @Bind(R.id.screen_wdrz_toolbar)
    Toolbar mScreenWdrzToolbar;

    private void loadDetails(Integer year, Integer month) {
        LoadingDialog.show(context);
        // The previous month's data is cleared before the request, so its entries cannot mix with
        // the new reply.
        if (!details.isEmpty())
            details.clear();
        if (!daysWithData.isEmpty())
            daysWithData.clear();
        String paddedMonth = "";
        // Pads the month to two digits: month 3 gives "03" and month 11 stays "11", so the period
        // sent is the year, a dash, then the two-digit month.
        if (month > 9)
            paddedMonth = "" + month;
        else
            paddedMonth = "0" + month;
        app.buildRetrofit(app.getHttpClient(), "http://203.0.113.10/").create(MyTestApiService.class).postRzckDate(session.getSchoolCode(), session.getAccount(), "" + year + "-" + paddedMonth).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LoadingDialog.dismiss(context);
                ToastUtil.show(context, R.string.wlljcw);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LoadingDialog.dismiss(context); //关闭进度条
                if (response.isSuccessful()) {
                    DebugLog.logVerbose(response.body().toString());
                    if (Html.fromHtml(response.body().toString()).length() < 4) {
                        ToastUtil.show(context, R.string.fwqzzwh);
                    } else {
                        Gson gson = new Gson();
                        ReturnDetail returnDetail;
                        try {
                            returnDetail = gson.fromJson(response.body().toString(), ReturnDetail.class);
                        } catch (JsonSyntaxException e) {
                            ToastUtil.show(context, R.string.fwqzzwh);
                            return;
                        }
                        DebugLog.logVerbose(returnDetail.toString());
                        // Replaces the list object that details pointed to; daysWithData was
                        // emptied before the request and is filled from this list.
                        details = returnDetail.getResultSet();

                        for (int i = 0; i < details.size(); i++) {
                            // getRq must contain at least two dashes; the third part is kept as a
                            // string, so a day written "05" is stored as "05" and parsed to 5
                            // later in refreshCalendar.
                            String[] qd = details.get(i).getRq().split("-");
                            daysWithData.add(new ResultSet(qd[2], details.get(i)));
                        }
                        // Lays out the grid for the current year and month fields.
                        refreshCalendar();

                    }
                }
            }
        });

    }

    private void showDatePicker() {
        // DatePicker months are 0-based, so month - 1 opens the dialog on the displayed month, at
        // day 1. The date-set listener is null because the choice is tracked in onDateChanged and
        // applied by the confirm button.
        DatePickerDialog pickerDialog = new DatePickerDialog(new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar), null,
                year,
                month - 1,
                1) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                // Show only the year and month spinners
                LinearLayout mSpinners = (LinearLayout) findViewById(getContext().getResources().getIdentifier("android:id/pickers",
                        null,
                        null));
                if (mSpinners != null) {
                    NumberPicker monthPicker = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/month",
                            null,
                            null));
                    NumberPicker yearPicker = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/year",
                            null,
                            null));
                    // Re-adds only the year and month spinners, in that order, so the day spinner
                    // is dropped from the row.
                    mSpinners.removeAllViews();
                    if (yearPicker != null) {
                        mSpinners.addView(yearPicker);
                    }
                    if (monthPicker != null) {
                        mSpinners.addView(monthPicker);
                    }
                }

                View dayPicker = findViewById(getContext().getResources().getIdentifier("android:id/day",
                        null,
                        null));
                if (dayPicker != null) {
                    dayPicker.setVisibility(View.GONE);
                }

            }

            @Override
            public void onDateChanged(DatePicker view, int year, int month, int day) {
                super.onDateChanged(view, year, month, day);
                // The picker reports a 0-based month, so adding 1 stores 1 to 12, matching the
                // year and month fields.
                pickedMonth = month + 1;
                pickedYear = year;
                // Sets the fixed prompt again after the superclass call, so the dialog keeps
                // showing the prompt as its title.
                setTitle("请选择查询日期");
            }
        };
        Date date = new Date();
        long curr = date.getTime();
        // Capping the picker at the current time keeps later months from being chosen.
        pickerDialog.getDatePicker().setMaxDate(curr);

        pickerDialog.setTitle("请选择查询日期");
        pickerDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                "确认",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        Log.d("Picker", "Correct behavior!");
                        // The label always shows the choice, but a request is made only when the
                        // choice differs from the displayed month; confirming the month already
                        // shown sends nothing.
                        dateText.setText(pickedYear + "年" + pickedMonth + "月");
                        if (!year.equals(pickedYear) || !month.equals(pickedMonth)) {
                            year = pickedYear;
                            month = pickedMonth;
                            // The adapter gets the new year and month before the load, so the grid
                            // for the new month is ready when refreshCalendar fills it.
                            calendarAdapter.setYearMonth(year, month);
                            loadDetails(year, month);
                        }
                    }
                });
        pickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                "取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling leaves year and month unchanged; pickedYear and pickedMonth
                        // keep whatever the spinners last reported.
                        Log.d("Picker", "Cancel!");
                    }
                });

        pickerDialog.show();
    }


    /**
     * getDaysInMonth is given a 0-based month, so the 1-based field is reduced by one. Each day
     * must lie within 1 to daysInMonth, or the index operations below fail.
     */
    public void refreshCalendar() {
        Integer daysInMonth = calendarUtil.getDaysInMonth(year, month - 1);
        days.clear();
        for (int j = 1; j <= daysInMonth; j++) {
            days.add(new ResultSet("" + j, new Detail()));
        }
        for (int i = 0; i < daysWithData.size(); i++) {
            ResultSet resultSet = daysWithData.get(i);
            // Replaces the placeholder at the same index: day "05" parses to 5, so index 4 is
            // removed and the entry with data is inserted there, and the list length stays the
            // same.
            days.remove(Integer.parseInt(resultSet.getDay()) - 1);
            days.add(Integer.parseInt(resultSet.getDay()) - 1, resultSet);
        }
        calendarAdapter.setItems(days);
    }

    /**
     * Placeholder days carry an empty Detail whose getZt is null, so they fall through to the
     * EventBus post. Days whose status matches neither of the two resource strings do nothing.
     */
    @Override
    public void onDayClick(int position) {
        // Items whose day is null are ignored.
        if (calendarAdapter.getItems().get(position).getDay() != null) {
            if (calendarAdapter.getItems().get(position).getDetail() != null && calendarAdapter.getItems().get(position).getDetail().getZt() != null) {
                // Entries in either of the two states open RzxqActivity with the entry id and a
                // type string telling the two states apart.
                if (calendarAdapter.getItems().get(position).getDetail().getZt().equals(getResources().getString(R.string.py))) {
                    Intent intent = new Intent(context, RzxqActivity.class);
                    intent.putExtra("id", calendarAdapter.getItems().get(position).getDetail().getId());
                    intent.putExtra("type", "RZCK_PY");
                    startActivity(intent);
                } else if (calendarAdapter.getItems().get(position).getDetail().getZt().equals(getResources().getString(R.string.TJ))) {
                    Intent intent = new Intent(context, RzxqActivity.class);
                    intent.putExtra("id", calendarAdapter.getItems().get(position).getDetail().getId());
                    intent.putExtra("type", "RZCK_TJ");
                    startActivity(intent);
                }
            } else {
                // Posts an unpadded date string, for example month 3 day 7 becomes year-3-7, to
                // any subscriber of String events.
                EventBus.getDefault().post(year + "-" + month + "-" + calendarAdapter.getItems().get(position).getDay());
            }
        }
    }

    /**
     * Bound to toolbar clicks by the view binder and does nothing; back navigation uses the
     * separate navigation listener set in onCreate.
     */
    @OnClick(R.id.screen_wdrz_toolbar)
    public void onClick() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_rzck);
        ButterKnife.bind(this);
        context = this;
        app = (MyApplication) getApplication();
        session = new UserPrefs(context);
        EventBus.getDefault().register(this);
        calendarGrid = (GridView) findViewById(R.id.kaoqin_view_calendar_Grid);
        dateText = (TextView) findViewById(R.id.kaoqin_view_date_text);
        dateButton = (ImageView) findViewById(R.id.kaoqin_view_date_image_button);
        dateLayout = (RelativeLayout) findViewById(R.id.kaoqin_view_date_Layout); //日期选择
        WindowManager wm1 = getWindowManager();
        // The screen height is passed to the adapter, which uses it to size the grid.
        int height = wm1.getDefaultDisplay().getHeight();
        daysWithData = new ArrayList<ResultSet>();
        days = new ArrayList<>();
        details = new ArrayList<>();
        calendarUtil = new CalendarUtil();
        // A local Calendar is used here; Calendar.MONTH is 0-based, so 1 is added to keep month in
        // the range 1 to 12.
        Calendar calendar = Calendar.getInstance();
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        // Starting the picked values at the current month means confirming without moving the
        // spinners causes no reload.
        pickedYear = year;
        pickedMonth = month;
        dateText.setText(year + "年" + month + "月"); //设置当月
        calendarAdapter = new CalendarAdapter(context, this, height);
        calendarAdapter.setYearMonth(year, month);
        calendarGrid.setAdapter(calendarAdapter);
        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
        mScreenWdrzToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mScreenWdrzToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        loadDetails(year, month); //加载该月数据
    }


    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so that no PassXg event reaches the activity while it
        // is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(PassXg passXg) {
        DebugLog.logVerbose("PASSXG");
        // Only a flag of exactly "0" reloads the displayed month; a null or different flag is
        // ignored.
        if (passXg.getFlag() != null && passXg.getFlag().equals("0"))
            loadDetails(year, month);
    }
}
