/*
 * Wires BookOtherPayDetailActivity's annotated views to its layout, ButterKnife style. The
 * constructor finds each required view in the source view, which is the window's decor view when
 * only the activity is given, and casts it into the matching field. For the two back views and
 * tv_Right it also keeps the view and attaches a DebouncingOnClickListener that forwards to
 * onViewClicked. unbind reverses this by clearing the fields and listeners and dropping the
 * target, so a second call throws IllegalStateException.
 */
package com.evlalor.mims.mimsapp.activity.finance;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;

public class BookOtherPayDetailActivity_ViewBinding implements Unbinder {
  private BookOtherPayDetailActivity target;

  /**
   * These are kept only so that unbind can remove their click listeners.
   */
  private View viewTvBack;

  private View viewRlBack;

  private View viewTvRight;

  public BookOtherPayDetailActivity_ViewBinding(BookOtherPayDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookOtherPayDetailActivity_ViewBinding(final BookOtherPayDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the view is
    // missing or of the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // mainTitle has no click handler, so it is bound without keeping a reference to the view.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_Right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BookOtherPayDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;
    target.tvRight = null;

    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
