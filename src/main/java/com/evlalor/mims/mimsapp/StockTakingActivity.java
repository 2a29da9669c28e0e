/*
 * Lets the user build a stock-take list for one warehouse, then submit it as JSON to the server.
 * The user picks a warehouse and adds rows either by serial code or by product ("other" items), by
 * typing into the code field or by scanning. Lookups run on an io thread and return to the main
 * thread, and ambiguous matches go through picker screens whose results come back in
 * onActivityResult. Every row lives in myData, which the swipe list shows, the edit and delete
 * menu changes, and addStockTaking posts. Once a scan starts, the mScanning flag keeps reopening
 * the scanner after each add until typed input or the create button clears it.
 */
package com.evlalor.mims.mimsapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.android.material.textfield.TextInputEditText;
import com.evlalor.mims.mimsapp.Model.CKV_Other_Exist;
import com.evlalor.mims.mimsapp.Model.CKV_StockTaking;
import com.evlalor.mims.mimsapp.activity.sale.SaleExistCodeListActivity;
import com.evlalor.mims.mimsapp.activity.sale.SaleExistOtherListActivity;
import com.evlalor.mims.mimsapp.activity.sale.WareHouseResNumActivity;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;
import com.evlalor.mims.mimsapp.util.StringUtils;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Screen for one stock-taking session. initData wires the views, and the lookup methods feed rows
 * into myData through AddCodeInListView or the quantity dialog.
 */
public class StockTakingActivity extends BaseActivity {

    /**
     * Request code for the warehouse picker. It is public and is matched in onActivityResult
     * against WareHouseListActivity.RESULT_WAREHOUSE.
     */
    public static final int REQUEST_WAREHOUSENAME = 2;

