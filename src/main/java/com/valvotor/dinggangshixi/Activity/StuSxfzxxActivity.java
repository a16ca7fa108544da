/*
 * Shows one student's record fetched from a server and lets the user dial the two contact numbers
 * in it. onCreate inflates the layout, binds the views, reads the session and year, seeds an empty
 * Sxfzxx and then calls loadSxfzxx. loadSxfzxx sends the request asynchronously while a loading
 * dialog is shown. The response callback either fills the text views from the first result and
 * shows the content layout, or swaps in mScreen404Image when the result set is empty. onClick
 * reads the shared sxfzxxInfo field, so before a response arrives it only sees the placeholder.
 */
package com.valvotor.dinggangshixi.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvotor.dinggangshixi.Bean.ReturnSxfzxx;
import com.valvotor.dinggangshixi.Bean.Sxfzxx;
import com.valvotor.dinggangshixi.MyApplication;
import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.Widget.LoadingDialog;
import com.valvotor.dinggangshixi.account.UserPrefs;
import com.valvotor.dinggangshixi.util.DebugLog;
import com.valvotor.dinggangshixi.util.StringAdapterFactory;
import com.valvotor.dinggangshixi.util.ToastUtil;
import com.valvotor.dinggangshixi.service.MyTestApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 实习分组信息
 */

public class StuSxfzxxActivity extends Activity {
    @Bind(R.id.screen_stu_sxfzxx_toolbar_text)
    TextView mScreenStuSxfzxxToolbarText;
    @Bind(R.id.screen_stu_sxfzxx_toolbar)
    Toolbar mScreenStuSxfzxxToolbar;
    @Bind(R.id.screen_stu_sxfzxx_xn_text)
    TextView mScreenStuSxfzxxXnText;
    @Bind(R.id.screen_stu_sxfzxx_sxlb_text)
    TextView mScreenStuSxfzxxSxlbText;
    @Bind(R.id.screen_stu_sxfzxx_xsxh_text)
    TextView mScreenStuSxfzxxXsxhText;
    @Bind(R.id.screen_stu_sxfzxx_xmxb_text)
    TextView mScreenStuSxfzxxXmxbText;
    @Bind(R.id.screen_stu_sxfzxx_sxqy_text)
    TextView mScreenStuSxfzxxSxqyText;
    @Bind(R.id.screen_stu_sxfzxx_sxgw_text)
    TextView mScreenStuSxfzxxSxgwText;
    @Bind(R.id.screen_stu_sxfzxx_zc_text)
    TextView mScreenStuSxfzxxZcText;
    @Bind(R.id.screen_stu_sxfzxx_xxzdjs_text)
    TextView mScreenStuSxfzxxXxzdjsText;
    @Bind(R.id.screen_stu_sxfzxx_qyzdjs_text)
    TextView mScreenStuSxfzxxQyzdjsText;
    @Bind(R.id.screen_stu_sxfzxx_layout)
    LinearLayout mScreenStuSxfzxxLayout;
    @Bind(R.id.activity_stu_sxfzxx)
    LinearLayout mActivityStuSxfzxx;
    @Bind(R.id.screen_404_image)
    ImageView mScreen404Image;

    /**
     * session, app and context are set in onCreate before loadSxfzxx runs, and that method depends
     * on all three.
     */
    private UserPrefs session;
    public MyApplication app;
    private Context context;

    /**
     * Held as text from session.getSchoolYear(). It is sent with the request and is also parsed as
     * a number when the year label is built.
     */
    private String year = "";
    /**
     * Not null after onCreate: it starts as an empty Sxfzxx and is replaced by the first result of
     * a non-empty response.
     */
    private Sxfzxx sxfzxxInfo;

