/*
 * Shows a paged, sortable list of warehouse stock codes fetched from the server, with a summary
 * line giving the count and total amount. onStart, setUserVisibleHint and the sort headers reset
 * the paging state and call requestData. requestData posts the current filters as JSON and, on the
 * main thread, appends each returned page to myData and the adapter, building the adapter once on
 * the first page. ScrollListener asks for the next page when the last row is visible and the
 * server reports more rows. pageIndex, loadFinishFlag and mPageFailed are shared between the
 * response callbacks and the scroll listener, and mSubscription keeps only the latest request
 * alive.
 */
package com.evlalor.mims.mimsapp;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evlalor.mims.mimsapp.Model.RequestWareHouseDetail;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FragmentWareHouseCode extends Fragment {
    @BindView(R.id.tvOrderByResID)
    TextView tvOrderByResID;
    @BindView(R.id.tvOrderByWareHouseID)
    TextView tvOrderByWareHouseID;
    @BindView(R.id.tvOrderByAge)
    TextView tvOrderByAge;
    @BindView(R.id.lv_warehousedetail_code)
    ListView listView;
    @BindView(R.id.tv_warehousedetail_codesum)
    TextView tvSum;
    Unbinder unbinder;
    public RestService2 restService;
    /**
     * This is the list handed to the adapter when it is first built; every reset clears it
     * together with the adapter.
     */
    private List<WareHouseDetailCode> myData = new ArrayList<WareHouseDetailCode>(); //用来存放数据
    private MyAdapter<WareHouseDetailCode> myAdapter = null; //用来创建适配器
    private View footer;
    /**
     * onNext sets this to true, and a page request or a reset sets it to false; the scroll
     * listener only loads another page while it is true, so one page is in flight at a time.
     */
    private boolean loadFinishFlag=false; //是否加载完毕，可以继续加载
    /**
     * Page numbers start at 1. The scroll listener increments this before requesting, and onError
     * rolls it back when a later page fails.
     */
    private int pageIndex = 1; //当前查询页号
    private final int pageSize = 50; //设置每次加载多少个
    private BigDecimal nMoney = new BigDecimal(0);//设置金额初始值（0，尾数默认为0）用来存放总金额
    private static String TAG = "FragmentWareHouseCode";
    private String mWareHouseName = "";
    private String mResName = "";
    private String mProviderID = "";
    private String mStartDate = "";
    private String mEndDate = "";
    private String mKey = "";
    private String mDeptID = "";
    /**
     * The default sort is age descending, which matches tvOrderByAge being the header marked in
     * onCreateView. The two strings are joined with a space into the OrderBy request field.
     */
    private String mOrderBy = "Age";
    private String mOrderByDesc = "Desc";
    /**
     * Row count the server reports for the whole query; it is compared with pageIndex * pageSize
     * to decide whether another page exists.
     */
    private int mTotalNum=0;
    private TextView tvDefaultSort;
    private Subscription mSubscription;
    /**
     * Only pages after the first set this; onScrollStateChanged turns it into a retry on the next
     * drag.
     */
    private boolean mPageFailed = false; //后页查询失败，等用户再滑动时重新加载
    @Override
    //创建页面视图
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_warehousecode, container, false);
        // Loading row that is appended to the list only while a later page is being fetched.
        footer = inflater.inflate(R.layout.footerloading, null);
        unbinder = ButterKnife.bind(this, view);
        // tvDefaultSort tracks which header currently shows a sort arrow, so SetTextViewDraw can
        // clear it when another header is chosen.
        tvDefaultSort = tvOrderByAge;        //MyApplication存放的是一些公共的方法以及公共参数
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        mDeptID = MyApplication.getDeptID();
        return view;

    }


    //fragment启动时，会执行这个方法
    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so returning to the fragment reloads from page 1 with the
        // current filters and sort instead of keeping the old pages.
        myData.clear();  //使用前先清空数据
        if (myAdapter != null) myAdapter.clear();
        pageIndex = 1;  //初始化页面索引（从第一页开始）
        requestData(mWareHouseName, mResName, mDeptID, mProviderID, mStartDate, mEndDate, mKey, mOrderBy, mOrderByDesc, pageIndex); //加载数据
    }
    /**
     * 查询 true,表示当前显示当前模块
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        //判断fragment是否可见
        if (isVisibleToUser && isVisible()) {
            // The reload is skipped while mDeptID is empty.
            if (!Common.isEmpty(mDeptID)) {
                myData.clear();
                if (myAdapter != null) myAdapter.clear();
                pageIndex = 1;
                requestData(mWareHouseName, mResName, mDeptID, mProviderID, mStartDate, mEndDate, mKey, mOrderBy, mOrderByDesc, pageIndex);
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Stores new filters and resets paging but sends no request itself; the data is fetched by the
     * next onStart, visibility change or sort click.
     */
    public void SetCondition(String WareHouseName,String ResName,String DeptID,String ProviderID,String StartDate,String EndDate,String Key)
    {
        mWareHouseName = WareHouseName;
        mResName = ResName;
        mDeptID = DeptID;
        mProviderID = ProviderID;
        mStartDate = StartDate;
        mEndDate = EndDate;
        mKey = Key;
        myData.clear();
        if (myAdapter != null) myAdapter.clear();
        pageIndex = 1;
        // Cleared so that a scroll before the new first page arrives cannot request page 2 of the
        // new query.
        loadFinishFlag=false;
    }

    //自定义的加载数据方法
    private void requestData(final String WareHouseName, final String ResName, String DeptID, String ProviderID, String StartDate, String EndDate, String key,String OrderBy,String OrderByDesc, final int pageIndex) {/*这里的pageindex就是页面索引*/

        if(restService==null) {
            restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        }

        RequestWareHouseDetail requestWareHouseDetail = new RequestWareHouseDetail();       //创建发送给服务器的查询参数
        requestWareHouseDetail.BaseName = MyApplication.getBaseName();
        requestWareHouseDetail.WareHouseName = WareHouseName;
        requestWareHouseDetail.ResName = ResName;
        requestWareHouseDetail.DeptID = DeptID;
        requestWareHouseDetail.ProviderID = ProviderID;
        requestWareHouseDetail.StartDate = StartDate;
        requestWareHouseDetail.EndDate = EndDate;
        requestWareHouseDetail.Key = key;
        requestWareHouseDetail.pageIndex = pageIndex;
        requestWareHouseDetail.pageSize = pageSize;
        // For ascending sorts mOrderByDesc is empty, which gives "Age " with a trailing space;
        // descending gives "Age Desc".
        requestWareHouseDetail.OrderBy = OrderBy + " "+OrderByDesc;
        // 以JSON形式创建请求体
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, MyApplication.getGson().toJson(requestWareHouseDetail));
        mPageFailed = false;
        // Cancelling the previous subscription means an older, slower response, for example one
        // for the previous sort order, cannot append its rows after a newer request was sent.
        if (mSubscription != null) mSubscription.unsubscribe();
        mSubscription = restService.getService().getWareHouseDetailCodePageListEx(body)
                .subscribeOn(Schedulers.io())// 异步线程请求网络
                .observeOn(AndroidSchedulers.mainThread())// 主线程处理结果
                .subscribe(new Subscriber<WareHouseCodePageList>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed first page leaves pageIndex at 1. For a later page, the scroll
                        // listener had already incremented pageIndex, so it is restored (for
                        // example 3 back to 2), the footer is removed, and mPageFailed lets the
                        // next touch scroll retry the same page.
                        if (pageIndex > 1) {
                            FragmentWareHouseCode.this.pageIndex = pageIndex - 1;
                            mPageFailed = true;
                            listView.removeFooterView(footer);
                        }
                        String msg = "查询失败";
                        if (e != null && e.getMessage() != null) msg = e.getMessage();
                        // HTTP 403 is handled as an expired login: it shows a message, opens
                        // LoginActivity and finishes the host activity. Other HTTP errors only
                        // show the message through the application context.
                        if (e instanceof HttpException) {
                            if (((HttpException) e).code() != 403) {
                                ToastUtils.showLong(MyApplication.getInstance(), msg);
                            } else {
                                if (getActivity() != null)
                                    Toast.makeText(getActivity(), "帐号登录已失效，请重新登录", Toast.LENGTH_LONG).show();
                                Intent i = new Intent(getActivity(), LoginActivity.class);
                                startActivity(i);
                                if (getActivity() != null) getActivity().finish();
                            }
                        } else if (getActivity() != null)
                            ToastUtils.showLong(MyApplication.getInstance(), msg);
                    }

                    @Override
                    public void onNext(WareHouseCodePageList WareHouseDetailPageList) {
                        String Privilige = MyApplication.getPrivilege();
                        // The total amount comes from the server for the whole query, not from
                        // summing the loaded rows, so each page's TotalMoney replaces the previous
                        // value.
                        nMoney = new BigDecimal(0);
                        myData.addAll(WareHouseDetailPageList.list);
                        mTotalNum = WareHouseDetailPageList.TotalRow;
                        nMoney = WareHouseDetailPageList.TotalMoney;

                        //计算合计行的总金额
                        String strMoey = "";
                        // Amounts are shown only in system state or when the privilege string
                        // contains MainActivity.SHOW_LIRUN; otherwise "**" masks them. bindView
                        // applies the same rule to each row.
                        if (MyApplication.isSysState())
                            strMoey = Common.ZeroFormat(nMoney);
                        else if (Privilige.indexOf(MainActivity.SHOW_LIRUN) != -1)
                            strMoey = Common.ZeroFormat(nMoney);
                        else strMoey = "**";
                        tvSum.setText("合计：个数：" + mTotalNum + " 金额：" + strMoey);

                        // Re-enables paging for the scroll listener.
                        loadFinishFlag=true;

                        // Later pages, and first pages after a reset (the adapter object survives
                        // clear), are appended to the existing adapter, and the loading footer is
                        // removed.
                        if (myAdapter != null) {
                            //更新数据,所有数据放在数组中
                            myAdapter.addData(WareHouseDetailPageList.list);
                            listView.removeFooterView(footer);
                            return; //不再执行下面代码
                        }
                        //第一次执行下面代码
                        myAdapter = new MyAdapter<WareHouseDetailCode>((ArrayList<WareHouseDetailCode>) myData, R.layout.item_elistview_child_code) {
                            @Override
                            public void bindView(ViewHolder holder, final WareHouseDetailCode obj) { //holder持有对象，数据绑定，将数据放入指定的view
                                final String strMoey;
                                if (MyApplication.isSysState()) strMoey = "金额:" + Common.ZeroFormat(obj.getPrice());
                                else if (Privilige.indexOf(MainActivity.SHOW_LIRUN) != -1)
                                    strMoey = "金额:" + Common.ZeroFormat(obj.getPrice());
                                else strMoey = "**";
                                String strAge = "库龄:" + obj.getAge();
                                // The color may be null; Objects.toString substitutes an empty
                                // string so the name does not end in "null".
                                String strColor = Objects.toString(obj.getColor(), "");
                                holder.setText(R.id.tv_ResName, obj.getResName() + " " + strColor);
                                holder.setText(R.id.tv_CodeID, obj.getCodeID());
                                holder.setText(R.id.tv_WareHouseName, obj.getWareHouseName());
                                holder.setText(R.id.tv_Money, strMoey);
                                holder.setText(R.id.tv_Age, strAge);
                                // Tapping a row opens TraceActivity for that code id, with
                                // KINDNAME set to "CODE".
                                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent i = new Intent(getActivity(), TraceActivity.class);
                                        i.putExtra("codeid", obj.getCodeID());
                                        i.putExtra("KINDNAME", "CODE");
                                        startActivity(i);
                                    }
                                });
                            }

                        };
                        listView.setAdapter(myAdapter);

                        // The footer is added and removed right away, so the list starts without
                        // it; the scroll listener is installed only here, once, together with the
                        // adapter.
                        listView.addFooterView(footer);
                        listView.setOnScrollListener(new ScrollListener());//设置滚动条监测器
                        listView.removeFooterView(footer);

                    }
                });

    }


    //滚动处理类，继承 AbsListView.OnScrollListener
    public final class ScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // After a later page failed, the user's next drag re-enables loadFinishFlag, so the
            // following onScroll at the bottom requests the restored pageIndex + 1 again.
            if (mPageFailed && scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                mPageFailed = false;
                loadFinishFlag = true;
            }
        }
        //判断记录是否滚动到底部
        @Override
        public void onScroll(AbsListView view, int firstVisibleItemIndex, int visibleItemCount, int totalItemCount) {

            // This is true when the last row, including the footer if present, is visible.
            // onScroll fires repeatedly while it stays visible, so the checks below keep duplicate
            // requests from being sent.
            if (listView.getLastVisiblePosition() + 1 == totalItemCount) {
                //还有未加载的数据且上次加载已完成时，加载下一页
                if (mTotalNum > pageIndex * pageSize && loadFinishFlag) {

                    // Cleared before requesting so the repeated onScroll calls while the bottom
                    // stays visible do not send the same page twice. onNext, or the user's next
                    // scroll after a later page failed, sets it back to true.
                    loadFinishFlag = false;

                    // The footer stays visible while the page loads; onNext or onError removes it.
                    listView.addFooterView(footer);

                    // Example with mTotalNum 120 and pageSize 50: at pageIndex 1, 120 > 50 loads
                    // page 2; at pageIndex 2, 120 > 100 loads page 3; at pageIndex 3, 120 > 150
                    // fails, so loading stops.
                    pageIndex++; //加载下一页
                    requestData(mWareHouseName, mResName, mDeptID, mProviderID,mStartDate,mEndDate,mKey,mOrderBy,mOrderByDesc, pageIndex);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing before unbind keeps a late callback from touching listView or tvSum after
        // unbind sets them to null.
        if (mSubscription != null) mSubscription.unsubscribe();
        unbinder.unbind();
    }


    @OnClick({R.id.tvOrderByResID, R.id.tvOrderByWareHouseID, R.id.tvOrderByAge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvOrderByResID:
                // Each header's tag records its direction. A tag of null or "0" means this click
                // sorts descending, shows the up arrow and stores "1". A tag of "1" means this
                // click sorts ascending, shows the down arrow and stores "0". Since
                // SetTextViewDraw resets the previous header's tag to "0", the first click on a
                // newly chosen header always sorts descending.
                if (view.getTag() != null && !view.getTag().equals("0")) {
                    view.setTag("0");
                    SetTextViewDraw(tvOrderByResID, Common.eArrow.DOWN);
                    sortInfo(MyApplication.eSort.ResID);
                } else {
                    view.setTag("1");
                    SetTextViewDraw(tvOrderByResID, Common.eArrow.UP);
                    sortInfo(MyApplication.eSort.ResIDDesc);
                }
                break;
            case R.id.tvOrderByWareHouseID:
                if (view.getTag() != null && !view.getTag().equals("0")) {
                    view.setTag("0");
                    SetTextViewDraw(tvOrderByWareHouseID, Common.eArrow.DOWN);
                    sortInfo(MyApplication.eSort.WareHouse);
                } else {
                    view.setTag("1");
                    SetTextViewDraw(tvOrderByWareHouseID, Common.eArrow.UP);
                    sortInfo(MyApplication.eSort.WareHouseDesc);
                }
                break;
            case R.id.tvOrderByAge:
                if (view.getTag() != null && !view.getTag().equals("0")) {
                    view.setTag("0");
                    SetTextViewDraw(tvOrderByAge, Common.eArrow.DOWN);
                    sortInfo(MyApplication.eSort.Age);
                } else {
                    view.setTag("1");
                    SetTextViewDraw(tvOrderByAge, Common.eArrow.UP);
                    sortInfo(MyApplication.eSort.AgeDesc);
                }
                break;
        }
    }

    /**
     * Resets the paging state, maps the choice to a server column name and direction, then
     * requests page 1.
     */
    private void sortInfo(MyApplication.eSort eSort) {
        myData.clear();  //使用前先清空数据
        pageIndex = 1;  //初始化页面索引（从第一页开始）
        loadFinishFlag = false;
        if (myAdapter != null) myAdapter.clear();

        //初始化排序字段和方式
        switch (eSort) {
            case Age:
                mOrderBy = "Age";
                mOrderByDesc = "";
                break;
            case AgeDesc:
                mOrderBy = "Age";
                mOrderByDesc = "Desc";
                break;
            case ResID:
                mOrderBy = "ResName";
                mOrderByDesc = "";
                break;
            case ResIDDesc:
                mOrderBy = "ResName";
                mOrderByDesc = "Desc";
                break;
            case WareHouse:
                mOrderBy = "WareHouseName";
                mOrderByDesc = "";
                break;
            case WareHouseDesc:
                mOrderBy = "WareHouseName";
                mOrderByDesc = "Desc";
                break;
            // Any other value shows a message and sends no request, leaving the list cleared.
            default:
                ToastUtils.showLong(getActivity(), "排序失败");
                return;
        }

        requestData(mWareHouseName, mResName, mDeptID, mProviderID, mStartDate, mEndDate, mKey, mOrderBy, mOrderByDesc, pageIndex);
    }

    //onClick为控件增加图标
    public void SetTextViewDraw(TextView tv, Common.eArrow eArrow) {
        // When another header is chosen, the old one loses its arrow and its tag is set to "0", so
        // its next click starts again from descending.
        if (tvDefaultSort != tv) {
            //原来的还原
            tvDefaultSort.setCompoundDrawables(null, null, null, null);
            tvDefaultSort.setTag("0");
            //替换tvDefaultSort
            tvDefaultSort = tv;
        }
        Drawable drawable = null;
        if (eArrow == Common.eArrow.DOWN) {
            drawable = getResources().getDrawable(R.drawable.ic_sort_down);// 获取图片文件
        } else {
            drawable = getResources().getDrawable(R.drawable.ic_sort_up);// 获取图片文件
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());// 必须设置图片大小，否则不显示
        tv.setCompoundDrawables(null, null, drawable, null);// 设置图片到控件右侧
    }


}
