/*
 * Splash screen that stores phone details in UserPrefs and then routes the user. With a saved
 * password it waits one second and logs in again with the saved account; otherwise it opens
 * LoginActivity after three seconds. The device id and carrier need READ_PHONE_STATE, so they are
 * read at once in onCreate when the permission is held, or in onRequestPermissionsResult after the
 * user answers. login opens BaseActivity on success and LoginActivity on each failure path, and it
 * finishes this activity in every case. The window runs full screen with the navigation bar hidden
 * in sticky immersive mode.
 */
package com.valvotor.dinggangshixi.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.valvotor.dinggangshixi.Bean.LoginDate;
import com.valvotor.dinggangshixi.MyApplication;
import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.account.UserPrefs;
import com.valvotor.dinggangshixi.util.DebugLog;
import com.valvotor.dinggangshixi.util.ToastUtil;
import com.valvotor.dinggangshixi.service.MyTestApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WelcomeActivity extends Activity {
    public MyApplication app;
    private UserPrefs session;
    private Context context;
    private String phoneModel;
    private String deviceId;
    private String systemVersion;
    private String carrier;

    //自动登陆
    private void login(final String account, final String password) {
        MyTestApiService apiService = app.buildRetrofit(app.getHttpClient(), "http://203.0.113.10/").create(MyTestApiService.class);
        apiService.postlogin(session.getSchoolCode(), account, password).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.isSuccessful()) {
                        session.setAccount(account);//保存账号
                        // A reply under 10 characters after stripping HTML, e.g. an empty body, is
                        // treated as a failed login before any JSON parsing.
                        if (Html.fromHtml(response.body().toString()).length() < 10) {
                            //不是服务器返回的中文，说明登陆失败
                            ToastUtil.show(context, R.string.fwqzzwh);
                            Intent intent = new Intent();
                            intent.setClass(context, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Gson gson = new Gson();
                            LoginDate resultDate = gson.fromJson(response.body().toString(), LoginDate.class);
                            DebugLog.logVerbose(resultDate.toString());
                            // A missing flag counts as failure, like any value other than "0", and
                            // the server's error text is shown.
                            if (resultDate.getFlag() == null || !resultDate.getFlag().equals("0")) {
                                //服务器返回flag不为0，即表示登陆失败
                                ToastUtil.show(context, resultDate.getError());
                                Intent intent = new Intent();
                                intent.setClass(context, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                //表示登陆成功
                                session.setPassword(password);
                                // User type, school year and name from the response are saved
                                // before BaseActivity starts.
                                session.setUserType(resultDate.getYhlx());
                                session.setSchoolYear(resultDate.getXn());
                                session.setName(resultDate.getXm());
                                //启动BaseActivity，并finish掉WelcomeActivity
                                Intent intent = new Intent();
                                intent.setClass(context, BaseActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    } else {
                        ToastUtil.show(context, "服务器异常");
                        Intent intent = new Intent();
                        intent.setClass(context, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } catch (Exception e) {
                    // Exceptions such as a null body or malformed JSON fall back to the login
                    // screen like the other failures.
                    ToastUtil.show(context, "服务器异常");
                    Intent intent = new Intent();
                    intent.setClass(context, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure also leads to manual login, and the saved password is left as
                // it was.
                Intent intent = new Intent();
                intent.setClass(context, LoginActivity.class);
                startActivity(intent);
                finish();
                ToastUtil.show(context, R.string.wlljcw);
            }
        });
    }

    /**
     * 通过TelephonyManager获取的IMSI前缀得到网络运营商编号
     */
    public String getCarrier(Context context) {
        // getSubscriberId needs READ_PHONE_STATE, and both callers in this class reach this method
        // only once that permission is granted.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String IMSI = telephonyManager.getSubscriberId();
        String carrier = null;
        // A null IMSI, e.g. with no SIM, sets both the IMSI and the carrier to the fixed code
        // "55555".
        if ((IMSI == null)) {
            IMSI = "55555";
            carrier = "55555";
        } else if ((IMSI.startsWith("46000")) || (IMSI.startsWith("46002"))) {
            carrier = "46000";
        } else if ((IMSI.startsWith("46002"))) {
            carrier = "46002";
        } else if ((IMSI.startsWith("46001"))) {
            carrier = "46001";
        } else if ((IMSI.startsWith("46003"))) {
            carrier = "46003";
        }
        Log.d("", "编号：" + IMSI + "网络运营商：" + carrier);
        return carrier;
    }

    /**
     * 获取设备标识
     */
    public String getDeviceId2(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = telephonyManager.getDeviceId();
        Log.d(deviceId, "---------------------------------");
        return deviceId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome);

        context = this;
        app = (MyApplication) getApplication();
        session = new UserPrefs(context);//初始化

        // While the permission is not yet held, the phone fields stay null here and are filled
        // later in onRequestPermissionsResult under request code 1.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        } else {
            phoneModel = Build.MODEL;
            deviceId = getDeviceId2(context);
            systemVersion = Build.VERSION.RELEASE;
            carrier = getCarrier(context);

            session.setPhoneModel(phoneModel);
            // The device id is what gets stored through setPhoneBrand.
            session.setPhoneBrand(deviceId);
            session.setPhoneSystem(systemVersion);
            session.setPhoneNetwork(carrier);
        }
        // This can log nulls while the permission dialog is still pending.
        DebugLog.logVerbose("phone_xinghao=" + phoneModel + "phone_biaozhi=" + deviceId + "phone_system=" + systemVersion + "phone_internet=" + carrier);

        // Only the presence of a saved password is checked. The auto-login path waits 1000 ms and
        // the plain splash waits 3000 ms, and either delay runs whatever the permission dialog's
        // outcome.
        if (session.getPassword() != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    login(session.getAccount(), session.getPassword());
                }
            }, 1000);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                    startActivity(intent);
                    WelcomeActivity.this.finish();
                }
            }, 3000);
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 matches the request made in onCreate; other codes are ignored.
        switch (requestCode) {
            case 1:
                //处理授权结果，拒绝时不保存设备标识和运营商
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    phoneModel = Build.MODEL;
                    deviceId = getDeviceId2(context);
                    systemVersion = Build.VERSION.RELEASE;
                    carrier = getCarrier(context);

                    session.setPhoneModel(phoneModel);
                    session.setPhoneBrand(deviceId);
                    session.setPhoneSystem(systemVersion);
                    session.setPhoneNetwork(carrier);

                    Log.i("CMCC", "权限被允许");
                } else {
                    // On denial the model and OS version are still saved, and the device id and
                    // carrier are written as null.
                    phoneModel = Build.MODEL;
                    deviceId = null;
                    systemVersion = Build.VERSION.RELEASE;
                    carrier = null;

                    session.setPhoneModel(phoneModel);
                    session.setPhoneBrand(deviceId);
                    session.setPhoneSystem(systemVersion);
                    session.setPhoneNetwork(carrier);


                    Log.i("CMCC", "权限被拒绝");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The immersive flags need API 19. They are reapplied each time the window regains focus,
        // e.g. after the permission dialog closes.
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
