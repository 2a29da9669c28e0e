/*
 * Lets the user edit a set of query filters and sends them back to the screen that opened it.
 * initData fills the controls from intent extras: the two checkboxes, area class, client, keyword
 * filter and both dates. Tapping the area or client label opens AreaClassListActivity or
 * ClientListActivity, and onActivityResult writes the pick into mAreaClassID or mClientID and the
 * matching label. The OK button checks both dates and returns every filter with RESULT_CODE; the
 * back controls close without setting a result.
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
import com.evlalor.mims.mimsapp.AreaClassListActivity;
import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;

import java.text.ParseException;
import java.util.Calendar;

public class ClientOptionActivity extends BaseActivity {

    private TextInputEditText mKey;
    private EditText mStartDate, mEndDate;
    /**
     * Taken once in initData, so both date pickers open on that day, not on the date already in
     * their field.
     */
    private Calendar calendar;
    // 声明变量接受时间
    private int mYear, mMonth, mDay;
    private CheckBox mCBNotZero;
    private CheckBox mCBDate;
    private Button mOkButton;

    public MyApplication myApp;
    /**
     * Request codes 4 and 3 tell onActivityResult which sub-screen the result came from.
     */
    private static int REQUEST_AREACLASS=4;
    private static int REQUEST_CODE =3;
    private TextView tv_ClientShortName;
    /**
     * Starts as "" but is replaced by the areaclassid extra in initData, which is null when the
     * caller did not pass it; it is returned unchanged unless an area is picked.
     */
    private String mAreaClassID="";
    /**
     * Stays "" unless the caller passes a clientid extra or a client is picked.
     */
    private String mClientID="";

    /**
     * Result code the OK button returns with.
     */
    public static final int RESULT_CODE=1;

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_BelongArea)
    TextView tvBelongArea;


    @Override
    protected void initData() throws ParseException {

        mainTitle.setText("查询筛选");
        myApp = (MyApplication) getApplication();


        mCBNotZero = findViewById(R.id.cb_NotZero);
        // Both checkboxes default to checked when the caller passes no value.
        mCBNotZero.setChecked(getIntent().getBooleanExtra("notzero",true));

        mCBDate = findViewById(R.id.cb_Date);
        mCBDate.setChecked(getIntent().getBooleanExtra("datechecked",true));

        //设置所属大区
        mAreaClassID = getIntent().getStringExtra("areaclassid");
        String aclassName = getIntent().getStringExtra("areaclassname");
        // Shows a placeholder when no area name was passed; OK returns that placeholder text as
        // areaclassname.
        if (Common.isEmpty(aclassName)) {
            tvBelongArea.setText("请选择");
        } else {
            tvBelongArea.setText(aclassName);
        }

        //选择客户
        tv_ClientShortName = findViewById(R.id.tv_ClientShortName);
        String clientname = getIntent().getStringExtra("clientname");
        // the client of the current filter, kept unless another is picked
        if (getIntent().hasExtra("clientid")) mClientID = getIntent().getStringExtra("clientid");
        // With no client name the label shows the title_all string.
        if (Common.isEmpty(clientname)) {
            tv_ClientShortName.setText(R.string.title_all);
        } else {
            tv_ClientShortName.setText(clientname);
        }
        // ClientListActivity is opened with showall set, and its answer arrives in
        // onActivityResult under REQUEST_CODE.
        tv_ClientShortName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ClientOptionActivity.this, ClientListActivity.class);
                intent.putExtra("showall", true);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
        //日期选择框默认显示当前日期
        calendar = Calendar.getInstance();

        mKey = (TextInputEditText) findViewById(R.id.et_key);
        // Drops typed English single quotes by returning the input without them. Returning null
        // keeps the input unchanged.
        mKey.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only the inserted range from start to end is checked. For example, pasting it's
                // becomes its, while text without a quote returns null and is kept as typed.
                String text = source.subSequence(start, end).toString();
                if(text.indexOf('\'') >= 0){ // 使用输入拦截，输入英文单引号不显示
                    return text.replace("'", "");
                }
                else{
                    return null;
                }
            }
        }});


        mStartDate = (EditText) findViewById(R.id.et_StartDate);
        // Prefilled from the caller's startdate extra; a date picked below replaces it.
        mStartDate.setText(getIntent().getStringExtra("startdate"));
        mStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dialog = new DatePickerDialog(ClientOptionActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            public void onDateSet(DatePicker dp, int year,
                                                  int month, int dayOfMonth) {
                                // DatePicker months start at 0, so the text adds 1 and pads month
                                // and day to two digits; month 2 and day 5 give year-03-05.
                                mYear = year;
                                mMonth = month;
                                mDay = dayOfMonth;
                                //更新日期
                                mStartDate.setText(new StringBuilder().append(mYear).append("-")
                                        .append((mMonth + 1) < 10 ? "0" + (mMonth + 1) : (mMonth + 1)).append("-")
                                        .append((mDay < 10) ? "0" + mDay : mDay));

                            }
                        },
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });

        mEndDate = (EditText) findViewById(R.id.et_EndDate);
        // Prefilled from the caller's enddate extra.
        mEndDate.setText(getIntent().getStringExtra("enddate"));
        mEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dialog = new DatePickerDialog(ClientOptionActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            public void onDateSet(DatePicker dp, int year,
                                                  int month, int dayOfMonth) {
                                // Same formatting as the start date: a 0-based month plus 1, and
                                // two-digit month and day.
                                mYear = year;
                                mMonth = month;
                                mDay = dayOfMonth;
                                //更新日期
                                mEndDate.setText(new StringBuilder().append(mYear).append("-")
                                        .append((mMonth + 1) < 10 ? "0" + (mMonth + 1) : (mMonth + 1)).append("-")
                                        .append((mDay < 10) ? "0" + mDay : mDay));

                            }
                        },
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });




        mOkButton = (Button) findViewById(R.id.btn_OK);
        mOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //带回数据
                Intent intent = new Intent();
                //把返回数据存入Intent

                String clientname = tv_ClientShortName.getText().toString();

                // A label reading that literal text is returned as an empty client name; mClientID
                // is returned as it stands.
                if (clientname.equals("全部")){
                    clientname = "";
                }

                intent.putExtra("clientname", clientname);
                intent.putExtra("clientid", mClientID);
                intent.putExtra("areaclassid", mAreaClassID);
                // Puts the label's CharSequence, not a String, including the placeholder text when
                // no area was chosen.
                intent.putExtra("areaclassname", tvBelongArea.getText());

                intent.putExtra("notzero", mCBNotZero.isChecked());
                intent.putExtra("datechecked", mCBDate.isChecked());

                String startDate = mStartDate.getText().toString();
                // Both dates are checked with Common.isValidDate; an invalid one shows a toast and
                // returns, leaving the screen open with no result set.
                if (!Common.isValidDate(startDate)) {
                    Toast.makeText(ClientOptionActivity.this,"无效的起始日期",Toast.LENGTH_LONG).show();
                    return;
                }

                String endDate = mEndDate.getText().toString();
                if (!Common.isValidDate(endDate)) {
                    Toast.makeText(ClientOptionActivity.this,"无效的结束日期",Toast.LENGTH_LONG).show();
                    return;
                }

                intent.putExtra("startdate", startDate);
                intent.putExtra("enddate", endDate);
                // The key is returned untrimmed; single quotes were already removed by the input
                // filter.
                intent.putExtra("key",mKey.getText().toString());


                //设置返回数据
                ClientOptionActivity.this.setResult(RESULT_CODE, intent);
                //关闭Activity
                ClientOptionActivity.this.finish();

            }
        });

    }







    @Override
    protected int initContentView() {
        return R.layout.activity_client_option;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // getString with a default of "" turns a missing class id or name into an empty string.
        if (requestCode == REQUEST_AREACLASS) {
            if (resultCode == AreaClassListActivity.RESULT_CODE) {
                Bundle bundle = data.getExtras();
                String classid = bundle.getString("classid", "");
                String classname = bundle.getString("classname", "");

                mAreaClassID = classid;
                tvBelongArea.setText(classname);
            }
        }

        if (requestCode == REQUEST_CODE) {
            if (resultCode == ClientListActivity.RESULT_CLIENT) {
                Bundle bundle = data.getExtras();
                // An empty client id, which ClientListActivity returns from its back controls,
                // clears the filter and sets the label to the literal all text; a real id shows
                // the returned name.
                mClientID = bundle.getString("clientid", "");
                String name = "";
                if (!Common.isEmpty(mClientID)) {
                    name = bundle.getString("clientname", "");
                } else {
                    name = "全部";
                }
                tv_ClientShortName.setText(name);
            }
        }
        // super runs after both request codes have been handled.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.tv_back, R.id.rl_back, R.id.tv_BelongArea})
    public void onViewClicked(View view) {

        // The back views finish without setResult, so the caller gets the default cancelled result
        // and no filters.
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.rl_back:
                finish();
                break;

            case R.id.tv_BelongArea:
                Intent intent = new Intent(this, AreaClassListActivity.class);
                // Opens the area class list with an empty classid; its pick comes back under
                // REQUEST_AREACLASS.
                intent.putExtra("classid","");
                startActivityForResult(intent, REQUEST_AREACLASS);
                break;
        }
    }
}
