/*
 * Drives the app's VIP tab end to end under Robolectric, checking both what each screen shows and
 * the rows left in StandIn.server() afterwards. Each test logs in through Shop.home, taps a tab
 * entry with vip, and follows the started screen. Results travel between screens through
 * Shop.answer, which the tests call once the child screen has set its result. The private helpers
 * read list rows as displayed text and look up stored members, records and goods stock by card
 * number or goods name. Saves that close their screen after a delay need later() before the result
 * code or finishing state is checked.
 */
package com.evlalor.mims.mimsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlalor.mims.mimsapp.activity.sale.SaleActivity;
import com.evlalor.mims.mimsapp.activity.vip.AddVIPActivity;
import com.evlalor.mims.mimsapp.activity.vip.AddVIPResActivity;
import com.evlalor.mims.mimsapp.activity.vip.VIPCardPayActivity;
import com.evlalor.mims.mimsapp.activity.vip.VIPExchangeResActivity;
import com.evlalor.mims.mimsapp.activity.vip.VIPJiFenRecActivity;
import com.evlalor.mims.mimsapp.activity.vip.VIPListActivity;
import com.evlalor.mims.mimsapp.activity.vip.VIPResListActivity;
import com.evlalor.mims.mimsapp.activity.vip.VIPStoredRecActivity;
import com.evlalor.mims.mimsapp.activity.vip.VipInputActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The VIP tab's entries, from the tab through the screens they open to the stored rows. */
@RunWith(RobolectricTestRunner.class)
public class VipJobsTest {

    /** Taps a VIP tab entry and opens the screen it starts. */
    private static Activity vip(MainActivity main, int entry) throws Exception {
        // The tab must be selected first so the entry view is on screen before it is clicked;
        // Shop.follow then yields the activity that the click started.
        Shop.click(main, R.id.navigation_vip);
        Shop.click(main, entry);
        return Shop.follow();
    }

    /** The keyboard's 前往 (GO) on a text field. */
    private static void go(Activity a, int id) throws InterruptedException {
        ((TextView) a.findViewById(id)).onEditorAction(EditorInfo.IME_ACTION_GO);
        // Settling lets the search or load that the GO action triggers finish before the caller
        // reads the screen.
        Shop.settle();
    }

    /** The text of each row of a list, as the screen shows it. */
    private static List<String> rows(Activity a, int list) {
        ListView lv = a.findViewById(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Each row view is built fresh from the adapter, with no recycled view. Line breaks
            // become spaces and the ends are trimmed, so a two-line row compares as one string
            // such as "林芳 普通卡 积分:300 …".
            out.add(Shop.screenText(lv.getAdapter().getView(i, null, lv)).replace('\n', ' ').trim());
        }
        return out;
    }

    /** The stored member of that card number. */
    private static Map<String, Object> member(String card) {
        // A linear scan that returns the first row whose 卡号 equals the card, or null when none
        // does. The card must not be null, though rows lacking 卡号 are simply skipped.
        for (Map<String, Object> v : StandIn.server().rows("vips")) {
            if (card.equals(v.get("卡号"))) {
                return v;
            }
        }
        return null;
    }

