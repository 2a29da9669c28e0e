/*
 * Finds the option screen's header, department-class, department, layout and separator views in a
 * root view and stores them in the activity's package-visible fields. It also sends clicks on the
 * back text, the back layout and the department-class label to the activity's onViewClicked. The
 * constructor must run before the activity uses those fields, and unbind undoes both the field
 * assignments and the click listeners and may run only once.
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

public class RankWareHouseOptionActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the bindings as already released.
     */
    private RankWareHouseOptionActivity target;

    /**
     * The three clickable views are kept only so unbind can remove their listeners.
     */
    private View view7f0904c9;
    private View view7f0902e7;
    private View view7f090470;

    /**
     * Uses the activity window's decor view as the root, so the ids are searched across the whole
     * window content.
     */
    public RankWareHouseOptionActivity_ViewBinding(RankWareHouseOptionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RankWareHouseOptionActivity_ViewBinding(final RankWareHouseOptionActivity target, View source) {
        this.target = target;

        View view;
        // The description text is what the library reports if this id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        view7f0904c9 = view;
        // The debouncing listener drops a click that follows too soon after the previous one, then
        // calls onViewClicked.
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
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_DeptClassName, "field 'tvDeptClassName' and method 'onViewClicked'");
        target.tvDeptClassName = Utils.castView(view, R.id.tv_DeptClassName, "field 'tvDeptClassName'", TextView.class);
        view7f090470 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mDeptName = Utils.findRequiredViewAsType(source, R.id.tv_DeptName, "field 'mDeptName'", TextView.class);
        target.linearLayoutDeptClass = Utils.findRequiredViewAsType(source, R.id.linearLayoutDeptClass, "field 'linearLayoutDeptClass'", LinearLayout.class);
        target.tvSplit1 = Utils.findRequiredView(source, R.id.tv_split1, "field 'tvSplit1'");
        target.tvSplit2 = Utils.findRequiredView(source, R.id.tv_split2, "field 'tvSplit2'");
    }

    @Override
    public void unbind() {
        RankWareHouseOptionActivity target = this.target;
        // A second unbind fails with an exception instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.rlBack = null;
        target.mainTitle = null;
        target.tvDeptClassName = null;
        target.mDeptName = null;
        target.linearLayoutDeptClass = null;
        target.tvSplit1 = null;
        target.tvSplit2 = null;

        // The saved view references let the listeners be removed even though the target's fields
        // were already set to null above.
        view7f0904c9.setOnClickListener(null);
        view7f0904c9 = null;
        view7f0902e7.setOnClickListener(null);
        view7f0902e7 = null;
        view7f090470.setOnClickListener(null);
        view7f090470 = null;
    }
}
