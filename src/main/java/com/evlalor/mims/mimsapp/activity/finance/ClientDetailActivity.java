/*
 * Shows one client's account entries for a date range as a list with debit and lender totals, and
 * opens the matching bill screen when a row is tapped. initData reads the client id and name from
 * the launching intent, sets the range from DateTimeUtil.getFirstDate to today, and calls Search.
 * Search fetches rows through RestService2 on an I/O thread. Back on the main thread, it rebuilds
 * the list adapter and the total line. The right title button opens DateRangeOptionActivity for a
 * result, and onActivityResult stores the returned options in fields and runs Search again.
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
import com.evlalor.mims.mimsapp.Model.ZBV_ClientAccount;
import com.evlalor.mims.mimsapp.MyAdapter;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.activity.bill.SKBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.SRBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.XHBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.XSBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.XTBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.ZCBillActivity;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClientDetailActivity extends BaseActivity{
    private static String TAG = "ClientDetailActivity";

    /**
     * Client whose entries are shown; taken from the "clientid" intent extra and reused for every
     * later search.
     */
    private String mClientID = "";
    /**
     * Whether the date range applies; when false, onActivityResult searches from
     * DateTimeUtil.MINDATE to MAXDATE instead of the stored dates.
     */
    private boolean mbDate = true;
    /**
     * Passed to the service as the work group id; stays -1 until a filter result supplies a "flag"
     * value.
     */
    private int mFlag = -1;
    private String mStartDate = "";
    private String mEndDate = "";
    private boolean mbNotZero = true;
    private String msKey = "";
    /**
     * Totals over the current result. onNext resets them to zero before summing, so they never
     * carry over between searches.
     */
    private BigDecimal mSumDebit = new BigDecimal(0);
    private BigDecimal mSumLender = new BigDecimal(0);

    private ListView listView ;
    private TextView mClientName;

    public MyApplication myApp;
    public RestService2 restService ;

    @BindView(R.id.tv_back)
    TextView tvBack;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @BindView(R.id.main_title)
    TextView mainTitle;

    @BindView(R.id.tv_Right)
    TextView tvRight;

    private MyAdapter<ZBV_ClientAccount> myAdapter = null;
    /**
     * Backing list for the adapter; it is cleared and refilled on each result rather than
     * replaced.
     */
    private List<ZBV_ClientAccount> myData = new ArrayList<>();
    /**
     * Request code that ties the DateRangeOptionActivity launch to its result in onActivityResult.
     */
    private static int REQUEST_CODE=0x21;


    @Override
    protected int initContentView() {
        return R.layout.activity_client_detail;
    }

    @Override
    protected void initData() throws ParseException {

        // The title and client id come from the launching intent. The right-hand button is made
        // visible because it opens the filter screen.
        String clientname = getIntent().getStringExtra("clientname");
        mainTitle.setText(clientname);
        tvRight.setVisibility(View.VISIBLE);

        myApp = (MyApplication) this.getApplication();
        // The service must exist before Search runs below, since Search calls it directly.
        restService = new RestService2(MyApplication.getServerUrl(),MyApplication.getTicket());
        mClientID = getIntent().getStringExtra("clientid");

        mStartDate = DateTimeUtil.getFirstDate();
        mEndDate = DateTimeUtil.getToday();
        listView = (ListView) findViewById(R.id.lv_ClientDetail);
        // An empty ViewStub header sits at list position 0, so data rows start at position 1 and
        // getItemAtPosition(0) returns null, which the click handler skips. The header is added
        // here, before any adapter is set, and it stays in place under the adapters Search
        // installs later.
        ViewStub emptyView = new ViewStub(this);
        listView.addHeaderView(emptyView);
        Search(mClientID, mStartDate, mEndDate, mbNotZero, "", mFlag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Each call builds its own loading dialog and subscription, and passes filter and workgroupid
     * straight to getClientDetailList together with MyApplication.getBaseName(). A later result
     * simply replaces the list built from an earlier one.
     */
    public void Search(String clientid, String startdate, String enddate, boolean bNotZero, String filter, int workgroupid) {
        final Dialog progressDialog = new Dialog(this, R.style.progress_dialog);
        progressDialog.setContentView(R.layout.dialog);
        progressDialog.setCancelable(true);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");

        // subscribeOn runs the request on an I/O thread, and observeOn delivers results on the
        // main thread, which the dialog, toast and list updates below require.
        restService.getService().getClientDetailList(MyApplication.getBaseName(), clientid, startdate, enddate, bNotZero, filter, workgroupid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<ZBV_ClientAccount>>() {
            @Override
            public void onStart() {
                super.onStart();
                try {
                    progressDialog.show();
                } catch (Exception e) {
                }
            }

            @Override
            public void onCompleted() {
                // The dialog is closed on both completion and error, each time guarded by
                // isShowing, so whichever event ends the stream hides it.
                if (progressDialog != null && progressDialog.isShowing())
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                    }
            }

            @Override
            public void onError(Throwable e) {
                if (progressDialog != null && progressDialog.isShowing())
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e1) {
                    }

                // Shows the error message, or the exception's toString when it has no message; 1
                // is Toast.LENGTH_LONG.
                Toast.makeText(ClientDetailActivity.this, e.getMessage() != null ? e.getMessage() : e.toString(), 1).show();
            }

            @Override
            public void onNext(List<ZBV_ClientAccount> result) {
                // Rebuilds the data and totals from scratch for each result.
                myData.clear();
                boolean  bQC = false;
                mSumDebit = new BigDecimal(0);
                mSumLender = new BigDecimal(0);

                for (ZBV_ClientAccount p : result) {
                    //这里期初标志
                    if(!bQC && Common.isEmpty(p.getRemark())){
                        // Only the first row with an empty remark is labelled "期初"; later empty
                        // remarks stay empty. For example, remarks "", "", "sale" become "期初", "",
                        // "sale".
                        p.setRemark("期初");
                        bQC = true;
                    } else{
                        p.setRemark(p.getRemark());
                    }

                    myData.add(p);

                    // BigDecimal.add returns a new value, so the sum is reassigned each time; rows
                    // with debits of 100, 0 and 50 give a debit total of 150.
                    mSumDebit = mSumDebit.add(p.getDebit());
                    mSumLender = mSumLender.add(p.getLender());
                }

                //1 初始化处理
                myAdapter = new MyAdapter<ZBV_ClientAccount>((ArrayList) myData, R.layout.item_clientdetail) {

                    // Each row shows its remark, remaining balance, debit and lender, with the
                    // amounts formatted by Common.ZeroFormat.
                    @Override
                    public void bindView(MyAdapter.ViewHolder holder, ZBV_ClientAccount obj) {
                        holder.setText(R.id.tv_remark, obj.getRemark());
                        holder.setText(R.id.tv_NeedAccept, Common.ZeroFormat(obj.getRemain()));
                        holder.setText(R.id.tv_Debit, Common.ZeroFormat(obj.getDebit()));
                        holder.setText(R.id.tv_Lender, Common.ZeroFormat(obj.getLender()));
                    }
                };
                // A new adapter and click listener are installed on each result, replacing the
                // previous ones.
                listView.setAdapter(myAdapter);

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // getItemAtPosition accounts for the header, so position 0 yields null and
                        // position 1 yields the first entry.
                        ZBV_ClientAccount data = (ZBV_ClientAccount) listView.getItemAtPosition(position);

                        if(data == null){
                            return;
                        }

                        String billID = data.getBillID();

                        // The bill id prefix picks the screen: "XS" opens XSBillActivity, "SK"
                        // opens SKBillActivity, and so on. An id with none of the six prefixes
                        // opens nothing. Each screen receives the id as "billid".
                        if (billID.startsWith("XS"))
                        {
                            Intent intent = new Intent(ClientDetailActivity.this, XSBillActivity.class);
                            intent.putExtra("billid", billID);
                            startActivity(intent);
                        }
                        else if (billID.startsWith("XH"))
                        {
                            Intent intent = new Intent(ClientDetailActivity.this, XHBillActivity.class);
                            intent.putExtra("billid", billID);
                            startActivity(intent);
                        } else if (billID.startsWith("XT"))
                        {
                            Intent intent = new Intent(ClientDetailActivity.this, XTBillActivity.class);
                            intent.putExtra("billid", billID);
                            startActivity(intent);
                        } else if (billID.startsWith("SK"))
                        {
                            Intent intent = new Intent(ClientDetailActivity.this, SKBillActivity.class);
                            intent.putExtra("billid", billID);
                            startActivity(intent);
                        } else if (billID.startsWith("SR"))
                        {
                            Intent intent = new Intent(ClientDetailActivity.this, SRBillActivity.class);
                            intent.putExtra("billid", billID);
                            startActivity(intent);
                        } else if (billID.startsWith("ZC"))
                        {
                            Intent intent = new Intent(ClientDetailActivity.this, ZCBillActivity.class);
                            intent.putExtra("billid", billID);
                            startActivity(intent);
                        }

                    }
                });

                //2 初始化处理
                TextView tvsum = (TextView)findViewById(R.id.tv_sum);
                // The total line sums the whole result, including the "期初" row.
                tvsum.setText( "合计：借方：" + Common.ZeroFormat(mSumDebit) + " 贷方：" + Common.ZeroFormat(mSumLender) );

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result for REQUEST_CODE with result code 0x01 is handled; any other result leaves
        // the options unchanged. Missing keys fall back to true, "" and -1, while missing dates
        // become null.
        if(requestCode == REQUEST_CODE && resultCode == 0x01){
            Bundle b = data.getExtras(); //data为B中回传的Intent
            mbDate = b.getBoolean("datechecked", true);
            mStartDate = b.getString("startdate");
            mEndDate = b.getString("enddate");
            msKey = b.getString("key", "");
            mFlag = b.getInt("flag", -1);

            // With dates turned off, the stored range is kept for the next filter screen, but the
            // query spans DateTimeUtil.MINDATE to MAXDATE.
            if (!mbDate) {
                Search(mClientID, DateTimeUtil.MINDATE, DateTimeUtil.MAXDATE, mbNotZero, "", mFlag);
            }
            else{
                Search(mClientID, mStartDate, mEndDate, mbNotZero, "", mFlag);
            }
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_back,R.id.tv_Right})
    public void onViewClicked(View view) {
        Intent intent;
        // Both back views close the screen. The right button sends the current options to
        // DateRangeOptionActivity so it starts from them, and the result comes back through
        // onActivityResult.
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_Right:
                intent = new Intent(this, DateRangeOptionActivity.class);
                intent.putExtra("datechecked", mbDate);
                intent.putExtra("notzero", true);
                //查询条件里，缺省都是不含零余额的
                intent.putExtra("notzero", mbNotZero);
                intent.putExtra("startdate", mStartDate);
                intent.putExtra("enddate", mEndDate);
                intent.putExtra("showkey", true);
                intent.putExtra("key", msKey);
                intent.putExtra("showkey", false);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            default:
                break;
        }
    }

}
