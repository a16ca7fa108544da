/*
 * Shows one record fetched by an id from the launching intent and lets the user send a comment on
 * it. onCreate binds the views, builds the image list and grid adapter, wires the toolbar, submit
 * button and image clicks, and then calls loadDetail, whose response fills the screen through
 * fillDetail or clears it through showEmpty. The submit button calls submitComment, which posts
 * the edited text for the same id with the account and school code, and closes the screen on
 * success. recordId, dataList and imageUrls are shared across these steps, and image clicks read
 * the first record in dataList.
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
import com.valvotor.dinggangshixi.Bean.ReturnYzjxqDate;
import com.valvotor.dinggangshixi.Bean.YzjxqDate;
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

public class YzjpyXqActivity extends Activity {
    public MyApplication app;
    @Bind(R.id.screen_yzjpy_toolbar_text)
    TextView mScreenYzjpyToolbarText;
    @Bind(R.id.screen_yzjpy_toolbar)
    Toolbar mScreenYzjpyToolbar;
    @Bind(R.id.screen_yzjpy_text_xh)
    TextView mScreenYzjpyTextXh;
    @Bind(R.id.screen_yzjpy_text_xm)
    TextView mScreenYzjpyTextXm;
    @Bind(R.id.screen_yzjpy_text_rq)
    TextView mScreenYzjpyTextRq;
    @Bind(R.id.screen_yzjpy_text_title)
    TextView mScreenYzjpyTextTitle;
    @Bind(R.id.screen_yzjpy_text_nr)
    TextView mScreenYzjpyTextNr;
    @Bind(R.id.screen_yzjpy_text_gridview)
    MyGridView mScreenYzjpyTextGridview;
    @Bind(R.id.screen_yzjpy_text_pynr_xian)
    TextView mScreenYzjpyTextPynrXian;
    @Bind(R.id.screen_yzjpy_text_edit)
    EditText mScreenYzjpyTextEdit;
    @Bind(R.id.screen_yzjpy_text_edit_layout)
    LinearLayout mScreenYzjpyTextEditLayout;
    @Bind(R.id.screen_yzjpy_text_tj)
    TextView mScreenYzjpyTextTj;
    /**
     * The activity itself, kept so the anonymous callbacks and listeners can show toasts and the
     * loading dialog.
     */
    private Context context;
    private UserPrefs userSession;
    /**
     * Result set of the last detail load; only its first element is shown and used for image
     * clicks.
     */
    private ArrayList<YzjxqDate> dataList;
    /**
     * Thumbnail URLs built from the record's comma list; the same list instance is cleared,
     * refilled and handed to the adapter.
     */
    private ArrayList<String> imageUrls;
    private ImageGridAdapter gridAdapter;
    /**
     * Replaced in onCreate by the "id" intent extra, which is null when the extra is absent.
     */
    private String recordId = "";

    /**
     * Shows the loading dialog, then sends the record id, account, school code and encoded edit
     * text as one asynchronous request; each callback dismisses the dialog before anything else.
     */
    private void submitComment() {
        LoadingDialog.show(context);
        // 提交表单的request
        retrofit2.Call<String> pjupdate = app.buildRetrofit(app.getHttpClient(),
                "http://203.0.113.10/").create(
                MyTestApiService.class).postYzjpj(recordId,
                userSession.getAccount(), userSession.getSchoolCode(),
                TextEncoder.encode(mScreenYzjpyTextEdit.getText().toString()));
        pjupdate.enqueue(new Callback<String>() {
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
                        // A body whose HTML-rendered text is under four characters is not parsed
                        // and shows a fixed message instead; an empty body, for example, renders
                        // to length zero.
                        if (Html.fromHtml(response.body().toString()).length() < 4) {
                            ToastUtil.show(context, R.string.fwqzzwh);
                        } else {
                            String jsonString = response.body().toString();
                            Gson gson = new Gson();
                            PassXg passXg = gson.fromJson(jsonString,
                                    PassXg.class);
                            DebugLog.logVerbose(passXg.toString());
                            // Only the flag "0" counts as success: it shows the success text,
                            // posts the parsed PassXg on the default EventBus for subscribers
                            // elsewhere, and closes the screen. Any other flag, including null,
                            // shows the error text.
                            if (passXg.getFlag() != null && passXg.getFlag().equals("0")) {
                                ToastUtil.show(context, passXg.getSuccess());
                                EventBus.getDefault().post(passXg);
                                onBackPressed();
                            } else {
                                ToastUtil.show(context, passXg.getError());
                            }
                        }
                    } else {
                        ToastUtil.show(context, "服务器异常");
                    }
                } catch (Exception e) {
                    ToastUtil.show(context, "服务器异常");
                }
            }
        });
    }

    private String pendingText = "";

    /**
     * Fetches the record for recordId asynchronously; Retrofit delivers callbacks on the Android
     * main thread, so they update views directly.
     */
    private void loadDetail() {
        LoadingDialog.show(context);
        retrofit2.Call<String> zzhzxs = app.buildRetrofit(app.getHttpClient(),
                "http://203.0.113.10/").create(MyTestApiService.class).getYzjxqDate(recordId);
        zzhzxs.enqueue(new Callback<String>() {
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
                            String jsonString = response.body().toString();
                            DebugLog.logVerbose( jsonString + "AAAA");
                            Gson gson = new Gson();

                            ReturnYzjxqDate returnYzjxqDate = gson.fromJson(jsonString,
                                    ReturnYzjxqDate.class);
                            DebugLog.logVerbose(returnYzjxqDate.toString());
                            // Only the first record is shown, and an empty result set clears the
                            // screen instead. A null result set throws here and ends in the catch
                            // below.
                            dataList = returnYzjxqDate.getResultSet();
                            if (dataList.size() > 0) {
                                fillDetail(dataList.get(0));
                            } else {
                                showEmpty();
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
     * Resets every text field, including the comment box, and empties the image grid.
     */
    public void showEmpty() {
        ToastUtil.show(context, getResources().getString(R.string.zwsj));
        mScreenYzjpyTextXh.setText("");
        mScreenYzjpyTextXm.setText("");
        mScreenYzjpyTextRq.setText("");
        mScreenYzjpyTextEdit.setText("");
        mScreenYzjpyTextTitle.setText("");
        mScreenYzjpyTextNr.setText("");
        imageUrls.clear();
        gridAdapter.setData(imageUrls);
    }

    /**
     * Prefills the comment box with the stored text, so the submit check treats it as non-empty.
     * Exceptions here, such as from a null getXb() or getFjmc(), propagate to the catch in
     * loadDetail.
     */
    public void fillDetail(YzjxqDate yzjxqDate) {
        mScreenYzjpyTextXh.setText(yzjxqDate.getXsxh());
        mScreenYzjpyTextXm.setText(yzjxqDate.getXm());
        mScreenYzjpyTextRq.setText(yzjxqDate.getLog_month());
        mScreenYzjpyTextTitle.setText(yzjxqDate.getQymc());
        mScreenYzjpyTextEdit.setText(yzjxqDate.getPjnr());
        if (yzjxqDate.getXb().equals("1")) {
            mScreenYzjpyTextXm.setTextColor(getResources().getColor(R.color.generay_titlebar_bg));
        } else {
            mScreenYzjpyTextXm.setTextColor(getResources().getColor(R.color.theme_red));
        }
        mScreenYzjpyTextNr.setText(yzjxqDate.getLog_content());
        imageUrls.clear();
        // For "a.jpg,,b.jpg", split gives "a.jpg", "" and "b.jpg". The empty entry is skipped,
        // leaving two URLs, so grid positions match the non-empty names in order.
        String[] fileNames = yzjxqDate.getFjmc().split(",");
        for (int i = 0; i < fileNames.length; i++) {
            if (fileNames[i].length() > 0) {
                imageUrls.add("http://203.0.113.10/source/zsdfj/small/" + fileNames[i]);
            }
        }
        gridAdapter.setData(imageUrls);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up views in it. The lists
        // and adapter must exist before loadDetail, whose callback writes to them.
        setContentView(R.layout.activity_yzjpy_xq);
        ButterKnife.bind(this);

        context = this;
        userSession = new UserPrefs(this);
        app = (MyApplication) this.getApplication();
        dataList = new ArrayList<YzjxqDate>();
        imageUrls = new ArrayList<String>();
        gridAdapter = new ImageGridAdapter(context);
        mScreenYzjpyTextGridview.setAdapter(gridAdapter);

        recordId = getIntent().getStringExtra("id");

        mScreenYzjpyToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mScreenYzjpyToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        mScreenYzjpyTextTj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty box is rejected; text made of spaces alone is still submitted.
                if (mScreenYzjpyTextEdit.getText().length() > 0) {
                    submitComment();
                } else {
                    ToastUtil.show(context,
                            R.string.nrbnwk);
                }
            }
        });

        gridAdapter.setItemClickListener(new ImageGridAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Clicks do nothing until images are loaded; the names come from the first record
                // in dataList, the one fillDetail showed.
                if (gridAdapter.getData().size() > 0) {
                    Intent intent = new Intent(context, ImageActivity.class);
                    // Position is sent as a string, and the comma list without its empty entries
                    // rather than the built URLs, so the viewer must split it the same way.
                    intent.putExtra("Position", position + "");
                    intent.putExtra("type", "net");
                    // For ",a.jpg,,b.jpg," the two replacements give "a.jpg,b.jpg".
                    intent.putExtra("json", dataList.get(0).getFjmc().replaceAll(",+", ",").replaceAll("^,|,$", ""));
                    startActivity(intent);
                }
            }
        });

        // Called last, once the adapter and all listeners are in place.
        loadDetail();
    }
}
