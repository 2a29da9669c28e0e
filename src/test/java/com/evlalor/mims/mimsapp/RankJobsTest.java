/*
 * Drives the app's rank, report and query screens under Robolectric and checks their rows, totals
 * and the bill or detail screen a tapped row starts. Each test logs in through Shop.home and opens
 * a screen from the rank tab, from a home tile or directly. The helpers form one path: options
 * opens a screen's option screen, dates and picked fill it, ok confirms it and hands the answer
 * back, and rows, names, tapData, openRow and assertBill read or tap the refreshed list. Expected
 * figures are either fixed strings matching the seeded lines or counted at run time from
 * StandIn.server() rows (distributed, repairStates). The ranges are measured back from today.
 */
package com.evlalor.mims.mimsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlalor.mims.mimsapp.Rank.RankBrandActivity;
import com.evlalor.mims.mimsapp.Rank.RankBrandChartActivity;
import com.evlalor.mims.mimsapp.Rank.RankBrandDetailActivity;
import com.evlalor.mims.mimsapp.Rank.RankClientActivity;
import com.evlalor.mims.mimsapp.Rank.RankClientDetailActivity;
import com.evlalor.mims.mimsapp.Rank.RankDeptActivity;
import com.evlalor.mims.mimsapp.Rank.RankDeptDetailActivity;
import com.evlalor.mims.mimsapp.Rank.RankListActivity;
import com.evlalor.mims.mimsapp.Rank.RankProviderActivity;
import com.evlalor.mims.mimsapp.Rank.RankResActivity;
import com.evlalor.mims.mimsapp.Rank.RankResDetailActivity;
import com.evlalor.mims.mimsapp.Rank.RankWareHouseActivity;
import com.evlalor.mims.mimsapp.Rank.RankWareHouseDetailActivity;
import com.evlalor.mims.mimsapp.Rank.SalerRankActivity;
import com.evlalor.mims.mimsapp.Rank.SalerRankDetailActivity;
import com.evlalor.mims.mimsapp.activity.bill.PTBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.PUBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.XDBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.XHBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.XSBillActivity;
import com.evlalor.mims.mimsapp.activity.bill.XTBillActivity;
import com.evlalor.mims.mimsapp.activity.cg.BuySearchActivity;
import com.evlalor.mims.mimsapp.activity.finance.ProviderAnalyseDetailActivity;
import com.evlalor.mims.mimsapp.activity.finance.ProviderSaleAnalyseActivity;
import com.evlalor.mims.mimsapp.activity.report.BuyDailyReportActivity;
import com.evlalor.mims.mimsapp.activity.report.PuHuoSearchActivity;
import com.evlalor.mims.mimsapp.activity.report.SaleOrderSearchActivity;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/**
 * The rank tab, the ranks and the reports, through the screens, on the stand-in's stored sale and purchase
 * lines (seed-sale.json, seed-rank.json). The date ranges are days before today (see {@link #day}); the past
 * ranges hold only seeded lines.
 */
@RunWith(RobolectricTestRunner.class)
public class RankJobsTest {

    // The rank tab and the home tile list the ranks of the edition and the user's privileges
    @Test
    public void theRankTabListsTheRanksTheUserMayOpen() throws Exception {
        // The demo edition's admin sees these six ranks on the tab, and the home tile's rank list
        // must show the same titles in the same order.
        MainActivity main = Shop.home("mims_demo", "admin", "123");
        List<String> fenxiao = Arrays.asList("仓库销售排行", "客户销售排行", "商品销售排行", "营业员销售排行", "供应商销售分析表", "供应商采购排行");
        assertEquals(fenxiao, tabEntries(main));
        // The tile opens a RecyclerView-based menu, while the tab uses a ListView; both are
        // checked against the same titles.
        Activity menu = Shop.tile(main, "销售排行");
        assertEquals(RankListActivity.class, menu.getClass());
        RecyclerView list = menu.findViewById(R.id.lv_RankList);
        // opens[i] is the screen that row i must start, so this array, fenxiao and the tile list
        // are matched by index.
        Class<?>[] opens = {RankWareHouseActivity.class, RankClientActivity.class, RankResActivity.class,
                SalerRankActivity.class, ProviderSaleAnalyseActivity.class, RankProviderActivity.class};
        assertEquals(opens.length, list.getAdapter().getItemCount());
        // Each row's title is checked, then the tap is checked only by the class name of the
        // intent it started; the started screen itself is not opened.
        for (int i = 0; i < opens.length; i++) {
            View row = Shop.row(list, i);
            assertEquals(fenxiao.get(i), ((TextView) row.findViewById(R.id.tv_Title)).getText().toString());
            Shop.click(row);
            assertEquals(opens[i].getName(), Shop.started().getComponent().getClassName());
        }
        // The chain edition adds the department and brand ranks, eight in all, while zhangsan of
        // the demo edition sees only the salesperson rank.
        assertEquals(Arrays.asList("部门销售排行", "仓库销售排行", "客户销售排行", "商品销售排行", "品牌销售排行", "营业员销售排行",
                "供应商销售分析表", "供应商采购排行"), tabEntries(Shop.home("mims_chain", "admin", "123")));
        assertEquals(Arrays.asList("营业员销售排行"), tabEntries(Shop.home("mims_demo", "zhangsan", "123")));
    }

