/*
 * Shows one score record for the academic year stored in the user session; the "Type" intent extra
 * chooses the title and which endpoint is called. onCreate inflates and binds the views, picks the
 * title and path, and loads the session and application. Only then does it call fetchScores, which
 * needs all of these. fetchScores sends an asynchronous request behind a loading dialog and parses
 * the string reply with Gson. It then fills the text fields from the first record, or shows the
 * empty image when none is returned.
 */
package com.valvotor.dinggangshixi.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvotor.dinggangshixi.Bean.Ckxqcj;
import com.valvotor.dinggangshixi.Bean.ReturnCkxqcj;
import com.valvotor.dinggangshixi.MyApplication;
import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.Widget.LoadingDialog;
import com.valvotor.dinggangshixi.account.UserPrefs;
import com.valvotor.dinggangshixi.service.MyTestApiService;
import com.valvotor.dinggangshixi.util.DebugLog;
import com.valvotor.dinggangshixi.util.StringAdapterFactory;
import com.valvotor.dinggangshixi.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StuCkxqcjActivity extends Activity {


    /**
     * These fields are filled by the generated view binder when ButterKnife.bind runs, so they
     * stay non-private and are null before that call.
     */
    @Bind(R.id.activity_stu_ckxqcj)
    LinearLayout mActivityStuCkxqcj;
    @Bind(R.id.screen_stu_ckxqcj_bj_text)
    TextView mScreenStuCkxqcjBjText;
    @Bind(R.id.screen_stu_ckxqcj_bz_text)
    TextView mScreenStuCkxqcjBzText;
    @Bind(R.id.screen_stu_ckxqcj_layout)
    LinearLayout mScreenStuCkxqcjLayout;
    @Bind(R.id.screen_stu_ckxqcj_sxgccj_text)
    TextView mScreenStuCkxqcjSxgccjText;
    @Bind(R.id.screen_stu_ckxqcj_sxqy_text)
    TextView mScreenStuCkxqcjSxqyText;
    @Bind(R.id.screen_stu_ckxqcj_toolbar)
    Toolbar mScreenStuCkxqcjToolbar;
    @Bind(R.id.screen_stu_ckxqcj_toolbar_text)
    TextView mScreenStuCkxqcjToolbarText;
    @Bind(R.id.screen_stu_ckxqcj_xmxb_text)
    TextView mScreenStuCkxqcjXmxbText;
    @Bind(R.id.screen_stu_ckxqcj_xn_text)
    TextView mScreenStuCkxqcjXnText;
    @Bind(R.id.screen_stu_ckxqcj_xsxh_text)
    TextView mScreenStuCkxqcjXsxhText;
    @Bind(R.id.screen_stu_ckxqcj_xxpdcj_text)
    TextView mScreenStuCkxqcjXxpdcjText;
    @Bind(R.id.screen_stu_ckxqcj_zhcj_text)
    TextView mScreenStuCkxqcjZhcjText;
    @Bind(R.id.screen_404_image)
    ImageView mScreen404Image;

    /**
     * Must run after onCreate has set context, session, app, academicYear and apiPath. The request
     * URL is the fixed base address with apiPath appended, so an unknown Type, which leaves
     * apiPath empty, requests the base address itself.
     */
    public void fetchScores() {
        LoadingDialog.show(context);

        final MyTestApiService myApiService = app
                .buildRetrofit(app.getHttpClient(), "http://203.0.113.10/")
                .create(MyTestApiService.class);
        Call<String> call = myApiService.getTeamScore("http://203.0.113.10/" + apiPath,
                academicYear, session.getAccount(), session.getSchoolCode(), session.getUserType());

        // Retrofit delivers these callbacks on the main thread, so views are updated directly; the
        // dialog is dismissed first in both branches.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LoadingDialog.dismiss(context);
                try {
                    if (response.isSuccessful()) {
                        DebugLog.logVerbose(response.body().toString());
                        //判断后台返回数据
                        if (Html.fromHtml(response.body().toString()).length() < 4) {
                            // The body, read as HTML, counts as empty when it has under 4
                            // characters. An empty body or "[]" gets this toast, while 4 or more
                            // characters go on to Gson.
                            ToastUtil.show(context, R.string.fwqzzwh);
                        } else {
                            //解析后台返回成绩
                            Gson gson = new GsonBuilder()
                                    .registerTypeAdapterFactory(new StringAdapterFactory<>())
                                    .create();
                            // Any parse failure, or a null parse result, ends in the catch block
                            // below.
                            ReturnCkxqcj returnScores = gson.fromJson(response.body().toString(), ReturnCkxqcj.class);

                            // A non-empty result set shows the detail layout and hides the 404
                            // image; an empty one does the reverse.
                            if (returnScores.getResultSet().size() > 0) {
                                mScreenStuCkxqcjLayout.setVisibility(View.VISIBLE);
                                mScreen404Image.setVisibility(View.GONE);

                                // Only the first record is displayed; any further ones are
                                // ignored.
                                selectedScore = returnScores.getResultSet().get(0);
                                DebugLog.logVerbose(selectedScore.toString());
                                mScreenStuCkxqcjXsxhText.setText(selectedScore.getXsxh());
                                mScreenStuCkxqcjBjText.setText(selectedScore.getBj());
                                // Builds a year range from the stored year: "10" becomes "10-11"
                                // followed by the suffix. A non-numeric year makes parseInt throw,
                                // which the catch turns into the generic toast.
                                mScreenStuCkxqcjXnText.setText(academicYear + "-" + (Integer.parseInt(academicYear) + 1) + "学年");
                                String xb = selectedScore.getXb();
                                // The xb value is appended in parentheses only when it is non-null
                                // and non-empty. For example, xm "A" with xb "M" shows "A(M)", and
                                // with xb "" shows "A".
                                mScreenStuCkxqcjXmxbText.setText(selectedScore.getXm()+((xb != null && xb.length() > 0)?"("+selectedScore.getXb()+")":""));
                                mScreenStuCkxqcjSxqyText.setText(selectedScore.getQymc());
                                mScreenStuCkxqcjXxpdcjText.setText(selectedScore.getXxcj());
                                mScreenStuCkxqcjSxgccjText.setText(selectedScore.getQycj());
                                mScreenStuCkxqcjZhcjText.setText(selectedScore.getZhcj());
                                mScreenStuCkxqcjBzText.setText(selectedScore.getBz());
                            } else {
                                mScreenStuCkxqcjLayout.setVisibility(View.GONE);
                                mScreen404Image.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                } catch (Exception e) {
                    // Catches anything thrown while logging, parsing or filling views, so a
                    // malformed reply shows a fixed message instead of escaping the callback.
                    ToastUtil.show(context, "服务器异常");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LoadingDialog.dismiss(context);
                // Reached for transport errors such as a lost connection. HTTP error codes go to
                // onResponse instead, where a non-successful response only closes the dialog.
                ToastUtil.show(context, R.string.wlljcw);
            }

        });
    }

    private String academicYear = "";
    private Ckxqcj selectedScore;
    private String type = "";
    /**
     * Relative endpoint path chosen in onCreate; it stays empty if Type matches neither known
     * value.
     */
    private String apiPath = "";

    private UserPrefs session;
    public MyApplication app;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stu_ckxqcj);
        // Must follow setContentView so the bound ids exist in the inflated layout. The toolbar
        // and text fields used below depend on it.
        ButterKnife.bind(this);

        //获取传入成绩类型
        type = getIntent().getStringExtra("Type");
        // Only "xqcj" and "sxcj" are handled. Any other value leaves the toolbar text as the
        // layout set it and apiPath empty.
        if (type.equals("xqcj")) {
            mScreenStuCkxqcjToolbarText.setText(getResources().getString(R.string.title_ckxqcj));
            apiPath = "wap/getTeamScore.action";
        } else if (type.equals("sxcj")) {
            mScreenStuCkxqcjToolbarText.setText(getResources().getString(R.string.title_cksxcj));
            apiPath = "wap/getPracticeScore.action";
        }

        context = this;
        session = new UserPrefs(this);
        app = (MyApplication) getApplication();

        // 获取学年
        academicYear = session.getSchoolYear();

        selectedScore = new Ckxqcj();
        mScreenStuCkxqcjToolbar.setNavigationIcon(R.drawable.ic_fanhui);   //设置导航栏图标
        mScreenStuCkxqcjToolbar.setNavigationOnClickListener(new View.OnClickListener() {      //设置导航栏图标的点击事件
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // 加载成绩
        fetchScores();
    }


}
