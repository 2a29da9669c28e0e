/*
 * Fetches a list of XSV_ClientResDetail rows from the server for a class, department, date range
 * and key, then shows them with per-column sorting and a totals line. initData sets default
 * filters and wires the sort headers, then calls Search; its subscriber rebuilds myData, derives
 * each row's percent and average, sums the totals, sorts by money descending and installs a new
 * adapter. Header clicks re-sort myData in place through sortInfo and pass it to the current
 * adapter, with SetTextViewDraw keeping the arrow on one column. Filters come back from
 * RankBrandOptionActivity through onActivityResult, which runs Search again.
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

/**
 * Holds the current filter values, the loaded rows and their totals, so the options screen and the
 * detail screen can both be handed the values last used.
 */
public class RankBrandActivity extends BaseActivity {
    private static String TAG = "RankBrandActivity";
    public MyApplication myApp;
    public RestService2 restService;
    private ListView listView;
    /**
     * Replaced by a new adapter on every successful search and null until the first result, which
     * is why the sort handlers check it before calling setData.
     */
    private MyAdapter<XSV_ClientResDetail> myAdapter = null;
    /**
     * The list the adapter shows; sortInfo reorders it in place, and onNext assigns a fresh
     * ArrayList on each result before filling it.
     */
    private List<XSV_ClientResDetail> myData = new ArrayList<>();
    private String mDeptID = "";
    private String mClassID = "";
    /**
     * When false, onActivityResult searches with DateTimeUtil.MINDATE to MAXDATE instead of the
     * chosen dates, but the chosen dates are still kept for the options screen.
     */
    private boolean mbDate = true;
    private String mStartDate;
    private String mEndDate;
    private String mKey = "";
    /**
     * Running totals over every row of the last result, reset to zero at the start of onNext and
     * shown in tv_sum.
     */
    private BigDecimal mNum = new BigDecimal(0);
    private BigDecimal mMoney = new BigDecimal(0);
    private BigDecimal mCPrice = new BigDecimal(0);
    private BigDecimal mProfit = new BigDecimal(0);
    /**
     * Ties the options screen launched from tv_Right to the check in onActivityResult.
     */
    private static int REQUEST_CODE = 3;
    private TextView tvNumberSort ;
    private TextView tvMoneySort;
    private TextView tvCPriceSort ;
    private TextView tvProfitSort;
    private TextView tvProfitPercent;
    private TextView tvProfitAvarage;
    /**
     * The column that currently carries a sort arrow; SetTextViewDraw clears its arrow and tag
     * when another column is clicked.
     */
    private TextView tvDefaultSort;

