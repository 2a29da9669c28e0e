package com.evlalor.mims.mimsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlalor.mims.mimsapp.activity.bill.CQBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.CTBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.SKBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.SRBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.WCBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.ZCBillActivity;
import com.evlalor.mims.mimsapp.activity.finance.BankBillInfoActivity;
import com.evlalor.mims.mimsapp.activity.finance.BankDetailActivity;
import com.evlalor.mims.mimsapp.activity.finance.BookOtherAcceptDetailActivity;
import com.evlalor.mims.mimsapp.activity.finance.BookOtherPayDetailActivity;
import com.evlalor.mims.mimsapp.activity.finance.CashDetailActivity;
import com.evlalor.mims.mimsapp.activity.finance.ClientDetailActivity;
import com.evlalor.mims.mimsapp.activity.finance.ProviderDetailActivity;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Finance: the cash, bank, client, provider, expense and income ledgers over the stand-in's entries, an expense
 * entered and a transfer between subjects. The ledger tests filter on days before today, which hold only the seeded
 * entries (seed-finance.json); what the submits of this and other tests post is dated today.
 */
@RunWith(RobolectricTestRunner.class)
public class FinanceJobsTest {

    // The cash ledger of 现金 for the days 50 to 1 back (after a start date that is no date), its entries,
    // and an entry's information
    @Test
    public void theCashLedgerShowsASubjectAndItsEntries() throws Exception {
        Activity cash = Shop.tile(Shop.home("mims_demo", "admin", "123"), "现金总帐");
        assertEquals("现金总账", Shop.text(cash, R.id.main_title));
        assertHas(rows(cash.findViewById(R.id.lv_cash)), "现金 ", "南京路店现金 ");
        Activity option = filter(cash);
        Shop.type(option, R.id.et_StartDate, "2026-02-30");
        Shop.click(option, R.id.btn_OK);
        assertEquals("无效的起始日期", Shop.toast());
        dates(option, 50, 1);
        Shop.click(option, R.id.tv_subjectlist);
        Activity subjects = Shop.follow();
        pick(subjects.findViewById(R.id.lv_Subject), "现金");
        Shop.answer(option, subjects);
        ok(cash, option);
        ListView list = cash.findViewById(R.id.lv_cash);
        assertEquals("现金 5000 6499 600 10899\n", rows(list));
        assertEquals("期初：5000 余额：10899", Shop.text(cash, R.id.tv_sum));
        assertEquals("借方：6499 贷方：600", Shop.text(cash, R.id.tv_sum1));

        tap(list, "现金");
        Activity detail = Shop.follow();
        assertEquals(CashDetailActivity.class, detail.getClass());
        option = filter(detail);
        dates(option, 50, 1);
        ok(detail, option);
        ListView entries = detail.findViewById(R.id.lv_Cash);
        assertEquals("期初 0 0 5000\n总部水电费 0 600 4400\n销售出库 6499 0 10899\n", rows(entries));
        assertEquals("合计：借方：6499 贷方：600", Shop.text(detail, R.id.tv_sum));
        tap(entries, "销售出库");
        Activity info = Shop.follow();
        assertEquals(BankBillInfoActivity.class, info.getClass());
        assertHas(rows(info.findViewById(R.id.listView)), "帐目名称 现金", "执行单号 XS0002", "借方发生额 6499",
                "贷方发生额 0", "余额（正数为借方） 10899", "日期 " + day(20) + " 15:30:00", "销售出库");
    }

