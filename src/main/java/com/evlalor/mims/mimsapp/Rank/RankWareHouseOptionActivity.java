/*
 * Filter screen for a warehouse ranking. It starts with the current filter values passed in as
 * intent extras: class, third-level class, keyword, start and end dates, and the date checkbox.
 * The user can change them, and the activity returns them in a result intent with RESULT_CODE.
 * Department, class, third-level class and department-class choices are made in separate picker
 * screens started for a result, and onActivityResult writes each answer back into an id field and
 * a label. The OK button sends back the ids held in mDeptID, mClassID and mClass3ID, not the label
 * text, so every picker result must update both the id and the label.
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
import com.evlalor.mims.mimsapp.Class3ListActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.DepartListActivity;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.ResClassListActivity;

import java.text.ParseException;
import java.util.Calendar;

public class RankWareHouseOptionActivity extends BaseActivity {

    /**
     * Result code passed to setResult when OK succeeds; the back actions finish without setting
     * any result.
     */
    public static final int RESULT_CODE = 1;

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;


    @BindView(R.id.tv_DeptClassName)
    TextView tvDeptClassName;    //部门分类名
    @BindView(R.id.tv_DeptName)
    TextView mDeptName;

    private TextView tvClassName,tvClass3Name;
    private Button btnOK;
    private CheckBox cbDate;
    private EditText etStartDate,etEndDate;
    private TextInputEditText etKey;

    @BindView(R.id.tv_split1)
    View tvSplit1;
    @BindView(R.id.tv_split2)
    View tvSplit2;
    @BindView(R.id.linearLayoutDeptClass)
    LinearLayout linearLayoutDeptClass;

    /**
     * Selected department id. It starts null, is set only by the department or department-class
     * result, and is sent back only when non-empty.
     */
    private String mDeptID;
    /**
     * Class and third-level class ids, where an empty string stands for "all"; initData turns a
     * missing extra into "" so these never hold null after start.
     */
    private String mClassID = "",mClass3ID = "";
    /**
     * Shared by the department, class and department-class pickers; onActivityResult tells their
     * answers apart by resultCode (1, ResClassListActivity.RESULT_CLASS and 111), not by request
     * code.
     */
    private static final int REQUEST_CODE = 1;
    private static final int REQUEST_CLASS3 = 3;

    /**
     * Captured once in initData, so both date pickers open on the day the screen was created, not
     * on the date already typed in the field.
     */
    private Calendar calendar;
    /**
     * Scratch values written by whichever date picker fired last; the text fields, not these, hold
     * the chosen dates.
     */
    private int mYear,mMonth,mDay;


    @Override
    protected int initContentView() {
        return R.layout.activity_rank_ware_house_option;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() throws ParseException {

        mainTitle.setText("筛选");

        cbDate = findViewById(R.id.cb_Date);
        // The checkbox defaults to checked when the caller sends no "datechecked" extra.
        cbDate.setChecked(getIntent().getBooleanExtra("datechecked",true));


        LinearLayout linearLayout = findViewById(R.id.linearLayoutDept);
        // The department rows and their separators are shown only for the LIANSUO version when the
        // app is not limited to a single department; otherwise they are hidden and mDeptID stays
        // unset unless a picker result arrives.
        if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO && MyApplication.isOnlyDept() == false) {
            linearLayout.setVisibility(View.VISIBLE);
            linearLayoutDeptClass.setVisibility(View.VISIBLE);
            tvSplit1.setVisibility(View.VISIBLE);
            tvSplit2.setVisibility(View.VISIBLE);
        }
        else{
            linearLayout.setVisibility(View.GONE);
            linearLayoutDeptClass.setVisibility(View.GONE);
            tvSplit1.setVisibility(View.GONE);
            tvSplit2.setVisibility(View.GONE);
        }


        mDeptName.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                Intent itDepartList = new Intent(RankWareHouseOptionActivity.this,DepartListActivity.class);
                itDepartList.putExtra("showall",false);
                itDepartList.putExtra("deptid",mDeptID);
                String strDeptClassName =  tvDeptClassName.getText().toString();
                // The department picker receives the current department class as a filter; the 全部
                // label is sent as an empty string, so "all" means no class filter.
                itDepartList.putExtra("deptclassname",strDeptClassName.equals("全部")?"":strDeptClassName);
                startActivityForResult(itDepartList,REQUEST_CODE);
            }

        });


        mClassID = getIntent().getStringExtra("classid");
        tvClassName = findViewById(R.id.tv_ClassName);


        // A missing or empty incoming class id becomes "" and the label shows the "all" title;
        // otherwise the caller's class name is shown as given.
        if (Common.isEmpty(mClassID)) {
            mClassID = "";
            tvClassName.setText(R.string.title_all);
        }
        else {
            String className = getIntent().getStringExtra("classname");
            tvClassName.setText(className);
        }

        tvClassName.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                Intent itClass = new Intent(RankWareHouseOptionActivity.this,ResClassListActivity.class);
                itClass.putExtra("classid",mClassID);
                // Also passes the current label, which may be the "all" title rather than a real
                // class name.
                itClass.putExtra("classname",tvClassName.getText().toString());
                startActivityForResult(itClass,REQUEST_CODE);
            }

        });


        mClass3ID = getIntent().getStringExtra("class3id");
        tvClass3Name = findViewById(R.id.tv_Class3Name);


        // Same handling as the class: no incoming id means "" and the "all" title.
        if (Common.isEmpty(mClass3ID)) {
            mClass3ID = "";
            tvClass3Name.setText(R.string.title_all);
        }
        else {
            String className = getIntent().getStringExtra("class3name");
            tvClass3Name.setText(className);
        }

        tvClass3Name.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                Intent itClass = new Intent(RankWareHouseOptionActivity.this,Class3ListActivity.class);
                // Only the id is sent to the third-level class picker; its answer comes back under
                // REQUEST_CLASS3.
                itClass.putExtra("class3id",mClass3ID);
                startActivityForResult(itClass,REQUEST_CLASS3);
            }

        });


        //日期控件
        calendar = Calendar.getInstance();//获取日历实例

        etKey = findViewById(R.id.et_Key);
        etKey.setText(getIntent().getStringExtra("key"));


        etStartDate = findViewById(R.id.et_StartDate);

        // Dates arrive as text and are not checked here; they are checked only when OK is pressed.
        etStartDate.setText(getIntent().getStringExtra("startdate"));

        etStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        RankWareHouseOptionActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;
                        // Builds year-month-day text with zero padding. DatePicker months start at
                        // 0, so monthOfYear 2 with day 5 gives "-03-05", and day 12 gives "-12"
                        // unchanged.
                        etStartDate.setText(new StringBuilder().append(mYear).append("-")
                                .append((mMonth + 1) < 10 ? "0" + (mMonth + 1) : (mMonth + 1)).append("-")
                                .append((mDay < 10) ? "0" + mDay : mDay));
                    }
                }
                        //设置初始日期
                        , calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)
                        , calendar.get(Calendar.DAY_OF_MONTH));

                datePickerDialog.show();


            }
        });

        etEndDate = findViewById(R.id.et_EndDate);

        etEndDate.setText(getIntent().getStringExtra("enddate"));

        etEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        RankWareHouseOptionActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;
                        // Same formatting as the start date, written to the end field.
                        etEndDate.setText(new StringBuilder().append(mYear).append("-")
                                .append((mMonth + 1) < 10 ? "0" + (mMonth + 1) : (mMonth + 1)).append("-")
                                .append((mDay < 10) ? "0" + mDay : mDay));
                    }
                }
                        //设置初始日期
                        , calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)
                        , calendar.get(Calendar.DAY_OF_MONTH));

                datePickerDialog.show();


            }
        });


        btnOK = findViewById(R.id.btn_OK);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is filled step by step, but setResult runs only after both dates pass
                // Common.isValidDate; on a failed check a toast is shown, the screen stays open
                // and nothing is returned.
                Intent itResult = new Intent();
                itResult.putExtra("classid",mClassID);
                itResult.putExtra("class3id",mClass3ID);
                itResult.putExtra("class3name",tvClass3Name.getText().toString());
                // The department id is added only when set, so for "all" or for hidden department
                // rows the result has no "deptid" extra, while the department label is always
                // sent.
                if (!Common.isEmpty(mDeptID)) {
                    itResult.putExtra("deptid",mDeptID);
                }
                itResult.putExtra("deptname",mDeptName.getText().toString());
                itResult.putExtra("datechecked",cbDate.isChecked());
                //校验日期
                String startdate = etStartDate.getText().toString();
                // Both dates are validated whether or not the date checkbox is ticked.
                if (!Common.isValidDate(startdate)) {
                    Toast.makeText(RankWareHouseOptionActivity.this,"无效的起始日期",Toast.LENGTH_LONG).show();
                    return;
                }
                String enddate = etEndDate.getText().toString();
                if (!Common.isValidDate(enddate)) {
                    Toast.makeText(RankWareHouseOptionActivity.this,"无效的结束日期",Toast.LENGTH_LONG).show();
                    return;
                }

                itResult.putExtra("startdate",startdate);
                itResult.putExtra("enddate",enddate);
                itResult.putExtra("key",etKey.getText().toString());
                // The caller receives RESULT_CODE, which is 1, as the result code.
                setResult(RESULT_CODE, itResult);
                finish();//销毁当前界面
            }
        });


    }



    @Override

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        //部门
        if (requestCode == REQUEST_CODE && resultCode == 1) {
            // Department picker answer. An empty id shows 请选择 instead of the "all" title used at
            // start.
            Bundle extras = data.getExtras();
            mDeptID = extras.getString("deptid","");

            String deptName;
            if (!TextUtils.isEmpty(mDeptID))
                deptName = extras.getString("deptname","");
            else
                deptName = "请选择";

            mDeptName.setText(deptName);

        }

        //分类
        if (requestCode == REQUEST_CODE && resultCode == ResClassListActivity.RESULT_CLASS) {
            // The class picker answer also arrives under REQUEST_CODE. An empty id resets mClassID
            // to "" and the label to 请选择.
            Bundle extras = data.getExtras();
            mClassID = extras.getString("classid","");

            String className;
            if (!TextUtils.isEmpty(mClassID))
                className = extras.getString("classname","");
            else
                className = "请选择";

            tvClassName.setText(className);

        }

        if (requestCode == REQUEST_CLASS3 && resultCode == Class3ListActivity.RESULT_CLASS) {
            // The third-level picker returns its id under "classid", not "class3id"; an empty id
            // falls back to 全部, matching the initial "all" state.
            Bundle extras = data.getExtras();
            mClass3ID = extras.getString("classid","");

            String className;
            if (!TextUtils.isEmpty(mClass3ID))
                className = extras.getString("classname","");
            else
                className = "全部";

            tvClass3Name.setText(className);

        }

        //部门分类
        if (requestCode == REQUEST_CODE && resultCode == 111) {
            // Department-class answer. An empty name shows 全部, and any chosen department is reset
            // to the "all" title with an empty id, so the next OK sends no department id until a
            // department is picked again.
            Bundle extras = data.getExtras();
            String strDeptClassName = extras.getString("deptclassname","");
            if (Common.isEmpty(strDeptClassName)) {
                strDeptClassName = "全部";
            }

            tvDeptClassName.setText(strDeptClassName);


            mDeptName.setText(R.string.title_all);
            mDeptID = "";

        }


        // The base handling runs after this activity's own checks.
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Click handler wired up by the view-binding class for the back text, the back layout and the
     * department-class label.
     */
    @OnClick({R.id.tv_back, R.id.rl_back,R.id.tv_DeptClassName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.rl_back:
                // Finishing here sets no result, so the caller gets Android's default cancelled
                // result.
                finish();
                break;
            case R.id.tv_DeptClassName:

                Intent itRes = new Intent(RankWareHouseOptionActivity.this, DeptClassActivity.class);
                // The department-class picker always starts with an empty name rather than the
                // current label; its answer returns with resultCode 111 under REQUEST_CODE.
                itRes.putExtra("deptclassname","");
                startActivityForResult(itRes,REQUEST_CODE);

                break;

        }
    }


}
