/*
 * Lets the user choose warehouse, resource and provider filters, a date range with an on/off
 * checkbox and a keyword, then returns them to the calling screen as result extras. Starting
 * values come from the launching intent's extras, and an empty name becomes the "全部" placeholder
 * with an empty ID. Tapping a name label opens a list screen for a result. onActivityResult writes
 * the chosen ID into the matching field and the chosen name into the label. The OK button checks
 * both dates, packs the values under the same extra keys it read, and finishes with RESULT_CODE.
 */
package com.evlalor.mims.mimsapp;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.MenuItem;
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
import com.evlalor.mims.mimsapp.activity.finance.ProviderNameListActivity;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;

import java.text.ParseException;
import java.util.Calendar;

public class WareHouseDetailOptionActivity extends BaseActivity {

    /**
     * Selected IDs, where an empty string means no restriction and goes with the "全部" label, both
     * on entry and after a list screen returns an empty ID.
     */
    private String mWarehouseID = "";
    private String mResID = "";
    private String mProviderID = "";

    private TextView mWareHouseName;
    private TextView mResName;
    private TextView mProviderName;

    /**
     * Last date picked in either dialog. Both pickers overwrite these fields, and they are read
     * only inside the listener that just set them.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Set once in initData to the current moment, so both date dialogs open on that day whatever
     * the text fields hold.
     */
    private Calendar calendar;

    private EditText mStartDate;
    private EditText mEndDate;
    private TextInputEditText mKey;
    private Button mOK;
    private CheckBox mOrderDate;

    /**
     * Sent with the filter extras. Its value 1 equals Activity.RESULT_FIRST_USER, so the caller
     * must test for this code, not RESULT_OK.
     */
    public static final int RESULT_CODE = 1;
    /**
     * The request codes tell onActivityResult which list screen is answering.
     */
    public static final int REQUEST_WAREHOUSENAME = 2;
    public static final int REQUEST_RESNAME = 3;
    public static final int REQUEST_PROVIDERNAME = 4;
    public MyApplication myApp;

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;

    @Override
    protected int initContentView() {
        return R.layout.activity_ware_house_detail_option;
    }

