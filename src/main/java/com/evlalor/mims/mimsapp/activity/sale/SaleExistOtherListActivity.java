/*
 * Shows the stock rows held in each warehouse for one product code and hands the row the user
 * picks back to the caller. initData wires the back buttons, builds the REST client, sets up the
 * row click and the search box, and then runs Search with the "resid" extra. Search fetches rows
 * on an IO thread and handles them on the main thread. It refills the shared myData list and calls
 * Init to put a new adapter on the ListView. A 403 reply sends the user to LoginActivity. A picked
 * row is returned with result code 23 and the screen finishes.
 */
package com.evlalor.mims.mimsapp.activity.sale;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.LoginActivity;
import com.evlalor.mims.mimsapp.Model.CKV_Other_Exist;
import com.evlalor.mims.mimsapp.MyAdapter;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 在库商品列表：按输入的商品编号（extra "resid"）查 SaleBill/GetExistOtherList，列出各仓库的在库记录。
 * 点选一行返回 RESULT_OTHER(23)，带 resid、resname、price（字符串）、warehouseid、warehousename；
 * 返回键不带结果关闭。
 */
public class SaleExistOtherListActivity extends BaseActivity {

    /** 调用方比较的结果码 */
    private static final int RESULT_OTHER = 23;

    private TextView mainTitle;
    private TextInputEditText etKey;
    private ListView listView;

    /**
     * Init creates a new adapter on each call, so the previous one is replaced after every search.
     */
    private MyAdapter<CKV_Other_Exist> myAdapter = null;
    /**
     * This is the single list the adapter shows. onNext clears and refills it in place. Init casts
     * it to ArrayList, so it must stay an ArrayList.
     */
    private List<CKV_Other_Exist> myData = new ArrayList<>();

    /**
     * Search dereferences this client, so it must be created in initData before the first Search
     * call.
     */
    public RestService2 restService;

    @Override
    protected int initContentView() {
        return R.layout.activity_sale_exist_other_list;
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle = (TextView) findViewById(R.id.main_title);
        mainTitle.setText("在库商品");
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.rl_back).setOnClickListener(back);
        findViewById(R.id.tv_back).setOnClickListener(back);

        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        listView = (ListView) findViewById(R.id.lv_Other);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the row from the adapter that Init set. A null item ends the click without
                // setting a result or finishing.
                CKV_Other_Exist item = (CKV_Other_Exist) listView.getItemAtPosition(position);
                if (item == null)
                    return;
                Intent intent = new Intent();
                intent.putExtra("resid", item.getResID());
                intent.putExtra("resname", item.getResName());
                // 调用方用 new BigDecimal(price)，所以没有价格时给 "0"
                intent.putExtra("price", numberText(item.getPrice()));
                intent.putExtra("warehouseid", item.getWareHouseID());
                intent.putExtra("warehousename", item.getWareHouseName());
                // The caller must compare against 23, not RESULT_OK. The back buttons finish
                // without setting any result.
                setResult(RESULT_OTHER, intent);
                finish();
            }
        });

        String resID = getIntent().getStringExtra("resid");
        // A missing extra becomes "" so the text box and the first Search get a non-null key. The
        // empty key is still sent to the server.
        if (resID == null)
            resID = "";
        etKey = (TextInputEditText) findViewById(R.id.et_Key);
        etKey.setText(resID);
        etKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The event is null when the action comes from the soft keyboard, so it is
                // null-checked before its key code is read. The text is trimmed before searching.
                if (actionId == EditorInfo.IME_ACTION_GO
                        || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    Search(etKey.getText().toString().trim());
                }
                return false;
            }
        });

        // Loads the list at once for the code passed in, before the user types anything.
        Search(resID);
    }

    /**
     * Example traces: null gives "0", and 12.50 gives "12.50". A value such as 1E+3 gives "1000"
     * rather than scientific notation.
     */
    private static String numberText(BigDecimal value) {
        return value == null ? "0" : value.toPlainString();
    }

    public void Search(String resID) {
        // Each search builds its own progress dialog. It is shown in onStart and closed in
        // onCompleted or onError.
        final Dialog pd = new Dialog(this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");

        // The request runs on an IO thread and the callbacks run on the main thread, so onNext can
        // change myData and the ListView directly.
        restService.getService().getExistOtherList(MyApplication.getBaseName(), resID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CKV_Other_Exist>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        try {
                            // Any failure to show the dialog is swallowed so the request still
                            // goes ahead.
                            pd.show();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (pd.isShowing())
                            pd.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (pd.isShowing())
                            pd.dismiss();
                        // HTTP 403 is treated as an expired login. The user gets a toast,
                        // LoginActivity opens, and this screen closes without the generic error
                        // toast.
                        if (e instanceof HttpException && ((HttpException) e).code() == 403) {
                            // token失效了，重新登录
                            ToastUtils.showLong(SaleExistOtherListActivity.this, "帐号登录已失效，请重新登录");
                            startActivity(new Intent(SaleExistOtherListActivity.this, LoginActivity.class));
                            finish();
                            return;
                        }
                        // For any other failure the exception message is shown, or 查询失败 when the
                        // exception has none.
                        String message = "查询失败";
                        if (e != null && e.getMessage() != null)
                            message = e.getMessage();
                        ToastUtils.showLong(SaleExistOtherListActivity.this, message);
                    }

                    @Override
                    public void onNext(List<CKV_Other_Exist> others) {
                        // Clearing first makes a new search replace the rows instead of appending
                        // to them. A null or empty result leaves an empty list and shows the
                        // not-found toast.
                        myData.clear();
                        if (others != null)
                            myData.addAll(others);
                        if (myData.size() == 0)
                            ToastUtils.showLong(SaleExistOtherListActivity.this, "没有找到商品");
                        Init();
                    }
                });
    }

    public void Init() {
        // The cast holds because myData is created as an ArrayList and is never reassigned.
        myAdapter = new MyAdapter<CKV_Other_Exist>((ArrayList<CKV_Other_Exist>) myData,
                R.layout.item_existother) {
            @Override
            public void bindView(ViewHolder holder, CKV_Other_Exist obj) {
                holder.setText(R.id.tv_ResName, obj.getResName());
                holder.setText(R.id.tv_ResID, obj.getResID());
                holder.setText(R.id.tv_WareHouseName, obj.getWareHouseName());
                holder.setText(R.id.tv_Number, "数量：" + obj.getNumber());
                // Only the displayed price goes through Common.ZeroFormat. The value handed back
                // to the caller uses numberText instead.
                holder.setText(R.id.tv_Price, "单价：" + Common.ZeroFormat(obj.getPrice()));
            }
        };
        listView.setAdapter(myAdapter);
    }
}
