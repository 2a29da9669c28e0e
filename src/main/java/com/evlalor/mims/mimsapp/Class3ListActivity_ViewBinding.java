/*
 * Binds Class3ListActivity's title and two back views from a root view, and sends clicks on either
 * back view to onViewClicked through a debouncing listener. The one-argument constructor binds
 * against the window's decor view. The saved view fields let unbind remove those listeners. unbind
 * clears the activity's fields and may be called once.
 */
package com.evlalor.mims.mimsapp;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Class3ListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a repeated unbind is detected.
   */
  private Class3ListActivity target;

  private View view2131297481;

  private View view2131296999;

  public Class3ListActivity_ViewBinding(Class3ListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Class3ListActivity_ViewBinding(final Class3ListActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131297481 = view;
    // A click that follows another too closely is dropped, so one double tap yields one
    // onViewClicked call.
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
  }

  @Override
  public void unbind() {
    Class3ListActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;

    view2131297481.setOnClickListener(null);
    view2131297481 = null;
    view2131296999.setOnClickListener(null);
    view2131296999 = null;
  }
}
