/*
 * Runs the login screen. When its data is set up, it asks the server for enterprise details and
 * stores the enterprise name, software version and data version in MyApplication. It also prefills
 * the last user name and wires the keyboard action and the sign-in button to attemptLogin.
 * attemptLogin sends the user name and password and rejects disabled, non-operator or unconfigured
 * accounts. It then copies the employee's details and the settings parsed from sConfig into
 * MyApplication and opens MainActivity. Both requests go through the one restService built in
 * initData, and the LIANSUO check in attemptLogin reads the software version that the enterprise
 * request set.
 */
package com.evlalor.mims.mimsapp;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.Model.SYST_Employee;
import com.evlalor.mims.mimsapp.Model.SYST_Enterprise;
import com.evlalor.mims.mimsapp.activity.cg.BuyCodeInputActivity;
import com.evlalor.mims.mimsapp.activity.cg.BuyOtherInputActivity;
import com.evlalor.mims.mimsapp.util.ActivityCollector;
import com.evlalor.mims.mimsapp.util.PreferenceUtils;

import java.text.ParseException;
import java.util.ArrayList;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A login screen that offers login via user name/password.
 */
public class LoginActivity extends BaseActivity {

    private static final int REQUEST_CODE = 1;

    // UI references.
    private AutoCompleteTextView mUserNameView;
    private EditText mPasswordView;

    /**
     * Disabled while a login request is pending so another tap cannot send a second one; every
     * rejection and error path turns it back on, the success path does not.
     */
    private Button mSignInButton;

    /**
     * Built in initData from MyApplication's server URL and an empty second argument, and shared
     * by the enterprise request and every login request, so initData has to run before
     * attemptLogin.
     */
    private RestService2 restService;

    public MyApplication myApp;
    /**
     * Hold what the form contained at the last attempt; mPassword is later copied into
     * MyApplication when the login is accepted.
     */
    private String mUserName = "";
    private String mPassword = "";

    /**
     * Layout resource for this screen, returned to BaseActivity through this override.
     */
    @Override
    protected int initContentView() {
        return R.layout.activity_login;
    }

