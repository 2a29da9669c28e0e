/*
 * Lists department classes fetched from the server under a leading "全部" row and sends the chosen
 * name back to the caller. initData reads the current name, wires the back controls and the row
 * click, then calls Search. Search fetches the JSON text off the main thread, parses it into
 * DeptClassBean and refills myData. Init then puts myData into a plain text adapter and scrolls to
 * the current name. The click handler reads myData by position, so the list must stay in the order
 * the adapter shows.
 */
package com.evlalor.mims.mimsapp.Rank;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.LoginActivity;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.bean.DeptClassBean;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 部门分类: picks one department class and returns deptclassname with result code 111; the
 * "全部" row returns "". Back returns nothing.
 */
public class DeptClassActivity extends BaseActivity {

    /** The rank option screens compare with the literal 111. */
    private static final int RESULT_CODE = 111;

    private ListView listView;
    /**
     * Name passed in by the caller, used only to scroll to the current choice; a missing or empty
     * extra becomes an empty string.
     */
    private String mDeptClassName = "";
    private List<String> myData = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_dept_class;
    }

    @Override
    protected void initData() throws ParseException {
        TextView mainTitle = (TextView) findViewById(R.id.main_title);
        mainTitle.setText("部门分类");
        View.OnClickListener back = v -> finish();
        findViewById(R.id.rl_back).setOnClickListener(back);
        findViewById(R.id.tv_back).setOnClickListener(back);

        mDeptClassName = getIntent().getStringExtra("deptclassname");
        if (Common.isEmpty(mDeptClassName))
            mDeptClassName = "";

        listView = (ListView) findViewById(R.id.lv_DeptClass);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 第一行 "全部" 返回空的分类名
                String name = position == 0 ? "" : myData.get(position);
                Intent intent = new Intent();
                intent.putExtra("deptclassname", name);
                setResult(RESULT_CODE, intent);
                finish();
            }
        });

        Search();
    }

    private void Init() {
        // The adapter wraps myData directly and a new one is set on every reply, so it shows the
        // rows as they stand when Init runs.
        listView.setAdapter(new ArrayAdapter<String>(this, R.layout.item_one, R.id.tv_Title, myData));
        // Scrolls only for a match past the first row: rows ["全部", "门店", "总部"] with current "总部"
        // give 2 and select it, while a name not in the list gives -1 and leaves the list at the
        // top.
        int i = myData.indexOf(mDeptClassName);
        if (i > 0)
            listView.setSelection(i);
    }

    /**
     * System/GetDeptSubClassList answers a JSON text: the envelope of DeptClassBean with the class
     * names in Data, e.g. {"Code":200,"Msg":"请求成功！","Count":2,"Data":["门店","总部"]}.
     */
    public void Search() {
        // The dialog is cancelable, so the user can close it while the request continues.
        final Dialog pd = new Dialog(this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");

        // A new client is built for each search from the current server URL and ticket.
        new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket()).getService()
                .getDeptSubList(MyApplication.getBaseName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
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
                        // Dismiss is wrapped because it can throw if the activity's window is gone
                        // by the time the reply arrives.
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
                        // 403 means the login ticket is no longer accepted: the user goes to
                        // LoginActivity and this picker closes without a result; other errors only
                        // show a toast, and since Init is not called the list stays empty.
                        if (e instanceof HttpException && ((HttpException) e).code() == 403) {
                            ToastUtils.showLong(DeptClassActivity.this, "帐号登录已失效，请重新登录");
                            startActivity(new Intent(DeptClassActivity.this, LoginActivity.class));
                            finish();
                            return;
                        }
                        String strMsg = "查询失败";
                        if (e != null && e.getMessage() != null)
                            strMsg = e.getMessage();
                        ToastUtils.showLong(DeptClassActivity.this, strMsg);
                    }

                    @Override
                    public void onNext(String json) {
                        // The list is rebuilt from scratch with "全部" first, so the first row is
                        // the "all" choice even when the reply fails.
                        myData.clear();
                        myData.add("全部");
                        DeptClassBean bean = null;
                        // A reply that does not parse into DeptClassBean is swallowed and handled
                        // like a missing bean.
                        try {
                            bean = MyApplication.getGson().fromJson(json, DeptClassBean.class);
                        } catch (Exception e) {
                        }
                        // A null bean or a Code other than 200 shows the server's Msg, or a
                        // generic text when Msg is empty, and lists only "全部"; a success with null
                        // Data also lists only that row.
                        if (bean == null || bean.getCode() != 200) {
                            String strMsg = bean == null || Common.isEmpty(bean.getMsg()) ? "查询失败" : bean.getMsg();
                            ToastUtils.showLong(DeptClassActivity.this, strMsg);
                        } else if (bean.getData() != null) {
                            myData.addAll(bean.getData());
                        }
                        // Init runs on every reply, good or bad, so after a response the screen
                        // always offers at least the "全部" row.
                        Init();
                    }
                });
    }
}
