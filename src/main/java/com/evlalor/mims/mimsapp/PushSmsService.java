/*
 * Polls the server for repair bills and posts one system notification per bill it has not seen
 * before. onCreate builds the REST client and starts MyThread; each cycle calls GetWXNotifyList
 * for the current user. The response is handled on the main thread, where myData keeps every bill
 * already notified. onDestroy clears flag and interrupts the thread, which ends the loop.
 */
package com.evlalor.mims.mimsapp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.IBinder;

import com.evlalor.mims.mimsapp.Model.KF_WeiXiuBill;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PushSmsService extends Service {

    public RestService2 restService;
    public MyApplication myApp;

    public String TAG = "PushSmsService";

    private MyThread myThread;

    private NotificationManager manager;
    private Notification notification;
    private PendingIntent pi;
    private List<KF_WeiXiuBill> myData = null;
    /**
     * volatile because onDestroy writes it on the main thread while MyThread reads it; the loop
     * checks it both before and after each sleep.
     */
    private volatile boolean flag = true;

    public PushSmsService() {
    }

    public void onCreate() {
        myApp = (MyApplication) this.getApplication();
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        myThread = new MyThread();
        myThread.start();
        super.onCreate();
    }

    /**
     * The bill's ID is both the PendingIntent request code and the notification id, so distinct
     * IDs get separate notifications and intents, while a repeated ID replaces the earlier one.
     * The bill goes into the intent as the extra OBJECT, which requires KF_WeiXiuBill to be
     * Serializable or Parcelable.
     */
    private void notification(KF_WeiXiuBill kf) {
        manager = (NotificationManager) this
                .getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = new Intent(getApplicationContext(),
                KFNotifyActivity.class);
        intent.putExtra("OBJECT",kf);

        String strAlert = kf.sModel + " " + kf.sError;
        pi = PendingIntent.getActivity(getApplicationContext(), kf.ID, intent, 0);
        notification= new Notification.Builder(getApplicationContext())
                .setContentText(strAlert)
                .setContentTitle("手机维修通知")
                .setSmallIcon(R.drawable.ic_menu_compose)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pi)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .build();

        manager.notify(kf.ID, notification);
    }


    private void GetWXNotifyList(String accountid) {
        restService.getService().getWXNotify(MyApplication.getBaseName(), accountid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<KF_WeiXiuBill>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<KF_WeiXiuBill> listdata) {
                        // The first response notifies every bill and becomes the baseline. Each
                        // later bill is compared by ID with all of myData; unseen bills are
                        // appended and notified. For example, a baseline of IDs {3,5} followed by
                        // a poll of {5,7} notifies only 7, and myData becomes {3,5,7}; IDs that
                        // drop out are never removed.
                        if (myData == null) {
                            myData = listdata;
                            for(KF_WeiXiuBill k:myData){
                                notification(k);
                            }
                        } else {
                            // notify only bills not seen before
                            boolean found;
                            for (KF_WeiXiuBill item1 : listdata) {
                                found = false;
                                for (KF_WeiXiuBill item2 : myData) {
                                    if (item1.ID == item2.ID) {
                                        found = true;
                                        break;
                                    }
                                }
                                if (!found) {
                                    myData.add(item1);
                                    notification(item1);
                                }
                            }
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();

                    }
                });
    }

    // polls the server for new repair notices every 30 seconds
    private class MyThread extends Thread {
        public void run() {
            while (flag) {

                try {
                    // The first request comes 30 s after start, since the sleep runs first. An
                    // interrupt from onDestroy ends the sleep early, and the flag check below then
                    // exits without polling.
                    Thread.sleep(30000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (!flag) {
                    break;
                }
                // The user id is read again on every cycle instead of once at start.
                GetWXNotifyList(MyApplication.getUserId_2());
            }
            super.run();
        }
    }

    @Override
    public void onDestroy() {
        flag = false;
        if (myThread != null) {
            myThread.interrupt();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means components can only start this service, not bind to it.
        return null;
    }
}
