/*
 * Collects a new supplier's details and posts them to the server. Typing a short name overwrites
 * the full name and the code. The class field opens AreaClassListActivity, and onActivityResult
 * stores the chosen class id in the field's tag and its name as the text. Save checks the required
 * fields in order and builds a GXT_Provider. It disables the save button while the request runs.
 * On success it returns RESULT_PROVIDERINFO with the id and name that were sent.
 */
package com.evlalor.mims.mimsapp.activity.system;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.evlalor.mims.mimsapp.AreaClassListActivity;
import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.LoginActivity;
import com.evlalor.mims.mimsapp.Model.GXT_Provider;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.appJsonResult;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.text.ParseException;

import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 新建供应商：简称、全称、编号、类别（地区类别）、负责人、业务员、电话、手机，保存时 POST Provider/Add。
 * 成功后返回 RESULT_PROVIDERINFO（带 providerid、providername）并关闭，供应商列表据此重新查询。
 */
public class ProviderInfoActivity extends BaseActivity {

    /** 保存成功的结果码，ProviderNameListActivity 收到后重新查询 */
    public static int RESULT_PROVIDERINFO = 60;

    /** 类别选择的请求码 */
    private static final int REQUEST_CLASS = 44;

    private TextView mainTitle;
    /**
     * Save reads and trims these inputs. mSatrap, mBusiness, mPhone and mFax are optional and may
     * be sent empty.
     */
    private TextInputEditText mShortName, mName, mID, mSatrap, mBusiness, mPhone, mFax;
    /**
     * The text shows the class name and the tag holds the class id. Save treats the tag as the
     * authority on whether a class is chosen.
     */
    private TextView mClassName;
    private Button mSave;

    public RestService2 restService;

    @Override
    protected int initContentView() {
        return R.layout.activity_provider_info;
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle = (TextView) findViewById(R.id.main_title);
        mainTitle.setText("新建供应商");
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.rl_back).setOnClickListener(back);
        findViewById(R.id.tv_back).setOnClickListener(back);

        // Built here because Save dereferences it when the button is tapped.
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());

        mShortName = (TextInputEditText) findViewById(R.id.et_ShortName);
        mName = (TextInputEditText) findViewById(R.id.et_ProviderName);
        mID = (TextInputEditText) findViewById(R.id.et_ProviderCode);
        // 和新建客户一样：输入简称时同时填全称和编号（简称的拼音首字母），两者之后仍可修改
        mShortName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This runs after every edit of the short name, so any manual change to the name
                // or code is lost when the short name changes again. Example: typing a short name
                // sets the name to the same text and the code to Common.getFirstSpell of it.
                mName.setText(editable.toString());
                mID.setText(Common.getFirstSpell(editable.toString()));
            }
        });
        mSatrap = (TextInputEditText) findViewById(R.id.et_Satrap);
        mBusiness = (TextInputEditText) findViewById(R.id.et_Business);
        mPhone = (TextInputEditText) findViewById(R.id.et_Phone);
        mFax = (TextInputEditText) findViewById(R.id.et_Fax);

        // 类别编号放在 tag 里，未选时为 ""
        mClassName = (TextView) findViewById(R.id.tv_ClassName);
        // Starting with "" rather than a null tag keeps getTag().toString() in the click handler
        // and in Save from throwing.
        mClassName.setTag("");
        mClassName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProviderInfoActivity.this, AreaClassListActivity.class);
                // Passes the current class id to the picker, or "" when none is chosen.
                intent.putExtra("classid", mClassName.getTag().toString());
                startActivityForResult(intent, REQUEST_CLASS);
            }
        });

        mSave = (Button) findViewById(R.id.btn_Save);
        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Save();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result from the class picker, with its RESULT_CODE and non-null data, is applied.
        // Any other return leaves the previous choice in place.
        if (requestCode == REQUEST_CLASS && resultCode == AreaClassListActivity.RESULT_CODE && data != null) {
            String classid = data.getStringExtra("classid");
            String classname = data.getStringExtra("classname");
            // An empty id from the picker clears the choice: the tag becomes "" and the text
            // becomes 请选择.
            if (Common.isEmpty(classid)) {
                mClassName.setTag("");
                mClassName.setText("请选择");
            } else {
                mClassName.setTag(classid);
                mClassName.setText(classname);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 简称、全称、编号必填，第一个为空的显示错误并停止保存。
     */
    private void Save() {
        // Values are trimmed, so a field holding only spaces counts as empty.
        String shortName = mShortName.getText().toString().trim();
        String name = mName.getText().toString().trim();
        String id = mID.getText().toString().trim();
        // Fields are checked in the order short name, name, code. Example: if both the name and
        // the code are empty, only the name field shows an error.
        if (Common.isEmpty(shortName)) {
            mShortName.setError("请输入供应商简称");
            return;
        }
        if (Common.isEmpty(name)) {
            mName.setError("请输入供应商名称");
            return;
        }
        if (Common.isEmpty(id)) {
            mID.setError("请输入供应商编号");
            return;
        }

        final GXT_Provider provider = new GXT_Provider();
        provider.setProviderID(id);
        provider.setProviderName(name);
        provider.setShortName(shortName);
        String classID = mClassName.getTag().toString();
        provider.setClassID(classID);
        // The class name is sent only when a class id is set, so the placeholder text 请选择 is not
        // saved as a class name.
        provider.setClassName(Common.isEmpty(classID) ? "" : mClassName.getText().toString());
        provider.setSatrap(mSatrap.getText().toString().trim());
        provider.setBusiness(mBusiness.getText().toString().trim());
        provider.setPhone(mPhone.getText().toString().trim());
        provider.setFax(mFax.getText().toString().trim());
        // 新建的供应商可以合作
        provider.setState(true);

        // 防止重复提交，失败时恢复
        mSave.setEnabled(false);
        // This subscriber has no onStart, so no progress dialog appears. The disabled button is
        // the only busy sign.
        restService.getService().addProvider(provider)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<appJsonResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The button is re-enabled on any error, before the 403 check, so the user
                        // can retry.
                        mSave.setEnabled(true);
                        // HTTP 403 means the login has expired. The user gets a toast,
                        // LoginActivity opens, and this form closes without returning a result.
                        if (e instanceof HttpException && ((HttpException) e).code() == 403) {
                            // token失效了，重新登录
                            ToastUtils.showLong(ProviderInfoActivity.this, "帐号登录已失效，请重新登录");
                            startActivity(new Intent(ProviderInfoActivity.this, LoginActivity.class));
                            finish();
                            return;
                        }
                        String message = "保存失败";
                        if (e != null && e.getMessage() != null)
                            message = e.getMessage();
                        ToastUtils.showLong(ProviderInfoActivity.this, message);
                    }

                    @Override
                    public void onNext(appJsonResult result) {
                        // The call can succeed at the HTTP level while the server reports failure
                        // in mResult. In that case the server's message is appended to the toast
                        // and the button is re-enabled.
                        if (result.ismResult()) {
                            ToastUtils.showLong(ProviderInfoActivity.this, "添加成功!");
                            Intent intent = new Intent();
                            // The id and name returned are the values sent, not values read from
                            // the server's reply.
                            intent.putExtra("providerid", provider.getProviderID());
                            intent.putExtra("providername", provider.getProviderName());
                            setResult(RESULT_PROVIDERINFO, intent);
                            finish();
                        } else {
                            ToastUtils.showLong(ProviderInfoActivity.this, "添加失败!" + result.getmMsg());
                            mSave.setEnabled(true);
                        }
                    }
                });
    }
}
