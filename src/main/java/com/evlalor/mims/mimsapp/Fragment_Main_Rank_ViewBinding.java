/*
 * Binds the seven annotated fields of Fragment_Main_Rank to views found by id in the inflated
 * layout, and unbind() sets them back to null. No listeners are attached, so unbinding only clears
 * fields; it works once, and a second call throws IllegalStateException.
 */
package com.evlalor.mims.mimsapp;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Fragment_Main_Rank_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run, which is how a repeated call is detected.
   */
  private Fragment_Main_Rank target;

  public Fragment_Main_Rank_ViewBinding(Fragment_Main_Rank target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw, and the message names the
    // field.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_Right, "field 'tvRight'", TextView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_Right2, "field 'tvRight2'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_RankList, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    Fragment_Main_Rank target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlBack = null;
    target.mainTitle = null;
    target.tvRight = null;
    target.tvRight2 = null;
    target.toolbar = null;
    target.listView = null;
  }
}