    // The bank ledger hides the subjects with no balance until "not zero" is off; 工商银行 for the days 95 to 1
    // back; its entries of this month, the transfer's opens its information
    @Test
    public void theBankLedgerShowsABankAccountAndItsEntries() throws Exception {
        Activity bank = Shop.tile(Shop.home("mims_demo", "admin", "123"), "银行总帐");
        assertEquals("银行总账", Shop.text(bank, R.id.main_title));
        ListView list = bank.findViewById(R.id.lv_bank);
        assertHas(rows(list), "工商银行 ");
        Activity option = filter(bank);
        dates(option, 95, 1);
        ok(bank, option);
        assertEquals("工商银行 0 80000 0 80000\n", rows(list));
        option = filter(bank);
        ((CompoundButton) option.findViewById(R.id.cb_NotZero)).setChecked(false);
        ok(bank, option);
        assertEquals("银行存款 0 0 0 0\n工商银行 0 80000 0 80000\n", rows(list));

        option = filter(bank);
        Shop.click(option, R.id.tv_subjectlist);
        Activity subjects = Shop.follow();
        assertEquals("银行存款\n工商银行\n", Shop.screenText(subjects.findViewById(R.id.lv_Subject)));
        pick(subjects.findViewById(R.id.lv_Subject), "工商银行");
        Shop.answer(option, subjects);
        ok(bank, option);
        assertEquals("工商银行 0 80000 0 80000\n", rows(list));
        assertEquals("合计：期初：0 借方：80000 贷方：0 余额：80000", Shop.text(bank, R.id.tv_sum));

        tap(list, "工商银行");
        Activity detail = Shop.follow();
        assertEquals(BankDetailActivity.class, detail.getClass());
        ListView entries = detail.findViewById(R.id.lvBank);
        String shown = rows(entries);
        assertTrue(shown, shown.startsWith("期初 0 0 80000\n"));
        assertHas(shown, "采购付款 支付货款 0 5000 ", "门店现金存行 3000 0 ");
        tap(entries, "门店现金存行");
        Activity info = Shop.follow();
        assertHas(rows(info.findViewById(R.id.listView)), "帐目名称 工商银行", "执行单号 CQ0001", "借方发生额 3000",
                "日期 " + day(0) + " 17:30:00");
    }

    // The key typed in the bank detail's filter (付款) reaches the search: the payment stays, the transfer goes
    @Test
    public void theBankDetailSearchesTheFiltersKey() throws Exception {
        Activity bank = Shop.tile(Shop.home("mims_demo", "admin", "123"), "银行总帐");
        tap(bank.findViewById(R.id.lv_bank), "工商银行");
        Activity detail = Shop.follow();
        Activity option = filter(detail);
        Shop.type(option, R.id.et_Key, "付款");
        ok(detail, option);
        String shown = rows(detail.findViewById(R.id.lvBank));
        assertHas(shown, "采购付款 支付货款 0 5000 ");
        assertFalse(shown, shown.contains("门店现金存行"));
    }

    // In the chain edition the sum line adds up the clients of the user's department that the list shows
    @Test
    public void theChainReceivablesSumTheListedClients() throws Exception {
        Activity clients = Shop.tile(Shop.home("mims_chain", "admin", "123"), "应收账簿");
        later(600);
        String shown = rows(clients.findViewById(R.id.lv_client));
        assertHas(shown, "鑫达通讯 ");
        BigDecimal sum = BigDecimal.ZERO;
        for (String row : shown.split("\n")) sum = sum.add(new BigDecimal(row.substring(row.lastIndexOf(' ') + 1)));
        assertTrue(Shop.text(clients, R.id.tv_sum), Shop.text(clients, R.id.tv_sum).endsWith(" 余额：" + Common.ZeroFormat(sum)));
    }

    // The receivables of 鑫达通讯 for the days 95 to 1 back (its opening balance 90 days back), then up to
    // today, then before it owed anything; its entries of this month; the receipt's row opens the receipt bill
    @Test
    public void theReceivablesShowAClientAndItsBills() throws Exception {
        Activity clients = Shop.tile(Shop.home("mims_demo", "admin", "123"), "应收账簿");
        later(600); // the list loads after the refresh header's delay
        ListView list = clients.findViewById(R.id.lv_client);
        assertHas(rows(list), "王先生 ", "鑫达通讯 ");
        Activity option = filter(clients);
        Shop.click(option, R.id.tv_ClientShortName);
        Activity picker = Shop.follow();
        RecyclerView pick = picker.findViewById(R.id.lv_saleclient);
        Shop.click(Shop.row(pick, rowOf(pick, "鑫达通讯")));
        Shop.answer(option, picker);
        assertEquals("鑫达通讯", Shop.text(option, R.id.tv_ClientShortName));
        dates(option, 95, 1);
        ok(clients, option);
        assertEquals("鑫达通讯 90 12000\n", rows(list));
        assertEquals("期初：0 借方：12000 贷方：0 余额：12000", Shop.text(clients, R.id.tv_sum));

        option = filter(clients); // the filter keeps the client
        dates(option, 95, 0);
        ok(clients, option);
        assertEquals(1, rows(list).split("\n").length);
        assertHas(rows(list), "鑫达通讯 ");
        option = filter(clients); // nothing of it before 95 days back
        dates(option, 200, 95);
        ok(clients, option);
        assertEquals("", rows(list));
        assertEquals("没有查询到相关数据！", Shop.toast());

        clients = Shop.tile(Shop.home("mims_demo", "admin", "123"), "应收账簿");
        later(600);
        tap(clients.findViewById(R.id.lv_client), "鑫达通讯");
        Activity detail = Shop.follow();
        assertEquals(ClientDetailActivity.class, detail.getClass());
        assertEquals("鑫达通讯", Shop.text(detail, R.id.main_title));
        ListView entries = detail.findViewById(R.id.lv_ClientDetail);
        String shown = rows(entries);
        assertTrue(shown, shown.startsWith("期初 0 0 12000\n"));
        tap(entries, "销售收款 货款转付华通数码 0 2000 ");
        Activity bill = Shop.follow();
        assertEquals(SKBillActivity.class, bill.getClass());
        assertHas(rows(bill.findViewById(R.id.listView)), "单号 SK0001", "客户 鑫达通讯", "金额 2000");
    }

