/*
 * Robolectric tests that drive the app's sale screens as a user would, from a home tile through
 * pickers, code entry, line inputs and confirm dialogs, to the bill screen that opens after
 * booking. Each test first reads the rows held by StandIn.server() that it expects to change, such
 * as stock counts, bill counts, member points or debt. It then acts on the screens and compares
 * the same rows afterwards: bill heads and lines, codes and kas against codesout and kasout,
 * accessory quantities in others, sales rows and accounting entries. The private helpers at the
 * bottom wrap the repeated gestures (pick, tapRow, code, other, go, later) and the row lookups
 * (find, row, lines, stock, onHand), and two helpers ask the app's REST service instead (owed,
 * distributed). Two tests flip a flag inside the stored app config row and put it back in a
 * finally block.
 */
package com.evlalor.mims.mimsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlalor.mims.mimsapp.activity.bill.PUBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.SKBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.XDBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.XHBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.XSBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.XTBillActivity;
import com.evlalor.mims.mimsapp.activity.cg.AcceptActivity;
import com.evlalor.mims.mimsapp.activity.cg.AcceptModeActivity;
import com.evlalor.mims.mimsapp.activity.sale.PuhuoActivity;
import com.evlalor.mims.mimsapp.activity.sale.Sale2Activity;
import com.evlalor.mims.mimsapp.activity.sale.SaleActivity;
import com.evlalor.mims.mimsapp.activity.sale.SaleExActivity;
import com.evlalor.mims.mimsapp.activity.sale.SaleExchangeActivity;
import com.evlalor.mims.mimsapp.activity.sale.SaleExistOtherListActivity;
import com.evlalor.mims.mimsapp.activity.sale.SaleOrderActivity;
import com.evlalor.mims.mimsapp.activity.sale.SaleOrderInputActivity;
import com.evlalor.mims.mimsapp.activity.sale.SaleOtherInputActivity;
import com.evlalor.mims.mimsapp.activity.sale.SaleReturnActivity;
import com.evlalor.mims.mimsapp.activity.sale.SaleReturnOtherInputActivity;
import com.evlalor.mims.mimsapp.activity.sale.SaledBillOtherListActivity;
import com.evlalor.mims.mimsapp.activity.sale.ShortcutResSelectActivity;
import com.evlalor.mims.mimsapp.activity.sale.WareHouseResNumActivity;
import com.evlalor.mims.mimsapp.activity.vip.VipInputActivity;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The sale screens, from the home grid through the lines the user enters to the bill the stand-in stores, the bill
 * view the screen opens and the stock the bill moved. The serial codes (3520...), cards (139001390...) and the old
 * sale XS8001 are seeded for these tests in seed-sale.json.
 */
@RunWith(RobolectricTestRunner.class)
public class SaleJobsTest {

    // 销售出库 (FENXIAO) by the shop's manager: two phones, a card and two chargers to 王先生, paid to the shop's
    // cash -> XS bill
    @Test
    public void aSaleOfPhonesACardAndChargersIsBookedAndShown() throws Exception {
        // The account set and user passed to Shop.home decide which screen the 销售出库 tile opens:
        // the demo set yields SaleActivity here, while the chain set in later tests yields
        // SaleExActivity for the same caption.
        MainActivity main = Shop.home("mims_demo", "zhangsan", "123");
        Activity sale = Shop.tile(main, "销售出库");
        assertEquals(SaleActivity.class, sale.getClass());
        // pick opens the picker and taps the row whose whole line is the client name; the subject
        // picked next is where the money is paid, and it reappears below as SubjectID 100101 on
        // the bill head and on the entry.
        pick(sale, R.id.tv_SubjectFrom, R.id.lv_saleclient, "王先生");
        pick(sale, R.id.tv_SubjectName, R.id.lv_Subject, "南京路店现金");
        assertEquals("南京路店现金", Shop.text(sale, R.id.tv_SubjectName));
        // The charger stock of warehouse 02 is read before any line is added, so the last checks
        // can compare it with what the bill moved.
        BigDecimal chargers = stock("others", "R0201", "02");

        // The tab clicked decides how the next code typed into the shared et_code field is looked
        // up, so each code() call has to follow the matching tab: serial codes, then cards, then
        // accessories.
        Shop.click(sale, R.id.rb_code);
        code(sale, "352001000000011", "5999");
        code(sale, "352003000000014", "2799");
        Shop.click(sale, R.id.rb_ka);
        code(sale, "13900139011", "60");
        Shop.click(sale, R.id.rb_other);
        // other() returns the accessory input with the warehouse already set; the price field is
        // filled in before anything is typed.
        Activity input = other(sale, "R0201", "南京路店仓");
        assertEquals("149", Shop.text(input, R.id.et_Price)); // 王先生's last price (XS0001)
        Shop.type(input, R.id.et_Number, "2");
        Shop.click(input, R.id.btn_OK);
        // Shop.answer hands the input screen's result back to the sale; without it the chargers
        // would not be counted on the save button.
        Shop.answer(sale, input);
        // The caption sums every line: 2 phones + 1 card + 2 chargers = 5, and 5999 + 2799 + 60 +
        // 2 × 149 = 9156.
        assertEquals("数量:5 合计:￥9156 记帐", Shop.text(sale, R.id.btn_save));

        Shop.click(sale, R.id.btn_save);
        Shop.press(DialogInterface.BUTTON_POSITIVE); // 请认真核对数量及金额，是否确认记账？
        assertEquals("记账成功", Shop.toast());
        // later() waits out the sale's 3 s delayed close and returns the bill screen the sale
        // starts then.
        Activity bill = later(sale);
        assertEquals(XSBillActivity.class, bill.getClass());
        // The new bill's id travels in the billid extra; its prefix marks the bill kind, as XH,
        // XT, SK, XD and PU do for the other screens below.
        String id = bill.getIntent().getStringExtra("billid");
        assertTrue(id, id.startsWith("XS"));
        // rows() flattens each bill row to one line and assertHas only checks containment, so the
        // expected parts may be listed in any order.
        assertHas(rows(bill.findViewById(R.id.listView)), "单号 " + id, "客户 王先生", "是否收款 是", "金额合计 9156",
                "序码 352001000000011", "序码 352003000000014", "售价 2799", "序码 13900139011", "售价 60",
                "商品名称 苹果 20W 充电器", "个数 2", "价格 149", "金额 298");

        // The stored head carries the client's code C002 and the paying subject's id.
        Map<String, Object> head = row("XST_BillM_Sale", "BillID", id);
        assertEquals("C002", head.get("ClientID"));
        assertEquals("100101", head.get("SubjectID"));
        // XST_BillD_Sale holds the two serial-coded phones only; the card and the charger line are
        // not counted in it.
        assertEquals(2, lines("XST_BillD_Sale", id).size());
        // A sold serial code leaves codes and shows up in codesout with this bill's id; cards make
        // the same move from kas to kasout.
        assertNull(find("codes", "CodeID", "352001000000011"));
        assertNull(find("codes", "CodeID", "352003000000014"));
        assertEquals(id, row("codesout", "CodeID", "352003000000014").get("BillID"));
        assertNull(find("kas", "CodeID", "13900139011"));
        assertEquals(id, row("kasout", "CodeID", "13900139011").get("BillID"));
        // compareTo is used instead of equals because BigDecimal.equals also compares scale, so 3
        // and 3.0 would not be equal; stock must fall by exactly 2.
        assertEquals(0, chargers.subtract(new BigDecimal(2)).compareTo(stock("others", "R0201", "02")));
        // Four sales rows: one per phone, one for the card and one for the charger line of
        // quantity 2.
        assertEquals(4, lines("sales", id).size());
        // The first entry debits the paying subject with the whole 9156 shown on the button.
        Map<String, Object> entry = lines("entries", id).get(0);
        assertEquals("100101", entry.get("SubjectID"));
        assertEquals(0, new BigDecimal(9156).compareTo((BigDecimal) entry.get("Debit")));
    }

