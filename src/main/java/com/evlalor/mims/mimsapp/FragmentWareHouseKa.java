/*
 * Shows a warehouse stock listing as an expandable list grouped by warehouse name, with a totals
 * line under it. SetCondition stores the query filters and loads at once, and setUserVisibleHint
 * repeats the stored query whenever the fragment becomes visible. bindExpandList fetches rows
 * through RestService2 on an IO thread and shows a progress dialog until the request ends. On the
 * main thread it then rebuilds the group list, the parallel child lists and the totals from
 * scratch, so each load fully replaces the previous one. Money is shown only in system state or
 * when the privilege string contains SHOW_LIRUN, and is masked otherwise.
 */
package com.evlalor.mims.mimsapp;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FragmentWareHouseKa extends Fragment {

    private static String TAG = "FragmentWareHouseKa";
    private MyApplication myApp;
    public RestService2 restService;

    private ExpandableListView exlist_lol;
    /**
     * Group headers, one per distinct warehouse name, in the order first met in the response;
     * rebuilt on each load.
     */
    private ArrayList<ExListGroup> gData = null;
    /**
     * Child rows per group: entry i holds the items for gData entry i, and both the adapter and
     * the click listener index them this way.
     */
    private ArrayList<ArrayList<ExList_Ka_Item>> iData = null;
    /**
     * Child list for the group being filled; a new list is made per group, so each list added to
     * iData is distinct.
     */
    private ArrayList<ExList_Ka_Item> lData = null;
    private WareHouseDetailKaAdapter myAdapter = null;

    /**
     * Running totals over every returned row, reset at the start of each onNext; nNum sums
     * quantities and nMoney sums money as BigDecimal, so no binary rounding is added.
     */
    private int nNum = 0;
    private BigDecimal nMoney = new BigDecimal(0);

    /**
     * Last query filters, kept so that a visibility change can repeat the same query.
     */
    private String mWareHouseName = "";
    private String mResName = "";
    private String mProviderID = "";
    private String mKey="" ;
    private String mDeptID = "";

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fg_warehouseka, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Found through the activity's view hierarchy, which includes this fragment's inflated
        // layout once it is attached; onStart runs after onCreateView.
        exlist_lol = (ExpandableListView) getActivity().findViewById(R.id.lv_warehousedetail_ka);
        myApp = (MyApplication)getActivity().getApplication();
        // Resets the department to the application-wide value on every start, replacing one passed
        // earlier through SetCondition.
        mDeptID = MyApplication.getDeptID();
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // isVisible() is false until the fragment is added and its view attached, so hints that
        // arrive earlier load nothing; an empty department also skips the query.
        if (isVisibleToUser && isVisible()) {
            if (!Common.isEmpty(mDeptID))
                bindExpandList(mWareHouseName, mResName, mDeptID, mProviderID, mKey);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    // 设置查询条件
    public void SetCondition(String aWareHouseName, String aResName, String aDeptID, String aProviderID,String aKey) {
        mWareHouseName = aWareHouseName;
        mResName = aResName;
        mDeptID = aDeptID;
        mProviderID = aProviderID;
        mKey = aKey;
        // Loads immediately, whether or not the fragment is visible.
        bindExpandList(mWareHouseName, mResName, mDeptID, mProviderID, mKey);
    }

    public void bindExpandList(String aWareHouseName, String aResName, String aDeptID, String aProviderID,String aKey) {
        // A new progress dialog is built per call; it is cancelable, so the user can close it
        // while the request keeps running.
        final Dialog pd = new Dialog(getActivity(), R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");
        // This method can be reached before onStart, so the service is created here when missing.
        if (restService == null) {
            restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        }
        // The request runs on an IO thread and callbacks run on the main thread, which the view
        // updates in onNext require.
        restService.getService().getWareHouseDetailKaList(MyApplication.getBaseName(), aWareHouseName, aResName, aDeptID, aProviderID,aKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<WareHouseDetailKa>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // A failed show is ignored so the request still proceeds.
                        try {
                            pd.show();
                        } catch (Exception ex) {
                        }
                    }
                    @Override
                    public void onCompleted() {
                        // Completion and error both close the dialog; only one of them is
                        // delivered per subscription.
                        if (pd != null) {
                            if (pd.isShowing()) {
                                try {
                                    pd.dismiss();
                                } catch (Exception eex) {
                                }
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        if (pd != null) {
                            if (pd.isShowing()) {
                                try {
                                    pd.dismiss();
                                } catch (Exception ex) {
                                }
                            }
                        }
                        // Falls back to a fixed message when the throwable or its message is null.
                        String errmsg = "";
                        if (e != null) {
                            if (e.getMessage() != null) {
                                errmsg = e.getMessage();
                            } else
                                errmsg = "查询失败";
                        } else
                            errmsg = "查询失败";
                        try {
                            Toast toast = Toast.makeText(getActivity(), errmsg, Toast.LENGTH_LONG);
                            toast.show();
                        } catch (Exception eex) {
                        }
                    }

                    @Override
                    public void onNext(List<WareHouseDetailKa> wList) {
                        // A result arriving after the fragment has detached is dropped, because
                        // the view lookups and context below need an activity.
                        if (getActivity() == null) {
                            return;
                        }
                        String strPrivilege = MyApplication.getPrivilege();
                        gData = new ArrayList<ExListGroup>();
                        iData = new ArrayList<ArrayList<ExList_Ka_Item>>();
                        nNum = 0;
                        nMoney = new BigDecimal(0);
                        ExListGroup gmData = null;
                        int datacnt = wList.size();
                        // First pass collects distinct warehouse names by linear search; for
                        // example, rows in warehouses A, B, A yield groups [A, B].
                        for (WareHouseDetailKa item : wList) {
                            boolean cFound = false;
                            for (ExListGroup egItem : gData) {
                                if (egItem.getgName().equals(item.getWareHouseName())) {
                                    cFound = true;
                                }
                            }
                            if (!cFound) {
                                gData.add(new ExListGroup(item.getWareHouseName()));
                            }
                        }

                        // Second pass rescans all rows for each group, so children keep response
                        // order within a group: for rows A, B, A, group A gets rows 1 and 3 and
                        // group B gets row 2. Group names come from the rows, so each row lands in
                        // exactly one group and is counted once in the totals.
                        for (ExListGroup item : gData) {
                            gmData = item;
                            lData = new ArrayList<ExList_Ka_Item>();
                            for (WareHouseDetailKa dataitem : wList) {
                                if (gmData.getgName().equals(dataitem.getWareHouseName())) {
                                    // Money stays masked as "**" unless the app is in system state
                                    // or the privilege string contains SHOW_LIRUN.
                                    String _money = "**";
                                    if(MyApplication.isSysState()){
                                        _money = "金额:" + Common.ZeroFormat(dataitem.getMoney());
                                    }else{
                                       if (strPrivilege.indexOf(MainActivity.SHOW_LIRUN) != -1) {
                                           _money = "金额:" + Common.ZeroFormat(dataitem.getMoney());
                                        }
                                    }
                                    lData.add(new ExList_Ka_Item(dataitem.getResName(),
                                            dataitem.getCodeID(),
                                            _money,dataitem.getWareHouseName()));
                                    nNum += dataitem.getNumber();
                                    nMoney = nMoney.add(dataitem.getMoney());
                                }

                            }

                            iData.add(lData);
                        }

                        myAdapter = new WareHouseDetailKaAdapter(gData, iData, getContext());
                        exlist_lol.setAdapter(myAdapter);
                        // The count is read once before any group is expanded, so the loop bound
                        // does not move while groups open, and every group starts expanded.
                        int count = exlist_lol.getCount();
                        for (int i = 0; i < count; i++) {
                            exlist_lol.expandGroup(i);
                        }
                        // 设置Item的点击事件
                        exlist_lol.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                            @Override
                            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                                ExList_Ka_Item child = iData.get(groupPosition).get(childPosition);
                                return true;
                            }
                        });
                        // The summary shows total quantity and money over all groups, masked by
                        // the same rule as the rows; it is skipped when the activity has no such
                        // view.
                        TextView mSum = (TextView) getActivity().findViewById(R.id.tv_warehousedetail_kasum);
                        String _nmoney="**";
                        if (mSum != null) {
                            if(MyApplication.isSysState()){
                                _nmoney = Common.ZeroFormat(nMoney);
                            }else{
                                if (strPrivilege.indexOf(MainActivity.SHOW_LIRUN) != -1) {
                                    _nmoney = Common.ZeroFormat(nMoney);
                                }
                            }
                            mSum.setText("合计：个数：" + String.valueOf(nNum) + " " + "金额：" + _nmoney);
                        }
                    }
                });
    }
}
