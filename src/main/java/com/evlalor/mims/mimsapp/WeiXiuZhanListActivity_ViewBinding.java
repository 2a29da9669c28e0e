/*
 * Binds WeiXiuZhanListActivity's tvBack, rlBack and mainTitle fields to the views with those ids.
 * Both back views get a debouncing click listener that forwards to onViewClicked. unbind reverses
 * this by clearing the fields and listeners, and it may run only once per binding.
 */
package com.evlalor.mims.mimsapp;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WeiXiuZhanListActivity_ViewBinding implements Unbinder {
  private WeiXiuZhanListActivity target;

  private View tvBackView;
  private View rlBackView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public WeiXiuZhanListActivity_ViewBinding(WeiXiuZhanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeiXiuZhanListActivity_ViewBinding(final WeiXiuZhanListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message names the field and method. The
    // view is kept in tvBackView so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onViewClicked only once.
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
  }

  @Override
  public void unbind() {
    WeiXiuZhanListActivity target = this.target;
    // A second call finds target null and throws, which prevents the listeners from being cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;

    // Clearing the listeners means the views no longer hold a reference back to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
