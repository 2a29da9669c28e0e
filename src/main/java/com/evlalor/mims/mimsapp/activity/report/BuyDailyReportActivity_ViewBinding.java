/*
 * Binds BuyDailyReportActivity's annotated view fields to views found under a source view, and
 * routes clicks on six of them to onViewClicked. The one-argument constructor uses the window's
 * decor view as the source, so it only works after the activity's content view is set. Each
 * clickable view is also kept in its own field so that unbind can later detach its listener.
 * unbind clears the target reference first and throws if it is called a second time.
 */
package com.evlalor.mims.mimsapp.activity.report;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.evlalor.mims.mimsapp.R;

public class BuyDailyReportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are active; unbind sets it to null to mark them as cleared.
   */
  private BuyDailyReportActivity target;

  /**
   * Keeps the clicked view so unbind can remove its listener; there is one such field for each of
   * the six clickable views.
   */
  private View view7f0904c9;

  private View view7f0902e7;

  private View view7f090443;

  private View view7f090429;

  private View view7f09049c;

  private View view7f0904a1;

  public BuyDailyReportActivity_ViewBinding(BuyDailyReportActivity target) {
    // Searches the whole window, so every required id must be present somewhere in the layout that
    // initContentView returns.
    this(target, target.getWindow().getDecorView());
  }

  public BuyDailyReportActivity_ViewBinding(final BuyDailyReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is missing, and castView then
    // checks the view's type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view7f0904c9 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so rapid taps
    // do not open two dialogs or pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_back and rl_back share onViewClicked, where both cases end in finish.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view7f0902e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and type-checked in a single step, and no view
    // field is kept for them.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvStartDate, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = Utils.castView(view, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    view7f090443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndDate, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = Utils.castView(view, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
    view7f090429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ProviderName, "field 'tvProviderName' and method 'onViewClicked'");
    target.tvProviderName = Utils.castView(view, R.id.tv_ProviderName, "field 'tvProviderName'", TextView.class);
    view7f09049c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ResName, "field 'tvResName' and method 'onViewClicked'");
    target.tvResName = Utils.castView(view, R.id.tv_ResName, "field 'tvResName'", TextView.class);
    view7f0904a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etKey = Utils.findRequiredViewAsType(source, R.id.etKey, "field 'etKey'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    BuyDailyReportActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the bindings
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so nothing left in the activity points at views that
    // are gone.
    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvProviderName = null;
    target.tvResName = null;
    target.etKey = null;

    // Each listener is removed before its field is dropped; otherwise the view would keep a
    // reference to the target.
    view7f0904c9.setOnClickListener(null);
    view7f0904c9 = null;
    view7f0902e7.setOnClickListener(null);
    view7f0902e7 = null;
    view7f090443.setOnClickListener(null);
    view7f090443 = null;
    view7f090429.setOnClickListener(null);
    view7f090429 = null;
    view7f09049c.setOnClickListener(null);
    view7f09049c = null;
    view7f0904a1.setOnClickListener(null);
    view7f0904a1 = null;
  }
}
