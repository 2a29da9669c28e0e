/*
 * Shows the cash general ledger as a list of cash subject accounts, each with its opening balance,
 * debit, credit and remaining balance, plus totals in the footer. Setup builds the REST client and
 * runs one query over the full date range, with zero rows hidden. The filter button opens
 * CashBankOptionActivity, and a confirmed result reruns the query with the chosen subject, dates,
 * zero filter and keyword. Each query runs on an IO thread behind a progress dialog, and on
 * success it rebuilds the adapter and the totals. Tapping a row opens CashDetailActivity for that
 * subject.
 */
package com.evlalor.mims.mimsapp.activity.finance;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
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
import com.evlalor.mims.mimsapp.LoginActivity;
import com.evlalor.mims.mimsapp.MyAdapter;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.SubjectAccount;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CashActivity extends BaseActivity {

    /**
     * Request code sent when the filter screen is launched; onActivityResult acts only on results
     * that carry it.
     */
    private static int REQUEST_CODE = 3;
    private ListView listView;
    public MyApplication myApp;
    private MyAdapter<SubjectAccount> myAdapter = null;
    private List<SubjectAccount> myData = null;
    public RestService2 restService;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Right)
    TextView tvRight;
    private static String TAG = "CashActivity";

    // 信息查询条件
    private String mSubjectID = "";
    /**
     * Starts false, so the first filter screen shows the date switch off, and queries ignore
     * mStartDate and mEndDate until a filter result turns it on.
     */
    private boolean mbDate = false;
    private String mStartDate = "";
    private String mEndDate = "";
    /**
     * Defaults to hiding zero rows, which matches the first query in initData.
     */
    private boolean mbNotZero = true;
    private String msKey = "";

    /**
     * Running totals for the footer; onNext resets and rebuilds them on every result, so they
     * reflect only the latest query.
     */
    private BigDecimal mnDebit = new BigDecimal(0);    //借方
    private BigDecimal mnLender = new BigDecimal(0);   //贷方
    private BigDecimal mnRemain = new BigDecimal(0);   //余额
    private BigDecimal mnSumStart = new BigDecimal(0); //总期初
    private BigDecimal mnSumRemain = new BigDecimal(0);//总余额

    protected void initData() throws ParseException {
        mainTitle.setText("现金总账");
        myApp = (MyApplication) getApplication();
        tvRight.setVisibility(View.VISIBLE);
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());

        // These default dates only prefill the filter screen; the first query below uses MINDATE
        // and MAXDATE, so the list opens covering all dates.
        mStartDate = DateTimeUtil.getFirstDate();
        mEndDate = DateTimeUtil.getToday();

        listView = (ListView) findViewById(R.id.lv_cash);
        // The empty ViewStub header shifts list positions by one; the item click handler relies on
        // getItemAtPosition returning null for this header row.
        ViewStub viewStub = new ViewStub(this);
        listView.addHeaderView(viewStub);
        Init(mSubjectID, MyApplication.getDeptID(), DateTimeUtil.MINDATE, DateTimeUtil.MAXDATE, true, "");
    }

    protected int initContentView() {
        return R.layout.activity_cash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }

    /**
     * 更新条件后返回消息
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A filter screen closed by back returns RESULT_CANCELED, so its null data is never read
        // here.
        if (requestCode == REQUEST_CODE && resultCode == CashBankOptionActivity.RESULT_CODE) {
            Bundle bundle = data.getExtras();
            mbDate = bundle.getBoolean("datechecked", true);        //带有日期查询
            mbNotZero = bundle.getBoolean("notzero", true);
            mStartDate = bundle.getString("startdate", DateTimeUtil.getFirstDate());
            mEndDate = bundle.getString("enddate", DateTimeUtil.getToday());
            msKey = bundle.getString("key", "");
            mSubjectID = bundle.getString("subjectid", "");
            // With the date switch off, the chosen dates are kept for the next filter visit, but
            // the query spans MINDATE to MAXDATE.
            if (mbDate == false) {
                Init(mSubjectID, MyApplication.getDeptID(), DateTimeUtil.MINDATE, DateTimeUtil.MAXDATE, mbNotZero, msKey);
            } else {
                Init(mSubjectID, MyApplication.getDeptID(), mStartDate, mEndDate, mbNotZero, msKey);
            }
        }
    }

    /**
     * Loads the ledger for the given filters through getCashList, using the application's base
     * name, and creates a new progress dialog for each call. Results are observed on the main
     * thread, so onNext can update views directly.
     */
    private void Init(String subjectID, String deptid, String startDate, String endDate, boolean notZero, String keyword) {
        final Dialog pd = new Dialog(CashActivity.this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        // Cancelling only hides the dialog; the subscription stays active and its callbacks still
        // run.
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");
        restService.getService()
                .getCashList(MyApplication.getBaseName(), subjectID, deptid, startDate, endDate, notZero, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<SubjectAccount>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Any exception from show() is ignored, so the request still proceeds
                        // without the dialog.
                        try {
                            pd.show();
                        } catch (Exception e) {
                        }
                    }

                    public void onCompleted() {
                        if (pd != null && pd.isShowing()) {
                            try {
                                pd.dismiss();
                            } catch (Exception e) {
                            }
                        }
                    }

                    public void onError(Throwable e) {
                        if (pd != null && pd.isShowing()) {
                            try {
                                pd.dismiss();
                            } catch (Exception ex) {
                            }
                        }
                        // HTTP 403 is treated as an expired login: the user is sent to
                        // LoginActivity and this screen closes. Any other HTTP status just shows
                        // its message.
                        if (e instanceof HttpException) {
                            int error = ((HttpException) e).code();
                            if (error != 403) {
                                Toast.makeText(CashActivity.this, e.getMessage().toString(), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(CashActivity.this, "帐号登录已失效，请重新登录", Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(CashActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            // String.valueOf turns a null message into the text "null" instead of
                            // throwing.
                            Toast.makeText(CashActivity.this, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
                        }
                    }

                    public void onNext(final List<SubjectAccount> cashs) {
                        myData = cashs;
                        // Totals are reset before summing, so a rerun does not add onto the
                        // previous result.
                        mnSumStart = new BigDecimal(0);
                        mnDebit = new BigDecimal(0);
                        mnLender = new BigDecimal(0);
                        mnSumRemain = new BigDecimal(0);

                        // An empty list still runs the rest of onNext, which leaves an empty list
                        // and zero totals.
                        if (cashs.size() == 0) {
                            Toast.makeText(CashActivity.this, "没有查询到相关数据！", Toast.LENGTH_LONG).show();
                        }

                        BigDecimal mnRemain = new BigDecimal(0);
                        for (SubjectAccount c : cashs) {
                            // Row balance = opening + debit - credit; for example start 100, debit
                            // 50, lender 30 gives 120. bindView repeats the same formula for
                            // display.
                            mnRemain = c.getStart().add(c.getDebit()).subtract(c.getLender());

                            mnSumStart = mnSumStart.add(c.getStart());
                            mnDebit = mnDebit.add(c.getDebit());
                            mnLender = mnLender.add(c.getLender());
                            mnSumRemain = mnSumRemain.add(mnRemain);
                        }
                        // The cast requires the service to deliver an ArrayList; any other List
                        // type would throw ClassCastException here.
                        myAdapter = new MyAdapter<SubjectAccount>((ArrayList<SubjectAccount>) myData, R.layout.item_cash) {
                            @Override
                            public void bindView(ViewHolder holder, SubjectAccount obj) {
                                holder.setText(R.id.tv_SubjectName, obj.getSubjectName());
                                holder.setText(R.id.tv_Start, Common.ZeroFormat(obj.getStart()));
                                holder.setText(R.id.tv_Debit, Common.ZeroFormat(obj.getDebit()));
                                holder.setText(R.id.tv_Lender, Common.ZeroFormat(obj.getLender()));
                                holder.setText(R.id.tv_Remain, Common.ZeroFormat(obj.getStart().add(obj.getDebit()).subtract(obj.getLender())));
                            }
                        };
                        listView.setAdapter(myAdapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                SubjectAccount c = (SubjectAccount) listView.getItemAtPosition(position);
                                // The ViewStub header row yields null, so tapping it does nothing.
                                if (c == null) return;

                                String subjectid = c.getSubjectID();
                                String subjectName = c.getSubjectName();

                                Intent intent = new Intent(CashActivity.this, CashDetailActivity.class);
                                intent.putExtra("subjectid", subjectid);
                                intent.putExtra("subjectname", subjectName);
                                startActivity(intent);
                            }
                        });

                        // 显示合计
                        TextView tvsum = (TextView) findViewById(R.id.tv_sum);
                        tvsum.setText("期初：" + Common.ZeroFormat(mnSumStart) + " 余额：" + Common.ZeroFormat(mnSumRemain));

                        TextView tvsum1 = (TextView) findViewById(R.id.tv_sum1);
                        tvsum1.setText("借方：" + Common.ZeroFormat(mnDebit) + " 贷方：" + Common.ZeroFormat(mnLender));
                    }
                });

    }

    @OnClick({R.id.rl_back, R.id.tv_back, R.id.tv_Right})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                finish();
                break;
            // Sends the current filter state so the filter screen opens with it. "cash" is
            // forwarded from there to SubjectListActivity as the subject type.
            case R.id.tv_Right:
                intent = new Intent(CashActivity.this, CashBankOptionActivity.class);
                intent.putExtra("datechecked", mbDate);        //带有日期查询
                intent.putExtra("startdate", mStartDate);      //日期
                intent.putExtra("enddate", mEndDate);
                intent.putExtra("notzero", mbNotZero);
                intent.putExtra("subjecttype", "cash");        //科目的种类
                intent.putExtra("subjectid", mSubjectID);          //科目ID
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }
}