    // Sale rules: a sale without lines, a code not in stock, a phone under its floor price; in 商品信息 no
    // warehouse, no or no valid quantity, a price under the floor, more than the warehouse holds; two lines that
    // together are more than it holds are refused at 记账; nothing is stored
    @Test
    public void theSaleRefusesWhatItsRulesForbid() throws Exception {
        MainActivity main = Shop.home("mims_demo", "zhangsan", "123");
        Activity sale = Shop.tile(main, "销售出库");
        pick(sale, R.id.tv_SubjectFrom, R.id.lv_saleclient, "王先生");
        // The stored sale heads are counted before any attempt, so the end of the test can show
        // that no refused attempt stored a bill.
        int bills = StandIn.server().rows("XST_BillM_Sale").size();
        // With no lines, saving is refused by a toast before any confirm dialog.
        Shop.click(sale, R.id.btn_save);
        assertEquals("请添加商品！", Shop.toast());
        Shop.click(sale, R.id.rb_code);
        // go() sends the code through the keyboard's Go action; an unknown serial code only raises
        // a toast and adds no line.
        go(sale, R.id.et_code, "352009999999999");
        assertEquals("没有找到商品", Shop.toast());
        // A known code opens the price dialog, and 6000 is then typed below that goods item's
        // floor.
        go(sale, R.id.et_code, "352002000000032");
        Dialog price = Shop.dialog();
        ((TextView) price.findViewById(R.id.et_Money)).setText("6000");
        Shop.click(price.findViewById(R.id.btnSave));
        assertEquals("销售价不能低于禁售价", Shop.toast()); // R0002's floor is 6499
        // After the refusal, cancelling leaves the sale empty, as the caption with quantity 0 and
        // total 0 shows.
        Shop.click(price.findViewById(R.id.btnCancel));
        assertEquals("数量:0 合计:￥0 记帐", Shop.text(sale, R.id.btn_save));

        // This charger stock is both the limit the quantity checks run against and the value stock
        // must still hold at the end.
        BigDecimal chargers = stock("others", "R0201", "02");
        Shop.click(sale, R.id.rb_other);
        // The accessory path is walked by hand here rather than through other(), so the input
        // opens without a warehouse and the missing-warehouse refusal can be seen.
        go(sale, R.id.et_code, "R0201");
        Activity list = Shop.follow();
        tapRow(list, R.id.lv_Other, "南京路店仓");
        Shop.answer(sale, list);
        Activity input = Shop.follow();
        Shop.click(input, R.id.btn_OK);
        assertEquals("请选择仓库", Shop.toast());
        pick(input, R.id.tv_header_warehouse, R.id.lv_WareHouseName, "南京路店仓");
        // Both fields are emptied so the rules show one per click in the order the input checks
        // them: warehouse, quantity given, quantity valid, price given, price floor, then
        // warehouse stock.
        Shop.type(input, R.id.et_Price, "");
        Shop.type(input, R.id.et_Number, "");
        Shop.click(input, R.id.btn_OK);
        assertEquals("请输入数量", Shop.toast());
        Shop.type(input, R.id.et_Number, "0");
        Shop.click(input, R.id.btn_OK);
        assertEquals("请输入正确的数量", Shop.toast());
        Shop.type(input, R.id.et_Number, "1");
        Shop.click(input, R.id.btn_OK);
        assertEquals("请输入商品价格", Shop.toast());
        Shop.type(input, R.id.et_Price, "100");
        Shop.click(input, R.id.btn_OK);
        assertEquals("禁止此价格销售", Shop.toast()); // R0201's floor is 149
        Shop.type(input, R.id.et_Price, "149");
        // One more than the warehouse holds is refused, and the input stays open for another try.
        Shop.type(input, R.id.et_Number, chargers.add(BigDecimal.ONE).toPlainString());
        Shop.click(input, R.id.btn_OK);
        assertEquals("所选仓库中商品数量不足，不允许出库！", Shop.toast());
        assertFalse(input.isFinishing());
        // Exactly the stock passes on its own; the second line of 1 below passes its own check
        // too, but together the two lines ask for stock + 1, which saving refuses.
        Shop.type(input, R.id.et_Number, chargers.toPlainString());
        Shop.click(input, R.id.btn_OK);
        Shop.answer(sale, input);
        // The warehouse of the first accessory line is already set in this second input, so
        // other() skips the warehouse pick.
        input = other(sale, "R0201", "南京路店仓");
        Shop.type(input, R.id.et_Number, "1");
        Shop.click(input, R.id.btn_OK);
        Shop.answer(sale, input);
        Shop.click(sale, R.id.btn_save);
        assertEquals("商品【苹果 20W 充电器】库存不足", Shop.toast());
        assertFalse(Shop.dialog().isShowing()); // no 确认记账
        // Neither the bill count nor the charger stock moved after all the refusals.
        assertEquals(bills, StandIn.server().rows("XST_BillM_Sale").size());
        assertEquals(0, chargers.compareTo(stock("others", "R0201", "02")));
    }

    // The sale in VIP mode (the VIP tab's 会员销售): a nova and a card sold to member V8001, paid from the
    // stored-value card -> XS bill; the member gets the points and the card is charged
    @Test
    public void aMemberSaleIsPaidFromTheStoredValueCard() throws Exception {
        MainActivity main = Shop.home("mims_demo", "zhangsan", "123");
        // The member sale is reached through the bottom navigation's VIP tab rather than a home
        // tile, and the screen opened this way carries ISVIP set to true.
        Shop.click(main, R.id.navigation_vip);
        Shop.click(main, R.id.tv_VIP_Sale);
        Activity sale = Shop.follow();
        assertTrue(sale.getIntent().getBooleanExtra("ISVIP", false));
        // member is the stored row itself, so reading it again after booking sees the new values;
        // the points and the balance are copied out first for the comparison.
        Map<String, Object> member = row("vips", "卡号", "V8001");
        long points = ((Number) member.get("积分额")).longValue();
        // String.valueOf lets whatever numeric type the row holds become an exact BigDecimal.
        BigDecimal stored = new BigDecimal(String.valueOf(member.get("储值金额")));
        Shop.click(sale, R.id.rb_code);
        code(sale, "352003000000061", "2699");
        Shop.click(sale, R.id.rb_ka);
        code(sale, "13900139016", "50");
        // In member mode, saving opens the VIP input instead of the confirm dialog.
        Shop.click(sale, R.id.btn_save);
        Activity input = Shop.follow();
        assertEquals(VipInputActivity.class, input.getClass());
        Shop.type(input, R.id.et_VIPCard, "V8001");
        Shop.click(input, R.id.btnCheck);
        // The points shown equal the bill total: 2699 + 50 = 2749.
        assertEquals("会员【V8001】此次积分额为：2749", Shop.text(input, R.id.tv_CreditInfo));
        // Paying from the card opens a password screen; its result goes back to the VIP input,
        // whose result then goes back to the sale, and only after both answers does the confirm
        // dialog appear.
        Shop.click(input, R.id.btnVIPCardPay);
        Activity pay = Shop.follow();
        Shop.type(pay, R.id.etPayPwd, "8001");
        Shop.click(pay, R.id.btnCheck);
        Shop.click(pay, R.id.btnSubmit);
        Shop.answer(input, pay);
        Shop.answer(sale, input);
        Shop.press(DialogInterface.BUTTON_POSITIVE); // 请认真核对数量及金额，是否确认记账？
        assertEquals("记账成功", Shop.toast());
        Activity bill = later(sale);
        assertEquals(XSBillActivity.class, bill.getClass());
        String id = bill.getIntent().getStringExtra("billid");
        // REMAIN is the card's balance after the charge: the stored value before minus the 2749
        // paid.
        assertEquals(stored.subtract(new BigDecimal(2749)).toPlainString(), bill.getIntent().getStringExtra("REMAIN"));
        assertHas(rows(bill.findViewById(R.id.listView)), "单号 " + id, "客户 郑强", "金额合计 2749",
                "序码 352003000000061", "序码 13900139016");

        assertEquals("V8001", row("XST_BillM_Sale", "BillID", id).get("ClientID"));
        assertNull(find("codes", "CodeID", "352003000000061"));
        assertNull(find("kas", "CodeID", "13900139016"));
        // Points grow by the bill total of 2749 and the stored value falls by the same amount.
        assertEquals(points + 2749, ((Number) member.get("积分额")).longValue());
        assertEquals(0, stored.subtract(new BigDecimal(2749)).compareTo(new BigDecimal(String.valueOf(member.get("储值金额")))));
        assertTrue(lines("entries", id).isEmpty()); // nothing goes to a subject: the card paid it all
    }

