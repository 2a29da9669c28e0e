/*
 * Collects search filters for a listing screen and returns them to the caller: department, kind,
 * start and end dates, a "not zero" toggle, a date toggle and a keyword. initData fills each
 * control from the launching intent's extras, with defaults when they are missing. Department and
 * kind are chosen in child activities started for result, and onActivityResult writes their
 * answers back into mDeptID, mKindName and the two labels. Dates come from DatePickerDialog
 * popups. Pressing OK validates both dates, then packs every filter into a result intent and
 * finishes with RESULT_CODE.
 */
package com.evlalor.mims.mimsapp.activity.finance;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.DepartListActivity;
import com.evlalor.mims.mimsapp.DictCodeSubClassListActivity;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;

import java.text.ParseException;
import java.util.Calendar;

/**
 * Also registered as the change listener of the "not zero" toggle, but toggle states are only read
 * when OK is pressed.
 */
public class BookOtherAcceptOptionActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    private ToggleButton mCBNotZero;
    private Button mOkButton;
    private EditText mEndDate;
    private EditText mStartDate;
    private TextInputEditText mKey;
    private ToggleButton mCBDate;
    private Calendar calendar;
    private int mYear;
    private int mMonth;

    /**
     * Sent back to the caller on OK. It is also the code onActivityResult expects from the
     * department picker.
     */
    public static final int RESULT_CODE = 1;
    /**
     * Tells the department picker's result apart from the kind picker's result (REQUEST_CODE, 10)
     * in onActivityResult.
     */
    public static final int REQUEST_DEPTNAME = 3;
    private TextView mDeptName;
    /**
     * An empty mDeptID or mKindName means "all". The matching label then shows "全部".
     */
    private String mDeptID, mKindName = "";
    private TextView tv_KindName;
    public MyApplication myApp;
    private int mDay;
    private int REQUEST_CODE = 10;

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("检索");
        myApp =
                (MyApplication) getApplication();
        mDeptID = getIntent().getStringExtra("deptid");
        mDeptName = (TextView) findViewById(R.id.tv_DeptName);

        // A missing or empty "deptid" extra means no department filter, so the caller's "deptname"
        // is ignored.
        if (Common.isEmpty(mDeptID)) {
            mDeptName.setText("全部");
        } else {
            String deptName = getIntent().getStringExtra("deptname");
            mDeptName.setText(deptName);
        }

        mDeptName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BookOtherAcceptOptionActivity.this, DepartListActivity.class);
                intent.putExtra("deptid", mDeptID);
                intent.putExtra("showall", true);
                // Passes the label currently shown, which may be "全部" when no department is set.
                intent.putExtra("deptname", mDeptName.getText());
                startActivityForResult(intent, REQUEST_DEPTNAME);
            }
        });

        // In the FENXIAO build the department filter is forced to "" even if the intent supplied
        // one, and the row is hidden, so OK always returns an empty deptid.
        if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.FENXIAO) {
            mDeptID = "";
            LinearLayout llDepartment = (LinearLayout) findViewById(R.id.linearLayoutDept);
            llDepartment.setVisibility(View.GONE);
        }

        mCBNotZero = (ToggleButton) findViewById(R.id.cb_NotZero);
        // Both toggles default to checked when the caller sends no value.
        mCBNotZero.setChecked(getIntent().getBooleanExtra("notzero",true));
        mCBNotZero.setOnCheckedChangeListener(this);

        mCBDate = (ToggleButton) findViewById(R.id.cb_Date);
        mCBDate.setChecked(getIntent().getBooleanExtra("datechecked",true));
        calendar = Calendar.getInstance();

        mKey = (TextInputEditText) findViewById(R.id.et_key);
        // Reject single quotes typed into the search key
        mKey.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Every quote character in the insertion is dropped. Returning null keeps the
                // input as typed.
                String s = source.subSequence(start, end).toString();
                if (s.indexOf('\'') >= 0)
                    return s.replace("'", "");
                return null;
            }
        }});

        tv_KindName = (TextView) findViewById(R.id.tv_KindName);
        if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.FENXIAO) {
            LinearLayout ll = (LinearLayout) findViewById(R.id.linearLayoutKind);
            ll.setVisibility(View.GONE);
        }

        // A missing extra gives null, which is normalized to "" so the OK result always carries a
        // non-null KINDNAME.
        mKindName = getIntent().getStringExtra("KINDNAME");
        if (Common.isEmpty(mKindName)) {
            mKindName = "";
            tv_KindName.setText("全部");
        }else{
            tv_KindName.setText(mKindName);
        }
        tv_KindName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BookOtherAcceptOptionActivity.this, DictCodeSubClassListActivity.class);
                intent.putExtra("KINDNAME", mKindName);
                intent.putExtra("KINDTYPE", "AcceptType");
                intent.putExtra("showall", true);
                // The current department is forwarded so the kind list can be built for that
                // department.
                intent.putExtra("deptid", mDeptID);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });

        mStartDate =(EditText) findViewById(R.id.et_StartDate);
        mEndDate = (EditText) findViewById(R.id.et_EndDate);

        // Without caller dates, the range runs from DateTimeUtil.getFirstDate() to
        // DateTimeUtil.getToday().
        String strStartDate = getIntent().getStringExtra("startdate");
        if(Common.isEmpty(strStartDate)){
            mStartDate.setText(DateTimeUtil.getFirstDate());
        }else{
            mStartDate.setText(strStartDate);
        }
        String strEndDate = getIntent().getStringExtra("enddate");
        if(Common.isEmpty(strEndDate)){
            mEndDate.setText(DateTimeUtil.getToday());
        }else{
            mEndDate.setText(strEndDate);
        }

        mKey.setText(getIntent().getStringExtra("key"));

        mStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog always opens on the date held in calendar, which is captured once in
                // initData, not on the date already typed in the field.
                new DatePickerDialog(BookOtherAcceptOptionActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                mYear = year;
                                mMonth = monthOfYear;
                                mDay = dayOfMonth;
                                // Builds yyyy-MM-dd with zero padding. monthOfYear is zero-based,
                                // so 2 becomes "03", and day 5 becomes "05".
                                mStartDate.setText(mYear + "-" + ((mMonth + 1) < 10 ? ("0" + (mMonth + 1)) : (mMonth + 1)) + "-" + (mDay < 10 ? ("0" + mDay) : mDay));
                            }
                        },
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        mEndDate = (EditText) findViewById(R.id.et_EndDate);
        mEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(BookOtherAcceptOptionActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                mYear = year;
                                mMonth = monthOfYear;
                                mDay = dayOfMonth;
                                // Same formatting as the start date. mYear, mMonth and mDay are
                                // shared, so they hold whichever date was picked last.
                                mEndDate.setText(mYear + "-" + ((mMonth + 1) < 10 ? ("0" + (mMonth + 1)) : (mMonth + 1)) + "-" + (mDay < 10 ? ("0" + mDay) : mDay));
                            }
                        },
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        mOkButton = (Button) findViewById(R.id.btn_OK);
        mOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built before validation. If a date is invalid the handler shows a
                // toast and returns without setResult, so the screen stays open for correction.
                Intent intent = new Intent();
                intent.putExtra("deptid", mDeptID);
                // The department name is only sent when a specific department is selected.
                // Otherwise the caller gets just an empty deptid.
                if (!TextUtils.isEmpty(mDeptID)) {
                    intent.putExtra("deptname", mDeptName.getText());
                }
                intent.putExtra("deptid", mDeptID);
                intent.putExtra("notzero", mCBNotZero.isChecked());
                intent.putExtra("datechecked", mCBDate.isChecked());
                String startdate = mStartDate.getText().toString();
                // Dates come back from the pickers already formatted, but the fields can also hold
                // caller-supplied text, so both are checked with Common.isValidDate.
                if (!Common.isValidDate(startdate)) {
                    Toast.makeText(BookOtherAcceptOptionActivity.this,
                            "无效的起始日期", Toast.LENGTH_LONG).show();
                    return;
                }
                String enddate = mEndDate.getText().toString();
                if (!Common.isValidDate(enddate)) {
                    Toast.makeText(BookOtherAcceptOptionActivity.this,
                            "无效的结束日期", Toast.LENGTH_LONG).show();
                    return;
                }
                intent.putExtra("startdate", startdate);
                intent.putExtra("KINDNAME", mKindName);
                intent.putExtra("enddate", enddate);
                // The keyword reaches the caller without single quotes, because the input filter
                // strips them as they are entered.
                intent.putExtra("key", mKey.getText().toString());
                setResult(RESULT_CODE, intent);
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
        // The department picker must answer with this activity's RESULT_CODE (1). Any other code
        // leaves the selection unchanged.
        if (requestCode == REQUEST_DEPTNAME && resultCode == RESULT_CODE) {
            Bundle bundle = data.getExtras();
            // An empty id from the picker means "all", so the label falls back to "全部" instead of
            // any name the picker sent.
            mDeptID = bundle.getString("deptid", "");
            if (!TextUtils.isEmpty(mDeptID)) {
                mDeptName.setText(bundle.getString("deptname", "全部"));
            } else {
                mDeptName.setText("全部");
            }
        }
        // The kind picker is matched against its own DictCodeSubClassListActivity.RESULT_CODE. An
        // empty KINDNAME resets the filter to "all".
        if (requestCode == REQUEST_CODE && resultCode == DictCodeSubClassListActivity.RESULT_CODE) {
            mKindName = data.getExtras().getString("KINDNAME", "");
            if (!Common.isEmpty(mKindName)) {
                tv_KindName.setText(mKindName);
            } else {
                tv_KindName.setText("全部");
            }
        }
    }

    /**
     * Both back controls finish without calling setResult, so the caller receives the default
     * canceled result and no filters.
     */
    @OnClick({R.id.tv_back, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_book_other_accept_option;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }
}