    // The payables of 华通数码 for the days 95 to 1 back; a key no provider has; its entries of this month
    // filtered by a key; the return's row opens the return bill
    @Test
    public void thePayablesShowAProviderAndItsBills() throws Exception {
        Activity providers = Shop.tile(Shop.home("mims_demo", "admin", "123"), "应付账簿");
        ListView list = providers.findViewById(R.id.lv_provider);
        assertHas(rows(list), "华通数码 P001 ", "上海移动 P002 ");
        Activity option = filter(providers);
        Shop.click(option, R.id.tv_ProviderName);
        Activity picker = Shop.follow();
        tap(picker.findViewById(R.id.lv_ProviderName), "上海华通数码有限公司");
        Shop.answer(option, picker);
        dates(option, 95, 1);
        ok(providers, option);
        assertEquals("华通数码 P001 0 0 30000 30000\n", rows(list).replaceFirst("^[^\n]*\n", ""));
        assertEquals("期初：0 借方：0 贷方：30000 应付：30000", Shop.text(providers, R.id.tv_sum));

        option = filter(providers);
        Shop.type(option, R.id.et_key, "无此供应商");
        ok(providers, option);
        assertEquals("", rows(list).replaceFirst("^[^\n]*\n", ""));
        assertEquals("期初：0 借方：0 贷方：0 应付：0", Shop.text(providers, R.id.tv_sum));

        providers = Shop.tile(Shop.home("mims_demo", "admin", "123"), "应付账簿");
        tap(providers.findViewById(R.id.lv_provider), "P001");
        Activity detail = Shop.follow();
        assertEquals(ProviderDetailActivity.class, detail.getClass());
        ListView entries = detail.findViewById(R.id.lv_ProviderDetail);
        assertTrue(rows(entries), rows(entries).startsWith(LocalDate.now().withDayOfMonth(1) + " 期初金额 0 0 30000\n"));
        option = filter(detail);
        Shop.type(option, R.id.et_Key, "采购退货");
        ok(detail, option);
        String[] shown = rows(entries).split("\n");
        assertEquals(2, shown.length);
        assertTrue(shown[0], shown[0].startsWith(LocalDate.now().withDayOfMonth(1) + " 期初金额 0 0 30000"));
        assertTrue(shown[1], shown[1].startsWith(day(0) + " 采购退货 5200 0 "));
        tap(entries, "采购退货", "5200");
        Activity bill = Shop.follow();
        assertEquals(CTBillActivity.class, bill.getClass());
        assertHas(rows(bill.findViewById(R.id.listView)), "单号 CT0001", "金额合计 5200");
    }

