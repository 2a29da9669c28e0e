/*
 * Lets the user choose a department. Search loads the departments of the class given by
 * deptclassname, and onNext puts an optional 全部 row ahead of them in myData. Init then binds a
 * fresh adapter and scrolls to the department the caller passed as deptid. A tap returns that
 * row's deptid and deptname with result code 1; a 403 reply sends the user to LoginActivity
 * instead. The list loads once, when the screen opens.
 */
package com.evlalor.mims.mimsapp;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlalor.mims.mimsapp.Model.SYST_Department;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 部门列表: picks one department and returns deptid and deptname with result code 1. The
 * "全部" row (showall) returns both empty; deptclassname limits the list to one department class.
 * Back returns nothing.
 */
public class DepartListActivity extends BaseActivity {

    /** The callers compare with the literal 1. */
    private static final int RESULT_CODE = 1;

    private ListView listView;

    /**
     * Only used to scroll the list to the caller's current department; it is never sent to the
     * server.
     */
    private String mDeptID = "";
    /**
     * Sent as the department class filter, and empty when the caller gives none.
     */
    private String mDeptClassName = "";
    /**
     * When true, onNext inserts the 全部 row; it defaults to true when the extra is missing.
     */
    private boolean mShowAll = true;

    private List<SYST_Department> myData = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_depart_list;
    }

    @Override
    protected void initData() throws ParseException {
        TextView mainTitle = (TextView) findViewById(R.id.main_title);
        mainTitle.setText("部门列表");
        View.OnClickListener back = v -> finish();
        findViewById(R.id.rl_back).setOnClickListener(back);
        findViewById(R.id.tv_back).setOnClickListener(back);

        mDeptID = getIntent().getStringExtra("deptid");
        // Null and empty both become empty, so the later isEmpty checks and equals calls always
        // see a non-null string.
        if (Common.isEmpty(mDeptID))
            mDeptID = "";
        mShowAll = getIntent().getBooleanExtra("showall", true);
        // 部门分类 ("" 为全部)
        mDeptClassName = getIntent().getStringExtra("deptclassname");
        if (Common.isEmpty(mDeptClassName))
            mDeptClassName = "";

        listView = (ListView) findViewById(R.id.lv_Depart);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SYST_Department item = (SYST_Department) listView.getItemAtPosition(position);
                if (item == null)
                    return;
                Intent intent = new Intent();
                intent.putExtra("deptid", item.DeptID);
                // The name is blanked whenever DeptID is empty, which covers the 全部 row and any
                // server row without an id.
                intent.putExtra("deptname", Common.isEmpty(item.DeptID) ? "" : item.DeptName);
                setResult(RESULT_CODE, intent);
                finish();
            }
        });

        // Departments load once here; this screen has no keyword search.
        Search();
    }

    /** Fills the list, the "全部" row first, and moves to the current department. */
    private void Init() {
        // Each response gets a new adapter over the same myData list, which is cast to ArrayList
        // here.
        MyAdapter<SYST_Department> myAdapter = new MyAdapter<SYST_Department>((ArrayList<SYST_Department>) myData,
                R.layout.item_one) {
            @Override
            public void bindView(ViewHolder holder, SYST_Department obj) {
                holder.setText(R.id.tv_Title, obj.DeptName);
            }
        };
        listView.setAdapter(myAdapter);
        // Scrolls the first row whose DeptID equals mDeptID into view. Indexes count the 全部 row,
        // so when it is present the third server department sits at position 3. With no deptid,
        // nothing is selected.
        for (int i = 0; i < myData.size(); i++) {
            if (!Common.isEmpty(mDeptID) && mDeptID.equals(myData.get(i).DeptID)) {
                listView.setSelection(i);
                break;
            }
        }
    }

    /** GET System/GetDepartList with the department class as subClass. */
    public void Search() {
        final Dialog pd = new Dialog(this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");

        // The request runs on the io scheduler and the callbacks on the main thread, so myData and
        // the list only change there.
        new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket()).getService()
                .getDepartList(MyApplication.getBaseName(), mDeptClassName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<SYST_Department>>() {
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
                        // HTTP 403 is read as an expired login: the user goes to LoginActivity and
                        // the screen closes without a result. Other failures only show a toast
                        // with the error message, or 查询失败 when there is none.
                        if (e instanceof HttpException && ((HttpException) e).code() == 403) {
                            ToastUtils.showLong(DepartListActivity.this, "帐号登录已失效，请重新登录");
                            startActivity(new Intent(DepartListActivity.this, LoginActivity.class));
                            finish();
                            return;
                        }
                        String strMsg = "查询失败";
                        if (e != null && e.getMessage() != null)
                            strMsg = e.getMessage();
                        ToastUtils.showLong(DepartListActivity.this, strMsg);
                    }

                    @Override
                    public void onNext(List<SYST_Department> list) {
                        // Previous rows are discarded before the 全部 row is put first.
                        myData.clear();
                        if (mShowAll) {
                            SYST_Department all = new SYST_Department();
                            all.DeptID = "";
                            all.DeptName = "全部";
                            myData.add(all);
                        }
                        if (list != null)
                            myData.addAll(list);
                        // The empty notice looks at the server list, not myData, because the 全部
                        // row alone would keep myData non-empty; the list then still shows 全部.
                        if (list == null || list.size() == 0)
                            ToastUtils.showLong(DepartListActivity.this, "没有找到数据");
                        Init();
                    }
                });
    }
}
