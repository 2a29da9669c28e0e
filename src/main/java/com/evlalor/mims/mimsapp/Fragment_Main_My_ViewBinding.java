/*
 * Wires a Fragment_Main_My instance to its inflated layout with Butterknife. The constructor finds
 * ten views by id in source, stores them in the fragment's fields, and gives six of them a click
 * listener that forwards every click to the fragment's single onViewClicked(View). Those six views
 * are also kept in this object's own fields so that unbind() can detach their listeners later.
 * unbind() works once: it clears the fragment's fields and the listeners, and a second call
 * throws.
 */
package com.evlalor.mims.mimsapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Fragment_Main_My_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); a null value here is what marks the bindings as already cleared.
   */
  private Fragment_Main_My target;

  /**
   * Kept only so unbind() can remove the listener, because unbind() nulls the fragment's own
   * fields before it detaches the listeners.
   */
  private View hotLineView;
  private View headerView;
  private View shareAppView;
  private View changeAccountView;
  private View changePasswordView;
  private View versionView;

  /**
   * Each lookup fails at once if the id is absent from source, and castView fails if the view is
   * not of the expected class; the quoted description names the field in that error. Every
   * listener captures target, so the layout holds a reference to the fragment until unbind().
   */
  public Fragment_Main_My_ViewBinding(final Fragment_Main_My target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_HotLine, "field 'tvHotLine' and method 'onViewClicked'");
    target.tvHotLine = Utils.castView(view, R.id.tv_HotLine, "field 'tvHotLine'", TextView.class);
    hotLineView = view;
    // The debouncing listener lets a burst of clicks in the same frame reach onViewClicked only
    // once. All six views share the same handler, so onViewClicked has to tell them apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_Header, "field 'ivHeader' and method 'onViewClicked'");
    target.ivHeader = Utils.castView(view, R.id.iv_Header, "field 'ivHeader'", ImageView.class);
    headerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ShareApp, "field 'tvShareApp' and method 'onViewClicked'");
    target.tvShareApp = Utils.castView(view, R.id.tv_ShareApp, "field 'tvShareApp'", TextView.class);
    shareAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views take no clicks, so a single call both finds and type-checks each one, and
    // no extra field is kept for them.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tvName'", TextView.class);
    target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_DeptName, "field 'tvDeptName'", TextView.class);
    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_JobName, "field 'tvJobName'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_ChangeAccount, "field 'tvChangeAccount' and method 'onViewClicked'");
    target.tvChangeAccount = Utils.castView(view, R.id.tv_ChangeAccount, "field 'tvChangeAccount'", TextView.class);
    changeAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ChangePwd, "field 'tvChangePassword' and method 'onViewClicked'");
    target.tvChangePassword = Utils.castView(view, R.id.tv_ChangePwd, "field 'tvChangePassword'", TextView.class);
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Version, "field 'tvVersion' and method 'onViewClicked'");
    target.tvVersion = Utils.castView(view, R.id.tv_Version, "field 'tvVersion'", TextView.class);
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Fragment_Main_My target = this.target;
    // A second call finds target already null and throws, rather than appearing to succeed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHotLine = null;
    target.ivHeader = null;
    target.tvShareApp = null;
    target.tvName = null;
    target.tvDeptName = null;
    target.tvJobName = null;
    target.toolbar = null;
    target.tvChangeAccount = null;
    target.tvChangePassword = null;
    target.tvVersion = null;

    // Removing each listener drops the reference the view tree holds to the fragment through the
    // captured target, so a view that outlives the fragment does not keep it reachable.
    hotLineView.setOnClickListener(null);
    hotLineView = null;
    headerView.setOnClickListener(null);
    headerView = null;
    shareAppView.setOnClickListener(null);
    shareAppView = null;
    changeAccountView.setOnClickListener(null);
    changeAccountView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    versionView.setOnClickListener(null);
    versionView = null;
  }
}
