/*
 * Shows a per-warehouse ranking of quantity, amount, cost and profit for a date range and filter,
 * fetched from a REST service and listed in a sortable ListView. initData sets the default filter,
 * wires the column headers as sort toggles and runs the first Search. Search loads rows off the
 * main thread, derives each row's profit rate and average, totals the columns, sorts by amount
 * descending and builds the adapter. The options screen returns new filters through
 * onActivityResult, which runs Search again. Row clicks open the detail screen with the same
 * filter.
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
import com.evlalor.mims.mimsapp.util.DateTimeUtil;
import com.evlalor.mims.mimsapp.util.LogUtil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RankWareHouseActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Right)
    TextView tvRight;

    /**
     * Request code for the options screen; onActivityResult acts only when this matches and the
     * result code is the option activity's RESULT_CODE.
     */
    private static int REQUEST_CODE = 3;

    private ListView listView;

    private MyAdapter<WareHouseRank> myAdapter = null;
    /**
     * Rows backing the adapter; each successful load replaces it with a new ArrayList, and the
     * header click handlers sort it in place and cast it back to ArrayList for the adapter.
     */
    private List<WareHouseRank> myData = new ArrayList<WareHouseRank>();

    /**
     * Filter state sent to the service and to the options screen; empty strings are sent as they
     * stand when no option has been chosen.
     */
    private String mClassID = "";
    private String mClass3ID = "";
    private String mClass3Name = "";
    private String mDeptID = "";

    /**
     * Range chosen by the user, kept even when the date filter is off, so the options screen
     * reopens with the same dates.
     */
    private String mStartDate;
    private String mEndDate;

    /**
     * When false, searches use DateTimeUtil.MINDATE..MAXDATE instead of mStartDate..mEndDate.
     */
    private boolean mbDate = true;
    private String mKey = "";

    /**
     * Column totals shown in the footer; Search's onNext resets them to zero before summing, so a
     * repeated search does not add onto old totals.
     */
    private BigDecimal mNum = new BigDecimal(0);    //数量
    private BigDecimal mMoney = new BigDecimal(0);  //金额
    private BigDecimal mCPrice = new BigDecimal(0); //成本
    private BigDecimal mProfit = new BigDecimal(0); //利润

    public MyApplication myApp;
    public RestService2 restService;

    private TextView tvNumberSort;
    private TextView tvMoneySort;
    private TextView tvCPriceSort;
    private TextView tvProfitSort;
    /**
     * Header column currently showing a sort arrow; starts as the amount column, which is the
     * default sort after each load.
     */
    private TextView tvDefaultSort;

    private TextView tvProfitPercent;//毛利率
    private TextView tvProfitAvarage;//平均毛利

    @Override
    protected int initContentView() {
        return R.layout.activity_rank_ware_house;
    }

    @Override
    protected void initData() throws ParseException {

        mainTitle.setText("仓库排行");
        tvRight.setVisibility(View.VISIBLE);

        myApp = (MyApplication) getApplication();
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());

        // Default range runs from DateTimeUtil.getFirstDate() up to today.
        mbDate = true;
        mStartDate = DateTimeUtil.getFirstDate();
        mEndDate = DateTimeUtil.getToday();

        listView = (ListView) findViewById(R.id.listView);
        // An empty header shifts list positions by one; its item is null, which the row click
        // handler checks for.
        ViewStub stub = new ViewStub(this);
        listView.addHeaderView(stub);

        // In the LIANSUO version, a user limited to one department is locked to that department;
        // onActivityResult then never overwrites mDeptID.
        if(MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO && MyApplication.isOnlyDept()){
            mDeptID = MyApplication.getDeptID();
        }

        tvProfitPercent = (TextView) findViewById(R.id.tv_ColProfitPercent);
        tvProfitAvarage = (TextView) findViewById(R.id.tv_ColProfitAvarage);
        // The profit rate and average profit columns exist only in the LIANSUO version, matching
        // the per-row fields bindView shows or hides.
        if(MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO ){
            tvProfitPercent.setVisibility(View.VISIBLE);
            tvProfitAvarage.setVisibility(View.VISIBLE);
        }
        else{
            tvProfitPercent.setVisibility(View.GONE);
            tvProfitAvarage.setVisibility(View.GONE);
        }

        tvNumberSort = (TextView) findViewById(R.id.tv_ColNumber);
        tvMoneySort = (TextView) findViewById(R.id.tv_ColMoney);
        tvDefaultSort = tvMoneySort;//默认 金额排序
        tvCPriceSort = (TextView) findViewById(R.id.tv_ColCPrice);
        tvProfitSort = (TextView) findViewById(R.id.tv_ColProfit);


        // Each header toggles via its view tag: a null or "0" tag sorts descending, shows the up
        // arrow and stores "1"; a "1" tag sorts ascending, shows the down arrow and stores "0". So
        // the first click always gives descending, the second ascending.
        tvNumberSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.eSort sort ;
                if(v.getTag()!=null && !v.getTag().equals("0")){
                    v.setTag("0");
                    SetTextViewDraw(tvNumberSort,Common.eArrow.DOWN);
                    sort = MyApplication.eSort.Number;
                }
                else
                {
                    v.setTag("1");
                    SetTextViewDraw(tvNumberSort,Common.eArrow.UP);
                    sort = MyApplication.eSort.NumberDesc;
                }
                // Sorting works on myData in place; setData passes the same list back so the
                // adapter redraws in the new order. Before any load myAdapter is null and only the
                // arrow changes.
                sortInfo(sort);
                if(myAdapter!=null){
                    myAdapter.setData((ArrayList<WareHouseRank>)myData);
                }
            }
        });
        // Same toggle as the quantity header, for amount; after a load its tag is already "1", so
        // its first click sorts ascending.
        tvMoneySort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.eSort sort ;
                if(v.getTag()!=null && !v.getTag().equals("0")){
                    v.setTag("0");
                    SetTextViewDraw(tvMoneySort,Common.eArrow.DOWN);
                    sort = MyApplication.eSort.Money;
                }
                else
                {
                    v.setTag("1");
                    SetTextViewDraw(tvMoneySort,Common.eArrow.UP);
                    sort = MyApplication.eSort.MoneyDesc;
                }
                sortInfo(sort);
                if(myAdapter!=null){
                    myAdapter.setData((ArrayList<WareHouseRank>)myData);
                }
            }
        });
        // Same toggle as the quantity header, for cost.
        tvCPriceSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.eSort sort ;
                if(v.getTag()!=null && !v.getTag().equals("0")){
                    v.setTag("0");
                    SetTextViewDraw(tvCPriceSort,Common.eArrow.DOWN);
                    sort = MyApplication.eSort.Cost;
                }
                else
                {
                    v.setTag("1");
                    SetTextViewDraw(tvCPriceSort,Common.eArrow.UP);
                    sort = MyApplication.eSort.CostDesc;
                }
                sortInfo(sort);
                if(myAdapter!=null){
                    myAdapter.setData((ArrayList<WareHouseRank>)myData);
                }
            }
        });
        // Same toggle as the quantity header, for profit.
        tvProfitSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.eSort sort ;
                if(v.getTag()!=null && !v.getTag().equals("0")){
                    v.setTag("0");
                    SetTextViewDraw(tvProfitSort,Common.eArrow.DOWN);
                    sort = MyApplication.eSort.Profit;
                }
                else
                {
                    v.setTag("1");
                    SetTextViewDraw(tvProfitSort,Common.eArrow.UP);
                    sort = MyApplication.eSort.ProfitDesc;
                }
                sortInfo(sort);
                if(myAdapter!=null){
                    myAdapter.setData((ArrayList<WareHouseRank>)myData);
                }
            }
        });

        //毛利率
        tvProfitPercent.setOnClickListener((View v) -> {
            // Same toggle, sorting on the percent each row gets in onNext.
            MyApplication.eSort sort;
            if(v.getTag()!=null && !v.getTag().equals("0")){
                v.setTag("0");
                SetTextViewDraw(tvProfitPercent,Common.eArrow.DOWN);
                sort = MyApplication.eSort.Percent;
            }
            else
            {
                v.setTag("1");
                SetTextViewDraw(tvProfitPercent,Common.eArrow.UP);
                sort = MyApplication.eSort.PercentDesc;
            }
            sortInfo(sort);
            if(myAdapter!=null){
                myAdapter.setData((ArrayList<WareHouseRank>)myData);
            }
        });

        //平均毛利
        tvProfitAvarage.setOnClickListener((View v) -> {
            // Same toggle, sorting on the per-unit average each row gets in onNext.
            MyApplication.eSort sort;
            if(v.getTag()!=null && !v.getTag().equals("0")){
                v.setTag("0");
                SetTextViewDraw(tvProfitAvarage,Common.eArrow.DOWN);
                sort = MyApplication.eSort.Avarage;
            }
            else
            {
                v.setTag("1");
                SetTextViewDraw(tvProfitAvarage,Common.eArrow.UP);
                sort = MyApplication.eSort.AvarageDesc;
            }
            sortInfo(sort);
            if(myAdapter!=null){
                myAdapter.setData((ArrayList<WareHouseRank>)myData);
            }
        });

        //特定服务器地址下，分类ID固定为0000
        if(MyApplication.getServerUrl().indexOf("d463f655e8") != -1  ||  MyApplication.getServerUrl().indexOf("350d242738") != -1){
            mClassID = "0000";
        }

        // First load uses the default month-to-date range and any locked department.
        Search(mClass3ID,mClassID,mDeptID, mStartDate, mEndDate, mKey);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //设置标题列右侧的排序箭头
    public  void SetTextViewDraw(TextView clickTextView,Common.eArrow pic)
    {
        //首次选择新的标题，先把上一个选择的去掉
        if(tvDefaultSort != clickTextView){
            // Switching columns clears the old column's arrow and resets its tag to "0", so
            // returning to it starts again at descending.
            tvDefaultSort.setCompoundDrawables(null,null,null,null);
            tvDefaultSort.setTag("0");
            tvDefaultSort = clickTextView;
        }

        Drawable drawable ;
        if(pic == Common.eArrow.DOWN){
            drawable = getResources().getDrawable(R.drawable.ic_sort_down);
        }
        else{
            drawable = getResources().getDrawable(R.drawable.ic_sort_up);
        }
        // setCompoundDrawables draws nothing useful without bounds, so the bounds are set to the
        // drawable's minimum size first.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        clickTextView.setCompoundDrawables(null,null,drawable,null);
    }

    /**
     * 排序
     * @param column
     */
    private void sortInfo(final MyApplication.eSort column) {
        // One comparator serves every column: the plain cases compare p1 to p2 for ascending, the
        // Desc cases swap the operands for descending; any other enum value compares equal and
        // leaves the order unchanged.
        Comparator<WareHouseRank> comparator = new Comparator<WareHouseRank>() {
            public int compare(WareHouseRank p1, WareHouseRank p2) {
                int result = 0;
                switch (column) {
                    case Number:
                        result = p1.getNumber().compareTo(p2.getNumber());
                        break;
                    case Money:
                        result = p1.getMoney().compareTo(p2.getMoney());
                        break;
                    case Cost:
                        result = p1.getCPrice().compareTo(p2.getCPrice());
                        break;
                    case Profit:
                        result = p1.getLirun().compareTo(p2.getLirun());
                        break;
                    case NumberDesc:
                        result = p2.getNumber().compareTo(p1.getNumber());
                        break;
                    case MoneyDesc:
                        result = p2.getMoney().compareTo(p1.getMoney());
                        break;
                    case CostDesc:
                        result = p2.getCPrice().compareTo(p1.getCPrice());
                        break;
                    case ProfitDesc:
                        result = p2.getLirun().compareTo(p1.getLirun());
                        break;
                    case Percent:
                        result = p1.getPercent().compareTo(p2.getPercent());
                        break;
                    case PercentDesc:
                        result = p2.getPercent().compareTo(p1.getPercent());
                        break;
                    case Avarage:
                        result = p1.getAvarage().compareTo(p2.getAvarage());
                        break;
                    case AvarageDesc:
                        result = p2.getAvarage().compareTo(p1.getAvarage());
                        break;
                }
                return result;
            }
        };

        try {
            // Collections.sort is stable, so rows with equal values keep their relative order from
            // the service or from the previous sort.
            Collections.sort(myData, comparator);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result from the options screen with its RESULT_CODE reloads the list; other
        // results pass straight to the superclass.
        if(requestCode == REQUEST_CODE && resultCode == RankWareHouseOptionActivity.RESULT_CODE){

            Bundle bundle = data.getExtras();
            mClassID = bundle.getString("classid","");
            mClass3ID = bundle.getString("class3id","");
            mClass3Name = bundle.getString("class3name","");
            mbDate = bundle.getBoolean("datechecked",true);
            // Dates are stored unchanged so the options screen can show them again, even when the
            // date filter is off.
            mStartDate = bundle.getString("startdate");
            mEndDate = bundle.getString("enddate");
            mKey = bundle.getString("key");

            String startDate = mStartDate;
            String endDate = mEndDate;
            // With the date filter off, the widest range is searched; these local values also
            // become the dates the detail screen receives.
            if(!mbDate)
            {
                startDate = DateTimeUtil.MINDATE;
                endDate = DateTimeUtil.MAXDATE;
            }

            //取出部门ID
            if(MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO && MyApplication.isOnlyDept() == false){
                // Department comes from the options screen only when the user is not locked to one
                // department.
                mDeptID = bundle.getString("deptid","");
            }

            Search(mClass3ID,mClassID,mDeptID, startDate, endDate, mKey);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Dates are final because the row click handler built in onNext captures them and passes them
     * to the detail screen.
     */
    private void Search(String class3ID,String classID, String deptID, final String StartDate, final String EndDate, String key){
        final Dialog progressDialog = new Dialog(this, R.style.progress_dialog);
        progressDialog.setContentView(R.layout.dialog);
        // The dialog is cancelable, but cancelling only hides it; the request keeps running and
        // onNext still rebuilds the list.
        progressDialog.setCancelable(true);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = progressDialog.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");

        // The request runs on the io scheduler and every callback below runs on the main thread,
        // so they may touch views directly.
        restService.getService().getWareHouseRankList(MyApplication.getBaseName(),class3ID,classID,deptID,StartDate,EndDate,key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<WareHouseRank>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs on subscribe, before any data, so the dialog shows while
                        // the request is pending.
                        try {
                            progressDialog.show();
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onCompleted() {
                        // The dialog is dismissed both on completion and on error; exceptions from
                        // dismiss are ignored.
                        if(progressDialog != null && progressDialog.isShowing()){
                            try{
                                progressDialog.dismiss();
                            }catch (Exception e2){

                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        if(progressDialog != null && progressDialog.isShowing()){
                            try{
                                progressDialog.dismiss();
                            }catch (Exception e1){

                            }
                        }
                        // The exception's message is shown when it has one; otherwise the fixed
                        // failure text is used.
                        String errMsg = "查询失败";
                        if(e!=null && e.getMessage()!=null){
                            errMsg = e.getMessage();
                        }
                        Toast.makeText(RankWareHouseActivity.this,errMsg, Toast.LENGTH_LONG).show();
                    }
                    @Override
                    public void onNext(List<WareHouseRank> list) {

                        String privilege = MyApplication.getPrivilege(); //用户权限
                        // A new list and zero totals are set before the loop, so the adapter built
                        // below reflects only this response.
                        myData = new ArrayList<WareHouseRank>();
                        mNum = new BigDecimal(0);
                        mMoney = new BigDecimal(0);
                        mCPrice = new BigDecimal(0);
                        mProfit = new BigDecimal(0);

                        // An empty result shows a notice but still runs the rest, building an
                        // empty adapter and an all-zero footer.
                        if(list.size()==0){
                            Toast.makeText(RankWareHouseActivity.this,"没有查询到相关数据！", Toast.LENGTH_LONG).show();
                        }

                        for(WareHouseRank otmp:list){
                            // Profit rate = profit × 100 ÷ amount, rounded half up to 2 places,
                            // and 0 when amount is zero; for example profit 25 on amount 200 gives
                            // 2500 ÷ 200 = 12.50.
                            if(otmp.getMoney().compareTo(BigDecimal.valueOf(0))==0){
                                otmp.setPercent(BigDecimal.valueOf(0));
                            }
                            else{
                                try{
                                    otmp.setPercent(otmp.getLirun().multiply(BigDecimal.valueOf(100)).divide(otmp.getMoney(),2,BigDecimal.ROUND_HALF_UP));
                                }
                                catch (Exception e){
                                    LogUtil.d(e.getMessage());
                                    otmp.setPercent(BigDecimal.valueOf(0));
                                }
                            }

                            // Average profit = profit ÷ quantity, rounded half up to 2 places, and
                            // 0 when quantity is zero; for example profit 10 over quantity 3 gives
                            // 3.33.
                            if(otmp.getNumber().compareTo(BigDecimal.valueOf(0))==0){
                                otmp.setAvarage(BigDecimal.valueOf(0));
                            }
                            else{
                                try{
                                    otmp.setAvarage(otmp.getLirun().divide(otmp.getNumber(),2,BigDecimal.ROUND_HALF_UP));
                                }
                                catch (Exception e){
                                    otmp.setAvarage(BigDecimal.valueOf(0));
                                }
                            }
                            myData.add(otmp);
                            // Totals cover every row returned, whatever privilege later masks in
                            // the display.
                            mNum = mNum.add(otmp.getNumber());
                            mMoney = mMoney.add(otmp.getMoney());
                            mCPrice = mCPrice.add(otmp.getCPrice());
                            mProfit = mProfit.add(otmp.getLirun());
                        }

                        // Every load ends sorted by amount descending with the up arrow on the
                        // amount header, and its tag set to "1" to match the toggle rule.
                        SetTextViewDraw(tvMoneySort,Common.eArrow.UP); //默认为总金额降序
                        tvMoneySort.setTag("1");
                        sortInfo(MyApplication.eSort.MoneyDesc);

                        // The adapter holds the same myData list the header handlers sort, so
                        // their setData calls redraw this data.
                        myAdapter = new MyAdapter<WareHouseRank>(
                                (ArrayList<WareHouseRank>)myData,
                                R.layout.item_warehouserank) {
                            @Override
                            public void bindView(ViewHolder holder, WareHouseRank obj) {
                                holder.setText(R.id.tv_WareHouseName, obj.getWareHouseName());
                                holder.setText(R.id.tv_Num, "数量:" + Common.ZeroFormat(obj.getNumber()));
                                holder.setText(R.id.tv_Money, "金额:" + Common.ZeroFormat(obj.getMoney()));
                                //按权限显示成本与毛利，无权限时显示**
                                String strCPrice = "**";
                                String strProfit = "**";
                                // When isSysState is true both cost and profit show; otherwise
                                // each depends on a privilege code found in the user's privilege
                                // string, and "**" stays in place of any value not allowed.
                                if(MyApplication.isSysState()){  //独立用
                                    strCPrice = Common.ZeroFormat(obj.getCPrice());
                                    strProfit = Common.ZeroFormat(obj.getLirun());
                                }
                                else{
                                    if(privilege.indexOf(MainActivity.SHOW_CHENGBEN)!=-1){
                                        strCPrice = Common.ZeroFormat(obj.getCPrice());
                                    }
                                    // Holding SHOW_LIRUN shows cost as well as profit in each row.
                                    if(privilege.indexOf(MainActivity.SHOW_LIRUN)!=-1){
                                        strCPrice = Common.ZeroFormat(obj.getCPrice());
                                        strProfit = Common.ZeroFormat(obj.getLirun());
                                    }
                                }
                                holder.setText(R.id.tv_CPrice, "成本:" + strCPrice);
                                holder.setText(R.id.tv_Profit, "毛利:" + strProfit);

                                //连锁版显示毛利率与平均毛利，其他版本隐藏
                                TextView tvPercent = (TextView) holder.getView(R.id.tv_ProfitPercent);  //毛利率
                                TextView tvAvarage = (TextView) holder.getView(R.id.tv_ProfitAvarage);  //平均毛利
                                // Rate and average are shown per row only in the LIANSUO version,
                                // matching the headers set in initData.
                                if(MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO){
                                    tvPercent.setVisibility(View.VISIBLE);
                                    tvAvarage.setVisibility(View.VISIBLE);
                                    tvPercent.setText("毛利率:" + obj.getPercent() + "%");
                                    tvAvarage.setText("平均毛利:" + obj.getAvarage());
                                }
                                else{
                                    tvPercent.setVisibility(View.GONE);
                                    tvAvarage.setVisibility(View.GONE);
                                }
                            }
                        };

                        // Replacing the adapter and the click listener on each load drops the ones
                        // from any earlier search.
                        listView.setAdapter(myAdapter);

                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                                // The empty header row returns null here, so a tap on it does
                                // nothing.
                                WareHouseRank sale = (WareHouseRank)listView.getItemAtPosition(position);
                                if(sale == null){
                                    return;
                                }
                                String warehouseid = sale.getWareHouseID();
                                String warehousename = sale.getWareHouseName();

                                Intent intent = new Intent(RankWareHouseActivity.this, RankWareHouseDetailActivity.class);
                                intent.putExtra("warehouseid", warehouseid);
                                intent.putExtra("warehousename", warehousename);
                                // The detail screen gets the dates actually searched, which are
                                // MINDATE..MAXDATE when the date filter is off.
                                intent.putExtra("classid", mClassID);
                                intent.putExtra("startdate", StartDate);
                                intent.putExtra("enddate", EndDate);
                                intent.putExtra("key", mKey);

                                startActivity(intent);
                            }
                        });

                        // The footer shows totals for the whole result; with a "**" default, cost
                        // and profit are each shown only where isSysState is true or the user has
                        // that item's own privilege code.
                        TextView tv =(TextView) findViewById(R.id.tv_sum);
                        //按权限显示合计成本与利润，无权限时显示**
                        String strCPrice = "**";
                        String strProfit = "**";
                        if(MyApplication.isSysState()){  //独立用
                            strCPrice = Common.ZeroFormat(mCPrice);
                            strProfit = Common.ZeroFormat(mProfit);
                        }
                        else{
                            if(privilege.indexOf(MainActivity.SHOW_CHENGBEN)!=-1){
                                strCPrice = Common.ZeroFormat(mCPrice);
                            }
                            if(privilege.indexOf(MainActivity.SHOW_LIRUN)!=-1){
                                strProfit = Common.ZeroFormat(mProfit);
                            }
                        }
                        // Quantity and amount totals are always shown; only cost and profit are
                        // masked.
                        String msg = "数量：" + Common.ZeroFormat(mNum)
                                + " 金额：" + Common.ZeroFormat(mMoney)
                                + " 成本：" + strCPrice
                                + " 利润：" + strProfit;
                        tv.setText(msg);
                    }
                });

    }

    /**
     * Back controls close the screen; the right-hand title control opens the options screen with
     * the current filter.
     */
    @OnClick({R.id.rl_back, R.id.tv_Right, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_Right:
                // The stored user dates and date flag are sent, not the MINDATE..MAXDATE pair, so
                // the options screen shows what the user last chose.
                Intent intent = new Intent(this, RankWareHouseOptionActivity.class);
                intent.putExtra("datechecked",mbDate);
                intent.putExtra("startdate", mStartDate);
                intent.putExtra("enddate", mEndDate);
                intent.putExtra("deptid", mDeptID);
                intent.putExtra("classid", mClassID);
                intent.putExtra("class3id", mClass3ID);
                intent.putExtra("class3name", mClass3Name);
                intent.putExtra("key", mKey);
                // The result comes back to onActivityResult under REQUEST_CODE, which stores the
                // new filter and searches again.
                startActivityForResult(intent,REQUEST_CODE);
                break;
        }
    }

}
