/*
 * Binds the activity's views and click handlers to its fields in the way ButterKnife does. The
 * constructor looks up each required view by id in the source view and casts it to the field's
 * type; a lookup failure throws, with the field name as the message. The back arrow, its container
 * and the right title view keep their View references, because unbind must later remove their
 * listeners. unbind nulls every bound field and listener and may run only once.
 */
package com.evlalor.mims.mimsapp;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

public class StockTakingSearchActivity_ViewBinding implements Unbinder {
  private StockTakingSearchActivity target;

  private View tvBackView;
  private View rlBackView;
  private View tvRightView;

  public StockTakingSearchActivity_ViewBinding(StockTakingSearchActivity target) {
    // With no source given, lookups run against the activity window's decor view, which spans the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  public StockTakingSearchActivity_ViewBinding(final StockTakingSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // Debounced, so a rapid second tap is dropped and onViewClicked, which finishes the activity,
    // does not run twice.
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
    target.tvWareHouseName = Utils.findRequiredViewAsType(source, R.id.tvWareHouseName, "field 'tvWareHouseName'", TextView.class);
    target.tvTakingDate = Utils.findRequiredViewAsType(source, R.id.tvTakingDate, "field 'tvTakingDate'", TextView.class);
    target.rb_code = Utils.findRequiredViewAsType(source, R.id.rb_code, "field 'rb_code'", RadioButton.class);
    target.rb_other = Utils.findRequiredViewAsType(source, R.id.rb_other, "field 'rb_other'", RadioButton.class);
    target.metCodeID = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'metCodeID'", TextInputEditText.class);
    target.btnCreateStockTaking = Utils.findRequiredViewAsType(source, R.id.btnCreateStockTaking, "field 'btnCreateStockTaking'", Button.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", Button.class);
    target.rgSearch = Utils.findRequiredViewAsType(source, R.id.rg_search, "field 'rgSearch'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    StockTakingSearchActivity target = this.target;
    // A second call fails, because target has already been cleared.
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
    target.btnCreateStockTaking = null;
    target.btnSearch = null;
    target.rgSearch = null;

    // The stored views lose their listeners so that they no longer point back into the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
