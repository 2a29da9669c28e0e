/*
 * Lists members for the current department and a search key, and opens either a member's details
 * or the new-member form. initData wires the 新建 button, the quote filter and search action on the
 * key box, and the row click. It then runs Search with an empty key to load the first list. Search
 * calls getVIPList with the base name, the department id and the key, and sets a new adapter over
 * a copy of the result. onActivityResult searches again with the current key when AddVIPActivity
 * returns RESULT_ADDOK.
 */
package com.evlalor.mims.mimsapp.activity.vip;

import android.app.Dialog;
import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.LoginActivity;
import com.evlalor.mims.mimsapp.Model.vtabVIP;
import com.evlalor.mims.mimsapp.MyAdapter;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 会员管理: searches members (System/GetVIPList) by a key (card, name or mobile). A row opens
 * AddVIPActivity in its read-only view; 新建 opens it for a new member, and a member added there
 * (RESULT_ADDOK) reloads the list.
 */
public class VIPListActivity extends BaseActivity {

    /** Request code for AddVIPActivity (新建). */
    public static int REQUEST_ADDVIP = 49;

    private ListView listView;
    private EditText etKey;
    /**
     * Search uses this client, and it is created before the first Search at the end of initData.
     */
    private RestService2 restService;

    @Override
    protected int initContentView() {
        return R.layout.activity_viplist;
    }

    @Override
    protected void initData() throws ParseException {
        ((TextView) findViewById(R.id.main_title)).setText("会员管理");
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tvRight = (TextView) findViewById(R.id.tv_Right);
        tvRight.setText("新建");
        // The title bar's right-hand text is labelled 新建 and made visible here.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VIPListActivity.this, AddVIPActivity.class);
                // Started for a result so that a saved member triggers a reload in
                // onActivityResult.
                startActivityForResult(intent, REQUEST_ADDVIP);
            }
        });

        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());

        etKey = (EditText) findViewById(R.id.et_Key);
        // 不允许输入单引号
        etKey.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String s = source.subSequence(start, end).toString();
                // Example: typing o'neil yields oneil. Returning null keeps input that has no
                // quote unchanged.
                return s.indexOf('\'') < 0 ? null : s.replace("'", "");
            }
        }});
        etKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The action is accepted only on key-down, or when no key event comes with it, so
                // one Enter press runs one search. Returning true consumes every action.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_GO
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // An empty key is allowed here and runs the same query as the first load.
                    Search(etKey.getText().toString().trim().replace("\n", ""));
                }
                return true;
            }
        });

        listView = (ListView) findViewById(R.id.lv_VIP);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                vtabVIP item = (vtabVIP) listView.getItemAtPosition(position);
                if (item == null)
                    return;
                // AddVIPActivity shows an existing member read-only when vip_id > 0; vtabVIP
                // carries no numeric id, so 1 only marks "existing".
                Intent intent = new Intent(VIPListActivity.this, AddVIPActivity.class);
                intent.putExtra("vip_id", 1);
                intent.putExtra("classname", item.会员类型);
                intent.putExtra("VIPID", item.卡号);
                intent.putExtra("VIPNAME", item.姓名);
                intent.putExtra("MOBILE", item.手机);
                intent.putExtra("IDCARD", item.身份证号);
                // Both rates are sent as strings via String.valueOf, unlike the other text extras.
                intent.putExtra("DISCOUNTRATE", String.valueOf(item.折扣标准));
                intent.putExtra("JIFENRATE", String.valueOf(item.积分积数));
                intent.putExtra("deptname", item.所属部门);
                // REFERRER is always sent as an empty string.
                intent.putExtra("REFERRER", "");
                intent.putExtra("remark", item.备注);
                // Started without a result, so viewing a member never reloads this list.
                startActivity(intent);
            }
        });

        // The first load uses an empty key.
        Search("");
    }

    private void Search(String key) {
        final Dialog pd = new Dialog(this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");

        // The department id comes from MyApplication, so the list depends on the department of the
        // current session.
        restService.getService().getVIPList(MyApplication.getBaseName(), MyApplication.getDeptID(), key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<vtabVIP>>() {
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
                        if (pd != null && pd.isShowing()) {
                            try {
                                pd.dismiss();
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from dismiss are swallowed so closing the dialog cannot crash the
                        // callback.
                        if (pd != null && pd.isShowing()) {
                            try {
                                pd.dismiss();
                            } catch (Exception e1) {
                            }
                        }
                        String error = "查询失败";
                        if (e != null && e.getMessage() != null)
                            error = e.getMessage();
                        // HTTP 403 means the login has expired. LoginActivity opens and this
                        // screen closes. Other failures show the message, or 查询失败 when there is
                        // none.
                        if (e instanceof HttpException && ((HttpException) e).code() == 403) {
                            ToastUtils.showLong(VIPListActivity.this, "帐号登录已失效，请重新登录");
                            startActivity(new Intent(VIPListActivity.this, LoginActivity.class));
                            finish();
                        } else {
                            ToastUtils.showLong(VIPListActivity.this, error);
                        }
                    }

                    @Override
                    public void onNext(List<vtabVIP> list) {
                        // A null or empty result still sets an empty adapter, which clears the
                        // rows of the previous search.
                        if (list == null || list.size() == 0) {
                            ToastUtils.showLong(VIPListActivity.this, "没有找到相关会员!");
                            list = new ArrayList<>();
                        }
                        // The adapter receives an ArrayList copy of the result, and a new adapter
                        // is created on every search.
                        listView.setAdapter(new MyAdapter<vtabVIP>(new ArrayList<>(list), R.layout.item_vip) {
                            @Override
                            public void bindView(ViewHolder holder, vtabVIP obj) {
                                holder.setText(R.id.tv_VIPName, obj.姓名);
                                holder.setText(R.id.tv_ClassName, obj.会员类型);
                                holder.setText(R.id.tv_VIPID, "卡号:" + obj.卡号);
                                holder.setText(R.id.tv_Mobile, obj.手机);
                                holder.setText(R.id.tv_JiFen, "积分:" + obj.积分额);
                                // Only the stored-value amount goes through Common.ZeroFormat. The
                                // points figure is shown as it arrives.
                                holder.setText(R.id.tv_Money, "储值:" + Common.ZeroFormat(obj.储值金额));
                            }
                        });
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_ADDVIP && resultCode == AddVIPActivity.RESULT_ADDOK) {
            // Reloads with the current key. The key is trimmed here, but newlines are not stripped
            // as they are in the editor action.
            Search(etKey.getText().toString().trim());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