    // The expense book of 水电费 for the days 95 to 1 back, its entry opens the expense bill; days before any
    // expense show nothing
    @Test
    public void theExpenseBookShowsAnItemAndItsBills() throws Exception {
        Activity book = Shop.tile(Shop.home("mims_demo", "admin", "123"), "费用账簿");
        ListView list = book.findViewById(R.id.lv_OtherPay);
        assertHas(rows(list), "房租水电 ", "办公用品 ", "水电费 ");
        Activity option = filter(book);
        Shop.click(option, R.id.tv_KindName);
        Activity kinds = Shop.follow();
        tap(kinds.findViewById(R.id.lv_Kind), "水电费");
        Shop.answer(option, kinds);
        dates(option, 95, 1);
        ok(book, option);
        assertEquals("水电费 0 600 0 600\n", rows(list));
        assertEquals("合计：期初：0 借方：600 贷方：0 余额：600", Shop.text(book, R.id.tv_sum));

        tap(list, "水电费");
        Activity detail = Shop.follow();
        assertEquals(BookOtherPayDetailActivity.class, detail.getClass());
        ListView entries = detail.findViewById(R.id.lv_OtherPay);
        assertEquals("总部水电费 600 0 600\n", rows(entries));
        tap(entries, "总部水电费");
        Activity bill = Shop.follow();
        assertEquals(ZCBillActivity.class, bill.getClass());
        assertHas(rows(bill.findViewById(R.id.listView)), "单号 ZC0002", "项目 水电费", "科目名称 现金", "金额 600");

        option = filter(book);
        dates(option, 120, 91);
        ok(book, option);
        assertEquals("没有查询到相关数据！", Shop.toast());
        assertEquals("", rows(list));
        assertEquals("合计：期初：0 借方：0 贷方：0 余额：0", Shop.text(book, R.id.tv_sum));
    }

    // The repair-done bill WC0001 is booked to 维修费; its row in the expense book opens the WC bill
    @Test
    public void theExpenseBookOpensARepairDoneBill() throws Exception {
        Activity book = Shop.tile(Shop.home("mims_demo", "admin", "123"), "费用账簿");
        tap(book.findViewById(R.id.lv_OtherPay), "维修费");
        ListView entries = Shop.follow().findViewById(R.id.lv_OtherPay);
        assertEquals("华为 P40 更换屏幕 680 0 680\n", rows(entries));
        tap(entries, "华为 P40 更换屏幕");
        Activity bill = Shop.follow();
        assertEquals(WCBillActivity.class, bill.getClass());
        assertHas(rows(bill.findViewById(R.id.listView)), "单号 WC0001", "维修站 华为授权维修中心", "维修费用 680");
    }

    // The other-income book of 维修收入 for the days 95 to 1 back, its entry opens the income bill
    @Test
    public void theIncomeBookShowsAnItemAndItsBills() throws Exception {
        Activity book = Shop.tile(Shop.home("mims_demo", "admin", "123"), "其他收入");
        assertEquals("其他收入账簿", Shop.text(book, R.id.main_title));
        ListView list = book.findViewById(R.id.lv_OtherAccept);
        assertHas(rows(list), "返利 0 0 800 800", "维修收入 ");
        Activity option = filter(book);
        Shop.click(option, R.id.tv_KindName);
        Activity kinds = Shop.follow();
        tap(kinds.findViewById(R.id.lv_Kind), "维修收入");
        Shop.answer(option, kinds);
        dates(option, 95, 1);
        ok(book, option);
        assertEquals("维修收入 0 0 260 260\n", rows(list));

        tap(list, "维修收入");
        Activity detail = Shop.follow();
        assertEquals(BookOtherAcceptDetailActivity.class, detail.getClass());
        ListView entries = detail.findViewById(R.id.lv_OtherAccept);
        assertEquals("屏幕维修 0 260 260\n", rows(entries));
        assertEquals("合计：借方：0 贷方：260", Shop.text(detail, R.id.tv_sum));
        tap(entries, "屏幕维修");
        Activity bill = Shop.follow();
        assertEquals(SRBillActivity.class, bill.getClass());
        assertHas(rows(bill.findViewById(R.id.listView)), "单号 SR0002", "金额 260", "屏幕维修");
    }

    // A start date typed without leading zeros (e.g. 2026-9-1) is that day: today's 返利 lies in the period, not before it
    @Test
    public void theIncomeBookTakesADateTypedWithoutZeros() throws Exception {
        Activity book = Shop.tile(Shop.home("mims_demo", "admin", "123"), "其他收入");
        Activity option = filter(book);
        dates(option, 0, 0);
        LocalDate today = LocalDate.now();
        Shop.type(option, R.id.et_StartDate, today.getYear() + "-" + Math.min(today.getMonthValue(), 9) + "-1");
        ok(book, option);
        assertHas(rows(book.findViewById(R.id.lv_OtherAccept)), "返利 0 0 ");
    }

