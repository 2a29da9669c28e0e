/*
 * Binds ClientListActivity's annotated fields to the views in its layout and connects the three
 * clickable views to its onViewClicked method. The constructor looks up each view by id under a
 * root view and assigns it to the activity's field; tv_back, rl_back and tv_Right also get a
 * debouncing click listener and are kept in fields of their own. unbind clears the activity's
 * fields and those listeners and can run only once.
 */
package com.evlalor.mims.mimsapp.activity.finance;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evlalor.mims.mimsapp.R;

public class ClientListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private ClientListActivity target;

  /**
   * Holds the tv_back view so unbind can remove its listener after the activity's field has been
   * nulled.
   */
  private View view7f0904c9;

  private View view7f0902e7;

  private View view7f0904a4;

  public ClientListActivity_ViewBinding(ClientListActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ClientListActivity_ViewBinding(final ClientListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: binding ends with an exception if the id is missing or the view has
    // another type. The text argument names the field in that message.
    target.etSearchkey = Utils.findRequiredViewAsType(source, R.id.et_searchkey, "field 'etSearchkey'", TextInputEditText.class);
    target.textInputLayout6 = Utils.findRequiredViewAsType(source, R.id.textInputLayout6, "field 'textInputLayout6'", TextInputLayout.class);
    target.lvSaleclient = Utils.findRequiredViewAsType(source, R.id.lv_saleclient, "field 'lvSaleclient'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view7f0904c9 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until a task posted to the
    // main thread re-enables clicks, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view7f0902e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_Right, "field 'tvRight'", TextView.class);
    view7f0904a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClientListActivity target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchkey = null;
    target.textInputLayout6 = null;
    target.lvSaleclient = null;
    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;
    target.tvRight = null;

    // The listeners are removed through the stored views because the activity's fields were
    // already set to null above.
    view7f0904c9.setOnClickListener(null);
    view7f0904c9 = null;
    view7f0902e7.setOnClickListener(null);
    view7f0902e7 = null;
    view7f0904a4.setOnClickListener(null);
    view7f0904a4 = null;
  }
}
