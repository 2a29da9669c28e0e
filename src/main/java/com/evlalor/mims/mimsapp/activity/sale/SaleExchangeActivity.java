/*
 * Runs the phone-exchange flow for a sold item: the clerk enters or scans the returned item's
 * code, the sale record is loaded, then a new in-stock item is entered, its amount confirmed and
 * the price difference shown. The integer tag on mState is the step counter: 0 looks up the sold
 * item, 1 looks up the new item, 2 means both are set, and the Enter key and scan results are
 * routed by it. On submit both items are packed into semicolon-delimited strings. If the amounts
 * differ, a payment subject is picked first. After a confirmation dialog the bill is posted
 * through RestService2, and on success the saved bill opens and this screen closes.
 */
package com.evlalor.mims.mimsapp.activity.sale;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.CodeOutListActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.ExistCode;
import com.evlalor.mims.mimsapp.Model.CKT_Code_Out;
import com.evlalor.mims.mimsapp.Model.XST_BillD_Sale;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.QRScannerActivity;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.SubjectListActivity;
import com.evlalor.mims.mimsapp.activity.bill.XHBillActivity;
import com.evlalor.mims.mimsapp.appJsonResult;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 手机销售换机
 */
public class SaleExchangeActivity extends BaseActivity {
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    /**
     * Clicks on this view are handled in onViewClicked, which opens the QR scanner under
     * REQUEST_SCAN.
     */
    @BindView(R.id.iv_scanbarcode)
    TextView tvScanBarcode;
    @BindView(R.id.tv_Right)
    TextView tvRight;
    /**
     * Used for two different pickers, SubjectListActivity and SaleExistCodeListActivity;
     * onActivityResult tells their results apart by resultCode (RESULT_SUBJECT versus 24).
     */
    private static int REQUEST_CODE = 6;
    /**
     * Request code for CodeOutListActivity, opened when one code matches several sale records; its
     * result is accepted only with resultCode 24.
     */
    private static int REQUEST_CODEOUT = 140;
    private static int REQUEST_SCAN = 47;
    private TextView mSaleCodeID;
    private TextView mSaleMoney;
    private TextView mResName;
    private TextView mWareHouseName;
    private TextView mNewCodeID;
    private TextView mNewMoney;
    private TextView mNewWareHouseName;
    private TextView mNewResName;
    private TextView mSum;
    private TextView mState;
    private TextInputEditText metCodeID;
    private Button btnSubmit;

    /**
     * The returned item, set only by GetSaledCodeInfo or GetSaledBill; GetNewCodeInfo, PreSubmit
     * and the submit handler all read it, so it must be non-null before the second step.
     */
    private XST_BillD_Sale mSaledCodeInfo = null;
    /**
     * The item given out in exchange, set only in SetNewCodeView, so it stays null until an amount
     * has been confirmed or the prompt cancelled.
     */
    private ExistCode mNewCodeInfo = null;
    /**
     * Amount for the new item: AddCodeInListView resets it to the sold item's money, and
     * PromptMoney replaces it when a parsable amount is typed; PreSubmit compares it with the sold
     * money.
     */
    private BigDecimal mNewCodeMoney = new BigDecimal(0);
    /**
     * Payment subject and its flag, both set only in onActivityResult after SubjectListActivity
     * returns, and sent unchanged with the submit call.
     */
    private String mSubjectID = "";
    private int isPay = 0;

    /**
     * Built once in initData from the server URL and ticket; every request in this screen goes
     * through it.
     */
    public RestService2 restService;
    public MyApplication myApp;

    private String SaledCodeInfo = "";//退入串码及价格
    private String NewCodeInfo = "";//换出串码及价格
    private String mClientID = "";//客户code

