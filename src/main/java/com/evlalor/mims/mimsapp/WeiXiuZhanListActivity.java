/*
 * Fetches a list of GXT_WeiXiuZhan records from a REST service and shows each as a two-column row
 * with its ProviderID and ProviderName. Tapping a row hands that id and name back to the calling
 * activity. initData sets the title, finds the ListView and starts Search. The request runs on an
 * IO thread, and its callbacks run on the main thread. onNext builds the rows, the adapter and the
 * click listener, and the click handler ends the screen through setResult and finish.
 */
package com.evlalor.mims.mimsapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.Model.GXT_WeiXiuZhan;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//维修站列表界面
public class WeiXiuZhanListActivity extends BaseActivity {
    //回传code
    public static final int RESULT_WEIXIUZHAN = 16;

    /**
     * Butter Knife fills these three view fields through WeiXiuZhanListActivity_ViewBinding, so
     * they stay null until that binding has run.
     */
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_back)
    TextView tvBack;

    /**
     * MyAdapter适配器对象
     */

    //两项数据适配器
    private MyAdapter<twoitem> myAdapter = null;

    /**
     * 保存两项数据----要显示的数据
     */
    private List<twoitem> myData = new ArrayList<twoitem>();
    /**
     * 维修站ListView
     */
    private ListView listView;
    /**
     * A new instance is built on every Search call from the server URL and ticket current at that
     * moment.
     */
    public RestService2 restService = null;
    public MyApplication myApp;

    @Override
    protected int initContentView() {
        return R.layout.activity_wei_xiu_zhan_list;
    }

    /**
     * Needs the bound mainTitle and the inflated layout, because it sets the title and looks up
     * the ListView before the query starts.
     */
    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("维修站列表");
        listView = (ListView) findViewById(R.id.listView);
        myApp = (MyApplication) getApplication();
        // Search returns at once, and the list is filled later in onNext on the main thread.
        Search();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /*维修站查询*/
    public void Search() {
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        // The list is requested for MyApplication's base name. subscribeOn puts the network call
        // on an IO thread, and observeOn brings the callbacks back to the main thread, which the
        // Toast and ListView calls below require.
        restService.getService().getWeiXiuZhanList(MyApplication.getBaseName())
                .subscribeOn(Schedulers.io())//切换到IO线程获取数据
                .observeOn(AndroidSchedulers.mainThread())//回到主线程去更新UI操作
                .subscribe(new Subscriber<List<GXT_WeiXiuZhan>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Falls back to the fixed text when the throwable or its message is null,
                        // so the Toast always has something to show.
                        String errorMessage = "查询失败";//默认值
                        if (e != null && e.getMessage() != null) {
                            errorMessage = e.getMessage();
                        }

                        Toast.makeText(WeiXiuZhanListActivity.this, errorMessage, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(List<GXT_WeiXiuZhan> list) {
                        // The extra defaults to true, so a caller that passes no showall still
                        // gets the leading 全部 row, whose id is made only of spaces.
                        if (getIntent().getBooleanExtra("showall", true) == true)
                            myData.add(new twoitem("      ", "全部"));//添加单条数据
                        // Each record contributes ProviderID as the first item and ProviderName as
                        // the second, in the order the server returned them.
                        for (GXT_WeiXiuZhan item : list)
                            myData.add(new twoitem(item.ProviderID, item.ProviderName));//添加单条数据

                        //创建适配器
                        myAdapter = new MyAdapter<twoitem>((ArrayList<twoitem>) myData, R.layout.item_depart) {
                            /**
                             * 绑定视图
                             *
                             * @param viewHolder       界面显示控件
                             * @param thr 供显示的数据
                             */
                            @Override
                            public void bindView(ViewHolder viewHolder, twoitem thr) {
                                // The first item goes to the id TextView and the second to the
                                // name TextView of the item_depart row layout.
                                viewHolder.setText(R.id.tv_DepartID, thr.getsItem1());
                                viewHolder.setText(R.id.tv_DepartName, thr.getsItem2());
                            }
                        };

                        // 创建一个空的ViewStub，这个ViewStub不占用布局空间
                        ViewStub vs = new ViewStub(WeiXiuZhanListActivity.this);
                        // 将ViewStub加入到ListView头部
                        listView.addHeaderView(vs);
                        //将ViewStub加入到ListView脚部
                        listView.addFooterView(vs);
                        //设置适配器
                        listView.setAdapter(myAdapter);
                        //绑定项目选择监听器
                        listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                            /**
                             * 项目单击事件
                             * @param parent 事件来源
                             * @param view 视图
                             * @param position 行位置
                             * @param id 行ID
                             */
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // getItemAtPosition goes through the header-wrapping adapter, so
                                // position counts the header stub. Header and footer rows carry no
                                // data and give null, which the check below skips.
                                ListView listView = (ListView) parent;
                                twoitem twoitem = (twoitem) listView.getItemAtPosition(position);
                                if (twoitem == null) {
                                    return;
                                }

                                //获取选中的维修站编码
                                String ProviderID = twoitem.getsItem1().trim();

                                //获取选中的维修站名称
                                String ProviderName = twoitem.getsItem2();

                                //设置返项信息
                                Intent intent = new Intent();
                                // For the 全部 row the trimmed id is an empty string, so "      "
                                // becomes "". For a station row it is the ProviderID without
                                // surrounding blanks.
                                intent.putExtra("providerid", ProviderID);
                                intent.putExtra("providername", ProviderName);
                                // The result code is RESULT_WEIXIUZHAN, which is 16, not
                                // RESULT_OK, so the calling activity has to check for this
                                // constant.
                                setResult(RESULT_WEIXIUZHAN, intent);
                                finish();
                            }
                        });


                    }
                });
    }


    //返回按钮点击事件
    @OnClick({R.id.tv_back, R.id.rl_back})
    public void onViewClicked(View view) {
        // Both back views close the screen without calling setResult, so the caller receives
        // RESULT_CANCELED and no data.
        int id = view.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.tv_back) {
            finish();
        }
    }


}
