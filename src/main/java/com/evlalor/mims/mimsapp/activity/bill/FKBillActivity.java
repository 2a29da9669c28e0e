/*
 * Shows a purchase payment bill, identified by the "billid" extra, as label/value rows. initData
 * sends one request and appends all rows in its onNext. The single Subscription is cancelled in
 * onDestroy if it is still active. Unlike the other bill screens here, there is no progress dialog
 * and the amount is never masked.
 */
package com.evlalor.mims.mimsapp.activity.bill;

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
import com.evlalor.mims.mimsapp.Model.ZJT_Pay;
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

public class FKBillActivity extends BaseActivity{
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
     * Holds the only request so onDestroy can cancel it.
     */
    private Subscription subscription;

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("采购付款单");
        listView = (ListView) findViewById(R.id.listView);
        myApp = (MyApplication) getApplication();
        String BillID = getIntent().getStringExtra("billid");
        myData = new ArrayList<twoitem>();
        // Each twoitem pairs a label shown in tv_Title with a value shown in tv_Content.
        myAdapter= new MyAdapter<twoitem>((ArrayList<twoitem>) myData, R.layout.item_two) {
            @Override
            public void bindView(ViewHolder holder, twoitem obj) {
                holder.setText(R.id.tv_Title, obj.getsItem1());
                holder.setText(R.id.tv_Content, obj.getsItem2());
            }
        };
        listView.setAdapter(myAdapter);
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        // The request runs on an io thread, and its callbacks run on the main thread, where the
        // adapter is changed.
        subscription = restService.getService().getCGBillMFK(MyApplication.getBaseName(), BillID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ZJT_Pay>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Uses the fixed text when neither a throwable nor its message is
                        // available.
                        String msg="查询失败";
                        if(e!=null&&e.getMessage()!=null)
                        {
                            msg=e.getMessage();
                        }
                        Toast.makeText(FKBillActivity.this,msg,Toast.LENGTH_LONG).show();
                    }
                    @Override
                    public void onNext(ZJT_Pay zjtPay) {
                        myAdapter.add(new twoitem("单号", zjtPay.getBillID()));
                        myAdapter.add(new twoitem("日期", Common.YMDFormat(zjtPay.getBuildDate())));
                        myAdapter.add(new twoitem("经手人", zjtPay.getHandName()));
                        myAdapter.add(new twoitem("科目名称", zjtPay.getSubjectName()));
                        myAdapter.add(new twoitem("客户", zjtPay.getProviderName()));
                        // The amount is always formatted and shown here, with no privilege check.
                        myAdapter.add(new twoitem("金额", Common.ZeroFormat(zjtPay.getMoney())));
                        myAdapter.add(new twoitem("制单人", zjtPay.getOperatorName()));
                        // The summary label gets an empty value. The remark then goes on its own
                        // row in the label column, so long text is not squeezed into the value
                        // column.
                        myAdapter.add(new twoitem("摘要", ""));
                        myAdapter.add(new twoitem(zjtPay.getRemark(), ""));
                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields and click handler that initData and onViewClicked rely on.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Skips the call when the request was never made or has already ended.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @OnClick({R.id.rl_back, R.id.tv_back})
    public void onViewClicked(View view) {
        // Both back views finish the activity. Other ids do nothing.
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    protected int initContentView() {
        // The layout must provide listView, main_title and both back views.
        return R.layout.activity_fkbill;
    }
}
