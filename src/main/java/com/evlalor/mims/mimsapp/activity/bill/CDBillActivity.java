/*
 * Shows one purchase order, chosen by the "billid" intent extra, as a list of label/value rows.
 * initData builds an adapter over an empty list and fetches the order header on an IO thread. When
 * the header arrives on the main thread, its rows are appended and a second request for the order
 * lines starts; the line rows follow the header rows. The progress dialog follows only the header
 * request, and a failure in either request shows a toast. Both subscriptions sit in one
 * CompositeSubscription, which onDestroy unsubscribes so no callback touches the screen
 * afterwards.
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
import com.evlalor.mims.mimsapp.Model.CGT_BillD_BuyOrder;
import com.evlalor.mims.mimsapp.Model.CGT_BillM_BuyOrder;
import com.evlalor.mims.mimsapp.MyAdapter;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.twoitem;
import com.evlalor.mims.mimsapp.util.StringUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 *采购订单信息
 */
public class CDBillActivity extends BaseActivity {

    /**
     * Every row on this screen is added through this adapter. Each twoitem renders its first item
     * into tv_Title and its second into tv_Content.
     */
    private MyAdapter<twoitem> myAdapter = null;
    /**
     * Created as an ArrayList in initData, which is why the cast in the adapter constructor
     * succeeds.
     */
    private List<twoitem> myData = null;
    private ListView listView;
    public MyApplication myApp;
    private RestService2 restService;
    /**
     * Holds the header request and the line request. The line request is added from inside the
     * header callback, so it joins the same set and is cancelled with it.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @Override
    protected void initData() throws ParseException {
        // Reads the bound mainTitle field, so view binding must have filled it before this runs.
        mainTitle.setText("采购订单");
        listView = findViewById(R.id.listView);
        myApp = ((MyApplication) this.getApplication());

        // The same bill id keys both the header request and the line request.
        String BillID =  getIntent().getStringExtra("billid");
        myData = new ArrayList<>();
        // Rows are only ever appended, never removed or reordered, so the list reads header fields
        // first and then one block per order line.
        myAdapter = new MyAdapter<twoitem>((ArrayList<twoitem>) myData, R.layout.item_two) {
            @Override
            public void bindView(ViewHolder holder, final twoitem item) {
                holder.setText(R.id.tv_Title, item.getsItem1());
                holder.setText(R.id.tv_Content, item.getsItem2());
            }
        };
        listView.setAdapter(myAdapter);

        //***********************对话框********************
        final Dialog pd;//进度条对话框
        pd = new Dialog(this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        // Cancelable, so the user can close the spinner with back; the request keeps running and
        // its rows still appear later.
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");


        //采购订单主表
        restService = new RestService2(MyApplication.getServerUrl(),MyApplication.getTicket());
        // Header request. The line request is made only from its onNext, so line rows never appear
        // without the header rows above them.
        subscriptions.add(restService.getService()
                .getCGBillMBuyOrder(MyApplication.getBaseName(),BillID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CGT_BillM_BuyOrder>() {

                    @Override
                    public void onStart() {
                        // onStart runs before the request is made, so the spinner covers the whole
                        // wait. Any exception from show is swallowed so it cannot break the
                        // subscription.
                        super.onStart();
                        try {
                            pd.show();//开
                        }catch (Exception e){
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Closes the spinner when the header stream ends normally. The isShowing
                        // check skips a dialog the user already dismissed.
                        if (pd != null && pd.isShowing()) {
                            try {
                                pd.dismiss();//关
                            }catch (Exception e){
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // The error path must close the spinner itself, because onCompleted is not
                        // called after onError.
                        if (pd != null && pd.isShowing()) {
                            try {
                                pd.dismiss();//关
                            }catch (Exception e1){
                            }
                        }
                        // Falls back to the fixed text when the throwable or its message is null;
                        // for example, an error with a null message shows "查询失败".
                        String s = "查询失败";
                        if (e != null && e.getMessage() != null) {
                            s = e.getMessage();
                        }
                        Toast.makeText(CDBillActivity.this, s, Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onNext(CGT_BillM_BuyOrder billM) {

                        // These three header rows go in first. The line request below starts only
                        // after them, so its rows always follow.
                        myAdapter.add(new twoitem("单号", billM.getBillID()));
                        myAdapter.add(new twoitem("日期", Common.YMDFormat(billM.getBuildDate())));
                        myAdapter.add(new twoitem("制单人", billM.getHandName()));

                        //采购订单明细
                        subscriptions.add(restService.getService()
                                .getCGBillDBuyOrder(MyApplication.getBaseName(),BillID)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<List<CGT_BillD_BuyOrder>>() {
                                    // Nothing to do here; the spinner belongs to the header stream
                                    // and was handled there.
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Uses the same null-safe message choice as the header
                                        // error path. Header rows already added stay on screen.
                                        String s = "查询失败";
                                        if (e != null && e.getMessage() != null) {
                                            s = e.getMessage();
                                        }
                                        Toast.makeText(CDBillActivity.this, s, Toast.LENGTH_LONG).show();
                                    }

                                    @Override
                                    public void onNext(List<CGT_BillD_BuyOrder> detailBuyOrderList) {
                                        //商品列表
                                        if(detailBuyOrderList.size()>0){
                                            // The section row is added only when at least one line
                                            // came back. An empty list adds no rows at all.
                                            myAdapter.add(new twoitem("商品列表", ""));
                                        }
                                        // Read once per response and reused for every line's
                                        // amount check.
                                        String privilige=MyApplication.getPrivilege();
                                        for (CGT_BillD_BuyOrder detailBuyOrder : detailBuyOrderList) {
                                            String resname =  detailBuyOrder.getResName();
                                            myAdapter.add(new twoitem("商品名称", resname));

                                            String color = detailBuyOrder.getColor();
                                            // The color row is skipped when StringUtils.isEmpty
                                            // reports the color empty, so such a line shows only
                                            // name and amount.
                                            if(!StringUtils.isEmpty(color)){
                                                myAdapter.add(new twoitem("颜色", color));
                                            }

                                            // The amount is shown formatted when isSysState is
                                            // true. Otherwise it is shown only if the privilege
                                            // string contains MainActivity.SHOW_LIRUN, and is
                                            // masked if not. For example, isSysState false with a
                                            // privilege string lacking that constant gives "**".
                                            String money=MyApplication.isSysState()?Common.ZeroFormat(detailBuyOrder.getMoney()):
                                                    (privilige.indexOf(MainActivity.SHOW_LIRUN)==-1?"**":Common.ZeroFormat(detailBuyOrder.getMoney()));
                                            myAdapter.add(new twoitem("金额", money));
                                        }

                                    }
                                }));

                    }
                }));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler for this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending header or line request so no toast or row is added after
        // destruction. A subscription added to the composite after this point is cancelled at
        // once.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    @OnClick({ R.id.tv_back, R.id.rl_back})
    public void onViewClicked(View view) {
        // Both back views share this handler and simply close the screen.
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.rl_back:
                this.finish();
                break;

        }
    }

    @Override
    protected int initContentView() {
        // Layout handed to BaseActivity. It must contain the listView, tv_back, rl_back and
        // main_title ids looked up here and in the binding.
        return R.layout.activity_cdbill;
    }
}
