/*
 * Connects TraceActivity to its layout: it finds the back, title and right-hand title views under
 * a root view and stores them in the activity's fields. Clicks on the three clickable views go to
 * onViewClicked through debouncing listeners. Those views are also kept here so unbind can detach
 * their listeners and clear every field it set.
 */
package com.evlalor.mims.mimsapp;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TraceActivity_ViewBinding implements Unbinder {
  private TraceActivity target;

  private View tvBackView;
  private View rlBackView;
  private View tvRightView;

  public TraceActivity_ViewBinding(TraceActivity target) {
    // With no root given, lookups search the window's decor view, so the activity's content must
    // already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public TraceActivity_ViewBinding(final TraceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is absent from the root, naming the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_Right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TraceActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;
    target.tvRight = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
