/*
 * Looks up the points history of one member card over the full date range. Single quotes are
 * stripped from the key box as they are typed. A Search or Go action, or an Enter key-down, with a
 * non-empty key calls Search. Search shows a progress dialog and calls getVIPJiFenList. On the
 * main thread it sets a new adapter over a copy of the result, so each search replaces the
 * previous rows. Nothing loads until the user searches.
 */
package com.evlalor.mims.mimsapp.activity.vip;

import android.app.Dialog;
import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.LoginActivity;
import com.evlalor.mims.mimsapp.Model.vtabList;
import com.evlalor.mims.mimsapp.MyAdapter;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 积分记录: the points records of one member card (VIPManage/GetVIPJiFenList), all dates.
 */
public class VIPJiFenRecActivity extends BaseActivity {

    private ListView listView;
    private EditText etKey;
    private RestService2 restService;

    @Override
    protected int initContentView() {
        return R.layout.activity_vipjifen_rec;
    }

    @Override
    protected void initData() throws ParseException {
        ((TextView) findViewById(R.id.main_title)).setText("积分记录");
        // Only rl_back is wired to close this screen.
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Search uses this client, and it exists before any editor action can fire.
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        listView = (ListView) findViewById(R.id.lv_Rec);
        etKey = (EditText) findViewById(R.id.et_Key);
        // 不允许输入单引号
        etKey.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Example: pasting a'b gives ab. Returning null keeps the input unchanged when it
                // contains no quote.
                String s = source.subSequence(start, end).toString();
                return s.contains("'") ? s.replace("'", "") : null;
            }
        }});
        etKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The action is accepted only on key-down, or when no key event comes with it, so
                // one Enter press runs one search rather than two.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_GO
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Newlines are removed in case an Enter got into the text. A key that is empty
                    // after trimming shows a prompt instead of searching.
                    String key = etKey.getText().toString().trim().replace("\n", "");
                    if (Common.isEmpty(key)) {
                        ToastUtils.showLong(VIPJiFenRecActivity.this, "请输入会员卡号!");
                    } else {
                        Search(key);
                    }
                }
                // Returning true consumes every editor action, including ones that do not start a
                // search.
                return true;
            }
        });
    }

    private void Search(String vipID) {
        final Dialog pd = new Dialog(this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");

        // MINDATE to MAXDATE covers every date, so the card number is the only filter.
        restService.getService().getVIPJiFenList(MyApplication.getBaseName(), vipID, DateTimeUtil.MINDATE, DateTimeUtil.MAXDATE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<vtabList>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        try {
                            // Any failure to show the dialog is swallowed so the request still
                            // runs.
                            pd.show();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (pd != null && pd.isShowing()) {
                            try {
                                // Errors from dismiss are swallowed so closing the dialog cannot
                                // crash the callback.
                                pd.dismiss();
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (pd != null && pd.isShowing()) {
                            try {
                                pd.dismiss();
                            } catch (Exception e1) {
                            }
                        }
                        // The exception message replaces 查询失败 when it exists, but it is shown only
                        // for non-403 errors.
                        String error = "查询失败";
                        if (e != null && e.getMessage() != null)
                            error = e.getMessage();
                        // HTTP 403 means the login has expired. LoginActivity opens and this
                        // screen closes.
                        if (e instanceof HttpException && ((HttpException) e).code() == 403) {
                            ToastUtils.showLong(VIPJiFenRecActivity.this, "帐号登录已失效，请重新登录");
                            startActivity(new Intent(VIPJiFenRecActivity.this, LoginActivity.class));
                            finish();
                        } else {
                            ToastUtils.showLong(VIPJiFenRecActivity.this, error);
                        }
                    }

                    @Override
                    public void onNext(List<vtabList> list) {
                        // A null or empty result still gets an empty adapter, which clears the
                        // rows of the previous search.
                        if (list == null || list.size() == 0) {
                            ToastUtils.showLong(VIPJiFenRecActivity.this, "没有找到积分记录!");
                            list = new ArrayList<>();
                        }
                        // The adapter receives an ArrayList copy, whatever list type the service
                        // returns.
                        listView.setAdapter(new MyAdapter<vtabList>(new ArrayList<>(list), R.layout.item_viprec) {
                            @Override
                            public void bindView(ViewHolder holder, vtabList obj) {
                                holder.setText(R.id.tv_Date, obj.日期);
                                holder.setText(R.id.tv_VIPID, obj.卡号);
                                holder.setText(R.id.tv_In, "加分:" + obj.加分);
                                holder.setText(R.id.tv_Out, "扣分:" + obj.扣分);
                                holder.setText(R.id.tv_Remain, "余额:" + obj.余额);
                                holder.setText(R.id.tv_Remark, obj.备注);
                            }
                        });
                    }
                });
    }
}
