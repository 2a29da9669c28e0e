/*
 * Binds ShareAppActivity's toolbar and QR-code views to its fields and routes taps on the back
 * container, the save row and the share text to onViewClicked. These are the same three ids listed
 * in that method's OnClick annotation. The constructor does all lookups at once, and unbind clears
 * the fields and detaches those three listeners. Calling unbind a second time throws.
 */
package com.evlalor.mims.mimsapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShareAppActivity_ViewBinding implements Unbinder {
  private ShareAppActivity target;

  /**
   * Each view kept here is one that received a click listener, so unbind can remove it.
   */
  private View view7f0902e7;

  private View view7f09020e;

  private View view7f0904ae;

  public ShareAppActivity_ViewBinding(ShareAppActivity target) {
    // The decor view is used as the search root when no other view is given.
    this(target, target.getWindow().getDecorView());
  }

  public ShareAppActivity_ViewBinding(final ShareAppActivity target, View source) {
    this.target = target;

    View view;
    // Unlike the back container, the back text is bound without a listener, so tapping it does not
    // call onViewClicked.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view7f0902e7 = view;
    // The debouncing listener ignores a repeat click that arrives before it re-arms, so one tap
    // closes the screen or opens the popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_Right, "field 'tvRight'", TextView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_Right2, "field 'tvRight2'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivErWeiMa = Utils.findRequiredViewAsType(source, R.id.iv_ErWeiMa, "field 'ivErWeiMa'", ImageView.class);
    // findRequiredView fails with an exception naming this field and method if the layout lacks
    // the id.
    view = Utils.findRequiredView(source, R.id.ll_SaveErWeiMa, "field 'llSaveErWeiMa' and method 'onViewClicked'");
    target.llSaveErWeiMa = Utils.castView(view, R.id.ll_SaveErWeiMa, "field 'llSaveErWeiMa'", LinearLayout.class);
    view7f09020e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ShareApp, "field 'tvShareApp' and method 'onViewClicked'");
    target.tvShareApp = Utils.castView(view, R.id.tv_ShareApp, "field 'tvShareApp'", TextView.class);
    view7f0904ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShareAppActivity target = this.target;
    // Detects a second unbind, which would otherwise fail on the listener views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;
    target.tvRight = null;
    target.tvRight2 = null;
    target.toolbar = null;
    target.ivErWeiMa = null;
    target.llSaveErWeiMa = null;
    target.tvShareApp = null;

    // Removing the listeners drops the anonymous classes' reference to the activity.
    view7f0902e7.setOnClickListener(null);
    view7f0902e7 = null;
    view7f09020e.setOnClickListener(null);
    view7f09020e = null;
    view7f0904ae.setOnClickListener(null);
    view7f0904ae = null;
  }
}