    // 销售出库 (LIANSUO) at the head office: a phone, two cards and three earphones to 鑫达通讯, settled in
    // 结算科目 to two subjects -> XS bill
    @Test
    public void aChainSaleIsSettledToTwoSubjects() throws Exception {
        // The chain account set opens SaleExActivity for the same tile; its client field is
        // tv_ClientName rather than tv_SubjectFrom.
        MainActivity main = Shop.home("mims_chain", "admin", "123");
        Activity sale = Shop.tile(main, "销售出库");
        assertEquals(SaleExActivity.class, sale.getClass());
        pick(sale, R.id.tv_ClientName, R.id.lv_saleclient, "鑫达通讯");
        BigDecimal earphones = stock("others", "R0202", "01");
        Shop.click(sale, R.id.rb_code);
        code(sale, "352002000000016", "6499");
        Shop.click(sale, R.id.rb_ka);
        code(sale, "13900139013", "50");
        // The second card of the same goods item gets no price dialog, so go() alone adds it and
        // the toast confirms it joined at the first card's 50.
        go(sale, R.id.et_code, "13900139014"); // the same card goods: its price is taken over
        assertEquals("成功加入列表", Shop.toast());
        Shop.click(sale, R.id.rb_other);
        Activity input = other(sale, "R0202", "总部仓库");
        assertEquals("99", Shop.text(input, R.id.et_Price)); // the retail price: 鑫达通讯 never bought it
        Shop.type(input, R.id.et_Number, "3");
        Shop.click(input, R.id.btn_OK);
        Shop.answer(sale, input);
        // 1 phone + 2 cards + 3 earphones = 6, and 6499 + 50 + 50 + 3 × 99 = 6896.
        assertEquals("数量:6 合计:￥6896 记帐", Shop.text(sale, R.id.btn_save));

        Shop.click(sale, R.id.btn_save);
        // In the chain sale, saving opens the settlement screen, where the money is split over
        // subjects before anything is booked.
        Activity settle = Shop.follow();
        assertEquals(MultiAcceptActivity.class, settle.getClass());
        // Saving the settlement with no subject picked is refused.
        Shop.click(settle, R.id.btnSaveBill);
        assertEquals("请选择科目", Shop.toast());
        // cb_MultiAccept turns on the split, and cb_a1 and cb_a2 enable the two amount rows typed
        // below.
        Shop.click(settle, R.id.cb_MultiAccept);
        Shop.click(settle, R.id.cb_a1);
        Shop.click(settle, R.id.cb_a2);
        Shop.type(settle, R.id.editText1, "4000");
        Shop.type(settle, R.id.editText2, "2000");
        assertFalse(settle.findViewById(R.id.btnSaveBill).isEnabled()); // 6000 is not the 6896 due
        Shop.type(settle, R.id.editText2, "2896");
        // After the second amount becomes 2896, the split's caption shows the amount due and the
        // typed sum, both 6896.
        assertEquals("多方式结算 需付金额：6896元 合计：6896元", Shop.text(settle, R.id.cb_MultiAccept));
        // pick matches whole lines, so 现金 picks the plain cash subject and not a row that only
        // ends with those characters.
        pick(settle, R.id.tv_subject1, R.id.lv_Subject, "现金");
        pick(settle, R.id.tv_subject2, R.id.lv_Subject, "工商银行");
        Shop.click(settle, R.id.btnSaveBill);
        Shop.press(DialogInterface.BUTTON_POSITIVE); // 是否确认记账？
        assertEquals("记账成功", Shop.toast());
        // The settlement screen sets its result after a 3 s delay, so the main looper is idled
        // that long before the result code is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MultiAcceptActivity.RESULT_ISOK, shadowOf(settle).getResultCode());
        Shop.answer(sale, settle);
        // The sale finishes on the settlement's OK result and starts the bill itself, so the bill
        // is taken with follow() rather than later().
        assertTrue(sale.isFinishing());
        Activity bill = Shop.follow();
        assertEquals(XSBillActivity.class, bill.getClass());
        String id = bill.getIntent().getStringExtra("billid");
        assertHas(rows(bill.findViewById(R.id.listView)), "单号 " + id, "客户 鑫达通讯", "金额合计 6896",
                "序码 352002000000016", "序码 13900139013", "序码 13900139014", "商品名称 华为有线耳机", "个数 3");

        // Two card lines, one for each card sold.
        assertEquals(2, lines("XST_BillD_SaleKa", id).size());
        assertNull(find("codes", "CodeID", "352002000000016"));
        assertNull(find("kas", "CodeID", "13900139014"));
        assertEquals(0, earphones.subtract(new BigDecimal(3)).compareTo(stock("others", "R0202", "01")));
        List<Map<String, Object>> entries = lines("entries", id);
        assertEquals(2, entries.size());
        // Entries come in the order the rows were filled: 4000 to subject 1001, then 2896 to
        // subject 100201.
        assertEquals("1001", entries.get(0).get("SubjectID"));
        assertEquals(0, new BigDecimal(4000).compareTo((BigDecimal) entries.get(0).get("Debit")));
        assertEquals("100201", entries.get(1).get("SubjectID"));
        assertEquals(0, new BigDecimal(2896).compareTo((BigDecimal) entries.get(1).get("Debit")));
    }

    // The chain sale's settlement: 张三's card of 南京路店仓 settled to 南京路店现金 (100101) and 现金 (1001), two subjects
    // whose ids begin alike -> XS bill posted to both
    @Test
    public void aChainSaleIsSettledToASubjectAndItsParent() throws Exception {
        MainActivity main = Shop.home("mims_chain", "zhangsan", "123");
        Activity sale = Shop.tile(main, "销售出库");
        pick(sale, R.id.tv_ClientName, R.id.lv_saleclient, "王先生");
        Shop.click(sale, R.id.rb_ka);
        // A single card at 55, split below as 20 + 35.
        code(sale, "13900139012", "55");
        Shop.click(sale, R.id.btn_save);
        Activity settle = Shop.follow();
        Shop.click(settle, R.id.cb_MultiAccept);
        Shop.click(settle, R.id.cb_a1);
        Shop.click(settle, R.id.cb_a2);
        Shop.type(settle, R.id.editText1, "20");
        Shop.type(settle, R.id.editText2, "35");
        // The first row gets 100101 and the second 1001; the entries must keep this order and give
        // 1001 its own 35.
        pick(settle, R.id.tv_subject1, R.id.lv_Subject, "南京路店现金");
        pick(settle, R.id.tv_subject2, R.id.lv_Subject, "现金");
        Shop.click(settle, R.id.btnSaveBill);
        Shop.press(DialogInterface.BUTTON_POSITIVE); // 是否确认记账？
        assertEquals("记账成功", Shop.toast());
        // No bill screen is followed here, so the bill id is read from the kasout row the sold
        // card was moved to.
        String id = row("kasout", "CodeID", "13900139012").get("BillID").toString();
        List<Map<String, Object>> entries = lines("entries", id);
        assertEquals("100101", entries.get(0).get("SubjectID"));
        assertEquals("1001", entries.get(1).get("SubjectID"));
        assertEquals(0, new BigDecimal(35).compareTo((BigDecimal) entries.get(1).get("Debit")));
    }

    // The Back key on a chain sale with an unsaved line asks 确认放弃提交吗？ and leaves the sale open with its line
    @Test
    public void theBackKeyAsksBeforeAnUnsavedChainSaleIsDropped() throws Exception {
        MainActivity main = Shop.home("mims_chain", "zhangsan", "123");
        Activity sale = Shop.tile(main, "销售出库");
        assertEquals(SaleExActivity.class, sale.getClass());
        pick(sale, R.id.tv_ClientName, R.id.lv_saleclient, "王先生");
        Shop.click(sale, R.id.rb_ka);
        code(sale, "13900139015", "50");
        // Both the down and the up event are dispatched, as a real Back press sends them;
        // Shop.settle() then lets the sale answer before the dialog is read.
        sale.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        sale.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Shop.settle();
        assertEquals("确认放弃提交吗？", shadowOf((android.app.AlertDialog) Shop.dialog()).getMessage().toString());
        // The sale is still open and its card line still counts: quantity 1, total 50.
        assertFalse(sale.isFinishing());
        assertEquals("数量:1 合计:￥50 记帐", Shop.text(sale, R.id.btn_save));
    }

