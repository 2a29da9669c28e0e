/*
 * Serves a fixed list of fragments to a pager: the page count is the list size and each position
 * returns the fragment at that index. Removing a page logs its position before the base class
 * handles it.
 */
package com.evlalor.mims.mimsapp;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class SaleFragmentPagerAdapter extends FragmentPagerAdapter {

    FragmentManager fm;
    List<Fragment> mFragments;

    public SaleFragmentPagerAdapter(FragmentManager fm, List<Fragment> mFragments) {
        super(fm);
        this.mFragments = mFragments;
    }


    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        System.out.println("position Destory" + position);
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }
}