    // An expense charged to the shop's cash, then one charged to a provider; each shows as its bill, posts its entry and shows in the ledger of what it was charged to
    @Test
    public void anExpenseIsChargedToASubjectOrAProvider() throws Exception {
        MainActivity main = Shop.home("mims_demo", "admin", "123");
        String paper = expense(main, "办公用品", "zhangsan", "88.5", "财务测试打印纸", "rb_Subject", "南京路店现金");
        Activity bill = Shop.follow();
        assertEquals(ZCBillActivity.class, bill.getClass());
        assertHas(rows(bill.findViewById(R.id.listView)), "单号 " + paper, "经手人 张三", "项目 办公用品",
                "科目名称 南京路店现金", "金额 88.5", "制单人 管理员", "财务测试打印纸");
        Map<String, Object> entry = entry(paper);
        assertEquals("100101", entry.get("SubjectID"));
        assertEquals(0, new BigDecimal("88.5").compareTo(num(entry.get("Lender"))));
        assertEquals("办公用品", entry.get("KindName"));

        String storage = expense(main, "仓储费", "admin", "120", "财务测试仓储费", "rb_Provider", "中国移动上海分公司");
        entry = entry(storage);
        assertEquals("P002", entry.get("ProviderID"));
        assertEquals(0, new BigDecimal("120").compareTo(num(entry.get("Lender"))));
        assertEquals("仓储费", entry.get("KindName"));
        Activity providers = Shop.tile(Shop.home("mims_demo", "admin", "123"), "应付账簿");
        tap(providers.findViewById(R.id.lv_provider), "P002");
        Activity ledger = Shop.follow();
        assertHas(rows(ledger.findViewById(R.id.lv_ProviderDetail)), day(0) + " 财务测试仓储费 0 120 ");

        Activity book = Shop.tile(Shop.home("mims_demo", "admin", "123"), "费用账簿");
        tap(book.findViewById(R.id.lv_OtherPay), "仓储费");
        assertHas(rows(Shop.follow().findViewById(R.id.lv_OtherPay)), "财务测试仓储费 120 0 ");
    }

    // An expense with a provider picked, then a client, then the provider's radio tapped again is charged to the
    // provider
    @Test
    public void anExpenseTappedBackToTheProviderIsChargedToTheProvider() throws Exception {
        Activity pay = Shop.tile(Shop.home("mims_demo", "admin", "123"), "费用支出");
        Activity mode = details(pay, "房租", "admin", "50", "财务测试改回供应商");
        Shop.click(mode, R.id.tv_ProviderName);
        Activity providers = Shop.follow();
        tap(providers.findViewById(R.id.lv_ProviderName), "中国移动上海分公司");
        Shop.answer(mode, providers);
        Shop.click(mode, R.id.tv_SubjectFrom);
        Activity clients = Shop.follow();
        RecyclerView list = clients.findViewById(R.id.lv_saleclient);
        Shop.click(Shop.row(list, rowOf(list, "鑫达通讯")));
        Shop.answer(mode, clients);
        Shop.click(mode, R.id.rb_Provider);
        Shop.click(mode, R.id.btnSubmit);
        Shop.press(DialogInterface.BUTTON_POSITIVE); // 请认真核对金额，是否确认记账？
        assertEquals("保存成功", Shop.toast());
        later(3000);
        Map<String, Object> entry = entry(shadowOf(mode).getResultIntent().getStringExtra("billid"));
        assertEquals(entry.toString(), "P002", entry.get("ProviderID"));
        assertFalse(entry.toString(), entry.containsKey("ClientID"));
    }

