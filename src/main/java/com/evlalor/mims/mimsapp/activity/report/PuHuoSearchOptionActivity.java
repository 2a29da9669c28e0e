/*
 * A report filter screen that takes the current filter values as Intent extras and hands the
 * edited values back as its result. initData copies each incoming ID into a field, shows the
 * matching name in a label, and checks the radios for bill type and date range. Tapping a label
 * opens a picker with startActivityForResult, and onActivityResult stores the returned ID and
 * name. The radios change mBillType and mDateRange directly. OK returns every field under the same
 * keys that initData reads, so a result can be fed back in as the next launch's extras.
 */
package com.evlalor.mims.mimsapp.activity.report;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.AreaClassListActivity;
import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Class3ListActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.EmployeeListActivity;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.ResClassListActivity;
import com.evlalor.mims.mimsapp.ResNameListActivity;
import com.evlalor.mims.mimsapp.WareHouseListActivity;
import com.evlalor.mims.mimsapp.activity.finance.ClientListActivity;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;
import com.evlalor.mims.mimsapp.util.StringUtils;

import java.text.ParseException;
import java.util.Calendar;

public class PuHuoSearchOptionActivity extends BaseActivity {
    /**
     * Request codes for startActivityForResult, one per picker; onActivityResult compares each one
     * against the code it gets back, so the values must stay distinct.
     */
    public static final int REQUEST_WAREHOUSENAME = 2;
    /**
     * Result code passed to setResult when OK closes the screen; other exits finish without
     * setting a result.
     */
    public static final int RESULT_CODE = 1;
    private static int REQUEST_HAND = 4;
    private static int REQUEST_CLASSNAME = 3;
    private static int REQUEST_RESNAME = 6;
    private static int REQUEST_CLIENT = 7;

