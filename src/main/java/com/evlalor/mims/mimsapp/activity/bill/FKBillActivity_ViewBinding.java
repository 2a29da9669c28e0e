/*
 * Fills an FKBillActivity's tvBack, rlBack and mainTitle from views under a root view, and routes
 * clicks on both back views to onViewClicked. The constructor sets everything up, and unbind
 * clears the fields and listeners. unbind may run only once.
 */
package com.evlalor.mims.mimsapp.activity.bill;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;

public class FKBillActivity_ViewBinding implements Unbinder {
  private FKBillActivity target;

  /**
   * Kept so unbind can reach the tv_back view to strip its listener.
   */
  private View view7f0904c9;

  private View view7f0902e7;

  public FKBillActivity_ViewBinding(FKBillActivity target) {
    // Searches from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public FKBillActivity_ViewBinding(final FKBillActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming tvBack and onViewClicked if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view7f0904c9 = view;
    // The debouncing listener swallows fast repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view7f0902e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title only needs a typed lookup, because it has no click handler.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FKBillActivity target = this.target;
    // A cleared target means unbind already ran, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;

    // Clearing the listeners drops the anonymous classes that capture the activity.
    view7f0904c9.setOnClickListener(null);
    view7f0904c9 = null;
    view7f0902e7.setOnClickListener(null);
    view7f0902e7 = null;
  }
}
