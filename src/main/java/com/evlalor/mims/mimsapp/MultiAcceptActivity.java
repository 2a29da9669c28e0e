/*
 * Lets the user settle a sale bill in one of three ways: booked to the client, booked to one
 * chosen subject, or split over up to eight rows, each with its own amount and subject. The amount
 * due is summed once from the code, ka and other lists passed in the launching intent. In split
 * mode every amount edit and row checkbox re-sums the checked rows, and the save button is enabled
 * only when that sum equals the amount due. Subject pickers return through onActivityResult, which
 * stores each subject id in the matching view's tag for the later checks and the request string.
 * Saving validates the chosen mode, asks for confirmation, posts the bill through RestService2 off
 * the main thread, and on success broadcasts an update and returns the bill id to the caller.
 */
package com.evlalor.mims.mimsapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.util.LogUtil;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.math.BigDecimal;
import java.text.ParseException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MultiAcceptActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Result code sent back with the "billid" extra after a successful save; the back buttons
     * finish without it, so the caller can tell the two apart.
     */
    public static int RESULT_ISOK = 34;
    /**
     * Shows the single subject chosen for mode 1; tapping it opens the subject list under
     * REQUEST_CODE, and its tag holds the chosen id.
     */
    private TextView mSubjectName;
    /**
     * Subject pickers for split rows 1 to 8; each one's tag holds the subject id read by
     * CheckMultiAccept and GetMultiSubject, and is null until a subject comes back from the list.
     */
    private TextView mSubject1;
    private TextView mSubject2;
    private TextView mSubject3;
    private TextView mSubject4;
    private TextView mSubject5;
    private TextView mSubject6;
    private TextView mSubject7;
    private TextView mSubject8;
    private Button mSaleBill;
    private CheckBox cb_MultiAccept;
    private CheckBox mToClient;
    /**
     * Row switches for split rows 1 to 8; only checked rows count toward the sum, the validation
     * and the subject string.
     */
    private CheckBox cb_a1;
    private CheckBox cb_a2;
    private CheckBox cb_a3;
    private CheckBox cb_a4;
    private CheckBox cb_a5;
    private CheckBox cb_a6;
    private CheckBox cb_a7;
    private CheckBox cb_a8;
    /**
     * Amount fields for split rows 1 to 8; text is digits with at most one point, and an empty
     * field or a lone "." counts as no amount.
     */
    private EditText et_m1;
    private EditText et_m2;
    private EditText et_m3;
    private EditText et_m4;
    private EditText et_m5;
    private EditText et_m6;
    private EditText et_m7;
    private EditText et_m8;
    /**
     * Container for the eight split rows; it is shown only while the split-payment box is checked.
     */
    private LinearLayout mLLMultiAccept;

    private String mClientID = "";
    private String mHandID = "";
    /**
     * The three list extras are passed to saleBill unchanged and also feed GetTotalMoney, so their
     * format must match what that method splits on.
     */
    private String mCodeList = "";
    private String mKaList ="";
    private String mOtherList = "";
    /**
     * Amount due, computed once in initData; the exact-equality test against the entered sum uses
     * compareTo, so 35.5 and 35.50 count as equal.
     */
    private BigDecimal mNeedMoney = new BigDecimal(0);
    /**
     * Sum of the checked row amounts as last computed by the watcher or the row checkbox handler.
     */
    private BigDecimal mInputMoney = new BigDecimal(0);
    /**
     * Stays empty whenever either the to-client box or the split box is checked, because checking
     * either clears it and choosing a subject unchecks both.
     */
    private String mSubjectID =""; //记账科目
    /**
     * Mode sent to saleBill, set on each save click: 0 for to-client, 1 for a single subject, 2
     * for split payment.
     */
    private int mIsAccept = 0;
    /**
     * Read from the "notzero" extra, defaulting to true, and forwarded to saleBill unchanged.
     */
    private boolean mbAllowZero = true;
    /**
     * Request codes tell onActivityResult which picker started the subject list; the main picker
     * uses 10 and rows 1 to 8 use 1 to 8, so none collide.
     */
    private int REQUEST_CODE= 10;
    private  int REQUEST_CODE1 = 1;
    private  int REQUEST_CODE2 = 2;
    private  int REQUEST_CODE3 = 3;
    private  int REQUEST_CODE4 = 4;
    private  int REQUEST_CODE5 = 5;
    private  int REQUEST_CODE6 = 6;
    private  int REQUEST_CODE7 = 7;
    private  int REQUEST_CODE8 = 8;

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    public MyApplication myApp;
    /**
     * Built from the server URL and ticket held in MyApplication; every save click uses this one
     * instance.
     */
    public RestService2 restService = null;
    @Override
    protected int initContentView() {
        return R.layout.activity_multi_accept;
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("结算科目");

        myApp = (MyApplication)getApplication();
        // The service is created before any listener is set, so the save handler can use it.
        restService = new RestService2(MyApplication.getServerUrl(),MyApplication.getTicket());

        // Missing string extras leave these fields null rather than empty; GetTotalMoney checks
        // each list with Common.isEmpty before splitting it.
        mClientID = getIntent().getStringExtra("clientid");
        mHandID = getIntent().getStringExtra("HANDID");
        if (TextUtils.isEmpty(mHandID))
        {
            mHandID = MyApplication.getUserId_2();  //如果经手人为空，使用当前操作员编号
        }
        mCodeList =getIntent().getStringExtra("CodeList");
        mKaList = getIntent().getStringExtra("KaList");
        mOtherList = getIntent().getStringExtra("OtherList");
        // The extra name and the field name are inverted in meaning; the value is only forwarded,
        // so the code reads it as given.
        mbAllowZero = getIntent().getBooleanExtra("notzero",true);

        mToClient = findViewById(R.id.cb_ToClient) ;
        // Keeps the to-client box and the split box mutually exclusive. Unchecking the split box
        // here fires its own listener, which hides the rows and re-enables save. Otherwise
        // checking this box clears any single subject, so mode 0 never carries one.
        mToClient.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This listener runs only on user taps after initData returns, by which time
                // cb_MultiAccept and mLLMultiAccept, assigned below, are set.
                if (isChecked && cb_MultiAccept.isChecked()) {
                    cb_MultiAccept.setChecked(false);
                    mLLMultiAccept.setVisibility(View.GONE);
                } else
                if (isChecked) {
                    mSubjectID = "";
                    mSubjectName.setText("请选择");
                    mSubjectName.setTag("");
                }
            }
        });

        // Computed before any listener can fire, so the labels and the equality checks below
        // always compare against a ready value.
        mNeedMoney = GetTotalMoney(mCodeList, mKaList,mOtherList);

        mLLMultiAccept = findViewById(R.id.linearLayout2);
        // INVISIBLE keeps the rows' space in the layout at start, while unchecking split mode
        // later uses GONE and removes it.
        mLLMultiAccept.setVisibility(View.INVISIBLE);

        cb_MultiAccept  = findViewById(R.id.cb_MultiAccept) ;
        // Turning split mode on unchecks to-client, clears any single subject, shows the rows and
        // enables save only if the checked amounts already add up exactly. Turning it off hides
        // the rows and re-enables save, since the sum rule applies only in split mode.
        cb_MultiAccept.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                {
                    mToClient.setChecked(false);
                    mSubjectID = "";
                    mSubjectName.setText("请选择");
                    mSubjectName.setTag("");
                    mLLMultiAccept.setVisibility(View.VISIBLE);
                    cb_MultiAccept.setText("多方式结算 需付金额："+Common.ZeroFormat(mNeedMoney)+"元 合计："+"0"+"元");
                    // For example, with 35.5 due and no row checked the sum is 0, so save stays
                    // disabled until the rows total exactly 35.5.
                    mSaleBill.setEnabled(GetInputMoney().compareTo(mNeedMoney)==0);
                }
                else {
                    mLLMultiAccept.setVisibility(View.GONE);
                    mSaleBill.setEnabled(true);
                }
            }
        });

        // All eight row checkboxes share this activity's onCheckedChanged, which re-sums the rows
        // and updates the save button.
        cb_a1 = findViewById(R.id.cb_a1);
        cb_a1.setOnCheckedChangeListener(this);
        cb_a2 = findViewById(R.id.cb_a2);
        cb_a2.setOnCheckedChangeListener(this);
        cb_a3 = findViewById(R.id.cb_a3);
        cb_a3.setOnCheckedChangeListener(this);
        cb_a4 = findViewById(R.id.cb_a4);
        cb_a4.setOnCheckedChangeListener(this);
        cb_a5 = findViewById(R.id.cb_a5);
        cb_a5.setOnCheckedChangeListener(this);
        cb_a6 = findViewById(R.id.cb_a6);
        cb_a6.setOnCheckedChangeListener(this);
        cb_a7 = findViewById(R.id.cb_a7);
        cb_a7.setOnCheckedChangeListener(this);
        cb_a8 = findViewById(R.id.cb_a8);
        cb_a8.setOnCheckedChangeListener(this);
        // Each amount field gets the same setup: a decimal keyboard, lengthFilter to cap input at
        // two decimals, and edt_watcher to re-sum on every change.
        et_m1 = findViewById(R.id.editText1) ;
        et_m1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_m1.setFilters(new InputFilter[] {lengthFilter});
        et_m1.addTextChangedListener(edt_watcher);
        et_m2 = findViewById(R.id.editText2) ;
        et_m2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);  //设置输入为只数字
        et_m2.setFilters(new InputFilter[] {lengthFilter});
        et_m2.addTextChangedListener(edt_watcher);
        et_m3 = findViewById(R.id.editText3) ;
        et_m3.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);  //设置输入为只数字
        et_m3.setFilters(new InputFilter[] {lengthFilter});
        et_m3.addTextChangedListener(edt_watcher);
        et_m4 = findViewById(R.id.editText4) ;
        et_m4.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);  //设置输入为只数字
        et_m4.setFilters(new InputFilter[] {lengthFilter});
        et_m4.addTextChangedListener(edt_watcher);
        et_m5 = findViewById(R.id.editText5) ;
        et_m5.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);  //设置输入为只数字
        et_m5.setFilters(new InputFilter[] {lengthFilter});
        et_m5.addTextChangedListener(edt_watcher);
        et_m6 = findViewById(R.id.editText6) ;
        et_m6.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);  //设置输入为只数字
        et_m6.setFilters(new InputFilter[] {lengthFilter});
        et_m6.addTextChangedListener(edt_watcher);
        et_m7 = findViewById(R.id.editText7) ;
        et_m7.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);  //设置输入为只数字
        et_m7.setFilters(new InputFilter[] {lengthFilter});
        et_m7.addTextChangedListener(edt_watcher);
        et_m8 = findViewById(R.id.editText8) ;
        et_m8.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);  //设置输入为只数字
        et_m8.setFilters(new InputFilter[] {lengthFilter});
        et_m8.addTextChangedListener(edt_watcher);

        // The main picker and the eight row pickers all route to this activity's onClick, which
        // picks a request code by the clicked view.
        mSubjectName = findViewById(R.id.tv_SubjectName);
        mSubjectName.setOnClickListener(this);

        mSubject1 = findViewById(R.id.tv_subject1) ;
        mSubject1.setOnClickListener(this);
        mSubject2 = findViewById(R.id.tv_subject2) ;
        mSubject2.setOnClickListener(this);
        mSubject3 = findViewById(R.id.tv_subject3) ;
        mSubject3.setOnClickListener(this);
        mSubject4 = findViewById(R.id.tv_subject4) ;
        mSubject4.setOnClickListener(this);
        mSubject5 = findViewById(R.id.tv_subject5) ;
        mSubject5.setOnClickListener(this);
        mSubject6 = findViewById(R.id.tv_subject6) ;
        mSubject6.setOnClickListener(this);
        mSubject7 = findViewById(R.id.tv_subject7) ;
        mSubject7.setOnClickListener(this);
        mSubject8 = findViewById(R.id.tv_subject8) ;
        mSubject8.setOnClickListener(this);
        mSaleBill = (Button)findViewById(R.id.btnSaveBill);
        // Save click: works out the mode, validates it, then asks for confirmation. The request is
        // sent only from the dialog's positive button, so a validation failure or a cancel sends
        // nothing.
        mSaleBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captured when save is clicked and used later by the dialog callback as the
                // operator id.
                String OperatorID = MyApplication.getUserId_2();
                // Split mode is checked first. Otherwise to-client gives mode 0 with no subject,
                // and the remaining case needs a single subject or shows a toast and stops.
                if (cb_MultiAccept.isChecked())
                {
                    mIsAccept = 2;
                    // CheckMultiAccept reports its own error through a field error or a toast;
                    // save is left enabled so the user can correct it and retry.
                    if(!CheckMultiAccept()){
                        mSaleBill.setEnabled(true);
                        return ;
                    }

                }
                else {
                    if (mToClient.isChecked())
                        mIsAccept = 0;
                    else {
                        mIsAccept = 1;
                        if (Common.isEmpty(mSubjectID)) {
                            Toast.makeText(MultiAcceptActivity.this, "请选择科目", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                }

                //确认是否记账？
                AlertDialog.Builder builder = new AlertDialog.Builder(MultiAcceptActivity.this);
                builder.setTitle("系统提示");
                builder.setMessage("是否确认记账？");
                // Cancel only closes the dialog; save stays enabled and nothing is sent.
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Disabled before the request so a second tap cannot submit the bill twice
                        // while it is in flight; the error and failure paths enable it again.
                        mSaleBill.setEnabled(false);

                        // Built from the row tags and texts at confirmation time; in modes 0 and 1
                        // it still reads any checked rows.
                        String mMultiSubjects = GetMultiSubject();

                        // Runs on an io thread with results delivered on the main thread, so the
                        // callbacks below can touch views and show toasts directly.
                        restService.getService().saleBill(MyApplication.getBaseName(),
                                MyApplication.getDeptID(), mClientID, mHandID, OperatorID,
                                mSubjectID, mIsAccept,
                                mbAllowZero ,
                                mCodeList, mKaList, mOtherList,mMultiSubjects, "", 0)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<appJsonResult>() {

                                    // Nothing to do on completion; all handling is in onNext and
                                    // onError.
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Any transport or parsing error re-enables save and shows
                                        // the exception message, or a generic text if there is
                                        // none.
                                        mSaleBill.setEnabled(true);
                                        String msg = "查询失败";
                                        if(e != null && e.getMessage() != null){
                                            msg= e.getMessage() ;
                                        }
                                        Toast.makeText(MultiAcceptActivity.this,msg, Toast.LENGTH_LONG).show();
                                    }
                                    @Override
                                    public void onNext(appJsonResult result){
                                        // The message field is read before the success test; on
                                        // success it is returned to the caller as the bill id, and
                                        // on failure it becomes the reason shown in the toast.
                                        String BillID = result.getmMsg();
                                        if (result.ismResult()) {
                                            Toast.makeText(MultiAcceptActivity.this, "记账成功", Toast.LENGTH_LONG).show();
                                            // Broadcast so that other screens registered for this
                                            // action can refresh after the bill is booked.
                                            Intent intent = new Intent("com.android.example.MY_NOTIFICATION");
                                            // 设置广播内容
                                            intent.putExtra("com.android.example.MY_NOTIFICATION_UPDATE", "1");
                                            // 发送广播
                                            sendBroadcast(intent);
                                            LogUtil.d("广播更新通知");
                                            // Created inside onNext, which runs on the main
                                            // thread, so the delayed task also runs there. The
                                            // result is set and the activity closed 3000 ms after
                                            // the success toast, with save still disabled until
                                            // then.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Intent intent = new Intent();
                                                    intent.putExtra("billid", BillID);
                                                    setResult(RESULT_ISOK, intent);
                                                    finish();
                                                }
                                            }, 3000);
                                        } else {
                                            Toast.makeText(MultiAcceptActivity.this, "保存失败：" + result.getmMsg(), Toast.LENGTH_LONG).show();
                                            mSaleBill.setEnabled(true);
                                        }
                                    }
                                });
                    }
                });
                builder.create().show();
            }
        });

    }

    /**
     * Shared by all eight amount fields. A lone "." typed into an empty field becomes "0.", and
     * the two-decimal limit is described below.
     */
    private InputFilter lengthFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (dest.length() == 0 && source.equals(".")) {
                return "0.";
            }
            // Once the existing text already has two digits after the point, a further
            // keystroke after the point is dropped. For example, with "12.34" typed, a "5"
            // inserted before the point is still accepted. Deletions still go through, because
            // their replacement text is already empty.
            String[] str = dest.toString().split("\\.");
            if (str.length > 1 && str[1].length() == 2 && dstart > dest.toString().indexOf(".")) {
                return "";
            }
            // Null tells the framework to keep the typed text unchanged.
            return null;
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v){
        int mRequestCode = 0;
        if (v == mSubjectName)
            mRequestCode = REQUEST_CODE;
        else if (v==mSubject1)
            mRequestCode = REQUEST_CODE1;
        else if (v==mSubject2)
            mRequestCode = REQUEST_CODE2;
        else if (v==mSubject3)
            mRequestCode = REQUEST_CODE3;
        else if (v==mSubject4)
            mRequestCode = REQUEST_CODE4;
        else if (v==mSubject5)
            mRequestCode = REQUEST_CODE5;
        else if (v==mSubject6)
            mRequestCode = REQUEST_CODE6;
        else if (v==mSubject7)
            mRequestCode = REQUEST_CODE7;
        else if (v==mSubject8)
            mRequestCode = REQUEST_CODE8;
        Intent mIntent = new Intent(this, SubjectListActivity.class);
        mIntent.putExtra("subjectid", "");
        mIntent.putExtra("ShowListOnly",true);
        startActivityForResult(mIntent, mRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        // A picker closed without returning data leaves every subject as it was.
        if (data == null) {
            return;
        }
        Bundle b = data.getExtras();
        String subjectid = b.getString("subjectid");
        String subjectname = b.getString("subjectname");
        // Only a result coded RESULT_SUBJECT by SubjectListActivity is applied; any other result
        // code is ignored.
        if (resultCode == SubjectListActivity.RESULT_SUBJECT) {
            // Main picker: stores the id both in mSubjectID and in the view tag, showing the name
            // or the placeholder when the id is empty.
            if (requestCode == REQUEST_CODE) {
                mSubjectID = subjectid;
                mSubjectName.setTag(subjectid);
                String shownName = "请选择";
                if (!TextUtils.isEmpty(mSubjectID)) {
                    shownName =  b.getString("subjectname");
                } else {
                    shownName = "请选择";
                }
                mSubjectName.setText(shownName);
                // A real subject switches to single-subject mode by unchecking both other boxes.
                // Unchecking the split box fires its listener, which hides the rows and re-enables
                // save.
                if (!Common.isEmpty(subjectid)) {
                    mToClient.setChecked(false);
                    cb_MultiAccept.setChecked(false);
                }
            } else if(requestCode == REQUEST_CODE1) {
                // Row pickers: only the tag and text of that row are updated; duplicates across
                // rows are caught later by CheckMultiAccept, not here.
                mSubject1.setTag(subjectid);
                String shownName = "请选择";
                if (!TextUtils.isEmpty(subjectid)) {
                    shownName =  b.getString("subjectname");
                } else {
                    shownName = "请选择";
                }
                mSubject1.setText(shownName);
            } else if(requestCode == REQUEST_CODE2) {
                mSubject2.setTag(subjectid);
                String shownName = "请选择";
                if (!TextUtils.isEmpty(subjectid)) {
                    shownName =  b.getString("subjectname");
                } else {
                    shownName = "请选择";
                }
                mSubject2.setText(shownName);
            } else if(requestCode == REQUEST_CODE3) {
                mSubject3.setTag(subjectid);
                String shownName = "请选择";
                if (!TextUtils.isEmpty(subjectid)) {
                    shownName =  b.getString("subjectname");
                } else {
                    shownName = "请选择";
                }
                mSubject3.setText(shownName);
            } else if(requestCode == REQUEST_CODE4) {
                mSubject4.setTag(subjectid);
                String shownName = "请选择";
                if (!TextUtils.isEmpty(subjectid)) {
                    shownName =  b.getString("subjectname");
                } else {
                    shownName = "请选择";
                }
                mSubject4.setText(shownName);

            } else if(requestCode == REQUEST_CODE5) {
                mSubject5.setTag(subjectid);
                String shownName = "请选择";
                if (!TextUtils.isEmpty(subjectid)) {
                    shownName =  b.getString("subjectname");
                } else {
                    shownName = "请选择";
                }
                mSubject5.setText(shownName);
            } else if(requestCode == REQUEST_CODE6) {
                mSubject6.setTag(subjectid);
                String shownName = "请选择";
                if (!TextUtils.isEmpty(subjectid)) {
                    shownName =  b.getString("subjectname");
                } else {
                    shownName = "请选择";
                }
                mSubject6.setText(shownName);
            } else if(requestCode == REQUEST_CODE7) {
                mSubject7.setTag(subjectid);
                String shownName = "请选择";
                if (!TextUtils.isEmpty(subjectid)) {
                    shownName =  b.getString("subjectname");
                } else {
                    shownName = "请选择";
                }
                mSubject7.setText(shownName);
            } else if(requestCode == REQUEST_CODE8) {
                mSubject8.setTag(subjectid);
                String shownName = "请选择";
                if (!TextUtils.isEmpty(subjectid)) {
                    shownName =  b.getString("subjectname");
                } else {
                    shownName = "请选择";
                }
                mSubject8.setText(shownName);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Adds up the amount field of every entry in the three lists. Entries are split on ';' and
     * fields on ':'. The code and ka lists take field 1 and the other list takes field 3, so each
     * entry must have that many fields and a numeric value there. For example "A:12.5;B:3" gives
     * 15.5, and adding an other list of "x:y:z:4" gives 19.5.
     */
    private BigDecimal GetTotalMoney(String medCodeList, String KaList, String OtherList) {
        BigDecimal totalMoney = new BigDecimal(0);
        if (!Common.isEmpty(medCodeList) && medCodeList.length()>0) {
            // String.split drops trailing empty parts, so a list ending in ';' adds no extra
            // entry; a leading or doubled ';' yields an empty entry with no field 1.
            String[] medcodes = medCodeList.split(";");
            for (String medcode : medcodes) {
                String[] codes = medcode.split(":");
                totalMoney = totalMoney.add(new BigDecimal(codes[1]));
            }
        }
        if (!Common.isEmpty(KaList) && KaList.length()>0) {
            String[] kas = KaList.split(";");
            for (String _ka : kas) {
                String[] kainfos = _ka.split(":");
                totalMoney = totalMoney.add(new BigDecimal(kainfos[1]));
            }
        }
        if (!Common.isEmpty(OtherList) && OtherList.length()>0) {
            String[] otherlist = OtherList.split(";");
            for (String _other : otherlist) {
                String[] otherinfos = _other.split(":");
                // The other list keeps its amount in the fourth field, not the second like the
                // first two lists.
                totalMoney = totalMoney.add(new BigDecimal(otherinfos[3]));
            }
        }
        return totalMoney;
    }

    /**
     * Attached to all eight amount fields. After each change it re-sums the checked rows, shows
     * the due amount and the current sum in the split box label, and enables save only on an exact
     * match.
     */
    TextWatcher edt_watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The sum is recomputed from all rows rather than adjusted by the edited field, so it
            // stays correct whichever field changed.
            mInputMoney = GetInputMoney();
                cb_MultiAccept.setText("多方式结算 需付金额："+Common.ZeroFormat(mNeedMoney)+"元 合计："+String.valueOf(mInputMoney)+"元");
            if (mInputMoney.compareTo(mNeedMoney)==0)
                    mSaleBill.setEnabled(true);
                else
                    mSaleBill.setEnabled(false);
        }
    };

    /**
     * Handles the eight row checkboxes only, since the split and to-client boxes have their own
     * listeners. Checking or unchecking a row adds or removes its amount from the sum, so save is
     * re-evaluated the same way as on an edit.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mInputMoney = GetInputMoney();
        if (mInputMoney.compareTo(mNeedMoney)==0)
            mSaleBill.setEnabled(true);
        else
            mSaleBill.setEnabled(false);
    }

    /**
     * Validates the checked rows in order 1 to 8 and stops at the first problem. Each checked row
     * must have an amount above zero, a chosen subject, and a subject not used by an earlier
     * checked row. Amount errors show on the field and subject errors as a toast. With no row
     * checked it returns true, and the sum equality behind the save button is what ties the rows
     * to the amount due.
     */
    private boolean CheckMultiAccept(){
        BigDecimal tempValue = new BigDecimal(0);
        // 金额须大于此值（0）
        BigDecimal CheckValue = new BigDecimal(0);

        // Running ';'-joined list of the subject ids accepted so far, used only for the duplicate
        // test.
        String sub_list="";
        String sub;
        String m;
        if (cb_a1.isChecked()){
            m = et_m1.getText().toString().trim();
            // Empty text and a lone "." are rejected here before parsing, so new BigDecimal below
            // only sees digit strings.
            if (Common.isEmpty(m) || m.equals(".")){
                et_m1.setError("请输入有效的金额");
                return false;
            }
            tempValue = new BigDecimal(m);
            // The bound is zero and the test is "less than or equal", so "0" and "0.00" are both
            // rejected.
            if (tempValue.compareTo(CheckValue) <= 0){
                et_m1.setError("请输入有效的金额");
                return false;
            }
            if (mSubject1.getTag() == null || TextUtils.isEmpty(mSubject1.getTag().toString())) {
                ToastUtils.showLong(this, "请选择科目");
                return false;
            }
            sub = mSubject1.getTag().toString();
            // Row 1 is the first row checked, so its id starts the list.
            sub_list = sub;
        }
        if (cb_a2.isChecked()){
            m = et_m2.getText().toString().trim();
            if (Common.isEmpty(m) || m.equals(".")){
                et_m2.setError("请输入有效的金额");
                return false;
            }
            tempValue = new BigDecimal(m);
            if (tempValue.compareTo(CheckValue) <= 0){
                et_m2.setError("请输入有效的金额");
                return false;
            }
            if (mSubject2.getTag() == null || TextUtils.isEmpty(mSubject2.getTag().toString())) {
                ToastUtils.showLong(this, "请选择科目");
                return false;
            }
            sub = mSubject2.getTag().toString();
            // Looks the whole subject id up among the ';'-joined ids of the earlier checked rows
            // and rejects it if it is one of them.
            if ((";" + sub_list + ";").indexOf(";" + sub + ";")>=0) {
                Toast.makeText(this, "不能选择相同的科目", Toast.LENGTH_LONG).show();
                return false;
            }
            // The first accepted id starts the list and later ones are appended after a ';',
            // keeping the format the duplicate test expects.
            if (sub_list.length()==0)
                sub_list = sub;
            else
                sub_list = sub_list + ";"+sub;
        }
        if (cb_a3.isChecked()){
            m = et_m3.getText().toString().trim();
            if (Common.isEmpty(m) || m.equals(".")){
                et_m3.setError("请输入有效的金额");
                return false;
            }
            tempValue = new BigDecimal(m);
            if (tempValue.compareTo(CheckValue) <= 0){
                et_m3.setError("请输入有效的金额");
                return false;
            }
            if (mSubject3.getTag() == null || TextUtils.isEmpty(mSubject3.getTag().toString())) {
                ToastUtils.showLong(this, "请选择科目");
                return false;
            }
            sub = mSubject3.getTag().toString();
            if ((";" + sub_list + ";").indexOf(";" + sub + ";")>=0) {
                Toast.makeText(this, "不能选择相同的科目", Toast.LENGTH_LONG).show();
                return false;
            }
            if (sub_list.length()==0)
                sub_list = sub;
            else
                sub_list = sub_list + ";"+sub;
        }
        if (cb_a4.isChecked()){
            m = et_m4.getText().toString().trim();
            if (Common.isEmpty(m) || m.equals(".")){
                et_m4.setError("请输入有效的金额");
                return false;
            }
            tempValue = new BigDecimal(m);
            if (tempValue.compareTo(CheckValue) <= 0){
                et_m4.setError("请输入有效的金额");
                return false;
            }
            if (mSubject4.getTag() == null || TextUtils.isEmpty(mSubject4.getTag().toString())) {
                ToastUtils.showLong(this, "请选择科目");
                return false;
            }
            sub = mSubject4.getTag().toString();
            if ((";" + sub_list + ";").indexOf(";" + sub + ";")>=0) {
                Toast.makeText(this, "不能选择相同的科目", Toast.LENGTH_LONG).show();
                return false;
            }
            if (sub_list.length()==0)
                sub_list = sub;
            else
                sub_list = sub_list + ";"+sub;
        }
        if (cb_a5.isChecked()){
            m = et_m5.getText().toString().trim();
            if (Common.isEmpty(m) || m.equals(".")){
                et_m5.setError("请输入有效的金额");
                return false;
            }
            tempValue = new BigDecimal(m);
            if (tempValue.compareTo(CheckValue) <= 0){
                et_m5.setError("请输入有效的金额");
                return false;
            }
            if (mSubject5.getTag() == null || TextUtils.isEmpty(mSubject5.getTag().toString())) {
                ToastUtils.showLong(this, "请选择科目");
                return false;
            }
            sub = mSubject5.getTag().toString();
            if ((";" + sub_list + ";").indexOf(";" + sub + ";")>=0) {
                Toast.makeText(this, "不能选择相同的科目", Toast.LENGTH_LONG).show();
                return false;
            }
            if (sub_list.length()==0)
                sub_list = sub;
            else
                sub_list = sub_list + ";"+sub;
        }
        if (cb_a6.isChecked()){
            m = et_m6.getText().toString().trim();
            if (Common.isEmpty(m) || m.equals(".")){
                et_m6.setError("请输入有效的金额");
                return false;
            }
            tempValue = new BigDecimal(m);
            if (tempValue.compareTo(CheckValue) <= 0){
                et_m6.setError("请输入有效的金额");
                return false;
            }
            if (mSubject6.getTag() == null || TextUtils.isEmpty(mSubject6.getTag().toString())) {
                ToastUtils.showLong(this, "请选择科目");
                return false;
            }
            sub = mSubject6.getTag().toString();
            if ((";" + sub_list + ";").indexOf(";" + sub + ";")>=0) {
                Toast.makeText(this, "不能选择相同的科目", Toast.LENGTH_LONG).show();
                return false;
            }
            if (sub_list.length()==0)
                sub_list = sub;
            else
                sub_list = sub_list + ";"+sub;
        }
        if (cb_a7.isChecked()){
            m = et_m7.getText().toString().trim();
            if (Common.isEmpty(m) || m.equals(".")){
                et_m7.setError("请输入有效的金额");
                return false;
            }
            tempValue = new BigDecimal(m);
            if (tempValue.compareTo(CheckValue) <= 0){
                et_m7.setError("请输入有效的金额");
                return false;
            }
            if (mSubject7.getTag() == null || TextUtils.isEmpty(mSubject7.getTag().toString())) {
                ToastUtils.showLong(this, "请选择科目");
                return false;
            }
            sub = mSubject7.getTag().toString();
            if ((";" + sub_list + ";").indexOf(";" + sub + ";")>=0) {
                Toast.makeText(this, "不能选择相同的科目", Toast.LENGTH_LONG).show();
                return false;
            }
            if (sub_list.length()==0)
                sub_list = sub;
            else
                sub_list = sub_list + ";"+sub;
        }
        if (cb_a8.isChecked()){
            m = et_m8.getText().toString().trim();
            if (Common.isEmpty(m) || m.equals(".")){
                et_m8.setError("请输入有效的金额");
                return false;
            }
            tempValue = new BigDecimal(m);
            if (tempValue.compareTo(CheckValue) <= 0){
                et_m8.setError("请输入有效的金额");
                return false;
            }
            if (mSubject8.getTag() == null || TextUtils.isEmpty(mSubject8.getTag().toString())) {
                ToastUtils.showLong(this, "请选择科目");
                return false;
            }
            sub = mSubject8.getTag().toString();
            if ((";" + sub_list + ";").indexOf(";" + sub + ";")>=0) {
                Toast.makeText(this, "不能选择相同的科目", Toast.LENGTH_LONG).show();
                return false;
            }
            if (sub_list.length()==0)
                sub_list = sub;
            else
                sub_list = sub_list + ";"+sub;
        }

        return true;
   }

    /**
     * Adds the amounts of all checked rows, skipping empty fields and a lone ".". For example, row
     * 1 "20.00" and row 3 "15.5" checked give 35.50, which compareTo treats as equal to 35.5 due.
     */
    private BigDecimal GetInputMoney() {
        String m = "";
        BigDecimal InputMoney = new BigDecimal(0);
        if (cb_a1.isChecked()) {
            m = et_m1.getText().toString().trim();
            if (!Common.isEmpty(m) && !m.equals(".")) {
                InputMoney = InputMoney.add(new BigDecimal(m));
            }
        }
        if (cb_a2.isChecked()) {
            m = et_m2.getText().toString().trim();
            if (!Common.isEmpty(m) && !m.equals(".")) {
                InputMoney = InputMoney.add(new BigDecimal(m));
            }
        }
        if (cb_a3.isChecked()) {
            m = et_m3.getText().toString().trim();
            if (!Common.isEmpty(m) && !m.equals(".")) {
                InputMoney = InputMoney.add(new BigDecimal(m));
            }
        }
        if (cb_a4.isChecked()) {
            m = et_m4.getText().toString().trim();
            if (!Common.isEmpty(m) && !m.equals(".")) {
                InputMoney = InputMoney.add(new BigDecimal(m));
            }
        }
        if (cb_a5.isChecked()) {
            m = et_m5.getText().toString().trim();
            if (!Common.isEmpty(m) && !m.equals(".")) {
                InputMoney = InputMoney.add(new BigDecimal(m));
            }
        }
        if (cb_a6.isChecked()) {
            m = et_m6.getText().toString().trim();
            if (!Common.isEmpty(m) && !m.equals(".")) {
                InputMoney = InputMoney.add(new BigDecimal(m));
            }
        }
        if (cb_a7.isChecked()) {
            m = et_m7.getText().toString().trim();
            if (!Common.isEmpty(m) && !m.equals(".")) {
                InputMoney = InputMoney.add(new BigDecimal(m));
            }
        }
        if (cb_a8.isChecked()) {
            m = et_m8.getText().toString().trim();
            if (!Common.isEmpty(m) && !m.equals(".")) {
                InputMoney = InputMoney.add(new BigDecimal(m));
            }
        }
        return InputMoney;
    }

    /**
     * Builds the split-payment string sent to saleBill as subjectId:amount pairs joined by ';', in
     * row order, for checked rows with a non-empty amount. For example, row 1 with subject 5 and
     * "20.00" and row 3 with subject 8 and "15.5" give "5:20.00;8:15.5". The amount text is sent
     * exactly as typed.
     */
    private String GetMultiSubject(){
        String m="";
        String sub = "";
        String subject ="";
        if (cb_a1.isChecked()) {
            m = et_m1.getText().toString().trim();
            if (!Common.isEmpty(m)) {
                // The tag is read without a null test; CheckMultiAccept has already required a
                // subject on every checked row in split mode before this runs.
                sub = mSubject1.getTag().toString();
                // Row 1 is handled first, so the string is still empty here and its entry starts
                // the result.
                if (Common.isEmpty(subject))
                    subject = sub+":"+m;
                else
                    subject = ";"+sub+":"+m;
            }
        }
        if (cb_a2.isChecked()) {
            m = et_m2.getText().toString().trim();
            if (!Common.isEmpty(m)) {
                if (!Common.isEmpty(m)) {
                    // Later rows append after a ';' once the string has an entry, and start it
                    // otherwise.
                    sub = mSubject2.getTag().toString();
                    if (Common.isEmpty(subject))
                        subject = sub+":"+m;
                    else
                        subject = subject+";"+sub+":"+m;
                }
            }
        }
        if (cb_a3.isChecked()) {
            m = et_m3.getText().toString().trim();
            if (!Common.isEmpty(m)) {
                if (!Common.isEmpty(m)) {
                    sub = mSubject3.getTag().toString();
                    if (Common.isEmpty(subject))
                        subject = sub+":"+m;
                    else
                        subject = subject+";"+sub+":"+m;
                }
            }
        }
        if (cb_a4.isChecked()) {
            m = et_m4.getText().toString().trim();
            if (!Common.isEmpty(m)) {
                if (!Common.isEmpty(m)) {
                    sub = mSubject4.getTag().toString();
                    if (Common.isEmpty(subject))
                        subject = sub+":"+m;
                    else
                        subject = subject+";"+sub+":"+m;
                }
            }
        }
        if (cb_a5.isChecked()) {
            m = et_m5.getText().toString().trim();
            if (!Common.isEmpty(m)) {
                if (!Common.isEmpty(m)) {
                    sub = mSubject5.getTag().toString();
                    if (Common.isEmpty(subject))
                        subject = sub+":"+m;
                    else
                        subject = subject+";"+sub+":"+m;
                }
            }
        }
        if (cb_a6.isChecked()) {
            m = et_m6.getText().toString().trim();
            if (!Common.isEmpty(m)) {
                if (!Common.isEmpty(m)) {
                    sub = mSubject6.getTag().toString();
                    if (Common.isEmpty(subject))
                        subject = sub+":"+m;
                    else
                        subject = subject+";"+sub+":"+m;
                }
            }
        }
        if (cb_a7.isChecked()) {
            m = et_m7.getText().toString().trim();
            if (!Common.isEmpty(m)) {
                if (!Common.isEmpty(m)) {
                    sub = mSubject7.getTag().toString();
                    if (Common.isEmpty(subject))
                        subject = sub+":"+m;
                    else
                        subject = subject+";"+sub+":"+m;
                }
            }
        }
        if (cb_a8.isChecked()) {
            m = et_m8.getText().toString().trim();
            if (!Common.isEmpty(m)) {
                if (!Common.isEmpty(m)) {
                    sub = mSubject8.getTag().toString();
                    if (Common.isEmpty(subject))
                        subject = sub+":"+m;
                    else
                        subject = subject+";"+sub+":"+m;
                }
            }
        }
        return subject;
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
        }
    }
}
