/*
 * Builds and submits a stock transfer bill from one screen: the user picks a handler and a
 * destination warehouse, then adds items on three tabs. The tabs hold code rows, ka rows and other
 * rows. Typed or scanned text, or a pick from a list activity, becomes a server lookup through
 * RestService2; the result passes a department check and is appended to the matching fragment from
 * mAdapter. On save, the rows of all three fragments are copied into a ResMoveBean, validated,
 * confirmed and posted as JSON. initData must create mAdapter before bindViews attaches it to the
 * pager; mScanning links each scan to the next.
 */
package com.evlalor.mims.mimsapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.evlalor.mims.mimsapp.Model.CKT_Ka_Exist;
import com.evlalor.mims.mimsapp.Model.CKV_Other_Exist;
import com.evlalor.mims.mimsapp.Model.ResMoveBill;
import com.evlalor.mims.mimsapp.Model.ResMoveCode;
import com.evlalor.mims.mimsapp.Model.ResMoveKa;
import com.evlalor.mims.mimsapp.Model.ResMoveOther;
import com.evlalor.mims.mimsapp.Model.XST_BillD_Sale;
import com.evlalor.mims.mimsapp.Model.XST_BillD_SaleKa;
import com.evlalor.mims.mimsapp.Model.XST_BillD_SaleOther;
import com.evlalor.mims.mimsapp.activity.sale.SaleExistCodeListActivity;
import com.evlalor.mims.mimsapp.activity.sale.SaleExistKaListActivity;
import com.evlalor.mims.mimsapp.activity.sale.SaleExistOtherListActivity;
import com.evlalor.mims.mimsapp.activity.sale.SaleOtherInputActivity;
import com.evlalor.mims.mimsapp.bean.ResMoveBean;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;
import com.evlalor.mims.mimsapp.util.PreferenceUtils;
import com.evlalor.mims.mimsapp.util.StringUtils;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResMoveActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    /**
     * Request codes tell onActivityResult which child activity is returning. Each one is matched
     * there together with that child's own result code.
     */
    private static final int REQUEST_KA=46;
    private static final int REQUEST_HAND=47;
    private static final int REQUEST_WAREHOUSE=48;
    private static final int REQUEST_SCAN=49;
    private static final int REQUEST_CODE=50;
    private static final int REQUEST_OTHER=51;
    private static final int REQUEST_OTHERPRICE=52;
    /**
     * Fixed order: index 0 holds the code fragment, 1 the ka fragment, 2 the other fragment. Every
     * mAdapter.getItem(n) cast in this class relies on this order.
     */
    private ArrayList<Fragment> fragments;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.btn_save)
    Button mSubmit;
    @BindView(R.id.tv_HandID)
    TextView tvHandID;
    @BindView(R.id.tv_HandName)
    TextView tvHandName;
    /**
     * Handler employee ID. Save refuses to proceed while it is empty; it defaults to the logged-in
     * user in initData and is replaced by the employee picker result.
     */
    private String mHandID;
    @BindView(R.id.tv_ToWareHouse)
    TextView tvToWareHouse;
    /**
     * Destination warehouse ID, null until the warehouse picker returns. Save tests it with
     * Common.isEmpty first, so the later equals calls on it never see null.
     */
    private String mToWareHouseID;
    @BindView(R.id.iv_scanbarcode)
    TextView ivScanBarcode;
    /**
     * Set by ScanQR and cleared by typed input. While true, adding a code row or rejecting a
     * duplicate reopens the scanner after SCANDELAY, giving continuous scanning.
     */
    private boolean mScanning= false;

    public MyApplication myApp ;
    public RestService2 restService ;

    private RadioGroup rg_tab_bar;
    private RadioButton rb_code;
    private RadioButton rb_ka;
    private RadioButton rb_other;
    private ViewPager vpager;
    private FragmentPagerAdapter mAdapter;
    private TextInputEditText metCodeID;

    /**
     * Warehouse of the most recently added other row. ShowOtherPriceInputDlg sends it as the
     * warehouse for the next item. It starts as an empty string, not null, so the compareTo in
     * AddOtherInFgListView has a receiver.
     */
    private String mOtherWareHouseID ="";
    private String mOtherWareHouseName ="";

    /**
     * Preference key holding the last selected tab index. bindViews reads it and onCheckedChanged
     * writes it on every tab change.
     */
    public static String SALEMOVE_DEFAULTRESTYPE = "SaleMoveDefaultResType";//默认商品类型页，0：串号  1：卡号  2：配件
    /**
     * Delay in milliseconds before the scanner reopens while scanning: 3000 means 3 seconds.
     */
    public static int SCANDELAY = 3000;

    /**
     * Replaced by a new instance on each save attempt. The confirm dialog serializes whatever this
     * field holds at the moment OK is pressed.
     */
    public ResMoveBean bean = new ResMoveBean();

    @Override
    protected  void initData() throws ParseException {
        mainTitle.setText("库存调拨");
        myApp = (MyApplication)getApplication();
        // Created here once; every lookup method also recreates it if it is null.
        restService =new RestService2(MyApplication.getServerUrl(),  MyApplication.getTicket());

        fragments = new ArrayList<>();
        fragments.add(Fragment.instantiate(this, FragmentSaleCode.class.getName()));
        fragments.add(Fragment.instantiate(this, FragmentSaleKa.class.getName()));
        fragments.add(Fragment.instantiate(this, FragmentSaleOther.class.getName()));
        mAdapter = new SaleFragmentPagerAdapter(getSupportFragmentManager(), fragments);

        // In the LIANSUO version the handler label shows the title_geter string instead. The save
        // check's toast also changes wording for this version.
        if(MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO){
            tvHandID.setText(R.string.title_geter);
        }
        bindViews();
        // The handler defaults to the current user, and the name label is filled only when that ID
        // is non-empty.
        mHandID = MyApplication.getUserId_2();
        if (!Common.isEmpty(mHandID))
            tvHandName.setText(MyApplication.getUserName());

        metCodeID = findViewById (R.id.et_code);
        // Typed input is routed by which radio button is checked: code goes to SearchExistCode, ka
        // to SearchExistKa, anything else to the other lookup (by RCode when isSaleByRCode,
        // otherwise by ResID). The field is cleared before the lookup starts, and empty input is
        // ignored. Returning true consumes every editor action, including ones that are neither GO
        // nor Enter.
        metCodeID.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyevent) {
                //按下软键盘搜索后，扫描停止，以输入为主
                if (mScanning)
                    mScanning= false;
                //判断是否是“GO”键
                if(actionId == EditorInfo.IME_ACTION_GO || (keyevent != null && (keyevent.getKeyCode() == KeyEvent.KEYCODE_ENTER))){
                    // Line breaks are stripped so an Enter that reached the text is not sent as
                    // part of the code.
                    String codeid = metCodeID.getText().toString().replace("\n", "");
                    if (rb_code.isChecked()){
                        if (codeid.length() > 0){
                            metCodeID.setText("");
                            SearchExistCode(codeid);
                        }
                    }else{
                        if (rb_ka.isChecked()){
                            if (codeid.length() > 0){
                                metCodeID.setText("");
                                SearchExistKa(codeid);
                            }
                        }else{
                            if (codeid.length() > 0){
                                metCodeID.setText("");
                                if(MyApplication.isSaleByRCode()){
                                    SearchExistOtherByRCode(codeid);
                                }else{
                                    SearchExistOther(codeid);
                                }
                            }
                        }
                    }
                }
                return true;
            }
        });
    }

    /**
     * 通过串号查找卡号的信息
     */
    public void SearchExistKa(String codeid) {
        // Ka stock lookup by code. Exactly one match passes the department check and goes to
        // GetKaInfo for full details. No match shows a toast. Several matches open
        // SaleExistKaListActivity, whose result (code 24) reaches GetKaInfo from onActivityResult.
        if (restService ==null) {
            restService =new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        }
        restService.getService().getExistKaList(MyApplication.getBaseName(),codeid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CKT_Ka_Exist>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Falls back to the generic text when the throwable carries no message.
                        String errTxt = "查询失败";
                        if( e != null && e.getMessage() != null)
                            errTxt = e.getMessage();

                        Toast.makeText(ResMoveActivity.this, errTxt, Toast.LENGTH_LONG).show() ;
                    }

                    @Override
                    public void onNext(List<CKT_Ka_Exist> lstKaExist) {

                        if (lstKaExist.size() == 1){
                            CKT_Ka_Exist kaExist = lstKaExist.get(0);

                            //当需要进行部门锁定时
                            if (MyApplication.isBeLockDB()) {
                                // Department lock: when isBeLockDB is on, the item's OpDept must
                                // contain the current DeptID, otherwise the item is refused with a
                                // toast and nothing is added.
                                if (!kaExist.getOpDept().contains(MyApplication.getDeptID())) {
                                    Toast.makeText(ResMoveActivity.this, "系统不允许调拨非本部门仓库的商品！", Toast.LENGTH_LONG).show();
                                    return;
                                }
                            }

                            GetKaInfo(kaExist.getCodeID());

                        }
                        else
                            if (lstKaExist.size() == 0){
                                Toast.makeText(ResMoveActivity.this, "没有找到商品", Toast.LENGTH_LONG).show() ;
                            }
                        else{
                            // Several matches need a user choice; the picked code comes back under
                            // REQUEST_KA.
                            Intent i =new Intent(ResMoveActivity.this, SaleExistKaListActivity.class);
                            i.putExtra("codeid",codeid);
                            startActivityForResult(i,REQUEST_KA);
                        }
                    }
                });
    }

    /**
     * Fetches one ka record by CodeID, with the current sale mode. It repeats the null and
     * department checks because the list-pick path through onActivityResult reaches it without
     * passing the check in SearchExistKa.
     */
    private void GetKaInfo(String codeid) {
        if (restService ==null) {
            restService =new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        }
        restService.getService().getExistKaInfo(MyApplication.getBaseName(),codeid,"",MyApplication.getSaleMode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CKT_Ka_Exist>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errTxt = "查询失败";
                        if( e != null && e.getMessage() != null)
                            errTxt = e.getMessage();

                        Toast.makeText(ResMoveActivity.this, errTxt, Toast.LENGTH_LONG).show() ;
                    }

                    @Override
                    public void onNext(CKT_Ka_Exist kaExist) {

                        if (kaExist ==null){
                            Toast.makeText(ResMoveActivity.this, "无此商品!", Toast.LENGTH_LONG).show() ;
                            return;
                        }

                        //当需要进行部门锁定时
                        if (MyApplication.isBeLockDB()){
                            if (!kaExist.getOpDept().contains(MyApplication.getDeptID())){
                                Toast.makeText(ResMoveActivity.this,"系统不允许调拨非本部门仓库的商品！",Toast.LENGTH_LONG).show() ;
                                return;
                            }
                        }

                        // Only records that passed both checks get here; duplicate rejection
                        // happens inside AddKaInListView.
                        AddKaInListView(kaExist);
                    }
                });
    }

    /**
     * 加入卡号视图列表
     */
    public void AddKaInListView(CKT_Ka_Exist kaExist) {
        //判断卡号在列表中不能重复
        if (checkKaExistInList(kaExist.getCodeID()))
        {
            Toast.makeText(this, "列表中已存在此卡号", Toast.LENGTH_LONG).show();
            return;
        }

        // Duplicate codes are rejected first. The item's own price is then passed as text and
        // parsed back inside AddKaInFgListView.
        AddKaInFgListView(kaExist,kaExist.getPrice().toString());
    }

    /**
     * Builds a ka row from a lookup result and appends it to the ka fragment. kPrice and CPrice
     * are zero, and Money equals Price; save later sends Number 1 for each ka row. For example,
     * price "12.50" gives Price 12.50 and Money 12.50.
     */
    public void AddKaInFgListView(CKT_Ka_Exist kaExist, String price) {
        FragmentSaleKa fsk =(FragmentSaleKa) mAdapter.getItem(1);
        BigDecimal marketprice =kaExist.getPrice();

        // A price string that does not parse, e.g. "abc", throws here; the exception is ignored
        // and marketprice keeps kaExist's own price.
        try{
            marketprice = new BigDecimal(price);
        }
        catch (Exception ex)
        {

        }
        BigDecimal zero = new BigDecimal(0);

        XST_BillD_SaleKa temp  = new XST_BillD_SaleKa ();

        temp.setResID(kaExist.getResID());
        temp.setResName(kaExist.getResName());
        temp.setkPrice(zero);
        temp.setCPrice(zero);
        temp.setPrice(marketprice);
        temp.setMoney(marketprice);
        temp.setWareHouseID(kaExist.getWareHouseID());
        temp.setWareHouseName(kaExist.getWareHouseName());
        temp.setCodeID(kaExist.getCodeID());

        fsk.Add(temp);
    }

    /**
     * Forwards to the ka fragment. The one-element arrays let the callee hand back extra values.
     * kPrice is created locally, so whatever lands in it is dropped; CPrice and ProviderID belong
     * to the caller.
     */
    public boolean checkKaPriceInList(String ResID, String[] CPrice, String[] ProviderID ) {
        FragmentSaleKa fsk =(FragmentSaleKa) mAdapter.getItem(1);
        String[] kPrice= new String[1];
        return fsk.checkPriceInList(ResID,CPrice,kPrice,ProviderID);
    }

    /**
     * Duplicate test for ka rows, delegated to the ka fragment at index 1.
     */
    private boolean checkKaExistInList(String CodeID)
    {
        FragmentSaleKa fsk =(FragmentSaleKa) mAdapter.getItem(1);
        return fsk.checkKaExistInList(CodeID);
    }


    /**
     * 配件库存查询
     * @param ResID
     */
    public void SearchExistOther(String ResID) {
        // Other-item lookup by ResID with the same three-way split as the ka lookup. A single
        // match goes straight to the price input screen, with no department check. Several matches
        // open SaleExistOtherListActivity, which answers with code 23.
        if (restService ==null) {
            restService =new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        }
        restService.getService().getExistOtherList(MyApplication.getBaseName(),ResID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CKV_Other_Exist>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errTxt = "查询失败";
                        if( e != null && e.getMessage() != null)
                            errTxt = e.getMessage();

                        Toast.makeText(ResMoveActivity.this, errTxt, Toast.LENGTH_LONG).show() ;
                    }

                    @Override
                    public void onNext(List<CKV_Other_Exist> lstOther) {

                        if (lstOther.size() == 1){
                            CKV_Other_Exist temp =lstOther.get(0);
                            // The quantity and price for other items come from
                            // SaleOtherInputActivity; the row itself is added only when that
                            // screen returns.
                            ShowOtherPriceInputDlg(temp);
                        }
                        else
                        if (lstOther.size() == 0){
                            Toast.makeText(ResMoveActivity.this, "没有找到商品", Toast.LENGTH_LONG).show() ;
                        }
                        else{
                            Intent i =new Intent(ResMoveActivity.this, SaleExistOtherListActivity.class);
                            i.putExtra("resid",ResID);
                            startActivityForResult(i,REQUEST_OTHER);
                        }
                    }
                });
    }

    /**
     * 串码查询
     * @param RCode
     */
    public void SearchExistOtherByRCode(String RCode) {
        // Lookup by RCode. Any non-empty result uses its first entry, even when several are
        // returned. An empty result retries the same text as a ResID through SearchExistOther, so
        // an RCode that matches nothing still gets a ResID search.
        if (restService ==null) {
            restService =new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        }
        restService.getService().getExistOtherListByRCode(MyApplication.getBaseName(),RCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CKV_Other_Exist>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errTxt = "查询失败";
                        if( e != null && e.getMessage() != null)
                            errTxt = e.getMessage();

                        Toast.makeText(ResMoveActivity.this, errTxt, Toast.LENGTH_LONG).show() ;
                    }

                    @Override
                    public void onNext(List<CKV_Other_Exist> lstOther) {

                        if (lstOther.size() > 0){
                            CKV_Other_Exist temp =lstOther.get(0);
                            ShowOtherPriceInputDlg(temp);
                        }
                        else{
                            SearchExistOther(RCode);
                        }
                    }
                });
    }

    /**
     * 通过串号查询相应的信息
     * @param codeid
     */
    public void SearchExistCode(final String codeid) {
        // Code lookup with the same split as the ka lookup. One match passes the department check
        // and goes to GetCodeInfo. Several matches open SaleExistCodeListActivity, whose code 24
        // result calls GetCodeInfo.
        if (restService ==null) {
            restService =new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        }
        restService.getService().getExistCodeList(MyApplication.getBaseName(),codeid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ExistCode>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error toast prefixes the message from the throwable.
                        Toast.makeText(ResMoveActivity.this, "查询串号失败："+e.getMessage(),Toast.LENGTH_LONG).show() ;
                    }

                    @Override
                    public void onNext(List<ExistCode> lstexistcode) {

                        if (lstexistcode.size() == 1){
                            ExistCode temp = lstexistcode.get(0);
                            //当需要进行部门锁定时
                            if (MyApplication.isBeLockDB()){
                                // Checked on the list entry before the detail request, so a
                                // refused item costs no second call.
                                if (!temp.getOpDept().contains(MyApplication.getDeptID())){
                                    Toast.makeText(ResMoveActivity.this,"系统不允许调拨非本部门仓库的商品！",Toast.LENGTH_LONG).show() ;
                                    return;
                                }
                            }

                            GetCodeInfo(temp.getCodeID());
                        }
                        else
                        if (lstexistcode.size() == 0){
                            Toast.makeText(ResMoveActivity.this, "没有找到商品", Toast.LENGTH_LONG).show() ;
                        }
                        else{
                            Intent i =new Intent(ResMoveActivity.this, SaleExistCodeListActivity.class);
                            i.putExtra("codeid",codeid);
                            startActivityForResult(i,REQUEST_CODE);
                        }
                    }
                });
    }

    /**
     * Fetches one code record by CodeID. It repeats the null and department checks because the
     * list-pick path reaches it directly from onActivityResult.
     */
    private void GetCodeInfo(String codeid) {
        if (restService ==null) {
            restService =new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        }
        restService.getService().getExistCodeInfo(MyApplication.getBaseName(),codeid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExistCode>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(ResMoveActivity.this, "取串号信息失败："+e.getMessage(),Toast.LENGTH_LONG).show() ;
                    }

                    @Override
                    public void onNext(ExistCode existCode) {

                        if (existCode ==null){
                            Toast.makeText(ResMoveActivity.this, "无此商品!", Toast.LENGTH_LONG).show() ;
                            return;
                        }

                        //当需要进行部门锁定时
                        if (MyApplication.isBeLockDB()){
                            if (!existCode.getOpDept().contains(MyApplication.getDeptID())){
                                Toast.makeText(ResMoveActivity.this,"系统不允许调拨非本部门仓库的商品！",Toast.LENGTH_LONG).show() ;
                                return;
                            }
                        }

                        // Adds the record as a code row, subject to the duplicate and price rules
                        // in AddCodeInListView.
                        AddCodeInListView(existCode);
                    }
                });
    }

    /**
     * 加入串号视图列表
     */
    public void AddCodeInListView(ExistCode existCode) {
        //判断串号在列表中不能重复
        if (checkCodeExistInList(existCode.getCodeID()))
        {
            // A duplicate is refused. While scanning, the scanner is still reopened after
            // SCANDELAY, so one repeated scan does not end the scan session.
            Toast.makeText(this, "列表中已存在此串号", Toast.LENGTH_LONG).show();
            if (mScanning)
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        //execute the task
                        ScanQR();
                    }
                }, SCANDELAY);
            return;
        }

        //在需要调整价格时
        String[] price = new String[1];
        // With price adjustment on, checkPriceInList asks the code fragment about rows with the
        // same ResID. If it returns true, price[0] becomes the new row's price. If it returns
        // false, the row keeps the item's own price, and a second row object built from the same
        // fields is passed to fsc.ChangeMoney after the add. With adjustment off, the item's own
        // price is always used.
        if (MyApplication.isPrcAdj()){
            if (!checkPriceInList(existCode.getResID(), price)){
                FragmentSaleCode fsc =(FragmentSaleCode) mAdapter.getItem(0);
                BigDecimal temprice = existCode.getPrice();
                XST_BillD_Sale temp =new XST_BillD_Sale("",existCode.getResID(),existCode.getResName(),1,temprice,temprice,temprice,existCode.getKPrice(),"",existCode.getRemark(),existCode.getWareHouseID(),existCode.getWareHouseName(),
                        existCode.getColor(), existCode.getGift(), existCode.getConfig(),
                        existCode.getCodeID(), "",
                        "", new BigDecimal(0), "", existCode.getJiFen());
                AddCodeInFgListView(existCode, existCode.getPrice().toString());
                fsc.ChangeMoney(temp);

            }else{
                AddCodeInFgListView(existCode,price[0]);
            }
        }
        else{
            AddCodeInFgListView(existCode, existCode.getPrice().toString());
        }
    }

    /**
     * Appends one code row with quantity 1. The price text is parsed with the same fallback as the
     * ka path. The parsed value fills the first two price arguments, while the third keeps the
     * item's own price. For example, price "999" on an item priced 1099 gives 999, 999 and 1099. A
     * success toast follows, and while scanning the scanner reopens after SCANDELAY.
     */
    public void AddCodeInFgListView(ExistCode existCode, String price) {
        FragmentSaleCode fsc =(FragmentSaleCode) mAdapter.getItem(0);
        BigDecimal dMoney = existCode.getPrice();
        try{
            dMoney = new BigDecimal(price);
        }
        catch (Exception ex){

        }

        fsc.Add(new XST_BillD_Sale("",existCode.getResID(),existCode.getResName(),1,dMoney,dMoney,existCode.getPrice(),existCode.getKPrice(),"",existCode.getRemark(),existCode.getWareHouseID(),existCode.getWareHouseName(),
                existCode.getColor(), existCode.getGift(), existCode.getConfig(),
                existCode.getCodeID(), "",
                "", new BigDecimal(0), "", existCode.getJiFen()));
        Toast.makeText(this, "成功加入列表", Toast.LENGTH_LONG).show();

        // This rescheduling is what keeps a scan session going after each successful add.
        if (mScanning)
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    //execute the task
                    ScanQR();
                }
            }, SCANDELAY);
    }

    /**
     * Duplicate test for code rows, delegated to the code fragment at index 0.
     */
    private boolean checkCodeExistInList(String CodeID)
    {
        FragmentSaleCode fsc =(FragmentSaleCode) mAdapter.getItem(0);
        return fsc.checkCodeExistInList(CodeID);
    }

    /**
     * 根据串号检查是否该商品是否有其他串号，如果有则进行价格修改
     * @param ResID，price
     * @return boolean
     */
    public boolean checkPriceInList(String ResID, String[] price ) {
        FragmentSaleCode fsc =(FragmentSaleCode) mAdapter.getItem(0);
        String[] kPrice= new String[1];
        String[] diffPrice= new String[1];
        return fsc.checkPriceInList(ResID, price, diffPrice,kPrice);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ButterKnife.bind(this);
    }

    /**
     * Looks up the tab views, attaches mAdapter, and registers this activity as the listener for
     * both the radio group and the pager.
     */
    private void bindViews() {
        rg_tab_bar = (RadioGroup) findViewById(R.id.rg_tab_bar);
        rb_code = (RadioButton) findViewById(R.id.rb_code);
        rb_ka = (RadioButton) findViewById(R.id.rb_ka);
        rb_other = (RadioButton) findViewById(R.id.rb_other);
        rg_tab_bar.setOnCheckedChangeListener(this);
        vpager = (ViewPager) findViewById(R.id.viewPager);
        vpager.setAdapter(mAdapter);
        // A limit of 3 covers all three pages, so swiping does not destroy a tab's fragment or the
        // rows it holds.
        vpager.setOffscreenPageLimit(3);
        vpager.addOnPageChangeListener(this);

        // Restores the last tab; with no stored value, 0 selects the code tab.
        int defaultType = PreferenceUtils.getInt(this, SALEMOVE_DEFAULTRESTYPE, 0);
        vpager.setCurrentItem(defaultType);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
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
            case 2:
                rb_other.setChecked(true);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Syncs again from the current item while the pager settles, so the checked button matches
        // the page where a fling stops.
        if (state == ViewPager.SCROLL_STATE_SETTLING) {
            switch (vpager.getCurrentItem()) {
                case 0:
                    rb_code.setChecked(true);
                    break;
                case 1:
                    rb_ka.setChecked(true);
                    break;
                case 2:
                    rb_other.setChecked(true);
                    break;
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        int type = 0;
        switch (id) {
            case R.id.rb_code:
                vpager.setCurrentItem(0);
                type = 0;
                break;
            case R.id.rb_ka:
                vpager.setCurrentItem(1);
                type = 1;
                break;
            case R.id.rb_other:
                vpager.setCurrentItem(2);
                type = 2;
                break;
        }

        PreferenceUtils.setInt(this, SALEMOVE_DEFAULTRESTYPE, type);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_res_move;
    }

    @OnClick({R.id.tv_back, R.id.rl_back, R.id.tv_HandName, R.id.tv_ToWareHouse, R.id.btn_save, R.id.iv_scanbarcode, R.id.btn_back})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
            case R.id.rl_back:
                // The submit button is disabled only while a submission runs or after it succeeds.
                // In those states back finishes at once; otherwise the user must confirm
                // discarding the bill.
                if (!mSubmit.isEnabled()){
                    finish();
                }
                else
                    ExitPrompt();
                break ;
            case R.id.tv_HandName:
                // The current handler ID goes to the picker; showall false is passed along, and
                // the choice returns under REQUEST_HAND.
                Intent intent=new Intent(this,EmployeeListActivity.class);
                intent.putExtra("emplid", mHandID);
                intent.putExtra("showall", false);
                startActivityForResult(intent,REQUEST_HAND);
                break;
            case R.id.tv_ToWareHouse:
                intent=new Intent(this,WareHouseListActivity.class);
                intent.putExtra("showall", false);
                startActivityForResult(intent,REQUEST_WAREHOUSE);
                break;
            case R.id.iv_scanbarcode:
                // Starts a scan session; the scanned text is routed by tab in onActivityResult.
                ScanQR();
                break;
            case R.id.btn_save:
                // Checks run in order: destination warehouse, handler, each row's source warehouse
                // against the destination, then at least one row overall. Each failure returns
                // before any dialog or request.
                if (Common.isEmpty(mToWareHouseID)){
                    Toast.makeText(this, "请选择调入仓库！", Toast.LENGTH_LONG).show();
                    return;
                }
                if (Common.isEmpty(mHandID)){
                    if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO){
                        Toast.makeText(this, "请选择接收人！", Toast.LENGTH_LONG).show();
                    }else{
                        Toast.makeText(this, "请选择经手人！", Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                // A fresh bean per attempt keeps rows from an earlier aborted save out of this
                // one.
                bean = new ResMoveBean();
                bean.setBaseName(MyApplication.getBaseName());
                bean.setChangePrice(MyApplication.isPrcAdj());
                //物理调拨单信息
                ResMoveBill resbill = new ResMoveBill();
                resbill.setHandID(mHandID);
                resbill.setBuildDate(DateTimeUtil.GetDateTime());
                resbill.setBillState(1);
                resbill.setOperatorID(MyApplication.getUserId_2());
                resbill.setTWareHouseID(mToWareHouseID);
                // RemType: LIANSUO with isDbStep gives 1, LIANSUO without it gives 2; other
                // versions leave it unset.
                if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO && MyApplication.isDbStep()){
                    resbill.setRemType(1);
                }else if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO){
                    resbill.setRemType(2);
                }
                resbill.setBillState(1);
                bean.setBill(resbill);

                List<ResMoveCode> lstcode = new ArrayList<>();
                List<XST_BillD_Sale> codelist = new ArrayList<>();
                // Code rows become ResMoveCode lines with Number 1. DcPrice takes the row's
                // CPrice.
                FragmentSaleCode fsc =(FragmentSaleCode) mAdapter.getItem(0);
                if (fsc !=null){
                    codelist = fsc.getCodeList();
                    for (XST_BillD_Sale xstbilld:codelist){
                        ResMoveCode resmovebilld=new ResMoveCode();
                        resmovebilld.setCodeID(xstbilld.getCodeID());
                        resmovebilld.setResID(xstbilld.getResID());
                        resmovebilld.setColor(xstbilld.getColor());
                        resmovebilld.setConfig(xstbilld.getConfig());
                        resmovebilld.setGift(xstbilld.getGift());
                        resmovebilld.setRemark(xstbilld.getRemark());
                        resmovebilld.setTWareHouseID(mToWareHouseID);
                        // A row whose source equals the destination aborts the whole save. For
                        // example, destination "W1" and a row from "W1" shows a toast and sends
                        // nothing.
                        if(mToWareHouseID.equals(xstbilld.getWareHouseID())){
                            ToastUtils.showLong(this,"调入仓库和调出仓库不能相同!");
                            return;
                        }
                        resmovebilld.setFWareHouseID(xstbilld.getWareHouseID());
                        resmovebilld.setMoney(xstbilld.getMoney());
                        resmovebilld.setNumber(1);
                        resmovebilld.setPrice(xstbilld.getPrice());
                        resmovebilld.setDcPrice(xstbilld.getCPrice());
                        lstcode.add(resmovebilld);
                    }
                    // Lists are attached only when non-empty, so the bean leaves a list unset when
                    // its tab has no rows.
                    if (lstcode.size() > 0)
                        bean.setLstCode(lstcode);
                }

                List<ResMoveKa> lstka = new ArrayList<>();
                List<XST_BillD_SaleKa> kalist = new ArrayList<>();
                // Ka rows map the same way, but carry no color, config, gift or remark.
                FragmentSaleKa fska =(FragmentSaleKa) mAdapter.getItem(1);
                if (fska !=null){
                    kalist = fska.getKaList();
                    if (kalist.size() > 0){
                        for (XST_BillD_SaleKa xstbilld:kalist){
                            ResMoveKa resmovebilld=new ResMoveKa();
                            resmovebilld.setCodeID(xstbilld.getCodeID());
                            resmovebilld.setResID(xstbilld.getResID());
                            resmovebilld.setTWareHouseID(mToWareHouseID);
                            if(mToWareHouseID.equals(xstbilld.getWareHouseID())){
                                ToastUtils.showLong(this,"调入仓库和调出仓库不能相同!");
                                return;
                            }
                            resmovebilld.setFWareHouseID(xstbilld.getWareHouseID());
                            resmovebilld.setMoney(xstbilld.getMoney());
                            resmovebilld.setNumber(1);
                            resmovebilld.setPrice(xstbilld.getPrice());
                            resmovebilld.setDcPrice(xstbilld.getCPrice());
                            lstka.add(resmovebilld);
                        }
                        bean.setLstKa(lstka);
                    }
                }

                List<ResMoveOther> lstother = new ArrayList<>();
                List<XST_BillD_SaleOther> otherlist = new ArrayList<>();
                // Other rows keep their own Number. DcPrice is set to the row's Price, so the in
                // and out prices match.
                FragmentSaleOther fso =(FragmentSaleOther) mAdapter.getItem(2);
                if (fso !=null){
                    otherlist = fso.getOtherList();
                    for (XST_BillD_SaleOther xstbilld:otherlist){
                        ResMoveOther resmovebilld=new ResMoveOther();
                        resmovebilld.setMoney(xstbilld.getMoney());
                        if(mToWareHouseID.equals(xstbilld.getWareHouseID())){
                            ToastUtils.showLong(this,"调入仓库和调出仓库不能相同!");
                            return;
                        }
                        resmovebilld.setFWareHouseID(xstbilld.getWareHouseID());
                        resmovebilld.setTWareHouseID(mToWareHouseID);
                        resmovebilld.setPrice(xstbilld.getPrice());
                        resmovebilld.setNumber(xstbilld.getNumber());
                        resmovebilld.setResID(xstbilld.getResID());
                        resmovebilld.setDcPrice(xstbilld.getPrice());//没有变价，进出价格相同
                        resmovebilld.setColor(xstbilld.getColor());
                        lstother.add(resmovebilld);
                    }
                    if (lstother.size() > 0)
                        bean.setLstOther(lstother);
                }

                // The lists start as empty ArrayLists, so a missing fragment counts as zero rows
                // here.
                if (codelist.size() == 0 &&  kalist.size() == 0 && otherlist.size() == 0){
                    Toast.makeText(this, "请添加商品！", Toast.LENGTH_LONG).show();
                    return;
                }
                // Nothing is sent until the user confirms; the negative button only closes the
                // dialog.
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                alert.setTitle("系统提示");
                alert.setMessage("确认记账？");
                alert.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                });
                alert.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Disabling submit blocks a second submission and lets back exit without a
                        // prompt while the request runs.
                        mSubmit.setEnabled(false);
                        // The progress dialog is shown in the subscriber's onStart and dismissed
                        // on completion or error. A failure to show it is ignored, so the request
                        // still goes out.
                        final Dialog pd =new Dialog(ResMoveActivity.this, R.style.progress_dialog);
                        pd.setContentView(R.layout.dialog);
                        pd.setCancelable(true);
                        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
                        msg.setText("请稍后");
                        if (restService ==null) {
                            restService =new RestService2(MyApplication.getServerUrl(),  MyApplication.getTicket());
                        }
                        // The whole bean is serialized with the app's Gson as a UTF-8 JSON body.
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), MyApplication.getGson().toJson(bean));
                        restService.getService().addResMoveBill(body)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<appJsonResult>() {
                                    @Override
                                    public void onStart() {
                                        super.onStart();
                                        try{
                                            pd.show();
                                        }catch (Exception ex){

                                        }
                                    }

                                    @Override
                                    public void onCompleted() {
                                        if (pd !=null && pd.isShowing()) {
                                            try{
                                                pd.dismiss();
                                            }catch (Exception ex){

                                            }

                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // On a transport error, submit is re-enabled so the user
                                        // can retry with the same rows.
                                        mSubmit.setEnabled(true);
                                        if (pd !=null && pd.isShowing()) {
                                            pd.dismiss();
                                        }
                                        String errTxt = "提交失败";
                                        if( e != null && e.getMessage() != null)
                                            errTxt = e.getMessage();

                                        Toast.makeText(ResMoveActivity.this, errTxt, Toast.LENGTH_LONG).show();
                                    }

                                    @Override
                                    public void onNext(appJsonResult jsonResult) {
                                        jsonResult.getmMsg();
                                        // A true result opens SaveOkDialog, which finishes the
                                        // activity. A false result shows the server's message and
                                        // re-enables submit.
                                        if (jsonResult.ismResult()) {
                                            SaveOkDialog();
                                        } else {
                                            Toast.makeText(ResMoveActivity.this, jsonResult.getmMsg(), Toast.LENGTH_LONG).show();
                                            mSubmit.setEnabled(true);
                                        }
                                    }
                                });
                    }
                });
                alert.create().show();
                break;
            case R.id.btn_back:
                break;
        }
    }


    /**
     * The flag is set before launching so that later adds reopen the scanner; typed input clears
     * it.
     */
    public void ScanQR() {
        mScanning= true;
        Intent intent=new Intent(ResMoveActivity.this, QRScannerActivity.class);
        startActivityForResult(intent,REQUEST_SCAN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A child that returns without data, for example one that was cancelled, is ignored
        // entirely.
        if ((intent == null))
            return;

        Bundle extra = intent.getExtras();

        // An empty employee ID shows the fallback label instead of a name, and save will then
        // refuse to submit.
        if (requestCode == REQUEST_HAND && resultCode == EmployeeListActivity.RESULT_EMPLOYEE){
            mHandID=extra.getString("emplid","");
            String emplname = "全部";
            if(!TextUtils.isEmpty(mHandID)){
                emplname = extra.getString("emplname","全部");
            }
            tvHandName.setText(emplname);
        }
        // Same pattern for the destination warehouse; an empty ID keeps save blocked at its first
        // check.
        if (requestCode == REQUEST_WAREHOUSE && resultCode == WareHouseListActivity.RESULT_WAREHOUSE){
            mToWareHouseID =extra.getString("warehouseid","");
            String warehouse_name = "全部";
            if(!TextUtils.isEmpty(mToWareHouseID)){
                warehouse_name = extra.getString("warehousename","全部");
            }
            tvToWareHouse.setText(warehouse_name);
        }
        // 24 and 23 are literal result codes matched against the list activities' replies.
        if (requestCode == REQUEST_CODE && resultCode == 24) {
            String codeid =extra.getString("codeid","");
            if (codeid.length() > 0)
                GetCodeInfo(codeid);
        }
        // A picked other item goes to the price input screen. A missing price defaults to "0"
        // before being parsed as a BigDecimal.
        if (requestCode == REQUEST_OTHER && resultCode == 23) {
            String resid =extra.getString("resid","");
            String resname =extra.getString("resname","");
            String price = extra.getString("price","0");
            String warehouseid =extra.getString("warehouseid","");
            String warehousename =extra.getString("warehousename","");

            CKV_Other_Exist temp = new CKV_Other_Exist();
            temp.setResID(resid);
            temp.setResName(resname);
            temp.setPrice(new BigDecimal(price));
            temp.setWareHouseID(warehouseid);
            temp.setWareHouseName(warehousename);

            ShowOtherPriceInputDlg(temp);
        }
        // The price input screen returns the quantity and price. Money is price times number; for
        // example, price 5 and number 2 give Money 10. Without a color string one row is added.
        // Otherwise one row is added per comma-separated color, each with the full number:
        // "red,blue" with number 2 adds two rows of 2.
        if (requestCode == REQUEST_OTHERPRICE && resultCode == SaleOtherInputActivity.RESULT_OTHERPRICE) {
            String resid =extra.getString("resid", "");
            String resname = extra.getString("resname", "");
            int number =  extra.getInt("number", 0);
            String price = extra.getString("price", "0");
            String warehouseid =  extra.getString("warehouseid", "");
            String warehousename =  extra.getString("warehousename", "");
            String remark = extra.getString("remark", "");
            String mutiColor = extra.getString("color", "");
            if(StringUtils.isEmpty(mutiColor)){
                CKV_Other_Exist temp = new CKV_Other_Exist();
                temp.setResID(resid);
                temp.setResName(resname);
                temp.setWareHouseID(warehouseid);
                temp.setWareHouseName(warehousename);
                temp.setPrice(new BigDecimal(price));
                temp.setNumber(number);
                temp.setMoney(temp.getPrice().multiply(new BigDecimal(temp.getNumber())));
                temp.setRemark(remark);
                AddOtherInFgListView(temp);
            }else{
                String[] tempArray = mutiColor.split(",");
                for (String s : tempArray) {
                    CKV_Other_Exist temp = new CKV_Other_Exist();
                    temp.setResID(resid);
                    temp.setResName(resname);
                    temp.setWareHouseID(warehouseid);
                    temp.setWareHouseName(warehousename);
                    temp.setPrice(new BigDecimal(price));
                    temp.setNumber(number);
                    temp.setMoney(temp.getPrice().multiply(new BigDecimal(temp.getNumber())));
                    temp.setRemark(remark);
                    temp.setColor(s);
                    AddOtherInFgListView(temp);
                }
            }

        }
        // A picked ka code goes through GetKaInfo, which applies the same checks as the
        // single-match path.
        if (requestCode == REQUEST_KA && resultCode == 24) {
            String codeid =extra.getString("codeid","");
            if (codeid.length() > 0)
                GetKaInfo(codeid);
        }
        // Scanned text is routed by the checked tab in the same way as typed input. An empty
        // result shows a scan-failed toast.
        if (requestCode == REQUEST_SCAN && resultCode == QRScannerActivity.RESULT_QR) {
            String picture =extra.getString(QRScannerActivity.PICTURE,"");

            if(Common.isEmpty(picture)){
                Toast.makeText(getApplicationContext(), "扫描失败", Toast.LENGTH_SHORT).show();
            }else {
                if (rb_code.isChecked()) {
                    SearchExistCode(picture);
                } else if (rb_ka.isChecked()) {
                    SearchExistKa(picture);
                } else if (rb_other.isChecked()) {
                    if(MyApplication.isSaleByRCode()){
                        SearchExistOtherByRCode(picture);
                    }else{
                        SearchExistOther(picture);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "请选择类型", Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    /**
     * Records the warehouse of the latest other row so the next price input screen defaults to it;
     * compareTo returns nonzero when the IDs differ. The row is then built with zero amounts and
     * added to the fragment at index 2.
     */
    public void AddOtherInFgListView(CKV_Other_Exist temp) {
        if (mOtherWareHouseID.compareTo(temp.getWareHouseID()) != 0){
            mOtherWareHouseID =temp.getWareHouseID();
            mOtherWareHouseName =temp.getWareHouseName();
        }

        FragmentSaleOther fso =(FragmentSaleOther) mAdapter.getItem(2);
        XST_BillD_SaleOther temp1 = new XST_BillD_SaleOther("", temp.getResID(), temp.getResName(), temp.getNumber(),
                temp.getPrice(), temp.getMoney(), temp.getWareHouseID(), temp.getWareHouseName(), "",
                temp.getRemark(), "", new BigDecimal(0), new BigDecimal(0), new BigDecimal(0), temp.getDeptID(),
                temp.getJiFen());
        // Color is set separately, so per-color rows from onActivityResult stay distinct.
        temp1.setColor(temp.getColor());
        fso.Add(temp1);
    }

    /**
     * Opens the price and quantity screen for an other item. The warehouse sent is the remembered
     * mOtherWareHouseID, not temp's own warehouse. IsDiaoBo is true and clientid is empty. The
     * reply returns under REQUEST_OTHERPRICE.
     */
    public void ShowOtherPriceInputDlg(CKV_Other_Exist temp) {
        Intent intent = new Intent(this, SaleOtherInputActivity.class);
        intent.putExtra("resid", temp.getResID());
        intent.putExtra("resname", temp.getResName());
        intent.putExtra("color", temp.getColor());
        intent.putExtra("codeid", temp.getRcode());
        intent.putExtra("warehouseid", mOtherWareHouseID);
        intent.putExtra("warehousename", mOtherWareHouseName);
        intent.putExtra("clientid", "");
        intent.putExtra("price", temp.getPrice().toString());
        intent.putExtra("IsDiaoBo",true);
        startActivityForResult(intent,REQUEST_OTHERPRICE);
    }

    /**
     * Asks before discarding the unsaved bill; only the positive button finishes the activity.
     */
    public void ExitPrompt() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("系统提示");
        alert.setMessage("确认放弃提交吗？");
        alert.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int whichButton) {

            }
        });
        alert.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                finish();
            }
        });
        alert.create().show();
    }

    /**
     * Shown only after the server reports success. Its single button finishes the activity, and
     * submit stays disabled until then.
     */
    public void SaveOkDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("系统提示");
        alert.setMessage("保存成功");
        alert.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                finish();
            }
        });
        alert.create().show();
    }

}
