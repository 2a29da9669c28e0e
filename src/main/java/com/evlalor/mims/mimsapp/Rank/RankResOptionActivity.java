/*
 * Builds a filter screen for a ranking query. Its fields start from the launching intent's extras:
 * class, date flag, keyword, start date and end date. The user can pick a department, a department
 * class and a resource class through child activities, and pressing OK returns every choice as
 * result extras. All child screens are started with one request code, so onActivityResult tells
 * their replies apart only by result code and updates the shared mClassID and mDeptID. Both dates
 * must pass Common.isValidDate before any result is set.
 */
package com.evlalor.mims.mimsapp.Rank;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.DepartListActivity;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.ResClassListActivity;

import java.text.ParseException;
import java.util.Calendar;

public class RankResOptionActivity extends BaseActivity {

    /**
     * Result code sent back to the caller on OK. A child reply carrying this same value is read in
     * onActivityResult as a department pick. Its value 1 equals Activity.RESULT_FIRST_USER.
     */
    public static final int RESULT_CODE = 1;
    /**
     * Used for all three child launches, so onActivityResult has to branch on resultCode rather
     * than on requestCode.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Last date picked in either dialog. Both listeners write these shared fields, and each reads
     * them back straight away only to format its own field's text.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    /**
     * Read once in initData, so both pickers open on the moment the screen was built, not on the
     * date already typed in the field.
     */
    private Calendar calendar;

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_DeptClassName)
    TextView tvDeptClassName;
    @BindView(R.id.tv_DeptName)
    TextView mDeptName;
    @BindView(R.id.linearLayoutDeptClass)
    LinearLayout linearLayoutDeptClass;
    @BindView(R.id.tv_split1)
    View tvSplit1;
    @BindView(R.id.tv_split2)
    View tvSplit2;

    private EditText mStartDate;
    private EditText mEndDate;
    private CheckBox mCBDate;
    private TextView tvClassName;
    private TextInputEditText mKey;
    private Button mOkButton;
    /**
     * Empty string stands for no selection. mDeptID is put in the result only when it is
     * non-empty.
     */
    private String mClassID = "", mResID = "", mDeptID = "";
    public MyApplication myApp;
    @Override
    protected int initContentView() {
        return R.layout.activity_rank_res_option;
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("筛选");
        myApp = ((MyApplication) this.getApplication());
        mCBDate = (CheckBox) findViewById(R.id.cb_Date);
        // The date filter is on when the caller sends no flag.
        mCBDate.setChecked(getIntent().getBooleanExtra("datechecked", true));
        LinearLayout linearLayout = findViewById(R.id.linearLayoutDept);
        // The department row, the department-class row and both separators appear together only in
        // the LIANSUO version when the user is not limited to a single department. Otherwise all
        // four are GONE.
        if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO && !MyApplication.isOnlyDept()) {
            linearLayout.setVisibility(View.VISIBLE);
            linearLayoutDeptClass.setVisibility(View.VISIBLE);
            tvSplit1.setVisibility(View.VISIBLE);
            tvSplit2.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
            linearLayoutDeptClass.setVisibility(View.GONE);
            tvSplit1.setVisibility(View.GONE);
            tvSplit2.setVisibility(View.GONE);
        }
        this.mDeptName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RankResOptionActivity.this,
                        DepartListActivity.class);
                intent.putExtra("showall", false);
                intent.putExtra("deptid", mDeptID);
                String deptClassName = tvDeptClassName.getText().toString();
                // The placeholder 全部 shown in the class label is passed on as an empty string.
                // onActivityResult turns an empty name back into 全部.
                if(deptClassName.equals("全部")){
                    deptClassName = "";
                }
                intent.putExtra("deptclassname", deptClassName);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });

        mClassID = getIntent().getStringExtra("classid");
        this.tvClassName = (TextView) findViewById(R.id.tv_ClassName);
        // A missing or empty classid becomes "", so the OK handler and the class picker never
        // receive null. The label then shows the title_all string.
        if (Common.isEmpty(mClassID)) {
            mClassID = "";
            this.tvClassName.setText(R.string.title_all);
        } else {
            String className = getIntent().getStringExtra("classname");
            this.tvClassName.setText(className);
        }

        this.tvClassName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RankResOptionActivity.this,
                        ResClassListActivity.class);

                intent.putExtra("classid", mClassID);
                intent.putExtra("classname", tvClassName.getText().toString());
                startActivityForResult(intent, REQUEST_CODE);
            }
        });

        calendar = Calendar.getInstance();

        mKey = (TextInputEditText) findViewById(R.id.et_Key);
        mKey.setText(getIntent().getStringExtra("key"));
        // Removes single quotes from typed or pasted text. Returning null accepts the input
        // unchanged. For example, pasting O'Neil inserts ONeil.
        mKey.setFilters(new InputFilter[]{
                // 禁止输入单引号
                new InputFilter() {

                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        String s = source.subSequence(start, end).toString();
                        if (s.indexOf('\'') >= 0) {
                            return s.replace("'", "");
                        }
                        return null;
                    }
                }
        });

        mStartDate = (EditText) findViewById(R.id.et_StartDate);
        mStartDate.setText(getIntent().getStringExtra("startdate"));
        mStartDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new DatePickerDialog(RankResOptionActivity.this,

                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view,
                                                  int year, int monthOfYear,
                                                  int dayOfMonth) {
                                mYear = year;
                                mMonth = monthOfYear;
                                mDay = dayOfMonth;
                                // The picker's month is zero-based, so 1 is added. Month and day
                                // are zero-padded: monthOfYear 2 and dayOfMonth 5 give the parts
                                // 03 and 05, separated by hyphens after the year.
                                mStartDate.setText(new StringBuilder().append(mYear).append("-")
                                        .append((mMonth + 1) < 10 ? "0" + (mMonth + 1) : (mMonth + 1)).append("-")
                                        .append((mDay < 10) ? "0" + mDay : mDay));

                            }

                        }, calendar
                        .get(Calendar.YEAR), calendar
                        .get(Calendar.MONTH), calendar
                        .get(Calendar.DATE))
                        .show();
            }
        });

        mEndDate = (EditText) findViewById(R.id.et_EndDate);
        mEndDate.setText(getIntent().getStringExtra("enddate"));
        mEndDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new DatePickerDialog(RankResOptionActivity.this,

                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view,
                                                  int year, int monthOfYear,
                                                  int dayOfMonth) {
                                mYear = year;
                                mMonth = monthOfYear;
                                mDay = dayOfMonth;
                                // Same formatting as the start date, written to the end field.
                                mEndDate.setText(new StringBuilder().append(mYear).append("-")
                                        .append((mMonth + 1) < 10 ? "0" + (mMonth + 1) : (mMonth + 1)).append("-")
                                        .append((mDay < 10) ? "0" + mDay : mDay));

                            }

                        }, calendar
                        .get(Calendar.YEAR), calendar
                        .get(Calendar.MONTH), calendar
                        .get(Calendar.DATE))
                        .show();

            }
        });

        this.mOkButton = (Button) findViewById(R.id.btn_OK);
        this.mOkButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("classid", mClassID);
                intent.putExtra("classname", tvClassName.getText()
                        .toString());
                // When no department is chosen, the deptid extra is left out entirely rather than
                // sent as an empty string.
                if (!Common.isEmpty(mDeptID)) {
                    intent.putExtra("deptid", mDeptID);
                }
                intent.putExtra("deptname", mDeptName.getText().toString());
                intent.putExtra("datechecked", mCBDate.isChecked());

                String sStartDate = mStartDate.getText().toString();
                // A failed check returns before setResult, so the screen stays open and the caller
                // gets nothing. The extras already added are simply discarded.
                if (!Common.isValidDate(sStartDate)) {
                    Toast.makeText(RankResOptionActivity.this, "无效的起始日期",
                            Toast.LENGTH_LONG).show();
                    return;
                }
                String sEndDate = mEndDate.getText().toString();
                if (!Common.isValidDate(sEndDate)) {
                    Toast.makeText(RankResOptionActivity.this, "无效的结束日期",
                            Toast.LENGTH_LONG).show();
                    return;
                }
                intent.putExtra("startdate", sStartDate);
                intent.putExtra("enddate", sEndDate);
                // The keyword has already had its single quotes removed by the input filter.
                intent.putExtra("key", mKey.getText().toString());
                // finish() then delivers the intent to the caller's onActivityResult with
                // RESULT_CODE.
                setResult(RESULT_CODE, intent);
                finish();

            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Handles replies by result code. Code 111 carries a department class: it resets the
     * department label to all and clears mDeptID, so no old department outlives a class change.
     * RESULT_CODE carries a department, and ResClassListActivity.RESULT_CLASS carries a resource
     * class. If either of those two replies has an empty id, the label shows 请选择 and no name is
     * read.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == REQUEST_CODE && resultCode == 111) {
            Bundle bundle = data.getExtras();
            String deptClassName = bundle.getString("deptclassname", "");
            // A missing or empty class name falls back to 全部, the text the department click
            // handler turns back into an empty string.
            if (Common.isEmpty(deptClassName)) {
                deptClassName = "全部";
            }
            this.tvDeptClassName.setText(deptClassName);
            this.mDeptName.setText(R.string.title_all);
            mDeptID = "";
        }

        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            Bundle bundle = data.getExtras();
            String text = "请选择";
            // An absent deptid becomes "", which the OK handler treats as no department.
            mDeptID = bundle.getString("deptid", "");
            if (!TextUtils.isEmpty(mDeptID)) {
                text = bundle.getString("deptname", "");
            } else {
                text = "请选择";
            }
            this.mDeptName.setText(text);
        }

        if (requestCode == REQUEST_CODE && resultCode == ResClassListActivity.RESULT_CLASS) {
            Bundle bundle = data.getExtras();
            String text = "请选择";
            // An empty classid is sent back as "" on OK, even though the label shows 请选择.
            mClassID = bundle.getString("classid", "");
            if (!TextUtils.isEmpty(mClassID)) {
                text = bundle.getString("classname", "");
            } else {
                text = "请选择";
            }
            this.tvClassName.setText(text);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The back text and back layout close the screen without setting a result. The
     * department-class label opens DeptClassActivity with an empty current name under the shared
     * request code, and the reply arrives with result code 111.
     */
    @OnClick({R.id.tv_back, R.id.tv_DeptClassName, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_DeptClassName:
                Intent intent = new Intent(this, DeptClassActivity.class);
                intent.putExtra("deptclassname", "");
                startActivityForResult(intent, REQUEST_CODE);
                break;
            default:
                break;
        }
    }
}
