/*
 * Shows the sales-ranking menu. On view creation it binds the layout's views, hides the back
 * button, sets the title and calls Init(). Init() builds a list of RankItem entries filtered by
 * the app's soft version and the user's privilege string, shows them in the ListView through a
 * MyAdapter, and on a tap opens the activity that matches the item's string id. Binding has to
 * happen before Init() because Init() uses listView, and onDestroyView() releases the bindings
 * again.
 */
package com.evlalor.mims.mimsapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evlalor.mims.mimsapp.Rank.RankBrandActivity;
import com.evlalor.mims.mimsapp.Rank.RankClientActivity;
import com.evlalor.mims.mimsapp.Rank.RankDeptActivity;
import com.evlalor.mims.mimsapp.Rank.RankProviderActivity;
import com.evlalor.mims.mimsapp.Rank.RankResActivity;
import com.evlalor.mims.mimsapp.Rank.RankWareHouseActivity;
import com.evlalor.mims.mimsapp.Rank.SalerRankActivity;
import com.evlalor.mims.mimsapp.activity.finance.ProviderSaleAnalyseActivity;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Main_Rank extends Fragment {
    @BindView(R.id.lv_RankList)
    ListView listView;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Right)
    TextView tvRight;
    @BindView(R.id.tv_Right2)
    TextView tvRight2;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Rebuilt on every Init() call. The adapter wraps this same list, so the order of the adds is
     * the order in which rows appear.
     */
    private MyAdapter<RankItem> myAdapter = null;
    private List<RankItem> myData = null;


    /**
     * Set in onCreateView and used in onDestroyView; unbinding the same Unbinder twice throws.
     */
    Unbinder unbinder;
    private View mView;


    public static Fragment_Main_Rank newInstance(String param1, String param2) {
        Fragment_Main_Rank fragment = new Fragment_Main_Rank();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_main_rank, container, false);
        // Binding has to come before the lines below, which all use bound fields; without it
        // tvBack, mainTitle and listView would still be null.
        unbinder = ButterKnife.bind(this, mView);
        tvBack.setVisibility(View.GONE);
        mainTitle.setText("销售排行");
        Init();

        return mView;
    }

    /**
     * An entry is added when sysState is true, or when the privilege string contains the entry's
     * code as a substring; with sysState true every entry checked in the active branch is shown.
     * For example, in the LIANSUO version with sysState false and a privilege string holding only
     * MainActivity.RESRANK, the list holds just the "res" entry, unless the provider codes also
     * occur in that string.
     */
    public void Init() {
        String privilege = MyApplication.getPrivilege();
        boolean sysState = MyApplication.isSysState();
        myData = new ArrayList<>();

        // The LIANSUO branch checks the plain privilege codes and also offers the "dept" entry.
        // The FENXIAO branch checks the _FX codes and has no "dept" entry. Any other version gets
        // only the two provider entries added after this block.
        if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO) {
            if (sysState || privilege.indexOf(MainActivity.DEPTRANK) != -1) {
                myData.add(new RankItem(R.drawable.kefujiedan, "dept", "部门销售排行"));
            }
            if (sysState || privilege.indexOf(MainActivity.WAREHOUSERANK) != -1) {
                myData.add(new RankItem(R.drawable.cangkuxiaoshoupaihang, "warehouse", "仓库销售排行"));
            }
            if (sysState || privilege.indexOf(MainActivity.CLIENTRANK) != -1) {
                myData.add(new RankItem(R.drawable.gongyingshangxiaoshoupaihang, "client", "客户销售排行"));
            }
            if (sysState || privilege.indexOf(MainActivity.RESRANK) != -1) {
                myData.add(new RankItem(R.drawable.shangpinxiaoshoupaihang, "res", "商品销售排行"));
            }
            if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO) {
                if (sysState || privilege.indexOf(MainActivity.BRANDRANK) != -1) {
                    myData.add(new RankItem(R.drawable.xiaoshoubaojia, "brand", "品牌销售排行"));
                }
            }
            if (sysState || privilege.indexOf(MainActivity.SALERANK) != -1) {
                myData.add(new RankItem(R.drawable.yuangongxiaoshoupaihang, "saler", "营业员销售排行"));
            }
        } else if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.FENXIAO) {
            if (sysState || privilege.indexOf(MainActivity.WAREHOUSERANK_FX) != -1) {
                myData.add(new RankItem(R.drawable.cangkuxiaoshoupaihang, "warehouse", "仓库销售排行"));
            }
            if (sysState || privilege.indexOf(MainActivity.CLIENTRANK_FX) != -1) {
                myData.add(new RankItem(R.drawable.gongyingshangxiaoshoupaihang, "client", "客户销售排行"));
            }
            if (sysState || privilege.indexOf(MainActivity.RESRANK_FX) != -1) {
                myData.add(new RankItem(R.drawable.shangpinxiaoshoupaihang, "res", "商品销售排行"));
            }
            if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO) {
                if (sysState || privilege.indexOf(MainActivity.BRANDRANK) != -1) {
                    myData.add(new RankItem(R.drawable.xiaoshoubaojia, "brand", "品牌销售排行"));
                }
            }
            if (sysState || privilege.indexOf(MainActivity.SALERANK_FX) != -1) {
                myData.add(new RankItem(R.drawable.yuangongxiaoshoupaihang, "saler", "营业员销售排行"));
            }
        }

        // These two are added for every version, after the version-specific entries, so they
        // always come last in the list.
        if (sysState || privilege.indexOf(MainActivity.PROVIDERANALYSE) != -1) {
            myData.add(new RankItem(R.drawable.tuichuqudao, "provideranalyse", "供应商销售分析表"));
        }

        if (sysState || privilege.indexOf(MainActivity.PROVIDERRANK) != -1) {
            myData.add(new RankItem(R.drawable.xiaoshouruku, "provider", "供应商采购排行"));
        }


        // The cast holds because myData was created as an ArrayList above. bindView fills each row
        // with the item's icon and its title, with a run of spaces appended to the title.
        myAdapter = new MyAdapter<RankItem>((ArrayList<RankItem>) myData, R.layout.item_rank) {
            @Override
            public void bindView(ViewHolder holder, RankItem obj) {
                holder.setImageResource(R.id.img, obj.getaIcon());
                holder.setText(R.id.tv_Title,  obj.getaTitle()+"                                                                    ");
            }
        };
        listView.setAdapter(myAdapter);

        // Installed on each Init() call, replacing any earlier listener on the same ListView.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read back through the ListView rather than from myData; a null item
                // ends the click with no action.
                RankItem item = (RankItem) listView.getItemAtPosition(position);
                if (item == null)
                    return;
                Intent intent;
                // Each sID set in Init() maps to one activity, and each intent carries no extras.
                // An sID not listed here starts nothing.
                switch (item.getsID()) {
                    case "dept":
                        intent = new Intent(getActivity(), RankDeptActivity.class);
                        startActivity(intent);
                        break;
                    case "warehouse":
                        intent = new Intent(getActivity(), RankWareHouseActivity.class);
                        startActivity(intent);
                        break;
                    case "client":
                        intent = new Intent(getActivity(), RankClientActivity.class);
                        startActivity(intent);
                        break;
                    case "provider":
                        intent = new Intent(getActivity(), RankProviderActivity.class);
                        startActivity(intent);
                        break;

                    case "res":
                        intent = new Intent(getActivity(), RankResActivity.class);
                        startActivity(intent);
                        break;

                    case "brand":
                        intent = new Intent(getActivity(), RankBrandActivity.class);
                        startActivity(intent);
                        break;

                    case "saler":
                        intent = new Intent(getActivity(), SalerRankActivity.class);
                        startActivity(intent);
                        break;
                    // This is the last case, so it needs no break to stop fall-through.
                    case "provideranalyse":
                        intent = new Intent(getActivity(), ProviderSaleAnalyseActivity.class);
                        startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields. The next onCreateView binds again and gets a new Unbinder.
        unbinder.unbind();
    }


}
