/*
 * Lets a cashier identify a member by card number, phone or ID number, then hands the member id,
 * the points for this sale and a chosen subject id back to the caller through RESULT_VIPINPUT. The
 * caller supplies three bill-line lists as intent extras. After a successful lookup they are
 * summed into the sale total and the points. Lookups run on the io scheduler and their results
 * come back on the main thread. Side screens cover subject choice, adding a missing member and
 * paying by stored-value card. Their results come back through onActivityResult, which either
 * fills in state, repeats the lookup, or forwards a card payment to the caller and finishes.
 */
package com.evlalor.mims.mimsapp.activity.vip;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.Model.XST_BillD_Sale;
import com.evlalor.mims.mimsapp.Model.XST_BillD_SaleKa;
import com.evlalor.mims.mimsapp.Model.XST_BillD_SaleOther;
import com.evlalor.mims.mimsapp.Model.vtabVIP;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.SubjectListActivity;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VipInputActivity extends BaseActivity {
    /**
     * The request codes 88, 87 and 74 are distinct, so onActivityResult can test each one in its
     * own if without an else.
     */
    public static int REQUEST_VIPCARDPAY = 88;
    public static int REQUEST_ADDVIP = 87;
    private static int REQUEST_SUBJECT = 74;
    /**
     * Stays empty until a subject is picked, and Submit refuses to finish while it is empty.
     */
    public String mSubjectID = "";
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;

    private CheckBox cb_AcceptDirect;
    public RestService2 restService;
    public TextView mSubjectName, mCreditInfo;
    public TextInputEditText mVIPID;
    @BindView(R.id.btnVIPCardPay)
    Button btnVIPCardPay;
    /**
     * Null means no member has been found yet. Both Submit and the card-pay button check it before
     * using 卡号.
     */
    public vtabVIP mVIPInfo;
    private ArrayList<XST_BillD_Sale> mCodeList;
    private ArrayList<XST_BillD_SaleKa> mKaList;
    private ArrayList<XST_BillD_SaleOther> mOtherList;
    /**
     * Only set by SVIPJiFen, so it is null until a lookup succeeds. The card-pay button reads it
     * only after mVIPInfo is non-null, and both are assigned in the same onNext.
     */
    private BigDecimal mTotalMoney;
    @BindView(R.id.btn_Submit)
    Button btnSubmit;
    @BindView(R.id.btnCheck)
    Button btnCheck;
    @BindView(R.id.tv_CardRemain)
    TextView tvCardRemain;
    private int mJiFen = 0;

    public static int RESULT_VIPINPUT = 77;
    private static int REQUEST_VIPCHECK = 73;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_vipinput;
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("身份验证");
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        mVIPID = findViewById(R.id.et_VIPCard);
        mSubjectName = findViewById(R.id.tv_SubjectName);
        mCreditInfo = findViewById(R.id.tv_CreditInfo);
        cb_AcceptDirect = findViewById(R.id.cb_AcceptDirect);
        cb_AcceptDirect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // 该选项始终保持选中
                cb_AcceptDirect.setChecked(true);
            }
        });
        mCodeList = (ArrayList<XST_BillD_Sale>) getIntent().getSerializableExtra("OBJ_BILLD_SALE");
        mKaList = (ArrayList<XST_BillD_SaleKa>) getIntent().getSerializableExtra("OBJ_BILLD_SALEKA");
        mOtherList = (ArrayList<XST_BillD_SaleOther>) getIntent().getSerializableExtra("OBJ_BILLD_SALEOTHER");
        mVIPID.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // 2 is EditorInfo.IME_ACTION_GO and 66 is KeyEvent.KEYCODE_ENTER, so either the
                // keyboard's Go action or a hardware Enter key press starts a lookup. Newlines are
                // stripped first because a scanner may append one.
                if (actionId == 2 || (event != null && 66 == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String item = textView.getText().toString().trim().replace("\n", "");
                    if (!Common.isEmpty(item)) {
                        getVipInfo(item);
                    } else {
                        Toast.makeText(VipInputActivity.this, "请输入卡号或手机号或身份证号!", Toast.LENGTH_LONG).show();
                    }
                }
                // Returns true for every editor action, so the field never passes the action on,
                // even one that did not trigger a lookup.
                return true;
            }
        });

        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String cNO = mVIPID.getText().toString().trim().replace("\n", "");
                if (!Common.isEmpty(cNO)) {
                    getVipInfo(cNO);
                } else {
                    Toast.makeText(VipInputActivity.this, "请输入卡号或手机号或身份证号!", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Submit stays disabled until onNext in getVipInfo receives a member.
        btnSubmit.setEnabled(false);
        mSubjectName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VipInputActivity.this, SubjectListActivity.class);
                intent.putExtra("subjectid", mSubjectID);
                intent.putExtra("ShowListOnly", true);
                startActivityForResult(intent, REQUEST_SUBJECT);
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Common.isEmpty(mVIPID.getText().toString().trim())) {
                    Toast.makeText(VipInputActivity.this, "请输入会员卡号!", Toast.LENGTH_LONG).show();
                    return;
                }
                // If a number was typed but no member matched, the user gets the offer to create
                // one instead of an error.
                if (mVIPInfo == null) {
                    AddVIPPrompt();
                    return;
                }
                if (Common.isEmpty(mSubjectID)) {
                    Toast.makeText(VipInputActivity.this, "请选择科目!", Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("VIPID", mVIPInfo.卡号);
                intent.putExtra("JIFEN", mJiFen);
                intent.putExtra("subjectid", mSubjectID);
                // The caller receives the card number, the points computed at lookup time, and the
                // subject id.
                setResult(RESULT_VIPINPUT, intent);
                finish();
            }
        });
    }

    /**
     * Returns the points for this sale and, as a side effect, sets mTotalMoney to the sum of
     * getMoney over all three lists in either mode. In mode 1 the integer part of the total is
     * scaled twice by percentages. Each division truncates, so with a total of 123.45, a 折扣标准 of
     * 90 and a 积分积数 of 50 the result is 123*90/100 = 110, then 110*50/100 = 55. In any other mode
     * each line contributes the integer part of its getJiFen times getNumber.
     */
    private int SVIPJiFen(vtabVIP vip) {
        // 计算本次积分：积分模式为1按销售额，否则按商品积分乘数量
        int jfmode = MyApplication.getJfMode();
        int jifen = 0;
        //计算总金额
        mTotalMoney = new BigDecimal(0);
        BigDecimal temp = new BigDecimal(0);
        if (jfmode == 1) {
            for (XST_BillD_Sale billd : mCodeList) {
                temp = billd.getMoney();
                mTotalMoney = mTotalMoney.add(temp);
            }
            for (XST_BillD_SaleKa billd : mKaList) {
                temp = billd.getMoney();
                mTotalMoney = mTotalMoney.add(temp);
            }
            for (XST_BillD_SaleOther billd : mOtherList) {
                temp = billd.getMoney();
                mTotalMoney = mTotalMoney.add(temp);
            }
            // The multiplications run left to right before each division, which keeps the
            // precision that dividing first would lose. The total is taken as an int, so very
            // large totals can overflow the product.
            jifen = mTotalMoney.intValue() * vip.折扣标准 / 100 * vip.积分积数 / 100;
        } else {
            for (XST_BillD_Sale billd : mCodeList) {
                mTotalMoney = mTotalMoney.add(billd.getMoney());
                jifen += billd.getJiFen().intValue() * billd.getNumber();
            }
            for (XST_BillD_SaleKa billd : mKaList) {
                mTotalMoney = mTotalMoney.add(billd.getMoney());
                jifen += billd.getJiFen().intValue() * billd.getNumber();
            }
            for (XST_BillD_SaleOther billd : mOtherList) {
                mTotalMoney = mTotalMoney.add(billd.getMoney());
                jifen += billd.getJiFen().intValue() * billd.getNumber();
            }
        }
        return jifen;
    }

    // 根据卡号或手机号或身份证号查询会员信息
    private void getVipInfo(String cNO) {
        // The dialog is created for each lookup and captured by the subscriber, so each request
        // shows and dismisses only its own spinner.
        final Dialog progressDialog;
        progressDialog = new Dialog(VipInputActivity.this, R.style.progress_dialog);
        progressDialog.setContentView(R.layout.dialog);
        progressDialog.setCancelable(true);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");
        restService.getService().getVIPInfo(MyApplication.getBaseName(), cNO).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<vtabVIP>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // show can throw if the window is not usable, for example while the
                        // activity is finishing. The exception is swallowed so that the request
                        // still runs.
                        try {
                            progressDialog.show();
                        } catch (Exception exception) {

                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            try {
                                progressDialog.dismiss();
                            } catch (Exception exception) {

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            try {
                                progressDialog.dismiss();
                            } catch (Exception exception) {

                            }
                        }
                        // A failed lookup clears the typed number and shows the error message.
                        // String.valueOf prints "null" when the message is absent instead of
                        // throwing.
                        mVIPID.setText("");
                        Toast.makeText(VipInputActivity.this, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(vtabVIP vipInfo) {
                        // A null body means no member matched. mVIPInfo is reset so that an
                        // earlier match cannot be submitted under the new number.
                        if (vipInfo == null) {
                            mCreditInfo.setText("验证成功后显示积分");
                            mVIPInfo = null;
                            AddVIPPrompt();
                        } else {
                            mVIPInfo = vipInfo;
                            mJiFen = SVIPJiFen(vipInfo);
                            mCreditInfo.setText("会员【" + mVIPInfo.卡号 + "】此次积分额为：" + mJiFen);
                            tvCardRemain.setText("储值卡金额：" + Common.ZeroFormat(mVIPInfo.储值金额));
                            btnSubmit.setEnabled(true);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requstCode, int resultCode, Intent data) {
        // Cancelled screens that return no data are ignored entirely, including a subject picker
        // closed without a choice.
        if (data == null)
            return;
        Intent intent;
        Bundle res = data.getExtras();
        // Forwards a card payment straight to the caller. The subject id here comes from the pay
        // screen's result, not from mSubjectID. Money and CASH default to 0 when absent.
        if (requstCode == REQUEST_VIPCARDPAY && resultCode == VIPCardPayActivity.RESULT_CARDPAY) {

            intent = new Intent();
            intent.putExtra("VIPID", mVIPInfo.卡号);
            intent.putExtra("JIFEN", mJiFen);
            intent.putExtra("subjectid", data.getStringExtra("subjectid"));

            intent.putExtra("Money", data.getFloatExtra("Money", 0));
            intent.putExtra("CASH", data.getFloatExtra("CASH", 0));
            intent.putExtra("REMAIN", data.getStringExtra("REMAIN"));

            setResult(RESULT_VIPINPUT, intent);
            finish();
        }

        // An empty subject id restores the placeholder title, so the label never shows a stale
        // name.
        if (requstCode == REQUEST_SUBJECT && resultCode == SubjectListActivity.RESULT_SUBJECT) {
            mSubjectID = res.getString("subjectid", "");
            if (Common.isEmpty(mSubjectID)) {
                mSubjectName.setText(R.string.title_choice);
            } else {
                String subjectname = res.getString("subjectname", "");
                mSubjectName.setText(subjectname);
            }
        }
        // A newly added member is looked up again, so that mVIPInfo, the points and the Submit
        // button are set just as they would be for an existing card.
        if (requstCode == REQUEST_ADDVIP && resultCode == AddVIPActivity.RESULT_ADDOK) {
            String cNO = res.getString("VIPID", "");
            mVIPID.setText(cNO);
            getVipInfo(cNO);
        }
    }

    /**
     * Reached through the click listeners set up by VipInputActivity_ViewBinding, which are
     * debounced.
     */
    @OnClick({R.id.btnVIPCardPay, R.id.rl_back, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.rl_back:
                finish();
                break;
            case R.id.btnVIPCardPay:
                if (mVIPInfo == null) {
                    ToastUtils.showLong(this, "请输入会员卡号");
                    return;
                }
                Intent intent = new Intent(VipInputActivity.this, VIPCardPayActivity.class);
                // The total is passed as a string built from BigDecimal, so the pay screen
                // receives the exact decimal value.
                intent.putExtra("Money", mTotalMoney.toString());
                intent.putExtra("VIPID", mVIPInfo.卡号);
                startActivityForResult(intent, REQUEST_VIPCARDPAY);
                break;
        }
    }

    /**
     * Offers to create a member from whatever is typed in the card field. Cancel only closes the
     * dialog. Confirm opens AddVIPActivity, whose RESULT_ADDOK triggers a fresh lookup in
     * onActivityResult.
     */
    public void AddVIPPrompt() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("系统提示");
        builder.setMessage("该会员信息不存在，是否新建？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(VipInputActivity.this, AddVIPActivity.class);
                intent.putExtra("VIPID", mVIPID.getText().toString().trim());
                startActivityForResult(intent, REQUEST_ADDVIP);
            }
        });
        builder.create().show();
    }
}
