package com.evlalor.mims.mimsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.evlalor.mims.mimsapp.Model.CKT_WareHouseRes;
import com.evlalor.mims.mimsapp.activity.sale.SaleExistOtherListActivity;
import com.evlalor.mims.mimsapp.activity.sale.SaleOtherInputActivity;
import com.evlalor.mims.mimsapp.util.DateTimeUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The stock ledger, stock detail, trace and serial list, the transfer and its confirmation, and stock taking,
 * through the screens, on the stand-in's stock rows (mims-seed.json, seed-stock.json: the serial codes
 * 3524681000000xx in 总部仓库 and the transfers DB0001, DB0002 waiting in 南京路店仓). What other tests may
 * change (stock, counted rows) is read from the stored rows.
 */
@RunWith(RobolectricTestRunner.class)
public class StockJobsTest {

    // The ledger lists the department's stock per warehouse; a key searches every warehouse; a goods row opens its detail
    @Test
    public void theLedgerListsTheStockPerWarehouseAndOpensTheGoodsDetail() throws Exception {
        Activity ledger = Shop.tile(Shop.home("mims_demo", "admin", "123"), "库存总帐");
        assertEquals(WareHouseActivity.class, ledger.getClass());
        ListView list = ledger.findViewById(R.id.lv_warehouse);
        List<String> shown = rows(list);
        assertEquals("总部仓库", shown.get(0)); // admin works in 总部 (dept 01): its warehouse only
        assertTrue(shown.contains("华为 nova 9 128G 数量： " + count("01", "R0003") + " 华为"));
        assertTrue(shown.contains("华为有线耳机 数量： " + count("01", "R0202") + " 耳机"));
        assertEquals(stock("01").size() + 1, shown.size());
        assertEquals("合计：个数：" + total("01", false) + " 金额：" + Common.ZeroFormat(total("01", true)), Shop.text(ledger, R.id.wh_tvSum));

        options(ledger, "没有这个");
        assertEquals("没有查询到相关商品！", Shop.toast());
        assertTrue(rows(list).isEmpty());
        Shop.click(ledger, R.id.tv_Right); // an apostrophe inside pasted text is dropped from a key too
        Activity option = Shop.follow();
        Shop.type(option, R.id.et_Key2, "耳'机");
        assertEquals("耳机", Shop.text(option, R.id.et_Key2));

        options(ledger, "耳机"); // a key searches every warehouse
        assertTrue(rows(list).containsAll(List.of("总部仓库", "南京路店仓")));
        tap(list, "总部仓库", "华为有线耳机");
        Activity detail = Shop.follow();
        assertEquals(WareHouseOtherDetailActivity.class, detail.getClass());
        int n = count("01", "R0202");
        BigDecimal money = BigDecimal.ZERO; // purchases may have added rows at other prices
        for (Map<String, Object> o : StandIn.server().rows("others"))
            if ("01".equals(o.get("WareHouseID")) && "R0202".equals(o.get("ResID")))
                money = money.add(new BigDecimal(String.valueOf(o.get("Number"))).multiply(new BigDecimal(String.valueOf(o.get("Price")))));
        List<String> shownDetail = data(detail.findViewById(R.id.lv_warehouseOtherDetail));
        assertEquals(List.of("商品名称 华为有线耳机", "商品编码 R0202", "仓库 总部仓库"), shownDetail.subList(0, 3));
        assertEquals(List.of("数量 " + n, "金额 " + Common.ZeroFormat(money), "类别 耳机"), shownDetail.subList(4, 7));
    }

    // Two goods classes ticked in the class tree (comma-joined ids) list the stock of both
    @Test
    public void theLedgerListsTheStockOfTheClassesPicked() throws Exception {
        Activity ledger = Shop.tile(Shop.home("mims_demo", "admin", "123"), "库存总帐");
        Shop.click(ledger, R.id.tv_Right);
        Activity option = Shop.follow();
        Shop.click(option, R.id.tv_ClassName);
        shadowOf(option).receiveResult(Shop.started(), ResClassListActivity.RESULT_CLASS, // as the tree answers (PickJobsTest)
                new Intent().putExtra("classid", "00000002,00020002").putExtra("classname", "华为,耳机"));
        Shop.click(option, R.id.btn_OK);
        Shop.answer(ledger, option);
        List<String> shown = rows(ledger.findViewById(R.id.lv_warehouse));
        assertTrue(shown.toString(), shown.containsAll(List.of("总部仓库", "华为 nova 9 128G 数量： " + count("01", "R0003") + " 华为",
                "华为有线耳机 数量： " + count("01", "R0202") + " 耳机")));
        for (String row : shown.subList(1, shown.size())) assertTrue(row, row.endsWith(" 华为") || row.endsWith(" 耳机"));
    }

