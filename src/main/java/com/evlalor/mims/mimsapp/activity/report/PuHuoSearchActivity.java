/*
 * Searches a server for bill code records that match a set of filters and shows them in a
 * pull-to-refresh list, 50 rows per page. initData sets a default date range and starts a refresh.
 * Pull-down and a result from the filter screen both reset to page 1 and call SearchCode, while
 * pull-up asks for the next page. SearchCode posts the filters as JSON off the main thread and,
 * back on it, appends rows to one shared adapter that is built on the first non-empty response.
 * pageIndex, mTotalRow and loadFinishFlag are shared between the refresh listeners and the
 * response handlers, and tapping a row opens the bill it belongs to.
 */
package com.evlalor.mims.mimsapp.activity.report;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.LoginActivity;
import com.evlalor.mims.mimsapp.Model.CKT_BillD_PuhCode;
import com.evlalor.mims.mimsapp.MyAdapter;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.activity.bill.PTBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.PUBillActivity;
import com.evlalor.mims.mimsapp.bean.PuHuoDetailBean;
import com.evlalor.mims.mimsapp.request.PuHuoSearchRequest;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;
import com.evlalor.mims.mimsapp.util.ToastUtils;
import com.evlalor.mims.mimsapp.view.NoScrollListView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.text.ParseException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 铺货查询
 */
