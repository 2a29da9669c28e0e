/*
 * Lists the transfer bills passed in the "billid" extra and lets the user confirm them all at
 * once, or open one for its detail. The extra is parsed as "ID,warehouse" pairs separated by
 * semicolons into CKT_BillM_Remove items. Tapping a row opens ResMoveBillActivity for a result.
 * When that returns RESULT_ISOK with a bill ID, the bill is removed and the list is rebuilt, and
 * the screen closes once no bills remain. The confirm button sends all remaining IDs, joined by
 * semicolons, to the same submit endpoint.
 */
package com.evlalor.mims.mimsapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.Model.CKT_BillM_Remove;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Desc: 调拨确认
 */
public class ResMoveConfirmActivity extends BaseActivity {
    private final static String TAG = ResMoveConfirmActivity.class.getSimpleName();
    private ListView listView;
    /**
     * Request code for the detail screen, matched again in onActivityResult.
     */
    private static int REQUEST_CODE = 73;
    private MyAdapter<CKT_BillM_Remove> myAdapter=null;
    private List<CKT_BillM_Remove> myData=null;
    public MyApplication myApp;          //我的应用程序全局对象
    public RestService2 restService;     //我的应用程序全局接口服务
    private Button mSave;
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
        mainTitle.setText("调拨确认");
        this.myApp = (MyApplication)getApplication();
        this.restService = new RestService2(MyApplication.getServerUrl(),MyApplication.getTicket());
        this.listView = (ListView)findViewById(R.id.lv_BillList);

        // 传入格式：单号,调入仓库;单号,调入仓库;...
        this.myData = new ArrayList<>();
        // Only pairs with exactly two parts become items. For example, "B01,WH1;B02" yields one
        // item, B01 with warehouse WH1, and "B02" is skipped because it splits into a single part.
        String[] idList = getIntent().getStringExtra("billid").split(";");
        for (String id:idList) {
            String[] strBill = id.split(",");
            if (strBill.length==2){
                CKT_BillM_Remove item = new CKT_BillM_Remove();
                item.BillID=strBill[0];
                item.TWareHouseName=strBill[1];
                myData.add(item);
            }
        }
        // Each row shows the bill ID and the target warehouse name taken from the extra.
        this.myAdapter = new MyAdapter<CKT_BillM_Remove>((ArrayList<CKT_BillM_Remove>)myData,R.layout.item_resmove) {

            @Override
            public void bindView(ViewHolder holder, CKT_BillM_Remove currentData) {
                holder.setText(R.id.tv_BillID,currentData.BillID);
                holder.setText(R.id.tv_WareHouseName,currentData.TWareHouseName);
            }
        };
        this.listView.setAdapter(myAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CKT_BillM_Remove item = (CKT_BillM_Remove)listView.getItemAtPosition(position);
                if(item==null) return;
                String billID = item.BillID;
                Intent intent = new Intent(ResMoveConfirmActivity.this,ResMoveBillActivity.class);
                intent.putExtra("billid",billID);
                // The request code routes this screen's result back to onActivityResult.
                startActivityForResult(intent,REQUEST_CODE);
            }
        });

        mSave=(Button)findViewById(R.id.btn_Confirm);
        // If no pair was parsed, the confirm button stays disabled, since there would be nothing
        // to submit.
        if(myData.size()==0){
            mSave.setEnabled(false);
        }
        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder=new AlertDialog.Builder(ResMoveConfirmActivity.this);
                builder.setTitle("确定调拨确认吗?");
                builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The dialog is dismissed first, and then all listed bills are submitted.
                        dialogInterface.dismiss();
                        Submit();
                    }
                });
                builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder.show();
            }
        });
    }

    /**
     * 提交
     */
    private void Submit() {
        // A separator goes before every ID except the first, so bills B01 and B02 become
        // "B01;B02". Warehouse names are not sent.
        String billListString="";
        for (int i=0;i<myData.size();i++){
            if (i!=0){
                billListString+=";";
            }
            billListString+=myData.get(i).BillID;
        }
        // The button is disabled while the request runs and enabled again on an error or a
        // negative result.
        mSave.setEnabled(false);
        this.restService.getService().submitSaleMoveConfirm(MyApplication.getBaseName(),billListString, MyApplication.getUserId_2()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<appJsonResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg =(e!=null && e.getMessage()!=null)?e.getMessage():"查询失败";
                        Toast.makeText(ResMoveConfirmActivity.this, msg, Toast.LENGTH_LONG).show();
                        mSave.setEnabled(true);
                    }

                    @Override
                    public void onNext(appJsonResult result) {
                        if (result.ismResult()) {
                            Toast.makeText(ResMoveConfirmActivity.this,"调拨已全部确认！", Toast.LENGTH_LONG).show();
                            // On success the screen finishes without setting a result.
                            finish();
                        } else {
                            Toast.makeText(ResMoveConfirmActivity.this, result.getmMsg(), Toast.LENGTH_LONG).show();
                            mSave.setEnabled(true);
                        }
                    }
                });
    }


    /**
     * 基类生命周期回调
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With no data, for example when the detail screen was closed with back, nothing changes
        // and the method returns before calling super.
        if (data==null)return;
        Bundle bundle = data.getExtras();
        if(requestCode==REQUEST_CODE && resultCode==ResMoveBillActivity.RESULT_ISOK) {
            String billid =bundle.getString("billid");
            int BillIndex=-1;
            // A linear search by BillID; the first matching bill is the one removed.
            for (int i=0;i<myData.size();i++){
                if (myData.get(i).BillID.equals(billid)){
                    BillIndex=i;
                    break;
                }
            }
            if (BillIndex!=-1){
                myData.remove(BillIndex);
                // Confirming the last remaining bill one by one closes this screen as well.
                if (myData.size()==0) finish();
                // A new adapter over the shortened myData is attached, and the same row-click
                // behaviour as in initData is registered again.
                this.myAdapter = new MyAdapter<CKT_BillM_Remove>((ArrayList<CKT_BillM_Remove>)myData,R.layout.item_resmove) {

                    @Override
                    public void bindView(ViewHolder holder, CKT_BillM_Remove currentData) {
                        holder.setText(R.id.tv_BillID,currentData.BillID);
                        holder.setText(R.id.tv_WareHouseName,currentData.TWareHouseName);
                    }
                };
                this.listView.setAdapter(myAdapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        CKT_BillM_Remove item = (CKT_BillM_Remove)listView.getItemAtPosition(position);
                        if(item==null) return;
                        String billID = item.BillID;
                        Intent intent = new Intent(ResMoveConfirmActivity.this,ResMoveBillActivity.class);
                        intent.putExtra("billid",billID);
                        startActivityForResult(intent,REQUEST_CODE);
                    }
                });

            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_res_move_confirm;
    }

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
