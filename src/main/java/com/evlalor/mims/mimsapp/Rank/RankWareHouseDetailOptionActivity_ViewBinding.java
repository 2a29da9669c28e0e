/*
 * Connects RankWareHouseDetailOptionActivity's annotated fields to its layout: the two back views,
 * the title and the summary checkbox are looked up from the root view, and clicks on the back
 * views go to onViewClicked. unbind nulls those fields and listeners and throws if it is called a
 * second time. The screen's other views are found by the activity itself in initData.
 */
package com.evlalor.mims.mimsapp.Rank;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;

public class RankWareHouseDetailOptionActivity_ViewBinding implements Unbinder {
  private RankWareHouseDetailOptionActivity target;

  private View tvBackView;
  private View rlBackView;

  /**
   * The decor view is the lookup root, so the activity's content view must be set before this
   * constructor is called.
   */
  public RankWareHouseDetailOptionActivity_ViewBinding(RankWareHouseDetailOptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RankWareHouseDetailOptionActivity_ViewBinding(final RankWareHouseDetailOptionActivity  target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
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
    // cbSum gets no click listener here; its state is read when OK is pressed.
    target.cbSum = Utils.findRequiredViewAsType(source, R.id.cbSum, "field 'cbSum'", CheckBox.class);
  }

  @Override
  public void unbind() {
   RankWareHouseDetailOptionActivity  target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;
    target.cbSum = null;

    // Only the two back views carry listeners, so only those two are detached.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
