/*
 * Shows a list of clients loaded from the server and returns the one the user picks to the caller
 * as an activity result. initData sets up the title bar, reads an optional department id and
 * builds the REST service, then runs an unfiltered search. SearchFromDB sends a ClientReqeust on
 * an IO thread and, back on the main thread, refills the shared mClientList and calls Init. Init
 * builds the RecyclerView adapter once and only refreshes it afterwards. Tapping a row, or getting
 * a result back from AddClientActivity, finishes with RESULT_CLIENT and the client's id and name;
 * the back controls finish with the same code and empty values.
 */
package com.evlalor.mims.mimsapp.activity.finance;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evlalor.mims.mimsapp.AddClientActivity;
import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Model.GXT_Client;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.QuickAdapter;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.bean.ClientInfoBean;
import com.evlalor.mims.mimsapp.request.ClientReqeust;
import com.evlalor.mims.mimsapp.util.StringUtils;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClientListActivity extends BaseActivity {

    private static String TAG = "ClientListActivity";
    /**
     * Backing list handed to the adapter; each search clears and refills this same list, so the
     * adapter built once in Init keeps showing the current rows.
     */
    private List<GXT_Client> mClientList = new ArrayList<>();
    /**
     * Stays null until the first search that returns rows; Init uses the null check to decide
     * whether the RecyclerView still needs its layout manager, divider and adapter.
     */
    private QuickAdapter<GXT_Client> mClientAdapter = null;
    @BindView(R.id.et_searchkey)
    TextInputEditText etSearchkey;
    @BindView(R.id.textInputLayout6)
    TextInputLayout textInputLayout6;
    @BindView(R.id.lv_saleclient)
    RecyclerView lvSaleclient;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Right)
    TextView tvRight;
    public Button mOK;
    public Button mAddNew;

    public boolean mShowAll = false;
    public RestService2 restService;
    /**
     * pageIndex stays 1 and pageSize stays 200 in this class, so every search asks for the first
     * page of up to 200 matches.
     */
    private int pageIndex = 1;
    private int pageSize = 200;
    public MyApplication myApp;
    /**
     * Request code for AddClientActivity, matched again in onActivityResult.
     */
    public static int REQUEST_ADDCLIENT=23;
    /**
     * Result code this class sets each time it finishes itself; ClientOptionActivity checks for it
     * before reading the returned client.
     */
    public static int RESULT_CLIENT=2;
    /**
     * Department filter; it is sent with the request only when StringUtils.isEmpty says it is not
     * empty.
     */
    String deptId="";



    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("客户列表");
        tvRight.setText("添加");
        tvRight.setVisibility(View.VISIBLE);
        Drawable right = getResources().getDrawable(R.drawable.addman );
        right.setBounds(0, 0, 48, 48);
        tvRight.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);

        myApp = (MyApplication) getApplication();
        // When a department id is passed, the title also shows the department name held by
        // MyApplication.
        deptId = getIntent().getStringExtra("deptid");
        if (!StringUtils.isEmpty(deptId)) {
            mainTitle.setText("客户列表(" + MyApplication.getDeptName() + ")");
        }

        mShowAll = getIntent().getBooleanExtra("showall", false);
        // Built from the server URL and ticket in MyApplication; SearchFromDB needs it, so it must
        // exist before the first search at the end of initData.
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());

        etSearchkey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the IME GO action or the Enter key, but a key event only counts on
                // ACTION_DOWN. A hardware Enter press (down then up) therefore searches once, and
                // a soft-keyboard GO with a null event searches too.
                if ((actionId == EditorInfo.IME_ACTION_GO ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {

                    // Trims the text and strips newlines so the key is sent as a single line.
                    String key = etSearchkey.getText().toString().trim().replace("\n","");
                    SearchFromDB(key);
                }
                // Returns true for every action, so the event is consumed even when no search ran.
                return true;
            }
        });

        // An empty key loads the full list, or the department's list when deptId is set.
        SearchFromDB("");
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_client_list;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wires the @BindView fields and the @OnClick handler through
        // ClientListActivity_ViewBinding.
        ButterKnife.bind(this);
    }
    /**
     * Called after mClientList has been refilled: the first call sets up the RecyclerView and
     * adapter, and later calls only notify the adapter that the data changed.
     */
    public void Init(){
        if (mClientAdapter != null) {
            mClientAdapter.notifyDataSetChanged();
        } else {
            final LinearLayoutManager manager = new LinearLayoutManager(this);
            lvSaleclient.setLayoutManager(manager);

            final DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            //设置Divider样式
            divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_divider));
            lvSaleclient.addItemDecoration(divider);

            // The adapter is built over mClientList, which SearchFromDB later clears and refills.
            mClientAdapter = new QuickAdapter<GXT_Client>(mClientList) {

                @Override
                public int getLayoutId(int position) {
                    return R.layout.item_clientinfo;
                }

                @Override
                public void convert(VH holder, GXT_Client data, int position) {

                    holder.setText(R.id.tv_ClientName, data.getClientName());
                    holder.setText(R.id.tv_Phone, data.getPhone());
                    holder.setText(R.id.tv_Address, data.getAddress());

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // A row tap is the only path that also returns CLIENTTYPE alongside
                            // the id and name.
                            Intent intent = new Intent();
                            //把返回数据存入Intent
                            intent.putExtra("clientid", data.getClientID());
                            intent.putExtra("clientname", data.getClientName());
                            intent.putExtra("CLIENTTYPE", data.getClientType());
                            //设置返回数据
                            ClientListActivity.this.setResult(RESULT_CLIENT, intent);
                            //关闭Activity
                            ClientListActivity.this.finish();

                        }
                    });

                }
            };
            lvSaleclient.setAdapter(mClientAdapter);

        }
    }

    /**
     * Builds the request with state true, the optional department, the key and fixed paging, and
     * shows a cancelable progress dialog while the call runs.
     */
    public void SearchFromDB(final String key) {
        ClientReqeust req = new ClientReqeust();
        req.setState(true);
        if(!StringUtils.isEmpty(deptId)){
            req.setDeptID(deptId);
        }
        req.setKey(key);
        req.setPageIndex(pageIndex);
        req.setPageSize(pageSize);

        final Dialog pd = new Dialog(this,R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView tv=(TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        tv.setText("卖力加载中");

        // The network call runs on the IO scheduler and its callbacks run on the main thread, so
        // they can update views and the list.
        restService.getService().getClientInfoPageList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ClientInfoBean>() {
                    @Override
                    public void onCompleted() {
                        // Dismisses only if the dialog is still showing and swallows any
                        // exception, so closing the dialog never stops the callback.
                        if (pd != null && pd.isShowing()){
                            try{
                                pd.dismiss();
                            }catch (Exception e){

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (pd != null && pd.isShowing()){
                            try{
                                pd.dismiss();
                            }catch (Exception e0){

                            }

                        }
                        // String.valueOf turns a null error message into the text "null" instead
                        // of throwing.
                        Toast.makeText(ClientListActivity.this, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onNext(ClientInfoBean clientInfoPageList) {
                        // The list is cleared and the adapter notified before the count check, so
                        // an empty result removes the old rows. For example, a search returning 5
                        // clients followed by one with count 0 leaves an empty list, a toast, and
                        // no call to Init.
                        mClientList.clear();
                        if (mClientAdapter!=null) {
                            mClientAdapter.notifyDataSetChanged();
                        }
                        if (clientInfoPageList.getCount()==0){
                            ToastUtils.showLong(ClientListActivity.this, "没有检索到该客户");
                            return;
                        }
                        // Init then either builds the adapter (first non-empty result) or
                        // refreshes it.
                        mClientList.addAll(clientInfoPageList.getData());
                        Init();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        try{
                            pd.show();
                        }catch (Exception e){

                        }

                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_ADDCLIENT){
            if (resultCode == AddClientActivity.RESULT_ADDCLIENT){
                //带回数据
                Intent AT_Intent = new Intent();
                //把返回数据存入Intent
                AT_Intent.putExtra("clientid", data.getStringExtra("clientid"));
                AT_Intent.putExtra("clientname", data.getStringExtra("clientname"));
                //设置返回数据
                setResult(RESULT_CLIENT, AT_Intent);
                //关闭Activity
                finish();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button returns empty id, name and type, which ClientOptionActivity
        // reads as a choice of all clients.
        if (item.getItemId() == android.R.id.home) //处理返回逻辑
        {
            Intent intent = new Intent();
            //把返回数据存入Intent
            intent.putExtra("clientid", "");
            intent.putExtra("clientname", "");
            intent.putExtra("CLIENTTYPE", "");

            //设置返回数据
            this.setResult(RESULT_CLIENT, intent);
            //关闭Activity
            this.finish();


        }
        // super is still called after finish() has been requested.
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.tv_Right, R.id.tv_back, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_Right:
                Intent intent = new Intent(ClientListActivity.this, AddClientActivity.class);
                startActivityForResult(intent, REQUEST_ADDCLIENT);
                break;
            case R.id.tv_back:
            case R.id.rl_back:
                Intent intent2 = new Intent();
                //把返回数据存入Intent
                intent2.putExtra("clientid", "");
                intent2.putExtra("clientname", "");
                intent2.putExtra("CLIENTTYPE", "");

                //设置返回数据
                this.setResult(RESULT_CLIENT, intent2);
                //关闭Activity
                this.finish();
                break;
        }
    }
}
