/*
 * Binds ClientIDInputActivity's eleven annotated fields to views by id, and sends clicks on the
 * client id field and the check button to its onViewClicked method. unbind clears the fields and
 * the listeners and may be called once.
 */
package com.evlalor.mims.mimsapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;

public class ClientIDInputActivity_ViewBinding implements Unbinder {
  private ClientIDInputActivity target;

  /**
   * Handles to the two clicked views are kept only so that unbind can detach their listeners.
   */
  private View etClientIDClickView;

  private View btnCheckClickView;

  /**
   * This form searches the window's decor view, so every id in the activity's content layout is
   * reachable.
   */
  public ClientIDInputActivity_ViewBinding(ClientIDInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClientIDInputActivity_ViewBinding(final ClientIDInputActivity target, View source) {
    this.target = target;

    // view is reused as scratch space for the views that need both a typed field and a click
    // listener.
    View view;
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_Right, "field 'tvRight'", TextView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_Right2, "field 'tvRight2'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textView144 = Utils.findRequiredViewAsType(source, R.id.textView144, "field 'textView144'", TextView.class);
    // The id field gets a click listener even though the handler ignores it; a tap reaches
    // onViewClicked and does nothing there.
    view = Utils.findRequiredView(source, R.id.et_ClientID, "field 'etClientID' and method 'onViewClicked'");
    target.etClientID = Utils.castView(view, R.id.et_ClientID, "field 'etClientID'", EditText.class);
    etClientIDClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textView145 = Utils.findRequiredViewAsType(source, R.id.textView145, "field 'textView145'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_Pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_Check, "field 'btnCheck' and method 'onViewClicked'");
    target.btnCheck = Utils.castView(view, R.id.btn_Check, "field 'btnCheck'", Button.class);
    btnCheckClickView = view;
    // The debouncing listener drops rapid repeat taps, which limits duplicate check requests from
    // a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ClientIDInputActivity target = this.target;
    // Nulling target first means a second unbind throws here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;
    target.tvRight = null;
    target.tvRight2 = null;
    target.toolbar = null;
    target.textView144 = null;
    target.etClientID = null;
    target.textView145 = null;
    target.etPwd = null;
    target.btnCheck = null;

    // Detaching the listeners releases their reference to the activity held through the views.
    etClientIDClickView.setOnClickListener(null);
    etClientIDClickView = null;
    btnCheckClickView.setOnClickListener(null);
    btnCheckClickView = null;
  }
}
