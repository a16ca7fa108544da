/*
 * Shows one record, fetched by the id passed in the launching Intent, and lets the user send a
 * text back for it. onCreate binds the views, sets up the image grid and click handlers, then
 * calls fetchData. Its callback fills the screen from the first record of the result set through
 * showDate, or clears it through showEmpty. The submit button calls submitComment only when the
 * edit box is non-empty, and a successful reply is posted on the default EventBus before the
 * screen closes. Both network calls show a loading dialog first and dismiss it in every callback.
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
import com.valvotor.dinggangshixi.Bean.PassXg;
import com.valvotor.dinggangshixi.Bean.ReturnZzjxqDate;
import com.valvotor.dinggangshixi.Bean.ZzjxqDate;
import com.valvotor.dinggangshixi.MyApplication;
import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.Widget.LoadingDialog;
import com.valvotor.dinggangshixi.Widget.MyGridView;
import com.valvotor.dinggangshixi.account.UserPrefs;
import com.valvotor.dinggangshixi.util.TextEncoder;
import com.valvotor.dinggangshixi.util.DebugLog;
import com.valvotor.dinggangshixi.util.ToastUtil;
import com.valvotor.dinggangshixi.service.MyTestApiService;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ZzjpyXqActivity extends Activity {

    @Bind(R.id.screen_zzjpy_toolbar_text)
    TextView mScreenZzjpyToolbarText;
    @Bind(R.id.screen_zzjpy_toolbar)
    Toolbar mScreenZzjpyToolbar;
    @Bind(R.id.screen_zzjpy_text_xh)
    TextView mScreenZzjpyTextXh;
    @Bind(R.id.screen_zzjpy_text_xm)
    TextView mScreenZzjpyTextXm;
    @Bind(R.id.screen_zzjpy_text_rq)
    TextView mScreenZzjpyTextRq;
    @Bind(R.id.screen_zzjpy_text_title)
    TextView mScreenZzjpyTextTitle;
    @Bind(R.id.screen_zzjpy_text_nr)
    TextView mScreenZzjpyTextNr;
    @Bind(R.id.screen_zzjpy_text_gridview)
    MyGridView mScreenZzjpyTextGridview;
    @Bind(R.id.screen_zzjpy_text_pynr_xian)
    TextView mScreenZzjpyTextPynrXian;
    @Bind(R.id.screen_zzjpy_text_edit)
    EditText mScreenZzjpyTextEdit;
    @Bind(R.id.screen_zzjpy_text_edit_layout)
    LinearLayout mScreenZzjpyTextEditLayout;
    @Bind(R.id.screen_zzjpy_text_tj)
    TextView mScreenZzjpyTextTj;

    private Context context;
    /**
     * Replaced wholesale by the server's result set in fetchData; the grid click reads its first
     * element.
     */
    private ArrayList<ZzjxqDate> dateList;
    /**
     * Starts as an empty string but is overwritten in onCreate with the Intent's "id" extra, which
     * is null when the launcher supplied none; both network calls send it as is.
     */
    private String recordId = "";
    private String remark = "";
    private UserPrefs userPrefs;
    public MyApplication application;
    private ImageGridAdapter gridAdapter;
    /**
     * One list instance reused for the life of the screen: showDate and showEmpty clear it and
     * refill it before handing it to the adapter.
     */
    private ArrayList<String> imageUrls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zzjpy_xq);
        // Must run before any bound field below is touched, since they stay null until ButterKnife
        // assigns them.
        ButterKnife.bind(this);
        context = this;
        userPrefs = new UserPrefs(this);
        application = (MyApplication) getApplication();
        dateList = new ArrayList<>();
        imageUrls = new ArrayList<>();
        gridAdapter = new ImageGridAdapter(context);
        mScreenZzjpyTextGridview.setAdapter(gridAdapter);
        recordId = getIntent().getStringExtra("id");
        mScreenZzjpyToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mScreenZzjpyToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mScreenZzjpyTextTj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box never reaches the network; at least one character is needed to
                // trigger the post.
                if (mScreenZzjpyTextEdit.getText().length() > 0) {
                    submitComment();
                } else {
                    ToastUtil.show(context, R.string.nrbnwk);
                }
            }
        });
        gridAdapter.setItemClickListener(new ImageGridAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The image list used below is the first record's comma-separated "fjmc" string
                // without its empty entries, as the grid shows them, so the position matches.
                if (gridAdapter.getData().size() > 0) {
                    Intent intent = new Intent(context, ImageActivity.class);
                    intent.putExtra("Position", position + "");
                    intent.putExtra("type", "net");
                    // For example, "a.jpg,,b.jpg," collapses to "a.jpg,b.jpg," and then loses the
                    // trailing comma, giving "a.jpg,b.jpg".
                    intent.putExtra("json", dateList.get(0).getFjmc().replaceAll(",+", ",").replaceAll("^,|,$", ""));
                    startActivity(intent);
                }
            }
        });
        // Called last so the adapter and listeners are in place before the callback can fill the
        // grid.
        fetchData();
    }

    private void submitComment() {
        LoadingDialog.show(context);
        // Sends the record id, the stored account and school code, and the edit box text after
        // passing it through TextEncoder.encode.
        application.buildRetrofit(application.getHttpClient(), "http://203.0.113.10/")
                .create(MyTestApiService.class)
                .postZzjpj(recordId, userPrefs.getAccount(), userPrefs.getSchoolCode(), TextEncoder.encode(mScreenZzjpyTextEdit.getText().toString()))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        LoadingDialog.dismiss(context);
                        ToastUtil.show(context, R.string.wlljcw);
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        LoadingDialog.dismiss(context);
                        try {
                            if (response.isSuccessful()) {
                                // A body whose HTML-stripped text is under four characters, such
                                // as an empty body or "{}", gets the fwqzzwh message instead of
                                // being parsed.
                                if (Html.fromHtml(response.body().toString()).length() < 4) {
                                    ToastUtil.show(context, R.string.fwqzzwh);
                                } else {
                                    PassXg passXg = new Gson().fromJson(response.body().toString(), PassXg.class);
                                    DebugLog.logVerbose(passXg.toString());
                                    // Only a flag of exactly "0" counts as success; a null or any
                                    // other flag shows the server's error text. On success the
                                    // parsed object is posted before onBackPressed closes this
                                    // screen, so subscribers receive it even though the activity
                                    // is finishing.
                                    if (passXg.getFlag() != null && passXg.getFlag().equals("0")) {
                                        ToastUtil.show(context, passXg.getSuccess());
                                        EventBus.getDefault().post(passXg);
                                        onBackPressed();
                                    } else {
                                        ToastUtil.show(context, passXg.getError());
                                    }
                                }
                            }
                        } catch (Exception e) {
                            ToastUtil.show(context,"服务器异常");
                        }
                    }
                });
    }

    private void fetchData() {
        LoadingDialog.show(context);
        application.buildRetrofit(application.getHttpClient(), "http://203.0.113.10/")
                .create(MyTestApiService.class)
                .getZzjxqDate(recordId)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        LoadingDialog.dismiss(context);
                        ToastUtil.show(context, R.string.wlljcw);
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        LoadingDialog.dismiss(context);
                        try {
                            if (response.isSuccessful()) {
                                if (Html.fromHtml(response.body().toString()).length() < 4) {
                                    ToastUtil.show(context, R.string.fwqzzwh);
                                } else {
                                    DebugLog.logVerbose(response.body().toString()+"AAAA");
                                    ReturnZzjxqDate returnZzjxqDate = new Gson().fromJson(response.body().toString(), ReturnZzjxqDate.class);
                                    DebugLog.logVerbose(returnZzjxqDate.toString());
                                    // If getResultSet gives null, the size check below throws and
                                    // the catch shows the generic toast.
                                    dateList = returnZzjxqDate.getResultSet();
                                    if (dateList.size() > 0) {
                                        // Only the first record is displayed; any further records
                                        // are kept in dateList but not shown.
                                        showDate(dateList.get(0));
                                    } else {
                                        showEmpty();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            ToastUtil.show(context,"服务器异常");
                        }
                    }
                });
    }

    /**
     * Resets the visible texts and empties the grid; the pynr_xian label and the edit layout are
     * left as they were.
     */
    public void showEmpty() {
        ToastUtil.show(context, getResources().getString(R.string.zwsj));
        mScreenZzjpyTextXh.setText("");
        mScreenZzjpyTextXm.setText("");
        mScreenZzjpyTextRq.setText("");
        mScreenZzjpyTextEdit.setText("");
        mScreenZzjpyTextTitle.setText("");
        mScreenZzjpyTextNr.setText("");
        imageUrls.clear();
        gridAdapter.setData(imageUrls);
    }

    public void showDate(ZzjxqDate zzjxqDate) {
        mScreenZzjpyTextXh.setText(zzjxqDate.getXsxh());
        mScreenZzjpyTextXm.setText(zzjxqDate.getXm());
        // Joins the two times with a double dash, so start "A" and end "B" read "A--B".
        mScreenZzjpyTextRq.setText(zzjxqDate.getStarttime2() + "--" + zzjxqDate.getEndtime2());
        mScreenZzjpyTextTitle.setText(zzjxqDate.getQymc());
        mScreenZzjpyTextEdit.setText(zzjxqDate.getPjnr());
        // A null getXb throws inside fetchData's try block and ends in the generic toast, with the
        // number, name, date, title and edit box already filled.
        if (zzjxqDate.getXb().equals("1"))
            mScreenZzjpyTextXm.setTextColor(getResources().getColor(R.color.generay_titlebar_bg));
        else
            mScreenZzjpyTextXm.setTextColor(getResources().getColor(R.color.theme_red));
        mScreenZzjpyTextNr.setText(zzjxqDate.getLog_content());
        imageUrls.clear();
        // Example: "a.jpg,,b.jpg" splits into "a.jpg", "" and "b.jpg". The empty piece is skipped,
        // giving two URLs under the server's small-image folder, in the same order as the cleaned
        // list that the grid click sends.
        String[] str = zzjxqDate.getFjmc().split(",");
        for(int i=0;i<str.length;i++){
            if(str[i].length()>0)
            imageUrls.add("http://203.0.113.10/source/zsdfj/small/"+str[i]);
        }
        gridAdapter.setData(imageUrls);
    }
}