public class PuHuoSearchActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Filter)
    TextView tvFilter;
    @BindView(R.id.twinklingRefreshLayout_nomal)
    TwinklingRefreshLayout twinklingRefreshLayout_nomal;
    @BindView(R.id.ll_wuxiaoxi)
    LinearLayout llWuxiaoxi;
    @BindView(R.id.scrollView_nomal)
    ScrollView scrollView_nomal;
    @BindView(R.id.tv_quxinxi)
    TextView tvQuxinxi;
    /**
     * Not bound by annotation; it is looked up in initData, so it stays null until then.
     */
    private NoScrollListView listView;
    /**
     * Null until the first response with rows arrives. Later searches clear and refill it instead
     * of replacing it, so the list header and click listener are set up once.
     */
    private MyAdapter<CKT_BillD_PuhCode> myAdapter = null;
    public MyApplication myApp;
    public RestService2 restService;

    /**
     * Filled in initData with the first date and today; the filter screen may replace both.
     */
    private String mStartDate = "";
    private String mEndDate = "";

    private String mWareHouseClassID = "";
    private String mWareHouseClassName = "";
    private String mAreaClassID = "";
    private String mAreaClassName = "";
    private String mWareHouseID = "";
    private String mWareHouseName = "";
    /**
     * Sent unchanged as the request's nType, and stays -1 until the filter screen returns a value.
     * mDateRange is only passed to and from the filter screen and is never sent to the server.
     */
    private int mBillType = -1;
    private int mDateRange = -1;

    private String mKey = "";

    private String mClassID = "";
    private String mClassName = "";

    private String mHandID = "";//经手人筛选
    private String mHandName = "";

    private String mResID = "";//商品筛选
    private String mResName = "";

    private String mClientID = "";
    private String mClientName = "";
    /**
     * One-based page number. Load-more moves it forward, onError moves it back, and both refresh
     * and a new filter reset it to 1.
     */
    private int pageIndex = 1;
    private int pageSize = 50;
    /**
     * Total match count from the last response, not the number of rows shown; load-more derives
     * the page count from it.
     */
    private int mTotalRow = 0; //总共多少条数据
    /**
     * Starts false, so a pull-up before the first response arrives is refused.
     */
    private boolean loadFinishFlag = false; //是否加载完毕

    @Override
    protected int initContentView() {
        return R.layout.activity_pu_huo_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("铺货查询");
        listView = (NoScrollListView) findViewById(R.id.lv_salesearch);
        myApp = (MyApplication) getApplication();
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        // Default search window runs from DateTimeUtil's first date up to today, and mDateRange is
        // set to match.
        mStartDate = DateTimeUtil.getFirstDate();
        mEndDate = DateTimeUtil.getToday();
        mDateRange = 1;
        scrollView_nomal.smoothScrollTo(0, 0);//下拉顶部
        //设置刷新控件样式
        SinaRefreshView sinaRefreshView = new SinaRefreshView(this);
        sinaRefreshView.setArrowResource(R.drawable.arrow);
        sinaRefreshView.setTextColor(Color.parseColor("#888888"));
        twinklingRefreshLayout_nomal.setHeaderView(sinaRefreshView);
        //LoadingView
        LoadingView loadView = new LoadingView(this);
        twinklingRefreshLayout_nomal.setBottomView(loadView);
        ///设置监听
        twinklingRefreshLayout_nomal.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex = 1;
                        if (myAdapter != null) {
                            // Clearing before asking for page 1 keeps new rows from being appended
                            // after the old ones.
                            myAdapter.clear();
                        }
                        SearchCode(mWareHouseClassID, mWareHouseID, mAreaClassID, mStartDate, mEndDate, mBillType, mClassID, mHandID, mResID, mClientID, mKey, pageIndex, pageSize);
                        // The refresh animation ends as soon as the request is sent, not when data
                        // arrives, because SearchCode returns before the response.
                        refreshLayout.finishRefreshing();
                        scrollView_nomal.smoothScrollTo(0, 0);//下拉顶部
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // loadFinishFlag is set to true in onNext, in onError and when no page is left. A
                // second load-more is refused until the previous search has returned.
                // The flag is cleared here, as a load starts.
                if (loadFinishFlag)//如果这次加载完毕了，可以再加载数据
                {
                    loadFinishFlag = false;//加载它，就先说加载没完成
                } else {
                    refreshLayout.finishLoadmore();
                    return;
                }

                // Ceiling division: 120 rows at 50 per page give (120 + 49) / 50 = 3 pages, and 0
                // rows give 0 pages. The value is taken from mTotalRow before the 500 ms delay.
                final int totalPages = (mTotalRow + pageSize - 1) / pageSize;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int nextPage = pageIndex + 1; //下一页指针

                        // With pageIndex 3 of 3, nextPage 4 fails this test. The flag is then set
                        // back to true here so that a later pull-up can run; otherwise it stays
                        // false until SearchCode answers.
                        if (nextPage <= totalPages) { //下一页指针小于总页数，可以继续读取
                            pageIndex = nextPage;
                            SearchCode(mWareHouseClassID, mWareHouseID, mAreaClassID, mStartDate, mEndDate, mBillType, mClassID, mHandID, mResID, mClientID, mKey, pageIndex, pageSize);
                        } else {
                            loadFinishFlag = true;
                            ToastUtils.showLong(PuHuoSearchActivity.this, "没有更多数据");
                        }
                        refreshLayout.finishLoadmore();
                    }
                }, 500);
            }
        });
        twinklingRefreshLayout_nomal.startRefresh();
    }

    /**
     * Copies every filter into one request, sends it, and handles the reply. pageIndex here
     * shadows the field, so the handlers below reach the field through PuHuoSearchActivity.this.
     */
    private void SearchCode(String WareHouseClassID, String WareHouseID, String AreaClassID, String StartDate, String EndDate, int BillType,//筛选器
                            String ClassID, String HandID, String ResID, String ClientID, //筛选器
                            String keyword, int pageIndex, int pageSize) {//搜索
        // Rebuilds the client if it was not created yet, so the search can run even before
        // initData has set it.
        if (restService == null)
            restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        PuHuoSearchRequest request = new PuHuoSearchRequest();
        request.setBaseName(MyApplication.getBaseName());
        request.setnType(BillType);
        request.setWareHouseClassID(WareHouseClassID);
        request.setWareHouseID(WareHouseID);
        request.setAreaClassID(AreaClassID);
        request.setClientID(ClientID);
        request.setClassID(ClassID);
        request.setResID(ResID);
        request.setHandID(HandID);
        request.setStartDate(StartDate);
        request.setEndDate(EndDate);
        request.setKey(keyword);
        request.setPageIndex(pageIndex);
        request.setPageSize(pageSize);

        // The server takes the request as a JSON body serialized with the application's shared
        // Gson.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), MyApplication.getGson().toJson(request));

        // The call runs on the IO scheduler and its callbacks run on the main thread, which lets
        // onNext and onError touch views and the adapter directly.
        restService.getService().getPuHuoCodeList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PuHuoDetailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadFinishFlag = true;
                        // Undoes the page advance made by load-more, so the next pull-up asks for
                        // the same page again. For example, if page 3 fails, pageIndex returns to
                        // 2 and the next request is again for page 3.
                        if (PuHuoSearchActivity.this.pageIndex > 1) {
                            PuHuoSearchActivity.this.pageIndex--;
                        }
                        if (e instanceof HttpException) {
                            // HTTP 403 is treated as an expired login: the user is sent to
                            // LoginActivity and this screen closes. Any other HTTP status only
                            // shows its message.
                            if (((HttpException) e).code() != 403) {
                                Toast.makeText(PuHuoSearchActivity.this, e.getMessage().toString(), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(PuHuoSearchActivity.this, "帐号登录已失效，请重新登录", Toast.LENGTH_LONG).show();
                                //提示登录失效
                                Intent intent = new Intent(PuHuoSearchActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            Toast.makeText(PuHuoSearchActivity.this, e.getMessage() != null ? e.getMessage() : e.toString(), Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onNext(PuHuoDetailBean bean) {
                        // The count is the total for the whole query, and the next load-more
                        // computes the page count from it.
                        mTotalRow=bean.getCount();
                        loadFinishFlag=true;
                        // With no matches the adapter is left as it is. Refresh and a new filter
                        // have already cleared it, so the list shows empty.
                        if(mTotalRow==0){
                            ToastUtils.showLong(PuHuoSearchActivity.this,"没有检索到数据");
                            return;
                        }
                        // Later pages and later searches are appended to the existing adapter
                        // rather than creating a new one.
                        if (myAdapter != null) {
                            myAdapter.addData((ArrayList) bean.getData());
                        } else {
                            myAdapter = new MyAdapter<CKT_BillD_PuhCode>((ArrayList) bean.getData(), R.layout.item_puhuosearch) {
                                @Override
                                public void bindView(ViewHolder holder, CKT_BillD_PuhCode obj) {

                                    holder.setText(R.id.tv_BillID, obj.getBillID());
                                    holder.setText(R.id.tv_CodeID, obj.getCodeID());
                                    holder.setText(R.id.tv_ResName, obj.getResName());
                                    holder.setText(R.id.tv_ClientName, obj.getClientName());
                                    holder.setText(R.id.tv_WareHouseName, obj.getWareHouseName());
                                    String Price = Common.ZeroFormat(obj.getPrice());
                                    holder.setText(R.id.tv_Price, Price);
                                    // Each row is a single code, so the quantity shown is fixed at
                                    // 1 and the amount repeats the formatted price.
                                    holder.setText(R.id.tv_Number, "1");
                                    holder.setText(R.id.tv_Money, Price);

                                }
                            };
                            //给listview添加一个空的header
                            ViewStub zh_viewStub = new ViewStub(PuHuoSearchActivity.this);
                            // The empty header is added before setAdapter, the order that older
                            // Android versions require for list header views. It shifts every data
                            // row down by one position.
                            listView.addHeaderView(zh_viewStub);
                            listView.setAdapter(myAdapter);
                            //点击打开对应单据
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // getItemAtPosition accounts for the header offset and returns
                                    // null for the header row itself, which the check below
                                    // ignores.
                                    CKT_BillD_PuhCode item = (CKT_BillD_PuhCode) listView.getItemAtPosition(position);
                                    if (item == null)
                                        return;
                                    String billidprefix = item.getBillID();
                                    // The bill ID prefix picks the screen: "PU" opens
                                    // PUBillActivity and "PR" opens PTBillActivity. Any other
                                    // prefix does nothing.
                                    if (billidprefix.startsWith("PU")) {
                                        Intent intent = new Intent(PuHuoSearchActivity.this, PUBillActivity.class);
                                        intent.putExtra("billid", billidprefix);
                                        startActivity(intent);
                                    } else if (billidprefix.startsWith("PR")) {
                                        Intent intent = new Intent(PuHuoSearchActivity.this, PTBillActivity.class);
                                        intent.putExtra("billid", billidprefix);
                                        startActivity(intent);
                                    }
                                }
                            });

                        }
                    }
                });
    }

    /**
     * Matches the startActivityForResult call in onViewClicked, so onActivityResult can recognise
     * the filter screen's reply.
     */
    private static int REQUEST_CODE = 21;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only a result from the filter screen with its own RESULT_CODE applies new filters; any
        // other result leaves the current search as it is.
        if (requestCode == REQUEST_CODE && resultCode == PuHuoSearchOptionActivity.RESULT_CODE) {
            Bundle bundle = intent.getExtras();
            mBillType = bundle.getInt("BillType", -1);
            mDateRange = bundle.getInt("daterange", -1);
            // These two keys are read without a default, so they become null if the filter screen
            // leaves them out.
            mStartDate = bundle.getString("startdate");
            mEndDate = bundle.getString("enddate");
            mWareHouseClassID = bundle.getString("warehouseclassid", "");
            mWareHouseClassName = bundle.getString("warehouseclassname", "");
            mWareHouseID = bundle.getString("warehouseid", "");
            mWareHouseName = bundle.getString("warehousename", "");
            mAreaClassID = bundle.getString("areaclassid", "");
            mAreaClassName = bundle.getString("areaclassname", "");
            mClientID = bundle.getString("clientid", "");
            mClientName = bundle.getString("clientname", "");
            mClassID = bundle.getString("classid", "");
            mClassName = bundle.getString("classname", "");
            mResID = bundle.getString("resid", "");
            mResName = bundle.getString("resname", "");
            mHandID = bundle.getString("HANDID", "");
            mHandName = bundle.getString("HANDNAME", "");
            // The flag is cleared and the list emptied before searching, so a pull-up is refused
            // until this new search answers.
            loadFinishFlag = false;
            pageIndex = 1;
            if (myAdapter != null)
                myAdapter.clear();
            //开始查询
            SearchCode(mWareHouseClassID, mWareHouseID, mAreaClassID, mStartDate, mEndDate, mBillType, mClassID, mHandID, mResID, mClientID, mKey, pageIndex, pageSize);
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_back, R.id.tv_Filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_Filter:
                // Sends the current filters under the same keys that onActivityResult reads back,
                // so the filter screen opens already filled in.
                Intent intent = new Intent(this, PuHuoSearchOptionActivity.class);
                intent.putExtra("BillType", mBillType);
                intent.putExtra("daterange", mDateRange);
                intent.putExtra("startdate", mStartDate);
                intent.putExtra("enddate", mEndDate);
                intent.putExtra("warehouseclassid", mWareHouseClassID);
                intent.putExtra("warehouseclassname", mWareHouseClassName);
                intent.putExtra("warehouseid", mWareHouseID);
                intent.putExtra("warehousename", mWareHouseName);
                intent.putExtra("areaclassid", mAreaClassID);
                intent.putExtra("areaclassname", mAreaClassName);
                intent.putExtra("clientid", mClientID);
                intent.putExtra("clientname", mClientName);
                intent.putExtra("classid", mClassID);
                intent.putExtra("classname", mClassName);
                intent.putExtra("resid", mResID);
                intent.putExtra("resname", mResName);
                intent.putExtra("HANDID", mHandID);
                intent.putExtra("HANDNAME", mHandName);
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }
}
