package com.evlalor.mims.mimsapp;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.text.ParseException;

/**
 * 库存明细: hosts Fragment_Main_WareHouseDetail (串号/卡号/配件 tabs, its own title bar and
 * filters) in a plain container. Opened from the home grid (extra showall=true) and from the home
 * stock figure (no extra).
 */
public class WareHouseDetailActivity extends BaseActivity {

    @Override
    protected int initContentView() {
        return R.layout.activity_ware_house_detail;
    }

    @Override
    protected void initData() throws ParseException {
        // After a re-creation the fragment manager restores the fragment itself.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            Fragment fragment = new Fragment_Main_WareHouseDetail();
            // The fragment does not read showall yet; it travels in its arguments.
            Bundle args = new Bundle();
            args.putBoolean("showall", getIntent().getBooleanExtra("showall", false));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, fragment)
                    .commit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The fragment's view exists now. It hides 返回 (it was written as a tab); here it closes
        // the screen.
        View back = findViewById(R.id.rl_back);
        View tvBack = findViewById(R.id.tv_back);
        if (back != null && tvBack != null) {
            tvBack.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }
}
