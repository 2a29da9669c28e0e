/*
 * Connects PuHuoSearchActivity's annotated fields to views found by ID, and routes clicks on the
 * two back views and the filter view to its onViewClicked. The binding must be created after the
 * activity's layout is set, because each required lookup fails if its view is missing. unbind
 * reverses the binding: it clears every bound field and removes the three click listeners it kept
 * references to.
 */
package com.evlalor.mims.mimsapp.activity.report;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class PuHuoSearchActivity_ViewBinding implements Unbinder {
  private PuHuoSearchActivity target;

  /**
   * Holds the tv_back view so that unbind can detach its click listener.
   */
  private View view2131297481;

  /**
   * Holds the rl_back view so that unbind can detach its click listener.
   */
  private View view2131296999;

  /**
   * Holds the tv_Filter view so that unbind can detach its click listener.
   */
  private View view2131297397;

  public PuHuoSearchActivity_ViewBinding(PuHuoSearchActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public PuHuoSearchActivity_ViewBinding(final PuHuoSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131297481 = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a fast double tap calls onViewClicked once.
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
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Filter, "field 'tvFilter' and method 'onViewClicked'");
    target.tvFilter = Utils.castView(view, R.id.tv_Filter, "field 'tvFilter'", TextView.class);
    view2131297397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.twinklingRefreshLayout_nomal = Utils.findRequiredViewAsType(source, R.id.twinklingRefreshLayout_nomal, "field 'twinklingRefreshLayout_nomal'", TwinklingRefreshLayout.class);
    target.llWuxiaoxi = Utils.findRequiredViewAsType(source, R.id.ll_wuxiaoxi, "field 'llWuxiaoxi'", LinearLayout.class);
    target.scrollView_nomal = Utils.findRequiredViewAsType(source, R.id.scrollView_nomal, "field 'scrollView_nomal'", ScrollView.class);
    target.tvQuxinxi = Utils.findRequiredViewAsType(source, R.id.tv_quxinxi, "field 'tvQuxinxi'", TextView.class);
  }

  @Override
  public void unbind() {
    PuHuoSearchActivity target = this.target;
    // A second call to unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;
    target.tvFilter = null;
    target.twinklingRefreshLayout_nomal = null;
    target.llWuxiaoxi = null;
    target.scrollView_nomal = null;
    target.tvQuxinxi = null;

    // Removing the listeners drops the views' references to the target activity.
    view2131297481.setOnClickListener(null);
    view2131297481 = null;
    view2131296999.setOnClickListener(null);
    view2131296999 = null;
    view2131297397.setOnClickListener(null);
    view2131297397 = null;
  }
}
