/*
 * Shows a per-salesperson sales ranking for a date range, with sortable columns and a totals line.
 * initData reads the start and end dates from the launching intent and wires each column header to
 * sortInfo. It then runs Search, which fetches rows through RestService2 on the io scheduler and
 * handles them on the main thread. onNext derives a margin percentage and a per-unit average for
 * each row, sums the totals, and sorts by number descending before binding MyAdapter. The
 * right-hand title button opens SalerRankSearchOptionActivity, and onActivityResult re-runs Search
 * with the returned filters. Tapping a row opens SalerRankDetailActivity with the same filters.
 */
package com.evlalor.mims.mimsapp.Rank;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.LinearLayout;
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
import com.evlalor.mims.mimsapp.util.DateTimeUtil;
import com.evlalor.mims.mimsapp.util.LogUtil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Screen state is held in fields shared by the click listeners, sortInfo and the Search
 * subscriber, so every sort works on the list that the latest result put into myData.
 */
public class SalerRankActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Right)
    TextView tvRight;
    /**
     * Pairs the search-option launch in onViewClicked with the check in onActivityResult; both
     * must use this same value.
     */
    private static int REQUEST_CODE = 3;
    public RestService2 restService;
    public MyApplication myApp;
    private MyAdapter<SalerRank> myAdapter = null;
    private ListView listView;
    /**
     * Always holds an ArrayList, which is why the listeners can cast it to ArrayList when handing
     * it to the adapter. onNext replaces it with a new list on every result.
     */
    private List<SalerRank> myData = new ArrayList<>();

    /**
     * These keep the dates the user picked even when mbDate is false. They are what the option
     * screen gets back, while the query itself may use the wide MINDATE/MAXDATE range.
     */
    private String mStartDate, mEndDate;
    /**
     * When false, onActivityResult searches with DateTimeUtil.MINDATE and MAXDATE instead of the
     * chosen dates.
     */
    private boolean mbDate = true;
    private String mKey = "";
    private String mDeptID = "";
    private String mClassID = "";

    private TextView tvNumberSort;
    private TextView tvMoneySort;
    private TextView tvCPriceSort;
    private TextView tvProfitSort;
    /**
     * Points to the column header that currently shows a sort arrow. SetTextViewDraw clears it
     * when another column takes over. It starts as the number column, matching the default sort
     * applied in onNext.
     */
    private TextView tvDefaultSort;
    private TextView tvProfitPercent;
    private TextView tvProfitAvarage;

    /**
     * Running totals for the totals line, filled by onNext and reset to zero at the start of each
     * result so that repeated searches do not accumulate.
     */
    private BigDecimal mnNum = new BigDecimal(0);
    private BigDecimal mnMoney = new BigDecimal(0);
    private BigDecimal mCPrice = new BigDecimal(0);
    private BigDecimal mProfit = new BigDecimal(0);
    private BigDecimal mYJProfit = new BigDecimal(0);
    private BigDecimal mGrade = new BigDecimal(0);
    /**
     * Hold the latest request and its progress dialog so onDestroy can stop callbacks and close
     * the dialog once the screen is gone.
     */
    private Subscription mSearchSubscription;
    private Dialog mSearchDialog;

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("营业员销售排行");
        tvRight.setVisibility(View.VISIBLE);

        myApp = (MyApplication) getApplication();
        // Built with the server URL and ticket held by MyApplication at this point; Search calls
        // getService() on it.
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());


        // Each missing or empty date extra falls back to DateTimeUtil.getFirstDate() for the start
        // and DateTimeUtil.getToday() for the end.
        mStartDate = getIntent().getStringExtra("startdate");
        if (TextUtils.isEmpty(mStartDate)) mStartDate = DateTimeUtil.getFirstDate();
        mEndDate = getIntent().getStringExtra("enddate");
        if (TextUtils.isEmpty(mEndDate)) mEndDate = DateTimeUtil.getToday();

        listView = findViewById(R.id.lv_SalerRank);
        LinearLayout header = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.headerview_salerrank, null);
        listView.addHeaderView(header);


        // A ViewStub is invisible and zero-sized until inflated, so this second header occupies a
        // list position without showing anything. Together with the layout header, the data rows
        // start at position 2.
        ViewStub stub = new ViewStub(this);

        listView.addHeaderView(stub);

        tvNumberSort = findViewById(R.id.tv_ColNumber);
        tvDefaultSort = tvNumberSort;
        tvProfitSort = findViewById(R.id.tv_ColProfit);

        // Every sortable column uses the same two-state toggle. A null or "0" tag sorts descending
        // with an up arrow and sets the tag to "1". A "1" tag sorts ascending with a down arrow
        // and sets it back to "0".
        tvNumberSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: the first tap on this column gives NumberDesc, and a second tap gives
                // Number. If the user taps another column in between, SetTextViewDraw resets this
                // tag to "0", so the next tap here starts at descending again.
                if (view.getTag() == null || view.getTag().equals("0")) {
                    view.setTag("1");
                    SetTextViewDraw(tvNumberSort, Common.eArrow.UP);
                    sortInfo(MyApplication.eSort.NumberDesc);
                } else {
                    view.setTag("0");
                    SetTextViewDraw(tvNumberSort, Common.eArrow.DOWN);
                    sortInfo(MyApplication.eSort.Number);
                }
                // sortInfo reorders myData in place; passing it to the adapter again makes the
                // list redraw in the new order. Before the first result arrives myAdapter is null
                // and only the arrow changes.
                if (myAdapter != null)
                    myAdapter.setData((ArrayList<SalerRank>) myData);
            }
        });
        tvMoneySort = findViewById(R.id.tv_Money);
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
                if (myAdapter != null)
                    myAdapter.setData((ArrayList<SalerRank>) myData);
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
                if (myAdapter != null)
                    myAdapter.setData((ArrayList<SalerRank>) myData);
            }
        });
        tvCPriceSort = findViewById(R.id.tv_CPrice);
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
                if (myAdapter != null)
                    myAdapter.setData((ArrayList<SalerRank>) myData);
            }
        });

        // In the LIANSUO edition, a user limited to one department is pinned to that department.
        // onActivityResult keeps this value rather than taking the department chosen on the option
        // screen.
        if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO) {
            if (MyApplication.isOnlyDept()) mDeptID = MyApplication.getDeptID();
        }

        tvProfitPercent = findViewById(R.id.tv_ColProfitPercent);
        tvProfitAvarage = findViewById(R.id.tv_ColProfitAvarage);

        // The margin percentage and average columns exist only in the LIANSUO edition. bindView
        // applies the same check to each row.
        if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO) {
            tvProfitPercent.setVisibility(View.VISIBLE);
            tvProfitAvarage.setVisibility(View.VISIBLE);
        } else {
            tvProfitPercent.setVisibility(View.GONE);
            tvProfitAvarage.setVisibility(View.GONE);
        }

        // Same toggle as the other columns, sorting by the percent field that onNext computes for
        // each row.
        tvProfitPercent.setOnClickListener(v -> {
            if (v.getTag() == null || v.getTag().equals("0")) {
                v.setTag("1");
                SetTextViewDraw(tvProfitPercent, Common.eArrow.UP);
                sortInfo(MyApplication.eSort.PercentDesc);
            } else {
                v.setTag("0");
                SetTextViewDraw(tvProfitPercent, Common.eArrow.DOWN);
                sortInfo(MyApplication.eSort.Percent);
            }
            if (myAdapter != null)
                myAdapter.setData((ArrayList<SalerRank>) myData);
        });
        tvProfitAvarage.setOnClickListener(v -> {
            if (v.getTag() == null || v.getTag().equals("0")) {
                v.setTag("1");
                SetTextViewDraw(tvProfitAvarage, Common.eArrow.UP);
                sortInfo(MyApplication.eSort.AvarageDesc);
            } else {
                v.setTag("0");
                SetTextViewDraw(tvProfitAvarage, Common.eArrow.DOWN);
                sortInfo(MyApplication.eSort.Avarage);
            }
            if (myAdapter != null)
                myAdapter.setData((ArrayList<SalerRank>) myData);
        });

        // The first query uses the intent or default dates, with no class filter and an empty key.
        Search(mDeptID, mClassID, mStartDate, mEndDate, mKey);
    }

    /**
     * Moves the sort arrow to the given column. If another column held it, that column's icon is
     * cleared and its tag reset to "0", so each column's toggle state lasts only while it is the
     * active column. DOWN selects ic_sort_down, and any other value selects ic_sort_up.
     */
    public void SetTextViewDraw(TextView sort, Common.eArrow arrow) {
        // Callers set the new column's tag before calling this method. The reset here only touches
        // the previous column, so the tag just set is kept.
        if (tvDefaultSort != sort) {
            tvDefaultSort.setCompoundDrawables(null, null, null, null);
            tvDefaultSort.setTag("0");
            tvDefaultSort = sort;
        }
        int nIcon;
        if (arrow == Common.eArrow.DOWN) {
            nIcon = R.drawable.ic_sort_down;
        } else {
            nIcon = R.drawable.ic_sort_up;
        }
        Drawable drawable = getResources().getDrawable(nIcon);
        drawable.setBounds(0, 0, 48, 48);
        // The icon is placed at the end (right) position of the text, and any left, top or bottom
        // drawables are removed.
        sort.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops onNext or onError from touching views and showing toasts after the
        // activity is destroyed.
        if (mSearchSubscription != null) mSearchSubscription.unsubscribe();
        // A dialog still showing when its activity is destroyed would be reported as a leaked
        // window. Exceptions from dismiss are ignored.
        if (mSearchDialog != null && mSearchDialog.isShowing()) {
            try {
                mSearchDialog.dismiss();
            } catch (Exception ignored) {
            }
        }
        super.onDestroy();
    }

    /**
     * Used only for the profit comparisons, so a row with a null profit sorts as if its profit
     * were zero.
     */
    private static BigDecimal orZero(BigDecimal value) {
        return value == null ? BigDecimal.ZERO : value;
    }

    /**
     * Sorts myData in place with a comparator chosen by enum_sort. Each Desc case swaps the
     * operands of compareTo, reversing the order. A value that has no case compares every pair as
     * 0, leaving the order unchanged.
     */
    private void sortInfo(MyApplication.eSort enum_sort) {
        Comparator<SalerRank> comp = new Comparator<SalerRank>() {
            @Override
            public int compare(SalerRank salerRank, SalerRank t1) {
                int sort = 0;
                // Except for profit, the fields are compared directly, so a null number, money,
                // cost, percent or average makes compare throw. The catch below then ends the
                // sort.
                switch (enum_sort) {
                    case Number:
                        sort = salerRank.getNumber().compareTo(t1.getNumber());
                        break;
                    case Money:
                        sort = salerRank.getMoney().compareTo(t1.getMoney());
                        break;
                    case Cost:
                        sort = salerRank.getSaleCost().compareTo(t1.getSaleCost());
                        break;
                    case Profit:
                        sort = orZero(salerRank.getProfit()).compareTo(orZero(t1.getProfit()));
                        break;
                    case NumberDesc:
                        sort = t1.getNumber().compareTo(salerRank.getNumber());
                        break;
                    case MoneyDesc:
                        sort = t1.getMoney().compareTo(salerRank.getMoney());
                        break;
                    case CostDesc:
                        sort = t1.getSaleCost().compareTo(salerRank.getSaleCost());
                        break;
                    case ProfitDesc:
                        sort = orZero(t1.getProfit()).compareTo(orZero(salerRank.getProfit()));
                        break;
                    case Percent:
                        sort = salerRank.getPercent().compareTo(t1.getPercent());
                        break;
                    case PercentDesc:
                        sort = t1.getPercent().compareTo(salerRank.getPercent());
                        break;
                    case Avarage:
                        sort = salerRank.getAvarage().compareTo(t1.getAvarage());
                        break;
                    case AvarageDesc:
                        sort = t1.getAvarage().compareTo(salerRank.getAvarage());
                        break;
                }
                return sort;
            }
        };
        // Any exception raised during the sort is discarded, so the list stays in whatever order
        // the sort reached and no message is shown.
        try {
            Collections.sort(myData, comp);
        } catch (Exception ignored) {
        }
    }

    /**
     * Takes the filters from the option screen only when it returns
     * SalerRankSearchOptionActivity.RESULT_CODE for this request code; any other result leaves the
     * current list unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data is dereferenced without a check, so this path relies on the option screen always
        // attaching extras with its result.
        if (requestCode == REQUEST_CODE && resultCode == SalerRankSearchOptionActivity.RESULT_CODE) {
            Bundle bundle = data.getExtras();
            mClassID = bundle.getString("classid", "");
            mbDate = bundle.getBoolean("datechecked", true);
            mStartDate = bundle.getString("startdate");
            mEndDate = bundle.getString("enddate");
            mKey = bundle.getString("key", "");
            String searchstartdate, searchenddate;
            // Example: with datechecked false, the query runs from MINDATE to MAXDATE, but
            // mStartDate and mEndDate keep the picked dates for the next visit to the option
            // screen.
            if (mbDate) {
                searchstartdate = mStartDate;
                searchenddate = mEndDate;
            } else {
                searchstartdate = DateTimeUtil.MINDATE;
                searchenddate = DateTimeUtil.MAXDATE;
            }
            // Outside the LIANSUO edition mDeptID is never assigned from the result, so it stays
            // at its initial empty string.
            if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO) {
                if (!MyApplication.isOnlyDept()) mDeptID = bundle.getString("deptid", "");
            }
            Search(mDeptID, mClassID, searchstartdate, searchenddate, mKey);
        }

    }

    /**
     * Builds a progress dialog and subscribes to getSalerRankList. The network call runs on the io
     * scheduler and the callbacks on the main thread. The dates passed in are also captured by the
     * row click listener, so detail screens use the range this query actually used.
     */
    private void Search(String deptid, String classid, String searchstartdate, String searchenddate, String key) {
        // Cancelable: the back key closes this dialog but leaves the request running, and results
        // still arrive in onNext.
        Dialog pd = new Dialog(this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");


        // Nothing is fetched until subscribe is called at the end of this method.
        Observable<List<SalerRank>> observable = restService.getService()
                .getSalerRankList(MyApplication.getBaseName(), deptid, classid, searchstartdate, searchenddate, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        Subscriber<List<SalerRank>> subscriber = new Subscriber<List<SalerRank>>() {
            @Override
            public void onStart() {
                // onStart runs on the thread that calls subscribe, which here is the main thread,
                // so showing the dialog from it is allowed.
                super.onStart();

                try {
                    pd.show();
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onCompleted() {
                // Whether the request completes or fails, the dialog is closed. Completion adds no
                // message, while onError below also shows the error text.
                if (pd != null && pd.isShowing()) {
                    try {
                        pd.dismiss();
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (pd != null && pd.isShowing()) {
                    try {
                        pd.dismiss();
                    } catch (Exception ignored) {
                    }
                }
                // String.valueOf turns a null message into the text "null" instead of failing.
                Toast.makeText(SalerRankActivity.this, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNext(List<SalerRank> salerRanks) {
                String Privilige = MyApplication.getPrivilege();
                BigDecimal bdPercent, bdAvarage;
                // Replaces the list and resets all six totals, so each result shows only its own
                // rows and sums.
                myData = new ArrayList<>();
                mnNum = new BigDecimal(0);
                mnMoney = new BigDecimal(0);
                mCPrice = new BigDecimal(0);
                mProfit = new BigDecimal(0);
                mYJProfit = new BigDecimal(0);
                mGrade = new BigDecimal(0);

                // An empty result still runs the rest of this method: the list is cleared and all
                // totals show zero.
                if (salerRanks.size() == 0) {
                    Toast.makeText(SalerRankActivity.this, "没有查询到相关数据！", Toast.LENGTH_LONG).show();
                }

                for (SalerRank sRank : salerRanks) {
                    // compareTo is used instead of equals, so money such as 0.00 is also treated
                    // as zero, and the division below is never by zero.
                    if (sRank.getMoney().compareTo(BigDecimal.valueOf(0)) == 0) {
                        sRank.setPercent(BigDecimal.valueOf(0));
                    } else {
                        try {
                            // Margin percent is profit × 100 / money, rounded to 2 places with
                            // rounding mode 4 (ROUND_HALF_UP). Example: profit 10 on money 3 gives
                            // 1000 / 3 = 333.333…, stored as 333.33. A null profit throws, and the
                            // catch stores 0.
                            bdPercent = sRank.getProfit().multiply(BigDecimal.valueOf(100)).divide(sRank.getMoney(), 2, 4);
                            sRank.setPercent(bdPercent);
                        } catch (Exception err) {
                            LogUtil.d(err.getMessage());
                            sRank.setPercent(BigDecimal.valueOf(0));
                        }
                    }
                    if (sRank.getNumber().compareTo(BigDecimal.valueOf(0)) == 0) {
                        sRank.setAvarage(BigDecimal.valueOf(0));
                    } else {
                        try {
                            // Per-unit average profit, with the same scale and rounding: profit 10
                            // over number 3 gives 3.33. Number zero is handled above, and a null
                            // profit falls into the catch.
                            bdAvarage = sRank.getProfit().divide(sRank.getNumber(), 2, 4);
                            sRank.setAvarage(bdAvarage);
                        } catch (Exception err) {
                            sRank.setAvarage(BigDecimal.valueOf(0));
                        }
                    }
                    myData.add(sRank);
                    // Number, money, sale cost and grade are added without a null check. Profit
                    // and negotiated profit skip null values, so a row without them adds nothing
                    // to those totals.
                    mnNum = mnNum.add(sRank.getNumber());
                    mnMoney = mnMoney.add(sRank.getMoney());
                    mCPrice = mCPrice.add(sRank.getSaleCost());
                    if (sRank.getProfit() != null) mProfit = mProfit.add(sRank.getProfit());
                    if (sRank.getNegotiateProfit() != null)
                        mYJProfit = mYJProfit.add(sRank.getNegotiateProfit());
                    mGrade = mGrade.add(sRank.getGrade());
                }

                // Every new result starts sorted by number, largest first, with the arrow and tag
                // set as if the number column had been tapped once.
                SetTextViewDraw(tvNumberSort, Common.eArrow.UP);
                tvNumberSort.setTag("1");
                sortInfo(MyApplication.eSort.NumberDesc);

                // A new adapter is built for each result over the fresh list. The sort listeners
                // reach it through the myAdapter field.
                myAdapter = new MyAdapter<SalerRank>((ArrayList<SalerRank>) myData, R.layout.item_saler_rank) {
                    @Override
                    public void bindView(ViewHolder holder, SalerRank obj) {
                        // A row whose salesperson name is empty shows its HandID instead.
                        holder.setText(R.id.tv_salerrank_name, Common.isEmpty(obj.getSalerName()) ? obj.getHandID() : obj.getSalerName());
                        holder.setText(R.id.tv_Num, "数量:" + Common.ZeroFormat(obj.getNumber()));
                        holder.setText(R.id.tv_Money, "金额:" + Common.ZeroFormat(obj.getMoney()));
                        String cPrice, kPrice, profit, percent, avarage;
                        // Each restricted field shows "**" unless the user may see it. isSysState
                        // shows every field. Otherwise each substring found in the privilege
                        // string unlocks one group: SHOW_CHENGBEN for cost, SHOW_KPRICE for
                        // control price, and SHOW_LIRUN for profit, percent and average.
                        cPrice = kPrice = profit = percent = avarage = "**";

                        if (MyApplication.isSysState()) {
                            cPrice = Common.ZeroFormat(obj.getSaleCost());
                            kPrice = Common.ZeroFormat(obj.getControlPrice());
                            profit = Common.ZeroFormat(obj.getProfit());
                            percent = obj.getPercent() + "%";
                            avarage = Common.ZeroFormat(obj.getAvarage());
                        } else {
                            if (Privilige.indexOf(MainActivity.SHOW_CHENGBEN) != -1) {
                                cPrice = Common.ZeroFormat(obj.getSaleCost());
                            }

                            if (Privilige.indexOf(MainActivity.SHOW_KPRICE) != -1) {
                                kPrice = Common.ZeroFormat(obj.getControlPrice());
                            }

                            if (Privilige.indexOf(MainActivity.SHOW_LIRUN) != -1) {
                                profit = Common.ZeroFormat(obj.getProfit());
                                percent = obj.getPercent() + "%";
                                avarage = Common.ZeroFormat(obj.getAvarage());
                            }
                        }
                        holder.setText(R.id.tv_CPrice, "成本:" + cPrice);
                        holder.setText(R.id.tv_KPrice, "控制价:" + kPrice);
                        holder.setText(R.id.tv_Profit, "毛利:" + profit);
                        TextView tvP = (TextView) holder.getView(R.id.tv_ProfitPercent);
                        TextView tvA = (TextView) holder.getView(R.id.tv_ProfitAvarage);
                        // The row views are shown or hidden on every bind, so a recycled row view
                        // gets the state of the current edition.
                        if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO) {
                            tvP.setVisibility(View.VISIBLE);
                            tvA.setVisibility(View.VISIBLE);
                            tvP.setText("毛利率:" + percent);
                            tvA.setText("平均毛利:" + avarage);
                        } else {
                            tvP.setVisibility(View.GONE);
                            tvA.setVisibility(View.GONE);
                        }
                    }
                };

                listView.setAdapter(myAdapter);

                // getItemAtPosition includes the header positions. Tapping a header returns null
                // and is ignored, so only data rows open the detail screen.
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        SalerRank item = (SalerRank) listView.getItemAtPosition(position);
                        if (item == null) return;
                        String HandID = item.getHandID();
                        String HandName = Common.isEmpty(item.getSalerName()) ? item.getHandID() : item.getSalerName();
                        Intent intent = new Intent(SalerRankActivity.this, SalerRankDetailActivity.class);
                        intent.putExtra("HANDID", HandID);
                        intent.putExtra("HANDNAME", HandName);
                        intent.putExtra("classid", mClassID);
                        // These are the dates the query actually used, which is MINDATE/MAXDATE
                        // when date filtering was off, not the dates picked on the option screen.
                        intent.putExtra("startdate", searchstartdate);
                        intent.putExtra("enddate", searchenddate);
                        intent.putExtra("key", mKey);
                        startActivity(intent);
                    }
                });


                // The totals use the same "**" masking as the rows. Here negotiated profit is
                // unlocked by SHOW_KPRICE, while cost and sales profit use SHOW_CHENGBEN and
                // SHOW_LIRUN.
                String cPrice, profit, yjprofit;
                cPrice = profit = yjprofit = "**";
                if (MyApplication.isSysState()) {
                    cPrice = Common.ZeroFormat(mCPrice);
                    profit = Common.ZeroFormat(mProfit);
                    yjprofit = Common.ZeroFormat(mYJProfit);
                } else {
                    if (Privilige.indexOf(MainActivity.SHOW_CHENGBEN) != -1) {
                        cPrice = Common.ZeroFormat(mCPrice);
                    }

                    if (Privilige.indexOf(MainActivity.SHOW_KPRICE) != -1) {
                        yjprofit = Common.ZeroFormat(mYJProfit);
                    }

                    if (Privilige.indexOf(MainActivity.SHOW_LIRUN) != -1) {
                        profit = Common.ZeroFormat(mProfit);
                    }
                }


                TextView tvSum = findViewById(R.id.tv_sum);
                // Count, money and grade totals are always shown; only cost, sales profit and
                // negotiated profit can be masked.
                tvSum.setText("合计：个数：" + Common.ZeroFormat(mnNum) +
                        " 金额：" + Common.ZeroFormat(mnMoney) +
                        " 成本：" + cPrice +
                        " 销售利润：" + profit +
                        " 议价利润：" + yjprofit +
                        " 分值：" + Common.ZeroFormat(mGrade));
            }
        };
        // Both fields are set before subscribe, so onDestroy can reach this request's dialog and
        // subscription. Each later search replaces them.
        mSearchDialog = pd;
        mSearchSubscription = observable.subscribe(subscriber);

    }

    /**
     * The back controls close the screen. The right title control opens the search options
     * pre-filled with the current filters and waits for a result under REQUEST_CODE.
     */
    @OnClick({R.id.rl_back, R.id.tv_back, R.id.tv_Right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_Right:
                Intent intent = new Intent(SalerRankActivity.this, SalerRankSearchOptionActivity.class);
                intent.putExtra("classid", mClassID);
                intent.putExtra("deptid", mDeptID);
                // The stored picked dates are sent even when datechecked is false, so the option
                // screen can show them again.
                intent.putExtra("datechecked", mbDate);
                intent.putExtra("startdate", mStartDate);
                intent.putExtra("enddate", mEndDate);
                intent.putExtra("key", mKey);
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }

    /**
     * Returns the layout resource for this screen to BaseActivity.
     */
    @Override
    protected int initContentView() {
        return R.layout.activity_saler_rank;
    }
}
