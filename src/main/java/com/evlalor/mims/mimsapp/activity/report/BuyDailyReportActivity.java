/*
 * Loads a buy daily report and lists its rows. initData reads an optional provider, resource and
 * date range from the launching intent, then starts a load. Every load builds a
 * BuyDailyReportRequest from the shared filter fields and the keyword box, sends it through
 * RestService2, and shows the returned CGV_RiJie rows in a RecyclerView. The date dialog and the
 * two picker results overwrite those filter fields and then reload through startLoadData, which
 * turns on the spinner before calling onRefresh. Tapping a row opens BuySearchActivity with that
 * row's provider, class and resource plus the current dates.
 */
package com.evlalor.mims.mimsapp.activity.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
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
import com.google.android.material.textfield.TextInputEditText;
import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.LoginActivity;
import com.evlalor.mims.mimsapp.Model.CGV_RiJie;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.QuickAdapter;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.ResNameListActivity;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.activity.cg.BuySearchActivity;
import com.evlalor.mims.mimsapp.activity.finance.ProviderNameListActivity;
import com.evlalor.mims.mimsapp.bean.BuyDailyReportBean;
import com.evlalor.mims.mimsapp.request.BuyDailyReportRequest;
import com.evlalor.mims.mimsapp.util.StringUtils;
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

/**
 * Also acts as the swipe listener, so a pull gesture calls onRefresh directly; the layout shows
 * its own spinner for that gesture.
 */
