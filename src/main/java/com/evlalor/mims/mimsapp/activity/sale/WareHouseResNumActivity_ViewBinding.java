/*
 * Connects WareHouseResNumActivity to its layout. The constructor looks up each view by id, stores
 * it in the activity's matching field, and routes clicks on the number header and on the back area
 * to onViewClicked. unbind reverses this once, clearing the fields and click listeners.
 */
package com.evlalor.mims.mimsapp.activity.sale;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;

public class WareHouseResNumActivity_ViewBinding implements Unbinder {
  private WareHouseResNumActivity target;

  private View view7f0904d5;

  private View view7f0902e7;

  /**
   * Uses the window's decor view as the root, so ids are looked up across the whole activity
   * layout.
   */
  public WareHouseResNumActivity_ViewBinding(WareHouseResNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WareHouseResNumActivity_ViewBinding(final WareHouseResNumActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // message names the field.
    target.svKey = Utils.findRequiredViewAsType(source, R.id.sv_key, "field 'svKey'", SearchView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_header_number, "field 'tvHeaderNumber' and method 'onViewClicked'");
    target.tvHeaderNumber = Utils.castView(view, R.id.tv_header_number, "field 'tvHeaderNumber'", TextView.class);
    // The clickable view is kept so unbind can remove its listener.
    view7f0904d5 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view7f0902e7 = view;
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
    WareHouseResNumActivity target = this.target;
    // A second unbind call throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svKey = null;
    target.rvList = null;
    target.tvHeaderNumber = null;
    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;

    // Removing the listeners drops their references to the activity.
    view7f0904d5.setOnClickListener(null);
    view7f0904d5 = null;
    view7f0902e7.setOnClickListener(null);
    view7f0902e7 = null;
  }
}
