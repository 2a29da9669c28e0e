/*
 * Drives the repair-shop and operator screens end to end under Robolectric: each test signs in or
 * opens a screen through Shop helpers, then checks both what the screens show and the rows that
 * StandIn.server() holds. The push test builds the service from the start intent that login
 * records. It wakes the service's private polling thread by reflection through poll, and in a
 * finally block puts back the engineer it changed on a bill. The quote and take-in tests enter a
 * bill through the same scan screen, one by typed code and one by a generated camera frame, and
 * take values from child screens that Shop.answer returns to the caller. The customer test adds
 * areas through nested dialogs, saves, and then reopens the saved row for editing. The helpers at
 * the bottom turn list rows, adapters and notifications into plain strings or maps for comparison.
 */
package com.evlalor.mims.mimsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evlalor.mims.mimsapp.Model.SYST_Employee;
import com.evlalor.mims.mimsapp.activity.isp.Customer;
import com.evlalor.mims.mimsapp.activity.isp.CustomerEditActivity;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** Repair notifications, quote and take-in, and operator customer records. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {

    // A client id whose address holds "wzchenlijin" starts the push service; every 30 s it raises a
    // notification for each bill newly assigned to the logged-in engineer; tapping one opens that bill
    @Test
    public void theEngineerIsNotifiedOfEachNewRepairBillAndOpensIt() throws Exception {
        // Both values are set before login, so the screens reached after sign-in already see this
        // client id and base name.
        MyApplication.setDZClientID("wzchenlijin");
        MyApplication.setBaseName("mims_demo");
        Activity login = Shop.open(LoginActivity.class);
        Shop.type(login, R.id.userName, "zhangsan");
        Shop.type(login, R.id.password, "123");
        Shop.click(login, R.id.signin_button);
        Shop.follow(); // MainActivity
        // The shadow application records the start request instead of running the service, so the
        // test takes that intent and builds the service itself; create() runs its onCreate.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PushSmsService.class.getName(), started.getComponent().getClassName());
        PushSmsService push = Robolectric.buildService(PushSmsService.class, started).create().get();
        ShadowNotificationManager shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));
        // The bill's row is fetched before any polling so the test can reassign it later by
        // writing into the returned map.
        Map<String, Object> lisis = bill("WX0003");
        try {
            poll(push, () -> shown.size() == 2); // WX0001 and WX0002 are zhangsan's
            assertEquals(List.of("苹果 iPhone 13 屏幕碎裂", "华为 Mate 40 不能充电"), texts(shown));
            lisis.put("sWxEnginer", "zhangsan"); // the office hands him WX0003
            // After the handover, the next wake-up must raise exactly one more notification, for a
            // total of three.
            poll(push, () -> shown.size() == 3);
            poll(push, () -> false); // a poll with nothing new raises nothing
            assertEquals(3, shown.size());
            // ShadowNotificationManager looks notifications up by id, so id 3 is the one raised
            // for the handed-over bill.
            Notification last = shown.getNotification(3);
            // posted with no channel: Android 8 and later show it only to an app that targets an SDK below 26
            assertTrue(RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.O);
            assertEquals("手机维修通知", shadowOf(last).getContentTitle().toString());
            assertEquals("小米 12 进水不开机", shadowOf(last).getContentText().toString());
            // Sending the content PendingIntent does what a tap on the notification would do.
            last.contentIntent.send();
            Activity opened = Shop.follow();
            assertEquals(KFNotifyActivity.class, opened.getClass());
            String rows = rows(opened.findViewById(R.id.listView));
            // The row text pairs each label with its value on separate lines, as rows() joins
            // them.
            assertTrue(rows, rows.contains("单号\nWX0003\n接单人\n李四\n手机型号\n小米 12\n手机颜色\n紫色\n手机串号\n869200000000503"));
            assertTrue(rows, rows.contains("故障描述\n进水不开机"));
            Shop.click(opened, R.id.btnOK);
            assertTrue(opened.isFinishing());
        } finally {
            // The bill's engineer is put back to what it was before the test took it over.
            lisis.put("sWxEnginer", "lisi");
            // The service's private flag is set to false by reflection, and then its thread is
            // woken once more.
            Field flag = PushSmsService.class.getDeclaredField("flag");
            flag.setAccessible(true);
            flag.set(push, false);
            // With a condition that is already true, poll only interrupts the thread: the loop
            // checks done before its first settle, so zero settles run.
            poll(push, () -> true);
        }
    }

    // Type a serial code (after an empty and an unknown one; a scanner's Enter opens the quote once),
    // quote two repair items, a station, an engineer and a price; the quote is stored on the bill and
    // the screen closes
    @Test
    public void aQuoteWithTwoRepairItemsIsStoredOnTheBill() throws Exception {
        Shop.home("mims_demo", "admin", "123");
        KFQuotePriceActivity scan = Shop.open(KFQuotePriceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KFQuotePriceActivity.class).putExtra("KINDTYPE", "PrePrice"));
        // A code of a single space is refused in the same way as an empty one.
        search(scan, " ");
        assertEquals("请输入串号或单号!", Shop.toast());
        search(scan, "WX9999");
        assertEquals("未找到此单据!", Shop.toast());
        // An unknown code stays in the field and opens no screen.
        assertEquals("WX9999", Shop.text(scan, R.id.et_Code));
        assertNull(Shop.started());
        Shop.type(scan, R.id.et_Code, "356789100000504"); // a scanner that ends with a hardware Enter
        // Both the down and the up events are dispatched, as a hardware Enter key sends them; the
        // check after follow() proves that only one quote screen was started from the pair.
        scan.findViewById(R.id.et_Code).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        scan.findViewById(R.id.et_Code).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Shop.settle();
        Activity quote = Shop.follow();
        assertNull(Shop.started()); // opened once
        assertEquals(KFQuotePrice2Activity.class, quote.getClass());
        assertTrue(rows(quote.findViewById(R.id.lv_BillInfo)).contains("单号\nWX0004\n型号\n苹果 iPhone 12"));

        Shop.click(quote, R.id.btnSubmit);
        assertEquals("请选择维修项目!", Shop.toast());
        Shop.click(quote, R.id.tv_Charge);
        Activity items = Shop.follow();
        ListView subjects = items.findViewById(R.id.lv_Subject);
        assertEquals(5, subjects.getAdapter().getCount());
        Shop.tapRow(subjects, 0); // 换屏
        Shop.tapRow(subjects, 1); // 换电池
        Shop.click(items, R.id.tv_Right);
        Shop.answer(quote, items);
        assertEquals("换屏 换电池", Shop.text(quote, R.id.tv_Charge));

        Shop.click(quote, R.id.tv_WXZName);
        Activity stations = Shop.follow();
        ListView list = stations.findViewById(R.id.listView);
        // Index 0 is the empty header, so index 3 is the third station.
        assertEquals(3 + 2, list.getAdapter().getCount()); // three stations between the empty header and footer
        Shop.tapRow(list, 3);
        Shop.answer(quote, stations);
        assertEquals("本店维修部", Shop.text(quote, R.id.tv_WXZName));

        assertEquals("管理员", Shop.text(quote, R.id.tv_EmplName));
        Shop.click(quote, R.id.tv_EmplName);
        Activity employees = Shop.follow();
        ListView people = employees.findViewById(R.id.lv_Employee);
        // The employee is found by EmplID rather than by a fixed index, so the test does not
        // depend on the order of the list.
        for (int i = 0; i < people.getAdapter().getCount(); i++) {
            if ("lisi".equals(((SYST_Employee) people.getAdapter().getItem(i)).EmplID)) {
                Shop.tapRow(people, i);
            }
        }
        Shop.answer(quote, employees);
        assertEquals("李四", Shop.text(quote, R.id.tv_EmplName));

        Shop.type(quote, R.id.et_PrePrice, "450");
        Shop.click(quote, R.id.btnSubmit);
        // Submitting asks for confirmation first; the positive button confirms the save.
        Shop.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("保存成功", Shop.toast());
        Map<String, Object> bill = bill("WX0004");
        assertEquals("换屏 换电池", bill.get("sWxList"));
        assertEquals("本店维修部", bill.get("sWxStation"));
        assertEquals("lisi", bill.get("sWxEnginer"));
        assertEquals("450", bill.get("prePrice"));
        // The screen closes only after a delay, so the main looper is advanced three seconds
        // before finishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(quote.isFinishing());
    }

    // The scanned bill number opens the take-in; two parts are ordered (after no part and a zero
    // quantity, which are refused)
    @Test
    public void aTakeInOrdersTwoPartsForTheScannedBill() throws Exception {
        Shop.home("mims_demo", "zhangsan", "123");
        KFQuotePriceActivity scan = Shop.open(KFQuotePriceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KFQuotePriceActivity.class).putExtra("KINDTYPE", "Take"));
        // The camera permission is granted before the scan button is tapped, so the scanner opens
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Shop.click(scan, R.id.btn_Scan);
        QRScannerActivity camera = (QRScannerActivity) Shop.follow();
        // The shadow camera hands the generated frame to the scanner's preview callback, as a live
        // camera frame would be delivered.
        shadowOf(camera.camera).invokePreviewCallback(frame(camera, "WX0002"));
        Shop.answer(scan, camera);
        Activity take = Shop.follow();
        assertEquals(KFTakeActivity.class, take.getClass());
        String info = rows(take.findViewById(R.id.lv_BillInfo));
        // The bill that was read from the frame is the one the take-in screen shows.
        assertTrue(info, info.startsWith("单号\nWX0002\n客户\n吴女士"));
        assertTrue(info, info.endsWith("维修预算\n260\n"));
        ListView parts = take.findViewById(R.id.lv_Parts);
        assertEquals(4, parts.getAdapter().getCount());

        Shop.click(take, R.id.btnSubmit);
        assertEquals("请选择配件!", Shop.toast());
        Shop.type(take, R.id.et_Key, "iPhone");
        ((TextView) take.findViewById(R.id.et_Key)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Shop.settle();
        // The list is looked up again after the keyword search, and the search leaves two parts.
        parts = take.findViewById(R.id.lv_Parts);
        assertEquals("iPhone 13 屏幕总成\n680\nPJ001\niPhone 电池\n199\nPJ002\n", rows(parts));
        Shop.tapRow(parts, 0);
        assertEquals("iPhone 13 屏幕总成", Shop.text(take, R.id.tv_ResName));
        assertEquals("680", Shop.text(take, R.id.et_Price));
        Shop.type(take, R.id.et_Number, "0");
        Shop.click(take, R.id.btnSubmit);
        assertEquals("请输入数量!", Shop.toast());
        // New orders are appended, so with, for example, 5 existing rows the two orders made here
        // land at indexes 5 and 6.
        int before = StandIn.server().rows("KF_BuyOrder").size();
        Shop.type(take, R.id.et_Number, "1");
        // The typed price replaces the listed 680, and the stored order keeps the typed 650.
        Shop.type(take, R.id.et_Price, "650");
        Shop.click(take, R.id.btnSubmit);
        Shop.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("保存成功", Shop.toast());
        // After a save the form resets, and the part label goes back to its prompt.
        assertEquals("请选择配件", Shop.text(take, R.id.tv_ResName));
        // No price is typed for the second part, so its order keeps the listed 199.
        Shop.tapRow(parts, 1);
        Shop.type(take, R.id.et_Number, "2");
        Shop.click(take, R.id.btnSubmit);
        Shop.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("保存成功", Shop.toast());

        List<Map<String, Object>> orders = StandIn.server().rows("KF_BuyOrder");
        assertEquals(before + 2, orders.size());
        Map<String, Object> screen = orders.get(before), battery = orders.get(before + 1);
        assertEquals(List.of("zhangsan", "PJ001", "iPhone 13 屏幕总成", "1", "650"), List.of(screen.get("sTaker"),
                screen.get("ResID"), screen.get("ResName"), screen.get("Number"), screen.get("Price")));
        assertEquals(List.of("zhangsan", "PJ002", "iPhone 电池", "2", "199"), List.of(battery.get("sTaker"),
                battery.get("ResID"), battery.get("ResName"), battery.get("Number"), battery.get("Price")));
    }

    // A customer is added with a district, street and community added on the way (a district with
    // an empty name is refused), an operator, a price band, a contract with its date; then edited
    @Test
    public void anOperatorCustomerIsAddedWithNewAreasThenEdited() throws Exception {
        Shop.home("mims_demo", "zhangsan", "123");
        CustomerEditActivity add = Shop.open(CustomerEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomerEditActivity.class).putExtra("action", "add"));
        Shop.type(add, R.id.et_phone_number, "13912345678");
        Shop.type(add, R.id.et_customer_name, "钱女士");
        // The count is taken first, so it can be shown that the refused empty name adds no row.
        int counties = StandIn.server().rows("ispcounties").size();
        Shop.click(add, R.id.et_district);
        assertEquals("黄浦区", choices().getItem(0).toString());
        Shop.press(DialogInterface.BUTTON_NEUTRAL); // 添加
        EditText name = (EditText) shadowOf((AlertDialog) Shop.dialog()).getView();
        Shop.press(DialogInterface.BUTTON_POSITIVE);
        // An empty name sets an error on the field, and the dialog stays open instead of saving.
        assertEquals("区县名称不能为空", name.getError().toString());
        assertTrue(Shop.dialog().isShowing());
        assertEquals(counties, StandIn.server().rows("ispcounties").size());
        addArea(name, "静安区");
        assertEquals("静安区", Shop.text(add, R.id.et_district));
        Shop.click(add, R.id.et_street);
        assertEquals(0, choices().getCount()); // the new district has no streets yet
        Shop.press(DialogInterface.BUTTON_NEUTRAL);
        addArea((EditText) shadowOf((AlertDialog) Shop.dialog()).getView(), "石门二路街道");
        Shop.click(add, R.id.et_community);
        Shop.press(DialogInterface.BUTTON_NEUTRAL);
        addArea((EditText) shadowOf((AlertDialog) Shop.dialog()).getView(), "华业公寓");
        assertEquals("华业公寓", Shop.text(add, R.id.et_community));
        // The ids link the new areas into a chain: the street points at the county and the
        // community points at the street.
        Map<String, Object> county = last("ispcounties"), street = last("ispstreets"), community = last("ispcommunities");
        assertEquals("静安区", county.get("CountyName"));
        assertEquals(county.get("Id"), street.get("CountyId"));
        assertEquals(street.get("Id"), community.get("StreetId"));

        AutoCompleteTextView operator = add.findViewById(R.id.actv_operator_type);
        assertEquals(3, operator.getAdapter().getCount());
        // Passing false to setText fills the field without filtering, so no dropdown opens; index
        // 1 is the second operator.
        operator.setText(operator.getAdapter().getItem(1).toString(), false);
        AutoCompleteTextView band = add.findViewById(R.id.actv_price_segment);
        List<String> bands = items(band.getAdapter());
        assertEquals(List.of("50元以下", "50-99元", "100-199元", "200元以上"), bands);
        // Free text that is not one of the bands is rejected on save with an error on the field.
        Shop.type(add, R.id.actv_price_segment, "300元");
        Shop.click(add, R.id.btn_save);
        assertEquals("请从列表中选择有效价位段", band.getError().toString());
        band.setText(bands.get(2), false);
        Shop.click(add, R.id.rb_contact_yes);
        Shop.type(add, R.id.et_package_contract, "融合套餐 199元");
        Shop.type(add, R.id.et_package_content, "5G 100G 流量 + 千兆宽带");
        Shop.click(add, R.id.tv_package_expiry_date);
        ((DatePickerDialog) Shop.dialog()).updateDate(2027, 5, 30);
        Shop.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("2027-06-30", Shop.text(add, R.id.tv_package_expiry_date));
        int customers = StandIn.server().rows("ispcustomers").size();
        Shop.click(add, R.id.btn_save);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals("钱女士", ((Customer) shadowOf(add).getResultIntent().getSerializableExtra("customer")).getCustomerName());
        assertEquals(customers + 1, StandIn.server().rows("ispcustomers").size());
        Map<String, Object> row = last("ispcustomers");
        // The area ids are compared through String.valueOf, so the check holds whatever type the
        // server stores the ids as.
        assertEquals(List.of("13912345678", "钱女士", String.valueOf(county.get("Id")), "静安区",
                        String.valueOf(street.get("Id")), "石门二路街道", String.valueOf(community.get("Id")), "华业公寓",
                        "中国联通", "100-199元", "是", "融合套餐 199元", "2027-06-30", "02", "zhangsan", "张三"),
                List.of(row.get("PhoneNumber"), row.get("CustomerName"), row.get("District"), row.get("CountyName"),
                        row.get("Street"), row.get("StreetName"), row.get("Community"), row.get("CommunityName"),
                        row.get("OperatorType"), row.get("PriceSegment"), row.get("MustContactMonthly"),
                        row.get("PackageContract"), row.get("PackageExpiryDate"), row.get("RegistrationDept"),
                        row.get("OperatorEmployee"), row.get("OperatorName")));

        // edit: the stored customer, as a list of the server's rows hands it over
        Customer stored = new Gson().fromJson(new Gson().toJson(row), Customer.class);
        CustomerEditActivity edit = Shop.open(CustomerEditActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CustomerEditActivity.class).putExtra("action", "edit").putExtra("customer", stored));
        assertEquals("华业公寓", Shop.text(edit, R.id.et_community));
        assertEquals("2027-06-30", Shop.text(edit, R.id.tv_package_expiry_date));
        Shop.type(edit, R.id.et_package_content, "5G 200G 流量 + 千兆宽带");
        Shop.type(edit, R.id.et_remarks, "已续约");
        Shop.click(edit, R.id.btn_save);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Saving an edit leaves the row count unchanged, and row, the map fetched before the edit,
        // now shows the new values, so the stored row was updated in place.
        assertEquals(customers + 1, StandIn.server().rows("ispcustomers").size());
        assertEquals("5G 200G 流量 + 千兆宽带", row.get("PackageContent"));
        assertEquals("已续约", row.get("Remarks"));
        assertEquals("静安区", row.get("CountyName"));
        assertEquals("2027-06-30", row.get("PackageExpiryDate"));
    }

    /** Lets 30 s of the service's polling pass (wakes its thread), then waits for the answer to show. */
    private static void poll(PushSmsService push, BooleanSupplier done) throws Exception {
        // myThread is private to the service, so it is read by reflection, and interrupting it
        // ends the service's wait.
        Field thread = PushSmsService.class.getDeclaredField("myThread");
        thread.setAccessible(true);
        ((Thread) thread.get(push)).interrupt();
        // The loop stops at the first settle after which done holds, or after 10 settles; a
        // condition that never holds, such as the one in the test, uses all 10.
        for (int i = 0; i < 10 && !done.getAsBoolean(); i++) {
            Shop.settle();
        }
    }

    private static List<String> texts(ShadowNotificationManager shown) {
        List<String> out = new ArrayList<>();
        // Texts are listed in the order the manager returns them, one per notification.
        for (Notification n : shown.getAllNotifications()) {
            out.add(shadowOf(n).getContentText().toString());
        }
        return out;
    }

    /** Types into the code field and presses Go. */
    private static void search(Activity scan, String text) throws InterruptedException {
        Shop.type(scan, R.id.et_Code, text);
        ((TextView) scan.findViewById(R.id.et_Code)).onEditorAction(EditorInfo.IME_ACTION_GO);
        Shop.settle();
    }

    /** A camera preview frame (NV21) that shows the text as a QR code. */
    private static byte[] frame(QRScannerActivity scanner, String text) throws Exception {
        // The code is drawn at the camera's preview size, so the frame has the dimensions the
        // preview callback receives.
        android.hardware.Camera.Size size = scanner.camera.getParameters().getPreviewSize();
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
        // NV21 holds a full luma plane followed by interleaved chroma at half resolution, so a 4×2
        // preview needs 12 bytes: 8 luma bytes, then 4 chroma bytes.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Only the luma plane is written: dark modules become 0 and light ones 255, which
                // is stored as the byte -1. The chroma bytes keep Java's default of zero.
                nv21[y * size.width + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        return nv21;
    }

    /** The text of a ListView's rows, as the adapter draws them. */
    private static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null as convertView makes the adapter build a fresh row view, and the texts
            // of the rows are concatenated in adapter order.
            out.append(Shop.screenText(adapter.getView(i, null, list)));
        }
        return out.toString();
    }

    /** The choices of the picker dialog shown last. */
    private static ListAdapter choices() {
        return ((AlertDialog) Shop.dialog()).getListView().getAdapter();
    }

    private static List<String> items(ListAdapter adapter) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            out.add(String.valueOf(adapter.getItem(i)));
        }
        return out;
    }

    /** Adds an area in the add dialog shown last; its picker reopens with it checked, and it is chosen. */
    private static void addArea(EditText name, String text) throws InterruptedException {
        name.setText(text);
        // The positive button saves the new area; after settle, its picker is shown again.
        Shop.press(DialogInterface.BUTTON_POSITIVE);
        Shop.settle();
        AlertDialog picker = (AlertDialog) Shop.dialog();
        // The newly added name must be the checked choice before the selection is confirmed.
        assertEquals(text, picker.getListView().getAdapter().getItem(picker.getListView().getCheckedItemPosition()));
        Shop.press(DialogInterface.BUTTON_POSITIVE); // 选择
    }

    private static Map<String, Object> bill(String id) {
        // This is a linear search by BillID that returns the row map itself, so the push test's
        // writes to it reassign the bill.
        for (Map<String, Object> b : StandIn.server().rows("KF_WeiXiuBill")) {
            if (id.equals(b.get("BillID"))) {
                return b;
            }
        }
        // An unknown id fails the test here instead of returning null.
        throw new AssertionError("no bill " + id);
    }

    private static Map<String, Object> last(String table) {
        List<Map<String, Object>> rows = StandIn.server().rows(table);
        // This assertion stops an empty table before rows.get(-1) would be reached.
        assertFalse(table + " is empty", rows.isEmpty());
        return rows.get(rows.size() - 1);
    }
}
