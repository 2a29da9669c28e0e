/*
 * Runs a purchase entry screen. Line items are collected on three tabs held in a pager: serial
 * codes, a second tab, and other goods. A totals bar sums the first and third tabs, and a submit
 * button posts the bill to the server. Entries come from the code field, the QR scanner or child
 * activities, and each result returns through onActivityResult, which parses JSON lists and hands
 * them to the tab fragments. When the app config flag isBeBuy2 is set, the screen switches to a
 * pending-bill mode that skips the subject and photo checks and posts to another endpoint. A
 * camera photo named after the first serial code is kept in photoList and uploaded after a
 * successful save.
 */
package com.evlalor.mims.mimsapp.activity.cg;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.Model.CGT_BillD_Buy;
import com.evlalor.mims.mimsapp.Model.CGT_BillD_BuyOther;
import com.evlalor.mims.mimsapp.Model.CGT_BillM_Buy;
import com.evlalor.mims.mimsapp.Model.SYST_Res_Color;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.NoScrollViewPager;
import com.evlalor.mims.mimsapp.QRScannerActivity;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.ResNameListActivity;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.SaleFragmentPagerAdapter;
import com.evlalor.mims.mimsapp.SubjectListActivity;
import com.evlalor.mims.mimsapp.SwipeActivity;
import com.evlalor.mims.mimsapp.activity.bill.CGBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.CYBillActivity;
import com.evlalor.mims.mimsapp.appJsonResult;
import com.evlalor.mims.mimsapp.bean.AppConfigBean;
import com.evlalor.mims.mimsapp.bean.Buy2Bean;
import com.evlalor.mims.mimsapp.bean.BuyBean;
import com.evlalor.mims.mimsapp.bean.ResInfoBean;
import com.evlalor.mims.mimsapp.util.CompressionPhotoUtils;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;
import com.evlalor.mims.mimsapp.util.PreferenceUtils;
import com.evlalor.mims.mimsapp.util.StringUtils;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 采购开单
 */

