/*
 * Shows one product and collects what a sale-return line needs: a single color, warehouse, client,
 * handler, quantity and price. It then hands them back to the calling screen as result extras.
 * Opening the screen starts a color request, and the grid of color checkboxes it fills decides
 * mRCode. Choosing a client (allowed only once a color is checked) starts a chain of price lookups
 * that fill the price box and the mCPrice, mKPrice and msPerc fields. The OK button validates the
 * entries in a fixed order and passes everything to setResult. setResult packs the extras, returns
 * RESULT_OTHERINPUT_RCODE and closes the screen.
 */
package com.evlalor.mims.mimsapp.activity.sale;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.EmployeeListActivity;
import com.evlalor.mims.mimsapp.Model.CGT_BillD_BuyOther;
import com.evlalor.mims.mimsapp.Model.SYST_Res_Color;
import com.evlalor.mims.mimsapp.Model.XST_BillD_SaleOther;
import com.evlalor.mims.mimsapp.MyAdapter;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.WareHouseListActivity;
import com.evlalor.mims.mimsapp.activity.finance.ClientListActivity;
import com.evlalor.mims.mimsapp.bean.BuyOtherBean;
import com.evlalor.mims.mimsapp.bean.ColorBean;
import com.evlalor.mims.mimsapp.bean.SaleOtherDetailBean;
import com.evlalor.mims.mimsapp.util.StringUtils;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Picked values live in the fields below. The pickers and async lookups write them, and setResult
 * reads them back.
 */
public class SaleReturnOtherInputRCodeActivity extends BaseActivity {

    /**
     * Result code sent with the filled intent on success; callers must compare against it, because
     * a back or cancel exit returns no such code.
     */
    public static final int RESULT_OTHERINPUT_RCODE=188;
    // 客户列表请求
    public static final int REQUEST_CLIENT = 89;
    // 经手人列表请求
    public static final int REQUEST_HAND = 90;
    //仓库列表请求
    public static final int REQUEST_WAREHOUSE = 91;

    /**
     * Product ID taken from the "resid" extra; it keys the color request and is matched against
     * each color's ResID when a checkbox is ticked.
     */
    public String mResID="";//商品ID
    /**
     * Starts as the "codeid" extra and is replaced by the CodeID of the color the user checks;
     * when non-empty it disables the color checkboxes and makes the client price lookup go by
     * code.
     */
    public String mRCode = "";
    /**
     * Initially the "color" extra, used to pre-check the color whose text equals it exactly;
     * setResult overwrites it with the selected color list.
     */
    public String mColor = "";

    /**
     * Empty until the color request succeeds, so both "color selected" checks fail until then;
     * replaced wholesale by each successful response.
     */
    private List<SYST_Res_Color> myData = new ArrayList<>();
    private MyAdapter<SYST_Res_Color> myAdapter;
    /**
     * Stays empty until the client picker returns an ID, and the OK button refuses to finish while
     * it is empty.
     */
    private String mClientID = "";
    public String mHandID = "";
    public String mDeptID = "";
    public String mWarehouseID = "";
    public String mWareHouseName = "";
    public EditText metNumber ;
    public EditText metPrice ;
    public TextView mtvResName;
    public TextView mtvWarehouseName;
    public TextView tvHandName ;
    public Button btnOK;

    /**
     * Quantity parsed from metNumber when OK is pressed; only values above zero get through.
     */
    public Integer myNum=0;
    /**
     * These three start at "0" but are overwritten in initData by the CPRICE, KPRICE and SPERC
     * extras (null when an extra is absent), then by any successful price lookup; they go back to
     * the caller unchanged as strings.
     */
    public String mCPrice="0";
    public String mKPrice="0";
    public String msPerc="0";

    public RestService2 restService;
    public MyApplication myApp;

    @BindView(R.id.main_title)
    TextView mainTitle;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @BindView(R.id.tv_back)
    TextView tvBack;

    //客户名称
    @BindView(R.id.tv_ClientName)
    TextView tvClientName;

    @BindView(R.id.gv_Colors)
    GridView gvColors;

    @Override
    protected int initContentView() {
        return R.layout.activity_sale_return_other_input_rcode;
    }

