/*
 * Shows one record on a detail screen: onCreate reads an id and a type from the launching Intent,
 * wires the views and then fetches the record with Retrofit. loadRecord parses the JSON string
 * reply into ReturnZzjxqDate and passes the first result to showRecord, which fills the text
 * fields and turns the comma-separated attachment names into thumbnail URLs for the grid adapter;
 * an empty result goes to clearDisplay instead. The tj view calls deleteRecord, and on a flag of
 * "0" the reply is posted on EventBus and the screen closes. dateList and imageUrls are shared by
 * the network callbacks and the grid click handler.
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
import com.valvotor.dinggangshixi.Bean.ReturnZzjxqDate;
import com.valvotor.dinggangshixi.Bean.ZzjxqDate;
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
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ZzjxqActivity extends Activity {

    @Bind(R.id.screen_zzjxq_toolbar)
    Toolbar mScreenZzjxqToolbar;
    @Bind(R.id.screen_zzjxq_text_xh)
    TextView mScreenZzjxqTextXh;
    @Bind(R.id.screen_zzjxq_text_xm)
    TextView mScreenZzjxqTextXm;
    @Bind(R.id.screen_zzjxq_text_rq)
    TextView mScreenZzjxqTextRq;
    @Bind(R.id.screen_zzjxq_text_title)
    TextView mScreenZzjxqTextTitle;
    @Bind(R.id.screen_zzjxq_text_nr)
    TextView mScreenZzjxqTextNr;
    @Bind(R.id.screen_zzjxq_text_gridview)
    MyGridView mScreenZzjxqTextGridview;
    @Bind(R.id.screen_zzjxq_text_tj)
    TextView mScreenZzjxqTextTj;
    @Bind(R.id.screen_zzjxq_text_pynr_xian)
    TextView mScreenZzjxqTextPynrXian;
    @Bind(R.id.screen_zzjxq_text_pynr)
    TextView mScreenZzjxqTextPynr;
    /**
     * Holds this activity so the anonymous listeners and callbacks can show toasts and the loading
     * dialog.
     */
    private Context context;
    /**
     * Overwritten in onCreate by the "id" extra and sent as the only argument of both the fetch
     * and the delete call.
     */
    private String recordId = "";
    private String recordType = "";
    private ImageGridAdapter imageAdapter;
    /**
     * Replaced wholesale by the parsed result set in loadRecord; the image click handler reads its
     * element 0.
     */
    private ArrayList<ZzjxqDate> dateList;
    /**
     * One list reused for every display: cleared before each refill and handed to the adapter
     * again.
     */
    private ArrayList<String> imageUrls;
    private UserPrefs helper;
    public MyApplication app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zzjxq);
        ButterKnife.bind(this);
        context = this;
        helper = new UserPrefs(this);
        app = (MyApplication) this.getApplication();
        dateList = new ArrayList<>();
        imageUrls = new ArrayList<>();
        imageAdapter = new ImageGridAdapter(context);
        mScreenZzjxqTextGridview.setAdapter(imageAdapter);

        Intent intent = this.getIntent();
        recordId = intent.getStringExtra("id");
        recordType = intent.getStringExtra("type");
        // Only these two type values change the tj view; any other value leaves the visibility set
        // in the layout.
        if (recordType.equals("ZZJCK")) {
            mScreenZzjxqTextTj.setVisibility(View.GONE);
        } else if (recordType.equals("ZZJ")) {
            mScreenZzjxqTextTj.setVisibility(View.VISIBLE);
        }

        mScreenZzjxqToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mScreenZzjxqToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // A click shows a short toast first and then starts the delete request.
        mScreenZzjxqTextTj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.show(context,"删除");
                deleteRecord();
            }
        });

        //查看大图
        imageAdapter.setItemClickListener(new ImageGridAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, ImageActivity.class);
                intent.putExtra("type","net");
                intent.putExtra("json", dateList.get(0).getFjmc());
                intent.putExtra("Position", position+"");
                startActivity(intent);
            }
        });
        // Called last so the adapter and listeners exist before the reply can arrive and fill
        // them.
        loadRecord();
    }

    //删除记录
    private void deleteRecord() {
        // Both callbacks dismiss this dialog before doing anything else, so it closes whether the
        // call succeeds or fails.
        LoadingDialog.show(context);
        Retrofit retrofit = app.buildRetrofit(app.getHttpClient(), "http://203.0.113.10/");
        final Call<String> call = retrofit.create(MyTestApiService.class)
                .removeZzjxqDate(recordId);
        call.enqueue(new Callback<String>() {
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
                        // The body is rendered as HTML and its visible text measured; under four
                        // characters (for example an empty body, length 0) counts as an unusable
                        // reply and shows the fwqzzwh message.
                        if (Html.fromHtml(response.body().toString()).length() < 4) {
                            ToastUtil.show(context, getResources().getString(R.string.fwqzzwh));
                        } else {
                            PassXg passXg = new Gson().fromJson(response.body().toString(),
                                    PassXg.class);
                            DebugLog.logVerbose(passXg.toString());
                            // Only a non-null flag equal to "0" takes the success path; a missing
                            // flag falls through to the error message.
                            if (passXg.getFlag() != null && passXg.getFlag().equals("0")) {
                                ToastUtil.show(context, passXg.getSuccess());
                                // Posting the parsed reply lets other EventBus subscribers react
                                // to the deletion before this screen closes.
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
        });
    }

    //获取详情记录
    private void loadRecord() {
        LoadingDialog.show(context);
        Retrofit retrofit = app.buildRetrofit(app.getHttpClient(), "http://203.0.113.10/");
        final Call<String> call = retrofit.create(MyTestApiService.class)
                .getZzjxqDate(recordId);
        call.enqueue(new Callback<String>() {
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
                            DebugLog.logVerbose(response.body().toString() + "AAAA");
                            ReturnZzjxqDate returnZzjxqDate = new Gson().fromJson(response.body().toString(),
                                    ReturnZzjxqDate.class);
                            DebugLog.logVerbose(returnZzjxqDate.toString());
                            // The field now points at the list from the parsed reply, not the
                            // empty list created in onCreate.
                            dateList = returnZzjxqDate.getResultSet();
                            // Only the first record is displayed even if the result set holds
                            // more.
                            if (dateList.size() > 0) {
                                showRecord(dateList.get(0));
                            } else {
                                clearDisplay();
                            }
                        }
                    }
                } catch (Exception e) {
                    ToastUtil.show(context, "服务器异常");
                }
            }
        });
    }

    //清空显示
    public void clearDisplay() {
        ToastUtil.show(context, getResources().getString(R.string.zwsj));
        mScreenZzjxqTextXh.setText("");
        mScreenZzjxqTextXm.setText("");
        mScreenZzjxqTextRq.setText("");
        mScreenZzjxqTextTitle.setText("");
        mScreenZzjxqTextNr.setText("");
        mScreenZzjxqTextPynr.setText("");
        imageUrls.clear();
        imageAdapter.setData(imageUrls);
    }

    public void showRecord(ZzjxqDate record) {
        mScreenZzjxqTextXh.setText(record.getXsxh());
        mScreenZzjxqTextXm.setText(record.getXm());
        // An xb of "1" selects the title-bar colour for the name; any other value selects theme
        // red.
        if (record.getXb().equals("1")) {
            mScreenZzjxqTextXm.setTextColor(getResources().getColor(R.color.generay_titlebar_bg));
        } else {
            mScreenZzjxqTextXm.setTextColor(getResources().getColor(R.color.theme_red));
        }
        // The dates are joined with two dashes, e.g. start A and end B give "A--B".
        mScreenZzjxqTextRq.setText(record.getStarttime2() + "--" + record.getEndtime2());
        mScreenZzjxqTextTitle.setText(record.getQymc());
        mScreenZzjxqTextNr.setText(record.getLog_content());
        mScreenZzjxqTextPynr.setText(record.getPjnr());

        //图片
        imageUrls.clear();
        String fjmc = record.getFjmc() ;
        // Empty pieces are skipped below, e.g. "a.jpg,,b.jpg" yields two URLs, and an empty fjmc
        // splits to one empty piece and yields none.
        String[] array = fjmc.split(",");
        for (int i = 0; i < array.length; i++) {
            if (array[i].length() > 0) {
                imageUrls.add("http://203.0.113.10/source/zsdfj/small/" + array[i]);
            }
        }
        // Passing the refilled list makes the grid show exactly the URLs built above.
        imageAdapter.setData(imageUrls);
    }
}
