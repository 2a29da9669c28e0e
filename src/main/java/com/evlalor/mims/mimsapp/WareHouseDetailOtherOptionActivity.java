/*
 * Filter screen for warehouse details that lets the user pick a warehouse and a resource, toggle
 * the colour option and type a search key, and returns all of them to the caller. It starts from
 * the launching Intent's extras. Tapping the warehouse or resource label opens a picker for
 * result, and onActivityResult writes the picked id and name back into the fields and labels. The
 * label text also serves as state: the text "全部" means nothing is selected, and the OK button
 * turns it into an empty name when it packs the result under RESULT_OTHER.
 */
package com.evlalor.mims.mimsapp;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;

import java.text.ParseException;

public class WareHouseDetailOtherOptionActivity
        extends BaseActivity {
    public MyApplication myApp;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.cb_WithColor)
    CheckBox cbWithColor;
    /**
     * Kept in step with the warehouse label, and empty whenever that label shows "全部".
     */
    private String mWarehouseID = "";

    private TextView mWareHouseName;
    private TextView mResName;
    /**
     * Assigned only in onActivityResult, so it stays null until a resource is picked on this
     * screen, and OK then sends a null resid.
     */
    private String mResID;
    private TextInputEditText mKey;
    private Button mOK;


    /**
     * Request codes for the two pickers; onActivityResult checks each one together with that
     * picker's own result code.
     */
    public static final int REQUEST_WAREHOUSENAME = 2;
    public static final int REQUEST_RESNAME = 3;
    public static final int REQUEST_PROVIDERNAME = 4;
    /**
     * Result code set by the OK button; a caller reads the returned extras only after checking for
     * it.
     */
    public static final int RESULT_OTHER = 2;


    @Override
    protected int initContentView() {
        return R.layout.activity_ware_house_detail_other_option;
    }

    @Override
    protected void initData()
            throws ParseException {
        mainTitle.setText("筛选检索");

        myApp = (MyApplication) getApplication();

        mWareHouseName = (TextView) this.findViewById(R.id.tv_header_warehouse);

        // A warehouse id without a name is discarded. For example, warehouseid=W1 with no
        // warehousename gives an id of "" and the label "全部", so the id and the label always
        // agree.
        mWarehouseID = getIntent().getStringExtra("warehouseid");
        String sWarehouseName = getIntent().getStringExtra("warehousename");
        if (Common.isEmpty(sWarehouseName)) {
            mWarehouseID = "";
            sWarehouseName = "全部";
        }
        mWareHouseName.setText(sWarehouseName);
        mWareHouseName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current selection and MyApplication's department id; the chosen
                // warehouse comes back through onActivityResult under REQUEST_WAREHOUSENAME.
                Intent intent = new Intent(WareHouseDetailOtherOptionActivity.this, WareHouseListActivity.class);
                intent.putExtra("warehouseid", mWarehouseID);
                intent.putExtra("warehousename", mWareHouseName.getText());
                intent.putExtra("deptid", MyApplication.getDeptID());
                startActivityForResult(intent, REQUEST_WAREHOUSENAME);
            }
        });


        mResName = (TextView) this.findViewById(R.id.tv_ResName);
        getIntent().getStringExtra("resid");
        String sResName = getIntent().getStringExtra("resname");
        // A missing or empty resource name shows the same "全部" label that OK maps back to an empty
        // name.
        if (Common.isEmpty(sResName))
            sResName = "全部";
        mResName.setText(sResName);
        mResName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WareHouseDetailOtherOptionActivity.this, ResNameListActivity.class);
                intent.putExtra("resid", mResID);
                intent.putExtra("resname", mResName.getText());
                startActivityForResult(intent, REQUEST_RESNAME);
            }
        });

        // Unchecked when the caller did not pass the flag.
        boolean isWithColor = getIntent().getBooleanExtra("withcolor", false);
        cbWithColor.setChecked(isWithColor);

        mKey = (TextInputEditText) this.findViewById(R.id.et_Key);
        String sKey = getIntent().getStringExtra("key");
        // An empty key leaves the field blank rather than setting empty text.
        if (!TextUtils.isEmpty(sKey)) {
            mKey.setText(sKey);
        }

        // Reject single quotes typed into the search key
        mKey.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // Only the inserted span is inspected. Returning the text without quotes replaces
                // the insertion, and returning null keeps it unchanged, so pasting a'b inserts ab.
                String s = source.subSequence(start, end).toString();
                if (s.contains("'")) {
                    return s.replace("'", "");
                }
                return null;
            }
        }});
        mOK = (Button) this.findViewById(R.id.btn_OK);
        mOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                // The "全部" label maps back to "", while the id is sent as it is held. With nothing
                // picked, the caller gets warehousename "" and warehouseid "".
                String tp = mWareHouseName.getText().toString();
                i.putExtra("warehousename", tp.equals("全部") ? "" : tp);
                i.putExtra("warehouseid", mWarehouseID);
                tp = mResName.getText().toString();
                i.putExtra("resname", tp.equals("全部") ? "" : tp);
                i.putExtra("resid", mResID);
                i.putExtra("withcolor", cbWithColor.isChecked());
                // The filter is installed after the preset key is written, so only text typed or
                // pasted afterwards has its quotes stripped.
                i.putExtra("key", mKey.getText().toString());
                setResult(RESULT_OTHER, i);
                finish();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishes without setResult, so the caller receives RESULT_CANCELED and no extras.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both the request code and the picker's result code must match; any other result leaves the
     * selection untouched. The getString defaults apply only to absent keys. The warehouse
     * picker's back button returns warehousename "", so the label becomes empty text rather than
     * "全部", and OK then sends that empty name.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_WAREHOUSENAME && resultCode == WareHouseListActivity.RESULT_WAREHOUSE) {
            Bundle b = data.getExtras();
            mWarehouseID = b.getString("warehouseid", "");
            mWareHouseName.setText(b.getString("warehousename", "全部"));
        }
        if (requestCode == REQUEST_RESNAME && resultCode == ResNameListActivity.RESULT_RES) {
            Bundle b = data.getExtras();
            mResID = b.getString("resid", "");
            mResName.setText(b.getString("resname", "全部"));
        }
    }

    /**
     * Leaves like the home button, with no result set.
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
}
