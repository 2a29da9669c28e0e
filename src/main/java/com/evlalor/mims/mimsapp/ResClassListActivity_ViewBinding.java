/*
 * Binds ResClassListActivity's views. The constructor looks up the back text, the back area, the
 * title and the right-hand text under a root view and stores them in the activity's fields. It
 * routes clicks on the three clickable ones to onViewClicked, and unbind reverses all of this.
 */
package com.evlalor.mims.mimsapp;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResClassListActivity_ViewBinding implements Unbinder {
  private ResClassListActivity target;

  private View tvBackView;
  private View rlBackView;
  private View tvRightView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set.
   */
  public ResClassListActivity_ViewBinding(ResClassListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResClassListActivity_ViewBinding(final ResClassListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the ID is missing, rather than
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending.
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
    view = Utils.findRequiredView(source, R.id.tv_Right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_Right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResClassListActivity target = this.target;
    // A second unbind throws, since the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;
    target.tvRight = null;

    // Listeners are removed from the kept views so they no longer point at the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
