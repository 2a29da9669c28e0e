/*
 * Drives the repair part-order screen: initData reads the repair bill from the intent, shows its
 * fields as title/content rows, wires the part list, search box and submit button, then loads
 * parts with an empty key. Tapping a part stores it in mPart and prefills its name and price;
 * Submit validates quantity and price and asks for confirmation, and BuyOrder posts the order,
 * then clears mPart and resets the inputs for the next part. Both requests use one RestService2
 * built from the server URL and ticket, run on the io scheduler, deliver on the main thread, and
 * send failures to ShowError.
 */
package com.evlalor.mims.mimsapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evlalor.mims.mimsapp.Model.KF_WeiXiuBill;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 维修接件: shows the repair bill found by KFQuotePriceActivity (KINDTYPE "Take", the
 * KF_WeiXiuBill in OBJECT) and orders the parts the repair needs: parts come from
 * CustomerService/GetResInfoList, each order goes to CustomerService/BuyOrder with the logged-in
 * user as sTaker. The screen stays open after an order, so several parts can be ordered.
 */
public class KFTakeActivity extends BaseActivity {

    /**
     * Read from the intent in initData and dereferenced at once, so every caller must pass a
     * KF_WeiXiuBill under "OBJECT".
     */
    private KF_WeiXiuBill mBillInfo;

    private ListView lvBillInfo;
    private ListView lvParts;
    private EditText etKey;
    private TextView tvResName;
    private EditText etNumber;
    private EditText etPrice;
    private Button btnSubmit;

    /** The chosen part; null until one is tapped. */
    private KF_tabCustPj mPart = null;

    /**
     * One client, built from the server URL and ticket at start-up, serves both the part search
     * and the order.
     */
    private RestService2 restService;

    @Override
    protected int initContentView() {
        return R.layout.activity_kftake;
    }

