package com.evlalor.mims.mimsapp;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonParseException;
import com.evlalor.mims.mimsapp.Model.SYST_CodeAccount;
import com.evlalor.mims.mimsapp.activity.ClientIDInputActivity;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.net.ConnectException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lists the account sets (帐套) from the server. Picking one stores its BaseName and opens login.
 * The back key is swallowed, so the only way out is the 配置 button or a selection.
 */
public class AccountActivity extends BaseActivity  {
    public MyApplication myApp;

    private MyAdapter<twoitem> myAdapter = null;
    private QuickAdapter<twoitem> adapter = null;
    private List<twoitem> myData = null;
    private RestService2 restService;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_quxinxi)
    TextView tvQuxinxi;
    @BindView(R.id.ll_wuxiaoxi)
    LinearLayout llWuxiaoxi;
    @BindView(R.id.scrollView_nomal)
    ScrollView scrollView_nomal;
    @BindView(R.id.twinklingRefreshLayout_nomal)
    TwinklingRefreshLayout twinklingRefreshLayout_nomal;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Right)
    TextView tvRight;
    @BindView(R.id.tv_Right2)
    TextView tvRight2;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvRight.setText("配置");
        tvRight.setVisibility(View.VISIBLE);
        // tvRight is reused as the 配置 text button. Its drawables are cleared so only the text
        // shows.
        tvRight.setCompoundDrawables(null, null, null, null);
        rlBack.setVisibility(View.GONE);
        mainTitle.setText("选择帐套");
        myApp = (MyApplication)getApplication(); //得到Application对象
        // The placeholder stays visible with the loading text until a request completes without
        // error.
        llWuxiaoxi.setVisibility(View.VISIBLE);
        tvQuxinxi.setText("加载中...");
        scrollView_nomal.smoothScrollTo(0, 0);
        requestAccountList();

        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(Color.parseColor("#888888"));

        twinklingRefreshLayout_nomal.setHeaderView(headerView);

        LoadingView loadingView = new LoadingView(this);
        twinklingRefreshLayout_nomal.setBottomView(loadingView);

        twinklingRefreshLayout_nomal.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The reload starts 2000 ms after the pull. finishRefreshing runs right after the
                // request is started, not when its data arrives.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        requestAccountList();
                        refreshLayout.finishRefreshing();
                        scrollView_nomal.smoothScrollTo(0, 0);
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // There is no paging, so load-more is closed at once.
                twinklingRefreshLayout_nomal.finishLoadmore();
            }
        });

        // Opens server-ID entry and finishes this screen rather than leaving it underneath.
        tvRight.setOnClickListener(v -> {
            Intent intent1 = new Intent(AccountActivity.this,ClientIDInputActivity.class);
            startActivity(intent1);
            finish();
        });
    }

    /**
     * A new client is built on every call from the current server URL, so a changed URL takes
     * effect on the next refresh. The ticket is passed as "".
     */
    private void requestAccountList() {
        String url = MyApplication.getServerUrl();
        String urlEnd = url.substring(url.length() - 1, url.length());
        if (!urlEnd.equals("/") && !urlEnd.equals("\\"))
            url = url + "/";
        restService = new RestService2(url, "");
        restService.getService().getCodeAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<SYST_CodeAccount>>() {
                    @Override
                    public void onCompleted() {
                        // Runs only after onNext without error. It hides the placeholder even when
                        // the list was empty.
                        llWuxiaoxi.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        llWuxiaoxi.setVisibility(View.VISIBLE);
                        String strErr = "";
                        // Check order decides the message. RuntimeException, other than a Gson
                        // JsonParseException, is tested before the parse types, so an
                        // ApiException shows 服务器错误.
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            int code = httpException.code();
                            strErr = "网络错误:" + httpException.code();
                        } else if (e instanceof RuntimeException
                                && !(e instanceof JsonParseException)) {
                            strErr = "服务器错误";
                        } else if (e instanceof com.google.gson.JsonParseException
                                || e instanceof org.json.JSONException
                                || e instanceof java.text.ParseException) {
                            strErr = "解析错误";
                        } else if (e instanceof ConnectException) {
                            strErr = "连接失败";
                        }
                        else  {
                            strErr = "未知错误";
                        }
                        Toast.makeText(AccountActivity.this, strErr,
                                Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onNext(List<SYST_CodeAccount> list5) {
                        // Each response rebuilds the list and the adapter, replacing the previous
                        // ones.
                        myData = new ArrayList();
                        for (int i = 0; i < list5.size(); i++) {
                            new HashMap<>();
                            SYST_CodeAccount plItem = list5.get(i);
                            myData.add(new twoitem(plItem.BaseName,plItem.AccountName));

                        }
                        LinearLayoutManager layoutManager = new LinearLayoutManager(AccountActivity.this);
                        recyclerView.setLayoutManager(layoutManager);
                        if (recyclerView.getItemDecorationCount() == 0) {
                            recyclerView.addItemDecoration(new DividerItemDecoration(AccountActivity.this,
                                    DividerItemDecoration.VERTICAL));
                        }
                        adapter = new QuickAdapter<twoitem>(myData) {
                            @Override
                            public void convert(VH holder, final twoitem data, int position) {
                                holder.setText(R.id.BaseName, data.getsItem1());
                                holder.setText(R.id.AccountName, data.getsItem2());
                                holder.getView(R.id.ll_Account).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The chosen BaseName is kept in MyApplication, where
                                        // later requests such as checkClient and addClient read
                                        // it.
                                        MyApplication.setBaseName(data.getsItem1());
                                        Intent intent = new Intent(AccountActivity.this, LoginActivity.class);
                                        // This screen is not finished, so leaving login comes back
                                        // here.
                                        startActivity(intent);
                                    }
                                });
                            }

                            @Override
                            public int getLayoutId(int viewType) {
                                return R.layout.item_account;
                            }

                        };
                        recyclerView.setAdapter(adapter);
                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public  boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and never reaches the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_account;
    }

}
