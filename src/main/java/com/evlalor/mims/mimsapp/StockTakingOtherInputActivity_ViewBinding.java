/*
 * Binds StockTakingOtherInputActivity's four annotated view fields by id and routes clicks on both
 * back views to onViewClicked. Each required view lookup fails with an error naming the field if
 * the id is absent from the layout. unbind() reverses all of this once: it clears the fields and
 * listeners, and a second call throws.
 */
package com.evlalor.mims.mimsapp;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StockTakingOtherInputActivity_ViewBinding implements Unbinder {
  private StockTakingOtherInputActivity target;

  private View tvBackView;
  private View rlBackView;

  /**
   * With no view given, it searches the activity's whole decor view, so setContentView must
   * already have run.
   */
  public StockTakingOtherInputActivity_ViewBinding(StockTakingOtherInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StockTakingOtherInputActivity_ViewBinding(final StockTakingOtherInputActivity target,
      View source) {
    this.target = target;

    View view;
    target.mWareHouseName = Utils.findRequiredViewAsType(source, R.id.tv_header_warehouse, "field 'mWareHouseName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener drops a second click that arrives within the same frame, so a double
    // tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // The view is kept so unbind can remove its listener later.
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
    StockTakingOtherInputActivity target = this.target;
    // The target is cleared first, which makes a repeated unbind throw instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWareHouseName = null;
    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;

    // Removing the listeners lets the views stop holding the activity through the click callbacks.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
