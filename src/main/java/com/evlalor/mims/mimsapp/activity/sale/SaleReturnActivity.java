/*
 * Builds and submits a sale-return bill from three tabbed lists: serial-coded goods, cards, and
 * other goods, each held by a fragment at a fixed pager position. A typed code (Enter or IME Go)
 * or a QR scan is routed by the checked tab to a server lookup. A single match goes to an add
 * method that may ask for a price before handing the line to its fragment; several matches open a
 * picker screen whose result returns through onActivityResult. The department, warehouse and
 * subject chosen at the top are shared state: the department and warehouse override per-line
 * values when set, and the subject decides isPay. Saving reads all three fragments into one
 * SaleReturnSubmitRequest, confirms, submits it, and on success opens the new bill and closes this
 * screen.
 */
package com.evlalor.mims.mimsapp.activity.sale;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.evlalor.mims.mimsapp.BaseActivity;
import com.evlalor.mims.mimsapp.CodeOutListActivity;
import com.evlalor.mims.mimsapp.Common;
import com.evlalor.mims.mimsapp.DepartListActivity;
import com.evlalor.mims.mimsapp.FragmentSaleCode;
import com.evlalor.mims.mimsapp.FragmentSaleKa;
import com.evlalor.mims.mimsapp.FragmentSaleOther;
import com.evlalor.mims.mimsapp.KaOutListActivity;
import com.evlalor.mims.mimsapp.Model.CKT_Code_Out;
import com.evlalor.mims.mimsapp.Model.CKT_Ka_Out;
import com.evlalor.mims.mimsapp.Model.CKV_Other_Exist;
import com.evlalor.mims.mimsapp.Model.SYST_Res;
import com.evlalor.mims.mimsapp.Model.XST_BillD_Return;
import com.evlalor.mims.mimsapp.Model.XST_BillD_ReturnKa;
import com.evlalor.mims.mimsapp.Model.XST_BillD_ReturnOther;
import com.evlalor.mims.mimsapp.Model.XST_BillD_Sale;
import com.evlalor.mims.mimsapp.Model.XST_BillD_SaleKa;
import com.evlalor.mims.mimsapp.Model.XST_BillD_SaleOther;
import com.evlalor.mims.mimsapp.Model.XST_BillM_Return;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.QRScannerActivity;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.SaleFragmentPagerAdapter;
import com.evlalor.mims.mimsapp.SubjectListActivity;
import com.evlalor.mims.mimsapp.WareHouseListActivity;
import com.evlalor.mims.mimsapp.activity.bill.XTBillActivity;
import com.evlalor.mims.mimsapp.appJsonResult;
import com.evlalor.mims.mimsapp.bean.AppConfigBean;
import com.evlalor.mims.mimsapp.request.SaleReturnSubmitRequest;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;
import com.evlalor.mims.mimsapp.util.EtInputFilters;
import com.evlalor.mims.mimsapp.util.LogUtil;
import com.evlalor.mims.mimsapp.util.PreferenceUtils;
import com.evlalor.mims.mimsapp.util.StringUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The class listens to both the radio group and the pager so they stay in step: checking a tab
 * moves the pager, and a pager swipe that starts settling checks the matching tab.
 */
