/*
 * Filter screen that edits a date toggle, a start date, an end date and a search key, prefilled
 * from the caller's extras. Tapping either date field opens a date picker that writes yyyy-MM-dd.
 * OK checks both dates with Common.isValidDate and returns the values under the same keys the
 * caller sent; a failed check shows a toast and keeps the screen open.
 */
package com.evlalor.mims.mimsapp.activity.finance;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;
import com.google.android.material.textfield.TextInputEditText;

import java.text.ParseException;
import java.util.Calendar;

/**
 * Filter screen for the entries of one cash/bank subject (BankDetailActivity). OK returns
 * RESULT_CODE with datechecked, startdate, enddate and key; back returns nothing, so the caller
 * keeps its filter.
 */
public class CashSearchOptionActivity extends BaseActivity {

    /** BankDetailActivity compares with the literal 1. */
    private static final int RESULT_CODE = 1;

    private ToggleButton tbDate;
    private EditText etStartDate;
    private EditText etEndDate;
    private TextInputEditText etKey;
    /**
     * Set once in initData, so both pickers open on the date this screen was created, not on the
     * date already in the field.
     */
    private Calendar calendar;

    @Override
    protected int initContentView() {
        return R.layout.activity_cash_search_option;
    }

    @Override
    protected void initData() throws ParseException {
        TextView mainTitle = (TextView) findViewById(R.id.main_title);
        mainTitle.setText("筛选");
        View.OnClickListener back = v -> finish();
        findViewById(R.id.rl_back).setOnClickListener(back);
        findViewById(R.id.tv_back).setOnClickListener(back);

        calendar = Calendar.getInstance();

        tbDate = (ToggleButton) findViewById(R.id.cb_Date);
        // A missing datechecked extra leaves the toggle on.
        tbDate.setChecked(getIntent().getBooleanExtra("datechecked", true));

        etStartDate = (EditText) findViewById(R.id.et_StartDate);
        String startdate = getIntent().getStringExtra("startdate");
        // An empty or missing start date shows getFirstDate(), and an empty end date shows
        // getToday(), matching the caller's defaults.
        if (Common.isEmpty(startdate))
            etStartDate.setText(DateTimeUtil.getFirstDate());
        else
            etStartDate.setText(startdate);

        etEndDate = (EditText) findViewById(R.id.et_EndDate);
        String enddate = getIntent().getStringExtra("enddate");
        if (Common.isEmpty(enddate))
            etEndDate.setText(DateTimeUtil.getToday());
        else
            etEndDate.setText(enddate);

        etStartDate.setOnClickListener(v -> pickDate(etStartDate));
        etEndDate.setOnClickListener(v -> pickDate(etEndDate));

        etKey = (TextInputEditText) findViewById(R.id.et_Key);
        etKey.setText(getIntent().getStringExtra("key"));
        // 不允许输入单引号
        etKey.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) ->
                source.subSequence(start, end).toString().indexOf('\'') < 0 ? null
                        : source.subSequence(start, end).toString().replace("'", "")});

        Button btnOk = (Button) findViewById(R.id.btn_OK);
        btnOk.setOnClickListener(v -> {
            String beginDate = etStartDate.getText().toString();
            // Each date is checked on its own; the first invalid one stops the OK action with a
            // toast.
            if (!Common.isValidDate(beginDate)) {
                Toast.makeText(CashSearchOptionActivity.this, "无效的起始日期", Toast.LENGTH_LONG).show();
                return;
            }
            String endDate = etEndDate.getText().toString();
            if (!Common.isValidDate(endDate)) {
                Toast.makeText(CashSearchOptionActivity.this, "无效的结束日期", Toast.LENGTH_LONG).show();
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("datechecked", tbDate.isChecked());
            intent.putExtra("startdate", beginDate);
            intent.putExtra("enddate", endDate);
            // The key is trimmed, and a null field text is sent as an empty key.
            intent.putExtra("key", etKey.getText() == null ? "" : etKey.getText().toString().trim());
            // The caller searches again only for this result code.
            setResult(RESULT_CODE, intent);
            finish();
        });
    }

    /** The picker opens on today's date and writes yyyy-MM-dd into the field. */
    private void pickDate(final EditText et) {
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The month from the picker is zero-based, so one is added and single digits are
                // zero-padded: month 0 and day 9 give year-01-09.
                et.setText(year + "-"
                        + (month + 1 < 10 ? ("0" + (month + 1)) : (month + 1)) + "-"
                        + (dayOfMonth < 10 ? ("0" + dayOfMonth) : dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
