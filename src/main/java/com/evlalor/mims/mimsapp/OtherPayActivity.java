/*
 * Collects the first part of an expense entry (department, kind, handler, amount and remark) and
 * forwards it to OtherPayModeActivity. Each picker label opens a list activity with
 * startActivityForResult, and onActivityResult writes the returned ID to a field and the name to
 * the label; the kind is kept only as label text. The amount field is held to two decimals by
 * lengthFilter, and submit checks the entries in a fixed order before passing them on as string
 * extras. When the next screen answers RESULT_ISOK, a returned bill ID is opened in ZCBillActivity
 * and this screen closes; the back key and back views ask for confirmation first.
 */
package com.evlalor.mims.mimsapp;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.activity.bill.ZCBillActivity;

import java.math.BigDecimal;
import java.text.ParseException;

public class OtherPayActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Right)
    TextView tvRight;
    /**
     * Request codes tell apart the four results handled in onActivityResult: REQUEST_CODE is for
     * the payment-mode step and the others are for the three pickers, and all four values differ.
     */
    public static final int REQUEST_CODE = 2;

    public static final int REQUEST_DEPTNAME = 3;
    public static int REQUEST_DICTCODENAME = 34;
    public static int REQUEST_HANDNAME = 35;
    /**
     * An empty string stands for no department chosen; it stays empty in the FENXIAO version,
     * where the department row is hidden.
     */
    private String mDeptID = "";
    private TextView mDeptName;
    private TextView mKindName;
    private TextView mHandName;

    private EditText metMoney;
    private EditText metRemark;
    private Button mbtnSubmit;


    public MyApplication myApp;
    public RestService2 restService;

    /**
     * Set only when submit is pressed, from the amount text; zero or a parse failure stops the
     * submit.
     */
    private BigDecimal mMoney;
    /**
     * ID of the chosen handler, empty until EmployeeListActivity returns one; submit does not go
     * on while it is empty.
     */
    private String mHandID = "";
    private String mRemark = "";

    /**
     * Keeps the amount to at most two decimal places. Once the field already holds two decimals,
     * a further insertion after the point is refused.
     */
    private InputFilter lengthFilter = new InputFilter() {
        // Called for each edit, with source[start,end) replacing dest[dstart,dend); returning null
        // keeps the edit as typed, and returning a string replaces it.
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                   int dend) {
            // 空输入时直接输入小数点，补成"0."
            if (dest.length() == 0 && source.equals(".")) {
                return "0.";
            }
            // split takes a regex, so the dot is escaped. Trailing empty parts are dropped: "12."
            // gives ["12"] and still accepts a digit, "12.3" accepts one more, and "12.34" accepts
            // none after the point.
            String[] str = dest.toString().split("\\.");
            // The dstart test blocks only insertions after the point: in "12.34" the point is at
            // index 2, so typing at index 5 is refused, while typing 5 at index 0 gives "512.34".
            // With no point in dest, str has one part and nothing is blocked.
            if (str.length > 1 && str[1].length() == 2 && dstart > dest.toString().indexOf(".")) {
                // 小数点后已有两位，不再接受输入
                return "";
            } else {
                return null;
            }
        }
    };


    @Override
    protected void initData() throws ParseException {


        mainTitle.setText("费用支出");

        myApp = ((MyApplication) getApplication());
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());


        // The department row is hidden for FENXIAO, so mDeptID stays empty there and the LIANSUO
        // department checks below do not apply.
        LinearLayout mLinearLayout = (LinearLayout) findViewById(R.id.linearLayoutDept);
        if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.FENXIAO) {//分销商版本不显示部门;
            mLinearLayout.setVisibility(View.GONE);
        }

        mDeptName = (TextView) findViewById(R.id.tv_DeptName);
        // Starts with no department and the placeholder text, the same text onActivityResult
        // restores when the picker returns an empty ID.
        mDeptID = "";
        mDeptName.setText("请选择");
        mDeptName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(OtherPayActivity.this, DepartListActivity.class);
                // The current ID and shown name go to the list with showall false, and the pick
                // comes back under REQUEST_DEPTNAME.
                intent1.putExtra("deptid", mDeptID);
                intent1.putExtra("showall", false);           //不显示全部;
                intent1.putExtra("deptname", mDeptName.getText());
                startActivityForResult(intent1, REQUEST_DEPTNAME);
            }
        });

        mKindName = (TextView) findViewById(R.id.tv_KindName);
        mKindName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The kind list receives mDeptID, so in LIANSUO a department must be chosen first;
                // other versions may send an empty ID.
                if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO) {//连锁版必须选择部门;
                    if (Common.isEmpty(mDeptID)) {
                        Toast toast = Toast.makeText(OtherPayActivity.this, "请选择部门", Toast.LENGTH_LONG);
                        toast.show();
                        return;
                    }
                }

                Intent intent1 = new Intent(OtherPayActivity.this, DictCodeListActivity.class);
                intent1.putExtra("deptid", mDeptID);
                // classid selects the PayType code class; the chosen name comes back under
                // REQUEST_DICTCODENAME and is kept only as the label text.
                intent1.putExtra("classid", "PayType");
                startActivityForResult(intent1, REQUEST_DICTCODENAME);
            }
        });

        mHandID = "";
        mHandName = (TextView) findViewById(R.id.tv_HandName);
        mHandName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent(OtherPayActivity.this, EmployeeListActivity.class);
                // The employee list gets the current department ID, which is empty if none has
                // been chosen yet.
                intent2.putExtra("deptid", mDeptID);
                intent2.putExtra("showall", false);           //不显示全部;
                startActivityForResult(intent2, REQUEST_HANDNAME);
            }
        });


        metMoney = (EditText) findViewById(R.id.edt_accept_money);
        metMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);//只允许输入小数和数字;
        // setFilters replaces the whole filter array, so filters declared on the layout view no
        // longer apply and lengthFilter alone runs.
        metMoney.setFilters(new InputFilter[]{lengthFilter});

        metRemark = (EditText) findViewById(R.id.edt_accept_remark);

        InitSubmitButton();


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }


    /**
     * Sets up the submit button. Checks run in this order: department (LIANSUO only), handler,
     * kind, amount, remark. The first failure shows a toast and stops, and when all pass the
     * entries go to OtherPayModeActivity.
     */
    public void InitSubmitButton() {
        mbtnSubmit = (Button) findViewById(R.id.btn_accept_save);
        mbtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO) {//连锁版必须选择部门;
                    if (Common.isEmpty(mDeptID)) {
                        Toast toast = Toast.makeText(OtherPayActivity.this, "请选择部门", Toast.LENGTH_LONG);
                        toast.show();
                        return;
                    }
                }

                if (Common.isEmpty(mHandID)) {
                    Toast toast = Toast.makeText(OtherPayActivity.this, "请选择经手人", Toast.LENGTH_LONG);
                    toast.show();
                    return;
                }

                String sKindName = mKindName.getText().toString();
                // The kind has no ID field; its label text is the value, so the placeholder text
                // counts as nothing chosen.
                if (Common.isEmpty(sKindName) || sKindName.equals("请选择")) {
                    Toast toast = Toast.makeText(OtherPayActivity.this, "请选择项目", Toast.LENGTH_LONG);
                    toast.show();
                    return;
                }


                try {
                    String tmp = metMoney.getText().toString();
                    // A parse failure, such as an empty field, falls to zero below and is then
                    // rejected; "12.5" parses as 12.5 and passes.
                    mMoney = new BigDecimal(tmp);
                } catch (Exception e) {
                    mMoney = new BigDecimal(0);
                }

                // compareTo ignores scale, so "0.00" equals zero and is refused just like a
                // negative or unparsed amount.
                if (mMoney.compareTo(new BigDecimal(0)) <= 0) {
                    Toast toast = Toast.makeText(OtherPayActivity.this, "请输入有效金额", Toast.LENGTH_LONG);
                    toast.show();
                    return;
                }


                // The empty check runs on the text returned by Common.replaceSpecialStr, not on
                // the raw input.
                mRemark = Common.replaceSpecialStr(metRemark.getText().toString());
                if (mRemark.length() == 0) {
                    Toast.makeText(OtherPayActivity.this, "请输入备注！", Toast.LENGTH_LONG).show();
                    return;
                }


                Intent intent = new Intent(OtherPayActivity.this, OtherPayModeActivity.class);//跳转到支付方式选项
                intent.putExtra("deptid", mDeptID);//部门
                intent.putExtra("KINDNAME", sKindName);//项目
                intent.putExtra("HANDID", mHandID);//经手人
                // The amount travels as BigDecimal.toString, e.g. "12.50", and
                // OtherPayModeActivity parses it back from that text.
                intent.putExtra("Money", mMoney.toString());//金额
                intent.putExtra("remark", mRemark);//备注
                startActivityForResult(intent, REQUEST_CODE);

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        // The department picker marks a completed pick with the result code 1.
        if (requestCode == REQUEST_DEPTNAME && resultCode == 1) {
            Bundle extras = data.getExtras();
            mDeptID = extras.getString("deptid", "");
            String mDeptName2 = "请选择";
            // An empty returned ID resets the label to the placeholder; otherwise the deptname
            // extra is shown.
            if (!TextUtils.isEmpty(mDeptID)) {
                mDeptName2 = extras.getString("deptname", "请选择");

            }
            mDeptName.setText(mDeptName2);
        }


        if (requestCode == REQUEST_DICTCODENAME && resultCode == DictCodeListActivity.RESULT_CODE) {
            Bundle extras = data.getExtras();
            String sKindName = extras.getString("KINDNAME", "请选择");
            mKindName.setText(sKindName);
        }


        // Handler pick; with a non-empty ID but no emplname extra, the label falls back to a text
        // that differs from the placeholder.
        if (requestCode == REQUEST_HANDNAME && resultCode == EmployeeListActivity.RESULT_EMPLOYEE) {
            Bundle extras = data.getExtras();
            mHandID = extras.getString("emplid", "");
            String mHandName2 = "请选择";
            if (!TextUtils.isEmpty(mHandID)) {
                mHandName2 = extras.getString("emplname", "全部");

            }
            mHandName.setText(mHandName2);
        }

        // After the mode screen saves, the returned bill ID, if non-empty, opens ZCBillActivity;
        // this screen finishes in either case, so the saved form does not stay open.
        if (requestCode == REQUEST_CODE && resultCode == OtherPayModeActivity.RESULT_ISOK) {
            String sBillID = data.getExtras().getString("billid");
            if (!Common.isEmpty(sBillID)) {
                Intent intent = new Intent(getApplicationContext(), ZCBillActivity.class);
                intent.putExtra("billid", sBillID);
                startActivity(intent);
            }
            finish();
        }
        // super runs for every result, after the local handling.
        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * Asks before leaving; only the positive button finishes the activity, so entered values are
     * dropped only on confirm.
     */
    public void ExitPrompt() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("系统提示");
        builder.setMessage("确认放弃提交吗？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                //有了负面按钮，将自动消除对话框;
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                OtherPayActivity.this.finish();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            // Returning true consumes the back key, so the default finish does not run and the
            // dialog decides instead.
            case KeyEvent.KEYCODE_BACK:
                ExitPrompt();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_pay_other;
    }


    /**
     * Both back views lead to the same prompt as the hardware back key.
     */
    @OnClick({R.id.rl_back, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                ExitPrompt();
                break;
        }
    }
}
