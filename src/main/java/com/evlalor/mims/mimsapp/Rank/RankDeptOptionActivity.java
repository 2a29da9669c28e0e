/*
 * Lets the user set the filters for the department sales ranking and returns them to the calling
 * screen. initData fills the views from the starting intent's extras ("classid", "classname",
 * "key", "startdate", "enddate", "datechecked") and wires the pickers and the OK button.
 * Department-class, department and class choices are made in other activities. Their answers come
 * back through onActivityResult and update mDeptID, mClassID and the labels. The OK button reads
 * that shared state, validates both dates and finishes with the filters packed into a result
 * intent.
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

public class RankDeptOptionActivity extends BaseActivity {
    private CheckBox mCBDate;
    private EditText mStartDate;
    private EditText mEndDate;
    private TextInputEditText mKey;
    private TextView mClassName;
    /**
     * Selected class id. It is set from the "classid" extra in initData, where an empty value
     * becomes "", and later from the class picker's result. It is always sent back, even when it
     * is "".
     */
    private String mClassID="";
    /**
     * Selected department id. It stays null until the department list returns one, and it is reset
     * to "" whenever a new department class is chosen. The OK button sends it back only when
     * Common.isEmpty is false.
     */
    private String mDeptID;
    /**
     * All three pickers are started with this same request code, so onActivityResult tells their
     * answers apart by result code alone.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Result code this screen returns to its caller when the user confirms the filters.
     */
    public  static  final int RESULT_CODE = 1;
    private Button mOkButton;
    private Calendar calendar;
    /**
     * Written by both date pickers, so only the last date picked is held here. They are used only
     * to build the text of that picker's field.
     */
    private int mYear,mMonth,mDay;
    //相关控件
    public MyApplication myApp;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.linearLayoutDeptClass)
    LinearLayout linearLayoutDeptClass;
    @BindView(R.id.tv_DeptName)
    TextView mDeptName;

    @BindView(R.id.tv_DeptClassName)
    TextView tvDeptClassName;
    @BindView(R.id.tv_split1)
    View tvSplit1;
    @BindView(R.id.tv_split2)
    View tvSplit2;

    @OnClick({R.id.rl_back, R.id.tv_back, R.id.tv_DeptClassName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_DeptClassName:
                // 部门分类
                Intent deptClassIntent = new Intent(this,DeptClassActivity.class);
                deptClassIntent.putExtra("deptclassname","");
                startActivityForResult(deptClassIntent, REQUEST_CODE);
                break;
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_rank_dept_option;
    }

    @Override
    protected void initData() throws ParseException {
        //填充界面上的相关效果
        mainTitle.setText("筛选");
        myApp = (MyApplication) getApplication();
        mCBDate = (CheckBox)findViewById(R.id.cb_Date);
        // With no "datechecked" extra the date checkbox starts checked.
        mCBDate.setChecked(getIntent().getBooleanExtra("datechecked",true));
        //如果是连锁版且不是单部门：显示部门、部门分类；否则隐藏部门、部门分类
        LinearLayout linearLayoutDept =(LinearLayout)this.findViewById(R.id.linearLayoutDept);
        // The department and department-class rows, with their two separators, show only for the
        // LIANSUO version when MyApplication.isOnlyDept() is false. Otherwise all four are removed
        // from the layout.
        if ((MyApplication.getSoftVersion()== MyApplication.enumSoftVersion.LIANSUO) && !MyApplication.isOnlyDept()){
            linearLayoutDept.setVisibility(View.VISIBLE);
            linearLayoutDeptClass.setVisibility(View.VISIBLE);
            tvSplit1.setVisibility(View.VISIBLE);
            tvSplit2.setVisibility(View.VISIBLE);
        }
        else{
            linearLayoutDept.setVisibility(View.GONE);
            linearLayoutDeptClass.setVisibility(View.GONE);
            tvSplit1.setVisibility(View.GONE);
            tvSplit2.setVisibility(View.GONE);
        }
        //部门选择
        mDeptName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent deptintent = new Intent(RankDeptOptionActivity.this, DepartListActivity.class);
                deptintent.putExtra("deptid",mDeptID);
                deptintent.putExtra("showall",false);
                // The department list is filtered by the class label shown on screen, but the "全部"
                // placeholder is sent as an empty string rather than as that text.
                String deptClassName = tvDeptClassName.getText().toString();
                if (deptClassName.equals("全部")){
                    deptClassName = "";
                }
                deptintent.putExtra("deptclassname",deptClassName);
                startActivityForResult(deptintent, REQUEST_CODE);
            }
        });
        //分类选择
        mClassID = getIntent().getStringExtra("classid");
        String classname = getIntent().getStringExtra("classname");
        mClassName = (TextView)this.findViewById(R.id.tv_ClassName);
        // A missing or empty class id is stored as "" and labelled with title_all, so later code
        // can put it in the result without a null check.
        if (Common.isEmpty(mClassID)){
            mClassID ="";
            mClassName.setText(R.string.title_all);
        }
        else{
            mClassName.setText(classname);
        }
        mClassName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent classesintent = new Intent(RankDeptOptionActivity.this, ResClassListActivity.class);
                classesintent.putExtra("classid",mClassID);
                classesintent.putExtra("classname",mClassName.getText().toString());
                startActivityForResult(classesintent, REQUEST_CODE);
            }
        });
        //日期选择
        this.calendar = Calendar.getInstance();
        mKey = (TextInputEditText)this.findViewById(R.id.et_Key);
        mKey.setText(getIntent().getStringExtra("key"));
        mStartDate = (EditText)this.findViewById(R.id.et_StartDate);
        mStartDate.setText(getIntent().getStringExtra("startdate"));
        mStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dialog = new DatePickerDialog(RankDeptOptionActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        RankDeptOptionActivity.this.mYear=year;
                        RankDeptOptionActivity.this.mMonth=month;
                        RankDeptOptionActivity.this.mDay=dayOfMonth;
                        // DatePicker months start at 0, hence the +1. Month and day are
                        // zero-padded to two digits: month index 8 and day 5 give "-09-05", and
                        // index 10 with day 21 give "-11-21".
                        mStartDate.setText(new StringBuilder().append(mYear).append("-")
                                .append((mMonth + 1) < 10 ? "0" + (mMonth + 1) : (mMonth + 1)).append("-").append((mDay < 10) ? "0" + mDay : mDay));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });
        mEndDate = (EditText)this.findViewById(R.id.et_EndDate);
        mEndDate.setText(getIntent().getStringExtra("enddate"));
        mEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dialog = new DatePickerDialog(RankDeptOptionActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        RankDeptOptionActivity.this.mYear=year;
                        RankDeptOptionActivity.this.mMonth=month;
                        RankDeptOptionActivity.this.mDay=dayOfMonth;
                        mEndDate.setText(new StringBuilder().append(mYear).append("-")
                                .append((mMonth + 1) < 10 ? "0" + (mMonth + 1) : (mMonth + 1)).append("-").append((mDay < 10) ? "0" + mDay : mDay));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });
        mOkButton = (Button)this.findViewById(R.id.btn_OK);
        mOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //当"确定"按钮被点击后，封装返回数据
                Intent i = new Intent();
                //分类ID,部门ID，起始日期和结束日期，关键字
                //当前分类ID
                i.putExtra("classid",mClassID);
                //当前部门ID
                if (!Common.isEmpty(mDeptID)) {
                    i.putExtra("deptid", mDeptID);
                }
                i.putExtra("datechecked",mCBDate.isChecked());
                //起始日期和结束日期
                String datestring =mStartDate.getText().toString();
                if (!Common.isValidDate(datestring)){
                    Toast.makeText(RankDeptOptionActivity.this,"无效的起始日期",Toast.LENGTH_LONG).show();
                    return;
                }
                String enddatestring =mEndDate.getText().toString();
                if (!Common.isValidDate(enddatestring)){
                    Toast.makeText(RankDeptOptionActivity.this,"无效的结束日期",Toast.LENGTH_LONG).show();
                    return;
                }
                i.putExtra("startdate",datestring);
                i.putExtra("enddate",enddatestring);
                //关键字
                i.putExtra("key",mKey.getText().toString());
                // Finishing right after setResult delivers the intent to the caller with
                // RESULT_CODE.
                setResult(RESULT_CODE, i);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Department-class picker answered. An empty name falls back to "全部". The department is
        // cleared at the same time, label "全部" and id "", so a department picked under the
        // previous class is not returned.
        if (requestCode==REQUEST_CODE && resultCode== 111){
            Bundle extras = data.getExtras();
            String deptClassName = extras.getString("deptclassname","");
            if (Common.isEmpty(deptClassName)){
                deptClassName = "全部";
            }
            tvDeptClassName.setText(deptClassName);
            mDeptName.setText("全部");
            mDeptID = "";
        }

        if (requestCode==REQUEST_CODE && resultCode== 1){
            Bundle extras = data.getExtras();
            // Department list answered. A missing "deptid" becomes "", and then the label shows
            // "请选择" instead of reading "deptname".
            mDeptID=extras.getString("deptid","");
            String deptname = "请选择";
            if (!TextUtils.isEmpty(mDeptID)){
                deptname=extras.getString("deptname","");
            }
            mDeptName.setText(deptname);
        }
        if (requestCode==REQUEST_CODE && resultCode== ResClassListActivity.RESULT_CLASS){
            Bundle extras = data.getExtras();
            // Class list answered, with the same rule as for departments: an empty id leaves the
            // label as "请选择".
            mClassID=extras.getString("classid","");
            String classname = "请选择";
            if (!TextUtils.isEmpty(mClassID)){
                classname=extras.getString("classname","");
            }
            mClassName.setText(classname);
        }
        super.onActivityResult(requestCode,resultCode,data);
    }
}
