/*
 * Lets the user replace the stored password after checking the current one. A tap on the confirm
 * text runs Saripaar validation over the three EditTexts. Failures are marked on the fields; on
 * success, local checks run against the password held in UserPrefs, and if they pass,
 * changePassword posts the change through Retrofit. Only a reply with flag "0" saves the new
 * password and closes the screen.
 */
package com.valvotor.dinggangshixi.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valvotor.dinggangshixi.Bean.PassXg;
import com.valvotor.dinggangshixi.MyApplication;
import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.account.UserPrefs;
import com.valvotor.dinggangshixi.util.DebugLog;
import com.valvotor.dinggangshixi.util.ToastUtil;
import com.valvotor.dinggangshixi.service.MyTestApiService;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * description:修改密码页面
 */

public class XgmmActivity extends Activity implements Validator.ValidationListener {

    @Bind(R.id.screen_xgmm_toolbar)
    Toolbar mScreenXgmmToolbar;
    @Bind(R.id.screen_xgmm_text_qr)
    TextView mTextView;
    private UserPrefs mSession;
    private Context mContext;
    @NotEmpty(messageResId = R.string.ymmbnwk)
    @Bind(R.id.screen_xgmm_edit_dqmm)
    @Order(1)
    EditText mScreenXgmmEditDqmm;
    @Order(2)
    @NotEmpty(messageResId = R.string.xmmbnwk)
    @Bind(R.id.screen_xgmm_edit_xmm)
    EditText mScreenXgmmEditXmm;
    @Order(3)
    @NotEmpty(messageResId = R.string.qrmmbnwk)
    @Bind(R.id.screen_xgmm_edit_qrmm)
    EditText mScreenXgmmEditQrmm;
    private Validator mValidator;
    public MyApplication mApp;

    @OnClick(R.id.screen_xgmm_text_qr)
    public void onClick() {// 确认密码
        mValidator.validate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xgmm);
        ButterKnife.bind(this);
        mContext = this;
        mSession = new UserPrefs(mContext);
        // The validator reads this activity's annotated fields and reports through the listener
        // set next, which must be in place before onClick calls validate.
        mValidator = new Validator(this);
        mValidator.setValidationListener(this);
        mApp = (MyApplication) getApplication();
        mScreenXgmmToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mScreenXgmmToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            // Display error messages
            if (view instanceof EditText) {
                ((EditText) view).setError(message);

            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
        // Checks stop at the first failure: the typed current value must equal the stored
        // password, new and confirm must match, and new must differ from the stored one. Example:
        // stored "abc", typed "abc", new "xyz", confirm "xyz" calls changePassword("abc", "xyz");
        // confirm "xy" shows text_password_unlike.
        if (!mScreenXgmmEditDqmm.getText().toString().equals(mSession.getPassword())) {
            Toast.makeText(mContext, R.string.text_password_error, Toast.LENGTH_SHORT).show();
        } else {
            if (mScreenXgmmEditXmm.getText().toString().equals(mScreenXgmmEditQrmm.getText().toString())) {
                if (mScreenXgmmEditXmm.getText().toString().equals(mSession.getPassword())) {
                    Toast.makeText(mContext, R.string.text_password_like, Toast.LENGTH_SHORT).show();
                } else {
                    changePassword(mSession.getPassword(), mScreenXgmmEditXmm.getText().toString());
                }
            } else {
                Toast.makeText(mContext, R.string.text_password_unlike, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Yml is the old password and Xml the new; postxgmm receives them new first, after school
     * code, account and user type. Xml is final because the callback saves it on success.
     */
    private void changePassword(String Yml, final String Xml) {// 修改密码
        // Both callbacks dismiss this dialog first, so it closes whether the request fails or
        // returns.
        com.valvotor.dinggangshixi.Widget.LoadingDialog.show(mContext);
        MyTestApiService apiService = mApp.buildRetrofit(mApp.getHttpClient(),
                "http://203.0.113.10/").create(MyTestApiService.class);
        Call<String> call = apiService.postxgmm(mSession.getSchoolCode(),
                mSession.getAccount(), mSession.getUserType(), Xml, Yml);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                com.valvotor.dinggangshixi.Widget.LoadingDialog.dismiss(mContext);
                ToastUtil.show(mContext, R.string.wlljcw);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                com.valvotor.dinggangshixi.Widget.LoadingDialog.dismiss(mContext);
                // Exceptions while reading or parsing the body, such as a reply Gson cannot map to
                // PassXg, reach the catch with a fixed toast; a response that is not successful
                // only dismisses the dialog.
                try {
                    if (response.isSuccessful()) {
                        // A body whose text, rendered by Html.fromHtml, is shorter than 4
                        // characters gets the maintenance message; a 3-character body, for
                        // example, is never parsed.
                        if (Html.fromHtml(response.body().toString()).length() < 4) {
                            ToastUtil.show(mContext, getResources().getString(R.string.fwqzzwh));// 服务器正在维护
                        } else {
                           PassXg passXg = new Gson().fromJson(response.body().toString(), PassXg.class);
                            DebugLog.logVerbose(passXg.toString());
                            // Exactly "0" means success: the success text is shown, the new
                            // password replaces the stored one so later checks use it, and the
                            // screen closes; a null or other flag shows the server's error text.
                            if (passXg.getFlag() != null && passXg.getFlag().equals("0")) {
                                ToastUtil.show(mContext, passXg.getSuccess());
                                mSession.setPassword(Xml);
                                onBackPressed();
                                finish();
                            } else {
                                ToastUtil.show(mContext, passXg.getError());
                            }
                        }
                    }
                } catch (Exception e) {
                    ToastUtil.show(mContext, "服务器异常");// 服务器发生异常
                }
            }
        });
    }
}
