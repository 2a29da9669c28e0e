package com.evlalor.mims.mimsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlalor.mims.mimsapp.Rank.RankWareHouseOptionActivity;
import com.evlalor.mims.mimsapp.activity.system.ResInfoActivity;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Jobs Y1 to Y11 (goods data, pick lists, dictionaries, clients, providers, the photo viewer) and the
 * pick-list screens the other areas open (JOBS.md §16), against the shop-server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PickJobsTest {

    // Y1: 商品资料 from the home grid: a new goods item (class and unit picked), then the same item edited
    @Test
    public void goodsDataAddsAnItemAndEditsIt() throws Exception {
        MainActivity main = Shop.home("mims_demo", "admin", "123");
        Activity list = Shop.tile(main, "商品资料");
        assertEquals(ResNameListActivity.class, list.getClass());
        RecyclerView goods = list.findViewById(R.id.recyclerView);
        assertEquals(StandIn.server().rows("resources").size(), goods.getAdapter().getItemCount());

        Shop.click(list, R.id.tv_Right);
        Activity info = Shop.follow();
        Shop.type(info, R.id.et_ResName, "OPPO Reno8 256G");
        Shop.type(info, R.id.et_ResID, "OPPO-R8");
        Shop.click(info, R.id.tv_ClassName);
        Activity classes = Shop.follow();
        assertEquals(ClassListActivity.class, classes.getClass());
        pick(classes, R.id.lv_Class, "手机/华为");
        Shop.answer(info, classes);
        assertEquals("华为", Shop.text(info, R.id.tv_ClassName));
        Shop.click(info, R.id.tv_Unit);
        Activity units = Shop.follow();
        pick(units, R.id.lv_Kind, "台");
        Shop.answer(info, units);
        Shop.type(info, R.id.et_PlanInPrice, "2500");
        Shop.type(info, R.id.et_LPrice, "2999");
        Shop.click(info, R.id.tv_Right);
        Shop.press(DialogInterface.BUTTON_POSITIVE); // 是否确认提交？
        Shop.press(DialogInterface.BUTTON_POSITIVE); // 保存成功
        Shop.answer(list, info);

        Map<String, Object> added = resource("OPPO-R8");
        assertEquals("OPPO Reno8 256G", added.get("ResName"));
        assertEquals("00000002", added.get("ClassID"));
        assertEquals("台", added.get("Unit"));
        assertEquals(0, new BigDecimal("2999").compareTo(new BigDecimal(added.get("LPrice").toString())));
        int row = rowOf(goods, "OPPO Reno8 256G");

        Shop.click(Shop.row(goods, row));
        info = Shop.follow();
        assertEquals("OPPO-R8", info.getIntent().getStringExtra("resid"));
        assertEquals("OPPO-R8", Shop.text(info, R.id.et_ResID));
        assertEquals("华为", Shop.text(info, R.id.tv_ClassName));
        assertEquals("2999", Shop.text(info, R.id.et_LPrice));
        Shop.type(info, R.id.et_ResName, "OPPO Reno8 Pro 256G");
        Shop.type(info, R.id.et_LPrice, "3299");
        Shop.click(info, R.id.tv_Right);
        Shop.press(DialogInterface.BUTTON_POSITIVE);
        Shop.press(DialogInterface.BUTTON_POSITIVE);
        Shop.answer(list, info);
        assertEquals("OPPO Reno8 Pro 256G", resource("OPPO-R8").get("ResName"));
        assertEquals(0, new BigDecimal("3299").compareTo(new BigDecimal(resource("OPPO-R8").get("LPrice").toString())));
        rowOf(goods, "OPPO Reno8 Pro 256G");
    }

    // Y1: a new item needs a code, a name and a class; a code already taken is refused by the server
    @Test
    public void goodsDataRefusesAnIncompleteItemAndATakenCode() throws Exception {
        MainActivity main = Shop.home("mims_demo", "admin", "123");
        Activity list = Shop.tile(main, "商品资料");
        Shop.click(list, R.id.tv_Right);
        Activity info = Shop.follow();
        int stored = StandIn.server().rows("resources").size();
        Shop.click(info, R.id.tv_Right);
        assertEquals("请输入商品编码", Shop.toast());
        Shop.type(info, R.id.et_ResID, "R0001");
        Shop.click(info, R.id.tv_Right);
        assertEquals("请输入商品名称", Shop.toast());
        Shop.type(info, R.id.et_ResName, "苹果 iPhone 14 128G");
        Shop.type(info, R.id.et_ResID, "R0001");
        Shop.click(info, R.id.tv_Right);
        assertEquals("请选择商品分类", Shop.toast());
        Shop.click(info, R.id.tv_ClassName);
        Activity classes = Shop.follow();
        pick(classes, R.id.lv_Class, "手机/苹果");
        Shop.answer(info, classes);
        Shop.click(info, R.id.tv_Right);
        Shop.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("商品编码R0001已存在", Shop.toast());
        assertEquals(stored, StandIn.server().rows("resources").size());
        assertEquals("苹果 iPhone 13 128G", resource("R0001").get("ResName"));
        assertTrue(!info.isFinishing());
    }

    // Y2: the goods picker (关联商品 of the goods data) lists the goods of the typed key and returns
    // resid, resname and classid; back returns them empty; a caller's class limits the list
    @Test
    public void aGoodsItemIsPickedByItsKey() throws Exception {
        MainActivity main = Shop.home("mims_demo", "admin", "123");
        Activity list = Shop.tile(main, "商品资料");
        Shop.click(Shop.row(list.findViewById(R.id.recyclerView), rowOf(list.findViewById(R.id.recyclerView), "华为 nova 9 128G")));
        Activity info = Shop.follow();
        Shop.click(info, R.id.tv_relResName);
        Activity picker = Shop.follow();
        assertEquals(ResNameListActivity.class, picker.getClass());
        RecyclerView goods = picker.findViewById(R.id.recyclerView);
        Shop.type(picker, R.id.et_Key, "充电");
        Shop.settle();
        assertEquals(1, goods.getAdapter().getItemCount());
        Shop.click(Shop.row(goods, 0));
        assertEquals(ResNameListActivity.RESULT_RES, shadowOf(picker).getResultCode());
        Intent picked = shadowOf(picker).getResultIntent();
        assertEquals("R0201", picked.getStringExtra("resid"));
        assertEquals("苹果 20W 充电器", picked.getStringExtra("resname"));
        assertEquals("00020001", picked.getStringExtra("classid"));
        Shop.answer(info, picker);
        assertEquals("苹果 20W 充电器", Shop.text(info, R.id.tv_relResName));
        Shop.click(info, R.id.tv_Right);
        Shop.press(DialogInterface.BUTTON_POSITIVE);
        Shop.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("R0201", resource("R0003").get("relResID"));

        Shop.click(info, R.id.tv_relResName);
        picker = Shop.follow();
        Shop.click(picker, R.id.rl_back);
        assertEquals("", shadowOf(picker).getResultIntent().getStringExtra("resid"));
        Shop.answer(info, picker);
        assertEquals("请选择", Shop.text(info, R.id.tv_relResName));

        Intent accessories = new Intent(RuntimeEnvironment.getApplication(), ResNameListActivity.class);
        accessories.putExtra("classid", "0002");
        picker = Shop.open(ResNameListActivity.class, accessories);
        goods = picker.findViewById(R.id.recyclerView);
        assertEquals(3, goods.getAdapter().getItemCount());
        rowOf(goods, "华为有线耳机");
        rowOf(goods, "iPhone 13 硅胶手机壳");
    }

    // Y3: goods classes ticked in the tree (the class filter of the warehouse rank) come back comma-joined;
    // a ticked class stands for the classes below it; nothing ticked is refused; back means all
    @Test
    public void goodsClassesAreTickedInTheTree() throws Exception {
        Shop.home("mims_demo", "admin", "123");
        Activity option = Shop.open(RankWareHouseOptionActivity.class, rankOption());
        Shop.click(option, R.id.tv_ClassName);
        Activity tree = Shop.follow();
        assertEquals(ResClassListActivity.class, tree.getClass());
        Shop.click(node(tree, "手机").findViewById(R.id.arrow_icon));
        Shop.click(node(tree, "苹果").findViewById(R.id.node_selector));
        Shop.click(node(tree, "小米").findViewById(R.id.node_selector));
        Shop.click(tree, R.id.tv_Right);
        assertEquals(ResClassListActivity.RESULT_CLASS, shadowOf(tree).getResultCode());
        assertEquals("00000001,00000003", shadowOf(tree).getResultIntent().getStringExtra("classid"));
        Shop.answer(option, tree);
        assertEquals("苹果,小米", Shop.text(option, R.id.tv_ClassName));

        Shop.click(option, R.id.tv_ClassName);
        tree = Shop.follow();
        Shop.click(tree, R.id.tv_Right);
        assertEquals("请选择分类", Shop.toast());
        Shop.click(node(tree, "配件").findViewById(R.id.node_selector));
        Shop.click(node(tree, "手机卡").findViewById(R.id.node_selector));
        Shop.click(tree, R.id.tv_Right);
        assertEquals("0001,0002", shadowOf(tree).getResultIntent().getStringExtra("classid"));
        assertEquals("手机卡,配件", shadowOf(tree).getResultIntent().getStringExtra("classname"));

        tree = Shop.open(ResClassListActivity.class, new Intent(RuntimeEnvironment.getApplication(), ResClassListActivity.class)
                .putExtra("classtype", "0002"));
        assertNull(find(tree.findViewById(R.id.container), "手机"));
        Shop.click(tree, R.id.rl_back);
        assertEquals("", shadowOf(tree).getResultIntent().getStringExtra("classid"));
        assertEquals("全部", shadowOf(tree).getResultIntent().getStringExtra("classname"));
    }

    // Y4: a warehouse class (class3) picked for the warehouse rank; back clears it
    @Test
    public void aWarehouseClassIsPicked() throws Exception {
        Shop.home("mims_demo", "admin", "123");
        Activity option = Shop.open(RankWareHouseOptionActivity.class, rankOption());
        Shop.click(option, R.id.tv_Class3Name);
        Activity classes = Shop.follow();
        assertEquals(Class3ListActivity.class, classes.getClass());
        assertEquals("直营仓|门店仓|售后仓|", rows(classes.findViewById(R.id.lv_Class)));
        pick(classes, R.id.lv_Class, "门店仓");
        assertEquals(Class3ListActivity.RESULT_CLASS, shadowOf(classes).getResultCode());
        Shop.answer(option, classes);
        assertEquals("门店仓", Shop.text(option, R.id.tv_Class3Name));
        Shop.click(option, R.id.btn_OK);
        assertEquals("02", shadowOf(option).getResultIntent().getStringExtra("class3id"));

        Shop.click(option, R.id.tv_Class3Name);
        classes = Shop.follow();
        Shop.click(classes, R.id.tv_back);
        Shop.answer(option, classes);
        assertEquals("全部", Shop.text(option, R.id.tv_Class3Name));
    }

    // Y5: an area picked in the area tree (客户归属 of a new client): a tap opens a level, OK returns the id
    @Test
    public void anAreaIsPickedInTheTree() throws Exception {
        Shop.home("mims_demo", "admin", "123");
        Activity add = Shop.open(AddClientActivity.class);
        Shop.click(add, R.id.tv_BelongArea);
        Activity areas = Shop.follow();
        assertEquals(AreaClassListActivity.class, areas.getClass());
        ListView tree = areas.findViewById(R.id.treeview);
        assertEquals("上海|江苏|", rows(tree));
        Shop.click(areas, R.id.btn_OK);
        assertEquals("请选择项目", Shop.toast());
        pick(areas, R.id.treeview, "上海");
        assertEquals("上海|黄浦区|徐汇区|浦东新区|江苏|", rows(tree));
        pick(areas, R.id.treeview, "浦东新区");
        pick(areas, R.id.treeview, "张江");
        Shop.click(areas, R.id.btn_OK);
        assertEquals(AreaClassListActivity.RESULT_CODE, shadowOf(areas).getResultCode());
        assertEquals("010301", shadowOf(areas).getResultIntent().getStringExtra("classid"));
        Shop.answer(add, areas);
        assertEquals("张江", Shop.text(add, R.id.tv_BelongArea));
        assertEquals("010301", add.findViewById(R.id.tv_BelongArea).getTag());
        pick(areas, R.id.treeview, "上海");
        assertEquals("上海|江苏|", rows(tree));
    }

    // ------------------------------------------------------------------ helpers

    /** The start intent of the warehouse rank's filter, as the rank sends it. */
    private static Intent rankOption() {
        return new Intent(RuntimeEnvironment.getApplication(), RankWareHouseOptionActivity.class)
                .putExtra("datechecked", true).putExtra("startdate", "2024-01-01").putExtra("enddate", "2024-01-31")
                .putExtra("deptid", "").putExtra("classid", "").putExtra("class3id", "").putExtra("key", "");
    }

    /** The row of a class tree that shows the name (its check box and arrow inside). */
    private static View node(Activity tree, String name) {
        View row = find(tree.findViewById(R.id.container), name);
        assertNotNull("no class " + name, row);
        return row;
    }

    private static View find(View view, String name) {
        if (view instanceof TextView && view.getId() == R.id.node_value && name.equals(((TextView) view).getText().toString())) {
            View row = view;
            while (row.findViewById(R.id.node_selector) == null) row = (View) row.getParent();
            return row;
        }
        if (view instanceof android.view.ViewGroup && view.getVisibility() == View.VISIBLE)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View hit = find(((android.view.ViewGroup) view).getChildAt(i), name);
                if (hit != null) return hit;
            }
        return null;
    }

    /** Taps the row of a ListView that shows the text. */
    private static void pick(Activity a, int listId, String text) throws InterruptedException {
        ListView list = a.findViewById(listId);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (Shop.screenText(list.getAdapter().getView(i, null, list)).contains(text + "\n")) {
                Shop.tapRow(list, i);
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + rows(list));
    }

    /** The text of every row of a ListView. */
    private static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            out.append(Shop.screenText(list.getAdapter().getView(i, null, list)).replace('\n', ' ').trim()).append('|');
        return out.toString();
    }

    /** The position of the RecyclerView row that shows the text. */
    private static int rowOf(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            if (Shop.screenText(Shop.row(list, i)).contains(text)) return i;
        throw new AssertionError("no row " + text);
    }

    /** The stored goods item of a code. */
    private static Map<String, Object> resource(String resID) {
        for (Map<String, Object> g : StandIn.server().rows("resources"))
            if (resID.equals(g.get("ResID"))) return g;
        throw new AssertionError("no goods item " + resID);
    }
}
