/*
 * Shows the list of entries the server returns for the signed-in account. onCreate binds the
 * views, attaches an empty adapter and a back arrow, then starts one asynchronous request. Its
 * callback parses the JSON reply and hands the result set to the adapter. A network failure or an
 * unparsable reply only shows a toast. The account, school code and user type stored in UserPrefs
 * select which entries come back.
 */
package com.valvotor.dinggangshixi.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.valvotor.dinggangshixi.Adapter.XstxlAdapter;
import com.valvotor.dinggangshixi.Bean.ReturnXzXsDate;
import com.valvotor.dinggangshixi.Bean.XzXsDate;
import com.valvotor.dinggangshixi.MyApplication;
import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.Widget.LoadingDialog;
import com.valvotor.dinggangshixi.account.UserPrefs;
import com.valvotor.dinggangshixi.service.MyTestApiService;
import com.valvotor.dinggangshixi.util.DebugLog;
import com.valvotor.dinggangshixi.util.ToastUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class XstxlActivity extends Activity {

    public MyApplication application;
    @Bind(R.id.screen_xxtxl_toolbar_text)
    TextView mScreenXxtxlToolbarText;
    @Bind(R.id.screen_xxtxl_toolbar)
    Toolbar mScreenXxtxlToolbar;
    @Bind(R.id.screen_xstxl_list)
    ListView mScreenXstxlList;
    @Bind(R.id.activity_xxtxl_layout)
    LinearLayout mActivityXxtxlLayout;
    private UserPrefs session;
    /**
     * Replaced as a whole on each successful reply, not appended to.
     */
    private ArrayList<XzXsDate> dates;
    private XstxlAdapter adapter;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xstxl);
        ButterKnife.bind(this);
        session = new UserPrefs(this);
        application = (MyApplication) getApplication();
        context = this;
        dates = new ArrayList<>();
        // The adapter starts empty, so the list shows no rows until a reply has been parsed.
        adapter = new XstxlAdapter(context);
        mScreenXstxlList.setAdapter(adapter);
        mScreenXxtxlToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mScreenXxtxlToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        loadStudents();
    }
    private void loadStudents(){
        // Builds a new service on each load, using the application's shared HTTP client. The call
        // yields the raw body as a String, so it can be checked before JSON parsing.
        MyTestApiService apiService = application.buildRetrofit(application.getHttpClient(), "http://203.0.113.10/").create(MyTestApiService.class);
        Call<String> call = apiService.getStudent(session.getAccount(),session.getSchoolCode(),session.getUserType());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LoadingDialog.dismiss(context);
                // A reply with a non-success status falls through with no toast and no change to
                // the list.
                if (response.isSuccessful()) {
                    DebugLog.logVerbose(response.body().toString());
                    // Html.fromHtml strips markup, so the length test counts visible characters.
                    // For example, a body of "[]" or "{}" gives length 2 and counts as no data,
                    // while four or more characters go on to parsing.
                    Spanned spanned = Html.fromHtml(response.body().toString());
                    if (spanned.length() < 4){
                        // A nearly empty response carries no result set
                        ToastUtil.show(context, R.string.fwqzzwh);
                    }else {
                        Gson gson = new Gson();
                        ReturnXzXsDate returnXzXsDate = null;
                        // If parsing throws, returnXzXsDate stays null, so the toast shows and the
                        // null check below keeps the previous rows.
                        try {
                            returnXzXsDate = gson.fromJson(response.body().toString(), ReturnXzXsDate.class);
                        }catch (Exception e){
                            ToastUtil.show(context, "服务器异常");
                        }
                        if (returnXzXsDate != null) {
                            dates = returnXzXsDate.getResultSet();
                            adapter.setDates(dates);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                //网络链接错误
                LoadingDialog.dismiss(context);
                ToastUtil.show(context, R.string.wlljcw);
            }
        });
    }
}