    @Override
    protected void initData() throws ParseException {
        myApp = (MyApplication) getApplication();

        mainTitle.setText("筛选查询");

        mWareHouseName = (TextView) findViewById(R.id.tv_header_warehouse);
        // When the incoming name is empty, the ID is cleared as well, so an ID with no visible
        // label never carries into the result.
        mWarehouseID = getIntent().getStringExtra("warehouseid");
        String wName = getIntent().getStringExtra("warehousename");
        if (Common.isEmpty(wName)) {
            mWarehouseID = "";
            wName = "全部";
        }
        mWareHouseName.setText(wName);
        mWareHouseName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WareHouseDetailOptionActivity.this,
                        WareHouseListActivity.class);
                // Sends the current selection to the list screen; the name goes as the label's
                // CharSequence, which may be the placeholder.
                intent.putExtra("warehouseid", mWarehouseID);
                intent.putExtra("warehousename", mWareHouseName.getText());
                // Only the warehouse list also receives the department ID from MyApplication.
                intent.putExtra("deptid", MyApplication.getDeptID());
                startActivityForResult(intent, REQUEST_WAREHOUSENAME);
            }
        });

        mResName = (TextView) findViewById(R.id.tv_ResName);
        mResID = getIntent().getStringExtra("resid");
        String strResName = getIntent().getStringExtra("resname");
        if (Common.isEmpty(strResName)) {
            mResID = "";
            strResName = "全部";
        }
        mResName.setText(strResName);
        mResName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WareHouseDetailOptionActivity.this,
                        ResNameListActivity.class);
                intent.putExtra("resid", mResID);
                intent.putExtra("resname", mResName.getText());
                startActivityForResult(intent, REQUEST_RESNAME);
            }
        });

        // 供应商
        mProviderName = (TextView) findViewById(R.id.tv_ProviderName);
        mProviderID = getIntent().getStringExtra("providerid");
        String pName = getIntent().getStringExtra("providername");
        if (Common.isEmpty(pName)) {
            mProviderID = "";
            pName = "全部";
        }
        mProviderName.setText(pName);
        mProviderName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WareHouseDetailOptionActivity.this,
                        ProviderNameListActivity.class);
                intent.putExtra("providerid", mProviderID);
                intent.putExtra("providername", mProviderName.getText());
                startActivityForResult(intent, REQUEST_PROVIDERNAME);
            }
        });

        mOrderDate = (CheckBox) findViewById(R.id.cb_OrderDate);
        // Defaults to unchecked when the caller sends no flag.
        boolean bstate = getIntent().getBooleanExtra("datechecked", false);
        mOrderDate.setChecked(bstate);

        String strStartDate = getIntent().getStringExtra("startdate");
        mStartDate = (EditText) findViewById(R.id.et_StartDate);
        // A missing start date falls back to DateTimeUtil.getFirstDate() and a missing end date to
        // getToday(), so the fields are never blank on entry.
        if (Common.isEmpty(strStartDate)) {
            strStartDate = DateTimeUtil.getFirstDate();
            mStartDate.setText(strStartDate);
        }else{
            mStartDate.setText(strStartDate);
        }

        String strEndDate = getIntent().getStringExtra("enddate");
        mEndDate = (EditText) findViewById(R.id.et_EndDate);
        if (Common.isEmpty(strEndDate)) {
            strEndDate = DateTimeUtil.getToday();
            mEndDate.setText(strEndDate);
        }else{
            mEndDate.setText(strEndDate);
        }

        calendar = Calendar.getInstance();

        mKey = (TextInputEditText) findViewById(R.id.et_Key);
        mKey.setText(getIntent().getStringExtra("key"));

        // Removes apostrophes from any insertion. Returning null keeps any other
        // input as typed.
        mKey.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start,int end, Spanned dest,  int dstart, int dend) {
                // setFilters runs after the setText above, so a key that arrived in the intent
                // keeps its apostrophes. Typed or pasted text such as it's is inserted as its.
                String s = source.subSequence(start, end).toString();
                if(s.indexOf('\'') >= 0){
                    return s.replace("'", "");
                }
                return null;
            }
        }});

        mStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog's initial date comes from calendar, not from the text already in the
                // field.
                new DatePickerDialog(WareHouseDetailOptionActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {

                        mYear = year;
                        mMonth = month;
                        mDay = dayOfMonth;

                        // The picker's month is zero-based, hence the +1. Month and day are padded
                        // to two digits, so month index 2 and day 7 give "-03-07" after the year.
                        mStartDate.setText(mYear + "-" +(mMonth+1 < 10 ? ("0" + (mMonth+1)):(mMonth+1)) +
                                "-" + (mDay<10?("0"+mDay):(mDay)));

                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        mEndDate = (EditText) findViewById(R.id.et_EndDate);
        mEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(WareHouseDetailOptionActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {

                        mYear = year;
                        mMonth = month;
                        mDay = dayOfMonth;

                        // Same format as the start date, so both values pass through the same
                        // isValidDate check on OK.
                        mEndDate.setText(mYear + "-" + (mMonth+1<10?("0" + (mMonth+1)) : (mMonth+1)) +
                                "-" + (mDay<10?("0"+mDay):(mDay)));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        mOK = (Button) findViewById(R.id.btn_OK);
        mOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();

                // The checkbox state is returned as is; the dates below are validated and sent
                // whether or not it is checked.
                boolean state = mOrderDate.isChecked();
                data.putExtra("datechecked", state);

                // The placeholder is turned back into an empty name, matching the empty ID that
                // goes with it.
                String strWname = mWareHouseName.getText().toString();
                if ("全部".equals(strWname)) {
                    strWname = "";
                }
                data.putExtra("warehousename", strWname);
                data.putExtra("warehouseid", mWarehouseID);

                String strResname = mResName.getText().toString();
                if ("全部".equals(strResname)) {
                    strResname = "";
                }
                data.putExtra("resname", strResname);
                data.putExtra("resid", mResID);

                // The provider label is sent as displayed, without the placeholder-to-empty
                // mapping applied to the two names above.
                data.putExtra("providername", mProviderName.getText().toString());
                data.putExtra("providerid", mProviderID);

                String strStart = mStartDate.getText().toString();
                // Dates are checked only after the other extras are packed. On failure a toast
                // shows, no result is set, the screen stays open and the packed Intent is
                // discarded.
                if (!Common.isValidDate(strStart)) {
                    Toast.makeText(WareHouseDetailOptionActivity.this, "无效的起始日期", Toast.LENGTH_LONG)
                            .show();
                    return;
                }
                String strEnd = mEndDate.getText().toString();
                if (!Common.isValidDate(strEnd)) {
                    Toast.makeText(WareHouseDetailOptionActivity.this, "无效的结束日期", Toast.LENGTH_LONG)
                            .show();
                    return;
                }
                data.putExtra("startdate", strStart);
                data.putExtra("enddate", strEnd);

                data.putExtra("key", mKey.getText().toString());

                // setResult must come before finish so the caller receives the extras.
                setResult(RESULT_CODE, data);
                finish();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes the screen without setting a result, then still defers to
        // the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Both the request code and that list's own result code must match; any other pair leaves
        // the current selection unchanged.
        if (requestCode == REQUEST_WAREHOUSENAME
                && resultCode == WareHouseListActivity.RESULT_WAREHOUSE) {
            Bundle extras = data.getExtras();
            // An empty returned ID resets the label to "全部" even if a name came back, and a
            // returned ID with no name also shows "全部".
            mWarehouseID = extras.getString("warehouseid", "");
            String wname;
            if (TextUtils.isEmpty(mWarehouseID)) {
                wname = "全部";
            } else {
                wname = extras.getString("warehousename", "全部");
            }
            mWareHouseName.setText(wname);
        }

        if (requestCode == REQUEST_RESNAME
                && resultCode == ResNameListActivity.RESULT_RES) {
            Bundle extras = data.getExtras();
            mResID = extras.getString("resid", "");
            String resname;
            if (TextUtils.isEmpty(mResID)) {
                resname = "全部";
            } else {
                resname = extras.getString("resname", "全部");
            }
            mResName.setText(resname);
        }

        if (requestCode == REQUEST_PROVIDERNAME
                && resultCode == ProviderNameListActivity.RESULT_PROVIDER) {
            Bundle extras = data.getExtras();
            mProviderID = extras.getString("providerid", "");
            String pname;
            if (TextUtils.isEmpty(mProviderID)) {
                pname = "全部";
            } else {
                pname = extras.getString("providername", "全部");
            }
            mProviderName.setText(pname);
        }

    }

    /**
     * Both back views close the screen without a result, the same as the home button.
     */
    @OnClick({R.id.tv_back, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
