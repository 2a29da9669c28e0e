/*
 * Binds the picker's two back views and its title from a root view, and sends clicks on both back
 * views to onViewClicked. unbind nulls the fields and listeners, and a second call throws.
 */
package com.evlalor.mims.mimsapp;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WareHouseListActivity_ViewBinding implements Unbinder {
    private WareHouseListActivity target;

    /**
     * view7f0904c9 keeps the tv_back view and view7f0902e7 the rl_back view, so their listeners
     * can be removed in unbind.
     */
    private View view7f0904c9;
    private View view7f0902e7;

    /**
     * Takes the window's decor view as the root; every required view must already be inflated or
     * the lookup throws.
     */
    @UiThread
    public WareHouseListActivity_ViewBinding(WareHouseListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WareHouseListActivity_ViewBinding(final WareHouseListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        view7f0904c9 = view;
        // Debounced, so taps that follow before the main thread runs the posted reset are dropped,
        // and the result is set only once.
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
        // Looks up and casts in one step, with the string used only in the error on a missing or
        // mistyped view.
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        WareHouseListActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.rlBack = null;
        target.mainTitle = null;

        // Detaching the listeners drops their references to the activity.
        view7f0904c9.setOnClickListener(null);
        view7f0904c9 = null;
        view7f0902e7.setOnClickListener(null);
        view7f0902e7 = null;
    }
}
