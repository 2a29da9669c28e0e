/*
 * Shows the details of one bank account entry as a list of title and value rows. The entry arrives
 * as the serializable "obj" extra. initData formats its fields into twoitem pairs, and MyAdapter
 * shows each pair in the list. The back views close the screen.
 */
package com.evlalor.mims.mimsapp.activity.finance;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.Model.ZBV_BankAccount;
import com.evlalor.mims.mimsapp.MyAdapter;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.twoitem;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class BankBillInfoActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;

    private ListView listView;

    private MyAdapter<twoitem> myAdapter = null;
    private List<twoitem> myData = null;

    public MyApplication myApp;

    @Override
    protected int initContentView() {
        return R.layout.activity_bank_bill_info;
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("单据信息");
        listView = (ListView) findViewById(R.id.listView);
        // An empty header stub offsets the rows by one, in the same way as the other finance
        // lists.
        ViewStub stub = new ViewStub(this);
        listView.addHeaderView(stub);
        myApp = (MyApplication) getApplication();
        // The caller must supply a ZBV_BankAccount as "obj"; if the extra is missing, obj is null
        // and the first getter throws NullPointerException.
        ZBV_BankAccount obj = (ZBV_BankAccount) getIntent().getSerializableExtra("obj");

        myData = new ArrayList<twoitem>();
        myData.add(new twoitem("帐目名称", obj.getSubjectName()));
        myData.add(new twoitem("执行单号", obj.getBillID()));
        myData.add(new twoitem("借方发生额", Common.ZeroFormat(obj.getDebit())));
        myData.add(new twoitem("贷方发生额", Common.ZeroFormat(obj.getLender())));
        // A positive balance is on the debit side, a negative one on the credit side, as the label
        // says.
        myData.add(new twoitem("余额（正数为借方）", Common.ZeroFormat(obj.getRemain())));
        // The date-time separator 'T' is replaced by a space before Common.DateFormat formats it.
        myData.add(new twoitem("日期", Common.DateFormat(obj.getNoteDate().replace('T', ' '))));
        // The remark heading gets an empty value, and the remark text itself goes in the title
        // column of the next row.
        myData.add(new twoitem("摘要", ""));
        myData.add(new twoitem(obj.getRemark(), ""));
        // Each pair is bound into the two text views of item_two.
        myAdapter = new MyAdapter<twoitem>((ArrayList<twoitem>) myData, R.layout.item_two) {
            @Override
            public void bindView(ViewHolder holder, twoitem obj) {
                holder.setText(R.id.tv_Title, obj.getsItem1());
                holder.setText(R.id.tv_Content, obj.getsItem2());
            }
        };
        listView.setAdapter(myAdapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Both back views just close the screen; nothing is returned to the caller.
     */
    @OnClick({R.id.tv_back, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
