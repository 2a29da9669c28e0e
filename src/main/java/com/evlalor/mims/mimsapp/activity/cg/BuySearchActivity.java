/*
 * Shows a paged list of purchase records that match a set of filters, with a count and money total
 * above it. initData fills the filters from the intent and saved preferences, sets up
 * pull-to-refresh and load-more, and starts a refresh. Refresh and load-more call SearchCode for
 * result type 0 or SearchOtherPage for the other type, and each posts a JSON request and adds the
 * response rows to its own adapter. The options screen, opened from the right title button,
 * returns new filters to onActivityResult, which resets paging and searches again. pageIndex,
 * mTotalRow and loadFinishFlag are shared by the listeners and by both response handlers, whose
 * callbacks run on the main thread.
 */
package com.evlalor.mims.mimsapp.activity.cg;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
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
import com.evlalor.mims.mimsapp.Model.CGV_Code_Up2;
import com.evlalor.mims.mimsapp.Model.CGV_Other_Up2;
import com.evlalor.mims.mimsapp.MyAdapter;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.activity.bill.CGBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.CHBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.CTBillActivity;
import com.evlalor.mims.mimsapp.bean.BuySearchCodeBean;
import com.evlalor.mims.mimsapp.bean.BuySearchOtherBean;
import com.evlalor.mims.mimsapp.request.BuySearchCodeRequest;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BuySearchActivity extends BaseActivity{
    public MyApplication myApp;
    private NoScrollListView listView;
    /**
     * Adapter for type 0 rows. The first SearchCode response creates it, and later pages are added
     * to it.
     */
    private MyAdapter<CGV_Code_Up2> myAdapter=null;
    private MyAdapter<CGV_Other_Up2> myKaAdapter=null;
    /**
     * Adapter for type 2 rows, created by the first SearchOtherPage response and reused after
     * that.
     */
    private MyAdapter<CGV_Other_Up2>myOtherAdapter=null;
    /**
     * Preference key for the result type. onActivityResult saves it, and initData reads it when
     * the intent has no class ID.
     */
    public static String BUYSEARCH_DEFAULTRESTYPE="BuySearchDefaultResType";
    /**
     * Preference key for the start date. onActivityResult saves it, and initData uses it when the
     * intent has no start date.
     */
    public static String SALESEARCH_DEFAULTSTARTDATE="SaleSearchDefaultStartDate";
    /**
     * When the options screen returns false for this flag, the start date is replaced by
     * DateTimeUtil.MINDATE. mbEndDate does the same with MAXDATE for the end date.
     */
    private boolean mbStartDate=true;
    private boolean mbEndDate=true;
    private String mStartDate="";
    private String mEndDate="";
    private String mWareHouseName="";
    private String mClassName="";
    /**
     * Result type: 0 selects SearchCode and its adapter, and values other than 0 and 1 select
     * SearchOtherPage.
     */
    private int mResType=0;
    private int mBuyType=0;
    private String mKey="";
    /**
     * Totals from the latest response's TotalRow, shown in tv_sum. Each response overwrites them
     * rather than adding to them.
     */
    private int mnNum=0;
    private BigDecimal mnMoney=new BigDecimal(0);
    private String mClassID="";
    private String mOperatorID="";
    private String mAreaClassID="";
    private String mHandID="";
    private String mHandName="";
    private String mResID="";
    private String mResName="";
    private String mProviderID="";
    private String mProviderName="";
    private String mClientName="";
    /**
     * Request code that links the options screen's result to onActivityResult.
     */
    private static int REQUEST_CODE=2;
    /**
     * 1-based number of the last page requested. Refresh resets it to 1, load-more moves it
     * forward, and a failed request steps it back.
     */
    private int pageIndex=1;
    private int pageSize=50;
    /**
     * Row count reported by the last response, from which load-more works out the number of pages.
     */
    private int mTotalRow=0;
    /**
     * True when no page request is pending, and load-more only goes ahead while it is true. It
     * starts false, so load-more does nothing until the first response or error arrives.
     */
    private boolean loadFinishFlag = false;

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Right)
    TextView tvRight;
    @BindView(R.id.ll_wuxiaoxi)
    LinearLayout llWuxiaoxi;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    private TextView tv_ResType;
    @BindView(R.id.twinklingRefreshLayout_nomal)
    TwinklingRefreshLayout twinklingRefreshLayout_nomal;
    @BindView(R.id.scrollView_nomal)
    ScrollView scrollView_nomal;
    @BindView(R.id.tv_quxinxi)
    TextView tvQuxinxi;

    public RestService2 restService;

    @Override
    protected int initContentView() {
        return R.layout.activity_buy_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("采购查询");
        tvRight.setVisibility(View.VISIBLE);

        listView = (NoScrollListView) findViewById(R.id.lv_salesearch);

        myApp=(MyApplication)getApplication();
        // Client built from the application's server URL and ticket. SearchCode and
        // SearchOtherPage only rebuild it if it is null.
        restService = new RestService2(MyApplication.getServerUrl(),MyApplication.getTicket());

        // The start date comes from the intent, then from the saved preference, then from
        // DateTimeUtil.getFirstDate(). The end date falls back to today.
        String sDate=getIntent().getStringExtra("startdate");
        if(StringUtils.isEmpty(sDate)){
            sDate= PreferenceUtils.getString(this,SALESEARCH_DEFAULTSTARTDATE);
            if(Common.isEmpty(sDate)){
                sDate= DateTimeUtil.getFirstDate();
            }
        }
        mStartDate=sDate;
        sDate=getIntent().getStringExtra("enddate");
        if(StringUtils.isEmpty(sDate)){
            sDate=DateTimeUtil.getToday();
        }
        mEndDate=sDate;

        // Provider and resource filters stay null when the intent lacks these extras, until the
        // options screen returns values for them.
        mProviderID=getIntent().getStringExtra("providerid");
        mResID=getIntent().getStringExtra("resid");

        tv_ResType=findViewById(R.id.tv_ResType);

        // A class ID from the intent filters the search and picks the result type: IDs starting
        // with "0000" select type 0, any other ID selects type 2. Without one, the saved type is
        // used, 0 by default.
        String lClassID=getIntent().getStringExtra("classid");
        if(!StringUtils.isEmpty(lClassID)){
            mClassID=lClassID;
            if(lClassID.startsWith("0000")){
                mResType=0;
            }
            else{
                mResType=2;
            }
        } else {
            mResType = PreferenceUtils.getInt(this, BUYSEARCH_DEFAULTRESTYPE, 0);
        }
            // The label is the result type title, a dash, and then the code, card or other title.
            // onActivityResult builds the same label after the options screen returns.
            if(mResType==0){
                tv_ResType.setText( getResources().getText(R.string.title_restype).toString()+"-"+getResources().getText(R.string.title_code).toString() );

            }
            else if(mResType==1){
                tv_ResType.setText( getResources().getText(R.string.title_restype).toString()+"-"+getResources().getText(R.string.title_ka).toString() );
            }
            else{
                tv_ResType.setText( getResources().getText(R.string.title_restype).toString()+"-"+getResources().getText(R.string.title_other).toString() );
            }
           mWareHouseName="";


            scrollView_nomal.smoothScrollTo(0,0);
            // Pull-down header and bottom loading view for the refresh layout that drives both
            // refresh and load-more.
            SinaRefreshView headerView = new SinaRefreshView(this);
            headerView.setArrowResource(R.drawable.arrow);
            headerView.setTextColor(Color.parseColor("#888888"));
            twinklingRefreshLayout_nomal.setHeaderView(headerView);
            LoadingView loadingView = new LoadingView(this);
            twinklingRefreshLayout_nomal.setBottomView(loadingView);
            twinklingRefreshLayout_nomal.setOnRefreshListener(new RefreshListenerAdapter() {
                @Override
                public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                    super.onRefresh(refreshLayout);
                    // After a 500 ms delay, refresh restarts from page 1 and clears the current
                    // type's adapter, so the new first page replaces the rows instead of being
                    // added after them.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pageIndex=1;//重置页号
                            if(mResType==0)   {//条码操作
                                if(myAdapter!=null){
                                    myAdapter.clear();//清零
                                }
                                SearchCode(mWareHouseName,  MyApplication.getDeptID(), mStartDate, mEndDate, mBuyType, mKey,mClassID,mHandID,mResID,mProviderID,mOperatorID,mAreaClassID, pageIndex, pageSize);
                            }
                            else if(mResType==1) {//卡操作
                                if(myKaAdapter!=null){
                                    myKaAdapter.clear();//清零
                                }
                            }
                            else{
                                if(myOtherAdapter!=null){
                                    myOtherAdapter.clear();//清零
                                }
                                SearchOtherPage(mWareHouseName, MyApplication.getDeptID(),mStartDate,mEndDate,mBuyType,mKey,mClassID,mHandID,mResID,mProviderID,pageIndex,pageSize);
                            }
                            // The spinner stops once the request has been sent, not when its
                            // response arrives; the response reaches the list later through the
                            // subscriber.
                            refreshLayout.finishRefreshing();
                            scrollView_nomal.smoothScrollTo(0,0);
                        }
                    },500);
                }

                @Override
                public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                    super.onLoadMore(refreshLayout);
                    // onNext or onError of SearchCode or SearchOtherPage sets this back to true,
                    // so while a page request is pending, every load-more returns at once without
                    // asking the server.
                    if(!loadFinishFlag){//上次操作未结束
                        // The loading indicator is ended at once so the layout does not keep
                        // waiting for a load that will not start.
                        refreshLayout.finishLoadmore();
                        return;
                    }
                    loadFinishFlag=false;
                    // Ceiling division of the row count by the page size, done before the delay.
                    // For example, 120 rows give (120+49)/50 = 3 pages, and 0 rows give 49/50 = 0
                    // pages, so a load-more with no rows shows the no-more-data toast.
                    final int totalPages = (mTotalRow + pageSize - 1) / pageSize;//总页数
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int page = pageIndex + 1;
                            // If pageIndex is 2 and totalPages is 3, page 3 is requested; if
                            // pageIndex is already 3, nothing is sent.
                            if(page<=totalPages){
                                pageIndex = page;
                                if(mResType==0)   {//条码操作
                                    SearchCode(mWareHouseName,  MyApplication.getDeptID(), mStartDate, mEndDate, mBuyType, mKey,mClassID,mHandID,mResID,mProviderID,mOperatorID,mAreaClassID, pageIndex, pageSize);
                                }
                                else if(mResType==1) {//卡操作
                                    if(myKaAdapter!=null){
                                        myKaAdapter.clear();//清零
                                    }
                                }
                                else{
                                    SearchOtherPage(mWareHouseName, MyApplication.getDeptID(),mStartDate,mEndDate,mBuyType,mKey,mClassID,mHandID,mResID,mProviderID,pageIndex,pageSize);
                                }
                            }
                            else{
                                // No request goes out on this path, so the flag is set back here;
                                // otherwise load-more would stay blocked for good.
                                loadFinishFlag=true;
                                ToastUtils.showLong(BuySearchActivity.this, "没有更多数据");
                            }
                            refreshLayout.finishLoadmore();
                        }
                    },500);
                }
            });
            twinklingRefreshLayout_nomal.startRefresh();

    }

    /**
     * Requests one page of type 0 rows with every filter, including the operator and area class
     * IDs. The subscriber below updates the totals, the paging state and the list on the main
     * thread.
     */
    private  void  SearchCode(String aWareHouseName,String aDeptID,String aStartDate,String aEndDate,int aType, String aKey,String aClassID,String aHandID,String aResID,String aProviderID,String aOCID,String aACID,int aPageIndex,int aPageSize){
        if(restService==null){
            restService= new RestService2(MyApplication.getServerUrl(),MyApplication.getTicket());
        }

        BuySearchCodeRequest req=new BuySearchCodeRequest();
        req.setWareHouseName(aWareHouseName);
        req.setDeptID(aDeptID);
        req.setStartDate(aStartDate);
        req.setEndDate(aEndDate);
        req.setnType(aType);
        req.setClassID(aClassID);
        req.setHandID(aHandID);
        req.setOperatorID(aOCID);
        req.setAreaClassID(aACID);
        req.setResID(aResID);
        req.setProviderID(aProviderID);
        req.setKey(aKey);
        req.setPageIndex(aPageIndex);
        req.setPageSize(aPageSize);

        // The request object is serialized with the application's Gson and posted as a UTF-8 JSON
        // body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), MyApplication.getGson().toJson(req));
        // The call runs on an IO thread, and its callbacks run on the main thread, where the views
        // and paging fields are changed.
        restService.getService().getBuyCodeList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BuySearchCodeBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();

                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Re-enables load-more and undoes the page step so the same page is asked
                        // for next time. For example, pageIndex 3 becomes 2, and the next
                        // load-more asks for page 3 again. pageIndex never goes below 1 here.
                        loadFinishFlag=true;
                        if(pageIndex>1){
                            pageIndex--;
                        }
                        if(e instanceof HttpException){
                            // HTTP 403 means the login ticket is no longer accepted: a toast is
                            // shown, the login screen opens and this screen finishes. Other HTTP
                            // codes and non-HTTP errors only show the message.
                            if(((HttpException) e).code()!=403){
                                Toast.makeText(BuySearchActivity.this,e.getMessage().toString(), Toast.LENGTH_LONG).show();
                            }
                            else{
                                Toast.makeText(BuySearchActivity.this,"帐号登录已失效，请重新登录", Toast.LENGTH_LONG).show();
                                Intent onIntent=new Intent(BuySearchActivity.this, LoginActivity.class);
                                startActivity(onIntent);
                                BuySearchActivity.this.finish();

                            }
                        }
                        else{
                            Toast.makeText(BuySearchActivity.this,String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(final BuySearchCodeBean aMode) {
                        // TotalRow carries the number and money shown in the summary line, and
                        // Count is the row count used for paging. The number is narrowed to an
                        // int.
                        int lnNum=aMode.getTotalRow().getNumber().intValue();
                        BigDecimal lnMoney=aMode.getTotalRow().getMoney();
                        mnNum=lnNum;
                        mnMoney=lnMoney;
                        mTotalRow=aMode.getCount();

                        TextView sum = (TextView) findViewById(R.id.tv_sum);
                        sum.setText("合计：个数："+mnNum+" 金额："+ Common.ZeroFormat(mnMoney));

                        loadFinishFlag=true;
                        // Later pages are added to the existing adapter. Only the first response
                        // creates the adapter, attaches it and sets the click listener, so these
                        // happen once per adapter.
                        if(myAdapter!=null){
                            myAdapter.addData((ArrayList<CGV_Code_Up2>) aMode.getData());
                        }
                        else{
                            myAdapter = new MyAdapter<CGV_Code_Up2>((ArrayList<CGV_Code_Up2>) aMode.getData(), R.layout.item_buysearch) {
                                @Override
                                public void bindView(ViewHolder holder, CGV_Code_Up2 obj) {
                                    // The right-hand text is the type that Common.GetType derives
                                    // from the bill ID, followed by the build date formatted by
                                    // Common.YMDFormat.
                                    String StrType=Common.GetType(obj.getBillID());
                                    StrType+= Common.YMDFormat(obj.getBuildDate());
                                    holder.setText(R.id.tv_trace_left1, obj.getResName()+ " " +obj.getColor());
                                    holder.setText(R.id.tv_trace_right1, StrType);
                                    holder.setText(R.id.tv_trace_left2, "数量："+ Common.ZeroFormat(obj.getNumber()));
                                    holder.setText(R.id.tv_trace_right2, "金额："+ Common.ZeroFormat(obj.getMoney()));
                                }
                            };
                            listView.setAdapter(myAdapter);
                            //单击
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    CGV_Code_Up2 cgmodel = (CGV_Code_Up2) listView.getItemAtPosition(position);
                                    if (cgmodel == null)
                                        return;
                                    // The bill ID prefix picks the screen: CG, CH or CT opens the
                                    // matching bill activity with the ID under "billid", and any
                                    // other prefix does nothing.
                                    String strBillID = cgmodel.getBillID();
                                    if (strBillID.startsWith("CG")) {
                                        Intent onIntent = new Intent(BuySearchActivity.this, CGBillActivity.class);
                                        onIntent.putExtra("billid", strBillID);
                                        startActivity(onIntent);
                                    } else if (strBillID.startsWith("CH")) {
                                        Intent onIntent = new Intent(BuySearchActivity.this, CHBillActivity.class);
                                        onIntent.putExtra("billid", strBillID);
                                        startActivity(onIntent);
                                    } else if (strBillID.startsWith("CT")) {
                                        Intent onIntent = new Intent(BuySearchActivity.this, CTBillActivity.class);
                                        onIntent.putExtra("billid", strBillID);
                                        startActivity(onIntent);
                                    }
                                }
                            });
                        }
                    }
                });


    }

    /**
     * Requests one page of results for type 2 (other). It leaves the operator and area class IDs
     * of the request unset.
     */
    private  void  SearchOtherPage(String aWareHouseName,String aDeptID,String aStartDate,String aEndDate,int aType, String aKey,String aClassID,String aHandID,String aResID,String aProviderID,int aPageIndex,int aPageSize){
        // Same client check as in SearchCode.
        if(restService==null){
            restService= new RestService2(MyApplication.getServerUrl(),MyApplication.getTicket());
        }

        BuySearchCodeRequest req=new BuySearchCodeRequest();
        req.setWareHouseName(aWareHouseName);
        req.setDeptID(aDeptID);
        req.setStartDate(aStartDate);
        req.setEndDate(aEndDate);
        req.setnType(aType);
        req.setClassID(aClassID);
        req.setHandID(aHandID);
        req.setResID(aResID);
        req.setProviderID(aProviderID);
        req.setKey(aKey);
        req.setPageIndex(aPageIndex);
        req.setPageSize(aPageSize);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), MyApplication.getGson().toJson(req));
        // Posts to the other-list endpoint. Threading, paging and totals are handled as in
        // SearchCode.
        restService.getService().getBuyOtherList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BuySearchOtherBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();

                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same paging rollback as SearchCode, but every error, 403 included, only
                        // shows its message.
                        loadFinishFlag=true;
                        if(pageIndex>1){
                            pageIndex--;
                        }
                        Toast.makeText(BuySearchActivity.this,String.valueOf(e.getMessage()),Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(final BuySearchOtherBean aMode) {
                        mnNum=aMode.getTotalRow().getNumber().intValue();
                        mnMoney=aMode.getTotalRow().getMoney();
                        mTotalRow=aMode.getCount();

                        TextView sum = (TextView) findViewById(R.id.tv_sum);
                        sum.setText("合计：个数："+mnNum+" 金额："+ Common.ZeroFormat(mnMoney));

                        loadFinishFlag=true;
                        if (myOtherAdapter != null) {
                            myOtherAdapter.addData((ArrayList<CGV_Other_Up2>)aMode.getData());
                        } else {

                            // Rows use the item_salesearch layout, and the colour is added after
                            // the name only when it is not empty.
                            myOtherAdapter = new MyAdapter<CGV_Other_Up2>((ArrayList<CGV_Other_Up2>) aMode.getData(), R.layout.item_salesearch) {
                                @Override
                                public void bindView(ViewHolder holder, CGV_Other_Up2 obj) {
                                    String strResName = obj.getResName();
                                    String strColor = obj.getColor();
                                    if (StringUtils.isEmpty(strColor)) {
                                        holder.setText(R.id.tv_trace_left1, strResName);
                                    } else {
                                        holder.setText(R.id.tv_trace_left1, strResName + " " + strColor);
                                    }
                                    String BuildDate = obj.getBuildDate();
                                    String StrType = Common.GetType(obj.getBillID());
                                    // Takes the first 10 characters of the build date, so
                                    // BuildDate must be non-null and at least 10 characters long,
                                    // or substring throws.
                                    holder.setText(R.id.tv_trace_right1, StrType + BuildDate.substring(0, 10)); // yyyy-MM-dd
                                    holder.setText(R.id.tv_trace_left2, "数量："+ Common.ZeroFormat(obj.getNumber()));
                                    holder.setText(R.id.tv_trace_right2, "金额："+ Common.ZeroFormat(obj.getMoney()));
                                }
                            };
                            // An empty ViewStub is added as a list header before the adapter is
                            // set. ListView counts the header as position 0, where
                            // getItemAtPosition returns the header's null data, so the click
                            // handler below returns early for it.
                            ViewStub ll_header = new ViewStub(BuySearchActivity.this);
                            listView.addHeaderView(ll_header);
                            listView.setAdapter(myOtherAdapter);
                            //单击
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    CGV_Other_Up2 cgmodel = (CGV_Other_Up2)listView.getItemAtPosition(position);
                                    if(cgmodel==null)
                                        return;
                                    String strBillID=cgmodel.getBillID();
                                    // Only the CG and CT prefixes open a bill screen here; any
                                    // other bill ID is ignored.
                                    if (strBillID.startsWith("CG") ) {
                                        Intent onIntent=new Intent(BuySearchActivity.this, CGBillActivity.class);
                                        onIntent.putExtra("billid",strBillID);
                                        startActivity(onIntent);
                                    }else if ( strBillID.startsWith("CT")){
                                        Intent onIntent=new Intent(BuySearchActivity.this, CTBillActivity.class);
                                        onIntent.putExtra("billid",strBillID);
                                        startActivity(onIntent);
                                    }
                                }
                            });
                        }
                    }
                });


    }

    @OnClick({R.id.rl_back, R.id.tv_Right, R.id.tv_back})
    public void onViewClicked(View view) {
        // The back controls close the screen. The right title button opens the options screen with
        // every current filter, and its result comes back to onActivityResult under REQUEST_CODE.
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_Right:
                Intent onIntent=new Intent(BuySearchActivity.this, BuySearchOptionActivity.class);
                onIntent.putExtra("restype",mResType);
                onIntent.putExtra("buytype",mBuyType);
                onIntent.putExtra("warehousename",mWareHouseName);
                onIntent.putExtra("startdatechecked",mbStartDate);
                onIntent.putExtra("enddatechecked",mbEndDate);
                onIntent.putExtra("startdate",mStartDate);
                onIntent.putExtra("enddate",mEndDate);
                onIntent.putExtra("key",mKey);
                onIntent.putExtra("classid",mClassID);
                onIntent.putExtra("classname",mClassName);
                onIntent.putExtra("HANDID",mHandID);
                onIntent.putExtra("HANDNAME",mHandName);
                onIntent.putExtra("resid",mResID);
                onIntent.putExtra("resname",mResName);
                onIntent.putExtra("providerid",mProviderID);
                onIntent.putExtra("providername",mProviderName);
                startActivityForResult(onIntent, REQUEST_CODE);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home button finishes the screen, then falls through to the default handling.
            case android.R.id.home:
                finish();

                break;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result from the options screen with its RESULT_CODE is handled. data is read
        // without a null check, so that result must carry extras.
        if (requestCode == REQUEST_CODE && resultCode == BuySearchOptionActivity.RESULT_CODE) {
            Bundle bunde = data.getExtras();
            mResType=bunde.getInt("restype",0);
            // Saved so that the next launch without a class ID starts with this type.
            PreferenceUtils.setInt(this,BUYSEARCH_DEFAULTRESTYPE,mResType);
            if(mResType==0){
                tv_ResType.setText( getResources().getText(R.string.title_restype).toString()+"-"+getResources().getText(R.string.title_code).toString() );

            }
            else if(mResType==1){
                tv_ResType.setText( getResources().getText(R.string.title_restype).toString()+"-"+getResources().getText(R.string.title_ka).toString() );
            }
            else{
                tv_ResType.setText( getResources().getText(R.string.title_restype).toString()+"-"+getResources().getText(R.string.title_other).toString() );
            }
            mBuyType=bunde.getInt("buytype",0);
            mbStartDate=bunde.getBoolean("startdatechecked",true);
            mbEndDate=bunde.getBoolean("enddatechecked",true);
            mStartDate=bunde.getString("startdate");
            // The start date is saved before the unchecked case swaps it for MINDATE, so the
            // preference keeps the date that was picked.
            PreferenceUtils.setString(this,SALESEARCH_DEFAULTSTARTDATE,mStartDate);
            mEndDate=bunde.getString("enddate");
            mKey=bunde.getString("key","");
            mWareHouseName=bunde.getString("warehousename","");
            mClassID=bunde.getString("classid","");
            mClassName=bunde.getString("classname","");
            mHandID=bunde.getString("HANDID","");
            mHandName=bunde.getString("HANDNAME","");
            mResID=bunde.getString("resid","");
            mResName=bunde.getString("resname","");
            mProviderID=bunde.getString("providerid","");
            mProviderName=bunde.getString("providername","");

            // Unchecked date bounds widen the search to DateTimeUtil.MINDATE and MAXDATE.
            if(!mbStartDate){
                mStartDate=DateTimeUtil.MINDATE;
            }
            if(!mbEndDate){
                mEndDate=DateTimeUtil.MAXDATE;
            }

            // Load-more stays blocked until the new search answers, paging restarts at page 1, and
            // all adapters are emptied.
            loadFinishFlag=false;
            pageIndex=1;

            if(myAdapter!=null){
                myAdapter.clear();
            }
            if(myKaAdapter!=null){
                myKaAdapter.clear();
            }
            if(myOtherAdapter!=null){
                myOtherAdapter.clear();
            }
            // The list shows one adapter with its own row click; the other type's adapter is dropped so
            // the search of the new type sets its own again.
            if(mResType!=0) myAdapter=null;
            if(mResType==0) myOtherAdapter=null;
            // Sends the first page of the new search for the chosen type.
            if (mResType==0){    //按条码
                SearchCode(mWareHouseName, MyApplication.getDeptID(),mStartDate,mEndDate, mBuyType, mKey,mClassID,mHandID,mResID,mProviderID,mOperatorID,mAreaClassID,pageIndex, pageSize);
            }
            else if(mResType==1){   //按卡
            }
            else{
                SearchOtherPage(mWareHouseName, MyApplication.getDeptID(),mStartDate,mEndDate,mBuyType,mKey,mClassID,mHandID,mResID,mProviderID,pageIndex,pageSize);
            }
        }
    }
}
