/*
 * Shows a purchase bill as a list of label/value rows fetched from the server by the bill id
 * passed in the "billid" extra. initData first requests the bill master while a progress dialog is
 * shown. When the master arrives, it adds header rows and then starts two more requests, one for
 * serial-number detail lines and one for model detail lines, and each appends its own section.
 * Every request is kept in one CompositeSubscription that onDestroy cancels. Price and amount
 * values are masked as "**" unless the system-state flag is set or the privilege string contains
 * SHOW_LIRUN.
 */
package com.evlalor.mims.mimsapp.activity.bill;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.MainActivity;
import com.evlalor.mims.mimsapp.Model.CGT_BillD_Buy2;
import com.evlalor.mims.mimsapp.Model.CGT_BillD_BuyOther2;
import com.evlalor.mims.mimsapp.Model.CGT_BillM_Buy2;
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

public class CYBillActivity extends BaseActivity{
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    private ListView listView;
    public MyApplication myApp;
    private MyAdapter<twoitem> myAdapter = null;
    private List<twoitem> myData = null;
    private RestService2 restService;
    /**
     * Holds the master request and both nested detail requests so one unsubscribe in onDestroy
     * cancels all of them.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Read once in initData. The model-list handler uses this field, while the serial-list handler
     * reads a fresh local with the same name.
     */
    private String Privilige = "";

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("采购挂单");
        listView = (ListView) findViewById(R.id.listView);
        myApp = (MyApplication) getApplication();
        Privilige=MyApplication.getPrivilege();
        // The same bill id is sent to all three requests.
        String BillID = getIntent().getStringExtra("billid");
        myData = new ArrayList<twoitem>();
        // Each twoitem is shown with its first value in tv_Title and its second in tv_Content of
        // item_two. myData was just created as an ArrayList, so the cast holds.
        myAdapter= new MyAdapter<twoitem>((ArrayList<twoitem>) myData, R.layout.item_two) {
            @Override
            public void bindView(ViewHolder holder, twoitem obj) {
                holder.setText(R.id.tv_Title, obj.getsItem1());
                holder.setText(R.id.tv_Content, obj.getsItem2());
            }
        };
        listView.setAdapter(myAdapter);
        // The dialog is built before subscribing because the subscriber's onStart shows it. Being
        // cancelable lets the user dismiss it with back while the request keeps running.
        final Dialog pd = new Dialog(CYBillActivity.this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        subscriptions.add(restService.getService().getCYBillMBuy(MyApplication.getBaseName(), BillID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CGT_BillM_Buy2>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Any exception from show is swallowed, so a failure to display the dialog
                        // does not stop the request.
                        if (pd != null) {
                            try {
                                pd.show();
                            } catch (Exception nullExcept) {
                            }

                        }
                    }
                    @Override
                    public void onCompleted() {
                        // The dialog closes when the master stream ends. The nested detail
                        // requests may still be running without it.
                        if (pd != null) {
                            if (pd.isShowing()) {
                                try {
                                    pd.dismiss();
                                } catch (Exception nullExcept) {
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
                                } catch (Exception nullExcept) {
                                }
                            }
                        }
                        // Falls back to the fixed text when the throwable or its message is null.
                        String msg = "查询失败";
                        if (e != null && e.getMessage() != null) {
                            msg = e.getMessage();
                        }
                        Toast.makeText(CYBillActivity.this, msg, Toast.LENGTH_LONG).show();
                    }
                    @Override
                    public void onNext(CGT_BillM_Buy2 model) {
                        // These three master rows always come first, because the detail requests
                        // start only after them.
                        myAdapter.add(new twoitem("单号", model.getBillID()));
                        myAdapter.add(new twoitem("日期", Common.YMDFormat(model.getBuildDate())));
                        myAdapter.add(new twoitem("制单人", model.getOperatorName()));

                        // Both detail requests start here, one after the other, and run at the
                        // same time on io threads. Their sections are appended in whichever order
                        // the responses reach the main thread, so the serial list may appear after
                        // the model list.
                        subscriptions.add(restService.getService().getCYBillDBuyList(MyApplication.getBaseName(), BillID)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<List<CGT_BillD_Buy2>>() {
                                // Empty on purpose: rows are added in onNext, and there is no
                                // dialog to close for this request.
                                @Override
                                public void onCompleted()
                                {}
                                @Override
                                public void onError(Throwable e) {
                                    String msg = "查询失败";
                                    if (e != null && e.getMessage() != null) {
                                        msg = e.getMessage();
                                    }
                                    Toast.makeText(CYBillActivity.this, msg, Toast.LENGTH_LONG).show();
                                }
                                @Override
                                public void onNext(List<CGT_BillD_Buy2> details) {
                                    // The heading is added only for a non-empty list. An empty
                                    // list adds no rows at all.
                                    if (details.size() > 0) {
                                        myAdapter.add(new twoitem("串号列表", ""));
                                    }
                                    String Privilige = MyApplication.getPrivilege();
                                    for (CGT_BillD_Buy2 d : details) {
                                        myAdapter.add(new twoitem("供应商", d.getProviderName()));
                                        myAdapter.add(new twoitem("序码", d.getCodeID()));
                                        myAdapter.add(new twoitem("商品名称", d.getResName()));
                                        // Example: with system state off and a privilege string
                                        // without SHOW_LIRUN, the amount row shows "**". If either
                                        // condition holds, it shows the formatted money.
                                        String txtMoney = "**";
                                        if (MyApplication.isSysState()) {
                                            txtMoney = Common.ZeroFormat(d.getMoney());
                                        } else if (Privilige.indexOf(MainActivity.SHOW_LIRUN) != -1) {
                                            txtMoney = Common.ZeroFormat(d.getMoney());
                                        }

                                        myAdapter.add(new twoitem("金额", txtMoney));
                                        myAdapter.add(new twoitem("仓库", d.getWareHouseName()));
                                        myAdapter.add(new twoitem("营业员", d.getHandName()));
                                    }
                                }
                            }));

                        // Model detail lines carry a count and a unit price as well as an amount.
                        subscriptions.add(restService.getService().getCYBillDBuyOtherList(MyApplication.getBaseName(), BillID)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<List<CGT_BillD_BuyOther2>>() {
                                    @Override
                                    public void onCompleted()
                                    {}
                                    @Override
                                    public void onError(Throwable e) {
                                        String msg = "查询失败";
                                        if (e != null && e.getMessage() != null) {
                                            msg = e.getMessage();
                                        }
                                        Toast.makeText(CYBillActivity.this, msg, Toast.LENGTH_LONG).show();
                                    }
                                    @Override
                                    public void onNext(List<CGT_BillD_BuyOther2> details) {
                                        // Heading and rows appear only for a non-empty list.
                                        if (details.size() > 0) {
                                            myAdapter.add(new twoitem("型号列表", ""));
                                            for (CGT_BillD_BuyOther2 d : details) {
                                                myAdapter.add(new twoitem("供应商", d.getProviderName()));
                                                myAdapter.add(new twoitem("商品名称", d.getResName()));
                                                // The count is an int and is turned into text for
                                                // the value column.
                                                myAdapter.add(new twoitem("个数", Integer.toString(d.getNumber())));
                                                // The same masking rule as the serial list,
                                                // evaluated for each row. Price and amount are
                                                // always shown or hidden together.
                                                boolean showMoney = MyApplication.isSysState() || Privilige.indexOf(MainActivity.SHOW_LIRUN)!=-1;
                                                myAdapter.add(new twoitem("价格", showMoney?Common.ZeroFormat(d.getPrice()):"**"));
                                                myAdapter.add(new twoitem("金额", showMoney?Common.ZeroFormat(d.getMoney()):"**"));
                                                myAdapter.add(new twoitem("仓库", d.getWareHouseName()));
                                                myAdapter.add(new twoitem("营业员", d.getHandName()));
                                            }
                                        }
                                    }
                                }));
                    }

                }));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler. mainTitle must be bound before
        // initData sets its text.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancels the master request and any detail requests so no callback later touches the
        // adapter or shows a toast. Subscriptions added to an unsubscribed CompositeSubscription
        // are cancelled at once.
        subscriptions.unsubscribe();
        super.onDestroy();
    }
        @Override
    protected int initContentView() {
        return R.layout.activity_cybill;
    }

    @OnClick({R.id.rl_back, R.id.tv_back})
    public void onViewClicked(View view) {
        // Both back views close the screen. Any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
