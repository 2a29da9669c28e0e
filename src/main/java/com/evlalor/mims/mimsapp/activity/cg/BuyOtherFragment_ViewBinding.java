/*
 * ButterKnife binding for BuyOtherFragment: the constructor finds the required SwipeMenuListView
 * and stores it in the fragment, and unbind clears that field once.
 */
package com.evlalor.mims.mimsapp.activity.cg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.evlalor.mims.mimsapp.R;

public class BuyOtherFragment_ViewBinding implements Unbinder {
    private BuyOtherFragment target;

    public BuyOtherFragment_ViewBinding(BuyOtherFragment target, View source) {
        this.target = target;

        target.rvOtherList = Utils.findRequiredViewAsType(source, R.id.rv_OtherList, "field 'rvOtherList'", SwipeMenuListView.class);
    }

    @Override
    public void unbind() {
        BuyOtherFragment target = this.target;
        // target is nulled on the first call, so a repeated unbind fails fast here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOtherList = null;
    }
}
