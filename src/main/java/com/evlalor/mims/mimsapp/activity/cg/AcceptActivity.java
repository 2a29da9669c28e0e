/*
 * Form state lives in three fields: mClientID is set by the client picker, while mMoney and
 * mRemark are set by the submit click. Picking a client triggers GetArrearage, which shares
 * restService. Submit checks client, amount and remark in that order, then passes all three to
 * AcceptModeActivity. onActivityResult handles both round trips. The title-bar back and the
 * hardware back key both go through ExitPrompt.
 */
package com.evlalor.mims.mimsapp.activity.cg;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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

import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.activity.bill.SKBillActivity;
import com.evlalor.mims.mimsapp.activity.finance.ClientListActivity;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.math.BigDecimal;
import java.text.ParseException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 销售收款 (home grid tile 5). The user picks a client (its arrearage is shown), enters the amount
 * and a remark, then AcceptModeActivity chooses how the money is booked and saves the bill. On its
 * RESULT_ISOK the saved SK bill is shown and this screen closes.
 */
public class AcceptActivity extends BaseActivity {

    /**
     * These request codes separate the client picker from the booking screen in onActivityResult.
     */
    private static final int REQUEST_CLIENT = 5;
    private static final int REQUEST_CODE = 6;

    private TextView mClientName;
    private TextView mArrearage;
    private EditText metMoney;
    private EditText metRemark;
    private Button mbtnSubmit;

    /**
     * An empty string means no client is picked; submit refuses until one is.
     */
    private String mClientID = "";
    /**
     * Set only in the submit click, after parsing the amount field.
     */
    private BigDecimal mMoney;
    private String mRemark = "";
    public RestService2 restService;

    /**
     * At most two decimal places, as in OtherPayActivity.
     */
    private InputFilter lengthFilter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                   int dend) {
            // Typing a point into an empty field yields 0. instead of a bare point.
            if (dest.length() == 0 && source.equals(".")) {
                return "0.";
            }
            String[] str = dest.toString().split("\\.");
            // Once two decimals exist, any insertion after the point is dropped. With dest 12.34
            // and the cursor at 5 (point at 2), the result is "" and the input is rejected.
            // Inserting at 0 is still allowed, giving 912.34.
            if (str.length > 1 && str[1].length() == 2 && dstart > dest.toString().indexOf(".")) {
                return "";
            }
            // null accepts the input as typed.
            return null;
        }
    };

    @Override
    protected int initContentView() {
        return R.layout.activity_accept;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() throws ParseException {
        TextView mainTitle = (TextView) findViewById(R.id.main_title);
        mainTitle.setText("销售收款");
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExitPrompt();
            }
        };
        ((RelativeLayout) findViewById(R.id.rl_back)).setOnClickListener(back);
        ((TextView) findViewById(R.id.tv_back)).setOnClickListener(back);

        // Shared by GetArrearage for every client lookup.
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());

        mClientName = (TextView) findViewById(R.id.tv_ClientName);
        mClientName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AcceptActivity.this, ClientListActivity.class);
                intent.putExtra("clientid", mClientID);
                startActivityForResult(intent, REQUEST_CLIENT);
            }
        });
        mArrearage = (TextView) findViewById(R.id.tv_Arrearage);

        metMoney = (EditText) findViewById(R.id.edt_accept_money);
        // Shows the decimal number keyboard; the lengthFilter caps the fraction.
        metMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        metMoney.setFilters(new InputFilter[]{lengthFilter});
        metRemark = (EditText) findViewById(R.id.edt_accept_remark);

        InitSubmitButton();
    }

    /**
     * Shows the client's arrearage (ZhangBen/GetArrearage).
     */
    public void GetArrearage(String clientId) {
        // Cleared first, so an earlier client's figure never stays shown while loading or after an
        // error.
        mArrearage.setText("");
        restService.getService().getArrearage(MyApplication.getBaseName(), clientId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BigDecimal>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String sMessage = "查询失败";
                        if (e != null && e.getMessage() != null) {
                            sMessage = e.getMessage();
                        }
                        ToastUtils.showLong(AcceptActivity.this, sMessage);
                    }

                    @Override
                    public void onNext(BigDecimal decimal) {
                        // The arrearage is shown through Common.ZeroFormat.
                        mArrearage.setText(Common.ZeroFormat(decimal));
                    }
                });
    }

    public void InitSubmitButton() {
        mbtnSubmit = (Button) findViewById(R.id.btn_accept_save);
        mbtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order, and the first one that fails shows its toast and stops
                // the submit.
                if (Common.isEmpty(mClientID)) {
                    ToastUtils.showLong(AcceptActivity.this, "请选择客户");
                    return;
                }
                try {
                    // Empty or unparsable text becomes 0, which then fails the check below. ""
                    // gives 0 and 请输入有效金额; 0.00 compares equal to 0 and is rejected too.
                    mMoney = new BigDecimal(metMoney.getText().toString());
                } catch (Exception e) {
                    mMoney = new BigDecimal(0);
                }
                if (mMoney.compareTo(new BigDecimal(0)) <= 0) {
                    ToastUtils.showLong(AcceptActivity.this, "请输入有效金额");
                    return;
                }
                // The remark is trimmed, then cleaned by Common.replaceSpecialStr. A remark that
                // is empty after this is rejected.
                mRemark = Common.replaceSpecialStr(metRemark.getText().toString().trim());
                if (mRemark.length() == 0) {
                    ToastUtils.showLong(AcceptActivity.this, "请输入备注！");
                    return;
                }

                // AcceptModeActivity saves the bill (AcceptBill/AcceptBillSubmit) and answers
                // RESULT_ISOK with "billid".
                Intent intent = new Intent(AcceptActivity.this, AcceptModeActivity.class);
                intent.putExtra("clientid", mClientID);
                // BigDecimal.toString keeps the scale as typed, so 12.50 is sent as 12.50.
                intent.putExtra("Money", mMoney.toString());
                intent.putExtra("remark", mRemark);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker's extras are read only for its own result code and non-null data.
        if (requestCode == REQUEST_CLIENT && resultCode == ClientListActivity.RESULT_CLIENT && data != null) {
            Bundle extras = data.getExtras();
            mClientID = extras.getString("clientid", "");
            // An empty clientid from the picker resets the form to no client: the label shows 请选择
            // and the arrearage is cleared.
            if (TextUtils.isEmpty(mClientID)) {
                mClientID = "";
                mClientName.setText("请选择");
                mArrearage.setText("");
            } else {
                mClientName.setText(extras.getString("clientname", ""));
                GetArrearage(mClientID);
            }
        }

        // On RESULT_ISOK this screen closes even if billid is empty; the bill is opened only when
        // an id came back.
        if (requestCode == REQUEST_CODE && resultCode == AcceptModeActivity.RESULT_ISOK && data != null) {
            String sBillID = data.getStringExtra("billid");
            if (!Common.isEmpty(sBillID)) {
                Intent intent = new Intent(getApplicationContext(), SKBillActivity.class);
                intent.putExtra("billid", sBillID);
                startActivity(intent);
            }
            // Finishing after starting the bill screen means back from the bill does not return to
            // this form.
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks before leaving; only 确定 closes the screen and drops the entered data.
     */
    public void ExitPrompt() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("系统提示");
        builder.setMessage("确认放弃提交吗？");
        // 取消 only closes the dialog and keeps the form as it is.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AcceptActivity.this.finish();
            }
        });
        builder.create().show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default finish does not run and only 确定 in
        // ExitPrompt closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ExitPrompt();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
