/*
 * Looks up a product code on the server, lists the records it returns, and opens a detail screen
 * for a tapped row. A code can come from three places: the 'codeid' intent extra at start, the Go
 * or Enter action in the input field, or a scan returned through onActivityResult. All three end
 * in Search. Search fetches the list on an IO thread and shows a loading dialog for the length of
 * the request. On the main thread it then replaces the list adapter with the new rows, and a row
 * tap copies that row's fields into string extras for TraceInfoActivity.
 */
package com.evlalor.mims.mimsapp;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TraceActivity extends BaseActivity {


    //region ============================注解============================

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Right)
    TextView tvRight;
    //endregion

    /**
     * 适配器与数据
     */
    private MyAdapter<Syss_Code_Lift_Result> myAdapter = null;
    /**
     * Rebuilt on every result in onNext, together with myAdapter, so each search replaces the
     * shown rows rather than adding to them.
     */
    private List<Syss_Code_Lift_Result> myData = null;

    /**
     * 服务
     */
    private RestService2 rs;
    private EditText mETCodeID;
    public MyApplication myApp;
    /**
     * Looked up again at the start of every Search call and then read by the row click handler to
     * fetch the tapped record.
     */
    private ListView listView;

    @Override
    protected int initContentView() {
        return R.layout.activity_trace;
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("手机跟踪");
        tvRight.setText("扫描");
        tvRight.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.drawable.scan);
        drawable.setBounds(0, 0, 48, 48);
        // The scan icon is drawn to the right of the title text; tapping this view starts the
        // scanner through onViewClicked.
        tvRight.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);

        myApp = (MyApplication) getApplication();
        // Built once here from the server URL and ticket held by MyApplication; Search uses it, so
        // a search can only run after this line, as the 'codeid' search below does.
        rs = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        mETCodeID = (EditText)findViewById(R.id.et_CodeID);
        mETCodeID.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires for the Go action, or for a key-down Enter; with an event present, only
                // ACTION_DOWN counts, so an Enter key-up that arrives with no Go action is ignored
                // and a single key press does not search twice.
                if ((actionId == EditorInfo.IME_ACTION_GO ||
                        (event!=null&&event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Newlines are stripped so a pasted or multi-line code is searched as one
                    // string.
                    String a = (mETCodeID).getText().toString().replace("\n", "");
                    // Fewer than three characters shows an inline error instead of querying: 'ab'
                    // is rejected and 'abc' is searched.
                    if (a.length() > 2) {
                        Search(a);
                    } else {
                        mETCodeID.setError("请至少输入3位！");
                    }
                }
                // Every editor action is reported as handled, including ones that matched neither
                // Go nor Enter.
                return true;
            }
        });

        // A caller can pass a code as the 'codeid' extra; when it is non-empty the field is filled
        // and the search starts at once, without the three-character check.
        String codeID = getIntent().getStringExtra("codeid");
        if (!Common.isEmpty(codeID)){
            this.mETCodeID.setText(codeID);
            this.Search(codeID);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //region ===============================TOOLBAR================================
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }else if (item.getItemId() == R.id.action_barcode){
            // The menu entry and the right-hand title view start the scanner with the same request
            // code, so both results arrive in onActivityResult.
            Intent intent = new Intent(this, QRScannerActivity.class);
            startActivityForResult(intent, REQUEST_SCAN);
        }

        // Handled items still go to the superclass, whose answer is returned.
        return super.onOptionsItemSelected(item);
    }
    //endregion

    public void Search(final String codeID){
        // Each call builds its own loading dialog and subscription; the result replaces whatever
        // the list showed before.
        listView = (ListView)findViewById(R.id.lv_trace);

        final Dialog pd;
        // Cancelable loading dialog in the progress_dialog style with a transparent window
        // background, owned by this one request.
        pd = new Dialog(this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");

        // The query runs on the IO scheduler and every callback below is delivered on the main
        // thread, which is why onNext can set the ListView adapter directly.
        rs.getService().getTraceCodeList(MyApplication.getBaseName(), codeID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Syss_Code_Lift_Result>>() {
                    // onStart runs when subscribe is called, before any result, so the dialog
                    // covers the whole request; an exception from show is swallowed.
                    @Override public void onStart() {
                        super.onStart();
                        try {
                            pd.show();
                        } catch (Exception ex) {
                        }
                    }
                    // The dialog is closed by whichever of completion or error ends the stream,
                    // and only if it is still showing.
                    @Override public void onCompleted() {
                        if (pd != null && pd.isShowing()) {
                            try {
                                pd.dismiss();
                            } catch (Exception ex) {
                            }
                        }
                    }
                    @Override public void onError(Throwable e) {
                        if (pd != null && pd.isShowing()) {
                            try {
                                pd.dismiss();
                            } catch (Exception ex) {
                            }
                        }
                        String msg = "查询失败";
                        // Whenever an exception is passed, its own message replaces the default
                        // failure text.
                        if (e != null) msg = e.getMessage();
                        Toast.makeText(TraceActivity.this, msg, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(List<Syss_Code_Lift_Result> rows) {
                        // A fresh list for each result; an empty result shows the toast and still
                        // installs an empty adapter, which clears the earlier rows.
                        myData = new ArrayList<>();
                        if (rows.size() == 0) {
                            Toast.makeText(TraceActivity.this, "没有查询到此商品信息！", Toast.LENGTH_LONG).show();
                        }

                        // Read once per result and shared by every row this adapter binds.
                        String Privilige = MyApplication.getPrivilege();

                        // 将数据加入
                        myData.addAll(rows);

                        // 设置适配器
                        myAdapter = new MyAdapter<Syss_Code_Lift_Result>((ArrayList) myData, R.layout.item_trace) {
                            @Override
                            public void bindView(ViewHolder holder, Syss_Code_Lift_Result obj) {
                                String sorder = obj.getBillID();
                                String dDate = obj.getBuildDate() != null ? Common.YMDFormat(obj.getBuildDate()) : "";
                                // The right column holds Common.GetType of the bill ID followed by
                                // the formatted build date, with nothing appended when the date is
                                // null.
                                sorder = Common.GetType(sorder) + dDate;

                                holder.setText(R.id.tv_trace_left1, obj.getResname() + " " + obj.getColor());
                                holder.setText(R.id.tv_trace_right1, sorder);

                                // 无权限且非系统状态时隐藏来源
                                holder.setText(R.id.tv_trace_left2, (Privilige.indexOf(MainActivity.SHOW_PROVIDER) == -1 && !MyApplication.isSysState() ? "***" : obj.getShortname()));
                                holder.setText(R.id.tv_trace_right2, obj.getWareHouseName());

                            }
                        };
                        // 设置添加数据
                        listView.setAdapter(myAdapter);

                        // Set again with each result; it reads the tapped record back from the
                        // ListView and returns quietly if there is none.
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Syss_Code_Lift_Result orderT = (Syss_Code_Lift_Result) listView.getItemAtPosition(position);
                                if (orderT == null) return;
                                String sorder = orderT.getBillID(); //订单号
                                String CodeID = orderT.getCodeID(); //序码

                                //跳转至详情页面
                                Intent intent = new Intent(TraceActivity.this, TraceInfoActivity.class);
                                String dDate = Common.YMDFormat(orderT.getBuildDate()); //日期
                                // These extra keys must match the ones TraceInfoActivity reads; a
                                // key spelled differently arrives there as null.
                                intent.putExtra("builddate", dDate);
                                intent.putExtra("from",orderT.getShortname());
                                intent.putExtra("to",orderT.getWareHouseName());
                                intent.putExtra("billid", sorder);
                                intent.putExtra("resname", orderT.getResname());
                                intent.putExtra("codeid", CodeID);
                                intent.putExtra("color", orderT.getColor());
                                intent.putExtra("gift", orderT.getGift());
                                intent.putExtra("config", orderT.getConfig());
                                intent.putExtra("emplname", orderT.getEmplName());
                                intent.putExtra("remark", orderT.getRemark());
                                // Price, number and money are passed through Common.ZeroFormat and
                                // sent as strings, the form TraceInfoActivity reads them in.
                                intent.putExtra("price", Common.ZeroFormat(orderT.getPrice()));
                                intent.putExtra("number", Common.ZeroFormat(orderT.getNumber()));
                                intent.putExtra("Money", Common.ZeroFormat(orderT.getMoney()));
                                startActivity(intent);

                            }

                        });
                    }
                });
    }

    //region ===========================================扫描=========================================
    //跳转到扫描界面
    private static int REQUEST_SCAN = 47;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A scanner that returns no Intent leaves the screen unchanged.
        if (data == null) return;

        Bundle bundle = data.getExtras();
        // Only a result for this activity's scan request that ends with RESULT_QR is used.
        if (requestCode == REQUEST_SCAN && resultCode == QRScannerActivity.RESULT_QR) {
            // A missing PICTURE extra falls back to an empty string, which leads to the failure
            // toast below.
            String result = bundle.getString(QRScannerActivity.PICTURE, "");

            if (Common.isEmpty(result)) {
                Toast.makeText(getApplicationContext(), "扫描失败", Toast.LENGTH_SHORT).show();
                return;
            }
            // The scanned text is searched directly: it is not copied into the input field and
            // skips the three-character check.
            this.Search(result);
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_back,R.id.tv_Right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                finish();
                break;
            // Same scanner launch and request code as the action_barcode menu item.
            case R.id.tv_Right:
                //手机扫描
                Intent intent = new Intent(this, QRScannerActivity.class);
                startActivityForResult(intent, REQUEST_SCAN);
                break;
            default:
                break;
        }

    }
    //endregion
}
