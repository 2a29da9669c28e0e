/*
 * Connects CHBillActivity's annotated fields and its click handler to views found under a source
 * view, and unbind undoes that. Both back views get a debouncing listener that forwards to
 * onViewClicked. Their references are kept so unbind can remove the listeners. unbind may run only
 * once; a second call throws IllegalStateException.
 */
package com.evlalor.mims.mimsapp.activity.bill;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;

public class CHBillActivity_ViewBinding implements Unbinder {
    private CHBillActivity target;

    private View tvBackView;
    private View rlBackView;

    public CHBillActivity_ViewBinding(CHBillActivity target) {
        // Uses the window's decor view as the source, so ids are looked up across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public CHBillActivity_ViewBinding(final CHBillActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the view is missing; the text names the field and method for that error.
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
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        CHBillActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind call hits the check above.
        this.target = null;

        target.tvBack = null;
        target.rlBack = null;
        target.mainTitle = null;

        tvBackView.setOnClickListener(null);
        tvBackView = null;
        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
