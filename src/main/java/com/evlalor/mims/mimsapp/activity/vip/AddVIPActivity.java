/*
 * Screen for creating a member record, or for showing an existing one read-only when a positive
 * vip_id extra is passed. initData prefills the class name from a stored preference and, in view
 * mode, copies intent extras into the fields. It also clamps the two rate fields to 0–100 as they
 * are typed, and opens DepartListActivity to pick a department, whose reply onActivityResult
 * stores in mDeptID. A tap on the tv_Right view goes through onViewClicked to Submit, which
 * validates the fields, then to AddVIP, which sends the record through RestService2. On success
 * the screen returns RESULT_ADDOK with the card ID after a delay.
 */
package com.evlalor.mims.mimsapp.activity.vip;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.DepartListActivity;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.appJsonResult;
import com.evlalor.mims.mimsapp.util.PreferenceUtils;

import java.text.ParseException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddVIPActivity extends BaseActivity {
    private static String TAG = "AddVIPActivity";

    /**
     * Preference key under which Submit saves the last used class name; initData reads it back as
     * the default for the next form.
     */
    private String DEFAULTVIPTYPE = "DEFAULTVIPTYPE";
    /**
     * Selected department ID; it stays empty until a department is picked in DepartListActivity,
     * and Submit sends it as-is.
     */
    private String mDeptID = "";
    /**
     * Request code passed to startActivityForResult for the department picker and matched again in
     * onActivityResult.
     */
    public static int REQUEST_DEPTNAME = 39;
    public MyApplication myApp;
    /**
     * Result code set on a successful add, together with a VIPID extra holding the submitted card
     * number.
     */
    public static int RESULT_ADDOK = 49;
    public RestService2 restService;

    /**
     * These form widgets are looked up with findViewById in initData rather than bound by
     * annotation, so they are set only once initData has run.
     */
    private TextInputEditText mClassName;
    private TextInputEditText mVIPID;
    private TextInputEditText mVIPName;
    private TextInputEditText mMobile;
    private EditText mDiscountRate;
    private EditText mJiFenRate;
    private TextInputEditText mIDCard;
    private TextView mDeptName;
    private TextInputEditText mRemark;
    private TextInputEditText mReferrer;

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Right)
    TextView miSubmit;

    @Override
    protected int initContentView() {
        return R.layout.activity_add_vip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() throws ParseException {


        mClassName = (TextInputEditText) findViewById(R.id.et_ClassName);
        // The empty default means a first-ever form starts with a blank class name.
        String vipType = PreferenceUtils.getString(this, DEFAULTVIPTYPE, "");
        mClassName.setText(vipType);
        mVIPID = (TextInputEditText) findViewById(R.id.et_VIPID);
        mVIPName = (TextInputEditText) findViewById(R.id.et_VIPName);
        mMobile = (TextInputEditText) findViewById(R.id.et_Mobile);
        mReferrer = (TextInputEditText) findViewById(R.id.et_Referrer);
        mDiscountRate = (EditText) findViewById(R.id.et_DiscountRate);
        mJiFenRate = (EditText) findViewById(R.id.et_JiFenRate);
        mDeptName = (TextView) findViewById(R.id.tv_DeptName);
        mIDCard = (TextInputEditText) findViewById(R.id.et_IDCard);
        mRemark = (TextInputEditText) findViewById(R.id.et_Remark);

        Intent intent = getIntent();
        int vip_id = intent.getIntExtra("vip_id", 0);
        // A positive vip_id switches to view mode: every field is filled from the extras and
        // disabled, and this branch does not make the submit view visible.
        if (vip_id > 0) {
            mainTitle.setText("会员信息");
            mClassName.setText(getIntent().getStringExtra("classname"));
            mClassName.setEnabled(false);
            mVIPID.setText(getIntent().getStringExtra("VIPID"));
            mVIPID.setEnabled(false);
            mVIPName.setText(getIntent().getStringExtra("VIPNAME"));
            mVIPName.setEnabled(false);
            mMobile.setText(getIntent().getStringExtra("MOBILE"));
            mMobile.setEnabled(false);
            mIDCard.setText(getIntent().getStringExtra("IDCARD"));
            mIDCard.setEnabled(false);
            mDiscountRate.setText(getIntent().getStringExtra("DISCOUNTRATE"));
            mDiscountRate.setEnabled(false);
            mJiFenRate.setText(getIntent().getStringExtra("JIFENRATE"));
            mJiFenRate.setEnabled(false);
            mDeptName.setText(getIntent().getStringExtra("deptname"));
            mDeptName.setEnabled(false);
            mReferrer.setText(getIntent().getStringExtra("REFERRER"));
            mReferrer.setEnabled(false);
            mRemark.setText(getIntent().getStringExtra("remark"));
            mRemark.setEnabled(false);
        } else {
            mainTitle.setText("新建会员");
            miSubmit.setVisibility(View.VISIBLE);
            miSubmit.setText("完成");
        }
        // Removes any icons from the submit view so only its text shows.
        miSubmit.setCompoundDrawables(null, null, null, null);
        myApp = (MyApplication) getApplication();
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());

        // In the FENXIAO edition the department row and the referrer field are hidden, so mDeptID
        // normally stays empty when submitting.
        if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.FENXIAO) {
            ((LinearLayout) findViewById(R.id.llDept)).setVisibility(View.GONE);
            ((TextInputLayout) findViewById(R.id.til_Referrer)).setVisibility(View.GONE);
        }

        // This runs in both modes, so a VIPID extra also prefills the card number on a new form.
        // When the extra is absent, getStringExtra returns null, which the field shows as empty
        // text.
        String cardID = getIntent().getStringExtra("VIPID");
        mVIPID.setText(cardID);
        mDiscountRate.addTextChangedListener(new TextWatcher() {//几折
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text is left alone so the user can clear the field; Submit then falls back
                // to 100. Otherwise the value is parsed, clamped to 0–100 and written back only
                // when its canonical form differs. For example, "150" becomes "100", "-5" becomes
                // "0" and "007" becomes "7". Text that does not parse, such as "-" or a number
                // beyond int range, becomes "100".
                if (editable != null && editable.length() > 0) {
                    int discountRate = 100;
                    try {
                        discountRate = Integer.parseInt(editable.toString());
                    } catch (Exception e) {
                    }

                    if (discountRate > 100)
                        discountRate = 100;
                    if (discountRate < 0)
                        discountRate = 0;
                    // This equality check stops recursion: setText fires the watcher again, but
                    // the second pass sees canonical text and changes nothing.
                    if (!String.valueOf(discountRate).equals(editable.toString()))
                        mDiscountRate.setText(String.valueOf(discountRate));
                }
            }
        });
        mJiFenRate.addTextChangedListener(new TextWatcher() {//积分折扣
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule as the discount field: empty text is kept, unparseable text becomes
                // 100, and parsed values are clamped to 0–100.
                if (editable != null && editable.length() > 0) {
                    int jifenRate = 100;
                    try {
                        jifenRate = Integer.parseInt(editable.toString());
                    } catch (Exception e) {
                    }

                    if (jifenRate > 100)
                        jifenRate = 100;
                    if (jifenRate < 0)
                        jifenRate = 0;
                    if (!String.valueOf(jifenRate).equals(editable.toString()))
                        mJiFenRate.setText(String.valueOf(jifenRate));
                }
            }
        });
        mDeptName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current department ID and name plus showall=false to the picker; its
                // reply comes back to onActivityResult under REQUEST_DEPTNAME.
                Intent intent = new Intent(AddVIPActivity.this, DepartListActivity.class);
                intent.putExtra("deptid", mDeptID);
                intent.putExtra("showall", false);
                intent.putExtra("deptname", mDeptName.getText());
                startActivityForResult(intent, REQUEST_DEPTNAME);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int returnCode, Intent data) {
        if (requestCode == REQUEST_DEPTNAME) {
            // Only return code 1 counts as a selection; any other code leaves the current
            // department unchanged. A missing deptname extra falls back to the placeholder text.
            if (returnCode == 1) {
                Bundle bundle = data.getExtras();
                mDeptID = bundle.getString("deptid", "");
                mDeptName.setText(bundle.getString("deptname", "请选择"));
            }
        }
        super.onActivityResult(requestCode, returnCode, data);
    }

    private void Submit() {

        // Card number and name are required after trimming; each failure shows a toast and returns
        // without sending anything.
        String cardID = mVIPID.getText().toString().trim();
        if (Common.isEmpty(cardID)) {
            Toast.makeText(this, "卡号不能为空!", Toast.LENGTH_LONG).show();
            return;
        }
        String VIPName = mVIPName.getText().toString().trim();
        if (Common.isEmpty(VIPName)) {
            Toast.makeText(this, "姓名不能为空!", Toast.LENGTH_LONG).show();
            return;
        }

        String Mobile = mMobile.getText().toString().trim();
        // Both rates default to 100 when their fields are empty or unparseable. They are not
        // clamped again here beyond what the text watchers already enforced, and the mobile number
        // is not checked at all.
        int DiscountRate = 100;
        int JiFenRate = 100;
        try {
            DiscountRate = Integer.parseInt(mDiscountRate.getText().toString());
        } catch (Exception e) {
        }
        try {
            JiFenRate = Integer.parseInt(mJiFenRate.getText().toString());
        } catch (Exception e) {
        }


        String IDCard = mIDCard.getText().toString().trim();
        String Remark = mRemark.getText().toString().trim();
        String ClassName = mClassName.getText().toString().trim();
        // The class name is saved as the next default before the request is sent, so it is kept
        // even if adding fails.
        PreferenceUtils.setString(this, DEFAULTVIPTYPE, ClassName);
        String Referrer = mReferrer.getText().toString().trim();
        AddVIP(ClassName, cardID, VIPName, Mobile, DiscountRate, JiFenRate, mDeptID, IDCard, Remark, Referrer);
    }

    public void AddVIP(String ClassName, String VIPID, String VIPName, String Mobile,
                       int DiscountRate, int JIFenRate, String DeptID, String IDCard, String Remark, String Referrer) {
        // Disabling the submit view blocks a second request while this one is in flight. It is
        // re-enabled only on an error or a failed result, and stays disabled after success until
        // the screen closes.
        miSubmit.setEnabled(false);
        // The request runs on the io scheduler and its callbacks on the main thread, so the toasts
        // and view changes below happen on the UI thread.
        restService.getService().addVip(MyApplication.getBaseName(), ClassName, VIPID, VIPName, Mobile,
                DiscountRate, JIFenRate, DeptID, IDCard, Remark, Referrer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<appJsonResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null error message into the text "null" instead
                        // of throwing.
                        Toast.makeText(AddVIPActivity.this, String.valueOf(e.getMessage()),
                                Toast.LENGTH_LONG).show();
                        miSubmit.setEnabled(true);
                    }

                    @Override
                    public void onNext(appJsonResult obj) {
                        // ismResult decides success; on failure, the server's message from getmMsg
                        // is appended to the toast.
                        if (obj.ismResult()) {
                            Toast.makeText(AddVIPActivity.this, "添加成功!",
                                    Toast.LENGTH_LONG).show();
                            // Waits 3000 ms so the success toast stays visible before the screen
                            // returns RESULT_ADDOK with the submitted card number and finishes.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent();
                                    intent.putExtra("VIPID", VIPID);
                                    setResult(RESULT_ADDOK, intent);
                                    finish();
                                }
                            }, 3000);
                        } else {
                            Toast.makeText(AddVIPActivity.this, "添加失败!" + obj.getmMsg(),
                                    Toast.LENGTH_LONG).show();
                            miSubmit.setEnabled(true);
                        }
                    }
                });
    }

    /**
     * Restores new-member defaults: both rates to 100, the department placeholder and an empty
     * mDeptID. The class name and referrer fields keep their contents.
     */
    public void Reset() {
        mVIPID.setText("");
        mVIPName.setText("");
        mMobile.setText("");
        mDiscountRate.setText("100");
        mJiFenRate.setText("100");
        mDeptName.setText("请选择");
        mDeptID = "";
        mIDCard.setText("");
        mRemark.setText("");
    }

    @OnClick({R.id.tv_back, R.id.rl_back, R.id.tv_Right})
    public void onViewClicked(View view) {
        // Both back views close the screen without setting a result; tv_Right runs Submit.
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_Right:
                Submit();
                break;
        }
    }
}
