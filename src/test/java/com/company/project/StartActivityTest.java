/*
 * Checks where the splash screen sends the user. On a first launch it opens the guide, whose
 * agreement sets "is_first_login". After that, a stored token decides between login and main. Each
 * test starts the server, and each splash() call builds a new StartActivity and runs its first
 * three seconds.
 */
package com.company.project;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AlertDialog;

import com.company.project.tabfour.login.LoginActivity;
import com.company.project.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.core.base.AppConstants;
import lib.gesture.lock.prefs.GesturePreferences;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void setUp() {
        StandIn.server();
    }

    /**
     * A new splash on each call lets one test check the routing before and after it changes the
     * stored state.
     */
    private static StartActivity splash() {
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Finishing within three seconds shows the splash has already handed off to the next
        // screen.
        assertTrue(splash.isFinishing());
        return splash;
    }

    @Test
    public void firstLaunchShowsTheGuideWhoseAgreementSetsTheAgreedFlag() {
        WelcomeGuideActivity guide = StandIn.next(splash(), WelcomeGuideActivity.class);
        AlertDialog agreement = (AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof AlertDialog).findFirst().get();
        // Before the agreement is accepted, the key is absent and reads false.
        assertFalse(GesturePreferences.getBoolean("is_first_login"));

        agreement.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> !agreement.isShowing());
        // Accepting the agreement stores true under "is_first_login".
        assertTrue(GesturePreferences.getBoolean("is_first_login"));

        ViewPager pages = guide.findViewById(R.id.guidePages);
        // Page index 3 is used as the page showing llStart; the loop then clicks whichever child
        // shows it.
        pages.setCurrentItem(3, false);
        StandIn.await(() -> true);
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            if (page.findViewById(R.id.llStart).getVisibility() == View.VISIBLE) {
                page.findViewById(R.id.btnStart).performClick();
            }
        }
        // The guide's start button leads to login.
        StandIn.next(guide, LoginActivity.class);
        // A second splash, with the flag now set, skips the guide and goes straight to login.
        StandIn.next(splash(), LoginActivity.class);
    }

    @Test
    public void afterTheGuideTheSplashGoesToLoginWithoutATokenAndToMainWithOne() {
        // Stores false under the key AppConstants returns from getUserId; with no token stored,
        // the splash goes to login.
        GesturePreferences.putBoolean(AppConstants.getInstance().getUserId(), false);
        StandIn.next(splash(), LoginActivity.class);

        // Once a token is stored, the next splash goes to MainActivity.
        GesturePreferences.putString("token", "a-session");
        StandIn.next(splash(), MainActivity.class);
    }
}
