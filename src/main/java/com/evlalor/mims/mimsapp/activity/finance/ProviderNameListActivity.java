/*
 * Lets the user pick a provider from a server list filtered by a typed key, and returns the chosen
 * id and name to the caller. Every edit of the key box calls Search, which cancels any request
 * still running and shows a progress dialog. When the list arrives, it is swapped into myData and
 * Init rebuilds the adapter. A row tap sets RESULT_PROVIDER with the providerid and providername
 * extras and finishes, while the back paths return the same code with both extras empty. The add
 * button opens ProviderInfoActivity, and the list is fetched again when that screen reports a
 * change.
 */
package com.evlalor.mims.mimsapp.activity.finance;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Model.GXT_Provider;
import com.evlalor.mims.mimsapp.MyAdapter;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.activity.system.ProviderInfoActivity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProviderNameListActivity extends BaseActivity {

    /**
     * Request code for ProviderInfoActivity; onActivityResult only reacts to this code.
     */
    public static int REQUET_PROVIDER = 591;
    /**
     * Result code for every return from this screen, whether or not a provider was chosen, so
     * callers tell the two apart by whether the providerid extra is empty.
     */
    public static int RESULT_PROVIDER = 59;

    public RestService2 restService;
    public MyApplication myApp;

    @BindView(R.id.tv_back) TextView tvBack;
    @BindView(R.id.rl_back) RelativeLayout rlBack;
    @BindView(R.id.tv_Right) TextView tvRight;
    @BindView(R.id.main_title) TextView mainTitle;

    private ListView listView;
    private TextInputEditText etKey;

    private boolean mShowAll = true;

    private MyAdapter<GXT_Provider> myAdapter = null;
    private List<GXT_Provider> myData = new ArrayList<GXT_Provider>();

    /**
     * The search in progress and its dialog, kept so that a newer search or onDestroy can cancel
     * and close them.
     */
    private Subscription mSearchSubscription;
    private Dialog mSearchDialog;

    @Override
    protected int initContentView() {return R.layout.activity_provider_name_list; }

    @Override
    protected void initData() throws ParseException {
        tvRight.setText("添加");
        tvRight.setVisibility(View.VISIBLE);
        Drawable drawable= getResources().getDrawable(R.drawable.ic_add_white);
        drawable.setBounds(0, 0, 48, 48);
        tvRight.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable ,null);
        mainTitle.setText("供应商列表");

        myApp = (MyApplication)this.getApplication();
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());

        etKey = (TextInputEditText) findViewById(R.id.et_Key);
        // 不允许输入单引号
        etKey.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
                // Removes single quotes from each piece of inserted text, so typing a'b yields ab.
                // Returning null accepts the input unchanged.
                String text = charSequence.subSequence(i, i1).toString();
                return text.contains("'") ? text.replace("'", "") : null;
            }
        }});
        etKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke starts a new search with the trimmed, upper-cased text. Search
                // cancels the previous request, so only the latest key's result reaches the list.
                String key = s.toString().trim().toUpperCase();

                Search(key);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        listView = (ListView) findViewById(R.id.lv_ProviderName);
        mShowAll = getIntent().getBooleanExtra("showall", true);

        // Init binds the initial empty list first, and Search then fills it.
        Init();

        Search("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate assigns the @BindView fields and the click handlers.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the subscription stops callbacks from reaching this destroyed screen, and
        // closing the dialog removes its window along with the activity.
        if (mSearchSubscription != null) {
            mSearchSubscription.unsubscribe();
        }
        if (mSearchDialog != null && mSearchDialog.isShowing()) {
            mSearchDialog.dismiss();
        }
        super.onDestroy();
    }

    public void Init(){
        // Called after every result: a new adapter over the current myData replaces the old one,
        // and the click listener is set again. The cast requires myData to be an ArrayList.
        myAdapter = new MyAdapter<GXT_Provider>((ArrayList<GXT_Provider>) myData,R.layout.item_one) {
            @Override
            public void bindView(ViewHolder holder, GXT_Provider obj) {
                holder.setText(R.id.tv_Title, obj.getProviderName());
            }
        };

        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(myAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 得到位置
                GXT_Provider item = (GXT_Provider) listView.getItemAtPosition(position);

                // getItemAtPosition can return null, and such a tap is ignored.
                if(item==null)
                    return;

                String providerID = item.getProviderID();
                String providerName = item.getProviderName();

                Intent intent = new Intent();
                intent.putExtra("providerid", providerID);
                intent.putExtra("providername", providerName);
                setResult(RESULT_PROVIDER, intent);

                finish();
            }
        });
    }

    // 搜索框内关键字
    public void Search(String key){

        // Unsubscribing first means a slower earlier response cannot overwrite the list after a
        // newer key has been typed.
        if (mSearchSubscription != null) {
            mSearchSubscription.unsubscribe();
        }
        if (mSearchDialog != null && mSearchDialog.isShowing()) {
            mSearchDialog.dismiss();
        }

        final Dialog pd;//进度条对话框
        pd = new Dialog(this, R.style.progress_dialog);
        mSearchDialog = pd;
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");

        mSearchSubscription = restService.getService().getProviderList(
                MyApplication.getBaseName(),
                key)
                //操作在 i/o 线程
                .subscribeOn(Schedulers.io())
                //回调在主线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<GXT_Provider>>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        try {
                            pd.show();
                        } catch (Exception ex) {
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (pd != null && pd.isShowing()) {
                            try {
                                pd.dismiss();
                            } catch (Exception ex) {
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        if (pd != null && pd.isShowing()) {
                            try {
                                pd.dismiss();
                            } catch (Exception ex2) {
                            }
                        }
                        // Falls back to the exception's toString when it has no message, so the
                        // toast still names the exception type.
                        Toast.makeText(ProviderNameListActivity.this, ex.getMessage() != null ? ex.getMessage() : ex.toString(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(List<GXT_Provider> list) {
                        // The received list replaces myData, and Init rebuilds the adapter around
                        // it.
                        myData = list;
                        Init();
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The action bar home item returns the same empty result as the back views.
            case android.R.id.home:
                Intent intent = new Intent();
                intent.putExtra("providerid", "");
                intent.putExtra("providername", "");
                setResult(RESULT_PROVIDER, intent);

                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode==REQUET_PROVIDER)
        {
            // Runs the search again with the key box's current text, without the trim and
            // upper-casing that the text watcher applies.
            if(resultCode==ProviderInfoActivity.RESULT_PROVIDERINFO) {
                Search(etKey.getText().toString());
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    // OnClick点击事件
    @OnClick({R.id.tv_back, R.id.rl_back, R.id.tv_Right})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.tv_back:
            case R.id.rl_back:
                Intent intent = new Intent();
                intent.putExtra("providerid", "");
                intent.putExtra("providername", "");
                setResult(RESULT_PROVIDER, intent);

                finish();
                break;
            case R.id.tv_Right:
                // The result comes back through onActivityResult under REQUET_PROVIDER.
                Intent intent1 = new Intent(ProviderNameListActivity.this, ProviderInfoActivity.class);
                startActivityForResult(intent1, REQUET_PROVIDER);
                break;
        }
    }
}
