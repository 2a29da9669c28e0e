/*
 * Shows one bill, chosen by the billid intent extra, as labelled rows filled from a single
 * RestService2 request. Rows are added on the main thread when the result arrives, and onDestroy
 * cancels the one Subscription. There is no loading dialog and no masking: the amount is always
 * shown formatted.
 */
package com.evlalor.mims.mimsapp.activity.bill;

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
import com.evlalor.mims.mimsapp.Model.ZJT_BankToCash;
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

public class CQBillActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    private ListView listView;

    private MyAdapter<twoitem> myAdapter = null;
    private List<twoitem> myData = null;
    public MyApplication myApp;
    private RestService2 restService;
    /**
     * Null until initData subscribes, which is why onDestroy checks it first.
     */
    private Subscription subscription;

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("货币存取");
        listView = (ListView) findViewById(R.id.listView);
        myApp = (MyApplication) getApplication();

        String BillID = getIntent().getStringExtra("billid");
        // Starts with no rows; every row comes from the response.
        myData = new ArrayList<>();
        myAdapter = new MyAdapter<twoitem>((ArrayList<twoitem>) myData, R.layout.item_two) {
            @Override
            public void bindView(ViewHolder holder, twoitem obj) {
                holder.setText(R.id.tv_Content, obj.getsItem2());
                holder.setText(R.id.tv_Title, obj.getsItem1());
            }
        };
        listView.setAdapter(myAdapter);
        restService = new RestService2(myApp.getServerUrl(), myApp.getTicket());
        // The request runs on the io scheduler, and the callbacks, which touch the adapter and
        // show toasts, run on the main thread.
        subscription = restService.getService().getCQBill(myApp.getBaseName(), BillID).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ZJT_BankToCash>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Used when the error or its message is null.
                        String msg = "查询失败";
                        if (e != null) {
                            if (e.getMessage() != null) {
                                msg = e.getMessage();
                            }
                        }

                        Toast.makeText(CQBillActivity.this, msg, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(ZJT_BankToCash bankToCash) {

                        // Nine rows are added for each result. Some values are read as fields and
                        // others through getters.
                        myAdapter.add(new twoitem("单号", bankToCash.BillID));
                        myAdapter.add(new twoitem("日期", Common.YMDFormat(bankToCash.BuildDate)));
                        myAdapter.add(new twoitem("经手人", bankToCash.getHandName()));
                        myAdapter.add(new twoitem("来源", bankToCash.getSubjectFromName()));
                        myAdapter.add(new twoitem("去向", bankToCash.getSubjectToName()));
                        myAdapter.add(new twoitem("金额", Common.ZeroFormat(bankToCash.Money)));
                        myAdapter.add(new twoitem("制单人", bankToCash.getOperatorName()));
                        // The memo takes two rows: this label with empty content, then a row whose
                        // title is the memo text itself.
                        myAdapter.add(new twoitem("摘要", ""));
                        myAdapter.add(new twoitem(bankToCash.ReMark, ""));
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Skips the unsubscribe when initData never created the subscription.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_bank_to_cash_bill;
    }

    @OnClick({R.id.rl_back, R.id.tv_back})
    public void onViewClicked(View view) {
        // Either back view finishes the activity.
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
