/*
 * Loads the signed-in user's monthly records from a server and lists them as one row per month,
 * counting back from the current month to the month of the last record returned. onCreateView sets
 * up the adapter and the current year and month, registers with EventBus and calls loadData.
 * loadData runs an asynchronous Retrofit call whose callback parses the JSON with Gson and either
 * builds the month range or shows one placeholder row. Tapping a row either opens YzjxqActivity or
 * posts the row's month on EventBus. A PassXg event with flag "0" triggers a reload.
 */
package com.valvotor.dinggangshixi.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valvotor.dinggangshixi.Activity.YzjxqActivity;
import com.valvotor.dinggangshixi.Adapter.StuYzjckAdapter;
import com.valvotor.dinggangshixi.Bean.PassXg;
import com.valvotor.dinggangshixi.Bean.ReturnYzjckDate;
import com.valvotor.dinggangshixi.Bean.YzjckDate;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class MonthSummaryFragment extends Fragment implements StuYzjckAdapter.OnYzjckClickListener{

    public MyApplication app;
    private Context appContext;
    private Context activity;
    private StuYzjckAdapter adapter;
    private Integer currentYear = 0;
    private Integer currentMonth = 0;
    private ArrayList<YzjckDate> resultList;
    private ArrayList<YzjckDate> monthList;
    private UserPrefs session;

    ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        appContext = getActivity().getApplication();
        activity = getActivity();
        View rootView = inflater.inflate(R.layout.fragment_stu_yzjck, container, false);

        adapter = new StuYzjckAdapter(getActivity(),this);
        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
        currentYear = ca.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to get a 1–12 month that matches the
        // "yyyy-MM" strings built later.
        currentMonth = ca.get(Calendar.MONTH) + 1;
        resultList = new ArrayList<>();
        monthList = new ArrayList<>();
        // Registration is needed for onEvent to receive PassXg posts; it is undone in both
        // onDestroyView and onDestroy.
        EventBus.getDefault().register(this);

        listView = (ListView)rootView.findViewById(R.id.fragment_stu_yzjck_list);
        listView.setAdapter(adapter);
        app = (MyApplication) getActivity().getApplication();
        session = new UserPrefs(appContext);
        ButterKnife.bind(this, rootView);
        loadData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    private void loadData(){
        resultList.clear();

        Retrofit retrofit = app.buildRetrofit(app.getHttpClient(), "http://203.0.113.10/");
        MyTestApiService api = retrofit.create(MyTestApiService.class);
        Call<String> call = api.postYzjckDate("",session.getSchoolCode(),session.getUserType(),session.getAccount(),"");
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    DebugLog.logVerbose(response.body().toString());
                    Spanned spanned =  Html.fromHtml(response.body().toString());
                    // A body whose HTML-parsed text is under four characters is treated as a
                    // server error: a toast is shown and nothing is parsed or displayed.
                    if(spanned.length() < 4){
                        ToastUtil.show(appContext, R.string.fwqzzwh);
                        return;
                    }
                    Gson gson = new Gson();
                    ReturnYzjckDate returnYzjckDate;
                    try {
                        returnYzjckDate = gson.fromJson(response.body().toString(), ReturnYzjckDate.class);
                    } catch (JsonSyntaxException e) {
                        ToastUtil.show(appContext, R.string.fwqzzwh);
                        return;
                    }
                    DebugLog.logVerbose(returnYzjckDate.toString());
                    // The parsed list replaces resultList, and each returned record is marked
                    // chosen because it has data behind it.
                    resultList = returnYzjckDate.getResultSet();
                    DebugLog.logVerbose("myshon"+resultList.size());
                    if(resultList.size() > 0){
                        for (YzjckDate item : resultList){
                            item.setChoosed(true);
                        }
                        // logMonth is split on "-" as year and month, so "2023-11" gives 2023 and
                        // 11; the last record in the list sets where the month range stops.
                        String[] mydate = resultList.get(resultList.size() - 1).getLogMonth().split("-");
                        Integer year = Integer.parseInt(mydate[0]);
                        Integer month = Integer.parseInt(mydate[1]);
                        fillMonthRange(year,month);
                    }else{
                        // With no records, a single row for the current month is shown,
                        // zero-padded, so March 2024 becomes "2024-03"; it is not marked chosen
                        // here.
                        resultList.add(new YzjckDate( "" + currentYear + "-" +
                                (currentMonth > 9 ? ""+String.valueOf(currentMonth) : "0"+String.valueOf(currentMonth))));
                        adapter.setYzjckDates(resultList);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On network failure, any loading dialog for this activity is dismissed and a
                // network-error toast is shown.
                LoadingDialog.dismiss(activity);
                ToastUtil.show(appContext, R.string.wlljcw);
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // Chosen rows carry a record id and open the detail screen with type "YZJ"; other rows
        // post their month string on EventBus to any subscriber.
        if(adapter.getYzjckDates().get(position).isChoosed()){
            Intent intent = new Intent(appContext, YzjxqActivity.class);
            intent.putExtra("id", adapter.getYzjckDates().get(position).getId());
            intent.putExtra("type","YZJ");
            DebugLog.logVerbose("ABCDEF"+adapter.getYzjckDates().get(position).getId());
            startActivity(intent);
        }
        else{
            EventBus.getDefault().post(adapter.getYzjckDates().get(position).getLogMonth());
        }
    }

    public void fillMonthRange(Integer year, Integer month){
        monthList.clear();
        // Counts months inclusively from the given month up to now; for now 2024-03 and start
        // 2023-11 this is 12 - 8 + 1 = 5. If the start is after the current month, the count is
        // zero or less and no rows are built.
        int listLength =
                (currentYear - year) * 12 + (currentMonth - month) + 1;
        Integer y = currentYear;
        Integer m = currentMonth;
        for (int i = 0; i < listLength; i++) {
            YzjckDate entity = new YzjckDate();
            entity.setLogMonth("" + y + "-"+
                    (m > 9 ? ""+ m : "0"+m));
            // Steps back one month, wrapping January to December of the previous year, so the list
            // runs 2024-03, 2024-02, 2024-01, 2023-12, 2023-11.
            if (m < 2) {
                y--;
                m = 12;
            } else {
                m--;
            }
            monthList.add(entity);
        }

        //对比处理
        for (YzjckDate monthEntry : monthList){
            // Each generated month is checked against every record; a match marks it chosen and
            // copies the id, so a later record with the same month overwrites an earlier id.
            for (YzjckDate record : resultList){
                if(monthEntry.getLogMonth().equals(record.getLogMonth())){
                    monthEntry.setChoosed(true);
                    monthEntry.setId(record.getId());
                }
            }
        }
        // The adapter shows the generated month list rather than the raw records, so months
        // without data also appear.
        adapter.setYzjckDates(monthList);
    }

    // This method will be called when a PassXg is posted
    @Subscribe(threadMode =  ThreadMode.MainThread)
    public void onEvent(PassXg rdFlagEvent){
        // The null check comes first so that a PassXg without a flag is ignored; only flag "0"
        // reloads the data.
        if(rdFlagEvent.getFlag() != null && rdFlagEvent.getFlag().equals("0")){
            loadData();
        }
    }

}
