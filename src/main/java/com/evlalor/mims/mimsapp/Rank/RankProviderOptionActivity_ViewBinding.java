/*
 * Butter Knife view binding for the filter activity. The constructor looks up each required view
 * in a source view, assigns it to the activity's package-visible fields, and attaches debouncing
 * click listeners to tv_back, rl_back and tv_BelongArea that forward to onViewClicked. Those three
 * views are kept so that unbind can detach their listeners and clear every field, which it may do
 * only once.
 */
package com.evlalor.mims.mimsapp.Rank;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;

public class RankProviderOptionActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and then used as the guard against a second unbind.
     */
    private RankProviderOptionActivity target;

    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View tvBackView;
    private View rlBackView;
    private View tvBelongAreaView;

    public RankProviderOptionActivity_ViewBinding(RankProviderOptionActivity target) {
        // Binds against the whole window's decor view, so the content layout must already be set,
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public RankProviderOptionActivity_ViewBinding(final RankProviderOptionActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used in the exception message if the ID is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        tvBackView = view;
        // Debouncing drops a second click arriving before the first is handled, so a double tap
        // cannot open the area picker twice.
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
        // Views without click handlers are found and cast in a single call.
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_DeptName, "field 'tvDeptName'", TextView.class);
        target.linearLayoutDept = Utils.findRequiredViewAsType(source, R.id.linearLayoutDept, "field 'linearLayoutDept'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_BelongArea, "field 'tvBelongArea' and method 'onViewClicked'");
        target.tvBelongArea = Utils.castView(view, R.id.tv_BelongArea, "field 'tvBelongArea'", TextView.class);
        tvBelongAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RankProviderOptionActivity target = this.target;
        // Calling unbind a second time throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.rlBack = null;
        target.mainTitle = null;
        target.tvDeptName = null;
        target.linearLayoutDept = null;
        target.tvBelongArea = null;

        // Listeners are removed so these views no longer hold a reference to the activity.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvBelongAreaView.setOnClickListener(null);
        tvBelongAreaView = null;
    }
}
