/*
 * Shows one record fetched by id and, depending on the page type passed in the intent, lets the
 * user submit a comment on it, delete it, or only read it. onCreate binds the views, configures
 * them for the page type, and wires the toolbar, action button and image grid. Only then does it
 * start loadRzxqDate, whose callback fills the screen through showDate or showEmptyState.
 * postEvaluation and deleteRecord share one response pattern. A very short body is treated as
 * unusable. A flag of "0" counts as success and is posted on the default EventBus before the
 * screen closes. Any parsing exception shows a fixed error toast.
 */
package com.valvotor.dinggangshixi.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.valvotor.dinggangshixi.Adapter.ImageGridAdapter;
import com.valvotor.dinggangshixi.Bean.EventPass;
import com.valvotor.dinggangshixi.Bean.PassXg;
import com.valvotor.dinggangshixi.Bean.ReturnRzxqDate;
import com.valvotor.dinggangshixi.Bean.RzxqDate;
import com.valvotor.dinggangshixi.MyApplication;
import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.Widget.LoadingDialog;
import com.valvotor.dinggangshixi.Widget.MyGridView;
import com.valvotor.dinggangshixi.account.UserPrefs;
import com.valvotor.dinggangshixi.util.DebugLog;
import com.valvotor.dinggangshixi.util.TextEncoder;
import com.valvotor.dinggangshixi.util.ToastUtil;
import com.valvotor.dinggangshixi.service.MyTestApiService;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 日志详情Activity
 */
public class RzxqActivity extends Activity {

    @Bind(R.id.screen_rzxq_toolbar)
    Toolbar mScreenRzxqToolbar;
    @Bind(R.id.screen_rzxq_text_xh)
    TextView mScreenRzxqTextXh;
    @Bind(R.id.screen_rzxq_text_xm)
    TextView mScreenRzxqTextXm;
    @Bind(R.id.screen_rzxq_text_rq)
    TextView mScreenRzxqTextRq;
    @Bind(R.id.screen_rzxq_text_title)
    TextView mScreenRzxqTextTitle;
    @Bind(R.id.screen_rzxq_text_nr)
    TextView mScreenRzxqTextNr;
    @Bind(R.id.screen_rzxq_text_gridview)
    MyGridView mScreenRzxqTextGridview;
    @Bind(R.id.screen_rzxq_text_tj)
    TextView mScreenRzxqTextTj;
    @Bind(R.id.screen_rzxq_text_edit)
    EditText mScreenRzxqTextEdit;
    @Bind(R.id.screen_rzxq_text_edit_layout)
    LinearLayout mScreenRzxqTextEditLayout;
    @Bind(R.id.screen_rzxq_toolbar_text)
    TextView mScreenRzxqToolbarText;
    @Bind(R.id.screen_rzxq_text_pynr)
    TextView mScreenRzxqTextPynr;
    @Bind(R.id.screen_rzxq_text_pynr_xian)
    TextView mScreenRzxqTextPynrXian;
    /* 记录日志ID */
    private String recordId = "";
    // ImageGridView适配器
    private ImageGridAdapter imageAdapter;

    //Context对象
    private Context context;
    /**
     * Supplies the account and school code sent with each comment.
     */
    private UserPrefs userPrefs;
    /**
     * Builds the Retrofit client used by each of the three requests.
     */
    public MyApplication application;

    //原始日志内容列表
    private ArrayList<RzxqDate> rzxqDates;
    //图片访问 地址列表
    private ArrayList<String> imageUrls;
    //页面类型
    private String pageType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks every bound view up in it.
        // Binding first would fail on the first required view.
        setContentView(R.layout.activity_rzxq);

        ButterKnife.bind(this);
        context = this;

        userPrefs = new UserPrefs(this);
        application = (MyApplication) getApplication();

        // imageUrls is the single list handed to the adapter and refilled in place. rzxqDates is
        // replaced by the list from the response.
        rzxqDates = new ArrayList<>();
        imageUrls = new ArrayList<>();

        imageAdapter = new ImageGridAdapter(context);
        mScreenRzxqTextGridview.setAdapter(imageAdapter);

