/*
 * Lets the user confirm one item for a sales return: its warehouse, client, handler, quantity,
 * price and remark, all prefilled from the launching intent's extras. Picking a warehouse, client
 * or handler starts a list activity for a result under its own request code, and onActivityResult
 * writes the choice back into the ID fields and labels. Whenever a client is known, a background
 * query fetches the item's last sale to that client to fill the price, cost, K price and
 * percentage. If there is no such sale, a second query uses the last purchase for the cost only.
 * The OK button validates the inputs and returns everything to the caller under RESULT_OTHERINPUT.
 */
package com.evlalor.mims.mimsapp.activity.sale;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.EmployeeListActivity;
import com.evlalor.mims.mimsapp.Model.CGT_BillD_BuyOther;
import com.evlalor.mims.mimsapp.Model.XST_BillD_SaleOther;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.WareHouseListActivity;
import com.evlalor.mims.mimsapp.activity.finance.ClientListActivity;
import com.evlalor.mims.mimsapp.bean.BuyOtherBean;
import com.evlalor.mims.mimsapp.bean.SaleOtherDetailBean;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.math.BigDecimal;
import java.text.ParseException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 确认单品信息窗体。
 */

public class SaleReturnOtherInputActivity extends BaseActivity {

    /**
     * Request codes for the client, handler and warehouse pickers. onActivityResult matches each
     * one together with that picker's own result code.
     */
    public static final int REQUEST_CLIENT = 89;
    public static final int REQUEST_HAND = 90;
    /**
     * Result code that goes with the returned extras once every OK check has passed.
     */
    public static final int RESULT_OTHERINPUT = 88;
    public static final int REQUEST_WAREHOUSE = 91;
    /**
     * Item id from the intent. It is used for both price queries and returned as resid.
     */
    public String mResID = "";
    public TextView mtvResName;
    private String mClientID = "";
    public String mHandID = "";
    public TextView tvHandName;
    public RestService2 restService;
    public MyApplication myApp;
    public String mDeptID = "";
    public String mWarehouseID = "";
    public String mWareHouseName = "";
    public TextView mtvWarehouseName;
    public EditText etNumber;
    /**
     * Holds the quantity parsed when OK is pressed. It is only meaningful after validation.
     */
    public Integer myNum = 0;
    public EditText etPrice;
    public Button btnOK;
    /**
     * Cost price, K price and percentage. They are read from the intent, replaced by the last-sale
     * lookup (only the cost is replaced by the last-purchase fallback), and sent back as CPRICE,
     * KPRICE and SPERC.
     */
    public String mCPrice = "0";
    public String mKPrice = "0";
    public String msPerc = "0";
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.tv_ClientName)
    TextView tvClientName;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_back)
    TextView tvBack;

    @Override
    protected int initContentView() {
        return R.layout.activity_sale_return_other_input;
    }//initContentView

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("商品信息");

        myApp = ((MyApplication) getApplication());
        // Must be built before the price lookup further down in this method, which calls through
        // it.
        restService = new RestService2(myApp.getServerUrl(), MyApplication.getTicket());

        mResID = getIntent().getStringExtra("resid");
        mDeptID = getIntent().getStringExtra("deptid");
        // Falls back to the application's department when the caller passed none. The value is
        // handed to the warehouse picker and returned.
        if (Common.isEmpty(mDeptID)) {
            mDeptID = myApp.getDeptID();
        }
        mtvResName = (TextView) findViewById(R.id.tv_ResName);
        mtvResName.setText(getIntent().getStringExtra("resname"));
        mWarehouseID = getIntent().getStringExtra("warehouseid");
        mtvWarehouseName = (TextView) findViewById(R.id.tv_header_warehouse);
        mWareHouseName =getIntent().getStringExtra("warehousename");
        // The label changes only when a warehouse ID came in. Without one, the layout's own text
        // stays until the user picks a warehouse.
        if(!Common.isEmpty(mWarehouseID)) {
            if(!Common.isEmpty(mWareHouseName)){
                mtvWarehouseName.setText(mWareHouseName);
            }else{
                mtvWarehouseName.setText("请选择");
            }
        }
        mtvWarehouseName.setOnCreateContextMenuListener(this);
        // Opens the warehouse list with the current choice and department. The pick arrives in
        // onActivityResult under REQUEST_WAREHOUSE.
        mtvWarehouseName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SaleReturnOtherInputActivity.this, WareHouseListActivity.class);
                intent.putExtra("warehouseid", mWarehouseID);
                intent.putExtra("warehousename",mWareHouseName);
                intent.putExtra("deptid", mDeptID);
                intent.putExtra("showall",false);
                startActivityForResult(intent, REQUEST_WAREHOUSE);
            }
        });
        etNumber=(EditText)findViewById(R.id.et_Number);
        etNumber.setSelectAllOnFocus(true);
        etNumber.selectAll();
        // On finger lift the whole number is selected again, so the next keystroke replaces it.
        // Returning false still lets the EditText handle the touch for focus and the keyboard.
        etNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_UP) {
                    etNumber.setSelectAllOnFocus(true);
                    etNumber.selectAll();
                }
                return false;
            }
        });
        etPrice=(EditText)findViewById(R.id.et_Price);
        // The price field gets the same select-all-on-tap behaviour.
        etPrice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_UP) {
                    etPrice.setSelectAllOnFocus(true);
                    etPrice.selectAll();
                }
                return false;
            }
        });
        // Sets a decimal keyboard and adds lengthFilter, which caps the price at two decimals.
        etPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etPrice.setFilters(new InputFilter[]{lengthFilter});
        String Price=getIntent().getStringExtra("price");
        etPrice.setText(Price);
        // The price passed in is kept, and the field made read-only, only for the FENXIAO version
        // on a server whose URL contains the fixed substring. In every other case the price is
        // reset to "0" and stays editable until the last-sale lookup fills it.
        if((myApp.getSoftVersion()== MyApplication.enumSoftVersion.FENXIAO)&&(myApp.getServerUrl().contains("1c39143e19"))){
            etPrice.setEnabled(false);
        }else {
            etPrice.setText("0");

        }
        // These extras overwrite the "0" defaults of the fields. A later lookup may replace them
        // again.
        mCPrice = getIntent().getStringExtra("CPRICE");
        mKPrice = getIntent().getStringExtra("KPRICE");
        msPerc = getIntent().getStringExtra("SPERC");
        mClientID = getIntent().getStringExtra("clientid");
        String ClientName = getIntent().getStringExtra("clientname");
        // When a client is already known, the lookup starts at once. It runs in the background, so
        // its answer can overwrite a price the user has already typed.
        if(Common.isEmpty(mClientID)) {
            tvClientName.setText("请选择");
        }else{
            tvClientName.setText(ClientName);
            InitLastSalePrice(mResID,mClientID);
        }
        tvClientName.setOnClickListener(new View.OnClickListener() {
            // The client pick returns under REQUEST_CLIENT. If a client is chosen, it starts a
            // fresh price lookup.
            public void onClick(View v) {
                Intent intent = new Intent(SaleReturnOtherInputActivity.this, ClientListActivity.class);
                intent.putExtra("clientid", mClientID);
                startActivityForResult(intent, REQUEST_CLIENT);
            }
        });
        tvHandName=(TextView)findViewById(R.id.tv_HandName);
        mHandID = getIntent().getStringExtra("HANDID");
        String HandName  = getIntent().getStringExtra("HANDNAME");
        // Without a handler from the caller, the current user becomes the handler.
        if (Common.isEmpty(mHandID)) {
            mHandID = myApp.getUserId_2();
            tvHandName.setText(MyApplication.getUserName());
        } else {
            tvHandName.setText(HandName);
        }
        tvHandName.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(SaleReturnOtherInputActivity.this, EmployeeListActivity.class);
                intent.putExtra("emplid", mHandID);
                // The employee list receives the application's department, not mDeptID.
                intent.putExtra("deptid", myApp.getDeptID());
                intent.putExtra("showall",false);
                startActivityForResult(intent, REQUEST_HAND);

            }
        });
        // OK is the only path that returns data. The back controls and home finish without setting
        // a result.
        btnOK=(Button)findViewById(R.id.btn_OK);
        btnOK.setOnClickListener(new View.OnClickListener() {
            // Checks run in a fixed order: warehouse, client, handler, quantity, price. The first
            // failure shows a toast and leaves the screen open.
            @Override
            public void onClick(View view) {
                //确认
                if(Common.isEmpty(mWarehouseID)) {
                    Toast.makeText(SaleReturnOtherInputActivity.this, "请选择仓库", Toast.LENGTH_LONG).show();
                    return;
                }
                if(Common.isEmpty(mClientID)) {
                    Toast.makeText(SaleReturnOtherInputActivity.this, "请选择客户", Toast.LENGTH_LONG).show();
                    return;
                }
                if (Common.isEmpty(mHandID)) {
                    Toast.makeText(SaleReturnOtherInputActivity.this, "请选择经手人", Toast.LENGTH_LONG).show();
                    return;
                }
                if(etNumber.getText().length()==0){
                    Toast.makeText(SaleReturnOtherInputActivity.this, "请输入数量", Toast.LENGTH_LONG).show();
                    return;
                }
                // parseInt rejects text such as "1.5" or "3000000000" (above the int range). The
                // catch shows the same prompt as an empty field.
                try {
                    myNum = Integer.parseInt(etNumber.getText().toString());
                }catch (Exception e) {
                    Toast.makeText(SaleReturnOtherInputActivity.this, "请输入数量", Toast.LENGTH_LONG).show();
                    return;
                }
                // A parsed "0" or "-3" gets past parsing but fails here, and this check also marks
                // the field with an error.
                if(myNum.compareTo(0)<=0){
                    etNumber.setError("请输入正确的数量");
                    Toast.makeText(SaleReturnOtherInputActivity.this, "请输入正确的数量", Toast.LENGTH_LONG).show();
                    return;
                }
                // Only emptiness is checked for the price, since its format was limited while
                // typing. The call that follows sends the warehouse label's text as the name, not
                // mWareHouseName.
                if(etPrice.getText().length()==0){
                    Toast.makeText(SaleReturnOtherInputActivity.this, "请输入商品价格", Toast.LENGTH_LONG).show();
                    return;
                }
                //返回窗体结果
                setResult(mResID, mtvResName.getText().toString(),mWarehouseID,mtvWarehouseName.getText().toString(),myNum, new BigDecimal(etPrice.getText().toString()),mClientID,mHandID,etRemark.getText().toString());
            }
        });

    }//initData

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }//onCreate

    //根据商品查询最新的销售价格
    private void InitLastSalePrice(String ResID, String ClientID) {
        // The query runs on the io scheduler and its callbacks run on the main thread, so onNext
        // can touch the views directly.
        restService.getService().getLastSaleOther(myApp.getBaseName(),ResID,ClientID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SaleOtherDetailBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the error's message, or a generic one when it has none. The fields
                        // keep their current values.
                        if (e != null && e.getMessage() != null) {
                            ToastUtils.showLong(SaleReturnOtherInputActivity.this, e.getMessage());
                        } else {
                            ToastUtils.showLong(SaleReturnOtherInputActivity.this, "查询失败");
                        }//if
                    }//onError

                    @Override
                    public void onNext(SaleOtherDetailBean saleOtherDetailBean) {
                        // A count above zero means an earlier sale exists. Its cost, K price and
                        // percentage replace the fields, and its price, formatted by
                        // Common.ZeroFormat, replaces the price text. Otherwise the last purchase
                        // is queried instead.
                        if (saleOtherDetailBean.getCount() > 0) {
                            XST_BillD_SaleOther mSaleOtherDetail= saleOtherDetailBean.getData();
                            mCPrice= mSaleOtherDetail.getCPrice().toString();
                            mKPrice= mSaleOtherDetail.getKPrice().toString();
                            msPerc= mSaleOtherDetail.getsPerc().toString();
                            etPrice.setText(Common.ZeroFormat(mSaleOtherDetail.getPrice()));
                        } else {
                            GetLastBuyOther(ResID);
                        }//if
                    }//onNext
                });
    }//InitLastSalePrice

    //根据商品查询最新的销售价格
    private void InitLastSalePrice(String ResID) {
        // The same lookup, but with an empty client ID and no purchase fallback. When no sale is
        // found, nothing changes.
        restService.getService().getLastSaleOther(myApp.getBaseName(),ResID,"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SaleOtherDetailBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e != null && e.getMessage() != null) {
                            ToastUtils.showLong(SaleReturnOtherInputActivity.this, e.getMessage());
                        } else {
                            ToastUtils.showLong(SaleReturnOtherInputActivity.this, "查询失败");
                        }//if
                    }//onError

                    @Override
                    public void onNext(SaleOtherDetailBean saleOtherDetailBean) {
                        if (saleOtherDetailBean.getCount() > 0) {
                            XST_BillD_SaleOther mSaleOtherDetail= saleOtherDetailBean.getData();
                            mCPrice= mSaleOtherDetail.getCPrice().toString();
                            mKPrice= mSaleOtherDetail.getKPrice().toString();
                            msPerc= mSaleOtherDetail.getsPerc().toString();
                            etPrice.setText(Common.ZeroFormat(mSaleOtherDetail.getPrice()));
                        }//if
                    }//onNext
                });
    }//InitLastSalePrice

    private void GetLastBuyOther(String ResID) {
        // Only mCPrice takes the purchase price. The price text, K price and percentage keep their
        // earlier values. With no purchase, a toast says the item was never bought and cannot be
        // returned, and nothing else happens here.
        restService.getService().getLastBuyOther(myApp.getBaseName(),ResID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BuyOtherBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e != null && e.getMessage() != null) {
                            ToastUtils.showLong(SaleReturnOtherInputActivity.this, e.getMessage());
                        } else {
                            ToastUtils.showLong(SaleReturnOtherInputActivity.this, "查询失败");
                        }//if
                    }//onError

                    @Override
                    public void onNext(BuyOtherBean buyOtherBean) {
                        if (buyOtherBean.getCount() > 0) {
                            CGT_BillD_BuyOther mBuyOtherDetail= buyOtherBean.getData();
                            mCPrice= mBuyOtherDetail.getPrice().toString();
                        } else {
                            ToastUtils.showLong(SaleReturnOtherInputActivity.this,"未采购过此商品，禁止销退!");
                        }//if
                    }//onNext
                });
    }//GetLastBuyOther

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen. Every item is reported as handled, because true is returned in
        // all cases.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return true;
    }

    //设置返回值
    public void setResult(String ResID,String ResName,String WarehouseID,String WarehouseName,Integer Number, BigDecimal Price,String ClientID,String HandID,String Remark) {
        // Overloads Activity.setResult: packs the chosen values, plus mDeptID and the three price
        // fields, into the result intent and then finishes. The price is stored as text formatted
        // by Common.ZeroFormat.
        Intent intent = new Intent();
        intent.putExtra("resid", ResID);
        intent.putExtra("deptid", mDeptID);
        intent.putExtra("resname",ResName);
        intent.putExtra("warehouseid", WarehouseID);
        intent.putExtra("warehousename",WarehouseName);
        intent.putExtra("clientid", ClientID);
        intent.putExtra("HANDID", HandID);
        intent.putExtra("number", Number);
        intent.putExtra("price", Common.ZeroFormat(Price));
        intent.putExtra("CPRICE", mCPrice);
        intent.putExtra("KPRICE", mKPrice);
        intent.putExtra("SPERC", msPerc);
        intent.putExtra("remark", Remark);

        // This two-argument call resolves to Activity.setResult(int, Intent), not to the overload
        // above.
        setResult(RESULT_OTHERINPUT, intent);
        finish();
    }//setResult

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picker that closes without a result intent, for example on back, changes nothing.
        if (data == null)
            return;

        Bundle b = data.getExtras();
        // Each branch needs both its request code and the picker's result code. An empty warehouse
        // ID shows the prompt, and a chosen ID that comes back without a name shows "全部".
        if (requestCode == REQUEST_WAREHOUSE && resultCode == WareHouseListActivity.RESULT_WAREHOUSE) {
            mWarehouseID = b.getString("warehouseid", "");
            mWareHouseName="请选择";
            if (!TextUtils.isEmpty(mWarehouseID)) {
                mWareHouseName = b.getString("warehousename", "全部");
            }
            mtvWarehouseName.setText(mWareHouseName);
        }//if
        if (requestCode == REQUEST_CLIENT && resultCode == ClientListActivity.RESULT_CLIENT) {
            // Picking a client starts a new price lookup for that client, which may replace a
            // price already entered.
            mClientID =b.getString("clientid", "");
            String ClientName = b.getString("clientname", "");
            if (Common.isEmpty(mClientID)) {
                tvClientName.setText("请选择");
            } else {
                tvClientName.setText(ClientName);
                InitLastSalePrice(mResID,mClientID);
            }
        }//if
        if (requestCode == REQUEST_HAND && resultCode == EmployeeListActivity.RESULT_EMPLOYEE) {
            // An empty employee ID puts the prompt back in place of a name.
            mHandID = b.getString("emplid", "");
            String employMane = "请选择";
            if (!TextUtils.isEmpty(mHandID)) {
                employMane = b.getString("emplname", "请选择");
            }
            tvHandName.setText(employMane);
        }//if


    }//onActivityResult

    // 价格最多两位小数；空输入时的 "." 补成 "0."
    private InputFilter lengthFilter = new InputFilter() {
        // Returns null to accept the edit unchanged, "" to drop it, or a replacement text to
        // insert instead.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (dest.length() == 0 && source.equals(".")) {
                return "0.";
            }
            // Rebuilds the text as it would read after the edit: the part before dstart, then the
            // new characters, then the part after dend. For example, dest "12.3" with "4" typed at
            // the end gives "12.34", which is accepted. Typing "5" after that gives "12.345",
            // which is dropped.
            String dValue = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
            String[] splitArray = dValue.split("\\.");
            // An edit is refused only when the resulting text would have more than two digits
            // after the point. For example, in "12.34" a digit typed before the point is
            // accepted. Deletions still apply, because their replacement text is already
            // empty. "12." splits into a single part, so it is not limited.
            if (dest.length() > 0 && splitArray.length > 1 && splitArray[1].length() > 2) {
                return "";
            }
            return null;
        }
    };
    /**
     * Butter Knife binds this handler to both back controls. Either one closes the screen without
     * setting a result.
     */
    @OnClick({R.id.tv_back, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
