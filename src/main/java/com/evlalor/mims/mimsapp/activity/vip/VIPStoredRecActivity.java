/*
 * Looks up the stored-value history of one member card number typed into the keyword box. It lists
 * each record with its date, card number, recharge, deduction, balance and a remark line. initData
 * creates the service, filters the input and hooks the editor action; nothing loads until the user
 * submits a card number. Search calls getVIPRechargeRecList with the fixed DateTimeUtil bounds on
 * the io scheduler and sets a new adapter for each result on the main thread. An error closes the
 * dialog and either sends the user to login on a 403 or shows the message.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.LoginActivity;
import com.evlalor.mims.mimsapp.Model.vtabInpt;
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
 * 储值记录: the stored-value (recharge and deduction) records of one member card
 * (VIPManage/GetVIPRechargeRecList), all dates. The title bar is bound by the hand-written
 * VIPStoredRecActivity_ViewBinding.
 */
public class VIPStoredRecActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    /**
     * These views must be bound before initData runs, since it sets the title text straight away.
     */
    @BindView(R.id.main_title)
    TextView mainTitle;

    private ListView listView;
    private EditText etKey;
    private RestService2 restService;

    @Override
    protected int initContentView() {
        return R.layout.activity_vipstored_rec;
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("储值记录");

        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        listView = (ListView) findViewById(R.id.lv_Rec);
        etKey = (EditText) findViewById(R.id.et_Key);
        // 不允许输入单引号
        etKey.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only the newly typed or pasted range is checked. Returning null accepts it
                // unchanged; otherwise the same text minus apostrophes replaces it, so pasting
                // a'b'c inserts abc.
                String text = source.subSequence(start, end).toString();
                return text.indexOf('\'') >= 0 ? text.replace("'", "") : null;
            }
        }});
        etKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts Search, Go or Enter. For a key event only the ACTION_DOWN half counts,
                // so one Enter press, which sends both down and up, searches once; editor actions
                // with no event pass that second test.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_GO
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Newlines are dropped along with outer spaces, so an empty or blank box shows
                    // the prompt instead of querying.
                    String key = etKey.getText().toString().trim().replace("\n", "");
                    if (Common.isEmpty(key)) {
                        ToastUtils.showLong(VIPStoredRecActivity.this, "请输入会员卡号!");
                    } else {
                        Search(key);
                    }
                }
                // Returns true for every action, so the editor never runs its own default handling
                // here.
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

        // MINDATE and MAXDATE bound the query, so the card's records from all dates come back.
        restService.getService().getVIPRechargeRecList(MyApplication.getBaseName(), vipID, DateTimeUtil.MINDATE, DateTimeUtil.MAXDATE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<vtabInpt>>() {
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
                        // Any exception from dismiss is dropped, so the completion handler itself
                        // cannot fail.
                        if (pd != null && pd.isShowing()) {
                            try {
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
                        String error = "查询失败";
                        if (e != null && e.getMessage() != null)
                            error = e.getMessage();
                        // A 403 opens the login screen and closes this one; any other error shows
                        // its own message, or the fixed fallback when it has none.
                        if (e instanceof HttpException && ((HttpException) e).code() == 403) {
                            ToastUtils.showLong(VIPStoredRecActivity.this, "帐号登录已失效，请重新登录");
                            startActivity(new Intent(VIPStoredRecActivity.this, LoginActivity.class));
                            finish();
                        } else {
                            ToastUtils.showLong(VIPStoredRecActivity.this, error);
                        }
                    }

                    @Override
                    public void onNext(List<vtabInpt> list) {
                        // A null or empty result still sets an adapter, over an empty list, so
                        // rows from a previously searched card are cleared.
                        if (list == null || list.size() == 0) {
                            ToastUtils.showLong(VIPStoredRecActivity.this, "没有找到储值记录!");
                            list = new ArrayList<>();
                        }
                        // The adapter gets its own ArrayList copy of the result.
                        listView.setAdapter(new MyAdapter<vtabInpt>(new ArrayList<>(list), R.layout.item_viprec) {
                            @Override
                            public void bindView(ViewHolder holder, vtabInpt obj) {
                                holder.setText(R.id.tv_Date, obj.充值日期);
                                holder.setText(R.id.tv_VIPID, obj.卡号);
                                holder.setText(R.id.tv_In, "充值:" + Common.ZeroFormat(obj.充值金额));
                                holder.setText(R.id.tv_Out, "扣减:" + Common.ZeroFormat(obj.扣减金额));
                                holder.setText(R.id.tv_Remain, "余额:" + Common.ZeroFormat(obj.余额));
                                // A null subject or remark becomes empty, and the trim drops the
                                // joining space when one is missing: subject A with a null remark
                                // shows just A.
                                String subject = obj.科目 == null ? "" : obj.科目;
                                String remark = obj.备注 == null ? "" : obj.备注;
                                holder.setText(R.id.tv_Remark, (subject + " " + remark).trim());
                            }
                        });
                    }
                });
    }

    @OnClick({R.id.tv_back, R.id.rl_back})
    public void onViewClicked(View view) {
        // Any other id is ignored.
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
