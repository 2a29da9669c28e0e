/*
 * Edits the filter set for the client ranking detail: each control is filled from the launch
 * extras, three labels open picker screens, and OK validates the dates and packs every value into
 * the reply. Class, department and handler each keep an ID field where an empty string means all,
 * and onActivityResult updates an ID and its label together when a picker returns. The date picker
 * writes yyyy-MM-dd text into the two date fields, which OK checks with Common.isValidDate before
 * anything is returned.
 */
package com.evlalor.mims.mimsapp.Rank;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.DepartListActivity;
import com.evlalor.mims.mimsapp.EmployeeListActivity;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.ResClassListActivity;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.text.ParseException;
import java.util.Calendar;

/**
 * 客户排行明细的筛选：汇总显示、商品分类、部门、经手人、日期、关键字。从启动的 extras 读当前条件，
 * 确定时用同样的键返回结果码 1；返回键不带结果关闭。
 */
public class RankClientDetailOptionActivity extends BaseActivity {

    private static final int RESULT_CODE = 1;
    /**
     * Request codes for the three pickers; onActivityResult tells replies apart by these together
     * with each picker's own result code.
     */
    private static final int REQUEST_CLASSNAME = 2;   //商品分类
    private static final int REQUEST_DEPTNAME = 3;    //部门
    private static final int REQUEST_HANDNAME = 4;    //经手人

    private TextView mainTitle;
    private CheckBox cbSum, mDate;
    private TextView mClassName, tvDeptName, tvHandName;
    private EditText etStartDate, etEndDate;
    private TextInputEditText etKey;
    private Button btnOK;
    /**
     * Current IDs sent back on OK; an empty string stands for all and goes with the label "全部".
     */
    private String mClassID = "", mDeptID = "", mHandID = "";

    /** 日期选择框打开时的日期 */
    private Calendar calendar;

    @Override
    protected int initContentView() {
        return R.layout.activity_rank_client_detail_option;
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle = (TextView) findViewById(R.id.main_title);
        mainTitle.setText("筛选");
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.rl_back).setOnClickListener(back);
        findViewById(R.id.tv_back).setOnClickListener(back);

        Intent in = getIntent();

        cbSum = (CheckBox) findViewById(R.id.cbSum);
        // Summary display defaults to on when the caller passes no SUMMODE.
        cbSum.setChecked(in.getBooleanExtra("SUMMODE", true));

