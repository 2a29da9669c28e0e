/*
 * Connects the fragment's fields to views in its inflated layout and routes clicks on the three
 * sort headers to onViewClicked; unbind undoes both. The fragment calls ButterKnife.bind in
 * onCreateView and unbind in onDestroyView, after cancelling its request.
 */
package com.evlalor.mims.mimsapp;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentWareHouseCode_ViewBinding implements Unbinder {
  private FragmentWareHouseCode target;

  /**
   * The three header views are kept only so unbind can detach their click listeners.
   */
  private View view2131297333;

  private View view2131297334;

  private View view2131297332;

  public FragmentWareHouseCode_ViewBinding(final FragmentWareHouseCode target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the layout lacks the id, and castView
    // checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tvOrderByResID, "field 'tvOrderByResID' and method 'onViewClicked'");
    target.tvOrderByResID = Utils.castView(view, R.id.tvOrderByResID, "field 'tvOrderByResID'", TextView.class);
    view2131297333 = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a quick double tap does not flip
    // the sort order twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrderByWareHouseID, "field 'tvOrderByWareHouseID' and method 'onViewClicked'");
    target.tvOrderByWareHouseID = Utils.castView(view, R.id.tvOrderByWareHouseID, "field 'tvOrderByWareHouseID'", TextView.class);
    view2131297334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrderByAge, "field 'tvOrderByAge' and method 'onViewClicked'");
    target.tvOrderByAge = Utils.castView(view, R.id.tvOrderByAge, "field 'tvOrderByAge'", TextView.class);
    view2131297332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_warehousedetail_code, "field 'listView'", ListView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_warehousedetail_codesum, "field 'tvSum'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentWareHouseCode target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderByResID = null;
    target.tvOrderByWareHouseID = null;
    target.tvOrderByAge = null;
    target.listView = null;
    target.tvSum = null;

    // Removing the listeners stops the header views from keeping a reference to the fragment after
    // it is unbound.
    view2131297333.setOnClickListener(null);
    view2131297333 = null;
    view2131297334.setOnClickListener(null);
    view2131297334 = null;
    view2131297332.setOnClickListener(null);
    view2131297332 = null;
  }
}
