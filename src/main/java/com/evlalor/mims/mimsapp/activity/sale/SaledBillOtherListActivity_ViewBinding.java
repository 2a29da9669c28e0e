/*
 * Connects the sold-bill list activity's views to its fields. The back text, back layout and right
 * title views each get a debouncing click listener that forwards to onViewClicked, while the main
 * title is only looked up. When only the activity is given, lookups start from its decor view, and
 * every id must exist in the layout. unbind nulls the four fields, removes the three listeners and
 * refuses a second call.
 */
package com.evlalor.mims.mimsapp.activity.sale;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;

public class SaledBillOtherListActivity_ViewBinding implements Unbinder {
  private SaledBillOtherListActivity target;

  private View tvBackView;

  private View rlBackView;

  /**
   * Held so unbind can clear the listener on the right title view, which the activity uses to
   * request resource-level prices.
   */
  private View tvRightView;

  public SaledBillOtherListActivity_ViewBinding(SaledBillOtherListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SaledBillOtherListActivity_ViewBinding(final SaledBillOtherListActivity target,
      View source) {
    this.target = target;

    View view;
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
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    // The right view shares the back views' handler; onViewClicked tells them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_Right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_Right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SaledBillOtherListActivity target = this.target;
    // target was nulled on the first unbind, so a repeated call throws here rather than touching
    // cleared fields.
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
