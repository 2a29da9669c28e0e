/*
 * Looks up XDBillActivity's views in a source view and assigns them to its fields. Clicks on
 * tv_back, rl_back and tv_Right are routed to onViewClicked, and unbind clears the fields and
 * listeners.
 */
package com.evlalor.mims.mimsapp.activity.bill;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;

public class XDBillActivity_ViewBinding implements Unbinder {
  private XDBillActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View view2131297481;

  private View view2131296999;

  private View view2131297444;

  @UiThread
  public XDBillActivity_ViewBinding(XDBillActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XDBillActivity_ViewBinding(final XDBillActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired helpers throw an IllegalStateException naming the field when the
    // id is absent from the layout.
    target.rvOrderlist = Utils.findRequiredViewAsType(source, R.id.rv_orderlist, "field 'rvOrderlist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131297481 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131296999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_Right, "field 'tvRight'", TextView.class);
    view2131297444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XDBillActivity target = this.target;
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrderlist = null;
    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;
    target.tvRight = null;

    // Removing the listeners drops their references to the activity.
    view2131297481.setOnClickListener(null);
    view2131297481 = null;
    view2131296999.setOnClickListener(null);
    view2131296999 = null;
    view2131297444.setOnClickListener(null);
    view2131297444 = null;
  }
}
