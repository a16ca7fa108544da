/*
 * Builds the home screen: a list whose header holds a feature grid, a check-in counter and a
 * status-bar spacer, and whose rows are notices loaded from the server. onCreateView inflates the
 * layout and header, binds views, reads screen and status-bar sizes and starts the update check.
 * It then installs a scroll listener that turns the title bar opaque, and calls setupHomeView,
 * which fills the grid by user type, sizes the header and requests the first notice page. Students
 * also get a count of today's check-ins, refreshed again when a matching event arrives on the
 * event bus. Clicks on grid cells, notices and popup buttons open other screens or log the user
 * out.
 */
package com.valvotor.dinggangshixi.Fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.UICheckUpdateCallback;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valvotor.dinggangshixi.Activity.AllItemActivity;
import com.valvotor.dinggangshixi.Activity.GzapActivity;
import com.valvotor.dinggangshixi.Activity.LoginActivity;
import com.valvotor.dinggangshixi.Activity.StuSxjhActivity;
import com.valvotor.dinggangshixi.Activity.StuYzjActivity;
import com.valvotor.dinggangshixi.Activity.StuZgshjgActivity;
import com.valvotor.dinggangshixi.Activity.StuZzjActivity;
import com.valvotor.dinggangshixi.Activity.TeaCkxqcjActivity;
import com.valvotor.dinggangshixi.Activity.TeaSxfzxxActivity;
import com.valvotor.dinggangshixi.Activity.TzggActivity;
import com.valvotor.dinggangshixi.Activity.TzggContentActivity;
import com.valvotor.dinggangshixi.Activity.XstxlActivity;
import com.valvotor.dinggangshixi.Activity.YzjPyActivity;
import com.valvotor.dinggangshixi.Activity.ZzjpyActivity;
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

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Serves as the click listener for both adapters: grid cells report through onItemClick and notice
 * rows through onDateClick.
 */
