/*
 * Butter Knife binding that looks up the two back views and the title in the activity's view tree,
 * stores them in the activity's fields, and routes clicks on both back views to onViewClicked
 * through debouncing listeners. unbind clears all of this, and calling it a second time throws.
 */
package com.evlalor.mims.mimsapp.activity.cg;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;

public class BuySearchOptionActivity_ViewBinding implements Unbinder {
  private BuySearchOptionActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on.
   */
  private View view7f0904c9;

  private View view7f0902e7;

  public BuySearchOptionActivity_ViewBinding(BuySearchOptionActivity target) {
    // Uses the window's decor view as the lookup root, so the content layout must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public BuySearchOptionActivity_ViewBinding(final BuySearchOptionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view7f0904c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view7f0902e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BuySearchOptionActivity target = this.target;
    // A null target means unbind already ran; this guard is what makes a second call throw instead
    // of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;

    view7f0904c9.setOnClickListener(null);
    view7f0904c9 = null;
    view7f0902e7.setOnClickListener(null);
    view7f0902e7 = null;
  }
}
