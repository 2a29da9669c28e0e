/*
 * Binds KFBillSumActivity's tvBack, rlBack and mainTitle fields to views found by id, and routes
 * back clicks to onViewClicked. The constructor throws if a required view is absent or of the
 * wrong type, and keeps both clickable views so unbind can detach their debounced listeners.
 * unbind then nulls the activity's fields and its own references.
 */
package com.evlalor.mims.mimsapp;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class KFBillSumActivity_ViewBinding implements Unbinder {
  private KFBillSumActivity target;

  private View tvBackView;
  private View rlBackView;

  /**
   * Searches from the decor view, so the content view must be set before binding.
   */
  public KFBillSumActivity_ViewBinding(KFBillSumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KFBillSumActivity_ViewBinding(final KFBillSumActivity target, View source) {
    this.target = target;

    View view;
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
  }

  @Override
  public void unbind() {
    KFBillSumActivity target = this.target;
    // Only the first unbind clears anything; a repeated call fails instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
