/*
 * The warehouse, goods and provider pickers all follow one pattern. initData seeds an id field and
 * a label from the start extras. Tapping the label starts a list screen for result, passing the
 * current id and label. onActivityResult stores the picked id and name, or resets both to 全部 when
 * the returned id is empty. The three id fields and the label texts are the state the OK button
 * reads back. The key field drops single quotes as they are typed.
 */
package com.evlalor.mims.mimsapp;

import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.evlalor.mims.mimsapp.activity.finance.ProviderNameListActivity;

import java.text.ParseException;

/**
 * 库存明细卡号页的筛选：仓库、商品名称、供应商、关键字（卡号列表不按日期查，所以没有日期）。
 * 从启动的 extras 读当前条件，确定时返回结果码 122，带 warehousename、resname、providername、
 * providerid、key（另带 warehouseid、resid）；显示“全部”的项返回空串。返回键不带结果关闭。
 */
public class WareHouseDetailKaOptionActivity extends BaseActivity {

    private static final int RESULT_CODE = 122;
    /**
     * These request codes only tell the three pickers apart in onActivityResult, so each must stay
     * distinct.
     */
    private static final int REQUEST_WAREHOUSENAME = 2;
    private static final int REQUEST_RESNAME = 3;
    private static final int REQUEST_PROVIDERNAME = 4;

    /**
     * After initData these ids hold either "" or a real id, never null, so OK always sends a
     * non-null id.
     */
    private String mWarehouseID = "";
    private String mResID = "";
    private String mProviderID = "";

    private TextView mainTitle;
    private TextView mWareHouseName;
    private TextView mResName;
    private TextView mProviderName;
    private TextInputEditText mKey;
    private Button mOK;

    @Override
    protected int initContentView() {
        return R.layout.activity_ware_house_detail_ka_option;
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle = (TextView) findViewById(R.id.main_title);
        mainTitle.setText("筛选查询");
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.rl_back).setOnClickListener(back);
        findViewById(R.id.tv_back).setOnClickListener(back);

        // 和串号筛选一样：名称为空即“全部”，同时清空编号
        mWareHouseName = (TextView) findViewById(R.id.tv_header_warehouse);
        mWarehouseID = getIntent().getStringExtra("warehouseid");
        String wName = getIntent().getStringExtra("warehousename");
        if (Common.isEmpty(wName)) {
            mWarehouseID = "";
            wName = "全部";
        }
        // A name extra with no id extra keeps the name on the label but leaves the id null, so it
        // is replaced with "" here.
        if (mWarehouseID == null)
            mWarehouseID = "";
        mWareHouseName.setText(wName);
        mWareHouseName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WareHouseDetailKaOptionActivity.this, WareHouseListActivity.class);
                intent.putExtra("warehouseid", mWarehouseID);
                // The label text, possibly 全部, goes along as the current selection, together with
                // the department id from MyApplication.
                intent.putExtra("warehousename", mWareHouseName.getText());
                intent.putExtra("deptid", MyApplication.getDeptID());
                startActivityForResult(intent, REQUEST_WAREHOUSENAME);
            }
        });

        mResName = (TextView) findViewById(R.id.tv_ResName);
        mResID = getIntent().getStringExtra("resid");
        String strResName = getIntent().getStringExtra("resname");
        if (Common.isEmpty(strResName)) {
            mResID = "";
            strResName = "全部";
        }
        // Same null guard as for the warehouse id: a goods name without a resid extra leaves
        // mResID empty.
        if (mResID == null)
            mResID = "";
        mResName.setText(strResName);
        mResName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WareHouseDetailKaOptionActivity.this, ResNameListActivity.class);
                intent.putExtra("resid", mResID);
                intent.putExtra("resname", mResName.getText());
                startActivityForResult(intent, REQUEST_RESNAME);
            }
        });

        // 供应商
        mProviderName = (TextView) findViewById(R.id.tv_ProviderName);
        mProviderID = getIntent().getStringExtra("providerid");
        String pName = getIntent().getStringExtra("providername");
        if (Common.isEmpty(pName)) {
            mProviderID = "";
            pName = "全部";
        }
        // Same null guard again, for a provider name that arrives without a providerid extra.
        if (mProviderID == null)
            mProviderID = "";
        mProviderName.setText(pName);
        mProviderName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WareHouseDetailKaOptionActivity.this, ProviderNameListActivity.class);
                intent.putExtra("providerid", mProviderID);
                intent.putExtra("providername", mProviderName.getText());
                startActivityForResult(intent, REQUEST_PROVIDERNAME);
            }
        });

        mKey = (TextInputEditText) findViewById(R.id.et_Key);
        // When the key extra is missing, getStringExtra returns null and the field shows empty.
        mKey.setText(getIntent().getStringExtra("key"));
        // 不许输入单引号
        mKey.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only the inserted range source[start, end) is checked. Returning a string
                // replaces that insertion, and returning null accepts it unchanged. For example,
                // pasting ab'c inserts abc.
                String s = source.subSequence(start, end).toString();
                if (s.indexOf('\'') >= 0) {
                    return s.replace("'", "");
                }
                return null;
            }
        }});

        mOK = (Button) findViewById(R.id.btn_OK);
        mOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // allToEmpty turns the 全部 label back into "". A picked name such as A is sent as
                // A.
                data.putExtra("warehousename", allToEmpty(mWareHouseName.getText().toString()));
                data.putExtra("warehouseid", mWarehouseID);
                data.putExtra("resname", allToEmpty(mResName.getText().toString()));
                data.putExtra("resid", mResID);
                data.putExtra("providername", allToEmpty(mProviderName.getText().toString()));
                data.putExtra("providerid", mProviderID);
                // The key is sent as typed; any single quote was already removed by the input
                // filter.
                data.putExtra("key", mKey.getText().toString());
                // The result is set before finish() so that the caller receives it.
                setResult(RESULT_CODE, data);
                finish();
            }
        });
    }

    /** “全部”只是显示用的占位，返回空串 */
    private static String allToEmpty(String name) {
        // The comparison is exact. Any other text, including an empty label, is returned
        // unchanged.
        return "全部".equals(name) ? "" : name;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picker closed with back usually gives null data, and then all selections stay as they
        // were.
        if (data != null) {
            // Both the request code and the picker's own result code must match; any other result
            // code leaves the selection untouched.
            if (requestCode == REQUEST_WAREHOUSENAME && resultCode == WareHouseListActivity.RESULT_WAREHOUSE) {
                mWarehouseID = data.getStringExtra("warehouseid");
                // An empty id from the picker means "all" was chosen, so the label is set to 全部
                // instead of using the returned name.
                if (TextUtils.isEmpty(mWarehouseID)) {
                    mWarehouseID = "";
                    mWareHouseName.setText("全部");
                } else {
                    mWareHouseName.setText(data.getStringExtra("warehousename"));
                }
            }
            if (requestCode == REQUEST_RESNAME && resultCode == ResNameListActivity.RESULT_RES) {
                mResID = data.getStringExtra("resid");
                if (TextUtils.isEmpty(mResID)) {
                    mResID = "";
                    mResName.setText("全部");
                } else {
                    mResName.setText(data.getStringExtra("resname"));
                }
            }
            if (requestCode == REQUEST_PROVIDERNAME && resultCode == ProviderNameListActivity.RESULT_PROVIDER) {
                mProviderID = data.getStringExtra("providerid");
                if (TextUtils.isEmpty(mProviderID)) {
                    mProviderID = "";
                    mProviderName.setText("全部");
                } else {
                    mProviderName.setText(data.getStringExtra("providername"));
                }
            }
        }
        // super runs after the selections are updated.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
