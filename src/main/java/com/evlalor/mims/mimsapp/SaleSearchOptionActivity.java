/*
 * Edits the filters of a sales search and returns them to the screen that opened it. initData
 * reads the current filter values from the launching intent and fills the views. It also wires
 * each picker label to a list screen started for a result, and onActivityResult stores the chosen
 * ID in a field and the chosen name in the label. The sale type is kept as an integer tag on its
 * label, set by setSaleType from a context menu. The OK button validates both dates, packs every
 * filter into a result intent sent with RESULT_CODE, and finishes.
 */
package com.evlalor.mims.mimsapp;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.evlalor.mims.mimsapp.activity.finance.ClientListActivity;
import com.evlalor.mims.mimsapp.activity.finance.ProviderNameListActivity;
import com.evlalor.mims.mimsapp.util.StringUtils;

import java.text.ParseException;
import java.util.Calendar;

public class SaleSearchOptionActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Request code for the warehouse picker; onActivityResult acts only when this code arrives
     * together with the picker's own result code.
     */
    public final static int REQUEST_WAREHOUSENAME = 2;

    /**
     * Result code sent with the filter intent once OK passes date validation; the back and home
     * paths finish without setting any result.
     */
    public final static int RESULT_CODE = 1;

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_back)
    TextView tvBack;

    public MyApplication myApp;

    private RadioButton rbCode;
    private RadioButton rbKa;
    private RadioButton rbOther;
    private EditText mStartDate;
    private EditText mEndDate;
    private CheckBox mCBStartDate;
    private CheckBox mCBEndDate;
    private Button mOkButton;
    private TextInputEditText etKey;
    private TextView tv_saletype;

    private TextView mWareHouseName;
    /**
     * Selected IDs such as this one start empty and are replaced from the launching intent or a
     * picker; an empty ID means no filter and goes with the "全部" label.
     */
    private String mWarehouseID = "";

    private TextView mHandName;
    private String mHandID = "";
    /**
     * Each of these request codes identifies one picker in onActivityResult, so they must stay
     * distinct from each other and from REQUEST_WAREHOUSENAME.
     */
    private static int REQUEST_HAND = 4;

    private TextView mClassName;
    private String mClassID = "";
    private static int REQUEST_CLASS = 3;

    private static int REQUEST_RESNAME = 6;
    private String mResID = "";

    private TextView tvResName;

    private static  int REQUEST_PROVIDER = 5;

    private static int REQUEST_CLIENT = 7;

    private TextView tvProviderName;

    private String mProviderID;//供应商id

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initData() throws ParseException {
        // View lookups come before the click handlers that use them, and the restore block further
        // down needs the radio buttons, checkboxes, date fields and key field to be found first.
        mainTitle.setText("筛选");

        //自定义应用类
        myApp = (MyApplication)getApplication();

        llProviderName = (LinearLayout)findViewById(R.id.linearLayoutProvider);
        radioGroup = (RadioGroup)findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(this);


        mWareHouseName = (TextView)findViewById(R.id.tv_header_warehouse);
        mWarehouseID = getIntent().getStringExtra("warehouseid");

        String wname =getIntent().getStringExtra("warehousename");//传 warehousename

        // An empty warehouse name also clears the ID, so the picker and the label never disagree
        // about whether a warehouse is selected.
        if (Common.isEmpty(wname)) {
            mWarehouseID = "";
            wname = "全部";
        }
        mWareHouseName.setText(wname);

        mHandName = (TextView)findViewById(R.id.tv_HandName);

        mHandID = getIntent().getStringExtra("HANDID");
        // An empty hand ID shows "全部"; otherwise the name extra is shown only when present,
        // leaving the layout text if it is missing.
        if (Common.isEmpty(mHandID)) {
            mHandName.setText("全部");
        }
        else
        {
            String hname =getIntent().getStringExtra("HANDNAME");
            if ( !Common.isEmpty(hname)) mHandName.setText(hname);
        }

        mHandName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SaleSearchOptionActivity.this, EmployeeListActivity.class);
                intent.putExtra("emplid", mHandID);
                // The current label text goes with the ID so the employee list receives the
                // existing selection.
                intent.putExtra("emplname", mHandName.getText());
                SaleSearchOptionActivity.this.startActivityForResult(intent, REQUEST_HAND);
            }
        });

        // warehouse 点击事件
        mWareHouseName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SaleSearchOptionActivity.this, WareHouseListActivity.class);
                intent.putExtra("warehouseid", mWarehouseID);
                intent.putExtra("warehousename", mWareHouseName.getText());
                // The department ID from the application object is passed along with the current
                // warehouse selection.
                intent.putExtra("deptid", MyApplication.getDeptID());

                SaleSearchOptionActivity.this.startActivityForResult(intent, REQUEST_WAREHOUSENAME);

            }
        });
        rbCode = (RadioButton)findViewById(R.id.rb_salesearch_code);
        rbKa = (RadioButton)findViewById(R.id.rb_salesearch_ka);
        rbOther = (RadioButton)findViewById(R.id.rb_salesearch_other);

        mCBStartDate = (CheckBox)findViewById(R.id.cb_salesearch_startdate);
        mCBEndDate = (CheckBox)findViewById(R.id.cb_salesearch_enddate);

        etKey = (TextInputEditText)findViewById(R.id.et_salesearch_key);
        tv_saletype = (TextView)findViewById(R.id.tv_saletype) ;
        // Registering the activity as the context menu creator lets a plain click open the menu
        // through showContextMenu; onCreateContextMenu inflates the entries and
        // onContextItemSelected applies the choice.
        tv_saletype.setOnCreateContextMenuListener(this);
        tv_saletype.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.showContextMenu();
            }
        });



        // Captured once, so both date dialogs open at this moment's date rather than at the date
        // already in the field.
        calendar = Calendar.getInstance();// 获取系统的日期
        mStartDate = (EditText) findViewById(R.id.et_StartDate);

        mStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(SaleSearchOptionActivity.this,

                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month,
                                                  int dayOfMonth) {
                                // mYear, mMonth and mDay are shared with the end-date listener and
                                // hold whichever date was picked last. The text is year-month-day:
                                // DatePicker months are zero-based, so one is added, and month and
                                // day are padded to two digits, e.g. month index 2 and day 5
                                // become 03 and 05.
                                mYear = year;
                                mMonth = month;
                                mDay = dayOfMonth;
                                mStartDate.setText(new StringBuilder().append(mYear).append("-")
                                        .append(mMonth + 1<10? "0"+(mMonth + 1):(mMonth + 1)).append("-")
                                        .append((mDay < 10) ? "0" + mDay : mDay));
                            }
                        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });



        mEndDate = (EditText) findViewById(R.id.et_EndDate);

        mEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(SaleSearchOptionActivity.this,

                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month,
                                                  int dayOfMonth) {
                                mYear = year;
                                mMonth = month;
                                mDay = dayOfMonth;
                                // Same formatting as the start date, written to the end-date
                                // field.
                                mEndDate.setText(new StringBuilder().append(mYear).append("-")
                                        .append(mMonth + 1<10? "0"+(mMonth + 1):(mMonth + 1)).append("-")
                                        .append((mDay < 10) ? "0" + mDay : mDay));
                            }
                        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        tvResName =(TextView)findViewById(R.id.tv_ResName);

        mResID = getIntent().getStringExtra("resid");//传 resid
        // The resource name is shown only when a resid came in; otherwise the layout text stays.
        if (!Common.isEmpty(mResID)){
            String resname =getIntent().getStringExtra("resname");//传 resname
            tvResName.setText(resname);
        }
        tvResName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(SaleSearchOptionActivity.this,ResNameListActivity.class);
                intent.putExtra("resid",mResID);//resid
                intent.putExtra("resname",tvResName.getText());//resname
                SaleSearchOptionActivity.this.startActivityForResult(intent, REQUEST_RESNAME);
            }
        });

        //供应商名称
        mProviderID = getIntent().getStringExtra("providerid");

        String providername;
        tvProviderName =(TextView)findViewById(R.id.tv_ProviderName);
        providername = getIntent().getStringExtra("providername");
        // The provider label is filled from the intent only when a provider ID is present.
        if (!StringUtils.isEmpty(mProviderID))
        {
            providername =getIntent().getStringExtra("providername");//传 providername
            tvProviderName.setText(providername);
        }

        tvProviderName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(SaleSearchOptionActivity.this,ProviderNameListActivity.class);
                intent.putExtra("providerid",mProviderID);//providerid
                intent.putExtra("showall",true);
                intent.putExtra("providername",tvProviderName.getText());
                SaleSearchOptionActivity.this.startActivityForResult(intent, REQUEST_PROVIDER);
            }
        });


        if (!Common.isEmpty(mProviderID)){
            providername =getIntent().getStringExtra("providername");
            tvProviderName.setText(providername);
        }
        //客户名称;
        mClientID = getIntent().getStringExtra("clientid");
        String clientname = getIntent().getStringExtra("clientname");
        tvClientName =(TextView)findViewById(R.id.tv_ClientName);
        tvClientName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SaleSearchOptionActivity.this, ClientListActivity.class);
                // Only the client ID is passed, unlike the other pickers, which also pass the
                // current label text.
                intent.putExtra("clientid", mClientID);
                SaleSearchOptionActivity.this.startActivityForResult(intent, REQUEST_CLIENT);
            }
        });

        if (!Common.isEmpty(mClientID)){
            tvClientName.setText(clientname);
        } else     tvClientName.setText("全部");

        mOkButton = (Button)findViewById(R.id.btn_salesearch_ok);

        mOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                String wname = mWareHouseName.getText().toString();
                // The "全部" label is turned back into an empty name, so the caller sees no
                // warehouse filter.
                intent.putExtra("warehousename", wname.equals("全部") ? "" : wname);
                // restype encodes the radio choice as 0 for code, 1 for ka and 2 for other; the
                // restore block below reads the same mapping back.
                intent.putExtra("restype", rbCode.isChecked() ? 0 : (rbKa.isChecked() ? 1 : 2));
                int saletype = 0;

                // The tag is the boxed int set by setSaleType. If it were absent, unboxing null
                // would throw, and the catch leaves saletype at 0, which setSaleType shows as all.
                try {
                    saletype = (int)tv_saletype.getTag();
                }catch (Exception e) {}
                intent.putExtra("saletype", saletype);
                intent.putExtra("startdatechecked", mCBStartDate.isChecked());
                intent.putExtra("enddatechecked", mCBEndDate.isChecked());
                String startdate = mStartDate.getText().toString();
                // Both dates must pass Common.isValidDate even when their checkboxes are
                // unchecked. On failure a toast is shown and the handler returns before setResult,
                // so the screen stays open and nothing is returned.
                if (!Common.isValidDate(startdate)) {
                    Toast.makeText(SaleSearchOptionActivity.this, "无效的起始日期", Toast.LENGTH_LONG).show();
                    return ;
                }
                String enddate = mEndDate.getText().toString();
                if (!Common.isValidDate(enddate)) {
                    Toast.makeText(SaleSearchOptionActivity.this, "无效的结束日期", Toast.LENGTH_LONG).show();
                    return ;
                }
                intent.putExtra("startdate", startdate);
                intent.putExtra("enddate", enddate);
                intent.putExtra("key", etKey.getText().toString());
                intent.putExtra("classid", mClassID);
                // The label text is sent as it stands, so with no class chosen it is the "请选择"
                // placeholder or "全部".
                intent.putExtra("classname", mClassName.getText());

                intent.putExtra("HANDID", mHandID);
                intent.putExtra("HANDNAME", mHandName.getText());

                intent.putExtra("resid", mResID);
                // resname is added only for a non-empty resid. The provider and client names
                // become empty strings when their ID is empty, so a "全部" label is never sent as a
                // name.
                if (!TextUtils.isEmpty(mResID)) intent.putExtra("resname", tvResName.getText());

                //供应商 传 providerid
                intent.putExtra("providerid", mProviderID);
                String providername = (TextUtils.isEmpty(mProviderID)) ? "" : tvProviderName.getText().toString();

                intent.putExtra("providername", providername);

                //客户名称 传 clientid
                intent.putExtra("clientid", mClientID);
                String clientname = (TextUtils.isEmpty(mClientID)) ? "" : tvClientName.getText().toString();
                intent.putExtra("clientname", clientname);

                SaleSearchOptionActivity.this.setResult(RESULT_CODE, intent);
                SaleSearchOptionActivity.this.finish();
            }

        });
        // Restores the values the caller passed in. A missing restype reads as 0 and selects the
        // code option; each branch also sets the provider row's visibility to match
        // onCheckedChanged.
        Bundle args = getIntent().getExtras();
        int val = args.getInt("restype");
        if (val == 0) {
            rbCode.setChecked(true);
            llProviderName.setVisibility(LinearLayout.VISIBLE); //显示
        }
        else if (val == 1) {
            rbKa.setChecked(true);
            llProviderName.setVisibility(LinearLayout.GONE);  //隐藏
        }
        else {
            rbOther.setChecked(true);
            llProviderName.setVisibility(LinearLayout.GONE);  //隐藏
        }
        mCBStartDate.setChecked(args.getBoolean("startdatechecked"));
        mCBEndDate.setChecked(args.getBoolean("enddatechecked"));
        mStartDate.setText(args.getString("startdate"));
        mEndDate.setText(args.getString("enddate"));

        // A missing saletype reads as 0, which setSaleType shows as all.
        val = args.getInt("saletype");
        etKey.setText(args.getString("key"));
        setSaleType(val);

        // The class label is looked up after the restore block; the OK handler reads it only on
        // click, by which time it is set.
        mClassName = (TextView)findViewById(R.id.tv_ClassName);

        mClassName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The class type sent to the class list follows the radio choice: ka gives "0001",
                // other gives "0002", and code gives "0000".
                String classType = rbKa.isChecked() ? "0001" : (rbOther.isChecked() ? "0002" : "0000");
                Intent intent = new Intent(SaleSearchOptionActivity.this, ResClassListActivity.class);
                intent.putExtra("classid", mClassID);
                intent.putExtra("classtype", classType);
                SaleSearchOptionActivity.this.startActivityForResult(intent, REQUEST_CLASS);
            }
        });

        mClassID = args.getString("classid");
        // The placeholder is shown unless a class ID came in, in which case the saved class name
        // is used.
        String cname = "请选择";
        if (!Common.isEmpty(mClassID))
            cname = args.getString("classname");
        mClassName.setText(cname);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The provider row is visible only for the code option; ka and any other id hide it,
        // matching the restype 0 case in initData.
        switch (checkedId){
            case R.id.rb_salesearch_code:// 代码
                // 显示供应商
                llProviderName.setVisibility(LinearLayout.VISIBLE); //显示
                break;
            case R.id.rb_salesearch_ka: // ka
                // 隐藏供应商
                llProviderName.setVisibility(LinearLayout.GONE);  //隐藏
                break;
            default:  //其他
                // 隐藏供应商
                llProviderName.setVisibility(LinearLayout.GONE);  //隐藏
                break;
        }
    }

    public void setSaleType(int type) {
        // Stored as the tag so the OK handler can read it back. Values 1 to 4 pick the matching
        // menu string; any other value, including 0, shows the all label.
        tv_saletype.setTag(type);
        if(type == 1) {
            tv_saletype.setText(R.string.menuitem_sale);
        }
        else if(type == 2) {
            tv_saletype.setText(R.string.menuitem_changein);
        }
        else if(type == 3) {
            tv_saletype.setText(R.string.menuitem_changeout);
        }
        else if(type == 4) {
            tv_saletype.setText(R.string.menuitem_return);
        }
        else tv_saletype.setText(R.string.menuitem_all);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picker that returns no data intent is ignored, and in that case super.onActivityResult
        // is not reached.
        if (data == null) return;
        Bundle bundle = data.getExtras();
        // Each branch needs both the request code and that picker's own result code. An empty
        // returned ID resets the label to "全部", and a missing name extra also falls back to "全部".
        if (requestCode == REQUEST_WAREHOUSENAME
                && resultCode == WareHouseListActivity.RESULT_WAREHOUSE
                ) {
            mWarehouseID = bundle.getString("warehouseid", "");
            if (!TextUtils.isEmpty(mWarehouseID))
                mWareHouseName.setText(bundle.getString("warehousename", "全部"));
            else mWareHouseName.setText("全部");
        }
        if (requestCode == REQUEST_CLASS
                && resultCode == ResClassListActivity.RESULT_CLASS) {
            mClassID = bundle.getString("classid", "");
            if (!TextUtils.isEmpty(mClassID))
                mClassName.setText(bundle.getString("classname", "全部"));
            else mClassName.setText("全部");

        }

        if (requestCode == REQUEST_HAND && resultCode == EmployeeListActivity.RESULT_EMPLOYEE) {
            mHandID = bundle.getString("emplid", "");
            if (!TextUtils.isEmpty(mHandID))
                mHandName.setText(bundle.getString("emplname", "全部"));
            else mHandName.setText("全部");
        }
        //门店名称
        if (requestCode == REQUEST_RESNAME && resultCode == ResNameListActivity.RESULT_RES) {
            mResID = bundle.getString("resid", "");
            if (!TextUtils.isEmpty(mResID))
                tvResName.setText(bundle.getString("resname", "全部"));
            else tvResName.setText("全部");
        }
        //供应商
        if (requestCode == REQUEST_PROVIDER && resultCode == ProviderNameListActivity.RESULT_PROVIDER) {
            // Unlike the branches above, no default name is given here, so a non-empty ID with no
            // name extra sets null text on the label.
            mProviderID = bundle.getString("providerid", "");
            if (!TextUtils.isEmpty(mProviderID))
                tvProviderName.setText(bundle.getString("providername"));
            else tvProviderName.setText("全部");
        }
        //客户
        if (requestCode == REQUEST_CLIENT && resultCode == ClientListActivity.RESULT_CLIENT) {
            mClientID = bundle.getString("clientid", "");
            if (!TextUtils.isEmpty(mClientID))
                tvClientName.setText(bundle.getString("clientname"));
            else tvClientName.setText("全部");
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        MenuInflater inflater = getMenuInflater();

        // Inflated for every view registered with this activity, and only the sale type label is
        // registered.
        inflater.inflate(R.menu.menu_sale, menu);
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home finishes without setting a result, so the caller keeps its old filters.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // An unmatched item leaves type at 0, which resets the label to all.
        int type = 0;
        switch (item.getItemId()) {
            case R.id.mi_saler:
                type = 1;
                break;
            case R.id.mi_changein:
                type = 2;
                break;
            case R.id.mi_changeout:
                type = 3;
                break;
            case R.id.mi_return:
                type = 4;
                break;
        }
        setSaleType(type);

        return super.onContextItemSelected(item);
    }
    @OnClick({R.id.rl_back, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both back views finish without a result, like the home item.
            case R.id.rl_back:  // 返回上一页
            case R.id.tv_back:  // 返回上一页
                finish();
                break;
        }
    }

    /**
     * Scratch date parts written by both date listeners.
     */
    private int mYear, mMonth, mDay;
    private Calendar calendar;// 用来装日期的
    private LinearLayout llProviderName;
    private String mClientID;
    private TextView tvClientName;
    private RadioGroup radioGroup;

    @Override
    protected int initContentView() {
        return R.layout.activity_sale_search_option;
    }

}