    /**
     * The activity is registered with ActivityCollector only after the base setup has run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 加入到列表进行管理
         */
        ActivityCollector.addActivity(this);
    }
    /**
     * Filled by LoginActivity_ViewBinding, whose required-view lookups fail when the layout lacks
     * either id.
     */
    @BindView(R.id.main_title)
    TextView mainTitle;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;



    /**
     * Resets session state, starts the enterprise request and wires the form without waiting for
     * it, so a quick login can run before the software version has arrived.
     */
    @Override
    protected void initData() throws ParseException {

        mainTitle.setText("系统登录");
        // Private preferences file named setting, read here only for the user name to prefill.
        final SharedPreferences sharedPreferences = getSharedPreferences("setting", Activity.MODE_PRIVATE);
        myApp = (MyApplication)this.getApplication();
        // The session starts with an empty warehouse filter list and SaleByRCode off.
        myApp.setFilterWareHouseList(new ArrayList<>());
        MyApplication.setSaleByRCode(false);

        restService = new RestService2(MyApplication.getServerUrl(), "");
        // The request runs on the io scheduler and its callbacks on the main thread, so the Toasts
        // and the activity switch happen on the UI thread.
        restService.getService().getEnterInfo(MyApplication.getBaseName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SYST_Enterprise>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Falls back to the fixed text when there is no exception or it carries no
                        // message.
                        String sErr = e == null || e.getMessage() == null ? "查询失败" : e.getMessage();
                        // Only HTTP 403 sends the user to AccountActivity and closes this screen;
                        // any other HTTP code, or a non-HTTP failure, only shows the message.
                        if (e instanceof HttpException) {
                            //HTTP错误
                            if (((HttpException) e).code() == 403) {
                                //403身份未验证
                                Toast.makeText(LoginActivity.this, "帐号登录已失效，请重新登录", Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(LoginActivity.this, AccountActivity.class);
                                startActivity(intent);
                                LoginActivity.this.finish();
                            } else {
                                Toast.makeText(LoginActivity.this, sErr, Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(LoginActivity.this, sErr, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(SYST_Enterprise enterprise) {
                        // A null enterprise leaves name, software version and data version as they
                        // were.
                        if (enterprise != null) {
                            MyApplication.setEnterName(enterprise.Name);
                            // Only 60 and 61 are mapped, to FENXIAO and LIANSUO; any other
                            // VerOfProgram leaves the software version unchanged.
                            if(enterprise.VerOfProgram==60){
                                MyApplication.setSoftVersion(MyApplication.enumSoftVersion.FENXIAO);
                            }else if(enterprise.VerOfProgram==61){
                                MyApplication.setSoftVersion(MyApplication.enumSoftVersion.LIANSUO);
                            }
                            MyApplication.setVersionOfData(enterprise.VerOfData.toString());
                        }
                    }
                });
        // Set up the login form.
        mUserNameView = (AutoCompleteTextView) findViewById(R.id.userName);
        // Prefills the saved emplid value, or admin when none was saved.
        mUserNameView.setText(sharedPreferences.getString("emplid","admin"));


        mPasswordView = (EditText) findViewById(R.id.password);
        // Both branches return true, so every editor action is consumed, but only the login action
        // id or IME_NULL (an Enter key press) starts a login.
        mPasswordView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                if (id == getResources().getInteger(R.integer.login) || id == EditorInfo.IME_NULL) {
                    attemptLogin();
                    return true;
                }
                return true;
            }
        });

        mSignInButton = (Button) findViewById(R.id.signin_button);
        mSignInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attemptLogin();
            }
        });
    }

    /**
     * 尝试使用登录表单中指定的帐号登录。
     * 如果有表单错误，显示错误信息并设置焦点。
     */
    private void attemptLogin() {

        // 撤消以前的错误。
        mUserNameView.setError(null);

        // Read once per attempt, so the password sent to the server is the same one stored on
        // success.
        mUserName = mUserNameView.getText().toString();
        mPassword = mPasswordView.getText().toString();

        boolean cancel = false;
        View focusView = null;


        // Only the user name is required; an empty password is still sent to the server.
        if (TextUtils.isEmpty(mUserName)) {
            mUserNameView.setError(getString(R.string.error_field_required));
            focusView = mUserNameView;
            cancel = true;
        }

        if (cancel) {
            // focusView is set whenever cancel is true, so it is not null here.
            focusView.requestFocus();
        } else {
            mSignInButton.setEnabled(false);

            // Login is checked against the same database name from MyApplication that the
            // enterprise request used.
            restService.getService().checkLogin(MyApplication.getBaseName(), mUserName, mPassword)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SYST_Employee>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any transport or server failure shows its message and re-enables the
                            // button; both fields keep their text for a retry.
                            Toast.makeText(LoginActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                            mSignInButton.setEnabled(true);
                        }

                        @Override
                        public void onNext(SYST_Employee employee) {
                            // A response without EmplID is treated like a null employee and ends
                            // in the error on the user name field.
                            if (employee != null && employee.EmplID != null) {
                                // Checks run in order: disabled account, then non-operator, then
                                // the configuration check; each rejection clears both fields and
                                // re-enables the button.
                                if (!employee.State) {
                                    Toast.makeText(LoginActivity.this, "该帐号已禁用，请尝试其他帐号登录!", Toast.LENGTH_LONG).show();
                                    mUserNameView.setText("");
                                    mPasswordView.setText("");
                                    mSignInButton.setEnabled(true);
                                } else {
                                    if (!employee.OPState) {
                                        Toast.makeText(LoginActivity.this, "该帐号不是操作员，请尝试其他帐号登录!", Toast.LENGTH_LONG).show();
                                        mUserNameView.setText("");
                                        mPasswordView.setText("");
                                        mSignInButton.setEnabled(true);
                                    } else {
                                        // The configuration check applies only to an account with
                                        // SyState false while the software version is LIANSUO;
                                        // such an account with an empty sConfig is refused, while
                                        // in any other case an empty sConfig is allowed and the
                                        // defaults below stay.
                                        if (!employee.SyState && MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO) {
                                            if (Common.isEmpty(employee.sConfig)) {
                                                Toast.makeText(LoginActivity.this, "您未获得使用系统的配置信息，请联系管理员配置后使用!", Toast.LENGTH_LONG).show();
                                                mUserNameView.setText("");
                                                mPasswordView.setText("");
                                                mSignInButton.setEnabled(true);
                                                return;
                                            }
                                        }
                                        // From here the login is accepted, and the employee's
                                        // details and the typed password are stored through
                                        // MyApplication's static setters.
                                        MyApplication.setDeptID(employee.DeptID);
                                        MyApplication.setDeptName(employee.DeptName);
                                        MyApplication.setUserId(employee.EmplID);
                                        MyApplication.setUserName(employee.EmplName);
                                        MyApplication.setPwd(mPassword);
                                        MyApplication.setTicket(employee.Ticket);
                                        MyApplication.setPrivilege(employee.PurviewCode);
                                        MyApplication.setSysState(employee.SyState);
                                        MyApplication.setCorpSign(employee.CorpSign);

                                        MyApplication.setSex(employee.Sex);
                                        MyApplication.setDuty(employee.Duty);

                                        // The warehouse and Hand values saved under the keys of
                                        // BuyCodeInputActivity and BuyOtherInputActivity are
                                        // emptied for each accepted login.
                                        PreferenceUtils.setString(LoginActivity.this, BuyCodeInputActivity.BuyCodeInput_WareHouseID, "");
                                        PreferenceUtils.setString(LoginActivity.this, BuyCodeInputActivity.BuyCodeInput_WareHouseName, "");
                                        PreferenceUtils.setString(LoginActivity.this, BuyCodeInputActivity.BuyCodeInput_HandID, "");
                                        PreferenceUtils.setString(LoginActivity.this, BuyCodeInputActivity.BuyCodeInput_HandName, "");

                                        PreferenceUtils.setString(LoginActivity.this, BuyOtherInputActivity.BuyOtherInput_WareHouseID, "");
                                        PreferenceUtils.setString(LoginActivity.this, BuyOtherInputActivity.BuyOtherInput_WareHouseName, "");
                                        PreferenceUtils.setString(LoginActivity.this, BuyOtherInputActivity.BuyOtherInput_HandID, "");
                                        PreferenceUtils.setString(LoginActivity.this, BuyOtherInputActivity.BuyOtherInput_HandName, "");

                                        // Every key the parsing reads starts from MyApplication's
                                        // default, so a key missing from this user's sConfig never
                                        // keeps the value of the user before.
                                        MyApplication.setOnlyDept(false);
                                        MyApplication.setSaleMode(3);
                                        MyApplication.setBeLockDB(true);
                                        MyApplication.setSaleWarn(false);
                                        MyApplication.setJfMode(0);
                                        MyApplication.setDefaultInput("code");
                                        MyApplication.setPrcAdj(false);
                                        MyApplication.setDbStep(false);
                                        MyApplication.setSaleByRCode(false);
                                        MyApplication.setSaleOrderAudit(false);

                                        // Without sConfig every setting keeps the default set just
                                        // above.
                                        if (!Common.isEmpty(employee.sConfig)) {
                                            // 配置为按行分隔的 key=value 项，统一替换为 & 分隔后逐项解析
                                            String params = employee.sConfig.replace("\r\n", "&").replace("  ", "&");
                                            // Example: the sConfig "OnlyDept=1\r\nsaleMode=2\r\n"
                                            // becomes "OnlyDept=1&saleMode=2&"; OnlyDept is found
                                            // at 0 and the next & at 10, so the slice "OnlyDept=1"
                                            // splits into OnlyDept and 1 and OnlyDept is turned
                                            // on. Each key is looked up by its first occurrence
                                            // anywhere in the string.
                                            int pos = params.indexOf("OnlyDept");
                                            if (pos != -1) {
                                                int end = params.indexOf("&", pos);
                                                // An entry is read only when a "&" follows it; a
                                                // last entry without a trailing separator keeps its
                                                // default.
                                                if (end != -1) {
                                                    // Only a value of exactly 1 turns it on; an entry
                                                    // with nothing after = splits into one part and
                                                    // leaves the default.
                                                    String[] ss = params.substring(pos, end).split("=");
                                                    if (ss.length > 1) {
                                                        if (ss[1].equals("1"))
                                                            MyApplication.setOnlyDept(true);
                                                        else
                                                            MyApplication.setOnlyDept(false);
                                                    }
                                                }
                                            }

                                            // Same lookup as OnlyDept, but the value is kept as a
                                            // number, so saleMode=2 sets sale mode 2.
                                            pos = params.indexOf("saleMode");
                                            if (pos != -1) {
                                                int end = params.indexOf("&", pos);
                                                if (end != -1) {
                                                    String[] ss = params.substring(pos, end).split("=");
                                                    if (ss.length > 0) {
                                                        // An entry with no value after "=" or a non-numeric
                                                        // value throws here and leaves the setting
                                                        // at its default.
                                                        try {
                                                            MyApplication.setSaleMode(Integer.parseInt(ss[1]));
                                                        } catch (Exception ignored) {
                                                        }
                                                    }
                                                }
                                            }

                                            // BeLockDB and SaleWarn are on only for the number 1;
                                            // 0 or any other number turns them off, and a
                                            // non-number keeps the default, true for BeLockDB and
                                            // false for SaleWarn.
                                            pos = params.indexOf("BeLockDB");
                                            if (pos != -1) {
                                                int end = params.indexOf("&", pos);
                                                if (end != -1) {
                                                    String[] ss = params.substring(pos, end).split("=");
                                                    if (ss.length > 0) {
                                                        try {
                                                            MyApplication.setBeLockDB(Integer.parseInt(ss[1]) == 1);
                                                        } catch (Exception ignored) {
                                                        }
                                                    }
                                                }
                                            }

                                            pos = params.indexOf("SaleWarn");
                                            if (pos != -1) {
                                                int end = params.indexOf("&", pos);
                                                if (end != -1) {
                                                    String[] ss = params.substring(pos, end).split("=");
                                                    if (ss.length > 0) {
                                                        try {
                                                            MyApplication.setSaleWarn(Integer.parseInt(ss[1]) == 1);
                                                        } catch (Exception ignored) {
                                                        }
                                                    }
                                                }
                                            }

                                            // JfMode keeps the parsed number as it is.
                                            pos = params.indexOf("JfMode");
                                            if (pos != -1) {
                                                int end = params.indexOf("&", pos);
                                                if (end != -1) {
                                                    String[] ss = params.substring(pos, end).split("=");
                                                    if (ss.length > 0) {
                                                        try {
                                                            MyApplication.setJfMode(Integer.parseInt(ss[1]));
                                                        } catch (Exception ignored) {
                                                        }
                                                    }
                                                }
                                            }

                                            // When both Code=yes and Other=yes are present,
                                            // "other" wins because it is set second. When neither
                                            // is present, the default input stays "code".
                                            if (params.indexOf("Code=yes") != -1)
                                                MyApplication.setDefaultInput("code");
                                            if (params.indexOf("Other=yes") != -1)
                                                MyApplication.setDefaultInput("other");
                                            // These flags are plain substring tests that need no
                                            // trailing separator, so a config ending in "DbStep=1"
                                            // without & still turns DbStep on.
                                            if (params.indexOf("BePrcAdj=true") != -1)
                                                MyApplication.setPrcAdj(true);
                                            else
                                                MyApplication.setPrcAdj(false);
                                            if (params.indexOf("DbStep=1") != -1)
                                                MyApplication.setDbStep(true);
                                            else
                                                MyApplication.setDbStep(false);
                                            if (params.indexOf("ResHn=1") != -1)
                                                MyApplication.setSaleByRCode(true);
                                            else
                                                MyApplication.setSaleByRCode(false);
                                            if (params.indexOf("OrderChk=1") != -1)
                                                MyApplication.setSaleOrderAudit(true);
                                            else
                                                MyApplication.setSaleOrderAudit(false);


                                        }


                                        // MainActivity is started with loginok set to true; this
                                        // activity is not finished, and its button stays disabled.
                                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                        intent.putExtra("loginok", true);
                                        startActivity(intent);
                                    }
                                }
                            } else {
                                // The error is shown on the user name field, and both fields keep
                                // their text.
                                mUserNameView.setError("无效的帐号或密码");
                                mSignInButton.setEnabled(true);
                            }
                        }
                    });
        }
    }

    private void ResetLocalStorage() {
    }


    /**
     * Reached through the debounced listener in LoginActivity_ViewBinding; the back control only
     * closes this screen.
     */
    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