    // Dept rank (LIANSUO): dates, sort, class and dept, a key that matches nothing, detail in both modes, bill
    @Test
    public void theDeptRankSumsTheSalesPerDepartment() throws Exception {
        // The department rank is reached from the chain edition, since the demo edition's tab does
        // not list it.
        Activity rank = fromTab(Shop.home("mims_chain", "admin", "123"), "部门销售排行", RankDeptActivity.class);
        Activity opt = options(rank);
        // From three days back to yesterday (day(3) to day(1)), a range that holds only seeded
        // lines.
        dates(opt, R.id.et_StartDate, R.id.et_EndDate, 3, 1);
        ok(rank, opt, R.id.btn_OK);
        List<String> rows = rows(rank);
        assertEquals(2, rows.size());
        // The margin is 399 / 2699 ≈ 14.78%, and 340 / 2550 ≈ 13.33% in the second row. The
        // average profit 399.00 equals 399 over a quantity of 1, and with quantity 0 the row shows
        // 0.
        assertEquals("淮海路店 数量:1 金额:2699 成本:2300 毛利:399 毛利率:14.78% 平均毛利:399.00", rows.get(0));
        assertEquals("南京路店 数量:0 金额:2550 成本:2210 毛利:340 毛利率:13.33% 平均毛利:0", rows.get(1));
        // The totals are the sums of both rows: 1 + 0 = 1, 2699 + 2550 = 5249, 2300 + 2210 = 4510,
        // 399 + 340 = 739.
        assertEquals("数量：1 金额：5249 成本：4510 利润：739", Shop.text(rank, R.id.tv_sum));
        Shop.click(rank, R.id.tv_ColNumber); // most first
        Shop.click(rank, R.id.tv_ColNumber); // fewest first
        // With fewest first, 南京路店 with quantity 0 comes before 淮海路店 with quantity 1.
        assertTrue(rows(rank).get(0).startsWith("南京路店"));

        opt = options(rank);
        // A key that matches no department: the screen shows the no-data toast and the list is
        // left empty rather than keeping the earlier rows.
        Shop.type(opt, R.id.et_Key, "没有这个");
        ok(rank, opt, R.id.btn_OK);
        assertEquals("没有查询到相关数据！", Shop.toast());
        assertTrue(rows(rank).isEmpty());

        opt = options(rank);
        // An empty key is typed so the non-matching key of the last query cannot carry over into
        // this one.
        Shop.type(opt, R.id.et_Key, "");
        Shop.click(opt, R.id.tv_ClassName);
        // The class pick list itself is not run; picked checks that it was started and feeds class
        // 00000002 back as its answer.
        picked(opt, ResClassListActivity.class, ResClassListActivity.RESULT_CLASS, "classid", "00000002", "classname", "华为");
        Shop.click(opt, R.id.tv_DeptName);
        // The department pick list answers with result code 1 and department 02.
        picked(opt, DepartListActivity.class, 1, "deptid", "02", "deptname", "南京路店");
        ok(rank, opt, R.id.btn_OK);
        // With both the class and the department set, a single row remains.
        assertEquals(Arrays.asList("南京路店 数量:1 金额:2699 成本:2300 毛利:399 毛利率:14.78% 平均毛利:399.00"), rows(rank));

        // The detail screen gets the department and class chosen on the option screen as extras,
        // checked next.
        Activity detail = openRow(rank, 0, RankDeptDetailActivity.class);
        assertEquals("02", detail.getIntent().getStringExtra("deptid"));
        assertEquals("00000002", detail.getIntent().getStringExtra("classid"));
        // The title shows the detail opens in sum mode, where each row totals one item over its
        // bills.
        assertEquals("部门排行明细汇总", Shop.text(detail, R.id.main_title));
        assertEquals(Arrays.asList("华为 nova 9 128G 1 2699 2300 399"), rows(detail));
        // In sum mode a tap opens no bill and only shows a toast.
        tapData(list(detail), 0);
        assertEquals("汇总模式不显示明细", Shop.toast());
        // With sum mode off the title changes and each row is a bill line, so the same tap now
        // starts the XH bill.
        mode(detail, R.id.btn_OK, false);
        assertEquals("部门排行明细", Shop.text(detail, R.id.main_title));
        assertBill(detail, 0, XHBillActivity.class, "XH9001");
    }

    // After 张三 (OnlyDept=1) the head office's admin logs in with an empty sConfig; his dept rank
    // sums every department again, 南京路店 too
    @Test
    public void aLoginDoesNotKeepTheSettingsOfTheUserBefore() throws Exception {
        // zhangsan's login runs first only for the settings it leaves behind; its MainActivity is
        // not used.
        Shop.home("mims_chain", "zhangsan", "123");
        Activity rank = fromTab(Shop.home("mims_chain", "admin", "123"), "部门销售排行", RankDeptActivity.class);
        // startingWith throws an AssertionError when no row begins with 南京路店, which is the whole
        // check here.
        startingWith(rows(rank), "南京路店");
    }

    // Warehouse rank: dates, a class, detail of a warehouse, bill
    @Test
    public void theWareHouseRankSumsTheSalesPerWarehouse() throws Exception {
        Activity rank = fromTab(Shop.home("mims_demo", "admin", "123"), "仓库销售排行", RankWareHouseActivity.class);
        Activity opt = options(rank);
        dates(opt, R.id.et_StartDate, R.id.et_EndDate, 3, 1);
        ok(rank, opt, R.id.btn_OK);
        List<String> rows = rows(rank);
        assertEquals(2, rows.size());
        // The warehouse rows match the department rank's figures, so both ranks group the same
        // seeded lines.
        assertTrue(rows.get(0), rows.get(0).startsWith("淮海路店仓 数量:1 金额:2699 成本:2300 毛利:399"));
        assertTrue(rows.get(1), rows.get(1).startsWith("南京路店仓 数量:0 金额:2550 成本:2210 毛利:340"));
        assertEquals("数量：1 金额：5249 成本：4510 利润：739", Shop.text(rank, R.id.tv_sum));

        opt = options(rank);
        Shop.click(opt, R.id.tv_ClassName);
        // Class 0002 leaves one warehouse, holding a returned accessory: quantity -1, money -149.
        picked(opt, ResClassListActivity.class, ResClassListActivity.RESULT_CLASS, "classid", "0002", "classname", "配件");
        ok(rank, opt, R.id.btn_OK);
        rows = rows(rank);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("南京路店仓 数量:-1 金额:-149"));
        opt = options(rank);
        Shop.click(opt, R.id.tv_ClassName);
        // An empty class id with 全部 resets the class, so the detail below opens on the unfiltered
        // rank.
        picked(opt, ResClassListActivity.class, ResClassListActivity.RESULT_CLASS, "classid", "", "classname", "全部");
        ok(rank, opt, R.id.btn_OK);

