/*
 * Looks up sold cards by card number and lets the user pick one sale record to send back to the
 * calling screen. initData wires the back controls, builds the REST client, registers the row
 * click that packs the reply, then fills the key field from the launch extra and runs a first
 * search with it. Search shows a loading dialog and fetches off the main thread. On the main
 * thread it then either refills the shared myData list and rebuilds the adapter through Init, or
 * reports the error. restService must exist before Search runs, which is why initData creates it
 * before the first call.
 */
package com.evlalor.mims.mimsapp;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.evlalor.mims.mimsapp.Model.CKT_Ka_Out;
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
 * 已售卡号列表：按输入的卡号（extra "codeid"）查 SaleExchange/GetKaOutList，列出每条销售出库记录。
 * 点选一行返回结果码 25，带和已售串号列表相同的键：codeid、resid、resname、price、Money、color、config、
 * gift、remark、warehouseid、warehousename、HANDID、clientid（卡号没有颜色、配置、赠品，给空串），
 * 另带 billid；返回键不带结果关闭。
 */
public class KaOutListActivity extends BaseActivity {

    /**
     * Result code set by the row click; the back controls finish without setting one, so the
     * caller then gets a cancelled result with no data.
     */
    private static final int RESULT_KAOUT = 25;

    private TextView mainTitle;
    private TextInputEditText etKey;
    private ListView listView;

    private MyAdapter<CKT_Ka_Out> myAdapter = null;
    /**
     * Backing list shared with every adapter Init creates; onNext clears and refills this same
     * object, and Init's cast to ArrayList holds because it is created as one here.
     */
    private List<CKT_Ka_Out> myData = new ArrayList<>();

    public RestService2 restService;

    @Override
    protected int initContentView() {
        return R.layout.activity_ka_out_list;
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle = (TextView) findViewById(R.id.main_title);
        mainTitle.setText("已售卡号");
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.rl_back).setOnClickListener(back);
        findViewById(R.id.tv_back).setOnClickListener(back);

        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        listView = (ListView) findViewById(R.id.lv_KaOut);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the clicked record back through the adapter; a null row sends no result
                // and leaves the screen open.
                CKT_Ka_Out item = (CKT_Ka_Out) listView.getItemAtPosition(position);
                if (item == null)
                    return;
                Intent intent = new Intent();
                intent.putExtra("codeid", item.getCodeID());
                intent.putExtra("billid", item.getBillID());
                intent.putExtra("resid", item.getResID());
                intent.putExtra("resname", item.getResName());
                // 调用方用 new BigDecimal(...) 读价格和金额，所以没有值时给 "0"
                intent.putExtra("price", numberText(item.getPrice()));
                intent.putExtra("Money", numberText(item.getMoney()));
                intent.putExtra("color", "");
                intent.putExtra("config", "");
                intent.putExtra("gift", "");
                intent.putExtra("remark", item.getRemark());
                intent.putExtra("warehouseid", item.getWareHouseID());
                intent.putExtra("warehousename", item.getWareHouseName());
                intent.putExtra("HANDID", item.getHandID());
                intent.putExtra("clientid", item.getClientID());
                setResult(RESULT_KAOUT, intent);
                finish();
            }
        });

        // A missing extra becomes an empty string so the key field and the first request never get
        // null; an empty code is still sent to the server as is.
        String codeID = getIntent().getStringExtra("codeid");
        if (codeID == null)
            codeID = "";
        etKey = (TextInputEditText) findViewById(R.id.et_Key);
        etKey.setText(codeID);
        etKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the keyboard's Go action or a hardware Enter; event is null for plain
                // IME actions, which is why it is checked before reading the key code. Returning
                // false leaves the field's default editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_GO
                        || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // Typed input is trimmed, while the first search in initData sends the launch
                    // value untrimmed.
                    Search(etKey.getText().toString().trim());
                }
                return false;
            }
        });

        // Runs only after restService and listView are set, since Search uses the client and Init,
        // reached from onNext, uses the list view.
        Search(codeID);
    }

    /**
     * Turns a possibly null amount into text the caller can parse with new BigDecimal: null gives
     * "0", and toPlainString writes digits without an exponent, so a value held as 1E+3 becomes
     * "1000".
     */
    private static String numberText(BigDecimal value) {
        return value == null ? "0" : value.toPlainString();
    }

    public void Search(String codeID) {
        // A new loading dialog is built for each search; it is cancelable, so the user can close
        // it while the request keeps running and its reply still arrives.
        final Dialog pd = new Dialog(this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");

        // The request runs on the io scheduler and every callback runs on the main thread, so they
        // can touch views and myData directly.
        restService.getService().getKaOutList(MyApplication.getBaseName(), codeID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CKT_Ka_Out>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // show can throw if the activity is already going away; the error is
                        // swallowed so the request still runs without the dialog.
                        try {
                            pd.show();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // RxJava ends a stream with either onCompleted or onError, never both, so
                        // each of them closes the dialog itself.
                        if (pd.isShowing())
                            pd.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (pd.isShowing())
                            pd.dismiss();
                        // HTTP 403 is treated as an expired login: the user is sent to
                        // LoginActivity and this screen closes with no result.
                        if (e instanceof HttpException && ((HttpException) e).code() == 403) {
                            // token失效了，重新登录
                            ToastUtils.showLong(KaOutListActivity.this, "帐号登录已失效，请重新登录");
                            startActivity(new Intent(KaOutListActivity.this, LoginActivity.class));
                            finish();
                            return;
                        }
                        // Any other failure shows the exception's message, or a generic text when
                        // it has none; the list keeps whatever it showed before.
                        String message = "查询失败";
                        if (e != null && e.getMessage() != null)
                            message = e.getMessage();
                        ToastUtils.showLong(KaOutListActivity.this, message);
                    }

                    @Override
                    public void onNext(List<CKT_Ka_Out> list) {
                        // The rows are replaced, not appended; a null or empty reply clears them,
                        // shows a not-found notice and still calls Init so old rows disappear.
                        myData.clear();
                        if (list != null)
                            myData.addAll(list);
                        if (myData.size() == 0)
                            ToastUtils.showLong(KaOutListActivity.this, "未找到此卡号商品!");
                        Init();
                    }
                });
    }

    public void Init() {
        // A fresh adapter is made on each search over the same myData list; the amount shown here
        // goes through Common.ZeroFormat, while the reply extras use numberText.
        myAdapter = new MyAdapter<CKT_Ka_Out>((ArrayList<CKT_Ka_Out>) myData, R.layout.item_codeout) {
            @Override
            public void bindView(ViewHolder holder, CKT_Ka_Out obj) {
                holder.setText(R.id.tv_CodeID, obj.getCodeID());
                holder.setText(R.id.tv_BillID, obj.getBillID());
                holder.setText(R.id.tv_ResName, obj.getResName());
                holder.setText(R.id.tv_Money, Common.ZeroFormat(obj.getMoney()));
                holder.setText(R.id.tv_ClientName, obj.getClientName());
                holder.setText(R.id.tv_WareHouseName, obj.getWareHouseName());
            }
        };
        listView.setAdapter(myAdapter);
    }
}
