/*
 * Shows a flat list of classes from the server and returns the tapped one's id and name to the
 * caller with RESULT_CLASS. initData reads an incoming "class3id" and calls Search. Search fetches
 * on an io thread and, on the main thread, stores the list and calls Init, which builds the
 * adapter and the tap handler. All back paths return empty strings with the same result code.
 */
package com.evlalor.mims.mimsapp;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.Model.SYST_Class3;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Class3ListActivity extends BaseActivity {
    /**
     * Used for both selection and cancel; callers check whether "classid" is empty.
     */
    public static int RESULT_CLASS = 154;
    public MyApplication myApp;
    public RestService2 restService=null;

    /**
     * Overwritten by the tapped row before it is returned.
     */
    private String mClassID = "";
    private String mClassName = "";
    private ListView listView;
    private MyAdapter<SYST_Class3> myAdapter = null;
    private List<SYST_Class3> myData=new ArrayList<>();

    private Button mOK;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;

    @Override
    protected int initContentView() {
        return R.layout.activity_class3_list;
    }

    @Override
    protected void initData() throws ParseException {

        mainTitle.setText("选择类别");

        myApp = (MyApplication) getApplication();
        listView = findViewById(R.id.lv_Class);

        // getStringExtra gives null when the extra is absent; the check below turns that into "".
        mClassID = this.getIntent().getStringExtra("class3id");

        if (Common.isEmpty(mClassID)) {
            mClassID = "";
            mClassName = "";
        }

        Search();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void Init(){
        // A new adapter is built on each response, wrapping the list just received.
        myAdapter = new MyAdapter<SYST_Class3>((ArrayList) myData, R.layout.item_one) {
            @Override
            public void bindView(ViewHolder holder, SYST_Class3 obj) {

                int textcolor,color;
                SYST_Class3 systc = obj;
                LinearLayout layout = (LinearLayout)holder.getItemView().findViewById(R.id.ll_parent);

                // Only the adapter's current row, while its click flag is set, gets the highlight
                // colors; every other row is drawn black on white.
                if (myAdapter.getmCurrentItem() == holder.getItemPosition() && myAdapter.isClick()) {
                    textcolor = Color.parseColor("#ff6600");
                    color = Color.parseColor("#3F51B5");
                } else {
                    textcolor = Color.parseColor("#000000");
                    color = Color.parseColor("#ffffff");
                }
                layout.setBackgroundColor(color);
                holder.setText(R.id.tv_Title, systc.getClassName(),textcolor);
            }
        };

        listView.setAdapter(myAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position indexes myData directly because the adapter wraps that same list.
                SYST_Class3 systc = myData.get(i);

                mClassID  = systc.getClassID();
                mClassName = systc.getClassName();

                Intent intent= new Intent();
                intent.putExtra("classid", mClassID);
                intent.putExtra("classname",mClassName);
                Class3ListActivity.this.setResult(RESULT_CLASS, intent);

                Class3ListActivity.this.finish();
            }
        });
    }

    /**
     * Builds a fresh client from the current server URL and ticket on each call.
     */
    public void Search() {
        restService = new RestService2(MyApplication.getServerUrl(),MyApplication.getTicket());
        restService.getService().getClass3List(MyApplication.getBaseName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<SYST_Class3>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg = "查询失败";
                        // Shows the error's own message when it has one, otherwise the generic
                        // failure text.
                        if (e != null&&e.getMessage()!=null) msg = e.getMessage();
                        Toast.makeText(Class3ListActivity.this, msg, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(List<SYST_Class3> list) {
                        // Replaces the list; Init then rebuilds the adapter and listener around
                        // it.
                        myData = list;
                        Init();
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent();
            intent.putExtra("classid", "");
            intent.putExtra("classname", "");
            Class3ListActivity.this.setResult(RESULT_CLASS, intent);

            Class3ListActivity.this.finish();
        }
        // Returns the superclass result even after finishing.
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.rl_back, R.id.tv_back})
    public void onViewClicked(View view) {
        // Both back ids fall through to the same branch.
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:    Intent intent = new Intent();
                intent.putExtra("classid", "");
                intent.putExtra("classname", "");
                Class3ListActivity.this.setResult(RESULT_CLASS, intent);

                Class3ListActivity.this.finish();
                break;
        }
    }
}
