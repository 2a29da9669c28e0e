/*
 * Collects one goods line for an "other goods" sale: warehouse, quantity, unit price, remark and,
 * in code-based selling, colors. It checks the line against the server and returns it to the
 * calling activity. initData reads the intent extras and restores the last chosen warehouse. It
 * then starts asynchronous requests for the color list, the minimum outbound price and the last
 * sale price. The OK handler validates the input, then asks the server for stock. If stock is
 * enough, it calls setResult, which packs the line into a result intent and finishes. The handlers
 * share mColor, myData, mPlanOutPrice and mPlanOutPriceLoaded, and all callbacks are delivered on
 * the main thread.
 */
package com.evlalor.mims.mimsapp.activity.sale;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.Model.CKT_Other_Exist;
import com.evlalor.mims.mimsapp.Model.SYST_Res;
import com.evlalor.mims.mimsapp.Model.SYST_Res_Color;
import com.evlalor.mims.mimsapp.Model.XST_BillD_SaleOther;
import com.evlalor.mims.mimsapp.MyAdapter;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.WareHouseListActivity;
import com.evlalor.mims.mimsapp.bean.ColorBean;
import com.evlalor.mims.mimsapp.bean.OtherExistBean;
import com.evlalor.mims.mimsapp.bean.SaleOtherDetailBean;
import com.evlalor.mims.mimsapp.util.EtInputFilters;
import com.evlalor.mims.mimsapp.util.PreferenceUtils;
import com.evlalor.mims.mimsapp.util.StringUtils;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SaleOtherInputActivity extends BaseActivity {
    /**
     * Result code passed with the filled-in line in setResult, so the caller can tell this result
     * apart from others.
     */
    public static final int RESULT_OTHERPRICE = 0x57;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_header_warehouse)
    TextView mWareHouseName;
    @BindView(R.id.gv_Colors)
    GridView gvColors;
    @BindView(R.id.ll_Price)
    LinearLayout llPrice;

    /**
     * These views are looked up in initData, not bound, so they are null until initData has run.
     */
    public TextView mtvResName;
    public EditText etPrice;
    public EditText etNumber;

    public TextInputEditText etRemark;

    public Button btnOK;

    /**
     * Request code for the warehouse picker; onActivityResult switches on it.
     */
    public static final int REQUEST_WAREHOUSENAME = 2;

    //region 价格输入过滤
    /**
     * 首位输入“.”时补为“0.”，小数点后已有两位时不再接受输入
     */
    private InputFilter lengthFilter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (dest.length() == 0 && source.equals(".")) {
                return "0.";
            }
            String dValue = "";
            try {
                dValue = dest.toString();
            } catch (Exception e) {
            }
            // This checks the insertion point against the dot. With "12.34", typed characters
            // are refused after the dot but accepted in front of it. Deletions still work, because
            // returning "" only blanks the typed source.
            String[] splitArray = dValue.split("\\.");
            // split takes a regular expression, so the dot is escaped. For "12.3" the result is
            // ["12","3"], and a value with no dot gives a single element, which skips the check.
            if (splitArray.length > 1) {
                String dotValue = splitArray[1];
                if (dotValue.length() == 2 && dstart > dValue.indexOf(".")) {
                    return "";
                }
            }
            // Returning null tells the EditText to keep the typed text unchanged.
            return null;
        }
    };
