/*
 * Signs a user in for a chosen school. The school comes either from preferences saved at start-up
 * or from a Schoolinfo event posted on EventBus, and its name is shown in mRegisterTv. That label
 * also acts as the check that a school is chosen: tapping login while it is empty only shows a
 * toast. Otherwise the Saripaar validator checks the two inputs, and on success login posts the
 * school code, account and password through Retrofit. A reply whose flag is "0" stores the user's
 * details in UserPrefs, opens BaseActivity and closes this screen; any other outcome shows a
 * message and keeps the form open.
 */
package com.valvotor.dinggangshixi.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import sdk.client.core.SdkManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valvotor.dinggangshixi.Bean.LoginDate;
import com.valvotor.dinggangshixi.Bean.Schoolinfo;
import com.valvotor.dinggangshixi.MyApplication;
import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.Widget.CustomPopup;
import com.valvotor.dinggangshixi.Widget.LoadingDialog;
import com.valvotor.dinggangshixi.Widget.MyEditText;
import com.valvotor.dinggangshixi.account.UserPrefs;
import com.valvotor.dinggangshixi.util.ToastUtil;
import com.valvotor.dinggangshixi.service.MyTestApiService;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description: 登录页面
 */

public class LoginActivity extends Activity implements Validator.ValidationListener {
    @Bind(R.id.login_user2)
    @NotEmpty(messageResId = R.string.msg_require_Account)
    @Order(1)
    MyEditText mLoginUser2;                //用户名输入框
    @Bind(R.id.login_password)
    @NotEmpty(messageResId = R.string.msg_require_password)
    @Order(2)
    MyEditText mLoginPassword;        //密码输入框
    @Bind(R.id.login_tv)
    TextView mLoginTv;                //登录按钮
    /**
     * Despite its id, in this class it shows the selected school's name, and login is allowed only
     * while its text is non-empty.
     */
    @Bind(R.id.register_tv)
    TextView mRegisterTv;            //注册按钮
    @Bind(R.id.screen_login_CustomPopup_bdxx)
    CustomPopup mScreenLoginCustomPopupBdxx;        //绑定学校对话框
    @Bind(R.id.screen_login_CustomPopup_bdxx_btn_Qr)
    Button mScreenLoginCustomPopupBdxxBtnQr;        //对话框确认按钮
    @Bind(R.id.screen_login_CustomPopup_bdxx_btn_Qx)
    Button mScreenLoginCustomPopupBdxxBtnQx;        //对话框取消按钮


    /**
     * Built in onCreate with this activity as both target and listener; validate() reports back
     * through onValidationSucceeded or onValidationFailed.
     */
    private Validator validator;
    private Context   context;
    private UserPrefs prefs;
    public  MyApplication app;

    /**
     * EventBus 订阅者
     *
     * @param school 订阅学校信息
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(Schoolinfo school) {
        // The name, code and service URL are all saved before the label changes, so the school
        // code that login reads later belongs to the name on screen. Main-thread delivery lets
        // setText run directly.
        prefs.setSchoolName(school.getXxmc());
        prefs.setSchoolCode(school.getXxdm());
        prefs.setServiceUrl(school.getServiceUrl());
        mRegisterTv.setText(school.getXxmc());
    }

    /**
     * 监听
     */
    @OnClick({R.id.register_tv
            , R.id.login_tv, R.id.screen_login_CustomPopup_bdxx_btn_Qx, R.id.screen_login_CustomPopup_bdxx_btn_Qr, R.id.screen_login_CustomPopup_bdxx
    })
    public void onClick(View v) {
        // All five bound views share this handler, and the view id decides the action.
        switch (v.getId()) {
            //注册
            case R.id.register_tv:
                Intent intent1 = new Intent();
                intent1.setClass(LoginActivity.this, RegisteActivity.class);
                startActivity(intent1);
                break;
            //登录
            case R.id.login_tv:
                // An empty label means no school has been chosen, so validation is skipped and
                // only the qxbdxx toast appears.
                if (!mRegisterTv.getText().toString().equals("")) {
                    validator.validate();
                } else {
                    ToastUtil.show(LoginActivity.this, R.string.qxbdxx);
                }
                break;
            // Tapping the popup body or its cancel button only hides it; the confirm button also
            // opens RegisteActivity before hiding it.
            case R.id.screen_login_CustomPopup_bdxx:
                mScreenLoginCustomPopupBdxx.hide();
                break;
            case R.id.screen_login_CustomPopup_bdxx_btn_Qx:
                mScreenLoginCustomPopupBdxx.hide();
                break;
            case R.id.screen_login_CustomPopup_bdxx_btn_Qr:
                Intent intent = new Intent();
                intent.setClass(LoginActivity.this, RegisteActivity.class);
                startActivity(intent);
                mScreenLoginCustomPopupBdxx.hide();
                break;
            default:
                break;
        }
    }

