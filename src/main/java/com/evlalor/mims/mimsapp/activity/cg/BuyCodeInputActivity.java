/*
 * Collects purchase entries one serial code at a time. The user picks a product, warehouse,
 * handler, provider and color on list screens, then types or scans a code, and each code the
 * server reports as new is appended to an in-memory list with a quantity of one. Picker results
 * come back through onActivityResult into the m-prefixed ID fields and their labels, and
 * AddInCodeList reads these when it builds each entry. Every server check calls isCodeIn on an IO
 * thread and handles the answer on the main thread. On leaving by the back row or the back key, a
 * non-empty list is returned to the caller as JSON under "CodeList" with RESULT_SELECTED. When the
 * server URL contains either of two fixed markers, the provider and handler are fixed and locked
 * instead of restored from preferences.
 */
package com.evlalor.mims.mimsapp.activity.cg;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.DictCodeListActivity;
import com.evlalor.mims.mimsapp.EmployeeListActivity;
import com.evlalor.mims.mimsapp.Model.CGT_BillD_Buy;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.QRScannerActivity;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.ResNameListActivity;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.WareHouseListActivity;
import com.evlalor.mims.mimsapp.activity.finance.ProviderNameListActivity;
import com.evlalor.mims.mimsapp.util.PreferenceUtils;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BuyCodeInputActivity extends BaseActivity {
    /**
     * Request codes for the picker screens. onActivityResult matches each one together with the
     * result code that its own picker returns.
     */
    private static final int REQUEST_PROVIDER = 13;
    private static final int REQUEST_RES = 12;    //商品
    private static final int REQUEST_HAND = 14;
    private static final int REQUEST_COLOR = 15;
    private static final int REQUEST_WAREHOUSE = 16;    //仓库

    /**
     * Preference keys under which Submit stores the last warehouse and handler, and which initData
     * reads back as defaults.
     */
    public static String BuyCodeInput_WareHouseName = "BuyCodeInput_WareHouseName";
    public static String BuyCodeInput_WareHouseID = "BuyCodeInput_WareHouseID";
    public static String BuyCodeInput_HandID = "BuyCodeInput_HandID";
    public static String BuyCodeInput_HandName = "BuyCodeInput_HandName";
    /**
     * Preference key for the last chosen color, stored and restored in the same way.
     */
    private String BuyCodeInput_Color = "BuyCodeInput_Color";

    /**
     * Request code for the QR scanner. Its result fills the code field and starts a check with
     * bRepeat false.
     */
    private static int REQUEST_SCAN = 0x2f;

    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.ivScan)
    ImageView ivScan;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.etCodeID)
    EditText etCodeID;
    @BindView(R.id.tv_WareHouseName)
    TextView tvWareHouseName;
    @BindView(R.id.tv_HandName)
    TextView tvHandName;
    @BindView(R.id.tv_Color)
    TextView tvColor;
    @BindView(R.id.tv_ProviderName)
    TextView tvProviderName;
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_Right)
    TextView tvRight;
    @BindView(R.id.tv_ResName)
    TextView tvResName;

    /**
     * Result code sent back to the caller, only when at least one code has been collected.
     */
    public static final int RESULT_SELECTED = 0x11;
    public MyApplication myApp;
    /**
     * Current selections. An empty or null ID means nothing is chosen, and AddInCodeList refuses
     * an entry while the product, warehouse, handler or provider ID is empty. mColor may stay
     * empty.
     */
    private String mHandID;
    private String mProviderID;
    private String mWarehouseID;
    private String mResID;
    private String mColor;
    @Override
    protected int initContentView() {
        return R.layout.activity_buy_code_input;
    }

    @Override
    protected void initData()  throws ParseException {
        mainTitle.setText("商品录入");
        tvRight.setText("确定");
        tvRight.setVisibility(View.VISIBLE);
        // Clearing the compound drawables leaves the right title view as a plain text button.
        tvRight.setCompoundDrawables(null,null,null,null);
        myApp = ((MyApplication) getApplication()); //获取application

        // The negated AND of two "not found" tests is true when the URL contains at least one
        // marker. In that case the provider is fixed to "JJHS" and the handler to the current
        // user, and both labels are disabled so their pickers cannot open. Color and warehouse are
        // not restored in this branch.
        if (!(myApp.getServerUrl().indexOf("d463f655e8") == -1 && myApp.getServerUrl().indexOf("350d242738") == -1)) {

            mProviderID = "JJHS";
            tvProviderName.setText("旧机回收");
            tvProviderName.setCompoundDrawables(null,null,null,null);
            tvProviderName.setEnabled(false);
            mHandID =MyApplication.getUserId_2();
            tvHandName.setText(MyApplication.getUserName());
            tvHandName.setCompoundDrawables(null,null,null,null);
            tvHandName.setEnabled(false);

        } else {
            // Restores the defaults saved by the last successful Submit. If the stored handler ID
            // is empty, the label shows the choose prompt even when a name was stored. The
            // provider is not restored here, so it must be picked each session.
            mColor = PreferenceUtils.getString(this,BuyCodeInput_Color,"");
            if (!Common.isEmpty(mColor))
            {
                tvColor.setText(mColor);
            }
            mWarehouseID = PreferenceUtils.getString(this,BuyCodeInput_WareHouseID,"");
            if (!Common.isEmpty(mWarehouseID)) {
                tvWareHouseName.setText(PreferenceUtils.getString(this,BuyCodeInput_WareHouseName,""));
            }

            mHandID = PreferenceUtils.getString(this,BuyCodeInput_HandID,"");
            String name = PreferenceUtils.getString(this,BuyCodeInput_HandName,"");

            if (TextUtils.isEmpty(mHandID)) {
                name = "请选择";
            }
            tvHandName.setText(name);
        }

        // A long press on the color label clears the chosen color, so entries can be added without
        // one.
        tvColor.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tvColor.setText("");
                mColor = "";
                return true;
            }
        });

        // restService must exist before the requestCheckCode call below, which uses it.
        restService = new RestService2(myApp.getServerUrl(),MyApplication.getTicket());

        // A code passed in the "codeid" extra is prefilled and checked with bRepeat false. An
        // existing code is cleared, but a new one is not added until the user confirms.
        String str = getIntent().getStringExtra("codeid");
        if (!TextUtils.isEmpty(str)) {
            etCodeID.setText(str);
            requestCheckCode(str,false);
        }


        etCodeID.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Reacts to the Go action or an Enter key. A key event counts only on ACTION_DOWN,
                // so a hardware Enter's down and up pair starts a single check. Newlines are
                // removed from the text before it is checked.
                if ((actionId == EditorInfo.IME_ACTION_GO
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                        && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {

                    String text = etCodeID.getText().toString().replace("\n","");

                    if (!TextUtils.isEmpty(text))
                        requestCheckCode(text,true);

                }

                // Returning true consumes every editor action, including ones the test above
                // ignores.
                return true;
            }
        });
    }

    /**
     * Asks the server whether CodeID already exists in the current base. If it does, a toast is
     * shown and the field is cleared. If not, bRepeat decides: true passes the code to
     * AddInCodeList, false leaves it in the field for a later confirm. An error shows the
     * exception message.
     */
    private void requestCheckCode(final String CodeID, boolean bRepeat){

        restService.getService().isCodeIn(MyApplication.getBaseName(),CodeID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(BuyCodeInputActivity.this,String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(Boolean exist) {
                        if (exist){
                            Toast.makeText(BuyCodeInputActivity.this,"该串号已存在", Toast.LENGTH_LONG).show();
                            etCodeID.setText("");
                        }
                        else {
                            if (!bRepeat)
                                return;
                            AddInCodeList(CodeID) ;
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Opens the scanner. Its answer arrives in onActivityResult under REQUEST_SCAN.
     */
    public void ScanQR()
    {
        Intent i = new Intent(this, QRScannerActivity.class);
        startActivityForResult(i,REQUEST_SCAN);

    }

    /**
     * Checks product, warehouse, handler, provider and code in that order, and the first one
     * missing shows its toast and returns false. The price text is parsed as a BigDecimal, and any
     * parse failure, including empty text, also returns false. Returns true only after the entry
     * is appended.
     */
    private boolean AddInCodeList(String CodeID) {

        if(TextUtils.isEmpty(mResID)) {
            ToastUtils.showLong(BuyCodeInputActivity.this, "请选择商品名称");
            return false;
        }

        if(TextUtils.isEmpty(mWarehouseID)) {
            ToastUtils.showLong(BuyCodeInputActivity.this, "请选择仓库");
            return false;
        }

        if(TextUtils.isEmpty(mHandID)) {
            ToastUtils.showLong(BuyCodeInputActivity.this, "请选择经手人");
            return false;
        }

        if(TextUtils.isEmpty(mProviderID)) {
            ToastUtils.showLong(BuyCodeInputActivity.this, "请选择供应商");
            return false;
        }

        if(TextUtils.isEmpty(CodeID)) {
            ToastUtils.showLong(BuyCodeInputActivity.this, "请输入串号");
            return false;
        }

        BigDecimal money = BigDecimal.valueOf(0);

        try {
            money = new BigDecimal(etPrice.getText().toString());
        }catch (Exception e){
            ToastUtils.showLong(BuyCodeInputActivity.this, "请输入价格");
            return false;
        }

        // This duplicate test covers only codes already in the local list. Both callers query the
        // server before reaching this point.
        for( CGT_BillD_Buy code : mCodeList)
        {
            if(CodeID.equals(code.getCodeID()))
            {
                ToastUtils.showLong(BuyCodeInputActivity.this, "串号已加入到列表");
                etCodeID.setText("");
                return false;
            }
        }

        // The entry takes its names from the current label texts, so a label still showing the
        // choose prompt is stored as it reads.
        CGT_BillD_Buy codeInfo =  new CGT_BillD_Buy();
        codeInfo.setCodeID(CodeID);
        codeInfo.setResID(mResID);
        codeInfo.setResName(tvResName.getText().toString());
        codeInfo.setPrice(money);
        codeInfo.setColor(mColor);
        codeInfo.setHandID(mHandID);
        codeInfo.setProviderID(mProviderID);
        codeInfo.setRemark(etRemark.getText().toString());
        codeInfo.setWareHouseID(mWarehouseID);
        codeInfo.setWareHouseName(tvWareHouseName.getText().toString());
        codeInfo.setNumber(1);
        // Money is price times number. With a price of 199.50 and number 1, money is 199.50.
        codeInfo.setMoney(money.multiply(BigDecimal.valueOf(codeInfo.getNumber())));

        mCodeList.add(codeInfo);

        // The counter shows the list size, and clearing the field readies it for the next code.
        tvNum.setText(""+mCodeList.size());

        etCodeID.setText("");

        return true;

    }

    /**
     * Confirm handler. Before any request, it checks the code, product, warehouse and a numeric
     * price, and it rejects a code already in the list, so a local duplicate never reaches the
     * server. Handler and provider are checked only later, inside AddInCodeList.
     */
    private void Submit() {

        final String CodeID = etCodeID.getText().toString();
        if (TextUtils.isEmpty(CodeID)) {
            ToastUtils.showLong(BuyCodeInputActivity.this, "请选择请输入串号");
            return;
        }

        if (TextUtils.isEmpty(mResID)) {
            ToastUtils.showLong(BuyCodeInputActivity.this, "请选择商品名称");
            return;
        }

        if (TextUtils.isEmpty(mWarehouseID)) {
            ToastUtils.showLong(BuyCodeInputActivity.this, "请选择仓库");
            return;
        }

        if (!Common.isNumber(etPrice.getText().toString())) {
            ToastUtils.showLong(BuyCodeInputActivity.this, "请输入有效的金额");
            return;
        }

        BigDecimal money = new BigDecimal(etPrice.getText().toString());
        for( CGT_BillD_Buy code : mCodeList)
        {
            if(CodeID.equals(code.getCodeID()))
            {
                ToastUtils.showLong(BuyCodeInputActivity.this, "串号已加入到列表");
                etCodeID.setText("");
                return;
            }
        }

        // The button stays disabled while the request runs, which blocks a second submit. Both
        // onNext and onError enable it again.
        tvRight.setEnabled(false);
        restService.getService().isCodeIn(MyApplication.getBaseName(),CodeID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLong(BuyCodeInputActivity.this, e.getMessage());
                        tvRight.setEnabled(true);
                    }

                    @Override
                    public void onNext(Boolean exist) {
                        tvRight.setEnabled(true);
                        if (exist) {
                            ToastUtils.showLong(BuyCodeInputActivity.this, "该串号已存在");
                            etCodeID.setText("");
                        } else {
                            // Color, warehouse and handler are saved as the next session's
                            // defaults before AddInCodeList runs. They are therefore stored even
                            // if that call then rejects the entry.
                            PreferenceUtils.setString(BuyCodeInputActivity.this,BuyCodeInput_Color, mColor);
                            PreferenceUtils.setString(BuyCodeInputActivity.this,BuyCodeInput_WareHouseID, mWarehouseID);
                            PreferenceUtils.setString(BuyCodeInputActivity.this,BuyCodeInput_WareHouseName, tvWareHouseName.getText().toString());
                            PreferenceUtils.setString(BuyCodeInputActivity.this,BuyCodeInput_HandID, mHandID);
                            PreferenceUtils.setString(BuyCodeInputActivity.this,BuyCodeInput_HandName, tvHandName.getText().toString());

                            if (AddInCodeList(CodeID)) {
                                ToastUtils.showLong(BuyCodeInputActivity.this, "添加成功");
                            }
                        }
                    }
                });
    }

    /**
     * Dispatches taps on the bound views. Each picker gets the current selection and showall
     * false, and its request code routes the answer back to onActivityResult.
     */
    @OnClick({R.id.tv_WareHouseName, R.id.tv_Right, R.id.tv_ProviderName, R.id.tv_HandName, R.id.tv_ResName,
                R.id.tv_Color,R.id.rl_back,R.id.ivScan})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_WareHouseName:
                intent = new Intent(BuyCodeInputActivity.this,WareHouseListActivity.class);
                intent.putExtra("warehouseid",mWarehouseID);
                intent.putExtra("warehousename",tvWareHouseName.getText());
                intent.putExtra("showall",false);
                intent.putExtra("deptid", MyApplication.getDeptID());
                startActivityForResult(intent,REQUEST_WAREHOUSE);
                break;
            case R.id.tv_Right:
                Submit();
                break;

            case R.id.rl_back:

                // A result is set only for a non-empty list. With an empty list the caller gets
                // Android's default RESULT_CANCELED.
                if(mCodeList.size() > 0)
                {

                    Intent i = new Intent();
                    // The TypeToken gives Gson the generic type, so the list is written as a list
                    // of CGT_BillD_Buy.
                    i.putExtra("CodeList", MyApplication.getGson().toJson(mCodeList,
                            new TypeToken<List<CGT_BillD_Buy>>(){}.getType()));
                    setResult(RESULT_SELECTED,i);
                }
                finish();
                break;

            case R.id.tv_ResName:
                intent = new Intent(BuyCodeInputActivity.this,ResNameListActivity.class);

                // Uses the same marker test as initData. A matching server sends class "00000012"
                // with the "RELAOD" flag, and any other server sends class "0000".
                if (!(myApp.getServerUrl().indexOf("d463f655e8") == -1 && myApp.getServerUrl().indexOf("350d242738") == -1)) {

                    intent.putExtra("classid", "00000012");
                    intent.putExtra("RELAOD",true);
                } else {
                    intent.putExtra("classid", "0000");
                }
                intent.putExtra("resid",mResID);
                intent.putExtra("resname",tvResName.getText().toString());
                intent.putExtra("showall",false);
                startActivityForResult(intent,REQUEST_RES);
                break;

            case R.id.tv_HandName:
                intent = new Intent(BuyCodeInputActivity.this,EmployeeListActivity.class);
                intent.putExtra("emplid",mHandID);
                intent.putExtra("showall",false);
                intent.putExtra("deptid",MyApplication.getDeptID());
                startActivityForResult(intent,REQUEST_HAND);
                break;

            case R.id.tv_ProviderName:
                intent = new Intent(BuyCodeInputActivity.this,ProviderNameListActivity.class);

                intent.putExtra("providerid",mProviderID);
                intent.putExtra("showall",false);
                intent.putExtra("providername",tvProviderName.getText());
                startActivityForResult(intent,REQUEST_PROVIDER);
                break;
            case R.id.ivScan:
                ScanQR();
                break;
            case R.id.tv_Color:
                intent = new Intent(BuyCodeInputActivity.this,DictCodeListActivity.class);
                intent.putExtra("classid","color");
                // The color picker gets an empty department ID.
                intent.putExtra("deptid","");
                startActivityForResult(intent,REQUEST_COLOR);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A picker closed without data delivers a null intent, and returning here keeps the code
        // below from reading extras from it.
        if (intent == null)
            return;

        Bundle b = intent.getExtras();

        // Each block needs both its request code and the result code of its picker. An empty
        // returned ID resets the label to the title_choice string and leaves the field empty.
        if (requestCode == REQUEST_RES && resultCode == ResNameListActivity.RESULT_RES) {
            mResID = b.getString("resid");
            if (TextUtils.isEmpty(mResID)) {
                tvResName.setText(R.string.title_choice);
            } else {
                tvResName.setText(b.getString("resname"));
            }
        }

        if (requestCode == REQUEST_HAND && resultCode == EmployeeListActivity.RESULT_EMPLOYEE) {
            mHandID = b.getString("emplid");
            if (TextUtils.isEmpty(mHandID)) {
                tvHandName.setText(R.string.title_choice);
            } else {
                tvHandName.setText(b.getString("emplname"));
            }
        }

        if (requestCode == REQUEST_WAREHOUSE && resultCode == WareHouseListActivity.RESULT_WAREHOUSE) {
            mWarehouseID = b.getString("warehouseid");
            if (TextUtils.isEmpty(mWarehouseID)) {
                tvWareHouseName.setText(R.string.title_choice);
            } else {
                tvWareHouseName.setText(b.getString("warehousename"));
            }
        }

        if (requestCode == REQUEST_COLOR && resultCode == DictCodeListActivity.RESULT_CODE) {

            // Color is read from "KINDNAME" with an empty default. An empty value shows the choose
            // prompt text instead of the title_choice resource.
            mColor = b.getString("KINDNAME","");
            if (!Common.isEmpty(mColor))
            {
                tvColor.setText(mColor);
            }else{
                tvColor.setText("请选择");
            }
        }

        if (requestCode == REQUEST_PROVIDER && resultCode == ProviderNameListActivity.RESULT_PROVIDER) {
            mProviderID = b.getString("providerid");
            if (TextUtils.isEmpty(mProviderID)) {
                tvProviderName.setText(R.string.title_choice);
            } else {
                tvProviderName.setText(b.getString("providername"));
            }
        }

        // An empty scan result shows a failure toast. Any other result is prefilled and checked
        // with bRepeat false, just like the "codeid" extra.
        if(requestCode == REQUEST_SCAN && resultCode==QRScannerActivity.RESULT_QR)
        {
            String result = b.getString(QRScannerActivity.PICTURE,"");

            if(Common.isEmpty(result))
            {
                Toast.makeText(getApplicationContext(),"扫描失败", Toast.LENGTH_SHORT).show();
                return;
            }

            etCodeID.setText(result);

            requestCheckCode(result,false);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and connects the onViewClicked handler to the listed
        // view IDs.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key works like the back row: a non-empty list is returned as JSON, then the
        // activity finishes. The event is still passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//点击的是返回键
            if(mCodeList.size() > 0)
            {

                Intent i = new Intent();
                i.putExtra("CodeList", MyApplication.getGson().toJson(mCodeList,
                        new TypeToken<List<CGT_BillD_Buy>>(){}.getType()));
                setResult(RESULT_SELECTED,i);
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Created in initData with the server URL and the ticket. Both check paths call it.
     */
    public RestService2 restService = null;
    /**
     * Codes collected in this session, in the order they were added. The shown code never removes
     * an entry, and the list lasts only as long as the activity.
     */
    public List<CGT_BillD_Buy> mCodeList = new ArrayList<>();
}
