/*
 * Builds a purchase order on screen: the user picks a supplier, a receipt type and a set of item
 * rows, then sends them all in one call to a REST service. Items come in through a chain of
 * screens that return results. A scanned or typed code leads to a name list or, when isSaleByRCode
 * holds, to a server SKU lookup, and from there to a price and quantity screen. That screen's
 * result is turned into one or more rows in myData. onActivityResult picks the branch by request
 * code and result code and is the only place rows are added, while the swipe menu is the only
 * place they are removed. SumMoney rewrites the totals on the submit button after each change, and
 * the last chosen supplier is kept in preferences so the next order starts with it.
 */
package com.evlalor.mims.mimsapp.activity.cg;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.android.material.textfield.TextInputEditText;
import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.Model.CGT_BillD_BuyOrder;
import com.evlalor.mims.mimsapp.Model.SYST_Res_Color;
import com.evlalor.mims.mimsapp.MyAdapter;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.QRScannerActivity;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.ResNameListActivity;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.activity.bill.CDBillActivity;
import com.evlalor.mims.mimsapp.activity.finance.ProviderNameListActivity;
import com.evlalor.mims.mimsapp.appJsonResult;
import com.evlalor.mims.mimsapp.bean.ResInfoBean;
import com.evlalor.mims.mimsapp.util.PreferenceUtils;
import com.evlalor.mims.mimsapp.util.StringUtils;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements the radio group listener itself, so receipt type changes land in onCheckedChanged
 * below.
 */
public class BuyOrderActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener{
    private static String TAG=BuyOrderActivity.class.getSimpleName();

    private TextView tvProviderName;
    private RadioGroup rg_tab_bar;
    private EditText mInvoiceID;
    private RadioButton mInvoice;
    private RadioButton mBill;
    private TextInputEditText mResID;
    private TextInputEditText mRemark;
    /**
     * Starts empty, is loaded from preferences in initData and is replaced when the supplier list
     * returns a result; the submit handler checks it before anything else.
     */
    private String mProviderID="";
    /**
     * Preference key for the supplier ID; it is always written together with the name key below in
     * onActivityResult.
     */
    public static String BUYORDER_LAST_PROVIDERID="buyorder_last_providerid";
    public static String BUYORDER_LAST_PROVIDERNAME="buyorder_last_providerName";

