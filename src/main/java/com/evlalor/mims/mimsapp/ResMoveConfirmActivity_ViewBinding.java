/*
 * Binds ResMoveConfirmActivity's title and back-button fields to views found under a root view,
 * and releases them in unbind. Clicks on either back view are forwarded to onViewClicked through a
 * debouncing listener, which ignores rapid repeat taps. The two clickable views are kept so unbind
 * can remove their listeners. After the first call, any further call to unbind throws
 * IllegalStateException.
 */
package com.evlalor.mims.mimsapp;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResMoveConfirmActivity_ViewBinding implements Unbinder {
  private ResMoveConfirmActivity target;

  private View tvBackView;
  private View rlBackView;

  public ResMoveConfirmActivity_ViewBinding(ResMoveConfirmActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ResMoveConfirmActivity_ViewBinding(final ResMoveConfirmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is not in the layout; the description string names the
    // field and method in that error.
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
    // The title only needs binding, so no reference to its view is kept for unbind.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ResMoveConfirmActivity target = this.target;
    // The target is cleared on the first call, so this guard rejects a second unbind.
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