public class BuyActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rb_code)
    RadioButton rbCode;
    @BindView(R.id.rb_ka)
    RadioButton rbKa;
    @BindView(R.id.rb_other)
    RadioButton rbOther;
    @BindView(R.id.rg_tab_bar)
    RadioGroup rgTabBar;
    @BindView(R.id.tvSubjectName)
    TextView tvSubjectName;
    @BindView(R.id.textInputLayout5)
    TextInputLayout textInputLayout5;
    @BindView(R.id.ll_SubjectName)
    LinearLayout llSubjectName;
    @BindView(R.id.et_code)
    TextInputEditText etCode;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.tvSum)
    TextView tvSum;
    @BindView(R.id.tv_Right2)
    TextView tvRight2;
    @BindView(R.id.iv_scanbarcode)
    TextView ivScanbarcode;
    @BindView(R.id.iv_OCR)
    ImageView ivOCR;
    @BindView(R.id.iv_takepicture)
    ImageView ivTakepicture;
    @BindView(R.id.split1)
    View split1;
    @BindView(R.id.rvTakePhoto)
    RelativeLayout rlTakePhoto;

    /**
     * Request code for ResNameListActivity. Its result opens BuyOtherInputActivity, whose own
     * result then lands in the other-goods tab.
     */
    public static final int REQUEST_RESNAME = 3;
    private SaleFragmentPagerAdapter mAdapter;
    /**
     * Empty until SubjectListActivity returns a subject. Submit uses it to choose the confirmation
     * text: empty means the bill is charged to the account ledger, otherwise it is settled in
     * cash.
     */
    private String mSubjectID = "";
    /**
     * Built in initData. RequestResInfoBySKU rebuilds it if it is still null when a lookup runs.
     */
    public RestService2 restService;
    /**
     * Each request code tells its result apart in onActivityResult, so these values must stay
     * distinct from one another.
     */
    private static final int REQUEST_SCAN = 47;
    private static final int REQUEST_CODE = 48;
    private static final int REQUEST_OTHER = 14;
    /**
     * Preference key that stores the last selected tab index (0, 1 or 2). initData reads it to
     * restore that tab.
     */
    public static String BUY_DEFAULTRESTYPE = "BuyDefaultResType";
    private static final int REQUEST_SUBJECT = 49;

    //访问相机
    private static final int REQUEST_TAKEPHOTO = 10;
    /**
     * Target file for the camera output, set by takePicture. onActivityResult compresses and
     * previews it, and postUploadImage rebuilds it from pic_path.
     */
    private File file;
    private static final int REQUEST_STORAGE = 13;
    /**
     * Request code passed with the storage and camera permission request made before taking a
     * photo.
     */
    private static final int OPEN_CANMER = 23;
    /**
     * Full path of the last photo taken. postUploadImage reads it, so a photo must have been taken
     * through takePicture first.
     */
    String pic_path;
    /**
     * Directory named ocr under the external storage root. takePicture creates it on demand.
     */
    String mPicturePath = Environment.getExternalStorageDirectory().toString() + "/ocr";
    /**
     * Holds at most one entry, the photo path mapped to itself, because each new capture clears
     * the map before adding. Submit treats a non-empty map as "photo present".
     */
    Map<String, String> photoList = new HashMap<>();
    /**
     * True in pending-bill mode. It relaxes the checks in Submit and routes the confirmed bill to
     * doBuy2.
     */
    private boolean mIsBuy2 =false;

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("采购入库");

        // In pending-bill mode the title changes, and the divider, subject row and photo area are
        // hidden.
        AppConfigBean appConfigBean = MyApplication.getAppConfigObj();
        if (appConfigBean != null && appConfigBean.isBeBuy2()) {
            mIsBuy2 = true;
            mainTitle.setText("采购挂单");
            split1.setVisibility(View.GONE);
            llSubjectName.setVisibility(View.GONE);
            rlTakePhoto.setVisibility(View.GONE);
        }

        tvRight.setText("提交");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setCompoundDrawables(null,null,null,null);
        // Keeps the keyboard hidden on entry and resizes the layout when it opens, so the code
        // field and totals bar stay reachable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());

        rgTabBar.setOnCheckedChangeListener(BuyActivity.this);

        // The add order fixes the page indexes: 0 is the code tab, 1 the second tab, 2 the
        // other-goods tab. MoneyChange, Submit and onActivityResult cast getItem(0) and getItem(2)
        // to these types, so the order must not change.
        List<Fragment> fragmentList = new ArrayList<>();
        Fragment buyCodeFragment = Fragment.instantiate(BuyActivity.this, BuyCodeFragment.class.getName());
        Fragment buyKaFragment = Fragment.instantiate(BuyActivity.this, BuyKaFragment.class.getName());
        Fragment buyOtherFragment = Fragment.instantiate(BuyActivity.this, BuyOtherFragment.class.getName());
        fragmentList.add(buyCodeFragment);
        fragmentList.add(buyKaFragment);
        fragmentList.add(buyOtherFragment);

        tvSubjectName.setText("请选择");
        mSubjectID = "";
        mAdapter = new SaleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(mAdapter);
        // A limit of 3 keeps all three fragments alive, so their entered lists survive tab
        // switches.
        viewPager.setOffscreenPageLimit(3);

        viewPager.addOnPageChangeListener(this);

        // Checking a radio button fires onCheckedChanged, which moves the pager and saves the
        // index again. An unknown stored value falls to the code tab.
        int DefaultType = PreferenceUtils.getInt(BuyActivity.this,BUY_DEFAULTRESTYPE,0);
        checkGroupButton(DefaultType);

        etCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_GO ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A hardware Enter comes here on key-down and again on key-up.
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) return true;
                    // Newlines are stripped because a scanner or multi-line input can append them
                    // to the code.
                    String str = etCode.getText().toString().replace("\n", "");

                    // The field is cleared before dispatch, so the next scan starts from an empty
                    // field whatever route is taken.
                    etCode.setText("");
                    if (rbCode.isChecked()) {
                        // On the code tab an empty entry is ignored. On the other-goods tab even
                        // an empty string is sent on, and the second tab takes no action at all.
                        if (StringUtils.isEmpty(str)) return false;
                        Intent intent = new Intent(BuyActivity.this, BuyCodeInputActivity.class);
                        intent.putExtra("codeid", str);
                        startActivityForResult(intent, REQUEST_CODE);
                    } else if (rbOther.isChecked()) {
                        // With sale-by-code enabled, the text is looked up on the server as a SKU.
                        // Otherwise the name list opens, filtered by class 0002, with the text as
                        // resid.
                        if (MyApplication.isSaleByRCode()) {
                            RequestResInfoBySKU(str);
                        } else {
                            Intent intent = new Intent(BuyActivity.this, ResNameListActivity.class);
                            intent.putExtra("resid", str);
                            intent.putExtra("classid", "0002");
                            intent.putExtra("resname", "");
                            intent.putExtra("showall", false);
                            startActivityForResult(intent, REQUEST_RESNAME);
                        }
                    }
                }
                // Returning true consumes the action, so the keyboard does not also move focus or
                // insert a line break.
                return true;
            }
        });

        // ivOCR长按重置
        ivOCR.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Discards the photo and shows the camera button again, so Submit asks for a new
                // photo when serial codes are present. Returning false lets the tap handler still
                // run on release; the emptied photoList then makes the preview branch return at
                // once.
                ivOCR.setVisibility(View.GONE);
                ivTakepicture.setVisibility(View.VISIBLE);
                photoList.clear();
                return false;
            }
        });
    }

    // 商品数量和金额的刷新
    public void MoneyChange() {
        // Sums only the code tab and the other-goods tab; the second tab adds nothing. For
        // example, 2 codes worth 100 plus 3 other items worth 45.50 give quantity 5 and total
        // 145.50, formatted by Common.ZeroFormat.
        BigDecimal totalMoney = new BigDecimal(0);
        int totalNumber = 0;
        BuyCodeFragment currentFragment0 = (BuyCodeFragment) mAdapter.getItem(0);
        if (currentFragment0 != null) {
            totalMoney = totalMoney.add(currentFragment0.getCodeTotalMoney());
            totalNumber += currentFragment0.getCodeTotalNumber();
        }
        BuyOtherFragment currentFragment2 = (BuyOtherFragment) mAdapter.getItem(2);
        if (currentFragment2 != null) {
            totalMoney = totalMoney.add(currentFragment2.getOtherTotalMoney());
            totalNumber += currentFragment2.getOtherTotalNumber();
        }
        String info = "数量:" + totalNumber + " 合计:￥" + Common.ZeroFormat(totalMoney);
        tvSum.setText(info);
    }

    //更改显示的按钮
    private void checkGroupButton(int id) {
        // Maps a stored tab index to its radio button. Any index other than 1 or 2 selects the
        // code tab.
        switch (id) {
            case 0:
                rbCode.setChecked(true);
                break;
            case 1:
                rbKa.setChecked(true);
                break;
            case 2:
                rbOther.setChecked(true);
                break;
            default:
                rbCode.setChecked(true);
                break;
        }
    }

    public void Submit() {
        // Validates in order: lines present, photo present, subject chosen. It then builds the
        // bill header and asks for confirmation before posting.
        BuyCodeFragment currentFragment0 = (BuyCodeFragment) mAdapter.getItem(0);
        List<CGT_BillD_Buy> lstCode = currentFragment0.getCodeList();
        BuyOtherFragment otherFragment = (BuyOtherFragment) mAdapter.getItem(2);
        List<CGT_BillD_BuyOther> lstOther = otherFragment.getOtherList();
        // Stops when both the serial-code list and the other-goods list are empty or null.
        if ((lstCode == null || lstCode.size() == 0) && (lstOther == null || lstOther.size() == 0)) {
            ToastUtils.showLong(this,"请录入商品");
            return;
        } else if (MyApplication.getServerUrl().indexOf("1hd20205279") == -1
                && MyApplication.getServerUrl().indexOf("0852e768f6") == -1
                && !mIsBuy2
                &&lstCode.size()>0&&photoList.size()==0){
            ToastUtils.showLong(this,"请拍照");
            return;
        }

        String subjectname = tvSubjectName.getText().toString();
        // In normal mode a subject is required only while the ID is empty and the label still
        // shows the placeholder set in initData.
        if (TextUtils.isEmpty(mSubjectID)&&!mIsBuy2&&"请选择".equals(subjectname)) {
            ToastUtils.showLong(this,"请选择科目");
            return;
        }

        // The bill ID is left empty and the amount set to zero here. The handler and the operator
        // are both the current user.
        CGT_BillM_Buy billM = new CGT_BillM_Buy();
        billM.setBillID("");
        billM.setBillMoney(BigDecimal.valueOf(0));
        billM.setBillState(1);
        billM.setBuildDate(DateTimeUtil.GetDateTime());
        billM.setHandID(MyApplication.getUserId_2());
        billM.setOperatorID(MyApplication.getUserId_2());
        billM.setSubjectID(mSubjectID);
        billM.setRemark("");
        billM.setProviderID("");
        billM.setWareHouseID("");

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("系统提示");
        // An empty subject ID selects the charge-to-account wording; a chosen subject selects the
        // cash-settlement wording.
        String str = StringUtils.isEmpty(mSubjectID) ? ("请认真核对数量及金额，" + "确认本单货款记入分户帐?") : ("请认真核对数量及金额，" + "确认现结本货款?");
        builder.setMessage(str);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Nothing is posted until the user confirms. The mode flag then picks the endpoint
                // and its matching request bean.
                if (mIsBuy2) {
                    doBuy2(billM, lstCode, lstOther);
                } else {
                    doBuy(billM, lstCode, lstOther);
                }
            }
        });
        AlertDialog dia = builder.create();
        dia.show();
    }

    //采购开单正常请求
    public void doBuy(CGT_BillM_Buy billm, List<CGT_BillD_Buy> lstCode, List<CGT_BillD_BuyOther> lstOther) {
        // Disables submit to block a second post while this one runs. Only a network error or a
        // server rejection re-enables it, because success leaves the screen.
        tvRight.setEnabled(false);
        final Dialog pd;// 进度条对话框
        pd = new Dialog(this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("请稍后");

        // The request body is the Gson JSON of the base name, the header and both line lists.
        BuyBean buybean = new BuyBean();
        buybean.setBaseName(MyApplication.getBaseName());
        buybean.setBillm(billm);
        buybean.setCodelist(lstCode);
        buybean.setOtherlist(lstOther);

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestbody = RequestBody.create(JSON, MyApplication.getGson().toJson(buybean));

        // The request runs on the IO scheduler and its callbacks run on the main thread, where the
        // views and dialog are touched.
        restService.getService().doBuy(requestbody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<appJsonResult>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Showing is wrapped in a try so a failure to show the dialog does not
                        // abort the request.
                        try {
                            pd.show();
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (pd != null && pd.isShowing()) {
                            try {
                                pd.dismiss();
                            } catch (Exception e) {

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                        String errmsg = "提交失败";
                        if (e != null && e.getMessage() != null) {
                            errmsg = e.getMessage();
                        }
                        ToastUtils.showLong(BuyActivity.this, errmsg);
                        tvRight.setEnabled(true);
                    }

                    @Override
                    public void onNext(appJsonResult s) {

                        // On success mMsg carries the new bill number; on failure it carries the
                        // server's error text, which is shown instead.
                        final String BillID = s.getmMsg();//单号
                        if (s.ismResult()) {//判断是否报存成功
                            // With a photo, postUploadImage handles the upload and the navigation.
                            // Without one, the detail screen opens after a 3-second delay that
                            // leaves the toast readable, and this screen finishes.
                            if (photoList.size() > 0) {//上传图片
                                postUploadImage(BillID);
                            } else {
                                ToastUtils.showLong(BuyActivity.this, "提交成功");
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        Intent intent = new Intent(BuyActivity.this, CGBillActivity.class);
                                        intent.putExtra("billid", BillID);
                                        startActivity(intent);
                                        finish();
                                    }
                                }, 3000);
                            }
                        } else {
                            Toast.makeText(BuyActivity.this, s.getmMsg(), Toast.LENGTH_LONG).show();
                            tvRight.setEnabled(true);
                        }
                    }
                });
    }


    //采购开单挂单请求
    public void doBuy2(CGT_BillM_Buy billm, List<CGT_BillD_Buy> lstCode, List<CGT_BillD_BuyOther> lstOther) {
        // Mirrors doBuy, but sends a Buy2Bean to the doBuy2 endpoint and opens CYBillActivity on
        // success without a photo.
        tvRight.setEnabled(false);
        final Dialog pd;// 进度条对话框
        pd = new Dialog(this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("请稍后");

        Buy2Bean buybean = new Buy2Bean();
        buybean.setBaseName(MyApplication.getBaseName());
        buybean.setBillm(billm);
        buybean.setCodelist(lstCode);
        buybean.setOtherlist(lstOther);

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestbody = RequestBody.create(JSON, MyApplication.getGson().toJson(buybean));

        restService.getService().doBuy2(requestbody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<appJsonResult>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        try {
                            pd.show();
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (pd != null && pd.isShowing()) {
                            try {
                                pd.dismiss();
                            } catch (Exception e) {

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                        String errmsg = "提交失败";
                        if (e != null && e.getMessage() != null) {
                            errmsg = e.getMessage();
                        }
                        ToastUtils.showLong(BuyActivity.this, errmsg);
                        tvRight.setEnabled(true);
                    }

                    @Override
                    public void onNext(appJsonResult s) {

                        // mMsg is the bill number when mResult is true; otherwise it is shown as
                        // the error message.
                        final  String BillID = s.getmMsg();
                        if (s.ismResult()) {//判断是否报存成功
                            // With a photo, the upload path runs instead, and it ends on
                            // CGBillActivity rather than CYBillActivity.
                            if (photoList.size()>0) {//上传图片
                                postUploadImage(BillID);
                            } else {
                                ToastUtils.showLong(BuyActivity.this, "提交成功");
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        Intent intent = new Intent(BuyActivity.this, CYBillActivity.class);
                                        intent.putExtra("billid",BillID);
                                        startActivity(intent);
                                        finish();
                                    }
                                }, 3000);
                            }
                        } else {
                            Toast.makeText(BuyActivity.this, s.getmMsg(), Toast.LENGTH_LONG).show();
                            tvRight.setEnabled(true);
                        }
                    }
                });
    }


    //依据商品货号获取商品信息
    public void RequestResInfoBySKU(String skuID) {
        // Guards against a null service when this runs before initData has created it.
        if (restService == null) {
            restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        }
        restService.getService().getResInfoBySKU(MyApplication.getBaseName(), skuID)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(BuyActivity.this, "取商品信息失败", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(ResInfoBean restInfoBean) {
                        // A non-zero code means the SKU was not resolved. The name list opens with
                        // the raw SKU as resid, the same fallback the code field uses.
                        if (restInfoBean.getCode() != 0) {
                            Intent intent = new Intent(BuyActivity.this, ResNameListActivity.class);
                            intent.putExtra("resid", skuID);
                            intent.putExtra("classid", "0002");
                            intent.putExtra("resname", "");
                            intent.putExtra("showall", false);
                            startActivityForResult(intent, REQUEST_RESNAME);
                            return;
                        }

                        // A resolved SKU skips the name list and opens the quantity entry
                        // prefilled with the item's ID, name, colour and class.
                        SYST_Res_Color res = restInfoBean.getData();
                        Intent intent = new Intent(BuyActivity.this, BuyOtherInputActivity.class);
                        intent.putExtra("resid", res.getResID());
                        intent.putExtra("resname", res.getResName());
                        intent.putExtra("color", res.getColor());
                        intent.putExtra("classid", res.getClassID());
                        startActivityForResult(intent, REQUEST_OTHER);
                    }
                });
    }

    //上传图片
    public void postUploadImage(final String BillID) {

        HashMap<String, RequestBody> map = new HashMap<>();
        // Rebuilds the file from pic_path, the path set by the last takePicture call.
        file = new File(pic_path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        // The key appends a filename to the part name. Used as a multipart part name, it yields
        // name="file"; filename="<code>.jpg" in the part header.
        map.put("file" + "\"; filename=\"" + file.getName(), requestFile);

        // The first argument, ocr, is passed to the upload call alongside the file part.
        restService.getService().uploadImage("ocr", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<appJsonResult>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    // The bill is already saved at this point, so a failed upload still goes
                    // straight to the bill detail screen after a toast.
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(BuyActivity.this, "上传照片失败", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(getApplicationContext(), CGBillActivity.class);
                        intent.putExtra("billid", BillID);
                        startActivity(intent);
                        finish();
                    }

                    // The result content is not inspected. Any response counts as success and
                    // leads to the detail screen after 3 seconds.
                    @Override
                    public void onNext(appJsonResult s) {

                        Toast.makeText(BuyActivity.this, "提交成功", Toast.LENGTH_LONG).show();
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                Intent intent = new Intent(getApplicationContext(), CGBillActivity.class);
                                intent.putExtra("billid", BillID);
                                startActivity(intent);
                                finish();
                            }
                        }, 3000);
                    }
                });
    }


    //返回提示
    public void exitPrompt() {
        // The screen closes only on the confirming button; cancel keeps every entered line.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("系统提示");
        builder.setMessage("确认放弃提交吗？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        AlertDialog dia = builder.create();
        dia.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Views marked with BindView stay null until this bind runs.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_buy;
    }


    @OnClick({R.id.iv_OCR, R.id.iv_scanbarcode, R.id.iv_takepicture, R.id.rl_back, R.id.tvSubjectName,
                R.id.tv_Right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_Right:
                Submit();
                break;
            // Does nothing until a photo exists. The single-entry map is passed as a Serializable,
            // with the start position given as the string "0".
            case R.id.iv_OCR://图片照片预览
                if (photoList.size()==0) {
                    return;
                }
                Intent ocrPreviewIntent = new Intent(this, SwipeActivity.class);
                ocrPreviewIntent.putExtra("filesMap", (Serializable) photoList);
                ocrPreviewIntent.putExtra("position","0");
                ocrPreviewIntent.putExtra("select","");
                startActivity(ocrPreviewIntent);
                break;
            case R.id.iv_scanbarcode:
                scanQR();
                break;
            case R.id.iv_takepicture:
                // A serial code is required because the photo file is named after the first code
                // in the list.
                BuyCodeFragment currentFragment0 = (BuyCodeFragment) mAdapter.getItem(0);
                List<CGT_BillD_Buy> lstCode = currentFragment0.getCodeList();
                if (lstCode.size() == 0) {
                    ToastUtils.showLong(this, "请先录入串号");
                    return;
                }

                // Collects every permission not yet granted, out of storage read, storage write
                // and camera.
                String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                List<String> mPermissionList = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(this, permission)
                            != PackageManager.PERMISSION_GRANTED) {
                        mPermissionList.add(permission);
                    }
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0才用动态权限
                    //申请权限
                    if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
                        // Asks for the missing permissions and returns without opening the camera.
                        ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[mPermissionList.size()]), OPEN_CANMER);
                        return;
                    } else {
                        //说明权限都已经通过，可以做你想做的事情去
                        takePicture();
                    }
                } else {
                    // Below Android 6.0 permissions are granted at install, so the camera opens
                    // directly.
                    takePicture();
                }

                break;
            case R.id.rl_back:
                exitPrompt();
                break;
            case R.id.tvSubjectName:
                Intent subjectIntent = new Intent(BuyActivity.this, SubjectListActivity.class);
                subjectIntent.putExtra("subjectid", mSubjectID);
                subjectIntent.putExtra("providername", "");
                // The subject list shows in list-only mode when the server URL contains either of
                // two fixed substrings.
                if (MyApplication.getServerUrl().indexOf("d463f655e8") != -1
                        || MyApplication.getServerUrl().indexOf("350d242738") != -1) {
                    subjectIntent.putExtra("ShowListOnly", true);
                } else {
                    subjectIntent.putExtra("ShowListOnly", false);
                }
                // Marks the subject pick as a payment.
                subjectIntent.putExtra("PayOrAccept", "pay");//pay付款
                startActivityForResult(subjectIntent, REQUEST_SUBJECT);
                break;
        }
    }


    /**
     * Opens the camera with an output file. For example, a first code A123 gives the path
     * ocr/A123.jpg under external storage, and retaking with the same first code overwrites that
     * file.
     */
    private void takePicture() {
        Intent cameraIntent = new Intent();
        cameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.addCategory(Intent.CATEGORY_DEFAULT);

        BuyCodeFragment currentFragment0 = (BuyCodeFragment) mAdapter.getItem(0);
        List<CGT_BillD_Buy> lstCode = currentFragment0.getCodeList();

        String filename = "";
        // Repeats the serial-code check from the click handler, since the photo name depends on
        // that code.
        if(lstCode.size()>0){
            filename = lstCode.get(0).getCodeID() +  ".jpg";
        }else{
            ToastUtils.showLong(this, "请先录入串号");
            return;
        }

        File path = new File(mPicturePath);
        if (!path.exists()) {
            path.mkdirs();
        }

        pic_path = mPicturePath + "/" + filename;
        file = new File(pic_path);
        // Shares the file through the FileProvider authority in Common, so the camera app can
        // write to it.
        Uri uri = FileProvider.getUriForFile(this, Common.FileProviderAuthority, file);
        // 指定照片保存路径
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(cameraIntent, REQUEST_TAKEPHOTO);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The photo branch is handled before the null-data check, because a camera given
        // EXTRA_OUTPUT may return no data intent.
        if (requestCode == REQUEST_TAKEPHOTO && resultCode == RESULT_OK) {
            ivOCR.setVisibility(View.VISIBLE);
            ivTakepicture.setVisibility(View.GONE);

            // Without a target file there is nothing to compress or show; the message points to
            // the camera permission.
            if (file == null) {
                ToastUtils.showLong(this, "拍照失败，请确认拍照权限是否开启");
                return;
            }
            // Compression rewrites the file in place at quality 50 on a background thread. A
            // failure is ignored and the uncompressed image is still shown.
            new Thread(new Runnable() {
                @Override
                public void run() {

                    try {//进行压缩图片
                        CompressionPhotoUtils.compressImage(file.getPath(), file.getPath(), 50);
                    } catch (Exception e) {

                    }

                    try {//显示图片
                        // Glide and photoList are updated on the UI thread. Clearing the map first
                        // keeps exactly one photo, the latest.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Glide.with(BuyActivity.this)
                                        .load(file.getPath())
                                        .into(ivOCR);
                                photoList.clear();
                                photoList.put(file.getPath(),file.getPath());
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();

            return;
        } else {
            // Whatever the result code, a return from this request reopens the scanner.
            if (requestCode == REQUEST_STORAGE) {
                scanQR();
            }
        }

        // The remaining results all read extras, so a missing intent ends handling here.
        if(data == null)  return;

        Bundle bundle = data.getExtras();
        if (requestCode == REQUEST_CODE && resultCode == BuyCodeInputActivity.RESULT_SELECTED) {
            String str_code = bundle.getString("CodeList");
            // The code entry returns its list as a JSON string, which is parsed and appended to
            // the code tab.
            List<CGT_BillD_Buy> objcodelist = MyApplication.getGson().fromJson(str_code, new TypeToken<List<CGT_BillD_Buy>>() {
            }.getType());
            BuyCodeFragment currentFragment0 = (BuyCodeFragment) mAdapter.getItem(0);
            if (currentFragment0 != null) {
                currentFragment0.AddInCodeList(objcodelist);
            }
        }

        if (requestCode == REQUEST_OTHER && resultCode == BuyOtherInputActivity.RESULT_SELECTED) {
            String str_other = bundle.getString("OBJ_BUYOTHER");
            List<CGT_BillD_BuyOther> objOther =
                    MyApplication.getGson().fromJson(str_other, new TypeToken<List<CGT_BillD_BuyOther>>() {
                    }.getType());
            BuyOtherFragment currentFragment2 = (BuyOtherFragment) mAdapter.getItem(2);
            if (currentFragment2 != null) {
                // Parsed other-goods lines are added one at a time through the fragment's
                // single-item method.
                for (CGT_BillD_BuyOther item : objOther) {
                    currentFragment2.AddInOtherList(item);
                }
            }
        }
        // A scan is routed by the selected tab, just like typed input. On the second tab the user
        // is asked to choose a type.
        if (requestCode == REQUEST_SCAN && resultCode == QRScannerActivity.RESULT_QR) {
            String str = bundle.getString(QRScannerActivity.PICTURE, "");
            if (Common.isEmpty(str)) {
                Toast.makeText(getApplicationContext(), "扫描失败", Toast.LENGTH_SHORT).show();
                return;
            }
            if (rbCode.isChecked()) {
                Intent intent = new Intent(BuyActivity.this, BuyCodeInputActivity.class);
                intent.putExtra("codeid", str);
                startActivityForResult(intent, REQUEST_CODE);
            } else if (rbOther.isChecked()) {
                if (MyApplication.isSaleByRCode()) {
                    RequestResInfoBySKU(str);
                } else {
                    Intent intent = new Intent(BuyActivity.this, ResNameListActivity.class);
                    intent.putExtra("resid", str);
                    intent.putExtra("classid", "0002");
                    intent.putExtra("resname", "");
                    intent.putExtra("showall", false);
                    startActivityForResult(intent, REQUEST_RESNAME);
                }
            } else {
                Toast.makeText(getApplicationContext(), "请选择类型", Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == REQUEST_SUBJECT
                && resultCode == SubjectListActivity.RESULT_SUBJECT) {//科目
            // Stores the picked subject, so Submit's subject check passes and the cash-settlement
            // wording is used.
            mSubjectID = bundle.getString("subjectid");
            String subjectname = bundle.getString("subjectname");
            tvSubjectName.setText(subjectname);
        }
        // A name picked from the list opens quantity entry with an empty colour. Its result comes
        // back as REQUEST_OTHER and fills the other-goods tab.
        if (requestCode == REQUEST_RESNAME
                && resultCode == ResNameListActivity.RESULT_RES) {
            String resname = data.getExtras().getString("resname", "");
            String resid = data.getExtras().getString("resid", "");
            String classid = data.getExtras().getString("classid", "");

            Intent intent = new Intent(BuyActivity.this, BuyOtherInputActivity.class);

            intent.putExtra("resid", resid);
            intent.putExtra("resname", resname);
            intent.putExtra("color", "");
            intent.putExtra("classid", classid);
            startActivityForResult(intent, REQUEST_OTHER);
        }
    }

    public void scanQR() {
        // The result returns as REQUEST_SCAN and is routed by the selected tab in
        // onActivityResult.
        Intent intent = new Intent(BuyActivity.this, QRScannerActivity.class);
        startActivityForResult(intent, REQUEST_SCAN);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps each radio button to a page and saves the index as the default tab. An unknown ID
        // saves 0.
        int select = 0;
        switch (checkedId) {
            case R.id.rb_code:
                viewPager.setCurrentItem(0);
                break;
            case R.id.rb_ka:
                viewPager.setCurrentItem(1);
                select = 1;
                break;
            case R.id.rb_other:
                viewPager.setCurrentItem(2);
                select = 2;
                break;
        }
        PreferenceUtils.setInt(BuyActivity.this,BUY_DEFAULTRESTYPE,select);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // When a page settles, the matching radio button is checked. That fires onCheckedChanged,
        // which sets the same page again and saves the index.
        if (state == ViewPager.SCROLL_STATE_SETTLING) {
            switch (viewPager.getCurrentItem()) {
                case 0:
                    rbCode.setChecked(true);
                    break;
                case 1:
                    rbKa.setChecked(true);
                    break;
                case 2:
                    rbOther.setChecked(true);
                    break;
            }
        }
    }
}
