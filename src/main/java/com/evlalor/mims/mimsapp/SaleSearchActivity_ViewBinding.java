/*
 * Binds SaleSearchActivity's views by id: the back text, back layout and right-hand button forward
 * clicks to onViewClicked, while the title, refresh layout, a linear layout, a scroll view and a
 * text view are bound as plain fields. unbind clears every field and listener and may run only
 * once.
 */
package com.evlalor.mims.mimsapp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class SaleSearchActivity_ViewBinding implements Unbinder {
  private SaleSearchActivity target;

  private View tvBackView;
  private View rlBackView;
  private View tvRightView;

  /**
   * Without an explicit root, lookups search the activity window's decor view.
   */
  public SaleSearchActivity_ViewBinding(SaleSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SaleSearchActivity_ViewBinding(final SaleSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails unless the layout holds the id, so every bound view must exist; the
    // clickable view is also kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener filters rapid repeat clicks; all three clickable views forward to
    // the same onViewClicked method.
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
    // Plain fields with no listeners; each is cast to the type of the matching activity field.
    target.twinklingRefreshLayout_nomal = Utils.findRequiredViewAsType(source, R.id.twinklingRefreshLayout_nomal, "field 'twinklingRefreshLayout_nomal'", TwinklingRefreshLayout.class);
    target.llWuxiaoxi = Utils.findRequiredViewAsType(source, R.id.ll_wuxiaoxi, "field 'llWuxiaoxi'", LinearLayout.class);
    target.scrollView_nomal = Utils.findRequiredViewAsType(source, R.id.scrollView_nomal, "field 'scrollView_nomal'", ScrollView.class);
    target.tvQuxinxi = Utils.findRequiredViewAsType(source, R.id.tv_quxinxi, "field 'tvQuxinxi'", TextView.class);
  }

  @Override
  public void unbind() {
    SaleSearchActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;
    target.tvRight = null;
    target.twinklingRefreshLayout_nomal = null;
    target.llWuxiaoxi = null;
    target.scrollView_nomal = null;
    target.tvQuxinxi = null;

    // Dropping the listeners stops these views from holding the activity through the click
    // forwarders.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
