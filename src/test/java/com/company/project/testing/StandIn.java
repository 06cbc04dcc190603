/*
 * Static helpers that the tab tests share, all run on the test thread. server and login must run
 * before an activity is built. Together they set the device id, reset StandInServer and put the
 * logged-in User into AppConstants. Most waits go through await, which idles the main looper in a
 * polling loop until a condition holds or ten seconds pass. It then returns silently, leaving the
 * caller's asserts to fail. next and answer consume the intents Robolectric records instead of
 * starting activities, while pickerReady and installUpdate reach into library statics by
 * reflection.
 */
package com.company.project.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.alibaba.fastjson.JSON;
import com.company.project.common.api.RequestClient;
import com.company.project.tabfour.login.model.User;
import com.luck.picture.lib.tools.DoubleUtils;
import com.squareup.picasso.PicassoProvider;
import com.company.project.tabfour.login.model.body.BodyLogin;

import app.core.base.AppConstants;
import java.lang.reflect.Field;
import java.security.Permission;
import java.util.Map;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import stub.server.StandInServer;

/**
 * Starts the stand-in server for the tests, with the app pointed at it, and drives the app: waits
 * on the server's answers and follows the screens it opens.
 */
public final class StandIn {

    /** The host device's id, which the seed accounts have logged in from before. */
    public static final String DEVICE = "robolectric-device";

    public static StandInServer server() {
        // Written first so that login and the screens read DEVICE as ANDROID_ID.
        setDevice(DEVICE);
        // The host does not start the manifest's content providers, and Picasso's sets up Picasso.
        Robolectric.setupContentProvider(PicassoProvider.class);
        try {
            StandInServer.shared().resetUserData();
            return StandInServer.shared();
        } catch (Exception e) {
            // A checked exception from resetUserData is wrapped so that setUp methods need no
            // throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** Logs the seed account in and keeps the user, as the login screen does, so that later calls carry its session. */
    public static void login() {
        login("13800000001", "agent123");
    }

    public static void login(String mobile, String password) {
        // Apart from mobile and password, the BodyLogin fields are fixed, and DEVICE matches what
        // server() wrote. If the call has not finished within await's limit, run returns it
        // unfinished and values().get(0) throws IndexOutOfBoundsException.
        TestObserver<Object> login = run(RequestClient.getInstance().login(new BodyLogin(mobile, password, "", DEVICE, "Robolectric", "Android", null)));
        login.assertNoErrors();
        // The reply goes through toString and fastjson into a User, so this holds only while its
        // string form is JSON of User's fields.
        AppConstants.getInstance().setUser(JSON.parseObject(login.values().get(0).toString(), User.class));
    }

    public static void setDevice(String id) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    /** Runs the main looper until the condition holds or the time is up. */
    public static void await(java.util.function.BooleanSupplier done) {
        // The limit is ten seconds of wall time, and a condition still false then simply ends the
        // loop.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each round runs the queued main-looper tasks, then sleeps 5 ms so that other threads
            // have time to post their results.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // One last idle runs whatever the final round left queued, on timeout too.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the progress dialogs of the screens' requests have closed. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        // Only ProgressDialogs that are still showing hold the wait; other dialogs do not.
        await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(dialog -> dialog instanceof android.app.ProgressDialog && dialog.isShowing()));
    }

    /** Taps a view and lets the main looper run, as ButterKnife's one-tap-at-a-time guard needs. */
    public static void click(Activity page, int id) {
        // An id that is not in the current layout gives null here and a NullPointerException.
        page.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen's list, once it has the given number of rows. */
    public static RecyclerView list(Activity screen, int rows) {
        RecyclerView list = screen.findViewById(com.company.project.R.id.recyclerView);
        // Unlike partners in TeamTabTest, there is no null check: an adapter that is not set yet
        // throws NullPointerException inside the wait.
        await(() -> list.getAdapter().getItemCount() == rows);
        assertEquals(rows, list.getAdapter().getItemCount());
        return list;
    }

    /** The view of a list's row, once the list has laid out its rows. */
    public static View row(RecyclerView list, int position) {
        // Nothing lays the list out in a test, and findViewHolderForAdapterPosition finds only
        // bound rows, so the list is measured at a fixed 1080 by 1920 pixels. A position that does
        // not fit in that height gives null, and then a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks an item of the dialog's list, as a tap on it does. */
    public static void pick(Dialog dialog, int position) {
        ((AlertDialog) dialog).getListView().performItemClick(null, position, position);
        // A null view is enough for performItemClick to reach the list's listener with that
        // position, and the idle runs what the pick posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the screen to open a picker for a result, checks which, and hands the picker's answer back. */
    public static void answer(Activity page, Class<?> picker, Intent data) {
        // The one-slot array lets the lambda keep what getNextStartedActivityForResult returned,
        // since that call removes it from the queue.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        await(() -> (started[0] = shadowOf(page).getNextStartedActivityForResult()) != null);
        assertEquals(picker.getName(), started[0].intent.getComponent().getClassName());
        // RESULT_OK and data are fed back on the recorded intent, as if the picker had finished.
        shadowOf(page).receiveResult(started[0].intent, Activity.RESULT_OK, data);
    }

    /**
     * Lets the next tap open PictureSelector, which stays shut within 800 ms of wall time of its
     * last opening, even one in an earlier test.
     */
    public static void pickerReady() throws ReflectiveOperationException {
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // lastClickTime goes to 0, so the next opening is far more than 800 ms after it;
        // getDeclaredField throws NoSuchFieldException if the field is absent.
        last.setLong(null, 0);
    }

    /** Presses the confirm button of the dialog on top. */
    public static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A missing top dialog, or one that is not an androidx AlertDialog, has already failed on
        // the line above; the idle runs what the button posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T> TestObserver<T> run(Observable<T> call) {
        // test() subscribes at once, and await then idles until the observer completes or errors,
        // or until the limit is reached.
        TestObserver<T> observer = call.test();
        await(observer::isTerminated);
        return observer;
    }

    /** Waits for the screen to open another, checks which, and starts it. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        // The activity is built from the recorded intent, so it receives the extras the app put on
        // it.
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    /**
     * Grants the storage permission the screen asked for, upon which it downloads the update, opens
     * the installer and then exits the app: the exit is refused so that the test goes on.
     * FileProvider keeps the roots it first resolved for the whole process while each test has its
     * own cache folder, so they are forgotten first.
     */
    public static void installUpdate(Activity page) throws Exception {
        // This is the screen's last requestPermissions call, and WRITE_EXTERNAL_STORAGE must be
        // its first permission.
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Only exitVM checks are refused, so System.exit throws SecurityException while every
        // other check passes.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
                if (permission.getName().startsWith("exitVM")) {
                    throw new SecurityException(permission.getName());
                }
            }
        });
        try {
            // The handler is called by hand, because the request was only recorded. await(() ->
            // false) keeps idling the looper until the exit's SecurityException escapes from it;
            // if ten seconds pass with no exception, assertThrows fails.
            page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
            assertThrows(SecurityException.class, () -> await(() -> false));
        } finally {
            // Cleared in finally, even when the assertion fails, so later tests can exit as usual.
            System.setSecurityManager(null);
        }
    }
}
