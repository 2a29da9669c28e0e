/*
 * Connects the fields tvBack, rlBack, mainTitle and tvRight of ProviderDetailActivity to views
 * found by id under a source view, which by default is the window's decor view. Clicks on tv_back,
 * rl_back and tv_Right go to onViewClicked through DebouncingOnClickListener, which drops repeat
 * clicks that arrive in quick succession. The three clickable views are also kept here so that
 * unbind can remove their listeners.
 */
package com.evlalor.mims.mimsapp.activity.finance;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;

public class ProviderDetailActivity_ViewBinding implements Unbinder {
    private ProviderDetailActivity target;

    private View view2131297481;
    private View view2131296999;
    private View view2131297444;

    public ProviderDetailActivity_ViewBinding(ProviderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProviderDetailActivity_ViewBinding(final ProviderDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and the description string names the
        // field and the method in that error.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        view2131297481 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        view2131296999 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mainTitle has no click handler, so it is looked up and cast in one call and not kept
        // here.
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_Right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_Right, "field 'tvRight'", TextView.class);
        view2131297444 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // unbind may run only once, since a second call finds target null and throws. It nulls the
        // bound fields and detaches the three click listeners so the views no longer call into the
        // activity.
        ProviderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.rlBack = null;
        target.mainTitle = null;
        target.tvRight = null;

        view2131297481.setOnClickListener(null);
        view2131297481 = null;
        view2131296999.setOnClickListener(null);
        view2131296999 = null;
        view2131297444.setOnClickListener(null);
        view2131297444 = null;
    }
}
