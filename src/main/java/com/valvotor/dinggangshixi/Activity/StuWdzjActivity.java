/*
 * Hosts a two-page pager of fragments, one for weekly summaries and one for monthly summaries,
 * under a tab strip, with a back arrow in the toolbar. onCreate binds the toolbar, fills the pager
 * through setupPager and then links the tab strip to the pager, so switching tabs and swiping
 * pages stay in step.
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
import com.valvotor.dinggangshixi.Fragment.MonthSummaryFragment;
import com.valvotor.dinggangshixi.Fragment.WeekScheduleFragment;
import com.valvotor.dinggangshixi.R;

public class StuWdzjActivity extends FragmentActivity {
    @Bind(R.id.screen_stu_wdzj_toolbar)
    Toolbar mScreenHomeToolbar;
    private TabLayout tabLayout;
    public ViewPager pager;


    private void setupPager(ViewPager pager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        // The order of addFragment calls sets the page order: index 0 is the week page and index 1
        // is the month page.
        adapter.addFragment(new WeekScheduleFragment(), "周总结查看");
        adapter.addFragment(new MonthSummaryFragment(), "月总结查看");
        pager.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stu_wdzj);
        ButterKnife.bind(this);
        tabLayout = (TabLayout) findViewById(R.id.screen_stu_wdzj_tab_view);
        pager = (ViewPager) findViewById(R.id.screen_stu_wdzj_pager_view);
        setupPager(pager);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the two tabs
        // added here are replaced by those built from the adapter.
        tabLayout.addTab(tabLayout.newTab().setText("周总结查看"));
        tabLayout.addTab(tabLayout.newTab().setText("月总结查看"));
        tabLayout.setupWithViewPager(pager);
        mScreenHomeToolbar.setNavigationIcon(R.drawable.ic_fanhui);
        mScreenHomeToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's back arrow behaves like the system back button.
                onBackPressed();
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
