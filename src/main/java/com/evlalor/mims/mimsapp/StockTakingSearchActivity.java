/*
 * Shows the result of a stock count for one warehouse on one date, either as the records already
 * counted or as the warehouse items that still have no counted record. A search first loads the
 * counted records into myData and then, from its success callback, requests the warehouse's full
 * stock: by code when classID is "0000", otherwise the item list that carries no code. The full
 * stock goes into wareHouseCodeList or wareHouseOtherList, and the list view is refilled either
 * from myData or from the full list minus what myData already contains. The loading dialog is
 * created by the first request and closed by whichever callback ends the chain, so the two
 * requests always run in that order. Choosing a warehouse goes through WareHouseListActivity and
 * comes back in onActivityResult.
 */
package com.evlalor.mims.mimsapp;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.android.material.textfield.TextInputEditText;
import com.evlalor.mims.mimsapp.Model.CKV_Other_Exist;
import com.evlalor.mims.mimsapp.Model.CKV_StockTaking;
import com.evlalor.mims.mimsapp.Model.RequestWareHouseDetail;
import com.evlalor.mims.mimsapp.bean.StockTakingBean;
import com.evlalor.mims.mimsapp.request.StockTakingRequest;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;
import com.evlalor.mims.mimsapp.util.StringUtils;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StockTakingSearchActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Right)
    TextView tvRight;
    @BindView(R.id.tvWareHouseName)
    TextView tvWareHouseName;
    @BindView(R.id.tvTakingDate)
    TextView tvTakingDate;
    @BindView(R.id.rb_code)
    RadioButton rb_code;
    @BindView(R.id.rb_other)
    RadioButton rb_other;
    @BindView(R.id.et_code)
    TextInputEditText metCodeID;
    @BindView(R.id.btnCreateStockTaking)
    Button btnCreateStockTaking;
    @BindView(R.id.btnSearch)
    Button btnSearch;

    /**
     * Made anew by each search in requestStockTakingData; every callback checks it for null and
     * isShowing before dismissing it.
     */
    private Dialog pdLoading;
    private Calendar calendar;
    /**
     * Fixed date range sent with the code-based warehouse detail query; mEndDate is computed once,
     * when the activity object is built.
     */
    private String mStartDate = "2000-01-01";
    private String mEndDate = DateTimeUtil.getToday();
    /**
     * Joined with an empty order type in requestWareHouseCodeData, so the server receives "ResName
     * " with a trailing space.
     */
    private String mOrderBy = "ResName";
    private int mPageIndex = 1;
    /**
     * Sent with page 1 to the stock taking request, so one page of up to 100000 rows is asked for.
     */
    private int mPageSize = 100000;

    /**
     * Full warehouse stock: code-based rows from requestWareHouseCodeData and name-based rows from
     * SearchOtherPage. The callbacks append to these lists, and only the search button clears
     * them.
     */
    private List<CKV_StockTaking> wareHouseCodeList = new ArrayList<>();
    private List<CKV_StockTaking> wareHouseOtherList = new ArrayList<>();

    private String mWarehouseID = "";

    @BindView(R.id.rg_search)
    RadioGroup rgSearch;

    public RestService2 restService;
    private MyAdapter<CKV_StockTaking> myAdapter = null;
    /**
     * Counted records. The stock taking response replaces this reference rather than filling it,
     * so after a search it is no longer the list that was handed to the adapter's constructor.
     */
    private List<CKV_StockTaking> myData = new ArrayList<CKV_StockTaking>();
    private SwipeMenuListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("库存盘点结果");
        // The warehouse name from the intent is shown only when an id came with it, so the label
        // and mWarehouseID stay in step.
        mWarehouseID = this.getIntent().getStringExtra("warehouseid");
        if (!StringUtils.isEmpty(mWarehouseID)) {
            tvWareHouseName.setText(this.getIntent().getStringExtra("warehousename"));
        }
        calendar = Calendar.getInstance();
        // Only used to prefill the date label; the picker still opens on the current date held in
        // calendar.
        String startDate = this.getIntent().getStringExtra("startdate");

        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        if (listView == null) {
            listView = (SwipeMenuListView) findViewById(R.id.lv_salecode);
        }
        //绑定数据到adapter中
        myAdapter = new MyAdapter<CKV_StockTaking>((ArrayList<CKV_StockTaking>) myData, R.layout.item_stocktaking) {
            @Override
            public void bindView(ViewHolder holder, CKV_StockTaking obj) {

                holder.setText(R.id.tvResName, obj.getResName());
                holder.setText(R.id.tvCodeID, obj.getCodeID());
                holder.setText(R.id.tvWareHouseName, obj.getWareHouseName());
                // stripTrailingZeros drops the scale and toPlainString avoids exponent form:
                // 12.500 shows as "12.5", and 10.00, which strips to 1E+1, shows as "10".
                holder.setText(R.id.tvNumber, obj.getNumber().stripTrailingZeros().toPlainString());


            }
        };
        //设置适配器适配
        listView.setAdapter(myAdapter);
        //选择仓库
        tvWareHouseName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //已经盘点的仓库，不能投切换，切换盘点，需要清空盘点数据
                if (myData.size() > 0) {
                    ToastUtils.showLong(StockTakingSearchActivity.this, "已开始盘点，不能切换仓库");
                    return;
                }

                // The current id and name are passed along. The choice comes back through
                // onActivityResult under REQUEST_WAREHOUSENAME.
                Intent it = new Intent(StockTakingSearchActivity.this, WareHouseListActivity.class);
                it.putExtra("warehouseid", mWarehouseID);
                it.putExtra("warehousename", tvWareHouseName.getText());
                it.putExtra("deptid", MyApplication.getDeptID());
                startActivityForResult(it, REQUEST_WAREHOUSENAME);

            }
        });
        if (!StringUtils.isEmpty(startDate)) {
            tvTakingDate.setText(startDate);
        }

        // A search needs both a warehouse id and a date; on either one missing it toasts and sends
        // no request.
        btnSearch.setOnClickListener(v -> {
            if (StringUtils.isEmpty(mWarehouseID)) {
                ToastUtils.showLong(this, "请选择仓库");
                return;
            }
            String wareHouseName = tvWareHouseName.getText().toString();
            String takingDate = tvTakingDate.getText().toString();
            if (StringUtils.isEmpty(takingDate)) {
                ToastUtils.showLong(this, "请选择盘点日期");
                return;
            }
            //数据若有修改重新计算
            myAdapter.clear();
            myAdapter.notifyDataSetChanged();
            // All three lists are emptied because the detail callbacks only add to the full lists.
            // Without this, a second search would show the first search's rows twice.
            myData.clear();
            wareHouseCodeList.clear();
            wareHouseOtherList.clear();

            // The classID picks the follow-up query in onNext: "0000" leads to the code-based
            // warehouse query, any other value to the name-based one.
            if (rb_code.isChecked()) {
                requestStockTakingData(mWarehouseID, wareHouseName, takingDate, "0000", "", mPageIndex, mPageSize);
            } else {
                requestStockTakingData(mWarehouseID, wareHouseName, takingDate, "0002", "", mPageIndex, mPageSize);
            }
        });

        tvTakingDate.setOnClickListener(v -> {
            new DatePickerDialog(StockTakingSearchActivity.this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // The picker's month is zero-based and both parts are padded to two digits, so
                    // month index 2 and day 5 become "03" and "05" in the year-month-day text.
                    tvTakingDate.setText(year + "-" + ((month + 1) < 10 ? "0" + (month + 1)
                            : (month + 1)) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth));
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        });


        // Switching the view mode reuses the lists already loaded and sends no request. rb_done
        // shows all counted records. Any other choice shows the full stock minus the counted rows,
        // using codes or names depending on rb_code at the moment of the switch.
        rgSearch.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_done) {
                myAdapter.clear();
                myAdapter.addData((ArrayList<CKV_StockTaking>) myData);
                btnCreateStockTaking.setText("合计:共" + myData.size());
            } else {
                if (rb_code.isChecked()) {
                    // A warehouse row is kept only when no counted record has the same CodeID.
                    // With codes A, B and C in stock and B counted, A and C are listed and the
                    // label shows 2. Each stock row scans all of myData.
                    List<CKV_StockTaking> lst = wareHouseCodeList.
                            stream().
                            filter(o1 -> myData.stream().
                                    filter(o2 -> o2.getCodeID().equals(o1.getCodeID())).
                                    count() < 1).
                            collect(Collectors.toList());
                    myAdapter.clear();
                    myAdapter.addData((ArrayList<CKV_StockTaking>) lst);
                    btnCreateStockTaking.setText("合计:共" + lst.size());
                } else {
                    // Rows on this path carry an empty CodeID, so they are matched by ResName
                    // instead.
                    List<CKV_StockTaking> lst = wareHouseOtherList.
                            stream().
                            filter(o1 -> myData.stream().
                                    filter(o2 -> o2.getResName().equals(o1.getResName())).
                                    count() < 1).
                            collect(Collectors.toList());
                    myAdapter.clear();
                    myAdapter.addData((ArrayList<CKV_StockTaking>) lst);
                    btnCreateStockTaking.setText("合计:共" + lst.size());
                }
            }
        });
    }

    /**
     * Loads the counted records for one warehouse and date, then chains to the matching full-stock
     * query. wareHouseName is not sent here; it is only handed on to that second query.
     */
    private void requestStockTakingData(String wareHouseID, String wareHouseName, String takingDate, String classID,
                                        String key, int pageIndex, int pageSize) {
        if (restService == null) {
            restService = new RestService2(MyApplication.getServerUrl(),
                    MyApplication.getTicket());
        }
        // A new dialog is created on each search. It is not cancelable, so no second search can
        // start while the requests are still running.
        pdLoading = new Dialog(StockTakingSearchActivity.this, R.style.progress_dialog);
        pdLoading.setContentView(R.layout.dialog);
        pdLoading.setCancelable(false);
        pdLoading.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        TextView msg = (TextView) pdLoading.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");

        StockTakingRequest request = new StockTakingRequest();
        request.setWareHouseID(wareHouseID);
        request.setTakingDate(takingDate);
        request.setClassID(classID);
        request.setKey(key);
        request.setPageIndex(pageIndex);
        request.setPageSize(pageSize);

        // The network call runs on the io scheduler and the callbacks run on the main thread, so
        // they may touch views directly.
        restService.getService().getStockTakingList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StockTakingBean>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Any exception from showing the dialog is ignored, and the request goes
                        // ahead without it.
                        try {
                            pdLoading.show();
                        } catch (Exception ex) {

                        }
                    }

                    // Nothing to do here: the dialog has to stay up until the chained second
                    // request ends, and that request dismisses it.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (pdLoading != null && pdLoading.isShowing()) {
                            try {
                                pdLoading.dismiss();
                            } catch (Exception ex) {
                            }
                        }
                        // Falls back to a fixed "query failed" text when there is no throwable or
                        // it has no message.
                        String msg = e != null && e.getMessage() != null ? e.getMessage() : "查询失败";
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            // HTTP 403 is treated as an expired login: the user is sent to
                            // LoginActivity and this screen closes. Other errors only show a
                            // toast.
                            if (httpException.code() == 403) {
                                ToastUtils.showLong(StockTakingSearchActivity.this, "帐号登录已失效，请重新登录");
                                Intent it = new Intent(StockTakingSearchActivity.this, LoginActivity.class);
                                startActivity(it);
                                finish();
                            } else {
                                ToastUtils.showLong(MyApplication.getInstance(), msg);
                            }
                        } else {
                            ToastUtils.showLong(MyApplication.getInstance(), msg);
                        }
                    }

                    @Override
                    public void onNext(StockTakingBean resp) {
                        // myData must be set before the second request starts, because that
                        // request's onNext filters against it.
                        myData = resp.getData();
                        if ("0000".equals(classID)) {
                            requestWareHouseCodeData(wareHouseName, "", "", "", mStartDate, mEndDate, "", mOrderBy, "", mPageIndex);
                        } else {
                            SearchOtherPage(wareHouseName, "");
                        }
                    }
                });


    }

    /**
     * Loads the code-based stock of the warehouse named here. Only the warehouse name, the base
     * name, the date range, the order and the page are non-empty in the call shown. The rows are
     * added to wareHouseCodeList, and the list view is redrawn for the current mode.
     */
    private void requestWareHouseCodeData(String wareHouseName, String resName, String deptID, String providerID,
                                          String startDate, String endDate, String key, String orderBy, String orderType, int pageIndex) {
        if (restService == null) {
            restService = new RestService2(MyApplication.getServerUrl(),
                    MyApplication.getTicket());
        }
        RequestWareHouseDetail requestWareHouseDetails = new RequestWareHouseDetail();
        requestWareHouseDetails.BaseName = MyApplication.getBaseName();
        requestWareHouseDetails.WareHouseName = wareHouseName;
        requestWareHouseDetails.ResName = resName;
        requestWareHouseDetails.DeptID = deptID;
        requestWareHouseDetails.ProviderID = providerID;
        requestWareHouseDetails.StartDate = startDate;
        requestWareHouseDetails.EndDate = endDate;
        requestWareHouseDetails.Key = key;
        requestWareHouseDetails.pageIndex = pageIndex;
        // The page size is fixed here and ignores mPageSize.
        requestWareHouseDetails.pageSize = 100000;
        // With orderBy "ResName" and orderType "" this yields "ResName ".
        requestWareHouseDetails.OrderBy = orderBy + " " + orderType;

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");

        // The request object goes out as a UTF-8 JSON body serialized with the shared Gson
        // instance, not as query parameters.
        RequestBody reqBody = RequestBody.create(mediaType, MyApplication.getGson().toJson(requestWareHouseDetails));


        restService.getService().getWareHouseDetailCodePageListEx(reqBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WareHouseCodePageList>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        // Ends the loading chain that requestStockTakingData started on success;
                        // onError below ends it on failure.
                        if (pdLoading != null && pdLoading.isShowing()) {
                            try {
                                pdLoading.dismiss();
                            } catch (Exception ex) {
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (pdLoading != null && pdLoading.isShowing()) {
                            try {
                                pdLoading.dismiss();
                            } catch (Exception ex) {
                            }
                        }
                        String msg = e != null && e.getMessage() != null ? e.getMessage() : "查询失败";
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            if (httpException.code() == 403) {
                                ToastUtils.showLong(StockTakingSearchActivity.this, "帐号登录已失效，请重新登录");
                                Intent it = new Intent(StockTakingSearchActivity.this, LoginActivity.class);
                                startActivity(it);
                                finish();
                            } else {
                                ToastUtils.showLong(MyApplication.getInstance(), msg);
                            }
                        } else {
                            ToastUtils.showLong(MyApplication.getInstance(), msg);
                        }
                    }

                    @Override
                    public void onNext(WareHouseCodePageList resp) {
                        // Each returned row becomes a CKV_StockTaking, and its quantity is wrapped
                        // in a BigDecimal so the adapter can format it.
                        resp.list.forEach(o -> {
                            CKV_StockTaking stockTakingResult = new CKV_StockTaking();
                            stockTakingResult.setCodeID(o.getCodeID());
                            stockTakingResult.setWareHouseName(o.getWareHouseName());
                            stockTakingResult.setWareHouseID(o.getWareHouseID());
                            stockTakingResult.setResName(o.getResName());
                            stockTakingResult.setNumber(new BigDecimal(o.getNumber()));
                            wareHouseCodeList.add(stockTakingResult);
                        });
                        //显示全盘列表
                        if (rgSearch.getCheckedRadioButtonId() == R.id.rb_done) {
                            myAdapter.clear();
                            myAdapter.addData((ArrayList<CKV_StockTaking>) myData);
                            btnCreateStockTaking.setText("合计:共" + myData.size());
                        } else {
                            //显示[应盘]列表,即[全盘]中不包含[实盘]数据
                            List<CKV_StockTaking> lst = wareHouseCodeList.
                                    stream().
                                    filter(o1 -> myData.stream().
                                            filter(o2 -> o2.getCodeID().equals(o1.getCodeID())).
                                            count() < 1).
                                    collect(Collectors.toList());
                            myAdapter.clear();
                            myAdapter.addData((ArrayList<CKV_StockTaking>) lst);
                            btnCreateStockTaking.setText("合计:共" + lst.size());
                        }
                    }
                });
    }

    /**
     * Loads the stock rows that have no code for the named warehouse and handles them like the
     * code-based path, keying on ResName instead of CodeID.
     */
    private void SearchOtherPage(String wareHouseName, String resName) {
        if (restService == null) {
            restService = new RestService2(MyApplication.getServerUrl(),
                    MyApplication.getTicket());
        }

        // The base name, the warehouse name and the resource name are sent; the two middle
        // arguments are always empty strings here.
        restService.getService().getWareHouseDetailOtherList(MyApplication.getBaseName(),
                wareHouseName, "", "", resName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CKV_Other_Exist>>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        if (pdLoading != null && pdLoading.isShowing()) {
                            try {
                                pdLoading.dismiss();
                            } catch (Exception ex) {
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (pdLoading != null && pdLoading.isShowing()) {
                            try {
                                pdLoading.dismiss();
                            } catch (Exception ex) {
                            }
                        }
                        String msg = e != null && e.getMessage() != null ? e.getMessage() : "查询失败";
                        // Unlike the other two requests, an error here only shows a toast and
                        // never treats HTTP 403 as a lost login.
                        Toast.makeText(StockTakingSearchActivity.this, msg, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(List<CKV_Other_Exist> resp) {
                        // An empty response adds nothing, but the list view is still redrawn
                        // below, so the mode's total becomes 0 or the counted count.
                        if (resp.size() > 0) {
                            resp.forEach(o -> {
                                CKV_StockTaking stockTakingResult = new CKV_StockTaking();
                                // Empty code, so the filters on this path compare names.
                                stockTakingResult.setCodeID("");
                                stockTakingResult.setWareHouseName(o.getWareHouseName());
                                stockTakingResult.setResName(o.getResName());
                                stockTakingResult.setNumber(new BigDecimal(o.getNumber()));
                                wareHouseOtherList.add(stockTakingResult);
                            });
                        }
                        //显示全盘列表
                        if (rgSearch.getCheckedRadioButtonId() == R.id.rb_done) {
                            myAdapter.clear();
                            myAdapter.addData((ArrayList<CKV_StockTaking>) myData);
                            btnCreateStockTaking.setText("合计:共" + myData.size());
                        } else {
                            //显示[应盘]列表,即[全盘]中不包含[实盘]数据
                            List<CKV_StockTaking> lst = wareHouseOtherList.
                                    stream().
                                    filter(o1 -> myData.stream().
                                            filter(o2 -> o2.getResName().equals(o1.getResName())).
                                            count() < 1).
                                    collect(Collectors.toList());
                            myAdapter.clear();
                            myAdapter.addData((ArrayList<CKV_StockTaking>) lst);
                            btnCreateStockTaking.setText("合计:共" + lst.size());
                        }
                    }
                });
    }

    /**
     * A null result intent returns before super.onActivityResult is called.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        Bundle b = data.getExtras();
        switch (requestCode) {
            case REQUEST_WAREHOUSENAME:
                if (resultCode == WareHouseListActivity.RESULT_WAREHOUSE) {
                    mWarehouseID = b.getString("warehouseid", "");
                    // An empty id resets the label to the "please choose" placeholder, so the
                    // search button's id check and the label agree.
                    if (!TextUtils.isEmpty(mWarehouseID)) {
                        tvWareHouseName.setText(b.getString("warehousename", "请选择"));
                    } else
                        tvWareHouseName.setText("请选择");
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_stock_taking_search;
    }

    /**
     * The back arrow and its container both close the screen and return RESULT_CODE with an empty
     * intent. The right-hand title view has no action.
     */
    @OnClick({R.id.rl_back, R.id.tv_Right, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                Intent intent = new Intent();
                setResult(RESULT_CODE, intent);
                finish();
                break;
            case R.id.tv_Right:
                break;
        }
    }

    /**
     * Request code used for the warehouse picker, and the result code returned when leaving
     * through the back controls.
     */
    public static final int REQUEST_WAREHOUSENAME = 2;
    public static final int RESULT_CODE = 24;
}
