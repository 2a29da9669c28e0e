/*
 * Collects one goods line for a purchase order (name, color, configuration, quantity and unit
 * price) and hands it back to the calling activity. initData reads resname, resid, classid and
 * color from the starting intent, then chooses between a single color picker and a multi-select
 * color grid. The grid path calls requestResColor, which loads the colors through a REST service
 * and pre-ticks the one passed in. The color and configuration pickers open DictCodeListActivity,
 * and their picks arrive in onActivityResult. Quantity and price edits recompute the amount, and
 * the OK button packs the values into a result intent with RESULT_INPUTRES and finishes.
 */
package com.evlalor.mims.mimsapp.activity.cg;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.DictCodeListActivity;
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

public class BuyOrderInputActivity extends BaseActivity {
    /**
     * Set only on the OK path; the back views finish without setting any result, so callers match
     * on this code to tell a confirmed line from a cancel.
     */
    public static int RESULT_INPUTRES=0X3b;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    private TextView mResName;
    private String mResID;
    private String mClassID;
    private TextView mConfig;
    private Button btnOK;
    //Color控件相关
    private final int REQUEST_COLOR=10;
    private final int REQUEST_CONFIG=11;
    private TextView mtvColor;
    /**
     * Kept non-null (a missing intent extra is replaced by "") because onNext calls
     * mColorValue.equals and the OK path returns it as is.
     */
    private String mColorValue="";
    private String mConfigValue="";
    @BindView(R.id.gv_Colors)
    GridView gvColors;
    @BindView(R.id.llResColor)
    LinearLayout llResColor;
    @BindView(R.id.et_Number)
    EditText etNumber;
    @BindView(R.id.et_Price)
    EditText etPrice;
    @BindView(R.id.et_Money)
    EditText etMoney;
    public RestService2 restService;
    /**
     * Backing list of the color grid; each item's selected flag is both the checkbox state and
     * what the OK handler reads.
     */
    private List<SYST_Res_Color> myData=new ArrayList<>();
    private MyAdapter<SYST_Res_Color> myAdapter;
    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("商品信息");
        mResName=findViewById(R.id.tv_ResName);
        mResName.setText(getIntent().getStringExtra("resname"));
        mResID=getIntent().getStringExtra("resid");
        mClassID=getIntent().getStringExtra("classid");
        // Defaults to "" so that the startsWith checks here and in the OK handler do not fail on a
        // missing extra.
        if(mClassID==null)
            mClassID="";
        mColorValue=getIntent().getStringExtra("color");
        if(mColorValue==null)
            mColorValue="";
        //Color控件相关
        mtvColor = findViewById(R.id.tv_Color);
        mtvColor.setText("请选择");
        // Grid mode needs both barcode sale and a class id starting with "0002"; for example,
        // classid "00021" gives the grid, while "0001" or barcode sale off gives the single picker
        // showing any preset color.
        if(MyApplication.isSaleByRCode()&&mClassID.startsWith("0002")) {//按条码销售且类别编码以0002开头时多选颜色
            gvColors.setVisibility(View.VISIBLE);
            llResColor.setVisibility(View.GONE);
            requestResColor(mResID);
        }else{
            gvColors.setVisibility(View.GONE);
            llResColor.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(mColorValue)) {
                mtvColor.setText(mColorValue);
            }
        }
        mtvColor.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                Intent intent=new Intent(BuyOrderInputActivity.this,DictCodeListActivity.class);
                intent.putExtra("classid","color");
                intent.putExtra("deptid","");
                // The picked name comes back through onActivityResult under REQUEST_COLOR.
                startActivityForResult(intent, REQUEST_COLOR);
            }
        });
        //Config控件相关
        mConfig=findViewById(R.id.tv_Config);
        mConfig.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                Intent intent=new Intent(BuyOrderInputActivity.this,DictCodeListActivity.class);
                intent.putExtra("classid","configure");
                intent.putExtra("deptid","");
                startActivityForResult(intent, REQUEST_CONFIG);
            }
        });
        //数量、单价改变事件
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Price and number are both parsed. If either fails, tPrice stays zero.
                // For example, price 12.5 and number 4 give 50.0, while price 12.5 with an empty
                // number gives 0.
                BigDecimal tPrice=new BigDecimal(0.00);
                try {
                    tPrice=new BigDecimal(etPrice.getText().toString()).multiply(new BigDecimal(etNumber.getText().toString()));
                }catch (Exception e){
                }
                etMoney.setText(Common.ZeroFormat(tPrice));
            }
        });
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same computation as the quantity watcher; any parse failure leaves the amount at
                // zero.
                BigDecimal tPrice=new BigDecimal(0.00);
                try {
                    tPrice=new BigDecimal(etPrice.getText().toString()).multiply(new BigDecimal(etNumber.getText().toString()));
                }catch (Exception e){
                }
                etMoney.setText(Common.ZeroFormat(tPrice));
            }
        });
        //确定按钮点击事件
        btnOK=findViewById(R.id.btn_OK);
        btnOK.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
                Intent intent=new Intent();
                intent.putExtra("resid",mResID);
                intent.putExtra("resname",mResName.getText().toString());
                String sColor=mColorValue;
                // Each ticked color appends "," plus its name, and StringUtils.TrimStart is then
                // given that leading comma to strip; for example, ticking red and blue builds
                // ",red,blue" before the trim.
                if(MyApplication.isSaleByRCode()&&mClassID.startsWith("0002")) {//取勾选的颜色，以逗号分隔
                    String tValue="";
                    for (SYST_Res_Color colorItem : myData) {
                        if (colorItem.isSelected()) {
                            tValue = tValue + "," + colorItem.getColor();
                        }
                    }
                    sColor = StringUtils.TrimStart(tValue, ",");
                }
                // Only grid mode demands a color; in single-picker mode an empty color is returned
                // without a warning.
                if(MyApplication.isSaleByRCode()&&StringUtils.isEmpty(sColor)&&mClassID.startsWith("0002")) {//颜色为空
                    ToastUtils.showLong(BuyOrderInputActivity.this, "请选择颜色");
                    return;
                }
                intent.putExtra("color",sColor);
                intent.putExtra("config",mConfigValue);
                // Quantity and price go back as raw text rather than the parsed BigDecimals, so
                // the caller receives whatever was typed.
                intent.putExtra("number",etNumber.getText().toString());
                intent.putExtra("price",etPrice.getText().toString());
                setResult(RESULT_INPUTRES,intent);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // BuyOrderInputActivity_ViewBinding.
        ButterKnife.bind(this);
        //隐藏输入法，并随输入法调整布局大小
        BuyOrderInputActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch also checks DictCodeListActivity.RESULT_CODE, so leaving a picker any other
        // way keeps the previous value; an empty KINDNAME resets the label to the prompt.
        if (requestCode == REQUEST_COLOR && resultCode == DictCodeListActivity.RESULT_CODE) {
            mColorValue=data.getExtras().getString("KINDNAME","");
            if (!Common.isEmpty(mColorValue)) {
                mtvColor.setText(mColorValue);
            } else {
                mtvColor.setText("请选择");
            }
        }
        if (requestCode == REQUEST_CONFIG && resultCode == DictCodeListActivity.RESULT_CODE) {
            mConfigValue=data.getExtras().getString("KINDNAME","");
            if (!Common.isEmpty(mConfigValue)) {
                mConfig.setText(mConfigValue);
            } else {
                mConfig.setText("请选择");
            }
        }
    }

    /**
     * 获取商品颜色信息
     */
    public void requestResColor(String resid){
        // The service is built on first use and reused by later calls.
        if(restService==null)
            restService=new RestService2(MyApplication.getServerUrl(),MyApplication.getTicket());
        // The request runs on the io scheduler and its callbacks run on the main thread, so onNext
        // can touch views directly.
        restService.getService().getResColorList(MyApplication.getBaseName(), resid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ColorBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showLong(BuyOrderInputActivity.this, "获取颜色失败");
            }

            //请求操作成功后调用该方法
            @Override
            public void onNext(ColorBean response) {
                // Only code 0 with a nonzero count fills the grid; any other reply leaves it empty
                // without a message.
                if (response.getCode() == 0 && response.getCount() != 0){
                    List<SYST_Res_Color> tempData=response.getData();
                    // Ticks at most one item: the first whose ResID equals mResID and whose color
                    // equals the preset color, after which the loop breaks.
                    for(SYST_Res_Color colorItem:tempData){
                        if(colorItem.getResID().equals(mResID)) {
                            if (mColorValue.equals(colorItem.getColor())) {
                                colorItem.setSelected(true);
                                break;
                            }
                        }
                    }
                    // myData was created as an ArrayList, so the cast below holds, and the adapter
                    // works on the same objects the OK handler later reads.
                    myData.addAll(tempData);
                    myAdapter = new MyAdapter<SYST_Res_Color>((ArrayList<SYST_Res_Color>) myData,R.layout.item_rescolor) {
                        @Override
                        public void bindView(ViewHolder holder, final SYST_Res_Color obj) {
                            final CheckBox view = (CheckBox) holder.getView(R.id.cb_Color);
                            view.setText(obj.getColor());
                            // The old listener is removed before setChecked, so a reused checkbox
                            // does not write this item's state into the previously bound item.
                            view.setOnCheckedChangeListener(null);
                            view.setChecked(obj.isSelected());
                            view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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
    protected int initContentView() {
        return R.layout.activity_buy_order_input;
    }
    /**
     * Both back views only finish, so no result is set.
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
