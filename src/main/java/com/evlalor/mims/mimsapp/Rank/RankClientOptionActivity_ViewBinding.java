/*
 * Links the @BindView fields and the onViewClicked handler of RankClientOptionActivity to views
 * found under a source view, and unbind reverses that link. The one-argument constructor uses the
 * activity window's decor view as that source. Three views, tv_back, rl_back and tv_DeptClassName,
 * get a DebouncingOnClickListener that forwards to onViewClicked. They are kept in the view7f
 * fields so unbind can remove their listeners.
 */
package com.evlalor.mims.mimsapp.Rank;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;

public class RankClientOptionActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null in unbind, and that null is how a second unbind call is detected.
   */
  private RankClientOptionActivity target;

  /**
   * Each of these holds a view whose listener was set in the constructor, so unbind can clear it
   * later.
   */
  private View view7f0904c9;

  private View view7f0902e7;

  private View view7f090470;

  public RankClientOptionActivity_ViewBinding(RankClientOptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RankClientOptionActivity_ViewBinding(final RankClientOptionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and the description text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view7f0904c9 = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession before
    // forwarding the click to onViewClicked.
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
    // Views without a click handler are looked up and cast in one call.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_DeptClassName, "field 'tvDeptClassName' and method 'onViewClicked'");
    target.tvDeptClassName = Utils.castView(view, R.id.tv_DeptClassName, "field 'tvDeptClassName'", TextView.class);
    view7f090470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_DeptName, "field 'tvDeptName'", TextView.class);
    target.linearLayoutDeptClass = Utils.findRequiredViewAsType(source, R.id.linearLayoutDeptClass, "field 'linearLayoutDeptClass'", LinearLayout.class);
    // The separators are declared as plain View, so no cast is needed.
    target.tvSplit1 = Utils.findRequiredView(source, R.id.tv_split1, "field 'tvSplit1'");
    target.tvSplit2 = Utils.findRequiredView(source, R.id.tv_split2, "field 'tvSplit2'");
  }

  @Override
  public void unbind() {
    RankClientOptionActivity target = this.target;
    // unbind may be called only once, and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;
    target.tvDeptClassName = null;
    target.tvDeptName = null;
    target.linearLayoutDeptClass = null;
    target.tvSplit1 = null;
    target.tvSplit2 = null;

    // Removing the listeners drops their references to the activity, and then the view references
    // are cleared.
    view7f0904c9.setOnClickListener(null);
    view7f0904c9 = null;
    view7f0902e7.setOnClickListener(null);
    view7f0902e7 = null;
    view7f090470.setOnClickListener(null);
    view7f090470 = null;
  }
}
