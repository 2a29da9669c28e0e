/*
 * Shows the detail of one transfer bill, named by the "billid" extra, and lets the user confirm
 * that bill alone. initData starts two requests on the REST service, one for coded rows and one
 * for other, counted rows. Each list's section stays hidden unless its request returns rows. The
 * save button asks for confirmation and submits the bill ID with the user ID. On success the
 * activity returns RESULT_ISOK with the bill ID so the caller can drop that bill from its list; on
 * any failure the button is enabled again.
 */
package com.evlalor.mims.mimsapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.Model.CKT_BillD_Remove;
import com.evlalor.mims.mimsapp.Model.CKT_BillD_RemoveOther;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Desc: 调拨确认单明细
 */
public class ResMoveBillActivity extends BaseActivity {
    private final static String TAG = ResMoveBillActivity.class.getSimpleName();
    private String mBillID;
    private ListView lvCode, lvOther;
    private LinearLayout ll_Code,ll_Other;
    private MyAdapter<CKT_BillD_Remove> myCodeAdapter=null;
    private List<CKT_BillD_Remove> myCodeData=null;
    private MyAdapter<CKT_BillD_RemoveOther> myOtherAdapter=null;
    public MyApplication myApp;          //我的应用程序全局对象
    public RestService2 restService;     //我的应用程序全局接口服务
    private Button mSave;
    private List<CKT_BillD_RemoveOther> myOtherData=null;
    /**
     * Result code set after a successful confirmation. ResMoveConfirmActivity checks for it and
     * reads the "billid" extra that comes with it.
     */
    public static int RESULT_ISOK = 77;

    @BindView(R.id.tv_back)
    TextView tvBack; //返回
    @BindView(R.id.rl_back)
    RelativeLayout rlBack; //返回
    @BindView(R.id.main_title)
    TextView mainTitle;
    /**
     * 基类初始化数据加载，子类实现
     */
    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("调拨确认单");
        this.myApp = (MyApplication)getApplication();
        // A new RestService2 is built for this activity from the server URL and ticket held by
        // MyApplication. All three requests below go through it.
        this.restService = new RestService2(MyApplication.getServerUrl(),MyApplication.getTicket());
        // The bill ID is passed unchanged to both list queries and to the confirmation submit.
        mBillID=getIntent().getStringExtra("billid");
        lvCode = (ListView)findViewById(R.id.lv_Code);
        lvOther = (ListView)findViewById(R.id.lv_Other);
        ll_Code = (LinearLayout)findViewById(R.id.ll_Code);
        ll_Other = (LinearLayout)findViewById(R.id.ll_Other);
        // Both sections start hidden, so a query that returns nothing leaves its section off
        // screen. Each onNext shows its own section only when rows come back.
        ll_Code.setVisibility(View.GONE);
        ll_Other.setVisibility(View.GONE);

