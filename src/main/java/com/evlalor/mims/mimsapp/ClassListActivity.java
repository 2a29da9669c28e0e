/*
 * Lets the user choose a goods class for the calling screen. Search asks the server for classes
 * matching a keyword on a background thread and handles the reply on the main thread. There onNext
 * keeps only the Kind 0 entries in myData, and Init binds a fresh adapter to them. A tap sends the
 * row's ClassID and ClassName back and closes the screen. The list loads once at start and again
 * each time the keyboard action fires; a 403 reply sends the user to LoginActivity instead.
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

import com.evlalor.mims.mimsapp.Model.SYST_Class;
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
 * 商品分类: picks the class of a goods record (ResInfoActivity) and returns classid and classname
 * with RESULT_CLASS. Back returns nothing, so the caller keeps its class.
 */
public class ClassListActivity extends BaseActivity {

    /** Checked by system.ResInfoActivity. */
    public static final int RESULT_CLASS = 2;

    private ListView listView;
    private TextInputEditText etKey;
    /**
     * Filled only by onNext and read by the adapter that Init builds; it must stay an ArrayList
     * because Init casts it to one.
     */
    private List<SYST_Class> myData = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_class_list;
    }

    @Override
    protected void initData() throws ParseException {
        TextView mainTitle = (TextView) findViewById(R.id.main_title);
        mainTitle.setText("商品分类");
        // The back area and the back text share this listener, and both close the screen without
        // setting a result.
        View.OnClickListener back = v -> finish();
        findViewById(R.id.rl_back).setOnClickListener(back);
        findViewById(R.id.tv_back).setOnClickListener(back);

        listView = (ListView) findViewById(R.id.lv_Class);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row object comes from the adapter over myData; a null item leaves the screen
                // open.
                SYST_Class item = (SYST_Class) listView.getItemAtPosition(position);
                if (item == null)
                    return;
                Intent intent = new Intent();
                intent.putExtra("classid", item.ClassID);
                intent.putExtra("classname", item.ClassName);
                // This is a custom result code, not RESULT_OK, so callers must test for
                // RESULT_CLASS before reading classid and classname.
                setResult(RESULT_CLASS, intent);
                finish();
            }
        });

        etKey = (TextInputEditText) findViewById(R.id.et_Key);
        etKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires for the IME Go action or for a key event carrying Enter. event is null for
                // plain IME actions, hence the null check before getKeyCode. Returning false
                // leaves the editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_GO
                        || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    Search(etKey.getText().toString().trim());
                }
                return false;
            }
        });

        // The first load uses an empty key, before the user has typed anything.
        Search("");
    }

    private void Init() {
        // A new adapter is built on every response, over the same myData list that onNext has just
        // refilled.
        MyAdapter<SYST_Class> myAdapter = new MyAdapter<SYST_Class>((ArrayList<SYST_Class>) myData,
                R.layout.item_one) {
            @Override
            public void bindView(ViewHolder holder, SYST_Class obj) {
                // 显示全路径, 例如 "手机/苹果"
                holder.setText(R.id.tv_Title, Common.isEmpty(obj.DisplayName) ? obj.ClassName : obj.DisplayName);
            }
        };
        listView.setAdapter(myAdapter);
    }

    /** System/GetClassList with the key; only goods classes (Kind 0) are listed. */
    public void Search(String key) {
        final Dialog pd = new Dialog(this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        // The user may cancel the dialog, but the request is not unsubscribed, so a late response
        // still refills the list.
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");

        // The request runs on the io scheduler and every callback runs on the main thread, so the
        // views and myData are only touched there.
        new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket()).getService()
                .getClassList(MyApplication.getBaseName(), "", key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<SYST_Class>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Any exception from showing the dialog is swallowed so that it cannot
                        // stop the request.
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
                        // HTTP 403 is taken as an expired login: the user is sent to LoginActivity
                        // and this screen closes without a result.
                        if (e instanceof HttpException && ((HttpException) e).code() == 403) {
                            ToastUtils.showLong(ClassListActivity.this, "帐号登录已失效，请重新登录");
                            startActivity(new Intent(ClassListActivity.this, LoginActivity.class));
                            finish();
                            return;
                        }
                        String strMsg = "查询失败";
                        if (e != null && e.getMessage() != null)
                            strMsg = e.getMessage();
                        ToastUtils.showLong(ClassListActivity.this, strMsg);
                    }

                    @Override
                    public void onNext(List<SYST_Class> list) {
                        // Old rows are dropped first, so the list mirrors only the latest
                        // response. For example, five classes of which two have Kind 0 give two
                        // rows.
                        myData.clear();
                        if (list != null) {
                            for (SYST_Class item : list) {
                                if (item.Kind == 0)
                                    myData.add(item);
                            }
                        }
                        // The empty notice counts rows after the Kind filter, so a reply holding
                        // only other kinds still shows it.
                        if (myData.size() == 0)
                            ToastUtils.showLong(ClassListActivity.this, "没有找到数据");
                        Init();
                    }
                });
    }
}
