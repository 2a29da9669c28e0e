/*
 * Binds the header views of AddVIPActivity to its fields and routes their clicks to onViewClicked.
 * These are the two back views, the title and the submit view at tv_Right. unbind reverses the
 * binding and may be called only once. The screen's other form widgets are not bound here; the
 * activity looks them up itself in initData.
 */
package com.evlalor.mims.mimsapp.activity.vip;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;

public class AddVIPActivity_ViewBinding implements Unbinder {
  private AddVIPActivity target;

  private View tvBackView;
  private View rlBackView;
  private View tvRightView;

  public AddVIPActivity_ViewBinding(AddVIPActivity target) {
    // Searches from the window's decor view, so the four IDs must be present in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public AddVIPActivity_ViewBinding(final AddVIPActivity target, View source) {
    this.target = target;

    View view;
    // A missing ID or a view of the wrong class throws an IllegalStateException naming the field,
    // so layout changes fail at bind time.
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
    // The view with ID tv_Right is stored in the miSubmit field, which the activity shows,
    // relabels, disables and re-enables during submission.
    view = Utils.findRequiredView(source, R.id.tv_Right, "field 'miSubmit' and method 'onViewClicked'");
    target.miSubmit = Utils.castView(view, R.id.tv_Right, "field 'miSubmit'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddVIPActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;
    target.miSubmit = null;

    // Detaching the listeners keeps the captured target from staying reachable through the views
    // after unbinding.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
