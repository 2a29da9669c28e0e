/*
 * Builds the 我的 tab: ButterKnife binds the views in onCreateView, onResume refreshes the user's
 * name, department and duty from MyApplication, and onViewClicked routes each tap to a dialog, an
 * activity or a picture pick. Changing the password runs ShowChangePwd, which validates the input
 * locally, then UpdatePwd, which calls the server and, on success, stores the new password in
 * MyApplication. A header picture flows from onActivityResult into UploadHeader, which reads its
 * bytes and posts them as a multipart part. Both network calls run on the io scheduler, deliver on
 * the main thread and send failures to ShowError, where a 403 opens the login screen.
 */
package com.evlalor.mims.mimsapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的 (tab 4 of MainActivity): the logged-in user's name, department and duty; share the app,
 * change the account set, change the password (System/UpdateEmplPwd), upload a header picture
 * (System/UploadHeaderImage), the hotline and the version. Views are bound by the hand-written
 * Fragment_Main_My_ViewBinding.
 */
public class Fragment_Main_My extends Fragment {

    /** Request code of the picture pick for the header image. */
    public static final int REQUEST_HEADER = 101;

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and released in onDestroyView,
     * so they must only be touched while the view exists.
     */
    @BindView(R.id.tv_HotLine)
    TextView tvHotLine;
    @BindView(R.id.iv_Header)
    ImageView ivHeader;
    @BindView(R.id.tv_ShareApp)
    TextView tvShareApp;
    @BindView(R.id.tv_Name)
    TextView tvName;
    @BindView(R.id.tv_DeptName)
    TextView tvDeptName;
    @BindView(R.id.tv_JobName)
    TextView tvJobName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_ChangeAccount)
    TextView tvChangeAccount;
    @BindView(R.id.tv_ChangePwd)
    TextView tvChangePassword;
    @BindView(R.id.tv_Version)
    TextView tvVersion;

    /**
     * Kept so onDestroyView can release the bindings made for this particular inflated layout.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_main_my, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The version text is set once per view creation, since it cannot change while the app
        // runs.
        tvVersion.setText("当前版本  " + getVersionName());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A login or account change while the tab lives shows up when it comes back.
        tvName.setText(MyApplication.getUserName());
        tvDeptName.setText(MyApplication.getDeptName());
        tvJobName.setText(MyApplication.getDuty());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_HotLine, R.id.iv_Header, R.id.tv_ShareApp, R.id.tv_ChangeAccount, R.id.tv_ChangePwd, R.id.tv_Version})
    public void onViewClicked(View view) {
        // Each id listed in @OnClick needs a case here; an id without one is silently ignored.
        switch (view.getId()) {
            case R.id.tv_HotLine:
                ShowHotLine();
                break;
            case R.id.iv_Header:
                Intent pick = new Intent();
                pick.setType("image/*");
                pick.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(pick, REQUEST_HEADER);
                break;
            case R.id.tv_ShareApp:
                startActivity(new Intent(getActivity(), ShareAppActivity.class));
                break;
            case R.id.tv_ChangeAccount:
                Intent intent = new Intent(getActivity(), AccountActivity.class);
                // This screen always passes true for the "flag" extra when opening
                // AccountActivity.
                intent.putExtra("flag", true);
                startActivity(intent);
                break;
            case R.id.tv_ChangePwd:
                ShowChangePwd();
                break;
            case R.id.tv_Version:
                ToastUtils.showLong(getActivity(), "当前版本：" + getVersionName());
                break;
        }
    }

    /** The number is the fixed text of tv_HotLine after its label; 拨打 opens the dialer with it. */
    private void ShowHotLine() {
        // Keeps only digits and hyphens from the label, so a text such as "热线: 12-34" becomes
        // "12-34" and the dialer receives just the number.
        final String number = tvHotLine.getText().toString().replaceAll("[^0-9-]", "");
        new AlertDialog.Builder(getActivity())
                .setTitle("客服热线")
                .setMessage(number)
                .setNegativeButton("取消", null)
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // ACTION_DIAL only opens the dialer with the number filled in and
                            // needs no call permission; the catch covers a device with no app able
                            // to handle the intent.
                            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
                        } catch (Exception e) {
                            ToastUtils.showLong(getActivity(), "无法拨打电话");
                        }
                    }
                })
                .create().show();
    }

    /** 修改密码: the old one must match the one used at login, the new one must be typed twice. */
    private void ShowChangePwd() {
        // A null parent is passed because the AlertDialog supplies the container for the view.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_change_pwd, null);
        final EditText etOldPwd = (EditText) v.findViewById(R.id.et_OldPwd);
        final EditText etNewPwd = (EditText) v.findViewById(R.id.et_NewPwd);
        final EditText etConfirmPwd = (EditText) v.findViewById(R.id.et_ConfirmPwd);
        // The positive button gets a null listener here; a listener set through the builder would
        // always dismiss the dialog, so the real one is attached after show.
        final AlertDialog dlg = new AlertDialog.Builder(getActivity())
                .setTitle("修改密码")
                .setView(v)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        dlg.show();
        // Set after show, so a wrong entry keeps the dialog open.
        dlg.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String oldPwd = etOldPwd.getText().toString();
                String newPwd = etNewPwd.getText().toString();
                String confirmPwd = etConfirmPwd.getText().toString();
                // Checks run in order and stop at the first failure: wrong old password, then
                // empty new password, then a mismatched confirmation; only when all pass is the
                // request sent, and the dialog stays open for corrections.
                if (!MyApplication.isPwd(oldPwd)) {
                    ToastUtils.showLong(getActivity(), "原密码不正确!");
                    return;
                }
                if (Common.isEmpty(newPwd)) {
                    ToastUtils.showLong(getActivity(), "新密码不能为空!");
                    return;
                }
                if (!newPwd.equals(confirmPwd)) {
                    ToastUtils.showLong(getActivity(), "两次输入的新密码不一致!");
                    return;
                }
                UpdatePwd(newPwd, dlg);
            }
        });
    }

    private void UpdatePwd(final String newPwd, final AlertDialog dlg) {
        // Disabling OK stops a second tap from sending a duplicate request while the first is in
        // flight; both onError and onNext enable it again.
        final View btnOK = dlg.getButton(AlertDialog.BUTTON_POSITIVE);
        btnOK.setEnabled(false);
        new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket()).getService()
                .updateEmplPwd(MyApplication.getBaseName(), MyApplication.getUserId_2(), newPwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<appJsonResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        btnOK.setEnabled(true);
                        ShowError(e, "修改失败");
                    }

                    @Override
                    public void onNext(appJsonResult r) {
                        btnOK.setEnabled(true);
                        if (r.ismResult()) {
                            // The stored password changes only after the server confirms, so later
                            // old-password checks in ShowChangePwd compare against the new value.
                            MyApplication.setPwd(newPwd);
                            ToastUtils.showLong(getActivity(), "密码修改成功");
                            // The dialog closes only on success; a server refusal leaves it open
                            // with the typed values intact.
                            dlg.dismiss();
                        } else {
                            ToastUtils.showLong(getActivity(), "修改失败!" + r.getmMsg());
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All four conditions must hold: this request code, a confirmed pick, and non-null data
        // and Uri; a cancelled pick comes back without data and is ignored.
        if (requestCode == REQUEST_HEADER && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            UploadHeader(data.getData());
        }
        // Passed on to the superclass for every result, so results meant for other handlers still
        // arrive.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** Posts the picked picture as the user's header image and shows it once the server took it. */
    private void UploadHeader(final Uri uri) {
        byte[] bytes;
        try {
            InputStream in = getActivity().getContentResolver().openInputStream(uri);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // Copies the picture in 8192-byte chunks until read returns -1; a 20000-byte picture
            // takes three reads of 8192, 8192 and 3616 bytes.
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            in.close();
            bytes = out.toByteArray();
        } catch (Exception e) {
            // Any read failure ends the upload here, before any network call is made.
            ToastUtils.showLong(getActivity(), "读取图片失败");
            return;
        }

        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("file" + "\"; filename=\"" + "header.jpg", RequestBody.create(MediaType.parse("image/*"), bytes));
        new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket()).getService()
                .uploadHeaderImage(MyApplication.getBaseName(), MyApplication.getUserId_2(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<appJsonResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ShowError(e, "上传头像失败");
                    }

                    @Override
                    public void onNext(appJsonResult r) {
                        if (r.ismResult()) {
                            // The upload can finish after the tab's view is gone, so the picture
                            // is shown only while the view field is still set.
                            if (ivHeader != null)
                                ivHeader.setImageURI(uri);
                            ToastUtils.showLong(getActivity(), "头像上传成功");
                        } else {
                            ToastUtils.showLong(getActivity(), "上传头像失败!" + r.getmMsg());
                        }
                    }
                });
    }

    private void ShowError(Throwable e, String defaultMsg) {
        // A detached fragment has no activity, and both the toast and the login intent need one as
        // context.
        if (getActivity() == null)
            return;
        String msg = defaultMsg;
        // The exception's own message wins over the caller's default, which is used only when
        // there is no message.
        if (e != null && e.getMessage() != null)
            msg = e.getMessage();
        // HTTP 403 is taken as an expired login: the user is sent to LoginActivity instead of
        // seeing the raw error.
        if (e instanceof HttpException && ((HttpException) e).code() == 403) {
            ToastUtils.showLong(getActivity(), "帐号登录已失效，请重新登录");
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            ToastUtils.showLong(getActivity(), msg);
        }
    }

    private String getVersionName() {
        // Falls back to an empty string on any lookup failure, and also when versionName itself is
        // null.
        String version = "";
        try {
            PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (Exception e) {
        }
        return version == null ? "" : version;
    }
}
