/*
 * ButterKnife view binder for the detail filter activity. The two-argument constructor finds four
 * views in the source view, assigns them to the activity's package-private fields, and routes
 * clicks on the two back views to onViewClicked through DebouncingOnClickListener. unbind reverses
 * all of this. The one-argument constructor uses the window's decor view, so it must run after the
 * content view is set.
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

public class SalerRankDetailOptionActivity_ViewBinding implements Unbinder {
  private SalerRankDetailOptionActivity target;

  private View tvBackClickView;

  private View rlBackClickView;

  public SalerRankDetailOptionActivity_ViewBinding(SalerRankDetailOptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SalerRankDetailOptionActivity_ViewBinding(SalerRankDetailOptionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the quoted description is used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.cbSum = Utils.findRequiredViewAsType(source, R.id.cbSum, "field 'cbSum'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SalerRankDetailOptionActivity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;
    target.cbSum = null;

    // Removing the listeners drops their references to the activity, which is held through the
    // anonymous classes.
    tvBackClickView.setOnClickListener(null);
    tvBackClickView = null;
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
  }
}
