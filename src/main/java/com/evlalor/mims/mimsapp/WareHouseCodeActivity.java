/*
 * Shows the serial codes held for one goods item in one warehouse, loaded once from the server
 * when the screen opens. initData reads the names from the intent, labels the header and calls
 * Search. Search shows a loading dialog, runs getCodeDetailList on an io thread and passes the
 * list to ShowList on the main thread. The subscription and the dialog are kept in fields so
 * onDestroy can cancel a request still running and close a dialog still showing. A 403 reply sends
 * the user to the login screen; other failures only show a toast.
 */
package com.evlalor.mims.mimsapp;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlalor.mims.mimsapp.Model.CKV_Code_exist;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 串号明细: the serial codes of one goods item in one warehouse (WareHouse/GetCodeDetailList).
 * In: warehousename, resname, STOPNOW. From the stock ledger a row opens TraceActivity; with
 * STOPNOW=true (the stock look-up of the sale screens) the list is only looked at and rows open
 * nothing.
 */
public class WareHouseCodeActivity extends BaseActivity {

    private TextView mainTitle;
    private ListView listView;
    private TextView tvSum;

    private boolean mStopNow = false;
    private MyAdapter<CKV_Code_exist> myAdapter = null;
    private Subscription detailSubscription;
    private Dialog detailDialog;

    @Override
    protected int initContentView() {
        return R.layout.activity_ware_house_code;
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops onNext and onError from reaching a destroyed activity. Any dismiss
        // failure is swallowed so destruction always reaches super.onDestroy.
        if (detailSubscription != null) {
            detailSubscription.unsubscribe();
        }
        if (detailDialog != null && detailDialog.isShowing()) {
            try {
                detailDialog.dismiss();
            } catch (Exception e) { }
        }
        super.onDestroy();
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle = (TextView) findViewById(R.id.main_title);
        mainTitle.setText("串号明细");
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String warehouseName = getIntent().getStringExtra("warehousename");
        String resName = getIntent().getStringExtra("resname");
        mStopNow = getIntent().getBooleanExtra("STOPNOW", false);

        ((TextView) findViewById(R.id.tv_WareHouse)).setText("仓库：" + warehouseName);
        ((TextView) findViewById(R.id.tv_Res)).setText(resName);
        tvSum = (TextView) findViewById(R.id.tv_Sum);
        listView = (ListView) findViewById(R.id.lv_WareHouseCode);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mStopNow)
                    return;
                CKV_Code_exist item = (CKV_Code_exist) listView.getItemAtPosition(position);
                if (item == null)
                    return;
                // The row's code id goes to TraceActivity with KINDNAME set to CODE.
                Intent i = new Intent(WareHouseCodeActivity.this, TraceActivity.class);
                i.putExtra("codeid", item.getCodeID());
                i.putExtra("KINDNAME", "CODE");
                startActivity(i);
            }
        });

        Search(warehouseName, resName);
    }

    private void Search(final String warehouseName, final String resName) {
        final Dialog pd = new Dialog(this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        detailDialog = pd;
        // The dialog can be cancelled with back, which only hides it; the request keeps running
        // and its result still fills the list.
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");

        // A new RestService2 is built for each search with the current server URL and login
        // ticket. The base name and the current department id are sent along with the warehouse
        // and item names.
        detailSubscription = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket()).getService()
                .getCodeDetailList(MyApplication.getBaseName(), warehouseName, resName, MyApplication.getDeptID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CKV_Code_exist>>() {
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
                        if (pd != null && pd.isShowing()) {
                            try {
                                pd.dismiss();
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is closed on both completion and error, since only one of the
                        // two terminal events arrives.
                        if (pd != null && pd.isShowing()) {
                            try {
                                pd.dismiss();
                            } catch (Exception e1) {
                            }
                        }
                        // The toast falls back to 查询失败 only when the throwable has no message.
                        String error = "查询失败";
                        if (e != null && e.getMessage() != null)
                            error = e.getMessage();
                        // HTTP 403 is treated as an expired login: LoginActivity is opened and
                        // this screen closes. Any other error, including other HTTP codes and
                        // network failures, only shows its message.
                        if (e instanceof HttpException && ((HttpException) e).code() == 403) {
                            ToastUtils.showLong(WareHouseCodeActivity.this, "帐号登录已失效，请重新登录");
                            startActivity(new Intent(WareHouseCodeActivity.this, LoginActivity.class));
                            finish();
                        } else {
                            ToastUtils.showLong(WareHouseCodeActivity.this, error);
                        }
                    }

                    @Override
                    public void onNext(List<CKV_Code_exist> list) {
                        // An empty or null reply still goes through ShowList with an empty list,
                        // so the adapter is set and the total reads 0 after the toast.
                        if (list == null || list.size() == 0) {
                            ToastUtils.showLong(WareHouseCodeActivity.this, "没有找到相关串号!");
                            list = new ArrayList<>();
                        }
                        ShowList(list);
                    }
                });
    }

    private void ShowList(List<CKV_Code_exist> list) {
        // 成本金额只给有权限的人看 (as WareHouseOtherDetailActivity)
        final boolean showMoney = MyApplication.isSysState()
                || MyApplication.getPrivilege().indexOf(MainActivity.SHOW_CHENGBEN) != -1;
        // The adapter gets its own copy of the list, so later changes to the reply list do not
        // reach the rows.
        myAdapter = new MyAdapter<CKV_Code_exist>(new ArrayList<>(list), R.layout.item_elistview_child_code) {
            @Override
            public void bindView(ViewHolder holder, CKV_Code_exist obj) {
                // A null colour or name becomes an empty string, and trim drops the joining space
                // when either is empty; e.g. name "A" with no colour shows "A".
                String color = obj.getColor() == null ? "" : obj.getColor();
                String resName = obj.getResName() == null ? "" : obj.getResName();
                holder.setText(R.id.tv_ResName, (resName + " " + color).trim());
                // Users without the system state or the cost privilege see ** in place of the
                // amount.
                holder.setText(R.id.tv_Money, showMoney ? "金额:" + Common.ZeroFormat(obj.getMoney()) : "**");
                holder.setText(R.id.tv_CodeID, obj.getCodeID());
                holder.setText(R.id.tv_WareHouseName, obj.getWareHouseName());
                holder.setText(R.id.tv_Age, "库龄:" + obj.getAge());
            }
        };
        listView.setAdapter(myAdapter);
        // The total counts the rows received, one per serial code.
        tvSum.setText("合计：" + list.size() + " 个串号");
    }
}
