/*
 * Connects the activity's annotated fields and click handler to the inflated views for the
 * ButterKnife library. The constructor looks up each view by ID and assigns it to the matching
 * activity field. For seven views it also installs a debounced click listener that forwards to
 * onViewClicked, and keeps that view in a private field. unbind clears the activity fields and
 * those listeners. A second call to unbind throws.
 */
package com.evlalor.mims.mimsapp.activity.cg;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;

public class BuyOrderSearchOptionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private BuyOrderSearchOptionActivity target;

  /**
   * These fields keep the clickable views, including btn_OK, which has no activity field, so that
   * unbind can remove their listeners.
   */
  private View rlBackView;
  private View areaClassNameView;
  private View providerNameView;
  private View classNameView;
  private View resNameView;
  private View handNameView;
  private View btnOkView;

  public BuyOrderSearchOptionActivity_ViewBinding(BuyOrderSearchOptionActivity target) {
    // With no explicit source view, the views are searched from the window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BuyOrderSearchOptionActivity_ViewBinding(final BuyOrderSearchOptionActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequired* calls fail with an exception naming the field or method when the ID is
    // missing from the layout or the view has the wrong type, so binding never leaves a field
    // silently null.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap does
    // not start two pickers or call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.etStartDate = Utils.findRequiredViewAsType(source, R.id.et_StartDate, "field 'etStartDate'", EditText.class);
    target.etEndDate = Utils.findRequiredViewAsType(source, R.id.et_EndDate, "field 'etEndDate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_AreaClassName, "field 'tvAreaClassName' and method 'onViewClicked'");
    target.tvAreaClassName = Utils.castView(view, R.id.tv_AreaClassName, "field 'tvAreaClassName'", TextView.class);
    areaClassNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ProviderName, "field 'tvProviderName' and method 'onViewClicked'");
    target.tvProviderName = Utils.castView(view, R.id.tv_ProviderName, "field 'tvProviderName'", TextView.class);
    providerNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ClassName, "field 'tvClassName' and method 'onViewClicked'");
    target.tvClassName = Utils.castView(view, R.id.tv_ClassName, "field 'tvClassName'", TextView.class);
    classNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ResName, "field 'tvResName' and method 'onViewClicked'");
    target.tvResName = Utils.castView(view, R.id.tv_ResName, "field 'tvResName'", TextView.class);
    resNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_HandName, "field 'tvHandName' and method 'onViewClicked'");
    target.tvHandName = Utils.castView(view, R.id.tv_HandName, "field 'tvHandName'", TextView.class);
    handNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radioButtonAll = Utils.findRequiredViewAsType(source, R.id.rb_All, "field 'radioButtonAll'", RadioButton.class);
    target.radioButtonNotDone = Utils.findRequiredViewAsType(source, R.id.rb_NotDone, "field 'radioButtonNotDone'", RadioButton.class);
    target.radioButtonDone = Utils.findRequiredViewAsType(source, R.id.rb_Done, "field 'radioButtonDone'", RadioButton.class);
    // btn_OK is looked up only for its click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_OK, "method 'onViewClicked'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuyOrderSearchOptionActivity target = this.target;
    // Reading target into a local first lets the method null the member and still clear every
    // field on the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;
    target.etStartDate = null;
    target.etEndDate = null;
    target.tvAreaClassName = null;
    target.tvProviderName = null;
    target.tvClassName = null;
    target.tvResName = null;
    target.tvHandName = null;
    target.radioButtonAll = null;
    target.radioButtonNotDone = null;
    target.radioButtonDone = null;

    // Removing the listeners drops their references to the target activity. This is safe to do
    // here because each view field was set in the constructor.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    areaClassNameView.setOnClickListener(null);
    areaClassNameView = null;
    providerNameView.setOnClickListener(null);
    providerNameView = null;
    classNameView.setOnClickListener(null);
    classNameView = null;
    resNameView.setOnClickListener(null);
    resNameView = null;
    handNameView.setOnClickListener(null);
    handNameView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
