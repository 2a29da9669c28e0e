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

    // ------------------------------------------------------------------ helpers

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
