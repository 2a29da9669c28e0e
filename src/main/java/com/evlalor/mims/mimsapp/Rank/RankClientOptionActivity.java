/*
 * Builds a filter screen for a client ranking. It prefills the key word, date range, date
 * checkbox, class and client from the launching intent's extras. It opens picker activities for
 * department, department class, class and client, all under REQUEST_CODE, and onActivityResult
 * tells their replies apart only by result code. Each reply updates mDeptID, mClassID or mClientID
 * and the matching label. The OK button returns those ids and the form values with RESULT_CODE
 * once both date texts pass Common.isValidDate. The department rows are shown only in the LIANSUO
 * version when isOnlyDept is false.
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
import com.evlalor.mims.mimsapp.activity.finance.ClientListActivity;

import java.text.ParseException;
import java.util.Calendar;

public class RankClientOptionActivity extends BaseActivity {
    private Button btnOK;
    private Calendar calendar;
    private CheckBox cbDate;
    private EditText etEndDate, etStartDate;
    private TextInputEditText etKey;
    private TextView tvClassName, tvClientName;
    public MyApplication myApp;
    /**
     * mClassID is set to an empty string when no class id was passed in, while mClientID keeps
     * whatever the intent extra held, which may be null.
     */
    private String mClassID = "", mClientID = "";
    /**
     * Both date dialogs write these same three fields and read them back at once to format their
     * own text, so the values reflect only the last date picked.
     */
    private int mDay, mMonth, mYear;
    /**
     * One request code serves every picker started here, so onActivityResult must rely on the
     * result code to know which picker answered. RESULT_CODE is returned by OK and is also matched
     * there as the department picker's reply.
     */
    private static final int REQUEST_CODE = 1;
    public static final int RESULT_CODE = 1;
    /**
     * An empty department id means no department was chosen, and in that case OK leaves the deptid
     * extra out.
     */
    private String mDeptID = "";
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_DeptClassName)
    TextView tvDeptClassName;
    @BindView(R.id.tv_DeptName)
    TextView tvDeptName;
    @BindView(R.id.linearLayoutDeptClass)
    LinearLayout linearLayoutDeptClass;
    @BindView(R.id.tv_split1)
    View tvSplit1;
    @BindView(R.id.tv_split2)
    View tvSplit2;

    @Override
    protected void initData() throws ParseException {

        mainTitle.setText("筛选");

        myApp = (MyApplication) getApplication();

        cbDate = findViewById(R.id.cb_Date);
        // Date filtering is on by default when the caller sends no datechecked extra.
        cbDate.setChecked(getIntent().getBooleanExtra("datechecked", true));

        LinearLayout ll_Dept = findViewById(R.id.linearLayoutDept);

        // The department row, the department-class row and both separators are toggled together,
        // so the screen never shows one without the others.
        if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO && !MyApplication.isOnlyDept()) {
            ll_Dept.setVisibility(View.VISIBLE);
            linearLayoutDeptClass.setVisibility(View.VISIBLE);
            tvSplit1.setVisibility(View.VISIBLE);
            tvSplit2.setVisibility(View.VISIBLE);
        } else {
            ll_Dept.setVisibility(View.GONE);
            linearLayoutDeptClass.setVisibility(View.GONE);
            tvSplit1.setVisibility(View.GONE);
            tvSplit2.setVisibility(View.GONE);
        }

        mClientID = getIntent().getStringExtra("clientid");
        String clientName = getIntent().getStringExtra("clientname");

        tvDeptName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RankClientOptionActivity.this, DepartListActivity.class);
                intent.putExtra("showall", false);
                intent.putExtra("deptid", mDeptID);
                // If the label shows the all literal "全部", an empty string is sent instead of that
                // text.
                String deptclassname = tvDeptClassName.getText().toString();
                if (deptclassname.equals("全部")) {
                    deptclassname = "";
                }
                intent.putExtra("deptclassname", deptclassname);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });

        mClassID = getIntent().getStringExtra("classid");
        String className = getIntent().getStringExtra("classname");

        tvClassName = findViewById(R.id.tv_ClassName);
        // Setting an empty string here means OK returns "" rather than null when no class was
        // given.
        if (Common.isEmpty(mClassID)) {
            mClassID = "";
            tvClassName.setText(R.string.title_all);
        } else {
            tvClassName.setText(className);
        }

        tvClassName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RankClientOptionActivity.this, ResClassListActivity.class);
                intent.putExtra("classid", mClassID);
                intent.putExtra("classname", tvClassName.getText().toString());
                startActivityForResult(intent, REQUEST_CODE);
            }
        });

        tvClientName = findViewById(R.id.tv_SubjectFrom);
        // No normalisation is done here, so mClientID can remain null and is returned to the
        // caller as null.
        if (Common.isEmpty(mClientID)) {
            tvClientName.setText(R.string.title_all);
        } else {
            tvClientName.setText(clientName);
        }
        tvClientName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RankClientOptionActivity.this, ClientListActivity.class);
                intent.putExtra("clientid", mClientID);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });

        // The calendar is read once here and not changed afterwards, so both date dialogs always
        // open on the date the screen was opened.
        calendar = Calendar.getInstance();

        etKey = findViewById(R.id.et_Key);
        String key = getIntent().getStringExtra("key");
        etKey.setText(key);

        etStartDate = findViewById(R.id.et_StartDate);
        String startDate = getIntent().getStringExtra("startdate");
        etStartDate.setText(startDate);
        etStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(RankClientOptionActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;

                        // The picker's month is zero-based, so index 8 prints as 09, and day 7
                        // prints as 07, which gives a year-month-day string with zero padding.
                        etStartDate.setText(mYear + "-" + ((mMonth + 1) < 10 ? "0" + (mMonth + 1) : (mMonth + 1)) + "-" +
                                (mDay < 10 ? "0" + mDay : mDay));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        etEndDate = findViewById(R.id.et_EndDate);
        String endDate = getIntent().getStringExtra("enddate");
        etEndDate.setText(endDate);
        etEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(RankClientOptionActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        mYear = year;
                        mMonth = month;
                        mDay = day;
                        // Uses the same padding as the start date, so both fields follow one text
                        // format for Common.isValidDate.
                        etEndDate.setText(mYear + "-" + ((mMonth + 1) < 10 ? "0" + (mMonth + 1) : (mMonth + 1)) + "-" +
                                (mDay < 10 ? "0" + mDay : mDay));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        btnOK = findViewById(R.id.btn_OK);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result intent is filled step by step. An early return on a bad date leaves
                // the screen open and sets no result.
                Intent intent = new Intent();
                intent.putExtra("classid", mClassID);
                // deptname is always sent, including the all label, but deptid is added only when
                // a department was actually picked.
                if (!Common.isEmpty(mDeptID)) {
                    intent.putExtra("deptid", mDeptID);
                }
                intent.putExtra("clientid", mClientID);
                intent.putExtra("deptname", tvDeptName.getText().toString());

                intent.putExtra("datechecked", cbDate.isChecked());

                String startdate = etStartDate.getText().toString();
                // Both dates are checked no matter what state the date checkbox is in.
                if (!Common.isValidDate(startdate)) {
                    Toast.makeText(RankClientOptionActivity.this, "无效的起始日期", Toast.LENGTH_LONG).show();
                    return;
                }
                String enddate = etEndDate.getText().toString();
                if (!Common.isValidDate(enddate)) {
                    Toast.makeText(RankClientOptionActivity.this, "无效的结束日期", Toast.LENGTH_LONG).show();
                    return;
                }
                intent.putExtra("startdate", startdate);
                intent.putExtra("enddate", enddate);

                intent.putExtra("key", etKey.getText().toString());

                // RESULT_CODE tells the caller that the extras carry a full filter.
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
     * Every picker answers under REQUEST_CODE, so each branch below is chosen by its result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A department class was chosen: the department selection is reset to "all"
        if (requestCode == REQUEST_CODE && resultCode == 111) {
            String deptclasName = data.getExtras().getString("deptclassname", "");
            if (Common.isEmpty(deptclasName)) {
                deptclasName = "全部";
            }
            tvDeptClassName.setText(deptclasName);
            tvDeptName.setText(R.string.title_all);
            mDeptID = "";
        }

        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            Bundle extras = data.getExtras();
            // An empty id stands for all departments. The returned name is used only when an id
            // came back, and otherwise the label shows "全部".
            mDeptID = extras.getString("deptid", "");
            String deptName = "";
            if (!TextUtils.isEmpty(mDeptID)) {
                deptName = extras.getString("deptname", "");
            }else {
                deptName = "全部";
            }
            tvDeptName.setText(deptName);

        }

        // Follows the department pattern: an empty client id puts "全部" on the label, and otherwise
        // the picker's clientname is shown.
        if (requestCode == REQUEST_CODE && resultCode == ClientListActivity.RESULT_CLIENT) {
            Bundle extras = data.getExtras();
            mClientID = extras.getString("clientid", "");

            String clientName = "";
            if (!TextUtils.isEmpty(mClientID)) {
                clientName = extras.getString("clientname", "");
            }else {
                clientName = "全部";
            }
            tvClientName.setText(clientName);

        }

        // Same pattern for the resource class: an empty classid shows "全部", and otherwise the
        // returned classname is shown.
        if (requestCode == REQUEST_CODE && resultCode == ResClassListActivity.RESULT_CLASS) {
            Bundle extras = data.getExtras();
            mClassID = extras.getString("classid", "");

            String className = "";
            if (!TextUtils.isEmpty(mClassID)) {
                className = extras.getString("classname", "");
            }else {
                className = "全部";
            }
            tvClassName.setText(className);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_rank_client_option;
    }

    /**
     * These three views are wired to this method by the binding class. Both back views close the
     * screen without setting a result.
     */
    @OnClick({R.id.rl_back, R.id.tv_back, R.id.tv_DeptClassName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_DeptClassName:
                Intent intent = new Intent(this, DeptClassActivity.class);
                // The department-class picker is opened with an empty preselection, whatever the
                // label currently shows.
                intent.putExtra("deptclassname", "");
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }
}
