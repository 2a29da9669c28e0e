/*
 * Connects KFQuotePrice2Activity's title, its two back views and the back-click handler. The
 * constructor finds each required view, stores it in the activity and forwards clicks to
 * onViewClicked. unbind detaches the listeners and clears the fields, and it is allowed once per
 * binding.
 */
package com.evlalor.mims.mimsapp;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class KFQuotePrice2Activity_ViewBinding implements Unbinder {
    private KFQuotePrice2Activity target;

    private View tvBackView;
    private View rlBackView;

    public KFQuotePrice2Activity_ViewBinding(KFQuotePrice2Activity target) {
        // The decor view is used as the root so the lookups cover the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public KFQuotePrice2Activity_ViewBinding(final KFQuotePrice2Activity target, View source) {
        this.target = target;

        View view;
        // If the id is absent from the layout, this throws with a message naming both the field
        // and the handler, so the layout ids must match the annotations.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        tvBackView = view;
        // Debouncing drops rapid repeat taps, so one double tap calls onViewClicked once.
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
        KFQuotePrice2Activity target = this.target;
        // Calling unbind a second time throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.rlBack = null;
        target.mainTitle = null;

        // The views are held only so their listeners can be removed here, releasing the reference
        // back to the activity.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
