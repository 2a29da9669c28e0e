/*
 * Shows one bill, chosen by the billid intent extra, as a list of labelled title/content rows.
 * initData builds the list and a loading dialog, then requests the bill header through
 * RestService2. The line-item request starts only inside the header's onNext, so item rows always
 * come after the header rows, and a failed header means no item request is made. Both requests
 * share one CompositeSubscription that onDestroy cancels. Money values are shown formatted or as
 * "**", depending on the system state and the user's privilege string.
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
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.MainActivity;
import com.evlalor.mims.mimsapp.Model.CGT_BillD_HJ;
import com.evlalor.mims.mimsapp.Model.CGT_BillM_HJ;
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

public class CHBillActivity extends BaseActivity {
    /**
     * Filled by CHBillActivity_ViewBinding; tvBack and rlBack both send their clicks to
     * onViewClicked.
     */
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;

    private ListView listView;
    public MyApplication myApp;
    private MyAdapter<twoitem> myAdapter = null;
    private List<twoitem> myData = null;
    private RestService2 restService;
    /**
     * Holds both the header and item subscriptions. Once onDestroy unsubscribes it, any
     * subscription added later is cancelled as soon as it is added, which covers an item request
     * started after the screen has closed.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Copied once in initData, so a later change to the application's privilege is not seen by
     * this screen.
     */
    private String Privilige = "";

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("采购换机");
        listView = (ListView) findViewById(R.id.listView);
        myApp = (MyApplication) getApplication();
        Privilige = myApp.getPrivilege();

        // Passed unchanged to both the header request and the item request.
        String BillID = getIntent().getStringExtra("billid");
        myData = new ArrayList<>();
        // Seeded before the adapter is built, so the list opens with this heading row and the bill
        // rows are added after it.
        myData.add(new twoitem("采购换机", ""));
        // Each row puts the item's first value in the title view and its second value in the
        // content view.
        myAdapter = new MyAdapter<twoitem>((ArrayList<twoitem>) myData, R.layout.item_two) {
            @Override
            public void bindView(ViewHolder holder, twoitem obj) {
                holder.setText(R.id.tv_Content, obj.getsItem2());
                holder.setText(R.id.tv_Title, obj.getsItem1());
            }
        };
        listView.setAdapter(myAdapter);


        // Loading dialog for the header request only; the item request never shows or closes it.
        final Dialog pd = new Dialog(this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        // Back can close the dialog, but that does not unsubscribe, so the request keeps running
        // and its rows still appear.
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");
        restService = new RestService2(myApp.getServerUrl(), myApp.getTicket());
        // The call runs on the io scheduler and callbacks run on the main thread, which the
        // adapter updates and toasts in the callbacks need.
        subscriptions.add(restService.getService().getCGBillMHJ(myApp.getBaseName(), BillID).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CGT_BillM_HJ>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Any exception from show is dropped, so a dialog that fails to appear
                        // does not stop the request.
                        try {
                            pd.show();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // The isShowing check skips dismiss when the user has already closed the
                        // dialog.
                        if ((pd != null) && pd.isShowing()) {
                            try {
                                pd.dismiss();
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if ((pd != null) && pd.isShowing()) {
                            try {
                                pd.dismiss();
                            } catch (Exception ex) {
                            }
                        }

                        // Default text, used when the error or its message is null.
                        String msg = "查询失败";
                        if (e != null) {
                            if (e.getMessage() != null) {
                                msg = e.getMessage();
                            }
                        }

                        Toast.makeText(CHBillActivity.this, msg, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(CGT_BillM_HJ bm) {
                        myAdapter.add(new twoitem("单号", bm.getBillID()));
                        myAdapter.add(new twoitem("日期", Common.YMDFormat(bm.getBuildDate())));
                        myAdapter.add(new twoitem("制单人", bm.getHandName()));
                        String str = "";
                        // Only a value of exactly 1 shows the yes text; 0, 2 or any other value
                        // shows the no text.
                        if (bm.getIsaccept() == 1) {
                            str = "是";
                        } else {
                            str = "否";
                        }
                        myAdapter.add(new twoitem("是否现结", str));
                        String billMoney = bm.getSubjectName();
                        myAdapter.add(new twoitem("科目名称", billMoney));

                        // Amounts are masked unless the system state or the user's privilege allows showing them
                        String billMoney2 = "";
                        // System state is checked first, and the privilege string is checked only
                        // when that state is false. Example: state false and a privilege string
                        // without MainActivity.SHOW_LIRUN gives "**".
                        if (myApp.isSysState()) {
                            billMoney2 = Common.ZeroFormat(bm.getBillMoney());
                        } else if (Privilige.indexOf(MainActivity.SHOW_LIRUN) != -1) {
                            billMoney2 = Common.ZeroFormat(bm.getBillMoney());
                        } else {
                            billMoney2 = "**";
                        }
                        myAdapter.add(new twoitem("金额合计", billMoney2));

                        // Started from the header's onNext, so item rows land below the header
                        // rows. Its subscription joins the same composite, so onDestroy cancels it
                        // too.
                        subscriptions.add(restService.getService().getCGBillDHJList(myApp.getBaseName(), BillID)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<List<CGT_BillD_HJ>>() {
                                    // Nothing to do on completion, because no dialog is tied to
                                    // this request.
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A failed item request leaves the header rows in place
                                        // and only shows this toast.
                                        String msg = "查询失败";
                                        if (e != null) {
                                            if (e.getMessage() != null) {
                                                msg = e.getMessage();
                                            }
                                        }

                                        Toast.makeText(CHBillActivity.this, msg, Toast.LENGTH_LONG).show();
                                    }

                                    @Override
                                    public void onNext(List<CGT_BillD_HJ> bdList) {
                                        // The section heading is added only when at least one item
                                        // came back; an empty list adds no rows at all.
                                        if (bdList.size() > 0) {
                                            myAdapter.add(new twoitem("单据信息", ""));
                                        }
                                        // Each item adds eight rows in a fixed order, so two items
                                        // give sixteen rows after the heading.
                                        for (CGT_BillD_HJ bd : bdList) {
                                            myAdapter.add(new twoitem("商品名称", bd.getResName()));
                                            myAdapter.add(new twoitem("序码", bd.getCodeID()));

                                            String money = "";
                                            // Same masking rule as the header total, applied to
                                            // each item.
                                            if (myApp.isSysState()) {
                                                money = Common.ZeroFormat(bd.getMoney());
                                            } else if (Privilige.indexOf(MainActivity.SHOW_LIRUN) != -1) {
                                                money = Common.ZeroFormat(bd.getMoney());
                                            } else {
                                                money = "**";
                                            }
                                            myAdapter.add(new twoitem("金额", money));
                                            // The three parts are joined with no separator, and a
                                            // null part appears as the text null.
                                            myAdapter.add(new twoitem("颜色/配置/等级", bd.getColor() + bd.getConfig() + bd.getGift()));
                                            myAdapter.add(new twoitem("仓库", bd.getWareHouseName()));
                                            myAdapter.add(new twoitem("经手人", bd.getHandName()));
                                            myAdapter.add(new twoitem("客户", bd.getProviderName()));
                                            myAdapter.add(new twoitem("备注", bd.getRemark()));
                                        }
                                    }
                                }));
                    }
                }));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending request so that no callback adds rows or shows a toast after the
        // activity is gone.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_chbill;
    }


    @OnClick({R.id.rl_back, R.id.tv_back})
    public void onViewClicked(View view) {
        // Both back views close the screen in the same way.
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