public class SyFragment extends Fragment implements HomeDateAdapter.OnDateClickListener, HomeItemAdapter.OnItemClickListener {
    @Bind(R.id.screen_home_list)
    ListView mScreenHomeList;
    @Bind(R.id.home_item_layout_ztl)
    LinearLayout mHomeItemLayoutZtl;
    @Bind(R.id.screen_home_toolbar)
    RelativeLayout mScreenHomeToolbar;
    @Bind(R.id.home_tmd)
    LinearLayout mHomeTmd;
    @Bind(R.id.screen_home_CustomPopup_bb)
    CustomPopup mScreenHomeCustomPopupBb;
    @Bind(R.id.screen_home_CustomPopup_zxdl_btn_Qx)
    Button mScreenHomeCustomPopupZxdlBtnQx;
    @Bind(R.id.screen_home_CustomPopup_zxdl_btn_Qr)
    Button mScreenHomeCustomPopupZxdlBtnQr;
    @Bind(R.id.screen_home_CustomPopup_zxdl)
    CustomPopup mScreenHomeCustomPopupZxdl;
    private Context context;
    private View headerView;
    private GridView gridView;
    private LinearLayout itemLayout, moreLayout;
    private HomeDateAdapter dateAdapter;
    private HomeItemAdapter itemAdapter;
    public MyApplication app;
    private ArrayList<HomeDate> homeDates;
    /**
     * Its order is the position contract for onItemClick; entries are appended in setupHomeView.
     */
    private ArrayList<HomeItem> homeItems;
    private UserPrefs userSession;
    private boolean fromNotice = false;
    public boolean loaded = false;
    /**
     * Sent as the page number with a fixed page size of 10; nothing here changes it from 1.
     */
    private int pageIndex = 1;
    /**
     * Screen width minus 20 dp, shared by the grid adapter and the header-height arithmetic in
     * setupHomeView.
     */
    private int itemWidth = 0;
    /**
     * Stays 0 when the reflective lookup fails or below Lollipop; it sizes both spacers and enters
     * every header and fade height.
     */
    private int statusBarHeight = 0;
    /**
     * Scroll pixels per unit of alpha in the title-bar fade.
     */
    private double alphaStep = 0.0;
    private FrameLayout layoutF;
    private LinearLayout layoutZtl;
    private DisplayMetrics metrics;
    private ArrayList<KqckDate> kqckDates;
    private LinearLayout kqLayout;
    private TextView kqCountText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.activity_home, container, false);
        context = getActivity();
        // Paired with the unregister in onDestroyView, so the subscription lives exactly as long
        // as this view.
        EventBus.getDefault().register(this);
        //初始化界面
        LayoutInflater mInflater = getActivity().getLayoutInflater();
        DebugLog.logVerbose("Step=1");
        // Inflated with no parent because it is added to the list later as a header view; its
        // children are looked up directly rather than through ButterKnife.
        headerView = mInflater.inflate(R.layout.home_item, null);
        gridView = (GridView) headerView.findViewById(R.id.home_item_list);
        itemLayout = (LinearLayout) headerView.findViewById(R.id.home_item_layout);
        moreLayout = (LinearLayout) headerView.findViewById(R.id.home_item_more);
        kqLayout = (LinearLayout) headerView.findViewById(R.id.screen_home_item_layout_kq);
        kqCountText = (TextView) headerView.findViewById(R.id.screen_home_item_kqcs);
        layoutF = (FrameLayout) headerView.findViewById(R.id.home_item_layout_f);
        layoutZtl = (LinearLayout) headerView.findViewById(R.id.home_item_layout_ztl);
        DebugLog.logVerbose("Step=2");
        kqckDates = new ArrayList<>();
        //初始化界面
        ButterKnife.bind(this, rootView);
        DebugLog.logVerbose("Step=3");
        userSession = new UserPrefs(getActivity());
        app = ((MyApplication) getActivity().getApplication());
        dateAdapter = new HomeDateAdapter(getActivity(), this);
        //初始化界面参数
        metrics = new DisplayMetrics();
        getActivity().getWindowManager()
                .getDefaultDisplay()
                .getMetrics(metrics);
        // For example, a 1080 px wide screen on which 20 dp converts to 60 px gives itemWidth
        // 1020.
        itemWidth = metrics.widthPixels - DensityUtil2.dp2px(context, 20.0F);
        itemAdapter = new HomeItemAdapter(getActivity(), this, itemWidth);
        homeDates = new ArrayList<>();
        homeItems = new ArrayList<>();
        DebugLog.logVerbose("Step=4");
        //检查更新
        BDAutoUpdateSDK.uiUpdateAction(context, new UpdateCheckCallback());
        DebugLog.logVerbose("Step=5");
        // The header's more area opens TzggActivity.
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TzggActivity.class);
                startActivity(intent);
            }
        });
        DebugLog.logVerbose("Step=6");
        //读取状态栏高度，Android 5.0 以下取 0
        try {
            // The status-bar dimension id is read by reflection from the platform's internal
            // resource class; any exception lands in the catch and leaves statusBarHeight at 0,
            // which collapses both spacers.
            Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
            Object obj = dimenClass.newInstance();
            Field field = dimenClass.getField("status_bar_height");
            int resId = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = getResources().getDimensionPixelSize(resId);
            // This check comes after the lookup, so on older versions the height is read and then
            // discarded.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                statusBarHeight = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        DebugLog.logVerbose("Step=7");
        // The header's spacer and the toolbar's spacer get the same height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        layoutZtl.setLayoutParams(layoutParams);
        DebugLog.logVerbose("Step=8");
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        mHomeItemLayoutZtl.setLayoutParams(layoutParams2);
        DebugLog.logVerbose("Step=9");
        // The header's top block is 188 dp plus the status bar, and the fade below spans the same
        // distance.
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight + DensityUtil2.dp2px(context, 188.0F));
        layoutF.setLayoutParams(layoutParams3);
        // The int sum is divided by the int 255 before widening, so the quotient is truncated:
        // with a sum of 636 px, alphaStep is 2.0 and the bar reaches alpha 255 after 510 px of
        // scroll.
        alphaStep = (DensityUtil2.dp2px(context, 188.0F) + statusBarHeight) / 255;
        DebugLog.logVerbose("Step=10");
        // The tree observer reports any scroll in the window, so the handler reads the header's
        // position rather than a scroll amount.
        mScreenHomeList.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                DebugLog.logVerbose("scrollY==");
                DebugLog.logVerbose("============================================");
                int maxhig = DensityUtil2.dp2px(context, 188.0F) + statusBarHeight;
                DebugLog.logVerbose("maxhig=" + maxhig);
                DebugLog.logVerbose("tmd=" + alphaStep);

                // getTop goes negative as the header scrolls up, so its absolute value is the
                // distance scrolled; past maxhig nothing is updated and the bar keeps the state it
                // last had.
                int h = Math.abs(headerView.getTop());
                if (h <= maxhig) {
                    DebugLog.logVerbose("h=" + h);
                    // Example: with alphaStep 2.0, h 300 gives alpha 150 and the bar stays
                    // transparent; from h 510 up to maxhig it is opaque.
                    int alpha = (int) (h / alphaStep);
                    if (alpha > 255) {
                        alpha = 255;
                    }
                    // The bar becomes opaque only when alpha reaches 255. Every smaller value sets a
                    // transparent background.
                    if (alpha == 255) {
                        mHomeTmd.getBackground().setAlpha(alpha);
                        mHomeTmd.setBackgroundColor(context.getResources().getColor(R.color.generay_titlebar_bg));
                    } else {
                        mHomeTmd.setBackgroundColor(Color.TRANSPARENT);
                    }
                }
            }
        });
        DebugLog.logVerbose("Step=11");
        // Runs last because it needs the adapters, itemWidth, statusBarHeight, userSession and the
        // bound list set up above.
        setupHomeView(metrics.widthPixels);
        DebugLog.logVerbose("Step=12");
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops onEvent from touching views that unbind is about to release.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);

    }

    /**
     * Asks the server for the user's check-in records and shows in kqCountText how many carry
     * today's date. Only a successful, parseable reply changes the counter; a network failure or
     * unreadable body shows a toast, and a non-successful HTTP status does nothing.
     */
    private void refreshKqckCount() {
        MyTestApiService service=app.buildRetrofit(app.getHttpClient(), "http://203.0.113.10/").create(MyTestApiService.class);
        retrofit2.Call<String> call = service.postKqckDate("",userSession.getSchoolCode(),userSession.getUserType(),userSession.getAccount(),"","");
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                ToastUtil.show(context, R.string.wlljcw);
            }

            @Override
            public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
                if (response.isSuccessful()) {
                    DebugLog.logVerbose(response.body().toString());
                    // A body whose HTML-stripped text is shorter than four characters is not
                    // parsed and gets the same toast as a parse failure.
                    if (Html.fromHtml(response.body().toString()).length() < 4) {
                        ToastUtil.show(context, R.string.fwqzzwh);
                    } else {
                        Gson gson = new Gson();
                        ReturnKqckDate returnKqckDate;
                        try {
                            returnKqckDate = gson.fromJson(response.body().toString(), ReturnKqckDate.class);
                        } catch (JsonSyntaxException e) {
                            ToastUtil.show(context, R.string.fwqzzwh);
                            // Returning here leaves the counter and kqckDates as they were.
                            return;
                        }
                        DebugLog.logVerbose(returnKqckDate.toString());
                        kqckDates = returnKqckDate.getResultSet();
                        // A null or empty result set shows 0.
                        if(kqckDates!=null&& kqckDates.size()>0){
                            int todayCount=0;
                            // Today's date uses the device's default time zone; a record counts
                            // when its check date contains that text, so a date followed by a time
                            // still matches. For example, three records of which two contain
                            // today's date show 2.
                            String dateNow= new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                            for(int i=0;i<kqckDates.size();i++){
                                if(kqckDates.get(i).getCheck_date().contains(dateNow)){
                                    todayCount=todayCount+1;
                                }
                            }
                            kqCountText.setText(todayCount+"");
                        }else{
                            kqCountText.setText("0");
                        }
                        DebugLog.logVerbose(String.valueOf(kqckDates));
                    }
                }
            }
        });
    }

    /**
     * Builds the feature grid and sizes the header around it, attaches the header and adapter,
     * then loads the first page of notices.
     */
    private void setupHomeView(Integer width){
        int gridHeight=0;
        // Dismissed in both callbacks of the notice request, so the dialog stays up until that
        // request ends.
        LoadingDialog.show(context);
        // Each branch's six entries fix the positions onItemClick switches on, so adding or
        // reordering one here needs the matching change there; any user type other than STU takes
        // the second list.
        if (userSession.getUserType().equals("STU")) {
            kqLayout.setVisibility(View.VISIBLE);
            homeItems.add(new HomeItem("周总结", R.drawable.ic_zzj));
            homeItems.add(new HomeItem("月总结", R.drawable.ic_yzj));
            homeItems.add(new HomeItem("实习计划", R.drawable.ic_sxjh));
            homeItems.add(new HomeItem("工作安排", R.drawable.ic_gzap));
            homeItems.add(new HomeItem("资格审核结果", R.drawable.ic_zgshjg));
            homeItems.add(new HomeItem("更多", R.drawable.ic_gd));
            kqCountText.setText("0");
            // The counter shows 0 until the check-in request answers.
            refreshKqckCount();
        } else {
            kqLayout.setVisibility(View.GONE);
            homeItems.add(new HomeItem("学生通讯录", R.drawable.ic_xstxl));
            homeItems.add(new HomeItem("周总结评阅", R.drawable.ic_zzjps));
            homeItems.add(new HomeItem("月总结评阅", R.drawable.ic_yzjps));
            homeItems.add(new HomeItem("实习分组信息", R.drawable.ic_sxfzxx));
            homeItems.add(new HomeItem("查看实习成绩", R.drawable.ic_cksxcj));
            homeItems.add(new HomeItem("更多", R.drawable.ic_gd));
        }
        gridView.setAdapter(itemAdapter);
        itemAdapter.setItems(homeItems);
        // Rows are the item count over three rounded up, each row itemWidth/3 tall: six items give
        // 2 rows, so with itemWidth 1020 the grid is 1020*2/3 = 680 px, while seven items would
        // give 3 rows.
        switch (homeItems.size() % 3) {
            case 0:
                gridHeight = itemWidth * (homeItems.size() / 3) / 3;
                break;
            case 1:
                gridHeight = itemWidth * (homeItems.size() / 3 + 1) / 3;
                break;
            case 2:
                gridHeight = itemWidth * (homeItems.size() / 3 + 1) / 3;
                break;
            default:
                break;
        }
        // Example: a 680 px grid, 258 dp converting to 774 px and a 72 px status bar give a 1526
        // px header.
        int headerHeight = gridHeight + DensityUtil2.dp2px(context, 258.0F) + statusBarHeight;
        itemLayout.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                headerHeight));
        // Added before setAdapter, which ListView on older platform versions requires for header
        // views.
        mScreenHomeList.addHeaderView(headerView, null, true);
        mScreenHomeList.setAdapter(dateAdapter);

        MyTestApiService service=app.buildRetrofit(app.getHttpClient(), "http://203.0.113.10/").create(MyTestApiService.class);
        // Requests page pageIndex with ten notices per page.
        retrofit2.Call<String> call = service.postHomeDate(pageIndex+"","10");
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                LoadingDialog.dismiss(context);
                ToastUtil.show(context, R.string.wlljcw);
            }

            @Override
            public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
                LoadingDialog.dismiss(context);
                // All response handling sits inside this try, so a malformed body or a null result
                // set ends in the generic toast instead of a crash.
                try {
                    if (response.isSuccessful()) {
                        DebugLog.logVerbose(response.body().toString());
                        if (Html.fromHtml(response.body().toString()).length() < 4) {
                            ToastUtil.show(context, R.string.fwqzzwh);
                        } else {
                            Gson gson = new Gson();
                            ReturnHomeDate myResultHomeDates = gson.fromJson(response.body().toString(), ReturnHomeDate.class);
                            DebugLog.logVerbose(myResultHomeDates.toString());
                            homeDates = myResultHomeDates.getResultSet();
                            // An empty page leaves the adapter's earlier data in place and only
                            // shows a toast.
                            if (homeDates.size() < 1) {
                                ToastUtil.show(context, context.getResources().getString(R.string.zwsj));
                            } else {
                                dateAdapter.setDates(homeDates);
                            }
                            DebugLog.logVerbose(homeDates.toString());
                        }
                    }
                }catch (Exception e){
                    ToastUtil.show(context,"服务器异常");
                }
            }
        });
    }

    /**
     * Delivered on the main thread, so the counter text can be set directly from the refresh it
     * starts.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(EventPass event) {
        if (event.getTag().equals("kaoqin")) {
            // Only an event tagged kaoqin whose flag is "0" triggers a refresh; a null flag is
            // skipped.
            if (event.getPassXg().getFlag()!=null&& event.getPassXg().getFlag().equals("0")) {
                refreshKqckCount();
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        if (userSession.getUserType().equals("STU")) {
            switch (position) {
                case 0:
                    Intent intent01 = new Intent(context, StuZzjActivity.class);
                    startActivity(intent01);
                    break;
                case 1:
                    Intent intent02 = new Intent(context, StuYzjActivity.class);
                    startActivity(intent02);
                    break;
                case 2:
                    Intent intent03 = new Intent(context, StuSxjhActivity.class);
                    startActivity(intent03);
                    break;
                case 3:
                    Intent intent04 = new Intent(context, GzapActivity.class);
                    startActivity(intent04);
                    break;
                case 4:
                    Intent intent05 = new Intent(context, StuZgshjgActivity.class);
                    startActivity(intent05);
                    break;
                case 5:
                    Intent intent06 = new Intent(context, AllItemActivity.class);
                    startActivity(intent06);
                    break;
                default:
                    break;
            }
        } else {
            switch (position) {
                case 0:
                    Intent intent11 = new Intent(context, XstxlActivity.class);
                    startActivity(intent11);
                    break;
                case 1:
                    Intent intent12 = new Intent(context, ZzjpyActivity.class);
                    startActivity(intent12);
                    break;
                case 2:
                    Intent intent13 = new Intent(context, YzjPyActivity.class);
                    startActivity(intent13);
                    break;
                case 3:
                    Intent intent14 = new Intent(context, TeaSxfzxxActivity.class);
                    startActivity(intent14);
                    break;
                case 4:
                    Intent intent15 = new Intent(context, TeaCkxqcjActivity.class);
                    // This is the only screen opened with an extra: Type set to sxcj.
                    intent15.putExtra("Type", "sxcj");
                    startActivity(intent15);
                    break;
                case 5:
                    // Both lists end with the same entry, which opens AllItemActivity.
                    Intent intent16 = new Intent(context, AllItemActivity.class);
                    startActivity(intent16);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDateClick(int position) {
        fromNotice = true;
        Intent intent = new Intent(context, TzggContentActivity.class);
        // The notice id is taken from the adapter's current list at the clicked position and
        // passed under the key extra.
        intent.putExtra("key", dateAdapter.getDates().get(position).getSchoolNoticeId());
        startActivity(intent);
    }

    /**
     * Both callbacks are empty, so the update check's outcome is not acted on here.
     */
    private class UpdateCheckCallback implements UICheckUpdateCallback {
        @Override
        public void onCheckComplete() {

        }

        @Override
        public void onNoUpdateFound() {

        }

    }

    @OnClick({R.id.screen_home_CustomPopup_bb, R.id.screen_home_CustomPopup_zxdl_btn_Qx, R.id.screen_home_CustomPopup_zxdl_btn_Qr, R.id.screen_home_CustomPopup_zxdl})
    public void onClick(View view) {
        // Each bound id reaches here through its own listener; a click on the
        // screen_home_CustomPopup_zxdl container itself falls to default and does nothing.
        switch (view.getId()) {
            case R.id.screen_home_CustomPopup_bb:
                mScreenHomeCustomPopupBb.hide();
                break;
            case R.id.screen_home_CustomPopup_zxdl_btn_Qx:
                // Cancel only hides the confirm popup and keeps the session.
                mScreenHomeCustomPopupZxdl.hide();
                break;
            case R.id.screen_home_CustomPopup_zxdl_btn_Qr:
                mScreenHomeCustomPopupZxdl.hide();
                // Confirm clears the saved password, opens the login screen and finishes the host
                // activity, so back does not return here.
                userSession.removePassword();
                startActivity(new Intent(context, LoginActivity.class));
                getActivity().finish();
                break;
            default:
                break;
        }
    }
}
