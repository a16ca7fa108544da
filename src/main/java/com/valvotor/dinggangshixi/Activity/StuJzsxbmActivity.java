/*
 * Shows a student's centralized-training registration record and lets the student register or
 * cancel it over HTTP. onCreate binds the views, reads the account and school code from UserPrefs
 * and calls loadPractice. That call fills the screen from the first returned record and keeps it
 * in selectedRecord. The submit view's click then reads that record's cz value to pick
 * submitPractice or cancelPractice. Each of the three requests shows a loading dialog, parses a
 * JSON string body with Gson and closes the screen after a successful change.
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
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvotor.dinggangshixi.Bean.Jzbm;
import com.valvotor.dinggangshixi.Bean.PassXg;
import com.valvotor.dinggangshixi.Bean.ReturnJzbm;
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

/**
 * 集中实训报名
 */

public class StuJzsxbmActivity extends Activity {


    @Bind(R.id.screen_stu_jzsxbm_toolbar_text)
    TextView mScreenStuJzsxbmToolbarText;
    @Bind(R.id.screen_stu_jzsxbm_toolbar)
    Toolbar mScreenStuJzsxbmToolbar;
    @Bind(R.id.screen_stu_jzsxbm_xh_text)
    TextView mScreenStuJzsxbmXhText;
    @Bind(R.id.screen_stu_jzsxbm_xm_text)
    TextView mScreenStuJzsxbmXmText;
    @Bind(R.id.screen_stu_jzsxbm_xn_text)
    TextView mScreenStuJzsxbmXnText;
    @Bind(R.id.screen_stu_jzsxbm_qzsj_text)
    TextView mScreenStuJzsxbmQzsjText;
    @Bind(R.id.screen_stu_jzsxbm_bz_text)
    TextView mScreenStuJzsxbmBzText;
    @Bind(R.id.screen_stu_jzsxbm_layout)
    LinearLayout mScreenStuJzsxbmLayout;
    @Bind(R.id.screen_stu_jzsxbm_tj_text)
    TextView mScreenStuJzsxbmTjText;
    @Bind(R.id.screen_stu_jzsxbm_line_text)
    TextView mScreenStuJzsxbmLineText;
    @Bind(R.id.screen_404_image)
    ImageView mScreen404Image;
    public MyApplication application;
    private Context context;
    private UserPrefs session;
    private String userId="";

    /**
     * Holds the record shown on screen. It starts as an empty Jzbm from onCreate and is replaced
     * by the first result of loadPractice; onClick and submitPractice read it.
     */
    private Jzbm selectedRecord;

