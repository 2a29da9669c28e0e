/*
 * Builds a new sales order on the device and lists the user's recent sales orders in a right-hand
 * drawer. A product reaches the working list in one of three ways: typing a code, scanning one, or
 * picking from a shortcut list. Each way opens a child activity, and onActivityResult turns its
 * result into XST_BillD_SaleOrder rows, adds them to myData and to myAdapter, and calls SumMoney
 * to refresh the totals shown on the save button. Saving checks the client, invoice type and
 * handler, packs all rows into one delimited string and posts it through RestService2 with RxJava.
 * On success it opens the bill detail screen. The drawer list is reloaded by requestTodayBillList
 * from startDate, endDate and getBillState whenever a date check box or state button is clicked.
 */
package com.evlalor.mims.mimsapp.activity.sale;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.reflect.TypeToken;
import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.EmployeeListActivity;
import com.evlalor.mims.mimsapp.MainActivity;
import com.evlalor.mims.mimsapp.Model.SYST_Res;
import com.evlalor.mims.mimsapp.Model.SYST_Res_Color;
import com.evlalor.mims.mimsapp.Model.XST_BillD_SaleOrder;
import com.evlalor.mims.mimsapp.Model.XST_BillM_SaleOrder;
import com.evlalor.mims.mimsapp.MyAdapter;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.QRScannerActivity;
import com.evlalor.mims.mimsapp.QuickAdapter;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.ResNameListActivity;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.activity.bill.XDBillActivity;
import com.evlalor.mims.mimsapp.activity.cg.BuyOrderInputActivity;
import com.evlalor.mims.mimsapp.activity.finance.ClientListActivity;
import com.evlalor.mims.mimsapp.appJsonResult;
import com.evlalor.mims.mimsapp.bean.AppConfigBean;
import com.evlalor.mims.mimsapp.bean.ResInfoBean;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;
import com.evlalor.mims.mimsapp.util.StringUtils;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SaleOrderActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener
{
    private static String TAG = "SaleOrderActivity";
    private SwipeMenuListView listView;
    /**
     * Request codes used to tell child-activity results apart in onActivityResult; each branch
     * there also checks the child's own result code before acting.
     */
    private static final int REQUEST_CLIENT = 46;
    private static final int REQUEST_HAND = 47;
    private static final int REQUEST_SCAN = 48;
    private static final int REQUEST_SHOWBILLDETAIL = 41;
    public static final int REQUEST_RESNAME = 3;
    public static final int REQUEST_INPUTPRICE = 4;
    public static final int REQUEST_SHORTCURESNAME = 40;
    public MyApplication myApp;
    public RestService2 restService;
    private TextView mClientName, tvHandName;
    /**
     * Empty until a client is chosen in ClientListActivity; the save handler refuses to submit
     * while it is empty.
     */
    private String mClientID = "";
    /**
     * Handler name sent with the order; initData sets it to the logged-in user name, and the
     * employee picker can replace it.
     */
    private String mHandName = "" ;
    /**
     * Set to true by ScanQR and set back to false by the code field's editor action listener.
     */
    private boolean mScanning = false;
    private RadioGroup rg_tab_bar;
    private RadioButton mInvoice,mBill;
    private TextInputEditText mRemark,mResID;
    /**
     * Date range for the drawer list, as strings from DateTimeUtil. clientType holds the
     * CLIENTTYPE extra from the client picker and decides whether shortcut items use second-tier
     * prices.
     */
    private String startDate="", endDate="",clientType="";
    /**
     * Invoice type sent on save; it starts as receipt and onCheckedChanged switches it between
     * invoice and receipt.
     */
    private String mInvoiceID = "收据";
    /**
     * Rebuilt from myData on each save tap: rows are joined by ';' and the fields within a row by
     * ':'.
     */
    private String OrderList = "";
    private Button mSubmitBill;
    /**
     * Rows of the order being entered; the code adds and removes each row in both myData and
     * myAdapter.
     */
    private MyAdapter<XST_BillD_SaleOrder> myAdapter = null;
    private List<XST_BillD_SaleOrder> myData = null;
    /**
     * Backs the drawer's RecyclerView; requestTodayBillList clears mSaleOrdersList and refills it
     * on each successful response.
     */
    private QuickAdapter<XST_BillM_SaleOrder> mSaleOrderAdapter = null;
    private List<XST_BillM_SaleOrder> mSaleOrdersList = new ArrayList<>();
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Right)
    TextView tvRight;
    @BindView(R.id.rv_saleorderlist)
    RecyclerView rvSaleorderlist;
    @BindView(R.id.cl_nodata)
    ConstraintLayout clNodata;
    @BindView(R.id.rbBillStateWaitAudit)
    RadioButton rbBillStateWaitAudit;
    @BindView(R.id.rbBillStateAudited)
    RadioButton rbBillStateAudited;
    @BindView(R.id.rbBillStateSaleOut)
    RadioButton rbBillStateSaleOut;
    @BindView(R.id.rbBillStateAll)
    RadioButton rbBillStateAll;
    @BindView(R.id.iv_scanbarcode)
    TextView ivScanBarCode;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.cb_Today)
    CheckBox cbToday;
    @BindView(R.id.cb_ThisWeek)
    CheckBox cbThisWeek;
    @BindView(R.id.cb_ThisMonth)
    CheckBox cbThisMonth;


    /**
     * Layout resource handed to BaseActivity for this screen.
     */
    @Override
    protected int initContentView() {
        return R.layout.activity_sale_order;
    }
    @Override
    protected void onCreate(Bundle savedInstanceStatesd)
    {
        super.onCreate(savedInstanceStatesd);
        // Binds the @BindView fields and @OnClick handler of this activity to their views.
        ButterKnife.bind(this);
    }

    /**
     * Sets up the title bar, the client and handler pickers, the code entry field, the working
     * list with swipe-to-delete, the save button and the drawer list, then loads today's orders
     * for the selected state.
     */
    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("销售订单");
        tvRight.setText("订单");
        tvRight.setVisibility(View.VISIBLE);
        // The icon is sized to 48x48 pixels and drawn to the right of the title bar's order label.
        Drawable btnDrawable = getResources().getDrawable(R.drawable.ic_action_warehouseres);
        btnDrawable.setBounds(0, 0, 48, 48);
        tvRight.setCompoundDrawablesWithIntrinsicBounds(null, null, btnDrawable, null);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        myApp = (MyApplication)getApplication();
        restService = new RestService2(MyApplication.getServerUrl(),MyApplication.getTicket());
        // When sale orders need no audit, the state tabs are relabelled as not shipped and
        // shipped, and the audited tab is hidden. getBillState still maps them to 1 and 3.
        if(!MyApplication.isSaleOrderAudit()){
            rbBillStateWaitAudit.setText("未出库");
            rbBillStateSaleOut.setText("已出库");
            rbBillStateAudited.setVisibility(View.GONE);
        }
        mClientName = (TextView) findViewById(R.id.tv_SubjectFrom);
        mClientID = "";
        mClientName.setText("请选择");
        // Opens the client picker with the current client ID and, in the LIANSUO edition, the
        // department ID as well; the choice returns under REQUEST_CLIENT.
        mClientName.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent mIntent = new Intent(SaleOrderActivity.this, ClientListActivity.class);
                mIntent.putExtra("clientid",mClientID);
                if(MyApplication.getSoftVersion()== MyApplication.enumSoftVersion.LIANSUO){
                    mIntent.putExtra("deptid",MyApplication.getDeptID());
                }
                startActivityForResult(mIntent,REQUEST_CLIENT);
            }
        });
        tvHandName = (TextView) findViewById(R.id.tv_HandName);
        // Opens the employee picker to choose the handler; the result returns under REQUEST_HAND.
        tvHandName.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent mIntent = new Intent(SaleOrderActivity.this, EmployeeListActivity.class);
                mIntent.putExtra("HANDID","");
                mIntent.putExtra("showall",false);
                mIntent.putExtra("notadmin",true);
                startActivityForResult(mIntent,REQUEST_HAND);
            }
        });
        mHandName = MyApplication.getUserName();
        tvHandName.setText(mHandName);
        rg_tab_bar = (RadioGroup) findViewById(R.id.rg_tab_bar);
        rg_tab_bar.setOnCheckedChangeListener(this);
        mInvoice = (RadioButton) findViewById(R.id.rb_Invoice);
        mBill = (RadioButton) findViewById(R.id.rb_Bill);
        mRemark = (TextInputEditText) findViewById(R.id.et_Remark);
        mResID = (TextInputEditText) findViewById(R.id.et_ResID);
        mResID.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(mScanning==true) {
                    mScanning = false;
                }
                // Accepts the IME Go action or an Enter key. When a key event is present it acts
                // only on ACTION_DOWN, so the down and up of one Enter press don't both start a
                // lookup.
                if((actionId == EditorInfo.IME_ACTION_GO || (event!=null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)){
                    // Newlines are removed before the length check, so "A1\n" becomes "A1", which
                    // has length 2 and passes.
                    String resid = mResID.getText().toString().replace("\n","");
                    // Codes shorter than 2 characters are rejected with a toast; returning false
                    // leaves the event unconsumed.
                    if (resid.length()<2){
                        ToastUtils.showLong(SaleOrderActivity.this,"请输入不少于2位商品识别码!");
                        return false;
                    }else{
                        // 得到后台配置
                        String appConfig = MyApplication.getAppConfig();
                        if (!TextUtils.isEmpty(appConfig)) {
                            AppConfigBean appConfigBean = MyApplication.getGson().fromJson(appConfig, AppConfigBean.class);
                            // 得到权限
                            String strPrivilege = MyApplication.getPrivilege();
                            // The shortcut picker is used only when the backend config enables
                            // SaleOrderShortcut and the privilege string lacks SALEORDERNOLIMIT.
                            // Its result returns under REQUEST_SHORTCURESNAME as a JSON list of
                            // products.
                            if (appConfigBean.isSaleOrderShortcut() && strPrivilege.indexOf(MainActivity.SALEORDERNOLIMIT) == -1) {
                                Intent mIntent = new Intent(SaleOrderActivity.this, ShortcutResSelectActivity.class);
                                mIntent.putExtra("resid", resid);
                                mIntent.putExtra("resname", "");
                                mIntent.putExtra("classid", "");
                                mIntent.putExtra("showall", false);
                                startActivityForResult(mIntent, REQUEST_SHORTCURESNAME);
                                // The field is cleared after each launch so the next code starts
                                // from empty.
                                mResID.setText("");
                                return true;
                            }
                        }
                        // Default path: the product name list, whose REQUEST_RESNAME result then
                        // opens SaleOrderInputActivity for quantity and price.
                        Intent mIntent = new Intent(SaleOrderActivity.this, ResNameListActivity.class);
                        mIntent.putExtra("resid", resid);
                        mIntent.putExtra("resname", "");
                        mIntent.putExtra("showall",false);
                        mIntent.putExtra("RELAOD",true);
                        startActivityForResult(mIntent,REQUEST_RESNAME);
                        mResID.setText("");
                    }

                    return true;
                }
                return false;
            }
        });
        listView = (SwipeMenuListView) findViewById(R.id.lv_Orders);
        // Adds a column header row above the order rows.
        LinearLayout myHeader = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.header_buyorder, null);
        listView.addHeaderView(myHeader);
        myData = new ArrayList<XST_BillD_SaleOrder>();
        myAdapter = new MyAdapter<XST_BillD_SaleOrder>((ArrayList<XST_BillD_SaleOrder>) myData, R.layout.item_saleorder) {
            @Override
            public void bindView(ViewHolder holder, XST_BillD_SaleOrder obj) {
                // Each row shows name, color and config in one text, plus number, price and money
                // formatted by Common.ZeroFormat.
                holder.setText(R.id.tv_ResName, obj.getResName()+" "+obj.getColor()+" "+obj.getConfig() );
                holder.setText(R.id.tv_Number, Common.ZeroFormat(obj.getNumber()));
                holder.setText(R.id.tv_Price, Common.ZeroFormat(obj.getPrice()));
                holder.setText(R.id.tv_Money, Common.ZeroFormat(obj.getMoney()));
            }
        };
        listView.setAdapter(myAdapter);
        // Every row gets a single red delete item, 60 dp wide.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(SaleOrderActivity.this);
                deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
                deleteItem.setWidth(dp2px(60));
                deleteItem.setIcon(R.drawable.ic_delete);
                menu.addMenuItem(deleteItem);
            }
        };
        listView.setMenuCreator(creator);
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the only menu item, delete. It removes the row from myData and from
                // the adapter, then recomputes the totals on the save button.
                switch (index) {
                    case 0:
                        myData.remove(position);
                        myAdapter.remove(position);
                        myAdapter.notifyDataSetChanged();
                        SumMoney();
                        break;
                }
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
               return  false;
            }
        });

        mSubmitBill = (Button) findViewById(R.id.btn_Save);
        // Save handler: checks the input, builds OrderList, asks for confirmation, then submits.
        mSubmitBill.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Checks run in order (client, invoice type, handler, then items); the first
                // failure shows a toast and stops the save.
                if(Common.isEmpty(mClientID)){
                    Toast.makeText(SaleOrderActivity.this,"请选择客户！",Toast.LENGTH_LONG).show();
                    return;
                }
                if(Common.isEmpty(mInvoiceID)){
                    Toast.makeText(SaleOrderActivity.this,"请选择发票或收据！",Toast.LENGTH_LONG).show();
                    return;
                }
                String EmployID;
                // EmployID is "admin" when the server URL contains this fixed marker; otherwise it
                // is the user's second ID from MyApplication.
                if(MyApplication.getServerUrl().indexOf("d463f655e8")!=-1){
                    EmployID = "admin";
                }else
                {
                    EmployID = MyApplication.getUserId_2();
                }
                if(Common.isEmpty(mHandName)){
                    Toast.makeText(SaleOrderActivity.this,"请选择经手人！",Toast.LENGTH_LONG).show();
                    return;
                }
                String Remark = mRemark.getText().toString();
                OrderList = "";
                // Each row becomes resID:color:config:number:price. Within the resID, ':' becomes
                // '~' and ';' becomes '^' so they don't clash with the separators. For example,
                // resID "A:1", color "Red", empty config, number 2 and price 9.5 give "A~1:Red::"
                // followed by the ZeroFormat forms of 2 and 9.5.
                for(XST_BillD_SaleOrder order : myData){
                    String orderItem = order.getResID().replace(':', '~').replace(';', '^')+":"+order.getColor()+":"+order.getConfig()+":"+Common.ZeroFormat(order.getNumber())+":"+Common.ZeroFormat(order.getPrice());
                    if(!Common.isEmpty(OrderList))
                        OrderList += ";";
                    OrderList += orderItem;
                }
                // An empty OrderList after the loop means myData had no rows.
                if(Common.isEmpty(OrderList)){
                    Toast.makeText(SaleOrderActivity.this,"请添加商品！",Toast.LENGTH_LONG).show();
                    return;
                }
                // Nothing is sent until the user confirms; the cancel button just closes the
                // dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(SaleOrderActivity.this);
                builder.setTitle("系统提示");
                builder.setMessage("确认保存本单据？");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                // Copied into a final local so the inner dialog listener can read it.
                final String finalEmployID = EmployID;
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The button stays disabled while the request runs. It is re-enabled on
                        // error or server rejection and stays disabled on success, when the
                        // activity finishes.
                        mSubmitBill.setEnabled(false);
                        // The progress dialog is shown in onStart and dismissed in onCompleted or
                        // onError. Being cancelable, the user can close it without stopping the
                        // request.
                        Dialog pd = new Dialog(SaleOrderActivity.this, R.style.progress_dialog);
                        pd.setContentView(R.layout.dialog);
                        pd.setCancelable(true);
                        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
                        msg.setText("请稍后");
                        String EmployID = finalEmployID;
                        // Sent as "1" only when the config is non-empty and has
                        // CheckClientReceivable set; otherwise "0".
                        String checkValidCash = "0";
                        String appConfig = MyApplication.getAppConfig();
                        if (!TextUtils.isEmpty(appConfig) && MyApplication.getGson().fromJson(appConfig, AppConfigBean.class).isCheckClientReceivable()){
                            checkValidCash = "1";
                        }else{
                            checkValidCash = "0";
                        }
                        // The request runs on the IO scheduler and its callbacks run on the main
                        // thread, where the toasts, dialog and button can be touched.
                        restService.getService().saleOrderSubmit(MyApplication.getBaseName(),mClientID,mInvoiceID,mHandName,EmployID, Remark,OrderList, checkValidCash)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<appJsonResult>() {
                                    @Override
                                    public void onStart() {
                                        super.onStart();
                                        try {
                                            pd.show();
                                        }catch (Exception e){}
                                    }
                                    @Override
                                    public void onCompleted() {
                                        try {
                                            if (pd != null && pd.isShowing()) {
                                                pd.dismiss();
                                            }
                                        }catch(Exception e){}
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        try {
                                            if (pd != null && pd.isShowing()) {
                                                pd.dismiss();
                                            }
                                        }catch(Exception ex){}
                                        Toast.makeText(SaleOrderActivity.this,e.getMessage() != null ? e.getMessage() : e.toString(),Toast.LENGTH_LONG).show();
                                        mSubmitBill.setEnabled(true);
                                    }

                                    @Override
                                    public void onNext(appJsonResult appJsonResult) {
                                        // On success the server's message field carries the new
                                        // bill ID, which is passed to XDBillActivity.
                                        String BillID = appJsonResult.getmMsg();
                                        if(appJsonResult.ismResult()){
                                            Toast.makeText(SaleOrderActivity.this,"保存成功",Toast.LENGTH_LONG).show();
                                            // After a 3000 ms delay it opens the bill detail and
                                            // finishes this screen, so the success toast is
                                            // visible before the screen leaves.
                                            Handler handler = new Handler();
                                            Runnable mRunnable = new Runnable() {
                                                public void run() {
                                                    Intent mIntent = new Intent(SaleOrderActivity.this, XDBillActivity.class);
                                                    mIntent.putExtra("billid",BillID);
                                                    startActivity(mIntent);
                                                    finish();
                                                }
                                            };
                                            handler.postDelayed(mRunnable, 3000);
                                        }
                                        else{
                                            // On rejection the server's message is shown and the
                                            // button is enabled again so the user can retry.
                                            Toast.makeText(SaleOrderActivity.this,appJsonResult.getmMsg(),Toast.LENGTH_LONG).show();
                                            mSubmitBill.setEnabled(true);
                                        }
                                    }
                                });
                    }

                });
                builder.create().show();
            }
        });

        // Drawer list of saved orders: vertical layout with a divider between items.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvSaleorderlist.setLayoutManager(layoutManager);
        rvSaleorderlist.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mSaleOrderAdapter = new QuickAdapter<XST_BillM_SaleOrder>(mSaleOrdersList) {
            @Override
            public void convert(VH holder, XST_BillM_SaleOrder data, int position) {
                holder.setText(R.id.tv_ClientName,data.getClientName());
                holder.setText(R.id.tv_BillID,data.BillID);
                // State 1 shows awaiting audit, or not shipped when audit is off; 2 shows audited,
                // 4 shows voided, and any other value shows shipped.
                holder.setText(R.id.tv_BillState,data.BillState==1?  (MyApplication.isSaleOrderAudit()? "待审核" :"未出库" ): ((data.BillState==2)? "已审核" : ((data.BillState==4)? "已作废" : "已出库")));
                // Tapping an order opens its detail under REQUEST_SHOWBILLDETAIL; a RESULT_RELOAD
                // from there reloads this list.
                holder.getView(R.id.cl_saleorderitem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mIntent = new Intent(SaleOrderActivity.this, XDBillActivity.class);
                        mIntent.putExtra("billid",data.BillID);
                        startActivityForResult(mIntent,REQUEST_SHOWBILLDETAIL);
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.sale_order_item;
            }
        };
        rvSaleorderlist.setAdapter(mSaleOrderAdapter);
        // The first load covers today only, matching the default date selection.
        startDate = DateTimeUtil.getToday();
        endDate = DateTimeUtil.getToday();
        requestTodayBillList(startDate,endDate,getBillState());
    }
    /**
     * Looks up a scanned code as a SKU, creating restService first if it is null. A non-zero
     * response code falls back to the name list with the raw code; code 0 opens
     * BuyOrderInputActivity with the product's ID, name, color and class under REQUEST_INPUTPRICE.
     */
    public void RequestResInfoBySKU(String strResID){
        if(restService==null) {
            restService = new RestService2(MyApplication.getServerUrl(),MyApplication.getTicket());
        }
        restService.getService().getResInfoBySKU(MyApplication.getBaseName(), strResID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResInfoBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed lookup only shows a toast; the working list is unchanged.
                        Toast.makeText(SaleOrderActivity.this,"取商品信息失败",Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(ResInfoBean resInfoBean) {
                        if(resInfoBean.getCode()!=0){
                            Intent mIntent = new Intent(SaleOrderActivity.this, ResNameListActivity.class);
                            mIntent.putExtra("resid", strResID);
                            mIntent.putExtra("resname", "");
                            mIntent.putExtra("showall",false);
                            startActivityForResult(mIntent,REQUEST_RESNAME);
                        }
                        else{
                            SYST_Res_Color data = resInfoBean.getData();
                            Intent mIntent = new Intent(SaleOrderActivity.this, BuyOrderInputActivity.class);
                            mIntent.putExtra("resid", data.getResID());
                            mIntent.putExtra("resname", data.getResName());
                            mIntent.putExtra("color", data.getColor());
                            mIntent.putExtra("classid", data.getClassID());
                            startActivityForResult(mIntent,REQUEST_INPUTPRICE);
                        }
                    }
                });
    }
    /**
     * Marks a scan in progress and opens the scanner; the code returns under REQUEST_SCAN with
     * RESULT_QR.
     */
    public void ScanQR(){
        mScanning = true;
        Intent mIntent = new Intent(SaleOrderActivity.this, QRScannerActivity.class);
        startActivityForResult(mIntent,REQUEST_SCAN);
    }
    /**
     * Adds up the number and money of every row in myData and shows both on the save button. Rows
     * (2, 19.00) and (1, 5.50) give number 3 and total 24.50; an empty list gives 0 and 0.
     */
    private void SumMoney(){
        BigDecimal totalNumber = new BigDecimal(0);
        BigDecimal totalMoney = new BigDecimal(0);
        for(XST_BillD_SaleOrder order : myData){
            totalNumber = totalNumber.add(order.getNumber());
            totalMoney = totalMoney.add(order.getMoney());
        }
        mSubmitBill.setText("数量:"+Common.ZeroFormat(totalNumber)+" 合计:￥"+Common.ZeroFormat(totalMoney)+" 记帐");
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode,Intent data)
    {
        // Every branch below reads extras, so a child that finishes without a result intent is
        // ignored here.
        if (data == null) {
            return;
        }
        // The branches are separate ifs, but only one can match because each tests a different
        // request code.
        Bundle extras = data.getExtras();
        if(requestCode==REQUEST_SCAN && resultCode == QRScannerActivity.RESULT_QR){
            // An empty or missing scan result shows a toast and stops.
            String strCode = extras.getString(QRScannerActivity.PICTURE, "");
            if(Common.isEmpty(strCode)) {
                Toast.makeText(getApplicationContext(), "扫描失败", Toast.LENGTH_SHORT).show();
                return;
            }
            // With sale-by-code enabled, the code goes through the SKU lookup; otherwise it opens
            // the name list, just like typed input.
            if(MyApplication.isSaleByRCode()){
                RequestResInfoBySKU(strCode);
            }else {
                Intent mIntent = new Intent(SaleOrderActivity.this, ResNameListActivity.class);
                mIntent.putExtra("resid", strCode);
                mIntent.putExtra("resname", "");
                mIntent.putExtra("showall",false);
                startActivityForResult(mIntent,REQUEST_RESNAME);
                mResID.setText("");
            }
        }
        if (requestCode == REQUEST_SHORTCURESNAME && resultCode == ShortcutResSelectActivity.RESULT_SHORTRESULT) {
            String codeList = extras.getString("CodeList", "");
            if (Common.isEmpty(codeList)) {
                return;
            }
            // CodeList is a JSON array of SYST_Res; each entry becomes one row with empty color
            // and config.
            List<SYST_Res> resCodeList = MyApplication.getGson().fromJson(codeList, new TypeToken<List<SYST_Res>>() {}.getType());
            BigDecimal zero = new BigDecimal(0);
            for (SYST_Res res : resCodeList) {
                // Price1 is used by default. For a client of type "二级价格", Price2 is used unless it
                // is null or zero, in which case Price1 is used. Example: Price1 10, Price2 0 and
                // number 3 give price 10 and money 30.
                BigDecimal price = res.getPrice1();
                if ("二级价格".equals(clientType)) {
                    price = res.getPrice2();
                    if (price == null || zero.compareTo(price) == 0) {
                        price = res.getPrice1();
                    }
                }
                int number = res.getNumber();
                // Money is price times the int quantity from the shortcut picker.
                BigDecimal money = price.multiply(new BigDecimal(number));
                XST_BillD_SaleOrder order = new XST_BillD_SaleOrder();
                order.setResID(res.getResID());
                order.setResName(res.getResName());
                order.setConfig("");
                order.setColor("");
                order.setNumber(new BigDecimal(number));
                order.setPrice(price);
                order.setMoney(money);
                myData.add(order);
                myAdapter.add(order);
                // The adapter is refreshed and the totals recomputed for each item; the success
                // toast shows once after the loop.
                myAdapter.notifyDataSetChanged();
                SumMoney();
            }
            Toast.makeText(SaleOrderActivity.this,"成功加入列表",Toast.LENGTH_LONG).show();
        }
        if(requestCode==REQUEST_RESNAME && resultCode == ResNameListActivity.RESULT_RES){
            String strResID = extras.getString("resid", "");
            String strResName = extras.getString("resname", "");
            String strClassID = extras.getString("classid", "");
            // An empty resid shows a toast and stops; otherwise SaleOrderInputActivity asks for
            // quantity and price under REQUEST_INPUTPRICE.
            if(Common.isEmpty(strResID)) {
                Toast.makeText(SaleOrderActivity.this, "请选择商品！", Toast.LENGTH_LONG).show();
                return;
            }
            Intent mIntent = new Intent(SaleOrderActivity.this, SaleOrderInputActivity.class);
            mIntent.putExtra("resid", strResID);
            mIntent.putExtra("resname", strResName);
            mIntent.putExtra("classid", strClassID);
            startActivityForResult(mIntent,REQUEST_INPUTPRICE);
        }
        if(requestCode==REQUEST_CLIENT && resultCode == ClientListActivity.RESULT_CLIENT){
            // Stores the chosen client ID and type. The label shows the client name, or "请选择" when
            // the ID came back empty.
            mClientID = extras.getString("clientid", "");
            clientType = extras.getString("CLIENTTYPE", "");
            String strClientName;
            if(!TextUtils.isEmpty(mClientID)) {
                strClientName = extras.getString("clientname", "");
            }
            else {
                strClientName = "请选择";
            }
            mClientName.setText(strClientName);
        }
        if(requestCode==REQUEST_INPUTPRICE && resultCode == SaleOrderInputActivity.RESULT_INPUTRES){
            String strResID = extras.getString("resid", "");
            String strResName = extras.getString("resname", "");
            String config = extras.getString("config","");
            // Number defaults to "1" and price to "0". A price that can't be parsed stays 0. Money
            // is price times number, so price "12.5" and number "2" give 25.0.
            String strNumber = extras.getString("number","1");
            String strPrice = extras.getString("price","0");
            BigDecimal price = new BigDecimal(0);
            try
            {
                price = new BigDecimal(strPrice);
            }
            catch (Exception e) {}
            BigDecimal money = price.multiply(new BigDecimal(strNumber));
            String colorNames = extras.getString("color","");
            // In sale-by-code mode a color is required. Each comma-separated color becomes its own
            // row with the same number, price and money: "Red,Blue" with number 2 and price 5 adds
            // two rows of money 10, so the totals grow by 4 and 20.
            if (MyApplication.isSaleByRCode()) {
                if (StringUtils.isEmpty(colorNames)){
                    ToastUtils.showLong(this,"没有选择商品颜色");
                    return;
                }
                String[] colors = colorNames.split(",");
                for (String color : colors){
                    XST_BillD_SaleOrder saleOrder = new XST_BillD_SaleOrder();
                    saleOrder.setResID(strResID);
                    saleOrder.setResName(strResName);
                    saleOrder.setConfig(config);
                    saleOrder.setColor(color);
                    saleOrder.setNumber(new BigDecimal(strNumber));
                    saleOrder.setPrice(price);
                    saleOrder.setMoney(money);
                    myData.add(saleOrder);
                    myAdapter.add(saleOrder);
                }
            } else {
                // Otherwise a single row is added, with the color string kept as it came.
                XST_BillD_SaleOrder order = new XST_BillD_SaleOrder();
                order.setResID(strResID);
                order.setResName(strResName);
                order.setConfig(config);
                order.setColor(colorNames);
                order.setNumber(new BigDecimal(strNumber));
                order.setPrice(price);
                order.setMoney(money);
                myData.add(order);
                myAdapter.add(order);
            }
            // The adapter refresh and totals update run once for whichever branch added the rows.
            myAdapter.notifyDataSetChanged();
            SumMoney();
            Toast.makeText(SaleOrderActivity.this,"成功加入列表",Toast.LENGTH_LONG).show();
        }
        if(requestCode==REQUEST_HAND && resultCode == EmployeeListActivity.RESULT_EMPLOYEE){
            // The handler name becomes empty if the extra is missing, and the label then shows
            // "请选择".
            mHandName = extras.getString("emplname","");
            tvHandName.setText(extras.getString("emplname","请选择"));
        }
        // Reloads the drawer list after the detail screen asks for it. The range is today by
        // default, the last 7 days if the week box is checked, or the month from its first date if
        // the month box is checked.
        if (requestCode==REQUEST_SHOWBILLDETAIL && resultCode==XDBillActivity.RESULT_RELOAD) {
                startDate = DateTimeUtil.getOldDate(0);
        endDate = DateTimeUtil.getOldDate(0);
            if (cbThisWeek.isChecked()) {
                startDate = DateTimeUtil.getOldDate(-7);
                endDate = DateTimeUtil.getOldDate(0);
            } else if (cbThisMonth.isChecked()) {
                startDate = DateTimeUtil.getFirstDate();
                endDate = DateTimeUtil.getOldDate(0);
            }
            requestTodayBillList(startDate, endDate, getBillState());
        }
    }
    /**
     * Converts dp to pixels with the display metrics; for example, 60 dp at density 2.0 gives 120
     * px.
     */
    private int dp2px(int dp)
    {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }
    /**
     * Sets the invoice type from the checked button; any other ID leaves mInvoiceID unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i)
    {
        if(i==mInvoice.getId()){
            mInvoiceID = "发票";
        }else if(i==mBill.getId()){
            mInvoiceID = "收据";
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_saleorder, menu);
        return true;
    }
    /**
     * Home asks before leaving. The order menu item opens the right drawer if it isn't already
     * open. Every item returns true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                ExitPrompt();
                break;
            case R.id.menu_saleorder:
                DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);
                if (!mDrawerLayout.isDrawerOpen(setDrawerGravity())) {
                    mDrawerLayout.openDrawer(setDrawerGravity());
                }
                break;
        }
        return true;
    }
    /**
     * The drawer always opens from the right edge.
     */
    private int setDrawerGravity() {
        return Gravity.RIGHT;
    }

    /**
     * The back key is intercepted so leaving always goes through the confirmation dialog; other
     * keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ExitPrompt();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Confirming finishes the activity, and any rows not yet saved are discarded.
     */
    public void ExitPrompt(){
        AlertDialog.Builder builder = new AlertDialog.Builder(SaleOrderActivity.this);
        builder.setTitle("系统提示");
        builder.setMessage("确认放弃提交吗？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.create().show();
    }
    /**
     * Builds a new RestService2 on each call and fetches the current user's orders for the given
     * state and date range. On success it replaces the list and shows the no-data view when the
     * list is empty; on error it shows a toast and the no-data view and leaves the old items in
     * place.
     */
    private void requestTodayBillList(String strDate1, String strDate2, int billState) {
        restService = new RestService2(MyApplication.getServerUrl(),MyApplication.getTicket());
        restService.getService().getSaleOrderList(MyApplication.getBaseName(), MyApplication.getUserName(),billState,strDate1,strDate2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<XST_BillM_SaleOrder>>() {
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(SaleOrderActivity.this,e.getMessage(),Toast.LENGTH_LONG).show();
                        clNodata.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(List<XST_BillM_SaleOrder> xst_billM_saleOrders) {
                        mSaleOrdersList.clear();
                        mSaleOrdersList.addAll(xst_billM_saleOrders);
                        if (xst_billM_saleOrders.size() > 0)
                            clNodata.setVisibility(View.GONE);
                        else
                            clNodata.setVisibility(View.VISIBLE);
                        mSaleOrderAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Handles the drawer's title-bar button, scan button, back controls, date check boxes and
     * state buttons.
     */
    @OnClick({R.id.tv_Right, R.id.iv_scanbarcode,R.id.rbBillStateWaitAudit, R.id.rbBillStateAudited, R.id.rbBillStateSaleOut,R.id.rbBillStateAll,R.id.cb_ThisMonth,R.id.cb_ThisWeek,R.id.cb_Today,R.id.rl_back,R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_Right:
                DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);
                if (!mDrawerLayout.isDrawerOpen(setDrawerGravity())) {
                    mDrawerLayout.openDrawer(setDrawerGravity());
                }
                break;
            case R.id.iv_scanbarcode:
                ScanQR();
                break;
            case R.id.rl_back:
            case R.id.tv_back:
                ExitPrompt();
                break;
            case R.id.cb_Today:
                // The three date check boxes act as one choice: a click forces the clicked box on
                // and the other two off, so a range is always selected even if the user clicks a
                // box that is already checked.
                cbToday.setChecked(true);
                cbThisMonth.setChecked(false);
                cbThisWeek.setChecked(false);
                startDate = DateTimeUtil.getToday();
                endDate = DateTimeUtil.getToday();
                requestTodayBillList(startDate,endDate,getBillState());
                break;
            case R.id.cb_ThisWeek:
                cbToday.setChecked(false);
                cbThisMonth.setChecked(false);
                cbThisWeek.setChecked(true);
                // This week means 7 days back through today; this month means from DateTimeUtil's
                // first date through today.
                startDate = DateTimeUtil.getOldDate(-7);
                endDate = DateTimeUtil.getToday();
                requestTodayBillList(startDate,endDate,getBillState());
                break;
            case R.id.cb_ThisMonth:
                cbToday.setChecked(false);
                cbThisMonth.setChecked(true);
                cbThisWeek.setChecked(false);
                startDate = DateTimeUtil.getFirstDate();
                endDate = DateTimeUtil.getToday();
                requestTodayBillList(startDate,endDate,getBillState());
                break;
            case R.id.rbBillStateWaitAudit:
            case R.id.rbBillStateAudited:
            case R.id.rbBillStateSaleOut:
            case R.id.rbBillStateAll:
                // A state button keeps the current date range and only changes the state filter.
                requestTodayBillList(startDate, endDate, getBillState());
                break;
        }
    }
    /**
     * Maps the checked state button to 1 (waiting for audit or not shipped), 2 (audited) or 3
     * (shipped); -1 when none of these is checked, as with the all button.
     */
    private int getBillState(){
        int billState = -1;
        if(rbBillStateWaitAudit.isChecked()){
            billState = 1;
        } else if(rbBillStateAudited.isChecked()){
            billState = 2;
        }else if(rbBillStateSaleOut.isChecked()){
            billState = 3;
        }
        return billState;
    }
}
