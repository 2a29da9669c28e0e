/*
 * Collects one purchase entry (product, warehouse, provider, handler, price, quantity and color)
 * and returns it to the calling screen. Product, provider, handler, warehouse and single color are
 * each chosen in a separate list screen launched with startActivityForResult, and onActivityResult
 * stores the returned IDs in the m* fields and the names in the text views. When sale by code is
 * on and the class ID starts with "0002", colors are instead loaded from the server into a
 * multi-select checkbox grid. Submit validates the fields in order, builds one row per selected
 * color (or a single row), saves the warehouse and handler to preferences for the next visit, and
 * returns the rows as JSON.
 */
package com.evlalor.mims.mimsapp.activity.cg;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.DictCodeListActivity;
import com.evlalor.mims.mimsapp.EmployeeListActivity;
import com.evlalor.mims.mimsapp.Model.CGT_BillD_BuyOther;
import com.evlalor.mims.mimsapp.Model.SYST_Res_Color;
import com.evlalor.mims.mimsapp.MyAdapter;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.ResNameListActivity;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.WareHouseListActivity;
import com.evlalor.mims.mimsapp.activity.finance.ProviderNameListActivity;
import com.evlalor.mims.mimsapp.bean.ColorBean;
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

public class BuyOtherInputActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_ResName)
    TextView tvResName;
    @BindView(R.id.tv_HandName)
    TextView tvHandName;
    @BindView(R.id.tv_ProviderName)
    TextView tvProviderName;
    @BindView(R.id.tv_WareHouseName)
    TextView tvWareHouseName;
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.etNumber)
    EditText etNumber;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Right)
    TextView tvRight;
    /**
     * Request codes that onActivityResult uses to tell the pickers apart, so they must all differ.
     * REQUEST_WAREHOUSE is 0x10, which is 16, so it does not clash with REQUEST_COLOR, which is
     * 10.
     */
    private static final int REQUEST_RES = 0x66;
    private static final int REQUEST_PROVIDER = 0x71;
    private static final int REQUEST_HAND = 0x72;
    private static final int REQUEST_WAREHOUSE = 0x10;
    /**
     * Result code set by Submit, together with the JSON rows under "OBJ_BUYOTHER"; leaving through
     * ExitPrompt sets no result.
     */
    public static final int RESULT_SELECTED = 0x57;
    //商品ID
    private String mResID;
    //经手人ID
    private String mHandID;
    //供应商ID
    private String mProviderID;
    //仓库ID
    private String mWarehouseID;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_Right2)
    TextView tvRight2;
    @BindView(R.id.tv_Color)
    TextView tvColor;

    /**
     * Preference keys under which Submit stores the last warehouse and handler and initData reads
     * them back, so a new entry starts with the previous choices.
     */
    public static String BuyOtherInput_WareHouseID = "BuyOtherInput_WareHouseID";
    public static String BuyOtherInput_WareHouseName = "BuyOtherInput_WareHouseName";
    public static String BuyOtherInput_HandID = "BuyOtherInput_HandID";
    public static String BuyOtherInput_HandName = "BuyOtherInput_HandName";
    @BindView(R.id.gv_Colors)
    GridView gvColors;
    @BindView(R.id.llResColor)
    LinearLayout llResColor;

    @Override
    protected int initContentView() {

        return R.layout.activity_buy_other_input;
    }

    /**
     * Product class ID from the caller's intent, normalized to "" in initData so the
     * startsWith("0002") checks never see null; on the early-return branch of initData it stays ""
     * and the per-color mode never applies.
     */
    private String mClassID = "";
    /**
     * Single color text; initData turns a missing extra into "", but on its early-return branch it
     * stays null, and Submit then passes null to setColor.
     */
    private String mColor;
    private final int REQUEST_COLOR = 10;
    private MyAdapter<SYST_Res_Color> myAdapter;
    /**
     * Backing list for the color grid: onNext appends the server rows here, the checkboxes write
     * their selection flags into the items, and Submit reads those flags back.
     */
    private List<SYST_Res_Color> myData = new ArrayList<>();

    @Override
    protected void initData() throws ParseException {
        this.mainTitle.setText("商品录入");
        this.tvRight.setText("确定");
        this.tvRight.setVisibility(View.VISIBLE);
        this.tvRight.setCompoundDrawables(null, null, null, null);
        this.myApp = (MyApplication) getApplication();
        // On touch release the whole quantity text is selected, so typing replaces the old value.
        // Returning false lets the EditText still handle the touch for focus and the cursor.
        this.etNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    etNumber.setSelectAllOnFocus(true);
                    etNumber.selectAll();
                }
                return false;
            }
        });
        this.etPrice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    etPrice.setSelectAllOnFocus(true);
                    etPrice.selectAll();
                }
                return false;
            }
        });
        // When the server URL contains either of two fixed markers, the provider is fixed to
        // "JJHS" and the handler to the logged-in user, both views are disabled and lose their
        // drawables. The return skips restoring the saved warehouse and handler, reading the
        // product, class and color extras, and the color setup, so the product must then be picked
        // through tv_ResName.
        if(MyApplication.getServerUrl().indexOf("d463f655e8") != -1 || MyApplication.getServerUrl().indexOf("350d242738") != -1){
            this.mProviderID = "JJHS";
            this.tvProviderName.setText("旧机回收");
            this.tvProviderName.setCompoundDrawables(null, null, null, null);
            this.tvProviderName.setEnabled(false);
            this.mHandID = MyApplication.getUserId_2();
            this.tvHandName.setText(MyApplication.getUserName());
            this.tvHandName.setCompoundDrawables(null, null, null, null);
            this.tvHandName.setEnabled(false);
            return;
        }


        // 仓库
        this.mWarehouseID = PreferenceUtils.getString(BuyOtherInputActivity.this, BuyOtherInput_WareHouseID, "");
        String warehouseName = PreferenceUtils.getString(BuyOtherInputActivity.this, BuyOtherInput_WareHouseName, "");
        // The saved name is shown only when a warehouse ID was saved, so a stale name without an
        // ID is never displayed.
        if (!Common.isEmpty(mWarehouseID)) {
            this.tvWareHouseName.setText(warehouseName);
        }

        //经手人
        mHandID = PreferenceUtils.getString(BuyOtherInputActivity.this, BuyOtherInput_HandID, "");
        if (!Common.isEmpty(mHandID)) {
            String handName = PreferenceUtils.getString(BuyOtherInputActivity.this, BuyOtherInput_HandName, "");
            this.tvHandName.setText(handName);
        }

        //商品
        this.mResID = getIntent().getStringExtra("resid");
        String mResName = getIntent().getStringExtra("resname");
        // A product name passed by the caller locks the product view, since a disabled view
        // receives no clicks and the picker cannot open; with an ID but no name the picker stays
        // usable.
        if (!StringUtils.isEmpty(mResName)) {
            this.tvResName.setText(mResName);
            this.tvResName.setEnabled(false);
        }

        //类别
        this.mClassID = getIntent().getStringExtra("classid");
        if (this.mClassID == null) {
            this.mClassID = "";
        }
        //颜色
        this.mColor = getIntent().getStringExtra("color");
        if (this.mColor == null) {
            this.mColor = "";
        }

        this.tvColor = findViewById(R.id.tv_Color);
        this.tvColor.setText("请选择");
        // Opens the dictionary list in single-choice mode for the "color" class; the chosen name
        // comes back in onActivityResult under KINDNAME.
        this.tvColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到颜色选择页面
                Intent intentToColor = new Intent(BuyOtherInputActivity.this, DictCodeListActivity.class);
                intentToColor.putExtra("classid", "color");//色系
                intentToColor.putExtra("deptid", "");
                startActivityForResult(intentToColor, REQUEST_COLOR);
            }
        });
        // Chooses the color mode. With sale by code on and a class ID starting with "0002", the
        // server-driven checkbox grid replaces the single color row; otherwise a color passed in
        // the intent is shown in the row.
        if (MyApplication.isSaleByRCode() && mClassID.startsWith("0002")) {
            this.gvColors.setVisibility(View.VISIBLE);
            this.llResColor.setVisibility(View.GONE);
            this.requestResColor(this.mResID);
        } else {
            this.gvColors.setVisibility(View.GONE);
            this.llResColor.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(mColor)) {
                this.tvColor.setText(mColor);
            }
        }
    }

    public RestService2 restService = null;

    /**
     * Creates the REST client on first use and reuses it afterwards. The request runs on the io
     * scheduler and its result is delivered on the main thread, so onNext and onError may touch
     * views directly.
     */
    public void requestResColor(String id) {
        if (restService == null) {
            restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        }
        restService.getService()
                .getResColorList(MyApplication.getBaseName(), id)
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
                        // A failed request only shows a toast; the grid stays empty, and in this
                        // mode Submit then refuses with "please choose a color".
                        ToastUtils.showLong(BuyOtherInputActivity.this, "获取颜色失败：" + e.getMessage());
                    }

                    @Override
                    public void onNext(ColorBean vipBeanBean) {
                        // A non-zero response code is ignored without any message, and a zero
                        // count leaves the grid without an adapter.
                        if (vipBeanBean.getCode() != 0) {
                            return;
                        }
                        if (vipBeanBean.getCount() != 0) {
                            List<SYST_Res_Color> tmp_data = vipBeanBean.getData();
                            // 预先选中当前商品已带入的颜色
                            for (SYST_Res_Color aData : tmp_data) {
                                if (aData.getResID().equals(mResID) && mColor.equals(aData.getColor())) {
                                    aData.setSelected(true);
                                    break;
                                }
                            }
                            myData.addAll(tmp_data);
                            // The adapter wraps myData itself, so the selection flags set through
                            // the checkboxes are the same objects that Submit reads.
                            myAdapter = new MyAdapter<SYST_Res_Color>((ArrayList<SYST_Res_Color>) myData, R.layout.item_rescolor) {
                                @Override
                                public void bindView(ViewHolder holder, final SYST_Res_Color data) {
                                    final CheckBox cbColor = (CheckBox) holder.getView(R.id.cb_Color);
                                    cbColor.setText(data.getColor());
                                    // The listener is removed before setChecked because a recycled
                                    // checkbox still carries the previous row's listener. Without
                                    // this, showing the new row's state would overwrite the
                                    // selection of the row the view last displayed.
                                    cbColor.setOnCheckedChangeListener(null);
                                    cbColor.setChecked(data.isSelected());
                                    cbColor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                        @Override
                                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                            data.setSelected(b);
                                        }
                                    });
                                }
                            };
                            gvColors.setAdapter(myAdapter);
                        }

                    }
                });
    }

    public MyApplication myApp;

    //返回
    public void ExitPrompt() {
        // Confirmation before leaving. The negative button only closes the dialog, and the
        // positive one finishes without setResult, so the caller receives no rows.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("系统提示");
        builder.setMessage("确认退出吗？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                BuyOtherInputActivity.this.finish();
            }
        });

        builder.create().show();
    }

    private void Submit() {
        // Checks run in a fixed order, and only the first missing item is reported by toast before
        // returning: product, warehouse, provider, then handler.
        if (TextUtils.isEmpty(this.mResID)) {
            ToastUtils.showLong(BuyOtherInputActivity.this, "请选择商品");
            return;
        }
        if (TextUtils.isEmpty(mWarehouseID)) {
            ToastUtils.showLong(BuyOtherInputActivity.this, "请选择仓库");
            return;
        }
        if (TextUtils.isEmpty(mProviderID)) {
            ToastUtils.showLong(BuyOtherInputActivity.this, "请选择供应商");
            return;
        }
        if (TextUtils.isEmpty(mHandID)) {
            ToastUtils.showLong(BuyOtherInputActivity.this, "请选择经手人");
            return;
        }
        BigDecimal price;
        try {
            // The trimmed text is parsed as a BigDecimal, so an empty field or text such as "12a"
            // throws and asks for a price. Zero and negative prices are accepted.
            price = new BigDecimal(this.etPrice.getText().toString().trim());
        } catch (Exception e) {
            ToastUtils.showLong(BuyOtherInputActivity.this, "请录入价格");
            return;
        }
        int number;
        try {
            // An empty field or a decimal such as "2.5" fails Integer.parseInt. "0" or a negative
            // value parses but is then rejected as an invalid quantity.
            number = Integer.parseInt(this.etNumber.getText().toString().trim());
        } catch (Exception e) {
            ToastUtils.showLong(BuyOtherInputActivity.this, "请录入数量");
            return;
        }
        if (number <= 0) {
            ToastUtils.showLong(BuyOtherInputActivity.this, "无效的数量");
            return;
        }

        //允许多选
        String strColor = this.mColor;
        // In grid mode the checked colors are joined with a leading comma that TrimStart then
        // strips. For example, Red and Blue give ",Red,Blue" and then "Red,Blue"; with nothing
        // checked the result is "", which the next check rejects.
        if (MyApplication.isSaleByRCode() && this.mClassID.startsWith("0002")) {
            strColor = "";
            for (SYST_Res_Color aData : myData) {
                if (aData.isSelected()) {
                    strColor += "," + aData.getColor();
                }
            }
            strColor = StringUtils.TrimStart(strColor, ",");
        }
        if(MyApplication.isSaleByRCode() && StringUtils.isEmpty(strColor) && this.mClassID.startsWith("0002")){
            ToastUtils.showLong(BuyOtherInputActivity.this, "请选择颜色");
            return;
        }

        List<CGT_BillD_BuyOther> listBills = new ArrayList<>();

        // The names are read from the text views, so each row carries whatever label is shown for
        // the selected ID.
        String mResName = this.tvResName.getText().toString().trim();
        String mHandName = this.tvHandName.getText().toString().trim();
        String mProviderName = this.tvProviderName.getText().toString().trim();
        String mWarehouseName = this.tvWareHouseName.getText().toString().trim();
        // One row is built per selected color, and each row gets the full quantity and amount. For
        // example, price 12.50 and quantity 3 with colors "Red,Blue" give two rows, each with
        // number 3 and money 37.50.
        if( MyApplication.isSaleByRCode() && !StringUtils.isEmpty(strColor) && this.mClassID.startsWith("0002") ){
            //按颜色
            String[] colors = strColor.split(",");
            for(String color : colors){
                CGT_BillD_BuyOther billBuyOther = new CGT_BillD_BuyOther();
                billBuyOther.setResID(this.mResID);
                billBuyOther.setResName(mResName);
                billBuyOther.setPrice(price);
                billBuyOther.setColor(color);
                billBuyOther.setHandID(this.mHandID);
                billBuyOther.setHandName(mHandName);
                billBuyOther.setProviderID(this.mProviderID);
                billBuyOther.setProviderName(mProviderName);
                billBuyOther.setWareHouseID(this.mWarehouseID);
                billBuyOther.setWareHouseName(mWarehouseName);
                billBuyOther.setNumber(number);
                billBuyOther.setMoney(price.multiply(BigDecimal.valueOf(number)));
                listBills.add(billBuyOther);
            }
        }else{
            // In single-color mode exactly one row is built, with the current mColor, which may be
            // empty.
            CGT_BillD_BuyOther billBuyOther = new CGT_BillD_BuyOther();
            billBuyOther.setResID(this.mResID);
            billBuyOther.setColor(strColor);
            billBuyOther.setResName(mResName);
            billBuyOther.setPrice(price);
            billBuyOther.setHandID(this.mHandID);
            billBuyOther.setHandName(mHandName);
            billBuyOther.setProviderID(this.mProviderID);
            billBuyOther.setProviderName(mProviderName);
            billBuyOther.setWareHouseID(this.mWarehouseID);
            billBuyOther.setWareHouseName(mWarehouseName);
            billBuyOther.setNumber(number);
            billBuyOther.setMoney(price.multiply(BigDecimal.valueOf(number)));
            listBills.add(billBuyOther);
        }
        // The warehouse and handler are saved only after every check has passed, so an abandoned
        // or invalid entry leaves the previous defaults in place.
        PreferenceUtils.setString(BuyOtherInputActivity.this, BuyOtherInput_WareHouseID, this.mWarehouseID);
        PreferenceUtils.setString(BuyOtherInputActivity.this, BuyOtherInput_WareHouseName, mWarehouseName);
        PreferenceUtils.setString(BuyOtherInputActivity.this, BuyOtherInput_HandID, this.mHandID);
        PreferenceUtils.setString(BuyOtherInputActivity.this, BuyOtherInput_HandName, mHandName);

        Intent returnData = new Intent();
        // The rows are serialized with the application's shared Gson instance, and the caller
        // reads this JSON string under "OBJ_BUYOTHER".
        returnData.putExtra("OBJ_BUYOTHER", MyApplication.getGson().toJson(listBills));
        setResult(RESULT_SELECTED, returnData);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without returning data arrives here with a null Intent, and the current
        // selection is then kept unchanged.
        if (data == null) {
            return;
        }
        Bundle extras = data.getExtras();

        //颜色
        if (requestCode == REQUEST_COLOR && resultCode == DictCodeListActivity.RESULT_CODE) {
            // 颜色选择后回传
            this.mColor = extras.getString("KINDNAME", "");
            if (!Common.isEmpty(mColor)) {
                this.tvColor.setText(mColor);
            } else {
                this.tvColor.setText("请选择");
            }
        }

        if (requestCode == REQUEST_RES && resultCode == ResNameListActivity.RESULT_RES) {
            //商品选择后回传
            this.mResID = extras.getString("resid");
            if (TextUtils.isEmpty(this.mResID)) {
                this.tvResName.setText(R.string.title_choice);
            } else {
                this.tvResName.setText(extras.getString("resname"));
            }
        }
        if (requestCode == REQUEST_HAND && resultCode == EmployeeListActivity.RESULT_EMPLOYEE) {
            //员工选择后回传
            this.mHandID = extras.getString("emplid");
            if (TextUtils.isEmpty(this.mHandID)) {
                this.tvHandName.setText(R.string.title_choice);
            } else {
                this.tvHandName.setText(extras.getString("emplname"));
            }
        }
        if (requestCode == REQUEST_WAREHOUSE && resultCode == WareHouseListActivity.RESULT_WAREHOUSE) {
            //仓库选择后回传
            this.mWarehouseID = extras.getString("warehouseid");
            if (TextUtils.isEmpty(this.mWarehouseID)) {
                this.tvWareHouseName.setText(R.string.title_choice);
            } else {
                this.tvWareHouseName.setText(extras.getString("warehousename"));
            }
        }
        if (requestCode == REQUEST_PROVIDER && resultCode == ProviderNameListActivity.RESULT_PROVIDER) {
            //供应商选择后回传
            this.mProviderID = extras.getString("providerid");
            if (!TextUtils.isEmpty(this.mProviderID)) {
                this.tvProviderName.setText(extras.getString("providername"));
            } else {
                this.tvProviderName.setText(R.string.title_choice);
            }
        }
    }

    /**
     * The color row is not listed here because initData attaches its own click listener. Each
     * picker receives the current ID, and some receive the current name, so it can show the
     * existing choice.
     */
    @OnClick({R.id.rl_back, R.id.tv_ResName, R.id.tv_ProviderName, R.id.tv_HandName, R.id.tv_WareHouseName, R.id.tv_Right})
    public void onViewClicked(View view) {
        Intent myIntent_res;
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_back:
                this.ExitPrompt();//退出
                break;
            case R.id.tv_HandName:
                intent = new Intent(BuyOtherInputActivity.this, EmployeeListActivity.class);
                intent.putExtra("emplid", mHandID);
                intent.putExtra("showall", false);
                intent.putExtra("deptid", MyApplication.getDeptID());
                startActivityForResult(intent, REQUEST_HAND);
                break;
            case R.id.tv_ResName:
                myIntent_res = new Intent(BuyOtherInputActivity.this, ResNameListActivity.class);
                // On servers matching the same two markers as in initData, the product picker is
                // limited to class "00020006"; elsewhere it is limited to "0002".
                if(MyApplication.getServerUrl().indexOf("d463f655e8") != -1 || MyApplication.getServerUrl().indexOf("350d242738") != -1){
                    myIntent_res.putExtra("classid", "00020006");
                }else{
                    myIntent_res.putExtra("classid", "0002");
                }
                myIntent_res.putExtra("resid", this.mResID);
                myIntent_res.putExtra("resname", this.tvResName.getText().toString());
                myIntent_res.putExtra("showall", false);
                startActivityForResult(myIntent_res, REQUEST_RES);
                break;
            case R.id.tv_ProviderName:
                intent = new Intent(BuyOtherInputActivity.this, ProviderNameListActivity.class);
                intent.putExtra("providerid", mProviderID);
                intent.putExtra("showall", false);
                intent.putExtra("providername", tvProviderName.getText());
                startActivityForResult(intent, REQUEST_PROVIDER);
                break;
            case R.id.tv_WareHouseName:
                intent = new Intent(BuyOtherInputActivity.this, WareHouseListActivity.class);
                intent.putExtra("warehouseid", mWarehouseID);
                intent.putExtra("warehousename", tvWareHouseName.getText());
                intent.putExtra("showall", false);
                intent.putExtra("deptid", MyApplication.getDeptID());
                startActivityForResult(intent, REQUEST_WAREHOUSE);
                break;
            case R.id.tv_Right:
                //提交
                this.Submit();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed to the same confirmation as the back button. Returning true
        // consumes the event, so the default handling, which would finish the screen, does not
        // run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ExitPrompt();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