    // 销售挂单 (AppConfig BeSale2): a phone, a card and a charger held for 零售客户; the held bill is stored and
    // nothing leaves stock until it is booked
    @Test
    public void aHeldSaleIsStoredWithoutMovingStock() throws Exception {
        // update is the stored app config row; the new value written into its JSON string is what
        // makes the tile open the held-sale screen, and the finally block puts the string back
        // even when an assertion fails, so other tests see the original config.
        Map<String, Object> update = row("appupdates", "appName", "mims");
        String config = (String) update.get("Config");
        // String.replace changes nothing when the config lacks this exact text; the class check on
        // the next screen then fails rather than running the normal sale.
        update.put("Config", config.replace("\"beSale2\":false", "\"beSale2\":true"));
        try {
            MainActivity main = Shop.home("mims_demo", "zhangsan", "123");
            Activity sale = Shop.tile(main, "销售出库");
            assertEquals(Sale2Activity.class, sale.getClass());
            assertEquals("销售挂单", Shop.text(sale, R.id.main_title));
            pick(sale, R.id.tv_SubjectFrom, R.id.lv_saleclient, "零售客户");
            BigDecimal chargers = stock("others", "R0201", "02");
            // Held bills are stored in XST_BillM_Sale2, and their count before saving is the index
            // the new bill takes.
            int held = StandIn.server().rows("XST_BillM_Sale2").size();
            Shop.click(sale, R.id.btn_save);
            assertEquals("请添加商品！", Shop.toast());

            Shop.click(sale, R.id.rb_code);
            go(sale, R.id.et_code, "352001000000053");
            Dialog line = Shop.dialog();
            ((TextView) line.findViewById(R.id.et_Money)).setText("6099");
            ((TextView) line.findViewById(R.id.et_License)).setText("A:B"); // a note with a ':' is kept whole
            Shop.click(line.findViewById(R.id.btnSave));
            assertEquals("成功加入列表", Shop.toast());
            Shop.click(sale, R.id.rb_ka);
            code(sale, "13900139015", "50");
            Shop.click(sale, R.id.rb_other);
            Activity input = other(sale, "R0201", "南京路店仓");
            Shop.type(input, R.id.et_Number, "1");
            Shop.click(input, R.id.btn_OK);
            Shop.answer(sale, input);
            Shop.click(sale, R.id.btn_save);
            Shop.press(DialogInterface.BUTTON_POSITIVE); // 请认真核对数量及金额，是否确认挂单？
            assertEquals("保存成功", Shop.toast());
            // The held-sale screen closes 3 s after saving; unlike the booked sale, it starts no
            // bill screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertTrue(sale.isFinishing());
            assertNull(Shop.started()); // no bill view

            List<Map<String, Object>> bills = StandIn.server().rows("XST_BillM_Sale2");
            assertEquals(held + 1, bills.size());
            // The new held bill is the row appended after the earlier ones, at index held.
            Map<String, Object> bill = bills.get(held);
            String id = (String) bill.get("BillID");
            assertEquals("零售客户", bill.get("ClientName"));
            // 6099 + 50 + 149 = 6298.
            assertEquals(0, new BigDecimal(6298).compareTo((BigDecimal) bill.get("BillMoney")));
            assertEquals("352001000000053", lines("XST_BillD_Sale2", id).get(0).get("CodeID"));
            assertEquals("A:B", lines("XST_BillD_Sale2", id).get(0).get("sNote"));
            assertEquals("13900139015", lines("XST_BillD_SaleKa2", id).get(0).get("CodeID"));
            assertEquals(0, BigDecimal.ONE.compareTo((BigDecimal) lines("XST_BillD_SaleOther2", id).get(0).get("Number")));
            // The phone's code, the card and the charger stock are all still in place, and no
            // sales rows exist for the held bill.
            assertNotNull(find("codes", "CodeID", "352001000000053"));
            assertNotNull(find("kas", "CodeID", "13900139015"));
            assertEquals(0, chargers.compareTo(stock("others", "R0201", "02")));
            assertTrue(lines("sales", id).isEmpty());
        } finally {
            update.put("Config", config);
        }
    }

    // 销售换机: 王先生's iPhone of XS8001 comes back, a Mate 40 Pro goes out at 6599; the 600 difference is paid
    // to the shop's cash -> XH bill
    @Test
    public void aSoldPhoneIsExchangedForAnother() throws Exception {
        MainActivity main = Shop.home("mims_demo", "zhangsan", "123");
        Activity exchange = Shop.tile(main, "销售换机");
        assertEquals(SaleExchangeActivity.class, exchange.getClass());
        // Submitting is refused first for a missing return code, and later, once that code is in,
        // for a missing out code.
        Shop.click(exchange, R.id.btnSubmit);
        assertEquals("请录入退入串号！", Shop.toast());
        go(exchange, R.id.et_code, "352009999999999");
        assertEquals("未找到此串号商品!", Shop.toast());
        // A serial code from the old sale XS8001 fills in the price it was sold at and moves the
        // screen to the out step.
        go(exchange, R.id.et_code, "352001000000045");
        assertEquals("5999", Shop.text(exchange, R.id.tv_SaledMoney));
        assertEquals("换出", Shop.text(exchange, R.id.tv_State));
        Shop.click(exchange, R.id.btnSubmit);
        assertEquals("请录入换出串号！", Shop.toast());
        go(exchange, R.id.et_code, "352002000000024");
        // The out phone's price dialog is a plain AlertDialog; editText() finds its only edit
        // field, which starts with the old phone's sale price.
        android.app.AlertDialog price = (android.app.AlertDialog) Shop.dialog();
        TextView amount = editText(price.getWindow().getDecorView());
        assertEquals("5999", amount.getText().toString()); // what the old one was sold for
        amount.setText("6599");
        Shop.press(DialogInterface.BUTTON_POSITIVE);
        // 6599 − 5999 = 600 to be paid by the client.
        assertEquals("合计：600元", Shop.text(exchange, R.id.tv_Sum));
        assertEquals("换机完成", Shop.text(exchange, R.id.tv_State));
        Shop.click(exchange, R.id.btnSubmit);
        // Submitting with a difference opens the subject list, where the paying subject is chosen.
        Activity subjects = Shop.follow(); // the difference is paid
        tapRow(subjects, R.id.lv_Subject, "南京路店现金");
        Shop.answer(exchange, subjects);
        Shop.press(DialogInterface.BUTTON_POSITIVE); // 是否保存本单据？
        assertEquals("保存成功", Shop.toast());
        Activity bill = later(exchange);
        assertEquals(XHBillActivity.class, bill.getClass());
        String id = bill.getIntent().getStringExtra("billid");
        assertTrue(id, id.startsWith("XH"));
        assertHas(rows(bill.findViewById(R.id.listView)), "单号 " + id, "客户 王先生", "金额合计 600",
                "序码 352001000000045", "金额 -5999", "序码 352002000000024", "金额 6599");

        // The head carries the paying subject, and XST_BillD_HJ holds one line for each of the two
        // phones.
        assertEquals("100101", row("XST_BillM_HJ", "BillID", id).get("SubjectID"));
        assertEquals(2, lines("XST_BillD_HJ", id).size());
        // The returned phone is back in stock in the shop's warehouse and gone from codesout; the
        // out phone moves the other way and carries this bill's id.
        assertEquals("南京路店仓", row("codes", "CodeID", "352001000000045").get("WareHouseName"));
        assertNull(find("codesout", "CodeID", "352001000000045"));
        assertNull(find("codes", "CodeID", "352002000000024"));
        assertEquals(id, row("codesout", "CodeID", "352002000000024").get("BillID"));
        // Two sales rows, one for each phone.
        assertEquals(2, lines("sales", id).size());
        Map<String, Object> entry = lines("entries", id).get(0);
        assertEquals("100101", entry.get("SubjectID"));
        // The cash subject is debited with the 600 difference.
        assertEquals(0, new BigDecimal(600).compareTo((BigDecimal) entry.get("Debit")));
    }

    // 销售换机 (LIANSUO, SubmitBillEx): at the head office 王先生's Mate of XS8001 is exchanged for a cheaper nova; the
    // 3800 difference is paid back out of the cash
    @Test
    public void aChainExchangePaysTheDifferenceBack() throws Exception {
        MainActivity main = Shop.home("mims_chain", "admin", "123");
        Activity exchange = Shop.tile(main, "销售换机");
        // Both codes belong to XS8001 in the chain set; the phone coming back was sold at 6499.
        go(exchange, R.id.et_code, "352002000000067");
        assertEquals("6499", Shop.text(exchange, R.id.tv_SaledMoney));
        go(exchange, R.id.et_code, "352003000000075");
        editText(Shop.dialog().getWindow().getDecorView()).setText("2699");
        Shop.press(DialogInterface.BUTTON_POSITIVE);
        // 2699 − 6499 = −3800, so the client gets money back.
        assertEquals("合计：-3800元", Shop.text(exchange, R.id.tv_Sum));
        Shop.click(exchange, R.id.btnSubmit);
        Activity subjects = Shop.follow();
        tapRow(subjects, R.id.lv_Subject, "现金");
        Shop.answer(exchange, subjects);
        Shop.press(DialogInterface.BUTTON_POSITIVE); // 是否保存本单据？
        assertEquals("保存成功", Shop.toast());
        Activity bill = later(exchange);
        assertEquals(XHBillActivity.class, bill.getClass());
        String id = bill.getIntent().getStringExtra("billid");
        assertHas(rows(bill.findViewById(R.id.listView)), "单号 " + id, "金额合计 -3800", "序码 352002000000067",
                "金额 -6499", "序码 352003000000075", "金额 2699");

        assertEquals("南京路店仓", row("codes", "CodeID", "352002000000067").get("WareHouseName"));
        assertNull(find("codes", "CodeID", "352003000000075"));
        Map<String, Object> entry = lines("entries", id).get(0);
        assertEquals("1001", entry.get("SubjectID"));
        // The negative difference is booked as Lender on 1001, where the positive ones above are
        // Debit.
        assertEquals(0, new BigDecimal(3800).compareTo((BigDecimal) entry.get("Lender")));
    }

