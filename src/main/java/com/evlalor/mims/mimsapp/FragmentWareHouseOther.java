/*
 * Shows stock rows from one of two query variants as an expandable list grouped by warehouse name,
 * with a summary of row count, quantity and money. setCondition stores the filters, including
 * whether the color-aware variant is used, and loads at once; setUserVisibleHint repeats the
 * stored query whenever the fragment becomes visible. bindExpandList runs the request on an IO
 * thread behind a progress dialog. On the main thread it then rebuilds groups, parallel child
 * lists and totals from scratch. Price and money are masked unless the app is in system state or
 * the privilege string contains SHOW_LIRUN.
 */
package com.evlalor.mims.mimsapp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evlalor.mims.mimsapp.Model.CKV_Other_Exist;
import com.evlalor.mims.mimsapp.util.StringUtils;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FragmentWareHouseOther extends Fragment {

    private static String TAG = "FragmentWareHouseOther";
    public RestService2 restService;

    private ExpandableListView exlist_lol;
    private ArrayList<ExListGroup> gData = null;
    /**
     * Child lists parallel to gData: index i holds the rows for group i, which the adapter and the
     * click listener rely on.
     */
    private ArrayList<ArrayList<ExList_Other_Item>> iData = null;
    /**
     * Child list for the group currently being filled; replaced for each group.
     */
    private ArrayList<ExList_Other_Item> lData = null;
    private WareHouseDetailOtherAdapter myAdapter = null;

    /**
     * nNum sums quantities, nResNum counts returned rows and dMoney sums money; all are reset in
     * each onNext.
     */
    private int nNum = 0;
    private int nResNum = 0;
    private BigDecimal dMoney = new BigDecimal(0);
    /**
     * Last filters, reused when the fragment becomes visible again.
     */
    private String mWareHouseName = "";
    private String mResName = "";
    private String mKey="" ;
    private String mDeptID = "";
    /**
     * Chooses the color-aware query variant in bindExpandList.
     */
    private boolean mWithColor = false;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fg_warehouseother, container, false);
    }

    // 设置查询条件
    public void setCondition(String aWareHouseName, String aResName,String aDeptID,String aKey,boolean withColor) {
        mWareHouseName = aWareHouseName;
        mResName = aResName;
        mKey = aKey;
        mDeptID = aDeptID;
        mWithColor = withColor;
        // Loads immediately, whether or not the fragment is visible.
        bindExpandList(mWareHouseName, mResName,aDeptID,aKey,withColor);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Recreates the service and resets the department from the application on every start,
        // replacing any department set earlier through setCondition.
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        mDeptID = MyApplication.getDeptID();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // isVisible() is false until the view is attached, so hints arriving earlier load nothing;
        // the stored filters are passed as they are, even when empty.
        if (isVisibleToUser && isVisible()) {
            bindExpandList(mWareHouseName, mResName,mDeptID,mKey,mWithColor);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void bindExpandList(String aWareHouseName, String aResName,String aDeptID,String aKey,boolean withColor) {
        // The list view is looked up in the activity's hierarchy on every load rather than cached.
        exlist_lol = (ExpandableListView) getActivity().findViewById(R.id.lv_warehousedetail_other);
        final Dialog pd = new Dialog(getActivity(), R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");
        // Created here for calls that arrive before onStart.
        if (restService == null) {
            restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        }
        // Both variants yield the same row type, so one subscriber handles either; only the
        // request sent differs.
        Observable<List<CKV_Other_Exist>> xList = restService.getService().getWareHouseDetailOtherList(MyApplication.getBaseName(),aWareHouseName, aResName,aDeptID,aKey);
        if(withColor){
            xList = restService.getService().getWareHouseDetailOtherList2(MyApplication.getBaseName(),aWareHouseName, aResName,aDeptID,aKey);
        }
        xList.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CKV_Other_Exist>>() {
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
                        // Exactly one of onCompleted or onError ends the subscription, and both
                        // close the dialog.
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
                        // Uses the throwable's message, or a fixed fallback text when the
                        // throwable or its message is null; the toast is built from the
                        // application instance rather than the activity.
                        String errmsg = "";
                        if (e != null) {
                            if (e.getMessage() != null) {
                                errmsg = e.getMessage();
                            } else
                                errmsg = "查询失败";
                        } else
                            errmsg = "查询失败";
                        ToastUtils.showLong(MyApplication.getInstance(), errmsg);
                    }

                    @Override
                    public void onNext(List<CKV_Other_Exist> wList) {
                        // Results that arrive after detachment are dropped, because the view
                        // lookups below need an activity.
                        if (getActivity() == null) {
                            return;
                        }
                        String strPrivilege = MyApplication.getPrivilege();
                        gData = new ArrayList<ExListGroup>();
                        iData = new ArrayList<ArrayList<ExList_Other_Item>>();
                        dMoney = new BigDecimal(0);
                        nNum = 0;
                        nResNum = 0;
                        ExListGroup gmData = null;
                        // Distinct warehouse names in first-seen order; rows in A, B, A give
                        // groups [A, B].
                        for (CKV_Other_Exist item : wList) {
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
                        // Counts rows, not distinct resources: three rows of one resource spread
                        // over two warehouses give 3.
                        nResNum = wList.size();
                        // Each group rescans every row and keeps response order inside the group;
                        // each row matches exactly one group, so the totals include every row
                        // once.
                        for (ExListGroup item : gData) {
                            gmData = item;
                            lData = new ArrayList<ExList_Other_Item>();
                            for (CKV_Other_Exist dataitem : wList) {
                                if (gmData.getgName().equals(dataitem.getWareHouseName())) {
                                    // Price and money stay "**" unless system state or the
                                    // SHOW_LIRUN privilege allows them.
                                    String _price = "**";
                                    String _money = "**";
                                    if(MyApplication.isSysState()){
                                        _price = Common.ZeroFormat(dataitem.getPrice());
                                        _money = Common.ZeroFormat(dataitem.getMoney());
                                    }else{
                                        if (strPrivilege.indexOf(MainActivity.SHOW_LIRUN) != -1) {
                                            _price = Common.ZeroFormat(dataitem.getPrice());
                                            _money = Common.ZeroFormat(dataitem.getMoney());
                                        }
                                    }
                                    // Color is appended after a space only when present, so name
                                    // "Shirt" with color "Red" becomes "Shirt Red".
                                    String _resName = dataitem.getResName();
                                    if(!StringUtils.isEmpty(dataitem.getColor())){
                                        _resName = _resName + " " + dataitem.getColor();
                                    }
                                    // Quantity, price and money are passed as labelled display
                                    // strings; quantity is never masked.
                                    lData.add(new ExList_Other_Item(dataitem.getWareHouseName(),
                                                                _resName,
                                                                "数量:" +  dataitem.getNumber(),
                                                                "单价:" + _price,
                                                                "金额:" + _money));
                                    nNum += dataitem.getNumber();
                                    dMoney = dMoney.add(dataitem.getMoney());
                                }

                            }

                            iData.add(lData);
                        }

                        myAdapter = new WareHouseDetailOtherAdapter(gData, iData, getContext());

                        exlist_lol.setAdapter(myAdapter);
                        // The count is read before expanding, so the loop opens each group once
                        // and every group starts expanded.
                        int count = exlist_lol.getCount();
                        for (int i = 0; i < count; i++) {
                            exlist_lol.expandGroup(i);
                        }
                        // 设置Item的点击事件
                        exlist_lol.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                            @Override
                            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                                ExList_Other_Item child = iData.get(groupPosition).get(childPosition);
                                return true;
                            }
                        });
                        // The summary shows row count, total quantity and money, with money masked
                        // by the same rule as the rows.
                        TextView mSum = (TextView) getActivity().findViewById(R.id.tv_warehousedetail_othersum);
                        String _nmoney="**";
                        if(MyApplication.isSysState()){
                            _nmoney = Common.ZeroFormat(dMoney);
                        }else{
                            if (strPrivilege.indexOf(MainActivity.SHOW_LIRUN) != -1) {
                                _nmoney = Common.ZeroFormat(dMoney);
                            }
                        }
                        mSum.setText("合计：类型：" + String.valueOf(nResNum) + " " + "数量：" + String.valueOf(nNum) + " " + "金额：" + _nmoney);
                    }
                });
    }

    /**
     * 首次连接Activity会调用此方法
     */
    @Override
    public void onAttach(Context context) {
        // This and the lifecycle overrides below only call the superclass and add no behavior.
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
