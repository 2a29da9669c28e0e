/*
 * Collects one goods line for a sale order and returns it to the calling screen. initData shows
 * the item name passed in, loads the item's default price, and in colour-grid mode loads its
 * colour list. It keeps the amount field equal to price times quantity. Colour and configuration
 * are chosen through DictCodeListActivity and arrive in onActivityResult, which stores them in
 * mColorValue and mConfigValue. The OK button runs requestResValidNum, which checks available
 * stock. Only its success handler builds the result Intent with RESULT_INPUTRES and finishes the
 * screen.
 */
package com.evlalor.mims.mimsapp.activity.sale;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.DictCodeListActivity;
import com.evlalor.mims.mimsapp.Model.SYST_Res;
import com.evlalor.mims.mimsapp.Model.SYST_Res_Color;
import com.evlalor.mims.mimsapp.MyAdapter;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.bean.ColorBean;
import com.evlalor.mims.mimsapp.util.StringUtils;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SaleOrderInputActivity extends BaseActivity {
    private String mResID;
    private String mClassID;
    /**
     * These request codes tell the two DictCodeListActivity launches apart when their results come
     * back in onActivityResult.
     */
    private  int REQUEST_COLOR = 10;
    private  int REQUEST_CONFIG = 11;
    private TextView mResName;
    private TextView mtvColor;
    private TextView mConfig;
    private EditText mNumber;
    private EditText mPrice;
    private EditText mMoney;
    /**
     * The caller gets the chosen line only when it checks for this result code, because the back
     * controls finish without setting it.
     */
    public  static int RESULT_INPUTRES = 59;
    private Button btnOK;

    /**
     * Both start as empty strings so later equals and isEmpty calls never meet null. initData also
     * turns a null colour extra into "".
     */
    private String mColorValue="";
    private String mConfigValue="";
    public MyApplication myApp;
    private static String TAG = "BuyOrderInputActivity";
    public RestService2 restService;
    @BindView(R.id.main_title)
    TextView mainTitle;

    @BindView(R.id.tv_back)
    TextView tvBack;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @BindView(R.id.gv_Colors)
    GridView gvColors;

    @BindView(R.id.llResColor)
    LinearLayout llResColor;

    private    MyAdapter<SYST_Res_Color> myAdapter;
    /**
     * This is the list behind the colour grid. The adapter is built over this same instance, so
     * tick states changed in the grid are the ones requestResValidNum reads on confirm.
     */
    private    List<SYST_Res_Color> myData = new ArrayList<SYST_Res_Color>();


    /**
     * restService is created before requestResInfo runs at the end of this method. The views are
     * also looked up before any listener or watcher uses them.
     */
    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("商品信息");
        myApp = (MyApplication) getApplication();
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());

        mResName= findViewById(R.id.tv_ResName);
        mResName.setText(getIntent().getStringExtra("resname"));
        mResID = getIntent().getStringExtra("resid");
        mClassID = getIntent().getStringExtra("classid");
        // A null class id becomes "" so the startsWith("0002") mode checks here and in
        // requestResValidNum cannot throw.
        if(mClassID==null) mClassID="";

        mColorValue = getIntent().getStringExtra("color");
        if(mColorValue==null) mColorValue="";
        mtvColor= findViewById(R.id.tv_Color);
        mtvColor.setText("请选择");

        // Grid mode applies when MyApplication.isSaleByRCode() is true and the class id starts
        // with "0002". It shows a multi-select colour grid loaded from the server and hides the
        // single colour picker row.
        if(MyApplication.isSaleByRCode()&&mClassID.startsWith("0002")) {
            gvColors.setVisibility(View.VISIBLE);
            llResColor.setVisibility((View.GONE));
            requestResColor(mResID);
        }else{
            gvColors.setVisibility(View.GONE);
            llResColor.setVisibility((View.VISIBLE));
            // In single-picker mode, a colour passed in by the caller replaces the placeholder
            // text.
            if(!StringUtils.isEmpty(mColorValue)){
                mtvColor.setText(mColorValue);
            }
        }


        mtvColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the dictionary list for the "color" class with an empty department. The
                // chosen name comes back through onActivityResult under REQUEST_COLOR.
                Intent intent = new Intent(SaleOrderInputActivity.this, DictCodeListActivity.class);
                intent.putExtra("classid","color");
                intent.putExtra("deptid","");
                startActivityForResult(intent, REQUEST_COLOR);

            }
        });

        mConfig= findViewById(R.id.tv_Config);
        mConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SaleOrderInputActivity.this, DictCodeListActivity.class);
                intent.putExtra("classid","configure");
                intent.putExtra("deptid","");
                startActivityForResult(intent, REQUEST_CONFIG);

            }
        });
        mNumber= findViewById(R.id.et_Number);
        mPrice= findViewById(R.id.et_Price);
        mMoney= findViewById(R.id.et_Money);
        mNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // The amount is recomputed from both fields, not only the one that changed. If either
            // field is empty or not a number, the BigDecimal constructor throws, vNumber stays
            // zero, and the amount shows the formatted zero. For example, price "12.5" and
            // quantity "4" give 50.0, which is then formatted by Common.ZeroFormat.
            @Override
            public void afterTextChanged(Editable s) {//更新金额
                BigDecimal vNumber = new BigDecimal(0);
                try {
                    vNumber = new BigDecimal(mPrice.getText().toString()).multiply(new BigDecimal(mNumber.getText().toString()));
                }catch (Exception e){

                }
                mMoney.setText(Common.ZeroFormat(vNumber));

            }
        });
        mPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // This matches the quantity watcher, so editing either field refreshes the amount.
            @Override
            public void afterTextChanged(Editable s) {//更新金额
                BigDecimal vNumber = new BigDecimal(0);
                try {
                    vNumber = new BigDecimal(mPrice.getText().toString()).multiply(new BigDecimal(mNumber.getText().toString()));
                }catch (Exception e){

                }
                mMoney.setText(Common.ZeroFormat(vNumber));

            }
        });

        // When the price arrives, requestResInfo writes it into mPrice, which fires the price
        // watcher and fills the amount.
        requestResInfo(mResID);
        //确定按钮
        btnOK= findViewById(R.id.btn_OK);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestResValidNum(mResID);//检查可用库存,然后在回到主界面
            }
        });
    }

    /**
     * restService is created here if it is null. The colour query runs on an IO thread, and its
     * results are handled on the main thread, where the grid can be touched.
     */
    public void requestResColor(final String resid) {
        if( restService==null ) restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());

        restService.getService().getResColorList(MyApplication.getBaseName(), resid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ColorBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    // A failed colour query is shown as a message. The grid stays empty, and confirming in
                    // grid mode then stops at "please choose colour".
                    @Override
                    public void onError(Throwable e) {
                        String errInfo ;
                        if (e!=null&&e.getMessage()!=null){
                            errInfo = e.getMessage();
                        }else{
                            errInfo="查询失败";
                        }
                        ToastUtils.showLong(SaleOrderInputActivity.this,errInfo);
                    }

                    @Override
                    public void onNext(ColorBean data) {
                        // The grid is filled only when code is 0 and count is non-zero. Any other
                        // reply leaves the grid empty and shows no message.
                        if(data.getCode()==0&&data.getCount()!=0)
                        {
                            List<SYST_Res_Color> mData = data.getData();
                            //找出当前颜色
                            for(SYST_Res_Color color:mData){
                                // Only the first entry whose resource id matches mResID and whose
                                // colour equals the preselected colour is ticked, because of the
                                // break. If nothing matches, the grid opens with no colour ticked.
                                if(color.getResID().equals(mResID)&&mColorValue.equals(color.getColor())){
                                    color.setSelected(true);
                                    break;
                                }
                            }
                            // Entries are appended to myData, the list that both the adapter and
                            // the confirm step use.
                            myData.addAll(mData);
                            myAdapter = new MyAdapter<SYST_Res_Color>( (ArrayList<SYST_Res_Color>)myData, R.layout.item_rescolor) {
                                @Override
                                public void bindView(final ViewHolder holder, final SYST_Res_Color obj) {

                                    final CheckBox cbColor = (CheckBox) holder.getView(R.id.cb_Color);
                                    cbColor.setText(obj.getColor());
                                    // The old listener is removed before setChecked because grid
                                    // cells are reused. Otherwise, setting the box would fire the
                                    // previous item's listener and write this state into the wrong
                                    // object.
                                    cbColor.setOnCheckedChangeListener(null);
                                    cbColor.setChecked(obj.isSelected());
                                    cbColor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                        @Override
                                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                                // The selection is kept on the model object rather
                                                // than the checkbox, so it survives cell reuse and
                                                // can be read when OK is pressed.
                                                obj.setSelected(isChecked);

                                        }
                                    });
                                }
                            };
                            gvColors.setAdapter(myAdapter);
                        }

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_RESIZE shrinks the layout when the keyboard opens, so the fields stay visible.
        // STATE_HIDDEN keeps the keyboard closed when the screen first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    public void requestResInfo(String resid) {
        restService.getService().getResInfo(MyApplication.getBaseName(), resid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SYST_Res>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errInfo ;
                        if (e!=null&&e.getMessage()!=null){
                            errInfo = e.getMessage();
                        }else{
                            errInfo="查询失败";
                        }
                        Toast.makeText(SaleOrderInputActivity.this,errInfo, Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onNext(SYST_Res data) {
                        // A null reply leaves the price field as it is, along with the amount
                        // derived from it.
                        if (data == null) return;
                        mPrice.setText(Common.ZeroFormat(data.getPrice1()));

                    }

                });
    }

    /**
     * This method is the only way the screen returns a line. Failures show a message and leave the
     * screen open, so the user can correct the input and press OK again.
     */
    private void requestResValidNum(String resid) {
        restService.getService().getValidResNumber(MyApplication.getBaseName(), resid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BigDecimal>() {
                    @Override
                    public void onStart() {
                        super.onStart();

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLong(SaleOrderInputActivity.this,"取可用库存出错");

                    }


                    @Override
                    public void onNext(BigDecimal vnumber) {
                        // The steps run in order: parse the quantity, compare it with the
                        // available stock, build the colour string, check the colour, then return
                        // the result.
                        String resName = mResName.getText().toString();
                        BigDecimal  inputNum ;
                        try {
                            // An empty or non-numeric quantity stops here. It shows the same
                            // message as a failed stock query.
                            inputNum = new BigDecimal(mNumber.getText().toString());
                        }catch (Exception e){
                            ToastUtils.showLong(SaleOrderInputActivity.this,"取可用库存出错");
                            return;
                        }

                        // Only a quantity above the stock is refused; an equal amount passes. For
                        // example, stock 3 with an input of 5 gives compareTo 1, so the shortage
                        // message shows 3 and nothing is returned.
                        if(inputNum.compareTo(vnumber)>0){
                            ToastUtils.showLong(SaleOrderInputActivity.this,resName+"可用库存["+ Common.ZeroFormat(vnumber)+"] 不足！");
                            return;
                        }
                        Intent intent = new Intent();
                        intent.putExtra("resid", mResID);
                        intent.putExtra("resname", resName);

                        String strColor = mColorValue;
                        // In grid mode, each ticked colour is prefixed with a comma, so ticking
                        // Red and Blue gives ",Red,Blue". StringUtils.TrimStart is then applied
                        // with "," to deal with that leading separator.
                        if(MyApplication.isSaleByRCode()&&mClassID.startsWith("0002")){
                            strColor="";
                            for(SYST_Res_Color item:myData){
                                if(item.isSelected()) strColor+=","+item.getColor();
                            }
                            strColor = StringUtils.TrimStart(strColor,",");
                        }

                        // An empty colour blocks the result only in grid mode. In single-picker
                        // mode, the line can be returned without a colour.
                        if(MyApplication.isSaleByRCode()&&StringUtils.isEmpty(strColor)&&mClassID.startsWith("0002")){
                            ToastUtils.showLong(SaleOrderInputActivity.this,"请选择颜色");
                            return;
                        }

                        intent.putExtra("color", strColor);
                        intent.putExtra("config", mConfigValue);
                        // Quantity and price are returned as the raw text of the fields, not as
                        // the parsed BigDecimal values.
                        intent.putExtra("number", mNumber.getText().toString());
                        intent.putExtra("price", mPrice.getText().toString());
                        setResult(RESULT_INPUTRES, intent);
                        finish();
                    }
                });
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_sale_order_input;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The chosen name is read from the "KINDNAME" extra, which defaults to "". An empty choice
        // puts the placeholder text back.
        if (requestCode == REQUEST_COLOR && resultCode == DictCodeListActivity.RESULT_CODE) {
            mColorValue = data.getExtras().getString("KINDNAME","");
            if(!Common.isEmpty(mColorValue)){
                mtvColor.setText(mColorValue);
            }else{
                mtvColor.setText("请选择");
            }
        }
        // This mirrors the colour branch for the configuration picker. mConfigValue is only stored
        // here, and is sent back unchanged on confirm.
        if (requestCode == REQUEST_CONFIG && resultCode == DictCodeListActivity.RESULT_CODE) {
            mConfigValue = data.getExtras().getString("KINDNAME","");
            if(!Common.isEmpty(mConfigValue)){
                mConfig.setText(mConfigValue);
            }else{
                mConfig.setText("请选择");
            }
        }
    }

    /**
     * Both back controls close the screen without calling setResult, so the caller receives no
     * line.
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
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch(item.getItemId()){
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return true;
    }
}
