/*
 * Finds SwipeActivity's seven bound views under a root view, casts each to its field type, and
 * clears them all in unbind. No listeners are attached here; the back click is set up in initData.
 */
package com.evlalor.mims.mimsapp;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.view.HackyViewPager;

public class SwipeActivity_ViewBinding implements Unbinder {
  private SwipeActivity target;

  @UiThread
  public SwipeActivity_ViewBinding(SwipeActivity target) {
    // Uses the decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwipeActivity_ViewBinding(SwipeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the ID is missing or the view is
    // of another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", HackyViewPager.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_Right, "field 'tvRight'", TextView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_Right2, "field 'tvRight2'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwipeActivity target = this.target;
    // A second call throws, so unbind must run once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;
    target.tvRight = null;
    target.tvRight2 = null;
    target.toolbar = null;
  }
}
