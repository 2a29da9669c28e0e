/*
 * Binds the activity's annotated fields to views found under a root view. Clicks on the back text,
 * the back area and the department-class text are routed to onViewClicked through debouncing
 * listeners. The three clickable views are kept so unbind can detach their listeners. unbind
 * clears every bound field and listener and may run only once.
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

public class RankBrandOptionActivity_ViewBinding implements Unbinder {
  private RankBrandOptionActivity target;

  private View tvBackView;

  private View rlBackView;

  private View tvDeptClassNameView;

  /**
   * Uses the activity window's decor view as the root, so the content view must already be set.
   */
  public RankBrandOptionActivity_ViewBinding(RankBrandOptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RankBrandOptionActivity_ViewBinding(final RankBrandOptionActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing. The description string names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener collapses rapid repeated taps into a single onViewClicked call.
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
    // Views with no click handler are only looked up and cast to the field's type.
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
    // Declared as plain View fields, so no cast is needed.
    target.tvSplit1 = Utils.findRequiredView(source, R.id.tv_split1, "field 'tvSplit1'");
    target.tvSplit2 = Utils.findRequiredView(source, R.id.tv_split2, "field 'tvSplit2'");
  }

  @Override
  public void unbind() {
    RankBrandOptionActivity target = this.target;
    // A second call to unbind throws because target was nulled by the first.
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

    // Removing the listeners stops the views from holding a reference back to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvDeptClassNameView.setOnClickListener(null);
    tvDeptClassNameView = null;
  }
}
