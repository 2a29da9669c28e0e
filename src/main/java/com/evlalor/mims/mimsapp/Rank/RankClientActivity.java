/*
 * Fetches a client ranking (quantity, amount, cost, profit per client) from the REST service and
 * shows it as a sortable list with a totals line. initData sets the default filters and the
 * column-header click handlers, then runs the first Search. Each Search result replaces myData,
 * gets per-row margin and average profit and summed totals, is sorted by amount descending, and is
 * bound to a new adapter. The title's right button opens RankClientOptionActivity for a result,
 * and onActivityResult copies the returned filters into the fields and searches again. sortInfo
 * sorts myData in place, and each header tap then hands that same list back to the adapter.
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
import com.evlalor.mims.mimsapp.util.DateTimeUtil;
import com.evlalor.mims.mimsapp.util.LogUtil;
import com.evlalor.mims.mimsapp.util.StringUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RankClientActivity extends BaseActivity {

    /**
     * Matched in onActivityResult, so only the options screen opened from onViewClicked triggers a
     * new search.
     */
    private static int REQUEST_CODE = 3;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Right)
    TextView tvRight;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    /**
     * Holds the header ViewStub added in initData, so adapter positions and list positions differ
     * by one.
     */
    private ListView listView;
    /**
     * Null until the first search delivers rows, so header taps before that only reorder myData.
     */
    private MyAdapter<XSV_ClientDetail> myAdapter = null;
    public MyApplication myApp;
    public RestService2 restService;
    /**
     * Replaced wholesale by each search result and sorted in place by sortInfo. The handlers cast
     * it to ArrayList, so any list stored here must be one.
     */
    private List<XSV_ClientDetail> myData = new ArrayList<>();

    /**
     * Filter values sent to the service; they start empty, mDeptID may be preset in initData, and
     * all are refilled from the options screen.
     */
    private String mClassID = "", mDeptID = "", mClientID = "";
    /**
     * When false, onActivityResult searches with DateTimeUtil.MINDATE and MAXDATE. The picked
     * dates stay in mStartDate and mEndDate so they can be handed back to the options screen.
     */
    private boolean mbDate = true;
    private String mStartDate = "", mEndDate = "", mKey = "";
    /**
     * Totals summed over the current result in onNext and shown in tv_sum; they are reset at the
     * start of every result so searches do not add up.
     */
    private BigDecimal mNum = new BigDecimal(0), mMoney = new BigDecimal(0), mCPrice = new BigDecimal(0), mProfit = new BigDecimal(0);

    private TextView tvNumberSort, tvMoneySort, tvCPriceSort, tvProfitSort, tvProfitPercent, tvProfitAvarage;
    /**
     * The header currently showing a sort arrow. It starts on the amount column because every
     * search result is first sorted by amount descending.
     */
    private TextView tvDefaultSort;

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("客户排行");
        tvRight.setVisibility(View.VISIBLE);

        myApp = (MyApplication) getApplication();
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());

        mbDate = true;
        // The first search covers DateTimeUtil.getFirstDate up to today.
        mStartDate = DateTimeUtil.getFirstDate();
        mEndDate = DateTimeUtil.getToday();

        listView = findViewById(R.id.listView);
        // The empty stub is a header row with no data item, so getItemAtPosition returns null for
        // position 0, and the click handler checks for that.
        ViewStub viewStub = new ViewStub(RankClientActivity.this);
        listView.addHeaderView(viewStub);

        // A chain-edition user limited to one department is pinned to it; onActivityResult leaves
        // mDeptID alone in that case.
        if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO && MyApplication.isOnlyDept())
            mDeptID = MyApplication.getDeptID();

        tvProfitPercent = findViewById(R.id.tv_ColProfitPercent);
        tvProfitAvarage = findViewById(R.id.tv_ColProfitAvarage);
        // Margin and average columns exist only in the chain edition; bindView shows or hides the
        // same fields per row by the same test.
        if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO) {

            tvProfitPercent.setVisibility(View.VISIBLE);
            tvProfitAvarage.setVisibility(View.VISIBLE);
        } else {
            tvProfitPercent.setVisibility(View.GONE);
            tvProfitAvarage.setVisibility(View.GONE);
        }

        tvNumberSort = findViewById(R.id.tv_ColNumber);

        tvMoneySort = findViewById(R.id.tv_ColMoney);
        // Starts as the arrowed header so the first tap on another header clears the amount arrow.
        tvDefaultSort = tvMoneySort;

        tvCPriceSort = findViewById(R.id.tv_ColCPrice);

        tvProfitSort = findViewById(R.id.tv_ColProfit);

        // Each header keeps its state in its view tag. Null or "0" means the next tap sorts
        // descending, shows the up icon and stores "1"; "1" means the next tap sorts ascending,
        // shows the down icon and stores "0". So a first tap ranks largest first and a second tap
        // reverses it.
        tvNumberSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果tag为null或为0：降序
                if (v.getTag() == null || v.getTag().equals("0")) {
                    v.setTag("1");
                    SetTextViewDraw(tvNumberSort, Common.eArrow.UP);
                    sortInfo(MyApplication.eSort.NumberDesc);
                }
                //否则：升序
                else {
                    v.setTag("0");
                    SetTextViewDraw(tvNumberSort, Common.eArrow.DOWN);
                    sortInfo(MyApplication.eSort.Number);
                }
                // Sorting already reordered myData; setData pushes that order into the list.
                if (myAdapter != null)
                    myAdapter.setData((ArrayList<XSV_ClientDetail>) myData);
            }
        });
        tvMoneySort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() == null || v.getTag().equals("0")) {
                    v.setTag("1");
                    SetTextViewDraw(tvMoneySort, Common.eArrow.UP);
                    sortInfo(MyApplication.eSort.MoneyDesc);
                }
                else {
                    v.setTag("0");
                    SetTextViewDraw(tvMoneySort, Common.eArrow.DOWN);
                    sortInfo(MyApplication.eSort.Money);
                }
                if (myAdapter != null)
                    myAdapter.setData((ArrayList<XSV_ClientDetail>) myData);
            }
        });
        tvCPriceSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() == null || v.getTag().equals("0")) {
                    v.setTag("1");
                    SetTextViewDraw(tvCPriceSort, Common.eArrow.UP);
                    sortInfo(MyApplication.eSort.CostDesc);
                } else {
                    v.setTag("0");
                    SetTextViewDraw(tvCPriceSort, Common.eArrow.DOWN);
                    sortInfo(MyApplication.eSort.Cost);
                }
                if (myAdapter != null)
                    myAdapter.setData((ArrayList<XSV_ClientDetail>) myData);
            }
        });
        tvProfitSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() == null || v.getTag().equals("0")) {
                    v.setTag("1");
                    SetTextViewDraw(tvProfitSort, Common.eArrow.UP);
                    sortInfo(MyApplication.eSort.ProfitDesc);
                } else {
                    v.setTag("0");
                    SetTextViewDraw(tvProfitSort, Common.eArrow.DOWN);
                    sortInfo(MyApplication.eSort.Profit);
                }
                if (myAdapter != null)
                    myAdapter.setData((ArrayList<XSV_ClientDetail>) myData);
            }
        });
        // Same toggle as the other headers, on the margin percentage filled in by onNext.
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
                myAdapter.setData((ArrayList<XSV_ClientDetail>) myData);
        });

        // Same toggle, on the average profit per unit filled in by onNext.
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
                myAdapter.setData((ArrayList<XSV_ClientDetail>) myData);
        });

        // When the server URL contains either fixed substring, the class filter starts as "0000"
        // instead of empty.
        if (MyApplication.getServerUrl().indexOf("d463f655e8") != -1 || MyApplication.getServerUrl().indexOf("350d242738") != -1)
            mClassID = "0000";

        // Uses the stored dates directly because mbDate is true here.
        Search(mClassID, mClientID, mDeptID, mStartDate, mEndDate, mKey);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_rank_client;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 设置字段上升降序的箭头
     *
     * @param tv        当前点击排序字段
     * @param eUpOrDown 排序类型
     */
    public void SetTextViewDraw(TextView tv, Common.eArrow eUpOrDown) {
        // Switching to a different header clears the old header's icon and resets its tag to "0",
        // so returning to it later starts again with a descending sort.
        if (tvDefaultSort != tv) {
            tvDefaultSort.setCompoundDrawables(null, null, null, null);
            tvDefaultSort.setTag("0");
            tvDefaultSort = tv;
        }

        int resID;
        // Any value other than DOWN gets the up icon.
        if (eUpOrDown == Common.eArrow.DOWN) {
            resID = R.drawable.ic_sort_down;
        } else {
            resID = R.drawable.ic_sort_up;
        }

        Drawable drawable = getResources().getDrawable(resID);
        // setCompoundDrawables draws only within the drawable's bounds, so they are set to its
        // natural size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 字段上升降序算法
     *
     * @param column 排序字段
     */
    private void sortInfo(final MyApplication.eSort column) {
        // Ascending cases compare o1 to o2, and the Desc cases swap the operands. An unlisted
        // column compares all rows as equal; Collections.sort is stable, so the order is then left
        // unchanged.
        Comparator<XSV_ClientDetail> comparator = new Comparator<XSV_ClientDetail>() {
            @Override
            public int compare(XSV_ClientDetail o1, XSV_ClientDetail o2) {
                switch (column) {
                    case Number:
                        return o1.getNum().compareTo(o2.getNum());
                    case Money:
                        return o1.getMoney().compareTo(o2.getMoney());
                    case Cost:
                        return o1.getCPrice().compareTo(o2.getCPrice());
                    case Profit:
                        return o1.getLirun().compareTo(o2.getLirun());
                    case NumberDesc:
                        return o2.getNum().compareTo(o1.getNum());
                    case MoneyDesc:
                        return o2.getMoney().compareTo(o1.getMoney());
                    case CostDesc:
                        return o2.getCPrice().compareTo(o1.getCPrice());
                    case ProfitDesc:
                        return o2.getLirun().compareTo(o1.getLirun());

                    case Percent:
                        return o1.getPercent().compareTo(o2.getPercent());
                    case PercentDesc:
                        return o2.getPercent().compareTo(o1.getPercent());
                    case Avarage:
                        return o1.getAvarage().compareTo(o2.getAvarage());
                    case AvarageDesc:
                        return o2.getAvarage().compareTo(o1.getAvarage());

                    default:
                        break;
                }
                return 0;
            }
        };
        try {
            // Sorts the shared list in place, so the adapter sees the new order once setData is
            // called.
            Collections.sort(myData, comparator);
        } catch (Exception ex) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            // Results with another code, such as a cancelled options screen, leave the current
            // list and filters unchanged.
            if (resultCode == RankClientOptionActivity.RESULT_CODE) {
                Bundle b = data.getExtras();
                mClassID = b.getString("classid", "");
                // The department is taken from the result only when the chain-edition user is not
                // pinned to one department; otherwise the value preset in initData stays.
                if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO && !MyApplication.isOnlyDept())
                    mDeptID = b.getString("deptid", "");
                mClientID = b.getString("clientid", "");
                // Defaults to true, so a result without this flag is filtered by date.
                mbDate = b.getBoolean("datechecked", true);
                mStartDate = b.getString("startdate");
                mEndDate = b.getString("enddate");
                mKey = b.getString("key");
                // Local copies let the open range replace the dates for this query only, keeping
                // the stored dates for the next time the options screen opens.
                String startDate = mStartDate, endDate = mEndDate;
                if (!mbDate) {
                    startDate = DateTimeUtil.MINDATE;
                    endDate = DateTimeUtil.MAXDATE;
                }
                Search(mClassID, mClientID, mDeptID, startDate, endDate, mKey);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void Search(String classId, String clientId, String deptId, final String StartDate, final String EndDate, String key) {
        // Progress dialog shown in onStart and dismissed in onCompleted or onError; it is
        // cancelable, so the user can close it while the request runs.
        final Dialog pd = new Dialog(this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");

        // The request runs on the io scheduler and every callback runs on the main thread, so
        // onNext may touch views directly.
        restService.getService().getRankClientList(MyApplication.getBaseName(), classId, clientId, deptId, StartDate, EndDate, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<XSV_ClientDetail>>() {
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
                        String error = "查询失败";
                        // Shows the exception message when there is one, else the fixed failure
                        // text.
                        if (e != null && e.getMessage() != null)
                            error = e.getMessage();
                        Toast.makeText(RankClientActivity.this, error, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(List<XSV_ClientDetail> result) {

                        // Read once per result and used both in each row binding and for the
                        // totals line.
                        String Privilige = MyApplication.getPrivilege();
                        mNum = new BigDecimal(0);
                        mMoney = new BigDecimal(0);
                        mCPrice = new BigDecimal(0);
                        mProfit = new BigDecimal(0);

                        // An empty result still goes on, so the old rows are replaced by an empty
                        // list and the totals show zero.
                        if (result.size() == 0)
                            Toast.makeText(RankClientActivity.this, "没有查询到相关数据！", Toast.LENGTH_LONG).show();

                        myData = result;

                        for (XSV_ClientDetail detail : result) {
                            // Margin percent is profit × 100 / amount, rounded half up to 2
                            // places. For example, profit 25 and amount 200 give 2500 / 200 =
                            // 12.50. A zero amount gives 0 instead of a division error.
                            if (detail.getMoney().compareTo(BigDecimal.valueOf(0)) == 0)
                                detail.setPercent(BigDecimal.valueOf(0));
                            else {
                                try {
                                    detail.setPercent(detail.getLirun().multiply(BigDecimal.valueOf(100)).divide(detail.getMoney(), 2, BigDecimal.ROUND_HALF_UP));
                                } catch (Exception ex) {
                                    LogUtil.d(ex.getMessage());
                                    detail.setPercent(BigDecimal.valueOf(0));
                                }
                            }

                            // Average is profit / quantity, rounded half up to 2 places, so profit
                            // 10 over quantity 3 gives 3.33. A zero quantity gives 0.
                            if (detail.getNum().compareTo(BigDecimal.valueOf(0)) == 0)
                                detail.setAvarage(BigDecimal.valueOf(0));
                            else {
                                try {
                                    detail.setAvarage(detail.getLirun().divide(detail.getNum(), 2, BigDecimal.ROUND_HALF_UP));
                                }
                                catch (Exception ex) {
                                    detail.setAvarage(BigDecimal.valueOf(0));
                                }
                            }

                            // Totals sum the raw values of every row, including rows whose percent
                            // or average were set to 0.
                            mNum = mNum.add(detail.getNum());
                            mMoney = mMoney.add(detail.getMoney());
                            mCPrice = mCPrice.add(detail.getCPrice());
                            mProfit = mProfit.add(detail.getLirun());
                        }

                        // Sets the arrow state to match the default amount-descending sort: up
                        // icon and tag "1", so the next tap on amount sorts ascending.
                        SetTextViewDraw(tvMoneySort, Common.eArrow.UP);
                        tvMoneySort.setTag("1");
                        sortInfo(MyApplication.eSort.MoneyDesc);

                        // A new adapter is built for every result, wrapping the same list object
                        // that sortInfo later reorders.
                        myAdapter = new MyAdapter<XSV_ClientDetail>((ArrayList<XSV_ClientDetail>) myData, R.layout.item_clientrank) {
                            @Override
                            public void bindView(MyAdapter.ViewHolder holder, XSV_ClientDetail o) {
                                String clientName = o.getClientName();
                                // Falls back to the client ID when the name is empty.
                                holder.setText(R.id.tv_SubjectFrom, StringUtils.isEmpty(clientName) ? o.getClientID() : clientName);
                                holder.setText(R.id.tv_Num, "数量:" + Common.ZeroFormat(o.getNum()));
                                holder.setText(R.id.tv_Money, "金额:" + Common.ZeroFormat(o.getMoney()));
                                // Cost and profit show "**" unless the system state flag is set or
                                // the privilege string contains the matching permission code. Each
                                // code is checked separately, so cost can show while profit stays
                                // masked.
                                String cPriceContent = "**", lirunContent = "**";
                                if (MyApplication.isSysState()) {
                                    cPriceContent = Common.ZeroFormat(o.getCPrice());
                                    lirunContent = Common.ZeroFormat(o.getLirun());
                                } else {
                                    if (Privilige.indexOf(MainActivity.SHOW_CHENGBEN) != -1)
                                        cPriceContent = Common.ZeroFormat(o.getCPrice());
                                    if (Privilige.indexOf(MainActivity.SHOW_LIRUN) != -1)
                                        lirunContent = Common.ZeroFormat(o.getLirun());
                                }
                                holder.setText(R.id.tv_CPrice, "成本:" + cPriceContent);
                                holder.setText(R.id.tv_Profit, "毛利:" + lirunContent);

                                // Rows are recycled, so visibility is set on every bind, not only
                                // when hiding.
                                TextView tvPercent = (TextView) holder.getView(R.id.tv_ProfitPercent);
                                TextView tvAvarge = (TextView) holder.getView(R.id.tv_ProfitAvarage);
                                if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO) {
                                    tvPercent.setVisibility(View.VISIBLE);
                                    tvAvarge.setVisibility(View.VISIBLE);
                                    tvPercent.setText("毛利率:" + o.getPercent() + '%');
                                    tvAvarge.setText("平均毛利:" + o.getAvarage());
                                } else {
                                    tvPercent.setVisibility(View.GONE);
                                    tvAvarge.setVisibility(View.GONE);
                                }
                            }
                        };

                        listView.setAdapter(myAdapter);
                        // The handler captures StartDate and EndDate as passed to this Search, so
                        // the detail screen gets the range actually queried, the open range when
                        // dates were unchecked.
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // getItemAtPosition accounts for the header row and returns null
                                // for it, and the check below skips that tap.
                                XSV_ClientDetail clientDetail = (XSV_ClientDetail) listView.getItemAtPosition(position);
                                if (clientDetail == null)
                                    return;
                                String clientId = clientDetail.getClientID();
                                String clientName = clientDetail.getClientName();

                                Intent intent = new Intent(RankClientActivity.this, RankClientDetailActivity.class);
                                intent.putExtra("clientid", clientId);
                                intent.putExtra("clientname", clientName);
                                intent.putExtra("classid", mClassID);
                                intent.putExtra("startdate", StartDate);
                                intent.putExtra("enddate", EndDate);
                                intent.putExtra("key", mKey);
                                startActivity(intent);
                            }
                        });

                        // Same masking rules as each row, applied to the summed cost and profit.
                        String cPriceContent = "**", lirunContent = "**";
                        if (MyApplication.isSysState()) {
                            cPriceContent = Common.ZeroFormat(mCPrice);
                            lirunContent = Common.ZeroFormat(mProfit);
                        } else {
                            if (Privilige.indexOf(MainActivity.SHOW_CHENGBEN) != -1)
                                cPriceContent = Common.ZeroFormat(mCPrice);
                            if (Privilige.indexOf(MainActivity.SHOW_LIRUN) != -1)
                                lirunContent = Common.ZeroFormat(mProfit);
                        }
                        TextView tv = findViewById(R.id.tv_sum);
                        tv.setText("数量：" + Common.ZeroFormat(mNum) + " 金额：" + Common.ZeroFormat(mMoney) + " 成本：" + cPriceContent + " 利润：" + lirunContent);
                    }
                });
    }


    @OnClick({R.id.rl_back, R.id.tv_Right, R.id.tv_back})
    public void onViewClicked(View view) {
        // Both back controls just close the screen. The right button opens the options screen
        // filled with the current filters and the stored dates, even when dates are unchecked.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_Right:
                Intent it = new Intent(this, RankClientOptionActivity.class);
                it.putExtra("datechecked", mbDate);
                it.putExtra("startdate", mStartDate);
                it.putExtra("enddate", mEndDate);
                it.putExtra("deptid", mDeptID);
                it.putExtra("classid", mClassID);
                it.putExtra("clientid", mClientID);
                it.putExtra("key", mKey);
                startActivityForResult(it, REQUEST_CODE);
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
