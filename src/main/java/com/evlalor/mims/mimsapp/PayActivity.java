/*
 * Records a payment to a chosen provider under a chosen subject, with an amount and a remark.
 * initData restores the last provider and subject from preferences, limits the amount field to two
 * decimals and wires the submit button. Tapping either label opens a picker; onActivityResult
 * stores the returned id in mProviderID or mSubjectID and writes it back to preferences, so the
 * next visit starts with the same choices. Submitting checks all four inputs, asks for
 * confirmation, then calls PayBillSubmit on an IO thread and handles the reply on the main thread.
 * The back key and both back views go through ExitPrompt.
 */
package com.evlalor.mims.mimsapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.activity.finance.ProviderNameListActivity;
import com.evlalor.mims.mimsapp.util.PreferenceUtils;
import com.evlalor.mims.mimsapp.util.StringUtils;

import java.math.BigDecimal;
import java.text.ParseException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;

    /**
     * An empty string means nothing is chosen, and the submit check rejects it; mSubjectID gets
     * its value in InitSubjectList before any click can read it.
     */
    private String mSubjectID, mProviderID = "";
    private TextView mPayType, tvProviderName, tvSubjectName;
    private String Remark;
    private EditText etMoney, etRemark;
    private Button btnPaySubmit;
    /**
     * Money is set by the submit click and read later by the confirmation callback, so the request
     * sends the amount that passed validation.
     */
    private BigDecimal Money;
    /**
     * These request codes tell onActivityResult which picker answered, so they must differ from
     * each other.
     */
    private static int REQUEST_PROVIDER = 7;
    private static int REQUEST_SUBJECT = 28;
    public MyApplication myApp;
    public RestService2 restService;
    /**
     * Preference keys are read by the two Init methods and written by onActivityResult. They are
     * shared so the last choice survives after the page closes.
     */
    public static String PAY_LAST_PROVIDERNAME = "pay_last_providerName";
    public static String PAY_LAST_PROVIDERID = "pay_last_providerID";
    public static String PAY_LAST_SUBJECTNAME = "pay_last_subjectName";
    public static String PAY_LAST_SUBJECTID = "pay_last_subject";

    @Override
    protected int initContentView() {
        return R.layout.activity_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("采购付款");
        myApp = (MyApplication) getApplication();
        // The REST client is built once, with the server URL and ticket as they are when the page
        // opens.
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());

        InitProviderList();
        InitSubjectList();

        etMoney = (EditText) findViewById(R.id.et_Money);
        // The numeric keypad with the decimal flag allows digits and a point; lengthFilter below
        // adds the limit on decimals.
        etMoney.setInputType(InputType.TYPE_CLASS_NUMBER
                | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etMoney.setFilters(new InputFilter[]{lengthFilter});

        etRemark = (EditText) findViewById(R.id.et_Remark);
        InitSubmitButton();
    }

    /**
     * Shows the saved subject name only when a saved subject id exists; otherwise it clears both
     * keys, so a name never lingers without its id.
     */
    public void InitSubjectList()
    {
        tvSubjectName = (TextView) findViewById(R.id.tv_SubjectName);
        mSubjectID = PreferenceUtils.getString(this, PAY_LAST_SUBJECTID, "");
        String mSubjectName = PreferenceUtils.getString(this, PAY_LAST_SUBJECTNAME, "");
        if (!StringUtils.isEmpty(mSubjectID)) {
            tvSubjectName.setText(mSubjectName);
        } else {
            PreferenceUtils.setString(PayActivity.this, PAY_LAST_SUBJECTID, "");
            PreferenceUtils.setString(PayActivity.this, PAY_LAST_SUBJECTNAME, "");
        }

        tvSubjectName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(PayActivity.this, SubjectListActivity.class);
                // The picker receives the current subject id and, under the key providername, the
                // provider id (not the provider name), plus ShowListOnly set to true.
                it.putExtra("subjectid", mSubjectID);
                it.putExtra("providername", mProviderID);
                it.putExtra("ShowListOnly", true);
                startActivityForResult(it, REQUEST_SUBJECT);
            }
        });
    }
    /**
     * A saved provider id is kept only if a non-empty saved name also exists. An id without a name
     * is reset to empty, both in the field and in preferences, so the label and mProviderID agree.
     */
    public void InitProviderList()
    {
        tvProviderName = (TextView) findViewById(R.id.tv_ProviderName);
        mProviderID=PreferenceUtils.getString(PayActivity.this,PAY_LAST_PROVIDERID,"");
        if(!StringUtils.isEmpty(mProviderID))
        {
            String mProviderName=PreferenceUtils.getString(PayActivity.this,PAY_LAST_PROVIDERNAME,"");
            if(!StringUtils.isEmpty(mProviderName))
            {
                tvProviderName.setText(mProviderName);
            }
            else {
                mProviderID="";
                PreferenceUtils.setString(PayActivity.this,PAY_LAST_PROVIDERID,"");
            }
        }
        tvProviderName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(PayActivity.this, ProviderNameListActivity.class);
                it.putExtra("providerid", mProviderID);
                it.putExtra("showall", false);
                // getText returns a CharSequence, so the label's current text is passed as it is,
                // which may be the placeholder if nothing was chosen.
                it.putExtra("providername", tvProviderName.getText());
                startActivityForResult(it, REQUEST_PROVIDER);
            }
        });
    }
    public void InitSubmitButton()
    {
        btnPaySubmit = (Button) findViewById(R.id.btn_Pay);
        btnPaySubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //点击保存并提交按钮
                if (Common.isEmpty(mProviderID)) {
                    Toast.makeText(PayActivity.this, "请选择供应商!", Toast.LENGTH_LONG).show();
                    return;
                }

                if (Common.isEmpty(mSubjectID)) {
                    Toast.makeText(PayActivity.this, "请选择科目", Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    // Empty text or a lone point makes the BigDecimal constructor throw, and that
                    // is mapped to null. For example, "12.50" parses to 12.50 and passes, while
                    // "0.00" compares equal to zero, because compareTo ignores scale, and is
                    // rejected.
                    Money = new BigDecimal(etMoney.getText().toString());
                } catch (Exception ex) {
                    Money = null;
                }
                if (Money == null || Money.compareTo(new BigDecimal(0)) <= 0) {
                    Toast.makeText(PayActivity.this, "请输入有效金额", Toast.LENGTH_LONG).show();
                    return;
                }
                // The emptiness check applies to the text after trimming and after
                // Common.replaceSpecialStr, not to the raw input.
                Remark = Common.replaceSpecialStr(etRemark.getText().toString().trim());
                if (Remark.length() == 0){
                    Toast.makeText(PayActivity.this, "请输入备注！", Toast.LENGTH_LONG).show();
                    return ;
                }
                AlertDialog.Builder alertbBuilder = new AlertDialog.Builder(PayActivity.this);
                alertbBuilder.setTitle("系统提示");
                alertbBuilder.setMessage("请认真核对数量及金额，是否确认记账？");
                alertbBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dia, int whichButton) {
                    }
                });
                alertbBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dia, int whichButton) {
                        // The button is disabled before the request so a second tap cannot send a
                        // duplicate while one is in flight. onError and a rejected result enable
                        // it again; on success it stays disabled because the page closes.
                        btnPaySubmit.setEnabled(false);
                        // getUserId_2 is passed twice, filling two separate parameters of
                        // PayBillSubmit.
                        restService.getService().PayBillSubmit(MyApplication.getBaseName(),
                                mProviderID,
                                mSubjectID,
                                MyApplication.getUserId_2(),
                                MyApplication.getUserId_2(),
                                Money,
                                Remark)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<appJsonResult>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                btnPaySubmit.setEnabled(true);
                                String err = "提交失败";
                                // The exception's message is shown when there is one; otherwise
                                // the fixed fallback text is shown.
                                if (e != null && e.getMessage() != null) err = e.getMessage();
                                Toast.makeText(PayActivity.this, err, Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onNext(appJsonResult result) {
                                result.getmMsg();
                                if (result.ismResult()) {
                                    Toast.makeText(PayActivity.this, "保存成功", Toast.LENGTH_LONG).show();
                                    // The Handler is created on the main thread here, so finish
                                    // runs there 3000 ms later, after the success toast has had
                                    // time to show.
                                    Handler delayHandler = new Handler();
                                    // close the page after the success message has been shown
                                    delayHandler.postDelayed(new Runnable() {
                                        public void run() {
                                            finish();
                                        }
                                    }, 3000);
                                } else {
                                    // When the server rejects the payment, its own message is
                                    // shown and the user can fix the input and resubmit.
                                    Toast.makeText(PayActivity.this, result.getmMsg(), Toast.LENGTH_LONG).show();
                                    btnPaySubmit.setEnabled(true);
                                }
                            }
                        });
                    }
                });
                alertbBuilder.create().show();
            }
        });
    }
    /**
     * Keeps the amount to at most two decimal places by looking at the existing text (dest) and
     * the insert position. Typing "." into an empty field becomes "0.". With dest "12.34", the
     * point is at index 2: inserting at dstart 5 returns "" and drops the key, while inserting at
     * dstart 1 returns null, which keeps the typed text.
     */
    private InputFilter lengthFilter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (dest.length() == 0 && source.equals(".")) {
                return "0.";
            }
            String[] str = dest.toString().split("\\.");
            if (str.length > 1 && str[1].length() == 2 && dstart > dest.toString().indexOf(".")) {
                return "";
            }

            return null;
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picker that returns no intent leaves the current choice untouched.
        if (data == null)
            return;
        Bundle extras = data.getExtras();
        // value starts as the placeholder label, which is shown whenever the picker returns an
        // empty id.
        String value = "请选择";


        // Both request code and result code must match; any other pair skips both branches and
        // goes only to super.
        if (requestCode == REQUEST_PROVIDER && resultCode == ProviderNameListActivity.RESULT_PROVIDER) {
            mProviderID = extras.getString("providerid");
            if (!TextUtils.isEmpty(mProviderID)) {
                value = extras.getString("providername");
            }
            tvProviderName.setText(value);
            // An empty returned id clears the saved id. The saved name is still overwritten with
            // value, the placeholder, but InitProviderList ignores a name when the id is empty.
            if(!StringUtils.isEmpty(mProviderID))
                PreferenceUtils.setString(PayActivity.this,PAY_LAST_PROVIDERID,mProviderID);
            else
                PreferenceUtils.setString(PayActivity.this,PAY_LAST_PROVIDERID,"");
            if(!StringUtils.isEmpty(value))
                PreferenceUtils.setString(PayActivity.this,PAY_LAST_PROVIDERNAME,value);
        }
        if (requestCode == REQUEST_SUBJECT && resultCode == SubjectListActivity.RESULT_SUBJECT) {
            // subjectID stays "" unless the picker returned a non-empty id, so an empty reply
            // clears the saved subject id.
            String subjectID = "";
            mSubjectID = extras.getString("subjectid");
            if (!TextUtils.isEmpty(mSubjectID)) {
                value = extras.getString("subjectname");
                subjectID = mSubjectID;
            }
            tvSubjectName.setText(value);
            if(!StringUtils.isEmpty(subjectID))
                PreferenceUtils.setString(PayActivity.this,PAY_LAST_SUBJECTID,subjectID);
            else
                PreferenceUtils.setString(PayActivity.this,PAY_LAST_SUBJECTID,"");
            if(!StringUtils.isEmpty(value))
                PreferenceUtils.setString(PayActivity.this,PAY_LAST_SUBJECTNAME,value);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Confirms before leaving: the positive button finishes the page, and the negative button only
     * dismisses the dialog.
     */
    public void ExitPrompt(){
        AlertDialog.Builder alertbBuilder = new AlertDialog.Builder(this);
        alertbBuilder.setTitle("系统提示");
        alertbBuilder.setMessage("确认放弃提交吗？");
        alertbBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dia, int whichButton) {
            }
        });
        alertbBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dia, int whichButton) {
                finish();
            }
        });
        alertbBuilder.create().show();
    }

    //重写返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the page closes only through the dialog's
        // positive button; other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ExitPrompt();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Both back views are wired here by the binding class and lead to the same exit prompt.
     */
    @OnClick({R.id.rl_back, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                ExitPrompt();
                break;
        }
    }
}
