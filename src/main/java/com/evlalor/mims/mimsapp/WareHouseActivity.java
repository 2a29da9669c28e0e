/*
 * Shows a stock ledger screen. It posts the current filter set as JSON through RestService2,
 * groups the returned CWareHouse rows by warehouse name into an expandable list, and writes
 * item-count and money totals below the list. initData runs the first query with the default
 * filters. The right title button sends the filters to WareHouseOptionActivity, and
 * onActivityResult copies the returned values into the m* fields and queries again. Tapping a row
 * opens one of two detail screens, chosen by the row's class ID prefix.
 */
package com.evlalor.mims.mimsapp;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.Model.CWareHouse;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WareHouseActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Right)
    TextView tvRight;

    public MyApplication myApp;
    private RestService2 restService;
    private static String TAG = "WareHouseActivity";

    /**
     * gData holds one entry per distinct warehouse name and iData holds that group's rows,
     * index-aligned so iData.get(i) belongs to gData.get(i); lData is only the list being filled
     * for the group currently processed in onNext.
     */
    private ArrayList<ExListGroup> gData = null;
    private ArrayList<ArrayList<ExList_WareHouse_Item>> iData = null;
    private ArrayList<ExList_WareHouse_Item> lData = null;
    private ExpandableListView exlist_lol;
    private WareHouseAdapter myAdapter = null;

    /**
     * Current query filters: they start as empty strings and true flags, are handed to the option
     * screen on the right button and are replaced by its result.
     */
    private String mClassID = "";
    private String mWareHouseName = "";
    private String mResName = "";
    private String mKey = "";
    private String mKey1 = "";
    private String mKey2 = "";
    private String mWareHouseClassID = "";
    /**
     * Carried to and from the option screen only; init never puts it in the request.
     */
    private String mWareHouseClassName = "";
    private boolean mZeroNum = true;
    private boolean mZeroPrice = true;

    /**
     * Rebuilt from zero on every successful response, summing Number and Money over all returned
     * rows.
     */
    private int nNum = 0;
    private BigDecimal nMoney = new BigDecimal(0);
    /**
     * Pairs startActivityForResult in onViewClicked with the check in onActivityResult.
     */
    private static int REQUEST_CODE = 68;

    @Override
    protected int initContentView() {
        return R.layout.activity_ware_house;
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("库存总账");
        tvRight.setVisibility(View.VISIBLE);

        myApp = (MyApplication) this.getApplication();
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());

        exlist_lol = (ExpandableListView) this.findViewById(R.id.lv_warehouse);

        // First query: empty filters, both zero flags true, scoped to the department ID held by
        // MyApplication.
        init(mClassID, MyApplication.getDeptID(), mWareHouseName, mResName, mZeroNum, mZeroPrice, mKey, mKey1, mKey2, mWareHouseClassID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) { // 库存总账查询设置
            if (resultCode == WareHouseOptionActivity.RESULT_CODE) {
                Bundle bd = data.getExtras();
                // Extras missing from the result fall back to the same defaults the fields start
                // with.
                mZeroNum = bd.getBoolean("zeronum" , true);
                mZeroPrice = bd.getBoolean("zeroprice", true);
                mClassID = bd.getString("classid", "");
                mWareHouseName = bd.getString("warehousename", "");
                mResName = bd.getString("resname", "");
                mKey = bd.getString("key", "");
                mKey1 = bd.getString("key1", "");
                mKey2 = bd.getString("key2", "");
                mWareHouseClassID = bd.getString("class3id", "");
                mWareHouseClassName = bd.getString("class3name", "");

                // With no key set, the query is scoped by department, warehouse name and warehouse
                // class. If any key is set, those three are sent empty so the key search covers
                // everything: key "abc" with warehouse "W1" queries with warehousename "". The
                // fields themselves keep "W1" for the next options visit.
                if(Common.isEmpty(mKey) && Common.isEmpty(mKey1) && Common.isEmpty(mKey2)) {
                    init(mClassID, MyApplication.getDeptID(), mWareHouseName, mResName, mZeroNum, mZeroPrice, mKey, mKey1, mKey2, mWareHouseClassID);
                } else {
                    init(mClassID, "", "", mResName, mZeroNum, mZeroPrice, mKey, mKey1, mKey2, "");
                }
            }
        }
        // Every result still reaches the superclass, including the one handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.tv_back, R.id.rl_back, R.id.tv_Right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.rl_back:
                this.finish();
                break;
            case R.id.tv_Right:
                /**
                 * 库存查询设置
                 */
                Intent options = new Intent(this, WareHouseOptionActivity.class);
                // Pre-fills the option screen with the current filters; the extra names match the
                // keys read back in onActivityResult.
                options.putExtra("classid", mClassID);
                options.putExtra("warehousename", mWareHouseName);
                options.putExtra("resname", mResName);
                options.putExtra("zeronum", mZeroNum);
                options.putExtra("zeroprice", mZeroPrice);
                options.putExtra("key", mKey);
                options.putExtra("key1", mKey1);
                options.putExtra("key2", mKey2);
                options.putExtra("class3id", mWareHouseClassID);
                options.putExtra("class3name", mWareHouseClassName);
                startActivityForResult(options, REQUEST_CODE);
                break;
        }
    }

    /**
     * Builds the request from its arguments rather than the fields, so each caller decides which
     * filters apply. The dialog opens when the subscription starts and closes on completion or
     * error.
     */
    private void init(String classID, String deptID, String warehousename, String resname, boolean zeronum, boolean zeroprice, String key, String key1, String key2, String class3id) {
        final Dialog pd = new Dialog(this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");

        // Emptied before the request, so rows from an earlier query do not survive a failed one;
        // onNext builds them again.
        gData = new ArrayList<ExListGroup>();
        iData = new ArrayList<ArrayList<ExList_WareHouse_Item>>();

        WareHouseRequest wareHouseRequest = new WareHouseRequest();
        wareHouseRequest.setBaseName(MyApplication.getBaseName());
        wareHouseRequest.setClassID(classID);
        wareHouseRequest.setDeptID(deptID);
        wareHouseRequest.setWareHouseName(warehousename);
        wareHouseRequest.setResName(resname);
        wareHouseRequest.setZeroNum(zeronum);
        wareHouseRequest.setZeroPrice(zeroprice);
        wareHouseRequest.setKey(key);
        wareHouseRequest.setKey1(key1);
        wareHouseRequest.setKey2(key2);
        wareHouseRequest.setWareHouseClassID(class3id);

        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON
                , MyApplication.getGson().toJson(wareHouseRequest));

        // The HTTP call runs on an IO thread, and results are delivered on the main thread so the
        // callbacks may touch views.
        restService.getService().getWareHouseList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CWareHouse>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Any exception from show() is ignored so the request still goes ahead.
                        try {
                            pd.show();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (pd != null && pd.isShowing()) {
                            try {
                                pd.dismiss();
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (pd != null && pd.isShowing()) {
                            try {
                                pd.dismiss();
                            } catch (Exception de) {
                            }
                        }
                        // Falls back to the fixed text when the throwable carries no message.
                        String msg = "查询失败";
                        if (e != null && e.getMessage() != null) {
                            msg = e.getMessage();
                        }
                        if (e instanceof HttpException) {
                            HttpException ex = (HttpException) e;
                            int statusCode = ex.code();
                            // Status 403 means the stored ticket is no longer accepted: the user
                            // is sent to LoginActivity and this screen closes.
                            if (statusCode == 403) {
                                Toast.makeText(WareHouseActivity.this, "帐号登录已失效，请重新登录", Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(WareHouseActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                Toast.makeText(WareHouseActivity.this, msg, Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(WareHouseActivity.this, msg, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(List<CWareHouse> mList) {
                        gData = new ArrayList<ExListGroup>();
                        iData = new ArrayList<ArrayList<ExList_WareHouse_Item>>();

                        TextView tvSum;

                        tvSum = (TextView) findViewById(R.id.wh_tvSum);

                        // Totals are reset so repeated queries do not accumulate.
                        nNum = 0;
                        nMoney = new BigDecimal(0);
                        // Only the toast marks an empty result; the cleared summary is overwritten
                        // further down with a count of 0.
                        if (mList.size() == 0) {
                            Toast.makeText(WareHouseActivity.this, "没有查询到相关商品！", Toast.LENGTH_LONG).show();
                            tvSum.setText("");
                        }
                        // First pass: collects distinct warehouse names in first-seen order. For
                        // rows named A, B, A the groups become [A, B].
                        for (CWareHouse warehouse : mList) {
                            boolean bFindGroup = false;
                            for (ExListGroup group : gData) {
                                if (group.getgName().equals(warehouse.WareHouseName)) {
                                    bFindGroup = true;
                                    break;
                                }
                            }

                            if (bFindGroup == false) {
                                gData.add(new ExListGroup(warehouse.WareHouseName));
                            }
                        }

                        // Second pass: fills each group with its matching rows in original order
                        // and adds them to the totals. Continuing the example, iData becomes
                        // [[row1, row3], [row2]], and Numbers 5, 2, 3 give nNum 10. Each row
                        // matches exactly one group, so the totals cover every row.
                        for (ExListGroup group : gData) {
                            lData = new ArrayList<ExList_WareHouse_Item>();
                            for (CWareHouse warehouse : mList) {
                                if (group.getgName().equals(warehouse.WareHouseName)) {
                                    lData.add(new ExList_WareHouse_Item(warehouse.ResName
                                            , warehouse.ClassName
                                            , Integer.toString(warehouse.Number)
                                            , warehouse.WareHouseName
                                            , warehouse.ClassID));
                                    nNum += warehouse.Number;
                                    nMoney = nMoney.add(warehouse.Money);
                                }
                            }
                            iData.add(lData);
                        }

                        // The adapter keeps these same list objects and reads them on every
                        // redraw.
                        myAdapter = new WareHouseAdapter(gData, iData, WareHouseActivity.this);
                        exlist_lol.setAdapter(myAdapter);

                        //实现数据展开
                        int groupCount = exlist_lol.getCount();
                        for (int i = 0; i < groupCount; i++) {
                            exlist_lol.expandGroup(i);
                        }

                        exlist_lol.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                            @Override
                            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                                try {
                                    // iData is read at tap time. init swaps in an empty list when
                                    // a new query starts, so a tap during loading throws and the
                                    // catch below absorbs it.
                                    ExList_WareHouse_Item cur = (ExList_WareHouse_Item) iData.get(groupPosition).get(childPosition);
                                    // Only the first four characters of the class ID choose the
                                    // screen; "0000" and "0001" go to WareHouseCodeActivity. A
                                    // class ID shorter than four characters throws here and no
                                    // screen opens.
                                    String classid = cur.getClassID().substring(0, 4);
                                    //查看商品条码
                                    if ("0000".equals(classid) || "0001".equals(classid)) {
                                        Intent intent = new Intent(WareHouseActivity.this, WareHouseCodeActivity.class);
                                        intent.putExtra("warehousename", cur.getWareHouseName());
                                        intent.putExtra("resname", cur.getResName());
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(WareHouseActivity.this, WareHouseOtherDetailActivity.class);
                                        intent.putExtra("warehousename", cur.getWareHouseName());
                                        intent.putExtra("resname", cur.getResName());
                                        startActivity(intent);
                                    }
                                } catch (Exception e) {
                                }
                                // Returning true marks the tap as handled.
                                return true;
                            }
                        });

                        // The count is always shown. The amount is added only in system state or
                        // when the privilege string contains SHOW_CHENGBEN.
                        String privilege = MyApplication.getPrivilege();
                        tvSum.setText("合计：个数：" + nNum);
                        if (MyApplication.isSysState()) {
                            tvSum.setText(tvSum.getText() + " 金额：" + Common.ZeroFormat(nMoney));
                        } else if (privilege.indexOf(MainActivity.SHOW_CHENGBEN) != -1) {
                            tvSum.setText(tvSum.getText() + " 金额：" + Common.ZeroFormat(nMoney));
                        }
                    }
                });
    }
}
