/*
 * Shows one Fssxbm record fetched for the signed-in student and lets the student submit or
 * withdraw it when the server allows. onCreate binds the views, labels the inputs, hides the
 * submit text and starts loadPractice. Its callback fills the screen from the first result, sets
 * status and button state from Shzt and Cz, and enables the inputs only for Cz "1". A tap then
 * calls submitPractice, after every input in editTexts passes getIsTj, or cancelPractice. Each of
 * the three requests shows a loading dialog and reports results through toasts.
 */
package com.valvotor.dinggangshixi.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvotor.dinggangshixi.Bean.Fssxbm;
import com.valvotor.dinggangshixi.Bean.PassXg;
import com.valvotor.dinggangshixi.Bean.ReturnFssxbm;
import com.valvotor.dinggangshixi.MyApplication;
import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.Widget.LoadingDialog;
import com.valvotor.dinggangshixi.Widget.MyEditTextView;
import com.valvotor.dinggangshixi.account.UserPrefs;
import com.valvotor.dinggangshixi.util.DebugLog;
import com.valvotor.dinggangshixi.util.StringAdapterFactory;
import com.valvotor.dinggangshixi.util.TextEncoder;
import com.valvotor.dinggangshixi.util.ToastUtil;
import com.valvotor.dinggangshixi.service.MyTestApiService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Extends plain Activity, so the Toolbar is used as an ordinary view. Its navigation icon and back
 * handling are wired by hand in onCreate.
 */
public class StuFssxbmActivity extends Activity {


    /**
     * Set to this in onCreate. The Retrofit callbacks use it later for toasts and the loading
     * dialog.
     */
    private Context context;

    /**
     * Supplies the account, school code and user type sent with each request.
     */
    private UserPrefs userInfo;
    //全局变量
    public MyApplication app;

    /**
     * These fields are filled by the ViewBinder during ButterKnife.bind and nulled by its unbind.
     * They stay package-private so that binder can assign them.
     */
    @Bind(R.id.screen_stu_fssxbm_toolbar_text)
    TextView mScreenStuFssxbmToolbarText;
    @Bind(R.id.screen_stu_fssxbm_toolbar)
    Toolbar mScreenStuFssxbmToolbar;
    @Bind(R.id.screen_stu_fssxbm_xh_text)
    TextView mScreenStuFssxbmXhText;
    @Bind(R.id.screen_stu_fssxbm_xm_text)
    TextView mScreenStuFssxbmXmText;
    @Bind(R.id.screen_stu_fssxbm_xn_text)
    TextView mScreenStuFssxbmXnText;
    /**
     * Receives Kssj and Jssj joined by a separator in loadPractice.
     */
    @Bind(R.id.screen_stu_fssxbm_qzsj_text)
    TextView mScreenStuFssxbmQzsjText;
    /**
     * Shows the review-status label chosen from Shzt.
     */
    @Bind(R.id.screen_stu_fssxbm_staues_text)
    TextView mScreenStuFssxbmStauesText;
    @Bind(R.id.screen_stu_fssxbm_staues_bz_text)
    TextView mScreenStuFssxbmStauesBzText;
    /**
     * Only the branch for an unknown Shzt changes this view's visibility.
     */
    @Bind(R.id.screen_stu_fssxbm_staues_line_text)
    TextView mScreenStuFssxbmStauesLineText;
    @Bind(R.id.screen_stu_fssxbm_dwmc_edit)
    MyEditTextView mScreenStuFssxbmDwmcEdit;
    @Bind(R.id.screen_stu_fssxbm_dwdz_edit)
    MyEditTextView mScreenStuFssxbmDwdzEdit;
    @Bind(R.id.screen_stu_fssxbm_sxgw_edit)
    MyEditTextView mScreenStuFssxbmSxgwEdit;
    @Bind(R.id.screen_stu_fssxbm_qyzdjs_edit)
    MyEditTextView mScreenStuFssxbmQyzdjsEdit;
    @Bind(R.id.screen_stu_fssxbm_lxfs_edit)
    MyEditTextView mScreenStuFssxbmLxfsEdit;
    @Bind(R.id.screen_stu_fssxbm_sqsy_edit)
    MyEditTextView mScreenStuFssxbmSqsyEdit;
    @Bind(R.id.screen_stu_fssxbm_sxnr_edit)
    MyEditTextView mScreenStuFssxbmSxnrEdit;
    @Bind(R.id.screen_stu_fssxbm_sxqjlxfs_edit)
    MyEditTextView mScreenStuFssxbmSxqjlxfsEdit;
    @Bind(R.id.screen_stu_fssxbm_bz_edit)
    MyEditTextView mScreenStuFssxbmBzEdit;
    /**
     * Shown when a record loads; mMyTextview is shown in its place when the result set is empty.
     */
    @Bind(R.id.screen_stu_fssxbm_layout)
    LinearLayout mScreenStuFssxbmLayout;
    /**
     * Hidden in onCreate and made visible again only when a loaded record has Cz "0", "1" or "2".
     */
    @Bind(R.id.screen_stu_fssxbm_tj_text)
    TextView mScreenStuFssxbmTjText;

