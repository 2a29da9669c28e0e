/*
 * Filter screen for the warehouse detail ranking. initData fills the department, class, date
 * range, keyword and summary-mode controls from the launching intent's extras. It lets the user
 * pick a department or class through list activities and pick dates through pickers, and
 * onActivityResult writes the picked ids and labels back. OK checks both dates, packs every choice
 * into an intent under the same extra keys it reads, and returns it with RESULT_CODE before
 * finishing, so a caller can pass that result straight back in on the next launch.
 */
package com.evlalor.mims.mimsapp.Rank;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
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
import com.evlalor.mims.mimsapp.util.DateTimeUtil;

import java.text.ParseException;
import java.util.Calendar;

public class RankWareHouseDetailOptionActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;

    /**
     * An empty mDeptID means no department filter, and tvDeptName then shows the literal that the
     * OK handler compares against.
     */
    private TextView tvDeptName;
    private String mDeptID;

    /**
     * An empty value means all classes. initData and onActivityResult keep it in step with
     * tvClassName.
     */
    private String mClassID = "";
    /**
     * Request code for the class list.
     */
    private static final int REQUEST_CODE = 1;

    private TextView tvClassName;
    private CheckBox cbDate;
    private Button btnOK;
    private EditText etStartDate, etEndDate;
    private TextInputEditText etKey;

    @BindView(R.id.cbSum)
    CheckBox cbSum;


    /**
     * Both pickers share these fields, so they hold only the most recent pick; the text fields
     * hold the values that are actually returned.
     */
    private int mYear, mMonth, mDay;
    /**
     * Captured once in initData, so both pickers open on that moment's date, not on the date
     * already in the field.
     */
    private Calendar calendar;


    /**
     * Because this is 1 and not Activity.RESULT_OK (-1), callers must compare against this
     * constant.
     */
    public static final int RESULT_CODE = 1;
    /**
     * Request code for DepartListActivity; onActivityResult accepts its reply only with result
     * code 1.
     */
    public static final int REQUEST_DEPTNAME = 3;


    @Override
    protected void initData() throws ParseException {

        mainTitle.setText("筛选");
        LinearLayout layout = findViewById(R.id.linearLayoutDept);
        // The department row is shown only for the LIANSUO edition when MyApplication.isOnlyDept()
        // is false.
        if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO && !MyApplication.isOnlyDept()) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }

        // Summary mode starts checked when the caller sends no SUMMODE extra.
        cbSum.setChecked(getIntent().getBooleanExtra("SUMMODE", true));

        tvDeptName = findViewById(R.id.tv_DeptName);
        mDeptID = getIntent().getStringExtra("deptid");
        String deptname = getIntent().getStringExtra("deptname");
        // A missing or empty department id resets to the no-filter state and label, whatever
        // deptname was passed.
        if (Common.isEmpty(mDeptID)) {
            mDeptID = "";
            deptname = "全部";
        }
        tvDeptName.setText(deptname);
        tvDeptName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RankWareHouseDetailOptionActivity.this,
                        DepartListActivity.class);
                // Sends the current id and label with showall set; the choice comes back through
                // onActivityResult under REQUEST_DEPTNAME.
                intent.putExtra("deptid", mDeptID);
                intent.putExtra("showall", true);
                intent.putExtra("deptname", tvDeptName.getText());
                startActivityForResult(intent, REQUEST_DEPTNAME);
            }
        });
        mClassID = getIntent().getStringExtra("classid");
        String classname = getIntent().getStringExtra("classname");
        tvClassName = findViewById(R.id.tv_ClassName);
        // An empty class id shows the title_all string resource instead of the classname that was
        // passed.
        if (Common.isEmpty(mClassID)) {
            mClassID = "";
            tvClassName.setText(R.string.title_all);
        } else {
            tvClassName.setText(classname);
        }
        tvClassName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RankWareHouseDetailOptionActivity.this,
                        ResClassListActivity.class);
                intent.putExtra("classid", mClassID);
                startActivityForResult(intent, REQUEST_CODE);

            }
        });
        cbDate = findViewById(R.id.cb_Date);
        // The date filter starts enabled when the caller sends no datechecked extra.
        cbDate.setChecked(getIntent().getBooleanExtra("datechecked", true));

        String startdate = getIntent().getStringExtra("startdate");
        etStartDate = findViewById(R.id.et_StartDate);
        // Without passed dates, the range defaults to DateTimeUtil.getFirstDate() through
        // DateTimeUtil.getToday().
        if (Common.isEmpty(startdate)) {

            etStartDate.setText(DateTimeUtil.getFirstDate());
        } else {
            etStartDate.setText(startdate);
        }
        String enddate = getIntent().getStringExtra("enddate");
        etEndDate = findViewById(R.id.et_EndDate);
        if (Common.isEmpty(enddate)) {
            etEndDate.setText(DateTimeUtil.getToday());
        } else {
            etEndDate.setText(enddate);
        }
        calendar = Calendar.getInstance();

        etKey = findViewById(R.id.et_Key);
        etKey.setText(getIntent().getStringExtra("key"));

        etStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(RankWareHouseDetailOptionActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker picker, int year, int month, int day) {
                                mYear = year;
                                mMonth = month;
                                mDay = day;
                                // DatePicker months count from zero, so one is added, and month
                                // and day are padded to two digits: year Y, month 2, day 7 becomes
                                // "Y-03-07".
                                etStartDate.setText(
                                        mYear + "-"
                                                + (mMonth + 1 < 10 ? ("0" + (mMonth + 1)) : (mMonth + 1))
                                                + "-" + (mDay < 10 ? ("0" + mDay) :
                                                mDay));
                            }
                        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        etEndDate = findViewById(R.id.et_EndDate);
        etEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(RankWareHouseDetailOptionActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker picker, int year, int month, int day) {
                                mYear = year;
                                mMonth = month;
                                mDay = day;
                                // Same formatting as the start picker, written to the end field.
                                etEndDate.setText(
                                        mYear + "-"
                                                + (mMonth + 1 < 10 ? ("0" + (mMonth + 1)) : (mMonth + 1))
                                                + "-" + (mDay < 10 ? ("0" + mDay) :
                                                mDay));
                            }
                        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });


        btnOK = findViewById(R.id.btn_OK);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("datechecked", cbDate.isChecked());
                intent.putExtra("classid", mClassID);
                intent.putExtra("classname", tvClassName.getText().toString());
                // The no-department literal is turned back into an empty name, so callers get an
                // empty deptname together with an empty deptid.
                String deptName = tvDeptName.getText().toString();
                if (deptName.equals("全部")) {
                    deptName = "";
                }

                String startdate = etStartDate.getText().toString();
                // An invalid date shows a toast and returns before setResult, so the screen stays
                // open with no result set.
                if (!Common.isValidDate(startdate)) {
                    Toast.makeText(RankWareHouseDetailOptionActivity.this,
                            "无效的起始日期", Toast.LENGTH_LONG).show();
                    return;
                }
                String enddate = etEndDate.getText().toString();
                if (!Common.isValidDate(enddate)) {
                    Toast.makeText(RankWareHouseDetailOptionActivity.this, "无效的结束日期",
                            Toast.LENGTH_LONG).show();
                    return;
                }
                intent.putExtra("deptname", deptName);
                intent.putExtra("deptid", mDeptID);
                intent.putExtra("startdate", startdate);
                intent.putExtra("enddate", enddate);
                // The keyword is returned even when empty, and SUMMODE echoes the checkbox.
                intent.putExtra("key", etKey.getText().toString());
                intent.putExtra("SUMMODE", cbSum.isChecked());
                // The result is set before finish so that it is delivered to the caller.
                setResult(RESULT_CODE, intent);
                finish();
            }
        });


    }

    @Override
    protected int initContentView() {
        return R.layout.activity_rank_ware_house_detail_option;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A department reply is accepted only with code 1. An empty returned id falls back to the
        // no-department label, whatever name came with it.
        if (requestCode == REQUEST_DEPTNAME && resultCode == 1) {
            // 从部门列表返回
            Bundle bundle = data.getExtras();
            mDeptID = bundle.getString("deptid", "");
            String deptName = "全部";
            if (!TextUtils.isEmpty(mDeptID)) {
                deptName = bundle.getString("deptname", "全部");
            }
            tvDeptName.setText(deptName);
        }
        // A class reply replaces mClassID, which defaults to empty when the classid extra is
        // absent.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == ResClassListActivity.RESULT_CLASS) {
                // 从分类列表返回
                Bundle bundle = data.getExtras();
                mClassID = bundle.getString("classid", "");
                String className = "请选择";
                if (!TextUtils.isEmpty(className)) {
                    className = bundle.getString("classname", "");
                }
                tvClassName.setText(className);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Both back views finish without calling setResult, so the caller receives a cancelled result
     * and no filter extras.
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
}
