/*
 * Shows one outgoing bill, chosen by the "billid" intent extra, as label/value rows in a single
 * ListView. initData first fetches the bill header. Only after a non-null header reaches its
 * onNext does it build a JSON search request and fetch the bill's detail codes. Both subscriptions
 * share one CompositeSubscription that onDestroy cancels. Each of the three click targets closes
 * the screen.
 */
package com.evlalor.mims.mimsapp.activity.bill;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.Model.CKT_BillD_PuhCode;
import com.evlalor.mims.mimsapp.Model.CKT_BillM_PuhCode;
import com.evlalor.mims.mimsapp.MyAdapter;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.bean.PuHuoDetailBean;
import com.evlalor.mims.mimsapp.request.PuHuoSearchRequest;
import com.evlalor.mims.mimsapp.twoitem;
import com.evlalor.mims.mimsapp.util.StringUtils;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PUBillActivity extends BaseActivity {
    /**
     * These fields are assigned directly by PUBillActivity_ViewBinding, so they must stay
     * non-private. A missing id makes the binding's required-view lookup throw.
     */
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.btnPrint)
    Button btnPrint;


    /**
     * Rows are appended in arrival order. The detail request starts only after the header rows are
     * added, so header rows always come first.
     */
    private MyAdapter<twoitem> myAdapter = null;
    /**
     * Backing list for the adapter; initData casts it to ArrayList, so it must stay one.
     */
    private List<twoitem> myData = null;

    private ListView listView;

    private RestService2 restService;
    /**
     * Holds the header subscription and the nested detail subscription. In RxJava 1, anything
     * added after unsubscribe is unsubscribed immediately.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Set from the header response in onNext.
     */
    private CKT_BillM_PuhCode mBillMPuHuo;
    /**
     * Replaced with the detail list from each successful detail response, not appended to.
     */
    private List<CKT_BillD_PuhCode> mlstBillDCode = new ArrayList<CKT_BillD_PuhCode>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super stops late responses from adding rows or toasts to a destroyed
        // activity.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected int initContentView() {
        // Layout resource handed to BaseActivity for this screen.
        return R.layout.activity_pubill;
    }

    @Override
    protected void initData() throws ParseException {

        mainTitle.setText("铺货出库单");

        listView = (ListView) findViewById(R.id.listView);
        // Captured by both anonymous subscribers. It is the path argument of the header call and
        // the key of the detail search.
        final String BillID = getIntent().getStringExtra("billid");
        myData = new ArrayList<>();
        // Each twoitem becomes one row, with its first string in tv_Title and its second in
        // tv_Content.
        myAdapter = new MyAdapter<twoitem>((ArrayList<twoitem>) myData, R.layout.item_two) {
            @Override
            public void bindView(MyAdapter.ViewHolder holder, twoitem obj) {
                holder.setText(R.id.tv_Title, obj.getsItem1());
                holder.setText(R.id.tv_Content, obj.getsItem2());
            }
        };


        listView.setAdapter(myAdapter);

        // A cancelable progress dialog whose window background is transparent, so only the dialog
        // layout shows.
        final Dialog pd = new Dialog(this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        // Work runs on the IO scheduler and results come back on the main thread, so adapter
        // updates and toasts happen on the UI thread.
        subscriptions.add(restService.getService().getPuHuoBillInfo(MyApplication.getBaseName(), BillID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CKT_BillM_PuhCode>() {
                    @Override
                    public void onStart() {
                        super.onStart();

                        // Any exception from show() is swallowed so the request still proceeds.
                        try {
                            pd.show();
                        } catch (Exception ex) {
                        }
                    }

                    @Override
                    public void onCompleted() {

                        // The dialog closes when the header stream completes, so it does not cover
                        // the detail fetch started from onNext.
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

                        String msg = "查询失败";
                        if (e != null && e.getMessage() != null) {
                            msg = e.getMessage();
                        }
                        Toast.makeText(PUBillActivity.this, msg, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(CKT_BillM_PuhCode result) {
                        // A null header shows a toast and returns before the detail request,
                        // leaving the list empty. Otherwise six rows are added: bill number,
                        // formatted date, client code, client name, operator, and the bill total
                        // formatted by Common.ZeroFormat.
                        if (null == result) {
                            ToastUtils.showLong(PUBillActivity.this, "没有查询到单据");
                            return;
                        } else {
                            mBillMPuHuo = result;
                            myAdapter.add(new twoitem("单号", result.getBillID()));
                            myAdapter.add(new twoitem("日期", Common.YMDFormat(result.getBuildDate())));
                            myAdapter.add(new twoitem("编码", result.getClientID()));
                            myAdapter.add(new twoitem("客户", result.getClientName()));
                            myAdapter.add(new twoitem("制单人", result.getOperatorName()));
                            myAdapter.add(new twoitem("金额合计", Common.ZeroFormat(result.getBillMoney())));
                        }

                        // The search body carries the base name and the bill id as key. It is
                        // serialized with the app's Gson instance and posted as UTF-8 JSON.
                        PuHuoSearchRequest request = new PuHuoSearchRequest();
                        request.setBaseName(MyApplication.getBaseName());
                        request.setKey(BillID);

                        String json = MyApplication.getGson().toJson(request);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

                        // Nested so it runs only once a header exists. It shares the composite, so
                        // onDestroy also cancels it.
                        subscriptions.add(restService.getService().getPuHuoCodeList(body)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<PuHuoDetailBean>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        String msg = "查询失败";
                                        if (e != null && e.getMessage() != null) {
                                            msg = e.getMessage();
                                        }
                                        Toast.makeText(PUBillActivity.this, msg, Toast.LENGTH_LONG).show();
                                    }

                                    @Override
                                    public void onNext(PuHuoDetailBean result) {

                                        // Rows are added only when the code is 200 and the count
                                        // is nonzero. Other responses are dropped without a
                                        // message.
                                        if (result.getCode() == 200 && result.getCount() != 0) {

                                            List<CKT_BillD_PuhCode> lst = result.getData();
                                            mlstBillDCode = result.getData();
                                            // The heading row is added only when there is at least
                                            // one item.
                                            if (lst.size() > 0) {
                                                myAdapter.add(new twoitem("串号列表", ""));
                                            }

                                            // Each item adds five rows, plus a heading row and a
                                            // remark row when its remark is non-empty. Example:
                                            // three items, none with a remark, give 1 + 3 × 5 = 16
                                            // rows after the 6 header rows, 22 in total.
                                            for (CKT_BillD_PuhCode item : lst) {
                                                myAdapter.add(new twoitem("序码", item.getCodeID()));
                                                myAdapter.add(new twoitem("商品名称", item.getResName()));
                                                myAdapter.add(new twoitem("金额", Common.ZeroFormat(item.getPrice())));
                                                myAdapter.add(new twoitem("颜色", item.getColor()));
                                                myAdapter.add(new twoitem("仓库", item.getWareHouseName()));
                                                if (!StringUtils.isEmpty(item.getRemark())) {
                                                    myAdapter.add(new twoitem("摘要", ""));
                                                    myAdapter.add(new twoitem(item.getRemark(), ""));
                                                }

                                            }
                                        }


                                    }
                                }));

                    }
                }));

    }

    /**
     * Clicks on all three ids arrive here through the binding class, and every case finishes the
     * activity.
     */
    @OnClick({R.id.tv_back, R.id.rl_back, R.id.btnPrint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.btnPrint:
                finish();
                break;
        }
    }
}
