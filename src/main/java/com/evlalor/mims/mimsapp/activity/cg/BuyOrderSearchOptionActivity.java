/*
 * Builds the purchase-order filter screen, pre-filling it from the launching intent's extras and
 * returning the chosen filters to the caller. initData reads the date range, area class, provider,
 * series class, resource, handler and bill state, and shows defaults where an extra is absent.
 * Tapping a selector label starts a list activity for a result under its own request code, and
 * onActivityResult stores the returned ID in a field and updates the label. The OK button
 * validates both dates, then packs the fields and labels back into extras under the same keys
 * initData reads, so the caller can pass them straight back on the next launch.
 */
package com.evlalor.mims.mimsapp.activity.cg;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Class3ListActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.EmployeeListActivity;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.ResClassListActivity;
import com.evlalor.mims.mimsapp.ResNameListActivity;
import com.evlalor.mims.mimsapp.activity.finance.ProviderNameListActivity;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;
import com.evlalor.mims.mimsapp.util.StringUtils;

import java.text.ParseException;
import java.util.Calendar;

public class BuyOrderSearchOptionActivity extends BaseActivity {


    /**
     * Result code the caller must check for; 1 is the same value as Activity.RESULT_FIRST_USER, so
     * it does not clash with RESULT_OK or RESULT_CANCELED.
     */
    public static final int RESULT_BUYORDERSEARCHOPTION = 1;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    /**
     * Request codes 3 to 7 are all distinct, so onActivityResult can tell which selector returned;
     * each branch there also checks the picker's own result code.
     */
    private static int REQUEST_CLASS = 3;
    private static int REQUEST_HANDNAME = 4;
    private static int REQUEST_PROVIDER = 5;
    private static int REQUEST_RESNAME = 6;
    private static int REQUEST_AREACLASSNAME = 7;
    /**
     * Set once in initData, so both date pickers open on the date of that moment, not on the date
     * already typed in the field.
     */
    private Calendar calendar;
    @BindView(R.id.et_StartDate)
    EditText etStartDate;
    @BindView(R.id.et_EndDate)
    EditText etEndDate;
    @BindView(R.id.tv_AreaClassName)
    TextView tvAreaClassName;
    @BindView(R.id.tv_ProviderName)
    TextView tvProviderName;
    @BindView(R.id.tv_ClassName)
    TextView tvClassName;
    @BindView(R.id.tv_ResName)
    TextView tvResName;
    @BindView(R.id.tv_HandName)
    TextView tvHandName;
    @BindView(R.id.rb_All)
    RadioButton radioButtonAll;
    @BindView(R.id.rb_NotDone)
    RadioButton radioButtonNotDone;
    @BindView(R.id.rb_Done)
    RadioButton radioButtonDone;
    /**
     * Selected IDs for the filters. A null or empty value means no selection, and btn_OK then
     * leaves out the matching name extra.
     */
    private String mAreaClassID;
    private String mProviderID;
    private String mClassID;
    private String mResID;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() throws ParseException {
        // Sets the title text shown to the user, "筛选" ("filter").
        mainTitle.setText("筛选");

        String mStartDateString = getIntent().getStringExtra("startdate");
        String mEndDateString = getIntent().getStringExtra("enddate");
        // A missing or empty start date falls back to DateTimeUtil.getFirstDate(), and a missing
        // end date falls back to getToday(), so both fields start non-empty.
        if (!StringUtils.isEmpty(mStartDateString)) {
            etStartDate.setText(mStartDateString);
        } else {
            etStartDate.setText(DateTimeUtil.getFirstDate());
        }

        if (!StringUtils.isEmpty(mEndDateString)) {
            etEndDate.setText(mEndDateString);
        } else {
            etEndDate.setText(DateTimeUtil.getToday());

        }

        calendar = Calendar.getInstance();
        etStartDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                // monthOfYear is zero-based, so 1 is added before padding; for example monthOfYear
                // 2 and dayOfMonth 5 give "year-03-05".
                new DatePickerDialog(BuyOrderSearchOptionActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            public void onDateSet(DatePicker arg0, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // 在TextView上显示日期
                                etStartDate
                                        .setText(year
                                                + "-"
                                                + ((monthOfYear + 1) < 10 ? "0"
                                                + (monthOfYear + 1)
                                                : (monthOfYear + 1))
                                                + "-"
                                                + (dayOfMonth < 10 ? ("0" + dayOfMonth)
                                                : dayOfMonth));
                            }
                        },
                        // 设置初始日期
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }

        });
        etEndDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                new DatePickerDialog(BuyOrderSearchOptionActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            public void onDateSet(DatePicker arg0, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // 在TextView上显示日期
                                etEndDate
                                        .setText(year
                                                + "-"
                                                + ((monthOfYear + 1) < 10 ? "0"
                                                + (monthOfYear + 1)
                                                : (monthOfYear + 1))
                                                + "-"
                                                + (dayOfMonth < 10 ? ("0" + dayOfMonth)
                                                : dayOfMonth));
                            }
                        },
                        // 设置初始日期
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        //大类带过来
        mAreaClassID = getIntent().getStringExtra("areaclassid");
        // The area class name is shown only when the extra is non-empty; otherwise the label keeps
        // its layout text.
        String mAreaClassNameString = getIntent().getStringExtra("areaclassname");
        if (!StringUtils.isEmpty(mAreaClassNameString)) {
            tvAreaClassName.setText(mAreaClassNameString);
        }

        //供应商
        mProviderID = getIntent().getStringExtra("providerid");
        // The provider name extra is used only when a provider ID came in; without an ID the label
        // shows "请选择" ("please select") even if a name was passed.
        String mProviderNameString = "请选择";
        if (!Common.isEmpty(mProviderID)) {
            mProviderNameString = getIntent().getStringExtra("providername");
        }
        tvProviderName.setText(mProviderNameString);

        //系列名称
        mClassID = getIntent().getStringExtra("classid");
        String mClassNameString = getIntent().getStringExtra("classname");
        // The series label depends on the name extra, but the resource label below depends on the
        // resource ID, so a resource ID with no name shows an empty label.
        if (StringUtils.isEmpty(mClassNameString)) {
            tvClassName.setText(R.string.title_all);
        } else {
            tvClassName.setText(mClassNameString);
        }

        //物资名称
        mResID = getIntent().getStringExtra("resid");
        String mResNameString = getIntent().getStringExtra("resname");
        if (StringUtils.isEmpty(mResID)) {
            tvResName.setText(R.string.title_all);
        } else {
            tvResName.setText(mResNameString);
        }

        //经办人
        String mHandName = getIntent().getStringExtra("HANDNAME");
        if (StringUtils.isEmpty(mHandName)) {
            tvHandName.setText(R.string.title_all);
        } else {
            tvHandName.setText(mHandName);
        }

        //订单状态初始化:
        int mBillState = getIntent().getIntExtra("BillState", -1);
        // The bill state defaults to -1 when absent, and any value other than 0 or 1 selects
        // "All". The same mapping is reversed in btn_OK.
        if (mBillState == 0) {
            radioButtonNotDone.setChecked(true);
        } else if (mBillState == 1) {
            radioButtonDone.setChecked(true);
        } else {
            radioButtonAll.setChecked(true);
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_buy_order_search_option;
    }


    /**
     * The seven bound views share this handler, and the switch picks the action by view ID.
     */
    @OnClick({R.id.rl_back, R.id.tv_AreaClassName, R.id.tv_ClassName, R.id.tv_HandName, R.id.tv_ProviderName, R.id.tv_ResName, R.id.btn_OK})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_AreaClassName:
                // The local intent declared in this case is shared by the later cases, because a
                // switch is a single scope; each case assigns it before use.
                Intent intent = new Intent(this, Class3ListActivity.class);
                intent.putExtra("class3id", mAreaClassID);
                startActivityForResult(intent, REQUEST_AREACLASSNAME);
                break;
            case R.id.tv_ClassName:
                intent = new Intent(this, ResClassListActivity.class);
                intent.putExtra("classid", mClassID);
                intent.putExtra("classname", tvClassName.getText().toString());
                startActivityForResult(intent, REQUEST_CLASS);
                break;
            case R.id.tv_HandName:
                intent = new Intent(this, EmployeeListActivity.class);
                startActivityForResult(intent, REQUEST_HANDNAME);
                break;
            case R.id.tv_ProviderName:
                intent = new Intent(this, ProviderNameListActivity.class);
                intent.putExtra("providerid", mProviderID);
                // Passes false for "showall" to the provider list and hands over the current label
                // text so the list can mark the current choice.
                intent.putExtra("showall", false);

                intent.putExtra("providername", tvProviderName.getText());
                startActivityForResult(intent, REQUEST_PROVIDER);
                break;
            case R.id.tv_ResName:
                intent = new Intent(this, ResNameListActivity.class);
                intent.putExtra("resid", mResID);
                intent.putExtra("resname", tvResName.getText());
                startActivityForResult(intent, REQUEST_RESNAME);
                break;
            case R.id.btn_OK:
                intent = new Intent();
                // The bill state is -1 for All, 0 for NotDone and 1 for Done, matching what
                // initData reads back.
                int index = -1;
                if (radioButtonNotDone.isChecked()) {
                    index = 0;
                } else if (radioButtonDone.isChecked()) {
                    index = 1;
                }
                intent.putExtra("BillState", index);

                String mStartDateString = etStartDate.getText().toString();
                // An invalid date shows a toast and returns before setResult, so the screen stays
                // open and the caller gets nothing.
                if (!Common.isValidDate(mStartDateString)) {
                    Toast.makeText(BuyOrderSearchOptionActivity.this, "无效的起始日期", Toast.LENGTH_LONG).show();
                    return;
                }
                String mEndDateString = etEndDate.getText().toString();
                if (!Common.isValidDate(mEndDateString)) {
                    Toast.makeText(BuyOrderSearchOptionActivity.this, "无效的结束日期", Toast.LENGTH_LONG).show();
                    return;
                }
                intent.putExtra("startdate", mStartDateString);
                intent.putExtra("enddate", mEndDateString);

                //区域大类ID和名称：
                intent.putExtra("areaclassid", mAreaClassID);
                if (!StringUtils.isEmpty(mAreaClassID)) {
                    intent.putExtra("areaclassname", tvAreaClassName.getText());
                }

                intent.putExtra("classid", mClassID);
                if (!StringUtils.isEmpty(mClassID)) {
                    intent.putExtra("classname", tvClassName.getText());
                }

                String mHandString = tvHandName.getText().toString();
                // The handler has no ID field; it is left out only when the label text is exactly
                // "全部" ("all"). This is the same literal that onActivityResult sets for an empty
                // employee name.
                if (!mHandString.equals("全部")) {
                    intent.putExtra("HANDNAME", tvHandName.getText());
                }

                //物品ID和名称：
                intent.putExtra("resid", mResID);
                if (!StringUtils.isEmpty(mResID)) {
                    intent.putExtra("resname", tvResName.getText());
                }

                //供应商ID
                intent.putExtra("providerid", mProviderID);
                if (!StringUtils.isEmpty(mProviderID)) {
                    intent.putExtra("providername", tvProviderName.getText());
                }
                // setResult must come before finish so the caller receives this intent with
                // RESULT_BUYORDERSEARCHOPTION.
                setResult(RESULT_BUYORDERSEARCHOPTION, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent returns early, for example when a list activity closes without
        // setting a result, and every field and label keeps its value.
        if (data == null) {
            return;
        }
        Bundle b = data.getExtras();  //data为B中回传的Intent
        if (requestCode == REQUEST_AREACLASSNAME
                && resultCode == Class3ListActivity.RESULT_CLASS) {
            // An empty class ID from the list means "all": the ID is stored as empty and the label
            // reads "全部" instead of the returned name.
            mAreaClassID = b.getString("classid", "");
            String mName = "全部";
            if (!TextUtils.isEmpty(mAreaClassID)) {
                mName = b.getString("classname", "");
            }
            tvAreaClassName.setText(mName);
        }
        if (requestCode == REQUEST_PROVIDER
                && resultCode == ProviderNameListActivity.RESULT_PROVIDER) {
            // Unlike the other branches, the provider ID is read with no default, so it can become
            // null; an empty or null ID shows "全部".
            mProviderID = b.getString("providerid");
            String mProviderName = "全部";
            if (!TextUtils.isEmpty(mProviderID)) {
                mProviderName = b.getString("providername");
            }
            tvProviderName.setText(mProviderName);
        }
        if (requestCode == REQUEST_CLASS
                && resultCode == ResClassListActivity.RESULT_CLASS) {
            mClassID = b.getString("classid", "");
            String mClassName = "全部";
            if (!TextUtils.isEmpty(mClassID)) {
                mClassName = b.getString("classname", "");
            }
            tvClassName.setText(mClassName);
        }
        if (requestCode == REQUEST_RESNAME
                && resultCode == ResNameListActivity.RESULT_RES) {
            mResID = b.getString("resid", "");
            String mResString = "全部";
            if (!TextUtils.isEmpty(mResID)) {
                mResString = b.getString("resname", "");
            }
            tvResName.setText(mResString);
        }
        if (requestCode == REQUEST_HANDNAME
                && resultCode == EmployeeListActivity.RESULT_EMPLOYEE) {
            // Only the employee name is taken from the result, with no ID. An empty name resets
            // the label to "全部", which btn_OK then treats as no handler filter.
            String mHandString = b.getString("emplname", "");
            if (TextUtils.isEmpty(mHandString)) {
                mHandString = "全部";
            }
            tvHandName.setText(mHandString);
        }
    }

}