public class SaleReturnActivity extends BaseActivity implements
                 RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener{
	private static String TAG ="SaleReturnActivity";
    /**
     * Milliseconds to wait after a code is handled before the scanner is reopened, used only while
     * mScanning is true.
     */
    public static int SCANDELAY = 3000;
	/**
	 * Preference key holding the last chosen tab as 0 (codes), 1 (cards) or 2 (other goods);
	 * bindViews reads it and onCheckedChanged writes it.
	 */
	public  static String SALERETURN_DEFAULTRESTYPE="SaleReturnDefaultResType";
	/**
	 * Request codes for startActivityForResult; onActivityResult matches each one together with
	 * the result code the child screen returns.
	 */
	private static final int REQUEST_SUBJECT = 143;
	private static final int REQUEST_DEPT= 144;
	private static final int REQUEST_WAREHOUSE= 145;
	private static final int REQUEST_BILL= 146;
	private static final int REQUEST_OTHER= 45;
	private static final int REQUEST_OTHERINPUT= 44;
	private static final int REQUEST_OTHERINPUT_RCODE= 144;
	private static final int REQUEST_CODEOUT= 148;
	private static final int REQUEST_KAOUT= 149;
	private static final int REQUEST_SCAN=47;
	@BindView(R.id.tv_back)
	TextView tvBack;
	@BindView(R.id.rl_back)
	RelativeLayout rlBack;
	@BindView(R.id.main_title)
	TextView mainTitle;
	@BindView(R.id.tv_SaoYiSao)
	TextView tvSaoYiSao;
	private RadioGroup rg_tab_bar;
	private RadioButton rb_code;
	private RadioButton rb_ka;
	private RadioButton rb_other;
	private ViewPager vpager;
	private TextView mClientName;
	private String mClientID="";
	private ListView listView;
	private TextView mSubjectName;
	private TextView mWareHouseName;
	private TextView mDeptName;
	/**
	 * Resource ID and name of the other-goods item being returned, kept across the chain of child
	 * screens so the REQUEST_BILL result can rebuild the item from them.
	 */
	private String mOtherResID="";
	private String mOtherResName="";
	/**
	 * An empty department, warehouse or subject ID means the "<默认>" default; a non-empty
	 * department or warehouse replaces the value on each line added or saved afterwards.
	 */
	private String mDeptID="";
	private String mWareHouseID="";
	private String mSubjectID="";
	private boolean mbAllowZero=true;
	/**
	 * Recomputed on every save from mSubjectID before it is written to the bill header.
	 */
	private int isPay = 0;
	public RestService2 restService ;
    /**
     * Text buffers reset on each save; only KaList is filled, with one "code:money:warehouse"
     * entry per card.
     */
    private  String CodeList="";
    private  String KaList="";
    private  String OtherList="";
    /**
     * Set by ScanQR and cleared when the user presses Enter in the code field; while it is true,
     * handling a scanned code reopens the scanner after SCANDELAY.
     */
    private boolean mScanning=false;
    /**
     * Positions are fixed: 0 is FragmentSaleCode, 1 is FragmentSaleKa, 2 is FragmentSaleOther, and
     * every getItem cast in this class depends on that order.
     */
    private  SaleFragmentPagerAdapter mAdapter;
    private Button mSaleBill;
    private TextInputEditText metCodeID;

	@Override
	protected void initData() throws ParseException {
		mainTitle.setText("销退入库");
		restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
		// The insertion order here sets the pager positions that the rest of the class casts
		// against.
		List<Fragment> fragments = new ArrayList<Fragment>();
		fragments.add(Fragment.instantiate(this,FragmentSaleCode.class.getName())) ;
		fragments.add(Fragment.instantiate(this,FragmentSaleKa.class.getName())) ;
		fragments.add(Fragment.instantiate(this,FragmentSaleOther.class.getName())) ;
		mAdapter= new SaleFragmentPagerAdapter(getSupportFragmentManager(), fragments);
		
		LinearLayout mLinearLayoutDept= (LinearLayout)findViewById(R.id.linearLayoutDept);
		// In the FENXIAO edition the department row is hidden; the add methods then use the
		// application's department instead of mDeptID.
		if(MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.FENXIAO){
			mLinearLayoutDept.setVisibility(View.GONE);
		}
		mDeptName=(TextView)findViewById(R.id.tv_DeptName);
		mDeptID="";
		mDeptName.setText("<默认>");
		// Opens the department list with the current choice; the pick comes back as REQUEST_DEPT
		// with result code 1.
		mDeptName.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(SaleReturnActivity.this, DepartListActivity.class);
				intent.putExtra("deptid",mDeptID);
				startActivityForResult(intent,REQUEST_DEPT);
			}
		});
		
		mWareHouseName=(TextView)findViewById(R.id.tv_WareHouseName);
		mWareHouseID="";
		mWareHouseName.setText("<默认>");
		// Opens the warehouse list limited to the logged-in department, without the show-all
		// option; the result sets mWareHouseID.
		mWareHouseName.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(SaleReturnActivity.this, WareHouseListActivity.class);
				intent.putExtra("warehouseid",mWareHouseID);
				intent.putExtra("showall",false);
				intent.putExtra("deptid",MyApplication.getDeptID());
				startActivityForResult(intent,REQUEST_WAREHOUSE);
			}
		});
		
		mSubjectName=(TextView)findViewById(R.id.tv_SubjectName);
		mSubjectID="";
		mSubjectName.setText(R.string.title_acceptclient );
		// Opens the subject list; choosing a subject makes the saved bill carry isPay 1.
		mSubjectName.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(SaleReturnActivity.this, SubjectListActivity.class);
				intent.putExtra("subjectid",mSubjectID);
				startActivityForResult(intent,REQUEST_SUBJECT);
			}
		});	

        // Must run after mAdapter is assigned, since it attaches the adapter to the pager and
        // restores the saved tab.
        bindViews();

        metCodeID = ((TextInputEditText)findViewById(R.id.et_code));
        // Handles the code field the same way as a scan result, but the lookup is started only on
        // Enter or IME Go.
        metCodeID.setOnEditorActionListener (new TextView.OnEditorActionListener(){
			@Override
			public boolean onEditorAction(TextView textView, int actionid, KeyEvent event) {
				// Entering a code by hand stops the automatic re-scan loop.
				if (mScanning){
					mScanning = false;
				}
				boolean isEnter = false;
				// Soft-keyboard actions can arrive with a null event, so the key code is read only
				// when an event exists.
				if(actionid == EditorInfo.IME_ACTION_GO || (event!=null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
					isEnter = true;
				}
				if (isEnter) {
					// Line breaks and surrounding spaces are removed, so " 8612\n" becomes "8612";
					// an empty result starts no lookup and leaves the field as it was.
					String codenow = metCodeID.getText().toString().replace("\n","").trim();
					if (rb_code.isChecked()) {
						if (codenow.length() > 0) {
							metCodeID.setText("");
							SearchSaledCode(codenow);
						}
					} else if (rb_ka.isChecked()) {
						if (codenow.length() > 0) {
							metCodeID.setText("");
							SearchSaledKa(codenow);
						}

					} else {
						if (codenow.length() > 0) {
							metCodeID.setText("");
							// In R-code mode other goods are looked up by R-code first, with a
							// fallback to a resource ID lookup.
							if (MyApplication.isSaleByRCode()) {
								SearchExistOtherByRCode(codenow);
							} else {
								SearchExistOther(codenow);
							}
						}
					}
				}
				// Returning true consumes every editor action, including ones that are not Enter.
				return true;
			}
		});

		mSaleBill = (Button)findViewById(R.id.btn_save);
		// Builds the bill header and the three detail lists from the fragments, checks that at
		// least one line exists, and submits only after the user confirms.
		mSaleBill.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final XST_BillM_Return bill = new XST_BillM_Return();
				String HandID = MyApplication.getUserId_2();
				String OperatorID = MyApplication.getUserId_2();
				// isPay is 1 when a subject is chosen at save time, and 0 otherwise.
				if (mSubjectID.length() > 0) {
					isPay = 1;
				} else {
					isPay = 0;
				}
				CodeList = "";
				// The header money is set to zero here; amounts travel only on the detail lines.
				bill.setBillMoney(BigDecimal.valueOf(0));
				bill.setSubjectID(mSubjectID);
				bill.setBillState(1);
				bill.setIsPay(isPay);
				bill.setHandID(HandID);
				bill.setOperatorID(OperatorID);
				bill.setBuildDate(DateTimeUtil.getNow());
				// The lists are final because the confirm dialog's callback captures them and
				// sends them later.
				final List<XST_BillD_Return> codeList = new ArrayList<XST_BillD_Return>();
				FragmentSaleCode frg = (FragmentSaleCode) mAdapter.getItem(0);
				if (frg != null) {
					List<XST_BillD_Sale> codes = frg.getCodeList();
					for (XST_BillD_Sale code : codes) {
						String WareHouseID = code.getWareHouseID();
						// A warehouse chosen on the page replaces the line's own warehouse; with
						// none chosen the line keeps the warehouse it was sold from.
						if (!Common.isEmpty(mWareHouseID)) {
							WareHouseID = mWareHouseID;
						}
						XST_BillD_Return detail = new XST_BillD_Return();
						detail.setCodeID(code.getCodeID());
						detail.setWareHouseID(WareHouseID);
						detail.setMoney(code.getMoney());
						// Each serial code is one unit, so its quantity is always 1.
						detail.setNumber(BigDecimal.valueOf(1));
						detail.setPrice(code.getPrice());
						detail.setRemark(code.getRemark());

						codeList.add(detail);
					}
				}

				// Counts cards already written so that ";" goes only between entries, for example
				// "C1:10:W1;C2:20:W1" for two cards.
				int index = 0;
				KaList = "";
				final List<XST_BillD_ReturnKa> kaList = new ArrayList<XST_BillD_ReturnKa>();
				FragmentSaleKa frgka = (FragmentSaleKa) mAdapter.getItem(1);
				if (frgka != null) {
					List<XST_BillD_SaleKa> kas = frgka.getKaList();
					for (XST_BillD_SaleKa ka : kas) {
						if (index > 0) {
							KaList += ";";
						}
						String WareHouseID = ka.getWareHouseID();
						if (!Common.isEmpty(mWareHouseID)) {
							WareHouseID = mWareHouseID;
						}
						KaList += ka.getCodeID() + ":" + ka.getMoney() + ":" + WareHouseID;
						// Positional constructor: an empty first value, then the resource, the
						// card code, a quantity of 1 and the remaining sale fields, with the
						// warehouse after the page override.
						kaList.add(new XST_BillD_ReturnKa("", ka.getResID(), ka.getCodeID(), 1, ka.getPrice(), ka.getMoney(), ka.getYunYing(),
								ka.getGongKa(), ka.getDaiBan(), ka.getHanHua(), ka.getYouXiao(), WareHouseID, ka.getHandID(), ka.getCPrice(),
								ka.getRemark(), ka.getClientID(), ka.getsPerc(), ka.getPhClient(), ka.getDeptID(), ka.getsNote(), ka.getkPrice()));
						index++;
					}
				}

				index = 0;
				OtherList = "";
				final List<XST_BillD_ReturnOther> otherList = new ArrayList<XST_BillD_ReturnOther>();
				FragmentSaleOther frgother = (FragmentSaleOther) mAdapter.getItem(2);
				// Other-goods lines keep their own warehouse with no page override, and fall back
				// to the application's department when the line has none.
				if (frgother != null) {
					List<XST_BillD_SaleOther> others = frgother.getOtherList();
					if (others.size() > 0) {
						for (index = 0; index < others.size(); index++) {
							XST_BillD_SaleOther other = others.get(index);
							XST_BillD_ReturnOther model = new XST_BillD_ReturnOther();
							model.setResID(other.getResID());
							model.setNumber(other.getNumber());
							model.setPrice(other.getPrice());
							model.setMoney(other.getMoney());
							model.setWareHouseID(other.getWareHouseID());
							model.setHandID(other.getHandID());
							model.setCPrice(other.getCPrice());
							model.setClientID(other.getClientID());
							model.setsPerc(other.getsPerc());
							if (Common.isEmpty(other.getDeptID())) {
								model.setDeptID(MyApplication.getDeptID());
							} else {
								model.setDeptID(other.getDeptID());
							}
							model.setColor(other.getColor());
							model.setRemark(other.getRemark());
							otherList.add(model);
						}
					}

				}
				// Nothing is submitted when all three lists are empty; a toast asks the user to
				// add goods instead.
				if (codeList.size() == 0 && kaList.size() == 0 && otherList.size() == 0) {
					Toast.makeText(SaleReturnActivity.this, "请添加商品！", Toast.LENGTH_LONG).show();
					return;
				}

				// Submission happens only from the positive button; the negative button just
				// closes the dialog.
				AlertDialog.Builder builder = new AlertDialog.Builder(SaleReturnActivity.this);
				builder.setTitle("系统提示");
				builder.setMessage("是否确认记账？");
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
					}
				});
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
                        // The button stays disabled while the request runs to block a second
                        // submission; it is enabled again on an error or a failed result, and
                        // stays disabled on success until the screen closes.
                        mSaleBill.setEnabled(false);
						final Dialog pd = new Dialog(SaleReturnActivity.this, R.style.progress_dialog);
						pd.setContentView(R.layout.dialog);
						// The progress dialog can be cancelled by the user, which hides it without
						// stopping the request.
						pd.setCancelable(true);
						pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
						TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
						msg.setText("请稍后");

						SaleReturnSubmitRequest request = new SaleReturnSubmitRequest();
						request.setBill(bill);
						request.setCodeList(codeList);
						request.setKaList(kaList);
						request.setOtherList(otherList);

						// The request runs on the IO scheduler and its callbacks run on the main
						// thread, so they can touch views directly.
						restService.getService().submitSaleReturn(request)
								.subscribeOn(Schedulers.io())
								.observeOn(AndroidSchedulers.mainThread())
								.subscribe(new Subscriber<appJsonResult>() {
											   @Override
											   public void onStart() {
												   super.onStart();
												   // Showing and dismissing are wrapped in try blocks
												   // so that a window error, for example after the
												   // activity has gone, is swallowed and does not
												   // crash.
												   try {
													   pd.show();
												   } catch (Exception exp) {
												   }
											   }
											   @Override
											   public void onCompleted() {
												   if (pd != null && pd.isShowing())
													   try {
														   pd.dismiss();
													   } catch (Exception exp) {

													   }
											   }
											   @Override
											   public void onError(Throwable e) {
												   if (pd != null && pd.isShowing())
													   try {
														   pd.dismiss();
													   } catch (Exception exp) {

													   }
												   Toast.makeText(SaleReturnActivity.this, "abc1" + e.getMessage(), Toast.LENGTH_LONG).show();
												   mSaleBill.setEnabled(true);
											   }
											   @Override
											   public void onNext(appJsonResult result) {
												   // On success the message field carries the new bill
												   // ID; on failure it carries the error text shown to
												   // the user.
												   final String BillID = result.getmMsg();
												   if (result.ismResult()){
													   Toast.makeText(SaleReturnActivity.this, "保存成功", Toast.LENGTH_LONG).show();

													   // Waits 3000 ms so the toast stays visible, then
													   // opens the bill screen if an ID came back, and
													   // closes this screen either way.
													   Handler handler = new Handler();
													   handler.postDelayed(new Runnable() {
														   @Override
														   public void run() {
															   if(!Common.isEmpty(BillID)){
																   Intent intent = new Intent(getApplicationContext(),XTBillActivity.class);
																   intent.putExtra("billid",BillID);
																   startActivity(intent);
															   }
															   finish();
														   }
													   }, 3000);
												   }
												   else{
													   Toast.makeText(SaleReturnActivity.this, "保存失败：" + result.getmMsg() , Toast.LENGTH_LONG).show();
													   mSaleBill.setEnabled(true);
												   }
											   }
										   }
								);
					}
				});
				builder.create().show();


			}
		});
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The keyboard stays hidden when the screen opens, and the window resizes when it appears
		// so the save button stays reachable.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}
	/**
	 * Fetches one sold line by bill ID and filter behind a progress dialog; a null result shows a
	 * not-found toast, and otherwise the line goes through AddCodeInListView with its duplicate
	 * and price checks.
	 */
	public void GetSaledBill(String BillID,String FilterStr)
	{
		final Dialog pd = new Dialog(SaleReturnActivity.this, R.style.progress_dialog);
		pd.setContentView(R.layout.dialog);
		pd.setCancelable(true);
		pd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		TextView msg = (TextView) pd.findViewById(R.id.id_tv_loadingmsg);
		msg.setText("请稍后");

		restService.getService().getBillInfo(MyApplication.getBaseName(),BillID,FilterStr)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<XST_BillD_Sale>() {
							   @Override
							   public void onStart() {
								   super.onStart();
								   try {
									   pd.show();
								   } catch (Exception exp) {
								   }
							   }
							   @Override
							   public void onCompleted() {
								   if (pd != null && pd.isShowing())
									   try {
										   pd.dismiss();
									   } catch (Exception exp) {

									   }
							   }
							   @Override
							   public void onError(Throwable e) {
								   if (pd != null && pd.isShowing())
									   try {
										   pd.dismiss();
									   } catch (Exception exp) {

									   }
								   Toast.makeText(SaleReturnActivity.this, "abc2" + e.getMessage(), Toast.LENGTH_LONG).show();
							   }
							   @Override
							   public void onNext(XST_BillD_Sale code) {
								   if(code == null){
									 Toast.makeText(SaleReturnActivity.this, "未找到此串号商品!", Toast.LENGTH_LONG).show();
								   }
								   else{
									 AddCodeInListView(code);
								   }
							   }
						   }
				);
	}
	/**
	 * Looks up outbound records for a serial code. No match shows a toast; exactly one is turned
	 * into a one-unit XST_BillD_Sale and added; several open CodeOutListActivity, whose pick comes
	 * back as REQUEST_CODEOUT with result code 24.
	 */
	public void SearchSaledCode(String CodeID)
	{
        // A blank code is rejected here before any network call is made.
        if(StringUtils.isEmpty(CodeID)){
            Toast.makeText(SaleReturnActivity.this, "串号不能为空", Toast.LENGTH_LONG).show();
            return ;
        }
		// The client is created again only if it is null, so the lookup still works when
		// restService was never set up.
		if(restService == null){
			restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
		}
		restService.getService().getCodeOutList(MyApplication.getBaseName(),CodeID)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe( new Subscriber<List<CKT_Code_Out>>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onStart() {
						super.onStart();
					}

					@Override
					public void onError(Throwable e) {
						Toast.makeText(SaleReturnActivity.this, "abc2" + e.getMessage(), Toast.LENGTH_LONG).show();
					}

					@Override
					public void onNext(List<CKT_Code_Out> codeouts) {
						if(codeouts == null || codeouts.size() ==0 ){
							Toast.makeText(SaleReturnActivity.this, "未找到此串号商品!", Toast.LENGTH_LONG).show();
						}
						else
						{
							if(codeouts.size()==1){
								CKT_Code_Out codeout = codeouts.get(0);
								XST_BillD_Sale code= new XST_BillD_Sale();
								code.setResID(codeout.getResID());
								code.setResName(codeout.getResName());
								code.setPrice(codeout.getPrice());
								code.setMoney(codeout.getMoney());
								code.setClientID(codeout.getClientID());
								code.setNumber(1);
								code.setColor(codeout.getColor());
								code.setConfig(codeout.getConfig());
								code.setGift(codeout.getGift());
								code.setCodeID(codeout.getCodeID());
								code.setRemark(codeout.getRemark());
								code.setWareHouseID(codeout.getWareHouseID());
								code.setWareHouseName(codeout.getWareHouseName());
								AddCodeInListView(code);
							}
							else
							{
								Intent intent = new Intent(SaleReturnActivity.this, CodeOutListActivity.class);
								intent.putExtra("codeid",CodeID);
								startActivityForResult(intent,REQUEST_CODEOUT);
							}
						}				
					}
				});
	}
	/**
	 * Same flow as SearchSaledCode for card numbers: one match is added, several open
	 * KaOutListActivity and come back as REQUEST_KAOUT with result code 25. There is no blank
	 * check here; both callers skip empty text.
	 */
	public void SearchSaledKa(String CodeID)
	{
		if(restService == null){
			restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
		}
		restService.getService().getKaOutList(MyApplication.getBaseName(),CodeID)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe( new Subscriber<List<CKT_Ka_Out>>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onStart() {
						super.onStart();
					}

					@Override
					public void onError(Throwable e) {
						Toast.makeText(SaleReturnActivity.this, "abc2" + e.getMessage(), Toast.LENGTH_LONG).show();
					}

					@Override
					public void onNext(List<CKT_Ka_Out> kaouts) {
						if(kaouts == null || kaouts.size() ==0 ){
							Toast.makeText(SaleReturnActivity.this, "未找到此卡号商品!", Toast.LENGTH_LONG).show();
						}
						else
						{
							if(kaouts.size()==1){
								CKT_Ka_Out kaout = kaouts.get(0);
								XST_BillD_SaleKa ka= new XST_BillD_SaleKa();
								ka.setResID(kaout.getResID());
								ka.setResName(kaout.getResName());
								ka.setPrice(kaout.getPrice());
								ka.setMoney(kaout.getMoney());
								ka.setClientID(kaout.getClientID());
								ka.setNumber(1);
								ka.setCodeID(kaout.getCodeID());
								ka.setRemark(kaout.getRemark());
								ka.setWareHouseID(kaout.getWareHouseID());
								ka.setWareHouseName(kaout.getWareHouseName());

								AddKaInListView(ka);
							}
							else
							{
								Intent intent = new Intent(SaleReturnActivity.this, KaOutListActivity.class);
								intent.putExtra("codeid",CodeID);
								startActivityForResult(intent,REQUEST_KAOUT);
							}
						}

					}
				});
	}
	/**
	 * Looks up other goods by resource ID. One match is remembered in mOtherResID and
	 * mOtherResName and opens the sold-bill list; none shows a toast; several open a picker that
	 * returns through REQUEST_OTHER and then continues to the same sold-bill list.
	 */
	public void SearchExistOther(String ResID)
	{
		if(restService == null){
			restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
		}
		restService.getService().getExistOtherList(MyApplication.getBaseName(),ResID)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe( new Subscriber<List<CKV_Other_Exist>>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						Toast.makeText(SaleReturnActivity.this,e.getMessage(), Toast.LENGTH_LONG).show();
					}

					@Override
					public void onNext(List<CKV_Other_Exist> others) {
						if(others.size() == 1){
							mOtherResID = others.get(0).getResID();
							mOtherResName = others.get(0).getResName();
							Intent intent = new Intent(SaleReturnActivity.this, SaledBillOtherListActivity.class);
							intent.putExtra("resid",mOtherResID);
							startActivityForResult(intent,REQUEST_BILL);
						}
						else if(others.size() == 0){
							Toast.makeText(SaleReturnActivity.this, "没有找到商品", Toast.LENGTH_LONG).show();
						}
						else{
							Intent intent = new Intent(SaleReturnActivity.this, SaleExistOtherListActivity.class);
							intent.putExtra("resid",ResID);
							startActivityForResult(intent,REQUEST_OTHER);
						}
					}
				});
	}
	/**
	 * Uses the first R-code match even when several come back and goes straight to the price
	 * input. With no match the same text is tried as a resource ID; mOtherResID holds that text
	 * until the fallback lookup replaces it.
	 */
	public void SearchExistOtherByRCode(String RCode)
	{
		if(restService == null){
			restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
		}
		restService.getService().getExistOtherListByRCode(MyApplication.getBaseName(),RCode)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe( new Subscriber<List<CKV_Other_Exist>>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						Toast.makeText(SaleReturnActivity.this,e.getMessage(), Toast.LENGTH_LONG).show();
					}

					@Override
					public void onNext(List<CKV_Other_Exist> others) {
						if(others.size() > 0){
							CKV_Other_Exist other = others.get(0);
							mOtherResID = other.getResID();
							ShowOtherPriceInputDlg(other);
						}
						else{
							mOtherResID = RCode;
							SearchExistOther(RCode);
						}
					}
				});
	}
	//显示销售属性输入窗口
	public void ShowOtherPriceInputDlg(CKV_Other_Exist other)
	{
		// Prices are passed as strings and turned back into BigDecimal by onActivityResult. The
		// R-code setting picks the input screen and the request code its result returns under.
		Intent intent = new Intent();
		intent.putExtra("resid", other.getResID());
		intent.putExtra("deptid", MyApplication.getDeptID());
		intent.putExtra("resname", other.getResName());
		intent.putExtra("color", other.getColor());
		intent.putExtra("codeid", other.getRcode());
		intent.putExtra("price", other.getPrice().toString());
		intent.putExtra("CPRICE", other.getCPrice().toString());
		intent.putExtra("KPRICE", other.getKPrice().toString());
		intent.putExtra("SPERC", other.getsPerc().toString());
		if (MyApplication.isSaleByRCode()) {
			intent.setClass(SaleReturnActivity.this, SaleReturnOtherInputRCodeActivity.class);
			startActivityForResult(intent, REQUEST_OTHERINPUT_RCODE);
		} else {
			intent.setClass(SaleReturnActivity.this, SaleReturnOtherInputActivity.class);
			startActivityForResult(intent, REQUEST_OTHERINPUT);
		}
	}

	/**
	 * Finds the tab buttons and the pager, attaches the adapter, and restores the last tab. An
	 * offscreen limit of 3 keeps all three fragments alive, so their lists survive switching tabs.
	 */
	private void bindViews() {
        rg_tab_bar = (RadioGroup) findViewById(R.id.rg_tab_bar);
        rb_code = (RadioButton) findViewById(R.id.rb_code);
        rb_ka = (RadioButton) findViewById(R.id.rb_ka);
		rb_other = (RadioButton) findViewById(R.id.rb_other);
        rg_tab_bar.setOnCheckedChangeListener(this);
        vpager = (ViewPager) findViewById(R.id.viewPager);
		vpager.setAdapter(mAdapter);
        vpager.setOffscreenPageLimit(3);
        vpager.addOnPageChangeListener(this);
        // A stored value of 1 checks the card tab, 2 checks the other-goods tab, and any other
        // value checks the code tab.
        // Checking a button fires onCheckedChanged, which moves the pager and rewrites the
        // preference before the setCurrentItem call below runs.
        int RestType = PreferenceUtils.getInt(this, SALERETURN_DEFAULTRESTYPE, 0);
        if(RestType==2){
 			rb_other.setChecked(true);
        }else if(RestType==1){
			rb_ka.setChecked(true);
        }else{
			rb_code.setChecked(true);
		}
		// The stored value is used directly as the page index and repeats the move already made by
		// the checked-change callback.
		vpager.setCurrentItem(RestType);
    }
	/**
	 * Adds straight to the other-goods fragment, with no duplicate check and no price prompt.
	 */
	public void  AddOtherInFgListView(XST_BillD_SaleOther other){
		FragmentSaleOther frgOther =(FragmentSaleOther)mAdapter.getItem(2);
		frgOther.Add(other);
	}
	/**
	 * Applies the chosen price and remark, department and warehouse to a code line, adds it, and
	 * may add a linked virtual item. Price and money are both set from the same string because a
	 * code is one unit; if the string does not parse, the line keeps its earlier price and money.
	 */
	public void AddCodeInFgListView(XST_BillD_Sale code,String Price,String Remark){
		FragmentSaleCode frgCode =(FragmentSaleCode)mAdapter.getItem(0);
		try{
			BigDecimal price= new BigDecimal(Price);
			BigDecimal money= new BigDecimal(Price);
			code.setPrice(price);
			code.setMoney(money);
		}
		catch(Exception ex){

		}
		// FENXIAO always uses the application's department; other editions replace the line's
		// department only when one is chosen on the page.
		if(MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.FENXIAO){
			code.setDeptID(MyApplication.getDeptID());
		}else{
			if(!Common.isEmpty(mDeptID)) {
				code.setDeptID(mDeptID);
			}
		}
		if(!Common.isEmpty(mWareHouseID)) {
			code.setWareHouseID(mWareHouseID);
		}
		code.setResName(code.getResName());
		code.setWareHouseName(code.getWareHouseName());
		code.setRemark(Remark);
		frgCode.Add(code);

		// The app config JSON is parsed on every add; when its isBeVir flag is set, a linked
		// other-goods line is fetched for this code.
		String appconfig =MyApplication.getAppConfig();
		if(!TextUtils.isEmpty(appconfig)) {
			AppConfigBean config = MyApplication.getGson().fromJson(appconfig, AppConfigBean.class);
			if (config.isBeVir()) {
				RequestVirsualRes(code);
			}
		}
		Toast.makeText(SaleReturnActivity.this, "成功加入列表", Toast.LENGTH_LONG).show();
		// Keeps the scan loop going: after SCANDELAY the scanner opens again for the next code.
		if(mScanning){
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					ScanQR();
				}
			}, SCANDELAY);
		}

	}

	/**
	 * Asks the server for the virtual resource linked to the code's resource. An empty reply adds
	 * nothing and errors are ignored. Otherwise one unit is added at the list price, for example
	 * list price 30 gives price 30 and money 30, with the remark set to the serial code, which
	 * ties the line to the code that produced it.
	 */
	public void RequestVirsualRes(XST_BillD_Sale code){
		if(restService == null){
			restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
		}
		restService.getService().getVirsulResInfo(MyApplication.getBaseName(),code.getResID())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe( new Subscriber<String>() {
					@Override
					public void onCompleted() {
					}
					@Override
					public void onError(Throwable e) {
					}
					@Override
					public void onNext(String json) {
						if(TextUtils.isEmpty(json)){
							return;
						}
						SYST_Res res = MyApplication.getGson().fromJson(json, SYST_Res.class);
						XST_BillD_SaleOther other= new XST_BillD_SaleOther();
						other.setNumber(1);
						other.setPrice(res.getLPrice());
						other.setMoney(res.getLPrice());
						other.setRemark(code.getCodeID());
						other.setResID(res.getResID());
						other.setResName(res.getResName());
						other.setWareHouseID(code.getWareHouseID());
						other.setWareHouseName(code.getWareHouseName());
						other.setHandID(code.getHandID());
						other.setClientID(code.getClientID());
						other.setDeptID(code.getDeptID());
						AddOtherInFgListView(other);
					}
				});
	}

	/**
	 * Passes the number to the other-goods fragment, which removes the matching virtual line.
	 */
	public  void DeleteOtherInfo(String caNumber){
		FragmentSaleOther frg =(FragmentSaleOther)mAdapter.getItem(2);
		if(frg!=null) {
			frg.DeleteVirsualRes(caNumber);
		}
	}
	/**
	 * Works the same way as AddCodeInFgListView for cards, but with no remark, no virtual item, no
	 * scan loop and no toast; the caller shows the toast.
	 */
	public void AddKaInFgListView(XST_BillD_SaleKa ka,String Price){
		FragmentSaleKa frgKa =(FragmentSaleKa)mAdapter.getItem(1);
		try{
			BigDecimal price= new BigDecimal(Price);
			BigDecimal money= new BigDecimal(Price);
			ka.setPrice(price);
			ka.setMoney(money);
		}
		catch(Exception ex){

		}
		if(MyApplication.getSoftVersion() == MyApplication.enumSoftVersion.FENXIAO){
			ka.setDeptID(MyApplication.getDeptID());
		}else{
			if(!Common.isEmpty(mDeptID)) {
				ka.setDeptID(mDeptID);
			}
		}
		if(!Common.isEmpty(mWareHouseID)) {
			ka.setWareHouseID(mWareHouseID);
		}
		frgKa.Add(ka);
	}
    /**
     * Returns false and shows a toast if the code is already listed, restarting the scanner when
     * scanning. If a line with the same resource already exists, its price and remark are reused
     * without asking. Otherwise a dialog asks for the price. The method returns true as soon as
     * the dialog is shown, even though the line is added only when Save is pressed.
     */
    public  boolean AddCodeInListView(final XST_BillD_Sale code)
	{
		if(checkCodeExistInList(code.getCodeID())){
			Toast.makeText(this, "列表中已存在此串号", Toast.LENGTH_LONG).show();
			if(mScanning){
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						ScanQR();
					}
				}, SCANDELAY);
			}

			return false;
		}
        // Single-element arrays let checkPriceInList write its results out and let the dialog's
        // click handler assign values inside an inner class.
        final String[] Price = new String[1];
        final String[] Remark = new String[1];
		boolean priceExist = checkPriceInList(code.getResID(), Price,Remark);
		if(!priceExist){
			// The dialog starts with the looked-up price, formatted for display.
			Price[0] = Common.ZeroFormat(code.getPrice());
			final android.app.AlertDialog dlg = new android.app.AlertDialog.Builder(this).create();
			View dView = View.inflate(this, R.layout.dlg_salereturncodeinput, null);
			dlg.setView(dView);
			final TextInputEditText et_Price = (TextInputEditText) dView.findViewById(R.id.et_Price);
			et_Price.setText(Price[0]);
			dlg.setTitle("请输入单价 " + code.getResName());
			// The dialog cannot be dismissed by back or outside taps. Cancel drops the code, and
			// because AddCodeInFgListView never runs the scan loop is not restarted.
			dlg.setCancelable(false);
			dlg.show();
			final TextInputEditText et_Remark = (TextInputEditText) dView.findViewById(R.id.et_Remark);
			// The remark filter limits the remark to 25 through setMaxNum.
			EtInputFilters remarkFilter = new EtInputFilters(2);
			remarkFilter.setMaxNum(25);
			et_Remark.setFilters(new InputFilter[]{remarkFilter});

			Button btnSave = (Button) dView.findViewById(R.id.btnSave);
			Button btnCancel = (Button) dView.findViewById(R.id.btnCancel);
			btnSave.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					String prcstr = et_Price.getText().toString();
					// An empty price is saved as "0" rather than left blank.
					if (Common.isEmpty(prcstr)) {
						prcstr = "0";
					}
					Price[0] = prcstr;
					Remark[0] = et_Remark.getText().toString().trim();
					AddCodeInFgListView(code, Price[0],Remark[0]);
					dlg.dismiss();
				}
			});
			btnCancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dlg.dismiss();
				}
			});
		}
		else{
			AddCodeInFgListView(code, Price[0],Remark[0]);
		}
		return true;
	}
  /**
   * Card version of AddCodeInListView. It rejects duplicates, reuses the price of a listed card
   * with the same resource, and otherwise asks for a price in a plain dialog. That dialog can be
   * closed with back, in which case nothing is added.
   */
  public  boolean AddKaInListView(final XST_BillD_SaleKa ka)
  {
	if(checkKaExistInList(ka.getCodeID())){
		Toast.makeText(this, "列表中已存在此卡号", Toast.LENGTH_LONG).show();
		return false;
	}
	final String[] Price = new String[1];
	boolean priceExist = checkKaPriceInList(ka.getResID(),Price);
	if(!priceExist){
		Price[0]=Common.ZeroFormat(ka.getPrice());
		final EditText editText = new EditText(this);
		// Decimal number input, with lengthFilter allowing at most two digits after the point.
		editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		editText.setFilters(new InputFilter[]{lengthFilter});   //最多保留两位数
		editText.setText(Price[0]);
		android.app.AlertDialog.Builder inputDlg = new android.app.AlertDialog.Builder(this);
		inputDlg.setTitle("请输入单价 " + ka.getResName()).setView(editText);
		inputDlg.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String prcstr = editText.getText().toString();
				if (Common.isEmpty(prcstr)){
					prcstr = "0";
				}
				Price[0] =prcstr;
				AddKaInFgListView(ka, Price[0]);
				Toast.makeText(SaleReturnActivity.this, "成功加入列表", Toast.LENGTH_LONG).show();
			}
		}).show();
	}
	else{
		AddKaInFgListView(ka,Price[0]);
		Toast.makeText(this, "成功加入列表", Toast.LENGTH_LONG).show();
	}
	return true;
  }
  /**
   * Duplicate checks are made by the fragment that owns the list.
   */
  private boolean checkCodeExistInList(String CodeID)
  {
      FragmentSaleCode frgCode =(FragmentSaleCode)mAdapter.getItem(0);
      return frgCode.checkCodeExistInList(CodeID);
  }
  private boolean checkKaExistInList(String CodeID)
  {
	FragmentSaleKa frgKa =(FragmentSaleKa)mAdapter.getItem(1);
	return frgKa.checkKaExistInList(CodeID);
  }
  public boolean checkPriceInList(String ResID,String[] Price,String[] Remark)
  {
	FragmentSaleCode frgCode =(FragmentSaleCode)mAdapter.getItem(0);
	// The third array receives an output this class does not use, so a throwaway array is passed.
	return frgCode.checkPriceInList(ResID,Price,new String[1],Remark);
  }
 public boolean checkKaPriceInList(String ResID,String[] Price)
 {
	FragmentSaleKa frgKa =(FragmentSaleKa)mAdapter.getItem(1);
	return frgKa.checkPriceInList(ResID,Price,new String[1],new String[1]);
 }
 @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	  // A result without data is ignored entirely, so screens that return no intent change
	  // nothing. The result codes tested below (23, 24, 25) are literals that must match
	  // what each child screen sets.
	  if (data == null) {
	   return;
	  }
	  // Each request is checked in its own if block, so a result is handled by every block whose
	  // request code and result code both match.
	  Bundle bundle = data.getExtras();
	  if (requestCode == REQUEST_SUBJECT && resultCode == SubjectListActivity.RESULT_SUBJECT) {
		  mSubjectID = bundle.getString("subjectid", "");
		  if (Common.isEmpty(mSubjectID)) {
			  mSubjectName.setText(R.string.title_acceptclient);
		  } else {
			  mSubjectName.setText(bundle.getString("subjectname", ""));
		  }
	  }
	  // The department picker signals success with the literal result code 1.
	  if (requestCode == REQUEST_DEPT && resultCode == 1) {
		  mDeptID = bundle.getString("deptid", "");
		  if (Common.isEmpty(mDeptID)) {
			  mDeptName.setText("<默认>");
		  } else {
			  mDeptName.setText(bundle.getString("deptname", ""));
		  }

	  }
	  if (requestCode == REQUEST_WAREHOUSE && resultCode == WareHouseListActivity.RESULT_WAREHOUSE) {
		  mWareHouseID = bundle.getString("warehouseid", "");
		  String WareHouseName = bundle.getString("warehousename", "");
		  if (Common.isEmpty(mWareHouseID)) {
			  mWareHouseName.setText("<默认>");
		  } else {
			  mWareHouseName.setText(WareHouseName);
		  }
	  }
	// A pick from the several-match list continues to the sold-bill list, just as a single match
	// does in SearchExistOther.
	if (requestCode == REQUEST_OTHER && resultCode == 23) {
		mOtherResID = bundle.getString("resid", "");
		mOtherResName= bundle.getString("resname", "");
	    Intent intent = new Intent(SaleReturnActivity.this, SaledBillOtherListActivity.class);
		intent.putExtra("resid",mOtherResID);
		startActivityForResult(intent,REQUEST_BILL);
	 }
	// Rebuilds the other-goods item from the remembered ID and name plus the chosen bill's prices.
	// Each price is parsed on its own, and any missing or non-numeric value stays 0. The item then
	// goes to the price input screen.
	if (requestCode == REQUEST_BILL && resultCode == SaledBillOtherListActivity.RESULT_BILL) {
		BigDecimal CPrice = new BigDecimal(0);
		BigDecimal KPrice = new BigDecimal(0);
		BigDecimal price = new BigDecimal(0);
		BigDecimal SPerc = new BigDecimal(0);
		try {
			CPrice = new BigDecimal(bundle.getString("CPRICE"));
		} catch (Exception ex) {
		}
		try {
			KPrice = new BigDecimal(bundle.getString("KPRICE"));
		} catch (Exception ex) {
		}
		try {
			price = new BigDecimal(bundle.getString("price"));
		} catch (Exception ex) {
		}
		try {
			SPerc = new BigDecimal(bundle.getString("SPERC"));
		} catch (Exception ex) {
		}
		CKV_Other_Exist other = new CKV_Other_Exist();
		other.setResID(mOtherResID);
		other.setResName(mOtherResName);
		other.setPrice(price);
		other.setKPrice(KPrice);
		other.setCPrice(CPrice);
		other.setsPerc(SPerc);
		other.setDeptID(bundle.getString("deptid"));
		ShowOtherPriceInputDlg(other);
	}
	// Builds a one-unit code line from the picked outbound record. A missing price or money
	// defaults to "0".
	if(requestCode == REQUEST_CODEOUT && resultCode == 24){
		String codeid = bundle.getString("codeid", "");
		String resid = bundle.getString("resid", "");
		String resname = bundle.getString("resname", "");
		String pricestr = bundle.getString("price", "0");
		BigDecimal price = new BigDecimal(pricestr);
		String moneyStr = bundle.getString("Money", "0");
		BigDecimal money = new BigDecimal(moneyStr);
		String color = bundle.getString("color", "");
		String config = bundle.getString("config", "");
		String gift = bundle.getString("gift", "");
		String remark = bundle.getString("remark", "");
		String warehouseid = bundle.getString("warehouseid", "");
		String warehousename = bundle.getString("warehousename", "");
		String HandID = bundle.getString("HANDID", "");
		String clientid = bundle.getString("clientid", "");

		XST_BillD_Sale code= new XST_BillD_Sale();
		code.setResID(resid);
		code.setResName(resname);
		code.setPrice(price);
		code.setMoney(money);
		code.setClientID(clientid);
		code.setNumber(1);
		code.setColor(color);
		code.setConfig(config);
		code.setGift(gift);
		code.setCodeID(codeid);
		code.setWareHouseID(warehouseid);
		code.setWareHouseName(warehousename);
		code.setHandID(HandID);
		code.setRemark(remark);
		// Goes through AddCodeInListView so the duplicate check and price reuse apply, as they do
		// for a single-match lookup.
		AddCodeInListView(code);

	}
	if(requestCode == REQUEST_KAOUT && resultCode == 25){
		String codeid = bundle.getString("codeid", "");
		String resid = bundle.getString("resid", "");
		String resname = bundle.getString("resname", "");
		String pricestr = bundle.getString("price", "0");
		BigDecimal price = new BigDecimal(pricestr);
		String moneyStr = bundle.getString("Money", "0");
		BigDecimal money = new BigDecimal(moneyStr);
		String color = bundle.getString("color", "");
		String config = bundle.getString("config", "");
		String gift = bundle.getString("gift", "");
		String remark = bundle.getString("remark", "");
		String warehouseid = bundle.getString("warehouseid", "");
		String warehousename = bundle.getString("warehousename", "");
		String HandID = bundle.getString("HANDID", "");
		String clientid = bundle.getString("clientid", "");

		// The color, config and gift read above are not copied onto the card line.
		XST_BillD_SaleKa ka= new XST_BillD_SaleKa();
		ka.setResID(resid);
		ka.setResName(resname);
		ka.setPrice(price);
		ka.setMoney(money);
		ka.setClientID(clientid);
		ka.setNumber(1);
		ka.setCodeID(codeid);
		ka.setWareHouseID(warehouseid);
		ka.setWareHouseName(warehousename);
		ka.setHandID(HandID);
		ka.setRemark(remark);
		AddKaInListView(ka);
	}
	// Builds one other-goods line from the input screen. Money is price × number, so price 12.50
	// with number 3 gives 37.50; a missing number defaults to 0, which gives money 0.
	if (requestCode == REQUEST_OTHERINPUT && resultCode == SaleReturnOtherInputActivity.RESULT_OTHERINPUT) {
		String resid = bundle.getString("resid", "");
		String deptid = bundle.getString("deptid", MyApplication.getDeptID());
		String resname = bundle.getString("resname", "");
		int number = bundle.getInt("number", 0);
		String pricestr = bundle.getString("price", "0");
		String cpricestr = bundle.getString("CPRICE", "0");
		String kpricestr = bundle.getString("KPRICE", "0");
		String pricespercstr = bundle.getString("SPERC", "0");
		String warehouseid = bundle.getString("warehouseid", "");
		String warehousename = bundle.getString("warehousename", "");
		String clientid = bundle.getString("clientid", "");
		String HandID = bundle.getString("HANDID", "");
		String remark = bundle.getString("remark", "");
        XST_BillD_SaleOther other= new XST_BillD_SaleOther();
		other.setResID(resid);
		other.setDeptID(deptid);
		other.setResName(resname);
		other.setWareHouseID(warehouseid);
		other.setWareHouseName(warehousename);
		other.setPrice(new BigDecimal(pricestr));
		other.setCPrice(new BigDecimal(cpricestr));
		other.setKPrice(new BigDecimal(kpricestr));
		other.setsPerc(new BigDecimal(pricespercstr));
		other.setNumber(number);
		other.setClientID(clientid);
		other.setHandID(HandID);
		other.setRemark(remark);
		other.setMoney(other.getPrice().multiply(new BigDecimal(other.getNumber())));
		AddOtherInFgListView(other);
	}
	// The color extra is a comma-separated list, and each color becomes its own line with the full
	// number. For example "red,blue" with number 2 gives two lines of 2 units each. An empty color
	// still gives one line with an empty color.
	if (requestCode == REQUEST_OTHERINPUT_RCODE && resultCode == SaleReturnOtherInputRCodeActivity.RESULT_OTHERINPUT_RCODE) {
		String resid = bundle.getString("resid", "");
		String color = bundle.getString("color", "");
		String codeid = bundle.getString("codeid", "");
		String deptid = bundle.getString("deptid", MyApplication.getDeptID());
		String resname = bundle.getString("resname", "");
		String remark = bundle.getString("remark", "");
		int number = bundle.getInt("number", 0);
		String pricestr = bundle.getString("price", "0");
		String cpricestr = bundle.getString("CPRICE", "0");
		String kpricestr = bundle.getString("KPRICE", "0");
		String pricespercstr = bundle.getString("SPERC", "0");
		String warehouseid = bundle.getString("warehouseid", "");
		String warehousename = bundle.getString("warehousename", "");
		String clientid = bundle.getString("clientid", "");
		String HandID = bundle.getString("HANDID", "");
		String colors[]=color.split(",");
		for(String c:colors) {
			XST_BillD_SaleOther other = new XST_BillD_SaleOther();
			other.setResID(resid);
			other.setDeptID(deptid);
			other.setResName(resname);
			other.setColor(c);
			other.setWareHouseID(warehouseid);
			other.setWareHouseName(warehousename);
			other.setPrice(new BigDecimal(pricestr));
			other.setCPrice(new BigDecimal(cpricestr));
			other.setKPrice(new BigDecimal(kpricestr));
			other.setsPerc(new BigDecimal(pricespercstr));
			other.setNumber(number);
			other.setClientID(clientid);
			other.setHandID(HandID);
			other.setRemark(remark);
			other.setMoney(other.getPrice().multiply(new BigDecimal(other.getNumber())));
			AddOtherInFgListView(other);
		}
	}
    // Routes the scanned text exactly as the code field does. mScanning stays true, so adding a
    // serial code opens the scanner again.
    if (requestCode == REQUEST_SCAN && resultCode == QRScannerActivity.RESULT_QR) {
        String content = bundle.getString(QRScannerActivity.PICTURE, "");
        if (Common.isEmpty(content)) {
            Toast.makeText(getApplicationContext(), "扫描失败", Toast.LENGTH_SHORT).show();
        } else{
            if (rb_code.isChecked()) {
              SearchSaledCode(content);
			} else if (rb_ka.isChecked()) {
              SearchSaledKa(content);

			} else {
				if (MyApplication.isSaleByRCode()) {
					SearchExistOtherByRCode(content);
				} else {
					SearchExistOther(content);
				}
			}
        }
    }
  }

	/**
	 * Turns on the re-scan loop before opening the scanner.
	 */
	public void ScanQR(){
		mScanning = true;
       Intent intent = new Intent(this, QRScannerActivity.class);
	   startActivityForResult(intent, REQUEST_SCAN);
    }
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}
	@Override
	public void onPageSelected(int postion) {

	}
	//切换状态改变
	@Override
	public void onPageScrollStateChanged(int state) {
		switch (state) {
			case 0://什么都没做
				break;
			case 1:// 开始滑动

				break;
			case 2:// 滑动结束
				// The value 2 is ViewPager.SCROLL_STATE_SETTLING. Checking the matching button
				// then runs onCheckedChanged, which moves the pager to the same page and saves it
				// as the default tab.
				int page = vpager.getCurrentItem();
				switch (page) {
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

				break;
			default:
				break;
		}
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An unknown button ID falls back to 0, so the code tab is saved as the default.
        int RestType=0;
		switch (checkedId) {
			case R.id.rb_code:
				vpager.setCurrentItem(0);
				RestType=0;
				break;
			case R.id.rb_ka:
				vpager.setCurrentItem(1);
				RestType=1;
				break;
			case R.id.rb_other:
				vpager.setCurrentItem(2);
				RestType=2;
				break;
		}
		// Saved on every tab change, so the next visit opens on the last tab used.
		PreferenceUtils.setInt(this, SALERETURN_DEFAULTRESTYPE, RestType);
	}

	/**
	 * Limits a price to two decimals. A "." typed into an empty field becomes "0.". Once the
	 * existing text already has two digits after the point, an insertion after the point is
	 * rejected. For example, with "12.34" in the field only the integer part can be typed into.
	 * Returning null accepts the input unchanged.
	 */
	private InputFilter lengthFilter = new InputFilter() {
		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			// Logs every keystroke passed through the price field.
			LogUtil.i( "source=" + source + ",start=" + start + ",end=" + end + ",dest=" + dest.toString() + ",dstart=" + dstart + ",dend=" + dend);
			if (dest.length() == 0 && source.equals(".")) {
				return "0.";
			}
			// "12.34" splits into "12" and "34". Text without a point gives a single part, so the
			// digit-count check is skipped.
			String[] str = dest.toString().split("\\.");
			if (str.length > 1 && str[1].length() == 2 && dstart > dest.toString().indexOf(".")) {
				return "";
			}
			return null;
		}
	};

	/**
	 * Asks before leaving; confirming closes the screen, and everything added but not submitted is
	 * lost.
	 */
	public void ExitPrompt()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("系统提示");
		builder.setMessage("确认放弃提交吗？");
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
			}
		});
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				SaleReturnActivity.this.finish();
			}
		});
		builder.create().show();
	}
