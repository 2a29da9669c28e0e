/*
 * Shows the subjects fetched from the server in a pull-to-refresh list and hands the user's pick
 * back to the caller through setResult with the extras subjectid and subjectname. initData reads
 * the intent extras, sets up the checkbox, calls Init to build the RecyclerView and an adapter
 * around myData, then calls Search. Search fetches on an io thread and filters on the main thread
 * into myData before notifying the adapter. Each exit handled here (a row tap, the checkbox, the
 * back views or the home menu item) sets the same result code and finishes, and the paths differ
 * only in their extras.
 */
package com.evlalor.mims.mimsapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.Model.SYST_Subject;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
科目列表选择
*/
public class SubjectListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * This is a result code, not a request code; every handled exit sets this same value, so the
     * caller tells the outcomes apart only by the extras.
     */
    public static int RESULT_SUBJECT = 57;
    public MyApplication myApp;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.lv_Subject)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Replaced on each Search call, using the server URL and ticket MyApplication holds at that
     * moment.
     */
    public RestService2 restService = null;

    /**
     * Either "accept" (the default when the extra is missing or empty) or any other value, which
     * selects the provider wording for the checkbox label and for the name it returns.
     */
    private String PayOrAccept = "";
    /**
     * Read by onNext: "cash" and "bank" filter by type, while "" or any other value takes the
     * branch with no type filter.
     */
    private String mSubjectType = "";
    private QuickAdapter<SYST_Subject> myAdapter = null;
    /**
     * Backing list shared by reference with myAdapter; onNext only appends, so the list must be
     * cleared before a refetch, as onRefresh does.
     */
    private List<SYST_Subject> myData = new ArrayList<>();
    /**
     * Kept so that a new Search can unsubscribe the previous request, which stops a late onNext
     * from appending its items to myData.
     */
    private Subscription mSubscription = null;
    private CheckBox mCBAccept;
    /**
     * When true the checkbox is hidden, so a row tap, the back views and the home item are the
     * remaining ways to return.
     */
    private boolean mShowListOnly = false;
    @Override
    protected int initContentView() {
        return R.layout.activity_subject_list;
    }

    @Override
    protected void initData() throws ParseException {
        mainTitle.setText("科目列表");
        myApp = (MyApplication) getApplication();
        PayOrAccept = getIntent().getStringExtra("PayOrAccept");
        // A missing extra gives null and an empty one gives "", and TextUtils.isEmpty maps both to
        // "accept".
        if (TextUtils.isEmpty(PayOrAccept)) PayOrAccept = "accept";
        mCBAccept = (CheckBox) findViewById(R.id.cb_NotAccept);
        if ("accept".equals(PayOrAccept)) {
            mCBAccept.setText(getResources().getString(R.string.title_acceptclient));
        } else
            mCBAccept.setText(getResources().getString(R.string.title_payprovider));
        // Fires on any change of the box, checked or not, and returns at once with an empty
        // subjectid and the localized label as subjectname, so the caller gets a name with no ID.
        mCBAccept.setOnCheckedChangeListener((buttonView, isChecked) -> {
            String name = "";
            if ("accept".equals(PayOrAccept)) {
                name = getResources().getString(R.string.title_acceptclient);
            } else
                name = getResources().getString(R.string.title_payprovider);
            Intent intent = new Intent();
            intent.putExtra("subjectid", "");
            intent.putExtra("subjectname", name);
            SubjectListActivity.this.setResult(RESULT_SUBJECT, intent);
            SubjectListActivity.this.finish();
        });
        mShowListOnly = getIntent().getBooleanExtra("ShowListOnly",false);
        if (mShowListOnly)
        {
            mCBAccept.setVisibility(View.GONE);
        }
        mSubjectType = getIntent().getStringExtra("subjecttype");
        // Turns a missing type into "" so that the equals checks in onNext fall to the unfiltered
        // branch.
        if (Common.isEmpty(mSubjectType)) {
            mSubjectType = "";
        }
        // Init has to run before Search so that myAdapter and the layout manager exist when
        // results arrive.
        Init();
        swipeRefreshLayout.setOnRefreshListener(this);
        Search();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Builds a vertical list with a drawable divider and a QuickAdapter that puts each subject's
     * name into tv_Title of item_one; the adapter holds myData itself, so later appends show up
     * after notifyDataSetChanged.
     */
    public void Init() {
        LinearLayoutManager myLLmanager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(myLLmanager);
        DividerItemDecoration myDI = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        myDI.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_divider));
        recyclerView.addItemDecoration(myDI);
        myAdapter = new QuickAdapter<SYST_Subject>(myData) {
            @Override
            public void convert(QuickAdapter.VH holder, SYST_Subject data, int position) {
                holder.setText(R.id.tv_Title, data.getSubjectName());
                // The listener is attached again on every bind and captures that row's data, so a
                // recycled view returns the subject it shows now, not the one it showed before.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("subjectid", data.getSubjectID());
                        intent.putExtra("subjectname", data.getSubjectName());
                        SubjectListActivity.this.setResult(RESULT_SUBJECT, intent);
                        SubjectListActivity.this.finish();
                    }
                });
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.item_one;
            }
        };
        recyclerView.setAdapter(myAdapter);
    }

    /**
     * Builds a fresh client, cancels any request still running, then subscribes: the call runs on
     * Schedulers.io and the callbacks run on the Android main thread, so onNext can change myData
     * and the adapter directly.
     */
    public void Search() {

        this.restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        // mSubjectType: "cash" 现金科目, "bank" 银行科目
        Observable<List<SYST_Subject>> observable = restService.getService().getSubjectList(MyApplication.getBaseName());
        if (mSubscription != null) mSubscription.unsubscribe();
        mSubscription = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<SYST_Subject>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                String strErr = "查询失败";
                // The fixed fallback text is shown only when the throwable or its message is null;
                // otherwise the raw message is shown.
                if (e != null && e.getMessage() != null) strErr = e.getMessage();
                Toast.makeText(SubjectListActivity.this, strErr, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNext(List<SYST_Subject> syst_subjects) {
                // There are six branches, chosen by mSubjectType and by whether the soft version
                // is LIANSUO, and each keeps only items with state 1. Example: with "bank" under
                // LIANSUO, a bank item with state 1 whose getOpDept() contains the current
                // department ID is added, while the same item with state 0, or of cash type, is
                // skipped.
                if ("cash".equals(mSubjectType)) {
                    if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO) {
                        for (SYST_Subject item : syst_subjects) {
                            if (item.getOpDept().contains(MyApplication.getDeptID()) && item.GetType() == SYST_Subject.eType.cash && item.getState() == 1)
                                myData.add(item);
                        }

                    } else {
                        for (SYST_Subject item : syst_subjects
                        ) {
                            if (item.GetType() == SYST_Subject.eType.cash && item.getState() == 1)
                                myData.add(item);
                        }
                    }
                } else if ("bank".equals(mSubjectType)) {
                    if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO) {
                        for (SYST_Subject item : syst_subjects) {
                            if (item.getOpDept().contains(MyApplication.getDeptID()) && item.GetType() == SYST_Subject.eType.bank && item.getState() == 1)
                                myData.add(item);
                        }

                    } else {
                        for (SYST_Subject item : syst_subjects
                        ) {
                            if (item.GetType() == SYST_Subject.eType.bank && item.getState() == 1)
                                myData.add(item);
                        }
                    }
                } else {
                    if (MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO) {
                        for (SYST_Subject item : syst_subjects) {
                            if (item.getOpDept().contains(MyApplication.getDeptID()) && item.getState() == 1)
                                myData.add(item);
                        }

                    } else {
                        for (SYST_Subject item : syst_subjects
                        ) {
                            if (item.getState() == 1)
                                myData.add(item);
                        }
                    }
                }
                if (myAdapter != null) {
                    myAdapter.notifyDataSetChanged();
                }

            }
        });


    }

    @Override
    public void onRefresh() {
        // Waits 3000 ms on the main thread, then clears the list, starts a new Search and hides
        // the spinner; the spinner stops when the request starts, not when the data arrives, so
        // the list can stay empty until onNext runs.
        new Handler().postDelayed(() -> {
            myData.clear();
            Search();
            swipeRefreshLayout.setRefreshing(false);
        }, 3000);
    }

    /**
     * Both back views return an empty subjectid and an empty subjectname, unlike the checkbox,
     * which returns a name.
     */
    @OnClick({R.id.rl_back, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_back:
                Intent intent = new Intent();
                intent.putExtra("subjectid", "");
                intent.putExtra("subjectname", "");
                SubjectListActivity.this.setResult(RESULT_SUBJECT, intent);
                SubjectListActivity.this.finish();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The toolbar home button returns the same empty extras as the back views, and the
            // call still goes on to super after finish().
            case android.R.id.home:
                Intent intent = new Intent();
                intent.putExtra("subjectid", "");
                intent.putExtra("subjectname", "");
                SubjectListActivity.this.setResult(RESULT_SUBJECT, intent);
                SubjectListActivity.this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