    /**
     * Reads the intent extras, wires every picker and input, and sets up the OK validation;
     * nothing is sent back until OK passes.
     */
    @Override
    protected void initData() throws ParseException {

        mainTitle.setText("商品信息");
        myApp = (MyApplication)getApplication();
        // Must be built before requestColors, which uses restService directly.
        restService = new RestService2(myApp.getServerUrl(),myApp.getTicket());
        mResID = getIntent().getStringExtra("resid");
        // The color response is observed on the main thread, which is busy running this method, so
        // onNext runs only after initData returns and mColor (set two lines below) is already
        // filled when it preselects.
        requestColors(mResID);
        mRCode = getIntent().getStringExtra("codeid");
        mColor = getIntent().getStringExtra("color");
        mDeptID = getIntent().getStringExtra("deptid");
        if( Common.isEmpty( mDeptID ) )
            mDeptID = MyApplication.getDeptID();

        mtvResName = (TextView)findViewById(R.id.tv_ResName);
        mtvResName.setText(getIntent().getStringExtra("resname"));
        mWarehouseID = getIntent().getStringExtra("warehouseid");
        mtvWarehouseName = (TextView)findViewById(R.id.tv_header_warehouse);
        mWareHouseName = getIntent().getStringExtra("warehousename");
        // The warehouse label is written only when an ID came in; with no ID the label keeps the
        // layout's own text and OK will demand a warehouse.
        if( !Common.isEmpty(mWarehouseID)){
            if( !Common.isEmpty(mWareHouseName))
                mtvWarehouseName.setText(mWareHouseName);
            else
                mtvWarehouseName.setText("请选择");
        }
        mtvWarehouseName.setOnCreateContextMenuListener(this);
        //仓库选择
        mtvWarehouseName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SaleReturnOtherInputRCodeActivity.this, WareHouseListActivity.class);
                intent.putExtra("warehouseid",mWarehouseID);
                intent.putExtra("warehousename",mWareHouseName);
                intent.putExtra("deptid",mDeptID);
                intent.putExtra("showall",false);
                startActivityForResult(intent,REQUEST_WAREHOUSE);
            }
        });

        metNumber = (EditText)findViewById(R.id.et_Number);
        metNumber.setSelectAllOnFocus(true);
        metNumber.selectAll();
        // Re-selects all text on every finger release so a new number replaces the old; returning
        // false lets the EditText still handle focus and the cursor itself.
        metNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    metNumber.setSelectAllOnFocus(true);
                    metNumber.selectAll();
                }
                return false;
            }
        });

        metPrice = (EditText)findViewById(R.id.et_Price);
        metPrice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    metPrice.setSelectAllOnFocus(true);
                    metPrice.selectAll();
                }
                return false;
            }
        });
        metPrice.setInputType(8194);
        // lengthFilter allows at most two digits after the decimal point in the price.
        metPrice.setFilters(new InputFilter[] {this.lengthFilter});
        getIntent().getStringExtra("price");
        // The price always starts at "0"; only a successful lookup after a client is chosen
        // replaces it.
        metPrice.setText("0");

        mCPrice=getIntent().getStringExtra("CPRICE");
        mKPrice=getIntent().getStringExtra("KPRICE");
        msPerc=getIntent().getStringExtra("SPERC");
        //客户选择
        tvClientName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean sel = false;
                for( SYST_Res_Color item : myData ){
                    if( item.isSelected() ){
                        sel = true;
                        break;
                    }
                }
                if( !sel ){
                    ToastUtils.showLong(SaleReturnOtherInputRCodeActivity.this,"请选择商品颜色");
                    return;
                }
                Intent intent = new Intent(SaleReturnOtherInputRCodeActivity.this, ClientListActivity.class);
                intent.putExtra("clientid", mClientID);
                startActivityForResult(intent, REQUEST_CLIENT);
            }
        });

        tvHandName = (TextView) findViewById(R.id.tv_HandName);
        mHandID = getIntent().getStringExtra("HANDID");
        String handName = getIntent().getStringExtra("HANDNAME");
        // With no handler passed in, the logged-in user becomes the handler and their name is
        // shown.
        if (Common.isEmpty(mHandID)){
            mHandID = myApp.getUserId_2();
            tvHandName.setText(myApp.getUserName());
        }else{
            tvHandName.setText(handName);
        }

        //经手人选择
        tvHandName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SaleReturnOtherInputRCodeActivity.this, EmployeeListActivity.class);
                intent.putExtra("emplid", mHandID);
                intent.putExtra("deptid", MyApplication.getDeptID());
                intent.putExtra("showall", false);
                startActivityForResult(intent, REQUEST_HAND);
            }
        });

        btnOK = (Button)findViewById(R.id.btn_OK);
        // Checks run in this order: warehouse, client, handler, quantity present, quantity
        // numeric, quantity positive, price present, color checked. The first failure shows a
        // message and stops.
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( Common.isEmpty(mWarehouseID)){
                    Toast.makeText(SaleReturnOtherInputRCodeActivity.this, "请选择仓库", Toast.LENGTH_LONG).show();
                    return;
                }
                if( Common.isEmpty(mClientID)) {
                    Toast.makeText(SaleReturnOtherInputRCodeActivity.this, "请选择客户", Toast.LENGTH_LONG).show();
                    return;
                }
                if( Common.isEmpty(mHandID)) {
                    Toast.makeText(SaleReturnOtherInputRCodeActivity.this, "请选择经手人", Toast.LENGTH_LONG).show();
                    return;
                }
                if(metNumber.getText().length()==0){
                    Toast.makeText(SaleReturnOtherInputRCodeActivity.this, "请输入数量", Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    // parseInt accepts only whole numbers, so input such as "1.5" or "abc" throws
                    // and is reported as a missing quantity.
                    myNum=Integer.parseInt(metNumber.getText().toString());
                }catch (Exception e){
                    Toast.makeText(SaleReturnOtherInputRCodeActivity.this, "请输入数量", Toast.LENGTH_LONG).show();
                    return;
                }
                // Rejects "0" or "-3", marking the field with an error as well as the toast.
                if(myNum.compareTo(0)<=0){
                    metNumber.setError("请输入正确的数量");
                    Toast.makeText(SaleReturnOtherInputRCodeActivity.this, "请输入正确的数量", Toast.LENGTH_LONG).show();
                    return;
                }

                if(metPrice.getText().length()==0){
                    Toast.makeText(SaleReturnOtherInputRCodeActivity.this, "请输入商品价格", Toast.LENGTH_LONG).show();
                    return;
                }

                boolean sel = false;
                for( SYST_Res_Color item : myData ){
                    if( item.isSelected() ){
                        sel = true;
                        break;
                    }
                }
                if( !sel ){
                    ToastUtils.showLong(SaleReturnOtherInputRCodeActivity.this,"请选择商品颜色");
                    return;
                }
                // Calls the eight-argument overload below, not Activity.setResult; the price text
                // becomes a BigDecimal here.
                setResult(mResID,mtvResName.getText().toString(),mWarehouseID,mtvWarehouseName.getText().toString(),myNum,new BigDecimal(metPrice.getText().toString()),mClientID,mHandID);

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //初始化最近的一次售价_货号
    private void InitLastSalePriceByRCode(final String ResID, String rCode, String ClientID) {
        // Rebuilds the service if it is missing, so this request does not fail on a null field.
        if (restService == null)
            restService = new RestService2(myApp.getServerUrl(), myApp.getTicket());

        Observable<SaleOtherDetailBean> ret = restService.getService().getOtherLastPriceByRCode(myApp.getBaseName(), rCode, ClientID);
                ret.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<SaleOtherDetailBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg = "查询失败";
                        if( e != null && e.getMessage() != null ){
                            msg = e.getMessage();
                        }
                        ToastUtils.showLong(SaleReturnOtherInputRCodeActivity.this, msg);
                    }

                    @Override
                    public void onNext(SaleOtherDetailBean data) {
                        if( data.getCount()==0){
                            InitLastSalePriceByClient(ResID,ClientID);

                        }
                        else {
                            XST_BillD_SaleOther xObj = data.getData();
                            // compareTo ignores scale, so a returned price of 0.00 counts as zero
                            // here and triggers the client fallback, where equals would not.
                            if (data.getData().getPrice().compareTo(new BigDecimal(0)) == 0)
                                InitLastSalePriceByClient(ResID, ClientID);
                            else {
                                mCPrice = xObj.getCPrice().toString();
                                mKPrice = xObj.getKPrice().toString();
                                msPerc = xObj.getsPerc().toString();

                                // The box shows the formatted last sale price, which the user may
                                // still edit before OK.
                                metPrice.setText(Common.ZeroFormat(xObj.getPrice()));
                            }
                        }
                    }
                });
    }

    //初始化最近的一次售价_客户
    private void InitLastSalePriceByClient(String ResID, String ClientID) {
        Observable<SaleOtherDetailBean> ret = restService.getService().getLastSaleOther(myApp.getBaseName(), ResID, ClientID);
                ret.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<SaleOtherDetailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg = "查询失败";
                        if( e != null && e.getMessage() != null ){
                            msg = e.getMessage();
                        }
                        ToastUtils.showLong(SaleReturnOtherInputRCodeActivity.this, msg);
                    }

                    @Override
                    public void onNext(SaleOtherDetailBean data) {
                        if(data.getCount()>0){
                            XST_BillD_SaleOther xObj = data.getData();
                            mCPrice=xObj.getCPrice().toString();
                            mKPrice=xObj.getKPrice().toString();
                            msPerc=xObj.getsPerc().toString();

                            metPrice.setText(Common.ZeroFormat(xObj.getPrice()));
                        }
                        else
                        {
                            // Only mCPrice can change from here on; the price box keeps whatever
                            // it held.
                            GetLastBuyOtherByRCode(mRCode);
                        }
                    }
                });
    }

    //初始化最近的一次售价
    private void InitLastSalePrice(String ResID) {
        Observable<SaleOtherDetailBean> ret = restService.getService().getLastSaleOther(myApp.getBaseName(), ResID, "");
                ret.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<SaleOtherDetailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg = "查询失败";
                        if( e != null && e.getMessage() != null ){
                            msg = e.getMessage();
                        }
                        ToastUtils.showLong(SaleReturnOtherInputRCodeActivity.this, msg);
                    }

                    @Override
                    public void onNext(SaleOtherDetailBean data) {
                        if(data.getCount()>0){
                            XST_BillD_SaleOther xObj = data.getData();
                            mCPrice=xObj.getCPrice().toString();
                            mKPrice=xObj.getKPrice().toString();
                            msPerc=xObj.getsPerc().toString();

                            metPrice.setText(Common.ZeroFormat(xObj.getPrice()));
                        }
                        else{
                            if (!StringUtils.isEmpty(mRCode)){
                                GetLastBuyOtherByRCode(mRCode);
                            }
                        }
                    }
                });
    }

    /**
     * Uses the last purchase for this code. A hit sets only mCPrice from the purchase price. No
     * purchase shows a message that the return is not allowed, and nothing else is changed.
     */
    private void GetLastBuyOtherByRCode(String rCode) {
        Observable<BuyOtherBean> ret = restService.getService().getLastBuyOtherByRCode(myApp.getBaseName(), rCode);
                ret.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BuyOtherBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg = "查询失败";
                        if( e != null && e.getMessage() != null ){
                            msg = e.getMessage();
                        }
                        ToastUtils.showLong(SaleReturnOtherInputRCodeActivity.this, msg);
                    }

                    @Override
                    public void onNext(BuyOtherBean data) {
                        if(data.getCount()>0){
                            CGT_BillD_BuyOther xObj = data.getData();
                            mCPrice=xObj.getPrice().toString();

                        }
                        else{
                            ToastUtils.showLong(SaleReturnOtherInputRCodeActivity.this, "未采购过此货号商品，禁止销退!");
                        }
                    }
                });
    }

    /**
     * Same as the by-code purchase lookup but keyed by product ID; it too only sets mCPrice or
     * shows the not-purchased message.
     */
    private void GetLastBuyOther(String ResID) {
        Observable<BuyOtherBean> ret = restService.getService().getLastBuyOther(myApp.getBaseName(), ResID);
                ret.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BuyOtherBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg = "查询失败";
                        if( e != null && e.getMessage() != null ){
                            msg = e.getMessage();
                        }
                        ToastUtils.showLong(SaleReturnOtherInputRCodeActivity.this, msg);
                    }

                    @Override
                    public void onNext(BuyOtherBean data) {
                        if(data.getCount()>0){
                            CGT_BillD_BuyOther xObj = data.getData();
                            mCPrice=xObj.getPrice().toString();
                        }
                        else{
                            ToastUtils.showLong(SaleReturnOtherInputRCodeActivity.this, "未采购过此商品，禁止销退!");
                        }
                    }
                });
    }

    /**
     * The home arrow closes the screen without a result; true is returned for every item, so none
     * is passed on.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return true;
    }

    /**
     * Example: with dest "12.3", one more digit is accepted. With dest "12.34", an insertion
     * after the dot returns "" and is rejected, while one in front of it is accepted. Returning
     * null keeps the input unchanged.
     */
    private InputFilter lengthFilter = new InputFilter() {
        // Decisions use only the existing text and the insert position. The source is checked only
        // to turn a lone leading "." into "0.".
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // 首位输入"."时补成"0."，已有两位小数时不再接受小数点后的输入

            if (dest.length() == 0 && source.equals(".")) {
                return "0.";
            }
            String dValue = dest.toString();
            // split drops trailing empty parts, so "12." gives one part and any digit is accepted,
            // while "12.34" gives "12" and "34" and triggers the two-decimal check.
            String[] splitArray = dValue.split("\\.");
            if (splitArray.length > 1) {
                String dotValue = splitArray[1];
                // Only an insertion after the dot is refused, so "1.25" still accepts a digit in
                // front of the dot, giving "31.25".
                if (dotValue.length() == 2 && dstart > dValue.indexOf(".")) {
                    return "";
                }
            }
            return null;
        }
    };

    /**
     * Builds the return intent. Colors are joined by commas with the leading comma stripped: with
     * Red and Blue selected, ",Red,Blue" becomes "Red,Blue". If no color is selected, a message is
     * shown and the screen stays open without a result.
     */
    public void setResult(String ResID,String mResName,String mWarehouseID,String mWareHouseName,Integer myNum,BigDecimal myPrice,String clientID,String handID){
        Intent intent = new Intent();
        intent.putExtra("resid", ResID);
        //获取商品颜色
        mColor = "";
        for( SYST_Res_Color item : myData ){
            if( item.isSelected() ) {
                mColor += "," + item.getColor();
            }
        }
        if( !StringUtils.isEmpty(mColor))
            mColor = mColor.substring(1);
        // Reached with an empty string when myData has no selected item, for example when the
        // color request never succeeded.
        if(StringUtils.isEmpty(mColor)){
            ToastUtils.showLong(SaleReturnOtherInputRCodeActivity.this,"请选择商品颜色");
            return;
        }
        intent.putExtra("color",mColor);

        intent.putExtra("codeid", mRCode);
        intent.putExtra("deptid", mDeptID);
        intent.putExtra("resname", mResName);
        // These use the parameters that shadow the fields: the warehouse name is the label text
        // passed in from the OK handler.
        intent.putExtra("warehouseid",mWarehouseID);
        intent.putExtra("warehousename",mWareHouseName);
        intent.putExtra("clientid", clientID);
        intent.putExtra("HANDID",handID);
        intent.putExtra("number",myNum );
        // The price goes back as formatted text, while the quantity goes as an Integer extra.
        intent.putExtra("price",Common.ZeroFormat(myPrice));
        intent.putExtra("CPRICE",mCPrice);
        intent.putExtra("KPRICE",mKPrice);
        intent.putExtra("SPERC",msPerc);
        // Sends the code callers check for, then closes; the extras above are the whole result.
        setResult(RESULT_OTHERINPUT_RCODE, intent);
        finish();
    }

    /**
     * Fetches the product's colors and shows them as checkboxes in the grid. A response with a
     * non-zero code or zero count is ignored, leaving the previous list and adapter as they were.
     */
    public void requestColors(String ResID){
        Observable<ColorBean> ret = restService.getService().getResColorList(myApp.getBaseName(), ResID);
        ret.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ColorBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                String msg = "查询失败";
                if( e != null && e.getMessage() != null ){
                    msg = e.getMessage();
                }
                ToastUtils.showLong(SaleReturnOtherInputRCodeActivity.this, msg);
            }

            @Override
            public void onNext(ColorBean data) {
                if( data.getCode() != 0 ){
                    return;
                }
                if( data.getCount() == 0 ){
                    return;
                }

                myData = data.getData();
                for( SYST_Res_Color item : myData ){
                    // Pre-checks only colors whose text equals mColor exactly; a joined value such
                    // as "Red,Blue" matches none.
                    if( item.getColor().equals(mColor) )        //原来是选择过的，默认选上
                        item.setSelected(true);
                }
                // The first accepted response creates the adapter and attaches it to the grid;
                // later ones only ask it to redraw.
                if( myAdapter != null ){
                    myAdapter.notifyDataSetChanged();
                }else {
                    myAdapter = new MyAdapter<SYST_Res_Color>((ArrayList) myData, R.layout.item_color) {

                        @Override
                        public void bindView(ViewHolder holder, final SYST_Res_Color obj) {
                            CheckBox ck = (CheckBox) holder.getView(R.id.cb_Color);
                            // When a code is known the color is fixed, so the box cannot be
                            // toggled; since checking a color sets mRCode, boxes bound after that
                            // are disabled as well.
                            if( !StringUtils.isEmpty(mRCode))
                                ck.setEnabled(false);
                            ck.setText(obj.getColor());
                            // Clears the listener before setChecked so that binding a reused view
                            // does not fire the previous item's listener and change its selection.
                            ck.setOnCheckedChangeListener(null);
                            ck.setChecked(obj.isSelected());
                            ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                    // Unchecking just clears this item. Checking first clears
                                    // every selected item, then takes mRCode from the color whose
                                    // ResID and color text match, then selects this one, so at
                                    // most one color stays selected.
                                    if( !b ) {
                                        obj.setSelected(b);
                                    }else{
                                        for( SYST_Res_Color item : myData ){
                                            if( item.isSelected() )
                                                item.setSelected(false);    //同一商品只能够选择1个颜色
                                            if( item.getResID().equals(mResID) && item.getColor().equals(obj.getColor()) )
                                                mRCode = item.getCodeID();
                                        }
                                        obj.setSelected(b);
                                    }
                                }
                            });
                        }
                    };
                    gvColors.setAdapter(myAdapter);
                }
            }
        });
    }

    /**
     * Null data means the picker was closed without choosing, so every current choice is kept.
     * Each branch acts only when both the request code and the picker's own result code match.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if( data == null )
            return;
        Bundle b = data.getExtras();
        if( requestCode == REQUEST_WAREHOUSE && resultCode == WareHouseListActivity.RESULT_WAREHOUSE ) {
            mWarehouseID = b.getString("warehouseid", "");
            // When the picker sends no name, the label falls back to "全部".
            mWareHouseName = b.getString("warehousename", "全部");
            mtvWarehouseName.setText(mWareHouseName);
        }
        if(requestCode == REQUEST_CLIENT && resultCode == ClientListActivity.RESULT_CLIENT ) {
            mClientID = b.getString("clientid", "");
            String clientName = b.getString("clientname", "");
            // An empty client resets the label and starts no lookup. Otherwise the price chain
            // starts by code when mRCode is set, or else by client.
            if( Common.isEmpty(mClientID)) {
                tvClientName.setText("请选择");
            }else {
                tvClientName.setText(clientName);

                if( !StringUtils.isEmpty(mRCode))
                    InitLastSalePriceByRCode(mResID,mRCode,mClientID);
                else
                    InitLastSalePriceByClient(mResID,mClientID);
            }
        }
        if(requestCode == REQUEST_HAND && resultCode == EmployeeListActivity.RESULT_EMPLOYEE ) {
            mHandID = b.getString("emplid", "");
            // An empty handler ID shows "请选择", and OK will then refuse to finish until a handler
            // is picked.
            String handName = "请选择";
            if( !TextUtils.isEmpty(mHandID))
                handName = b.getString("emplname", handName);
            tvHandName.setText(handName);
        }
    }

    /**
     * Both back controls close the screen without setting a result.
     */
    @OnClick({R.id.rl_back, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
