/*
 * Binds the filter screen's back controls, title and summary checkbox to fields of
 * RankBrandDetailOptionActivity. Clicks on tv_back and rl_back go to the activity's onViewClicked,
 * which finishes the screen. Only those two views get listeners, so only they are kept for unbind
 * to detach. unbind clears all four view fields and both listeners, and it throws if called again.
 */
package com.evlalor.mims.mimsapp.Rank;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;

public class RankBrandDetailOptionActivity_ViewBinding implements Unbinder {
    private RankBrandDetailOptionActivity target;

    private View view7f0904c9;
    private View view7f0902e7;

    /**
     * Uses the decor view as the root for every lookup, so the layout must already be in the
     * window or the required-view lookups throw.
     */
    public RankBrandDetailOptionActivity_ViewBinding(RankBrandDetailOptionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RankBrandDetailOptionActivity_ViewBinding(final RankBrandDetailOptionActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        view7f0904c9 = view;
        // The debounced listener drops rapid repeat taps, so a double tap on back calls finish
        // once.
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
        // cbSum gets no listener; the activity reads its checked state only when OK builds the
        // result.
        target.cbSum = Utils.findRequiredViewAsType(source, R.id.cbSum, "field 'cbSum'", CheckBox.class);
    }

    @Override
    public void unbind() {
        RankBrandDetailOptionActivity target = this.target;
        // A second unbind throws here instead of failing on the already-nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.rlBack = null;
        target.mainTitle = null;
        target.cbSum = null;

        view7f0904c9.setOnClickListener(null);
        view7f0904c9 = null;
        view7f0902e7.setOnClickListener(null);
        view7f0902e7 = null;
    }
}
