package com.valvotor.dinggangshixi.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.r;
import android.support.v4.app.u;

import java.util.ArrayList;
import java.util.List;

/**
 * Pairs each fragment with a title by index. Positions passed to a and c must lie within both
 * lists.
 */
public class TabPagerAdapter extends u {
    private final List<Fragment> fragments = new ArrayList<>() ;
    private final List<String> titles = new ArrayList<>() ;


    public TabPagerAdapter(r fm) {
        super(fm);
    }

    @Override
    public Fragment a(int position) {
        return fragments.get(position);
    }

    /**
     * Fragment and title are appended together, which keeps both lists the same length and aligned
     * by index.
     */
    public void addFragment( Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public int b() {
        return fragments.size() ;
    }

    @Override
    public CharSequence c(int position) {
        return titles.get(position);
    }
}
