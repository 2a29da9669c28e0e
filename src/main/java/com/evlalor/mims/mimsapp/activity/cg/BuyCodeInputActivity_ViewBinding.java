/*
 * Connects a BuyCodeInputActivity to the views of its layout: each widget is looked up by id,
 * type-checked and stored in a field of the activity. Eight of those widgets also get a click
 * listener that forwards to the activity's single onViewClicked handler. The clickable views are
 * kept in this object so that unbind can later null the activity's view fields and detach every
 * listener it added.
 */
package com.evlalor.mims.mimsapp.activity.cg;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlalor.mims.mimsapp.R;

public class BuyCodeInputActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; set to null by unbind, which is how a second unbind call is
     * detected.
     */
    private BuyCodeInputActivity target;

    /**
     * Holds each view that received a click listener, so unbind can remove exactly those listeners
     * without looking the views up again.
     */
    private View rlBackView;
    private View tvRightView;
    private View ivScanView;
    private View tvResNameView;
    private View tvColorView;
    private View tvProviderNameView;
    private View tvHandNameView;
    private View tvWareHouseNameView;

    /**
     * Uses the window's decor view as the search root, so any id in the activity's content can be
     * found; the activity's content must already be set, or the required lookups below fail.
     */
    public BuyCodeInputActivity_ViewBinding(BuyCodeInputActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required: a missing id or a view of the wrong class makes Butter Knife
     * throw with the quoted field description, so the layout and the activity fields must stay in
     * step.
     */
    public BuyCodeInputActivity_ViewBinding(final BuyCodeInputActivity target, View source) {
        this.target = target;

        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        View view;
        // Clickable widgets are fetched as plain View first, then cast, because the same reference
        // is both stored on the activity and kept locally for later listener removal.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // The debouncing listener drops a further click that arrives before the first has been
        // handled, guarding against double-tap actions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eight listeners call the same handler with the clicked view, so
                // onViewClicked has to tell the source apart by the view's id.
                target.onViewClicked(v);
            }
        });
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
        target.etCodeID = Utils.findRequiredViewAsType(source, R.id.etCodeID, "field 'etCodeID'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ivScan, "field 'ivScan' and method 'onViewClicked'");
        target.ivScan = Utils.castView(view, R.id.ivScan, "field 'ivScan'", ImageView.class);
        ivScanView = view;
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
        view = Utils.findRequiredView(source, R.id.tv_Color, "field 'tvColor' and method 'onViewClicked'");
        target.tvColor = Utils.castView(view, R.id.tv_Color, "field 'tvColor'", TextView.class);
        tvColorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_ProviderName, "field 'tvProviderName' and method 'onViewClicked'");
        target.tvProviderName = Utils.castView(view, R.id.tv_ProviderName, "field 'tvProviderName'", TextView.class);
        tvProviderNameView = view;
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
        view = Utils.findRequiredView(source, R.id.tv_WareHouseName, "field 'tvWareHouseName' and method 'onViewClicked'");
        target.tvWareHouseName = Utils.castView(view, R.id.tv_WareHouseName, "field 'tvWareHouseName'", TextView.class);
        tvWareHouseNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remark field and the number label are only bound, not made clickable, so they need
        // no entry in unbind's listener cleanup.
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    }

    @Override
    public void unbind() {
        BuyCodeInputActivity target = this.target;
        // Clearing target before any other work makes unbind single-use: a repeated call finds
        // null and throws instead of running the cleanup again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.rlBack = null;
        target.mainTitle = null;
        target.tvRight = null;
        target.etCodeID = null;
        target.ivScan = null;
        target.tvResName = null;
        target.tvColor = null;
        target.etPrice = null;
        target.tvProviderName = null;
        target.tvHandName = null;
        target.tvWareHouseName = null;
        target.etRemark = null;
        target.tvNum = null;

        // Each anonymous listener captures the activity, so removing it and dropping the view
        // reference lets the activity be released once it is gone.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        ivScanView.setOnClickListener(null);
        ivScanView = null;
        tvResNameView.setOnClickListener(null);
        tvResNameView = null;
        tvColorView.setOnClickListener(null);
        tvColorView = null;
        tvProviderNameView.setOnClickListener(null);
        tvProviderNameView = null;
        tvHandNameView.setOnClickListener(null);
        tvHandNameView = null;
        tvWareHouseNameView.setOnClickListener(null);
        tvWareHouseNameView = null;
    }
}
