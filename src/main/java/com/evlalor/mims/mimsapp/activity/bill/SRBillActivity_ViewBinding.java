/*
 * Binds SRBillActivity's two back views and its title view from a root view, and sends clicks on
 * either back view to onViewClicked through ButterKnife's debouncing listener. The one-argument
 * constructor uses the window's decor view as the root. unbind clears the activity's fields and
 * both listeners, and it can run only once.
 */
package com.evlalor.mims.mimsapp.activity.bill;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;

public class SRBillActivity_ViewBinding implements Unbinder {
  private SRBillActivity target;

  /**
   * Holds the tv_back view so that unbind can remove its listener.
   */
  private View view2131297481;

  /**
   * Holds the rl_back view for the same reason.
   */
  private View view2131296999;

  public SRBillActivity_ViewBinding(SRBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SRBillActivity_ViewBinding(final SRBillActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is missing, with a message naming the field and method
    // that need it.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131297481 = view;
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
  }

  @Override
  public void unbind() {
    SRBillActivity target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;

    // Removing the listener drops the view's reference to the activity.
    view2131297481.setOnClickListener(null);
    view2131297481 = null;
    view2131296999.setOnClickListener(null);
    view2131296999 = null;
  }
}
