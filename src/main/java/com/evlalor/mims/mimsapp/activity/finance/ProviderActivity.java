/*
 * Shows a per-supplier ledger: it loads provider accounts from the server, works out each
 * account's remaining payable and the column totals, and lists them under a clickable header row.
 * initData builds the header, loads the current period and attaches the sort listeners. Each
 * header cell sorts the shared myData list in place and hands it back to the adapter, with the
 * sort direction kept in the cell's view tag. The filter button opens ProviderOptionActivity with
 * the current criteria; its result replaces them, clears myData and runs Search again, because
 * onNext appends to myData rather than replacing it.
 */
package com.evlalor.mims.mimsapp.activity.finance;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.LoginActivity;
import com.evlalor.mims.mimsapp.Model.ProviderAccount;
import com.evlalor.mims.mimsapp.MyAdapter;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;

import java.math.BigDecimal;
import java.text.Collator;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProviderActivity extends BaseActivity {

	/**
	 * ButterKnife views from the activity layout; the header cells further down are looked up by
	 * hand because they live in an inflated header view.
	 */
	@BindView(R.id.rl_back)
	RelativeLayout rlBack;
	@BindView(R.id.tv_back)
	TextView tvBack;
	@BindView(R.id.main_title)
	TextView mainTitle;
	@BindView(R.id.tv_Right)
	TextView tvRight;
	public MyApplication myApp;
	public RestService2 restService;

	@Override
	protected int initContentView() {
		return R.layout.activity_provider;
	}

	/**
	 * Pairs startActivityForResult in onViewClicked(View) with the check in onActivityResult.
	 */
	private static int REQUEST_CODE = 33;
	private static String TAG = "ProviderActivity";
	/**
	 * Filter state that is sent to ProviderOptionActivity and overwritten from its result, so the
	 * filter page reopens with the last choices.
	 */
	private String mProviderID = "";
	private String mProviderName = "";
	/**
	 * When false, Search is given DateTimeUtil.MINDATE and MAXDATE instead of the stored range,
	 * but mStartDate and mEndDate are kept for the next visit to the filter page.
	 */
	private boolean mbDate = true;
	private String mStartDate = "";
	private String mEndDate = "";
	private boolean mbNotZero = true;
	private String msKey = "";
	private ListView listView;
	private BigDecimal mSumDebit = new BigDecimal(0);
	private BigDecimal mSumLender = new BigDecimal(0);

	/**
	 * Null until the first onNext, which is why every sort handler checks it before pushing data.
	 */
	private MyAdapter<ProviderAccount> myAdapter = null;

	/**
	 * Declared as List but always created as an ArrayList, so the casts to ArrayList passed to
	 * MyAdapter succeed.
	 */
	private List<ProviderAccount> myData = new ArrayList<>();

	@Override
	protected void initData() throws ParseException {
		mainTitle.setText("供应商分户账簿");
		tvRight.setVisibility(View.VISIBLE);
		myApp = (MyApplication) getApplication();
		restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
		mStartDate = DateTimeUtil.getFirstDate();
		mEndDate = DateTimeUtil.getToday();
		listView = findViewById(R.id.lv_provider);
		LinearLayout headerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.headerview_provider, null);
		tvProviderName = headerView.findViewById(R.id.tv_ProviderName);
		tvStart = headerView.findViewById(R.id.tv_Start);
		tvDebit = headerView.findViewById(R.id.tv_Debit);
		tvLender = headerView.findViewById(R.id.tv_Lender);
		tvRemain = headerView.findViewById(R.id.tv_Remain);
		mProviderID = "";
		mProviderName = "";
		// addHeaderView(View) gives both header rows null data, so getItemAtPosition returns null
		// for them and the item click handler returns early.
		listView.addHeaderView(headerView);
		ViewStub stub = new ViewStub(this);
		listView.addHeaderView(stub);
		mbNotZero = true;
		// Runs asynchronously; results come back on the main thread only after initData returns,
		// so the tag set below is already in place when onNext reads it.
		Search(mProviderName, mStartDate, mEndDate, mbNotZero, msKey);
		// "0" marks the name column as ascending; onNext uses this tag to choose the first sort
		// order.
		tvProviderName.setTag("0");
		onViewClicked();
	}

	TextView tvProviderName;
	TextView tvStart;
	TextView tvDebit;
	TextView tvLender;
	TextView tvRemain;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Column totals, reset at the start of each onNext and shown in tv_sum.
	 */
	private BigDecimal mStart = new BigDecimal(0);
	private BigDecimal mDebit = new BigDecimal(0);
	private BigDecimal mLender = new BigDecimal(0);
	private BigDecimal mRemain = new BigDecimal(0);

	// Header column clicks toggle ascending/descending sort on that column
	private void onViewClicked() {
		tvProviderName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String tag = "";
				// A tag of "0" becomes "1" (descending); any other value, including the initial
				// null of the numeric columns, becomes "0" (ascending). The name column therefore
				// goes descending on its first click, and the other columns go ascending on
				// theirs.
				if ("0".equals(tvProviderName.getTag())) {
					tag = "1";
				} else {
					tag = "0";
				}
				tvProviderName.setTag(tag);
				tvProviderName.setEnabled(false);
				// Only the clicked column keeps an arrow. The other columns' tags are left alone,
				// so returning to a column continues from its last direction.
				tvStart.setCompoundDrawables(null, null, null, null);
				tvDebit.setCompoundDrawables(null, null, null, null);
				tvLender.setCompoundDrawables(null, null, null, null);
				tvRemain.setCompoundDrawables(null, null, null, null);
				if ("0".equals(tag)) {
					// Compares with Chinese-locale collation, and a null short name counts as an
					// empty string, so nameless accounts come first in ascending order.
					myData.sort((o1, o2) -> Collator.getInstance(Locale.CHINA).compare(o1.getShortName() == null ? "" : o1.getShortName(), o2.getShortName() == null ? "" : o2.getShortName()));
					if (myAdapter != null) {
						myAdapter.setData((ArrayList<ProviderAccount>) myData);
					}
					Drawable nav_up = getDrawable(R.drawable.uparrow);
					// setCompoundDrawables draws the drawable at its bounds, so without setting
					// them the arrow would have zero size.
					nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
					tvProviderName.setCompoundDrawables(nav_up, null, null, null);
				} else {
					myData.sort((o1, o2) -> Collator.getInstance(Locale.CHINA).compare(o2.getShortName() == null ? "" : o2.getShortName(), o1.getShortName() == null ? "" : o1.getShortName()));
					if (myAdapter != null) {
						myAdapter.setData((ArrayList<ProviderAccount>) myData);
					}
					Drawable nav_up = getDrawable(R.drawable.downarrow);
					nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
					tvProviderName.setCompoundDrawables(nav_up, null, null, null);
				}
				tvProviderName.setEnabled(true);
			}
		});
		tvStart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String tag = "";
				if ("0".equals(tvStart.getTag())) {
					tag = "1";
				} else {
					tag = "0";
				}
				tvStart.setTag(tag);
				tvStart.setEnabled(false);
				tvProviderName.setCompoundDrawables(null, null, null, null);
				tvDebit.setCompoundDrawables(null, null, null, null);
				tvLender.setCompoundDrawables(null, null, null, null);
				tvRemain.setCompoundDrawables(null, null, null, null);
				if ("0".equals(tag)) {
					// Orders by BigDecimal.compareTo, which ignores scale, so 5.0 and 5.00 count
					// as equal and keep their relative order in the stable list sort.
					myData.sort(Comparator.comparing(o -> o.getStart()));
					if (myAdapter != null) {
						myAdapter.setData((ArrayList<ProviderAccount>) myData);
					}
					Drawable nav_up = getDrawable(R.drawable.uparrow);
					nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
					tvStart.setCompoundDrawables(nav_up, null, null, null);
				} else {
					// The cast to Function lets the lambda's type be known before reversed() is
					// applied; without it the key type cannot be inferred.
					myData.sort(Comparator.comparing((Function<ProviderAccount, BigDecimal>) o -> o.getStart()).reversed());
					if (myAdapter != null) {
						myAdapter.setData((ArrayList<ProviderAccount>) myData);
					}
					Drawable nav_up = getDrawable(R.drawable.downarrow);
					nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
					tvStart.setCompoundDrawables(nav_up, null, null, null);
				}
				tvStart.setEnabled(true);
			}
		});
		tvDebit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String tag = "";
				if ("0".equals(tvDebit.getTag())) {
					tag = "1";
				} else {
					tag = "0";
				}
				tvDebit.setTag(tag);
				tvDebit.setEnabled(false);
				tvProviderName.setCompoundDrawables(null, null, null, null);
				tvStart.setCompoundDrawables(null, null, null, null);
				tvLender.setCompoundDrawables(null, null, null, null);
				tvRemain.setCompoundDrawables(null, null, null, null);
				if ("0".equals(tag)) {
					// Same toggle as the opening balance column, applied to the debit amount.
					myData.sort(Comparator.comparing(o -> o.getDebit()));
					if (myAdapter != null) {
						myAdapter.setData((ArrayList<ProviderAccount>) myData);
					}
					Drawable nav_up = getDrawable(R.drawable.uparrow);
					nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
					tvDebit.setCompoundDrawables(nav_up, null, null, null);
				} else {
					myData.sort(Comparator.comparing((Function<ProviderAccount, BigDecimal>) o -> o.getDebit()).reversed());
					if (myAdapter != null) {
						myAdapter.setData((ArrayList<ProviderAccount>) myData);
					}
					Drawable nav_up = getDrawable(R.drawable.downarrow);
					nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
					tvDebit.setCompoundDrawables(nav_up, null, null, null);
				}
				tvDebit.setEnabled(true);
			}
		});
		tvLender.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String tag = "";
				if ("0".equals(tvLender.getTag())) {
					tag = "1";
				} else {
					tag = "0";
				}
				tvLender.setTag(tag);
				tvLender.setEnabled(false);
				tvProviderName.setCompoundDrawables(null, null, null, null);
				tvStart.setCompoundDrawables(null, null, null, null);
				tvDebit.setCompoundDrawables(null, null, null, null);
				tvRemain.setCompoundDrawables(null, null, null, null);
				if ("0".equals(tag)) {
					// Same toggle applied to the lender amount.
					myData.sort(Comparator.comparing(o -> o.getLender()));
					if (myAdapter != null) {
						myAdapter.setData((ArrayList<ProviderAccount>) myData);
					}
					Drawable nav_up = getDrawable(R.drawable.uparrow);
					nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
					tvLender.setCompoundDrawables(nav_up, null, null, null);
				} else {
					myData.sort(Comparator.comparing((Function<ProviderAccount, BigDecimal>) o -> o.getLender()).reversed());
					if (myAdapter != null) {
						myAdapter.setData((ArrayList<ProviderAccount>) myData);
					}
					Drawable nav_up = getDrawable(R.drawable.downarrow);
					nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
					tvLender.setCompoundDrawables(nav_up, null, null, null);
				}
				tvLender.setEnabled(true);
			}
		});
		tvRemain.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String tag = "";
				if ("0".equals(tvRemain.getTag())) {
					tag = "1";
				} else {
					tag = "0";
				}
				tvRemain.setTag(tag);
				tvRemain.setEnabled(false);
				tvProviderName.setCompoundDrawables(null, null, null, null);
				tvStart.setCompoundDrawables(null, null, null, null);
				tvDebit.setCompoundDrawables(null, null, null, null);
				tvLender.setCompoundDrawables(null, null, null, null);
				if ("0".equals(tag)) {
					// Sorts by the remain value that onNext computed and stored on each model, not
					// by a value from the server.
					myData.sort(Comparator.comparing(o -> o.getRemain()));
					if (myAdapter != null) {
						myAdapter.setData((ArrayList<ProviderAccount>) myData);
					}
					Drawable nav_up = getDrawable(R.drawable.uparrow);
					nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
					tvRemain.setCompoundDrawables(nav_up, null, null, null);
				} else {
					myData.sort(Comparator.comparing((Function<ProviderAccount, BigDecimal>) o -> o.getRemain()).reversed());
					if (myAdapter != null) {
						myAdapter.setData((ArrayList<ProviderAccount>) myData);
					}
					Drawable nav_up = getDrawable(R.drawable.downarrow);
					nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
					tvRemain.setCompoundDrawables(nav_up, null, null, null);
				}
				tvRemain.setEnabled(true);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the filter page's own result code is acted on; any missing extra falls back to the
		// same defaults that initData uses.
		if (requestCode == REQUEST_CODE && resultCode == ProviderOptionActivity.RESULT_CODE) {
			Bundle extras = data.getExtras();
			mbDate = extras.getBoolean("datechecked", true);
			mbNotZero = extras.getBoolean("notzero", true);
			mStartDate = extras.getString("startdate", DateTimeUtil.getFirstDate());
			mEndDate = extras.getString("enddate", DateTimeUtil.getToday());
			mProviderID = extras.getString("providerid", "");
			mProviderName = extras.getString("providername", "");
			msKey = extras.getString("key", "");
			// Must come before Search, because onNext adds rows to myData; without it the old and
			// new results would be mixed.
			myData.clear();
			if (!mbDate) {
				Search(mProviderName, DateTimeUtil.MINDATE, DateTimeUtil.MAXDATE, mbNotZero, msKey);
			} else {
				Search(mProviderName, mStartDate, mEndDate, mbNotZero, msKey);
			}
		}
	}

	/**
	 * Shows a loading dialog, calls getProviderList on an IO thread and delivers every callback on
	 * the main thread. The isZero parameter carries mbNotZero, and key carries msKey.
	 */
	private void Search(String name, String start, String end, boolean isZero, String key) {
		String sbid = MyApplication.getBaseName();
		final Dialog progressDialog = new Dialog(ProviderActivity.this, R.style.progress_dialog);
		progressDialog.setContentView(R.layout.dialog);
		// Cancelling the dialog only hides it; the subscription stays alive, and onNext still
		// fills the list.
		progressDialog.setCancelable(true);
		progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		TextView msg = progressDialog.findViewById(R.id.id_tv_loadingmsg);
		msg.setText("卖力加载中");
		Observable<List<ProviderAccount>> observable = restService.getService().getProviderList(sbid, name, start, end,
				isZero, key);
		observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<List<ProviderAccount>>() {
					@Override
					public void onStart() {
						super.onStart();
						try {
							progressDialog.show();
						} catch (Exception ex) {
						}
					}

					@Override
					public void onCompleted() {
						if (progressDialog != null && progressDialog.isShowing()) {
							try {
								progressDialog.dismiss();
							} catch (Exception ex) {
							}
						}
					}

					@Override
					public void onError(Throwable e) {
						if (progressDialog != null && progressDialog.isShowing()) {
							try {
								progressDialog.dismiss();
							} catch (Exception ex) {
							}
						}
						// An HTTP 403 is treated as an expired login: it shows a notice, opens
						// LoginActivity and closes this screen. Other HTTP codes only show the
						// error message.
						if (e instanceof HttpException) {
							if(((HttpException) e).code() != 403){
								Toast.makeText(ProviderActivity.this, e.getMessage().toString(), Toast.LENGTH_LONG).show();
							}else{
								Toast.makeText(ProviderActivity.this, "帐号登录已失效，请重新登录", Toast.LENGTH_LONG).show();
								Intent intent = new Intent(ProviderActivity.this, LoginActivity.class);
								startActivity(intent);
								finish();
							}
						} else {
							// String.valueOf turns a null message into the text "null" instead of
							// throwing.
							Toast.makeText(ProviderActivity.this, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
						}
					}

					@Override
					public void onNext(List<ProviderAccount> data) {
						mStart = new BigDecimal(0);
						mDebit = new BigDecimal(0);
						mLender = new BigDecimal(0);
						mRemain = new BigDecimal(0);
						BigDecimal mNeedpay = new BigDecimal(0);
						Iterator iterator = data.iterator();
						while (iterator.hasNext()) {
							ProviderAccount model = (ProviderAccount) iterator.next();
							// remain = start + lender - debit
							BigDecimal remain = model.getStart().add(model.getLender()).subtract(model.getDebit());
							// For example, start 100.00, lender 30.00 and debit 50.00 give remain
							// 80.00. The value is stored on the model so that binding and the
							// Remain sort can read it.
							model.setRemain(remain);
							myData.add(model);
							// The totals cover only this response, which matches the list because
							// myData is cleared before every search except the first, when it is
							// empty.
							mStart = mStart.add(model.getStart());
							mDebit = mDebit.add(model.getDebit());
							mLender = mLender.add(model.getLender());
							mRemain = mRemain.add(remain);
						}

						// New results follow the name column's current direction; arrows left on
						// other columns are not updated here.
						if ("0".equals(tvProviderName.getTag())) {
							myData.sort((o1, o2) -> Collator.getInstance(Locale.CHINA).compare(o1.getShortName() == null ? "" : o1.getShortName(), o2.getShortName() != null ? o2.getShortName() : ""));
						} else {
							myData.sort((o1, o2) -> Collator.getInstance(Locale.CHINA).compare(o2.getShortName() == null ? "" : o2.getShortName(), o1.getShortName() != null ? o1.getShortName() : ""));
						}

						// A new adapter is built on every response, and the sort handlers then
						// work on this newest instance.
						myAdapter = new MyAdapter<ProviderAccount>((ArrayList<ProviderAccount>) myData, R.layout.item_provider) {
							@Override
							public void bindView(MyAdapter.ViewHolder holder, ProviderAccount obj) {
								holder.setText(R.id.tv_ProviderID, obj.getProviderID());
								holder.setText(R.id.tv_ProviderName, obj.getShortName());
								holder.setText(R.id.tv_Start, Common.ZeroFormat(obj.getStart()));
								holder.setText(R.id.tv_Debit, Common.ZeroFormat(obj.getDebit()));
								holder.setText(R.id.tv_Lender, Common.ZeroFormat(obj.getLender()));
								// The payable column shows the computed remain value.
								holder.setText(R.id.tv_NeedPay, Common.ZeroFormat(obj.getRemain()));
							}
						};
						listView.setAdapter(myAdapter);
						listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
								// getItemAtPosition counts the two header rows, so the position
								// needs no manual offset.
								ProviderAccount obj = (ProviderAccount) listView.getItemAtPosition(position);
								if (obj == null) {
									return;
								}
								String providerID = obj.getProviderID();
								String ProviderName = obj.getShortName();

								// Opens the detail ledger for the tapped supplier, identified by
								// its id and short name.
								Intent searchResult = new Intent(ProviderActivity.this, ProviderDetailActivity.class);
								searchResult.putExtra("providerid", providerID);
								searchResult.putExtra("providername", ProviderName);
								startActivity(searchResult);
							}
						});
						// tv_sum lives in the activity layout, not in the list header, so it stays
						// visible while the list scrolls.
						TextView tvSum = (TextView) findViewById(R.id.tv_sum);
						tvSum.setText("期初：" + Common.ZeroFormat(mStart) + " 借方：" + Common.ZeroFormat(mDebit) + " 贷方：" + Common.ZeroFormat(mLender) + " 应付：" + Common.ZeroFormat(mRemain));
					}
				});
	}

	/**
	 * tv_Right opens the filter page with the current criteria. The key is not sent, and showkey
	 * is false; rl_back and tv_back fall to the default case and close the screen.
	 */
	@OnClick({R.id.tv_Right, R.id.rl_back, R.id.tv_back})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_Right:
				Intent filterPage = new Intent(ProviderActivity.this, ProviderOptionActivity.class);
				filterPage.putExtra("datechecked", mbDate);
				filterPage.putExtra("startdate", mStartDate);
				filterPage.putExtra("enddate", mEndDate);
				filterPage.putExtra("providerid", mProviderID);
				filterPage.putExtra("providername", mProviderName);
				filterPage.putExtra("notzero", mbNotZero);
				filterPage.putExtra("showkey", false);
				startActivityForResult(filterPage, REQUEST_CODE);
				break;
			default:
				finish();
		}
	}
}
