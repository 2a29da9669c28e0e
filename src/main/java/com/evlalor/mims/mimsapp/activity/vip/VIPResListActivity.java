/*
 * Loads the points goods list from the server, filtered by a keyword, and shows it in a ListView
 * in one of two modes: a manage mode or a pick mode, chosen by the boolean extra read in initData.
 * initData sets up the title and back buttons, then either the add button or the row-click
 * handler, then the keyword box, and then runs an empty-key search. Search shows a loading dialog
 * and calls getVIPResList on the io scheduler, handling the results on the main thread. onNext
 * refills myData and Init rebuilds the adapter over it. Coming back from the add screen runs the
 * search again with the current keyword.
 */
package com.evlalor.mims.mimsapp.activity.vip;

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
import com.evlalor.mims.mimsapp.Model.vtabSwtRes;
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
 * 积分商品列表（System/GetVIPResList，按关键字查）。
 * 普通打开是积分商品管理：标题栏右侧“添加”打开 AddVIPResActivity，回来后重新查询。
 * 带 extra "请选择"=true 打开是选择模式：点一行返回 RESULT_VIPRES，带 resname (String) 和 JIFEN (int)。
 */
public class VIPResListActivity extends BaseActivity {

    /** 选择模式下选中商品的结果码 */
    public static int RESULT_VIPRES = 44;

    /**
     * Request code for the add-goods screen; onActivityResult matches it to refresh the list,
     * whatever result code comes back.
     */
    private static final int REQUEST_ADDRES = 45;

    private TextView mainTitle;
    private TextView tvRight;
    private TextInputEditText etKey;
    private ListView listView;

    /**
     * Replaced by a new adapter on every successful search; myData is the list it shows, and
     * myData must stay an ArrayList because Init casts it to one.
     */
    private MyAdapter<vtabSwtRes> myAdapter = null;
    private List<vtabSwtRes> myData = new ArrayList<>();

    /** 选择模式 */
    private boolean mSelect = false;

    /**
     * Created in initData before the first Search call, so every search runs against a service
     * that already has the server URL and ticket.
     */
    public RestService2 restService;

    @Override
    protected int initContentView() {
        return R.layout.activity_vipres_list;
    }

    @Override
    protected void initData() throws ParseException {
        // Pick mode only when the caller passes true; a missing or false extra means manage mode,
        // which shows the add button and has no row click.
        mSelect = getIntent().getBooleanExtra("请选择", false);

        mainTitle = (TextView) findViewById(R.id.main_title);
        mainTitle.setText(mSelect ? "选择兑换商品" : "积分商品");
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        // Both back views share one listener that just closes the screen.
        findViewById(R.id.rl_back).setOnClickListener(back);
        findViewById(R.id.tv_back).setOnClickListener(back);

        // 添加商品只在管理模式下出现
        tvRight = (TextView) findViewById(R.id.tv_Right);
        if (!mSelect) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("添加");
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(VIPResListActivity.this, AddVIPResActivity.class), REQUEST_ADDRES);
                }
            });
        }

        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        listView = (ListView) findViewById(R.id.lv_VIPRes);
        if (mSelect) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Looks the row up through the ListView, so the adapter showing at tap time
                    // decides which goods are returned.
                    vtabSwtRes res = (vtabSwtRes) listView.getItemAtPosition(position);
                    if (res == null)
                        return;
                    Intent intent = new Intent();
                    // The caller reads the name as a String and the points as an int under these
                    // two keys.
                    intent.putExtra("resname", res.商品名称);
                    intent.putExtra("JIFEN", res.扣减积分);
                    setResult(RESULT_VIPRES, intent);
                    finish();
                }
            });
        }

        etKey = (TextInputEditText) findViewById(R.id.et_Key);
        etKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the keyboard Go action or on a hardware Enter; since && binds tighter
                // than ||, the null check only guards the key-code test. Returning false leaves
                // the editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_GO
                        || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    Search(etKey.getText().toString().trim());
                }
                return false;
            }
        });

        // First load uses an empty keyword, so the list is filled before the user types anything.
        Search("");
    }

    /**
     * AddVIPResActivity 不返回结果码（可以连续添加多个），所以它关闭后总是按当前关键字重新查询。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes go straight to the superclass.
        if (requestCode == REQUEST_ADDRES) {
            Search(etKey.getText().toString().trim());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void Search(String key) {
        // A fresh cancelable dialog is made for each search; cancelling it only hides the dialog,
        // because nothing here unsubscribes the request.
        final Dialog pd = new Dialog(this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");

        restService.getService().getVIPResList(MyApplication.getBaseName(), key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<vtabSwtRes>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Any exception from show is dropped, so the request still goes ahead
                        // without the loading dialog.
                        try {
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
                        // A 403 from the server closes this screen and opens the login screen
                        // instead of showing the error text.
                        if (e instanceof HttpException && ((HttpException) e).code() == 403) {
                            // token失效了，重新登录
                            ToastUtils.showLong(VIPResListActivity.this, "帐号登录已失效，请重新登录");
                            startActivity(new Intent(VIPResListActivity.this, LoginActivity.class));
                            finish();
                            return;
                        }
                        // Falls back to a fixed text when the error is null or has no message.
                        String message = "查询失败";
                        if (e != null && e.getMessage() != null)
                            message = e.getMessage();
                        ToastUtils.showLong(VIPResListActivity.this, message);
                    }

                    @Override
                    public void onNext(List<vtabSwtRes> list) {
                        // Clearing first means a search with no match replaces the old rows with
                        // nothing; a null list counts as empty and also shows the notice.
                        myData.clear();
                        if (list != null)
                            myData.addAll(list);
                        if (myData.size() == 0)
                            ToastUtils.showLong(VIPResListActivity.this, "没有找到积分商品");
                        // Runs even for an empty result, so the ListView ends up with zero rows
                        // rather than the previous ones.
                        Init();
                    }
                });
    }

    public void Init() {
        // The cast holds because myData is created as an ArrayList. A new adapter is set on each
        // call instead of notifying the old one.
        myAdapter = new MyAdapter<vtabSwtRes>((ArrayList<vtabSwtRes>) myData, R.layout.item_vipres) {
            @Override
            public void bindView(ViewHolder holder, vtabSwtRes obj) {
                holder.setText(R.id.tv_ResName, obj.商品名称);
                holder.setText(R.id.tv_JiFen, obj.扣减积分 + "积分");
                holder.setText(R.id.tv_ClassName, obj.商品类别);
                // Stock goes through Common.ZeroFormat, and the unit is appended only when
                // Common.isEmpty says it has text.
                holder.setText(R.id.tv_Number, "库存：" + Common.ZeroFormat(obj.库存数)
                        + (Common.isEmpty(obj.单位) ? "" : obj.单位));
            }
        };
        listView.setAdapter(myAdapter);
    }
}
