/*
 * Binds BuyOrderInputActivity's annotated fields to views found under a source view and forwards
 * clicks on the two back views to onViewClicked. It keeps those two clickable views in private
 * fields so that unbind can clear their listeners. The other five fields are only looked up and
 * typed, with no listener attached. unbind clears every field it set and may run only once.
 */
package com.evlalor.mims.mimsapp.activity.cg;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;

public class BuyOrderInputActivity_ViewBinding implements Unbinder {
  private BuyOrderInputActivity target;

  private View view7f0904c9;

  private View view7f0902e7;

  /**
   * Without an explicit source, lookups start from the activity window's decor view.
   */
  public BuyOrderInputActivity_ViewBinding(BuyOrderInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyOrderInputActivity_ViewBinding(final BuyOrderInputActivity target, View source) {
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
    // findRequiredViewAsType throws when an id is absent or its view has another type, so the
    // source tree must hold each of these ids with the matching widget class.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.gvColors = Utils.findRequiredViewAsType(source, R.id.gv_Colors, "field 'gvColors'", GridView.class);
    target.llResColor = Utils.findRequiredViewAsType(source, R.id.llResColor, "field 'llResColor'", LinearLayout.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_Number, "field 'etNumber'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_Price, "field 'etPrice'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_Money, "field 'etMoney'", EditText.class);
  }

  @Override
  public void unbind() {
    BuyOrderInputActivity target = this.target;
    // The nulled target marks the binding as spent, so a repeated unbind throws instead of
    // touching the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;
    target.gvColors = null;
    target.llResColor = null;
    target.etNumber = null;
    target.etPrice = null;
    target.etMoney = null;

    // Removing the listeners stops the kept views from holding the activity through their click
    // callbacks.
    view7f0904c9.setOnClickListener(null);
    view7f0904c9 = null;
    view7f0902e7.setOnClickListener(null);
    view7f0902e7 = null;
  }
}