        //分类名称：调用方只传 classid，有 classname 时显示名称，否则显示编号
        mClassName = (TextView) findViewById(R.id.tv_ClassName);
        mClassID = in.getStringExtra("classid");
        // A missing or empty classid is stored as "" so the reply never carries null; a given ID
        // with no name shows the ID itself as the label.
        if (Common.isEmpty(mClassID)) {
            mClassID = "";
            mClassName.setText("全部");
        } else {
            String className = in.getStringExtra("classname");
            mClassName.setText(Common.isEmpty(className) ? mClassID : className);
        }
        mClassName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RankClientDetailOptionActivity.this, ResClassListActivity.class);
                intent.putExtra("classid", mClassID);
                // The label passed on may be "全部" or a bare ID when no name was known.
                intent.putExtra("classname", mClassName.getText());
                startActivityForResult(intent, REQUEST_CLASSNAME);
            }
        });

        //部门名称：只在连锁版且不限本部门时可选，隐藏时仍原样返回 deptid
        LinearLayout linearLayoutDept = (LinearLayout) findViewById(R.id.linearLayoutDept);
        if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO && !MyApplication.isOnlyDept())
            linearLayoutDept.setVisibility(View.VISIBLE);
        else
            linearLayoutDept.setVisibility(View.GONE);
        tvDeptName = (TextView) findViewById(R.id.tv_DeptName);
        mDeptID = in.getStringExtra("deptid");
        if (Common.isEmpty(mDeptID)) {
            mDeptID = "";
            tvDeptName.setText("全部");
        } else {
            String deptName = in.getStringExtra("deptname");
            tvDeptName.setText(Common.isEmpty(deptName) ? mDeptID : deptName);
        }
        tvDeptName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RankClientDetailOptionActivity.this, DepartListActivity.class);
                intent.putExtra("deptid", mDeptID);
                intent.putExtra("showall", true);
                intent.putExtra("deptname", tvDeptName.getText());
                startActivityForResult(intent, REQUEST_DEPTNAME);
            }
        });

        //经手人：名称为空即“全部”，同时清空编号
        tvHandName = (TextView) findViewById(R.id.tv_HandName);
        // HANDID is read first but cleared whenever HANDNAME is empty, so e.g. HANDID "A1" with no
        // HANDNAME comes back as an empty ID under the label "全部".
        mHandID = in.getStringExtra("HANDID");
        String handName = in.getStringExtra("HANDNAME");
        if (Common.isEmpty(handName)) {
            mHandID = "";
            handName = "全部";
        }
        tvHandName.setText(handName);
        tvHandName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RankClientDetailOptionActivity.this, EmployeeListActivity.class);
                // Only the ID goes to the employee picker; the label is later set from the
                // emplname it returns.
                intent.putExtra("emplid", mHandID);
                startActivityForResult(intent, REQUEST_HANDNAME);
            }
        });

        //开始、结束日期
        mDate = (CheckBox) findViewById(R.id.cb_Date);
        // The date filter defaults to on; the two date fields are filled even when it is off.
        mDate.setChecked(in.getBooleanExtra("datechecked", true));
        etStartDate = (EditText) findViewById(R.id.et_StartDate);
        String startdate = in.getStringExtra("startdate");
        // An empty start date falls back to DateTimeUtil.getFirstDate() and an empty end date to
        // DateTimeUtil.getToday(), so both fields always hold text.
        etStartDate.setText(Common.isEmpty(startdate) ? DateTimeUtil.getFirstDate() : startdate);
        etEndDate = (EditText) findViewById(R.id.et_EndDate);
        String enddate = in.getStringExtra("enddate");
        etEndDate.setText(Common.isEmpty(enddate) ? DateTimeUtil.getToday() : enddate);
        // Captured once when the screen is set up, so both pickers always open at that day rather
        // than at the date already in the field.
        calendar = Calendar.getInstance();
        etStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(etStartDate);
            }
        });
        etEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(etEndDate);
            }
        });

        etKey = (TextInputEditText) findViewById(R.id.et_Key);
        etKey.setText(in.getStringExtra("key"));

        btnOK = (Button) findViewById(R.id.btn_OK);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both dates are checked even when the date checkbox is off, so an invalid field
                // blocks OK; the first invalid one is reported and nothing is returned.
                String startdate = etStartDate.getText().toString();
                if (!Common.isValidDate(startdate)) {
                    ToastUtils.showLong(RankClientDetailOptionActivity.this, "无效的起始日期");
                    return;
                }
                String enddate = etEndDate.getText().toString();
                if (!Common.isValidDate(enddate)) {
                    ToastUtils.showLong(RankClientDetailOptionActivity.this, "无效的结束日期");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("datechecked", mDate.isChecked());
                intent.putExtra("startdate", startdate);
                intent.putExtra("enddate", enddate);
                // Only IDs go back for class and department, not their labels, so on the next
                // launch this screen shows the bare ID when the caller has no name to pass.
                intent.putExtra("classid", mClassID);
                intent.putExtra("deptid", mDeptID);
                intent.putExtra("HANDID", mHandID);
                String handName = tvHandName.getText().toString();
                // The "全部" label turns back into an empty name, matching the empty value the
                // caller may have sent in.
                intent.putExtra("HANDNAME", handName.equals("全部") ? "" : handName);
                // The keyword goes back exactly as typed, without trimming.
                intent.putExtra("key", etKey.getText().toString());
                intent.putExtra("SUMMODE", cbSum.isChecked());
                setResult(RESULT_CODE, intent);
                finish();
            }
        });
    }

    /** 日期写成 yyyy-MM-dd，月、日补零 */
    private void showDatePicker(final EditText target) {
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months start at 0, so one is added before padding: month index 8 and
                // day 5 give -09-05 after the year.
                target.setText(year + "-" + (month + 1 < 10 ? "0" + (month + 1) : "" + (month + 1))
                        + "-" + (day < 10 ? "0" + day : "" + day));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * 各选择页按请求码和结果码区分；返回的编号为空时显示“全部”。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picker closed with back returns no data, so the current selections stay as they were.
        if (data != null) {
            if (requestCode == REQUEST_CLASSNAME && resultCode == ResClassListActivity.RESULT_CLASS) {
                mClassID = data.getStringExtra("classid");
                if (TextUtils.isEmpty(mClassID)) {
                    mClassID = "";
                    mClassName.setText("全部");
                } else {
                    mClassName.setText(data.getStringExtra("classname"));
                }
            }
            // The department picker is matched on the literal result code 1, while the other two
            // pickers are matched on their own constants.
            if (requestCode == REQUEST_DEPTNAME && resultCode == 1) {
                mDeptID = data.getStringExtra("deptid");
                if (TextUtils.isEmpty(mDeptID)) {
                    mDeptID = "";
                    tvDeptName.setText("全部");
                } else {
                    tvDeptName.setText(data.getStringExtra("deptname"));
                }
            }
            if (requestCode == REQUEST_HANDNAME && resultCode == EmployeeListActivity.RESULT_EMPLOYEE) {
                mHandID = data.getStringExtra("emplid");
                if (TextUtils.isEmpty(mHandID)) {
                    mHandID = "";
                    tvHandName.setText("全部");
                } else {
                    tvHandName.setText(data.getStringExtra("emplname"));
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