    @Override
    protected int initContentView() {
        return R.layout.activity_sale_exchange;
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("销售换机");
        // The window resizes around the soft keyboard, and the keyboard starts hidden when the
        // screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        tvRight.setText("");
        tvRight.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.drawable.scan);
        drawable.setBounds(0,0,48,48);
        tvRight.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        myApp = (MyApplication) getApplication();
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        mSaleCodeID = (TextView) findViewById(R.id.tv_SaledCodeID);
        mSaleMoney = (TextView) findViewById(R.id.tv_SaledMoney);
        mResName = (TextView) findViewById(R.id.tv_ResName);
        mWareHouseName = (TextView) findViewById(R.id.tv_WareHouseName);
        mNewCodeID = (TextView) findViewById(R.id.tv_NewCodeID);
        mNewMoney = (TextView) findViewById(R.id.tv_NewMoney);
        mNewWareHouseName = (TextView) findViewById(R.id.tv_NewWareHouseName);
        mNewResName = (TextView) findViewById(R.id.tv_NewResName);
        mSum = (TextView) findViewById(R.id.tv_Sum);
        mState = (TextView) findViewById(R.id.tv_State);
        metCodeID = (TextInputEditText) findViewById(R.id.et_code);
        // Enter on the code field runs the lookup for the current step, so a scanner that ends
        // input with Enter works like typing.
        metCodeID.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 回车键 PDA | 软键盘 触发
                if ((actionId == EditorInfo.IME_ACTION_GO || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Line breaks are removed from the code before lookup, and the field is
                    // cleared so the next entry starts empty.
                    String CodeID = metCodeID.getText().toString().replace("\n", "");
                    metCodeID.setText("");
                    int iState = 0;
                    try {
                        // Before any item is loaded the tag is unset, so toString throws, the
                        // catch keeps iState at 0 and the sold-item lookup runs. In step 2 neither
                        // branch matches and the entry is simply discarded.
                        iState = new Integer(mState.getTag().toString());
                    }
                    catch (Exception ex)
                    {}
                    if (iState == 0) {
                        GetSaledCodeInfo(CodeID);
                    } else if (iState == 1) {
                        SearchExistCode(CodeID);
                    }
                }
                // Returning true for every action keeps the editor from acting on the key itself.
                return true; // 消耗掉事件
            }
        });

        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String UserCode = MyApplication.getUserId_2();
                int iState = 0;
                try {
                    iState = new Integer(mState.getTag().toString());
                }
                catch (Exception ex)
                {}
                // Each check only blocks submitting in the step it names; the code below
                // dereferences both mSaledCodeInfo and mNewCodeInfo.
                if (iState == 0 && mSaledCodeInfo == null) {
                    Toast.makeText(SaleExchangeActivity.this, "请录入退入串号！", Toast.LENGTH_LONG).show();
                    return;
                }
                if (iState == 1 && mNewCodeInfo == null) {
                    Toast.makeText(SaleExchangeActivity.this, "请录入换出串号！", Toast.LENGTH_LONG).show();
                    return;
                }

                // Both strings are rebuilt from empty on each press, so pressing submit again does
                // not append a second copy.
                SaledCodeInfo = "";
                String s;
                String Codeid = mSaledCodeInfo.getCodeID();
                // ':' and ';' inside the code are swapped for '~' and '^' because ';' separates
                // the fields; for example "86:01;5" is sent as "86~01^5".
                Codeid=Codeid.replace(':', '~');
                Codeid=Codeid.replace(';', '^');
                SaledCodeInfo += Codeid;	  	// 0
                // Field 1 is the sold item's money. Sold code "8601" with money 1500 gives
                // "8601;1500", plus ";" and the dept id in the LIANSUO version.
                SaledCodeInfo += ";" + mSaledCodeInfo.getMoney();			// 1
                if(MyApplication.getSoftVersion()
                        ==MyApplication.enumSoftVersion.LIANSUO)
                {
                    // The dept field exists only in the LIANSUO version, so the number of fields
                    // in SaledCodeInfo depends on the version.
                    SaledCodeInfo += ";" + mSaledCodeInfo.getDeptID();		// 2
                }

                NewCodeInfo = "";
                Codeid = mNewCodeInfo.getCodeID();
                Codeid=Codeid.replace(':', '~');
                Codeid=Codeid.replace(';', '^');
                NewCodeInfo += Codeid;
                // Colour and config of the new item follow its escaped code as fields 1 and 2.
                NewCodeInfo += ";" + mNewCodeInfo.getColor();//1
                NewCodeInfo += ";" + mNewCodeInfo.getConfig();//2
                BigDecimal price=new BigDecimal(0);
                BigDecimal kprice=new BigDecimal(0);
                // kprice is taken from the returned sale record and price from the new item. price
                // is the amount confirmed in PromptMoney, or the sold money if the prompt was
                // cancelled or left blank.
                kprice=mSaledCodeInfo.getKPrice();
                price=mNewCodeInfo.getPrice();
                // CPrice holds the new item's own price, copied into it in GetNewCodeInfo before
                // its price is overwritten.
                NewCodeInfo += ";" +mNewCodeInfo.getCPrice();		//3
                if(MyApplication.getSoftVersion()
                        ==MyApplication.enumSoftVersion.LIANSUO)
                {
                    // The trailing index comments count this optional dept field. Without it every
                    // later field moves down by one, so HandID sits at 5 and the warehouse at 11.
                    NewCodeInfo += ";" + mSaledCodeInfo.getDeptID();	//4
                }
                // An empty field is written at this position.
                NewCodeInfo += ";";  //5
                NewCodeInfo += ";" + mSaledCodeInfo.getHandID();		//6
                // The sold record's KPrice goes to field 7, then the new amount goes to field 8.
                NewCodeInfo += ";" + kprice;						//7
                NewCodeInfo += ";" + price;							//8
                // A fixed quantity of 1 sits between two copies of the same amount.
                NewCodeInfo += ";1";								//9
                NewCodeInfo += ";" + price;							//10

                // The resource id is escaped the same way as the code before being appended.
                s=mNewCodeInfo.getResID();
                s=s.replace(':', '~');
                s=s.replace(';', '^');
                NewCodeInfo += ";" + s;						// 11

                NewCodeInfo += ";" + mNewCodeInfo.getWareHouseID();			// 12
                // PreSubmit decides whether a payment subject has to be chosen before the
                // confirmation dialog.
                PreSubmit();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //保存提交单据
    public void Submit() {
        // Asks for confirmation; only the positive button sends the two strings built by the
        // submit click handler.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("系统提示");
        builder.setMessage("是否保存本单据？");
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }
        );
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The button is disabled before the request. It is enabled again on an
                        // error or a failed result, and stays disabled on success because the
                        // activity then finishes.
                        btnSubmit.setEnabled(false);

                        // Progress dialog shared by both branches; it is shown in onStart and
                        // dismissed on completion or error.
                        final Dialog pd = new Dialog(SaleExchangeActivity.this, R.style.progress_dialog);
                        pd.setContentView(R.layout.dialog);
                        pd.setCancelable(true);
                        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
                        msg.setText("请稍后");

                        // The LIANSUO version posts to submitSaleHJBillEx and the others to
                        // submitSaleHJBill. The arguments and result handling are the same.
                        if(MyApplication.getSoftVersion()
                                ==MyApplication.enumSoftVersion.LIANSUO){
                            // Client id from the sale lookup, the user id, subject and isPay go
                            // with the two packed strings; the call runs on the io scheduler and
                            // results arrive on the main thread.
                            restService.getService().submitSaleHJBillEx(MyApplication.getBaseName(), mClientID, MyApplication.getUserId_2(),
                                    mSubjectID, isPay, SaledCodeInfo, NewCodeInfo)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<appJsonResult>() {
                                        //提交开始执行相应调用接口

                                        @Override
                                        public void onStart() {
                                            super.onStart();
                                            try {
                                                pd.show();
                                            } catch (Exception ex) {
                                            }
                                        }

                                        //监视数据完成
                                        @Override
                                        public void onCompleted() {
                                            if (pd != null && pd.isShowing()) {
                                                try {
                                                    pd.dismiss();
                                                } catch (Exception ex) {
                                                }
                                            }
                                        }

                                        //监视错误
                                        @Override
                                        public void onError(Throwable e) {
                                            if (pd != null && pd.isShowing()) {
                                                try {
                                                    pd.dismiss();
                                                } catch (Exception ex) {
                                                }
                                            }
                                            Toast.makeText(SaleExchangeActivity.this, e.getMessage() != null ? e.getMessage() : e.toString(), Toast.LENGTH_LONG).show();
                                            btnSubmit.setEnabled(true);
                                        }

                                        @Override
                                        public void onNext(appJsonResult appJsonResult) {
                                            // On success the message holds the new bill id; on
                                            // failure it holds the error text shown in the toast.
                                            final String BillID = appJsonResult.getmMsg();
                                            if (appJsonResult.ismResult()) {
                                                Toast.makeText(SaleExchangeActivity.this, "保存成功", Toast.LENGTH_LONG).show();
                                                // After 3000 ms the saved bill opens in
                                                // XHBillActivity if an id came back, and this screen
                                                // finishes either way.
                                                new Handler().postDelayed(new Runnable() {
                                                    public void run() {
                                                        if (!Common.isEmpty(BillID)) {
                                                            Intent intent = new Intent(getApplicationContext(), XHBillActivity.class);
                                                            intent.putExtra("billid", BillID);
                                                            startActivity(intent);
                                                        }
                                                        finish();
                                                    }
                                                }, 3000);
                                            } else {
                                                Toast.makeText(SaleExchangeActivity.this, "保存失败：" + appJsonResult.getmMsg(), Toast.LENGTH_LONG).show();
                                                btnSubmit.setEnabled(true);
                                            }
                                        }
                                    });
                        }else{
                            // Same flow as the branch above, through submitSaleHJBill.
                            restService.getService().submitSaleHJBill(MyApplication.getBaseName(), mClientID, MyApplication.getUserId_2(),
                                    mSubjectID, isPay, SaledCodeInfo, NewCodeInfo)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<appJsonResult>() {
                                        //提交开始执行相应调用接口

                                        @Override
                                        public void onStart() {
                                            super.onStart();
                                            try {
                                                pd.show();
                                            } catch (Exception ex) {
                                            }
                                        }

                                        //监视数据完成
                                        @Override
                                        public void onCompleted() {
                                            if (pd != null && pd.isShowing()) {
                                                pd.dismiss();
                                            }
                                        }

                                        //监视错误
                                        @Override
                                        public void onError(Throwable e) {
                                            if (pd != null && pd.isShowing()) {
                                                try {
                                                    pd.dismiss();
                                                } catch (Exception ex) {
                                                }
                                            }
                                            Toast.makeText(SaleExchangeActivity.this, e.getMessage() != null ? e.getMessage() : e.toString(), Toast.LENGTH_LONG).show();
                                            btnSubmit.setEnabled(true);
                                        }

                                        @Override
                                        public void onNext(appJsonResult appJsonResult) {
                                            final String BillID = appJsonResult.getmMsg();
                                            if (appJsonResult.ismResult()) {
                                                Toast.makeText(SaleExchangeActivity.this, "保存成功", Toast.LENGTH_LONG).show();
                                                new Handler().postDelayed(new Runnable() {
                                                    public void run() {
                                                        if (!Common.isEmpty(BillID)) {
                                                            Intent intent = new Intent(getApplicationContext(), XHBillActivity.class);
                                                            intent.putExtra("billid", BillID);
                                                            startActivity(intent);
                                                        }
                                                        finish();
                                                    }
                                                }, 3000);
                                            } else {
                                                Toast.makeText(SaleExchangeActivity.this, "保存失败：" + appJsonResult.getmMsg(), Toast.LENGTH_LONG).show();
                                                btnSubmit.setEnabled(true);
                                            }
                                        }
                                    });
                        }
                    }
                });
        builder.create().show();
    }

    //提交
    public void PreSubmit() {
        // Both amounts are compared as formatted strings. Sold 1500 and new 1500 go straight to
        // Submit with isPay unchanged, while a new amount of 1800 first opens SubjectListActivity,
        // whose result calls Submit.
        if (!Common.ZeroFormat(mNewCodeMoney).
                equals(Common.ZeroFormat(mSaledCodeInfo.getMoney()))) {
            Intent intent = new Intent(SaleExchangeActivity.this, SubjectListActivity.class);
            intent.putExtra("subjectid", "");
            startActivityForResult(intent, REQUEST_CODE);
        } else {
            Submit();
        }
    }

    //根据串号获取销售信息
    public void GetSaledCodeInfo(String CodeID) {
        // GetSaledCodeInfo looks up sale records by code, and the number of results decides how
        // the returned item is chosen.
        final Dialog pd = new Dialog(this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("请稍后");

        // Fetches outbound records for the code, on the io scheduler, with results on the main
        // thread.
        restService.getService().getCodeOutList(MyApplication.getBaseName(),
                CodeID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CKT_Code_Out>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(SaleExchangeActivity.this, e.getMessage() != null ? e.getMessage() : e.toString(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(List<CKT_Code_Out> list) {
                        // No match gives a toast, one match is used directly, and several open a
                        // picker.
                        if (list == null || list.size() == 0) {
                            Toast.makeText(SaleExchangeActivity.this, "未找到此串号商品!", Toast.LENGTH_LONG).show();
                        } else if (list.size() == 1) {
                            CKT_Code_Out info = list.get(0);
                            // The client id from the record is kept for the submit call.
                            mClientID = info.getClientID();
                            // The outbound record is copied into a sale line with quantity 1, so
                            // later steps work from an XST_BillD_Sale whether the item came from
                            // here or from GetSaledBill.
                            XST_BillD_Sale item = new XST_BillD_Sale();
                            item.setResID(info.getResID());
                            item.setResName(info.getResName());
                            item.setPrice(info.getPrice());
                            item.setMoney(info.getMoney());
                            item.setClientID(info.getClientID());
                            item.setNumber(1);
                            item.setColor(info.getColor());
                            item.setConfig(info.getConfig());
                            item.setGift(info.getGift());
                            item.setCodeID(info.getCodeID());
                            item.setRemark(info.getRemark());
                            item.setWareHouseID(info.getWareHouseID());
                            item.setHandID(info.getHandID());
                            item.setWareHouseName(info.getWareHouseName());
                            mSaledCodeInfo=item;
                            // Shows the item and moves the screen to step 1.
                            AddCodeInListView(mSaledCodeInfo);
                        } else {
                            // The picker returns with resultCode 24 and both codeid and billid,
                            // which onActivityResult passes to GetSaledBill.
                            Intent intent = new Intent(SaleExchangeActivity.this, CodeOutListActivity.class);
                            intent.putExtra("codeid", CodeID);
                            startActivityForResult(intent, REQUEST_CODEOUT);
                        }
                    }
                });
    }

    //查询在库商品信息
    public void SearchExistCode(String CodeID) {
        // SearchExistCode looks up in-stock items matching the code and narrows them to one before
        // GetNewCodeInfo.
        restService.getService().getExistCodeList(MyApplication.getBaseName(), CodeID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ExistCode>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(SaleExchangeActivity.this, e.getMessage() != null ? e.getMessage() : e.toString(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(List<ExistCode> list) {
                        ExistCode existCode=null;
                        if(list.size()==1) {
                            existCode=list.get(0);
                            // With the database lock enabled, an item whose OpDept does not
                            // contain the user's dept id is rejected and nothing changes.
                            if (MyApplication.isBeLockDB()) {
                                if (!existCode.getOpDept().contains(MyApplication.getDeptID())) {
                                    Toast.makeText(SaleExchangeActivity.this, "系统不允许销售非本部门仓库的商品！", Toast.LENGTH_LONG).show();
                                    return;
                                }
                            }
                            // Full item details are fetched by the matched record's own code id,
                            // not by the text typed.
                            GetNewCodeInfo(existCode.getCodeID());
                        }
                        else if(list.size()==0){
                            Toast.makeText(SaleExchangeActivity.this, "没有找到商品", Toast.LENGTH_LONG).show();
                        }
                        else{
                            // Several matches open SaleExistCodeListActivity under the shared
                            // REQUEST_CODE; its result 24 with a codeid leads to GetNewCodeInfo.
                            Intent intent = new Intent(SaleExchangeActivity.this, SaleExistCodeListActivity.class);
                            intent.putExtra("codeid", CodeID);
                            startActivityForResult(intent, REQUEST_CODE);
                        }
                    }
                });
    }
    //读取新录入的商品信息
    public void GetNewCodeInfo(String codeID) {
        // Loads one in-stock item by code, repeats the department check, then prompts for its
        // amount.
        restService.getService().getExistCodeInfo(MyApplication.getBaseName(), codeID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExistCode>() {

                    //监视错误
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(SaleExchangeActivity.this, e.getMessage() != null ? e.getMessage() : e.toString(), Toast.LENGTH_LONG).show();
                    }

                    //监视数据完成
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ExistCode code) {
                        if (code == null) {
                            Toast.makeText(SaleExchangeActivity.this, "无效的串号！", Toast.LENGTH_LONG).show();
                        } else {
                            if (MyApplication.isBeLockDB()) {
                                if (!code.getOpDept().contains(MyApplication.getDeptID())) {
                                    Toast.makeText(SaleExchangeActivity.this, "系统不允许销售非本部门仓库的商品！", Toast.LENGTH_LONG).show();
                                    return;
                                }
                            }
                            // The order matters: the item's own price is saved into CPrice before
                            // the price field is reused for the exchange amount.
                            code.setCPrice(code.getPrice());
                            // The prompt defaults to the sold item's money, so leaving it
                            // unchanged gives a difference of zero.
                            code.setPrice(mSaledCodeInfo.getMoney());
                            PromptMoney(code);
                        }
                    }
                });
    }

    //换入商品金额确认
    public void PromptMoney(final ExistCode info) {
        // The prompt is prefilled with the formatted default amount.
        final String[] money = {Common.ZeroFormat(info.getPrice())};
        final EditText editText = new EditText(this);
        // The number input class limits typing to digits.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setText(money[0]);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请输入金额 " + info.getResName()).setView(editText);
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String input = editText.getText().toString();
                        if (!Common.isEmpty(input)) {
                            try {
                                // If parsing fails, mNewCodeMoney keeps its earlier value, and
                                // that value is still written into the item's price.
                                mNewCodeMoney = new BigDecimal(input);
                            } catch (Exception ex) {
                            }
                            info.setPrice(mNewCodeMoney);
                        }
                        // Confirming and cancelling both end in SetNewCodeView. A blank or
                        // cancelled entry keeps the default amount set in GetNewCodeInfo.
                        SetNewCodeView(info);
                    }
                }
        ).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                SetNewCodeView(info);
            }
        }).show();
    }

    //换入商品 view 信息设置
    public void SetNewCodeView(ExistCode info) {
        // SetNewCodeView stores the new item, fills its views, moves to step 2 and shows the
        // difference.
        mNewCodeInfo = info;
        mNewCodeID.setText(info.getCodeID());
        mNewMoney.setText(Common.ZeroFormat(info.getPrice()));
        mNewResName.setText(info.getResName() + " " + info.getColor());
        mNewWareHouseName.setText(info.getWareHouseName());
        // Step 2: further Enter presses and scans no longer look anything up; only submit remains.
        mState.setTag(2);
        mState.setText("换机完成");
        BigDecimal sum = new BigDecimal(0);
        try {
            // The difference is new amount minus sold money: 1800 against 1500 shows 300, and a
            // lower amount gives a negative value. If either value is null the catch leaves 0.
            sum = mNewCodeInfo.getPrice().subtract(mSaledCodeInfo.getMoney());
        }
        catch (Exception ex)
        {}
        mSum.setText("合计：" + Common.ZeroFormat(sum) + "元");
    }

    //界面返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without data are ignored.
        if (data == null) {
            return;
        }
        Bundle bundle = data.getExtras();
        // The subject picker result sets mSubjectID and isPay and then submits.
        if (requestCode == REQUEST_CODE &&
                resultCode == SubjectListActivity.RESULT_SUBJECT) {
            mSubjectID = bundle.getString("subjectid");
            if (!Common.isEmpty(mSubjectID)) {
                // isPay is 1 only when a subject was actually chosen. An empty subject still
                // goes on to Submit, with isPay set back to 0.
                isPay = 1;
            } else {
                isPay = 0;
            }
            Submit();
        }
        // The sale-record picker result loads the chosen bill line, but only when both codeid and
        // billid are present.
        if (requestCode == REQUEST_CODEOUT &&
                resultCode == 24) {
            String codeid = bundle.getString("codeid", "");
            String billid = bundle.getString("billid", "");
            if (!Common.isEmpty(codeid) && !Common.isEmpty(billid)) {
                GetSaledBill(billid, codeid);
            }
        }
        // REQUEST_CODE is also used by the subject picker, so only resultCode 24 marks this as the
        // in-stock item picker.
        if (requestCode == REQUEST_CODE &&
                resultCode == 24) {
            String codeid = bundle.getString("codeid", "");
            if (codeid.length() > 0) {
                GetNewCodeInfo(codeid);
            }
        }

        // A scanned code is routed by step like typed input, but in step 1 it goes straight to
        // GetNewCodeInfo without the SearchExistCode list lookup; step 2 ignores it.
        if(requestCode==REQUEST_SCAN&&resultCode==QRScannerActivity.RESULT_QR){
            String  code=bundle.getString(QRScannerActivity.PICTURE,"");
            if(Common.isEmpty(code)){
                Toast.makeText(getApplicationContext(), "扫描失败", Toast.LENGTH_SHORT).show();
                return;
            }
            else{
                int iState = 0;
                try {
                    iState = new Integer(mState.getTag().toString());
                }
                catch (Exception ex)
                {}
                if (iState == 0) {
                    GetSaledCodeInfo(code);
                } else if (iState == 1) {
                    GetNewCodeInfo(code);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //获取销售单信息
    public void GetSaledBill(String BillID, String CodeID) {
        //显示加载数据View
        final Dialog pd = new Dialog(SaleExchangeActivity.this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("请稍后");
        // 获取数据请求
        restService.getService().getBillInfo(
                MyApplication.getBaseName(),
                BillID, CodeID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<XST_BillD_Sale>() {
                    // GetSaledBill loads the sale line for the chosen bill and code. The progress
                    // dialog is shown when the subscription starts and dismissed on completion or
                    // error.
                    @Override
                    public void onStart() {
                        super.onStart();
                        try {
                            pd.show();
                        } catch (Exception ex) {
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (pd != null && pd.isShowing()) {
                            try {
                                pd.dismiss();
                            } catch (Exception ex) {
                            }
                        }
                        Toast.makeText(SaleExchangeActivity.this, "abc2" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(XST_BillD_Sale item) {
                        // A null line means the bill has no sale record for this code, and the
                        // screen stays in step 0.
                        if (item == null) {
                            Toast.makeText(SaleExchangeActivity.this, "未找到此串号商品的销售记录!", Toast.LENGTH_LONG).show();
                        } else {
                            // The client id and sold item are taken from the bill line, then
                            // AddCodeInListView moves the screen to step 1.
                            mClientID = item.getClientID();
                            mSaledCodeInfo=item;
                            AddCodeInListView(item);
                        }
                    }
                });
    }

    //商品放入首行
    public void AddCodeInListView(XST_BillD_Sale item) {
        // AddCodeInListView shows the returned item and moves the screen to step 1.
        mSaleCodeID.setText(item.getCodeID());
        mSaleMoney.setText(Common.ZeroFormat(item.getMoney()));
        // The new-item amount is reset to the sold money here, so PreSubmit sees no difference
        // until another amount is entered.
        mNewCodeMoney = item.getMoney();
        mResName.setText(item.getResName() + " " + item.getColor());
        mWareHouseName.setText(item.getWareHouseName());
        // Step 1: the next Enter or scan looks up the item to give out.
        mState.setTag(1);
        mState.setText("换出");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the barcode menu into the action bar.
        getMenuInflater().inflate(R.menu.menu_barcode, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @OnClick({R.id.rl_back, R.id.tv_back, R.id.iv_scanbarcode})
    public void onViewClicked(View view) {
        // Both back views just finish the activity.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_scanbarcode:
                // The scanner result comes back through onActivityResult under REQUEST_SCAN.
                Intent intent=new Intent(SaleExchangeActivity.this,QRScannerActivity.class);
                startActivityForResult(intent,REQUEST_SCAN);
                break;
            default:
                break;
        }
    }
}