public class BuyDailyReportActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvStartDate)
    TextView tvStartDate;
    @BindView(R.id.tvEndDate)
    TextView tvEndDate;
    @BindView(R.id.tv_ProviderName)
    TextView tvProviderName;
    @BindView(R.id.tv_ResName)
    TextView tvResName;
    @BindView(R.id.etKey)
    TextInputEditText etKey;
    public  MyApplication myApp;
    /**
     * Built in initData from MyApplication's server URL and ticket; searchDetails needs it, so no
     * load may start before initData has run.
     */
    public  RestService2 restService;
    /**
     * Date filters sent to the server. initData replaces them with the intent extras, which are
     * null if those extras are absent. A confirmed dialog pick later stores them as year-month-day
     * without zero padding.
     */
    private String mStartDate = "";
    private String mEndDate = "";
    /**
     * Request codes matched in onActivityResult; REQUEST_PROVIDER is written as the octal literal
     * 07, which equals 7.
     */
    public static final int REQUEST_RESNAME = 3;
    private static int REQUEST_PROVIDER = 07;
    private static int REQUEST_CLASS = 0x2b;
    /**
     * Replaced by a fresh adapter on every successful response rather than updated in place.
     */
    private QuickAdapter<CGV_RiJie> myAdapter = null;
    /**
     * Backing list handed to each new adapter; onRefresh and onNext both clear it before it is
     * refilled.
     */
    private List<CGV_RiJie> myData = new ArrayList<>();
    private String mClassId = "";
    private String mResId = "";
    private String mResName = "";
    private String mProviderID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("采购日报");
        myApp = (MyApplication) getApplication();
        // Must be set before startLoadData at the end of this method, because the first search
        // uses it.
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());

        mProviderID = getIntent().getStringExtra("providerid");
        String mProviderName = getIntent().getStringExtra("providername");
        // The name is shown only when a provider id arrived; otherwise the view keeps its layout
        // text.
        if (!StringUtils.isEmpty(mProviderID)) {
            tvProviderName.setText(mProviderName);
        }
        mResId = getIntent().getStringExtra("resid");
        mStartDate = getIntent().getStringExtra("startdate");
        mEndDate = getIntent().getStringExtra("enddate");

        tvStartDate.setText(mStartDate);
        tvEndDate.setText(mEndDate);

        swipeRefreshLayout.setOnRefreshListener(this);

        // Searches on the Go action, or on an Enter key event whose action is ACTION_DOWN. When
        // event is null, the action id alone decides. The ACTION_DOWN check means one Enter press
        // triggers one search, not one for the key-down and another for the key-up.
        etKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((actionId == EditorInfo.IME_ACTION_GO ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Activity.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    onRefresh();
                }
                // Returning true consumes every editor action, including those that do not start a
                // search.
                return true;
            }
        });
        // Runs after the texts were set from the extras, so a missing or empty date is replaced by
        // the prompt text.
        if (StringUtils.isEmpty(mStartDate)) {
            tvStartDate.setText("选择开始日期");
        }
        if (StringUtils.isEmpty(mEndDate)) {
            tvEndDate.setText("选择结束日期");
        }

        startLoadData();
    }

    public void startLoadData() {
        // Posted to the view's message queue, so the spinner and the load run after the current
        // layout pass rather than during initData.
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
        // Also posted, so it is queued behind any pending startLoadData runnable on the same view.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Waits 1000 ms on the main thread before querying, and the keyword is read when the delay
        // ends. Each call schedules its own search, so several calls within that second send
        // several requests.
        new Handler().postDelayed(() -> {
            // 删除数据
            myData.clear();
            String mKey = etKey.getText().toString();
            searchDetails(mStartDate, mEndDate, mClassId, mResId,mProviderID, mKey);
        }, 1000);

    }

    /**
     * The parameters shadow the fields with the same names. That is why the row click listener
     * further down reads the fields through BuyDailyReportActivity.this.
     */
    private void searchDetails(String mStartDate, String mEndDate, String mClassId, String mResId, String mProviderID,String mKey) {
        BuyDailyReportRequest params = new BuyDailyReportRequest();
        params.setStartDate(mStartDate);
        params.setEndDate(mEndDate);
        params.setProviderID(mProviderID);
        params.setClassID(mClassId);
        params.setResID(mResId);
        params.setKey(mKey);

        // The request runs on the IO scheduler and its callbacks on the main thread, which lets
        // onNext and onError touch views directly.
        restService.getService().getBuyDayReport(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BuyDailyReportBean>() {
                    @Override

                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        // Both completion and error stop the spinner; onNext leaves it running.
                        stopRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        stopRefresh();
                        if (e instanceof HttpException) {
                            // A 403 is treated as an expired login: a notice is shown,
                            // LoginActivity opens and this screen finishes. Any other HTTP code
                            // shows the exception message.
                            if (((HttpException) e).code() != 403) {
                                Toast.makeText(BuyDailyReportActivity.this, e.getMessage().toString(), Toast.LENGTH_LONG).show();
                            } else {
                                // token失效了，重新登录
                                Toast.makeText(BuyDailyReportActivity.this, "帐号登录已失效，请重新登录", Toast.LENGTH_LONG).show();
                                Intent _intent = new Intent(BuyDailyReportActivity.this, LoginActivity.class);
                                startActivity(_intent);
                                finish();
                            }
                        } else {
                            // String.valueOf turns a null message into the text "null" instead of
                            // throwing.
                            Toast.makeText(BuyDailyReportActivity.this, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(BuyDailyReportBean mR) {
                        // 没有找到数据
                        if (mR.getCount() == 0) {
                            ToastUtils.showLong(BuyDailyReportActivity.this, "没有找到数据");
                        }
                        myData.clear();
                        myData.addAll(mR.getData());
                        // A new adapter is created on every response over the same myData list.
                        myAdapter = new QuickAdapter<CGV_RiJie>(myData) {
                            @Override
                            public int getLayoutId(int layoutId) {
                                return R.layout.item_buy_daily_report;
                            }

                            @Override
                            public void convert(VH holder, CGV_RiJie data, int layoutId) {
                                holder.setText(R.id.tv_ProviderName, data.getProviderName());
                                holder.setText(R.id.tv_ResName, data.getResName());
                                holder.setText(R.id.tv_WareHouseName, data.getWareHouseName());
                                holder.setText(R.id.tv_Number, Common.ZeroFormat(data.getNumber()));
                                holder.setText(R.id.tv_Money, Common.ZeroFormat(data.getMoney()));

                                // Each row passes its own provider, class and resource ids, so the
                                // detail screen opens already filtered to that row within the
                                // current date range.
                                holder.itemView.setOnClickListener(view -> {
                                    Intent intent = new Intent(BuyDailyReportActivity.this, BuySearchActivity.class);
                                    intent.putExtra("providerid", data.getProviderID());
                                    intent.putExtra("startdate", BuyDailyReportActivity.this.mStartDate);
                                    intent.putExtra("enddate", BuyDailyReportActivity.this.mEndDate);
                                    intent.putExtra("classid", data.getClassID());
                                    intent.putExtra("resid", data.getResID());
                                    startActivity(intent);
                                });
                            }
                        };
                        // The layout manager is set again on each response; replacing it has no
                        // lasting effect.
                        LinearLayoutManager manager = new LinearLayoutManager(BuyDailyReportActivity.this, RecyclerView.VERTICAL, false);
                        recyclerView.setLayoutManager(manager);
                        // This guard keeps repeated loads from stacking one more divider on each
                        // response.
                        if (recyclerView.getItemDecorationCount() == 0) {
                            recyclerView.addItemDecoration(new DividerItemDecoration(BuyDailyReportActivity.this, DividerItemDecoration.VERTICAL));
                        }
                        recyclerView.setAdapter(myAdapter);
                    }
                });

    }

    /**
     * VarFlag "1" updates mStartDate and "2" updates mEndDate. Only the passed dateView is updated
     * on screen.
     */
    private void showDatePickDialog(final String VarFlag, final TextView dateView) {
        final DatePickDialog dialog = new DatePickDialog(this);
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
                // Both the picked date and today become yyyyMMdd strings. With every part
                // zero-padded, their integer values compare in calendar order, so only future days
                // are rejected.
                Calendar today = Calendar.getInstance();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                String mDate = df.format(date);
                String[] ar = mDate.split("-");
                mDate = ar[0] + ar[1] + ar[2];
                String mToDate = String.valueOf(today.get(Calendar.YEAR));
                // Calendar.MONTH counts from zero, hence the +1. Single digits get a leading zero
                // so this string has the same width as the picked date's string.
                int mMonth = today.get(Calendar.MONTH) + 1;
                String mM = mMonth < 10 ? "0" + mMonth : mMonth + "";
                mToDate += mM;
                int mDay = today.get(Calendar.DAY_OF_MONTH);
                mM = mDay < 10 ? "0" + mDay : mDay + "";
                mToDate += mM;
                if (Integer.parseInt(mDate) <= Integer.parseInt(mToDate)) {
                    if (VarFlag.equals("1")) {
                        // Integer.parseInt drops leading zeros, so a picked month "03" and day
                        // "05" are stored as ...-3-5. The view still shows the zero-padded
                        // yyyy-MM-dd text.
                        mStartDate = (Integer.parseInt(ar[0]) + "-" + Integer.parseInt(ar[1]) + "-" + Integer.parseInt(ar[2]));
                    } else if (VarFlag.equals("2")) {
                        mEndDate = (Integer.parseInt(ar[0]) + "-" + Integer.parseInt(ar[1]) + "-" + Integer.parseInt(ar[2]));
                    }
                    dateView.setText(df.format(date));
                    // The new date is used at once: startLoadData reloads with the updated field.
                    startLoadData();
                } else {
                    // A future date is rejected; the field and the view keep their old values.
                    ToastUtils.showLong(BuyDailyReportActivity.this, "不能超过今天");
                }
            }
        });
        dialog.show();
    }

    @OnClick({R.id.tvStartDate, R.id.tvEndDate, R.id.tv_ProviderName, R.id.tv_ResName, R.id.tv_back, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvStartDate:
                showDatePickDialog("1", tvStartDate);
                break;
            case R.id.tvEndDate:
                showDatePickDialog("2", tvEndDate);
                break;
            case R.id.tv_ProviderName:
                // The current id and name are sent so the picker can show the present choice; the
                // answer arrives in onActivityResult under REQUEST_PROVIDER.
                Intent intent = new Intent(this, ProviderNameListActivity.class);
                intent.putExtra("providerid", mProviderID);
                intent.putExtra("showall", false);
                intent.putExtra("providername", tvProviderName.getText());
                startActivityForResult(intent, REQUEST_PROVIDER);
                break;
            case R.id.tv_ResName:
                Intent intent3 = new Intent(this, ResNameListActivity.class);
                intent3.putExtra("resid", mResId);
                intent3.putExtra("resname", tvResName.getText());
                startActivityForResult(intent3, REQUEST_RESNAME);
                break;
            case R.id.tv_back:
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns early when no intent came back, so the filters keep their values and super is
        // not called for that result.
        if (data == null)
            return;
        Bundle b = data.getExtras();
        if (requestCode == REQUEST_PROVIDER) {
            // An empty returned id clears the provider filter and shows the prompt text instead of
            // a name.
            if (resultCode == ProviderNameListActivity.RESULT_PROVIDER) {
                mProviderID = b.getString("providerid");
                String mProviderName = "请选择";
                if (!TextUtils.isEmpty(mProviderID)) {
                    mProviderName = b.getString("providername");
                }
                tvProviderName.setText(mProviderName);
                startLoadData();
            }
        }

        if (requestCode == REQUEST_RESNAME) {
            if (resultCode == ResNameListActivity.RESULT_RES) {
                // The "" defaults make a missing resource id or name empty rather than null before
                // they are sent or shown.
                mResId = b.getString("resid", "");
                mResName = "请选择";
                if (!TextUtils.isEmpty(mResId)) {
                    mResName = b.getString("resname", "");
                }
                tvResName.setText(mResName);
                startLoadData();
            }
        }
        // Called only after both request codes have been handled.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int initContentView() {
        // Layout that supplies the views bound in BuyDailyReportActivity_ViewBinding.
        return R.layout.activity_buy_daily_report;
    }
}
