/*
 * Lets a user quote a repair price for one bill. The bill from the launching intent is listed
 * read-only, and three pickers (repair item, repair station, engineer) are opened with
 * startActivityForResult; their choices return through onActivityResult into shared fields. The
 * submit button checks those fields, asks for confirmation, reads the price box, and posts
 * everything through RestService2. sCharge, mWXZID, mHandID and nPrePrice carry the choices to the
 * submit call. On success the screen closes three seconds later; on failure the button is enabled
 * again.
 */
package com.evlalor.mims.mimsapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.Model.KF_WeiXiuBill;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class KFQuotePrice2Activity extends BaseActivity
{
    private TextView mCharge;
    /**
     * Chosen repair item text, sent to the item picker as the current choice. It stays null until
     * that picker returns, and submit is blocked while it is empty.
     */
    private String sCharge;

    private TextView mHandName;
    private TextView mWXZName;

    private EditText mPrePrice;

    private Button mSubmit;

    private RestService2 restService;

    private KF_WeiXiuBill mBillInfo;

    /**
     * Empty means no station has been chosen, and submit treats the station as optional.
     */
    private String mWXZID = "";
    private String mHandID = "";
    /**
     * Quoted price, set only at submit time; it is zero when the price box is blank or not a
     * number.
     */
    private BigDecimal nPrePrice;

    /**
     * Request code for the repair-item picker, matched in onActivityResult.
     */
    private static int REQUEST_CHARGE = 73;

    private String TAG = "KFQuotePrice2Activity";

    /**
     * Used by both the station and the engineer pickers. REQUEST_HANDNAME has the same value, 3,
     * so onActivityResult tells those results apart only by resultCode.
     */
    public static final int REQUEST_WXZNAME = 3;

    private MyAdapter<twoitem> myAdapter = null;
    private List<twoitem> myData = null;
    private ListView listView;

    //region 重载 BaseActivity
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @Override
    protected void initData() throws ParseException
    {
        mainTitle.setText("维修报价");

        // Built from the server URL and ticket that MyApplication holds when the screen opens.
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        listView = (ListView) this.findViewById(R.id.lv_BillInfo);


        Intent i = getIntent();
        // Precondition: the intent must carry a KF_WeiXiuBill under "OBJECT"; both the rows below
        // and the submit call read it.
        mBillInfo = (KF_WeiXiuBill) i.getSerializableExtra("OBJECT");

        // Six label/value rows, listed in on-screen order.
        myData = new ArrayList<>();
        myData.add(new twoitem("单号", mBillInfo.BillID));
        myData.add(new twoitem("型号", mBillInfo.sModel));
        myData.add(new twoitem("串号", mBillInfo.CodeID));
        myData.add(new twoitem("颜色", mBillInfo.sColor));
        myData.add(new twoitem("开机密码", mBillInfo.sConfig));
        myData.add(new twoitem("故障描述", mBillInfo.sError));



        myAdapter = new MyAdapter<twoitem>((ArrayList)myData, R.layout.item_two){
            @Override
            public void bindView(MyAdapter.ViewHolder holder, twoitem obj)
            {
                holder.setText(R.id.tv_Title,obj.getsItem1());
                holder.setText(R.id.tv_Content,obj.getsItem2());
            }
        };

        listView.setAdapter(myAdapter);


        mCharge = (TextView) findViewById(R.id.tv_Charge);
        mCharge.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(KFQuotePrice2Activity.this, KFWXSubjectListActivity.class);
                intent.putExtra("subjectname", sCharge);

                startActivityForResult(intent, REQUEST_CHARGE);
            }
        });

        mPrePrice = (EditText) findViewById(R.id.et_PrePrice);

        mWXZName = (TextView) findViewById(R.id.tv_WXZName);
        // The station choice is reset every time initData runs.
        mWXZID = "";
        mWXZName.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(KFQuotePrice2Activity.this, WeiXiuZhanListActivity.class);
                intent.putExtra("showall", false);
                startActivityForResult(intent, REQUEST_WXZNAME);
            }
        });

        mHandName = (TextView) findViewById(R.id.tv_EmplName);
        // The engineer defaults to the signed-in user, so submit passes the engineer check without
        // the picker ever being opened.
        mHandID = MyApplication.getUserId_2();
        String smUserName = MyApplication.getUserName();
        mHandName.setText(smUserName);
        mHandName.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(KFQuotePrice2Activity.this, EmployeeListActivity.class);
                intent.putExtra("emplid", mHandID);
                intent.putExtra("showall", false);
                // This shares the station picker's request code; the engineer branch in
                // onActivityResult is chosen by resultCode RESULT_EMPLOYEE.
                startActivityForResult(intent, REQUEST_WXZNAME);
            }
        });


        mSubmit = (Button) findViewById(R.id.btnSubmit);
        mSubmit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Checks run item first, then engineer; the first missing value shows a toast and
                // stops the submit.
                if (Common.isEmpty(sCharge))
                {
                    Toast.makeText(KFQuotePrice2Activity.this, "请选择维修项目!",Toast.LENGTH_LONG).show();
                    return;
                }

                if (Common.isEmpty(mHandID))
                {
                    Toast.makeText(KFQuotePrice2Activity.this, "请选择维修工程师!",Toast.LENGTH_LONG).show();
                    return;
                }

                // Preset to zero so that blank or non-numeric input submits 0. For example,
                // "12.50" parses to 12.50, while "" or "abc" makes the BigDecimal constructor
                // throw and the zero stays.
                nPrePrice = new BigDecimal(0);
                try {
                    nPrePrice = new BigDecimal(mPrePrice.getText().toString());
                }catch (Exception e)
                {
                }

                //询问是否提交
                AlertDialog.Builder builder = new AlertDialog.Builder(KFQuotePrice2Activity.this);
                builder.setTitle("系统提示");
                builder.setMessage("是否确认提交？");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {


                    }
                });


                builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // The button is disabled before the request, so a second tap cannot send a
                        // second quote while this one is pending.
                        mSubmit.setEnabled(false);
                        String smWXZID = "";
                        if (!Common.isEmpty(mWXZID)) smWXZID = mWXZName.getText().toString();

                        // The request runs on an IO thread and its callbacks return on the main
                        // thread, where the toasts and button changes happen.
                        restService.getService().prePriceSubmit(MyApplication.getBaseName(), mBillInfo.BillID, smWXZID, mHandID, sCharge, nPrePrice).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<appJsonResult>()
                        {
                            @Override
                            public void onCompleted()
                            {

                            }

                            @Override
                            public void onError(Throwable e)
                            {
                                // The button is re-enabled so the user can retry; the exception
                                // message is shown when there is one, otherwise a fixed text.
                                mSubmit.setEnabled(true);
                                String errMsg = "";
                                if(e != null && e.getMessage() != null) errMsg = e.getMessage();
                                else errMsg = "查询失败";
                                Toast.makeText(KFQuotePrice2Activity.this, errMsg, Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onNext(appJsonResult r)
                            {
                                if (r.ismResult())
                                {
                                    Toast.makeText(KFQuotePrice2Activity.this, "保存成功", Toast.LENGTH_LONG).show();

                                    // The button stays disabled during the 3000 ms before finish,
                                    // so the quote cannot be resent while the toast is showing.
                                    new Handler().postDelayed(new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            finish();
                                        }
                                    }, 3000);

                                } else
                                {
                                    // The server rejected the quote: its message is shown and the
                                    // button is enabled for another try.
                                    Toast.makeText(KFQuotePrice2Activity.this, r.getmMsg(), Toast.LENGTH_LONG).show();
                                    mSubmit.setEnabled(true);
                                }

                            }
                        });

                    }
                });
                builder.create().show();
            }
        });

    }
    public static final int REQUEST_HANDNAME = 3;

    //endregion

    //region override method


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A picker closed without result data leaves every field unchanged.
        if (data == null)
        {
            return;
        }

        Bundle b = data.getExtras();

        if (requestCode == REQUEST_CHARGE && resultCode == KFWXSubjectListActivity.RESULT_FAULT)
        {
            // Each ';' in the returned text becomes a space and the ends are trimmed, so "A;B;"
            // becomes "A B". When the result is empty, the placeholder is shown and the same
            // isEmpty check blocks submit.
            sCharge = b.getString("subjectname", "");
            sCharge = sCharge.replace(';', ' ');
            sCharge = sCharge.trim();
            if (Common.isEmpty(sCharge)) mCharge.setText("请选择");
            else mCharge.setText(sCharge);
        }


        if (requestCode == REQUEST_WXZNAME && resultCode == WeiXiuZhanListActivity.RESULT_WEIXIUZHAN)
        {
            // The station id, not the name, decides whether the name or the placeholder is shown.
            mWXZID = b.getString("providerid", "");
            String smWXZName = b.getString("providername", "");
            if (Common.isEmpty(mWXZID)) mWXZName.setText("请选择");
            else mWXZName.setText(smWXZName);
        }

        if (requestCode == REQUEST_HANDNAME && resultCode == EmployeeListActivity.RESULT_EMPLOYEE)
        {
            // mHandID takes whatever id came back, and the label falls back to the placeholder
            // only when the name is empty; submit checks the id again.
            mHandID = b.getString("emplid", "");
            String smHandName = b.getString("emplname", "");
            if (Common.isEmpty(smHandName)) mHandName.setText("请选择");
            else mHandName.setText(smHandName);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toolbar home arrow closes the screen, and the default handling still runs afterward.
        if (item.getItemId() == android.R.id.home)
        {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int initContentView()
    {
        return R.layout.activity_kfquote_price2;
    }

    /**
     * Both back controls close the screen.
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
