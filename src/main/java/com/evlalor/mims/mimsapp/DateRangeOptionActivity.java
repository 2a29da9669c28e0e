package com.evlalor.mims.mimsapp;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.evlalor.mims.mimsapp.util.DateTimeUtil;
import com.evlalor.mims.mimsapp.util.ToastUtils;
import com.google.android.material.textfield.TextInputEditText;

import java.text.ParseException;
import java.util.Calendar;

/**
 * 日期范围筛选: start and end date, the date switch (shown with showall), the not-zero switch
 * (shown when the caller sends notzero) and the key (shown with showkey). OK returns result
 * code 1 with startdate, enddate, datechecked, notzero, key and flag; back returns nothing.
 */
public class DateRangeOptionActivity extends BaseActivity {

    /** The callers compare with the literal 1. */
    private static final int RESULT_CODE = 1;

    private CheckBox cbDate;
    private CheckBox cbNotZero;
    private EditText etStartDate;
    private EditText etEndDate;
    private TextInputEditText etKey;

    @Override
    protected int initContentView() {
        return R.layout.activity_date_range_option;
    }

    @Override
    protected void initData() throws ParseException {
        TextView mainTitle = (TextView) findViewById(R.id.main_title);
        mainTitle.setText("筛选");
        View.OnClickListener back = v -> finish();
        findViewById(R.id.rl_back).setOnClickListener(back);
        findViewById(R.id.tv_back).setOnClickListener(back);

        Intent in = getIntent();

        // 按日期查询; showall=false hides the switch, and the range then always counts
        cbDate = (CheckBox) findViewById(R.id.cb_Date);
        cbDate.setChecked(in.getBooleanExtra("datechecked", true));
        if (!in.getBooleanExtra("showall", true)) {
            cbDate.setChecked(true);
            cbDate.setVisibility(View.GONE);
        }

        cbNotZero = (CheckBox) findViewById(R.id.cb_NotZero);
        cbNotZero.setChecked(in.getBooleanExtra("notzero", true));
        if (!in.hasExtra("notzero"))
            cbNotZero.setVisibility(View.GONE);

        etStartDate = (EditText) findViewById(R.id.et_StartDate);
        String startdate = in.getStringExtra("startdate");
        etStartDate.setText(Common.isEmpty(startdate) ? DateTimeUtil.getFirstDate() : startdate);
        etStartDate.setOnClickListener(v -> pickDate(etStartDate));

        etEndDate = (EditText) findViewById(R.id.et_EndDate);
        String enddate = in.getStringExtra("enddate");
        etEndDate.setText(Common.isEmpty(enddate) ? DateTimeUtil.getToday() : enddate);
        etEndDate.setOnClickListener(v -> pickDate(etEndDate));

        // 关键字; hidden unless showkey, and then passed back unchanged
        etKey = (TextInputEditText) findViewById(R.id.et_Key);
        etKey.setText(in.getStringExtra("key"));
        // 不允许输入单引号
        etKey.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) ->
                source.subSequence(start, end).toString().indexOf('\'') < 0 ? null
                        : source.subSequence(start, end).toString().replace("'", "")});
        if (!in.getBooleanExtra("showkey", false))
            findViewById(R.id.textInputLayout_Key).setVisibility(View.GONE);

        Button btnOK = (Button) findViewById(R.id.btn_OK);
        btnOK.setOnClickListener(v -> {
            String beginDate = etStartDate.getText().toString();
            if (!Common.isValidDate(beginDate)) {
                ToastUtils.showLong(DateRangeOptionActivity.this, "无效的起始日期");
                return;
            }
            String endDate = etEndDate.getText().toString();
            if (!Common.isValidDate(endDate)) {
                ToastUtils.showLong(DateRangeOptionActivity.this, "无效的结束日期");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("startdate", beginDate);
            intent.putExtra("enddate", endDate);
            intent.putExtra("datechecked", cbDate.isChecked());
            intent.putExtra("notzero", cbNotZero.isChecked());
            intent.putExtra("key", etKey.getText() == null ? "" : etKey.getText().toString().trim());
            // Client/Provider detail send flag to the server; -1 (全部) unless the caller gave one
            intent.putExtra("flag", getIntent().getIntExtra("flag", -1));
            setResult(RESULT_CODE, intent);
            finish();
        });
    }

    /** Opens the date picker on the field's date (today when it holds none) and writes yyyy-MM-dd. */
    private void pickDate(final EditText et) {
        Calendar calendar = Calendar.getInstance();
        String s = et.getText().toString();
        if (Common.isValidDate(s)) {
            String[] ymd = s.split("-");
            calendar.set(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
        }
        new DatePickerDialog(this, (view, year, month, dayOfMonth) ->
                et.setText(year + "-" + (month + 1 < 10 ? "0" + (month + 1) : "" + (month + 1))
                        + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
