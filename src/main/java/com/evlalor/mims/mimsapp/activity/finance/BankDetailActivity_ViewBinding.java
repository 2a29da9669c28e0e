/*
 * Wires up the title bar of BankDetailActivity. It finds four views by id, puts them in the
 * activity's fields, and sends clicks on tv_back, rl_back and tv_Right to onViewClicked through
 * debouncing listeners. unbind clears the fields and the listeners.
 */
package com.evlalor.mims.mimsapp.activity.finance;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;

public class BankDetailActivity_ViewBinding implements Unbinder {
  private BankDetailActivity target;

  /**
   * Kept so unbind can remove the click listener from the tv_back view.
   */
  private View view2131297481;

  /**
   * Kept so unbind can remove the click listener from the rl_back view.
   */
  private View view2131296999;

  /**
   * Kept so unbind can remove the click listener from the tv_Right view.
   */
  private View view2131297444;

  public BankDetailActivity_ViewBinding(BankDetailActivity target) {
    // Looks views up in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BankDetailActivity_ViewBinding(final BankDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field and method in the message.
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
    // main_title gets no listener, so no view reference is kept for it.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_Right, "field 'tvRight'", TextView.class);
    view2131297444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankDetailActivity target = this.target;
    // A second unbind throws rather than clearing again.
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
