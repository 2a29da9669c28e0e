/*
 * Lists the entries of one cash subject, named by the subjectid and subjectname extras, and shows
 * debit and lender totals under the list. initData always starts with the
 * getFirstDate()..getToday() range and runs Search; later searches come from the
 * CashSearchOptionActivity result handled in onActivityResult. Each result is copied into new
 * rows, the first row with an empty remark is labelled 期初, and a fresh adapter and click listener
 * replace the old ones. Tapping any other row copies it into a ZBV_BankAccount and opens
 * BankBillInfoActivity with it.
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
import com.evlalor.mims.mimsapp.LoginActivity;
import com.evlalor.mims.mimsapp.Model.ZBV_BankAccount;
import com.evlalor.mims.mimsapp.Model.ZBV_CashAccount;
import com.evlalor.mims.mimsapp.MyAdapter;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;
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
 * 现金明细账: the entries of one cash subject (extras subjectid, subjectname) from
 * Cash/GetCashDetailList, with debit and lender totals. The filter is CashSearchOptionActivity,
 * as in BankDetailActivity; a row opens BankBillInfoActivity (单据信息).
 */
public class CashDetailActivity extends BaseActivity {

    /**
     * Request code of the filter screen; only its result code 1 starts a new search.
     */
    private static int REQUEST_CODE = 33;

    /**
     * Built in initData before the first Search and reused by every later search.
     */
    public RestService2 restService;
    private ListView listView;
    /**
     * From the subjectid extra; every search, including those after the filter, is for this one
     * subject.
     */
    private String mSubjectID = "";
    /**
     * When false, searches use DateTimeUtil.MINDATE..MAXDATE; the dates are kept for the filter.
     */
    private boolean mbDate = true;//时间：当期-true、其他-false
    private String mStartDate = "";
    private String mEndDate = "";
    /**
     * Always true here; it is passed to the filter and to every search.
     */
    private boolean mbNotZero = true;
    /**
     * Passed both to the filter screen and to getCashDetailList; a missing key in the filter
     * result resets it to empty.
     */
    private String msKey = "";
    /**
     * Reset and summed again on each result, so they always match the rows currently shown.
     */
    private BigDecimal mSumDebit = new BigDecimal(0);
    private BigDecimal mSumLender = new BigDecimal(0);
    private MyAdapter<ZBV_CashAccount> myAdapter = null;
    /**
     * Rebuilt from scratch on each result and handed to the adapter as an ArrayList.
     */
    private List<ZBV_CashAccount> myData = null;

    @Override
    protected int initContentView() {
        return R.layout.activity_cash_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() throws ParseException {
        TextView mainTitle = (TextView) findViewById(R.id.main_title);
        // The title is the subject name from the caller; the subject id is read separately below.
        mainTitle.setText(getIntent().getStringExtra("subjectname"));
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
                // The filter opens with the current state, so it shows the dates and key of the
                // last search.
                Intent intent = new Intent(CashDetailActivity.this, CashSearchOptionActivity.class);
                intent.putExtra("datechecked", mbDate);
                intent.putExtra("notzero", mbNotZero);
                intent.putExtra("startdate", mStartDate);
                intent.putExtra("enddate", mEndDate);
                intent.putExtra("key", msKey);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });

        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        mSubjectID = getIntent().getStringExtra("subjectid");
        // Unlike the intent-driven dates elsewhere, the first search here always uses
        // getFirstDate()..getToday(), whatever the caller passed.
        mStartDate = DateTimeUtil.getFirstDate();
        mEndDate = DateTimeUtil.getToday();

        listView = (ListView) findViewById(R.id.lv_Cash);
        // Empty header: click positions go through getItemAtPosition, which gives null for it.
        ViewStub stub = new ViewStub(this);
        listView.addHeaderView(stub);