    // 销退入库: 王先生 brings back the nova of XS8001 and two of its earphones (the sale picked in 已售商品), on
    // his account -> XT bill; both come back into stock
    @Test
    public void soldGoodsAreReturnedIntoStock() throws Exception {
        MainActivity main = Shop.home("mims_demo", "zhangsan", "123");
        Activity back = Shop.tile(main, "销退入库");
        assertEquals(SaleReturnActivity.class, back.getClass());
        Shop.click(back, R.id.btn_save);
        assertEquals("请添加商品！", Shop.toast());
        // The earphone stock of warehouse 02 is read first; the return must raise it by 2.
        BigDecimal earphones = stock("others", "R0202", "02");

        Shop.click(back, R.id.rb_code);
        go(back, R.id.et_code, "352009999999999");
        assertEquals("未找到此串号商品!", Shop.toast());
        go(back, R.id.et_code, "352003000000048");
        // A sold code's return dialog starts with its sale price; the remark typed here later
        // shows on the bill.
        Dialog price = Shop.dialog();
        assertEquals("2699", ((TextView) price.findViewById(R.id.et_Price)).getText().toString());
        ((TextView) price.findViewById(R.id.et_Remark)).setText("屏幕划痕");
        Shop.click(price.findViewById(R.id.btnSave));
        assertEquals("成功加入列表", Shop.toast());

        Shop.click(back, R.id.rb_other);
        go(back, R.id.et_code, "R0202");
        Activity goods = Shop.follow();
        assertEquals(SaleExistOtherListActivity.class, goods.getClass());
        tapRow(goods, R.id.lv_Other, "南京路店仓");
        Shop.answer(back, goods);
        // An accessory return needs the sale it came from: after the stock list, the list of sold
        // bills opens and XS8001 is picked and confirmed.
        Activity sold = Shop.follow();
        assertEquals(SaledBillOtherListActivity.class, sold.getClass());
        tapRow(sold, R.id.lv_BillInfo, "XS8001");
        Shop.click(sold, R.id.btnOK);
        Shop.answer(back, sold);
        Activity input = Shop.follow();
        assertEquals(SaleReturnOtherInputActivity.class, input.getClass());
        assertEquals("华为有线耳机", Shop.text(input, R.id.tv_ResName));
        // The return input checks the warehouse first and the client second, and the price only
        // fills in once the client is picked.
        Shop.type(input, R.id.et_Number, "2");
        Shop.click(input, R.id.btn_OK);
        assertEquals("请选择仓库", Shop.toast());
        pick(input, R.id.tv_header_warehouse, R.id.lv_WareHouseName, "南京路店仓");
        Shop.click(input, R.id.btn_OK);
        assertEquals("请选择客户", Shop.toast());
        pick(input, R.id.tv_ClientName, R.id.lv_saleclient, "王先生");
        assertEquals("99", Shop.text(input, R.id.et_Price)); // his price in XS8001
        Shop.click(input, R.id.btn_OK);
        Shop.answer(back, input);
        // 1 + 2 = 3 pieces, and 2699 + 2 × 99 = 2897.
        assertEquals("数量:3 合计:￥2897 记帐", Shop.text(back, R.id.btn_save));

        Shop.click(back, R.id.btn_save);
        Shop.press(DialogInterface.BUTTON_POSITIVE); // 是否确认记账？
        assertEquals("保存成功", Shop.toast());
        Activity bill = later(back);
        assertEquals(XTBillActivity.class, bill.getClass());
        String id = bill.getIntent().getStringExtra("billid");
        assertTrue(id, id.startsWith("XT"));
        assertHas(rows(bill.findViewById(R.id.listView)), "单号 " + id, "是否现结 否", "金额合计 2897",
                "序码 352003000000048", "金额 2699", "屏幕划痕", "商品名称 华为有线耳机", "金额 198");

        // The client's code is stored on the return lines.
        assertEquals("C002", lines("XST_BillD_Return", id).get(0).get("ClientID"));
        assertEquals(0, new BigDecimal(2).compareTo((BigDecimal) lines("XST_BillD_ReturnOther", id).get(0).get("Number")));
        assertEquals("南京路店仓", row("codes", "CodeID", "352003000000048").get("WareHouseName"));
        assertNull(find("codesout", "CodeID", "352003000000048"));
        assertEquals(0, earphones.add(new BigDecimal(2)).compareTo(stock("others", "R0202", "02")));
        List<Map<String, Object>> sales = lines("sales", id);
        // Returns are stored in sales as negatives: −1 for the phone and −2 × 99 = −198 for the
        // earphones.
        assertEquals(-1, ((Number) sales.get(0).get("Number")).intValue());
        assertEquals(0, new BigDecimal(-198).compareTo((BigDecimal) sales.get(1).get("Money")));
        Map<String, Object> entry = lines("entries", id).get(0);
        assertEquals("C002", entry.get("ClientID"));
        // The return is not settled in cash, so the client's account is credited (Lender) with the
        // whole 2897.
        assertEquals(0, new BigDecimal(2897).compareTo((BigDecimal) entry.get("Lender")));
    }

    // 销退入库 card line: 王先生 brings back the card of XS8001 at 40 -> XT bill with its card line; the card is back in
    // stock and the return shows in the sale lines
    @Test
    public void aSoldCardIsReturnedIntoStock() throws Exception {
        MainActivity main = Shop.home("mims_demo", "zhangsan", "123");
        Activity back = Shop.tile(main, "销退入库");
        Shop.click(back, R.id.rb_ka);
        go(back, R.id.et_code, "13900139021");
        // The card's return price is typed into the AlertDialog's only edit field.
        editText(Shop.dialog().getWindow().getDecorView()).setText("40");
        Shop.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("数量:1 合计:￥40 记帐", Shop.text(back, R.id.btn_save));
        Shop.click(back, R.id.btn_save);
        Shop.press(DialogInterface.BUTTON_POSITIVE); // 是否确认记账？
        assertEquals("保存成功", Shop.toast());
        Activity bill = later(back);
        String id = bill.getIntent().getStringExtra("billid");
        assertHas(rows(bill.findViewById(R.id.listView)), "单号 " + id, "金额合计 40", "序码 13900139021", "金额 40");
        // The card is back in kas in the shop's warehouse and gone from kasout, and its sales row
        // carries −40.
        assertEquals("南京路店仓", row("kas", "CodeID", "13900139021").get("WareHouseName"));
        assertNull(find("kasout", "CodeID", "13900139021"));
        assertEquals(0, new BigDecimal(-40).compareTo((BigDecimal) lines("sales", id).get(0).get("Money")));
    }

    // 销售收款: 王先生 pays 1000 of what he owes into the shop's cash (收款方式: a subject) -> SK bill; what he
    // owes goes down by it
    @Test
    public void aClientsPaymentIsReceived() throws Exception {
        MainActivity main = Shop.home("mims_demo", "zhangsan", "123");
        Activity accept = Shop.tile(main, "销售收款");
        assertEquals(AcceptActivity.class, accept.getClass());
        // The receipt refuses, one at a time: no client, then an amount of 0, then a missing
        // remark.
        Shop.click(accept, R.id.btn_accept_save);
        assertEquals("请选择客户", Shop.toast());
        pick(accept, R.id.tv_ClientName, R.id.lv_saleclient, "王先生");
        // owed() asks the app's service for the client's debt; the screen must show the same
        // figure formatted by Common.ZeroFormat.
        BigDecimal owed = owed("C002");
        assertEquals(Common.ZeroFormat(owed), Shop.text(accept, R.id.tv_Arrearage));
        Shop.type(accept, R.id.edt_accept_money, "0");
        Shop.click(accept, R.id.btn_accept_save);
        assertEquals("请输入有效金额", Shop.toast());
        Shop.type(accept, R.id.edt_accept_money, "1000");
        Shop.click(accept, R.id.btn_accept_save);
        assertEquals("请输入备注！", Shop.toast());
        Shop.type(accept, R.id.edt_accept_remark, "还款");
        Shop.click(accept, R.id.btn_accept_save);

        Activity mode = Shop.follow();
        assertEquals(AcceptModeActivity.class, mode.getClass());
        // rb_SubjectID chooses payment into a subject, which must then be picked before saving
        // succeeds.
        Shop.click(mode, R.id.rb_SubjectID);
        Shop.click(mode, R.id.btn_Save);
        assertEquals("请选择科目", Shop.toast());
        pick(mode, R.id.tv_SubjectName, R.id.lv_Subject, "南京路店现金");
        Shop.click(mode, R.id.btn_Save);
        Shop.press(DialogInterface.BUTTON_POSITIVE); // 请认真核对金额，是否确认记账？
        assertEquals("保存成功", Shop.toast());
        // The mode screen sets RESULT_ISOK after its 3 s delay; the accept screen finishes on that
        // result and starts the SK bill.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(AcceptModeActivity.RESULT_ISOK, shadowOf(mode).getResultCode());
        Shop.answer(accept, mode);
        assertTrue(accept.isFinishing());
        Activity bill = Shop.follow();
        assertEquals(SKBillActivity.class, bill.getClass());
        String id = bill.getIntent().getStringExtra("billid");
        assertTrue(id, id.startsWith("SK"));
        assertHas(rows(bill.findViewById(R.id.listView)), "单号 " + id, "科目名称 南京路店现金", "客户 王先生", "金额 1000", "还款");

        assertEquals("C002", row("ZJT_Accept", "BillID", id).get("clientid"));
        // The debt read again through the service has fallen by the 1000 received.
        assertEquals(0, owed.subtract(new BigDecimal(1000)).compareTo(owed("C002")));
        // Two entries: the client is credited 1000 and the subject is debited 1000.
        List<Map<String, Object>> entries = lines("entries", id);
        assertEquals("C002", entries.get(0).get("ClientID"));
        assertEquals(0, new BigDecimal(1000).compareTo((BigDecimal) entries.get(0).get("Lender")));
        assertEquals("100101", entries.get(1).get("SubjectID"));
        assertEquals(0, new BigDecimal(1000).compareTo((BigDecimal) entries.get(1).get("Debit")));
    }

