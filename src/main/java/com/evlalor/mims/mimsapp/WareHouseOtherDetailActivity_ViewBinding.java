/*
 * Attaches the back controls and title declared in WareHouseOtherDetailActivity: the constructor
 * finds each required view, assigns the activity's fields and sends clicks on both back controls
 * to onViewClicked, and unbind clears the fields and listeners, once only.
 */
package com.evlalor.mims.mimsapp;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WareHouseOtherDetailActivity_ViewBinding implements Unbinder {
  private WareHouseOtherDetailActivity target;

  private View tvBackView;
  private View rlBackView;

  public WareHouseOtherDetailActivity_ViewBinding(WareHouseOtherDetailActivity target) {
    // Looking up views from the window's decor view requires the activity's layout to be in place
    // beforehand.
    this(target, target.getWindow().getDecorView());
  }

  public WareHouseOtherDetailActivity_ViewBinding(final WareHouseOtherDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // finishes the activity only once.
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
    // The title gets no click listener, so unlike the back controls no view reference is kept for
    // it.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    WareHouseOtherDetailActivity target = this.target;
    // The first unbind clears target, so calling it again throws.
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
