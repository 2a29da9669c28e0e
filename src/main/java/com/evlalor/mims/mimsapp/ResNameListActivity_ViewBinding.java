/*
 * Binds ResNameListActivity's views by id and routes clicks on the two back controls and the
 * right-hand button to onViewClicked. Every lookup fails unless the layout already contains the
 * id, so the content view must be in place first. unbind reverses the binding and may run only
 * once.
 */
package com.evlalor.mims.mimsapp;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ResNameListActivity_ViewBinding implements Unbinder {
    private ResNameListActivity target;

    private View tvBackView;
    private View rlBackView;
    private View tvRightView;

    /**
     * With no root given, views are looked up from the activity window's decor view.
     */
    public ResNameListActivity_ViewBinding(ResNameListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ResNameListActivity_ViewBinding(final ResNameListActivity target, View source) {
        this.target = target;

        View view;
        // Each clickable view is also kept in a field so unbind can detach its listener; the
        // debouncing listener filters rapid repeat clicks before forwarding to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_Right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three views are looked up and cast only, with no click handling.
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.trlRes = Utils.findRequiredViewAsType(source, R.id.trlRes, "field 'trlRes'", TwinklingRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ResNameListActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.rlBack = null;
        target.tvRight = null;
        target.mainTitle = null;
        target.recyclerView = null;
        target.trlRes = null;

        // Removing the listeners stops these views from holding the activity through the
        // forwarding click listeners.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
