/*
 * Runs one sales-outbound screen that collects three kinds of sale lines (Code items, Ka items and
 * Other items sold by quantity from a warehouse) and posts them as a single sale bill through
 * RestService2. Input arrives from the text field, the QR scanner or a picker screen. The checked
 * radio button routes it to SearchExistCode, SearchExistKa or SearchExistOther. A single match
 * leads to a price entry step and then to the matching Add*InFgListView, which appends the line to
 * one of the three pager fragments. Several matches open a list screen whose pick returns through
 * onActivityResult. The save button checks Other stock, then Submit encodes every fragment list
 * into strings and posts them directly, or first goes through VipInputActivity, whose result
 * performs the post.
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
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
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
import com.evlalor.mims.mimsapp.Model.WareHouseResNum;
import com.evlalor.mims.mimsapp.Model.XST_BillD_Sale;
import com.evlalor.mims.mimsapp.Model.XST_BillD_SaleKa;
import com.evlalor.mims.mimsapp.Model.XST_BillD_SaleOther;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.QRScannerActivity;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.SaleFragmentPagerAdapter;
import com.evlalor.mims.mimsapp.SubjectListActivity;
import com.evlalor.mims.mimsapp.activity.bill.XSBillActivity;
import com.evlalor.mims.mimsapp.activity.finance.ClientListActivity;
import com.evlalor.mims.mimsapp.activity.vip.VipInputActivity;
import com.evlalor.mims.mimsapp.appJsonResult;
import com.evlalor.mims.mimsapp.util.EtInputFilters;
import com.evlalor.mims.mimsapp.util.LogUtil;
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

public class SaleActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    /**
     * Request codes given to startActivityForResult. onActivityResult matches each one together
     * with the result code the launched screen returns, so every value here must stay distinct
     * from the others.
     */
    private static final int REQUEST_VIP = 43;
    private static final int REQUEST_CODE = 44;
    private static final int REQUEST_OTHER = 45;
    private static final int REQUEST_KA = 46;
    private static final int REQUEST_SCAN = 47;
    private static final int REQUEST_HAND = 48;
    private static final int REQUEST_CLIENT = 50;
    private static final int REQUEST_SUBJECT = 51;
    private static final int REQUEST_OTHERPRICE = 52;
    /**
     * Selected client ID, empty while none is chosen. Submit refuses a non-VIP sale while it is
     * empty, and GetCodeInfo, GetKaInfo and the Other price screen all receive it as the client.
     */
    private String mClientID = "";
    /**
     * Handler employee ID. initData sets it to the logged-in user, and REQUEST_HAND results
     * replace it. Submit stops while it is empty.
     */
    private String mHandID = "";
    /**
     * Subject ID, empty when no subject is chosen. Submit sets isAccept to 1 when this is
     * non-empty and to 0 otherwise.
     */
    private String mSubjectID = "";
    private String mOperatorID;
    /**
     * Encoded line lists filled by Submit. The VIP post in onActivityResult sends these same
     * fields, so they must have been built by Submit before VipInputActivity returns.
     */
    private String mCodeList;
    private String mOtherList;
    private String mKaList;
    /**
     * Sent with both saleBill calls. Each REQUEST_OTHERPRICE result overwrites it, so the last
     * Other line entered decides the value that is posted.
     */
    private boolean mbAllowZero = true;
    /**
     * Flag sent to saleBill: 1 when a subject is set, 0 otherwise. The VIP path forces it to 1.
     */
    private int isAccept = 0;
    private TextView mClientName;
    private TextView mSubjectName;
    private RadioGroup rg_tab_bar;
    private RadioButton rb_code;
    private RadioButton rb_other;
    private RadioButton rb_ka;
    private ViewPager vpager;
    private ListView listView;
    /**
     * Preference key that holds the last selected tab index: 0 for Code, 1 for Ka, 2 for Other.
     */
    public static String SALE_DEFAULTRESTYPE = "SaleDefaultResType";
    /**
     * Delay in milliseconds before the scanner is reopened after a scanned Code line is added or
     * rejected as a duplicate.
     */
    public static int SCANDELAY = 3000;
    public RestService2 restService;
    public MyApplication myApp;
    private SaleFragmentPagerAdapter mAdapter;
    private Button mSaleBill;
    private TextView tvHandName;
    /**
     * Set by ScanQR and cleared by any editor action on the code field. While it is true,
     * AddCodeInFgListView and the duplicate branch of AddCodeInListView relaunch the scanner after
     * SCANDELAY, which gives a repeating scan loop.
     */
    private boolean mScanning = false;
    /**
     * Taken from the ISVIP intent extra. It hides the client and subject rows and sends Submit
     * through VipInputActivity instead of posting directly.
     */
    private boolean mIsVIP = false;
    private TextInputEditText metCodeID;
    @BindView(R.id.iv_scanbarcode)
    TextView ivScanBarcode;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Right)
    TextView tvRight;
    /**
     * Warehouse of the last Other line handled. ShowOtherPriceInputDlg pre-fills the price screen
     * with it, and AddOtherInFgListView and the REQUEST_OTHERPRICE result update it.
     */
    private String mOtherWareHouseID="";
    private String mOtherWareHouseName="";
    //输入金额时最多保留两位小数
    private InputFilter lengthFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (dest.length() == 0 && source.equals(".")) {
                return "0.";
            }
            String[] arrDest = dest.toString().split("\\.");
            if (arrDest.length > 1 && arrDest[1].length() == 2) {
                return "";
            }
            return null;
        }
    };
    @Override
    protected int initContentView() {
        return R.layout.activity_sale;
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("销售出库");
        tvRight.setText("库存");
        tvRight.setVisibility(View.VISIBLE);
        // Gives the stock icon fixed 48 by 48 bounds before it is placed to the right of the
        // label.
        Drawable wareHouse = getResources().getDrawable(R.drawable.ic_action_warehouseres);
        wareHouse.setBounds(0, 0, 48, 48);
        tvRight.setCompoundDrawablesWithIntrinsicBounds(null, null, wareHouse, null);
        // Resizes the layout for the soft keyboard and keeps the keyboard hidden when the screen
        // opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        myApp = (MyApplication) getApplication();
        // Every lookup and post on this screen goes through this service instance, created with
        // the application's server URL and ticket.
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());

        // The order of this list fixes the page positions: 0 is Code, 1 is Ka and 2 is Other.
        // Every mAdapter.getItem cast, onCheckedChanged and onPageScrollStateChanged depend on
        // this order.
        List<Fragment> fmlist = new ArrayList<>();
        fmlist.add(Fragment.instantiate(this, FragmentSaleCode.class.getName()));
        fmlist.add(Fragment.instantiate(this, FragmentSaleKa.class.getName()));
        fmlist.add(Fragment.instantiate(this, FragmentSaleOther.class.getName()));
        // The adapter is created only when none exists yet, so the first fragment list stays in
        // use.
        if (mAdapter == null)
            mAdapter = new SaleFragmentPagerAdapter(getSupportFragmentManager(), fmlist);
        mOperatorID = MyApplication.getUserId_2();
        mIsVIP = getIntent().getBooleanExtra("ISVIP", false);
        metCodeID = (TextInputEditText) findViewById(R.id.et_code);
        // In VIP mode there is no client or subject row, so the code field is enabled at once.
        // Otherwise onActivityResult turns it on only after a client is picked.
        if (mIsVIP) {
            ((LinearLayout) findViewById(R.id.ll_ClientName)).setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.ll_SubjectName)).setVisibility(View.GONE);
            metCodeID.setEnabled(true);
        }
        mClientName = (TextView) findViewById(R.id.tv_SubjectFrom);
        mClientID = "";
        mClientName.setText("请选择");
        ivScanBarcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScanQR();
            }
        });
        mClientName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SaleActivity.this, ClientListActivity.class);
                // Passes the current client so the list screen can show it as selected. The choice
                // returns as REQUEST_CLIENT.
                intent.putExtra("clientid", mClientID);
                startActivityForResult(intent, REQUEST_CLIENT);
            }
        });
        // The handler defaults to the logged-in user, whose name is shown until another employee
        // is picked.
        mHandID = MyApplication.getUserId_2();
        tvHandName = (TextView) findViewById(R.id.tv_HandName);
        tvHandName.setText(MyApplication.getUserName());
        tvHandName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SaleActivity.this, EmployeeListActivity.class);
                intent.putExtra("emplid", mHandID);
                // Limits the employee picker to the user's department instead of showing everyone.
                intent.putExtra("showall", false);
                intent.putExtra("deptid", MyApplication.getDeptID());
                startActivityForResult(intent, REQUEST_HAND);
            }
        });
        mSubjectName = (TextView) findViewById(R.id.tv_SubjectName);
        // The preference holds "id;name", written after a successful non-VIP sale. Example:
        // "12;North" restores subject ID "12" with the label "North". An empty value means no
        // subject and shows the default title.
        String strSubjectAndID = PreferenceUtils.getString(this, "SubjectStore", "");
        if (Common.isEmpty(strSubjectAndID)) {
            mSubjectID = "";
            mSubjectName.setText(R.string.title_acceptclient);
        } else {
            String[] arrValue = strSubjectAndID.split(";");//arrValue 用分号分隔开后得到的数组
            if (arrValue.length > 0) {
                String tmpSubjectID = arrValue[0].toString();
                String tmpSubjectName = arrValue[1].toString();
                // A saved name of "全部" is treated as no subject: the ID is cleared and the default
                // title is shown.
                if (tmpSubjectName.equals("全部")) {
                    mSubjectID = "";
                    mSubjectName.setText(R.string.title_acceptclient);
                } else {
                    mSubjectID = tmpSubjectID;
                    mSubjectName.setText(tmpSubjectName);
                }
            } else {
                mSubjectID = "";
                mSubjectName.setText(R.string.title_acceptclient);
            }
        }
        mSubjectName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SaleActivity.this, SubjectListActivity.class);
                intent.putExtra("subjectid", mSubjectID);
                startActivityForResult(intent, REQUEST_SUBJECT);
            }
        });

        /* load pager controls */
        bindViews();
        if (MyApplication.isDefaultInputCode())
            rb_code.setChecked(true);
        else
            rb_other.setChecked(true);
        // The IME GO action or an Enter key event starts a lookup of the field's text. Every
        // editor action is reported as handled.
        metCodeID.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // An editor action means the input came through the text field, so the camera scan
                // loop flag is cleared and the scanner will not reopen after the add.
                if (mScanning)//说明是通过扫描动作触发的动作
                    mScanning = false;//关闭扫描动作

                if (actionId == EditorInfo.IME_ACTION_GO
                        ||
                        (event != null
                                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    // Removes newlines and trims the text, then clears the field before the
                    // lookup. The checked radio picks the lookup, and empty input is ignored.
                    String codeId = metCodeID.getText().toString().replace("\n", "").trim();
                    if (rb_code.isChecked()) {
                        if (codeId.length() > 0) {
                            metCodeID.setText("");
                            SearchExistCode(codeId);
                        }
                    } else if (rb_ka.isChecked()) {
                        if (codeId.length() > 0) {
                            metCodeID.setText("");
                            SearchExistKa(codeId);
                        }
                    } else {
                        if (codeId.length() > 0) {
                            metCodeID.setText("");
                            SearchExistOther(codeId);
                        }
                    }
                }
                return true;
            }
        });
        // With Other lines present, the stock check must pass before Submit runs. checkOtherNum
        // calls Submit itself only when every returned stock figure covers the requested
        // quantities.
        mSaleBill = (Button) findViewById(R.id.btn_save);
        mSaleBill.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FragmentSaleOther fg = (FragmentSaleOther) mAdapter.getItem(2);
                if (fg != null) {
                    List<XST_BillD_SaleOther> listOther = fg.getOtherList();
                    if (listOther.size() > 0) {
                        String strInput = "";
                        // Builds "resID,warehouseID" pairs joined by ";". Example: lines R1 in W1
                        // and R2 in W1 give "R1,W1;R2,W1".
                        for (int i = 0; i < listOther.size(); i++) {
                            XST_BillD_SaleOther o = listOther.get(i);
                            String strItem = o.getResID() + "," + o.getWareHouseID();
                            if (i == 0) {
                                strInput = strItem;
                            } else {
                                strInput = strInput + ";" + strItem;
                            }
                        }
                        checkOtherNum(strInput);
                    } else {
                        Submit();
                    }
                }

            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the @BindView fields and the @OnClick handler to this activity after the base
        // onCreate.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Validates the client and handler, then serialises all three fragment lists. With no lines at
     * all it stops with a toast. VIP sales continue in VipInputActivity; other sales are confirmed
     * and posted here.
     */
    public void Submit() {
        if (!mIsVIP) {
            if (Common.isEmpty(mClientID)) {
                Toast.makeText(SaleActivity.this, "请选择客户！", Toast.LENGTH_LONG).show();
                return;
            }
        }
        if (Common.isEmpty(mHandID)) {
            Toast.makeText(SaleActivity.this, "请选择经手人", Toast.LENGTH_LONG).show();
            return;
        }
        // Any chosen subject marks the bill with isAccept 1.
        if (mSubjectID.length() > 0) {
            isAccept = 1;
        } else {
            isAccept = 0;
        }
        // Each Code line becomes "codeID:money:remark", and lines are joined by ";". In the code
        // ID and the remark, ':' becomes '~' and ';' becomes '^' so the separators stay
        // unambiguous. Example: code "A:1", money 100, remark "ok;x" gives "A~1:100:ok^x".
        mCodeList = "";
        FragmentSaleCode fg = (FragmentSaleCode) mAdapter.getItem(0);
        if (fg != null) {
            List<XST_BillD_Sale> listCode = fg.getCodeList();
            if (listCode.size() > 0) {
                for (int i = 0; i < listCode.size(); i++) {
                    XST_BillD_Sale s = listCode.get(i);
                    String strCodeID = s.getCodeID().replace(':', '~').replace(';', '^');
                    String strRemark = s.getRemark().replace(':', '~').replace(';', '^');
                    if (i == 0) {
                        mCodeList = strCodeID + ":" + s.getMoney() + ":" + strRemark;
                    } else {
                        mCodeList = mCodeList + ";" + strCodeID + ":" + s.getMoney() + ":" + strRemark;
                    }
                }
            }
        }
        // Ka lines use the same "codeID:money:remark" layout and the same character replacement as
        // Code lines.
        mKaList = "";
        FragmentSaleKa fgKa = (FragmentSaleKa) mAdapter.getItem(1);
        if (fgKa != null) {
            List<XST_BillD_SaleKa> listKa = fgKa.getKaList();
            if (listKa.size() > 0) {
                for (int i = 0; i < listKa.size(); i++) {
                    XST_BillD_SaleKa s = listKa.get(i);
                    String strCodeID = s.getCodeID().replace(':', '~').replace(';', '^');
                    String strRemark = s.getRemark().replace(':', '~').replace(';', '^');
                    String strItem=strCodeID + ":" + s.getMoney() + ":" + strRemark;
                    if (i == 0) {
                        mKaList = strItem;
                    } else {
                        mKaList = mKaList + ";" + strItem;
                    }
                }
            }
        }
        // Other lines carry six fields: "resID:number:price:money:warehouseID:remark". Only the
        // resource ID and the remark get the ':' and ';' replacement.
        mOtherList = "";
        FragmentSaleOther otherFragment = (FragmentSaleOther) mAdapter.getItem(2);
        if (otherFragment != null) {
            List<XST_BillD_SaleOther> listOther = otherFragment.getOtherList();
            if (listOther.size() > 0) {
                for (int i = 0; i < listOther.size(); i++) {
                    XST_BillD_SaleOther s = listOther.get(i);
                    String strResID = s.getResID().replace(':', '~').replace(';', '^');
                    String strRemark = s.getRemark().replace(':', '~').replace(';', '^');
                    String strItem=strResID + ":" + s.getNumber() + ":" + s.getPrice() + ":" + s.getMoney() + ":" + s.getWareHouseID() + ":" + strRemark;
                    if (i == 0) {
                        mOtherList = strItem;
                    } else {
                        mOtherList = mOtherList + ";" + strItem;
                    }
                }
            }
        }
        if (Common.isEmpty(mCodeList) && Common.isEmpty(mOtherList) && Common.isEmpty(mKaList)) {
            Toast.makeText(SaleActivity.this, "请添加商品！", Toast.LENGTH_LONG).show();
            return;
        }
        // The three fragment lists go to VipInputActivity as Serializable extras. The encoded
        // strings stay in mCodeList, mKaList and mOtherList for the post that follows the
        // REQUEST_VIP result.
        if (mIsVIP) {
            //VIP 专属业务
            Intent intent = new Intent(this, VipInputActivity.class);
            intent.putExtra("OBJ_BILLD_SALE", (Serializable) fg.getCodeList());
            intent.putExtra("OBJ_BILLD_SALEKA", (Serializable) fgKa.getKaList());
            intent.putExtra("OBJ_BILLD_SALEOTHER", (Serializable) otherFragment.getOtherList());
            startActivityForResult(intent, REQUEST_VIP);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(SaleActivity.this);
            builder.setTitle("系统提示");
            builder.setMessage("请认真核对数量及金额，是否确认记账？");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The save button is disabled while the post is running. It is re-enabled on
                    // error or on a failed result. On success the activity finishes.
                    mSaleBill.setEnabled(false);
                    // Progress dialog shown in onStart and dismissed in onCompleted or onError.
                    // show and dismiss in the start and completion handlers are wrapped in try
                    // blocks.
                    final Dialog pd = new Dialog(SaleActivity.this, R.style.progress_dialog);
                    pd.setContentView(R.layout.dialog);
                    pd.setCancelable(true);
                    pd.getWindow().setBackgroundDrawableResource(
                            android.R.color.transparent);
                    TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
                    msg.setText("请稍后");
                    // Parameters are positional. This overload takes no cash or money figures and
                    // ends with "", "" and 0. The VIP post in onActivityResult uses the overload
                    // that also takes cash, money, the VIP ID and JiFen.
                    restService.getService()
                            .saleBill(MyApplication.getBaseName(), MyApplication.getDeptID(), mClientID, mHandID, mOperatorID, mSubjectID, isAccept,
                                    mbAllowZero, mCodeList, mKaList, mOtherList, "","", 0)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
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
                                    mSaleBill.setEnabled(true);
                                    if (pd != null && pd.isShowing()) {
                                        pd.dismiss();

                                    }
                                    // Used when the error carries no message of its own.
                                    String message = "提交失败";
                                    if (e != null && e.getMessage() != null) {
                                        message = e.getMessage();
                                    }
                                    Toast.makeText(SaleActivity.this, message,
                                            Toast.LENGTH_LONG).show();

                                }

                                @Override
                                public void onNext(final appJsonResult result) {
                                    // The result message carries the new bill ID on success and
                                    // the error text on failure.
                                    final String BillID = result.getmMsg();
                                    if (result.ismResult()) {
                                        // Saves the subject as "id;name", which initData parses
                                        // back on the next visit.
                                        String strSubjectAndID = mSubjectID + ";" + mSubjectName.getText();
                                        PreferenceUtils.setString(SaleActivity.this, "SubjectStore", strSubjectAndID);
                                        Toast.makeText(SaleActivity.this, "记账成功", Toast.LENGTH_LONG).show();
                                        // Broadcasts the update action with the update extra set
                                        // to "1", so registered receivers learn that a bill was
                                        // posted.
                                        Intent intentBroadcast = new Intent("com.android.example.MY_NOTIFICATION");
                                        intentBroadcast.putExtra("com.android.example.MY_NOTIFICATION_UPDATE", "1");
                                        sendBroadcast(intentBroadcast);
                                        LogUtil.d("广播更新通知");

                                        // After 3000 ms it opens XSBillActivity for the new bill
                                        // ID and closes this screen.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                Intent intent = new Intent(getApplicationContext(), XSBillActivity.class);
                                                intent.putExtra("billid", BillID);
                                                startActivity(intent);
                                                finish();
                                            }
                                        }, 3000L);

                                    } else {
                                        // The server's message is shown, and the button is
                                        // re-enabled so the user can retry.
                                        Toast.makeText(SaleActivity.this, result.getmMsg(), Toast.LENGTH_LONG).show();
                                        mSaleBill.setEnabled(true);
                                    }
                                }
                            });

                }
            });

            AlertDialog alerdialog = builder.create();

            alerdialog.show();
        }
    }

    /**
     * Requests stock for the "resID,warehouseID" pairs. For each returned row, it adds up the
     * quantities of all Other lines with the same resource and warehouse and stops at the first
     * row whose stock is smaller. Example: stock 5, lines of 3 and 4 give 7, so a toast names the
     * item and Submit is not called. Submit runs only after every returned row passes.
     */
    public void checkOtherNum(String strInput) {
        restService.getService()
                .getOtherNums(MyApplication.getBaseName(),  strInput)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<List<WareHouseResNum>>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failed request only a toast is shown and Submit is not called.
                        String message = "查询失败";
                        if (e != null && e.getMessage() != null) {
                            message = e.getMessage();
                        }
                        Toast.makeText(SaleActivity.this, message, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(List<WareHouseResNum> prd) {
                        // A null list is reported as insufficient stock and stops the submission.
                        if (prd == null) {
                            Toast.makeText(SaleActivity.this, "商品库存不足", Toast.LENGTH_LONG).show();
                            return;
                        }
                        FragmentSaleOther fg = (FragmentSaleOther) mAdapter.getItem(2);
                        if (fg != null) {
                            List<XST_BillD_SaleOther> lsOther = fg.getOtherList();
                            if (lsOther.size() > 0) {
                                for (WareHouseResNum w : prd
                                        ) {
                                    String ResName = w.getResName();
                                    int nNumber = 0;
                                    for (int i = 0; i < lsOther.size(); i++) {
                                        XST_BillD_SaleOther o = lsOther.get(i);
                                        if (o.getResID().equals(w.getResID()) && o.getWareHouseID().equals(w.getWareHouseID())) {
                                            nNumber += o.getNumber();
                                        }
                                    }
                                    if (w.getNumber() < nNumber) {
                                        Toast.makeText(SaleActivity.this, "商品【" + ResName + "】库存不足", Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                }
                            }
                            Submit();
                        }
                    }
                });
    }


    /**
     * One match goes through the department check and on to GetKaInfo. No match gives a toast.
     * Several matches open SaleExistKaListActivity, whose pick returns as REQUEST_KA with result
     * code 24.
     */
    public void SearchExistKa(String CodeID) {

        restService.getService()
                .getExistKaList(MyApplication.getBaseName(), CodeID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<List<CKT_Ka_Exist>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = "查询失败";
                        if (e != null && e.getMessage() != null) {
                            message = e.getMessage();
                        }
                        Toast.makeText(SaleActivity.this, message, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(List<CKT_Ka_Exist> prd) {
                        if (prd.size() == 1) {
                            CKT_Ka_Exist code = prd.get(0);
                            // When the department lock is on, the item's OpDept string must
                            // contain the user's department ID (String.contains), or the item
                            // cannot be sold.
                            if (MyApplication.isBeLockDB() && !code.getOpDept().contains(MyApplication.getDeptID())) {
                                Toast.makeText(SaleActivity.this, "系统不允许销售非本部门仓库的商品！", Toast.LENGTH_LONG).show();
                                return;
                            }
                            GetKaInfo(code.getCodeID());
                        } else if (prd.size() == 0) {
                            Toast.makeText(SaleActivity.this, "没有找到商品", Toast.LENGTH_LONG).show();
                        } else {
                            Intent intent = new Intent(SaleActivity.this, SaleExistKaListActivity.class);
                            intent.putExtra("codeid", CodeID);
                            startActivityForResult(intent, REQUEST_KA);
                        }
                    }
                });
    }

    //搜寻仓库
    public void SearchExistCode(String CodeID) {

        if (StringUtils.isEmpty(CodeID)) {
            Toast.makeText(SaleActivity.this, "串号不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        restService.getService()
                .getExistCodeList(MyApplication.getBaseName(),  CodeID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<List<ExistCode>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = "查询失败";
                        if (e != null && e.getMessage() != null) {
                            message = e.getMessage();
                        }
                        Toast.makeText(SaleActivity.this, message, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(List<ExistCode> prd) {
                        if (prd.size() == 1) {
                            ExistCode code = prd.get(0);
                            if (MyApplication.isBeLockDB() && !code.getOpDept().contains(MyApplication.getDeptID())) {
                                Toast.makeText(SaleActivity.this, "系统不允许销售非本部门仓库的商品！", Toast.LENGTH_LONG).show();
                                return;
                            }
                            GetCodeInfo(code.getCodeID());
                        } else if (prd.size() == 0) {
                            Toast.makeText(SaleActivity.this, "没有找到商品", Toast.LENGTH_LONG).show();
                        } else {
                            Intent intent = new Intent(SaleActivity.this, SaleExistCodeListActivity.class);
                            intent.putExtra("codeid", CodeID);
                            startActivityForResult(intent, REQUEST_CODE);
                        }
                    }
                });
    }


    /**
     * One match goes straight to the price and quantity screen. Several matches open
     * SaleExistOtherListActivity, whose pick returns as REQUEST_OTHER with result code 23. No
     * department check is applied here.
     */
    public void SearchExistOther(String ResID) {
        restService.getService()
                .getExistOtherList(MyApplication.getBaseName(), ResID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<List<CKV_Other_Exist>>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = "查询失败";
                        if (e != null && e.getMessage() != null) {
                            message = e.getMessage();
                        }
                        Toast.makeText(SaleActivity.this, message, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(List<CKV_Other_Exist> prd) {
                        FragmentSaleOther fg = (FragmentSaleOther) mAdapter.getItem(2);
                        if (prd.size() == 1) {
                            ShowOtherPriceInputDlg(prd.get(0));
                        } else if (prd.size() == 0) {
                            Toast.makeText(SaleActivity.this, "没有找到商品", Toast.LENGTH_LONG).show();
                        } else {
                            Intent intent = new Intent(SaleActivity.this, SaleExistOtherListActivity.class);
                            intent.putExtra("resid", ResID);
                            startActivityForResult(intent, REQUEST_OTHER);
                        }
                    }
                });
    }

    /**
     * Opens SaleOtherInputActivity with the item's fields. The warehouse passed is the one held in
     * mOtherWareHouseID and mOtherWareHouseName, not the warehouse on prd. prd's price must be
     * non-null because toString is called on it. The entry returns as REQUEST_OTHERPRICE.
     */
    public void ShowOtherPriceInputDlg(CKV_Other_Exist prd) {
        Intent intent = new Intent(SaleActivity.this, SaleOtherInputActivity.class);
        intent.putExtra("resid", prd.getResID());
        intent.putExtra("resname", prd.getResName());
        intent.putExtra("color", prd.getColor());
        intent.putExtra("codeid", prd.getRcode());
        intent.putExtra("warehouseid", mOtherWareHouseID);
        intent.putExtra("warehousename", mOtherWareHouseName);
        intent.putExtra("price", prd.getPrice().toString());
        intent.putExtra("clientid", mClientID);
        startActivityForResult(intent, REQUEST_OTHERPRICE);
    }




    /**
     * Looks up the tab radios, attaches the adapter and restores the saved tab index.
     */
    private void bindViews() {
        rg_tab_bar = (RadioGroup) findViewById(R.id.rg_tab_bar);
        rb_code = (RadioButton) findViewById(R.id.rb_code);
        rb_ka = (RadioButton) findViewById(R.id.rb_ka);
        rb_other = (RadioButton) findViewById(R.id.rb_other);
        rg_tab_bar.setOnCheckedChangeListener(this);

        vpager = (ViewPager) findViewById(R.id.viewPager);
        vpager.setAdapter(mAdapter);
        // A limit of 3 with three pages keeps every page's fragment attached while another page is
        // shown.
        vpager.setOffscreenPageLimit(3);
        vpager.addOnPageChangeListener(this);
        int nRestType = PreferenceUtils.getInt(this, SALE_DEFAULTRESTYPE, 0);
        vpager.setCurrentItem(nRestType);
    }

    /**
     * Remembers the line's warehouse for the next Other entry, then adds the line to the Other
     * fragment. The blank strings and zero amounts fill fields this screen does not gather.
     */
    public void AddOtherInFgListView(CKV_Other_Exist prd) {
        if(mOtherWareHouseID.compareTo(prd.getWareHouseID())!=0){
            mOtherWareHouseID=prd.getWareHouseID();
            mOtherWareHouseName=prd.getWareHouseName();
        }
        FragmentSaleOther fg = (FragmentSaleOther) mAdapter.getItem(2);
        fg.Add(new XST_BillD_SaleOther("", prd.getResID(), prd.getResName(),
                prd.getNumber(), prd.getPrice(), prd.getMoney(), prd.getWareHouseID(), prd.getWareHouseName(), "",
                prd.getRemark(), "", new BigDecimal(0), new BigDecimal(0), new BigDecimal(0),
                prd.getDeptID(),prd.getJiFen()));
    }

    /**
     * Uses the typed price when it parses as a BigDecimal and the looked-up price otherwise; a
     * null or non-numeric string throws and is caught. Money is set equal to the price. kPrice and
     * CPrice are set to zero.
     */
    public void AddKaInFgListView(CKT_Ka_Exist prd, String strPrice, String strRemark) {
        FragmentSaleKa fg = (FragmentSaleKa) mAdapter.getItem(1);
        BigDecimal decPrice = prd.getPrice();
        try {
            decPrice = new BigDecimal(strPrice);
        } catch (Exception ex) {

        }
        BigDecimal decMoney = new BigDecimal(0);

        BigDecimal decKPrice = new BigDecimal(0);
        XST_BillD_SaleKa ka = new XST_BillD_SaleKa();
        ka.setResID(prd.getResID());
        ka.setResName(prd.getResName());
        ka.setkPrice(decKPrice);
        ka.setCPrice(decMoney);
        ka.setPrice(decPrice);
        ka.setMoney(decPrice);
        ka.setWareHouseID(prd.getWareHouseID());
        ka.setWareHouseName(prd.getWareHouseName());
        ka.setCodeID(prd.getCodeID());
        ka.setRemark(strRemark);
        fg.Add(ka);
    }

    /**
     * Adds one unit at the chosen price, falling back to the item's price when strPrice does not
     * parse. In scan mode the scanner reopens after SCANDELAY.
     */
    public void AddCodeInFgListView(ExistCode prd, String strPrice, String strRemark) {
        FragmentSaleCode fg = (FragmentSaleCode) mAdapter.getItem(0);
        BigDecimal decPrice = prd.getPrice();
        try {
            decPrice = new BigDecimal(strPrice);
        } catch (Exception ex) {

        }
        BigDecimal decMoney = new BigDecimal(0);

        BigDecimal decKPrice = new BigDecimal(0);

        fg.Add(new XST_BillD_Sale("", prd.getResID(), prd.getResName(),
                1, decPrice, decPrice, decMoney, prd.getKPrice(), "", strRemark, prd.getWareHouseID(), prd.getWareHouseName(),
                prd.getColor(), "", "", prd.getCodeID(), "", "", new BigDecimal(0), "",prd.getJiFen()));
        Toast.makeText(SaleActivity.this, "成功加入列表", Toast.LENGTH_LONG).show();
        if (mScanning) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    ScanQR();
                }
            }, SCANDELAY);
        }
    }

    /**
     * A Ka code already in the list is refused. If the same resource is already listed, its price
     * and remark are reused without a dialog. Otherwise a dialog asks for the price and remark.
     */
    public void AddKaInListView(final CKT_Ka_Exist prd) {
        //判断卡号是否已经在列表中，如果在则提示
        if (checkKaExistInList(prd.getCodeID())) {
            Toast.makeText(SaleActivity.this, "列表中已存在此卡号", Toast.LENGTH_LONG).show();
            return;
        }
        // One-element arrays act as out-parameters for checkKaPriceInList and as shared mutable
        // holders the anonymous listeners below can write.
        final String[] Price = new String[1];
        final String[] arrRemark = new String[1];
        //列表中已有同一商品时沿用其价格和备注直接加入
        if (checkKaPriceInList(prd.getResID(), Price, arrRemark)) {
            AddKaInFgListView(prd, Price[0], arrRemark[0]);
            Toast.makeText(SaleActivity.this, "成功加入列表", Toast.LENGTH_LONG).show();
            return;
        }
        // The dialog is pre-filled with the item's LPrice, formatted by Common.ZeroFormat.
        Price[0] = Common.ZeroFormat(prd.getLPrice());
        //2、弹出价格输入框，可以输入备注信息
        final AlertDialog dlg = new AlertDialog.Builder(SaleActivity.this).create();

        View view = View.inflate(SaleActivity.this, R.layout.dlg_saleinput, null);
        //讲试图安排在AlertDialog中
        dlg.setView(view);
        final TextInputEditText etMoney = (TextInputEditText) view.findViewById(R.id.et_Money);
        etMoney.setText(Price[0]);
        dlg.setTitle("商品名称：" + prd.getResName());
        dlg.show();
        final TextInputEditText eRemark = (TextInputEditText) view.findViewById(R.id.et_Remark);
        final TextInputEditText eLicense = (TextInputEditText) view.findViewById(R.id.et_License);
        // The license field from the shared layout is hidden. One remark filter instance is set on
        // both text fields.
        eLicense.setVisibility(View.GONE);
        EtInputFilters filterRemark = new EtInputFilters(2);
        filterRemark.setMaxNum(25);
        eRemark.setFilters(new InputFilter[]{filterRemark});
        eLicense.setFilters(new InputFilter[]{filterRemark});

        final Button btnSave = (Button) view.findViewById(R.id.btnSave);
        Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty price counts as "0". Text that is not a number leaves the dialog open
                // with a toast.
                String strPrice = etMoney.getText().toString().trim();
                arrRemark[0] = eRemark.getText().toString().trim();
                if (Common.isEmpty(strPrice))
                    strPrice = "0";
                Price[0] = strPrice;
                BigDecimal prc;
                try {
                    prc = new BigDecimal(strPrice);
                } catch (NumberFormatException e) {
                    ToastUtils.showLong(SaleActivity.this,"请输入正确的价格");
                    return;
                }
                if (MyApplication.isSaleWarn()) {
                    // With sale warnings on, a typed price below the item's looked-up price asks
                    // for confirmation. Example: item price 100, typed 90, compareTo returns 1, so
                    // the dialog appears. A typed 100 adds the line directly.
                    if (prd.getPrice().compareTo(prc) > 0) {
                        String strMessage = prd.getResName() + "-" + prd.getCodeID() + " 要亏钱！是否继续？";
                        AlertDialog.Builder builder = new AlertDialog.Builder(SaleActivity.this);
                        builder.setTitle("系统提示");
                        builder.setMessage(strMessage);
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AddKaInFgListView(prd, Price[0], arrRemark[0]);
                                Toast.makeText(SaleActivity.this, "成功加入列表", Toast.LENGTH_LONG).show();

                            }
                        });
                        AlertDialog alerdialog = builder.create();
                        alerdialog.show();
                    } else {
                        AddKaInFgListView(prd, Price[0], arrRemark[0]);
                        Toast.makeText(SaleActivity.this, "成功加入列表", Toast.LENGTH_LONG).show();
                    }
                } else {
                    AddKaInFgListView(prd, Price[0], arrRemark[0]);
                    Toast.makeText(SaleActivity.this, "成功加入列表", Toast.LENGTH_LONG).show();
                }
                // The entry dialog closes even while the loss confirmation is still open.
                // Declining that confirmation leaves the line out.
                dlg.dismiss();

            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });

    }

    /**
     * Handles a Code item the same way as AddKaInListView, with two differences: the duplicate
     * branch keeps the scan loop running, and a price below the plan-out price is refused.
     */
    public void AddCodeInListView(final ExistCode code) {
        //判断串号是否已经在列表中，如果在则提示
        if (checkCodeExistInList(code.getCodeID())) {
            Toast.makeText(SaleActivity.this, "列表中已存在此串号", Toast.LENGTH_LONG).show();
            if (mScanning) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        ScanQR();
                    }
                }, SCANDELAY);
            }
            return;
        }
        final String[] Price = new String[1];
        final String[] arrRemark = new String[1];

        //列表中已有同一商品时沿用其价格和备注直接加入
        if (checkPriceInList(code.getResID(), Price, arrRemark)) {
            AddCodeInFgListView(code, Price[0], arrRemark[0]);
            return;
        }
        // The default is the same price used for the loss check below, so saving the default never
        // asks for loss confirmation.
        Price[0] = Common.ZeroFormat(code.getPrice());
        //2、弹出价格输入框，可以输入备注信息
        final AlertDialog dlg = new AlertDialog.Builder(SaleActivity.this).create();

        View view = View.inflate(SaleActivity.this, R.layout.dlg_saleinput, null);
        //讲试图安排在AlertDialog中
        dlg.setView(view);
        final TextInputEditText etMoney = (TextInputEditText) view.findViewById(R.id.et_Money);
        etMoney.setText(Price[0]);
        dlg.setTitle("商品名称：" + code.getResName());
        dlg.show();
        final TextInputEditText eRemark = (TextInputEditText) view.findViewById(R.id.et_Remark);
        final TextInputEditText eLicense = (TextInputEditText) view.findViewById(R.id.et_License);
        eLicense.setVisibility(View.GONE);
        EtInputFilters filterRemark = new EtInputFilters(2);
        filterRemark.setMaxNum(25);
        eRemark.setFilters(new InputFilter[]{filterRemark});
        eLicense.setFilters(new InputFilter[]{filterRemark});
        final Button btnSave = (Button) view.findViewById(R.id.btnSave);
        Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard before the input is read.
                InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (m != null) {
                        m.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); //隐藏软键盘
                    }


                String strPrice = etMoney.getText().toString().trim();
                arrRemark[0] = eRemark.getText().toString().trim();
                if (Common.isEmpty(strPrice))
                    strPrice = "0";
                Price[0] = strPrice;
                BigDecimal prc;
                try {
                    prc = new BigDecimal(strPrice);
                } catch (NumberFormatException e) {
                    ToastUtils.showLong(SaleActivity.this,"请输入正确的价格");
                    return;
                }
                // The plan-out price is a hard floor. Example: plan-out 80 and typed 75 leaves the
                // dialog open with a toast. Typed 85 passes and then faces the loss check.
                if (code.getPlanOutPrice().compareTo(prc) > 0) {
                    ToastUtils.showLong(SaleActivity.this, "销售价不能低于禁售价");
                    return;
                }
                if (MyApplication.isSaleWarn()) {
                    if (code.getPrice().compareTo(prc) > 0) {
                        String strMessage = code.getResName() + "-" + code.getCodeID() + " 要亏钱！是否继续？";
                        AlertDialog.Builder builder = new AlertDialog.Builder(SaleActivity.this);
                        builder.setTitle("系统提示");
                        builder.setMessage(strMessage);
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AddCodeInFgListView(code, Price[0], arrRemark[0]);

                            }
                        });
                        AlertDialog alerdialog = builder.create();
                        alerdialog.show();
                    } else {
                        AddCodeInFgListView(code, Price[0], arrRemark[0]);
                    }
                } else {
                    AddCodeInFgListView(code, Price[0], arrRemark[0]);
                }
                dlg.dismiss();

            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
    }

    //串号是否已经在列表中
    private boolean checkCodeExistInList(String codeID) {
        FragmentSaleCode fg = (FragmentSaleCode) mAdapter.getItem(0);
        return fg.checkCodeExistInList(codeID);
    }

    //卡号是否已经在列表中
    private boolean checkKaExistInList(String codeID) {
        FragmentSaleKa fg = (FragmentSaleKa) mAdapter.getItem(1);
        return fg.checkKaExistInList(codeID);
    }

    //商品对应价格是否已经在列表中
    public boolean checkPriceInList(String resID, String[] Price, String[] arrRemark) {
        FragmentSaleCode fg = (FragmentSaleCode) mAdapter.getItem(0);
        return fg.checkPriceInList(resID, Price, new String[1], arrRemark);
    }

    public boolean checkKaPriceInList(String resID, String[] Price, String[] arrRemark) {
        FragmentSaleKa fg = (FragmentSaleKa) mAdapter.getItem(1);
        return fg.checkPriceInList(resID, Price, new String[1], arrRemark);
    }


    //查询卡号
    private void GetKaInfo(final String codeID) {
        restService.getService()
                .getExistKaInfo(MyApplication.getBaseName(), codeID, mClientID, MyApplication.getSaleMode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<CKT_Ka_Exist>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = "查询失败";
                        if (e != null && e.getMessage() != null) {
                            message = e.getMessage();
                        }
                        Toast.makeText(SaleActivity.this, message, Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onNext(CKT_Ka_Exist prd) {
                        if(prd==null){
                            Toast.makeText(SaleActivity.this, "无此商品!", Toast.LENGTH_LONG).show();
                            return;
                        }else if (MyApplication.isBeLockDB() && !prd.getOpDept().contains(MyApplication.getDeptID())) {
                            Toast.makeText(SaleActivity.this, "系统不允许销售非本部门仓库的商品！", Toast.LENGTH_LONG).show();
                            return;
                        }
                        AddKaInListView(prd);
                    }
                });
    }






    //查询串号
    private void GetCodeInfo(final String codeID) {
        restService.getService()
                .getExistCodeInfo(MyApplication.getBaseName(), codeID, mClientID, MyApplication.getSaleMode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ExistCode>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = "查询失败";
                        if (e != null && e.getMessage() != null) {
                            message = e.getMessage();
                        }
                        Toast.makeText(SaleActivity.this, message, Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onNext(ExistCode prd) {
                        if(prd==null){
                            Toast.makeText(SaleActivity.this, "无此商品!", Toast.LENGTH_LONG).show();
                            return;
                        }else if (MyApplication.isBeLockDB() && !prd.getOpDept().contains(MyApplication.getDeptID())) {
                            Toast.makeText(SaleActivity.this, "系统不允许销售非本部门仓库的商品！", Toast.LENGTH_LONG).show();
                            return;
                        }
                        AddCodeInListView(prd);
                    }
                });
    }

    /**
     * A child screen that returns no Intent is ignored. Each block below tests its own request
     * code and result code, and at most one matches a given call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Intent intent = data;
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();

        // An empty subject ID goes back to the default title; otherwise the returned name is
        // shown.
        if (requestCode == REQUEST_SUBJECT && resultCode == SubjectListActivity.RESULT_SUBJECT) {
            mSubjectID = bundle.getString("subjectid", "");
            if (Common.isEmpty(mSubjectID)) {
                mSubjectName.setText(R.string.title_acceptclient);
            } else
                mSubjectName.setText(bundle.getString("subjectname", ""));
        }
        // Choosing a client enables the code field and the scan button. Clearing the client
        // disables both again.
        if (requestCode == REQUEST_CLIENT && resultCode == ClientListActivity.RESULT_CLIENT) {

            mClientID = bundle.getString("clientid", "");
            String name = bundle.getString("clientname", "");
            if (Common.isEmpty(mClientID)) {
                metCodeID.setEnabled(false);
                ivScanBarcode.setEnabled(false);
                mClientName.setText("请选择");
            } else {
                metCodeID.setEnabled(true);
                ivScanBarcode.setEnabled(true);
                mClientName.setText(name);
            }
        }
        if (requestCode == REQUEST_CODE && resultCode == 24) {
            //收到列表选中的串号
            String codeid = bundle.getString("codeid", "");
            if (codeid.length() > 0) {
                GetCodeInfo(codeid);
            }
        }
        if (requestCode == REQUEST_KA && resultCode == 24) {
            //收到列表选中的卡号
            String codeid = bundle.getString("codeid", "");
            if (codeid.length() > 0) {
                GetKaInfo(codeid);
            }
        }
        // Builds a partial item with price 0 and the picked warehouse, then asks for price and
        // quantity. Note that ShowOtherPriceInputDlg sends the remembered warehouse fields rather
        // than the ones set here.
        if (requestCode == REQUEST_OTHER && resultCode == 23) {
            //收到列表选中的商品
            String ResID = bundle.getString("resid", "");
            String resname = bundle.getString("resname", "");
            String warehouseid = bundle.getString("warehouseid", "");
            String warehouseName = bundle.getString("warehousename", "");

            CKV_Other_Exist prd = new CKV_Other_Exist();
            prd.setResID(ResID);
            prd.setResName(resname);
            prd.setPrice(new BigDecimal("0"));
            prd.setWareHouseID(warehouseid);
            prd.setWareHouseName(warehouseName);
            ShowOtherPriceInputDlg(prd);
        }
        // Rebuilds the entered Other line. Money is price times number, for example "2.50" times 4
        // gives 10.00. The returned warehouse also becomes the remembered default.
        if (requestCode == REQUEST_OTHERPRICE && resultCode == SaleOtherInputActivity.RESULT_OTHERPRICE) {
            //收到输入框的参数
            mbAllowZero = bundle.getBoolean("bAllowZero", true);
            String ResID = bundle.getString("resid", "");
            String resname = bundle.getString("resname", "");
            int nNumber = bundle.getInt("number", 0);
            String strPrice = bundle.getString("price", "0");
            String jifen =bundle.getString("JIFEN", "0");
            mOtherWareHouseID = bundle.getString("warehouseid", "");
            mOtherWareHouseName = bundle.getString("warehousename", "");
            String remark = bundle.getString("remark", "");
            CKV_Other_Exist prd = new CKV_Other_Exist();
            prd.setResID(ResID);
            prd.setResName(resname);
            prd.setWareHouseID(mOtherWareHouseID);
            prd.setWareHouseName(mOtherWareHouseName);
            prd.setPrice(new BigDecimal(strPrice));
            prd.setNumber(nNumber);
            prd.setMoney(prd.getPrice().multiply(new BigDecimal(prd.getNumber())));
            prd.setRemark(remark);
            prd.setJiFen(new BigDecimal(jifen));
            AddOtherInFgListView(prd);
        }
        // The VIP sale posts with the VIP ID as the client, the cash and money figures, the JiFen
        // value and the lists Submit encoded earlier. isAccept is forced to 1. Unlike the non-VIP
        // path, the subject is not saved to preferences, and REMAIN is passed on to the bill
        // screen.
        if (requestCode == REQUEST_VIP && resultCode == VipInputActivity.RESULT_VIPINPUT) {
            final String strVipID = bundle.getString("VIPID");
            final int nJiFen = bundle.getInt("JIFEN");
            mSubjectID = bundle.getString("subjectid");
            final float fMoney = bundle.getFloat("Money");
            final float fCash = bundle.getFloat("CASH");
            final String strRemain=bundle.getString("REMAIN");
            isAccept = 1;
            AlertDialog.Builder builder = new AlertDialog.Builder(SaleActivity.this);
            builder.setTitle("系统提示");
            builder.setMessage("请认真核对数量及金额，是否确认记账？");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mSaleBill.setEnabled(false);
                    final Dialog pd = new Dialog(SaleActivity.this, R.style.progress_dialog);
                    pd.setContentView(R.layout.dialog);
                    pd.setCancelable(true);
                    pd.getWindow().setBackgroundDrawableResource(
                            android.R.color.transparent);
                    TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
                    msg.setText("请稍后");
                    restService.getService()
                            .saleBill(MyApplication.getBaseName(), MyApplication.getDeptID(), strVipID, mHandID, mOperatorID, mSubjectID, isAccept, mbAllowZero, fCash, fMoney, mCodeList, mKaList, mOtherList, "",strVipID, nJiFen)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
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
                                    // Unlike the non-VIP error handler, this dismiss is wrapped in
                                    // a try block as well.
                                    if (pd != null && pd.isShowing()) {
                                        try {
                                            pd.dismiss();
                                        } catch (Exception ex) {

                                        }
                                    }
                                    mSaleBill.setEnabled(true);
                                    String message = "保存失败";
                                    if (e != null && e.getMessage() != null) {
                                        message = e.getMessage();
                                    }
                                    Toast.makeText(SaleActivity.this, message,
                                            Toast.LENGTH_LONG).show();

                                }

                                @Override
                                public void onNext(final appJsonResult result) {
                                    final String BillID = result.getmMsg();
                                    if (result.ismResult()) {
                                        Toast.makeText(SaleActivity.this, "记账成功", Toast.LENGTH_LONG).show();
                                        Intent intentBroadcast = new Intent("com.android.example.MY_NOTIFICATION");
                                        intentBroadcast.putExtra("com.android.example.MY_NOTIFICATION_UPDATE", "1");
                                        sendBroadcast(intentBroadcast);
                                        LogUtil.d("广播更新通知");

                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                Intent intent = new Intent(getApplicationContext(), XSBillActivity.class);
                                                intent.putExtra("billid", BillID);//票据
                                                intent.putExtra("REMAIN", strRemain);
                                                startActivity(intent);
                                                finish();
                                            }
                                        }, 3000L);
                                    } else {
                                        Toast.makeText(SaleActivity.this, "记账失败：" + result.getmMsg(), Toast.LENGTH_LONG).show();
                                        mSaleBill.setEnabled(true);
                                    }
                                }
                            });
                }
            });
            AlertDialog alerdialog = builder.create();
            alerdialog.show();
        }
        // Routes the scanned text by the checked tab. mScanning stays true here, so a Code line
        // added from it reopens the scanner.
        if (requestCode == REQUEST_SCAN && resultCode == QRScannerActivity.RESULT_QR) {
            //收到扫描结果
            String codeid = bundle.getString(QRScannerActivity.PICTURE, "");
            if (Common.isEmpty(codeid)) {
                Toast.makeText(getApplicationContext(), "扫描失败", Toast.LENGTH_SHORT).show();
            } else {
                if (rb_code.isChecked()) {
                    SearchExistCode(codeid);
                } else if (rb_ka.isChecked()) {
                    SearchExistKa(codeid);
                } else if (rb_other.isChecked()) {
                    SearchExistOther(codeid);
                } else
                    Toast.makeText(getApplicationContext(), "请选择类型", Toast.LENGTH_SHORT).show();
            }

        }
        // An empty employee ID shows the placeholder label instead of a name.
        if (requestCode == REQUEST_HAND && resultCode == EmployeeListActivity.RESULT_EMPLOYEE) {
            mHandID = bundle.getString("emplid", "");
            String name = "请选择";
            if (!TextUtils.isEmpty(mHandID)) {
                name = bundle.getString("emplname", "请选择");
            }
            tvHandName.setText(name);
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 2 is ViewPager.SCROLL_STATE_SETTLING. The radio is synced to the pager's current
        // item, and a change of radio also saves the tab through onCheckedChanged.
        if (state == 2) {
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
    public void onPageSelected(int position) {

    }

    /**
     * Moves the pager to the chosen tab and saves its index. An ID outside the three tabs saves 0.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        int nRestType = 0;
        switch (checkedId) {
            case R.id.rb_code:
                vpager.setCurrentItem(0);
                break;
            case R.id.rb_ka:
                vpager.setCurrentItem(1);
                nRestType = 1;
                break;
            case R.id.rb_other:
                vpager.setCurrentItem(2);
                nRestType = 2;
                break;
        }
        PreferenceUtils.setInt(SaleActivity.this, SALE_DEFAULTRESTYPE, nRestType);
    }

    /**
     * Closes the screen only after confirmation. Lines that have not been submitted are dropped.
     */
    public void ExitPrompt() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SaleActivity.this);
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
        AlertDialog alerdialog = builder.create();
        alerdialog.show();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always opens the exit confirmation instead of closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ExitPrompt();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Adds up the money and quantity totals of the three fragments. Client selection is disabled
     * while the total quantity is non-zero and enabled again when it returns to zero. Example: 3
     * units totalling 250.00 gives the label "数量:3 合计:￥250.00 记帐".
     */
    public void MoneyChange() {
        BigDecimal decTotalMoney = new BigDecimal(0);
        int nTotalNumber = 0;
        FragmentSaleCode fgCode = (FragmentSaleCode) mAdapter.getItem(0);
        if (fgCode != null) {
            decTotalMoney = decTotalMoney.add(fgCode.getCodeTotalMoney());
            nTotalNumber += fgCode.getCodeTotalNumber();
        }
        FragmentSaleKa fgKa = (FragmentSaleKa) mAdapter.getItem(1);
        if (fgKa != null) {
            decTotalMoney = decTotalMoney.add(fgKa.getKaTotalMoney());
            nTotalNumber += fgKa.getKaTotalNumber();
        }
        FragmentSaleOther fgOther = (FragmentSaleOther) mAdapter.getItem(2);
        if (fgOther != null) {
            decTotalMoney = decTotalMoney.add(fgOther.getOtherTotalMoney());
            nTotalNumber += fgOther.getOtherTotalNumber();
        }
        if (nTotalNumber == 0) {
            mClientName.setEnabled(true);
        } else
            mClientName.setEnabled(false);
        mSaleBill.setText("数量:" + nTotalNumber + " 合计:￥" + decTotalMoney + " 记帐");
    }


    /**
     * Turns on the scan loop before opening the scanner. The result returns as REQUEST_SCAN.
     */
    public void ScanQR() {
        mScanning = true;
        Intent intent = new Intent(SaleActivity.this, QRScannerActivity.class);
        startActivityForResult(intent, REQUEST_SCAN);
    }

    @OnClick({R.id.rl_back,R.id.tv_Right,R.id.tv_back})
    public void onViewClicked(View view) {
    // The right-hand label opens the stock screen, and both back views go through the exit
    // confirmation.
    switch (view.getId()){
        case R.id.tv_Right:
            Intent intent=new Intent(this, WareHouseResNumActivity.class);
            startActivity(intent);
            break;
        case R.id.rl_back:
        case R.id.tv_back:
            ExitPrompt();
            break;
    }

    }
}
