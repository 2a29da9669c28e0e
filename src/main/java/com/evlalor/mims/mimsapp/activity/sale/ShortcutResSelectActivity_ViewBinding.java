package com.evlalor.mims.mimsapp.activity.sale;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evlalor.mims.mimsapp.R;

public class ShortcutResSelectActivity_ViewBinding implements Unbinder {
  private ShortcutResSelectActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View tvBackView;
  private View rlBackView;
  private View tvRightView;

  public ShortcutResSelectActivity_ViewBinding(ShortcutResSelectActivity target) {
    // Uses the window's decor view as the root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public ShortcutResSelectActivity_ViewBinding(final ShortcutResSelectActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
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
    view = Utils.findRequiredView(source, R.id.tv_Right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_Right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_Right2, "field 'tvRight2'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.et_Key = Utils.findRequiredViewAsType(source, R.id.et_Key, "field 'et_Key'", TextInputEditText.class);
    target.textInputLayout1 = Utils.findRequiredViewAsType(source, R.id.textInputLayout1, "field 'textInputLayout1'", TextInputLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShortcutResSelectActivity target = this.target;
    // target is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;
    target.tvRight = null;
    target.tvRight2 = null;
    target.toolbar = null;
    target.et_Key = null;
    target.textInputLayout1 = null;
    target.recyclerView = null;

    // Clearing the listeners stops the views from keeping a reference to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
