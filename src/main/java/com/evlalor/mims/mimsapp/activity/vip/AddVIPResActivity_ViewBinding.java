/*
 * Connects AddVIPResActivity's annotated fields and its onViewClicked method to views found under
 * a root view; the one-argument constructor uses the activity window's decor view as that root.
 * Each of the three clickable views gets a DebouncingOnClickListener that forwards to
 * onViewClicked, and the view is kept in a field so unbind can detach it later. unbind nulls the
 * activity's four fields and all three listeners. It works only once; a second call throws
 * IllegalStateException.
 */
package com.evlalor.mims.mimsapp.activity.vip;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;

public class AddVIPResActivity_ViewBinding implements Unbinder {
  private AddVIPResActivity target;

  /**
   * These three fields hold the tv_back, rl_back and tv_Right views, in that order, so unbind can
   * remove their listeners.
   */
  private View view2131297481;

  private View view2131296999;

  private View view2131297444;

  public AddVIPResActivity_ViewBinding(AddVIPResActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddVIPResActivity_ViewBinding(final AddVIPResActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent under source, and
    // castView checks that the view is a TextView before it is stored.
    target.tvBack = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'"), R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131297481 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlBack = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'"), R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131296999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // mainTitle is only looked up and typed. It has no click handler, so no view field is kept for
    // it.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.tvRight = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_Right, "field 'tvRight' and method 'onViewClicked'"), R.id.tv_Right, "field 'tvRight'", TextView.class);
    view2131297444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddVIPResActivity target = this.target;
    // Clearing target first makes any later call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;
    target.tvRight = null;

    view2131297481.setOnClickListener(null);
    view2131297481 = null;
    view2131296999.setOnClickListener(null);
    view2131296999 = null;
    view2131297444.setOnClickListener(null);
    view2131297444 = null;
  }
}