    /**
     * Collects every row of the named table whose 卡号 matches, in the order the server lists them.
     * Tests compare its size with the rows shown and take entries by position.
     */
    private static List<Map<String, Object>> rowsOf(String table, String card) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : StandIn.server().rows(table)) {
            if (card.equals(row.get("卡号"))) {
                out.add(row);
            }
        }
        return out;
    }

    /** Waits out the screens' delayed close after a save (3 s). */
    private static void later() throws InterruptedException {
        // Advancing the main looper's clock by three seconds runs the posts the screens delay
        // after a save, such as setting the result and finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Shop.settle();
    }

    // Each entry is enabled by sysState or the code in the privilege string
    @Test
    public void theVipEntriesFollowThePrivileges() throws Exception {
        MainActivity shop = Shop.home("mims_demo", "zhangsan", "123"); // 402 (SALE), no 11xx code
        Shop.click(shop, R.id.navigation_vip);
        assertTrue(shop.findViewById(R.id.tv_VIP_Sale).isEnabled());
        // Each of the six entries other than 会员销售 has to be disabled for a user holding only the
        // sale privilege.
        for (int id : new int[]{R.id.tv_VIP_AddVIP, R.id.tv_vip_vipmanager, R.id.tv_vip_resmanager,
                R.id.tv_VIP_ExchargeRes, R.id.tv_vip_jifenlist, R.id.tv_vip_exchargelist}) {
            assertFalse(shop.findViewById(id).isEnabled());
        }
        // The same tab is then checked for admin, whose sysState enables the entries regardless of
        // privilege codes.
        MainActivity office = Shop.home("mims_demo", "admin", "123"); // sysState
        Shop.click(office, R.id.navigation_vip);
        assertTrue(office.findViewById(R.id.tv_VIP_AddVIP).isEnabled());
        assertTrue(office.findViewById(R.id.tv_vip_exchargelist).isEnabled());
    }

    // Card -> member, two goods picked in the points goods list, ExchangeSubmit takes the points off
    @Test
    public void pointsAreExchangedForTwoGoods() throws Exception {
        MainActivity main = Shop.home("mims_demo", "admin", "123");
        Activity exchange = vip(main, R.id.tv_VIP_ExchargeRes);
        assertEquals(VIPExchangeResActivity.class, exchange.getClass());
        Shop.type(exchange, R.id.et_Key, "13700001111"); // by mobile
        go(exchange, R.id.et_Key);
        assertEquals("陈晓", Shop.text(exchange, R.id.tv_VIPName));
        assertEquals("金卡", Shop.text(exchange, R.id.tv_ClassName));
        // The balance and the cup stock are read before the exchange, so the later checks can be
        // written as differences from them.
        long before = ((Number) member("V0001").get("积分额")).longValue();
        int cups = Integer.parseInt(stock("保温杯"));
        assertEquals(String.valueOf(before), Shop.text(exchange, R.id.tv_MyJiFen));
        for (String goods : new String[]{"保温杯", "手机壳"}) {
            // Each pass opens the goods picker again, picks one item, and returns it to the
            // exchange screen.
            Shop.click(exchange, R.id.tv_Right2);
            Activity pick = Shop.follow();
            assertEquals(VIPResListActivity.class, pick.getClass());
            List<String> list = rows(pick, R.id.lv_VIPRes);
            for (int i = 0; i < list.size(); i++) {
                // Matching on the name followed by a space keeps a longer goods name that begins
                // with the same text from also being tapped.
                if (list.get(i).startsWith(goods + " ")) {
                    Shop.tapRow(pick.findViewById(R.id.lv_VIPRes), i);
                }
            }
            Shop.answer(exchange, pick);
        }
        assertEquals(3, ((ListView) exchange.findViewById(R.id.lv_Orders)).getCount()); // header + 2
        Shop.click(exchange, R.id.tv_Right); // 完成
        Shop.press(DialogInterface.BUTTON_POSITIVE); // 确认保存本单据？
        assertEquals("保存成功", Shop.toast());
        // The 500-point cup plus the 200-point case makes 700, and that amount comes off both the
        // balance and the newest record.
        assertEquals(before - 700, ((Number) member("V0001").get("积分额")).longValue());
        List<Map<String, Object>> recs = rowsOf("vtabList", "V0001");
        // The newest points record is taken to be the last matching row, the one this save
        // appended.
        Map<String, Object> rec = recs.get(recs.size() - 1);
        assertEquals(700L, rec.get("扣分"));
        assertEquals("积分兑换：保温杯-500,手机壳-200", rec.get("备注"));
        // Exchanging one cup lowers the stored stock of 保温杯 by exactly one.
        assertEquals(String.valueOf(cups - 1), stock("保温杯"));
        later();
        assertTrue(exchange.isFinishing());
    }

    // Points exchange rules: no member yet, an unknown card, too few points, an empty list; nothing is stored
    @Test
    public void theExchangeRefusesWhatTheCodeChecks() throws Exception {
        MainActivity main = Shop.home("mims_demo", "admin", "123");
        Activity exchange = vip(main, R.id.tv_VIP_ExchargeRes);
        // The record count is captured first, so the final assertion can show that none of the
        // refusals stored a row.
        int records = StandIn.server().rows("vtabList").size();
        Shop.click(exchange, R.id.tv_Right2);
        assertEquals("请先输入会员卡号!", Shop.toast());
        Shop.click(exchange, R.id.tv_Right);
        assertEquals("请先输入会员卡号!", Shop.toast());
        // A card number with no matching member is looked up through the same GO action as a
        // mobile number.
        Shop.type(exchange, R.id.et_Key, "V9999");
        go(exchange, R.id.et_Key);
        assertEquals("没有查到此卡号!", Shop.toast());
        Shop.type(exchange, R.id.et_Key, "V0002"); // 300 points
        go(exchange, R.id.et_Key);
        assertEquals("林芳", Shop.text(exchange, R.id.tv_VIPName));
        Shop.click(exchange, R.id.tv_Right);
        assertEquals("清添加兑换商品!", Shop.toast());
        Shop.click(exchange, R.id.tv_Right2);
        Activity pick = Shop.follow();
        Shop.tapRow(pick.findViewById(R.id.lv_VIPRes), 1); // 蓝牙耳机, 800 points
        Shop.answer(exchange, pick);
        Shop.click(exchange, R.id.tv_Right);
        assertEquals("积分不足,不能兑换!", Shop.toast());
        // The refused exchange leaves V0002's 300 points untouched.
        assertEquals(300L, ((Number) member("V0002").get("积分额")).longValue());
        assertEquals(records, StandIn.server().rows("vtabList").size());
    }

    // Two new members through System/AddVip; an empty card number is refused; RESULT_ADDOK with the card
    @Test
    public void twoNewMembersAreAddedAndAnEmptyCardIsRefused() throws Exception {
        MainActivity main = Shop.home("mims_demo", "admin", "123");
        Activity add = vip(main, R.id.tv_VIP_AddVIP);
        assertEquals(AddVIPActivity.class, add.getClass());
        assertEquals("新建会员", Shop.text(add, R.id.main_title));
        Shop.type(add, R.id.et_VIPName, "王磊");
        // Saving with only a name filled in is refused because the card number is checked first.
        Shop.click(add, R.id.tv_Right);
        assertEquals("卡号不能为空!", Shop.toast());
        Shop.type(add, R.id.et_ClassName, "银卡");
        Shop.type(add, R.id.et_VIPID, "V1001");
        Shop.type(add, R.id.et_Mobile, "13900001001");
        Shop.type(add, R.id.et_DiscountRate, "90");
        Shop.type(add, R.id.et_JiFenRate, "80");
        Shop.type(add, R.id.et_Remark, "门店开卡");
        Shop.click(add, R.id.tv_Right);
        assertEquals("添加成功!", Shop.toast());
        later();
        // The result code and the VIPID extra are only in place after the delayed close has run.
        assertEquals(AddVIPActivity.RESULT_ADDOK, shadowOf(add).getResultCode());
        assertEquals("V1001", shadowOf(add).getResultIntent().getStringExtra("VIPID"));
        assertTrue(add.isFinishing());
        Map<String, Object> first = member("V1001");
        assertEquals("王磊", first.get("姓名"));
        assertEquals("银卡", first.get("会员类型"));
        assertEquals(90L, first.get("折扣标准"));
        assertEquals(80L, first.get("积分积数"));

        // Reopening the add screen shows that the member class from the previous save is kept.
        add = vip(main, R.id.tv_VIP_AddVIP);
        assertEquals("银卡", Shop.text(add, R.id.et_ClassName)); // the last class comes back
        Shop.type(add, R.id.et_VIPID, "V1001");
        Shop.type(add, R.id.et_VIPName, "孙丽");
        Shop.click(add, R.id.tv_Right);
        // The form keeps its values after a duplicate is refused, so changing only the card number
        // is enough for the retry to succeed.
        assertEquals("添加失败!卡号已存在", Shop.toast());
        Shop.type(add, R.id.et_VIPID, "V1002");
        Shop.type(add, R.id.et_IDCard, "310101199002023456");
        Shop.click(add, R.id.tv_Right);
        assertEquals("添加成功!", Shop.toast());
        Map<String, Object> second = member("V1002");
        assertEquals("孙丽", second.get("姓名"));
        assertEquals(100L, second.get("折扣标准")); // empty rates are sent as 100
        assertEquals("310101199002023456", second.get("身份证号"));
    }

    // The member list, a search, a row's read-only view (AddVIPActivity with vip_id), 新建 reloads the list
    @Test
    public void theMemberListSearchesAndShowsAMember() throws Exception {
        MainActivity main = Shop.home("mims_demo", "admin", "123");
        Activity list = vip(main, R.id.tv_vip_vipmanager);
        assertEquals(VIPListActivity.class, list.getClass());
        // With no search term, the list shows every stored member.
        assertEquals(StandIn.server().rows("vips").size(), rows(list, R.id.lv_VIP).size());
        Shop.type(list, R.id.et_Key, "林");
        go(list, R.id.et_Key);
        assertEquals(List.of("林芳 普通卡 积分:300 卡号:V0002 13700002222 储值:0"), rows(list, R.id.lv_VIP));
        Shop.tapRow(list.findViewById(R.id.lv_VIP), 0);
        Activity view = Shop.follow();
        assertEquals("会员信息", Shop.text(view, R.id.main_title));
        assertEquals("V0002", Shop.text(view, R.id.et_VIPID));
        assertEquals("林芳", Shop.text(view, R.id.et_VIPName));
        assertEquals("普通卡", Shop.text(view, R.id.et_ClassName));
        assertEquals("50", Shop.text(view, R.id.et_JiFenRate));
        assertFalse(view.findViewById(R.id.et_VIPName).isEnabled());

        // The same search field also matches mobile numbers, and it replaces the previous result.
        Shop.type(list, R.id.et_Key, "13700003333");
        go(list, R.id.et_Key);
        assertEquals(1, rows(list, R.id.lv_VIP).size());
        assertTrue(rows(list, R.id.lv_VIP).get(0).startsWith("周敏 钻石卡"));
        Shop.type(list, R.id.et_Key, "无此人");
        go(list, R.id.et_Key);
        assertEquals("没有找到相关会员!", Shop.toast());
        // A search with no hits shows a toast and also clears the rows shown before.
        assertEquals(0, rows(list, R.id.lv_VIP).size());

        // Typing into the search field before 新建 leaves the add screen blank, so the card is typed
        // there again.
        Shop.type(list, R.id.et_Key, "V1003");
        Shop.click(list, R.id.tv_Right); // 新建
        Activity add = Shop.follow();
        Shop.type(add, R.id.et_VIPID, "V1003");
        Shop.type(add, R.id.et_VIPName, "赵强");
        Shop.click(add, R.id.tv_Right);
        later();
        Shop.answer(list, add);
        // Once the add screen's result is handed back, the list reloads and the new member comes
        // first.
        assertTrue(rows(list, R.id.lv_VIP).get(0).startsWith("赵强"));
    }

    // The points goods list, two goods added through AddVIPResActivity (System/AddVipRes) show in it
    @Test
    public void newPointsGoodsShowInTheList() throws Exception {
        MainActivity main = Shop.home("mims_demo", "admin", "123");
        Activity list = vip(main, R.id.tv_vip_resmanager);
        assertEquals(VIPResListActivity.class, list.getClass());
        assertEquals("积分商品", Shop.text(list, R.id.main_title));
        int before = rows(list, R.id.lv_VIPRes).size();
        // The displayed stock comes from the same ZeroFormat formatting that the stock helper
        // applies, so the strings line up.
        assertTrue(rows(list, R.id.lv_VIPRes).contains("保温杯 500积分 生活用品 库存：" + stock("保温杯") + "个"));
        Shop.click(list, R.id.tv_Right); // 添加
        Activity add = Shop.follow();
        assertEquals(AddVIPResActivity.class, add.getClass());
        Shop.type(add, R.id.et_ResName, "充电宝");
        Shop.click(add, R.id.tv_Right);
        // The goods class is checked once a name is present, so this refusal comes before any
        // save.
        assertEquals("商品类别不能为空!", Shop.toast());
        Shop.type(add, R.id.et_ClassName, "数码配件");
        Shop.type(add, R.id.et_Unit, "个");
        Shop.type(add, R.id.et_JiFen, "1000");
        Shop.click(add, R.id.tv_Right);
        assertEquals("添加成功!", Shop.toast());
        // After a successful save the name field is cleared while the class and unit stay filled.
        // The second item therefore inherits 数码配件 and 个.
        assertEquals("", Shop.text(add, R.id.et_ResName));
        Shop.click(add, R.id.tv_Right);
        assertEquals("商品名称不能为空!", Shop.toast());
        Shop.type(add, R.id.et_ResName, "数据线");
        Shop.type(add, R.id.et_JiFen, "300");
        Shop.click(add, R.id.tv_Right);
        assertEquals("添加成功!", Shop.toast());
        Shop.click(add, R.id.tv_back);
        Shop.answer(list, add);
        List<String> shown = rows(list, R.id.lv_VIPRes);
        assertEquals(before + 2, shown.size());
        // New goods start with zero stock.
        assertTrue(shown.contains("充电宝 1000积分 数码配件 库存：0个"));
        assertTrue(shown.contains("数据线 300积分 数码配件 库存：0个"));
    }

    /**
     * Returns the stored stock of the named goods formatted by Common.ZeroFormat so it matches the
     * screen text, or null if no such goods exist. String.valueOf lets the number be parsed from
     * any stored type.
     */
    private static String stock(String goods) {
        for (Map<String, Object> res : StandIn.server().rows("vtabSwtRes")) {
            if (goods.equals(res.get("商品名称"))) {
                return Common.ZeroFormat(new java.math.BigDecimal(String.valueOf(res.get("库存数"))));
            }
        }
        return null;
    }

    // The points records of a card
    @Test
    public void thePointsRecordsOfACardShow() throws Exception {
        MainActivity main = Shop.home("mims_demo", "admin", "123");
        Activity recs = vip(main, R.id.tv_vip_jifenlist);
        assertEquals(VIPJiFenRecActivity.class, recs.getClass());
        // GO with an empty key is refused before any lookup.
        go(recs, R.id.et_Key);
        assertEquals("请输入会员卡号!", Shop.toast());
        Shop.type(recs, R.id.et_Key, "V0001");
        go(recs, R.id.et_Key);
        List<String> shown = rows(recs, R.id.lv_Rec);
        assertEquals(rowsOf("vtabList", "V0001").size(), shown.size());
        // Only the time part of the timestamp is pinned, and the date is matched as any digits.
        // The row shows the time, card, points added and taken, the balance and the remark.
        assertTrue(shown.get(0).matches("\\d{4}-\\d\\d-\\d\\dT10:05:00 V0001 加分:1400 扣分:0 余额:1400 销售积分：XS0001"));
        assertTrue(shown.get(1).endsWith("加分:0 扣分:200 余额:1200 积分兑换：手机壳-200"));
        Shop.type(recs, R.id.et_Key, "V1999");
        go(recs, R.id.et_Key);
        // A card with no points records shows a toast rather than a list.
        assertEquals("没有找到积分记录!", Shop.toast());
    }

    // The stored-value records of a card
    @Test
    public void theStoredValueRecordsOfACardShow() throws Exception {
        MainActivity main = Shop.home("mims_demo", "admin", "123");
        Activity recs = vip(main, R.id.tv_vip_exchargelist);
        assertEquals(VIPStoredRecActivity.class, recs.getClass());
        Shop.type(recs, R.id.et_Key, "V0001");
        go(recs, R.id.et_Key);
        List<String> shown = rows(recs, R.id.lv_Rec);
        assertEquals(rowsOf("vtabInpt", "V0001").size(), shown.size());
        assertTrue(shown.get(0).endsWith("V0001 充值:800 扣减:0 余额:800 现金 开卡充值"));
        assertTrue(shown.get(1).endsWith("V0001 充值:0 扣减:300 余额:500 储值支付 销售：XS0003"));
        Shop.type(recs, R.id.et_Key, "V0002");
        go(recs, R.id.et_Key);
        // V0002 has no stored-value records, so its search is refused.
        assertEquals("没有找到储值记录!", Shop.toast());
    }

    /**
     * A shop user's VIP tab 会员销售 -> SaleActivity (ISVIP), two serial codes of his department's warehouse at the
     * prices typed, 记账 -> VipInputActivity.
     */
    private static Activity[] vipSale(String code1, String price1, String code2, String price2) throws Exception {
        // The shop user zhangsan holds the sale privilege, and the serial codes must come from his
        // department's warehouse.
        MainActivity main = Shop.home("mims_demo", "zhangsan", "123");
        Activity sale = vip(main, R.id.tv_VIP_Sale);
        assertEquals(SaleActivity.class, sale.getClass());
        // The 会员销售 entry starts SaleActivity with the ISVIP flag set.
        assertTrue(sale.getIntent().getBooleanExtra("ISVIP", false));
        Shop.click(sale, R.id.rb_code);
        String[][] lines = {{code1, price1}, {code2, price2}};
        for (String[] line : lines) {
            Shop.type(sale, R.id.et_code, line[0]);
            go(sale, R.id.et_code);
            // Each scanned code opens a price dialog, and the typed price is saved into the sale
            // list.
            Dialog price = Shop.dialog();
            ((TextView) price.findViewById(R.id.et_Money)).setText(line[1]);
            Shop.click(price.findViewById(R.id.btnSave));
            assertEquals("成功加入列表", Shop.toast());
        }
        Shop.click(sale, R.id.btn_save); // 记账
        Activity input = Shop.follow();
        assertEquals(VipInputActivity.class, input.getClass());
        // The sale screen comes first and the input screen second; callers index the array that
        // way.
        return new Activity[]{sale, input};
    }

    // A VIP sale of two phones paid by a subject: member by card, points, subject -> RESULT_VIPINPUT
    @Test
    public void aVipSalePaidBySubjectHandsTheMemberBack() throws Exception {
        Activity[] screens = vipSale("356789100000029", "5999", "861234500000016", "6499");
        // The two prices add up to 5999 + 6499 = 12498, the total used in the points worked below.
        Activity sale = screens[0], input = screens[1];
        Shop.type(input, R.id.et_VIPCard, "V0002");
        Shop.click(input, R.id.btnCheck);
        // 12498 * 折扣标准 100 / 100 * 积分积数 50 / 100
        assertEquals("会员【V0002】此次积分额为：6249", Shop.text(input, R.id.tv_CreditInfo));
        assertEquals("储值卡金额：0", Shop.text(input, R.id.tv_CardRemain));
        Shop.click(input, R.id.btn_Submit);
        // Submitting with no payment subject chosen is refused.
        assertEquals("请选择科目!", Shop.toast());
        Shop.click(input, R.id.tv_SubjectName);
        Activity subjects = Shop.follow();
        RecyclerView rv = subjects.findViewById(R.id.lv_Subject);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (Shop.screenText(Shop.row(rv, i)).startsWith("南京路店现金")) {
                Shop.click(Shop.row(rv, i));
                break;
            }
        }
        Shop.answer(input, subjects);
        assertEquals("南京路店现金", Shop.text(input, R.id.tv_SubjectName));
        Shop.click(input, R.id.btn_Submit);
        // The submit sets RESULT_VIPINPUT with the member, the points and the subject id for the
        // sale screen to read.
        assertEquals(VipInputActivity.RESULT_VIPINPUT, shadowOf(input).getResultCode());
        Intent back = shadowOf(input).getResultIntent();
        assertEquals("V0002", back.getStringExtra("VIPID"));
        assertEquals(6249, back.getIntExtra("JIFEN", 0));
        assertEquals("100101", back.getStringExtra("subjectid"));
        Shop.answer(sale, input);
        // Handing the result back makes the sale screen ask for its save confirmation.
        assertEquals("请认真核对数量及金额，是否确认记账？", shadowOf((android.app.AlertDialog) Shop.dialog()).getMessage());
    }

    // A VIP sale paid by the stored-value card: member by mobile, VIPManage/Login with the card's password
    @Test
    public void aVipSalePaidByStoredValueCardHandsTheSplitBack() throws Exception {
        Activity[] screens = vipSale("861234500000032", "2699.50", "356789100000011", "5999");
        Activity sale = screens[0], input = screens[1];
        Shop.type(input, R.id.et_VIPCard, "13700003333");
        go(input, R.id.et_VIPCard);
        // int(8698.50) * 折扣标准 90 / 100 * 积分积数 100 / 100
        assertEquals("会员【V0003】此次积分额为：7828", Shop.text(input, R.id.tv_CreditInfo));
        assertEquals("储值卡金额：10000", Shop.text(input, R.id.tv_CardRemain));
        Shop.click(input, R.id.btnVIPCardPay);
        Activity pay = Shop.follow();
        assertEquals(VIPCardPayActivity.class, pay.getClass());
        // 2699.50 plus 5999 gives 8698.5, which the pay screen shows without a trailing zero.
        assertEquals("8698.5", Shop.text(pay, R.id.tvNeedPay));
        assertEquals("V0003", Shop.text(pay, R.id.etVIPCardID));
        Shop.type(pay, R.id.etPayPwd, "0000");
        Shop.click(pay, R.id.btnCheck);
        // A wrong password shows an error dialog and keeps the submit button disabled.
        assertEquals("卡号或密码错误", shadowOf((android.app.AlertDialog) Shop.dialog()).getTitle());
        assertFalse(pay.findViewById(R.id.btnSubmit).isEnabled());
        Shop.type(pay, R.id.etPayPwd, "6688");
        Shop.click(pay, R.id.btnCheck);
        assertEquals("验证成功", Shop.toast());
        assertEquals("钻石卡", Shop.text(pay, R.id.tvVIPType));
        assertEquals("10000", Shop.text(pay, R.id.tvChargeMoney));
        // The remainder is the 10000 balance minus the 8698.5 bill, which is 1301.5.
        assertEquals("1301.5", Shop.text(pay, R.id.tvRemain));
        Shop.click(pay, R.id.btnSubmit);
        assertEquals(VIPCardPayActivity.RESULT_CARDPAY, shadowOf(pay).getResultCode());
        Shop.answer(input, pay);
        assertEquals(VipInputActivity.RESULT_VIPINPUT, shadowOf(input).getResultCode());
        Intent back = shadowOf(input).getResultIntent();
        assertEquals("V0003", back.getStringExtra("VIPID"));
        assertEquals(7828, back.getIntExtra("JIFEN", 0));
        assertEquals(8698.5f, back.getFloatExtra("Money", 0), 0.001);
        assertEquals(0f, back.getFloatExtra("CASH", -1), 0.001);
        assertEquals("1301.5", back.getStringExtra("REMAIN"));
        // Paying fully by card leaves no cash and an empty subject id.
        assertEquals("", back.getStringExtra("subjectid"));
        assertEquals(10000L, ((Number) member("V0003").get("储值金额")).longValue()); // the card is charged with the bill
        Shop.answer(sale, input);
        assertEquals("请认真核对数量及金额，是否确认记账？", shadowOf((android.app.AlertDialog) Shop.dialog()).getMessage());
    }

    // A chain VIP sale in points mode 0 (the chain edition takes no points mode from the app's config, and admin's
    // settings name none): the stored-value card is asked for the sale's total
    @Test
    public void aCardPaymentInPointsModeZeroAsksForTheSaleTotal() throws Exception {
        Activity sale = vip(Shop.home("mims_chain", "admin", "123"), R.id.tv_VIP_Sale);
        Shop.click(sale, R.id.rb_code);
        Shop.type(sale, R.id.et_code, "352003000000022"); // 华为 nova 9, 总部仓库
        go(sale, R.id.et_code);
        Dialog price = Shop.dialog();
        ((TextView) price.findViewById(R.id.et_Money)).setText("2699");
        Shop.click(price.findViewById(R.id.btnSave));
        assertEquals("成功加入列表", Shop.toast());
        Shop.click(sale, R.id.btn_save); // 记账
        Activity input = Shop.follow();
        Shop.type(input, R.id.et_VIPCard, "13700003333");
        go(input, R.id.et_VIPCard);
        assertEquals("会员【V0003】此次积分额为：0", Shop.text(input, R.id.tv_CreditInfo)); // mode 0: the line's own points
        Shop.click(input, R.id.btnVIPCardPay);
        // In points mode 0 the card is asked for the whole 2699 total.
        assertEquals("2699", Shop.text(Shop.follow(), R.id.tvNeedPay));
    }

    // VIP sale rules: an unknown card offers a new member (新建会员 for result), a balance below the bill switches to
    // card plus cash, whose cash part needs a subject, and the whole balance with its cents may go on the card
    @Test
    public void anUnknownCardAddsAMemberAndALowBalanceNeedsCash() throws Exception {
        Activity[] screens = vipSale("356789100000011", "5999", "861234500000016", "6499");
        Activity input = screens[1];
        Shop.click(input, R.id.btn_Submit);
        // Submitting before any card has been typed is refused.
        assertEquals("请输入会员卡号!", Shop.toast());
        Shop.type(input, R.id.et_VIPCard, "V2001");
        Shop.click(input, R.id.btnCheck);
        Shop.press(DialogInterface.BUTTON_POSITIVE); // 该会员信息不存在，是否新建？
        Activity add = Shop.follow();
        assertEquals("V2001", Shop.text(add, R.id.et_VIPID));
        Shop.type(add, R.id.et_VIPName, "钱进");
        Shop.click(add, R.id.tv_Right);
        later();
        Shop.answer(input, add);
        // The new member's empty rates were sent as 100, so the points come to 12498 × 100 / 100 ×
        // 100 / 100 = 12498.
        assertEquals("会员【V2001】此次积分额为：12498", Shop.text(input, R.id.tv_CreditInfo));

        Shop.type(input, R.id.et_VIPCard, "V0001"); // 500 stored
        Shop.click(input, R.id.btnCheck);
        Shop.click(input, R.id.btnVIPCardPay);
        Activity pay = Shop.follow();
        Shop.type(pay, R.id.etPayPwd, "1234");
        Shop.click(pay, R.id.btnCheck);
        // A balance of 500 against the 12498 bill switches the pay screen to mixed payment. The
        // card then covers 500 and cash covers 12498 − 500 = 11998.
        assertTrue(((android.widget.RadioButton) pay.findViewById(R.id.rbMixPay)).isChecked());
        assertEquals("500", Shop.text(pay, R.id.etMix_CardPay));
        assertEquals("11998", Shop.text(pay, R.id.tvMix_Cash));
        Shop.click(pay, R.id.btnSubmit);
        assertEquals("请选择科目", Shop.toast());
        // With no subject chosen for the cash part, no result is set.
        assertNull(shadowOf(pay).getResultIntent());

        // Editing the stored member map directly changes the balance before the next check, so the
        // cents have to pass through to the card part.
        member("V0001").put("储值金额", new java.math.BigDecimal("30.10")); // the whole balance, with cents, on the card
        Shop.click(pay, R.id.btnCheck);
        assertEquals("30.1", Shop.text(pay, R.id.etMix_CardPay));
        Shop.click(pay, R.id.tvSubjectName);
        Activity subjects = Shop.follow();
        Shop.click(Shop.row(subjects.findViewById(R.id.lv_Subject), 0));
        Shop.answer(pay, subjects);
        Shop.click(pay, R.id.btnSubmit);
        // The balance is put back to 500 after the submit so later reads see the member's earlier
        // value.
        member("V0001").put("储值金额", 500);
        assertEquals(VIPCardPayActivity.RESULT_CARDPAY, shadowOf(pay).getResultCode());
        // The whole balance went on the card, so the remainder passed back is "0".
        assertEquals("0", shadowOf(pay).getResultIntent().getStringExtra("REMAIN"));
    }
}
