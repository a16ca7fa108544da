/*
 * Shows a list of records fetched from the server for the signed-in user. onCreate wires the
 * toolbar, the list and its adapter, opens a loading dialog and calls loadKqckData. That method
 * posts the school code, user type and account from UserPrefs through Retrofit. Its callback
 * closes the dialog and shows a toast on network failure, a near-empty body or unparsable JSON;
 * otherwise it passes the parsed result set to the adapter. An EventBus event tagged "kaoqin" with
 * flag "0" triggers the same load again, so the list follows changes made elsewhere.
 */
package com.valvotor.dinggangshixi.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valvotor.dinggangshixi.Adapter.KqckAdapter;
import com.valvotor.dinggangshixi.Bean.EventPass;
import com.valvotor.dinggangshixi.Bean.KqckDate;
import com.valvotor.dinggangshixi.Bean.ReturnKqckDate;
import com.valvotor.dinggangshixi.MyApplication;
import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.Widget.LoadingDialog;
import com.valvotor.dinggangshixi.account.UserPrefs;
import com.valvotor.dinggangshixi.service.MyTestApiService;
import com.valvotor.dinggangshixi.util.DebugLog;
import com.valvotor.dinggangshixi.util.ToastUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StuWdkqActivity extends Activity {

    public MyApplication app;
    ListView listView;
    @Bind(R.id.screen_stu_wdkq_toolbar)
    Toolbar mScreenStuWdkqToolbar;
    private Context context;
    private KqckAdapter adapter;
    private UserPrefs session;
    /**
     * Holds the last list received from the server; it starts empty and is replaced, not merged,
     * on each successful load.
     */
    private ArrayList<KqckDate> dates;

    private void loadKqckData() {
        // The first, fifth and sixth arguments are sent as empty strings; the other three come
        // from the stored session, which must be set up in onCreate before this runs.
        app.buildRetrofit(app.getHttpClient(), "http://203.0.113.10/").create(MyTestApiService.class).postKqckDate("", session.getSchoolCode(), session.getUserType(), session.getAccount(), "", "")
                .enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // Dismissed on every outcome, because onCreate shows the dialog before the
                        // first request.
                        LoadingDialog.dismiss(context);
                        ToastUtil.show(context, R.string.wlljcw);
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        LoadingDialog.dismiss(context);
                        if (response.isSuccessful()) {
                            DebugLog.logVerbose(response.body().toString());
                            // Html.fromHtml strips markup before measuring, so a reply whose
                            // visible text is shorter than four characters, such as "{}" with
                            // length 2, is reported as a server problem instead of being parsed.
                            if (Html.fromHtml(response.body().toString()).length() < 4) {
                                ToastUtil.show(context, R.string.fwqzzwh);
                            } else {
                                Gson gson = new Gson();
                                ReturnKqckDate returnKqckDate;
                                try {
                                    returnKqckDate = gson.fromJson(response.body().toString(), ReturnKqckDate.class);
                                } catch (JsonSyntaxException e) {
                                    // A reply that is not valid JSON for ReturnKqckDate ends the
                                    // callback here, leaving the previous list on screen.
                                    ToastUtil.show(context, R.string.fwqzzwh);
                                    return;
                                }
                                DebugLog.logVerbose(returnKqckDate.toString());
                                dates = returnKqckDate.getResultSet();
                                // The adapter receives the same list object that the field now
                                // holds.
                                adapter.setDates(dates);
                                DebugLog.logVerbose(dates.toString());
                            }
                        }
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_kqck);
        ButterKnife.bind(this);
        // The activity itself is used as the context for the adapter, the dialogs and the toasts.
        context = this;
        adapter = new KqckAdapter(context);
        dates = new ArrayList<>();
        listView = (ListView) findViewById(R.id.fragment_kqck_list);
        listView.setAdapter(adapter);
        app = (MyApplication) getApplication();
        session = new UserPrefs(context);
        // Registers for EventPass events; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        mScreenStuWdkqToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mScreenStuWdkqToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The dialog must be open before the request, because both callback paths dismiss it.
        LoadingDialog.show(context);
        loadKqckData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // context holds this activity, so this removes the same subscriber that onCreate
        // registered.
        EventBus.getDefault().unregister(context);
        ButterKnife.unbind(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(EventPass eventPass) {
        // Only events tagged "kaoqin" whose PassXg flag is exactly "0" reload the list; other tags
        // and flags, including a null flag, are ignored.
        if (eventPass.getTag().equals("kaoqin")) {
            if (eventPass.getPassXg().getFlag() != null && eventPass.getPassXg().getFlag().equals("0"))
                loadKqckData();
        }
    }


}
