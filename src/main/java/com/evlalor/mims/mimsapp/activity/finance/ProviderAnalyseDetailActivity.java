/*
 * Reads a provider name and a date range from the launching intent, shows them, and lists the
 * matching rows in a RecyclerView that pull-to-refresh reloads. The first load and each pull both
 * run onRefresh, which calls Search. Search's subscriber refills myData in place and notifies the
 * adapter, and its terminal callbacks hide the refresh spinner. myData is the state shared between
 * Search and the adapter's convert. A 403 reply sends the user to LoginActivity and closes this
 * screen.
 */
package com.evlalor.mims.mimsapp.activity.finance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.LoginActivity;
import com.evlalor.mims.mimsapp.Model.XSV_Code_Out;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.QuickAdapter;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.bean.ProviderAnalyseDetailBean;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 供应商销售明细: the codes sold of one provider (extras providername, startdate, enddate) from
 * Provider/GetProviderAnalyseDetails, pull to refresh, as in ProviderSaleAnalyseActivity.
 */
public class ProviderAnalyseDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    public RestService2 restService;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private String mProviderName = "";
    private String mStartDate = "";
    private String mEndDate = "";

    private QuickAdapter<XSV_Code_Out> myAdapter = null;
    /**
     * myAdapter is created over this list once; Search clears and refills the same list instead of
     * assigning a new one, then calls notifyDataSetChanged.
     */
    private List<XSV_Code_Out> myData = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_provider_analyse_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() throws ParseException {
        mProviderName = getIntent().getStringExtra("providername");
        mStartDate = getIntent().getStringExtra("startdate");
        mEndDate = getIntent().getStringExtra("enddate");
        // getStringExtra gives null for a missing extra; swapping in "" keeps null out of the
        // title, the date label and the query.
        if (mProviderName == null) mProviderName = "";
        if (mStartDate == null) mStartDate = "";
        if (mEndDate == null) mEndDate = "";

        TextView mainTitle = (TextView) findViewById(R.id.main_title);
        mainTitle.setText(mProviderName);
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        ((RelativeLayout) findViewById(R.id.rl_back)).setOnClickListener(back);
        ((TextView) findViewById(R.id.tv_back)).setOnClickListener(back);

        TextView tvDateRange = (TextView) findViewById(R.id.tv_DateRange);
        // With both dates missing, the label reads "日期： 至 ".
        tvDateRange.setText("日期：" + mStartDate + " 至 " + mEndDate);

        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Each row shows the name, with the color appended after a space only when Common.isEmpty
        // says it is set. A null name or code shows as "". The date goes through Common.YMDFormat
        // and the three amounts through Common.ZeroFormat, each after its label.
        myAdapter = new QuickAdapter<XSV_Code_Out>(myData) {
            @Override
            public void convert(VH holder, XSV_Code_Out data, int position) {
                String resName = data.getResName() == null ? "" : data.getResName();
                if (!Common.isEmpty(data.getColor())) resName = resName + " " + data.getColor();
                holder.setText(R.id.tv_ResName, resName);
                holder.setText(R.id.tv_BuildDate, Common.YMDFormat(data.getBuildDate()));
                holder.setText(R.id.tv_CodeID, "串号：" + (data.getCodeID() == null ? "" : data.getCodeID()));
                holder.setText(R.id.tv_Price, "售价：" + Common.ZeroFormat(data.getPrice()));
                holder.setText(R.id.tv_CPrice, "成本：" + Common.ZeroFormat(data.getCPrice()));
                holder.setText(R.id.tv_LiRun, "利润：" + Common.ZeroFormat(data.getLirun()));
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.item_provideranalysedetail;
            }
        };
        recyclerView.setAdapter(myAdapter);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The first load goes through startLoadData, so the spinner shows while the query runs.
        startLoadData();
    }

    /**
     * 查询供应商销售明细 (all classes, all goods, no key).
     */
    private void Search() {
        // The dates are sent as given, including "" when the intent lacked them.
        restService.getService().getProviderAnalyseDetails(MyApplication.getBaseName(), mStartDate, mEndDate,
                "", "", mProviderName, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProviderAnalyseDetailBean>() {
                    @Override
                    public void onCompleted() {
                        // Only one of onCompleted and onError ends a subscription, so both stop
                        // the spinner.
                        stopRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopRefresh();
                        // A 403 HTTP status leads to the login screen and closes this one; return
                        // skips the generic error toast.
                        if (e instanceof HttpException && ((HttpException) e).code() == 403) {
                            ToastUtils.showLong(ProviderAnalyseDetailActivity.this, "帐号登录已失效，请重新登录");
                            Intent intent = new Intent(ProviderAnalyseDetailActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                            return;
                        }
                        // Otherwise the exception message is shown, or "查询失败" when it has none.
                        String err = "查询失败";
                        if (e != null && e.getMessage() != null) err = e.getMessage();
                        ToastUtils.showLong(ProviderAnalyseDetailActivity.this, err);
                    }

                    @Override
                    public void onNext(ProviderAnalyseDetailBean bean) {
                        // Clearing first makes every refresh replace the rows rather than append
                        // to them; a null data list leaves the list empty, and the "没有找到数据" toast
                        // appears.
                        myData.clear();
                        if (bean.getData() != null) {
                            myData.addAll(bean.getData());
                        }
                        if (myData.size() == 0) {
                            ToastUtils.showLong(ProviderAnalyseDetailActivity.this, "没有找到数据");
                        }
                        myAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 开始刷新
     */
    public void startLoadData() {
        // post defers the work to the view's message queue, so the spinner is set after the layout
        // is attached. setRefreshing(true) does not call the refresh listener, so onRefresh is
        // called explicitly.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    /**
     * 停止刷新
     */
    public void stopRefresh() {
        // Posted through the same view queue as startLoadData, so a stop never runs ahead of a
        // start that is still pending.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Called by the pull gesture and by startLoadData; each call starts a new request.
        Search();
    }
}
