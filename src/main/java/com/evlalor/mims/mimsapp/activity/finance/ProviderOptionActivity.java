/*
 * Lets the user edit supplier query filters that arrive as intent extras, then hands them back as
 * an activity result. initData fills the two checkboxes, the supplier name and the two date fields
 * from the launching intent, and attaches the listeners. Tapping the supplier name opens
 * ProviderNameListActivity, and its reply in onActivityResult replaces mProviderID and the name
 * shown. Tapping either date field opens a DatePickerDialog. The OK button checks both dates,
 * packs every filter into a result intent under the same extra keys it read, and finishes with
 * RESULT_CODE; the back views finish without setting a result.
 */
package com.evlalor.mims.mimsapp.activity.finance;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;

import java.text.ParseException;
import java.util.Calendar;

public class ProviderOptionActivity extends BaseActivity {

    /**
     * Identifies the supplier picker's reply in onActivityResult.
     */
    private static int REQUEST_CODE = 3;
    /**
     * Result code the OK button sets together with the filter extras.
     */
    public static final int RESULT_CODE = 1;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    public MyApplication myApp;
    private EditText etStartDate;
    private EditText etEndDate;
    private int mYear;
    private int mMonth;
    private int mDay;
    private Calendar calendar;
    private CheckBox cbNotZero;
    private CheckBox cbDate;
    private TextInputEditText etKey;
    private Button btnOK;
    private TextView tvProviderName;
    /**
     * Selected supplier ID: it starts from the "providerid" extra, is forwarded to the picker, is
     * replaced by the picker's reply, and is returned as it stands when OK is pressed.
     */
    private String mProviderID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_provider_option;
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("查询筛选");
        myApp = (MyApplication) getApplication();

        //是否过滤金额为零的数据
        cbNotZero = (CheckBox) findViewById(R.id.cb_NotZero);
        // Both checkboxes default to checked when the caller leaves out the extra.
        cbNotZero.setChecked(getIntent().getBooleanExtra("notzero", true));
        //是否按日期过滤
        cbDate = (CheckBox) findViewById(R.id.cb_Date);
        cbDate.setChecked(getIntent().getBooleanExtra("datechecked", true));

        //查询供应商名称
        tvProviderName = (TextView) findViewById(R.id.tv_ProviderName);
        String mProviderName = getIntent().getStringExtra("providername");
        mProviderID = getIntent().getStringExtra("providerid");
        // A null or empty incoming name shows the R.string.title_all text instead.
        if (!Common.isEmpty(mProviderName)) {
            tvProviderName.setText(mProviderName);
        } else {
            tvProviderName.setText(R.string.title_all);
        }
        tvProviderName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ProviderOptionActivity.this, ProviderNameListActivity.class);
                intent.putExtra("providerid", mProviderID);
                intent.putExtra("showall", true);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });

        //开始年月日
        calendar = Calendar.getInstance();
        etKey = (TextInputEditText) findViewById(R.id.et_key);
        //屏蔽单引号输入
        etKey.setFilters(new InputFilter[] { new InputFilter() {
            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
                String s = charSequence.subSequence(i, i1).toString();
                if(s.contains("'")){
                    return s.replace("'", "");
                }
                return null;
            }
        }});
        etStartDate = (EditText) findViewById(R.id.et_StartDate);
        etStartDate.setText(getIntent().getStringExtra("startdate"));
        etStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(ProviderOptionActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // mYear, mMonth and mDay are shared by both pickers and keep only the last
                        // date picked; they are used here just to build the field text.
                        mYear = year;
                        mMonth = month;
                        mDay = dayOfMonth;
                        // DatePicker months are zero-based, so 1 is added, and month and day are
                        // padded to two digits: month index 2 and day 5 in year Y give "Y-03-05".
                        etStartDate.setText(new StringBuilder().append(mYear).append("-").append((mMonth + 1) < 10 ? "0" + (mMonth + 1) : (mMonth + 1)).append("-").append((mDay < 10) ? "0" + mDay : mDay));
                    }
                }, calendar.get(Calendar.YEAR), // 传入年份
                        calendar.get(Calendar.MONTH), // 传入月份
                        calendar.get(Calendar.DAY_OF_MONTH) // 传入天数
                ).show();
            }
        });

        //结束年月日
        etEndDate = (EditText) findViewById(R.id.et_EndDate);
        etEndDate.setText(getIntent().getStringExtra("enddate"));
        etEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(ProviderOptionActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        mYear = year;
                        mMonth = month;
                        mDay = dayOfMonth;
                        etEndDate.setText(new StringBuilder().append(mYear).append("-").append((mMonth + 1) < 10 ? "0" + (mMonth + 1) : (mMonth + 1)).append("-").append((mDay < 10) ? "0" + mDay : mDay));
                    }
                }, calendar.get(Calendar.YEAR), // 传入年份
                        calendar.get(Calendar.MONTH), // 传入月份
                        calendar.get(Calendar.DAY_OF_MONTH) // 传入天数
                ).show();
            }
        });
        btnOK = (Button) findViewById(R.id.btn_OK);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();

                String mProviderName = tvProviderName.getText().toString();
                // The literal "全部" is what onActivityResult shows when no supplier ID was chosen;
                // it is returned as an empty name so the caller receives no name filter.
                intent.putExtra("providername", mProviderName.equals("全部")? "":mProviderName);
                intent.putExtra("providerid", mProviderID);

                //是否过滤金额为零的数据
                intent.putExtra("notzero",cbNotZero.isChecked());
                //是否按日期过滤
                intent.putExtra("datechecked", cbDate.isChecked());
                //开始年月日
                String start = etStartDate.getText().toString();
                // The start date is checked first, then the end date, with Common.isValidDate; the
                // first failure shows a toast and returns, leaving the activity open and no result
                // set.
                if(!Common.isValidDate(start)){
                    Toast.makeText(ProviderOptionActivity.this, "无效的起始日期", Toast.LENGTH_LONG).show();
                    return;
                }else{
                    //结束年月日
                    String end = etEndDate.getText().toString();
                    if(!Common.isValidDate(end)){
                        Toast.makeText(ProviderOptionActivity.this, "无效的结束日期", Toast.LENGTH_LONG).show();
                        return;
                    }else{
                        intent.putExtra("startdate", start);
                        intent.putExtra("enddate", end);
                    }
                }

                //查询关键字
                intent.putExtra("key", etKey.getText().toString());

                setResult(RESULT_CODE, intent);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only replies from the supplier picker carrying RESULT_PROVIDER are handled; any other
        // request or result code leaves the current selection as it is.
        if (requestCode == REQUEST_CODE && resultCode == ProviderNameListActivity.RESULT_PROVIDER) {
            Bundle bunde = data.getExtras();
            mProviderID = bunde.getString("providerid", "");
            String providerName = bunde.getString("providername", "");
            // An empty ID shows "全部", which the OK button turns back into an empty name.
            if (Common.isEmpty(mProviderID)) {
                tvProviderName.setText("全部");
            } else {
                tvProviderName.setText(providerName);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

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
