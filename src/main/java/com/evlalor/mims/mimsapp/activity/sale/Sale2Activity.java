/*
 * Builds a pending sale bill from three kinds of lines: serial codes, cards and other goods. Each
 * kind is kept by one ViewPager fragment, and a radio group keeps the tabs in step with the pages.
 * Typed or scanned IDs are looked up on the REST service according to the checked tab; one match
 * is checked and added, while several open a picker whose answer returns through onActivityResult.
 * Serial and card lines may first get a price dialog and a loss warning. Saving flattens all three
 * fragments into delimited strings and sends them with the chosen client through saleBill2.
 */
package com.evlalor.mims.mimsapp.activity.sale;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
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
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.QRScannerActivity;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.SaleFragmentPagerAdapter;
import com.evlalor.mims.mimsapp.activity.finance.ClientListActivity;
import com.evlalor.mims.mimsapp.appJsonResult;
import com.evlalor.mims.mimsapp.bean.AppConfigBean;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Listens to both the radio group and the pager, so a tab tap moves the pager and a finished swipe
 * checks the matching radio button.
 */
public class Sale2Activity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,
        ViewPager.OnPageChangeListener {

    private RadioGroup rg_tab_bar;
    private RadioButton rb_code;
    private RadioButton rb_ka;
    private RadioButton rb_other;
    private ViewPager vpager;
    private static String TAG = "Sale2Activity";
    /**
     * REQUEST_CODE is reused by the client picker, the serial list, the other-goods list and the
     * other-goods input screen; onActivityResult tells their answers apart by resultCode alone
     * (RESULT_CLIENT, 24, 23 and RESULT_OTHERPRICE). REQUEST_KA serves only the card list and
     * REQUEST_SCAN only the scanner.
     */
    private static int REQUEST_CODE = 0X31;
    private static int REQUEST_KA = 0X92;
    private static int REQUEST_OTHER = 0X2A;
    private static int REQUEST_SCAN = 0X2F;
    private SaleFragmentPagerAdapter mAdapter;
    private TextInputEditText metCodeID;

    @BindView(R.id.main_title)
    TextView mainTitle;
    private Button mSaleBill;
    private ListView listView;
    public RestService2 restService;
    public MyApplication myApp;
    /**
     * Empty until a client is picked; it is sent with every serial and card price lookup, with the
     * other-goods input screen and with the saved bill.
     */
    private String mClientID = "";
    private TextView mClientName;
    /**
     * Sent with the bill as is; it stays true unless a SaleOtherInputActivity result overwrites
     * it, and then the last such result decides for the whole bill.
     */
    private boolean mbAllowZero = true;
    /**
     * CodeList, KaList and OtherList hold the serialized lines of the three fragments; they are
     * rebuilt from scratch on every save click and read by the submit callback.
     */
    private String CodeList = "";

    private String KaList="";
    private String OtherList = "";
    private String mOtherWareHouseID = "";

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_Scan)
    TextView tvScan;


    private InputFilter lengthFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // On an empty field a lone '.' becomes '0.', so a typed value never starts with the
            // dot.
            if (dest.length() == 0 && source.equals(".")) {
                return "0.";
            }
            // dest is the text already in the field, so str[1] is the part after the first dot.
            // Once that part has two characters, returning "" drops the new input: "12.34"
            // followed by "5" stays "12.34". Returning null keeps the input as typed.
            String[] str = dest.toString().split("\\.");
            if (str.length > 1 && str[1].length() == 2) {
                return "";
            }
            return null;
        }
    };


    @Override
    protected int initContentView() {
        return R.layout.activity_sale2;
    }

    @Override
    protected void initData() throws ParseException {

        mainTitle.setText("销售挂单");
        // The layout shrinks when the keyboard opens, and the keyboard stays hidden when the
        // screen appears.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                        | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        this.myApp = (MyApplication) this.getApplication();
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        // The list order fixes the page indices that every getItem cast in this class assumes: 0
        // serial codes, 1 cards, 2 other goods.
        List<Fragment> list = new ArrayList<Fragment>();
        list.add(Fragment.instantiate(this, FragmentSaleCode.class.getName()));
        list.add(Fragment.instantiate(this, FragmentSaleKa.class.getName()));
        list.add(Fragment.instantiate(this, FragmentSaleOther.class.getName()));
        mAdapter = new SaleFragmentPagerAdapter(getSupportFragmentManager(), list);

        mClientName = (TextView) findViewById(R.id.tv_SubjectFrom);
        // No client at start; picking one goes through ClientListActivity and comes back in
        // onActivityResult under REQUEST_CODE with RESULT_CLIENT.
        mClientID = "";
        mClientName.setText("请选择");

        mClientName.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent intent = new Intent(Sale2Activity.this, ClientListActivity.class);
                intent.putExtra("clientid", mClientID);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });


        // bindViews must follow the adapter creation, because it hands mAdapter to the pager. It
        // must also precede the setChecked calls below, because it registers the listener that
        // turns the checked button into the current page.
        bindViews();
        if (MyApplication.isDefaultInputCode()) {
            rb_code.setChecked(true);
        } else {
            rb_other.setChecked(true);

        }
        metCodeID = (TextInputEditText) findViewById(R.id.et_code);

        // Enter from the keyboard action or from a hardware key runs the lookup for the checked
        // tab; anything but the serial or card tab falls to the other-goods search.
        metCodeID.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_GO
                        || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Newlines are stripped so an Enter inside the text does not become part of
                    // the ID.
                    String CodeID = metCodeID.getText().toString().replace("\n", "");

                    if (rb_code.isChecked()) {

                        if (CodeID.length()  > 0) {
                            // The field is cleared before the lookup, so if the callback fires
                            // again for the same key the empty text fails the length check and no
                            // second request goes out.
                            metCodeID.setText("");
                            SearchExistCode(CodeID);
                        }
                    } else if (rb_ka.isChecked()) {
                        if (CodeID.length()  > 0) {
                            metCodeID.setText("");
                            SearchExistKa(CodeID);
                        }
                    }else{
                        if (CodeID.length()  > 0) {
                            metCodeID.setText("");
                            SearchExistOther(CodeID);
                        }
                    }

                }
                // Returning true consumes the action in every case, including when the text was
                // empty.
                return true;
            }
        });
        mSaleBill = (Button) findViewById(R.id.btn_save);
        mSaleBill.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                //提交挂单
                String HandID = MyApplication.getUserId_2();
                // Hand and operator IDs both come from the same logged-in user ID.
                String OperatorID = MyApplication.getUserId_2();

                // rebuild the lists from the current fragment contents
                CodeList = "";
                KaList = "";
                OtherList = "";

                FragmentSaleCode fgCode = (FragmentSaleCode) mAdapter.getItem(0);
                if (fgCode != null) {
                    List<XST_BillD_Sale> list = fgCode.getCodeList();
                    if (list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            XST_BillD_Sale info = list.get(i);
                            // Each code line is serialized as CodeID:Money:Note:Remark, and lines
                            // are joined with ';'. In CodeID, Note and Remark, ':' becomes '~' and ';'
                            // becomes '^' so a user value cannot split a field or a line. For
                            // example, code "A:1" with money 100, note "N" and remark "x;y"
                            // becomes "A~1:100:N:x^y".
                            String CodeID = info.getCodeID().replace(':', '~').replace(';', '^');
                            String Remark = info.getRemark().replace(':', '~').replace(';', '^');
                            String sText = CodeID + ':' + info.getMoney() + ":"
                                    + info.getsNote().replace(':', '~').replace(';', '^') + ":" + Remark;
                            // The first line starts the string and later ones are appended after
                            // ';', so there is no leading or trailing separator.
                            if (i == 0) {
                                CodeList = sText;
                            } else {
                                CodeList = CodeList + ";" + sText;
                            }
                        }
                    }
                }
                // Card lines use the same four-field format and escaping as serial lines.
                FragmentSaleKa fgKa = (FragmentSaleKa) mAdapter.getItem(1);
                if (fgKa != null) {
                    List<XST_BillD_SaleKa> list = fgKa.getKaList();
                    if (list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            XST_BillD_SaleKa info = list.get(i);
                            String CodeID = info.getCodeID().replace(':', '~').replace(';', '^');
                            String Remark = info.getRemark().replace(':', '~').replace(';', '^');
                            String sText = CodeID + ':' + info.getMoney() + ":"
                                    + info.getsNote().replace(':', '~').replace(';', '^') + ":" + Remark;
                            if (i == 0) {
                                KaList = sText;
                            } else {
                                KaList = KaList + ";" + sText;
                            }
                        }
                    }
                }
                FragmentSaleOther fgOther = (FragmentSaleOther) mAdapter.getItem(2);
                if (fgOther != null) {
                    List<XST_BillD_SaleOther> list = fgOther.getOtherList();
                    if (list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            XST_BillD_SaleOther info = list.get(i);
                            String Remark = info.getRemark().replace(':', '~').replace(';', '^');
                            // Other-goods lines use six fields,
                            // ResID:Number:Price:Money:WareHouseID:Remark, and only the remark is
                            // escaped. A line with ResID R1, number 2, price 5, money 10,
                            // warehouse W and remark a:b gives "R1:2:5:10:W:a~b".
                            String sText = info.getResID() + ":" + info.getNumber() + ":"
                                    + info.getPrice() + ":" + info.getMoney() + ":"
                                    + info.getWareHouseID() + ":" + Remark;
                            if (i == 0) {
                                OtherList = sText;
                            } else {
                                OtherList = OtherList + ";" + sText;
                            }
                        }
                    }
                }

                // All three strings are empty only when no fragment has any line, so an empty bill
                // is refused before the confirmation dialog appears.
                if (Common.isEmpty(CodeList) && Common.isEmpty(OtherList) && Common.isEmpty(KaList)) {
                    Toast.makeText(Sale2Activity.this, "请添加商品！", Toast.LENGTH_LONG).show();
                    return;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(Sale2Activity.this);
                builder.setTitle("系统提示");
                builder.setMessage("请认真核对数量及金额，是否确认挂单？");
                builder.setNegativeButton("取消", new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                builder.setPositiveButton("确定", new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The button is disabled before the request so a second tap cannot
                                // submit the bill twice; only the failure paths enable it again.
                                mSaleBill.setEnabled(false);
                                final Dialog progressDialog = new Dialog(Sale2Activity.this, R.style.progress_dialog);
                                progressDialog.setContentView(R.layout.dialog);
                                // The progress dialog only displays progress: no cancel listener
                                // is set, so cancelling it leaves the request running and its
                                // callbacks still fire.
                                progressDialog.setCancelable(true);
                                progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                TextView msg = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);
                                msg.setText("请稍后");

                                // The request runs on the io scheduler and its callbacks on the
                                // main thread, where the dialog, the toasts and the button may be
                                // touched.
                                restService.getService()
                                        .saleBill2(MyApplication.getBaseName(), MyApplication.getDeptID(), mClientID,
                                                HandID, OperatorID, mbAllowZero, CodeList,KaList, OtherList)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Subscriber<appJsonResult>() {
                                            @Override
                                            public void onStart() {
                                                super.onStart();

                                                // Showing and dismissing are wrapped so a failure to
                                                // attach or detach the dialog window does not break
                                                // the callback.
                                                try {
                                                    progressDialog.show();
                                                } catch (Exception ex) {

                                                }
                                            }

                                            @Override
                                            public void onCompleted() {

                                                // Completion only closes the dialog; the result
                                                // itself is handled in onNext.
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
                                                // String.valueOf turns a null message into the text
                                                // "null" instead of failing.
                                                Toast.makeText(Sale2Activity.this, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
                                                mSaleBill.setEnabled(true);
                                            }

                                            @Override
                                            public void onNext(appJsonResult appJsonResult) {
                                                // On success the button stays disabled and the
                                                // screen closes 3000 ms later, leaving the toast
                                                // visible until then. On failure the server message
                                                // is shown and the button is enabled for a retry.
                                                if (appJsonResult.ismResult()) {
                                                    Toast.makeText(Sale2Activity.this, "保存成功", Toast.LENGTH_LONG).show();
                                                    new Handler().postDelayed(new Runnable() {
                                                        public void run() {
                                                            Sale2Activity.this.finish();
                                                        }
                                                    }, 3000);

                                                } else {

                                                    Toast.makeText(Sale2Activity.this, "保存失败：" + appJsonResult.getmMsg(), Toast.LENGTH_LONG).show();

                                                    mSaleBill.setEnabled(true);
                                                }

                                            }
                                        });
                            }
                        });
                builder.create().show();
            }
        });
    }
    /**
     * Looks up one resource by the serial line's ResID. When the reply is not empty, it adds a
     * linked other-goods line with number 1, price and money both set to the resource's LPrice,
     * the serial code as remark, and warehouse and department copied from the serial line. Errors
     * are dropped without a message. AddCodeInFgListView starts this when the app config enables
     * it.
     */
    public void RequestVirsualRes(final XST_BillD_Sale billD_Sale) {
        // The service is created here if it is still null, the same lazy set-up each lookup method
        // repeats.
        if (restService == null) {
            restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        }
        restService.getService().getVirsulResInfo(MyApplication.getBaseName(),billD_Sale.getResID())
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
                    public void onNext(String result) {
                        if (TextUtils.isEmpty(result)){
                            return;
                        }
                        // The reply is a JSON string parsed with the app's shared Gson into
                        // SYST_Res.
                        SYST_Res resInfor = MyApplication.getGson().fromJson(result, SYST_Res.class);
                        CKV_Other_Exist other = new CKV_Other_Exist();
                        other.setNumber(1);
                        other.setPrice(resInfor.getLPrice());
                        other.setMoney(resInfor.getLPrice());
                        other.setRemark(billD_Sale.getCodeID());
                        other.setResID(resInfor.getResID());
                        other.setResName(resInfor.getResName());
                        other.setWareHouseID(billD_Sale.getWareHouseID());
                        other.setWareHouseName(billD_Sale.getWareHouseName());
                        other.setDeptID(billD_Sale.getDeptID());
                        AddOtherInFgListView(other);

                    }
                });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    /**
     * First step of a card lookup. Exactly one match is checked against the department lock and
     * then fetched in full by GetKaInfo, and no match shows a toast. Several matches open
     * SaleExistKaListActivity, whose choice returns under REQUEST_KA with result code 24 and goes
     * straight to GetKaInfo.
     */
    public void SearchExistKa( String CodeID) {
        if (restService == null) {
            restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        }
        restService.getService().getExistKaList(MyApplication.getBaseName(), CodeID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CKT_Ka_Exist>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(Sale2Activity.this, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();

                    }

                    @Override

                    public void onNext(List<CKT_Ka_Exist> info) {

                        if (info.size() == 1) {
                            CKT_Ka_Exist Kainfo = info.get(0);
                            // With the department lock on, the warehouse's OpDept text must
                            // contain the current department ID. This is a substring test, so
                            // "01,02" passes for department "02".
                            if (MyApplication.isBeLockDB()&& !Kainfo.getOpDept().contains(MyApplication.getDeptID())){
                                Toast.makeText(Sale2Activity.this, "系统不允许销售非本部门仓库的商品！", Toast.LENGTH_LONG).show();
                                return;
                            }
                            GetKaInfo(Kainfo.getCodeID());
                        } else if (info.size() == 0) {
                            Toast.makeText(Sale2Activity.this, "没有找到商品", Toast.LENGTH_LONG).show();
                        } else {
                            Intent intent = new Intent(Sale2Activity.this, SaleExistKaListActivity.class);
                            intent.putExtra("codeid", CodeID);
                            startActivityForResult(intent, REQUEST_KA);
                        }
                    }
                });
    }
    /**
     * Fetches the full card record, passing the client and the sale mode, and hands it to
     * AddKaInListView; a null record means there is no such card.
     */
    private void GetKaInfo(String CodeId) {
        if (restService == null) {
            restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        }
        restService.getService().getExistKaInfo(MyApplication.getBaseName(), CodeId, mClientID, MyApplication.getSaleMode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CKT_Ka_Exist>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(Sale2Activity.this, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onNext(CKT_Ka_Exist Codeinfo) {
                        if (Codeinfo == null) {
                            Toast.makeText(Sale2Activity.this, "无此商品!", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // The lock is tested again here because a card chosen in
                        // SaleExistKaListActivity reaches this method without passing through
                        // SearchExistKa's test.
                        if (MyApplication.isBeLockDB()&& !Codeinfo.getOpDept().contains(MyApplication.getDeptID())){
                            Toast.makeText(Sale2Activity.this, "系统不允许销售非本部门仓库的商品！", Toast.LENGTH_LONG).show();
                            return;
                        }

                        Codeinfo.setResName(Codeinfo.getResName());
                        Codeinfo.setWareHouseName(Codeinfo.getWareHouseName());
                        Codeinfo.setProviderName(Codeinfo.getProviderName());
                        AddKaInListView(Codeinfo);

                    }
                });
    }

    /**
     * Both card helpers delegate to the card fragment at page 1.
     */
    private boolean checkKaExistInList(String CodeID) {
        FragmentSaleKa fg = (FragmentSaleKa) mAdapter.getItem(1);
        return fg.checkKaExistInList(CodeID);
    }

    /**
     * newPrice, newNote and newRemark are one-element arrays the fragment may fill.
     * AddKaInListView uses their contents directly when this returns true and opens the price
     * dialog when it returns false.
     */
    public boolean checkKaPriceInList(String ResID, String[] newPrice, String[] newNote, String[] newRemark) {
        FragmentSaleKa fg = (FragmentSaleKa) mAdapter.getItem(1);
        return fg.checkPriceInList(ResID, newPrice, newNote, newRemark);
    }

    /**
     * Adds a card line after two checks: a card already in the list is refused, and then either
     * the fragment supplies price, note and remark or a dialog asks for them.
     */
    public void AddKaInListView(final CKT_Ka_Exist Codeinfo) {


         if (checkKaExistInList(Codeinfo.getCodeID()) == true) {
             Toast.makeText(this, "列表中已存在此卡号", Toast.LENGTH_LONG).show();
             return;
         }
        final String[] NewPrice = new String[1];
        final  String[] NewNote = new String[1];
          final  String[] NewRemark = new String[1];
        if (checkKaPriceInList(Codeinfo.getResID(), NewPrice, NewNote, NewRemark) == false) {

            // The dialog starts from the card's LPrice formatted by Common.ZeroFormat.
            NewPrice[0] = Common.ZeroFormat(Codeinfo.getLPrice());

            final AlertDialog mAlertDialog;
            mAlertDialog = new AlertDialog.Builder(this).create();
            View outerView = View.inflate(this, R.layout.dlg_saleinput, null);
            mAlertDialog.setView(outerView);
          final   TextInputEditText etMoney = (TextInputEditText) outerView.findViewById(R.id.et_Money);

            etMoney.setText(NewPrice[0]);

            mAlertDialog.setTitle("商品名称：" + Codeinfo.getResName());
            mAlertDialog.show();
            final TextInputEditText etLicense = (TextInputEditText) outerView.findViewById(R.id.et_License);

            final TextInputEditText etRemark = (TextInputEditText) outerView.findViewById(R.id.et_Remark);

            final Button btnSave = (Button) outerView.findViewById(R.id.btnSave);


            Button btnCancel = (Button) outerView.findViewById(R.id.btnCancel);


            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String money = etMoney.getText().toString().trim();
                    NewNote[0] = etLicense.getText().toString().trim();
                    NewRemark[0] = etRemark.getText().toString().trim();

                    // An empty price counts as 0; text that BigDecimal cannot parse keeps the
                    // dialog open with an error toast.
                    if (Common.isEmpty(money)) {
                        money = "0";
                    }
                    NewPrice[0] = money;
                    BigDecimal prc;
                    try {
                        prc = new BigDecimal(money);
                    } catch (NumberFormatException e) {
                        Toast.makeText(Sale2Activity.this, "请输入正确的价格", Toast.LENGTH_LONG).show();
                        return;
                    }

                    // With sale warnings on, a price below the card's getPrice value asks for
                    // confirmation first. getPrice 100 and entry 90 give compareTo 1 and a prompt,
                    // while entry 100 gives 0 and adds at once. Cancelling the prompt drops the
                    // line.
                    if(MyApplication.isSaleWarn()){
                        if (Codeinfo.getPrice().compareTo(prc) > 0) {
                            String CodeMoney = " 要亏钱！是否继续？";
                            String Msg = Codeinfo.getResName() + "-" + Codeinfo.getCodeID() + CodeMoney;
                            AlertDialog.Builder builder = new AlertDialog.Builder(Sale2Activity.this);
                            builder.setTitle("系统提示");
                            builder.setMessage(Msg);
                            builder.setNegativeButton("取消", new
                                    DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    });
                            builder.setPositiveButton("确定", new
                                    DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            AddKaInFgListView(Codeinfo, NewPrice[0],NewNote[0],NewRemark[0]);
                                            Toast.makeText(Sale2Activity.this, "成功加入列表", Toast.LENGTH_LONG).show();

                                        }
                                    });
                            builder.create().show();

                        } else {
                            AddKaInFgListView(Codeinfo, NewPrice[0],NewNote[0],NewRemark[0]);
                            Toast.makeText(Sale2Activity.this, "成功加入列表", Toast.LENGTH_LONG).show();
                        }
                    }else{
                        AddKaInFgListView(Codeinfo, NewPrice[0],NewNote[0],NewRemark[0]);
                        Toast.makeText(Sale2Activity.this, "成功加入列表", Toast.LENGTH_LONG).show();
                    }


                    // The entry dialog closes before the loss prompt is answered, so a line
                    // cancelled there has to be entered again.
                    mAlertDialog.dismiss();
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    mAlertDialog.dismiss();
                }
            });
        } else {
            // The fragment already supplied the values, so the line is added without a dialog.
            AddKaInFgListView(Codeinfo, NewPrice[0],NewNote[0],NewRemark[0]);
            Toast.makeText(Sale2Activity.this, "成功加入列表", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Turns a card record into a sale line in the card fragment; each line is one card, so money
     * equals price.
     */
    public void AddKaInFgListView(CKT_Ka_Exist Codeinfo, String newPrice, String newNote, String newRemark) {

        FragmentSaleKa fg = (FragmentSaleKa) mAdapter.getItem(1);


        // The card's own price is the fallback: if newPrice is null or not a number, the
        // BigDecimal constructor throws and the catch keeps it.
        BigDecimal price = Codeinfo.getPrice();
        try {
            price = new BigDecimal(newPrice);
        } catch (Exception ex) {

        }

        // The two further prices on the line are set to zero.
        BigDecimal CPrice = new BigDecimal("0");
        BigDecimal kPrice = new BigDecimal("0");

        XST_BillD_SaleKa Codeinfo_New = new XST_BillD_SaleKa();

        Codeinfo_New.setResID(Codeinfo.getResID());
        Codeinfo_New.setResName(Codeinfo.getResName());
        Codeinfo_New.setkPrice(kPrice);
        Codeinfo_New.setCPrice(CPrice);
        Codeinfo_New.setPrice(price);
        Codeinfo_New.setMoney(price);
        Codeinfo_New.setWareHouseID(Codeinfo.getWareHouseID());
        Codeinfo_New.setWareHouseName(Codeinfo.getWareHouseName());
        Codeinfo_New.setCodeID(Codeinfo.getCodeID());
        Codeinfo_New.setsNote(newNote);
        Codeinfo_New.setRemark(newRemark);
        fg.Add(Codeinfo_New);


    }

    /**
     * Serial-code counterpart of SearchExistKa. One match is lock-checked and fetched by
     * GetCodeInfo, and none shows a toast. Several open SaleExistCodeListActivity under
     * REQUEST_CODE, whose pick returns with result code 24.
     */
    public void SearchExistCode( String CodeID) {
        if (restService == null) {
            restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        }
        restService.getService().getExistCodeList(MyApplication.getBaseName(), CodeID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ExistCode>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(Sale2Activity.this, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();

                    }

                    @Override

                    public void onNext(List<ExistCode> info) {

                        if (info.size() == 1) {
                            ExistCode Codeinfo = info.get(0);
                            if (MyApplication.isBeLockDB()&& !Codeinfo.getOpDept().contains(MyApplication.getDeptID())){
                                Toast.makeText(Sale2Activity.this, "系统不允许销售非本部门仓库的商品！", Toast.LENGTH_LONG).show();
                                return;
                            }
                            GetCodeInfo(Codeinfo.getCodeID());
                        } else if (info.size() == 0) {
                            Toast.makeText(Sale2Activity.this, "没有找到商品", Toast.LENGTH_LONG).show();
                        } else {
                            Intent intent = new Intent(Sale2Activity.this, SaleExistCodeListActivity.class);
                            intent.putExtra("codeid", CodeID);
                            startActivityForResult(intent, REQUEST_CODE);
                        }
                    }
                });
    }
    /**
     * Looks up other goods by resource ID, with no department lock test. One match goes to the
     * input screen. Several open SaleExistOtherListActivity under REQUEST_CODE, and its result
     * code 23 brings the pick back to the input screen through onActivityResult.
     */
    public void SearchExistOther( String resID) {
        if (restService == null) {
            restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        }
        restService.getService().getExistOtherList(MyApplication.getBaseName(), resID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CKV_Other_Exist>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(Sale2Activity.this, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();

                    }

                    @Override

                    public void onNext(List<CKV_Other_Exist> info) {
                        FragmentSaleOther fg = (FragmentSaleOther) mAdapter.getItem(2);
                        if (info.size() == 1) {

                            ShowOtherPriceInputDlg(info.get(0));

                        } else if (info.size() == 0) {
                            Toast.makeText(Sale2Activity.this, "没有找到商品", Toast.LENGTH_LONG).show();
                        } else {
                            Intent intent = new Intent(Sale2Activity.this, SaleExistOtherListActivity.class);
                            intent.putExtra("resid", resID);

                            startActivityForResult(intent, REQUEST_CODE);
                        }
                    }
                });
    }
    /**
     * Opens SaleOtherInputActivity with the resource, warehouse, price and client; the entered
     * line comes back under REQUEST_CODE with RESULT_OTHERPRICE. The price is sent as text through
     * getPrice().toString(), so Info must carry a price.
     */
    public void ShowOtherPriceInputDlg(CKV_Other_Exist Info) {


        Intent intent = new Intent(Sale2Activity.this, SaleOtherInputActivity.class);
        intent.putExtra("resid", Info.getResID());
        intent.putExtra("resname", Info.getResName());
        intent.putExtra("warehouseid", Info.getWareHouseID());
        intent.putExtra("warehousename", Info.getWareHouseName());
        intent.putExtra("price", Info.getPrice().toString());

        intent.putExtra("clientid", mClientID);


        startActivityForResult(intent, REQUEST_CODE);


    }


    /**
     * 绑定控件
     */
    private void bindViews() {
        rg_tab_bar = (RadioGroup) findViewById(R.id.rg_tab_bar);
        rb_code = (RadioButton) findViewById(R.id.rb_code);
        rb_ka = (RadioButton) findViewById(R.id.rb_ka);
        rb_other = (RadioButton) findViewById(R.id.rb_other);
        rg_tab_bar.setOnCheckedChangeListener(this);
        vpager = (ViewPager) findViewById(R.id.viewPager);
        vpager.setAdapter(mAdapter);
        // A limit of 3 covers more than the two other pages, so all three fragments stay created
        // while the user switches tabs.
        vpager.setOffscreenPageLimit(3);
        vpager.setCurrentItem(0);
        vpager.addOnPageChangeListener(this);
    }
    /**
     * Wraps an other-goods record in a sale line for page 2; fields the record does not carry are
     * passed as empty strings or zero.
     */
    public void AddOtherInFgListView(CKV_Other_Exist Codeinfo) {
        FragmentSaleOther fg = (FragmentSaleOther) mAdapter.getItem(2);
        XST_BillD_SaleOther info = new XST_BillD_SaleOther(
                                "",Codeinfo.getResID(), Codeinfo.getResName(), Codeinfo.getNumber(),
                Codeinfo.getPrice(), Codeinfo.getMoney(), Codeinfo.getWareHouseID(), Codeinfo.getWareHouseName(),
                "", Codeinfo.getRemark(), "", new BigDecimal("0"), new BigDecimal("0"), new BigDecimal("0"), Codeinfo.getDeptID(), Codeinfo.getJiFen());
        fg.Add(info);
    }
    /**
     * Builds a serial sale line of quantity 1 with the chosen price and adds it to page 0. It
     * falls back to the record's price when newPrice cannot be parsed.
     */
    public void AddCodeInFgListView(ExistCode Codeinfo, String newPrice, String newNote, String newRemark) {

        FragmentSaleCode fg = (FragmentSaleCode) mAdapter.getItem(0);
        BigDecimal price = Codeinfo.getPrice();
        try {
            price = new BigDecimal(newPrice);
        } catch (Exception ex) {

        }

        BigDecimal CPrice = new BigDecimal("0");
        BigDecimal kPrice = new BigDecimal("0");
        XST_BillD_Sale Codeinfo_New = new XST_BillD_Sale("", Codeinfo.getResID(), Codeinfo.getResName(), 1, price, price, CPrice, kPrice, "",
                newRemark, Codeinfo.getWareHouseID(), Codeinfo.getWareHouseName(),
                Codeinfo.getColor(), "", "", Codeinfo.getCodeID(), "", "", new BigDecimal("0"), newNote, Codeinfo.getJiFen());

        fg.Add(Codeinfo_New);

        // The app config is read as JSON on every call. When it is present and isBeVir is true,
        // RequestVirsualRes requests a linked other-goods line for the new serial line.
        String IDs = MyApplication.getAppConfig();
        if (!TextUtils.isEmpty(IDs)) {
           AppConfigBean config =  MyApplication.getGson().fromJson(IDs, AppConfigBean.class);
            if(config.isBeVir()){
                RequestVirsualRes( Codeinfo_New);
            }
        }

    }
        /**
         * Serial counterpart of AddKaInListView: duplicates are refused, and either the fragment
         * supplies price, note and remark or a dialog asks for them.
         */
        public void AddCodeInListView(final ExistCode Codeinfo) {


         if (checkCodeExistInList(Codeinfo.getCodeID()) == true) {
             Toast.makeText(this, "列表中已存在此串号", Toast.LENGTH_LONG).show();
             return;
         }

        final String[] NewPrice = new String[1];
        final  String[] NewNote = new String[1];
        final  String[] NewRemark = new String[1];
        if (checkPriceInList(Codeinfo.getResID(), NewPrice, NewNote, NewRemark) == false) {

            // Unlike the card path, the dialog starts from getPrice, the same value the loss check
            // below compares against.
            NewPrice[0] = Common.ZeroFormat(Codeinfo.getPrice());

            final AlertDialog mAlertDialog;
            mAlertDialog = new AlertDialog.Builder(this).create();
            View outerView = View.inflate(this, R.layout.dlg_saleinput, null);
            mAlertDialog.setView(outerView);
          final   TextInputEditText etMoney = (TextInputEditText) outerView.findViewById(R.id.et_Money);

            etMoney.setText(NewPrice[0]);

            mAlertDialog.setTitle("商品名称：" + Codeinfo.getResName());
            mAlertDialog.show();
            final TextInputEditText etLicense = (TextInputEditText) outerView.findViewById(R.id.et_License);

            final TextInputEditText etRemark = (TextInputEditText) outerView.findViewById(R.id.et_Remark);

            final Button btnSave = (Button) outerView.findViewById(R.id.btnSave);


            Button btnCancel = (Button) outerView.findViewById(R.id.btnCancel);


            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String money = etMoney.getText().toString().trim();
                    NewNote[0] = etLicense.getText().toString().trim();
                    NewRemark[0] = etRemark.getText().toString().trim();

                    if (Common.isEmpty(money)) {
                        money = "0";
                    }
                    NewPrice[0] = money;
                    BigDecimal prc;
                    try {
                        prc = new BigDecimal(money);
                    } catch (NumberFormatException e) {
                        Toast.makeText(Sale2Activity.this, "请输入正确的价格", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Loss check as in the card path: with warnings on, an entry below getPrice,
                    // say 80 against 100, asks for confirmation, and cancelling drops the line.
                    if(MyApplication.isSaleWarn()){
                    if (Codeinfo.getPrice().compareTo(prc) > 0) {
                        String CodeMoney = " 要亏钱！是否继续？";
                        String Msg = Codeinfo.getResName() + "-" + Codeinfo.getCodeID() + CodeMoney;
                        AlertDialog.Builder builder = new AlertDialog.Builder(Sale2Activity.this);
                        builder.setTitle("系统提示");
                        builder.setMessage(Msg);
                        builder.setNegativeButton("取消", new
                                DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                        builder.setPositiveButton("确定", new
                                DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        AddCodeInFgListView(Codeinfo, NewPrice[0],NewNote[0],NewRemark[0]);
                                        Toast.makeText(Sale2Activity.this, "成功加入列表", Toast.LENGTH_LONG).show();

                                    }
                                });
                        builder.create().show();

                    } else {
                        AddCodeInFgListView(Codeinfo, NewPrice[0],NewNote[0],NewRemark[0]);
                        Toast.makeText(Sale2Activity.this, "成功加入列表", Toast.LENGTH_LONG).show();
                    }
                    }else{
                        AddCodeInFgListView(Codeinfo, NewPrice[0],NewNote[0],NewRemark[0]);
                        Toast.makeText(Sale2Activity.this, "成功加入列表", Toast.LENGTH_LONG).show();
                    }


                    mAlertDialog.dismiss();
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    mAlertDialog.dismiss();
                }
            });
        } else {
            AddCodeInFgListView(Codeinfo, NewPrice[0],NewNote[0],NewRemark[0]);
            Toast.makeText(Sale2Activity.this, "成功加入列表", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Both serial helpers delegate to the fragment at page 0; the price check hands back values
     * through the one-element arrays the same way as the card version.
     */
    private boolean checkCodeExistInList(String CodeID) {
        FragmentSaleCode fg = (FragmentSaleCode) mAdapter.getItem(0);
        return fg.checkCodeExistInList(CodeID);
    }
    public boolean checkPriceInList(String ResID, String[] newPrice, String[] newNote, String[] newRemark) {
        FragmentSaleCode fg = (FragmentSaleCode) mAdapter.getItem(0);
        return fg.checkPriceInList(ResID, newPrice, newNote, newRemark);
    }
    /**
     * Fetches the full serial record for the client and sale mode and passes it to
     * AddCodeInListView after the null and department-lock tests. The lock test is repeated
     * because picks from SaleExistCodeListActivity arrive here directly.
     */
    private void GetCodeInfo( String CodeId) {
        if (restService == null) {
            restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        }
        restService.getService().getExistCodeInfo(MyApplication.getBaseName(), CodeId, mClientID, MyApplication.getSaleMode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExistCode>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(Sale2Activity.this, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onNext(ExistCode Codeinfo) {
                        if (Codeinfo == null) {
                            Toast.makeText(Sale2Activity.this, "无此商品!", Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (MyApplication.isBeLockDB()&& !Codeinfo.getOpDept().contains(MyApplication.getDeptID())){
                            Toast.makeText(Sale2Activity.this, "系统不允许销售非本部门仓库的商品！", Toast.LENGTH_LONG).show();
                            return;
                        }
                        AddCodeInListView(Codeinfo);

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without data, such as a screen closed with back, is ignored.
        if (data == null) {
            return;
        }
        Bundle bundle = data.getExtras();

        // An empty client ID disables the code field and the scan button, so no goods can be
        // looked up until a client is chosen.
        if (requestCode == REQUEST_CODE && resultCode == ClientListActivity.RESULT_CLIENT) {
            //0X31 客户
            mClientID = bundle.getString("clientid", "");
            String ClientName = bundle.getString("clientname", "");
            if (Common.isEmpty(mClientID)) {
                metCodeID.setEnabled(false);
                tvScan.setEnabled(false);
                mClientName.setText("请选择");
            } else {
                metCodeID.setEnabled(true);
                tvScan.setEnabled(true);
                mClientName.setText(ClientName);
            }

        }
        // Serial pick from SaleExistCodeListActivity, fetched in full through GetCodeInfo.
        if (requestCode == REQUEST_CODE && resultCode == 24) {
            //0X31 串号
            String CodeID = bundle.getString("codeid", "");
            String WareHouseID = bundle.getString("warehouseid", "");
            if (CodeID.length() > 0) {
                GetCodeInfo(CodeID);
            }


        }
        // Card pick from SaleExistKaListActivity, fetched in full through GetKaInfo.
        if (requestCode == REQUEST_KA && resultCode == 24) {
            //0X92 卡号
            String CodeID = bundle.getString("codeid", "");
            if (CodeID.length() > 0) {
                GetKaInfo(CodeID);
            }


        }
        // Other-goods pick from the list: only ID, name and price come back, so the input screen
        // opens without warehouse values.
        if (requestCode == REQUEST_CODE && resultCode == 23) {
            //0X31 其他
            String ResID = bundle.getString("resid", "");
            String ResName = bundle.getString("resname", "");
            String Price = bundle.getString("price", "0");


            CKV_Other_Exist Info = new CKV_Other_Exist();
            Info.setResID(ResID);
            Info.setResName(ResName);
            Info.setPrice(new BigDecimal(Price));

            ShowOtherPriceInputDlg( Info);


        }
        // Finished entry from SaleOtherInputActivity; money is price times number, so price 2.50
        // with number 3 gives 7.50.
        if (requestCode == REQUEST_CODE && resultCode == SaleOtherInputActivity.RESULT_OTHERPRICE) {

            //0X31 其他
            mbAllowZero = bundle.getBoolean("bAllowZero", true);
            String ResID = bundle.getString("resid", "");
            String ResName = bundle.getString("resname", "");
            int Number = bundle.getInt("number", 0);
            String Price = bundle.getString("price", "0");
            String WareHouseID = bundle.getString("warehouseid", "");
            String WareHouseName = bundle.getString("warehousename", "");
            String Remark = bundle.getString("remark", "");

            CKV_Other_Exist Info = new CKV_Other_Exist();
            Info.setResID(ResID);
            Info.setResName(ResName);
            Info.setWareHouseID(WareHouseID);
            Info.setWareHouseName(WareHouseName);
            Info.setPrice(new BigDecimal(Price));
            Info.setNumber(Number);
            Info.setMoney(Info.getPrice().multiply(new BigDecimal(Info.getNumber())));
            Info.setRemark(Remark);
            AddOtherInFgListView(Info);


        }

        // A scanned result is looked up like typed text, according to the checked tab; with no tab
        // checked, the user is asked to choose one.
        if (requestCode == REQUEST_SCAN && resultCode == QRScannerActivity.RESULT_QR) {


            //扫描结果
            String Result = bundle.getString(QRScannerActivity.PICTURE, "");

            if (Common.isEmpty(Result)) {
                Toast.makeText(getApplicationContext(), "扫描失败", Toast.LENGTH_SHORT).show();
            } else {
                if (rb_code.isChecked()) {
                    SearchExistCode(Result);

                } else if (rb_ka.isChecked()) {
                    SearchExistKa(Result);


                } else if(rb_other.isChecked()){
                    SearchExistOther(Result);


                }else{
                    Toast.makeText(getApplicationContext(), "请选择类型", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {
        // State 2 is ViewPager.SCROLL_STATE_SETTLING, when getCurrentItem already holds the page
        // being settled on, so the radio follows a swipe. Checking it calls onCheckedChanged,
        // which sets the same page again and changes nothing.
        if (i == 2) {
            switch (vpager.getCurrentItem()) {
                case 0:
                    rb_code.setChecked(true);
                    break;
                case 1:
                    rb_ka.setChecked(true);
                    break;
                case 2:
                    rb_other.setChecked(true);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Maps each radio button to its page index in the adapter list.
        switch (i) {
            case R.id.rb_code:
                vpager.setCurrentItem(0);
                break;
            case R.id.rb_ka:
                vpager.setCurrentItem(1);
                break;
            case R.id.rb_other:
                vpager.setCurrentItem(2);
                break;
        }
    }
    /**
     * Asks before leaving, since the entered lines are not saved; the back key and both back views
     * lead here.
     */
    public void ExitPrompt() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("系统提示");
        builder.setMessage("确认放弃提交吗？");
        builder.setNegativeButton("取消", new
                DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        builder.setPositiveButton("确定", new
                DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Sale2Activity.this.finish();
                    }
                });
        builder.create().show();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the activity closes only through the prompt.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ExitPrompt();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Sums money and item counts over the three fragments and shows them on the save button.
     * Serial 2 items worth 200, card 1 worth 50 and other 3 worth 30 give 数量:6 and 280 formatted
     * by Common.ZeroFormat.
     */
    public void MoneyChange() {
        BigDecimal TotalMoney = new BigDecimal("0");
        int TotalNumber = 0;
        FragmentSaleCode fgCode = (FragmentSaleCode) mAdapter.getItem(0);
        if (fgCode != null) {
            TotalMoney =  TotalMoney.add(fgCode.getCodeTotalMoney());
            // Plain assignment is enough here because the count starts at 0; the other two
            // fragments add to it.
            TotalNumber =fgCode.getCodeTotalNumber();

        }
        FragmentSaleKa fgKa = (FragmentSaleKa) mAdapter.getItem(1);
        if (fgKa != null) {
            TotalMoney =  TotalMoney.add(fgKa.getKaTotalMoney());
            TotalNumber += fgKa.getKaTotalNumber();

        }
        FragmentSaleOther fgOther = (FragmentSaleOther) mAdapter.getItem(2);
        if (fgOther != null) {

            TotalMoney =  TotalMoney.add(fgOther.getOtherTotalMoney());
            TotalNumber += fgOther.getOtherTotalNumber();
        }

        mSaleBill.setText("数量:" + TotalNumber + " 合计:" + "￥" + Common.ZeroFormat(TotalMoney) + " 挂单");
    }

    /**
     * ButterKnife binds these clicks; the scanner result returns under REQUEST_SCAN.
     */
    @OnClick({R.id.rl_back, R.id.tv_back, R.id.tv_Scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_Scan:
                Intent intent = new Intent(Sale2Activity.this, QRScannerActivity.class);
                startActivityForResult(intent, REQUEST_SCAN);
                break;
            case R.id.rl_back:
            case R.id.tv_back:
                ExitPrompt();
                break;
        }
    }
    /**
     * Removes a linked other-goods line by ResID through the fragment's DeleteVirsualRes, doing
     * nothing when page 2 is null.
     */
    public void DeleteOtherInfo(String ResID){
        FragmentSaleOther fg = (FragmentSaleOther) mAdapter.getItem(2);
        if(fg!=null){
            fg.DeleteVirsualRes(ResID);
        }
    }
}
