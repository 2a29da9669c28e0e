/*
 * Binds SaleOrderActivity's view fields to views found under a root view, and sends clicks on most
 * of them to the activity's onViewClicked, following ButterKnife's Unbinder contract. The
 * constructor looks up each required view by id, casts it to the field's type and stores it on the
 * target. Clickable views are also kept in private fields so that unbind can detach their
 * listeners. unbind releases everything and may be called only once, because a second call throws
 * IllegalStateException.
 */
package com.evlalor.mims.mimsapp.activity.sale;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;

public class SaleOrderActivity_ViewBinding implements Unbinder {
  private SaleOrderActivity target;

  /**
   * Each of these fields holds one clickable view, so unbind can still clear its listener after
   * the target's own field has been set to null.
   */
  private View view2131296916;

  private View view2131296919;

  private View view2131296917;

  private View view2131296918;

  private View view2131296383;

  private View view2131296380;

  private View view2131296381;

  private View view2131297481;

  private View view2131296999;

  private View view2131297444;

  private View view2131296691;

  /**
   * Uses the activity window's decor view as the search root, so any view in the window's
   * hierarchy can be found.
   */
  public SaleOrderActivity_ViewBinding(SaleOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SaleOrderActivity_ViewBinding(final SaleOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, and the description string names
    // the field and method in that error. castView then checks the type before the field is
    // assigned.
    view = Utils.findRequiredView(source, R.id.rbBillStateAll, "field 'rbBillStateAll' and method 'onViewClicked'");
    target.rbBillStateAll = Utils.castView(view, R.id.rbBillStateAll, "field 'rbBillStateAll'", RadioButton.class);
    view2131296916 = view;
    // The debouncing listener collapses rapid repeat taps, so a double tap reaches the activity
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler passes the clicked view itself, so onViewClicked must tell the controls
        // apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbBillStateWaitAudit, "field 'rbBillStateWaitAudit' and method 'onViewClicked'");
    target.rbBillStateWaitAudit = Utils.castView(view, R.id.rbBillStateWaitAudit, "field 'rbBillStateWaitAudit'", RadioButton.class);
    view2131296919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbBillStateAudited, "field 'rbBillStateAudited' and method 'onViewClicked'");
    target.rbBillStateAudited = Utils.castView(view, R.id.rbBillStateAudited, "field 'rbBillStateAudited'", RadioButton.class);
    view2131296917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbBillStateSaleOut, "field 'rbBillStateSaleOut' and method 'onViewClicked'");
    target.rbBillStateSaleOut = Utils.castView(view, R.id.rbBillStateSaleOut, "field 'rbBillStateSaleOut'", RadioButton.class);
    view2131296918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_Today, "field 'cbToday' and method 'onViewClicked'");
    target.cbToday = Utils.castView(view, R.id.cb_Today, "field 'cbToday'", CheckBox.class);
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_ThisMonth, "field 'cbThisMonth' and method 'onViewClicked'");
    target.cbThisMonth = Utils.castView(view, R.id.cb_ThisMonth, "field 'cbThisMonth'", CheckBox.class);
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_ThisWeek, "field 'cbThisWeek' and method 'onViewClicked'");
    target.cbThisWeek = Utils.castView(view, R.id.cb_ThisWeek, "field 'cbThisWeek'", CheckBox.class);
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the no-data layout get no click handler, so no private view field is kept for
    // them.
    target.rvSaleorderlist = Utils.findRequiredViewAsType(source, R.id.rv_saleorderlist, "field 'rvSaleorderlist'", RecyclerView.class);
    target.clNodata = Utils.findRequiredViewAsType(source, R.id.cl_nodata, "field 'clNodata'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131297481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131296999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is only displayed and not clicked, so it is bound directly with no listener or
    // saved view.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_Right, "field 'tvRight'", TextView.class);
    view2131297444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scanbarcode, "field 'ivScanBarCode' and method 'onViewClicked'");
    target.ivScanBarCode = Utils.castView(view, R.id.iv_scanbarcode, "field 'ivScanBarCode'", TextView.class);
    view2131296691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field is cleared first, so a second unbind hits the null
    // check and throws instead of running twice.
    SaleOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views, so the activity can no
    // longer reach them after unbind.
    target.rbBillStateAll = null;
    target.rbBillStateWaitAudit = null;
    target.rbBillStateAudited = null;
    target.rbBillStateSaleOut = null;
    target.cbToday = null;
    target.cbThisMonth = null;
    target.cbThisWeek = null;
    target.rvSaleorderlist = null;
    target.clNodata = null;
    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;
    target.tvRight = null;
    target.ivScanBarCode = null;

    // Listeners are removed through the saved private views, because the target's fields were
    // already set to null above.
    view2131296916.setOnClickListener(null);
    view2131296916 = null;
    view2131296919.setOnClickListener(null);
    view2131296919 = null;
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
    view2131296918.setOnClickListener(null);
    view2131296918 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131297481.setOnClickListener(null);
    view2131297481 = null;
    view2131296999.setOnClickListener(null);
    view2131296999 = null;
    view2131297444.setOnClickListener(null);
    view2131297444 = null;
    view2131296691.setOnClickListener(null);
    view2131296691 = null;
  }
}
