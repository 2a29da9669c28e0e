/*
 * Shows one sales receipt bill fetched by its ID and lets the user print it. initData, an override
 * of BaseActivity, builds a two-column list adapter and a loading dialog, wires the print button,
 * then subscribes to getXSBillMSK on an IO thread with results delivered on the main thread.
 * onNext stores the returned ZJT_Accept in mZJT_Accept and fills the list. The print handler reads
 * that same field, so a tap before the bill has arrived only shows a toast. onDestroy unsubscribes
 * and dismisses the dialog so that late callbacks do not reach a destroyed activity.
 */
package com.evlalor.mims.mimsapp.activity.bill;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.Model.ZJT_Accept;
import com.evlalor.mims.mimsapp.MyAdapter;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.bluetooth.SmarnetPrinterActivity;
import com.evlalor.mims.mimsapp.twoitem;
import com.evlalor.mims.mimsapp.util.AidlUtil;
import com.evlalor.mims.mimsapp.util.BytesUtil;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;
import com.evlalor.mims.mimsapp.util.ESCUtil;
import com.evlalor.mims.mimsapp.util.PreferenceUtils;
import com.evlalor.mims.mimsapp.util.SystemUtil;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SKBillActivity extends BaseActivity {

    private ListView listView;
    private Button btnPrint;
    /**
     * Adapter over myData; onNext appends one row per add call, and bindView puts the first item
     * in tv_Title and the second in tv_Content.
     */
    private MyAdapter<twoitem> myAdapter = null;
    private List<twoitem> myData = null;
    public MyApplication myApp;
    private RestService2 restService;
    /**
     * Kept so onDestroy can cancel the bill request if it is still pending.
     */
    private Subscription mSubscription;
    /**
     * Same dialog as the local pd in initData, held here so onDestroy can dismiss it if it is
     * still showing.
     */
    private Dialog mLoadingDialog;
    /**
     * Bill set by onNext, and null until then; both print branches refuse to print while it is
     * null.
     */
    private ZJT_Accept mZJT_Accept;
    /**
     * Device brand, read once in initData; it decides both the button label and which print path a
     * click takes.
     */
    private String mBrand="";

    @Override
    protected int initContentView() {
        return R.layout.activity_skbill;
    }

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("销售收款单");
        listView = (ListView) findViewById(R.id.listView);
        myApp = (MyApplication) getApplication();
        // Bill ID passed by the caller under the "billid" extra and sent unchanged to the service.
        String billID = this.getIntent().getStringExtra("billid");
        //添加数据;
        myData = new ArrayList<>();
        // The cast holds because myData was created as an ArrayList on the line above.
        myAdapter = new MyAdapter<twoitem>((ArrayList<twoitem>) myData, R.layout.item_two) {

            @Override
            public void bindView(ViewHolder holder, twoitem obj) {
                holder.setText(R.id.tv_Title, obj.getsItem1());
                holder.setText(R.id.tv_Content, obj.getsItem2());

            }
        };
        listView.setAdapter(myAdapter);
        mBrand = SystemUtil.getDeviceBrand();
        // Final so that the anonymous subscriber below can show and dismiss it.
        final Dialog pd = new Dialog(SKBillActivity.this, R.style.progress_dialog);
        mLoadingDialog = pd;
        pd.setContentView(R.layout.dialog);
        // Cancelable, so the user can close it with back; the request itself keeps running.
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView message = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        message.setText("卖力加载中");
        btnPrint = (Button) findViewById(R.id.btnPrint);
        // On the matched brand the built-in printer is initialised once here and the button is
        // relabelled; on other devices the button keeps its label from the layout.
        if ("SUNMI".equals(mBrand)) {
            AidlUtil.getInstance().initPrinter();
            btnPrint.setText(R.string.title_print);
        }
        btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //如果是商米手机，使用商米内置打印机打印；
                if ("SUNMI".equals(mBrand)) {
                    if (mZJT_Accept == null){
                        ToastUtils.showLong(SKBillActivity.this, "无效的单据，请返回重试");
                        return;
                    }
                    // Print order: a feed, then the centred title at size 36 in bold, then the
                    // print date aligned right, then left alignment and a separator for the body
                    // lines.
                    AidlUtil.getInstance().printLine(2);
                    // Custom footer text from preferences, printed after the second separator only
                    // when it is not empty.
                    String ri = PreferenceUtils.getString(SKBillActivity.this, "saleprintremark", "");
                    AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());  //居中打印标题
                    AidlUtil.getInstance().printText("销售收款单" + "\n", 36, true, false);
                    AidlUtil.getInstance().sendRawData(ESCUtil.alignRight());  //右对齐打印日期
                    AidlUtil.getInstance().printText("打印日期：" + Common.DateFormat(DateTimeUtil.GetDateTime()) + "\n", 26, false, false);
                    AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
                    AidlUtil.getInstance().sendRawData(BytesUtil.getSplitData());
                    //单号：
                    String billID = mZJT_Accept.getBillID();
                    if (!TextUtils.isEmpty(billID)) {
                        AidlUtil.getInstance().printText("单号：" + billID + "\n", 26, false, false);
                    }
                    //客户名称
                    String clietn = "";
                    // Client name and phone are printed only when the bill has a client ID;
                    // otherwise the label is printed with an empty value.
                    if (!Common.isEmpty(mZJT_Accept.getClientID())) {
                        clietn = mZJT_Accept.getClientName()+ " " +mZJT_Accept.getPhone() ;
                    }
                    AidlUtil.getInstance().printText("客户名：" + clietn + "\n", 26, false, false);
                    AidlUtil.getInstance().printText("收款科目：" + mZJT_Accept.getSubjectName()+ "\n", 26, false, false);
                    //经手人
                    String handName = mZJT_Accept.getHandName();
                    AidlUtil.getInstance().printText("经手人：" + handName + "\n", 26, false, false);

                    AidlUtil.getInstance().printText("收款金额：" + Common.ZeroFormat(mZJT_Accept.getMoney()) + "\n", 26, false, false);
                    try {
                        //大写金额
                        String money = Common.digitUppercase(Common.ZeroFormat(mZJT_Accept.getMoney()));
                        String prefix = "大写：";
                        // For example, a result 12 characters long gets "大写：\n" in front, so the
                        // amount starts on its own line, while 11 characters or fewer stays on the
                        // label's line.
                        if (money.length() > 11) {
                           prefix += "\n";
                        }
                        AidlUtil.getInstance().printText(prefix + money + "\n", 26, false, false);
                    }
                    catch (Exception e) {
                    }
                    //备注信息
                    AidlUtil.getInstance().printText("摘要：" + mZJT_Accept.getRemark()+ "\n", 26, false, false);
                    AidlUtil.getInstance().sendRawData(BytesUtil.getSplitData());
                    //打印自定义信息
                    if (!Common.isEmpty(ri)) {
                        AidlUtil.getInstance().printText(ri + "\n", 26, false, false);
                    }
                    //判断是否打印二维码
                    Boolean printcode = PreferenceUtils.getBoolean(SKBillActivity.this, "bPrintQRCode", false);
                    if (printcode) {
                        String QRCode = PreferenceUtils.getString(SKBillActivity.this, "QRCode", "");
                        if (!Common.isEmpty(QRCode)) {
                            byte[] bytes = Base64.decode(QRCode.getBytes(), Base64.NO_PADDING);
                            Bitmap bit = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                            AidlUtil.getInstance().printBitmap(bit);
                        }
                    }
                    // A trailing feed so the end of the receipt clears the printer.
                    AidlUtil.getInstance().printLine(5);
                }
                else{
                    if (mZJT_Accept == null){
                        ToastUtils.showLong(SKBillActivity.this, "无效的单据，请返回重试");
                        return;
                    }
                    // Devices of other brands pass the bill to SmarnetPrinterActivity under
                    // "OBJ_BILLM_SALE", with PRINTTYPE_SK, instead of printing here.
                    Intent intent = new Intent(SKBillActivity.this, SmarnetPrinterActivity.class);
                    // The bill travels as an intent extra, so the receiving activity works on its
                    // own copy.
                    intent.putExtra("OBJ_BILLM_SALE", mZJT_Accept);
                    intent.putExtra("PrintType", SmarnetPrinterActivity.PRINTTYPE_SK);
                    startActivity(intent);
                }
            }
        });
        //服务地址
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        // Queries with the application's base name and the bill ID; the network call runs on the
        // IO scheduler and the callbacks run on the main thread, where touching views is allowed.
        mSubscription = restService.getService().getXSBillMSK(MyApplication.getBaseName(), billID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ZJT_Accept>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Showing is wrapped in try so that a failure to show the dialog does not
                        // stop the subscription.
                        try {
                            pd.show();
                        } catch (Exception ex){}
                    }

                    @Override
                    public void onCompleted() {
                        if (pd != null && pd.isShowing()) {
                            try {
                                pd.dismiss();
                            } catch (Exception ex){}
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the dialog is closed and the exception message is shown, or the
                        // fixed failure text when there is no message.
                        if (pd != null && pd.isShowing()) {
                            try {
                                pd.dismiss();
                            } catch (Exception ex){}
                        }
                        String err = "查询失败";
                        if (e != null && e.getMessage() != null){
                            err = e.getMessage();
                        }
                        Toast.makeText(SKBillActivity.this, err, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(ZJT_Accept obj) {
                        // The bill is stored before the rows are added so that printing works as
                        // soon as it arrives. The remark is shown as the title of its own row,
                        // under an empty "摘要" row.
                        mZJT_Accept = obj;
                        myAdapter.add(new twoitem("单号", obj.getBillID()));
                        myAdapter.add(new twoitem("日期", Common.YMDFormat(obj.getBuildDate())));
                        myAdapter.add(new twoitem("经手人", obj.getHandName()));
                        myAdapter.add(new twoitem("科目名称", obj.getSubjectName()));
                        myAdapter.add(new twoitem("客户", obj.getClientName()));
                        myAdapter.add(new twoitem("转入供应商", obj.getProviderName()));
                        myAdapter.add(new twoitem("金额", Common.ZeroFormat(obj.getMoney())));
                        myAdapter.add(new twoitem("制单人", obj.getHandName()));
                        myAdapter.add(new twoitem("摘要", ""));
                        myAdapter.add(new twoitem(obj.getRemark(), ""));
                    }
                });
    }

    /**
     * Either back view closes the screen.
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
