/*
 * Filter screen for a pay listing. It collects a department, a pay kind, two toggles, a start and
 * end date and a search key. Initial values come from the launching Intent's extras; missing ones
 * fall back to "全部" (all) or to DateTimeUtil dates. The department and kind are chosen in separate
 * list activities, and their answers arrive through onActivityResult. The OK button checks both
 * dates, puts every option back into a result Intent under the same extra keys it read, returns
 * RESULT_CODE and finishes.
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
import butterknife.ButterKnife;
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

public class BookOtherPayOptionActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Result code sent to the caller on OK; onActivityResult also expects it back from the
     * department list.
     */
    public final static int RESULT_CODE = 1;
    /**
     * Request code for the department list; onActivityResult matches on it.
     */
    public final static int REQUEST_DEPTNAME = 3;// 科室表
    /**
     * An empty string means all departments. It is still returned under "deptid" when empty.
     */
    private String mDeptID;
    private TextInputEditText mKey;
    private TextView mDeptName,tv_KindName;
    private ToggleButton mCBNotZero,mCBDate;
    /**
     * Last date picked in either picker; both date dialogs overwrite these same fields.
     */
    private int mYear,mMonth,mDay;
    private EditText mStartDate;
    private EditText mEndDate;
    private Button mOkButton;
    private Calendar calendar;

    /**
     * Request code for the pay-kind list; compared in onActivityResult.
     */
    private int REQUEST_CODE = 10;
    /**
     * An empty string means all kinds and is shown as "全部".
     */
    private String mKindName = "";

    public MyApplication myApp;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @Override
    protected int initContentView() {
        return R.layout.activity_book_other_pay_option;
    }
    /**
     * Both back controls finish without calling setResult, so the caller gets Android's default
     * canceled result and keeps its old filter.
     */
    @OnClick({R.id.tv_back, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                finish();
                break;
        }
    }
    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("筛选");
        myApp = (MyApplication) getApplication();
        mDeptID = getIntent().getStringExtra("deptid");
        mDeptName = (TextView) findViewById(R.id.tv_DeptName);
        // A null or empty incoming id is normalised to "" so later isEmpty checks and the returned
        // extra see one form.
        if (Common.isEmpty(mDeptID)){
            mDeptID = "";
            mDeptName.setText("全部");
        }else{
            mDeptName.setText(getIntent().getStringExtra("deptname"));
        }
        // The department row is clickable only when MyApplication.isOnlyDept() is false; otherwise
        // the passed department is fixed.
        if(!MyApplication.isOnlyDept()) {
            //科室
            mDeptName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(BookOtherPayOptionActivity.this, DepartListActivity.class);
                    mIntent.putExtra("deptid", mDeptID);
                    mIntent.putExtra("deptname", mDeptName.getText());
                    startActivityForResult(mIntent, REQUEST_DEPTNAME);
                }
            });
        }
        // Runs after the extras are read, so in the FENXIAO variant any passed deptid is discarded
        // and the department row is hidden.
        if (MyApplication.getSoftVersion()== MyApplication .enumSoftVersion.FENXIAO){
            mDeptID = "";
            LinearLayout layout = (LinearLayout)findViewById(R.id.linearLayoutDept);
            layout.setVisibility(View.GONE);
        }
        mCBNotZero = (ToggleButton) findViewById(R.id.cb_NotZero);
        // Both toggles default to checked when the caller sends no value.
        mCBNotZero.setChecked(getIntent().getBooleanExtra("notzero",true));
        mCBNotZero.setOnCheckedChangeListener(this);
        mCBDate = (ToggleButton) findViewById(R.id.cb_Date);
        mCBDate.setChecked(getIntent().getBooleanExtra("datechecked",true));
        calendar = Calendar.getInstance();
        mKey = (TextInputEditText) findViewById(R.id.et_key);

        tv_KindName=(TextView)findViewById(R.id.tv_KindName);
        mKindName = getIntent().getStringExtra("KINDNAME");
        if (Common.isEmpty(mKindName)){
            mKindName = "";
            tv_KindName.setText("全部");
        }else{
            tv_KindName.setText(mKindName);
        }
        // Hands the current kind, the "PayType" kind type, showall=true and the department id to
        // the kind list, which answers under REQUEST_CODE.
        tv_KindName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(BookOtherPayOptionActivity.this, DictCodeSubClassListActivity.class);
                intent1.putExtra("KINDNAME", mKindName);
                intent1.putExtra("KINDTYPE", "PayType");
                intent1.putExtra("showall", true);
                intent1.putExtra("deptid", mDeptID);
                startActivityForResult(intent1,REQUEST_CODE);
            }
        });


        mStartDate = (EditText)findViewById(R.id.et_StartDate);
        mEndDate = (EditText)findViewById(R.id.et_EndDate);
        // The start date falls back to DateTimeUtil.getFirstDate() and the end date to
        // DateTimeUtil.getToday() when no date was passed.
        String s = getIntent().getStringExtra("startdate");
        if (Common.isEmpty(s))
            mStartDate.setText(DateTimeUtil.getFirstDate());
        else
            mStartDate.setText(s);
        s = getIntent().getStringExtra("enddate");
        if (Common.isEmpty(s))
            mEndDate.setText(DateTimeUtil.getToday());
        else
            mEndDate.setText(s);

        mKey.setText(getIntent().getStringExtra("key"));
        // Apostrophes are dropped from any insertion, typed or pasted. Returning null accepts the
        // input unchanged.
        mKey.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String s = source.subSequence(start, end).toString();
                if (s.indexOf('\'') >= 0)
                    return s.replace("'", "");
                return null;
            }
        }});
        //输入日期
        mStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on the Calendar captured in initData, not on the date already
                // in the field.
                new DatePickerDialog(BookOtherPayOptionActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int month, int dayOfMonth) {
                                // 参数view为日期选择控件，年，月，日组成一个日期
                                mYear = year;
                                mMonth = month;
                                mDay = dayOfMonth;
                                // DatePicker months are zero-based, so month index 0 is written as
                                // "01". Days under 10 get a leading zero, so day 5 becomes "05",
                                // giving a yyyy-MM-dd form.
                                mStartDate.setText(mYear+"-"+(mMonth + 1 <10? "0"+(mMonth + 1):(mMonth+1))+"-"+(mDay < 10?"0"+mDay:mDay));
                            }
                        }, calendar.get(Calendar.YEAR), calendar
                        .get(Calendar.MONTH), calendar
                        .get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        mEndDate = (EditText)findViewById(R.id.et_EndDate);
        mEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(BookOtherPayOptionActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int month, int dayOfMonth) {
                                // 参数view为日期选择控件，年，月，日组成一个日期
                                mYear = year;
                                mMonth = month;
                                mDay = dayOfMonth;
                                // Same formatting as the start date, written to the end field.
                                mEndDate.setText(mYear+"-"+(mMonth + 1 <10? "0"+(mMonth + 1):(mMonth+1))+"-"+(mDay < 10?"0"+mDay:mDay));
                            }
                        }, calendar.get(Calendar.YEAR), calendar
                        .get(Calendar.MONTH), calendar
                        .get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        mOkButton = (Button) findViewById(R.id.btn_OK);

        mOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("deptid",mDeptID);
                // The department name is returned only for a concrete department; an empty id
                // alone tells the caller "all".
                if (!TextUtils.isEmpty(mDeptID)) {
                    intent.putExtra("deptname", mDeptName.getText());
                }
                intent.putExtra("notzero",mCBNotZero.isChecked());
                intent.putExtra("datechecked",mCBDate.isChecked());
                String s=mStartDate.getText().toString();
                // On an invalid date a toast is shown and the method returns before setResult, so
                // the screen stays open and nothing is sent back.
                if (!Common.isValidDate(s)){
                    Toast.makeText(BookOtherPayOptionActivity.this,"无效的起始日期",Toast.LENGTH_LONG).show();
                    return;
                }
                String e=mEndDate.getText().toString();
                if (!Common.isValidDate(e)){
                    Toast.makeText(BookOtherPayOptionActivity.this,"无效的结束日期",Toast.LENGTH_LONG).show();
                    return;
                }
                intent.putExtra("startdate",s);
                intent.putExtra("KINDNAME",mKindName);
                intent.putExtra("enddate",e);
                intent.putExtra("key",mKey.getText().toString());

                // The date toggle and the dates are returned together; the caller decides whether
                // the range applies.
                setResult(RESULT_CODE, intent);//向上一级页面返回
                finish();
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds tvBack, rlBack and mainTitle and wires the back click handler once super.onCreate
        // has returned.
        ButterKnife.bind(this);

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The department result is accepted only with this screen's RESULT_CODE. An empty returned
        // id resets the label to "全部". A missing deptname also shows "全部".
        if ((requestCode == REQUEST_DEPTNAME)
                && (resultCode == RESULT_CODE)) {
            Bundle extras = data.getExtras();
            mDeptID = extras.getString("deptid","");
            if (!TextUtils.isEmpty(mDeptID)) {
                mDeptName.setText(extras.getString("deptname","全部"));
            }
            else
                mDeptName.setText("全部");
        }
        // The kind result is matched on the list activity's own RESULT_CODE. An empty KINDNAME
        // means all kinds.
        if(requestCode == REQUEST_CODE&&resultCode == DictCodeSubClassListActivity.RESULT_CODE){
            Bundle extras = data.getExtras();
            this.mKindName= extras.getString("KINDNAME","");
            if (!Common.isEmpty(mKindName)) {
                tv_KindName.setText(mKindName);
            } else
                tv_KindName.setText("全部");
        }
    }
}
