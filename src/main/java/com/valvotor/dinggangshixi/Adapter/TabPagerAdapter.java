/*
 * Supplies pages and tab titles to a FragmentPagerAdapter from two parallel lists that addFragment
 * grows together, keeping their sizes equal.
 */
package com.valvotor.dinggangshixi.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pairs each fragment with a title by index. Positions passed to getItem and getPageTitle must lie within both
 * lists.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>() ;
    private final List<String> titles = new ArrayList<>() ;


    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Appends to both lists at once so each index holds a fragment and its title; the page count
     * grows by one per call.
     */
    public void addFragment( Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public int getCount() {
        return fragments.size() ;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
