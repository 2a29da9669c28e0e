/*
 * A screen where the user enters a client id and a password, which are then checked against a
 * remote server. initData sets the title, prefills the id from MyApplication and hides the back
 * text. Tapping the check button sends both fields through RestService2 on an IO thread, with a
 * progress dialog showing, and the reply is handled on the main thread. A reply that succeeds and
 * carries data is shown in a confirm dialog. Confirming it stores the returned name as the client
 * id, then opens AccountActivity after two seconds and finishes this screen.
 */
package com.evlalor.mims.mimsapp.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.AccountActivity;
import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.bean.DZClientBean;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.text.ParseException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClientIDInputActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Right)
    TextView tvRight;
    @BindView(R.id.tv_Right2)
    TextView tvRight2;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textView144)
    TextView textView144;
    @BindView(R.id.et_ClientID)
    EditText etClientID;
    @BindView(R.id.textView145)
    TextView textView145;
    @BindView(R.id.et_Pwd)
    EditText etPwd;
    @BindView(R.id.btn_Check)
    Button btnCheck;
    /**
     * It is rebuilt on every check, so each request uses the server url and ticket that
     * MyApplication holds at that moment.
     */
    private RestService2 restService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("客户验证");
        // After a successful check this holds the name the server returned, not the text that was
        // typed.
        etClientID.setText(MyApplication.getDZClientID());
        // Hiding the back text, together with the empty onBackPressed, keeps the user on this
        // screen until verification completes.
        tvBack.setVisibility(View.GONE);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_client_idinput;
    }

    /**
     * A tap on the client id field also reaches this method but matches no branch; only btn_Check
     * starts a request.
     */
    @OnClick({R.id.et_ClientID, R.id.btn_Check})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_Check) {
            // Both fields are sent exactly as typed, including empty strings, with no local check.
            postCheckClient(etClientID.getText().toString(), etPwd.getText().toString());
        }
    }

    private void postCheckClient(String clientid, String pwd) {
        // The dialog is cancelable, so the user can dismiss it while the request keeps running;
        // the reply is still handled when it arrives.
        final Dialog pd = new Dialog(ClientIDInputActivity.this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");
        restService = new RestService2(MyApplication.getDZServerUrl(), MyApplication.getTicket());
        restService.getService().doMemberCheck(clientid, pwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DZClientBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Any exception from show is swallowed, so a window problem only means the
                        // request runs without a visible spinner.
                        try {
                            pd.show();
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onCompleted() {
                        // The isShowing guard matters because onNext has usually dismissed the
                        // dialog already; this covers a stream that completes without emitting a
                        // value.
                        if (pd != null && pd.isShowing()) {
                            try {
                                pd.dismiss();
                            } catch (Exception e) {

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If the throwable carries no message, the generic failure text is shown
                        // instead of null.
                        String error = "查询失败";
                        if (e != null && e.getMessage() != null) {
                            error = e.getMessage();
                        }
                        ToastUtils.showLong(ClientIDInputActivity.this, error);

                        if (pd != null && pd.isShowing()) {
                            try {
                                pd.dismiss();
                            } catch (Exception e1) {

                            }
                        }
                    }

                    @Override
                    public void onNext(DZClientBean dzClientBean) {

                        if (pd != null && pd.isShowing()) {
                            try {
                                pd.dismiss();
                            } catch (Exception e) {

                            }
                        }

                        // A reply is rejected in two ways: result false means no client was found,
                        // and result true with null data counts as invalid. Only a reply that
                        // passes both checks is shown. For example, a name of "A" and a title of
                        // "B" give the confirm text "A\nB".
                        if (!dzClientBean.getResult()) {
                            ToastUtils.showLong(ClientIDInputActivity.this, "没有查询到客户信息");
                            return;
                        }
                        if (dzClientBean.getData() == null) {
                            ToastUtils.showLong(ClientIDInputActivity.this, "无效的数据");
                            return;
                        }
                        DZClientBean.DataBean clientbean = dzClientBean.getData();
                        String content = clientbean.getSName() + "\n" + clientbean.getSTitle();
                        CheckConfirm(content, clientbean);
                    }
                });

    }

    /**
     * Cancel does nothing, which leaves the user on the input screen to edit the fields and check
     * again.
     */
    public void CheckConfirm(String content, DZClientBean.DataBean clientbean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("系统提示");
        builder.setMessage(content);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ToastUtils.showLong(ClientIDInputActivity.this, "验证成功！");

                // The screen switch runs 2000 ms after the success toast, and the value saved is
                // the server's name, not the id that was typed.
                new Handler().postDelayed(() -> {
                    MyApplication.setDZClientID(clientbean.getSName());
                    Intent intent = new Intent(ClientIDInputActivity.this, AccountActivity.class);
                    startActivity(intent);
                    // finish removes this screen from the back stack, so leaving AccountActivity
                    // does not come back here.
                    finish();
                }, 2000);
            }
        });
        builder.create().show();
    }

    /**
     * Because super is not called, the system back action is dropped entirely.
     */
    @Override
    public void onBackPressed() {
        //防止该页面被回退
    }
}
