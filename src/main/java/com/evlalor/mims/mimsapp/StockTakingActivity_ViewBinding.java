/*
 * Binds StockTakingActivity's header, warehouse and date labels, code-type radio buttons, code
 * input, scan view and create button to its fields. Only the back text, back container and
 * right-hand title text get a click listener, and each one forwards to onViewClicked. Everything
 * is looked up once in the constructor, and unbind clears the fields and detaches those listeners;
 * calling it again throws.
 */
package com.evlalor.mims.mimsapp;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

public class StockTakingActivity_ViewBinding implements Unbinder {
  private StockTakingActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View view7f0904c9;

  private View view7f0902e7;

  private View view7f0904a4;

  public StockTakingActivity_ViewBinding(StockTakingActivity target) {
    // The decor view serves as the search root, so the ids may sit anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public StockTakingActivity_ViewBinding(final StockTakingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the quoted text only names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view7f0904c9 = view;
    // The debouncing listener suppresses a repeat click that comes before it re-arms.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view7f0902e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_Right, "field 'tvRight'", TextView.class);
    view7f0904a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, views are bound without listeners, including the create button, so none of
    // them reaches onViewClicked through this binding.
    target.tvWareHouseName = Utils.findRequiredViewAsType(source, R.id.tvWareHouseName, "field 'tvWareHouseName'", TextView.class);
    target.tvTakingDate = Utils.findRequiredViewAsType(source, R.id.tvTakingDate, "field 'tvTakingDate'", TextView.class);
    target.rb_code = Utils.findRequiredViewAsType(source, R.id.rb_code, "field 'rb_code'", RadioButton.class);
    target.rb_other = Utils.findRequiredViewAsType(source, R.id.rb_other, "field 'rb_other'", RadioButton.class);
    // The field name differs from the layout id it reads, which is et_code.
    target.metCodeID = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'metCodeID'", TextInputEditText.class);
    // Bound and cast as a TextView, so the layout view with this id must be a TextView or a
    // subclass of it.
    target.ivScanBarcode = Utils.findRequiredViewAsType(source, R.id.iv_scanbarcode, "field 'ivScanBarcode'", TextView.class);
    target.btnCreateStockTaking = Utils.findRequiredViewAsType(source, R.id.btnCreateStockTaking, "field 'btnCreateStockTaking'", Button.class);
  }

  @Override
  public void unbind() {
    StockTakingActivity target = this.target;
    // Throws if the bindings were already cleared, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;
    target.tvRight = null;
    target.tvWareHouseName = null;
    target.tvTakingDate = null;
    target.rb_code = null;
    target.rb_other = null;
    target.metCodeID = null;
    target.ivScanBarcode = null;
    target.btnCreateStockTaking = null;

    // Detaching the listeners stops the released views from keeping the activity reachable.
    view7f0904c9.setOnClickListener(null);
    view7f0904c9 = null;
    view7f0902e7.setOnClickListener(null);
    view7f0902e7 = null;
    view7f0904a4.setOnClickListener(null);
    view7f0904a4 = null;
  }
}
