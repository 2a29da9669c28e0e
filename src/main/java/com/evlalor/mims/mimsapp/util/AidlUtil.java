/*
 * Singleton bridge to the SUNMI built-in printer service over AIDL. connectPrinterService binds
 * with the application context, and the connection callbacks set or clear the woyouService field.
 * Every print method fetches the field through service(), which shows a toast and returns null
 * while unbound, so calls made before binding completes or after a disconnect print nothing.
 * Formatting goes out as ESC/POS bytes from ESCUtil before the content. Each method catches
 * RemoteException and only prints the stack trace, so callers get no failure signal.
 */
package com.evlalor.mims.mimsapp.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.RemoteException;

import com.evlalor.mims.mimsapp.bean.TableItem;

import java.util.List;

import woyou.aidlservice.jiuiv5.IWoyouService;

/**
 * 商米（SUNMI）内置打印机：绑定系统的打印服务，把单据的文字、表格、图片和 ESC/POS 指令交给它打印。
 * MyApplication 在商米设备上启动时调用 {@link #connectPrinterService(Context)}；服务没连上时打印只提示。
 */
public class AidlUtil {

    private static final String SERVICE_PACKAGE = "woyou.aidlservice.jiuiv5";
    private static final String SERVICE_ACTION = "woyou.aidlservice.jiuiv5.IWoyouService";

    private static final AidlUtil mAidlUtil = new AidlUtil();

    /**
     * Marked volatile so a value written by the connection callbacks is visible to reads on any
     * thread.
     */
    private volatile IWoyouService woyouService;
    /**
     * Null until connectPrinterService runs, and while it is null service() returns null without a
     * toast.
     */
    private Context context;

    private AidlUtil() {
    }

    public static AidlUtil getInstance() {
        return mAidlUtil;
    }

    private final ServiceConnection connService = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            woyouService = IWoyouService.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            woyouService = null;
        }
    };

    /**
     * 绑定商米打印服务（包 woyou.aidlservice.jiuiv5，action woyou.aidlservice.jiuiv5.IWoyouService）。
     */
    public void connectPrinterService(Context context) {
        // The application context outlives the calling activity, so the binding and later toasts
        // do not depend on that activity.
        this.context = context.getApplicationContext();
        Intent intent = new Intent(SERVICE_ACTION);
        // setPackage makes the intent explicit, which bindService requires on newer Android
        // versions.
        intent.setPackage(SERVICE_PACKAGE);
        this.context.bindService(intent, connService, Context.BIND_AUTO_CREATE);
    }

    /**
     * 服务已连上时返回它，否则提示并返回 null。
     */
    private IWoyouService service() {
        // The field is read once into a local, so a disconnect between the null check and the call
        // cannot swap the value.
        IWoyouService service = woyouService;
        if (service == null && context != null) {
            ToastUtils.showLong(context, "打印服务未连接");
        }
        return service;
    }

    /** 初始化打印机 */
    public void initPrinter() {
        IWoyouService service = service();
        if (service == null) {
            return;
        }
        try {
            service.printerInit();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /** 走纸 line 行 */
    public void printLine(int line) {
        IWoyouService service = service();
        if (service == null) {
            return;
        }
        try {
            service.lineWrap(line);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /** 发送 ESC/POS 指令（对齐、分隔线等） */
    public void sendRawData(byte[] data) {
        IWoyouService service = service();
        if (service == null) {
            return;
        }
        try {
            service.sendRAWData(data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印文字：size 字号，isBold 加粗，isUnderLine 下划线。换行由 content 自己带。
     */
    public void printText(String content, float size, boolean isBold, boolean isUnderLine) {
        IWoyouService service = service();
        if (service == null) {
            return;
        }
        try {
            // Bold and underline are sent on every call, as on or off, so the style from a
            // previous call never carries into this text.
            service.sendRAWData(isBold ? ESCUtil.boldOn() : ESCUtil.boldOff());
            service.sendRAWData(isUnderLine ? ESCUtil.underlineOn() : ESCUtil.underlineOff());
            service.printTextWithFont(content, null, size);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /** 打印表格：每个 TableItem 一行（各列文字、宽度、对齐） */
    public void printTable(List<TableItem> list) {
        IWoyouService service = service();
        if (service == null) {
            return;
        }
        try {
            for (TableItem item : list) {
                // Each row is one printColumnsText call with parallel arrays of text, width and
                // alignment; a RemoteException stops the remaining rows.
                service.printColumnsText(item.getText(), item.getWidth(), item.getAlign());
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /** 打印图片（二维码），居中；图片为空时不打印 */
    public void printBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        IWoyouService service = service();
        if (service == null) {
            return;
        }
        try {
            // Centering is set just for the bitmap and reset to left afterwards, so later text is
            // left aligned; if printBitmap throws, the reset is skipped.
            service.sendRAWData(ESCUtil.alignCenter());
            service.printBitmap(bitmap);
            service.sendRAWData(ESCUtil.alignLeft());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
