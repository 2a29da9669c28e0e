/*
 * Binds the return-input activity's title bar, client name and colour grid to its fields. The two
 * back views get debouncing click listeners that forward to onViewClicked. unbind nulls the
 * fields, detaches those listeners and may run only once. The one-argument form roots every lookup
 * at the window's decor view, and each id must be present in the inflated layout.
 */
package com.evlalor.mims.mimsapp.activity.sale;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;

public class SaleReturnOtherInputRCodeActivity_ViewBinding implements Unbinder {
  private SaleReturnOtherInputRCodeActivity target;

  /**
   * Held so unbind can remove the listener from the back text view once the activity's field is
   * cleared.
   */
  private View tvBackView;

  private View rlBackView;

  public SaleReturnOtherInputRCodeActivity_ViewBinding(SaleReturnOtherInputRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SaleReturnOtherInputRCodeActivity_ViewBinding(
      final SaleReturnOtherInputRCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap produces a
    // single onViewClicked call.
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
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_ClientName, "field 'tvClientName'", TextView.class);
    // The grid is bound by type only, with no click wiring here, so any handling of taps on it is
    // left to the activity.
    target.gvColors = Utils.findRequiredViewAsType(source, R.id.gv_Colors, "field 'gvColors'", GridView.class);
  }

  @Override
  public void unbind() {
    SaleReturnOtherInputRCodeActivity target = this.target;
    // target is nulled on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;
    target.tvClientName = null;
    target.gvColors = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
