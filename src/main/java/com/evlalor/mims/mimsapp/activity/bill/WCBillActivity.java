/*
 * Builds a read-only label/value list in one ArrayList that MyAdapter shows with the two-text row
 * layout. initData wires the adapter and a loading dialog, then requests the master. The master's
 * onNext appends four header rows and only then starts the line request, whose rows go under a
 * 单据信息 heading. Both subscriptions go into one CompositeSubscription that onDestroy unsubscribes,
 * so neither callback runs after the screen is gone. errorText supplies the toast text for either
 * failure.
 */
package com.evlalor.mims.mimsapp.activity.bill;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.Model.KFT_BillD_OK;
import com.evlalor.mims.mimsapp.Model.KFT_BillM_OK;
import com.evlalor.mims.mimsapp.MyAdapter;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.twoitem;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 维修完成单 (WC): shows one repair-done bill fetched by the "billid" extra, read-only. The master
 * (Bill/GetWCBillM) comes first, then its lines (Bill/GetWCBillDList), as in CHBillActivity.
 */
public class WCBillActivity extends BaseActivity {

    private ListView listView;
    private RestService2 restService;
    /**
     * Holds both the master subscription and the nested line subscription added later in onNext.
     * Once unsubscribed, RxJava's CompositeSubscription unsubscribes anything added afterwards
     * straight away.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private MyAdapter<twoitem> myAdapter = null;
    /**
     * Handed to MyAdapter as its ArrayList; rows reach the screen only through myAdapter.add.
     */
    private List<twoitem> myData = null;

    @Override
    protected int initContentView() {
        return R.layout.activity_wcbill;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super stops any pending onNext from touching views or toasts on a
        // destroyed activity.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void initData() throws ParseException {
        TextView mainTitle = (TextView) findViewById(R.id.main_title);
        mainTitle.setText("维修完成单");
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        ((RelativeLayout) findViewById(R.id.rl_back)).setOnClickListener(back);
        ((TextView) findViewById(R.id.tv_back)).setOnClickListener(back);

        listView = (ListView) findViewById(R.id.listView);
        // final so the master subscriber can reuse the same id for the line request.
        final String billID = getIntent().getStringExtra("billid");
        myData = new ArrayList<>();
        myAdapter = new MyAdapter<twoitem>((ArrayList<twoitem>) myData, R.layout.item_two) {
            @Override
            public void bindView(ViewHolder holder, twoitem obj) {
                holder.setText(R.id.tv_Title, obj.getsItem1());
                holder.setText(R.id.tv_Content, obj.getsItem2());
            }
        };
        listView.setAdapter(myAdapter);

        // The dialog is cancelable, so back hides it while the request keeps running.
        final Dialog pd = new Dialog(WCBillActivity.this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        // A transparent window background leaves only the dialog layout visible.
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView message = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        message.setText("卖力加载中");

        // Built once and kept in the field, because the nested line request reuses it.
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        subscriptions.add(restService.getService().getWCBillM(MyApplication.getBaseName(), billID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<KFT_BillM_OK>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Any exception from show is swallowed, so a dialog that cannot appear
                        // never stops the request.
                        try {
                            pd.show();
                        } catch (Exception ex) {
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // The dialog belongs to the master request only; it closes when the master
                        // completes, even while the lines are still loading.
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
                        // For example, an exception with message null shows 查询失败.
                        Toast.makeText(WCBillActivity.this, errorText(e), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(KFT_BillM_OK bm) {
                        // Rows are appended in display order: bill number, date, handler, station.
                        myAdapter.add(new twoitem("单号", bm.BillID));
                        myAdapter.add(new twoitem("日期", Common.YMDFormat(bm.BuildDate)));
                        myAdapter.add(new twoitem("经手人", bm.sHander));
                        myAdapter.add(new twoitem("维修站", bm.sWxz));

                        // The lines are asked for only after the master has come.
                        subscriptions.add(restService.getService().getWCBillDList(MyApplication.getBaseName(), billID)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<List<KFT_BillD_OK>>() {
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A failed line request leaves the master rows already on
                                        // screen.
                                        Toast.makeText(WCBillActivity.this, errorText(e), Toast.LENGTH_LONG).show();
                                    }

                                    @Override
                                    public void onNext(List<KFT_BillD_OK> bdList) {
                                        // The heading appears only when at least one line came
                                        // back; an empty list leaves just the four master rows.
                                        if (bdList.size() > 0) {
                                            myAdapter.add(new twoitem("单据信息", ""));
                                        }
                                        // Each line adds eight rows. Two lines give 1 + 16 = 17
                                        // rows after the master rows.
                                        for (KFT_BillD_OK bd : bdList) {
                                            myAdapter.add(new twoitem("机型", bd.sModel));
                                            myAdapter.add(new twoitem("串号", bd.CodeID));
                                            myAdapter.add(new twoitem("颜色", bd.color));
                                            myAdapter.add(new twoitem("故障", bd.sError));
                                            myAdapter.add(new twoitem("维修项目", bd.sWxItem));
                                            myAdapter.add(new twoitem("维修结果", bd.sResult));
                                            myAdapter.add(new twoitem("维修费用", Common.ZeroFormat(bd.sPrice)));
                                            myAdapter.add(new twoitem("完成时间", Common.DateFormat(bd.sOkDatetime)));
                                        }
                                    }
                                }));
                    }
                }));
    }

    /**
     * Returns the exception's message, or 查询失败 when the exception or its message is null.
     */
    private static String errorText(Throwable e) {
        String err = "查询失败";
        if (e != null && e.getMessage() != null) {
            err = e.getMessage();
        }
        return err;
    }
}
