/*
 * Connects VIPCardPayActivity's view fields to views found by id under a root view, and sends
 * clicks on four of those views to the activity's single onClick method; unbind undoes both. The
 * one-argument constructor uses the activity window's decor view as the root. Every lookup is
 * required, so a missing id or a view of the wrong type fails while this object is being built,
 * not later when the field is used. The four clickable views are also kept here, so unbind can
 * remove their listeners after it clears the activity's fields.
 */
package com.evlalor.mims.mimsapp.activity.vip;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;

public class VIPCardPayActivity_ViewBinding implements Unbinder {
  private VIPCardPayActivity target;

  /**
   * Kept only so unbind can remove its click listener; the same holds for the three view fields
   * below.
   */
  private View tvSubjectNameView;

  private View btnSubmitView;

  private View tvBackView;

  private View rlBackView;

  @UiThread
  public VIPCardPayActivity_ViewBinding(VIPCardPayActivity target) {
    // The root comes from the window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VIPCardPayActivity_ViewBinding(final VIPCardPayActivity target, View source) {
    this.target = target;

    View view;
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.etVIPCardID = Utils.findRequiredViewAsType(source, R.id.etVIPCardID, "field 'etVIPCardID'", EditText.class);
    target.etPayPwd = Utils.findRequiredViewAsType(source, R.id.etPayPwd, "field 'etPayPwd'", EditText.class);
    target.btnCheck = Utils.findRequiredViewAsType(source, R.id.btnCheck, "field 'btnCheck'", Button.class);
    target.tvVIPType = Utils.findRequiredViewAsType(source, R.id.tvVIPType, "field 'tvVIPType'", TextView.class);
    target.tvChargeMoney = Utils.findRequiredViewAsType(source, R.id.tvChargeMoney, "field 'tvChargeMoney'", TextView.class);
    target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tvNeedPay, "field 'tvNeedPay'", TextView.class);
    target.rbCardPay = Utils.findRequiredViewAsType(source, R.id.rbCardPay, "field 'rbCardPay'", RadioButton.class);
    target.rbMixPay = Utils.findRequiredViewAsType(source, R.id.rbMixPay, "field 'rbMixPay'", RadioButton.class);
    target.etMixCardPay = Utils.findRequiredViewAsType(source, R.id.etMix_CardPay, "field 'etMixCardPay'", EditText.class);
    target.tvMixCash = Utils.findRequiredViewAsType(source, R.id.tvMix_Cash, "field 'tvMixCash'", TextView.class);
    // One lookup serves both the field and the click source, and its description names both uses,
    // so a failure message mentions each.
    view = Utils.findRequiredView(source, R.id.tvSubjectName, "field 'tvSubjectName' and method 'onClick'");
    target.tvSubjectName = Utils.castView(view, R.id.tvSubjectName, "field 'tvSubjectName'", TextView.class);
    tvSubjectNameView = view;
    // Every click source here calls target.onClick with the clicked view, so onClick has to tell
    // them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMixPay = Utils.findRequiredViewAsType(source, R.id.llMixPay, "field 'llMixPay'", LinearLayout.class);
    target.tvRemain = Utils.findRequiredViewAsType(source, R.id.tvRemain, "field 'tvRemain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rgPayType = Utils.findRequiredViewAsType(source, R.id.rgPayType, "field 'rgPayType'", RadioGroup.class);
    // tv_back and rl_back get a click listener but no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VIPCardPayActivity target = this.target;
    // A second unbind is rejected rather than ignored, and target is cleared before any other
    // step, so the check still holds if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.etVIPCardID = null;
    target.etPayPwd = null;
    target.btnCheck = null;
    target.tvVIPType = null;
    target.tvChargeMoney = null;
    target.tvNeedPay = null;
    target.rbCardPay = null;
    target.rbMixPay = null;
    target.etMixCardPay = null;
    target.tvMixCash = null;
    target.tvSubjectName = null;
    target.llMixPay = null;
    target.tvRemain = null;
    target.btnSubmit = null;
    target.rgPayType = null;

    // The listeners are removed after the fields are nulled, which drops each held view's
    // reference back to the activity through its listener.
    tvSubjectNameView.setOnClickListener(null);
    tvSubjectNameView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
