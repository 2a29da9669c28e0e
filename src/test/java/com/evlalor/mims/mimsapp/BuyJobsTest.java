/*
 * Robolectric tests of the purchasing screens. Each test opens a screen from the home grid by its
 * tile caption and fills the form through the picker screens. It checks three things: the toast
 * for each refused input, the rows added to the StandIn server's tables, and the flattened text of
 * the bill view that opens after a delay. The helpers below share one pattern: click a field,
 * follow the list screen it starts, pick a row by its on-screen text, then hand the result back.
 * Tests that change a stored config row put it back in a finally block. The FileProvider's static
 * root cache is cleared after every test so the next test's storage is used.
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
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlalor.mims.mimsapp.activity.bill.CDBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.CGBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.CYBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.FKBillActivity;
import com.evlalor.mims.mimsapp.activity.cg.BuyActivity;
import com.evlalor.mims.mimsapp.activity.cg.BuyCodeInputActivity;
import com.evlalor.mims.mimsapp.activity.cg.BuyOrderActivity;
import com.evlalor.mims.mimsapp.activity.cg.BuyOrderInputActivity;
import com.evlalor.mims.mimsapp.activity.cg.BuyOrderSearchActivity;
import com.evlalor.mims.mimsapp.activity.cg.BuyOrderSearchOptionActivity;
import com.evlalor.mims.mimsapp.activity.cg.BuyOtherInputActivity;
import com.evlalor.mims.mimsapp.activity.cg.BuySearchActivity;
import com.evlalor.mims.mimsapp.activity.cg.BuySearchOptionActivity;
import com.evlalor.mims.mimsapp.activity.finance.ProviderDetailActivity;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The purchase order, the purchase in (and its hold), the payment and the two purchase queries, from their home
 * grid tiles through the screens they open to the stored bills, the stock and the bill views.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyJobsTest {

    // A purchase order of two phones (colour and configuration from the dictionaries) is stored and shown;
    // no provider is refused first
    @Test
    public void aPurchaseOrderOfTwoPhonesIsStoredAndShown() throws Exception {
        // Every test logs into the same demo account as admin, so all tests read and write the
        // same StandIn tables.
        MainActivity main = Shop.home("mims_demo", "admin", "123");
        Activity order = Shop.tile(main, "采购订单");
        assertEquals(BuyOrderActivity.class, order.getClass());
        // The row count is taken before saving, so the check after saving holds whatever earlier
        // tests stored in the table.
        int orders = StandIn.server().rows("CGT_BillM_BuyOrder").size();
        // The refusals come in a fixed order: provider, then invoice, then goods. Each message
        // only shows once the check before it passes, so these steps can't be reordered.
        Shop.click(order, R.id.btn_save);
        assertEquals("请选择供应商！", Shop.toast());
        provider(order, R.id.tv_ProviderName, "上海华通数码有限公司");
        Shop.click(order, R.id.btn_save);
        assertEquals("请选择发票！", Shop.toast());
        // Choosing the invoice radio fills et_Invoice with 发票, and that text is what ends up
        // stored as InvoiceID.
        Shop.click(order, R.id.rb_Invoice);
        assertEquals("发票", Shop.text(order, R.id.et_Invoice));
        Shop.click(order, R.id.btn_save);
        assertEquals("请添加商品！", Shop.toast());
        orderLine(order, "R0001", "苹果 iPhone 13 128G", "星光色", "128G", "4", "5050");
        orderLine(order, "R0002", "华为 Mate 40 Pro 256G", "秘银色", "256G", "2", "5650");
        // The save button carries the running totals: 4 × 5050 = 20200 plus 2 × 5650 = 11300 gives
        // 31500, and 4 + 2 = 6 pieces.
        assertEquals("数量:6 合计:￥31500 记帐", Shop.text(order, R.id.btn_save));
        assertEquals(3, ((ListView) order.findViewById(R.id.lv_Orders)).getCount()); // header + 2
        Shop.type(order, R.id.et_Remark, "月底前到货");
        Shop.click(order, R.id.btn_save);
        // Nothing is stored until the confirmation dialog's positive button is pressed.
        Shop.press(DialogInterface.BUTTON_POSITIVE); // 确认保存本单据？
        assertEquals("保存成功", Shop.toast());
        assertEquals(orders + 1, StandIn.server().rows("CGT_BillM_BuyOrder").size());
        // The count grew by exactly one, so the table's last row is this order.
        Map<String, Object> head = last("CGT_BillM_BuyOrder");
        String id = (String) head.get("BillID");
        // Each kind of bill has its own id prefix, asserted test by test: CD for orders, CG for
        // purchases, CY for held purchases, FK for payments.
        assertTrue(id, id.startsWith("CD"));
        assertEquals("P001", head.get("ProviderID"));
        assertEquals("发票", head.get("InvoiceID"));
        assertEquals("月底前到货", head.get("Remark"));
        // Amounts are compared with compareTo rather than equals, because BigDecimal.equals also
        // compares scale, so 31500 and 31500.00 would differ.
        assertEquals(0, new BigDecimal("31500").compareTo((BigDecimal) head.get("BillAllMoney")));
        List<Map<String, Object>> lines = rowsOf("CGT_BillD_BuyOrder", id);
        assertEquals(2, lines.size());
        assertEquals("星光色", lines.get(0).get("color"));
        assertEquals("128G", lines.get(0).get("config"));
        assertEquals("R0002", lines.get(1).get("ResID"));

        // Advancing the main looper's clock three seconds runs the screen's delayed close and its
        // start of the bill view. Without it the screen is not finishing yet.
        later(3000);
        assertTrue(order.isFinishing());
        Activity bill = Shop.follow();
        assertEquals(CDBillActivity.class, bill.getClass());
        // The bill view's rows are flattened to text, so each check matches a label and value
        // pair. For example, "金额 20200" is the iPhone line's 4 × 5050.
        assertHas(rows(bill.findViewById(R.id.listView)), "单号 " + id, "制单人 管理员", "商品列表",
                "商品名称 苹果 iPhone 13 128G", "颜色 星光色", "金额 20200", "商品名称 华为 Mate 40 Pro 256G", "金额 11300");
    }

    // Two new phones (serial codes checked with Buy/IsCodeIn) and two accessories are bought, paid from the
    // bank; the photo taken is uploaded; the codes and quantities are in stock. A code already in stock, a line
    // without provider, a missing photo are refused on the way
    @Test
    public void aPurchaseOfTwoPhonesAndTwoAccessoriesGoesIntoStock() throws Exception {
        MainActivity main = Shop.home("mims_demo", "admin", "123");
        Activity buy = Shop.tile(main, "采购入库");
        assertEquals(BuyActivity.class, buy.getClass());
        assertEquals("采购入库", Shop.text(buy, R.id.main_title));
        // Submitting an empty purchase is refused before anything else is checked.
        Shop.click(buy, R.id.tv_Right);
        assertEquals("请录入商品", Shop.toast());

        // Pressing Go on a serial code that is not in stock opens the code input screen with that
        // code carried over.
        go(buy, R.id.et_code, "358800900000011");
        BuyCodeInputActivity input = (BuyCodeInputActivity) Shop.follow();
        assertEquals("358800900000011", Shop.text(input, R.id.etCodeID)); // not in stock: kept
        goods(input, "苹果 iPhone 13 128G");
        colour(input, "星光色");
        Shop.type(input, R.id.etPrice, "5100");
        hand(input);
        warehouse(input);
        // The line is refused while no provider is chosen, and tvNum stays 0. Once the provider is
        // set, the same click adds the code.
        Shop.click(input, R.id.tv_Right);
        assertEquals("请选择供应商", Shop.toast());
        assertEquals("0", Shop.text(input, R.id.tvNum));
        provider(input, R.id.tv_ProviderName, "上海华通数码有限公司");
        Shop.click(input, R.id.tv_Right);
        assertEquals("添加成功", Shop.toast());
        // This code is already in stock, so it is refused and the field is cleared for the next
        // code. Only the two accepted codes count, leaving tvNum at 2.
        Shop.type(input, R.id.etCodeID, "356789100000011"); // in stock since the seed
        Shop.click(input, R.id.tv_Right);
        assertEquals("该串号已存在", Shop.toast());
        assertEquals("", Shop.text(input, R.id.etCodeID));
        Shop.type(input, R.id.etCodeID, "358800900000029");
        Shop.click(input, R.id.tv_Right);
        assertEquals("2", Shop.text(input, R.id.tvNum));
        Shop.click(input, R.id.rl_back);
        Shop.answer(buy, input);
        // Two accepted codes at 5100 each give 10200.
        assertEquals("数量:2 合计:￥10200", Shop.text(buy, R.id.tvSum));

        Shop.click(buy, R.id.rb_other);
        // Stock quantities are read before the lines are added, so after the submit the test can
        // add 12 and 5 to these starting values.
        BigDecimal earphones = stock("R0202", "黑色"), chargers = stock("R0201", "白色");
        otherLine(buy, "R0202", "华为有线耳机", "黑色", "12", "40");
        otherLine(buy, "R0201", "苹果 20W 充电器", "白色", "5", "85");
        // 10200 + 12 × 40 (480) + 5 × 85 (425) = 11105, and 2 + 12 + 5 = 19 pieces.
        assertEquals("数量:19 合计:￥11105", Shop.text(buy, R.id.tvSum));
        assertEquals(3, ((ListView) buy.findViewById(R.id.rv_OtherList)).getCount()); // header + 2

        // On submit, the photo is asked for before the subject, so the photo is taken first.
        Shop.click(buy, R.id.tv_Right);
        assertEquals("请拍照", Shop.toast());
        File photo = photo(buy);
        // The photo file is named after the first serial code of the purchase.
        assertEquals("358800900000011.jpg", photo.getName());
        Shop.click(buy, R.id.tv_Right);
        assertEquals("请选择科目", Shop.toast());
        Shop.click(buy, R.id.tvSubjectName);
        Activity subjects = Shop.follow();
        RecyclerView list = subjects.findViewById(R.id.lv_Subject);
        Shop.click(Shop.row(list, rowOf(list, "工商银行")));
        Shop.answer(buy, subjects);
        // Uploads are counted just before the submit, so exactly one new upload can be checked
        // afterwards.
        int uploads = StandIn.server().rows("uploads").size();
        Shop.click(buy, R.id.tv_Right);
        Shop.press(DialogInterface.BUTTON_POSITIVE); // 确认现结本货款?
        assertEquals("提交成功", Shop.toast());

        Map<String, Object> head = last("CGT_BillM_Buy");
        String id = (String) head.get("BillID");
        assertTrue(id, id.startsWith("CG"));
        // IsPay is read through Number so the check holds whether the stored value is an Integer
        // or a Long.
        assertEquals(1L, ((Number) head.get("IsPay")).longValue());
        assertEquals("100201", head.get("SubjectID"));
        assertEquals(0, new BigDecimal("11105").compareTo((BigDecimal) head.get("BillMoney")));
        // The two serial codes make two phone lines, and the two accessories make two more lines
        // in their own table.
        assertEquals(2, rowsOf("CGT_BillD_Buy", id).size());
        assertEquals(2, rowsOf("CGT_BillD_BuyOther", id).size());
        // Every accepted code is now a stock row in warehouse 01 with the colour chosen on the
        // input screen.
        for (String code : new String[]{"358800900000011", "358800900000029"}) {
            Map<String, Object> stock = row("codes", "CodeID", code);
            assertNotNull(code + " not in stock", stock);
            assertEquals("01", stock.get("WareHouseID"));
            assertEquals("星光色", stock.get("Color"));
        }
        assertEquals(0, earphones.add(new BigDecimal(12)).compareTo(stock("R0202", "黑色")));
        assertEquals(0, chargers.add(new BigDecimal(5)).compareTo(stock("R0201", "白色")));
        // The purchase lines hold four rows for this bill: two phones and two accessory lines.
        assertEquals(4, rowsOf("buys", id).size());
        List<Map<String, Object>> entries = rowsOf("entries", id);
        // Paying from the bank makes a single posting of 11105 on the chosen subject's Lender
        // side.
        assertEquals(1, entries.size());
        assertEquals("100201", entries.get(0).get("SubjectID"));
        assertEquals(0, new BigDecimal("11105").compareTo((BigDecimal) entries.get(0).get("Lender")));
        assertEquals(uploads + 1, StandIn.server().rows("uploads").size());
        // The photo is the last upload, stored under the ocr path.
        assertEquals("358800900000011.jpg", last("uploads").get("FileName"));
        assertEquals("ocr", last("uploads").get("path"));

        later(3000);
        Activity bill = Shop.follow();
        assertEquals(CGBillActivity.class, bill.getClass());
        assertHas(rows(bill.findViewById(R.id.listView)), "单号 " + id, "制单人 管理员", "是否收款 是", "科目名称 工商银行",
                "金额合计 11105", "序码 358800900000011", "序码 358800900000029", "仓库 总部仓库", "营业员 管理员",
                "商品名称 华为有线耳机", "颜色 黑色", "个数 12", "价格 40", "金额 480", "商品名称 苹果 20W 充电器", "个数 5");
    }

    // The purchase in with AppConfig's BeBuy2 (采购挂单): no subject nor photo asked; Buy/doBuy2 stores the held
    // bill, which the hold view shows; nothing goes into stock yet
    @Test
    public void aHeldPurchaseIsStoredWithoutStock() throws Exception {
        // The held-purchase mode is switched on by editing the first appupdates row's Config text.
        // The replace only takes effect if that text holds "beBuy2":false exactly, with no spaces.
        Map<String, Object> update = StandIn.server().rows("appupdates").get(0);
        Object config = update.get("Config");
        // The original Config value is kept in config and written back in finally, so later tests
        // see it even if an assertion fails here.
        update.put("Config", ((String) config).replace("\"beBuy2\":false", "\"beBuy2\":true"));
        try {
            MainActivity main = Shop.home("mims_demo", "admin", "123");
            Activity buy = Shop.tile(main, "采购挂单");
            assertEquals(BuyActivity.class, buy.getClass());
            assertEquals("采购挂单", Shop.text(buy, R.id.main_title));
            // With the subject and photo rows hidden, the submit goes through without either.
            assertEquals(View.GONE, buy.findViewById(R.id.ll_SubjectName).getVisibility());
            assertEquals(View.GONE, buy.findViewById(R.id.rvTakePhoto).getVisibility());
            Shop.click(buy, R.id.rb_code);
            go(buy, R.id.et_code, "358800900000037");
            Activity input = Shop.follow();
            goods(input, "华为 nova 9 128G");
            colour(input, "亮黑色");
            Shop.type(input, R.id.etPrice, "2250");
            provider(input, R.id.tv_ProviderName, "上海华通数码有限公司");
            hand(input);
            warehouse(input);
            // As in the code input of the plain purchase, the first click adds the code carried in
            // from the purchase screen and the second click adds the typed one.
            Shop.click(input, R.id.tv_Right);
            Shop.type(input, R.id.etCodeID, "358800900000045");
            Shop.click(input, R.id.tv_Right);
            Shop.click(input, R.id.rl_back);
            Shop.answer(buy, input);
            // Two codes at 2250 each give 4500.
            assertEquals("数量:2 合计:￥4500", Shop.text(buy, R.id.tvSum));
            Shop.click(buy, R.id.tv_Right);
            Shop.press(DialogInterface.BUTTON_POSITIVE); // 确认本单货款记入分户帐?
            assertEquals("提交成功", Shop.toast());
            Map<String, Object> head = last("CGT_BillM_Buy2");
            String id = (String) head.get("BillID");
            assertTrue(id, id.startsWith("CY"));
            // A held bill is stored with BillState 0.
            assertEquals(0L, ((Number) head.get("BillState")).longValue());
            assertEquals(2, rowsOf("CGT_BillD_Buy2", id).size());
            // Neither a stock row for the code nor any purchase lines exist, so stock is untouched
            // until the held bill is processed.
            assertNull(row("codes", "CodeID", "358800900000037"));
            assertTrue(rowsOf("buys", id).isEmpty());
            later(3000);
            Activity bill = Shop.follow();
            assertEquals(CYBillActivity.class, bill.getClass());
            assertHas(rows(bill.findViewById(R.id.listView)), "单号 " + id, "制单人 管理员", "串号列表",
                    "序码 358800900000037", "序码 358800900000045", "商品名称 华为 nova 9 128G", "金额 2250", "仓库 总部仓库");
        } finally {
            update.put("Config", config);
        }
    }

    // A payment to a provider from the bank is stored with its postings and shows in the provider's ledger
    // and its bill; no provider, no remark are refused first
    @Test
    public void aPaymentToAProviderIsStoredAndShown() throws Exception {
        MainActivity main = Shop.home("mims_demo", "admin", "123");
        Activity pay = Shop.tile(main, "采购付款");
        assertEquals(PayActivity.class, pay.getClass());
        // The refusals come in order: provider first, then remark. The subject and the money are
        // filled in between.
        Shop.click(pay, R.id.btn_Pay);
        assertEquals("请选择供应商!", Shop.toast());
        provider(pay, R.id.tv_ProviderName, "中国移动上海分公司");
        Shop.click(pay, R.id.tv_SubjectName);
        Activity subjects = Shop.follow();
        RecyclerView list = subjects.findViewById(R.id.lv_Subject);
        Shop.click(Shop.row(list, rowOf(list, "工商银行")));
        Shop.answer(pay, subjects);
        assertEquals("工商银行", Shop.text(pay, R.id.tv_SubjectName));
        // The amount keeps its one decimal place and is compared by compareTo below.
        Shop.type(pay, R.id.et_Money, "1234.5");
        Shop.click(pay, R.id.btn_Pay);
        assertEquals("请输入备注！", Shop.toast());
        Shop.type(pay, R.id.et_Remark, "付移动卡货款");
        Shop.click(pay, R.id.btn_Pay);
        Shop.press(DialogInterface.BUTTON_POSITIVE); // 是否确认记账？
        assertEquals("保存成功", Shop.toast());
        Map<String, Object> paid = last("ZJT_Pay");
        String id = (String) paid.get("BillID");
        assertTrue(id, id.startsWith("FK"));
        assertEquals("P002", paid.get("ProviderID"));
        assertEquals("100201", paid.get("SubjectID"));
        assertEquals(0, new BigDecimal("1234.5").compareTo((BigDecimal) paid.get("Money")));
        // The two postings come in stored order: first the provider's Debit, then the bank
        // subject's Lender, both 1234.5.
        List<Map<String, Object>> entries = rowsOf("entries", id);
        assertEquals(2, entries.size());
        assertEquals("P002", entries.get(0).get("ProviderID"));
        assertEquals(0, new BigDecimal("1234.5").compareTo((BigDecimal) entries.get(0).get("Debit")));
        assertEquals("100201", entries.get(1).get("SubjectID"));
        assertEquals(0, new BigDecimal("1234.5").compareTo((BigDecimal) entries.get(1).get("Lender")));
        later(3000);
        // Three seconds after saving, the payment screen is closing.
        assertTrue(pay.isFinishing());

        // The provider ledger is opened directly, with the provider's id and short name as extras,
        // rather than through a tile.
        Intent ledger = new Intent(RuntimeEnvironment.getApplication(), ProviderDetailActivity.class)
                .putExtra("providerid", "P002").putExtra("providername", "上海移动");
        Activity detail = Shop.open(ProviderDetailActivity.class, ledger);
        // The ledger row is found by the payment's remark and amount, and tapping it opens the
        // payment bill.
        tap(detail.findViewById(R.id.lv_ProviderDetail), "付移动卡货款", "1234.5");
        Activity bill = Shop.follow();
        assertEquals(FKBillActivity.class, bill.getClass());
        assertHas(rows(bill.findViewById(R.id.listView)), "单号 " + id, "经手人 管理员", "科目名称 工商银行",
                "客户 中国移动上海分公司", "金额 1234.5", "付移动卡货款");
    }

    // The purchase query lists the phones of a purchase, and (as 配件 in its options) its accessories; a row
    // opens the purchase bill
    @Test
    public void thePurchaseQueryListsWhatWasBought() throws Exception {
        MainActivity main = Shop.home("mims_demo", "admin", "123");
        // A purchase is made first, so this month's query surely holds known rows of two phones
        // and seven earphones.
        String id = purchase(main, "358800900000052", "358800900000060");
        Activity search = Shop.tile(main, "采购查询");
        assertEquals(BuySearchActivity.class, search.getClass());
        // The existing wait covers the list's delayed load; without it the list is empty.
        later(600); // the list loads after the refresh header's delay
        ListView list = search.findViewById(R.id.lv_salesearch);
        String shown = rows(list);
        // Each phone of a purchase is listed as its own row of quantity 1 at 2250. The two codes
        // give at least two matches, and earlier purchases of the same goods today can add more,
        // hence >= rather than ==.
        String mine = "华为 nova 9 128G 亮黑色 采购入库 " + DateTimeUtil.getToday() + " 数量：1 金额：2250";
        assertTrue(shown, count(shown, mine) >= 2);
        // The expected totals are summed from the buys table with the filters the query is
        // expected to apply; see total.
        assertEquals("合计：个数：" + total("Number", true) + " 金额：" + total("Money", true), Shop.text(search, R.id.tv_sum));

        Shop.click(search, R.id.tv_Right);
        Activity option = Shop.follow();
        assertEquals(BuySearchOptionActivity.class, option.getClass());
        Shop.click(option, R.id.rb_buysearch_other);
        Shop.click(option, R.id.btn_buysearch_ok);
        Shop.answer(search, option);
        // The header naming the goods type switches to 配件 once the option is confirmed.
        assertHas(Shop.text(search, R.id.tv_ResType), "配件");
        shown = rows(list);
        // The helper purchase's earphone line is 7 × 38 = 266.
        assertHas(shown, "华为有线耳机 白色", "数量：7 金额：266");
        // Switching back to phones and then to accessories again shows the list follows each
        // change of goods type.
        resType(search, R.id.rb_buysearch_code); // back to the phones
        assertTrue(rows(list), count(rows(list), mine) >= 2);
        resType(search, R.id.rb_buysearch_other);
        tap(list, "华为有线耳机 白色", "数量：7 金额：266");
        Activity bill = Shop.follow();
        assertEquals(CGBillActivity.class, bill.getClass());
        // The bill shows 是否收款 否 because the helper purchase was charged to the provider's account
        // through cb_NotAccept instead of being paid.
        assertHas(rows(bill.findViewById(R.id.listView)), "单号 " + id, "是否收款 否", "序码 358800900000052",
                "商品名称 华为有线耳机", "个数 7");
    }

    // The purchase query as 配件: the totals line sums the accessory lines, not the phones of the query before
    @Test
    public void thePurchaseQueryOfAccessoriesTotalsTheAccessories() throws Exception {
        Activity search = Shop.tile(Shop.home("mims_demo", "admin", "123"), "采购查询");
        later(600);
        // After switching to accessories, the totals must be recomputed from the accessory lines,
        // so the expected values use codes = false.
        resType(search, R.id.rb_buysearch_other);
        assertEquals("合计：个数：" + total("Number", false) + " 金额：" + total("Money", false), Shop.text(search, R.id.tv_sum));
    }

    // The purchase query filter: it reopens on the query's goods type, so an OK that changes only a date keeps 配件
    @Test
    public void thePurchaseQueryFilterKeepsTheGoodsType() throws Exception {
        Activity search = Shop.tile(Shop.home("mims_demo", "admin", "123"), "采购查询");
        later(600);
        resType(search, R.id.rb_buysearch_other);
        // The filter screen is reopened after the goods type was set to 配件, and its radio must
        // start on that type.
        Shop.click(search, R.id.tv_Right);
        Activity option = Shop.follow();
        assertTrue(((CompoundButton) option.findViewById(R.id.rb_buysearch_other)).isChecked());
        // Only the start date changes before OK, so the goods type must survive an OK that doesn't
        // touch it.
        Shop.type(option, R.id.et_StartDate, DateTimeUtil.getToday());
        Shop.click(option, R.id.btn_buysearch_ok);
        Shop.answer(search, option);
        assertHas(Shop.text(search, R.id.tv_ResType), "配件");
    }

    // The purchase-order query lists the lines of a new order, narrowed to its provider in the options; a row
    // opens the order
    @Test
    public void thePurchaseOrderQueryListsTheOrdersLines() throws Exception {
        MainActivity main = Shop.home("mims_demo", "admin", "123");
        Activity order = Shop.tile(main, "采购订单");
        provider(order, R.id.tv_ProviderName, "中国移动上海分公司");
        // rb_Bill picks a different invoice choice from the first order test. The accessory line
        // below passes an empty config, so orderLine skips the config picker.
        Shop.click(order, R.id.rb_Bill);
        orderLine(order, "R0003", "华为 nova 9 128G", "亮黑色", "128G", "3", "2240");
        orderLine(order, "R0202", "华为有线耳机", "白色", "", "25", "41");
        Shop.click(order, R.id.btn_save);
        Shop.press(DialogInterface.BUTTON_POSITIVE);
        String id = (String) last("CGT_BillM_BuyOrder").get("BillID");
        later(3000);

        Activity search = Shop.tile(main, "采订查询");
        assertEquals(BuyOrderSearchActivity.class, search.getClass());
        ListView lines = search.findViewById(R.id.rvBuyOrderSearch);
        // Each order line is a row showing the bill id, the provider's short name and the line's
        // figures: 3 × 2240 = 6720 and 25 × 41 = 1025.
        assertHas(rows(lines), id + " 上海移动 华为 nova 9 128G 单价: 2240 数量: 3 金额: 6720",
                id + " 上海移动 华为有线耳机 单价: 41 数量: 25 金额: 1025");
        // The last tag of the filter layout opens the filter options.
        View add = lastTag(search);
        Shop.click(add);
        Activity option = Shop.follow();
        assertEquals(BuyOrderSearchOptionActivity.class, option.getClass());
        Shop.click(option, R.id.tv_ProviderName);
        Activity providers = Shop.follow();
        pick(providers, R.id.lv_ProviderName, "中国移动上海分公司");
        Shop.answer(option, providers);
        Shop.click(option, R.id.btn_OK);
        Shop.answer(search, option);
        String shown = rows(lines);
        // After narrowing to the provider, the number of rows showing its short name must equal
        // all stored order lines of that provider, read with a null BillID. The surrounding spaces
        // keep the match to the name field.
        assertEquals(shown, rowsOf("CGT_BillD_BuyOrder", null).stream().filter(l -> "上海移动".equals(l.get("ShortName"))).count(),
                count(shown, " 上海移动 "));
        assertFalse(shown, shown.contains("华通数码"));
        // The row is found by the new bill's id and the accessory's name, and tapping it opens
        // that order's bill view.
        tap(lines, id, "华为有线耳机");
        Activity bill = Shop.follow();
        assertEquals(CDBillActivity.class, bill.getClass());
        assertHas(rows(bill.findViewById(R.id.listView)), "单号 " + id, "商品名称 华为 nova 9 128G", "颜色 亮黑色",
                "金额 6720", "商品名称 华为有线耳机", "金额 1025");
    }

    // Buying by bar code (System/GetResInfoBySKU) when goods are sold by bar code (ResHn=1): the goods' colours
    // come from System/GetResColorList, each colour ticked makes a line; an unknown bar code opens the goods list
    @Test
    public void accessoriesAreBoughtByBarCodeInEachColourTicked() throws Exception {
        // The admin's sConfig is replaced whole by the single setting ResHn=1 and written back in
        // finally, so later tests are unaffected.
        Map<String, Object> admin = row("employees", "EmplID", "admin");
        Object config = admin.get("sConfig");
        admin.put("sConfig", "ResHn=1\r\n");
        try {
            MainActivity main = Shop.home("mims_demo", "admin", "123");
            Activity buy = Shop.tile(main, "采购入库");
            Shop.click(buy, R.id.rb_other);
            // With bar codes enabled on the 配件 tab, Go on a known bar code opens the accessory
            // input directly, without the goods list.
            go(buy, R.id.et_code, "6901234502028"); // 华为有线耳机 白色
            Activity input = Shop.follow();
            assertEquals(BuyOtherInputActivity.class, input.getClass());
            assertEquals("华为有线耳机", Shop.text(input, R.id.tv_ResName));
            GridView colours = input.findViewById(R.id.gv_Colors);
            // The goods have two colours. The bar code's own colour, white, comes ticked, and each
            // extra colour ticked adds one more line.
            assertEquals(2, colours.getAdapter().getCount());
            CheckBox white = (CheckBox) colours.getAdapter().getView(0, null, colours);
            CheckBox black = (CheckBox) colours.getAdapter().getView(1, null, colours);
            assertEquals("白色", white.getText().toString());
            assertTrue(white.isChecked());
            // Ticking black adds a second line with the same price and number as the white one.
            black.setChecked(true);
            Shop.type(input, R.id.etPrice, "42");
            Shop.type(input, R.id.etNumber, "6");
            provider(input, R.id.tv_ProviderName, "上海华通数码有限公司");
            hand(input);
            warehouse(input);
            Shop.click(input, R.id.tv_Right);
            Shop.answer(buy, input);
            // Two lines of 6 at 42 give 12 pieces and 12 × 42 = 504.
            assertEquals("数量:12 合计:￥504", Shop.text(buy, R.id.tvSum));
            assertHas(rows(buy.findViewById(R.id.rv_OtherList)), "华为有线耳机 白色", "华为有线耳机 黑色");

            // A bar code the server doesn't know falls back to the goods list screen.
            go(buy, R.id.et_code, "6900000000000");
            Activity goods = Shop.follow();
            assertEquals(ResNameListActivity.class, goods.getClass());
        } finally {
            admin.put("sConfig", config);
        }
    }

    /** The photo's FileProvider roots are those of this test's storage: later tests start afresh. */
    @After
    public void forgetTheStorageRoots() throws Exception {
        // The map is static, so without clearing it a later test would reuse roots that point at
        // this test's storage.
        storageRoots().clear();
    }

    // ------------------------------------------------------------------ helpers

    /**
     * A purchase through 采购入库 of two phones (华为 nova 9, 亮黑色, 2250 each) of these codes and 7 华为有线耳机
     * 白色 at 38, from 华通数码 into 总部仓库, on the provider's account, with its photo; the new bill's id.
     */
    private static String purchase(MainActivity main, String... codes) throws Exception {
        // Like the plain purchase test, this picks goods, colour, price, provider, handler and
        // warehouse once; every code then shares them.
        Activity buy = Shop.tile(main, "采购入库");
        Shop.click(buy, R.id.rb_code);
        go(buy, R.id.et_code, codes[0]);
        Activity input = Shop.follow();
        goods(input, "华为 nova 9 128G");
        colour(input, "亮黑色");
        Shop.type(input, R.id.etPrice, "2250");
        provider(input, R.id.tv_ProviderName, "上海华通数码有限公司");
        hand(input);
        warehouse(input);
        // The loop types codes[0] again over the code carried in, so every code is added by the
        // same type-and-click step.
        for (String code : codes) {
            Shop.type(input, R.id.etCodeID, code);
            Shop.click(input, R.id.tv_Right);
        }
        Shop.click(input, R.id.rl_back);
        Shop.answer(buy, input);
        Shop.click(buy, R.id.rb_other);
        otherLine(buy, "R0202", "华为有线耳机", "白色", "7", "38");
        // The photo must exist before the submit, because the purchase screen refuses to submit
        // without one.
        photo(buy);
        Shop.click(buy, R.id.tvSubjectName);
        Activity subjects = Shop.follow();
        Shop.click(subjects, R.id.cb_NotAccept); // 记入供应商往来
        Shop.answer(buy, subjects);
        // Choosing cb_NotAccept instead of a subject lets the submit pass the subject check
        // without paying.
        Shop.click(buy, R.id.tv_Right);
        Shop.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("提交成功", Shop.toast());
        later(3000);
        Shop.started(); // the bill view
        // The bill id is read from the stored rows rather than the screen, as the last CG purchase
        // head.
        return (String) last("CGT_BillM_Buy").get("BillID");
    }

    /** On the purchase query: the filter set to the goods type of that button, then OK. */
    private static void resType(Activity search, int button) throws Exception {
        // Opening the filter, clicking the goods-type radio and pressing OK is the same sequence
        // the query test uses by hand.
        Shop.click(search, R.id.tv_Right);
        Activity option = Shop.follow();
        Shop.click(option, button);
        Shop.click(option, R.id.btn_buysearch_ok);
        Shop.answer(search, option);
    }

    /** On the order screen: a goods line by its code, through the goods list and the input screen. */
    private static void orderLine(Activity order, String resID, String goods, String colour, String config,
                                  String number, String price) throws Exception {
        // Go on the goods code opens the goods list. Tapping the matching row and answering the
        // order screen leads to the order input screen for that goods.
        go(order, R.id.et_ResID, resID);
        Activity list = Shop.follow();
        RecyclerView found = list.findViewById(R.id.recyclerView);
        Shop.click(Shop.row(found, rowOf(found, goods)));
        Shop.answer(order, list);
        Activity input = Shop.follow();
        assertEquals(BuyOrderInputActivity.class, input.getClass());
        assertEquals(goods, Shop.text(input, R.id.tv_ResName));
        colour(input, colour);
        // Goods without a configuration pass "", so the config picker is skipped.
        if (!config.isEmpty()) {
            Shop.click(input, R.id.tv_Config);
            Activity configs = Shop.follow();
            pick(configs, R.id.lv_Kind, config);
            Shop.answer(input, configs);
        }
        Shop.type(input, R.id.et_Number, number);
        Shop.type(input, R.id.et_Price, price);
        // The money field must show number × price. For example, 4 × 5050 is checked as "20200";
        // toPlainString keeps the expected text out of exponent form.
        assertEquals(new BigDecimal(number).multiply(new BigDecimal(price)).toPlainString(), Shop.text(input, R.id.et_Money));
        Shop.click(input, R.id.btn_OK);
        Shop.answer(order, input);
        // The toast is read after the input screen's result reaches the order screen.
        assertEquals("成功加入列表", Shop.toast());
    }

    /** On the purchase screen's 配件 tab: an accessory by its code, through the goods list and the input screen. */
    private static void otherLine(Activity buy, String resID, String goods, String colour, String number, String price)
            throws Exception {
        // Every accessory line is given the same provider, handler and warehouse as the phone
        // lines.
        go(buy, R.id.et_code, resID);
        Activity list = Shop.follow();
        RecyclerView found = list.findViewById(R.id.recyclerView);
        Shop.click(Shop.row(found, rowOf(found, goods)));
        Shop.answer(buy, list);
        Activity input = Shop.follow();
        assertEquals(BuyOtherInputActivity.class, input.getClass());
        colour(input, colour);
        Shop.type(input, R.id.etPrice, price);
        Shop.type(input, R.id.etNumber, number);
        provider(input, R.id.tv_ProviderName, "上海华通数码有限公司");
        hand(input);
        warehouse(input);
        Shop.click(input, R.id.tv_Right);
        Shop.answer(buy, input);
    }

    /**
     * The photo of the purchase: the camera (the intent the screen starts) writes a picture to the file the
     * screen names and answers RESULT_OK; the screen compresses it and shows it, and its preview opens. The file.
     */
    private static File photo(Activity buy) throws Exception {
        storageRoots().clear(); // FileProvider keeps the storage roots of the first test that used it
        // The camera and storage permissions are granted so the screen goes on to start the camera
        // intent instead of asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Shop.click(buy, R.id.iv_takepicture);
        Intent camera = Shop.started();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri uri = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The content uri's path starts with the provider's external root name. Removing that
        // leading /external/ part maps it to the matching file under the external storage
        // directory, where the screen will look for it.
        File file = new File(Environment.getExternalStorageDirectory(), uri.getPath().replaceFirst("^/external/", ""));
        // A 640 × 480 bitmap filled with one opaque colour is written as a JPEG at quality 90,
        // standing where the camera's picture would be.
        Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF336699);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data because the picture is already in the file the screen named.
        shadowOf(buy).receiveResult(camera, Activity.RESULT_OK, null);
        Intent preview = null;
        // Each round lets pending work run, then clicks the preview. The loop stops at the first
        // started intent, and after 50 empty rounds the assertNotNull below fails.
        for (int i = 0; i < 50 && preview == null; i++) { // the picture is compressed on a thread of its own
            Shop.settle();
            Shop.click(buy, R.id.iv_OCR);
            preview = Shop.started();
        }
        assertNotNull("no preview of the photo", preview);
        assertEquals(SwipeActivity.class.getName(), preview.getComponent().getClassName());
        // Once the photo is shown, the take-picture button is hidden.
        assertEquals(View.GONE, buy.findViewById(R.id.iv_takepicture).getVisibility());
        return file;
    }

    /** FileProvider's cache of storage roots (a static map: each test has storage of its own). */
    private static Map<?, ?> storageRoots() throws Exception {
        // The cache is a private static field, so it is read by reflection with a null receiver.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        return (Map<?, ?>) roots.get(null);
    }

    /**
     * Clicks the provider field, picks the provider by its full name in the list, and checks the
     * field then shows that name.
     */
    private static void provider(Activity screen, int id, String name) throws Exception {
        Shop.click(screen, id);
        Activity providers = Shop.follow();
        pick(providers, R.id.lv_ProviderName, name);
        Shop.answer(screen, providers);
        assertEquals(name, Shop.text(screen, id));
    }

    /**
     * Picks goods by name from the goods list and checks the input screen shows the same name.
     */
    private static void goods(Activity input, String name) throws Exception {
        Shop.click(input, R.id.tv_ResName);
        Activity list = Shop.follow();
        RecyclerView found = list.findViewById(R.id.recyclerView);
        Shop.click(Shop.row(found, rowOf(found, name)));
        Shop.answer(input, list);
        assertEquals(name, Shop.text(input, R.id.tv_ResName));
    }

    /**
     * Picks a colour from the dictionary list and checks the colour field shows it.
     */
    private static void colour(Activity input, String colour) throws Exception {
        Shop.click(input, R.id.tv_Color);
        Activity colours = Shop.follow();
        pick(colours, R.id.lv_Kind, colour);
        Shop.answer(input, colours);
        assertEquals(colour, Shop.text(input, R.id.tv_Color));
    }

    /**
     * The handler is always 管理员, the employee behind the admin login.
     */
    private static void hand(Activity input) throws Exception {
        Shop.click(input, R.id.tv_HandName);
        Activity employees = Shop.follow();
        pick(employees, R.id.lv_Employee, "管理员");
        Shop.answer(input, employees);
    }

    /**
     * The warehouse is always 总部仓库, which the stock checks find as WareHouseID 01.
     */
    private static void warehouse(Activity input) throws Exception {
        Shop.click(input, R.id.tv_WareHouseName);
        Activity warehouses = Shop.follow();
        pick(warehouses, R.id.lv_WareHouseName, "总部仓库");
        Shop.answer(input, warehouses);
    }

    /** The tag of the purchase-order query's filters that adds one (the last). */
    private static View lastTag(Activity search) {
        com.zhy.view.flowlayout.TagFlowLayout tags = search.findViewById(R.id.id_flowlayout);
        // The add tag is taken to be the layout's last child.
        return tags.getChildAt(tags.getChildCount() - 1);
    }

    /** Types into a field and presses the keyboard's Go. */
    private static void go(Activity a, int id, String text) throws InterruptedException {
        TextView field = a.findViewById(id);
        // Setting the text first matters, because the screen reads the field when it handles the
        // Go action.
        field.setText(text);
        // Calling onEditorAction directly runs the field's editor action listener as the
        // keyboard's Go would.
        field.onEditorAction(EditorInfo.IME_ACTION_GO);
        Shop.settle();
    }

    private static void pick(Activity a, int listId, String text) throws InterruptedException {
        ListView list = a.findViewById(listId);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The text must fill a whole line of the row, followed by a line break, so a name is
            // not matched inside a longer one. For example, 白色 does not pick a row showing 乳白色.
            if (("\n" + Shop.screenText(list.getAdapter().getView(i, null, list))).contains("\n" + text + "\n")) {
                Shop.tapRow(list, i);
                return;
            }
        }
        // Only the first matching row is tapped; when none matches, the error lists every row to
        // show what was on screen.
        throw new AssertionError("no row " + text + " in " + rows(list));
    }

    /** Taps the first row of a list that shows all the parts. */
    private static void tap(ListView list, String... parts) throws InterruptedException {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            String shown = Shop.screenText(list.getAdapter().getView(i, null, list)).replace('\n', ' ');
            boolean all = true;
            for (String part : parts) {
                // A row is tapped only if it contains every part. Line breaks are turned into
                // spaces first, so a part may span two text views.
                all &= shown.contains(part);
            }
            if (all) {
                Shop.tapRow(list, i);
                return;
            }
        }
        throw new AssertionError("no row with " + String.join(", ", parts) + " in:\n" + rows(list));
    }

    /**
     * Returns the first row whose text contains the text, even as part of a longer text, and fails
     * the test when no row matches.
     */
    private static int rowOf(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (Shop.screenText(Shop.row(list, i)).contains(text)) {
                return i;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The text of every row of a list, one row a line. */
    private static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is trimmed and its line breaks become spaces, so the checks can match label
            // and value pairs such as "金额 480" on one line.
            out.append(Shop.screenText(list.getAdapter().getView(i, null, list)).trim().replace('\n', ' ')).append('\n');
        }
        return out.toString();
    }

    private static void assertHas(String shown, String... parts) {
        for (String part : parts) {
            // The failure message carries the whole shown text, so a mismatch shows what was
            // there.
            assertTrue("no \"" + part + "\" in:\n" + shown, shown.contains(part));
        }
    }

    private static int count(String shown, String part) {
        int n = 0;
        // Each search resumes one character after the last match's start, so overlapping matches
        // count. For example, "aa" in "aaa" counts 2.
        for (int i = shown.indexOf(part); i >= 0; i = shown.indexOf(part, i + 1)) {
            n++;
        }
        return n;
    }

    /** Lets the main looper's clock run on (delayed work of the screens), then the answers come back. */
    private static void later(long millis) throws InterruptedException {
        // idleFor advances the main looper's clock and runs the tasks that fall due, such as the
        // screens' delayed closes and list loads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Shop.settle();
    }

    /** The sum of a field over this month's purchase lines with (or without) a serial code of head office's warehouses. */
    private static String total(String field, boolean codes) {
        BigDecimal sum = BigDecimal.ZERO;
        // The query's default range runs from the first day of the month to today.
        String from = DateTimeUtil.getFirstDate(), to = DateTimeUtil.getToday();
        for (Map<String, Object> l : StandIn.server().rows("buys")) {
            // The first ten characters of BuildDate are compared as text against the range ends,
            // which orders correctly while both use the same zero-padded date form.
            String day = String.valueOf(l.get("BuildDate")).substring(0, 10);
            // A line counts as a phone line when its CodeID is neither null nor empty.
            boolean code = l.get("CodeID") != null && !String.valueOf(l.get("CodeID")).isEmpty();
            // Only department 01's lines whose ClassID does not start with 0001 are summed. For
            // example, a line of 7 earphones at 38 adds 7 to Number and 266 to Money when codes is
            // false.
            if ("01".equals(l.get("DeptID")) && code == codes && !String.valueOf(l.get("ClassID")).startsWith("0001")
                    && day.compareTo(from) >= 0 && day.compareTo(to) <= 0) {
                // Going through String.valueOf lets the stored number be any numeric type.
                sum = sum.add(new BigDecimal(String.valueOf(l.get(field))));
            }
        }
        return Common.ZeroFormat(sum);
    }

    /** The quantity of an accessory of that colour in stock in the head office's warehouse (01). */
    private static BigDecimal stock(String resID, String colour) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> o : StandIn.server().rows("others")) {
            // Stock may be split over several rows, so every matching row's Number is added up.
            if (resID.equals(o.get("ResID")) && "01".equals(o.get("WareHouseID")) && colour.equals(o.get("Color"))) {
                sum = sum.add(new BigDecimal(String.valueOf(o.get("Number"))));
            }
        }
        return sum;
    }

    /** The last stored row of a table. */
    private static Map<String, Object> last(String table) {
        List<Map<String, Object>> rows = StandIn.server().rows(table);
        // An empty table makes rows.get(-1) throw IndexOutOfBoundsException.
        return rows.get(rows.size() - 1);
    }

    /** The stored rows of a table with that BillID (all when null). */
    private static List<Map<String, Object>> rowsOf(String table, String billID) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : StandIn.server().rows(table)) {
            // A null billID returns every row of the table, as the order query's provider count
            // needs.
            if (billID == null || billID.equals(row.get("BillID"))) {
                out.add(row);
            }
        }
        return out;
    }

    /** The first stored row of a table whose field has that value, or null. */
    private static Map<String, Object> row(String table, String field, String value) {
        for (Map<String, Object> row : StandIn.server().rows(table)) {
            // value.equals(...) means a null value throws a NullPointerException rather than
            // matching a row with no such field.
            if (value.equals(row.get(field))) {
                return row;
            }
        }
        return null;
    }
}
