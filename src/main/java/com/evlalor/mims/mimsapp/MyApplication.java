/*
 * Application object that sets up shared services at startup and exposes the app's settings as
 * static getters and setters over PreferenceUtils. onCreate initialises the LitePal database,
 * records the instance and the application context, creates a shared Gson, and connects a printer
 * service on one device brand. Most static accessors read or write a single preference key through
 * the instance returned by getInstance. The password is stored as a salted PBKDF2 hash and checked
 * by recomputing that hash, and exit finishes the activities in mList before ending the process.
 */
package com.evlalor.mims.mimsapp;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.gson.Gson;
import com.evlalor.mims.mimsapp.bean.AppConfigBean;
import com.evlalor.mims.mimsapp.util.AidlUtil;
import com.evlalor.mims.mimsapp.util.PreferenceUtils;
import com.evlalor.mims.mimsapp.util.SystemUtil;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.litepal.LitePal;

public class MyApplication extends MultiDexApplication {
  /**
   * Holds the activities that exit will finish; removeActivity takes entries out of it.
   */
  private List<Activity> mList = new LinkedList<Activity>();
  private static MyApplication mInstance;
  private static Context mContext; //全局上下文
  private static Gson gson;  //gson解析
  /**
   * Kept only in memory, not in preferences, so it resets when the process ends.
   */
  private List<WareHouseInfo> mFilterWareHouseList = new ArrayList<>(); //即时库存ZB列表

  public static Gson getGson() {
    return gson;

  }

  public static Context getContext() {
    return mContext;
  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // MultiDex must be installed here, before onCreate, so classes in secondary dex files can be
    // loaded.
    MultiDex.install(this);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // LitePal is given the application here, so its database is available to the rest of the app.
    LitePal.initialize(this);
    mInstance = this;
    mContext = getApplicationContext();
    // One Gson is created here and shared through getGson, which returns null before onCreate has
    // run.
    gson = new Gson();
    getSharedPreferences("setting", Context.MODE_PRIVATE);
    // The printer service is connected only when the brand reported by SystemUtil equals this
    // exact, case-sensitive name.
    if ("SUNMI".equals(SystemUtil.getDeviceBrand())){
      //连接打印服务
      AidlUtil.getInstance().connectPrinterService(this);
    }
  }


  public synchronized static MyApplication getInstance() {
    // Returns the instance stored by onCreate; a new object is constructed only if none has been
    // stored yet.
    if (null == mInstance) {
      mInstance = new MyApplication();
    }
    return mInstance;
  }

  public static String getSex() {
    return PreferenceUtils.getString(getInstance(), "SEX", "");
  }

  public static void setSex(String sex) {
    PreferenceUtils.setString(getInstance(), "SEX", sex);

  }

  public static String getDuty() {
    return PreferenceUtils.getString(getInstance(), "DUTY", "");
  }

  public static void setDuty(String duty) {
    PreferenceUtils.setString(getInstance(), "DUTY", duty);

  }

  public static String getCorpSign() {
    return PreferenceUtils.getString(getInstance(), "CORPSIGN", "");
  }

  public static void setCorpSign(String sign) {
    PreferenceUtils.setString(getInstance(), "CORPSIGN", sign);

  }


  public enum eSort {
    Number, Money, Cost, Profit, NumberDesc, MoneyDesc, CostDesc, ProfitDesc, LPrice, LPriceDesc, KPrice,
    KPriceDesc, Age, AgeDesc, ResID, ResIDDesc, WareHouse, WareHouseDesc, Percent, PercentDesc, Avarage,
    AvarageDesc, Provider, ProviderDesc
  }

  /**
   * Stored values 60 and 61 are mapped explicitly, and any other value is used as an ordinal,
   * which matches what setSoftVersion writes. For example, stored 0 gives LIANSUO, 1 gives FENXIAO
   * and 61 gives LIANSUO; when nothing is stored, the default 0 gives LIANSUO.
   */
  public static enumSoftVersion getSoftVersion() {
    int version = PreferenceUtils.getInt(getInstance(), "verofprogram", 0);
    if (version == 60) {
      return enumSoftVersion.FENXIAO;
    } else if (version == 61) {
      return enumSoftVersion.LIANSUO;
    } else {
      return enumSoftVersion.values()[version];
    }
  }

