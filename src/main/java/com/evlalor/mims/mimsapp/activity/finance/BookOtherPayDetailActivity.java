/*
 * Shows the rows of one named kind from the server's other-pay list, with debit and lender totals,
 * and lets the user open a listed bill or change the date filter. initData reads the kind name and
 * date range from the launching Intent and runs Search. Search fetches rows on an IO thread, then
 * rebuilds the adapter, item click handler and total line on the main thread. The filter button
 * sends the current date state to DateRangeOptionActivity, and its result returns through
 * onActivityResult, which updates the shared date fields and searches again. mStartDate, mEndDate,
 * mbDate and mbNotZero are the state these paths share.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.DateRangeOptionActivity;
import com.evlalor.mims.mimsapp.Model.ZBT_OtherPay;
import com.evlalor.mims.mimsapp.MyAdapter;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.activity.bill.WCBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.ZCBillActivity;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;
import com.evlalor.mims.mimsapp.util.StringUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookOtherPayDetailActivity extends BaseActivity {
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

    /**
     * Kind name from the Intent; it is shown as the title and sent unchanged with every search.
     */
    private String mKindName = "";
    /**
     * When false, searches ignore mStartDate and mEndDate and use DateTimeUtil.MINDATE to MAXDATE
     * instead.
     */
    private boolean mbDate = true;
    private String mStartDate = "";
    private String mEndDate = "";
    /**
     * Key returned by the filter screen; it is only stored and passed back to that screen, never
     * used in a search.
     */
    private String msKey = "";
    /**
     * Totals for the footer line, recomputed from zero in onNext on every search.
     */
    private BigDecimal mSumDebit = new BigDecimal(0);
    private BigDecimal mSumLender = new BigDecimal(0);
    private boolean mbNotZero;

    /**
     * Request code for the filter screen; onActivityResult ignores results that carry any other
     * code.
     */
    private static int REQUEST_CODE = 0x005c;
    private ListView listView;
    private MyAdapter<ZBT_OtherPay> myAdapter = null;
    private List<ZBT_OtherPay> myData = null;

    @Override
    protected int initContentView() {
        return R.layout.activity_book_other_pay_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() throws ParseException {
        mKindName = getIntent().getStringExtra("KINDNAME");
        mainTitle.setText(mKindName);
        tvRight.setVisibility(View.VISIBLE);
        myApp = ((MyApplication) getApplication());
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());

        mStartDate = getIntent().getStringExtra("startdate");
        mEndDate = getIntent().getStringExtra("enddate");
        // Missing or empty extras fall back to DateTimeUtil values, so a date-bounded search never
        // gets an empty date.
        if (StringUtils.isEmpty(mStartDate))mStartDate = DateTimeUtil.getFirstDate();
        if (StringUtils.isEmpty(mEndDate))mEndDate = DateTimeUtil.getToday();
        // Set to true here and changed nowhere else in this class, so every search passes true.
        mbNotZero = true;
        mbDate = getIntent().getBooleanExtra("datechecked", true);

        listView = (ListView) findViewById(R.id.lv_OtherPay);
        // Empty header view; item positions passed to the click listener include it
        ViewStub viewStub = new ViewStub(this);
        listView.addHeaderView(viewStub);

        // The same date choice is repeated in onActivityResult, so the two places must be kept in
        // step.
        if (!mbDate) {
            Search(mKindName, DateTimeUtil.MINDATE, DateTimeUtil.MAXDATE, mbNotZero);
        } else {
            Search(mKindName, mStartDate, mEndDate, mbNotZero);
        }
    }

    /**
     * Each call builds a new adapter from the result, so it replaces the list rather than
     * appending to it. A cancelable loading dialog is shown while the call runs.
     */
    public void Search(String kindName, String ABeginDate, String AEndDate, boolean ANotZero) {
        final Dialog progressDialog =
                new Dialog(this, R.style.progress_dialog);
        progressDialog.setContentView(R.layout.dialog);
        progressDialog.setCancelable(true);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView tv_loadingmsg = progressDialog.findViewById(R.id.id_tv_loadingmsg);
        tv_loadingmsg.setText("卖力加载中");
        // The request runs on an IO thread, and callbacks arrive on the main thread because they
        // touch views and the dialog.
        restService.getService().getOtherPayDetailList(MyApplication.getBaseName(), kindName,ABeginDate, AEndDate, ANotZero)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ZBT_OtherPay>>() {
                               @Override
                               public void onStart() {
                                   super.onStart();
                                   // Any exception from showing or dismissing the dialog is
                                   // ignored, so the request and its callbacks still go ahead.
                                   try {progressDialog.show();} catch (Exception e) {}
                               }

                               @Override
                               public void onCompleted() {
                                   if (progressDialog != null && progressDialog.isShowing()) {
                                       try {progressDialog.dismiss();} catch (Exception e) {}
                                   }

                               }

                               @Override
                               public void onError(Throwable e) {
                                   if (progressDialog != null && progressDialog.isShowing()) {
                                       try {progressDialog.dismiss();} catch (Exception e1) {}
                                   }

                                   // String.valueOf turns a null message into the text "null"
                                   // instead of throwing.
                                   Toast.makeText(BookOtherPayDetailActivity.this, String.valueOf(e.getMessage()),
                                           Toast.LENGTH_LONG).show();
                               }

                               @Override
                               public void onNext(List<ZBT_OtherPay> stList) {
                                   myData = stList;
                                   // Totals are reset before summing so repeated searches don't
                                   // accumulate. For example, rows with Debit 10 and 5 and Lender
                                   // 0 and 3 give totals of 15 and 3.
                                   mSumDebit = new BigDecimal(0);
                                   mSumLender = new BigDecimal(0);
                                   for (ZBT_OtherPay temp : stList) {
                                       mSumDebit = mSumDebit.add(temp.Debit);
                                       mSumLender = mSumLender.add(temp.Lender);
                                   }
                                   myAdapter = new MyAdapter<ZBT_OtherPay>((ArrayList<ZBT_OtherPay>) myData, R.layout.item_otherpaylist) {
                                       @Override
                                       public void bindView(ViewHolder holder, ZBT_OtherPay obj) {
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
                                           // The position counts the header stub; for the header,
                                           // getItemAtPosition returns null, and the next check
                                           // ignores that tap.
                                           ZBT_OtherPay map = (ZBT_OtherPay) listView.getItemAtPosition(position);
                                           if(map == null) {
                                               return;
                                           }
                                           String sID = map.BillID;
                                           // Only BillIDs starting with ZC or WC open a bill
                                           // screen, each receiving the id as "billid"; a tap on
                                           // any other row does nothing.
                                           if(sID.startsWith("ZC")) {
                                               Intent intent = new Intent(BookOtherPayDetailActivity.this, ZCBillActivity.class);
                                               intent.putExtra("billid", map.BillID);
                                               startActivity(intent);
                                           } else if(sID.startsWith("WC")) {
                                               Intent intent = new Intent(BookOtherPayDetailActivity.this, WCBillActivity.class);
                                               intent.putExtra("billid", map.BillID);
                                               startActivity(intent);
                                           }
                                       }
                                   });
                                   TextView tvSum = findViewById(R.id.tv_sum);
                                   tvSum.setText("合计：借方：" +  Common.ZeroFormat(mSumDebit) + " 贷方：" + Common.ZeroFormat(mSumLender));
                               }
                           }
                );

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode 1 triggers a new search, so any other result leaves the current list as
        // it is.
        if (requestCode == REQUEST_CODE) {
            // 1 is the result code sent back by DateRangeOptionActivity
            if (resultCode == 1) {
                Bundle bundle = data.getExtras();
                mbDate = bundle.getBoolean("datechecked", true);
                // The dates are stored even when mbDate is false, so the filter screen gets them
                // back the next time it opens.
                mStartDate = bundle.getString("startdate");
                mEndDate = bundle.getString("enddate");
                msKey = bundle.getString("key", "");
                if (!mbDate) {
                    Search(mKindName, DateTimeUtil.MINDATE, DateTimeUtil.MAXDATE, mbNotZero);
                } else {
                    Search(mKindName, mStartDate, mEndDate, mbNotZero);
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.rl_back, R.id.tv_back, R.id.tv_Right})
    public void onViewClicked(View view) {
        // The back views close the screen, and tv_Right opens the filter screen with the current
        // state.
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_Right:
                Intent intent = new Intent(BookOtherPayDetailActivity.this, DateRangeOptionActivity.class);
                intent.putExtra("datechecked", mbDate);
                intent.putExtra("notzero", true);
                // This uses the same key as the line above, so this value replaces the true put
                // there.
                intent.putExtra("notzero", mbNotZero);
                intent.putExtra("startdate", mStartDate);
                intent.putExtra("enddate", mEndDate);
                intent.putExtra("key", msKey);
                // The result comes back to onActivityResult under REQUEST_CODE.
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }

}
