/*
 * Shows a ranked list of goods for one warehouse, fetched through RestService2 with RxJava, with
 * totals of quantity, amount, cost and profit. initData reads the warehouse, class, date range and
 * key from the launching intent, wires the four sortable column headers and runs Search.
 * onViewClicked opens RankWareHouseDetailOptionActivity with the current filters, and
 * onActivityResult takes the chosen filters back and searches again. Search's onNext keeps the
 * server rows as they are, or in sum mode merges them per goods ID, then sorts by amount
 * descending, builds a fresh adapter and fills the totals line. myData, the header tags and
 * tvDefaultSort are shared by the header click listeners, sortInfo and onNext.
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
import com.evlalor.mims.mimsapp.MyAdapter;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.WareHouseRank;
import com.evlalor.mims.mimsapp.activity.bill.SKBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.SRBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.XHBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.XSBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.XTBillActivity;
import com.evlalor.mims.mimsapp.util.ActivityCollector;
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

public class RankWareHouseDetailActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_back)
    TextView tvBack;

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Right)
    TextView tvRight;

    public MyApplication myApp;
    public RestService2 restService;
    private TextView mWareHouseName;
    private ListView listView;
    /**
     * Rebuilt on every successful search and null until the first reply arrives, which is why the
     * header listeners check it before refreshing.
     */
    private MyAdapter<WareHouseRank> myAdapter = null;
    /**
     * Rows currently shown. In detail mode this field is replaced by the list the server returned;
     * in sum mode it is cleared and refilled with one merged row per goods ID.
     */
    private List<WareHouseRank> myData = new ArrayList<WareHouseRank>();
    /**
     * Shared by the option-screen launch in onViewClicked and the check in onActivityResult, so
     * both must use this same value.
     */
    private static int REQUEST_CODE = 0x47;
    private String mClassID = "";
    private String mClassName = "";
    private String mWareHouseID="";
    private String mDeptID = "";
    private String mDeptName = "";
    /**
     * Whether the date filter is ticked. initData sets it true, and onActivityResult takes it from
     * the option screen, where false widens the query to MINDATE..MAXDATE.
     */
    private boolean mbDate = false;
    /**
     * Kept for re-opening the option screen, even while the date filter is off and the query uses
     * the full range instead.
     */
    private String mStartDate;
    private String mEndDate;
    private String mKey = "";
    private TextView tvNumberSort;
    private TextView tvMoneySort;
    private TextView tvCPriceSort;
    private TextView tvProfitSort;
    /**
     * Header that currently carries a sort arrow. It starts as the amount header because every
     * load sorts by amount, and SetTextViewDraw clears it when another header takes over.
     */
    private TextView tvDefaultSort;
    /**
     * Totals are reset to zero in every onNext and summed over the raw server rows, so they come
     * out the same in both modes.
     */
    private BigDecimal mNum = new BigDecimal(0);
    private BigDecimal mMoney = new BigDecimal(0);
    private BigDecimal mCPrice = new BigDecimal(0);
    private BigDecimal mProfit = new BigDecimal(0);
    /**
     * Latest search subscription, unsubscribed in onDestroy so a pending reply does not reach a
     * destroyed screen.
     */
    private Subscription mSubscription;
    /**
     * True when rows with the same goods ID are merged into one line; saved under
     * LOCALSTORE_SUMMODE so the choice survives restarts.
     */
    public boolean mbSumMode=true;
    private String LOCALSTORE_SUMMODE="Rank_WareHouseDetail_SumMode";

    @Override
    protected int initContentView() {
        return R.layout.activity_rank_ware_house_detail;
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("仓库排行明细");
        tvRight.setVisibility(View.VISIBLE);
        myApp = (MyApplication) getApplication();
        // The stored sum-mode choice decides both the title and how the first reply is shaped in
        // onNext.
        mbSumMode= PreferenceUtils.getBoolean(this,LOCALSTORE_SUMMODE);
        if (mbSumMode){
            mainTitle.setText("仓库排行明细汇总");
        }

        Intent intent = getIntent();
        mWareHouseID=intent.getStringExtra("warehouseid");
        mClassID = intent.getStringExtra("classid");
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());

        // Dates from the intent apply on first load; a missing start falls back to
        // DateTimeUtil.getFirstDate() and a missing end to today.
        mbDate = true;
        mStartDate = getIntent().getStringExtra("startdate");
        if (Common.isEmpty(mStartDate)) mStartDate = DateTimeUtil.getFirstDate();
        mEndDate = getIntent().getStringExtra("enddate");
        if (Common.isEmpty(mEndDate)) mEndDate = DateTimeUtil.getToday();
        listView = (ListView) findViewById(R.id.lv_Detail);
        // The empty ViewStub header shifts row positions by one. A tap on it makes
        // getItemAtPosition return null, which the item click listener skips.
        ViewStub stub = new ViewStub(this);
        listView.addHeaderView(stub);

        // 连锁版且账套只对应一个部门时，使用登录时的部门
        if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO
                && MyApplication.isOnlyDept()) {
            mDeptID = MyApplication.getDeptID();
            mDeptName = MyApplication.getDeptName();
        }

        tvNumberSort = (TextView) findViewById(R.id.tv_ColNumber);
        tvMoneySort = (TextView) findViewById(R.id.tv_ColMoney);
        // Amount is the column each load sorts by, so its header starts as the one holding the
        // arrow.
        tvDefaultSort = tvMoneySort;
        tvCPriceSort = (TextView) findViewById(R.id.tv_ColCPrice);
        tvProfitSort = (TextView) findViewById(R.id.tv_ColProfit);
        // Each header toggles through its tag. Null or "0" sets "1", draws the up arrow and sorts
        // descending; "1" sets "0", draws the down arrow and sorts ascending. Because switching
        // headers resets the old one's tag to "0", the first click on a new column always sorts
        // descending.
        tvNumberSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag == null || "0".equals(tag)) {
                    v.setTag("1");
                    SetTextViewDraw(tvNumberSort, Common.eArrow.UP);
                    sortInfo(MyApplication.eSort.NumberDesc);
                } else {
                    v.setTag("0");
                    SetTextViewDraw(tvNumberSort, Common.eArrow.DOWN);
                    sortInfo(MyApplication.eSort.Number);
                }

                // Hands the re-sorted list to the adapter so the ListView redraws. Before the
                // first reply there is no adapter, and only myData is reordered.
                if (myAdapter != null)
                    myAdapter.setData((ArrayList)myData);
            }
        });

        // Same toggle for amount. onNext leaves this header's tag at "1", so the first click after
        // a load switches to ascending.
        tvMoneySort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag == null || "0".equals(tag)) {
                    v.setTag("1");
                    SetTextViewDraw(tvMoneySort, Common.eArrow.UP);
                    sortInfo(MyApplication.eSort.MoneyDesc);
                } else {
                    v.setTag("0");
                    SetTextViewDraw(tvMoneySort, Common.eArrow.DOWN);
                    sortInfo(MyApplication.eSort.Money);
                }

                if (myAdapter != null)
                    myAdapter.setData((ArrayList)myData);
            }
        });

        // Same toggle, sorting by cost price.
        tvCPriceSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag == null || "0".equals(tag)) {
                    v.setTag("1");
                    SetTextViewDraw(tvCPriceSort, Common.eArrow.UP);
                    sortInfo(MyApplication.eSort.CostDesc);
                } else {
                    v.setTag("0");
                    SetTextViewDraw(tvCPriceSort, Common.eArrow.DOWN);
                    sortInfo(MyApplication.eSort.Cost);
                }

                if (myAdapter != null)
                    myAdapter.setData((ArrayList)myData);
            }
        });

        // Same toggle, sorting by the getLirun value.
        tvProfitSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag == null || "0".equals(tag)) {
                    v.setTag("1");
                    SetTextViewDraw(tvProfitSort, Common.eArrow.UP);
                    sortInfo(MyApplication.eSort.ProfitDesc);
                } else {
                    v.setTag("0");
                    SetTextViewDraw(tvProfitSort, Common.eArrow.DOWN);
                    sortInfo(MyApplication.eSort.Profit);
                }

                if (myAdapter != null)
                    myAdapter.setData((ArrayList)myData);
            }
        });

        // The keyword comes from the intent and is kept so the option screen can show it again.
        mKey = getIntent().getStringExtra("key");
        Search(mClassID, mWareHouseID,mDeptID,mStartDate, mEndDate, mKey);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Moves the sort arrow to tv. If a different header held it, that header loses its drawable
     * and its tag returns to "0" before tv becomes the tracked header. DOWN picks ic_sort_down and
     * anything else ic_sort_up, placed on the right with 48 by 48 pixel bounds;
     * setCompoundDrawables draws nothing unless bounds are set.
     */
    public void SetTextViewDraw(TextView tv, Common.eArrow a) {
        if (tvDefaultSort != tv) {
            tvDefaultSort.setCompoundDrawables(null, null, null, null);
            tvDefaultSort.setTag("0");
            tvDefaultSort = tv;
        }
        int id = a == Common.eArrow.DOWN ? R.drawable.ic_sort_down : R.drawable.ic_sort_up;
        Drawable drawable = this.getResources().getDrawable(id);
        drawable.setBounds(0, 0, 48, 48);
        tv.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Sorts myData in place by one column. The plain names compare one to two for ascending order,
     * and the Desc names swap the operands for descending. A value not handled leaves result at 0,
     * so the stable sort keeps the current order. Exceptions thrown during the sort are caught and
     * ignored, so the click handler carries on to the adapter refresh.
     */
    private void sortInfo(final MyApplication.eSort column) {
        Comparator comparator = new Comparator<WareHouseRank>() {
            @Override
            public int compare(WareHouseRank one, WareHouseRank two) {
                int result = 0;
                switch (column) {
                    case Number:
                        result = one.getNumber().compareTo(two.getNumber());
                        break;
                    case NumberDesc:
                        result = two.getNumber().compareTo(one.getNumber());
                        break;
                    case Money:
                        result = one.getMoney().compareTo(two.getMoney());
                        break;
                    case MoneyDesc:
                        result = two.getMoney().compareTo(one.getMoney());
                        break;
                    case Cost:
                        result = one.getCPrice().compareTo(two.getCPrice());
                        break;
                    case CostDesc:
                        result = two.getCPrice().compareTo(one.getCPrice());
                        break;
                    case Profit:
                        result = one.getLirun().compareTo(two.getLirun());
                        break;
                    case ProfitDesc:
                        result = two.getLirun().compareTo(one.getLirun());
                        break;
                }
                return result;
            }
        };

        try {
            Collections.sort(myData, comparator);
        } catch (Exception ex) {
        }
    }

    /**
     * Applies the filters chosen on the option screen and searches again. The department is taken
     * over only in the LIANSUO version when the account has more than one department; otherwise
     * the login department set in initData stays in place.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && resultCode == RankWareHouseDetailOptionActivity.RESULT_CODE) {
            Bundle bundle = data.getExtras();
            mClassID = bundle.getString("classid", "");
            mClassName = bundle.getString("classname", "");
            if(MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO) {
                if (!MyApplication.isOnlyDept()) {
                    mDeptID = bundle.getString("deptid", "");
                    mDeptName = bundle.getString("deptname", "");
                }
            }
            // Missing dates default to DateTimeUtil.MINDATE and MAXDATE.
            String startDate = bundle.getString("startdate", DateTimeUtil.MINDATE);
            mStartDate = startDate;
            String endDate = bundle.getString("enddate", DateTimeUtil.MAXDATE);
            mEndDate = endDate;
            mbDate = bundle.getBoolean("datechecked");
            mKey = bundle.getString("key");
            // 未勾选日期时按全部日期查询，但保留所选日期供下次打开选项页
            if(!mbDate){
                startDate = DateTimeUtil.MINDATE;
                endDate = DateTimeUtil.MAXDATE;
            }
            // A missing SUMMODE extra means sum mode on. The choice is persisted and the title
            // switched before Search, because onNext reads mbSumMode to shape the reply.
            mbSumMode=bundle.getBoolean("SUMMODE",true);
            PreferenceUtils.setBoolean(this,LOCALSTORE_SUMMODE,mbSumMode);
            if (mbSumMode){
                mainTitle.setText("仓库排行明细汇总");
            }else{
                mainTitle.setText("仓库排行明细");
            }
            Search(mClassID, mWareHouseID,mDeptID,startDate, endDate, mKey);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs the query on an IO thread and handles the reply on the main thread. The cancelable
     * progress dialog is shown in onStart and dismissed in onCompleted or onError. Show and
     * dismiss are wrapped in try blocks so a window that has gone away does not crash the
     * callback. The new subscription replaces mSubscription.
     */
    private void Search(String classID, String wareHouseID,String deptID,String startDate, String endDate, String key) {
        final Dialog pd = new Dialog(this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");
        mSubscription = restService.getService().getWareHouseRankDetailList(MyApplication.getBaseName(), classID,wareHouseID,deptID,startDate, endDate, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<WareHouseRank>>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        try {
                            pd.show();
                        } catch (Exception ex) {
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (pd != null && pd.isShowing()) {
                            try {
                                pd.dismiss();
                            } catch (Exception ex) {
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (pd != null && pd.isShowing()) {
                            try {
                                pd.dismiss();
                            } catch (Exception ex) {
                            }
                        }
                        // Uses the error's own message when it has one; otherwise a fixed failure
                        // text is shown.
                        String error = "查询失败";
                        if (e != null && e.getMessage() != null)
                            error = e.getMessage();
                        Toast.makeText(RankWareHouseDetailActivity.this, error, Toast.LENGTH_LONG).show();
                    }

                    // Rebuilds everything shown from one reply. Totals reset to zero, rows are
                    // shaped by mbSumMode and sorted by amount descending, then a new adapter, a
                    // new item click listener and the totals line are set.
                    @Override
                    public void onNext(List<WareHouseRank> ranks) {
                        // Read once and used by both the row binder and the totals line.
                        String Privilige = MyApplication.getPrivilege();
                        mNum = new BigDecimal(0);
                        mMoney = new BigDecimal(0);
                        mCPrice = new BigDecimal(0);
                        mProfit = new BigDecimal(0);
                        // An empty reply still runs the rest, leaving an empty list and zero
                        // totals.
                        if (ranks.size() == 0)
                            Toast.makeText(RankWareHouseDetailActivity.this, "没有找到相关商品信息!", Toast.LENGTH_LONG).show();

                        if (mbSumMode){
                            // Merges rows by goods ID into new WareHouseRank objects, leaving the
                            // server rows unchanged. For example, two rows for one goods ID with
                            // quantity 2 and 3 and amount 10 and 15 become one row with quantity 5
                            // and amount 25. Cost and profit add the same way, and the build date
                            // is blanked so bindView hides the date.
                            Map<String,WareHouseRank> tmpMap=new HashMap<>();
                            for (WareHouseRank rank: ranks){
                                if (tmpMap.containsKey(rank.getResID())){
                                    WareHouseRank detail=tmpMap.get(rank.getResID());
                                    detail.setNumber(detail.getNumber().add(rank.getNumber()));
                                    detail.setMoney(detail.getMoney().add(rank.getMoney()));
                                    detail.setLirun(detail.getLirun().add(rank.getLirun()));
                                    detail.setCPrice(detail.getCPrice().add(rank.getCPrice()));
                                    detail.setBuildDate("");
                                    tmpMap.put(rank.getResID(),detail);
                                }else{
                                    WareHouseRank detail=new WareHouseRank();
                                    detail.setResID(rank.getResID());
                                    detail.setResName(rank.getResName());
                                    detail.setNumber(rank.getNumber());
                                    detail.setMoney(rank.getMoney());
                                    detail.setLirun(rank.getLirun());
                                    detail.setCPrice(rank.getCPrice());
                                    detail.setBuildDate("");
                                    tmpMap.put(rank.getResID(),detail);
                                }
                            }
                            // HashMap iteration has no fixed order; the amount sort below gives
                            // the list its order.
                            myData.clear();
                            Iterator iter = tmpMap.values().iterator();
                            while (iter.hasNext())
                                myData.add((WareHouseRank)iter.next());
                        }else
                            myData = ranks;

                        // Summed over ranks rather than myData; merging keeps the sums, so the
                        // totals are equal in either mode.
                        for (WareHouseRank rank: ranks) {
                            mNum = mNum.add(rank.getNumber());
                            mMoney = mMoney.add(rank.getMoney());
                            mCPrice = mCPrice.add(rank.getCPrice());
                            mProfit = mProfit.add(rank.getLirun());
                        }

                        // Marks the amount header with the up arrow and tag "1", matching the
                        // descending amount sort applied next, so that header's next click sorts
                        // ascending.
                        SetTextViewDraw(tvMoneySort, Common.eArrow.UP);
                        tvMoneySort.setTag("1");
                        sortInfo(MyApplication.eSort.MoneyDesc);
                        // Binds each row: goods name, the date only when the row has one, quantity
                        // and amount, then cost and profit shown or masked according to
                        // privileges.
                        myAdapter = new MyAdapter<WareHouseRank>((ArrayList<WareHouseRank>) myData, R.layout.item_warehouserankdetail) {
                            @Override
                            public void bindView(ViewHolder holder, WareHouseRank obj) {
                                holder.setText(R.id.tv_ResName, obj.getResName());
                                String date = obj.getBuildDate();
                                TextView tv = (TextView) holder.getView(R.id.tv_Date);
                                // Sum-mode rows carry an empty build date, so their date view is
                                // hidden.
                                if (Common.isEmpty(date))
                                    tv.setVisibility(View.GONE);
                                else
                                    tv.setText(Common.YMDFormat(obj.getBuildDate()));
                                holder.setText(R.id.tv_Num, Common.ZeroFormat(obj.getNumber()));
                                holder.setText(R.id.tv_Money, Common.ZeroFormat(obj.getMoney()));

                                // Cost and profit stay "**" unless the checks below allow them.
                                String cPrice = "**",  profit = "**";

                                // In system state both columns are shown. Otherwise cost appears
                                // only if the privilege string contains SHOW_CHENGBEN, and profit
                                // only if it contains SHOW_LIRUN.
                                if(MyApplication.isSysState()) {
                                    cPrice = Common.ZeroFormat(obj.getCPrice());
                                    profit = Common.ZeroFormat(obj.getLirun());
                                }
                                else{
                                    if (Privilige.indexOf(MainActivity.SHOW_CHENGBEN) != -1) {
                                        cPrice = Common.ZeroFormat(obj.getCPrice());
                                    }
                                    if (Privilige.indexOf(MainActivity.SHOW_LIRUN) != -1) {
                                        profit = Common.ZeroFormat(obj.getLirun());
                                    }
                                }

                                holder.setText(R.id.tv_CPrice, cPrice);
                                holder.setText(R.id.tv_Profit, profit);
                            }
                        };
                        listView.setAdapter(myAdapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The header stub yields null here, so tapping it does nothing.
                                WareHouseRank selected = (WareHouseRank) listView.getItemAtPosition(position);
                                if (selected == null) return;

                                // Merged rows have no single bill to open, so sum mode only shows
                                // a notice.
                                if (mbSumMode) {
                                    ToastUtils.showLong(RankWareHouseDetailActivity.this, "汇总模式不显示明细");
                                    return;
                                }

                                // The bill ID prefix picks the bill screen, which receives the ID
                                // as "billid"; IDs with any other prefix open nothing.
                                String billID = selected.getBillID();
                                if(billID.startsWith("XS")){
                                    Intent it=new Intent(RankWareHouseDetailActivity.this, XSBillActivity.class);
                                    it.putExtra("billid",billID);
                                    startActivity(it);
                                }else if(billID.startsWith("XH")){
                                    Intent it=new Intent(RankWareHouseDetailActivity.this, XHBillActivity.class);
                                    it.putExtra("billid",billID);
                                    startActivity(it);
                                }else if(billID.startsWith("XT")){
                                    Intent it=new Intent(RankWareHouseDetailActivity.this, XTBillActivity.class);
                                    it.putExtra("billid",billID);
                                    startActivity(it);
                                }else if(billID.startsWith("SK")){
                                    Intent it=new Intent(RankWareHouseDetailActivity.this, SKBillActivity.class);
                                    it.putExtra("billid",billID);
                                    startActivity(it);
                                }else if(billID.startsWith("SR")){
                                    Intent it=new Intent(RankWareHouseDetailActivity.this, SRBillActivity.class);
                                    it.putExtra("billid",billID);
                                    startActivity(it);
                                }
                            }
                        });

                        // The totals line uses the same rule as each row: cost and profit stay
                        // "**" unless in system state or the matching privilege is present.
                        String cPrice = "**", profit = "**";

                        if(MyApplication.isSysState()){
                            cPrice = Common.ZeroFormat(mCPrice);
                            profit = Common.ZeroFormat(mProfit);
                        }
                        else {
                            if (Privilige.indexOf(MainActivity.SHOW_CHENGBEN) != -1) {
                                cPrice = Common.ZeroFormat(mCPrice);
                            }
                            if (Privilige.indexOf(MainActivity.SHOW_LIRUN) != -1) {
                                profit = Common.ZeroFormat(mProfit);
                            }
                        }
                        // One summary line with quantity, amount, cost and profit.
                        TextView tv1 = (TextView) findViewById(R.id.tv_sum);
                        tv1.setText("数量：" + Common.ZeroFormat(mNum)
                                + " 金额：" + Common.ZeroFormat(mMoney)
                                + " 成本：" + cPrice
                                + " 利润：" + profit);
                    }
                });
    }

    /**
     * Unsubscribing before super.onDestroy stops a pending reply from reaching the views; the
     * activity then removes itself from ActivityCollector.
     */
    @Override
    protected void onDestroy() {
        if (mSubscription != null && !mSubscription.isUnsubscribed())
            mSubscription.unsubscribe();
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }

    /**
     * Both back views close the screen; the right title button opens the option screen.
     */
    @OnClick({R.id.rl_back, R.id.tv_back, R.id.tv_Right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_Right:
                // Passes every current filter, including dates kept while the date filter is off
                // and the sum-mode flag, so the option screen opens prefilled. Its result arrives
                // in onActivityResult under REQUEST_CODE.
                Intent intent = new Intent(this, RankWareHouseDetailOptionActivity.class);
                intent.putExtra("datechecked", mbDate);
                intent.putExtra("startdate", mStartDate);
                intent.putExtra("enddate", mEndDate);
                intent.putExtra("deptid", mDeptID);
                intent.putExtra("deptname", mDeptName);
                intent.putExtra("classid", mClassID);
                intent.putExtra("classname", mClassName);
                intent.putExtra("key", mKey);
                intent.putExtra("SUMMODE",mbSumMode);
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }
}
