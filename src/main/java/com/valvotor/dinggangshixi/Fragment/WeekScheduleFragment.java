/*
 * Fetches the user's weekly summaries and turns them into a list of calendar weeks. A tap opens a
 * summary's detail screen, or for an empty week posts an EventBus WeekDate event. onCreateView
 * sets up the adapter, prefs and EventBus registration before loadData. The Retrofit callback in
 * loadData parses the JSON with Gson and passes the records to fillWeekRange. A PassXg event with
 * flag "0" repeats the whole load.
 */
package com.valvotor.dinggangshixi.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;
import com.valvotor.dinggangshixi.Activity.ZzjxqActivity;
import com.valvotor.dinggangshixi.Adapter.StuZzjckAdapter;
import com.valvotor.dinggangshixi.Bean.PassXg;
import com.valvotor.dinggangshixi.Bean.ReturnZzjckDate;
import com.valvotor.dinggangshixi.Bean.WeekDate;
import com.valvotor.dinggangshixi.Bean.ZzjckDate;
import com.valvotor.dinggangshixi.MyApplication;
import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.account.UserPrefs;
import com.valvotor.dinggangshixi.service.MyTestApiService;
import com.valvotor.dinggangshixi.util.DebugLog;
import com.valvotor.dinggangshixi.util.ToastUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists weeks (Monday to Sunday) from the current one back to the week of the earliest weekly
 * summary, marking the weeks that have one so tapping them opens the detail screen.
 */
public class WeekScheduleFragment extends Fragment implements StuZzjckAdapter.OnZzjckClickListener {

    /**
     * Week boundaries are produced and parsed in yyyy-MM-dd, and summary starts are compared
     * against these strings by prefix and by string order.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private MyApplication app;
    private Context appContext;
    private StuZzjckAdapter adapter;
    private UserPrefs session;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        appContext = getActivity().getApplication();
        View rootView = inflater.inflate(R.layout.fragment_stu_yzjck, container, false);
        adapter = new StuZzjckAdapter(getActivity(), this);
        ListView listView = (ListView) rootView.findViewById(R.id.fragment_stu_yzjck_list);
        listView.setAdapter(adapter);
        app = (MyApplication) getActivity().getApplication();
        session = new UserPrefs(appContext);
        // Registered here and unregistered in onDestroyView, so the fragment receives PassXg only
        // while its view exists.
        EventBus.getDefault().register(this);
        loadData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void loadData() {
        MyTestApiService api = app.buildRetrofit(app.getHttpClient(), "http://203.0.113.10/")
                .create(MyTestApiService.class);
        api.postZzjckDate("", session.getSchoolCode(), session.getUserType(),
                session.getAccount(), "", "").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // An unsuccessful HTTP status is ignored without a message; only network failures
                // reach onFailure and its toast.
                if (response.isSuccessful()) {
                    DebugLog.logVerbose(response.body());
                    // A body whose text, after HTML parsing, is shorter than four characters is
                    // treated as a server error and shown as the fwqzzwh message instead of being
                    // parsed.
                    if (Html.fromHtml(response.body()).length() < 4) {
                        ToastUtil.show(appContext, R.string.fwqzzwh);
                        return;
                    }
                    ReturnZzjckDate result = new Gson().fromJson(response.body(), ReturnZzjckDate.class);
                    fillWeekRange(result.getResultSet());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil.show(appContext, R.string.wlljcw);
            }
        });
    }

    /** Builds the weeks, newest first, and marks those whose start matches a summary's start. */
    private void fillWeekRange(ArrayList<ZzjckDate> records) {
        Calendar week = Calendar.getInstance();
        // Monday is made the first day before DAY_OF_WEEK is set, so a Sunday resolves to the
        // Monday six days earlier rather than the next day.
        week.setFirstDayOfWeek(Calendar.MONDAY);
        week.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        String earliest = dateFormat.format(week.getTime());
        for (ZzjckDate record : records) {
            // String order is date order for yyyy-MM-dd values. The earliest start, cut to its
            // date part, becomes the lower bound; with no earlier record the list holds only the
            // current week.
            if (record.getStarttime2() != null && record.getStarttime2().compareTo(earliest) < 0) {
                earliest = record.getStarttime2().substring(0, 10);
            }
        }
        ArrayList<ZzjckDate> weeks = new ArrayList<>();
        try {
            // Each pass emits one Monday-to-Sunday week and steps back one week, stopping once the
            // Monday falls before the Monday of the earliest week. Example: if the earliest
            // summary starts on a Thursday two weeks back, that week's Monday is the bound and
            // three weeks are listed.
            while (!week.getTime().before(weekStart(earliest))) {
                String start = dateFormat.format(week.getTime());
                // Forward 6 days gives the Sunday end; back 13 days from that Sunday gives the
                // previous week's Monday.
                week.add(Calendar.DAY_OF_MONTH, 6);
                ZzjckDate entity = new ZzjckDate(start, dateFormat.format(week.getTime()));
                week.add(Calendar.DAY_OF_MONTH, -13);
                for (ZzjckDate record : records) {
                    // A record marks the week when its start begins with that Monday's date. When
                    // several records match, the last one's id wins.
                    if (record.getStarttime2() != null && record.getStarttime2().startsWith(start)) {
                        entity.setChoosed(true);
                        entity.setId(record.getId());
                    }
                }
                weeks.add(entity);
            }
        } catch (ParseException e) {
            DebugLog.logVerbose(e.toString());
        }
        adapter.setZzjckDates(weeks);
    }

    /**
     * Parses a yyyy-MM-dd day and moves it back to the Monday of its week, using the same
     * Monday-first rule as the current week.
     */
    private java.util.Date weekStart(String day) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTime(dateFormat.parse(day));
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return calendar.getTime();
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes the adapter's current list, which the last fillWeekRange replaced.
        ZzjckDate date = adapter.getZzjckDates().get(position);
        if (date.isChoosed()) {
            Intent intent = new Intent(appContext, ZzjxqActivity.class);
            intent.putExtra("id", date.getId());
            intent.putExtra("type", "ZZJ");
            startActivity(intent);
        } else {
            // A week without a summary is offered to the weekly summary form.
            EventBus.getDefault().post(new WeekDate(date.getStarttime2(), date.getEndtime2()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(PassXg event) {
        // Only flag "0" triggers a reload; a null flag is ignored.
        if (event.getFlag() != null && event.getFlag().equals("0")) {
            loadData();
        }
    }
}
