/*
 * Shows one sales-return warehouse-entry bill, whose id arrives in the "billid" intent extra, and
 * prints it. initData first fetches the bill header over RxJava. Only when the header arrives does
 * it start three detail requests, one per detail list, and each result adds label/value rows to
 * the list adapter. The header and the three lists are kept in fields that the print menu item and
 * the print button both read. On devices whose brand matches the constant checked in initData, the
 * bill is printed here through AidlUtil; on other devices the data is handed to
 * SmarnetPrinterActivity.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.Model.XST_BillD_Return;
import com.evlalor.mims.mimsapp.Model.XST_BillD_ReturnKa;
import com.evlalor.mims.mimsapp.Model.XST_BillD_ReturnOther;
import com.evlalor.mims.mimsapp.Model.XST_BillM_Return;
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
 * The header field and the three detail-list fields are written by the network callbacks on the
 * main thread and read by the two print handlers, so a print request that comes before the
 * callbacks finds them still null.
 */
public class XTBillActivity extends BaseActivity {

    /**
     * Request code passed with startActivityForResult when the settings text opens
     * PrinterFormatActivity.
     */
    public static final int REQUEST_PRINTERFORMAT = 4;

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.btnPrint)
    Button btnPrint;
    private ListView listView;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_Right)
    TextView tvRight;
    /**
     * The adapter wraps myData, and rows are appended through myAdapter.add as the responses
     * arrive. Rows are never removed, so the list grows in the order the callbacks run.
     */
    private MyAdapter<twoitem> myAdapter = null;
    private List<twoitem> myData = null;
    private RestService2 restService;
    /**
     * Holds the header subscription and the three nested detail subscriptions, so that one
     * unsubscribe in onDestroy cancels whichever of them are still running.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    public MyApplication myApp;

    /**
     * Stays null until the header request delivers. Both print paths refuse to print while it is
     * null.
     */
    private XST_BillM_Return mBillMReturn;
    /**
     * Each of these lists stays null until its own request delivers, even an empty list. The
     * device-brand print path needs all three to be non-null; the other path forwards them as they
     * are.
     */
    private List<XST_BillD_Return> mlstBillDReturn;
    private List<XST_BillD_ReturnKa> mlstBillDReturnKa;
    private List<XST_BillD_ReturnOther> mlstBillDReturnOther;

    /**
     * Filled once in initData from SystemUtil. Until then the empty string never matches the brand
     * check, so the print handlers take the SmarnetPrinterActivity path.
     */
    private String mBrand="";//设备品牌

    @Override
    protected int initContentView() {
        return R.layout.activity_xtbill;
    }

    @Override
    protected void initData() throws ParseException {

        mainTitle.setText("销退入库单");
        tvRight.setText("设置");
        tvRight.setVisibility(View.VISIBLE);

        Drawable drawable = getResources().getDrawable(R.drawable.config);
        drawable.setBounds(0,0,48,48);
        tvRight.setCompoundDrawablesWithIntrinsicBounds(null,null, drawable, null);

        // listView is not a @BindView field, so it is looked up here before the adapter is
        // attached.
        listView = (ListView)findViewById(R.id.listView);

        myApp = (MyApplication) getApplication();

        Intent intent = getIntent();
        // Used unchanged as the key in all four requests. If the extra is missing, null is passed
        // to the service.
        final String BillID = intent.getStringExtra("billid");

        myData = new ArrayList<twoitem>();
        // Each twoitem becomes one row: its first string goes into the title view and its second
        // into the content view.
        myAdapter = new MyAdapter<twoitem>((ArrayList)myData,R.layout.item_two) {
            @Override
            public void bindView(ViewHolder holder, twoitem obj) {
                holder.setText(R.id.tv_Title,obj.getsItem1());
                holder.setText(R.id.tv_Content,obj.getsItem2());
            }
        };
        listView.setAdapter(myAdapter);

        // The brand is read once here. Both print handlers compare the same field later, so the
        // choice of print path is fixed for the life of the activity.
        mBrand= SystemUtil.getDeviceBrand();
        //判断设备为商米的话，需要启动服务，连接打印机
        if ("SUNMI".equals(mBrand)) {
            AidlUtil.getInstance().initPrinter();
        }

        // The loading dialog is tied only to the header request. It is shown in that subscriber's
        // onStart and dismissed on its completion or error, and it does not wait for the detail
        // requests.
        final Dialog pd = new Dialog(this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");

        // The server URL and ticket are read from MyApplication when initData runs, and the same
        // service is reused for the nested detail requests.
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        // The request runs on the io scheduler and its callbacks run on the main thread, which is
        // what lets them touch the adapter and the dialog directly.
        subscriptions.add(restService.getService().getXSBillMReturn(MyApplication.getBaseName(), BillID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<XST_BillM_Return>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        try {
                            // The try/catch keeps a failure to show the dialog, for example while
                            // the window is going away, from breaking the subscription.
                            pd.show();
                        }catch (Exception ex){}
                    }

                    @Override
                    public void onCompleted() {
                        // The isShowing check skips the dismiss when onStart failed to show the
                        // dialog or the user cancelled it.
                        if (pd != null && pd.isShowing()) {
                            try {
                                pd.dismiss();
                            }catch (Exception ex){}

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (pd != null && pd.isShowing()) {
                            try {
                                pd.dismiss();
                            }catch (Exception ex){}

                        }

                        // The default text is used when the throwable or its message is null;
                        // otherwise the exception's own message is shown.
                        String errmsg="查询失败";
                        if (e != null) {
                            if (e.getMessage() != null)
                                errmsg = e.getMessage();
                        }

                        Toast.makeText(XTBillActivity.this, errmsg, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(XST_BillM_Return xstbillm) {
                        // The header is stored before any detail request starts, so when a detail
                        // list is set, the header is set already.
                        mBillMReturn = xstbillm;

                        myAdapter.add(new twoitem("单号", xstbillm.getBillID()));
                        myAdapter.add(new twoitem("日期", Common.YMDFormat(xstbillm.getBuildDate())));
                        myAdapter.add(new twoitem("制单人", xstbillm.getOperatorName()));
                        // Only an IsPay value of exactly 1 shows 是. Any other value, such as 0 or
                        // 2, shows 否, although the printed bill tests IsPay > 0 instead.
                        myAdapter.add(new twoitem("是否现结", xstbillm.getIsPay() == 1 ? "是" : "否"));
                        String subject=xstbillm.getSubjectName();
                        myAdapter.add(new twoitem("科目名称", subject));
                        myAdapter.add(new twoitem("金额合计", Common.ZeroFormat(xstbillm.getBillMoney())));

                        // The three detail requests are subscribed one after the other but run at
                        // the same time on the io scheduler. Each section is appended when its
                        // response arrives, so the order of the sections on screen follows the
                        // order of arrival, not the order in code.
                        subscriptions.add(restService.getService().getXSBillDReturnList(MyApplication.getBaseName(), BillID)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<List<XST_BillD_Return>>() {
                                    // An empty onCompleted leaves the loading dialog alone; only
                                    // the header subscriber touches it.
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        String errmsg="查询失败";
                                        if (e != null) {
                                            if (e.getMessage() != null)
                                                errmsg = e.getMessage();
                                        }

                                        Toast.makeText(XTBillActivity.this, errmsg, Toast.LENGTH_LONG).show();
                                    }

                                    @Override
                                    public void onNext(List<XST_BillD_Return> xstbilld) {
                                        // The list is stored even when it is empty. This non-null
                                        // empty list is what lets the device-brand print path go
                                        // ahead for a bill with no rows of this kind.
                                        mlstBillDReturn = xstbilld;

                                        // An empty list adds no "单据信息" section heading and no
                                        // rows.
                                        if (xstbilld.size() > 0) {
                                            myAdapter.add(new twoitem("单据信息", ""));
                                            for (XST_BillD_Return billd : xstbilld) {
                                                myAdapter.add(new twoitem("商品名称", billd.getResName()));
                                                myAdapter.add(new twoitem("序码", billd.getCodeID()));
                                                myAdapter.add(new twoitem("金额", Common.ZeroFormat(billd.getMoney())));
                                                // Color, config and gift are joined with no
                                                // separator. For example, "Red", "8G" and "A" become
                                                // "Red8GA"; a null part is appended as the text
                                                // "null".
                                                myAdapter.add(new twoitem("颜色/配置/等级", billd.getColor() + billd.getConfig() + billd.getGift()));
                                                myAdapter.add(new twoitem("仓库", billd.getWareHouseName()));
                                                myAdapter.add(new twoitem("经手人", billd.getHandName()));
                                                myAdapter.add(new twoitem("客户", billd.getClientName()));
                                                // The 摘要 row has empty content, and the remark
                                                // itself follows as the title of its own row.
                                                myAdapter.add(new twoitem("摘要", ""));
                                                myAdapter.add(new twoitem(billd.getRemark(), ""));
                                            }
                                        }
                                    }
                                }));

                        // Same pattern as the previous request, for the second detail list. These
                        // rows have no color/config line.
                        subscriptions.add(restService.getService().getXSBillDReturnKaList(MyApplication.getBaseName(), BillID)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<List<XST_BillD_ReturnKa>>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        String errmsg="查询失败";
                                        if (e != null) {
                                            if (e.getMessage() != null)
                                                errmsg = e.getMessage();
                                        }

                                        Toast.makeText(XTBillActivity.this, errmsg, Toast.LENGTH_LONG).show();
                                    }

                                    @Override
                                    public void onNext(List<XST_BillD_ReturnKa> xstbilld) {
                                        mlstBillDReturnKa = xstbilld;

                                        // The heading text is the same for every section, so
                                        // nothing on screen tells the three sections apart.
                                        if (xstbilld.size() > 0) {
                                            myAdapter.add(new twoitem("单据信息", ""));
                                            for (XST_BillD_ReturnKa billd : xstbilld) {
                                                myAdapter.add(new twoitem("商品名称", billd.getResName()));
                                                myAdapter.add(new twoitem("序码", billd.getCodeID()));
                                                myAdapter.add(new twoitem("金额", Common.ZeroFormat(billd.getMoney())));
                                                myAdapter.add(new twoitem("仓库", billd.getWareHouseName()));
                                                myAdapter.add(new twoitem("经手人", billd.getHandName()));
                                                myAdapter.add(new twoitem("客户", billd.getClientName()));
                                                myAdapter.add(new twoitem("摘要", ""));
                                                myAdapter.add(new twoitem(billd.getRemark(), ""));
                                            }
                                        }
                                    }
                                }));

                        // Third detail list. Its rows show color on its own line, and the remark
                        // goes straight into the 摘要 content instead of a separate row.
                        subscriptions.add(restService.getService().getXSBillDReturnOtherList(MyApplication.getBaseName(), BillID)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<List<XST_BillD_ReturnOther>>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        String errmsg="查询失败";
                                        if (e != null) {
                                            if (e.getMessage() != null)
                                                errmsg = e.getMessage();
                                        }

                                        Toast.makeText(XTBillActivity.this, errmsg, Toast.LENGTH_LONG).show();
                                    }

                                    @Override
                                    public void onNext(List<XST_BillD_ReturnOther> xstbilld) {
                                        mlstBillDReturnOther = xstbilld;

                                        if (xstbilld.size() > 0) {
                                            myAdapter.add(new twoitem("单据信息", ""));
                                            for (XST_BillD_ReturnOther billd : xstbilld) {
                                                myAdapter.add(new twoitem("商品名称", billd.getResName()));
                                                myAdapter.add(new twoitem("颜色", billd.getColor()));
                                                myAdapter.add(new twoitem("金额", Common.ZeroFormat(billd.getMoney())));
                                                myAdapter.add(new twoitem("仓库", billd.getWareHouseName()));
                                                myAdapter.add(new twoitem("经手人", billd.getHandName()));
                                                myAdapter.add(new twoitem("客户", billd.getClientName()));
                                                myAdapter.add(new twoitem("摘要", billd.getRemark()));
                                            }
                                        }
                                    }
                                }));

                    }
                }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancels every request still running, so their callbacks won't touch the adapter or the
        // dialog of a destroyed activity. In RxJava 1, anything added to the composite after this
        // is unsubscribed at once.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu_print resource supplies the mi_print item that the switch below handles.
        getMenuInflater().inflate(R.menu.menu_print, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The home item closes the screen; the return value then comes from super, after the
            // switch.
            case android.R.id.home:
                finish();
                break;
            case R.id.mi_print:
                if ("SUNMI".equals(mBrand)) {
                    // The header and all three detail lists are checked here, because the loops
                    // below iterate the detail lists directly.
                    if (mBillMReturn == null || mlstBillDReturn == null || mlstBillDReturnKa == null || mlstBillDReturnOther == null) {
                        ToastUtils.showLong(this, "无效的单据，请返回重试");
                        // Returns false and skips super, so an invalid bill leaves the rest of the
                        // menu handling out.
                        return false;
                    }
                    // The print sequence below sends fixed lines, the title, the date and the bill
                    // fields, then a four-column table and a footer, each call going to the
                    // AidlUtil singleton in this order.
                    AidlUtil.getInstance().printLine(2);
                    // The footer remark comes from the "saleprintremark" preference, the same key
                    // that the sale printout name suggests, and it is empty when unset.
                    String printremark = PreferenceUtils.getString(this,"saleprintremark","");
                    PreferenceUtils.getInt(this, PrinterFormatActivity.PRINTERWIDTH, 80);
                    // Defaults to true, so the warehouse name is added to each item line unless
                    // the printer-format screen has turned it off.
                    boolean mPrintWarehouse = PreferenceUtils.getBoolean(this, PrinterFormatActivity.PRINTWAREHOUSE,true);
                    // Each block is preceded by its own alignment command: centered for the
                    // 36-point bold title, right for the print date, and left for everything
                    // after.
                    AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());
                    AidlUtil.getInstance().printText("销退入库单" + "\n", 36f, true, false);
                    AidlUtil.getInstance().sendRawData(ESCUtil.alignRight());
                    AidlUtil.getInstance().printText("打印日期：" + Common.DateFormat(DateTimeUtil.GetDateTime()) + "\n", 26f, false, false);
                    AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
                    AidlUtil.getInstance().sendRawData(BytesUtil.getSplitData());
                    String billid = mBillMReturn.getBillID();
                    // An empty bill id leaves out the 单号 line entirely instead of printing an
                    // empty value.
                    if (!TextUtils.isEmpty(billid)) {
                        AidlUtil.getInstance().printText("单号：" + billid + "\n", 26f, false, false);
                    }
                    AidlUtil.getInstance().printText("销退日期：" + Common.DateFormat(mBillMReturn.getBuildDate()) + "\n", 26f, false, false);
                    // There are three cases. IsPay 1 with a non-empty SubjectID prints the subject
                    // line. IsPay 0 prints the unpaid line. IsPay 1 with an empty SubjectID, or a
                    // negative IsPay, prints neither.
                    if (mBillMReturn.getIsPay() > 0&&!Common.isEmpty(mBillMReturn.getSubjectID())) {
                        AidlUtil.getInstance().printText("结款科目：" + mBillMReturn.getSubjectName() + "\n", 26f, false, false);
                    } else if (mBillMReturn.getIsPay() == 0) {
                        AidlUtil.getInstance().printText("收款方式：未收款" + "\n", 26f, false, false);
                    }
                    String hand = mBillMReturn.getHandName();
                    AidlUtil.getInstance().printText("经手人：" + hand + "\n", 26f, false, false);

                    // totalNum becomes the quantity in the 合计 row. It counts each main detail row
                    // as 1 and adds the Number of each row in the other two lists.
                    int totalNum = 0;
                    // The widths 14, 6, 6 and 6 add up to 32, with the item column widest. Every
                    // row passes this same pair of arrays, so the cells line up under the heading
                    // row.
                    int[] showWidth = new int[]{14,6,6,6};
                    int[] showAlign = new int[]{0, 0, 0, 0};
                    // One list is reused for the whole table. It is cleared before every row, so
                    // each printTable call prints exactly one row.
                    LinkedList<TableItem> rowList = new LinkedList<TableItem>();
                    rowList.add(new TableItem(new String[]{"商品", "单价", "数量", "金额"}, showWidth, showAlign));
                    AidlUtil.getInstance().printTable(rowList);
                    AidlUtil.getInstance().sendRawData(BytesUtil.getSplitData());
                    // The item text is built from the resource name plus each optional part that
                    // is non-empty, each added after a space. For example, name "A", color "R",
                    // code "9", client "C" with phone "P", warehouse "W" and an empty remark give
                    // "A R 9 C P W".
                    for (XST_BillD_Return billd : mlstBillDReturn) {
                        String itemname = billd.getResName();
                        if (!Common.isEmpty(billd.getColor())) {
                            itemname = itemname + " " + billd.getColor();
                        }
                        if (!Common.isEmpty(billd.getCodeID())) {
                            itemname = itemname + " " + billd.getCodeID();
                        }
                        if (!Common.isEmpty(billd.getClientID())) {
                            String clientname = billd.getClientName() + " " + billd.getPhone();
                            itemname = itemname + " " + clientname;
                        }
                        if(mPrintWarehouse){
                            itemname=itemname+" " + billd.getWareHouseName();
                        }
                        if (!Common.isEmpty(billd.getRemark())) {
                            itemname = itemname + " " + billd.getRemark();
                        }

                        AidlUtil.getInstance().printText(itemname + "\n", 26f, false, false);
                        rowList.clear();
                        // The first cell is empty because the item text was printed on its own
                        // line above. The price, quantity and amount then fill the other three
                        // columns.
                        rowList.add(new TableItem(new String[]{"", Common.ZeroFormat(billd.getPrice()), Common.ZeroFormat(billd.getNumber()), Common.ZeroFormat(billd.getMoney())}, showWidth, showAlign));
                        AidlUtil.getInstance().printTable(rowList);
                        // A main detail row adds 1 to the count whatever its Number is. Two main
                        // rows plus one second-list row with Number 3 give a total of 5.
                        totalNum++;
                    }

                    for (XST_BillD_ReturnKa billd : mlstBillDReturnKa) {

                        // Unlike the main list, the code id is always joined to the name, even
                        // when it is empty.
                        String itemname = billd.getResName() + " " + billd.getCodeID();
                        if (!Common.isEmpty(billd.getClientID())) {
                            String clientname = billd.getClientName() + " " + billd.getPhone();
                            itemname = itemname + " " + clientname;
                        }
                        if(mPrintWarehouse){
                            itemname=itemname+" " + billd.getWareHouseName();
                        }
                        if (!Common.isEmpty(billd.getRemark())) {
                            itemname = itemname + " " + billd.getRemark();
                        }

                        AidlUtil.getInstance().printText(itemname + "\n", 26f, false, false);
                        rowList.clear();
                        rowList.add(new TableItem(new String[]{"", Common.ZeroFormat(billd.getPrice()), String.valueOf(billd.getNumber()), Common.ZeroFormat(billd.getMoney())}, showWidth, showAlign));
                        AidlUtil.getInstance().printTable(rowList);
                        // Here the row's own Number is added. The same value is printed through
                        // String.valueOf instead of ZeroFormat.
                        totalNum += billd.getNumber();
                    }
                    // The remark is never added to the item text for this list, and neither are
                    // color or code.
                    for (XST_BillD_ReturnOther billd : mlstBillDReturnOther) {

                        String itemname = billd.getResName();
                        if (!Common.isEmpty(billd.getClientID())) {
                            String clientname = billd.getClientName() + " " + billd.getPhone();
                            itemname = itemname + " " + clientname;
                        }
                        if(mPrintWarehouse){
                            itemname=itemname+" " + billd.getWareHouseName();
                        }
                        AidlUtil.getInstance().printText(itemname + "\n", 26f, false, false);
                        rowList.clear();
                        rowList.add(new TableItem(new String[]{"", Common.ZeroFormat(billd.getPrice()), String.valueOf(billd.getNumber()), Common.ZeroFormat(billd.getMoney())}, showWidth, showAlign));
                        AidlUtil.getInstance().printTable(rowList);
                        totalNum += billd.getNumber();
                    }
                    AidlUtil.getInstance().sendRawData(BytesUtil.getSplitData());
                    rowList.clear();
                    // The amount in the total row is the header's BillMoney, not a sum of the
                    // printed detail amounts.
                    rowList.add(new TableItem(new String[]{"合计：", "", String.valueOf(totalNum), Common.ZeroFormat(mBillMReturn.getBillMoney())}, showWidth, showAlign));
                    AidlUtil.getInstance().printTable(rowList);

                    //打印大写金额
                    try {
                        // Any exception from the conversion is swallowed, so an amount it cannot
                        // handle just leaves out the 大写 line and printing goes on.
                        String bigmoney = Common.digitUppercase(Common.ZeroFormat(mBillMReturn.getBillMoney()));
                        AidlUtil.getInstance().printText( "人民币大写：" + bigmoney + "\n", 26f, false, false);
                    }catch (Exception ex){}
                    // The remark is sent without a trailing newline; the feed lines at the end
                    // move the paper past it.
                    if(!Common.isEmpty(printremark)){
                        AidlUtil.getInstance().printText(printremark, 26f, false, false);
                    }
                    // The bitmap prints only when the "bPrintQRCode" flag is on and the "QRCode"
                    // preference holds a non-empty Base64 string, which is decoded to bytes and
                    // then to a Bitmap.
                    boolean bPromotion = PreferenceUtils.getBoolean(this,"bPrintQRCode",false);
                    if(bPromotion){
                        String strQRCode = PreferenceUtils.getString(this,"QRCode","");
                        if(!Common.isEmpty(strQRCode)){
                            byte[] byPic = Base64.decode(strQRCode.getBytes(),Base64.NO_PADDING);
                            Bitmap picBit = BitmapFactory.decodeByteArray(byPic,0,byPic.length);
                            AidlUtil.getInstance().printBitmap(picBit);
                        }
                    }
                    // Feeds five lines after the content.
                    AidlUtil.getInstance().printLine(5);
                } else {
                    // This path only needs the header. Detail lists that have not arrived, or
                    // whose requests failed, are forwarded as null.
                    if (mBillMReturn == null) {
                        ToastUtils.showLong(this, "无效的单据，请返回重试");
                        return false;
                    }
                    Intent it = new Intent(this, SmarnetPrinterActivity.class);
                    // The extra keys use the sales names, but they carry the return header and the
                    // three return detail lists. PRINTTYPE_RETURN is what is passed for this bill type.
                    // The detail lists are sent as they are, including null if a detail request
                    // failed.
                    it.putExtra("OBJ_BILLM_SALE", mBillMReturn);
                    it.putExtra("OBJ_BILLD_SALE", (Serializable) mlstBillDReturn);
                    it.putExtra("OBJ_BILLD_SALEKA", (Serializable) mlstBillDReturnKa);
                    it.putExtra("OBJ_BILLD_SALEOTHER", (Serializable) mlstBillDReturnOther);
                    it.putExtra("PrintType", SmarnetPrinterActivity.PRINTTYPE_RETURN);
                    startActivity(it);
                }
                break;
            default:
        }
        // Both handled items, and any other item, end up at super, except the invalid-bill early
        // return above.
        return super.onOptionsItemSelected(item);
    }


    /**
     * The print button runs the same two print paths as the mi_print menu item. Because this
     * method returns void, an invalid bill simply stops here.
     */
    @OnClick({R.id.rl_back, R.id.tv_back, R.id.btnPrint,R.id.tv_Right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                // Both the back layout and the back text close the screen.
                finish();
                break;
            case R.id.tv_Right:
                Intent it = new Intent(this, PrinterFormatActivity.class);
                // The printer-format settings are read from preferences each time a print starts,
                // so changes made on that screen apply to the next print without any result
                // handling here.
                startActivityForResult(it, REQUEST_PRINTERFORMAT);
                break;
            case R.id.btnPrint:
                // The device-brand check and the null checks match the menu path, so a print
                // started before all four responses have arrived is refused with the same message.
                if ("SUNMI".equals(mBrand)) {
                    if (mBillMReturn == null || mlstBillDReturn == null || mlstBillDReturnKa == null || mlstBillDReturnOther == null) {
                        ToastUtils.showLong(this, "无效的单据，请返回重试");
                        return;
                    }
                    // Sends the same sequence of print calls as the menu item, reading the same
                    // preference keys. A change to the printed layout has to be made in both
                    // places to keep the two printouts the same.
                    AidlUtil.getInstance().printLine(2);
                    String printremark = PreferenceUtils.getString(this,"saleprintremark","");
                    PreferenceUtils.getInt(this, PrinterFormatActivity.PRINTERWIDTH, 80);
                    boolean mPrintWarehouse = PreferenceUtils.getBoolean(this, PrinterFormatActivity.PRINTWAREHOUSE,true);
                    AidlUtil.getInstance().sendRawData(ESCUtil.alignCenter());
                    AidlUtil.getInstance().printText("销退入库单" + "\n", 36f, true, false);
                    AidlUtil.getInstance().sendRawData(ESCUtil.alignRight());
                    AidlUtil.getInstance().printText("打印日期：" + Common.DateFormat(DateTimeUtil.GetDateTime()) + "\n", 26f, false, false);
                    AidlUtil.getInstance().sendRawData(ESCUtil.alignLeft());
                    AidlUtil.getInstance().sendRawData(BytesUtil.getSplitData());
                    String billid = mBillMReturn.getBillID();
                    if (!TextUtils.isEmpty(billid)) {
                        AidlUtil.getInstance().printText("单号：" + billid + "\n", 26f, false, false);
                    }
                    AidlUtil.getInstance().printText("销退日期：" + Common.DateFormat(mBillMReturn.getBuildDate()) + "\n", 26f, false, false);
                    if (mBillMReturn.getIsPay() > 0&&!Common.isEmpty(mBillMReturn.getSubjectID())) {
                        AidlUtil.getInstance().printText("结款科目：" + mBillMReturn.getSubjectName() + "\n", 26f, false, false);
                    } else if (mBillMReturn.getIsPay() == 0) {
                        AidlUtil.getInstance().printText("收款方式：未收款" + "\n", 26f, false, false);
                    }
                    String hand = mBillMReturn.getHandName();
                    AidlUtil.getInstance().printText("经手人：" + hand + "\n", 26f, false, false);

                    int totalNum = 0;
                    int[] showWidth = new int[]{14,6,6,6};
                    int[] showAlign = new int[]{0, 0, 0, 0};
                    LinkedList<TableItem> rowList = new LinkedList<TableItem>();
                    rowList.add(new TableItem(new String[]{"商品", "单价", "数量", "金额"}, showWidth, showAlign));
                    AidlUtil.getInstance().printTable(rowList);
                    AidlUtil.getInstance().sendRawData(BytesUtil.getSplitData());
                    for (XST_BillD_Return billd : mlstBillDReturn) {
                        String itemname = billd.getResName();
                        if (!Common.isEmpty(billd.getColor())) {
                            itemname = itemname + " " + billd.getColor();
                        }
                        if (!Common.isEmpty(billd.getCodeID())) {
                            itemname = itemname + " " + billd.getCodeID();
                        }
                        if (!Common.isEmpty(billd.getClientID())) {
                            String clientname = billd.getClientName() + " " + billd.getPhone();
                            itemname = itemname + " " + clientname;
                        }
                        if(mPrintWarehouse){
                            itemname=itemname+" " + billd.getWareHouseName();
                        }
                        if (!Common.isEmpty(billd.getRemark())) {
                            itemname = itemname + " " + billd.getRemark();
                        }

                        AidlUtil.getInstance().printText(itemname + "\n", 26f, false, false);
                        rowList.clear();
                        rowList.add(new TableItem(new String[]{"", Common.ZeroFormat(billd.getPrice()), Common.ZeroFormat(billd.getNumber()), Common.ZeroFormat(billd.getMoney())}, showWidth, showAlign));
                        AidlUtil.getInstance().printTable(rowList);
                        // The counting rule is the same as in the menu path: 1 for each main
                        // detail row, and Number for each row of the other two lists.
                        totalNum++;
                    }

                    for (XST_BillD_ReturnKa billd : mlstBillDReturnKa) {

                        String itemname = billd.getResName() + " " + billd.getCodeID();
                        if (!Common.isEmpty(billd.getClientID())) {
                            String clientname = billd.getClientName() + " " + billd.getPhone();
                            itemname = itemname + " " + clientname;
                        }
                        if(mPrintWarehouse){
                            itemname=itemname+" " + billd.getWareHouseName();
                        }
                        if (!Common.isEmpty(billd.getRemark())) {
                            itemname = itemname + " " + billd.getRemark();
                        }

                        AidlUtil.getInstance().printText(itemname + "\n", 26f, false, false);
                        rowList.clear();
                        rowList.add(new TableItem(new String[]{"", Common.ZeroFormat(billd.getPrice()), String.valueOf(billd.getNumber()), Common.ZeroFormat(billd.getMoney())}, showWidth, showAlign));
                        AidlUtil.getInstance().printTable(rowList);
                        totalNum += billd.getNumber();
                    }
                    for (XST_BillD_ReturnOther billd : mlstBillDReturnOther) {

                        String itemname = billd.getResName();
                        if (!Common.isEmpty(billd.getClientID())) {
                            String clientname = billd.getClientName() + " " + billd.getPhone();
                            itemname = itemname + " " + clientname;
                        }
                        if(mPrintWarehouse){
                            itemname=itemname+" " + billd.getWareHouseName();
                        }
                        AidlUtil.getInstance().printText(itemname + "\n", 26f, false, false);
                        rowList.clear();
                        rowList.add(new TableItem(new String[]{"", Common.ZeroFormat(billd.getPrice()), String.valueOf(billd.getNumber()), Common.ZeroFormat(billd.getMoney())}, showWidth, showAlign));
                        AidlUtil.getInstance().printTable(rowList);
                        totalNum += billd.getNumber();
                    }
                    AidlUtil.getInstance().sendRawData(BytesUtil.getSplitData());
                    rowList.clear();
                    rowList.add(new TableItem(new String[]{"合计：", "", String.valueOf(totalNum), Common.ZeroFormat(mBillMReturn.getBillMoney())}, showWidth, showAlign));
                    AidlUtil.getInstance().printTable(rowList);

                    //打印大写金额
                    try {
                        String bigmoney = Common.digitUppercase(Common.ZeroFormat(mBillMReturn.getBillMoney()));
                        AidlUtil.getInstance().printText( "人民币大写：" + bigmoney + "\n", 26f, false, false);
                    }catch (Exception ex){}
                    if(!Common.isEmpty(printremark)){
                        AidlUtil.getInstance().printText(printremark, 26f, false, false);
                    }
                    boolean bPromotion = PreferenceUtils.getBoolean(this,"bPrintQRCode",false);
                    if(bPromotion){
                        String strQRCode = PreferenceUtils.getString(this,"QRCode","");
                        if(!Common.isEmpty(strQRCode)){
                            byte[] byPic = Base64.decode(strQRCode.getBytes(),Base64.NO_PADDING);
                            Bitmap picBit = BitmapFactory.decodeByteArray(byPic,0,byPic.length);
                            AidlUtil.getInstance().printBitmap(picBit);
                        }
                    }
                    AidlUtil.getInstance().printLine(5);
                } else {
                    // As in the menu path, only the header is checked before handing over, and the
                    // same extra keys and PRINTTYPE_RETURN are used.
                    if (mBillMReturn == null) {
                        ToastUtils.showLong(this, "无效的单据，请返回重试");
                        return;
                    }
                    Intent intent = new Intent(this, SmarnetPrinterActivity.class);
                    intent.putExtra("OBJ_BILLM_SALE", mBillMReturn);
                    intent.putExtra("OBJ_BILLD_SALE", (Serializable) mlstBillDReturn);
                    intent.putExtra("OBJ_BILLD_SALEKA", (Serializable) mlstBillDReturnKa);
                    intent.putExtra("OBJ_BILLD_SALEOTHER", (Serializable) mlstBillDReturnOther);
                    intent.putExtra("PrintType", SmarnetPrinterActivity.PRINTTYPE_RETURN);
                    startActivity(intent);
                }
                break;
        }
    }
}