//endregion

    public String mWareHouseID = "";
    /**
     * Resource id from the "resid" extra; every server query here is keyed by it.
     */
    public String mResID;
    /**
     * Client id from the "clientid" extra, used only for the last-sale-price lookups.
     */
    private String mClientID = "";
    public String mRCode;//皮具条码
    /**
     * Starts as the "color" extra and is rebuilt on OK as the comma-joined list of selected
     * colors, which setResult returns.
     */
    public String mColor;//皮具颜色
    public MyApplication myApp;
    /**
     * Created in initData before any request is made; every server call here goes through it.
     */
    public RestService2 restService;
    /**
     * Quantity parsed from etNumber on OK; it is also the amount compared against stock.
     */
    public Integer myNum = 0;
    /**
     * Color rows with a selection flag. requestColors replaces the list, the checkboxes toggle the
     * flags, and the OK handler reads the selected rows.
     */
    private List<SYST_Res_Color> myData = new ArrayList<>();//商品颜色
    private BigDecimal mPrice = new BigDecimal(0);//商品价格
    /**
     * This stays 0 until requestPlanOutPrice answers. Until then, OK refuses a sale and asks for
     * the minimum price again.
     */
    private BigDecimal mPlanOutPrice = new BigDecimal(0);//最低出库价格
    /**
     * Set only by a successful requestPlanOutPrice answer and never cleared, so once loaded the
     * price is not fetched again by OK.
     */
    private boolean mPlanOutPriceLoaded = false;

    /**
     * Both back views close the activity without setting a result.
     */
    @OnClick({R.id.rl_back, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_sale_other_input;
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("商品信息");

        myApp = (MyApplication) getApplication();

        // Must run before requestColors and the other request methods below, which all dereference
        // restService.
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());

        mResID = getIntent().getStringExtra("resid");
        if (MyApplication.isSaleByRCode()) {
            // The answer is delivered on the main thread after initData returns, so its comparison
            // with mColor sees the value assigned a few lines below.
            requestColors(mResID);
        }

        mColor = getIntent().getStringExtra("color");

        mRCode = getIntent().getStringExtra("codeid");

        // Looked up here, before the IsDiaoBo branch, because that branch writes the passed price
        // into it.
        etPrice = (EditText) findViewById(R.id.et_Price);

        boolean IsDiaoBo = getIntent().getBooleanExtra("IsDiaoBo",false); //是否调拨
        if(IsDiaoBo) {
            //调拨不需要填写单价 同时隐藏原单价
            llPrice.setVisibility(View.GONE);
            // The passed price is only hidden, not skipped. OK still parses it as mPrice and
            // returns it.
            etPrice.setText(getIntent().getStringExtra("price"));
        }

        mClientID = getIntent().getStringExtra("clientid");

        // This runs asynchronously, so the OK handler waits for its answer before allowing a sale.
        requestPlanOutPrice(mResID);

        mtvResName = (TextView) findViewById(R.id.tv_ResName);
        mtvResName.setText(getIntent().getStringExtra("resname"));

        // The warehouse saved in preferences takes priority over the one in the intent. The intent
        // values are used only when no warehouse id has been saved.
        mWareHouseID = PreferenceUtils.getString(this, "saleotherinput_warehouseid");
        String strWareHouseName = PreferenceUtils.getString(this, "saleotherinput_warehousename");
        if (!TextUtils.isEmpty(mWareHouseID)) {
            mWareHouseName.setText(strWareHouseName);
        } else {
            mWareHouseID = getIntent().getStringExtra("warehouseid");
            if (TextUtils.isEmpty(mWareHouseID)) {
                mWareHouseName.setText("请选择");
            } else {
                mWareHouseName.setText(getIntent().getStringExtra("warehousename"));
            }
        }
        mWareHouseName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The picker is limited to the current department; its answer arrives in
                // onActivityResult under REQUEST_WAREHOUSENAME.
                Intent intent = new Intent(SaleOtherInputActivity.this, WareHouseListActivity.class);
                intent.putExtra("deptid", MyApplication.getDeptID());
                intent.putExtra("showall", false);//只显示当前登录用户门店的库房
                startActivityForResult(intent, REQUEST_WAREHOUSENAME);
            }
        });

        etNumber = (EditText) findViewById(R.id.et_Number);

        // Signed decimal input lets a minus sign in. The minimum-price check on OK then rejects
        // negative prices in normal sales.
        etPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);//设置只可以输入带符号的数字和小数点“.”
        // setFilters replaces the field's filter array, so lengthFilter is the only filter on the
        // price.
        etPrice.setFilters(new InputFilter[]{lengthFilter});

        // With no resource id, no last price is looked up and the price field stays as the layout
        // or the passed price left it.
        if (Common.isEmpty(mResID)) {
            //初始打开窗口
        } else {
            if(!IsDiaoBo) {//调拨只需要显示所填写的单价
                // In code-based selling with a barcode, the barcode lookup runs first and falls
                // back to the per-resource lookup. Otherwise the per-resource lookup is used
                // directly.
                if (MyApplication.isSaleByRCode() && !StringUtils.isEmpty(mRCode)) {
                    initLastSalePriceByRCode(mResID, mRCode, mClientID);
                } else {
                    initLastSalePrice(mResID, mClientID);
                }
            }

        }

        // On the FENXIAO version, the price becomes read-only when the server URL contains the
        // fixed fragment below, so only the looked-up last price can be used.
        if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.FENXIAO) {
            if (MyApplication.getServerUrl().contains("1c39143e19")) {
                etPrice.setEnabled(false);
            }
        }

        etRemark = (TextInputEditText) findViewById(R.id.et_Remark);
        EtInputFilters filter = new EtInputFilters(2);
        filter.setMaxNum(25);
        etRemark.setFilters(new InputFilter[]{filter});

        btnOK = (Button) findViewById(R.id.btn_OK);
        btnOK.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // Checks run in order: warehouse, quantity present, quantity numeric, quantity
                // positive, price present, price numeric, minimum price. The first failure shows a
                // message and stops before any stock request.
                if (TextUtils.isEmpty(mWareHouseID)) {
                    Toast.makeText(SaleOtherInputActivity.this, "请选择仓库", Toast.LENGTH_LONG).show();
                    return;
                }
                if (etNumber.getText().length() == 0) {
                    Toast.makeText(SaleOtherInputActivity.this, "请输入数量", Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    // Non-numeric or out-of-int-range text such as "abc" throws here and is
                    // reported the same way as an empty field.
                    myNum = Integer.parseInt(etNumber.getText().toString());
                } catch (Exception e) {
                    Toast.makeText(SaleOtherInputActivity.this, "请输入数量", Toast.LENGTH_LONG).show();
                    return;
                }
                // Zero and negatives are rejected. For example, "0" and "-3" both mark etNumber
                // with an error.
                if (myNum.compareTo(0) <= 0) {
                    etNumber.setError("请输入正确的数量");
                    Toast.makeText(SaleOtherInputActivity.this, "请输入正确的数量", Toast.LENGTH_LONG).show();
                    return;
                }

                if (etPrice.getText().length() == 0) {
                    Toast.makeText(SaleOtherInputActivity.this, "请输入商品价格", Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    // BigDecimal rejects malformed text such as "1.2.3" or a lone "-", which is
                    // reported as an invalid price.
                    mPrice = new BigDecimal(etPrice.getText().toString());
                } catch (Exception e) {
                    ToastUtils.showLong(SaleOtherInputActivity.this, "无效的价格");
                    return;
                }

                // mPlanOutPrice is only 0 until the answer arrives, and 0 would let any price
                // through. So OK re-requests the price and makes the user press again.
                if(!IsDiaoBo && !mPlanOutPriceLoaded) {
                    requestPlanOutPrice(mResID);
                    ToastUtils.showLong(SaleOtherInputActivity.this, "正在查询最低价格，请稍后重试");
                    return;
                }
                // A price equal to the minimum passes. With a minimum of 50, a price of 45 is
                // refused and 50 is accepted. IsDiaoBo skips this check.
                if(!IsDiaoBo && mPlanOutPrice.compareTo(mPrice) > 0) {
                    ToastUtils.showLong(SaleOtherInputActivity.this, "禁止此价格销售");
                    return;
                }

                // Code-based selling checks stock per selected color. The other path checks a
                // single total for the resource in the chosen warehouse.
                if (MyApplication.isSaleByRCode()) {//皮具销售
                    //需要判断该颜色的库存是否足够。
                    restService.getService()
                            .getExistOtherListWithColor(MyApplication.getBaseName(),mResID)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<OtherExistBean>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    String message = "查询失败";
                                    if (e != null && e.getMessage() != null) {
                                        message = e.getMessage();
                                    }
                                    Toast.makeText(SaleOtherInputActivity.this, message, Toast.LENGTH_LONG).show();
                                }

                                @Override
                                public void onNext(OtherExistBean bean) {
                                    // No stock rows at all for this resource means nothing can be
                                    // sent, whatever colors are selected.
                                    if (bean.getCount() == 0) {
                                        ToastUtils.showLong(SaleOtherInputActivity.this, "没有检索到商品库存");
                                        return;
                                    }
                                    List<CKT_Other_Exist> listExist = bean.getData();//服务器端的商品库存列表
                                    List<CKT_Other_Exist> listResource = new ArrayList<>();//根据已经输入信息构造商品列表

                                    // mColor is rebuilt from the checkboxes. Each selected color
                                    // adds a ",color" piece and a CKT_Other_Exist line with the
                                    // chosen warehouse.
                                    mColor = "";
                                    for (SYST_Res_Color myResColor : myData) {
                                        if (myResColor.isSelected()) {
                                            mColor += "," + myResColor.getColor();

                                            CKT_Other_Exist other = new CKT_Other_Exist();
                                            other.setResID(mResID);
                                            other.setResName(myResColor.getResName());
                                            other.setColor(myResColor.getColor());
                                            other.setWareHouseID(mWareHouseID);
                                            other.setWareHouseName(mWareHouseName.getText().toString());
                                            // Every selected color carries the full quantity.
                                            // Selecting two colors with quantity 3 needs 3 of each
                                            // in stock.
                                            other.setNumber(new BigDecimal(myNum));

                                            listResource.add(other);//需要输出的商品
                                        }
                                    }

                                    //到这里，包含当前商品条码的具体颜色已经定位。
                                    if (!StringUtils.isEmpty(mColor)) {
                                        // Drops the leading comma. For example, ",Red,Black"
                                        // becomes "Red,Black".
                                        mColor = mColor.substring(1);
                                    }
                                    // No selected color means no lines to check, so the sale stops
                                    // here instead of passing the empty loop below.
                                    if (MyApplication.isSaleByRCode() && StringUtils.isEmpty(mColor)) {
                                        ToastUtils.showLong(SaleOtherInputActivity.this, "请选择商品颜色");
                                        return;
                                    }

                                    String msg = "";
                                    // Each requested color line must find a matching stock row
                                    // with enough quantity. The first line that fails stops the
                                    // whole sale, and msg names that line for the message.
                                    for (CKT_Other_Exist resource : listResource) {
                                        msg = resource.getResName() + " " + resource.getColor();

                                        boolean isOk = false;
                                        for (CKT_Other_Exist exist : listExist) {
                                            //商品ID，商品颜色，仓库都一致；即符合此程序窗口条件
                                            if (exist.getColor().equals(resource.getColor()) && exist.getResID().equals(resource.getResID()) && exist.getWareHouseID().equals(resource.getWareHouseID())) {
                                                // For example, requesting 3 when the matching row
                                                // holds 2 gives compareTo < 0 and refuses. Holding 3
                                                // or more passes and ends the inner search for that
                                                // line.
                                                if (exist.getNumber().compareTo(resource.getNumber()) < 0) {//如果其中一个商品库存不足，则不允许出库
                                                    if(!IsDiaoBo) {
                                                        Toast.makeText(SaleOtherInputActivity.this,
                                                                resource.getWareHouseName() + "中的" + resource.getResName() + "数量不足，不允许出库！",
                                                                Toast.LENGTH_LONG).show();
                                                    }else{
                                                        Toast.makeText(SaleOtherInputActivity.this,
                                                                "所选仓库中商品数量不足，不允许调拨！",
                                                                Toast.LENGTH_LONG).show();
                                                    }
                                                    return;
                                                }
                                                isOk = true;
                                                break;
                                            }
                                        }
                                        // No row for this color in this warehouse counts as no
                                        // stock.
                                        if (!isOk) {
                                            ToastUtils.showLong(SaleOtherInputActivity.this, msg + "库存不足，不能出库");
                                            return;
                                        }
                                    }
                                    String strRemark = etRemark.getText().toString().trim();
                                    // Reached only when every selected color has passed. The line
                                    // is returned with the trimmed remark and the activity
                                    // finishes.
                                    setResult(mResID, mtvResName.getText().toString(), mWareHouseID, mWareHouseName.getText().toString(), myNum, mPrice, true,strRemark);
                                }
                            });
                } else {
                    //需要判断当前仓库是否有足够商品库存，否则无法发货。
                    restService.getService()
                            .getOtherNum(MyApplication.getBaseName(), mResID, mWareHouseID)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<Integer>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    String message = "查询失败";
                                    if (e != null && e.getMessage() != null) {
                                        message = e.getMessage();
                                    }
                                    Toast.makeText(SaleOtherInputActivity.this, message, Toast.LENGTH_LONG).show();
                                }

                                @Override
                                public void onNext(Integer myExistCount) {
                                    // For example, 5 in stock against a request of 6 is refused. 6
                                    // in stock is enough, because equality passes.
                                    if (myExistCount.compareTo(myNum) < 0) {//库存不足,不允许出库。
                                        if(!IsDiaoBo) {
                                            Toast.makeText(SaleOtherInputActivity.this,
                                                    "所选仓库中商品数量不足，不允许出库！",
                                                    Toast.LENGTH_LONG).show();
                                        }else{
                                            Toast.makeText(SaleOtherInputActivity.this,
                                                    "所选仓库中商品数量不足，不允许调拨！",
                                                    Toast.LENGTH_LONG).show();
                                        }
                                        return;
                                    }

                                    String strRemark = etRemark.getText().toString().trim();
                                    // Same result path as the color branch, without color checks;
                                    // mColor keeps the value from the intent.
                                    setResult(mResID, mtvResName.getText().toString(), mWareHouseID, mWareHouseName.getText().toString(), myNum, mPrice, true,strRemark);
                                }
                            });
                }
            }
        });
    }

    /**
     * Fetches the color list for the resource and shows it as checkboxes in gvColors. Colors equal
     * to mColor start selected, and user toggles are written back into myData for the OK handler.
     */
    public void requestColors(String strResID) {
        restService.getService()
                .getResColorList(MyApplication.getBaseName(), strResID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ColorBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = "查询失败";
                        if (e != null && e.getMessage() != null) {
                            message = e.getMessage();
                        }
                        ToastUtils.showLong(SaleOtherInputActivity.this, message);
                    }

                    @Override
                    public void onNext(ColorBean myColorResBean) {
                        // A non-zero code or an empty list leaves myData and the grid as they
                        // were, and no message is shown.
                        if (myColorResBean.getCode() != 0) {//0为正常
                            return;
                        }

                        if (myColorResBean.getCount() == 0) {
                            return;
                        }
                        myData = myColorResBean.getData();
                        //如果当前界面颜色已经选定，则需要设置选定状态
                        for (SYST_Res_Color myColor : myData) {
                            if (myColor.getColor().equals(mColor)) {
                                myColor.setSelected(true);
                            }
                        }

                        // The adapter is built only on the first answer; later answers only notify
                        // it.
                        if (myAdapter != null) {
                            myAdapter.notifyDataSetChanged();
                            return;
                        }

                        // MyAdapter takes an ArrayList, so the list from the bean is cast raw.
                        myAdapter = new MyAdapter<SYST_Res_Color>((ArrayList) myData, R.layout.item_color) {
                            @Override
                            public void bindView(MyAdapter.ViewHolder holder, SYST_Res_Color obj) {

                                CheckBox cbColor = (CheckBox) holder.getView(R.id.cb_Color);

                                // When a barcode was passed, the color is fixed by that item, so
                                // the boxes can't be changed and only the preselected one stays
                                // checked.
                                if (!StringUtils.isEmpty(mRCode)) {
                                    cbColor.setEnabled(false);//该商品的颜色不可选，只能是这个颜色。
                                }
                                cbColor.setText(obj.getColor());
                                // Removes the previous listener before setChecked. Otherwise, on a
                                // reused view, setChecked would fire the old listener and change
                                // another row's selection.
                                cbColor.setOnCheckedChangeListener(null);
                                cbColor.setChecked(obj.isSelected());
                                cbColor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                        obj.setSelected(isChecked);
                                    }
                                });

                            }
                        };
                        gvColors.setAdapter(myAdapter);
                        gvColors.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                            }
                        });
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Created lazily by requestColors; null until the first non-empty color answer.
     */
    private MyAdapter<SYST_Res_Color> myAdapter;

    /**
     * Loads the resource's minimum outbound price into mPlanOutPrice and marks it loaded. Failures
     * show a message and leave the flag false, so OK keeps asking again.
     */
    public void requestPlanOutPrice(String strResID){
        restService.getService()
                .getResInfo(MyApplication.getBaseName(), strResID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SYST_Res>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = "查询失败";
                        if (e != null && e.getMessage() != null) {
                            message = e.getMessage();
                        }
                        Toast.makeText(SaleOtherInputActivity.this, message, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(SYST_Res myRes) {
                        // A null answer leaves the price unloaded.
                        if (myRes == null) {
                            return;
                        }
                        mPlanOutPrice = myRes.getPlanOutPrice();
                        mPlanOutPriceLoaded = true;
                    }
                });
    }

    /**
     * 查询上次销售价格
     *
     * @param strClientID 客户ID
     */
    private void initLastSalePrice(String strResID, String strClientID) {
        // Looks up the last price this client paid for the resource. The answer arrives
        // asynchronously and replaces whatever text etPrice holds at that moment.
        restService.getService()
                .getOtherLastPrice(MyApplication.getBaseName(), strResID, strClientID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BigDecimal>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = "查询失败";
                        if (e != null && e.getMessage() != null) {
                            message = e.getMessage();
                        }
                        Toast.makeText(SaleOtherInputActivity.this, message, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(BigDecimal bigDec) {
                        etPrice.setText(com.evlalor.mims.mimsapp.Common.ZeroFormat(bigDec));
                    }
                });

    }

    /**
     * Looks up the last sale price by barcode for this client. If there is no record, or the
     * recorded price is zero, it falls back to initLastSalePrice for the resource.
     */
    private void initLastSalePriceByRCode(String strResID, String strRCode, String strClientID) {
        restService.getService()
                .getOtherLastPriceByRCode(MyApplication.getBaseName(), strRCode, strClientID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SaleOtherDetailBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = "查询失败";
                        if (e != null && e.getMessage() != null) {
                            message = e.getMessage();
                        }
                        Toast.makeText(SaleOtherInputActivity.this, message, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(SaleOtherDetailBean bean) {
                        if (bean.getCount() == 0) {
                            //继续查询上次商品销售价格
                            initLastSalePrice(strResID, strClientID);
                        } else {

                            XST_BillD_SaleOther saleOtherD = bean.getData();

                            // A stored price of exactly zero counts as no price, so the
                            // per-resource lookup is tried instead of showing 0.
                            if (bean.getData().getPrice().compareTo(new BigDecimal(0)) == 0) {
                                initLastSalePrice(strResID, strClientID);
                            } else {
                                etPrice.setText(com.evlalor.mims.mimsapp.Common.ZeroFormat(saleOtherD.getPrice()));
                            }
                        }
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        switch (id) {
            //左上角返回按钮的id
            case android.R.id.home:
                finish();
                break;
        }
        // Returns true for every item, so any menu item is treated as handled here.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent mData) {
        // 根据上面发送过去的请求码来区别
        switch (requestCode) {
            case REQUEST_WAREHOUSENAME:
                // Only the picker's own result code is used; backing out of the picker leaves the
                // current warehouse unchanged.
                if (resultCode == WareHouseListActivity.RESULT_WAREHOUSE) {
                    Bundle b = mData.getExtras(); // 仓库选择界面回传的数据
                    // Missing extras fall back to an empty id and the "please choose" label, which
                    // makes OK ask for a warehouse again.
                    mWareHouseID = b.getString("warehouseid", "");
                    String strWareHouse = b.getString("warehousename", "请选择");
                    mWareHouseName.setText(strWareHouse);

                    // Only a real selection is saved, so the next opening of this screen starts
                    // from it (see the precedence in initData).
                    if (!TextUtils.isEmpty(mWareHouseID)) {
                        PreferenceUtils.setString(this, "saleotherinput_warehouseid", mWareHouseID);
                        PreferenceUtils.setString(this, "saleotherinput_warehousename", strWareHouse);
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, mData);
    }

    /**
     * Overloads Activity.setResult. It packs the line into extras, returns it with
     * RESULT_OTHERPRICE and finishes. Both callers pass true for bAllowZero.
     */
    public void setResult(String strResID, String strResName, String strWareHouseID, String strWareHouseName, Integer myNum, BigDecimal mPrice,boolean bAllowZero,String strRemark) {
        Intent intent = new Intent();

        intent.putExtra("resid", strResID);
        intent.putExtra("resname", strResName);
        intent.putExtra("warehouseid", strWareHouseID);
        intent.putExtra("warehousename", strWareHouseName);
        // The barcode comes from the field set in initData, not from a parameter.
        intent.putExtra("codeid", mRCode);
        intent.putExtra("number", myNum);
        try {
            // The price is sent as the BigDecimal's string form, so the caller gets the exact
            // decimal text, such as "12.50".
            intent.putExtra("price", mPrice.toString());
        } catch (Exception ex) {
            ToastUtils.showLong(SaleOtherInputActivity.this, "无效的价格");
            return;
        }
        // In code-based selling this is the comma-joined selection built on OK; otherwise it is
        // the intent's color.
        intent.putExtra("color", mColor);
        intent.putExtra("bAllowZero", bAllowZero);
        intent.putExtra("remark",strRemark);
        setResult(RESULT_OTHERPRICE, intent);

        // Finishing here returns control, with the intent above, to the activity that started this
        // one.
        finish();
    }

}