        //启动进度条
        final Dialog pd = new Dialog(this,R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        // Because the dialog is cancelable, the user can dismiss the spinner with back while the
        // request keeps running.
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");

        //显示二维码列表
        this.restService.getService().getMoveCodeList(MyApplication.getBaseName(),mBillID)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CKT_BillD_Remove>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        try {
                            // Any exception from showing the dialog is swallowed so it cannot stop
                            // the subscription from starting.
                            pd.show();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if(pd!=null && pd.isShowing()){
                            try {
                                pd.dismiss();
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(pd!=null && pd.isShowing()){
                            try {pd.dismiss();} catch (Exception ex) {}
                        }
                        // When the error carries no message, a fixed failure text is shown
                        // instead.
                        String msg =(e!=null && e.getMessage()!=null)?e.getMessage():"查询失败";
                        Toast.makeText(ResMoveBillActivity.this, msg, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(List<CKT_BillD_Remove> list) {
                        // A null or empty list keeps the section hidden, but the adapter below is
                        // still built and attached.
                        if (list!=null && list.size()>0){
                            ll_Code.setVisibility(View.VISIBLE);
                        }
                        myCodeData= list;
                        // Each coded row shows the resource name, the code ID and the names of the
                        // source and target warehouses.
                        myCodeAdapter = new MyAdapter<CKT_BillD_Remove>((ArrayList<CKT_BillD_Remove>) myCodeData, R.layout.item_movecode) {

                            @Override
                            public void bindView(ViewHolder holder, CKT_BillD_Remove s) {
                                holder.setText(R.id.tv_ResName, s.getResName());
                                holder.setText(R.id.tv_CodeID, s.CodeID);
                                holder.setText(R.id.tv_From, s.getFWareHouseName());
                                holder.setText(R.id.tv_To, s.getTWareHouseName());
                            }
                        };
                        lvCode.setAdapter(myCodeAdapter);
                    }
                });
        //显示其他调拨
        this.restService.getService().getMoveOtherList(MyApplication.getBaseName(),mBillID)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CKT_BillD_RemoveOther>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg =(e!=null && e.getMessage()!=null)?e.getMessage():"查询失败";
                        Toast.makeText(ResMoveBillActivity.this, msg, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(List<CKT_BillD_RemoveOther> list) {
                        if(list!=null && list.size()>0){
                            ll_Other.setVisibility(View.VISIBLE);
                        }
                        myOtherData= list;
                        myOtherAdapter = new MyAdapter<CKT_BillD_RemoveOther>((ArrayList<CKT_BillD_RemoveOther>) myOtherData, R.layout.item_moveother) {

                            @Override
                            public void bindView(ViewHolder holder, CKT_BillD_RemoveOther s) {
                                holder.setText(R.id.tv_ResName, s.getResName());
                                // Number is an int formatted as text, so a quantity of 5 shows as
                                // "5".
                                holder.setText(R.id.tv_Number, Integer.toString(s.Number));
                                holder.setText(R.id.tv_From, s.getFWareHouseName());
                                holder.setText(R.id.tv_To, s.getTWareHouseName());
                            }
                        };
                        lvOther.setAdapter(myOtherAdapter);
                    }
                });

        mSave=(Button)findViewById(R.id.btn_Save);
        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder oDialog = new AlertDialog.Builder(ResMoveBillActivity.this);
                oDialog.setTitle("系统提示").setMessage("确认此调拨单？").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The button is disabled before submitting to block repeat submissions
                        // while the request runs. It is enabled again on an error or a negative
                        // result.
                        mSave.setEnabled(false);
                        // The same endpoint that ResMoveConfirmActivity uses is called here with
                        // just this one bill ID and the current user ID.
                        ResMoveBillActivity.this.restService.getService().submitSaleMoveConfirm(MyApplication.getBaseName(),mBillID, MyApplication.getUserId_2()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<appJsonResult>() {
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        mSave.setEnabled(true);
                                        String msg =(e!=null && e.getMessage()!=null)?e.getMessage():"提交失败";
                                        Toast.makeText(ResMoveBillActivity.this, msg, Toast.LENGTH_LONG).show();
                                    }

                                    @Override
                                    public void onNext(appJsonResult result) {
                                        // The ismResult flag decides success. On failure the
                                        // server's message from getmMsg is shown.
                                        if (result.ismResult()) {
                                            Toast.makeText(ResMoveBillActivity.this, "保存成功", Toast.LENGTH_LONG).show();
                                            Intent intent = new Intent();
                                            intent.putExtra("billid", mBillID);
                                            // The result is set before finish so the caller
                                            // receives the bill ID along with RESULT_ISOK.
                                            setResult(ResMoveBillActivity.RESULT_ISOK, intent);
                                            finish();
                                        } else {
                                            Toast.makeText(ResMoveBillActivity.this, result.getmMsg(), Toast.LENGTH_LONG).show();
                                            mSave.setEnabled(true);
                                        }
                                    }
                                });
                    }
                }).create().show();
            }
        });
    }


    /**
     * 基类生命周期回调
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only delegates to BaseActivity.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_res_move_bill;
    }

    /**
     * Both back views finish without setting a result, so the caller gets no data and keeps the
     * bill in its list.
     */
    @OnClick({R.id.tv_back, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
