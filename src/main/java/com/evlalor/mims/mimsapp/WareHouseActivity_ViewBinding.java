/*
 * Wires WareHouseActivity's annotated fields and click handler to its views. The constructor looks
 * up each required view by ID and assigns it to the target's field. For the three clickable views
 * it also stores the view and attaches a DebouncingOnClickListener that forwards to onViewClicked.
 * unbind reverses this by nulling the fields and removing those listeners, and can succeed only
 * once.
 */
package com.evlalor.mims.mimsapp;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WareHouseActivity_ViewBinding implements Unbinder {
    private WareHouseActivity target;

    /**
     * Kept only so unbind can detach the listeners; mainTitle takes no clicks, so it has no entry
     * here.
     */
    private View view7f0904c9;
    private View view7f0902e7;
    private View view7f0904a4;

    public WareHouseActivity_ViewBinding(WareHouseActivity target) {
        // The one-argument form searches from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public WareHouseActivity_ViewBinding(final WareHouseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the ID is absent, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        view7f0904c9 = view;
        // ButterKnife's debouncing listener drops taps that arrive in quick succession before
        // handing the view to onViewClicked.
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
        view = Utils.findRequiredView(source, R.id.tv_Right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_Right, "field 'tvRight'", TextView.class);
        view7f0904a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WareHouseActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.rlBack = null;
        target.mainTitle = null;
        target.tvRight = null;

        view7f0904c9.setOnClickListener(null);
        view7f0904c9 = null;
        view7f0902e7.setOnClickListener(null);
        view7f0902e7 = null;
        view7f0904a4.setOnClickListener(null);
        view7f0904a4 = null;
    }
}
