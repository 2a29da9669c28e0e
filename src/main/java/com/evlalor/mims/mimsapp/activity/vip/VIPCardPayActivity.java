/*
 * A stored-value card payment screen: it takes the amount due ("Money") and a card id ("VIPID")
 * from the launching intent. It checks the card number and password through vipLogin and keeps the
 * returned vtabVIP in vip. It then splits the amount between the card balance and cash, depending
 * on whether card-only or mixed payment is selected. The verification callback, the radio-group
 * listener and the mixed-amount text watcher all read vip and mPayMoney and rewrite etMixCardPay,
 * tvMixCash and tvRemain. Submit requires a verified card. It returns the card part, the cash
 * part, the subject id and the remaining balance through RESULT_CARDPAY, then finishes.
 */
package com.evlalor.mims.mimsapp.activity.vip;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.Model.vtabVIP;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.SubjectListActivity;
import com.evlalor.mims.mimsapp.appJsonResult;
import com.evlalor.mims.mimsapp.request.VIPCheckRequest;
import com.evlalor.mims.mimsapp.util.StringUtils;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.math.BigDecimal;
import java.text.ParseException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VIPCardPayActivity extends BaseActivity {

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tvNeedPay)
    TextView tvNeedPay;
    @BindView(R.id.etVIPCardID)
    EditText etVIPCardID;
    @BindView(R.id.btnCheck)
    Button btnCheck;
    @BindView(R.id.tvRemain)
    TextView tvRemain;
    @BindView(R.id.tvChargeMoney)
    TextView tvChargeMoney;
    @BindView(R.id.tvVIPType)
    TextView tvVIPType;

    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.tvSubjectName)
    TextView tvSubjectName;
    @BindView(R.id.etPayPwd)
    EditText etPayPwd;

    @BindView(R.id.rgPayType)
    RadioGroup rgPayType;

    @BindView(R.id.rbCardPay)
    RadioButton rbCardPay;
    @BindView(R.id.rbMixPay)
    RadioButton rbMixPay;
    @BindView(R.id.llMixPay)
    LinearLayout llMixPay;
    @BindView(R.id.etMix_CardPay)
    EditText etMixCardPay;
    @BindView(R.id.tvMix_Cash)
    TextView tvMixCash;

    /**
     * The amount due. It is assigned only when the "Money" extra passes Common.isNumber.
     */
    private BigDecimal mPayMoney;
    /**
     * Stays empty until SubjectListActivity returns a subject. Submit requires it only for mixed
     * payments with a cash part.
     */
    private String mSubjectID = "";
    /**
     * Null until a vipLogin call succeeds. Mixed mode and submit both check it first.
     */
    private vtabVIP vip;
    private RestService2 restService;

    public static int REQUEST_SUBJECT = 189;
    /**
     * The result code the caller sees when this screen finishes after a successful submit.
     */
    public static int RESULT_CARDPAY = 188;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_vipcard_pay;
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("储值支付");
        String Money = getIntent().getStringExtra("Money");
        if (Common.isNumber(Money)) {
            mPayMoney = new BigDecimal(Money);
        }
        llMixPay.setVisibility(View.GONE);
        tvNeedPay.setText(Common.ZeroFormat(mPayMoney));

        String vipid = getIntent().getStringExtra("VIPID");
        etVIPCardID.setText(vipid);

        etVIPCardID.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Touching the card-id field makes it focusable in touch mode again. Returning
                // false lets the field handle the touch as usual.
                etVIPCardID.setFocusableInTouchMode(true);
                return false;
            }
        });
        etPayPwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // Reacts to the keyboard's IME_ACTION_GO action or to an Enter key, then verifies
                // the card just as the check button does.
                if (actionId == 2
                        || (keyEvent != null &&
                        keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Newlines are stripped from the password before it is sent.
                    String password = etPayPwd.getText().toString().replace("\n", "");
                    String account = etVIPCardID.getText().toString();
                    if (StringUtils.isEmpty(account)) {
                        ToastUtils.showLong(VIPCardPayActivity.this, "请输入储值卡号");
                        return false;
                    }

                    requestVIPCardInfo(account, password);
                }
                return false;
            }
        });

        // Submit stays off until a verification succeeds or mixed mode is chosen with a verified
        // card.
        btnSubmit.setEnabled(false);

        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String password = etPayPwd.getText().toString().replace("\n", "");
                String account = etVIPCardID.getText().toString();
                if (StringUtils.isEmpty(account)) {
                    ToastUtils.showLong(VIPCardPayActivity.this, "请输入储值卡号");
                    return;
                }

                requestVIPCardInfo(account, password);
            }
        });

        rgPayType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // In card-only mode the mixed panel is hidden. When the balance covers the amount,
                // the card field is filled with the full amount. For example, a balance of 100
                // with 30 due shows a remainder of 70.
                if (checkedId == R.id.rbCardPay) {
                    llMixPay.setVisibility(View.GONE);
                    if (vip == null) {
                        //无效卡号,不允许操作
                        return;
                    }
                    if (vip.储值金额.compareTo(mPayMoney) < 0) {
                        //储值金额不足，不允许操作
                        btnSubmit.setEnabled(false);
                    } else {

                        BigDecimal remain = vip.储值金额.subtract(mPayMoney);
                        etMixCardPay.setText(Common.ZeroFormat(mPayMoney));
                        tvRemain.setText(Common.ZeroFormat(remain));
                    }
                } else if (checkedId == R.id.rbMixPay) {
                    // Choosing mixed mode before verification switches back to card-only. That
                    // re-fires this listener with rbCardPay, which returns early because vip is
                    // null.
                    if (vip == null) {
                        //无效卡号,不允许操作,提示错误
                        rbCardPay.setChecked(true);
                        ToastUtils.showLong(VIPCardPayActivity.this, "请先会员卡验证");
                        return;
                    }

                    llMixPay.setVisibility(View.VISIBLE);
                    BigDecimal cardpay;
                    // The card part is the smaller of the balance and the amount due. For example,
                    // a balance of 20 with 50 due gives a card part of 20, cash of 30 and a
                    // remainder of "0". A balance of 80 gives a card part of 50 and a remainder of
                    // 30.
                    if (vip.储值金额.compareTo(mPayMoney) >= 0) {
                        cardpay = mPayMoney;
                    } else
                        cardpay = vip.储值金额;

                    BigDecimal remain = vip.储值金额.subtract(mPayMoney);


                    if (cardpay.compareTo(mPayMoney) < 0) {

                        // setText fires the etMixCardPay watcher at once, and that watcher also
                        // writes tvMixCash and tvRemain. The two lines below then set them again.
                        etMixCardPay.setText(Common.ZeroFormat(cardpay));

                        tvMixCash.setText(Common.ZeroFormat(mPayMoney.subtract(cardpay)));
                        tvRemain.setText("0");
                    } else {
                        etMixCardPay.setText(Common.ZeroFormat(cardpay));
                        tvRemain.setText(Common.ZeroFormat(remain));
                    }
                    btnSubmit.setEnabled(true);
                }
            }
        });

        etMixCardPay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The watcher recomputes cash as the amount due minus the typed card part, and the
                // remainder as the balance minus the card part. For example, typing 15 with 50 due
                // and a balance of 20 shows cash 35 and remainder 5. Text BigDecimal cannot parse,
                // or a null vip, leaves both labels unchanged. Bounds are checked only on submit.
                try {
                    BigDecimal cardpay = new BigDecimal(editable.toString());
                    BigDecimal cash = mPayMoney.subtract(cardpay);
                    tvMixCash.setText(Common.ZeroFormat(cash));

                    BigDecimal remain = vip.储值金额.subtract(cardpay);
                    tvRemain.setText(Common.ZeroFormat(remain));
                } catch (Exception ex) {
                    //数据错误
                }


            }
        });
    }

    private void requestVIPCardInfo(String account, String password) {
        // The REST client is created on the first verification and reused for later ones.
        if(restService == null)
            restService = new RestService2(MyApplication.getServerUrl(),
                MyApplication.getTicket());

        VIPCheckRequest request = new VIPCheckRequest();
        request.setAccount(account);
        request.setPassword(password);

        // The account and password are sent as a JSON body serialized with the application's Gson.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                MyApplication.getGson().toJson(request));

        restService.getService().vipLogin(MyApplication.getBaseName(),
                body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<appJsonResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLong(VIPCardPayActivity.this, "错误：" + e.getMessage());
                    }

                    @Override
                    public void onNext(appJsonResult appJsonResult) {
                        // A rejected check shows a dialog titled with the server message, whose
                        // button only dismisses it.
                        if (appJsonResult.ismResult() == false) {
                            //验证失败，不允许进行储值支付
                            //显示弹出提示

                            AlertDialog.Builder builder = new AlertDialog.Builder(VIPCardPayActivity.this);
                            builder.setTitle(appJsonResult.getmMsg());
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            builder.show();
                        } else {
                            //验证成功
                            ToastUtils.showLong(VIPCardPayActivity.this, "验证成功");
                            btnSubmit.setEnabled(true);
                            // On success the message field carries the card record as JSON, which
                            // is parsed into vip.
                            vip = MyApplication.getGson().fromJson(appJsonResult.getmMsg(), vtabVIP.class);

                            //显示相关信息

                            tvVIPType.setText(vip.会员类型);
                            tvChargeMoney.setText(Common.ZeroFormat(vip.储值金额));
                            BigDecimal cardPay;
                            // The split matches the radio listener's. When the balance falls
                            // short, checking rbMixPay runs that listener with vip already set,
                            // and the lines below write the same values again.
                            if (vip.储值金额.compareTo(mPayMoney) >= 0) {
                                cardPay = mPayMoney;
                            } else
                                cardPay = vip.储值金额;

                            BigDecimal remain = vip.储值金额.subtract(mPayMoney);

                            if (cardPay.compareTo(mPayMoney) < 0) {
                                rbMixPay.setChecked(true);
                                etMixCardPay.setText(Common.ZeroFormat(cardPay));

                                tvMixCash.setText(Common.ZeroFormat(mPayMoney.subtract(cardPay)));
                                tvRemain.setText("0");
                            } else {
                                tvRemain.setText(Common.ZeroFormat(remain));
                            }

                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored. Otherwise the subject id and name come from
        // SubjectListActivity's extras.
        if (data == null)
            return;
        Bundle bundle = data.getExtras();
        if (requestCode == REQUEST_SUBJECT
                && resultCode == SubjectListActivity.RESULT_SUBJECT) {
            mSubjectID = bundle.getString("subjectid");
            tvSubjectName.setText(bundle.getString("subjectname"));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar home button closes the screen without a result.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @OnClick({R.id.btnSubmit, R.id.tvSubjectName, R.id.rl_back, R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                if (vip == null) {
                    ToastUtils.showLong(this, "请验证会员");
                    return;
                }
                // Card-only needs a balance of at least the amount due. For example, 40 due
                // against a balance of 30 is refused.
                if (rbCardPay.isChecked() && mPayMoney.compareTo(vip.储值金额) > 0) {
                    ToastUtils.showLong(this, "储值金额不足，无法完成支付");
                    return;
                }
                // A subject is required only in mixed mode when the cash label is not exactly "0".
                if (rbMixPay.isChecked() && !tvMixCash.getText().toString().equals("0")) {
                    if ("".equals(mSubjectID)) {
                        ToastUtils.showLong(this, "请选择科目");
                        return;
                    }
                }
                float cardpay;
                float cash = 0.0F;
                try {
                    // In card-only mode the whole amount due is charged to the card, as a float.
                    cardpay = Float.parseFloat(mPayMoney.toString());
                } catch (Exception ex) {
                    ToastUtils.showLong(this, "储值卡金额有误");
                    return;
                }
                if (rbMixPay.isChecked()) {
                    //获取储值卡金额
                    try {
                        // In mixed mode the card and cash parts are read back from the screen, so
                        // user edits to the card field are used.
                        cardpay = Float.parseFloat(etMixCardPay.getText().toString());
                    } catch (Exception ex) {
                        ToastUtils.showLong(this, "储值卡金额有误");
                        return;
                    }

                    try {
                        cash = Float.parseFloat(tvMixCash.getText().toString());
                    } catch (Exception ex) {
                        ToastUtils.showLong(this, "现金金额有误");
                        return;
                    }

                    //检查储值金额是否足够
                    if (vip.储值金额.compareTo(new BigDecimal(Float.toString(cardpay))) < 0
                            || mPayMoney.compareTo(new BigDecimal(Float.toString(cardpay))) < 0) {
                        ToastUtils.showLong(this, "储值卡金额有误 " +
                                "最多可用" + Common.ZeroFormat(vip.储值金额) + "元");
                        return;
                    }
                }

                //确认正确后关闭本画面返回
                Intent intent = new Intent();
                // "Money" and "CASH" are floats. "REMAIN" is the formatted balance minus the card
                // part; for example, a balance of 100 and a card part of 30 give 70.
                intent.putExtra("subjectid", mSubjectID);
                intent.putExtra("Money", cardpay);
                intent.putExtra("CASH", cash);
                intent.putExtra("REMAIN",Common.ZeroFormat(vip.储值金额.subtract(BigDecimal.valueOf(cardpay))));
                setResult(RESULT_CARDPAY, intent);
                finish();

                break;
            case R.id.tvSubjectName:
                // Opens the subject list in list-only mode with no preselected subject. The choice
                // comes back in onActivityResult.
                intent = new Intent(this, SubjectListActivity.class);
                intent.putExtra("subjectid", "");
                intent.putExtra("ShowListOnly", true);
                startActivityForResult(intent, REQUEST_SUBJECT);
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
