/*
 * Shows a product ranking detail list for a product or class over a date range. The list is
 * fetched from the REST service and shown in a ListView with a totals line below it. initData
 * reads the starting filters from the launching Intent, wires four sortable column headers and
 * runs the first Search. The right title button opens the options screen, whose reply comes back
 * through onActivityResult and runs Search again with the new filters. Each Search result refills
 * myData, merges rows by ResID in summary mode, sorts by money descending and rebuilds the
 * adapter. The sort handlers and the adapter share myData, and the summary-mode flag is kept in
 * preferences between visits.
 */
package com.evlalor.mims.mimsapp.Rank;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.MainActivity;
import com.evlalor.mims.mimsapp.Model.XSV_ClientResDetail;
import com.evlalor.mims.mimsapp.MyAdapter;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.activity.bill.SKBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.SRBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.XHBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.XSBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.XTBillActivity;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;
import com.evlalor.mims.mimsapp.util.PreferenceUtils;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RankResDetailActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Right)
    TextView tvRight;
    private ListView listView;
    /**
     * Request code for the options screen; onActivityResult acts only on replies that carry this
     * code together with the options screen's RESULT_CODE.
     */
    private static int REQUEST_CODE = 71;
    private MyAdapter<XSV_ClientResDetail> myAdapter = null;//ListView的myAdapter
    /**
     * Rows currently shown. onNext either refills this list or points it at the service result,
     * and sortInfo reorders it in place, so every click handler pushes it into myAdapter again
     * after sorting.
     */
    private List<XSV_ClientResDetail> myData = new ArrayList<>();
    public MyApplication myApp;
    public RestService2 restService;
    private String mStartDate;
    private String mEndDate;
    /**
     * An empty string means no filter for that id; these values go unchanged into
     * getResRankDetailList.
     */
    private String mDeptID = "";
    private String mClassID = "";
    private String mClassName = "";
    private String mWareHouseID = "";
    /**
     * Set only from the launching Intent; the options reply does not touch it, so every search
     * keeps the same product id.
     */
    private String mResID = "";
    private String mHandID = "";
    private String mHandName = "";
    /**
     * Whether the date range applies. When false, Search receives empty dates while mStartDate and
     * mEndDate keep the last picked values.
     */
    private boolean mbDate = false;
    private String mKey = "";
    /**
     * Column totals for the latest result, reset to zero at the start of every onNext and written
     * into tv_sum.
     */
    private BigDecimal mNum = new BigDecimal(0), mMoney = new BigDecimal(0), mCPrice = new BigDecimal(0), mProfit = new BigDecimal(0);

    private TextView tvNumberSort;
    private TextView tvMoneySort;
    /**
     * Header that currently carries the sort arrow; SetTextViewDraw clears it when another header
     * takes over.
     */
    private TextView tvDefaultSort;
    private TextView tvCPriceSort;
    private TextView tvProfitSort;


    public boolean mbSumMode = true;// 是否为汇总模式
    private Subscription mSubscription;
    private Dialog mProgressDialog;
    /**
     * Preference key for the summary-mode flag, read in initData and written after each options
     * reply.
     */
    private String LOCALSTORE_SUMMODE = "Rank_ResDetail_SumMode";

    @Override
    protected int initContentView() {
        return R.layout.activity_rank_res_detail;
    }

    @Override
    protected void initData() throws ParseException {

        mainTitle.setText("商品排行明细");

        // Restores the last chosen summary mode, so the title and the merging in onNext follow the
        // previous choice.
        mbSumMode = PreferenceUtils.getBoolean(this, LOCALSTORE_SUMMODE);
        if (mbSumMode) {
            mainTitle.setText("商品排行明细汇总");
        }
        tvRight.setVisibility(View.VISIBLE);
        myApp = (MyApplication) getApplication();
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        // The date filter starts switched on; the start defaults to DateTimeUtil.getFirstDate and
        // the end to today when the Intent gives none.
        mbDate = true;
        mStartDate = getIntent().getStringExtra("startdate");
        if (Common.isEmpty(mStartDate)) {
            mStartDate = DateTimeUtil.getFirstDate();
        }
        mEndDate = getIntent().getStringExtra("enddate");
        if (Common.isEmpty(mEndDate)) {
            mEndDate = DateTimeUtil.getToday();
        }
        listView = (ListView) findViewById(R.id.listView);

        //对listView添加页头viewStub
        View emptyView = new ViewStub(this);
        // The header occupies position 0, so row positions are shifted by one; getItemAtPosition
        // returns null for this header, which onItemClick checks before using the row.
        listView.addHeaderView(emptyView);//添加页头

        // In the LIANSUO edition a user locked to one department always queries that department,
        // and onActivityResult never overwrites mDeptID for them.
        if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO) {
            if (MyApplication.isOnlyDept()) {
                mDeptID = MyApplication.getDeptID();
            }
        }

        mWareHouseID = "";
        mResID = getIntent().getStringExtra("resid");
        mClassID = getIntent().getStringExtra("classid");
        mClassName = getIntent().getStringExtra("classname");
        mHandID = "";


        tvNumberSort = (TextView) findViewById(R.id.tv_ColNumber);//数量排序
        tvMoneySort = (TextView) findViewById(R.id.tv_ColMoney);//金额
        // Money is the initial arrowed column, matching the money-descending sort applied after
        // every load.
        tvDefaultSort = tvMoneySort;//默认排序
        tvCPriceSort = (TextView) findViewById(R.id.tv_ColCPrice);//成本
        tvProfitSort = (TextView) findViewById(R.id.tv_ColProfit);//利润排序


        //数量排序点击
        tvNumberSort.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The tag holds the header's sort state: null or "0" means this click sorts
                // descending and shows the up icon, "1" means it sorts ascending and shows the
                // down icon. SetTextViewDraw resets a header's tag to "0" when it loses the arrow.
                if (view.getTag() == null || "0".equals(view.getTag())) {
                    view.setTag("1");
                    SetTextViewDraw(tvNumberSort, Common.eArrow.UP);
                    sortInfo(MyApplication.eSort.NumberDesc);
                } else {
                    view.setTag("0");
                    SetTextViewDraw(tvNumberSort, Common.eArrow.DOWN);
                    sortInfo(MyApplication.eSort.Number);
                }
                // sortInfo only reorders myData; setData hands the reordered list to the adapter
                // so the rows redraw.
                if (myAdapter != null)
                    myAdapter.setData((ArrayList<XSV_ClientResDetail>) myData);
            }
        });
        //金额排序点击
        tvMoneySort.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view ) {
                // Same two-state toggle as the number header: the first click sorts by money
                // descending, the next ascending.
                if (view.getTag() == null||"0".equals(view.getTag())){
                    view.setTag("1");
                    SetTextViewDraw(tvMoneySort, Common.eArrow.UP);
                    sortInfo(MyApplication.eSort.MoneyDesc);            }
                else{
                    view.setTag("0");
                    SetTextViewDraw(tvMoneySort, Common.eArrow.DOWN);
                    sortInfo(MyApplication.eSort.Money);
                }
                if (myAdapter != null)
                    myAdapter.setData((ArrayList<XSV_ClientResDetail>) myData);
            }
        });
        //成本排序点击
        tvCPriceSort.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view ) {
                // Same toggle on the cost column, using CPrice.
                if (view.getTag() == null||"0".equals(view.getTag())){
                    view.setTag("1");
                    SetTextViewDraw(tvCPriceSort, Common.eArrow.UP);
                    sortInfo(MyApplication.eSort.CostDesc);            }
                else{
                    view.setTag("0");
                    SetTextViewDraw(tvCPriceSort, Common.eArrow.DOWN);
                    sortInfo(MyApplication.eSort.Cost);
                }
                if (myAdapter != null)
                    myAdapter.setData((ArrayList<XSV_ClientResDetail>) myData);
            }
        });
        //利润排序点击
        tvProfitSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view ) {
                // Same toggle on the profit column, using the Lirun value.
                if (view.getTag() == null||"0".equals(view.getTag())){
                    view.setTag("1");
                    SetTextViewDraw(tvProfitSort, Common.eArrow.UP);
                    sortInfo(MyApplication.eSort.ProfitDesc);            }
                else{
                    view.setTag("0");
                    SetTextViewDraw(tvProfitSort, Common.eArrow.DOWN);
                    sortInfo(MyApplication.eSort.Profit);
                }
                if (myAdapter != null)
                    myAdapter.setData((ArrayList<XSV_ClientResDetail>) myData);
            }
        });
        // The first load uses the Intent dates directly, because mbDate is true at this point.
        Search(mClassID, mResID, mWareHouseID, mDeptID, mHandID, mStartDate, mEndDate, mKey);
    }
    /**
     * Moves the sort arrow to currentTextView. When it differs from the last arrowed header, the
     * old header loses its icon and its tag goes back to "0", so its next click starts descending.
     * Example: after a load money shows the arrow; a click on number clears money, makes number
     * the arrowed header and sorts by number descending.
     */
    public void SetTextViewDraw(TextView currentTextView, Common.eArrow mArrow) {
        if (tvDefaultSort != currentTextView) {
            tvDefaultSort.setCompoundDrawables(null, null, null, null);
            tvDefaultSort.setTag("0");
            tvDefaultSort = currentTextView;
        }
        int drawleft = 0;
        if (mArrow == Common.eArrow.DOWN) {
            drawleft = R.drawable.ic_sort_down;
        } else {
            drawleft = R.drawable.ic_sort_up;
        }
        Drawable drawable = getResources().getDrawable(drawleft);
        // 第一 0：左上角的横坐标；第二0：左上角的纵坐标 ；
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // setCompoundDrawables uses the bounds set just above, the drawable's minimum size; the
        // icon goes in the right slot and the other three slots are cleared.
        currentTextView.setCompoundDrawables(null, null, drawable, null); //设置右图标
    }

    /**
     * 排序
     *
     * @param column 需要排序的字段
     */
    private void sortInfo(MyApplication.eSort column) {
        // Builds a comparator on the chosen column; the Desc variants swap d1 and d2 to reverse
        // the order. Example: money values 10 and 25 under MoneyDesc give 25 then 10. Any other
        // column value returns 0 for every pair, and since Collections.sort is stable the list
        // keeps its order.
        Comparator comp = new Comparator<XSV_ClientResDetail>() {
            public int compare(XSV_ClientResDetail d1, XSV_ClientResDetail d2) {
                int result = 0;
                switch (column) {
                    case Money:
                        result = d1.getMoney().compareTo(d2.getMoney());
                        break;
                    case Number:
                        result = d1.getNumber().compareTo(d2.getNumber());
                        break;
                    case Cost:
                        result = d1.getCPrice().compareTo(d2.getCPrice());
                        break;
                    case Profit:
                        result = d1.getLirun().compareTo(d2.getLirun());
                        break;
                    case MoneyDesc:
                        result = d2.getMoney().compareTo(d1.getMoney());
                        break;
                    case NumberDesc:
                        result = d2.getNumber().compareTo(d1.getNumber());
                        break;
                    case CostDesc:
                        result = d2.getCPrice().compareTo(d1.getCPrice());
                        break;
                    case ProfitDesc:
                        result = d2.getLirun().compareTo(d1.getLirun());
                        break;
                    default:
                        break;
                }
                return result;
            }
        };
        // An exception thrown while sorting is discarded, and callers go on to show myData as it
        // then stands.
        try {
            Collections.sort(myData, comp);
        } catch (Exception ex) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops onNext and onError from touching views after the activity is gone.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // Dismissing a still-open dialog here keeps its window from outliving the activity; a
        // failure while dismissing is ignored.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            try {
                mProgressDialog.dismiss();
            } catch (Exception err) {
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a reply from the options screen with its RESULT_CODE is read; any other result goes
        // straight to the superclass.
        if (requestCode == REQUEST_CODE && resultCode == RankResDetailOptionActivity.RESULT_CODE) {
            Bundle bds = data.getExtras();
            mWareHouseID = bds.getString("warehouseid", "");
            mClassID = bds.getString("classid", "");
            mClassName = bds.getString("classname", "");
            if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO)
            {
                // A department-locked LIANSUO user keeps the department set in initData.
                if (!MyApplication.isOnlyDept())
                    mDeptID = bds.getString("deptid", "");
            }
            mHandID = bds.getString("HANDID", "");
            mHandName = bds.getString("HANDNAME", "");
            // The picked dates go into the fields and into locals; only the locals are blanked
            // below, so the options screen reopens with the last picked dates even when the date
            // filter is off.
            String startDate = mStartDate = bds.getString("startdate", "");
            String endDate = mEndDate = bds.getString("enddate", "");
            mbDate = bds.getBoolean("datechecked");
            mKey = bds.getString("key");
            // 未勾选日期时按不限日期查询，但保留所选日期供下次打开选项
            if (!mbDate) {
                startDate = "";endDate = "";
            }
            // A missing SUMMODE extra means summary mode; the value is saved so initData restores
            // it on the next visit.
            mbSumMode = bds.getBoolean("SUMMODE", true);// 获取汇总模式
            PreferenceUtils.setBoolean(this, LOCALSTORE_SUMMODE, mbSumMode);
            if(mbSumMode){
                mainTitle.setText("商品排行明细汇总");
            }else{
                mainTitle.setText("商品排行明细");
            }
            // mResID is passed unchanged; every other filter comes from the reply.
            Search(mClassID, mResID, mWareHouseID, mDeptID, mHandID, startDate, endDate, mKey);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void Search(String mClassID, String mResID, String mWarehouseID, String mDeptID, String mHandID, String mStartDate, String mEndDate, String mKey) {
        // A new dialog per search, stored in mProgressDialog so onDestroy can dismiss it; it is
        // cancelable, so the back key can close it.
        final Dialog pd = new Dialog(this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");
        mProgressDialog = pd;
        // The request runs on an IO thread and its callbacks on the main thread, so onNext may
        // touch views; the subscription is stored so onDestroy can cancel it.
        mSubscription = restService.getService()
                .getResRankDetailList(MyApplication.getBaseName(), mClassID, mResID, mWarehouseID, mDeptID, mHandID, mStartDate, mEndDate, mKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<XSV_ClientResDetail>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs on the subscribing thread, here the main thread, before the
                        // request goes out; a failure to show the dialog is ignored.
                        try {
                            pd.show();
                        }catch (Exception e)
                        {}
                    }

                    @Override
                    public void onCompleted() {
                        if (pd != null && pd.isShowing())
                            try {
                                pd.dismiss();
                            } catch (Exception ex) {
                            }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (pd != null && pd.isShowing())
                            try {
                                pd.dismiss();
                            } catch (Exception ex) {
                            }
                        // Shows the exception's own message, or the fixed failure text when it has
                        // none.
                        String errorMessage = "查询失败";
                        if (e != null && e.getMessage() != null)
                            errorMessage = e.getMessage();
                        Toast.makeText(RankResDetailActivity.this, errorMessage, Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onNext(List<XSV_ClientResDetail> dData) {

                        // The privilege string is read once per result and used both by row
                        // binding and by the totals line to decide whether cost and profit are
                        // shown.
                        String mPvge = MyApplication.getPrivilege();
                        mNum = new BigDecimal(0);
                        mMoney = new BigDecimal(0);
                        mCPrice = new BigDecimal(0);
                        mProfit = new BigDecimal(0);
                        // An empty result still goes on: myData ends up empty, the totals stay
                        // zero and an empty list is bound.
                        if (dData.size() == 0) {
                            Toast.makeText(RankResDetailActivity.this, "没有找到相关商品信息!", Toast.LENGTH_LONG).show();
                        }
                        if (mbSumMode) {// 汇总
                            // Summary mode merges rows by ResID, adding number, money, profit and
                            // cost. Example: rows A(number 2, money 10), A(3, 15) and B(1, 5)
                            // become A(5, 25) and B(1, 5).
                            Map<String, XSV_ClientResDetail> clients = new HashMap<>();
                            for (XSV_ClientResDetail res : dData) {
                                if (clients.containsKey(res.getResID())) {
                                    // This is the copy made for the first row of the ResID; add
                                    // returns a new BigDecimal, so the rows in dData keep their
                                    // own values.
                                    XSV_ClientResDetail newRes = clients.get(res.getResID());
                                    newRes.setNumber( newRes.getNumber().add(res.getNumber()));
                                    newRes.setMoney(newRes.getMoney().add(res.getMoney()));
                                    newRes.setLirun(newRes.getLirun().add(res.getLirun()));
                                    newRes.setCPrice(newRes.getCPrice().add(res.getCPrice()));
                                    newRes.setBuildDate("");
                                    clients.put(res.getResID(), newRes);
                                } else {
                                    // A merged row copies only the ResID, the name and the four
                                    // amounts, with an empty BuildDate. That is why the click
                                    // handler checks mbSumMode before reading a bill id.
                                    XSV_ClientResDetail newRes = new XSV_ClientResDetail();
                                    newRes.setResID(res.getResID());
                                    newRes.setResName(res.getResName());
                                    newRes.setNumber(res.getNumber());
                                    newRes.setMoney( res.getMoney());
                                    newRes.setLirun( res.getLirun());
                                    newRes.setCPrice(res.getCPrice());
                                    newRes.setBuildDate("");
                                    clients.put(res.getResID(), newRes);
                                }
                            }

                            // HashMap iteration order is not defined; the money sort applied after
                            // the totals orders the merged rows.
                            myData.clear();
                            Iterator<XSV_ClientResDetail> iterator = clients.values().iterator();
                            while (iterator.hasNext()) {
                                myData.add(iterator.next());
                            }

                        } else {
                            // Detail mode shows the service list itself, so myData now refers to
                            // dData.
                            myData = dData;
                        }
                        // Totals are taken from dData, not myData; merging only regroups the same
                        // amounts, so both modes give the same totals, e.g. number 6 and money 30
                        // for the example above.
                        for (XSV_ClientResDetail item : dData) {
                            mNum = mNum.add(item.getNumber());
                            mMoney = mMoney.add(item.getMoney());
                            mCPrice = mCPrice.add(item.getCPrice());
                            mProfit = mProfit.add(item.getLirun());
                        }
                        // Each load resets the indicator to money descending with tag "1", so the
                        // next money click sorts ascending; SetTextViewDraw clears whichever
                        // header held the arrow before.
                        SetTextViewDraw(tvMoneySort, Common.eArrow.UP);
                        tvMoneySort.setTag("1");
                        sortInfo(MyApplication.eSort.MoneyDesc);

                        // A new adapter is built for each result and bound to myData; later sorts
                        // reach it through setData.
                        myAdapter = new MyAdapter<XSV_ClientResDetail>((ArrayList<XSV_ClientResDetail>)
                                myData, R.layout.item_resrankdetail) {
                            @Override
                            public void bindView(ViewHolder holder, XSV_ClientResDetail obj) {
                                holder.setText(R.id.tv_ResName, obj.getResName());
                                String bDate = obj.getBuildDate();
                                TextView tvDate = (TextView) holder.getView(R.id.tv_Date);
                                // Merged rows carry an empty BuildDate, so their date view is
                                // hidden.
                                if (Common.isEmpty(bDate)){
                                    tvDate.setVisibility(View.GONE);
                                }
                                else {
                                    tvDate.setText(Common.YMDFormat(bDate));
                                }
                                holder.setText(R.id.tv_Num, Common.ZeroFormat(obj.getNumber()));
                                holder.setText(R.id.tv_Money, Common.ZeroFormat(obj.getMoney()));

                                // Cost and profit show as "**" unless isSysState is true or the
                                // privilege string contains the matching code; each code is
                                // checked on its own.
                                String strCPrice = "**";
                                String strProfit = "**";
                                if (MyApplication.isSysState()) {
                                    strCPrice = Common.ZeroFormat(obj.getCPrice());
                                    strProfit = Common.ZeroFormat(obj.getLirun());
                                } else {
                                    if (mPvge.indexOf(MainActivity.SHOW_CHENGBEN) !=-1) {
                                        strCPrice = Common.ZeroFormat(obj.getCPrice());
                                    }
                                    if (mPvge.indexOf(MainActivity.SHOW_LIRUN) !=-1) {
                                        strProfit = Common.ZeroFormat(obj.getLirun());
                                    }
                                }
                                holder.setText(R.id.tv_CPrice, strCPrice);
                                holder.setText(R.id.tv_Profit, strProfit);
                            }
                        };
                        listView.setAdapter(myAdapter);
                        listView.setOnItemClickListener( new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // getItemAtPosition counts the header, so i is used as given;
                                // position 0 is the header and yields null.
                                XSV_ClientResDetail obj = (XSV_ClientResDetail)listView.getItemAtPosition(i);
                                if (obj == null) return;
                                // Merged rows have no bill id, so summary mode only shows a
                                // message.
                                if (mbSumMode) { //平铺汇总
                                    ToastUtils.showLong(RankResDetailActivity.this, "汇总模式不显示明细");

                                }else{
                                    // The bill id prefix picks the screen: XS, XH, XT, SK or SR,
                                    // each receiving the id as "billid". An id with any other
                                    // prefix opens nothing.
                                    String tmpID = obj.getBillId();
                                    if (tmpID.startsWith("XS")) {//销售
                                        Intent intentBill = new Intent(RankResDetailActivity.this, XSBillActivity.class);
                                        intentBill.putExtra("billid", tmpID);
                                        startActivity(intentBill);
                                    } else if (tmpID.startsWith("XH")) {
                                        Intent intentBill = new Intent(RankResDetailActivity.this, XHBillActivity.class);
                                        intentBill.putExtra("billid", tmpID);
                                        startActivity(intentBill);

                                    } else if (tmpID.startsWith("XT")) {
                                        Intent intentBill = new Intent(RankResDetailActivity.this, XTBillActivity.class);
                                        intentBill.putExtra("billid", tmpID);
                                        startActivity(intentBill);
                                    } else if (tmpID.startsWith("SK")) {//收款
                                        Intent intentBill = new Intent(RankResDetailActivity.this, SKBillActivity.class);
                                        intentBill.putExtra("billid", tmpID);
                                        startActivity(intentBill);
                                    } else if (tmpID.startsWith("SR")) {
                                        Intent intentBill = new Intent(RankResDetailActivity.this, SRBillActivity.class);
                                        intentBill.putExtra("billid", tmpID);
                                        startActivity(intentBill);
                                    }
                                }
                            }
                        });

                        // The totals line applies the same masking rule as the rows to the summed
                        // cost and profit.
                        String strCPrice = "**";
                        String strProfit = "**";
                        if (MyApplication.isSysState()) {
                            strCPrice = Common.ZeroFormat(mCPrice);
                            strProfit = Common.ZeroFormat(mProfit);
                        } else {
                            if (mPvge.indexOf(MainActivity.SHOW_CHENGBEN) !=-1) {
                                strCPrice = Common.ZeroFormat(mCPrice);
                            }
                            if (mPvge.indexOf(MainActivity.SHOW_LIRUN) !=-1) {
                                strProfit = Common.ZeroFormat(mProfit);
                            }
                        }
                        ((TextView) RankResDetailActivity.this.findViewById(R.id.tv_sum)).
                                setText("数量：" + Common.ZeroFormat(mNum) + " 金额：" + Common.ZeroFormat(mMoney) + " 成本：" + strCPrice + " 利润：" + strProfit);
                    }
                });

    }//end Search()


    /**
     * Both back controls close the screen; the right title button opens the options screen.
     */
    @OnClick({R.id.rl_back, R.id.tv_back, R.id.tv_Right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_Right:
                // Passes every current filter, including dates kept while the date filter is off,
                // and the summary mode, so the options screen opens preset; its reply arrives in
                // onActivityResult under REQUEST_CODE.
                Intent intentRight = new Intent(this, RankResDetailOptionActivity.class);
                intentRight.putExtra("datechecked", mbDate);
                intentRight.putExtra("startdate", mStartDate);
                intentRight.putExtra("enddate", mEndDate);
                intentRight.putExtra("deptid", mDeptID);
                intentRight.putExtra("classid", mClassID);
                intentRight.putExtra("classname", mClassName);
                intentRight.putExtra("resid", mResID);
                intentRight.putExtra("HANDID", mHandID);
                intentRight.putExtra("HANDNAME", mHandName);
                intentRight.putExtra("warehouseid", mWareHouseID);
                intentRight.putExtra("key", mKey);
                intentRight.putExtra("SUMMODE", mbSumMode);
                startActivityForResult(intentRight, REQUEST_CODE);
                break;
        }
    }
}