        Search(mSubjectID, mStartDate, mEndDate, mbNotZero, msKey);
    }

    /**
     * Shows a loading dialog, runs getCashDetailList on the io scheduler with the subject, date
     * range, notzero flag and key, and handles every callback on the main thread. Each successful
     * call replaces the rows, the click handler and the totals.
     */
    public void Search(String sSubjectID, String sStartDate, String sEndDate, boolean bNotZero, String sKey) {
        final Dialog progressDialog = new Dialog(CashDetailActivity.this, R.style.progress_dialog);
        progressDialog.setContentView(R.layout.dialog);
        // Cancelling only hides the dialog; the request keeps running and still replaces the list
        // when it returns.
        progressDialog.setCancelable(true);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");

        restService.getService().getCashDetailList(MyApplication.getBaseName(), sSubjectID, sStartDate, sEndDate, bNotZero, sKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ZBV_CashAccount>>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Any exception from show() is swallowed, so the search still runs without
                        // the dialog.
                        try {
                            progressDialog.show();
                        } catch (Exception E) {
                        }
                    }

                    @Override
                    public void onCompleted() {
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
                            } catch (Exception E) {
                            }
                        }
                        // A 403 is taken as an expired login: the user goes to LoginActivity and
                        // this screen closes without an error toast. Other errors show the
                        // exception message, or 查询失败 when there is none.
                        if (e instanceof HttpException && ((HttpException) e).code() == 403) {
                            ToastUtils.showLong(CashDetailActivity.this, "帐号登录已失效，请重新登录");
                            Intent intent = new Intent(CashDetailActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                            return;
                        }
                        String err = "查询失败";
                        if (e != null && e.getMessage() != null) err = e.getMessage();
                        ToastUtils.showLong(CashDetailActivity.this, err);
                    }

                    @Override
                    public void onNext(List<ZBV_CashAccount> optionRe) {
                        myData = new ArrayList<>();
                        mSumDebit = new BigDecimal(0);
                        mSumLender = new BigDecimal(0);

                        // Becomes 1 after the first empty remark has been relabelled, so later
                        // empty remarks stay empty. For instance, remarks "", "sale", "" are shown
                        // as 期初, sale, "".
                        int iLoop = 0;
                        for (ZBV_CashAccount row : optionRe) {
                            // A null remark becomes "" here, so every shown row has a non-null
                            // remark and the equals call in the click handler cannot fail on null.
                            String sRemark = row.getRemark() == null ? "" : row.getRemark();
                            // The first row with an empty remark is the opening balance (期初).
                            if (iLoop == 0 && sRemark.length() == 0) {
                                iLoop = 1;
                                sRemark = "期初";
                            }
                            // A copy, so the result list keeps its own remark.
                            ZBV_CashAccount shownRow = new ZBV_CashAccount(row.getID(), row.getSubjectName(), row.getBillID(),
                                    row.getInterFixID(), row.getDebit(), row.getLender(), row.getSubjectID(),
                                    row.getNoteDate(), sRemark, row.getStart(), row.getRemain());
                            myData.add(shownRow);
                            // Totals use the server row's amounts, skipping nulls: debits 50 and
                            // null give a debit total of 50.
                            if (row.getDebit() != null) mSumDebit = mSumDebit.add(row.getDebit());
                            if (row.getLender() != null) mSumLender = mSumLender.add(row.getLender());
                        }

                        // A fresh adapter per result; setAdapter drops the rows of the previous
                        // search.
                        myAdapter = new MyAdapter<ZBV_CashAccount>((ArrayList<ZBV_CashAccount>) myData, R.layout.item_cashdetail) {
                            @Override
                            public void bindView(MyAdapter.ViewHolder holder, ZBV_CashAccount obj) {
                                holder.setText(R.id.tv_Remark, obj.getRemark());//摘要
                                holder.setText(R.id.tv_Remain, Common.ZeroFormat(obj.getRemain()));//余额
                                holder.setText(R.id.tv_Debit, Common.ZeroFormat(obj.getDebit()));//借方
                                holder.setText(R.id.tv_Lender, Common.ZeroFormat(obj.getLender()));//贷方
                            }
                        };
                        listView.setAdapter(myAdapter);

                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Position 0 is the header view, which comes back as null and is
                                // ignored.
                                ZBV_CashAccount clickedRow = (ZBV_CashAccount) listView.getItemAtPosition(position);
                                if (clickedRow == null) return;
                                //期初行没有单据
                                if (clickedRow.getRemark().equals("期初")) return;
                                // BankBillInfoActivity shows an entry of the same shape.
                                ZBV_BankAccount obj = new ZBV_BankAccount(clickedRow.getID(), clickedRow.getSubjectName(), clickedRow.getBillID(),
                                        clickedRow.getInterFixID(), clickedRow.getDebit(), clickedRow.getLender(), clickedRow.getSubjectID(),
                                        clickedRow.getNoteDate(), clickedRow.getRemark(), clickedRow.getStart(), clickedRow.getRemain());
                                Intent intent = new Intent(CashDetailActivity.this, BankBillInfoActivity.class);
                                // The bank-shaped copy, with all eleven fields of the clicked row,
                                // travels under the key obj.
                                intent.putExtra("obj", obj);
                                startActivity(intent);
                            }
                        });

                        TextView total = (TextView) findViewById(R.id.tv_sum);
                        // Uses the totals summed in this onNext, formatted like the row amounts.
                        total.setText("合计：借方：" + Common.ZeroFormat(mSumDebit) + " 贷方：" + Common.ZeroFormat(mSumLender));
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 with data starts a new search; backing out of the filter returns no
        // result, so the list and the state stay as they were.
        if (requestCode == REQUEST_CODE && resultCode == 1 && data != null) {
            Bundle bundle = data.getExtras();
            mbDate = bundle.getBoolean("datechecked", true);//日期：当期-true、其他-false
            // Missing dates keep the current ones, so they are still available when the filter is
            // opened again.
            mStartDate = bundle.getString("startdate", mStartDate);
            mEndDate = bundle.getString("enddate", mEndDate);
            msKey = bundle.getString("key", "");

            // Same rule as mbDate: unchecked dates mean a search over MINDATE..MAXDATE, with the
            // kept dates unused.
            if (!mbDate) {
                Search(mSubjectID, DateTimeUtil.MINDATE, DateTimeUtil.MAXDATE, mbNotZero, msKey);
            } else {
                Search(mSubjectID, mStartDate, mEndDate, mbNotZero, msKey);
            }
        }
        // Called for every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
