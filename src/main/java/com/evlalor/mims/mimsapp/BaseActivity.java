/*
 * Base for the app's screens. onCreate sets the layout from initContentView, binds views,
 * registers the screen with ActivityCollector and only then calls initData, so subclasses can use
 * bound views inside initData. Both the back key and onDestroy remove the screen from the
 * collector. getBaseName returns the stored base name; when it is empty, it shows a dialog that
 * can't be dismissed and leads to AccountActivity.
 */
package com.evlalor.mims.mimsapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.evlalor.mims.mimsapp.util.ActivityCollector;

import java.text.ParseException;

public abstract class BaseActivity extends AppCompatActivity {
    private static String TAG="BaseActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: the layout must be set before binding looks up views in it, and
        // binding must finish before initData uses them.
        setContentView(initContentView());
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);//活动管理器
        // A ParseException from initData is only printed, and onCreate carries on, so the screen
        // still opens.
        try {
            initData();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //状态栏透明和间距处理
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

    }

    /**
     * Returns the layout resource the screen shows.
     */
    protected abstract int initContentView();

    protected abstract void initData() throws ParseException;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//重写onKeyDown，当菜单点击回退时同时把该活动关闭
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            //如果用户点击回退按钮就销毁这个活动，同时将它从ActivityCollector活动管理器中移除掉
            ActivityCollector.removeActivity(this);
        }
        // Still passes the key to the superclass, including the back key.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        //在onDestroy()方法中添加移除活动的代码，保证无论活动因为何种原因销毁都能从活动管理器中移除
        ActivityCollector.removeActivity(this); //将销毁的活动移除活动管理器
        super.onDestroy();
    }

    public String getBaseName(){
        String BaseName = MyApplication.getBaseName();
        // The emptiness check is done by Common.isEmpty.
        if (Common.isEmpty(BaseName)) {
            new AlertDialog.Builder(this)
                    .setTitle("系统提示")
                    .setMessage("登录过期，请重新登录")
                    .setCancelable(false)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            GotoAccount();
                            dialog.dismiss();
                        }
                    }).create().show();

            // The dialog works asynchronously, so the caller gets "" at once, before the user
            // presses the button.
            BaseName = "";
        }
        return BaseName;
    }
    /**
     * SINGLE_TOP together with CLEAR_TOP reuses a running AccountActivity and closes the screens
     * above it instead of stacking a new copy; the extra "flag" is true.
     */
    public void GotoAccount(){
        Intent intent = new Intent(BaseActivity.this, AccountActivity.class);
        intent.putExtra("flag",true);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        BaseActivity.this.startActivity(intent);
    }
}
