/*
 * Looks up the views of a SelectFunctionActivity layout, stores them in the activity's fields, and
 * routes taps on the back text, back container and right-hand title text to the activity's
 * onViewClicked. The constructor does all the binding in one pass, and unbind undoes it by nulling
 * the fields and detaching the three click listeners. A binding can be unbound only once; a second
 * call throws.
 */
package com.evlalor.mims.mimsapp;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.drapdrop.SwipeRecyclerView;

public class SelectFunctionActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared; nulled first so that a repeated unbind is
   * detected.
   */
  private SelectFunctionActivity target;

  /**
   * Each clickable view is kept in its own field only so unbind can remove the listener set on it.
   */
  private View view7f0904c9;

  private View view7f0902e7;

  private View view7f0904a4;

  public SelectFunctionActivity_ViewBinding(SelectFunctionActivity target) {
    // With no explicit root, the whole window's decor view is searched, so every bound id must
    // exist somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public SelectFunctionActivity_ViewBinding(final SelectFunctionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source tree; the description text only
    // feeds that error message.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view7f0904c9 = view;
    // The debouncing listener drops repeat clicks that arrive before it re-arms, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view7f0902e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_Right, "field 'tvRight'", TextView.class);
    view7f0904a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Both lists are bound as plain fields with no listener here, so unbind has nothing to detach
    // for them.
    target.rvSelected = Utils.findRequiredViewAsType(source, R.id.rv_selected, "field 'rvSelected'", SwipeRecyclerView.class);
    target.rvAll = Utils.findRequiredViewAsType(source, R.id.rv_All, "field 'rvAll'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectFunctionActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-cleared
    // listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;
    target.tvRight = null;
    target.toolbar = null;
    target.rvSelected = null;
    target.rvAll = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // activity.
    view7f0904c9.setOnClickListener(null);
    view7f0904c9 = null;
    view7f0902e7.setOnClickListener(null);
    view7f0902e7 = null;
    view7f0904a4.setOnClickListener(null);
    view7f0904a4 = null;
  }
}
