/*
 * Shows a purchase ranking of providers for a date range, fetched from the server and listed in a
 * sortable ListView. initData sets the defaults and the column-header sort listeners, then calls
 * Search. Search's subscriber fills myData, sorts it by money descending and installs a new
 * adapter. Tapping a row opens a daily purchase report for that provider. The option screen
 * returns new filters through onActivityResult, which runs Search again. All sort paths share
 * myData, and SetTextViewDraw tracks the active column in tvDefaultSort, so only one header shows
 * an arrow at a time.
 */
package com.evlalor.mims.mimsapp.Rank;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.evlalor.mims.mimsapp.Model.CGV_RiJie;
import com.evlalor.mims.mimsapp.MyAdapter;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.activity.report.BuyDailyReportActivity;
import com.evlalor.mims.mimsapp.bean.ProviderRankBean;
import com.evlalor.mims.mimsapp.request.ProviderRankRequest;
import com.evlalor.mims.mimsapp.util.ActivityCollector;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RankProviderActivity extends BaseActivity {
    private ListView listView;
    public MyApplication myApp;
    public RestService2 restService;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Right)
    TextView tvRight;
    @BindView(R.id.tv_ColNumber)
    TextView tvNumberSort;
    @BindView(R.id.tv_ColProviderName)
    TextView tvProviderSort;
    @BindView(R.id.tv_ColMoney)
    TextView tvMoneySort;
    /**
     * Holds the header that currently shows a sort arrow. SetTextViewDraw dereferences it, so it
     * must be set before the first call; initData points it at the money column.
     */
    TextView tvDefaultSort;

    /**
     * Sent with the option-screen request and checked again in onActivityResult, so only that
     * screen's result triggers a new search.
     */
    private static int REQUEST_CODE = 3;
    private MyAdapter<CGV_RiJie> myAdapter = null;
    /**
     * Sorted in place by sortInfo and shared with the adapter, so a re-sort followed by setData
     * redraws the list in the new order.
     */
    private List<CGV_RiJie> myData = new ArrayList<CGV_RiJie>();
    private String mAreaClassID = "";
    private String mDeptID = "";
    /**
     * When false, searches use the widest date range, but mStartDate and mEndDate keep the chosen
     * dates so they can be passed back to the option screen.
     */
    private boolean mbDate = true;
    private String mStartDate = "";
    private String mEndDate = "";
    private String mKey = "";
    private BigDecimal mNum = new BigDecimal(0);
    private BigDecimal mMoney = new BigDecimal(0);
    /**
     * Holds only the latest request, because each Search call overwrites it; onDestroy cancels
     * that one so its callbacks no longer touch the finished activity.
     */
    private Subscription mSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (mSubscription != null && !mSubscription.isUnsubscribed())
            mSubscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected int initContentView() {
        //设置使用布局
        return R.layout.activity_rank_provider;
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("供应商采购排行");
        tvRight.setVisibility(View.VISIBLE);

        myApp = (MyApplication) getApplication();
        // Builds the REST client from the application's server URL and ticket. Search depends on
        // it, so it must be created before the call at the end of this method.
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());

        mbDate = true;
        // The default range runs from DateTimeUtil's first date to today.
        mStartDate = DateTimeUtil.getFirstDate();
        mEndDate = DateTimeUtil.getToday();
        tvDefaultSort = tvMoneySort;

        listView = (ListView) findViewById(R.id.listView);
        //列表头
        ViewStub vsHead = new ViewStub(this);
        // The stub header occupies list position 0, so data rows start at position 1; the
        // item-click handler relies on this.
        listView.addHeaderView(vsHead);

        // In the chain edition, a user limited to one department is always queried for that
        // department, and onActivityResult never overwrites it.
        if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO) {
            if (MyApplication.isOnlyDept())
                mDeptID = MyApplication.getDeptID();
        }

        tvProviderSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag records the current direction. A null or "0" tag goes to the else
                // branch: tag becomes "1", the arrow points up, and the sort is descending. A "1"
                // tag switches to "0", a down arrow and ascending order. So the first click on a
                // column sorts it descending, and the second click reverses it.
                if (view.getTag() != null && !view.getTag().equals("0")) {
                    view.setTag("0");
                    SetTextViewDraw(tvProviderSort, Common.eArrow.DOWN);
                    sortInfo(MyApplication.eSort.Provider);
                } else {
                    view.setTag("1");
                    SetTextViewDraw(tvProviderSort, Common.eArrow.UP);
                    sortInfo(MyApplication.eSort.ProviderDesc);
                }

                // Null until the first successful response; before that, the sort only reorders
                // myData.
                if (myAdapter != null)
                    myAdapter.setData((ArrayList<CGV_RiJie>) myData);
            }
        });

        tvNumberSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getTag() != null && !view.getTag().equals("0")) {
                    view.setTag("0");
                    SetTextViewDraw(tvNumberSort, Common.eArrow.DOWN);
                    sortInfo(MyApplication.eSort.Number);
                } else {
                    view.setTag("1");
                    SetTextViewDraw(tvNumberSort, Common.eArrow.UP);
                    sortInfo(MyApplication.eSort.NumberDesc);
                }

                if (myAdapter != null)
                    myAdapter.setData((ArrayList<CGV_RiJie>) myData);
            }
        });

        tvMoneySort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getTag() != null && !view.getTag().equals("0")) {
                    view.setTag("0");
                    SetTextViewDraw(tvMoneySort, Common.eArrow.DOWN);
                    sortInfo(MyApplication.eSort.Money);
                } else {
                    view.setTag("1");
                    SetTextViewDraw(tvMoneySort, Common.eArrow.UP);
                    sortInfo(MyApplication.eSort.MoneyDesc);
                }

                if (myAdapter != null)
                    myAdapter.setData((ArrayList<CGV_RiJie>) myData);
            }
        });

        // The first load uses the default filters: empty area class and key, the month-to-today
        // range, and a department only when one is forced.
        Search(mAreaClassID, mDeptID, mStartDate, mEndDate, mKey);
    }

    private void Search(final String areaClassID, final String deptID, final String startDate,
                        final String endDate, final String key) {
        // The progress dialog is shown in the subscriber's onStart, before the request goes out.
        // It is closed in onCompleted or onError, whichever ends the stream.
        final Dialog pd = new Dialog(this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView tvMsg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        tvMsg.setText("卖力加载中");

        ProviderRankRequest proFilter = new ProviderRankRequest();
        proFilter.setAreaClassID(areaClassID);
        proFilter.setDeptID(deptID);
        proFilter.setStartDate(startDate);
        proFilter.setEndDate(endDate);
        proFilter.setKey(key);

        // The request runs on the IO scheduler and results come back on the main thread, so the
        // callbacks below can update views directly.
        mSubscription = restService.getService()
                .getProviderRankList(proFilter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProviderRankBean>() {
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
                    public void onError(Throwable ex) {
                        if (pd != null && pd.isShowing()) {
                            try {
                                pd.dismiss();
                            } catch (Exception e) {
                            }
                        }
                        // Falls back to a fixed message when the error or its message is null.
                        String err = "查询失败";
                        if (ex != null && ex.getMessage() != null) {
                            err = ex.getMessage();
                        }
                        Toast.makeText(RankProviderActivity.this, err, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(ProviderRankBean model) {
                        // The totals come from the server's summary row, not from adding up the
                        // listed rows.
                        mNum = model.getTotalRow().getNumber();
                        mMoney = model.getTotalRow().getMoney();
                        final List<CGV_RiJie> databook = model.getData();

                        // An empty result still goes through the rest of this callback, so the
                        // list is cleared and the totals are still shown.
                        if (databook.size() == 0) {
                            Toast.makeText(RankProviderActivity.this, "没有查询到相关数据！", Toast.LENGTH_LONG).show();
                        }

                        // Each response resets the ordering to money descending. It marks the
                        // money header as active with tag "1", so the next click on it switches to
                        // ascending.
                        myData = databook;
                        SetTextViewDraw(tvMoneySort, Common.eArrow.UP);
                        tvMoneySort.setTag("1");
                        sortInfo(MyApplication.eSort.MoneyDesc);

                        // A new adapter is built on every response. Because it shares myData, the
                        // header listeners' setData calls act on this list.
                        myAdapter = new MyAdapter<CGV_RiJie>((ArrayList<CGV_RiJie>) myData, R.layout.item_provider_rank) {
                            @Override
                            public void bindView(ViewHolder holder, CGV_RiJie userVegetableModel) {
                                holder.setText(R.id.tv_ProviderName, userVegetableModel.getProviderName());
                                holder.setText(R.id.tv_Number, Common.ZeroFormat(userVegetableModel.getNumber()));
                                holder.setText(R.id.tv_Money, Common.ZeroFormat(userVegetableModel.getMoney()));
                            }
                        };
                        listView.setAdapter(myAdapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // getItemAtPosition returns null for the stub header, because it
                                // was added with no data; the null check ignores taps on it.
                                CGV_RiJie userVegetable = (CGV_RiJie) listView.getItemAtPosition(position);
                                if (userVegetable == null) return;
                                final String PROVIDER_ID = userVegetable.getProviderID();
                                final String PROVIDER_NAME = userVegetable.getProviderName();
                                Intent intent = new Intent(RankProviderActivity.this, BuyDailyReportActivity.class);
                                intent.putExtra("providerid", PROVIDER_ID);
                                intent.putExtra("providername", PROVIDER_NAME);
                                // Passes the dates this search actually used. When the date option
                                // was off, these are the widest-range bounds, not the stored
                                // dates.
                                intent.putExtra("startdate", startDate);
                                intent.putExtra("enddate", endDate);
                                startActivity(intent);
                            }
                        });

                        TextView tvSum = (TextView) findViewById(R.id.tv_sum);
                        // Both totals go through Common.ZeroFormat, the same formatter used for
                        // each row's number and money.
                        tvSum.setText("数量：" + Common.ZeroFormat(mNum) + " 金额：" + Common.ZeroFormat(mMoney));

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        try {
                            // Errors from showing the dialog are swallowed, so the request still
                            // proceeds.
                            pd.show();
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Moves the arrow to tv. If tv differs from the active header, it clears the old header's
     * arrow and resets its tag to "0", so that header starts descending the next time it is
     * clicked. It then draws the chosen arrow on tv's right side.
     */
    public void SetTextViewDraw(TextView tv, Common.eArrow drawRight) {
        if (tvDefaultSort != tv) {
            tvDefaultSort.setCompoundDrawables(null, null, null, null);
            tvDefaultSort.setTag("0");
            tvDefaultSort = tv;
        }
        int iDrawable = drawRight == Common.eArrow.DOWN ? R.drawable.ic_sort_down : R.drawable.ic_sort_up;
        Drawable drawable = getResources().getDrawable(iDrawable);
        // Compound drawables set with setCompoundDrawables need explicit bounds; here they are the
        // drawable's minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
    }

    private void sortInfo(final MyApplication.eSort column) {
        //重写比较器,按照指定列column进行排序。
        Comparator<CGV_RiJie> comparator = new Comparator<CGV_RiJie>() {
            @Override
            public int compare(CGV_RiJie bean1, CGV_RiJie bean2) {
                // The descending cases swap the operands. Any value not listed, including
                // Provider, sorts by name in ascending order.
                switch (column) {
                    case Number:
                        return bean1.getNumber().compareTo(bean2.getNumber());
                    case Money:
                        return bean1.getMoney().compareTo(bean2.getMoney());
                    case NumberDesc:
                        return bean2.getNumber().compareTo(bean1.getNumber());
                    case MoneyDesc:
                        return bean2.getMoney().compareTo(bean1.getMoney());
                    case ProviderDesc:
                        return bean2.getProviderName().compareTo(bean1.getProviderName());
                    default:
                        return bean1.getProviderName().compareTo(bean2.getProviderName());
                }
            }
        };

        // Sorts myData in place, which also reorders the list the adapter holds.
        try {
            //使用重写过的比较器排序。
            Collections.sort(myData, comparator);
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean bRet = false;
        switch (keyCode) {
            // Back finishes the activity and removes it from ActivityCollector, then still passes
            // the key to the superclass.
            case KeyEvent.KEYCODE_BACK:
                finish();
                ActivityCollector.removeActivity(RankProviderActivity.this);
                break;
        }

        bRet = super.onKeyDown(keyCode, event);
        return bRet;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result from the option screen with its RESULT_CODE is handled; other results go
        // straight to the superclass.
        if (requestCode == REQUEST_CODE && resultCode == RankProviderOptionActivity.RESULT_CODE) { // 选项设置
            Bundle b = data.getExtras();
            mAreaClassID = b.getString("classid", "");
            if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO) {
                // The returned department is used only when the user may choose one; a forced
                // department stays unchanged.
                if (!MyApplication.isOnlyDept())
                    mDeptID = b.getString("deptid", "");
            }
            mbDate = b.getBoolean("datechecked", true);
            mStartDate = b.getString("startdate");
            mEndDate = b.getString("enddate");
            mKey = b.getString("key");

            String strStartDate = mStartDate;
            String strEndDate = mEndDate;
            // An unchecked date option swaps in DateTimeUtil's MINDATE and MAXDATE for this
            // request only.
            if (!mbDate) {
                strStartDate = DateTimeUtil.MINDATE;
                strEndDate = DateTimeUtil.MAXDATE;
            }
            Search(mAreaClassID, mDeptID, strStartDate, strEndDate, mKey);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.rl_back, R.id.tv_back, R.id.tv_Right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                finish();
                break;
            // Opens the option screen with the current filters so it can show them, and waits for
            // its result under REQUEST_CODE.
            case R.id.tv_Right:
                Intent intent = new Intent(RankProviderActivity.this, RankProviderOptionActivity.class);
                intent.putExtra("datechecked", mbDate);
                intent.putExtra("startdate", mStartDate);
                intent.putExtra("enddate", mEndDate);
                intent.putExtra("deptid", mDeptID);
                intent.putExtra("classid", mAreaClassID);
                intent.putExtra("key", mKey);
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }
}
