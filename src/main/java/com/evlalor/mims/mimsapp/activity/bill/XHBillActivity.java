/*
 * Shows one sales exchange bill and prints it. initData reads the bill id from the launching
 * Intent and fetches the master record. Once that arrives it fetches the detail lines, and rows
 * for both are appended to a two-column ListView. The master and its lines are kept in fields that
 * the print button reads later. On devices whose brand is SUNMI the button drives the built-in
 * printer through AidlUtil step by step; elsewhere it passes both objects to
 * SmarnetPrinterActivity. Both requests share one CompositeSubscription, which is unsubscribed in
 * onDestroy.
 */
package com.evlalor.mims.mimsapp.activity.bill;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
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
import com.evlalor.mims.mimsapp.Model.XST_BillD_HJ;
import com.evlalor.mims.mimsapp.Model.XST_BillM_HJ;
import com.evlalor.mims.mimsapp.MyAdapter;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.bean.TableItem;
import com.evlalor.mims.mimsapp.bluetooth.PrinterFormatActivity;
import com.evlalor.mims.mimsapp.bluetooth.SmarnetPrinterActivity;
import com.evlalor.mims.mimsapp.twoitem;
import com.evlalor.mims.mimsapp.util.AidlUtil;
import com.evlalor.mims.mimsapp.util.BytesUtil;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;
import com.evlalor.mims.mimsapp.util.ESCUtil;
import com.evlalor.mims.mimsapp.util.PreferenceUtils;
import com.evlalor.mims.mimsapp.util.SystemUtil;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * XHBillActivity-销售换机单页面
 */
