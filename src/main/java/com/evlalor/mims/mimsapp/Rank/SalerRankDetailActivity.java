/*
 * Shows the sales lines of one salesperson, taken from the HANDID extra, over a date range, either
 * as raw bill lines or merged per ResID, with a totals footer. initData reads the intent extras
 * and the saved sum-mode flag, then calls Search. The options screen opened from tv_Right returns
 * new filters through onActivityResult, which saves the mode and calls Search again. Search runs
 * the REST query on an IO thread, and onNext on the main thread rebuilds myData, the adapter, the
 * click handler and the footer each time. CPrice, Lirun, kPrice and YjLirun are shown as "**"
 * unless the system state flag or a matching privilege code allows them.
 */
package com.evlalor.mims.mimsapp.Rank;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.MainActivity;
import com.evlalor.mims.mimsapp.Model.SalerRankDetail;
import com.evlalor.mims.mimsapp.MyAdapter;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.activity.bill.SKBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.SRBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.XHBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.XSBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.XTBillActivity;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;
import com.evlalor.mims.mimsapp.util.PreferenceUtils;
import com.evlalor.mims.mimsapp.util.StringUtils;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SalerRankDetailActivity extends BaseActivity {

    public MyApplication myApp;
    public RestService2 restService;
    private ListView listView;
    /**
     * Set once in initData; the options screen never changes it, so every search is for the same
     * salesperson.
     */
    private String mHandID="";

    /**
     * myData backs the adapter: in sum mode it is cleared and refilled with merged rows, and in
     * detail mode it is replaced by the server list.
     */
    private MyAdapter<SalerRankDetail> myAdapter=null;
    private List<SalerRankDetail> myData = new ArrayList<SalerRankDetail>();
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Right)
    TextView tvRight;

    /**
     * False means the options screen turned the date filter off; mStartDate and mEndDate still
     * keep the picked dates so they can be sent back to that screen.
     */
    private boolean mbDate=true;
    private String mStartDate="",mEndDate="",mKey="",mDeptID="",mClassID="",mWareHouseID="";
    /**
     * Matched in onActivityResult to recognise results from SalerRankDetailOptionActivity.
     */
    private static int REQUEST_CODE =3;
    /**
     * Footer totals: each onNext resets them to zero and then sums them over the raw server list.
     */
    private BigDecimal mnNum=new BigDecimal(0),mnMoney=new BigDecimal(0),mCPrice=new BigDecimal(0),mProfit=new BigDecimal(0);
    private BigDecimal mYJProfit=new BigDecimal(0),mGrade=new BigDecimal(0);

    public boolean mbSumMode=true; //是否汇总模式，否的话为明细模式
    /**
     * Preference key that keeps the chosen mode across launches; initData reads it and
     * onActivityResult writes it.
     */
    private String LOCALSTORE_SUMMODE="Rank_SalerDetail_SumMode";

    @Override
    protected int initContentView() {
        return R.layout.activity_saler_rank_detail;
    }

    @Override
    protected void initData() throws ParseException {
        String name=getIntent().getStringExtra("HANDNAME");

        mainTitle.setText(name+"销售明细");

        // The mode comes from the last saved options choice, and the title gets its longer form
        // when it is on.
        mbSumMode=PreferenceUtils.getBoolean(this,LOCALSTORE_SUMMODE);

        if(mbSumMode){
            mainTitle.setText(name+"销售明细汇总");
        }

        tvRight.setVisibility(View.VISIBLE);
        mHandID=getIntent().getStringExtra("HANDID");

        myApp = (MyApplication) getApplication();
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());

        listView=findViewById(R.id.lv_resdetail);

        // A missing or empty start date falls back to DateTimeUtil.getFirstDate, and a missing end
        // date falls back to today.
        mStartDate= getIntent().getStringExtra("startdate");
        if(TextUtils.isEmpty(mStartDate)) {
            mStartDate = DateTimeUtil.getFirstDate();
        }
        mEndDate= getIntent().getStringExtra("enddate");
        if(TextUtils.isEmpty(mEndDate)) {
            mEndDate = DateTimeUtil.getToday();
        }

        // In the LIANSUO version, a user limited to one department is pinned to their own DeptID;
        // otherwise the department filter starts empty.
        if(MyApplication.getSoftVersion()== MyApplication.enumSoftVersion.LIANSUO){
            if(MyApplication .isOnlyDept()){
                mDeptID= MyApplication.getDeptID();
            }
        }
        mClassID=getIntent().getStringExtra("classid");
        mKey=getIntent().getStringExtra("key");
        // The first query uses these dates directly, since mbDate starts true.
        Search(mWareHouseID,mDeptID,mClassID,mHandID,mStartDate,mEndDate,mKey);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a result from the options screen carrying its RESULT_CODE is handled; any other
        // result leaves the filters and the list unchanged.
        if (requestCode == REQUEST_CODE && resultCode == SalerRankDetailOptionActivity.RESULT_CODE) {
            Bundle bd = data.getExtras();
            mbDate=bd.getBoolean("datechecked",true);
            mStartDate=bd.getString("startdate");
            mEndDate=bd.getString("enddate");

            mKey=bd.getString("key","");
            String strStartDate=mStartDate;
            String strEndDate=mEndDate;
            // With the date filter off, the query gets the MINDATE to MAXDATE bounds, while the
            // fields keep the picked dates for the next visit to the options screen.
            if(!mbDate){
                strStartDate= DateTimeUtil.MINDATE;
                strEndDate= DateTimeUtil.MAXDATE;
            }
            if(MyApplication.getSoftVersion()== MyApplication.enumSoftVersion.LIANSUO){
                // A department chosen on the options screen is applied only for users who are not
                // pinned, so the department set in initData cannot be replaced.
                if(!MyApplication .isOnlyDept()){
                    mDeptID=bd.getString("deptid","");
                }
            }
            mClassID=bd.getString("classid","");

            mbSumMode=bd.getBoolean("SUMMODE", true);

            // The mode is saved before searching, so the next launch opens in the same mode.
            PreferenceUtils.setBoolean(this,LOCALSTORE_SUMMODE,mbSumMode);
            if(mbSumMode){
                mainTitle.setText("营业员排行明细汇总");
            }
            else {
                mainTitle.setText("营业员排行明细");
            }


            Search(mWareHouseID,mDeptID,mClassID,mHandID,strStartDate,strEndDate,mKey);

        }

    }


    /**
     * Each call builds its own loading dialog and passes the parameters in order, after the base
     * name, to getSalerRankDetailList; the list arrives in onNext.
     */
    public void Search(String strWareHouseID,String strDeptID,String strClassID,String strHandID,String strStartDate,String strEndDate,String strKeyword){
        final Dialog pd = new Dialog(this,R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        // The dialog can be cancelled, which only hides it; the request continues and onNext still
        // runs.
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");

        restService.getService().getSalerRankDetailList(MyApplication.getBaseName(),strWareHouseID,strDeptID,strClassID,strHandID,strStartDate,strEndDate,strKeyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<SalerRankDetail>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Any exception from showing the dialog is ignored, so it cannot reach the
                        // subscriber's error path.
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
                            } catch (Exception em) {
                            }
                        }

                        // Falls back to fixed text when the throwable or its message is null.
                        String errMessage = "查询失败";
                        if ((e != null) && (e.getMessage() != null)) {
                            errMessage = e.getMessage();
                        }
                        Toast.makeText(SalerRankDetailActivity.this, errMessage, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(List<SalerRankDetail> list) {
                        String strPrivilige = MyApplication.getPrivilege();

                        // Resetting here keeps a repeated search from adding to the totals of the
                        // previous one.
                        mnNum=new BigDecimal(0);
                        mnMoney=new BigDecimal(0);
                        mCPrice=new BigDecimal(0);
                        mProfit=new BigDecimal(0);
                        mYJProfit=new BigDecimal(0);
                        mGrade=new BigDecimal(0);

                        // An empty list still runs the code below, which empties the list and
                        // shows zero totals.
                        if(list.size()==0){
                            Toast.makeText(SalerRankDetailActivity.this, "没有查询到相关信息！", Toast.LENGTH_LONG).show();
                        }

                        // Rows are merged by ResID. For example, two rows for ResID "A" with
                        // Number 2 and 3 and Lirun null and 4 become one row with Number 5 and
                        // Lirun 4. Number, Money and kPrice are added directly, while Lirun and
                        // CPrice go through addNullable.
                        if(mbSumMode){
                            Map<String,SalerRankDetail> mapSaler=new HashMap<String,SalerRankDetail>();
                            for (SalerRankDetail saler : list) {
                                SalerRankDetail tmpSaler;
                                if (mapSaler.containsKey(saler.getResID())){
                                    tmpSaler=mapSaler.get(saler.getResID());

                                    tmpSaler.setNumber(tmpSaler.getNumber().add(saler.getNumber()));
                                    tmpSaler.setMoney(tmpSaler.getMoney().add(saler.getMoney()));
                                    tmpSaler.setLirun(addNullable(tmpSaler.getLirun(), saler.getLirun()));
                                    tmpSaler.setCPrice(addNullable(tmpSaler.getCPrice(), saler.getCPrice()));
                                    tmpSaler.setkPrice(tmpSaler.getkPrice().add(saler.getkPrice()));

                                }
                                else
                                {
                                    // The first row for a ResID is copied into a new object, so
                                    // later additions never change the server rows. Fields not
                                    // copied here, such as BillID, WareHouseID, YjLirun and sPerc,
                                    // stay as a new SalerRankDetail has them.
                                    tmpSaler=new SalerRankDetail();
                                    tmpSaler.setResID(saler.getResID());
                                    tmpSaler.setResName(saler.getResName());
                                    tmpSaler.setNumber(saler.getNumber());
                                    tmpSaler.setMoney(saler.getMoney());
                                    tmpSaler.setLirun(saler.getLirun());
                                    tmpSaler.setCPrice(saler.getCPrice());
                                    tmpSaler.setkPrice(saler.getkPrice());
                                }

                                // Every merged row has its BuildDate cleared.
                                tmpSaler.setBuildDate("");

                                mapSaler.put(saler.getResID(),tmpSaler);
                            }

                            // Row order follows HashMap iteration, not the server's order.
                            myData.clear();
                            for (SalerRankDetail value: mapSaler.values()){
                                myData.add(value);
                            }

                        }
                        else{
                            // The server list itself becomes the backing list; the cast when the
                            // adapter is built needs it to be an ArrayList.
                            myData=list;
                        }


                        // Totals are summed over the raw server list in both modes, so the footer
                        // matches the unmerged rows. Number, Money and sPerc are added without
                        // null checks, while a null CPrice, Lirun or YjLirun is skipped.
                        for (SalerRankDetail saler : list) {
                            mnNum=mnNum.add(saler.getNumber());
                            mnMoney=mnMoney.add(saler.getMoney());

                            if(saler.getCPrice()!=null){
                                mCPrice=mCPrice.add(saler.getCPrice());
                            }
                            if(saler.getLirun()!=null){
                                mProfit=mProfit.add(saler.getLirun());
                            }
                            if(saler.getYjLirun()!=null){
                                mYJProfit=mYJProfit.add(saler.getYjLirun());
                            }
                            mGrade=mGrade.add(saler.getsPerc());
                        }

                        // A new adapter is built over myData on every search.
                        myAdapter = new MyAdapter<SalerRankDetail>((ArrayList<SalerRankDetail>) myData, R.layout.item_saler_rank_detail) {
                            @Override
                            public void bindView(ViewHolder holder, SalerRankDetail obj) {
                                String tmpResName=obj.getResName();

                                // The name falls back to ResID when ResName is empty.
                                holder.setText(R.id.tv_salerrank_name, StringUtils.isEmpty(tmpResName)? obj.getResID(): tmpResName);
                                holder.setText(R.id.tv_WareHouseName, obj.getWareHouseID());
                                holder.setText(R.id.tv_salerrank_number, Common.ZeroFormat(obj.getNumber()));
                                holder.setText(R.id.tv_salerrank_money, Common.ZeroFormat(obj.getMoney()));

                                String strCPrice = "**";
                                String strLirun = "**";
                                String strKPrice = "**";
                                String strYJLirun = "**";

                                // With isSysState, all four values are shown. Otherwise each one
                                // is shown only if the privilege string contains its code:
                                // SHOW_CHENGBEN for CPrice, SHOW_KPRICE for both kPrice and
                                // YjLirun, and SHOW_LIRUN for Lirun.
                                if(MyApplication.isSysState()){
                                    strCPrice = Common.ZeroFormat(obj.getCPrice());
                                    strLirun = Common.ZeroFormat(obj.getLirun());
                                    strKPrice = Common.ZeroFormat(obj.getkPrice());
                                    strYJLirun = Common.ZeroFormat(obj.getYjLirun());
                                }
                                else {
                                    if (strPrivilige.indexOf(MainActivity.SHOW_CHENGBEN)!=-1){
                                        strCPrice = Common.ZeroFormat(obj.getCPrice());
                                    }

                                    if (strPrivilige.indexOf(MainActivity.SHOW_KPRICE)!=-1){
                                        strKPrice = Common.ZeroFormat(obj.getkPrice());
                                        strYJLirun = Common.ZeroFormat(obj.getYjLirun());
                                    }

                                    if (strPrivilige.indexOf(MainActivity.SHOW_LIRUN)!=-1){
                                        strLirun = Common.ZeroFormat(obj.getLirun());
                                    }
                                }


                                holder.setText(R.id.tv_CPrice, strCPrice);
                                holder.setText(R.id.tv_KPrice, strKPrice);
                                holder.setText(R.id.tv_Profit, strLirun);
                                holder.setText(R.id.tv_yjProfit, strYJLirun);
                                holder.setText(R.id.tv_Grade, Common.ZeroFormat(obj.getsPerc()));
                            }
                        };
                        listView.setAdapter(myAdapter);

                        // The listener is set again on each search and reads mbSumMode at click
                        // time.
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                SalerRankDetail objSelect =(SalerRankDetail) listView.getItemAtPosition(position);
                                if(objSelect==null) return;

                                // A merged row has no single bill to open, so only a toast is
                                // shown.
                                if(mbSumMode){
                                    ToastUtils.showLong(SalerRankDetailActivity.this,"汇总模式不显示明细");
                                }
                                else{
                                    String strBillID=objSelect.getBillID();
                                    // The bill-ID prefix picks the bill screen, which gets the ID
                                    // as "billid"; an ID with none of the five prefixes opens
                                    // nothing.
                                    if(strBillID.startsWith("XS")){
                                        Intent detail = new Intent(SalerRankDetailActivity.this, XSBillActivity.class);
                                        detail.putExtra("billid", strBillID);
                                        startActivity(detail);
                                    }
                                    else if(strBillID.startsWith("XH")){
                                        Intent detail = new Intent(SalerRankDetailActivity.this, XHBillActivity.class);
                                        detail.putExtra("billid", strBillID);
                                        startActivity(detail);
                                    }
                                    else if(strBillID.startsWith("XT")){
                                        Intent detail = new Intent(SalerRankDetailActivity.this, XTBillActivity.class);
                                        detail.putExtra("billid", strBillID);
                                        startActivity(detail);
                                    }
                                    else if(strBillID.startsWith("SK")){
                                        Intent detail = new Intent(SalerRankDetailActivity.this, SKBillActivity.class);
                                        detail.putExtra("billid", strBillID);
                                        startActivity(detail);
                                    }
                                    else if(strBillID.startsWith("SR")){
                                        Intent detail = new Intent(SalerRankDetailActivity.this, SRBillActivity.class);
                                        detail.putExtra("billid", strBillID);
                                        startActivity(detail);
                                    }
                                }

                            }
                        });

                        // The footer uses the same privilege rules as the rows; its third masked
                        // total, mYJProfit, is gated by SHOW_KPRICE.
                        String strCPrice = "**";
                        String strLirun = "**";
                        String strKPrice = "**";

                        if(MyApplication.isSysState()){
                            strCPrice = Common.ZeroFormat(mCPrice);
                            strLirun = Common.ZeroFormat(mProfit);
                            strKPrice = Common.ZeroFormat(mYJProfit);
                        }
                        else {
                            if (strPrivilige.indexOf(MainActivity.SHOW_CHENGBEN)!=-1){
                                strCPrice = Common.ZeroFormat(mCPrice);
                            }

                            if (strPrivilige.indexOf(MainActivity.SHOW_KPRICE)!=-1){
                                strKPrice = Common.ZeroFormat(mYJProfit);
                            }

                            if (strPrivilige.indexOf(MainActivity.SHOW_LIRUN)!=-1){
                                strLirun = Common.ZeroFormat(mProfit);
                            }
                        }

                        TextView tv_Sum=(TextView)findViewById(R.id.tv_sum);
                        // Number, Money and the mGrade sum are always shown, whatever the
                        // privileges.
                        tv_Sum.setText("合计：个数："+ Common.ZeroFormat(mnNum)+" 金额："+Common.ZeroFormat(mnMoney)+" 成本："+strCPrice+" 利润："+strLirun+" 议价利润："+strKPrice+" 分值："+Common.ZeroFormat(mGrade));


                    }
                });
    }

    /**
     * Adds two values where either may be null; a null value is skipped.
     */
    private static BigDecimal addNullable(BigDecimal a, BigDecimal b) {
        // Returns null only when both values are null; for example, (3, 4) gives 7 and (null, 4)
        // gives 4.
        if (a == null) return b;
        if (b == null) return a;
        return a.add(b);
    }

    /**
     * Both back views close the screen; tv_Right opens the options screen and waits for its
     * result.
     */
    @OnClick({R.id.tv_back, R.id.rl_back, R.id.tv_Right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.rl_back:
                finish();
                break;

            case R.id.tv_Right:
                // Sends the picked dates, not the MINDATE/MAXDATE bounds, together with the
                // current mode, so the options screen opens on the last state.
                Intent intent = new Intent(this, SalerRankDetailOptionActivity.class);
                intent.putExtra("deptid", mDeptID); //将当前的值传给高级选项界面
                intent.putExtra("classid", mClassID);
                intent.putExtra("datechecked", mbDate); //将当前的值传给高级选项界面
                intent.putExtra("startdate", mStartDate);
                intent.putExtra("enddate",mEndDate);
                intent.putExtra("key", mKey);
                intent.putExtra("SUMMODE",mbSumMode);
                startActivityForResult(intent, REQUEST_CODE);  //REQUEST_CODE是为了识别信息来源
                break;
        }
    }
}
