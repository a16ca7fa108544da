/*
 * Builds a two-tab attendance screen. onCreateView-style setup in onCreate inflates the layout,
 * binds the toolbar, fills a pager with a submit page and a view page, ties the tab strip to that
 * pager, and makes the toolbar's navigation icon act as Back. onDestroy unregisters the activity
 * from the default EventBus.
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
import com.valvotor.dinggangshixi.Widget.CustomViewPager;
import com.valvotor.dinggangshixi.fragment.AttendanceSubmitFragment;
import com.valvotor.dinggangshixi.fragment.AttendanceViewFragment;

import de.greenrobot.event.EventBus;

public class KaoQinActivity extends FragmentActivity {
    @Bind(R.id.screen_home_toolbar)
    Toolbar mScreenHomeToolbar;
    private TabLayout tabLayout;
    private CustomViewPager viewPager;

    /**
     * Page order here sets the tab order: the submit fragment becomes page 0 and the view fragment
     * page 1, each given the title passed with it.
     */
    private void setupPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new AttendanceSubmitFragment(), "考勤提交");
        adapter.addFragment(new AttendanceViewFragment(), "考勤查看");
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kao_qin);
        // Binding has to follow setContentView, because the toolbar is looked up in the inflated
        // layout and is used further down.
        ButterKnife.bind(this);
        tabLayout = (TabLayout) findViewById(R.id.tay_home_tab_view);
        viewPager = (CustomViewPager) findViewById(R.id.tay_home_pager_view);
        setupPager(viewPager);
        tabLayout.addTab(tabLayout.newTab().setText("考勤提交"));
        tabLayout.addTab(tabLayout.newTab().setText("考勤查看"));
        // With an adapter already on the pager, this replaces the tabs added above with one tab
        // per adapter page.
        tabLayout.setupWithViewPager(viewPager);
        mScreenHomeToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mScreenHomeToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
