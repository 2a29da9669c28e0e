/*
 * A filter screen whose choices go back to the activity that started it. initData prefills
 * warehouse, department, class, salesperson, date range, keyword and summary mode from the
 * launching intent's extras, with "全部" standing for no selection. Tapping a selector label opens a
 * list activity through startActivityForResult, and onActivityResult stores the returned ID in its
 * m...ID field and the name in the label. The OK handler reads those ID fields and labels back,
 * turns "全部" into an empty name, checks both dates and returns everything with
 * setResult(RESULT_CODE) before finishing.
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
import com.evlalor.mims.mimsapp.EmployeeListActivity;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.ResClassListActivity;
import com.evlalor.mims.mimsapp.WareHouseListActivity;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;

import java.text.ParseException;
import java.util.Calendar;

public class RankResDetailOptionActivity extends BaseActivity {

    /**
     * Bound by RankResDetailOptionActivity_ViewBinding; the other views below are looked up with
     * findViewById in initData.
     */
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.cbSum)
    CheckBox cbSum;

    public MyApplication myApp;
    private Button btnOK;
    /**
     * The last date picked in either dialog; both date pickers overwrite these and use them only
     * to build the field text.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private TextInputEditText etKey;
    private EditText etEndDate;
    private EditText etStartDate;
    private CheckBox cbDate;
    private TextView tvClassName;
    private TextView tvDeptName;
    private TextView tvHandName;
    private TextView tvWareHouseName;
    /**
     * Set once in initData; both pickers open on this date, not on the date already shown in the
     * field.
     */
    private Calendar calendar;

    /**
     * An empty string means no filter; initData and onActivityResult reset missing class,
     * department and salesperson IDs to "".
     */
    private String mClassID = "";
    private String mClassName = "";
    private String mWareHouseID = "";
    private String mDeptID = "";
    private String mHandID = "";

    /**
     * Request code for the class list; onActivityResult matches results on both request and result
     * code.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Sent with the filter intent when OK passes date validation.
     */
    public static final int RESULT_CODE = 1;
    public static final int REQUEST_WAREHOUSENAME = 2;
    public static final int REQUEST_DEPTNAME = 3;
    public static final int REQUEST_HANDNAME = 3;

    @Override
    protected int initContentView() {
        return R.layout.activity_rank_res_detail_option;
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("筛选");
        myApp = (MyApplication)getApplication();
        final Intent intent = getIntent();
        // Summary mode is checked when the caller sends no SUMMODE extra.
        cbSum.setChecked(intent.getBooleanExtra("SUMMODE",true));

        //仓库设置
        tvWareHouseName = (TextView)findViewById(R.id.tv_header_warehouse);
        mWareHouseID = intent.getStringExtra("warehouseid");
        String mWareHouseName = intent.getStringExtra("warehousename");
        // A missing or empty warehouse name shows the placeholder.
        if (Common.isEmpty(mWareHouseName)) {
            mWareHouseName = "全部";
        }
        tvWareHouseName.setText(mWareHouseName);
        tvWareHouseName.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RankResDetailOptionActivity.this,WareHouseListActivity.class);
                intent.putExtra("warehouseid",mWareHouseID);
                // The list gets the label text, which may be the placeholder, as the current name.
                intent.putExtra("warehousename",tvWareHouseName.getText());
                // The warehouse list gets the application's department ID from MyApplication, not
                // the department chosen on this screen.
                intent.putExtra("deptid", MyApplication.getDeptID());
                startActivityForResult(intent,REQUEST_WAREHOUSENAME);
            }
        });

        //部门设置
        LinearLayout linearLayout = (LinearLayout)findViewById(R.id.linearLayoutDept);
        // The department row is visible only when MyApplication reports the LIANSUO edition and
        // isOnlyDept() is false; otherwise it is hidden and takes no space.
        if (MyApplication.getSoftVersion()== MyApplication.enumSoftVersion.LIANSUO&&!MyApplication.isOnlyDept()){
            linearLayout.setVisibility(View.VISIBLE);
        }else {
            linearLayout.setVisibility(View.GONE);
        }
        tvDeptName = (TextView)findViewById(R.id.tv_DeptName);
        mDeptID = intent.getStringExtra("deptid");
        String mDeptName = intent.getStringExtra("deptname");
        // Here the ID decides: an empty department ID forces both ID and label to the no-filter
        // state even if a name was passed.
        if (Common.isEmpty(mDeptID)){
            mDeptID = "";
            mDeptName = "全部";
        }
        tvDeptName.setText(mDeptName);
        tvDeptName.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RankResDetailOptionActivity.this,DepartListActivity.class);
                intent.putExtra("deptid",mDeptID);
                intent.putExtra("showall",true);
                intent.putExtra("deptname",tvDeptName.getText());
                startActivityForResult(intent,REQUEST_DEPTNAME);
            }
        });

        mClassID = intent.getStringExtra("classid");
        tvClassName = (TextView)findViewById(R.id.tv_ClassName);
        // The label uses the title_all string resource, while mClassName holds the literal
        // placeholder that is passed to the class list.
        if (Common.isEmpty(mClassID)){
            mClassID = "";
            mClassName = "全部";
            tvClassName.setText(R.string.title_all);
        }else{
            mClassName = intent.getStringExtra("classname");
            tvClassName.setText(mClassName);
        }
        tvClassName.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RankResDetailOptionActivity.this,ResClassListActivity.class);
                intent.putExtra("classid",mClassID);
                intent.putExtra("classname",mClassName);
                startActivityForResult(intent,REQUEST_CODE);
            }
        });

        //业务员设置
        tvHandName = (TextView)findViewById(R.id.tv_HandName);
        mHandID = intent.getStringExtra("HANDID");
        String mHandName = intent.getStringExtra("HANDNAME");
        // Here the name decides, so a missing name also clears the salesperson ID to "".
        if (Common.isEmpty(mHandName)){
            mHandID = "";
            mHandName = "全部";
        }
        tvHandName.setText(mHandName);
        tvHandName.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RankResDetailOptionActivity.this,EmployeeListActivity.class);
                // Only the current ID goes to the employee list; the shown name is not passed.
                intent.putExtra("emplid",mHandID);
                startActivityForResult(intent,REQUEST_HANDNAME);
            }
        });

        //日期CheckBox初始值
        cbDate = (CheckBox)findViewById(R.id.cb_Date);
        // The date checkbox defaults to checked when the extra is absent.
        cbDate.setChecked(intent.getBooleanExtra("datechecked", true));

        //开始日期初始值
        String mStartDateValue = intent.getStringExtra("startdate");
        etStartDate = (EditText)findViewById(R.id.et_StartDate);
        // Missing dates default to DateTimeUtil.getFirstDate() and getToday(); the text is
        // validated only when OK is pressed.
        if (Common.isEmpty(mStartDateValue)){
            etStartDate.setText(DateTimeUtil.getFirstDate());
        }else {
            etStartDate.setText(mStartDateValue);
        }
        //结束日期初始值
        String mEndDateValue = intent.getStringExtra("enddate");
        etEndDate = (EditText)findViewById(R.id.et_EndDate);
        if (Common.isEmpty(mEndDateValue)){
            etEndDate.setText(DateTimeUtil.getToday());
        }else {
            etEndDate.setText(mEndDateValue);
        }
        calendar = Calendar.getInstance();

        etKey = (TextInputEditText)findViewById(R.id.et_Key);
        // This runs before the filter below is installed, so a quote already in the key extra is
        // kept.
        etKey.setText(intent.getStringExtra("key"));
        //不能输入单引号
        etKey.setFilters(new InputFilter[]{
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

        etStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(RankResDetailOptionActivity.this,new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        mYear = year;
                        mMonth = month;
                        mDay = dayOfMonth;
                        // DatePicker months run 0 to 11, hence the +1; month and day are padded to
                        // two digits, so month index 0 and day 9 give "-01-09" after the year.
                        etStartDate.setText(mYear + "-" + ((mMonth+1 < 10)? ("0" + (mMonth+1)) : (mMonth+1)) + "-" + ((mDay < 10)? ("0" + mDay) : (mDay)));
                    }
                },calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        etEndDate = (EditText)findViewById(R.id.et_EndDate);
        etEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(RankResDetailOptionActivity.this,new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Writes into the same mYear, mMonth and mDay as the start picker.
                        mYear = year;
                        mMonth = month;
                        mDay = dayOfMonth;
                        etEndDate.setText(mYear + "-" + ((mMonth+1 < 10)? ("0" + (mMonth+1)) : (mMonth+1)) + "-" + ((mDay < 10)? ("0" + mDay) : (mDay)));
                    }
                },calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        btnOK = (Button)findViewById(R.id.btn_OK);
        btnOK.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // A fresh intent that carries only the result; most keys match the extras initData
                // reads.
                Intent intent = new Intent();

                //日期checkBox选中状态
                intent.putExtra("datechecked",cbDate.isChecked());

                //仓库名称
                String mWareHouseName = tvWareHouseName.getText().toString();
                // Labels hold "全部" for no selection, and it is sent as an empty name; the
                // department and salesperson labels below are handled the same way.
                if (mWareHouseName.equals("全部")){
                    mWareHouseName = "";
                }
                intent.putExtra("warehousename",mWareHouseName);

                //仓库ID
                intent.putExtra("warehouseid",mWareHouseID);

                //分类ID
                intent.putExtra("classid", mClassID);

                //部门名称
                String mDeptName = tvDeptName.getText().toString();
                if (mDeptName.equals("全部")){
                    mDeptName = "";
                }
                intent.putExtra("deptname",mDeptName);

                //部门ID
                intent.putExtra("deptid",mDeptID);

                //业务员名称
                String mHandName = tvHandName.getText().toString();
                if (mHandName.equals("全部")){
                    mHandName = "";
                }
                intent.putExtra("HANDNAME",mHandName);

                //业务员ID
                intent.putExtra("HANDID",mHandID);

                //开始日期
                String mStartDate = etStartDate.getText().toString();
                // An invalid start date shows a toast and returns before setResult, so the screen
                // stays open and this press returns nothing. The end date is checked only after
                // the start date passes.
                if (Common.isValidDate(mStartDate)){
                    intent.putExtra("startdate",mStartDate);
                }else {
                    Toast.makeText(RankResDetailOptionActivity.this,"无效的起始日期",Toast.LENGTH_LONG).show();
                    return;
                }

                //结束日期
                String mEndDate = etEndDate.getText().toString();
                if (Common.isValidDate(mEndDate)){
                    intent.putExtra("enddate",mEndDate);
                }else {
                    Toast.makeText(RankResDetailOptionActivity.this,"无效的结束日期",Toast.LENGTH_LONG).show();
                    return;
                }

                //关键字
                intent.putExtra("key",etKey.getText().toString());

                // Summary mode comes from the bound cbSum checkbox.
                intent.putExtra("SUMMODE",cbSum.isChecked());

                // The result has to be set before finish so the caller receives it.
                setResult(RESULT_CODE, intent);
                finish();
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only delegates; the layout comes from initContentView and the form is filled in
        // initData.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //仓库参数
        if (requestCode == REQUEST_WAREHOUSENAME && resultCode == WareHouseListActivity.RESULT_WAREHOUSE){
            Bundle bundle = data.getExtras();
            mWareHouseID = bundle.getString("warehouseid","");
            String mWareHouseName;
            if (TextUtils.isEmpty(mWareHouseID)){
                mWareHouseName = "全部";
            }else {
                // A non-empty ID with no name falls back to the placeholder text.
                mWareHouseName = bundle.getString("warehousename","全部");
            }
            tvWareHouseName.setText(mWareHouseName);
        }
        //部门参数
        if (requestCode == REQUEST_DEPTNAME && resultCode == 1){
            Bundle bundle = data.getExtras();
            mDeptID = bundle.getString("deptid","");
            String mDeptName;
            if(TextUtils.isEmpty(mDeptID)){
                mDeptName = "全部";
            }else {
                mDeptName = bundle.getString("deptname","全部");
            }
            tvDeptName.setText(mDeptName);
        }
        //业务员参数
        if (requestCode == REQUEST_HANDNAME && resultCode == EmployeeListActivity.RESULT_EMPLOYEE){
            Bundle bundle = data.getExtras();
            mHandID = bundle.getString("emplid","");
            String mEmplName;
            if (TextUtils.isEmpty(mHandID)){
                mEmplName = "全部";
            }else {
                mEmplName = bundle.getString("emplname","全部");
            }
            tvHandName.setText(mEmplName);
        }

        //分类参数
        if (requestCode == REQUEST_CODE && resultCode == ResClassListActivity.RESULT_CLASS){
            Bundle bundle = data.getExtras();
            mClassID = bundle.getString("classid","");
            String mClassName;
            if (TextUtils.isEmpty(mClassID))
            {
                mClassName = "全部";
            }else{
                // A non-empty class ID with no name leaves the label empty, not showing the
                // placeholder.
                mClassName = bundle.getString("classname","");
            }
            tvClassName.setText(mClassName);
        }
        // The base class is called after the local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Both back views finish without calling setResult, so the caller gets
     * Activity.RESULT_CANCELED and no filter intent.
     */
    @OnClick({R.id.rl_back, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
