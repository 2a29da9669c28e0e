/*
 * Shows a ranking list of goods for a date range, goods class, department and keyword, fetched
 * through RestService2, with column headers that re-sort it. initData prepares the views, wires
 * six sort headers and runs the first Search. The options screen opened from the right title
 * button returns new filters through onActivityResult, and those start a new Search. Each
 * successful load rebuilds myData, works out a percent and an average for every row, sums four
 * totals, sorts by money descending and replaces the adapter and the summary line. A header click
 * sorts myData in place and pushes it back to the adapter, and a row click opens
 * RankResDetailActivity.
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

public class RankResActivity extends BaseActivity
{
    private ListView listView;

    /**
     * The same value is passed to startActivityForResult in onViewClicked and checked in
     * onActivityResult, so the two must stay equal.
     */
    private static int REQUEST_CODE = 3;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_Right)
    TextView tvRight;


    /**
     * tvDefaultSort points at the one header that currently shows a sort arrow. SetTextViewDraw
     * clears that header's arrow when a different header is clicked.
     */
    private TextView tvNumberSort, tvMoneySort, tvCPriceSort, tvProfitSort, tvDefaultSort,tvProfitPercent,tvProfitAvarage;
    /**
     * Stays null until the first onNext, so the header click handlers check for null. Before then
     * a click only reorders myData.
     */
    private MyAdapter<XSV_ClientResDetail> myAdapter = null;
    /**
     * Replaced by a new ArrayList on every load. The ArrayList casts in the click handlers and the
     * adapter rely on that type.
     */
    private List<XSV_ClientResDetail> myData = new ArrayList<>();


    public RestService2 restService;
    public MyApplication myApp;


    /**
     * Stays empty unless the chain edition limits the user to one department (set in initData) or
     * the options screen returns a department.
     */
    private String mDeptID = "";
    private String mClassID = "";
    private String mClassName = "";
    /**
     * When false, searches use DateTimeUtil.MINDATE and MAXDATE. mStartDate and mEndDate are still
     * kept so the options screen can show them again.
     */
    private boolean mbDate = true;
    private String mStartDate,mEndDate,mKey = "";


    /**
     * Running totals of the current result. Each onNext resets them to zero and rebuilds them for
     * the summary line.
     */
    private BigDecimal mNum = new BigDecimal(0);
    private BigDecimal mMoney = new BigDecimal(0);
    private BigDecimal mCPrice = new BigDecimal(0);
    private BigDecimal mProfit = new BigDecimal(0);

    @Override
    protected int initContentView() {
        return R.layout.activity_rank_res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("商品排行");
        tvRight.setVisibility(View.VISIBLE);


        myApp = (MyApplication) this.getApplication();
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());


        mbDate = true;
        mStartDate = DateTimeUtil.getFirstDate();
        mEndDate = DateTimeUtil.getToday();

        listView = (ListView) findViewById(R.id.listView);
        // Adding a header makes adapter positions differ from list positions. That is why the item
        // click uses listView.getItemAtPosition instead of indexing myData.
        ViewStub stub = new ViewStub(this);
        listView.addHeaderView(stub);// 增加头标题

        // A chain-edition user limited to one department always queries their own department.
        // onActivityResult skips the returned deptid for such users.
        if(MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO && MyApplication.isOnlyDept()) {
            mDeptID = MyApplication.getDeptID();
        }

        tvProfitPercent = (TextView) findViewById(R.id.tv_ColProfitPercent);
        tvProfitAvarage = (TextView) findViewById(R.id.tv_ColProfitAvarage);

        // The percent and average columns appear only in the chain edition. bindView applies the
        // same test to each row.
        if(MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO) {
            tvProfitPercent.setVisibility(View.VISIBLE);
            tvProfitAvarage.setVisibility(View.VISIBLE);
        }else{
            tvProfitPercent.setVisibility(View.GONE);
            tvProfitAvarage.setVisibility(View.GONE);
        }




        /************事件**************/
        tvNumberSort = (TextView) findViewById(R.id.tv_ColNumber);
        tvMoneySort = (TextView) findViewById(R.id.tv_ColMoney);
        // Starts on the money column because every load marks money as the active descending sort.
        tvDefaultSort = tvMoneySort;
        tvCPriceSort = (TextView) findViewById(R.id.tv_ColCPrice);
        tvProfitSort = (TextView) findViewById(R.id.tv_ColProfit);

        tvNumberSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the next direction. Null or "0" means sort descending and show the
                // up arrow; "1" means sort ascending with the down arrow. Example: the first click
                // on the number header sets "1" and sorts NumberDesc, and the second sets "0" and
                // sorts Number.
                if (v.getTag() == null || v.getTag().equals(("0"))) {
                    v.setTag("1");
                    SetTextViewDraw(tvNumberSort, Common.eArrow.UP);
                    sortInfo(MyApplication.eSort.NumberDesc);
                } else {
                    v.setTag("0");
                    SetTextViewDraw(tvNumberSort, Common.eArrow.DOWN);
                    sortInfo(MyApplication.eSort.Number);
                }

                if (myAdapter != null) {
                    // Pushes the list, now sorted in place, back into the adapter so the rows
                    // redraw in the new order.
                    myAdapter.setData((ArrayList)myData);
                }
            }
        });
        tvMoneySort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() == null || v.getTag().equals(("0"))) {
                    v.setTag("1");
                    SetTextViewDraw(tvMoneySort, Common.eArrow.UP);
                    sortInfo(MyApplication.eSort.MoneyDesc);
                } else {
                    v.setTag("0");
                    SetTextViewDraw(tvMoneySort, Common.eArrow.DOWN);
                    sortInfo(MyApplication.eSort.Money);
                }

                if (myAdapter != null) {
                    myAdapter.setData((ArrayList)myData);
                }
            }
        });
        tvCPriceSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() == null || v.getTag().equals(("0"))) {
                    v.setTag("1");
                    SetTextViewDraw(tvCPriceSort, Common.eArrow.UP);
                    sortInfo(MyApplication.eSort.CostDesc);
                } else {
                    v.setTag("0");
                    SetTextViewDraw(tvCPriceSort, Common.eArrow.DOWN);
                    sortInfo(MyApplication.eSort.Cost);
                }

                if (myAdapter != null) {
                    myAdapter.setData((ArrayList)myData);
                }
            }
        });
        tvProfitSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() == null || v.getTag().equals(("0"))) {
                    v.setTag("1");
                    SetTextViewDraw(tvProfitSort, Common.eArrow.UP);
                    sortInfo(MyApplication.eSort.ProfitDesc);
                } else {
                    v.setTag("0");
                    SetTextViewDraw(tvProfitSort, Common.eArrow.DOWN);
                    sortInfo(MyApplication.eSort.Profit);
                }

                if (myAdapter != null) {
                    myAdapter.setData((ArrayList)myData);
                }
            }
        });
        // Same tag toggle as the other headers, for the percent column that onNext computes.
        tvProfitPercent.setOnClickListener(v -> {
            if (v.getTag() == null || v.getTag().equals(("0"))) {
                v.setTag("1");
                SetTextViewDraw(tvProfitPercent,Common.eArrow.UP);
                sortInfo(MyApplication.eSort.PercentDesc);
            } else {
                v.setTag("0");
                SetTextViewDraw(tvProfitPercent,Common.eArrow.DOWN);
                sortInfo(MyApplication.eSort.Percent);
            }

            if (myAdapter != null) {
                myAdapter.setData((ArrayList)myData);
            }
        });
        // Same tag toggle, for the average-profit column that onNext computes.
        tvProfitAvarage.setOnClickListener(v -> {
            if (v.getTag() == null || v.getTag().equals(("0"))) {
                v.setTag("1");
                SetTextViewDraw(tvProfitAvarage,Common.eArrow.UP);
                sortInfo(MyApplication.eSort.AvarageDesc);
            } else {
                v.setTag("0");
                SetTextViewDraw(tvProfitAvarage,Common.eArrow.DOWN);
                sortInfo(MyApplication.eSort.Avarage);
            }

            if (myAdapter != null) {
                myAdapter.setData((ArrayList)myData);
            }
        });

        // When the server URL contains either fixed substring, the first query uses class "0000".
        // Otherwise mClassID stays empty.
        if(MyApplication.getServerUrl().indexOf("d463f655e8")!=-1
           || MyApplication.getServerUrl().indexOf("350d242738")!=-1
       ){
            mClassID = "0000";          //默认显示(显示按商品类别查询)
        }
        Search(mClassID,mDeptID,mStartDate,mEndDate,mKey);
    }

    /**
     * Keeps one arrow across all headers. Switching to another header clears the old arrow and
     * resets its tag to "0", so going back to it starts with a descending sort. Example: number
     * shows tag "1"; clicking money resets number to "0".
     */
    public void SetTextViewDraw(TextView textView, Common.eArrow arrow) {
        //还原其他TextView
        if (tvDefaultSort != textView) {
            tvDefaultSort.setCompoundDrawables(null, null, null, null);
            tvDefaultSort.setTag("0");
            tvDefaultSort = textView;
        }

        // DOWN picks ic_sort_down and any other arrow picks ic_sort_up.
        int icId = arrow == Common.eArrow.DOWN ? R.drawable.ic_sort_down : R.drawable.ic_sort_up;
        Drawable drawable = getResources().getDrawable(icId);
        // setCompoundDrawables draws by the drawable's bounds. Without setBounds the icon would
        // have zero size and not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 用于排序的回调方法
     */
    private void sortInfo(final MyApplication.eSort column) {
        Comparator<XSV_ClientResDetail> cmp = new Comparator<XSV_ClientResDetail>() {
            @Override
            public int compare(XSV_ClientResDetail o1, XSV_ClientResDetail o2) {
                // A column not listed in the switch leaves i at 0. Every pair then compares equal
                // and the order does not change.
                int i = 0;
                switch (column) {
                    case Number:
                        i = o1.getNumber().compareTo(o2.getNumber());
                        break;
                    case Money:
                        i = o1.getMoney().compareTo(o2.getMoney());
                        break;
                    case Cost:
                        i = o1.getCPrice().compareTo(o2.getCPrice());
                        break;
                    case Profit:
                        i = o1.getLirun().compareTo(o2.getLirun());
                        break;
                    case NumberDesc:
                        i = o2.getNumber().compareTo(o1.getNumber());
                        break;
                    case MoneyDesc:
                        i = o2.getMoney().compareTo(o1.getMoney());
                        break;
                    case CostDesc:
                        i = o2.getCPrice().compareTo(o1.getCPrice());
                        break;
                    case ProfitDesc:
                        i = o2.getLirun().compareTo(o1.getLirun());
                        break;
                    case Percent:
                        i = o1.getPercent().compareTo(o2.getPercent());
                        break;
                    case PercentDesc:
                        i = o2.getPercent().compareTo(o1.getPercent());
                        break;
                    case Avarage:
                        i = o1.getAvarage().compareTo(o2.getAvarage());
                        break;
                    case AvarageDesc:
                        i = o2.getAvarage().compareTo(o1.getAvarage());
                        break;
                }
                return i;
            }
        };
        // Any exception thrown while comparing, such as a null value from a getter, is swallowed
        // here. The click handler still pushes myData to the adapter afterwards.
        try {
            Collections.sort(myData, cmp);
        } catch (Exception ex) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request or result codes skip the new search and only reach super.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RankResOptionActivity.RESULT_CODE) {
                Bundle bdl = data.getExtras();
                // The returned department is taken only for a chain-edition user who is not
                // limited to one department. Otherwise the value from initData stays.
                if(MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO && !MyApplication.isOnlyDept()) {
                    mDeptID = bdl.getString("deptid", "");
                }
                mClassID = bdl.getString("classid", "");
                mClassName = bdl.getString("classname", "");
                mbDate = bdl.getBoolean("datechecked", true);
                mStartDate = bdl.getString("startdate");
                mEndDate = bdl.getString("enddate");
                mKey = bdl.getString("key");

                // d1 and d2 are local so that, with the date check off, the search spans MINDATE
                // to MAXDATE while the chosen dates stay stored for the options screen.
                String d1 = mStartDate;
                String d2 = mEndDate;
                if (mbDate == false) {
                    d1 = DateTimeUtil.MINDATE;
                    d2 = DateTimeUtil.MAXDATE;
                }
                Search(mClassID,mDeptID,d1,d2,mKey);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a new loading dialog for each call. The request runs on the io scheduler and its
     * results arrive on the main thread, so onNext can touch views. StartDate and EndDate are
     * captured for the row click below.
     */
    private void Search(String classID,String deptID, String StartDate, String EndDate, String key) {
        final Dialog pd;
        pd = new Dialog(this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        // The user can dismiss the dialog, but the request keeps running and onNext still fills
        // the list.
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");

        restService.getService().getResRankList(MyApplication.getBaseName(), classID, deptID, StartDate, EndDate, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<XSV_ClientResDetail>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs when subscribe is called, which happens here on the UI
                        // thread, so the dialog shows before the request starts.
                        try {
                           pd.show();
                        }catch (Exception e){}

                    }

                    @Override
                    public void onCompleted() {
                        // Hides the dialog only while it is still visible, since the user may
                        // already have cancelled it.
                        if (pd != null && pd.isShowing()) {
                            try {
                              pd.dismiss();
                            }catch (Exception e){}
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (pd != null && pd.isShowing()) {
                            try {
                                pd.dismiss();
                            }catch (Exception ex){}
                        }

                        // Shows the exception's message when there is one, otherwise the fixed
                        // fallback text.
                        String msg = "查询失败";
                        if (e != null && e.getMessage() != null) {
                            msg = e.getMessage();
                        }

                        Toast.makeText(RankResActivity.this, msg, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(List<XSV_ClientResDetail> cds) {
                        // Read once per load and captured by bindView and by the summary code
                        // below.
                        String Privilige = MyApplication.getPrivilege();
                        // A fresh list each time, so rows from an earlier search never mix with
                        // new ones. A new adapter is built over it below.
                        myData = new ArrayList<XSV_ClientResDetail>();

                        mNum = BigDecimal.valueOf(0);
                        mMoney = BigDecimal.valueOf(0);
                        mCPrice = BigDecimal.valueOf(0);
                        mProfit = BigDecimal.valueOf(0);

                        // An empty result still runs the rest of the method, so the list empties
                        // and the totals show zero.
                        if(cds.size() == 0) {
                            Toast.makeText(RankResActivity.this, "没有查询到相关数据！", Toast.LENGTH_LONG).show();
                        }
                        for (XSV_ClientResDetail cd : cds) {
                            // Percent is profit × 100 ÷ money at scale 2, rounding mode 4
                            // (HALF_UP). Example: lirun 25, money 80 gives 2500 ÷ 80 = 31.25.
                            // Multiplying first keeps the full precision before rounding. Zero
                            // money gives 0.
                            if(cd.getMoney().compareTo(BigDecimal.valueOf(0))==0) {//判断除数为0
                                cd.setPercent(BigDecimal.valueOf(0));
                            }else{
                                try {
                                    cd.setPercent(cd.getLirun().multiply(BigDecimal.valueOf(100)).divide(cd.getMoney(), 2, 4));//先乘后除
                                }catch (Exception e){
                                    LogUtil.d(e.getMessage());
                                    cd.setPercent(BigDecimal.valueOf(0));
                                }
                            }
                            // Average is profit ÷ number at scale 2, HALF_UP. Example: lirun 10,
                            // number 3 gives 3.33. A zero number or any divide error gives 0.
                            if(cd.getNumber().compareTo(BigDecimal.valueOf(0)) == 0){
                                cd.setAvarage(BigDecimal.valueOf(0));
                            }else{
                            try {
                                cd.setAvarage(cd.getLirun().divide(cd.getNumber(), 2, 4));
                                }catch (Exception e){
                                cd.setAvarage(BigDecimal.valueOf(0));
                                }
                            }
                            myData.add(cd);
                            // Totals include every returned row, whatever the viewer may later see
                            // masked.
                            mNum = mNum.add(cd.getNumber());
                            mMoney = mMoney.add(cd.getMoney());
                            mCPrice = mCPrice.add(cd.getCPrice());
                            mProfit = mProfit.add(cd.getLirun());
                        }

                        //init arrow show
                        SetTextViewDraw(tvMoneySort, Common.eArrow.UP);
                        tvMoneySort.setTag("1");
                        sortInfo(MyApplication.eSort.MoneyDesc);

                        myAdapter = new MyAdapter<XSV_ClientResDetail>((ArrayList<XSV_ClientResDetail>) myData, R.layout.item_resrank) {
                            @Override
                            public void bindView(ViewHolder holder, XSV_ClientResDetail obj) {
                                holder.setText(R.id.tv_ResName, obj.getResName());
                                holder.setText(R.id.tv_Num, "数量:" + Common.ZeroFormat(obj.getNumber()));
                                holder.setText(R.id.tv_Money, "金额:" + Common.ZeroFormat(obj.getMoney()));

                                // "**" is shown wherever the viewer may not see the value.
                                String cprice  ="**";
                                String profit  ="**";
                                String percent ="**";
                                String average ="**";

                                // isSysState shows cost and profit outright. Otherwise the
                                // privilege string must contain SHOW_CHENGBEN for cost and
                                // SHOW_LIRUN for profit.
                                if (MyApplication.isSysState()) {
                                    cprice  = Common.ZeroFormat(obj.getCPrice());
                                    profit  = Common.ZeroFormat(obj.getLirun());
                                } else {
                                    if (Privilige.indexOf(MainActivity.SHOW_CHENGBEN) != -1) {
                                        cprice = Common.ZeroFormat(obj.getCPrice());
                                    }
                                    if (Privilige.indexOf(MainActivity.SHOW_LIRUN) != -1) {
                                        profit = Common.ZeroFormat(obj.getLirun());
                                    }
                                }

                                holder.setText(R.id.tv_CPrice, "成本:" + cprice);
                                holder.setText(R.id.tv_Profit, "毛利:" + profit);

                                TextView tvProfitPercent = (TextView) holder.getView(R.id.tv_ProfitPercent);
                                TextView tvProfitAvarage = (TextView) holder.getView(R.id.tv_ProfitAvarage);

                                if(MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO) {
                                    tvProfitPercent.setVisibility(View.VISIBLE);
                                    tvProfitAvarage.setVisibility(View.VISIBLE);

                                    // Percent and average come from profit, so only SHOW_LIRUN
                                    // unmasks them, even when isSysState is true.
                                    if (Privilige.indexOf(MainActivity.SHOW_LIRUN) != -1){
                                        percent = obj.getPercent()+"";
                                        average = obj.getAvarage()+"";
                                    }
                                    tvProfitPercent.setText("毛利率:"+ percent+"%");
                                    tvProfitAvarage.setText("平均毛利:"+average);

                                }else {
                                    tvProfitPercent.setVisibility(View.GONE);
                                    tvProfitAvarage.setVisibility(View.GONE);
                                }
                            }
                        };
                        listView.setAdapter(myAdapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Position 0 is the ViewStub header, whose item is null, so
                                // tapping it does nothing.
                                XSV_ClientResDetail cd= (XSV_ClientResDetail) listView.getItemAtPosition(position);//获取选中行的对象
                                if(cd==null){
                                    return ;
                                }
                                String resid=cd.getResID();
                                Intent intent = new Intent(RankResActivity.this,RankResDetailActivity.class);
                                intent.putExtra("resid",resid);
                                // Department, class and class name are read from the fields when
                                // tapped. The dates are those of the Search that built this list,
                                // so MINDATE and MAXDATE are passed when the date check was off.
                                intent.putExtra("deptid",mDeptID);
                                intent.putExtra("classid",mClassID);
                                intent.putExtra("classname",mClassName);
                                intent.putExtra("startdate",StartDate);
                                intent.putExtra("enddate",EndDate);
                                startActivity(intent);  //点击进入详情

                            }
                        });

                       // Masks the summary totals by the same rules as the cost and profit columns
                       // in each row.
                       String cprice  ="**";
                       String profit  ="**";
                        if (MyApplication.isSysState()) {
                             cprice  = Common.ZeroFormat(mCPrice);
                             profit  = Common.ZeroFormat(mProfit);
                        } else {
                            if (Privilige.indexOf(MainActivity.SHOW_CHENGBEN) != -1) {
                               cprice = Common.ZeroFormat(mCPrice);
                            }
                            if (Privilige.indexOf(MainActivity.SHOW_LIRUN) != -1) {
                                 profit = Common.ZeroFormat(mProfit);
                            }
                        }
                        TextView tvSum = (TextView) findViewById(R.id.tv_sum);
                        // tv_sum is looked up again on every load and shows quantity, amount, cost
                        // and profit totals.
                        tvSum.setText("数量：" + Common.ZeroFormat(mNum) + " 金额：" + Common.ZeroFormat(mMoney) + " 成本：" + cprice + " 利润：" +profit);
                    }
                });
    }


    @OnClick({R.id.rl_back, R.id.tv_back, R.id.tv_Right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_Right:
                Intent intent = new Intent(this, RankResOptionActivity.class);
                intent.putExtra("datechecked",mbDate);
                intent.putExtra("startdate",mStartDate);
                intent.putExtra("enddate",mEndDate);
                intent.putExtra("deptid",mDeptID);
                intent.putExtra("classid",mClassID);
                intent.putExtra("classname",mClassName);
                intent.putExtra("key",mKey);
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }
}
