/*
 * Fills a ListView with SIM card numbers from getExistKaList, first with the key from the intent
 * and again whenever the user submits the search field. Search shows a loading dialog, and its
 * onNext replaces myData and calls Init, which builds a new MyAdapter over the list and sets it on
 * the ListView. A tap reads the row back through the ListView and closes the screen with its
 * number as the only result extra. A 403 reply sends the user to LoginActivity.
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

import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.Model.CKT_Ka_Exist;
import com.evlalor.mims.mimsapp.LoginActivity;
import com.evlalor.mims.mimsapp.MyAdapter;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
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
 * 卡号列表: the SIM cards in stock whose number contains the typed part (codeid). A tap returns
 * codeid with result code 24; back returns nothing.
 */
public class SaleExistKaListActivity extends BaseActivity {

    /** The sale, move and stock-taking screens compare with the literal 24. */
    private static final int RESULT_CODE = 24;

    private ListView listView;
    private TextInputEditText etKey;
    /**
     * Written by onNext and shown by the adapter from Init; the ArrayList cast in Init holds
     * because this field is created as an ArrayList and never reassigned.
     */
    private List<CKT_Ka_Exist> myData = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_sale_exist_ka_list;
    }

    @Override
    protected void initData() throws ParseException {
        TextView mainTitle = (TextView) findViewById(R.id.main_title);
        mainTitle.setText("卡号列表");
        // finish without setResult, so the caller sees RESULT_CANCELED with no data.
        View.OnClickListener back = v -> finish();
        findViewById(R.id.rl_back).setOnClickListener(back);
        findViewById(R.id.tv_back).setOnClickListener(back);

        listView = (ListView) findViewById(R.id.lv_ExistKa);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the adapter set by the last Init; when it is null, the
                // screen stays open.
                CKT_Ka_Exist item = (CKT_Ka_Exist) listView.getItemAtPosition(position);
                if (item == null)
                    return;
                Intent intent = new Intent();
                intent.putExtra("codeid", item.getCodeID());
                // Only codeid is returned here, with no warehouse id, under result code 24.
                setResult(RESULT_CODE, intent);
                finish();
            }
        });

        // When Common.isEmpty reports the extra empty, "" replaces it, so the field and the first
        // query get a string.
        String codeID = getIntent().getStringExtra("codeid");
        if (Common.isEmpty(codeID))
            codeID = "";
        etKey = (TextInputEditText) findViewById(R.id.et_Key);
        etKey.setText(codeID);
        etKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Read as GO, or else a non-null event whose key is Enter, since && binds tighter
                // than ||; an IME action may come with a null event.
                if (actionId == EditorInfo.IME_ACTION_GO
                        || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // Searches with the field's current trimmed text.
                    Search(etKey.getText().toString().trim());
                }
                // false leaves the editor action unconsumed, so its default handling still runs.
                return false;
            }
        });

        // The first query runs immediately with the passed key or "".
        Search(codeID);
    }

    /**
     * Rebuilds the adapter after each result instead of notifying the old one. Rows reuse the
     * item_existcode layout and show code, name and warehouse name, with no color appended.
     */
    private void Init() {
        MyAdapter<CKT_Ka_Exist> myAdapter = new MyAdapter<CKT_Ka_Exist>((ArrayList<CKT_Ka_Exist>) myData,
                R.layout.item_existcode) {
            @Override
            public void bindView(ViewHolder holder, CKT_Ka_Exist obj) {
                holder.setText(R.id.tv_CodeID, obj.getCodeID());
                holder.setText(R.id.tv_ResName, obj.getResName());
                holder.setText(R.id.tv_WareHouseName, obj.getWareHouseName());
            }
        };
        listView.setAdapter(myAdapter);
    }

    /** SaleBill/GetExistKaList: the cards in stock containing the key. */
    public void Search(String codeID) {
        // Each search builds its own dialog; because it is cancelable, back can close it while the
        // request continues.
        final Dialog pd = new Dialog(this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");

        // Each search builds a new RestService2 from the server URL and ticket current at that
        // time.
        new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket()).getService()
                .getExistKaList(MyApplication.getBaseName(), codeID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CKT_Ka_Exist>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // An exception from show is ignored, and the request goes on without the
                        // dialog.
                        try {
                            pd.show();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Dismissed only when showing, with any error ignored; onError repeats
                        // this before its own handling.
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
                        // A 403 HTTP status opens the login screen and closes this one; return
                        // skips the toast that otherwise shows the exception message or "查询失败".
                        if (e instanceof HttpException && ((HttpException) e).code() == 403) {
                            ToastUtils.showLong(SaleExistKaListActivity.this, "帐号登录已失效，请重新登录");
                            startActivity(new Intent(SaleExistKaListActivity.this, LoginActivity.class));
                            finish();
                            return;
                        }
                        String strMsg = "查询失败";
                        if (e != null && e.getMessage() != null)
                            strMsg = e.getMessage();
                        ToastUtils.showLong(SaleExistKaListActivity.this, strMsg);
                    }

                    @Override
                    public void onNext(List<CKT_Ka_Exist> list) {
                        // Clearing before adding makes each search replace the rows; a null or
                        // empty answer shows "没有找到商品", and Init still runs, so stale rows go away.
                        myData.clear();
                        if (list != null)
                            myData.addAll(list);
                        if (myData.size() == 0)
                            ToastUtils.showLong(SaleExistKaListActivity.this, "没有找到商品");
                        Init();
                    }
                });
    }
}
