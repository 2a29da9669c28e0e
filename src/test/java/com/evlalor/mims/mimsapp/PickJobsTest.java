/*
 * Robolectric tests for the app's pick-list and data screens: goods items and classes, areas,
 * dictionaries, subjects, warehouses, clients, providers, employees, departments, date filters,
 * stock and sold-item lists, the photo viewer and the QR scanner. Most tests log in with
 * Shop.home, then open a screen from a home tile or directly with the start intent its caller
 * would send. They drive the screen by view ids, then check the result code and extras the picker
 * sets, and hand that result back to the calling screen with Shop.answer. Stored effects are
 * checked against the rows that StandIn.server() returns. The helpers at the end find ListView,
 * RecyclerView and class-tree rows by their shown text, so every lookup depends on how
 * Shop.screenText renders a row.
 */
package com.evlalor.mims.mimsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evlalor.mims.mimsapp.Rank.DeptClassActivity;
import com.evlalor.mims.mimsapp.Rank.RankWareHouseOptionActivity;
import com.evlalor.mims.mimsapp.activity.finance.BookOtherPayOptionActivity;
import com.evlalor.mims.mimsapp.activity.finance.CashSearchOptionActivity;
import com.evlalor.mims.mimsapp.activity.finance.ClientListActivity;
import com.evlalor.mims.mimsapp.activity.finance.ProviderNameListActivity;
import com.evlalor.mims.mimsapp.activity.sale.SaleExistCodeListActivity;
import com.evlalor.mims.mimsapp.activity.sale.SaleExistKaListActivity;
import com.evlalor.mims.mimsapp.activity.sale.SaleExistOtherListActivity;
import com.evlalor.mims.mimsapp.activity.system.ResInfoActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Goods data, pick lists, dictionaries, clients, providers and the photo viewer, and the pick-list screens
 * the other areas open, against the shop-server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PickJobsTest {

    // 商品资料 from the home grid: a new goods item (class and unit picked), then the same item edited
    @Test
    public void goodsDataAddsAnItemAndEditsIt() throws Exception {
        MainActivity main = Shop.home("mims_demo", "admin", "123");
        Activity list = Shop.tile(main, "商品资料");
        assertEquals(ResNameListActivity.class, list.getClass());
        RecyclerView goods = list.findViewById(R.id.recyclerView);
        // The list shows one row per stored goods row, so the whole table is listed with no paging
        // or filter.
        assertEquals(StandIn.server().rows("resources").size(), goods.getAdapter().getItemCount());

        Shop.click(list, R.id.tv_Right);
        Activity info = Shop.follow();
        assertEquals(ResInfoActivity.class, info.getClass());
        Shop.type(info, R.id.et_ResName, "OPPO Reno8 256G");
        Shop.type(info, R.id.et_ResID, "OPPO-R8");
        Shop.click(info, R.id.tv_ClassName);
        Activity classes = Shop.follow();
        assertEquals(ClassListActivity.class, classes.getClass());
        // pick matches row text followed by a newline, so the class row must end a line with
        // exactly this text.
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
        // Saving takes two positive presses: the first confirms the submit, the second dismisses
        // the success dialog; with only one press the list would not get the result back.
        Shop.press(DialogInterface.BUTTON_POSITIVE); // 是否确认提交？
        Shop.press(DialogInterface.BUTTON_POSITIVE); // 保存成功
        Shop.answer(list, info);

        Map<String, Object> added = resource("OPPO-R8");
        assertEquals("OPPO Reno8 256G", added.get("ResName"));
        // The stored class id is the id of the class row picked above, not its name.
        assertEquals("00000002", added.get("ClassID"));
        assertEquals("台", added.get("Unit"));
        // compareTo on BigDecimal ignores scale, so a stored price such as 2999.00 still counts as
        // equal to 2999.
        assertEquals(0, new BigDecimal("2999").compareTo(new BigDecimal(added.get("LPrice").toString())));
        // rowOf throws if the new item is missing, so this line alone asserts the list was
        // refreshed after the save.
        int row = rowOf(goods, "OPPO Reno8 256G");

        Shop.click(Shop.row(goods, row));
        info = Shop.follow();
        // Tapping a row opens the editor with the item's code in the resid extra; the editor loads
        // the stored fields from that code.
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
        // The result is unused; the call fails the test if the renamed item is not in the
        // refreshed list.
        rowOf(goods, "OPPO Reno8 Pro 256G");
    }

    // A new item needs a code, a name and a class; a code already taken is refused by the server
    @Test
    public void goodsDataRefusesAnIncompleteItemAndATakenCode() throws Exception {
        MainActivity main = Shop.home("mims_demo", "admin", "123");
        Activity list = Shop.tile(main, "商品资料");
        Shop.click(list, R.id.tv_Right);
        Activity info = Shop.follow();
        // The count is taken before any save attempt, so the later comparison proves that a
        // refused save adds no row.
        int stored = StandIn.server().rows("resources").size();
        Shop.click(info, R.id.tv_Right);
        // The checks run in a fixed order: code, then name, then class. Each press reports only
        // the first missing field.
        assertEquals("请输入商品编码", Shop.toast());
        Shop.type(info, R.id.et_ResID, "R0001");
        Shop.click(info, R.id.tv_Right);
        assertEquals("请输入商品名称", Shop.toast());
        Shop.type(info, R.id.et_ResName, "苹果 iPhone 14 128G");
        // The code is typed again with the same value; only the name and class are still missing
        // at this point.
        Shop.type(info, R.id.et_ResID, "R0001");
        Shop.click(info, R.id.tv_Right);
        assertEquals("请选择商品分类", Shop.toast());
        Shop.click(info, R.id.tv_ClassName);
        Activity classes = Shop.follow();
        pick(classes, R.id.lv_Class, "手机/苹果");
        Shop.answer(info, classes);
        Shop.click(info, R.id.tv_Right);
        // One press confirms the submit. The server refuses the taken code, so a toast appears
        // instead of a success dialog.
        Shop.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("商品编码R0001已存在", Shop.toast());
        assertEquals(stored, StandIn.server().rows("resources").size());
        // The existing item under this code keeps its stored name, so the refused save did not
        // overwrite it.
        assertEquals("苹果 iPhone 13 128G", resource("R0001").get("ResName"));
        // The editor stays open after the refusal, so the user can change the code and save again.
        assertTrue(!info.isFinishing());
    }

    // The goods picker (关联商品 of the goods data) lists the goods of the typed key and returns
    // resid, resname and classid; back returns them empty; a caller's class limits the list
    @Test
    public void aGoodsItemIsPickedByItsKey() throws Exception {
        MainActivity main = Shop.home("mims_demo", "admin", "123");
        Activity list = Shop.tile(main, "商品资料");
        // An existing item is opened by the row showing its name; its code is read back from the
        // stored row further down.
        Shop.click(Shop.row(list.findViewById(R.id.recyclerView), rowOf(list.findViewById(R.id.recyclerView), "小米 12 256G")));
        Activity info = Shop.follow();
        Shop.click(info, R.id.tv_relResName);
        Activity picker = Shop.follow();
        assertEquals(ResNameListActivity.class, picker.getClass());
        RecyclerView goods = picker.findViewById(R.id.recyclerView);
        Shop.type(picker, R.id.et_Key, "充电");
        // The key field filters as it is typed, without a Go press; settle lets the reload reach
        // the adapter.
        Shop.settle();
        assertEquals(1, goods.getAdapter().getItemCount());
        Shop.click(Shop.row(goods, 0));
        // In picker mode a row tap ends the screen with RESULT_RES instead of opening the editor.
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
        // The linked item is stored as relResID on the edited item, whose code is R0004 here.
        assertEquals("R0201", resource("R0004").get("relResID"));

        Shop.click(info, R.id.tv_relResName);
        picker = Shop.follow();
        Shop.click(picker, R.id.rl_back);
        // Back still sets a result, with an empty resid, and the editor then shows its placeholder
        // text again.
        assertEquals("", shadowOf(picker).getResultIntent().getStringExtra("resid"));
        Shop.answer(info, picker);
        assertEquals("请选择", Shop.text(info, R.id.tv_relResName));

        Intent accessories = new Intent(RuntimeEnvironment.getApplication(), ResNameListActivity.class);
        // A classid extra limits the list to goods of that class; with this class three items are
        // listed.
        accessories.putExtra("classid", "0002");
        picker = Shop.open(ResNameListActivity.class, accessories);
        goods = picker.findViewById(R.id.recyclerView);
        assertEquals(3, goods.getAdapter().getItemCount());
        rowOf(goods, "华为有线耳机");
        rowOf(goods, "iPhone 13 硅胶手机壳");
    }

    // Goods classes ticked in the tree (the class filter of the warehouse rank) come back comma-joined;
    // a ticked class stands for the classes below it; nothing ticked is refused; back means all
    @Test
    public void goodsClassesAreTickedInTheTree() throws Exception {
        Shop.home("mims_demo", "admin", "123");
        Activity option = Shop.open(RankWareHouseOptionActivity.class, rankOption());
        Shop.click(option, R.id.tv_ClassName);
        Activity tree = Shop.follow();
        assertEquals(ResClassListActivity.class, tree.getClass());
        // The arrow only expands the node. find skips groups that are not visible, so child nodes
        // can be found only after this click.
        Shop.click(node(tree, "手机").findViewById(R.id.arrow_icon));
        Shop.click(node(tree, "苹果").findViewById(R.id.node_selector));
        Shop.click(node(tree, "小米").findViewById(R.id.node_selector));
        Shop.click(tree, R.id.tv_Right);
        assertEquals(ResClassListActivity.RESULT_CLASS, shadowOf(tree).getResultCode());
        // Each ticked class comes back as its own id, joined by commas, with no id added for the
        // classes below it.
        assertEquals("00000001,00000003", shadowOf(tree).getResultIntent().getStringExtra("classid"));
        Shop.answer(option, tree);
        assertEquals("苹果,小米", Shop.text(option, R.id.tv_ClassName));

        Shop.click(option, R.id.tv_ClassName);
        tree = Shop.follow();
        Shop.click(tree, R.id.tv_Right);
        // OK with nothing ticked shows a toast and sets no result.
        assertEquals("请选择分类", Shop.toast());
        Shop.click(node(tree, "配件").findViewById(R.id.node_selector));
        Shop.click(node(tree, "手机卡").findViewById(R.id.node_selector));
        Shop.click(tree, R.id.tv_Right);
        // A top-level class returns only its own id. The names come back in a different order from
        // the ticks: the class ticked first is listed last.
        assertEquals("0001,0002", shadowOf(tree).getResultIntent().getStringExtra("classid"));
        assertEquals("手机卡,配件", shadowOf(tree).getResultIntent().getStringExtra("classname"));

        tree = Shop.open(ResClassListActivity.class, new Intent(RuntimeEnvironment.getApplication(), ResClassListActivity.class)
                .putExtra("classtype", "0002"));
        assertNull(find(tree.findViewById(R.id.container), "手机"));
        Shop.click(tree, R.id.rl_back);
        // Back returns an empty id with the name 全部, which the caller shows as no class filter.
        assertEquals("", shadowOf(tree).getResultIntent().getStringExtra("classid"));
        assertEquals("全部", shadowOf(tree).getResultIntent().getStringExtra("classname"));
    }

    // A key typed in the tree builds it again, once: its classes can be opened and ticked
    @Test
    public void aKeyTypedInTheClassTreeShowsTheTreeOnce() throws Exception {
        Shop.home("mims_demo", "admin", "123");
        Activity option = Shop.open(RankWareHouseOptionActivity.class, rankOption());
        Shop.click(option, R.id.tv_ClassName);
        Activity tree = Shop.follow();
        // The tree text is taken before the key is typed, so equal text afterwards shows the tree
        // was rebuilt and not appended a second time.
        String shown = Shop.screenText(tree.findViewById(R.id.container));
        Shop.type(tree, R.id.et_Key, "华为");
        assertEquals(shown, Shop.screenText(tree.findViewById(R.id.container)));
        Shop.click(node(tree, "手机").findViewById(R.id.arrow_icon));
        Shop.click(node(tree, "华为").findViewById(R.id.node_selector));
        Shop.click(tree, R.id.tv_Right);
        assertEquals("00000002", shadowOf(tree).getResultIntent().getStringExtra("classid"));
    }

    // A warehouse class (class3) picked for the warehouse rank; back clears it
    @Test
    public void aWarehouseClassIsPicked() throws Exception {
        Shop.home("mims_demo", "admin", "123");
        Activity option = Shop.open(RankWareHouseOptionActivity.class, rankOption());
        Shop.click(option, R.id.tv_Class3Name);
        Activity classes = Shop.follow();
        assertEquals(Class3ListActivity.class, classes.getClass());
        // rows joins each row's text with a bar after every row, so three classes give three bars.
        assertEquals("直营仓|门店仓|售后仓|", rows(classes.findViewById(R.id.lv_Class)));
        pick(classes, R.id.lv_Class, "门店仓");
        assertEquals(Class3ListActivity.RESULT_CLASS, shadowOf(classes).getResultCode());
        Shop.answer(option, classes);
        assertEquals("门店仓", Shop.text(option, R.id.tv_Class3Name));
        Shop.click(option, R.id.btn_OK);
        // The filter screen returns the picked class id, not the name it shows, under class3id.
        assertEquals("02", shadowOf(option).getResultIntent().getStringExtra("class3id"));

        Shop.click(option, R.id.tv_Class3Name);
        classes = Shop.follow();
        // Back from the class list clears the choice and the filter shows 全部 again.
        Shop.click(classes, R.id.tv_back);
        Shop.answer(option, classes);
        assertEquals("全部", Shop.text(option, R.id.tv_Class3Name));
    }

    // An area picked in the area tree (客户归属 of a new client): a tap opens a level, OK returns the id
    @Test
    public void anAreaIsPickedInTheTree() throws Exception {
        Shop.home("mims_demo", "admin", "123");
        Activity add = Shop.open(AddClientActivity.class);
        Shop.click(add, R.id.tv_BelongArea);
        Activity areas = Shop.follow();
        assertEquals(AreaClassListActivity.class, areas.getClass());
        ListView tree = areas.findViewById(R.id.treeview);
        // Only the top level is shown at first; lower levels are added when their parent is
        // tapped.
        assertEquals("上海|江苏|", rows(tree));
        Shop.click(areas, R.id.btn_OK);
        // OK before any row is picked shows a toast and returns nothing.
        assertEquals("请选择项目", Shop.toast());
        pick(areas, R.id.treeview, "上海");
        // Tapping a level inserts its children right below it, leaving the sibling rows after
        // them.
        assertEquals("上海|黄浦区|徐汇区|浦东新区|江苏|", rows(tree));
        pick(areas, R.id.treeview, "浦东新区");
        pick(areas, R.id.treeview, "张江");
        Shop.click(areas, R.id.btn_OK);
        assertEquals(AreaClassListActivity.RESULT_CODE, shadowOf(areas).getResultCode());
        // OK returns the id of the last tapped row. In this data, ids grow by two digits per
        // level, as the stored client area below shows.
        assertEquals("010301", shadowOf(areas).getResultIntent().getStringExtra("classid"));
        Shop.answer(add, areas);
        assertEquals("张江", Shop.text(add, R.id.tv_BelongArea));
        // The picked id is kept as the tag of the area field, while the field text shows the name.
        assertEquals("010301", add.findViewById(R.id.tv_BelongArea).getTag());
        // Tapping an open level again removes its children, taking the list back to the top level.
        pick(areas, R.id.treeview, "上海");
        assertEquals("上海|江苏|", rows(tree));
    }

    // An expense item picked for the department of the expense (费用支出, chain edition): the
    // department first, then the items shared by all and those of that department; a colour list
    @Test
    public void anExpenseItemIsPickedForTheDepartment() throws Exception {
        MainActivity main = Shop.home("mims_chain", "admin", "123");
        Activity pay = Shop.tile(main, "费用支出");
        Shop.click(pay, R.id.tv_KindName);
        // The expense kind depends on the department, so picking a kind first is refused with a
        // toast and starts no screen.
        assertEquals("请选择部门", Shop.toast());
        assertNull(Shop.started());
        Shop.click(pay, R.id.tv_DeptName);
        Activity depts = Shop.follow();
        assertEquals("总部|南京路店|淮海路店|", rows(depts.findViewById(R.id.lv_Depart)));
        pick(depts, R.id.lv_Depart, "南京路店");
        Shop.answer(pay, depts);
        Shop.click(pay, R.id.tv_KindName);
        Activity kinds = Shop.follow();
        assertEquals(DictCodeListActivity.class, kinds.getClass());
        // The kinds are those shared by all departments followed by the picked department's own;
        // the last row here belongs only to that store.
        assertEquals("房租|水电费|办公用品|门店装修|", rows(kinds.findViewById(R.id.lv_Kind)));
        pick(kinds, R.id.lv_Kind, "门店装修");
        assertEquals(DictCodeListActivity.RESULT_CODE, shadowOf(kinds).getResultCode());
        Shop.answer(pay, kinds);
        assertEquals("门店装修", Shop.text(pay, R.id.tv_KindName));

        // The same picker serves other dictionaries through classid; an empty deptid gives the
        // entries not tied to a department.
        Activity colours = Shop.open(DictCodeListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DictCodeListActivity.class).putExtra("classid", "color").putExtra("deptid", ""));
        assertEquals("午夜色|星光色|亮黑色|秘银色|白色|黑色|", rows(colours.findViewById(R.id.lv_Kind)));
        pick(colours, R.id.lv_Kind, "星光色");
        // The picked name comes back under KINDNAME, the key the callers read.
        assertEquals("星光色", shadowOf(colours).getResultIntent().getStringExtra("KINDNAME"));
    }

    // The expense and income books' kind filter (DictCodeSubClassListActivity): "全部" first, the kinds of the
    // dictionary for the department; "全部" returns an empty kind
    @Test
    public void anExpenseKindIsPickedForTheBook() throws Exception {
        Shop.home("mims_chain", "admin", "123");
        Activity option = Shop.open(BookOtherPayOptionActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BookOtherPayOptionActivity.class).putExtra("deptid", "03").putExtra("deptname", "淮海路店")
                .putExtra("datechecked", true).putExtra("startdate", "2024-01-01").putExtra("enddate", "2024-01-31")
                .putExtra("KINDNAME", "").putExtra("notzero", true).putExtra("key", ""));
        Shop.click(option, R.id.tv_KindName);
        Activity kinds = Shop.follow();
        assertEquals(DictCodeSubClassListActivity.class, kinds.getClass());
        // A 全部 row comes first, then the kinds of department 03; the last kind is that
        // department's own.
        assertEquals("全部|房租|水电费|办公用品|仓储费|", rows(kinds.findViewById(R.id.lv_Kind)));
        pick(kinds, R.id.lv_Kind, "仓储费");
        assertEquals(DictCodeSubClassListActivity.RESULT_CODE, shadowOf(kinds).getResultCode());
        Shop.answer(option, kinds);
        assertEquals("仓储费", Shop.text(option, R.id.tv_KindName));

        Activity income = Shop.open(DictCodeSubClassListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DictCodeSubClassListActivity.class).putExtra("KINDNAME", "维修收入").putExtra("KINDTYPE", "AcceptType")
                .putExtra("showall", true).putExtra("deptid", "01"));
        assertEquals("全部|维修收入|旧机回收|厂家返利|", rows(income.findViewById(R.id.lv_Kind)));
        pick(income, R.id.lv_Kind, "全部");
        // 全部 returns an empty KINDNAME, which the caller reads as no kind filter.
        assertEquals("", shadowOf(income).getResultIntent().getStringExtra("KINDNAME"));
    }

    // The subjects of each type (cash, bank, all), the client/provider account instead of a subject,
    // and in the chain edition only those of the user's department (not the head office's bank account)
    @Test
    public void subjectsArePickedByType() throws Exception {
        Shop.home("mims_demo", "admin", "123");
        Activity subjects = Shop.open(SubjectListActivity.class, subjectList("", "pay"));
        RecyclerView list = subjects.findViewById(R.id.lv_Subject);
        // An empty type lists the subjects of every type, seven for this account.
        assertEquals(7, list.getAdapter().getItemCount());
        Shop.click(Shop.row(list, rowOf(list, "房租水电")));
        assertEquals(SubjectListActivity.RESULT_SUBJECT, shadowOf(subjects).getResultCode());
        assertEquals("5501", shadowOf(subjects).getResultIntent().getStringExtra("subjectid"));
        // The result carries both the subject id and the name shown in the row.
        assertEquals("房租水电", shadowOf(subjects).getResultIntent().getStringExtra("subjectname"));

        subjects = Shop.open(SubjectListActivity.class, subjectList("cash", "accept"));
        // The cash and bank types each list only their own subjects; screenText ends every text
        // with a newline.
        assertEquals("现金\n南京路店现金\n", Shop.screenText(subjects.findViewById(R.id.lv_Subject)));
        subjects = Shop.open(SubjectListActivity.class, subjectList("bank", "pay"));
        assertEquals("银行存款\n工商银行\n", Shop.screenText(subjects.findViewById(R.id.lv_Subject)));
        // The check box ends the picker right away with no subject id and a text that tells the
        // caller to book against the provider account.
        Shop.click(subjects, R.id.cb_NotAccept);
        assertEquals("", shadowOf(subjects).getResultIntent().getStringExtra("subjectid"));
        assertEquals("记入供应商往来", shadowOf(subjects).getResultIntent().getStringExtra("subjectname"));

        // A chain-edition user tied to a store department is signed in here instead of admin.
        Shop.home("mims_chain", "zhangsan", "123");
        // The activity the chain edition starts after login is taken out, so it is not mistaken
        // for a screen the next clicks open.
        Shop.started(); // the chain's pending transfers
        subjects = Shop.open(SubjectListActivity.class, subjectList("", "accept"));
        // The chain user sees the subjects of their own department; the bank-account row that
        // admin saw above is missing.
        assertEquals("现金\n南京路店现金\n银行存款\n房租水电\n办公费用\n其他收入\n",
                Shop.screenText(subjects.findViewById(R.id.lv_Subject)));
    }

    // The warehouses of a department, a key search, back returns none
    @Test
    public void aWarehouseIsPickedForTheDepartment() throws Exception {
        Shop.home("mims_demo", "admin", "123");
        Activity warehouses = Shop.open(WareHouseListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WareHouseListActivity.class).putExtra("warehouseid", "").putExtra("warehousename", "").putExtra("showall", true));
        // With showall and no department, every warehouse is listed.
        assertEquals("总部仓库|南京路店仓|淮海路店仓|", rows(warehouses.findViewById(R.id.lv_WareHouseName)));
        // go types the key and presses Go; this list filters on Go, not as the key is typed.
        go(warehouses, R.id.et_Key, "淮海");
        assertEquals("淮海路店仓|", rows(warehouses.findViewById(R.id.lv_WareHouseName)));
        pick(warehouses, R.id.lv_WareHouseName, "淮海路店仓");
        assertEquals(WareHouseListActivity.RESULT_WAREHOUSE, shadowOf(warehouses).getResultCode());
        // The result gives the warehouse id and its name.
        assertEquals("03", shadowOf(warehouses).getResultIntent().getStringExtra("warehouseid"));
        assertEquals("淮海路店仓", shadowOf(warehouses).getResultIntent().getStringExtra("warehousename"));

        warehouses = Shop.open(WareHouseListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WareHouseListActivity.class).putExtra("deptid", "02").putExtra("showall", false));
        assertEquals("南京路店仓|", rows(warehouses.findViewById(R.id.lv_WareHouseName)));
        Shop.click(warehouses, R.id.rl_back);
        // Back returns an empty warehouse id.
        assertEquals("", shadowOf(warehouses).getResultIntent().getStringExtra("warehouseid"));
    }

    // The clients of the user's department (as the sale opens the list), a key search, a pick;
    // a new client (CheckClient, then AddClient) comes back as picked and shows in the list
    @Test
    public void aClientIsPickedOrAdded() throws Exception {
        Shop.home("mims_demo", "zhangsan", "123");
        Activity clients = Shop.open(ClientListActivity.class, clientList());
        // The title names the signed-in user's department, passed in by clientList.
        assertEquals("客户列表(南京路店)", Shop.text(clients, R.id.main_title));
        RecyclerView list = clients.findViewById(R.id.lv_saleclient);
        assertEquals(2, list.getAdapter().getItemCount());
        // The key matches the client's address as well as its name, leaving one of the two
        // clients.
        go(clients, R.id.et_searchkey, "南京东路");
        assertEquals(1, list.getAdapter().getItemCount());
        Shop.click(Shop.row(list, 0));
        assertEquals(ClientListActivity.RESULT_CLIENT, shadowOf(clients).getResultCode());
        Intent picked = shadowOf(clients).getResultIntent();
        assertEquals("C002", picked.getStringExtra("clientid"));
        assertEquals("王先生", picked.getStringExtra("clientname"));
        // CLIENTTYPE is returned along with id and name, so the sale can use the client's type.
        assertEquals("零售", picked.getStringExtra("CLIENTTYPE"));

        clients = Shop.open(ClientListActivity.class, clientList());
        Shop.click(clients, R.id.tv_Right);
        Activity add = Shop.follow();
        assertEquals(AddClientActivity.class, add.getClass());
        Shop.type(add, R.id.et_ShortName, "华强数码");
        // Typing the short name fills the full name too when the full name is still empty.
        assertEquals("华强数码", Shop.text(add, R.id.et_ClientName));
        Shop.type(add, R.id.et_ClientCode, "C101");
        Shop.type(add, R.id.et_Phone, "13800001111");
        Shop.type(add, R.id.et_Address, "上海市黄浦区福州路1号");
        Shop.click(add, R.id.btn_Save);
        // The area is checked on save after the typed fields, so its toast comes once those are
        // filled.
        assertEquals("请选择客户归属!", Shop.toast());
        Shop.click(add, R.id.tv_BelongArea);
        Activity areas = Shop.follow();
        pick(areas, R.id.treeview, "上海");
        pick(areas, R.id.treeview, "黄浦区");
        Shop.click(areas, R.id.btn_OK);
        Shop.answer(add, areas);
        Shop.click(add, R.id.btn_Save);
        assertEquals("添加成功!", Shop.toast());
        assertEquals(AddClientActivity.RESULT_ADDCLIENT, shadowOf(add).getResultCode());
        // The client list passes the added client on as its own pick, so the sale gets the new
        // client without picking again.
        Shop.answer(clients, add);
        assertEquals("C101", shadowOf(clients).getResultIntent().getStringExtra("clientid"));
        assertEquals("华强数码", shadowOf(clients).getResultIntent().getStringExtra("clientname"));
        Map<String, Object> stored = row("clients", "ClientID", "C101");
        assertEquals("华强数码", stored.get("ClientName"));
        // The new client takes the department of the signed-in user, not one chosen on the screen.
        assertEquals("02", stored.get("DeptID"));
        // The stored area id is the id of the last area tapped in the tree.
        assertEquals("0101", stored.get("AreaClassID"));
        assertEquals("13800001111", stored.get("Phone"));

        clients = Shop.open(ClientListActivity.class, clientList());
        list = clients.findViewById(R.id.lv_saleclient);
        // Reopening the list loads the new client from the server, now three rows with its address
        // shown.
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(Shop.screenText(Shop.row(list, rowOf(list, "华强数码"))).contains("上海市黄浦区福州路1号"));
    }

    // A new client needs a short name, a name and a code; a name already there is refused by CheckClient
    @Test
    public void aNewClientNeedsItsFieldsAndANewName() throws Exception {
        Shop.home("mims_demo", "zhangsan", "123");
        Activity add = Shop.open(AddClientActivity.class);
        int stored = StandIn.server().rows("clients").size();
        Shop.click(add, R.id.btn_Save);
        // Missing fields are shown as the field's error, not as a toast.
        assertEquals("请输入客户简称", ((TextView) add.findViewById(R.id.et_ShortName)).getError().toString());
        Shop.type(add, R.id.et_ShortName, "王先生");
        // The code field is cleared, so the code check, which comes after the short name, is the
        // one that fails.
        Shop.type(add, R.id.et_ClientCode, "");
        Shop.click(add, R.id.btn_Save);
        assertEquals("请输入客户编号", ((TextView) add.findViewById(R.id.et_ClientCode)).getError().toString());
        Shop.type(add, R.id.et_ClientCode, "C102");
        Shop.click(add, R.id.tv_BelongArea);
        Activity areas = Shop.follow();
        pick(areas, R.id.treeview, "江苏");
        Shop.click(areas, R.id.btn_OK);
        Shop.answer(add, areas);
        Shop.click(add, R.id.btn_Save);
        // The server check on the name runs before any add, so an existing name is refused with a
        // toast.
        assertEquals("客户王先生已存在", Shop.toast());
        // Save is enabled again after the refusal, so the user can retry.
        assertTrue(add.findViewById(R.id.btn_Save).isEnabled());
        assertEquals(stored, StandIn.server().rows("clients").size());
        assertTrue(!add.isFinishing());
    }

    // The providers by a typed key; a new provider (Provider/Add) shows in the list; a code already
    // taken is refused
    @Test
    public void aProviderIsPickedOrAdded() throws Exception {
        Shop.home("mims_demo", "admin", "123");
        Activity providers = Shop.open(ProviderNameListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ProviderNameListActivity.class).putExtra("providerid", "").putExtra("showall", true));
        // With showall every provider is listed.
        assertEquals("上海华通数码有限公司|中国移动上海分公司|", rows(providers.findViewById(R.id.lv_ProviderName)));
        Shop.type(providers, R.id.et_Key, "移动");
        // The key filters as it is typed; settle lets the reload reach the list.
        Shop.settle();
        assertEquals("中国移动上海分公司|", rows(providers.findViewById(R.id.lv_ProviderName)));
        pick(providers, R.id.lv_ProviderName, "中国移动上海分公司");
        assertEquals(ProviderNameListActivity.RESULT_PROVIDER, shadowOf(providers).getResultCode());
        // The result gives the provider id and its full name.
        assertEquals("P002", shadowOf(providers).getResultIntent().getStringExtra("providerid"));
        assertEquals("中国移动上海分公司", shadowOf(providers).getResultIntent().getStringExtra("providername"));

        providers = Shop.open(ProviderNameListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ProviderNameListActivity.class).putExtra("showall", true));
        Shop.click(providers, R.id.tv_Right);
        Activity info = Shop.follow();
        Shop.click(info, R.id.btn_Save);
        // The short name is checked first and reported as a field error.
        assertEquals("请输入供应商简称", ((TextView) info.findViewById(R.id.et_ShortName)).getError().toString());
        Shop.type(info, R.id.et_ShortName, "中诺通讯");
        Shop.type(info, R.id.et_ProviderName, "深圳中诺通讯有限公司");
        Shop.type(info, R.id.et_ProviderCode, "P001");
        Shop.type(info, R.id.et_Satrap, "许经理");
        Shop.type(info, R.id.et_Phone, "0755-26001234");
        Shop.click(info, R.id.btn_Save);
        // A taken code is refused by the server with a toast, and the form stays filled for a
        // retry.
        assertEquals("添加失败!供应商编号P001已存在", Shop.toast());
        Shop.type(info, R.id.et_ProviderCode, "P101");
        Shop.click(info, R.id.btn_Save);
        assertEquals("添加成功!", Shop.toast());
        Shop.answer(providers, info);
        // After the add, the picker reloads, and the new provider comes last in the list.
        assertEquals("上海华通数码有限公司|中国移动上海分公司|深圳中诺通讯有限公司|", rows(providers.findViewById(R.id.lv_ProviderName)));
        Map<String, Object> stored = row("providers", "ProviderID", "P101");
        assertEquals("中诺通讯", stored.get("ShortName"));
        assertEquals("许经理", stored.get("Satrap"));
        // A new provider is stored active, with State set to true.
        assertEquals(true, stored.get("State"));
    }

    // The photo viewer (as the purchase opens it on its photos) pages through real image files
    @Test
    public void thePhotoViewerPagesThroughTheImages() throws Exception {
        HashMap<String, String> photos = new HashMap<>();
        Set<String> shapes = new HashSet<>();
        // The two sizes have different side ratios, 4:3 and 1:2, so the picture on each page can
        // be told apart by its shape alone.
        int[][] sizes = {{64, 48}, {40, 80}};
        for (int[] size : sizes) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), size[0] + "x" + size[1] + ".jpg");
            BufferedImage image = new BufferedImage(size[0], size[1], BufferedImage.TYPE_INT_RGB);
            // A filled rectangle gives each JPEG some content besides the default black.
            image.getGraphics().fillRect(4, 4, size[0] / 2, size[1] / 2);
            ImageIO.write(image, "jpg", file);
            // The viewer takes a map of pictures; here key and value are the same file path.
            photos.put(file.getPath(), file.getPath());
            shapes.add(shape(size[0], size[1]));
        }
        Activity viewer = Shop.open(SwipeActivity.class, new Intent(RuntimeEnvironment.getApplication(), SwipeActivity.class)
                .putExtra("filesMap", photos).putExtra("position", "1").putExtra("select", ""));
        ViewPager pages = viewer.findViewById(R.id.vp);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());
        // The title shows the page as a 1-based count out of the total, so the second of two reads
        // 2/2.
        assertEquals("2/2", Shop.text(viewer, R.id.main_title));
        pages.setCurrentItem(0);
        Shop.settle();
        assertEquals("1/2", Shop.text(viewer, R.id.main_title));
        Set<String> shown = new HashSet<>();
        // The loop waits up to 40 rounds of 100 ms, four seconds in all, and stops early once both
        // pictures are seen.
        for (int wait = 0; wait < 40 && shown.size() < 2; wait++) { // Glide decodes on its own threads
            Thread.sleep(100);
            Shop.settle();
            // The set is rebuilt each round from the pages now attached, so only pictures already
            // decoded are counted.
            shown.clear();
            for (int i = 0; i < pages.getChildCount(); i++) {
                Drawable picture = ((ImageView) pages.getChildAt(i)).getDrawable();
                if (picture != null) shown.add(shape(picture.getIntrinsicWidth(), picture.getIntrinsicHeight()));
            }
        }
        // Ratios are compared, not sizes, so the check still holds if the loader scales a picture
        // on both sides by the same factor.
        assertEquals(shapes, shown);
        Shop.click(viewer, R.id.rl_back);
        // Back only finishes the viewer; it does not set a result.
        assertTrue(viewer.isFinishing());
    }

    // The employee picker: the handler of an expense among the employees of its department; as the sale
    // order opens it: "全部" first, no admin, a key search; "全部" returns no employee
    @Test
    public void anEmployeeIsPickedFromTheDepartment() throws Exception {
        MainActivity main = Shop.home("mims_chain", "admin", "123");
        Activity pay = Shop.tile(main, "费用支出");
        Shop.click(pay, R.id.tv_DeptName);
        Activity depts = Shop.follow();
        pick(depts, R.id.lv_Depart, "淮海路店");
        Shop.answer(pay, depts);
        Shop.click(pay, R.id.tv_HandName);
        Activity employees = Shop.follow();
        assertEquals(EmployeeListActivity.class, employees.getClass());
        // The handler list is limited to the employees of the department picked just before, each
        // shown as login id and name.
        assertEquals("lisi 李四|zhaoliu 赵六|", rows(employees.findViewById(R.id.lv_Employee)));
        pick(employees, R.id.lv_Employee, "李四");
        assertEquals(EmployeeListActivity.RESULT_EMPLOYEE, shadowOf(employees).getResultCode());
        assertEquals("lisi", shadowOf(employees).getResultIntent().getStringExtra("emplid"));
        Shop.answer(pay, employees);
        assertEquals("李四", Shop.text(pay, R.id.tv_HandName));

        employees = Shop.open(EmployeeListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                EmployeeListActivity.class).putExtra("HANDID", "").putExtra("notadmin", true));
        assertEquals("全部|zhangsan 张三|lisi 李四|wangwu 王五|zhaoliu 赵六|", rows(employees.findViewById(R.id.lv_Employee)));
        go(employees, R.id.et_Key, "张三");
        // The 全部 row stays first even after a key search.
        assertEquals("全部|zhangsan 张三|", rows(employees.findViewById(R.id.lv_Employee)));
        pick(employees, R.id.lv_Employee, "全部");
        // 全部 returns an empty id and an empty name.
        assertEquals("", shadowOf(employees).getResultIntent().getStringExtra("emplid"));
        assertEquals("", shadowOf(employees).getResultIntent().getStringExtra("emplname"));
    }

    // The department and department-class pickers of the rank filters (chain edition, head office): a class
    // limits the departments; the class "全部" clears it
    @Test
    public void aDepartmentIsPickedWithinItsClass() throws Exception {
        Shop.home("mims_chain", "admin", "123");
        Activity option = Shop.open(RankWareHouseOptionActivity.class, rankOption());
        Shop.click(option, R.id.tv_DeptClassName);
        Activity classes = Shop.follow();
        assertEquals(DeptClassActivity.class, classes.getClass());
        assertEquals("全部|总部|门店|", rows(classes.findViewById(R.id.lv_DeptClass)));
        pick(classes, R.id.lv_DeptClass, "门店");
        // The department-class picker ends with result code 111, which the filter screen checks
        // for.
        assertEquals(111, shadowOf(classes).getResultCode());
        Shop.answer(option, classes);
        assertEquals("门店", Shop.text(option, R.id.tv_DeptClassName));
        Shop.click(option, R.id.tv_DeptName);
        Activity depts = Shop.follow();
        // The department picker gets the picked class name, so it lists only the departments of
        // that class.
        assertEquals("门店", depts.getIntent().getStringExtra("deptclassname"));
        assertEquals("南京路店|淮海路店|", rows(depts.findViewById(R.id.lv_Depart)));
        pick(depts, R.id.lv_Depart, "淮海路店");
        // The department picker ends with result code 1.
        assertEquals(1, shadowOf(depts).getResultCode());
        Shop.answer(option, depts);
        assertEquals("淮海路店", Shop.text(option, R.id.tv_DeptName));
        Shop.click(option, R.id.btn_OK);
        // The filter returns the department id, not its name.
        assertEquals("03", shadowOf(option).getResultIntent().getStringExtra("deptid"));

        Shop.click(option, R.id.tv_DeptClassName);
        classes = Shop.follow();
        pick(classes, R.id.lv_DeptClass, "全部");
        // The class 全部 returns an empty class name, which clears the class limit.
        assertEquals("", shadowOf(classes).getResultIntent().getStringExtra("deptclassname"));
        depts = Shop.open(DepartListActivity.class, new Intent(RuntimeEnvironment.getApplication(), DepartListActivity.class)
                .putExtra("deptid", "02").putExtra("showall", true));
        // With showall and no class, 全部 comes first and then every department.
        assertEquals("全部|总部|南京路店|淮海路店|", rows(depts.findViewById(R.id.lv_Depart)));
        pick(depts, R.id.lv_Depart, "全部");
        assertEquals("", shadowOf(depts).getResultIntent().getStringExtra("deptid"));
    }

    // The date filters (client account detail, bank detail): dates picked or typed, a wrong date refused
    @Test
    public void theDateFiltersReturnTheirRange() throws Exception {
        Shop.home("mims_demo", "admin", "123");
        Activity range = Shop.open(DateRangeOptionActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DateRangeOptionActivity.class).putExtra("datechecked", true).putExtra("notzero", false)
                .putExtra("startdate", "2024-01-01").putExtra("enddate", "2024-01-31").putExtra("key", "")
                .putExtra("showkey", false));
        Shop.click(range, R.id.et_StartDate);
        ((DatePickerDialog) Shop.dialog()).updateDate(2024, 2, 5);
        Shop.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("2024-03-05", Shop.text(range, R.id.et_StartDate));
        // The field checks that the date exists, not only its format, so the thirtieth of the
        // second month is refused.
        Shop.type(range, R.id.et_EndDate, "2024-02-30");
        Shop.click(range, R.id.btn_OK);
        assertEquals("无效的结束日期", Shop.toast());
        Shop.type(range, R.id.et_EndDate, "2024-03-31");
        // Unticking the date box turns off the date filter; the dates are still returned below.
        Shop.click(range, R.id.cb_Date);
        Shop.click(range, R.id.btn_OK);
        assertEquals(1, shadowOf(range).getResultCode());
        Intent back = shadowOf(range).getResultIntent();
        assertEquals("2024-03-05", back.getStringExtra("startdate"));
        assertEquals("2024-03-31", back.getStringExtra("enddate"));
        assertEquals(false, back.getBooleanExtra("datechecked", true));
        // The date filter returns flag -1 with result code 1.
        assertEquals(-1, back.getIntExtra("flag", 0));

        Activity cash = Shop.open(CashSearchOptionActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CashSearchOptionActivity.class).putExtra("datechecked", true).putExtra("notzero", true)
                .putExtra("startdate", "").putExtra("enddate", "").putExtra("key", ""));
        // A thirteenth month fails the start-date check, which runs before the end date is
        // checked.
        Shop.type(cash, R.id.et_StartDate, "2024-13-01");
        Shop.click(cash, R.id.btn_OK);
        assertEquals("无效的起始日期", Shop.toast());
        Shop.type(cash, R.id.et_StartDate, "2024-04-01");
        Shop.type(cash, R.id.et_EndDate, "2024-04-15");
        // Spaces around the key are trimmed before it is returned.
        Shop.type(cash, R.id.et_Key, " 房租 ");
        Shop.click(cash, R.id.btn_OK);
        assertEquals(1, shadowOf(cash).getResultCode());
        back = shadowOf(cash).getResultIntent();
        assertEquals("2024-04-01", back.getStringExtra("startdate"));
        assertEquals("2024-04-15", back.getStringExtra("enddate"));
        assertEquals("房租", back.getStringExtra("key"));
        assertEquals(true, back.getBooleanExtra("datechecked", false));
    }

    // The stock pickers of the sale, transfer and stock taking: serials, cards and goods in stock that
    // contain the typed part; a part nothing contains lists nothing
    @Test
    public void stockIsPickedByAPartOfItsCode() throws Exception {
        Shop.home("mims_demo", "admin", "123");
        Activity codes = Shop.open(SaleExistCodeListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SaleExistCodeListActivity.class).putExtra("codeid", "3567891"));
        assertEquals("356789100000011 苹果 iPhone 13 128G 午夜色 南京路店仓|356789100000029 苹果 iPhone 13 128G 星光色 南京路店仓|"
                + "356789100000037 苹果 iPhone 13 128G 午夜色 淮海路店仓|", rows(codes.findViewById(R.id.lv_ExistCode)));
        pick(codes, R.id.lv_ExistCode, "356789100000037");
        // The serial picker ends with result code 24.
        assertEquals(24, shadowOf(codes).getResultCode());
        assertEquals("356789100000037", shadowOf(codes).getResultIntent().getStringExtra("codeid"));
        // The warehouse of the picked serial comes back, so the caller books the line against it.
        assertEquals("03", shadowOf(codes).getResultIntent().getStringExtra("warehouseid"));

        Activity cards = Shop.open(SaleExistKaListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SaleExistKaListActivity.class).putExtra("codeid", "138001380"));
        assertEquals(3, ((ListView) cards.findViewById(R.id.lv_ExistKa)).getAdapter().getCount());
        pick(cards, R.id.lv_ExistKa, "13800138002");
        assertEquals(24, shadowOf(cards).getResultCode());
        assertEquals("13800138002", shadowOf(cards).getResultIntent().getStringExtra("codeid"));

        Activity others = Shop.open(SaleExistOtherListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SaleExistOtherListActivity.class).putExtra("resid", "r020"));
        long stocked = StandIn.server().rows("others").stream()
                .filter(o -> String.valueOf(o.get("ResID")).contains("R020")).count(); // purchases and transfers add rows
        assertEquals(stocked, ((ListView) others.findViewById(R.id.lv_Other)).getAdapter().getCount());
        // Each row is one item in one warehouse, so picking by warehouse name picks that stock
        // row.
        pick(others, R.id.lv_Other, "总部仓库");
        // The goods picker ends with result code 23, unlike the serial and card pickers.
        assertEquals(23, shadowOf(others).getResultCode());
        Intent back = shadowOf(others).getResultIntent();
        assertEquals("R0202", back.getStringExtra("resid"));
        assertEquals("华为有线耳机", back.getStringExtra("resname"));
        assertEquals("45", back.getStringExtra("price"));
        assertEquals("01", back.getStringExtra("warehouseid"));
        assertEquals("总部仓库", back.getStringExtra("warehousename"));

        codes = Shop.open(SaleExistCodeListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SaleExistCodeListActivity.class).putExtra("codeid", "999999"));
        // A part that no serial contains gives a toast and an empty list.
        assertEquals("没有找到商品", Shop.toast());
        assertEquals(0, ((ListView) codes.findViewById(R.id.lv_ExistCode)).getAdapter().getCount());
    }

    // The sold-serial and sold-card pickers of the return and the exchange: each sale line of the typed
    // part, returned with its bill, price, warehouse, handler and client
    @Test
    public void soldCodesAndCardsArePickedWithTheirSale() throws Exception {
        Shop.home("mims_demo", "admin", "123");
        Activity codes = Shop.open(CodeOutListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CodeOutListActivity.class).putExtra("codeid", "990"));
        assertEquals(2, ((ListView) codes.findViewById(R.id.lv_CodeOut)).getAdapter().getCount());
        pick(codes, R.id.lv_CodeOut, "XS0002");
        assertEquals(24, shadowOf(codes).getResultCode());
        Intent back = shadowOf(codes).getResultIntent();
        assertEquals("356789200000990", back.getStringExtra("codeid"));
        assertEquals("XS0002", back.getStringExtra("billid"));
        assertEquals("R0002", back.getStringExtra("resid"));
        assertEquals("6499", back.getStringExtra("price"));
        // The sold price comes back both as price and as Money.
        assertEquals("6499", back.getStringExtra("Money"));
        assertEquals("黑色", back.getStringExtra("color"));
        assertEquals("256G", back.getStringExtra("config"));
        assertEquals("03", back.getStringExtra("warehouseid"));
        assertEquals("淮海路店仓", back.getStringExtra("warehousename"));
        // The handler and client of the sale come back, so a return or exchange can carry them
        // over.
        assertEquals("lisi", back.getStringExtra("HANDID"));
        assertEquals("C001", back.getStringExtra("clientid"));

        Activity cards = Shop.open(KaOutListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                KaOutListActivity.class).putExtra("codeid", "1380013890"));
        assertEquals(2, ((ListView) cards.findViewById(R.id.lv_KaOut)).getAdapter().getCount());
        pick(cards, R.id.lv_KaOut, "13800138902");
        // The sold-card picker ends with result code 25.
        assertEquals(25, shadowOf(cards).getResultCode());
        back = shadowOf(cards).getResultIntent();
        assertEquals("XS0002", back.getStringExtra("billid"));
        assertEquals("45", back.getStringExtra("price"));
        assertEquals("老客户", back.getStringExtra("remark"));
        assertEquals("C001", back.getStringExtra("clientid"));
        assertEquals("lisi", back.getStringExtra("HANDID"));

        Shop.open(CodeOutListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CodeOutListActivity.class).putExtra("codeid", "356789100000011"));
        assertEquals("未找到此串号商品!", Shop.toast());
    }

    // The scanner (追踪查询's scan button): a camera frame with a QR code of a serial is decoded and returned
    // under PICTURE; a frame without a code is passed over
    @Test
    public void theScannerReturnsTheCodeOfACameraPicture() throws Exception {
        MainActivity main = Shop.home("mims_demo", "admin", "123");
        Activity trace = Shop.tile(main, "追踪查询");
        // Camera permission is granted before the click, so the scanner can open the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Shop.click(trace, R.id.tv_Right);
        QRScannerActivity scanner = (QRScannerActivity) Shop.follow();
        // The scanner keeps its open camera in a field, which lets the test feed preview frames to
        // it.
        Camera camera = scanner.camera;
        assertNotNull(camera);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // A frame of all zero bytes holds no code; the scanner stays open and waits for the next
        // frame.
        shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        assertTrue(!scanner.isFinishing());
        // A frame holding a QR code of the serial is decoded, and the scanner finishes with it.
        shadowOf(camera).invokePreviewCallback(qrFrame("861234500000016", size.width, size.height));
        assertTrue(scanner.isFinishing());
        assertEquals(QRScannerActivity.RESULT_QR, shadowOf(scanner).getResultCode());
        // The decoded text comes back under the PICTURE key.
        assertEquals("861234500000016", shadowOf(scanner).getResultIntent().getStringExtra(QRScannerActivity.PICTURE));
        Shop.answer(trace, scanner);
    }

    // ------------------------------------------------------------------ helpers

    /** The list of the clients of the user's department, as the sale opens it. */
    private static Intent clientList() {
        // The department comes from MyApplication.getDeptID(), so the list shows the signed-in
        // user's clients.
        return new Intent(RuntimeEnvironment.getApplication(), ClientListActivity.class)
                .putExtra("clientid", "").putExtra("deptid", MyApplication.getDeptID());
    }

    /**
     * type is the subject type to list, where empty means all; payOrAccept tells whether the
     * caller is paying or receiving.
     */
    private static Intent subjectList(String type, String payOrAccept) {
        return new Intent(RuntimeEnvironment.getApplication(), SubjectListActivity.class).putExtra("subjectid", "")
                .putExtra("subjecttype", type).putExtra("PayOrAccept", payOrAccept);
    }

    /** Types into a search field and presses the keyboard's Go. */
    private static void go(Activity a, int id, String text) throws InterruptedException {
        // go is used for fields that search only when Go is pressed, not as text is typed.
        TextView field = a.findViewById(id);
        field.setText(text);
        // Calling onEditorAction runs the field's editor-action listener as if the keyboard key
        // had been pressed.
        field.onEditorAction(EditorInfo.IME_ACTION_GO);
        // settle lets the search the listener starts reach the list before the caller reads it.
        Shop.settle();
    }

    /** A camera preview frame (NV21) of the QR code of the text, black on white in the middle. */
    private static byte[] qrFrame(String text, int width, int height) throws Exception {
        // The code takes three quarters of the shorter side, leaving a white margin around it;
        // with a 640×480 preview, side is 360.
        int side = Math.min(width, height) * 3 / 4;
        BitMatrix code = new QRCodeWriter()
                .encode(text, BarcodeFormat.QR_CODE, side, side);
        // An NV21 frame is one luma byte per pixel followed by half as many chroma bytes: 640×480
        // gives 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        // Filling with 128 leaves the chroma bytes neutral; the loop below writes only the luma
        // bytes.
        Arrays.fill(frame, (byte) 128);
        // These offsets centre the code; for 640×480 and side 360, left is 140 and top is 60.
        int left = (width - side) / 2, top = (height - side) / 2;
        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++) {
                // A pixel is dark only inside the code's square where the matrix bit is set, so
                // everything outside the square stays white.
                boolean dark = x >= left && x < left + side && y >= top && y < top + side && code.get(x - left, y - top);
                frame[y * width + x] = (byte) (dark ? 0 : 255);
            }
        return frame;
    }

    /** The side ratio of a picture, reduced ("4:3"). */
    private static String shape(int width, int height) {
        // Both sides are divided by their greatest common divisor: 64×48 has divisor 16 and gives
        // 4:3; 40×80 has divisor 40 and gives 1:2.
        int gcd = BigInteger.valueOf(width).gcd(BigInteger.valueOf(height)).intValue();
        return width / gcd + ":" + height / gcd;
    }

    /** The stored row of a table whose field has the value. */
    private static Map<String, Object> row(String table, String field, String value) {
        // The first row whose field equals the value is returned; a null field never matches,
        // since equals is called on the value.
        for (Map<String, Object> r : StandIn.server().rows(table))
            if (value.equals(r.get(field))) return r;
        // Failing with the table and value names the missing row in the test report.
        throw new AssertionError("no " + table + " row " + value);
    }

    /** The start intent of the warehouse rank's filter, as the rank sends it. */
    private static Intent rankOption() {
        // Empty filter extras start the rank filter with no department, class or warehouse class
        // chosen.
        return new Intent(RuntimeEnvironment.getApplication(), RankWareHouseOptionActivity.class)
                .putExtra("datechecked", true).putExtra("startdate", "2024-01-01").putExtra("enddate", "2024-01-31")
                .putExtra("deptid", "").putExtra("classid", "").putExtra("class3id", "").putExtra("key", "");
    }

    /** The row of a class tree that shows the name (its check box and arrow inside). */
    private static View node(Activity tree, String name) {
        // find searches only visible groups, so a node inside a collapsed branch is not found.
        View row = find(tree.findViewById(R.id.container), name);
        // The assertion names the class that is missing, not only the null.
        assertNotNull("no class " + name, row);
        return row;
    }

    private static View find(View view, String name) {
        // A node is recognised by its node_value text matching the name exactly, not by a part of
        // it.
        if (view instanceof TextView && view.getId() == R.id.node_value && name.equals(((TextView) view).getText().toString())) {
            // The text view itself has no check box, so the walk climbs to the nearest parent that
            // contains node_selector, the row that also holds the arrow.
            View row = view;
            while (row.findViewById(R.id.node_selector) == null) row = (View) row.getParent();
            return row;
        }
        // Groups that are not visible are skipped, so collapsed children and hidden branches never
        // match.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The search is depth-first, so the first visible node with the name in tree order
                // is returned.
                View hit = find(((ViewGroup) view).getChildAt(i), name);
                if (hit != null) return hit;
            }
        // null here lets callers test for absence, as the class-type test does.
        return null;
    }

    /** Taps the row of a ListView that shows the text. */
    private static void pick(Activity a, int listId, String text) throws InterruptedException {
        // The adapter is read directly, so rows off screen are found as well.
        ListView list = a.findViewById(listId);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The text plus a newline must appear, so the text has to end a line of the row: 门店
            // matches a row reading 门店 but not one reading 门店仓.
            if (Shop.screenText(list.getAdapter().getView(i, null, list)).contains(text + "\n")) {
                // The tap goes through the list's click handling, which is what sets the picker's
                // result.
                Shop.tapRow(list, i);
                return;
            }
        }
        // The message lists every row, to show what was there instead.
        throw new AssertionError("no row " + text + " in " + rows(list));
    }

    /** The text of every row of a ListView. */
    private static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        // Each row's lines are joined with spaces and trimmed, and every row gets a trailing bar;
        // an empty list gives an empty string.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            out.append(Shop.screenText(list.getAdapter().getView(i, null, list)).replace('\n', ' ').trim()).append('|');
        return out.toString();
    }

    /** The position of the RecyclerView row that shows the text. */
    private static int rowOf(RecyclerView list, String text) {
        // Unlike pick, any part of the row text matches here, with no line end needed.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            if (Shop.screenText(Shop.row(list, i)).contains(text)) return i;
        // The missing text is named so the failure shows what was looked for.
        throw new AssertionError("no row " + text);
    }

    /** The stored goods item of a code. */
    private static Map<String, Object> resource(String resID) {
        // Goods items are matched by their ResID field; the first match is returned.
        for (Map<String, Object> g : StandIn.server().rows("resources"))
            if (resID.equals(g.get("ResID"))) return g;
        // A missing item fails the test with its code instead of returning null.
        throw new AssertionError("no goods item " + resID);
    }
}
