/*
 * Warehouse picker that lists warehouses and returns the tapped one's id and name under
 * RESULT_WAREHOUSE. It takes the list from MyApplication's filtered cache when sale by RCode is on
 * and the cache is not empty; otherwise it queries RestService2 by department and an optional key
 * typed into the search box. Search shows a progress dialog while the RxJava request runs on an io
 * thread, then appends the results to myData and rebuilds the adapter on the main thread. The back
 * views and the home button return the same result code with an empty id and name.
 */
package com.evlalor.mims.mimsapp;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WareHouseListActivity extends BaseActivity {
    private static String TAG = WareHouseListActivity.class.getSimpleName();

    public MyApplication myApp;
    /**
     * Result code that callers compare against; it is not final, so the field must not be
     * reassigned.
     */
    public static int RESULT_WAREHOUSE = 52;

    private ListView listView;
    private TextInputEditText et_Key;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;

    private String mWarehouseID = "";
    private String mWarehouseName = "";
    private String mDeptID = "";


    private MyAdapter<WareHouseInfo> myAdapter = null;
    /**
     * Backing list for the adapter. Search results are appended to it, so each new search clears
     * it first.
     */
    private List<WareHouseInfo> myData = new ArrayList<WareHouseInfo>();

    private boolean mShowAll = true;

    public RestService2 restService;

    @Override
    protected int initContentView() {
        return R.layout.activity_ware_house_list;
    }

    @Override
    protected void initData()
            throws ParseException {
        mainTitle.setText("仓库列表");

        myApp = (MyApplication) getApplication();
        // Built per activity from the current server URL and ticket held by MyApplication.
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        listView = (ListView) this.findViewById(R.id.lv_WareHouseName);

        // Missing extras become empty strings so later code never sees null.
        mWarehouseID = getIntent().getStringExtra("warehouseid");
        mWarehouseName = getIntent().getStringExtra("warehousename");
        if (mWarehouseID == null)
            mWarehouseID = "";
        if (mWarehouseName == null)
            mWarehouseName = "";

        mDeptID = getIntent().getStringExtra("deptid");
        mShowAll = getIntent().getBooleanExtra("showall", true);

        if (Common.isEmpty(mDeptID)) {
            mDeptID = "";
        }


        et_Key = (TextInputEditText) this.findViewById(R.id.et_Key);
        et_Key.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME actions may arrive with a null event, hence the null check. The && binds
                // tighter than ||, so either IME_ACTION_GO or an Enter key event triggers a
                // search. Returning false lets the default editor handling continue.
                if (actionId == EditorInfo.IME_ACTION_GO
                        || event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

                    // Cleared first because onNext appends instead of replacing.
                    myData.clear();
                    Search(et_Key.getText().toString());

                }
                return false;
            }
        });

        // Use the cached warehouse list when available, otherwise query the server
        List<WareHouseInfo> wareHouseInfoList = myApp.getFilterWareHouseList();
        // The cache is used only when it is non-empty; otherwise a server query runs with an empty
        // key.
        if (MyApplication.isSaleByRCode() && wareHouseInfoList.size() > 0)
        {
            myData = wareHouseInfoList;
            Init();
        } else {
            myData.clear();
            Search("");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
    }

    /**
     * Rebuilds the adapter over the whole of myData and rebinds the click handler, so it is safe
     * to call after every change to the list.
     */
    public void Init() {

        // The cast requires myData to be an ArrayList, including a list taken from
        // getFilterWareHouseList; any other List type throws ClassCastException here.
        myAdapter = new MyAdapter<WareHouseInfo>((ArrayList<WareHouseInfo>) myData,
                R.layout.item_one) {

            @Override
            public void bindView(MyAdapter.ViewHolder holder, WareHouseInfo obj) {
                holder.setText(R.id.tv_Title, obj.getWareHouseName());
            }
        };


        listView.setAdapter(myAdapter);
        listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {

                WareHouseInfo wareHouseInfo = (WareHouseInfo) listView.getItemAtPosition(position);
                // Skips a null item instead of returning an empty selection.
                if (wareHouseInfo == null)
                    return;


                String wareHouseName = wareHouseInfo.getWareHouseName();
                String wareHouseID = wareHouseInfo.getWareHouseID();
                Intent intent = new Intent();
                intent.putExtra("warehouseid", wareHouseID);
                intent.putExtra("warehousename", wareHouseName);
                setResult(RESULT_WAREHOUSE, intent);
                finish();
            }
        });
    }

    /**
     * An empty key asks the server for every warehouse of mDeptID. The dialog can be cancelled,
     * but cancelling it does not stop the request.
     */
    public void Search(String key) {

        final Dialog pd = new Dialog(WareHouseListActivity.this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");

        // Arguments are the base name from MyApplication, the department id and the search key.
        restService.getService().getWareHouseList(MyApplication.getBaseName(), mDeptID, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<WareHouseInfo>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        try {
                            pd.show();
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (pd != null && pd.isShowing())
                            try {
                                pd.dismiss();
                            } catch (Exception e) {

                            }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (pd != null && pd.isShowing())
                            try {
                                pd.dismiss();
                            } catch (Exception e1) {

                            }

                        String msg = "查询失败";
                        if(e != null && e.getMessage() != null)
                            msg = e.getMessage();
                        Toast.makeText( WareHouseListActivity.this, msg, Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onNext(List<WareHouseInfo> wareHouseInfos) {
                        myData.addAll(wareHouseInfos);
                        Init();

                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Returns an empty id and name under the normal result code, which the filter screen
        // stores as a cleared warehouse.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent();
            intent.putExtra("warehouseid", "");
            intent.putExtra("warehousename", "");
            setResult(RESULT_WAREHOUSE, intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.tv_back, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back: {
                Intent intent = new Intent();
                intent.putExtra("warehouseid", "");
                intent.putExtra("warehousename", "");
                setResult(RESULT_WAREHOUSE, intent);
                finish();
            }
            break;
        }
    }
}
