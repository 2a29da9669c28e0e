package com.evlalor.mims.mimsapp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * ButterKnife binding for AccountActivity. Every view listed is required.
 */
public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  /**
   * Looks views up under the window's decor view, so the content view must already be set.
   */
  public AccountActivity_ViewBinding(AccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountActivity_ViewBinding(AccountActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or has another type, so
    // each of these ids must exist in activity_account.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tvQuxinxi = Utils.findRequiredViewAsType(source, R.id.tv_quxinxi, "field 'tvQuxinxi'", TextView.class);
    target.llWuxiaoxi = Utils.findRequiredViewAsType(source, R.id.ll_wuxiaoxi, "field 'llWuxiaoxi'", LinearLayout.class);
    target.scrollView_nomal = Utils.findRequiredViewAsType(source, R.id.scrollView_nomal, "field 'scrollView_nomal'", ScrollView.class);
    target.twinklingRefreshLayout_nomal = Utils.findRequiredViewAsType(source, R.id.twinklingRefreshLayout_nomal, "field 'twinklingRefreshLayout_nomal'", TwinklingRefreshLayout.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_Right, "field 'tvRight'", TextView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_Right2, "field 'tvRight2'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AccountActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvQuxinxi = null;
    target.llWuxiaoxi = null;
    target.scrollView_nomal = null;
    target.twinklingRefreshLayout_nomal = null;
    target.mainTitle = null;
    target.tvRight = null;
    target.tvRight2 = null;
    target.tvBack = null;
    target.rlBack = null;
  }
}
