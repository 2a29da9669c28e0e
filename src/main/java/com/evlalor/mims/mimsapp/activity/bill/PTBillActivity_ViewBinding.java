/*
 * Connects PTBillActivity's annotated fields and click handler to views found under a root view,
 * and undoes that in unbind. For each clickable id, the constructor sets the activity field and
 * keeps the view in a private field so unbind can later clear its listener. unbind may be called
 * only once.
 */
package com.evlalor.mims.mimsapp.activity.bill;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;

public class PTBillActivity_ViewBinding implements Unbinder {
  private PTBillActivity target;

  private View tvBackView;
  private View rlBackView;
  private View btnPrintView;

  public PTBillActivity_ViewBinding(PTBillActivity target) {
    // Binds against the window's decor view, so ids are searched across the whole window. The
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PTBillActivity_ViewBinding(final PTBillActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // ButterKnife's debouncing listener ignores extra clicks that arrive before the previous click
    // has been handled. It then forwards to onViewClicked, which switches on the view id.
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
    // main_title has no click handler, so only the field is set and no view is kept for unbind.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnPrint, "field 'btnPrint' and method 'onViewClicked'");
    target.btnPrint = Utils.castView(view, R.id.btnPrint, "field 'btnPrint'", Button.class);
    btnPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PTBillActivity target = this.target;
    // Because target is cleared on the first call, a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;
    target.btnPrint = null;

    // Clearing listeners drops the anonymous listeners, which hold the activity reference.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btnPrintView.setOnClickListener(null);
    btnPrintView = null;
  }
}