    // 加载集中实训信息
    public void loadPractice() {
        // The dialog is shown before enqueueing, and both callbacks dismiss it first, so it closes
        // on every outcome of the request.
        LoadingDialog.show(context);
        // A new service is built on each call, and the full action URL plus the account and school
        // code from the session go with the request.
        MyTestApiService service = application.buildRetrofit(application.getHttpClient(), "http://203.0.113.10/").create(MyTestApiService.class);
        service.getCenterPractice("http://203.0.113.10/wap/getCenterPractice.action", session.getAccount(), session.getSchoolCode()).enqueue(new Callback<String>() {

            @Override
            public void onFailure(Call<String> call, Throwable throwable) {
                LoadingDialog.dismiss(context);
                ToastUtil.show(context, R.string.wlljcw);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LoadingDialog.dismiss(context);
                // An exception from parsing, a missing field or the number conversion below ends
                // in the catch toast. A non-successful HTTP status shows nothing, because the
                // dialog was already dismissed.
                try {
                    if (response.isSuccessful()) {
                        DebugLog.logVerbose(response.body().toString());
                        CharSequence charSequence = Html.fromHtml(response.body().toString());
                        // The body is rendered as HTML and measured; an empty body gives length 0,
                        // which is below 4, so only the fwqzzwh toast is shown and no JSON parsing
                        // is tried.
                        if (charSequence.length() < 4) {
                            ToastUtil.show(context, R.string.fwqzzwh);
                        } else {
                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new StringAdapterFactory<>()).create();
                            ReturnJzbm returnJzbm = gson.fromJson(response.body().toString(), ReturnJzbm.class);
                            // Only the first record of the result set is used; an empty set swaps
                            // the form for the 404 image.
                            if (returnJzbm.getResultSet().size() > 0) {
                                mScreen404Image.setVisibility(View.GONE);
                                mScreenStuJzsxbmLayout.setVisibility(View.VISIBLE);
                                selectedRecord = returnJzbm.getResultSet().get(0);
                                mScreenStuJzsxbmXhText.setText(selectedRecord.getXh());
                                mScreenStuJzsxbmXmText.setText(selectedRecord.getXm());
                                // The school year is shown as a range built from xn1: "17" is
                                // parsed to 17, plus one gives 18, so the text reads "17-18学年".
                                mScreenStuJzsxbmXnText.setText(selectedRecord.getXn1() + "-" + (Integer.parseInt(selectedRecord.getXn1()) + 1) + "学年");
                                mScreenStuJzsxbmQzsjText.setText(selectedRecord.getQzsj());
                                // The remark and its divider line are shown or hidden together,
                                // depending on whether the remark text is empty.
                                if (selectedRecord.getBz().length() > 0) {
                                    mScreenStuJzsxbmBzText.setText(selectedRecord.getBz());
                                    mScreenStuJzsxbmBzText.setVisibility(View.VISIBLE);
                                    mScreenStuJzsxbmLineText.setVisibility(View.VISIBLE);
                                } else {
                                    mScreenStuJzsxbmBzText.setVisibility(View.GONE);
                                    mScreenStuJzsxbmLineText.setVisibility(View.GONE);
                                }
                                // The cz value picks the button state: "0" shows the register
                                // label on the grey background, "1" the register label on the
                                // normal background, "2" the cancel label on the normal
                                // background, and any other value hides the button.
                                if (selectedRecord.getCz().equals("0")) {
                                    mScreenStuJzsxbmTjText.setBackgroundResource(R.drawable.text_staly_hui);
                                    mScreenStuJzsxbmTjText.setVisibility(View.VISIBLE);
                                    mScreenStuJzsxbmTjText.setText(getResources().getString(R.string.bm));
                                } else if (selectedRecord.getCz().equals("1")) {
                                    mScreenStuJzsxbmTjText.setVisibility(View.VISIBLE);
                                    mScreenStuJzsxbmTjText.setBackgroundResource(R.drawable.text_staly);
                                    mScreenStuJzsxbmTjText.setText(getResources().getString(R.string.bm));
                                } else if (selectedRecord.getCz().equals("2")) {
                                    mScreenStuJzsxbmTjText.setVisibility(View.VISIBLE);
                                    mScreenStuJzsxbmTjText.setBackgroundResource(R.drawable.text_staly);
                                    mScreenStuJzsxbmTjText.setText(getResources().getString(R.string.qxbm));
                                } else {
                                    mScreenStuJzsxbmTjText.setVisibility(View.GONE);
                                }
                            } else {
                                mScreenStuJzsxbmLayout.setVisibility(View.GONE);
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

    // 报名集中实训
    public void submitPractice() {
        // The school year sent here comes from selectedRecord, so it is only meaningful after
        // loadPractice has filled that record.
        LoadingDialog.show(context);
        MyTestApiService service = application.buildRetrofit(application.getHttpClient(), "http://203.0.113.10/").create(MyTestApiService.class);
        service.submitCenterPractice("http://203.0.113.10/wap/submitCenterPractice.action", selectedRecord.getXn1(), session.getAccount(), session.getSchoolCode()).enqueue(new Callback<String>() {

            @Override
            public void onFailure(Call<String> call, Throwable throwable) {
                LoadingDialog.dismiss(context);
                ToastUtil.show(context, R.string.wlljcw);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LoadingDialog.dismiss(context);
                try {
                    if (response.isSuccessful()) {
                        DebugLog.logVerbose(response.body().toString());
                        CharSequence charSequence = Html.fromHtml(response.body().toString());
                        if (charSequence.length() < 4) {
                            ToastUtil.show(context, R.string.fwqzzwh);
                        } else {
                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new StringAdapterFactory<>()).create();
                            PassXg passXg = gson.fromJson(response.body().toString(), PassXg.class);
                            DebugLog.logVerbose(passXg.toString());
                            // A flag of exactly "0" counts as success. It shows the success text
                            // and leaves the screen. A null or any other flag shows the error text
                            // and keeps the screen open.
                            if (passXg.getFlag() != null && passXg.getFlag().equals("0")) {
                                ToastUtil.show(context, passXg.getSuccess());
                                StuJzsxbmActivity.this.onBackPressed();
                            } else {
                                ToastUtil.show(context, passXg.getError());
                            }
                        }
                    }
                } catch (Exception e) {
                    ToastUtil.show(context, "服务器异常");
                }
            }
        });

    }

    // 取消集中实训报名
    public void cancelPractice() {
        // Unlike submitPractice, this request carries only the account and school code and no
        // school year.
        LoadingDialog.show(context);
        MyTestApiService service = application.buildRetrofit(application.getHttpClient(), "http://203.0.113.10/").create(MyTestApiService.class);
        service.cancelCenterPractice("http://203.0.113.10/wap/cancelCenterPractice.action", session.getAccount(), session.getSchoolCode()).enqueue(new Callback<String>() {

            @Override
            public void onFailure(Call<String> call, Throwable throwable) {
                LoadingDialog.dismiss(context);
                ToastUtil.show(context, R.string.wlljcw);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LoadingDialog.dismiss(context);
                try {
                    if (response.isSuccessful()) {
                        DebugLog.logVerbose(response.body().toString());
                        CharSequence charSequence = Html.fromHtml(response.body().toString());
                        if (charSequence.length() < 4) {
                            ToastUtil.show(context, R.string.fwqzzwh);
                        } else {
                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new StringAdapterFactory<>()).create();
                            PassXg passXg = gson.fromJson(response.body().toString(), PassXg.class);
                            DebugLog.logVerbose(passXg.toString());
                            if (passXg.getFlag() != null && passXg.getFlag().equals("0")) {
                                ToastUtil.show(context, passXg.getSuccess());
                                StuJzsxbmActivity.this.onBackPressed();
                            } else {
                                ToastUtil.show(context, passXg.getError());
                            }
                        }
                    }
                } catch (Exception e) {
                    ToastUtil.show(context, "服务器异常");
                }
            }
        });

    }

    @OnClick(R.id.screen_stu_jzsxbm_tj_text)
    public void onClick() {
        // Only cz "1" and "2" trigger a request. For "0" the button is visible on its grey
        // background, but clicking does nothing.
        if (selectedRecord.getCz().equals("1")) {
            submitPractice();
        } else if (selectedRecord.getCz().equals("2")) {
            cancelPractice();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up every view by
        // id in it.
        setContentView(R.layout.activity_stu_jzsxbm);
        ButterKnife.bind(this);
        // The context, session and application are set before loadPractice below, which uses all
        // three at once.
        context = this;
        session = new UserPrefs(this);
        application = (MyApplication) getApplication();
        userId=session.getAccount();
        // An empty record is set before any click can read it, until loadPractice replaces it with
        // the server's first result.
        selectedRecord = new Jzbm();
        mScreenStuJzsxbmToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mScreenStuJzsxbmToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The screen's content is fetched once each time the activity is created. After a
        // successful submit or cancel, the screen is closed instead of reloaded.
        loadPractice();
    }

}
