/*
 * Checks that the gesture lock, launched the way the app launches it, stays open for a wrong
 * gesture and closes only for the stored one.
 */
package com.company.project.common.view.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.company.project.ApplicationContext;
import com.company.project.R;
import com.company.project.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import lib.gesture.lock.prefs.GesturePreferences;

@RunWith(RobolectricTestRunner.class)
public class GestureValidateActivityTest {

    @Test
    public void theLockClosesOnlyForTheStoredGesturePassword() {
        // The expected gesture is written straight into GesturePreferences under
        // ApplicationContext.spPassKey, where the lock reads the value it compares against.
        GesturePreferences.putString(ApplicationContext.spPassKey, "14789");
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        GestureValidateActivity.launch(app, false);
        GestureValidateActivity lock = Robolectric.buildActivity(GestureValidateActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        EditText gesture = lock.findViewById(R.id.etGesture);

        // "1478" is the stored "14789" without its last digit, so a prefix is not accepted. Back
        // must not dismiss the lock while it is still closed.
        gesture.setText("1478");
        StandIn.click(lock, R.id.btnGestureConfirm);
        assertEquals("手势密码错误，请重试", ShadowToast.getTextOfLatestToast());
        lock.onBackPressed();
        assertFalse(lock.isFinishing());

        gesture.setText("14789");
        StandIn.click(lock, R.id.btnGestureConfirm);
        assertTrue(lock.isFinishing());
    }
}
