/*
 * Lets a user look up a member by card number, build a list of goods to exchange for points, and
 * submit that list against the member's point balance. Entering a key and confirming calls
 * GetVIPInfo, whose server reply fills the header fields and sets mVIPInfo; both the add action
 * and the submit action require it. The add action opens VIPResListActivity for a result, and
 * onActivityResult appends each chosen item, a name and a point cost held as text, to myData and
 * the adapter; a swipe deletes one. Done totals the points with JiFenChange, checks the total
 * against the balance, joins the items into one string and, after confirmation, sends it with the
 * card number. Leaving through the back key or the back views always asks for confirmation first.
 */
package com.evlalor.mims.mimsapp.activity.vip;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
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
import com.evlalor.mims.mimsapp.Model.vtabVIP;
import com.evlalor.mims.mimsapp.MyAdapter;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.appJsonResult;
import com.evlalor.mims.mimsapp.twoitem;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VIPExchangeResActivity extends BaseActivity {
    private static String TAG = "VIPExchangeResActivity";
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

    public MyApplication myApp;
    public RestService2 restService;

    private TextView mVipName, mMobile, mClassName,mtvJiFen;
    private TextInputEditText mKey;

    private SwipeMenuListView listView;
    private MyAdapter<twoitem> myAdapter;
    /**
     * Backing list for the exchange rows. JiFenChange and Done read this list, so every add or
     * remove must be applied here as well as to the adapter.
     */
    private List<twoitem> myData = new ArrayList<>();

    /**
     * Request code for the goods picker; onActivityResult accepts a result only when it carries
     * this code together with VIPResListActivity.RESULT_VIPRES.
     */
    private static int REQUEST_VIPRES = 43;

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("兑换商品");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("完成");
        // Clears every drawable on the right-hand title view, so it shows only its text.
        tvRight.setCompoundDrawables(null, null, null, null);
        tvRight2.setVisibility(View.VISIBLE);

        myApp = (MyApplication) getApplication();
        // One service instance is created per screen and reused by both the member lookup and the
        // submit call.
        restService = new RestService2(myApp.getServerUrl(), MyApplication.getTicket());

        mVipName = (TextView) findViewById(R.id.tv_VIPName);
        mMobile = (TextView) findViewById(R.id.tv_Mobile);
        mClassName = (TextView) findViewById(R.id.tv_ClassName);
        mtvJiFen = (TextView) findViewById(R.id.tv_MyJiFen);

        listView = (SwipeMenuListView) findViewById(R.id.lv_Orders);
        // Inflated without a parent and added as a list header, so it scrolls together with the
        // exchange rows.
        LinearLayout vHead = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.header_vipres, null);
        listView.addHeaderView(vHead);

        // Each row shows the item name from the first field and its point cost, as text, from the
        // second.
        myAdapter = new MyAdapter<twoitem>((ArrayList) myData, R.layout.item_exchangeres) {
            @Override
            public void bindView(ViewHolder holder, twoitem obj) {
                holder.setText(R.id.tv_ResName,obj.getsItem1());
                holder.setText(R.id.tv_JiFen,obj.getsItem2());
            }
        };
        listView.setAdapter(myAdapter);
        // Every row gets one swipe action, a delete button 60dp wide; its index is 0, which the
        // click listener below matches.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(VIPExchangeResActivity.this);
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                deleteItem.setWidth(dp2px(60));
                deleteItem.setIcon(R.drawable.ic_delete);
                menu.addMenuItem(deleteItem);
            }
        };
        listView.setMenuCreator(creator);
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                twoitem jia=myData.get(position);
                switch (index) {
                    case 0:
                        // The row is dropped from myData and from the adapter, and the point total
                        // is recomputed from what remains.
                        myData.remove(position);
                        myAdapter.remove(position);
                        JiFenChange();
                        break;
                }
                // Returning false lets the swipe menu close after the click.
                return false;
            }
        });

        mKey = (TextInputEditText) findViewById(R.id.et_Key);
        // Apostrophes are removed from any insertion. Returning null keeps
        // any other input unchanged.
        mKey.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String s = source.subSequence(start, end).toString();
                return s.indexOf('\'') >= 0 ? s.replace("'", "") : null;
            }
        }});
        mKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Either editor action id 2 or a hardware enter key starts a lookup. The method
                // returns true for every action, so the editor never handles an action itself.
                if (actionId == 2 || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Newlines are stripped first, so a key made only of newlines counts as empty
                    // and is ignored; the field is cleared before the request starts.
                    String key = mKey.getText().toString().replace("\n", "");
                    if (key.length() > 0) {
                        mKey.setText("");
                        GetVIPInfo(key);
                    }
                }
                return true;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resizes the window to make room for the soft keyboard and keeps the keyboard hidden when
        // the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Null until a lookup succeeds; add and submit refuse to run while it is null, and a new
     * lookup replaces it but keeps any rows already added.
     */
    private vtabVIP mVIPInfo;
    private void GetVIPInfo(String key){
        // A cancelable progress dialog, shown when the subscription starts and dismissed on
        // completion or on error.
        final Dialog pd = new Dialog(this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");
        // The request runs on an IO thread and its callbacks on the main thread, so the view
        // updates in onNext happen on the UI thread.
        restService.getService().getVIPInfo(MyApplication.getBaseName(), key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<vtabVIP>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        try {
                            // Any exception from showing the dialog is swallowed, so the request
                            // still goes ahead without a visible dialog.
                            pd.show();
                        } catch (Exception e) {
                        }
                    }
                    @Override
                    public void onCompleted() {
                        if (null != pd && pd.isShowing()) {
                            try {
                                pd.dismiss();
                            } catch (Exception e) {
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        if (null != pd && pd.isShowing()) {
                            pd.dismiss();
                        }
                        Toast.makeText(VIPExchangeResActivity.this, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
                    }
                    @Override
                    public void onNext(vtabVIP result) {
                        // A null reply means no member matched; mVIPInfo and the header keep their
                        // previous values.
                        if (result ==null){
                            Toast.makeText(VIPExchangeResActivity.this, "没有查到此卡号!", Toast.LENGTH_LONG).show();
                            return;
                        }
                        mVIPInfo=result;
                        mVipName.setText(mVIPInfo.姓名);
                        // Mobile and member type are written only when non-empty, so a previous
                        // member's values can stay on screen after a later lookup.
                        if(!Common.isEmpty(mVIPInfo.手机))
                            mMobile.setText(mVIPInfo.手机);
                        if(!Common.isEmpty(mVIPInfo.会员类型))
                            mClassName.setText(mVIPInfo.会员类型);
                        // The balance is always written; it is the value Done later compares the
                        // total against.
                        String s= String.valueOf(mVIPInfo.积分额);
                        mtvJiFen.setText(s);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picker that returns no intent is dropped before any extras are read.
        if (data==null) return;
        Bundle b = data.getExtras();
        if (requestCode == REQUEST_VIPRES && resultCode == VIPResListActivity.RESULT_VIPRES) {
            String sResName = b.getString("resname", "");
            // A missing point value defaults to 0. The value is stored as a string, for example 25
            // becomes "25", and JiFenChange parses it back.
            int nJiFen = b.getInt("JIFEN",0);
            twoitem myItem=new twoitem(sResName,String.valueOf(nJiFen));
            myData.add(myItem);
            myAdapter.add(myItem);
            Toast.makeText(this, "兑换商品已添加到列表!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The screen is finished only from the positive button; the negative button just closes the
     * dialog and keeps the list.
     */
    public void ExitPrompt() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("系统提示");
        builder.setMessage("确认放弃提交吗？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        AlertDialog ad = builder.create();
        ad.show();
    }

    /**
     * Set by Done before the confirmation dialog, so the submit callback sends the same total and
     * list that were checked.
     */
    private int nOrignJiFen,nKouJiFen;
    private String mResList;

    private void Done() {
        if (mVIPInfo ==null){
            Toast.makeText(this, "请先输入会员卡号!", Toast.LENGTH_LONG).show();
            return;
        }
        // The total is recomputed here from myData, so it matches the current rows at submit time.
        // Example: rows worth 10 and 5 give 15, and a balance of 12 stops here with the
        // not-enough-points message.
        nKouJiFen=JiFenChange();
        if (nKouJiFen > mVIPInfo.积分额){
            Toast.makeText(this, "积分不足,不能兑换!", Toast.LENGTH_LONG).show();
            return;
        }
        mResList="";
        // Builds name-points pairs joined by commas; for example, rows (A, 10) and (B, 5) give
        // "A-10,B-5".
        for (twoitem item:myData){
            if(Common.isEmpty(mResList))
                mResList=item.getsItem1()+"-"+item.getsItem2();
            else
                mResList=mResList+","+item.getsItem1()+"-"+item.getsItem2();
        }
        // An empty list reaches this check with a total of 0, which passes the balance check, so
        // the empty case is caught only here.
        if (Common.isEmpty(mResList)){
            Toast.makeText(this, "清添加兑换商品!", Toast.LENGTH_LONG).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("系统提示");
        builder.setMessage("确认保存本单据？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Both title actions are disabled before the request, so neither submit nor add
                // can run again while it is in flight. They are re-enabled on an error or a
                // rejected result.
                tvRight.setEnabled(false);
                tvRight2.setEnabled(false);
                final Dialog pd = new Dialog(VIPExchangeResActivity.this, R.style.progress_dialog);
                pd.setContentView(R.layout.dialog);
                pd.setCancelable(true);
                pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
                msg.setText("请稍后");
                restService.getService().exchangeSubmit(MyApplication.getBaseName(),mVIPInfo.卡号,nKouJiFen,mResList )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<appJsonResult>() {
                            @Override
                            public void onStart() {
                                super.onStart();
                                try {
                                    pd.show();
                                } catch (Exception e) {
                                }
                            }
                            @Override
                            public void onCompleted() {
                                if (null != pd && pd.isShowing()) {
                                    try {
                                        pd.dismiss();
                                    } catch (Exception e) {
                                    }
                                }
                            }
                            @Override
                            public void onError(Throwable e) {
                                tvRight.setEnabled(true);
                                tvRight2.setEnabled(true);
                                if (null != pd && pd.isShowing()) {
                                    try {
                                        pd.dismiss();
                                    } catch (Exception e2) {
                                    }
                                }
                                Toast.makeText(VIPExchangeResActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            @Override
                            public void onNext(appJsonResult result) {
                                // On success the actions stay disabled and the screen closes after
                                // 3000 ms, which leaves time for the success toast to show.
                                if (result.ismResult()) {
                                    Toast.makeText(VIPExchangeResActivity.this, "保存成功", Toast.LENGTH_LONG).show();
                                    Handler proShow = new Handler();
                                    proShow.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            finish();
                                        }
                                    }, 3000);
                                } else {
                                    // A rejected save shows the server's message and re-enables
                                    // both actions so the user can try again.
                                    Toast.makeText(VIPExchangeResActivity.this, result.getmMsg(), Toast.LENGTH_LONG).show();
                                    tvRight.setEnabled(true);
                                    tvRight2.setEnabled(true);
                                }
                            }
                        });
            }
        });
        AlertDialog ad = builder.create();
        ad.show();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_vipexchange_res;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and sent to the confirmation prompt instead of closing the
        // screen directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ExitPrompt();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.tv_back, R.id.rl_back,R.id.tv_Right,R.id.tv_Right2})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.rl_back:
                ExitPrompt();
                break;
            case R.id.tv_Right:
                Done();
                break;
            case R.id.tv_Right2:
                // Adding goods needs a member first. The picker is launched with a true flag under
                // the key 请选择 and replies through onActivityResult.
                if (mVIPInfo==null){
                    Toast.makeText(this, "请先输入会员卡号!", Toast.LENGTH_LONG).show();
                    break;
                }
                intent=new Intent(this,VIPResListActivity.class);
                intent.putExtra("请选择",true);
                startActivityForResult(intent,REQUEST_VIPRES);
                break;
        }
    }

    /**
     * Sums the point cost of every row by parsing its text. A row that fails to parse counts as 0,
     * so an empty list, or one where no row parses, gives 0.
     */
    public int JiFenChange() {
        int n = 0;
        for (twoitem item : myData) {
            try {
                n = n + Integer.valueOf(item.getsItem2());
            } catch (Exception e) {
            }
        }
        return n;
    }

    private int dp2px(int dp) {
        // Converts density-independent pixels to pixels for this display and truncates the result;
        // it sets the width of the swipe delete button.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

}