    @BindView(R.id.et_code)
    TextInputEditText metCodeID;
    @BindView(R.id.btnCreateStockTaking)
    Button btnCreateStockTaking;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_Right)
    TextView tvRight;
    @BindView(R.id.tvWareHouseName)
    TextView tvWareHouseName;
    @BindView(R.id.tvTakingDate)
    TextView tvTakingDate;
    @BindView(R.id.iv_scanbarcode)
    TextView ivScanBarcode;
    @BindView(R.id.rb_code)
    RadioButton rb_code;
    @BindView(R.id.rb_other)
    RadioButton rb_other;

    /**
     * Looked up by id in initData rather than bound, and set only once thanks to the null check
     * there.
     */
    private SwipeMenuListView listView;
    /**
     * True from ScanQR until typed input or the create button resets it. While true, each add or
     * duplicate serial schedules another scan after SCANDELAY.
     */
    private boolean mScanning = false;
    /**
     * Empty means no warehouse chosen yet. The editor action and the scan button both refuse to
     * run until it is set.
     */
    private String   mWarehouseID = "";
    /**
     * These request codes must stay distinct from each other and from REQUEST_WAREHOUSENAME,
     * because onActivityResult routes purely on their values.
     */
    private static final int REQUEST_CODE = 44;
    private static final int REQUEST_OTHER = 45;
    private static final int REQUEST_SEARCH = 46;
    private static final int REQUEST_SCAN   = 47;
    /**
     * Delay in milliseconds for Handler.postDelayed before the scanner reopens, so 3000 gives
     * three seconds.
     */
    public static int SCANDELAY = 3000;
    public RestService2 restService;

    private MyAdapter<CKV_StockTaking> myAdapter = null;

    /**
     * Rows in the order they were added. The whole list is serialized as the request body in
     * addStockTaking.
     */
    private List<CKV_StockTaking> myData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() throws ParseException {

        mainTitle.setText("库存盘点");
        tvRight.setText("打开");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setCompoundDrawables(null, null, null, null);

        // Every request on this screen goes through this client, built from the stored server URL
        // and ticket.
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());

        if (listView == null)
            listView = (SwipeMenuListView) findViewById(R.id.lv_salecode);

        // A View holds only one click listener, so this lambda and the tv_Right case in
        // onViewClicked replace each other, and whichever is set later wins.
        tvRight.setOnClickListener(v -> {
            startActivity(new Intent(this, StockTakingSearchActivity.class));
        });

        // Each row shows the product name, serial code, warehouse name and quantity.
        // obj.getNumber() must be non-null, and both add paths set it to 1.
        myAdapter = new MyAdapter<CKV_StockTaking>((ArrayList<CKV_StockTaking>) myData, R.layout.item_stocktaking) {
            @Override
            public void bindView(ViewHolder holder, CKV_StockTaking obj) {
                holder.setText(R.id.tvResName, obj.getResName());
                holder.setText(R.id.tvCodeID, obj.getCodeID());
                holder.setText(R.id.tvWareHouseName, obj.getWareHouseName());
                holder.setText(R.id.tvNumber, obj.getNumber().toString());
            }
        };
        listView.setAdapter(myAdapter);

        // Every row gets the same two swipe buttons, each 60 dp wide. Menu index 0 is edit and
        // index 1 is delete, which the switch in onMenuItemClick relies on.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "edit" item
                SwipeMenuItem editItem = new SwipeMenuItem(StockTakingActivity.this);
                editItem.setBackground(new ColorDrawable(Color.rgb(0xC9, 0xC9, 0xCE)));
                editItem.setWidth(dp2px(60));
                editItem.setTitleColor(Color.WHITE);
                editItem.setIcon(R.drawable.ic_edit);
                menu.addMenuItem(editItem);
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(StockTakingActivity.this);
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
                deleteItem.setWidth(dp2px(60));
                // set a icon
                deleteItem.setIcon(R.drawable.ic_delete);
                menu.addMenuItem(deleteItem);
            }
        };
        listView.setMenuCreator(creator);

        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                CKV_StockTaking item;
                try {
                    // A position outside myData throws and is treated as a no-op.
                    item = (CKV_StockTaking) myData.get(position);
                } catch (Exception e) {
                    return false;
                }

                switch (index) {
                    case 0: //edit
                        // Serial rows carry ClassID "0000" and a fixed quantity of 1, so edit does
                        // nothing for them. Product rows (ClassID "0002") open the quantity dialog
                        // in edit mode.
                        if (!item.getClassID().startsWith("0000")) {
                            ShowOtherNumberInputDlg(item, false);
                        } else {
                            return false;
                        }
                        break;
                    case 1: //delete
                        // Removes from myData and the adapter separately so the posted list and
                        // the shown list stay in step.
                        myData.remove(position);
                        if (myAdapter != null) myAdapter.remove(position);
                        break;
                }
                return false;
            }
        });

        // set SwipeListener
        listView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {
            @Override
            public void onSwipeStart(int position) {
            }

            @Override
            public void onSwipeEnd(int position) {
            }
        });

        // set MenuStateChangeListener
        listView.setOnMenuStateChangeListener(new SwipeMenuListView.OnMenuStateChangeListener() {
            @Override
            public void onMenuOpen(int position) {
            }

            @Override
            public void onMenuClose(int position) {
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                return false;
            }
        });

        tvWareHouseName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once any row exists, the warehouse is locked, so every row in myData shares one
                // warehouse ID.
                if (myData.size() > 0) {
                    ToastUtils.showLong(StockTakingActivity.this, "已开始盘点，不能切换仓库");
                    return;
                } else {
                    // Passes the current selection and the user's department to the picker. The
                    // reply arrives in onActivityResult under REQUEST_WAREHOUSENAME.
                    Intent Intent = new Intent(StockTakingActivity.this, WareHouseListActivity.class);
                    Intent.putExtra("warehouseid", mWarehouseID);
                    Intent.putExtra("warehousename",tvWareHouseName.getText());
                    Intent.putExtra("deptid", MyApplication.getDeptID());
                    startActivityForResult(Intent, REQUEST_WAREHOUSENAME);
                }
            }
        });

        tvTakingDate.setText(DateTimeUtil.getToday());

        metCodeID.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Typing into the field stops the automatic re-scan loop.
                if (mScanning){
                    mScanning = false;
                }
                // Reacts to the IME Go action or an Enter key event. Other actions fall through
                // and still return true.
                if (actionId == EditorInfo.IME_ACTION_GO
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (StringUtils.isEmpty(mWarehouseID)) {
                        ToastUtils.showLong(StockTakingActivity.this, "请选择仓库");
                        return false;
                    }
                    String code = metCodeID.getText().toString();
                    // Strips embedded newlines and then surrounding whitespace. For example,
                    // "ABC123\n" becomes "ABC123", and an all-blank entry is ignored.
                    code = code.replace("\n", "").trim();
                    // The radio buttons choose the lookup: serial code, or product ID for items
                    // without serials. The field is cleared before the lookup starts.
                    if(rb_code.isChecked()) {
                        if (code.length() > 0) {
                            metCodeID.setText("");
                            SearchExistCode(code);
                        }
                    }else{
                        if (code.length()>0){
                            metCodeID.setText("");
                            SearchExistOther(code);
                        }
                    }
                }
                return true;//返回true，保留软键盘。false，隐藏软键盘
            }
        });

        ivScanBarcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isEmpty(mWarehouseID)) {
                    ToastUtils.showLong(StockTakingActivity.this, "请选择仓库");
                } else {
                    ScanQR();
                }
            }
        });

        // Stops the scan loop before asking for confirmation, so no scanner reopens over the
        // submit flow.
        btnCreateStockTaking.setOnClickListener(v -> {
            mScanning = false;
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("系统提示");
            builder.setMessage("生成盘点表，请确认?");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    addStockTaking();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        });
    }

    /**
     * Posts every row in myData as one JSON body. The button stays disabled until a failure
     * re-enables it. On success it opens the search screen for REQUEST_SEARCH, and when that
     * screen returns its RESULT_CODE this activity finishes.
     */
    public void addStockTaking(){
        btnCreateStockTaking.setEnabled(false);
        final Dialog pd = new Dialog(StockTakingActivity.this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        // The progress dialog is cancelable, so the user can close it while the request keeps
        // running.
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("请稍后");

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), MyApplication.getGson().toJson(myData));

        restService.getService().addStockTaking(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<appJsonResult>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // show and dismiss are wrapped because the activity's window may already
                        // be gone when the callback runs.
                        try {
                            pd.show();
                        } catch (Exception ex) {
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // On success the dialog closes here, after onNext has already started the
                        // search screen.
                        if (pd != null && pd.isShowing()) {
                            try {
                                pd.dismiss();
                            } catch (Exception ex) {
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        btnCreateStockTaking.setEnabled(true);
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                        String err = "提交失败";
                        if (e != null && e.getMessage() != null)
                            err = e.getMessage();
                        Toast.makeText(StockTakingActivity.this, err, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(appJsonResult result) {

                        String err = result.getmMsg();
                        // On a false result, the server's message is shown and the button is
                        // enabled again, so the user can retry.
                        if (result.ismResult()) {
                            Intent intent = new Intent(StockTakingActivity.this, StockTakingSearchActivity.class);
                            intent.putExtra("warehouseid", mWarehouseID);
                            intent.putExtra("warehousename", tvWareHouseName.getText().toString());
                            intent.putExtra("startdate", tvTakingDate.getText().toString());
                            startActivityForResult(intent, REQUEST_SEARCH);
                        } else {
                            Toast.makeText(StockTakingActivity.this, result.getmMsg(), Toast.LENGTH_LONG).show();
                            btnCreateStockTaking.setEnabled(true);
                        }
                    }
                });
    }

    /**
     * Looks up a serial code. Exactly one match is checked against the chosen warehouse and added.
     * No match shows a toast. Several matches open SaleExistCodeListActivity, whose choice returns
     * through REQUEST_CODE into GetCodeInfo.
     */
    public void SearchExistCode(final String CodeID){
        if(StringUtils.isEmpty(CodeID)){
            Toast.makeText(this,"串号不能为空",Toast.LENGTH_LONG).show();
            return ;
        }

        restService.getService().getExistCodeList(MyApplication.getBaseName(),CodeID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ExistCode>>() {
                    @Override
                    public void onCompleted() {
                        ;
                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg = "查询失败";
                        if (e != null && e.getMessage()!=null)
                            msg = e.getMessage();
                        Toast.makeText(StockTakingActivity.this, msg, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(List<ExistCode> existCodes) {
                        // The single match must belong to mWarehouseID. If it doesn't, it is
                        // rejected with a toast and nothing is added.
                        if(existCodes.size() == 1) {
                            ExistCode code = existCodes.get(0);
                            //Check WareHouseID
                            if (!code.getWareHouseID().equals(mWarehouseID)) {
                                ToastUtils.showLong(StockTakingActivity.this, "不是当前仓库手机");
                                return;
                            }
                            AddCodeInListView(code);
                        }else if (existCodes.size() == 0){
                            Toast.makeText(StockTakingActivity.this, "没有找到商品", Toast.LENGTH_LONG).show();
                        }else{
                            Intent intent = new Intent(StockTakingActivity.this, SaleExistCodeListActivity.class);
                            intent.putExtra("codeid",CodeID);
                            startActivityForResult(intent,REQUEST_CODE);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        if (data == null) {
            return;
        }
        Bundle extras = data.getExtras();
        if (requestCode == REQUEST_WAREHOUSENAME) {
            // An empty warehouse ID resets the label to the prompt text. The code field is enabled
            // only for a real selection.
            if (resultCode == WareHouseListActivity.RESULT_WAREHOUSE) {
                extras = data.getExtras();
                mWarehouseID = extras.getString("warehouseid", "");
                if (!TextUtils.isEmpty(mWarehouseID)) {
                    tvWareHouseName.setText(extras.getString("warehousename", "请选择"));
                    metCodeID.setEnabled(true);
                }else{
                    tvWareHouseName.setText("请选择");
                }
            }
        }

        if (requestCode == REQUEST_CODE){
            // Result 24 from the serial picker carries the chosen code under "codeid". The code is
            // fetched in full before it is added.
            if (resultCode == 24){
                String customerSN = extras.getString("codeid","");
                if (customerSN.length()>0)
                    GetCodeInfo(customerSN);
            }
        }

        if(requestCode == REQUEST_SEARCH){
            if (resultCode == StockTakingSearchActivity.RESULT_CODE){
                finish();
            }
        }

        if(requestCode == REQUEST_OTHER){
            // Result 23 from the product picker carries resid and resname. A new row with quantity
            // 1 is built and goes through the quantity dialog in add mode.
            if (resultCode == 23){
                String resid = extras.getString("resid","");
                String resname = extras.getString("resname","");

                CKV_StockTaking stocktaking = new CKV_StockTaking();
                stocktaking.setResID(resid);
                stocktaking.setResName(resname);
                stocktaking.setNumber(new BigDecimal("1"));
                stocktaking.setWareHouseID(mWarehouseID);
                stocktaking.setWareHouseName(tvWareHouseName.getText().toString());
                stocktaking.setBuildDate(DateTimeUtil.getNow());
                stocktaking.setTakingDate(DateTimeUtil.getToday());
                stocktaking.setOperatorName(MyApplication.getUserName());
                stocktaking.setOperatorID(MyApplication.getUserId_2());
                ShowOtherNumberInputDlg(stocktaking, true);
            }
        }
        //扫描二维码
        if (requestCode == REQUEST_SCAN) {
            // The scanned text is read from the PICTURE extra and sent to whichever lookup the
            // radio buttons select. If neither is checked, only a toast is shown.
            if (resultCode == QRScannerActivity.RESULT_QR) {
                String QRModel = extras.getString(QRScannerActivity.PICTURE, "");
                if (Common.isEmpty(QRModel)) {
                    Toast.makeText(this, "扫描失败", Toast.LENGTH_SHORT).show();
                } else {
                    if (rb_code.isChecked()) {
                        SearchExistCode(QRModel);
                    }else if(rb_other.isChecked()){
                        SearchExistOther(QRModel);
                    }else {
                        Toast.makeText(getApplicationContext(), "请选择类型", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Quantity dialog shared by add and edit. Save parses the field as a BigDecimal. An unparsable
     * value such as "abc" shows a toast, leaves c unchanged and keeps the dialog open. Add mode
     * marks the row ClassID "0002" and passes it to AddOtherInListView. Edit mode copies the new
     * quantity to the matching rows.
     */
    private void ShowOtherNumberInputDlg(CKV_StockTaking c, boolean addFlag) {
        final AlertDialog inputNumberDialog = new AlertDialog.Builder(this).create();
        View group = View.inflate(this, R.layout.dlg_stocktakingother_number_input, null);

        inputNumberDialog.setView(group);
        TextInputEditText etNumber = (TextInputEditText) group.findViewById(R.id.etNumber);
        etNumber.setText(c.getNumber().toString());
        inputNumberDialog.setTitle("商品名称："+c.getResName());
        inputNumberDialog.show();

        Button btnSave = (Button) group.findViewById(R.id.btnSave);
        Button btnCanel = (Button) group.findViewById(R.id.btnCancel);

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the keyboard before parsing, so the error toast or the list stays visible.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                //在关闭软键盘
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                try {
                    c.setNumber(new BigDecimal(etNumber.getText().toString()));

                } catch (Exception e) {
                    ToastUtils.showLong(StockTakingActivity.this, "无效的商品数量");
                    return;
                }

                if (!addFlag) {
                    // Edit updates every myData row with this ResID. In the adapter it updates the
                    // first match and refreshes the list once.
                    myData.forEach(taking -> {
                        if (taking.getResID().equals(c.getResID())) {
                            taking.setNumber(c.getNumber());
                        }
                    });
                    for(int i=0;i<myAdapter.getCount();i++){
                        CKV_StockTaking taking  = (CKV_StockTaking) myAdapter.getItem(i);
                        if (taking.getResID().equals(c.getResID())) {
                            taking.setNumber(c.getNumber());
                            myAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                } else {
                    c.setClassID("0002");
                    AddOtherInListView(c);
                }
                inputNumberDialog.dismiss();
            }
        });

        btnCanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inputNumberDialog.dismiss();
            }
        });
    }

    /**
     * Adds a product row unless one with the same ResID exists, so each product appears at most
     * once. A duplicate returns before the re-scan is scheduled. A new row updates the button to
     * "合计:" plus the row count.
     */
    public void AddOtherInListView(CKV_StockTaking c){
        // check Exist?
        boolean exist = false;
        for (CKV_StockTaking item :myData){
            if(item.getResID().equals(c.getResID())){
                exist = true;
                break;
            }
        }
        if(exist){
            ToastUtils.showLong(this,"该商品已存在");
            return;
        }

        myData.add(c);
        if (myAdapter != null) myAdapter.add(c);
        btnCreateStockTaking.setText("合计:"+ myData.size()+" 生成盘点表");
        if (mScanning){
            // Re-opens the scanner after SCANDELAY so continuous scanning can go on.
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    ScanQR();
                }
            }, SCANDELAY);
        }
    }

    /**
     * Fetches one serial code after it was picked from a list. Like SearchExistCode, it rejects a
     * null result or a code from another warehouse before adding.
     */
    private void GetCodeInfo(final String CodeID){
        restService.getService().getExistCodeInfo(MyApplication.getBaseName(), CodeID,"", MyApplication.getSaleMode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExistCode>() {
                    @Override
                    public void onCompleted() {
                        ;
                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg = "查询失败";
                        if (e != null && e.getMessage()!=null)
                            msg = e.getMessage();
                        Toast.makeText(StockTakingActivity.this, msg, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(ExistCode existCode) {
                        if (existCode == null) {
                            Toast.makeText(StockTakingActivity.this, "无此商品!", Toast.LENGTH_LONG).show();
                            return;
                        }
                        //Check WareHouseID
                        if (!existCode.getWareHouseID().equals(mWarehouseID)){
                            ToastUtils.showLong(StockTakingActivity.this, "不是本仓库手机");
                            return;
                        }
                        AddCodeInListView(existCode);
                    }
                });
    }

    //Other
    public void SearchExistOther(final String ResID){
        restService.getService().getExistOtherList(MyApplication.getBaseName(),ResID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CKV_Other_Exist>>() {
                    @Override
                    public void onCompleted() {
                        ;
                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg = "查询失败";
                        if (e != null && e.getMessage()!=null)
                            msg = e.getMessage();
                        Toast.makeText(StockTakingActivity.this, msg, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(List<CKV_Other_Exist> others) {
                        int distincsize  = others.stream().collect(
                                Collectors.groupingBy(c -> c.getResID(),
                                        Collectors.counting())).size();
                        // An empty list gives 0 distinct products, so it falls into the size() ==
                        // 0 branch that follows.
                        if(distincsize == 1) {
                            CKV_Other_Exist ckv = others.get(0);
                            // Refuses a product already in myData before asking for a quantity.
                            List res = myData.stream().filter(a -> a.getResID().equals(ckv.getResID())).collect(Collectors.toList());
                            if (res.size() > 0){
                                ToastUtils.showLong(StockTakingActivity.this, "商品已存在列表");
                                return;
                            }
                            CKV_StockTaking stocktaking = new CKV_StockTaking();
                            stocktaking.setResID(ckv.getResID());
                            stocktaking.setResName(ckv.getResName());
                            stocktaking.setNumber(new BigDecimal("1"));
                            stocktaking.setWareHouseID(mWarehouseID);
                            stocktaking.setWareHouseName(tvWareHouseName.getText().toString());
                            stocktaking.setBuildDate(DateTimeUtil.getNow());
                            stocktaking.setTakingDate(DateTimeUtil.getToday());
                            stocktaking.setOperatorName(MyApplication.getUserName());
                            stocktaking.setOperatorID(MyApplication.getUserId_2());
                            ShowOtherNumberInputDlg(stocktaking, true);

                        }else if (others.size() == 0){
                            Toast.makeText(StockTakingActivity.this, "没有找到商品", Toast.LENGTH_LONG).show();
                        }else{
                            Intent intent = new Intent(StockTakingActivity.this, SaleExistOtherListActivity.class);
                            intent.putExtra("resid",ResID);
                            startActivityForResult(intent,REQUEST_OTHER);
                        }
                    }
                });
    }

    /**
     * Linear scan of myData comparing each row's CodeID with the given code.
     */
    public boolean  checkCodeExistInList(String codeID){
        for (int j = 0; j < myData.size(); j++) {
            CKV_StockTaking item = myData.get(j);
            if (item.getCodeID().equals(codeID)){
                return true;
            }
        }
        return false;
    }

    /**
     * Adds a serial row (ClassID "0000", quantity 1) unless its code is already listed. A
     * duplicate still schedules the next scan while scanning, so one repeated scan doesn't end the
     * loop. The taking date comes from the on-screen date field.
     */
    public void AddCodeInListView(ExistCode existCode){
        //check code exist list or not
        if (checkCodeExistInList(existCode.getCodeID())) {
            Toast.makeText(StockTakingActivity.this, "列表中已存在此串号", Toast.LENGTH_LONG).show();
            if (mScanning){
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        ScanQR();
                    }
                }, SCANDELAY);
            }
            return ;
        }

        CKV_StockTaking stocktaking = new CKV_StockTaking();
        stocktaking.setClassID("0000");
        stocktaking.setCodeID(existCode.getCodeID());
        stocktaking.setWareHouseID(mWarehouseID);
        stocktaking.setWareHouseName(tvWareHouseName.getText().toString());
        stocktaking.setResID(existCode.getResID());
        stocktaking.setResName(existCode.getResName());
        stocktaking.setOperatorID(MyApplication.getUserId_2());
        stocktaking.setOperatorName(MyApplication.getUserName());
        stocktaking.setBuildDate(DateTimeUtil.getNow());
        stocktaking.setTakingDate(tvTakingDate.getText().toString());
        stocktaking.setNumber(BigDecimal.valueOf(1));
        myData.add(stocktaking);

        if (myAdapter != null) myAdapter.add(stocktaking);

        if (mScanning){
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    ScanQR();
                }
            }, SCANDELAY);
        }
        // The button label carries the running row count, for example "合计:3 生成盘点表" after three
        // adds.
        btnCreateStockTaking.setText("合计:"+ myData.size()+" 生成盘点表");
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_stock_taking;
    }

    @OnClick({R.id.rl_back, R.id.tv_back, R.id.tv_Right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                ExitPrompt();
                break;
            case R.id.tv_Right:
                startActivity(new Intent(this, WareHouseResNumActivity.class));
                break;
        }
    }

    /**
     * Confirm dialog before leaving. Only the positive button finishes the activity, so unsent
     * rows are dropped only after the user confirms.
     */
    public void ExitPrompt() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("系统提示");
        builder.setMessage("确认放弃提交吗？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Setting mScanning here is what lets the add paths reopen the scanner after each result.
     */
    public void ScanQR(){
        mScanning = true;
        startActivityForResult(new Intent(StockTakingActivity.this, QRScannerActivity.class), REQUEST_SCAN);
    }

    /**
     * Returns true for the Back key so the system doesn't close the screen without the prompt.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ExitPrompt();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Converts dp to pixels with the current display density and truncates to int. For example, 60
     * dp at density 2.0 gives 120 px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }
}
