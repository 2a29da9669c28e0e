/*
 * Runs a paged sales search screen with three result modes, chosen by mResType: per-code, "Ka",
 * and "other". initData restores the saved mode and start date, configures a pull-to-refresh
 * layout and then starts a refresh, which requests page 1. Each search method sends an RxJava
 * request through RestService2 on an IO thread, handles the reply on the main thread, writes the
 * totals line, and either builds a new adapter or appends rows to the current one. Load-more
 * advances pageIndex against a page count derived from mTotalRow. The options screen returns new
 * filters in onActivityResult, which resets paging and searches again.
 */
package com.evlalor.mims.mimsapp;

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

import com.evlalor.mims.mimsapp.activity.bill.SKBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.SRBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.XHBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.XSBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.XTBillActivity;
import com.evlalor.mims.mimsapp.bean.PageDataBean;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;
import com.evlalor.mims.mimsapp.util.PreferenceUtils;
import com.evlalor.mims.mimsapp.util.StringUtils;
import com.evlalor.mims.mimsapp.util.ToastUtils;
import com.evlalor.mims.mimsapp.view.NoScrollListView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Every filter, paging counter and adapter is kept in fields. The refresh handler, the load-more
 * handler and onActivityResult all read these fields, so a search always uses the filters most
 * recently returned by the options screen.
 */
public class SaleSearchActivity extends  BaseActivity {

    // 定义请求码常量
    private static int REQUEST_CODE = 2;
    /**
     * Preference keys under which the last chosen result mode and start date are saved. initData
     * reads them back so the screen reopens with the previous choices.
     */
    public static String SALESEARCH_DEFAULTRESTYPE = "SaleSearchDefaultResType";
    public static String SALESEARCH_DEFAULTSTARTDATE = "SaleSearchDefaultStartDate";

    private static String TAG = "SaleSearchActivity";


