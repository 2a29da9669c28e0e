/*
 * Binds ResMoveActivity's views and clicks. The title and tvHandID are only looked up.
 * tvToWareHouse, tvHandName, ivScanBarcode and mSubmit are stored and also clickable. The back
 * text, the back area and the right-hand text are clickable without being stored. Every click goes
 * through a debouncing listener to onViewClicked, which tells the sources apart by view ID. unbind
 * clears the stored fields and removes all seven listeners, and it may run only once.
 */
package com.evlalor.mims.mimsapp;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResMoveActivity_ViewBinding implements Unbinder {
  private ResMoveActivity target;

  private View tvToWareHouseView;
  private View tvHandNameView;
  private View ivScanBarcodeView;
  private View mSubmitView;
  private View tvBackView;
  private View rlBackView;
  private View tvRightView;

  /**
   * Uses the decor view as the search root, so setContentView must have run first.
   */
  public ResMoveActivity_ViewBinding(ResMoveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResMoveActivity_ViewBinding(final ResMoveActivity target, View source) {
    this.target = target;

    View view;
    // Views with no click handler are only looked up, typed and assigned.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ToWareHouse, "field 'tvToWareHouse' and method 'onViewClicked'");
    target.tvToWareHouse = Utils.castView(view, R.id.tv_ToWareHouse, "field 'tvToWareHouse'", TextView.class);
    tvToWareHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHandID = Utils.findRequiredViewAsType(source, R.id.tv_HandID, "field 'tvHandID'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_HandName, "field 'tvHandName' and method 'onViewClicked'");
    target.tvHandName = Utils.castView(view, R.id.tv_HandName, "field 'tvHandName'", TextView.class);
    tvHandNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scanbarcode, "field 'ivScanBarcode' and method 'onViewClicked'");
    // The scan view is bound as a TextView, so the layout element with this ID must be a TextView
    // or a subclass, or castView fails with the field description.
    target.ivScanBarcode = Utils.castView(view, R.id.iv_scanbarcode, "field 'ivScanBarcode'", TextView.class);
    ivScanBarcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mSubmit' and method 'onViewClicked'");
    // castView checks the type, so a Button of another kind in the layout would make binding fail
    // here.
    target.mSubmit = Utils.castView(view, R.id.btn_save, "field 'mSubmit'", Button.class);
    mSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for clicks only: the activity has no field for this view, so only the view reference
    // is kept for unbind to remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Right, "method 'onViewClicked'");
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
    ResMoveActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the six stored fields are cleared; the three click-only views never had activity
    // fields.
    target.mainTitle = null;
    target.tvToWareHouse = null;
    target.tvHandID = null;
    target.tvHandName = null;
    target.ivScanBarcode = null;
    target.mSubmit = null;

    // Each kept view drops its listener so it no longer references the activity.
    tvToWareHouseView.setOnClickListener(null);
    tvToWareHouseView = null;
    tvHandNameView.setOnClickListener(null);
    tvHandNameView = null;
    ivScanBarcodeView.setOnClickListener(null);
    ivScanBarcodeView = null;
    mSubmitView.setOnClickListener(null);
    mSubmitView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
