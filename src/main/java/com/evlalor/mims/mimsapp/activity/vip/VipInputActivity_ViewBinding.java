/*
 * Binds VipInputActivity's header views, the card-pay, submit and check buttons, and the card
 * balance label from a root view. Clicks on both back views and on the card-pay button go to
 * onViewClicked, which dispatches on the view id. Submit and check are only bound as fields; the
 * activity attaches their listeners itself in initData. unbind nulls every bound field and
 * detaches the three click listeners, and it can run once.
 */
package com.evlalor.mims.mimsapp.activity.vip;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;

public class VipInputActivity_ViewBinding implements Unbinder {
  private VipInputActivity target;

  private View tvBackClickView;
  private View rlBackClickView;
  private View btnVIPCardPayClickView;

  public VipInputActivity_ViewBinding(VipInputActivity activity) {
    // The decor view is used as the search root, so the activity's content view must be set before
    // this constructor runs.
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners call back into it after the constructor
   * returns.
   */
  public VipInputActivity_ViewBinding(final VipInputActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackClickView = view;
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
    // If btnVIPCardPay is missing from the layout, findRequiredView throws, and the rest of the
    // binding, including the submit and check fields, is never set.
    view = Utils.findRequiredView(source, R.id.btnVIPCardPay, "field 'btnVIPCardPay' and method 'onViewClicked'");
    target.btnVIPCardPay = Utils.castView(view, R.id.btnVIPCardPay, "field 'btnVIPCardPay'", Button.class);
    btnVIPCardPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only looked up and cast, with no listener attached, which is why unbind
    // keeps no click view for them.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_Submit, "field 'btnSubmit'", Button.class);
    target.btnCheck = Utils.findRequiredViewAsType(source, R.id.btnCheck, "field 'btnCheck'", Button.class);
    target.tvCardRemain = Utils.findRequiredViewAsType(source, R.id.tv_CardRemain, "field 'tvCardRemain'", TextView.class);
  }

  @Override
  public void unbind() {
    VipInputActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the click-view fields that
    // were nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;
    target.btnVIPCardPay = null;
    target.btnSubmit = null;
    target.btnCheck = null;
    target.tvCardRemain = null;

    // The clickable views are kept in this object so their listeners can still be removed after
    // the target's fields have been cleared.
    tvBackClickView.setOnClickListener(null);
    tvBackClickView = null;
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    btnVIPCardPayClickView.setOnClickListener(null);
    btnVIPCardPayClickView = null;
  }
}
