/*
 * Runs as a JUnit test under Robolectric. Each screen is reached by follow, which waits for the
 * intent the previous screen started, builds that activity and saves it. Dialogs and tabs are
 * saved along the way, and shots numbers the PNGs in the order they are taken. NATIVE graphics
 * mode makes draw produce real pixels.
 */
package com.company.project;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.company.project.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The run command (see README): starts the stand-in server, launches the app from its manifest's
 * launcher in Robolectric, walks the first launch through to the main screen with the seed
 * account, opens its home, performance, team and me tabs, and prints each screen that opens, saving a PNG
 * of it under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    /**
     * Counts saves across the run, so files sort in the order the screens appeared: 01 for the
     * splash, 02 for the guide, 03 for the agreement.
     */
    private int shots;

    @Test
    public void run() throws Exception {
        // Starts the server first so it is up before the app makes its first request.
        System.out.println("stand-in server at " + StandIn.server().url());
        // The same action, category and component the manifest's launcher uses.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.company.project", "com.company.project.StartActivity");
        // setup takes the activity through create, start and resume.
        Activity splash = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        show(splash);
        // Moves the main looper's clock ahead 3 seconds so the splash's delayed work runs and it
        // starts the next screen.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        Activity guide = follow(splash);
        // The first AlertDialog shown; get throws if none was shown, which stops the run.
        AlertDialog agreement = (AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof AlertDialog).findFirst().get();
        System.out.println("  dialog: 注册协议和隐私政策 (agreement)");
        // The dialog has its own window, so it is saved from that window and not from the
        // activity's.
        save(agreement.getWindow().getDecorView(), "agreement");
        agreement.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> !agreement.isShowing());
        ViewPager pages = guide.findViewById(R.id.guidePages);
        // Jumps to the last page without animation.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
        StandIn.await(() -> true);
        // ViewPager keeps only nearby pages as children, in no fixed order, so each child is
        // checked for a visible llStart rather than picked by index.
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).findViewById(R.id.llStart).getVisibility() == View.VISIBLE) {
                pages.getChildAt(i).findViewById(R.id.btnStart).performClick();
            }
        }

        Activity login = follow(guide);
        ((EditText) login.findViewById(R.id.etAccount)).setText("13800000001");
        ((EditText) login.findViewById(R.id.etPassword)).setText("agent123");
        // Logs in with the seed account typed above.
        StandIn.click(login, R.id.btnLogin);
        Activity main = follow(login);
        // Each tab is given the layout to click, a file name, and a text view whose text becoming
        // non-empty shows that the tab has loaded.
        tab(main, R.id.tab1Layout, "home", R.id.tvYjSum);
        tab(main, R.id.tab2Layout, "performance", R.id.tvteamjye);
        tab(main, R.id.tab3Layout, "team", R.id.tvCount);
        tab(main, R.id.tab4Layout, "me", R.id.tvPhone);
    }

    /** Opens a tab of the main screen, waits for its figures or list, then prints and saves it. */
    private void tab(Activity main, int tab, String name, int loaded) throws Exception {
        StandIn.click(main, tab);
        // The view can be missing until the tab's fragment is created, so it is checked for null
        // before the cast.
        StandIn.await(() -> main.findViewById(loaded) != null && ((TextView) main.findViewById(loaded)).getText().length() > 0);
        System.out.println("  tab: " + name);
        save(main.getWindow().getDecorView(), "MainActivity-" + name);
    }

    private Activity follow(Activity from) throws Exception {
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so the one-slot array keeps it
        // for after the wait; a lambda can't assign a local.
        StandIn.await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        // asSubclass throws ClassCastException if the started component is not an Activity.
        Class<? extends Activity> type = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, next[0]).setup().get();
        StandIn.await(() -> true);
        show(screen);
        return screen;
    }

    private void show(Activity screen) throws Exception {
        System.out.println("screen: " + screen.getClass().getSimpleName() + " (" + screen.getTitle() + ")");
        save(screen.getWindow().getDecorView(), screen.getClass().getSimpleName());
    }

    private void save(View root, String name) throws Exception {
        // A fixed 720 by 1280 layout gives every PNG the same size, whatever size the view had
        // before.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The third save, named "home", would give "03-home.png"; %02d pads the count to two
        // digits.
        File file = new File(dir, String.format("%02d-%s.png", ++shots, name));
        // try-with-resources closes the file even if compress throws; PNG is lossless and ignores
        // the quality value.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file);
    }
}
