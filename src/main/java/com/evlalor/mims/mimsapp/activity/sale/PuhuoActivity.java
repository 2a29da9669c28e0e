/*
 * Runs a screen that builds a goods-outbound bill from scanned or typed serial codes and posts it
 * to the server. A serial code entered with the keyboard or returned by QRScannerActivity goes to
 * SearchExistCode. A single match is checked against the department lock and then loaded by
 * GetCodeInfo, while several matches open SaleExistCodeListActivity so the user can pick one.
 * AddCodeInListView either reuses a price already in the list for the same resource or asks for
 * one, and AddCodeInFgListView appends the row to the first pager fragment, which holds the list
 * the save path reads. The chosen client ID and handler ID are shared by lookup, locking and
 * submission, and mScanning lets an add reopen the scanner on its own. The save button confirms
 * first, then submitBill posts the bill, and on success saveOkDialog opens PUBillActivity and
 * closes this screen.
 */
package com.evlalor.mims.mimsapp.activity.sale;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.EmployeeListActivity;
import com.evlalor.mims.mimsapp.ExistCode;
import com.evlalor.mims.mimsapp.FragmentSaleCode;
import com.evlalor.mims.mimsapp.FragmentSaleKa;
import com.evlalor.mims.mimsapp.FragmentSaleOther;
import com.evlalor.mims.mimsapp.Model.CKT_BillD_PuhCode;
import com.evlalor.mims.mimsapp.Model.CKT_BillM_PuhCode;
import com.evlalor.mims.mimsapp.Model.XST_BillD_Sale;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.QRScannerActivity;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.SaleFragmentPagerAdapter;
import com.evlalor.mims.mimsapp.activity.bill.PUBillActivity;
import com.evlalor.mims.mimsapp.activity.finance.ClientListActivity;
import com.evlalor.mims.mimsapp.appJsonResult;
import com.evlalor.mims.mimsapp.bean.PuHuoBean;
import com.evlalor.mims.mimsapp.request.PuHuoSearchRequest;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;
import com.evlalor.mims.mimsapp.util.EtInputFilters;
import com.evlalor.mims.mimsapp.util.PreferenceUtils;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Listens to both the tab RadioGroup and the ViewPager so that each one can mirror the other's
 * selection.
 */
