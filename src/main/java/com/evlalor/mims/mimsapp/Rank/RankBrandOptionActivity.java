/*
 * Provides a filter screen for a ranking list. It pre-fills class, date-range flag, start and end
 * dates and keyword from the launching intent. It opens child pickers for class, department class
 * and department, all under one request code, and onActivityResult tells their answers apart by
 * result code. OK validates both dates and returns every choice with RESULT_CODE. The department
 * rows appear only for the LIANSUO version when the app is not restricted to one department.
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

public class RankBrandOptionActivity extends BaseActivity {

    /**
     * Shared by all three pickers, so onActivityResult must route on resultCode (111,
     * ResClassListActivity.RESULT_CLASS or 1) rather than on requestCode.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Result code the caller receives along with the filter extras when OK passes validation.
     */
    public static int RESULT_CODE = 35;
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
    /**
     * Empty string means no class chosen; it is replaced by whatever the class picker returns.
     */
    private String mClassID = "";
    private TextView mClassName;
    /**
     * Starts empty and is cleared again whenever a new department class is picked; OK adds it to
     * the result only when it is non-empty.
     */
    private String mDeptID = "";
    private CheckBox mCBDate;
    private EditText mStartDate;
    private EditText mEndDate;
    /**
     * Shared by both date listeners and overwritten on each pick; only used to format the text
     * just chosen.
     */
    private int mYear, mMonth, mDay;
    private TextInputEditText mKey;
    private Button mOkButton;
    private Calendar calendar;
    public MyApplication myApp;

    @OnClick({R.id.tv_back, R.id.tv_DeptClassName, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_DeptClassName:
                // Opens the department-class picker with no preselection; its answer arrives with
                // resultCode 111.
                Intent deptClassIntent = new Intent(RankBrandOptionActivity.this, DeptClassActivity.class);
                deptClassIntent.putExtra("deptclassname", "");
                startActivityForResult(deptClassIntent, REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void initData() throws ParseException {

        mainTitle.setText("筛选");

        myApp = (MyApplication) getApplication();

        mCBDate = findViewById(R.id.cb_Date);
        // Defaults to checked when the caller supplies no flag.
        mCBDate.setChecked(getIntent().getBooleanExtra("datechecked", true));

        mClassID = getIntent().getStringExtra("classid");
        String className = getIntent().getStringExtra("classname");
        mClassName = findViewById(R.id.tv_ClassName);
        // An empty incoming class id shows the title_all string instead of the passed class name.
        if (mClassID.equals("")) mClassName.setText(R.string.title_all);
        else mClassName.setText(className);

        mClassName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RankBrandOptionActivity.this, ResClassListActivity.class);
                intent.putExtra("classid", mClassID);
                intent.putExtra("classname", mClassName.getText().toString());
                startActivityForResult(intent, REQUEST_CODE);
            }
        });


        LinearLayout la = (LinearLayout) findViewById(R.id.linearLayoutDept);
        // Hides or shows the department row, the department-class row and both separators
        // together, so the layout stays consistent.
        if(MyApplication.getSoftVersion() != MyApplication.enumSoftVersion.LIANSUO || MyApplication.isOnlyDept()){
            la.setVisibility(View.GONE);
            linearLayoutDeptClass.setVisibility(View.GONE);
            tvSplit1.setVisibility(View.GONE);
            tvSplit2.setVisibility(View.GONE);
        }else {
            la.setVisibility(View.VISIBLE);
            linearLayoutDeptClass.setVisibility(View.VISIBLE);
            tvSplit1.setVisibility(View.VISIBLE);
            tvSplit2.setVisibility(View.VISIBLE);
        }

        mDeptName.setOnClickListener(v -> {
            Intent intent = new Intent(RankBrandOptionActivity.this, DepartListActivity.class);
            intent.putExtra("deptid", mDeptID);
            String deptclassname = tvDeptClassName.getText().toString();
            // The "全部" placeholder is sent as an empty string so the department list is not
            // narrowed by department class.
            if (deptclassname.equals("全部")) deptclassname = "";
            intent.putExtra("deptclassname", deptclassname);
            intent.putExtra("showall", false);
            startActivityForResult(intent, REQUEST_CODE);
        });


        // Captured once, so both date dialogs always open on this day rather than on the date
        // already in the field.
        calendar = Calendar.getInstance();

        mKey = findViewById(R.id.et_Key);
        mKey.setText(getIntent().getStringExtra("key"));
        // Reject single-quote input
        mKey.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Strips single quotes from each inserted chunk, so typing or pasting "a'b"
                // inserts "ab"; returning null accepts the chunk unchanged.
                String s = source.subSequence(start, end).toString();
                return s.indexOf('\'') >= 0 ? s.replace("'", "") : null;
            }
        }});

        mStartDate = findViewById(R.id.et_StartDate);
        mStartDate.setText(getIntent().getStringExtra("startdate"));

        mStartDate.setOnClickListener(view -> {
            DatePickerDialog dp = new DatePickerDialog(RankBrandOptionActivity.this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                    mYear = year;
                    mMonth = month;
                    mDay = dayOfMonth;
                    // The picker's month is zero-based, hence the +1. Month 2 and day 5 become
                    // "03" and "05" after the year, giving a yyyy-MM-dd string.
                    mStartDate.setText(new StringBuilder().append(mYear).append("-")
                            .append(mMonth + 1 < 10 ? "0" + (mMonth + 1) : (mMonth + 1)).append("-")
                            .append(mDay < 10 ? "0" + (mDay) : (mDay)));
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            dp.show();
        });

        mEndDate = findViewById(R.id.et_EndDate);
        mEndDate.setText(getIntent().getStringExtra("enddate"));

        mEndDate.setOnClickListener(view -> {
            DatePickerDialog dp = new DatePickerDialog(RankBrandOptionActivity.this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                    mYear = year;
                    mMonth = month;
                    mDay = dayOfMonth;
                    // Same zero-padded yyyy-MM-dd formatting as the start date.
                    mEndDate.setText(new StringBuilder().append(mYear).append("-")
                            .append(mMonth + 1 < 10 ? "0" + (mMonth + 1) : (mMonth + 1)).append("-")
                            .append(mDay < 10 ? "0" + (mDay) : (mDay)));
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            dp.show();
        });

        mOkButton = findViewById(R.id.btn_OK);
        mOkButton.setOnClickListener(view -> {
            Intent intent = new Intent();
            // The department id is added only when one is selected, so the caller sees no "deptid"
            // extra otherwise.
            if(!Common.isEmpty(mDeptID)){
                intent.putExtra("deptid", mDeptID);
            }
            intent.putExtra("classid", mClassID);
            intent.putExtra("deptname", mDeptName.getText().toString());
            intent.putExtra("datechecked", mCBDate.isChecked());
            String startdate = mStartDate.getText().toString();
            // On an invalid date it shows a toast and returns without setResult, leaving the
            // screen open. The partly filled intent is discarded.
            if (!Common.isValidDate(startdate)) {
                Toast.makeText(RankBrandOptionActivity.this, "无效的起始日期", Toast.LENGTH_LONG).show();
                return;
            }
            String enddate = mEndDate.getText().toString();
            if (!Common.isValidDate(enddate)) {
                Toast.makeText(RankBrandOptionActivity.this, "无效的结束日期", Toast.LENGTH_LONG).show();
                return;
            }
            intent.putExtra("startdate", startdate);
            intent.putExtra("enddate", enddate);
            // The keyword is already free of single quotes because of the input filter.
            intent.putExtra("key", mKey.getText().toString());
            setResult(RESULT_CODE, intent);
            finish();
        });
    }

    @Override
    protected int initContentView() {
        // Layout inflated by BaseActivity; it must contain every view id bound or looked up here.
        return R.layout.activity_rank_brand_option;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A new department class resets the department to "请选择" with an empty id, so a department
        // picked under the old class is dropped. An empty class name is shown as "全部".
        if (requestCode == REQUEST_CODE && resultCode == 111) {
            String str = data.getExtras().getString("deptclassname", "");
            if (Common.isEmpty(str)) str = "全部";
            tvDeptClassName.setText(str);
            mDeptName.setText("请选择");
            mDeptID = "";
        }
        // An empty class id shows "请选择" and ignores any returned name.
        if (requestCode == REQUEST_CODE && resultCode == ResClassListActivity.RESULT_CLASS) {

            Bundle bundle = data.getExtras();
            mClassID = bundle.getString("classid", "");

            String className = "请选择";
            if(!TextUtils.isEmpty(mClassID))
                className = bundle.getString("classname", "");

            mClassName.setText(className);
        }
        // Department list answer. An empty id shows "请选择", otherwise the returned department name.
        if (requestCode == REQUEST_CODE && resultCode == 1) {
            Bundle bundle = data.getExtras();
            mDeptID = bundle.getString("deptid", "");
            String deptname = "请选择";
            if(!TextUtils.isEmpty(mDeptID))
                deptname = bundle.getString("deptname", "");
            mDeptName.setText(deptname);
        }
        // Called after the local handling for any request or result code.
        super.onActivityResult(requestCode, resultCode, data);
    }


}
