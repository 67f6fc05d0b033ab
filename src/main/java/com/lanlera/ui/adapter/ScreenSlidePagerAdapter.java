/*
 * Serves a list of fragments to a ViewPager through FragmentStatePagerAdapter, which saves and
 * restores each page's state by position. The page count is the list size, and each page title is
 * the tag of the fragment at that position.
 */
package com.lanlera.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments = new ArrayList<Fragment>();

    public ScreenSlidePagerAdapter(FragmentManager fm, List<Fragment> frArray) {
        super(fm);
        // The caller's list is kept as given, so later changes to it change the pages.
        fragments = frArray;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getTag();
    }
}
