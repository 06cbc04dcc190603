/*
 * Sets, changes and resets the pay password through the six-digit keypad screen. Each keypad stage
 * is started for a result and never launched by Robolectric, so stage finds the pending start and
 * builds that SetPayPasswordActivity itself. Results sent back to an earlier stage are also
 * delivered by hand with receiveResult. enter turns digits into keypad item clicks. Outcomes are
 * checked on screen and through the pay-password verify API, which answers "1" for the current
 * password.
 */
package com.company.project.tabfour.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.company.project.R;
import com.company.project.common.api.RequestClient;
import com.company.project.common.model.DataViewItem;
import com.company.project.testing.StandIn;

import common.list.adapter.base.BaseListAdapter2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import androidx.recyclerview.widget.RecyclerView;

import stub.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = StandIn.server();
        StandIn.login();
    }

    /** The screen that the page started for a result, started. */
    private static SetPayPasswordActivity stage(Activity from) {
        // A one-element array lets the lambda keep the start it last took off the queue.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // Plain starts are listed here too (with request code -1), so the earlier ones are passed over.
        StandIn.await(() -> (started[0] = shadowOf(from).getNextStartedActivityForResult()) != null && started[0].requestCode != -1);
        // The start that was found must be for the keypad screen.
        assertEquals(SetPayPasswordActivity.class.getName(), started[0].intent.getComponent().getClassName());
        // The host also keeps this start among the plain ones, newest first; it is taken off there too.
        shadowOf(from).getNextStartedActivity();
        // Builds the next stage from the captured intent, so it sees the extras the previous
        // screen put in.
        return Robolectric.buildActivity(SetPayPasswordActivity.class, started[0].intent).setup().get();
    }

    /** Types the digits on the screen's number pad (keys 1 to 9, then 0 at position 10). */
    private static void enter(SetPayPasswordActivity page, String digits) {
        GridView keys = page.findViewById(R.id.gv_keybord);
        for (char c : digits.toCharArray()) {
            // Keys '1' to '9' map to positions 0 to 8 and '0' to 10, so "135790" clicks 0, 2, 4,
            // 6, 8 and 10.
            int position = c == '0' ? 10 : c - '1';
            keys.performItemClick(null, position, position);
        }
    }

    private static String row(PaySettingHomeActivity home, int position) {
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // Reads the row label from the adapter's DataViewItem; the cast relies on the list using
        // BaseListAdapter2.
        return ((DataViewItem) ((BaseListAdapter2<?>) list.getAdapter()).getItem(position)).name;
    }

    @Test
    public void thePayPasswordIsSetAndThenChangedWithTheOldOne() {
        PaySettingHomeActivity home = Robolectric.buildActivity(PaySettingHomeActivity.class).setup().get();
        // With no pay password set, the home list has one row, the set entry.
        RecyclerView list = StandIn.list(home, 1);
        assertEquals("设置支付密码", row(home, 0));
        StandIn.row(list, 0).performClick();
        SetPayPasswordActivity first = stage(home);
        enter(first, "135790");
        // Six digits on the first stage start a confirm stage, which receives them in its intent.
        SetPayPasswordActivity confirm = stage(first);
        enter(confirm, "135790");
        PaySettingHomeActivity after = StandIn.next(confirm, PaySettingHomeActivity.class);
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
        // Sending the confirm stage's result back by hand is what makes the first stage finish.
        shadowOf(first).receiveResult(confirm.getIntent(), shadowOf(confirm).getResultCode(), null);
        assertTrue(first.isFinishing());
        // Once a password exists, the home list grows to two rows and the first becomes the change
        // entry.
        StandIn.list(after, 2);
        assertEquals("修改支付密码", row(after, 0));

        StandIn.row(after.findViewById(R.id.recyclerView), 0).performClick();
        SetPayPasswordActivity old = stage(after);
        enter(old, "111111");
        // A wrong old password fails on the server, so the test waits for the error text on the
        // same stage.
        StandIn.await(() -> "校验失败".contentEquals(((TextView) old.findViewById(R.id.tvErrorStatus)).getText()));
        assertEquals("校验失败", ((TextView) old.findViewById(R.id.tvErrorStatus)).getText().toString());
        ((EditText) old.findViewById(R.id.password)).setText("");
        enter(old, "135790");
        // The right old password opens a fresh stage for the new one.
        SetPayPasswordActivity fresh = stage(old);
        enter(fresh, "246802");
        StandIn.next(fresh, PaySettingHomeActivity.class);
        assertEquals("修改支付密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", StandIn.run(RequestClient.getInstance().vertifyPayPasswd("246802")).values().get(0));
    }

    @Test
    public void aForgottenPayPasswordIsReplacedAfterTheSmsCode() {
        // Sets the password through the API first; updatePayPasswd with only a new value must then
        // fail.
        StandIn.run(RequestClient.getInstance().setPayPasswd("135790")).assertNoErrors();
        StandIn.run(RequestClient.getInstance().updatePayPasswd("999999")).assertError(Throwable.class);

        Intent start = new Intent().putExtra("type", 2);
        ForgetPayPasswordStep1Activity step1 = Robolectric.buildActivity(ForgetPayPasswordStep1Activity.class, start).setup().get();
        // The reset screen is started with type 2 and already shows the logged-in user's phone
        // number.
        assertEquals("13800000001", ((TextView) step1.findViewById(R.id.etPhone)).getText().toString());
        StandIn.click(step1, R.id.getPhoneCodeBtn);
        StandIn.await(() -> server.smsCode("13800000001", "forgetPsw") != null);
        StandIn.settle();
        ((EditText) step1.findViewById(R.id.tvVerifyCode)).setText(server.smsCode("13800000001", "forgetPsw"));
        StandIn.click(step1, R.id.btSubmit);

        SetPayPasswordActivity first = stage(step1);
        enter(first, "864200");
        SetPayPasswordActivity mismatch = stage(first);
        enter(mismatch, "864201");
        // Unequal entries make the confirm stage return RESULT_FIRST_USER instead of finishing
        // with success.
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(mismatch).getResultCode());
        shadowOf(first).receiveResult(mismatch.getIntent(), Activity.RESULT_FIRST_USER, null);
        // Given that result, the first stage shows the mismatch message and stays open for another
        // try.
        assertEquals("两次输入不一致，请重新设置", ((TextView) first.findViewById(R.id.tvErrorStatus)).getText().toString());

        enter(first, "864200");
        SetPayPasswordActivity confirm = stage(first);
        enter(confirm, "864200");
        StandIn.next(confirm, PaySettingHomeActivity.class);
        assertEquals("找回密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", StandIn.run(RequestClient.getInstance().vertifyPayPasswd("864200")).values().get(0));
    }
}
