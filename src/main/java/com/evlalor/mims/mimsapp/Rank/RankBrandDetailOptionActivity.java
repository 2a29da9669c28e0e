/*
 * Presents a filter screen. It reads the current filter from the launching Intent and lets the
 * user change class, warehouse, department, salesperson, date range, keyword and summary mode. On
 * OK it returns the filter as extras under the same keys. Each picker row opens a list activity
 * for a result, and onActivityResult stores the chosen ID in a field and shows the name, or "全部"
 * when the ID is empty. A choice lives only in its ID field and label text until OK validates both
 * dates, turns "全部" labels back into empty names and finishes with RESULT_CODE. mainTitle and
 * cbSum come from @BindView and must be bound before initData uses them.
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
import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.DepartListActivity;
import com.evlalor.mims.mimsapp.EmployeeListActivity;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.ResClassListActivity;
import com.evlalor.mims.mimsapp.WareHouseListActivity;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;

import java.text.ParseException;
import java.util.Calendar;

public class RankBrandDetailOptionActivity extends BaseActivity {
	
	/**
	 * Result code passed to setResult when OK succeeds.
	 */
	public static final int RESULT_CODE = 1;
	/**
	 * Request codes for the picker activities; each onActivityResult branch matches both a request
	 * code and that picker's own result code.
	 */
	public static final int REQUEST_CLASSNAME = 2;      //商品分类名称选择请求码
	public static final int REQUEST_DEPTNAME = 3;		//部门名称选择请求码
	public static final int REQUEST_HANDNAME = 3;		//营业员名称选择请求码
	public static final int REQUEST_WAREHOUSENAME = 2;	//仓库名称选择请求码
	
	private Button btnOK;
	private TextInputEditText etKey;
	private EditText etStartDate, etEndDate;
	private CheckBox mDate;
	private TextView mClassName,tvWareHouseName,tvDeptName,tvHandName;
	/**
	 * Selected IDs, set from the launching Intent and from picker results and sent back unchanged
	 * by OK; an empty string means no filter.
	 */
	private String mClassID = "", mWareHouseID = "" ,mDeptID = "" ,mHandID = "";
	@BindView(R.id.tv_back)
	TextView tvBack;
	@BindView(R.id.rl_back)
	RelativeLayout rlBack;
	@BindView(R.id.main_title)
	TextView mainTitle;
	@BindView(R.id.cbSum)
	CheckBox cbSum;

	/** 日历实例 */
	private Calendar calendar;
	/** 年月日 */
	private int mYear, mMonth, mDay;
	public MyApplication myApp;
	@Override
	protected int initContentView() {
		return R.layout.activity_rank_brand_detail_option;
	}

	@OnClick({R.id.rl_back, R.id.tv_back})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.rl_back:case R.id.tv_back:this.finish();break;
		}
	}
	@Override
	protected void initData() throws ParseException {

		mainTitle.setText("筛选");
		myApp= (MyApplication) this.getApplication();

		// Summary mode is checked by default when the caller passes no SUMMODE extra.
		cbSum.setChecked(getIntent().getBooleanExtra("SUMMODE", true));

		//分类名称
		mClassName = findViewById(R.id.tv_ClassName);
		// The class ID is kept as given, even null, while a missing or empty name is shown as
		// "全部".
		mClassID = getIntent().getStringExtra("classid");
		String className = getIntent().getStringExtra("classname");
		className = Common.isEmpty(className) ? "全部" : className;
		mClassName.setText(className);
		mClassName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(RankBrandDetailOptionActivity.this,
						ResClassListActivity.class);
// 传递一个默认值
				intent.putExtra("classid",mClassID);
				// Passes the label text, so the picker receives "全部" rather than an empty name
				// when no class is chosen.
				intent.putExtra("classname",mClassName.getText());
				startActivityForResult(intent, REQUEST_CLASSNAME);
			}
		});

        //仓库名称
        tvWareHouseName = (TextView)findViewById(R.id.tv_header_warehouse);
		mWareHouseID = getIntent().getStringExtra("warehouseid");
		String wareHouseName = getIntent().getStringExtra("warehousename");
        wareHouseName = Common.isEmpty(wareHouseName) ? "全部" : wareHouseName;
        tvWareHouseName.setText(wareHouseName);
        tvWareHouseName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RankBrandDetailOptionActivity.this,
                        WareHouseListActivity.class);
                // 传递一个默认值
                intent.putExtra("warehouseid",mWareHouseID);
                intent.putExtra("warehousename",tvWareHouseName.getText());
                // The warehouse picker is given the application-wide department ID from
                // MyApplication, not mDeptID chosen on this screen.
                intent.putExtra("deptid", MyApplication.getDeptID());
                startActivityForResult(intent, REQUEST_WAREHOUSENAME);
            }
        });

		//部门名称
		LinearLayout linearLayoutDept = (LinearLayout)findViewById(R.id.linearLayoutDept);
		// The department row shows only for the LIANSUO soft version when isOnlyDept is false;
		// when hidden, OK still returns its values.
		if(MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO && !MyApplication.isOnlyDept()){
			linearLayoutDept.setVisibility(View.VISIBLE);
		}
		else
			linearLayoutDept.setVisibility(View.GONE);

        tvDeptName =(TextView)findViewById(R.id.tv_DeptName);
		mDeptID = getIntent().getStringExtra("deptid");
		String deptName = getIntent().getStringExtra("deptname");
		// Here the ID decides: an empty department ID forces the ID to "" and the label to "全部",
		// even if a name was passed.
		if(Common.isEmpty(mDeptID)){
			mDeptID = "";
			deptName = "全部";
		}
        tvDeptName.setText(deptName);
        tvDeptName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RankBrandDetailOptionActivity.this, DepartListActivity.class);
                intent.putExtra("deptid", mDeptID);
                intent.putExtra("showall", true);
                intent.putExtra("deptname",tvDeptName.getText());
                startActivityForResult(intent, REQUEST_DEPTNAME);
            }
        });

        //营业员名称
		tvHandName = (TextView)findViewById(R.id.tv_HandName);
		mHandID = getIntent().getStringExtra("HANDID");
		String handName = getIntent().getStringExtra("HANDNAME");
		// Unlike the department row, the name decides: an empty name clears the ID even when one
		// was supplied.
		if(Common.isEmpty(handName)){
			mHandID = "";
			handName = "全部";
		}
        tvHandName.setText(handName);
        tvHandName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				Intent intent = new Intent(RankBrandDetailOptionActivity.this, EmployeeListActivity.class);
				intent.putExtra("emplid", mHandID);
				startActivityForResult(intent, REQUEST_HANDNAME);
            }
        });


		//开始、结束日期
		mDate = findViewById(R.id.cb_Date);
		// The date filter is on by default; start falls back to DateTimeUtil.getFirstDate() and
		// end to getToday() when their extras are empty.
		mDate.setChecked(getIntent().getBooleanExtra("datechecked", true));
		String startdate = getIntent().getStringExtra("startdate");
		etStartDate = findViewById(R.id.et_StartDate);
		if (Common.isEmpty(startdate)) {
			etStartDate.setText(DateTimeUtil.getFirstDate());
		} else {
			etStartDate.setText(startdate);
		}
		String enddate = getIntent().getStringExtra("enddate");
		etEndDate = findViewById(R.id.et_EndDate);
		if (Common.isEmpty(enddate)) {
			etEndDate.setText(DateTimeUtil.getToday());
		} else {
			etEndDate.setText(enddate);
		}

		// Captured once here, so every date dialog opens on the date this screen was created, not
		// on the date already in the field.
		calendar = Calendar.getInstance();

		etKey = (TextInputEditText) findViewById(R.id.et_Key);
		etKey.setText(getIntent().getStringExtra("key"));


		etStartDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 注册日期设置监听器
				DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
						RankBrandDetailOptionActivity.this.mYear = year;
						RankBrandDetailOptionActivity.this.mMonth = monthOfYear;
						RankBrandDetailOptionActivity.this.mDay = dayOfMonth;
						// The picker month is zero-based, hence the +1; single digits are
						// zero-padded, so monthOfYear 2 and day 5 give a "-03-05" suffix.
						etStartDate.setText(mYear + "-"
								+ ((mMonth + 1) < 10 ? ("0" + (mMonth + 1)) : (mMonth + 1)) + "-"
								+ ((mDay < 10) ? "0" + mDay : mDay));
					}
				};
				// 创建DatePickerDialog对象
				DatePickerDialog datePickerDialog = new DatePickerDialog(RankBrandDetailOptionActivity.this, listener,
						calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
						calendar.get(Calendar.DAY_OF_MONTH));
				datePickerDialog.show();
			}
		});
		etEndDate = findViewById(R.id.et_EndDate);
		etEndDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 注册日期设置监听器
				DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
						RankBrandDetailOptionActivity.this.mYear = year;
						RankBrandDetailOptionActivity.this.mMonth = monthOfYear;
						RankBrandDetailOptionActivity.this.mDay = dayOfMonth;
						etEndDate.setText(mYear + "-"
								+ ((mMonth + 1) < 10 ? ("0" + (mMonth + 1)) : (mMonth + 1)) + "-"
								+ ((mDay < 10) ? "0" + mDay : mDay));
					}
				};
				// 创建DatePickerDialog对象
				DatePickerDialog datePickerDialog = new DatePickerDialog(RankBrandDetailOptionActivity.this, listener,
						calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
						calendar.get(Calendar.DAY_OF_MONTH));
				datePickerDialog.show();
			}
		});
		btnOK = (Button) findViewById(R.id.btn_OK);
		btnOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// Extras go in before the dates are checked, but an invalid date returns early
				// without setResult, so the screen stays open and nothing is sent.
				intent.putExtra("datechecked", mDate.isChecked());

                String warehousename = tvWareHouseName.getText().toString();
                // A "全部" label is sent back as an empty name, while the matching ID is sent as
                // stored.
                warehousename = warehousename.equals("全部") ? "" : warehousename;
				intent.putExtra("warehousename", warehousename);
				intent.putExtra("warehouseid",mWareHouseID);

				String deptName= tvDeptName.getText().toString();
				deptName = deptName.equals("全部") ? "" : deptName;
				intent.putExtra("deptname",deptName);
				intent.putExtra("deptid",mDeptID);

				String handName = tvHandName.getText().toString();
				handName = handName.equals("全部") ? "" : handName;
				intent.putExtra("HANDNAME",handName);
				intent.putExtra("HANDID",mHandID);



				String classname = mClassName.getText().toString();
				classname = classname.equals("全部") ? "" : classname;
				intent.putExtra("classname",classname);

				intent.putExtra("classid",mClassID);

				String startdate = etStartDate.getText().toString();
				// Common.isValidDate decides which formats are accepted; start is checked first,
				// so only its toast shows when both dates are bad.
				if (!Common.isValidDate(startdate)) {
					Toast.makeText(RankBrandDetailOptionActivity.this, "无效的起始日期",
							Toast.LENGTH_LONG).show();
					return;
				}
				String enddate = etEndDate.getText().toString();
				if (!Common.isValidDate(enddate)) {
					Toast.makeText(RankBrandDetailOptionActivity.this, "无效的结束日期",
							Toast.LENGTH_LONG).show();
					return;
				}
				intent.putExtra("startdate", startdate);
				intent.putExtra("enddate", enddate);
				// The keyword is sent as typed, possibly empty; there is no trimming or
				// validation.
				intent.putExtra("key", etKey.getText().toString());
				intent.putExtra("SUMMODE", cbSum.isChecked());
				setResult(RESULT_CODE , intent);
				finish();
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 用来处分组代码
		if (requestCode == REQUEST_CLASSNAME
				&& resultCode == ResClassListActivity.RESULT_CLASS) {
			Bundle extras = data.getExtras();
			// A missing classid becomes "", and then the returned name is ignored and the label
			// reset to "全部".
			mClassID = extras.getString("classid", "");
			String classname = "全部";
			if (!TextUtils.isEmpty(mClassID)) {
				classname = extras.getString("classname", "全部");
			}
			mClassName.setText(classname);
		}

        // 用来处分组仓库
        if (requestCode == REQUEST_WAREHOUSENAME
                && resultCode == WareHouseListActivity.RESULT_WAREHOUSE) {
            Bundle extras = data.getExtras();
            mWareHouseID = extras.getString("warehouseid", "");
            String waehousename = "全部";
            if (!TextUtils.isEmpty(mWareHouseID)) {
                waehousename = extras.getString("warehousename", "全部");
            }
            tvWareHouseName.setText(waehousename);
        }


		// 用来处分组部门
		if (requestCode == REQUEST_DEPTNAME
				&& resultCode == 1) {
			Bundle extras = data.getExtras();
			mDeptID = extras.getString("deptid", "");
			String deptname = "全部";
			if (!TextUtils.isEmpty(mDeptID)) {
				deptname = extras.getString("deptname", "全部");
			}
			tvDeptName.setText(deptname);
		}

		// 用来处分组营业员
		if (requestCode == REQUEST_HANDNAME
				&& resultCode == EmployeeListActivity.RESULT_EMPLOYEE) {
			Bundle extras = data.getExtras();
			// The employee picker returns emplid and emplname; OK sends them back as HANDID and
			// HANDNAME.
			mHandID = extras.getString("emplid", "");
			String handname = "全部";
			if (!TextUtils.isEmpty(mHandID)) {
				handname = extras.getString("emplname", "全部");
			}
			tvHandName.setText(handname);
		}
	}

}