    private Button mSubmitBill;
    private SwipeMenuListView listView;
    /**
     * Rebuilt from an empty string on every submit click, so earlier clicks do not leave rows
     * behind in it.
     */
    private String OrderList="";
    private MyAdapter<CGT_BillD_BuyOrder> myAdapter=null;
    private List<CGT_BillD_BuyOrder> myData=null;
    public RestService2 restService;
    /**
     * Set by ScanQR and cleared by the next editor action on the item code field.
     */
    private boolean mScanning=false;
    /**
     * Request codes tell the returning screens apart in onActivityResult, so their values must
     * stay distinct from one another.
     */
    private static final int REQUEST_PROVIDER = 44;
    private static final int REQUEST_SCAN =48;
    public static final int REQUEST_RESNAME = 3;
    public static final int REQUEST_INPUTPRICE = 4;

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_scanbarcode)
    TextView ivScanBarCode;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;

    @Override
    protected int initContentView() {
        return R.layout.activity_buy_order;
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("采购订单");
        // Keeps the keyboard closed when the screen opens and resizes the window when the keyboard
        // does appear.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //Retrofit
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        //ProviderName
        tvProviderName= (TextView) findViewById(R.id.tv_ProviderName);
        // Restores the last supplier. The ID is kept even when the stored name is empty, but the
        // label is only filled when both are present.
        mProviderID= PreferenceUtils.getString(BuyOrderActivity.this,BUYORDER_LAST_PROVIDERID,"");
        String ProviderName=PreferenceUtils.getString(BuyOrderActivity.this,BUYORDER_LAST_PROVIDERNAME,"");
        if (!StringUtils.isEmpty(mProviderID)&&!StringUtils.isEmpty(ProviderName))  tvProviderName.setText(ProviderName);

        tvProviderName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current supplier ID to the list screen; the pick comes back under
                // REQUEST_PROVIDER.
                Intent intent = new Intent(BuyOrderActivity.this,ProviderNameListActivity.class);
                intent.putExtra("providerid",mProviderID);
                intent.putExtra("showall",false);
                startActivityForResult(intent,REQUEST_PROVIDER);
            }
        });
        //切换Tab
        rg_tab_bar = (RadioGroup) findViewById(R.id.rg_tab_bar);
        rg_tab_bar.setOnCheckedChangeListener(this);
        //输入框
        mInvoiceID = (EditText) findViewById(R.id.et_Invoice);
        // The receipt field is not editable; its text is only set through the radio group in
        // onCheckedChanged.
        mInvoiceID.setEnabled(false);
        mInvoice = (RadioButton) findViewById(R.id.rb_Invoice);
        mBill = (RadioButton) findViewById(R.id.rb_Bill);
        mRemark = (TextInputEditText) findViewById(R.id.et_Remark);
        mResID = (TextInputEditText) findViewById(R.id.et_ResID);
        mResID.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(mScanning)//扫码结束
                    mScanning=false;
                // Accepts the Go action or the Enter key. For key events only ACTION_DOWN passes,
                // so one Enter press (down then up) opens the list once, while a soft keyboard Go
                // with a null event passes directly.
                if((actionId== EditorInfo.IME_ACTION_GO||(event!=null && event.getKeyCode()== KeyEvent.KEYCODE_ENTER)) && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)){
                    // Strips newlines that an Enter key or a scanner may have left in the typed
                    // code.
                    String wd=mResID.getText().toString().replace("\n","");
                    Intent intent = new Intent(BuyOrderActivity.this,ResNameListActivity.class);
                    intent.putExtra("resid",wd);
                    intent.putExtra("resname","");
                    intent.putExtra("showall",false);
                    startActivityForResult(intent,REQUEST_RESNAME);
                    // Cleared so the next code is typed into an empty field.
                    mResID.setText("");
                }
                // Returns true for every action, so the field never falls back to the default
                // editor handling.
                return true;
            }
        });
        //订单列表
        listView = (SwipeMenuListView)findViewById(R.id.lv_Orders);
        // The header row is inflated with no parent and added before setAdapter is called.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.header_buyorder, null);
        listView.addHeaderView(layout);

        myData=new ArrayList<>();
        // The adapter is built over myData, cast to a raw ArrayList.
        myAdapter=new MyAdapter<CGT_BillD_BuyOrder>((ArrayList)myData, R.layout.item_buyorder) {
            @Override
            public void bindView(ViewHolder holder, final CGT_BillD_BuyOrder order) {
                // The title line joins the name, color and config with single spaces, e.g. "Phone
                // Red 64G".
                holder.setText(R.id.tv_ResName,order.getResName()+" "+order.getColor()+" "+order.getConfig());
                holder.setText(R.id.tv_Number,Common.ZeroFormat(order.getNumber()));
                holder.setText(R.id.tv_Price,Common.ZeroFormat(order.getPrice()));
                holder.setText(R.id.tv_Money,Common.ZeroFormat(order.getMoney()));
            }
        };

        listView.setAdapter(myAdapter);

        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        BuyOrderActivity.this);
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // set item width
                deleteItem.setWidth(dp2px(60));
                // set a icon
                deleteItem.setIcon(R.drawable.ic_delete);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        listView.setMenuCreator(creator);

        // step 2. listener item click event
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                CGT_BillD_BuyOrder order = myData.get(position);

                // Index 0 is the only menu item, the delete item added in the creator above.
                switch (index) {
                    case 0:
                        // delete
                        myData.remove(position);
                        myAdapter.remove(position);
                        myAdapter.notifyDataSetChanged();
                        SumMoney();
                        break;
                }
                // Returning false lets the swipe menu close after the click.
                return false;
            }
        });

        // set SwipeListener
        listView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

            @Override
            public void onSwipeStart(int position) {
                // swipe start
            }

            @Override
            public void onSwipeEnd(int position) {
                // swipe end
            }
        });

        // other setting
        listView.setOnMenuStateChangeListener(new SwipeMenuListView.OnMenuStateChangeListener() {
            @Override
            public void onMenuOpen(int position) {
            }

            @Override
            public void onMenuClose(int position) {
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });

        //底部
        mSubmitBill = (Button) findViewById(R.id.btn_save);
        mSubmitBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order (supplier, receipt type, then rows), and each failure
                // shows a toast and returns before any dialog opens.
                if(Common.isEmpty(mProviderID)){Toast.makeText(BuyOrderActivity.this,"请选择供应商！",Toast.LENGTH_LONG).show();return;}
                String mInvoiceIDTxt=mInvoiceID.getText().toString();
                if(Common.isEmpty(mInvoiceIDTxt)){Toast.makeText(BuyOrderActivity.this,"请选择发票！",Toast.LENGTH_LONG).show();return;}
                // Both the handler and the stock-in person are set to the same current user ID.
                String HandID=MyApplication.getUserId_2();//经办人
                String EmplID=MyApplication.getUserId_2();//入库人
                String Remark=mRemark.getText().toString();
                //拼接提交明细
                OrderList="";
                for (CGT_BillD_BuyOrder order:myData) {
                    // Fields are joined by ":" and rows by ";", with the separator only between
                    // rows. For example, two rows give "A01:Red:64G:N1:P1;B02:Blue::N2:P2", where
                    // an empty config leaves an empty field.
                    String orderjson=order.getResID()+":"+order.getColor()+":"+order.getConfig()
                            +":"+ Common.ZeroFormat(order.getNumber())+":"+Common.ZeroFormat(order.getPrice());
                    if(!Common.isEmpty(OrderList)) OrderList+=";";
                    OrderList+=orderjson;
                }
                // The list is built before this check, so an empty myData leaves OrderList empty
                // and stops the submit here.
                if(Common.isEmpty(OrderList)){Toast.makeText(BuyOrderActivity.this,"请添加商品！",Toast.LENGTH_LONG).show();return;}
                //提交确认
                AlertDialog.Builder builder = new AlertDialog.Builder(BuyOrderActivity.this);
                builder.setTitle("系统提示");
                builder.setMessage("确认保存本单据？");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Disabled to block a second submit while the request runs. It is enabled
                        // again on an error or a failed result; on success it stays off because
                        // the screen finishes.
                        mSubmitBill.setEnabled(false);
                        //http
                        final Dialog pd = new Dialog(BuyOrderActivity.this, R.style.progress_dialog);
                        pd.setContentView(R.layout.dialog);
                        // Cancelable, so Back can close the progress dialog even though the
                        // request keeps running.
                        pd.setCancelable(true);
                        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
                        msg.setText("请稍后");

                        // The call runs on the io scheduler, and every callback comes back on the
                        // main thread, so the toasts and view changes below run on the UI thread.
                        restService.getService().buyOrderSubmit(
                                MyApplication.getBaseName(),mProviderID,mInvoiceIDTxt,HandID,EmplID,Remark,OrderList)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<appJsonResult>() {
                            @Override
                            public void onStart() {
                                super.onStart();
                                // Any exception from showing the progress dialog is ignored, so
                                // the request still goes ahead.
                                try {
                                    pd.show();
                                } catch (Exception ignored) {
                                }
                            }
                            @Override
                            public void onCompleted() {
                                //执行成功后关闭窗口
                                if (pd != null && pd.isShowing()) {
                                    try {
                                        pd.dismiss();
                                    } catch (Exception ignored) {
                                    }

                                }
                            }
                            @Override
                            public void onError(Throwable e) {
                                if (pd != null && pd.isShowing()) {
                                    try {
                                        pd.dismiss();
                                    } catch (Exception ignored) {
                                    }
                                }
                                Toast.makeText(BuyOrderActivity.this, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
                                mSubmitBill.setEnabled(true);
                            }
                            @Override
                            public void onNext(final appJsonResult result) {
                                // On success mMsg carries the new bill ID; on failure the same
                                // field holds the message shown in the toast.
                                final String BillID=result.getmMsg();//billid
                                if (result.ismResult()) {
                                    Toast.makeText(BuyOrderActivity.this, "保存成功", Toast.LENGTH_LONG).show();
                                    // After 3000 ms this opens CDBillActivity with the bill ID and
                                    // finishes this screen, so Back from the bill does not return
                                    // to the submitted form.
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            Intent intent=new Intent(BuyOrderActivity.this,CDBillActivity.class);
                                            intent.putExtra("billid",BillID);
                                            startActivity(intent);
                                            finish();//销毁当前活动界面
                                        }
                                    }, 3000);
                                } else {
                                    Toast.makeText(BuyOrderActivity.this, result.getmMsg(), Toast.LENGTH_LONG).show();
                                    mSubmitBill.setEnabled(true);
                                }

                            }
                        });
                         }
                });
                builder.create().show();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void RequestResInfoBySKU(String SKU){
        // Creates the service here if it is not set yet, so this method does not depend on
        // initData having run first.
        if(restService==null) restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        restService.getService().getResInfoBySKU(MyApplication.getBaseName(),SKU)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        // A failed lookup only shows a toast; there is no fallback to the name
                        // list on this path.
                        Toast.makeText(BuyOrderActivity.this, "取商品信息失败", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(ResInfoBean resInfoBean) {
                        // A code of 0 means the SKU was found: the name list is skipped, and the
                        // price screen is opened with the item's ID, name, color and class. Any
                        // other code falls back to the name list, searched with the raw SKU.
                        if(resInfoBean.getCode()==0){
                            SYST_Res_Color res=resInfoBean.getData();
                            Intent intent = new Intent(BuyOrderActivity.this,BuyOrderInputActivity.class);
                            intent.putExtra("resid",res.getResID());
                            intent.putExtra("resname",res.getResName());
                            intent.putExtra("color",res.getColor());
                            intent.putExtra("classid",res.getClassID());
                            startActivityForResult(intent, REQUEST_INPUTPRICE);
                        }else{
                            //切换到名称列表
                            Intent intent = new Intent(BuyOrderActivity.this,ResNameListActivity.class);
                            intent.putExtra("resid",SKU);
                            intent.putExtra("resname","");
                            intent.putExtra("showall",false);
                            startActivityForResult(intent,REQUEST_RESNAME);
                        }
                    }
                });
    }

    @OnClick({R.id.rl_back, R.id.tv_back, R.id.iv_scanbarcode})
    public void onViewClicked(View view) {
        // The on-screen back controls share ExitPrompt with the hardware Back key in onKeyDown.
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                ExitPrompt();
                break;
            case R.id.iv_scanbarcode:
                ScanQR();
                break;
        }
    }
    public void ScanQR(){
        // Sets the flag before opening the scanner; the code comes back under REQUEST_SCAN with
        // RESULT_QR.
        mScanning=true;
        Intent intent = new Intent(this, QRScannerActivity.class);
        startActivityForResult(intent, REQUEST_SCAN);
    }
    private void SumMoney(){
        // Both totals start at zero, so an empty list shows zero quantity and zero money. For
        // example, rows with number 2 and money 20, and number 1 and money 5, give a quantity of 3
        // and money of 25.
        BigDecimal qty=new BigDecimal(0);
        BigDecimal money=new BigDecimal(0);
        for (CGT_BillD_BuyOrder order:myData) {
            qty=qty.add(order.getNumber());
            money=money.add(order.getMoney());
        };
        // The submit button's label carries the running totals, so every change to myData must be
        // followed by this call.
        mSubmitBill.setText("数量:"+Common.ZeroFormat(qty)+" 合计:￥"+Common.ZeroFormat(money)+" 记帐");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //使用requestCode取值列表名称
        if(data==null) return;
        // A screen that returns no data Intent ends this method before this line, so nothing
        // changes. Each branch below checks both the request code and its own result code.
        Bundle bn = data.getExtras();
        //取货号
        if(requestCode==REQUEST_SCAN&&resultCode==QRScannerActivity.RESULT_QR){
            String QrScanItem=bn.getString(QRScannerActivity.PICTURE,"");
            // An empty scan result gives a short toast and adds nothing.
            if (Common.isEmpty(QrScanItem)) {
                Toast.makeText(getApplicationContext(), "扫描失败", Toast.LENGTH_SHORT).show();
            }else{
                // With isSaleByRCode the scanned text is looked up as a SKU on the server;
                // otherwise it goes straight to the name list like a typed code.
                if(MyApplication.isSaleByRCode()) RequestResInfoBySKU(QrScanItem);
                else{
                    //切换到名称列表
                    Intent intent = new Intent(BuyOrderActivity.this,ResNameListActivity.class);
                    intent.putExtra("resid",QrScanItem);
                    intent.putExtra("resname","");
                    intent.putExtra("showall",false);
                    startActivityForResult(intent,REQUEST_RESNAME);
                    // 清空输入货号
                    mResID.setText("");
                }
            }

        }
        //取货号
        if(requestCode==REQUEST_RESNAME&&resultCode==ResNameListActivity.RESULT_RES){
            String provieid=bn.getString("resid","");
            String providename=bn.getString("resname","");
            String classid=bn.getString("classid","");
            // Without an item ID the method stops with a toast, and the price screen is not
            // opened.
            if(Common.isEmpty(provieid)){Toast.makeText(BuyOrderActivity.this,"请选择商品！",Toast.LENGTH_LONG).show();return;}
            //转到单价输入
            Intent intent = new Intent(BuyOrderActivity.this,BuyOrderInputActivity.class);
            intent.putExtra("resid",provieid);
            intent.putExtra("resname",providename);
            intent.putExtra("classid",classid);
            startActivityForResult(intent,REQUEST_INPUTPRICE);
        }
        //取供应商
        if(requestCode==REQUEST_PROVIDER&&resultCode== ProviderNameListActivity.RESULT_PROVIDER){
            String provieid=bn.getString("providerid","");
            // An empty supplier ID leaves the current supplier and the preferences unchanged.
            if(Common.isEmpty(provieid)){Toast.makeText(BuyOrderActivity.this,"请选择供应商！",Toast.LENGTH_LONG).show();return;}
            String providename=bn.getString("providername","");
            mProviderID = provieid;
            tvProviderName.setText(providename);
            //保存到配置文件
            PreferenceUtils.setString(BuyOrderActivity.this,BUYORDER_LAST_PROVIDERID,mProviderID);
            PreferenceUtils.setString(BuyOrderActivity.this,BUYORDER_LAST_PROVIDERNAME,providename);
        }
        //价格数量
        if(requestCode==REQUEST_INPUTPRICE&&resultCode==BuyOrderInputActivity.RESULT_INPUTRES){
            String resid=bn.getString("resid","");
            String resname=bn.getString("resname","");
            String config=bn.getString("config","");
            // The defaults are a quantity of 1 and a price of 0 when the screen omits them.
            String number=bn.getString("number","1");
            String price=bn.getString("price","0");
            BigDecimal bdprice=new BigDecimal(0);
            // A price that does not parse leaves bdprice at zero, so the row's money is zero.
            try { bdprice=new BigDecimal(price);}catch(Exception e1){};
            // Money is price times quantity, e.g. a price of "12.5" with a number of "2" gives
            // 25.0.
            BigDecimal money=bdprice.multiply(new BigDecimal(number));
            String colorlist=bn.getString("color","");
            if(MyApplication.isSaleByRCode()){
                // In this mode at least one color is required; if the list is empty the result is
                // dropped with a toast.
                if(StringUtils.isEmpty(colorlist)){
                    ToastUtils.showLong(this,"没有选择商品颜色");
                    return;
                }
                //逗号分隔的颜色，多项生成多单
                String[] colors=colorlist.split(",");
                for(String color : colors){
                    CGT_BillD_BuyOrder order=new CGT_BillD_BuyOrder();
                    order.setResID(resid);
                    order.setResName(resname);
                    order.setConfig(config);
                    order.setColor(color);
                    order.setNumber(new BigDecimal(number));
                    order.setPrice(bdprice);
                    order.setMoney(money);
                    //添加到列表
                    myData.add(order);
                    myAdapter.add(order);
                }
            }else{
                CGT_BillD_BuyOrder order=new CGT_BillD_BuyOrder();
                order.setResID(resid);
                order.setResName(resname);
                order.setConfig(config);
                // Outside that mode the whole color string is stored as one row's color, commas
                // included.
                order.setColor(colorlist);
                order.setNumber(new BigDecimal(number));
                order.setPrice(bdprice);
                order.setMoney(money);
                //添加到列表
                myData.add(order);
                myAdapter.add(order);
            }
            // Totals are refreshed once after all the new rows are in, and then the confirmation
            // toast is shown.
            SumMoney();
            Toast.makeText(this,"成功加入列表",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Converts dp to pixels with the display density, truncating toward zero. For example, 60 dp
     * at a density of 2.0 gives 120 px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The selected radio button's label text becomes the receipt type that the submit check
        // requires.
        if(checkedId==mInvoice.getId()){
            mInvoiceID.setText("发票");
        }else if(checkedId==mBill.getId()){
            mInvoiceID.setText("收据");
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key shows the exit prompt and is consumed here. Other keys go to the base handling.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            ExitPrompt();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Only the positive button finishes the screen; the negative one just closes the dialog. The
     * rows are kept only in memory, so finishing discards them.
     */
    public void ExitPrompt(){
        AlertDialog.Builder builder = new AlertDialog.Builder(BuyOrderActivity.this);
        builder.setTitle("系统提示");
        builder.setMessage("确认放弃提交吗？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.create().show();
    }
}