    @Bind(R.id.activity_stu_fssxbm)
    LinearLayout mActivityStuFssxbm;
    @Bind(R.id.myTextview)
    LinearLayout mMyTextview;

    /**
     * Null until loadPractice finds a record. submitPractice and cancelPractice read its Xn1, and
     * onClick reads its Cz. Those reads depend on the submit text staying hidden until this field
     * is assigned.
     */
    private Fssxbm fssxbm;
    /**
     * The inputs checked by onClick before submitting. The Sqsy and Bz inputs are not added, so
     * they are never checked.
     */
    private List<MyEditTextView> editTexts;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stu_fssxbm);
        // Must run before any bound field is touched; every view call below depends on it.
        ButterKnife.bind(this);

        context = this;

        userInfo = new UserPrefs(StuFssxbmActivity.this);

        app = (MyApplication) this.getApplication();

        editTexts = new ArrayList<>();

        // Keeps the empty-result view hidden until the response decides between it and the form.
        mMyTextview.setVisibility(View.GONE);

        // setIsshow is applied to the same seven inputs later added to editTexts; the Sqsy and Bz
        // inputs are left without it.
        mScreenStuFssxbmDwmcEdit.setIsshow(true);
        mScreenStuFssxbmDwdzEdit.setIsshow(true);
        mScreenStuFssxbmSxgwEdit.setIsshow(true);
        mScreenStuFssxbmQyzdjsEdit.setIsshow(true);
        mScreenStuFssxbmLxfsEdit.setIsshow(true);
        mScreenStuFssxbmSxnrEdit.setIsshow(true);
        mScreenStuFssxbmSxqjlxfsEdit.setIsshow(true);

        // setMsg gives each input its label. setEditTextType("1") is applied only to the two
        // contact inputs.
        mScreenStuFssxbmDwmcEdit.setMsg("单位名称");
        mScreenStuFssxbmDwdzEdit.setMsg("单位地址");
        mScreenStuFssxbmSxgwEdit.setMsg("实习岗位");
        mScreenStuFssxbmQyzdjsEdit.setMsg("企业指导教师");
        mScreenStuFssxbmLxfsEdit.setMsg("联系方式");
        mScreenStuFssxbmLxfsEdit.setEditTextType("1");
        mScreenStuFssxbmSxnrEdit.setMsg("实习内容");
        mScreenStuFssxbmSxqjlxfsEdit.setMsg("实习期间联系方式");
        mScreenStuFssxbmSxqjlxfsEdit.setEditTextType("1");

        editTexts.add(mScreenStuFssxbmDwmcEdit);
        editTexts.add(mScreenStuFssxbmDwdzEdit);
        editTexts.add(mScreenStuFssxbmSxgwEdit);
        editTexts.add(mScreenStuFssxbmQyzdjsEdit);
        editTexts.add(mScreenStuFssxbmLxfsEdit);
        editTexts.add(mScreenStuFssxbmSxnrEdit);
        editTexts.add(mScreenStuFssxbmSxqjlxfsEdit);

        // Keeps the button hidden until loadPractice has stored fssxbm and picked the button state
        // from Cz. This stops onClick from running against a null record.
        mScreenStuFssxbmTjText.setVisibility(View.GONE);

        mScreenStuFssxbmToolbar.setNavigationIcon(R.drawable.ic_fanhui);//设置返回键的图片背景
        // The navigation icon behaves like the system back action and leaves through
        // onBackPressed.
        mScreenStuFssxbmToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Called last, after every view is set up, because its callback writes straight into those
        // views.
        loadPractice();

    }


    /**
     * 获取报名信息
     */
    public void loadPractice(){
        // Every path through the callbacks dismisses this dialog first, so it cannot stay on
        // screen after a reply or failure.
        LoadingDialog.show(context);

        // Each call builds a Retrofit instance on the application's shared HTTP client. The
        // service method is then given the full endpoint URL as its first argument.
        Retrofit rtfit = app.buildRetrofit(app.getHttpClient(),"http://203.0.113.10/");
        MyTestApiService mTestAService = rtfit.create(MyTestApiService.class);
        String url = "http://203.0.113.10/wap/getDistributePractice.action";
        // The account and school code from UserPrefs select whose record the server returns.
        retrofit2.Call<String> call = mTestAService.getDistributePractice(url, userInfo.getAccount(), userInfo.getSchoolCode());
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Dismissed before parsing, so the dialog closes even when the handling below
                // throws.
                LoadingDialog.dismiss(context);

                // Any exception raised while parsing or filling views lands in the catch and shows
                // a generic toast. One example is a NumberFormatException from a non-numeric Xn1.
                try {
                    // A non-successful HTTP status falls through with no message; only the dialog
                    // dismissal above takes effect.
                    if (response.isSuccessful()) {
                        DebugLog.logVerbose(response.body().toString());

                        // Html.fromHtml strips markup before measuring. Text shorter than 4
                        // characters, such as an empty body (0) or "{}" (2), is treated as
                        // unusable and shows the fwqzzwh message.
                        if (Html.fromHtml(response.body().toString()).length()<4){
                            ToastUtil.show(context, R.string.fwqzzwh);
                        }else {

                            // The Gson instance registers StringAdapterFactory before parsing the
                            // body into ReturnFssxbm.
                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new StringAdapterFactory<ReturnFssxbm>()).create();
                            ReturnFssxbm returnFssxbm = gson.fromJson(response.body().toString(), ReturnFssxbm.class);

                            // Only the first element of a non-empty ResultSet is used. An empty
                            // set goes to the branch that shows mMyTextview.
                            if (returnFssxbm.getResultSet().size()>0){

                            mMyTextview.setVisibility(View.GONE);

                            DebugLog.logVerbose(returnFssxbm.toString());

                            // Starts false; only Cz "1" turns it true, which decides whether the
                            // inputs below accept edits.
                            boolean editable = false;

                            mScreenStuFssxbmLayout.setVisibility(View.VISIBLE);

                            fssxbm = returnFssxbm.getResultSet().get(0);

                            mScreenStuFssxbmXhText.setText(fssxbm.getXh());
                            mScreenStuFssxbmXmText.setText(fssxbm.getXm());
                            // The year range comes from Xn1 and the next integer: "7" becomes
                            // "7-8", followed by the suffix.
                            mScreenStuFssxbmXnText.setText(fssxbm.getXn1()+"-"+(Integer.parseInt(fssxbm.getXn1())+1)+"学年");
                            mScreenStuFssxbmQzsjText.setText(fssxbm.getKssj()+"至"+fssxbm.getJssj());

                            //判断驳回理由是否存在，存在就展示
                            if (fssxbm.getBz().length()>0){
                                // Shown only when Bz has text, otherwise hidden. Bz feeds this
                                // status note, while Bz1 fills the Bz input further down.
                                mScreenStuFssxbmStauesBzText.setText(fssxbm.getBz());
                                mScreenStuFssxbmStauesBzText.setVisibility(View.VISIBLE);
                            }else {
                                mScreenStuFssxbmStauesBzText.setVisibility(View.GONE);
                            }

                            //未审核 0 驳回 2 通过 1
                            if (fssxbm.getShzt().equals("0")){
                                mScreenStuFssxbmStauesText.setVisibility(View.VISIBLE);
                                mScreenStuFssxbmStauesText.setText("未审核");
                            }else if (fssxbm.getShzt().equals("1")){
                                mScreenStuFssxbmStauesText.setVisibility(View.VISIBLE);
                                mScreenStuFssxbmStauesText.setText("通过");
                            }else if (fssxbm.getShzt().equals("2")){
                                mScreenStuFssxbmStauesText.setVisibility(View.VISIBLE);
                                mScreenStuFssxbmStauesText.setText("未通过");
                            }else {
                                // Reached only when Shzt is none of "0", "1" or "2", and then the
                                // status text is hidden. The line text shows only if Bz has text.
                                // The three known codes leave the line text as the layout set it.
                                if (fssxbm.getBz().length()<1){
                                    mScreenStuFssxbmStauesText.setVisibility(View.GONE);
                                    mScreenStuFssxbmStauesLineText.setVisibility(View.GONE);
                                }else {
                                    mScreenStuFssxbmStauesLineText.setVisibility(View.VISIBLE);
                                    mScreenStuFssxbmStauesText.setVisibility(View.GONE);
                                }
                            }

                            //判断按钮展示
                            if (fssxbm.getCz().equals("0")){
                                // Cz "0" shows the button with the hui background but makes no
                                // request on tap, because onClick has no branch for "0". Any Cz
                                // outside "0" to "2" leaves the button hidden as set in onCreate.
                                editable = false;
                                mScreenStuFssxbmTjText.setVisibility(View.VISIBLE);
                                mScreenStuFssxbmTjText.setText("报　　名");
                                mScreenStuFssxbmTjText.setBackgroundResource(R.drawable.text_staly_hui);
                            }else if (fssxbm.getCz().equals("1")){
                                mScreenStuFssxbmTjText.setVisibility(View.VISIBLE);
                                editable = true;
                                mScreenStuFssxbmTjText.setText("报　　名");
                                mScreenStuFssxbmTjText.setBackgroundResource(R.drawable.text_staly);
                            }else if (fssxbm.getCz().equals("2")){
                                mScreenStuFssxbmTjText.setVisibility(View.VISIBLE);
                                mScreenStuFssxbmTjText.setText("取消报名");
                                editable = false;
                                mScreenStuFssxbmTjText.setBackgroundResource(R.drawable.text_staly);
                            }

                            // Inputs are filled whether or not they will be editable. The Sqsy
                            // input takes getSqly, and the Bz input takes getBz1 rather than
                            // getBz.
                            mScreenStuFssxbmDwmcEdit.getEditText().setText(fssxbm.getDwmc());
                            mScreenStuFssxbmDwdzEdit.getEditText().setText(fssxbm.getDwdz());
                            mScreenStuFssxbmSxgwEdit.getEditText().setText(fssxbm.getSxgw());
                            mScreenStuFssxbmQyzdjsEdit.getEditText().setText(fssxbm.getQyzdjs());
                            mScreenStuFssxbmLxfsEdit.getEditText().setText(fssxbm.getLxfs());
                            mScreenStuFssxbmSqsyEdit.getEditText().setText(fssxbm.getSqly());
                            mScreenStuFssxbmSxnrEdit.getEditText().setText(fssxbm.getSxnr());
                            mScreenStuFssxbmSxqjlxfsEdit.getEditText().setText(fssxbm.getSxlxfs());
                            mScreenStuFssxbmBzEdit.getEditText().setText(fssxbm.getBz1());

                            // Enabled and focusable are set on the inner EditText of all nine
                            // inputs, including the two that onClick does not check.
                            if (editable){
                                mScreenStuFssxbmDwmcEdit.getEditText().setEnabled(true);
                                mScreenStuFssxbmDwdzEdit.getEditText().setEnabled(true);
                                mScreenStuFssxbmSxgwEdit.getEditText().setEnabled(true);
                                mScreenStuFssxbmQyzdjsEdit.getEditText().setEnabled(true);
                                mScreenStuFssxbmLxfsEdit.getEditText().setEnabled(true);
                                mScreenStuFssxbmSqsyEdit.getEditText().setEnabled(true);
                                mScreenStuFssxbmSxnrEdit.getEditText().setEnabled(true);
                                mScreenStuFssxbmSxqjlxfsEdit.getEditText().setEnabled(true);
                                mScreenStuFssxbmBzEdit.getEditText().setEnabled(true);
                                mScreenStuFssxbmDwmcEdit.getEditText().setFocusable(true);
                                mScreenStuFssxbmDwdzEdit.getEditText().setFocusable(true);
                                mScreenStuFssxbmSxgwEdit.getEditText().setFocusable(true);
                                mScreenStuFssxbmQyzdjsEdit.getEditText().setFocusable(true);
                                mScreenStuFssxbmLxfsEdit.getEditText().setFocusable(true);
                                mScreenStuFssxbmSqsyEdit.getEditText().setFocusable(true);
                                mScreenStuFssxbmSxnrEdit.getEditText().setFocusable(true);
                                mScreenStuFssxbmSxqjlxfsEdit.getEditText().setFocusable(true);
                                mScreenStuFssxbmBzEdit.getEditText().setFocusable(true);
                            }else {
                                mScreenStuFssxbmDwmcEdit.getEditText().setEnabled(false);
                                mScreenStuFssxbmDwdzEdit.getEditText().setEnabled(false);
                                mScreenStuFssxbmSxgwEdit.getEditText().setEnabled(false);
                                mScreenStuFssxbmQyzdjsEdit.getEditText().setEnabled(false);
                                mScreenStuFssxbmLxfsEdit.getEditText().setEnabled(false);
                                mScreenStuFssxbmSqsyEdit.getEditText().setEnabled(false);
                                mScreenStuFssxbmSxnrEdit.getEditText().setEnabled(false);
                                mScreenStuFssxbmSxqjlxfsEdit.getEditText().setEnabled(false);
                                mScreenStuFssxbmBzEdit.getEditText().setEnabled(false);
                                mScreenStuFssxbmDwmcEdit.getEditText().setFocusable(false);
                                mScreenStuFssxbmDwdzEdit.getEditText().setFocusable(false);
                                mScreenStuFssxbmSxgwEdit.getEditText().setFocusable(false);
                                mScreenStuFssxbmQyzdjsEdit.getEditText().setFocusable(false);
                                mScreenStuFssxbmLxfsEdit.getEditText().setFocusable(false);
                                mScreenStuFssxbmSqsyEdit.getEditText().setFocusable(false);
                                mScreenStuFssxbmSxnrEdit.getEditText().setFocusable(false);
                                mScreenStuFssxbmSxqjlxfsEdit.getEditText().setFocusable(false);
                                mScreenStuFssxbmBzEdit.getEditText().setFocusable(false);
                            }


                        }else {
                                // An empty result hides the form and shows mMyTextview. fssxbm
                                // keeps its previous value, null on a first load, and the button
                                // stays hidden.
                                mScreenStuFssxbmLayout.setVisibility(View.GONE);
                                mMyTextview.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                }catch (Exception ex){
                    // Covers every exception from the try block, including parse errors and null
                    // values met while filling views.
                    ToastUtil.show(context,"服务器异常");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Reached on network-level failures rather than HTTP error statuses, and shows the
                // wlljcw message.
                LoadingDialog.dismiss(context);
                ToastUtil.show(context, R.string.wlljcw);
            }
        });
    }


    /**
     * 报名提交
     */
    public void submitPractice(){
        // Needs fssxbm to be loaded, since it sends its Xn1. It is only called from onClick after
        // the editTexts check.
        LoadingDialog.show(context);
        Retrofit rtfit = app.buildRetrofit(app.getHttpClient(),"http://203.0.113.10/");
        MyTestApiService mTestAService = rtfit.create(MyTestApiService.class);
        String url = "http://203.0.113.10/wap/submitDistributePractice.action";
        // Arguments go in this order: year, school code, account, user type, the nine inputs each
        // passed through TextEncoder.encode, then two empty strings. The order must match the
        // service method. cancelPractice puts account before school code.
        retrofit2.Call<String> call = mTestAService.submitDistributePractice(url, fssxbm.getXn1(),
                userInfo.getSchoolCode(), userInfo.getAccount(),
                userInfo.getUserType(), TextEncoder.encode(mScreenStuFssxbmDwmcEdit.getEditText().getText().toString()),
                TextEncoder.encode(mScreenStuFssxbmDwdzEdit.getEditText().getText().toString()),
                TextEncoder.encode(mScreenStuFssxbmSxgwEdit.getEditText().getText().toString()),
                TextEncoder.encode(mScreenStuFssxbmQyzdjsEdit.getEditText().getText().toString()),
                TextEncoder.encode(mScreenStuFssxbmLxfsEdit.getEditText().getText().toString()),
                TextEncoder.encode(mScreenStuFssxbmSqsyEdit.getEditText().getText().toString()),
                TextEncoder.encode(mScreenStuFssxbmSxnrEdit.getEditText().getText().toString()),
                TextEncoder.encode(mScreenStuFssxbmSxqjlxfsEdit.getEditText().getText().toString()),
                TextEncoder.encode(mScreenStuFssxbmBzEdit.getEditText().getText().toString()),"","");
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LoadingDialog.dismiss(context);

                try {
                    if (response.isSuccessful()) {
                        DebugLog.logVerbose(response.body().toString());

                        // Uses the same under-4-character check as loadPractice before trying to
                        // parse.
                        if (Html.fromHtml(response.body().toString()).length()<4){
                            ToastUtil.show(context, R.string.fwqzzwh);
                        }else {

                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new StringAdapterFactory<PassXg>()).create();
                            // Submit and cancel replies are both read as PassXg rather than
                            // ReturnFssxbm.
                            PassXg passXg = gson.fromJson(response.body().toString(), PassXg.class);

                            DebugLog.logVerbose(passXg.toString());

                            // A flag of "0" means success: the success text is shown and the
                            // screen closes. A null or any other flag shows the error text and
                            // keeps the form open.
                            if (passXg.getFlag() != null && passXg.getFlag().equals("0")){
                                ToastUtil.show(context,passXg.getSuccess());
                                // Leaves the screen rather than reloading, so the updated record
                                // is never shown here.
                                onBackPressed();
                            }else {
                                ToastUtil.show(context,passXg.getError());
                            }

                        }
                    }

                }catch (Exception ex){
                    ToastUtil.show(context,"服务器异常");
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
     * 取消报名提交
     */
    public void cancelPractice(){
        // Like submitPractice, it needs fssxbm loaded, and onClick calls it only for Cz "2".
        LoadingDialog.show(context);

        Retrofit rtfit = app.buildRetrofit(app.getHttpClient(),"http://203.0.113.10/");
        MyTestApiService mTestAService = rtfit.create(MyTestApiService.class);
        String url = "http://203.0.113.10/wap/cancelDistributePractice.action";
        // Here the account comes before the school code, the reverse of submitPractice's order.
        retrofit2.Call<String> call = mTestAService.cancelDistributePractice(url, fssxbm.getXn1(),
                userInfo.getAccount(), userInfo.getSchoolCode(),
                userInfo.getUserType());
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LoadingDialog.dismiss(context);

                try {
                    if (response.isSuccessful()) {
                        DebugLog.logVerbose(response.body().toString());

                        if (Html.fromHtml(response.body().toString()).length()<4){
                            ToastUtil.show(context, R.string.fwqzzwh);
                        }else {

                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new StringAdapterFactory<PassXg>()).create();
                            PassXg passXg = gson.fromJson(response.body().toString(), PassXg.class);

                            DebugLog.logVerbose(passXg.toString());

                            // Success handling matches submitPractice: a "0" flag toasts and
                            // closes the screen, anything else shows the error text.
                            if (passXg.getFlag() != null && passXg.getFlag().equals("0")){
                                ToastUtil.show(context,passXg.getSuccess());
                                onBackPressed();
                            }else {
                                ToastUtil.show(context,passXg.getError());
                            }

                        }
                    }

                }catch (Exception ex){
                    ToastUtil.show(context,"服务器异常");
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
     * Wired through the ViewBinder's debouncing listener on the submit text.
     */
    @OnClick(R.id.screen_stu_fssxbm_tj_text)
    public void onClick() {
        // For Cz "1" the loop stops at the first input whose getIsTj is false, so invalidCount
        // ends as 0 or 1. If the third input fails, the loop exits there with 1 and no request is
        // sent. This method shows no message for that case.
        if (fssxbm.getCz().equals("1")){
            int invalidCount = 0;
            for (MyEditTextView editview:editTexts){
                if (!editview.getIsTj()){
                    invalidCount = invalidCount+1;
                    break;
                }
            }
            if (invalidCount<1){
                submitPractice();
            }
        }else if (fssxbm.getCz().equals("2")){
            // Cancelling sends no input text, so it skips the editTexts check.
            cancelPractice();
        }
    }
}
