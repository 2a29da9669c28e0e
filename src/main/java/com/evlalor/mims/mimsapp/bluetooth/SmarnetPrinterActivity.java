/*
 * Connects a receipt printer and prints one of four kinds of bill as ESC command bytes. initData
 * reads the print type and the bill objects from the launching Intent and wires the connect and
 * print buttons. When enabled, it fetches the client's arrears, then checks permissions and
 * reconnects to the Bluetooth MAC address saved by an earlier device pick. Pressing print queues a
 * task on the ThreadPool that picks one of the sendReceipt…WithResponse builders; each reads
 * layout preferences, assembles an EscCommand and writes it to the DeviceConnFactoryManager slot
 * selected by the id field. A BroadcastReceiver and a main-thread Handler carry connection changes
 * back to the status text and close the port on disconnects, and onDestroy unregisters the
 * receiver and closes a connected port.
 */
package com.evlalor.mims.mimsapp.bluetooth;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.gprinter.command.EscCommand;
import com.gprinter.command.LabelCommand;
import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.DeviceConnFactoryManager;
import com.evlalor.mims.mimsapp.Model.XST_BillD_HJ;
import com.evlalor.mims.mimsapp.Model.XST_BillD_Return;
import com.evlalor.mims.mimsapp.Model.XST_BillD_ReturnKa;
import com.evlalor.mims.mimsapp.Model.XST_BillD_ReturnOther;
import com.evlalor.mims.mimsapp.Model.XST_BillD_Sale;
import com.evlalor.mims.mimsapp.Model.XST_BillD_SaleKa;
import com.evlalor.mims.mimsapp.Model.XST_BillD_SaleOther;
import com.evlalor.mims.mimsapp.Model.XST_BillM_HJ;
import com.evlalor.mims.mimsapp.Model.XST_BillM_Return;
import com.evlalor.mims.mimsapp.Model.XST_BillM_Sale;
import com.evlalor.mims.mimsapp.Model.ZJT_Accept;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.ThreadFactoryBuilder;
import com.evlalor.mims.mimsapp.ThreadPool;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;
import com.evlalor.mims.mimsapp.util.Menu58Utils;
import com.evlalor.mims.mimsapp.util.Menu80Utils;
import com.evlalor.mims.mimsapp.util.PreferenceUtils;
import com.evlalor.mims.mimsapp.util.StringUtils;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Every printer operation goes through
 * DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id]. Each connect path builds a manager
 * with setId(id) and then opens the port of the manager found at that slot, so the id field ties
 * building, printing, status display and closing together.
 */
public class SmarnetPrinterActivity extends BaseActivity {
    /**
     * Print type codes passed in the "PrintType" Intent extra. initData falls back to
     * PRINTTYPE_SALE when the extra is absent, and the print button dispatches on the same value
     * to choose the receipt builder.
     */
    public static final int PRINTTYPE_SALE = 0;
    public static final int PRINTTYPE_HJ = 1;
    public static final int PRINTTYPE_RETURN = 2;
    public static final int PRINTTYPE_SK = 3;
    /**
     * Set once in initData and read by the print click, the arrears logic and onActivityResult;
     * only PRINTTYPE_SALE triggers the arrears fetch and the arrears guard on printing.
     */
    private int mPrintType;

