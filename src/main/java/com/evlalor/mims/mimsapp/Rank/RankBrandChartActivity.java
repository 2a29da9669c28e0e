/*
 * Shows a brand ranking as a pie chart next to a list of colored bars. initData sets default
 * filters and calls Search, which fetches the ranking on an IO thread while a loading dialog is up
 * and passes a non-empty result to setPieDatas on the main thread. setPieDatas sorts by money,
 * turns amounts into integer percentages, keeps the six largest brands, folds the rest into one
 * extra slice, and feeds the same rows to both the chart and the list adapter. The option screen
 * opened from the right-hand title button returns new filters through onActivityResult, which runs
 * Search again.
 */
package com.evlalor.mims.mimsapp.Rank;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.Model.XSV_ClientResDetail;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.QuickAdapter;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.PieChartView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RankBrandChartActivity extends BaseActivity {

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Right)
    TextView tvRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Request code that ties the option screen's result back to onActivityResult.
     */
    private static int REQUEST_CODE = 3;

    /**
     * Current query filters; they are sent to the option screen and refreshed from its result, and
     * an empty department or class id is passed to the query unchanged.
     */
    private String mDeptID = "";
    private String mClassID = "";
    private boolean mbDate = true;
    private String mStartDate;
    private String mEndDate;
    private String mKey = "";

    /**
     * Created on the first non-empty result and reused afterwards, so it stays attached to the
     * myShowData list instance.
     */
    private QuickAdapter<XSV_ClientResDetail> mySliceAdapter;
    /**
     * Totals reset to zero at the start of each query result in onNext.
     */
    private BigDecimal mNum = new BigDecimal(0);
    private BigDecimal mMoney = new BigDecimal(0);
    private BigDecimal mCPrice = new BigDecimal(0);
    private BigDecimal mProfit = new BigDecimal(0);

    private PieChartView mPieChartView;
    private PieChartData mPieChartData;

    public MyApplication myApp;
    public RestService2 restService;
    /**
     * Full query result, sorted in place by money inside setPieDatas.
     */
    private List<XSV_ClientResDetail> myData = new ArrayList<XSV_ClientResDetail>();
    /**
     * Rows actually shown, at most seven: the six largest brands plus one aggregate row. The list
     * is cleared and refilled in place because the adapter keeps a reference to it.
     */
    List<XSV_ClientResDetail> myShowData = new ArrayList<>();
    /**
     * 当前饼状图是否具有动画效果
     */
    private boolean isExploded = false;
    /**
     * 饼图的每个扇形是否要显示上标签文本
     */
    private boolean isHasLabelsInside = false;
    /**
     * 饼图的每个扇形颜色旁边是否显示对应的标签文本
     */
    private boolean isHasLabelsOutside = true;
    /**
     * 饼状图是否显示为圆环的形状
     */
    private boolean isHasCenterCircle = false;

    /**
     * 是否显示点击扇形区域所呈现的效果
     */
    private boolean isPiesHasSelected = false;

    private boolean isHasCenterSingleText = false;
    private boolean isHasCenterDoubleText = false;

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("品牌排行");
        tvRight.setVisibility(View.VISIBLE);

        mPieChartView = (PieChartView) findViewById(R.id.pcv_main);

        myApp = (MyApplication) getApplication();
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());

        mbDate = true;
        mStartDate = DateTimeUtil.getFirstDate();
        mEndDate = DateTimeUtil.getToday();
        // In the LIANSUO edition, a user limited to one department is always queried with that
        // department; onActivityResult keeps the same rule.
        if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO) {
            if (MyApplication.isOnlyDept()) {
                mDeptID = MyApplication.getDeptID();
            }
        }

        // A substring match on the server URL switches the default class id to "0000" for those
        // servers only.
        if (MyApplication.getServerUrl().indexOf("d463f655e8") != -1 || MyApplication.getServerUrl().indexOf("350d242738") != -1)
            mClassID = "0000";

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        mStartDate = DateTimeUtil.getFirstDate();
        mEndDate = DateTimeUtil.getToday();
        Search(mClassID, mDeptID, mStartDate, mEndDate, mKey);

        // Both callbacks of this listener have empty bodies, and setPieDatas disables value
        // selection, so touching a slice triggers no action.
        mPieChartView.setOnValueTouchListener(new ValueTouchListener());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches onViewClicked to the back and right-hand views
        // through the generated binding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RankBrandOptionActivity.RESULT_CODE) {
                Bundle bundle = data.getExtras();
                // The department comes back from the option screen only when the user is not
                // limited to a single department.
                if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO) {
                    if (!MyApplication.isOnlyDept()) {
                        mDeptID = bundle.getString("deptid", "");
                    }
                }
                mClassID = bundle.getString("classid", "");
                mbDate = bundle.getBoolean("datechecked", true);
                mStartDate = bundle.getString("startdate");
                mEndDate = bundle.getString("enddate");
                mKey = bundle.getString("key");

                String date1 = mStartDate;
                String date2 = mEndDate;
                // When the date filter is unchecked, the query uses the MINDATE to MAXDATE range,
                // but the chosen dates stay stored and are still sent to the option and detail
                // screens.
                if (!mbDate) {
                    date1 = DateTimeUtil.MINDATE;
                    date2 = DateTimeUtil.MAXDATE;
                }

                Search(mClassID, mDeptID, date1, date2, mKey);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void Search(String classid, String databaseid, String date1, String date2, String barcode) {

        // A fresh dialog is built for every search; it can be cancelled by the user, but the
        // request keeps running.
        Dialog pd = new Dialog(RankBrandChartActivity.this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");

        // The request runs on an IO thread and its callbacks run on the main thread, so onNext can
        // update views directly.
        restService.getService().getBrandRankList(MyApplication.getBaseName(),classid, databaseid, date1, date2, barcode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<XSV_ClientResDetail>>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Any exception from show, for example when the window is no longer valid,
                        // is ignored so the request still proceeds.
                        try {
                            pd.show();
                        } catch (Exception ex) {
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (pd != null && pd.isShowing()) pd.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (pd != null && pd.isShowing()) pd.dismiss();
                        // Falls back to a fixed message when the error or its message is null.
                        String error = e == null ? "查询失败" : (e.getMessage() == null ? "查询失败" : e.getMessage());
                        Toast.makeText(RankBrandChartActivity.this, error, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(List<XSV_ClientResDetail> list) {
                        MyApplication.getPrivilege();
                        myData.clear();

                        mNum = new BigDecimal(0);
                        mMoney = new BigDecimal(0);
                        mCPrice = new BigDecimal(0);
                        mProfit = new BigDecimal(0);
                        // On an empty result the chart and list are emptied and the method returns
                        // before setPieDatas().
                        if (list.size() == 0) {
                            myShowData.clear();
                            if (mySliceAdapter != null) mySliceAdapter.notifyDataSetChanged();
                            mPieChartView.setPieChartData(new PieChartData(new ArrayList<SliceValue>()));
                            Toast.makeText(RankBrandChartActivity.this, "没有查询到相关数据！", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // Only a non-empty result reaches setPieDatas, so the chart code can
                        // assume at least one item.
                        myData.addAll(list);
                        setPieDatas();
                    }
                });

    }

    private void setPieDatas() {
        isHasLabelsOutside = true;
        isHasLabelsInside = true;
        isPiesHasSelected = false;

        List<SliceValue> values = new ArrayList<SliceValue>();
        // Sorts in descending order of money, so the first six entries are the largest brands.
        Collections.sort(myData, (lhs, rhs) -> rhs.getMoney().compareTo(lhs.getMoney()));
        int netSum = 0;
        for (XSV_ClientResDetail item : myData) {
            // Each amount is truncated to an int before summing. For example, 10.9 plus 5.5 gives
            // a netSum of 15, not 16.4.
            netSum += item.getMoney().intValue();
        }
        // A zero total would make the percent division below fail, so the method returns early and
        // the previous chart and list remain on screen.
        if (netSum == 0) {
            ToastUtils.showLong(this,"无效数据");
            return;
        }
        myShowData.clear();
        // With seven or more brands, only six get their own slice and the rest are summed into one
        // "other" slice; with six or fewer, every brand gets a slice.
        if (myData.size() > 6) {
            for (int i = 0; i < 6; i++) {
                XSV_ClientResDetail item = myData.get(i);
                // Integer percent with truncation. For example, 250 out of a netSum of 1000 gives
                // 25, and 1 out of 3 gives 33, so the slices can total slightly under 100.
                int percent = item.getMoney().intValue() * 100 / netSum;
                // The color is stored on the item so the list row's bar matches its slice.
                int color = ChartUtils.nextColor();
                SliceValue sliceValue = new SliceValue(percent, color);
                values.add(sliceValue);
                item.setChartColor(color);
                item.setChartPercent(percent);
                myShowData.add(item);
            }
            BigDecimal sum = new BigDecimal(0);
            for(int i=6;i<myData.size();i++){
                sum = sum.add(myData.get(i).getMoney());
            }
            // Aggregate slice for all entries after the sixth. For example, remaining sums of 40
            // and 60 with a netSum of 1000 give (100*100)/1000 = 10.
            int percent = sum.intValue() * 100 / netSum;
            int color = ChartUtils.nextColor();
            SliceValue sliceValue = new SliceValue(percent, color);
            values.add(sliceValue);
            // Synthetic row whose name is the "other" label, with only money, color and percent
            // set.
            XSV_ClientResDetail item = new XSV_ClientResDetail();
            item.setResID("其他");
            item.setMoney(sum);
            item.setChartColor(color);
            item.setChartPercent(percent);
            myShowData.add(item);
        } else {
            for (int i = 0; i < myData.size(); i++) {
                XSV_ClientResDetail item = myData.get(i);
                int percent = item.getMoney().intValue() * 100 / netSum;
                int color = ChartUtils.nextColor();
                SliceValue sliceValue = new SliceValue(percent, color);
                values.add(sliceValue);
                item.setChartColor(color);
                item.setChartPercent(percent);
                myShowData.add(item);
            }
        }

        // Selection is turned off, so tapping a slice does not highlight it.
        mPieChartView.setValueSelectionEnabled(isPiesHasSelected);

        /**
         * 将所有的数据组装在一起
         */
        mPieChartData = new PieChartData(values);
        /**
         * 给每个扇形设置属性
         */
        //是否显示扇形上面的文字
        mPieChartData.setHasLabels(isHasLabelsInside);
        //是否只有选中的扇形才显示数据
        mPieChartData.setHasLabelsOnlyForSelected(isPiesHasSelected);
        //是否用线显示扇形上面的文字
        mPieChartData.setHasLabelsOutside(isHasLabelsOutside);
        //是否已圆环的方式现实饼图
        mPieChartData.setHasCenterCircle(isHasCenterCircle);

        // The pie fills 70% of the view, which leaves room for the outside labels enabled above.
        mPieChartView.setCircleFillRatio(0.7f);
        mPieChartView.setPieChartData(mPieChartData);
        mPieChartView.startDataAnimation();


        // On later results only a refresh is needed, because the adapter already holds myShowData.
        if(mySliceAdapter != null){
            mySliceAdapter.notifyDataSetChanged();
        }else{
            mySliceAdapter = new QuickAdapter<XSV_ClientResDetail>(myShowData) {
                @Override
                public void convert(VH holder, XSV_ClientResDetail data, int position) {
                    holder.setText(R.id.tv_BandName, data.getResID());
                    TextView tv_Number = (TextView) holder.getView(R.id.tv_Number);
                    tv_Number.setText(Common.ZeroFormat(data.getMoney()));
                    tv_Number.setBackgroundColor(data.getChartColor());
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // The bar's layout weight comes from the slice percent; a zero percent is
                    // raised to 10 so even tiny brands show a visible bar.
                    int weight = data.getChartPercent();
                    if (weight == 0) weight = 10;
                    // For example, a percent of 25 gives a bar weight of 0.25 and a remainder
                    // weight of 0.75, so the two share the row in that ratio.
                    float count1 = weight / (float) 100;
                    param.weight = count1;
                    tv_Number.setLayoutParams(param);
                    TextView tv_Remain = (TextView) holder.getView(R.id.tv_Remain);
                    // separate params so the bar and the remainder keep their own weights
                    LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    float count2 = 1 - count1;
                    param2.weight = count2;
                    tv_Remain.setLayoutParams(param2);
                    // Opens the brand detail screen with this row's class id and name and the
                    // stored start and end dates.
                    holder.itemView.setOnClickListener(view -> {
                        String classid = data.getClassID();
                        String classname = data.getClassName();
                        Intent intent = new Intent(RankBrandChartActivity.this, RankBrandDetailActivity.class);
                        intent.putExtra("classid", classid);
                        intent.putExtra("classname", classname);
                        intent.putExtra("startdate", mStartDate);
                        intent.putExtra("enddate", mEndDate);
                        startActivity(intent);
                    });
                }

                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.item_chartcolor;
                }
            };
            recyclerView.setAdapter(mySliceAdapter);
        }
    }

    private class ValueTouchListener implements PieChartOnValueSelectListener {

        @Override
        public void onValueSelected(int arcIndex, SliceValue value) {

        }

        @Override
        public void onValueDeselected() {

        }
    }

    @OnClick({R.id.tv_back, R.id.rl_back, R.id.tv_Right})
    public void onViewClicked(View view) {
        // Both back views close the screen; the right-hand view opens the option screen with the
        // current filters.
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_Right:
                Intent intent = new Intent(RankBrandChartActivity.this, RankBrandOptionActivity.class);
                intent.putExtra("datechecked", mbDate);
                intent.putExtra("startdate", mStartDate);
                intent.putExtra("enddate", mEndDate);
                intent.putExtra("deptid", mDeptID);
                intent.putExtra("classid", mClassID);
                intent.putExtra("key", mKey);
                // The result arrives in onActivityResult under REQUEST_CODE and triggers a new
                // search.
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_rank_brand_chart;
    }
}
