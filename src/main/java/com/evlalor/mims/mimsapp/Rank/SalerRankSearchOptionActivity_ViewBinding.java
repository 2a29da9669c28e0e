/*
 * Binds SalerRankSearchOptionActivity's view fields to views found by id in a layout, and sends
 * clicks on the back text, the back layout and the department-class text to the activity's single
 * onViewClicked method, which tells them apart by the clicked view. The constructor has to run
 * once the layout is in place, because each required lookup throws if its id is missing. unbind
 * undoes the binding, clearing the activity's fields and the three listeners, and may be called
 * once.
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

public class SalerRankSearchOptionActivity_ViewBinding implements Unbinder {
  private SalerRankSearchOptionActivity target;

  /**
   * Only views that received a click listener are kept here, so that unbind can detach those
   * listeners; views bound purely as fields need no handle.
   */
  private View tvBackClickView;

  private View rlBackClickView;

  private View tvDeptClassNameClickView;

  /**
   * The activity form searches the window's decor view, so any id in the activity's content layout
   * can be found.
   */
  public SalerRankSearchOptionActivity_ViewBinding(SalerRankSearchOptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SalerRankSearchOptionActivity_ViewBinding(final SalerRankSearchOptionActivity target,
                                                   View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackClickView = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick, so one tap
    // yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no listener use findRequiredViewAsType, which finds and casts in one step instead
    // of keeping the raw view.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_DeptClassName, "field 'tvDeptClassName' and method 'onViewClicked'");
    target.tvDeptClassName = Utils.castView(view, R.id.tv_DeptClassName, "field 'tvDeptClassName'", TextView.class);
    tvDeptClassNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mDeptName = Utils.findRequiredViewAsType(source, R.id.tv_DeptName, "field 'mDeptName'", TextView.class);
    target.linearLayoutDeptClass = Utils.findRequiredViewAsType(source, R.id.linearLayoutDeptClass, "field 'linearLayoutDeptClass'", LinearLayout.class);
    // The split views are bound as plain View with no cast, so any widget type with this id is
    // accepted.
    target.tvSplit1 = Utils.findRequiredView(source, R.id.tv_split1, "field 'tvSplit1'");
    target.tvSplit2 = Utils.findRequiredView(source, R.id.tv_split2, "field 'tvSplit2'");
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before anything else, so a second unbind fails the
    // null check and throws instead of clearing fields twice.
    SalerRankSearchOptionActivity target = this.target;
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

    // Each anonymous listener holds the activity, so detaching them stops the views from keeping
    // the activity reachable after unbind.
    tvBackClickView.setOnClickListener(null);
    tvBackClickView = null;
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    tvDeptClassNameClickView.setOnClickListener(null);
    tvDeptClassNameClickView = null;
  }
}
