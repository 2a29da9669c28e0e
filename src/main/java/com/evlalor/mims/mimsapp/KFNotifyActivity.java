/*
 * Shows one repair bill as a read-only list of label/value rows, built once in initData from the
 * bill passed in the launching intent. The OK button and both back controls only close the screen,
 * and the back controls reach onViewClicked through the generated binding class.
 */
package com.evlalor.mims.mimsapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.Model.KF_WeiXiuBill;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class KFNotifyActivity extends BaseActivity
{
    private ListView listView;

    private MyAdapter<com.evlalor.mims.mimsapp.twoitem> myAdapter = null;
    private List<twoitem> myData = null;
    private Button mOK;

    //region 重载 BaseActivity
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    public MyApplication myApp;

    @Override
    protected void initData() throws ParseException
    {
        mainTitle.setText("维修通知");

        listView = findViewById(R.id.listView);

        // An empty ViewStub is added as a list header. It takes no space, but it sits at position
        // 0, so the data rows start at list position 1.
        ViewStub stub = new ViewStub(this);
        listView.addHeaderView(stub);

        myApp = (MyApplication) getApplication();

        Intent i = getIntent();
        // Precondition: the starting intent must carry a KF_WeiXiuBill under "OBJECT", or info is
        // null and the row building below fails.
        KF_WeiXiuBill info = (KF_WeiXiuBill) i.getSerializableExtra("OBJECT");

        // Seven rows in a fixed order, each pairing a fixed label with one bill field; this order
        // is the on-screen order.
        myData = new ArrayList<>();
        myData.add(new twoitem("单号", info.BillID));
        myData.add(new twoitem("接单人", info.sTaker));
        myData.add(new twoitem("手机型号", info.sModel));
        myData.add(new twoitem("手机颜色", info.sColor));
        myData.add(new twoitem("手机串号", info.CodeID));
        myData.add(new twoitem("开机密码", info.sConfig));
        myData.add(new twoitem("故障描述", info.sError));


        // myData was created as an ArrayList, so the raw cast holds. Each row's first item fills
        // the title view of item_two and its second item fills the content view.
        myAdapter = new MyAdapter<twoitem>((ArrayList) myData, R.layout.item_two)
        {
            @Override
            public void bindView(ViewHolder holder, twoitem obj)
            {
                holder.setText(R.id.tv_Title, obj.getsItem1());
                holder.setText(R.id.tv_Content, obj.getsItem2());
            }
        };

        listView.setAdapter(myAdapter);

        mOK = findViewById(R.id.btnOK);
        mOK.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }

    //endregion

    //region override method

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initContentView()
    {
        return R.layout.activity_kfnotify;
    }

    /**
     * Both back controls share one handler, and either one closes the screen.
     */
    @OnClick({R.id.rl_back, R.id.tv_back})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.rl_back:
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
