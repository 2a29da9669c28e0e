/*
 * Binds the views of a RankListActivity layout to the activity's fields and sends clicks on the
 * two back controls to its onViewClicked method, using Butter Knife's helpers. The two-argument
 * constructor does every lookup from one root view and keeps the clickable views, so unbind can
 * detach their listeners later. After unbind runs, the activity's bound fields are null.
 */
package com.evlalor.mims.mimsapp.Rank;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;

public class RankListActivity_ViewBinding implements Unbinder {
    private RankListActivity target;

    private View tvBackView;
    private View rlBackView;

    /**
     * Uses the window's decor view as the search root, so each id below must exist somewhere in
     * the activity's full view tree.
     */
    public RankListActivity_ViewBinding(RankListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RankListActivity_ViewBinding(final RankListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and the message names the field and
        // method that needed it, so a layout change fails here at bind time.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        tvBackView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap on back reaches
        // onViewClicked only once.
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
        target.listView = Utils.findRequiredViewAsType(source, R.id.lv_RankList, "field 'listView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RankListActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.rlBack = null;
        target.mainTitle = null;
        target.listView = null;

        // Listeners are removed before the references are dropped, so the views stop holding
        // anonymous listeners that capture the activity.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
