/*
 * Connects VIPExchangeResActivity's five view fields to views found by id under a root view, and
 * sends clicks on four of them to its single onViewClicked method; unbind clears those fields and
 * listeners. The one-argument constructor uses the window's decor view as the root, so the
 * activity's content view must already be set. Each lookup is required and fails during
 * construction if an id is missing or the view has the wrong type.
 */
package com.evlalor.mims.mimsapp.activity.vip;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;

public class VIPExchangeResActivity_ViewBinding implements Unbinder {
  private VIPExchangeResActivity target;

  /**
   * This field and the three below hold the clickable views only so unbind can remove their
   * listeners.
   */
  private View tvBackView;

  private View rlBackView;

  private View tvRightView;

  private View tvRight2View;

  @UiThread
  public VIPExchangeResActivity_ViewBinding(VIPExchangeResActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VIPExchangeResActivity_ViewBinding(final VIPExchangeResActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // Clicks are debounced and passed on with the clicked view, so onViewClicked picks its action
    // from the view's id.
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
    view = Utils.findRequiredView(source, R.id.tv_Right2, "field 'tvRight2' and method 'onViewClicked'");
    target.tvRight2 = Utils.castView(view, R.id.tv_Right2, "field 'tvRight2'", TextView.class);
    tvRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VIPExchangeResActivity target = this.target;
    // A second unbind throws; clearing target first means the activity's fields are never cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;
    target.tvRight = null;
    target.tvRight2 = null;

    // Removing the listeners drops each view's reference back to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvRight2View.setOnClickListener(null);
    tvRight2View = null;
  }
}
