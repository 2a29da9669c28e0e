/*
 * Shows a QR code for the server URL and lets the user either save it to the system gallery or
 * share it to QQ or WeChat from a bottom popup. initData builds the bitmap once; both the save
 * button and the share icons read that same field. Page buttons go through onViewClicked, while
 * the popup's icons use this class as their plain click listener and go through onClick, which
 * first writes the bitmap to a JPEG file and passes its path on. Opening the popup dims the
 * window, and its dismiss listener restores full brightness; onResume closes any popup still
 * showing.
 */
package com.evlalor.mims.mimsapp;

import android.app.ActionBar;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evlalor.mims.mimsapp.util.PhotoUtils;
import com.evlalor.mims.mimsapp.util.ShareFileUtils;
import com.evlalor.mims.mimsapp.util.ToastUtils;
import com.evlalor.mims.mimsapp.util.ZXingUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;

public class ShareAppActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Right)
    TextView tvRight;
    @BindView(R.id.tv_Right2)
    TextView tvRight2;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_ErWeiMa)
    ImageView ivErWeiMa;
    @BindView(R.id.ll_SaveErWeiMa)
    LinearLayout llSaveErWeiMa;
    @BindView(R.id.tv_ShareApp)
    TextView tvShareApp;
 
    /**
     * Null until the share button is first tapped; each tap replaces it with a freshly inflated
     * popup.
     */
    private PopupWindow mPopWindow;

    /**
     * The 400 by 400 QR bitmap produced in initData, or whatever createQRImage returns; save and
     * share both depend on it.
     */
    Bitmap mbmErWeiMa;
    @Override
    protected int initContentView() {
        return R.layout.activity_share_app;
    }
 
    @Override
    protected void initData() throws ParseException {
        mbmErWeiMa = ZXingUtils.createQRImage(MyApplication.getServerUrl(), 400, 400);
 
        Glide.with(this).load(mbmErWeiMa).into(ivErWeiMa);

        mainTitle.setText("分享APP");
    }
 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
 
    @OnClick({R.id.rl_back, R.id.tv_ShareApp,R.id.ll_SaveErWeiMa})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_SaveErWeiMa:
                try {
                    // Any exception from the gallery save shows the failure toast and returns
                    // early, so the success toast appears only when no exception was thrown.
                    PhotoUtils.saveToSystemGallery(this,mbmErWeiMa);
                }catch (Exception ex){
                    ToastUtils.showLong(this,"保存失败");
                    return;
                }
                ToastUtils.showLong(this,"保存成功");
                break;
            case R.id.tv_ShareApp:
                showPopupWindow();
                break;
        }
    }

	@Override
    protected void onResume() {
        super.onResume();
        // Closes a popup left open when the activity comes back to the foreground; the null check
        // covers the case where sharing was never opened.
        if(null!=mPopWindow)mPopWindow.dismiss();
    }
    
 
    @Override
    public void onClick(View v) {
        int id = v.getId();
 
        // Used as an output parameter: saveBitmapAsFile appends the path only when the write
        // succeeds, so it stays empty on every failure.
        StringBuilder strFilePath=new StringBuilder("");
        // Cancel returns before any file is written.
        if (id ==R.id.tv_cancelshare){
             mPopWindow.dismiss();
             return;
        }

		// Each share tap rewrites the same file. A false result shows a toast but does not return;
		// the empty path then stops the method at the next check.
		if(mbmErWeiMa!=null){
            try {
                if(!saveBitmapAsFile("dzapperweima.jpg", mbmErWeiMa,strFilePath)){
                    ToastUtils.showLong(this,"图片保存失败");
                }
            }catch (Exception ex){
                ToastUtils.showLong(this,"图片保存失败");
                return;
            }
        }
		
        // Also catches a null bitmap, since no save is attempted and nothing is appended. After a
        // failed save the user sees two toasts, the save failure and then this one.
        if (TextUtils.isEmpty(strFilePath)) {
 	        ToastUtils.showLong(this,"无效的图片");
            return;
        }

        // Only the QQ, WeChat and cancel views get this listener, so no other id reaches here.
        switch (id) {
            case R.id.iv_shareqq:  //QQ
                ShareFileUtils.shareImageToQQ(this, strFilePath.toString());
                break;
            case R.id.iv_sharewechat:  //微信
                ShareFileUtils.shareImageToWeChat(this,  strFilePath.toString());
                break;
        }
    }
    /**
     * 显示popupWindow
     */
    private void showPopupWindow() {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.dlg_shareapp, null);
        // The final true makes the popup focusable, so it takes touches and the back key while
        // shown.
        mPopWindow = new PopupWindow(contentView,
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
 
        ImageView ivShareQQ = contentView.findViewById(R.id.iv_shareqq);
 
        ImageView ivShareWechat = contentView.findViewById(R.id.iv_sharewechat);
 
        TextView  tvShareCancel=contentView.findViewById(R.id.tv_cancelshare);
        ivShareQQ.setOnClickListener(this);
        ivShareWechat.setOnClickListener(this);
        tvShareCancel.setOnClickListener(this);

        DisplayMetrics dm = new DisplayMetrics();
        ShareAppActivity.this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
 
        //设置背景颜色变暗
        backgroundAlpha(0.5f);
        //监听
        mPopWindow.setOnDismissListener(new poponDismissListener());
 
        mPopWindow.setAnimationStyle(R.style.bottom_menu_animation);//设置动画
 
        // Anchored at the end edge; a y offset equal to the full screen height pushes the sheet
        // toward the bottom of the screen.
        mPopWindow.showAtLocation(tvShareApp, Gravity.END, 0, screenHeight);//显示
    }
 
    /**
     * Changes the alpha of the activity's whole window. The popup passes 0.5 when it opens and the
     * dismiss listener passes 1 to undo it.
     */
    public void backgroundAlpha(float bgAlpha) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        window.setAttributes(lp);
    }
 
    /**
     * An inner, non-static class so it can call the activity's backgroundAlpha.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
 
        @Override
        public void onDismiss() {
            //恢复亮度
            backgroundAlpha(1f);
        }
    }
 
    /**
     * 将bitmap保存为图片
     * @param fileName 文件名
     * @param bitmap bitmap
     * @param strFilePath 保存成功时追加文件地址
     * @return isSuccess 是否保存成功
     */
    public boolean saveBitmapAsFile(String fileName, Bitmap bitmap, StringBuilder strFilePath){
        boolean isSuccess = false;
 
        // The result of mkdir is ignored; if the folder cannot be made, opening the stream throws
        // FileNotFoundException and the method returns false.
        File fileRoot = new File(Environment.getExternalStorageDirectory(), "dzkj");
        if(!fileRoot.exists()){
            fileRoot.mkdir();
        }
 
        // A fixed name means every call overwrites the previous file.
        File file = new File(fileRoot, fileName);
 
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            isSuccess = true;
            // The append is what reaches the caller; reassigning the parameter has no effect
            // outside this method.
            strFilePath=strFilePath.append(file.getPath());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return isSuccess;
    }
 
}
