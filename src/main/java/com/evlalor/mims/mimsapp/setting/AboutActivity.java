/*
 * Builds the About screen from local data only. It shows a title bar with a back action, the
 * application label from the PackageManager, the installed version and the enterprise name held by
 * MyApplication. initContentView supplies the layout, and initData then finds and fills its views.
 */
package com.evlalor.mims.mimsapp.setting;

import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;

import java.text.ParseException;

/**
 * 关于: shows the program name, its version (versionName from the PackageManager) and the
 * enterprise name stored at login. Opened from MainActivity's menu; no server call.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected int initContentView() {
        return R.layout.activity_about;
    }

    @Override
    protected void initData() throws ParseException {
        TextView mainTitle = (TextView) findViewById(R.id.main_title);
        mainTitle.setText("关于");

        // One listener is shared by the back area and its text, so tapping either one closes the
        // screen.
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        RelativeLayout rlBack = (RelativeLayout) findViewById(R.id.rl_back);
        rlBack.setOnClickListener(back);
        TextView tvBack = (TextView) findViewById(R.id.tv_back);
        tvBack.setOnClickListener(back);

        TextView tvAppName = (TextView) findViewById(R.id.tv_AppName);
        // loadLabel resolves the label declared for the application, reading the string resource
        // when the label is one.
        tvAppName.setText(getApplicationInfo().loadLabel(getPackageManager()));

        TextView tvVersion = (TextView) findViewById(R.id.tv_Version);
        tvVersion.setText("版本：" + getVersionName());

        TextView tvEnterName = (TextView) findViewById(R.id.tv_EnterName);
        tvEnterName.setText(MyApplication.getEnterName());
    }

    /**
     * The installed versionName, "" when it cannot be read (as MainActivity.getVersionName).
     */
    private String getVersionName() {
        // Starts as "", so a missing versionName or any exception leaves the line reading "版本："
        // with nothing after it.
        String version = "";
        try {
            // Flags 0 ask only for the basic package info, which already includes versionName.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            if (packageInfo.versionName != null) {
                version = packageInfo.versionName;
            }
        } catch (Exception e) {
        }
        return version;
    }
}
