/*
 * Connects Fragment_Main_WareHouseDetail to its inflated layout. The constructor looks up each
 * required view by ID, stores it in the fragment's matching field and routes clicks on tv_Right to
 * onViewClicked through a debouncing listener. unbind clears those fields and the listener, and
 * may run only once.
 */
package com.evlalor.mims.mimsapp;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Fragment_Main_WareHouseDetail_ViewBinding implements Unbinder {
    private Fragment_Main_WareHouseDetail target;

    private View rightView;

    /**
     * Each required lookup throws if the ID is missing from source or the view has the wrong type,
     * so the layout must hold all nine views.
     */
    public Fragment_Main_WareHouseDetail_ViewBinding(final Fragment_Main_WareHouseDetail target, View source) {
        this.target = target;

        View view;
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rbCode = Utils.findRequiredViewAsType(source, R.id.rb_code, "field 'rbCode'", RadioButton.class);
        target.rbKa = Utils.findRequiredViewAsType(source, R.id.rb_ka, "field 'rbKa'", RadioButton.class);
        target.rbOther = Utils.findRequiredViewAsType(source, R.id.rb_other, "field 'rbOther'", RadioButton.class);
        target.rgTabBar = Utils.findRequiredViewAsType(source, R.id.rg_tab_bar, "field 'rgTabBar'", RadioGroup.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_Right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_Right, "field 'tvRight'", TextView.class);
        // Kept so unbind can detach the click listener; the debouncing listener drops a repeat
        // click in the same frame, so a double tap opens one filter screen.
        rightView = view;
        rightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Fragment_Main_WareHouseDetail target = this.target;
        // target doubles as the bound flag: null means unbind already ran, and a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.toolbar = null;
        target.rbCode = null;
        target.rbKa = null;
        target.rbOther = null;
        target.rgTabBar = null;
        target.rlBack = null;
        target.mainTitle = null;
        target.tvRight = null;

        rightView.setOnClickListener(null);
        rightView = null;

    }
}