        // Row 0 of the unfiltered rank is the warehouse with id 03, passed to the detail as
        // warehouseid.
        Activity detail = openRow(rank, 0, RankWareHouseDetailActivity.class);
        assertEquals("03", detail.getIntent().getStringExtra("warehouseid"));
        // Here the detail opens with bill lines, so the line carries its sale date, day(2), two
        // days before today.
        assertEquals(Arrays.asList("华为 nova 9 128G " + day(2) + " 1 2699 2300 399"), rows(detail));
        assertBill(detail, 0, XSBillActivity.class, "XS9002");
        // Sum mode drops the date and folds the lines per item.
        mode(detail, R.id.btn_OK, true);
        assertEquals("仓库排行明细汇总", Shop.text(detail, R.id.main_title));
        assertEquals(Arrays.asList("华为 nova 9 128G 1 2699 2300 399"), rows(detail));
    }

    // Client rank over a month: totals, sort by quantity, detail of a client in both modes, bill
    @Test
    public void theClientRankSumsTheSalesPerClient() throws Exception {
        Activity rank = fromTab(Shop.home("mims_demo", "admin", "123"), "客户销售排行", RankClientActivity.class);
        Activity opt = options(rank);
        // A thirty-day range up to yesterday, wide enough to hold three clients.
        dates(opt, R.id.et_StartDate, R.id.et_EndDate, 30, 1);
        ok(rank, opt, R.id.btn_OK);
        assertEquals(Arrays.asList("零售客户", "鑫达通讯", "王先生"), names(rows(rank)));
        // The profit is 19037 - 16560 = 2477.
        assertEquals("数量：13 金额：19037 成本：16560 利润：2477", Shop.text(rank, R.id.tv_sum));
        // One tap on the quantity column puts 鑫达通讯 with 11 pieces first.
        Shop.click(rank, R.id.tv_ColNumber);
        assertEquals(Arrays.asList("鑫达通讯", "零售客户", "王先生"), names(rows(rank)));
        assertTrue(rows(rank).get(0), rows(rank).get(0).startsWith("鑫达通讯 数量:11 金额:3589"));

        // Row 0 is now 鑫达通讯, so the detail receives clientid C003.
        Activity detail = openRow(rank, 0, RankClientDetailActivity.class);
        assertEquals("C003", detail.getIntent().getStringExtra("clientid"));
        List<String> lines = rows(detail);
        assertEquals(2, lines.size());
        assertTrue(lines.get(0), lines.get(0).startsWith("华为 nova 9 128G"));
        assertTrue(lines.get(1), lines.get(1).startsWith("华为有线耳机"));
        mode(detail, R.id.btn_OK, false);
        assertBill(detail, 1, XSBillActivity.class, "XS9004");
    }

    // Goods rank: dates and a class, the detail sums two bills of one item, a detail line opens its XH bill
    @Test
    public void theGoodsRankSumsTheSalesPerItem() throws Exception {
        Activity rank = fromTab(Shop.home("mims_demo", "admin", "123"), "商品销售排行", RankResActivity.class);
        Activity opt = options(rank);
        dates(opt, R.id.et_StartDate, R.id.et_EndDate, 3, 1);
        ok(rank, opt, R.id.btn_OK);
        List<String> rows = rows(rank);
        assertEquals(2, rows.size());
        // Two phones at 2699 each: 2 × 2699 = 5398, 2 × 2300 = 4600, profit 5398 - 4600 = 798.
        assertTrue(rows.get(0), rows.get(0).startsWith("华为 nova 9 128G 数量:2 金额:5398 成本:4600 毛利:798"));
        assertTrue(rows.get(1), rows.get(1).startsWith("苹果 20W 充电器 数量:-1 金额:-149"));
        opt = options(rank);
        Shop.click(opt, R.id.tv_ClassName);
        // Class 0000 keeps the phone and drops the charger.
        picked(opt, ResClassListActivity.class, ResClassListActivity.RESULT_CLASS, "classid", "0000", "classname", "手机");
        ok(rank, opt, R.id.btn_OK);
        assertEquals(Arrays.asList("华为 nova 9 128G"), names(rows(rank)));

        Activity detail = openRow(rank, 0, RankResDetailActivity.class);
        assertEquals("R0003", detail.getIntent().getStringExtra("resid"));
        // Two detail rows, one per bill, together giving the rank row's totals.
        assertEquals(2, rows(detail).size());
        assertEquals("数量：2 金额：5398 成本：4600 利润：798", Shop.text(detail, R.id.tv_sum));
        assertBill(detail, 1, XHBillActivity.class, "XH9001");
        mode(detail, R.id.btn_OK, true);
        assertEquals(Arrays.asList("华为 nova 9 128G 2 5398 4600 798"), rows(detail));
    }

    // Brand rank (LIANSUO) per goods class, its detail, the bill; the pie chart screen of the same rank
    @Test
    public void theBrandRankSumsTheSalesPerGoodsClass() throws Exception {
        Activity rank = fromTab(Shop.home("mims_chain", "admin", "123"), "品牌销售排行", RankBrandActivity.class);
        Activity opt = options(rank);
        dates(opt, R.id.et_StartDate, R.id.et_EndDate, 3, 1);
        ok(rank, opt, R.id.btn_OK);
        List<String> rows = rows(rank);
        // names keeps the text before " 数量", so the class names 华为 and 充电器 come out whole.
        assertEquals(Arrays.asList("华为", "充电器"), names(rows));
        assertTrue(rows.get(0), rows.get(0).startsWith("华为 数量:2 金额:5398 成本:4600 毛利:798"));

        Activity detail = openRow(rank, 0, RankBrandDetailActivity.class);
        assertEquals("00000002", detail.getIntent().getStringExtra("classid"));
        assertEquals(2, rows(detail).size());
        assertBill(detail, 0, XSBillActivity.class, "XS9002");
        mode(detail, R.id.btn_OK, true);
        assertEquals(Arrays.asList("华为 nova 9 128G 2 5398 4600 798"), rows(detail));

        // The chart screen is opened directly rather than from the rank; its list must show the 华为
        // class.
        Activity chart = Shop.open(RankBrandChartActivity.class);
        String shown = Shop.screenText(chart.findViewById(R.id.recyclerView));
        assertTrue(shown, shown.contains("华为"));
    }

    // Salesperson rank: totals, sorts, detail of a salesperson in both modes, the return bill
    @Test
    public void theSalespersonRankSumsTheSalesPerSalesperson() throws Exception {
        Activity rank = fromTab(Shop.home("mims_demo", "admin", "123"), "营业员销售排行", SalerRankActivity.class);
        Activity opt = options(rank);
        // The salesperson option screen has its own ids for the date fields and the OK button.
        dates(opt, R.id.et_salerrank_StartDate, R.id.et_salerrank_EndDate, 3, 1);
        ok(rank, opt, R.id.btn_salesearch_ok);
        assertEquals(Arrays.asList("李四", "张三"), names(rows(rank)));
        // The same three days give the same totals as the department rank; 议价利润 and 分值 are 0 in
        // the seeded lines.
        assertEquals("合计：个数：1 金额：5249 成本：4510 销售利润：739 议价利润：0 分值：0", Shop.text(rank, R.id.tv_sum));
        Shop.click(rank, R.id.tv_Money); // most first
        Shop.click(rank, R.id.tv_Money); // least first
        // After the second tap on money, 张三 with 2550 comes before 李四 with 2699.
        assertEquals(Arrays.asList("张三", "李四"), names(rows(rank)));
        assertTrue(rows(rank).get(0), rows(rank).get(0).startsWith("张三 数量:0 金额:2550 成本:2210"));

        // HANDID carries the login code of the salesperson in the row.
        Activity detail = openRow(rank, 0, SalerRankDetailActivity.class);
        assertEquals("zhangsan", detail.getIntent().getStringExtra("HANDID"));
        // Sum mode gives two rows; switching it off turns them back into bill lines, which include
        // the return.
        mode(detail, R.id.btn_salesearch_ok, true);
        assertEquals(2, rows(detail).size());
        mode(detail, R.id.btn_salesearch_ok, false);
        List<String> lines = rows(detail);
        // The order of the two bill lines is not fixed, so ret picks the return line: 0 when it is
        // first, otherwise 1.
        int ret = lines.get(0).startsWith("苹果 20W 充电器") ? 0 : 1;
        assertTrue(lines.get(ret), lines.get(ret).startsWith("苹果 20W 充电器 南京路店仓 数量: -1 金额: -149 分值: 0 成本: -90"));
        assertBill(detail, ret, XTBillActivity.class, "XT9001");
    }

    // Provider purchase rank, a provider's purchase daily report, its key, a row to the purchase query
    @Test
    public void theProviderRankLeadsToThePurchaseDailyReport() throws Exception {
        Activity rank = fromTab(Shop.home("mims_demo", "admin", "123"), "供应商采购排行", RankProviderActivity.class);
        Activity opt = options(rank);
        // A 45-day range, wider than the sale ranks, so the older purchases are included.
        dates(opt, R.id.et_StartDate, R.id.et_EndDate, 45, 1);
        ok(rank, opt, R.id.btn_OK);
        assertEquals(Arrays.asList("上海华通数码有限公司 59 18075", "中国移动上海分公司 21 1810"), rows(rank));
        // The totals are 59 + 21 = 80 pieces and 18075 + 1810 = 19885.
        assertEquals("数量：80 金额：19885", Shop.text(rank, R.id.tv_sum));

        Activity report = openRow(rank, 0, BuyDailyReportActivity.class);
        // The daily report loads after a delay, so the main looper is advanced before the provider
        // name and rows are read.
        waitFor(1200);
        assertEquals("上海华通数码有限公司", Shop.text(report, R.id.tv_ProviderName));
        RecyclerView list = report.findViewById(R.id.recyclerView);
        // Before a key is given, the report lists five lines for this provider.
        assertEquals(5, list.getAdapter().getItemCount());
        Shop.type(report, R.id.etKey, "nova");
        ((TextView) report.findViewById(R.id.etKey)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_GO);
        waitFor(1200);
        list = report.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = Shop.row(list, 0);
        // The expected text lists each text of the row followed by a newline, labels and values
        // alike.
        assertEquals("上海华通数码有限公司\n南京路店仓\n华为 nova 9 128G\n数量:\n2\n金额:\n4600\n", Shop.screenText(row));
        Shop.click(row);
        Intent search = Shop.started();
        assertEquals(BuySearchActivity.class.getName(), search.getComponent().getClassName());
        // The row passes both the provider and the item on to the purchase query.
        assertEquals("P001", search.getStringExtra("providerid"));
        assertEquals("R0003", search.getStringExtra("resid"));
        // The query screen is opened with the very intent the row started, so it sees the extras
        // the row set.
        Activity bills = Shop.open(BuySearchActivity.class, search);
        Shop.click(bills, R.id.tv_Right); // the purchase query searches the row's class too
        // The screen that tv_Right starts carries the same classid as the row's intent, which is
        // 00000002.
        assertEquals(search.getStringExtra("classid"), Shop.started().getStringExtra("classid"));
        assertEquals("00000002", search.getStringExtra("classid"));
    }

    // Provider sales analysis over two picked dates, a provider's sold lines
    @Test
    public void theProviderSalesAnalysisSumsTheSalesPerProvider() throws Exception {
        Activity analyse = fromTab(Shop.home("mims_demo", "admin", "123"), "供应商销售分析表", ProviderSaleAnalyseActivity.class);
        // The analysis screen loads after a delay, as do its reloads after each picked date.
        waitFor(1200);
        Shop.click(analyse, R.id.tvStartDate);
        // pickDate drives the screen's own date dialog, searching its views for the picker and the
        // 确定 button.
        pickDate(30);
        waitFor(1200);
        Shop.click(analyse, R.id.tvEndDate);
        pickDate(1);
        waitFor(1200);
        assertEquals(day(30), Shop.text(analyse, R.id.tvStartDate));
        RecyclerView list = analyse.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // Gross profit per provider: 19186 - 16650 = 2536, and -149 - (-90) = -59 for the returned
        // line.
        assertEquals("上海华通数码有限公司\n14\n19186\n16650\n2536\n", Shop.screenText(Shop.row(list, 0)));
        assertEquals("中国移动上海分公司\n-1\n-149\n-90\n-59\n", Shop.screenText(Shop.row(list, 1)));
        Shop.click(analyse, R.id.tvEndDate);
        // One day back of -1 is tomorrow, which the screen refuses with a toast.
        pickDate(-1);
        assertEquals("不能超过今天", Shop.toast());

        // Row 0, the first provider, opens its sold lines on a followed screen.
        Shop.click(Shop.row(list, 0));
        Activity detail = Shop.follow();
        assertEquals(ProviderAnalyseDetailActivity.class, detail.getClass());
        waitFor(1200);
        RecyclerView lines = detail.findViewById(R.id.recyclerView);
        assertEquals(5, lines.getAdapter().getItemCount());
        String all = "";
        for (int i = 0; i < 5; i++) all += Shop.screenText(Shop.row(lines, i));
        // The lines include a serial code and an earphone line but no charger, whose -149 return
        // belongs to the other provider's row.
        assertTrue(all, all.contains("串号：861234500000081") && all.contains("华为有线耳机 黑色") && !all.contains("充电器"));
    }

    // The warehouse rank, the provider purchase rank and the provider sales analysis: the warehouse class keeps
    // the warehouses of that class, the area the providers of that area
    @Test
    public void theRanksKeepTheWarehouseClassAndTheProviderAreaPicked() throws Exception {
        MainActivity main = Shop.home("mims_demo", "admin", "123");
        Activity rank = fromTab(main, "仓库销售排行", RankWareHouseActivity.class);
        Activity opt = options(rank);
        dates(opt, R.id.et_StartDate, R.id.et_EndDate, 30, 1);
        Shop.click(opt, R.id.tv_Class3Name);
        // The class pick list for warehouses answers with its own RESULT_CLASS and class 01.
        picked(opt, Class3ListActivity.class, Class3ListActivity.RESULT_CLASS, "classid", "01", "classname", "直营仓");
        ok(rank, opt, R.id.btn_OK);
        assertEquals(Arrays.asList("总部仓库"), names(rows(rank)));
        // Reopening the options shows the picked class again, so the choice is kept between
        // queries.
        assertEquals("直营仓", Shop.text(options(rank), R.id.tv_Class3Name)); // shown again when the options reopen

        rank = fromTab(main, "供应商采购排行", RankProviderActivity.class);
        opt = options(rank);
        dates(opt, R.id.et_StartDate, R.id.et_EndDate, 45, 1);
        Shop.click(opt, R.id.tv_BelongArea);
        // Area 0103 leaves only the provider whose area it is.
        picked(opt, AreaClassListActivity.class, AreaClassListActivity.RESULT_CODE, "classid", "0103", "classname", "浦东新区");
        ok(rank, opt, R.id.btn_OK);
        assertEquals(Arrays.asList("中国移动上海分公司 21 1810"), rows(rank));

        Activity analyse = fromTab(main, "供应商销售分析表", ProviderSaleAnalyseActivity.class);
        waitFor(1200);
        Shop.click(analyse, R.id.tvAreaClassName);
        // The analysis screen has no option screen; its area pick list is started from the screen
        // itself, and the reload runs after the delay.
        picked(analyse, AreaClassListActivity.class, AreaClassListActivity.RESULT_CODE, "classid", "0102", "classname", "徐汇区");
        waitFor(1200);
        RecyclerView list = analyse.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(Shop.screenText(Shop.row(list, 0)).startsWith("上海华通数码有限公司\n"));
    }

    // Sale query of the user's department: serial codes, a sale type, accessories, SIM cards by key, the bills
    @Test
    public void theSaleQueryListsTheDepartmentsSales() throws Exception {
        // zhangsan opens the sale query from a home tile; his rows are those of his department.
        Activity search = Shop.tile(Shop.home("mims_demo", "zhangsan", "123"), "销售查询");
        assertEquals(SaleSearchActivity.class, search.getClass());
        Activity opt = options(search);
        // The code radio selects goods with serial codes before the dates are set.
        Shop.click(opt, R.id.rb_salesearch_code);
        dates(opt, R.id.et_StartDate, R.id.et_EndDate, 5, 1);
        ok(search, opt, R.id.btn_salesearch_ok);
        List<String> rows = rows(search);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("华为 nova 9 128G 9号色 销售换机"));
        assertTrue(rows.get(1), rows.get(1).startsWith("华为 Mate 40 Pro 256G 亮黑色 销售出库"));
        // The total counts both rows: 2 pieces and 9098.
        assertEquals("合计：个数：2 金额：9098", Shop.text(search, R.id.tv_sum));
        assertBill(search, 0, XHBillActivity.class, "XH9001");

        opt = options(search);
        // Calls the option screen's context item handler directly with mi_saler, so no long press
        // is needed; one row is then expected.
        opt.onContextItemSelected(new RoboMenuItem(R.id.mi_saler));
        ok(search, opt, R.id.btn_salesearch_ok);
        assertEquals(1, rows(search).size());
        assertBill(search, 0, XSBillActivity.class, "XS9005");

        opt = options(search);
        // mi_selectall is chosen before the next query, which the XT return must then reach.
        opt.onContextItemSelected(new RoboMenuItem(R.id.mi_selectall));
        // The other-goods radio leaves only the returned charger in range: -1 piece, -149.
        Shop.click(opt, R.id.rb_salesearch_other);
        ok(search, opt, R.id.btn_salesearch_ok);
        assertEquals("合计：个数：-1 金额：-149", Shop.text(search, R.id.tv_sum));
        assertBill(search, 0, XTBillActivity.class, "XT9001");

        opt = options(search);
        // The card radio with a range ending today (0 days back) and the number as key finds one
        // card sale of 50.
        Shop.click(opt, R.id.rb_salesearch_ka);
        dates(opt, R.id.et_StartDate, R.id.et_EndDate, 5, 0);
        Shop.type(opt, R.id.et_salesearch_key, "13800138009");
        ok(search, opt, R.id.btn_salesearch_ok);
        rows = rows(search);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("移动全球通卡 销售出库"));
        assertEquals("合计：个数：1 金额：50", Shop.text(search, R.id.tv_sum));
    }

    // Sale order query: the user's orders, by state, a row opens the order
    @Test
    public void theSaleOrderQueryListsTheUsersOrders() throws Exception {
        Activity search = Shop.tile(Shop.home("mims_demo", "admin", "123"), "销订查询");
        assertEquals(SaleOrderSearchActivity.class, search.getClass());
        // The order query lists rows as soon as it opens, without an option screen.
        List<String> bills = orderBills(search);
        assertTrue(bills.toString(), bills.contains("XD9001") && bills.contains("XD9002"));
        // XD9003 belongs to zhangsan and must not be listed for admin.
        assertFalse("张三's order", bills.contains("XD9003"));
        // The state filter is on the same screen: tv_Right shows it, and the radio and OK are
        // clicked on search itself.
        Shop.click(search, R.id.tv_Right);
        Shop.click(search, R.id.rb_StateOrdered);
        Shop.click(search, R.id.btn_OK);
        assertEquals(Arrays.asList("XD9002"), orderBills(search));
        View row = Shop.row(search.findViewById(R.id.rvSaleOrders), 0);
        // The row's texts each end in a newline: bill id, state, client, then labels and values.
        assertEquals("XD9002\n已出库\n鑫达通讯\n数量:\n3\n金额:\n8097\n", Shop.screenText(row));
        Shop.click(row);
        Intent bill = Shop.started();
        assertEquals(XDBillActivity.class.getName(), bill.getComponent().getClassName());
        assertEquals("XD9002", bill.getStringExtra("billid"));
    }

    // Distribution query: a custom date range, out and back bills, each row opens its bill
    @Test
    public void theDistributionQueryListsTheDistributedCodes() throws Exception {
        Activity search = Shop.tile(Shop.home("mims_demo", "admin", "123"), "铺货查询");
        assertEquals(PuHuoSearchActivity.class, search.getClass());
        // The distribution query loads after a delay before its filter is used.
        waitFor(600);
        // A custom range from five days back to today.
        distributionFilter(search, R.id.rb_Custom, 5, 0);
        List<String> rows = rows(search);
        // The count is the number of stored serial lines of the PU and PR bills built in those
        // five days.
        assertEquals(distributed(5, "PU") + distributed(5, "PR"), rows.size());
        // startingWith returns the row's index, so the bill check taps the right row whatever the
        // order.
        int pu = startingWith(rows, "PU9001 总部仓库 串号: 356789100000045 商品: 苹果 iPhone 13 128G 客户: 鑫达通讯 单价: 5600 数量: 1 金额: 5600");
        assertBill(search, pu, PUBillActivity.class, "PU9001");

        // Only the bill type changes; the zeros are unused since dates are picked only for
        // rb_Custom, and the five-day count expected shows the range was kept.
        distributionFilter(search, R.id.rb_BillType_Return, 0, 0);
        rows = rows(search);
        assertEquals(distributed(5, "PR"), rows.size());
        assertBill(search, startingWith(rows, "PR9001 总部仓库 串号: 861234500000057"), PTBillActivity.class, "PR9001");
    }

    // The distribution query's filter: a custom range of today only leaves the older PU9001 out, also after a filter
    // that changes only the bill type
    @Test
    public void theDistributionQueryKeepsTheCustomRange() throws Exception {
        Activity search = Shop.tile(Shop.home("mims_demo", "admin", "123"), "铺货查询");
        waitFor(600);
        // Today only: both dates are day(0).
        distributionFilter(search, R.id.rb_Custom, 0, 0);
        assertEquals(distributed(0, "PU") + distributed(0, "PR"), rows(search).size());
        // Choosing the bill type afterwards must still count only today's PU lines, so the custom
        // range survives the second filter.
        distributionFilter(search, R.id.rb_BillType_Out, 0, 0);
        assertEquals(distributed(0, "PU"), rows(search).size());
    }

    /**
     * The distribution query's filter with that button tapped (for 自定义 the days n1 back to n2 back picked), then
     * OK.
     */
    private static void distributionFilter(Activity search, int button, int n1, int n2) throws Exception {
        // The filter is its own activity, followed from the query screen.
        Shop.click(search, R.id.tv_Filter);
        Activity opt = Shop.follow();
        Shop.click(opt, button);
        // Only the custom button opens date dialogs; for other buttons n1 and n2 are ignored.
        if (button == R.id.rb_Custom) {
            Shop.click(opt, R.id.tv_StartDate);
            // Each date field shows a platform DatePickerDialog, which setDate fills and confirms.
            setDate((DatePickerDialog) Shop.dialog(), n1);
            Shop.click(opt, R.id.tv_EndDate);
            setDate((DatePickerDialog) Shop.dialog(), n2);
        }
        Shop.click(opt, R.id.btn_OK);
        // Hands the filter screen's result back to the query screen.
        Shop.answer(search, opt);
    }

    /** The stored serial lines of the distribution (PU) or return (PR) bills of the last days. */
    private static int distributed(int days, String kind) {
        // from is yyyy-MM-dd, so a string compare orders dates as days; a BuildDate with a time
        // after the date still compares as on or after its own day.
        String from = java.time.LocalDate.now().minusDays(days).toString();
        // PU reads the distribution tables; any other kind reads the return tables.
        String heads = kind.equals("PU") ? "CKT_BillM_PuhCode" : "CKT_BillM_PrtCode";
        String lines = kind.equals("PU") ? "CKT_BillD_PuhCode" : "CKT_BillD_PrtCode";
        // The first pass keeps the ids of bills in range; the second counts their lines, so a bill
        // with three serial lines adds 3.
        java.util.Set<Object> bills = new java.util.HashSet<>();
        for (java.util.Map<String, Object> b : StandIn.server().rows(heads)) {
            if (String.valueOf(b.get("BuildDate")).compareTo(from) >= 0) {
                bills.add(b.get("BillID"));
            }
        }
        int n = 0;
        for (java.util.Map<String, Object> l : StandIn.server().rows(lines)) {
            // Lines of bills outside the range, or of ids not in the heads, are not counted.
            if (bills.contains(l.get("BillID"))) {
                n++;
            }
        }
        return n;
    }

    /** The index of the row that starts with the text. */
    private static int startingWith(List<String> rows, String text) {
        // The first match wins: for rows "A x" and "B y" and text "B" the result is 1.
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).startsWith(text)) {
                return i;
            }
        }
        // No match fails the test, showing the text and all rows.
        throw new AssertionError("no row " + text + " in " + rows);
    }

    // Customer-service bill profit, started as Android starts it: the user's repair bills of two ranges, a key
    @Test
    public void theRepairBillProfitListsTheTakersBills() throws Exception {
        // Logs in first so that the profit screen, started directly, has a user.
        Shop.home("mims_demo", "admin", "123");
        Activity profit = Shop.open(KFBillLirunActivity.class);
        // From three days back to today with no key.
        rangeFromMenu(profit, 3, 0, "");
        // In each row the third figure is the second minus the first: 300 - 180 = 120, 150 - 60 =
        // 90.
        assertEquals(Arrays.asList("WX9001 180 300 120", "WX9002 60 150 90"), rows(profit));
        rangeFromMenu(profit, 45, 0, "");
        // Forty-five days back adds a third bill.
        assertEquals(3, rows(profit).size());
        // A key matching no bill gives the no-data toast and an empty list.
        rangeFromMenu(profit, 45, 0, "没有这个");
        assertEquals("没有查询到相关数据！", Shop.toast());
        assertTrue(rows(profit).isEmpty());
    }

    // Customer-service bill summary, started as Android starts it: the bills of two ranges counted per state
    @Test
    public void theRepairBillSummaryCountsTheBillsPerState() throws Exception {
        Shop.home("mims_demo", "admin", "123");
        // The summary screen is started directly after the login.
        Activity sum = Shop.open(KFBillSumActivity.class);
        rangeFromMenu(sum, 45, 0, "");
        // The expected rows are counted from the stored repair bills, so the test follows the data
        // rather than fixed counts.
        assertEquals(repairStates(45), rows(sum));
        rangeFromMenu(sum, 3, 0, "");
        assertEquals(repairStates(3), rows(sum));
        // Within three days the first state counted is 已完成, with two bills.
        assertTrue(repairStates(3).contains("1 已完成 2"));
    }

    /** The stored repair bills of the last days counted per state, in the order the states first appear. */
    private static List<String> repairStates(int days) {
        // LinkedHashMap keeps insertion order, so the numbering follows the order in which each
        // state first appears in the stored rows.
        java.util.Map<String, Integer> per = new java.util.LinkedHashMap<>();
        String from = java.time.LocalDate.now().minusDays(days).toString();
        for (java.util.Map<String, Object> bill : StandIn.server().rows("KF_WeiXiuBill")) {
            if (String.valueOf(bill.get("BillDate")).compareTo(from) >= 0) {
                // merge starts a new state at 1 and adds 1 for each further bill of that state.
                per.merge(String.valueOf(bill.get("BillState")), 1, Integer::sum);
            }
        }
        List<String> out = new ArrayList<>();
        for (java.util.Map.Entry<String, Integer> e : per.entrySet()) {
            // Rows are numbered from 1: a first state with two bills gives "1 已完成 2".
            out.add((out.size() + 1) + " " + e.getKey() + " " + e.getValue());
        }
        return out;
    }

    // The option screens refuse an invalid date; a shop user sees his rank with cost and profit hidden
    @Test
    public void theRanksRefuseABadDateAndHideWhatTheUserMayNotSee() throws Exception {
        Activity rank = fromTab(Shop.home("mims_demo", "zhangsan", "123"), "营业员销售排行", SalerRankActivity.class);
        Activity opt = options(rank);
        // A start date whose month and day are out of range.
        Shop.type(opt, R.id.et_salerrank_StartDate, "2024-13-45");
        Shop.click(opt, R.id.btn_salesearch_ok);
        assertEquals("无效的起始日期", Shop.toast());
        // The option screen stays open after the refusal, so the dates can be corrected on it.
        assertFalse(opt.isFinishing());
        dates(opt, R.id.et_salerrank_StartDate, R.id.et_salerrank_EndDate, 3, 1);
        ok(rank, opt, R.id.btn_salesearch_ok);
        // Row 1 is 张三, who comes after 李四 in the default order.
        String row = rows(rank).get(1);
        // Quantity and money stay visible, while cost, control price and margin show ** for this
        // user, in the row and in the total.
        assertTrue(row, row.startsWith("张三 数量:0 金额:2550 成本:** 控制价:** 毛利:**"));
        assertTrue(Shop.text(rank, R.id.tv_sum).contains("成本：** 销售利润：** 议价利润：**"));
    }

    // ------------------------------------------------------------------ helpers

    /** The day n days before today, yyyy-MM-dd. */
    private static String day(int n) {
        // day(0) is today and day(1) yesterday; LocalDate.toString gives yyyy-MM-dd.
        return LocalDate.now().minusDays(n).toString();
    }

    /** The titles the rank tab lists. */
    private static List<String> tabEntries(MainActivity main) throws InterruptedException {
        // Switching to the rank tab fills lv_RankList before it is read.
        Shop.click(main, R.id.navigation_rank);
        ListView list = main.findViewById(R.id.lv_RankList);
        List<String> out = new ArrayList<>();
        // Titles are read from the adapter's RankItem objects, so rows not laid out on screen
        // still count.
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.add(((RankItem) list.getAdapter().getItem(i)).getaTitle());
        return out;
    }

    /** Taps the rank of that title on the rank tab and opens its screen. */
    private static Activity fromTab(MainActivity main, String title, Class<?> screen) throws Exception {
        // The index is taken from the current titles, since the list differs per edition and user.
        List<String> titles = tabEntries(main);
        assertTrue(title + " in " + titles, titles.contains(title));
        // Taps the ListView row by position, then follows the screen it starts.
        Shop.tapRow(main.findViewById(R.id.lv_RankList), titles.indexOf(title));
        Activity opened = Shop.follow();
        assertEquals(screen, opened.getClass());
        return opened;
    }

    /** Opens the screen's option screen (the right-hand title button). */
    private static Activity options(Activity screen) throws Exception {
        // The right-hand title button starts the option screen, which follow then opens.
        Shop.click(screen, R.id.tv_Right);
        return Shop.follow();
    }

    /** Confirms the option screen and hands its answer back to the screen. */
    private static void ok(Activity screen, Activity opt, int button) throws InterruptedException {
        // If the option screen refuses the input it stays open, and the test fails here rather
        // than later at the rows.
        Shop.click(opt, button);
        assertTrue("the option screen closes", opt.isFinishing());
        Shop.answer(screen, opt);
    }

    /**
     * from and to are days back: dates(opt, start, end, 3, 1) types day(3) and day(1) into the two
     * fields.
     */
    private static void dates(Activity opt, int start, int end, int from, int to) {
        Shop.type(opt, start, day(from));
        Shop.type(opt, end, day(to));
    }

    /** A detail screen's option screen with the sum mode checked or not. */
    private static void mode(Activity detail, int button, boolean sum) throws Exception {
        // Opens the detail's option screen, sets the sum box, and confirms with the screen's own
        // OK button id.
        Activity opt = options(detail);
        ((CheckBox) opt.findViewById(R.id.cbSum)).setChecked(sum);
        ok(detail, opt, button);
    }

    /**
     * The pick list that the screen opened (a pick-list screen tested on its own) answers as its code does:
     * that result code with these extras.
     */
    private static void picked(Activity screen, Class<?> picker, int code, String... extras) throws InterruptedException {
        // The last started intent must be the picker's, checked by class name before an answer is
        // given.
        Intent request = Shop.started();
        assertNotNull(request);
        assertEquals(picker.getName(), request.getComponent().getClassName());
        Intent data = new Intent();
        // extras are key and value pairs; an odd last key is dropped because i + 1 < length.
        for (int i = 0; i + 1 < extras.length; i += 2) data.putExtra(extras[i], extras[i + 1]);
        // receiveResult delivers the result to the screen for that request, as if the pick list
        // had returned it.
        shadowOf(screen).receiveResult(request, code, data);
        Shop.settle();
    }

    /** The first list of the screen. */
    private static ListView list(Activity a) {
        // Searches the whole window depth-first and fails when the screen has no ListView.
        ListView found = find(a.getWindow().getDecorView());
        assertNotNull("no list", found);
        return found;
    }

    /**
     * Depth-first in child order, returning the first ListView found or null when the tree holds
     * none.
     */
    private static ListView find(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = find(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        return null;
    }

    /** The text each data row of the screen's list shows (header rows left out), one line per row. */
    private static List<String> rows(Activity a) {
        ListView list = list(a);
        ListAdapter adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        // A list without an adapter gives no rows instead of failing.
        if (adapter == null) return out;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Items that are null are taken as header rows and left out.
            if (adapter.getItem(i) == null) continue;
            // getView with a null convertView builds a fresh view; newlines become spaces, so
            // "A\nB" reads "A B".
            out.add(Shop.screenText(adapter.getView(i, null, list)).trim().replace('\n', ' '));
        }
        return out;
    }

    /** The first word of each row (the name). */
    private static List<String> names(List<String> rows) {
        List<String> out = new ArrayList<>();
        // "华为 nova 9 128G 数量:2 …" gives "华为 nova 9 128G"; a row without " 数量" gives its first
        // word, e.g. "XH9001 …" gives "XH9001".
        for (String r : rows) out.add(r.contains(" 数量") ? r.substring(0, r.indexOf(" 数量")) : r.split(" ")[0]);
        return out;
    }

    /** Taps data row n (header rows left out). */
    private static void tapData(ListView list, int n) throws InterruptedException {
        ListAdapter adapter = list.getAdapter();
        // seen counts data rows only: with items [null, A, B] and n = 1, index 2 is tapped.
        for (int i = 0, seen = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) == null) continue;
            if (seen++ == n) {
                Shop.tapRow(list, i);
                return;
            }
        }
        // Fewer data rows than n + 1 fail the test.
        throw new AssertionError("no row " + n);
    }

    /** Taps data row n of the screen's list and opens the screen it starts. */
    private static Activity openRow(Activity a, int n, Class<?> screen) throws Exception {
        // Taps the data row and follows the screen it started, asserting its class.
        tapData(list(a), n);
        Activity opened = Shop.follow();
        assertEquals(screen, opened.getClass());
        return opened;
    }

    /** Data row n of the screen's list opens that bill view with that bill id. */
    private static void assertBill(Activity a, int n, Class<?> bill, String billID) throws InterruptedException {
        // Only the started intent is checked; the bill screen itself is not opened.
        tapData(list(a), n);
        Intent opened = Shop.started();
        assertNotNull("no bill opened", opened);
        assertEquals(bill.getName(), opened.getComponent().getClassName());
        assertEquals(billID, opened.getStringExtra("billid"));
    }

    /** The bill ids the sale order query lists. */
    private static List<String> orderBills(Activity search) {
        // Reads each row's bill id view of the order list.
        RecyclerView list = search.findViewById(R.id.rvSaleOrders);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            out.add(((TextView) Shop.row(list, i).findViewById(R.id.tv_BillID)).getText().toString());
        return out;
    }

    /** Lets the delayed loads of a screen (Handler.postDelayed) run, then their requests come back. */
    private static void waitFor(long millis) throws InterruptedException {
        // idleFor runs the main looper's tasks due within millis, delayed loads included, before
        // settling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Shop.settle();
    }

    /** Sets the date picker dialog shown last (the DatePickDialog) to n days before today and confirms it. */
    private static void pickDate(int n) throws InterruptedException {
        // Takes the dialog shown last and works on its decor view.
        android.app.Dialog d = Shop.dialog();
        LocalDate date = LocalDate.now().minusDays(n);
        // DatePicker months count from 0, so the month value is lowered by one.
        findPicker(d.getWindow().getDecorView()).updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // The dialog is confirmed by its button whose text is 确定.
        Button sure = findButton(d.getWindow().getDecorView(), "确定");
        Shop.click(sure);
    }

    /**
     * Depth-first search returning the first DatePicker, or null.
     */
    private static DatePicker findPicker(View v) {
        if (v instanceof DatePicker) return (DatePicker) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                DatePicker p = findPicker(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        return null;
    }

    /**
     * Depth-first search returning the first Button whose text equals text exactly, or null.
     */
    private static Button findButton(View v, String text) {
        if (v instanceof Button && ((Button) v).getText().toString().equals(text)) return (Button) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = findButton(((ViewGroup) v).getChildAt(i), text);
                if (b != null) return b;
            }
        return null;
    }

    /** Sets a platform date picker dialog to n days before today and confirms it. */
    private static void setDate(DatePickerDialog d, int n) throws InterruptedException {
        LocalDate date = LocalDate.now().minusDays(n);
        // Months count from 0 here as well, hence the minus one.
        d.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // Clicking the positive button confirms the dialog and passes the date on to the field.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shop.settle();
    }

    /** The search menu item opens the date range screen; its range and key come back to the report. */
    private static void rangeFromMenu(Activity report, int from, int to, String key) throws Exception {
        // Selects the mi_search item of the report's options menu, which starts the option screen.
        shadowOf(report).clickMenuItem(R.id.mi_search);
        Activity opt = Shop.follow();
        // The report uses the shared date range option screen.
        assertEquals(DateRangeOptionActivity.class, opt.getClass());
        dates(opt, R.id.et_StartDate, R.id.et_EndDate, from, to);
        // The key is typed even when empty, so the query always runs with the given key.
        Shop.type(opt, R.id.et_Key, key);
        ok(report, opt, R.id.btn_OK);
    }
}