    @BindView(R.id.tv_Right)
    TextView tvRight;

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_back)
    TextView tvBack;

    @Override
    protected int initContentView() {
        return R.layout.activity_rank_brand;
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("品牌排行");
        tvRight.setVisibility(View.VISIBLE);
        myApp = (MyApplication) getApplication();
        // The service is built from the server URL and ticket held by MyApplication at this
        // moment, and every Search in this activity reuses it.
        restService = new RestService2 (MyApplication.getServerUrl(), MyApplication.getTicket());
        mbDate = true;
        // The first search covers the first date given by DateTimeUtil.getFirstDate() through
        // today; mbDate starts true so these dates are used as they are.
        mStartDate = DateTimeUtil.getFirstDate();
        mEndDate = DateTimeUtil.getToday();
        listView=(ListView)this.findViewById(R.id.listView);
        // An empty ViewStub is added as a list header, so adapter items start at list position 1
        // and position 0 yields no row.
        ViewStub vs = new ViewStub(this);
        listView.addHeaderView(vs);
        // In the LIANSUO version with only one department, the department is fixed here and
        // onActivityResult will not replace it.
        if (MyApplication.getSoftVersion()== MyApplication.enumSoftVersion.LIANSUO && MyApplication.isOnlyDept()){
            mDeptID = MyApplication.getDeptID();
        }
        this.tvProfitPercent=findViewById(R.id.tv_ColProfitPercent);
        this.tvProfitAvarage =findViewById(R.id.tv_ColProfitAvarage);
        // The percent and average columns exist only for the LIANSUO version, and the row binding
        // below applies the same rule.
        if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO){
            tvProfitPercent.setVisibility(View.VISIBLE);
            tvProfitAvarage.setVisibility(View.VISIBLE);
        }else{
            tvProfitPercent.setVisibility(View.GONE);
            tvProfitAvarage.setVisibility(View.GONE);
        }
        mClassID = "";
        this.tvNumberSort =findViewById(R.id.tv_ColNumber);
        this.tvMoneySort = findViewById(R.id.tv_ColMoney);
        // Money is the starting sort column, matching the money-descending sort that onNext
        // applies after each load.
        this.tvDefaultSort=tvMoneySort ;
        this.tvCPriceSort = findViewById(R.id.tv_ColCPrice);
        this.tvProfitSort = findViewById(R.id.tv_ColProfit);
       // Each sort header keeps its state in its view tag: null or "0" means the next click sorts
       // descending with the UP arrow and sets "1"; "1" means it sorts ascending with the DOWN
       // arrow and sets "0". The remaining headers repeat this pattern.
       tvNumberSort.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               if (v.getTag() ==null || v.getTag().equals("0")) {
                   v.setTag("1");
                   SetTextViewDraw(tvNumberSort, Common.eArrow.UP);
                   sortInfo(MyApplication.eSort.NumberDesc);
               } else {
                   v.setTag("0");
                   SetTextViewDraw(tvNumberSort, Common.eArrow.DOWN);
                   sortInfo(MyApplication.eSort.Number);
               }

               // sortInfo only reorders myData, so the adapter has to receive the list again to
               // redraw in the new order.
               if (myAdapter != null) {
                   myAdapter.setData((ArrayList) myData);
               }
           }
       });
        tvMoneySort.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (v.getTag()==null || v.getTag().equals("0")){
                    v.setTag("1");
                    SetTextViewDraw(tvMoneySort,Common.eArrow.UP);
                    sortInfo(MyApplication.eSort.MoneyDesc);
                } else {
                    v.setTag("0");
                    SetTextViewDraw(tvMoneySort,Common.eArrow.DOWN);
                    sortInfo(MyApplication.eSort.Money);
                }
                if (myAdapter!=null){
                    myAdapter.setData((ArrayList<XSV_ClientResDetail>) myData);
                }
            }
        });
        tvCPriceSort.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (v.getTag()==null || v.getTag().equals("0")){
                    v.setTag("1");
                    SetTextViewDraw(tvCPriceSort,Common.eArrow.UP);
                    sortInfo(MyApplication.eSort.CostDesc);
                } else {
                    v.setTag("0");
                    SetTextViewDraw(tvCPriceSort,Common.eArrow.DOWN);
                    sortInfo(MyApplication.eSort.Cost);
                }
                if (myAdapter!=null){
                    myAdapter.setData((ArrayList<XSV_ClientResDetail>) myData);
                }
            }
        });
        tvProfitSort.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (v.getTag()==null || v.getTag().equals("0")){
                    v.setTag("1");
                    SetTextViewDraw(tvProfitSort,Common.eArrow.UP);
                    sortInfo(MyApplication.eSort.ProfitDesc);
                } else {
                    v.setTag("0");
                    SetTextViewDraw(tvProfitSort,Common.eArrow.DOWN);
                    sortInfo(MyApplication.eSort.Profit);
                }
                if (myAdapter!=null){
                    myAdapter.setData((ArrayList<XSV_ClientResDetail>) myData);
                }
            }
        });
        this.tvProfitPercent.setOnClickListener(view -> {
            if (view.getTag()==null || view.getTag().equals("0")){
                view.setTag("1");
                SetTextViewDraw(tvProfitPercent,Common.eArrow.UP);
                sortInfo(MyApplication.eSort.PercentDesc);
            } else {
                view.setTag("0");
                SetTextViewDraw(tvProfitPercent,Common.eArrow.DOWN);
                sortInfo(MyApplication.eSort.Percent);
            }
            if (myAdapter!=null){
                myAdapter.setData((ArrayList<XSV_ClientResDetail>) myData);
            }
        });
        this.tvProfitAvarage.setOnClickListener(view -> {
            if (view.getTag()==null || view.getTag().equals("0")){
                view.setTag("1");
                SetTextViewDraw(tvProfitAvarage,Common.eArrow.UP);
                sortInfo(MyApplication.eSort.AvarageDesc);
            } else {
                view.setTag("0");
                SetTextViewDraw(tvProfitAvarage,Common.eArrow.DOWN);
                sortInfo(MyApplication.eSort.Avarage);
            }
            if (myAdapter!=null){
                myAdapter.setData((ArrayList<XSV_ClientResDetail>) myData);
            }
        });
        // When the server URL contains either of these two fixed substrings, the class filter
        // starts as "0000" instead of empty.
        if (MyApplication.getServerUrl().indexOf("d463f655e8")!=-1 || MyApplication.getServerUrl().indexOf("350d242738") != -1){
            mClassID = "0000";
        }
        // Runs the first query with the defaults set above; later queries come only from
        // onActivityResult.
        Search(mClassID,mDeptID, mStartDate, mEndDate, mKey);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Moves the sort arrow to tvSort and shows the given direction on it.
     */
    public void SetTextViewDraw(TextView tvSort,Common.eArrow arrow) {
        // Switching to another column clears the old column's arrow and resets its tag to "0", so
        // the first click on the newly chosen column always sorts descending.
        if (this.tvDefaultSort!=tvSort){
            tvDefaultSort.setCompoundDrawables(null,null,null,null);
            this.tvDefaultSort.setTag("0");
            this.tvDefaultSort = tvSort;
        }
        int drawable=(arrow== Common.eArrow.DOWN) ? R.drawable.ic_sort_down:R.drawable.ic_sort_up;
        Drawable dw = getResources().getDrawable(drawable);
        // setCompoundDrawables needs explicit bounds, so the drawable is sized to its minimum
        // width and height before being placed on the right side.
        dw.setBounds(0,0,dw.getMinimumWidth(),dw.getMinimumHeight());
        tvSort.setCompoundDrawables(null,null,dw,null);
    }

    /**
     * Sorts myData in place by the chosen column: the plain cases compare the first row to the
     * second for ascending order, and the Desc cases swap the operands for descending order.
     */
    private void sortInfo(final MyApplication.eSort column) {
        Comparator cinfo = new Comparator<XSV_ClientResDetail>() {
            @Override
            public int compare(XSV_ClientResDetail scheckInfo, XSV_ClientResDetail scheckInfo1) {
                int iRetVal = 0;
                // A column value not listed here gives 0 for every pair, which leaves the order as
                // it was.
                switch (column) {
                    case Number:
                        iRetVal = scheckInfo.getNumber().compareTo(scheckInfo1.getNumber());
                        break;
                    case Money:
                        iRetVal = scheckInfo.getMoney().compareTo(scheckInfo1.getMoney());
                        break;
                    case Cost:
                        iRetVal = scheckInfo.getCPrice().compareTo(scheckInfo1.getCPrice());
                        break;
                    case Profit:
                        iRetVal = scheckInfo.getLirun().compareTo(scheckInfo1.getLirun());
                        break;
                    case NumberDesc:
                        iRetVal = scheckInfo1.getNumber().compareTo(scheckInfo.getNumber());
                        break;
                    case MoneyDesc:
                        iRetVal = scheckInfo1.getMoney().compareTo(scheckInfo.getMoney());
                        break;
                    case CostDesc:
                        iRetVal = scheckInfo1.getCPrice().compareTo(scheckInfo.getCPrice());
                        break;
                    case ProfitDesc:
                        iRetVal = scheckInfo1.getLirun().compareTo(scheckInfo.getLirun());
                        break;
                    case Percent:
                        iRetVal=scheckInfo.getPercent().compareTo(scheckInfo1.getPercent());
                        break;
                    case PercentDesc:
                        iRetVal = scheckInfo1.getPercent().compareTo(scheckInfo.getPercent());
                        break;
                    case Avarage:
                        iRetVal=scheckInfo.getAvarage().compareTo(scheckInfo1.getAvarage());
                        break;
                    case AvarageDesc:
                        iRetVal = scheckInfo1.getAvarage().compareTo(scheckInfo.getAvarage());
                        break;
                }
                return iRetVal;
            }
        };
        // Any exception thrown while comparing, for example a null value in the chosen column, is
        // dropped, and myData stays in whatever order the sort had reached.
        try {
            Collections.sort(myData, cinfo);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs only for results from the options screen that return its RESULT_CODE; other results
        // go straight to the superclass.
        if (requestCode == REQUEST_CODE && resultCode == RankBrandOptionActivity.RESULT_CODE) {
            Bundle bundle = data.getExtras();
            // The department filter is taken from the options only for the LIANSUO version without
            // a single fixed department; otherwise mDeptID keeps its earlier value.
            if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO && !MyApplication.isOnlyDept()){
                mDeptID = bundle.getString("deptid", "");
            }
            mClassID = bundle.getString("classid", "");
            mbDate = bundle.getBoolean("datechecked", true);
            mStartDate = bundle.getString("startdate");
            mEndDate = bundle.getString("enddate");
            mKey = bundle.getString("key");
            // The effective range defaults to the widest span DateTimeUtil offers and narrows to
            // the picked dates only when the date box was checked.
            String _StartDate =DateTimeUtil.MINDATE;
            String _EndDate   =DateTimeUtil.MAXDATE;
            if (mbDate) {
                _StartDate = mStartDate;
                _EndDate   = mEndDate;
            }
            // Uses the effective dates, and the row-click handler created in this Search later
            // passes these same dates to the detail screen.
            Search(mClassID,mDeptID, _StartDate, _EndDate, mKey);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Queries the rank list on an IO thread and handles the result on the main thread, keeping a
     * cancelable progress dialog shown during the request.
     */
    private void Search(String classid,String deptid, String StartDate, String EndDate, String key) {
        //创建进度条对象
        final Dialog pd = new Dialog(this, R.style.progress_dialog);
        //给进度条设置布局
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");
        // The base name from MyApplication is sent along with the five filters passed in.
        restService.getService().getBrandRankList(MyApplication.getBaseName(),classid,deptid,StartDate,EndDate,key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<XSV_ClientResDetail>>() {
                    // onStart runs on the thread that subscribes, which is the UI thread here; a
                    // failure to show the dialog is ignored so the request still proceeds.
                    @Override
                    public void onStart() {
                        super.onStart();
                        try{
                            pd.show();
                        }catch(Exception ignored){

                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (pd!=null && pd.isShowing()) {
                            pd.dismiss();
                        }
                    }

                    // The dialog is closed first, then the exception's message is shown, or a
                    // fixed fallback text when there is no exception or no message.
                    @Override
                    public void onError(Throwable e) {
                        if (pd!=null && pd.isShowing())
                            pd.dismiss();
                        String msg = "查询失败";
                        if (e!=null && e.getMessage()!=null){
                            msg = e.getMessage();
                        }
                        Toast.makeText(RankBrandActivity.this,msg,Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onNext(List<XSV_ClientResDetail> data) {
                        String Privilige = MyApplication.getPrivilege();
                        // A new list and zeroed totals are used for every result, so rows from an
                        // earlier query never mix with this one.
                        myData=new ArrayList<>();

                        mNum = new BigDecimal(0);
                        mMoney = new BigDecimal(0);
                        mCPrice = new BigDecimal(0);
                        mProfit = new BigDecimal(0);
                        // An empty result still runs the rest of this method, so the list shows no
                        // rows and every total shows zero.
                        if (data.size() == 0) {
                            Toast.makeText(RankBrandActivity.this, "没有查询到相关数据！", Toast.LENGTH_LONG).show();
                        }

                        for (XSV_ClientResDetail scheck : data) {
                            // Percent is Lirun times 100 divided by Money, rounded half-up to 2
                            // places; for example Lirun 25 and Money 200 give 2500 / 200 = 12.50.
                            // A zero Money, or any exception during the math, sets it to 0.
                            if (scheck.getMoney().compareTo(BigDecimal.valueOf(0))==0){
                                scheck.setPercent(BigDecimal.valueOf(0));
                            }else {
                                try {
                                    scheck.setPercent(scheck.getLirun().multiply(
                                        BigDecimal.valueOf(100)).divide(scheck.getMoney(),2,BigDecimal.ROUND_HALF_UP));
                                }
                                catch (Exception ex){
                                    LogUtil.d(ex.getMessage());
                                    scheck.setPercent(BigDecimal.valueOf(0));
                                }
                            }
                            // Average is Lirun divided by Number, rounded half-up to 2 places; for
                            // example 10 / 3 gives 3.33. A zero Number, or any exception, sets it
                            // to 0.
                            if (scheck.getNumber().compareTo(BigDecimal.valueOf(0))==0){
                                scheck.setAvarage(BigDecimal.valueOf(0));
                            } else {
                                try {
                                    scheck.setAvarage(scheck.getLirun().divide(scheck.getNumber(), 2,BigDecimal.ROUND_HALF_UP));
                                } catch(Exception ignored){
                                    scheck.setAvarage(BigDecimal.valueOf(0));
                                }
                            }
                            myData.add(scheck);
                            mNum = mNum.add(scheck.getNumber());
                            mMoney = mMoney.add(scheck.getMoney());
                            mCPrice = mCPrice.add(scheck.getCPrice());
                            mProfit = mProfit.add(scheck.getLirun());

                        }
                        // After each load the money column is marked descending with the UP arrow
                        // and tag "1", so the next click on it sorts ascending.
                        SetTextViewDraw(tvMoneySort,Common.eArrow.UP);
                        tvMoneySort.setTag("1");
                        sortInfo(MyApplication.eSort.MoneyDesc);


                        // A new adapter is built over the new myData each time, replacing the one
                        // that the sort handlers were updating.
                        myAdapter = new MyAdapter<XSV_ClientResDetail>((ArrayList<XSV_ClientResDetail>) myData, R.layout.item_brandrank) {
                            @Override
                            public void bindView(ViewHolder holder, XSV_ClientResDetail obj) {
                                holder.setText(R.id.tv_ClassName, obj.getResID());
                                holder.setText(R.id.tv_Num,"数量:"+ Common.ZeroFormat(obj.getNumber()));

                                String Money,CPrice,Profit;
                                Money = Common.ZeroFormat(obj.getMoney());
                                // Cost and profit show "**" unless the system-state flag is set or
                                // the privilege string contains the matching MainActivity
                                // constant; each value is checked on its own.
                                CPrice = "**";
                                Profit = "**";
                                if (MyApplication.isSysState()) {
                                    CPrice = Common.ZeroFormat(obj.getCPrice());
                                    Profit = Common.ZeroFormat(obj.getLirun());
                                } else {
                                    if (Privilige.indexOf(MainActivity.SHOW_CHENGBEN) != -1) {
                                        CPrice = Common.ZeroFormat(obj.getCPrice());
                                    }
                                    if (Privilige.indexOf(MainActivity.SHOW_LIRUN) != -1) {
                                        Profit = Common.ZeroFormat(obj.getLirun());
                                    }
                                }

                                holder.setText(R.id.tv_Money,"金额:"+ Money);
                                holder.setText(R.id.tv_CPrice,"成本:"+ CPrice);
                                holder.setText(R.id.tv_Profit,"毛利:"+ Profit);

                                TextView tvProfitPercent = (TextView)holder.getView(R.id.tv_ProfitPercent);
                                TextView tvProfitAvarage = (TextView)holder.getView(R.id.tv_ProfitAvarage);
                                // Only the LIANSUO version shows a row's percent and average;
                                // other versions hide both views.
                                if (MyApplication.getSoftVersion()== MyApplication.enumSoftVersion.LIANSUO) {
                                    tvProfitPercent.setVisibility(View.VISIBLE);
                                    tvProfitAvarage.setVisibility(View.VISIBLE);
                                    tvProfitPercent.setText("毛利率:"+String.valueOf(obj.getPercent())+"%");
                                    tvProfitAvarage.setText("平均毛利:"+String.valueOf(obj.getAvarage()));
                                }else{
                                    tvProfitPercent.setVisibility(View.GONE);
                                    tvProfitAvarage.setVisibility(View.GONE);
                                }

                            }
                        };
                        listView.setAdapter(myAdapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // the header stub yields null
                                XSV_ClientResDetail object = (XSV_ClientResDetail) listView.getItemAtPosition(i);
                                if (object == null) {
                                    return;
                                }
                                // The detail screen receives the row's class ID and its ResID as
                                // the class name.
                                String classid = object.getClassID();
                                String CName = object.getResID();
                                Intent intent = new Intent(RankBrandActivity.this, RankBrandDetailActivity.class);
                                intent.putExtra("classid", classid);
                                intent.putExtra("classname", CName);
                                // StartDate and EndDate are the values given to this Search call,
                                // which can be the widest range when the date box was unchecked;
                                // mKey is read when the row is tapped.
                                intent.putExtra("startdate",StartDate);
                                intent.putExtra("enddate",EndDate);
                                intent.putExtra("key",mKey);
                                startActivity(intent);
                            }
                        });
                        // The totals line follows the same masking rule as the rows, but applies
                        // it to the summed cost and profit.
                        TextView cntView = (TextView) findViewById(R.id.tv_sum);
                        String CPrice = "**";
                        String Profit = "**";
                        if (MyApplication.isSysState()) {
                            CPrice = Common.ZeroFormat(mCPrice);
                            Profit = Common.ZeroFormat(mProfit);
                        } else {
                            if (Privilige.indexOf(MainActivity.SHOW_CHENGBEN) != -1) {
                                CPrice = Common.ZeroFormat(mCPrice);
                            }
                            if (Privilige.indexOf(MainActivity.SHOW_LIRUN) != -1) {
                                Profit = Common.ZeroFormat(mProfit);
                            }
                        }
                        cntView.setText("数量：" + Common.ZeroFormat(mNum) + " 金额：" + Common.ZeroFormat(mMoney) + " 成本：" + CPrice + " 利润：" + Profit);


                    }
                });
    }

    /**
     * tv_Right opens the options screen with every current filter, while both back views close
     * this activity.
     */
    @OnClick({R.id.rl_back, R.id.tv_back, R.id.tv_Right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_Right:
                // mStartDate and mEndDate are sent even when the date filter is off, so the
                // options screen shows the last dates that were picked.
                Intent intent = new Intent(RankBrandActivity.this, RankBrandOptionActivity.class);
                intent.putExtra("datechecked", mbDate);
                intent.putExtra("startdate", mStartDate);
                intent.putExtra("enddate", mEndDate);
                intent.putExtra("deptid", mDeptID);
                intent.putExtra("classid",mClassID);
                intent.putExtra("key", mKey);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.rl_back:
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
