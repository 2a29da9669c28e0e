/*
 * Connects BankBillInfoActivity's back views and title to its layout. The constructor finds each
 * required view by id under the root, casts it and stores it in the activity. Both back views get
 * a debouncing click listener that calls onViewClicked. unbind clears the fields and listeners and
 * throws if called a second time.
 */
package com.evlalor.mims.mimsapp.activity.finance;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;

public class BankBillInfoActivity_ViewBinding implements Unbinder {
  private BankBillInfoActivity target;

  /**
   * Both view fields are kept only so unbind can detach their listeners.
   */
  private View view2131297481;

  private View view2131296999;

  public BankBillInfoActivity_ViewBinding(BankBillInfoActivity target) {
    // The decor view is the root, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public BankBillInfoActivity_ViewBinding(final BankBillInfoActivity target, View source) {
    this.target = target;

    View view;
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
    // The title only receives text and gets no listener.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BankBillInfoActivity target = this.target;
    // The target is nulled on the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;

    view2131297481.setOnClickListener(null);
    view2131297481 = null;
    view2131296999.setOnClickListener(null);
    view2131296999 = null;
  }
}