    // The warehouse class (仓库类别) keeps the warehouses of that class: 总部仓库 is a 直营仓, not a 门店仓;
    // the options show it again when they reopen
    @Test
    public void theLedgerListsTheWarehousesOfTheClassPicked() throws Exception {
        Activity ledger = Shop.tile(Shop.home("mims_demo", "admin", "123"), "库存总帐");
        ListView list = ledger.findViewById(R.id.lv_warehouse);
        warehouseClass(ledger, "门店仓");
        assertEquals("没有查询到相关商品！", Shop.toast());
        assertTrue(rows(list).isEmpty());
        warehouseClass(ledger, "直营仓");
        assertEquals(stock("01").size() + 1, rows(list).size());
        assertEquals("总部仓库", rows(list).get(0));
        Shop.click(ledger, R.id.tv_Right); // the options open again on the class picked
        assertEquals("直营仓", Shop.text(Shop.follow(), R.id.tv_warehouseclassname));
    }

    // A phone row of the ledger lists its serial codes in that warehouse; a code opens its trace
    @Test
    public void aPhoneRowOfTheLedgerListsItsSerialCodes() throws Exception {
        Activity ledger = Shop.tile(Shop.home("mims_demo", "admin", "123"), "库存总帐");
        tap(ledger.findViewById(R.id.lv_warehouse), "华为 nova 9 128G");
        Activity codes = Shop.follow();
        assertEquals(WareHouseCodeActivity.class, codes.getClass());
        assertEquals("仓库：总部仓库", Shop.text(codes, R.id.tv_WareHouse));
        List<String> shown = rows(codes.findViewById(R.id.lv_WareHouseCode));
        List<String> expected = new ArrayList<>();
        for (Map<String, Object> c : StandIn.server().rows("codes"))
            if ("01".equals(c.get("WareHouseID")) && "R0003".equals(c.get("ResID")))
                expected.add("华为 nova 9 128G " + c.get("Color") + " 金额:" + Common.ZeroFormat(new BigDecimal(String.valueOf(c.get("Money"))))
                        + " " + c.get("CodeID") + " 总部仓库 库龄:" + c.get("age"));
        assertEquals(expected, shown);
        assertEquals("合计：" + expected.size() + " 个串号", Shop.text(codes, R.id.tv_Sum));

        tap(codes.findViewById(R.id.lv_WareHouseCode), "352468100000054");
        Activity trace = Shop.follow();
        assertEquals(TraceActivity.class, trace.getClass());
        assertEquals("352468100000054", Shop.text(trace, R.id.et_CodeID));
        assertEquals("没有查询到此商品信息！", Shop.toast()); // in stock since the seed: no bill yet
    }

    // Stock detail of the shop: serial codes (paged, filtered), cards and goods of the department's warehouses
    @Test
    public void theStockDetailListsCodesCardsAndGoodsOfTheDepartment() throws Exception {
        Activity detail = Shop.tile(Shop.home("mims_demo", "zhangsan", "123"), "库存明细");
        assertEquals(WareHouseDetailActivity.class, detail.getClass());
        ListView codes = detail.findViewById(R.id.lv_warehousedetail_code);
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> c : StandIn.server().rows("codes"))
            if ("02".equals(c.get("WareHouseID"))) mine.add(c);
        assertEquals(mine.size(), rows(codes).size());
        assertEquals("合计：个数：" + mine.size() + " 金额：**", Shop.text(detail, R.id.tv_warehousedetail_codesum));
        String code = String.valueOf(mine.get(0).get("CodeID"));

        Shop.click(detail, R.id.tv_Right);
        Activity option = Shop.follow();
        assertEquals(WareHouseDetailOptionActivity.class, option.getClass());
        Shop.type(option, R.id.et_StartDate, "2024-13-45");
        Shop.click(option, R.id.btn_OK);
        assertEquals("无效的起始日期", Shop.toast());
        Shop.type(option, R.id.et_StartDate, "2000-01-01");
        Shop.type(option, R.id.et_Key, code);
        Shop.click(option, R.id.btn_OK);
        answerRestarted(detail, option);
        assertEquals(List.of(mine.get(0).get("ResName") + " " + mine.get(0).get("Color") + " ** " + code + " 南京路店仓 库龄:"
                + mine.get(0).get("age")), rows(codes));
        assertEquals("合计：个数：1 金额：**", Shop.text(detail, R.id.tv_warehousedetail_codesum));
        Shop.click(codes.getAdapter().getView(0, null, codes));
        assertEquals(code, Shop.started().getStringExtra("codeid")); // a code opens its trace

