/*
 * Shows a form that edits a customer passed in the launching Intent or builds a new one, then
 * sends it to the server through RestService2. onCreate binds the views, fills them from the
 * Intent, and wires date pickers, three chained location pickers and two dropdowns whose options
 * are fetched with RxJava on an IO thread and delivered on the main thread. The county, street and
 * community pickers share the selectedCounty, selectedStreet and selectedCommunity fields: streets
 * need a chosen county, communities need a chosen street, and changing a parent clears its
 * children. Each picker can also add or delete entries on the server and then reloads its list.
 * Saving validates the input, copies every field onto the customer, submits an add or an update,
 * and returns the customer as the activity result on success.
 */
package com.evlalor.mims.mimsapp.activity.isp;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.evlalor.mims.mimsapp.BaseRequest;
import com.evlalor.mims.mimsapp.Model.SYST_DictCode_Detail;
import com.evlalor.mims.mimsapp.MyApplication;
import com.evlalor.mims.mimsapp.R;
import com.evlalor.mims.mimsapp.RestService2;
import com.evlalor.mims.mimsapp.bean.BaseBean;
import com.evlalor.mims.mimsapp.bean.CommunityListBean;
import com.evlalor.mims.mimsapp.bean.CountyListBean;
import com.evlalor.mims.mimsapp.bean.StreetListBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds one Customer for the whole life of the screen. Every network callback is observed on the
 * main thread, so callbacks write to views and to the selection fields directly, without locking.
 */
public class CustomerEditActivity extends AppCompatActivity {
    // UI组件声明
    private TextInputEditText etPhoneNumber, etCustomerName, etDistrict, etStreet, etCommunity;
    private TextInputEditText etFamilyMembers, etCustomerSource;
    /**
     * Its dropdown options come from the "Yys" dictionary loaded in setupOperatorType, but
     * saveCustomer stores whatever text is here, including typed text that is not one of those
     * options.
     */
    @androidx.annotation.Nullable
    private AutoCompleteTextView actvOperatorType;
    /**
     * Read as a yes/no flag. Only rb_contact_yes maps to "是"; any other state, including no button
     * checked (id -1), is saved as "否".
     */
    @androidx.annotation.Nullable
    private RadioGroup rgMustContact;
    /**
     * These date views are filled only by populateForm or showDatePickerDialog. saveCustomer
     * passes their text to CustomerDates.requestDate together with the date already stored on the
     * customer.
     */
    @androidx.annotation.Nullable
    private TextView tvLastContactDate, tvNextConnectDate;
    private TextInputEditText etContactLog;
    private TextInputEditText etPackageContract, etPackageContent;
    @androidx.annotation.Nullable
    private TextView tvPackageExpiryDate;
    private TextInputEditText etBroadband;
    @androidx.annotation.Nullable
    private TextView tvBroadbandExpiryDate;
    private TextInputEditText etFullFiber;
    @androidx.annotation.Nullable
    private TextView tvFullFiberExpiryDate;
    private TextInputEditText etSmartHome1, etSmartHome2, etOtherContract;
    @androidx.annotation.Nullable
    private TextView tvOtherContractExpiryDate;
    private TextInputEditText etPhoneBrand, etPhoneModel;
    /**
     * On save this must hold one of priceSegmentOptions. Empty text, or text that is not in that
     * list, blocks the save with an inline error.
     */
    @androidx.annotation.Nullable
    private AutoCompleteTextView actvPriceSegment;
    private TextInputEditText etRemarks;
    private Button btnSave;

    // 数据相关
    private Customer customer; // 当前编辑/添加的客户对象
    /**
     * Only the exact string "edit" selects edit mode. Null or any other value means add mode,
     * which decides how loadData gets the customer, which fields saveCustomer stamps, and which
     * endpoint submitCustomer calls.
     */
    private String action; // 操作类型，"edit" 表示编辑
    /**
     * Filled only when the price segment dictionary request succeeds. Until then it is empty, so
     * no price segment can pass validation and saving is blocked.
     */
    private List<String> priceSegmentOptions = new ArrayList<>();

    // 当前选中的区县、街道、小区
    County selectedCounty;
    /**
     * Selection state shared by the pickers, the add and delete handlers and saveCustomer. A
     * non-null selectedCounty is required before streets can load, and a non-null selectedStreet
     * before communities can load.
     */
    Street selectedStreet;
    Community selectedCommunity;

