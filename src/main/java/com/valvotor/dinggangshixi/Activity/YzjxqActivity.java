/*
 * Fetches one record by id, shows it, and lets the Tj button send the same id to the remove call.
 * onCreate binds the views and creates the photo list and its grid adapter. It then reads the id
 * and type extras, wires up the toolbar, the Tj button and grid clicks, and finally calls
 * loadRecord. loadRecord parses the reply with Gson and passes the first result to showDate, or
 * calls showEmpty when there are no results. showDate turns the attachment names into image URLs
 * for the grid. Both network calls show a loading dialog, and every callback dismisses it first.
 */
package com.valvotor.dinggangshixi.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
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
import com.valvotor.dinggangshixi.util.ToastUtil;
import com.valvotor.dinggangshixi.service.MyTestApiService;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class YzjxqActivity extends Activity {
    private Context context;
    private UserPrefs helper;
    public MyApplication application;
    /**
     * Starts empty and is replaced in onCreate by the "id" extra, which both network calls send.
     */
    private String recordId = "";
    /**
     * "YZJCK" hides the Tj button and "YZJ" shows it. Any other value leaves the visibility that
     * the layout sets.
     */
    private String recordType = "";

    /**
     * Holds the result set from the last successful load. Only element 0 is displayed, and the
     * grid click reads the attachment string from that same element.
     */
    private ArrayList<YzjxqDate> dates;
    /**
     * One shared list that showDate and showEmpty clear and refill before passing it to the
     * adapter.
     */
    private ArrayList<String> photoUrls;
    private ImageGridAdapter gridAdapter;

    /**
     * Runs asynchronously. The Retrofit callback handles the result, so nothing happens here after
     * enqueue.
     */
    private void removeRecord() {
        String pathtxt = "http://203.0.113.10/";
        LoadingDialog.show(context);
        Retrofit restAdapter = application.buildRetrofit(application.getHttpClient(), pathtxt);
        MyTestApiService service = restAdapter.create(MyTestApiService.class);
        Call<String> call = service.removeYzjxqDate(recordId);
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LoadingDialog.dismiss(context);
                try {
                    if (response.isSuccessful()) {
                        // Html.fromHtml strips markup before the length is measured. An empty or
                        // tag-only reply, with fewer than 4 visible characters, shows the fwqzzwh
                        // message and is never parsed as JSON.
                        if (Html.fromHtml(response.body().toString()).length() < 4) {
                            ToastUtil.show(context, getResources().getString(R.string.fwqzzwh));
                        } else {
                            Gson gson = new Gson();
                            //真正解析
                            PassXg passXg = gson.fromJson(response.body().toString(), PassXg.class);
                            DebugLog.logVerbose(passXg.toString());
                            // Only a flag equal to "0" counts as success, and a null flag goes to
                            // the error branch. On success the parsed PassXg is posted on the
                            // default EventBus so subscribers can react before this screen closes.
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

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LoadingDialog.dismiss(context);
                ToastUtil.show(context, R.string.wlljcw);
            }
        });
    }

    //加载具体数据
    private void loadRecord() {
        String pathtxt = "http://203.0.113.10/";
        LoadingDialog.show(context);
        Retrofit restAdapter = application.buildRetrofit(application.getHttpClient(), pathtxt);
        MyTestApiService service = restAdapter.create(MyTestApiService.class);
        Call<String> call = service.getYzjxqDate(recordId);
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LoadingDialog.dismiss(context);
                try {
                    if (response.isSuccessful()) {
                        if (Html.fromHtml(response.body().toString()).length() < 4) {
                            ToastUtil.show(context, R.string.fwqzzwh);
                        } else {
                            DebugLog.logVerbose(response.body().toString() + "AAAA");
                            Gson gson = new Gson();
                            //真正解析
                            ReturnYzjxqDate date = gson.fromJson(response.body().toString(), ReturnYzjxqDate.class);
                            DebugLog.logVerbose(date.toString());
                            // Replaces the list that onCreate created. The grid click later relies
                            // on this list for element 0.
                            dates = date.getResultSet();
                            // An empty result set blanks the screen instead of keeping values
                            // shown earlier.
                            if (dates.size() > 0) {
                                showDate(dates.get(0));
                            } else {
                                showEmpty();
                            }
                        }
                    } else {
                        ToastUtil.show(context, "服务器异常");
                    }
                } catch (Exception e) {
                    ToastUtil.show(context, "服务器异常");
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
     * Blanks the text fields that showDate fills and gives the adapter an empty list, so no old
     * thumbnails remain. The Tj button's visibility is not changed.
     */
    public void showEmpty() {
        ToastUtil.show(context, getResources().getString(R.string.zwsj));

        mScreenYzjxqTextXh.setText("");
        mScreenYzjxqTextXm.setText("");
        mScreenYzjxqTextRq.setText("");
        mScreenYzjxqTextTitle.setText("");
        mScreenYzjxqTextNr.setText("");
        mScreenYzjxqTextPynr.setText("");

        photoUrls.clear();
        gridAdapter.setData(photoUrls);
    }

    public void showDate(YzjxqDate date) {

        mScreenYzjxqTextXh.setText(date.getXsxh());
        mScreenYzjxqTextXm.setText(date.getXm());
        // An Xb value of "1" colours the name with generay_titlebar_bg. Any other value uses
        // theme_red.
        if (date.getXb().equals("1")) {
            mScreenYzjxqTextXm.setTextColor(getResources().getColor(R.color.generay_titlebar_bg));
        } else {
            mScreenYzjxqTextXm.setTextColor(getResources().getColor(R.color.theme_red));
        }

        mScreenYzjxqTextRq.setText(date.getLog_month());
        mScreenYzjxqTextTitle.setText(date.getQymc());
        mScreenYzjxqTextNr.setText(date.getLog_content());

        mScreenYzjxqTextPynr.setText(date.getPjnr());

        photoUrls.clear();

        // fjmc is one comma-separated string of file names. Empty pieces are skipped, so
        // "a.jpg,,b.jpg" gives two URLs ending in a.jpg and b.jpg under the small-image path.
        String fjmc = date.getFjmc();
        String fjmcs[] = fjmc.split(",");
        for (int i = 0; i < fjmcs.length; i++) {
            if (fjmcs[i].length() > 0) {
                photoUrls.add("http://203.0.113.10/source/zsdfj/small/" + fjmcs[i]);
            }
        }
        gridAdapter.setData(photoUrls);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_yzjxq);
        // Must come right after setContentView and before any bound field is used, because the
        // fields stay null until this call.
        ButterKnife.bind(this);
        context = this;
        helper = new UserPrefs(this);
        application = (MyApplication) getApplication();
        dates = new ArrayList<>();
        photoUrls = new ArrayList<>();
        // The adapter is attached while its list is still empty. The photos appear only once
        // loadRecord's callback calls setData.
        gridAdapter = new ImageGridAdapter(context);
        mScreenYzjxqTextGridview.setAdapter(gridAdapter);

        Intent intent = getIntent();
        recordId = intent.getStringExtra("id");
        recordType = intent.getStringExtra("type");

        if (recordType.equals("YZJCK")) { //查看状态不能点击
            mScreenYzjxqTextTj.setVisibility(View.GONE);
        } else if (recordType.equals("YZJ")) { //可以点击
            mScreenYzjxqTextTj.setVisibility(View.VISIBLE);
        }

        mScreenYzjxqToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mScreenYzjxqToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Uses whatever recordId was read from the intent when the button is tapped.
        mScreenYzjxqTextTj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeRecord();
            }
        });

        // The position comes from the adapter's own item indexing. The image screen receives it
        // together with the attachment names, not the URLs built here.
        gridAdapter.setItemClickListener(new ImageGridAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, ImageActivity.class);
                intent.putExtra("type", "net");
                // The comma-separated attachment string without its empty entries is passed on, not
                // the built URL list, with the clicked position sent as a string.
                intent.putExtra("json", dates.get(0).getFjmc().replaceAll(",+", ",").replaceAll("^,|,$", ""));
                // Concatenating with "" sends the position as a String, so position 2 arrives as
                // "2".
                intent.putExtra("Position", position + "");
                startActivity(intent);
            }
        });

        // Called last so the adapter, the lists and the listeners all exist before the
        // asynchronous response can arrive.
        loadRecord();
    }

    /**
     * Bound by ButterKnife.bind in onCreate and null before that call.
     */
    @Bind(R.id.screen_yzjxq_toolbar)
    Toolbar mScreenYzjxqToolbar;
    @Bind(R.id.screen_yzjxq_text_xh)
    TextView mScreenYzjxqTextXh;
    @Bind(R.id.screen_yzjxq_text_xm)
    TextView mScreenYzjxqTextXm;
    @Bind(R.id.screen_yzjxq_text_rq)
    TextView mScreenYzjxqTextRq;

    @Bind(R.id.screen_yzjxq_text_title)
    TextView mScreenYzjxqTextTitle;
    @Bind(R.id.screen_yzjxq_text_nr)
    TextView mScreenYzjxqTextNr;

    @Bind(R.id.screen_yzjxq_text_gridview)
    MyGridView mScreenYzjxqTextGridview;
    @Bind(R.id.screen_yzjxq_text_tj)
    TextView mScreenYzjxqTextTj;
    /**
     * Bound along with the other views, though nothing in this activity reads or changes it.
     */
    @Bind(R.id.screen_yzjxq_text_pynr_xian)
    TextView mScreenYzjxqTextPynrXian;
    @Bind(R.id.screen_yzjxq_text_pynr)
    TextView mScreenYzjxqTextPynr;
}
