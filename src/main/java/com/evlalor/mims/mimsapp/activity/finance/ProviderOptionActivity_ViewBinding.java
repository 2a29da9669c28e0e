/*
 * Connects this activity's views for ButterKnife: the constructor finds tv_back, rl_back and
 * main_title in the source view, stores them in the activity's fields, and gives both back views
 * debouncing click listeners that call onViewClicked. unbind reverses this by clearing the fields
 * and listeners, and it may run only once per binding.
 */
package com.evlalor.mims.mimsapp.activity.finance;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;

public class ProviderOptionActivity_ViewBinding implements Unbinder {
  private ProviderOptionActivity target;

  private View tvBackView;
  private View rlBackView;

  public ProviderOptionActivity_ViewBinding(ProviderOptionActivity target) {
    // With only an activity given, its window's decor view is used as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public ProviderOptionActivity_ViewBinding(final ProviderOptionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the ID is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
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
  }

  @Override
  public void unbind() {
    ProviderOptionActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;

    // The listeners are removed so the views no longer call into the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
