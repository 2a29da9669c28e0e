/*
 * Lets the user book a received amount against either a provider or a subject and submits it to
 * the server. initData reads the client ID, amount and remark from the launching intent. It wires
 * two radio buttons that exclude each other and two name labels that open picker screens. The
 * picker screens reply through onActivityResult, which stores the chosen ID and label. The save
 * handler validates the checked mode, asks for confirmation, calls AcceptBillSubmit off the main
 * thread and, on success, returns the bill ID to the caller with result code RESULT_ISOK.
 */
package com.evlalor.mims.mimsapp.activity.cg;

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

import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.SubjectListActivity;
import com.evlalor.mims.mimsapp.activity.finance.ProviderNameListActivity;
import com.evlalor.mims.mimsapp.appJsonResult;

import java.math.BigDecimal;
import java.text.ParseException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AcceptModeActivity extends BaseActivity {
    /**
     * Result code passed to setResult after a successful save, together with the new bill ID in
     * the "billid" extra.
     */
    public static int RESULT_ISOK = 77;

    private TextView mProviderName;
    /**
     * Both picker screens are started with this same request code, so onActivityResult tells their
     * replies apart by result code instead.
     */
    private static int REQUEST_CODE = 73;
    private String mClientID = "";
    /**
     * Parsed once from the launching intent and sent to the server unchanged.
     */
    private BigDecimal mMoney;
    private Button mSave;
    private RadioButton mSubject;
    private RadioButton mProvider;
    /**
     * Both chosen IDs start empty and are filled only by onActivityResult; the save handler checks
     * the one for the checked mode.
     */
    private String mSubjectID = "";
    private String mProviderID = "";
    private String mRemark = "";
    private TextView mSubjectName;
    public RestService2 restService;
    public MyApplication myApp;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_back)
    TextView tvBack;

   /**
    * Both the back text and the layout around it close the screen without calling setResult, so
    * the caller gets the default cancelled result.
    */
   @OnClick({R.id.tv_back, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                finish();
                break;
        }
    }



    /**
     * Reads the launch extras and wires every control; mainTitle is a bound field and must already
     * be populated when this runs.
     */
    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("收款方式");
        myApp = (MyApplication) getApplication();
        restService = new RestService2(MyApplication.getServerUrl(),
                MyApplication.getTicket());

        mClientID = getIntent().getStringExtra("clientid");

        // The "Money" extra must be a decimal string such as "125.50"; a missing or non-numeric
        // value makes the BigDecimal constructor throw.
        mMoney = new BigDecimal(getIntent().getStringExtra("Money"));
        // Stays null if the extra is absent and is passed to the server as is.
        mRemark = getIntent().getStringExtra("remark");

        mProvider = (RadioButton) findViewById(R.id.rb_Provider);
        // Each check listener unchecks the other button, so checking one mode clears the other.
        // Unchecking fires the other listener with false, which does nothing, so the two listeners
        // cannot loop.
        mProvider.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mSubject.setChecked(false);
                }
            }
        });
        // mProvider's listener already refers to mSubject; this works because that listener only
        // runs on a later check change, after this assignment.
        mSubject = (RadioButton) findViewById(R.id.rb_SubjectID);
        mSubject.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mProvider.setChecked(false);
                }
            }
        });

        mProviderName = (TextView) findViewById(R.id.tv_ProviderName);
        mProviderName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the label first selects provider mode, which through the listener above
                // unchecks subject mode, and then opens the provider list.
                if (!mProvider.isChecked()) mProvider.setChecked(true);

                Intent intent = new Intent(AcceptModeActivity.this, ProviderNameListActivity.class);
                intent.putExtra("providerid", "");
                intent.putExtra("showall", false);

                startActivityForResult(intent, REQUEST_CODE);
            }
        });
        mSubjectName = (TextView) findViewById(R.id.tv_SubjectName);
        mSubjectName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the provider label: select subject mode, which clears provider
                // mode, and then open the subject list.
                if (!mSubject.isChecked()) mSubject.setChecked(true);

                Intent intent = new Intent(AcceptModeActivity.this, SubjectListActivity.class);
                //默认选择科目编号
                String defaultCode = "";
                intent.putExtra("subjectid", defaultCode);
                intent.putExtra("ShowListOnly", true);

                startActivityForResult(intent, REQUEST_CODE);
            }
        });

        // Must run after mProvider and mSubject are assigned, because the save handler reads both.
        InitSubmitButton();

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_accept_mode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void InitSubmitButton() {
        mSave = (Button) findViewById(R.id.btn_Save);
        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the checked mode is validated. On submit the ID of the unchecked mode is not
                // sent. If neither button is checked, nothing is validated and both IDs are
                // sent.
                if (mProvider.isChecked() && Common.isEmpty(mProviderID)){
                    Toast.makeText(AcceptModeActivity.this, "请选择供应商", Toast.LENGTH_LONG).show();
                    return;
                }
                if (mSubject.isChecked() && Common.isEmpty(mSubjectID)){

                    Toast.makeText(AcceptModeActivity.this, "请选择科目", Toast.LENGTH_LONG).show();
                    return;
                }

                // Nothing is sent until the user confirms; cancelling leaves the IDs, the checked
                // mode and the enabled button unchanged.
                AlertDialog.Builder dialog = new AlertDialog.Builder(AcceptModeActivity.this);
                dialog.setTitle("系统提示");
                dialog.setMessage("请认真核对金额，是否确认记账？");
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Disabled before the request so a second confirm cannot submit the bill
                        // twice. It is re-enabled on an error or a false result, but stays off
                        // after success until the screen finishes.
                        mSave.setEnabled(false);

                        // The subject ID goes in the third argument and the provider ID in the
                        // last. The call runs on an IO thread and its callbacks on the main
                        // thread, so the toasts and button changes below run on the UI thread as
                        // views require.
                        restService.getService().AcceptBillSubmit(
                                MyApplication.getBaseName(),
                                mClientID,
                                mProvider.isChecked() ? "" : mSubjectID,
                                MyApplication.getUserId_2(),
                                MyApplication.getUserId_2(),
                                mMoney,
                                mRemark,
                                mSubject.isChecked() ? "" : mProviderID)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<appJsonResult>() {
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Falls back to a fixed message when the error or its
                                        // message is null.
                                        mSave.setEnabled(true);
                                        final String msg;
                                        if (e != null && e.getMessage() != null)
                                            msg = e.getMessage();
                                        else
                                            msg = "提交失败";
                                        Toast.makeText(AcceptModeActivity.this, msg, Toast.LENGTH_LONG).show();
                                    }

                                    @Override
                                    public void onNext(appJsonResult appJsonResult) {
                                        // The server message serves as the new bill ID on success
                                        // and as the error text on failure.
                                        final String BillID = appJsonResult.getmMsg();
                                        if (appJsonResult.ismResult()) {
                                            Toast.makeText(AcceptModeActivity.this, "保存成功",
                                                    Toast.LENGTH_LONG).show();
                                            // onNext runs on the main thread, so this Handler
                                            // posts there. The result is set and the screen
                                            // finishes 3000 ms later, while the success toast is
                                            // still showing.
                                            Handler handler = new Handler();
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {

                                                    Intent intent = new Intent();
                                                    intent.putExtra("billid", BillID);
                                                    AcceptModeActivity.this.setResult(RESULT_ISOK, intent);
                                                    finish();
                                                }
                                            }, 3000);

                                        } else {

                                            Toast.makeText(AcceptModeActivity.this, appJsonResult.getmMsg(), Toast.LENGTH_LONG).show();

                                            mSave.setEnabled(true);
                                        }
                                    }
                                });
                    }
                });
                dialog.create().show();


            }
        });

    }

    /**
     * Because both pickers share REQUEST_CODE, the result code picks the branch: RESULT_PROVIDER
     * updates the provider ID and label, and RESULT_SUBJECT updates the subject ones. A null
     * intent, as when a picker is left without a result, changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (data == null) return;
        Bundle bundle = data.getExtras();

        if (requestCode == REQUEST_CODE && resultCode == ProviderNameListActivity.RESULT_PROVIDER) {
            mProviderID = bundle.getString("providerid");
            // When the returned ID is empty, the label shows this placeholder instead of a name.
            String name = "请选择";
            if (!TextUtils.isEmpty(mProviderID)) {
                name = bundle.getString("providername");
            }

            mProviderName.setText(name);
        }


        if (requestCode == REQUEST_CODE && resultCode == SubjectListActivity.RESULT_SUBJECT) {
            mSubjectID = bundle.getString("subjectid");
            String name = "请选择";
            if (!TextUtils.isEmpty(mSubjectID)) {
                name = bundle.getString("subjectname");
            }

            mSubjectName.setText(name);
        }

        // The superclass is called only after both branches have updated the fields.
        super.onActivityResult(requestCode, resultCode, data);

    }
}
