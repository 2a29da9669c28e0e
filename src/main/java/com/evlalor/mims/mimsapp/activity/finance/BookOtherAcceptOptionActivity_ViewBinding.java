/*
 * Binds the activity's back text, back layout and title views by id and routes clicks on both back
 * controls to onViewClicked. The views are stored in the activity's package-private fields. unbind
 * clears those fields and the click listeners and may run only once per binding.
 */
package com.evlalor.mims.mimsapp.activity.finance;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;

public class BookOtherAcceptOptionActivity_ViewBinding implements Unbinder {
  private BookOtherAcceptOptionActivity target;

  private View tvBackView;
  private View rlBackView;

  @UiThread
  public BookOtherAcceptOptionActivity_ViewBinding(BookOtherAcceptOptionActivity target) {
    // With no source view, the window's decor view is searched, so the ids can sit anywhere in the
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookOtherAcceptOptionActivity_ViewBinding(final BookOtherAcceptOptionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout. The text names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on back calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The title needs no click handling, so it is looked up and cast in one call without keeping
    // the view.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookOtherAcceptOptionActivity target = this.target;
    // Clearing target first makes a second unbind fail immediately instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;

    // The listeners are detached through the saved view references because the activity's fields
    // were already nulled above.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
