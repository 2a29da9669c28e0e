/*
 * Binds a VIPStoredRecActivity's back text, back layout and title views from a root view, and
 * sends clicks on both back views to its onViewClicked. The constructor must run before the
 * activity reads those fields. unbind clears the fields and detaches the listeners, and it may run
 * only once.
 */
package com.evlalor.mims.mimsapp.activity.vip;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;

public class VIPStoredRecActivity_ViewBinding implements Unbinder {
  private VIPStoredRecActivity target;

  private View tvBackClickView;
  private View rlBackClickView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  public VIPStoredRecActivity_ViewBinding(VIPStoredRecActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public VIPStoredRecActivity_ViewBinding(VIPStoredRecActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackClickView = view;
    // The debouncing listener ignores taps that land before an earlier tap has been released, so
    // one quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClickView = view;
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
    VIPStoredRecActivity target = this.target;
    // A second unbind stops here, before it would dereference the click views that were nulled the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;

    // The listener is removed through the stored view because the field on the target has already
    // been cleared.
    tvBackClickView.setOnClickListener(null);
    tvBackClickView = null;
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
  }
}
