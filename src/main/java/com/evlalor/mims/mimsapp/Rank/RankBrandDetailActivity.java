/*
 * Shows a brand ranking detail list. Rows are fetched from the server for a set of filters,
 * optionally merged per ResID in sum mode, totalled, sorted by money descending and bound to a
 * ListView whose column headers re-sort it. initData reads the filters from the launching intent,
 * wires the header listeners and calls Search. The tv_Right button sends the current filters to
 * RankBrandDetailOptionActivity, and onActivityResult stores what comes back and calls Search
 * again. myData is the list the adapter shows and sortInfo reorders in place, and tvDefaultSort
 * tracks which header currently carries the sort arrow.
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

/*
    品牌排行
 */
public class RankBrandDetailActivity extends BaseActivity {
    private ListView listView;
    /**
     * Stays null until the first onNext builds it, which is why every header click handler checks
     * it before pushing myData.
     */
    private MyAdapter<XSV_ClientResDetail> myAdapter = null;
    private TextView mWareHouseName;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_Right)
    TextView tvRight;

    public RestService2 restService;
    public MyApplication myApp;

    /**
     * In detail mode onNext replaces this with the server's result list itself. In sum mode it is
     * cleared and refilled with merged rows, so sortInfo always reorders whatever the adapter was
     * last given.
     */
    private List<XSV_ClientResDetail> myData = new ArrayList<XSV_ClientResDetail>();
    private String mClassID = "",mClassName = "";
    private String mStartDate,mEndDate;
    private String mDeptID = "" ,mDeptName = "";
    private String  mWareHouseID = "";
    private String mHandID = "",mHandName = "";
    /**
     * Mirrors the options screen's date checkbox; when false, Search receives empty dates while
     * mStartDate and mEndDate keep the chosen range so it can be sent back to the options screen.
     */
    private boolean mbDate = false;
    private String mKey = "";

    /**
     * Totals over every row of the raw server result; onNext resets them to zero before adding, so
     * repeated searches do not accumulate.
     */
    private BigDecimal mNum = BigDecimal.valueOf(0);
    private BigDecimal mMoney = BigDecimal.valueOf(0);
    private BigDecimal mCPrice = BigDecimal.valueOf(0);
    private BigDecimal mProfit = BigDecimal.valueOf(0);

    private TextView tvNumberSort,tvMoneySort,tvCPriceSort,tvProfitSort;
    private TextView tvDefaultSort;

    /**
     * True merges rows sharing a ResID and disables bill drill-down. It is read back from
     * preferences in initData and written after the options screen returns.
     */
    public boolean mbSumMode = true;
    private Subscription mSubscription;
    private Dialog mProgressDialog;
    /**
     * Preference key under which the sum-mode choice survives between launches of this screen.
     */
    private String LOCALSTORE_SUMMODE = "Rank_BrandDetail_SumMode";

    @Override
    protected int initContentView() {
        return R.layout.activity_rank_brand_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops a late response from touching views of an activity that is already
        // gone.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // A dialog still showing when the activity ends would leak its window; any error from
        // dismissing is ignored.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            try {
                mProgressDialog.dismiss();
            } catch (Exception err) {
            }
        }
        super.onDestroy();
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("品牌排行明细");
        // Restores the mode last saved by onActivityResult, and the title is switched to match it.
        mbSumMode = PreferenceUtils.getBoolean(this,LOCALSTORE_SUMMODE);
        if(mbSumMode){
            mainTitle.setText("品牌排行明细汇总");
        }
        tvRight.setVisibility(View.VISIBLE);
        myApp = (MyApplication) getApplication();
        restService = new RestService2(MyApplication.getServerUrl(),MyApplication.getTicket());

        // The first load always queries with dates, so the options screen opens with the date box
        // checked.
        mbDate = true;

        mStartDate =  getIntent().getStringExtra("startdate");
        // Missing or empty intent dates fall back to DateTimeUtil.getFirstDate() for the start and
        // today for the end.
        if(Common.isEmpty(mStartDate)){
            mStartDate = DateTimeUtil.getFirstDate();
        }
        mEndDate =  getIntent().getStringExtra("enddate");
        if(Common.isEmpty(mEndDate)){
            mEndDate = DateTimeUtil.getToday();
        }
        mKey = getIntent().getStringExtra("key");

        listView = (ListView) findViewById(R.id.listView);
        // A zero-size header occupies list position 0. Clicks must therefore go through
        // listView.getItemAtPosition, which yields null for the header, rather than indexing
        // myData directly.
        ViewStub loadingview = new ViewStub(RankBrandDetailActivity.this);
        listView.addHeaderView(loadingview);

        //分店固定
        if(MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO){
            if(MyApplication.isOnlyDept() == true){
                mDeptID = MyApplication.getDeptID();
                mDeptName = MyApplication.getDeptName();
            }
        }

        mWareHouseID ="";
        // Taken from the intent as is; getStringExtra gives null when the caller sent no classid.
        mClassID = getIntent().getStringExtra("classid");
        mHandID = "";

        tvNumberSort = (TextView) findViewById(R.id.tv_ColNumber);
        tvMoneySort = (TextView) findViewById(R.id.tv_ColMoney);
        // Money starts as the arrow holder because onNext always applies the money-descending sort
        // after each load.
        tvDefaultSort = tvMoneySort;
        tvCPriceSort = (TextView) findViewById(R.id.tv_ColCPrice);
        tvProfitSort = (TextView) findViewById(R.id.tv_ColProfit);
        // The tag toggles the direction: null or "0" becomes "1" with a descending sort, otherwise
        // it becomes "0" with an ascending sort. A first tap gives largest-first, a second tap
        // smallest-first. The up icon is paired with the descending order.
        tvNumberSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v.getTag()==null || v.getTag().equals("0")){
                    v.setTag("1");
                    SetTextViewDraw(tvNumberSort, Common.eArrow.UP);
                    sortInfo(MyApplication.eSort.NumberDesc);
                }else{
                    v.setTag("0");
                    SetTextViewDraw(tvNumberSort,Common.eArrow.DOWN);
                    sortInfo(MyApplication.eSort.Number);
                }
                // The adapter receives the same list object that sortInfo just reordered, which
                // refreshes the rows.
                if(myAdapter != null) myAdapter.setData((ArrayList)myData);
            }
        });
        // Same toggle as the number header, applied to the money column.
        tvMoneySort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v.getTag()==null || v.getTag().equals("0")){
                    v.setTag("1");
                    SetTextViewDraw(tvMoneySort, Common.eArrow.UP);
                    sortInfo(MyApplication.eSort.MoneyDesc);
                }else{
                    v.setTag("0");
                    SetTextViewDraw(tvMoneySort,Common.eArrow.DOWN);
                    sortInfo(MyApplication.eSort.Money);
                }
                if(myAdapter != null) myAdapter.setData((ArrayList)myData);
            }
        });
        // Same toggle, ordering by CPrice through the Cost and CostDesc cases.
        tvCPriceSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v.getTag()==null || v.getTag().equals("0")){
                    v.setTag("1");
                    SetTextViewDraw(tvCPriceSort, Common.eArrow.UP);
                    sortInfo(MyApplication.eSort.CostDesc);
                }else{
                    v.setTag("0");
                    SetTextViewDraw(tvCPriceSort,Common.eArrow.DOWN);
                    sortInfo(MyApplication.eSort.Cost);
                }
                if(myAdapter != null) myAdapter.setData((ArrayList)myData);
            }
        });
        // Same toggle, ordering by Lirun through the Profit and ProfitDesc cases.
        tvProfitSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v.getTag()==null || v.getTag().equals("0")){
                    v.setTag("1");
                    SetTextViewDraw(tvProfitSort, Common.eArrow.UP);
                    sortInfo(MyApplication.eSort.ProfitDesc);
                }else{
                    v.setTag("0");
                    SetTextViewDraw(tvProfitSort,Common.eArrow.DOWN);
                    sortInfo(MyApplication.eSort.Profit);
                }
                if(myAdapter != null) myAdapter.setData((ArrayList)myData);
            }
        });

        // Initial query with the intent filters and the default or passed date range.
        Search(mClassID,mWareHouseID,mDeptID,mHandID,mStartDate,mEndDate,mKey);
    }

    /**
     * Moves the sort arrow to v and sets its direction. The previous holder loses its icon and
     * gets tag "0", so a later tap on that column starts again from descending.
     */
    public void SetTextViewDraw(TextView v,Common.eArrow eArrow){
        if(tvDefaultSort != v){
            tvDefaultSort.setCompoundDrawables(null,null,null,null);
            tvDefaultSort.setTag("0");

            tvDefaultSort = v;

        }
        int nDrawable = R.drawable.ic_sort_up;
        if(eArrow == Common.eArrow.DOWN){
            nDrawable = R.drawable.ic_sort_down;
        }
        Drawable rightDrawable = getResources().getDrawable(nDrawable);
        // setCompoundDrawables draws at the drawable's own bounds, so without this 48×48 pixel box
        // the icon would have empty bounds and not appear.
        rightDrawable.setBounds(0,0, 48,48);
        v.setCompoundDrawables(null,null, rightDrawable,null);
    }

    /**
     * 按照指定列对集合进行排序
     */
    private void sortInfo(final MyApplication.eSort column) {
        Comparator comparator = new Comparator<XSV_ClientResDetail>() {
            @Override
            public int compare(XSV_ClientResDetail o1, XSV_ClientResDetail o2) {
                // An enum value not listed here returns 0 for every pair, and the stable
                // Collections.sort then leaves the order unchanged.
                int cmp = 0;
                switch (column) {
                    case MoneyDesc:
                        cmp = o2.getMoney().compareTo(o1.getMoney());
                        break;
                    case Money:
                        cmp = o1.getMoney().compareTo(o2.getMoney());
                        break;
                    case NumberDesc:
                        cmp = o2.getNumber().compareTo(o1.getNumber());
                        break;
                    case Number:
                        cmp = o1.getNumber().compareTo(o2.getNumber());
                        break;
                    case CostDesc:
                        cmp = o2.getCPrice().compareTo(o1.getCPrice());
                        break;
                    case Cost:
                        cmp = o1.getCPrice().compareTo(o2.getCPrice());
                        break;
                    case ProfitDesc:
                        cmp = o2.getLirun().compareTo(o1.getLirun());
                        break;
                    case Profit:
                        cmp = o1.getLirun().compareTo(o2.getLirun());
                        break;
                }

                return cmp;
            }
        };
        try{
            Collections.sort(myData, comparator);
        } catch(Exception e){
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RankBrandDetailOptionActivity.RESULT_CODE reply to this screen's own request is
        // handled; other results go straight to the superclass.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RankBrandDetailOptionActivity.RESULT_CODE) {
                Bundle bundle = data.getExtras();
                mWareHouseID  = bundle.getString("warehouseid", "");
                if(MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO){
                    // The department is taken from the options only when it is not fixed to the
                    // user's own department.
                    if(MyApplication.isOnlyDept() == false){
                        mDeptID  = bundle.getString("deptid", "");
                        mDeptName = bundle.getString("deptname", "");
                    }
                }
                mClassID = bundle.getString("classid", "");
                mHandID  = bundle.getString("HANDID", "");
                mHandName = bundle.getString("HANDNAME", "");
                mStartDate = bundle.getString("startdate", "");
                mEndDate = bundle.getString("enddate", "");
                // Local copies let the dates be blanked for the query below without losing the
                // stored range shown next time.
                String startdate = mStartDate;
                String enddate = mEndDate;
                mbDate = bundle.getBoolean("datechecked");
                mKey = bundle.getString("key", "");
                // 未勾选日期时不按日期查询，但保留已选日期
                if(mbDate == false){
                    startdate = "";
                    enddate = "";
                }
                // A reply without SUMMODE counts as sum mode. The value is persisted so initData
                // restores it on the next launch.
                mbSumMode = bundle.getBoolean("SUMMODE",true);
                PreferenceUtils.setBoolean(this,LOCALSTORE_SUMMODE,mbSumMode);
                if(mbSumMode){
                    mainTitle.setText("品牌排行明细汇总");
                }else{
                    mainTitle.setText("品牌排行明细");
                }
                // Query with the local date copies, which are empty when the date box was
                // unchecked.
                Search(mClassID,mWareHouseID,mDeptID,mHandID,startdate,enddate,mKey);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Used both by startActivityForResult in onViewClicked and by the check in onActivityResult,
     * which ties the reply to this request.
     */
    private static int REQUEST_CODE = 71;

    /**
     * Builds a loading dialog, then runs getBrandRankDetailList on the io scheduler and handles
     * the result on the main thread. mProgressDialog and mSubscription keep the latest dialog and
     * call so onDestroy can clean them up.
     */
    private void Search(String classid,String warehouseid,String deptid,String handid,String startdate,String enddate,String key){
        //指定Dialog样式和布局页面对话框显示载入图片
        final Dialog pd = new Dialog(this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        // Cancelable, so the user can dismiss the loading dialog with back.
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");
        mProgressDialog = pd;

        mSubscription = restService.getService().getBrandRankDetailList(MyApplication.getBaseName(),classid,warehouseid,deptid,handid,startdate,enddate,key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<XSV_ClientResDetail>>() {
                    //请求开始前,对话框开启
                    @Override
                    public void onStart() {
                        super.onStart();
                        try{
                            pd.show();
                        }catch (Exception e){
                        }
                    }
                    //请求结束,对话框结束
                    @Override
                    public void onCompleted() {
                        if(pd!=null &&pd.isShowing()){
                            pd.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(pd!=null &&pd.isShowing()){
                            pd.dismiss();
                        }

                        // Fallback text when the error or its message is null.
                        String strError = "查询失败";
                        if(e!=null){
                            if(e.getMessage() != null ) { strError = e.getMessage(); }
                        }
                        Toast.makeText(RankBrandDetailActivity.this, strError, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(List<XSV_ClientResDetail> result) {
                        // Privilege codes that decide whether cost and profit are revealed, both
                        // per row and in the totals line.
                        String strPrivilige = MyApplication.getPrivilege();  //查看权限
                        mNum = BigDecimal.valueOf(0);
                        mMoney = BigDecimal.valueOf(0);
                        mCPrice = BigDecimal.valueOf(0);
                        mProfit = BigDecimal.valueOf(0);
                        // An empty result only raises a toast; processing continues, so the list
                        // is cleared and the totals show zero.
                        if(result.size()==0){
                            Toast.makeText(RankBrandDetailActivity.this, "没有找到相关商品信息!", Toast.LENGTH_LONG).show();
                        }
                        // Merges rows by ResID in a HashMap. The first row for a ResID is copied
                        // into a new object, so server rows are not altered. Later rows add their
                        // Number, Money, Lirun and CPrice to that copy; two rows for ResID A with
                        // money 10 and 15 become one row with money 25. BuildDate is blanked so
                        // bindView hides the date.
                        if(mbSumMode){
                            Map<String,XSV_ClientResDetail> data = new HashMap<String,XSV_ClientResDetail>();
                            XSV_ClientResDetail it;
                            XSV_ClientResDetail ic;
                            for(XSV_ClientResDetail item : result){
                                if(data.containsKey(item.getResID())){
                                    it = data.get(item.getResID());
                                    it.setNumber(it.getNumber().add(item.getNumber()));
                                    it.setMoney(it.getMoney().add(item.getMoney()));
                                    it.setLirun(it.getLirun().add(item.getLirun()));
                                    it.setCPrice(it.getCPrice().add(item.getCPrice()));
                                    it.setBuildDate("");
                                    data.put(item.getResID(),it);
                                }else{
                                    ic = new XSV_ClientResDetail();
                                    ic.setResID(item.getResID());
                                    ic.setResName(item.getResName());
                                    ic.setNumber(item.getNumber());
                                    ic.setMoney(item.getMoney());
                                    ic.setLirun(item.getLirun());
                                    ic.setCPrice(item.getCPrice());
                                    ic.setBuildDate("");
                                    data.put(item.getResID(),ic);
                                }
                            }
                            // HashMap order is arbitrary, but the money sort applied below fixes
                            // the display order.
                            myData.clear();
                            Iterator<XSV_ClientResDetail> it1 = data.values().iterator();
                            while(it1.hasNext()){
                                myData.add(it1.next());
                            }
                        }else{
                            // Detail mode shows the server rows directly, one per bill line.
                            myData = result;
                        }

                        // Totals come from the raw result. Merging only adds values together, so
                        // the sums match those of the merged list.
                        for (XSV_ClientResDetail item : result) {
                            mNum = mNum.add(item.getNumber());
                            mMoney = mMoney.add(item.getMoney());
                            mCPrice =mCPrice.add(item.getCPrice());
                            mProfit = mProfit.add(item.getLirun());
                        }
                        // After every load the money column is reset to descending with tag "1",
                        // so the next tap on money switches to ascending.
                        SetTextViewDraw(tvMoneySort,Common.eArrow.UP);
                        tvMoneySort.setTag("1");
                        sortInfo(MyApplication.eSort.MoneyDesc);
                        // A new adapter is built for each load, and bindView renders one row at a
                        // time from myData.
                        myAdapter = new MyAdapter<XSV_ClientResDetail>((ArrayList)myData,R.layout.item_brandrankdetail) {
                            @Override
                            public void bindView(ViewHolder holder, XSV_ClientResDetail obj) {
                                holder.setText(R.id.tv_ResName,obj.getResName());
                                String strDate = obj.getBuildDate();
                                TextView tvDate = (TextView)holder.getView(R.id.tv_Date);
                                // The date row is hidden when BuildDate is empty, which is the
                                // case for every merged row in sum mode.
                                if(Common.isEmpty(strDate)){
                                    tvDate.setVisibility(View.GONE);
                                }else{
                                    tvDate.setText(Common.YMDFormat(strDate));
                                }

                                holder.setText(R.id.tv_Num,Common.ZeroFormat(obj.getNumber()));

                                holder.setText(R.id.tv_Money, Common.ZeroFormat(obj.getMoney()));
                                // Cost and profit show "**" unless isSysState is true or the
                                // matching privilege code appears in the privilege string.
                                String strCBPrice = "**",strLiRun = "**";
                                if(MyApplication.isSysState()) {
                                    strCBPrice = Common.ZeroFormat(obj.getCPrice());
                                    strLiRun = Common.ZeroFormat(obj.getLirun());
                                }else {
                                    if (strPrivilige.indexOf(MainActivity.SHOW_CHENGBEN) != -1) {
                                        strCBPrice = Common.ZeroFormat(obj.getCPrice());
                                    }
                                    if (strPrivilige.indexOf(MainActivity.SHOW_LIRUN) != -1) {
                                        strLiRun = Common.ZeroFormat(obj.getLirun());
                                    }
                                }
                                holder.setText(R.id.tv_CPrice, strCBPrice);
                                holder.setText(R.id.tv_Profit, strLiRun);
                            }
                        };

                        listView.setAdapter(myAdapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // getItemAtPosition accounts for the header; a tap on the header
                                // returns null and is ignored.
                                XSV_ClientResDetail item = (XSV_ClientResDetail)listView.getItemAtPosition(i);
                                if(item == null){ return;}
                                // Merged rows do not stand for a single bill, so drill-down is
                                // refused.
                                if(mbSumMode){
                                    ToastUtils.showLong(RankBrandDetailActivity.this,"汇总模式不显示明细");
                                    return;
                                }
                                // The bill id prefix selects which bill screen opens with that id;
                                // any other prefix does nothing.
                                String strTemp = item.getBillId();
                                if(strTemp.startsWith("XS")){
                                    Intent intent = new Intent(RankBrandDetailActivity.this,XSBillActivity.class);
                                    intent.putExtra("billid",strTemp);
                                    startActivity(intent);
                                }else if(strTemp.startsWith("XH")){
                                    Intent intent = new Intent(RankBrandDetailActivity.this,XHBillActivity.class);
                                    intent.putExtra("billid",strTemp);
                                    startActivity(intent);
                                }else if(strTemp.startsWith("XT")){
                                    Intent intent = new Intent(RankBrandDetailActivity.this,XTBillActivity.class);
                                    intent.putExtra("billid",strTemp);
                                    startActivity(intent);
                                }else if(strTemp.startsWith("SK")){
                                    Intent intent = new Intent(RankBrandDetailActivity.this,SKBillActivity.class);
                                    intent.putExtra("billid",strTemp);
                                    startActivity(intent);
                                }else if(strTemp.startsWith("SR")){
                                    Intent intent = new Intent(RankBrandDetailActivity.this,SRBillActivity.class);
                                    intent.putExtra("billid",strTemp);
                                    startActivity(intent);
                                }
                            }
                        });

                        // Applies the same masking rules to the totals line as each row uses.
                        String strCBPrice ="**" , strLiRun = "**";
                        if(MyApplication.isSysState()) {
                            strCBPrice = Common.ZeroFormat(mCPrice);
                            strLiRun = Common.ZeroFormat(mProfit);
                        }else {
                            if (strPrivilige.indexOf(MainActivity.SHOW_CHENGBEN) != -1) {
                                strCBPrice = Common.ZeroFormat(mCPrice);
                            }
                            if (strPrivilige.indexOf(MainActivity.SHOW_LIRUN) != -1) {
                                strLiRun = Common.ZeroFormat(mProfit);
                            }
                        }
                        final TextView tv = (TextView) findViewById(R.id.tv_sum);
                        tv.setText("数量："+Common.ZeroFormat(mNum)+" 金额："+Common.ZeroFormat(mMoney)+ " 成本："+strCBPrice + " 利润："+strLiRun);
                    }
                });
    }

    /**
     * Back controls close the screen. tv_Right opens the options screen seeded with every current
     * filter, including the stored dates even when the date box is unchecked, and the reply comes
     * back through onActivityResult.
     */
    @OnClick({R.id.rl_back, R.id.tv_back, R.id.tv_Right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_Right:
                Intent intent = new Intent(this,RankBrandDetailOptionActivity.class);
                intent.putExtra("datechecked",mbDate);
                intent.putExtra("startdate",mStartDate);
                intent.putExtra("enddate",mEndDate);
                intent.putExtra("deptid",mDeptID);
                intent.putExtra("deptname",mDeptName);
                intent.putExtra("HANDID",mHandID);
                intent.putExtra("HANDNAME",mHandName);
                intent.putExtra("classid",mClassID);
                intent.putExtra("classname",mClassName);
                intent.putExtra("warehouseid",mWareHouseID);
                intent.putExtra("key",mKey);
                intent.putExtra("SUMMODE",mbSumMode);
                startActivityForResult(intent, REQUEST_CODE);
                break;

        }
    }


}
