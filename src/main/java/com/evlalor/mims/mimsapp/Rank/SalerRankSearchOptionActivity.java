/*
 * Filter screen for the salesperson rank search list. Compared with the detail screen, it adds a
 * department-class picker that clears and narrows the department choice. The department always
 * starts at "all" and is never read from the Intent, summary mode is not carried, and deptid is
 * returned only when one is chosen. Three pickers share REQUEST_CODE, and onActivityResult
 * separates their answers by result code: 111 for department class, RESULT_CODE for department,
 * and RESULT_CLASS for class. OK checks both dates, then returns the filters and finishes.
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

import java.text.ParseException;
import java.util.Calendar;

public class SalerRankSearchOptionActivity extends BaseActivity {
    public MyApplication myApp;
    private TextView mClassName;
    private int mYear;
    private int mMonth;
    private int mDay;
    private Calendar calendar;
    private EditText mStartDate;
    private EditText mEndDate;
    private Button mOkButton;
    private TextInputEditText mKey;
    private String mClassID = "";
    private String mDeptID = "";
    private String mDeptClass = "";
    private CheckBox mCBDate;
    /**
     * Shared by the department, department-class and class pickers; see onActivityResult.
     */
    private static final int REQUEST_CODE = 1;
    
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_DeptName)
    TextView mDeptName;
    @BindView(R.id.tv_DeptClassName)
    TextView tvDeptClassName;
    @BindView(R.id.tv_split1)
    View tvSplit1;
    @BindView(R.id.tv_split2)
    View tvSplit2;
    @BindView(R.id.linearLayoutDeptClass)
    LinearLayout linearLayoutDeptClass;

    @Override
    protected int initContentView() {
        return R.layout.activity_saler_rank_search_option;
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("筛选");
        myApp = (MyApplication) getApplication();

        LinearLayout linearLayoutDept = (LinearLayout) findViewById(R.id.linearLayoutDept);
        // The department row, the department-class row and both divider views are shown or hidden
        // together, only under LIANSUO when the user is not limited to one department.
        if ((MyApplication.getSoftVersion()==MyApplication.enumSoftVersion.LIANSUO) && !(MyApplication.isOnlyDept())) {
            linearLayoutDept.setVisibility(View.VISIBLE);
            linearLayoutDeptClass.setVisibility(View.VISIBLE);
            tvSplit1.setVisibility(View.VISIBLE);
            tvSplit2.setVisibility(View.VISIBLE);
        } else {
            linearLayoutDept.setVisibility(View.GONE);
            linearLayoutDeptClass.setVisibility(View.GONE);
            tvSplit1.setVisibility(View.GONE);
            tvSplit2.setVisibility(View.GONE);
        }

        // The department filter starts empty on every launch; no "deptid" extra is read, so an
        // earlier department choice is not restored.
        mDeptID = "";
        mDeptName.setText(R.string.title_all);

        mDeptName.setOnClickListener (
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent SalerranklistDept = new Intent(SalerRankSearchOptionActivity.this, DepartListActivity.class);
                    // The current department-class label is sent as the filter. Its "all" text
                    // "全部" becomes "" so the list gets an empty name for no class filter, while
                    // any other name is sent unchanged.
                    SalerranklistDept.putExtra("showall",false);
                    SalerranklistDept.putExtra("deptid", mDeptID);
                    String strDeptClass = tvDeptClassName.getText().toString();
                    SalerranklistDept.putExtra("deptclassname", strDeptClass.equals("全部")?"":strDeptClass);
                    startActivityForResult(SalerranklistDept, REQUEST_CODE);
                }
            }
        );

        // A missing or empty class id is reset to "" so the result always carries a non-null
        // classid.
        mClassID = getIntent().getStringExtra("classid");
        String mClassNameText = getIntent().getStringExtra("classname");
        mClassName = (TextView) findViewById(R.id.tv_ClassName);
        if (Common.isEmpty(mClassID)) {
            mClassID = "";
            mClassName.setText(R.string.title_all);
        } else {
            mClassName.setText(mClassNameText);
        }
        mClassName.setOnClickListener (
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent classListIntent = new Intent(SalerRankSearchOptionActivity.this, ResClassListActivity.class);
                        classListIntent.putExtra("classid", mClassID);
                        // Sends the visible class label as well as the id.
                        classListIntent.putExtra("classname", mClassName.getText().toString());
                        startActivityForResult(classListIntent, REQUEST_CODE);
                    }
                }
        );

        mCBDate = (CheckBox) findViewById(R.id.cb_salerrank_date);
        mCBDate.setChecked(getIntent().getBooleanExtra("datechecked", true));

        calendar = Calendar.getInstance();

        // found edit text
        mKey = (TextInputEditText) findViewById(R.id.et_salerrank_key);
        mKey.setText(getIntent().getStringExtra("key"));
        mStartDate = (EditText) findViewById(R.id.et_salerrank_StartDate);
        mStartDate.setText(getIntent().getStringExtra("startdate"));
        mStartDate.setOnClickListener(new EditText.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens on the calendar's date, not on the field's current text, and writes
                // yyyy-MM-dd with zero padding, so month index 0 and day 9 give "-01-09".
                new DatePickerDialog(SalerRankSearchOptionActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;

                        mStartDate.setText(mYear + "-"
                                + ((mMonth+1)<10?("0"+(mMonth+1)):(mMonth+1)) + "-"
                                + (mDay < 10 ? ("0" + mDay) : mDay));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        mEndDate = (EditText) findViewById(R.id.et_salerrank_EndDate);
        mEndDate.setText(getIntent().getStringExtra("enddate"));
        mEndDate.setOnClickListener(new EditText.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as the start date dialog; it also overwrites the shared mYear, mMonth and
                // mDay.
                new DatePickerDialog(SalerRankSearchOptionActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;

                        mEndDate.setText(mYear + "-"
                                + ((mMonth+1)<10?("0"+(mMonth+1)):(mMonth+1)) + "-"
                                + (mDay < 10 ? ("0" + mDay) : mDay));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // found button
        mOkButton = (Button) findViewById(R.id.btn_salesearch_ok);
        mOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 返回查询结果
                Intent data = new Intent();
                // classid is always sent. deptid is added only when a department is chosen, so the
                // caller reads null for that extra instead of "". No SUMMODE extra is returned.
                data.putExtra("classid", mClassID);
                if (!Common.isEmpty(mDeptID))
                    data.putExtra("deptid", mDeptID);
                data.putExtra("datechecked", mCBDate.isChecked());

                // 对起始时间的正误判断
                String strStartDate = mStartDate.getText().toString();
                // Both dates are checked whatever the date checkbox shows; a failure shows a toast
                // and keeps the screen open without a result.
                if (!Common.isValidDate(strStartDate)) {
                    Toast.makeText(SalerRankSearchOptionActivity.this, "无效的起始日期", Toast.LENGTH_LONG).show();
                    return;
                }
                // 对结束时间的正误判断
                String strEndDate = mEndDate.getText().toString();
                if(!Common.isValidDate(strEndDate)) {
                    Toast.makeText(SalerRankSearchOptionActivity.this, "无效的结束日期", Toast.LENGTH_LONG).show();
                    return;
                }

                data.putExtra("startdate", strStartDate);
                data.putExtra("enddate", strEndDate);
                data.putExtra("key", mKey.getText().toString());

                // Result code 1 (RESULT_FIRST_USER); leaving by the back views instead yields
                // RESULT_CANCELED.
                setResult(RESULT_CODE, data);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static final int RESULT_CODE = 1;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String defaultText = "全部";
        // Result code 111 means a department class was chosen. The label shows its name, or "全部"
        // when the name is empty, and the department is reset to "all" so an earlier department
        // does not stay selected under the new class.
        if ((requestCode==REQUEST_CODE) && (resultCode==111)) {   // department class chosen
            String deptClassName = data.getExtras().getString("deptclassname", "");
            defaultText = Common.isEmpty(deptClassName)?"全部":deptClassName;
            tvDeptClassName.setText(defaultText);

            mDeptName.setText(R.string.title_all);
            mDeptID = "";
        }

        defaultText = "全部";
        // Department result: an empty id puts "全部" on the label, otherwise the returned department
        // name is shown.
        if ((requestCode==REQUEST_CODE) && (resultCode==RESULT_CODE)) {
            Bundle bundle = data.getExtras();
            mDeptID = bundle.getString("deptid", "");
            if (!TextUtils.isEmpty(mDeptID)) {
                defaultText = bundle.getString("deptname", "");
            }
            mDeptName.setText(defaultText);
        }
        defaultText = "全部";
        // Class result, keyed by ResClassListActivity.RESULT_CLASS; defaultText was reset just
        // above so no earlier label text carries over.
        if ((requestCode==REQUEST_CODE) && (resultCode== ResClassListActivity.RESULT_CLASS)) {
            Bundle bundle = data.getExtras();
            mClassID = bundle.getString("classid", "");
            if (!TextUtils.isEmpty(mClassID)) {
                defaultText = bundle.getString("classname", "");
            }
            mClassName.setText(defaultText);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Tapping the department-class label opens DeptClassActivity with an empty preset under the
     * shared REQUEST_CODE, and its answer is handled by the 111 branch. The back views finish with
     * no result.
     */
    @OnClick({R.id.rl_back, R.id.tv_back, R.id.tv_DeptClassName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_DeptClassName:
                Intent intent = new Intent(SalerRankSearchOptionActivity.this, DeptClassActivity.class);
                intent.putExtra("deptclassname", "");
                startActivityForResult(intent , REQUEST_CODE);
                break;
            case R.id.tv_back:
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