  public enum enumSoftVersion {
    LIANSUO, FENXIAO
  }

  /**
   * Stores the ordinal, so reordering enumSoftVersion changes the meaning of values already saved.
   */
  public static void setSoftVersion(enumSoftVersion version) {
    PreferenceUtils.setInt(getInstance(), "verofprogram", version.ordinal());
  }

  public static String getVersionOfData() {
    return PreferenceUtils.getString(getInstance(), "verofdata", "");
  }

  public static void setVersionOfData(String verofdata) {
    PreferenceUtils.setString(getInstance(), "verofdata", verofdata);
  }

  public static boolean isSaleWarn() {
    return PreferenceUtils.getBoolean(getInstance(), "SaleWarn", false);
  }

  public static void setSaleWarn(boolean sale) {
    PreferenceUtils.setBoolean(getInstance(), "SaleWarn", sale);
  }

  /**
   * 开单能否按照不同的零售组手工成交
   */
  public static boolean isSaleByRCode() {
    return PreferenceUtils.getBoolean(getInstance(), "SaleOtherRCode", false);
  }

  public static void setSaleByRCode(boolean salebyrcode) {
    PreferenceUtils.setBoolean(getInstance(), "SaleOtherRCode", salebyrcode);
  }

  /**
   * 销售订单是否需要审核
   */
  public static boolean isSaleOrderAudit() {
    return PreferenceUtils.getBoolean(getInstance(), "SaleOrderAudit", false);
  }

  public static void setSaleOrderAudit(boolean saleorderaudit) {
    PreferenceUtils.setBoolean(getInstance(), "SaleOrderAudit", saleorderaudit);
  }

  /**
   * 即时库存ZB过滤列表
   */
  public void setFilterWareHouseList(List<WareHouseInfo> wareHouseList) {
    // Keeps the caller's list object itself, so later changes the caller makes to that list show
    // up here.
    mFilterWareHouseList = wareHouseList;
  }

  public List<WareHouseInfo> getFilterWareHouseList() {
    return mFilterWareHouseList;
  }

  public static boolean isDbStep() {
    return PreferenceUtils.getBoolean(getInstance(), "DbStep", false);
  }

  public static void setDbStep(boolean dbstep) {
    PreferenceUtils.setBoolean(getInstance(), "DbStep", dbstep);
  }

  /**
   * 成交单是否强制可以调价
   */
  public static boolean isPrcAdj() {
    return PreferenceUtils.getBoolean(getInstance(), "BePrcAdj", false);
  }

  public static void setPrcAdj(boolean bePrcAdj) {
    PreferenceUtils.setBoolean(getInstance(), "BePrcAdj", bePrcAdj);
  }

  /**
   * 是否锁定本地数据库
   */
  public static boolean isBeLockDB() {
    // Defaults to true, so the database counts as locked until this is set otherwise.
    return PreferenceUtils.getBoolean(getInstance(), "BeLockDB", true);
  }

  public static void setBeLockDB(boolean beLock) {
    PreferenceUtils.setBoolean(getInstance(), "BeLockDB", beLock);
  }

  /**
   * 预约开单模式2
   */
  public static boolean isSale2() {
    // Defaults to true when the key has never been written.
    return PreferenceUtils.getBoolean(getInstance(), "PREBILLMODE", true);
  }

  public static void setSale2(boolean saleMode2) {
    PreferenceUtils.setBoolean(getInstance(), "PREBILLMODE", saleMode2);
  }

  /**
   * SaleMode
   */
  public static int getSaleMode() {
    // Returns 3 when no mode has been saved.
    return PreferenceUtils.getInt(getInstance(), "SaleMode", 3);
  }

  public static void setSaleMode(int value) {
    PreferenceUtils.setInt(getInstance(), "SaleMode", value);
  }

  /**
   * OnlyDept 销售单据按部门过滤
   */
  public static boolean isOnlyDept() {
    return PreferenceUtils.getBoolean(getInstance(), "OnlyDept", false);
  }

