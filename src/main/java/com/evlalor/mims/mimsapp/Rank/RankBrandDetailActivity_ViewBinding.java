/*
 * Binds RankBrandDetailActivity's title-bar views to its fields. It sends clicks on tv_back,
 * rl_back and tv_Right to the activity's onViewClicked. The one-argument constructor uses the
 * window's decor view as the search root. The two-argument constructor does the lookups, keeps
 * each clickable view, and attaches a debounced listener to it. unbind nulls the activity's fields
 * and detaches those listeners, and it may run only once.
 */
package com.evlalor.mims.mimsapp.Rank;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;

public class RankBrandDetailActivity_ViewBinding implements Unbinder {
    private RankBrandDetailActivity target;

    /**
     * Holds the tv_back view so unbind can remove its listener; the next two fields do the same
     * for rl_back and tv_Right.
     */
    private View view7f0904c9;
    private View view7f0902e7;
    private View view7f0904a4;

    public RankBrandDetailActivity_ViewBinding(RankBrandDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RankBrandDetailActivity_ViewBinding(final RankBrandDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if tv_back is not under source, and the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        view7f0904c9 = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a double tap on a back control
        // reaches onViewClicked once.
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
        // main_title gets no listener, so it is bound by type only and is not kept for unbind.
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
        RankBrandDetailActivity target = this.target;
        // Throws on a second call before touching the view fields, which are already null by then.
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
