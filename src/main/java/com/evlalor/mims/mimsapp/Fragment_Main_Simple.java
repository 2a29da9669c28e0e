/*
 * Drives the app's home screen. It has a header with today's sales, month-to-date sales, profit or
 * quantity, and total stock, and below it a three-column grid of shortcut tiles. onCreateView
 * binds the views and builds the grid through InitView. Becoming visible, or receiving the
 * MY_NOTIFICATION broadcast, starts server queries through RestService2 on an IO thread, and their
 * results are written on the main thread into both the header views and cached strings. The eye
 * icon's tag ("0" hidden, anything else shown) decides whether the real figures or star
 * placeholders appear. Tile choice is stored as JSON in MyApplication and filtered by IsShow, and
 * GotoFunction maps each tile to its screen.
 */
package com.evlalor.mims.mimsapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.reflect.TypeToken;
import com.evlalor.mims.mimsapp.Model.CWareHouse;
import com.evlalor.mims.mimsapp.Rank.RankListActivity;
import com.evlalor.mims.mimsapp.Rank.SalerRank;
import com.evlalor.mims.mimsapp.Rank.SalerRankActivity;
import com.evlalor.mims.mimsapp.Rank.SalerRankDetailActivity;
import com.evlalor.mims.mimsapp.activity.cg.AcceptActivity;
import com.evlalor.mims.mimsapp.activity.cg.BuyActivity;
import com.evlalor.mims.mimsapp.activity.cg.BuyOrderActivity;
import com.evlalor.mims.mimsapp.activity.cg.BuyOrderSearchActivity;
import com.evlalor.mims.mimsapp.activity.cg.BuySearchActivity;
import com.evlalor.mims.mimsapp.activity.finance.BankActivity;
import com.evlalor.mims.mimsapp.activity.finance.BookOtherAcceptActivity;
import com.evlalor.mims.mimsapp.activity.finance.BookOtherPayActivity;
import com.evlalor.mims.mimsapp.activity.finance.CashActivity;
import com.evlalor.mims.mimsapp.activity.finance.CashToBankActivity;
import com.evlalor.mims.mimsapp.activity.finance.ClientActivity;
import com.evlalor.mims.mimsapp.activity.finance.ProviderActivity;
import com.evlalor.mims.mimsapp.activity.report.PuHuoSearchActivity;
import com.evlalor.mims.mimsapp.activity.report.SaleOrderSearchActivity;
import com.evlalor.mims.mimsapp.activity.sale.PuhuoActivity;
import com.evlalor.mims.mimsapp.activity.sale.Sale2Activity;
import com.evlalor.mims.mimsapp.activity.sale.SaleActivity;
import com.evlalor.mims.mimsapp.activity.sale.SaleExActivity;
import com.evlalor.mims.mimsapp.activity.sale.SaleExchangeActivity;
import com.evlalor.mims.mimsapp.activity.sale.SaleOrderActivity;
import com.evlalor.mims.mimsapp.activity.sale.SaleReturnActivity;
import com.evlalor.mims.mimsapp.bean.AppConfigBean;
import com.evlalor.mims.mimsapp.constants.GStr;
import com.evlalor.mims.mimsapp.drapdrop.FuncSubject;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;
import com.evlalor.mims.mimsapp.util.LogUtil;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class Fragment_Main_Simple extends Fragment {
    /**
     * 通知消息
     */
    private static final String MY_NOTIFICATION = "com.android.example.MY_NOTIFICATION";
    /**
     * Request code passed when opening SelectFunctionActivity; onActivityResult rebuilds the grid
     * only when this code comes back together with RESULT_DONE.
     */
    public static final int REQUEST_FUNC = 23 ;
    /**
     * Holds 99, the same number the grid uses as the index of the "更多" tile and that the tile
     * click handler compares against to open the picker.
     */
    public static final int MORE_FUNC = 99 ;
    /**
     * 启动通知的广播
     */

    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch(action) {
                case MY_NOTIFICATION:
                    LogUtil.d("收到更新通知");
                    // Only the sales figures are refreshed here; the stock total is reloaded only
                    // when the fragment becomes visible.
                    InitTopView();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Created lazily by whichever query method runs first, using the server URL and ticket read at
     * that moment; every later query reuses the same instance.
     */
    public RestService2 restService;
    /**
     * Collects every in-flight query so onDestroyView can cancel them all before the bound views
     * are released.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Rebuilt from scratch on every InitView call and then set on the RecyclerView.
     */
    QuickAdapter<FuncSubject> adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // 注册广播
        IntentFilter filter = new IntentFilter(MY_NOTIFICATION);
        // Registration uses the context passed to onAttach, while onDetach unregisters through
        // getActivity().
        context.registerReceiver(myReceiver, filter);
    }

    Unbinder unbinder;

    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.ll_WareHouseNum)
    LinearLayout llWareHouseNum;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_TodayMoney)
    TextView tvTodayMoney;
    @BindView(R.id.tv_MonthMoney)
    TextView tvMonthMoney;
    @BindView(R.id.tv_MonthProfit)
    TextView tvMonthProfit;
    @BindView(R.id.tv_WareHouseNum)
    TextView tvWareHouseNum;
    @BindView(R.id.iv_secret)
    ImageView ivSecret;
    @BindView(R.id.ll_MonthMoney)
    LinearLayout llMonthMoney;
    @BindView(R.id.ll_MonthProfit)
    LinearLayout llMonthProfit;
    @BindView(R.id.ll_SaleInfo)
    LinearLayout llSaleInfo;


    View view;
    MainActivity father;
    MyApplication myApp;
    @BindView(R.id.tv_Title_Profit)
    TextView tvTitleProfit;
    /**
     * Last computed header strings, kept so the eye toggle can restore real values after hiding
     * them; they stay null until the matching query has returned.
     */
    private String mTodaySaleMoney;
    private String mMonthSaleMoney;
    private String mMonthProfit;
    /**
     * Starts empty, so revealing the figures before the stock query has answered shows a blank
     * stock value.
     */
    private String mTotalWareHouse = "";//总库存

    public Fragment_Main_Simple() {
        // Required empty public constructor
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState ) {
        // Inflate the layout for this fragment
        view =  inflater.inflate(R.layout.fragment_main_simple, container, false);
        // Binding has to happen before mainTitle and recyclerview are touched just below and in
        // InitView.
        unbinder = ButterKnife.bind(this, view);
        // The host activity is also used as the Context for every Intent built in GotoFunction.
        father= (MainActivity) getActivity();
        myApp= (MyApplication) father.getApplication();
        mainTitle.setText(MyApplication.getEnterName());
        InitView();

        return view;
    }

    /**
     * 顶上补充信息
     */
    private void InitTopView() {
        // When isSysState is true, the queries carry no department or salesperson filter and total
        // every row returned.
        boolean isChainStoreManager = MyApplication.isSysState();

        String today = DateTimeUtil.getToday();
        if (isChainStoreManager){
            // The last argument selects the output: 1 fills today's figure, 2 fills the
            // month-to-date figures, running from the first date of the month to today.
            Search("", "",today,today,1);
            String firstDate = DateTimeUtil.getFirstDate();
            Search("", "",firstDate,today,2);
        }else {
            // When the server URL contains this fixed substring, the whole sales block is hidden
            // and no sales query is sent.
            if(MyApplication.getServerUrl().contains("310b5bff5c")){
                llSaleInfo.setVisibility(View.GONE);
            }else {
                String departId = MyApplication.getDeptID();
                // Filtered to the user's department, and the user id is matched against each
                // returned row inside Search's onNext.
                Search(departId, MyApplication.getUserId_2(),today,today,1);
                String firstDate = DateTimeUtil.getFirstDate();
                Search(departId, MyApplication.getUserId_2() ,firstDate,today,2);
            }
        }
    }

    /**
     * Two paths build the tiles. With no saved selection, it takes the first permitted functions
     * in GStr order and saves them. With a saved selection, it replays the saved indexes. In both
     * cases a "更多" tile is appended at the end.
     */
    private void InitView() {
        String strPrivilege = MyApplication.getPrivilege();
        boolean sysState = MyApplication.isSysState();
        // 处理不同功能显示
        //显示最常用的8个功能
        List<FuncSubject>  functionList = new ArrayList<>();
        String selectFunc = MyApplication.getSelectFunc();



        AppConfigBean appConfigObj = MyApplication.getAppConfigObj();
        boolean beBuy2 = false;
        if (appConfigObj!=null){
            beBuy2 = appConfigObj.isBeBuy2();
        }

        // Default selection: showcount is counted before the limit check, so the ninth permitted
        // function ends the loop. For example, if indexes 0–11 are all permitted, tiles 0–7 are
        // added, and at i = 8 showcount becomes 9 and the loop breaks.
        if (TextUtils.isEmpty(selectFunc) ){
            int showcount = 0;
            for (int i = 0; i < GStr.titles.length; i++) {
                // 不在总公司时，隐藏部分功能
                if (!IsShow(strPrivilege, sysState, GStr.eFunc.values()[i])) continue;
                showcount++;
                if (showcount> 8){
                    break;
                }
                String str =  GStr.titles[i];

                // Only the label changes when beBuy2 is set; the index stays the same, so tapping
                // the tile still reaches the BUY case in GotoFunction.
                if (str.equals("采购入库") && beBuy2){
                    str = "采购挂单";
                }

                functionList.add(new FuncSubject(str,GStr.images[i],i,0));
            }
            // Saving the default means it is computed only once; later calls take the else branch
            // and replay this list.
            String json = MyApplication.getGson().toJson(functionList, new TypeToken<List<FuncSubject>>() {
            }.getType());
            MyApplication.setSelectFunc(json);
        }else{
            // Only each saved entry's index is used. Title and image are taken afresh from GStr,
            // and entries the privilege check now rejects are skipped for display but stay in the
            // saved JSON.
            List<FuncSubject> lst = MyApplication.getGson().fromJson(selectFunc, new TypeToken<List<FuncSubject>>() {
            }.getType());
            for (int i = 0; i < lst.size(); i++) {
                FuncSubject fs = lst.get(i);
                // 不在总公司时，隐藏部分功能
                if (!IsShow(strPrivilege, sysState, GStr.eFunc.values()[fs.getIndex()])) continue;
                String str =  GStr.titles[fs.getIndex()];
                if (str.equals("采购入库") && beBuy2){
                    str = "采购挂单";
                }
                functionList.add(new FuncSubject(str,GStr.images[fs.getIndex()],fs.getIndex(),0));
            }
        }
        // Always added last, outside the saved selection, with index 99, which the click handler
        // checks before treating an index as an eFunc ordinal.
        functionList.add(new FuncSubject("更多",R.drawable.ic_warehousedetail_fx,99,0));
        // Three columns, so a full default of eight tiles plus "更多" fills a 3×3 grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),3);
        recyclerview.setLayoutManager(gridLayoutManager);
        adapter = new QuickAdapter<FuncSubject>(functionList) {


            @Override
            public void convert(VH vh, FuncSubject data, int position) {
                ImageView imageView = vh.getView(R.id.iv_function);
                imageView.setBackgroundResource(data.getImg());
                vh.setText(R.id.tv_title,data.getTitle());
                // The listener is replaced on every bind, so a recycled holder always acts on the
                // data item it currently shows.
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view2) {
                        if (data.getIndex()==99){
                            Intent intent = new Intent(getContext(), SelectFunctionActivity.class);
                            startActivityForResult(intent,REQUEST_FUNC);
                        }else {
                            // Turns the stored index back into the enum by ordinal, which relies
                            // on the same ordering that InitView uses.
                            GotoFunction(GStr.eFunc.values()[data.getIndex()]);
                        }

                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_function;
            }
        };
        recyclerview.setAdapter(adapter);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed with any other result leaves the current grid untouched; on RESULT_DONE,
        // InitView re-reads getSelectFunc and builds a new adapter.
        if (requestCode==REQUEST_FUNC&&resultCode==SelectFunctionActivity.RESULT_DONE){
            InitView();
        }
    }

    /**
     * Returns true unless the user is not isSysState and the privilege string lacks the code for
     * that function; isSysState users see everything. Codes are found by substring contains, and
     * functions with no case here, such as SALERANK or STOCKTAKING, are always shown. Example: for
     * RESINFO, a non-isSysState user sees the tile if the string contains either RESINFO or
     * RESINFO_FX.
     */
    public static boolean  IsShow(String strPrivilege,boolean sysState, GStr.eFunc func){
        boolean bNotShow = false;
        switch (func){
            case RESINFO:
                if (!sysState && (!strPrivilege.contains(MainActivity.RESINFO) &&
                        !strPrivilege.contains(MainActivity.RESINFO_FX))
                )
                    bNotShow = true;
                break;
            case PUHUOSEARCH:
                if (!sysState && !strPrivilege.contains(MainActivity.PUHUOSEARCH))
                    bNotShow = true;
                break;
            case PUHUOOUT:
                if (!sysState && !strPrivilege.contains(MainActivity.PUHUOOUT))
                    bNotShow = true;
                break;
            case BUYORDERSEARCH:
                // Either the distribution or the chain variant of the purchase-order search
                // privilege is enough.
                if (!sysState && (
                        !strPrivilege.contains(MainActivity.BUYORDERSEARCH_FENXIAO) &&
                        !strPrivilege.contains(MainActivity.BUYORDERSEARCH_LIANSUO)
                ))
                    bNotShow = true;
                break;
            case BUYORDER:
                if (!sysState && !strPrivilege.contains(MainActivity.BUYORDER))
                    bNotShow = true;
                break;
            case BUYSEARCH:
                if (!sysState && !strPrivilege.contains(MainActivity.BUYSEARCH))
                    bNotShow = true;
                break;
            case BUYPAY:
                if (!sysState && !strPrivilege.contains(MainActivity.BUYPAY))
                    bNotShow = true;
                break;
            case SALE:
                if (!sysState && !strPrivilege.contains(MainActivity.SALE))
                    bNotShow = true;
                break;
            case BUY:
                if (!sysState && !strPrivilege.contains(MainActivity.BUY))
                    bNotShow = true;
                break;
            case SALEEXCHANGE:
                if (!sysState && !strPrivilege.contains(MainActivity.SALEEXCHANGE))
                    bNotShow = true;
                break;
            case SALERETURN:
                if (!sysState && !strPrivilege.contains(MainActivity.SALERETURN))
                    bNotShow = true;
                break;
            case SALEACCEPT:
                if (!sysState && !strPrivilege.contains(MainActivity.SALEACCEPT))
                    bNotShow = true;
                break;
            case SALEORDER:
                if (!sysState && !strPrivilege.contains(MainActivity.SALEORDER))
                    bNotShow = true;
                break;
            // The cash/bank transfer tile is gated by the BANKTOCASH code.
            case CASHBANK:
                if (!sysState && !strPrivilege.contains(MainActivity.BANKTOCASH))
                    bNotShow = true;
                break;
            // PAYACCOUNT and OTHERPAY share one gate, so both tiles appear or vanish together on
            // BOOKOTHERPAY.
            case PAYACCOUNT:
            case OTHERPAY:
                if (!sysState && !strPrivilege.contains(MainActivity.BOOKOTHERPAY))
                    bNotShow = true;
                break;
            case CASHACCOUNT:
                if (!sysState && !strPrivilege.contains(MainActivity.CASH))
                    bNotShow = true;
                break;
            case BANKACCOUNT:
                if (!sysState && !strPrivilege.contains(MainActivity.BANK))
                    bNotShow = true;
                break;
            case CLIENTACCOUNT:
                if (!sysState && !strPrivilege .contains(MainActivity.CLIENT))
                    bNotShow = true;
                break;
            case PROVIDERACCOUNT:
                if (!sysState && !strPrivilege.contains( MainActivity.PROVIDER))
                    bNotShow = true;
                break;
            case OTHERACCEPT:
                if (!sysState && !strPrivilege.contains(MainActivity.BOOKOTHERACCEPT))
                    bNotShow = true;
                break;
            case WAREHOUSEACCOUNT:
                if (!sysState && !strPrivilege.contains(MainActivity.WAREHOUSE))
                    bNotShow = true;
                break;
            case TRACE:
                if (!sysState && !strPrivilege.contains(MainActivity.TRACE))
                    bNotShow = true;
                break;
            case SALESEARCH:
                if (!sysState && !strPrivilege.contains(MainActivity.SALESEARCH))
                    bNotShow = true;
                break;
            case SALEORDERSEARCH:
                // 售单查询
                if (!sysState && (
                        !strPrivilege.contains(MainActivity.SALEORDERSEARCH_FENXIAO)
                                &&
                                !strPrivilege.contains(MainActivity.SALEORDERSEARCH_LIANSUO)
                ))
                    bNotShow = true;
                break;
            case WAREHOUSEDETAIL:
                if (!sysState && !strPrivilege.contains(MainActivity.WAREHOUSEDETAIL1))
                    bNotShow = true;
                break;
            case RESMOVE:
                if (!sysState && !strPrivilege.contains(MainActivity.RESMOVE))
                    bNotShow = true;
                break;


        }

        // bNotShow only ever goes from false to true, so the result is simply its negation.
        if (bNotShow){
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Header data is refreshed each time the fragment is reported visible, not in onResume, and
     * each refresh sends up to three queries.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            InitTopView();
            // Stock is queried with only the department filter set; every other filter is empty or
            // false.
            getWareHouseNum("", MyApplication.getDeptID(),  "", "", false, false, "", "", "");
        }
    }

    private void GotoFunction(GStr.eFunc func) {
        switch (func){
            case RESINFO:
                Intent intent = new Intent(father,ResNameListActivity.class);
                intent.putExtra("ResEdit",true);
                intent.putExtra("showall",false);
                startActivity(intent);
                break;
            case PUHUOSEARCH:
                startActivity(new Intent(father, PuHuoSearchActivity.class));
                break;
            case PUHUOOUT:
                startActivity(new Intent(father, PuhuoActivity.class));
                break;
            case BUYORDERSEARCH:
                startActivity(new Intent(father,BuyOrderSearchActivity.class));
                break;
            case BUYORDER:
                startActivity(new Intent(father,BuyOrderActivity.class));
                break;
            case BUYSEARCH:
                startActivity(new Intent(father,BuySearchActivity.class));
                break;
            case BUYPAY:
                startActivity(new Intent(father,PayActivity.class));
                break;
            // isSale2 takes priority over the edition check; if it is false and the edition is
            // neither LIANSUO nor FENXIAO, nothing opens.
            case SALE:
                if(MyApplication.isSale2()){
                    startActivity(new Intent(father,Sale2Activity.class));
                }else if(MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO){
                    startActivity(new Intent(father,SaleExActivity.class));
                }else if(MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.FENXIAO){
                    startActivity(new Intent(father,SaleActivity.class));
                }
                break;
            case BUY:
                startActivity(new Intent(father,BuyActivity.class));
                break;

            case SALEEXCHANGE:
                startActivity(new Intent(father,SaleExchangeActivity.class));
                break;
            case SALERETURN:
                startActivity(new Intent(father,SaleReturnActivity.class));
                break;
            case SALEACCEPT:
                startActivity(new Intent(father,AcceptActivity.class));
                break;

            case SALEORDER:
                // 限制开单时间
                if (MyApplication.getPrivilege().indexOf(MainActivity.SALEORDERNOLIMIT) == -1) {
                    String appConfig = MyApplication.getAppConfig();
                    if (!TextUtils.isEmpty(appConfig)) {
                        AppConfigBean appBean = MyApplication.getGson().fromJson(appConfig, AppConfigBean.class);
                        String dtStr = DateTimeUtil.GetHourAndMinute();
                        // Plain string comparison, which orders correctly only while the clock
                        // text and the configured times share one fixed-width hour-and-minute
                        // form. For example, "07:30" against a window of "08:00"–"20:00" is less
                        // than the start, so the toast appears.
                        if (dtStr.compareTo(appBean.getSaleOrderStartTime()) < 0 ||
                                dtStr.compareTo(appBean.getSaleOrderEndTime()) > 0) {
                            ToastUtils.showLong(father,
                                    "开单时间" + appBean.getSaleOrderStartTime() + "到" + appBean.getSaleOrderEndTime() + " 现在不能开单");
                            // Returning here skips the startActivity below, so the order screen
                            // does not open outside the window.
                            return;
                        }
                    }
                }

                startActivity(new Intent(father,SaleOrderActivity.class));
                break;

            case CASHBANK:
                startActivity(new Intent(father,CashToBankActivity.class));
                break;
            case PAYACCOUNT:
                startActivity(new Intent(father,BookOtherPayActivity.class));
                break;
            case OTHERPAY:
                startActivity(new Intent(father,OtherPayActivity.class));
                break;
            case CASHACCOUNT:
                startActivity(new Intent(father,CashActivity.class));
                break;
            case BANKACCOUNT:
                startActivity(new Intent(father,BankActivity.class));
                break;
            case CLIENTACCOUNT:
                startActivity(new Intent(father,ClientActivity.class));
                break;
            case PROVIDERACCOUNT:
                startActivity(new Intent(father,ProviderActivity.class));
                break;
            case OTHERACCEPT:
                startActivity(new Intent(father,BookOtherAcceptActivity.class));
                break;
            case WAREHOUSEACCOUNT:
                startActivity(new Intent(father,WareHouseActivity.class));
                break;
            case TRACE:
                startActivity(new Intent(father,TraceActivity.class));
                break;

            case SALESEARCH:
                startActivity(new Intent(father,SaleSearchActivity.class));
                break;
            case SALEORDERSEARCH:
                startActivity(new Intent(father,SaleOrderSearchActivity.class));
                break;
            case WAREHOUSEDETAIL:
                // This entry passes showall = true, unlike the header stock click, which opens the
                // same activity with no extra.
                Intent intent2 = new Intent(father,WareHouseDetailActivity.class);
                intent2.putExtra("showall",true);
                startActivity(intent2);
                break;
            case RESMOVE:
                startActivity(new Intent(father,ResMoveActivity.class));
                break;
            case SALERANK:
                startActivity(new Intent(father,RankListActivity.class));
                break;
            case STOCKTAKING:    //库存盘点
                startActivity(new Intent(father,StockTakingActivity.class));
                break;

        }
    }




    /**
     * 查询库存
     */
    private void getWareHouseNum(final String NodeFilter,
                                 final String CustomerFilter,
                                 final String processfilter,
                                 final String resfilter,
                                 final boolean warenumchecked,   final boolean filter,
                                 final String startdate, final String enddate, final String storefilter
    )
    {
        // Lazy creation shared with Search; the query is subscribed on an IO thread and observed
        // on the main thread so onNext may touch views.
        if (restService==null)
            restService = new RestService2(MyApplication.getServerUrl(),MyApplication.getTicket());


        //耗时操作要放在子线程
        subscriptions.add(restService.getService().getWareHouseList(MyApplication.getBaseName(),NodeFilter,CustomerFilter,processfilter, resfilter, warenumchecked, filter, startdate, enddate, storefilter).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<CWareHouse>>() {

            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onCompleted() {

            }

            // Failures are dropped, so the stock view and mTotalWareHouse keep whatever they last
            // held.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<CWareHouse> wareHouseList) {
                String strPrivilege = MyApplication.getPrivilege();
                // Sums the Number field of every warehouse row into an int; for example, rows of
                // 10, 5 and 0 give "15".
                int totalinventory = 0 ;
                for (CWareHouse item : wareHouseList) {
                    totalinventory += item. Number;
                }

                // Stays "**" for a non-isSysState user without the WAREHOUSE code, so even
                // revealing the figures shows stars.
                String strWarehouseValue ="**";
                if ( MyApplication.isSysState())
                {
                    strWarehouseValue = "" + totalinventory;

                }else  {
                    if (strPrivilege.indexOf(MainActivity.WAREHOUSE) != -1)
                    {
                        strWarehouseValue = "" + totalinventory;
                    }
                }
                // Cached whether or not the figures are hidden, so the eye toggle can reveal it
                // later.
                mTotalWareHouse = strWarehouseValue;
                // Tag "0" means hidden; a null tag does not equal "0", so the value shows.
                if ("0".equals(ivSecret.getTag())){
                    tvWareHouseNum.setText("**");
                }else {
                    tvWareHouseNum.setText(strWarehouseValue);
                }
            }
        }));

    }

    /**
     *
     * @param nHandID  业务员
     */
    private void Search(final String deptId,final String nHandID, String  startDate,String endDate, final  int mIndex) {
        // Same lazy creation as getWareHouseNum; whichever query runs first creates the service.
        if (restService == null)
            restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        // nHandID is not sent to the server; only the department narrows the request, and the
        // per-salesperson choice is made on the returned rows.
        subscriptions.add(restService.getService().getSalerRankList(MyApplication.getBaseName(), deptId, "", startDate,endDate, "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<SalerRank>>() {
            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onCompleted() {

            }

            // Errors are ignored, leaving the previous header text and cached strings in place.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<SalerRank> salerRankList) {
                String strPrivilege = MyApplication.getPrivilege();
                BigDecimal totalMoney = new BigDecimal(0);
                BigDecimal totalProfit = new BigDecimal(0);
                int totalNum = 0;
                for (SalerRank salerRank : salerRankList) {
                    // With a hand id, the first row whose HandID matches ignoring case supplies
                    // the totals, replacing rather than adding, and the loop stops; if none
                    // matches, the totals stay zero. Without one, every row is summed. Example:
                    // money 100 and 50 with profit 20 and null gives 150 money and 20 profit.
                    if (!TextUtils.isEmpty(nHandID)) {

                        if (nHandID.compareToIgnoreCase(salerRank.getHandID()) == 0) {
                            totalMoney = salerRank.getMoney();
                            if (salerRank.getProfit()!=null) {
                                totalProfit = salerRank.getProfit();
                            }
                            totalNum = salerRank.getNumber().intValue();
                            break;
                        }

                    } else {
                        totalMoney = totalMoney.add(salerRank.getMoney());
                        if (salerRank.getProfit()!=null) {
                            totalProfit = totalProfit.add(salerRank.getProfit());
                        }

                        totalNum += salerRank.getNumber().intValue();
                    }
                }
                //今日
                if (mIndex == 1) {
                    String todayMoney = "**";
                    if (MyApplication.isSysState()) {
                        todayMoney = Common.ZeroFormat(totalMoney);
                    } else {
                        if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO &&
                                (strPrivilege.indexOf(MainActivity.SALEDETAILTRACE) != -1 )
                        ) {
                            todayMoney = Common.ZeroFormat(totalMoney);
                        }else if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.FENXIAO &&
                                (strPrivilege.indexOf(MainActivity.SALEDETAILTRACE) != -1 )
                        ) {
                            todayMoney = Common.ZeroFormat(totalMoney);
                        }
                    }
                    mTodaySaleMoney = todayMoney;
                    // Written through the current eye state; the cached value is stored either way
                    // so revealing can restore it.
                    tvTodayMoney.setText("0".equals(ivSecret.getTag()) ? "*.**" : todayMoney);


                } else {
                    String strMoneyValue = "**";
                    String strProfitValue = "**";
                    // Month result: money follows the same rule as today's figure, and profit for
                    // non-isSysState users needs the SHOW_LIRUN code.
                    if (MyApplication.isSysState()) {
                        strMoneyValue = Common.ZeroFormat(totalMoney);
                        strProfitValue = Common.ZeroFormat(totalProfit);
                    }else {
                        if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO &&
                                (strPrivilege.indexOf(MainActivity.SALEDETAILTRACE) != -1 )
                        ) {
                            strMoneyValue = Common.ZeroFormat(totalMoney);
                        }
                        if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.FENXIAO &&
                                (strPrivilege.indexOf(MainActivity.SALEDETAILTRACE) != -1 )
                        ) {
                            strMoneyValue = Common.ZeroFormat(totalMoney);
                        }

                        if (strPrivilege.indexOf(MainActivity.SHOW_LIRUN) != -1
                        ) {
                            strProfitValue = Common.ZeroFormat(totalProfit);
                        }
                    }
                    // For non-isSysState users the third header figure is relabelled as monthly
                    // quantity and later filled with totalNum rather than profit.
                    if (!MyApplication.isSysState())
                    {
                        tvTitleProfit.setText("本月销量");

                    }
                    // While hidden, only placeholders are written, and the month caches are left
                    // as they were.
                    if ("0".equals(ivSecret.getTag())){
                        tvTodayMoney.setText("*.**");
                        tvMonthMoney.setText("*.**");
                        if (!MyApplication.isSysState())
                        tvMonthProfit.setText("**");
                        else
                            tvMonthProfit.setText("*.**");
                        tvWareHouseNum.setText("**");
                    }else {
                        mMonthSaleMoney = strMoneyValue;
                        mMonthProfit = strProfitValue;
                        tvMonthMoney.setText(strMoneyValue);
                        if (!MyApplication.isSysState()) {
                            // The quantity replaces the profit in both the view and the
                            // mMonthProfit cache, so revealing later shows the quantity.
                            tvMonthProfit.setText(totalNum+"");
                            mMonthProfit =totalNum+"";
                        }
                        else
                            tvMonthProfit.setText(strProfitValue);
                    }
                }
            }
        }));

    }
    /**
     * Header taps open ranking screens for the same date range the figure covers, open the stock
     * detail, or toggle the eye mask.
     */
    @OnClick({R.id.iv_secret, R.id.ll_MonthMoney,R.id.ll_WareHouseNum, R.id.ll_MonthProfit
            ,R.id.tv_TodayMoney})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_TodayMoney:

                // isSysState users get the ranking of all salespeople for today; others get their
                // own detail, identified by user id and name.
                if (MyApplication.isSysState())
                {
                    Intent i = new Intent(getContext(),SalerRankActivity.class);
                    i.putExtra("startdate",DateTimeUtil.getToday());
                    i.putExtra("enddate",DateTimeUtil.getToday());
                    startActivity(i);
                }else {
                    Intent i = new Intent(getContext(),SalerRankDetailActivity.class);
                    i.putExtra("startdate",DateTimeUtil.getToday());
                    i.putExtra("enddate",DateTimeUtil.getToday());
                    i.putExtra("HANDID",MyApplication.getUserId_2());
                    i.putExtra("HANDNAME",MyApplication.getUserName());
                    i.putExtra("classid","");
                    startActivity(i);
                }
                break;
            // Both month tiles open the same range, from the first date of the month to today.
            case R.id.ll_MonthMoney:
            case R.id.ll_MonthProfit:
                if (MyApplication.isSysState())
                {
                    Intent i = new Intent(getContext(),SalerRankActivity.class);
                    i.putExtra("startdate",DateTimeUtil.getFirstDate());
                    i.putExtra("enddate",DateTimeUtil.getToday());
                    startActivity(i);
                }else {
                    Intent i = new Intent(getContext(),SalerRankDetailActivity.class);
                    i.putExtra("startdate",DateTimeUtil.getFirstDate());
                    i.putExtra("enddate",DateTimeUtil.getToday());
                    i.putExtra("HANDID",MyApplication.getUserId_2());
                    i.putExtra("HANDNAME",MyApplication.getUserName());
                    i.putExtra("classid","");
                    startActivity(i);
                }
                break;
            case R.id.ll_WareHouseNum:
                // Opened with no showall extra, unlike the stock tile in GotoFunction.
                Intent i = new Intent(getContext(),WareHouseDetailActivity.class);
                startActivity(i);
                break;
            case R.id.iv_secret:
                // A tag that was never set counts as "1" (shown), so the first tap hides the
                // figures.
                String  tag = ivSecret.getTag()==null?"1": String.valueOf(ivSecret.getTag().toString());
                // Revealing restores the cached strings from the last queries and flips the tag to
                // "1".
                if ("0".equals(tag)){
                    tvTodayMoney.setText(mTodaySaleMoney);
                    tvMonthMoney.setText(mMonthSaleMoney);
                    tvMonthProfit.setText(mMonthProfit);
                    tvWareHouseNum.setText(mTotalWareHouse);
                    ivSecret.setTag("1");
                    ivSecret.setBackgroundResource(R.drawable.openeye);
                }else {
                    tvTodayMoney.setText("*.**");
                    tvMonthMoney.setText("*.**");
                    tvMonthProfit.setText("*.**");
                    tvWareHouseNum.setText("**");
                    ivSecret.setTag("0");
                    ivSecret.setBackgroundResource(R.drawable.closeeye);
                }

                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bound views must not be touched after this point, so pending queries are dropped first.
        subscriptions.clear();
        // Unbinding runs after the subscriptions are cleared, so no pending onNext can reach a
        // released view.
        unbinder.unbind();
    }

    /**
     * 注销广播
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // Guarded because getActivity() can already be null at this point, in which case the
        // receiver is not unregistered.
        if (getActivity()!=null)
            getActivity().unregisterReceiver(myReceiver);
    }
}
