/*
 * Shows a bank ledger summary: one row per subject with its opening balance, debit, credit and
 * remaining balance, plus a totals line. initData runs a first search over the full date range.
 * The right-hand title button opens CashBankOptionActivity with the current filters.
 * onActivityResult stores the filters it returns and searches again. Search fetches the list on an
 * IO thread and shows a loading dialog while it runs. On the main thread it totals the rows,
 * replaces the list adapter and click listener, and lets a tapped row open BankDetailActivity. A
 * 403 response sends the user back to LoginActivity.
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

public class BankActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Right)
    TextView tvRight;

    private ListView listView;

    /**
     * Both are replaced by a new list and adapter on every successful search rather than updated
     * in place.
     */
    private MyAdapter<SubjectAccount> myAdapter = null;
    private List<SubjectAccount> myData = null;

    public MyApplication myApp;
    public RestService2 restService;
    /**
     * Passed to startActivityForResult and checked again in onActivityResult, so the two must stay
     * equal.
     */
    private static int REQUEST_CODE = 3;
    /**
     * The filter fields below keep the last chosen options so the options screen reopens with
     * them, even when the search itself does not use them.
     */
    private String mSubjectID = "";
    private String mSubjectName = "";
    /**
     * When false, searches use the whole MINDATE to MAXDATE range and ignore mStartDate and
     * mEndDate.
     */
    private boolean mbDate = false;
    private String mStartDate = "";
    private String mEndDate = "";
    private String msKey = "";
    private boolean mbNotZero = true;   //默认不显示全部期初、期末余额为零的科目
    /**
     * Totals rebuilt from zero in onNext; mRemain only holds the balance of the row last summed.
     */
    private BigDecimal mStart = new BigDecimal(0);
    private BigDecimal mDebit = new BigDecimal(0);
    private BigDecimal mLender = new BigDecimal(0);
    private BigDecimal mRemain = new BigDecimal(0);
    private BigDecimal mTotalRemain = new BigDecimal(0);

    @Override
    protected int initContentView() {
        return R.layout.activity_bank;
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("银行总账");
        tvRight.setVisibility(View.VISIBLE);

        myApp = (MyApplication) getApplication();
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        // These defaults seed the options screen; the first search below does not use them,
        // because mbDate starts false.
        mStartDate = DateTimeUtil.getFirstDate();
        mEndDate = DateTimeUtil.getToday();
        //初始化ListView
        listView = (ListView) findViewById(R.id.lv_bank);
        // An empty stub as a header moves the data rows down by one; the header has no data item,
        // so getItemAtPosition(0) yields null, which the click handler tests for.
        ViewStub stub = new ViewStub(this);
        listView.addHeaderView(stub);
        mSubjectID = "";
        // The first load has no subject and no key, and uses the full date range.
        Search(mSubjectID, MyApplication.getDeptID(), DateTimeUtil.MINDATE, DateTimeUtil.MAXDATE, mbNotZero, "");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, and cancelled results, leave the filters and the list as they are.
        if (requestCode == REQUEST_CODE && resultCode == CashBankOptionActivity.RESULT_CODE) {
            Bundle bundle = data.getExtras();
            // Each key falls back to a default if the options screen did not send it, e.g. no
            // "notzero" keeps zero-balance subjects hidden.
            mbDate = bundle.getBoolean("datechecked", true);
            mbNotZero = bundle.getBoolean("notzero", true);
            mStartDate = bundle.getString("startdate", DateTimeUtil.getFirstDate());
            mEndDate = bundle.getString("enddate", DateTimeUtil.getToday());
            mSubjectID = bundle.getString("subjectid", "");
            mSubjectName = bundle.getString("subjectname", "");
            msKey = bundle.getString("key", "");
            // With the date box unchecked, the returned dates are stored for the next visit but
            // the search spans all dates.
            if (!mbDate) {
                Search(mSubjectID, MyApplication.getDeptID(), DateTimeUtil.MINDATE, DateTimeUtil.MAXDATE, mbNotZero, msKey);
            } else {
                Search(mSubjectID, MyApplication.getDeptID(), mStartDate, mEndDate, mbNotZero, msKey);
            }

        }
    }


    /**
     * Runs one server query with the given filters and refreshes the list and totals from its
     * result; each call makes its own dialog and subscription.
     */
    private void Search(String SubjectID, String DeptID, String StartDate, String EndDate, boolean bNotZero, String sKey) {

        //显示等待窗口
        final Dialog pd = new Dialog(this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        // Cancelable so the user can close the dialog with Back; the request keeps running and its
        // callbacks still update the screen.
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");

        RestService2 mService=restService;
        // subscribeOn runs the network call on an IO thread and observeOn delivers the callbacks
        // on the main thread, where views may be touched.
        mService.getService().getBankList(MyApplication.getBaseName(), SubjectID, DeptID, StartDate, EndDate, bNotZero, sKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<SubjectAccount>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // A failure to show the dialog is ignored so the request still runs.
                        try{
                            pd.show();
                        }catch (Exception e){

                        }

                    }

                    @Override
                    public void onCompleted() {
                        if (pd != null && pd.isShowing()) {
                            try{
                                pd.dismiss();
                            }catch (Exception e){

                            }

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (pd != null && pd.isShowing()) {
                            try{
                                pd.dismiss();
                            }catch (Exception e1){

                            }

                        }
                        // HTTP 403 is taken as an expired login: show a notice, open the login
                        // screen and close this one. Any other HTTP status only shows its message.
                        if (e instanceof HttpException) {
                            int retcode = ((HttpException) e).code();
                            if (retcode != 403) {
                                Toast.makeText(BankActivity.this, e.getMessage().toString(), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(BankActivity.this, "帐号登录已失效，请重新登录", Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(BankActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();

                            }
                        } else {
                            // String.valueOf turns a null message into the text "null" instead of
                            // throwing.
                            Toast.makeText(BankActivity.this, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(final List<SubjectAccount> bankData) {
                        myData = bankData;

                        // 合计
                        mStart = new BigDecimal(0);
                        mDebit = new BigDecimal(0);
                        mLender = new BigDecimal(0);
                        mRemain = new BigDecimal(0);
                        mTotalRemain = new BigDecimal(0);
                        // An empty result still goes on, so the list is cleared and the totals
                        // read zero.
                        if (bankData.size() == 0) {
                            Toast.makeText(BankActivity.this, "没有查询到相关数据！", Toast.LENGTH_LONG).show();
                        }
                        for (SubjectAccount s : bankData
                                ) {
                            // Row balance = opening + debit - credit, e.g. 100 + 50 - 30 = 120;
                            // the total balance is the sum of these, which equals total opening +
                            // total debit - total credit.
                            mRemain = s.getStart().add(s.getDebit()).subtract(s.getLender());
                            mTotalRemain = mTotalRemain.add(mRemain);
                            mStart = mStart.add(s.getStart());
                            mDebit = mDebit.add(s.getDebit());
                            mLender = mLender.add(s.getLender());

                        }

                        // MyAdapter takes an ArrayList, so the result list is cast to one before
                        // binding.
                        myAdapter = new MyAdapter<SubjectAccount>((ArrayList<SubjectAccount>) myData, R.layout.item_bank) {
                            @Override
                            public void bindView(ViewHolder holder, SubjectAccount obj) {
                                holder.setText(R.id.tv_SubjectName, obj.getSubjectName());
                                holder.setText(R.id.tv_Start, Common.ZeroFormat(obj.getStart()));
                                holder.setText(R.id.tv_Debit, Common.ZeroFormat(obj.getDebit()));
                                holder.setText(R.id.tv_Lender, Common.ZeroFormat(obj.getLender()));
                                // Same balance formula as the totals loop, so each row matches its
                                // share of the total.
                                holder.setText(R.id.tv_Remain, Common.ZeroFormat(obj.getStart().add(obj.getDebit()).subtract(obj.getLender())));
                            }
                        };
                        listView.setAdapter(myAdapter);

                        // Set again on each search; it reads items through the list view, so it
                        // always sees the current adapter.
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // 获取当前点击的列表所在行
                                SubjectAccount obj = (SubjectAccount) listView.getItemAtPosition(position);
                                // The header row at position 0 has no item and is ignored.
                                if (obj == null) {
                                    return;
                                }
                                String sSubjectID = obj.getSubjectID();
                                String sSubjectName = obj.getSubjectName();

                                // The detail screen gets only the subject id and name, not the
                                // date or zero-balance filters.
                                Intent intent = new Intent(BankActivity.this, BankDetailActivity.class);
                                intent.putExtra("subjectid", sSubjectID);
                                intent.putExtra("subjectname", sSubjectName);
                                startActivity(intent);
                            }
                        });

                        TextView tv_Sum = (TextView) findViewById(R.id.tv_sum);
                        // The totals line is written only after a successful result; on error it
                        // keeps its previous text.
                        tv_Sum.setText("合计：期初：" + Common.ZeroFormat(mStart) + " 借方：" + Common.ZeroFormat(mDebit) + " 贷方：" + Common.ZeroFormat(mLender) + " 余额：" + Common.ZeroFormat(mTotalRemain));
                    }
                });

    }


    /**
     * Both back views close the screen; the right button opens the options screen.
     */
    @OnClick({R.id.tv_back, R.id.rl_back, R.id.tv_Right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_Right:
                // Sends every current filter except the key, which is only received back. The
                // reply comes back through onActivityResult with REQUEST_CODE.
                Intent intent = new Intent(this, CashBankOptionActivity.class);
                intent.putExtra("datechecked", mbDate);
                intent.putExtra("startdate", mStartDate);
                intent.putExtra("enddate", mEndDate);
                intent.putExtra("subjectid", mSubjectID);
                intent.putExtra("subjectname", mSubjectName);
                intent.putExtra("notzero", mbNotZero);
                // Tells the shared options screen that bank subjects are being filtered.
                intent.putExtra("subjecttype", "bank");
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }
}
