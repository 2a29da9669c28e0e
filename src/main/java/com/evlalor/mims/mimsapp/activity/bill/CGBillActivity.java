/*
 * Shows one purchase bill, chosen by the "billid" intent extra, as label/value rows. initData
 * fetches the bill header on an IO thread. When the header arrives on the main thread, its rows
 * are appended and two detail requests start together: one for serial-numbered lines and one for
 * lines counted by quantity. The two detail blocks are appended in whatever order their responses
 * arrive, so their order on screen is not fixed. The progress dialog follows only the header
 * request, each request reports its own failure as a toast, and onDestroy cancels all three
 * through one CompositeSubscription.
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
import com.evlalor.mims.mimsapp.Model.CGT_BillD_Buy;
import com.evlalor.mims.mimsapp.Model.CGT_BillD_BuyOther;
import com.evlalor.mims.mimsapp.Model.CGT_BillM_Buy;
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
 *采购信息
 */
public class CGBillActivity extends BaseActivity {

    /**
     * Every row on this screen is added through this adapter. tv_Title shows a twoitem's first
     * item and tv_Content its second.
     */
    private MyAdapter<twoitem> myAdapter = null;
    /**
     * Created as an ArrayList in initData, which makes the cast in the adapter constructor
     * succeed.
     */
    private List<twoitem> myData = null;
    private ListView listView;
    public MyApplication myApp;
    private RestService2 restService;
    /**
     * Holds the header request and both detail requests. The detail requests are added from inside
     * the header callback and are cancelled along with it.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Starts empty and is replaced in initData. The header total and the quantity-line price and
     * amount are checked against it.
     */
    private String Privilige="";

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @Override
    protected void initData() throws ParseException {
        // Relies on mainTitle having been bound before initData runs.
        mainTitle.setText("采购单");
        listView = findViewById(R.id.listView);
        myApp = ((MyApplication) this.getApplication());
        // Captured before any request starts, so every callback that uses the field sees this
        // value.
        Privilige = MyApplication.getPrivilege();

        // One bill id keys all three requests.
        String BillID =  getIntent().getStringExtra("billid");
        myData = new ArrayList<>();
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
        // Cancelable by back; cancelling hides the spinner but leaves the requests running.
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");


        //采购单主表
        restService = new RestService2(MyApplication.getServerUrl(),MyApplication.getTicket());
        // Header request. Both detail requests are issued only from its onNext, so detail rows
        // always come after the header rows.
        subscriptions.add(restService.getService()
                .getCGBillMBuy(MyApplication.getBaseName(),BillID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CGT_BillM_Buy>() {

                    @Override
                    public void onStart() {
                        // onStart runs before the request goes out, so the spinner covers the
                        // wait. A failed show is swallowed and does not affect the subscription.
                        super.onStart();
                        try {
                            pd.show();//开
                        }catch (Exception e){
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Closes the spinner on normal completion of the header stream, unless the
                        // user already dismissed it.
                        if (pd != null && pd.isShowing()) {
                            try {
                                pd.dismiss();//关
                            }catch (Exception e){
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // onCompleted does not run after onError, so the spinner is closed here as
                        // well.
                        if (pd != null && pd.isShowing()) {
                            try {
                                pd.dismiss();//关
                            }catch (Exception e1){
                            }
                        }
                        // Uses the fixed text unless the throwable carries a non-null message.
                        String s = "查询失败";
                        if (e != null && e.getMessage() != null) {
                            s = e.getMessage();
                        }
                        Toast.makeText(CGBillActivity.this, s, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(CGT_BillM_Buy billM) {

                        // Header rows are added in this fixed order before either detail request
                        // is made.
                        myAdapter.add(new twoitem("单号", billM.getBillID()));
                        myAdapter.add(new twoitem("日期", Common.YMDFormat(billM.getBuildDate())));
                        myAdapter.add(new twoitem("制单人", billM.getOperatorName()));

                        // Only the value 1 reads as "是"; 0 or any other value reads as "否".
                        String isPay =billM.getIsPay()==1 ? "是" : "否";
                        myAdapter.add(new twoitem("是否收款", isPay));

                        String subject = billM.getSubjectName();
                        myAdapter.add(new twoitem("科目名称", subject));

                        // The total is shown formatted when isSysState is true, or when Privilige
                        // contains MainActivity.SHOW_LIRUN; otherwise it is "**". For example,
                        // isSysState false and a privilege string without that constant gives
                        // "**".
                        String money=MyApplication.isSysState()?Common.ZeroFormat(billM.getBillMoney()):
                                (Privilige.indexOf(MainActivity.SHOW_LIRUN)==-1?"**":Common.ZeroFormat(billM.getBillMoney()));
                        myAdapter.add(new twoitem("金额合计", money));


                        //采购明细（串号列表）
                        subscriptions.add(restService.getService()
                                .getCGBillDBuyList(MyApplication.getBaseName(),BillID)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<List<CGT_BillD_Buy>>() {
                                    // Nothing to do; the spinner belongs to the header stream.
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // This failure affects only the serial block. The header
                                        // rows and the quantity-line request are independent and
                                        // can still fill in.
                                        String s = "查询失败";
                                        if (e != null && e.getMessage() != null) {
                                            s = e.getMessage();
                                        }
                                        Toast.makeText(CGBillActivity.this, s, Toast.LENGTH_LONG).show();
                                    }

                                    @Override
                                    public void onNext(List<CGT_BillD_Buy> detailBuyList) {
                                        //串号列表
                                        if(detailBuyList.size()>0){
                                            // The section row appears only when the list is
                                            // non-empty; an empty list adds nothing.
                                            myAdapter.add(new twoitem("串号列表", ""));
                                        }
                                        // Re-read from MyApplication on each response instead of
                                        // using the Privilige field.
                                        String privilige= MyApplication.getPrivilege();
                                        // Each serial line adds six rows in a fixed order, and
                                        // none is skipped when its value is empty.
                                        for (CGT_BillD_Buy detailBuy : detailBuyList) {
                                            String providername =  detailBuy.getProviderName();
                                            myAdapter.add(new twoitem("供应商", providername));

                                            String codeid =  detailBuy.getCodeID();
                                            myAdapter.add(new twoitem("序码", codeid));

                                            String resname =  detailBuy.getResName();
                                            myAdapter.add(new twoitem("商品名称", resname));

                                            // Same masking rule as the header total: formatted
                                            // under isSysState or with SHOW_LIRUN in the privilege
                                            // string, otherwise "**".
                                            String money=MyApplication.isSysState()?Common.ZeroFormat(detailBuy.getMoney()):
                                                    (privilige.indexOf(MainActivity.SHOW_LIRUN)==-1?"**":Common.ZeroFormat(detailBuy.getMoney()));
                                            myAdapter.add(new twoitem("金额", money));

                                            String warehouse = detailBuy.getWareHouseName();
                                            myAdapter.add(new twoitem("仓库", warehouse));

                                            String operator = detailBuy.getHandName();
                                            myAdapter.add(new twoitem("营业员", operator));

                                        }

                                    }

                                }));

                        //采购明细（非串号列表）
                        subscriptions.add(restService.getService()
                                .getCGBillDBuyOtherList(MyApplication.getBaseName(),BillID)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<List<CGT_BillD_BuyOther>>() {
                                    // Nothing to do on completion of the quantity-line stream.
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Reports only this request's failure; rows from the other
                                        // requests are kept.
                                        String s = "查询失败";
                                        if (e != null && e.getMessage() != null) {
                                            s = e.getMessage();
                                        }
                                        Toast.makeText(CGBillActivity.this, s, Toast.LENGTH_LONG).show();
                                    }

                                    @Override
                                    public void onNext(List<CGT_BillD_BuyOther> detailBuyOtherList) {
                                        //型号列表
                                        if(detailBuyOtherList.size()>0){
                                            // The section row and the loop both sit inside the
                                            // size check, so an empty list adds no rows.
                                            myAdapter.add(new twoitem("型号列表", ""));
                                            for (CGT_BillD_BuyOther detailBuyOther : detailBuyOtherList) {
                                                String providername = detailBuyOther.getProviderName();
                                                myAdapter.add(new twoitem("供应商", providername));
                                                String resname =detailBuyOther.getResName() ;
                                                myAdapter.add(new twoitem("商品名称", resname));

                                                String color =  detailBuyOther.getColor();
                                                // The color row is added only when
                                                // StringUtils.isEmpty reports a value; other rows
                                                // are always added.
                                                if(!StringUtils.isEmpty(color)){
                                                    myAdapter.add(new twoitem("颜色", color));
                                                }
                                                // The integer count is rendered as text, so a count
                                                // of 3 shows "3".
                                                myAdapter.add(new twoitem("个数", Integer.toString( detailBuyOther.getNumber())));

                                                // Computed per line with the same rule as the other
                                                // amounts: true under isSysState or when Privilige
                                                // contains SHOW_LIRUN. For example, isSysState false
                                                // and no such entry masks both price and amount as
                                                // "**".
                                                boolean showMoney = MyApplication.isSysState() || Privilige.indexOf(MainActivity.SHOW_LIRUN)!=-1;
                                                myAdapter.add(new twoitem("价格",  showMoney?Common.ZeroFormat(detailBuyOther.getPrice()):"**"));
                                                myAdapter.add(new twoitem("金额", showMoney?Common.ZeroFormat(detailBuyOther.getMoney()):"**"));
                                                // Warehouse and salesperson rows close each line's
                                                // block.
                                                myAdapter.add(new twoitem("仓库", detailBuyOther.getWareHouseName()));
                                                myAdapter.add(new twoitem("营业员",  detailBuyOther.getHandName()));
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
        // Assigns the @BindView fields and hooks the @OnClick handler.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Stops all pending requests so no row or toast follows destruction. Anything added to the
        // composite later is cancelled on the spot.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    @OnClick({ R.id.tv_back, R.id.rl_back})
    public void onViewClicked(View view) {

        // Either back view closes the screen.
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.rl_back:
                this.finish();
                break;

        }
    }

    @Override
    protected int initContentView() {
        // Layout given to BaseActivity. It needs the ids used by initData and by the binding.
        return R.layout.activity_cgbill;
    }
}
