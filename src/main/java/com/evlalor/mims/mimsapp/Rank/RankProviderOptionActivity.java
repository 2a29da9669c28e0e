/*
 * A filter screen that restores earlier choices from the launching intent (keyword, start and end
 * dates, and the date checkbox) and lets the user change them. Department and area are chosen in
 * separate picker activities started for a result. onActivityResult stores each answer in mDeptID
 * or mAreaClassID and updates the matching label. The OK button checks both dates with
 * Common.isValidDate and, only if both pass, returns every choice as extras with RESULT_CODE and
 * closes. The @BindView fields are filled by the binding class below.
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
import com.evlalor.mims.mimsapp.AreaClassListActivity;
import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.DepartListActivity;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;

import java.text.ParseException;
import java.util.Calendar;

public class RankProviderOptionActivity extends BaseActivity {

    /**
     * Returned to the caller when OK succeeds; onActivityResult also compares picker results
     * against this same literal value, 1.
     */
    public static final int RESULT_CODE = 1;
    /**
     * Tags the department picker request and differs from REQUEST_AREACLASS (4), so
     * onActivityResult can tell the two answers apart.
     */
    private static final int REQUEST_CODE = 1;
    private static int REQUEST_AREACLASS = 4;      // 所属地区

    public MyApplication myApp;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_DeptName)
    TextView tvDeptName;
    @BindView(R.id.linearLayoutDept)
    LinearLayout linearLayoutDept;
    @BindView(R.id.tv_BelongArea)
    TextView tvBelongArea;                          // 所属地区
    private TextInputEditText etKey;
    private Button btnOK;

    private CheckBox cbDate;
    private EditText etStartDate;
    private EditText etEndDate;
    private Calendar calendar;

    /**
     * Stays empty until the area picker returns; it is sent as "classid" on OK even when empty.
     */
    private String mAreaClassID = "";
    /**
     * Empty means no department was chosen; in that case OK leaves out the "deptid" extra.
     */
    private String mDeptID = "";

    /**
     * Both date listeners write these shared fields, so they hold whichever date was picked last,
     * in either field.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    @Override
    protected int initContentView() {
        return R.layout.activity_rank_provider_option;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("筛选");
        myApp = (MyApplication) getApplication();

        cbDate = (CheckBox) findViewById(R.id.cb_Date);
        // Defaults to checked when the caller passed no "datechecked" extra.
        cbDate.setChecked(getIntent().getBooleanExtra("datechecked", true));
        // The department row shows only in the LIANSUO version when the app is not limited to a
        // single department.
        if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO && !MyApplication.isOnlyDept())
            linearLayoutDept.setVisibility(View.VISIBLE);
        else
            linearLayoutDept.setVisibility(View.GONE);

        tvDeptName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RankProviderOptionActivity.this, DepartListActivity.class);
                intent.putExtra("showall", true);
                // Passes the current selection and the "showall" flag to the picker.
                intent.putExtra("deptid", mDeptID);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });

        // Taken once, so both dialogs open on this moment's date rather than on the text already
        // in the field.
        calendar = Calendar.getInstance();

        etKey = (TextInputEditText)findViewById(R.id.et_Key);
        etKey.setText(getIntent().getStringExtra("key"));

        etStartDate = (EditText)findViewById(R.id.et_StartDate);
        etStartDate.setText(getIntent().getStringExtra("startdate"));
        etStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog.OnDateSetListener listenerStart = new DatePickerDialog.OnDateSetListener() {
                    // 参数 year为年，month为月，dayOfMonth为日
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // The month arrives 0-based, so 1 is added and single digits are
                        // zero-padded. For example, month=2 and dayOfMonth=5 give "yyyy-03-05".
                        mYear = year;
                        mMonth = month;
                        mDay = dayOfMonth;
                        //更新日期
                        etStartDate.setText(new StringBuilder().append(mYear).append("-")
                                .append((mMonth + 1) < 10 ? "0" + (mMonth + 1) : (mMonth + 1)).append("-")
                                .append((mDay < 10 ? "0" + mDay : mDay)));
                    }
                };

                // Calendar.MONTH is 0-based, which is the form DatePickerDialog expects, so no
                // adjustment is needed here.
                DatePickerDialog dialog = new DatePickerDialog(RankProviderOptionActivity.this, listenerStart, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });
        etEndDate = (EditText)findViewById(R.id.et_EndDate);
        etEndDate.setText(getIntent().getStringExtra("enddate"));
        etEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog.OnDateSetListener listenerEnd = new DatePickerDialog.OnDateSetListener() {
                    // 参数 year为年，month为月，dayOfMonth为日
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // Same formatting as the start field, for example month=10 and
                        // dayOfMonth=9 give "-11-09".
                        mYear = year;
                        mMonth = month;
                        mDay = dayOfMonth;
                        //更新日期
                        etEndDate.setText(new StringBuilder().append(mYear).append("-")
                                .append((mMonth + 1) < 10 ? "0" + (mMonth + 1) : (mMonth + 1)).append("-")
                                .append((mDay < 10 ? "0" + mDay : mDay)));
                    }
                };

                DatePickerDialog dialog = new DatePickerDialog(RankProviderOptionActivity.this, listenerEnd, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });

        btnOK = (Button) findViewById(R.id.btn_OK);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("classid",mAreaClassID);
                // The caller sees a missing "deptid" when no department was picked.
                if(!Common.isEmpty(mDeptID))
                    intent.putExtra("deptid",mDeptID);
                // Taken from the label, so it is "全部", the picker's name, or the layout's initial
                // text if no picker result arrived.
                intent.putExtra("deptname", tvDeptName.getText().toString());
                intent.putExtra("datechecked",cbDate.isChecked());

                String startdate = etStartDate.getText().toString();
                // An invalid date returns early without setResult, so the screen stays open for
                // correction and the extras already added are discarded with the intent.
                if (!Common.isValidDate(startdate)) {
                    Toast.makeText(RankProviderOptionActivity.this, "无效的起始日期", Toast.LENGTH_LONG).show();
                    return;
                }

                String enddate = etEndDate.getText().toString();
                if (!Common.isValidDate(enddate)) {
                    Toast.makeText(RankProviderOptionActivity.this, "无效的结束日期", Toast.LENGTH_LONG).show();
                    return;
                }

                // Both dates are stored only after both have passed validation.
                intent.putExtra("startdate", startdate);
                intent.putExtra("enddate",enddate);

                intent.putExtra("key",etKey.getText().toString());
                // The result must be set before finish() for the caller to receive these extras.
                setResult(RESULT_CODE,intent);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The department picker has to answer with result code 1 for its choice to be applied.
        if (requestCode == REQUEST_CODE && resultCode == 1) {
            Bundle extras = data.getExtras();
            mDeptID = extras.getString("deptid", "");
            String sDeptName = "全部";
            // An empty deptid resets the label to "全部" and ignores any name the picker sent.
            if (!TextUtils.isEmpty(mDeptID))
                sDeptName = extras.getString("deptname", "");
            tvDeptName.setText(sDeptName);
        }
        // The area picker's class ID is kept for the OK intent, and its name is shown in the area
        // label.
        if (requestCode == REQUEST_AREACLASS && resultCode == AreaClassListActivity.RESULT_CODE) {
            Bundle extras = data.getExtras();
            String sClassID = extras.getString("classid", "");
            String sClassName = extras.getString("classname", "");
            mAreaClassID = sClassID;
            tvBelongArea.setText(sClassName);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Bound through the binding class, which routes clicks from these three views here.
     */
    @OnClick({R.id.tv_back, R.id.rl_back, R.id.tv_BelongArea})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_BelongArea:
                Intent intent = new Intent(RankProviderOptionActivity.this, AreaClassListActivity.class);
                // The area picker is always opened with an empty classid, not with the current
                // mAreaClassID.
                intent.putExtra("classid", "");
                startActivityForResult(intent, REQUEST_AREACLASS);
                break;
            // Leaving without setResult gives the caller RESULT_CANCELED and no extras, so earlier
            // filters stay in effect there.
            case R.id.tv_back:
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
