/*
 * Builds the home screen: a list whose header holds a three-column grid of six labelled icon
 * entries and, for "STU" users, a count of today's KqckDate records, followed by a page of school
 * notices fetched from the server. onCreate inflates the header, binds the annotated views,
 * measures the screen and then calls loadHomeItems. loadHomeItems fills the grid by the session's
 * user type, sizes the header, attaches it and the notice adapter to the list, and requests the
 * notices. Grid taps arrive through onItemClick and notice taps through onDateClick, both as
 * adapter callbacks. loadKqckCount runs at load time for "STU" users and again when an EventBus
 * event tagged "kaoqin" carries flag "0".
 */
package com.valvotor.dinggangshixi.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.UICheckUpdateCallback;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valvotor.dinggangshixi.Adapter.HomeDateAdapter;
import com.valvotor.dinggangshixi.Adapter.HomeItemAdapter;
import com.valvotor.dinggangshixi.Bean.EventPass;
import com.valvotor.dinggangshixi.Bean.HomeDate;
import com.valvotor.dinggangshixi.Bean.HomeItem;
import com.valvotor.dinggangshixi.Bean.KqckDate;
import com.valvotor.dinggangshixi.Bean.ReturnHomeDate;
import com.valvotor.dinggangshixi.Bean.ReturnKqckDate;
import com.valvotor.dinggangshixi.MyApplication;
import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.Widget.CustomPopup;
import com.valvotor.dinggangshixi.Widget.LoadingDialog;
import com.valvotor.dinggangshixi.account.UserPrefs;
import com.valvotor.dinggangshixi.util.DebugLog;
import com.valvotor.dinggangshixi.util.DensityUtil2;
import com.valvotor.dinggangshixi.util.ToastUtil;
import com.valvotor.dinggangshixi.service.MyTestApiService;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends Activity implements HomeDateAdapter.OnDateClickListener, HomeItemAdapter.OnItemClickListener {
    private boolean noticeOpened = false;
    private View headerView;
    private LinearLayout execItemLayout;
    private ArrayList<HomeDate> myExecItemResult;
    private HomeItemAdapter mHomeItemAdapter;
    private HomeDateAdapter mMyExecItemApplyQgAdapter;
    public boolean refreshing = false;
    /**
     * Page number sent, as text, with each notice request; it is paired with a fixed page size of
     * 10.
     */
    private int pageIndex = 1;
    private Context mContext;
    private UserPrefs session;
    public MyApplication app;
    GridView gridView;
    LinearLayout linearLayout;
    LinearLayout linearLayoutMore;
    LinearLayout linearLayoutKq;
    TextView textViewKqcs;
    /**
     * Records from the latest successful loadKqckCount parse; replaced each time, and may become
     * null when the response carries no result set.
     */
    private ArrayList<KqckDate> kqckDates;
    /**
     * Usable grid width in pixels: the screen width minus 20dp. It is set in onCreate before the
     * item adapter is built and before loadHomeItems uses it for the header height.
     */
    private int gridWidth = 0;

    @Bind(R.id.screen_home_toolbar)
    RelativeLayout mScreenHomeToolbar;
    @Bind(R.id.screen_home_CustomPopup_bb)
    CustomPopup mScreenHomeCustomPopupBb;
    @Bind(R.id.screen_home_CustomPopup_text_bb)
    TextView mScreenHomeCustomPopupTextBb;
    @Bind(R.id.screen_home_list)
    ListView mScreenHomeList;
    @Bind(R.id.screen_home_CustomPopup_zxdl_btn_Qx)
    Button mScreenHomeCustomPopupZxdlBtnQx;
    @Bind(R.id.screen_home_CustomPopup_zxdl_btn_Qr)
    Button mScreenHomeCustomPopupZxdlBtnQr;
    @Bind(R.id.screen_home_CustomPopup_zxdl)
    CustomPopup mScreenHomeCustomPopupZxdl;


    /**
     * Posts the session's school code, user type and account, then shows in textViewKqcs how many
     * returned records have a check_date containing today's yyyy-MM-dd string. A network failure
     * shows a toast; a non-successful HTTP response does nothing and leaves the previous count.
     */
    private void loadKqckCount() {
        final MyTestApiService commService = app.buildRetrofit(app.getHttpClient(), "http://203.0.113.1/").create(MyTestApiService.class);
        Call<String> call = commService.postKqckDate("", session.getSchoolCode(), session.getUserType(), session.getAccount(),  "","");

        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil.show(HomeActivity.this.mContext, R.string.wlljcw);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {

                    DebugLog.logVerbose(response.body().toString());
                    String s = response.body().toString();
                    CharSequence text = Html.fromHtml(s);

                    // A body whose HTML-stripped text is under four characters is not parsed and
                    // only a resource message is toasted; an empty body, for example, gives length
                    // 0.
                    if (text.length() < 4) {
                        ToastUtil.show(HomeActivity.this.mContext, R.string.fwqzzwh);
                    } else {
                        ReturnKqckDate myDates;
                        // Malformed JSON stops here with a toast, so the count text keeps its
                        // earlier value.
                        try {
                            myDates = new Gson().fromJson(response.body().toString(), ReturnKqckDate.class);
                        } catch (JsonSyntaxException e) {
                            ToastUtil.show(HomeActivity.this.mContext, "服务器异常");
                            return;
                        }
                        DebugLog.logVerbose(myDates.toString());
                        kqckDates = myDates.getResultSet();
                        if (kqckDates == null || kqckDates.size()<=0) {
                            textViewKqcs.setText("0");
                        } else {
                            // Records are matched by substring, so a check_date holding today's
                            // date followed by a time still counts. For example, three records
                            // with two dated today set the text to "2".
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            Date date = new Date();
                            String today = sdf.format(date);
                            int count=0;
                            for(int i=0;i<kqckDates.size();i++){
                                KqckDate kqckDate = kqckDates.get(i);
                                String checkDate = kqckDate.getCheck_date();
                                if(checkDate.contains(today)){
                                    count++;
                                }
                            }
                            textViewKqcs.setText(""+count);
                        }
                        DebugLog.logVerbose(String.valueOf(kqckDates));
                    }
                }
            }
        });
    }


    /**
     * Picks six grid entries by user type, sizes the header to fit them, attaches the header and
     * the notice adapter to the list, and requests the notice page. The loading dialog shown here
     * is dismissed in both network callbacks. It is called once from onCreate, so the header is
     * added once.
     */
    private void loadHomeItems(Integer width) {
        int rows = 0;
        LoadingDialog.show(this.mContext);
        // Only the exact type "STU" gets the student entries and the Kq panel; any other type gets
        // the teacher entries. The panel reads "0" until loadKqckCount answers.
        if (session.getUserType().equals("STU")) {
            linearLayoutKq.setVisibility(View.VISIBLE);
            // The order of entries here fixes the positions that onItemClick switches on, so
            // reordering or adding entries needs the same change there.
            this.result.add(new HomeItem("周总结", R.drawable.ic_zzj));
            this.result.add(new HomeItem("月总结", R.drawable.ic_yzj));
            this.result.add(new HomeItem("实习计划", R.drawable.ic_sxjh));
            this.result.add(new HomeItem("工作安排", R.drawable.ic_gzap));
            this.result.add(new HomeItem("资格审核结果", R.drawable.ic_zgshjg));
            this.result.add(new HomeItem("更多", R.drawable.gd));
            textViewKqcs.setText("0");
            loadKqckCount();
        } else {
            linearLayoutKq.setVisibility(View.GONE);
            this.result.add(new HomeItem("学生通讯录", R.drawable.zzjck));
            this.result.add(new HomeItem("周总结查看", R.drawable.yzjck));
            this.result.add(new HomeItem("月总结查看", R.drawable.sxjhtea));
            this.result.add(new HomeItem("实习分组信息", R.drawable.gzap));
            this.result.add(new HomeItem("查看实习成绩", R.drawable.sxfzxx));
            this.result.add(new HomeItem("更多", R.drawable.gd));
        }
        gridView.setAdapter(mHomeItemAdapter);
        mHomeItemAdapter.setItems(this.result);

        // Rounds the entry count up to whole rows of three: 6 entries give 6 % 3 = 0 and 2 rows,
        // while 7 would give 3 rows.
        switch (this.result.size() % 3) {
            case 0:
                rows = this.result.size() / 3;
                break;
            case 1:
                rows = (this.result.size() / 3) + 1;
                break;
            case 2:
                rows = (this.result.size() / 3) + 1;
                break;
            default:
                break;
        }
        // Each row gets a third of gridWidth, plus a fixed 258dp for the rest of the header. With
        // gridWidth 1040px and 2 rows, 2*1040/3 = 693px, to which the pixel value of 258dp is
        // added.
        int headerHeight = (rows * this.gridWidth) / 3 + DensityUtil2.dp2px(this.mContext, 258.0F);
        linearLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, headerHeight));
        // addHeaderView is called before setAdapter, which older ListView versions require.
        mScreenHomeList.addHeaderView(this.headerView, null, true);
        mScreenHomeList.setAdapter(this.mMyExecItemApplyQgAdapter);
        final MyTestApiService commService = app.buildRetrofit(app.getHttpClient(), "http://203.0.113.1/").create(MyTestApiService.class);
        // Requests page pageIndex with a page size of 10, both sent as strings.
        Call<String> call = commService.postHomeDate(pageIndex + "", "10");

        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LoadingDialog.dismiss(HomeActivity.this.mContext);
                ToastUtil.show(HomeActivity.this.mContext, R.string.wlljcw);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LoadingDialog.dismiss(HomeActivity.this.mContext);
                // Any exception while handling the reply, including a JSON syntax error or a null
                // result set reaching size(), ends in the same generic toast.
                try {
                    if (response.isSuccessful()) {

                        DebugLog.logVerbose(response.body().toString());
                        String s = response.body().toString();
                        CharSequence text = Html.fromHtml(s);

                        if (text.length() < 4) {
                            ToastUtil.show(HomeActivity.this.mContext, R.string.fwqzzwh);
                        } else {
                            ReturnHomeDate myDates = new Gson().fromJson(response.body().toString(), ReturnHomeDate.class);
                            DebugLog.logVerbose(myDates.toString());
                            HomeActivity.this.myExecItemResult = myDates.getResultSet();

                            // An empty page leaves the adapter's previous data in place and only
                            // toasts a resource message.
                            if (myExecItemResult.size() < 1) {
                                ToastUtil.show(HomeActivity.this.mContext, HomeActivity.this.getResources().getString(R.string.zwsj));
                            } else {
                                mMyExecItemApplyQgAdapter.setDates(myExecItemResult);
                            }

                            DebugLog.logVerbose(myExecItemResult.toString());

                        }
                    }
                } catch (Exception ex) {
                    ToastUtil.show(HomeActivity.this.mContext, "服务器异常");
                }
            }
        });
    }

    /**
     * Opens the screen for the tapped grid entry. position indexes the entries added in
     * loadHomeItems, and the user type is checked again so the same position maps to the list that
     * was built. Position 5 is the last entry in both lists and opens AllItemActivity; positions
     * outside 0–5 do nothing.
     */
    @Override
    public void onItemClick(int position) {
        if (session.getUserType().equals("STU")) {
            switch (position) {
                case 0:
                    this.mContext.startActivity(new Intent(this.mContext, StuZzjActivity.class));
                    break;
                case 1:
                    this.mContext.startActivity(new Intent(this.mContext, StuYzjActivity.class));
                    break;
                case 2:
                    this.mContext.startActivity(new Intent(this.mContext, StuSxjhActivity.class));
                    break;
                case 3:
                    this.mContext.startActivity(new Intent(this.mContext, GzapActivity.class));
                    break;
                case 4:
                    this.mContext.startActivity(new Intent(this.mContext, StuZgshjgActivity.class));
                    break;
                case 5:
                    this.mContext.startActivity(new Intent(this.mContext, AllItemActivity.class));
                    break;
                default:
                    break;
            }
        } else {
            //teacher
            switch (position) {
                case 0:
                    this.mContext.startActivity(new Intent(this.mContext, XstxlActivity.class));
                    break;
                case 1:
                    this.mContext.startActivity(new Intent(this.mContext, ZzjpyActivity.class));
                    break;
                case 2:
                    this.mContext.startActivity(new Intent(this.mContext, YzjPyActivity.class));
                    break;
                case 3:
                    this.mContext.startActivity(new Intent(this.mContext, TeaSxfzxxActivity.class));
                    break;
                case 4:
                    // Teacher entry 4 opens TeaCkxqcjActivity with the extra "Type" set to "sxcj".
                    Intent intent = new Intent(this.mContext, TeaCkxqcjActivity.class);
                    intent.putExtra("Type", "sxcj");
                    this.mContext.startActivity(intent);
                    break;
                case 5:
                    this.mContext.startActivity(new Intent(this.mContext, AllItemActivity.class));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Opens the notice whose schoolNoticeId sits at position in the adapter's current dates and
     * passes it under "key"; position must be a valid index into getDates().
     */
    @Override
    public void onDateClick(int position) {
        this.noticeOpened = true;
        Intent intent = new Intent(this.mContext, TzggContentActivity.class);
        intent.putExtra("key", this.mMyExecItemApplyQgAdapter.getDates().get(position).getSchoolNoticeId());
        this.mContext.startActivity(intent);
    }

    private ArrayList<HomeItem> result;

    /**
     * One handler for the four bound views, told apart by id. The Qx button only hides the Zxdl
     * popup. The Qr button hides it, removes the stored password from the session, opens
     * LoginActivity and finishes this activity. Clicks on the Zxdl popup itself fall through
     * without effect.
     */
    @OnClick({R.id.screen_home_CustomPopup_bb, R.id.screen_home_CustomPopup_zxdl_btn_Qx, R.id.screen_home_CustomPopup_zxdl_btn_Qr, R.id.screen_home_CustomPopup_zxdl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.screen_home_CustomPopup_bb:
                mScreenHomeCustomPopupBb.hide();
                break;
            case R.id.screen_home_CustomPopup_zxdl_btn_Qx:
                mScreenHomeCustomPopupZxdl.hide();
                break;
            case R.id.screen_home_CustomPopup_zxdl_btn_Qr:
                mScreenHomeCustomPopupZxdl.hide();
                session.removePassword();
                startActivity(new Intent(HomeActivity.this.mContext, LoginActivity.class));
                finish();
                break;
            case R.id.screen_home_CustomPopup_zxdl:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        EventBus.getDefault().register(this);
        // The header is inflated without a parent and its children are looked up on it directly,
        // because it is not yet part of the content view that ButterKnife binds.
        this.headerView = getLayoutInflater().inflate(R.layout.home_item, null);
        gridView = (GridView) headerView.findViewById(R.id.home_item_list);
        linearLayout = (LinearLayout) headerView.findViewById(R.id.home_item_layout);
        linearLayoutMore = (LinearLayout) headerView.findViewById(R.id.home_item_more);
        linearLayoutKq = (LinearLayout) headerView.findViewById(R.id.screen_home_item_layout_kq);
        textViewKqcs = (TextView) headerView.findViewById(R.id.screen_home_item_kqcs);
        kqckDates = new ArrayList<KqckDate>();
        ButterKnife.bind(this);
        // mContext, session, app and both adapters must be set before loadHomeItems, which uses
        // all of them.
        this.mContext = this;
        this.session = new UserPrefs(this.mContext);
        this.app = (MyApplication) getApplication();
        this.mMyExecItemApplyQgAdapter = new HomeDateAdapter(this.mContext, this);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // For example, if 20dp converts to 40px, a 1080px-wide screen gives a gridWidth of 1040px.
        this.gridWidth = dm.widthPixels - DensityUtil2.dp2px(this.mContext, 20.0F);
        this.mHomeItemAdapter = new HomeItemAdapter(this.mContext, this, this.gridWidth);
        this.myExecItemResult = new ArrayList<>();
        // result must exist before loadHomeItems appends to it.
        this.result = new ArrayList<>();
        loadHomeItems(dm.widthPixels);
        final UpdateCheckCallback updateCheckCallback = new UpdateCheckCallback();
        //百度更新
        BDAutoUpdateSDK.uiUpdateAction(this.mContext, updateCheckCallback);
        linearLayoutMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this.mContext,TzggActivity.class);
                HomeActivity.this.mContext.startActivity(intent);
            }
        });
        // Only logs scroll positions and the header's distance from the top; it changes no state.
        this.mScreenHomeList.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                DebugLog.logVerbose("scrollY==" +scrollY );
                DebugLog.logVerbose("oldScrollY===" +oldScrollY );
                DebugLog.logVerbose("v instanceof ListView===" +(v instanceof ListView) );
                DebugLog.logVerbose("============================================" );
                DebugLog.logVerbose("mHeaderViewtop==" +Math.abs(headerView.getTop()) );
            }
        });

    }

    /**
     * Receives the update check's completion and no-update notifications and does nothing with
     * either.
     */
    private class UpdateCheckCallback implements UICheckUpdateCallback {
        private UpdateCheckCallback() {
        }

        @Override
        public void onCheckComplete() {
        }

        @Override
        public void onNoUpdateFound() {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mContext is this activity, so this undoes the registration made in onCreate; the
        // ButterKnife unbind then clears the bound view fields.
        EventBus.getDefault().unregister(this.mContext);
        ButterKnife.unbind(this);
    }

    /**
     * Delivered on the main thread, so it can update textViewKqcs. Only events tagged "kaoqin"
     * whose pass object carries flag "0" reload the count, and a null flag is checked before
     * equals is called.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(EventPass event) {
        if (event.getTag().equals("kaoqin")) {
            if (event.getPassXg().getFlag()!=null && event.getPassXg().getFlag().equals("0")){
                loadKqckCount();
            }
        }
    }

    @Override
    protected void onStop() {
        DebugLog.logVerbose("Stop");
        super.onStop();
    }

}
