/*
 * Lists SYST_Res records from the server page by page, filtered by the text in a search box and an
 * optional class id, and either returns the tapped record to the caller or opens it for editing.
 * initData reads the caller's extras, wires the search box and refresh layout, creates the adapter
 * over an empty list and starts the first Search. Search's callback appends rows through
 * InitListView into myData, the list the adapter shows. pageIndex, mTotalRow, loadFinishFlag and
 * mSearchSeq are shared by the refresh, load-more and response paths to keep pages in order and
 * drop stale replies.
 */
package com.evlalor.mims.mimsapp;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.evlalor.mims.mimsapp.Model.SYST_Res;
import com.evlalor.mims.mimsapp.activity.system.ResInfoActivity;
import com.evlalor.mims.mimsapp.bean.ResListBean;
import com.evlalor.mims.mimsapp.request.ResRequest;
import com.evlalor.mims.mimsapp.util.ToastUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
商品名档案
 */
public class ResNameListActivity extends BaseActivity {

    /**
     * Both back controls return RESULT_RES with empty resid, resname and classid, so the caller
     * gets a result even when nothing was picked; the add button opens ResInfoActivity with
     * REQUEST_RESINFO so onActivityResult can reload the list afterwards.
     */
    @OnClick({R.id.rl_back, R.id.tv_back, R.id.tv_Right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.rl_back:
                Intent intent = new Intent();
                intent.putExtra("resid", "");
                intent.putExtra("resname", "");
                intent.putExtra("classid", "");
                setResult(RESULT_RES, intent);
                finish();
                break;
            case R.id.tv_Right:
                Intent intentTemp = new Intent(ResNameListActivity.this, ResInfoActivity.class);
                ResNameListActivity.this.startActivityForResult(intentTemp, REQUEST_RESINFO);
                break;
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_res_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initData() throws ParseException {

        mainTitle.setText("商品列表");//设置标题
        tvRight.setText("添加");
        tvRight.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_add_white);
        drawable.setBounds(0, 0, 48, 48);
        tvRight.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);//只放右边
        myApp = (MyApplication) this.getApplication();

        // A missing or empty preselected id resets both id and name to empty strings; otherwise
        // the id is upper-cased and becomes the initial filter text. mClassID defaults to empty
        // because Search sends it on every query.
        mResID = getIntent().getStringExtra("resid");
        mResName = getIntent().getStringExtra("resname");
        mClassID = getIntent().getStringExtra("classid");
        if (mClassID == null)
            mClassID = "";
        if (TextUtils.isEmpty(mResID)) {
            mResID = "";
            mResName = "";
        } else {
            mResID = mResID.toUpperCase();
        }

        //当筛选框内容变化时候，进行筛选
        et_Key = (TextInputEditText) findViewById(R.id.et_Key);
        // Set before the watcher is attached, so this starts no search; the Search call at the end
        // of initData reads the text from the box instead.
        et_Key.setText(mResID);
        et_Key.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Each edit restarts at page 1 and empties myData first, so results for the new key
            // replace the old rows instead of extending them.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String key = s.toString().trim();
                try {
                    key = key.toUpperCase();
                } catch (Exception ex) {

                }
                pageIndex = 1;
                myData.clear();
                Search();
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        //设置下拉刷新样式
        SinaRefreshView headercircleProgressBar = new SinaRefreshView(this);
        headercircleProgressBar.setArrowResource(R.drawable.arrow);
        headercircleProgressBar.setTextColor(Color.parseColor("#888888"));
        trlRes.setHeaderView(headercircleProgressBar);

        //设置上拉加载样式
        LoadingView loadingView = new LoadingView(this);
        trlRes.setBottomView(loadingView);

        //设置监听回调
        trlRes.setOnRefreshListener(new RefreshListenerAdapter() {
            //下拉刷新
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // The spinner closes after a fixed 2 seconds, independent of when the response
                // arrives.
                super.onRefresh(refreshLayout);
                pageIndex = 1;
                myData.clear();
                Search();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //加载完毕后调用
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            //上拉加载
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // loadFinishFlag stays false until the pending Search answers or fails, so pulls
                // made meanwhile, including before the first page arrives, are closed without
                // sending a request.
                if (!loadFinishFlag) {
                    refreshLayout.finishLoadmore();
                    return;
                }
                loadFinishFlag = false;
                // Ceiling division: with mTotalRow 45 and pageSize 20, (45 + 19) / 20 = 3, so
                // pages 2 and 3 can still be loaded and a further pull shows the no-more-data
                // toast.
                final int totalPages = (mTotalRow + pageSize - 1) / pageSize;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        int nextPageIndex = pageIndex + 1;
                        // When no page remains, the flag is set back, so later pulls are not
                        // ignored.
                        if (nextPageIndex <= totalPages) {
                            pageIndex = nextPageIndex;
                            Search();
                        } else {
                            loadFinishFlag = true;
                            ToastUtils.showLong(ResNameListActivity.this, "没有更多数据");
                        }
                        refreshLayout.finishLoadmore();
                    }
                }, 500);
            }
        });

        //数据初始为空
        List<SYST_Res> emptyObj = new ArrayList<>();
        InitListView(emptyObj);

        //查询列表数据
        Search();
    }


    private String mResID = "";
    private String mResName = "";
    private String mClassID = "";
    /**
     * myData is what the adapter shows; callers that restart at page 1 clear it, and InitListView
     * appends to it.
     */
    private QuickAdapter<SYST_Res> myAdapter = null;
    private List<SYST_Res> myData = new ArrayList<>();
    private List<SYST_Res> myOrigData = new ArrayList<SYST_Res>();
    public static int REQUEST_RESINFO = 531;
    public static int RESULT_RES = 53;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads from page 1 only after ResInfoActivity reports RESULT_RESINFO, so added or
        // edited names appear.
        if (requestCode == REQUEST_RESINFO && resultCode == ResInfoActivity.RESULT_RESINFO) {
            pageIndex = 1;
            myData.clear();
            Search();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     *  商品名档案列表初始 设置样式
     */
    public void InitListView(List<SYST_Res> theList) {
        // A row is shown when the privilege string contains MainActivity.SALEORDERNOLIMIT, when
        // the server URL lacks the fragment checked below, or when the row's isToApp is true;
        // other rows are dropped before display.
        String privilege = MyApplication.getPrivilege();
        for (SYST_Res r : theList) {
            if (privilege.indexOf(MainActivity.SALEORDERNOLIMIT) != -1
                    || MyApplication.getServerUrl().indexOf("350d242738") == -1
                    || r.isToApp()
            ) {
                myData.add(r);
            }
        }
        if (myAdapter != null) {
            myAdapter.notifyDataSetChanged();
        } else {
            myAdapter = new QuickAdapter<SYST_Res>(myData) {
                @Override
                public void convert(final VH holder, final SYST_Res model, int position) {
                    holder.setText(R.id.tv_ResName, model.getResName());
                    holder.itemView.setOnClickListener(v -> {
                        // With the ResEdit extra true, a tap opens the row in ResInfoActivity and
                        // stays here; otherwise the row's id, name and class id go back with
                        // RESULT_RES and the screen closes.
                        if (getIntent().getBooleanExtra("ResEdit", false)) {
                            Intent intent = new Intent(ResNameListActivity.this, ResInfoActivity.class);
                            intent.putExtra("resid", model.getResID());
                            ResNameListActivity.this.startActivityForResult(intent, REQUEST_RESINFO);
                        } else {
                            final String resID = model.getResID();
                            final String resName = model.getResName();
                            Intent resultIntent = new Intent();
                            resultIntent.putExtra("resid", resID);
                            resultIntent.putExtra("resname", resName);
                            resultIntent.putExtra("classid", model.getClassID());
                            ResNameListActivity.this.setResult(RESULT_RES, resultIntent);
                            finish();
                        }

                    });
                }

                @Override
                public int getLayoutId(int position) {
                    return R.layout.item_res;
                }
            };
            LinearLayoutManager lm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(lm);
            recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            recyclerView.setAdapter(myAdapter);
        }
    }


    private TextInputEditText et_Key;
    public RestService2 restService = null;

    public void Search() {
        // Created on first use from MyApplication's server URL and ticket, then reused by later
        // searches.
        if (restService == null) {
            restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        }
        ResRequest model = new ResRequest();
        model.setBaseName(MyApplication.getBaseName());
        model.setClassID(mClassID);
        model.setKey(et_Key.getText().toString());
        model.setPageIndex(pageIndex);
        model.setPageSize(pageSize);
        // Each call takes a new sequence number and the callbacks compare it with the latest, so a
        // slow reply to an older search is dropped: typing two letters quickly starts searches 1
        // and 2, and only search 2's rows reach myData.
        final int searchSeq = ++mSearchSeq;
        restService.getService().getResNamePageList(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A current failure unlocks load-more and steps pageIndex back, never
                        // below 1, so the next pull retries that page; the exception message is
                        // shown when present, otherwise a generic text.
                        if (searchSeq != mSearchSeq) {
                            return;
                        }
                        loadFinishFlag = true;
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        String err = "查询失败";
                        if (e != null && e.getMessage() != null) {
                            err = e.getMessage();
                        }
                        Toast.makeText(ResNameListActivity.this, err, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(ResListBean response) {
                        if (searchSeq != mSearchSeq) {
                            return;
                        }
                        loadFinishFlag = true;
                        // A zero count adds nothing and only refreshes the adapter; otherwise
                        // mTotalRow, which drives the page count in onLoadMore, is updated and the
                        // rows are appended.
                        if (response.getCount() == 0) {
                            if (myAdapter != null) {
                                myAdapter.notifyDataSetChanged();
                            }
                        } else {
                            mTotalRow = response.getCount();

                            InitListView(response.getData());
                        }
                    }
                });

    }

    public MyApplication myApp;


    /**
     * pageIndex is 1-based; mTotalRow starts at 1, giving one page until a server count arrives;
     * loadFinishFlag starts false so load-more waits for the first answer.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private boolean loadFinishFlag = false;
    private int mTotalRow = 1;
    private int mSearchSeq = 0;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The up button returns the same empty RESULT_RES as the back controls.
            case android.R.id.home:
                //当HomeAsUp按钮被点击时，关闭当前活动
                Intent intent = new Intent();
                intent.putExtra("resid", "");
                intent.putExtra("resname", "");
                intent.putExtra("classid", "");
                this.setResult(RESULT_RES, intent);
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_Right)
    TextView tvRight;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.trlRes)
    TwinklingRefreshLayout trlRes;
}
