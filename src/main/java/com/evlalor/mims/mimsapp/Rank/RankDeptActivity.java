/*
 * Shows a per-department sales ranking: it asks a REST service for a list of department rows,
 * works out each row's profit percentage and average profit, sorts the rows, shows them in a list,
 * and shows totals in a summary line. initData sets the default department, class and date range,
 * wires the column headers so that each tap sorts again, and runs the first Search. The filter
 * button opens RankDeptOptionActivity; its result goes back into the fields and runs Search again.
 * Each successful query replaces myData, the running totals and the adapter. Tapping a row opens
 * RankDeptDetailActivity with the same filters.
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
import com.evlalor.mims.mimsapp.Model.DeptRank;
import com.evlalor.mims.mimsapp.MyAdapter;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;
import com.evlalor.mims.mimsapp.util.LogUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The sort-column TextViews, the current filter fields and the totals are all fields, because the
 * click handlers, onActivityResult and the subscriber's callbacks all read and write them.
 */
public class RankDeptActivity extends BaseActivity {
    private static String TAG = "RankDeptActivity";
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Right)
    TextView tvRight;
    /**
     * Built in initData from the server URL and ticket held by MyApplication; Search uses it for
     * every query.
     */
    public RestService2 restService;

    private MyAdapter<DeptRank> myAdapter = null;
    /**
     * Holds the rows on screen. onNext replaces it with a new list, and sortInfo sorts it in
     * place, so the header handlers hand this same list to the adapter after sorting.
     */
    private List<DeptRank> myData = new ArrayList<>();
    private ListView listView;
    /**
     * Tags the request to the options screen, so onActivityResult handles only that screen's
     * reply.
     */
    private static int REQUEST_CODE = 3;
    public MyApplication myApp;
    /**
     * An empty string means no department filter; in the LIANSUO version with isOnlyDept it is
     * fixed to the user's own department.
     */
    private String mDeptID = "";
    private String mClassID = "";
    /**
     * True when the date range applies. When false, onActivityResult queries with
     * DateTimeUtil.MINDATE and MAXDATE but keeps the chosen dates, so the options screen can show
     * them again.
     */
    private boolean mbDate = true;
    private String mStartDate;
    private String mEndDate;
    private String mKey = "";

    private TextView tvNumberSort;
    private TextView tvMoneySort;
    private TextView tvCPriceSort;
    private TextView tvProfitSort;
    private TextView tvProfitPercent;
    private TextView tvProfitAvarage;
    /**
     * The column that now shows a sort arrow. SetTextViewDraw clears its arrow and tag when
     * another column becomes active.
     */
    private TextView tvDefaultSort;

    @Override
    protected int initContentView() {
        return R.layout.activity_rank_dept;
    }


    /**
     * Totals summed over all rows of the last query. onNext resets them to zero and then adds each
     * row, so they never carry over between searches.
     */
    private BigDecimal mNum = new BigDecimal(0);
    private BigDecimal mMoney = new BigDecimal(0);
    private BigDecimal mCPrice = new BigDecimal(0);
    private BigDecimal mProfit = new BigDecimal(0);

    @Override
    protected void initData() throws ParseException {
        // Sets the screen title, shows the right-hand button that opens the options screen, and
        // sets the starting date range from DateTimeUtil's first date to today.
        mainTitle.setText("部门排行");
        tvRight.setVisibility(View.VISIBLE);
        myApp = (MyApplication) getApplication();
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        mbDate = true;
        mStartDate = DateTimeUtil.getFirstDate();
        mEndDate = DateTimeUtil.getToday();

        listView = findViewById(R.id.lv_DeptRank);
        // Adds an empty ViewStub as a list header. The header takes position 0, so
        // getItemAtPosition returns that header's null data, and the click handler skips it.
        ViewStub viewStub = new ViewStub(this);
        listView.addHeaderView(viewStub);

        mDeptID = "";
        // Only the LIANSUO version with isOnlyDept locks the query to MyApplication's department;
        // all other cases start with every department.
        if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO) {
            if (MyApplication.isOnlyDept()) {
                mDeptID = MyApplication.getDeptID();
            }
        }
        tvProfitPercent = findViewById(R.id.tv_ColProfitPercent);
        tvProfitAvarage = findViewById(R.id.tv_ColProfitAvarage);
        // The percent and average columns, in the header and in each row, are shown only in the
        // LIANSUO version.
        if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO) {
            tvProfitPercent.setVisibility(View.VISIBLE);
            tvProfitAvarage.setVisibility(View.VISIBLE);
        } else {
            tvProfitPercent.setVisibility(View.GONE);
            tvProfitAvarage.setVisibility(View.GONE);
        }
        tvNumberSort = findViewById(R.id.tv_ColNumber);
        tvMoneySort = findViewById(R.id.tv_ColMoney);
        // Money is marked as the active column at first, matching the money-descending sort that
        // onNext applies after each load.
        tvDefaultSort = tvMoneySort;
        tvCPriceSort = findViewById(R.id.tv_ColCPrice);
        tvProfitSort = findViewById(R.id.tv_ColProfit);
        tvNumberSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag records this column's direction. A null or "0" tag means the next tap
                // sorts descending with an up arrow and sets "1"; a "1" tag sorts ascending with a
                // down arrow. SetTextViewDraw resets the old column's tag to "0", so a newly
                // picked column always starts descending.
                if (view.getTag() == null || view.getTag().equals("0")) {
                    view.setTag("1");
                    SetTextViewDraw(tvNumberSort, Common.eArrow.UP);
                    sortInfo(MyApplication.eSort.NumberDesc);
                } else {
                    view.setTag("0");
                    SetTextViewDraw(tvNumberSort, Common.eArrow.DOWN);
                    sortInfo(MyApplication.eSort.Number);
                }

                // The adapter exists only after the first successful query; before that, a tap
                // still sorts myData but has nothing to refresh.
                if (myAdapter != null) {
                    myAdapter.setData((ArrayList) myData);
                }
            }
        });
        tvMoneySort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getTag() == null || view.getTag().equals("0")) {
                    view.setTag("1");
                    SetTextViewDraw(tvMoneySort, Common.eArrow.UP);
                    sortInfo(MyApplication.eSort.MoneyDesc);
                } else {
                    view.setTag("0");
                    SetTextViewDraw(tvMoneySort, Common.eArrow.DOWN);
                    sortInfo(MyApplication.eSort.Money);
                }

                if (myAdapter != null) {
                    myAdapter.setData((ArrayList) myData);
                }
            }
        });
        tvCPriceSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getTag() == null || view.getTag().equals("0")) {
                    view.setTag("1");
                    SetTextViewDraw(tvCPriceSort, Common.eArrow.UP);
                    sortInfo(MyApplication.eSort.CostDesc);
                } else {
                    view.setTag("0");
                    SetTextViewDraw(tvCPriceSort, Common.eArrow.DOWN);
                    sortInfo(MyApplication.eSort.Cost);
                }

                if (myAdapter != null) {
                    myAdapter.setData((ArrayList) myData);
                }
            }
        });
        tvProfitSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getTag() == null || view.getTag().equals("0")) {
                    view.setTag("1");
                    SetTextViewDraw(tvProfitSort, Common.eArrow.UP);
                    sortInfo(MyApplication.eSort.ProfitDesc);
                } else {
                    view.setTag("0");
                    SetTextViewDraw(tvProfitSort, Common.eArrow.DOWN);
                    sortInfo(MyApplication.eSort.Profit);
                }

                if (myAdapter != null) {
                    myAdapter.setData((ArrayList) myData);
                }
            }
        });
        // Same toggle as the other headers, applied to the computed profit-percentage column.
        tvProfitPercent.setOnClickListener(view -> {
            if (view.getTag() == null || view.getTag().equals("0")) {
                view.setTag("1");
                SetTextViewDraw(tvProfitPercent, Common.eArrow.UP);
                sortInfo(MyApplication.eSort.PercentDesc);
            } else {
                view.setTag("0");
                SetTextViewDraw(tvProfitPercent, Common.eArrow.DOWN);
                sortInfo(MyApplication.eSort.Percent);
            }

            if (myAdapter != null) {
                myAdapter.setData((ArrayList) myData);
            }
        });
        // Same toggle, applied to the computed average-profit column.
        tvProfitAvarage.setOnClickListener(view -> {
            if (view.getTag() == null || view.getTag().equals("0")) {
                view.setTag("1");
                SetTextViewDraw(tvProfitAvarage, Common.eArrow.UP);
                sortInfo(MyApplication.eSort.AvarageDesc);
            } else {
                view.setTag("0");
                SetTextViewDraw(tvProfitAvarage, Common.eArrow.DOWN);
                sortInfo(MyApplication.eSort.Avarage);
            }

            if (myAdapter != null) {
                myAdapter.setData((ArrayList) myData);
            }
        });

        // When the server URL contains either of these two fixed substrings, the class filter
        // starts as "0000" instead of empty.
        if (MyApplication.getServerUrl().indexOf("d463f655e8") != -1 || MyApplication.getServerUrl().indexOf("350d242738") != -1) {
            mClassID = "0000";
        }

        // The first query uses the default range, from the first date to today.
        Search(mClassID, mDeptID, mStartDate, mEndDate, mKey);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Moves the sort arrow to tv. When tv is not the active column, the old column loses its
     * drawable and its tag is set to "0". Then a down or up icon is drawn on tv's right side. The
     * icon is drawn with its own intrinsic bounds, so the setBounds call does not change what
     * appears.
     */
    public void SetTextViewDraw(TextView tv, Common.eArrow arrow) {
        int iconRes;
        if (tvDefaultSort != tv) {
            tvDefaultSort.setCompoundDrawables(null, null, null, null);
            tvDefaultSort.setTag("0");
            tvDefaultSort = tv;
        }
        if (arrow == Common.eArrow.DOWN) {
            iconRes = R.drawable.ic_sort_down;
        } else {
            iconRes = R.drawable.ic_sort_up;
        }
        Drawable drawable = getResources().getDrawable(iconRes);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    /**
     * Sorts myData in place with a comparator chosen by column. Each Desc variant swaps the
     * operands: with Money values 5 and 9, MoneyDesc compares 9 to 5 and puts 9 first.
     */
    private void sortInfo(MyApplication.eSort column) {
        final MyApplication.eSort mSort = column;
        // The comparator calls compareTo on BigDecimal values, so 2.0 and 2.00 count as equal. An
        // eSort value that no case handles gives 0, which keeps the list order, since
        // Collections.sort is stable.
        Comparator comp = new Comparator<DeptRank>() {
            @Override
            public int compare(DeptRank d1, DeptRank d2) {
                int compare = 0;
                switch (mSort) {
                    case Number:
                        compare = d1.getNum().compareTo(d2.getNum());
                        break;
                    case Money:
                        compare = d1.getMoney().compareTo(d2.getMoney());
                        break;
                    case Cost:
                        compare = d1.getCPrice().compareTo(d2.getCPrice());
                        break;
                    case Profit:
                        compare = d1.getLirun().compareTo(d2.getLirun());
                        break;
                    case NumberDesc:
                        compare = d2.getNum().compareTo(d1.getNum());
                        break;
                    case MoneyDesc:
                        compare = d2.getMoney().compareTo(d1.getMoney());
                        break;
                    case CostDesc:
                        compare = d2.getCPrice().compareTo(d1.getCPrice());
                        break;
                    case ProfitDesc:
                        compare = d2.getLirun().compareTo(d1.getLirun());
                        break;
                    case Percent:
                        compare = d1.getPercent().compareTo(d2.getPercent());
                        break;
                    case PercentDesc:
                        compare = d2.getPercent().compareTo(d1.getPercent());
                        break;
                    case Avarage:
                        compare = d1.getAvarage().compareTo(d2.getAvarage());
                        break;
                    case AvarageDesc:
                        compare = d2.getAvarage().compareTo(d1.getAvarage());
                        break;
                }

                return compare;
            }
        };
        try {
            Collections.sort(myData, comp);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs only for the options screen's reply with its success code; any other result only
        // reaches the superclass.
        if (requestCode == REQUEST_CODE && resultCode == RankDeptOptionActivity.RESULT_CODE) {
            Bundle extras = data.getExtras();
            mClassID = extras.getString("classid", "");
            if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO) {
                // In the LIANSUO version with isOnlyDept, the department chosen on the options
                // screen is ignored, so the user's own department stays locked.
                if (!MyApplication.isOnlyDept()) {
                    mDeptID = extras.getString("deptid", "");
                }
            }
            mbDate = extras.getBoolean("datechecked", true);
            mStartDate = extras.getString("startdate");
            mEndDate = extras.getString("enddate");
            // Local copies keep the chosen dates in the fields for the next visit to the options
            // screen, while the query itself may use the full range.
            String startDate = mStartDate;
            String endDate = mEndDate;
            mKey = extras.getString("key");
            if (!mbDate) {
                startDate = DateTimeUtil.MINDATE;
                endDate = DateTimeUtil.MAXDATE;
            }

            Search(mClassID, mDeptID, startDate, endDate, mKey);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Starts an asynchronous query: the network call runs on the io scheduler and the callbacks
     * run on the main thread. A cancelable loading dialog is shown in onStart and closed in
     * onCompleted or onError. StartDate and EndDate are captured, so the row click handler sends
     * the range that was actually queried.
     */
    private void Search(final String classId, final String deptId, final String StartDate, final String EndDate, final String key) {
        //创建dialog
        final Dialog pd = new Dialog(this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");
        // The base name comes from MyApplication on each call; the other five filters are the
        // arguments given.
        restService.getService().getDeptRankList(MyApplication.getBaseName(), classId, deptId, StartDate, EndDate, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<DeptRank>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        try {
                            pd.show();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (pd != null && pd.isShowing()) {
                            try {
                                pd.dismiss();
                            } catch (Exception e) {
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
                        // Shows the exception's message when it has one, and a fixed failure text
                        // otherwise.
                        String errorInfo = "查询失败";
                        if (e != null && e.getMessage() != null) {
                            errorInfo = e.getMessage();
                        }

                        Toast.makeText(RankDeptActivity.this, errorInfo, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(List<DeptRank> pickList) {
                        // The privilege string is read once per result and captured by the
                        // adapter's bindView and by the summary code below.
                        String Privilige = MyApplication.getPrivilege();
                        myData = new ArrayList<>();
                        mNum = new BigDecimal(0);
                        mMoney = new BigDecimal(0);
                        mCPrice = new BigDecimal(0);
                        mProfit = new BigDecimal(0);

                        // An empty result shows a notice but still runs on, so the list and totals
                        // are rebuilt as empty and zero.
                        if (pickList.size() == 0) {
                            Toast.makeText(RankDeptActivity.this, "没有查询到相关数据！", Toast.LENGTH_LONG).show();
                        }
                        for (DeptRank item : pickList) {
                            // Zero money gives 0% and avoids dividing by zero. Otherwise percent =
                            // profit × 100 / money, rounded HALF_UP to 2 places; for example,
                            // profit 25 and money 80 give 2500 / 80 = 31.25.
                            if (item.getMoney().compareTo(BigDecimal.valueOf(0)) == 0) {
                                item.setPercent(BigDecimal.valueOf(0));
                            } else {
                                try {
                                    item.setPercent(item.getLirun().multiply(BigDecimal.valueOf(100))
                                            .divide(item.getMoney(), 2, RoundingMode.HALF_UP));
                                } catch (Exception eex) {
                                    LogUtil.d(eex.getMessage());
                                    item.setPercent(BigDecimal.valueOf(0));
                                }
                            }

                            // Zero quantity gives an average of 0. Otherwise average = profit /
                            // quantity to 2 places; for example, 25 / 3 = 8.33.
                            if (item.getNum().compareTo(BigDecimal.valueOf(0)) == 0) {
                                item.setAvarage(BigDecimal.valueOf(0));
                            } else {
                                try {
                                    item.setAvarage(item.getLirun().divide(item.getNum(), 2, RoundingMode.HALF_UP));
                                } catch (Exception eex) {
                                    item.setAvarage(BigDecimal.valueOf(0));
                                }
                            }

                            myData.add(item);
                            mNum = mNum.add(item.getNum());
                            mMoney = mMoney.add(item.getMoney());
                            mCPrice = mCPrice.add(item.getCPrice());
                            mProfit = mProfit.add(item.getLirun());
                        }
                        // Each load ends sorted by money descending, with money marked as active
                        // and its tag set to "1", so the next tap on money sorts ascending.
                        SetTextViewDraw(tvMoneySort, Common.eArrow.UP);
                        tvMoneySort.setTag("1");
                        sortInfo(MyApplication.eSort.MoneyDesc);

                        //创建MyAdapter
                        myAdapter = new MyAdapter<DeptRank>((ArrayList) myData, R.layout.item_deptrank) {
                            @Override
                            public void bindView(ViewHolder holder, DeptRank obj) {
                                // The department cell shows getWareHouseID, while a row tap sends
                                // getDeptID to the detail screen.
                                holder.setText(R.id.tv_DeptName, ((DeptRank) obj).getWareHouseID());
                                holder.setText(R.id.tv_Num, "数量:" + Common.ZeroFormat(((DeptRank) obj).getNum()));
                                holder.setText(R.id.tv_Money, "金额:" + Common.ZeroFormat(((DeptRank) obj).getMoney()));
                                // Cost and profit show "**" unless isSysState is true or the
                                // privilege string holds the matching SHOW_CHENGBEN or SHOW_LIRUN
                                // code. Each field is checked on its own, so a user may see cost
                                // but not profit.
                                String sCBPrice = "**";
                                String sProfit = "**";
                                if (MyApplication.isSysState()) {
                                    sCBPrice = Common.ZeroFormat(((DeptRank) obj).getCPrice());
                                    sProfit = Common.ZeroFormat(((DeptRank) obj).getLirun());
                                }
                                else {
                                    if (Privilige.indexOf(MainActivity.SHOW_CHENGBEN) != -1) {
                                        sCBPrice = Common.ZeroFormat(((DeptRank) obj).getCPrice());
                                    }
                                    if (Privilige.indexOf(MainActivity.SHOW_LIRUN) != -1) {
                                        sProfit = Common.ZeroFormat(((DeptRank) obj).getLirun());
                                    }
                                }
                                holder.setText(R.id.tv_CPrice, "成本:" + sCBPrice);
                                holder.setText(R.id.tv_Profit, "毛利:" + sProfit);
                                TextView tvProfitPercent = (TextView) holder.getView(R.id.tv_ProfitPercent);
                                TextView tvProfitAvarage = (TextView) holder.getView(R.id.tv_ProfitAvarage);
                                // Repeats the LIANSUO visibility rule per row, since recycled row
                                // views must have both columns set each time.
                                if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO) {
                                    tvProfitPercent.setVisibility(View.VISIBLE);
                                    tvProfitAvarage.setVisibility(View.VISIBLE);
                                    tvProfitPercent.setText("毛利率:" + ((DeptRank) obj).getPercent() + "%");
                                    tvProfitAvarage.setText("平均毛利:" + ((DeptRank) obj).getAvarage());
                                } else {
                                    tvProfitPercent.setVisibility(View.GONE);
                                    tvProfitAvarage.setVisibility(View.GONE);
                                }
                            }
                        };

                        listView.setAdapter(myAdapter);
                        // The listener is set again on each load. It sends the current class and
                        // key fields along with the range captured for this query.
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                DeptRank item = (DeptRank) listView.getItemAtPosition(position);
                                if (item == null) return;
                                String deptID = item.getDeptID();

                                Intent intent = new Intent(RankDeptActivity.this, RankDeptDetailActivity.class);
                                intent.putExtra("deptid", deptID);
                                intent.putExtra("classid", mClassID);
                                intent.putExtra("startdate", StartDate);
                                intent.putExtra("enddate", EndDate);
                                intent.putExtra("key", mKey);
                                startActivity(intent);
                            }
                        });

                        // The summary follows the same masking rule as the rows, using the totals
                        // summed in the loop above.
                        TextView tvSum = findViewById(R.id.tv_sum);
                        String sCBPrice = "**";
                        String sProfit = "**";
                        if (MyApplication.isSysState()) {
                            sCBPrice = Common.ZeroFormat(mCPrice);
                            sProfit = Common.ZeroFormat(mProfit);
                        }
                        else {
                            if (Privilige.indexOf(MainActivity.SHOW_CHENGBEN) != -1) {
                                sCBPrice = Common.ZeroFormat(mCPrice);
                            }
                            if (Privilige.indexOf(MainActivity.SHOW_LIRUN) != -1) {
                                sProfit = Common.ZeroFormat(mProfit);
                            }
                        }
                        tvSum.setText("数量：" + Common.ZeroFormat(mNum)
                                + " 金额：" + Common.ZeroFormat(mMoney)
                                + " 成本：" + sCBPrice
                                + " 利润：" + sProfit);
                    }
                });
    }

    /**
     * Either back control closes the screen. The right-hand button opens the options screen with
     * the current filters; its result comes back through onActivityResult with REQUEST_CODE.
     */
    @OnClick({R.id.rl_back, R.id.tv_Right, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_Right:
                Intent intent = new Intent(this, RankDeptOptionActivity.class);
                // Passes the stored dates even when the date filter is off, so the options screen
                // can show the last range the user chose.
                intent.putExtra("datechecked", mbDate);
                intent.putExtra("startdate", mStartDate);
                intent.putExtra("enddate", mEndDate);
                intent.putExtra("deptid", mDeptID);
                intent.putExtra("classid", mClassID);
                intent.putExtra("key", mKey);
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }
}