        Intent intent = getIntent();
        recordId = intent.getStringExtra("id");
        // Both extras are expected. Without a "type" extra, pageType is null and the first equals
        // call below throws. A value other than the three handled leaves the layout's default
        // visibility untouched.
        pageType = intent.getStringExtra("type");

//        根据不同的页面类型来初始化页面信息
        if (pageType.equals("RZPY")) {
            // RZPY is comment mode: the editor and the action button are shown, and the separate
            // comment line is hidden.
            mScreenRzxqToolbarText.setText(R.string.rzpy);
            mScreenRzxqTextTj.setText(R.string.pj);
            mScreenRzxqTextEditLayout.setVisibility(View.VISIBLE);
            mScreenRzxqTextTj.setVisibility(View.VISIBLE);

            mScreenRzxqTextPynrXian.setVisibility(View.GONE);
        } else if (pageType.equals("RZCK_TJ")) {
            // RZCK_TJ is a read-only view. Its action button is shown with the sc label and
            // deletes the record when tapped.
            mScreenRzxqToolbarText.setText(R.string.rzxq);
            mScreenRzxqTextEditLayout.setVisibility(View.GONE);
            mScreenRzxqTextPynrXian.setVisibility(View.VISIBLE);
            mScreenRzxqTextTj.setText(R.string.sc);
            mScreenRzxqTextTj.setVisibility(View.VISIBLE);
        } else if (pageType.equals("RZCK_PY")) {
            // RZCK_PY uses the same read-only layout, but the button is hidden, so no delete can
            // be started from this screen.
            mScreenRzxqToolbarText.setText(R.string.rzxq);
            mScreenRzxqTextEditLayout.setVisibility(View.GONE);
            mScreenRzxqTextPynrXian.setVisibility(View.VISIBLE);
            mScreenRzxqTextTj.setText(R.string.sc);
            mScreenRzxqTextTj.setVisibility(View.GONE);
        }

