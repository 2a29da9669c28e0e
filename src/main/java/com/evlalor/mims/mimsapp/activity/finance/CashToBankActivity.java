/*
 * Collects a source subject, a destination subject, an amount and a remark, then posts them as one
 * transfer and opens CQBillActivity with the returned bill id. Both subjects are picked in
 * SubjectListActivity, and onActivityResult uses the request code to decide whether mSubjectFrom
 * or mSubjectTo and its label change. The save click validates in a fixed order and writes mMoney
 * and mRemark, which Submit reads after the confirmation dialog, so Submit depends on that click
 * having run first. Pressing back or tapping either back view goes through ExitPrompt, so the
 * screen asks before closing.
 */
package com.evlalor.mims.mimsapp.activity.finance;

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
import com.evlalor.mims.mimsapp.SubjectListActivity;
import com.evlalor.mims.mimsapp.activity.bill.CQBillActivity;
import com.evlalor.mims.mimsapp.appJsonResult;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.math.BigDecimal;
import java.text.ParseException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 货币存取 (home grid tile 7): moves an amount from one account subject to another (cash to bank
 * or back) through BankToCash/AddBillSubmit, then shows the saved CQ bill and closes.
 */
public class CashToBankActivity extends BaseActivity {

    /**
     * Request codes given to startActivityForResult; onActivityResult compares them to decide
     * which of the two subjects a returned pick belongs to.
     */
    private static final int REQUEST_SUBJECTFROM = 1;
    private static final int REQUEST_SUBJECTTO = 2;

    private TextView tvSubjectFrom;
    private TextView tvSubjectTo;
    private EditText etMoney;
    private EditText etRemark;
    private Button btnSave;

    /**
     * Chosen subject ids; "" means nothing is chosen yet, which the save click rejects, and
     * onActivityResult puts "" back when the list returns an empty id.
     */
    private String mSubjectFrom = "";
    private String mSubjectTo = "";
    /**
     * Set only by the save click after parsing; by the time Submit reads it, it is greater than
     * zero.
     */
    private BigDecimal mMoney;
    private String mRemark = "";
    /**
     * Built in initData; Submit calls through it, so Submit must not run before initData.
     */
    public RestService2 restService;

