/*
 * Shows a searchable list of warehouse stock rows. Submitting a keyword in the SearchView stores
 * it in mKey and calls init, which asks RestService2 for matching CKT_WareHouseRes rows on an IO
 * thread and handles the reply on the main thread. A non-empty reply replaces mData, is sorted by
 * Number descending, and goes into a WareHouseResListAdapter that is built once and reused
 * afterwards. Tapping the number header flips the sort between descending and ascending; the
 * header's tag tracks the order and SetTextViewDraw draws the matching arrow. A 403 reply sends
 * the user to LoginActivity, and onDestroy unsubscribes the latest request.
 */
package com.evlalor.mims.mimsapp.activity.sale;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SearchView;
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
import com.evlalor.mims.mimsapp.LoginActivity;
import com.evlalor.mims.mimsapp.Model.CKT_WareHouseRes;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WareHouseResNumActivity extends BaseActivity {

    @BindView(R.id.sv_key)
    SearchView svKey;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_header_number)
    TextView tvHeaderNumber;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    public MyApplication myApp;
    private RestService2 restService;
    /**
     * Search keyword sent with every request; init runs only after a submit has set it.
     */
    private String mKey = "";
    List<CKT_WareHouseRes> mData = new ArrayList<CKT_WareHouseRes>();//rv的数据源
    WareHouseResListAdapter myAdapter = null;//rv的adapter
    /**
     * Handle of the latest request started by init, kept so onDestroy can stop its callbacks.
     */
    private Subscription mSubscription;

    @Override
    protected int initContentView() {
        return R.layout.activity_ware_house_res_num;
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("商品库存");
        myApp = (MyApplication) getApplication();
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        svKey.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Each submit replaces the keyword and starts a fresh request; returning false
                // leaves the SearchView's default submit handling in place.
                mKey = s;
                init();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Typing alone does nothing; only a submit queries the server.
                return false;
            }
        });

        // tvDefaultSort starts as the number header, so SetTextViewDraw on that same header skips
        // the step that clears a previous column.
        tvDefaultSort = tvHeaderNumber;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the latest request so its callbacks do not show toasts or touch views after the
        // activity is gone.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void init() {
        // A new cancelable loading dialog is built for each request; it is shown in onStart and
        // dismissed in onCompleted or onError.
        final Dialog pd = new Dialog(this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");
        // The call runs on an IO thread and the Subscriber methods run on the main thread, so they
        // can update views directly.
        mSubscription = restService.getService().getWareHouseResCount(MyApplication.getBaseName(), mKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CKT_WareHouseRes>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        try {
                            pd.show();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onCompleted() {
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
                        // A 403 means the login ticket is no longer accepted, so the user sees a
                        // notice, LoginActivity opens and this screen closes; any other error
                        // shows its message.
                        if (e instanceof HttpException) {
                            if (((HttpException) e).code() != 403) {
                                //不等于403直接显示错误消息
                                Toast.makeText(WareHouseResNumActivity.this, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
                            } else {//等于403转向登录界面
                                Toast.makeText(WareHouseResNumActivity.this, "帐号登录已失效，请重新登录", Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(WareHouseResNumActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            Toast.makeText(WareHouseResNumActivity.this, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(List<CKT_WareHouseRes> data) {
                        // An empty result only shows a notice; mData and the list keep whatever
                        // the previous search loaded.
                        if (data.size() == 0) {
                            Toast.makeText(WareHouseResNumActivity.this, "没有查询到相关商品！", Toast.LENGTH_LONG).show();
                            return;
                        }
                        mData = data;

                        // Every new result starts sorted by Number descending, with tag "1" and an
                        // up arrow, so the first header tap after a load switches to ascending.
                        tvHeaderNumber.setTag("1");
                        SetTextViewDraw(tvHeaderNumber, Common.eArrow.UP);
                        sortInfo(MyApplication.eSort.NumberDesc);

                        LinearLayoutManager layoutManager = new LinearLayoutManager(WareHouseResNumActivity.this);
                        rvList.setLayoutManager(layoutManager);
                        DividerItemDecoration itemDecoration = new DividerItemDecoration(WareHouseResNumActivity.this, DividerItemDecoration.VERTICAL);//创建分割线
                        itemDecoration.setDrawable(ContextCompat.getDrawable(WareHouseResNumActivity.this, R.drawable.item_divider));
                        // The divider is added only on the first non-empty load, while myAdapter
                        // is still null, so repeated searches do not stack dividers.
                        if (myAdapter == null) {
                            rvList.addItemDecoration(itemDecoration);
                        }
                        // Later loads reuse the adapter and hand it the new list instead of
                        // creating another one.
                        if (myAdapter != null) {
                            myAdapter.setData(mData);
                            return;
                        }
                        myAdapter = new WareHouseResListAdapter(WareHouseResNumActivity.this, mData);
                        rvList.setAdapter(myAdapter);

                    }
                });
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled, but only the home button acts, by closing the
        // screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    /**
     * 排序数据
     *
     * @param column 字段名称
     */
    private void sortInfo(final MyApplication.eSort column) {
        //定义比较器
        Comparator<CKT_WareHouseRes> comparator = new Comparator<CKT_WareHouseRes>() {        //实现排序的比较器
            // Columns ending in Desc swap the operands to reverse the order. For example, with
            // Number values 5 and 9, NumberDesc compares 9 to 5, which is positive, so 9 sorts
            // first. Any unlisted column returns 0, and the sort leaves the order as it was.
            public int compare(CKT_WareHouseRes Customerm1, CKT_WareHouseRes Customerm2) {
                int code;
                switch (column) {
                    case Number:
                        code = Customerm1.Number.compareTo(Customerm2.Number);
                        break;
                    case LPrice:
                        code = Customerm1.LPrice.compareTo(Customerm2.LPrice);
                        break;
                    case KPrice:
                        code = Customerm1.KPrice.compareTo(Customerm2.KPrice);
                        break;
                    case NumberDesc:
                        code = Customerm2.Number.compareTo(Customerm1.Number);
                        break;
                    case LPriceDesc:
                        code = Customerm2.LPrice.compareTo(Customerm1.LPrice);
                        break;
                    case KPriceDesc:
                        code = Customerm2.KPrice.compareTo(Customerm1.KPrice);
                        break;
                    default:
                        code = 0;
                        break;
                }
                return code;
            }
        };
        //排序
        try {
            // Sorts mData in place; callers then pass it to the adapter's setData to redraw the
            // rows.
            Collections.sort(mData, comparator);
        } catch (Exception e) {
        }

    }

    /**
     * Must be non-null before SetTextViewDraw runs; initData sets it.
     */
    private TextView tvDefaultSort;//默认排序项(记录上次排序项)

    @OnClick({R.id.rl_back, R.id.tv_header_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back://返回

                finish();
                break;


            case R.id.tv_header_number:
                // A tag of null or "0" means ascending or not yet sorted, so the tap switches to
                // descending and sets "1"; a tag of "1" switches back to ascending and sets "0".
                if (view.getTag() == null || view.getTag().equals("0")) {
                    view.setTag("1");
                    SetTextViewDraw(tvHeaderNumber, Common.eArrow.UP);
                    sortInfo(MyApplication.eSort.NumberDesc);
                } else {
                    view.setTag("0");
                    SetTextViewDraw(tvHeaderNumber, Common.eArrow.DOWN);
                    sortInfo(MyApplication.eSort.Number);
                }
                // The adapter exists only after a non-empty load. Before that, a tap only changes
                // the tag and arrow, and the next load resets both.
                if (myAdapter != null) {
                    myAdapter.setData(mData);
                }
                break;
        }
    }

    /**
     * 储存选中排序TextView
     *
     * @param tvSort 排序的TextView
     * @param eowid  箭头方向
     */
    public void SetTextViewDraw(TextView tvSort, Common.eArrow eowid) {
        // Switching to a different column clears the old column's arrow and resets its tag to "0"
        // before the new column becomes current.
        if (tvDefaultSort != tvSort) {//判断是否点的一列
            tvDefaultSort.setCompoundDrawables(null, null, null, null);
            tvDefaultSort.setTag("0");
            tvDefaultSort = tvSort;
        }
        int ResourceId;
        // DOWN draws ic_sort_down; every other value draws ic_sort_up.
        if (eowid == Common.eArrow.DOWN) {
            ResourceId = R.drawable.ic_sort_down;
        } else {
            ResourceId = R.drawable.ic_sort_up;
        }
        // setCompoundDrawables draws with the drawable's own bounds, which are empty until set, so
        // the next step gives it its minimum size.
        Drawable Icon = getResources().getDrawable(ResourceId);
        // 这一步必须要做,否则不会显示.
        Icon.setBounds(0, 0, Icon.getMinimumWidth(), Icon.getMinimumHeight());
        //画到右边
        tvSort.setCompoundDrawables(null, null, Icon, null);
    }

}