        // 设置返回键
        mScreenRzxqToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mScreenRzxqToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // 点击提交或删除
        mScreenRzxqTextTj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's meaning follows pageType. In RZPY it submits the typed comment, and
                // an empty editor only shows a toast. In every other type it deletes the record.
                if (pageType.equals("RZPY")) {
                    if (mScreenRzxqTextEdit.getText().length() > 0) {
                        postEvaluation();
                    } else {
                        ToastUtil.show(context, R.string.nrbnwk);
                    }
                } else {
                    deleteRecord();
                }
            }
        });

        // 查看大图
        imageAdapter.setItemClickListener(new ImageGridAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The adapter is empty before loading finishes and after showEmptyState, so taps
                // then do nothing. Otherwise the viewer receives the tapped index as a string, the
                // "net" mode, and the raw comma-separated attachment field of the first record
                // rather than the built URLs.
                if (imageAdapter.getData().size() > 0) {
                    Intent intent = new Intent(context, ImageActivity.class);
                    intent.putExtra("Position", position + "");
                    intent.putExtra("type", "net");
                    intent.putExtra("json", rzxqDates.get(0).getFjmc());
                    startActivity(intent);
                }
            }
        });

        // Loading starts last, so the adapter, listeners and visibility are all set before the
        // callback can touch them.
        loadRzxqDate();
    }

    /**
     * 提交评语评论
     */
    private void postEvaluation() {
        // Both callbacks dismiss the dialog first, so it closes whether the request succeeds or
        // fails.
        LoadingDialog.show(context);
        // The comment text passes through TextEncoder before sending, together with the record id
        // and the stored account and school code.
        application.buildRetrofit(application.getHttpClient(), "http://203.0.113.10/")
                .create(MyTestApiService.class)
                .postpj(recordId, userPrefs.getAccount(), userPrefs.getSchoolCode(), TextEncoder.encode(mScreenRzxqTextEdit.getText().toString()))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        LoadingDialog.dismiss(context);
                        try {
                            // A non-successful HTTP status falls through with no message. The
                            // loading dialog has already been dismissed.
                            if (response.isSuccessful()) {
                                // A body whose text is under four characters once HTML markup is
                                // stripped is not parsed and gets the fwqzzwh toast. For example,
                                // an empty body gives length 0.
                                if (Html.fromHtml(response.body().toString()).length() < 4) {
                                    ToastUtil.show(context, R.string.fwqzzwh);
                                } else {
                                    PassXg passXg = new Gson().fromJson(response.body().toString(), PassXg.class);
                                    DebugLog.logVerbose(passXg.toString());
                                    // Only a flag of exactly "0" counts as success. A missing flag
                                    // or any other value shows the server's error text.
                                    if (passXg.getFlag() != null && passXg.getFlag().equals("0")) {
                                        ToastUtil.show(context, passXg.getSuccess());
                                        // The result is wrapped in an EventPass tagged "RZPY",
                                        // while deleteRecord posts the bare PassXg. Subscribers
                                        // can therefore tell a comment from a deletion by the
                                        // event type.
                                        EventBus.getDefault().post(new EventPass("RZPY", passXg));
                                        onBackPressed();
                                    } else {
                                        ToastUtil.show(context, passXg.getError());
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // A null body, malformed JSON or any other exception in this block
                            // ends here with a fixed message.
                            ToastUtil.show(context, "服务器异常");
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable throwable) {
                        LoadingDialog.dismiss(context);
                        // Transport failures land here and only show the network error toast.
                        ToastUtil.show(context, R.string.wlljcw);
                    }
                });
    }

    /**
     * 删除记录
     */
    private void deleteRecord() {
        LoadingDialog.show(context);
        application.buildRetrofit(application.getHttpClient(), "http://203.0.113.10/")
                .create(MyTestApiService.class)
                .removeRzxqDate(recordId)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        LoadingDialog.dismiss(context);
                        try {
                            if (response.isSuccessful()) {
                                if (Html.fromHtml(response.body().toString()).length() < 4) {
                                    ToastUtil.show(context, getResources().getString(R.string.fwqzzwh));
                                } else {
                                    PassXg passXg = new Gson().fromJson(response.body().toString(), PassXg.class);
                                    DebugLog.logVerbose(passXg.toString());
                                    if (passXg.getFlag() != null && passXg.getFlag().equals("0")) {
                                        ToastUtil.show(context, passXg.getSuccess());
                                        // The PassXg is posted as is, so subscribers receive it by
                                        // its own type rather than wrapped in an EventPass.
                                        EventBus.getDefault().post(passXg);
                                        onBackPressed();
                                    } else {
                                        ToastUtil.show(context, passXg.getError());
                                    }
                                }
                            }
                        } catch (Exception e) {
                            ToastUtil.show(context, "服务器异常");
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable throwable) {
                        LoadingDialog.dismiss(context);
                        ToastUtil.show(context, R.string.wlljcw);
                    }
                });
    }

    /**
     * 加载日志详情数据
     */
    private void loadRzxqDate() {
        LoadingDialog.show(context);
        application.buildRetrofit(application.getHttpClient(), "http://203.0.113.10/")
                .create(MyTestApiService.class)
                .getRzxqDate(recordId)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        LoadingDialog.dismiss(context);
                        try {
                            if (response.isSuccessful()) {
                                if (Html.fromHtml(response.body().toString()).length() < 4) {
                                    ToastUtil.show(context, R.string.fwqzzwh);
                                } else {
                                    ReturnRzxqDate returnRzxqDate = new Gson().fromJson(response.body().toString(), ReturnRzxqDate.class);
                                    DebugLog.logVerbose(returnRzxqDate.toString());
                                    // The response list replaces the field, and the image tap
                                    // handler later reads its first element. A null result set
                                    // throws on size, and the catch below reports it.
                                    rzxqDates = returnRzxqDate.getResultSet();
                                    // Only the first record is displayed. Any further entries are
                                    // kept in the list but never shown.
                                    if (rzxqDates.size() > 0) {
                                        showDate(rzxqDates.get(0));
                                    } else {
                                        showEmptyState();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            ToastUtil.show(context, "服务器异常");
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable throwable) {
                        LoadingDialog.dismiss(context);
                        ToastUtil.show(context, R.string.wlljcw);
                    }
                });
    }

    /**
     * 暂无数据显示
     */
    public void showEmptyState() {
        // Every text field and the image grid are cleared, so content from an earlier load cannot
        // remain. The emptied adapter also makes the image tap guard in onCreate ignore taps.
        ToastUtil.show(context, getResources().getString(R.string.zwsj));

        mScreenRzxqTextXh.setText("");
        mScreenRzxqTextXm.setText("");
        mScreenRzxqTextRq.setText("");
        mScreenRzxqTextEdit.setText("");
        mScreenRzxqTextTitle.setText("");
        mScreenRzxqTextPynr.setText("");

        mScreenRzxqTextNr.setText("");
        imageUrls.clear();
        imageAdapter.setData(imageUrls);
    }

    /**
     * 显示详情数据
     */
    public void showDate(RzxqDate item) {
        mScreenRzxqTextXh.setText(item.getXsxh());
        mScreenRzxqTextXm.setText(item.getXm());
        mScreenRzxqTextRq.setText(item.getLog_date());
        mScreenRzxqTextTitle.setText(item.getQymc());
        // In RZPY the existing comment goes only into the editor for revision. The other types
        // show it as read-only text after the jspj string.
        if (pageType.equals("RZPY")) {
            mScreenRzxqTextPynr.setText("");
        } else {
            mScreenRzxqTextPynr.setText(getResources().getString(R.string.jspj) + item.getPjnr_xn());
        }
        mScreenRzxqTextEdit.setText(item.getPjnr_xn());

        // An Xb of "1" picks the title bar colour, and any other value picks the red theme colour.
        // A null Xb throws, and the calling response handler reports that as a server error.
        if (item.getXb().equals("1")) {
            mScreenRzxqTextXm.setTextColor(getResources().getColor(R.color.generay_titlebar_bg));
        } else {
            mScreenRzxqTextXm.setTextColor(getResources().getColor(R.color.theme_red));
        }

        mScreenRzxqTextNr.setText(item.getLog_content());

        // The same list object is cleared, refilled and then handed back to the adapter.
        imageUrls.clear();
        // Attachment names are comma-separated, and empty pieces are skipped. For example,
        // "a.jpg,,b.jpg" yields two URLs and an empty field yields none. Each name is prefixed
        // with the small-image directory on the server.
        String[] imageurl = item.getFjmc().split(",");
        for (int i = 0; i < imageurl.length; i++) {
            if (imageurl[i].length() > 0) {
                imageUrls.add("http://203.0.113.10/source/zsdfj/small/" + imageurl[i]);
            }
        }
        imageAdapter.setData(imageUrls);
    }

}