    /**
     * 初始化页面
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 5.0导航栏沉浸
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        // setContentView must come before ButterKnife.bind, which looks up views in the inflated
        // layout, and bind must come before any use of the m-fields below.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so Schoolinfo events reach onEvent only
        // while the activity exists.
        EventBus.getDefault().register(this);
        context = this;
        SdkManager.getInstance(getApplicationContext())
                .setMode(1);

        validator = new Validator(this);
        validator.setValidationListener(this);
        app = (MyApplication) getApplication();
        prefs = new UserPrefs(LoginActivity.this);
        // Restores the last chosen school. If none was saved, the label stays empty and the popup
        // is shown straight away.
        String xxname = prefs.getSchoolName();
        if (xxname != null) {
            mRegisterTv.setText(xxname);
        }
        if (mRegisterTv.getText().toString().equals("")) {
            mScreenLoginCustomPopupBdxx.show();
        }
        // Prefills the account stored after an earlier successful reply; if none is stored, the
        // field is left empty.
        mLoginUser2.setText(prefs.getAccount() != null ? prefs.getAccount() : "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onValidationSucceeded() {
        // Reached only when both fields are non-empty; the text is sent exactly as typed, without
        // trimming.
        login(mLoginUser2.getText().toString(), mLoginPassword.getText().toString());
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            // Each error carries its failing view: EditText views show the message inline through
            // setError, and any other view gets a long toast.
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            // Display error messages ;)
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * 登录
     *
     * @param account
     * @param password
     **/
    private void login(final String account, final String password) {
        // The dialog is shown before the request and dismissed first in both callbacks, so every
        // outcome removes it.
        LoadingDialog.show(context);
        // enqueue runs the call off the main thread and Retrofit delivers the callbacks back on it
        // on Android, so the handlers below can touch views and start activities.
        app.buildRetrofit(app.getHttpClient(), "http://203.0.113.10/").
                create(MyTestApiService.class).
                postlogin(
                        prefs.getSchoolCode(),
                        account,
                        password
                ).enqueue(new Callback<String>() {

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LoadingDialog.dismiss(context);
                ToastUtil.show(context, R.string.wlljcw);
            }


            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LoadingDialog.dismiss(context);

                if (response.isSuccessful()) {
                    // The account is stored on any 2xx reply, before the flag is checked, so even
                    // a rejected login prefills the account next time.
                    prefs.setAccount(account);
                    // fromHtml strips markup, so the length test counts visible text only; a body
                    // such as "abc" (3 characters) fails it and shows the fwqzzwh toast.
                    CharSequence spanned = Html.fromHtml(response.body().toString());
                    if (spanned.length() < 4) {
                        ToastUtil.show(context, R.string.fwqzzwh);
                    } else {
                        Gson gson = new Gson();
                        try {
                            // The raw body, not the stripped text, is parsed. Any exception thrown
                            // while parsing or in the branches below lands in the catch and shows
                            // the generic server toast.
                            LoginDate result = gson.fromJson(response.body().toString(), LoginDate.class);
                            // Only flag "0" counts as success. The user type saved here is what
                            // MyTabActivity reads to choose its tabs.
                            if (result != null && result.getFlag() != null && result.getFlag().equals("0")) {
                                prefs.setUserType(result.getYhlx());
                                prefs.setSchoolYear(result.getXn());
                                prefs.setName(result.getXm());
                                prefs.setPassword(password);
                                Intent intent1 = new Intent();
                                intent1.setClass(LoginActivity.this, BaseActivity.class);
                                startActivity(intent1);
                                // finish removes the login screen, so going back from BaseActivity
                                // does not return here.
                                finish();

                            } else {
                                ToastUtil.show(context, result.getError());
                            }
                        } catch (Exception e) {
                            ToastUtil.show(context, "服务器异常");
                        }
                    }
                } else {
                    // Non-2xx status codes get the same generic message as a parse failure.
                    ToastUtil.show(context, "服务器异常");
                }

            }
        });
    }
}
