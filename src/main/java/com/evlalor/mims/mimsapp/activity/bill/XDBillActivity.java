/*
 * Shows one sale order, picked by the "billid" intent extra, as a single vertical list of
 * label/value rows, and lets the user void it. initData sets up the title bar and fetches the
 * order header. Its onNext appends the header rows to mSaleOrderList and only then calls
 * requestDetails, which appends the detail rows and builds the adapter over that same list. The
 * two load subscriptions are kept in subscriptions, which onDestroy unsubscribes. The right title
 * button voids the order after a confirmation dialog and, on success, sets RESULT_RELOAD as the
 * result and finishes after a delay.
 */
package com.evlalor.mims.mimsapp.activity.bill;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.Model.XST_BillD_SaleOrder;
import com.evlalor.mims.mimsapp.Model.XST_BillM_SaleOrder;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.QuickAdapter;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.appJsonResult;
import com.evlalor.mims.mimsapp.twoitem;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class XDBillActivity extends BaseActivity {
    @BindView(R.id.rv_orderlist) RecyclerView rvOrderlist;
    @BindView(R.id.tv_back) TextView tvBack;
    @BindView(R.id.rl_back) RelativeLayout rlBack;
    @BindView(R.id.main_title) TextView mainTitle;
    @BindView(R.id.tv_Right) TextView tvRight;

    /**
     * Result code passed to setResult after a successful void; a caller testing for it must
     * compare against this value, 32.
     */
    public static int RESULT_RELOAD = 32;
    /**
     * Rows of the list, each a twoitem pairing a label (getsItem1) with a value (getsItem2).
     * Header rows come first and detail rows follow, and the adapter wraps this list directly.
     */
    private List<twoitem> mSaleOrderList = new ArrayList<twoitem>();
    /**
     * Replaced in initData by the "billid" extra, which is null if the intent lacks it; the same
     * id is sent to the header, detail and void requests.
     */
    private String mBillID = "";
    private QuickAdapter<twoitem> mAdapter;
    private RestService2 restService;
    /**
     * Holds the header and detail load subscriptions so onDestroy can cancel both together.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    public MyApplication myApp;

    @Override protected int initContentView() {
        return R.layout.activity_xdbill;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked; those fields stay null until this
        // call.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing first stops pending callbacks from touching the dialog, toasts or views
        // after the activity is destroyed.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    /**
     * 数据加载
     */
    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("销售订单");
        tvRight.setText("作废");
        tvRight.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        tvRight.setVisibility(View.VISIBLE);
        // The void button starts disabled and is enabled only when the header reports BillState 1.
        tvRight.setEnabled(false);

        myApp = (MyApplication) this.getApplication();
        mBillID = getIntent().getStringExtra("billid");
        // Progress dialog for the header load: onStart shows it, and onCompleted or onError
        // dismisses it. Because it is cancelable, the user may close it early.
        final Dialog pd = new Dialog(this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");

        //数据请求
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        // The header request runs on the io scheduler, and results come back on the main thread so
        // the callbacks can update views.
        subscriptions.add(restService.getService().getXSBillM_SaleOrder(MyApplication.getBaseName(), mBillID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<XST_BillM_SaleOrder>() {
                    @Override
                    public void onCompleted() {
                        // The guard skips dismissal when the dialog was never shown or the user
                        // already cancelled it; any exception thrown by dismiss is ignored.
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
                        // Uses the error's own message when there is one, otherwise the fixed text
                        // "查询失败".
                        String message = e != null && e.getMessage() != null ? e.getMessage() : "查询失败";

                        Toast.makeText(XDBillActivity.this, message, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(XST_BillM_SaleOrder s) {
                        // Header rows in fixed order: bill number, date (formatted by
                        // Common.YMDFormat), client, handler, maker, invoice and remark.
                        mSaleOrderList.add(new twoitem("单号",s.BillID));
                        mSaleOrderList.add(new twoitem("日期",Common.YMDFormat(s.BuildDate)));
                        mSaleOrderList.add(new twoitem("客户",s.getClientName()));
                        mSaleOrderList.add(new twoitem("经手人",s.HandID));
                        mSaleOrderList.add(new twoitem("制单人",s.getOperatorName()));
                        mSaleOrderList.add(new twoitem("发票",s.InvoiceID));
                        mSaleOrderList.add(new twoitem("备注",s.Remark));

                        // Any BillState other than 1 leaves voiding disabled.
                        if (s.BillState == 1) tvRight.setEnabled(true);

                        // The details are requested only after the header has arrived, so header
                        // rows always come before detail rows in the list.
                        requestDetails(mBillID);
                    }


                    @Override
                    public void onStart() {
                        super.onStart();
                        try {
                            pd.show();
                        } catch (Exception e) {
                        }
                    }
                }));
    }

    /**
     * 加载销售详细信息
     */
    private void requestDetails(String billid) {
        // The detail request shows no progress dialog; a failure only shows a toast, and in that
        // case no adapter is set.
        subscriptions.add(restService.getService().getXSBillDSaleOrderList(MyApplication.getBaseName(),billid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<XST_BillD_SaleOrder>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e != null && e.getMessage() != null ? e.getMessage() : "查询失败";

                        Toast.makeText(XDBillActivity.this, message, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(List<XST_BillD_SaleOrder> sList) {
                        // A section heading row with an empty value is added only when there is at
                        // least one detail line.
                        if (sList.size() > 0) { //单据 信息
                            mSaleOrderList.add(new twoitem("单据信息",""));
                        }

                        for (XST_BillD_SaleOrder s : sList) {
                            String col = "";
                            String con = "";
                            String colconf = "";
                            mSaleOrderList.add(new twoitem("商品名称",s.getResName()));
                            col = s.getColor()==null ? "" : s.getColor() ;
                            con = s.getConfig()==null ? "" : s.getConfig() ;
                            // Example: color "Red" and config null give col "Red", con "" and
                            // colconf "Red", so a row is added; when both are null, colconf is ""
                            // and the row is skipped.
                            colconf = col + con;
                            if (!Common.isEmpty(colconf)) mSaleOrderList.add(new twoitem("颜色/配置",col+con));
                            // Price, quantity and amount are all formatted by Common.ZeroFormat.
                            mSaleOrderList.add(new twoitem("单价",Common.ZeroFormat(s.getPrice())));
                            mSaleOrderList.add(new twoitem("数量",Common.ZeroFormat(s.getNumber())));
                            mSaleOrderList.add(new twoitem("金额",Common.ZeroFormat(s.getMoney())));
                            mSaleOrderList.add(new twoitem("序码列表",s.getsCodeLst()));
                        }

                        // The adapter is built only after every detail row has been added. Each
                        // row uses one layout, with the label in tv_title and the value in
                        // tv_content.
                        mAdapter = new QuickAdapter<twoitem>(mSaleOrderList) {
                            @Override
                            public int getLayoutId(int vtype) {
                                return R.layout.item_saleorder_item;
                            }

                            @Override
                            public void convert(VH mHolder, twoitem orderlist, int position) {
                                mHolder.setText(R.id.tv_title, orderlist.getsItem1());
                                mHolder.setText(R.id.tv_content, orderlist.getsItem2());
                            }
                        };
                        // A vertical, non-reversed list with a divider between rows.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(XDBillActivity.this,LinearLayoutManager.VERTICAL, false);
                        rvOrderlist.setLayoutManager(layoutManager);
                        rvOrderlist.addItemDecoration(new DividerItemDecoration(XDBillActivity.this, DividerItemDecoration.VERTICAL));
                        rvOrderlist.setAdapter(mAdapter);
                    }
                }));
    }



    //视图OnClick
    @OnClick({R.id.tv_back,R.id.rl_back,R.id.tv_Right})
    public void onViewClicked(View view) {
        // The back text and the back layout both close the screen. The right button asks for
        // confirmation before voiding.
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_Right:
                AlertDialog.Builder builder = new AlertDialog.Builder(XDBillActivity.this);
                builder.setTitle("系统提示");
                builder.setMessage("确认作废本单据？");
                // The empty listener leaves the AlertDialog's own dismissal as the only effect of
                // "取消".
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A separate progress dialog, labelled "请稍后", covers the void request.
                        final Dialog pd = new Dialog(XDBillActivity.this, R.style.progress_dialog);
                        pd.setContentView(R.layout.dialog);
                        pd.setCancelable(true);
                        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
                        msg.setText("请稍后");
                        // Sends the void request for mBillID with the same io/main-thread
                        // scheduling as the load requests.
                        restService.getService().deleteSaleOrder(MyApplication.getBaseName(),mBillID)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<appJsonResult>() {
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
                                        if (pd != null && pd.isShowing()) {
                                            try {
                                                pd.dismiss();
                                            } catch (Exception e1) {
                                            }
                                        }
                                        String message = e != null && e.getMessage() != null ? e.getMessage() : "查询失败";
                                        Toast.makeText(XDBillActivity.this, message,Toast.LENGTH_LONG).show();
                                    }
                                    @Override
                                    public void onNext(appJsonResult appMsg) {
                                        // ismResult true means the void succeeded. Otherwise the
                                        // server's message from getmMsg is shown and the screen
                                        // stays open.
                                        if (appMsg.ismResult()) {
                                            Toast.makeText(XDBillActivity.this,"作废成功",Toast.LENGTH_LONG).show();
                                            // onNext runs on the main thread, so this Handler
                                            // posts to the main looper. The screen stays open for
                                            // 3000 ms after the success toast, then sets
                                            // RESULT_RELOAD with an empty intent and finishes.
                                            Handler handler = new Handler();
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Intent resultIntent = new Intent();
                                                    setResult(RESULT_RELOAD, resultIntent);
                                                    finish(); //finish当前activity
                                                }
                                            }, 3000);

                                        } else {
                                            Toast.makeText(XDBillActivity.this, appMsg.getmMsg(),Toast.LENGTH_LONG).show();
                                        }

                                    }
                                });
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
                break;
        }
    }
}
