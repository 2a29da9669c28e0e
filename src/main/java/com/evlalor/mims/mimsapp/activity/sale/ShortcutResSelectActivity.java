/*
 * Lets the user pick products and quantities from a list fetched from the server, and returns the
 * picks as JSON to the activity that started it. initData reads the intent extras and attaches a
 * live text filter to the key field, then calls Search. Search fetches the list on an IO thread
 * and hands it to Init on the main thread. Init fills myOrigData with every permitted item and
 * myData with the rows the adapter shows, and builds the adapter on its first call only. Plus and
 * minus buttons change each item's count within zero and its stock; confirming returns every shown
 * item with a count above zero.
 */
package com.evlalor.mims.mimsapp.activity.sale;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.MainActivity;
import com.evlalor.mims.mimsapp.Model.SYST_Res;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.QuickAdapter;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.math.RoundingMode;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShortcutResSelectActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Right)
    TextView tvRight;
    @BindView(R.id.tv_Right2)
    TextView tvRight2;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_Key)
    TextInputEditText et_Key;
    @BindView(R.id.textInputLayout1)
    TextInputLayout textInputLayout1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    public RestService2 restService = null;
    public MyApplication myApp;
    /**
     * Result code passed to setResult on confirm, so callers must compare against this value
     * rather than RESULT_OK.
     */
    public static int RESULT_SHORTRESULT=154;
    /**
     * Stays null until the first server response reaches Init, which is why the filter callbacks
     * check it before notifying.
     */
    private QuickAdapter<SYST_Res> myAdapter = null;
    /**
     * Only ever changed with clear and addAll and never reassigned, so the list passed to the
     * adapter in Init is the same one that later filtering changes.
     */
    private List<SYST_Res> myData = new ArrayList<>();
    /**
     * Unfiltered list of permitted items; the text filter always rebuilds myData from it.
     */
    private List<SYST_Res> myOrigData = new ArrayList<>();
    /**
     * Starting search key: it is sent to the server and used as the first filter, and empty means
     * no filter.
     */
    private String mResID = "";
    private String mResName = "";
    private String mClassID = "";
    /**
     * When true, Init puts a row with an empty ID named "全部" at the head of both lists.
     */
    private boolean mShowAll=true;
    @Override
    protected int initContentView() {
        return R.layout.activity_shortcut_res_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("商品列表");
        tvRight.setText("确定");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setCompoundDrawables(null,null,null,null);
        myApp = (MyApplication) this.getApplication();
        mResID=getIntent().getStringExtra("resid");
        mResName=getIntent().getStringExtra("resname");
        mShowAll=getIntent().getBooleanExtra("showall",true);
        mClassID=getIntent().getStringExtra("classid");
        // A missing classid extra becomes an empty string, so the value sent to the server is
        // never null.
        if(mClassID==null){
            mClassID="";
        }
        // With no resid, the name is cleared too, so the two fields stay in step.
        if(TextUtils.isEmpty(mResID)){
            mResID="";
            mResName="";
        }
        // The watcher is not attached yet, so this text does no filtering; it is replaced below by
        // mResID.
        et_Key.setText(getIntent().getStringExtra("key") );
        et_Key.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The key is uppercased and compared with uppercased IDs and names, so matching
                // ignores case.
                String key = "";
                try {
                    key = s.toString().trim().toUpperCase();

                } catch (Exception e) {

                }
                // An empty key restores the full list, including the "all" row when there is one.
                if (Common.isEmpty(key)) {
                    myData.clear();
                    myData.addAll(myOrigData);
                    if (myAdapter != null && myData!=null) {
                        myAdapter.notifyDataSetChanged();
                    }
                    return;
                } else {
                    // Keeps items whose ID or name contains the key; for example, key "ab" matches
                    // ID "XAB1".
                    myData.clear();
                    for (SYST_Res c : myOrigData) {
                        if(c.getResID().toUpperCase().indexOf(key)!=-1 || c.getResName().toUpperCase().indexOf(key)!=-1){
                            myData.add(c);
                        }
                    }
                    if (myAdapter != null ) {
                        myAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The watcher is attached by now, so this fires it; on the first call both lists are still
        // empty, so nothing shows until Init fills them.
        et_Key.setText(mResID);
        Search();
    }

    /**
     * Rebuilds both lists from a server response; on a later call it only notifies the existing
     * adapter.
     */
    public void Init(List<SYST_Res> resList) {
        myOrigData.clear();
        myData.clear();
        // The "all" row goes into both lists, so clearing the filter brings it back.
        if(mShowAll==true){
            SYST_Res curRes=new SYST_Res();
            curRes.setResID("");
            curRes.setResName("全部");
            myData.add(curRes);
            myOrigData.add(curRes);
        }

        // Uppercased once, before the loop; the check below is a case-insensitive substring match.
        String matchId=mResID.toUpperCase();

        String priv= MyApplication.getPrivilege();
        for (SYST_Res per : resList) {
            // An item is kept if the privilege string holds MainActivity.SALEORDERNOLIMIT, or the
            // server URL lacks the fixed substring, or the item's isToApp flag is set; otherwise
            // it is left out of both lists, and no filter can bring it back.
            if((priv.indexOf(MainActivity.SALEORDERNOLIMIT)!=-1 || MyApplication.getServerUrl().indexOf("350d242738")==-1) || per.isToApp() ){
                // myData gets only the items matching mResID, while myOrigData gets every
                // permitted one; for example, with mResID "a1", "XA12" is shown but "B22" is only
                // in myOrigData.
                if(TextUtils.isEmpty(mResID)){
                    myData.add(per);
                }
                else if(per.getResID().toUpperCase().contains(matchId)||per.getResName().toUpperCase().contains(matchId)){
                    myData.add(per);
                }
                myOrigData.add(per);
            }
        }

        // The "all" row counts here, so with mShowAll true this toast never appears.
        if (myData.size() == 0) {
            ToastUtils.showLong(this, "没有找到数据" );
        }

        // On a repeat call the layout manager and divider are not set again, which keeps dividers
        // from stacking.
        if (myAdapter != null) {
            myAdapter.notifyDataSetChanged();
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        myAdapter = new QuickAdapter<SYST_Res>(myData) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_reschangenum;
            }

            @Override
            public void convert(VH holder, SYST_Res data, int position) {
                holder.setText(R.id.tv_ResName, data.getResName());
                // Shows the item's own count, which the buttons below change.
                holder.setText(R.id.et_num,""+data.getNumber());

                final   ImageView subtract_image= (ImageView) holder.getView(R.id.iv_subtract);
                holder.setText(R.id.tv_WareHouseNum, data.getStockNumber().setScale(0, RoundingMode.DOWN).toString());
                // intValue drops the fraction, so a stock of 7.9 shows as 7.
                holder.setText(R.id.tv_WareHouseNum, "" +data.getStockNumber().intValue());
                // Minus stops at zero, where a click does nothing.
                subtract_image.setOnClickListener(i -> {
                    try {

                        int num = data.getNumber();

                        if (num > 0) {
                            num = num - 1;

                        } else {
                            return;
                        }

                        data.setNumber(num);
                        // Redraws only this row so it shows the new count; position is the one
                        // captured when the row was bound.
                        notifyItemChanged(position);

                    }
                    catch (Exception ex){
                    }
                });
                final   ImageView add_image= (ImageView) holder.getView(R.id.iv_add);
                add_image.setOnClickListener(i -> {
                    try {
                        int num = data.getNumber();
                        // Plus works only while the count is below the whole-number stock; with a
                        // stock of 3.0 and a count of 3 it is blocked, and with a stock of 0.5 no
                        // item can be added.
                        if (data.getStockNumber().intValue() <= num) {
                            ToastUtils.showLong(ShortcutResSelectActivity.this, "您输入的商品数量超过库存数量!");
                            // Flashes the stock figure: alpha runs 0 to 1 in 50 ms after a 20 ms
                            // offset and reverses for 8 repeats, about nine passes.
                            Animation a = new AlphaAnimation(0.0f, 1.0f);
                            a.setDuration(50);
                            a.setStartOffset(20);
                            a.setRepeatMode(Animation.REVERSE);
                            a.setRepeatCount(8);
                            View item = (View) holder.getView(R.id.tv_WareHouseNum);
                            item.startAnimation(a);
                            return;
                        } else {
                            num = num + 1;
                        }

                        data.setNumber(num);
                        notifyItemChanged(position);

                    }
                    catch (Exception ex){
                    }
                });

            }
        };

        recyclerView.setAdapter(myAdapter);

    }

    public void Search() {
        // A new client is built on each search from the current server URL and ticket.
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        // Sends the base name, class ID, 1 and mResID; the list is fetched on an IO thread and
        // delivered on the main thread, so Init can touch the views.
        restService.getService().getResNameList(MyApplication.getBaseName(), mClassID, 1, mResID).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<SYST_Res>>() {

                    /**
                     * 异常中止
                     */
                    @Override
                    public void onError(Throwable e) {
                        // "查询失败" is shown when the error carries no message.
                        String errMsg = "查询失败";
                        if (e != null && e.getMessage() != null) {
                            errMsg = e.getMessage();
                        }
                        Toast.makeText(ShortcutResSelectActivity.this, errMsg, Toast.LENGTH_LONG).show();
                    }

                    /**
                     * 完成
                     */
                    @Override
                    public void onCompleted() {

                    }

                    /**
                     * 接收结果
                     */
                    @Override
                    public void onNext(List<SYST_Res> mKcData) {
                        // Each list received replaces all shown data.
                        Init(mKcData);
                    }

                });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen without setting a result.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.tv_back, R.id.rl_back,R.id.tv_Right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_Right:
                // Reads from myData, so only rows shown under the current filter are returned;
                // counts on hidden rows are left out.
                List<SYST_Res> selList = new ArrayList<SYST_Res>();

                for(SYST_Res curRes : myData){
                    if(curRes.getNumber()>0){
                        selList.add(curRes);
                    }
                }
                // With no picks, a toast is shown and the screen stays open.
                if (selList.size() == 0) {
                    ToastUtils.showLong(ShortcutResSelectActivity.this, "请选择商品");
                    break;
                }

                // The TypeToken keeps the list's element type for Gson.
                String codelistjson = MyApplication.getGson().toJson(selList, new TypeToken<List<SYST_Res>>() {
                }.getType());

                Intent intent = new Intent();
                intent.putExtra("CodeList", codelistjson);
                ShortcutResSelectActivity.this.setResult(ShortcutResSelectActivity.RESULT_SHORTRESULT, intent);
                finish();
                break;
        }
    }
}
