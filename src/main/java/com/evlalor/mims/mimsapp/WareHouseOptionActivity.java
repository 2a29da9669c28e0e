/*
 * Presents the filter screen for a warehouse stock query. initData reads the current filter from
 * the launching Intent's extras, fills the labels, checkboxes and three keyword fields, and makes
 * the warehouse, product and class labels open picker activities for a result; the third-level
 * class label does the same through onViewClicked. onActivityResult stores the picked id in a
 * field and the picked name in the matching label, showing "全部" when the id comes back empty. The
 * OK button packs the shown names, the class ids, the checkbox states and the keywords into a
 * result Intent, sets RESULT_CODE and finishes. The id fields and labels are shared by the initial
 * load, the picker results and the OK handler.
 */
package com.evlalor.mims.mimsapp;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;

import java.text.ParseException;

public class WareHouseOptionActivity extends BaseActivity {

    /**
     * These request codes let onActivityResult tell the pickers apart: REQUEST_CODE goes with the
     * class picker ResClassListActivity and REQUEST_CLASS3 with Class3ListActivity, so each value
     * here must stay distinct.
     */
    private static final int REQUEST_CODE = 1;// 请求码
    public static final int REQUEST_WAREHOUSENAME = 2;// 请求码
    public static final int REQUEST_RESNAME = 3;// 请求码
    private static final int REQUEST_CLASS3 = 4;// 请求码
    /**
     * RESULT_CODE is what the caller receives together with the filter Intent built by the OK
     * button.
     */
    public static final int RESULT_CODE = 1;// 返回码

