/*
 * Shows bill counts grouped by state over a date range and optional keyword. initData builds the
 * REST client, sets the range from DateTimeUtil's first date through today, and loads through
 * Init. The search menu opens DateRangeOptionActivity, whose accepted result replaces the stored
 * range and key and triggers another load. Init performs getKFBillSum on an IO thread behind a
 * transparent loading dialog. On the main thread it installs a new adapter showing ID, state and
 * number per row, or shows a toast on failure.
 */
package com.evlalor.mims.mimsapp;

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

import com.evlalor.mims.mimsapp.util.DateTimeUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class KFBillSumActivity extends BaseActivity {

    @Override
    protected int initContentView() {
        return R.layout.activity_kfbill_sum;
    }

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;

    /**
     * A new adapter is created for each successful response.
     */
    private MyAdapter<KFBillLiRun> myAdapter = null;
    /**
     * The last delivered list; null until the first response.
     */
    private List<KFBillLiRun> myData = null;

    public RestService2 restService;
    public MyApplication myApp;
    private ListView listView;

    /**
     * Filters shared by the menu, the result handler and Init; each accepted picker result
     * overwrites all three together.
     */
    private String mStartDate = "";
    private String mEndDate = "";
    private String msKey = "";
    /**
     * Identifies the DateRangeOptionActivity reply in onActivityResult.
     */
    private static int REQUEST_CODE = 3;
    private static String TAG = "KFBillLirunActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("单据汇总");


        myApp = ((MyApplication) getApplication());
        // Must exist before Init, which initData calls last.
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());

        // Initial range is DateTimeUtil's first date through today, with an empty key.
        mStartDate = DateTimeUtil.getFirstDate();
        mEndDate = DateTimeUtil.getToday();

        listView = findViewById(R.id.lv_Bill);

        // The empty header ViewStub offsets click positions by one, so row n of myData would
        // arrive as pos n+1. It is added before setAdapter, as older Android versions require.
        ViewStub view = new ViewStub(KFBillSumActivity.this);
        listView.addHeaderView(view);
        Init(MyApplication.getUserId_2(), mStartDate, mEndDate, msKey);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                break;
            case R.id.mi_search:
                // The picker receives the current range; showall false and showkey true are flags
                // DateRangeOptionActivity reads.
                Intent dateRangeOptionActivity = new Intent(KFBillSumActivity.this, DateRangeOptionActivity.class);
                dateRangeOptionActivity.putExtra("startdate", mStartDate);
                dateRangeOptionActivity.putExtra("enddate", mEndDate);
                dateRangeOptionActivity.putExtra("showall", false);
                dateRangeOptionActivity.putExtra("showkey", true);

                startActivityForResult(dateRangeOptionActivity, REQUEST_CODE);
                break;
        }
        // Every item is reported as handled, including ids not matched above.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Accepts only result code 1; cancel (0) and RESULT_OK (-1) keep the previous filters and
        // list.
        if ((requestCode == REQUEST_CODE) && (resultCode == 1)) {
            Bundle b = data.getExtras();
            // Defaults apply when an extra is absent or null, so Init always gets non-null
            // strings.
            mStartDate = b.getString("startdate", DateTimeUtil.getFirstDate());
            mEndDate = b.getString("enddate", DateTimeUtil.getToday());
            msKey = b.getString("key", "");
            Init(MyApplication.getUserId_2(), mStartDate, mEndDate, msKey);
        }
    }

    /**
     * Unlike the profit screen, no user id goes to getKFBillSum: only base name, dates and key.
     * The userId parameter is accepted but not sent.
     */
    private void Init(String userId, String StartDate, String EndDate, String Key) {

        final Dialog pd = new Dialog(this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        // Back dismisses the dialog but not the request, so results can still replace the list
        // afterwards.
        pd.setCancelable(true);
        /**
         * 重点: 将dialog的背景色透明化 以及 边框去除.只显示加载动画
         */
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView loadingmsg =pd.findViewById(R.id.id_tv_loadingmsg);
        loadingmsg.setText("卖力加载中");
        // Subscribing on IO and observing on the main thread lets onNext and onError update views
        // and show toasts directly.
        restService.getService().getKFBillSum(MyApplication.getBaseName(), StartDate, EndDate, Key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<KFBillLiRun>>() {

                    @Override
                    public void onStart() {
                        // Called during subscribe on the main thread; a failure in show is ignored
                        // so loading continues.
                        super.onStart();
                        try {
                            pd.show();
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Skips dismiss if the user already cancelled the dialog.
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
                            } catch (Exception e1) {
                            }

                        }

                        // A 403 sends the user to LoginActivity with a re-login message and
                        // finishes this screen. Every other error, HTTP or not, shows its message,
                        // or the generic failure text when the message is null.
                        if (e instanceof HttpException) {
                            if (((HttpException) e).code() != 403) {
                                String sMsg = e.getMessage() != null ? e.getMessage() : "查询失败";
                                Toast.makeText(KFBillSumActivity.this, sMsg, Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(KFBillSumActivity.this, "帐号登录已失效，请重新登录", Toast.LENGTH_LONG).show();

                                Intent _intent = new Intent(KFBillSumActivity.this, LoginActivity.class);
                                startActivity(_intent);
                                finish();
                            }
                        } else {
                            String sMsg = e.getMessage() != null ? e.getMessage() : "查询失败";
                            Toast.makeText(KFBillSumActivity.this, sMsg, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(List<KFBillLiRun> stocks) {
                        // With zero rows a no-data toast is shown, and the empty adapter below
                        // still clears earlier rows.
                        myData = stocks;
                        if (myData.size() == 0) {
                            Toast.makeText(KFBillSumActivity.this, "没有查询到相关数据！", Toast.LENGTH_LONG).show();
                        }
                        // Requires the response list to be an ArrayList for this cast.
                        myAdapter = new MyAdapter<KFBillLiRun>((ArrayList<KFBillLiRun>) myData, R.layout.item_kfbillsum) {
                            @Override
                            public void bindView(ViewHolder holder, KFBillLiRun item) {
                                // ID and Number are turned into text with String.valueOf;
                                // BillState is shown directly.
                                holder.setText(R.id.tv_ID, String.valueOf(item.ID));
                                holder.setText(R.id.tv_State, item.BillState);
                                holder.setText(R.id.tv_Number, String.valueOf(item.Number));
                            }
                        };

                        listView.setAdapter(myAdapter);

                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {

                            }
                        });

                    }

                });

    }


    /**
     * Either back view finishes the activity; both are wired through the binding class's debounced
     * listeners.
     */
    @OnClick({R.id.rl_back, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

}
