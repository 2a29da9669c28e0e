/*
 * Robolectric tests that drive the app's start, client check, account sets, login, main menu, home
 * grid, "My" page and share page through the Shop helpers, with every request answered by the
 * server from StandIn.server(). Expected values are mostly computed from that server's tables via
 * rows(table), so assertions follow whatever data the server holds rather than fixed copies.
 * MyApplication's static fields are set before a screen opens whenever a test skips the earlier
 * screens that would fill them. Shop.started() removes the intent it returns from the queue, so
 * each call yields the next screen the app asked for.
 */
package com.evlalor.mims.mimsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlalor.mims.mimsapp.Rank.RankListActivity;
import com.evlalor.mims.mimsapp.activity.ClientIDInputActivity;
import com.evlalor.mims.mimsapp.activity.cg.AcceptActivity;
import com.evlalor.mims.mimsapp.activity.cg.BuyActivity;
import com.evlalor.mims.mimsapp.activity.cg.BuyOrderActivity;
import com.evlalor.mims.mimsapp.activity.cg.BuyOrderSearchActivity;
import com.evlalor.mims.mimsapp.activity.cg.BuySearchActivity;
import com.evlalor.mims.mimsapp.activity.finance.BankActivity;
import com.evlalor.mims.mimsapp.activity.finance.BookOtherAcceptActivity;
import com.evlalor.mims.mimsapp.activity.finance.BookOtherPayActivity;
import com.evlalor.mims.mimsapp.activity.finance.CashActivity;
import com.evlalor.mims.mimsapp.activity.finance.CashToBankActivity;
import com.evlalor.mims.mimsapp.activity.finance.ClientActivity;
import com.evlalor.mims.mimsapp.activity.finance.ProviderActivity;
import com.evlalor.mims.mimsapp.activity.report.PuHuoSearchActivity;
import com.evlalor.mims.mimsapp.activity.report.SaleOrderSearchActivity;
import com.evlalor.mims.mimsapp.activity.sale.PuhuoActivity;
import com.evlalor.mims.mimsapp.activity.sale.SaleActivity;
import com.evlalor.mims.mimsapp.activity.sale.SaleExchangeActivity;
import com.evlalor.mims.mimsapp.activity.sale.SaleOrderActivity;
import com.evlalor.mims.mimsapp.activity.sale.SaleReturnActivity;
import com.evlalor.mims.mimsapp.setting.AboutActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start, the main screen and its tabs, the home grid, "My", about, share. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /** The screen each home function opens (GStr.eFunc order; SALE for the FENXIAO edition). */
    private static final Class<?>[] SCREENS = {BuyOrderActivity.class, PayActivity.class, SaleActivity.class,
            SaleExchangeActivity.class, SaleReturnActivity.class, AcceptActivity.class, SaleOrderActivity.class,
            CashToBankActivity.class, OtherPayActivity.class, CashActivity.class, BankActivity.class,
            ClientActivity.class, ProviderActivity.class, BookOtherPayActivity.class, BookOtherAcceptActivity.class,
            WareHouseActivity.class, TraceActivity.class, SaleSearchActivity.class, RankListActivity.class,
            WareHouseDetailActivity.class, BuyActivity.class, SaleOrderSearchActivity.class, ResMoveActivity.class,
            BuyOrderSearchActivity.class, PuhuoActivity.class, PuHuoSearchActivity.class, ResNameListActivity.class,
            BuySearchActivity.class, StockTakingActivity.class};

    // Launcher, client check, account set, login, main screen with its four tabs
    @Test
    public void theStartLeadsFromTheClientCheckToTheMainScreen() throws Exception {
        // Goes through launcher, client check, the account row whose BaseName is mims_demo and the
        // login; the returned MainActivity is the screen the login opened, already started and
        // settled.
        MainActivity main = Shop.start("mims_demo", "zhangsan", "123");
        assertEquals("demo", MyApplication.getDZClientID());
        assertEquals("mims_demo", MyApplication.getBaseName());
        assertEquals(MyApplication.enumSoftVersion.FENXIAO, MyApplication.getSoftVersion());
        assertEquals("演示手机店", MyApplication.getEnterName());
        assertEquals("张三", MyApplication.getUserName());
        assertEquals("02", MyApplication.getDeptID());
        assertFalse(MyApplication.getTicket().isEmpty());
        assertTrue(MyApplication.isOnlyDept()); // from the employee's sConfig
        assertFalse(MyApplication.getAppConfig().isEmpty()); // the update check's config
        // The tab ids are listed in page order, so tapping tabs[page] must leave the ViewPager at
        // that index; for example navigation_rank is expected to give page 1.
        int[] tabs = {R.id.navigation_newhome, R.id.navigation_rank, R.id.navigation_vip, R.id.navigation_my};
        for (int page = 0; page < tabs.length; page++) {
            Shop.click(main, tabs[page]);
            assertEquals(page, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.MainViewPage)).getCurrentItem());
        }
        // The MainActivity intent was already taken from the queue by Shop.start's last follow, so
        // a null here means the main screen asked for nothing further.
        assertNull("no other screen opens for a live FENXIAO session", Shop.started());
    }

    // From a fresh install the launcher hands over to the client check and closes
    @Test
    public void aFreshInstallOpensTheClientCheck() throws Exception {
        // No client id has been stored yet, so the launcher's route is the one taken on a fresh
        // install.
        MainActivity main = Shop.open(MainActivity.class);
        assertEquals(ClientIDInputActivity.class.getName(), Shop.started().getComponent().getClassName());
        // isFinishing is true once the launcher has called finish after starting the client check.
        assertTrue(main.isFinishing());
    }

    // A ticket the server no longer knows sends the user to the login
    @Test
    public void anExpiredTicketLeadsToTheLogin() throws Exception {
        // These four values stand for a previous session, but the ticket is one the server never
        // issued, so the main screen's check of it is refused.
        MyApplication.setDZClientID("demo");
        MyApplication.setBaseName("mims_demo");
        MyApplication.setUserId("zhangsan");
        MyApplication.setTicket("stale.ticket.x");
        Shop.open(MainActivity.class);
        // press first settles while the newest dialog is still a plain progress Dialog, up to 20
        // times, and only then taps the alert's positive button.
        Shop.press(DialogInterface.BUTTON_POSITIVE); // 登录超时，请重新登录
        assertEquals(LoginActivity.class.getName(), Shop.started().getComponent().getClassName());
    }

    // In the LIANSUO edition the pending transfers to the user's department open their confirmation
    @Test
    public void pendingTransfersOpenTheirConfirmationInTheChainEdition() throws Exception {
        // Same route as the FENXIAO start, but the chosen account set is mims_chain, whose edition
        // is LIANSUO.
        Shop.start("mims_chain", "zhangsan", "123");
        assertEquals(MyApplication.enumSoftVersion.LIANSUO, MyApplication.getSoftVersion());
        // After Shop.start consumed the MainActivity intent, the next intent in the queue is the
        // one the main screen opened itself.
        Intent confirm = Shop.started();
        assertEquals(ResMoveConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        // the transfers to dept 02 still waiting (seed-stock.json; the stock tests confirm some of them)
        StringBuilder waiting = new StringBuilder();
        // Builds the extra the app is expected to send: each waiting bill as
        // BillID,TWareHouseName, joined by semicolons in table order; two bills A in warehouse X
        // and B in warehouse Y give "A,X;B,Y".
        for (Map<String, Object> bill : StandIn.server().rows("CKT_BillM_Remove")) {
            // BillState goes through String.valueOf so a numeric 0 and a string "0" both count as
            // waiting.
            if ("02".equals(bill.get("TDeptID")) && "0".equals(String.valueOf(bill.get("BillState")))) {
                waiting.append(waiting.length() == 0 ? "" : ";").append(bill.get("BillID")).append(',').append(bill.get("TWareHouseName"));
            }
        }
        assertEquals(waiting.toString(), confirm.getStringExtra("billid"));
    }

    // A wrong pair and an empty client id are refused, nothing is stored
    @Test
    public void theClientCheckRefusesAWrongPairAndAnEmptyId() throws Exception {
        ClientIDInputActivity check = Shop.open(ClientIDInputActivity.class);
        Shop.type(check, R.id.et_ClientID, "demo");
        // The client id is right but the password differs from the pair the start uses, so the
        // check must fail.
        Shop.type(check, R.id.et_Pwd, "654321");
        Shop.click(check, R.id.btn_Check);
        assertEquals("没有查询到客户信息", Shop.toast());
        // Empty fields are sent through the same button and expected to give the same message as a
        // wrong pair.
        Shop.type(check, R.id.et_ClientID, "");
        Shop.type(check, R.id.et_Pwd, "");
        Shop.click(check, R.id.btn_Check);
        assertEquals("没有查询到客户信息", Shop.toast());
        // The stored client id is still empty after both refusals, and no screen was queued.
        assertEquals("", MyApplication.getDZClientID());
        assertNull(Shop.started());
    }

    // The account sets come from the server; pulling refreshes them; a tap stores the base name
    @Test
    public void anAccountSetIsPickedFromTheServersList() throws Exception {
        // AccountActivity reads the client id to ask for its account sets, so it is set before the
        // screen opens.
        MyApplication.setDZClientID("demo");
        AccountActivity accounts = Shop.open(AccountActivity.class);
        RecyclerView sets = accounts.findViewById(R.id.recyclerview);
        // The list shows one row per row of the server's accounts table.
        assertEquals(StandIn.server().rows("accounts").size(), sets.getAdapter().getItemCount());
        ((com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) accounts.findViewById(R.id.twinklingRefreshLayout_nomal))
                .startRefresh();
        // idleFor moves the looper clock ahead three seconds so the refresh layout's delayed
        // callbacks run; settle then waits for the reload request to come back.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        Shop.settle();
        // The view is fetched again after the refresh before its rows are measured.
        sets = accounts.findViewById(R.id.recyclerview);
        // Row 1 is expected to be mims_chain, so this depends on the order of the accounts table.
        View chain = Shop.row(sets, 1);
        assertEquals("mims_chain", ((TextView) chain.findViewById(R.id.BaseName)).getText().toString());
        // The tap goes to the ll_Account view inside the row, the view that handles the click.
        Shop.click(chain.findViewById(R.id.ll_Account));
        assertEquals("mims_chain", MyApplication.getBaseName());
        assertEquals(LoginActivity.class.getName(), Shop.started().getComponent().getClassName());
    }

    // A wrong password, an empty user, a disabled user and a LIANSUO user without a config are refused
    @Test
    public void theLoginRefusesWhatTheCodeChecks() throws Exception {
        MyApplication.setDZClientID("demo");
        MyApplication.setBaseName("mims_chain");
        // Opening the login with client id and base name already stored loads the enterprise name
        // and edition, checked next, before anyone logs in.
        LoginActivity login = Shop.open(LoginActivity.class);
        assertEquals("演示手机连锁", MyApplication.getEnterName());
        assertEquals(MyApplication.enumSoftVersion.LIANSUO, MyApplication.getSoftVersion());
        // Each attempt is user, password and the expected toast; null means the refusal must show
        // as an error on the userName field instead.
        String[][] refused = {{"zhangsan", "bad", null}, {"", "", null},
                {"wangwu", "123", "该帐号已禁用，请尝试其他帐号登录!"},
                {"lisi", "123", "您未获得使用系统的配置信息，请联系管理员配置后使用!"}};
        for (String[] attempt : refused) {
            Shop.type(login, R.id.userName, attempt[0]);
            Shop.type(login, R.id.password, attempt[1]);
            Shop.click(login, R.id.signin_button);
            if (attempt[2] == null) {
                assertNotNull(((TextView) login.findViewById(R.id.userName)).getError());
            } else {
                assertEquals(attempt[2], Shop.toast());
            }
            // No attempt may open another screen.
            assertNull(Shop.started());
        }
        // The ticket stays empty because none of the attempts got one.
        assertEquals("", MyApplication.getTicket());
    }

    // The main menu in the action bar
    @Test
    public void theMainMenuOpensLoginAccountsAndAbout() throws Exception {
        MainActivity main = Shop.start("mims_demo", "admin", "123");
        // The menu holds four items, but only three of them are expected to open a screen below.
        assertEquals(4, shadowOf(main).getOptionsMenu().size());
        Object[][] items = {{R.id.mi_ChangeOperator, LoginActivity.class}, {R.id.mi_ChangeAccount, AccountActivity.class},
                {R.id.mi_about, AboutActivity.class}};
        for (Object[] item : items) {
            // Each click queues one intent, which Shop.started then takes, so the next item's
            // assertion sees only its own screen.
            shadowOf(main).clickMenuItem((Integer) item[0]);
            assertEquals(((Class<?>) item[1]).getName(), Shop.started().getComponent().getClassName());
        }
        // The menu click only queued AboutActivity, so it is opened here to read its text.
        Activity about = Shop.open(AboutActivity.class);
        // screenText collects visible TextViews only and skips the contents of list views.
        assertTrue(Shop.screenText(about.getWindow().getDecorView()).contains("演示手机店"));
    }

    // The head-office user sees every function; each tile opens its screen; the strip sums today's sales
    @Test
    public void everyFunctionOpensItsScreenForTheHeadOffice() throws Exception {
        MainActivity main = Shop.start("mims_demo", "admin", "123");
        RecyclerView grid = main.findViewById(R.id.recyclerview);
        List<String> opened = new ArrayList<>();
        // The grid's last tile is the one that opens the full list, so the loop stops one short of
        // it.
        for (int i = 0; i < grid.getAdapter().getItemCount() - 1; i++) {
            Shop.click(Shop.row(grid, i));
            // Tiles are clicked without following, so each screen is only queued and taken here.
            opened.add(Shop.started().getComponent().getClassName());
        }
        // This tile is followed, since the rest of the functions are on the screen it opens.
        Shop.click(Shop.row(grid, grid.getAdapter().getItemCount() - 1)); // 更多
        Activity all = Shop.follow();
        RecyclerView rest = all.findViewById(R.id.rv_All);
        for (int i = 0; i < rest.getAdapter().getItemCount(); i++) {
            Shop.click(Shop.row(rest, i));
            opened.add(Shop.started().getComponent().getClassName());
        }
        List<String> expected = new ArrayList<>();
        for (Class<?> screen : SCREENS) {
            expected.add(screen.getName());
        }
        // Count and contents are compared but not order, as grid and list order differ from
        // SCREENS.
        assertEquals(expected.size(), opened.size());
        assertTrue(opened.containsAll(expected));

        // Today's sales total is rebuilt from the server: each sale whose BuildDate text starts
        // with today's date adds its Money, so sales of 10.5 and 4.5 today give 15.0, then shown
        // through Common.ZeroFormat as the app formats it.
        BigDecimal today = BigDecimal.ZERO;
        for (Map<String, Object> sale : StandIn.server().rows("sales")) {
            if (String.valueOf(sale.get("BuildDate")).startsWith(com.evlalor.mims.mimsapp.util.DateTimeUtil.getToday())) {
                today = today.add(new BigDecimal(String.valueOf(sale.get("Money"))));
            }
        }
        assertEquals(Common.ZeroFormat(today), Shop.text(main, R.id.tv_TodayMoney));
        // stockOf is given the department the login stored, the one the strip's count is for.
        assertEquals(String.valueOf(stockOf(MyApplication.getDeptID())), Shop.text(main, R.id.tv_WareHouseNum));
        // Two taps of the eye must hide the figure and then bring back the same formatted total.
        Shop.click(main, R.id.iv_secret); // the eye masks the figures
        assertEquals("*.**", Shop.text(main, R.id.tv_TodayMoney));
        Shop.click(main, R.id.iv_secret);
        assertEquals(Common.ZeroFormat(today), Shop.text(main, R.id.tv_TodayMoney));
    }

    // A shop user sees only the functions his privileges hold
    @Test
    public void aShopUserSeesOnlyHisFunctions() throws Exception {
        // This user's privileges hold fewer functions than the head-office user's.
        MainActivity main = Shop.start("mims_demo", "zhangsan", "123");
        RecyclerView grid = main.findViewById(R.id.recyclerview);
        List<String> titles = new ArrayList<>();
        // Unlike the head-office test this loop includes the last tile, so its title is part of
        // the expected list.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) Shop.row(grid, i).findViewById(R.id.tv_title)).getText().toString());
        }
        // The titles must match exactly and in this order.
        assertEquals(java.util.Arrays.asList("销售出库", "销售换机", "销退入库", "销售收款", "库存总帐", "追踪查询",
                "销售查询", "销售排行", "更多"), titles);
        assertFalse(titles.contains("采购订单"));
    }

    // Choosing functions in 全部应用 changes the home grid (one taken out, one added at the end)
    @Test
    public void theGridFollowsTheChosenFunctions() throws Exception {
        MainActivity main = Shop.start("mims_demo", "admin", "123");
        RecyclerView grid = main.findViewById(R.id.recyclerview);
        // The last grid tile opens the function chooser, which is followed to act on it.
        Shop.click(Shop.row(grid, grid.getAdapter().getItemCount() - 1));
        Activity all = Shop.follow();
        Shop.click(all, R.id.tv_Right); // 编辑
        RecyclerView selected = all.findViewById(R.id.rv_selected);
        // Row 0 of the chosen list is taken out; afterwards the next function moves to the front.
        Shop.click(Shop.row(selected, 0).findViewById(R.id.tv_flag)); // 采购订单 out
        RecyclerView rest = all.findViewById(R.id.rv_All);
        // The same function is put back by tapping the last row of the full list, so it is
        // appended at the end of the chosen ones.
        Shop.click(Shop.row(rest, rest.getAdapter().getItemCount() - 1).findViewById(R.id.tv_flag)); // 采购订单 back, last
        // With the chosen list full again, any further pick is refused with the limit message.
        Shop.click(Shop.row(rest, 0).findViewById(R.id.tv_flag)); // an eighth is too many
        assertEquals("最多选择8个", Shop.toast());
        Shop.click(all, R.id.tv_Right); // 完成
        // Finishing the edit sets RESULT_DONE, which the main screen's result handling relies on.
        assertEquals(SelectFunctionActivity.RESULT_DONE, shadowOf(all).getResultCode());
        // Robolectric does not pass results back by itself; answer hands the chooser's code and
        // intent to the main screen and settles.
        Shop.answer(main, all);
        // The grid is fetched again after the main screen has rebuilt it from the result.
        grid = main.findViewById(R.id.recyclerview);
        // Row 0 now holds the function after the removed one, and the removed one sits at row 7,
        // the last before the more tile.
        assertEquals("采购付款", ((TextView) Shop.row(grid, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("采购订单", ((TextView) Shop.row(grid, 7).findViewById(R.id.tv_title)).getText().toString());
    }

    // The "My" page shows the user and changes the password on the server
    @Test
    public void theMyPageShowsTheUserAndChangesThePassword() throws Exception {
        MainActivity main = Shop.start("mims_demo", "zhangsan", "123");
        main.findViewById(R.id.navigation_my).performClick();
        Shop.settle();
        assertEquals("张三", Shop.text(main, R.id.tv_Name));
        assertEquals("南京路店", Shop.text(main, R.id.tv_DeptName));
        Shop.click(main, R.id.tv_ShareApp);
        assertEquals(ShareAppActivity.class.getName(), Shop.started().getComponent().getClassName());
        Shop.click(main, R.id.tv_ChangeAccount);
        assertEquals(AccountActivity.class.getName(), Shop.started().getComponent().getClassName());
        // The password change shows a custom dialog whose fields are found on the dialog, not the
        // activity.
        Shop.click(main, R.id.tv_ChangePwd);
        android.app.Dialog pwd = Shop.dialog();
        ((TextView) pwd.findViewById(R.id.et_OldPwd)).setText("12");
        ((TextView) pwd.findViewById(R.id.et_NewPwd)).setText("456");
        ((TextView) pwd.findViewById(R.id.et_ConfirmPwd)).setText("456");
        // The old password is wrong, so the server refuses and the dialog stays with the same
        // fields for the second try.
        Shop.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("原密码不正确!", Shop.toast());
        ((TextView) pwd.findViewById(R.id.et_OldPwd)).setText("123");
        Shop.press(DialogInterface.BUTTON_POSITIVE);
        // The server's employee row must now hold the new password.
        for (Map<String, Object> e : StandIn.server().rows("employees")) {
            if ("zhangsan".equals(e.get("EmplID"))) {
                assertEquals("456", e.get("sPwd"));
                // The row is set back to 123 because the server lives in StandIn's static field,
                // and other logins in these tests use 123.
                e.put("sPwd", "123");
            }
        }
        assertNotEquals("456", MyApplication.getPwd()); // the phone keeps a salted hash, not the password
        // The upload count is taken before the picture is chosen so the test checks exactly one
        // new row.
        int uploaded = StandIn.server().rows("headerimages").size();
        Shop.click(main, R.id.iv_Header); // a picture from the gallery becomes the header image
        Intent gallery = Shop.started();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        java.io.File picture = java.io.File.createTempFile("header", ".png");
        // A short file with a .png name is enough; the test only checks that an upload reaches the
        // server.
        java.nio.file.Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        // Stands in for the gallery's answer: the queued GET_CONTENT intent is answered with
        // RESULT_OK and the file's URI.
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        Shop.settle();
        assertEquals(uploaded + 1, StandIn.server().rows("headerimages").size());
    }

    // The share page shows the server address as a QR image and saves it
    @Test
    public void theSharePageShowsAndSavesTheQrImage() throws Exception {
        // The share page builds its QR image from the server address for this client id.
        MyApplication.setDZClientID("demo");
        ShareAppActivity share = Shop.open(ShareAppActivity.class);
        assertNotNull(share.mbmErWeiMa);
        // The bitmap's pixels are read by the ZXing QR reader to prove the image encodes the
        // address.
        com.google.zxing.Result read = new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(400, 400, pixels(share)))));
        assertEquals(MyApplication.getServerUrl(), read.getText());
        Shop.click(share, R.id.ll_SaveErWeiMa);
        assertEquals("保存成功", Shop.toast());
        // The share button shows a popup window, from which the share icon is tapped.
        Shop.click(share, R.id.tv_ShareApp); // 分享 -> 微信
        android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Shop.click(popup.getContentView().findViewById(R.id.iv_sharewechat));
        Intent sent = Shop.started();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The send intent is addressed to a fixed app package, checked here.
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        // The QR image must be attached as the shared stream.
        assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** What the server holds in stock in the department's warehouses: codes, cards and accessories. */
    private static int stockOf(String dept) {
        // Collects the ids of the warehouses whose opDept is the given department.
        List<Object> warehouses = new ArrayList<>();
        for (Map<String, Object> w : StandIn.server().rows("warehouses")) {
            if (dept.equals(w.get("opDept"))) {
                warehouses.add(w.get("WareHouseID"));
            }
        }
        // Each row of codes counts as one item, while rows of kas and others add their Number;
        // three code rows plus Numbers 5 and 2 give 10.
        int n = 0;
        for (String table : new String[]{"codes", "kas", "others"}) {
            for (Map<String, Object> item : StandIn.server().rows(table)) {
                if (warehouses.contains(item.get("WareHouseID"))) {
                    // Number goes through String.valueOf so numeric and text values both parse; a
                    // non-numeric value throws NumberFormatException and fails the test.
                    n += table.equals("codes") ? 1 : Integer.parseInt(String.valueOf(item.get("Number")));
                }
            }
        }
        return n;
    }

    private static int[] pixels(ShareAppActivity share) {
        // Reads a 400 by 400 block with a row stride of 400; Bitmap.getPixels throws
        // IllegalArgumentException if the QR bitmap is smaller than that.
        int[] px = new int[400 * 400];
        share.mbmErWeiMa.getPixels(px, 0, 400, 0, 0, 400, 400);
        return px;
    }
}
