/*
 * Builds the signed-in tab screen from the user type that LoginActivity stored in UserPrefs.
 * onCreate makes the system bars transparent, then setupTabs adds four tabs, each made of an
 * indicator view plus an Intent for the activity shown in its page. styleTabs colours the tab
 * titles, and it runs again on every tab change so that only the current title uses the highlight
 * colour. The back key ends the whole process instead of returning to an earlier screen.
 */
package com.valvotor.dinggangshixi.Activity;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.account.UserPrefs;
import com.valvotor.dinggangshixi.util.DebugLog;

/**
 * @Description: Tab主页，内置四个Tab， “首页”，“考勤"，"日志"，"我"
 */

public class MyTabActivity extends TabActivity {
    TabHost tabHost;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE );
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the transparent bar colours below take
            // effect, and the layout flags let content extend under both bars.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        /** Populate the TabHost */
        setContentView(R.layout.activity_tab);
        tabHost = getTabHost();
        context = this;
        prefs = new UserPrefs(context);
        DebugLog.logVerbose("type" + prefs.getUserType());
        // The saved type decides the tab labels: "STU" gets one set and any other value gets the
        // other.
        setupTabs(prefs.getUserType());

    }

    private void styleTabs(TabHost tabHost) {
        // Loops over the indicators actually added, so it works for either set of four.
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            tabHost.getTabWidget().getChildAt(i)
                    .setBackgroundColor(Color.WHITE);

            TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i)
                    .findViewById(R.id.title);
            // For example, with tab 2 current, index 2 gets the titlebar colour and indexes 0, 1
            // and 3 get the label colour.
            if (tabHost.getCurrentTab() == i) {// 选中
                tv.setTextColor(getResources().getColor(R.color.generay_titlebar_bg));
            } else {// 不选中
                tv.setTextColor(getResources().getColor(R.color.generay_listview_lable_value));
            }
        }
    }

    private void setupTabs(String type) {
        if (type.equals("STU")) {
            // In both sets, three tabs open HomeActivity and differ only in label and icon, and
            // the last opens WoActivity.
            addTab("首页", R.drawable.tab_home, HomeActivity.class);
            addTab("考勤", R.drawable.tab_kq, HomeActivity.class);
            addTab("日志", R.drawable.tab_ssj, HomeActivity.class);
            addTab("我", R.drawable.tab_wo, WoActivity.class);
        } else {
            addTab("首页", R.drawable.tab_home, HomeActivity.class);
            addTab("出勤信息查看", R.drawable.tab_cqxxck, HomeActivity.class);
            addTab("日志评阅", R.drawable.tab_czt, HomeActivity.class);
            addTab("我", R.drawable.tab_wo, WoActivity.class);
        }

        // Styled once after all tabs exist, before any change event has fired.
        styleTabs(tabHost);
    }

    private void addTab(String label, int drawableId, Class<?> activity) {
        Intent intent = new Intent(this, activity);
        // The tag is "tab" plus the label, for example "tab我", and that tag is what onTabChanged
        // receives.
        TabHost.TabSpec tabSpec = tabHost.newTabSpec("tab" + label);

        // Inflated with the tab widget as parent for layout params but not attached to it;
        // tabHost.addTab attaches it.
        View tabIndicator = LayoutInflater.from(this).inflate(
                R.layout.tab_indicator, getTabWidget(), false);
        TextView title = (TextView) tabIndicator.findViewById(R.id.title);
        title.setText(label);
        ImageView icon = (ImageView) tabIndicator.findViewById(R.id.icon);
        icon.setImageResource(drawableId);
        tabSpec.setIndicator(tabIndicator);
        tabSpec.setContent(intent);
        tabHost.addTab(tabSpec);
        // Set on every call, and each call replaces the previous listener with an equivalent one.
        tabHost.setOnTabChangedListener(new TabChangeListener());
    }

    class TabChangeListener implements TabHost.OnTabChangeListener {
        @Override
        public void onTabChanged(String tabId) {
            tabHost.setCurrentTabByTag(tabId);
            // Restyling on each change moves the highlight colour to the newly selected title.
            styleTabs(tabHost);
        }
    }

    private Context context;
    private UserPrefs prefs;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press is handled, and System.exit(0) ends the process
        // rather than finishing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            System.exit(0);

            return true; // 消费掉事件
        }
        // 如果有需要，可以在下面添加一些键的处理代码

        // "音量键没处理"
        else if (keyCode == KeyEvent.KEYCODE_MENU
                && event.getRepeatCount() == 0) {
            // The menu key is consumed with no action; other keys return false and are left
            // unhandled here.
            return true; // 消费掉事件

        } else {
            return false;
        }

    }

}
