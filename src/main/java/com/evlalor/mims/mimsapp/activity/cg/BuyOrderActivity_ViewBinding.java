/*
 * Binds the views of a BuyOrderActivity to its fields and routes clicks on three of them to its
 * onViewClicked method, following ButterKnife's Unbinder contract. The constructor looks up each
 * required view in the given source view and casts it into the target's field. For each clickable
 * view it also keeps the view in a private field, so that unbind can later detach the listener.
 * unbind may run only once: it nulls the target's fields and the kept views, and a second call
 * throws.
 */
package com.evlalor.mims.mimsapp.activity.cg;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;

public class BuyOrderActivity_ViewBinding implements Unbinder {
  private BuyOrderActivity target;

  private View view7f0904c9;

  private View view7f0902e7;

  private View view7f0901b3;

  /**
   * With only an activity given, the window's decor view becomes the root for every lookup.
   */
  public BuyOrderActivity_ViewBinding(BuyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyOrderActivity_ViewBinding(final BuyOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view7f0904c9 = view;
    // Clicks go through ButterKnife's debouncing listener, so rapid repeats can be dropped before
    // they reach onViewClicked.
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
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_scanbarcode, "field 'ivScanBarCode' and method 'onViewClicked'");
    // The view with id iv_scanbarcode is cast to TextView, so it must be a TextView or a subclass
    // of it; otherwise castView throws.
    target.ivScanBarCode = Utils.castView(view, R.id.iv_scanbarcode, "field 'ivScanBarCode'", TextView.class);
    view7f0901b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuyOrderActivity target = this.target;
    // The cleared target doubles as the flag that makes a second unbind fail instead of
    // dereferencing the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;
    target.ivScanBarCode = null;

    view7f0904c9.setOnClickListener(null);
    view7f0904c9 = null;
    view7f0902e7.setOnClickListener(null);
    view7f0902e7 = null;
    view7f0901b3.setOnClickListener(null);
    view7f0901b3 = null;
  }
}
