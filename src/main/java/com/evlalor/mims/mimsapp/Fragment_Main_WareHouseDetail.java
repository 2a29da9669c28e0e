/*
 * Shows stock detail as three swipeable pages in a ViewPager whose position stays in step with a
 * three-button RadioGroup tab bar. The right toolbar text opens a filter screen for whichever tab
 * is checked and passes that tab's saved filter fields. The returned extras are stored back into
 * the same fields and pushed to the page fragment the adapter holds at that tab's index. In the
 * LIANSUO edition, creating the view also queries pending stock-move bills and, if any exist,
 * opens a confirmation screen listing them; onDestroyView cancels that query and dismisses its
 * dialog.
 */
package com.evlalor.mims.mimsapp;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evlalor.mims.mimsapp.Model.CKT_BillM_Remove;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;

import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as listener for both the tab bar and the pager, so each can drive the other; see
 * onCheckedChanged and onPageScrollStateChanged.
 */
public class Fragment_Main_WareHouseDetail extends Fragment implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    private static final String TAG = "FragmentWareHouseDetail";

    public MyApplication myApp;
    /**
     * Built in onCreateView from the server URL and ticket held by MyApplication, and used by
     * CheckRemoveBill.
     */
    public RestService2 restService;

    Unbinder unbinder;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rb_code)
    RadioButton rbCode;
    @BindView(R.id.rb_ka)
    RadioButton rbKa;
    @BindView(R.id.rb_other)
    RadioButton rbOther;
    @BindView(R.id.rg_tab_bar)
    RadioGroup rgTabBar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Right)
    TextView tvRight;

    /**
     * Each request code ties one tab's filter screen to its branch in onActivityResult, so
     * onViewClicked and onActivityResult must use the same values.
     */
    public int REQUEST_CODE = 111;
    public int REQUEST_KA = 113;
    public int REQUEST_OTHER = 112;

    /**
     * Filter state is held per tab under the Code, Ka and Other prefixes, sent to the option
     * screens as extras and overwritten from their results, so each tab keeps its own filters.
     */
    private String mCodeWareHouseName = "";
    private String mKaWareHouseName = "";
    private String mOtherWareHouseName = "";
    private boolean mOtherWithColor = false;
    private String mCodeResName = "";
    private String mKaResName = "";
    private String mOtherResName = "";

    private String mWareHouseID = "";
    private String mKaWareHouseID = "";
    private String mOtherWareHouseID = "";
    private String mResID = "";
    private String mKaResID = "";
    private String mOtherResID = "";
    private String mProviderID = "";

    private String mKaProviderID = "";

    private String mProviderName = "";

    private  String mKaProviderName= "";

    /**
     * Whether the Code tab's date range applies; when false, onActivityResult passes empty start
     * and end dates to the page.
     */
    private boolean mDate = false;

    /**
     * Replaced in onCreateView by DateTimeUtil.getFirstDate and getToday, so these bounds only
     * hold before the view is created.
     */
    private String mStartDate = DateTimeUtil.MINDATE;
    private String mEndDate = DateTimeUtil.MAXDATE;

    private  String mCodeKey = "";

    private  String mKaKey = "";

    private  String mOtherKey = "";

    private View mView;

    /**
     * Kept so onDestroyView can cancel the bill query and close its dialog when the view goes away
     * before the request finishes.
     */
    private Subscription mRemoveBillSubscription;
    private Dialog mRemoveBillDialog;

    /**
     * onActivityResult casts getItem(0), (1) and (2) to the Code, Ka and Other page types, so the
     * adapter's page order must match that.
     */
    private WareHouseFragmentPagerAdapter mAdapter;
    private ViewPager vpager;
    private RadioGroup rg_tab_bar;
    private RadioButton rb_code, rb_ka, rb_other;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_main_ware_house_detail, container, false);
        // Binding must come before any use of tvBack, mainTitle or tvRight, which ButterKnife
        // fills from mView.
        unbinder = ButterKnife.bind(this, mView);
        tvBack.setVisibility(View.GONE);
        mainTitle.setText("库存明细");
        tvRight.setText("");
        tvRight.setVisibility(View.VISIBLE);
        // The adapter must exist before bindViews, which attaches it to the pager.
        mAdapter = new WareHouseFragmentPagerAdapter(getActivity().getSupportFragmentManager());
        myApp = (MyApplication) getActivity().getApplication();
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        bindViews();

        // Must follow bindViews: checking the button fires onCheckedChanged, which calls
        // vpager.setCurrentItem and needs vpager already set.
        rb_code.setChecked(true);
        mStartDate = DateTimeUtil.getFirstDate();
        mEndDate = DateTimeUtil.getToday();
        mProviderID = "";

        // Only the LIANSUO edition checks for pending move bills, and it does so on every view
        // creation.
        if(MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.LIANSUO)
            CheckRemoveBill();

        return mView;
    }

    /**
     * Shows a cancellable loading dialog while fetching the move-bill list for the current base
     * name and department, then hands any bills to ResMoveConfirmActivity.
     */
    private void CheckRemoveBill() {
        final Dialog pd = new Dialog(getActivity(), R.style.progress_dialog);
        // Stored in a field so onDestroyView can dismiss it if it is still showing.
        mRemoveBillDialog = pd;
        pd.setContentView(R.layout.dialog);
        pd.setCancelable(true);
        pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("卖力加载中");

        // The request runs on the io scheduler and callbacks on the main thread, since they touch
        // dialogs, toasts and activities.
        mRemoveBillSubscription = restService.getService()
                .getResMoveBillMList(MyApplication.getBaseName(), MyApplication.getDeptID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CKT_BillM_Remove>>() {
                    @Override
                    public void onStart() {
                        // Called on subscribe before any item arrives; show is wrapped so an
                        // exception from showing the dialog does not break the subscription.
                        super.onStart();
                        //显示进度条
                        try {
                            pd.show();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onCompleted() {
                        //隐藏进度条
                        if (pd != null && pd.isShowing()) {
                            try {
                                pd.dismiss();
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        //隐藏进度条
                        if (pd != null && pd.isShowing()) {
                            try {
                                pd.dismiss();
                            } catch (Exception e1) {
                            }
                        }
                        // Falls back to the default text when the error or its message is null;
                        // otherwise the exception's own message is shown.
                        String msg = "查询失败";
                        if ((e == null) || (e.getMessage() == null))
                            msg = "查询失败";
                        else
                            msg = e.getMessage();

                        if (e instanceof HttpException) {
                            // A 403 response shows a re-login toast, opens LoginActivity and
                            // finishes the host activity; every other error only shows msg.
                            if (((HttpException) e).code() == 403) {
                                Toast.makeText(getActivity(), "帐号登录已失效，请重新登录", Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                                getActivity().finish();
                            } else
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(List<CKT_BillM_Remove> mrooms) {
                        // A null or empty list opens nothing.
                        if ((mrooms == null) || (mrooms.size() == 0)) {
                            return;
                        } else {
                            // Joins BillID,TWareHouseName pairs with semicolons; for bills B1 in
                            // W1 and B2 in W2 the result is B1,W1;B2,W2.
                            String ids = "";
                            for (int i = 0; i < mrooms.size(); i++) {
                                if (i != 0)
                                    ids += ";";
                                ids += mrooms.get(i).BillID + ","+ mrooms.get(i).TWareHouseName;
                            }
                            Intent intent = new Intent(getActivity(), ResMoveConfirmActivity.class);
                            // All bills go in a single billid extra, so they arrive as one string
                            // to split on ';' and then ','.
                            intent.putExtra("billid", ids);
                            startActivity(intent);
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch runs only when both the request code and that screen's result code match;
        // any other result goes only to the superclass.
        if (requestCode == REQUEST_CODE && resultCode == WareHouseDetailOptionActivity.RESULT_CODE) {
            Bundle b = data.getExtras(); //data为B中回传的Intent
            mCodeWareHouseName = b.getString("warehousename", "");
            mCodeResName = b.getString("resname", "");
            mProviderName = b.getString("providername", "");
            mProviderID = b.getString("providerid", "");
            // Defaults to true when the extra is absent.
            mDate = b.getBoolean("datechecked", true);
            mStartDate = b.getString("startdate");
            mEndDate = b.getString("enddate");
            mCodeKey = b.getString("key", "");
            // Only the copies passed to the page are blanked when the date box is unchecked;
            // mStartDate and mEndDate keep the returned dates.
            String startdate = mStartDate;
            String enddate = mEndDate;
            if (!mDate) {
                startdate = "";
                enddate = "";
            } else {
                mStartDate = startdate;
                mEndDate = enddate;
            }
            // The cast assumes page 0 is a FragmentWareHouseCode; any other type there throws
            // ClassCastException.
            FragmentWareHouseCode fragmentBillCode = (FragmentWareHouseCode) mAdapter.getItem(0);
            if (fragmentBillCode != null) {
                fragmentBillCode.SetCondition(mCodeWareHouseName, mCodeResName, MyApplication.getDeptID(), mProviderID, startdate, enddate, mCodeKey);
            }
        }

        // Ka results are accepted only with result code 122, and this tab carries no dates.
        if (requestCode == REQUEST_KA && resultCode == 122) {
            Bundle b = data.getExtras(); //data为B中回传的Intent
            mKaWareHouseName = b.getString("warehousename", "");
            mKaResName = b.getString("resname", "");
            mKaProviderName = b.getString("providername", "");
            mKaProviderID = b.getString("providerid", "");
            mKaKey = b.getString("key", "");
            FragmentWareHouseKa fragmentBillCode = (FragmentWareHouseKa) mAdapter.getItem(1);
            if (fragmentBillCode != null) {
                fragmentBillCode.SetCondition(mKaWareHouseName, mKaResName, MyApplication.getDeptID(), mKaProviderID,mKaKey);
            }
        }

        if (requestCode == REQUEST_OTHER && resultCode == WareHouseDetailOtherOptionActivity.RESULT_OTHER) {
            Bundle b = data.getExtras(); //data为B中回传的Intent
            // Without a default, getBoolean yields false and getString yields null, not empty,
            // when a key is missing.
            mOtherWithColor = b.getBoolean("withcolor");
            mOtherWareHouseName = b.getString("warehousename");
            mOtherResName = b.getString("resname");
            mOtherKey = b.getString("key", "");
            FragmentWareHouseOther fragmentWareHouseOther = (FragmentWareHouseOther) mAdapter.getItem(2);
            if (fragmentWareHouseOther != null) {
                fragmentWareHouseOther.setCondition(mOtherWareHouseName, mOtherResName, MyApplication.getDeptID(),mOtherKey,mOtherWithColor);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Looks up the tab bar and pager directly from mView, apart from the ButterKnife fields, and
     * links them to this listener.
     */
    private void bindViews() {
        rg_tab_bar = (RadioGroup) mView.findViewById(R.id.rg_tab_bar);
        rb_code = (RadioButton) mView.findViewById(R.id.rb_code);
        rb_ka = (RadioButton) mView.findViewById(R.id.rb_ka);
        rb_other = (RadioButton) mView.findViewById(R.id.rb_other);

        rg_tab_bar.setOnCheckedChangeListener(this);

        vpager = (ViewPager) mView.findViewById(R.id.vpager);
        vpager.setAdapter(mAdapter);
        // With three pages, a limit of 3 keeps every page in the retained set while off screen, so
        // a page set up through onActivityResult is not torn down by swiping.
        vpager.setOffscreenPageLimit(3);
        //设置ViewPager页面滑动监听事件
        vpager.addOnPageChangeListener(this);
        //设置ViewPager的默认项
        vpager.setCurrentItem(0);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps each radio ID to page index 0, 1 or 2; any other ID is ignored.
        switch (checkedId) {
            case R.id.rb_code:
                vpager.setCurrentItem(0);
                break;
            case R.id.rb_ka:
                vpager.setCurrentItem(1);
                break;
            case R.id.rb_other:
                vpager.setCurrentItem(2);
                break;
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }


    @Override
    public void onPageSelected(int position) {
    }

    /**
     * Syncs the tab bar after a swipe. At state 2 the pager already has its target page, so
     * getCurrentItem returns where it is settling; checking that button re-enters
     * onCheckedChanged, which asks for the same page.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        //state的状态有三个，0表示空闲，1表示正在拖动，2表示正在滑向最终位置
        if (state == 2) {
            //判断滑动到那个界面
            int item = vpager.getCurrentItem();
            switch (item) {
                case 0:
                    rb_code.setChecked(true);
                    break;
                case 1:
                    rb_ka.setChecked(true);
                    break;
                case 2:
                    rb_other.setChecked(true);
                    break;
            }
        }
    }

    @OnClick({R.id.tv_Right})
    public void onViewClicked(View view) {
        // Opens the filter screen for the checked tab with that tab's current values and matching
        // request code; the Other tab sends no date or provider extras and adds withcolor instead.
        switch (view.getId()) {
            case R.id.tv_Right:
                if (rb_code.isChecked()) {
                    Intent intent1 = new Intent(getActivity(), WareHouseDetailOptionActivity.class);
                    intent1.putExtra("datechecked", mDate);
                    intent1.putExtra("warehousename", mCodeWareHouseName);
                    intent1.putExtra("resname", mCodeResName);
                    intent1.putExtra("providername", mProviderName);
                    intent1.putExtra("warehouseid", mWareHouseID);
                    intent1.putExtra("resid", mResID);
                    intent1.putExtra("providerid", mProviderID);
                    intent1.putExtra("key", mCodeKey);
                    startActivityForResult(intent1, REQUEST_CODE);
                } else  if(rb_ka.isChecked()) {
                    Intent intent1 = new Intent(getActivity(), WareHouseDetailKaOptionActivity.class);
                    intent1.putExtra("datechecked", mDate);
                    intent1.putExtra("warehousename", mKaWareHouseName);
                    intent1.putExtra("resname", mKaResName);
                    intent1.putExtra("providername", mKaProviderName);
                    intent1.putExtra("warehouseid", mKaWareHouseID);
                    intent1.putExtra("resid", mKaResID);
                    intent1.putExtra("providerid", mKaProviderID);
                    intent1.putExtra("key", mKaKey);
                    startActivityForResult(intent1, REQUEST_KA);
                }
                else
                {
                    Intent intent1 = new Intent(getActivity(), WareHouseDetailOtherOptionActivity.class);
                    intent1.putExtra("warehousename", mOtherWareHouseName);
                    intent1.putExtra("resname", mOtherResName);
                    intent1.putExtra("warehouseid", mOtherWareHouseID);
                    intent1.putExtra("resid", mOtherResID);
                    intent1.putExtra("key", mOtherKey);
                    intent1.putExtra("withcolor", mOtherWithColor);
                    startActivityForResult(intent1, REQUEST_OTHER);
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The query is cancelled first so no callback runs against a destroyed view, then the
        // dialog closes; unbind comes last, nulls the bound fields and would throw if called
        // twice.
        if (mRemoveBillSubscription != null) {
            mRemoveBillSubscription.unsubscribe();
            mRemoveBillSubscription = null;
        }
        if (mRemoveBillDialog != null && mRemoveBillDialog.isShowing()) {
            try {
                mRemoveBillDialog.dismiss();
            } catch (Exception e) {
            }
        }
        mRemoveBillDialog = null;
        unbinder.unbind();
    }
}
