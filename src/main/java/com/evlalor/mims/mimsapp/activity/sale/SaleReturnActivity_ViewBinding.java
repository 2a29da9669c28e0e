/*
 * Connects SaleReturnActivity to its layout views and sends clicks on two back controls and the
 * tvSaoYiSao control to the activity's onViewClicked handler. The constructor finds and casts each
 * required view, keeps the three clickable ones, and sets debounced listeners on them. unbind
 * clears the activity's view fields and removes those listeners, and it refuses a second call.
 */
package com.evlalor.mims.mimsapp.activity.sale;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;

public class SaleReturnActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null here means the bindings were already cleared.
   */
  private SaleReturnActivity target;

  /**
   * This field and the next two keep the clickable views so that unbind can detach their
   * listeners.
   */
  private View view7f0904c9;

  private View view7f0902e7;

  private View view7f0904ac;

  public SaleReturnActivity_ViewBinding(SaleReturnActivity target) {
    // The decor view is the root, so the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SaleReturnActivity_ViewBinding(final SaleReturnActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that quotes the description when the id is missing, and
    // castView fails when the view is not a TextView.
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
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    // This control shares the back controls' handler, so onViewClicked has to branch on the view
    // id to tell the three apart.
    view = Utils.findRequiredView(source, R.id.tv_SaoYiSao, "field 'tvSaoYiSao' and method 'onViewClicked'");
    target.tvSaoYiSao = Utils.castView(view, R.id.tv_SaoYiSao, "field 'tvSaoYiSao'", TextView.class);
    view7f0904ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SaleReturnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;
    target.tvSaoYiSao = null;

    // Detaching the listeners releases the activity that each anonymous listener captured.
    view7f0904c9.setOnClickListener(null);
    view7f0904c9 = null;
    view7f0902e7.setOnClickListener(null);
    view7f0902e7 = null;
    view7f0904ac.setOnClickListener(null);
    view7f0904ac = null;
  }
}
