/*
 * Builds a two-tab daily-log screen with the submit page first and the view page second, plus a
 * toolbar whose navigation icon acts as Back. The activity stays registered on the default
 * EventBus from onCreate until onDestroy, and while registered, any String event switches the
 * pager back to the submit page.
 */
package com.valvotor.dinggangshixi.Activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvotor.dinggangshixi.Adapter.TabPagerAdapter;
import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.fragment.DailyLogSubmitFragment;
import com.valvotor.dinggangshixi.fragment.DailyLogViewFragment;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class RiZhiActivity extends FragmentActivity {
    @Bind(R.id.screen_home_toolbar)
    Toolbar mScreenHomeToolbar;
    private TabLayout tabLayout;
    /**
     * Public, and read by onEvent, so it must be set in onCreate before any event can arrive.
     */
    public ViewPager viewPager;

    private void setupPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new DailyLogSubmitFragment(), "日志提交");
        adapter.addFragment(new DailyLogViewFragment(), "日志查看");
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ri_zhi);
        ButterKnife.bind(this);
        // Registration happens before the pager is assigned, but delivery is on the main thread,
        // so an event can only arrive after onCreate has finished.
        EventBus.getDefault().register(this);
        tabLayout = (TabLayout) findViewById(R.id.screen_rizhi_tab_view);
        viewPager = (ViewPager) findViewById(R.id.screen_rizhi_pager_view);
        setupPager(viewPager);
        tabLayout.addTab(tabLayout.newTab().setText("日志提交"));
        tabLayout.addTab(tabLayout.newTab().setText("日志查看"));
        // Replaces the two tabs added above with one tab per adapter page, and keeps tab selection
        // and pager page in step.
        tabLayout.setupWithViewPager(viewPager);
        mScreenHomeToolbar.setNavigationIcon(R.drawable.btn_back);
        mScreenHomeToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it changes the pager. The event's text is ignored: any
     * posted String selects page 0, the submit page.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(String ev) {
        viewPager.setCurrentItem(0);
    }
}