    private static final String TAG = SmarnetPrinterActivity.class.getSimpleName();
    /**
     * Request code for PrinterFormatActivity, used by both the menu item and the title-bar button;
     * onActivityResult rereads the arrears settings only when this code comes back with
     * PrinterFormatActivity.RESULT_PRINTER.
     */
    public static final int REQUEST_PRINTERFORMAT = 0x004;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Right)
    TextView tvRight;
    public RestService2 restService;
    private ThreadPool threadPool;
    /**
     * Permissions from the list below that are not yet granted. checkPermission appends to it and
     * requestPermission asks only when it is non-empty; otherwise requestPermission goes straight
     * to reconnecting the saved printer.
     */
    ArrayList<String> per = new ArrayList<>();

    // 需要申请的权限
    private String[] permissions = new String[] {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH
    };
    // 定义权限返回值
    private static final int REQUEST_BLUETOOTH =0x0D;

    private static final int CONN_MOST_DEVICES = 0x11;
    private TextView tvConnState;
    private Button btnConnect;
    private Button btnPrinter;

    private static final int CONN_PRINTER = 0x12;
    /**
     * Result code handed back to the caller when the activity is left through the home menu item,
     * after the port has been closed.
     */
    public static final int RESULT_ISOK = 0x0E;

    /**
     * Handler message sent from the print task when the connected printer's current command set is
     * not ESC. The toast is shown through mHandler because the task is not run in the click
     * handler itself.
     */
    private static final int PRINTER_COMMAND_ERROR = 0x008;

    /**
     * Handler message posted by the receiver on a USB detach or Bluetooth disconnect action; the
     * handler then closes the port in slot id if a manager exists there.
     */
    private static final int CONN_STATE_DISCONN = 0x007;
    /**
     * Separator rows for the narrow and wide paper layouts. Builders choose one by comparing the
     * stored printer width with PrinterFormatActivity.PRINTERWIDTH80, and any other width gets
     * LINE58.
     */
    private static final String LINE58 = "-------------------------------";
    private static final String LINE80 = "------------------------------------------------";
    /**
     * Index of the printer slot in the manager array that every connect, print and close call
     * uses. It starts at 0 and changes only when a RESULT_OK answer for request code 17 supplies a
     * new id.
     */
    private int id = 0;
    /**
     * Remaining rounds for continuous printing. The receiver starts another round on each
     * printer-state broadcast while it is above zero, and each round decrements it before sending.
     */
    private int counts;
    private String usbName;

    /**
     * Bill header objects. initData fills at most one of them, the one matching mPrintType, and
     * only the builder for that type reads it.
     */
    private XST_BillM_Sale mBillMSale;
    private XST_BillM_HJ mBillM_HJ;
    private XST_BillM_Return mBillMReturn;
    private ZJT_Accept mZJT_Accept;

    /**
     * Detail-line lists. The sale lists become null when the Intent lacks the extra, so
     * sendReceiptWithResponse null-checks each one. The return lists are replaced by empty lists
     * in initData.
     */
    private List<XST_BillD_Sale> mlstBillDSale = new ArrayList<>();
    private List<XST_BillD_SaleKa> mlstBillDSaleKa = new ArrayList<>();
    private List<XST_BillD_SaleOther> mlstBillDSaleOther = new ArrayList<>();
    private List<XST_BillD_HJ> mBillD_HJ = new ArrayList<>();
    private List<XST_BillD_Return> mlstBillDReturn = new ArrayList<>();
    private List<XST_BillD_ReturnKa> mlstBillDReturnKa = new ArrayList<>();
    private List<XST_BillD_ReturnOther> mlstBillDReturnOther = new ArrayList<>();
    /**
     * Client arrears delivered by GetArrearage. The value only counts once bHaveGetMoney is true,
     * and the print click checks that flag before a sale print whenever bPrintMoney is on.
     */
    private BigDecimal mMoney;
    private boolean bPrintMoney = false;
    /**
     * Label printed before the arrears amount. It is read from preferences with "客户欠款" as the
     * default, in initData and again after the settings screen returns.
     */
    private String MoneyTitle="";
    private boolean bHaveGetMoney = false;
    /**
     * Guards registerReceiver in onStart. Because onStart runs again each time the activity
     * returns to the foreground, the flag keeps the receiver from being registered twice.
     */
    private boolean mReceiverRegistered = false;

    @Override
    protected int initContentView() {
        return R.layout.activity_smarnet_printer;
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("蓝牙打印");
        tvRight.setText("设置");
        tvRight.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.drawable.config);
        drawable.setBounds(0, 0, 48, 48);
        tvRight.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null); //设置右图标

        // Client for the arrears request, built from the application's server URL and ticket;
        // GetArrearage builds its own if this is still null.
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());

        // All four types read their header object from the same "OBJ_BILLM_SALE" key and their
        // rows from the same list keys. The cast in each branch must therefore match the PrintType
        // sent, or the cast throws ClassCastException.
        mPrintType = getIntent().getIntExtra("PrintType", PRINTTYPE_SALE);
        if (mPrintType == PRINTTYPE_SALE) {
            mBillMSale = (XST_BillM_Sale) getIntent().getSerializableExtra("OBJ_BILLM_SALE");
            mlstBillDSale = (List<XST_BillD_Sale>) getIntent().getSerializableExtra("OBJ_BILLD_SALE");
            mlstBillDSaleKa = (List<XST_BillD_SaleKa>) getIntent().getSerializableExtra("OBJ_BILLD_SALEKA");
            mlstBillDSaleOther = (List<XST_BillD_SaleOther>) getIntent().getSerializableExtra("OBJ_BILLD_SALEOTHER");
        } else if (PRINTTYPE_HJ == mPrintType) {
            mBillM_HJ = (XST_BillM_HJ) getIntent().getSerializableExtra("OBJ_BILLM_SALE");
            mBillD_HJ = (List<XST_BillD_HJ>) getIntent().getSerializableExtra("OBJ_BILLD_SALE");
        } else if (PRINTTYPE_RETURN == mPrintType) {
            mBillMReturn = (XST_BillM_Return) getIntent().getSerializableExtra("OBJ_BILLM_SALE");
            mlstBillDReturn = (List<XST_BillD_Return>) getIntent().getSerializableExtra("OBJ_BILLD_SALE");
            // Return lists are normalised to empty lists so the return builder could iterate them
            // without a null check. The sale lists get no such treatment and are checked for null
            // inside sendReceiptWithResponse instead.
            if (mlstBillDReturn == null) mlstBillDReturn = new ArrayList<>();
            mlstBillDReturnKa = (List<XST_BillD_ReturnKa>) getIntent().getSerializableExtra("OBJ_BILLD_SALEKA");
            if (mlstBillDReturnKa == null) mlstBillDReturnKa = new ArrayList<>();
            mlstBillDReturnOther = (List<XST_BillD_ReturnOther>) getIntent().getSerializableExtra("OBJ_BILLD_SALEOTHER");
            if (mlstBillDReturnOther == null) {
                mlstBillDReturnOther = new ArrayList<>();
            }
        } else if (PRINTTYPE_SK == mPrintType) {
            // The payment type has no detail rows; sendReceiptSKWithResponse prints everything
            // from this single object.
            mZJT_Accept = (ZJT_Accept) getIntent().getSerializableExtra("OBJ_BILLM_SALE");
        }
        tvConnState = findViewById(R.id.tv_connState);
        btnConnect = findViewById(R.id.btnConnect);
        // Opens BluetoothDeviceList with request code 1. Its RESULT_OK answer carries the chosen
        // "address", which onActivityResult connects to and saves for later launches.
        btnConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent serverIntent = new Intent(SmarnetPrinterActivity.this,BluetoothDeviceList.class);
                startActivityForResult(serverIntent, 1);
            }
        });
        btnPrinter = findViewById(R.id.btnPrinter);
        btnPrinter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // A sale print is refused while arrears printing is on and the arrears value has
                // not yet arrived, because the receipt prints mMoney. Other print types skip this
                // check.
                if (mPrintType == PRINTTYPE_SALE) {
                    if (bPrintMoney) {
                        if (!bHaveGetMoney) {
                            ToastUtils.showLong(SmarnetPrinterActivity.this, "正在读取欠款");
                            return;
                        }
                    }
                }
                // Printing needs a manager in slot id that reports a live connection; otherwise
                // only a toast is shown and nothing is queued.
                if (null != DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
                    threadPool = ThreadPool.getInstantiation();
                    // The command building and the write are queued with addSerialTask instead of
                    // running in the click handler. The non-ESC path therefore reports through
                    // mHandler, which runs on the main thread.
                    threadPool.addSerialTask(new Runnable() {
                        @Override
                        public void run() {
                            // Only ESC printers are served, because all four receipt builders emit
                            // EscCommand data. Any other command set gets the
                            // PRINTER_COMMAND_ERROR toast.
                            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getCurrentPrinterCommand() == PrinterCommand.ESC) {
                                if (mPrintType == PRINTTYPE_SALE) sendReceiptWithResponse();
                                else if (PRINTTYPE_HJ == mPrintType) sendReceiptHJWithResponse();
                                else if (PRINTTYPE_RETURN == mPrintType) sendReceiptReturnWithResponse();
                                else if (PRINTTYPE_SK == mPrintType) sendReceiptSKWithResponse();
                            }
                            else {
                                mHandler.obtainMessage(PRINTER_COMMAND_ERROR).sendToTarget();
                            }
                        }
                    });
                } else {
                    ToastUtils.showLong(SmarnetPrinterActivity.this, getString(R.string.str_cann_printer));
                }
            }
        });
        // Arrears settings are read after the listeners are set. The fetch only starts for sale
        // bills and uses mBillMSale, which must already have been read from the Intent above.
        bPrintMoney = PreferenceUtils.getBoolean(SmarnetPrinterActivity.this, PrinterFormatActivity.PRINTARREARAGE, false);
        MoneyTitle = PreferenceUtils.getString(SmarnetPrinterActivity.this, PrinterFormatActivity.ARREARAGETITLE, "客户欠款");
        if (bPrintMoney && mPrintType == PRINTTYPE_SALE) GetArrearage(mBillMSale.getClientID());
        // checkPermission must run first because it fills per, and requestPermission uses that
        // list to decide between asking for permissions and reconnecting to the saved printer.
        checkPermission();
        requestPermission();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Fetches the client's arrears asynchronously. The request runs on the io scheduler and the
     * callbacks on the main thread, so mMoney and bHaveGetMoney are written on the same thread the
     * print click reads them from. On error the flag stays false, and a sale print stays blocked
     * until a later fetch succeeds, for instance after the settings screen returns.
     */
    private void GetArrearage(String ClientID) {
        if (restService == null) {
            restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        }
        restService.getService().getArrearage(MyApplication.getBaseName(), ClientID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BigDecimal>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null exception message into the text "null"
                        // instead of throwing, so the toast always has something to show.
                        Toast.makeText(SmarnetPrinterActivity.this, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
                        bHaveGetMoney = false;
                    }

                    @Override
                    public void onNext(BigDecimal bigDecimal) {
                        // mMoney is assigned before the flag is set, so once the print click sees
                        // bHaveGetMoney as true the amount is already in place.
                        mMoney = bigDecimal;
                        bHaveGetMoney = true;
                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter("com.android.example.USB_PERMISSION");
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        filter.addAction("action_query_printer_state");
        filter.addAction("action_connect_state");
        if (!mReceiverRegistered) {
            registerReceiver(receiver, filter);
            mReceiverRegistered = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        DeviceConnFactoryManager deviceConnFactoryManager = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id];
        if (deviceConnFactoryManager != null && deviceConnFactoryManager.getConnState()) {
            deviceConnFactoryManager.closePort(id);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                DeviceConnFactoryManager deviceConnFactoryManager = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id];
                if (deviceConnFactoryManager != null && deviceConnFactoryManager.getConnState()) {
                    deviceConnFactoryManager.closePort(id);
                }
                setResult(RESULT_ISOK, new Intent());
                finish();
                break;
            case R.id.mi_setting:
                Intent in = new Intent(SmarnetPrinterActivity.this, PrinterFormatActivity.class);
                startActivityForResult(in, REQUEST_PRINTERFORMAT);
                break;
        }
        return true;
    }

    /**
     * Collects each listed permission that is not yet granted. Since per is a field that is only
     * appended to, a second call would add the same entries again; initData calls it once.
     */
    private void checkPermission (){
        for (String permission : permissions){
            if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                per.add(permission);
            }
        }
    }

    /**
     * Asks for all missing permissions in one dialog, and the connect attempt then happens in
     * onRequestPermissionsResult. With nothing missing, it reconnects at once to the MAC address
     * saved by an earlier device pick. When no address has been saved, nothing is opened.
     */
    private void requestPermission(){
        if (per.size() > 0) {
            ActivityCompat.requestPermissions(this,per.toArray(new String[per.size()]), REQUEST_BLUETOOTH);
        } else {
            String macAddress = PreferenceUtils.getString(this, "macAddress", "");
            if(!"".equals(macAddress)) {
                ToastUtils.showLong(SmarnetPrinterActivity.this,"正在启动蓝牙,请稍等");
                // The open is posted one second later on a new Handler for the calling thread's
                // Looper, after the toast appears. macAddress is effectively final, which lets the
                // Runnable capture it.
                Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        OpenBlueToothPrinter(macAddress);
                    }
                }, 1000);
            }

        }
    }

    /**
     * Builds a Bluetooth manager for slot id with the given MAC address, then opens the port of
     * the manager at that slot. Both the delayed start path and the permission result call it.
     */
    public void OpenBlueToothPrinter(String macAddress){
        new DeviceConnFactoryManager.Build()
                .setId(id)
                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                .setMacAddress(macAddress)
                .build();
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch(requestCode){
            case REQUEST_BLUETOOTH:
                String macAddress = PreferenceUtils.getString(this, "macAddress", "");
                if (!"".equals(macAddress)) {
                    OpenBlueToothPrinter(macAddress);
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Builds a USB manager for slot id from a device whose permission was just granted, passing
     * this activity as the context, then opens its port. Only the USB permission broadcast calls
     * it.
     */
    private void usbConn(UsbDevice usbDevice) {
        new DeviceConnFactoryManager.Build()
                .setId(id)
                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.USB)
                .setUsbDevice(usbDevice)
                .setContext(this)
                .build();
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
    }

    /**
     * 连续打印
     */
    private void sendContinuityPrint() {
        // Queues a task that, when slot id is connected, creates a one-thread scheduled executor
        // and schedules one print round 1000 ms later. The receiver calls this on each
        // printer-state broadcast while counts is positive.
        ThreadPool.getInstantiation().addSerialTask(new Runnable() {
            @Override
            public void run() {
                if (null != DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState()) {
                    final String TIME_STR = "MainActivity_sendContinuity_Timer";
                    ThreadFactoryBuilder threadFactoryBuilder = new ThreadFactoryBuilder(TIME_STR);
                    ScheduledExecutorService scheduledExecutorService = new ScheduledThreadPoolExecutor(1, threadFactoryBuilder);
                    scheduledExecutorService.schedule(threadFactoryBuilder.newThread(new Runnable() {
                        @Override
                        public void run() {
                            // counts drops before sending. If a printer-state broadcast follows
                            // each round, a start value of 3 gives three rounds (3→2, 2→1, 1→0),
                            // and the broadcast after the third finds 0 and stops. ESC printers
                            // get the sale receipt; other command sets go to sendLabel.
                            counts = counts - 1;
                            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getCurrentPrinterCommand() == PrinterCommand.ESC) {
                                sendReceiptWithResponse();
                            } else {
                                sendLabel();
                            }
                        }
                    }), 1000, TimeUnit.MILLISECONDS);
                }
            }
        });
    }

    /**
     * Registered with registerReceiver and no handler, so onReceive runs on the main thread and
     * can update tvConnState and show toasts directly.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.android.example.USB_PERMISSION":
                    // Locks on the receiver object while handling the answer. A connection starts
                    // only when permission was granted and the device extra is present; a denial
                    // is only logged.
                    synchronized (this) {
                        UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                            if (usbDevice != null) {
                                System.out.println("permission ok for device " + usbDevice);
                                usbConn(usbDevice);
                            }
                        } else {
                            System.out.println("permission denied for device " + usbDevice);
                        }
                    }
                    break;
                case UsbManager.ACTION_USB_DEVICE_DETACHED:
                case "android.bluetooth.device.action.ACL_DISCONNECTED":
                    // Detach and disconnect actions are forwarded to mHandler, which closes the
                    // port in slot id when a manager exists there.
                    mHandler.obtainMessage(CONN_STATE_DISCONN).sendToTarget();
                    break;
                case "action_connect_state":
                    // A missing "state" extra yields -1, which matches no case below, so the
                    // status text is left alone.
                    int type = intent.getIntExtra("state", -1);
                    // This local id shadows the field. That is why the disconnected case has to
                    // compare against SmarnetPrinterActivity.this.id.
                    int id = intent.getIntExtra("id", -1);
                    switch (type) {
                        // 连接中
                        case 288:
                            tvConnState.setText(getString(R.string.str_conn_state_connecting));
                            break;
                        // 已连接
                        case 1152:
                            // On connect, the status text is followed by the connection details
                            // from getConnDeviceInfo, for example the MAC address for Bluetooth.
                            tvConnState.setText(getString(R.string.str_conn_state_connected) + "\n" + getConnDeviceInfo());
                            break;
                        // 连接失败
                        case 576:
                            ToastUtils.showLong(SmarnetPrinterActivity.this,getString(R.string.str_conn_fail));
                            tvConnState.setText(getString(R.string.str_conn_state_disconnect));
                            break;
                        // 已断开
                        case 144:
                            // Only a disconnect reported for this activity's slot updates the
                            // text; disconnects for other slots are ignored.
                            if (SmarnetPrinterActivity.this.id == id) {
                                tvConnState.setText(getString(R.string.str_conn_state_disconnect));
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                case "action_query_printer_state":
                    // Continuous printing goes on only while rounds remain; with counts at 0 the
                    // state broadcast does nothing.
                    if (counts > 0) {
                        sendContinuityPrint();
                    }
                    break;
            }
        }
    };


    /**
     * Created during field initialisation, while the activity is being constructed on the main
     * thread, so handleMessage runs there. The print task and the receiver use it to show toasts
     * and to open or close ports.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CONN_PRINTER:
                    ToastUtils.showLong(SmarnetPrinterActivity.this,getString(R.string.str_cann_printer));
                    break;

                case PRINTER_COMMAND_ERROR:
                    ToastUtils.showLong(SmarnetPrinterActivity.this,getString(R.string.str_choice_printer_command));
                    break;
                // WIFI 连接参数
                case 9:
                    // Wi-Fi parameters arrive as the string extras "Ip" and "Port".
                    // Integer.parseInt throws NumberFormatException on a non-numeric port before
                    // any manager is built.
                    String ip = msg.getData().getString("Ip");
                    String port = msg.getData().getString("Port");
                    //初始化port参数
                    new DeviceConnFactoryManager
                            .Build()
                            .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.WIFI)
                            .setIp(ip)
                            .setId(id)
                            .setPort(Integer.parseInt(port))
                            .build();
                    //打开端口
                    threadPool = ThreadPool.getInstantiation();
                    // The Wi-Fi openPort is queued on the ThreadPool, unlike the Bluetooth, USB
                    // and serial paths, which call openPort directly.
                    threadPool.addSerialTask(new Runnable() {
                        @Override
                        public void run() {
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
                        }
                    });
                    break;
                case CONN_STATE_DISCONN:
                    // The null check covers a detach that arrives before any manager has been
                    // built in slot id.
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].closePort(id);
                    }
                    break;
            }
        }
    };

    /**
     * Builds the sale receipt for mBillMSale and its three detail lists. The whole body repeats
     * PrintNumber times inside one command buffer, which is sent in a single write. The print task
     * calls it, and so do continuous-print rounds on ESC printers.
     */
    void sendReceiptWithResponse() {
        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        // The printer reset and three blank lines are emitted once, before the copy loop, not
        // before each copy.
        esc.addPrintAndFeedLines((byte) 3);

        String saleprinttitle = PreferenceUtils.getString(SmarnetPrinterActivity.this, "saleprinttitle", "");
        String saleprintremark = PreferenceUtils.getString(SmarnetPrinterActivity.this, "saleprintremark", "");
        // The width defaults to 80 when unset. Every width comparison below uses PRINTERWIDTH80
        // for the wide layout (Menu80Utils, LINE80), and anything else falls to Menu58Utils and
        // LINE58.
        int printetWidth = PreferenceUtils.getInt(SmarnetPrinterActivity.this, PrinterFormatActivity.PRINTERWIDTH, 80);
        boolean bPrintWarehouse = PreferenceUtils.getBoolean(SmarnetPrinterActivity.this, PrinterFormatActivity.PRINTWAREHOUSE, true);
        // Copies per print. A value of 2 repeats everything from the title to the cut twice in the
        // same buffer, while 0 or a negative value skips the loop and sends only the reset, feed
        // and status query.
        int iPrintNumber = PreferenceUtils.getInt(SmarnetPrinterActivity.this, "PrintNumber", 1);
        for (int i = 0; i < iPrintNumber; i++) {
            esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
            // The optional custom title and the bill title are printed centred with enlarged
            // modes; plain font and left alignment are restored before the client block.
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
            if (!StringUtils.isEmpty(saleprinttitle)) {
                esc.addText(saleprinttitle + "\n");
                esc.addPrintAndLineFeed();
            }
            esc.addText("销售单" + "\n");
            esc.addPrintAndLineFeed();
            esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
            String ClientName = mBillMSale.getClientName();
            // The phone is appended to the client name only when non-empty; a name "Shop" with
            // phone "123" prints as "Shop 123".
            if (!TextUtils.isEmpty(mBillMSale.getPhone()))
                ClientName = ClientName + " " + mBillMSale.getPhone();
            esc.addText("客户名：" + ClientName + "\n");
            // The arrears line uses MoneyTitle as its label. For click-started prints the guard in
            // the click handler has already required bHaveGetMoney, so mMoney has been set.
            if (bPrintMoney) {
                esc.addText(MoneyTitle +"：" + Common.ZeroFormat(mMoney) + "\n");
            }
            String BillID = mBillMSale.getBillID();
            if (!TextUtils.isEmpty(BillID))
                esc.addText("单号：" + BillID + "\n");
            esc.addText("打印日期：" + Common.DateFormat(DateTimeUtil.GetDateTime()) + "\n\n");
            esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
            if (printetWidth == PrinterFormatActivity.PRINTERWIDTH80) {
                // The header goes through the same width-specific helper as the value rows, so its
                // column positions match the price, quantity and money printed below.
                String printinfo = Menu80Utils.printFourData("商品名称", "单价", "数量", "金额");
                esc.addText(printinfo);
            } else {
                String printinfo = Menu58Utils.printFourData("商品名称", "单价", "数量", "金额");
                esc.addText(printinfo);
            }
            if (printetWidth == PrinterFormatActivity.PRINTERWIDTH80) {
                esc.addText(LINE80 + "\n");
            } else {
                esc.addText(LINE58 + "\n");
            }
            int iTotalNumber = 0;
            // Plain sale rows print as two lines: the description, then a values row whose first
            // column is a run of spaces (longer for the wide layout), so the numbers fall under
            // their headers.
            if (null != mlstBillDSale) {
                for (XST_BillD_Sale billD_sale : mlstBillDSale) {
                    // The description appends non-empty parts in order. With name "Cable", colour
                    // "Red", an empty code, warehouse "W1" and warehouse printing on, the line
                    // reads "Cable Red W1".
                    String ResName = billD_sale.getResName();
                    if (!Common.isEmpty(billD_sale.getColor()))
                        ResName = ResName + " " + billD_sale.getColor();
                    if (!Common.isEmpty(billD_sale.getCodeID()))
                        ResName = ResName + " " + billD_sale.getCodeID();
                    String wareHouseName = billD_sale.getWareHouseName();
                    if (bPrintWarehouse && !Common.isEmpty(wareHouseName)) ResName = ResName + " " + wareHouseName;
                    String remark = billD_sale.getRemark();
                    // A remark holding the literal text "null" is skipped as well; only this list
                    // applies that extra test.
                    if (!Common.isEmpty(remark) && !"null".equals(remark)) ResName = ResName + " " + remark;

                    String Number = String.valueOf(billD_sale.getNumber());
                    String Price = Common.ZeroFormat(billD_sale.getPrice());
                    String Money = Common.ZeroFormat(billD_sale.getMoney());
                    if (printetWidth == PrinterFormatActivity.PRINTERWIDTH80) {
                        esc.addText(ResName + "\n");
                        esc.addText(Menu80Utils.printFourData("           ", Price, Number, Money));
                    } else {
                        esc.addText(ResName + "\n");
                        esc.addText(Menu58Utils.printFourData("       ", Price, Number, Money));
                    }
                    // iTotalNumber sums each row's quantity across all three lists and is printed
                    // in the totals row. The money total is not summed here but comes from the
                    // header.
                    iTotalNumber = iTotalNumber + billD_sale.getNumber();
                }
            }
            if (null != mlstBillDSaleKa) {
                // Ka rows put name and code together in the first column of a single printFourData
                // row, instead of using a separate description line; the code is joined without an
                // emptiness test.
                for (XST_BillD_SaleKa billD_saleka : mlstBillDSaleKa) {
                    String ResName = billD_saleka.getResName() + " " + billD_saleka.getCodeID();
                    String wareHouseName = billD_saleka.getWareHouseName();
                    if (bPrintWarehouse && !Common.isEmpty(wareHouseName)) ResName = ResName + " " + wareHouseName;
                    String remark = billD_saleka.getRemark();
                    if (!Common.isEmpty(remark)) ResName = ResName + " " + remark;

                    String Number = String.valueOf(billD_saleka.getNumber());
                    String Price = Common.ZeroFormat(billD_saleka.getPrice());
                    String Money = Common.ZeroFormat(billD_saleka.getMoney());
                    if (printetWidth == PrinterFormatActivity.PRINTERWIDTH80) {
                        String printinfo = Menu80Utils.printFourData(ResName, Price, Number, Money);
                        esc.addText(printinfo);
                    } else {
                        String printinfo = Menu58Utils.printFourData(ResName, Price, Number, Money);
                        esc.addText(printinfo);
                    }
                    iTotalNumber = iTotalNumber + billD_saleka.getNumber();
                }
            }
            if (null != mlstBillDSaleOther) {
                // Other rows follow the plain-sale two-line layout but carry no code. Colour is
                // tested with StringUtils.isEmpty and the warehouse and remark with
                // Common.isEmpty.
                for (XST_BillD_SaleOther billD_saleother : mlstBillDSaleOther) {
                    String ResName = billD_saleother.getResName();
                    if (!StringUtils.isEmpty(billD_saleother.getColor()))
                        ResName = ResName + " " + billD_saleother.getColor();
                    String wareHouseName = billD_saleother.getWareHouseName();
                    if (bPrintWarehouse && !Common.isEmpty(wareHouseName)) ResName = ResName + " " + wareHouseName;
                    String remark = billD_saleother.getRemark();
                    if (!Common.isEmpty(remark)) ResName = ResName + " " + remark;

                    String Number = String.valueOf(billD_saleother.getNumber());
                    String Price = Common.ZeroFormat(billD_saleother.getPrice());
                    String Money = Common.ZeroFormat(billD_saleother.getMoney());
                    if (printetWidth == PrinterFormatActivity.PRINTERWIDTH80) {
                        esc.addText(ResName + "\n");
                        esc.addText(Menu80Utils.printFourData("           ", Price, Number, Money));
                    } else {
                        esc.addText(ResName + "\n");
                        esc.addText(Menu58Utils.printFourData("       ", Price, Number, Money));
                    }
                    iTotalNumber = iTotalNumber + billD_saleother.getNumber();
                }
            }

            if (printetWidth == PrinterFormatActivity.PRINTERWIDTH80) {
                esc.addText(LINE80 + "\n");
            } else {
                esc.addText(LINE58 + "\n");
            }

            String strNumber = String.valueOf(iTotalNumber);
            // Total money is the header's getBillMoney, formatted with ZeroFormat; only the
            // quantity comes from the rows.
            String TotalMoney = Common.ZeroFormat(mBillMSale.getBillMoney());
            if (printetWidth == PrinterFormatActivity.PRINTERWIDTH80) {
                String printinfo = Menu80Utils.printFourData("合计：", "--", strNumber, TotalMoney);
                esc.addText(printinfo);
            } else {
                String printinfo = Menu58Utils.printFourData("合计：", "--", strNumber, TotalMoney);
                esc.addText(printinfo);
            }
            // The amount in words is right-aligned. If digitUppercase throws on the formatted
            // amount, the exception is swallowed and the receipt simply lacks that line.
            esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
            try {
                esc.addText("人民币大写：" + Common.digitUppercase(Common.ZeroFormat(mBillMSale.getBillMoney())) + "\n");
            }catch (Exception e){}
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
            if (printetWidth == PrinterFormatActivity.PRINTERWIDTH80) {
                esc.addText(LINE80 + "\n");
            } else {
                esc.addText(LINE58 + "\n");
            }
            // The subject prints left-aligned, then the handler and operator share one
            // right-aligned line, separated by a space.
            esc.addText("科目：" + mBillMSale.getSubjectName() + "\n");
            esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
            esc.addText("经手人：" + mBillMSale.getHandName() + " ");
            esc.addText("制单人：" + mBillMSale.getOperatorName() + "\n");
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
            String strRemark = mBillMSale.getRemark();
            if (!Common.isEmpty(strRemark)) {
                esc.addText(strRemark + "\n");
            }
            esc.addPrintAndLineFeed();
            // Custom footer text from settings prints emphasised and double-struck, and both modes
            // are switched off again right after it.
            if (!Common.isEmpty(saleprintremark)) {
                esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.ON);
                esc.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.ON);
                esc.addText(saleprintremark + "\n");
                esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.OFF);
                esc.addTurnDoubleStrikeOnOrOff(EscCommand.ENABLE.OFF);
            }

            // 判断是否打印二维码
            boolean isPrintQR = PreferenceUtils.getBoolean(SmarnetPrinterActivity.this, "bPrintQRCode", false);
            // The image is kept as Base64 text in preferences. It is decoded to bytes, turned into
            // a Bitmap and rasterised with a width argument of 240. BitmapFactory returns null
            // when the bytes are not a decodable image.
            if (isPrintQR) {
                String strBase64Code = PreferenceUtils.getString(SmarnetPrinterActivity.this, "QRCode", "");
                if (!Common.isEmpty(strBase64Code)) {
                    byte[] imgBytes = Base64.decode(strBase64Code.getBytes(), Base64.NO_PADDING);
                    Bitmap bitmapQR = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
                    esc.addRastBitImage(bitmapQR, 240, 0); //打印图片
                }
            }

            // Each copy ends with a pulse command on output F5, five fed lines and a paper cut, so
            // copies come out as separate slips.
            esc.addGeneratePlus(LabelCommand.FOOT.F5, (byte) 255, (byte) 255);
            esc.addPrintAndFeedLines((byte) 5);
            esc.addCutPaper();
        }
        // One status query follows all copies. The whole buffer is then written with
        // sendDataImmediately to the manager in slot id.
        esc.addQueryPrinterStatus();
        Vector<Byte> datas = esc.getCommand();
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas);
    }

    /**
     * Tears down the current link directly: it cancels the manager's reader, closes its port and
     * clears mPort. It does nothing when the slot is empty or has no port, and it runs before a
     * newly picked Bluetooth device is connected.
     */
    private void closePort() {
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort != null) {
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].reader.cancel();
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort.closePort();
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort = null;
        }
    }

    void sendLabel() {
    }

    /**
     * Builds a payment receipt for mZJT_Accept: centred title, right-aligned print date, then bill
     * number, client, subject, handler, amount, amount in words, remark, footer text and the
     * optional image. Unlike the sale receipt it prints a single copy and has no detail rows.
     */
    void sendReceiptSKWithResponse() {
        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        esc.addPrintAndFeedLines((byte) 3);

        String saleprintremark = PreferenceUtils.getString(SmarnetPrinterActivity.this, "saleprintremark", "");

        int printetWidth = PreferenceUtils.getInt(SmarnetPrinterActivity.this, PrinterFormatActivity.PRINTERWIDTH, 80);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
        esc.addText("销售收款单" + "\n");
        esc.addPrintAndLineFeed();
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
        esc.addText("打印日期：" + Common.DateFormat(DateTimeUtil.GetDateTime()) + "\n");
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        if (printetWidth == PrinterFormatActivity.PRINTERWIDTH80) {
            esc.addText("----------------------------------------------\n");
        } else {
            esc.addText(LINE58 + "\n");
        }

        String BillID = mZJT_Accept.getBillID();
        if (!TextUtils.isEmpty(BillID))
            esc.addText("单号：" + BillID + "\n");

        String ClientName = "";
        // The client name, with phone when present, is printed only when the record has a
        // ClientID; otherwise the label is followed by nothing.
        if (!Common.isEmpty(mZJT_Accept.getClientID())) {
            ClientName = mZJT_Accept.getClientName();
            if (!TextUtils.isEmpty(mZJT_Accept.getPhone()))
                ClientName = ClientName + " " + mZJT_Accept.getPhone();
        }
        esc.addText("客户名：" + ClientName + "\n");

        esc.addText("收款科目：" + mZJT_Accept.getSubjectName() + "\n");
        esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
        esc.addText("经手人：" + mZJT_Accept.getHandName() + "\n");
        // The amount line and the amount-in-words line carry no newline in their text and end with
        // addPrintAndLineFeed. If digitUppercase throws, only the words line is lost.
        esc.addText("收款金额：" + Common.ZeroFormat(mZJT_Accept.getMoney()));
        esc.addPrintAndLineFeed();
        try{
            esc.addText("人民币大写：" + Common.digitUppercase(Common.ZeroFormat(mZJT_Accept.getMoney())));
        }catch (Exception e){}
        esc.addPrintAndLineFeed();
        esc.addText("摘要：" + mZJT_Accept.getRemark() + "\n");

        if (printetWidth == PrinterFormatActivity.PRINTERWIDTH80) {
            esc.addText("----------------------------------------------\n");
        } else {
            esc.addText(LINE58 + "\n");
        }

        if (!Common.isEmpty(saleprintremark)) {
            esc.addText(saleprintremark);
        }

        // 判断是否打印二维码
        boolean isPrintQR = PreferenceUtils.getBoolean(SmarnetPrinterActivity.this, "bPrintQRCode", false);
        if (isPrintQR) {
            String strBase64Code = PreferenceUtils.getString(SmarnetPrinterActivity.this, "QRCode", "");
            if (!Common.isEmpty(strBase64Code)) {
                byte[] imgBytes = Base64.decode(strBase64Code.getBytes(), Base64.NO_PADDING);
                Bitmap bitmapQR = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
                esc.addRastBitImage(bitmapQR, 240, 0); //打印图片
            }
        }

        esc.addGeneratePlus(LabelCommand.FOOT.F5, (byte) 255, (byte) 255);
        esc.addPrintAndFeedLines((byte) 5);
        esc.addCutPaper();

        esc.addQueryPrinterStatus();

        Vector<Byte> datas = esc.getCommand();
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas);
    }


    /**
     * Builds the HJ receipt for mBillM_HJ and mBillD_HJ as a single copy. Columns are laid out
     * with horizontal tabs rather than the Menu helpers: the wide layout puts three tabs between
     * the product header and the price header, and the narrow layout one.
     */
    void sendReceiptHJWithResponse() {
        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        esc.addPrintAndFeedLines((byte) 3);

        String saleprintremark = PreferenceUtils.getString(SmarnetPrinterActivity.this, "saleprintremark", "");

        int printetWidth = PreferenceUtils.getInt(SmarnetPrinterActivity.this, PrinterFormatActivity.PRINTERWIDTH, 80);
        boolean bPrintWarehouse = PreferenceUtils.getBoolean(SmarnetPrinterActivity.this, PrinterFormatActivity.PRINTWAREHOUSE, true);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
        esc.addText("销售换机" + "\n");
        esc.addPrintAndLineFeed();
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
        esc.addText("打印日期：" + Common.DateFormat(DateTimeUtil.GetDateTime()) + "\n");
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        if (printetWidth == PrinterFormatActivity.PRINTERWIDTH80) {
            esc.addText("----------------------------------------------\n");
        } else {
            esc.addText(LINE58 + "\n");
        }
        String BillID = mBillM_HJ.getBillID();
        if (!TextUtils.isEmpty(BillID))
            esc.addText("单号：" + BillID + "\n");
        String ClientName = "";
        if (!Common.isEmpty(mBillM_HJ.getClientID())) {
            ClientName = mBillM_HJ.getClientName();
            if (!TextUtils.isEmpty(mBillM_HJ.getPhone()))
                ClientName = ClientName + " " + mBillM_HJ.getPhone();
        }
        esc.addText("客户名：" + ClientName + "\n");
        esc.addText("销售日期：" +Common.DateFormat(mBillM_HJ.getBuildDate())+  "\n");
        // Payment line: IsPay above 0 with a SubjectID prints the subject, and IsPay of 0 prints
        // the unpaid line. IsPay 1 with an empty SubjectID prints neither.
        if (mBillM_HJ.getIsPay() > 0 && !Common.isEmpty(mBillM_HJ.getSubjectID())) {
            esc.addText("收款科目：" + mBillM_HJ.getSubjectName() + "\n");
        } else if (mBillM_HJ.getIsPay() == 0) {
            esc.addText("收款方式：未收款" + "\n");
        }
        esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
        esc.addText("制单人：" + mBillM_HJ.getOperatorName());
        // No newline separates the operator from the handler, so the handler text is placed at
        // absolute position 15 on the same printed line.
        esc.addSetAbsolutePrintPosition((short) 15);
        esc.addText("经手人：" + mBillM_HJ.getHandName() + "\n");

        esc.addPrintAndLineFeed();
        if (printetWidth == PrinterFormatActivity.PRINTERWIDTH80) {
            esc.addText("商品");
            esc.addHorTab();
            esc.addHorTab();
            esc.addHorTab();
            esc.addText("单价");
            esc.addHorTab();
            esc.addText("数量");
            esc.addHorTab();
            esc.addText("金额");
        } else {
            esc.addText("商品");
            esc.addHorTab();
            esc.addText("单价");
            esc.addHorTab();
            esc.addText("数量");
            esc.addHorTab();
            esc.addText("金额");
        }
        esc.addPrintAndLineFeed();
        if (printetWidth == PrinterFormatActivity.PRINTERWIDTH80) {
            esc.addText("----------------------------------------------\n");
        } else {
            esc.addText(LINE58 + "\n");
        }

        int iTotalNumber = 0;
        if (null != mBillD_HJ) {
            for (XST_BillD_HJ billD_sale : mBillD_HJ) {
                String ResName = billD_sale.getResName();
                if (!Common.isEmpty(billD_sale.getColor()))
                    ResName = ResName + " " + billD_sale.getColor();
                if (!Common.isEmpty(billD_sale.getCodeID()))
                    ResName = ResName + " " + billD_sale.getCodeID();
                // The warehouse is appended whenever the setting is on, without the emptiness test
                // the sale builder applies.
                if (bPrintWarehouse) ResName = ResName + " " + billD_sale.getWareHouseName();
                if (!Common.isEmpty(billD_sale.getRemark()))
                    ResName = ResName + " " + billD_sale.getRemark();
                esc.addText(ResName);
                esc.addPrintAndLineFeed();
                // The values row starts with the same tabs the header uses before the price
                // column, so price, quantity and money sit under their headers.
                if (printetWidth == PrinterFormatActivity.PRINTERWIDTH80) {
                    esc.addHorTab();
                    esc.addHorTab();
                    esc.addHorTab();
                    esc.addText(Common.ZeroFormat(billD_sale.getPrice()));
                    esc.addHorTab();
                    esc.addText(Common.ZeroFormat(billD_sale.getNumber()));
                    esc.addHorTab();
                    esc.addText(Common.ZeroFormat(billD_sale.getMoney()));
                } else {
                    esc.addHorTab();
                    esc.addText(Common.ZeroFormat(billD_sale.getPrice()));
                    esc.addHorTab();
                    esc.addText(Common.ZeroFormat(billD_sale.getNumber()));
                    esc.addHorTab();
                    esc.addText(Common.ZeroFormat(billD_sale.getMoney()));
                }
                esc.addPrintAndLineFeed();
                // Quantities are summed as ints through intValue(), which drops any fractional
                // part; a quantity of 1.5 adds 1.
                iTotalNumber = iTotalNumber + billD_sale.getNumber().intValue();
            }
        }

        if (printetWidth == PrinterFormatActivity.PRINTERWIDTH80) {
            esc.addText("----------------------------------------------\n");
        } else {
            esc.addText(LINE58 + "\n");
        }

        // Totals row: the wide layout emits four tabs after the label and the narrow two, matching
        // the header's tab count before the quantity header. The total quantity therefore lands in
        // the quantity column, and the bill money lands in the money column after one more tab.
        esc.addText("合计：");
        if (printetWidth == PrinterFormatActivity.PRINTERWIDTH80) {
            esc.addHorTab();
            esc.addHorTab();
            esc.addHorTab();
            esc.addHorTab();
        } else {
            esc.addHorTab();
            esc.addHorTab();
        }

        esc.addText(String.valueOf(iTotalNumber));
        esc.addHorTab();
        esc.addText(Common.ZeroFormat(mBillM_HJ.getBillMoney()));
        esc.addPrintAndLineFeed();
        try{
            // The difference in words is taken from the header's getBillMoney; a throw from
            // digitUppercase drops only this line.
            esc.addText("换机差额：" + Common.digitUppercase(Common.ZeroFormat(mBillM_HJ.getBillMoney())));
        }catch (Exception e){}

        esc.addPrintAndLineFeed();

        if (!Common.isEmpty(saleprintremark)) {
            esc.addText(saleprintremark);
        }

        // 判断是否打印二维码
        boolean isPrintQR = PreferenceUtils.getBoolean(SmarnetPrinterActivity.this, "bPrintQRCode", false);
        if (isPrintQR) {
            String strBase64Code = PreferenceUtils.getString(SmarnetPrinterActivity.this, "QRCode", "");
            if (!Common.isEmpty(strBase64Code)) {
                byte[] imgBytes = Base64.decode(strBase64Code.getBytes(), Base64.NO_PADDING);
                Bitmap bitmapQR = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
                esc.addRastBitImage(bitmapQR, 240, 0); //打印图片
            }
        }

        esc.addGeneratePlus(LabelCommand.FOOT.F5, (byte) 255, (byte) 255);
        esc.addPrintAndFeedLines((byte) 5);
        esc.addCutPaper();

        esc.addQueryPrinterStatus();

        Vector<Byte> datas = esc.getCommand();
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas);
    }


    /**
     * Builds the return receipt from mBillMReturn and its three detail lists as a single copy,
     * using the same tab layout as the HJ builder. A row's description can include that row's own
     * client and phone, since return rows carry client fields.
     */
    void sendReceiptReturnWithResponse() {
        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        esc.addPrintAndFeedLines((byte) 3);

        String saleprintremark = PreferenceUtils.getString(SmarnetPrinterActivity.this, "saleprintremark", "");

        int printetWidth = PreferenceUtils.getInt(SmarnetPrinterActivity.this, PrinterFormatActivity.PRINTERWIDTH, 80);
        boolean bPrintWarehouse = PreferenceUtils.getBoolean(SmarnetPrinterActivity.this, PrinterFormatActivity.PRINTWAREHOUSE, true);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
        esc.addText("销退入库单" + "\n");
        esc.addPrintAndLineFeed();
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
        esc.addText("打印日期：" + Common.DateFormat(DateTimeUtil.GetDateTime()) + "\n");
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        if (printetWidth == PrinterFormatActivity.PRINTERWIDTH80) {
            esc.addText("----------------------------------------------\n");
        } else {
            esc.addText(LINE58 + "\n");
        }
        String BillID = mBillMReturn.getBillID();
        if (!TextUtils.isEmpty(BillID))
            esc.addText("单号：" + BillID + "\n");
        esc.addText("销退日期：" + Common.DateFormat(mBillMReturn.getBuildDate()) + "\n");

        // Same payment rule as the HJ receipt: a subject is printed only for IsPay above 0 with a
        // SubjectID, and the unpaid line only for IsPay of 0.
        if (mBillMReturn.getIsPay() > 0 && !Common.isEmpty(mBillMReturn.getSubjectID())) {
            esc.addText("结款科目：" + mBillMReturn.getSubjectName() + "\n");
        } else if (mBillMReturn.getIsPay() == 0) {
            esc.addText("收款方式：未收款" + "\n");
        }
        esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
        esc.addText("制单人：" + mBillMReturn.getOperatorName() + "\n");

        esc.addPrintAndLineFeed();
        if (printetWidth == PrinterFormatActivity.PRINTERWIDTH80) {
            esc.addText("商品");
            esc.addHorTab();
            esc.addHorTab();
            esc.addHorTab();
            esc.addText("单价");
            esc.addHorTab();
            esc.addText("数量");
            esc.addHorTab();
            esc.addText("金额");
        } else {
            esc.addText("商品");
            esc.addHorTab();
            esc.addText("单价");
            esc.addHorTab();
            esc.addText("数量");
            esc.addHorTab();
            esc.addText("金额");
        }
        esc.addPrintAndLineFeed();
        if (printetWidth == PrinterFormatActivity.PRINTERWIDTH80) {
            esc.addText("----------------------------------------------\n");
        } else {
            esc.addText(LINE58 + "\n");
        }

        // Total quantity: each row of the first list adds 1, whereas Ka and Other rows add their
        // getNumber(). A first-list row of quantity 3 plus a Ka row of quantity 2 gives 3.
        int iTotalNumber = 0;
        if (null != mlstBillDReturn) {
            for (XST_BillD_Return billD_sale : mlstBillDReturn) {
                String ResName = billD_sale.getResName();
                if (!Common.isEmpty(billD_sale.getColor()))
                    ResName = ResName + " " + billD_sale.getColor();
                if (!Common.isEmpty(billD_sale.getCodeID()))
                    ResName = ResName + " " + billD_sale.getCodeID();
                // The row's client, with phone when present, is added to the description only when
                // the row has a ClientID.
                if (!Common.isEmpty(billD_sale.getClientID())) {
                    String ClientName = billD_sale.getClientName();
                    if (!TextUtils.isEmpty(billD_sale.getPhone()))
                        ClientName = ClientName + " " + billD_sale.getPhone();
                    ResName = ResName + " " + ClientName;
                }
                if (bPrintWarehouse) ResName = ResName + " " + billD_sale.getWareHouseName();
                if (!Common.isEmpty(billD_sale.getRemark()))
                    ResName = ResName + " " + billD_sale.getRemark();
                esc.addText(ResName);
                esc.addPrintAndLineFeed();
                if (printetWidth == PrinterFormatActivity.PRINTERWIDTH80) {
                    esc.addHorTab();
                    esc.addHorTab();
                    esc.addHorTab();
                    esc.addText(Common.ZeroFormat(billD_sale.getPrice()));
                    esc.addHorTab();
                    // The wide layout formats this quantity with ZeroFormat, while the narrow
                    // layout uses String.valueOf.
                    esc.addText(Common.ZeroFormat(billD_sale.getNumber()));
                    esc.addHorTab();
                    esc.addText(Common.ZeroFormat(billD_sale.getMoney()));
                } else {
                    esc.addHorTab();
                    esc.addText(Common.ZeroFormat(billD_sale.getPrice()));
                    esc.addHorTab();
                    esc.addText(String.valueOf(billD_sale.getNumber()));
                    esc.addHorTab();
                    esc.addText(Common.ZeroFormat(billD_sale.getMoney()));
                }
                esc.addPrintAndLineFeed();
                iTotalNumber = iTotalNumber + 1;
            }
        }

        if (null != mlstBillDReturnKa) {
            for (XST_BillD_ReturnKa ka : mlstBillDReturnKa) {
                // The Ka description is name plus code, followed by client details when a ClientID
                // is set, the warehouse when enabled and the remark when non-empty.
                String strContent = ka.getResName() + " " + ka.getCodeID();
                if (!Common.isEmpty(ka.getClientID())) {
                    String ClientName = ka.getClientName();
                    if (!TextUtils.isEmpty(ka.getPhone())) {
                        ClientName = ClientName + " " + ka.getPhone();
                    }
                    strContent = strContent + " " + ClientName;
                }

                if (bPrintWarehouse) strContent = strContent + " " + ka.getWareHouseName();
                if (!Common.isEmpty(ka.getRemark())) {
                    strContent = strContent + " " + ka.getRemark();
                }
                esc.addText(strContent);
                esc.addPrintAndLineFeed();

                if (printetWidth == PrinterFormatActivity.PRINTERWIDTH80) {
                    esc.addHorTab();
                    esc.addHorTab();
                    esc.addHorTab();
                    esc.addText(Common.ZeroFormat(ka.getPrice()));
                    esc.addHorTab();
                    esc.addText(String.valueOf(ka.getNumber()));
                    esc.addHorTab();
                    esc.addText(Common.ZeroFormat(ka.getMoney()));
                } else {
                    esc.addHorTab();
                    esc.addText(Common.ZeroFormat(ka.getPrice()));
                    esc.addHorTab();
                    esc.addText(String.valueOf(ka.getNumber()));
                    esc.addHorTab();
                    esc.addText(Common.ZeroFormat(ka.getMoney()));
                }
                esc.addPrintAndLineFeed();

                iTotalNumber = iTotalNumber + ka.getNumber();
            }
        }

        if (null != mlstBillDReturnOther) {
            for (XST_BillD_ReturnOther other : mlstBillDReturnOther) {
                // Other rows append the colour when non-empty, always append the client name (with
                // phone when present), add the warehouse when enabled, and never print a remark.
                String strName = other.getResName();
                String color = other.getColor();
                if (!StringUtils.isEmpty(color)) {
                    strName += " " + color;
                }

                String ClientName = other.getClientName();
                if (!TextUtils.isEmpty(other.getPhone())) {
                    ClientName = ClientName + " " + other.getPhone();
                }
                strName = strName + " " + ClientName;
                if (bPrintWarehouse) {
                    strName = strName + " " + other.getWareHouseName();
                }
                esc.addText(strName);
                esc.addPrintAndLineFeed();
                if (printetWidth == PrinterFormatActivity.PRINTERWIDTH80) {
                    esc.addHorTab();
                    esc.addHorTab();
                    esc.addHorTab();
                    esc.addText(Common.ZeroFormat(other.getPrice()));
                    esc.addHorTab();
                    esc.addText(String.valueOf(other.getNumber()));
                    esc.addHorTab();
                    esc.addText(Common.ZeroFormat(other.getMoney()));
                } else {
                    esc.addHorTab();
                    esc.addText(Common.ZeroFormat(other.getPrice()));
                    esc.addHorTab();
                    esc.addText(String.valueOf(other.getNumber()));
                    esc.addHorTab();
                    esc.addText(Common.ZeroFormat(other.getMoney()));
                }
                esc.addPrintAndLineFeed();
                iTotalNumber = iTotalNumber + other.getNumber();
            }
        }

        if (printetWidth == PrinterFormatActivity.PRINTERWIDTH80) {
            esc.addText("----------------------------------------------\n");
        } else {
            esc.addText(LINE58 + "\n");
        }

        esc.addText("合计：");
        if (printetWidth == PrinterFormatActivity.PRINTERWIDTH80) {
            esc.addHorTab();
            esc.addHorTab();
            esc.addHorTab();
            esc.addHorTab();
        } else {
            esc.addHorTab();
            esc.addHorTab();
        }

        esc.addText(String.valueOf(iTotalNumber));
        esc.addHorTab();
        esc.addText(Common.ZeroFormat(mBillMReturn.getBillMoney()));
        esc.addPrintAndLineFeed();
        try{
            esc.addText("人民币大写：" + Common.digitUppercase(Common.ZeroFormat(mBillMReturn.getBillMoney())));
        }catch (Exception e){}
        esc.addPrintAndLineFeed();

        if (!Common.isEmpty(saleprintremark)) {
            esc.addText(saleprintremark);
        }

        // 判断是否打印二维码
        boolean isPrintQR = PreferenceUtils.getBoolean(SmarnetPrinterActivity.this, "bPrintQRCode", false);
        if (isPrintQR) {
            String strBase64Code = PreferenceUtils.getString(SmarnetPrinterActivity.this, "QRCode", "");
            if (!Common.isEmpty(strBase64Code)) {
                byte[] imgBytes = Base64.decode(strBase64Code.getBytes(), Base64.NO_PADDING);
                Bitmap bitmapQR = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
                esc.addRastBitImage(bitmapQR, 240, 0); //打印图片
            }
        }

        esc.addGeneratePlus(LabelCommand.FOOT.F5, (byte) 255, (byte) 255);
        esc.addPrintAndFeedLines((byte) 5);
        esc.addCutPaper();

        esc.addQueryPrinterStatus();

        Vector<Byte> datas = esc.getCommand();
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas);
    }

    /**
     * Describes the open connection for the status text by comparing the connection method's
     * toString() with four method names. It returns an empty string when slot id is empty, not
     * connected or uses another method.
     */
    private String getConnDeviceInfo() {
        String str = "";
        DeviceConnFactoryManager deviceConnFactoryManager = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id];
        if (null != deviceConnFactoryManager && deviceConnFactoryManager.getConnState()) {
            if ("USB".equals(deviceConnFactoryManager.getConnMethod().toString())) {
                str += "USB\n";
                str += "USB Name: " + deviceConnFactoryManager.usbDevice().getDeviceName();
            } else if ("WIFI".equals(deviceConnFactoryManager.getConnMethod().toString())) {
                str += "WIFI\n";
                str += "IP: " + deviceConnFactoryManager.getIp() + "\t";
                str += "Port: " + deviceConnFactoryManager.getPort();
            } else if ("BLUETOOTH".equals(deviceConnFactoryManager.getConnMethod().toString())) {
                str += "BLUETOOTH\n";
                str += "MacAddress: " + deviceConnFactoryManager.getMacAddress();
            } else if ("SERIAL_PORT".equals(deviceConnFactoryManager.getConnMethod().toString())) {
                str += "SERIAL_PORT\n";
                str += "Path: " + deviceConnFactoryManager.getSerialPortPath() + "\t";
                str += "Baudrate: " + deviceConnFactoryManager.getBaudrate();
            }
        }
        return str;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode==REQUEST_PRINTERFORMAT&&resultCode==PrinterFormatActivity.RESULT_PRINTER){
            bPrintMoney = PreferenceUtils.getBoolean(SmarnetPrinterActivity.this, PrinterFormatActivity.PRINTARREARAGE, false);
            MoneyTitle = PreferenceUtils.getString(SmarnetPrinterActivity.this, PrinterFormatActivity.ARREARAGETITLE, "客户欠款");
            if (bPrintMoney && mPrintType==PRINTTYPE_SALE) GetArrearage(mBillMSale.getClientID());
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1://蓝牙连接
                    // The existing link is closed first so the new Bluetooth manager for slot id
                    // opens a fresh port. The address is then saved under "macAddress", which
                    // requestPermission reads on the next launch to reconnect automatically.
                    closePort();
                    String address = data.getStringExtra("address");
                    new DeviceConnFactoryManager.Build()
                            .setId(id)
                            .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                            .setMacAddress(address)
                            .build();
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();

                    PreferenceUtils.setString(SmarnetPrinterActivity.this, "macAddress", address);

                    break;

                case 17:
                    // Switches the active slot to the id in the result and refreshes the status
                    // text from that slot's state; later prints and closes use the new slot.
                    id = data.getIntExtra("id", -1);
                    DeviceConnFactoryManager deviceConnFactoryManager = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id];
                    if (deviceConnFactoryManager != null && deviceConnFactoryManager.getConnState()) {
                        tvConnState.setText(getString(R.string.str_conn_state_connected) + "\n" + getConnDeviceInfo());
                    } else {
                        tvConnState.setText(getString(R.string.str_conn_state_disconnect));
                    }
                    break;

                case 6:
                    int SerialPortBaudrate = data.getIntExtra("SerialPortBaudrate", 0);
                    String SerialPortPath = data.getStringExtra("SerialPortPath");
                    // A serial connection is made only with a non-zero baud rate and a non-empty
                    // path; otherwise the result is ignored.
                    if (SerialPortBaudrate != 0 && !TextUtils.isEmpty(SerialPortPath)){
                        new DeviceConnFactoryManager.Build()
                                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.SERIAL_PORT)
                                .setId(id)
                                .setBaudrate(SerialPortBaudrate)
                                .setSerialPort(SerialPortPath)
                                .build();
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.rl_back, R.id.tv_back, R.id.tv_Right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_Right:
                Intent in = new Intent(SmarnetPrinterActivity.this, PrinterFormatActivity.class);
                startActivityForResult(in, REQUEST_PRINTERFORMAT);
                break;
            default:
                break;
        }
    }
}
