/*
 * Supplies three fixed fragments to a ViewPager by position. All three are built once in the
 * constructor and handed out by getItem. FragmentPagerAdapter calls getItem only when no fragment
 * for that position is already held by the FragmentManager.
 */
package com.evlalor.mims.mimsapp;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class WareHouseFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Must match the cases in getItem; any position outside 0 to 2 would get null.
     */
    private final int PAGER_COUNT = 3;
    private FragmentWareHouseCode myFragment1 = null;
    private FragmentWareHouseKa myFragment2 = null;
    private FragmentWareHouseOther myFragment3 = null;


    public WareHouseFragmentPagerAdapter(FragmentManager fm) {

        super(fm);

        // Built eagerly, so getItem returns the same instances on every call.
        myFragment1 = new FragmentWareHouseCode();
        myFragment2 = new FragmentWareHouseKa();
        myFragment3 = new FragmentWareHouseOther();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public Object instantiateItem(ViewGroup contain, int position) {
        // Delegates unchanged; the superclass reattaches a fragment already registered for this
        // position and otherwise asks getItem.
        return super.instantiateItem(contain, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // Logs the position to standard output; FragmentPagerAdapter then detaches the fragment,
        // which destroys its view but keeps the instance.
        System.out.println("position Destory" + position);
        super.destroyItem(container, position, object);

    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return myFragment1;
            case 1:
                return myFragment2;
            case 2:
                return myFragment3;
        }
        return null;
    }

    @Override
    public int getCount() {
        return PAGER_COUNT;
    }


}
