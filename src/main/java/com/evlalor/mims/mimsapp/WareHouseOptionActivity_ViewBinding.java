/*
 * Attaches the views and click handlers that WareHouseOptionActivity declares with @BindView and
 * @OnClick. The constructor finds each required view under a source view, stores it in the
 * activity's field, and routes clicks on the two back controls and the third-level class label to
 * onViewClicked. The clickable views are also kept here so that unbind can detach their listeners
 * and clear the fields, which it allows only once.
 */
package com.evlalor.mims.mimsapp;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WareHouseOptionActivity_ViewBinding implements Unbinder {
  private WareHouseOptionActivity target;

  private View tvBackView;
  private View rlBackView;
  private View tvWarehouseClassNameView;

  public WareHouseOptionActivity_ViewBinding(WareHouseOptionActivity target) {
    // This form searches the activity window's decor view, so the content layout must already be
    // set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  public WareHouseOptionActivity_ViewBinding(final WareHouseOptionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout, and the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_warehouseclassname, "field 'tvWarehouseClassName' and method 'onViewClicked'");
    target.tvWarehouseClassName = Utils.castView(view, R.id.tv_warehouseclassname, "field 'tvWarehouseClassName'", TextView.class);
    tvWarehouseClassNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WareHouseOptionActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;
    target.tvWarehouseClassName = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvWarehouseClassNameView.setOnClickListener(null);
    tvWarehouseClassNameView = null;
  }
}
