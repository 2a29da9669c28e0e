/*
 * Binds RankResDetailOptionActivity's header views and summary checkbox (tvBack, rlBack,
 * mainTitle, cbSum) from its view tree and sends clicks on the two back views to onViewClicked.
 * unbind clears those fields and listeners, and it can run only once.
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

public class RankResDetailOptionActivity_ViewBinding implements Unbinder {
    private RankResDetailOptionActivity target;

    /**
     * Only the two back views get listeners, so only they are kept for unbind.
     */
    private View view7f0904c9;
    private View view7f0902e7;

    public RankResDetailOptionActivity_ViewBinding(RankResDetailOptionActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public RankResDetailOptionActivity_ViewBinding(final RankResDetailOptionActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the field and method named if the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        view7f0904c9 = view;
        // DebouncingOnClickListener filters rapid repeat taps before forwarding the clicked view.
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
        // findRequiredViewAsType looks up and type-checks in one step; cbSum gets no listener,
        // since its state is only read when OK is pressed.
        target.cbSum = Utils.findRequiredViewAsType(source, R.id.cbSum, "field 'cbSum'", CheckBox.class);
    }

    @Override
    public void unbind() {
        RankResDetailOptionActivity target = this.target;
        // A null target means the binding is already cleared, so a second call throws.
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
