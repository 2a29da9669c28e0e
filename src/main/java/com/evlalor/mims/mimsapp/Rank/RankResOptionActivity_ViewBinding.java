/*
 * Finds the views of RankResOptionActivity by id and stores them in its fields. Clicks on the back
 * text, the back layout and the department-class label are all routed to onViewClicked through
 * debouncing listeners. The single-argument constructor uses the window's decor view as the search
 * root. unbind may run only once: it clears the fields and detaches the three listeners kept for
 * that purpose.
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

public class RankResOptionActivity_ViewBinding implements Unbinder {
  private RankResOptionActivity target;

  private View tvBackView;
  private View rlBackView;
  private View deptClassNameView;

  /**
   * Searches the whole window, so the content view must already be set.
   */
  public RankResOptionActivity_ViewBinding(RankResOptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RankResOptionActivity_ViewBinding(final RankResOptionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The text names the field and
    // the method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // A debouncing listener drops a second tap that arrives before the first one has been handled,
    // so one tap cannot start two screens.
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
    view = Utils.findRequiredView(source, R.id.tv_DeptClassName, "field 'tvDeptClassName' and method 'onViewClicked'");
    target.tvDeptClassName = Utils.castView(view, R.id.tv_DeptClassName, "field 'tvDeptClassName'", TextView.class);
    deptClassNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDeptName = Utils.findRequiredViewAsType(source, R.id.tv_DeptName, "field 'mDeptName'", TextView.class);
    target.linearLayoutDeptClass = Utils.findRequiredViewAsType(source, R.id.linearLayoutDeptClass, "field 'linearLayoutDeptClass'", LinearLayout.class);
    // The separators are kept as plain View, so no cast is needed.
    target.tvSplit1 = Utils.findRequiredView(source, R.id.tv_split1, "field 'tvSplit1'");
    target.tvSplit2 = Utils.findRequiredView(source, R.id.tv_split2, "field 'tvSplit2'");
  }

  /**
   * target is nulled first, so a second call throws. The views are held in their own fields so
   * their listeners can still be removed after the activity's references are cleared.
   */
  @Override
  public void unbind() {
    RankResOptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;
    target.tvDeptClassName = null;
    target.mDeptName = null;
    target.linearLayoutDeptClass = null;
    target.tvSplit1 = null;
    target.tvSplit2 = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    deptClassNameView.setOnClickListener(null);
    deptClassNameView = null;
  }
}
