/*
 * Builds one sale-out bill from three tabs of items (serial-coded goods, cards and other goods),
 * each held by a fragment in a ViewPager that is kept in step with a RadioGroup. A code typed into
 * the input box or returned by the scanner activity is looked up on the server according to the
 * checked tab: one match fetches its details, several open a picker activity, and the picked
 * result comes back through onActivityResult. A price dialog or a price-input activity then adds a
 * row to the matching fragment. The save button turns all three fragment lists into colon- and
 * semicolon-separated strings kept in fields. It then opens either a VIP input activity, whose
 * result submits those same fields through saleBill, or a multi-payment activity. mScanning ties
 * the scanner to an automatic rescan after each serial-coded item is handled.
 */
package com.evlalor.mims.mimsapp.activity.sale;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.EmployeeListActivity;
import com.evlalor.mims.mimsapp.ExistCode;
import com.evlalor.mims.mimsapp.FragmentSaleCode;
import com.evlalor.mims.mimsapp.FragmentSaleKa;
import com.evlalor.mims.mimsapp.FragmentSaleOther;
import com.evlalor.mims.mimsapp.Model.CKT_Ka_Exist;
import com.evlalor.mims.mimsapp.Model.CKV_Other_Exist;
import com.evlalor.mims.mimsapp.Model.SYST_Res;
import com.evlalor.mims.mimsapp.Model.XST_BillD_Sale;
import com.evlalor.mims.mimsapp.Model.XST_BillD_SaleKa;
import com.evlalor.mims.mimsapp.Model.XST_BillD_SaleOther;
import com.evlalor.mims.mimsapp.MultiAcceptActivity;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.QRScannerActivity;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.SaleFragmentPagerAdapter;
import com.evlalor.mims.mimsapp.WareHouseInfo;
import com.evlalor.mims.mimsapp.activity.bill.XSBillActivity;
import com.evlalor.mims.mimsapp.activity.finance.ClientListActivity;
import com.evlalor.mims.mimsapp.activity.vip.VipInputActivity;
import com.evlalor.mims.mimsapp.appJsonResult;
import com.evlalor.mims.mimsapp.bean.AppConfigBean;
import com.evlalor.mims.mimsapp.util.EtInputFilters;
import com.evlalor.mims.mimsapp.util.PreferenceUtils;
import com.evlalor.mims.mimsapp.util.StringUtils;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SaleExActivity extends BaseActivity implements
        RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    /**
     * Preference key for the index of the last tab shown; bindViews reads it to choose the
     * starting page and onPageSelected rewrites it, so the screen reopens on the tab last used.
     */
    public static String SALEEX_DEFAULTRESTYPE = "SaleExDefaultResType";//0--商品；1--卡；2--临时商品
    public RestService2 restService;
    public MyApplication myApp;
    /**
     * Empty until a client is picked; the save button refuses an empty id unless in VIP mode, and
     * each detail lookup and the price-input activity receive it.
     */
    private String mClientID = "";
    /**
     * mCodeList, mKaList and mOtherList are rebuilt on each save click and stay null for a tab
     * with no rows; the VIP branch of onActivityResult later submits them, so they must survive
     * between the click and that result.
     */
    private String mCodeList;
    private String mKaList;
    private String mOtherList;
    /**
     * Handler id shown in tvHandName; it starts as the logged-in user and changes only through the
     * employee picker result.
     */
    private String mHandID;
    /**
     * Set from the logged-in user at each save click and sent as the operator in saleBill.
     */
    private String mOperatorID;
    /**
     * Overwritten by every price-input result for other goods, so the last added row decides the
     * value; it is passed as "notzero" to the payment activity and to saleBill.
     */
    private boolean mbAllowZero = true;
    /**
     * 主界面控件
     */
    private ViewPager vpager;
    private TextView tvHandName;
    private TextView tvClientName;
    private TextInputEditText metCodeID;
    private Button mSaleBill;
    /**
     * Tab
     */
    private RadioGroup rg_tab_bar;
    private RadioButton rb_code;
    private RadioButton rb_ka;
    private RadioButton rb_other;
    private FragmentPagerAdapter mAdapter;
    private ArrayList<Fragment> fragments;
    /**
     * ScanQR sets it and any editor action clears it; while it is true, adding or rejecting a
     * serial-coded item schedules another ScanQR after SCANDELAY.
     */
    private boolean mScanning = false;      //是否在扫描状态

    /**
     * Taken from the ISVIP intent extra; in VIP mode no client is needed and saving goes through
     * VipInputActivity instead of MultiAcceptActivity.
     */
    private boolean mIsVIP = false;         //判断是否是会员开单

    /**
     * Warehouse of the last other-goods row added; ShowOtherPriceInputDlg passes it as the default
     * warehouse to the next price input.
     */
    private String mOtherWareHouseID = "";
    private String mOtherWareHouseName = "";
    /**
     * Delay in milliseconds passed to Handler.postDelayed before an automatic rescan.
     */
    public static int SCANDELAY = 3000;     //扫描延迟 3秒

    @Override
    protected int initContentView() {
        return R.layout.activity_sale_ex;
    }

    /**
     * Request codes for startActivityForResult; onActivityResult tells children apart only by
     * these, so each value must stay distinct.
     */
    private static final int REQUEST_CODE = 44;
    private static final int REQUEST_KA = 46;
    private static final int REQUEST_OTHER = 45;
    private static final int REQUEST_MULTI = 33;
    private static final int REQUEST_VIP = 47;
    private static final int REQUEST_SCAN = 48;
    private static final int REQUEST_HAND = 49;
    private static final int REQUEST_CLIENT = 50;
    private static final int REQUEST_OTHERPRICE = 51;

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.iv_scanbarcode)
    TextView ivScanBarcode;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @BindView(R.id.tv_Right)
    TextView tvRight;

    /**
     * Fragments and the adapter are created before bindViews, because bindViews hands mAdapter to
     * the pager; the listeners set here then work on the views found here.
     */
    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("销售出库");
        tvRight.setText("库存");
        tvRight.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_action_warehouseres);
        drawable.setBounds(0, 0, 48, 48);
        tvRight.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        myApp = (MyApplication) getApplication();
        restService = new RestService2(MyApplication.getServerUrl(),
                MyApplication.getTicket());
        fragments = new ArrayList<>();
        // Fragment order fixes the page index used everywhere through mAdapter.getItem: 0 serial
        // codes, 1 cards, 2 other goods. The casts at those calls depend on this order.
        fragments.add(Fragment.instantiate(this, FragmentSaleCode.class.getName()));
        fragments.add(Fragment.instantiate(this, FragmentSaleKa.class.getName()));
        fragments.add(Fragment.instantiate(this, FragmentSaleOther.class.getName()));
        mAdapter = new SaleFragmentPagerAdapter(getSupportFragmentManager(), fragments);

        // Read before the client row is set up, because VIP mode hides that row.
        mIsVIP = getIntent().getBooleanExtra("ISVIP", false);    //判断会员开单

        metCodeID = (TextInputEditText) findViewById(R.id.et_code);
        LinearLayout ll_ClientName = (LinearLayout) findViewById(R.id.ll_ClientName);

        // In VIP mode the code box is enabled without a client; otherwise only a client result in
        // onActivityResult enables or disables it.
        if (mIsVIP) {
            ll_ClientName.setVisibility(View.GONE);
            metCodeID.setEnabled(true);
        }

        tvClientName = (TextView) findViewById(R.id.tv_ClientName);
        mClientID = "";

        tvClientName.setText("请选择");
        // Opens the client picker with the current id and department; the choice returns under
        // REQUEST_CLIENT.
        tvClientName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SaleExActivity.this,
                        ClientListActivity.class);
                intent.putExtra("clientid", mClientID);
                intent.putExtra("deptid", MyApplication.getDeptID());
                startActivityForResult(intent, REQUEST_CLIENT);
            }
        });

        ivScanBarcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScanQR();
            }
        });

        /*
         * 经手人设置
         */
        mHandID = MyApplication.getUserId_2();
        tvHandName = (TextView) findViewById(R.id.tv_HandName);
        if (!Common.isEmpty(mHandID)) {
            String HandName = MyApplication.getUserName();
            if (!Common.isEmpty(HandName)) {
                tvHandName.setText(HandName);
            } else {
                mHandID = "";
            }
        }

        // Opens the employee picker limited to this department (showall false); the choice returns
        // under REQUEST_HAND.
        tvHandName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SaleExActivity.this, EmployeeListActivity.class);
                intent.putExtra("emplid", mHandID);
                intent.putExtra("showall", false);
                intent.putExtra("deptid", MyApplication.getDeptID());
                startActivityForResult(intent, REQUEST_HAND);
            }
        });

        bindViews();

        // 点击"编码"输入框时检查客户是否选定; 检测扫描程序的回车动作
        metCodeID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!metCodeID.isEnabled()) {
                    ToastUtils.showLong(SaleExActivity.this, "请选择客户");
                }
            }
        });

        // A scanner ends its input with Enter, and the soft keyboard sends IME_ACTION_GO; either
        // one triggers a search. Newlines are stripped and the text trimmed, so "ABC\n" searches
        // "ABC". The box is cleared before the search so the next code starts empty. Because true
        // is always returned, every editor action is consumed, including ones that start no
        // search.
        metCodeID.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Typing by hand ends the automatic rescan loop that ScanQR started.
                if (mScanning) {      //结束扫描状态
                    mScanning = false;
                }
                if (actionId == EditorInfo.IME_ACTION_GO ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String code_name = metCodeID.getText().toString().replace("\n", "").trim();
                    if (rb_code.isChecked()) {
                        if (code_name.length() > 0) {
                            metCodeID.setText("");
                            SearchExistCode(code_name);
                        }
                    } else if (rb_ka.isChecked()) {
                        if (code_name.length() > 0) {
                            metCodeID.setText("");
                            SearchExistKa(code_name);
                        }
                    } else {
                        if (code_name.length() > 0) {
                            metCodeID.setText("");
                            // For other goods the app setting picks between a lookup by RCode,
                            // which falls back to a model lookup, and a direct model lookup.
                            if (MyApplication.isSaleByRCode()) {
                                SearchExistOtherByRCode(code_name);
                            } else {
                                SearchExistOther(code_name);
                            }
                        }
                    }
                }
                return true;
            }
        });

        /*
         * 记账
         */
        mSaleBill = (Button) findViewById(R.id.btn_save);
        // Validates client and handler, serializes the three tab lists, then hands off either to
        // VIP input or to multi-payment; any failed check returns before a child activity starts.
        mSaleBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A client is required only outside VIP mode; a handler is always required.
                if (!mIsVIP && Common.isEmpty(mClientID)) {
                    Toast.makeText(SaleExActivity.this, "请选择客户！", Toast.LENGTH_LONG).show();
                    return;
                }

                if (Common.isEmpty(mHandID)) {
                    Toast.makeText(SaleExActivity.this, "请选择经手人！", Toast.LENGTH_LONG).show();
                    return;
                }

                mOperatorID = MyApplication.getUserId_2();  //经办人

                /*
                 * 收集单据信息
                 */
                mCodeList = null;
                mKaList = null;
                mOtherList = null;
                int count;
                FragmentSaleCode fgCode = (FragmentSaleCode) mAdapter.getItem(0);
                if (fgCode != null) {
                    List<XST_BillD_Sale> ListCode = fgCode.getCodeList();
                    count = ListCode.size();
                    if (count > 0) {
                        for (int i = 0; i < count; i++) {
                            XST_BillD_Sale tmpBillD = ListCode.get(i);
                            // ':' splits fields and ';' splits rows, so both are replaced inside
                            // values before joining. A row is codeid:money:note:remark; code "A:1"
                            // with money 100 and empty note and remark becomes "A~1:100::".
                            String codeid = tmpBillD.getCodeID().replace(':', '~').replace(';', '^');
                            String snote = tmpBillD.getsNote().replace(':', '~').replace(';', '^');
                            String remark = tmpBillD.getRemark().replace(':', '~').replace(';', '^');
                            // Only the first row skips the leading ';', which gives
                            // "C1:100::;C2:50::" for two rows.
                            if (i == 0) {
                                mCodeList = codeid + ":" + tmpBillD.getMoney() + ":" + snote + ":" + remark;
                            } else {
                                mCodeList += ";" + codeid + ":" + tmpBillD.getMoney() + ":" + snote + ":" + remark;
                            }
                        }
                    }
                }

                // Card rows use the same four-field layout and escaping as serial-code rows.
                FragmentSaleKa fgKa = (FragmentSaleKa) mAdapter.getItem(1);
                if (fgKa != null) {
                    List<XST_BillD_SaleKa> ListCode = fgKa.getKaList();
                    count = ListCode.size();
                    if (count > 0) {
                        for (int i = 0; i < count; i++) {
                            XST_BillD_SaleKa tmpBillD = ListCode.get(i);
                            String codeid = tmpBillD.getCodeID().replace(':', '~').replace(';', '^');
                            String snote = tmpBillD.getsNote().replace(':', '~').replace(';', '^');
                            String remark = tmpBillD.getRemark().replace(':', '~').replace(';', '^');
                            if (i == 0) {
                                mKaList = codeid + ":" + tmpBillD.getMoney() + ":" + snote + ":" + remark;
                            } else {
                                mKaList += ";" + codeid + ":" + tmpBillD.getMoney() + ":" + snote + ":" + remark;
                            }
                        }
                    }
                }

                FragmentSaleOther fgOther = (FragmentSaleOther) mAdapter.getItem(2);
                if (fgOther != null) {
                    List<XST_BillD_SaleOther> ListOther = fgOther.getOtherList();
                    count = ListOther.size();
                    if (count > 0) {
                        for (int i = 0; i < count; i++) {
                            XST_BillD_SaleOther tmpBillD = ListOther.get(i);
                            String resid = tmpBillD.getResID().replace(':', '~').replace(';', '^');
                            String remark = tmpBillD.getRemark().replace(':', '~').replace(';', '^');
                            // Other-goods rows have seven fields:
                            // resid:number:price:money:warehouseid:remark:color. Only resid and
                            // remark have ':' and ';' replaced.
                            String Temp = resid + ":" + tmpBillD.getNumber() + ":" + tmpBillD.getPrice()
                                    + ":" + tmpBillD.getMoney() + ":" + tmpBillD.getWareHouseID()
                                    + ":" + remark;
                            //增加颜色号信息
                            Temp += ":" + tmpBillD.getColor();
                            if (i == 0) {
                                mOtherList = Temp;
                            } else {
                                mOtherList += ";" + Temp;
                            }
                        }
                    }
                }

                // Stops when Common.isEmpty holds for all three strings, meaning no tab produced
                // any row.
                if (Common.isEmpty(mCodeList) && Common.isEmpty(mOtherList) && Common.isEmpty(mKaList)) {
                    Toast.makeText(SaleExActivity.this, "请添加商品！", Toast.LENGTH_LONG).show();
                    return;
                }

                // The VIP screen gets the fragments' row lists as Serializable objects, while the
                // strings stay in fields for the saleBill call made when that screen returns.
                if (mIsVIP) {
                    Intent intent = new Intent(SaleExActivity.this, VipInputActivity.class);
                    intent.putExtra("OBJ_BILLD_SALE", (Serializable) fgCode.getCodeList());
                    intent.putExtra("OBJ_BILLD_SALEKA", (Serializable) fgKa.getKaList());
                    intent.putExtra("OBJ_BILLD_SALEOTHER", (Serializable) fgOther.getOtherList());
                    startActivityForResult(intent, REQUEST_VIP);
                } else {
                    // The multi-payment screen gets the serialized strings together with the
                    // client, the handler and mbAllowZero.
                    Intent intent = new Intent(SaleExActivity.this, MultiAcceptActivity.class);
                    intent.putExtra("clientid", mClientID);
                    intent.putExtra("CodeList", mCodeList);
                    intent.putExtra("HANDID", mHandID);
                    intent.putExtra("KaList", mKaList);
                    intent.putExtra("OtherList", mOtherList);
                    intent.putExtra("notzero", mbAllowZero);
                    startActivityForResult(intent, REQUEST_MULTI);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resizes the window for the keyboard and keeps the keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        ButterKnife.bind(this);
    }

    /**
     * 获取卡号信息
     */
    private void getKaInfo(String codeID) {
        restService.getService().getExistKaInfo(MyApplication.getBaseName(),
                codeID, mClientID, MyApplication.getSaleMode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CKT_Ka_Exist>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(SaleExActivity.this, "取卡号失败：" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(CKT_Ka_Exist tmpKa) {
                        if (tmpKa == null) {
                            Toast.makeText(SaleExActivity.this, "无此商品!", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // When the database lock is on, the item's OpDept text must contain the
                        // current department id; this is a substring test, not an exact match.
                        if (MyApplication.isBeLockDB()) {
                            if (!tmpKa.getOpDept().contains(MyApplication.getDeptID())) {
                                Toast.makeText(SaleExActivity.this, "系统不允许销售非本部门仓库的商品！", Toast.LENGTH_LONG).show();
                                return;
                            }
                        }
                        tmpKa.setResName(tmpKa.getResName());
                        tmpKa.setWareHouseName(tmpKa.getWareHouseName());
                        tmpKa.setProviderName(tmpKa.getProviderName());

                        AddKaInListView(tmpKa);
                    }
                });
    }

    /**
     * One match is checked for department and then fetched in detail; no match shows a toast.
     * Several matches open a picker, whose chosen card returns under REQUEST_KA with result code
     * 24 and goes through getKaInfo.
     */
    public void SearchExistKa(String codeID) {
        final String rCodeID = codeID;
        restService.getService().getExistKaList(MyApplication.getBaseName(), codeID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CKT_Ka_Exist>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(SaleExActivity.this, "取卡号列表失败：" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(List<CKT_Ka_Exist> tmpKas) {
                        if (tmpKas.size() == 1) {
                            CKT_Ka_Exist tmpKa = tmpKas.get(0);
                            if (MyApplication.isBeLockDB()) {
                                if (!tmpKa.getOpDept().contains(MyApplication.getDeptID())) {
                                    Toast.makeText(SaleExActivity.this, "系统不允许销售非本部门仓库的商品！", Toast.LENGTH_LONG).show();
                                    return;
                                }
                            }
                            getKaInfo(tmpKa.getCodeID());
                        } else if (tmpKas.size() == 0) {
                            Toast.makeText(SaleExActivity.this, "没有找到商品", Toast.LENGTH_LONG).show();
                        } else {
                            Intent intent = new Intent(SaleExActivity.this, SaleExistKaListActivity.class);
                            intent.putExtra("codeid", rCodeID);
                            //单选后返回
                            startActivityForResult(intent, REQUEST_KA);
                        }
                    }
                });
    }

    //获取串号信息
    private void GetCodeInfo(String CodeID) {
        restService.getService().getExistCodeInfo(
                MyApplication.getBaseName(), CodeID,
                mClientID, MyApplication.getSaleMode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExistCode>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(SaleExActivity.this, "取串号信息失败：" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(ExistCode tmpCode) {
                        if (tmpCode == null) {
                            Toast.makeText(SaleExActivity.this, "无此商品!", Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (MyApplication.isBeLockDB()) {
                            if (!tmpCode.getOpDept().contains(MyApplication.getDeptID())) {
                                Toast.makeText(SaleExActivity.this, "系统不允许销售非本部门仓库的商品！", Toast.LENGTH_LONG).show();
                                return;
                            }
                        }
                        AddCodeInListView(tmpCode);
                    }
                });
    }

    //查询串号列表
    public void SearchExistCode(String rCodeID) {

        if (StringUtils.isEmpty(rCodeID)) {
            Toast.makeText(this, "串号不能为空", Toast.LENGTH_LONG).show();
            return;
        }

        restService.getService().getExistCodeList(MyApplication.getBaseName(), rCodeID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ExistCode>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(SaleExActivity.this, "查询串号失败：" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(List<ExistCode> tmpCodes) {
                        if (tmpCodes.size() == 1) {
                            ExistCode tmpCode = tmpCodes.get(0);
                            if (MyApplication.isBeLockDB()) {
                                if (!tmpCode.getOpDept().contains(MyApplication.getDeptID())) {
                                    Toast.makeText(SaleExActivity.this, "系统不允许销售非本部门仓库的商品！", Toast.LENGTH_LONG).show();
                                    return;
                                }
                            }
                            GetCodeInfo(tmpCode.getCodeID());
                        } else if (tmpCodes.size() == 0) {
                            Toast.makeText(SaleExActivity.this, "没有找到商品", Toast.LENGTH_LONG).show();
                        } else {
                            Intent intent = new Intent(SaleExActivity.this, SaleExistCodeListActivity.class);
                            intent.putExtra("codeid", rCodeID);
                            startActivityForResult(intent, REQUEST_CODE);
                        }
                    }
                });
    }

    /**
     * 查询商品列表
     */
    public void SearchExistOther(String rResID) {

        restService.getService().getExistOtherList(MyApplication.getBaseName(), rResID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CKV_Other_Exist>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(SaleExActivity.this, "取型号列表失败：" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(List<CKV_Other_Exist> tmpOthers) {

                        FragmentSaleOther fgOther = (FragmentSaleOther) mAdapter.getItem(2);
                        if (tmpOthers.size() == 1) {
                            ShowOtherPriceInputDlg(tmpOthers);
                        } else if (tmpOthers.size() == 0) {
                            Toast.makeText(SaleExActivity.this, "没有找到商品", Toast.LENGTH_LONG).show();
                        } else {
                            Intent intent = new Intent(SaleExActivity.this, SaleExistOtherListActivity.class);
                            intent.putExtra("resid", rResID);
                            startActivityForResult(intent, REQUEST_OTHER);
                        }
                    }
                });
    }

    /**
     * 通过RCode查询临时商品资料，查不到时按型号查询
     **/
    public void SearchExistOtherByRCode(final String rResID) {
        restService.getService()
                .getExistOtherListByRCode(MyApplication.getBaseName(), rResID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CKV_Other_Exist>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses a generic message when the error or its message is null.
                        String errMsg = "查询失败";
                        if (e != null && e.getMessage() != null) {
                            errMsg = e.getMessage();
                        }
                        Toast.makeText(SaleExActivity.this, errMsg, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(List<CKV_Other_Exist> others) {
                        if (others.size() > 0) {
                            SaleExActivity.this.ShowOtherPriceInputDlg(others);
                        } else {
                            SearchExistOther(rResID);
                        }
                    }
                });
    }

    /**
     * Collects each row's warehouse into a filter list stored on the application object, then
     * opens the price-input activity with the first row's item data and the last warehouse used.
     * The list must not be empty and the first row's price must not be null, because get(0) and
     * toString need them. The result returns under REQUEST_OTHERPRICE.
     */
    public void ShowOtherPriceInputDlg(List<CKV_Other_Exist> tmpOthers) {

        List<WareHouseInfo> filterWareHouseList = new ArrayList<>();
        for (CKV_Other_Exist exist : tmpOthers) {
            WareHouseInfo wareHouseInfo = new WareHouseInfo();
            wareHouseInfo.setWareHouseID(exist.getWareHouseID());
            wareHouseInfo.setWareHouseName(exist.getWareHouseName());
            wareHouseInfo.setOpDept(MyApplication.getDeptID());
            filterWareHouseList.add(wareHouseInfo);
        }
        // This shared list stays set until ExitPrompt replaces it with an empty one.
        myApp.setFilterWareHouseList(filterWareHouseList);
        //单选后返回
        Intent intent = new Intent(SaleExActivity.this,
                SaleOtherInputActivity.class);

        intent.putExtra("resid", tmpOthers.get(0).getResID());
        intent.putExtra("resname", tmpOthers.get(0).getResName());
        intent.putExtra("color", tmpOthers.get(0).getColor());      //颜色号
        intent.putExtra("codeid", tmpOthers.get(0).getRcode());
        intent.putExtra("warehouseid", mOtherWareHouseID);
        intent.putExtra("warehousename", mOtherWareHouseName);
        intent.putExtra("price", tmpOthers.get(0).getPrice().toString());
        intent.putExtra("clientid", mClientID);             //客户ID
        startActivityForResult(intent, REQUEST_OTHERPRICE);

    }

    /**
     * Links the tab buttons and the pager in both directions and opens the last tab used.
     */
    private void bindViews() {
        rg_tab_bar = (RadioGroup) findViewById(R.id.rg_tab_bar);
        rb_code = (RadioButton) findViewById(R.id.rb_code);
        rb_ka = (RadioButton) findViewById(R.id.rb_ka);
        rb_other = (RadioButton) findViewById(R.id.rb_other);
        rg_tab_bar.setOnCheckedChangeListener(this);

        vpager = (ViewPager) findViewById(R.id.viewPager);
        vpager.setAdapter(mAdapter);
        // With three pages, a limit of 3 keeps all three fragments alive off screen, so rows added
        // through mAdapter.getItem stay in place when the user switches tabs.
        vpager.setOffscreenPageLimit(3);
        vpager.addOnPageChangeListener(this);

        // Defaults to page 0 when no tab index has been saved yet.
        int DefaultResType = PreferenceUtils.getInt(this, SALEEX_DEFAULTRESTYPE, 0);
        vpager.setCurrentItem(DefaultResType);      //设定默认商品
    }

    /**
     * Turns a found or entered item into an other-goods bill row and adds it to fragment 2.
     * Cost-like amounts are zero and note fields empty; color is set after construction.
     */
    public void AddOtherInFgListView(CKV_Other_Exist exist) {
        // compareTo != 0 just means the ids differ; the remembered warehouse then follows the
        // latest row.
        if (mOtherWareHouseID.compareTo(exist.getWareHouseID()) != 0) {
            mOtherWareHouseID = exist.getWareHouseID();
            mOtherWareHouseName = exist.getWareHouseName();
        }

        FragmentSaleOther fgOther = (FragmentSaleOther) mAdapter.getItem(2);
        XST_BillD_SaleOther tmpBillD = new XST_BillD_SaleOther(
                "", exist.getResID(), exist.getResName(),
                exist.getNumber(), exist.getPrice(),
                exist.getMoney(), exist.getWareHouseID(), exist.getWareHouseName(),
                "",
                exist.getRemark(),
                "",
                new BigDecimal(0), new BigDecimal(0), new BigDecimal(0),
                exist.getDeptID(),
                exist.getJiFen());
        tmpBillD.setColor(exist.getColor());

        fgOther.Add(tmpBillD);
    }

    //添加单台商品到fgUI中
    public void AddCodeInFgListView(ExistCode tmpCode, String sPrice, String note, String remark) {
        FragmentSaleCode fgCode = (FragmentSaleCode) mAdapter.getItem(0);

        BigDecimal price = tmpCode.getPrice();
        // If sPrice is not a number the item's own price is kept; "abc" leaves tmpCode.getPrice().
        // The empty catch also covers a null sPrice.
        try {
            price = new BigDecimal(sPrice);
        } catch (Exception e) {

        }
        BigDecimal kLVPrice = new BigDecimal(0);
        BigDecimal wLVPrice = new BigDecimal(0);
        XST_BillD_Sale tmpBillD = new XST_BillD_Sale(
                "", tmpCode.getResID(), tmpCode.getResName(),
                1, price, price, kLVPrice, tmpCode.getKPrice(),
                "",
                remark,
                tmpCode.getWareHouseID(),
                tmpCode.getWareHouseName(),
                tmpCode.getColor(), //颜色名
                "", "",
                tmpCode.getCodeID(), //串号
                "",
                "", wLVPrice, note,
                tmpCode.getJiFen()
        );
        fgCode.Add(tmpBillD);

        /*
         * 若为虚拟商品自动联动添加维保商品
         * UI层面的添加
         */
        String tmpStr = MyApplication.getAppConfig();
        // The app config JSON is parsed on every add; only when its BeVir flag is set does the
        // linked maintenance lookup run.
        if (!TextUtils.isEmpty(tmpStr)) {
            AppConfigBean appConfig = MyApplication.getGson().fromJson(tmpStr, AppConfigBean.class);
            if (appConfig.isBeVir()) {
                RequestVirsualRes(tmpBillD);
            }
        }

        Toast.makeText(SaleExActivity.this, "成功加入列表", Toast.LENGTH_LONG).show();

        // Handler() binds to the calling thread's looper; callers reach here from the main thread
        // through the dialog or an observeOn(mainThread) subscriber.
        if (mScanning) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    ScanQR();   //间隔3秒再次自动触发扫描事件
                }
            }, SCANDELAY);
        }
    }

    /**
     * 自动为已销售商品匹配维保商品
     * 并在UI层面更新维保商品
     */
    public void RequestVirsualRes(final XST_BillD_Sale tmpBillD) {

        final String ResID = tmpBillD.getResID();
        restService.getService().getVirsulResInfo(MyApplication.getBaseName(), ResID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String s) {
                        if (TextUtils.isEmpty(s)) return;
                        SYST_Res tmpRes =
                                MyApplication.getGson().fromJson(s, SYST_Res.class);

                        // 添加维保商品至UI列表
                        CKV_Other_Exist tmpOther = new CKV_Other_Exist();
                        tmpOther.setNumber(1);
                        tmpOther.setPrice(tmpRes.getLPrice());
                        tmpOther.setMoney(tmpRes.getLPrice());
                        tmpOther.setRemark(tmpBillD.getCodeID());
                        tmpOther.setResID(tmpRes.getResID());
                        tmpOther.setResName(tmpRes.getResName());
                        tmpOther.setWareHouseID(tmpBillD.getWareHouseID());
                        tmpOther.setWareHouseName(tmpBillD.getWareHouseName());
                        tmpOther.setDeptID(tmpBillD.getDeptID());
                        // Going through AddOtherInFgListView also changes the remembered
                        // other-goods warehouse to the sold unit's warehouse.
                        AddOtherInFgListView(tmpOther);
                    }
                });
    }

    /**
     * Builds a card row priced from sPrice, falling back to the card's own price when parsing
     * fails, with money equal to that price; kPrice and CPrice are both zero. Unlike
     * AddCodeInFgListView it shows no toast, so callers show it.
     */
    public void AddKaInFgListView(CKT_Ka_Exist m_ka, String sPrice, String note, String remark) {
        FragmentSaleKa fgKa = (FragmentSaleKa) mAdapter.getItem(1);

        BigDecimal price = m_ka.getPrice();
        try {
            price = new BigDecimal(sPrice);
        } catch (Exception e) {

        }
        BigDecimal kLVPrice = new BigDecimal(0);
        BigDecimal wLVPrice = new BigDecimal(0);

        XST_BillD_SaleKa tmpBillD = new XST_BillD_SaleKa();

        tmpBillD.setResID(m_ka.getResID());
        tmpBillD.setResName(m_ka.getResName());
        tmpBillD.setkPrice(wLVPrice);
        tmpBillD.setCPrice(kLVPrice);
        tmpBillD.setPrice(price);
        tmpBillD.setMoney(price);
        tmpBillD.setWareHouseID(m_ka.getWareHouseID());
        tmpBillD.setWareHouseName(m_ka.getWareHouseName());
        tmpBillD.setCodeID(m_ka.getCodeID());
        tmpBillD.setsNote(note);
        tmpBillD.setRemark(remark);

        fgKa.Add(tmpBillD);
    }

    //将串号商品添加进列表
    public void AddCodeInListView(ExistCode ec) {
        if (checkCodeExistInList(ec.getCodeID())) {
            Toast.makeText(SaleExActivity.this, "列表中已存在此串号", Toast.LENGTH_LONG).show();
            if (mScanning) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        ScanQR();   //间隔3秒再次自动触发扫描事件
                    }
                }, SCANDELAY);
            }
        } else {
            // One-element arrays act as mutable holders, so the fragment and the anonymous
            // listeners can write price, note and remark back.
            String[] Price = new String[1];
            String[] arrNote = new String[1];
            String[] arrRemark = new String[1];

            // When the fragment reports that an item with the same ResID is already listed, the
            // arrays it filled are reused and no dialog appears; otherwise the dialog starts at
            // the item's formatted price.
            if (!checkPriceInList(ec.getResID(), Price, arrNote, arrRemark)) {
                Price[0] = Common.ZeroFormat(ec.getPrice());

                final android.app.AlertDialog inputDialog = new android.app.AlertDialog.Builder(this).create();
                View v = View.inflate(this, R.layout.dlg_saleinput, null);
                inputDialog.setView(v);
                final TextInputEditText etMoney = (TextInputEditText) v.findViewById(R.id.et_Money);

                // Selects the whole price on touch so a new price replaces it instead of being
                // appended.
                etMoney.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            etMoney.setSelectAllOnFocus(true);
                            etMoney.selectAll();
                        }
                        return false;
                    }
                });

                etMoney.setText(Price[0]);
                inputDialog.setTitle("商品名称：" + ec.getResName());
                inputDialog.show();

                final TextInputEditText etLicense = (TextInputEditText) v.findViewById(R.id.et_License);
                final TextInputEditText etRemark = (TextInputEditText) v.findViewById(R.id.et_Remark);

                EtInputFilters filters = new EtInputFilters(2);
                filters.setMaxNum(25);
                etRemark.setFilters(new InputFilter[]{filters});
                etLicense.setFilters(new InputFilter[]{filters});

                Button btnSave = (Button) v.findViewById(R.id.btnSave);
                Button btnCancel = (Button) v.findViewById(R.id.btnCancel);
                btnSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                        String sMoney = etMoney.getText().toString().trim();

                        arrNote[0] = etLicense.getText().toString().trim();
                        arrRemark[0] = etRemark.getText().toString().trim();

                        // An empty price counts as "0"; text that BigDecimal cannot parse shows a
                        // toast and leaves the dialog open.
                        if (Common.isEmpty(sMoney)) sMoney = "0";
                        Price[0] = sMoney;
                        BigDecimal prc;
                        try {
                            prc = new BigDecimal(sMoney);
                        } catch (NumberFormatException e) {
                            ToastUtils.showLong(SaleExActivity.this,"请输入正确的价格");
                            return;
                        }

                        // A price below PlanOutPrice is refused outright; with PlanOutPrice 100 an
                        // input of 90 gives compareTo 1 and returns.
                        if (ec.getPlanOutPrice().compareTo(prc) > 0) {
                            ToastUtils.showLong(SaleExActivity.this, "销售价不能低于禁售价");
                            return;
                        }
                        // With sale warnings on, a price below the item's own price needs
                        // confirmation; with price 500 an input of 450 shows the warning, and the
                        // row is added only on the positive button.
                        if (MyApplication.isSaleWarn()) {
                            if (ec.getPrice().compareTo(prc) > 0) {
                                String sWarningMsg = ec.getResName() + "-" + ec.getCodeID() + " 要亏钱！是否继续？";
                                AlertDialog.Builder Exit = new AlertDialog.Builder(SaleExActivity.this);
                                Exit.setTitle("系统提示");
                                Exit.setMessage(sWarningMsg);
                                Exit.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                                Exit.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        AddCodeInFgListView(ec, Price[0], arrNote[0], arrRemark[0]);
                                    }
                                });
                                Exit.create().show();
                            } else {
                                AddCodeInFgListView(ec, Price[0], arrNote[0], arrRemark[0]);
                            }
                        } else {
                            AddCodeInFgListView(ec, Price[0], arrNote[0], arrRemark[0]);
                        }
                        // Closes the input dialog on every path that passes validation, even while
                        // the loss warning is still open.
                        inputDialog.dismiss();
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        inputDialog.dismiss();
                    }
                });
            } else {
                AddCodeInFgListView(ec, Price[0], arrNote[0], arrRemark[0]);
            }
        }
    }

    //将卡添加进列表
    public void AddKaInListView(CKT_Ka_Exist m_ka) {
        // A duplicate card number returns at once, without scheduling a rescan.
        if (checkKaExistInList(m_ka.getCodeID())) {
            Toast.makeText(SaleExActivity.this, "列表中已存在此卡号", Toast.LENGTH_LONG).show();
            return;
        }
        String[] Price = new String[1];
        String[] arrNote = new String[1];
        String[] arrRemark = new String[1];

        if (!checkKaPriceInList(m_ka.getResID(), Price, arrNote, arrRemark)) {
            Price[0] = Common.ZeroFormat(m_ka.getLPrice());
            final android.app.AlertDialog inputDialog = new android.app.AlertDialog.Builder(this).create();
            View v = View.inflate(this, R.layout.dlg_saleinput, null);
            inputDialog.setView(v);
            final TextInputEditText etMoney = (TextInputEditText) v.findViewById(R.id.et_Money);
            etMoney.setText(Price[0]);
            inputDialog.setTitle("商品名称：" + m_ka.getResName());
            inputDialog.show();

            final TextInputEditText etLicense = (TextInputEditText) v.findViewById(R.id.et_License);
            final TextInputEditText etRemark = (TextInputEditText) v.findViewById(R.id.et_Remark);
            EtInputFilters filters = new EtInputFilters(2);
            filters.setMaxNum(25);
            etRemark.setFilters(new InputFilter[]{filters});
            etLicense.setFilters(new InputFilter[]{filters});

            Button btnSave = (Button) v.findViewById(R.id.btnSave);
            Button btnCancel = (Button) v.findViewById(R.id.btnCancel);
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String sMoney = etMoney.getText().toString().trim();

                    arrNote[0] = etLicense.getText().toString().trim();
                    arrRemark[0] = etRemark.getText().toString().trim();
                    if (Common.isEmpty(sMoney)) sMoney = "0";
                    Price[0] = sMoney;
                    BigDecimal prc;
                    try {
                        prc = new BigDecimal(sMoney);
                    } catch (NumberFormatException e) {
                        ToastUtils.showLong(SaleExActivity.this,"请输入正确的价格");
                        return;
                    }
                    if (MyApplication.isSaleWarn()) {
                        if (m_ka.getPrice().compareTo(prc) > 0) {
                            String sWarningMsg = m_ka.getResName() + "-" + m_ka.getCodeID() + " 要亏钱！是否继续？";
                            AlertDialog.Builder Exit = new AlertDialog.Builder(SaleExActivity.this);
                            Exit.setTitle("系统提示");
                            Exit.setMessage(sWarningMsg);
                            Exit.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                            Exit.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    AddKaInFgListView(m_ka, Price[0], arrNote[0], arrRemark[0]);
                                    Toast.makeText(SaleExActivity.this, "成功加入列表", Toast.LENGTH_LONG).show();
                                }
                            });
                            Exit.create().show();
                        } else {
                            AddKaInFgListView(m_ka, Price[0], arrNote[0], arrRemark[0]);
                            Toast.makeText(SaleExActivity.this, "成功加入列表", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        AddKaInFgListView(m_ka, Price[0], arrNote[0], arrRemark[0]);
                        Toast.makeText(SaleExActivity.this, "成功加入列表", Toast.LENGTH_LONG).show();
                    }
                    inputDialog.dismiss();
                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inputDialog.dismiss();
                }
            });
        } else {
            AddKaInFgListView(m_ka, Price[0], arrNote[0], arrRemark[0]);
            Toast.makeText(SaleExActivity.this, "成功加入列表", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * These four helpers only pick the fragment by page index and return its answer, so the index
     * order fixed in initData must hold.
     */
    private boolean checkKaExistInList(String codeID) {
        FragmentSaleKa fgKa = (FragmentSaleKa) mAdapter.getItem(1);

        return fgKa.checkKaExistInList(codeID);
    }

    private boolean checkCodeExistInList(String codeID) {
        FragmentSaleCode fgCode = (FragmentSaleCode) mAdapter.getItem(0);

        return fgCode.checkCodeExistInList(codeID);
    }

    public boolean checkPriceInList(String ResID, String[] Price, String[] Note, String[] Remark) {
        FragmentSaleCode fgCode = (FragmentSaleCode) mAdapter.getItem(0);

        return fgCode.checkPriceInList(ResID, Price, Note, Remark);
    }

    public boolean checkKaPriceInList(String ResID, String[] Price, String[] Note, String[] Remark) {
        FragmentSaleKa fgKa = (FragmentSaleKa) mAdapter.getItem(1);

        return fgKa.checkPriceInList(ResID, Price, Note, Remark);
    }

    /**
     * A child that returns no intent is ignored. Each block tests its own request code and the
     * matching result code, so at most one block acts for a given result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (null == data) {
            return;
        }
        Bundle b = data.getExtras();
        //选择客户
        if (requestCode == REQUEST_CLIENT) {
            // An empty client disables the code box and the scan button; picking a client enables
            // both and shows the name.
            if (resultCode == ClientListActivity.RESULT_CLIENT) {
                mClientID = b.getString("clientid", "");
                String m_ClientName = b.getString("clientname", "");
                if (Common.isEmpty(mClientID)) {
                    metCodeID.setEnabled(false);
                    ivScanBarcode.setEnabled(false);
                    tvClientName.setText("请选择");

                } else {
                    metCodeID.setEnabled(true);
                    ivScanBarcode.setEnabled(true);
                    tvClientName.setText(m_ClientName);
                }
            }
        }
        // Code & 型号 返回
        if (requestCode == REQUEST_CODE) {//串号返回
            // 24 is the result code the code and card pickers return on selection; the chosen code
            // then goes through the detail fetch.
            if (resultCode == 24) {
                String codeID = b.getString("codeid", "");
                String warehouseID = b.getString("warehouseid", "");
                if (codeID.length() > 0) {
                    GetCodeInfo(codeID);
                }
            }
        }
        //卡号返回
        if (requestCode == REQUEST_KA) {
            if (resultCode == 24) {
                String codeID = b.getString("codeid", "");
                if (codeID.length() > 0) {
                    getKaInfo(codeID);
                }
            }
        }
        //其他商品回调
        if (requestCode == REQUEST_OTHER) {
            // A model chosen in the picker is wrapped as a one-row list with price 0, so
            // ShowOtherPriceInputDlg can call toString on its price.
            if (resultCode == 23) {
                String tmpResID = b.getString("resid", "");
                String tmpResName = b.getString("resname", "");
                String warehouseID = b.getString("warehouseid", "");
                String warehousename = b.getString("warehousename", "");

                CKV_Other_Exist tmpOther = new CKV_Other_Exist();
                tmpOther.setResID(tmpResID);
                tmpOther.setResName(tmpResName);
                tmpOther.setPrice(new BigDecimal("0"));
                tmpOther.setWareHouseID(warehouseID);
                tmpOther.setWareHouseName(warehousename);
                List<CKV_Other_Exist> tmpOthers = new ArrayList<>();
                tmpOthers.add(tmpOther);

                ShowOtherPriceInputDlg(tmpOthers);
            }

        }
        //输入商品价格回调
        if (requestCode == REQUEST_OTHERPRICE) {
            // Each returned row has money = price × number, so price "12.50" with number 3 gives
            // 37.50.
            if (resultCode == SaleOtherInputActivity.RESULT_OTHERPRICE) {
                mbAllowZero = b.getBoolean("bAllowZero", true);
                String tmpResID = b.getString("resid", "");
                String tmpResName = b.getString("resname", "");
                int Number = b.getInt("number", 0);
                String Price = b.getString("price", "0");
                String warehouseid = b.getString("warehouseid", "");
                String warehousename = b.getString("warehousename", "");
                String note = b.getString("remark", "");
                String color = b.getString("color", "");
                String codeid = b.getString("codeid", "");

                // 拆分多颜色号分别加载
                if(StringUtils.isEmpty(color)){
                    CKV_Other_Exist tmpOther = new CKV_Other_Exist();
                    tmpOther.setResID(tmpResID);
                    tmpOther.setResName(tmpResName);
                    tmpOther.setWareHouseID(warehouseid);
                    tmpOther.setWareHouseName(warehousename);
                    tmpOther.setPrice(new BigDecimal(Price));
                    tmpOther.setNumber(Number);
                    tmpOther.setMoney(tmpOther.getPrice().multiply(new BigDecimal(tmpOther.getNumber())));
                    tmpOther.setRemark(note);
                    tmpOther.setColor(color);

                    AddOtherInFgListView(tmpOther);
                } else {
                    String[] colors = color.split(",");
                    for (String s : colors) {
                        CKV_Other_Exist tmpOther = new CKV_Other_Exist();
                        tmpOther.setResID(tmpResID);
                        tmpOther.setResName(tmpResName);
                        tmpOther.setWareHouseID(warehouseid);
                        tmpOther.setWareHouseName(warehousename);
                        tmpOther.setPrice(new BigDecimal(Price));
                        tmpOther.setNumber(Number);
                        tmpOther.setMoney(tmpOther.getPrice().multiply(new BigDecimal(tmpOther.getNumber())));
                        tmpOther.setRemark(note);
                        tmpOther.setColor(s);

                        AddOtherInFgListView(tmpOther);
                    }
                }
            }
        }

        //多方式收款
        if (requestCode == REQUEST_MULTI) {
            // On success the bill view opens when a bill id came back; the screen closes in either
            // case.
            if (resultCode == MultiAcceptActivity.RESULT_ISOK) {
                String m_sBillID = b.getString("billid");
                if (!Common.isEmpty(m_sBillID)) {
                    Intent mIntent = new Intent(getApplicationContext(), XSBillActivity.class);
                    mIntent.putExtra("billid", m_sBillID);
                    startActivity(mIntent);
                }
                finish();
            }
        }

        // The VIP screen returns payment details, and after confirmation the bill is posted with
        // the list strings built at the last save click. The save button stays disabled from
        // submit until an error or a failed result turns it back on, which blocks a second submit
        // while one is pending.
        if (requestCode == REQUEST_VIP) {
            if (resultCode == VipInputActivity.RESULT_VIPINPUT) {
                String vipID = b.getString("VIPID");
                int nJiFen = b.getInt("JIFEN");
                final String subjectID = b.getString("subjectid");
                final float cardMoney = b.getFloat("Money");
                final float cash = b.getFloat("CASH");
                final String cardRemain = b.getString("REMAIN");

                AlertDialog.Builder submitdialog = new AlertDialog.Builder(this);
                submitdialog.setTitle("系统提示");
                submitdialog.setMessage("请认真核对数量及金额，是否确认记账？");
                submitdialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                submitdialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mSaleBill.setEnabled(false);
                        int ckID = 1;

                        // A new progress dialog is built for each submit, shown in onStart and
                        // dismissed in onCompleted or onError; the try blocks ignore failures from
                        // show and dismiss.
                        final Dialog progressDialog = new Dialog(SaleExActivity.this, R.style.progress_dialog);
                        progressDialog.setContentView(R.layout.dialog);
                        progressDialog.setCancelable(true);
                        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        TextView txtView = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);
                        txtView.setText("请稍后");

                        restService.getService().saleBill(MyApplication.getBaseName(),
                                MyApplication.getDeptID(), vipID, mHandID, mOperatorID,
                                subjectID, ckID, mbAllowZero, cash, cardMoney,
                                mCodeList, mKaList, mOtherList, "", vipID, nJiFen)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<appJsonResult>() {
                                    @Override
                                    public void onStart() {
                                        super.onStart();
                                        try {
                                            progressDialog.show();
                                        } catch (Exception ex) {
                                        }
                                    }

                                    @Override
                                    public void onCompleted() {
                                        if (progressDialog != null && progressDialog.isShowing()) {
                                            try {
                                                progressDialog.dismiss();
                                            } catch (Exception ex) {

                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        if (progressDialog != null && progressDialog.isShowing()) {
                                            try {
                                                progressDialog.dismiss();
                                            } catch (Exception ex) {
                                            }
                                        }
                                        Toast.makeText(SaleExActivity.this, "提交失败：" +
                                                e.getMessage(), Toast.LENGTH_LONG).show();
                                        mSaleBill.setEnabled(true);
                                    }

                                    @Override
                                    public void onNext(appJsonResult result) {
                                        // The message carries the bill id on success and the error
                                        // text on failure.
                                        final String billId = result.getmMsg();
                                        if (result.ismResult()) {
                                            Toast.makeText(SaleExActivity.this, "记账成功", Toast.LENGTH_LONG).show();
                                            // Waits 3000 ms after the success toast, then opens
                                            // the bill view with the card's remaining balance and
                                            // closes this screen.
                                            new Handler().postDelayed(new Runnable() {
                                                public void run() {
                                                    Intent intent = new Intent(getApplicationContext(), XSBillActivity.class);
                                                    intent.putExtra("billid", billId);
                                                    intent.putExtra("REMAIN", cardRemain);
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            }, 3000);
                                        } else {
                                            Toast.makeText(SaleExActivity.this, "保存失败：" + result.getmMsg(), Toast.LENGTH_LONG).show();
                                            mSaleBill.setEnabled(true);
                                        }
                                    }
                                });
                    }
                });

                submitdialog.create().show();
            }
        }

        // Routes the scanned text to the lookup for the checked tab. mScanning stays true here, so
        // a serial-coded add or duplicate rescans after SCANDELAY.
        if (requestCode == REQUEST_SCAN) {
            //扫描
            if (resultCode == QRScannerActivity.RESULT_QR) {
                final String strQRCode = b.getString(QRScannerActivity.PICTURE, "");
                if (Common.isEmpty(strQRCode)) {
                    Toast.makeText(getApplicationContext(), "扫描失败", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (rb_code.isChecked()) {
                    SearchExistCode(strQRCode);
                } else if (rb_ka.isChecked()) {
                    SearchExistKa(strQRCode);
                } else if(rb_other.isChecked()){
                    if(MyApplication.isSaleByRCode()){
                        SearchExistOtherByRCode(strQRCode);
                    }else{
                        SearchExistOther(strQRCode);
                    }
                } else{
                    Toast.makeText(getApplicationContext(), "请选择类型", Toast.LENGTH_SHORT).show();
                }
            }
        }

        //选择经手人返回
        if (requestCode == REQUEST_HAND) {
            if (resultCode == EmployeeListActivity.RESULT_EMPLOYEE) {
                mHandID = b.getString("emplid", "");
                String m_HandName = "";
                if (!TextUtils.isEmpty(mHandID)) {
                    m_HandName = b.getString("emplname", "全部");
                } else {
                    m_HandName = "请选择";
                }
                tvHandName.setText(m_HandName);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_code:
                vpager.setCurrentItem(0);
                break;
            case R.id.rb_ka:
                vpager.setCurrentItem(1);
                break;
            default:
                vpager.setCurrentItem(2);
                break;
        }
    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                rb_code.setChecked(true);
                break;
            case 1:
                rb_ka.setChecked(true);
                break;
            default:
                rb_other.setChecked(true);
                break;
        }
        PreferenceUtils.setInt(this, SALEEX_DEFAULTRESTYPE, position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == 2) {

            // 到每一页做对应标签切换
            switch (vpager.getCurrentItem()) {
                case 0:
                    rb_code.setChecked(true);
                    break;
                case 1:
                    rb_ka.setChecked(true);
                    break;
                default:
                    rb_other.setChecked(true);
                    break;
            }
        }

    }

    /**
     * Asks before leaving; on confirm it clears the shared warehouse filter list set by
     * ShowOtherPriceInputDlg and closes the screen without saving.
     */
    public void ExitPrompt() {
        AlertDialog.Builder Exit = new AlertDialog.Builder(this);
        Exit.setTitle("系统提示");
        Exit.setMessage("确认放弃提交吗？");
        Exit.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        Exit.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //清除销售出库仓库信息
                myApp.setFilterWareHouseList(new ArrayList<WareHouseInfo>());
                finish();
            }
        });

        Exit.create().show();
    }

    /**
     * Marks the scan loop as active before launching the scanner; the result returns under
     * REQUEST_SCAN.
     */
    public void ScanQR() {
        mScanning = true;
        startActivityForResult(new Intent(this, QRScannerActivity.class), REQUEST_SCAN);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ExitPrompt();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //删除商品时，若存在维保商品也随着删除
    public void DeleteOtherInfo(String ResName) {
        FragmentSaleOther fgOther = (FragmentSaleOther) mAdapter.getItem(2);
        if (fgOther != null) {
            fgOther.DeleteVirsualRes(ResName);
        }
    }

    /**
     * 计算总金额，总共几笔，显示在记账按钮上
     */
    public void MoneyChange() {
        BigDecimal TotalMoney = new BigDecimal(0);
        int nCount = 0;

        FragmentSaleCode fgCode = (FragmentSaleCode) mAdapter.getItem(0);
        if (fgCode != null) {
            TotalMoney = TotalMoney.add(fgCode.getCodeTotalMoney());
            // Assigned, not added, because this is the first contribution; the later tabs add to
            // it.
            nCount = fgCode.getCodeTotalNumber();
        }

        FragmentSaleKa fgKa = (FragmentSaleKa) mAdapter.getItem(1);
        if (fgKa != null) {
            TotalMoney = TotalMoney.add(fgKa.getKaTotalMoney());
            nCount += fgKa.getKaTotalNumber();
        }

        FragmentSaleOther fgOther = (FragmentSaleOther) mAdapter.getItem(2);
        if (fgOther != null) {
            TotalMoney = TotalMoney.add(fgOther.getOtherTotalMoney());
            nCount += fgOther.getOtherTotalNumber();
        }

        // The client can be changed only while the bill has no items, so rows already priced for
        // one client are not billed to another.
        if (nCount == 0) {
            tvClientName.setEnabled(true);  //订单量为0时，客户名可能被改变
        } else {
            tvClientName.setEnabled(false); //一旦有订单，客户名不可改变
        }

        mSaleBill.setText("数量:" + nCount + " 合计:￥" + Common.ZeroFormat(TotalMoney) + " 记帐");

    }

    @OnClick({R.id.rl_back, R.id.tv_back, R.id.tv_Right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                ExitPrompt();
                break;
            case R.id.tv_Right://查看仓库库存数量

                startActivity(new Intent(SaleExActivity.this, WareHouseResNumActivity.class));
                break;
        }
    }
}
