/*
 * Finds a repair bill by a typed or scanned code and opens the next step for it. An editor action
 * on the code box and a QR scan result both feed Search, which queries RestService2 behind a
 * progress dialog. On a match, Search starts either the quoting screen or the take screen,
 * depending on the "KINDTYPE" extra that initData reads once.
 */
package com.evlalor.mims.mimsapp;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.evlalor.mims.mimsapp.Model.KF_WeiXiuBill;

import java.text.ParseException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class KFQuotePriceActivity extends BaseActivity
{
    private TextInputEditText mCode;


    private ImageButton mScan;

    private RestService2 restService;

    /**
     * Flow selector from the launching intent, compared case-insensitively with "PrePrice" and
     * "Take" when a bill is found.
     */
    private String mKind;

    /**
     * Request code for the QR scanner, matched in onActivityResult.
     */
    private static int REQUEST_SCAN = 47;
    private String TAG = "KFQuotePriceActivity";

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
        mainTitle.setText("扫描订单");

        Intent i = getIntent();
        mKind = i.getStringExtra("KINDTYPE");

        myApp = (MyApplication) getApplication();
        restService = new RestService2(MyApplication.getServerUrl(),MyApplication.getTicket());

        mCode = (TextInputEditText) findViewById(R.id.et_Code);
        mCode.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // The search fires on the Go action or on an Enter key press, including hardware
                // keys; the key-up of the same press comes here too and is only consumed.
                if ((actionId == EditorInfo.IME_ACTION_GO ||
                        (event != null &&
                                event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) && (event == null || event.getAction() == KeyEvent.ACTION_DOWN))
                {
                    // The ends are trimmed and embedded newlines removed, so "12\n34" searches for
                    // "1234".
                    String smText = v.getText().toString().trim().replace("\n","");
                    if (Common.isEmpty(smText))
                    {
                        Toast.makeText(KFQuotePriceActivity.this, "请输入串号或单号!",Toast.LENGTH_LONG).show();
                        // Empty input returns false, leaving the event unhandled; every other case
                        // falls through to return true.
                        return false;
                    }
                    Search(smText);
                }

                return true;
            }
        });

        mScan = (ImageButton) findViewById(R.id.btn_Scan);
        mScan.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ScanQR();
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


    /**
     * The dialog is created anew on each call and can be cancelled, but cancelling only hides it;
     * the request still completes and its result is handled.
     */
    private void Search(String smText)
    {
        final Dialog pd;

        pd = new Dialog(this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("请稍后");

        restService.getService().getKFWeiXiuBillInfo(MyApplication.getBaseName(),smText).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<KF_WeiXiuBill>()
        {
            @Override
            public void onStart()
            {
                // onStart runs before the request is sent, so the dialog appears right away. A
                // failure to show it is ignored, and the search goes on.
                super.onStart();

                try
                {
                    pd.show();
                }
                catch (Exception e)
                {
                }
            }

            @Override
            public void onCompleted()
            {
                // The dialog is dismissed on both completion and error, so it closes whether the
                // request ends normally or fails.
                if (pd != null && pd.isShowing())
                {
                    pd.dismiss();
                }

            }

            @Override
            public void onError(Throwable e)
            {
                if (pd != null && pd.isShowing())
                {
                    try
                    {
                        pd.dismiss();
                    }
                    catch (Exception err)
                    {
                    }
                }

                String errMsg = "";
                if(e != null && e.getMessage() != null) errMsg = e.getMessage();
                else errMsg = "查询失败";
                Toast.makeText(KFQuotePriceActivity.this, errMsg, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNext(KF_WeiXiuBill billInfo)
            {
                // A null bill means no match; the code box keeps its text so the user can correct
                // it.
                if (billInfo == null)
                {
                    Toast.makeText(KFQuotePriceActivity.this, "未找到此单据!",Toast.LENGTH_LONG).show();
                    return;
                }

                // The box is cleared only on a match, so returning from the next screen shows an
                // empty box ready for the next code.
                mCode.setText("");

                // Any other kind value leaves the user here, with the box cleared and nothing
                // opened.
                if(mKind.equalsIgnoreCase("PrePrice"))
                {
                    Intent i = new Intent();
                    i.setClass(KFQuotePriceActivity.this, KFQuotePrice2Activity.class);
                    Bundle b = new Bundle();

                    // The bill travels as a Serializable extra under "OBJECT", the key
                    // KFQuotePrice2Activity reads.
                    i.putExtra("OBJECT", billInfo);
                    i.putExtras(b);
                    startActivity(i);
                }
                else if(mKind.equalsIgnoreCase("Take"))
                {
                    Intent i = new Intent(KFQuotePriceActivity.this, KFTakeActivity.class);
                    Bundle b = new Bundle();

                    i.putExtra("OBJECT", billInfo);
                    i.putExtras(b);
                    startActivity(i);
                }
            }
        });
    }

    public void ScanQR()
    {
        // The scanner's result comes back in onActivityResult under REQUEST_SCAN.
        Intent intent1 = new Intent(this, QRScannerActivity.class);
        startActivityForResult(intent1, REQUEST_SCAN);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (data == null)
        {
            return;
        }

        Bundle b = data.getExtras();
        if (requestCode == REQUEST_SCAN && resultCode == QRScannerActivity.RESULT_QR)
        {
            // The scanned text goes to Search as it is, without the trimming applied to typed
            // input.
            String smQRStr = b.getString(QRScannerActivity.PICTURE, "");
            if (Common.isEmpty(smQRStr))
            {
                Toast.makeText(getApplicationContext(), "扫描失败", Toast.LENGTH_SHORT).show();
                return;
            }
            Search(smQRStr);
        }
    }

    @Override
    protected int initContentView()
    {
        return R.layout.activity_kfquote_price;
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
