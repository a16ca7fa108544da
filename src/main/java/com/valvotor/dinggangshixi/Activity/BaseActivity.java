/*
 * Hosts a four-tab screen whose labels and pages depend on the stored user type: "STU" users get
 * one set of attendance and log pages, all others get a different pair, while the first and last
 * tabs are shared. onCreate binds the views, registers for events, recovers any tab fragments
 * already restored by tag and then opens tab 1. Tab taps and EventPass events both end in
 * selectTab, which in one transaction hides every existing tab fragment and then adds the chosen
 * one on first use or shows it again. The four fragment fields are the shared state: each stays
 * null until its tab is first opened, and the tag given when it is added is what lets onCreate
 * find it again.
 */
package com.valvotor.dinggangshixi.Activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.UICheckUpdateCallback;
import com.valvotor.dinggangshixi.Bean.EventPass;
import com.valvotor.dinggangshixi.Fragment.CqxxActivity;
import com.valvotor.dinggangshixi.Fragment.KaoQinActivity;
import com.valvotor.dinggangshixi.Fragment.RiZhiActivity;
import com.valvotor.dinggangshixi.Fragment.RzpyActivity;
import com.valvotor.dinggangshixi.Fragment.SyFragment;
import com.valvotor.dinggangshixi.Fragment.WoFragment;
import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.account.UserPrefs;
import com.valvotor.dinggangshixi.util.DebugLog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class BaseActivity extends Activity {

    @Bind(R.id.txt_top)
    TextView mTxtTop;
    @Bind(R.id.tab_title)
    RelativeLayout mTabTitle;
    @Bind(R.id.tab_image_1)
    ImageView mTabImage1;
    @Bind(R.id.tab_text_1)
    TextView mTabText1;
    @Bind(R.id.tab_layout_1)
    LinearLayout mTabLayout1;
    @Bind(R.id.tab_image_2)
    ImageView mTabImage2;
    @Bind(R.id.tab_text_2)
    TextView mTabText2;
    @Bind(R.id.tab_layout_2)
    LinearLayout mTabLayout2;
    @Bind(R.id.tab_image_3)
    ImageView mTabImage3;
    @Bind(R.id.tab_text_3)
    TextView mTabText3;
    @Bind(R.id.tab_layout_3)
    LinearLayout mTabLayout3;
    @Bind(R.id.tab_image_4)
    ImageView mTabImage4;
    @Bind(R.id.tab_text_4)
    TextView mTabText4;
    @Bind(R.id.tab_layout_4)
    LinearLayout mTabLayout4;
    @Bind(R.id.tab_menu)
    LinearLayout mTabMenu;
    @Bind(R.id.div_tab_bar)
    View mDivTabBar;
    @Bind(R.id.fragment_container)
    FrameLayout mFragmentContainer;
    @Bind(R.id.my_ztl)
    LinearLayout mMyZtl;
    /**
     * Each tab's fragment is created lazily in selectTab and reused afterwards; attendanceFragment
     * holds a KaoQinActivity for "STU" users and a CqxxActivity otherwise, and onClick relies on
     * that when it casts.
     */
    private Fragment homeFragment;
    private Fragment attendanceFragment;
    private Fragment logFragment;
    private Fragment meFragment;
    private Context context;

    /**
     * Read on every tab switch; its user type string decides labels, fragment classes and the
     * setupMap call, so it must be set before initTabs runs.
     */
    private UserPrefs userSession;

    /**
     * Called once at the end of onCreate after the fragment fields are restored, so the closing
     * selectTab(1) shows a recovered home fragment instead of adding a second one.
     */
    private void initTabs() {
        if (userSession.getUserType().equals("STU")) {
            mTabText1.setText("首页");
            mTabText2.setText("考勤");
            mTabText3.setText("日志");
            mTabText4.setText("我");
        } else {
            mTabText1.setText("首页");
            mTabText2.setText("出勤信息查看");
            mTabText3.setText("日志评阅");
            mTabText4.setText("我");
        }
        selectTab(1);
    }

    /**
     * Builds one transaction: hide all known tab fragments, recolor the labels, swap the icons,
     * then add or show the chosen fragment and commit. Example: the first tap on tab 3 finds
     * logFragment null, creates it and adds it with tag "log"; a later tap on tab 3 hides
     * everything and just shows the same instance. An index outside 1 to 4 leaves colors and icons
     * unchanged but still hides every fragment, leaving the container blank.
     */
    public void selectTab(int index) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        hideFragments(ft);
        switch (index) {
            case 1:
                // The selected label takes the title bar color and the other three are set to the
                // same grey.
                mTabText1.setTextColor(getResources().getColor(R.color.generay_titlebar_bg));
                mTabText2.setTextColor(Color.parseColor("#666666"));
                mTabText3.setTextColor(Color.parseColor("#666666"));
                mTabText4.setTextColor(Color.parseColor("#666666"));
                break;
            case 2:
                mTabText2.setTextColor(getResources().getColor(R.color.generay_titlebar_bg));
                mTabText1.setTextColor(Color.parseColor("#666666"));
                mTabText3.setTextColor(Color.parseColor("#666666"));
                mTabText4.setTextColor(Color.parseColor("#666666"));
                break;
            case 3:
                mTabText3.setTextColor(getResources().getColor(R.color.generay_titlebar_bg));
                mTabText1.setTextColor(Color.parseColor("#666666"));
                mTabText2.setTextColor(Color.parseColor("#666666"));
                mTabText4.setTextColor(Color.parseColor("#666666"));
                break;
            case 4:
                mTabText4.setTextColor(getResources().getColor(R.color.generay_titlebar_bg));
                mTabText1.setTextColor(Color.parseColor("#666666"));
                mTabText2.setTextColor(Color.parseColor("#666666"));
                mTabText3.setTextColor(Color.parseColor("#666666"));
                break;
        }
        // Each branch sets the icons and pages the same way; the two branches differ only in which
        // fragment classes tabs 2 and 3 create.
        if (userSession.getUserType().equals("STU")) {
            switch (index) {
                case 1:
                    mTabImage1.setImageDrawable(getResources().getDrawable(R.drawable.home_pre));
                    mTabImage2.setImageDrawable(getResources().getDrawable(R.drawable.attendance_nor));
                    mTabImage3.setImageDrawable(getResources().getDrawable(R.drawable.log_nor));
                    mTabImage4.setImageDrawable(getResources().getDrawable(R.drawable.me_nor));
                    if (homeFragment == null) {
                        homeFragment = new SyFragment();
                        // The tag must match the one looked up in onCreate, otherwise a restored
                        // fragment would not be found and a duplicate would be added.
                        ft.add(R.id.fragment_container, homeFragment, "home");
                    } else {
                        ft.show(homeFragment);
                    }
                    break;
                case 2:
                    mTabImage1.setImageDrawable(getResources().getDrawable(R.drawable.home_nor));
                    mTabImage2.setImageDrawable(getResources().getDrawable(R.drawable.attendance_pre));
                    mTabImage3.setImageDrawable(getResources().getDrawable(R.drawable.log_nor));
                    mTabImage4.setImageDrawable(getResources().getDrawable(R.drawable.me_nor));
                    if (attendanceFragment == null) {
                        attendanceFragment = new KaoQinActivity();
                        ft.add(R.id.fragment_container, attendanceFragment, "attendance");
                    } else {
                        ft.show(attendanceFragment);
                    }
                    break;
                case 3:
                    mTabImage1.setImageDrawable(getResources().getDrawable(R.drawable.home_nor));
                    mTabImage2.setImageDrawable(getResources().getDrawable(R.drawable.attendance_nor));
                    mTabImage3.setImageDrawable(getResources().getDrawable(R.drawable.log_pre));
                    mTabImage4.setImageDrawable(getResources().getDrawable(R.drawable.me_nor));
                    if (logFragment == null) {
                        logFragment = new RiZhiActivity();
                        ft.add(R.id.fragment_container, logFragment, "log");
                    } else {
                        ft.show(logFragment);
                    }
                    break;
                case 4:
                    mTabImage1.setImageDrawable(getResources().getDrawable(R.drawable.home_nor));
                    mTabImage2.setImageDrawable(getResources().getDrawable(R.drawable.attendance_nor));
                    mTabImage3.setImageDrawable(getResources().getDrawable(R.drawable.log_nor));
                    mTabImage4.setImageDrawable(getResources().getDrawable(R.drawable.me_pre));
                    if (meFragment == null) {
                        meFragment = new WoFragment();
                        ft.add(R.id.fragment_container, meFragment, "me");
                    } else {
                        ft.show(meFragment);
                    }
                    break;
                default:
                    break;
            }
        } else {
            switch (index) {
                case 1:
                    mTabImage1.setImageDrawable(getResources().getDrawable(R.drawable.home_pre));
                    mTabImage2.setImageDrawable(getResources().getDrawable(R.drawable.attendance_nor));
                    mTabImage3.setImageDrawable(getResources().getDrawable(R.drawable.log_nor));
                    mTabImage4.setImageDrawable(getResources().getDrawable(R.drawable.me_nor));
                    if (homeFragment == null) {
                        homeFragment = new SyFragment();
                        ft.add(R.id.fragment_container, homeFragment, "home");
                    } else {
                        ft.show(homeFragment);
                    }
                    break;
                case 2:
                    mTabImage1.setImageDrawable(getResources().getDrawable(R.drawable.home_nor));
                    mTabImage2.setImageDrawable(getResources().getDrawable(R.drawable.attendance_pre));
                    mTabImage3.setImageDrawable(getResources().getDrawable(R.drawable.log_nor));
                    mTabImage4.setImageDrawable(getResources().getDrawable(R.drawable.me_nor));
                    if (attendanceFragment == null) {
                        // Non-student users get a different class in the same attendanceFragment
                        // slot, so the KaoQinActivity cast in onClick is guarded by the same "STU"
                        // check.
                        attendanceFragment = new CqxxActivity();
                        ft.add(R.id.fragment_container, attendanceFragment, "attendance");
                    } else {
                        ft.show(attendanceFragment);
                    }
                    break;
                case 3:
                    mTabImage1.setImageDrawable(getResources().getDrawable(R.drawable.home_nor));
                    mTabImage2.setImageDrawable(getResources().getDrawable(R.drawable.attendance_nor));
                    mTabImage3.setImageDrawable(getResources().getDrawable(R.drawable.log_pre));
                    mTabImage4.setImageDrawable(getResources().getDrawable(R.drawable.me_nor));
                    if (logFragment == null) {
                        logFragment = new RzpyActivity();
                        ft.add(R.id.fragment_container, logFragment, "log");
                    } else {
                        ft.show(logFragment);
                    }
                    break;
                case 4:
                    mTabImage1.setImageDrawable(getResources().getDrawable(R.drawable.home_nor));
                    mTabImage2.setImageDrawable(getResources().getDrawable(R.drawable.attendance_nor));
                    mTabImage3.setImageDrawable(getResources().getDrawable(R.drawable.log_nor));
                    mTabImage4.setImageDrawable(getResources().getDrawable(R.drawable.me_pre));
                    if (meFragment == null) {
                        meFragment = new WoFragment();
                        ft.add(R.id.fragment_container, meFragment, "me");
                    } else {
                        ft.show(meFragment);
                    }
                    break;
                default:
                    break;
            }
        }
        // commit schedules the transaction rather than running it immediately, so the hide, add
        // and show steps take effect together.
        ft.commit();
    }


    /**
     * Null checks skip tabs that have never been opened. Only the tab fragments held in these
     * fields are hidden.
     */
    public void hideFragments(FragmentTransaction ft) {
        if (homeFragment != null) {
            ft.hide(homeFragment);
        }
        if (attendanceFragment != null) {
            ft.hide(attendanceFragment);
        }
        if (logFragment != null) {
            ft.hide(logFragment);
        }
        if (meFragment != null) {
            ft.hide(meFragment);
        }
    }


    /**
     * The ButterKnife binder attaches debounced listeners to the four tab layouts and routes each
     * of them here; the view id picks the tab number.
     */
    @OnClick({R.id.tab_layout_1, R.id.tab_layout_2, R.id.tab_layout_3, R.id.tab_layout_4})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tab_layout_1:
                selectTab(1);
                break;
            case R.id.tab_layout_2:
                // For student users the attendance page's map is set up again before that page is
                // shown; on the very first visit the fragment is still null, so this is skipped
                // and selectTab creates it.
                if(userSession.getUserType().equals("STU")&& attendanceFragment!=null)
                ((KaoQinActivity)attendanceFragment).setupMap();
                selectTab(2);
                break;
            case R.id.tab_layout_3:
                selectTab(3);
                break;
            case R.id.tab_layout_4:
                selectTab(4);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On Lollipop and later, content is laid out behind the status and navigation bars and
        // both bars are drawn transparent; the translucent flags are cleared first and the status
        // one is added again after the layout flags are set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_base);
        context = this;
        // Binding must follow setContentView because every bound view is looked up in the layout
        // it has just inflated.
        ButterKnife.bind(this);
        // Registration lets onEvent receive EventPass posts; onDestroy unregisters the same
        // object, since context is this activity.
        EventBus.getDefault().register(this);
        // Runs the update check with its built-in UI; the callback passed here ignores both
        // outcomes.
        BDAutoUpdateSDK.uiUpdateAction(context, new EmptyUpdateCallback());
        // Created before the log line and before initTabs, both of which read the user type.
        userSession = new UserPrefs(context);
        DebugLog.logVerbose("type" + userSession.getUserType());
        // After a rotation or a restore the system has added the tab fragments again; take them
        // back by tag so that they are hidden and shown, not added a second time.
        homeFragment = getFragmentManager().findFragmentByTag("home");
        attendanceFragment = getFragmentManager().findFragmentByTag("attendance");
        logFragment = getFragmentManager().findFragmentByTag("log");
        meFragment = getFragmentManager().findFragmentByTag("me");
        // Runs last so that the restored fragment fields and userSession are both in place before
        // the first tab is selected.
        initTabs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed activity whose views have just
        // been unbound.
        EventBus.getDefault().unregister(context);
        ButterKnife.unbind(this);
    }

    /**
     * Delivered on the main thread, so selectTab can change views and fragments directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(EventPass ep) {
        // Both handled tags send the user back to tab 1; any other tag is ignored.
        if (ep.getTag().equals("kaoqindingwei")) {
            selectTab(1);
        } else if (ep.getTag().equals("rizhi")) {
            selectTab(1);
        }
    }

    /**
     * Both callbacks are empty, so finishing the update check or finding no update leaves the
     * screen as it is.
     */
    private class EmptyUpdateCallback implements UICheckUpdateCallback {
        @Override
        public void onCheckComplete() {
            // 在这里可以加入关闭或其他操作
        }

        @Override
        public void onNoUpdateFound() {
            // 在这里可以加入关闭或其他操作
        }
    }
}
