/*
 * Lists the other-income entries of one kind, named by the KINDNAME extra, and shows debit and
 * lender totals under the list. initData reads the caller's extras, wires the back and filter
 * buttons, creates the REST service and runs the first Search. Each Search fetches the list off
 * the main thread, then rebuilds the adapter, the row click handler and the totals line from the
 * new result. A result from the filter screen updates the date state and searches again; tapping a
 * row of an SR bill opens SRBillActivity.
 */
package com.evlalor.mims.mimsapp.activity.finance;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.DateRangeOptionActivity;
import com.evlalor.mims.mimsapp.LoginActivity;
import com.evlalor.mims.mimsapp.Model.ZBT_OtherAccept;
import com.evlalor.mims.mimsapp.MyAdapter;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.activity.bill.SRBillActivity;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;
import com.evlalor.mims.mimsapp.util.StringUtils;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 其他收入明细: the other-income entries of the kind in the KINDNAME extra
 * (ZhangBen/GetOtherAcceptDetailList), with debit and lender totals; a row of an SR bill opens
 * SRBillActivity. The dates come from the caller (datechecked, startdate, enddate) and later from
 * DateRangeOptionActivity, as in BookOtherPayDetailActivity.
 */
public class BookOtherAcceptDetailActivity extends BaseActivity {

    /**
     * Request code of DateRangeOptionActivity; only its result code 1 starts a new search.
     */
    private static int REQUEST_CODE = 0x005c;

    public RestService2 restService;
    /**
     * Read once from the KINDNAME extra; it is both the screen title and the kind argument of
     * every search.
     */
    private String mKindName = "";
    /**
     * When false, searches use DateTimeUtil.MINDATE..MAXDATE; mStartDate and mEndDate are still
     * kept so the filter screen reopens with them.
     */
    private boolean mbDate = true;
    private String mStartDate = "";
    private String mEndDate = "";
    /**
     * Only sent to the filter screen and read back from its result, so the filter reopens with the
     * last key; Search takes no key.
     */
    private String msKey = "";
    private boolean mbNotZero = true;
    /**
     * Both totals are reset to zero and summed again from each new result, so they always match
     * the rows currently shown.
     */
    private BigDecimal mSumDebit = new BigDecimal(0);
    private BigDecimal mSumLender = new BigDecimal(0);
    private ListView listView;
    private MyAdapter<ZBT_OtherAccept> myAdapter = null;
    /**
     * Replaced by a new copy on every result; the adapter is built over this list.
     */
    private List<ZBT_OtherAccept> myData = null;

    @Override
    protected int initContentView() {
        return R.layout.activity_book_other_accept_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() throws ParseException {
        mKindName = getIntent().getStringExtra("KINDNAME");
        TextView mainTitle = (TextView) findViewById(R.id.main_title);
        mainTitle.setText(mKindName);
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        ((RelativeLayout) findViewById(R.id.rl_back)).setOnClickListener(back);
        ((TextView) findViewById(R.id.tv_back)).setOnClickListener(back);
        TextView tvRight = (TextView) findViewById(R.id.tv_Right);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter is seeded with the current state, so it opens showing what the last
                // search used rather than its own defaults.
                Intent intent = new Intent(BookOtherAcceptDetailActivity.this, DateRangeOptionActivity.class);
                intent.putExtra("datechecked", mbDate);
                intent.putExtra("notzero", mbNotZero);
                intent.putExtra("startdate", mStartDate);
                intent.putExtra("enddate", mEndDate);
                intent.putExtra("key", msKey);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });

