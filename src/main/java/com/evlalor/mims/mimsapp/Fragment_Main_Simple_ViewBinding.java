/*
 * Connects a Fragment_Main_Simple to its layout. Thirteen views are found by id and stored in the
 * fragment, and five of them get a click listener that forwards to the fragment's single
 * onViewClicked(View). Those five views are also kept here so that unbind() can remove their
 * listeners after it clears the fragment's fields. unbind() works once, and a second call throws.
 */
package com.evlalor.mims.mimsapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

public class Fragment_Main_Simple_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value here means the bindings are already released.
   */
  private Fragment_Main_Simple target;

  /**
   * These five hold the clickable views separately from the fragment fields, which unbind() nulls
   * before it detaches the listeners.
   */
  private View ivSecretView;
  private View todayMoneyView;
  private View monthMoneyView;
  private View monthProfitView;
  private View warehouseNumView;

  /**
   * Lookups run in order, and the first absent id or wrongly typed view throws with a message
   * naming the field. target is final because the listeners capture it.
   */
  public Fragment_Main_Simple_ViewBinding(final Fragment_Main_Simple target, View source) {
    this.target = target;

    View view;
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_secret, "field 'ivSecret' and method 'onViewClicked'");
    target.ivSecret = Utils.castView(view, R.id.iv_secret, "field 'ivSecret'", ImageView.class);
    ivSecretView = view;
    // Debounced clicks: repeated taps within one frame reach onViewClicked only once. The handler
    // tells the five sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_TodayMoney, "field 'tvTodayMoney' and method 'onViewClicked'");
    target.tvTodayMoney = Utils.castView(view, R.id.tv_TodayMoney, "field 'tvTodayMoney'", TextView.class);
    todayMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text views get no listener of their own; only the ll_ views with the matching names,
    // bound below, are made clickable.
    target.tvMonthMoney = Utils.findRequiredViewAsType(source, R.id.tv_MonthMoney, "field 'tvMonthMoney'", TextView.class);
    target.tvMonthProfit = Utils.findRequiredViewAsType(source, R.id.tv_MonthProfit, "field 'tvMonthProfit'", TextView.class);
    target.tvWareHouseNum = Utils.findRequiredViewAsType(source, R.id.tv_WareHouseNum, "field 'tvWareHouseNum'", TextView.class);
    target.tvTitleProfit = Utils.findRequiredViewAsType(source, R.id.tv_Title_Profit, "field 'tvTitleProfit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_MonthMoney, "field 'llMonthMoney' and method 'onViewClicked'");
    target.llMonthMoney = Utils.castView(view, R.id.ll_MonthMoney, "field 'llMonthMoney'", LinearLayout.class);
    monthMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_MonthProfit, "field 'llMonthProfit' and method 'onViewClicked'");
    target.llMonthProfit = Utils.castView(view, R.id.ll_MonthProfit, "field 'llMonthProfit'", LinearLayout.class);
    monthProfitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_WareHouseNum, "field 'llWareHouseNum' and method 'onViewClicked'");
    target.llWareHouseNum = Utils.castView(view, R.id.ll_WareHouseNum, "field 'llWareHouseNum'", LinearLayout.class);
    warehouseNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSaleInfo = Utils.findRequiredViewAsType(source, R.id.ll_SaleInfo, "field 'llSaleInfo'", LinearLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    Fragment_Main_Simple target = this.target;
    // A second unbind finds target null and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.recyclerview = null;
    target.ivSecret = null;
    target.tvTodayMoney = null;
    target.tvMonthMoney = null;
    target.tvMonthProfit = null;
    target.tvWareHouseNum = null;
    target.tvTitleProfit = null;
    target.llMonthMoney = null;
    target.llMonthProfit = null;
    target.llWareHouseNum = null;
    target.llSaleInfo = null;
    target.appBar = null;

    // Detaching the listeners releases the reference to the fragment that the view tree holds
    // through the captured target.
    ivSecretView.setOnClickListener(null);
    ivSecretView = null;
    todayMoneyView.setOnClickListener(null);
    todayMoneyView = null;
    monthMoneyView.setOnClickListener(null);
    monthMoneyView = null;
    monthProfitView.setOnClickListener(null);
    monthProfitView = null;
    warehouseNumView.setOnClickListener(null);
    warehouseNumView = null;
  }
}
