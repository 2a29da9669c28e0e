/*
 * Connects a RankBrandChartActivity to its layout. The title, right-hand text and list are stored
 * in the activity's fields, while the back text and back container are only looked up to attach
 * click handlers, so the activity has no fields for them. All three clickable views route to the
 * activity's onViewClicked and are kept here so unbind can detach their listeners.
 */
package com.evlalor.mims.mimsapp.Rank;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;

public class RankBrandChartActivity_ViewBinding implements Unbinder {
    private RankBrandChartActivity target;

    private View view2131297444;
    private View view2131297481;
    private View view2131296999;

    public RankBrandChartActivity_ViewBinding(RankBrandChartActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public RankBrandChartActivity_ViewBinding(final RankBrandChartActivity target, View source) {
        this.target = target;

        View view;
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
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // These views get a debouncing click listener only; the description names just the method
        // because the activity has no matching field.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view2131297481 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        view2131296999 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RankBrandChartActivity target = this.target;
        // A second call fails here because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainTitle = null;
        target.tvRight = null;
        target.recyclerView = null;

        // Clearing the listeners stops the views from keeping the activity reachable through the
        // anonymous listener classes.
        view2131297444.setOnClickListener(null);
        view2131297444 = null;
        view2131297481.setOnClickListener(null);
        view2131297481 = null;
        view2131296999.setOnClickListener(null);
        view2131296999 = null;
    }
}