    // 网络请求获取分组信息
    public void loadSxfzxx() {
        LoadingDialog.show(context);
        // A Retrofit instance and service are built on every call, using the client from
        // app.getHttpClient(). The service method takes a full URL plus the year and the session's
        // account, school code and user type.
        Retrofit retrofit = app.buildRetrofit(app.getHttpClient(), "http://203.0.113.10/");
        MyTestApiService apiService = retrofit.create(MyTestApiService.class);
        Call<String> call = apiService.getPracticeGrouping("http://203.0.113.10/wap/getPracticeGrouping.action", year, session.getAccount(), session.getSchoolCode(), session.getUserType());
        // enqueue runs the request off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, which is what lets them update views.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The dialog is dismissed first in both callbacks, so it closes whatever the
                // outcome.
                LoadingDialog.dismiss(context);
                try{
                    if (response.isSuccessful()) {
                        DebugLog.logVerbose(response.body().toString());
                        // The body is rendered as HTML and measured. Text under four characters,
                        // for example "[]" with length 2, counts as no usable payload, and only
                        // the R.string.fwqzzwh message is shown.
                        if(Html.fromHtml(response.body().toString()).length() < 4){
                            ToastUtil.show(context, R.string.fwqzzwh);
                        }else{
                            GsonBuilder builder = new GsonBuilder();
                            builder.registerTypeAdapterFactory(new StringAdapterFactory<>());
                            Gson gson = builder.create();
                            // The body arrives as a raw String and is parsed here by a Gson with
                            // StringAdapterFactory registered, rather than by a Retrofit
                            // converter.
                            ReturnSxfzxx rService = gson.fromJson(response.body().toString(), ReturnSxfzxx.class);
                            // Only the first entry of the result set is displayed; any further
                            // entries are ignored.
                            if(rService.getResultSet().size() > 0){
                                // 有数据
                                mScreenStuSxfzxxLayout.setVisibility(View.VISIBLE);
                                mScreen404Image.setVisibility(View.GONE);
                                sxfzxxInfo = rService.getResultSet().get(0);
                                // 赋值
                                mScreenStuSxfzxxXsxhText.setText(sxfzxxInfo.getXsxh());
                                mScreenStuSxfzxxSxlbText.setText(sxfzxxInfo.getSxlb());
                                // Builds a span from the stored year and the year after it: a year
                                // of "12" gives "12-13学年". A non-numeric year throws here and
                                // lands in the catch below.
                                mScreenStuSxfzxxXnText.setText(year + "-" + (Integer.parseInt(year) + 1) + "学年");
                                // An optional part is appended in parentheses only when it is
                                // non-null and non-empty. Xm "A" with Xb "B" gives "A(B)", and
                                // with Xb null gives "A". The two teacher lines below follow the
                                // same pattern with their contact fields.
                                mScreenStuSxfzxxXmxbText.setText(sxfzxxInfo.getXm() + (sxfzxxInfo.getXb() == null || sxfzxxInfo.getXb().length() <= 0 ? "" : "(" + sxfzxxInfo.getXb() + ")"));
                                mScreenStuSxfzxxSxqyText.setText(sxfzxxInfo.getSxqy());
                                mScreenStuSxfzxxSxgwText.setText(sxfzxxInfo.getSxgw());
                                mScreenStuSxfzxxZcText.setText(sxfzxxInfo.getZc());
                                mScreenStuSxfzxxXxzdjsText.setText(sxfzxxInfo.getXxzdjs() + (sxfzxxInfo.getXxjslxfs() == null || sxfzxxInfo.getXxjslxfs().length() <= 0 ? "" : "(" + sxfzxxInfo.getXxjslxfs() + ")"));
                                mScreenStuSxfzxxQyzdjsText.setText(sxfzxxInfo.getQyzdjs() + (sxfzxxInfo.getQyjslxfs() == null || sxfzxxInfo.getQyjslxfs().length() <= 0 ? "" : "(" + sxfzxxInfo.getQyjslxfs() + ")"));
                            }else{
                                // 无数据
                                mScreenStuSxfzxxLayout.setVisibility(View.GONE);
                                mScreen404Image.setVisibility(View.VISIBLE);
                            }
                        }
                    }else{
                        ToastUtil.show(context, "服务器异常");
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

    /**
     * Handles both teacher text views, which are wired through the generated binder. Each case
     * dials only when its stored contact is non-null and longer than one character.
     */
    @OnClick({R.id.screen_stu_sxfzxx_xxzdjs_text, R.id.screen_stu_sxfzxx_qyzdjs_text})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.screen_stu_sxfzxx_xxzdjs_text:
                if(sxfzxxInfo.getXxjslxfs() != null && sxfzxxInfo.getXxjslxfs().length() > 1){
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    Intent xxIntent = new Intent(Intent.ACTION_DIAL);
                    Uri xxData = Uri.parse("tel:" + sxfzxxInfo.getXxjslxfs());
                    xxIntent.setData(xxData);
                    startActivity(xxIntent);
                }
                break;
            case R.id.screen_stu_sxfzxx_qyzdjs_text:
                if(sxfzxxInfo.getQyjslxfs() != null && sxfzxxInfo.getQyjslxfs().length() > 1){
                    Intent qyIntent = new Intent(Intent.ACTION_DIAL);
                    Uri qyData = Uri.parse("tel:" + sxfzxxInfo.getQyjslxfs());
                    qyIntent.setData(qyData);
                    startActivity(qyIntent);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up every required
        // view and fails if any is absent.
        setContentView(R.layout.activity_stu_sxfzxx);
        ButterKnife.bind(this);
        context = this;
        session = new UserPrefs(this);
        app = (MyApplication) getApplication();

        // 学年设定
        year = session.getSchoolYear();
        // Set before the request starts, so the click handler has an object to read even if the
        // request fails or returns no rows.
        sxfzxxInfo = new Sxfzxx();

        mScreenStuSxfzxxToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mScreenStuSxfzxxToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 返回按钮
                onBackPressed();
            }
        });

        // Started last, after every field the request and its callbacks use has been set.
        loadSxfzxx();
    }
}
