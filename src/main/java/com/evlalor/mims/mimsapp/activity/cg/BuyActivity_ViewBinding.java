/*
 * Connects BuyActivity's fields to views found under a root view. Clicks on six of them (rl_back,
 * tv_Right, iv_scanbarcode, tvSubjectName, iv_takepicture and iv_OCR) go to the single
 * onViewClicked method through debounced listeners. Each clickable view is also kept in a private
 * field so unbind can remove its listener later. unbind reverses the work: it clears the target,
 * nulls every bound field and detaches the six listeners, and it throws IllegalStateException if
 * called a second time.
 */
package com.evlalor.mims.mimsapp.activity.cg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evlalor.mims.mimsapp.NoScrollViewPager;
import com.evlalor.mims.mimsapp.R;

public class BuyActivity_ViewBinding implements Unbinder {
  private BuyActivity target;

  /**
   * One field per clickable view; each holds its view from construction until unbind sets it to
   * null.
   */
  private View view7f0902e7;
  private View view7f0904a4;
  private View view7f0901b3;
  private View view7f090444;
  private View view7f0901b8;
  private View view7f0901a9;

  public BuyActivity_ViewBinding(BuyActivity target) {
    // Searches from the window's decor view, so BuyActivity must already have its content view
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public BuyActivity_ViewBinding(final BuyActivity target, View source) {
    this.target = target;

    View view;
    // tvBack is bound without a click listener here, so in the back area only rl_back reaches
    // onViewClicked.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view7f0902e7 = view;
    // Every clickable view in this class forwards to the same onViewClicked, which must tell them
    // apart by the view it receives; the debouncing listener drops repeated clicks.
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
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_Right2, "field 'tvRight2'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", TextInputEditText.class);
    target.textInputLayout5 = Utils.findRequiredViewAsType(source, R.id.textInputLayout5, "field 'textInputLayout5'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_scanbarcode, "field 'ivScanbarcode' and method 'onViewClicked'");
    // The iv_scanbarcode view is cast to TextView, not ImageView, so the layout must declare a
    // TextView or a subclass there; castView throws on any other type.
    target.ivScanbarcode = Utils.castView(view, R.id.iv_scanbarcode, "field 'ivScanbarcode'", TextView.class);
    view7f0901b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbCode = Utils.findRequiredViewAsType(source, R.id.rb_code, "field 'rbCode'", RadioButton.class);
    target.rbKa = Utils.findRequiredViewAsType(source, R.id.rb_ka, "field 'rbKa'", RadioButton.class);
    target.rbOther = Utils.findRequiredViewAsType(source, R.id.rb_other, "field 'rbOther'", RadioButton.class);
    target.rgTabBar = Utils.findRequiredViewAsType(source, R.id.rg_tab_bar, "field 'rgTabBar'", RadioGroup.class);
    // The view at this id must be a NoScrollViewPager, or the typed lookup throws.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.tvSubjectName, "field 'tvSubjectName' and method 'onViewClicked'");
    target.tvSubjectName = Utils.castView(view, R.id.tvSubjectName, "field 'tvSubjectName'", TextView.class);
    view7f090444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_takepicture, "field 'ivTakepicture' and method 'onViewClicked'");
    target.ivTakepicture = Utils.castView(view, R.id.iv_takepicture, "field 'ivTakepicture'", ImageView.class);
    view7f0901b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_OCR, "field 'ivOCR' and method 'onViewClicked'");
    target.ivOCR = Utils.castView(view, R.id.iv_OCR, "field 'ivOCR'", ImageView.class);
    view7f0901a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSubjectName = Utils.findRequiredViewAsType(source, R.id.ll_SubjectName, "field 'llSubjectName'", LinearLayout.class);
    // Bound as a plain View because no narrower type is requested.
    target.split1 = Utils.findRequiredView(source, R.id.split1, "field 'split1'");
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tvSum, "field 'tvSum'", TextView.class);
    // The field name and the id differ; the layout must contain the id rvTakePhoto, and that view
    // must be a RelativeLayout.
    target.rlTakePhoto = Utils.findRequiredViewAsType(source, R.id.rvTakePhoto, "field 'rlTakePhoto'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BuyActivity target = this.target;
    // target is set to null by the first unbind, so a repeat call fails here before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;
    target.tvRight = null;
    target.tvRight2 = null;
    target.etCode = null;
    target.textInputLayout5 = null;
    target.ivScanbarcode = null;
    target.rbCode = null;
    target.rbKa = null;
    target.rbOther = null;
    target.rgTabBar = null;
    target.viewPager = null;
    target.tvSubjectName = null;
    target.ivTakepicture = null;
    target.toolbar = null;
    target.ivOCR = null;
    target.llSubjectName = null;
    target.split1 = null;
    target.tvSum = null;
    target.rlTakePhoto = null;

    // The stored view references let the listeners be detached even though the target's fields
    // were already nulled above.
    view7f0902e7.setOnClickListener(null);
    view7f0902e7 = null;
    view7f0904a4.setOnClickListener(null);
    view7f0904a4 = null;
    view7f0901b3.setOnClickListener(null);
    view7f0901b3 = null;
    view7f090444.setOnClickListener(null);
    view7f090444 = null;
    view7f0901b8.setOnClickListener(null);
    view7f0901b8 = null;
    view7f0901a9.setOnClickListener(null);
    view7f0901a9 = null;
  }
}
