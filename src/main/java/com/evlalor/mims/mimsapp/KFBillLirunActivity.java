/*
 * Shows a per-bill profit list over a date range and optional keyword for the user id from
 * MyApplication.getUserId_2(). initData creates the REST client, sets the range from
 * DateTimeUtil's first date through today, and runs the first query through Init. The search menu
 * item opens DateRangeOptionActivity, and onActivityResult stores the returned range and key in
 * the shared fields before querying again. Init runs the request on an IO thread and shows a
 * transparent loading dialog while it runs. On the main thread it replaces the list adapter with
 * one showing bill ID, cost, accept and profit per row, or shows a toast on failure.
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

public class KFBillLirunActivity extends BaseActivity {

    @Override
    protected int initContentView() {
        return R.layout.activity_kfbill_lirun;
    }

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;

    /**
     * Replaced by a new adapter on every successful response rather than updated in place.
     */
    private MyAdapter<KFBillLiRun> myAdapter = null;
    /**
     * Holds the last list delivered to onNext; null until the first response arrives.
     */
    private List<KFBillLiRun> myData = null;

    public RestService2 restService;
    public MyApplication myApp;
    private ListView listView;

    /**
     * Current query filters. initData fills the dates, and each accepted picker result overwrites
     * all three, so the next search opens the picker with them.
     */
    private String mStartDate = "";
    private String mEndDate = "";
    private String msKey = "";
    /**
     * Matched in onActivityResult to recognise the reply from DateRangeOptionActivity.
     */
    private static int REQUEST_CODE = 3;
    private static String TAG = "KFBillLirunActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("单据利润");

        myApp = ((MyApplication) getApplication());
        // Init calls this client, so it must be created before the first query at the end of
        // initData.
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());

        mStartDate = DateTimeUtil.getFirstDate();
        mEndDate = DateTimeUtil.getToday();

        listView = findViewById(R.id.lv_Bill);

        // The empty ViewStub header shifts adapter positions by one: in an item-click callback,
        // pos 0 is the header and row n of myData arrives as pos n+1. It is added before any
        // adapter is set, which older Android versions require.
        ViewStub view = new ViewStub(KFBillLirunActivity.this);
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
            // Sends the current range so the picker starts from it; showall and showkey are flags
            // read by DateRangeOptionActivity.
            case R.id.mi_search:
                Intent dateRangeOptionActivity = new Intent(KFBillLirunActivity.this, DateRangeOptionActivity.class);
                dateRangeOptionActivity.putExtra("startdate", mStartDate);
                dateRangeOptionActivity.putExtra("enddate", mEndDate);
                dateRangeOptionActivity.putExtra("showall", false);
                dateRangeOptionActivity.putExtra("showkey", true);

                startActivityForResult(dateRangeOptionActivity, REQUEST_CODE);
                break;
        }
        // Returns true for every item, so any menu item not matched above is still reported as
        // handled.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 is accepted. A cancelled picker (0) or RESULT_OK (-1) leaves the
        // filters and the list unchanged.
        if ((requestCode == REQUEST_CODE) && (resultCode == 1)) {
            Bundle b = data.getExtras();
            // Bundle.getString returns the default when a key is absent or null, so the query
            // always gets non-null dates and key.
            mStartDate = b.getString("startdate", DateTimeUtil.getFirstDate());
            mEndDate = b.getString("enddate", DateTimeUtil.getToday());
            msKey = b.getString("key", "");
            Init(MyApplication.getUserId_2(), mStartDate, mEndDate, msKey);
        }
    }

    /**
     * Each call builds its own dialog and subscriber, so two overlapping searches each show a
     * dialog, and whichever response arrives last fills the list.
     */
    private void Init(String userId, String StartDate, String EndDate, String Key) {

        final Dialog pd = new Dialog(this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        // Cancelling the dialog with back only hides it; the request keeps running and the list
        // still updates when it finishes.
        pd.setCancelable(true);
        /**
         * 重点: 将dialog的背景色透明化 以及 边框去除.只显示加载动画
         */
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView loadingmsg =pd.findViewById(R.id.id_tv_loadingmsg);
        loadingmsg.setText("卖力加载中");
        // Arguments go in the order base name, user id, start, end, key. Work runs on an IO thread
        // and callbacks on the main thread, so the subscriber may touch views directly.
        restService.getService().getBillLiRunList(MyApplication.getBaseName(), userId, StartDate, EndDate, Key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<KFBillLiRun>>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs synchronously inside subscribe, here on the main thread,
                        // before any result. An exception from show is ignored so the request
                        // still proceeds.
                        try {
                            pd.show();
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Dismisses only while still showing, because the user may already have
                        // cancelled the dialog.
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
                        // A 403 is treated as an expired login: it shows a message, opens
                        // LoginActivity and closes this screen. Any other HTTP code, or a non-HTTP
                        // error such as an IOException, shows the exception message, or the
                        // generic failure text when the message is null.
                        if (e instanceof HttpException) {
                            if (((HttpException) e).code() == 403) {
                                Toast.makeText(KFBillLirunActivity.this, "帐号登录已失效，请重新登录", Toast.LENGTH_LONG).show();

                                Intent _intent = new Intent(KFBillLirunActivity.this, LoginActivity.class);
                                startActivity(_intent);
                                finish();
                            } else if (((HttpException) e).code() != 403) {
                                String sMsg = "查询失败";
                                if(e!=null) {
                                    if (e.getMessage() != null) {
                                        sMsg = e.getMessage();
                                    }
                                }
                                Toast.makeText(KFBillLirunActivity.this, sMsg, Toast.LENGTH_LONG).show();
                            }
                        } else {
                            String sMsg = "查询失败";

                            if(e!=null) {
                                if (e.getMessage() != null) {
                                    sMsg = e.getMessage();
                                }
                            }
                            Toast.makeText(KFBillLirunActivity.this, sMsg, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(List<KFBillLiRun> stocks) {
                        // An empty list shows a no-data toast but still installs an empty adapter,
                        // which clears the rows from the previous search.
                        myData = stocks;
                        if (myData.size() == 0) {
                            Toast.makeText(KFBillLirunActivity.this, "没有查询到相关数据！", Toast.LENGTH_LONG).show();
                        }
                        // The cast requires the delivered list to be an ArrayList.
                        myAdapter = new MyAdapter<KFBillLiRun>((ArrayList<KFBillLiRun>) myData, R.layout.item_kfbilllirun) {
                            @Override
                            public void bindView(ViewHolder holder, KFBillLiRun item) {
                                holder.setText(R.id.tv_BillID, item.BillID);
                                // Cost, Accept and Profit go through Common.ZeroFormat; BillID is
                                // shown as received.
                                holder.setText(R.id.tv_Cost, Common.ZeroFormat(item.Cost));
                                holder.setText(R.id.tv_Accept, Common.ZeroFormat(item.Accept));
                                holder.setText(R.id.tv_Profit, Common.ZeroFormat(item.Profit));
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
     * Both back views close the screen; clicks reach this method through the debounced listeners
     * set in the binding class.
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
