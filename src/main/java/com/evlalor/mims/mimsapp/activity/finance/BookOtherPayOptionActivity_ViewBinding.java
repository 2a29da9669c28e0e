/*
 * Binds BookOtherPayOptionActivity's annotated fields to their views by id and sends clicks on
 * both back views to onViewClicked. unbind undoes this and may run only once.
 */
package com.evlalor.mims.mimsapp.activity.finance;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;

public class BookOtherPayOptionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private BookOtherPayOptionActivity target;

  /**
   * Kept so unbind can remove the click listener that was set on the tv_back view.
   */
  private View view7f0904c9;

  private View view7f0902e7;

  public BookOtherPayOptionActivity_ViewBinding(BookOtherPayOptionActivity target) {
    // With only the activity given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BookOtherPayOptionActivity_ViewBinding(final BookOtherPayOptionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so the layout must contain tv_back.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view7f0904c9 = view;
    // The debouncing listener drops repeated clicks that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view7f0902e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BookOtherPayOptionActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;

    // Listeners are removed so the views no longer call into the released activity.
    view7f0904c9.setOnClickListener(null);
    view7f0904c9 = null;
    view7f0902e7.setOnClickListener(null);
    view7f0902e7 = null;
  }
}
