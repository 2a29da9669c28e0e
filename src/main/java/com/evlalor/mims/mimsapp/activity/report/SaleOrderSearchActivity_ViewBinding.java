/*
 * Binds the views of a sale-order search screen to fields of a SaleOrderSearchActivity and routes
 * their clicks to that activity. The constructor looks up each view by resource id inside a root
 * view, casts it to the declared widget type and stores it in the matching activity field. Twenty
 * of those views also get a debouncing click listener that forwards to the activity's
 * onViewClicked, and a copy of each is kept here. unbind reverses this once: it clears the
 * activity fields, detaches every listener and drops the stored views, so it must follow
 * construction and cannot be repeated.
 */
package com.evlalor.mims.mimsapp.activity.report;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.evlalor.mims.mimsapp.R;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object and call unbind() when
 * its views should be released.
 */
public class SaleOrderSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses a null value here to detect that it
   * has already run.
   */
  private SaleOrderSearchActivity target;

  /**
   * Kept only so unbind() can remove the click listener; views that take no click, such as the
   * toolbar or title, have no field like this.
   */
  private View tvBackView;

  private View rlBackView;

  private View tvRightView;

  private View btnOKView;

  private View rbAllView;

  private View rbThisMonthView;

  private View rbThreeMonthView;

  private View rbHalfYearView;

  private View rbCustomView;

  private View tvStartDateView;

  private View tvEndDateView;

  private View tvAreaClassNameView;

  private View tvClientNameView;

  private View tvResClassNameView;

  private View tvResNameView;

  private View tvHandNameView;

  private View rbStateAllView;

  private View rbStateNoOrderView;

  private View rbStateOrderedView;

  private View rbBillStateAuditedView;

  /**
   * Searches the window's decor view, so any view in the whole window can be found, including
   * those in the drawer and navigation panel. The views must already be inflated, typically after
   * setContentView, or the first lookup throws.
   */
  public SaleOrderSearchActivity_ViewBinding(SaleOrderSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it. Each required lookup
   * either succeeds or throws an IllegalStateException, so a partly bound activity never returns
   * from this constructor.
   */
  public SaleOrderSearchActivity_ViewBinding(final SaleOrderSearchActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so the found view can be both cast into the activity field
    // and stored here for unbind().
    View view;
    // The description text appears in the exception message when the id is missing from source.
    // For example, a layout without R.id.tv_back fails here with a message naming field 'tvBack'
    // and method 'onViewClicked'.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    // castView fails with an IllegalStateException if the found view is not a TextView, for
    // example if tv_back were inflated as an ImageView.
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // on the next main-thread pass, so a second tap on any of these views in the same frame as the
    // first is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through, so one handler serves all twenty clickable views and
        // can tell them apart by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept in this
    // object.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_Right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_Right2, "field 'tvRight2'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvSaleOrders = Utils.findRequiredViewAsType(source, R.id.rvSaleOrders, "field 'rvSaleOrders'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.linearLayoutSaleOrderSearch = Utils.findRequiredViewAsType(source, R.id.linearLayoutSaleOrderSearch, "field 'linearLayoutSaleOrderSearch'", LinearLayout.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    // The OK button uses the same shared handler as the filter options and the back and right
    // controls.
    view = Utils.findRequiredView(source, R.id.btn_OK, "field 'btnOK' and method 'onViewClicked'");
    target.btnOK = Utils.castView(view, R.id.btn_OK, "field 'btnOK'", Button.class);
    btnOKView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The five period radio buttons each forward to the handler on click, whatever group they
    // belong to.
    view = Utils.findRequiredView(source, R.id.rb_All, "field 'rbAll' and method 'onViewClicked'");
    target.rbAll = Utils.castView(view, R.id.rb_All, "field 'rbAll'", RadioButton.class);
    rbAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_ThisMonth, "field 'rbThisMonth' and method 'onViewClicked'");
    target.rbThisMonth = Utils.castView(view, R.id.rb_ThisMonth, "field 'rbThisMonth'", RadioButton.class);
    rbThisMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_ThreeMonth, "field 'rbThreeMonth' and method 'onViewClicked'");
    target.rbThreeMonth = Utils.castView(view, R.id.rb_ThreeMonth, "field 'rbThreeMonth'", RadioButton.class);
    rbThreeMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_HalfYear, "field 'rbHalfYear' and method 'onViewClicked'");
    target.rbHalfYear = Utils.castView(view, R.id.rb_HalfYear, "field 'rbHalfYear'", RadioButton.class);
    rbHalfYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_Custom, "field 'rbCustom' and method 'onViewClicked'");
    target.rbCustom = Utils.castView(view, R.id.rb_Custom, "field 'rbCustom'", RadioButton.class);
    rbCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The start and end date text views are clickable too, so tapping them reaches the same
    // handler as the buttons.
    view = Utils.findRequiredView(source, R.id.tv_StartDate, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = Utils.castView(view, R.id.tv_StartDate, "field 'tvStartDate'", TextView.class);
    tvStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_EndDate, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = Utils.castView(view, R.id.tv_EndDate, "field 'tvEndDate'", TextView.class);
    tvEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_AreaClassName, "field 'tvAreaClassName' and method 'onViewClicked'");
    target.tvAreaClassName = Utils.castView(view, R.id.tv_AreaClassName, "field 'tvAreaClassName'", TextView.class);
    tvAreaClassNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The drawer layout and the ll_Zdy container are looked up only as fields; they get no
    // listener.
    target.saleordersearchDrawerLayout = Utils.findRequiredViewAsType(source, R.id.saleordersearch_drawer_layout, "field 'saleordersearchDrawerLayout'", DrawerLayout.class);
    target.llZdy = Utils.findRequiredViewAsType(source, R.id.ll_Zdy, "field 'llZdy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ClientName, "field 'tvClientName' and method 'onViewClicked'");
    target.tvClientName = Utils.castView(view, R.id.tv_ClientName, "field 'tvClientName'", TextView.class);
    tvClientNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ResClassName, "field 'tvResClassName' and method 'onViewClicked'");
    target.tvResClassName = Utils.castView(view, R.id.tv_ResClassName, "field 'tvResClassName'", TextView.class);
    tvResClassNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ResName, "field 'tvResName' and method 'onViewClicked'");
    target.tvResName = Utils.castView(view, R.id.tv_ResName, "field 'tvResName'", TextView.class);
    tvResNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_HandName, "field 'tvHandName' and method 'onViewClicked'");
    target.tvHandName = Utils.castView(view, R.id.tv_HandName, "field 'tvHandName'", TextView.class);
    tvHandNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_StateAll, "field 'rbStateAll' and method 'onViewClicked'");
    target.rbStateAll = Utils.castView(view, R.id.rb_StateAll, "field 'rbStateAll'", RadioButton.class);
    rbStateAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_StateNoOrder, "field 'rbStateNoOrder' and method 'onViewClicked'");
    target.rbStateNoOrder = Utils.castView(view, R.id.rb_StateNoOrder, "field 'rbStateNoOrder'", RadioButton.class);
    rbStateNoOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_StateOrdered, "field 'rbStateOrdered' and method 'onViewClicked'");
    target.rbStateOrdered = Utils.castView(view, R.id.rb_StateOrdered, "field 'rbStateOrdered'", RadioButton.class);
    rbStateOrderedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike the other ids here, this one has no underscore; the lookup matches whatever id the
    // layout declares under R.id.rbBillStateAudited.
    view = Utils.findRequiredView(source, R.id.rbBillStateAudited, "field 'rbBillStateAudited' and method 'onViewClicked'");
    target.rbBillStateAudited = Utils.castView(view, R.id.rbBillStateAudited, "field 'rbBillStateAudited'", RadioButton.class);
    rbBillStateAuditedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Calling this a second time throws IllegalStateException rather than doing nothing, because
   * target is already null.
   */
  @Override
  public void unbind() {
    // Reads the field into a local first, so the activity's fields can still be cleared after
    // this.target is set to null.
    SaleOrderSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twenty-nine activity fields assigned in the constructor, so code in the activity
    // that runs after unbind sees null instead of stale views.
    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;
    target.tvRight = null;
    target.tvRight2 = null;
    target.toolbar = null;
    target.rvSaleOrders = null;
    target.swipeRefreshLayout = null;
    target.linearLayoutSaleOrderSearch = null;
    target.navView = null;
    target.btnOK = null;
    target.rbAll = null;
    target.rbThisMonth = null;
    target.rbThreeMonth = null;
    target.rbHalfYear = null;
    target.rbCustom = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvAreaClassName = null;
    target.saleordersearchDrawerLayout = null;
    target.llZdy = null;
    target.tvClientName = null;
    target.tvResClassName = null;
    target.tvResName = null;
    target.tvHandName = null;
    target.rbStateAll = null;
    target.rbStateNoOrder = null;
    target.rbStateOrdered = null;
    target.rbBillStateAudited = null;

    // Detaching each listener breaks the chain from view to listener to the captured activity;
    // without it, a view outliving the activity would keep the activity reachable.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btnOKView.setOnClickListener(null);
    btnOKView = null;
    rbAllView.setOnClickListener(null);
    rbAllView = null;
    rbThisMonthView.setOnClickListener(null);
    rbThisMonthView = null;
    rbThreeMonthView.setOnClickListener(null);
    rbThreeMonthView = null;
    rbHalfYearView.setOnClickListener(null);
    rbHalfYearView = null;
    rbCustomView.setOnClickListener(null);
    rbCustomView = null;
    tvStartDateView.setOnClickListener(null);
    tvStartDateView = null;
    tvEndDateView.setOnClickListener(null);
    tvEndDateView = null;
    tvAreaClassNameView.setOnClickListener(null);
    tvAreaClassNameView = null;
    tvClientNameView.setOnClickListener(null);
    tvClientNameView = null;
    tvResClassNameView.setOnClickListener(null);
    tvResClassNameView = null;
    tvResNameView.setOnClickListener(null);
    tvResNameView = null;
    tvHandNameView.setOnClickListener(null);
    tvHandNameView = null;
    rbStateAllView.setOnClickListener(null);
    rbStateAllView = null;
    rbStateNoOrderView.setOnClickListener(null);
    rbStateNoOrderView = null;
    rbStateOrderedView.setOnClickListener(null);
    rbStateOrderedView = null;
    // Last of the twenty listener removals; after this no stored view and no activity field refers
    // to the bound views.
    rbBillStateAuditedView.setOnClickListener(null);
    rbBillStateAuditedView = null;
  }
}
