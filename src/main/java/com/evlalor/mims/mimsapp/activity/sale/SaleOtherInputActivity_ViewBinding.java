/*
 * Connects SaleOtherInputActivity to the views of its layout and sends clicks on its two back
 * controls to the activity's onViewClicked handler. The constructor finds each view under a root
 * view, stores it in the activity's fields and attaches debounced click listeners. unbind later
 * clears those fields and listeners, and it may run only once for each binding.
 */
package com.evlalor.mims.mimsapp.activity.sale;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;

public class SaleOtherInputActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and refused.
   */
  private SaleOtherInputActivity target;

  /**
   * This field and the next one keep the two clickable views so that unbind can remove their
   * listeners.
   */
  private View view7f0904c9;

  private View view7f0902e7;

  public SaleOtherInputActivity_ViewBinding(SaleOtherInputActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SaleOtherInputActivity_ViewBinding(final SaleOtherInputActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error that quotes the given description if the view is
    // absent or has another type, so a layout that lacks any of these ids stops binding at once.
    target.mWareHouseName = Utils.findRequiredViewAsType(source, R.id.tv_header_warehouse, "field 'mWareHouseName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view7f0904c9 = view;
    // The debouncing listener ignores rapid repeat clicks. Both back controls call the same
    // handler, which must tell them apart by view id.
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
    target.gvColors = Utils.findRequiredViewAsType(source, R.id.gv_Colors, "field 'gvColors'", GridView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_Price, "field 'llPrice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SaleOtherInputActivity target = this.target;
    // A binding can be cleared only once. Calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWareHouseName = null;
    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;
    target.gvColors = null;
    target.llPrice = null;

    // Removing the listeners drops the reference to the activity that each anonymous listener
    // holds as its captured target.
    view7f0904c9.setOnClickListener(null);
    view7f0904c9 = null;
    view7f0902e7.setOnClickListener(null);
    view7f0902e7 = null;
  }
}
