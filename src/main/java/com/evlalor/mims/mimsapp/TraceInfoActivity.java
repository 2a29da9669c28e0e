/*
 * Shows one trace record as a list of label and value rows, built entirely from string extras put
 * by TraceActivity; no server call is made. initData reads the extras and masks price and money
 * unless the user may see them. It then installs an adapter that writes each label and value into
 * the two text views of item_two.
 */
package com.evlalor.mims.mimsapp;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class TraceInfoActivity extends BaseActivity {


    //region ============================注解============================
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    //endregion

    /**
     * 适配器与数据
     */
    private MyAdapter<twoitem> myAdapter = null;
    /**
     * Holds 14 rows in a fixed order; the order of the add calls in initData is the order on
     * screen.
     */
    private List<twoitem> myData = null;

    /**
     * 服务
     */
    private RestService2 rs;
    public MyApplication myApp;
    private ListView listView;

    /**
     * Replaced in initData by the privilege string from MyApplication before the masking checks
     * read it.
     */
    private String Privilige = "";

    @Override
    protected int initContentView() {
        return R.layout.activity_trace_info;
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("跟踪详情");

        listView = (ListView) findViewById(R.id.listView);
        ViewStub viewStub = new ViewStub(this);
        // An empty ViewStub is added as a header above the rows before the adapter is set.
        listView.addHeaderView(viewStub);
        myApp = (MyApplication) getApplication();
        Privilige = MyApplication.getPrivilege();

        // 初始化具体文本
        String builddate = getIntent().getStringExtra("builddate");     //日期
        // Any extra that was not supplied reads as null and goes into its row unchanged.
        String billid = getIntent().getStringExtra("billid");           //单号
        String codeid = getIntent().getStringExtra("codeid");           //序码
        String from = getIntent().getStringExtra("from");               //来源
        String to = getIntent().getStringExtra("to");                   //去向
        String resname = getIntent().getStringExtra("resname");         //商品名称
        String color = getIntent().getStringExtra("color");             //颜色
        String gift = getIntent().getStringExtra("gift");               //等级
        String config = getIntent().getStringExtra("config");           //配置
        String emplname = getIntent().getStringExtra("emplname");       //操作员
        String remark = getIntent().getStringExtra("remark");           //备注
        String price = getIntent().getStringExtra("price");             //价格
        String number = getIntent().getStringExtra("number");           //数量
        String Money = getIntent().getStringExtra("Money");             //金额
        myData = new ArrayList<>();
        myData.add(new twoitem("日期", builddate)); //日期
        myData.add(new twoitem("来源", from)); //来源
        myData.add(new twoitem("去向", to)); //去向
        myData.add(new twoitem("单号", billid)); //单号
        myData.add(new twoitem("商品名称", resname)); //商品名称
        myData.add(new twoitem("序码", codeid)); //序码
        myData.add(new twoitem("颜色", color)); //颜色
        myData.add(new twoitem("等级", gift)); //等级
        myData.add(new twoitem("配置", config)); //配置
        myData.add(new twoitem("操作员", emplname)); //操作员
        myData.add(new twoitem("备注", remark)); //备注
        // Price is shown when the app is in system state or the privilege string contains
        // SHOW_CHENGBEN, and '**' appears otherwise; quantity is never masked.
        String value= MyApplication.isSysState() || Privilige.indexOf(MainActivity.SHOW_CHENGBEN) != -1 ? price : "**";
        myData.add(new twoitem("价格", value)); //价格
        myData.add(new twoitem("数量", number)); //数量
        // The same visibility rule is applied to the money row, reusing the same variable.
        value= MyApplication.isSysState() || Privilige.indexOf(MainActivity.SHOW_CHENGBEN) != -1 ? Money : "**";
        myData.add(new twoitem("金额", value)); //金额

        myAdapter = new MyAdapter<twoitem>((ArrayList) myData, R.layout.item_two) {
            @Override
            public void bindView(ViewHolder holder, twoitem obj) {
                // The first item of each pair is the label and the second is the value.
                holder.setText(R.id.tv_Title, obj.getsItem1());
                holder.setText(R.id.tv_Content, obj.getsItem2());
            }
        };
        listView.setAdapter(myAdapter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * Both back views close the screen; any other id is ignored.
     */
    @OnClick({R.id.rl_back, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }

    }


}
