package com.evlalor.mims.mimsapp;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 类别: picks one sub class of a dictionary kind (KINDTYPE, e.g. "PayType" or "AcceptType") and
 * returns it as KINDNAME with RESULT_CODE. The "全部" row (showall) returns "". Back returns
 * nothing.
 */
public class DictCodeSubClassListActivity extends BaseActivity {

    /** Checked by the expense and other-income option screens. */
    public static final int RESULT_CODE = 0x17;

    private ListView listView;
    private String mKindName = "";
    private String mKindType = "";
    private String mDeptID = "";
    private boolean mShowAll = true;
    private List<String> myData = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_dict_code_sub_class_list;
    }

    @Override
    protected void initData() throws ParseException {
        TextView mainTitle = (TextView) findViewById(R.id.main_title);
        mainTitle.setText("类别");
        View.OnClickListener back = v -> finish();
        findViewById(R.id.rl_back).setOnClickListener(back);
        findViewById(R.id.tv_back).setOnClickListener(back);

        mKindName = getIntent().getStringExtra("KINDNAME");
        if (Common.isEmpty(mKindName))
            mKindName = "";
        mKindType = getIntent().getStringExtra("KINDTYPE");
        if (Common.isEmpty(mKindType))
            mKindType = "";
        mDeptID = getIntent().getStringExtra("deptid");
        if (Common.isEmpty(mDeptID))
            mDeptID = "";
        mShowAll = getIntent().getBooleanExtra("showall", true);

        listView = (ListView) findViewById(R.id.lv_Kind);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 第一行 "全部" 返回空的类别
                String name = mShowAll && position == 0 ? "" : myData.get(position);
                Intent intent = new Intent();
                intent.putExtra("KINDNAME", name);
                setResult(RESULT_CODE, intent);
                finish();
            }
        });

        Search();
    }

    private void Init() {
        listView.setAdapter(new ArrayAdapter<String>(this, R.layout.item_one, R.id.tv_Title, myData));
        if (!Common.isEmpty(mKindName)) {
            int i = myData.indexOf(mKindName);
            if (i >= 0)
                listView.setSelection(i);
        }
    }

    /** System/GetDictCodeSubClassList: the sub class names of KINDTYPE for the department. */
    public void Search() {
        final Dialog pd = new Dialog(this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");

        new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket()).getService()
                .getDictCodeSubClassList(MyApplication.getBaseName(), mKindType, mDeptID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<String>>() {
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
                        if (pd.isShowing())
                            try {
                                pd.dismiss();
                            } catch (Exception e) {
                            }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (pd.isShowing())
                            try {
                                pd.dismiss();
                            } catch (Exception e1) {
                            }
                        if (e instanceof HttpException && ((HttpException) e).code() == 403) {
                            ToastUtils.showLong(DictCodeSubClassListActivity.this, "帐号登录已失效，请重新登录");
                            startActivity(new Intent(DictCodeSubClassListActivity.this, LoginActivity.class));
                            finish();
                            return;
                        }
                        String strMsg = "查询失败";
                        if (e != null && e.getMessage() != null)
                            strMsg = e.getMessage();
                        ToastUtils.showLong(DictCodeSubClassListActivity.this, strMsg);
                    }

                    @Override
                    public void onNext(List<String> list) {
                        myData.clear();
                        if (mShowAll)
                            myData.add("全部");
                        if (list != null)
                            myData.addAll(list);
                        if (list == null || list.size() == 0)
                            ToastUtils.showLong(DictCodeSubClassListActivity.this, "没有找到数据");
                        Init();
                    }
                });
    }
}
