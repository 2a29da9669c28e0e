/*
 * Shows a list of sales and purchase ranking reports and opens the chosen one. Init builds the
 * RankItem list according to the software version and the user's privilege string. Each item
 * carries a string id, an icon and a title. A QuickAdapter renders each item, and its click
 * listener maps the item's id to the report activity to start. The back views and the toolbar home
 * button all finish the screen.
 */
package com.evlalor.mims.mimsapp.Rank;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.MainActivity;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.QuickAdapter;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RankItem;
import com.evlalor.mims.mimsapp.activity.finance.ProviderSaleAnalyseActivity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class RankListActivity extends BaseActivity {
    //列表
    private QuickAdapter<RankItem> myAdapter = null;
    /**
     * Rebuilt from scratch by every call to Init. The adapter is created on it, so its order is
     * the on-screen order.
     */
    private List<RankItem> myData = null;
    private static int REQUEST_CODE = 34;

    @BindView(R.id.lv_RankList)
    RecyclerView listView;

    public MyApplication myApp;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;

    @OnClick({R.id.rl_back, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                finish();
                break;
        }
    }
    @Override
    protected int initContentView() {
        return R.layout.activity_rank_list;
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("销售排行");
        myApp = (MyApplication) getApplication();
       Init();
    }
    @Override
    protected  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets up the list. A system user sees every report the version allows. Otherwise each report
     * needs its privilege code to occur somewhere in MyApplication.getPrivilege(), checked with
     * indexOf as a substring match. The || short-circuits, so the privilege string is not searched
     * for a system user.
     */
    public void Init() {
        String usePrivilege = MyApplication.getPrivilege();
        boolean flagSystem = MyApplication.isSysState();
        myData = new ArrayList<>();
        // LIANSUO offers, in order, department, warehouse, client, product, brand and salesperson
        // ranking. It uses the plain privilege codes.
        if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO) {
            if (flagSystem ||usePrivilege.indexOf(MainActivity.DEPTRANK) != -1) {
                myData.add(new RankItem(R.drawable.kefujiedan, "dept", "部门销售排行"));
            }
            if (flagSystem ||usePrivilege.indexOf(MainActivity.WAREHOUSERANK) != -1) {
                myData.add(new RankItem(R.drawable.cangkuxiaoshoupaihang, "warehouse", "仓库销售排行"));
            }
            if (flagSystem ||usePrivilege.indexOf(MainActivity.CLIENTRANK) != -1) {
                myData.add(new RankItem(R.drawable.gongyingshangxiaoshoupaihang, "client", "客户销售排行"));
            }
            if (flagSystem ||usePrivilege.indexOf(MainActivity.RESRANK) != -1) {
                myData.add(new RankItem(R.drawable.shangpinxiaoshoupaihang, "res", "商品销售排行"));
            }
            if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO) { // 品牌
                if (flagSystem ||usePrivilege.indexOf(MainActivity.BRANDRANK) != -1) {
                    myData.add(new RankItem(R.drawable.xiaoshoubaojia, "brand", "品牌销售排行"));
                }
            }
            if (flagSystem ||usePrivilege.indexOf(MainActivity.SALERANK) != -1) {
                myData.add(new RankItem(R.drawable.yuangongxiaoshoupaihang, "saler", "营业员销售排行"));
            }
        }
        else if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.FENXIAO){ // 分销版
            if (flagSystem ||usePrivilege.indexOf(MainActivity.WAREHOUSERANK_FX) != -1) {
                myData.add(new RankItem(R.drawable.cangkuxiaoshoupaihang, "warehouse", "仓库销售排行"));
            }
            if (flagSystem ||usePrivilege.indexOf(MainActivity.CLIENTRANK_FX) != -1) {
                myData.add(new RankItem(R.drawable.gongyingshangxiaoshoupaihang, "client", "客户销售排行"));
            }
            if (flagSystem ||usePrivilege.indexOf(MainActivity.RESRANK_FX) != -1) {
                myData.add(new RankItem(R.drawable.shangpinxiaoshoupaihang, "res", "商品销售排行"));
            }
            if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO) { // 品牌
                if (flagSystem ||usePrivilege.indexOf(MainActivity.BRANDRANK) != -1) {
                    myData.add(new RankItem(R.drawable.xiaoshoubaojia, "brand", "品牌销售排行"));
                }
            }
            if (flagSystem ||usePrivilege.indexOf(MainActivity.SALERANK_FX) != -1) {
                myData.add(new RankItem(R.drawable.yuangongxiaoshoupaihang, "saler", "营业员销售排行"));
            }
        }

        // The two supplier reports are added for every version and always come last in the list.
        if (flagSystem ||usePrivilege.indexOf(MainActivity.PROVIDERANALYSE) != -1) {
            myData.add(new RankItem(R.drawable.tuichuqudao, "provideranalyse", "供应商销售分析表"));
        }
        if (flagSystem ||usePrivilege.indexOf(MainActivity.PROVIDERRANK) != -1) {
            myData.add(new RankItem(R.drawable.xiaoshouruku, "provider", "供应商采购排行"));
        }

        // A vertical list with the item_divider drawable drawn between rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listView.setLayoutManager(layoutManager);
        RecyclerView.ItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        ((DividerItemDecoration) divider).setDrawable(ContextCompat.getDrawable(this, R.drawable.item_divider));
        listView.addItemDecoration(divider);
        // A one-element array so the anonymous click listeners can assign an Intent to it. A local
        // variable captured by an inner class must be effectively final.
        final Intent[] intent = new Intent[1];
        myAdapter = new QuickAdapter<RankItem>(myData) {
            @Override
            public void convert(VH holder, RankItem data, int position) {
                holder.setText(R.id.tv_Title, data.getaTitle());
                holder.setImageResource(R.id.img, data.getaIcon());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each id added in Init has a case here. An id without a case does nothing
                        // on click, so a new report needs both an entry in Init and a case here.
                        switch (data.getsID()){
                            case "warehouse":
                                intent[0] = new Intent(RankListActivity.this, RankWareHouseActivity.class);
                                startActivity(intent[0]);
                                break;
                            case "client":
                                intent[0] = new Intent(RankListActivity.this, RankClientActivity.class);
                                startActivity(intent[0]);
                                break;
                            case "res":
                                intent[0] = new Intent(RankListActivity.this, RankResActivity.class);
                                startActivity(intent[0]);
                                break;
                            case "brand":
                                intent[0] = new Intent(RankListActivity.this, RankBrandActivity.class);
                                startActivity(intent[0]);
                                break;
                            case "dept":
                                intent[0] = new Intent(RankListActivity.this, RankDeptActivity.class);
                                startActivity(intent[0]);
                                break;
                            case "saler":
                                intent[0] = new Intent(RankListActivity.this, SalerRankActivity.class);
                                startActivity(intent[0]);
                                break;
                            case "provideranalyse":
                                // 供应商销售分析表
                                intent[0] = new Intent(RankListActivity.this, ProviderSaleAnalyseActivity.class);
                                startActivity(intent[0]);
                                break;
                            case "provider":
                                intent[0] = new Intent(RankListActivity.this, RankProviderActivity.class);
                                startActivity(intent[0]);
                                break;
                        }
                    }
                });
            }
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_rank;
            }
        };
        listView.setAdapter(myAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
