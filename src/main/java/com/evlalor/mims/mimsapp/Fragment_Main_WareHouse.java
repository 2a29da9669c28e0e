/*
 * Shows a stock ledger as an expandable list grouped by warehouse. init sends a REST query on an
 * IO thread, shows a loading dialog, and handles the result on the main thread. onNext groups the
 * returned rows by warehouse name, adds up count and money, installs a new adapter and expands
 * every group. The filter fields are handed to WareHouseOptionActivity and read back from its
 * result to run the query again. onDestroyView stops any pending query and closes the dialog
 * before unbinding the views.
 */
package com.evlalor.mims.mimsapp;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evlalor.mims.mimsapp.Model.CWareHouse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Fragment_Main_WareHouse extends Fragment {                                                          //库存总帐


    private static String TAG = "Fragment_Main_WareHouse";


    private View mView;

    private RestService2 restService;
    private Subscription mSubscription;
    private Dialog mDialog;

    /// 分组数据源
    private ArrayList<ExListGroup> gData = null;

    /// 每个分组下列表栏目的数据源
    private ArrayList<ArrayList<ExList_WareHouse_Item>> iData = null;

    /// 每个分组的数据源
    private ArrayList<ExList_WareHouse_Item> lData = null;

    /// 扩展列表适配器
    private WareHouseAdapter myAdapter = null;

    /**
     * The filter fields start with empty strings and both zero-exclusion flags set to true.
     * onActivityResult overwrites them, and onViewClicked sends their current values so the
     * options screen opens with them.
     */
    private String mClassID = "";//大类给值
    //仓库
    private String mWareHouseName = "";//仓库名字
    private String mResName = "";//资源名字
    private String mKey = "";
    private String mKey1 = "";
    private String mKey2 = "";
    private boolean mZeroNum = true;//剔除零库存
    private boolean mZeroPrice = true;//剔除零价格


    ///合计 个数 金额
    private int nNum = 0;
    /**
     * The totals are reset at the start of every onNext. Money uses BigDecimal so sums of amounts
     * stay exact decimals.
     */
    private BigDecimal nMoney = new BigDecimal("0");


    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_Right)
    TextView tvRight;
    @BindView(R.id.tv_Right2)
    TextView tvRight2;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.relativeLayout14)
    RelativeLayout relativeLayout14;
    @BindView(R.id.wh_tvSum)
    TextView whTvSum;
    @BindView(R.id.linearLayout20)
    LinearLayout linearLayout20;
    @BindView(R.id.lv_warehouse)
    ExpandableListView lvWarehouse;
    Unbinder unbinder;

    /**
     * Used to match the options screen's reply in onActivityResult.
     */
    private static int REQUEST_CODE = 0x44;

    public MyApplication myApp;
    /**
     * Alias of the bound lvWarehouse, assigned in onCreateView after binding and used by the
     * result handler.
     */
    private ExpandableListView exlist_lol;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_main_ware_house, container, false);

        // Binding fills every @BindView field, so it must run before any of them is touched; the
        // returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, mView);
        //顶部
        tvBack.setVisibility(View.GONE);
        mainTitle.setText("库存总账");
        tvRight.setVisibility(View.VISIBLE);

        myApp = (MyApplication) getActivity().getApplication();
        // The service is built with the server URL and ticket current at view creation and is
        // reused by every later init call.
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        exlist_lol = lvWarehouse;
        // The first query uses the user's department ID as the warehouse number, together with the
        // default filters.
        init(mClassID, MyApplication.getDeptID(), mWareHouseName, mResName, mZeroNum, mZeroPrice, mKey, mKey1, mKey2);
        return mView;
    }

    ////初始化
    private void init(String classid, String warehouseno, String warehousename, String resname, boolean zeronum, boolean zeroprice, String key, String key1, String key2)
    {
        // A new dialog is created for every query, and mDialog tracks the latest one so
        // onDestroyView can close it. Because no cancel listener is set, cancelling the dialog
        // only hides it and leaves the query running.
        final android.app.Dialog pd = new android.app.Dialog(getActivity(), R.style.progress_dialog);
        mDialog = pd;
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");
        // The data sources are cleared before the request; onNext rebuilds them again from the
        // response.
        gData = new ArrayList<ExListGroup>();
        iData = new ArrayList<ArrayList<ExList_WareHouse_Item>>();

        // Work runs on the IO scheduler and the callbacks run on the main thread, so onNext can
        // touch views directly. Each call replaces mSubscription with the newest query.
        mSubscription = restService.getService().getWareHouseList(MyApplication.getBaseName(), classid, warehouseno,warehousename,resname, zeronum,zeroprice,key, key1, key2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CWareHouse>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Any exception from show is swallowed, so a dialog that cannot be
                        // displayed does not abort the query.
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
                            } catch (Exception ex) {
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (pd != null && pd.isShowing()) {
                            try {
                                pd.dismiss();
                            } catch (Exception ex) {
                            }
                        }
                        // The exception message is preferred; the fixed text is used only when
                        // there is no exception or it has no message.
                        String msg = "查询失败";
                        if (e != null && e.getMessage() != null)
                            msg = e.getMessage();
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(List<CWareHouse> list) {
                        // Everything is rebuilt from scratch, so a repeated query replaces the
                        // list instead of adding to it.
                        gData = new ArrayList<ExListGroup>();
                        iData = new ArrayList<ArrayList<ExList_WareHouse_Item>>();
                        nNum = 0;
                        nMoney = new BigDecimal("0");
                        // For an empty list the text is cleared here, but the total line at the
                        // end of onNext still runs and writes a count of 0.
                        if (list.size() == 0) {
                            Toast.makeText(getActivity(), "没有查询到相关商品！", Toast.LENGTH_LONG).show();
                            whTvSum.setText("");
                        }
                        // The first pass collects distinct warehouse names in order of first
                        // appearance; for rows in warehouses A, B, A it yields groups [A, B].
                        for (CWareHouse warehouse : list) {
                            boolean b = false;
                            for (ExListGroup group : gData) {
                                if (group.getgName().equals(warehouse.WareHouseName)) {
                                    b = true;
                                    break;
                                }
                            }
                            if (!b) {
                                gData.add(new ExListGroup(warehouse.WareHouseName));
                            }
                        }
                        // The second pass builds one child list per group in the same order, so
                        // iData.get(i) holds the rows of gData.get(i). Each row matches exactly
                        // one group name, so it is added to the totals once: rows A=3, A=2, B=5
                        // give nNum 10.
                        for (ExListGroup group : gData) {
                            lData = new ArrayList<ExList_WareHouse_Item>();
                            for (CWareHouse warehouse : list) {
                                if (group.getgName().equals(warehouse.WareHouseName)) {
                                    lData.add(new ExList_WareHouse_Item(warehouse.ResName,
                                            warehouse.ClassName,
                                            Integer.toString(warehouse.Number),
                                            warehouse.WareHouseName,
                                            warehouse.ClassID));
                                    nNum = nNum + warehouse.Number;
                                    nMoney = nMoney.add(warehouse.Money);

                                }
                            }
                            iData.add(lData);
                        }
                        myAdapter = new WareHouseAdapter(gData, iData, getActivity());
                        exlist_lol.setAdapter(myAdapter);
                        // The count is read before the loop, while the new adapter still has every
                        // group collapsed, so it equals the number of groups even though expanding
                        // them grows the count.
                        int groupCount = exlist_lol.getCount();
                        for (int i = 0; i < groupCount; i++) {
                            exlist_lol.expandGroup(i);
                        }
                        // iData is read when the click happens, so clicks always resolve against
                        // the latest result.
                        exlist_lol.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                                        int childPosition, long id) {
                                try {
                                    ExList_WareHouse_Item item = iData.get(groupPosition).get(childPosition);
                                    // The first four characters of ClassID pick the detail screen:
                                    // "0000" or "0001" opens WareHouseCodeActivity and any other
                                    // prefix opens WareHouseOtherDetailActivity. A ClassID shorter
                                    // than four characters throws, the catch swallows it, and the
                                    // click is still reported as handled.
                                    String cls = item.getClassID().substring(0, 4);
                                    if ("0000".equals(cls) || "0001".equals(cls)) {
                                        Intent intent = new Intent(getActivity(), WareHouseCodeActivity.class);
                                        intent.putExtra("warehousename", item.getWareHouseName());
                                        intent.putExtra("resname", item.getResName());
                                        startActivity(intent);
                                    } else {

                                        Intent intent = new Intent(getActivity(), WareHouseOtherDetailActivity.class);
                                        intent.putExtra("warehousename", item.getWareHouseName());
                                        intent.putExtra("resname", item.getResName());
                                        startActivity(intent);
                                    }
                                } catch (Exception ex) {
                                }
                                return true;
                            }
                        });
                        // The count is always shown, and the money total is added only in system
                        // state or with the SHOW_LIRUN privilege; with a count of 10 the line
                        // starts "合计：个数：10".
                        String privilege = MyApplication.getPrivilege();
                        whTvSum.setText("合计：个数：" + nNum );
                        if( MyApplication.isSysState() )
                            whTvSum.setText( whTvSum.getText() + " 金额：" + Common.ZeroFormat(nMoney));
                        else if (privilege.indexOf(MainActivity.SHOW_LIRUN) != -1 )
                            whTvSum.setText( whTvSum.getText() + " 金额：" + Common.ZeroFormat(nMoney));
                    }
                });
    }

    ///单击事件
    @OnClick({ R.id.tv_Right})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_Right:
                // The current filters are sent so the options screen opens with them and can
                // return edited values.
                Intent intent = new Intent(getActivity(), WareHouseOptionActivity.class);
                //大类
                intent.putExtra("classid", mClassID);
                //仓库
                intent.putExtra("warehousename", mWareHouseName);
                intent.putExtra("resname", mResName);
                //零库存
                intent.putExtra("zeronum", mZeroNum);
                //零价格
                intent.putExtra("zeroprice", mZeroPrice);
                intent.putExtra("key", mKey);
                intent.putExtra("key1", mKey1);
                intent.putExtra("key2", mKey2);
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a reply to this fragment's request carrying the options screen's own RESULT_CODE
        // changes anything; the default values match the fields' initial values.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == WareHouseOptionActivity.RESULT_CODE) {
                Bundle bundle = data.getExtras();
                mZeroNum = bundle.getBoolean("zeronum", true);
                mZeroPrice = bundle.getBoolean("zeroprice", true);
                mClassID = bundle.getString("classid", "");
                mWareHouseName = bundle.getString("warehousename", "");
                mResName = bundle.getString("resname", "");
                mKey = bundle.getString("key", "");
                mKey1 = bundle.getString("key1", "");
                mKey2 = bundle.getString("key2", "");
                // With all three keys empty, the query is limited to the user's department and the
                // chosen warehouse name. If any key is set, the warehouse number and name are sent
                // empty so the key search is not limited to one warehouse.
                if( Common.isEmpty(mKey) && Common.isEmpty(mKey1) && Common.isEmpty(mKey2) )
                    init(mClassID, MyApplication.getDeptID(), mWareHouseName, mResName, mZeroNum, mZeroPrice, mKey, mKey1, mKey2);
                else
                    init(mClassID, "", "", mResName, mZeroNum, mZeroPrice, mKey, mKey1, mKey2);

            }
        }
        // Called in every case, including replies that do not belong to this request.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A pending query is dropped and its dialog closed before the views are released.
        if (mSubscription != null) mSubscription.unsubscribe();
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
        unbinder.unbind();
    }

}
