/*
 * Makes one master request and keeps its Subscription so that onDestroy can unsubscribe it. A
 * loading dialog is shown in the subscriber's onStart and dismissed on completion or error. onNext
 * appends nine label/value rows to the ArrayList that MyAdapter shows with the two-text row
 * layout. An error toast shows the exception message, or a fixed fallback.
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
import com.evlalor.mims.mimsapp.Model.ZJT_OtherPay;
import com.evlalor.mims.mimsapp.MyAdapter;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.twoitem;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 费用支出单: shows one expense bill fetched by the "billid" extra (Bill/GetZCBillM), read-only,
 * like SRBillActivity and FKBillActivity.
 */
public class ZCBillActivity extends BaseActivity {

    private ListView listView;
    private RestService2 restService;
    /**
     * Null until initData subscribes. The null check in onDestroy covers a destroy that happens
     * before it is assigned.
     */
    private Subscription subscription;
    private MyAdapter<twoitem> myAdapter = null;
    private List<twoitem> myData = null;

    @Override
    protected int initContentView() {
        return R.layout.activity_zcbill;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops a late onNext from adding rows or showing a toast after the screen
        // is gone.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() throws ParseException {
        TextView mainTitle = (TextView) findViewById(R.id.main_title);
        mainTitle.setText("费用支出单");
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        ((RelativeLayout) findViewById(R.id.rl_back)).setOnClickListener(back);
        ((TextView) findViewById(R.id.tv_back)).setOnClickListener(back);

        listView = (ListView) findViewById(R.id.listView);
        String billID = getIntent().getStringExtra("billid");
        myData = new ArrayList<>();
        myAdapter = new MyAdapter<twoitem>((ArrayList<twoitem>) myData, R.layout.item_two) {
            @Override
            public void bindView(ViewHolder holder, twoitem obj) {
                holder.setText(R.id.tv_Title, obj.getsItem1());
                holder.setText(R.id.tv_Content, obj.getsItem2());
            }
        };
        listView.setAdapter(myAdapter);

        final Dialog pd = new Dialog(ZCBillActivity.this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        // Cancelable, so back hides the dialog; the request keeps running.
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView message = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        message.setText("卖力加载中");

        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        // subscribe returns the Subscription kept for onDestroy.
        subscription = restService.getService().getZCBillM(MyApplication.getBaseName(), billID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ZJT_OtherPay>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        try {
                            // Exceptions from show are swallowed, so a dialog failure never
                            // cancels the query.
                            pd.show();
                        } catch (Exception ex) {
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Dismissed only if still showing, which covers the user having cancelled
                        // it with back.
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
                        // Falls back to 查询失败 when the exception or its message is null.
                        String err = "查询失败";
                        if (e != null && e.getMessage() != null) {
                            err = e.getMessage();
                        }
                        Toast.makeText(ZCBillActivity.this, err, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(ZJT_OtherPay obj) {
                        myAdapter.add(new twoitem("单号", obj.getBillID()));
                        myAdapter.add(new twoitem("日期", Common.YMDFormat(obj.getBuildDate())));
                        myAdapter.add(new twoitem("经手人", obj.getHandName()));
                        // Aim is the expense item (项目) the bill was made for.
                        myAdapter.add(new twoitem("项目", obj.getAim()));
                        myAdapter.add(new twoitem("科目名称", obj.getSubjectName()));
                        // The amount goes through Common.ZeroFormat before display.
                        myAdapter.add(new twoitem("金额", Common.ZeroFormat(obj.getMoney())));
                        myAdapter.add(new twoitem("制单人", obj.getOperatorName()));
                        // 摘要 is a heading row with an empty value. The remark on the next line is
                        // put in the title column, so it gets a row of its own.
                        myAdapter.add(new twoitem("摘要", ""));
                        myAdapter.add(new twoitem(obj.getRemark(), ""));
                    }
                });
    }
}