    @Override
    protected void initData() throws ParseException {
        ((TextView) findViewById(R.id.main_title)).setText("维修接件");
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        mBillInfo = (KF_WeiXiuBill) getIntent().getSerializableExtra("OBJECT");

        // 维修单信息
        lvBillInfo = (ListView) findViewById(R.id.lv_BillInfo);
        // Rows appear in this fixed order, each pairing a label with the bill's value shown as-is.
        ArrayList<twoitem> billRows = new ArrayList<>();
        billRows.add(new twoitem("单号", mBillInfo.BillID));
        billRows.add(new twoitem("客户", mBillInfo.sName));
        billRows.add(new twoitem("电话", mBillInfo.sPhone));
        billRows.add(new twoitem("型号", mBillInfo.sModel));
        billRows.add(new twoitem("串号", mBillInfo.CodeID));
        billRows.add(new twoitem("颜色", mBillInfo.sColor));
        billRows.add(new twoitem("故障描述", mBillInfo.sError));
        billRows.add(new twoitem("维修预算", mBillInfo.prePrice));
        lvBillInfo.setAdapter(new MyAdapter<twoitem>(billRows, R.layout.item_two) {
            @Override
            public void bindView(ViewHolder holder, twoitem obj) {
                holder.setText(R.id.tv_Title, obj.getsItem1());
                holder.setText(R.id.tv_Content, obj.getsItem2());
            }
        });

        // 配件
        lvParts = (ListView) findViewById(R.id.lv_Parts);
        lvParts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the adapter set by the latest search, so it is always a
                // KF_tabCustPj from the current list.
                KF_tabCustPj item = (KF_tabCustPj) lvParts.getItemAtPosition(position);
                if (item == null)
                    return;
                mPart = item;
                tvResName.setText(item.getResName());
                // The part's price only prefills the field; the user may edit it before
                // submitting, and Submit reads the edited text.
                etPrice.setText(Common.ZeroFormat(item.getPrice()));
            }
        });
        etKey = (EditText) findViewById(R.id.et_Key);
        etKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the keyboard's search or go action, or on a hardware Enter; with a key
                // event only ACTION_DOWN counts, so one Enter press searches once, while a null
                // event (a soft keyboard action) is decided by actionId alone.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_GO
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Trims and removes newlines, so " 屏幕\n" is searched as "屏幕".
                    SearchParts(etKey.getText().toString().trim().replace("\n", ""));
                }
                // Returning true consumes every editor action, so the keyboard takes no default
                // step.
                return true;
            }
        });

        // These are assigned before SearchParts at the end of initData, so the listeners above
        // find them set by the time any tap or result arrives.
        tvResName = (TextView) findViewById(R.id.tv_ResName);
        etNumber = (EditText) findViewById(R.id.et_Number);
        etPrice = (EditText) findViewById(R.id.et_Price);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Submit();
            }
        });

        // The first load starts as soon as the screen opens, with an empty key.
        SearchParts("");
    }

    private void SearchParts(String key) {
        final Dialog pd = new Dialog(this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");

        restService.getService().getResInfoList(MyApplication.getBaseName(), key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<KF_tabCustPj>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        try {
                            pd.show();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (pd != null && pd.isShowing()) {
                            try {
                                pd.dismiss();
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (pd != null && pd.isShowing()) {
                            try {
                                pd.dismiss();
                            } catch (Exception e1) {
                            }
                        }
                        ShowError(e);
                    }

                    @Override
                    public void onNext(List<KF_tabCustPj> list) {
                        // A null or empty result still replaces the adapter, with an empty list,
                        // so results of an earlier search are cleared.
                        if (list == null || list.size() == 0) {
                            ToastUtils.showLong(KFTakeActivity.this, "没有找到相关配件!");
                            list = new ArrayList<>();
                        }
                        // The list is copied so the adapter holds its own list, apart from the one
                        // the service returned.
                        lvParts.setAdapter(new MyAdapter<KF_tabCustPj>(new ArrayList<>(list), R.layout.item_kftake_part) {
                            @Override
                            public void bindView(ViewHolder holder, KF_tabCustPj obj) {
                                holder.setText(R.id.tv_PartName, obj.getResName());
                                holder.setText(R.id.tv_PartID, obj.getResID());
                                holder.setText(R.id.tv_PartPrice, Common.ZeroFormat(obj.getPrice()));
                            }
                        });
                    }
                });
    }

    private void Submit() {
        // mPart is null until a part is tapped, and again after each successful order.
        if (mPart == null) {
            ToastUtils.showLong(this, "请选择配件!");
            return;
        }
        // Blank, non-numeric or too-large text leaves 0: "abc" gives 0 and "-2" gives -2, and both
        // are rejected by the check below.
        int number = 0;
        try {
            number = Integer.parseInt(etNumber.getText().toString().trim());
        } catch (Exception e) {
        }
        if (number <= 0) {
            ToastUtils.showLong(this, "请输入数量!");
            return;
        }
        // Blank or unparsable price text sends 0, as the quote screen does.
        BigDecimal price = new BigDecimal(0);
        try {
            // BigDecimal keeps the typed scale, so "12.50" is sent as 12.50 rather than a rounded
            // double.
            price = new BigDecimal(etPrice.getText().toString().trim());
        } catch (Exception e) {
        }

        // Final copies let the dialog's listener use the values checked here, even if the fields
        // change before 确定 is tapped.
        final int nNumber = number;
        final BigDecimal nPrice = price;
        new AlertDialog.Builder(this)
                .setTitle("系统提示")
                .setMessage("是否确认提交？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BuyOrder(nNumber, nPrice);
                    }
                })
                .create().show();
    }

    private void BuyOrder(int number, BigDecimal price) {
        // Disabled until the server answers, so a second tap cannot send the same order twice.
        btnSubmit.setEnabled(false);
        // mPart is read when the request is built, so the part chosen at confirmation time is the
        // one ordered.
        restService.getService().buyOrder(MyApplication.getBaseName(), MyApplication.getUserId_2(),
                mPart.getResID(), mPart.getResName(), number, price)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<appJsonResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        btnSubmit.setEnabled(true);
                        ShowError(e);
                    }

                    @Override
                    public void onNext(appJsonResult r) {
                        btnSubmit.setEnabled(true);
                        if (r.ismResult()) {
                            ToastUtils.showLong(KFTakeActivity.this, "保存成功");
                            // Ready for the next part.
                            mPart = null;
                            tvResName.setText("请选择配件");
                            // The quantity resets to 1 rather than blank, ready for the usual next
                            // order.
                            etNumber.setText("1");
                            etPrice.setText("");
                        } else {
                            // On refusal the server's message is shown as-is and the inputs are
                            // kept, so the user can adjust and resubmit.
                            ToastUtils.showLong(KFTakeActivity.this, r.getmMsg());
                        }
                    }
                });
    }

    private void ShowError(Throwable e) {
        String errMsg = "查询失败";
        if (e != null && e.getMessage() != null)
            errMsg = e.getMessage();
        // A 403 is taken as an expired login: this screen is closed and the login screen opened in
        // its place.
        if (e instanceof HttpException && ((HttpException) e).code() == 403) {
            ToastUtils.showLong(this, "帐号登录已失效，请重新登录");
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            ToastUtils.showLong(this, errMsg);
        }
    }
}
