/*
 * Lists expense entries grouped by kind, fetched from a REST service, with per-row and overall
 * opening, debit, credit and balance sums. initData sets the default filters (dates from
 * DateTimeUtil.getFirstDate and getToday, plus a department rule) and runs Search. The right title
 * button opens BookOtherPayOptionActivity for a result, and onActivityResult copies the returned
 * filters into the fields and searches again. Search shows a loading dialog and runs the request
 * on an IO thread. On the main thread it rebuilds the adapter, the totals line and a click handler
 * that opens BookOtherPayDetailActivity. The filter fields are the shared state between the option
 * screen, Search and the detail screen.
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
import com.evlalor.mims.mimsapp.LoginActivity;
import com.evlalor.mims.mimsapp.Model.ZBT_OtherPay;
import com.evlalor.mims.mimsapp.MyAdapter;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookOtherPayActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Right)
    TextView tvRight;

    /**
     * Built in initData from the server URL and ticket; Search builds it again if it is still
     * null.
     */
    public RestService2 restService;
    public MyApplication myApp;
    private ListView listView;

    /**
     * Both are replaced by every successful search; nothing else writes them.
     */
    private MyAdapter<ZBT_OtherPay> myAdapter = null;
    private List<ZBT_OtherPay> myData = null;

    /**
     * Left empty for the FENXIAO version. Otherwise it is the app's own department when isOnlyDept
     * is true; only LIANSUO without isOnlyDept lets the option screen change it.
     */
    private String mDeptID = "";
    private String mDeptName = "";

    private String mKindName = "";
    /**
     * When false, Search gets DateTimeUtil.MINDATE and MAXDATE, but mStartDate and mEndDate are
     * kept so the option screen can show them again.
     */
    private boolean mbDate = true;
    private String mStartDate = "", mEndDate = "";
    private String msKey = "";
    private boolean mbNotZero = true;

    /**
     * Pairs startActivityForResult in onViewClicked with the check in onActivityResult.
     */
    private static int REQUEST_CODE = 3;

    /**
     * Reset to zero and re-summed in each onNext; mRemain only holds the row being processed.
     */
    private BigDecimal mStart = new BigDecimal(0), mDebit = new BigDecimal(0), mLender = new BigDecimal(0), mRemain = new BigDecimal(0);
    /**
     * Sum of every row's Start + Debit - Lender, shown as the overall balance.
     */
    private BigDecimal mTotalRemain = new BigDecimal(0);

    @Override
    protected int initContentView() {
        return R.layout.activity_book_other_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // BookOtherPayActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("费用支出");
        tvRight.setVisibility(View.VISIBLE);

        myApp = (MyApplication) getApplication();
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());

        mStartDate = DateTimeUtil.getFirstDate();
        mEndDate = DateTimeUtil.getToday();

        listView = findViewById(R.id.lv_OtherPay);
        // The empty header takes list position 0, and getItemAtPosition returns null for it, which
        // the click handler checks for.
        ViewStub vs = new ViewStub(this);
        listView.addHeaderView(vs);

        // The first search always starts with no kind, no key and the current date range, whatever
        // the fields held before.
        mKindName = "";
        mStartDate = DateTimeUtil.getFirstDate();
        mEndDate = DateTimeUtil.getToday();
        msKey = "";
        if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.FENXIAO) {
            mDeptID = "";
        } else {
            if (MyApplication.isOnlyDept()) {
                mDeptID = MyApplication.getDeptID();
            }
        }

        // The first load uses the date range even though mbDate's default would allow it anyway.
        Search(mKindName, mDeptID, mStartDate, mEndDate, mbNotZero, msKey);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as leaving the option screen without confirming, keeps the
        // current filters and list.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == BookOtherPayOptionActivity.RESULT_CODE) {
                // The keys match the extras that onViewClicked sends, so unchanged options come
                // back as they were.
                Bundle b = data.getExtras();
                // Outside LIANSUO, or when the user is tied to one department, the department set
                // in initData is kept.
                if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO) {
                    if (!MyApplication.isOnlyDept()) {
                        mDeptID = b.getString("deptid", "");
                        mDeptName = b.getString("deptname", "");
                    }
                }
                mbDate = b.getBoolean("datechecked", true);
                mbNotZero = b.getBoolean("notzero", true);
                mStartDate = b.getString("startdate", DateTimeUtil.getFirstDate());
                mEndDate = b.getString("enddate", DateTimeUtil.getToday());
                mKindName = b.getString("KINDNAME", "");
                msKey = b.getString("key", "");
                if (!mbDate) {
                    //全部数据
                    Search(mKindName, mDeptID, DateTimeUtil.MINDATE, DateTimeUtil.MAXDATE, mbNotZero, msKey);
                } else {
                    //选定的日期起止数据
                    Search(mKindName, mDeptID, mStartDate, mEndDate, mbNotZero, msKey);
                }
            }
        }
    }

    /**
     * Only reads its arguments; the caller decides the date range. Each call creates its own
     * dialog and replaces the list's adapter when data arrives.
     */
    private void Search(String KindName, String DeptID, String startDate, String endDate, boolean bNotZero, String sKey) {
        final Dialog pd;
        // The dialog is cancelable, so the user can hide it without stopping the request.
        pd = new Dialog(BookOtherPayActivity.this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");

        if (restService == null) {
            restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        }

        // Arguments follow the service's order: base name, department, kind, start, end, non-zero
        // flag, key.
        restService.getService().getOtherPayList(MyApplication.getBaseName(), DeptID, KindName, startDate, endDate, bNotZero, sKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ZBT_OtherPay>>() {
                    // Runs before the request is made; a failure to show the dialog is ignored so
                    // the request still goes on.
                    @Override
                    public void onStart() {
                        super.onStart();
                        try {
                            pd.show();
                        } catch (Exception e) {

                        }
                    }

                    // The dialog is only closed here or in onError, after the list has been filled
                    // by onNext.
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
                        // A 403 sends the user to the login screen and closes this one; other HTTP
                        // codes only show the message.
                        if (e instanceof HttpException) {
                            HttpException httpEx = (HttpException) e;
                            if (httpEx.code() == 403) {
                                Toast.makeText(BookOtherPayActivity.this, "帐号登录已失效，请重新登录", Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(BookOtherPayActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();

                            } else {
                                Toast.makeText(BookOtherPayActivity.this, e.getMessage().toString(), Toast.LENGTH_LONG).show();
                            }

                        } else {
                            // Falls back to toString when the exception has no message.
                            Toast.makeText(BookOtherPayActivity.this, e.getMessage() != null ? e.getMessage() : e.toString(), Toast.LENGTH_LONG).show();
                        }

                    }

                    // Every counter starts from zero, so a new search does not add to the previous
                    // totals.
                    @Override
                    public void onNext(List<ZBT_OtherPay> otherPays) {
                        myData = otherPays;
                        mStart = new BigDecimal(0);
                        mDebit = new BigDecimal(0);
                        mLender = new BigDecimal(0);
                        mRemain = new BigDecimal(0);
                        mTotalRemain = new BigDecimal(0);
                        // An empty result still falls through, so the list is emptied and the
                        // totals line shows zeros.
                        if (otherPays.size() == 0) {
                            Toast.makeText(BookOtherPayActivity.this, "没有查询到相关数据！", Toast.LENGTH_LONG).show();
                        }

                        // Each row's balance is Start + Debit - Lender. For example, rows (100,
                        // 30, 50) and (20, 0, 5) give balances 80 and 15. The totals line then
                        // shows opening 120, debit 30, credit 55 and balance 95.
                        for (ZBT_OtherPay item : myData) {
                            mRemain = item.Start.add(item.Debit).subtract(item.Lender);
                            item.Remain = mRemain;
                            mTotalRemain = mTotalRemain.add(mRemain);
                            mStart = mStart.add(item.Start);
                            mDebit = mDebit.add(item.Debit);
                            mLender = mLender.add(item.Lender);
                        }

                        // The list must be an ArrayList for this cast.
                        myAdapter = new MyAdapter<ZBT_OtherPay>((ArrayList<ZBT_OtherPay>) myData, R.layout.item_otherpay) {
                            @Override
                            public void bindView(ViewHolder holder, ZBT_OtherPay obj) {
                                holder.setText(R.id.tv_SubjectName, obj.Kind);
                                holder.setText(R.id.tv_Start, Common.ZeroFormat(obj.Start));
                                holder.setText(R.id.tv_Debit, Common.ZeroFormat(obj.Debit));
                                holder.setText(R.id.tv_Lender, Common.ZeroFormat(obj.Lender));
                                // Computes the balance again from the row rather than reading
                                // item.Remain; both use the same formula.
                                holder.setText(R.id.tv_Remain, Common.ZeroFormat(obj.Start.add(obj.Debit).subtract(obj.Lender)));
                            }
                        };
                        listView.setAdapter(myAdapter);

                        // Set again on every search, so it always reads the current adapter's
                        // rows.
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                ZBT_OtherPay item = (ZBT_OtherPay) listView.getItemAtPosition(position);
                                // The header at position 0 gives null, so tapping it does nothing.
                                if (item == null) return;
                                mKindName = item.Kind;
                                Intent intent = new Intent(BookOtherPayActivity.this, BookOtherPayDetailActivity.class);
                                // Only the kind and the date settings are passed on; the
                                // department, non-zero flag and key are not.
                                intent.putExtra("KINDNAME", mKindName);
                                intent.putExtra("datechecked", mbDate);
                                intent.putExtra("startdate", mStartDate);
                                intent.putExtra("enddate", mEndDate);
                                startActivity(intent);
                            }
                        });

                        // Uses the sums from the loop above, so an empty result shows all zeros.
                        TextView tv = findViewById(R.id.tv_sum);
                        tv.setText("合计：期初：" + Common.ZeroFormat(mStart) + " 借方：" + Common.ZeroFormat(mDebit) + " 贷方：" + Common.ZeroFormat(mLender) + " 余额：" + Common.ZeroFormat(mTotalRemain));

                    }
                });
    }

    /**
     * Both back controls close the screen. The right button sends every current filter to the
     * option screen, whose result comes back in onActivityResult.
     */
    @OnClick({R.id.rl_back, R.id.tv_Right, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_Right:
                Intent intent = new Intent(BookOtherPayActivity.this, BookOtherPayOptionActivity.class);

                // The same keys are read back in onActivityResult.
                intent.putExtra("deptid", mDeptID);
                intent.putExtra("deptname", mDeptName);
                intent.putExtra("datechecked", mbDate);
                intent.putExtra("startdate", mStartDate);
                intent.putExtra("enddate", mEndDate);
                intent.putExtra("KINDNAME", mKindName);
                intent.putExtra("notzero", mbNotZero);
                intent.putExtra("key", msKey);

                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }
}