    /**
     * restService is created in initData. Each search method also creates it again if it is still
     * null, so a search never runs on a null client.
     */
    public MyApplication myApp;
    public RestService2 restService;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Right)
    TextView tvRight;
    @BindView(R.id.ll_wuxiaoxi)
    LinearLayout llWuxiaoxi;
    @BindView(R.id.tv_quxinxi)
    TextView tvQuxinxi;
    @BindView(R.id.twinklingRefreshLayout_nomal)
    TwinklingRefreshLayout twinklingRefreshLayout_nomal;
    @BindView(R.id.scrollView_nomal)
    ScrollView scrollView_nomal;

    /**
     * One list view shows all three modes. Each search method swaps its own adapter into it when
     * it loads the first page.
     */
    private NoScrollListView listView;
    /**
     * One adapter per result mode. A refresh clears only the adapter for the current mode, while
     * onActivityResult clears all three, because the mode may have changed.
     */
    private MyAdapter<PageDataBean.DataBean> myAdapter=null;
    private MyAdapter<PageDataBean.DataBean> myKaAdapter=null;
    private MyAdapter<PageDataBean.DataBean> myOtherAdapter=null;

    /**
     * When the options screen turns one of these off, onActivityResult replaces the matching date
     * with DateTimeUtil.MINDATE or MAXDATE, which removes that bound from the query.
     */
    private boolean mbStartDate=true;     //启用始日
    private boolean mbEndDate=true;       //启用终日
    private String mStartDate="";
    private String mEndDate="";
    private String mWareHouseName="";
    /**
     * 0 selects SearchCode, 1 selects SearchKa, and any other value selects SearchOtherPage
     * together with SearchOtherSum. The same three-way split is used for the label, refresh,
     * load-more and option results.
     */
    private int mResType=0;
    /**
     * Sent unchanged to every search. It is read from the options result, defaulting to 0.
     */
    private int mSaleType=0;
    /**
     * Free-text search string from the options screen. It is empty until options are applied.
     */
    private String mKey="";
    /**
     * Totals from the latest response, shown in the tv_sum line as "count" and "amount".
     */
    private int mnNum=0;
    private BigDecimal mnMoney=new BigDecimal(0);
    /**
     * Each filter keeps an ID and a display name. Only the IDs and mClientName are sent to the
     * server. The other names, and mClientID, only pass to the options screen and come back from
     * it.
     */
    private String mClassID="";              //分类
    private String mClassName="";            //分类
    private String mHandID="";              //吊牌价
    private String mHandName="";            //吊牌价
    private String mResID="";               //货品
    private String mResName="";             //货品
    /**
     * mProviderID is sent only by SearchCode. The Ka and other searches take no provider argument.
     */
    private String mProviderID="";          //品牌
    private String mProviderName="";        //品牌
    private String mClientID="";            //客户
    private String mClientName="";          //客户

    /**
     * pageIndex is 1-based and reset to 1 on every refresh or new filter. mTotalRow is the
     * server's row count and sets the last page.
     */
    private int pageIndex=1;
    private int pageSize=50;
    private int mTotalRow=0;
    /**
     * Set true once a page response arrives and set false while a load-more is pending. onLoadMore
     * refuses to start while it is false, which keeps page requests from overlapping.
     */
    private boolean loadFinishFlag=false;
    /**
     * Shows which result mode is active, as the mode title joined to the code, Ka or other title
     * by "-".
     */
    private TextView tv_ResType;

    @Override
    protected int initContentView() {
        return R.layout.activity_sale_search;
    }

    /**
     * Order matters here. The dates, mode and service must be set before the refresh listener is
     * installed, because startRefresh at the end fires onRefresh, which reads them to request page
     * 1.
     */
    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("销售查询");
        tvRight.setVisibility(View.VISIBLE);
        listView = (NoScrollListView) findViewById(R.id.lv_salesearch);
        myApp=(MyApplication)this.getApplication();
        restService=new RestService2(MyApplication.getServerUrl(),MyApplication.getTicket());
        // Uses the saved start date when there is one. Otherwise it falls back to
        // DateTimeUtil.getFirstDate. The end date always starts as today and is not saved.
        String strDate=PreferenceUtils.getString(this, SALESEARCH_DEFAULTSTARTDATE);
        mStartDate= Common.isEmpty(strDate)? DateTimeUtil.getFirstDate():strDate;
        mEndDate= DateTimeUtil.getToday();
        tv_ResType= ((TextView) findViewById(R.id.tv_ResType));
        // Defaults to mode 0 when nothing was saved.
        mResType= PreferenceUtils.getInt(this, SALESEARCH_DEFAULTRESTYPE, 0);
        // Same label logic as in onActivityResult. A value of 2 or more shows the "other" title.
        if(mResType==0) {
            tv_ResType.setText(getResources().getText(R.string.title_restype).toString()+"-"+getResources().getText(R.string.title_code).toString());
        } else if(mResType==1) {
            tv_ResType.setText(getResources().getText(R.string.title_restype).toString()+"-"+getResources().getText(R.string.title_ka).toString());
        } else {
            tv_ResType.setText(getResources().getText(R.string.title_restype).toString()+"-"+getResources().getText(R.string.title_other).toString());
        }

        mWareHouseName="";
        // Scrolls the outer ScrollView to the top. The list is a NoScrollListView inside it, so
        // scrolling happens in the ScrollView and not in the list.
        scrollView_nomal.smoothScrollTo(0,0);
        // Pull-down header with a custom arrow and grey text, plus a loading view for the bottom
        // load-more gesture.
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(Color.parseColor("#888888"));
        twinklingRefreshLayout_nomal.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        twinklingRefreshLayout_nomal.setBottomView(loadingView);
        twinklingRefreshLayout_nomal.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Waits 500 ms before the reset and request. The refresh indicator is only closed
                // inside this delayed task.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Going back to page 1 makes the response handler build a new adapter
                        // instead of appending. Clearing the current one first empties the list
                        // right away.
                        pageIndex=1;
                        if(mResType==0) {
                            if(myAdapter!=null)
                                myAdapter.clear();
                            SearchCode(mWareHouseName,MyApplication.getDeptID(), mStartDate,mEndDate,mSaleType,mKey,mClassID,mHandID,mResID ,mProviderID,mClientName,pageIndex,pageSize);
                        } else if(mResType==1) {
                            if(myKaAdapter!=null)
                                myKaAdapter.clear();
                            SearchKa(mWareHouseName,MyApplication.getDeptID(), mStartDate,mEndDate,mSaleType,mKey,mClassID,mHandID,mResID,mClientName,pageIndex,pageSize);
                        } else {
                            if(myOtherAdapter!=null)
                                myOtherAdapter.clear();
                            // The "other" mode needs two requests. The page request gives the
                            // rows, and the sum request gives the totals and mTotalRow, which
                            // load-more paging then depends on.
                            SearchOtherPage(mWareHouseName,MyApplication.getDeptID(), mStartDate,mEndDate,mSaleType,mKey,mClassID,mHandID,mResID,mClientName,pageIndex,pageSize);
                            SearchOtherSum(mWareHouseName,MyApplication.getDeptID(), mStartDate,mEndDate,mSaleType,mKey,mClassID,mHandID,mResID,mClientName);
                        }
                        // The requests run asynchronously, so the indicator closes as soon as they
                        // are sent, before any data arrives.
                        refreshLayout.finishRefreshing();
                        scrollView_nomal.smoothScrollTo(0,0);
                    }
                }, 500);

            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // No page response has arrived yet, or a load is already pending. The gesture is
                // closed without a request.
                if(!loadFinishFlag) {
                    refreshLayout.finishLoadmore();
                    return;
                }
                // Marks a load as pending. The next page's onNext sets the flag back to true. An
                // error leaves it false, which blocks further load-more until a refresh or a new
                // filter succeeds.
                loadFinishFlag=false;
                // Ceiling division. For example, mTotalRow 120 and pageSize 50 give (120+49)/50 =
                // 3 pages. A row count of 0 gives 0 pages, so page 2 is already past the end.
                final int totalPages=(mTotalRow+pageSize-1)/pageSize;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page number is only stored in pageIndex once it is known to be in
                        // range. This way a failed bounds check leaves the current page unchanged.
                        int page=pageIndex+1;
                        if(page<=totalPages) {
                            pageIndex=page;
                            if(mResType==0) {
                                SearchCode(mWareHouseName,MyApplication.getDeptID(), mStartDate,mEndDate,mSaleType,mKey,mClassID,mHandID,mResID, mProviderID,mClientName,pageIndex,pageSize);
                            } else if(mResType==1) {
                                SearchKa(mWareHouseName,MyApplication.getDeptID(), mStartDate,mEndDate,mSaleType,mKey,mClassID,mHandID,mResID,mClientName,pageIndex,pageSize);
                            } else {
                                // In load-more, the "other" mode fetches only the next page. The
                                // totals from the last SearchOtherSum call stay in place.
                                SearchOtherPage(mWareHouseName,MyApplication.getDeptID(), mStartDate,mEndDate,mSaleType,mKey,mClassID,mHandID,mResID,mClientName,pageIndex,pageSize);
                            }
                        }
                        else {
                            // Past the last page. The flag is restored so later gestures still
                            // reach this check and show the toast again.
                            loadFinishFlag=true;
                            ToastUtils.showLong(SaleSearchActivity.this,"没有更多数据");
                        }
                        refreshLayout.finishLoadmore();
                    }
                }, 500);
            }
        });
        // Triggers onRefresh programmatically, which loads the first page when the screen opens.
        twinklingRefreshLayout_nomal.startRefresh();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Per-code search. The pageIndex parameter is what is sent to the server. The response handler
     * checks the field this.pageIndex instead, which matches because callers always pass the
     * field. proID receives mProviderID.
     */
    private void SearchCode(String warehouseName,  String deptID, String startDate,String endDate, int saleType, String strSearch,String cateID ,String ppID ,String resID,String proID,
                            String clientName,int pageIndex, int pageSize)
    {

        if(restService==null) {
            restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        }
        // Subscribes on the IO scheduler and observes on the main thread. Both callbacks touch
        // views, so they must run on the main thread.
        restService.getService().getSaleSearchCodePageList(MyApplication.getBaseName(),warehouseName, deptID,startDate,endDate,saleType,strSearch,cateID ,ppID ,resID,proID,clientName,pageIndex,pageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<PageDataBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Only this search treats HTTP 403 specially. It toasts, opens LoginActivity and
                // finishes this screen. Other HTTP codes toast the exception message. Non-HTTP
                // errors toast String.valueOf of the message, which prints "null" when there is
                // none.
                if (e instanceof HttpException) {
                    int err_code = ((HttpException) e).code();

                    if(err_code==403) {
                        Toast.makeText(SaleSearchActivity.this, "帐号登录已失效，请重新登录", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(SaleSearchActivity.this, LoginActivity.class);
                        startActivity(intent);
                        SaleSearchActivity.this.finish();
                    } else {
                        Toast.makeText(SaleSearchActivity.this, e.getMessage().toString(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(SaleSearchActivity.this, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onNext(PageDataBean data) {
                // Totals for this mode come from getResNumber, getTotalMoney and getRowCount.
                mnNum=data.getResNumber();
                mnMoney=data.getTotalMoney();
                mTotalRow=data.getRowCount();
                ( (TextView) findViewById(R.id.tv_sum)).setText("合计：个数："+mnNum+" 金额："+ Common.ZeroFormat(mnMoney));
                loadFinishFlag=true;
                // The explicit SaleSearchActivity.this is needed because the method parameter
                // pageIndex shadows the field. Page 1, or a missing adapter, builds a fresh
                // adapter. Later pages append to the current one.
                if(myAdapter!=null && SaleSearchActivity.this.pageIndex>1)
                    myAdapter.addData((ArrayList) data.getData());
                else {
                    myAdapter = new MyAdapter<PageDataBean.DataBean>((ArrayList) data.getData(), R.layout.item_salesearch) {
                        @Override
                        public void bindView(ViewHolder holder, PageDataBean.DataBean obj) {
                            // The right text is Common.GetType of the bill ID followed by the
                            // build date passed through Common.DateFormat. The left text is the
                            // item name, a space, and its colour.
                            String str=Common.GetType(obj.getBillID())+Common.DateFormat(obj.getBuildDate());
                            holder.setText(R.id.tv_trace_left1, obj.getResName()+" "+obj.getColor());
                            holder.setText(R.id.tv_trace_right1, str );
                            holder.setText(R.id.tv_trace_left2, "数量："+ obj.getNumber());
                            holder.setText(R.id.tv_trace_right2, "金额："+ Common.ZeroFormat(obj.getMoney()));
                        }
                    };

                    // Setting a new adapter replaces whatever another mode left in the shared
                    // list. The click listener is installed again along with it.
                    listView.setAdapter(myAdapter);
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
                        @Override
                        public void onItemClick(AdapterView<?> arg0, View arg1,
                                                int arg2, long arg3) {
                            // getItemAtPosition goes through the ListView, so header rows are
                            // counted. A header added by the "other" mode returns null data, and
                            // the null check skips it.
                            final PageDataBean.DataBean obj=(PageDataBean.DataBean)listView.getItemAtPosition(arg2);
                            if(obj==null) return;
                            String billID=obj.getBillID();

                            // Opens a bill detail screen chosen by the bill ID prefix, passing the
                            // ID as "billid". Here five prefixes are handled, and rows with any
                            // other prefix do nothing when clicked.
                            if(billID.startsWith("XS")) {
                                Intent intent = new Intent(SaleSearchActivity.this, XSBillActivity.class);
                                intent.putExtra("billid", billID);
                                startActivity(intent);

                            } else if(billID.startsWith("XH")) {
                                Intent intent = new Intent(SaleSearchActivity.this, XHBillActivity.class);
                                intent.putExtra("billid", billID);
                                startActivity(intent);
                            }
                            else if(billID.startsWith("XT")) {
                                Intent intent = new Intent(SaleSearchActivity.this, XTBillActivity.class);
                                intent.putExtra("billid", billID);
                                startActivity(intent);
                            }
                            else if(billID.startsWith("SK")) {
                                Intent intent = new Intent(SaleSearchActivity.this, SKBillActivity.class);
                                intent.putExtra("billid", billID);
                                startActivity(intent);
                            }
                            else if(billID.startsWith("SR")) {
                                Intent intent = new Intent(SaleSearchActivity.this, SRBillActivity.class);
                                intent.putExtra("billid", billID);
                                startActivity(intent);
                            }

                        }

                    });
                }
            }
        });


    }


    /**
     * Ka-mode search. It works like SearchCode but sends no provider ID. Any error, including HTTP
     * 403, only shows the message in a toast.
     */
    private void SearchKa(String warehouseName,  String deptID, String startDate,String endDate, int saleType, String strSearch,String cateID ,String ppID ,String resID,
                            String clientName,int pageIndex, int pageSize)
    {

        if(restService==null) {
            restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        }
        restService.getService().getSaleSearchKaPageList(MyApplication.getBaseName(),warehouseName, deptID,startDate,endDate,saleType,strSearch,cateID ,ppID ,resID,clientName,pageIndex,pageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<PageDataBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showLong(SaleSearchActivity.this,e.getMessage());
            }

            @Override
            public void onNext(PageDataBean data) {
                mnNum=data.getResNumber();
                mnMoney=data.getTotalMoney();
                mTotalRow=data.getRowCount();
                ( (TextView) findViewById(R.id.tv_sum)).setText("合计：个数："+mnNum+" 金额："+ Common.ZeroFormat(mnMoney));
                loadFinishFlag=true;
                // Page 1 replaces myKaAdapter and anything after it appends, using the same
                // shadowing rule as SearchCode.
                if(myKaAdapter!=null && SaleSearchActivity.this.pageIndex>1)
                    myKaAdapter.addData((ArrayList) data.getData());
                else {
                    myKaAdapter = new MyAdapter<PageDataBean.DataBean>((ArrayList) data.getData(), R.layout.item_salesearch) {
                        @Override
                        public void bindView(ViewHolder holder, PageDataBean.DataBean obj) {
                            // Uses Common.YMDFormat for the date, and the left text shows the name
                            // without a colour.
                            String str=Common.GetType(obj.getBillID())+Common.YMDFormat(obj.getBuildDate());
                            holder.setText(R.id.tv_trace_left1, obj.getResName());
                            holder.setText(R.id.tv_trace_right1, str );
                            holder.setText(R.id.tv_trace_left2, "数量："+ obj.getNumber());
                            holder.setText(R.id.tv_trace_right2, "金额："+ Common.ZeroFormat(obj.getMoney()));
                        }
                    };

                    listView.setAdapter(myKaAdapter);
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
                        @Override
                        public void onItemClick(AdapterView<?> arg0, View arg1,
                                                int arg2, long arg3) {
                            final PageDataBean.DataBean obj=(PageDataBean.DataBean)listView.getItemAtPosition(arg2);
                            if(obj==null) return;
                            String billID=obj.getBillID();
                            // Only XS and XT bill IDs open a detail screen in this mode.
                            if(billID.startsWith("XS")) {
                                Intent intent = new Intent(SaleSearchActivity.this, XSBillActivity.class);
                                intent.putExtra("billid", billID);
                                startActivity(intent);

                            } else if(billID.startsWith("XT")) {
                                Intent intent = new Intent(SaleSearchActivity.this, XTBillActivity.class);
                                intent.putExtra("billid", billID);
                                startActivity(intent);
                            }

                        }

                    });
                }
            }
        });


    }

    /**
     * Variant of the "other" page request using getSaleSearchOtherPageList. It appends to
     * myOtherAdapter whenever one exists, whatever the page. It adds a ViewStub header each time
     * it builds a new adapter, and it shows the date text as the server sends it.
     */
    private void SearchOther(String warehouseName,  String deptID, String startDate,String endDate, int saleType, String strSearch,String cateID ,String ppID ,String resID,
                            String clientName,int pageIndex, int pageSize)
    {
        if(restService==null) {
            restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        }
        restService.getService().getSaleSearchOtherPageList(MyApplication.getBaseName(),warehouseName, deptID,startDate,endDate,saleType,strSearch,cateID ,ppID ,resID,clientName,pageIndex,pageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<PageDataBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(SaleSearchActivity.this, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNext(PageDataBean data) {
                mnNum=data.getResNumber();
                mnMoney=data.getTotalMoney();
                mTotalRow=data.getRowCount();
                ( (TextView) findViewById(R.id.tv_sum)).setText("合计：个数："+mnNum+" 金额："+ Common.ZeroFormat(mnMoney));
                loadFinishFlag=true;
                if(myOtherAdapter!=null)
                    myOtherAdapter.addData((ArrayList) data.getData());
                else {
                    myOtherAdapter = new MyAdapter<PageDataBean.DataBean>((ArrayList) data.getData(), R.layout.item_salesearch) {
                        @Override
                        public void bindView(ViewHolder holder, PageDataBean.DataBean obj) {
                            holder.setText(R.id.tv_trace_left1, obj.getResName());
                            holder.setText(R.id.tv_trace_right1,  Common.GetType(obj.getBillID())+obj.getBuildDate());
                            holder.setText(R.id.tv_trace_left2, "数量："+ obj.getNumber());
                            holder.setText(R.id.tv_trace_right2, "金额："+ Common.ZeroFormat(obj.getMoney()));
                        }
                    };
                    View headerView = new ViewStub(SaleSearchActivity.this);
                    listView.addHeaderView(headerView);
                    listView.setAdapter(myOtherAdapter);
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
                        @Override
                        public void onItemClick(AdapterView<?> arg0, View arg1,
                                                int arg2, long arg3) {
                            final PageDataBean.DataBean obj=(PageDataBean.DataBean)listView.getItemAtPosition(arg2);
                            if(obj==null) return;
                            String billID=obj.getBillID();

                            if(billID.startsWith("XS")) {
                                Intent intent = new Intent(SaleSearchActivity.this, XSBillActivity.class);
                                intent.putExtra("billid", billID);
                                startActivity(intent);

                            } else if(billID.startsWith("XT")) {
                                Intent intent = new Intent(SaleSearchActivity.this, XTBillActivity.class);
                                intent.putExtra("billid", billID);
                                startActivity(intent);
                            }

                        }

                    });
                }
            }
        });


    }

    /**
     * The "other" page request used by refresh, load-more and new filters. It calls
     * getSaleSearchOtherPageListEx and leaves totals and mTotalRow to SearchOtherSum.
     */
    private void SearchOtherPage(String warehouseName,  String deptID, String startDate,String endDate, int saleType, String strSearch,String cateID ,String ppID ,String resID,
                            String clientName,int pageIndex, int pageSize)
    {
        if(restService==null) {
            restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        }
        restService.getService().getSaleSearchOtherPageListEx(MyApplication.getBaseName(),warehouseName, deptID,startDate,endDate,saleType,strSearch,cateID ,ppID ,resID,clientName,pageIndex,pageSize)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<PageDataBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(SaleSearchActivity.this, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNext(PageDataBean data) {
                // Sets only the paging flag. It does not touch mnNum, mnMoney or mTotalRow, so
                // load-more in this mode works from the row count that SearchOtherSum delivered.
                loadFinishFlag=true;
                if(myOtherAdapter!=null && SaleSearchActivity.this.pageIndex>1)
                    myOtherAdapter.addData((ArrayList) data.getData());
                else {
                    myOtherAdapter = new MyAdapter<PageDataBean.DataBean>((ArrayList) data.getData(), R.layout.item_salesearch) {
                        @Override
                        public void bindView(ViewHolder holder, PageDataBean.DataBean obj) {
                            String resName=obj.getResName();
                            String color=obj.getColor();
                            // Adds the colour after a space only when one is present. Otherwise it
                            // shows the name alone.
                            holder.setText(R.id.tv_trace_left1, !StringUtils.isEmpty(color)?resName+" "+color:resName);
                            // Keeps the first ten characters of the build date. A date string
                            // shorter than ten characters would throw
                            // StringIndexOutOfBoundsException.
                            holder.setText(R.id.tv_trace_right1,  Common.GetType(obj.getBillID())+obj.getBuildDate().substring(0,10));
                            holder.setText(R.id.tv_trace_left2, "数量："+ obj.getNumber());
                            holder.setText(R.id.tv_trace_right2, "金额："+ Common.ZeroFormat(obj.getMoney()));
                        }
                    };
                    // The empty ViewStub header is added only when the list has no header yet, so
                    // rebuilding the adapter on each refresh does not stack headers. As a header,
                    // it shifts row positions by one, which getItemAtPosition accounts for.
                    View headerView = new ViewStub(SaleSearchActivity.this);
                    if (listView.getHeaderViewsCount() == 0) listView.addHeaderView(headerView);
                    listView.setAdapter(myOtherAdapter);
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
                        @Override
                        public void onItemClick(AdapterView<?> arg0, View arg1,
                                                int arg2, long arg3) {
                            final PageDataBean.DataBean obj=(PageDataBean.DataBean)listView.getItemAtPosition(arg2);
                            if(obj==null) return;
                            String billID=obj.getBillID();

                            if(billID.startsWith("XS")) {
                                Intent intent = new Intent(SaleSearchActivity.this, XSBillActivity.class);
                                intent.putExtra("billid", billID);
                                startActivity(intent);

                            } else if(billID.startsWith("XT")) {
                                Intent intent = new Intent(SaleSearchActivity.this, XTBillActivity.class);
                                intent.putExtra("billid", billID);
                                startActivity(intent);
                            }

                        }

                    });
                }
            }
        });


    }



    /**
     * Totals-only request for the "other" mode. It runs alongside SearchOtherPage and has no
     * paging arguments, and its response fills the tv_sum line.
     */
    private void SearchOtherSum(String warehouseName,  String deptID, String startDate,String endDate, int saleType, String strSearch,String cateID ,String ppID ,String resID,
                            String clientName)
    {
        if(restService==null) {
            restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        }
        restService.getService().getOtherSum(MyApplication.getBaseName(),warehouseName, deptID,startDate,endDate,saleType,strSearch,cateID ,ppID ,resID,clientName)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<PageDataBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(SaleSearchActivity.this, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNext(PageDataBean data) {
                // This reply uses getTotalNumber and getTotalCount, not the getResNumber and
                // getRowCount read by the other modes. mTotalRow set here limits load-more paging.
                mnNum=data.getTotalNumber();
                mnMoney=data.getTotalMoney();
                mTotalRow=data.getTotalCount();
                ( (TextView) findViewById(R.id.tv_sum)).setText("合计：个数："+mnNum+" 金额："+ Common.ZeroFormat(mnMoney));
            }
        });


    }


    /**
     * Handles only the reply from SaleSearchOptionActivity with its RESULT_CODE. The extra keys
     * read here must match those written in onViewClicked, because the options screen round-trips
     * them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE &&
                resultCode == SaleSearchOptionActivity.RESULT_CODE) {
            Bundle bundle=data.getExtras();
            mResType=bundle.getInt("restype",0);
            // The mode is saved at once, so the next launch opens in it.
            PreferenceUtils.setInt(this, SALESEARCH_DEFAULTRESTYPE, mResType);
            if(mResType==0) {
                tv_ResType.setText(getResources().getText(R.string.title_restype).toString()+"-"+getResources().getText(R.string.title_code).toString());
            } else if(mResType==1) {
                tv_ResType.setText(getResources().getText(R.string.title_restype).toString()+"-"+getResources().getText(R.string.title_ka).toString());
            } else {
                tv_ResType.setText(getResources().getText(R.string.title_restype).toString()+"-"+getResources().getText(R.string.title_other).toString());
            }
            mSaleType=bundle.getInt("saletype",0);
            mbStartDate=bundle.getBoolean("startdatechecked",true);
            mbEndDate=bundle.getBoolean("enddatechecked",true);
            mStartDate=bundle.getString("startdate");
            // Saves the start date as chosen, before the disabled-date replacement below, so the
            // preference never holds MINDATE from an unchecked box.
            PreferenceUtils.setString(this,SALESEARCH_DEFAULTSTARTDATE, mStartDate);
            mEndDate=bundle.getString("enddate");
            // These reads default to "" when a key is absent, which matches the field defaults.
            // The two dates have no default and come back null if the key is missing.
            mKey=bundle.getString("key","");
            mWareHouseName=bundle.getString("warehousename","");
            mClassID=bundle.getString("classid","");
            mClassName=bundle.getString("classname","");
            mHandID=bundle.getString("HANDID","");
            mHandName=bundle.getString("HANDNAME","");
            mResID=bundle.getString("resid","");
            mResName=bundle.getString("resname","");
            mProviderID=bundle.getString("providerid","");
            mProviderName=bundle.getString("providername","");
            mClientID=bundle.getString("clientid","");
            mClientName=bundle.getString("clientname","");



            // A cleared checkbox removes that bound by widening it to the extreme date.
            if(!mbStartDate)    mStartDate= DateTimeUtil.MINDATE;
            if(!mbEndDate)      mEndDate=DateTimeUtil.MAXDATE;

            // Full reset for a new query. Paging goes back to page 1, and every mode's adapter is
            // cleared, since the mode itself may have changed.
            loadFinishFlag=false;
            pageIndex=1;
            if(myAdapter!=null)
                myAdapter.clear();
            if(myKaAdapter!=null)
                myKaAdapter.clear();
            if(myOtherAdapter!=null)
                myOtherAdapter.clear();
            // Same dispatch as refresh. The "other" mode again sends both the page and the sum
            // request.
            if(mResType==0) {
                SearchCode(mWareHouseName, MyApplication.getDeptID(), mStartDate, mEndDate, mSaleType, mKey, mClassID, mHandID, mResID, mProviderID, mClientName, pageIndex, pageSize);
            } else if(mResType==1) {
                SearchKa(mWareHouseName,MyApplication.getDeptID(), mStartDate,mEndDate,mSaleType,mKey,mClassID,mHandID,mResID,mClientName,pageIndex,pageSize);
            } else {
                SearchOtherPage(mWareHouseName,MyApplication.getDeptID(), mStartDate,mEndDate,mSaleType,mKey,mClassID,mHandID,mResID,mClientName,pageIndex,pageSize);
                SearchOtherSum(mWareHouseName,MyApplication.getDeptID(), mStartDate,mEndDate,mSaleType,mKey,mClassID,mHandID,mResID,mClientName);
            }

        }
    }


    /**
     * Both back controls close the screen. The right-hand title action opens the options screen.
     */
    @OnClick({R.id.rl_back, R.id.tv_back, R.id.tv_Right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                this.finish();
                break;
            case R.id.tv_back:
                this.finish();
                break;
            case R.id.tv_Right:
                // Passes every current filter, name and checkbox state, so the options screen can
                // show the present search. The keys must stay identical to those read back in
                // onActivityResult.
                Intent intent = new Intent(SaleSearchActivity.this, SaleSearchOptionActivity.class);
                intent.putExtra("restype", mResType);
                intent.putExtra("saletype", mSaleType);
                intent.putExtra("warehousename", mWareHouseName);
                intent.putExtra("startdatechecked", mbStartDate);
                intent.putExtra("enddatechecked", mbEndDate);
                intent.putExtra("startdate", mStartDate);
                intent.putExtra("enddate", mEndDate);
                intent.putExtra("key", mKey);
                intent.putExtra("classid", mClassID);
                intent.putExtra("classname", mClassName);
                intent.putExtra("HANDID", mHandID);
                intent.putExtra("HANDNAME", mHandName);
                intent.putExtra("resid", mResID);
                intent.putExtra("resname", mResName);
                intent.putExtra("providerid", mProviderID);
                intent.putExtra("providername", mProviderName);
                intent.putExtra("clientid", mClientID);
                intent.putExtra("clientname", mClientName);
                // REQUEST_CODE lets onActivityResult tell this reply apart from other activity
                // results.
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }
}
