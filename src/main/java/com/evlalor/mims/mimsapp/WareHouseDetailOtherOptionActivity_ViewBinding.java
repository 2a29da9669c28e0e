/*
 * Binds the filter activity's two back views, its title and its colour checkbox from a root view,
 * and routes clicks on both back views to onViewClicked. unbind clears the fields and listeners
 * again and may run only once per binding.
 */
package com.evlalor.mims.mimsapp;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WareHouseDetailOtherOptionActivity_ViewBinding implements Unbinder {
    private WareHouseDetailOtherOptionActivity target;

    /**
     * view7f0904c9 keeps the tv_back view and view7f0902e7 the rl_back view, so unbind can remove
     * their listeners.
     */
    private View view7f0904c9;
    private View view7f0902e7;

    /**
     * Uses the window's decor view as the root, so the content view must already be set or the
     * required lookups throw.
     */
    @UiThread
    public WareHouseDetailOtherOptionActivity_ViewBinding(WareHouseDetailOtherOptionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WareHouseDetailOtherOptionActivity_ViewBinding(final WareHouseDetailOtherOptionActivity target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the error message that ButterKnife throws when the
        // view is missing or has the wrong type.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        view7f0904c9 = view;
        // ButterKnife's debouncing listener ignores further clicks until a reset posted to the
        // main thread runs, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        view7f0902e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        target.cbWithColor = Utils.findRequiredViewAsType(source, R.id.cb_WithColor, "field 'cbWithColor'", CheckBox.class);
    }

    @Override
    public void unbind() {
        WareHouseDetailOtherOptionActivity target = this.target;
        // A second unbind on the same binding throws here instead of failing on null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.rlBack = null;
        target.mainTitle = null;
        target.cbWithColor = null;

        // Removing the listeners stops the views from holding on to the activity through the
        // anonymous listeners.
        view7f0904c9.setOnClickListener(null);
        view7f0904c9 = null;
        view7f0902e7.setOnClickListener(null);
        view7f0902e7 = null;
    }
}
