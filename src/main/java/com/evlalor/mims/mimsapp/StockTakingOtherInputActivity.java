/*
 * Screen that takes a non-empty list of warehouse-stock records for one item from the Intent and
 * lets the user pick one of that item's warehouses and enter a quantity. It shows the first
 * record's name and keeps its id and price, and publishes every record's warehouse as the filter
 * list on the application object. The warehouse header opens WareHouseListActivity, and its answer
 * arrives in onActivityResult, which sets mWareHouseID. OK passes only when a warehouse is chosen
 * and the quantity parses to a positive int; it then returns the choice to the caller under result
 * code RESULT_OTHERINFO and closes.
 */
package com.evlalor.mims.mimsapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.Model.CKT_WareHouseRes;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class StockTakingOtherInputActivity extends BaseActivity {

    @BindView(R.id.tv_header_warehouse)
    TextView mWareHouseName;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    public MyApplication myApp;
    //商品ID
    public String mResID;
    //商品名
    public TextView mtvResName;
    public EditText etNumber;
    //请求仓库
    public static final int REQUEST_WAREHOUSENAME = 2;
    //返回上一Activity
    public static final int RESULT_OTHERINFO = 87;
    //选中的仓库id
    public String mWareHouseID = "";
    /**
     * Boxed Integer, so the checks use compareTo; it holds the last quantity that parsed.
     */
    public Integer myNum = 0;

    public RestService2 restService;
    private List<CKT_WareHouseRes> list;
    public Button btnOK;
    /**
     * Starts at zero and is replaced by the first record's Price, which may itself be null.
     */
    private BigDecimal mPrice = new BigDecimal(0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("商品信息");
        myApp = (MyApplication) getApplication();
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        //获取数据
         list = (List<CKT_WareHouseRes>) this.getIntent().getSerializableExtra("OtherList");
          // With no records there is nothing to choose. A dialog that cannot be cancelled closes
          // the screen from its one button, and return skips all view setup below.
          if(list.size()==0)
          {
              AlertDialog.Builder alert = new AlertDialog.Builder(StockTakingOtherInputActivity.this);
              alert.setTitle("系统提示");
              alert.setMessage("没有找开该商品");
              alert.setCancelable(false);
              alert.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int which) {
                      StockTakingOtherInputActivity.this.finish();
                  }
              });
              alert.create().show();
              return;
          }

        //只允许选择该商品所在的仓库
        List<WareHouseInfo> mlist = new ArrayList<>();
        // Each record adds one entry tagged with the current department, so the picker offers only
        // warehouses that hold this item; duplicates in the list stay duplicated.
        for (CKT_WareHouseRes temp : list) {
            WareHouseInfo res = new WareHouseInfo();
            res.setWareHouseID(temp.getWareHouseID());
            res.setWareHouseName(temp.getWareHouseName());
            res.setOpDept(MyApplication.getDeptID());
            mlist.add(res);
        }
        myApp.setFilterWareHouseList(mlist);

        //绑定商品名
        mtvResName = (TextView) findViewById(R.id.tv_ResName);
        //绑定其他信息
        CKT_WareHouseRes par = list.get(0);
        // Only the first record supplies id, name and price; the other records add only their
        // warehouses.
        mResID = par.getResID();
        mtvResName.setText(par.getResName());
        mPrice = par.Price;
        //单击选择仓库
        mWareHouseName.setOnClickListener(new     View.OnClickListener()
                                          {
                                              public  void onClick (View v){
                                                  // showall=false together with the filter list above
                                                  // limits the choices. The answer comes back through
                                                  // onActivityResult with REQUEST_WAREHOUSENAME.
                                                  Intent intent = new Intent(StockTakingOtherInputActivity.this, WareHouseListActivity.class);
                                                  intent.putExtra("deptid", MyApplication.getDeptID());
                                                  intent.putExtra("showall", false);
                                                  startActivityForResult(intent, REQUEST_WAREHOUSENAME);

                                              }
                                          }

        );
        // 绑定数量
        etNumber = (EditText) findViewById(R.id.et_Number);
        //默认获取的数量
        etNumber.setText("" + this.getIntent().getIntExtra("number", 1));
        btnOK = (Button) findViewById(R.id.btn_OK);
        btnOK.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //校验仓库和数量
                if (mWareHouseID.isEmpty()) {
                    Toast.makeText(StockTakingOtherInputActivity.this, "请选择仓库", Toast.LENGTH_LONG).show();
                    return;
                }
                if (etNumber.getText().length() == 0) {
                    Toast.makeText(StockTakingOtherInputActivity.this, "请输入数量", Toast.LENGTH_LONG).show();
                    return;
                }

                try {
                    // Non-digit text or a value past Integer.MAX_VALUE, for example "2147483648",
                    // throws and gets the same toast as an empty field.
                    myNum = Integer.parseInt(etNumber.getText().toString());
                } catch (Exception ex) {
                    Toast.makeText(StockTakingOtherInputActivity.this, "请输入数量", Toast.LENGTH_LONG).show();
                    return;
                }

                // Text such as "0" or "-3" parses, but it is rejected here, so only quantities of
                // 1 or more are returned.
                if (myNum.compareTo(0) <= 0) {
                    etNumber.setError("请输入正确的数量");
                    Toast.makeText(StockTakingOtherInputActivity.this, "请输入正确的数量", Toast.LENGTH_LONG).show();
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("resid", mResID);
                // getText() yields a CharSequence, so the caller must read "resname" and
                // "warehousename" as CharSequence extras.
                intent.putExtra("resname", mtvResName.getText());
                intent.putExtra("warehouseid", mWareHouseID);
                intent.putExtra("warehousename", mWareHouseName.getText());
                // myNum is an Integer, so Java picks the Serializable overload of putExtra here
                // without unboxing it; "price" is likewise stored as a Serializable BigDecimal.
                intent.putExtra("number", myNum);
                intent.putExtra("price", mPrice);
                // The caller has to check for 87, not RESULT_OK.
                setResult(RESULT_OTHERINFO, intent);
                finish();
            }
        });

    }

    @OnClick({R.id.rl_back, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a picker answer with its own result code updates the choice; a cancelled picker
        // keeps the earlier warehouse.
        if (requestCode == REQUEST_WAREHOUSENAME && resultCode == WareHouseListActivity.RESULT_WAREHOUSE)

        {
            Bundle extras = data.getExtras();
            // Missing extras fall back to "" and "请选择", which leaves OK still blocked.
            mWareHouseID = extras.getString("warehouseid", "");
            String wareHouseName = extras.getString("warehousename", "请选择");
            mWareHouseName.setText(wareHouseName);

        }

        // super is still called for every result, including ones not handled above.
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_stock_taking_other_input;
    }
}
