/*
 * Shows a paged, filterable list of sale orders and opens a tapped order in XDBillActivity.
 * initData sets up the list adapter, the REST client and the refresh and scroll listeners, then
 * runs the first Search. Filter values live in fields that are set by the drawer's click handlers,
 * the date picker and the picker activities' results. Search copies those fields into a
 * SaleOrderRequest, posts it as JSON on an io thread and appends the returned page to myData on
 * the main thread. mPageIndex, mPageSize and mTotalRow decide whether scrolling to the bottom
 * loads more; refresh and the OK button reset the page to 1 and clear myData before searching,
 * because Search only appends.
 */
package com.evlalor.mims.mimsapp.activity.report;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnChangeLisener;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.google.android.material.navigation.NavigationView;
import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Class3ListActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.EmployeeListActivity;
import com.evlalor.mims.mimsapp.MainActivity;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.QuickAdapter;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.ResClassListActivity;
import com.evlalor.mims.mimsapp.ResNameListActivity;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.activity.bill.XDBillActivity;
import com.evlalor.mims.mimsapp.activity.finance.ClientListActivity;
import com.evlalor.mims.mimsapp.bean.SaleOrderBean;
import com.evlalor.mims.mimsapp.request.SaleOrderRequest;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The activity is its own swipe refresh listener, so pulling the list down calls onRefresh here;
 * the filters sit in a drawer on the right edge.
 */
