/*
 * Binds the fragment's list view: the constructor finds rv_CodeList in the source view and stores
 * it in the fragment, and unbind clears it, throwing if called twice.
 */
package com.evlalor.mims.mimsapp.activity.cg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.evlalor.mims.mimsapp.R;

public class BuyCodeFragment_ViewBinding implements Unbinder {
  private BuyCodeFragment target;

  public BuyCodeFragment_ViewBinding(BuyCodeFragment target, View source) {
    this.target = target;

    target.rvCodeList = Utils.findRequiredViewAsType(source, R.id.rv_CodeList, "field 'rvCodeList'", SwipeMenuListView.class);
  }

  @Override
  public void unbind() {
    BuyCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCodeList = null;
  }
}
