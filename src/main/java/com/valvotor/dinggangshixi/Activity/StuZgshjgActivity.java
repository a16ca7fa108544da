/*
 * Shows the signed-in student's Zgshjg record, fetched asynchronously from a remote endpoint.
 * onCreate inflates the layout, binds the views, reads the session and school year, wires the
 * toolbar's back navigation and then starts loadPracticeResult. That method shows a loading dialog
 * and enqueues a Retrofit call. Its callbacks dismiss the dialog and then either fill the text
 * views from the first result, swap in the 404 image when there are no results, or show a toast.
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
import com.valvotor.dinggangshixi.Bean.ReturnZgshjg;
import com.valvotor.dinggangshixi.Bean.Zgshjg;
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

public class StuZgshjgActivity extends Activity {
    /**
     * Assigned in onCreate and used by loadPracticeResult to build the HTTP client and Retrofit
     * instance.
     */
    public MyApplication myApplication;
    private Context context;
    private UserPrefs session;
    private String schoolYear = "";
    /**
     * Starts as an empty instance and is replaced by the first entry of the result set once a
     * response has been parsed.
     */
    private Zgshjg zgshjg;
    @Bind(R.id.screen_stu_zgshjg_toolbar_text)
    TextView mScreenStuZgshjgToolbarText;
    @Bind(R.id.screen_stu_zgshjg_toolbar)
    Toolbar mScreenStuZgshjgToolbar;
    @Bind(R.id.activity_stu_zgshjg)
    LinearLayout mActivityStuZgshjg;
    @Bind(R.id.screen_stu_zgshjg_xh_text)
    TextView mScreenStuZgshjgXhText;
    @Bind(R.id.screen_stu_zgshjg_xm_text)
    TextView mScreenStuZgshjgXmText;
    @Bind(R.id.screen_stu_zgshjg_xn_text)
    TextView mScreenStuZgshjgXnText;
    @Bind(R.id.screen_stu_zgshjg_sfyzg_text)
    TextView mScreenStuZgshjgSfyzgText;
    @Bind(R.id.screen_stu_zgshjg_bz_bfhyy_text)
    TextView mScreenStuZgshjgBzBfhyyText;
    @Bind(R.id.screen_stu_zgshjg_layout)
    LinearLayout mScreenStuZgshjgLayout;
    @Bind(R.id.screen_404_image)
    ImageView mScreen404Image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stu_zgshjg);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        // context, session and myApplication are all read by loadPracticeResult and its callbacks,
        // so they have to be set before the call at the end of onCreate.
        context = this;
        session = new UserPrefs(this);
        myApplication = (MyApplication) getApplication();
        schoolYear = session.getSchoolYear();
        zgshjg = new Zgshjg();
        mScreenStuZgshjgToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mScreenStuZgshjgToolbar
                .setNavigationOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
        loadPracticeResult();
    }

    public void loadPracticeResult() {

        // Both callbacks dismiss this dialog before doing anything else, so it is removed however
        // the request ends.
        LoadingDialog.show(context);
        MyTestApiService service = myApplication.buildRetrofit(
                myApplication.getHttpClient(), "http://203.0.113.10/").create(MyTestApiService.class);

        // Sends the stored account and school code. enqueue returns immediately, and Retrofit on
        // Android delivers the callbacks on the main thread, which lets them update views.
        service.getPracticeResult("http://203.0.113.10/wap/getPracticeResult.action", session.getAccount(), session.getSchoolCode()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LoadingDialog.dismiss(context);
                try {

                    // An unsuccessful HTTP status only dismisses the dialog; no message is shown
                    // and the views stay unchanged.
                    if (response.isSuccessful()) {
                        DebugLog.logVerbose(response.body().toString());
                        // A body whose text is under four characters once HTML is stripped is
                        // treated as unusable. For example, "{}" has length 2, so the fwqzzwh
                        // toast is shown and no parsing happens.
                        if (Html.fromHtml(response.body().toString()).length() < 4) {
                            ToastUtil.show(context,
                                    R.string.fwqzzwh);
                        } else {
                            Gson gson = new GsonBuilder()
                                    .registerTypeAdapterFactory(
                                            new StringAdapterFactory<>())
                                    .create();
                            ReturnZgshjg returnVal = gson
                                    .fromJson(response.body().toString(),
                                            ReturnZgshjg.class);
                            // Only the first entry is displayed. An empty result set hides the
                            // details layout and shows the 404 image instead.
                            if (returnVal.getResultSet().size() > 0) {
                                mScreen404Image.setVisibility(View.GONE);
                                mScreenStuZgshjgLayout.setVisibility(View.VISIBLE);
                                zgshjg = returnVal.getResultSet().get(0);

                                mScreenStuZgshjgXhText.setText(zgshjg.getXh());
                                mScreenStuZgshjgXmText.setText(zgshjg.getXm());
                                // A value of at least two characters is read as a number. For
                                // example, "12" displays "12-13学年". A single-character or null
                                // value leaves the text view unchanged. A non-numeric value throws
                                // NumberFormatException, which the catch below handles.
                                if (zgshjg.getXn1() != null && zgshjg.getXn1().length() > 1) {
                                    mScreenStuZgshjgXnText.setText(zgshjg.getXn1() + "-" + (Integer.parseInt(zgshjg.getXn1()) + 1) + "学年");
                                }
                                // sfyzg: "0" not approved, "1" approved, "2" under review
                                if (zgshjg.getSfyzg().equals("0")) {
                                    // Status "0" turns the status text red and fills the remark
                                    // view with Bfhyy.
                                    mScreenStuZgshjgSfyzgText.setText("未通过资格审核");
                                    mScreenStuZgshjgSfyzgText.setTextColor(getResources().getColor(R.color.colorred));
                                    mScreenStuZgshjgBzBfhyyText.setText(zgshjg.getBfhyy());
                                } else if (zgshjg.getSfyzg().equals("1")) {
                                    // Status "1" fills the remark view with Bz instead of Bfhyy.
                                    mScreenStuZgshjgSfyzgText.setText("通过资格审查");
                                    mScreenStuZgshjgSfyzgText.setTextColor(getResources().getColor(R.color.text_balck_3));
                                    mScreenStuZgshjgBzBfhyyText.setText(zgshjg.getBz());
                                } else if (zgshjg.getSfyzg().equals("2")) {
                                    // Status "2" empties the remark view. Any other status leaves
                                    // both views as they were, and a null status throws and
                                    // reaches the catch.
                                    mScreenStuZgshjgSfyzgText.setText("审核中");
                                    mScreenStuZgshjgSfyzgText.setTextColor(getResources().getColor(R.color.text_balck_3));
                                    mScreenStuZgshjgBzBfhyyText.setText("");
                                }
                            } else {
                                // The reverse of the visibility swap above, so the placeholder and
                                // the details are never shown together.
                                mScreenStuZgshjgLayout.setVisibility(View.GONE);
                                mScreen404Image.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                } catch (Exception ex) {
                    // Catches any failure while parsing or updating the views, such as a null body
                    // or malformed JSON. The dialog has already been dismissed at this point.
                    ToastUtil.show(context, "服务器异常");
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Called when the request could not complete, for example when there is no
                // network. It dismisses the dialog and shows the wlljcw toast.
                LoadingDialog.dismiss(context);
                ToastUtil.show(context,
                        R.string.wlljcw);
            }
        });
    }
}
