/*
 * Connects KFNotifyActivity's annotated fields and its back-click handler to views. The
 * constructor looks up each required view, stores it in the activity and attaches a listener that
 * forwards clicks to onViewClicked. unbind detaches those listeners and clears the fields, and it
 * may run only once per binding.
 */
package com.evlalor.mims.mimsapp;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class KFNotifyActivity_ViewBinding implements Unbinder {
    private KFNotifyActivity target;

    private View tvBackView;
    private View rlBackView;

    public KFNotifyActivity_ViewBinding(KFNotifyActivity target) {
        // Using the window's decor view as the root lets the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public KFNotifyActivity_ViewBinding(final KFNotifyActivity target, View source) {
        this.target = target;

        View view;
        // If the id is missing from the layout, findRequiredView throws, naming the field and
        // method in the message, so a renamed layout id breaks binding at startup.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        tvBackView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap reaches onViewClicked
        // once.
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
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        KFNotifyActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.rlBack = null;
        target.mainTitle = null;

        // The view references are kept only so their listeners can be detached here, which drops
        // the views' link back to the activity.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