public class PuhuoActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Right)
    TextView tvRight;
    @BindView(R.id.tv_ClientName)
    TextView tvClientName;
    @BindView(R.id.tv_HandName)
    TextView tvHandName;
    @BindView(R.id.et_code)
    TextInputEditText etCodeID;
    @BindView(R.id.iv_scanbarcode)
    TextView ivScanBarcode;
    @BindView(R.id.btn_save)
    Button btnSaleBill;

    /**
     * Created in initData, and created again in submitBill if it is null at that point.
     */
    public RestService2 restService;
    //滑动页面
    private ViewPager vpager;
    /**
     * The order is fixed: index 0 is FragmentSaleCode, 1 is FragmentSaleKa and 2 is
     * FragmentSaleOther. Every cast of mAdapter.getItem(n) in this class depends on that order.
     */
    private ArrayList<Fragment> fragments;
    private RadioGroup rg_tab_bar;
    private RadioButton rb_code, rb_ka, rb_other;
    private FragmentPagerAdapter mAdapter;
    public MyApplication myApp;
    /**
     * Preference key holding the last selected page index (0, 1 or 2), restored in bindViews.
     */
    public static String SALEEX_DEFAULTRESTYPE ="SaleExDefaultResType";


    /**
     * Request codes used to tell results apart; onActivityResult matches REQUEST_CLIENT,
     * REQUEST_CODE, REQUEST_SCAN and REQUEST_HAND.
     */
    private static final int REQUEST_KA = 46;
    private static final int REQUEST_VIP = 47;
    private static final int REQUEST_SCAN = 48;
    private static final int REQUEST_HAND = 49;
    private static final int REQUEST_CLIENT = 50;
    private static final int REQUEST_OTHERPRICE = 51;
    private static final int REQUEST_MULTI = 33;
    private static final int REQUEST_CODE = 44;
    private static final int REQUEST_OTHER = 45;

    /**
     * An empty string means no client has been chosen. Every detail row and every GetCodeInfo
     * lookup carries this ID, but the bill master carries it only in the LIANSUO soft version.
     */
    private String mClientID = "";
    /**
     * The save button refuses to submit while this is empty.
     */
    private String mHandID;

    private static final String TAG = "PuhuoActivity";
    /**
     * Set by ScanQR. While it is true, adding a code or rejecting a duplicate reopens the scanner
     * after SCANDELAY; any editor action on the code field clears it.
     */
    private boolean mScanning = false;
    /**
     * Delay in milliseconds before the scanner reopens in continuous mode, so 3000 is three
     * seconds.
     */
    public static int SCANDELAY=3000;
    private String mOtherWareHouseID="";
    @Override
    protected int initContentView() {
        return R.layout.activity_puhuo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("铺货出库");
        tvRight.setText("库存");
        tvRight.setVisibility(View.VISIBLE);
        Drawable drawableRight = getResources().getDrawable(R.drawable.ic_action_warehouseres);
        drawableRight.setBounds(0,0,48,48);
        tvRight.setCompoundDrawablesWithIntrinsicBounds(null,null,drawableRight,null);
        myApp = (MyApplication) getApplication();
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        fragments = new ArrayList<>();
        fragments.add(Fragment.instantiate(this, FragmentSaleCode.class.getName()));
        fragments.add(Fragment.instantiate(this, FragmentSaleKa.class.getName()));
        fragments.add(Fragment.instantiate(this, FragmentSaleOther.class.getName()));
        // The adapter must exist before bindViews runs, because bindViews attaches it to the
        // pager.
        mAdapter = new SaleFragmentPagerAdapter(this.getSupportFragmentManager(), fragments);
        mClientID = "";
        tvClientName.setText("请选择");

        // The handler defaults to the logged-in user, so saving works without opening the employee
        // picker.
        mHandID = MyApplication.getUserId_2();
        tvHandName = findViewById(R.id.tv_HandName);
        tvHandName.setText(MyApplication.getUserName());

        // Called after the adapter is built; it also restores the tab that was last used.
        bindViews();
        etCodeID.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Typing by hand ends continuous scan mode, so a later add does not relaunch the
                // scanner.
                if (mScanning) mScanning=false;
                // Accepts the IME Go action or a hardware Enter key. The event is null for plain
                // IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_GO || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Line breaks are removed so a trailing newline in the field does not become
                    // part of the code sent to the server.
                    String searchCode = etCodeID.getText().toString().replace("\n", "");
                    //根据选择的类型查询现有商品
                    if (rb_code.isChecked()) {
                        // An empty code is ignored. The field is cleared before the lookup so the
                        // next code can be entered at once.
                        if (searchCode.length() > 0) {
                            etCodeID.setText("");
                            SearchExistCode(searchCode);
                        }
                    }else if (rb_ka.isChecked()) {
                    }
                }
                // Returns true on every path, which consumes the editor action even when nothing
                // was looked up.
                return true;
            }
        });
        btnSaleBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: a handler must be set, then the code fragment's list
                // must be non-empty. Only fragment 0's list is checked here.
                if (Common.isEmpty(mHandID)) {
                    Toast.makeText(PuhuoActivity.this, "请选择经手人！", Toast.LENGTH_LONG).show();
                    return;
                }
                //获取扫码商品列表
                FragmentSaleCode codeFg = (FragmentSaleCode) mAdapter.getItem(0);
                List<XST_BillD_Sale> codeList = new ArrayList<XST_BillD_Sale>();
                if (codeFg != null) {
                    codeList = codeFg.getCodeList();
                }
                if (codeList.size() == 0) {
                    Toast.makeText(PuhuoActivity.this, "请添加商品！", Toast.LENGTH_LONG).show();
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(PuhuoActivity.this);
                builder.setTitle("系统提示").setMessage("确认记账？");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        return;
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Disabled before submitting to block a second submission. onError and a
                        // rejected result turn it back on; on success it stays off, because the
                        // activity finishes after the success dialog.
                        btnSaleBill.setEnabled(false);
                        submitBill();
                    }
                });
                builder.create().show();
            }
        });
    }

    /**
     * Builds a PuHuoBean with one master record and one detail record per row in the code
     * fragment, posts it as JSON through addPuHuoBill, and handles the reply on the main thread.
     */
    private void submitBill() {
        final Dialog pd = new Dialog(this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        // Cancelable, so the user can close the progress dialog while the request is still
        // running.
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("请稍后");
        if (restService == null) {
            restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        }
        PuHuoBean param = new PuHuoBean();
        param.setBaseName(MyApplication.getBaseName());
        //主单
        CKT_BillM_PuhCode billM = new CKT_BillM_PuhCode();
        String date = DateTimeUtil.getNow();
        billM.setBuildDate(date);
        // Only the LIANSUO soft version writes the client onto the master record; the detail rows
        // below always get mClientID.
        if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO) {
            billM.setClientID(mClientID);
        }
        billM.setHandID(mHandID);
        billM.setOperatorID(MyApplication.getUserId_2());
        billM.setRemark("");
        //列表
        BigDecimal totalMoney = new BigDecimal(0.0);
        FragmentSaleCode billFg = (FragmentSaleCode) mAdapter.getItem(0);
        List<XST_BillD_Sale> codeBillList = new ArrayList<XST_BillD_Sale>();
        List<CKT_BillD_PuhCode> billList = new ArrayList<CKT_BillD_PuhCode>();
        if (billFg != null) {
            codeBillList = billFg.getCodeList();
            CKT_BillD_PuhCode billD;
            for (XST_BillD_Sale item : codeBillList) {
                billD = new CKT_BillD_PuhCode();
                billD.setClientID(mClientID);
                billD.setCodeID(item.getCodeID());
                billD.setColor(item.getColor());
                billD.setConfig(item.getConfig());
                billD.setResID(item.getResID());
                billD.setPrice(item.getPrice());
                billD.setCPrice(item.getCPrice());
                billD.setRemark(item.getRemark());
                billD.setWareHouseID(item.getWareHouseID());
                billList.add(billD);
                totalMoney =totalMoney.add(item.getMoney()) ;
            }
            // The detail list is set only when the fragment is present; otherwise the bean is sent
            // without one.
            param.setCodeList(billList);
        }
        billM.setBillMoney(totalMoney);
        param.setBill(billM);
        // The bean is serialised with the application's shared Gson and sent as a UTF-8 JSON body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), MyApplication.getGson().toJson(param));
        Observable<appJsonResult> observable = restService.getService().addPuHuoBill(requestBody);
        // The request runs on the io scheduler and delivers to the main thread, so the callbacks
        // below can update views and dialogs directly.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<appJsonResult>() {
            @Override
            public void onStart() {
                super.onStart();
                // Any exception from showing the progress dialog is swallowed, so the request
                // continues without it.
                try {
                    pd.show();
                } catch (Exception e) {
                }
            }

            @Override
            public void onCompleted() {
                // Closes the progress dialog only if it is still showing, because the user may
                // already have cancelled it.
                if (pd != null && pd.isShowing())
                    try {
                        pd.dismiss();
                    } catch (Exception e) {
                    }
            }

            @Override
            public void onError(Throwable e) {
                // On a transport or parse failure the button is enabled again, and the exception
                // message is shown, or "提交失败" when there is none.
                btnSaleBill.setEnabled(true);
                if (pd != null && pd.isShowing())
                    pd.dismiss();
                String mess = "提交失败";
                if (e != null && e.getMessage() != null) mess = e.getMessage();
                Toast.makeText(PuhuoActivity.this, mess, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNext(appJsonResult appJsonResult) {
                // On success mMsg carries the new bill ID, which goes to saveOkDialog; on failure
                // the same field is shown as the error text.
                String billId = appJsonResult.getmMsg();
                if (appJsonResult.ismResult()) {
                    saveOkDialog(billId);
                } else {
                    Toast.makeText(PuhuoActivity.this, appJsonResult.getmMsg(), Toast.LENGTH_LONG).show();
                    btnSaleBill.setEnabled(true);
                }
            }
        });
    }
    /**
     * The dialog cannot be cancelled, so its only exit is OK. That opens PUBillActivity with the
     * ID under "billid" and finishes this screen.
     */
    public void saveOkDialog(final String billId){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("系统提示").setMessage("保存成功");
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(getApplicationContext(), PUBillActivity.class);
                intent.putExtra("billid", billId);
                startActivity(intent);
                finish();
            }
        });
        builder.create().show();
    }
    /**
     * Posts the client ID to getPuHuoMoney and shows the returned amount, formatted by
     * Common.ZeroFormat, together with the client name. Errors produce no message.
     */
    public void getClientMoney(final String clientID, final String ClientName) {
        PuHuoSearchRequest param =new PuHuoSearchRequest();
        param.setBaseName(MyApplication.getBaseName());
        param.setClientID(clientID);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), MyApplication.getGson().toJson(param));
        Observable<BigDecimal> observable = restService.getService().getPuHuoMoney(body);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BigDecimal>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BigDecimal money) {
                AlertDialog.Builder builder = new AlertDialog.Builder(PuhuoActivity.this);
                builder.setTitle("系统提示").setMessage(ClientName+"\n目前铺货总金额："+Common.ZeroFormat(money)+"元");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });

    }
    /**
     * Branches on the number of matches. One match is checked against the department lock and then
     * loaded by its own code ID; zero matches shows a toast; more than one opens
     * SaleExistCodeListActivity, whose pick comes back under REQUEST_CODE.
     */
    public void SearchExistCode(final String codeID) {
        Observable<List<com.evlalor.mims.mimsapp.ExistCode>> observable = restService.getService().getExistCodeList(MyApplication.getBaseName(), codeID);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<com.evlalor.mims.mimsapp.ExistCode>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(PuhuoActivity.this, "查询串号失败：" + e.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNext(List<com.evlalor.mims.mimsapp.ExistCode> existCodes) {
                if (existCodes.size() == 1) {
                    ExistCode code = existCodes.get(0);
                    // When the database lock is on, the code's OpDept string must contain the
                    // current department ID as a substring; otherwise the code is refused.
                    if(MyApplication.isBeLockDB()&&!code.getOpDept().contains(MyApplication.getDeptID())) {
                        Toast.makeText(PuhuoActivity.this, "系统不允许销售非本部门仓库的商品！", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Loads details by the matched record's code ID rather than the typed text.
                    GetCodeInfo(code.getCodeID());
                }else if (existCodes.size() == 0){
                    Toast.makeText(PuhuoActivity.this, "没有找到商品", Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(PuhuoActivity.this, SaleExistCodeListActivity.class);
                    intent.putExtra("codeid", codeID);
                    startActivityForResult(intent, REQUEST_CODE);
                }
            }
        });
    }

    /**
     * Fetches full details for one code using the current client ID and sale mode. A null result
     * shows "无此商品!". The department check runs here as well because this method is also reached
     * from the picker result, which skips SearchExistCode.
     */
    private void GetCodeInfo(final String codeID) {
        Observable<com.evlalor.mims.mimsapp.ExistCode> observable = restService.getService().getExistCodeInfo(MyApplication.getBaseName(), codeID,mClientID, MyApplication.getSaleMode());
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<com.evlalor.mims.mimsapp.ExistCode>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(PuhuoActivity.this, "取串号信息失败：" + e.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNext(com.evlalor.mims.mimsapp.ExistCode existCode) {
                if (existCode == null) {
                    Toast.makeText(PuhuoActivity.this, "无此商品!", Toast.LENGTH_LONG).show();
                    return;
                }
                if(MyApplication.isBeLockDB()&&!existCode.getOpDept().contains(MyApplication.getDeptID())) {
                    Toast.makeText(PuhuoActivity.this, "系统不允许销售非本部门仓库的商品！", Toast.LENGTH_LONG).show();
                    return;
                }
                AddCodeInListView(existCode);
            }
        });
    }

    /**
     * Delegates to fragment 0, the only list that code rows are added to.
     */
    private boolean checkCodeExistInList(String codeID) {
        FragmentSaleCode fg = (FragmentSaleCode) mAdapter.getItem(0);
        return fg.checkCodeExistInList(codeID);
    }

    /**
     * Rejects a code that is already in the list, reopening the scanner in continuous mode.
     * Otherwise it takes the price, note and remark from an existing row with the same resource
     * ID, or asks for a price in a dialog.
     */
    public void AddCodeInListView(final com.evlalor.mims.mimsapp.ExistCode existCode) {
        if (checkCodeExistInList(existCode.getCodeID())) {
            Toast.makeText(PuhuoActivity.this, "列表中已存在此串号", Toast.LENGTH_LONG).show();
            if(mScanning){
                new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        ScanQR();
                    }
                }, SCANDELAY);
            }
            return;
        }
        // Single-element arrays let checkPriceInList fill in output values and let the anonymous
        // listeners write them back.
        final String[] price = new String[1];
        final String[] arrNote = new String[1];
        final String[] arrRemark = new String[1];
        // If the list already has a row for the same ResID, that row's values are reused and no
        // dialog is shown. Otherwise the dialog starts with the code's own price.
        if (!checkPriceInList(existCode.getResID(), price,arrNote,arrRemark)) {
            price[0] = Common.ZeroFormat(existCode.getPrice());
            final AlertDialog inputDialog = new AlertDialog.Builder(this).create();
            View inputview = View.inflate(PuhuoActivity.this, R.layout.dlg_saleinput, null);
            inputDialog.setView(inputview);
            final TextInputEditText etPrice = inputview.findViewById(R.id.et_Money);
            // A tap release selects all the text, so typing replaces the suggested price.
            // Returning false lets normal touch handling continue.
            etPrice.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        etPrice.setSelectAllOnFocus(true);
                        etPrice.selectAll();
                    }
                    return false;
                }
            });
            etPrice.setText(price[0]);
            inputDialog.setTitle("商品名称：" + existCode.getResName());
            inputDialog.show();
            final TextInputEditText etLicense = inputview.findViewById(R.id.et_License);
            // Both the license field and the remark field are hidden, so the note and remark read
            // on OK are whatever these fields contain.
            etLicense.setVisibility(View.GONE);
            final TextInputEditText etRemark = inputview.findViewById(R.id.et_Remark);
            etRemark.setVisibility(View.GONE);
            // One filter instance, built with 2 and a maximum of 25, is shared by both hidden
            // fields.
            EtInputFilters etInputFilters =new EtInputFilters(2);
            etInputFilters.setMaxNum(25);
            etRemark.setFilters(new InputFilter[]{etInputFilters});
            etLicense.setFilters(new InputFilter[]{etInputFilters});

            Button buttonOK = inputview.findViewById(R.id.btnSave);
            Button buttonCancel = inputview.findViewById(R.id.btnCancel);
            buttonOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    String prcStr = etPrice.getText().toString().trim();
                    arrNote[0] = etLicense.getText().toString().trim();
                    arrRemark[0] = etRemark.getText().toString().trim();

                    // An empty entry counts as "0". Text that cannot be parsed shows a toast and
                    // keeps the dialog open.
                    if(Common.isEmpty(prcStr)) prcStr="0";
                    price[0] = prcStr;
                    BigDecimal prc;
                    try {
                        prc = new BigDecimal(prcStr);
                    } catch (NumberFormatException e) {
                        ToastUtils.showLong(PuhuoActivity.this,"请输入正确的价格");
                        return;
                    }
                    // Rejects any price below PlanOutPrice. For example, with PlanOutPrice 99, an
                    // entry of 98 gives compareTo > 0 and is refused, while 99 is accepted.
                    if(existCode.getPlanOutPrice().compareTo(prc)>0){
                        ToastUtils.showLong(PuhuoActivity.this,"销售价不能低于禁售价");
                        return;
                    }
                    // The row is added before the dialog closes. The cancel button only closes the
                    // dialog, so nothing is added and the scanner does not reopen.
                    AddCodeInFgListView(existCode, price[0],arrNote[0],arrRemark[0]);
                    inputDialog.dismiss();
                }
            });
            buttonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inputDialog.dismiss();
                }
            });
        }else {
            AddCodeInFgListView(existCode,price[0],arrNote[0],arrRemark[0]);
        }
    }

    /**
     * Delegates to fragment 0 and passes back, through the arrays, whatever values it fills in.
     */
    public boolean checkPriceInList(String resID, String[] price,String[] note,String[] remark) {
        FragmentSaleCode fg = (FragmentSaleCode) mAdapter.getItem(0);
        return fg.checkPriceInList(resID, price,note,remark);
    }

    /**
     * Appends one row with quantity 1. The price is parsed from strPrice and falls back to the
     * code's own price if parsing throws, and the same value is passed for both price arguments.
     */
    public void AddCodeInFgListView(final com.evlalor.mims.mimsapp.ExistCode existCode, String strPrice, String strNote, String strRemark) {
        FragmentSaleCode fg = (FragmentSaleCode) mAdapter.getItem(0);
        BigDecimal Price =existCode.getPrice();
        // A null or non-numeric strPrice throws here, and the catch keeps the code's price.
        try{
            Price = new BigDecimal(strPrice);
        }catch (Exception e){

        }
        BigDecimal TotalMoney=new BigDecimal(0.0);
        BigDecimal KPrice =new BigDecimal(0.0);
        fg.Add(new XST_BillD_Sale("", existCode.getResID(), existCode.getResName(), 1, Price, Price, TotalMoney, existCode.getKPrice(), "", strRemark, existCode.getWareHouseID(), existCode.getWareHouseName(), existCode.getColor(), "", "", existCode.getCodeID(), "", "",KPrice,strNote,existCode.getJiFen()));
        Toast.makeText(PuhuoActivity.this, "成功加入列表", Toast.LENGTH_LONG).show();
        // In continuous scan mode the scanner reopens SCANDELAY milliseconds after each successful
        // add.
        if(mScanning){
            new Handler().postDelayed(new Runnable(){
                @Override
                public void run() {
                    ScanQR();
                }
            }, SCANDELAY);
        }

    }
    /**
     * Turns on continuous mode before launching the scanner; the result comes back in
     * onActivityResult under REQUEST_SCAN.
     */
    public void ScanQR() {
        mScanning=true;
        Intent i = new Intent(this, QRScannerActivity.class);
        startActivityForResult(i, REQUEST_SCAN);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position 0 checks the code tab, 1 checks the ka tab, and any other position checks the
        // other tab. The index is then saved.
        int dt = 0;
        switch (position) {
            case 0:
                rb_code.setChecked(true);
                dt = 0;
                break;
            case 1:
                rb_ka.setChecked(true);
                dt = 1;
                break;
            default:
                rb_other.setChecked(true);
                dt = 2;
                break;
        }
        // Saved so the next time the screen opens, bindViews restores this page.
        PreferenceUtils.setInt(this, SALEEX_DEFAULTRESTYPE, dt);

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 2 is ViewPager's settling state. Once a swipe is released, the radio button for
        // the page being settled on is checked.
        if (state == 2) {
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
     * Finds the tab views directly rather than through view binding. The listeners are registered
     * before setCurrentItem, so restoring a saved page also checks the matching radio button
     * through onPageSelected.
     */
    private void bindViews() {
        rg_tab_bar = (RadioGroup) findViewById(R.id.rg_tab_bar);
        rb_code = (RadioButton) findViewById(R.id.rb_code);
        rb_ka = (RadioButton) findViewById(R.id.rb_ka);
        rb_other = (RadioButton) findViewById(R.id.rb_other);
        rg_tab_bar.setOnCheckedChangeListener(this);

        vpager = (ViewPager) findViewById(R.id.viewPager);
        vpager.setAdapter(mAdapter);
        // A limit of 3 covers both neighbours of any of the three pages.
        vpager.setOffscreenPageLimit(3);//防止来回滑动时初始化
        vpager.addOnPageChangeListener(this);
        // Defaults to the code page (0) when nothing has been saved.
        int dt = PreferenceUtils.getInt(this, SALEEX_DEFAULTRESTYPE, 0);
        vpager.setCurrentItem(dt);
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
    /**
     * Asks before leaving. Confirming clears the application's filtered warehouse list and
     * finishes; cancelling does nothing.
     */
    public void ExitPrompt(){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle("系统提示").setMessage("确认放弃提交吗？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public  void onClick(DialogInterface dialog,int whichButton){
                return;
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                myApp.setFilterWareHouseList(new ArrayList<>() );
                finish();
            }
        });
        builder.create().show();
    }
    /**
     * Adds up money and item counts across all three fragments and writes them on the save button.
     * For example, 2 code rows totalling 300 plus 1 ka row of 50 give "数量:3 合计:￥" followed by
     * ZeroFormat of 350.
     */
    public void MoneyChange() {
        BigDecimal moneyTotal = new BigDecimal(0.0);
        int numberTotal = 0;
        FragmentSaleCode codeFragment = (FragmentSaleCode) mAdapter.getItem(0);
        if (codeFragment != null) {
            moneyTotal = moneyTotal.add(codeFragment.getCodeTotalMoney());
            numberTotal = codeFragment.getCodeTotalNumber();
        }
        FragmentSaleKa kaFragment = (FragmentSaleKa) mAdapter.getItem(1);
        if (kaFragment != null) {
            moneyTotal = moneyTotal.add(kaFragment.getKaTotalMoney());
            numberTotal += kaFragment.getKaTotalNumber();
        }
        FragmentSaleOther otherFragment = (FragmentSaleOther) mAdapter.getItem(2);
        if (otherFragment != null) {
            moneyTotal = moneyTotal.add(otherFragment.getOtherTotalMoney());
            numberTotal += otherFragment.getOtherTotalNumber();
        }
        // The client label accepts taps only while the total count is zero, which keeps the client
        // fixed once any item has been added.
        if (numberTotal == 0)
            tvClientName.setEnabled(true);
        else
            tvClientName.setEnabled(false);

        btnSaleBill.setText("数量:" + numberTotal  + " 合计:￥" + Common.ZeroFormat(moneyTotal) + " 记帐");
    }

    @OnClick({ R.id.iv_scanbarcode,  R.id.tv_Right, R.id.tv_back, R.id.rl_back, R.id.tv_ClientName, R.id.tv_HandName})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_Right:
                intent = new Intent(this, WareHouseResNumActivity.class);
                startActivity(intent);
                break;

            case R.id.tv_back:
            case R.id.rl_back:
                ExitPrompt();
                break;
            case R.id.tv_ClientName:
                // The client cannot change once code rows exist, because those rows were looked up
                // and stamped with the current client ID.
                FragmentSaleCode fgc = (FragmentSaleCode) mAdapter.getItem(0);
                if (fgc != null) {
                    if (fgc.getCodeList().size() > 0) {
                        ToastUtils.showLong(this, "已锁定客户，不能更改");
                        return;
                    }
                }
                intent = new Intent(this, ClientListActivity.class);
                intent.putExtra("clientid", mClientID);
                startActivityForResult(intent, REQUEST_CLIENT);
                break;
            case R.id.tv_HandName:
                // The employee picker opens with the current handler preselected and is limited to
                // the user's department, with showall false.
                intent = new Intent(this, EmployeeListActivity.class);
                intent.putExtra("emplid", mHandID);
                intent.putExtra("showall", false);
                intent.putExtra("deptid", MyApplication.getDeptID());
                startActivityForResult(intent, REQUEST_HAND);
                break;

            case R.id.iv_scanbarcode:
                ScanQR();
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through the same confirmation as the back button. Returning true stops
        // the default behaviour of finishing at once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ExitPrompt();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results without data, such as a cancelled picker, are ignored. Everything below relies
        // on the extras bundle being present.
        if (data == null) {
            return;
        }
        //创建获取从子页面传入参数
        Bundle bundle = data.getExtras();
        String key = "";
        // A non-empty client ID enables code entry and scanning, shows the client name and
        // requests the client's current total. An empty ID disables both inputs and restores the
        // prompt.
        if (requestCode == REQUEST_CLIENT && resultCode == ClientListActivity.RESULT_CLIENT) {
            key = "clientid";
            String clientid = bundle.getString(key, "");
            mClientID = clientid;
            key = "clientname";
            String clientname = bundle.getString(key, "");
            if (Common.isEmpty(mClientID)) {
                etCodeID.setEnabled(false);
                ivScanBarcode.setEnabled(false);
                tvClientName.setText("请选择");
            } else {
                etCodeID.setEnabled(true);
                ivScanBarcode.setEnabled(true);
                tvClientName.setText(clientname);
                getClientMoney(clientid,clientname);

            }
        }

        // Result code 24 from the multi-match picker carries the chosen code ID, which is loaded
        // directly by GetCodeInfo.
        if (requestCode == REQUEST_CODE && resultCode == 24) {
            key = "codeid";
            String codeID = bundle.getString(key, "");
            if (codeID.length() > 0)
                GetCodeInfo(codeID);
        }
        if (requestCode == REQUEST_SCAN && resultCode == QRScannerActivity.RESULT_QR) {
            String strQR = bundle.getString(QRScannerActivity.PICTURE, "");//这个是二维码返回来的结果
            if (Common.isEmpty(strQR)) {
                Toast.makeText(getApplicationContext(), "扫描失败", Toast.LENGTH_SHORT).show();
                return;
            }
            // Only the code tab acts on a scanned value; the ka and other tabs ignore it. The
            // final branch runs only when no tab is checked.
            if (rb_code.isChecked()) {
                SearchExistCode(strQR);
            } else if (rb_ka.isChecked()) {
            }else if (rb_other.isChecked()){
            }else{
                Toast.makeText(getApplicationContext(), "请选择类型", Toast.LENGTH_SHORT).show();
            }
        }
        // If the picker returns no name, the label falls back to "请选择".
        if (requestCode == REQUEST_HAND && resultCode == EmployeeListActivity.RESULT_EMPLOYEE) {
            key = "emplid";
            mHandID = bundle.getString(key, "");
            key = "emplname";
            String name = bundle.getString(key, "请选择");
            tvHandName.setText(name);
        }
    }
}
