/*
 * Shows one student's record fetched from a server for the school year stored in the user
 * preferences. onCreate binds the views, reads session data, wires the toolbar back arrow and then
 * starts loadCompanyReceive. That method sends an asynchronous Retrofit request with year,
 * account, school code and user type. Its callback hides the loading dialog, parses the JSON, and
 * either fills the text views from the first result or shows the 404 image. The first result is
 * kept in student, which onClick later reads to open the dialer with its contact number.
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

import com.google.gson.GsonBuilder;
import com.valvotor.dinggangshixi.Bean.Qyjsqk;
import com.valvotor.dinggangshixi.Bean.ReturnQyjsqk;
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

public class StuQyjsqkActivity extends Activity {
    @Bind(R.id.screen_stu_qyjsqk_toolbar_text)
    TextView mScreenStuQyjsqkToolbarText;
    @Bind(R.id.screen_stu_qyjsqk_toolbar)
    Toolbar mScreenStuQyjsqkToolbar;
    @Bind(R.id.screen_stu_qyjsqk_xn_text)
    TextView mScreenStuQyjsqkXnText;
    @Bind(R.id.screen_stu_qyjsqk_sxlb_text)
    TextView mScreenStuQyjsqkSxlbText;
    @Bind(R.id.screen_stu_qyjsqk_xsxh_text)
    TextView mScreenStuQyjsqkXsxhText;
    @Bind(R.id.screen_stu_qyjsqk_xmxb_text)
    TextView mScreenStuQyjsqkXmxbText;
    @Bind(R.id.screen_stu_qyjsqk_sxqy_text)
    TextView mScreenStuQyjsqkSxqyText;
    @Bind(R.id.screen_stu_qyjsqk_qydz_text)
    TextView mScreenStuQyjsqkQydzText;
    @Bind(R.id.screen_stu_qyjsqk_sxgw_text)
    TextView mScreenStuQyjsqkSxgwText;
    @Bind(R.id.screen_stu_qyjsqk_lxr_text)
    TextView mScreenStuQyjsqkLxrText;
    @Bind(R.id.screen_stu_qyjsqk_lxdh_text)
    TextView mScreenStuQyjsqkLxdhText;
    @Bind(R.id.screen_stu_qyjsqk_layout)
    LinearLayout mScreenStuQyjsqkLayout;
    @Bind(R.id.activity_stu_qyjsqk)
    LinearLayout mActivityStuQyjsqk;
    @Bind(R.id.screen_404_image)
    ImageView mScreen404Image;
    /**
     * Starts empty and is replaced in onCreate; it is both sent with the request and parsed as an
     * integer to build the school-year label.
     */
    private String year = "";
    /**
     * Holds an empty placeholder until a response arrives, so onClick always has an object to
     * read.
     */
    private Qyjsqk student;
    private UserPrefs session;
    private Context context;
    public MyApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stu_qyjsqk);
        // Must follow setContentView, because the bindings search the layout that call inflates.
        ButterKnife.bind(this); //绑定ButterKnife

        context = this;
        session = new UserPrefs(this);
        this.application = (MyApplication) getApplication();
        year = session.getSchoolYear();
        student = new Qyjsqk();

        //初始化Toolbar
        mScreenStuQyjsqkToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mScreenStuQyjsqkToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Runs last because loadCompanyReceive reads context, session, application and year, all
        // set above.
        loadCompanyReceive();
    }

    //加载实习接收情况信息
    public void loadCompanyReceive() {
        //加载前显示加载动画
        LoadingDialog.show(context);

        // Builds a fresh Retrofit instance for each load, reusing the application's HTTP client,
        // and creates the service proxy from it.
        MyTestApiService myTestApiService = application.buildRetrofit(application.getHttpClient(), "http://203.0.113.10/")
                .create(MyTestApiService.class);
        Call<String> call = myTestApiService.getCompanyReceive("http://203.0.113.10/wap/getCompanyReceive.action",
                year, this.session.getAccount(),
                this.session.getSchoolCode(), this.session.getUserType());

        // enqueue returns at once; Retrofit on Android delivers these callbacks on the main
        // thread, which is why they can touch views directly.
        call.enqueue(new Callback<String>() {

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // The dialog is dismissed first on both paths so it never stays on screen after
                // the request ends.
                LoadingDialog.dismiss(context);
                ToastUtil.show(context, R.string.wlljcw);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LoadingDialog.dismiss(context);
                // Any exception thrown while parsing the body or filling the views ends in a toast
                // instead of a crash, for example a year that is not a number.
                try {
                    // A response with an unsuccessful HTTP status changes nothing on screen.
                    if (response.isSuccessful()) {
                        DebugLog.logVerbose(response.body().toString());
                        // fromHtml strips markup before counting visible characters; an empty body
                        // gives length 0, which is under 4 and shows the fwqzzwh message instead
                        // of parsing.
                        if (Html.fromHtml(response.body().toString()).length() < 4) {

                            ToastUtil.show(context, R.string.fwqzzwh);

                        } else {
                            // Gson, with the project's StringAdapterFactory registered, maps the
                            // raw body onto ReturnQyjsqk.
                            ReturnQyjsqk returnObject = new GsonBuilder()
                                    .registerTypeAdapterFactory(new StringAdapterFactory<>())
                                    .create()
                                    .fromJson(response.body().toString(), ReturnQyjsqk.class);
                            // Only the first entry of the result set is shown; any later entries
                            // are ignored.
                            if (returnObject.getResultSet().size() > 0) {
                                mScreenStuQyjsqkLayout.setVisibility(View.VISIBLE);
                                mScreen404Image.setVisibility(View.GONE);
                                student = returnObject.getResultSet().get(0);
                                mScreenStuQyjsqkXsxhText.setText(student.getXsxh());
                                mScreenStuQyjsqkSxlbText.setText(student.getSxlb());
                                // For year "2023" this shows "2023-2024学年".
                                mScreenStuQyjsqkXnText.setText(year + "-" + (Integer.parseInt(year) + 1) + "学年");
                                // The getXb value is appended in parentheses only when it is
                                // non-empty: name "A" with "B" gives "A(B)", and with null or ""
                                // gives just "A".
                                mScreenStuQyjsqkXmxbText.setText(student.getXm() + (student.getXb() == null || student.getXb().length() <= 0 ? "" : "(" + student.getXb() + ")"));
                                mScreenStuQyjsqkSxqyText.setText(student.getSxqy());
                                mScreenStuQyjsqkQydzText.setText(student.getSzdq());
                                mScreenStuQyjsqkSxgwText.setText(student.getSxgw());
                                mScreenStuQyjsqkLxrText.setText(student.getLxr());
                                mScreenStuQyjsqkLxdhText.setText(student.getLxfs());
                            } else {
                                //显示404
                                mScreenStuQyjsqkLayout.setVisibility(View.GONE);
                                mScreen404Image.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } catch (Exception e) {
                    ToastUtil.show(context, "服务器异常");
                }
            }
        });
    }

    /**
     * Also reached through the ViewBinder's debouncing listener on the same view.
     */
    @OnClick(R.id.screen_stu_qyjsqk_lxdh_text)
    public void onClick() {
        // A number of one character or fewer does nothing; before a response arrives, the
        // placeholder's value decides.
        if (student.getLxfs() != null && student.getLxfs().length() > 1) {
            // ACTION_DIAL only pre-fills the dialer, so no call is placed.
            Intent intent = new Intent(Intent.ACTION_DIAL); //跳转到拨号界面，同时传递电话号码
            Uri data = Uri.parse("tel:" + student.getLxfs());
            intent.setData(data);
            startActivity(intent);
        }
    }
}
