/*
 * Filter screen shared by the cash and bank ledgers. It prefills its switches, date fields and
 * subject label from the launching intent. The user picks a subject through SubjectListActivity
 * and dates through date pickers, and the screen returns everything as extras under RESULT_CODE.
 * The subject choice comes back through onActivityResult into mSubjectID, which the OK button then
 * sends. Confirming is blocked with a toast until both date texts pass Common.isValidDate.
 */
package com.evlalor.mims.mimsapp.activity.finance;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.SubjectListActivity;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;

import java.text.ParseException;
import java.util.Calendar;

public class CashBankOptionActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    private ToggleButton tbNotZero;
    private ToggleButton tbDate;

    private EditText etStartDate;
    private EditText etEndDate;
    private Button btnOk;
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Captured once in initData, so both pickers open at the date the screen was created, not at
     * the date already in the field.
     */
    private Calendar calendar; // 用来装日期的
    private int REQUEST_CODE = 10;
    /**
     * Result code that CashActivity checks before it reads the returned extras.
     */
    public static final int RESULT_CODE = 1;

    private String mSubjectID = "";
    private TextView tvSubjectList;
    public MyApplication myApp;

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;

    protected void initData() throws ParseException {
        mainTitle.setText("筛选");
        tbNotZero = (ToggleButton) findViewById(R.id.cb_NotZero);
        tbNotZero.setOnCheckedChangeListener(this);
        tbDate = (ToggleButton) findViewById(R.id.cb_Date);

        calendar = Calendar.getInstance();
        myApp = (MyApplication) getApplication();
        tvSubjectList = (TextView) findViewById(R.id.tv_subjectlist);
        // Without a subjectid extra, mSubjectID stays null until a subject is picked.
        mSubjectID = getIntent().getStringExtra("subjectid");
        String subjectname = getIntent().getStringExtra("subjectname");
        tvSubjectList.setTag(mSubjectID);
        if (!Common.isEmpty(mSubjectID)) {
            tvSubjectList.setText(subjectname);
        }
        tvSubjectList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CashBankOptionActivity.this, SubjectListActivity.class);
                intent.putExtra("subjectid", mSubjectID);
                intent.putExtra("ShowListOnly", true);
                // subjecttype is passed on unchanged from the caller, for example "cash" from
                // CashActivity.
                intent.putExtra("subjecttype", getIntent().getStringExtra("subjecttype"));
                startActivityForResult(intent, REQUEST_CODE);
            }
        });

        etStartDate = (EditText) findViewById(R.id.et_StartDate);
        etEndDate = (EditText) findViewById(R.id.et_EndDate);

        // If these extras are missing, both switches start on.
        tbNotZero.setChecked(getIntent().getBooleanExtra("notzero", true));
        tbDate.setChecked(getIntent().getBooleanExtra("datechecked", true));
        String startdate = getIntent().getStringExtra("startdate");
        // An empty or missing start date falls back to DateTimeUtil.getFirstDate(), and the end
        // date below falls back to today.
        if (Common.isEmpty(startdate))
            etStartDate.setText(DateTimeUtil.getFirstDate());
        else
            etStartDate.setText(startdate);

        String enddate = getIntent().getStringExtra("enddate");
        if (Common.isEmpty(enddate))
            etEndDate.setText(DateTimeUtil.getToday());
        else
            etEndDate.setText(enddate);

        etStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog mPicker = new DatePickerDialog(CashBankOptionActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month,
                                          int dayOfMonth) {
                        // 获得用户选择的日期
                        mYear = year;
                        // Both pickers share mYear, mMonth and mDay; these only hold the latest
                        // pick until the text is written.
                        mMonth = month;
                        mDay = dayOfMonth;
                        // 更新日期显示
                        etStartDate.setText(mYear + "-"
                                + (mMonth + 1 < 10 ? ("0" + (mMonth + 1))
                                : (mMonth + 1)) + "-"
                                + (mDay < 10 ? ("0" + mDay) : mDay));
                    }
                }, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                mPicker.show();
            }
        });

        etEndDate = (EditText) findViewById(R.id.et_EndDate);
        etEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog mPicker = new DatePickerDialog(CashBankOptionActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month,
                                          int dayOfMonth) {
                        // 获得用户选择的日期
                        mYear = year;
                        mMonth = month;
                        mDay = dayOfMonth;
                        // 更新日期显示
                        etEndDate.setText(mYear + "-"
                                + (mMonth + 1 < 10 ? ("0" + (mMonth + 1))
                                : (mMonth + 1)) + "-"
                                + (mDay < 10 ? ("0" + mDay) : mDay));
                    }
                }, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                mPicker.show();
            }
        });

        btnOk = (Button) findViewById(R.id.btn_OK);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("notzero", tbNotZero.isChecked());
                intent.putExtra("datechecked", tbDate.isChecked());

                String beginDate = etStartDate.getText().toString();
                // Both dates are validated even when the date switch is off, because the fields
                // always hold text.
                if (!Common.isValidDate(beginDate)) {
                    Toast.makeText(CashBankOptionActivity.this, "无效的起始日期", Toast.LENGTH_LONG).show();
                    return;
                }
                String endDate = etEndDate.getText().toString();
                if (!Common.isValidDate(endDate)) {
                    Toast.makeText(CashBankOptionActivity.this, "无效的结束日期", Toast.LENGTH_LONG).show();
                    return;
                }
                intent.putExtra("startdate", beginDate);
                intent.putExtra("subjectid", mSubjectID);
                // The subject name is added only when a subject is selected, so an empty selection
                // returns just the empty id.
                if (!TextUtils.isEmpty(mSubjectID)) {
                    intent.putExtra("subjectname", tvSubjectList.getText());
                }
                intent.putExtra("enddate", endDate);


                setResult(CashBankOptionActivity.RESULT_CODE, intent);
                finish();

            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_cash_bank_option;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a pick from SubjectListActivity returned with RESULT_SUBJECT is applied. An empty
        // subjectid means no subject filter and shows the label 全部.
        if (requestCode == REQUEST_CODE && resultCode == SubjectListActivity.RESULT_SUBJECT) {
            Bundle bundle = data.getExtras();
            mSubjectID = bundle.getString("subjectid", "");
            String subjectname = bundle.getString("subjectname", "");
            if (!Common.isEmpty(mSubjectID)) {
                tvSubjectList.setText(subjectname);
            } else
                tvSubjectList.setText("全部");
        }
    }

    /**
     * Back closes the screen without setResult, so the caller receives no filter result and keeps
     * its current query.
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
