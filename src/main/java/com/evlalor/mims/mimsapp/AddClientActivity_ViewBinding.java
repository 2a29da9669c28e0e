package com.evlalor.mims.mimsapp;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife binding for AddClientActivity. Both back views route their clicks to onViewClicked.
 */
public class AddClientActivity_ViewBinding implements Unbinder {
  private AddClientActivity target;

  private View tvBackView;
  private View rlBackView;

  public AddClientActivity_ViewBinding(AddClientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All three views are required. A missing id or wrong type throws here.
   */
  public AddClientActivity_ViewBinding(final AddClientActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener drops clicks that come in the same frame as one already handled.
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
    AddClientActivity target = this.target;
    // A second unbind throws because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;

    // Listeners are detached so the views stop calling into the activity after unbind.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
