/*
 * Lets the user pick repair items from a dictionary list: initData parses the caller's earlier
 * selection into mSelected and starts Search, whose onNext fills myData with item names and calls
 * Init to build a multiple-choice list with the earlier items checked. Done walks myData in list
 * order, joins the checked names and returns them with RESULT_FAULT. Earlier items and list rows
 * are matched by exact name, so an earlier item missing from the dictionary is dropped from the
 * returned text.
 */
package com.evlalor.mims.mimsapp;

import android.app.Dialog;
import android.content.Intent;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evlalor.mims.mimsapp.Model.SYST_DictCode_Detail;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 维修项目：多选列表，项目取自字典 System/GetDictCodeList 的类别 "WXSubject"。
 * 进入时勾上 extra "subjectname" 里已有的项目；点“确定”返回 RESULT_FAULT，subjectname 为勾选的
 * 项目，每项后跟 ';'（如 "换屏;换电池;"）。返回键不带结果关闭。
 */
public class KFWXSubjectListActivity extends BaseActivity {

    /** 选好维修项目的结果码 */
    public static int RESULT_FAULT = 74;

    /** 维修项目在字典里的类别 */
    private static final String CLASSID_WXSUBJECT = "WXSubject";

    private TextView mainTitle;
    private TextView tvRight;
    private ListView listView;
    /**
     * Item names in list order; index i here is list row i, which Init and Done rely on.
     */
    private List<String> myData = new ArrayList<>();
    /** 调用方已选的项目，以 ';' 或空白分隔 */
    private List<String> mSelected = new ArrayList<>();

    /**
     * Built once in initData, before Search first uses it.
     */
    public RestService2 restService;

    @Override
    protected int initContentView() {
        return R.layout.activity_kfwxsubject_list;
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle = (TextView) findViewById(R.id.main_title);
        mainTitle.setText("维修项目");
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.rl_back).setOnClickListener(back);
        findViewById(R.id.tv_back).setOnClickListener(back);

        tvRight = (TextView) findViewById(R.id.tv_Right);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("确定");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Done();
            }
        });

        String subjectName = getIntent().getStringExtra("subjectname");
        // The trimmed text is split on runs of ';' or whitespace: "换屏; 换电池;" gives ["换屏", "换电池"],
        // and the trailing separator yields no empty element.
        if (!Common.isEmpty(subjectName))
            mSelected = Arrays.asList(subjectName.trim().split("[;\\s]+"));

        listView = (ListView) findViewById(R.id.lv_Subject);
        // Multiple-choice mode makes the ListView track checked rows, which Done reads back
        // through getCheckedItemPositions.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        Search();
    }

    public void Search() {
        final Dialog pd = new Dialog(this, R.style.progress_dialog);
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");

        restService.getService().getDictCodeList(MyApplication.getBaseName(), CLASSID_WXSUBJECT, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<SYST_DictCode_Detail>>() {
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
                        // The loading dialog is closed on completion as well as on error, so it
                        // never stays up after the request ends.
                        if (pd.isShowing())
                            pd.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (pd.isShowing())
                            pd.dismiss();
                        // A 403 means the login expired: the user is sent to login and this screen
                        // closes without a result.
                        if (e instanceof HttpException && ((HttpException) e).code() == 403) {
                            // token失效了，重新登录
                            ToastUtils.showLong(KFWXSubjectListActivity.this, "帐号登录已失效，请重新登录");
                            startActivity(new Intent(KFWXSubjectListActivity.this, LoginActivity.class));
                            finish();
                            return;
                        }
                        String message = "查询失败";
                        if (e != null && e.getMessage() != null)
                            message = e.getMessage();
                        ToastUtils.showLong(KFWXSubjectListActivity.this, message);
                    }

                    @Override
                    public void onNext(List<SYST_DictCode_Detail> list) {
                        // Cleared first so a repeated Search replaces the names instead of
                        // appending duplicates.
                        myData.clear();
                        if (list != null)
                            for (SYST_DictCode_Detail item : list)
                                myData.add(item.getDetailName());
                        if (myData.size() == 0)
                            ToastUtils.showLong(KFWXSubjectListActivity.this, "没有维修项目");
                        // Init runs even with no names, so the list is rebuilt and shows empty.
                        Init();
                    }
                });
    }

    public void Init() {
        // The adapter shows myData directly, so the rows are exactly the names collected in
        // onNext.
        ArrayAdapter<String> myAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_multiple_choice, myData);
        listView.setAdapter(myAdapter);
        // 勾上已选的项目
        for (int i = 0; i < myData.size(); i++) {
            // Every row is set explicitly, so only names found in mSelected start checked; with
            // mSelected ["换屏"] and rows ["换电池", "换屏"], only row 1 is checked.
            listView.setItemChecked(i, mSelected.contains(myData.get(i)));
        }
    }

    /** 勾选的项目按列表顺序连起来，每项后跟 ';' */
    private void Done() {
        StringBuilder sb = new StringBuilder();
        // Checked rows are read by position: rows 0 and 2 checked in ["换屏", "换电池", "清洁"] give
        // "换屏;清洁;".
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < myData.size(); i++) {
            if (checked != null && checked.get(i))
                sb.append(myData.get(i)).append(';');
        }
        Intent intent = new Intent();
        intent.putExtra("subjectname", sb.toString());
        // With nothing checked the result is still returned, with an empty subjectname.
        setResult(RESULT_FAULT, intent);
        finish();
    }
}
