/*
 * Connects OtherPayModeActivity's back controls and title to its fields. The constructor looks up
 * each required view under a root view, stores it in the activity and sends clicks on both back
 * views to the activity's onViewClicked. It keeps those two clicked views in view7f0904c9 and
 * view7f0902e7 so that unbind can detach their listeners later. unbind may run only once per
 * binding: it nulls the activity's fields, then removes the listeners.
 */
package com.evlalor.mims.mimsapp;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OtherPayModeActivity_ViewBinding implements Unbinder {
    private OtherPayModeActivity target;
    private View view7f0904c9;
    private View view7f0902e7;

    public OtherPayModeActivity_ViewBinding(OtherPayModeActivity target) {
        // With only the activity given, the window's decor view is the lookup root, so every bound
        // id must exist somewhere in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public OtherPayModeActivity_ViewBinding(final OtherPayModeActivity target, View source) {
        this.target = target;
        View view;
        // The description string goes into the exception that findRequiredView throws when tv_back
        // is absent, so a broken layout fails at bind time and not later on a null field.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        view7f0904c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        view7f0902e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // mainTitle has no click handler, so unbind only has to null it and keeps no reference to
        // it.
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        OtherPayModeActivity target = this.target;
        // A second call finds target already null and throws, instead of touching views that were
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvBack = null;
        target.rlBack = null;
        target.mainTitle = null;
        view7f0904c9.setOnClickListener(null);
        view7f0904c9 = null;
        view7f0902e7.setOnClickListener(null);
        view7f0902e7 = null;
    }
}
