/*
 * Main screen of the app, reached after startup checks. initData sends the user to client-ID entry
 * when no client ID is stored. Otherwise, if a user ID or base name exists, it runs an update
 * check, builds a four-page ViewPager driven only by the bottom navigation bar, and validates the
 * stored ticket with the server. For LIANSUO builds, a valid session then queries pending
 * stock-move bills and opens ResMoveConfirmActivity to confirm them. A single lazily created
 * restService field is shared by the network calls that use the ticket, and a static flag with a
 * delayed Handler message turns two back presses within two seconds into a full exit.
 */
package com.evlalor.mims.mimsapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.evlalor.mims.mimsapp.Model.CKT_BillM_Remove;
import com.evlalor.mims.mimsapp.Model.LoginInfo;
import com.evlalor.mims.mimsapp.Model.SYST_Employee;
import com.evlalor.mims.mimsapp.activity.ClientIDInputActivity;
import com.evlalor.mims.mimsapp.activity.sale.SaleActivity;
import com.evlalor.mims.mimsapp.activity.sale.SaleExActivity;
import com.evlalor.mims.mimsapp.bean.AppConfigBean;
import com.evlalor.mims.mimsapp.bean.TokenBean;
import com.evlalor.mims.mimsapp.request.TokenRequest;
import com.evlalor.mims.mimsapp.setting.AboutActivity;
import com.evlalor.mims.mimsapp.util.ActivityCollector;
import com.evlalor.mims.mimsapp.util.SystemUtil;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Extends BaseActivity, whose template calls initContentView for the layout and initData for
 * setup; onCreate adds nothing of its own.
 */
public class MainActivity extends BaseActivity {

    /**
     * 功能代码
     */
    public static String DEPTRANK = "904";
    /**
     * Function codes are kept as plain strings. Several names share one value, such as
     * WAREHOUSERANK and WAREHOUSERANK_FX ("906"), or BUYORDERSEARCH_LIANSUO and
     * SALEORDERSEARCH_FENXIAO ("819"), so code that matches on the value cannot tell them apart.
     */
    public static String WAREHOUSERANK = "906";
    public static String WAREHOUSERANK_FX = "906";
    public static String CLIENTRANK = "907";
    public static String CLIENTRANK_FX = "907";
    public static String RESRANK = "908";
    public static String RESRANK_FX = "908";
    public static String SALERANK = "909";
    public static String SALERANK_FX = "909";
    public static String PROVIDERANALYSE = "910";
    public static String PROVIDERRANK = "912";
    public static String BRANDRANK = "918";
    public static String RESINFO = "207";
    public static String RESINFO_FX = "207";
    public static String RESMOVE = "501";
    public static String TRACE = "805";
    public static String SALEDETAILTRACE = "5105";
    public static String WAREHOUSEDETAIL = "509";
    public static String WAREHOUSEDETAIL_FX = "507";
    public static String WAREHOUSEDETAIL1 = "801";
    public static String BUYORDER = "301";
    public static String BUY = "302";
    public static String BUYORDERSEARCH_FENXIAO = "818";
    public static String BUYORDERSEARCH_LIANSUO = "819";
    public static String BUYSEARCH = "802";
    public static String SALEORDER = "401";
    public static String SALE = "402";
    public static String SALERETURN = "403";
    public static String SALEEXCHANGE = "404";
    public static String SALEORDERNOLIMIT = "1201";
    public static String SALEORDERSEARCH_FENXIAO = "819";
    public static String SALEORDERSEARCH_LIANSUO = "820";
    public static String SALESEARCH = "803";
    public static String BUYPAY = "604";
    public static String SHOW_CHENGBEN = "5150";
    public static String SHOW_LIRUN = "5151";
    public static String SHOW_KPRICE = "5152";
    public static String SHOW_PROVIDER = "5153";
    public static String VIP_MANAGE = "1101";
    public static String VIP_RESMANAGE = "1102";
    public static String VIP_STORE = "1103";
    public static String VIP_JIFEN2RES = "1104";
    public static String VIP_JIFEN2STORE = "1105";
    public static String VIP_STOREREC = "1106";
    public static String VIP_JIFENREC = "1107";
    public static String BANKTOCASH = "601";
    public static String OTHERPAY = "602";
    public static String SALEACCEPT = "603";
    public static String CASH = "606";
    public static String BANK = "607";
    public static String OTHERACCEPT = "605";
    public static String WAREHOUSE = "608";
    public static String BOOKOTHERACCEPT = "610";
    public static String BOOKOTHERPAY = "611";
    public static String CLIENT = "612";
    public static String PROVIDER = "613";
    public static String PUHUOOUT = "406";
    public static String PUHUOSEARCH = "813";

