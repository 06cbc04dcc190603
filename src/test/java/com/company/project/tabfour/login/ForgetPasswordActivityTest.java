/*
 * Resets a login password by SMS code and checks the new password logs in. Submitting before a
 * code has been requested is refused. The code is then read back from the server under purpose
 * "forgetPsw", and after success the shared login helper must reach the main screen with the new
 * password.
 */
package com.company.project.tabfour.login;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.company.project.MainActivity;
import com.company.project.R;
import com.company.project.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = StandIn.server();
    }

    @Test
    public void resettingTheLoginPasswordMakesTheNewOneWork() {
        ForgetPasswordActivity page = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        ((EditText) page.findViewById(R.id.etPhone)).setText("13800000002");
        ((EditText) page.findViewById(R.id.etPassword)).setText("reset-456");
        StandIn.click(page, R.id.btSubmit);
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());

        StandIn.click(page, R.id.getPhoneCodeBtn);
        // The server keeps issued codes by phone and purpose, so the test reads the code there
        // instead of from a message.
        StandIn.await(() -> server.smsCode("13800000002", "forgetPsw") != null);
        StandIn.settle();
        ((EditText) page.findViewById(R.id.etPhoneCode)).setText(server.smsCode("13800000002", "forgetPsw"));
        StandIn.click(page, R.id.btSubmit);

        StandIn.await(page::isFinishing);
        assertEquals("找回密码成功", ShadowToast.getTextOfLatestToast());
        // Reuses LoginActivityTest.login; reaching MainActivity shows the server now accepts
        // "reset-456".
        StandIn.next(LoginActivityTest.login("13800000002", "reset-456"), MainActivity.class);
    }
}
