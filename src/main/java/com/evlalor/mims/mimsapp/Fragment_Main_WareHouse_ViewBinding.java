/*
 * Binds Fragment_Main_WareHouse to its layout. Ten required views, including the
 * ExpandableListView and the sum text, are looked up by ID and written into the fragment's fields,
 * and tv_Right clicks are forwarded to onViewClicked with debouncing. unbind nulls all ten fields
 * and removes that listener.
 */
package com.evlalor.mims.mimsapp;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Fragment_Main_WareHouse_ViewBinding implements Unbinder {
    private Fragment_Main_WareHouse target;

    private View rightView;

    public Fragment_Main_WareHouse_ViewBinding(final Fragment_Main_WareHouse target, View source) {
        this.target = target;

        View view;
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        // tv_Right is fetched with findRequiredView and cast in a separate step because the same
        // view also gets the click listener; tvRight2 has no listener.
        view = Utils.findRequiredView(source, R.id.tv_Right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_Right, "field 'tvRight'", TextView.class);
        rightView = view;
        rightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_Right2, "field 'tvRight2'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.linearLayout20 = Utils.findRequiredViewAsType(source, R.id.linearLayout20, "field 'linearLayout20'", LinearLayout.class);
        target.lvWarehouse = Utils.findRequiredViewAsType(source, R.id.lv_warehouse, "field 'lvWarehouse'", ExpandableListView.class);
        target.whTvSum = Utils.findRequiredViewAsType(source, R.id.wh_tvSum, "field 'whTvSum'", TextView.class);
        target.relativeLayout14 = Utils.findRequiredViewAsType(source, R.id.relativeLayout14, "field 'relativeLayout14'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        Fragment_Main_WareHouse target = this.target;
        // Clearing target first marks the binding as spent, so calling unbind again throws
        // IllegalStateException instead of touching the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.rlBack = null;
        target.mainTitle = null;
        target.tvRight = null;
        target.tvRight2 = null;
        target.toolbar = null;
        target.linearLayout20 = null;
        target.lvWarehouse = null;
        target.whTvSum = null;
        target.relativeLayout14 = null;

        // Removing the listener drops the anonymous class's reference to the fragment, which it
        // captured from the final constructor parameter.
        rightView.setOnClickListener(null);
        rightView = null;

    }
}