    // A receipt whose 收款方式 is switched from a provider to a subject goes to the subject alone
    @Test
    public void aPaymentPickedAfterAProviderGoesToTheSubject() throws Exception {
        MainActivity main = Shop.home("mims_demo", "zhangsan", "123");
        Activity accept = Shop.tile(main, "销售收款");
        pick(accept, R.id.tv_ClientName, R.id.lv_saleclient, "王先生");
        Shop.type(accept, R.id.edt_accept_money, "100");
        Shop.type(accept, R.id.edt_accept_remark, "还款");
        Shop.click(accept, R.id.btn_accept_save);
        Activity mode = Shop.follow();
        // A provider is picked first and the subject after it; the stored receipt must keep the
        // subject alone.
        pick(mode, R.id.tv_ProviderName, R.id.lv_ProviderName, "上海华通数码有限公司");
        pick(mode, R.id.tv_SubjectName, R.id.lv_Subject, "南京路店现金");
        Shop.click(mode, R.id.btn_Save);
        Shop.press(DialogInterface.BUTTON_POSITIVE); // 请认真核对金额，是否确认记账？
        assertEquals("保存成功", Shop.toast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The bill screen is not followed here, so the bill id comes from the mode screen's result
        // intent.
        String id = shadowOf(mode).getResultIntent().getStringExtra("billid");
        assertEquals("", row("ZJT_Accept", "BillID", id).get("ProviderID"));
        // As in the receipt above, the second entry is the subject's debit.
        Map<String, Object> entry = lines("entries", id).get(1);
        assertEquals("100101", entry.get("SubjectID"));
        assertEquals(0, new BigDecimal(100).compareTo((BigDecimal) entry.get("Debit")));
    }

    // The debt 销售收款 shows for 鑫达通讯 (owing since 90 days back, less its receipt) is its balance in 应收账簿
    @Test
    public void theReceiptShowsTheDebtOfTheReceivables() throws Exception {
        MainActivity main = Shop.home("mims_demo", "admin", "123");
        Activity ledger = Shop.tile(main, "应收账簿");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the list loads after the refresh header's delay
        Shop.settle();
        String balance = null;
        // Each ledger row is flattened to one line; the client's row starts with its name and a
        // space, and its balance is the last space-separated word. If no row matches, balance
        // stays null and the comparison below fails.
        for (String row : rows(ledger.findViewById(R.id.lv_client)).split("\n"))
            if (row.startsWith("鑫达通讯 ")) balance = row.substring(row.lastIndexOf(' ') + 1);
        Activity accept = Shop.tile(main, "销售收款");
        pick(accept, R.id.tv_ClientName, R.id.lv_saleclient, "鑫达通讯");
        assertEquals(balance, Shop.text(accept, R.id.tv_Arrearage));
    }

    // 销售订单: two novas and ten earphones ordered for 鑫达通讯 (goods picked in the goods list, colour and
    // configuration in the dictionary) -> XD bill; no stock moves; the order shows in the user's own orders
    @Test
    public void aSaleOrderIsTakenAndListed() throws Exception {
        MainActivity main = Shop.home("mims_demo", "admin", "123");
        Activity order = Shop.tile(main, "销售订单");
        assertEquals(SaleOrderActivity.class, order.getClass());
        pick(order, R.id.tv_SubjectFrom, R.id.lv_saleclient, "鑫达通讯");
        // onHand counts the nova stock over codes, kas and others; the refusal below names that
        // figure, and the order must leave it unchanged.
        BigDecimal novas = onHand("R0003");

        // orderLine returns the open line input; colour and configuration are both picked from the
        // lv_Kind list.
        Activity input = orderLine(order, "R0003", "华为 nova 9 128G");
        pick(input, R.id.tv_Color, R.id.lv_Kind, "亮黑色");
        pick(input, R.id.tv_Config, R.id.lv_Kind, "128G");
        Shop.type(input, R.id.et_Price, "2600");
        // 99 is more than is on hand, so the click is refused and nothing is added.
        Shop.type(input, R.id.et_Number, "99");
        Shop.click(input, R.id.btn_OK);
        assertEquals("华为 nova 9 128G可用库存[" + novas.toPlainString() + "] 不足！", Shop.toast());
        Shop.type(input, R.id.et_Number, "2");
        // The money field follows price × quantity: 2600 × 2 = 5200.
        assertEquals("5200", Shop.text(input, R.id.et_Money));
        Shop.click(input, R.id.btn_OK);
        Shop.answer(order, input);
        input = orderLine(order, "R0202", "华为有线耳机");
        Shop.type(input, R.id.et_Number, "10");
        Shop.type(input, R.id.et_Price, "85");
        Shop.click(input, R.id.btn_OK);
        Shop.answer(order, input);
        // 2 + 10 = 12 pieces, and 5200 + 10 × 85 = 6050.
        assertEquals("数量:12 合计:￥6050 记帐", Shop.text(order, R.id.btn_Save));
        Shop.type(order, R.id.et_Remark, "下周一送货");

        Shop.click(order, R.id.btn_Save);
        Shop.press(DialogInterface.BUTTON_POSITIVE); // 确认保存本单据？
        assertEquals("保存成功", Shop.toast());
        Activity bill = later(order);
        assertEquals(XDBillActivity.class, bill.getClass());
        String id = bill.getIntent().getStringExtra("billid");
        assertTrue(id, id.startsWith("XD"));
        // The order bill lists its rows in a RecyclerView, so cards() reads it instead of rows().
        assertHas(cards(bill.findViewById(R.id.rv_orderlist)), "单号 " + id, "客户 鑫达通讯", "发票 收据", "备注 下周一送货",
                "商品名称 华为 nova 9 128G", "颜色/配置 亮黑色128G", "单价 2600", "数量 2", "金额 5200",
                "商品名称 华为有线耳机", "数量 10", "金额 850");

        Map<String, Object> head = row("XST_BillM_SaleOrder", "BillID", id);
        // HandID is the user who took the order, and a new order is stored with BillState 1.
        assertEquals("admin", head.get("HandID"));
        assertEquals(1L, ((Number) head.get("BillState")).longValue());
        assertEquals(2, lines("XST_BillD_SaleOrder", id).size());
        assertEquals(0, novas.compareTo(onHand("R0003")));
        // Opening the tile again from a fresh home screen shows the user's own orders in
        // rv_saleorderlist, the new one among them as not yet shipped.
        Activity again = Shop.tile(Shop.home("mims_demo", "admin", "123"), "销售订单");
        String mine = cards(again.findViewById(R.id.rv_saleorderlist));
        assertTrue(mine, mine.contains("鑫达通讯 未出库 " + id));
    }

    // 销售订单 with AppConfig SaleOrderShortcut: the goods are picked with their quantities in 商品列表 (no more than in
    // stock) -> XD bill at their first price level
    @Test
    public void aSaleOrderIsTakenFromTheShortcutList() throws Exception {
        // As in the held-sale test, the flag is flipped inside the stored config string and
        // restored in finally.
        Map<String, Object> update = row("appupdates", "appName", "mims");
        String config = (String) update.get("Config");
        update.put("Config", config.replace("\"SaleOrderShortcut\":false", "\"SaleOrderShortcut\":true"));
        try {
            MainActivity main = Shop.home("mims_demo", "admin", "123");
            Activity order = Shop.tile(main, "销售订单");
            pick(order, R.id.tv_SubjectFrom, R.id.lv_saleclient, "鑫达通讯");
            // With the shortcut on, Go on the code prefix R000 opens the shortcut goods list
            // instead of the plain goods list.
            go(order, R.id.et_ResID, "R000");
            Activity shortcut = Shop.follow();
            assertEquals(ShortcutResSelectActivity.class, shortcut.getClass());
            RecyclerView goods = shortcut.findViewById(R.id.recyclerView);
            // tv_Right confirms the choice, and with nothing added it is refused.
            Shop.click(shortcut, R.id.tv_Right);
            assertEquals("请选择商品", Shop.toast());
            // Each iv_add tap adds one unit, and a goods item with nothing in stock refuses even
            // the first.
            Shop.click(goodsRow(goods, "小米 12 256G").findViewById(R.id.iv_add));
            assertEquals("您输入的商品数量超过库存数量!", Shop.toast()); // none in stock
            Shop.click(goodsRow(goods, "苹果 iPhone 13 128G").findViewById(R.id.iv_add));
            Shop.click(goodsRow(goods, "苹果 iPhone 13 128G").findViewById(R.id.iv_add));
            Shop.click(goodsRow(goods, "华为 Mate 40 Pro 256G").findViewById(R.id.iv_add));
            assertEquals("2", ((TextView) goodsRow(goods, "苹果 iPhone 13 128G").findViewById(R.id.et_num)).getText().toString());
            Shop.click(shortcut, R.id.tv_Right);
            assertEquals(ShortcutResSelectActivity.RESULT_SHORTRESULT, shadowOf(shortcut).getResultCode());
            Shop.answer(order, shortcut);
            // 2 × 5999 + 6499 = 18497 for 3 pieces, each at its first price level.
            assertEquals("数量:3 合计:￥18497 记帐", Shop.text(order, R.id.btn_Save));
            Shop.click(order, R.id.btn_Save);
            Shop.press(DialogInterface.BUTTON_POSITIVE); // 确认保存本单据？
            Activity bill = later(order);
            String id = bill.getIntent().getStringExtra("billid");
            assertHas(cards(bill.findViewById(R.id.rv_orderlist)), "单号 " + id, "商品名称 苹果 iPhone 13 128G", "单价 5999",
                    "数量 2", "金额 11998", "商品名称 华为 Mate 40 Pro 256G", "数量 1", "金额 6499");
            assertEquals(0, new BigDecimal(18497).compareTo((BigDecimal) row("XST_BillM_SaleOrder", "BillID", id).get("BillAllMoney")));
        } finally {
            update.put("Config", config);
        }
    }

    // 铺货出库: an iPhone and a nova of the head office's warehouse put out at 鑫达通讯 (a price under the floor
    // refused first) -> PU bill; the codes leave stock and the client's distributed total grows
    @Test
    public void phonesAreDistributedToAClient() throws Exception {
        MainActivity main = Shop.home("mims_demo", "admin", "123");
        Activity out = Shop.tile(main, "铺货出库");
        assertEquals(PuhuoActivity.class, out.getClass());
        // distributed() asks the service for the client's distribution total before the bill is
        // made.
        BigDecimal before = distributed("C003");
        pick(out, R.id.tv_ClientName, R.id.lv_saleclient, "鑫达通讯");
        // Picking the client shows a dialog with its name and that total, which must be dismissed
        // before codes are added.
        assertEquals("鑫达通讯\n目前铺货总金额：" + Common.ZeroFormat(before) + "元",
                shadowOf((android.app.AlertDialog) Shop.dialog()).getMessage().toString());
        Shop.press(DialogInterface.BUTTON_POSITIVE);
        Shop.click(out, R.id.rb_code);
        go(out, R.id.et_code, "352001000000029");
        Dialog price = Shop.dialog();
        ((TextView) price.findViewById(R.id.et_Money)).setText("5000");
        Shop.click(price.findViewById(R.id.btnSave));
        assertEquals("销售价不能低于禁售价", Shop.toast()); // R0001's floor is 5999
        // After the refusal the price dialog stays open, so a valid price can be typed into it.
        assertTrue(price.isShowing());
        ((TextView) price.findViewById(R.id.et_Money)).setText("6199");
        Shop.click(price.findViewById(R.id.btnSave));
        assertEquals("成功加入列表", Shop.toast());
        code(out, "352003000000030", "2699");
        // Once the list holds codes, tapping the client field only shows a toast.
        Shop.click(out, R.id.tv_ClientName);
        assertEquals("已锁定客户，不能更改", Shop.toast());

        Shop.click(out, R.id.btn_save);
        Shop.press(DialogInterface.BUTTON_POSITIVE); // 确认记账？
        // Success is shown in an AlertDialog rather than a toast; pressing its button finishes the
        // screen, which then starts the PU bill.
        assertEquals("保存成功", shadowOf((android.app.AlertDialog) Shop.dialog()).getMessage().toString());
        Shop.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(out.isFinishing());
        Activity bill = Shop.follow();
        assertEquals(PUBillActivity.class, bill.getClass());
        String id = bill.getIntent().getStringExtra("billid");
        assertTrue(id, id.startsWith("PU"));
        assertHas(rows(bill.findViewById(R.id.listView)), "单号 " + id, "客户 鑫达通讯", "金额合计 8898",
                "序码 352001000000029", "金额 6199", "序码 352003000000030", "金额 2699");

        assertEquals("admin", row("CKT_BillM_PuhCode", "BillID", id).get("HandID"));
        assertEquals(2, lines("CKT_BillD_PuhCode", id).size());
        assertNull(find("codes", "CodeID", "352001000000029"));
        assertNull(find("codes", "CodeID", "352003000000030"));
        // The client's distribution total grows by the bill: 6199 + 2699 = 8898.
        assertEquals(0, before.add(new BigDecimal(8898)).compareTo(distributed("C003")));
    }

    // 商品库存 from the sale screen's right-hand button: the earphones' stock per warehouse, most first, with
    // the goods item's prices; a key nothing matches; a phone row opens its serial codes
    @Test
    public void theStockOfAGoodsItemIsLookedUpFromTheSale() throws Exception {
        MainActivity main = Shop.home("mims_demo", "zhangsan", "123");
        Activity sale = Shop.tile(main, "销售出库");
        // The right-hand title button of the sale opens the stock lookup.
        Shop.click(sale, R.id.tv_Right);
        Activity count = Shop.follow();
        assertEquals(WareHouseResNumActivity.class, count.getClass());
        assertEquals("商品库存", Shop.text(count, R.id.main_title));
        // A key that matches nothing leaves only a toast.
        search(count, "耳机X");
        assertEquals("没有查询到相关商品！", Shop.toast());
        search(count, "耳机");
        RecyclerView list = count.findViewById(R.id.rv_list);
        // Two rows, one for each warehouse holding R0202.
        assertEquals(2, list.getAdapter().getItemCount());
        BigDecimal head = stock("others", "R0202", "01"), shop = stock("others", "R0202", "02");
        String first = Shop.screenText(Shop.row(list, 0)), second = Shop.screenText(Shop.row(list, 1));
        // The expected first warehouse comes from the stored stock, with the larger quantity
        // first; on a tie the head office's warehouse is expected first.
        assertHas(first, head.compareTo(shop) >= 0 ? "总部仓库" : "南京路店仓", "华为有线耳机", "零售价:99", "控制价:45", "批发价:99");
        assertHas(first, "数量:" + Common.ZeroFormat(head.max(shop)));
        assertHas(second, "数量:" + Common.ZeroFormat(head.min(shop)));

        search(count, "Mate");
        list = count.findViewById(R.id.rv_list);
        // Tapping a phone row starts the serial code screen, with the goods name and STOPNOW in
        // the intent.
        Shop.click(Shop.row(list, 0));
        android.content.Intent codes = Shop.started();
        assertEquals(WareHouseCodeActivity.class.getName(), codes.getComponent().getClassName());
        assertEquals("华为 Mate 40 Pro 256G", codes.getStringExtra("resname"));
        assertTrue(codes.getBooleanExtra("STOPNOW", false));
    }

    // ------------------------------------------------------------------ helpers

    /** Submits a key in the screen's search view. */
    private static void search(Activity a, String key) throws InterruptedException {
        ((android.widget.SearchView) a.findViewById(R.id.sv_key)).setQuery(key, true);
        // Shop.settle() runs after the submit so that the search result is in place before the
        // caller reads the list.
        Shop.settle();
    }

    /** What is out at a client on distribution, as the app's service answers it (Puhuo/GetPuHuoMoney). */
    private static BigDecimal distributed(String clientID) {
        // The JSON body carries the app's base name and the client id; toBlocking().first() waits
        // for the first value the service emits, so the call returns the figure synchronously.
        String body = "{\"BaseName\":\"" + MyApplication.getBaseName() + "\",\"ClientID\":\"" + clientID + "\"}";
        return new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket()).getService()
                .getPuHuoMoney(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), body))
                .toBlocking().first();
    }

    /** Types a goods code into the order, picks the goods item in the goods list, opens the line input. */
    private static Activity orderLine(Activity order, String resID, String name) throws Exception {
        // The goods list opens on Go, the tapped row's result goes back to the order, and the
        // order then opens SaleOrderInputActivity for that goods item.
        go(order, R.id.et_ResID, resID);
        Activity goods = Shop.follow();
        tapRow(goods, R.id.recyclerView, name);
        Shop.answer(order, goods);
        Activity input = Shop.follow();
        assertEquals(SaleOrderInputActivity.class, input.getClass());
        assertEquals(name, Shop.text(input, R.id.tv_ResName));
        return input;
    }

    /** The row of the shortcut goods list that shows the goods item. */
    private static View goodsRow(RecyclerView list, String name) {
        // Rows are matched on whole lines of their text and the first match wins; when none
        // matches, the test fails with the name.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (shows(Shop.screenText(Shop.row(list, i)), name)) {
                return Shop.row(list, i);
            }
        }
        throw new AssertionError("no goods row " + name);
    }

    /** The text of every row of a list of cards, one row a line. */
    private static String cards(RecyclerView list) {
        // Each card's text is trimmed and its newlines become spaces, so one card is one line and
        // assertHas can look for pairs such as "数量 2".
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.append(Shop.screenText(Shop.row(list, i)).trim().replace('\n', ' ')).append('\n');
        }
        return out.toString();
    }

    /** What the client owes, as the app's service answers it (ZhangBen/GetArrearage). */
    private static BigDecimal owed(String clientID) {
        // The debt comes from the service for the base name and client id, read synchronously like
        // distributed().
        return new RestService2(MyApplication.getServerUrl(), MyApplication.getTicket()).getService()
                .getArrearage(MyApplication.getBaseName(), clientID).toBlocking().first();
    }

    /** The first text field inside a view. */
    private static TextView editText(View view) {
        // The search is depth-first with children in order, so the first EditText in layout order
        // is returned; null when the tree holds none.
        if (view instanceof android.widget.EditText) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TextView found = editText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a picker field, picks the row that shows the text in the list it opens (ListView or RecyclerView). */
    private static void pick(Activity a, int field, int list, String text) throws Exception {
        // The field opens a picker screen; the matching row is tapped and the picker's result is
        // handed back to the calling screen.
        Shop.click(a, field);
        Activity picker = Shop.follow();
        tapRow(picker, list, text);
        Shop.answer(a, picker);
    }

    /** Taps the row of a list (ListView or RecyclerView) that shows the text. */
    private static void tapRow(Activity a, int list, String text) throws InterruptedException {
        // A ListView row is built fresh with getView(i, null, lv) only to read its text, while the
        // tap itself goes through Shop.tapRow on the list; a RecyclerView row is clicked directly.
        // Any other view type fails the cast.
        View view = a.findViewById(list);
        if (view instanceof ListView) {
            ListView lv = (ListView) view;
            for (int i = 0; i < lv.getAdapter().getCount(); i++) {
                if (shows(Shop.screenText(lv.getAdapter().getView(i, null, lv)), text)) {
                    Shop.tapRow(lv, i);
                    return;
                }
            }
        } else {
            RecyclerView rv = (RecyclerView) view;
            for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
                if (shows(Shop.screenText(Shop.row(rv, i)), text)) {
                    Shop.click(Shop.row(rv, i));
                    return;
                }
            }
        }
        // Reached only when no row matched, which fails the test.
        throw new AssertionError("no row shows " + text);
    }

    /** True when one of the lines of the screen text is the text. */
    private static boolean shows(String screen, String text) {
        // The leading newline lets the first line match too, and the newline after the text means
        // a line must end there: 现金 does not match a longer line such as 南京路店现金, and a line only
        // matches when a newline follows it.
        return ("\n" + screen).contains("\n" + text + "\n");
    }

    /** Types a serial or card number into the sale's code field, presses Go and enters the price in the dialog. */
    private static void code(Activity sale, String code, String price) throws InterruptedException {
        // The code is sent with Go, and the dialog that opens takes the price before it is saved.
        go(sale, R.id.et_code, code);
        Dialog dialog = Shop.dialog();
        ((TextView) dialog.findViewById(R.id.et_Money)).setText(price);
        Shop.click(dialog.findViewById(R.id.btnSave));
        // The toast check makes any refused code fail the calling test at this point.
        assertEquals("成功加入列表", Shop.toast());
    }

    /**
     * Types a goods code on the accessory tab, picks the warehouse's row of the stock list; the line input opens
     * with the warehouse of the last accessory line, the first time the user picks it there.
     */
    private static Activity other(Activity sale, String resID, String wareHouse) throws Exception {
        // The code opens the stock list, the warehouse's row is tapped, and its result opens
        // SaleOtherInputActivity.
        go(sale, R.id.et_code, resID);
        Activity list = Shop.follow();
        assertEquals(SaleExistOtherListActivity.class, list.getClass());
        tapRow(list, R.id.lv_Other, wareHouse);
        Shop.answer(sale, list);
        Activity input = Shop.follow();
        assertEquals(SaleOtherInputActivity.class, input.getClass());
        // 请选择 is what the header shows while no warehouse is set, and only in that case is one
        // picked.
        if (Shop.text(input, R.id.tv_header_warehouse).equals("请选择")) {
            pick(input, R.id.tv_header_warehouse, R.id.lv_WareHouseName, wareHouse);
        }
        assertEquals(wareHouse, Shop.text(input, R.id.tv_header_warehouse));
        return input;
    }

    /** Types into a field and presses the keyboard's Go. */
    private static void go(Activity a, int id, String text) throws InterruptedException {
        // setText followed by onEditorAction with IME_ACTION_GO hands the field's editor action
        // the same call the keyboard's Go key would make.
        TextView field = a.findViewById(id);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_GO);
        Shop.settle();
    }

    /** Waits out a screen's delayed close after a save (3 s) and opens the screen it starts then. */
    private static Activity later(Activity screen) throws Exception {
        // The main looper is idled for the screen's 3 s delay before checking that the screen is
        // finishing and taking the screen it started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Shop.settle();
        assertTrue(screen.isFinishing());
        Activity next = Shop.follow();
        Shop.settle();
        return next;
    }

    /** The quantity in stock of a goods item: its serial codes, cards and accessory quantities. */
    private static BigDecimal onHand(String resID) {
        // The count starts at zero, so a goods item with no stored rows has 0 on hand.
        BigDecimal n = BigDecimal.ZERO;
        // Each row of codes and of kas counts as one unit.
        for (String table : new String[]{"codes", "kas"}) {
            for (Map<String, Object> r : StandIn.server().rows(table)) {
                if (resID.equals(r.get("ResID"))) {
                    n = n.add(BigDecimal.ONE);
                }
            }
        }
        for (Map<String, Object> r : StandIn.server().rows("others")) {
            if (resID.equals(r.get("ResID"))) {
                // Accessory rows hold their own quantity, which String.valueOf turns into an exact
                // BigDecimal whatever numeric type is stored.
                n = n.add(new BigDecimal(String.valueOf(r.get("Number"))));
            }
        }
        return n;
    }

    /** The quantity in stock of an accessory in a warehouse (all its rows). */
    private static BigDecimal stock(String table, String resID, String wareHouseID) {
        // Every row with both the goods id and the warehouse id adds its Number, so a goods item
        // split over several rows in one warehouse is summed; with no rows the result is 0.
        BigDecimal n = BigDecimal.ZERO;
        for (Map<String, Object> r : StandIn.server().rows(table)) {
            if (resID.equals(r.get("ResID")) && wareHouseID.equals(r.get("WareHouseID"))) {
                n = n.add(new BigDecimal(String.valueOf(r.get("Number"))));
            }
        }
        return n;
    }

    /** The stored row of a table whose field has the value, or null. */
    private static Map<String, Object> find(String table, String field, String value) {
        // The first row in table order wins; equals is called on the given value, so a stored
        // value of another type never matches a String.
        for (Map<String, Object> r : StandIn.server().rows(table)) {
            if (value.equals(r.get(field))) {
                return r;
            }
        }
        return null;
    }

    /**
     * Like find, but a missing row fails the test with the table and value in the message instead
     * of returning null.
     */
    private static Map<String, Object> row(String table, String field, String value) {
        Map<String, Object> r = find(table, field, value);
        assertNotNull("no " + table + " row " + value, r);
        return r;
    }

    /** The stored rows of a table that belong to the bill. */
    private static List<Map<String, Object>> lines(String table, String billID) {
        // All matching rows are kept, in table order, so index 0 is the first stored line of the
        // bill; an empty list means the bill has none in that table.
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : StandIn.server().rows(table)) {
            if (billID.equals(r.get("BillID"))) {
                out.add(r);
            }
        }
        return out;
    }

    /** The text of every row of a list, one row a line ("title content" of a bill's rows). */
    private static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        // getView with a null convertView builds a fresh view per row, and trimming plus turning
        // newlines into spaces keeps one row per line.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.append(Shop.screenText(list.getAdapter().getView(i, null, list)).trim().replace('\n', ' ')).append('\n');
        }
        return out.toString();
    }

    /**
     * Each part only has to occur somewhere in the shown text; the failure message prints the
     * missing part with the whole text.
     */
    private static void assertHas(String shown, String... parts) {
        for (String part : parts) {
            assertTrue("no \"" + part + "\" in:\n" + shown, shown.contains(part));
        }
    }
}
