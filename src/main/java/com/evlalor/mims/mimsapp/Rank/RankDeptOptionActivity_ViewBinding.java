/*
 * Connects RankDeptOptionActivity's annotated fields to their views and routes clicks to its
 * onViewClicked. The constructor looks up each view under a root view and casts it to the field's
 * type. On the two back views and the department-class label it also installs debounced click
 * listeners that forward to onViewClicked. unbind nulls those fields and listeners and may be
 * called only once.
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

public class RankDeptOptionActivity_ViewBinding implements Unbinder {
  private RankDeptOptionActivity target;

  private View tvBackView;
  private View rlBackView;
  private View tvDeptClassNameView;

  public RankDeptOptionActivity_ViewBinding(RankDeptOptionActivity target) {
    // Uses the activity window's decor view as the root, so every id is looked up in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public RankDeptOptionActivity_ViewBinding(final RankDeptOptionActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws if the id is absent, and the quoted text names the
    // field in that error. A layout without any of these ids fails here instead of failing later
    // with a null field.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // DebouncingOnClickListener drops a click that comes before the previous one has been handled,
    // so a double tap calls onViewClicked once.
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
    view = Utils.findRequiredView(source, R.id.tv_DeptClassName, "field 'tvDeptClassName' and method 'onViewClicked'");
    target.tvDeptClassName = Utils.castView(view, R.id.tv_DeptClassName, "field 'tvDeptClassName'", TextView.class);
    tvDeptClassNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDeptName = Utils.findRequiredViewAsType(source, R.id.tv_DeptName, "field 'mDeptName'", TextView.class);
    target.linearLayoutDeptClass = Utils.findRequiredViewAsType(source, R.id.linearLayoutDeptClass, "field 'linearLayoutDeptClass'", LinearLayout.class);
    target.tvSplit1 = Utils.findRequiredView(source, R.id.tv_split1, "field 'tvSplit1'");
    target.tvSplit2 = Utils.findRequiredView(source, R.id.tv_split2, "field 'tvSplit2'");
  }

  @Override
  public void unbind() {
    RankDeptOptionActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of nulling a released
    // activity again.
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

    // Removing the listeners drops their references to the activity held by the views.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvDeptClassNameView.setOnClickListener(null);
    tvDeptClassNameView = null;
  }
}
