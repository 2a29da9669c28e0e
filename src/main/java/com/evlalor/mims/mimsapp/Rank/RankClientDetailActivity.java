/*
 * Shows one client's sales detail rows, fetched from a REST service, either one row per bill line
 * or summed into one row per item, with totals and sortable columns. initData reads the date
 * range, client and class IDs from the launching Intent, wires the four sortable column headers
 * and runs the first Search. Search loads the list on an I/O thread and, on the main thread, fills
 * myData, sorts it, builds the adapter, hooks row clicks to bill screens and writes the totals
 * line. The option screen opened from tv_Right returns new filters through onActivityResult, which
 * runs Search again. The sum-mode flag persists between launches through PreferenceUtils.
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
import com.evlalor.mims.mimsapp.Model.XSV_ClientDetail;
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
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RankClientDetailActivity extends BaseActivity {


    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Right)
    TextView tvRight;


    /**
     * Stays null until the first successful load, which is why the sort click handlers check it
     * before refreshing.
     */
    private MyAdapter<XSV_ClientDetail> myAdapter = null;
    /**
     * Rows the list shows; sortInfo reorders it in place. Sum mode clears and refills it, detail
     * mode swaps in the service's own list.
     */
    private List<XSV_ClientDetail> myData = new ArrayList<>();
    private ListView listView;
    public RestService2 restService;
    private TextView mWareHouseName;
    /**
     * Filter values passed to the service. Empty strings are sent when no filter is chosen.
     */
    private String mClassID = "";
    private String mDeptID = "";
    private String mClientID = "";
    private String mHandID = "";
    private String mHandName = "";
    /**
     * The dates the option screen shows. When mbDate is false, Search is given the MINDATE to
     * MAXDATE range instead, but these fields keep the chosen dates.
     */
    private String mStartDate;
    private String mEndDate;
    private boolean mbDate = false;
    /**
     * Pairs startActivityForResult in onViewClicked with the check in onActivityResult.
     */
    private static int REQUEST_CODE = 71;
    private String mKey = "";
    /**
     * Running totals for the footer line. onNext resets them on each load and sums them from the
     * raw rows.
     */
    private BigDecimal mNum = new BigDecimal(0);
    private BigDecimal mMoney = new BigDecimal(0);
    private BigDecimal mCPrice = new BigDecimal(0);
    private BigDecimal mProfit = new BigDecimal(0);
    public MyApplication myApp;
    /**
     * Read from and written back under LOCALSTORE_SUMMODE, so the choice made on the option screen
     * holds on the next launch.
     */
    public boolean mbSumMode = true;
    /**
     * The latest request, unsubscribed in onDestroy so its callbacks do not touch views of a
     * destroyed activity.
     */
    private Subscription mSubscription;
    /**
     * Holds the dialog of the latest Search so onDestroy can dismiss it if a load is still
     * running.
     */
    private Dialog mProgressDialog;
    private String LOCALSTORE_SUMMODE = "Rank_ClientDetail_SumMode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing first stops onNext or onError from running after the views are gone.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // Dismissing a dialog that is still showing keeps its window from outliving the activity.
        // Any exception at this late stage is ignored.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            try {
                mProgressDialog.dismiss();
            } catch (Exception err) {
            }
        }
        super.onDestroy();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_rank_client_detail;
    }


    /**
     * Column headers that sort the list. tvDefaultSort always points at the header that currently
     * shows an arrow.
     */
    private TextView tvNumberSort;
    private TextView tvMoneySort;
    private TextView tvCPriceSort;
    private TextView tvProfitSort;
    private TextView tvDefaultSort;

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("客户排行明细");
        tvRight.setVisibility(View.VISIBLE);

        myApp = (MyApplication) getApplication();
        // Uses the persisted mode, so the title and the first load already match the last choice.
        mbSumMode = PreferenceUtils.getBoolean(this, LOCALSTORE_SUMMODE);
        if (mbSumMode)
            mainTitle.setText("客户排行明细汇总");


        this.restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());

        // Starts as true so the option screen opens with the date filter ticked.
        mbDate = true;
        mStartDate = getIntent().getStringExtra("startdate");
        // With no start date passed in, the range starts at DateTimeUtil.getFirstDate(). A missing
        // end date likewise becomes today.
        if (Common.isEmpty(mStartDate))
            mStartDate = DateTimeUtil.getFirstDate();

        mEndDate = getIntent().getStringExtra("enddate");
        if (Common.isEmpty(mEndDate))
            mEndDate = DateTimeUtil.getToday();

        listView = (ListView) findViewById(R.id.listView);
        // An empty header row sits at position 0. A click on it reaches onItemClick with a null
        // item, which the null check there filters out.
        ViewStub viewStub = new ViewStub(this);
        listView.addHeaderView(viewStub);

        // In the chain-store version, a user bound to a single department is locked to that
        // department. onActivityResult never overwrites it in that case.
        if ((MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO) && MyApplication.isOnlyDept()) {
            mDeptID = MyApplication.getDeptID();
        }

        mClientID = getIntent().getStringExtra("clientid");
        mClassID = this.getIntent().getStringExtra("classid");
        // The handler filter starts empty on each launch. Only the option screen sets it.
        mHandID = "";


        // 排序ID设置
        tvNumberSort = (TextView) findViewById(R.id.tv_ColNumber);
        tvMoneySort = (TextView) findViewById(R.id.tv_ColMoney);
        tvDefaultSort = tvMoneySort;//默认高亮
        tvCPriceSort = (TextView) findViewById(R.id.tv_ColCPrice);
        tvProfitSort = (TextView) findViewById(R.id.tv_ColProfit);

        // The view tag holds the toggle state. A null tag or "0" means the next click sorts
        // descending and sets "1"; any other tag sorts ascending and sets "0". The first click
        // descends, the second ascends. SetTextViewDraw resets the previous header's tag to "0",
        // so switching columns always starts with descending.
        tvNumberSort.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                if (v.getTag() == null || v.getTag().equals("0")) {
                                                    v.setTag("1");
                                                    SetTextViewDraw(tvNumberSort, Common.eArrow.UP);
                                                    sortInfo(MyApplication.eSort.NumberDesc);
                                                } else if (!v.getTag().equals("0")) {
                                                    v.setTag("0");
                                                    SetTextViewDraw(tvNumberSort, Common.eArrow.DOWN);
                                                    sortInfo(MyApplication.eSort.Number);
                                                }
                                                // Hands the re-sorted list back to the adapter so
                                                // the rows redraw in the new order.
                                                if (myAdapter != null)
                                                    myAdapter.setData((ArrayList<XSV_ClientDetail>) myData);

                                            }
                                        }
        );
        tvMoneySort.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {

                                               if (v.getTag() == null || v.getTag().equals("0")) {
                                                   v.setTag("1");
                                                   SetTextViewDraw(tvMoneySort, Common.eArrow.UP);
                                                   sortInfo(MyApplication.eSort.MoneyDesc);
                                               } else if (!v.getTag().equals("0")) {
                                                   v.setTag("0");
                                                   SetTextViewDraw(tvMoneySort, Common.eArrow.DOWN);
                                                   sortInfo(MyApplication.eSort.Money);
                                               }
                                               if (myAdapter != null)
                                                   myAdapter.setData((ArrayList<XSV_ClientDetail>) myData);

                                           }
                                       }

        );
        // Same toggle as the other headers, applied to the cost column.
        tvCPriceSort.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                if (v.getTag() == null || v.getTag().equals("0")) {
                                                    v.setTag("1");
                                                    SetTextViewDraw(tvCPriceSort, Common.eArrow.UP);
                                                    sortInfo(MyApplication.eSort.CostDesc);
                                                } else if (!v.getTag().equals("0")) {
                                                    v.setTag("0");
                                                    SetTextViewDraw(tvCPriceSort, Common.eArrow.DOWN);
                                                    sortInfo(MyApplication.eSort.Cost);
                                                }

                                                if (myAdapter != null)
                                                    myAdapter.setData((ArrayList<XSV_ClientDetail>) myData);
                                            }
                                        }
        );
        tvProfitSort.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                if (v.getTag() == null || v.getTag().equals("0")) {
                                                    v.setTag("1");
                                                    SetTextViewDraw(tvProfitSort, Common.eArrow.UP);
                                                    sortInfo(MyApplication.eSort.ProfitDesc);
                                                } else if (!v.getTag().equals("0")) {
                                                    v.setTag("0");
                                                    SetTextViewDraw(tvProfitSort, Common.eArrow.DOWN);
                                                    sortInfo(MyApplication.eSort.Profit);
                                                }

                                                // Unlike the other three headers, this one
                                                // re-attaches the adapter instead of calling
                                                // setData. The adapter already holds the sorted
                                                // myData, so the new order still shows.
                                                listView.setAdapter(myAdapter);
                                            }
                                        }
        );
        mKey = getIntent().getStringExtra("key");
        // The first load uses the Intent's dates directly. A date filter is always on at this
        // point.
        Search(mClassID, mClientID, mDeptID, mHandID, mStartDate, mEndDate, mKey);

    }

    /**
     * Moves the arrow to the given header. The old header loses its drawable and gets tag "0", so
     * only one column ever shows a direction.
     */
    public void SetTextViewDraw(TextView textView, Common.eArrow arrow) {
        if (tvDefaultSort != textView) {
            tvDefaultSort.setCompoundDrawables(null, null, null, null);
            tvDefaultSort.setTag("0");
            tvDefaultSort = textView;
        }

        // The UP icon goes with the descending sorts and DOWN with the ascending ones, as the
        // click handlers pass them.
        int drawableId = (arrow == Common.eArrow.DOWN ? R.drawable.ic_sort_down : R.drawable.ic_sort_up);
        Drawable drawable = getResources().getDrawable(drawableId);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its intrinsic minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Sorts myData in place. The Desc cases swap the operands of the same BigDecimal compareTo, so
     * one comparator covers both directions. For example, MoneyDesc puts money 25 before money 5.
     */
    private void sortInfo(final MyApplication.eSort column) {
        Comparator comparator = new Comparator<XSV_ClientDetail>() {
            @Override
            public int compare(XSV_ClientDetail c1, XSV_ClientDetail c2) {
                switch (column) {
                    case Number:
                        return c1.getNum().compareTo(c2.getNum());
                    case Money:
                        return c1.getMoney().compareTo(c2.getMoney());
                    case Cost:
                        return c1.getCPrice().compareTo(c2.getCPrice());
                    case Profit:
                        return c1.getLirun().compareTo(c2.getLirun());

                    case NumberDesc:
                        return c2.getNum().compareTo(c1.getNum());
                    case MoneyDesc:
                        return c2.getMoney().compareTo(c1.getMoney());
                    case CostDesc:
                        return c2.getCPrice().compareTo(c1.getCPrice());
                    case ProfitDesc:
                        return c2.getLirun().compareTo(c1.getLirun());

                    // Unknown columns compare as equal, which leaves the current order in place.
                    default:
                        return 0;
                }

            }
        };
        try {
            // Any exception from sorting, for example a null amount in compareTo, is swallowed so
            // the screen still shows its rows.
            Collections.sort(myData, comparator);
        } catch (Exception e) {
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {//requestCode 是请求标识符，resultCode结果代码，data是返回的数据。

        // Only acts on result code 1 from the option screen. Any other result keeps the current
        // filters and list.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == 1) {
                Bundle bundle = data.getExtras();

                mClassID = bundle.getString("classid", "");

                // The department can only be changed when the user is not locked to one
                // department, matching the lock set in initData.
                if ((MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO) && (!MyApplication.isOnlyDept()))
                    mDeptID = bundle.getString("deptid", "");

                mHandID = bundle.getString("HANDID", "");
                mHandName = bundle.getString("HANDNAME", "");
                // A missing date falls back to the widest range constant. The values are kept in
                // the fields for the next visit to the option screen.
                String startDate = bundle.getString("startdate", DateTimeUtil.MINDATE);
                mStartDate = startDate;
                String endDate = bundle.getString("enddate", DateTimeUtil.MAXDATE);
                mEndDate = endDate;
                mbDate = bundle.getBoolean("datechecked");
                mKey = bundle.getString("key");
                // Without a date filter, search the full range but keep the chosen dates for the option screen
                if (!mbDate) {
                    startDate = DateTimeUtil.MINDATE;
                    endDate = DateTimeUtil.MAXDATE;
                }

                // Defaults to sum mode when the option screen sends no flag. The result is saved
                // at once, so the next launch starts in the same mode.
                mbSumMode = bundle.getBoolean("SUMMODE", true);
                PreferenceUtils.setBoolean(this, LOCALSTORE_SUMMODE, mbSumMode);

                if (mbSumMode)
                    mainTitle.setText("客户排行明细汇总");
                else
                    mainTitle.setText("客户排行明细");

                // Passes the local dates, which become MINDATE to MAXDATE when the date filter is
                // off. The client ID always stays the one from the launching Intent.
                Search(mClassID, mClientID, mDeptID, mHandID, startDate, endDate, mKey);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * Each call builds a new cancelable loading dialog and starts one request. The result is shown
     * through the Subscriber below, which rebuilds the adapter, click handling and totals.
     */
    private void Search(String ClientClassID, String ClientID, String DeptID, String HandID, String Start, String End, String key) {
        final Dialog progressDialog = new Dialog(this, R.style.progress_dialog);
        progressDialog.setContentView(R.layout.dialog);
        progressDialog.setCancelable(true);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");
        // Stored so onDestroy can dismiss a dialog left showing when the activity closes mid-load.
        mProgressDialog = progressDialog;

        // The network call runs on Schedulers.io(). Delivery is on the main thread, which the
        // callbacks need because they touch views and toasts.
        mSubscription = restService.getService().getClientRankDetailList(MyApplication.getBaseName(), ClientClassID, ClientID, DeptID, HandID, Start, End, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<XSV_ClientDetail>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Showing can throw if the activity is already finishing, so the failure
                        // is ignored rather than stopping the request.
                        try {
                            progressDialog.show();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // The dialog closes here on success, including when onNext returned early
                        // on a null list.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            try {
                                progressDialog.dismiss();
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            try {
                                progressDialog.dismiss();
                            } catch (Exception ex) {
                            }
                        }
                        // Falls back to a fixed message when the error carries no text.
                        String showErrStr = "查询失败";
                        if (e != null && e.getMessage() != null) {
                            showErrStr = e.getMessage();
                        }
                        Toast.makeText(RankClientDetailActivity.this, showErrStr, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(List<XSV_ClientDetail> retdata) {

                        // A null list leaves the previous rows, totals and adapter untouched.
                        if (retdata == null) return;
                        final String Privilige = MyApplication.getPrivilege();

                        // Totals restart at zero so a repeated search does not add onto the
                        // previous one.
                        mNum = new BigDecimal(0);
                        mMoney = new BigDecimal(0);
                        mCPrice = new BigDecimal(0);
                        mProfit = new BigDecimal(0);
                        // An empty result shows a toast but still goes on, so the list is cleared
                        // and the totals read zero.
                        if (retdata.size() == 0) {
                            Toast.makeText(RankClientDetailActivity.this, "没有找到相关商品信息!", Toast.LENGTH_LONG).show();
                        }

                        // Sum mode groups rows by ResID. Rows A(num 2, money 10), A(num 3, money
                        // 15) and B(num 1, money 5) become A(5, 25) and B(1, 5). Each group starts
                        // as a new object, so the rows in retdata stay unchanged and the totals
                        // loop below stays correct. Build dates are blanked, so the date view is
                        // hidden. No BillID is copied, which is why clicks are blocked in this
                        // mode.
                        if (mbSumMode) {
                            Map<String, XSV_ClientDetail> tmpData = new HashMap<String, XSV_ClientDetail>();
                            for (XSV_ClientDetail data : retdata) {
                                if (tmpData.containsKey(data.getResID())) {
                                    XSV_ClientDetail sumdata = tmpData.get(data.getResID());
                                    sumdata.setNum(sumdata.getNum().add(data.getNum()));
                                    sumdata.setMoney(sumdata.getMoney().add(data.getMoney()));
                                    sumdata.setLirun(sumdata.getLirun().add(data.getLirun()));
                                    sumdata.setCPrice(sumdata.getCPrice().add(data.getCPrice()));
                                    sumdata.setBuildDate("");
                                    tmpData.put(data.getResID(), sumdata);
                                } else {
                                    XSV_ClientDetail sumdata = new XSV_ClientDetail();
                                    sumdata.setResID(data.getResID());
                                    sumdata.setResName(data.getResName());
                                    sumdata.setNum(data.getNum());
                                    sumdata.setMoney(data.getMoney());
                                    sumdata.setLirun(data.getLirun());
                                    sumdata.setCPrice(data.getCPrice());
                                    sumdata.setBuildDate("");
                                    tmpData.put(data.getResID(), sumdata);
                                }
                            }
                            myData.clear();
                            // HashMap order is arbitrary. The money sort below sets the displayed
                            // order.
                            for (XSV_ClientDetail data : tmpData.values()) {
                                myData.add(data);
                            }
                        } else
                            myData = retdata;


                        // Totals come from the raw rows rather than the grouped ones, so both
                        // modes show the same footer figures.
                        for (XSV_ClientDetail detail : retdata) {
                            mNum = mNum.add(detail.getNum());
                            mMoney = mMoney.add(detail.getMoney());
                            mCPrice = mCPrice.add(detail.getCPrice());
                            mProfit = mProfit.add(detail.getLirun());
                        }

                        // Every load resets the view to money descending. The money header gets
                        // the arrow and tag "1", so its next click sorts ascending.
                        SetTextViewDraw(tvMoneySort, Common.eArrow.UP);
                        tvMoneySort.setTag("1");
                        sortInfo(MyApplication.eSort.MoneyDesc);

                        // The adapter binds to myData itself, so later in-place sorts plus setData
                        // reorder the rows.
                        myAdapter = new MyAdapter<XSV_ClientDetail>(
                                (ArrayList<XSV_ClientDetail>) (myData),
                                R.layout.item_clientrankdetail
                        ) {
                            @Override
                            public void bindView(ViewHolder holder, XSV_ClientDetail obj) {
                                holder.setText(R.id.tv_ResName, obj.getResName());
                                TextView tvDate = (TextView) holder.getView(R.id.tv_Date);
                                String BusDate = obj.getBuildDate();
                                // Rows without a date, such as summed rows, hide the date view.
                                if (Common.isEmpty(BusDate)) {
                                    tvDate.setVisibility(View.GONE);
                                } else {
                                    tvDate.setText(Common.YMDFormat(BusDate));
                                }
                                holder.setText(R.id.tv_Num, Common.ZeroFormat(obj.getNum()));
                                holder.setText(R.id.tv_Money, Common.ZeroFormat(obj.getMoney()));
                                // Cost and profit show "**" unless the system state flag is on, or
                                // the privilege string contains the matching code. Each code
                                // unlocks its own column.
                                String CPriceStr = "**";
                                String ProfitStr = "**";

                                if (MyApplication.isSysState()) {
                                    CPriceStr = Common.ZeroFormat(obj.getCPrice());
                                    ProfitStr = Common.ZeroFormat(obj.getLirun());
                                } else {
                                    if (Privilige.indexOf(MainActivity.SHOW_CHENGBEN) != -1)
                                        CPriceStr = Common.ZeroFormat(obj.getCPrice());
                                    if (Privilige.indexOf(MainActivity.SHOW_LIRUN) != -1)
                                        ProfitStr = Common.ZeroFormat(obj.getLirun());
                                }
                                holder.setText(R.id.tv_CPrice, CPriceStr);
                                holder.setText(R.id.tv_Profit, ProfitStr);

                            }
                        };
                        listView.setAdapter(myAdapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Uses getItemAtPosition so the header offset is handled. The
                                // header position yields null.
                                XSV_ClientDetail detail = (XSV_ClientDetail) (listView.getItemAtPosition(position));
                                if (detail == null) return;
                                if(mbSumMode){
                                    ToastUtils.showLong(RankClientDetailActivity.this,"汇总模式不显示明细");
                                    return;
                                }

                                // The bill ID prefix picks which bill screen to open. IDs with any
                                // other prefix do nothing.
                                String BillID = detail.getBillID();

                                if (BillID.startsWith("XS")) {
                                    Intent intent = new Intent(RankClientDetailActivity.this, XSBillActivity.class);
                                    intent.putExtra("billid", BillID);

                                    startActivity(intent);
                                }
                                else if (BillID.startsWith("XH")) {
                                    Intent intent = new Intent(RankClientDetailActivity.this, XHBillActivity.class);
                                    intent.putExtra("billid", BillID);
                                    startActivity(intent);
                                } else if (BillID.startsWith("XT")) {
                                    Intent intent = new Intent(RankClientDetailActivity.this, XTBillActivity.class);
                                    intent.putExtra("billid", BillID);
                                    startActivity(intent);
                                } else if (BillID.startsWith("SK")) {
                                    Intent intent = new Intent(RankClientDetailActivity.this, SKBillActivity.class);
                                    intent.putExtra("billid", BillID);
                                    startActivity(intent);
                                } else if (BillID.startsWith("SR")) {
                                    Intent intent = new Intent(RankClientDetailActivity.this, SRBillActivity.class);
                                    intent.putExtra("billid", BillID);
                                    startActivity(intent);
                                }

                            }
                        });

                        // The footer masks its cost and profit totals by the same rules as each
                        // row.
                        String CPriceStr = "**";
                        String ProfitStr = "**";

                        if (MyApplication.isSysState()) {
                            CPriceStr = Common.ZeroFormat(mCPrice);
                            ProfitStr = Common.ZeroFormat(mProfit);
                        } else {
                            if (Privilige.indexOf(MainActivity.SHOW_CHENGBEN) != -1)
                                CPriceStr = Common.ZeroFormat(mCPrice);
                            if (Privilige.indexOf(MainActivity.SHOW_LIRUN) != -1)
                                ProfitStr = Common.ZeroFormat(mProfit);
                        }

                        // Writes quantity, money, cost and profit totals into one footer line.
                        TextView sumtextView = (TextView) findViewById(R.id.tv_sum);
                        sumtextView.setText("数量：" + Common.ZeroFormat(mNum)
                                + " 金额：" + Common.ZeroFormat(mMoney) + " 成本：" + CPriceStr + " 利润：" + ProfitStr);

                    }

                });


    }


    /**
     * The back views close the screen. tv_Right opens the option screen.
     */
    @OnClick({R.id.rl_back, R.id.tv_back, R.id.tv_Right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_Right:
                // Passes the current filters and mode so the option screen opens with them. Its
                // answer comes back through onActivityResult under REQUEST_CODE.
                Intent intent = new Intent(this, RankClientDetailOptionActivity.class);
                intent.putExtra("datechecked", mbDate);
                intent.putExtra("startdate", mStartDate);
                intent.putExtra("enddate", mEndDate);

                intent.putExtra("deptid", mDeptID);
                intent.putExtra("classid", mClassID);
                intent.putExtra("HANDID", mHandID);
                intent.putExtra("HANDNAME", mHandName);
                intent.putExtra("key", mKey);

                intent.putExtra("SUMMODE",mbSumMode);

                startActivityForResult(intent, REQUEST_CODE);
                break;

        }
    }
}
