/*
 * Shows detail rows for one product in one warehouse. initData takes the warehouse and product
 * names from the Intent extras, requests matching records through RestService2 on an io thread,
 * and on the main thread turns the first record into label/value rows bound to the ListView by a
 * MyAdapter. A progress Dialog is shown while the request runs. The subscription and the dialog
 * are kept in fields so onDestroy can cancel and dismiss them.
 */
package com.evlalor.mims.mimsapp;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.Model.CKV_Other_Exist;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WareHouseOtherDetailActivity extends BaseActivity {
    public MyApplication myApp;
    private ListView listView;
    private MyAdapter<twoitem> myAdapter = null;
    private List<twoitem> myData = null;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    private RestService2 restService;
    private Subscription detailSubscription;
    private Dialog detailDialog;

    @Override
    protected void initData() throws ParseException
    {
        mainTitle.setText("商品明细");
        listView = (ListView) findViewById( R.id.lv_warehouseOtherDetail);
        // 添加头部
        ViewStub viewStub = new ViewStub(this);
        // A ViewStub is invisible and takes no space, so this header adds an empty row ahead of
        // the detail rows.
        listView.addHeaderView(viewStub);
        // 获取变量
        myApp = (MyApplication)getApplication();
        // Both extras must be present: get(...).toString() throws NullPointerException when either
        // key is missing.
        String warehouseName = getIntent().getExtras().get("warehousename").toString();
        String resName = getIntent().getExtras().get("resname").toString();
        //显示加载窗口
        final Dialog progressDialog = new Dialog(this, R.style.progress_dialog);
        progressDialog.setContentView(R.layout.dialog);
        // The dialog is also kept in a field so onDestroy can dismiss it if the activity ends
        // mid-load.
        detailDialog = progressDialog;
        // Being cancelable, the dialog can be closed with back while the request keeps running.
        progressDialog.setCancelable(true);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        Observable<List<CKV_Other_Exist>> findDetail = restService.getService().getOtherDetailList(MyApplication.getBaseName(),warehouseName,resName,MyApplication.getDeptID());
        // The request runs on an io thread and results arrive on the main thread, which the
        // ListView update in onNext needs.
        detailSubscription = findDetail.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CKV_Other_Exist>>()
                {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs inside subscribe on the calling thread, before the request
                        // starts, and any failure to show the dialog is ignored.
                        try {
                            progressDialog.show();//显示进度条
                        }catch (Exception e){ }
                    }

                    @Override
                    public void onCompleted() {
                        // The isShowing check skips dismiss when the dialog was already closed by
                        // back or by onDestroy.
                        if(progressDialog!=null && progressDialog.isShowing()) {
                            try {
                            progressDialog.dismiss();
                            }catch (Exception eee){};
                        }
                    }

                    @Override
                    public void onError(Throwable t){
                        if(progressDialog!=null && progressDialog.isShowing()){
                            try {
                                progressDialog.dismiss();
                            }catch (Exception eee){};
                        }
                        // A throwable without a message falls back to the fixed "查询失败" text for
                        // the toast.
                        String error="查询失败";
                        if (t != null && t.getMessage() != null)
                            error = t.getMessage();

                        Toast.makeText(WareHouseOtherDetailActivity.this, error, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(List<CKV_Other_Exist> ckvs) {
                        // 只显示第一条记录
                        Iterator<CKV_Other_Exist> iterator = ckvs.iterator();
                        // Rows follow a fixed order: getResName, getResID, getWareHouseName,
                        // price, getNumber, money, getClassName.
                        if (iterator.hasNext()) {
                            CKV_Other_Exist exist = iterator.next();
                            myData=new ArrayList<>();
                            myData.add(new twoitem("商品名称",exist.getResName()));
                            myData.add(new twoitem("商品编码",exist.getResID()));
                            myData.add(new twoitem("仓库",exist.getWareHouseName()));

                            String privilege = MyApplication.getPrivilege();
                            // Price and amount stay "**" unless MyApplication.isSysState() is true
                            // or the privilege string contains MainActivity.SHOW_CHENGBEN;
                            // quantity is shown in every case. Example: with isSysState false and
                            // no such marker, the price row reads "**".
                            String valuePrice="**";
                            String valueMoney="**";
                            if (MyApplication.isSysState()) {
                                valuePrice = Common.ZeroFormat(exist.getPrice());
                                valueMoney = Common.ZeroFormat(exist.getMoney());
                            } else {
                                if (privilege.indexOf(MainActivity.SHOW_CHENGBEN) != -1) {
                                    valuePrice = Common.ZeroFormat(exist.getPrice());
                                    valueMoney = Common.ZeroFormat(exist.getMoney());
                                }
                            }
                            myData.add(new twoitem("单价", valuePrice));
                            // The quantity is printed with Integer.toString, while price and
                            // amount go through Common.ZeroFormat.
                            myData.add(new twoitem("数量",  Integer.toString(exist.getNumber())));
                            myData.add(new twoitem("金额",valueMoney));
                            myData.add(new twoitem("类别", exist.getClassName()));
                        }


                        // The cast holds because myData is created as an ArrayList; bindView puts
                        // each label in tv_name and its value in tv_content.
                        myAdapter = new MyAdapter<twoitem>((ArrayList<twoitem>)myData, R.layout.item_warehouseotherdetail) {
                            @Override
                            public void bindView(ViewHolder holder, twoitem obj) {
                                holder.setText(R.id.tv_name, obj.getsItem1());
                                holder.setText(R.id.tv_content, obj.getsItem2());
                            }
                        };
                        listView.setAdapter(myAdapter);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (detailSubscription != null) {
            // Unsubscribing stops onNext and onError from touching the views of a destroyed
            // activity, and dismissing the dialog keeps its window from outliving the activity.
            detailSubscription.unsubscribe();
        }
        if (detailDialog != null && detailDialog.isShowing()) {
            try {
                detailDialog.dismiss();
            } catch (Exception e) { }
        }
        super.onDestroy();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_ware_house_other_detail;
    }


    @OnClick({R.id.tv_back, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
