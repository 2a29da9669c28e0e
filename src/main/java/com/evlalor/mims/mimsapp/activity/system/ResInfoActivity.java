/*
 * Edits one product record on an Android screen that works in either add or edit mode, chosen by
 * whether the "resid" intent extra is empty. In edit mode requestResInfo loads the record from the
 * server and fills the form. In add mode the ID field is enabled and is filled automatically as
 * the name is typed. Class, unit and related product are chosen in other activities, and
 * onActivityResult uses their results to update mClassID, mRelResID and the label texts. The save
 * button opens a confirmation dialog that leads to AddRes or UpdateRes; these build a ResBody from
 * the form, post it with RxJava, and on success return the id, name and class id to the caller
 * before finishing.
 */
package com.evlalor.mims.mimsapp.activity.system;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.ClassListActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.DictCodeListActivity;
import com.evlalor.mims.mimsapp.Model.ResBody;
import com.evlalor.mims.mimsapp.Model.SYST_Res;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.ResNameListActivity;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.appJsonResult;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.math.BigDecimal;
import java.text.ParseException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResInfoActivity extends BaseActivity {

    /**
     * True only when the screen was opened without a "resid" extra. On save it selects AddRes
     * instead of UpdateRes, and it turns on ID auto-fill in the name watcher. In the shown code it
     * is set only in initData.
     */
    private boolean addFlag = false;

    //请求商品名称
    public static final int REQUEST_RESNAME = 3;


    //请求商品类别值
    private static final int REQUEST_CLASSNAME = 100;
    //请求商品单位
    private static final int REQUEST_UNIT = 101;
    //保存
    public  static  int RESULT_RESINFO = 0x35;


    /**
     * Product id read from the launching intent; whether it is empty decides add versus edit mode.
     */
    private  String  mResID="";
    /**
     * Id of the related product. requestResInfo sets it from the loaded record, or the product
     * picker sets it in onActivityResult. Both save methods send it unchanged as RelResID, so an
     * empty string means no related product.
     */
    private  String  mRelResID = "";
    /**
     * Selected class id, filled the same two ways as mRelResID. AddRes refuses to continue while
     * it is empty, and it is returned as the "classid" extra after a successful save.
     */
    private  String  mClassID = "";


    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Right)
    TextView tvRight;
    @BindView(R.id.cb_beVir)
    CheckBox cbBeVir;
    @BindView(R.id.cb_State)
    CheckBox cbState;
    @BindView(R.id.cb_toApp)
    CheckBox cbToApp;
    @BindView(R.id.et_KPrice)
    EditText etKPrice;
    @BindView(R.id.et_VPrice)
    EditText etVPrice;
    @BindView(R.id.et_LPrice)
    EditText etLPrice;
    @BindView(R.id.et_PlanInPrice)
    EditText etPlanInPrice;
    @BindView(R.id.et_PlanOutPrice)
    EditText etPlanOutPrice;
    @BindView(R.id.et_ResID)
    EditText etResID;
    @BindView(R.id.et_Remark)
    EditText etRemark;
    @BindView(R.id.et_StockDown)
    EditText etStockDown;
    @BindView(R.id.et_StockUp)
    EditText etStockUp;
    @BindView(R.id.tv_ClassName)
    TextView tvClassName;
    @BindView(R.id.tv_relResName)
    TextView tvRelResName;
    @BindView(R.id.tv_Unit)
    TextView tvUnit;
    @BindView(R.id.et_ResName)
    EditText etResName;
    @BindView(R.id.et_sDbPerc)
    EditText etDbPerc;
    @BindView(R.id.et_sJifen)
    EditText etJiFen;
    @BindView(R.id.et_Price1)
    EditText etPrice1;
    @BindView(R.id.et_Price2)
    EditText etPrice2;
    @BindView(R.id.et_sPerc)
    EditText etsPerc;



    /**
     * Built in initData from the application's server URL and ticket; every request on this screen
     * goes through its getService().
     */
    public RestService2 restService = null;

    public MyApplication myApp;

    /**
     * Runs the screen setup: the save button, the REST client, the mode decision and the picker
     * listeners. The client is created before the mode check because requestResInfo uses it at
     * once in edit mode.
     */
    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("商品资料");

        myApp = (MyApplication) getApplication();


        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setCompoundDrawables(null, null, null, null);
        restService = new RestService2(MyApplication.getServerUrl(),MyApplication.getTicket());

        Intent intent = getIntent();
        // A missing extra or an empty one both lead to add mode in the check below.
        mResID = intent.getStringExtra("resid");



        //判断是修改还是新增
        if (!Common.isEmpty(mResID)) {
            //从服务器提取商品资料
            requestResInfo(mResID);

        } else {
            // Add mode enables the ID field so the user can type or correct the code; edit mode
            // leaves the field as the layout set it.
            addFlag = true;
            etResID.setEnabled(true);

        }

        // Each picker is started for a result with its own request code. onActivityResult checks
        // both that code and the picker's result constant before it reads the returned extras.
        tvClassName.setOnClickListener((v) -> {
            Intent local = new Intent(this, ClassListActivity.class);
            startActivityForResult(local, REQUEST_CLASSNAME);
        });

        tvUnit.setOnClickListener((v) -> {
            Intent local = new Intent(this, DictCodeListActivity.class);
            local.putExtra("classid", "Unit");
            local.putExtra("deptid", "");
            startActivityForResult(local, REQUEST_UNIT);
        });

        tvRelResName.setOnClickListener((v) -> {
            Intent local = new Intent(this, ResNameListActivity.class);
            startActivityForResult(local, REQUEST_RESNAME);
        });


        // Only onTextChanged does work; the other two callbacks exist because the TextWatcher
        // interface requires them.
        etResName.addTextChangedListener(new TextWatcher() {

            /**
             * 编辑框的内容发生改变之前的回调方法
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            /**
             * 编辑框的内容正在发生改变时的回调方法 >>用户正在输入 我们可以在这做实时的搜索
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                // In add mode, each change to the name overwrites the ID field with
                // Common.getPinYinHeadChar of the whole current name, so an ID typed by hand is
                // replaced at the next edit of the name. In edit mode addFlag is false, so
                // requestResInfo filling the name field leaves the loaded ID untouched.
                if (addFlag) {
                    etResID.setText(Common.getPinYinHeadChar(s.toString()));

                }
            }

            /**
             * 编辑框的内容改变以后,用户没有继续输入 的时候 的回调方法
             */
            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    //点击左侧按钮事件
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishes on the action-bar home item; the event is still passed on to the base class
        // afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Validates and submits a new product. The ID and name are captured here, before the dialog
     * opens, so the request and the result extras use the values that were present when save was
     * tapped.
     */
    private void AddRes(){
        final String resId = etResID.getText().toString();
        final String  resName = etResName.getText().toString();


        // The checks run in the order ID, name, class. The first empty value shows a toast and
        // returns, so no dialog opens and no request is sent.
        if (Common.isEmpty(resId)) {
            ToastUtils.showLong(this, "请输入商品编码");
            return;
        }

        if (Common.isEmpty(resName)) {
            ToastUtils.showLong(this, "请输入商品名称");
            return;
        }

        if (Common.isEmpty(mClassID)) {
            ToastUtils.showLong(this, "请选择商品分类");
            return;
        }


        // Nothing is sent until the user confirms; cancelling only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("系统提示");
        builder.setMessage("是否确认提交？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                // Every field except the captured ID and name is read at confirmation time, not
                // when save was tapped.
                ResBody  resbody = new ResBody();

                resbody.setResID(resId);
                resbody.setResName(resName);
                resbody.setToApp(cbToApp.isChecked());
                resbody.setClassID(mClassID);

                // The unit label shows the placeholder "请选择" until a unit is picked. That
                // placeholder is sent as an empty unit, never as a value.
                String strUnit =tvUnit.getText().toString();
                if ("请选择".equals(strUnit)) {
                    resbody.setUnit("");
                }else {
                    resbody.setUnit(strUnit);
                }

                resbody.setState(cbState.isChecked());
                resbody.setBeVir(cbBeVir.isChecked());
                resbody.setRemark(etRemark.getText().toString());
                resbody.setRelResID(mRelResID);

                // Each numeric field is parsed on its own, and a parse failure is swallowed, so
                // that setter is skipped and the ResBody keeps its own default for it. For
                // example, "12.50" is sent as 12.50. An empty field or "1,000" throws
                // NumberFormatException and leaves only that field unset.
                try {
                    resbody.setsPerc(new BigDecimal(etsPerc.getText().toString()));
                }catch (Exception ex){}

                try {
                    resbody.setStockUp(new BigDecimal(etStockUp.getText().toString()));
                }catch (Exception ex){}

                try {
                    resbody.setStockDown(new BigDecimal(etStockDown.getText().toString()));
                }catch (Exception ex){}

                try {
                    resbody.setsJifen(new BigDecimal(etJiFen.getText().toString()));
                }catch (Exception ex){}

                try {
                    resbody.setPrice1(new BigDecimal(etPrice1.getText().toString()));
                }catch (Exception ex){}

                try {
                    resbody.setPrice2(new BigDecimal(etPrice2.getText().toString()));
                }catch (Exception ex){}

                try {
                    resbody.setLPrice(new BigDecimal(etLPrice.getText().toString()));
                }catch (Exception ex){}

                try {
                    resbody.setPlanInPrice(new BigDecimal(etPlanInPrice.getText().toString()));
                }catch (Exception ex){}

                try {
                    resbody.setPlanOutPrice(new BigDecimal(etPlanOutPrice.getText().toString()));
                }catch (Exception ex){}

                try {
                    resbody.setKPrice(new BigDecimal(etKPrice.getText().toString()));
                }catch (Exception ex){}

                try {
                    resbody.setVPrice(new BigDecimal(etVPrice.getText().toString()));
                }catch (Exception ex){}

                // The request runs on the IO scheduler and its callbacks are delivered on the main
                // thread, so the callbacks below can update views directly.
                restService.getService().addRes(resbody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<appJsonResult>() {
                            @Override
                            public void onStart() {
                                super.onStart();

                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Shows the exception's message if it has one, otherwise a fixed
                                // failure text; the form stays as it is so the user can try again.
                                String err = "新建失败";
                                if (e != null)
                                    if (e.getMessage() != null)
                                        err = e.getMessage();

                                Toast toast = Toast.makeText(ResInfoActivity.this,
                                        err, Toast.LENGTH_LONG);
                                toast.show();

                            }

                            @Override
                            public void onNext(appJsonResult result) {
                                // The response can arrive after the user has left the screen, so
                                // nothing is shown for a finishing or destroyed activity.
                                if (isFinishing() || isDestroyed()) return;
                                // The server's result flag decides success. On failure its message
                                // is shown as a toast and the screen stays open.
                                if (result.ismResult()) {

                                    AlertDialog.Builder builder = new AlertDialog.Builder(ResInfoActivity.this);
                                    builder.setTitle("保存成功");

                                    // The summary reads the price fields again when the response
                                    // arrives and shows their raw text, not the values parsed into
                                    // the request.
                                    String str = "商品名称：" + resName + "\n";
                                    str = str +"进货价：" +etPlanInPrice.getText().toString()+"\n";
                                    str = str +"零售价：" +etLPrice.getText().toString()+ "\n";
                                    str = str +"会员价：" +etVPrice.getText().toString()+ "\n";
                                    str = str +"控制价：" +etKPrice.getText().toString()+ "\n";
                                    str = str +"禁售价：" +etPlanOutPrice.getText().toString()+ "\n";
                                    builder.setMessage(str);
                                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // The result is set only when the summary's button is
                                            // pressed: RESULT_RESINFO with the "resid", "resname"
                                            // and "classid" extras, after which the activity
                                            // finishes. If the dialog is closed another way, no
                                            // result is set and the screen stays open.
                                            Intent history = new Intent();
                                            history.putExtra("resid", resId);
                                            history.putExtra("resname", resName);
                                            history.putExtra("classid",mClassID);
                                            setResult(RESULT_RESINFO, history);
                                            finish();
                                        }
                                    });
                                    builder.create().show();


                                } else {
                                    ToastUtils.showLong(ResInfoActivity.this, result.getmMsg());
                                }
                            }
                        });

            }
        });
        builder.create().show();




    }




    /**
     * Submits changes to an existing product through updateRes. Unlike AddRes, it checks no fields
     * before showing the confirmation dialog, and it reads the ID and name only when the user
     * confirms. The ResBody is built the same way as in AddRes, so the unit placeholder and
     * numeric parse rules described there apply here too.
     */
    private void UpdateRes(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("系统提示");
        builder.setMessage("是否确认提交？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                ResBody  resbody = new ResBody();
                final  String  resId = etResID.getText().toString();
                final  String  resName = etResName.getText().toString();
                resbody.setResID(resId);
                resbody.setResName(resName);
                resbody.setToApp(cbToApp.isChecked());
                resbody.setClassID(mClassID);

                String strUnit =tvUnit.getText().toString();
                if ("请选择".equals(strUnit)) {
                    resbody.setUnit("");
                }else {
                    resbody.setUnit(strUnit);
                }

                resbody.setState(cbState.isChecked());
                resbody.setBeVir(cbBeVir.isChecked());
                resbody.setRemark(etRemark.getText().toString());
                resbody.setRelResID(mRelResID);

                try {
                    resbody.setsPerc(new BigDecimal(etsPerc.getText().toString()));
                }catch (Exception ex){}

                try {
                    resbody.setStockUp(new BigDecimal(etStockUp.getText().toString()));
                }catch (Exception ex){}

                try {
                    resbody.setStockDown(new BigDecimal(etStockDown.getText().toString()));
                }catch (Exception ex){}

                try {
                    resbody.setsJifen(new BigDecimal(etJiFen.getText().toString()));
                }catch (Exception ex){}

                try {
                    resbody.setPrice1(new BigDecimal(etPrice1.getText().toString()));
                }catch (Exception ex){}

                try {
                    resbody.setPrice2(new BigDecimal(etPrice2.getText().toString()));
                }catch (Exception ex){}

                try {
                    resbody.setLPrice(new BigDecimal(etLPrice.getText().toString()));
                }catch (Exception ex){}

                try {
                    resbody.setPlanInPrice(new BigDecimal(etPlanInPrice.getText().toString()));
                }catch (Exception ex){}

                try {
                    resbody.setPlanOutPrice(new BigDecimal(etPlanOutPrice.getText().toString()));
                }catch (Exception ex){}

                try {
                    resbody.setKPrice(new BigDecimal(etKPrice.getText().toString()));
                }catch (Exception ex){}

                try {
                    resbody.setVPrice(new BigDecimal(etVPrice.getText().toString()));
                }catch (Exception ex){}

                restService.getService().updateRes(resbody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<appJsonResult>() {
                            @Override
                            public void onStart() {
                                super.onStart();

                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // The default error text differs from the one in AddRes; an
                                // exception message still takes its place when present.
                                String err = "查询失败";
                                if (e != null)
                                    if (e.getMessage() != null)
                                        err = e.getMessage();

                                Toast toast = Toast.makeText(ResInfoActivity.this,
                                        err, Toast.LENGTH_LONG);
                                toast.show();

                            }

                            @Override
                            public void onNext(appJsonResult result) {
                                // Same guard as in AddRes: a response that arrives for a finishing
                                // or destroyed activity is ignored.
                                if (isFinishing() || isDestroyed()) return;
                                if (result.ismResult()) {

                                    AlertDialog.Builder builder = new AlertDialog.Builder(ResInfoActivity.this);
                                    builder.setTitle("保存成功");
                                    // The name shown here is read again from the field when the
                                    // response arrives, while the result extras use the values
                                    // captured at confirmation.
                                    String str = "商品名称：" + etResName.getText().toString() + "\n";
                                    str = str +"进货价：" +etPlanInPrice.getText().toString()+"\n";
                                    str = str +"零售价：" +etLPrice.getText().toString()+ "\n";
                                    str = str +"会员价：" +etVPrice.getText().toString()+ "\n";
                                    str = str +"控制价：" +etKPrice.getText().toString()+ "\n";
                                    str = str +"禁售价：" +etPlanOutPrice.getText().toString()+ "\n";
                                    builder.setMessage(str);
                                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            Intent history = new Intent();
                                            history.putExtra("resid", resId);
                                            history.putExtra("resname", resName);
                                            history.putExtra("classid",mClassID);
                                            setResult(RESULT_RESINFO, history);
                                            finish();
                                        }
                                    });
                                    builder.create().show();


                                } else {
                                    ToastUtils.showLong(ResInfoActivity.this, result.getmMsg());
                                }
                            }
                        });

                }
        });
        builder.create().show();


    }



    /**
     * The save button chooses its path by addFlag, which is set in initData. Both back views
     * finish without setting a result.
     */
    @OnClick({R.id.rl_back, R.id.tv_back, R.id.tv_Right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_Right:
                if (addFlag){
                    AddRes();
                }else {
                    UpdateRes();
                }
                break;
            case R.id.tv_back:
            case R.id.rl_back:
                finish();
                break;
        }
    }


    /**
     * Loads one product by id, passing MyApplication.getBaseName() along with it, and fills the
     * form on the main thread. It is called from initData only in edit mode. If the request fails,
     * a toast is shown, the form stays as the layout left it, and mClassID stays empty.
     */
    public void  requestResInfo(String resID) {
        restService.getService().getResInfo(MyApplication.getBaseName(),resID)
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
                        String err="查询失败";
                        if (e != null)
                            if (e.getMessage() !=null)
                                err =e.getMessage();

                        Toast toast = Toast.makeText(ResInfoActivity.this, err, Toast.LENGTH_LONG);
                        toast.show();

                    }

                    @Override
                    public void onNext(SYST_Res res) {
                        // A null record is reported with a toast and nothing is filled.
                        if (res == null) {
                            ToastUtils.showLong(ResInfoActivity.this, "没有检索到商品资料");
                            return;
                        }
                        etResID.setText(res.getResID());
                        etResName.setText(res.getResName());

                        // Loading sets mClassID and mRelResID as well as their labels, so a save
                        // that skips the pickers sends the loaded ids back unchanged.
                        mClassID  = res.getClassID();
                        tvClassName.setText(res.getClassName());

                        mRelResID = res.getRelResID();
                        // The related name and the unit are set only when they are non-empty;
                        // otherwise their labels keep their existing text. For the unit, a
                        // placeholder label is later sent as an empty string.
                        if (!Common.isEmpty(mRelResID)) {
                            tvRelResName.setText(res.getRelResName());
                        }

                        String strUnit = res.getUnit();
                        if (!Common.isEmpty(strUnit)) {
                            tvUnit.setText(strUnit);
                        }

                        etRemark.setText(res.getRemark());
                        cbBeVir.setChecked(res.isBeVir());
                        cbToApp.setChecked(res.isToApp());
                        cbState.setChecked(res.isState());


                        // Each amount is shown without trailing zeros and without exponent
                        // notation. For example, 12.500 becomes "12.5" and 100.00 becomes "100":
                        // stripTrailingZeros alone gives 1E+2, which toPlainString writes out in
                        // full. A null amount throws NullPointerException inside its own try
                        // block; the exception is swallowed and only that field is left unchanged.
                        try {
                            etKPrice.setText(res.getKPrice().stripTrailingZeros().toPlainString());
                        }catch (Exception ex){}

                        try {
                            etVPrice.setText(res.getVPrice().stripTrailingZeros().toPlainString());
                        }catch (Exception ex){}

                        try {
                            etLPrice.setText(res.getLPrice().stripTrailingZeros().toPlainString());
                        }catch (Exception ex){}

                        try {
                            etPlanInPrice.setText(res.getPlanInPrice().stripTrailingZeros().toPlainString());
                        }catch (Exception ex){}

                        try {
                            etPlanOutPrice.setText(res.getPlanOutPrice().stripTrailingZeros().toPlainString());
                        }catch (Exception ex){}

                        try {
                            etsPerc.setText(res.getsPerc().stripTrailingZeros().toPlainString());
                        }catch (Exception ex){}

                        try {
                            etStockDown.setText(res.getStockDown().stripTrailingZeros().toPlainString());
                        }catch (Exception ex){}

                        try {
                            etStockUp.setText(res.getStockUp().stripTrailingZeros().toPlainString());
                        }catch (Exception ex){}

                        try {
                            etJiFen.setText(res.getsJifen().stripTrailingZeros().toPlainString());
                        }catch (Exception ex){}

                        try {
                            etPrice1.setText(res.getPrice1().stripTrailingZeros().toPlainString());
                        }catch (Exception ex){}

                        try {
                            etPrice2.setText(res.getPrice2().stripTrailingZeros().toPlainString());
                        }catch (Exception ex){}




                    }
                });

        }

    @Override
    protected int initContentView() {
        return R.layout.activity_res_info;
    }

    /**
     * Adds nothing to the base class's onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Handles the three pickers. Each branch requires both its request code and that picker's
     * result constant, so a cancelled or unrelated result changes nothing here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {



        // An empty returned class id clears mClassID and resets the label to the placeholder,
        // which then blocks AddRes. Otherwise the returned class name is shown, or an empty label
        // if that extra is missing.
        if (requestCode == REQUEST_CLASSNAME && resultCode == ClassListActivity.RESULT_CLASS) {
            Bundle bundle = data.getExtras();
            mClassID = bundle.getString("classid","");
            String className = "请选择";
            if (!TextUtils.isEmpty(mClassID)) {
                className = bundle.getString("classname", "");
            }
            tvClassName.setText(className);
        }

        // The unit label holds the picked text itself and falls back to the placeholder when
        // "KINDNAME" is absent. The save methods read this label back and turn the placeholder
        // into an empty unit.
        if (requestCode == REQUEST_UNIT && resultCode == DictCodeListActivity.RESULT_CODE) {
            Bundle bundle = data.getExtras();
            String kindName = bundle.getString("KINDNAME", "请选择");
            tvUnit.setText(kindName);
        }

        // The related-product pick sets mRelResID from the "resid" extra. An empty id resets the
        // label to the placeholder, so the label and mRelResID stay consistent.
        if (requestCode == REQUEST_RESNAME && resultCode == ResNameListActivity.RESULT_RES) {
            Bundle bundle = data.getExtras();
            mRelResID = bundle.getString("resid", "");
            if (!TextUtils.isEmpty(mRelResID)) {
                String resName = bundle.getString("resname", "请选择");
                tvRelResName.setText(resName);
            } else {
                tvRelResName.setText("请选择");
            }

        }

        // The base class still receives every result after the branches above.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
