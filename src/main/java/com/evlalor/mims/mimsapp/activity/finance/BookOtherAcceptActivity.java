/*
 * Lists other-income totals per kind for a department and period, and lets the user drill into one
 * kind. initData sets the current-period defaults and runs Search. Search calls getOtherAcceptList
 * off the main thread and recomputes each row's balance as start plus credit minus debit before
 * showing the rows and a totals line. The right title button sends the whole filter to
 * BookOtherAcceptOptionActivity, and onActivityResult stores the returned filter and searches
 * again. Tapping a row stores its kind and opens BookOtherAcceptDetailActivity. An HTTP 403 sends
 * the user to LoginActivity.
 */
package com.evlalor.mims.mimsapp.activity.finance;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.evlalor.mims.mimsapp.Model.ZBT_OtherAccept;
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

public class BookOtherAcceptActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Right)
    TextView tvRight;

    public MyApplication myApp;
    public RestService2 restService;
    private ListView listView;
    /**
     * Request code for the option screen; onActivityResult also requires
     * BookOtherAcceptOptionActivity.RESULT_CODE.
     */
    private static int REQUEST_CODE=3;
    private MyAdapter<ZBT_OtherAccept> myAdapter = null;
    /**
     * Made once and cleared on each result; it has to stay an ArrayList because onNext casts it to
     * one for the adapter.
     */
    private List<ZBT_OtherAccept> myData =new ArrayList<>();
    private String mDeptID="";//部门ID
    /**
     * Only sent back to the option screen; it changes only when a non-empty department id is
     * returned.
     */
    private String mDeptName="";
    /**
     * Kind filter, set both by the option screen's result and by tapping a row.
     */
    private String mKindName="";

    private boolean mbDate=true;//时间：当期-true、其他-false
    private String mStartDate="";
    private String mEndDate="";
    private  String msKey="";//关键字查询
    private boolean mbNotZero=true;//不为零
    private BigDecimal mStart=new BigDecimal(0);//期初
    private BigDecimal mDebit=new BigDecimal(0);//借方
    private BigDecimal mLender=new BigDecimal(0);//贷方
    private BigDecimal mRemain=new BigDecimal(0);//余额
    /**
     * Sum of the per-row balances; mRemain only holds the balance of the row being looped over.
     */
    private BigDecimal mTotalRemain=new BigDecimal(0);


    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("其他收入账簿");
        tvRight.setVisibility(View.VISIBLE);

        myApp = (MyApplication) getApplication(); // 获取程序上下文(Application)的运行状态，即全局变量 MyApplication
        // The REST client takes the URL and ticket current at this moment, and Search depends on
        // it.
        restService = new RestService2(MyApplication.getServerUrl(),MyApplication.getTicket());

        mStartDate=DateTimeUtil.getFirstDate();
        mEndDate=DateTimeUtil.getToday();
        listView= (ListView) findViewById(R.id.lv_OtherAccept);
        ViewStub stub = new ViewStub(this);
        // The empty header takes position 0, so getItemAtPosition(0) gives null, which the click
        // handler ignores.
        listView.addHeaderView(stub);
        mKindName="";
        mStartDate=DateTimeUtil.getFirstDate();
        mEndDate=DateTimeUtil.getToday();
        msKey="";
        // First search: empty kind and department, current-period dates, empty keyword and the
        // not-zero flag set.
        Search(mKindName, mDeptID, mStartDate, mEndDate, mbNotZero, msKey);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_book_other_accept;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with any other request or result code are ignored.
        if (requestCode==REQUEST_CODE && resultCode==BookOtherAcceptOptionActivity.RESULT_CODE){
            Bundle bundle=data.getExtras();
            mDeptID=bundle.getString("deptid","");
            // The name is read only when an id is returned; an empty id keeps the previous name,
            // which is then sent to the option screen next time.
            if (!TextUtils.isEmpty(mDeptID)) {
                mDeptName=bundle.getString("deptname","");
            }
            mbDate=bundle.getBoolean("datechecked",true);//日期：当期-true、其他-false
            mbNotZero=bundle.getBoolean("notzero",true);//不为0
            // Missing dates fall back to the current period, where a plain getString would give
            // null.
            mStartDate=bundle.getString("startdate",DateTimeUtil.getFirstDate());
            mEndDate=bundle.getString("enddate",DateTimeUtil.getToday());
            mKindName=bundle.getString("KINDNAME","");
            msKey=bundle.getString("key","");

            // With the date mode off, the query spans MINDATE to MAXDATE while the stored dates
            // stay for the option screen and the detail page.
            if (mbDate==false) {
                //变更查询值
                Search(mKindName,mDeptID, DateTimeUtil.MINDATE, DateTimeUtil.MAXDATE, mbNotZero, msKey);
            }
            else{
                //变更查询值
                Search(mKindName,mDeptID, mStartDate, mEndDate, mbNotZero, msKey);
            }

        }

    }

    /**
     * The parameters shadow the fields and are only read. The service call takes the department
     * before the kind, the reverse of this method's order.
     */
    private void Search(String msKindName, String msDeptID, String mStartDate, String mEndDate, boolean mbNotZero, String msKey) {


        final Dialog progressDialog = new Dialog(BookOtherAcceptActivity.this, R.style.progress_dialog);
        progressDialog.setContentView(R.layout.dialog);
        progressDialog.setCancelable(true);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");

        // The request runs on the io scheduler and its callbacks run on the main thread, where
        // they update the views.
        restService.getService().getOtherAcceptList(MyApplication.getBaseName(),msDeptID,msKindName,mStartDate,mEndDate,mbNotZero,msKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ZBT_OtherAccept>>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Swallowing a failed show keeps the request callbacks running.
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
                            progressDialog.dismiss();
                        }
                        // A 403 is treated as an expired login: after a toast the login screen
                        // opens and this activity finishes. Other HTTP codes and non-HTTP errors
                        // only show the message, and a null message shows as "null".
                        if (e instanceof HttpException) {
                            //        HTTP错误
                            HttpException httpException = (HttpException) e;
                            if (httpException.code()==403)
                            {
                                Toast.makeText(BookOtherAcceptActivity.this, "帐号登录已失效，请重新登录",Toast.LENGTH_LONG).show();
                                //重新登录
                                Intent intent = new Intent(BookOtherAcceptActivity.this,LoginActivity.class);
                                startActivity(intent);
                                finish();

                            }else{
                                Toast.makeText(BookOtherAcceptActivity.this,String.valueOf(e.getMessage()),Toast.LENGTH_LONG).show();
                            }

                        } else {
                            Toast.makeText(BookOtherAcceptActivity.this,String.valueOf(e.getMessage()),Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(List<ZBT_OtherAccept> optionRe) {
                        // Clearing rather than replacing the list also empties the old adapter's
                        // data, and that adapter is replaced right after.
                        myData.clear();
                        mStart=new BigDecimal(0);//期初
                        mDebit=new BigDecimal(0);//借方
                        mLender=new BigDecimal(0);//贷方
                        mRemain=new BigDecimal(0);//余额
                        mTotalRemain=new BigDecimal(0);

                        // An empty result only adds a toast; the code below still runs and shows
                        // an empty list with zero totals.
                        if (optionRe.size()==0){
                            Toast.makeText(BookOtherAcceptActivity.this,"没有查询到相关数据！",Toast.LENGTH_LONG).show();
                        }

                        for (ZBT_OtherAccept swd:optionRe) {
                            //余额=期初+贷方-借方
                            mRemain=swd.Start.add(swd.Lender).subtract(swd.Debit);

                            // The computed balance overwrites any Remain from the server; start
                            // 100, credit 30 and debit 20 give 110.
                            swd.Remain=mRemain;

                            // Adding up the row balances makes mTotalRemain equal to mStart +
                            // mLender − mDebit. Rows (start 100, credit 30, debit 20) and (0, 5,
                            // 10) give 110 + (−5) = 105, which matches 100 + 35 − 30.
                            mTotalRemain=mTotalRemain.add(mRemain);
                            mStart=mStart.add(swd.Start);
                            mDebit=mDebit.add(swd.Debit);
                            mLender=mLender.add(swd.Lender);

                            myData.add(swd);
                        }

                        myAdapter = new MyAdapter<ZBT_OtherAccept>((ArrayList<ZBT_OtherAccept>) myData, R.layout.item_otheraccept) {

                            @Override
                            public void bindView(MyAdapter.ViewHolder holder, ZBT_OtherAccept obj) {
                                holder.setText(R.id.tv_SubjectName,obj.Kind);
                                holder.setText(R.id.tv_Start,Common.ZeroFormat(obj.Start));//期初
                                holder.setText(R.id.tv_Debit, Common.ZeroFormat(obj.Debit));//借方
                                holder.setText(R.id.tv_Lender, Common.ZeroFormat(obj.Lender));//贷方
                                holder.setText(R.id.tv_Remain,Common.ZeroFormat(obj.Remain));//余额
                            }
                        };
                        listView.setAdapter(myAdapter);

                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            public void onItemClick(AdapterView<?> parent, View view,
                                                    int position, long id) {

                                // The header position yields null and is ignored.
                                ZBT_OtherAccept _zbt =(ZBT_OtherAccept)listView.getItemAtPosition(position);//获取实际数据
                                if (_zbt==null) return;

                                // The tapped kind stays in mKindName, so it goes to the option
                                // screen as KINDNAME the next time that screen opens.
                                mKindName=_zbt.Kind;

                                //转到明细页面
                                Intent intent = new Intent(BookOtherAcceptActivity.this, BookOtherAcceptDetailActivity.class);
                                // Only the kind, the date mode and the stored dates go to the
                                // detail page; department, keyword and the not-zero flag do not.
                                // With the date mode off, the stored dates are still sent, along
                                // with datechecked false.
                                intent.putExtra("KINDNAME", mKindName);
                                intent.putExtra("datechecked", mbDate);
                                intent.putExtra("startdate", mStartDate);
                                intent.putExtra("enddate", mEndDate);
                                startActivity(intent);

                            }
                        });
                        // 合计
                        TextView total=(TextView)findViewById(R.id.tv_sum);
                        // Balance total is the sum of the recomputed row balances, not a value
                        // from the server.
                        total.setText("合计：期初："+Common.ZeroFormat(mStart) +" 借方："+ Common.ZeroFormat(mDebit) +" 贷方："+ Common.ZeroFormat(mLender)+ " 余额："+Common.ZeroFormat(mTotalRemain));
                    }
                });

    }




    @OnClick({R.id.rl_back, R.id.tv_back, R.id.tv_Right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_Right:

                // Sends the full current filter, including a kind taken from the last tapped row,
                // so the option screen starts from it.
                Intent intent = new Intent(BookOtherAcceptActivity.this, BookOtherAcceptOptionActivity.class);
                //传参数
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
