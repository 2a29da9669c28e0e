/*
 * Shows the ledger entries of one bank subject for a date range, fetched from the server, with
 * debit and credit totals underneath. initData reads the subject from the launching intent, sets
 * the range to DateTimeUtil.getFirstDate through today and runs Search. Search shows a loading
 * dialog and calls getBankDetailList off the main thread. On the main thread it then rebuilds the
 * list adapter, the click handler and the totals line. The filter (date mode, dates, keyword) goes
 * to CashSearchOptionActivity from either the menu or the right title button, and onActivityResult
 * stores what comes back and searches again. Tapping an entry other than the opening-balance row
 * opens BankBillInfoActivity with that entry.
 */
package com.evlalor.mims.mimsapp.activity.finance;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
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
import com.evlalor.mims.mimsapp.Model.ZBV_BankAccount;
import com.evlalor.mims.mimsapp.MyAdapter;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BankDetailActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Right)
    TextView tvRight;

    /**
     * Subject id from the "subjectid" extra; it is sent unchanged with every search.
     */
    private String mSubjectID="";

    public MyApplication myApp;
    public RestService2 restService;
    private ListView listView;
    private TextView mSubjectName;
    /**
     * Request code for CashSearchOptionActivity; onActivityResult acts only on results carrying
     * it.
     */
    private static int REQUEST_CODE=33;
    /**
     * When false, searches ignore mStartDate and mEndDate and query DateTimeUtil.MINDATE to
     * MAXDATE, but the stored dates are still sent back to the option screen.
     */
    private boolean mbDate=true;//时间：当期-true、其他-false
    private String mStartDate="";
    private String mEndDate="";
    /**
     * Sent to the server and to the option screen; nothing in this class changes it, so every
     * search sends true.
     */
    private boolean mbNotZero=true;
    private  String msKey="";
    /**
     * Debit and credit totals of the latest result, restarted from zero in each onNext so a new
     * search does not add onto older sums.
     */
    private BigDecimal mSumDebit=new BigDecimal(0);
    private BigDecimal mSumLender=new BigDecimal(0);
    private MyAdapter<ZBV_BankAccount> myAdapter = null;
    private List<ZBV_BankAccount> myData =null;
    private static String TAG="BankDetailActivity";


    @Override
    protected void initData() throws ParseException {
        String mSubjectName=getIntent().getStringExtra("subjectname");
        mainTitle.setText(mSubjectName);
        tvRight.setVisibility(View.VISIBLE);

        //全局变量MyApplication
        myApp = (MyApplication) getApplication(); // 获取程序上下文(Application)的运行状态，即全局变量 MyApplication
        // The REST client takes the server URL and ticket current at this moment, so Search cannot
        // run before initData has built it.
        restService = new RestService2(MyApplication.getServerUrl(),MyApplication.getTicket());
        mSubjectID=getIntent().getStringExtra("subjectid");
        mStartDate=DateTimeUtil.getFirstDate();
        mEndDate=DateTimeUtil.getToday();

        listView= (ListView) findViewById(R.id.lvBank);
        // The empty ViewStub header takes list position 0, so data rows start at position 1 and
        // getItemAtPosition(0) returns the header's null data, which the click handler skips.
        ViewStub stub = new ViewStub(this);
        listView.addHeaderView(stub);

        // First load uses the current-period dates and an empty keyword.
        Search(mSubjectID,mStartDate,mEndDate,mbNotZero, "");


    }

    @Override
    protected int initContentView() {
        return R.layout.activity_bank_detail;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The parameters shadow the fields of the same names, so Search queries exactly the values it
     * is given and never updates the stored filter; this lets callers pass MINDATE and MAXDATE
     * while the stored dates stay as they are.
     */
    public void Search(String msSubjectID,String mStartDate,String mEndDate,boolean mbNotZero, String msKey) {
        final Dialog progressDialog = new Dialog(BankDetailActivity.this, R.style.progress_dialog);
        progressDialog.setContentView(R.layout.dialog);
        // Cancelling only closes the dialog; the request keeps running and its result still
        // replaces the list.
        progressDialog.setCancelable(true);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");

        // The request runs on the io scheduler and every callback below runs on the main thread,
        // which is what lets them touch views directly.
        restService.getService().getBankDetailList(MyApplication.getBaseName(),msSubjectID,mStartDate,mEndDate,mbNotZero,msKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ZBV_BankAccount>>() {

                    @Override
                    public void onStart() {

                        super.onStart();
                        // Exceptions from show are swallowed so a dialog that cannot be shown does
                        // not stop the request callbacks.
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
                        // String.valueOf turns a null error message into the text "null" instead
                        // of throwing.
                        Toast.makeText(BankDetailActivity.this,String.valueOf(e.getMessage()),Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onNext(List<ZBV_BankAccount> optionRe) {
                        // A fresh list is made for each result, so the previous adapter keeps its
                        // own list.
                        myData =new ArrayList<>();

                        //对mSumDebit,mSumLender 初始化
                        mSumDebit=new BigDecimal(0);
                        mSumLender=new BigDecimal(0);

                        // Becomes 1 once a row has been labelled 期初, so at most one row is
                        // relabelled: the first with an empty remark. Remarks "", "", "fee" are
                        // shown as 期初, "", "fee"; remarks "fee", "" are shown as "fee", 期初.
                        int iLoop=0;

                        for (ZBV_BankAccount row:optionRe) {
                            String sRemark="";
                            if (iLoop==0 && row.getRemark().length()==0){
                                iLoop=1;
                                sRemark="期初";
                            }
                            else{
                                sRemark=row.getRemark();
                            }

                            // The list shows a copy carrying the adjusted remark; the server row
                            // is only read.
                            ZBV_BankAccount shownRow=new ZBV_BankAccount(row.getID(),row.getSubjectName(),row.getBillID(),
                                    row.getInterFixID(),row.getDebit(),row.getLender(),row.getSubjectID(),
                                    row.getNoteDate(),sRemark,row.getStart(),row.getRemain());
                            myData.add(shownRow);
                            // Every row counts toward the totals, the opening-balance row too;
                            // rows with debit 100, 0 and 50 give a debit total of 150.
                            mSumDebit=mSumDebit.add(row.getDebit());
                            mSumLender=mSumLender.add(row.getLender());
                        }

                        //循环结束
                        myAdapter = new MyAdapter<ZBV_BankAccount>((ArrayList<ZBV_BankAccount>) myData, R.layout.item_bankdetail) {

                            @Override
                            public void bindView(MyAdapter.ViewHolder holder, ZBV_BankAccount obj) {

                                holder.setText(R.id.tv_Remark, obj.getRemark());//摘要
                                holder.setText(R.id.tv_Remain, Common.ZeroFormat(obj.getRemain()));//余额
                                holder.setText(R.id.tv_Debit, Common.ZeroFormat(obj.getDebit()));//借方
                                holder.setText(R.id.tv_Lender, Common.ZeroFormat(obj.getLender()));//贷方

                            }
                        };
                        // Adapter and click listener are both replaced on each result.
                        listView.setAdapter(myAdapter);

                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            public void onItemClick(AdapterView<?> parent, View view,
                                                    int position, long id) {

                                // The position counts the header, so position 0 gives null and
                                // every other position gives the row shown there.
                                ZBV_BankAccount clickedRow =(ZBV_BankAccount)listView.getItemAtPosition(position);//获取实际数据
                                if (clickedRow==null) return;
                                //期初行没有单据
                                if (clickedRow.getRemark().equals("期初")) return;
                                //转至明细页
                                Intent intent = new Intent(BankDetailActivity.this, BankBillInfoActivity.class);
                                // The row travels as an object extra, which requires
                                // ZBV_BankAccount to be Serializable or Parcelable.
                                intent.putExtra("obj", clickedRow);
                                startActivity(intent);

                            }
                        });

                        TextView total=(TextView)findViewById(R.id.tv_sum);
                        // The totals use the same Common.ZeroFormat formatting as the row cells.
                        total.setText("合计：借方："+Common.ZeroFormat(mSumDebit) + " 贷方：" + Common.ZeroFormat(mSumLender));


                    }
                });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Inflate the menu; this adds items to the action bar if it is present.

        getMenuInflater().inflate(R.menu.menu_search, menu);
        // Returning true makes the inflated search menu show.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //Handle action bar item clicks here.
        int id = item.getItemId();

        // Home closes the screen; every item, handled or not, returns true.
        switch (id) {
            case android.R.id.home:
                finish();
                break;
            case R.id.mi_search:

                // Sends the same extras as the right title button in onViewClicked; the two paths
                // have to be changed together.
                Intent intent = new Intent(BankDetailActivity.this, CashSearchOptionActivity.class);
                //传参数
                intent.putExtra("datechecked", mbDate);
                intent.putExtra("notzero", mbNotZero);
                intent.putExtra("startdate", mStartDate);
                intent.putExtra("enddate", mEndDate);
                intent.putExtra("key", msKey);

                startActivityForResult(intent, REQUEST_CODE);
                break;

        }

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 is acted on; any other result, such as a cancel, keeps the current
        // list and filter.
        if (requestCode==REQUEST_CODE && resultCode==1){
            Bundle bundle=data.getExtras();

            mbDate=bundle.getBoolean("datechecked",true);//日期：当期-true、其他-false
            mStartDate=bundle.getString("startdate");
            mEndDate=bundle.getString("enddate");
            // A missing key becomes an empty string, while missing start or end dates become null.
            msKey=bundle.getString("key","");

            // With the date mode off, the returned dates are stored but the query spans MINDATE to
            // MAXDATE.
            if (mbDate==false) {
                //变更查询值
                Search(mSubjectID,DateTimeUtil.MINDATE, DateTimeUtil.MAXDATE,mbNotZero, msKey);
            }
            else{
                //变更查询值
                Search(mSubjectID,mStartDate, mEndDate,mbNotZero, msKey);
            }

        }

    }

    @OnClick({R.id.rl_back, R.id.tv_back, R.id.tv_Right})
    public void onViewClicked(View view) {
        // Both back views close the screen; tv_Right opens the option screen with the current
        // filter.
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_Right:
                Intent intent = new Intent(BankDetailActivity.this, CashSearchOptionActivity.class);
                //传参数
                intent.putExtra("datechecked", mbDate);
                intent.putExtra("notzero", mbNotZero);
                intent.putExtra("startdate", mStartDate);
                intent.putExtra("enddate", mEndDate);
                intent.putExtra("key", msKey);

                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }
}
