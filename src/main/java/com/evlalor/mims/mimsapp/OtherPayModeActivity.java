/*
 * Second step of an expense entry: it receives department, kind, handler, amount and remark from
 * the intent, lets the user pick a provider, client or subject as the counterpart, and submits the
 * bill. Three radio buttons uncheck one another, and tapping a name field checks its button and
 * opens the matching list activity; onActivityResult stores the returned ID and shows the name.
 * Submit checks that the checked option has an ID, asks for confirmation, then calls
 * otherPayBillSubmit on an IO thread and handles the answer on the main thread. A success sets
 * RESULT_ISOK with the bill ID and closes the screen after three seconds; a failure shows the
 * message and re-enables the button.
 */
package com.evlalor.mims.mimsapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.activity.finance.ClientListActivity;
import com.evlalor.mims.mimsapp.activity.finance.ProviderNameListActivity;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.math.BigDecimal;
import java.text.ParseException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OtherPayModeActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;

    /**
     * Result code that OtherPayActivity matches to open the saved bill; it is set only after a
     * successful save.
     */
    public static int RESULT_ISOK = 77;

    /**
     * Request codes for the three pickers, matched in onActivityResult.
     */
    private static int REQUEST_CLIENT = 173;
    private static int REQUEST_PROVIDER = 174;
    private static int REQUEST_SUBJECT = 73;


    /**
     * Department, kind, handler, remark and amount come from the starting intent; the three
     * counterpart IDs stay empty until their pickers return.
     */
    private String mDeptID = "";
    private String mKindName = "";
    private String mSubjectID = "";
    private String mProviderID = "";
    private String mHandID = "";
    private String mClientID = "";
    private String mRemark = "";
    private BigDecimal mMoney;


    private TextView mSubjectName;
    private RadioButton mSubject;
    private TextView mProviderName;
    private RadioButton mProvider;
    private TextView mClientName;
    private RadioButton mClient;
    private Button mSave;

    public MyApplication myApp;
    public RestService2 restService;
    /**
     * Sent with the bill. Set to 1 by a provider pick, 2 by a client pick and 0 by a subject pick.
     * At submit it is set again from whichever radio button is checked.
     */
    private int Flag = 0;



    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("支付方式");
        myApp = ((MyApplication) getApplication());
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());


        mDeptID = getIntent().getStringExtra("deptid");
        mKindName = getIntent().getStringExtra("KINDNAME");
        mHandID = getIntent().getStringExtra("HANDID");
        // Money is the BigDecimal.toString text sent by OtherPayActivity, e.g. "12.50", so parsing
        // it back keeps the same value and scale.
        mMoney = new BigDecimal(getIntent().getStringExtra("Money"));
        mRemark = getIntent().getStringExtra("remark");



        mProvider = (RadioButton) findViewById(R.id.rb_Provider);
        // Each of the three listeners unchecks the other two when its own button becomes checked,
        // so at most one stays checked; the unchecking fires the others with isChecked false,
        // which does nothing.
        mProvider.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // mSubject and mClient are looked up further down; this listener runs only on
                    // later check changes, after all three fields are set.
                    mSubject.setChecked(false);
                    mClient.setChecked(false);
                }
            }
        });



        mClient = (RadioButton) findViewById(R.id.rb_Client);
        mClient.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mSubject.setChecked(false);
                    mProvider.setChecked(false);
                }
            }
        });


        mSubject = (RadioButton) findViewById(R.id.rb_Subject);
        mSubject.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mProvider.setChecked(false);
                    mClient.setChecked(false);
                }
            }
        });


        mProviderName = (TextView) findViewById(R.id.tv_ProviderName);
        mProviderName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the name checks its radio button first, so the checked option matches
                // the list being opened.
                if (!mProvider.isChecked()) {
                    mProvider.setChecked(true);
                }

                Intent intent2 = new Intent(OtherPayModeActivity.this, ProviderNameListActivity.class);
                // An empty providerid is sent, not the current pick.
                intent2.putExtra("providerid", "");
                intent2.putExtra("showall", false);           //不显示全部;
                startActivityForResult(intent2, REQUEST_PROVIDER);
            }
        });

        mClientName = (TextView) findViewById(R.id.tv_SubjectFrom);
        mClientName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!mClient.isChecked()) {
                    mClient.setChecked(true);
                }


                Intent intent2 = new Intent(OtherPayModeActivity.this, ClientListActivity.class);
                intent2.putExtra("clientid", "");
                intent2.putExtra("showall", false);           //不显示全部;
                startActivityForResult(intent2, REQUEST_CLIENT);
            }
        });


        mSubjectName = (TextView) findViewById(R.id.tv_SubjectName);
        mSubjectName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (!mSubject.isChecked()) {
                    mSubject.setChecked(true);
                }

                Intent intent = new Intent(OtherPayModeActivity.this, SubjectListActivity.class);
                intent.putExtra("subjectid", "");
                intent.putExtra("ShowListOnly", true);         //只显示非节点;
                startActivityForResult(intent, REQUEST_SUBJECT);
            }
        });


        InitSubmitButton();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }


    /**
     * Sets up submit: it checks the chosen option, asks for confirmation, then sends the bill.
     */
    public void InitSubmitButton() {
        mSave = (Button) findViewById(R.id.btnSubmit);
        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each check applies only to the checked option; with no button checked, none of
                // them stops the submit.
                if (mProvider.isChecked() && Common.isEmpty(mProviderID)) {
                    Toast toast = Toast.makeText(OtherPayModeActivity.this, "请选择供应商", Toast.LENGTH_LONG);
                    toast.show();
                    return;
                }


                if (mClient.isChecked() && Common.isEmpty(mClientID)) {
                    Toast toast = Toast.makeText(OtherPayModeActivity.this, "请选择客户", Toast.LENGTH_LONG);
                    toast.show();
                    return;
                }

                if (mSubject.isChecked() && Common.isEmpty(mSubjectID)) {
                    Toast toast = Toast.makeText(OtherPayModeActivity.this, "请选择帐目", Toast.LENGTH_LONG);
                    toast.show();
                    return;
                }


                AlertDialog.Builder builder = new AlertDialog.Builder(OtherPayModeActivity.this);
                builder.setTitle("系统提示");
                builder.setMessage("请认真核对金额，是否确认记账？");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //有了负面按钮，将自动消除对话框;
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Disabled before the request so repeat taps cannot send the bill again
                        // while it runs; onError and a failed result enable it again, while a
                        // success leaves it off.
                        mSave.setEnabled(false);
                        // Example: a provider pick sets Flag to 1, but if the client button is
                        // checked at this point Flag becomes 2 and mClientID is sent as the
                        // account.
                        Flag = mProvider.isChecked() ? 1 : (mClient.isChecked() ? 2 : 0);


                        // the bill has one account field for both: ClientID carries the provider when Flag is 1
                        restService.getService().otherPayBillSubmit(MyApplication.getBaseName(), mDeptID, Flag == 1 ? mProviderID : mClientID,
                                mHandID, MyApplication.getUserId_2(), mSubjectID, mMoney, mKindName, mRemark, Flag)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<appJsonResult>() {
                                    // Nothing happens on completion; the outcome is handled in
                                    // onNext and onError.
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Some exceptions carry no message, so toString is shown
                                        // in that case.
                                        ToastUtils.showLong(OtherPayModeActivity.this, e.getMessage() == null ? e.toString() : e.getMessage());
                                        mSave.setEnabled(true);
                                    }

                                    @Override
                                    public void onNext(appJsonResult result) {
                                        // The result message carries the bill ID on success and
                                        // the error text on failure.
                                        final String BillID = result.getmMsg();
                                        if (result.ismResult()) {
                                            ToastUtils.showLong(OtherPayModeActivity.this, "保存成功");
                                            Intent okIntent = new Intent();
                                            okIntent.putExtra("billid", BillID);
                                            // The result is set at once and again in the delayed
                                            // task, so the caller gets RESULT_ISOK with the bill
                                            // ID even if the screen is closed before the delay
                                            // ends.
                                            OtherPayModeActivity.this.setResult(RESULT_ISOK, okIntent);
                                            // Created on the main thread, where observeOn delivers
                                            // onNext, so the task runs there and finishes the
                                            // screen after 3000 ms.
                                            Handler hand = new Handler();
                                            hand.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Intent intent = new Intent();
                                                    intent.putExtra("billid", BillID); // key用来作为接收Activity的提取数据用
                                                    OtherPayModeActivity.this.setResult(RESULT_ISOK, intent);//向主界面传递数据
                                                    OtherPayModeActivity.this.finish();//关闭自己
                                                }
                                            }, 3000);
                                        } else {
                                            // A failure shows the server message and re-enables
                                            // submit so the user can send again.
                                            Toast toast = Toast.makeText(OtherPayModeActivity.this, result.getmMsg(), Toast.LENGTH_LONG);
                                            toast.show();
                                            mSave.setEnabled(true);
                                        }
                                    }
                                });


                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        // Each pick stores its ID, shows the returned name (or the placeholder for an empty ID)
        // and sets Flag; submit then sets Flag again from the radio buttons.
        if (requestCode == REQUEST_PROVIDER && resultCode == ProviderNameListActivity.RESULT_PROVIDER) {
            Bundle extras = data.getExtras();
            mProviderID = extras.getString("providerid", "");
            String mProviderName2 = "请选择";
            if (!TextUtils.isEmpty(mProviderID)) {
                mProviderName2 = extras.getString("providername", "请选择");

            }
            mProviderName.setText(mProviderName2);
            Flag = 1;
        }


        if (requestCode == REQUEST_CLIENT && resultCode == ClientListActivity.RESULT_CLIENT) {
            Bundle extras = data.getExtras();
            mClientID = extras.getString("clientid", "");
            String mClientName2 = "请选择";
            if (!TextUtils.isEmpty(mClientID)) {
                mClientName2 = extras.getString("clientname", "请选择");

            }
            mClientName.setText(mClientName2);
            Flag = 2;
        }


        if (requestCode == REQUEST_SUBJECT && resultCode == SubjectListActivity.RESULT_SUBJECT) {
            Bundle extras = data.getExtras();
            mSubjectID = extras.getString("subjectid", "");
            String mSubjectName2 = "请选择";
            if (!TextUtils.isEmpty(mSubjectID)) {
                mSubjectName2 = extras.getString("subjectname", "请选择");

            }
            mSubjectName.setText(mSubjectName2);
            Flag = 0;
        }


        // super runs for every result, after the local handling.
        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    protected int initContentView() {
        return R.layout.activity_other_pay_mode;
    }

    /**
     * Leaving here needs no prompt. Before a save the caller gets no RESULT_ISOK, so it stays
     * open with its entries.
     */
    @OnClick({R.id.rl_back, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
