/*
 * Shows a single-choice list of dictionary detail names for the class and department IDs passed in
 * the launching intent, and hands the chosen name back to the caller. initData reads the extras
 * and calls Search. Search fetches the list on an IO thread and delivers it on the main thread,
 * where onNext fills myData and then calls Init to bind the adapter and click handler. Tapping a
 * row returns its name under the extra key KINDNAME with RESULT_CODE and closes the screen, while
 * the back controls close it without setting a result.
 */
package com.evlalor.mims.mimsapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.Model.SYST_DictCode_Detail;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DictCodeListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("类别");
        myApp = (MyApplication) this.getApplication();
        // The extras must be read before Search runs, because the request is built from mDeptID
        // and mClassID.
        mDeptID = getIntent().getStringExtra("deptid");
        mClassID = getIntent().getStringExtra("classid");
        listView = (ListView) findViewById(R.id.lv_Kind);
        // listView has to be found first, since Init uses it once the asynchronous result arrives.
        Search();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_dict_code_list;
    }



    public MyApplication myApp;
    public RestService2 restService = null;

    @BindView(R.id.tv_back) TextView tvBack;
    @BindView(R.id.main_title) TextView mainTitle;
    @BindView(R.id.rl_back) RelativeLayout rlBack;



    // region
    private ListView listView;
    private ArrayAdapter<String> myAdapter = null;// 适配器
    /**
     * Backing list for the adapter, filled in onNext before Init wraps it.
     */
    private List<String> myData = new ArrayList<String>(); // ListView记录

    private String mClassID = "";
    /**
     * Name of the tapped row, sent back to the caller; it starts empty.
     */
    private String mKindName="";
    private String mDeptID="";
    /**初始化*/
    public void Init() {

        // The getView override only delegates to the default row view.
        myAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, myData) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                return view;
            }
        };
        // 设置CheckBox样式
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(myAdapter);
        // item被单击时响应事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // If this lookup throws, mKindName keeps its earlier value, which is empty on
                    // the first tap.
                    mKindName = listView.getItemAtPosition(position).toString();
                } catch (Exception e) {
                }
                // The row "全部" is returned as an empty string instead of its text.
                if (mKindName.equals("全部"))
                {
                    mKindName="";
                }
                Intent intent = new Intent();
                intent.putExtra("KINDNAME", mKindName);
                // With RESULT_CODE at 0x17, the caller receives 23 as the result code.
                DictCodeListActivity.this.setResult(RESULT_CODE,intent);
                DictCodeListActivity.this.finish();
            }
        });
    }

    /**
     * 查询
     */
    public void Search() {
        // A new RestService2 is built on each search from the server URL and ticket held by
        // MyApplication.
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());

        restService.getService().getDictCodeList(MyApplication.getBaseName(),mClassID,mDeptID)
                .subscribeOn(Schedulers.io())                // 请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())   // 请求完成后在主线程中执行
                .subscribe(new Subscriber<List<SYST_DictCode_Detail>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg = "查询失败";
                        // Falls back to the fixed text when the error or its message is null.
                        if (e != null && e.getMessage() != null)
                            msg = e.getMessage();
                        Toast.makeText(DictCodeListActivity.this, msg, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(List<SYST_DictCode_Detail> userModels) {
                        // 处理查询到的消息
                        if (userModels != null) {
                            // A null list adds nothing, but Init still runs, so the list appears
                            // with no rows.
                            for (SYST_DictCode_Detail item : userModels) {
                                myData.add(item.getDetailName());
                            }
                        }
                        // 初始化页面
                        Init();
                    }
                });
    }

    /**返回*/
    @OnClick({R.id.rl_back, R.id.tv_back})
    public void onViewClicked(View view) {
        // Both back views only finish, so the caller gets Activity's default cancelled result and
        // no KINDNAME.
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                // 退出界面
                finish();
                break;
            default:
                break;
        }
    }
    //endregion


    public static int RESULT_CODE=0x17;
}