    /**
     * At most two decimal places, as in PayActivity.
     */
    private InputFilter lengthFilter = new InputFilter() {
        // Runs before each edit of the amount field: returning null keeps the typed text, and
        // returning a string replaces it. A deletion has an empty source, so returning "" for it
        // still deletes; only insertions can be blocked.
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // A decimal point typed into an empty field becomes "0.", so the amount never starts
            // with a bare point.
            if (dest.length() == 0 && source.equals(".")) {
                return "0.";
            }
            // Blocks a third decimal. With "12.34" in the field, split gives ["12", "34"]; typing
            // at the end (dstart 5, point at index 2) returns "" and the key is dropped, while
            // typing at dstart 1 is allowed and gives "192.34". With "12." split drops the
            // trailing empty part, so str has one element and digits are accepted.
            String[] str = dest.toString().split("\\.");
            if (str.length > 1 && str[1].length() == 2 && dstart > dest.toString().indexOf('.')) {
                return "";
            }
            return null;
        }
    };

    @Override
    protected int initContentView() {
        return R.layout.activity_cash_to_bank;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() throws ParseException {
        TextView mainTitle = (TextView) findViewById(R.id.main_title);
        mainTitle.setText("货币存取");
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExitPrompt();
            }
        };
        ((RelativeLayout) findViewById(R.id.rl_back)).setOnClickListener(back);
        ((TextView) findViewById(R.id.tv_back)).setOnClickListener(back);

        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());

        tvSubjectFrom = (TextView) findViewById(R.id.tv_SubjectFrom);
        tvSubjectFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CashToBankActivity.this, SubjectListActivity.class);
                // The current id ("" when none is chosen) goes to the list along with
                // ShowListOnly; the pick comes back in onActivityResult under REQUEST_SUBJECTFROM.
                intent.putExtra("subjectid", mSubjectFrom);
                intent.putExtra("ShowListOnly", true);
                startActivityForResult(intent, REQUEST_SUBJECTFROM);
            }
        });
        tvSubjectTo = (TextView) findViewById(R.id.tv_SubjectTo);
        tvSubjectTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CashToBankActivity.this, SubjectListActivity.class);
                // Same as the source picker, but the answer is matched by REQUEST_SUBJECTTO.
                intent.putExtra("subjectid", mSubjectTo);
                intent.putExtra("ShowListOnly", true);
                startActivityForResult(intent, REQUEST_SUBJECTTO);
            }
        });

        etMoney = (EditText) findViewById(R.id.et_Money);
        // Numeric keyboard with a decimal point but no sign flag.
        etMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // setFilters replaces any filters set in the layout, so lengthFilter is the only filter on
        // this field.
        etMoney.setFilters(new InputFilter[]{lengthFilter});
        etRemark = (EditText) findViewById(R.id.et_Remark);

        InitSubmitButton();
    }

    public void InitSubmitButton() {
        btnSave = (Button) findViewById(R.id.btn_Save);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in the order source, destination, amount, remark; the first that
                // fails shows its toast and returns before the confirmation dialog appears.
                if (Common.isEmpty(mSubjectFrom)) {
                    ToastUtils.showLong(CashToBankActivity.this, "请选择来源科目");
                    return;
                }
                if (Common.isEmpty(mSubjectTo)) {
                    ToastUtils.showLong(CashToBankActivity.this, "请选择去向科目");
                    return;
                }
                try {
                    // Text that is not a number, such as "", makes the constructor throw and
                    // becomes 0, so the next check rejects it with "请输入有效金额". "0." parses to 0 and
                    // is rejected the same way; "12.5" parses to 12.5 and passes.
                    mMoney = new BigDecimal(etMoney.getText().toString());
                } catch (Exception e) {
                    mMoney = new BigDecimal(0);
                }
                if (mMoney.compareTo(new BigDecimal(0)) <= 0) {
                    ToastUtils.showLong(CashToBankActivity.this, "请输入有效金额");
                    return;
                }
                // The remark is trimmed and passed through Common.replaceSpecialStr before the
                // length check, so a remark that ends up empty is refused: a remark is required.
                mRemark = Common.replaceSpecialStr(etRemark.getText().toString().trim());
                if (mRemark.length() == 0) {
                    ToastUtils.showLong(CashToBankActivity.this, "请输入备注！");
                    return;
                }

                // Only 确定 calls Submit; 取消 has an empty handler, so the dialog just closes and the
                // entered values stay.
                AlertDialog.Builder builder = new AlertDialog.Builder(CashToBankActivity.this);
                builder.setTitle("系统提示");
                builder.setMessage("请认真核对金额，是否确认记账？");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Submit();
                    }
                });
                builder.create().show();
            }
        });
    }

    /**
     * Posts the transfer. On success mMsg is the new bill id, which CQBillActivity shows.
     */
    private void Submit() {
        // Off until the answer comes, so a second tap cannot post the bill twice.
        btnSave.setEnabled(false);
        // The request runs on the io scheduler and its results arrive on the main thread, where
        // the button and toasts can be touched. The same getUserId_2 value fills both user
        // arguments.
        restService.getService().submitBankToCash(MyApplication.getBaseName(),
                mSubjectFrom,
                mMoney,
                mSubjectTo,
                MyApplication.getUserId_2(),
                MyApplication.getUserId_2(),
                mRemark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<appJsonResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Re-enabled so the user can retry; the toast shows the exception message,
                        // or "提交失败" when there is none.
                        btnSave.setEnabled(true);
                        String err = "提交失败";
                        if (e != null && e.getMessage() != null) err = e.getMessage();
                        ToastUtils.showLong(CashToBankActivity.this, err);
                    }

                    @Override
                    public void onNext(appJsonResult result) {
                        // finish follows startActivity, so backing out of the bill does not return
                        // to this filled-in form.
                        if (result.ismResult()) {
                            ToastUtils.showLong(CashToBankActivity.this, "保存成功");
                            Intent intent = new Intent(getApplicationContext(), CQBillActivity.class);
                            intent.putExtra("billid", result.getmMsg());
                            startActivity(intent);
                            finish();
                        } else {
                            // On a refused save mMsg carries the server's text instead of an id;
                            // the button is re-enabled for another try.
                            ToastUtils.showLong(CashToBankActivity.this, result.getmMsg());
                            btnSave.setEnabled(true);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_SUBJECT with data changes a subject; any other result, such as leaving the
        // list with back, keeps the current choice.
        if (resultCode == SubjectListActivity.RESULT_SUBJECT && data != null) {
            Bundle extras = data.getExtras();
            // An empty or missing id resets the field to "" and its label to "请选择"; otherwise the
            // label takes subjectname, or "" if that extra is absent.
            String subjectID = extras.getString("subjectid", "");
            String name = "请选择";
            if (!TextUtils.isEmpty(subjectID)) {
                name = extras.getString("subjectname", "");
            } else {
                subjectID = "";
            }
            // The request code chooses the field, so the from and to pickers never overwrite each
            // other.
            if (requestCode == REQUEST_SUBJECTFROM) {
                mSubjectFrom = subjectID;
                tvSubjectFrom.setText(name);
            } else if (requestCode == REQUEST_SUBJECTTO) {
                mSubjectTo = subjectID;
                tvSubjectTo.setText(name);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks before leaving; only 确定 closes the screen and drops the entered data.
     */
    public void ExitPrompt() {
        // Called by both back views and by the back key.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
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
                CashToBankActivity.this.finish();
            }
        });
        builder.create().show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity does not close before ExitPrompt
        // asks; every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ExitPrompt();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
