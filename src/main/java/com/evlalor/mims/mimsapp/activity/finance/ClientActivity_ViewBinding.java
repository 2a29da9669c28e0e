/*
 * Binds the client screen's views into the fields of a ClientActivity and routes six of them to
 * its onViewClicked handler. The constructor looks up every view once from a root view, which is
 * the window's decor view by default. It casts each view to its declared widget type. It also
 * keeps a private reference to each clickable view so that unbind can detach its listener later.
 * unbind may be called only once, and afterwards all of the activity's bound fields are null.
 */
package com.evlalor.mims.mimsapp.activity.finance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ClientActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the bindings. unbind sets this to null, which also marks the binding as
     * cleared.
     */
    private ClientActivity target;

    /**
     * Holds the back text view so unbind can remove its click listener; the five fields below do
     * the same for the other clickable views.
     */
    private View view2131297481;

    private View view2131296999;

    private View view2131297444;

    private View view2131297373;

    private View view2131297424;

    private View view2131297417;

    /**
     * Convenience form for an activity that searches from the window's decor view, so the content
     * view must already be set or the required views will not be found.
     */
    public ClientActivity_ViewBinding(ClientActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each clickable view is looked up once, cast to its field's type and stored both in the
     * activity and in a private field. It then gets a listener that passes the clicked view to
     * onViewClicked, which tells the views apart by id. The description string names the field and
     * method and is used in the error if the id is absent from the layout.
     */
    public ClientActivity_ViewBinding(final ClientActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        view2131297481 = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap reaches onViewClicked once.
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
        // Display-only views such as the title are fetched and cast in one step and get no
        // listener.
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
        view = Utils.findRequiredView(source, R.id.tv_ClientName, "field 'tvClientName' and method 'onViewClicked'");
        target.tvClientName = Utils.castView(view, R.id.tv_ClientName, "field 'tvClientName'", TextView.class);
        view2131297373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_NotDay, "field 'tvNotDay' and method 'onViewClicked'");
        target.tvNotDay = Utils.castView(view, R.id.tv_NotDay, "field 'tvNotDay'", TextView.class);
        view2131297424 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_NeedAccept, "field 'tvNeedAccept' and method 'onViewClicked'");
        target.tvNeedAccept = Utils.castView(view, R.id.tv_NeedAccept, "field 'tvNeedAccept'", TextView.class);
        view2131297417 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four views are only bound, not made clickable, so unbind needs no saved reference
        // for them.
        target.twinklingRefreshLayout_nomal = Utils.findRequiredViewAsType(source, R.id.twinklingRefreshLayout_nomal, "field 'twinklingRefreshLayout_nomal'", TwinklingRefreshLayout.class);
        target.llWuxiaoxi = Utils.findRequiredViewAsType(source, R.id.ll_wuxiaoxi, "field 'llWuxiaoxi'", LinearLayout.class);
        target.scrollView_nomal = Utils.findRequiredViewAsType(source, R.id.scrollView_nomal, "field 'scrollView_nomal'", ScrollView.class);
        target.tvQuxinxi = Utils.findRequiredViewAsType(source, R.id.tv_quxinxi, "field 'tvQuxinxi'", TextView.class);
    }

    /**
     * Reads the target before clearing it, so a second call sees null and throws instead of
     * touching an activity it no longer tracks.
     */
    @Override
    public void unbind() {
        ClientActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every bound field so the activity drops its view references.
        target.tvBack = null;
        target.rlBack = null;
        target.mainTitle = null;
        target.tvRight = null;
        target.tvClientName = null;
        target.tvNotDay = null;
        target.tvNeedAccept = null;
        target.twinklingRefreshLayout_nomal = null;
        target.llWuxiaoxi = null;
        target.scrollView_nomal = null;
        target.tvQuxinxi = null;

        // Each anonymous listener captures the activity, so clearing the listeners stops the views
        // from referring to it.
        view2131297481.setOnClickListener(null);
        view2131297481 = null;
        view2131296999.setOnClickListener(null);
        view2131296999 = null;
        view2131297444.setOnClickListener(null);
        view2131297444 = null;
        view2131297373.setOnClickListener(null);
        view2131297373 = null;
        view2131297424.setOnClickListener(null);
        view2131297424 = null;
        view2131297417.setOnClickListener(null);
        view2131297417 = null;
    }
}
