/*
 * Shows the account lines of one provider, whose id and name arrive as intent extras, for a date
 * range and an optional key. initData fills the title and the default range, then calls Search.
 * Search fetches the rows on an I/O thread and handles them on the main thread, where it relabels
 * and trims them, totals the debit and lender columns and binds a fresh adapter. Tapping a row
 * opens the bill screen chosen by the prefix of its bill id. The right title button opens
 * DateRangeOptionActivity with the current filter, and onActivityResult stores the filter it
 * returns in the fields and searches again.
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
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.DateRangeOptionActivity;
import com.evlalor.mims.mimsapp.Model.ZBV_ProviderAccount;
import com.evlalor.mims.mimsapp.MyAdapter;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.activity.bill.CGBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.CHBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.CTBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.FKBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.SKBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.SRBillActivity;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProviderDetailActivity extends BaseActivity {

    @Override
    protected int initContentView() { return R.layout.activity_provider_detail; }

    /**
     * Ties the filter dialog started in onViewClicked to the check in onActivityResult, so both
     * places must use this same value.
     */
    private static int REQUEST_CODE = 33;
    private static String TAG = "ProviderDetailActivity";

    public RestService2 restService;
    public MyApplication myApp;

    @BindView(R.id.tv_back) TextView tvBack;
    @BindView(R.id.rl_back) RelativeLayout rlBack;
    @BindView(R.id.main_title) TextView mainTitle;
    @BindView(R.id.tv_Right) TextView tvRight;

    private ListView listView;

    /**
     * Set once from the providerid extra in initData and reused for every later search.
     */
    private String  mProviderID = "";
    /**
     * Whether the returned filter uses a date range; see onActivityResult for the case where it is
     * off.
     */
    private boolean mbDate = true;
    /**
     * Passed to the service unchanged; -1 is used until the filter dialog returns a value.
     */
    private int mFlag = -1;
    private String mStartDate = "";
    private String mEndDate = "";
    /**
     * Not changed anywhere in this class, so every search sends true.
     */
    private boolean mbNotZero = true;
    private String msKey = "";

    /**
     * Running totals over the rows of the latest response, restarted from zero in onNext and shown
     * in tv_sum.
     */
    private BigDecimal mSumDebit = new BigDecimal(0);
    private BigDecimal mSumLender = new BigDecimal(0);

    private MyAdapter<ZBV_ProviderAccount> myAdapter = null;
    private List<ZBV_ProviderAccount> myData = null;

    @Override
    protected void initData() throws ParseException {
        String providername = getIntent().getStringExtra("providername");
        mainTitle.setText(providername);
        tvRight.setVisibility(View.VISIBLE);
        myApp = (MyApplication)this.getApplication();
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        mProviderID = getIntent().getStringExtra("providerid");
        // The first search covers DateTimeUtil.getFirstDate() to today; these fields also seed the
        // filter dialog.
        mStartDate = DateTimeUtil.getFirstDate();
        mEndDate = DateTimeUtil.getToday();
        listView = (ListView) findViewById(R.id.lv_ProviderDetail);
        // An empty ViewStub is added as a header row, which shifts list positions by one. Tapping
        // it gives a null item, which the click handler ignores.
        ViewStub viewStub = new ViewStub(this);
        listView.addHeaderView(viewStub);
        // The first load runs with an empty key and flag -1.
        Search(mProviderID, mStartDate, mEndDate, mbNotZero, "", mFlag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Each call builds its own progress dialog and subscription. Results replace the whole list
     * and the totals rather than being merged with earlier ones.
     */
    public void Search(String providerid, String startdate, String enddate,
                       boolean notzero, String key, int flag) {

        final Dialog pd;//进度条对话框
        pd = new Dialog(this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");

        // The request runs on an I/O thread and every callback below runs on the main thread, so
        // views can be touched directly.
        restService.getService().getProviderDetailList(
                MyApplication.getBaseName(),
                providerid,
                startdate,
                enddate,
                notzero,
                key,
                flag)
                //操作在 i/o 线程
                .subscribeOn(Schedulers.io())
                //回调在主线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ZBV_ProviderAccount>>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        // show and dismiss are wrapped in try blocks so a failure of the dialog
                        // window does not break the request callbacks.
                        try {
                            pd.show();
                        } catch (Exception ex) {
                        }
                    }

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
                            } catch (Exception exp) {
                            }
                        }
                        // The dialog is closed before the toast, and a failed search leaves the
                        // previous list and totals on screen.
                        Toast.makeText(ProviderDetailActivity.this, String.valueOf(ex.getMessage()), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(List<ZBV_ProviderAccount> list) {
                        // A new list and zeroed totals on each response, so a repeat search does
                        // not add onto the previous rows or sums.
                        myData = new ArrayList<ZBV_ProviderAccount>();
                        mSumDebit = new BigDecimal(0);
                        mSumLender = new BigDecimal(0);
                        int i = 0;
                        for(ZBV_ProviderAccount p: list){
                            // 第一项，期初金额
                            String remark = "期初金额";
                            // The first row whose remark is empty gets the opening-amount label,
                            // and i becomes 1. Any later empty remark then stays empty, and rows
                            // that have a remark keep it.
                            if(i==0 && Common.isEmpty(p.getRemark()))
                                i = 1;
                            else
                                remark = p.getRemark();
                            // 去掉时间部分
                            String sDate = p.getNoteDate();
                            // Keeps only the text before the first 'T', so a value of the form
                            // date T time shows just the date. A value without a 'T' is left
                            // whole.
                            int result = sDate.indexOf('T');
                            if(result!=-1)
                            {
                                sDate = sDate.substring(0, result);
                            }
                            p.setRemark(remark);
                            p.setNoteDate(sDate);
                            myData.add(p);
                            // BigDecimal addition keeps exact decimal sums; for example, debits of
                            // 100.50 and 20.25 give 120.75.
                            mSumDebit = mSumDebit.add(p.getDebit());
                            mSumLender = mSumLender.add(p.getLender());
                        }
                        // The cast relies on myData being the ArrayList created above.
                        myAdapter = new MyAdapter<ZBV_ProviderAccount>((ArrayList<ZBV_ProviderAccount>) myData,R.layout.item_providerdetail) {
                            @Override
                            public void bindView(ViewHolder holder, ZBV_ProviderAccount obj) {
                                holder.setText(R.id.tv_remark, obj.getRemark());
                                holder.setText(R.id.tv_NeedAccept, Common.ZeroFormat(obj.getRemain()));
                                holder.setText(R.id.tv_Debit, Common.ZeroFormat(obj.getDebit()));
                                holder.setText(R.id.tv_Lender, Common.ZeroFormat(obj.getLender()));
                                holder.setText(R.id.tv_Date, obj.getNoteDate());
                            }
                        };
                        listView.setAdapter(myAdapter);

                        // The listener is set again after every response, and the new one replaces
                        // the old.
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // 得到位置
                                ZBV_ProviderAccount zbv = (ZBV_ProviderAccount) listView.getItemAtPosition(position);

                                // Null for the ViewStub header row, so a tap there does nothing.
                                if(zbv==null)
                                    return;

                                String billid = zbv.getBillID();

                                // The two-letter prefix of the bill id picks the detail screen,
                                // and the id is passed on as the billid extra. An id with any
                                // other prefix opens nothing.
                                if(billid.startsWith("CG"))
                                {
                                    Intent intent = new Intent(ProviderDetailActivity.this, CGBillActivity.class);
                                    intent.putExtra("billid", billid);
                                    startActivity(intent);
                                }
                                else if(billid.startsWith("CH"))
                                {
                                    Intent intent = new Intent(ProviderDetailActivity.this, CHBillActivity.class);
                                    intent.putExtra("billid", billid);
                                    startActivity(intent);
                                }
                                else if(billid.startsWith("CT"))
                                {
                                    Intent intent = new Intent(ProviderDetailActivity.this, CTBillActivity.class);
                                    intent.putExtra("billid", billid);
                                    startActivity(intent);
                                }
                                else if(billid.startsWith("SK"))
                                {
                                    Intent intent = new Intent(ProviderDetailActivity.this, SKBillActivity.class);
                                    intent.putExtra("billid", billid);
                                    startActivity(intent);
                                }
                                else if(billid.startsWith("SR"))
                                {
                                    Intent intent = new Intent(ProviderDetailActivity.this, SRBillActivity.class);
                                    intent.putExtra("billid", billid);
                                    startActivity(intent);
                                }
                                else if(billid.startsWith("FK"))
                                {
                                    Intent intent = new Intent(ProviderDetailActivity.this, FKBillActivity.class);
                                    intent.putExtra("billid", billid);
                                    startActivity(intent);
                                }
                            }
                        });

                        // The totals line shows the summed debit and lender values, each formatted
                        // through Common.ZeroFormat.
                        TextView tvSum = ProviderDetailActivity.this.findViewById(R.id.tv_sum);
                        tvSum.setText("合计：借方：" + Common.ZeroFormat(mSumDebit)
                                        + " 贷方：" + Common.ZeroFormat(mSumLender));
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a result code of 1 from the filter dialog is acted on. Any other code leaves the
        // current filter and list as they are.
        if (requestCode == REQUEST_CODE && resultCode == 1) {
            Bundle bundle = data.getExtras();
            mbDate = bundle.getBoolean("datechecked", true);
            mStartDate = bundle.getString("startdate");
            mEndDate = bundle.getString("enddate");
            // key and flag fall back to an empty string and -1 when the dialog leaves them out,
            // the same values as the first load.
            msKey = bundle.getString("key", "");
            mFlag = bundle.getInt("flag", -1);
            if(!mbDate)
            {
                // With the date range off, the search spans DateTimeUtil.MINDATE to MAXDATE. The
                // stored start and end dates are kept so the dialog can show them again.
                Search(mProviderID, DateTimeUtil.MINDATE, DateTimeUtil.MAXDATE, mbNotZero, msKey, mFlag);
            }
            else
            {
                Search(mProviderID, mStartDate, mEndDate, mbNotZero, msKey, mFlag);
            }
        }
    }

    // OnClick点击事件
    @OnClick({R.id.tv_back, R.id.rl_back, R.id.tv_Right})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.tv_back:
            case R.id.rl_back:
                // Both back views just close the screen without setting a result.
                finish();
                break;
            case R.id.tv_Right:
                // The dialog is opened with the current filter so it starts from the last choice,
                // and showkey is sent as true. Its answer comes back to onActivityResult under
                // REQUEST_CODE.
                Intent intent = new Intent(ProviderDetailActivity.this, DateRangeOptionActivity.class);
                intent.putExtra("datechecked", mbDate);
                intent.putExtra("notzero", true);
                intent.putExtra("notzero", mbNotZero);
                intent.putExtra("startdate", mStartDate);
                intent.putExtra("enddate", mEndDate);
                intent.putExtra("showkey", true);
                intent.putExtra("key", msKey);

                startActivityForResult(intent,REQUEST_CODE);
                break;
        }
    }
}
