/*
 * Attaches the resource-information screen's views to fields of a ResInfoActivity and later
 * detaches them. The constructor looks up each view by resource ID under a source view, casts it
 * to the field's widget type and stores it on the target. The two back views and the right-hand
 * title view also get click listeners that forward to target.onViewClicked. unbind may be called
 * only once after construction: it nulls every field set here and removes those three listeners.
 */
package com.evlalor.mims.mimsapp.activity.system;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;

/**
 * Keeps the target and the three clickable views so unbind can clear them; a null target marks the
 * binding as already released.
 */
public class ResInfoActivity_ViewBinding implements Unbinder {
  private ResInfoActivity target;

  private View tvBackView;
  private View rlBackView;
  private View tvRightView;

  /**
   * Uses the activity window's decor view as the search root, so every ID below must exist
   * somewhere in the activity's content.
   */
  public ResInfoActivity_ViewBinding(ResInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView or findRequiredViewAsType call throws an IllegalStateException naming
   * the field when the ID is absent from source. castView likewise throws when the view is not of
   * the requested class. A layout change that drops or retypes one of these views therefore fails
   * here rather than later.
   */
  public ResInfoActivity_ViewBinding(final ResInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous debounced
    // click has been released on the main thread, so a rapid double tap calls onViewClicked only
    // once.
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
    // mainTitle has no listener, so only its field is set and no separate view reference is kept
    // for unbind.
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
    // The remaining views are plain display and input widgets with no listeners; they are assigned
    // directly and need no extra cleanup beyond nulling the fields.
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_ClassName, "field 'tvClassName'", TextView.class);
    target.cbState = Utils.findRequiredViewAsType(source, R.id.cb_State, "field 'cbState'", CheckBox.class);
    target.cbToApp = Utils.findRequiredViewAsType(source, R.id.cb_toApp, "field 'cbToApp'", CheckBox.class);
    target.cbBeVir = Utils.findRequiredViewAsType(source, R.id.cb_beVir, "field 'cbBeVir'", CheckBox.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_Unit, "field 'tvUnit'", TextView.class);
    target.etResID = Utils.findRequiredViewAsType(source, R.id.et_ResID, "field 'etResID'", EditText.class);
    target.etResName = Utils.findRequiredViewAsType(source, R.id.et_ResName, "field 'etResName'", EditText.class);
    target.etPlanInPrice = Utils.findRequiredViewAsType(source, R.id.et_PlanInPrice, "field 'etPlanInPrice'", EditText.class);
    target.etPlanOutPrice = Utils.findRequiredViewAsType(source, R.id.et_PlanOutPrice, "field 'etPlanOutPrice'", EditText.class);
    target.etLPrice = Utils.findRequiredViewAsType(source, R.id.et_LPrice, "field 'etLPrice'", EditText.class);
    target.etKPrice = Utils.findRequiredViewAsType(source, R.id.et_KPrice, "field 'etKPrice'", EditText.class);
    target.etVPrice = Utils.findRequiredViewAsType(source, R.id.et_VPrice, "field 'etVPrice'", EditText.class);
    target.etsPerc = Utils.findRequiredViewAsType(source, R.id.et_sPerc, "field 'etsPerc'", EditText.class);
    target.etDbPerc = Utils.findRequiredViewAsType(source, R.id.et_sDbPerc, "field 'etDbPerc'", EditText.class);
    target.etStockDown = Utils.findRequiredViewAsType(source, R.id.et_StockDown, "field 'etStockDown'", EditText.class);
    target.etStockUp = Utils.findRequiredViewAsType(source, R.id.et_StockUp, "field 'etStockUp'", EditText.class);
    target.etJiFen = Utils.findRequiredViewAsType(source, R.id.et_sJifen, "field 'etJiFen'", EditText.class);
    target.etPrice1 = Utils.findRequiredViewAsType(source, R.id.et_Price1, "field 'etPrice1'", EditText.class);
    target.etPrice2 = Utils.findRequiredViewAsType(source, R.id.et_Price2, "field 'etPrice2'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_Remark, "field 'etRemark'", EditText.class);
    target.tvRelResName = Utils.findRequiredViewAsType(source, R.id.tv_relResName, "field 'tvRelResName'", TextView.class);
  }

  @Override
  public void unbind() {
    ResInfoActivity target = this.target;
    // A second unbind call fails here instead of reaching the already-nulled view references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree once the bindings are
    // released.
    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;
    target.tvRight = null;
    target.tvClassName = null;
    target.cbState = null;
    target.cbToApp = null;
    target.cbBeVir = null;
    target.tvUnit = null;
    target.etResID = null;
    target.etResName = null;
    target.etPlanInPrice = null;
    target.etPlanOutPrice = null;
    target.etLPrice = null;
    target.etKPrice = null;
    target.etVPrice = null;
    target.etsPerc = null;
    target.etDbPerc = null;
    target.etStockDown = null;
    target.etStockUp = null;
    target.etJiFen = null;
    target.etPrice1 = null;
    target.etPrice2 = null;
    target.etRemark = null;
    target.tvRelResName = null;

    // Listeners are removed before the references are dropped. Otherwise the anonymous listeners,
    // which capture the target, would keep it reachable from the views.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
