/*
 * Shows one other-income bill, fetched by its ID, as a list of label and value rows, with no print
 * function. initData, an override of BaseActivity, builds the adapter and a loading dialog, then
 * subscribes to getCGBillMSR on an IO thread with results delivered on the main thread. The
 * subscriber shows the dialog on start, dismisses it on completion or error, and appends rows in
 * onNext. onDestroy unsubscribes so that late callbacks do not reach a destroyed activity.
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
import com.evlalor.mims.mimsapp.Model.ZJT_OtherAccept;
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

public class SRBillActivity extends BaseActivity {

    private ListView listView;
    private RestService2 restService;
    /**
     * Adapter over myData; onNext appends rows, and bindView writes the two items into tv_Title
     * and tv_Content.
     */
    private MyAdapter<twoitem> myAdapter = null;
    private List<twoitem> myData = null;
    /**
     * Kept so onDestroy can cancel the request if it is still pending.
     */
    private Subscription subscription;

    @Override
    protected int initContentView() {
        return R.layout.activity_srbill;
    }

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("营业外收入单");
        listView = (ListView) findViewById(R.id.listView);

        // Bill ID passed by the caller under the "billid" extra.
        String billID = this.getIntent().getStringExtra("billid");
        //添加数据;
        myData = new ArrayList<>();
        // The cast holds because myData was just created as an ArrayList.
        myAdapter = new MyAdapter<twoitem>((ArrayList<twoitem>) myData, R.layout.item_two) {

            @Override
            public void bindView(ViewHolder holder, twoitem obj) {
                holder.setText(R.id.tv_Title, obj.getsItem1());
                holder.setText(R.id.tv_Content, obj.getsItem2());

            }
        };
        listView.setAdapter(myAdapter);
        // Final so that the anonymous subscriber can show and dismiss it; cancelable, so back
        // closes it while the request continues.
        final Dialog pd = new Dialog(SRBillActivity.this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView message = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        message.setText("卖力加载中");
        //服务地址
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        // Queries with the application's base name and the bill ID on the IO scheduler, and
        // delivers callbacks on the main thread so the adapter and dialog can be updated.
        subscription = restService.getService().getCGBillMSR(MyApplication.getBaseName(), billID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ZJT_OtherAccept>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        try {
                            pd.show();
                        } catch (Exception ex){}
                    }

                    @Override
                    public void onCompleted() {
                        if (pd != null && pd.isShowing()) {
                            try {
                                pd.dismiss();
                            } catch (Exception ex){}
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the dialog is closed and the exception message is shown, or the
                        // fixed failure text when there is no message.
                        if (pd != null && pd.isShowing()) {
                            try {
                                pd.dismiss();
                            } catch (Exception ex){}
                        }
                        String err = "查询失败";
                        if (e != null && e.getMessage() != null){
                            err = e.getMessage();
                        }
                        Toast.makeText(SRBillActivity.this, err, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(ZJT_OtherAccept obj) {
                        // Rows are added in a fixed order; the remark becomes the title of its own
                        // row, under an empty "摘要" row.
                        myAdapter.add(new twoitem("单号", obj.getBillID()));
                        myAdapter.add(new twoitem("日期", Common.YMDFormat(obj.getBuildDate())));
                        myAdapter.add(new twoitem("经手人", obj.getHandName()));
                        myAdapter.add(new twoitem("科目名称", obj.getSubjectName()));
                        myAdapter.add(new twoitem("客户", obj.getProviderName()));
                        myAdapter.add(new twoitem("金额", Common.ZeroFormat(obj.getMoney())));
                        myAdapter.add(new twoitem("制单人", obj.getOperatorName()));
                        myAdapter.add(new twoitem("摘要", ""));
                        myAdapter.add(new twoitem(obj.getRemark(), ""));
                    }
                });
    }

    /**
     * Either back view closes the screen.
     */
    @OnClick({R.id.tv_back, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
