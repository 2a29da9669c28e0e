/*
 * Connects RankWareHouseDetailActivity's back text, back layout, title and right text fields to
 * its layout using ButterKnife's Utils lookups, and sends clicks on the three clickable views to
 * the activity's onViewClicked. The clickable views are also kept here so that unbind can detach
 * their listeners, and unbind may run only once.
 */
package com.evlalor.mims.mimsapp.Rank;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;

public class RankWareHouseDetailActivity_ViewBinding implements Unbinder {
  private RankWareHouseDetailActivity target;

  private View tvBackView;
  private View rlBackView;
  private View tvRightView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set before this constructor runs.
   */
  public RankWareHouseDetailActivity_ViewBinding(RankWareHouseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RankWareHouseDetailActivity_ViewBinding(final RankWareHouseDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the message names the
    // field and method that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // DebouncingOnClickListener debounces repeated taps, so a burst of clicks reaches
    // onViewClicked once instead of several times.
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
  }

  @Override
  public void unbind() {
    RankWareHouseDetailActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of touching fields that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;
    target.tvRight = null;

    // Removing the listeners stops them from keeping a reference to the activity after unbinding.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
