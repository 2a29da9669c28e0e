package com.evlalor.mims.mimsapp;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlalor.mims.mimsapp.Model.SYST_Employee;
import com.evlalor.mims.mimsapp.util.ToastUtils;
import com.google.android.material.textfield.TextInputEditText;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 员工列表: picks one employee (经手人/营业员) and returns emplid and emplname with
 * RESULT_EMPLOYEE. The "全部" row (showall) returns both empty. Back returns nothing.
 */
public class EmployeeListActivity extends BaseActivity {

    /**
     * Must not be 16: KFQuotePrice2Activity starts this list and the station list with the same
     * request code and tells them apart by the result code.
     */
    public static final int RESULT_EMPLOYEE = 55;

    private ListView listView;
    private TextInputEditText etKey;

    private String mEmplID = "";
    private String mDeptID = "";
    private boolean mShowAll = true;
    private boolean mNotAdmin = false;

    private List<SYST_Employee> myData = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_employee_list;
    }

    @Override
    protected void initData() throws ParseException {
        TextView mainTitle = (TextView) findViewById(R.id.main_title);
        mainTitle.setText("员工列表");
        View.OnClickListener back = v -> finish();
        findViewById(R.id.rl_back).setOnClickListener(back);
        findViewById(R.id.tv_back).setOnClickListener(back);

        // 当前的经手人 (SaleOrderActivity 用 HANDID)
        mEmplID = getIntent().getStringExtra("emplid");
        if (Common.isEmpty(mEmplID))
            mEmplID = getIntent().getStringExtra("HANDID");
        if (Common.isEmpty(mEmplID))
            mEmplID = "";
        // 只列本部门的员工
        mDeptID = getIntent().getStringExtra("deptid");
        if (Common.isEmpty(mDeptID))
            mDeptID = "";
        mShowAll = getIntent().getBooleanExtra("showall", true);
        // 不列管理员 admin
        mNotAdmin = getIntent().getBooleanExtra("notadmin", false);

        listView = (ListView) findViewById(R.id.lv_Employee);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SYST_Employee item = (SYST_Employee) listView.getItemAtPosition(position);
                if (item == null)
                    return;
                Intent intent = new Intent();
                intent.putExtra("emplid", item.EmplID);
                intent.putExtra("emplname", Common.isEmpty(item.EmplID) ? "" : item.EmplName);
                setResult(RESULT_EMPLOYEE, intent);
                finish();
            }
        });

        etKey = (TextInputEditText) findViewById(R.id.et_Key);
        etKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_GO
                        || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    Search(etKey.getText().toString().trim());
                }
                return false;
            }
        });

        Search("");
    }

    /** Fills the list with every row, the "全部" row first. */
    private void Init() {
        MyAdapter<SYST_Employee> myAdapter = new MyAdapter<SYST_Employee>((ArrayList<SYST_Employee>) myData,
                R.layout.item_two) {
            @Override
            public void bindView(ViewHolder holder, SYST_Employee obj) {
                holder.setText(R.id.tv_Title, obj.EmplID);
                holder.setText(R.id.tv_Content, obj.EmplName);
            }
        };
        listView.setAdapter(myAdapter);
        // 定位到当前的经手人
        for (int i = 0; i < myData.size(); i++) {
            if (!Common.isEmpty(mEmplID) && mEmplID.equals(myData.get(i).EmplID)) {
                listView.setSelection(i);
                break;
            }
        }
    }

    /** System/GetEmplList with the key; keeps the rows of deptid, and leaves out admin when notadmin. */
    public void Search(String key) {
        final Dialog pd = new Dialog(this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");

        new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket()).getService()
                .getEmplList(MyApplication.getBaseName(), key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<SYST_Employee>>() {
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
                            ToastUtils.showLong(EmployeeListActivity.this, "帐号登录已失效，请重新登录");
                            startActivity(new Intent(EmployeeListActivity.this, LoginActivity.class));
                            finish();
                            return;
                        }
                        String strMsg = "查询失败";
                        if (e != null && e.getMessage() != null)
                            strMsg = e.getMessage();
                        ToastUtils.showLong(EmployeeListActivity.this, strMsg);
                    }

                    @Override
                    public void onNext(List<SYST_Employee> list) {
                        myData.clear();
                        if (mShowAll) {
                            SYST_Employee all = new SYST_Employee();
                            all.EmplID = "";
                            all.EmplName = "全部";
                            myData.add(all);
                        }
                        if (list != null) {
                            for (SYST_Employee item : list) {
                                if (mNotAdmin && "admin".equalsIgnoreCase(item.EmplID))
                                    continue;
                                if (!Common.isEmpty(mDeptID) && !mDeptID.equals(item.DeptID))
                                    continue;
                                myData.add(item);
                            }
                        }
                        if (list == null || list.size() == 0)
                            ToastUtils.showLong(EmployeeListActivity.this, "没有找到数据");
                        Init();
                    }
                });
    }
}