public class XHBillActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Right)
    TextView tvRight;

    private Button btnPrint;
    /**
     * Each twoitem becomes one row, a title and a content text, and rows are only ever appended,
     * in arrival order.
     */
    private MyAdapter<twoitem> myAdapter = null;
    private List<twoitem> myData = null;
    private ListView listView;
    private RestService2 restService;
    /**
     * Holds the master request and the nested detail request, so unsubscribing it in onDestroy
     * stops both from delivering into a finished screen.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Stays null until the master request delivers; both print paths check it and show a toast
     * instead of printing while it is null.
     */
    private XST_BillM_HJ mBillM_HJ;
    /**
     * Starts empty and is replaced by the detail response, so printing before the details arrive
     * prints the header and totals with no item lines.
     */
    private List<XST_BillD_HJ> mlstBillM_HJ = new ArrayList<>();
    /**
     * Request code passed to startActivityForResult when the settings view opens
     * PrinterFormatActivity.
     */
    public static final int REQUEST_PRINTERFORMAT = 4;
    /**
     * Filled once in initData from the device brand; the exact string SUNMI selects the built-in
     * printer path in three places.
     */
    private String mBrand = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing first means neither request callback can touch the adapter or show toasts
        // after the activity is torn down.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_xhbill;
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("销售换机单");
        listView = (ListView) findViewById(R.id.listView);

        tvRight.setText("设置");
        tvRight.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.drawable.config);
        drawable.setBounds(0, 0, 48, 48);
        tvRight.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

        // Only SUNMI devices initialise the printer here; on any other brand AidlUtil is never
        // called.
        mBrand = SystemUtil.getDeviceBrand();
        if ("SUNMI".equals(mBrand)) {
            AidlUtil.getInstance().initPrinter();
        }

        // The same id keys both the master and the detail request; if the extra is absent, null is
        // passed through to both calls.
        String BillID = getIntent().getStringExtra("billid");
        //定义ListView
        myData = new ArrayList<twoitem>();

        // The backing list is handed over as a raw ArrayList, so rows added with myAdapter.add
        // appear in the ListView.
        myAdapter = new MyAdapter<twoitem>((ArrayList) myData, R.layout.item_two) {
            @Override
            public void bindView(ViewHolder holder, twoitem obj) {
                holder.setText(R.id.tv_Title, obj.getsItem1());
                holder.setText(R.id.tv_Content, obj.getsItem2());
            }
        };
        listView.setAdapter(myAdapter);

        //加载进度条
        final Dialog pd = new Dialog(XHBillActivity.this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");

        // Built once with the server URL and ticket; the nested detail request reuses this
        // instance.
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        // Work runs on the io scheduler and results come back on the main thread, which is why the
        // callbacks can update the adapter and show toasts directly.
        subscriptions.add(restService.getService().getXSBillMHJ(MyApplication.getBaseName(), BillID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<XST_BillM_HJ>() {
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
                            } catch (Exception e2) {

                            }
                        }
                        String error_msg = "查询失败";
                        // Falls back to the fixed text when the error or its message is null, so
                        // the toast always has something to show.
                        if (e != null && e.getMessage() != null)
                            error_msg = e.getMessage();
                        Toast.makeText(XHBillActivity.this, error_msg, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(XST_BillM_HJ m) {
                        // Fills six header rows in a fixed order. The detail request is only
                        // started from here, so detail rows always follow them.
                        mBillM_HJ = m;
                        myAdapter.add(new twoitem("单号", m.getBillID()));
                        myAdapter.add(new twoitem("日期", Common.YMDFormat(m.getBuildDate())));
                        myAdapter.add(new twoitem("制单人", m.getHandName()));
                        // Only a value of exactly 1 shows 是; 0, 2 or any other value shows 否.
                        myAdapter.add(new twoitem("是否现结", m.getIsPay() == 1 ? "是" : "否"));
                        myAdapter.add(new twoitem("科目名称", m.getSubjectName()));
                        myAdapter.add(new twoitem("金额合计", Common.ZeroFormat( m.getBillMoney()) ));

                        // Chaining the detail call inside onNext means it never runs if the master
                        // fails. It is added to the same CompositeSubscription, so onDestroy
                        // cancels it too.
                        subscriptions.add(restService.getService().getXSBillDHJList(MyApplication.getBaseName(), BillID)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<List<XST_BillD_HJ>>() {
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Errors here only raise a toast; the header rows already
                                        // shown stay in the list.
                                        String error_msg = "查询失败";
                                        if (e != null && e.getMessage() != null)
                                            error_msg = e.getMessage();
                                        Toast.makeText(XHBillActivity.this, error_msg, Toast.LENGTH_LONG).show();
                                    }

                                    @Override
                                    public void onNext(List<XST_BillD_HJ> list) {
                                        mlstBillM_HJ = list;
                                        // The section header row is added only when at least one
                                        // line exists; an empty list leaves just the header rows.
                                        if (list.size() > 0) {
                                            myAdapter.add(new twoitem("单据信息", ""));
                                        }
                                        for (XST_BillD_HJ obj : list) {
                                            myAdapter.add(new twoitem("商品名称", obj.getResName()));
                                            myAdapter.add(new twoitem("序码", obj.getCodeID()));
                                            myAdapter.add(new twoitem("金额", Common.ZeroFormat( obj.getMoney())));
                                            // The three values are joined with no separator, so
                                            // Red, 8G and A show as Red8GA.
                                            myAdapter.add(new twoitem("颜色/配置/等级", obj.getColor() + obj.getConfig() + obj.getGift()));
                                            myAdapter.add(new twoitem("仓库", obj.getWareHouseName()));
                                            myAdapter.add(new twoitem("经手人", obj.getHandName()));
                                            myAdapter.add(new twoitem("客户", obj.getClientName()));
                                            // The remark gets two rows: a fixed label with empty
                                            // content, then the remark text itself as a title with
                                            // empty content.
                                            myAdapter.add(new twoitem("摘要", ""));
                                            myAdapter.add(new twoitem(obj.getRemark(), ""));
                                        }
                                    }
                                }));
                    }
                }));

        btnPrint = (Button) findViewById(R.id.btnPrint);

        // Only SUNMI devices get the print title on the button; other brands keep the layout's
        // text.
        if ("SUNMI".equals(mBrand)) {
            btnPrint.setText(R.string.title_print);
        }

        btnPrint.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if ("SUNMI".equals(mBrand)) {
                    if(mBillM_HJ==null){
                        ToastUtils.showLong(XHBillActivity.this,"无效的单据，请返回重试");
                        return;
                    }
                    /**
                     * 打印空行（相当于走纸）
                     */
                    AidlUtil.getInstance().printLine(2);

                    String sPrintRemark= PreferenceUtils.getString(XHBillActivity.this,"saleprintremark","");
                    // The warehouse name is added to each item line unless this setting has been
                    // turned off; it defaults to true when never set.
                    boolean bMultiHouse= PreferenceUtils.getBoolean(XHBillActivity.this, PrinterFormatActivity.PRINTWAREHOUSE,true);

                    // Base size for body text. The title is printed at 26 + 10 = 36 with the first
                    // flag set.
                    int textsize=26;
                    /**
                     * 标题
                     */
                    AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());
                    String sTitle="销售换机";
                    AidlUtil.getInstance().printText(sTitle+"\n",textsize + 10,true,false);
                    AidlUtil.getInstance().sendRawData(ESCUtil.alignRight());
                    // Prints the current time, not the bill date; the bill date follows under its
                    // own label.
                    AidlUtil.getInstance().printText("打印日期："+Common.DateFormat(DateTimeUtil.GetDateTime())+"\n",textsize,false,false);

                    /**
                     * 打印文字
                     */
                    AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
                    //分隔符
                    AidlUtil.getInstance().sendRawData(BytesUtil.getSplitData());
                    String sBillID = mBillM_HJ.getBillID();
                    //单号
                    if (!TextUtils.isEmpty(sBillID)) {
                        AidlUtil.getInstance().printText("单号：" + sBillID + "\n", textsize, false, false);
                    }

                    //客户
                    String sClient="";
                    // Name and phone are printed only when a client id is present; otherwise the
                    // label is printed with an empty value.
                    if(!Common.isEmpty(mBillM_HJ.getClientID())) {
                        sClient = mBillM_HJ.getClientName()+" "+mBillM_HJ.getPhone();
                    }
                    AidlUtil.getInstance().printText("客户名："+sClient+"\n",textsize,false,false);

                    AidlUtil.getInstance().printText("销售日期："+Common.DateFormat(mBillM_HJ.getBuildDate())+"\n",textsize,false,false);
                    //科目
                    if ((mBillM_HJ.getIsPay() > 0) && (!Common.isEmpty(mBillM_HJ.getSubjectID()))) {
                        AidlUtil.getInstance().printText("收款科目："+mBillM_HJ.getSubjectName()+"\n",textsize,false,false);
                    }else if(mBillM_HJ.getIsPay()==0){
                        AidlUtil.getInstance().printText("收款方式：未收款"+"\n",textsize,false,false);
                    }
                    //制单人、经手人
                    String operator=mBillM_HJ.getOperatorName();
                    // Both column widths add up to 32, the same total as the four-column item
                    // table below, so the rows line up.
                    int[] width1 = new int[]{14,18};
                    int[] space1 = new int[]{0,0};
                    List<TableItem> list1 = new LinkedList<>();
                    String handname=mBillM_HJ.getHandName();
                    list1.add(new TableItem(new String[]{"制单人："+operator,"经手人："+handname},width1,space1));
                    AidlUtil.getInstance().printTable(list1);

                    //商品
                    //单价、数量、金额
                    int[] width = new int[]{14,6,6,6};
                    int[] space = new int[]{0,0,0,0};
                    List<TableItem> list = new LinkedList<>();
                    // The header row reuses this list. Each item below clears it and adds one row,
                    // so every printTable call prints exactly one row.
                    list.add(new TableItem(new String[]{"商品","单价","数量","金额"},width,space));
                    AidlUtil.getInstance().printTable(list);

                    AidlUtil.getInstance().sendRawData(BytesUtil.getSplitData());
                    int iTotalNumber=0;
                    String sResName="";
                    //打印商品列表
                    for(XST_BillD_HJ b : mlstBillM_HJ){
                        // Builds the item line from parts that are present, each joined with a
                        // space. For example, name A, colour Red, code 88 and warehouse W1 with no
                        // remark gives "A Red 88 W1".
                        sResName=b.getResName();
                        if(!Common.isEmpty(b.getColor())){
                            sResName=sResName+" "+b.getColor();
                        }
                        if(!Common.isEmpty(b.getCodeID())){
                            sResName=sResName+" "+b.getCodeID();
                        }
                        /**
                         * 是否打印仓库
                         */
                        if(bMultiHouse){
                            sResName=sResName+" "+b.getWareHouseName();
                        }
                        if(!Common.isEmpty(b.getRemark())){
                            sResName=sResName+" "+b.getRemark();
                        }
                        AidlUtil.getInstance().printText(""+sResName+"\n",textsize,false,false);
                        list.clear();
                        // The first cell is left blank because the item name was already printed
                        // on its own line above. Price, quantity and amount fill the three narrow
                        // columns.
                        list.add(new TableItem(new String[]{"",Common.ZeroFormat( b.getPrice()),Common.ZeroFormat(b.getNumber()),Common.ZeroFormat(b.getMoney())},width,space));
                        AidlUtil.getInstance().printTable(list);
                        // Each line's quantity is added via intValue, so quantities 1 and 2 give a
                        // total of 3.
                        iTotalNumber= iTotalNumber + b.getNumber().intValue();
                    }

                    AidlUtil.getInstance().sendRawData(BytesUtil.getSplitData());
                    list.clear();
                    // The quantity total comes from the loop, but the amount comes from the
                    // master's bill money rather than a sum of the line amounts.
                    list.add(new TableItem(new String[]{"合计：","",String.valueOf(iTotalNumber),Common.ZeroFormat( mBillM_HJ.getBillMoney())},width,space));
                    AidlUtil.getInstance().printTable(list);

                    // Any exception while converting the amount skips only the difference line,
                    // and printing carries on with the remark and QR code.
                    try {
                        String sUpper =  Common.digitUppercase(Common.ZeroFormat(mBillM_HJ.getBillMoney()));
                        AidlUtil.getInstance().printText("换机差额：" + sUpper + "\n", textsize, false, false);
                    }catch(Exception ignored){

                    }

                    /**
                     * 打印自定义备注和二维码
                     */

                    if(!Common.isEmpty(sPrintRemark)) {
                        AidlUtil.getInstance().printText(sPrintRemark + "\n", textsize, false, false);
                    }
                    // The QR image prints only when the setting is on and a stored string exists.
                    // That string is Base64-decoded to bytes, which BitmapFactory decodes into the
                    // bitmap sent to the printer.
                    if(PreferenceUtils.getBoolean(XHBillActivity.this, "bPrintQRCode", false)){
                        String s=PreferenceUtils.getString(XHBillActivity.this,"QRCode","");
                        if(!Common.isEmpty(s)) {
                            byte[] bitmapArray = Base64.decode(s.getBytes(), Base64.NO_PADDING);
                            Bitmap image = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
                            AidlUtil.getInstance().printBitmap(image);
                        }
                    }
                    AidlUtil.getInstance().printLine(5);
                }else{
                    if(mBillM_HJ==null){
                        ToastUtils.showLong(XHBillActivity.this,"无效的单据，请返回重试");
                        return;
                    }
                    // Non-SUNMI devices hand the master record and its lines to
                    // SmarnetPrinterActivity, with PRINTTYPE_HJ.
                    Intent intent= new Intent(XHBillActivity.this,SmarnetPrinterActivity.class);
                    // The extra keys and PrintType tell SmarnetPrinterActivity which objects to
                    // read and which layout to use.
                    intent.putExtra("OBJ_BILLM_SALE", mBillM_HJ);
                    intent.putExtra("OBJ_BILLD_SALE", (Serializable) mlstBillM_HJ);
                    intent.putExtra("PrintType", SmarnetPrinterActivity.PRINTTYPE_HJ);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Wired by XHBillActivity_ViewBinding through debounced listeners. Either back view closes the
     * screen; the settings view opens the print format screen with REQUEST_PRINTERFORMAT.
     */
    @OnClick({R.id.rl_back,R.id.tv_back, R.id.tv_Right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_Right:
                Intent intent = new Intent(this, PrinterFormatActivity.class);
                startActivityForResult(intent, REQUEST_PRINTERFORMAT);
                break;
        }
    }
}
