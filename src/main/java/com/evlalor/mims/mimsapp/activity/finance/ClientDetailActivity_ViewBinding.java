/*
 * Binds the back text view, back layout, title and right button of a ClientDetailActivity, and
 * forwards clicks on the three clickable ones to its onViewClicked. The constructor looks up each
 * view once from a root view and keeps private references so unbind can remove the listeners;
 * unbind may run only once.
 */
package com.evlalor.mims.mimsapp.activity.finance;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;

public class ClientDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind clears it so that a repeat call is detected.
     */
    private ClientDetailActivity target;

    /**
     * Kept only so unbind can detach the back text view's listener; the next two fields do the
     * same for the back layout and the right button.
     */
    private View view2131297481;

    private View view2131296999;

    private View view2131297444;

    /**
     * Uses the window's decor view as the root, so the activity's layout must already be in place.
     */
    public ClientDetailActivity_ViewBinding(ClientDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ClientDetailActivity_ViewBinding(final ClientDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each clickable view is stored both in the activity field and in a private field. Its
        // debouncing listener passes the clicked view to onViewClicked, which switches on the
        // view's id.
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
        // The title gets no listener, so it needs no saved reference.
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
        ClientDetailActivity target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.rlBack = null;
        target.mainTitle = null;
        target.tvRight = null;

        // Removing the listeners drops each anonymous listener's captured reference to the
        // activity.
        view2131297481.setOnClickListener(null);
        view2131297481 = null;
        view2131296999.setOnClickListener(null);
        view2131296999 = null;
        view2131297444.setOnClickListener(null);
        view2131297444 = null;
    }
}
