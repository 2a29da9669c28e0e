/*
 * Feeds a ViewPager from a plain list: getItem returns the fragment at that index and getCount the
 * list size. addFragment does not notify the pager, so pages should be added before the adapter is
 * attached, or notifyDataSetChanged called after adding.
 */
package com.evlalor.mims.mimsapp;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页的页面适配器：页面就是 addFragment 加入的碎片，按加入的顺序排列。
 */
public class MainFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments = new ArrayList<>();

    public MainFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment) {
        mFragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
