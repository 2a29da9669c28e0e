package com.evlalor.mims.mimsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evlalor.mims.mimsapp.activity.ClientIDInputActivity;
import com.evlalor.mims.server.ShopServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the app's screens the way a user does, against the shop-server stand-in: start a screen,
 * type, tap, read what it shows, follow the screen it opens.
 */
public final class Shop {
    private Shop() {
    }

    /** Starts a screen with the intent its caller would send. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) throws InterruptedException {
        StandIn.server();
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    public static <T extends Activity> T open(Class<T> screen) throws InterruptedException {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The intent of the screen that the app opened last (null when it opened none). */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the screen that the app asked for last, with the intent it sent. */
    public static Activity follow() throws Exception {
        Intent next = started();
        assertNotNull("no screen was opened", next);
        return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** Hands the result that a screen opened for a result set (setResult, finish) back to its caller. */
    public static void answer(Activity caller, Activity opened) throws InterruptedException {
        shadowOf(caller).receiveResult(opened.getIntent(), shadowOf(opened).getResultCode(),
                shadowOf(opened).getResultIntent());
        settle();
    }

    /**
     * Lets the main looper run while the app's requests to the stand-in come back: until neither the
     * looper nor the stand-in has had anything to do for a while (at most a few seconds).
     */
    public static void settle() throws InterruptedException {
        ShopServer server = StandIn.server();
        int quiet = 0;
        for (int i = 0; i < 200 && quiet < 6; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            quiet = server.busy() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) throws InterruptedException {
        click(a.findViewById(id));
    }

    public static void click(View view) throws InterruptedException {
        assertNotNull(view);
        view.performClick();
        settle();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The AppCompat or platform dialog shown last. */
    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Presses a button of the dialog shown last (DialogInterface.BUTTON_POSITIVE ...). */
    public static void press(int which) throws InterruptedException {
        Dialog d = dialog();
        // a plain Dialog is a request's progress dialog: its answer (the dialog to press) is still on its way
        for (int i = 0; i < 20 && !(d instanceof AlertDialog || d instanceof android.app.AlertDialog); i++) {
            settle();
            d = dialog();
        }
        assertNotNull("no dialog", d);
        if (d instanceof AlertDialog) {
            ((AlertDialog) d).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) d).getButton(which).performClick();
        }
        settle();
    }

    /** Taps row n of a ListView. */
    public static void tapRow(ListView list, int n) throws InterruptedException {
        list.performItemClick(list.getAdapter().getView(n, null, list), n, list.getAdapter().getItemId(n));
        settle();
    }

    /** The view of row n of a RecyclerView, laid out as on the screen. */
    public static View row(RecyclerView list, int n) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(n);
        assertNotNull("no row " + n, holder);
        return holder.itemView;
    }

    /** All the text a view shows, one line per TextView, in screen order. */
    public static String screenText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * The program's start as a user goes through it: the launcher, the client check (demo /
     * 123456), the account set, the login of the given user; returns the main screen.
     */
    public static MainActivity start(String baseName, String user, String password) throws Exception {
        open(MainActivity.class);
        Activity check = follow();
        assertEquals(ClientIDInputActivity.class, check.getClass());
        type(check, R.id.et_ClientID, "demo");
        type(check, R.id.et_Pwd, "123456");
        click(check, R.id.btn_Check);
        press(android.content.DialogInterface.BUTTON_POSITIVE);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        Activity accounts = follow();
        RecyclerView sets = accounts.findViewById(R.id.recyclerview);
        for (int i = 0; i < sets.getAdapter().getItemCount(); i++) {
            View item = row(sets, i);
            if (((TextView) item.findViewById(R.id.BaseName)).getText().toString().equals(baseName)) {
                click(item.findViewById(R.id.ll_Account));
                break;
            }
        }
        Activity login = follow();
        type(login, R.id.userName, user);
        type(login, R.id.password, password);
        click(login, R.id.signin_button);
        return (MainActivity) follow();
    }

    /**
     * Logged in on the login screen (the client check and the account set already chosen, as after
     * a first start): returns the main screen of the user.
     */
    public static MainActivity home(String baseName, String user, String password) throws Exception {
        MyApplication.setDZClientID("demo");
        MyApplication.setBaseName(baseName);
        Activity login = open(LoginActivity.class);
        type(login, R.id.userName, user);
        type(login, R.id.password, password);
        click(login, R.id.signin_button);
        return (MainActivity) follow();
    }

    /**
     * Taps the home function of that title (on the grid, or in 全部应用 behind 更多) and opens the
     * screen it starts.
     */
    public static Activity tile(MainActivity main, String title) throws Exception {
        main.findViewById(R.id.navigation_newhome).performClick();
        settle();
        RecyclerView grid = main.findViewById(R.id.recyclerview);
        int last = grid.getAdapter().getItemCount() - 1;
        for (int i = 0; i < last; i++) {
            View item = row(grid, i);
            if (((TextView) item.findViewById(R.id.tv_title)).getText().toString().equals(title)) {
                click(item);
                return follow();
            }
        }
        click(row(grid, last));
        Activity all = follow();
        for (int id : new int[]{R.id.rv_selected, R.id.rv_All}) {
            RecyclerView list = all.findViewById(id);
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                View item = row(list, i);
                if (((TextView) item.findViewById(R.id.tv_title)).getText().toString().equals(title)) {
                    click(item);
                    return follow();
                }
            }
        }
        throw new AssertionError("no function " + title + " for this user");
    }
}