public class SaleOrderSearchActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private static String TAG = "SaleOrderSearchActivity";
    /**
     * Each request code pairs a picker launched in onViewClicked with its branch in
     * onActivityResult, and each branch also checks that picker's own result code.
     */
    public  static final int REQUEST_RESNAME = 4;
    private static final int REQUEST_CLASS3 = 3;
    private static int REQUEST_CLIENT = 50;
    private static int REQUEST_RESCLASS = 11;
    private static final int REQUEST_HAND = 12;

    /**
     * Fields below are resolved by ButterKnife against view ids in the layout returned by
     * initContentView.
     */
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Right2)
    TextView tvRight2;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_HandName)
    TextView tvHandName;
    /**
     * Hidden in initData when sale order audit is off, so state 2 can then not be picked as a
     * filter.
     */
    @BindView(R.id.rbBillStateAudited)
    RadioButton rbBillStateAudited;
    @BindView(R.id.tv_AreaClassName)
    TextView tvAreaClassName;
    @BindView(R.id.tv_ClientName)
    TextView tvClientName;
    @BindView(R.id.tv_ResClassName)
    TextView tvResClassName;
    @BindView(R.id.tv_ResName)
    TextView tvResName;
    @BindView(R.id.tv_StartDate)
    TextView tvStartDate;
    @BindView(R.id.tv_EndDate)
    TextView tvEndDate;
    @BindView(R.id.btn_OK)
    Button btnOK;
    @BindView(R.id.rvSaleOrders)
    RecyclerView rvSaleOrders;
    @BindView(R.id.nav_view)
    NavigationView navView;
    /**
     * Holds the custom start and end date fields; it is visible only after rb_Custom is tapped.
     */
    @BindView(R.id.ll_Zdy)
    LinearLayout llZdy;
    @BindView(R.id.saleordersearch_drawer_layout)
    DrawerLayout saleordersearchDrawerLayout;
    @BindView(R.id.rb_ThreeMonth)
    RadioButton rbThreeMonth;
    @BindView(R.id.rb_HalfYear)
    RadioButton rbHalfYear;
    @BindView(R.id.rb_All)
    RadioButton rbAll;
    @BindView(R.id.rb_ThisMonth)
    RadioButton rbThisMonth;
    @BindView(R.id.rb_StateOrdered)
    RadioButton rbStateOrdered;
    @BindView(R.id.rb_StateNoOrder)
    RadioButton rbStateNoOrder;
    @BindView(R.id.rb_StateAll)
    RadioButton rbStateAll;
    @BindView(R.id.rb_Custom)
    RadioButton rbCustom;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.linearLayoutSaleOrderSearch)
    LinearLayout linearLayoutSaleOrderSearch;
    @BindView(R.id.tv_Right)
    TextView tvRight;

    /**
     * Filter state copied into every request by Search; an empty string is sent as is, and the
     * pickers store empty for "all". mClientID only decides whether the name is kept; the request
     * carries mClientName.
     */
    private String mAreaClassID = "";
    private String mClientID ="";
    private String mClientName ="";
    private String mHandID = "";
    private String mHandName = "";
    /**
     * Only assigned here, so every request is sent with bill type 0.
     */
    private int mBillType = 0;
    /**
     * -1 means all states; 1, 2 and 3 are set by the state radio buttons and match the state codes
     * labelled in convert.
     */
    private Integer mBillState = -1;
    private String mResClassID = "";
    private String mResID = "";
    private String mResName = "";
    private String mKey = "";
    /**
     * Empty for the "all" period; otherwise set from DateTimeUtil, the date picker or the custom
     * date text views.
     */
    private String mStartDate = "";
    private String mEndDate = "";
    /**
     * mPageIndex is 1-based; mTotalRow is the total match count from the last good response and is
     * what stops further loading at the bottom.
     */
    private int mPageIndex = 1;
    private int mPageSize =20;
    private int mTotalRow = 0;

    public MyApplication myApp;
    public RestService2 restService;
    /**
     * Backing list for the adapter; Search only appends to it, so a fresh query must clear it
     * first.
     */
    private List<SaleOrderBean.DataBean> myData = new ArrayList<>();
    private QuickAdapter<SaleOrderBean.DataBean> myAdapter = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() throws ParseException {
            mainTitle.setText("销售订单查询");
            // The right toolbar text carries a 48 by 48 search icon; tapping it opens the filter
            // drawer through the tv_Right case.
            tvRight.setVisibility(View.VISIBLE);
            Drawable rightDrawable = getResources().getDrawable(R.drawable.ic_action_search_dark);
            rightDrawable.setBounds(0, 0, 48, 48);
            tvRight.setCompoundDrawablesWithIntrinsicBounds(null,null,rightDrawable,null);
            // The window resizes for the soft keyboard and starts with the keyboard hidden.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            myApp = (MyApplication) getApplication();
            // State 1 is labelled "not shipped" without sale order audit and "pending audit" with
            // it, matching the labels convert gives each row.
            if (!MyApplication.isSaleOrderAudit()) {
                rbStateNoOrder.setText("未出库");
                rbStateOrdered.setText("已出库");
                rbBillStateAudited.setVisibility(View.GONE);
            }else{
                rbStateNoOrder.setText("待审核");
            }
            LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            rvSaleOrders.setLayoutManager(manager);
            // 添加分隔线
            DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            divider.setDrawable(ContextCompat.getDrawable(SaleOrderSearchActivity.this, R.drawable.item_divider));
            rvSaleOrders.addItemDecoration(divider);
            // Adapter over myData that inflates item_saleorder_info for every row and fills it in
            // convert.
            myAdapter = new QuickAdapter<SaleOrderBean.DataBean>(myData) {
                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.item_saleorder_info;
                }
                @Override
                public void convert(QuickAdapter.VH vh, SaleOrderBean.DataBean data, int position) {
                    vh.setText(R.id.tv_BillID, data.getBillID());
                    vh.setText(R.id.tv_ClientName, data.getShortName());
                    vh.setText(R.id.tv_Number, String.valueOf(data.getNumber()));
                    vh.setText(R.id.tv_Money, Common.ZeroFormat(data.getMoney()));
                    // Code 2 is audited, 3 shipped and 4 voided; code 1 takes the audit-dependent
                    // label below, and any other code leaves the label blank.
                    String sBillState ="";
                    if (2 == data.getBillState()) {
                        sBillState ="已审核" ;
                    }else if (3 == data.getBillState()) {
                        sBillState ="已出库" ;
                    }else if (4 == data.getBillState()) {
                        sBillState ="作废" ;
                    }
                    if (!MyApplication.isSaleOrderAudit()) { //销售订单是否启用审核
                        if (1 == data.getBillState()) {
                            sBillState = "未出库";
                        }
                    }else{
                        if (1 == data.getBillState()) {
                            sBillState = "待审核";
                        }
                    }
                    vh.setText(R.id.tv_BillState, sBillState);
                    //点击事件
                    vh.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(SaleOrderSearchActivity.this, XDBillActivity.class);
                            intent.putExtra("billid", data.getBillID());
                            startActivity(intent);
                        }
                    });
                }
            };
            rvSaleOrders.setAdapter(myAdapter);
            // Built from the server URL and ticket read at this moment; Search builds a new one
            // only when this field is still null.
            restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
            //下拉刷新
            swipeRefreshLayout.setOnRefreshListener(this);
        // The listeners are attached before the first Search so that the first page can already
        // drive load-more.
        initLoadMoreListener();
        Search();
    }

    @Override
    public void onRefresh() {
        // Waits 3 seconds on the main thread, then goes back to page 1 with an empty list and
        // queries again. The spinner is stopped right after Search is issued, while the request
        // itself completes asynchronously.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() { //清空数据
                myData.clear();
                myAdapter.notifyDataSetChanged();
                mPageIndex =1;
                Search();
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 3000);
    }

    private void initLoadMoreListener() {
        // onScrolled records the last visible adapter position; when scrolling comes to rest with
        // the last item visible, the row count decides whether another page is fetched.
        rvSaleOrders.setOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == myAdapter.getItemCount()) {
                    // All rows are loaded once the pages fetched cover mTotalRow. With 45 rows and
                    // page size 20: page 1 covers 20 and page 2 covers 40, both below 45, so
                    // loading continues; page 3 covers 60, so the end-of-list toast shows.
                    if(mTotalRow<=(mPageIndex * mPageSize)){
                        ToastUtils.showLong(getApplicationContext(), "我是有底线滴");
                        return;
                    }
                    // The page index is raised only when the delayed runnable runs, 3 seconds
                    // later; onError lowers it again if that fetch fails.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPageIndex++;
                            Search();
                        }
                    },3000);
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * Builds the request from the current filter fields and page, then appends the page the server
     * returns to myData.
     */
    public void Search() {
        // Lets Search run even when it is called before initData has built the client.
        if (null == restService) {
            restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        }
        SaleOrderRequest request = new SaleOrderRequest();
        request.setBaseName(MyApplication.getBaseName());
        request.setAreaClassID(mAreaClassID);
        request.setBillType(mBillType);
        request.setClientName(mClientName);
        // Without the unlimited sale-order privilege, the handler is forced to the signed-in user
        // and overwrites any employee picked in the filter. Otherwise the picked employee, if
        // any, is sent.
        if (MyApplication.getPrivilege().indexOf(MainActivity.SALEORDERNOLIMIT) == -1) {//无全部权限
            mHandName = MyApplication.getUserName();
            request.setHandName(mHandName);
        } else if (!TextUtils.isEmpty(mHandID)) {
            request.setHandName(mHandName);
        }
        request.setResClassID(mResClassID);
        request.setResName(mResName);
        request.setStartDate(mStartDate);
        request.setEndDate(mEndDate);
        request.setBillState(mBillState);
        request.setKey(mKey);
        request.setPageIndex(mPageIndex);
        request.setPageSize(mPageSize);
        // The request is serialized with the application's Gson and posted as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), MyApplication.getGson().toJson(request));
        // The network call runs on the io scheduler and its callbacks run on the main thread,
        // where the list and toasts can be touched.
        restService.getService().getSaleOrderPageList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SaleOrderBean>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Falls back to a generic "query failed" text when the error carries no
                        // message.
                        String msg  = "查询失败";
                        if (e!=null && e.getMessage()!=null) {
                            msg  = e.getMessage();
                        }
                        // Steps back from a failed load-more so that the next scroll to the bottom
                        // asks for the same page again; page 1 is left as is.
                        if (mPageIndex > 1) {
                            mPageIndex--;
                        }
                        Toast.makeText(SaleOrderSearchActivity.this, msg, Toast.LENGTH_LONG).show();
                    }
                    @Override
                    public void onNext(SaleOrderBean bean) {
                        // A non-200 code is dropped without a message, leaving myData and
                        // mTotalRow as they were.
                        if (bean.getCode() != 200) return;
                        // The count is the total number of matches across all pages, not the size
                        // of this page; zero shows the "no data" toast and the empty page is still
                        // appended.
                        mTotalRow = bean.getCount();
                        if(mTotalRow ==0 ){
                            ToastUtils.showLong(SaleOrderSearchActivity.this,"没有找到数据");
                        }
                        // Appending lets pages accumulate as load-more advances; callers that
                        // start a new query clear the list first.
                        myData.addAll(bean.getData());
                        myAdapter.notifyDataSetChanged(); //不可少
                    }
                });
    }

    /**
     * type "1" fills mStartDate and type "2" fills mEndDate; v is the text view that shows the
     * picked day.
     */
    private void showDatePickDialog(final String type,final TextView v) {
        final DatePickDialog dialog = new DatePickDialog(this);
        //设置上下年分限制
        dialog.setYearLimt(5);
        //设置标题
        dialog.setTitle("选择时间");
        //设置类型
        dialog.setType(DateType.TYPE_YMD);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("yyyy:MM:dd");
        //设置选择回调
        dialog.setOnChangeLisener(new OnChangeLisener() {
            @Override
            public void onChanged(Date date) {
            }
        });
        //设置点击确定按钮回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // Both the picked day and today are turned into eight digits, year then month then
                // day, and compared as integers, so numeric order is date order.
                Calendar curDate  = Calendar.getInstance();//获取当前时间
                SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
                String dateStr = dateformat.format(date);
                String[] arr = dateStr.split("-");
                String dateSelected =  arr[0]+arr[1]+arr[2];
                int year = curDate.get(Calendar.YEAR);
                int month = curDate.get(Calendar.MONTH) + 1;
                int day = curDate.get(Calendar.DAY_OF_MONTH);
                // Today's month and day are padded to two digits to match the formatted pick.
                // Unpadded, month 11 day 2 would give year + "112" instead of year + "1102", and a
                // pick later in the month would compare below today.
                String curMonth =(month<10)?("0"+month):(""+month);
                String curDay	=(day<10)?("0"+day):(""+day);
                String dateDef = year + curMonth + curDay;
                if(Integer.parseInt(dateSelected)<=Integer.parseInt(dateDef)){
                    if(type.equals("1")){
                        // parseInt drops leading zeros, so a pick shown as "03-07" after the year
                        // is stored as year-3-7, while the text view keeps the padded form.
                        mStartDate = Integer.parseInt(arr[0])+"-"+Integer.parseInt(arr[1])+"-"+Integer.parseInt(arr[2]);
                    }else if(type.equals("2")){
                        mEndDate = Integer.parseInt(arr[0])+"-"+Integer.parseInt(arr[1])+"-"+Integer.parseInt(arr[2]);
                    }
                    v.setText(dateStr.toString());
                }else{
                    // A future day is rejected: the view goes back to the prompt text and the date
                    // field keeps its earlier value.
                    ToastUtils.showLong(SaleOrderSearchActivity.this,"不能超过今天");
                    v.setText("点击选择日期");
                    return;
                }

            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch runs only when both the request code and that picker's result code match,
        // and it reads the extras from the returned intent.
        if (requestCode == REQUEST_CLASS3 && resultCode == Class3ListActivity.RESULT_CLASS){
            Bundle b = data.getExtras();
            // An empty class id means all areas and shows the "all" label instead of the returned
            // name.
            mAreaClassID = b.getString("classid","");
            String classname ="全部";
            if(!TextUtils.isEmpty(mAreaClassID)){
                classname = b.getString("classname","");
            }
            tvAreaClassName.setText(classname);
        }
        if (requestCode == REQUEST_CLIENT && resultCode == ClientListActivity.RESULT_CLIENT){
            Bundle b = data.getExtras();
            mClientID = b.getString("clientid","");
            mClientName = "";
            // An empty client id shows the prompt text and sends no client name filter.
            if (!Common.isEmpty(mClientID)) {
                mClientName = b.getString("clientname","");
            }
            tvClientName.setText(Common.isEmpty(mClientID) ? "请选择" : mClientName);
        }
        // Same rule as the area class: an empty product class id shows the "all" label.
        if (requestCode ==REQUEST_RESCLASS && resultCode == ResClassListActivity.RESULT_CLASS){
            Bundle b = data.getExtras();
            mResClassID = b.getString("classid","");
            String classname ="全部";
            if(!TextUtils.isEmpty(mResClassID)){
                classname = b.getString("classname","");
            }
            tvResClassName.setText(classname);
        }
        if (requestCode==REQUEST_RESNAME && resultCode== ResNameListActivity.RESULT_RES){
            Bundle b = data.getExtras();
            mResID =b.getString("resid","");
            // An empty product id shows the all label and sends no product name filter. The all
            // label is the fallback if no name extra is present.
            mResName ="";
            if(!TextUtils.isEmpty(mResID)){
                mResName = b.getString("resname","全部");
            }
            tvResName.setText(TextUtils.isEmpty(mResID) ? "全部" : mResName);
        }
        // An empty employee id sets mHandName to the prompt text; Search then sends no handler
        // name for users with the unlimited privilege, because mHandID is empty.
        if(requestCode==REQUEST_HAND && resultCode ==EmployeeListActivity.RESULT_EMPLOYEE){
            Bundle b= data.getExtras();
            mHandID =b.getString("emplid","");
            mHandName ="请选择";
            if(!TextUtils.isEmpty(mHandID)){
                mHandName = b.getString("emplname","请选择");
            }
            tvHandName.setText(mHandName);
        }

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_sale_order_search;
    }

    @OnClick({R.id.tv_back, R.id.rl_back,R.id.tv_Right, R.id.tv_AreaClassName, R.id.tv_ClientName, R.id.tv_ResClassName, R.id.tv_ResName, R.id.btn_OK,
            R.id.rb_HalfYear, R.id.rb_All, R.id.rb_ThisMonth,R.id.rb_ThreeMonth,R.id.rb_Custom, R.id.tv_StartDate, R.id.tv_EndDate,
            R.id.rb_StateOrdered,R.id.rb_StateNoOrder,R.id.rb_StateAll,R.id.rbBillStateAudited,R.id.tv_HandName})
    public void onViewClicked(View view) {
        // One handler for navigation, the filter controls, the search icon and the OK button; only
        // OK starts a query.
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_AreaClassName://区域大类
                // The pickers receive the current selection so that they can preselect it.
                Intent intent_AreaClass = new Intent(SaleOrderSearchActivity.this, Class3ListActivity.class);
                intent_AreaClass.putExtra("class3id",mAreaClassID);
                startActivityForResult(intent_AreaClass,REQUEST_CLASS3);
                break;
            case R.id.tv_HandName:
                Intent intent1 = new Intent(SaleOrderSearchActivity.this, EmployeeListActivity.class);
                intent1.putExtra("emplid", mHandID);
                // The employee picker gets "showall" false and the user's department id.
                intent1.putExtra("showall", false);
                intent1.putExtra("deptid",MyApplication.getDeptID());
                startActivityForResult(intent1, REQUEST_HAND);
                break;
            case R.id.tv_ClientName://往来单位
                Intent intent2 = new Intent(SaleOrderSearchActivity.this, ClientListActivity.class);
                intent2.putExtra("clientid", mClientID);
                startActivityForResult(intent2, REQUEST_CLIENT);
                break;
            case R.id.tv_ResClassName://商品分类
                Intent intent = new Intent(SaleOrderSearchActivity.this, ResClassListActivity.class);
                intent.putExtra("classid", mResClassID);
                intent.putExtra("classname",tvResClassName.getText().toString());
                startActivityForResult(intent, REQUEST_RESCLASS);
                break;
            case R.id.tv_ResName:
                Intent intent_res = new Intent(SaleOrderSearchActivity.this, ResNameListActivity.class);
                intent_res.putExtra("resid",mResID);
                intent_res.putExtra("resname",mResName);
                startActivityForResult(intent_res,REQUEST_RESNAME);
                break;
            // The preset periods set both dates from DateTimeUtil at the moment of the tap and
            // hide the custom date panel.
            case R.id.rb_ThreeMonth:
                mStartDate = DateTimeUtil.getPreMonth(-3);
                mEndDate = DateTimeUtil.getToday();
                llZdy.setVisibility(View.GONE);
                break;
            case R.id.rb_HalfYear:
                mStartDate = DateTimeUtil.getPreMonth(-6);
                mEndDate = DateTimeUtil.getToday();
                llZdy.setVisibility(View.GONE);
                break;
            case R.id.rb_ThisMonth:
                mStartDate = DateTimeUtil.getFirstDate();
                mEndDate = DateTimeUtil.getToday();
                llZdy.setVisibility(View.GONE);
                break;
            case R.id.rb_All:
                // Empty dates are sent as empty strings in the request.
                mStartDate = "";
                mEndDate = "";
                llZdy.setVisibility(View.GONE);
                break;
            // Only shows the panel; the custom dates are read from its text views when OK is
            // pressed.
            case R.id.rb_Custom:
                llZdy.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_StartDate://开始日期
                showDatePickDialog("1",tvStartDate);
                break;
            case R.id.tv_EndDate://结束日期
                showDatePickDialog("2",tvEndDate);
                break;
            // The state buttons only set the filter; the list does not change until OK.
            case R.id.rb_StateOrdered:
                mBillState = 3;
                break;
            case R.id.rb_StateAll:
                mBillState = -1;
                break;
            case R.id.rb_StateNoOrder:
                mBillState = 1;
                break;
            case R.id.rbBillStateAudited:
                mBillState = 2;
                break;
            case R.id.btn_OK:
                // For a custom period, the dates are the displayed text, which may still be the
                // prompt, so they are checked below.
                if(rbCustom.isChecked()==true){
                    mStartDate  =tvStartDate.getText().toString();
                    mEndDate = tvEndDate.getText().toString();
                }
                // Both dates must parse with the yyyy-MM-dd pattern, or a toast shows and no query
                // runs; when either date is empty, no check is made.
                SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd");
                if (!Common.isEmpty(mStartDate) && !Common.isEmpty(mEndDate)) {
                    try {
                        simpledateformat.parse(mStartDate);
                        simpledateformat.parse(mEndDate);
                    } catch (Exception e) {
                        ToastUtils.showLong(SaleOrderSearchActivity.this,"无效的日期");
                        return;
                    }
                }
                // The drawer is closed first so that the results are visible when they arrive.
                DrawerLayout drawer =  (DrawerLayout) findViewById(R.id.saleordersearch_drawer_layout);
                if (drawer.isDrawerOpen((setDrawerGravity()))) {
                    drawer.closeDrawer(setDrawerGravity());
                }
                // A new query starts at page 1 with an empty list, because Search appends.
                mPageIndex =1;
                myData.clear();
                myAdapter.notifyDataSetChanged();
                Search();
                break;
            case R.id.tv_Right:
                // The search icon only opens the drawer, and does nothing if it is already open.
                DrawerLayout drawer_main =  (DrawerLayout) findViewById(R.id.saleordersearch_drawer_layout);
                if (!drawer_main.isDrawerOpen(setDrawerGravity())) {
                    drawer_main.openDrawer(setDrawerGravity());
                }
                break;
        }
    }

    /**
     * The same gravity is used to open, test and close the drawer, so all three act on the
     * right-edge drawer.
     */
    private int setDrawerGravity(){
        return Gravity.RIGHT;
    }
}