    // A provider expense without the provider is stopped by the screen; one with no account at all is refused
    // by the server and stores nothing
    @Test
    public void anExpenseNeedsTheAccountItIsChargedTo() throws Exception {
        Activity pay = Shop.tile(Shop.home("mims_demo", "admin", "123"), "费用支出");
        Shop.click(pay, R.id.btn_accept_save);
        assertEquals("请选择经手人", Shop.toast());
        Activity mode = details(pay, "房租", "admin", "50", "财务测试无科目");
        ((CompoundButton) mode.findViewById(R.id.rb_Provider)).setChecked(true);
        Shop.click(mode, R.id.btnSubmit);
        assertEquals("请选择供应商", Shop.toast());
        ((CompoundButton) mode.findViewById(R.id.rb_Provider)).setChecked(false);
        int stored = StandIn.server().rows("ZJT_OtherPay").size();
        Shop.click(mode, R.id.btnSubmit);
        Shop.press(DialogInterface.BUTTON_POSITIVE); // 请认真核对金额，是否确认记账？
        assertEquals("请选择帐目", Shop.toast());
        assertTrue(mode.findViewById(R.id.btnSubmit).isEnabled());
        assertEquals(stored, StandIn.server().rows("ZJT_OtherPay").size());
    }

    // A transfer from the head office's cash to the bank (after saving with no subject): the transfer bill,
    // its two entries, and the transfer in the bank's ledger
    @Test
    public void cashIsTransferredToTheBank() throws Exception {
        Activity transfer = Shop.tile(Shop.home("mims_demo", "admin", "123"), "货币存取");
        assertEquals("货币存取", Shop.text(transfer, R.id.main_title));
        Shop.click(transfer, R.id.btn_Save);
        assertEquals("请选择来源科目", Shop.toast());
        Shop.click(transfer, R.id.tv_SubjectFrom);
        Activity subjects = Shop.follow();
        pick(subjects.findViewById(R.id.lv_Subject), "现金");
        Shop.answer(transfer, subjects);
        Shop.click(transfer, R.id.tv_SubjectTo);
        subjects = Shop.follow();
        pick(subjects.findViewById(R.id.lv_Subject), "工商银行");
        Shop.answer(transfer, subjects);
        Shop.type(transfer, R.id.et_Money, "1234.56");
        Shop.type(transfer, R.id.et_Remark, "财务测试现金存行");
        Shop.click(transfer, R.id.btn_Save);
        Shop.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("保存成功", Shop.toast());
        Activity bill = Shop.follow();
        assertEquals(CQBillActivity.class, bill.getClass());
        String shown = rows(bill.findViewById(R.id.listView));
        String id = shown.replaceFirst("(?s)^单号 (\\S+).*", "$1");
        assertHas(shown, "单号 CQ", "经手人 管理员", "来源 现金", "去向 工商银行", "金额 1234.56", "制单人 管理员", "财务测试现金存行");
        List<String> posted = new ArrayList<>();
        for (Map<String, Object> e : StandIn.server().rows("entries"))
            if (id.equals(e.get("BillID"))) posted.add(e.get("SubjectID") + " " + num(e.get("Debit")).stripTrailingZeros().toPlainString()
                    + " " + num(e.get("Lender")).stripTrailingZeros().toPlainString());
        assertEquals(Arrays.asList("1001 0 1234.56", "100201 1234.56 0"), posted);

        Activity bank = Shop.tile(Shop.home("mims_demo", "admin", "123"), "银行总帐");
        tap(bank.findViewById(R.id.lv_bank), "工商银行");
        assertHas(rows(Shop.follow().findViewById(R.id.lvBank)), "财务测试现金存行 1234.56 0 ");
    }

    // ------------------------------------------------------------------ helpers

    /**
     * Enters an expense (费用支出) of the item, handler, amount and remark, charged through the mode screen's radio
     * (rb_Subject or rb_Provider) to the account of that name; returns the new bill's id (the bill screen is opened).
     */
    private static String expense(MainActivity main, String kind, String hand, String money, String remark,
                                  String mode, String account) throws Exception {
        Activity pay = Shop.tile(main, "费用支出");
        Activity modes = details(pay, kind, hand, money, remark);
        if (mode.equals("rb_Subject")) {
            Shop.click(modes, R.id.tv_SubjectName);
            Activity subjects = Shop.follow();
            pick(subjects.findViewById(R.id.lv_Subject), account);
            Shop.answer(modes, subjects);
            assertEquals(account, Shop.text(modes, R.id.tv_SubjectName));
        } else {
            Shop.click(modes, R.id.tv_ProviderName);
            Activity providers = Shop.follow();
            tap(providers.findViewById(R.id.lv_ProviderName), account);
            Shop.answer(modes, providers);
            assertEquals(account, Shop.text(modes, R.id.tv_ProviderName));
        }
        Shop.click(modes, R.id.btnSubmit);
        Shop.press(DialogInterface.BUTTON_POSITIVE); // 请认真核对金额，是否确认记账？
        assertEquals("保存成功", Shop.toast());
        later(3000); // the mode screen hands the bill back after 3 seconds
        assertEquals(OtherPayModeActivity.RESULT_ISOK, shadowOf(modes).getResultCode());
        String billID = shadowOf(modes).getResultIntent().getStringExtra("billid");
        Shop.answer(pay, modes);
        assertTrue(pay.isFinishing());
        return billID;
    }

