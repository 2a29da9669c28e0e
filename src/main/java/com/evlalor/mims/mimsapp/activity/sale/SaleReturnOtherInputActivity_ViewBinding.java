/*
 * Wires the activity's views to its fields and its click handling. The one-argument constructor
 * starts the lookup at the window's decor view. The two-argument constructor finds each required
 * view by id, stores it in the activity and attaches a debouncing click listener that forwards to
 * onViewClicked. unbind reverses all of this. The binding must be created after the layout is set,
 * because every lookup is required.
 */
package com.evlalor.mims.mimsapp.activity.sale;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;

public class SaleReturnOtherInputActivity_ViewBinding implements Unbinder {
  private SaleReturnOtherInputActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back text view after the activity's
   * field has been nulled.
   */
  private View tvBackView;

  private View rlBackView;

  public SaleReturnOtherInputActivity_ViewBinding(SaleReturnOtherInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SaleReturnOtherInputActivity_ViewBinding(final SaleReturnOtherInputActivity target,
      View source) {
    this.target = target;

    View view;
    // Both back views call the same onViewClicked handler, which tells them apart by view id.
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
    // These three views are only looked up and cast, with no listener attached.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_ClientName, "field 'tvClientName'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
  }

  @Override
  public void unbind() {
    SaleReturnOtherInputActivity target = this.target;
    // A second unbind finds target already null and throws here, so fields and listeners are never
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;
    target.tvClientName = null;
    target.etRemark = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
