/*
 * Connects BuyOrderSearchActivity to its layout through Butter Knife. The constructor looks up
 * each bound view by ID, stores it in the activity's field and routes clicks on the back area to
 * onViewClicked. unbind releases these references and the listener, and may run only once per
 * binding.
 */
package com.evlalor.mims.mimsapp.activity.cg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.view.NoScrollListView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BuyOrderSearchActivity_ViewBinding implements Unbinder {
    private BuyOrderSearchActivity target;

    private View viewRlBack;

    public BuyOrderSearchActivity_ViewBinding(BuyOrderSearchActivity target) {
        // Without an explicit root, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public BuyOrderSearchActivity_ViewBinding(final BuyOrderSearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, when the ID is missing or has another
        // type, so binding fails at once instead of leaving a null field.
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
        target.rvBuyOrderSearch = Utils.findRequiredViewAsType(source, R.id.rvBuyOrderSearch, "field 'rvBuyOrderSearch'", NoScrollListView.class);
        target.twinklingRefreshLayout_nomal = Utils.findRequiredViewAsType(source, R.id.twinklingRefreshLayout_nomal, "field 'twinklingRefreshLayout_nomal'", TwinklingRefreshLayout.class);
        target.llWuxiaoxi = Utils.findRequiredViewAsType(source, R.id.ll_wuxiaoxi, "field 'llWuxiaoxi'", LinearLayout.class);
        target.scrollView_nomal = Utils.findRequiredViewAsType(source, R.id.scrollView_nomal, "field 'scrollView_nomal'", ScrollView.class);
        target.tvQuxinxi = Utils.findRequiredViewAsType(source, R.id.tv_quxinxi, "field 'tvQuxinxi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        viewRlBack = view;
        // DebouncingOnClickListener drops clicks that arrive right after one it has just handled,
        // so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        BuyOrderSearchActivity target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainTitle = null;
        target.mFlowLayout = null;
        target.rvBuyOrderSearch = null;
        target.twinklingRefreshLayout_nomal = null;
        target.llWuxiaoxi = null;
        target.scrollView_nomal = null;
        target.tvQuxinxi = null;

        // The listener is detached so the back view no longer holds a reference to the activity.
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
    }
}
