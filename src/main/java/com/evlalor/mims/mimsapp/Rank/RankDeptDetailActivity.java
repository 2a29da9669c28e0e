/*
 * Shows a department ranking detail list loaded from the REST service, with a totals line and four
 * sortable numeric columns. initData reads the filter (class, department, date range, key) from
 * the launching intent, wires the column headers to sortInfo and calls Search. Search subscribes
 * on an IO thread, and onNext runs on the main thread: it fills myData (one summed row per
 * resource in sum mode, otherwise the raw rows), totals the rows, sorts by money descending and
 * rebuilds the adapter. The right title button opens RankDeptDetailOptionActivity with the current
 * filter, and onActivityResult stores what it returns, then searches again.
 */
package com.evlalor.mims.mimsapp.Rank;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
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
import com.evlalor.mims.mimsapp.Model.DeptRankDetail;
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

public class RankDeptDetailActivity extends BaseActivity {

    /**
     * Kept for logging; the class itself never reads it.
     */
    private static String TAG = RankDeptDetailActivity.class.getSimpleName();
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Right)
    TextView tvRight;

    /**
     * Rebuilt on every successful search in onNext, so the sort click handlers can only run after
     * at least one result has arrived.
     */
    private MyAdapter<DeptRankDetail> myAdapter = null;

    /**
     * Backs the adapter and is the list that sortInfo reorders in place. In detail mode onNext
     * replaces it with the list from the service; in sum mode it is cleared and refilled.
     */
    private List<DeptRankDetail> myData = new ArrayList<DeptRankDetail>();
    private String mClassID = "";
    private String mDeptID = "";
    private String mWareHouseID = "";
    /**
     * Tells whether the date range applies. When false, searches after the option screen use
     * DateTimeUtil.MINDATE/MAXDATE, but mStartDate/mEndDate are kept so they can be passed back to
     * the option screen.
     */
    private boolean mbDate = false;
    private String mKey = "";
    private String mStartDate;
    private String mEndDate;
    /**
     * Totals over every row the service returned, not over the grouped rows, so they match in both
     * modes. They are reset at the start of each onNext.
     */
    private BigDecimal mNum = new BigDecimal(0);
    private BigDecimal mMoney = new BigDecimal(0);
    private BigDecimal mCPrice = new BigDecimal(0);
    private BigDecimal mProfit = new BigDecimal(0);
    private ListView listView;
    private TextView mWareHouseName;
    public MyApplication myApp;
    public RestService2 restService;
    /**
     * Pairs startActivityForResult in onViewClicked with the check in onActivityResult.
     */
    private static int REQUEST_CODE = 0x46;
    private TextView tvNumberSort;
    private TextView tvMoneySort;
    private TextView tvCPriceSort;
    private TextView tvProfitSort;
    /**
     * The column that currently shows a sort arrow. SetTextViewDraw clears its arrow and tag when
     * another column becomes active.
     */
    private TextView tvDefaultSort;
    /**
     * True means rows are merged per resource ID. Read from preferences in initData, defaulting to
     * true, and saved again whenever the option screen returns.
     */
    public boolean mbSumMode = true;
    /**
     * Holds only the most recent search, so onDestroy can unsubscribe it before the views go away.
     */
    private Subscription mSubscription;
    private Dialog mProgressDialog;

    /**
     * Preference key under which the sum-mode choice persists across launches.
     */
    private String LOCALSTORE_SUMMODE = "Rank_DeptDetail_SumMode";

    @Override
    protected int initContentView() {
        return R.layout.activity_rank_dept_detail;
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("部门排行明细");
        tvRight.setVisibility(View.VISIBLE);

        // 初始化  rest接口
        myApp = (MyApplication) getApplication();
        // Loaded before the title is set so the title matches the mode from the last session.
        this.mbSumMode = PreferenceUtils.getBoolean(this,LOCALSTORE_SUMMODE, true);
        if (this.mbSumMode) {
            mainTitle.setText("部门排行明细汇总");
        }
        this.restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());

        //获取查询条件
        mbDate = true;
        mStartDate = getIntent().getStringExtra("startdate");
        if (Common.isEmpty(mStartDate)) mStartDate = DateTimeUtil.getFirstDate();
        mEndDate = getIntent().getStringExtra("enddate");
        if (Common.isEmpty(mEndDate)) mEndDate = DateTimeUtil.getToday();

        listView = (ListView) this.findViewById(R.id.lv_DeptDetail);
        // An empty header view shifts list positions by one. Tapping it gives null from
        // getItemAtPosition, which the item click handler checks for.
        ViewStub stub = new ViewStub(this);
        listView.addHeaderView(stub);

        //从上个页面获得查询信息
        mDeptID = getIntent().getStringExtra("deptid");
        mClassID = getIntent().getStringExtra("classid");
        // No warehouse filter on first load; only the option screen can set one.
        mWareHouseID = "";


        tvNumberSort = (TextView) this.findViewById(R.id.tv_ColNumber);
        tvMoneySort = (TextView) this.findViewById(R.id.tv_ColMoney);
        // Money is the initial active column, matching the money-descending sort that onNext
        // applies after each load.
        tvDefaultSort = tvMoneySort;
        tvCPriceSort = (TextView) this.findViewById(R.id.tv_ColCPrice);
        tvProfitSort = (TextView) this.findViewById(R.id.tv_ColProfit);

        tvNumberSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag holds the column's sort direction. A null or "0" tag means the next
                // click sorts descending and stores "1"; a "1" tag means ascending and stores "0".
                // The UP arrow is drawn for descending.
                if(view.getTag()==null || view.getTag().equals("0")) {
                    view.setTag("1");
                    SetTextViewDraw(tvNumberSort, Common.eArrow.UP);
                    sortInfo(MyApplication.eSort.NumberDesc);
                } else {
                    view.setTag("0");
                    SetTextViewDraw(tvNumberSort, Common.eArrow.DOWN);
                    sortInfo(MyApplication.eSort.Number);
                }
                // The adapter is handed the newly sorted list, so the rows show the new order.
                myAdapter.setData((ArrayList<DeptRankDetail>)myData);
            }
        });

        tvMoneySort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(view.getTag()==null || view.getTag().equals("0")) {
                    view.setTag("1");
                    SetTextViewDraw(tvMoneySort, Common.eArrow.UP);
                    sortInfo(MyApplication.eSort.MoneyDesc);
                } else {
                    view.setTag("0");
                    SetTextViewDraw(tvMoneySort, Common.eArrow.DOWN);
                    sortInfo(MyApplication.eSort.Money);
                }
                myAdapter.setData((ArrayList<DeptRankDetail>)myData);
            }
        });

        tvCPriceSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(view.getTag()==null || view.getTag().equals("0")) {
                    view.setTag("1");
                    SetTextViewDraw(tvCPriceSort, Common.eArrow.UP);
                    sortInfo(MyApplication.eSort.CostDesc);
                } else {
                    view.setTag("0");
                    SetTextViewDraw(tvCPriceSort, Common.eArrow.DOWN);
                    sortInfo(MyApplication.eSort.Cost);
                }
                myAdapter.setData((ArrayList<DeptRankDetail>)myData);
            }
        });

        tvProfitSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(view.getTag()==null || view.getTag().equals("0")) {
                    view.setTag("1");
                    SetTextViewDraw(tvProfitSort, Common.eArrow.UP);
                    sortInfo(MyApplication.eSort.ProfitDesc);
                } else {
                    view.setTag("0");
                    SetTextViewDraw(tvProfitSort, Common.eArrow.DOWN);
                    sortInfo(MyApplication.eSort.Profit);
                }
                myAdapter.setData((ArrayList<DeptRankDetail>)myData);
            }
        });

        // Searched as given; a missing extra stays null here.
        mKey = getIntent().getStringExtra("key");

        // Uses the intent dates, which always apply on first load because mbDate was set true
        // above.
        Search(mClassID, mWareHouseID, mDeptID, mStartDate, mEndDate, mKey);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Stops the pending request so onNext cannot touch views after the activity is destroyed.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // Dismissing a dialog whose window is already gone can throw, so errors are ignored during
        // teardown.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            try {
                mProgressDialog.dismiss();
            } catch (Exception err) {
            }
        }
        super.onDestroy();
    }

    /**
     * Moves the arrow to the clicked column. Switching columns clears the old column's arrow and
     * resets its tag to "0", so clicking that column again later starts with descending.
     */
    public void SetTextViewDraw(TextView view, Common.eArrow ad) {
        if (this.tvDefaultSort != view) {
            tvDefaultSort.setCompoundDrawables(null, null, null, null);  //去除关闭箭头
            tvDefaultSort.setTag("0");
            tvDefaultSort = view;
        }
        Resources res = getResources();
        int resId;
        if (ad == Common.eArrow.DOWN) {
            resId = R.drawable.ic_sort_down;
        } else {
            resId = R.drawable.ic_sort_up;
        }
        Drawable drawable = res.getDrawable(resId);
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(null, null, drawable, null);
    }


    /**
     * Sorts myData in place on a single BigDecimal field, picked by the enum. The Desc values swap
     * the operands. For example, Money values 5, 20, 10 come out as 20, 10, 5 under MoneyDesc.
     */
    private void sortInfo(final MyApplication.eSort column) {
        java.util.Comparator comparator= new Comparator<DeptRankDetail>() {
            @Override
            public int compare(DeptRankDetail o1, DeptRankDetail o2) {
                // Any enum value not listed keeps 0, which treats every pair as equal and leaves
                // the order unchanged.
                int ret=0;
                switch (column) {    //按各列排序
                    case Number:
                        ret=o1.getNumber().compareTo(o2.getNumber());
                        break;
                    case NumberDesc:
                        ret=o2.getNumber().compareTo(o1.getNumber());
                        break;
                    case Money:
                        ret=o1.getMoney().compareTo(o2.getMoney());
                        break;
                    case MoneyDesc:
                        ret=o2.getMoney().compareTo(o1.getMoney());
                        break;
                    case Cost:
                        ret=o1.getCPrice().compareTo(o2.getCPrice());
                        break;
                    case CostDesc:
                        ret=o2.getCPrice().compareTo(o1.getCPrice());
                        break;
                    case Profit:
                        ret=o1.getLirun().compareTo(o2.getLirun());
                        break;
                    case ProfitDesc:
                        ret=o2.getLirun().compareTo(o1.getLirun());
                        break;
                }
                return ret;
            }

        };
        // Any exception thrown during comparison is swallowed. The caller still pushes the list to
        // the adapter in whatever order it then holds.
        try {
            Collections.sort(myData, comparator);
        } catch (Exception err) {
            return;
        }
    }

    //接收查询条件，更新标题并重新查询
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result code of 1 from the option screen triggers a new search; any other result
        // leaves the current list as is.
        if (requestCode == REQUEST_CODE && resultCode == 1) {
            Bundle b = data.getExtras();

            mClassID = b.getString("classid","");
            mWareHouseID = b.getString("warehouseid","");
            mDeptID = b.getString("deptid","");

            // Missing dates default to the widest range, so a result without dates does not narrow
            // the search.
            mStartDate = b.getString("startdate", DateTimeUtil.MINDATE);
            mEndDate = b.getString("enddate", DateTimeUtil.MAXDATE);
            mbDate = b.getBoolean("datechecked");
            String startdate = DateTimeUtil.MINDATE;
            String enddate = DateTimeUtil.MAXDATE;
            if (mbDate){
                startdate = mStartDate;
                enddate = mEndDate;
            }
            // Unlike the other string extras, this has no default and can be null.
            mKey = b.getString("key");

            // Saved right away so the next launch starts in the mode just chosen.
            this.mbSumMode = b.getBoolean("SUMMODE",true);
            PreferenceUtils.setBoolean(this,LOCALSTORE_SUMMODE, mbSumMode);
            if (this.mbSumMode) {
                mainTitle.setText("部门排行明细汇总");
            } else {
                mainTitle.setText("部门排行明细");
            }
            //根据查询信息填查询结果
            this.Search(mClassID, mWareHouseID, mDeptID, startdate, enddate, mKey);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each call makes a new progress dialog and replaces mProgressDialog and mSubscription. The
     * dialog is shown from onStart, which runs on the calling main thread when subscribe is
     * called, and is closed by onCompleted or onError.
     */
    private void Search(String classid, String warehouseid, String deptid, String startdate, String enddate, String key) {
        final Dialog pd=new Dialog(this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        // The dialog can be cancelled; that only closes it and the request keeps running.
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");
        mProgressDialog = pd;

        mSubscription = restService.getService().getDeptRankDetailList(MyApplication.getBaseName(), classid, warehouseid, deptid, startdate, enddate, key)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<DeptRankDetail>>() {
            @Override
            public void onCompleted() {
                if (pd != null && pd.isShowing()) {
                    try {
                        pd.dismiss();
                    } catch (Exception err) {
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (pd != null && pd.isShowing()){
                    try {
                        pd.dismiss();
                    } catch (Exception err) {
                    }
                }
                String msg = "查询失败";
                if (e != null) {
                    if (e.getMessage() != null) {
                        msg = e.getMessage();
                    }
                }
                Toast.makeText(RankDeptDetailActivity.this, msg, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNext(List<DeptRankDetail> list) {

                // Read once per result and captured by bindView and the totals code below.
                final String Privilige = MyApplication.getPrivilege();
                mNum = new BigDecimal(0);
                mMoney = new BigDecimal(0);
                mProfit = new BigDecimal(0);
                mCPrice = new BigDecimal(0);

                if (list.size() == 0) {
                    Toast.makeText(RankDeptDetailActivity.this, "没有找到相关商品信息!", Toast.LENGTH_LONG).show();
                }

                // Sum mode merges rows that share a resource ID. For example, rows with ResID A of
                // number 2, money 10 and number 3, money 15 become one row of number 5, money 25.
                // Merged rows keep only the name and the four amounts, with an empty build date.
                if (RankDeptDetailActivity.this.mbSumMode) {
                    Map map = new HashMap<String, DeptRankDetail>();
                    for (DeptRankDetail detail : list) {
                        if (map.containsKey(detail.getResID())) {
                            DeptRankDetail item = (DeptRankDetail) map.get(detail.getResID());
                            item.setNumber(item.getNumber().add(detail.getNumber()));
                            item.setMoney(item.getMoney().add(detail.getMoney()));
                            item.setLirun(item.getLirun().add(detail.getLirun()));
                            item.setCPrice(item.getCPrice().add(detail.getCPrice()));
                            // An empty build date makes bindView hide the date for merged rows.
                            item.setBuildDate("");
                            map.put(detail.getResID(),item);
                        } else {
                            // A fresh object is built so the summing never changes the rows the
                            // service returned.
                            DeptRankDetail item = new DeptRankDetail();

                            item.setResName(detail.getResName());
                            item.setNumber(detail.getNumber());
                            item.setMoney(detail.getMoney());
                            item.setLirun(detail.getLirun());
                            item.setCPrice(detail.getCPrice());
                            item.setBuildDate("");

                            map.put(detail.getResID(),item);
                        }
                    }
                    // HashMap order is arbitrary, but sortInfo below sorts the list by money right
                    // after it is filled.
                    Iterator iter = map.values().iterator();
                    RankDeptDetailActivity.this.myData.clear();
                    while(iter.hasNext()){
                        RankDeptDetailActivity.this.myData.add( (DeptRankDetail) iter.next() );
                    }
                } else {
                    // Detail mode uses the service's list object directly as the backing list.
                    RankDeptDetailActivity.this.myData = list;
                }
                for (DeptRankDetail detail : list) {
                    mNum = mNum.add(detail.getNumber());
                    mMoney = mMoney.add(detail.getMoney());
                    mCPrice = mCPrice.add(detail.getCPrice());
                    mProfit = mProfit.add(detail.getLirun());
                }

                // Each new result resets the view to money descending, and the tag "1" makes the
                // next money click sort ascending.
                SetTextViewDraw(tvMoneySort, Common.eArrow.UP);
                tvMoneySort.setTag("1");
                sortInfo(MyApplication.eSort.MoneyDesc);
                myAdapter = new MyAdapter<DeptRankDetail>((ArrayList<DeptRankDetail>)myData, R.layout.item_deptrankdetail) {
                    @Override
                    public void bindView(ViewHolder holder, DeptRankDetail obj) {
                        holder.setText(R.id.tv_ResName, obj.getResName());
                        String datestr = obj.getBuildDate();
                        TextView tvDate = ((TextView)holder.getView(R.id.tv_Date));

                        // Rows with no build date, which includes every merged row, hide the date
                        // view.
                        if (Common.isEmpty(datestr)) {
                            tvDate.setVisibility(View.GONE);
                        } else {
                            holder.setText(R.id.tv_Date, Common.YMDFormat(datestr));
                        }
                        holder.setText(R.id.tv_Num, Common.ZeroFormat(obj.getNumber()));
                        holder.setText(R.id.tv_Money, Common.ZeroFormat(obj.getMoney()));
                        String coststr = "**";
                        String lirunstr = "**";
                        if (MyApplication.isSysState()) {
                            coststr = Common.ZeroFormat(obj.getCPrice());
                            lirunstr = Common.ZeroFormat(obj.getLirun());
                        } else {
                            if (Privilige.indexOf(MainActivity.SHOW_CHENGBEN) != -1) {
                                coststr = Common.ZeroFormat(obj.getCPrice());
                            }
                            if (Privilige.indexOf(MainActivity.SHOW_LIRUN) != -1) {
                                lirunstr = Common.ZeroFormat(obj.getLirun());
                            }
                        }
                        holder.setText(R.id.tv_CPrice, coststr);
                        holder.setText(R.id.tv_Profit, lirunstr);
                    }
                };

                listView.setAdapter(myAdapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Uses getItemAtPosition rather than myData, so the header offset is
                        // handled; the header tap returns null and is ignored.
                        DeptRankDetail item = (DeptRankDetail)listView.getItemAtPosition(i);
                        if (item == null)
                            return;

                        // Merged rows carry no bill ID, so detail mode alone can open a bill.
                        if (mbSumMode) {
                            ToastUtils.showLong(RankDeptDetailActivity.this,"汇总模式不显示明细");
                            return;
                        }

                        // The bill screen is picked by the ID prefix. An ID with none of the five
                        // prefixes does nothing.
                        String billID = item.getBillID();
                        if (billID.startsWith("XS")) { //销售
                            Intent intent = new Intent(RankDeptDetailActivity.this, XSBillActivity.class);
                            intent.putExtra("billid", billID);
                            startActivity(intent);
                        } else if (billID.startsWith("XH")) { //销货
                            Intent intent = new Intent(RankDeptDetailActivity.this, XHBillActivity.class);
                            intent.putExtra("billid", billID);
                            startActivity(intent);
                        } else if (billID.startsWith("XT")) { //销退
                            Intent intent = new Intent(RankDeptDetailActivity.this, XTBillActivity.class);
                            intent.putExtra("billid", billID);
                            startActivity(intent);
                        } else if (billID.startsWith("SK")) { //收款
                            Intent intent = new Intent(RankDeptDetailActivity.this, SKBillActivity.class);
                            intent.putExtra("billid", billID);
                            startActivity(intent);
                        } else if (billID.startsWith("SR")) { //收入
                            Intent intent = new Intent(RankDeptDetailActivity.this, SRBillActivity.class);
                            intent.putExtra("billid", billID);
                            startActivity(intent);
                        }
                    }
                });

                // Same privilege rule as each row, applied to the grand totals.
                String coststr = "**";
                String lirunstr = "**";
                if (MyApplication.isSysState()) {
                    coststr = Common.ZeroFormat(mCPrice);
                    lirunstr = Common.ZeroFormat(mProfit);
                } else {
                    if (Privilige.indexOf(MainActivity.SHOW_CHENGBEN) != -1) {
                        coststr = Common.ZeroFormat(mCPrice);
                    }
                    if (Privilige.indexOf(MainActivity.SHOW_LIRUN) != -1) {
                        lirunstr = Common.ZeroFormat(mProfit);
                    }
                }
                ((TextView)RankDeptDetailActivity.this.findViewById(R.id.tv_sum)).setText("数量："+ Common.ZeroFormat(mNum)+" 金额：" +
                        Common.ZeroFormat(mMoney) + " 成本：" + coststr + " 利润：" + lirunstr);
            }

            // Calls super first and then shows the dialog. A failure to show it is ignored so the
            // request still goes ahead.
            @Override
            public void onStart() {
                super.onStart();
                try {
                    pd.show();
                } catch (Exception err) {
                }
            }
        });
    }

    /**
     * Back controls finish the activity. The right button passes the whole current filter,
     * including the raw dates and the date flag, so the option screen opens pre-filled.
     */
    @OnClick({R.id.rl_back, R.id.tv_back, R.id.tv_Right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_Right:
                Intent intent = new Intent(this, RankDeptDetailOptionActivity.class);
                intent.putExtra("datechecked", mbDate);
                intent.putExtra("startdate", mStartDate);
                intent.putExtra("enddate", mEndDate);
                intent.putExtra("deptid", mDeptID);
                intent.putExtra("classid", mClassID);
                intent.putExtra("warehouseid", mWareHouseID);
                intent.putExtra("key", mKey);
                intent.putExtra("SUMMODE",mbSumMode);
                // The option screen answers through onActivityResult with REQUEST_CODE.
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.rl_back:
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
