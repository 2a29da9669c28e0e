/*
 * Shows a paged, sortable list of client account balances with a totals line, loaded from the REST
 * service. initData wires pull-to-refresh and load-more to Search, which fetches one page of rows,
 * and to getClientSum, which fetches the totals and the total row count that load-more pages
 * against; it then starts the first refresh. The filter fields are shared state: the option
 * screen's result rewrites them, and refresh, load-more and the three sort headers all read them
 * back, with the headers' view tags choosing the server order. A generation counter and
 * loadFinishFlag keep stale replies out of the list and block a second page request while one is
 * pending.
 */
package com.evlalor.mims.mimsapp.activity.finance;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.LoginActivity;
import com.evlalor.mims.mimsapp.Model.AccountSum;
import com.evlalor.mims.mimsapp.Model.ClientAccount;
import com.evlalor.mims.mimsapp.MyAdapter;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.bean.ClientAccountBean;
import com.evlalor.mims.mimsapp.request.ClientAccountRequest;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;
import com.evlalor.mims.mimsapp.util.StringUtils;
import com.evlalor.mims.mimsapp.util.ToastUtils;
import com.evlalor.mims.mimsapp.view.NoScrollListView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClientActivity extends BaseActivity
{
    /**
     * Request code that pairs the option screen started from tv_Right with the check in
     * onActivityResult.
     */
    private static int REQUEST_CODE = 3;

    @BindView(R.id.rl_back) RelativeLayout rlBack; // 返回按钮
    @BindView(R.id.tv_back) TextView tvBack;
    @BindView(R.id.main_title) TextView mainTitle; // 标题
    @BindView(R.id.tv_Right) TextView tvRight; // 右侧按钮文字

    @BindView(R.id.tv_ClientName) TextView tvClientName; // 来往单位列标题
    @BindView(R.id.tv_NotDay) TextView tvNotDay; // 账龄列标题
    @BindView(R.id.tv_NeedAccept) TextView tvNeedAccept; // 余额列标题

    @BindView(R.id.twinklingRefreshLayout_nomal) TwinklingRefreshLayout twinklingRefreshLayout_nomal;
    @BindView(R.id.scrollView_nomal) ScrollView scrollView_nomal;

    @BindView(R.id.ll_wuxiaoxi) LinearLayout llWuxiaoxi; // 没有消息的界面视图
    @BindView(R.id.tv_quxinxi) TextView tvQuxinxi;

    /**
     * Rebuilt on every accepted Search reply around myData; null until the first reply arrives,
     * which is why the days sort checks it before use.
     */
    private MyAdapter<ClientAccount> myAdapter = null;
    /**
     * Rows of every page loaded so far: cleared before each page-1 query and appended to by each
     * accepted reply.
     */
    private List<ClientAccount> myData = new ArrayList<>();

    private String mClientID = "";
    private String mClientName = "";
    /**
     * When false, every query spans DateTimeUtil.MINDATE to MAXDATE instead of mStartDate to
     * mEndDate, which are still kept so the option screen gets them back.
     */
    private boolean mbDate = true;
    private String mStartDate = "";
    private String mEndDate = "";
    private String mKey = "";
    /**
     * 1-based index of the last page requested; load-more raises it and a failed request for a
     * later page lowers it again.
     */
    private int mPageIndex = 1;
    private int mPageSize = 50;
    /**
     * Total rows for the current filter, taken from the getClientSum reply; load-more derives the
     * page count from it, so it is 0 until that reply arrives.
     */
    private int mTotalRow = 0;
    private String mAreaClassID = "";
    private String mAreaClassName = "";
    private boolean mbNotZero = true;

    private NoScrollListView listView;

    private BigDecimal mStart = new BigDecimal(0);
    private BigDecimal mDebit = new BigDecimal(0);
    private BigDecimal mLender = new BigDecimal(0);
    private BigDecimal mRemain = new BigDecimal(0);
    private BigDecimal mTotalRemain = new BigDecimal(0);
    /**
     * Gate for load-more: set only by a Search reply (success or error) or by the no-more-data
     * branch, consumed by onLoadMore, and cleared by onActivityResult.
     */
    private boolean loadFinishFlag = false;
    /**
     * Raised by every page-1 Search; each subscriber keeps the value from its own call and drops
     * its reply if a newer fresh query has started since.
     */
    private int mSearchGeneration = 0;
    public MyApplication myApp;

    public RestService2 restService;

    @Override protected void initData() throws ParseException {
        mainTitle.setText("客户往来帐");
        tvRight.setVisibility(View.VISIBLE);
        myApp = (MyApplication) getApplication();
        // Built with the server URL and ticket current at startup; Search and getClientSum only
        // build a new one if this is null.
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());

        // Default range runs from DateTimeUtil.getFirstDate() to today, the same defaults
        // onActivityResult falls back to when an extra is absent.
        mStartDate = DateTimeUtil.getFirstDate();
        mEndDate = DateTimeUtil.getToday();

        listView = (NoScrollListView) findViewById(R.id.lv_client);
        scrollView_nomal.smoothScrollTo(0, 0);
        //设置刷新样式
        final SinaRefreshView headerView = new SinaRefreshView(this) ;
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(Color.parseColor("#888888"));
        twinklingRefreshLayout_nomal.setHeaderView(headerView);
        final LoadingView loadingView = new LoadingView(this);
        twinklingRefreshLayout_nomal.setBottomView(loadingView);

        // Both callbacks defer their work by 500 ms through a Handler bound to the calling
        // thread's looper.
        twinklingRefreshLayout_nomal.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // 下拉刷新逻辑
                        mPageIndex = 1;
                        // The list must be emptied before page 1 because Search appends its reply
                        // rather than replacing the rows.
                        myData.clear();
                        Search(mClientID, searchStartDate(), searchEndDate(), mbNotZero, mKey, mAreaClassID, mPageIndex, mPageSize);
                        getClientSum(mClientID, searchStartDate(), searchEndDate(), mbNotZero, mKey, mAreaClassID);
                        // The refresh header is closed as soon as the requests are sent, not when
                        // their replies arrive; the list and summary fill in later from the
                        // subscribers.
                        refreshLayout.finishRefreshing();
                        scrollView_nomal.smoothScrollTo(0, 0);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);// 实现上拉加载逻辑
                // Load-more is allowed only once the last one has finished: Search's onNext or
                // onError, or the no-more-data branch, sets loadFinishFlag, and it is consumed here.
                // While a page is pending, the footer is closed at once and nothing is requested.
                if (loadFinishFlag) {
                    loadFinishFlag = false;
                } else {
                    refreshLayout.finishLoadmore();
                    return;
                }

                // Ceiling division: 120 rows at 50 per page give (120 + 49) / 50 = 3 pages, and 0
                // rows give 0, so while mTotalRow is still 0 no second page is requested.
                final int totalPages = (mTotalRow + mPageSize - 1) / mPageSize;
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // With 3 pages and page 3 loaded, 4 > 3 takes the else branch, which
                        // re-arms the gate itself because no Search reply will arrive to do it.
                        if (mPageIndex + 1 <= totalPages) {
                            mPageIndex = mPageIndex + 1;
                            Search(mClientID, searchStartDate(), searchEndDate(), mbNotZero, mKey, mAreaClassID, mPageIndex, mPageSize);
                        } else {
                            loadFinishFlag = true;
                            ToastUtils.showLong(ClientActivity.this, "没有更多数据");
                        }
                        refreshLayout.finishLoadmore();
                    }
                }, 500);
            }
        });

        // Triggers onRefresh, which runs the first page-1 search and the summary request after its
        // 500 ms delay.
        twinklingRefreshLayout_nomal.startRefresh();

        // Marks the client-name column as the active ascending sort; Search falls back to the same
        // ShortName asc order anyway, and the first click on this header then flips it to
        // descending.
        tvClientName.setTag("0");
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the option screen's own RESULT_CODE replaces the filters; any other result leaves
        // them unchanged.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == ClientOptionActivity.RESULT_CODE) {
                Bundle bd = data.getExtras();
                // Each key read here matches an extra written by the tv_Right case, and each
                // default mirrors the screen's initial state.
                mbDate = bd.getBoolean("datechecked", true);
                mbNotZero = bd.getBoolean("notzero", true);
                mStartDate = bd.getString("startdate", DateTimeUtil.getFirstDate());
                mEndDate = bd.getString("enddate", DateTimeUtil.getToday());
                mClientID = bd.getString("clientid", "");
                mClientName = bd.getString("clientname", "");
                mKey = bd.getString("key", "");
                mAreaClassID = bd.getString("areaclassid", "");
                mAreaClassName = bd.getString("areaclassname", "");
                // Load-more stays blocked until the new page-1 reply arrives, so no later page of
                // the old filter can be appended to the new list.
                loadFinishFlag = false;
                mPageIndex = 1;
                myData.clear();
                // Same date choice as searchStartDate and searchEndDate, written out with the
                // freshly read fields.
                if (!mbDate) {
                    Search(mClientID, DateTimeUtil.MINDATE, DateTimeUtil.MAXDATE, mbNotZero, mKey, mAreaClassID, mPageIndex, mPageSize);
                    getClientSum(mClientID, DateTimeUtil.MINDATE, DateTimeUtil.MAXDATE, mbNotZero, mKey, mAreaClassID);
                } else {
                    Search(mClientID, mStartDate, mEndDate, mbNotZero, mKey, mAreaClassID, mPageIndex, mPageSize);
                    getClientSum(mClientID, mStartDate, mEndDate, mbNotZero, mKey, mAreaClassID);
                }
            }
        }
    }

    // 统计
    /**
     * The dates a refresh, a later page or a sort header searches: the chosen range, or
     * DateTimeUtil.MINDATE to MAXDATE when the date option is unchecked, as the option result does.
     */
    private String searchStartDate() {
        return mbDate ? mStartDate : DateTimeUtil.MINDATE;
    }

    /**
     * End of the range, chosen by the same mbDate rule as searchStartDate.
     */
    private String searchEndDate() {
        return mbDate ? mEndDate : DateTimeUtil.MAXDATE;
    }

    /**
     * Fetches the totals for the same filters as Search, without paging or ordering, then updates
     * the summary line and mTotalRow.
     */
    private void getClientSum(String clientID, String startDate, String endDate, boolean notZero, String key, String areaClassID) {
        if (restService == null) {
            restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        }

        // The call runs on an IO thread and its reply is delivered on the main thread, so the
        // fields and views below are only touched from the UI thread.
        restService.getService().getClientSum(MyApplication.getBaseName(), clientID, startDate, endDate, notZero, key, areaClassID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AccountSum>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A 403 means the login ticket is no longer accepted: the user is sent to
                        // LoginActivity and this screen is closed. Other HTTP errors show their
                        // message, and non-HTTP errors go through String.valueOf so a null message
                        // shows as the text "null".
                        if (e instanceof HttpException) {
                            Integer code = ((HttpException) e).code(); // 通过这个获取错误码的200、403、404等等
                            if ((code == 403)) {
                                Toast.makeText(ClientActivity.this, "帐号登录已失效，请重新登录", Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(ClientActivity.this, LoginActivity.class);
                                startActivity(intent);
                                ClientActivity.this.finish();
                            } else {
                                Toast.makeText(ClientActivity.this, e.getMessage().toString(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(ClientActivity.this, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(AccountSum model) {
                        mStart = new BigDecimal(0);
                        mDebit = new BigDecimal(0);
                        mLender = new BigDecimal(0);
                        // This is the count onLoadMore pages against, so a new filter's page count
                        // only takes effect after this reply.
                        mTotalRow = model.getData().getTotalRow();
                        mStart = model.getData().getTotalStart();
                        mDebit = model.getData().getTotalDebit();
                        mLender = model.getData().getTotalLender();
                        // Closing balance is opening plus debit minus lender, e.g. 100 + 50 - 30 =
                        // 120; the same expression is what Search sends as the balance sort key.
                        mTotalRemain = mStart.add(mDebit).subtract(mLender);

                        // Looked up on each reply rather than bound as a field; Common.ZeroFormat
                        // formats each of the four amounts.
                        TextView tv_remain = (TextView) findViewById(R.id.tv_sum);
                        tv_remain.setText("期初：" + Common.ZeroFormat(mStart) + " 借方：" + Common.ZeroFormat(mDebit) + " 贷方：" + Common.ZeroFormat(mLender) + " 余额：" + Common.ZeroFormat(mTotalRemain));
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    // 查询
    private void Search(String mClientID, String mStartDate, String mEndDate, boolean mbNotZero, String mKey, String mAreaClassID, int mPageIndex, int mPageSize) {
        if (restService == null) {
            restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        }

        ClientAccountRequest mRequest = new ClientAccountRequest();
        mRequest.setBaseName(MyApplication.getBaseName());
        mRequest.setClientID(mClientID);
        // The department ID is sent only for the LIANSUO software version.
        if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO) {
            mRequest.setDeptID(MyApplication.getDeptID());
        }
        mRequest.setStartDate(mStartDate);
        mRequest.setEndDate(mEndDate);
        mRequest.setNotZero(mbNotZero);
        mRequest.setKey(mKey);
        mRequest.setClassID(mAreaClassID);
        mRequest.setPageIndex(mPageIndex);
        mRequest.setPageSize(mPageSize);

        // 排序：账龄优先，其次余额，最后来往单位
        String order_by = "ShortName asc";
        // Header tags decide the order: null means the column is not the sort key, "0" means
        // ascending and any other value descending. Days is checked first, then balance, then
        // client name; each click handler nulls the other two tags, so normally only one is set.
        // For example, tvNeedAccept tagged "1" gives "(start+debit-lender) desc".
        if (tvNotDay.getTag() != null) {
            if ("0".equals(tvNotDay.getTag())) {
                order_by = "Noday asc";
            } else {
                order_by = "Noday desc";
            }
        } else if (tvNeedAccept.getTag() != null) {
            if ("0".equals(tvNeedAccept.getTag())) {
                order_by = "(start+debit-lender) asc";
            } else {
                order_by = "(start+debit-lender) desc";
            }
        } else if (tvClientName.getTag() != null) {
            if (!"0".equals(tvClientName.getTag())) {
                order_by = "ShortName desc";
            }
        }
        mRequest.setOrderBy(order_by);
        // Only a fresh query starts a new generation; later pages reuse it, so their replies are
        // accepted as long as no new page-1 query has started.
        if (mPageIndex == 1) {
            mSearchGeneration++;
        }
        final int generation = mSearchGeneration;

        restService.getService().fetchClientPageList(mRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ClientAccountBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A reply from a superseded query changes nothing, not even the load-more
                        // gate.
                        if (generation != mSearchGeneration) {
                            return;
                        }
                        loadFinishFlag = true;
                        // Rolls back the page number raised by onLoadMore so the next load-more
                        // asks for the failed page again; page 1 is never lowered.
                        if (ClientActivity.this.mPageIndex > 1) {
                            ClientActivity.this.mPageIndex--;
                        }
                        if (e instanceof HttpException) {
                            Integer code = ((HttpException) e).code();
                            if ((code == 403)) {
                                Toast.makeText(ClientActivity.this, "帐号登录已失效，请重新登录", Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(ClientActivity.this, LoginActivity.class);
                                startActivity(intent);
                                ClientActivity.this.finish();
                            } else {
                                Toast.makeText(ClientActivity.this, e.getMessage().toString(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(ClientActivity.this, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(ClientAccountBean model) {
                        // Responses from queries replaced by a newer fresh query are ignored.
                        if (generation != mSearchGeneration) {
                            return;
                        }
                        loadFinishFlag = true;
                        mStart = new BigDecimal(0);
                        mDebit = new BigDecimal(0);
                        mLender = new BigDecimal(0);
                        mTotalRemain = new BigDecimal(0);

                        // An empty page still runs through the code below, so the adapter is
                        // rebuilt with whatever earlier pages held.
                        if (model.getCount() == 0) {
                            Toast.makeText(ClientActivity.this, "没有查询到相关数据！", Toast.LENGTH_LONG).show();
                        }
                        // Appends rather than replaces: a fresh query relies on its caller having
                        // cleared myData first.
                        myData.addAll(model.getData());

                        // A new adapter wrapping the whole accumulated list is set on every reply,
                        // so the list shows pages 1 to n in arrival order.
                        myAdapter = new MyAdapter<ClientAccount>(((ArrayList) myData), R.layout.item_client) {

                            @Override
                            public void bindView(ViewHolder holder, ClientAccount obj) {
                                String short_name = obj.getShortName();
                                // Falls back to the client ID when the short name is empty.
                                holder.setText(R.id.tv_SubjectFrom, StringUtils.isEmpty(short_name) ? obj.getClientID() : short_name);
                                holder.setText(R.id.tv_NoDay, Integer.toString(obj.getNoday()));
                                holder.setText(R.id.tv_Accept, Common.ZeroFormat(obj.getRemain()));
                            }
                        };
                        listView.setAdapter(myAdapter);

                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The row object is read back from the list, then its ID and short
                                // name go to ClientDetailActivity as the extras clientid and
                                // clientname.
                                ClientAccount map = (ClientAccount) listView.getItemAtPosition(position);
                                if (map == null) {
                                    return;
                                }

                                // 跳转到客户往来帐详情
                                String clientId = map.getClientID();
                                String clientName = map.getShortName();
                                Intent intent = new Intent(ClientActivity.this, ClientDetailActivity.class);
                                intent.putExtra("clientid", clientId);
                                intent.putExtra("clientname", clientName);
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    /*
     * 功能：点击事件（返回、选项、排序）
     * */
    @OnClick({R.id.rl_back, R.id.tv_back, R.id.tv_Right, R.id.tv_ClientName, R.id.tv_NotDay, R.id.tv_NeedAccept}) public void onViewClicked(
            View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_ClientName:
                // Tags toggle between "0" (ascending) and "1" (descending), and a null tag becomes
                // "0". This header starts at "0" from initData, so its first click sorts
                // descending, while the other two headers start ascending.
                tvClientName.setTag("0".equals(tvClientName.getTag()) ? "1" : "0");
                tvClientName.setEnabled(false);

                // Clearing the other headers' arrows and tags lets Search's tag checks fall
                // through to this column.
                tvNotDay.setCompoundDrawables(null, null, null, null);
                tvNeedAccept.setCompoundDrawables(null, null, null, null);
                tvNotDay.setTag(null);
                tvNeedAccept.setTag(null);
                // Both branches differ only in the arrow icon; each restarts from page 1 with
                // cleared rows so the new order applies to the whole list.
                if ("0".equals(tvClientName.getTag())) {
                    Drawable drawable = getDrawable(R.drawable.uparrow);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvClientName.setCompoundDrawables(drawable, null, null, null);
                    mPageIndex = 1;
                    myData.clear();
                    Search(mClientID, searchStartDate(), searchEndDate(), mbNotZero, mKey, mAreaClassID, mPageIndex, mPageSize);
                    getClientSum(mClientID, searchStartDate(), searchEndDate(), mbNotZero, mKey, mAreaClassID);
                } else {
                    Drawable drawable = getDrawable(R.drawable.downarrow);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvClientName.setCompoundDrawables(drawable, null, null, null);
                    mPageIndex = 1;
                    myData.clear();
                    Search(mClientID, searchStartDate(), searchEndDate(), mbNotZero, mKey, mAreaClassID, mPageIndex, mPageSize);
                    getClientSum(mClientID, searchStartDate(), searchEndDate(), mbNotZero, mKey, mAreaClassID);
                }
                tvClientName.setEnabled(true);
                break;
            case R.id.tv_NotDay:
                // Same toggle as the client-name header; since days has the top priority in
                // Search, its tag alone decides the order once set.
                tvNotDay.setTag("0".equals(tvNotDay.getTag()) ? "1" : "0");

                tvClientName.setCompoundDrawables(null, null, null, null);
                tvNeedAccept.setCompoundDrawables(null, null, null, null);
                tvClientName.setTag(null);
                tvNeedAccept.setTag(null);
                tvNotDay.setEnabled(false);
                if ("0".equals(tvNotDay.getTag())) {
                    Drawable drawable = getDrawable(R.drawable.uparrow);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvNotDay.setCompoundDrawables(drawable, null, null, null);
                    mPageIndex = 1;
                    myData.clear();
                    Search(mClientID, searchStartDate(), searchEndDate(), mbNotZero, mKey, mAreaClassID, mPageIndex, mPageSize);
                    getClientSum(mClientID, searchStartDate(), searchEndDate(), mbNotZero, mKey, mAreaClassID);
                } else {
                    // 前端排序
                    Collections.sort(myData, Comparator.comparingInt((ClientAccount a) -> a.getNoday()).reversed());
                    if (myAdapter != null) {
                        myAdapter.setData((ArrayList) myData);
                    }
                    Drawable drawable = getDrawable(R.drawable.downarrow);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvNotDay.setCompoundDrawables(drawable, null, null, null);
                    mPageIndex = 1;
                    myData.clear();
                    Search(mClientID, searchStartDate(), searchEndDate(), mbNotZero, mKey, mAreaClassID, mPageIndex, mPageSize);
                    getClientSum(mClientID, searchStartDate(), searchEndDate(), mbNotZero, mKey, mAreaClassID);
                }
                tvNotDay.setEnabled(true);
                break;
            case R.id.tv_NeedAccept:
                // Same toggle for the balance header, whose tag Search checks after the days tag.
                tvNeedAccept.setTag("0".equals(tvNeedAccept.getTag()) ? "1" : "0");
                tvClientName.setCompoundDrawables(null, null, null, null);
                tvNotDay.setCompoundDrawables(null, null, null, null);
                tvClientName.setTag(null);
                tvNotDay.setTag(null);
                tvNeedAccept.setEnabled(false);
                if ("0".equals(tvNeedAccept.getTag())) {
                    Drawable drawable = getDrawable(R.drawable.uparrow);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvNeedAccept.setCompoundDrawables(drawable, null, null, null);
                    mPageIndex = 1;
                    myData.clear();
                    Search(mClientID, searchStartDate(), searchEndDate(), mbNotZero, mKey, mAreaClassID, mPageIndex, mPageSize);
                    getClientSum(mClientID, searchStartDate(), searchEndDate(), mbNotZero, mKey, mAreaClassID);
                } else {
                    Drawable drawable = getDrawable(R.drawable.downarrow);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvNeedAccept.setCompoundDrawables(drawable, null, null, null);
                    mPageIndex = 1;
                    myData.clear();
                    Search(mClientID, searchStartDate(), searchEndDate(), mbNotZero, mKey, mAreaClassID, mPageIndex, mPageSize);
                    getClientSum(mClientID, searchStartDate(), searchEndDate(), mbNotZero, mKey, mAreaClassID);
                }
                tvNeedAccept.setEnabled(true);
                break;
            case R.id.tv_Right: // 选项
                // Passes the current filters to the option screen under the same keys
                // onActivityResult reads back, so options the user leaves unchanged survive the
                // round trip.
                Intent intent_option = new Intent(ClientActivity.this, ClientOptionActivity.class);
                intent_option.putExtra("datechecked", mbDate);
                intent_option.putExtra("startdate", mStartDate);
                intent_option.putExtra("enddate", mEndDate);
                intent_option.putExtra("clientid", mClientID);
                intent_option.putExtra("clientname", mClientName);
                intent_option.putExtra("notzero", mbNotZero);
                intent_option.putExtra("key", mKey);
                intent_option.putExtra("areaclassid", mAreaClassID);
                intent_option.putExtra("areaclassname", mAreaClassName);
                startActivityForResult(intent_option, REQUEST_CODE);
                break;
            default:
                break;
        }
    }

    @Override protected int initContentView() {
        return R.layout.activity_client;
    }
}
