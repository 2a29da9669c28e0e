/*
 * Filter screen for the salesperson rank detail list. initData fills the controls from the
 * launching Intent's extras. The department and class labels open picker activities, and
 * onActivityResult stores what they send back in mDeptID and mClassID and updates the labels. Each
 * date field opens a DatePickerDialog. The OK button checks both dates, returns every filter value
 * under the same extra keys it read them from, and finishes, so the caller can pass the result
 * straight back in on the next launch.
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

public class SalerRankDetailOptionActivity extends BaseActivity {
    /**
     * Both the department picker and the class picker are started with this one request code, so
     * onActivityResult tells their answers apart by result code alone.
     */
    private static final int REQUEST_CODE = 1;
    public MyApplication myApp;

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.cbSum)
    CheckBox cbSum;

    /**
     * Created once in initData, so both date dialogs open on the day the screen was built, not on
     * the date already in the field.
     */
    private Calendar calendar;
    /**
     * mYear, mMonth and mDay are scratch values shared by both date dialogs; each pick overwrites
     * them.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private TextView tvDeptName;
    private Button btnOk;
    private TextInputEditText etKey;
    private EditText etStartDate;
    private EditText etEndDate;
    private CheckBox cbDate;
    /**
     * An empty string means no filter ("all"); a null id from the Intent is reset to "" in
     * initData.
     */
    private String mClassID = "";
    private String mDeptID = "";
    private TextView tvClassName;

    @Override
    protected int initContentView() {
        return R.layout.activity_saler_rank_detail_option;
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("筛选");
        myApp = (MyApplication) getApplication();

        // Summary mode defaults to on when the caller passes no SUMMODE extra.
        cbSum.setChecked(getIntent().getBooleanExtra("SUMMODE", true));

        LinearLayout linearLayoutDept = (LinearLayout) findViewById(R.id.linearLayoutDept);
        // The department row is shown only for the LIANSUO soft version when the user is not
        // limited to one department. mDeptID is still read and returned when the row is hidden.
        if ((MyApplication.getSoftVersion()==MyApplication.enumSoftVersion.LIANSUO) && !(MyApplication.isOnlyDept())) {
            linearLayoutDept.setVisibility(View.VISIBLE);
        } else {
            linearLayoutDept.setVisibility(View.GONE);
        }

        mDeptID = getIntent().getStringExtra("deptid");
        // found department layout
        tvDeptName = (TextView) findViewById(R.id.tv_DeptName);
        // When the id counts as empty, it is reset to "" so the OK button never returns a null
        // deptid, and the label shows the "all" title string.
        if (Common.isEmpty(mDeptID)) {
            mDeptID = "";
            tvDeptName.setText(R.string.title_all);
        } else {
            String deptName = getIntent().getStringExtra("deptname");
            tvDeptName.setText(deptName);
        }
        tvDeptName.setOnClickListener (
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the current id under "deptid"; the choice comes back through
                        // onActivityResult under REQUEST_CODE.
                        Intent salerrankDeptList = new Intent(SalerRankDetailOptionActivity.this, DepartListActivity.class);
                        salerrankDeptList.putExtra("deptid", mDeptID);
                        startActivityForResult(salerrankDeptList, REQUEST_CODE);
                    }
                }
        );

        mClassID = getIntent().getStringExtra("classid");
        String mClassName = getIntent().getStringExtra("classname");
        tvClassName = (TextView) findViewById(R.id.tv_ClassName);
        if (Common.isEmpty(mClassID)) {
            mClassID = "";
            tvClassName.setText(R.string.title_all);
        } else {
            tvClassName.setText(mClassName);
        }
        tvClassName.setOnClickListener (
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent classListIntent = new Intent(SalerRankDetailOptionActivity.this, ResClassListActivity.class);
                        classListIntent.putExtra("classid", mClassID);
                        startActivityForResult(classListIntent, REQUEST_CODE);
                    }
                }
        );

        cbDate = (CheckBox) findViewById(R.id.cb_salerrank_date);
        // The date filter checkbox defaults to checked when the extra is absent.
        cbDate.setChecked(getIntent().getBooleanExtra("datechecked", true));

        calendar = Calendar.getInstance();

        // found edit text
        etKey = (TextInputEditText) findViewById(R.id.et_salerrank_key);
        etKey.setText(getIntent().getStringExtra("key"));
        etStartDate = (EditText) findViewById(R.id.et_salerrank_StartDate);
        etStartDate.setText(getIntent().getStringExtra("startdate"));
        etStartDate.setOnClickListener(new EditText.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog starts at the calendar's date and does not parse the text already in
                // the field.
                new DatePickerDialog(SalerRankDetailOptionActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;

                        // Builds yyyy-MM-dd from the picker's zero-based month. For example, month
                        // index 2 and day 5 become "-03-05".
                        etStartDate.setText(mYear + "-"
                                + ((mMonth+1)<10?("0"+(mMonth+1)):(mMonth+1)) + "-"
                                + (mDay < 10 ? ("0" + mDay) : mDay));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        etEndDate = (EditText) findViewById(R.id.et_salerrank_EndDate);
        etEndDate.setText(getIntent().getStringExtra("enddate"));
        etEndDate.setOnClickListener(new EditText.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(SalerRankDetailOptionActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;

                        etEndDate.setText(mYear + "-"
                                + ((mMonth+1)<10?("0"+(mMonth+1)):(mMonth+1)) + "-"
                                + (mDay < 10 ? ("0" + mDay) : mDay));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // found button
        btnOk = (Button) findViewById(R.id.btn_salesearch_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 返回查询结果
                Intent data = new Intent();
                // classid, deptid and datechecked are added before the date checks. A failed check
                // returns before setResult, so nothing is sent and the screen stays open.
                data.putExtra("classid", mClassID);
                data.putExtra("deptid", mDeptID);
                data.putExtra("datechecked", cbDate.isChecked());

                // 对起始时间的正误判断
                String strStartDate = etStartDate.getText().toString();
                // Both dates are checked even when the date checkbox is unchecked.
                if (!Common.isValidDate(strStartDate)) {
                    Toast.makeText(SalerRankDetailOptionActivity.this, "无效的起始日期", Toast.LENGTH_LONG).show();
                    return;
                }
                // 对结束时间的正误判断
                String strEndDate = etEndDate.getText().toString();
                if(!Common.isValidDate(strEndDate)) {
                    Toast.makeText(SalerRankDetailOptionActivity.this, "无效的结束日期", Toast.LENGTH_LONG).show();
                    return;
                }

                data.putExtra("startdate", strStartDate);
                data.putExtra("enddate", strEndDate);
                data.putExtra("key", etKey.getText().toString());
                data.putExtra("SUMMODE", cbSum.isChecked());

                // RESULT_CODE is 1, the value of Activity.RESULT_FIRST_USER, so it is distinct
                // from RESULT_OK and RESULT_CANCELED. The caller must test for this code.
                setResult(RESULT_CODE, data);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * This value is also the result code that onActivityResult expects from the department list.
     */
    public static final int RESULT_CODE = 1;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When a picker returns an empty id, the label shows this placeholder instead of the "all"
        // title that initData sets.
        String defaultText = "请选择";
        if ((requestCode==REQUEST_CODE) && (resultCode==RESULT_CODE)) {
            Bundle bundle = data.getExtras();
            mDeptID = bundle.getString("deptid", "");
            if (!TextUtils.isEmpty(mDeptID)) {
                defaultText = bundle.getString("deptname", "");
            }
            tvDeptName.setText(defaultText);
        }

        // Reset here so the class label never shows a department name left over from the branch
        // above.
        defaultText = "请选择";
        // Class results are recognised by ResClassListActivity.RESULT_CLASS; each branch is tested
        // on its own.
        if ((requestCode==REQUEST_CODE) && (resultCode== ResClassListActivity.RESULT_CLASS)) {
            Bundle bundle = data.getExtras();
            mClassID = bundle.getString("classid", "");
            if (!TextUtils.isEmpty(mClassID)) {
                defaultText = bundle.getString("classname", "");
            }
            tvClassName.setText(defaultText);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Both back views finish without calling setResult, so the caller receives RESULT_CANCELED and
     * its filters stay unchanged.
     */
    @OnClick({R.id.rl_back, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
