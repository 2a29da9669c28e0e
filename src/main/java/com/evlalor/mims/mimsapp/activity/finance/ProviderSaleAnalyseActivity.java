/*
 * Shows a provider sales analysis list for a date range and an optional class, and reloads it
 * whenever a filter changes. initData sets the range from DateTimeUtil.getFirstDate to
 * DateTimeUtil.getToday and starts the first load. Every load takes the same path: startLoadData
 * turns on the refresh spinner and calls onRefresh, which waits 1000 ms, clears myData and calls
 * Search. Search's callbacks run on the main thread, where they replace the list contents, build a
 * fresh adapter and turn the spinner off. Picking a start or end date, or a class from
 * AreaClassListActivity, updates the matching field and starts another load.
 */
package com.evlalor.mims.mimsapp.activity.finance;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnChangeLisener;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.evlalor.mims.mimsapp.AreaClassListActivity;
import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.LoginActivity;
import com.evlalor.mims.mimsapp.Model.XSV_ProviderAnalyse;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.QuickAdapter;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.bean.ProviderAnalyseBean;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProviderSaleAnalyseActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Identifies the class picker's reply in onActivityResult.
     */
    private static int REQUEST_AREACLASS = 4;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    public MyApplication myApp;
    public RestService2 restService;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tvStartDate)
    TextView tvStartDate;
    @BindView(R.id.tvEndDate)
    TextView tvEndDate;
    /**
     * The query parameters, read when each load fires; mClassId stays empty until a class is
     * picked and is sent as the category argument.
     */
    private String mStartDate = "";
    private String mEndDate = "";
    private String mClassId = "";

    @BindView(R.id.tvAreaClassName)
    TextView tvClassName;


    //全局变量
    private QuickAdapter<XSV_ProviderAnalyse> myAdapter = null;
    /**
     * Backing list handed to each new adapter; it is cleared both in onRefresh and again in
     * onNext.
     */
    private List<XSV_ProviderAnalyse> myData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("供应商销售分析表");
        myApp = (MyApplication) getApplication();
        // The service is built once, with the server URL and ticket as they stand when initData
        // runs.
        restService = new RestService2(MyApplication.getServerUrl(),MyApplication.getTicket());

        mStartDate = DateTimeUtil.getFirstDate();
        mEndDate = DateTimeUtil.getToday();
        tvStartDate.setText(mStartDate);
        tvEndDate.setText(mEndDate);

        swipeRefreshLayout.setOnRefreshListener(this);
        startLoadData();
    }

    /**
     * 查询供应商销售分析数据
     */
    private void Search(String startDate,String endDate,String category) {
        // The request runs on the io scheduler and its callbacks run on the main thread, so the
        // toasts and view changes below happen on the UI thread.
        restService.getService().getProviderAnalyseList(MyApplication.getBaseName(),startDate, endDate, category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProviderAnalyseBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        // Every load ends in onCompleted or onError, and both turn the spinner
                        // off.
                        stopRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopRefresh();
                        // An HTTP 403 is taken as an expired login: the user is sent to
                        // LoginActivity and this screen closes. Any other HTTP code shows the
                        // exception message, and String.valueOf keeps a null message from throwing
                        // in the non-HTTP branch.
                        if (e instanceof HttpException) {
                            int httpcode = ((HttpException) e).code();
                            if(httpcode!=403){
                                Toast.makeText(ProviderSaleAnalyseActivity.this, e.getMessage().toString(), Toast.LENGTH_LONG).show();
                            }else{
                                Toast.makeText(ProviderSaleAnalyseActivity.this, "帐号登录已失效，请重新登录", Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(ProviderSaleAnalyseActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }else{
                            Toast.makeText(ProviderSaleAnalyseActivity.this, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(ProviderAnalyseBean providers) {
                        // A zero count only shows a toast; the list is still replaced with
                        // getData(), so an empty result clears the rows on screen.
                        if (providers.getCount() == 0) {
                            ToastUtils.showLong(ProviderSaleAnalyseActivity.this, "没有找到数据");
                        }
                        // The list is emptied before the rows of this response are added, so
                        // overlapping loads do not repeat rows.
                        myData.clear();
                        myData.addAll(providers.getData());

                        // A new adapter is built for every response rather than notifying the old
                        // one.
                        myAdapter = new QuickAdapter<XSV_ProviderAnalyse>(myData) {
                            @Override
                            public void convert(final VH holder, final XSV_ProviderAnalyse data, int position) {
                                holder.setText(R.id.tv_ProviderName, data.getProviderName());
                                // Prepending "" turns the number into the String that setText
                                // takes.
                                holder.setText(R.id.tv_Number, "" + data.getNumber());
                                holder.setText(R.id.tv_Money, Common.ZeroFormat(data.getMoney()));
                                holder.setText(R.id.tv_CPrice, Common.ZeroFormat(data.getCPrice()));
                                holder.setText(R.id.tv_LiRun, Common.ZeroFormat(data.getLiRun()));

                                //Item点击事件
                                holder.itemView.setOnClickListener(v -> {
                                    Intent intent = new Intent(ProviderSaleAnalyseActivity.this, ProviderAnalyseDetailActivity.class);
                                    intent.putExtra("providername", data.getProviderName());
                                    intent.putExtra("startdate", mStartDate);
                                    intent.putExtra("enddate", mEndDate);
                                    startActivity(intent);
                                });
                            }

                            @Override
                            public int getLayoutId(int position) {
                                return R.layout.item_provideranalyse;
                            }
                        };

                        //创建默认的线性LayoutManager
                        LinearLayoutManager layoutManager = new LinearLayoutManager(ProviderSaleAnalyseActivity.this, LinearLayoutManager.VERTICAL, false);
                        recyclerView.setLayoutManager(layoutManager);
                        //添加Android自带的分隔线，只添加一次
                        if (recyclerView.getItemDecorationCount() == 0) {
                            recyclerView.addItemDecoration(new DividerItemDecoration(ProviderSaleAnalyseActivity.this, DividerItemDecoration.VERTICAL));
                        }

                        recyclerView.setAdapter(myAdapter);
                    }
                });
    }

    /**
     * 开始刷新
     */
    public void startLoadData() {
        // Posting runs this on the view's message queue, so it also works when called from
        // initData; the spinner is switched on before onRefresh so that a load started in code
        // shows the same indicator as a swipe.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    /**
     * 停止刷新
     */
    public void stopRefresh() {
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Each trigger schedules its own delayed query, so several quick triggers send several
        // requests; each reply replaces the list rather than adding to it.
        int milliseconds = 1000;//加载时间
        new Handler().postDelayed(() -> {
            myData.clear();
            Search(mStartDate,mEndDate,mClassId);
        }, milliseconds);
    }

    @OnClick({R.id.rl_back, R.id.tv_back,R.id.tvStartDate,R.id.tvEndDate,R.id.tvAreaClassName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                finish();
                break;
            case R.id.tvAreaClassName:
                Intent intent = new Intent(this, AreaClassListActivity.class);
                // An empty class ID is always sent, whatever class is currently chosen.
                intent.putExtra("classid","");
                startActivityForResult(intent, REQUEST_AREACLASS);
                break;
            case R.id.tvStartDate:
                // The type string tells onSure which field to update: "1" is the start date and
                // "2" is the end date.
                showDatePickDialog("1", tvStartDate);
                break;
            case R.id.tvEndDate:
                showDatePickDialog("2", tvEndDate);
                break;
        }
    }

    /*选择日期对话框*/
    private void showDatePickDialog(String type, TextView v) {
        DatePickDialog dialog = new DatePickDialog(this);
        //设置上下年分限制
        dialog.setYearLimt(5);
        //设置标题
        dialog.setTitle("选择时间");
        //设置类型
        dialog.setType(DateType.TYPE_YMD);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("yyyy:MM:dd");
        //设置选择回调
        dialog.setOnChangeLisener(new OnChangeLisener() {
            @Override
            public void onChanged(Date date) {
            }
        });
        //设置点击确定按钮回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                // The picked date is formatted as yyyy-MM-dd; this is the form stored in
                // mStartDate or mEndDate and sent to the server.
                String s = sf.format(date);
                String[] strArr = s.split("-");
                // Both the picked date and today become eight-digit yyyyMMdd strings, with month
                // and day zero-padded, so comparing them as integers matches calendar order: a
                // pick in year Y, month 3, day 7 becomes Y0307, and today's month 3, day 9 becomes
                // Y0309, which is larger.
                String str = strArr[0] + strArr[1] + strArr[2];
                int cYear = calendar.get(Calendar.YEAR);
                // Calendar months are zero-based, hence the + 1 to match the 01–12 month in the
                // formatted pick.
                int cMonth = calendar.get(Calendar.MONTH) + 1;
                int cDay = calendar.get(Calendar.DAY_OF_MONTH);

                String cMonthStr = (cMonth < 10) ? "0" + cMonth : "" + cMonth;
                String cDayStr = (cDay < 10) ? "0" + cDay : "" + cDay;
                String cStr = "" + cYear + cMonthStr + cDayStr;
                // A date after today is rejected with a toast, and neither the field nor the list
                // changes.
                if (Integer.parseInt(str) > Integer.parseInt(cStr)) {
                    ToastUtils.showLong(ProviderSaleAnalyseActivity.this, "不能超过今天");
                } else {
                    // An accepted date is stored in the field picked by type, shown in the tapped
                    // TextView, and a reload starts at once.
                    if (type.equals("1")) {
                        mStartDate = s;
                    } else if (type.equals("2")) {
                        mEndDate = s;
                    }
                    v.setText(s);
                    startLoadData();
                }
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only a class picker reply with AreaClassListActivity.RESULT_CODE is handled; it stores
        // the new class ID, shows its name and reloads.
        if (requestCode == REQUEST_AREACLASS && resultCode == AreaClassListActivity.RESULT_CODE) {
            Bundle bunde = data.getExtras();
            String classID = bunde.getString("classid", "");
            String className = bunde.getString("classname", "");
            mClassId = classID;
            tvClassName.setText(className);
            startLoadData();
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_provider_sale_analyse;
    }
}