    private TextView tvWareHouseName;
    private TextView tvResName;
    /**
     * An empty id means no restriction and goes with the "全部" label; ids start empty and are
     * replaced from the Intent extras or from picker results.
     */
    private String mWarehouseID = "";
    /**
     * mResID is assigned only in the product picker branch of onActivityResult and is passed back
     * to that picker as its current selection.
     */
    private String mResID = "";
    private String mClassID = "";
    private String mClass3ID = "";
    private TextView tvClassName;
    private CheckBox cbNumNotZero;
    private CheckBox cbPriceNotZero;
    private TextInputEditText etKey,etKey1,etKey2;
    private Button btnOK;
    public MyApplication myApp;

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_warehouseclassname)
    TextView tvWarehouseClassName;

    @Override
    protected void initData() throws ParseException
    {
        // 1、标题
        mainTitle.setText("筛选");
        // 2、获取变量
        myApp = (MyApplication)getApplication();
        // 3、设置仓库名称
        tvWareHouseName = (TextView) findViewById(R.id.tv_header_warehouse);
        // The warehouse id is kept only when a name also arrives; if Common.isEmpty reports the
        // name empty, the id is cleared and "全部" is shown, so the id and the label cannot
        // disagree.
        mWarehouseID = getIntent().getStringExtra("warehouseid");
        String mWarehouseName = getIntent().getStringExtra("warehousename");
        if (Common.isEmpty(mWarehouseName)) {
            mWarehouseID = "";
            mWarehouseName = "全部";
        }
        tvWareHouseName.setText(mWarehouseName);
        tvWareHouseName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent whIntent = new Intent(WareHouseOptionActivity.this, WareHouseListActivity.class);
                // The picker gets the current id, the label text (which is "全部" when nothing is
                // chosen) and the department id, and replies under REQUEST_WAREHOUSENAME.
                whIntent.putExtra("warehouseid", mWarehouseID);
                whIntent.putExtra("warehousename", tvWareHouseName.getText());
                whIntent.putExtra("deptid", MyApplication.getDeptID());
                startActivityForResult(whIntent, REQUEST_WAREHOUSENAME);
            }
        });
        // 4、设置商品名称
        tvResName = (TextView) findViewById(R.id.tv_ResName);
        getIntent().getStringExtra("resid");
        String mResName = getIntent().getStringExtra("resname");
        // A missing product name shows "全部"; the OK handler turns that label back into an empty
        // string.
        if (Common.isEmpty(mResName)) {
            mResName = "全部";
        }
        tvResName.setText(mResName);
        tvResName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent whIntent = new Intent(WareHouseOptionActivity.this, ResNameListActivity.class);
                whIntent.putExtra("resid", mResID);
                whIntent.putExtra("resname", tvResName.getText());
                startActivityForResult(whIntent, REQUEST_RESNAME);
            }
        });
        // 5、类别
        mClassID = getIntent().getStringExtra("classid");
        String mClassName = getIntent().getStringExtra("classname");
        tvClassName = (TextView) findViewById(R.id.tv_ClassName);
        // The class label follows the id, not the name: an empty class id shows the title_all
        // string even when a class name was passed.
        if (Common.isEmpty(mClassID)) {
            mClassID = "";
            tvClassName.setText(R.string.title_all);
        }
        else{
            tvClassName.setText(mClassName);
        }
        mClass3ID = getIntent().getStringExtra("class3id");
        // The third-level class is handled the same way, and its name extra is read only when its
        // id is present.
        if (Common.isEmpty(mClass3ID)) {
            mClass3ID = "";
            tvWarehouseClassName.setText(R.string.title_all);
        }
        else{
            String mClass3Name = getIntent().getStringExtra("class3name");
            tvWarehouseClassName.setText(mClass3Name);
        }

        tvClassName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent whIntent = new Intent(WareHouseOptionActivity.this, ResClassListActivity.class);
                // The class picker receives only the current id and replies under REQUEST_CODE.
                whIntent.putExtra("classid", mClassID);
                startActivityForResult(whIntent, REQUEST_CODE);
            }
        });

        // 6、有库存
        cbNumNotZero = (CheckBox) findViewById(R.id.cb_NumNotZero);
        // Both checkboxes default to checked when the caller sent no flag, and their states go
        // back under the same keys "zeronum" and "zeroprice".
        Boolean mNumZero = getIntent().getBooleanExtra("zeronum",true);
        cbNumNotZero.setChecked(mNumZero);
        // 7、有库存成本
        cbPriceNotZero = (CheckBox) findViewById(R.id.cb_PriceNotZero);
        Boolean mPriceZero = getIntent().getBooleanExtra("zeroprice",true);
        cbPriceNotZero.setChecked(mPriceZero);
        // 8、搜索词
        etKey = (TextInputEditText)findViewById(R.id.et_Key);
        String key = getIntent().getStringExtra("key");
        etKey.setText(key);
        // Apostrophes are dropped from every input chunk, typed or pasted. The initial key is set
        // before this filter is installed, so it is not filtered.
        etKey.setFilters(new InputFilter[] {new InputFilter()
        {
            @Override public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
            {
                // Example: pasting a'b into the field gives the chunk "a'b", which holds an
                // apostrophe, so "ab" is inserted instead.
                if (source.subSequence(start, end).toString().indexOf('\'') >= 0) return source.subSequence(start, end).toString().replace("'", "");
                //当返回null时表示源字符串可以被全部接受。
                return null;
            }
        }});

        // The second and third keyword fields repeat the same order, text first and filter second,
        // so their preset values are not filtered either.
        etKey1 = (TextInputEditText)findViewById(R.id.et_Key1);
        key = getIntent().getStringExtra("key1");
        etKey1.setText(key);
        etKey1.setFilters(new InputFilter[] {new InputFilter()
        {
            @Override public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
            {
                if (source.subSequence(start, end).toString().indexOf('\'') >= 0) return source.subSequence(start, end).toString().replace("'", "");
                //当返回null时表示源字符串可以被全部接受。
                return null;
            }
        }});

        etKey2 = (TextInputEditText)findViewById(R.id.et_Key2);
        key = getIntent().getStringExtra("key2");
        etKey2.setText(key);
        etKey2.setFilters(new InputFilter[] {new InputFilter()
                {
                    @Override public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                                                            if (source.subSequence(start, end).toString().indexOf('\'') >= 0) return source.subSequence(start, end).toString().replace("'", "");
                                                                // 当返回null时表示源字符串可以被全部接受。
                                                                return null;
                                                            }}});

        // 9、按钮
        btnOK = (Button) findViewById(R.id.btn_OK);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentBack = new Intent();
                // The "全部" label becomes "" so the caller gets an empty name for no restriction;
                // the class labels, by contrast, are returned as shown, including the title_all
                // text.
                String mWarehouseName = tvWareHouseName.getText().toString();
                if (mWarehouseName.equals("全部")) {
                    mWarehouseName = "";
                }
                intentBack.putExtra("classid", mClassID);
                intentBack.putExtra("classname", tvClassName.getText().toString());
                intentBack.putExtra("warehousename", mWarehouseName);
                String mResName = tvResName.getText().toString();
                if (mResName.equals("全部")) {
                    mResName = "";
                }
                intentBack.putExtra("resname", mResName);
                intentBack.putExtra("zeronum", cbNumNotZero.isChecked());
                intentBack.putExtra("zeroprice", cbPriceNotZero.isChecked());
                intentBack.putExtra("key", etKey.getText().toString());
                intentBack.putExtra("key1", etKey1.getText().toString());
                intentBack.putExtra("key2", etKey2.getText().toString());
                intentBack.putExtra("class3id", mClass3ID);
                intentBack.putExtra("class3name", tvWarehouseClassName.getText().toString());
                // setResult must come before finish for the caller to receive this Intent with
                // RESULT_CODE.
                setResult(RESULT_CODE, intentBack);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onCreate adds nothing to the base class; the screen is set up in initData.
        super.onCreate(savedInstanceState);
    }

    // 接收Activity返回的结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch checks both the request code and the picker's own result constant, so a
        // result with any other code leaves the current selection untouched.
        if (requestCode == REQUEST_WAREHOUSENAME && resultCode == WareHouseListActivity.RESULT_WAREHOUSE) {
            Bundle bundle = data.getExtras();
            // Example: a returned id "" shows "全部"; a non-empty id with no "warehousename" entry
            // also shows "全部" through the bundle default.
            mWarehouseID = bundle.getString("warehouseid", "");
            if (!TextUtils.isEmpty(mWarehouseID)) {
                tvWareHouseName.setText(bundle.getString("warehousename", "全部"));
            } else {
                tvWareHouseName.setText("全部");
            }
        }
        // 商品名称选择项
        if (requestCode == REQUEST_RESNAME && resultCode == ResNameListActivity.RESULT_RES) {
            Bundle bundle = data.getExtras();
            mResID = bundle.getString("resid", "");
            if (!TextUtils.isEmpty(mResID)) {
                tvResName.setText(bundle.getString("resname", "全部"));
            } else {
                tvResName.setText("全部");
            }
        }
        // 类别设置
        if (requestCode == REQUEST_CODE && resultCode == ResClassListActivity.RESULT_CLASS) {
            Bundle bundle = data.getExtras();
            mClassID = bundle.getString("classid", "");
            String mClassName = "";
            // An empty class id shows "全部", while a non-empty id whose name is missing leaves the
            // label blank, since the name default here is "".
            if (!TextUtils.isEmpty(mClassID)) {
                mClassName = bundle.getString("classname", "");
            } else {
                mClassName = "全部";
            }
            tvClassName.setText(mClassName);
        }
        if (requestCode == REQUEST_CLASS3 && resultCode == Class3ListActivity.RESULT_CLASS) {
            Bundle bundle = data.getExtras();
            // The third-level picker answers under "classid" and "classname", not the class3 keys
            // used by this activity's own Intents.
            mClass3ID = bundle.getString("classid", "");
            String mClass3Name = "全部";
            if (!TextUtils.isEmpty(mClass3ID)) {
                mClass3Name = bundle.getString("classname", "");
            }
            tvWarehouseClassName.setText(mClass3Name);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_ware_house_option;
    }


    @OnClick({R.id.tv_back, R.id.rl_back,R.id.tv_warehouseclassname})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.rl_back:
                // Both back controls finish without calling setResult, so no filter Intent goes
                // back to the caller.
                finish();
                break;
            case R.id.tv_warehouseclassname:
                // The third-level class picker gets the current class3 id and replies under
                // REQUEST_CLASS3.
                Intent whIntent = new Intent(WareHouseOptionActivity.this, Class3ListActivity.class);
                whIntent.putExtra("class3id", mClass3ID);
                startActivityForResult(whIntent, REQUEST_CLASS3);
                break;
        }
    }
}
