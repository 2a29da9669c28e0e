/*
 * Presents a filter form for a purchase search and hands the chosen criteria back to the activity
 * that started it. initData fills each field from the incoming intent extras. It then wires
 * pickers for warehouse, handler, resource class, resource name and provider, each of which opens
 * a list activity for a result. onActivityResult writes each returned id and label back into the
 * matching field pair. The buy type is kept as an Integer tag on tv_buytype and set through the
 * context menu. OK validates both dates, packs every criterion into a result intent and finishes.
 */
package com.evlalor.mims.mimsapp.activity.cg;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.EmployeeListActivity;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.ResClassListActivity;
import com.evlalor.mims.mimsapp.ResNameListActivity;
import com.evlalor.mims.mimsapp.WareHouseListActivity;
import com.evlalor.mims.mimsapp.activity.finance.ProviderNameListActivity;
import com.evlalor.mims.mimsapp.util.StringUtils;

import java.text.ParseException;
import java.util.Calendar;

public class BuySearchOptionActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;

    /**
     * Request code for the warehouse picker; onActivityResult also requires
     * WareHouseListActivity.RESULT_WAREHOUSE before it accepts the reply.
     */
    public static final int REQUEST_WAREHOUSENAME = 2;
    /**
     * Passed to setResult only when OK succeeds; leaving through the back views finishes without
     * calling setResult, so no criteria intent is returned.
     */
    public static final int RESULT_CODE = 1;

    public MyApplication myApp;

    private TextView mWareHouseName;
    private TextView mHandName;

    private TextView mClassName;

    /**
     * Request codes for the other pickers; onActivityResult tells replies apart only by these
     * numbers plus each picker's result code, so they must stay distinct from each other and from
     * REQUEST_WAREHOUSENAME.
     */
    private static int REQUEST_CLASS = 3;
    private static int REQUEST_HAND = 4;
    private static int REQUEST_PROVIDER = 5;
    private static int REQUEST_RESNAME = 6;
    private static int REQUEST_CLIENT = 7;

    /**
     * An empty string means no warehouse filter; it is kept paired with the text of
     * mWareHouseName.
     */
    private String mWarehouseID = "";
    private String mHandID = "";

    private TextInputEditText etKey;

    private String mClassID = "";
    private EditText mStartDate;
    /**
     * Both date pickers' callbacks write these shared fields, so they hold whichever date was set
     * last and are only used to build the field text.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Captured once in initData, so every date dialog opens at that moment's date rather than at
     * the date already in the field.
     */
    private Calendar calendar;
    private EditText mEndDate;
    private CheckBox mCBStartDate;
    private Button mOkButton;

    private RadioGroup radioGroup;

    private RadioButton rbCode;
    private RadioButton rbKa;
    private RadioButton rbOther;
    private CheckBox mCBEndDate;
    private TextView tv_buytype;
    private String mResID = "";
    private TextView tvResName;

    /**
     * Unlike the other ids it has no initializer and stays null when the intent carries no
     * providerid extra.
     */
    private String mProviderID;
    private TextView tvProviderName;
    private TextView tvClientName;

    @Override
    protected int initContentView() {
        return R.layout.activity_buy_search_option;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("筛选");

        myApp = (MyApplication) getApplication();
        mWareHouseName = (TextView) findViewById(R.id.tv_header_warehouse);

        mWarehouseID = this.getIntent().getStringExtra("warehouseid");
        String warehousename = this.getIntent().getStringExtra("warehousename");


        // An empty incoming name also clears the id, so the id and the 全部 label never disagree.
        if (Common.isEmpty(warehousename)) {
            mWarehouseID = "";
            warehousename = "全部";
        }

        mWareHouseName.setText(warehousename);
        mHandName = (TextView) findViewById(R.id.tv_HandName);
        // The handler label comes from the intent only when an id came with it; an id without a
        // name leaves the layout's own text.
        mHandID = this.getIntent().getStringExtra("HANDID");
        if (!Common.isEmpty(mHandID)) {
            String handname = this.getIntent().getStringExtra("HANDNAME");
            if (!Common.isEmpty(handname)) {
                mHandName.setText(handname);
            }
        } else {
            mHandName.setText("全部");
        }

        mHandName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(BuySearchOptionActivity.this,
                        EmployeeListActivity.class);
                // The current id and label are sent along, and the reply arrives in
                // onActivityResult under REQUEST_HAND.
                intent.putExtra("emplid", mHandID);
                intent.putExtra("emplname", mHandName.getText());
                startActivityForResult(intent, REQUEST_HAND);
            }
        });

        mWareHouseName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(BuySearchOptionActivity.this,
                        WareHouseListActivity.class);
                intent.putExtra("warehouseid", mWarehouseID);
                intent.putExtra("warehousename", mWareHouseName.getText());

                intent.putExtra("deptid", MyApplication.getDeptID());

                startActivityForResult(intent, REQUEST_WAREHOUSENAME);
            }
        });

        rbCode = (RadioButton) findViewById(R.id.rb_buysearch_code);
        rbKa = (RadioButton) findViewById(R.id.rb_buysearch_ka);
        rbOther = (RadioButton) findViewById(R.id.rb_buysearch_other);

        mCBStartDate = (CheckBox) findViewById(R.id.cb_buysearch_startdate);
        mCBEndDate = (CheckBox) findViewById(R.id.cb_buysearch_enddate);

        etKey = (TextInputEditText) findViewById(R.id.et_buysearch_key);
        tv_buytype = (TextView) findViewById(R.id.tv_buytype);
        // Registering the activity as the creator routes this view's menu through
        // onCreateContextMenu and onContextItemSelected; the click listener opens that same menu
        // on a plain tap.
        tv_buytype.setOnCreateContextMenuListener(this);
        tv_buytype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.showContextMenu();
            }
        });

        // 获取日历对象
        calendar = Calendar.getInstance();

        mStartDate = (EditText) this.findViewById(R.id.et_StartDate);

        mStartDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                DatePickerDialog dialog = new DatePickerDialog(
                        BuySearchOptionActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view,
                                                  int year,
                                                  int month,
                                                  int dayOfMonth) {
                                mYear = year;
                                mMonth = month;
                                mDay = dayOfMonth;

                                // The picker's month is zero-based, so one is added, and month and
                                // day are zero-padded; month index 2 and day 5 give "-03-05" after
                                // the year, which is the text the OK handler later checks with
                                // Common.isValidDate.
                                mStartDate
                                        .setText(mYear
                                                + "-"
                                                + (((mMonth + 1) < 10) ? ("0" + (mMonth + 1))
                                                : (mMonth + 1))
                                                + "-"
                                                + ((mDay < 10) ? ("0" + mDay) : mDay));
                            }
                        },
                        calendar.get(Calendar.YEAR), calendar
                        .get(Calendar.MONTH), calendar
                        .get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });

        mEndDate = (EditText) this.findViewById(R.id.et_EndDate);
        mEndDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                DatePickerDialog dialog = new DatePickerDialog(
                        BuySearchOptionActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view,
                                                  int year,
                                                  int month,
                                                  int dayOfMonth) {
                                mYear = year;
                                mMonth = month;
                                mDay = dayOfMonth;
                                mEndDate
                                        .setText(mYear
                                                + "-"
                                                + (((mMonth + 1) < 10) ? ("0" + (mMonth + 1))
                                                : (mMonth + 1))
                                                + "-"
                                                + ((mDay < 10) ? ("0" + mDay) : mDay));
                            }
                        },
                        calendar.get(Calendar.YEAR), calendar
                        .get(Calendar.MONTH), calendar
                        .get(Calendar.DAY_OF_MONTH));
                dialog.show();
            }
        });

        tvResName = (TextView) findViewById(R.id.tv_ResName);
        mResID = this.getIntent().getStringExtra("resid");
        // The resource label is filled only when an id was passed; otherwise the layout's text
        // stays.
        if (!Common.isEmpty(mResID)) {
            String resname = this.getIntent().getStringExtra("resname");
            tvResName.setText(resname);
        }

        tvResName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BuySearchOptionActivity.this,
                        ResNameListActivity.class);
                intent.putExtra("resid", mResID);
                intent.putExtra("resname", tvResName.getText());
                startActivityForResult(intent, REQUEST_RESNAME);
            }
        });

        mProviderID = this.getIntent().getStringExtra("providerid");
        tvProviderName = (TextView) this.findViewById(R.id.tv_ProviderName);
        String providername = this.getIntent().getStringExtra("providername");
        // The provider label shows the incoming name only when an id is present.
        if (!StringUtils.isEmpty(mProviderID)) {
            tvProviderName.setText(providername);
        }
        tvProviderName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(BuySearchOptionActivity.this,
                        ProviderNameListActivity.class);
                intent.putExtra("providerid", mProviderID);
                intent.putExtra("showall", true);
                intent.putExtra("providername", tvProviderName.getText());
                startActivityForResult(intent, REQUEST_PROVIDER);
            }
        });

        if (!Common.isEmpty(mProviderID)) {
            String providerName = this.getIntent().getStringExtra(
                    "providername");
            tvProviderName.setText(providerName);
        }

        mOkButton = (Button) findViewById(R.id.btn_buysearch_ok);
        mOkButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent();
                // Only the name goes into the result here; the 全部 label is turned into an empty
                // string, meaning no warehouse filter.
                String warehousename = mWareHouseName.getText().toString();
                if (warehousename.equals("全部"))
                    warehousename = "";

                intent.putExtra("warehousename", warehousename);
                // The radio buttons map to 0, 1 and 2; when neither of the first two is checked
                // the value falls through to 2.
                int restype = 0;
                if (rbCode.isChecked())
                    restype = 0;
                else if (rbKa.isChecked())
                    restype = 1;
                else
                    restype = 2;

                int buytype = 0;
                // The tag is the Integer stored by setBuyType; if it is missing, the unboxing
                // throws, the catch swallows it, and buytype stays 0, the value setBuyType shows
                // as all.
                try {
                    buytype = (int) tv_buytype.getTag();
                } catch (Exception ex) {
                }

                intent.putExtra("restype", restype);
                intent.putExtra("buytype", buytype);

                // Both checkbox states are passed on as they are, and both dates below are
                // validated whether or not their box is checked.
                boolean checked = mCBStartDate.isChecked();
                intent.putExtra("startdatechecked", checked);

                checked = mCBEndDate.isChecked();
                intent.putExtra("enddatechecked", checked);

                String startdate = mStartDate.getText().toString();
                // An invalid date shows a toast and returns before setResult, so the form stays
                // open and nothing is handed back.
                if (!Common.isValidDate(startdate)) {
                    Toast.makeText(BuySearchOptionActivity.this,
                            "无效的起始日期", Toast.LENGTH_LONG).show();
                    return;
                }
                String enddate = mEndDate.getText().toString();
                if (!Common.isValidDate(enddate)) {
                    Toast.makeText(BuySearchOptionActivity.this,
                            "无效的结束日期", Toast.LENGTH_LONG).show();
                    return;
                }
                intent.putExtra("startdate", startdate);
                intent.putExtra("enddate", enddate);

                String key = etKey.getText().toString();
                intent.putExtra("key", key);

                // mClassName is assigned later in initData; that works because this code runs only
                // on a later click, after initData has returned.
                intent.putExtra("classid", mClassID);
                intent.putExtra("classname", mClassName.getText());

                intent.putExtra("HANDID", mHandID);
                intent.putExtra("HANDNAME", mHandName.getText());

                intent.putExtra("resid", mResID);

                // resname is added only when a resource id exists, while providername is always
                // present and is empty when there is no provider id.
                if (!TextUtils.isEmpty(mResID)) {
                    intent.putExtra("resname", tvResName.getText());
                }

                intent.putExtra("providerid", mProviderID);
                intent.putExtra("providername",
                        !TextUtils.isEmpty(mProviderID) ? tvProviderName.getText().toString() : "");
                setResult(RESULT_CODE, intent);
                finish();

            }
        });
        // Reads back the same keys the OK handler writes, so a caller can pass the previous result
        // in to reopen the form as it was; missing ints and booleans read as 0 and false.
        Bundle bundle = this.getIntent().getExtras();

        // A restype of 0 leaves the layout's default radio selection untouched.
        int restype = bundle.getInt("restype");
        if (restype == 1)
            rbKa.setChecked(true);
        else if (restype == 2)
            rbOther.setChecked(true);
        this.mCBStartDate
                .setChecked(bundle.getBoolean("startdatechecked"));
        this.mCBEndDate.setChecked(bundle.getBoolean("enddatechecked"));
        this.mStartDate.setText(bundle.getString("startdate"));
        this.mEndDate.setText(bundle.getString("enddate"));

        int buytype = bundle.getInt("buytype");
        etKey.setText(bundle.getString("key"));
        setBuyType(buytype);

        mClassName = (TextView) findViewById(R.id.tv_ClassName);
        mClassName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The class type code follows the radio selection at click time, so changing the
                // radio button before opening the list changes the type that is sent.
                String type = "";
                if (rbKa.isChecked()) {
                    type = "0001";
                } else if (rbOther.isChecked()) {
                    type = "0002";
                } else {
                    type = "0000";
                }
                Intent intent = new Intent(BuySearchOptionActivity.this,
                        ResClassListActivity.class);
                intent.putExtra("classid", mClassID);
                intent.putExtra("classtype", type);
                startActivityForResult(intent, REQUEST_CLASS);
            }
        });
        mClassID = bundle.getString("classid");
        // Without a class id the label shows the 请选择 prompt instead of a stored name.
        String classname = "请选择";
        if (!Common.isEmpty(mClassID)) {
            classname = bundle.getString("classname");
        }
        mClassName.setText(classname);

    }

    /**
     * Stores the type as the view's tag, which the OK handler reads back, and shows the matching
     * menu label; any value other than 1 to 4, including 0, shows the all label.
     */
    public void setBuyType(int BuyType) {
        tv_buytype.setTag(BuyType);
        if (BuyType == 1) {
            tv_buytype.setText(R.string.menuitem_buy);
        } else if (BuyType == 2) {
            tv_buytype.setText(R.string.menuitem_changein);
        } else if (BuyType == 3) {
            tv_buytype.setText(R.string.menuitem_changeout);
        } else if (BuyType == 4) {
            tv_buytype.setText(R.string.menuitem_buyreturn);
        } else {
            tv_buytype.setText(R.string.menuitem_all);
        }


    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode,
                                    Intent data) {
        // A picker closed without a result intent leaves every field unchanged, and super is not
        // called in that case.
        if (data == null)
            return;
        Bundle b = data.getExtras();

        // Each branch needs both its own request code and the picker's own result code; an empty
        // returned id resets the label to 全部, so id and label stay paired.
        if (requestCode == REQUEST_WAREHOUSENAME
                && resultCode == WareHouseListActivity.RESULT_WAREHOUSE) {
            mWarehouseID = b.getString("warehouseid", "");
            if (!TextUtils.isEmpty(mWarehouseID)) {
                mWareHouseName.setText(b.getString("warehousename", "全部"));
            } else {
                mWareHouseName.setText("全部");
            }

        }
        if (requestCode == REQUEST_CLASS && resultCode == ResClassListActivity.RESULT_CLASS) {
            mClassID = b.getString("classid", "");
            if (!TextUtils.isEmpty(mClassID)) {
                mClassName.setText(b.getString("classname", "全部"));
            } else {
                mClassName.setText("全部");
            }
        }
        if (requestCode == REQUEST_HAND
                && resultCode == EmployeeListActivity.RESULT_EMPLOYEE) {
            mHandID = b.getString("emplid", "");
            if (!TextUtils.isEmpty(mHandID)) {
                mHandName.setText(b.getString("emplname", "全部"));
            } else {
                mHandName.setText("全部");
            }
        }
        if (requestCode == REQUEST_RESNAME
                && resultCode == ResNameListActivity.RESULT_RES) {
            mResID = b.getString("resid", "");
            if (!TextUtils.isEmpty(mResID)) {
                tvResName.setText(b.getString("resname", "全部"));
            } else {
                tvResName.setText("全部");
            }
        }

        if (requestCode == REQUEST_PROVIDER
                && resultCode == ProviderNameListActivity.RESULT_PROVIDER) {
            mProviderID = b.getString("providerid", "");
            if (!TextUtils.isEmpty(mProviderID)) {
                // This branch passes no default name, unlike the others, so the label is whatever
                // the reply carries for providername.
                tvProviderName.setText(b.getString("providername"));
            } else {
                tvProviderName.setText("全部");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        // Inflated for every view registered with this activity; in the shown code that is only
        // tv_buytype.
        getMenuInflater().inflate(R.menu.menu_buy, menu);
        super.onCreateContextMenu(menu, v, menuInfo);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // An item not listed in the switch keeps type 0, which setBuyType shows as all.
        int type = 0;
        switch (item.getItemId()) {
            case R.id.mi_selectall:
                type = 0;
                break;
            case R.id.mi_buy:
                type = 1;
                break;
            case R.id.mi_changein:
                type = 2;
                break;
            case R.id.mi_changeout:
                type = 3;
                break;
            case R.id.mi_buyreturn:
                type = 4;
                break;
        }

        setBuyType(type);

        return super.onContextItemSelected(item);
    }

    /**
     * Butter Knife's generated binding calls this for both back views, which just close the form
     * without a result.
     */
    @OnClick({R.id.tv_back, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:// 返回。
            case R.id.tv_back:
                finish();
                break;
            default:
        }
    }
}