    /** Fills the expense screen (item, handler, amount, remark) and opens the mode screen. */
    private static Activity details(Activity pay, String kind, String hand, String money, String remark) throws Exception {
        Shop.click(pay, R.id.tv_KindName);
        Activity kinds = Shop.follow();
        tap(kinds.findViewById(R.id.lv_Kind), kind);
        Shop.answer(pay, kinds);
        Shop.click(pay, R.id.tv_HandName);
        Activity employees = Shop.follow();
        tap(employees.findViewById(R.id.lv_Employee), hand);
        Shop.answer(pay, employees);
        Shop.type(pay, R.id.edt_accept_money, money);
        Shop.type(pay, R.id.edt_accept_remark, remark);
        Shop.click(pay, R.id.btn_accept_save);
        return Shop.follow();
    }

    /** The one entry the bill posted. */
    private static Map<String, Object> entry(String billID) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> e : StandIn.server().rows("entries"))
            if (billID.equals(e.get("BillID"))) found.add(e);
        assertEquals(1, found.size());
        return found.get(0);
    }

    private static BigDecimal num(Object o) {
        return new BigDecimal(String.valueOf(o));
    }

    /** Opens a ledger's filter screen (the title bar's right button). */
    private static Activity filter(Activity ledger) throws Exception {
        Shop.click(ledger, R.id.tv_Right);
        return Shop.follow();
    }

    /** Sets a filter's dates (turned on) to the days that many days back. */
    private static void dates(Activity option, int from, int to) {
        ((CompoundButton) option.findViewById(R.id.cb_Date)).setChecked(true);
        Shop.type(option, R.id.et_StartDate, day(from));
        Shop.type(option, R.id.et_EndDate, day(to));
    }

    /** Confirms a filter and hands it back to its ledger. */
    private static void ok(Activity ledger, Activity option) throws InterruptedException {
        Shop.click(option, R.id.btn_OK);
        Shop.answer(ledger, option);
    }

    private static String day(int back) {
        return LocalDate.now().minusDays(back).toString();
    }

    private static void assertHas(String shown, String... parts) {
        for (String part : parts) {
            assertTrue("no \"" + part + "\" in:\n" + shown, shown.contains(part));
        }
    }

    /** Lets the main looper's clock run on (delayed work of the screens), then the answers come back. */
    private static void later(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Shop.settle();
    }

    /** The text of every row of a list that shows any, one row a line (its texts joined by blanks). */
    private static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            String row = Shop.screenText(list.getAdapter().getView(i, null, list)).trim().replace('\n', ' ');
            if (!row.isEmpty()) {
                out.append(row).append('\n');
            }
        }
        return out.toString();
    }

    /** Taps the row of a list that shows all the texts. */
    private static void tap(ListView list, String... texts) throws InterruptedException {
        rows:
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            for (String text : texts) {
                if (!Shop.screenText(row).replace('\n', ' ').contains(text)) {
                    continue rows;
                }
            }
            list.performItemClick(row, i, list.getAdapter().getItemId(i));
            Shop.settle();
            return;
        }
        throw new AssertionError("no row shows " + Arrays.toString(texts) + ":\n" + rows(list));
    }

    /** Taps the row of a picker's list whose title is that text. */
    private static void pick(RecyclerView list, String title) throws InterruptedException {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (Shop.screenText(Shop.row(list, i)).equals(title + "\n")) {
                Shop.click(Shop.row(list, i));
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** The position of the RecyclerView row that shows the text. */
    private static int rowOf(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (Shop.screenText(Shop.row(list, i)).contains(text)) {
                return i;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