  public static void setOnlyDept(boolean onlyDept) {
    PreferenceUtils.setBoolean(getInstance(), "OnlyDept", onlyDept);
  }


  /**
   * 小票模式
   */
  public static String getTicket() {
    return PreferenceUtils.getString(getInstance(), "TICKET", "");
  }

  public static void setTicket(String value) {
    PreferenceUtils.setString(getInstance(), "TICKET", value);
  }

  /**
   * 已选中的功能项
   */
  public static String getSelectFunc() {
    return PreferenceUtils.getString(getInstance(), "selectedfunc", "");
  }

  public static void setSelectFunc(String value) {
    PreferenceUtils.setString(getInstance(), "selectedfunc", value);
  }

  /**
   * 是否系统维护状态
   */
  public static boolean isSysState() {
    return PreferenceUtils.getBoolean(getInstance(), "SYSSTATE", false);
  }

  public static void setSysState(boolean sysState) {
    PreferenceUtils.setBoolean(getInstance(), "SYSSTATE", sysState);
  }

  /**
   * 积分设置
   */
  public static int getJfMode() {
    return PreferenceUtils.getInt(getInstance(), "JfMode", 0);
  }

  public static void setJfMode(int jfMode) {
    PreferenceUtils.setInt(getInstance(), "JfMode", jfMode);
  }




  /**
   * 积分是否参与打折返点
   */
  public static boolean isJiFenCtrl() {
    return PreferenceUtils.getBoolean(getInstance(), "JIFENCTRL", false);
  }

  public static void setmJiFenCtrl(boolean jiFenCtrl) {
    PreferenceUtils.setBoolean(getInstance(), "JIFENCTRL", jiFenCtrl);
  }

  public static String getDZServerUrl() {
    return "http://clientcheck.mims-server.example/";
  }

  public static String getUpdateServerUrl() {
    return "http://demo.mims-update.example/";
  }

  public static String getServerUrl() {
    // The host is built from the lowercased client ID, so "ABC" and "abc" reach the same server.
    // An ID that Common.isEmpty reports as empty falls back to a fixed default host.
    String clientID = getDZClientID();
    if (Common.isEmpty(clientID)) {
      return "http://demo.mims-server.example/";
    }
    return "http://" + clientID.toLowerCase() + ".mims-server.example/";
  }


  /**
   * 员工权限
   *
   */
  public static String getPrivilege() {
    // Defaults to "0" when no privilege string is stored.
    return PreferenceUtils.getString(getInstance(), "PRIVILIGE", "0");
  }
  public static void setPrivilege(String value) {
    PreferenceUtils.setString(getInstance(), "PRIVILIGE", value);
  }

  /**
   * 部门id
   *
   */
  public static String getDeptID() {
    return PreferenceUtils.getString(getInstance(), "deptid", "");
  }
  public static void setDeptID(String value) {
    PreferenceUtils.setString(getInstance(), "deptid", value);
  }

  /**
   * 默认输入类型
   *
   */
  public static boolean isDefaultInputCode(){
    // True when the stored type is "code" or when nothing is stored, because the default is
    // "code"; any other value gives false.
    return PreferenceUtils.getString(getInstance(), "InputType", "code").equals("code");
  }

  public static void setDefaultInput(String value){
    PreferenceUtils.setString(getInstance(),"InputType",value);
  }


  /**
   * 部门名称
   *
   */
  public static String getDeptName() {
    return PreferenceUtils.getString(getInstance(), "deptname", "");
  }
  public static void setDeptName(String value) {
    PreferenceUtils.setString(getInstance(), "deptname", value);
  }

  /**
   * 品牌名称
   *
   */
  public static void setBaseName(String value) {
    PreferenceUtils.setString(getInstance(), "BASENAME", value);
  }

  public static String getBaseName() {
    return PreferenceUtils.getString(getInstance(), "BASENAME", "");
  }

