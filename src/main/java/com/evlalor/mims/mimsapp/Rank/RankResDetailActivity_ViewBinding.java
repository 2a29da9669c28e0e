/*
 * Binds four header views of RankResDetailActivity (tvBack, rlBack, mainTitle, tvRight) from its
 * view tree and sends clicks on three of them to the activity's onViewClicked. The constructor
 * looks up each view, checks its type, stores it in the activity's field and keeps every clickable
 * view here. unbind later reverses the work, clearing the activity's fields and detaching each
 * listener.
 */
package com.evlalor.mims.mimsapp.Rank;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;

public class RankResDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the binding as already cleared, which unbind checks
     * first.
     */
    private RankResDetailActivity target;

    /**
     * The three clickable views are kept so unbind can remove their listeners; mainTitle has no
     * entry because it gets no listener.
     */
    private View view7f0904c9;
    private View view7f0902e7;
    private View view7f0904a4;

    public RankResDetailActivity_ViewBinding(RankResDetailActivity target) {
        // Uses the window's decor view as the root, so every bound id must exist somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public RankResDetailActivity_ViewBinding(final RankResDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field and method, if the id is absent, so a layout
        // without tv_back stops binding here.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        view7f0904c9 = view;
        // ButterKnife's DebouncingOnClickListener filters rapid repeat taps before doClick runs;
        // each listener passes the clicked view so onViewClicked can switch on its id.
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
        RankResDetailActivity target = this.target;
        // A second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.rlBack = null;
        target.mainTitle = null;
        target.tvRight = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer hold the activity.
        view7f0904c9.setOnClickListener(null);
        view7f0904c9 = null;
        view7f0902e7.setOnClickListener(null);
        view7f0902e7 = null;
        view7f0904a4.setOnClickListener(null);
        view7f0904a4 = null;
    }
}
