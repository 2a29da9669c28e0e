/*
 * Lets the user pick a previously sold bill line and hands its prices back to the caller as an
 * activity result. Search queries the server with a bill id, a client id and the resource id from
 * the launching intent. It collapses the rows to one per bill and builds a fresh list adapter each
 * time. Tapping a row marks it selected, and OK returns that row's prices. The right title button
 * instead fetches the resource's own info and returns its prices, asking for a supply price first
 * when the plan in-price is zero. Both paths set RESULT_BILL with the same extra keys and finish.
 */
package com.evlalor.mims.mimsapp.activity.sale;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.Model.SYST_Res;
import com.evlalor.mims.mimsapp.Model.XST_BillD_SaleOther;
import com.evlalor.mims.mimsapp.MyAdapter;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.activity.finance.ClientListActivity;
import com.evlalor.mims.mimsapp.util.ToastUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SaledBillOtherListActivity extends BaseActivity {

	private ListView listView;
	private Button mOK;
	private TextView mClientName;
	private TextInputEditText metBillID;
	/**
	 * Filled from the "resid" extra in initData and passed unchanged to every search and to
	 * requestPlanInPrice.
	 */
	private String mResID = "";
	/**
	 * Starts empty, so the first search has no client filter; replaced only when the picker
	 * returns a different client.
	 */
	private String mClientID = "";
	/**
	 * Keeps the last fetched resource info so the dialog's OK handler can write the typed price
	 * into it.
	 */
	private SYST_Res mResInfo;

	/**
	 * Stays null until the first search response arrives; the OK button uses this to detect that
	 * nothing has loaded yet.
	 */
	private MyAdapter<XST_BillD_SaleOther> myAdapter = null;
	private List<XST_BillD_SaleOther> myData = null;
	public MyApplication myApp;
	public RestService2 restService;//创建数据访问类
	@BindView(R.id.tv_back)
	TextView tvBack;
	@BindView(R.id.rl_back)
	RelativeLayout rlBack;
	@BindView(R.id.main_title)
	TextView mainTitle;
	@BindView(R.id.tv_Right)
	TextView tvRight;

	@Override
	protected int initContentView() {
		return R.layout.activity_saled_bill_other_list;
	}

	/**
	 * Request code for the client picker, matched in onActivityResult together with
	 * ClientListActivity.RESULT_CLIENT.
	 */
	public static int REQUEST_CLIENT = 39;
	/**
	 * Result code used by both return paths; the caller receives CPRICE, KPRICE, price, deptid and
	 * SPERC extras.
	 */
	public static int RESULT_BILL = 38;

	@Override
	protected void initData() throws ParseException {
		mainTitle.setText("已售商品");
		tvRight.setVisibility(View.VISIBLE);
		tvRight.setText("未销售");
		// Removes all compound drawables so the right view shows only its text.
		tvRight.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		myApp = (MyApplication) getApplication();
		restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());

		mResID = getIntent().getStringExtra("resid");
		listView = (ListView) findViewById(R.id.lv_BillInfo);
		metBillID = (TextInputEditText) findViewById(R.id.et_BillID);
		metBillID.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Accepts the IME Go action, or a hardware Enter only on key-down, so a single
				// press runs one search rather than one for down and one for up; with IME Go the
				// event may be null.
				if ((actionId == EditorInfo.IME_ACTION_GO || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
					// Line breaks are stripped, e.g. "A01\n" becomes "A01", so only the bill
					// number is sent.
					String BillID = metBillID.getText().toString().replace("\n", "");
					Search(BillID,mClientID,mResID);
				}
				// Returning true consumes every editor action, including those that did not start
				// a search.
				return true;
			}
		});
		mClientName = (TextView) findViewById(R.id.tv_SubjectFrom);
		mClientName.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(SaledBillOtherListActivity.this, ClientListActivity.class);
				// Passes showall and the current client id to the picker; its answer comes back
				// under REQUEST_CLIENT.
				intent.putExtra("showall",true);
				intent.putExtra("clientid", mClientID);
                startActivityForResult(intent, REQUEST_CLIENT);
			}
		});

		mOK = (Button) findViewById(R.id.btnOK);
		mOK.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if(myAdapter==null){
					Toast.makeText(getApplicationContext(), "请选择销售单据！", Toast.LENGTH_LONG).show();
					return;
				}

				// -1 is treated as no row selected.
				int curitem = myAdapter.getmCurrentItem();

				if (curitem == -1) {
					Toast.makeText(getApplicationContext(), "请选择单据！", Toast.LENGTH_LONG).show();
					return;
				}

				//得到选择记录
				XST_BillD_SaleOther record = (XST_BillD_SaleOther) listView.getItemAtPosition(curitem);

				Intent intent = new Intent();
				// Prices come from the chosen bill line and are formatted with Common.ZeroFormat,
				// so the caller receives strings.
				intent.putExtra("CPRICE", Common.ZeroFormat(record.getCPrice()));
				intent.putExtra("KPRICE", Common.ZeroFormat(record.getKPrice()));
				intent.putExtra("price", Common.ZeroFormat(record.getPrice()));
				intent.putExtra("deptid", record.getDeptID());
				intent.putExtra("SPERC",Common.ZeroFormat(record.getsPerc()));
				setResult(RESULT_BILL, intent);
				finish();
			}
		});

		// Initial search with no bill id and no client, only the intent's resid, so the list fills
		// before the user types anything.
		Search("",mClientID,mResID);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the keyboard hidden on entry and resizes the window when it does appear.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// A picker that returns no intent is ignored, so bData below is never read from null.
		if (intent == null)
			return;
		Bundle bData = intent.getExtras();

		if (requestCode == REQUEST_CLIENT && resultCode == ClientListActivity.RESULT_CLIENT) {
			String clientid = bData.getString("clientid");
			mClientName.setText(bData.getString("clientname"));

			// TextUtils.equals tolerates nulls; the list is queried again only when the client
			// really changes, with the bill id filter reset to empty.
			if(!TextUtils.equals(clientid, mClientID))
            {
                mClientID = clientid;
                Search("", mClientID, mResID);
            }
		}
	}

	/**
	 * 网络获取所属商品的详细信息,判断是否有计划进价，如果没有则输入一个价格
	 */
	public void requestPlanInPrice(String billID) {

		// Looks up resource info for the given id; the request runs on the io scheduler and the
		// callbacks run on the main thread.
		restService.getService().getResInfo(MyApplication.getBaseName(),billID)
				.subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
				.observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
				.subscribe(new Subscriber<SYST_Res>() {
					@Override
					public void onStart() {
						super.onStart();
					}

					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						Toast.makeText(SaledBillOtherListActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
					}

					@Override
					public void onNext(SYST_Res o) {
						if(o==null){
							ToastUtils.showLong(SaledBillOtherListActivity.this,"没有找到商品信息");
							return ;
						}

						mResInfo = o;

						// compareTo is used because BigDecimal.equals also compares scale: 0.00
						// equals 0 under compareTo but not under equals, so any zero plan in-price
						// leads to the prompt.
						if (mResInfo.getPlanInPrice().compareTo(new BigDecimal(0)) == 0) {
							final EditText inputServer = new EditText(
									SaledBillOtherListActivity.this);
							inputServer.setFocusable(true);
							AlertDialog.Builder builder = new AlertDialog.Builder(
									SaledBillOtherListActivity.this);
							// Cancel has no listener, so it only closes the dialog and the
							// activity stays open.
							builder.setTitle("请输入供货价").setIcon(R.drawable.logo).setView(inputServer).setNegativeButton(SaledBillOtherListActivity.this.getString(R.string.str_cancel), null);
							builder.setPositiveButton(SaledBillOtherListActivity.this.getString(R.string.title_btn_ok), new DialogInterface.OnClickListener()
							{

								public void onClick(DialogInterface dialog, int which)
								{

									try
									{
										// Text that BigDecimal cannot parse, such as an empty
										// field or "12a", resets the price to zero and returns
										// without a result, leaving the activity open.
										mResInfo.setPlanInPrice(new BigDecimal(inputServer.getText().toString()));
									}
									catch (Exception e)
									{
										mResInfo.setPlanInPrice(new BigDecimal(0));
										return;
									}

									Intent intent = new Intent();
									intent.putExtra("CPRICE", Common.ZeroFormat(mResInfo.getPlanInPrice()));
									intent.putExtra("KPRICE", Common.ZeroFormat(mResInfo.getKPrice()));
									intent.putExtra("price", Common.ZeroFormat(mResInfo.getLPrice()));
									// Resource-level results carry no department, so deptid is an
									// empty string, and CPRICE here is the plan in-price rather
									// than a bill line's price.
									intent.putExtra("deptid", "");
									intent.putExtra("SPERC",Common.ZeroFormat(mResInfo.getsPerc()));
									setResult(RESULT_BILL, intent);
									finish();
								}
							});
							builder.show();
						} else {
							// With a non-zero plan in-price the result is returned at once, with
							// the same extras as the dialog path.
							Intent intent = new Intent();
							intent.putExtra("CPRICE", Common.ZeroFormat(mResInfo.getPlanInPrice()));
							intent.putExtra("KPRICE", Common.ZeroFormat(mResInfo.getKPrice()));
							intent.putExtra("price", Common.ZeroFormat(mResInfo.getLPrice()));
							intent.putExtra("deptid", "");
							intent.putExtra("SPERC",Common.ZeroFormat(mResInfo.getsPerc()));
							setResult(RESULT_BILL, intent);
							finish();
						}
					}
				});
	}

	/**
	 * 查找记录
	 */
	public void Search(String BillID , String clientid , String resid) {
		//显示进度
		final Dialog pd = new Dialog(this,R.style.progress_dialog);
		// A new progress dialog is made for each search, shown in onStart and dismissed on either
		// completion or error; it is cancelable, so the user can close it while the request runs.
		pd.setContentView(R.layout.dialog);
		pd.setCancelable(true);
		pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
		msg.setText("卖力加载中");
		restService.getService().getSaledOtherBillList(MyApplication.getBaseName(),BillID, clientid,resid)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<List<XST_BillD_SaleOther>>() {
					@Override
					public void onStart() {
						super.onStart();
						// Exceptions from show() are ignored, so the request still goes ahead.
						try{
							pd.show();
						}
						catch (Exception e)
						{
						}
					}

					@Override
					public void onCompleted() {
						if (pd != null && pd.isShowing()) {
							try {
							    if (pd.isShowing()) {
                                    pd.dismiss();
                                }
							} catch (Exception e) {
							}
						}
					}

					@Override
					public void onError(Throwable e) {
						if (pd!= null && pd.isShowing()) {
							try {
							    if (pd.isShowing()) {
                                    pd.dismiss();
                                }
							} catch (Exception e1) {
							}
						}
						// String.valueOf turns a null message into the text "null" instead of
						// throwing.
						Toast.makeText(SaledBillOtherListActivity.this, String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
					}

					@Override
					public void onNext(List<XST_BillD_SaleOther> list) {

						// A null or empty response still falls through and installs an empty
						// adapter, which clears the previous list.
						if(list == null || list.size() == 0)
							Toast.makeText(SaledBillOtherListActivity.this, "没有查询到销售单据! ", Toast.LENGTH_LONG).show();

						// 按单号去重，保留每张单据的第一条记录
						Map<String, XST_BillD_SaleOther> stringSYSTUNITMap=new LinkedHashMap<String, XST_BillD_SaleOther>();
						if (list != null)
							for(XST_BillD_SaleOther xst_billD_saleOther: list)
								if(!stringSYSTUNITMap.containsKey(xst_billD_saleOther.getBillID()))
									stringSYSTUNITMap.put(xst_billD_saleOther.getBillID(), xst_billD_saleOther);
						// LinkedHashMap keeps the server's order, so each bill appears where its
						// first row was.
						myData = new ArrayList(stringSYSTUNITMap.values());
						myAdapter = new MyAdapter<XST_BillD_SaleOther>((ArrayList<XST_BillD_SaleOther>)myData,
								R.layout.item_saledbillinfo) {
							@Override
							public void bindView(ViewHolder holder, XST_BillD_SaleOther obj) {
								View view = holder.getItemView();
								LinearLayout ll_parent = (LinearLayout) view.findViewById(R.id.ll_parent);
								int color;
								int bgcolor;

								// A row is highlighted only when it is the current item and the
								// click flag is set, so nothing is highlighted until a tap.
								if(myAdapter.getmCurrentItem() == holder.getItemPosition() && myAdapter.isClick())
								{
									color = Color.parseColor("#ff6600");
									bgcolor = Color.parseColor("#3F51B5");
								}
								else {
									color = Color.parseColor("#000000");
									bgcolor = Color.parseColor("#ffffff");
								}

								ll_parent.setBackgroundColor(bgcolor);
								holder.setText(R.id.tv_BillID, obj.getBillID(),color);
								holder.setText(R.id.tv_SubjectFrom, obj.getClientName(),color);
								holder.setText(R.id.tv_OperatorName, obj.getHandName(),color);
								holder.setText(R.id.tv_Money, Common.ZeroFormat(obj.getMoney()),color);

							}
						};

						listView.setAdapter(myAdapter);


						// The listener is set again after every search; it reads myAdapter, which
						// by then points to the latest adapter.
						listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							public void onItemClick(AdapterView<?> parent, View imageView,
													int position, long id) {

								XST_BillD_SaleOther record = (XST_BillD_SaleOther) listView.getItemAtPosition(position);

								if(record == null) return;

								// The position is stored in the adapter, and notifyDataSetChanged
								// redraws the rows so bindView moves the highlight; the OK button
								// later reads this position back.
								myAdapter.setCurrentItem(position);
								myAdapter.setClick(true);
								myAdapter.notifyDataSetChanged();

							}
						});
					}
				});

	}

	/**
	 * Both back views finish without a result; the right view returns resource-level prices
	 * instead.
	 */
	@OnClick({R.id.tv_back, R.id.rl_back, R.id.tv_Right})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_back:
			case R.id.rl_back:
				finish();
				break;
			case R.id.tv_Right:
				// Uses the resid from the launching intent as the lookup key.
				requestPlanInPrice(mResID);
				break;
		}
	}
}