    private static final int REQUEST_WAREHOUSECLASSNAME = 41;
    private static final int REQUEST_AREACLASS = 42;
    @BindView(R.id.tv_WareHouseClassName)
    TextView tvWareHouseClassName;
    @BindView(R.id.tv_WareHouseName)
    TextView tvWareHouseName;
    @BindView(R.id.tv_AreaClassName)
    TextView tvAreaClassName;
    @BindView(R.id.ll_Zdy)
    LinearLayout llZdy;
    @BindView(R.id.tv_StartDate)
    TextView tvStartDate;
    @BindView(R.id.tv_EndDate)
    TextView tvEndDate;
    @BindView(R.id.rb_All)
    RadioButton rbAll;
    @BindView(R.id.rb_BillType_All)
    RadioButton rbBillTypeAll;
    @BindView(R.id.rb_BillType_Out)
    RadioButton rbBillTypeOut;
    @BindView(R.id.rb_BillType_Return)
    RadioButton rbBillTypeReturn;
    @BindView(R.id.rb_ThisMonth)
    RadioButton rbThisMonth;
    @BindView(R.id.rb_ThreeMonth)
    RadioButton rbThreeMonth;
    @BindView(R.id.rb_HalfYear)
    RadioButton rbHalfYear;
    @BindView(R.id.rb_Custom)
    RadioButton rbCustom;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_ClassName)
    TextView tvClassName;
    @BindView(R.id.tv_ResName)
    TextView tvResName;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @BindView(R.id.tv_HandName)
    TextView tvHandName;

    private Calendar calendar;
    /**
     * Date from the last pick in either date dialog; both listeners write these same three fields
     * before formatting the label that opened the dialog.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    public MyApplication myApp;
    /**
     * Selection IDs; an empty or null value means no filter, and OK then sends an empty name
     * beside it.
     */
    private String mWareHouseID = "";
    private String mWareHouseClassID;
    private String mAreaClassID = "";
    private String mStartDate;
    private String mEndDate;
    /**
     * Bill type code: -1 for all, 0 for the rbBillTypeOut radio, 1 for the rbBillTypeReturn radio,
     * returned under the key BillType.
     */
    private Integer mBillType = -1;
    /**
     * Date range code: -1 for all dates, 1, 3 or 6 for the preset radios, and 100 for custom,
     * whose dates are read from the labels when OK is pressed.
     */
    private int mDateRange = -1;
    private String mClassID = "";
    private String mResID = "";
    private String mHandID = "";
    @BindView(R.id.tv_ClientName)
    TextView tvClientName;
    private String mClientID;

    @Override
    protected void initData() throws ParseException {
        // Holds the same extras as getIntent(); classid, classname, startdate and enddate are read
        // from it, and the other values come through the getIntent() getters.
        Bundle bundle = getIntent().getExtras();       //获取启动此Activity的参数
        mainTitle.setText("筛选");

        myApp = (MyApplication) this.getApplication();
        //接收 参数
        mBillType = getIntent().getIntExtra("BillType", -1);
        // Only 0 and 1 check a radio; any other value, including the default -1, leaves the bill
        // type radios as they are.
        if (mBillType == 0) {
            rbBillTypeOut.setChecked(true);
        } else if (mBillType == 1) {
            rbBillTypeReturn.setChecked(true);
        }
        //接收 参数
        mDateRange = getIntent().getIntExtra("daterange", -1);
        // Each known code checks its radio, and 100 also shows the custom date row llZdy; other
        // codes leave llZdy at its layout visibility.
        if (mDateRange == 1) {
            rbThisMonth.setChecked(true);
        } else if (mDateRange == 3) {
            rbThreeMonth.setChecked(true);
        } else if (mDateRange == 6) {
            rbHalfYear.setChecked(true);
        } else if (mDateRange == 100) {
            rbCustom.setChecked(true);
            llZdy.setVisibility(View.VISIBLE);
        }

        mWareHouseClassID = getIntent().getStringExtra("warehouseclassid");
        String WareHouseClassName = getIntent().getStringExtra("warehouseclassname");
        // The name label is set only when an ID came in, so a name sent without an ID is ignored
        // and the label keeps its layout text.
        if (!Common.isEmpty(mWareHouseClassID)) {
            tvWareHouseClassName.setText(WareHouseClassName);
        }

        mWareHouseID = getIntent().getStringExtra("warehouseid");
        String WareHouseName = getIntent().getStringExtra("warehousename");
        if (!Common.isEmpty(mWareHouseID)) {
            tvWareHouseName.setText(WareHouseName);
        }
        mAreaClassID = getIntent().getStringExtra("areaclassid");
        String AreaClassName = getIntent().getStringExtra("areaclassname");
        if (!StringUtils.isEmpty(mAreaClassID)) {
            tvAreaClassName.setText(AreaClassName);
        }

        mClientID = getIntent().getStringExtra("clientid");
        String ClientName = getIntent().getStringExtra("clientname");
        if (!StringUtils.isEmpty(mClientID)) {
            tvClientName.setText(ClientName);
        }

        mClassID = bundle.getString("classid");
        // Unlike the other labels, the class label is always written here and falls back to "请选择"
        // when no class ID came in.
        String ClassName = "请选择";
        if (!Common.isEmpty(mClassID)) {
            ClassName = bundle.getString("classname");
        }
        tvClassName.setText(ClassName);

        mResID = getIntent().getStringExtra("resid");
        if (!Common.isEmpty(mResID)) {
            String ResName = getIntent().getStringExtra("resname");
            tvResName.setText(ResName);
        }

        // The handler keys are upper case, HANDID and HANDNAME, matching the keys OK sends back.
        mHandID = getIntent().getStringExtra("HANDID");
        if (!Common.isEmpty(mHandID)) {
            String HandName = getIntent().getStringExtra("HANDNAME");
            if (!Common.isEmpty(HandName))
                tvHandName.setText(HandName);
        }
        // Captured once, so each date dialog opens on the day initData ran, not on the date the
        // label already shows.
        calendar = Calendar.getInstance();
        tvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(PuHuoSearchOptionActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        mYear = year;
                        mMonth = month;
                        mDay = day;
                        // DatePicker months are 0-based, so one is added and both parts are
                        // zero-padded: month index 2 and day 5 in year Y give "Y-03-05".
                        tvStartDate.setText(mYear + "-" + ((mMonth + 1 < 10) ? ("0" + (mMonth + 1)) : (mMonth + 1)) + "-" + (mDay < 10 ? ("0" + mDay) : (mDay)));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        tvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(PuHuoSearchOptionActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        mYear = year;
                        mMonth = month;
                        mDay = day;
                        tvEndDate.setText(mYear + "-" + ((mMonth + 1 < 10) ? ("0" + (mMonth + 1)) : (mMonth + 1)) + "-" + (mDay < 10 ? ("0" + mDay) : (mDay)));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // The caller's dates go into the labels whatever the range code is; they also stay as the
        // values OK returns until a date radio is tapped.
        mStartDate = bundle.getString("startdate");
        mEndDate = bundle.getString("enddate");
        tvStartDate.setText(mStartDate);
        tvEndDate.setText(mEndDate);
    }

    /**
     * Single click handler for every bound view: back buttons close without a result, labels open
     * pickers, radios update fields, and btn_OK returns the result.
     */
    @OnClick({R.id.btn_OK, R.id.tv_WareHouseName, R.id.rl_back, R.id.tv_back, R.id.tv_WareHouseClassName, R.id.tv_AreaClassName, R.id.tv_HandName, R.id.rb_All, R.id.rb_ThisMonth, R.id.rb_ThreeMonth, R.id.rb_HalfYear, R.id.rb_Custom, R.id.rb_BillType_All, R.id.rb_BillType_Out, R.id.rb_BillType_Return, R.id.tv_ClassName, R.id.tv_ResName, R.id.tv_ClientName})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.rl_back: {
                this.finish();
                break;
            }
            case R.id.tv_ClientName:{
                intent = new Intent(this, ClientListActivity.class);
                // The picker gets the current ID, and its reply comes back to onActivityResult
                // under REQUEST_CLIENT.
                intent.putExtra("clientid", mClientID);
                startActivityForResult(intent, REQUEST_CLIENT);
                break;
            }
            case R.id.tv_ClassName:
                intent = new Intent(this, ResClassListActivity.class);
                intent.putExtra("classid", mClassID);
                intent.putExtra("classtype", "0000");
                startActivityForResult(intent, REQUEST_CLASSNAME);
                break;
            case R.id.tv_ResName: {
                intent = new Intent(this, ResNameListActivity.class);
                intent.putExtra("resid", mResID);
                // The label text goes along as a CharSequence; it may be the fallback "全部" when no
                // resource is chosen.
                intent.putExtra("resname", tvResName.getText());
                startActivityForResult(intent, REQUEST_RESNAME);
                break;
            }
            case R.id.tv_HandName:{
                intent = new Intent(this, EmployeeListActivity.class);
                intent.putExtra("emplid", mHandID);
                intent.putExtra("emplname", tvHandName.getText());
                startActivityForResult(intent, REQUEST_HAND);
                break;
            }
            case R.id.tv_WareHouseClassName:
                intent = new Intent(this, Class3ListActivity.class);
                intent.putExtra("class3id", mWareHouseClassID);
                startActivityForResult(intent, REQUEST_WAREHOUSECLASSNAME);
                break;
            case R.id.tv_WareHouseName:
                intent = new Intent(this, WareHouseListActivity.class);
                intent.putExtra("warehouseid", mWareHouseID);
                intent.putExtra("warehousename", tvWareHouseName.getText());
                // The warehouse list also gets the department from MyApplication's static getter,
                // not from this screen's extras.
                intent.putExtra("deptid", MyApplication.getDeptID());
                startActivityForResult(intent, REQUEST_WAREHOUSENAME);
                break;

            case R.id.tv_AreaClassName:
                intent = new Intent(this, AreaClassListActivity.class);
                intent.putExtra("classid", mAreaClassID);
                startActivityForResult(intent, REQUEST_AREACLASS);
                break;

            // Preset ranges compute start and end through DateTimeUtil and hide the custom row;
            // the date labels are not updated, so they can still show older dates.
            case R.id.rb_ThisMonth:
                mDateRange = 1;
                mStartDate = DateTimeUtil.getFirstDate();
                mEndDate = DateTimeUtil.getToday();
                llZdy.setVisibility(View.GONE);
                break;
            case R.id.rb_ThreeMonth:
                mDateRange = 3;
                // The start date comes from DateTimeUtil.getPreMonth, with -3 here and -6 for the
                // half-year radio; the end date is always today.
                mStartDate = DateTimeUtil.getPreMonth(-3);
                mEndDate = DateTimeUtil.getToday();
                llZdy.setVisibility(View.GONE);
                break;
            case R.id.rb_HalfYear:
                mDateRange = 6;
                mStartDate = DateTimeUtil.getPreMonth(-6);
                mEndDate = DateTimeUtil.getToday();
                llZdy.setVisibility(View.GONE);
                break;
            // Shows the custom row. OK returns the dates it shows.
            case R.id.rb_Custom:
                mDateRange = 100;
                llZdy.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_All:
                // The all-dates radio clears both dates to empty strings and resets the code to
                // -1.
                mDateRange = -1;
                mStartDate = "";
                mEndDate = "";
                llZdy.setVisibility(View.GONE);
                break;
            case R.id.btn_OK:
                intent = new Intent();
                intent.putExtra("warehouseclassid", mWareHouseClassID);
                // Each name is sent only when its ID is non-empty, so fallback label text is not
                // returned as a real name.
                if (!StringUtils.isEmpty(mWareHouseClassID)) {
                    intent.putExtra("warehouseclassname", tvWareHouseClassName.getText().toString());
                }

                String tmpWarehouseName = tvWareHouseName.getText().toString();
                // "全部" is the text onActivityResult shows when no warehouse is chosen, so it is
                // turned into an empty name before returning.
                if (tmpWarehouseName.equals("全部")) {
                    tmpWarehouseName = "";
                }
                intent.putExtra("warehouseid", mWareHouseID);
                intent.putExtra("warehousename", tmpWarehouseName);
                intent.putExtra("areaclassid", mAreaClassID);
                if (!StringUtils.isEmpty(mAreaClassID)) {
                    intent.putExtra("areaclassname", tvAreaClassName.getText().toString());
                }

                // For a custom range the dates come from the labels at this moment, after any
                // edits made through the dialogs.
                if (mDateRange == 100) {
                    mStartDate = tvStartDate.getText().toString();
                    mEndDate = tvEndDate.getText().toString();
                }
                intent.putExtra("daterange", mDateRange);
                intent.putExtra("startdate", mStartDate);
                intent.putExtra("enddate", mEndDate);
                intent.putExtra("classid", mClassID);
                // The class name is empty unless a class ID is set, so the "请选择" or "全部" label
                // text never goes back as a name.
                String classname = "";
                if (!TextUtils.isEmpty(mClassID)) {
                    classname = tvClassName.getText().toString();
                }
                intent.putExtra("classname", classname);
                intent.putExtra("BillType", mBillType);
                intent.putExtra("classname", classname);
                intent.putExtra("HANDID", mHandID);
                // HANDNAME is the label's CharSequence sent without an ID check, so it can carry
                // the "请选择" fallback when no handler is chosen.
                intent.putExtra("HANDNAME", tvHandName.getText());
                intent.putExtra("resid", mResID);
                String str = "";
                if (!TextUtils.isEmpty(mResID)) {
                    str = tvResName.getText().toString();
                }
                intent.putExtra("resname", str);
                intent.putExtra("clientid", mClientID);
                // An empty client ID sends an empty client name, even if the label shows the "全部"
                // fallback.
                intent.putExtra("clientname", (TextUtils.isEmpty(mClientID) ? "" : tvClientName.getText().toString()));
                // The result is set before finish so it reaches the launching activity.
                setResult(RESULT_CODE, intent);
                this.finish();
                break;
            // The bill type radios change only mBillType; the new value takes effect when OK is
            // pressed.
            case R.id.rb_BillType_All:
                mBillType = -1;
                break;
            case R.id.rb_BillType_Out:
                mBillType = 0;
                break;
            case R.id.rb_BillType_Return:
                mBillType = 1;
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch runs only when both its request code and the picker's own success code
        // match; any other result leaves the field and label unchanged.
        if (requestCode == REQUEST_RESNAME) {
            if (resultCode == ResNameListActivity.RESULT_RES) {
                Bundle b = data.getExtras();  //数据
                mResID = b.getString("resid", "");
                // An empty ID shows "全部"; a non-empty ID with no resname extra also shows "全部".
                String name = !TextUtils.isEmpty(mResID) ? b.getString("resname", "全部") : "全部";
                tvResName.setText(name);
            }
        }
        if (requestCode == REQUEST_CLASSNAME) {
            if (resultCode == ResClassListActivity.RESULT_CLASS) {
                Bundle b = data.getExtras();  //数据
                mClassID = b.getString("classid", "");
                // An empty class ID shows "全部", but a class ID with no classname extra shows an
                // empty label.
                String Name = !TextUtils.isEmpty(mClassID) ? b.getString("classname", "") : "全部";
                tvClassName.setText(Name);
            }
        }

        if (requestCode == REQUEST_CLIENT) {
            if (resultCode == ClientListActivity.RESULT_CLIENT) {
                Bundle b = data.getExtras();  //数据
                mClientID = b.getString("clientid", "");
                String Name = !TextUtils.isEmpty(mClientID) ? b.getString("clientname", "全部") : "全部";
                tvClientName.setText(Name);
            }
        }
        if (requestCode == REQUEST_WAREHOUSECLASSNAME) {
            if (resultCode == Class3ListActivity.RESULT_CLASS) {
                Bundle b = data.getExtras();  //数据
                mWareHouseClassID = b.getString("classid", "");
                // The warehouse class picker returns its values under classid and classname, not
                // under the warehouseclassid keys this screen uses for its own extras.
                String Name = !TextUtils.isEmpty(mWareHouseClassID) ? b.getString("classname", "") : "全部";
                tvWareHouseClassName.setText(Name);
            }
        }

        if (requestCode == REQUEST_WAREHOUSENAME) {
            if (resultCode == WareHouseListActivity.RESULT_WAREHOUSE) {
                Bundle b = data.getExtras();  //数据
                mWareHouseID = b.getString("warehouseid", "");
                // For example, a reply with an empty warehouseid shows "全部", and OK later turns
                // that label into an empty warehousename.
                String Name = !TextUtils.isEmpty(mWareHouseID) ? b.getString("warehousename", "全部") : "全部";
                tvWareHouseName.setText(Name);
            }
        }

        if (requestCode == REQUEST_AREACLASS) {
            if (resultCode == AreaClassListActivity.RESULT_CODE) {
                Bundle b = data.getExtras();  //数据
                // The area picker also returns its values under classid and classname, so only the
                // request code tells it apart from the class picker.
                mAreaClassID = b.getString("classid", "");
                String Name = !TextUtils.isEmpty(mAreaClassID) ? b.getString("classname", "全部") : "全部";
                tvAreaClassName.setText(Name);
            }
        }

        if (requestCode == REQUEST_HAND) {
            if (resultCode == EmployeeListActivity.RESULT_EMPLOYEE) {
                Bundle b = data.getExtras();  //数据
                mHandID = b.getString("emplid", "");
                // The handler fallback is "请选择", the same text that OK passes on unchanged in
                // HANDNAME.
                String Name = !TextUtils.isEmpty(mHandID) ? b.getString("emplname", "请选择") : "请选择";
                tvHandName.setText(Name);
            }
        }

        // The base class is called after this screen's own branches have run.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initContentView() {
        // Supplies the layout resource to BaseActivity; every @BindView id above must exist in
        // this layout.
        return R.layout.activity_pu_huo_search_option;
    }

}
