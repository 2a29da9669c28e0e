/*
 * Binds RankProviderActivity's title, back controls, options button and three column headers to
 * its fields through Butter Knife helpers. Clicks on both back views and the options button go
 * through debouncing listeners to onViewClicked. The three column headers are only looked up here,
 * because the activity attaches its own sort listeners in initData. unbind nulls every bound field
 * and removes the listeners this class attached, and it may run only once.
 */
package com.evlalor.mims.mimsapp.Rank;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;

public class RankProviderActivity_ViewBinding implements Unbinder {
    private RankProviderActivity target;

    private View tvBackView;
    private View rlBackView;
    private View tvRightView;

    /**
     * Searches from the window's decor view, so every id must exist somewhere in the activity's
     * view tree.
     */
    public RankProviderActivity_ViewBinding(RankProviderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RankProviderActivity_ViewBinding(final RankProviderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the field and method named when the id is missing, so
        // layout mismatches surface while binding.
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
        // The options button is kept in tvRightView, so unbind can remove its click listener.
        view = Utils.findRequiredView(source, R.id.tv_Right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_Right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These header lookups must succeed before initData runs, because initData sets their
        // listeners and tvDefaultSort depends on tvMoneySort.
        target.tvNumberSort = Utils.findRequiredViewAsType(source, R.id.tv_ColNumber, "field 'tvNumberSort'", TextView.class);
        target.tvProviderSort = Utils.findRequiredViewAsType(source, R.id.tv_ColProviderName, "field 'tvProviderSort'", TextView.class);
        target.tvMoneySort = Utils.findRequiredViewAsType(source, R.id.tv_ColMoney, "field 'tvMoneySort'", TextView.class);
    }

    @Override
    public void unbind() {
        RankProviderActivity target = this.target;
        // Nulling target first makes a repeated unbind throw instead of clearing the same views
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.rlBack = null;
        target.mainTitle = null;
        target.tvRight = null;
        target.tvNumberSort = null;
        target.tvProviderSort = null;
        target.tvMoneySort = null;

        // Only the three views given listeners here are detached; the sort listeners set by the
        // activity stay on the header views.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