    public static boolean _KFNotifiService = true;

    /**
     * Set in Init; stays null if initData returns early, so only Init and the code it triggers may
     * touch it.
     */
    private ViewPager viewPager;
    private BottomNavigationView bottomNavigationView;
    private MenuItem menuItem;
    /**
     * Shared client carrying the login ticket. initData, fetchInfo, CheckLogin and CheckRemoveBill
     * each create it only if it is still null, so whichever runs first fixes the URL and ticket it
     * uses.
     */
    public RestService2 restService = null;
    public MyApplication myApp;
    //退出程序的标识！false没有退出
    private static boolean isExit;
    //定义当点击两次back键，但是超过2秒以上时，用Handler发送一个消息
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs 2000 ms after the first back press, clearing the flag so a later press starts
            // the two-step exit again.
            isExit = false;
        }
    };

    /**
     * Cached builder, so a second update prompt reuses the same title, message and buttons instead
     * of building them again.
     */
    private AlertDialog.Builder updateDlg = null;

    /**
     * 底部Tab监听
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            // Item order here must match the fragment order in setupViewPager: index 0 is the home
            // page, 3 the "my" page.
            switch (item.getItemId()) {
                case R.id.navigation_newhome:
                    viewPager.setCurrentItem(0);

                    break;
                case R.id.navigation_rank:
                    viewPager.setCurrentItem(1);

                    break;
                case R.id.navigation_vip:
                    viewPager.setCurrentItem(2);
                    break;
                case R.id.navigation_my:
                    viewPager.setCurrentItem(3);
                    break;
            }

            return true; // 为 true 才会显示 Item 被选中的效果噢。否则仅仅为点击效果。
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() throws ParseException {
        // The restService below is built here with the ticket that is current at startup; later
        // calls reuse it.
        myApp = (MyApplication) getApplication();
        if(restService == null){
            restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        }

        // Without a client ID nothing else can run, so this screen finishes and returns before any
        // view or network work.
        if (Common.isEmpty(MyApplication.getDZClientID())) {
            startActivity(new Intent(MainActivity.this, ClientIDInputActivity.class));
            finish();
            return;
        }
        // Both values must be empty to leave; in that case client-ID entry opens but this activity
        // stays and its pages are never built. If either value exists, the update check, view
        // setup and ticket validation run in that order.
        if (Common.isEmpty(MyApplication.getUserId_2()) && Common.isEmpty(MyApplication.getBaseName())) {
            gotoInputClientId();
        } else {
            CheckUpDate();

            Init();

            fetchInfo();
        }

    }

    private void Init() {
        //菜单 Tab
        viewPager = (ViewPager) this.findViewById(R.id.MainViewPage);
        bottomNavigationView = (BottomNavigationView) findViewById(R.id.Main_Bottom_Navigation);
        // Turns off the bar's shift mode so every tab keeps a fixed layout.
        BottomNavigationViewHelper.disableShiftMode(bottomNavigationView);
        bottomNavigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // Keeps the bar in step with the pager. The item checked before is unchecked and the item
        // at the new page index is checked, so exactly one tab shows as selected.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                //viewPager页面切换改变底部tab选中状态
                if (menuItem != null) {
                    menuItem.setChecked(false);
                }
                menuItem = bottomNavigationView.getMenu().getItem(i);
                menuItem.setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Consuming every touch turns off swiping, so pages change only through the bottom bar's
        // listener.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        setupViewPager(viewPager);
        // Selecting the first item fires the navigation listener, which moves the pager to page 0
        // and, through onPageSelected, checks that item.
        bottomNavigationView.setSelectedItemId(bottomNavigationView.getMenu().getItem(0).getItemId());

        // Starts the push service only when the server URL contains this fragment; openKFService
        // ignores the null view.
        if(MyApplication.getServerUrl().indexOf("wzchenlijin") != -1){
            openKFService(null);
        }

        // On one device brand, the sale screen for the current build flavour opens on top of the
        // main screen at once: LIANSUO uses SaleExActivity and FENXIAO uses SaleActivity. Other
        // brands stay on the main pages.
        if("SUNMI".equals(SystemUtil.getDeviceBrand())){
            if(MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO){
                startActivity(new Intent(this,SaleExActivity.class));
            }
            else if(MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.FENXIAO){
                startActivity(new Intent(this,SaleActivity.class));
            }
        }

    }

    /**
     * 为ViewPager设置主页各页面
     *
     * @param viewPager
     */
    private void setupViewPager(ViewPager viewPager) {
        // Fragments are added in tab order; the adapter's page index is what both navigation
        // listeners use.
        MainFragmentPagerAdapter mainFragmentPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager());
        mainFragmentPagerAdapter.addFragment(new Fragment_Main_Simple());
        mainFragmentPagerAdapter.addFragment(new Fragment_Main_Rank());
        mainFragmentPagerAdapter.addFragment(new Fragment_Main_VIP());
        mainFragmentPagerAdapter.addFragment(new Fragment_Main_My());
        viewPager.setAdapter(mainFragmentPagerAdapter);
    }

    /**
     * android_url is appended to the server URL for the download link, so it is expected to be a
     * path relative to that URL.
     */
    private void showUpdateDialog(final String android_url) {
        // The first call builds, creates and shows the dialog. Later calls use Builder.show(),
        // which creates and shows a fresh dialog from the cached builder.
        if (updateDlg == null) {
            updateDlg = new AlertDialog.Builder(MainActivity.this)
                    .setTitle("升级提示")
                    .setMessage("发现新版本,请立即升级")
                    .setCancelable(false)
                    .setNeutralButton("浏览", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Browse opens the server's base URL in an external viewer, while
                            // Upgrade below opens the base URL plus the update path.
                            Uri uri = Uri.parse(MyApplication.getServerUrl());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Uri uri = Uri.parse(MyApplication.getServerUrl() + android_url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
            updateDlg.create().show();

        } else {
            updateDlg.show();
        }
    }

    private void CheckUpDate() {
        // This local client is made with an empty ticket and shadows the field, so the update
        // query goes out without the login ticket.
        RestService2 restService = new RestService2(MyApplication.getServerUrl(), "");
        restService.getService().getUpdate("mims").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<UpdateInfo>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {

            }

            // Network and parse failures are dropped quietly: no update prompt and no config
            // change.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(UpdateInfo updateInfo) {
                if (updateInfo == null) {
                    return;
                }
                // The server's JSON config is stored whole and then parsed for individual flags.
                // Points mode, default input type and price adjustment are applied only in FENXIAO
                // builds; the sale2 flag is applied in every build.
                if(!TextUtils.isEmpty(updateInfo.Config)){
                    MyApplication.setAppConfig(updateInfo.Config);
                    AppConfigBean appConfigBean = MyApplication.getGson().fromJson(updateInfo.Config, AppConfigBean.class);
                    if(MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.FENXIAO) {
                        MyApplication.setJfMode(appConfigBean.getJiFenMode());
                        MyApplication.setDefaultInput(appConfigBean.getDefaultInputType());
                        MyApplication.setPrcAdj(appConfigBean.isBePrcAdj());
                    }
                    MyApplication.setSale2(appConfigBean.isBeSale2());
                }

                // Compares the installed versionName with the server's Version and prompts only
                // when the installed one is lower; equal or newer versions show nothing.
                String versionName = MainActivity.this.getVersionName();
                // 判断是否需要更新
                int i = compareVersion(versionName, updateInfo.Version);
                if (i < 0) {
                    MainActivity.this.showUpdateDialog(updateInfo.Url);
                }
            }
        });
    }

    /**
     * Reads versionName from the package manager; any failure returns null.
     */
    private String getVersionName() {
        String version = null;
        try {
            String packageName = this.getPackageName();
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(packageName, 0);
            version = packageInfo.versionName;
        } catch (Exception e) {

        }
        return version;
    }

    /**
     * Splits both strings on dots and compares segment by segment, padding the shorter one with
     * "0". Returns a negative, zero or positive value, like Comparable.
     */
    private static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        // Example: "1.2" against "1.10": the first segments are equal, then 2 < 10 gives a
        // negative result and the update dialog appears. "1.2" against "1.2.0" pads the first to
        // "0" and returns 0.
        for (int k = 0; k < Math.max(pa.length, pb.length); k++) {
            String sa = k < pa.length ? pa[k].trim() : "0";
            String sb = k < pb.length ? pb[k].trim() : "0";
            int c;
            try {
                c = Long.compare(Long.parseLong(sa), Long.parseLong(sb));
            } catch (NumberFormatException e) {
                // A segment that is not a whole number falls back to string order, so "1a" is
                // compared by its characters, not by its numeric value.
                c = sa.compareTo(sb);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * Validates the stored ticket by sending it back to the server, then checks the decoded
     * expiry. Needs a base name; without one it hands over to GotoAccount and sends nothing.
     */
    private void fetchInfo() {
        if (Common.isEmpty(MyApplication.getBaseName())) {
            GotoAccount();
            return;
        }
        /**
         * 重新设置JWT Header
         */
        final String JWT = MyApplication.getTicket();

        if(restService == null){
            restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        }
        // The ticket travels in the request body as the token to check.
        TokenRequest request = new TokenRequest();
        request.setToken(JWT);
        restService.getService().fetchInfo(request).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<TokenBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Any transport or parse failure is treated as a lost session: the login
                        // screen opens, and this activity stays behind it.
                        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                        MainActivity.this.startActivity(intent);
                    }

                    @Override
                    public void onNext(TokenBean tokenBean) {
                        // A non-zero code means the server rejected the ticket. A modal dialog
                        // that cannot be cancelled sends the user to LoginActivity when confirmed.
                        if (tokenBean.getCode() != 0) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                            builder.setTitle("系统提示").setMessage("登录超时，请重新登录").setCancelable(false)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                            MainActivity.this.startActivity(intent);
                                        }
                                    });
                            builder.create().show();
                        } else {


                            // The response data is a JSON string that decodes into LoginInfo; its
                            // exp field is compared in epoch seconds.
                            LoginInfo loginInfo = MyApplication.getGson().fromJson(tokenBean.getData(), LoginInfo.class);
                            // The cutoff is 20:00:00 today in the device's time zone, not the
                            // current moment. A ticket that expires at 18:00 today counts as timed
                            // out even at 09:00, while one that expires tomorrow passes.
                            Calendar nowCalender = Calendar.getInstance();
                            nowCalender.set(Calendar.HOUR_OF_DAY,20);
                            nowCalender.set(Calendar.MINUTE,0);
                            nowCalender.set(Calendar.SECOND,0);
                            long timeInSecond = nowCalender.getTimeInMillis()/1000;
                            if (loginInfo.getExp() < timeInSecond) {
                                ToastUtils.showLong(MainActivity.this, "登录超时，请重新登录");
                                MainActivity.this.GotoAccount();
                            } else {
                                // Only a session that passes both checks moves on to the pending
                                // stock-move query, and only in LIANSUO builds.
                                if(MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO) {
                                    CheckRemoveBill();
                                }
                            }
                        }
                    }
                });

    }

    /**
     * Checks a user ID and password against the current base name. It chooses where to send the
     * user from the returned employee record and loads settings from the employee's sConfig text.
     */
    private void CheckLogin(String userId, String password) {
        if (Common.isEmpty(MyApplication.getBaseName())) {
            GotoAccount();
            return;
        }
        if(restService == null){
            restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        }
        // On a transport failure the user goes to GotoAccount, and no settings are read.
        restService.getService().checkLogin(MyApplication.getBaseName(), userId, password).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<SYST_Employee>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        GotoAccount();
                    }

                    @Override
                    public void onNext(SYST_Employee employee) {
                        // A missing record, missing employee ID or false State clears the stored
                        // base name and user ID and reopens client-ID entry. The next start then
                        // meets the empty-value branch in initData.
                        if (employee == null || employee.EmplID == null || !employee.State) {
                            MyApplication.setBaseName("");
                            MyApplication.setUserId("");
                            gotoInputClientId();
                        } else if (!employee.OPState) {
                            GotoAccount();
                        } else if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO && !employee.SyState && Common.isEmpty(employee.sConfig)) {
                            GotoAccount();
                        } else {
                            if(MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO) {
                                CheckRemoveBill();
                            }
                        }

                        // Settings are parsed in every branch above, including the redirects,
                        // whenever the employee has a non-empty sConfig.
                        if (employee != null && !Common.isEmpty(employee.sConfig)) {
                            // Line breaks and double spaces become "&", so each "key=value" entry
                            // ends at an "&". Example: "OnlyDept=1\r\nsaleMode=2\r\n" becomes
                            // "OnlyDept=1&saleMode=2&", which sets OnlyDept true and sale mode 2.
                            // A key in the last entry with nothing after it has no closing "&", so
                            // it is skipped.
                            String sConfig = employee.sConfig.replace("\r\n", "&").replace("  ", "&");
                            String tmpParam;
                            String[] params;
                            int nStartIndex;
                            int nEndIndex;

                            // Finds the key with indexOf anywhere in the text, so a longer key
                            // that contains this one also matches at its first occurrence.
                            nStartIndex = sConfig.indexOf("OnlyDept");
                            if (nStartIndex != -1) {
                                nEndIndex = sConfig.indexOf("&", nStartIndex);
                                if (nEndIndex != -1) {
                                    // Takes the text from the key up to the next "&" and splits it
                                    // on "=". A value of "1" sets OnlyDept true, any other value
                                    // sets it false, and a key with no value leaves the setting as
                                    // it was.
                                    tmpParam = sConfig.substring(nStartIndex, nEndIndex);
                                    params = tmpParam.split("=");
                                    if (params.length > 1) {
                                        if (params[1].equals("1")) {
                                            MyApplication.setOnlyDept(true);
                                        } else {
                                            MyApplication.setOnlyDept(false);
                                        }
                                    }
                                }
                            }
                            nStartIndex = sConfig.indexOf("saleMode");
                            if (nStartIndex != -1) {
                                nEndIndex = sConfig.indexOf("&", nStartIndex);
                                if (nEndIndex != -1) {
                                    tmpParam = sConfig.substring(nStartIndex, nEndIndex);
                                    params = tmpParam.split("=");
                                    if (params.length > 0) {
                                        // A missing or non-numeric value throws inside this try,
                                        // and the empty catch swallows it, so the earlier saleMode
                                        // stays. BeLockDB, SaleWarn and JfMode below follow the
                                        // same pattern; for BeLockDB and SaleWarn, 1 means true.
                                        try {
                                            MyApplication.setSaleMode(Integer.parseInt(params[1]));
                                        } catch (Exception ex) {
                                        }
                                    }
                                }
                            }
                            nStartIndex = sConfig.indexOf("BeLockDB");
                            if (nStartIndex != -1) {
                                nEndIndex = sConfig.indexOf("&", nStartIndex);
                                if (nEndIndex != -1) {
                                    tmpParam = sConfig.substring(nStartIndex, nEndIndex);
                                    params = tmpParam.split("=");
                                    if (params.length > 0) {
                                        try {
                                            MyApplication.setBeLockDB(Integer.parseInt(params[1]) == 1 ? true : false);
                                        } catch (Exception ex) {
                                        }
                                    }
                                }
                            }
                            nStartIndex = sConfig.indexOf("SaleWarn");
                            if (nStartIndex != -1) {
                                nEndIndex = sConfig.indexOf("&", nStartIndex);
                                if (nEndIndex != -1) {
                                    tmpParam = sConfig.substring(nStartIndex, nEndIndex);
                                    params = tmpParam.split("=");
                                    if (params.length > 0) {
                                        try {
                                            MyApplication.setSaleWarn(Integer.parseInt(params[1]) == 1 ? true : false);
                                        } catch (Exception ex) {
                                        }
                                    }
                                }
                            }
                            nStartIndex = sConfig.indexOf("JfMode");
                            if (nStartIndex != -1) {
                                nEndIndex = sConfig.indexOf("&", nStartIndex);
                                if (nEndIndex != -1) {
                                    tmpParam = sConfig.substring(nStartIndex, nEndIndex);
                                    params = tmpParam.split("=");
                                    if (params.length > 0) {
                                        try {
                                            MyApplication.setJfMode(Integer.parseInt(params[1]));
                                        } catch (Exception ex) {
                                        }
                                    }
                                }
                            }
                            // Both checks are plain substring tests. If both "Code=yes" and
                            // "Other=yes" appear, "other" wins because it is set last. If neither
                            // appears, the default input is not changed.
                            if (sConfig.indexOf("Code=yes") != -1) {
                                MyApplication.setDefaultInput("code");
                            }
                            if (sConfig.indexOf("Other=yes") != -1) {
                                MyApplication.setDefaultInput("other");
                            }
                            // Unlike the keys above, these four flags are reset to false whenever
                            // their exact "=true" or "=1" text is absent.
                            if (sConfig.indexOf("BePrcAdj=true") != -1) {
                                MyApplication.setPrcAdj(true);
                            } else {
                                MyApplication.setPrcAdj(false);
                            }
                            if (sConfig.indexOf("DbStep=1") != -1) {
                                MyApplication.setDbStep(true);
                            } else {
                                MyApplication.setDbStep(false);
                            }
                            if (sConfig.indexOf("ResHn=1") != -1) {
                                MyApplication.setSaleByRCode(true);
                            } else {
                                MyApplication.setSaleByRCode(false);
                            }
                            if (sConfig.indexOf("OrderChk=1") != -1) {
                                MyApplication.setSaleOrderAudit(true);
                            } else {
                                MyApplication.setSaleOrderAudit(false);
                            }
                        }


                    }
                });

    }

    /**
     * Asks the server for stock-move bills waiting for the current base and department. If any
     * exist, it opens the confirmation screen with them; a loading dialog is shown while the
     * request runs.
     */
    private void CheckRemoveBill() {

        // The loading dialog is a bare Dialog with a custom layout and transparent window; the
        // user can cancel it.
        final Dialog pd = new Dialog(this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView tv = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        tv.setText("卖力加载中");
        if(restService == null){
            restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        }
        // Uses the shared ticket-bearing client, so it must run after restService has been set up
        // with a valid session.
        restService.getService().getResMoveBillMList(MyApplication.getBaseName(), MyApplication.getDeptID()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<List<CKT_BillM_Remove>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // show is wrapped because the activity may no longer be able to show
                        // windows when the subscription starts; in that case the dialog is
                        // skipped.
                        try {
                            pd.show();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // The dialog is dismissed on both completion and error, so it never stays
                        // on screen after the request ends.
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
                            } catch (Exception ex) {
                            }
                        }
                    }

                    @Override
                    public void onNext(List<CKT_BillM_Remove> billmList) {
                        // An empty or null list means nothing is pending, and no screen opens.
                        if (billmList == null || billmList.size() == 0) {
                            return;
                        }
                        // Builds "id,warehouse" pairs joined by ";". Example: bills A in W1 and B
                        // in W2 give "A,W1;B,W2", passed as the "billid" extra.
                        String billids = "";
                        for (int i = 0; i < billmList.size(); i++) {
                            if (i != 0) {
                                billids += ";";
                            }
                            billids = billids + billmList.get(i).BillID + "," + billmList.get(i).TWareHouseName;
                        }
                        Intent intent = new Intent(MainActivity.this, ResMoveConfirmActivity.class);
                        intent.putExtra("billid", billids);
                        startActivity(intent);
                    }
                });

    }


    /**
     * Unlike the branch at the top of initData, this does not finish the main screen, so it
     * remains in the back stack.
     */
    private void gotoInputClientId() {
        Intent intent = new Intent(MainActivity.this, ClientIDInputActivity.class);
        startActivity(intent);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each menu action opens a screen on top of this one, except Exit, which ends the process.
        // The call still falls through to the superclass result.
        switch (item.getItemId()) {
            case R.id.mi_ChangeOperator:
                Intent changeAccountIntent = new Intent(MainActivity.this, LoginActivity.class);
                startActivity(changeAccountIntent);
                break;
            case R.id.mi_ChangeAccount:
                Intent intent = new Intent(MainActivity.this, AccountActivity.class);
                // The "flag" extra tells AccountActivity it was opened from this menu.
                intent.putExtra("flag", true);
                startActivity(intent);
                break;
            // Finishes every tracked activity and then ends the process, the same as the second
            // back press in exit.
            case R.id.mi_Exit:
                ActivityCollector.finishAll();
                System.exit(0);
                break;
            case R.id.mi_about:
                final Intent aboutIntent = new Intent(MainActivity.this, AboutActivity.class);
                startActivity(aboutIntent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed to the two-step exit, and the superclass is skipped for it; other
        // keys keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // isExit is static, so the two-press window is shared by every instance of this activity.
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次退出", Toast.LENGTH_SHORT).show();
            // Schedules the reset at 2000 ms; a second press before it arrives takes the exit
            // branch below.
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            // Finishes all activities tracked by ActivityCollector, then ends the process.
            ActivityCollector.finishAll();
            System.exit(0);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Starts PushSmsService; the view argument is not read, so Init passes null.
     */
    public void openKFService(View view){
        Intent intent = new Intent(this,PushSmsService.class);
        startService(intent);
    }
}
