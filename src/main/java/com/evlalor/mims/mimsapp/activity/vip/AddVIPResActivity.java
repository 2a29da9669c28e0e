/*
 * A form screen that creates a new item from a class name, item name, unit, integer score and
 * remark, and sends it to the server with RestService2's addVipRes call. ButterKnife binds the
 * title-bar views in onCreate, and initData sets the title and looks up the form fields by id. A
 * click on the right title view runs Submit, which validates and then calls AddVIPRes. AddVIPRes
 * disables that view until the reply arrives. A success clears only the item name and remark, so
 * the class and unit carry over to the next entry.
 */
package com.evlalor.mims.mimsapp.activity.vip;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.appJsonResult;

import java.text.ParseException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddVIPResActivity extends BaseActivity {
    private static String TAG = "AddVIPResActivity";
    public MyApplication myApp;
    public RestService2 restService;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Right)
    TextView tvRight;
    private TextInputEditText mClassName;
    private TextInputEditText mResName;
    private TextInputEditText mUnit;
    private EditText mJiFen;
    private TextInputEditText mRemark;

    public static int REQUEST_DEPTNAME = 39;

    @Override
    protected int initContentView() {
        return R.layout.activity_add_vipres;
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("新建商品");
        // The right title view becomes the submit control: it is made visible, given its text and
        // stripped of any compound drawables.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("完成");
        tvRight.setCompoundDrawables(null, null, null, null);
        myApp = ((MyApplication)getApplication());
        // The client is built from the server URL and ticket held by MyApplication at the time
        // initData runs, and is reused for every submit.
        restService = new RestService2(MyApplication.getServerUrl(),MyApplication .getTicket());
        mClassName = ((TextInputEditText)findViewById(R.id.et_ClassName));
        mResName = ((TextInputEditText)findViewById(R.id.et_ResName));
        mUnit = ((TextInputEditText)findViewById(R.id.et_Unit));
        mJiFen = ((EditText)findViewById(R.id.et_JiFen));
        mJiFen.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                if ((editable != null) && (editable.equals("")))
                {
                    try
                    {
                        Integer.parseInt(editable.toString());
                        return;
                    }
                    catch (Exception ex)
                    {
                        return;
                    }
                }
            }

            public void beforeTextChanged(CharSequence sequence, int start, int count, int after)
            {
            }

            public void onTextChanged(CharSequence sequence, int start, int before, int count)
            {
            }
        });
        mRemark = ((TextInputEditText)findViewById(R.id.et_Remark));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the four @BindView fields and wires onViewClicked through
        // AddVIPResActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Checks the item name before the class name, so when both are blank only the name error is
     * shown. Unit and remark are sent as typed, even when empty.
     */
    private void Submit() {
        boolean bool = true;
        String str = mResName.getText().toString().trim();
        bool = Common.isEmpty(str);
        if (bool == true) {
            Toast.makeText(this, "商品名称不能为空!", Toast.LENGTH_LONG).show();
            return;
        } else {
            String clsName = mClassName.getText().toString().trim();
            bool = Common.isEmpty(clsName);
            if (bool == true) {
                Toast.makeText(this, "商品类别不能为空!", Toast.LENGTH_LONG).show();
                return;
            } else {
                // Any score text that Integer.parseInt rejects becomes 0. For example, "" gives 0,
                // "abc" gives 0, "12" gives 12, and "99999999999" overflows int and also gives 0.
                int intAmount =0;
                try {
                    String scores = mJiFen.getText().toString();
                    intAmount = Integer.parseInt(scores);
                }
                catch(Exception ex) {
                    intAmount=0;
                }

                String quantifier = mUnit.getText().toString().trim();
                String remark = mRemark.getText().toString().trim();
                AddVIPRes(clsName, str, quantifier,intAmount, remark);
            }
        }
    };
    /*
    *add vip resource to material set
     */
    public void AddVIPRes(String ClsName, String ResName,String Quantifier,int Scores ,String Remark) {



        // Disabling the submit view blocks repeat submits while the request is in flight. Each of
        // onError and the two onNext branches turns it back on.
        tvRight.setEnabled(false);
        restService.getService().addVipRes(MyApplication.getBaseName(), ClsName,ResName, Quantifier, Scores,Remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<appJsonResult>() {
                    @Override
                    public void onError(Throwable error) {
                        // Some throwables carry no message, so their toString is shown in that
                        // case.
                        Toast.makeText(AddVIPResActivity.this, error.getMessage() != null ? error.getMessage() : error.toString(), Toast.LENGTH_LONG).show();
                        tvRight.setEnabled(true);
                    }

                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onNext(appJsonResult jsonResult) {
                        // ismResult tells server acceptance from rejection. A rejection appends
                        // the server's getmMsg text to the failure toast.
                        if (jsonResult.ismResult())  {
                            Toast.makeText(AddVIPResActivity.this, "添加成功!", Toast.LENGTH_LONG).show();
                            Reset();
                            tvRight.setEnabled(true);

                        } else {
                            Toast.makeText(AddVIPResActivity.this, "添加失败!"+ jsonResult.getmMsg(), Toast.LENGTH_LONG).show();
                            tvRight.setEnabled(true);
                        }
                    }
                });

    }
    /**
     * Only the name and remark are cleared; class, unit and score keep their values.
     */
    public  void Reset() {
        mResName.setText("");
        mRemark.setText("");
    }

    @OnClick({R.id.tv_back, R.id.rl_back, R.id.tv_Right})
    public void onViewClicked(View view) {
        // Both back views close the screen; the right view submits.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_Right:
                Submit();
                break;
        }
    }
}
