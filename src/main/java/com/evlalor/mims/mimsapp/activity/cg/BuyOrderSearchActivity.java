/*
 * Shows a paged, filterable list of purchase order lines and opens a bill's detail screen when a
 * row is tapped. The active filters live in the m* fields and are mirrored as removable chips in
 * arrTab, whose last entry is always the add chip that launches BuyOrderSearchOptionActivity.
 * Choosing options there, removing a chip, pulling to refresh and loading more all end by setting
 * mPageIndex and calling searchBuyOrder. searchBuyOrder posts the filters as JSON and appends the
 * returned rows to myAdapter. initData creates tagAdapter, restService and the refresh listeners
 * that these paths rely on, and then runs the first query.
 */
package com.evlalor.mims.mimsapp.activity.cg;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.Model.CGT_BillD_BuyOrder;
import com.evlalor.mims.mimsapp.Model.MyMap;
import com.evlalor.mims.mimsapp.MyAdapter;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.activity.bill.CDBillActivity;
import com.evlalor.mims.mimsapp.bean.BuyOrderSearchBean;
import com.evlalor.mims.mimsapp.request.BuyOrderSearchRequest;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;
import com.evlalor.mims.mimsapp.util.LogUtil;
import com.evlalor.mims.mimsapp.util.StringUtils;
import com.evlalor.mims.mimsapp.util.ToastUtils;
import com.evlalor.mims.mimsapp.view.NoScrollListView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BuyOrderSearchActivity extends BaseActivity {

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;//用于展示的流式布局
    @BindView(R.id.rvBuyOrderSearch)
    NoScrollListView rvBuyOrderSearch;//列表
    @BindView(R.id.twinklingRefreshLayout_nomal)
    TwinklingRefreshLayout twinklingRefreshLayout_nomal;//列表控件
    @BindView(R.id.ll_wuxiaoxi)
    LinearLayout llWuxiaoxi;//暂无消息的提示框
    @BindView(R.id.scrollView_nomal)
    ScrollView scrollView_nomal;
    @BindView(R.id.tv_quxinxi)
    TextView tvQuxinxi;

    /**
     * Created on the first successful response and reused afterwards; while it is null, clearing
     * is skipped and the next response builds it with that response's rows as its initial data.
     */
    private MyAdapter<CGT_BillD_BuyOrder> myAdapter = null;

    /**
     * Request code for BuyOrderSearchOptionActivity; onActivityResult acts only when this code
     * comes back together with that screen's own result code.
     */
    private static final int REQUEST_SEARCH_OPTION = 34;

    private TagAdapter<MyMap> tagAdapter;

    private String mClassID = "";//资源分类ID
    private String mClassName = "";//资源分类名称
    private String mAreaClassID = "";//地区ID
    private String mAreaClassName = "";//地区名称
    private String mProviderID = "";//供应商ID
    private String mProviderName = "";//供应商名称
    private String mResID = "";//物料ID
    private String mResName = "";//物料名称
    private String mHandName = "";//经手人
    private String mKey = "";//关键字查询
    private String mStartDate = "";//搜索开始日期
    private String mEndDate = "";//搜索结束日期
    /**
     * Chip entries are keyed by the same names used as intent extras, plus "datechecked" for the
     * date range and "add" for the add chip. The delete handler, deleteFromTag and AddOrUpdateTag
     * find entries by key, so each key appears at most once.
     */
    private List<MyMap> arrTab = new ArrayList<>();//用于展示的搜索选项

    public MyApplication myApp;
    /**
     * Built in initData from the server URL and ticket; searchBuyOrder builds it the same way if
     * it is still null.
     */
    public RestService2 restService;

    /**
     * Set to true by any response in onNext, by onError and when no page is left. It gates
     * onLoadMore so only one page request is in flight.
     */
    private boolean loadFinishFlag = false;
    /**
     * -1 means no state filter; onActivityResult labels 1 as completed and any other value as not
     * completed.
     */
    private Integer mBillState = -1;//搜索状态
    private int mPageIndex = 1; //当前页
    private int mPageSize = 20;//每页记录数
    /**
     * Total matching rows reported by the last response with code 200; onLoadMore derives the page
     * count from it.
     */
    private int mTotalRow = 0;//记录总数

    @Override
    protected int initContentView() {
        return R.layout.activity_buy_order_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("采购订单查询");
        //初始化搜索项的适配器
        mStartDate = DateTimeUtil.getFirstDate();
        mEndDate = DateTimeUtil.getToday();
        // The date chip shows both dates with their first five characters dropped, joined by "~";
        // the default range runs from DateTimeUtil.getFirstDate() to today.
        arrTab.add(new MyMap("datechecked", mStartDate.substring(5) + "~" + mEndDate.substring(5)));
        //添加一个用于展示添加按钮的选项
        arrTab.add(new MyMap("add", "tab"));

        // Builds one view per arrTab entry: the last position becomes the add chip, and every
        // other position becomes a chip with its value and a delete icon.
        tagAdapter = new TagAdapter<MyMap>(arrTab) {
            @Override
            public View getView(FlowLayout parent, final int position, MyMap bill) {
                //最后一项不是删除选项，是添加选项
                if (position == arrTab.size() - 1) {
                    LinearLayout addView = (LinearLayout) LayoutInflater.from(BuyOrderSearchActivity.this)
                            .inflate(R.layout.item_buyordersearch_add, mFlowLayout, false);
                    addView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The option screen receives every current filter, so it can start
                            // from what is already selected.
                            Intent i = new Intent(BuyOrderSearchActivity.this, BuyOrderSearchOptionActivity.class);
                            i.putExtra("areaclassid", mAreaClassID);//地区分类ID
                            i.putExtra("areaclassname", mAreaClassName);//地区分类名称
                            i.putExtra("providerid", mProviderID);//供应商ID
                            i.putExtra("providername", mProviderName);//供应商名称
                            i.putExtra("startdate", mStartDate);
                            i.putExtra("enddate", mEndDate);
                            i.putExtra("key", mKey);
                            i.putExtra("classid", mClassID);//资源分类ID
                            i.putExtra("classname", mClassName);//资源分类名称
                            i.putExtra("HANDNAME", mHandName);//经手人
                            i.putExtra("resid", mResID);//物料ID
                            i.putExtra("resname", mResName);//物料名称
                            i.putExtra("BillState", mBillState);

                            BuyOrderSearchActivity.this.startActivityForResult(i, REQUEST_SEARCH_OPTION);
                        }
                    });
                    return addView;
                } else {
                    RelativeLayout tagView = (RelativeLayout) LayoutInflater.from(BuyOrderSearchActivity.this)
                            .inflate(R.layout.item_buyordersearch_tag, mFlowLayout, false);
                    TextView name = tagView.findViewById(R.id.tv_name);
                    name.setText(bill.getValue());
                    ImageView iv = tagView.findViewById(R.id.iv_delete);
                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //删除搜索选项，清空对应的变量
                            MyMap tag = arrTab.get(position);
                            // Each key clears both its ID and its display name, so neither the
                            // next request nor the option screen sees that filter again;
                            // "BillState" returns to -1, meaning no state filter.
                            switch (tag.getKey()) {
                                case "datechecked":
                                    mStartDate = "";
                                    mEndDate = "";
                                    break;
                                case "areaclassid":
                                    mAreaClassID = "";
                                    mAreaClassName = "";
                                    break;
                                case "providerid":
                                    mProviderID = "";
                                    mProviderName = "";
                                    break;
                                case "classid":
                                    mClassID = "";
                                    mClassName = "";
                                    break;
                                case "resid":
                                    mResID = "";
                                    mResName = "";
                                    break;
                                case "HANDNAME":
                                    mHandName = "";
                                    break;
                                case "BillState":
                                    mBillState = -1;
                                default:
                                    break;
                            }

                            //清空列表，重新查询
                            mPageIndex = 1;
                            // Restarting at page 1 with an emptied adapter makes the response
                            // replace the list instead of being appended to the old rows.
                            if (myAdapter != null) {
                                myAdapter.clear();
                            }
                            searchBuyOrder();

                            //更新展示的view
                            arrTab.remove(position);
                            // The chip is removed from arrTab after the request is started; the
                            // request reads only the m* fields, so this order does not change what
                            // is queried.
                            tagAdapter.notifyDataChanged();
                        }
                    });
                    return tagView;
                }
            }
        };
        mFlowLayout.setAdapter(tagAdapter);

        //查询的服务类初始化
        myApp = (MyApplication) getApplication();
        // Must exist before the first searchBuyOrder call at the end of initData, which reuses it
        // for every later page.
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());

        //滚动到顶部
        scrollView_nomal.smoothScrollTo(0, 0);

        //设置头部刷新控件
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(Color.parseColor("#888888"));
        twinklingRefreshLayout_nomal.setHeaderView(headerView);

        //设置底部加载控件
        LoadingView loadingView = new LoadingView(this);
        twinklingRefreshLayout_nomal.setBottomView(loadingView);

        //监听刷新控件的刷新动作
        twinklingRefreshLayout_nomal.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // After a fixed 3000 ms delay, page 1 is reloaded from scratch; finishRefreshing
                // runs as soon as the request starts, not when its response arrives.
                new Handler().postDelayed(() -> {
                    //清楚列表中的记录，重新加载第一页的数据
                    mPageIndex = 1;
                    if (myAdapter != null) {
                        myAdapter.clear();
                    }
                    searchBuyOrder();
                    twinklingRefreshLayout_nomal.finishRefreshing();
                }, 3000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // loadFinishFlag is false while a page request is outstanding and before the first
                // response, so a pull in that time only closes the loading footer without
                // requesting another page.
                if (!loadFinishFlag) {
                    //完成上一页的加载
                    refreshLayout.finishLoadmore();
                    return;
                }
                loadFinishFlag = false;

                //当前页小于末页时，加载下一页数据
                final int totalPages = (mTotalRow + mPageSize - 1) / mPageSize;
                // The page count rounds up and uses mTotalRow from the last response: with 45 rows
                // and a page size of 20, (45 + 19) / 20 = 3, so from page 1 the pulls load pages 2
                // and 3.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int nextPage = mPageIndex + 1;
                        // Past the last page no request is made, so nothing else would set the
                        // flag; it is set back here, otherwise every later pull would be ignored.
                        if (nextPage <= totalPages) {
                            mPageIndex = nextPage;
                            searchBuyOrder();
                        } else {
                            loadFinishFlag = true;
                            ToastUtils.showLong(BuyOrderSearchActivity.this, "没有更多数据");
                        }
                        //完成本次加载
                        refreshLayout.finishLoadmore();
                    }
                }, 500);
            }
        });

        searchBuyOrder();
    }

    /**
     * 按当前搜索项查询采购订单
     */
    public void searchBuyOrder() {
        // Covers a call made while restService is still null, building it the same way initData
        // does.
        if (restService == null) {
            restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        }

        // Filters that are not set are sent as empty strings, and the state as -1; mPageIndex and
        // mPageSize choose which page the server returns.
        BuyOrderSearchRequest searchRequest = new BuyOrderSearchRequest();
        searchRequest.setBaseName(MyApplication.getBaseName());
        searchRequest.setAreaClassID(mAreaClassID);
        searchRequest.setProviderID(mProviderID);
        searchRequest.setResID(mResID);
        searchRequest.setHandName(mHandName);
        searchRequest.setResClassID(mClassID);

        searchRequest.setStartDate(mStartDate);
        searchRequest.setEndDate(mEndDate);
        searchRequest.setBillState(mBillState);
        searchRequest.setKey(mKey);
        searchRequest.setPageIndex(mPageIndex);
        searchRequest.setPageSize(mPageSize);

        LogUtil.i(MyApplication.getGson().toJson(searchRequest));

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, MyApplication.getGson().toJson(searchRequest));
        // The request runs on the io scheduler and the callbacks run on the main thread, so onNext
        // and onError can touch views and fields directly.
        restService.getService().getBuyOrderPageList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BuyOrderSearchBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Re-enabling load-more and stepping mPageIndex back lets the next pull
                        // retry the failed page. For example, if page 3 fails, the index returns
                        // to 2 and the next pull asks for 3 again. Page 1 is never decremented.
                        loadFinishFlag = true;
                        if (mPageIndex > 1) {
                            mPageIndex--;
                        }
                        String message = "查询失败";
                        if (e != null && e.getMessage() != null)
                            message = e.getMessage();
                        Toast.makeText(BuyOrderSearchActivity.this, message, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(BuyOrderSearchBean buyOrderSearchBean) {
                        // The flag is set before the code check, so a response with a code other
                        // than 200 still re-enables load-more while leaving the list and mTotalRow
                        // unchanged.
                        loadFinishFlag = true;
                        if (buyOrderSearchBean.getCode() != 200) {
                            return;
                        }
                        mTotalRow = buyOrderSearchBean.getCount();
                        //没有查询到数据提示
                        if (mTotalRow == 0) {
                            ToastUtils.showLong(BuyOrderSearchActivity.this, "没有找到数据");
                        }

                        // Pages after the first are appended to the existing adapter. Every path
                        // that restarts at page 1 clears the adapter first, so after a reset the
                        // rows come from page 1 only.
                        if (myAdapter != null) {
                            //如果已定义适配器就添加
                            myAdapter.addData((ArrayList<CGT_BillD_BuyOrder>) buyOrderSearchBean.getData());
                        } else {
                            //定义列表的适配器
                            ViewStub viewStub = new ViewStub(BuyOrderSearchActivity.this);
                            // The empty ViewStub header is added before setAdapter, so ListView
                            // wraps the adapter with header support. Position 0 is that header:
                            // getItemAtPosition maps click positions past it and returns null for
                            // the header itself, which the click handler ignores.
                            rvBuyOrderSearch.addHeaderView(viewStub);
                            myAdapter = new MyAdapter<CGT_BillD_BuyOrder>((ArrayList<CGT_BillD_BuyOrder>) buyOrderSearchBean.getData(), R.layout.item_buyordersearch_info) {
                                @Override
                                public void bindView(MyAdapter.ViewHolder holder, CGT_BillD_BuyOrder data) {
                                    holder.setText(R.id.tv_BillID, data.getBillID());
                                    holder.setText(R.id.tv_ProviderName, data.getShortName());
                                    holder.setText(R.id.tv_ResName, data.getResName());
                                    holder.setText(R.id.tv_Price, Common.ZeroFormat(data.getPrice()));
                                    holder.setText(R.id.tv_Number, Common.ZeroFormat(data.getNumber()));
                                    holder.setText(R.id.tv_Money, Common.ZeroFormat(data.getMoney()));
                                }
                            };
                            rvBuyOrderSearch.setAdapter(myAdapter);
                            //监听列表项的点击事件
                            rvBuyOrderSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    CGT_BillD_BuyOrder detail = (CGT_BillD_BuyOrder) rvBuyOrderSearch.getItemAtPosition(position);
                                    if (detail == null)
                                        return;
                                    //打开采购订单的详情界面
                                    Intent i = new Intent(BuyOrderSearchActivity.this, CDBillActivity.class);
                                    i.putExtra("billid", detail.getBillID());
                                    startActivity(i);
                                }
                            });
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request or result code is ignored, leaving the filters and the list as they
        // were; when the codes match, data is expected to carry the extras.
        if (requestCode == REQUEST_SEARCH_OPTION && resultCode == BuyOrderSearchOptionActivity.RESULT_BUYORDERSEARCHOPTION) {
            Bundle extras = data.getExtras();
            //日期范围
            mStartDate = extras.getString("startdate", "");
            mEndDate = extras.getString("enddate", "");
            // The date chip is dropped only when both dates are empty; if either one is set, both
            // go through substring(5) to build the chip label.
            if (StringUtils.isEmpty(mStartDate) && StringUtils.isEmpty(mEndDate)) {
                deleteFromTag("datechecked");
            } else {
                AddOrUpdateTag("datechecked", mStartDate.substring(5) + "~" + mEndDate.substring(5));
            }

            //院区分类
            mAreaClassID = extras.getString("areaclassid", "");
            // For each ID-based filter, the ID decides what happens. A non-empty ID reads the name
            // and adds or updates its chip. An empty ID clears the name and drops the chip.
            if (!StringUtils.isEmpty(mAreaClassID)) {
                mAreaClassName = extras.getString("areaclassname", "");
                AddOrUpdateTag("areaclassid", mAreaClassName);
            } else {
                mAreaClassName = "";
                deleteFromTag("areaclassid");
            }

            //供应商分类
            mProviderID = extras.getString("providerid", "");
            if (!StringUtils.isEmpty(mProviderID)) {
                mProviderName = extras.getString("providername", "");
                AddOrUpdateTag("providerid", mProviderName);
            } else {
                mProviderName = "";
                deleteFromTag("providerid");
            }

            //资源分类
            mClassID = extras.getString("classid", "");
            if (!StringUtils.isEmpty(mClassID)) {
                //说明有分类选中
                mClassName = extras.getString("classname", "");
                AddOrUpdateTag("classid", mClassName);
            } else {
                mClassName = "";
                deleteFromTag("classid");
            }

            //物料
            mResID = extras.getString("resid", "");
            if (!StringUtils.isEmpty(mResID)) {
                //说明有物料选中
                mResName = extras.getString("resname", "");
                AddOrUpdateTag("resid", mResName);
            } else {
                mResName = "";
                deleteFromTag("resid");
            }

            //经手人
            mHandName = extras.getString("HANDNAME", "");
            // The handler filter has no separate ID, so the name itself decides whether its chip
            // is shown.
            if (!StringUtils.isEmpty(mHandName)) {
                AddOrUpdateTag("HANDNAME", mHandName);
            } else {
                deleteFromTag("HANDNAME");
            }

            //状态
            mBillState = extras.getInt("BillState", -1);
            if (mBillState != -1) {
                String stateName = mBillState == 1 ? "已完成" : "未完成";
                AddOrUpdateTag("BillState", stateName);
            } else {
                deleteFromTag("BillState");
            }

            // Every accepted result resets to page 1 with an empty adapter and queries again, even
            // when no filter changed.
            mPageIndex = 1;
            if (myAdapter != null) {
                myAdapter.clear();
            }
            searchBuyOrder();
        }
    }

    /**
     * 清楚搜索项
     *
     * @param key 键
     */
    private void deleteFromTag(String key) {
        // Removes only the first entry with the key and redraws only if one was found; a key that
        // is absent changes nothing.
        boolean flag = false;
        for (int i = 0; i < arrTab.size(); i++) {
            MyMap tag = arrTab.get(i);
            if (tag.getKey().equals(key)) {
                arrTab.remove(i);
                flag = true;
                break;
            }
        }
        if (flag)
            tagAdapter.notifyDataChanged();
    }

    /**
     * 修改或添加搜索项
     *
     * @param key   键
     * @param value 值
     */
    private void AddOrUpdateTag(String key, String value) {
        // Updates the value in place when the key exists. Otherwise the new entry is inserted just
        // before the last entry, so the add chip stays at the end. The adapter is redrawn in both
        // cases.
        boolean flag = false;
        for (int i = 0; i < arrTab.size(); i++) {
            MyMap tag = arrTab.get(i);
            if (tag.getKey().equals(key)) {
                if (!tag.getValue().equals(value)) {
                    tag.setValue(value);
                }
                flag = true;
                break;
            }
        }
        if (!flag) {
            int index = arrTab.size() - 1;
            arrTab.add(index, new MyMap(key, value));
        }
        tagAdapter.notifyDataChanged();
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        // Only the back area is bound to this handler, and it closes the screen.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
