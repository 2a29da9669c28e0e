package com.evlalor.mims.mimsapp;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;

import java.text.ParseException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Form for a new client. checkClient runs first and only a false result leads to addClient. On
 * success, RESULT_ADDCLIENT is returned with clientid and clientname.
 */
public class AddClientActivity extends BaseActivity {

    /**
     * Result code set on success, together with the clientid and clientname extras.
     */
    public static int RESULT_ADDCLIENT = 21;
    /**
     * Request code for the area picker, matched in onActivityResult.
     */
    private int REQUEST_CODE = 44;
    public MyApplication myApp;

    private TextInputEditText mShortName, mName, mID, mPhone, mFax, mLegalPerson, mAddress, mRemark;
    private TextView mBelong;
    private Button mSave;

    public RestService2 restService;

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("新建客户");

        myApp = (MyApplication)getApplication();
        // The server URL and ticket are read once here and reused for every save.
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());

        mShortName = (TextInputEditText) findViewById(R.id.et_ShortName);
        // The listener is added before mName and mID are looked up below. It relies on no text
        // change happening in between.
        mShortName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit of the short name overwrites both the full name and the code (its
                // first-spell letters). Edits made to those two fields before the short name are
                // lost.
                mName.setText(editable.toString());
                String mEdit = editable.toString();
                mID.setText(Common.getFirstSpell(mEdit));
            }
        });
        mName = (TextInputEditText) findViewById(R.id.et_ClientName);
        mID = (TextInputEditText) findViewById(R.id.et_ClientCode);
        mPhone = (TextInputEditText) findViewById(R.id.et_Phone);
        mFax = (TextInputEditText) findViewById(R.id.et_Fax);
        mLegalPerson = (TextInputEditText) findViewById(R.id.et_legalperson);
        mAddress = (TextInputEditText) findViewById(R.id.et_Address);
        mRemark = (TextInputEditText) findViewById(R.id.et_Remark);
        mBelong = (TextView) findViewById(R.id.tv_BelongArea);
        mBelong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddClientActivity.this, AreaClassListActivity.class);
                // The current area id is passed to the picker. It is "" when none has been chosen.
                intent.putExtra("classid", (mBelong.getTag() != null? mBelong.getTag().toString():""));
                AddClientActivity.this.startActivityForResult(intent, REQUEST_CODE);
            }
        });

        mSave = (Button) findViewById(R.id.btn_Save);
        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String ShortName = ""+ mShortName.getText().toString();
                final String Name = ""+ mName.getText().toString();
                final String ClientID = "" + mID.getText().toString();
                final String Fax = mFax.getText().toString();
                final String LegalPerson = mLegalPerson.getText().toString();
                final String Phone = mPhone.getText().toString();
                final String Address = mAddress.getText().toString();
                final String Remark = mRemark.getText().toString();
                // The area id lives in mBelong's tag. It is "" until an area is picked or after
                // Reset.
                final String Belong = (mBelong.getTag() != null? mBelong.getTag().toString() : "");

                // Required fields are checked in this order. The first empty one gets an error and
                // the save stops there.
                if (Common.isEmpty(ShortName)) {
                    mShortName.setError("请输入客户简称");
                    return;
                }
                if (Common.isEmpty(Name)) {
                    mName.setError("请输入客户名称");
                    return;
                }
                if (Common.isEmpty(ClientID)) {
                    mID.setError("请输入客户编号");
                    return;
                }

                if (Common.isEmpty(Belong)) {
                    Toast.makeText(AddClientActivity.this, "请选择客户归属!", Toast.LENGTH_LONG).show();
                    return ;
                }

                // Disabled to block a second submit. Every failure path re-enables it. On success
                // the activity finishes with it still off.
                mSave.setEnabled(false);
                restService.getService().checkClient(MyApplication.getBaseName(), ShortName,Name,ClientID)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<appJsonResult>() {

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(AddClientActivity.this, e.getMessage() != null ? e.getMessage() : e.toString(), Toast.LENGTH_LONG).show();
                                mSave.setEnabled(true);
                                return;
                            }

                            @Override
                            public void onNext(appJsonResult result) {
                                // A true result from checkClient blocks the add and shows the
                                // server's message.
                                if (result.ismResult()) {
                                    Toast.makeText(AddClientActivity.this, result.getmMsg(), Toast.LENGTH_LONG).show();
                                    mSave.setEnabled(true);
                                    return;
                                }

                                AddClient(ShortName,Name,ClientID,Belong,Phone,Fax,Address,Remark,LegalPerson);

                            }
                        });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Clears the area choice (tag back to "") and the short name, full name and code fields.
     * Phone, fax, address, legal person and remark are kept.
     */
    private void Reset() {
        mBelong.setText("请选择");
        mBelong.setTag("");
        mName.setText("");
        mShortName.setText("");
        mID.setText("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //返回的结果处理
        if (requestCode == REQUEST_CODE && resultCode ==AreaClassListActivity.RESULT_CODE) {
            Bundle bd = data.getExtras();
            String classid = bd.getString("classid","");
            String classname = bd.getString("classname","");
            mBelong.setTag(classid);
            mBelong.setText(classname);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Arguments go to addClient in this order, after the current BaseName. Keep them in step with
     * the service method.
     */
    public void AddClient(final String ShortName, final String Name, final String ID,
                          final String belong,final String phone,final String fax,final String address,
                          final String remark,final String legalPerson) {
        restService.getService().addClient(MyApplication.getBaseName(), ShortName,Name, ID, belong,
                phone,fax,address,remark,legalPerson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<appJsonResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(AddClientActivity.this, e.getMessage() != null ? e.getMessage() : e.toString(), Toast.LENGTH_LONG).show();
                        mSave.setEnabled(true);
                    }

                    @Override
                    public void onNext(appJsonResult jsonObject) {
                        if (jsonObject.ismResult()) {
                            Toast.makeText(AddClientActivity.this, "添加成功!", Toast.LENGTH_LONG).show();
                            Intent result = new Intent();
                            result.putExtra("clientid", ID);
                            result.putExtra("clientname", Name);
                            // The caller receives the code and name as entered, not values from
                            // the server.
                            AddClientActivity.this.setResult(RESULT_ADDCLIENT, result);
                            AddClientActivity.this.finish();
                        }
                        else {
                            Toast.makeText(AddClientActivity.this, "添加失败!" + jsonObject.getmMsg(), Toast.LENGTH_LONG).show();
                            mSave.setEnabled(true);
                        }
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home finishes the screen but is still passed on to super.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_add_client;
    }

    @OnClick({R.id.tv_back, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