        // Must be created before the first Search at the end of initData, since Search calls
        // restService directly.
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());

        // Caller dates win; an empty or missing extra falls back to DateTimeUtil.getFirstDate()
        // for the start and getToday() for the end.
        mStartDate = getIntent().getStringExtra("startdate");
        mEndDate = getIntent().getStringExtra("enddate");
        if (StringUtils.isEmpty(mStartDate)) mStartDate = DateTimeUtil.getFirstDate();
        if (StringUtils.isEmpty(mEndDate)) mEndDate = DateTimeUtil.getToday();
        // A missing datechecked extra counts as true, so a caller that passes no dates gets the
        // getFirstDate()..getToday() range.
        mbDate = getIntent().getBooleanExtra("datechecked", true);

        listView = (ListView) findViewById(R.id.lv_OtherAccept);
        // Empty header: click positions go through getItemAtPosition, which gives null for it.
        ViewStub viewStub = new ViewStub(this);
        listView.addHeaderView(viewStub);

        // Same branch as in onActivityResult: unchecked dates mean the widest range,
        // MINDATE..MAXDATE.
        if (!mbDate) {
            Search(mKindName, DateTimeUtil.MINDATE, DateTimeUtil.MAXDATE, mbNotZero);
        } else {
            Search(mKindName, mStartDate, mEndDate, mbNotZero);
        }
    }

    /**
     * Shows a loading dialog, runs getOtherAcceptDetailList on the io scheduler and handles every
     * callback on the main thread. Each successful call replaces the adapter, the click listener
     * and the totals, so repeated searches do not stack rows.
     */
    public void Search(String kindName, String ABeginDate, String AEndDate, boolean ANotZero) {
        final Dialog progressDialog = new Dialog(this, R.style.progress_dialog);
        progressDialog.setContentView(R.layout.dialog);
        // Cancelling only hides the dialog; the subscription is not tied to it, so the list still
        // updates when the result arrives.
        progressDialog.setCancelable(true);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView tv_loadingmsg = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);
        tv_loadingmsg.setText("卖力加载中");
        restService.getService().getOtherAcceptDetailList(MyApplication.getBaseName(), kindName, ABeginDate, AEndDate, ANotZero)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ZBT_OtherAccept>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Any exception from show() is swallowed, so the request still goes on
                        // without the dialog.
                        try {
                            progressDialog.show();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Dismissed only while showing, since the user may already have cancelled
                        // it.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            try {
                                progressDialog.dismiss();
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            try {
                                progressDialog.dismiss();
                            } catch (Exception e1) {
                            }
                        }
                        // A 403 is taken as an expired login: the user is sent to LoginActivity
                        // and this screen is closed, with no error toast. Other errors show the
                        // exception message, or 查询失败 when there is none.
                        if (e instanceof HttpException && ((HttpException) e).code() == 403) {
                            ToastUtils.showLong(BookOtherAcceptDetailActivity.this, "帐号登录已失效，请重新登录");
                            Intent intent = new Intent(BookOtherAcceptDetailActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                            return;
                        }
                        String err = "查询失败";
                        if (e != null && e.getMessage() != null) err = e.getMessage();
                        ToastUtils.showLong(BookOtherAcceptDetailActivity.this, err);
                    }

                    @Override
                    public void onNext(List<ZBT_OtherAccept> stList) {
                        // Copied into an ArrayList because the adapter below casts myData to
                        // ArrayList.
                        myData = new ArrayList<>(stList);
                        mSumDebit = new BigDecimal(0);
                        mSumLender = new BigDecimal(0);
                        // Null amounts are skipped, so they count as zero: debits 100, null and
                        // 25.5 give a debit total of 125.5.
                        for (ZBT_OtherAccept temp : stList) {
                            if (temp.Debit != null) mSumDebit = mSumDebit.add(temp.Debit);
                            if (temp.Lender != null) mSumLender = mSumLender.add(temp.Lender);
                        }
                        // A fresh adapter per result; setAdapter then drops the rows of the
                        // previous search.
                        myAdapter = new MyAdapter<ZBT_OtherAccept>((ArrayList<ZBT_OtherAccept>) myData, R.layout.item_otheracceptlist) {
                            @Override
                            public void bindView(ViewHolder holder, ZBT_OtherAccept obj) {
                                holder.setText(R.id.tv_Remark, obj.Remark);
                                holder.setText(R.id.tv_Debit, Common.ZeroFormat(obj.Debit));
                                holder.setText(R.id.tv_Lender, Common.ZeroFormat(obj.Lender));
                                holder.setText(R.id.tv_Remain, Common.ZeroFormat(obj.Remain));
                            }
                        };
                        listView.setAdapter(myAdapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Position 0 is the header added in initData, so getItemAtPosition
                                // returns null there and the next check ignores the tap.
                                ZBT_OtherAccept map = (ZBT_OtherAccept) listView.getItemAtPosition(position);
                                // Rows without a BillID have no bill to open.
                                if (map == null || map.BillID == null) {
                                    return;
                                }
                                // 营业外收入单 (SR); rows of other bills open nothing.
                                if (map.BillID.startsWith("SR")) {
                                    Intent intent = new Intent(BookOtherAcceptDetailActivity.this, SRBillActivity.class);
                                    // SRBillActivity receives only the bill id, under the key
                                    // billid.
                                    intent.putExtra("billid", map.BillID);
                                    startActivity(intent);
                                }
                            }
                        });
                        TextView tvSum = (TextView) findViewById(R.id.tv_sum);
                        // Uses the totals summed in this onNext, formatted with Common.ZeroFormat
                        // like the row amounts.
                        tvSum.setText("合计：借方：" + Common.ZeroFormat(mSumDebit) + " 贷方：" + Common.ZeroFormat(mSumLender));
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1 is the result code of DateRangeOptionActivity
        if (requestCode == REQUEST_CODE && resultCode == 1 && data != null) {
            // A missing datechecked counts as true, missing dates keep the current ones, and a
            // missing key resets it to empty.
            Bundle bundle = data.getExtras();
            mbDate = bundle.getBoolean("datechecked", true);
            mStartDate = bundle.getString("startdate", mStartDate);
            mEndDate = bundle.getString("enddate", mEndDate);
            msKey = bundle.getString("key", "");
            // A search runs only for result code 1 with data; backing out of the filter leaves the
            // list and the state unchanged.
            if (!mbDate) {
                Search(mKindName, DateTimeUtil.MINDATE, DateTimeUtil.MAXDATE, mbNotZero);
            } else {
                Search(mKindName, mStartDate, mEndDate, mbNotZero);
            }
        }
        // Called for every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