  /**
   * 客户端ID（用户名）
   *
   */
  public static void setDZClientID(String value){
    PreferenceUtils.setString(getInstance(),"DZClientID",value);
  }
  public static String getDZClientID(){
    return PreferenceUtils.getString(getInstance(),"DZClientID","");
  }

  /**
   * 账号
   *
   */
  public static String getUserId_2() {
    return PreferenceUtils.getString(getInstance(), "emplid", "");
  }
  public static void setUserId(String value) {
    PreferenceUtils.setString(getInstance(), "emplid", value);
  }

  /**
   * 姓名
   *
   */
  public static String getUserName() {
    return PreferenceUtils.getString(getInstance(), "emplname", "");
  }
  public static void setUserName(String value) {
    PreferenceUtils.setString(getInstance(), "emplname", value);
  }

  /**
   * password: kept as "salt:hash" (PBKDF2, both Base64), never as the plain text
   *
   */
  public static String getPwd() {
    // Returns the stored salt:hash string, not the password itself; use isPwd to check a password.
    return PreferenceUtils.getString(getInstance(), "PASSWORD", "");
  }
  public static void setPwd(String value) {
    // A new 16-byte random salt is drawn on every call, so saving the same password twice stores
    // different strings.
    byte[] salt = new byte[16];
    new SecureRandom().nextBytes(salt);
    PreferenceUtils.setString(getInstance(), "PASSWORD", Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + hashPwd(salt, value));
  }
  /**
   * Splits the stored value at the colon and rehashes the candidate with the saved salt. Standard
   * Base64 never contains a colon, so a value written by setPwd splits into exactly two parts. An
   * empty or unset value splits into one part, and the check returns false.
   */
  public static boolean isPwd(String value) {
    String[] saved = getPwd().split(":");
    return saved.length == 2 && saved[1].equals(hashPwd(Base64.decode(saved[0], Base64.NO_WRAP), value));
  }
  private static String hashPwd(byte[] salt, String value) {
    try {
      // Uses PBKDF2 with HMAC-SHA1, 10000 iterations and a 256-bit key; these parameters must stay
      // the same, or stored hashes will stop matching.
      byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
              .generateSecret(new PBEKeySpec(value.toCharArray(), salt, 10000, 256)).getEncoded();
      return Base64.encodeToString(hash, Base64.NO_WRAP);
    } catch (GeneralSecurityException e) {
      // A missing algorithm is wrapped as an unchecked exception, so setPwd and isPwd throw
      // instead of returning.
      throw new IllegalStateException(e);
    }
  }

  /**
   * enterName
   *
   */
  public static String getEnterName() {
    return PreferenceUtils.getString(getInstance(), "ENTERNAME", "");
  }
  public static void setEnterName(String value) {
    PreferenceUtils.setString(getInstance(), "ENTERNAME", value);
  }


  /**
   * app默认配置
   *
   */
  public static String getAppConfig() {
    return PreferenceUtils.getString(getInstance(), "AppConfig", "");
  }

  /**
   * Returns null when the stored JSON cannot be parsed, so callers must check the result.
   */
  public static AppConfigBean getAppConfigObj(){
    String strConfig = getAppConfig();
    AppConfigBean bean;
    try {
      bean = MyApplication.getGson().fromJson(strConfig, AppConfigBean.class);
    }catch (Exception e){
      bean=null;
    }
    return bean;
  }

  public static void setAppConfig(String value) {
    PreferenceUtils.setString(getInstance(), "AppConfig", value);
  }

  public void exit() {
    try {
      // Finishes each activity in the list that is not already finishing; an exception stops the
      // loop and is only printed.
      for (Activity activity : mList) {

        if (activity != null)

          if (!activity.isFinishing()) {
            activity.finish();
          }
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {

      // Placed in finally, so the process ends whether or not finishing the activities succeeded.
      System.exit(0);

    }
    mList.clear();
  }


  public void removeActivity(Activity a) {

    mList.remove(a);
  }


  public MyApplication() {
  }

  /**
   * 内存不足时触发垃圾回收
   */

  @Override
  public void onLowMemory() {
    super.onLowMemory();

    // Only asks the runtime to run a garbage collection; no caches are cleared here.
    System.gc();
  }


}