        Shop.click(detail, R.id.rb_ka);
        List<String> cards = rows(detail.findViewById(R.id.lv_warehousedetail_ka));
        int nCards = 0;
        for (Map<String, Object> k : StandIn.server().rows("kas"))
            if ("02".equals(k.get("WareHouseID"))) {
                assertTrue(cards.contains(k.get("ResName") + " ** " + k.get("CodeID") + " 南京路店仓"));
                nCards++;
            }
        assertEquals("合计：个数：" + nCards + " 金额：**", Shop.text(detail, R.id.tv_warehousedetail_kasum));

        Shop.click(detail, R.id.rb_other);
        List<String> goods = rows(detail.findViewById(R.id.lv_warehousedetail_other));
        assertTrue(goods.contains("苹果 20W 充电器 数量： 数量:" + count("02", "R0201") + " 单价： 单价:** 金额： 金额:**"));
    }

    // The cards' filter picks a provider's cards; the goods' filter lists them per colour
    @Test
    public void theStockDetailFiltersCardsByProviderAndGoodsByColour() throws Exception {
        Activity detail = Shop.tile(Shop.home("mims_demo", "zhangsan", "123"), "库存明细");
        Shop.click(detail, R.id.rb_ka);
        ListView cards = detail.findViewById(R.id.lv_warehousedetail_ka);
        int nCards = rows(cards).size() - 1;
        assertTrue(nCards > 0);
        assertEquals("全部", kaProvider(detail, "上海华通数码有限公司")); // sells phones, no cards
        assertTrue(rows(cards).isEmpty());
        assertEquals("合计：个数：0 金额：**", Shop.text(detail, R.id.tv_warehousedetail_kasum));
        assertEquals("上海华通数码有限公司", kaProvider(detail, "中国移动上海分公司")); // the filter shows what was picked
        assertEquals(nCards + 1, rows(cards).size());

        Shop.click(detail, R.id.rb_other);
        Shop.click(detail, R.id.tv_Right);
        Activity option = Shop.follow();
        assertEquals(WareHouseDetailOtherOptionActivity.class, option.getClass());
        Shop.click(option, R.id.cb_WithColor);
        Shop.click(option, R.id.btn_OK);
        Shop.answer(detail, option);
        assertTrue(rows(detail.findViewById(R.id.lv_warehousedetail_other)).contains(
                "苹果 20W 充电器 白色 数量： 数量:" + count("02", "R0201") + " 单价： 单价:** 金额： 金额:**"));
    }

    // A serial code (at least 3 characters) lists the bills it went through; a bill shows its details
    @Test
    public void theTraceListsTheBillsASerialCodeWentThrough() throws Exception {
        Activity trace = Shop.tile(Shop.home("mims_demo", "admin", "123"), "追踪查询");
        assertEquals(TraceActivity.class, trace.getClass());
        go(trace, R.id.et_CodeID, "99");
        assertEquals("请至少输入3位！", ((EditText) trace.findViewById(R.id.et_CodeID)).getError().toString());
        go(trace, R.id.et_CodeID, "356789200000990"); // bought 40 days ago (CG9001), sold 20 days ago (XS0002)
        ListView list = trace.findViewById(R.id.lv_trace);
        assertEquals(List.of("华为 Mate 40 Pro 256G 黑色 采购入库 " + DateTimeUtil.getOldDate(-40) + " 上海华通数码有限公司 淮海路店仓",
                "华为 Mate 40 Pro 256G 黑色 销售出库 " + DateTimeUtil.getOldDate(-20) + " 零售客户 淮海路店仓"), rows(list));
        Shop.tapRow(list, 1);
        Activity info = Shop.follow();
        assertEquals(TraceInfoActivity.class, info.getClass());
        List<String> shown = rows(info.findViewById(R.id.listView));
        assertTrue(shown.containsAll(List.of("日期 " + DateTimeUtil.getOldDate(-20), "来源 零售客户", "去向 淮海路店仓",
                "单号 XS0002", "序码 356789200000990", "操作员 李四", "价格 6499", "数量 1", "金额 6499")));
    }

    // A transfer of two serial codes and three earphones from 总部仓库 to 淮海路店仓 is stored; in the
    // distribution edition (no DbStep, no confirmation screen) the stock moves at once
    @Test
    public void aTransferOfTwoCodesAndGoodsIsStoredAndMovesTheStock() throws Exception {
        Activity move = Shop.tile(Shop.home("mims_demo", "admin", "123"), "商品调拨");
        assertEquals(ResMoveActivity.class, move.getClass());
        assertEquals("管理员", Shop.text(move, R.id.tv_HandName));
        go(move, R.id.et_code, "352468100000039");
        assertEquals("成功加入列表", Shop.toast());
        go(move, R.id.et_code, "352468100000047");
        assertEquals(List.of("华为 nova 9 128G 9号色 352468100000039 总部仓库", "华为 nova 9 128G 亮黑色 352468100000047 总部仓库"),
                rows(move.findViewById(R.id.lv_salecode)));

        Shop.click(move, R.id.rb_other);
        go(move, R.id.et_code, "R0202"); // in two warehouses: pick the one
        Activity which = Shop.follow();
        assertEquals(SaleExistOtherListActivity.class, which.getClass());
        tap(which.findViewById(R.id.lv_Other), "总部仓库");
        Shop.answer(move, which);
        Activity input = Shop.follow();
        assertEquals(SaleOtherInputActivity.class, input.getClass());
        Shop.click(input, R.id.tv_header_warehouse);
        pickWarehouse(input, "总部仓库");
        Shop.type(input, R.id.et_Number, "3");
        Shop.click(input, R.id.btn_OK);
        Shop.answer(move, input);
        assertEquals(List.of("华为有线耳机 3 总部仓库"), data(move.findViewById(R.id.lv_saleother))); // no prices: not a sale

        Shop.click(move, R.id.btn_save);
        assertEquals("请选择调入仓库！", Shop.toast());
        Shop.click(move, R.id.tv_ToWareHouse);
        pickWarehouse(move, "总部仓库");
        Shop.click(move, R.id.btn_save);
        assertEquals("调入仓库和调出仓库不能相同!", Shop.toast());
        Shop.click(move, R.id.tv_ToWareHouse);
        pickWarehouse(move, "淮海路店仓");
        int bills = StandIn.server().rows("CKT_BillM_Remove").size(), sent = count("01", "R0202"), had = count("03", "R0202");
        Shop.click(move, R.id.btn_save);
        Shop.press(DialogInterface.BUTTON_POSITIVE); // 确认记账？
        Shop.press(DialogInterface.BUTTON_POSITIVE); // 保存成功
        assertTrue(move.isFinishing());

        List<Map<String, Object>> heads = StandIn.server().rows("CKT_BillM_Remove");
        assertEquals(bills + 1, heads.size());
        Map<String, Object> bill = heads.get(bills);
        String id = String.valueOf(bill.get("BillID"));
        assertTrue(id.startsWith("DB"));
        assertEquals(List.of("总部仓库", "淮海路店仓", "03", 1), List.of(bill.get("WareHouseName"), bill.get("TWareHouseName"),
                bill.get("TDeptID"), bill.get("BillState")));
        assertEquals(List.of("352468100000039 总部仓库>淮海路店仓", "352468100000047 总部仓库>淮海路店仓"), lines("CKT_BillD_Remove", id, "CodeID"));
        assertEquals(List.of("3 总部仓库>淮海路店仓"), lines("CKT_BillD_RemoveOther", id, "Number"));
        assertEquals("淮海路店仓", code("352468100000039").get("WareHouseName"));
        assertEquals(List.of(sent - 3, had + 3), List.of(count("01", "R0202"), count("03", "R0202")));
    }

    // A save confirmed after one cancelled (确认记账？ 取消) and a serial line deleted sends only the lines left
    @Test
    public void aSaveAfterACancelledOneSendsOnlyTheLinesLeft() throws Exception {
        Activity move = Shop.tile(Shop.home("mims_demo", "admin", "123"), "商品调拨");
        go(move, R.id.et_code, "352468100000054");
        Shop.click(move, R.id.rb_other);
        go(move, R.id.et_code, "R0202");
        Activity which = Shop.follow();
        tap(which.findViewById(R.id.lv_Other), "总部仓库");
        Shop.answer(move, which);
        Activity input = Shop.follow();
        Shop.click(input, R.id.tv_header_warehouse);
        pickWarehouse(input, "总部仓库");
        Shop.type(input, R.id.et_Number, "1");
        Shop.click(input, R.id.btn_OK);
        Shop.answer(move, input);
        Shop.click(move, R.id.tv_ToWareHouse);
        pickWarehouse(move, "淮海路店仓");
        Shop.click(move, R.id.btn_save);
        Shop.press(DialogInterface.BUTTON_NEGATIVE); // 确认记账？ 取消

        Shop.click(move, R.id.rb_code);
        ListView codes = move.findViewById(R.id.lv_salecode);
        Shop.click(((ViewGroup) ((ViewGroup) codes.getAdapter().getView(0, null, codes)).getChildAt(1)).getChildAt(1)); // 删除
        assertTrue(rows(codes).isEmpty());
        int bills = StandIn.server().rows("CKT_BillM_Remove").size();
        Shop.click(move, R.id.btn_save);
        Shop.press(DialogInterface.BUTTON_POSITIVE); // 确认记账？
        Shop.press(DialogInterface.BUTTON_POSITIVE); // 保存成功
        String id = String.valueOf(StandIn.server().rows("CKT_BillM_Remove").get(bills).get("BillID"));
        assertEquals(List.of(), lines("CKT_BillD_Remove", id, "CodeID"));
        assertEquals(List.of("1 总部仓库>淮海路店仓"), lines("CKT_BillD_RemoveOther", id, "Number"));
        assertEquals("总部仓库", code("352468100000054").get("WareHouseName"));
    }

    // The shop's login (LIANSUO) lists the transfers waiting for it; one is opened and confirmed: its stock arrives
    @Test
    public void aConfirmedTransferMovesItsStockToTheReceivingWarehouse() throws Exception {
        Shop.home("mims_chain", "zhangsan", "123");
        Activity waiting = Shop.follow();
        assertEquals(ResMoveConfirmActivity.class, waiting.getClass());
        ListView bills = waiting.findViewById(R.id.lv_BillList);
        assertTrue(rows(bills).containsAll(List.of("DB0001 南京路店仓", "DB0002 南京路店仓")));
        tap(bills, "DB0001");
        Activity bill = Shop.follow();
        assertEquals(ResMoveBillActivity.class, bill.getClass());
        assertEquals(List.of("华为 nova 9 128G 352468100000013 总部仓库 → 南京路店仓", "华为 nova 9 128G 352468100000021 总部仓库 → 南京路店仓"),
                rows(bill.findViewById(R.id.lv_Code)));
        assertEquals(List.of("华为有线耳机 5 总部仓库 → 南京路店仓"), rows(bill.findViewById(R.id.lv_Other)));
        int sent = count("01", "R0202"), had = count("02", "R0202");

        Shop.click(bill, R.id.btn_Save);
        Shop.press(DialogInterface.BUTTON_POSITIVE); // 确认此调拨单？
        assertEquals("保存成功", Shop.toast());
        Shop.answer(waiting, bill);
        assertFalse(rows(bills).contains("DB0001 南京路店仓")); // confirmed: it leaves the list, DB0002 still waits
        assertTrue(rows(bills).contains("DB0002 南京路店仓"));

        Map<String, Object> head = head("DB0001");
        assertEquals(List.of(1, "zhangsan"), List.of(head.get("BillState"), head.get("RemTaker")));
        for (String c : new String[]{"352468100000013", "352468100000021"})
            assertEquals("南京路店仓", code(c).get("WareHouseName"));
        assertEquals(sent - 5, count("01", "R0202"));
        assertEquals(had + 5, count("02", "R0202"));
    }

    // What the transfer and its confirmation refuse: a code not in stock or twice, no goods, an unknown bill
    @Test
    public void aTransferRefusesCodesNotInStockOrTwiceAndEmptyBills() throws Exception {
        Activity move = Shop.tile(Shop.home("mims_demo", "admin", "123"), "商品调拨");
        go(move, R.id.et_code, "352468199999999");
        assertEquals("没有找到商品", Shop.toast());
        go(move, R.id.et_code, "352468100000054");
        go(move, R.id.et_code, "352468100000054");
        assertEquals("列表中已存在此串号", Shop.toast());
        assertEquals(1, rows(move.findViewById(R.id.lv_salecode)).size());

        move = Shop.tile(Shop.home("mims_demo", "admin", "123"), "商品调拨");
        Shop.click(move, R.id.tv_ToWareHouse);
        pickWarehouse(move, "淮海路店仓");
        Shop.click(move, R.id.btn_save);
        assertEquals("请添加商品！", Shop.toast());

        Activity bill = Shop.open(ResMoveBillActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ResMoveBillActivity.class).putExtra("billid", "DB9999"));
        assertTrue(rows(bill.findViewById(R.id.lv_Code)).isEmpty());
        Shop.click(bill, R.id.btn_Save);
        Shop.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("没有调拨单DB9999", Shop.toast());
        assertFalse(bill.isFinishing());
    }

    // A stock taking of 总部仓库 (a code in stock, one that is not, a goods count) is stored and compared with stock
    @Test
    public void aStockTakingIsStoredAndComparedWithTheStock() throws Exception {
        Activity taking = Shop.tile(Shop.home("mims_demo", "admin", "123"), "盘点库存");
        assertEquals(StockTakingActivity.class, taking.getClass());
        go(taking, R.id.et_code, "352468100000054");
        assertEquals("请选择仓库", Shop.toast());
        Shop.click(taking, R.id.tvWareHouseName);
        pickWarehouse(taking, "总部仓库");
        go(taking, R.id.et_code, "352468100000054");
        go(taking, R.id.et_code, "352468100009999");
        assertEquals("没有找到商品", Shop.toast());
        Shop.click(taking, R.id.rb_other);
        go(taking, R.id.et_code, "R0202");
        Dialog count = Shop.dialog();
        ((TextView) count.findViewById(R.id.etNumber)).setText("44");
        Shop.click(count.findViewById(R.id.btnSave));
        assertEquals(List.of("华为 nova 9 128G 数量： 1 352468100000054 总部仓库", "华为有线耳机 数量： 44 总部仓库"),
                rows(taking.findViewById(R.id.lv_salecode)));
        Shop.click(taking, R.id.btnCreateStockTaking);
        Shop.press(DialogInterface.BUTTON_POSITIVE); // 生成盘点表，请确认?
        Activity result = Shop.follow();
        assertEquals(StockTakingSearchActivity.class, result.getClass());
        assertTrue(counted("0000").contains("352468100000054 1"));
        assertTrue(counted("0002").contains("R0202 44"));

        Shop.click(result, R.id.btnSearch); // 串号, 实盘: what was counted
        ListView list = result.findViewById(R.id.lv_salecode);
        assertEquals(counted("0000").size(), rows(list).size());
        assertTrue(rows(list).contains("华为 nova 9 128G 数量： 1 352468100000054 总部仓库"));
        Shop.click(((RadioGroup) result.findViewById(R.id.rg_search)).getChildAt(1)); // 应盘（未盘）: in stock, not counted
        TreeSet<String> missing = new TreeSet<>();
        for (Map<String, Object> c : StandIn.server().rows("codes"))
            if ("01".equals(c.get("WareHouseID")) && !counted("0000").contains(c.get("CodeID") + " 1")) missing.add(String.valueOf(c.get("CodeID")));
        TreeSet<String> shown = new TreeSet<>();
        for (String row : rows(list)) shown.add(row.split(" ")[row.split(" ").length - 2]);
        assertEquals(missing, shown);
        assertEquals("合计:共" + missing.size(), Shop.text(result, R.id.btnCreateStockTaking));

        Shop.click(result, R.id.rb_other);
        Shop.click(result, R.id.btnSearch); // 商品, 应盘: the goods of 总部仓库 not counted (华为有线耳机 was)
        TreeSet<String> uncounted = new TreeSet<>();
        for (Map<String, Object> o : StandIn.server().rows("others"))
            if ("01".equals(o.get("WareHouseID")) && !"R0202".equals(o.get("ResID"))) uncounted.add(String.valueOf(o.get("ResName")));
        TreeSet<String> listed = new TreeSet<>();
        for (String row : rows(list)) listed.add(row.substring(0, row.indexOf(" 数量：")));
        assertEquals(uncounted, listed);
        Shop.click(result, R.id.rb_done);
        assertTrue(rows(list).contains("华为有线耳机 数量： 44 总部仓库"));
    }

    // What the stock taking refuses: a code of another warehouse, a code twice, another warehouse once counting, nothing counted
    @Test
    public void aStockTakingRefusesOtherWarehousesRepeatsAndAnEmptyCount() throws Exception {
        Activity taking = Shop.tile(Shop.home("mims_demo", "admin", "123"), "盘点库存");
        Shop.click(taking, R.id.tvWareHouseName);
        pickWarehouse(taking, "总部仓库");
        Shop.click(taking, R.id.btnCreateStockTaking);
        Shop.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("没有盘点数据", Shop.toast());
        go(taking, R.id.et_code, "356789100000037"); // in 淮海路店仓
        assertEquals("不是当前仓库手机", Shop.toast());
        go(taking, R.id.et_code, "352468100000054");
        go(taking, R.id.et_code, "352468100000054");
        assertEquals("列表中已存在此串号", Shop.toast());
        Shop.click(taking, R.id.tvWareHouseName);
        assertEquals("已开始盘点，不能切换仓库", Shop.toast());
        assertEquals(1, rows(taking.findViewById(R.id.lv_salecode)).size());
    }

    // The goods count screen (no caller: started as Android would): a warehouse and a quantity go back
    @Test
    public void theGoodsCountScreenHandsBackAWarehouseAndAQuantity() throws Exception {
        Shop.home("mims_demo", "admin", "123");
        ArrayList<CKT_WareHouseRes> goods = new ArrayList<>();
        CKT_WareHouseRes res = new CKT_WareHouseRes();
        res.ResID = "R0202";
        res.ResName = "华为有线耳机";
        res.WareHouseID = "01";
        res.WareHouseName = "总部仓库";
        res.Price = new BigDecimal(45);
        goods.add(res);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), StockTakingOtherInputActivity.class)
                .putExtra("OtherList", goods).putExtra("number", 2);
        Parcel sent = Parcel.obtain(); // as Android hands an intent to another screen: written to a parcel and read back
        start.writeToParcel(sent, 0);
        sent.setDataPosition(0);
        Activity input = Shop.open(StockTakingOtherInputActivity.class, Intent.CREATOR.createFromParcel(sent));
        assertEquals("华为有线耳机", Shop.text(input, R.id.tv_ResName));
        assertEquals("2", Shop.text(input, R.id.et_Number));
        Shop.click(input, R.id.btn_OK);
        assertEquals("请选择仓库", Shop.toast());
        Shop.click(input, R.id.tv_header_warehouse);
        pickWarehouse(input, "总部仓库");
        Shop.type(input, R.id.et_Number, "0");
        Shop.click(input, R.id.btn_OK);
        assertEquals("请输入正确的数量", Shop.toast());
        Shop.type(input, R.id.et_Number, "6");
        Shop.click(input, R.id.btn_OK);
        assertEquals(StockTakingOtherInputActivity.RESULT_OTHERINFO, shadowOf(input).getResultCode());
        Intent back = shadowOf(input).getResultIntent();
        assertEquals(List.of("R0202", "01", "总部仓库", 6), List.of(back.getStringExtra("resid"), back.getStringExtra("warehouseid"),
                String.valueOf(back.getCharSequenceExtra("warehousename")), back.getIntExtra("number", 0)));
    }

    // ---------------------------------------------------------------- helpers

    /** Types into a field and presses the keyboard's 前往 (GO). */
    private static void go(Activity a, int id, String text) throws InterruptedException {
        Shop.type(a, id, text);
        ((TextView) a.findViewById(id)).onEditorAction(EditorInfo.IME_ACTION_GO);
        Shop.settle();
    }

    /** The text of each row of a list (groups and children of an expandable one), its lines joined by blanks. */
    private static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++)
            out.add(Shop.screenText(list.getAdapter().getView(i, null, list)).trim().replace('\n', ' '));
        return out;
    }

    /** The rows of a list below its header row. */
    private static List<String> data(ListView list) {
        List<String> all = rows(list);
        return all.subList(list.getHeaderViewsCount(), all.size());
    }

    /**
     * Android's order when a screen comes back from the one it opened for a result: it was stopped, gets the
     * result, then starts and resumes again (Shop.answer only hands over the result).
     */
    private static void answerRestarted(Activity caller, Activity opened) throws InterruptedException {
        Instrumentation android = InstrumentationRegistry.getInstrumentation();
        android.callActivityOnPause(caller);
        android.callActivityOnStop(caller);
        Shop.answer(caller, opened);
        android.callActivityOnRestart(caller);
        android.callActivityOnStart(caller);
        android.callActivityOnResume(caller);
        Shop.settle();
    }

    /** Taps the first row that shows all the texts (for a child of an expandable list: after its group's row). */
    private static void tap(ListView list, String... texts) throws InterruptedException {
        List<String> shown = rows(list);
        int from = 0;
        for (int t = 0; t < texts.length - 1; t++)
            while (from < shown.size() && !shown.get(from).contains(texts[t])) from++;
        for (int i = from; i < shown.size(); i++)
            if (shown.get(i).contains(texts[texts.length - 1])) {
                Shop.tapRow(list, i);
                return;
            }
        throw new AssertionError("no row " + String.join(" ", texts) + " in " + shown);
    }

    /** The screen opened last is the warehouse list: picks the warehouse and hands it back to the caller. */
    private static void pickWarehouse(Activity caller, String name) throws Exception {
        Activity list = Shop.follow();
        assertEquals(WareHouseListActivity.class, list.getClass());
        tap(list.findViewById(R.id.lv_WareHouseName), name);
        Shop.answer(caller, list);
    }

    /** Opens the cards' filter of the stock detail, picks the provider and hands it back; the provider it showed. */
    private static String kaProvider(Activity detail, String provider) throws Exception {
        Shop.click(detail, R.id.tv_Right);
        Activity option = Shop.follow();
        assertEquals(WareHouseDetailKaOptionActivity.class, option.getClass());
        String shown = Shop.text(option, R.id.tv_ProviderName);
        Shop.click(option, R.id.tv_ProviderName);
        Activity providers = Shop.follow();
        tap(providers.findViewById(R.id.lv_ProviderName), provider);
        Shop.answer(option, providers);
        Shop.click(option, R.id.btn_OK);
        Shop.answer(detail, option);
        return shown;
    }

    /** Opens the ledger's options, enters the key, and hands them back. */
    private static void options(Activity ledger, String key) throws Exception {
        Shop.click(ledger, R.id.tv_Right);
        Activity option = Shop.follow();
        assertEquals(WareHouseOptionActivity.class, option.getClass());
        Shop.type(option, R.id.et_Key, key);
        Shop.click(option, R.id.btn_OK);
        Shop.answer(ledger, option);
    }

    /** Opens the ledger's options, picks the warehouse class, and hands them back. */
    private static void warehouseClass(Activity ledger, String name) throws Exception {
        Shop.click(ledger, R.id.tv_Right);
        Activity option = Shop.follow();
        Shop.click(option, R.id.tv_warehouseclassname);
        Activity classes = Shop.follow();
        tap(classes.findViewById(R.id.lv_Class), name);
        Shop.answer(option, classes);
        Shop.click(option, R.id.btn_OK);
        Shop.answer(ledger, option);
    }

    /** The stored stock rows (codes, kas, others) of a warehouse. */
    private static List<Map<String, Object>> items(String warehouse) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String table : new String[]{"codes", "kas", "others"})
            for (Map<String, Object> item : StandIn.server().rows(table))
                if (warehouse.equals(item.get("WareHouseID"))) {
                    Map<String, Object> row = new java.util.LinkedHashMap<>(item);
                    row.put("table", table);
                    out.add(row);
                }
        return out;
    }

    /** The goods items in stock in a warehouse. */
    private static TreeSet<String> stock(String warehouse) {
        TreeSet<String> out = new TreeSet<>();
        for (Map<String, Object> item : items(warehouse))
            if (number(item).signum() != 0) out.add(String.valueOf(item.get("ResID")));
        return out;
    }

    private static BigDecimal number(Map<String, Object> item) {
        return item.get("table").equals("others") ? new BigDecimal(String.valueOf(item.get("Number"))) : BigDecimal.ONE;
    }

    /** How many of a goods item a warehouse holds. */
    private static int count(String warehouse, String resID) {
        int n = 0;
        for (Map<String, Object> item : items(warehouse))
            if (resID.equals(item.get("ResID"))) n += number(item).intValue();
        return n;
    }

    /** What a warehouse holds: the number of items, or their cost (a code's or card's Money, goods Number x Price). */
    private static BigDecimal total(String warehouse, boolean money) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> item : items(warehouse)) {
            BigDecimal n = number(item);
            sum = sum.add(!money ? n : item.get("table").equals("others")
                    ? n.multiply(new BigDecimal(String.valueOf(item.get("Price")))) : new BigDecimal(String.valueOf(item.get("Money"))));
        }
        return sum;
    }

    /** The stored serial code row. */
    private static Map<String, Object> code(String codeID) {
        for (Map<String, Object> c : StandIn.server().rows("codes"))
            if (codeID.equals(c.get("CodeID"))) return c;
        throw new AssertionError("no code " + codeID);
    }

    /** The stored transfer bill. */
    private static Map<String, Object> head(String billID) {
        for (Map<String, Object> b : StandIn.server().rows("CKT_BillM_Remove"))
            if (billID.equals(b.get("BillID"))) return b;
        throw new AssertionError("no transfer " + billID);
    }

    /** The lines of a transfer: "<field> <from>><to>". */
    private static List<String> lines(String table, String billID, String field) {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> l : StandIn.server().rows(table))
            if (billID.equals(l.get("BillID"))) out.add(l.get(field) + " " + l.get("FWareHouseName") + ">" + l.get("TWareHouseName"));
        return out;
    }

    /** The rows counted today in 总部仓库 of a class: "<CodeID or ResID> <Number>". */
    private static List<String> counted(String classID) {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> t : StandIn.server().rows("CKV_StockTaking"))
            if ("01".equals(t.get("WareHouseID")) && DateTimeUtil.getToday().equals(t.get("TakingDate")) && classID.equals(t.get("ClassID")))
                out.add((classID.equals("0000") ? t.get("CodeID") : t.get("ResID")) + " " + new BigDecimal(String.valueOf(t.get("Number"))).stripTrailingZeros().toPlainString());
        return out;
    }
}
