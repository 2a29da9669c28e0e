/*
 * Links SubjectListActivity's annotated fields to views found under a root view and sends clicks
 * on tv_back and rl_back to onViewClicked; unbind later clears those fields and detaches the
 * listeners. The one-argument constructor uses the window's decor view as the root, so the layout
 * must already be set when it runs.
 */
package com.evlalor.mims.mimsapp;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubjectListActivity_ViewBinding implements Unbinder {
  private SubjectListActivity target;

  /**
   * Kept only so that unbind can remove the click listeners it set.
   */
  private View rlBackClickView;
  private View tvBackClickView;

  @UiThread
  public SubjectListActivity_ViewBinding(SubjectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectListActivity_ViewBinding(final SubjectListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackClickView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a posted reset
    // runs, so a fast double tap calls onViewClicked, and so finish, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lv_Subject, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectListActivity target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    // Detaching the listeners stops the views from keeping the listeners, which reference the
    // activity.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    tvBackClickView.setOnClickListener(null);
    tvBackClickView = null;
  }
}