//捕获返回事件按钮，按下键盘上返回按钮
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always goes through the confirmation, so it never closes the screen directly.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			ExitPrompt();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Adds up the quantity and money of all three lists and shows them on the save button. For
	 * example, two codes at 100 and three other items at 5 give quantity 5 and a total of 215
	 * before formatting. A fragment that is null is skipped.
	 */
	public void  MoneyChange(){
		int Number =0;
		BigDecimal CodeMoney = new BigDecimal(0);
		FragmentSaleCode frgCode =(FragmentSaleCode)mAdapter.getItem(0);
		if(frgCode != null) {
			CodeMoney = CodeMoney.add(frgCode.getCodeTotalMoney());
			Number +=frgCode.getCodeTotalNumber();
		}
		FragmentSaleKa frgKa =(FragmentSaleKa)mAdapter.getItem(1);
		if(frgKa != null) {
			CodeMoney = CodeMoney.add(frgKa.getKaTotalMoney());
			Number +=frgKa.getKaTotalNumber();
		}
		FragmentSaleOther frgOther =(FragmentSaleOther)mAdapter.getItem(2);
		if(frgOther != null) {
			CodeMoney = CodeMoney.add(frgOther.getOtherTotalMoney());
			Number +=frgOther.getOtherTotalNumber();
		}
		mSaleBill.setText("数量:" + Number + " 合计:￥" + Common.ZeroFormat(CodeMoney) + " 记帐");
	}

	/**
	 * Bound by ButterKnife; both back views ask for confirmation, and the scan view starts the
	 * scan loop.
	 */
	@OnClick({R.id.rl_back, R.id.tv_back, R.id.tv_SaoYiSao})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.rl_back:
			case R.id.tv_back:
				ExitPrompt();
				break;
			case R.id.tv_SaoYiSao:
				ScanQR();
				break;
		}
	}

    @Override
    protected int initContentView() {
        // The base class inflates this layout for the screen.
        return R.layout.activity_sale_return;
    }
}