    // 日期格式
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * One calendar is shared by every date picker. Each dialog therefore opens on the last date
     * picked in any field, not on the date shown in the field it edits.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Assigned in onCreate after loadData and before the setup methods that send requests. All
     * network calls in this class assume it is already set.
     */
    @androidx.annotation.Nullable
    private RestService2 restService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: views must be bound before loadData fills them, and restService must
        // exist before setupOperatorType and setupPriceSegmentSpinner send their requests.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_edit);
        // 初始化UI
        initViews();
        // 加载数据
        loadData();
        // Built from the server URL and ticket that MyApplication holds at the moment this screen
        // is created.
        restService = new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket());
        // 设置日期选择器
        setupDatePickers();
        // These three only attach click listeners. The county, street and community lists are
        // fetched each time the user taps the field, not in advance.
        setupCountyPicker();
        setupStreetPicker();
        setupCommunityPicker();
        // 设置运营商类型下拉框
        setupOperatorType();
        // 设置价位段下拉框
        setupPriceSegmentSpinner();
        // 设置保存按钮
        setupSaveButton();

        setupCancelButton();
    }

    /**
     * Binds each form view by id. It must run before populateForm, which writes into these fields.
     */
    private void initViews() {
        // 基本信息
        etPhoneNumber = findViewById(R.id.et_phone_number);
        etCustomerName = findViewById(R.id.et_customer_name);
        etDistrict = findViewById(R.id.et_district);
        etStreet = findViewById(R.id.et_street);
        etCommunity = findViewById(R.id.et_community);
        etFamilyMembers = findViewById(R.id.et_family_members);
        etCustomerSource = findViewById(R.id.et_customer_source);

        // 呼叫信息
        actvOperatorType = findViewById(R.id.actv_operator_type);
        rgMustContact = findViewById(R.id.rg_must_contact);
        tvLastContactDate = findViewById(R.id.tv_last_contact_date);
        tvNextConnectDate = findViewById(R.id.tv_next_connect_date);
        etContactLog = findViewById(R.id.et_contact_log);

        // 套餐信息
        etPackageContract = findViewById(R.id.et_package_contract);
        etPackageContent = findViewById(R.id.et_package_content);
        tvPackageExpiryDate = findViewById(R.id.tv_package_expiry_date);
        etBroadband = findViewById(R.id.et_broadband);
        tvBroadbandExpiryDate = findViewById(R.id.tv_broadband_expiry_date);
        etFullFiber = findViewById(R.id.et_full_fiber);
        tvFullFiberExpiryDate = findViewById(R.id.tv_full_fiber_expiry_date);
        etSmartHome1 = findViewById(R.id.et_smart_home1);
        etSmartHome2 = findViewById(R.id.et_smart_home2);
        etOtherContract = findViewById(R.id.et_other_contract);
        tvOtherContractExpiryDate = findViewById(R.id.tv_other_contract_expiry_date);

        // 其他信息
        etPhoneBrand = findViewById(R.id.et_phone_brand);
        etPhoneModel = findViewById(R.id.et_phone_model);
        actvPriceSegment = findViewById(R.id.actv_price_segment);
        etRemarks = findViewById(R.id.et_remarks);
    }

    /**
     * Reads the "action" extra to choose between add and edit mode.
     */
    private void loadData() {
        // 获取操作类型和数据
        action = getIntent().getStringExtra("action");

        // In edit mode the customer is the serialized object in the "customer" extra. If that
        // extra is absent, customer stays null and populateForm is not called, so the form keeps
        // its layout defaults.
        if ("edit".equals(action)) {
            // 编辑模式，从Intent中获取客户数据
            customer = (Customer) getIntent().getSerializableExtra("customer");
            if (customer != null) {
                populateForm(customer);
            }
        } else {
            // 添加模式，创建新客户对象
            customer = new Customer();
        }
    }

    /**
     * Rebuilds the picker selections from the ids stored on the customer, then writes each field
     * into the form. District, street and community are stored as numeric id strings. An id that
     * does not parse leaves that level unselected, while its text field still shows the raw value.
     * Example: district "12" with county name "X" gives selectedCounty id 12 and shows "X";
     * district "abc" gives no selected county and shows "abc".
     */
    private void populateForm(Customer customer) {
        // Cleared first, so a customer without one of these ids never keeps a selection from an
        // earlier call.
        selectedCounty = null;
        selectedStreet = null;
        selectedCommunity = null;

        if (customer.getDistrict() != null) {
            try {
                selectedCounty = new County();
                // Integer.parseInt throws on text that is not a number, including an empty string.
                // The catch then discards the half-built county.
                selectedCounty.setId(Integer.parseInt(customer.getDistrict()));
                selectedCounty.setCountyName(customer.getCountyName());
            } catch (NumberFormatException ignored) {
                selectedCounty = null;
            }
        }
        if (customer.getStreet() != null) {
            try {
                selectedStreet = new Street();
                selectedStreet.setId(Integer.parseInt(customer.getStreet()));
                // Copies the parent id from the county built just above, or 0 when there is none.
                // Community lookups use only the street's own id, so they still work.
                selectedStreet.setCountyId(selectedCounty == null ? 0 : selectedCounty.getId());
                selectedStreet.setStreetName(customer.getStreetName());
            } catch (NumberFormatException ignored) {
                selectedStreet = null;
            }
        }
        if (customer.getCommunity() != null) {
            try {
                selectedCommunity = new Community();
                selectedCommunity.setId(Integer.parseInt(customer.getCommunity()));
                // Same parent rule one level down: the street id, or 0 when no street was parsed.
                selectedCommunity.setStreetId(selectedStreet == null ? 0 : selectedStreet.getId());
                selectedCommunity.setCommunityName(customer.getCommunityName());
            } catch (NumberFormatException ignored) {
                selectedCommunity = null;
            }
        }

        etPhoneNumber.setText(customer.getPhoneNumber());
        etCustomerName.setText(customer.getCustomerName());
        String countyName = customer.getCountyName();
        // Prefers the stored name. When the name is null or empty it falls back to the raw
        // district value, so the user still sees something.
        etDistrict.setText(countyName == null || countyName.isEmpty() ? customer.getDistrict() : countyName);
        String streetName = customer.getStreetName();
        etStreet.setText(streetName == null || streetName.isEmpty() ? customer.getStreet() : streetName);
        String communityName = customer.getCommunityName();
        etCommunity.setText(communityName == null || communityName.isEmpty() ? customer.getCommunity() : communityName);
        etFamilyMembers.setText(customer.getFamilyMembers());
        etCustomerSource.setText(customer.getCustomerSource());
        // Set before the operator adapter exists. setupOperatorType writes this value again once
        // its options arrive.
        actvOperatorType.setText(customer.getOperatorType());

        // 设置必须月呼单选按钮
        if ("是".equals(customer.getMustContactMonthly())) {
            rgMustContact.check(R.id.rb_contact_yes);
        } else {
            rgMustContact.check(R.id.rb_contact_no);
        }

        // Only a non-empty formatted date overwrites the view; otherwise the layout's own text
        // stays. saveCustomer later hands that text to requestDate.
        String lastContactText = CustomerDates.shortDate(customer.getLastContactDate());
        if (!lastContactText.isEmpty()) {
            tvLastContactDate.setText(lastContactText);
        }
        String nextConnectText = CustomerDates.shortDate(customer.getNextConnectDate());
        if (!nextConnectText.isEmpty()) {
            tvNextConnectDate.setText(nextConnectText);
        }
        etContactLog.setText(customer.getContactLog());

        // 套餐信息
        etPackageContract.setText(customer.getPackageContract());
        etPackageContent.setText(customer.getPackageContent());
        // Unlike the contact dates above, this checks the raw value for null. The view is then
        // overwritten with whatever shortDate returns, even an empty string.
        if (customer.getPackageExpiryDate() != null) {
            tvPackageExpiryDate.setText(CustomerDates.shortDate(customer.getPackageExpiryDate()));
        }
        etBroadband.setText(customer.getBroadband());
        if (customer.getBroadbandExpiryDate() != null) {
            tvBroadbandExpiryDate.setText(CustomerDates.shortDate(customer.getBroadbandExpiryDate()));
        }
        etFullFiber.setText(customer.getFullFiber());
        if (customer.getFullFiberExpiryDate() != null) {
            tvFullFiberExpiryDate.setText(CustomerDates.shortDate(customer.getFullFiberExpiryDate()));
        }
        etSmartHome1.setText(customer.getSmartHome1());
        etSmartHome2.setText(customer.getSmartHome2());
        etOtherContract.setText(customer.getOtherContract());
        if (customer.getOtherContractExpiryDate() != null) {
            tvOtherContractExpiryDate.setText(CustomerDates.shortDate(customer.getOtherContractExpiryDate()));
        }

        // 其他信息
        etPhoneBrand.setText(customer.getPhoneBrand());
        etPhoneModel.setText(customer.getPhoneModel());
        // Shows the stored price segment even if it is not in the loaded options. In that case
        // saveCustomer rejects it until the user picks a listed value.
        actvPriceSegment.setText(customer.getPriceSegment());
        etRemarks.setText(customer.getRemarks());
    }

    /**
     * Each date view opens the shared-calendar dialog and receives the picked day as yyyy-MM-dd
     * text.
     */
    private void setupDatePickers() {
        // 呼叫信息日期
        tvLastContactDate.setOnClickListener(v -> showDatePickerDialog(tvLastContactDate));
        tvNextConnectDate.setOnClickListener(v -> showDatePickerDialog(tvNextConnectDate));

        // 套餐信息日期
        tvPackageExpiryDate.setOnClickListener(v -> showDatePickerDialog(tvPackageExpiryDate));
        tvBroadbandExpiryDate.setOnClickListener(v -> showDatePickerDialog(tvBroadbandExpiryDate));
        tvFullFiberExpiryDate.setOnClickListener(v -> showDatePickerDialog(tvFullFiberExpiryDate));
        tvOtherContractExpiryDate.setOnClickListener(v -> showDatePickerDialog(tvOtherContractExpiryDate));
    }

    /**
     * Passing null means no preferred name. The picker then uses the current selection or the
     * field text to choose the checked row.
     */
    private void setupCountyPicker() {
        etDistrict.setOnClickListener(v -> loadCountiesAndShowPicker(null));
    }

    private void setupStreetPicker() {
        // Not focusable, so a tap arrives as a click that opens the picker instead of focusing the
        // field for typing. Community below is set up the same way.
        etStreet.setFocusable(false);
        etStreet.setClickable(true);
        etStreet.setOnClickListener(v -> loadStreetsAndShowPicker(null));
    }

    private void setupCommunityPicker() {
        etCommunity.setFocusable(false);
        etCommunity.setClickable(true);
        etCommunity.setOnClickListener(v -> loadCommunitiesAndShowPicker(null));
    }

    /**
     * Fetches all counties and opens the picker. A non-null preferredCountyName, passed after a
     * county is added, pre-checks that name. A transport error or any response whose code is not
     * 200 shows a toast, and no picker opens.
     */
    void loadCountiesAndShowPicker(@androidx.annotation.Nullable String preferredCountyName) {
        BaseRequest request = new BaseRequest();
        request.setKey("");
        restService.getService().getCountyList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CountyListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Prefers the exception's own message and falls back to the fixed text
                        // only when there is none. Every error handler in this class follows the
                        // same pattern.
                        String message = e != null && e.getMessage() != null ? e.getMessage() : "区县列表加载失败";
                        Toast.makeText(CustomerEditActivity.this, message, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(CountyListBean bean) {
                        // A code of 200 is the only success signal checked. For a null bean or any
                        // other code, the toast shows the server's msg when one is present.
                        if (bean == null || bean.getCode() != 200) {
                            String message = bean == null || bean.getMsg() == null ? "区县列表加载失败" : bean.getMsg();
                            Toast.makeText(CustomerEditActivity.this, message, Toast.LENGTH_LONG).show();
                            return;
                        }
                        // The list may be null. showCountyPicker treats that as empty and still
                        // opens the dialog, so the user can add a county.
                        showCountyPicker(bean.getData(), preferredCountyName);
                    }
                });
    }

    /**
     * Builds a single-choice dialog from the counties that have a non-blank name. countyItems and
     * countyNames are filled together, so a dialog position maps straight back to its County
     * object. The buttons select the checked county, open the add dialog, or ask to delete the
     * checked county.
     */
    private void showCountyPicker(@androidx.annotation.Nullable List<County> counties, @androidx.annotation.Nullable String preferredName) {
        List<County> countyItems = new ArrayList<>();
        List<String> countyNames = new ArrayList<>();
        if (counties != null) {
            for (County county : counties) {
                if (county != null && county.getCountyName() != null && !county.getCountyName().trim().isEmpty()) {
                    countyItems.add(county);
                    countyNames.add(county.getCountyName());
                }
            }
        }
        // The checked row is found in order. First comes the preferred name. Failing that comes
        // the selected county's id, but only when no preferred name was given. Last comes the
        // district field text. Example: names [A, B, C] with preferredName "B" gives 1; with no
        // preferred name and selectedCounty matching C by id it gives 2; with field text "D" it
        // stays -1 and no row is checked.
        int checked = -1;
        if (preferredName != null) {
            checked = countyNames.indexOf(preferredName);
        } else if (selectedCounty != null) {
            for (int i = 0; i < countyItems.size(); i++) {
                if (countyItems.get(i).getId() == selectedCounty.getId()) {
                    checked = i;
                    break;
                }
            }
        }
        if (checked < 0) {
            checked = countyNames.indexOf(etDistrict.getText().toString().trim());
        }
        // A one-element array lets the dialog lambdas change the index. It starts at the
        // pre-checked row, so pressing select without tapping the list picks that row.
        final int[] selectedIndex = new int[]{checked};
        new AlertDialog.Builder(this)
                .setTitle("选择区县")
                .setSingleChoiceItems(countyNames.toArray(new String[0]), checked, (dialog, which) -> selectedIndex[0] = which)
                .setPositiveButton("选择", (dialog, which) -> {
                    // Rejects -1, which means no row is checked, and any index outside the
                    // filtered list.
                    if (selectedIndex[0] >= 0 && selectedIndex[0] < countyItems.size()) {
                        County newSelection = countyItems.get(selectedIndex[0]);
                        // Street and community are cleared only when the county id actually
                        // changes. Reselecting the same county keeps them.
                        if (selectedCounty == null || selectedCounty.getId() != newSelection.getId()) {
                            clearStreetSelection();
                            clearCommunitySelection();
                        }
                        selectedCounty = newSelection;
                        // Shows the name, while saveCustomer uses the id from selectedCounty.
                        etDistrict.setText(selectedCounty.getCountyName());
                    } else {
                        Toast.makeText(this, "请先选择区县", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNeutralButton("添加", (dialog, which) -> showAddCountyDialog())
                .setNegativeButton("删除", (dialog, which) -> {
                    if (selectedIndex[0] >= 0 && selectedIndex[0] < countyItems.size()) {
                        // Deletion goes through a second confirmation dialog before any request is
                        // sent.
                        confirmDeleteCounty(countyItems.get(selectedIndex[0]));
                    } else {
                        Toast.makeText(this, "请先选择要删除的区县", Toast.LENGTH_SHORT).show();
                    }
                })
                .create()
                .show();
    }

    /**
     * The positive button gets a null listener here and is rewired in the show listener. That way
     * a blank name or a failed request keeps the dialog open. The dialog closes only after a 200
     * response, and then the county list reloads with the new name pre-checked.
     */
    private void showAddCountyDialog() {
        EditText input = new EditText(this);
        input.setHint("请输入区县名称");
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("添加区县")
                .setView(input)
                .setPositiveButton("添加", null)
                .setNegativeButton("取消", null)
                .create();
        // getButton is called inside the show listener because the dialog's buttons are only
        // available once it is shown. The custom click listener replaces the default one that
        // would close the dialog.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String name = input.getText().toString().trim();
            // The name is trimmed, so input made only of spaces counts as empty and shows an
            // inline error.
            if (name.isEmpty()) {
                input.setError("区县名称不能为空");
                return;
            }
            County county = new County();
            county.setCountyName(name);
            // The new County carries only its name; the server assigns its id.
            restService.getService().addCounty(county)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseBean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            String message = e != null && e.getMessage() != null ? e.getMessage() : "添加区县失败";
                            Toast.makeText(CustomerEditActivity.this, message, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onNext(BaseBean bean) {
                            if (bean == null || bean.getCode() != 200) {
                                String message = bean == null || bean.getMsg() == null ? "添加区县失败" : bean.getMsg();
                                Toast.makeText(CustomerEditActivity.this, message, Toast.LENGTH_LONG).show();
                                return;
                            }
                            dialog.dismiss();
                            // Reopens the picker from a fresh list. indexOf matches exactly, so
                            // the new row is pre-checked only if the returned list holds this
                            // exact trimmed name.
                            loadCountiesAndShowPicker(name);
                        }
                    });
        }));
        dialog.show();
    }

    /**
     * Asks for confirmation, then sends the whole County object to the delete endpoint. On success
     * it clears the form's county, and the street and community below it, if the deleted county
     * was the one in use. It then reopens the picker with a fresh list.
     */
    private void confirmDeleteCounty(County county) {
        new AlertDialog.Builder(this)
                .setTitle("删除区县")
                .setMessage("确定删除“" + county.getCountyName() + "”吗？")
                .setPositiveButton("删除", (dialog, which) -> restService.getService().deleteCounty(county)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseBean>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                String message = e != null && e.getMessage() != null ? e.getMessage() : "删除区县失败";
                                Toast.makeText(CustomerEditActivity.this, message, Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onNext(BaseBean bean) {
                                if (bean == null || bean.getCode() != 200) {
                                    String message = bean == null || bean.getMsg() == null ? "删除区县失败" : bean.getMsg();
                                    Toast.makeText(CustomerEditActivity.this, message, Toast.LENGTH_LONG).show();
                                    return;
                                }
                                // "In use" means the same id as selectedCounty. When no county
                                // object is selected, it means the same name as the district field
                                // text, which covers a form showing only a raw district value.
                                boolean removedSelectedCounty = selectedCounty != null && selectedCounty.getId() == county.getId();
                                boolean removedVisibleCountyName = selectedCounty == null && county.getCountyName().equals(etDistrict.getText().toString().trim());
                                if (removedSelectedCounty || removedVisibleCountyName) {
                                    selectedCounty = null;
                                    etDistrict.setText("");
                                    clearStreetSelection();
                                    clearCommunitySelection();
                                }
                                // Reloads with no preferred name, so the checked row follows the
                                // remaining selection or field text.
                                loadCountiesAndShowPicker(null);
                            }
                        }))
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Clears the object and the visible text together. saveCustomer then sees no selection and an
     * empty field, and stores an empty street id and a null name.
     */
    void clearStreetSelection() {
        selectedStreet = null;
        etStreet.setText("");
    }

    /**
     * Same pairing as clearStreetSelection, one level down.
     */
    void clearCommunitySelection() {
        selectedCommunity = null;
        etCommunity.setText("");
    }

    /**
     * Needs a selected county; without one it shows only a toast. The county id is captured before
     * the request so that a late response can be checked against it.
     */
    void loadStreetsAndShowPicker(@androidx.annotation.Nullable String preferredStreetName) {
        if (selectedCounty == null) {
            Toast.makeText(this, "请先选择区县", Toast.LENGTH_SHORT).show();
            return;
        }
        int requestedCountyId = selectedCounty.getId();
        StreetRequest request = new StreetRequest();
        request.setCountyId(requestedCountyId);
        restService.getService().getStreetList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StreetListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e != null && e.getMessage() != null ? e.getMessage() : "街道列表加载失败";
                        Toast.makeText(CustomerEditActivity.this, message, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(StreetListBean bean) {
                        if (bean == null || bean.getCode() != 200) {
                            String message = bean == null || bean.getMsg() == null ? "街道列表加载失败" : bean.getMsg();
                            Toast.makeText(CustomerEditActivity.this, message, Toast.LENGTH_LONG).show();
                            return;
                        }
                        // Drops the response if the county was cleared or changed while the
                        // request was running, so one county's streets are never offered under
                        // another.
                        if (selectedCounty == null || selectedCounty.getId() != requestedCountyId) {
                            return;
                        }
                        showStreetPicker(bean.getData(), preferredStreetName);
                    }
                });
    }

    /**
     * Filters and aligns items the same way as showCountyPicker, with one difference: the id match
     * is also tried when a preferred name is given but not found, before falling back to the
     * street field text.
     */
    private void showStreetPicker(@androidx.annotation.Nullable List<Street> streets, @androidx.annotation.Nullable String preferredName) {
        List<Street> streetItems = new ArrayList<>();
        List<String> streetNames = new ArrayList<>();
        if (streets != null) {
            for (Street street : streets) {
                if (street != null && street.getStreetName() != null && !street.getStreetName().trim().isEmpty()) {
                    streetItems.add(street);
                    streetNames.add(street.getStreetName());
                }
            }
        }
        // Example: preferredName "N" not in the list with selectedStreet id 7 at position 3 gives
        // 3. Without selectedStreet, the field text is tried next.
        int checked = preferredName == null ? -1 : streetNames.indexOf(preferredName);
        if (checked < 0 && selectedStreet != null) {
            for (int i = 0; i < streetItems.size(); i++) {
                if (streetItems.get(i).getId() == selectedStreet.getId()) {
                    checked = i;
                    break;
                }
            }
        }
        if (checked < 0) {
            checked = streetNames.indexOf(etStreet.getText().toString().trim());
        }
        final int[] selectedIndex = new int[]{checked};
        new AlertDialog.Builder(this)
                .setTitle("选择街道")
                .setSingleChoiceItems(streetNames.toArray(new String[0]), checked, (dialog, which) -> selectedIndex[0] = which)
                .setPositiveButton("选择", (dialog, which) -> {
                    if (selectedIndex[0] >= 0 && selectedIndex[0] < streetItems.size()) {
                        Street newSelection = streetItems.get(selectedIndex[0]);
                        // A street change clears only the community; the county is untouched.
                        if (selectedStreet == null || selectedStreet.getId() != newSelection.getId()) {
                            clearCommunitySelection();
                        }
                        selectedStreet = newSelection;
                        etStreet.setText(selectedStreet.getStreetName());
                    } else {
                        Toast.makeText(this, "请先选择街道", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNeutralButton("添加", (dialog, which) -> showAddStreetDialog())
                .setNegativeButton("删除", (dialog, which) -> {
                    if (selectedIndex[0] >= 0 && selectedIndex[0] < streetItems.size()) {
                        confirmDeleteStreet(streetItems.get(selectedIndex[0]));
                    } else {
                        Toast.makeText(this, "请先选择要删除的街道", Toast.LENGTH_SHORT).show();
                    }
                })
                .show();
    }

    /**
     * Uses the same keep-open pattern as the county add dialog. The new street is tied to the
     * county selected at the moment the add button is pressed.
     */
    private void showAddStreetDialog() {
        EditText input = new EditText(this);
        input.setHint("请输入街道名称");
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("添加街道")
                .setView(input)
                .setPositiveButton("添加", null)
                .setNegativeButton("取消", null)
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String name = input.getText().toString().trim();
            if (name.isEmpty()) {
                input.setError("街道名称不能为空");
                return;
            }
            Street street = new Street();
            // The parent link sent to the server is the county id, not its name.
            street.setCountyId(selectedCounty.getId());
            street.setStreetName(name);
            restService.getService().addStreet(street)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseBean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            String message = e != null && e.getMessage() != null ? e.getMessage() : "添加街道失败";
                            Toast.makeText(CustomerEditActivity.this, message, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onNext(BaseBean bean) {
                            if (bean == null || bean.getCode() != 200) {
                                String message = bean == null || bean.getMsg() == null ? "添加街道失败" : bean.getMsg();
                                Toast.makeText(CustomerEditActivity.this, message, Toast.LENGTH_LONG).show();
                                return;
                            }
                            dialog.dismiss();
                            // Reloads streets for the current county with the new name preferred.
                            // If the county changed in the meantime, the staleness check in
                            // loadStreetsAndShowPicker still applies.
                            loadStreetsAndShowPicker(name);
                        }
                    });
        }));
        dialog.show();
    }

    /**
     * After a confirmed and successful delete, clears the street and its community if that street
     * was in use, keeps the county, and reloads the streets for that county.
     */
    private void confirmDeleteStreet(Street street) {
        new AlertDialog.Builder(this)
                .setTitle("删除街道")
                .setMessage("确定删除“" + street.getStreetName() + "”吗？")
                .setPositiveButton("删除", (dialog, which) -> restService.getService().deleteStreet(street)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseBean>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                String message = e != null && e.getMessage() != null ? e.getMessage() : "删除街道失败";
                                Toast.makeText(CustomerEditActivity.this, message, Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onNext(BaseBean bean) {
                                if (bean == null || bean.getCode() != 200) {
                                    String message = bean == null || bean.getMsg() == null ? "删除街道失败" : bean.getMsg();
                                    Toast.makeText(CustomerEditActivity.this, message, Toast.LENGTH_LONG).show();
                                    return;
                                }
                                boolean removedSelectedStreet = selectedStreet != null && selectedStreet.getId() == street.getId();
                                // The name comparison applies only when no street object is
                                // selected, matching the rule used for counties.
                                boolean removedVisibleStreetName = selectedStreet == null && street.getStreetName().equals(etStreet.getText().toString().trim());
                                if (removedSelectedStreet || removedVisibleStreetName) {
                                    clearStreetSelection();
                                    clearCommunitySelection();
                                }
                                loadStreetsAndShowPicker(null);
                            }
                        }))
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Mirrors the street loader one level down: it needs a selected street, captures its id, and
     * discards a response if the street changed while the request was running.
     */
    void loadCommunitiesAndShowPicker(@androidx.annotation.Nullable String preferredCommunityName) {
        if (selectedStreet == null) {
            Toast.makeText(this, "请先选择街道", Toast.LENGTH_SHORT).show();
            return;
        }
        int requestedStreetId = selectedStreet.getId();
        CommunityRequest request = new CommunityRequest();
        request.setStreetId(requestedStreetId);
        restService.getService().getCommunityList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommunityListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e != null && e.getMessage() != null ? e.getMessage() : "小区列表加载失败";
                        Toast.makeText(CustomerEditActivity.this, message, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(CommunityListBean bean) {
                        if (bean == null || bean.getCode() != 200) {
                            String message = bean == null || bean.getMsg() == null ? "小区列表加载失败" : bean.getMsg();
                            Toast.makeText(CustomerEditActivity.this, message, Toast.LENGTH_LONG).show();
                            return;
                        }
                        // A stale response is ignored silently, with no toast.
                        if (selectedStreet == null || selectedStreet.getId() != requestedStreetId) {
                            return;
                        }
                        showCommunityPicker(bean.getData(), preferredCommunityName);
                    }
                });
    }

    /**
     * Same filtering and checked-row rules as showStreetPicker. Community is the last level, so
     * choosing one clears nothing else.
     */
    private void showCommunityPicker(@androidx.annotation.Nullable List<Community> communities, @androidx.annotation.Nullable String preferredName) {
        List<Community> communityItems = new ArrayList<>();
        List<String> communityNames = new ArrayList<>();
        if (communities != null) {
            for (Community community : communities) {
                if (community != null && community.getCommunityName() != null && !community.getCommunityName().trim().isEmpty()) {
                    communityItems.add(community);
                    communityNames.add(community.getCommunityName());
                }
            }
        }
        int checked = preferredName == null ? -1 : communityNames.indexOf(preferredName);
        if (checked < 0 && selectedCommunity != null) {
            for (int i = 0; i < communityItems.size(); i++) {
                if (communityItems.get(i).getId() == selectedCommunity.getId()) {
                    checked = i;
                    break;
                }
            }
        }
        if (checked < 0) {
            checked = communityNames.indexOf(etCommunity.getText().toString().trim());
        }
        final int[] selectedIndex = new int[]{checked};
        new AlertDialog.Builder(this)
                .setTitle("选择小区")
                .setSingleChoiceItems(communityNames.toArray(new String[0]), checked, (dialog, which) -> selectedIndex[0] = which)
                .setPositiveButton("选择", (dialog, which) -> {
                    if (selectedIndex[0] >= 0 && selectedIndex[0] < communityItems.size()) {
                        selectedCommunity = communityItems.get(selectedIndex[0]);
                        // Shows the community's name; the id is written to the customer on save.
                        etCommunity.setText(selectedCommunity.getCommunityName());
                    } else {
                        Toast.makeText(this, "请先选择小区", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNeutralButton("添加", (dialog, which) -> showAddCommunityDialog())
                .setNegativeButton("删除", (dialog, which) -> {
                    if (selectedIndex[0] >= 0 && selectedIndex[0] < communityItems.size()) {
                        confirmDeleteCommunity(communityItems.get(selectedIndex[0]));
                    } else {
                        Toast.makeText(this, "请先选择要删除的小区", Toast.LENGTH_SHORT).show();
                    }
                })
                .show();
    }

    /**
     * Uses the same keep-open pattern as the other add dialogs. The new community belongs to the
     * street selected when the add button is pressed, and after a 200 response the list reloads
     * with the new name preferred.
     */
    private void showAddCommunityDialog() {
        EditText input = new EditText(this);
        input.setHint("请输入小区名称");
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("添加小区")
                .setView(input)
                .setPositiveButton("添加", null)
                .setNegativeButton("取消", null)
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String name = input.getText().toString().trim();
            if (name.isEmpty()) {
                input.setError("小区名称不能为空");
                return;
            }
            Community community = new Community();
            // The parent link sent to the server is the street id.
            community.setStreetId(selectedStreet.getId());
            community.setCommunityName(name);
            restService.getService().addCommunity(community)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseBean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            String message = e != null && e.getMessage() != null ? e.getMessage() : "添加小区失败";
                            Toast.makeText(CustomerEditActivity.this, message, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onNext(BaseBean bean) {
                            if (bean == null || bean.getCode() != 200) {
                                String message = bean == null || bean.getMsg() == null ? "添加小区失败" : bean.getMsg();
                                Toast.makeText(CustomerEditActivity.this, message, Toast.LENGTH_LONG).show();
                                return;
                            }
                            dialog.dismiss();
                            loadCommunitiesAndShowPicker(name);
                        }
                    });
        }));
        dialog.show();
    }

    /**
     * After a confirmed and successful delete, clears only the community if it was in use; the
     * street and county stay. It then reloads the communities for the current street.
     */
    private void confirmDeleteCommunity(Community community) {
        new AlertDialog.Builder(this)
                .setTitle("删除小区")
                .setMessage("确定删除“" + community.getCommunityName() + "”吗？")
                .setPositiveButton("删除", (dialog, which) -> restService.getService().deleteCommunity(community)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseBean>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                String message = e != null && e.getMessage() != null ? e.getMessage() : "删除小区失败";
                                Toast.makeText(CustomerEditActivity.this, message, Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onNext(BaseBean bean) {
                                if (bean == null || bean.getCode() != 200) {
                                    String message = bean == null || bean.getMsg() == null ? "删除小区失败" : bean.getMsg();
                                    Toast.makeText(CustomerEditActivity.this, message, Toast.LENGTH_LONG).show();
                                    return;
                                }
                                boolean removedSelectedCommunity = selectedCommunity != null && selectedCommunity.getId() == community.getId();
                                boolean removedVisibleCommunityName = selectedCommunity == null && community.getCommunityName().equals(etCommunity.getText().toString().trim());
                                if (removedSelectedCommunity || removedVisibleCommunityName) {
                                    clearCommunitySelection();
                                }
                                loadCommunitiesAndShowPicker(null);
                            }
                        }))
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Opens on the shared calendar's date. On confirmation it moves that calendar to the picked
     * day and writes the day to the given view. Months are zero-based in both DatePickerDialog and
     * Calendar.set, so no adjustment is needed: the fifth day of the third month arrives as month
     * 2 and is written as text ending in -03-05.
     */
    private void showDatePickerDialog(TextView textView) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                this,
                (view, year, month, dayOfMonth) -> {
                    calendar.set(year, month, dayOfMonth);
                    // Formats with the class-wide yyyy-MM-dd pattern, the text that saveCustomer
                    // later passes to requestDate.
                    textView.setText(dateFormat.format(calendar.getTime()));
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.show();
    }

    /**
     * With a threshold of 0 and the click listener, the dropdown opens on a tap without any
     * typing. Options are the names from the "Yys" dictionary, skipping entries that are null or
     * have a null name.
     */
    private void setupOperatorType() {
        actvOperatorType.setThreshold(0);
        actvOperatorType.setOnClickListener(v -> actvOperatorType.showDropDown());
        restService.getService().getDictCodeList(MyApplication.getBaseName(), "Yys", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<java.util.List<SYST_DictCode_Detail>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e != null && e.getMessage() != null ? e.getMessage() : "运营商加载失败";
                        Toast.makeText(CustomerEditActivity.this, message, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(java.util.List<SYST_DictCode_Detail> operators) {
                        // A null list shows a toast, and the field keeps working as free text with
                        // no options.
                        if (operators == null) {
                            Toast.makeText(CustomerEditActivity.this, "运营商数据为空", Toast.LENGTH_LONG).show();
                            return;
                        }
                        java.util.List<String> operatorNames = new java.util.ArrayList<>();
                        for (SYST_DictCode_Detail operator : operators) {
                            if (operator != null && operator.getDetailName() != null) {
                                operatorNames.add(operator.getDetailName());
                            }
                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(CustomerEditActivity.this, android.R.layout.simple_dropdown_item_1line, operatorNames);
                        actvOperatorType.setAdapter(adapter);
                        if (customer != null) {
                            // Writes the stored operator type again with filtering off, so the
                            // text is restored without popping up the newly attached list.
                            actvOperatorType.setText(customer.getOperatorType(), false);
                        }
                    }
                });
    }

    /**
     * Loads the "yysPrice" dictionary, drops null entries and sorts the rest by detail id in
     * ascending order. The names become both the dropdown's options and priceSegmentOptions, which
     * saveCustomer checks against. Example: entries with ids 3, 1 and 2 are listed in the order 1,
     * 2, 3.
     */
    private void setupPriceSegmentSpinner() {
        actvPriceSegment.setThreshold(0);
        actvPriceSegment.setOnClickListener(v -> actvPriceSegment.showDropDown());
        // Picking a row clears the error that a failed save may have left on this field.
        actvPriceSegment.setOnItemClickListener((parent, view, position, id) -> actvPriceSegment.setError(null));
        restService.getService().getDictCodeList(MyApplication.getBaseName(), "yysPrice", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<java.util.List<SYST_DictCode_Detail>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String message = e != null && e.getMessage() != null ? e.getMessage() : "价位段加载失败";
                        Toast.makeText(CustomerEditActivity.this, message, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(java.util.List<SYST_DictCode_Detail> priceSegments) {
                        if (priceSegments == null) {
                            Toast.makeText(CustomerEditActivity.this, "价位段数据为空", Toast.LENGTH_LONG).show();
                            return;
                        }
                        List<SYST_DictCode_Detail> sortedPriceSegments = new ArrayList<>();
                        for (SYST_DictCode_Detail priceSegment : priceSegments) {
                            if (priceSegment != null) {
                                sortedPriceSegments.add(priceSegment);
                            }
                        }
                        // Sorting happens on the filtered copy, after null entries are removed, so
                        // the comparator never sees a null element.
                        sortedPriceSegments.sort(Comparator.comparingInt(SYST_DictCode_Detail::getDetailID));

                        List<String> priceSegmentNames = new ArrayList<>();
                        for (SYST_DictCode_Detail priceSegment : sortedPriceSegments) {
                            priceSegmentNames.add(priceSegment.getDetailName());
                        }
                        // Clears before adding, so the options always equal the latest response
                        // and never gather duplicates.
                        priceSegmentOptions.clear();
                        priceSegmentOptions.addAll(priceSegmentNames);
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(CustomerEditActivity.this, android.R.layout.simple_dropdown_item_1line, priceSegmentNames);
                        actvPriceSegment.setAdapter(adapter);
                    }
                });
    }

    /**
     * The save button is bound here, not in initViews. submitCustomer relies on btnSave to disable
     * and re-enable it.
     */
    private void setupSaveButton() {
        btnSave = findViewById(R.id.btn_save);
        btnSave.setOnClickListener(v -> saveCustomer());
    }

    private void setupCancelButton() {
        Button btnCancel = findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(v -> {
            ExitPrompt();
        });
    }

    /**
     * Asks before closing. Confirming finishes the screen without calling setResult, so the caller
     * gets a cancelled result and any unsaved edits are dropped.
     */
    public void ExitPrompt() {
        AlertDialog.Builder mdialog = new AlertDialog.Builder(this);
        mdialog.setTitle("系统提示");
        mdialog.setMessage("确认退出吗？");
        mdialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        mdialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        mdialog.create().show();
    }

    /**
     * Validates in order: phone, name, price segment, then dates. It stops at the first failure
     * with an inline error or a toast, so the customer object changes only when every check
     * passes. It then copies each field onto the shared customer, stamps timestamps and calls
     * submitCustomer.
     */
    private void saveCustomer() {
        String phoneNumber = etPhoneNumber.getText().toString().trim();
        if (phoneNumber.isEmpty()) {
            etPhoneNumber.setError("手机号不能为空");
            return;
        }
        // Only the length is checked: the trimmed text must be exactly 11 characters, digits or
        // not. A 10-character entry fails; any 11-character text passes.
        if (phoneNumber.length() != 11) {
            etPhoneNumber.setError("请输入11位手机号码");
            return;
        }

        String customerName = etCustomerName.getText().toString().trim();
        if (customerName.isEmpty()) {
            etCustomerName.setError("姓名不能为空");
            etCustomerName.requestFocus();
            return;
        }

        String priceSegment = actvPriceSegment.getText().toString().trim();
        if (priceSegment.isEmpty()) {
            actvPriceSegment.setError("价位段为必选项");
            actvPriceSegment.requestFocus();
            return;
        }
        // An exact, case-sensitive match against the loaded options after trimming. If the
        // dictionary never loaded, the list is empty and every value fails.
        if (!priceSegmentOptions.contains(priceSegment)) {
            actvPriceSegment.setError("请从列表中选择有效价位段");
            actvPriceSegment.requestFocus();
            return;
        }

        String lastContactDate;
        String nextConnectDate;
        String packageExpiryDate;
        String broadbandExpiryDate;
        String fullFiberExpiryDate;
        String otherContractExpiryDate;
        // All six dates are converted before any setter runs, so one bad date leaves the customer
        // unchanged. Each call also receives the value already stored on the customer, and a
        // ParseException from any of them aborts the save with a single toast.
        try {
            lastContactDate = CustomerDates.requestDate(tvLastContactDate.getText().toString(), customer.getLastContactDate());
            nextConnectDate = CustomerDates.requestDate(tvNextConnectDate.getText().toString(), customer.getNextConnectDate());
            packageExpiryDate = CustomerDates.requestDate(tvPackageExpiryDate.getText().toString(), customer.getPackageExpiryDate());
            broadbandExpiryDate = CustomerDates.requestDate(tvBroadbandExpiryDate.getText().toString(), customer.getBroadbandExpiryDate());
            fullFiberExpiryDate = CustomerDates.requestDate(tvFullFiberExpiryDate.getText().toString(), customer.getFullFiberExpiryDate());
            otherContractExpiryDate = CustomerDates.requestDate(tvOtherContractExpiryDate.getText().toString(), customer.getOtherContractExpiryDate());
        } catch (ParseException e) {
            Toast.makeText(this, "日期无效，请重新选择", Toast.LENGTH_LONG).show();
            return;
        }

        customer.setPhoneNumber(phoneNumber);
        customer.setCustomerName(customerName);
        // A selected object wins and stores its id as text plus its name. With no selection and an
        // empty field, the id becomes "" and the name null. With no selection but text still
        // shown, as when populateForm could not parse the stored id, the customer's existing
        // values are left as they were. Street and community follow the same rule.
        if (selectedCounty != null) {
            customer.setDistrict(String.valueOf(selectedCounty.getId()));
            customer.setCountyName(selectedCounty.getCountyName());
        } else if (etDistrict.getText().toString().trim().isEmpty()) {
            customer.setDistrict("");
            customer.setCountyName(null);
        }
        if (selectedStreet != null) {
            customer.setStreet(String.valueOf(selectedStreet.getId()));
            customer.setStreetName(selectedStreet.getStreetName());
        } else if (etStreet.getText().toString().trim().isEmpty()) {
            customer.setStreet("");
            customer.setStreetName(null);
        }
        if (selectedCommunity != null) {
            customer.setCommunity(String.valueOf(selectedCommunity.getId()));
            customer.setCommunityName(selectedCommunity.getCommunityName());
        } else if (etCommunity.getText().toString().trim().isEmpty()) {
            customer.setCommunity("");
            customer.setCommunityName(null);
        }
        customer.setFamilyMembers(etFamilyMembers.getText().toString().trim());
        customer.setCustomerSource(etCustomerSource.getText().toString().trim());
        // Saved exactly as typed; it is not checked against the dictionary names.
        customer.setOperatorType(actvOperatorType.getText().toString().trim());

        int selectedRadioButtonId = rgMustContact.getCheckedRadioButtonId();
        customer.setMustContactMonthly(selectedRadioButtonId == R.id.rb_contact_yes ? "是" : "否");

        customer.setLastContactDate(lastContactDate);
        customer.setNextConnectDate(nextConnectDate);

        customer.setContactLog(etContactLog.getText().toString().trim());

        customer.setPackageContract(etPackageContract.getText().toString().trim());
        customer.setPackageContent(etPackageContent.getText().toString().trim());
        customer.setPackageExpiryDate(packageExpiryDate);
        customer.setBroadband(etBroadband.getText().toString().trim());
        customer.setBroadbandExpiryDate(broadbandExpiryDate);
        customer.setFullFiber(etFullFiber.getText().toString().trim());
        customer.setFullFiberExpiryDate(fullFiberExpiryDate);
        customer.setSmartHome1(etSmartHome1.getText().toString().trim());
        customer.setSmartHome2(etSmartHome2.getText().toString().trim());
        customer.setOtherContract(etOtherContract.getText().toString().trim());
        customer.setOtherContractExpiryDate(otherContractExpiryDate);

        customer.setPhoneBrand(etPhoneBrand.getText().toString().trim());
        customer.setPhoneModel(etPhoneModel.getText().toString().trim());
        // Uses the trimmed value that already passed the option check above.
        customer.setPriceSegment(priceSegment);
        customer.setRemarks(etRemarks.getText().toString().trim());

        // This pattern includes the time of day, unlike the yyyy-MM-dd pattern the pickers use.
        // The same string stamps the modification and, for new customers, the creation and
        // registration.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String currentTime = sdf.format(new Date());
        customer.setModifiedDate(currentTime);

        // Creation, registration and operator fields are set only in add mode, so an edit never
        // overwrites the values that came with the customer.
        if (!"edit".equals(action)) {
            customer.setCreatedDate(currentTime);
            customer.setRegistrationDate(currentTime);
            customer.setRegistrationDept(MyApplication.getDeptID());
            customer.setOperatorEmployee(MyApplication.getUserId_2());
            customer.setOperatorName(MyApplication.getUserName());
        }

        submitCustomer();
    }

    /**
     * Chooses update or add from the action flag. The save button is disabled while the request
     * runs, which blocks a second submit, and it is re-enabled on any failure.
     */
    private void submitCustomer() {
        Observable<BaseBean> saveObservable = "edit".equals(action)
                ? restService.getService().updateCustomer(customer)
                : restService.getService().addCustomer(customer);
        btnSave.setEnabled(false);
        saveObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        btnSave.setEnabled(true);
                        String message = e != null && e.getMessage() != null ? e.getMessage() : "保存客户失败";
                        Toast.makeText(CustomerEditActivity.this, message, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // Failure leaves the activity open with the customer already changed by
                        // saveCustomer, so a retry sends the current form values again.
                        if (bean == null || bean.getCode() != 200) {
                            btnSave.setEnabled(true);
                            String message = bean == null || bean.getMsg() == null ? "保存客户失败" : bean.getMsg();
                            Toast.makeText(CustomerEditActivity.this, message, Toast.LENGTH_LONG).show();
                            return;
                        }
                        Intent intent = new Intent();
                        // On code 200 the customer goes back to the caller under the same
                        // "customer" key that edit mode reads, together with RESULT_OK, and the
                        // screen closes.
                        intent.putExtra("customer", customer);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }
}
