/*
 * Registers new accounts through the registration screen against the StandIn server. The success
 * test loads a captcha image, then reads the captcha and SMS codes back from the server, fills the
 * form with an inviting account, and must tick the agreement before registering. The new phone
 * number and password must then log in. The failure test sends a code that surely differs from the
 * issued one and checks that no account is created.
 */
package com.company.project.tabfour.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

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
public class RegistActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = StandIn.server();
    }

    /**
     * Fills one EditText on the registration page by view id.
     */
    private static void type(RegistActivity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    @Test
    public void registeringWithCaptchaAndSmsCodeMakesAnAccountThatLogsIn() {
        RegistActivity page = Robolectric.buildActivity(RegistActivity.class).setup().get();
        // Clicking the image asks for a captcha; the test waits until it holds a bitmap and checks
        // it is not empty.
        StandIn.click(page, R.id.lvCaptchaCode);
        ImageView captcha = page.findViewById(R.id.lvCaptchaCode);
        StandIn.await(() -> captcha.getDrawable() instanceof BitmapDrawable);
        assertTrue(((BitmapDrawable) captcha.getDrawable()).getBitmap().getWidth() > 0);

        type(page, R.id.etPhone, "13900000009");
        // The expected captcha text is read from the server rather than from the image.
        type(page, R.id.etCaptchaCode, server.captchaCode());
        StandIn.click(page, R.id.getPhoneCodeBtn);
        // Codes for registration are kept under purpose "userRegist".
        StandIn.await(() -> server.smsCode("13900000009", "userRegist") != null);
        StandIn.settle();
        type(page, R.id.etPhoneCode, server.smsCode("13900000009", "userRegist"));
        type(page, R.id.etPassword, "new-agent-1");
        type(page, R.id.etInvitAccount, "13800000001");

        StandIn.click(page, R.id.registBtn);
        // Registering without ticking the agreement only shows a toast.
        assertEquals("请阅读并同意注册协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) page.findViewById(R.id.rememberCb)).setChecked(true);
        StandIn.click(page, R.id.registBtn);

        StandIn.await(page::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // The server must now hold an account for the new number.
        assertNotNull(server.user("13900000009"));
        StandIn.next(LoginActivityTest.login("13900000009", "new-agent-1"), MainActivity.class);
    }

    @Test
    public void aWrongSmsCodeIsRefusedByTheServer() {
        RegistActivity page = Robolectric.buildActivity(RegistActivity.class).setup().get();
        type(page, R.id.etPhone, "13900000008");
        StandIn.click(page, R.id.getPhoneCodeBtn);
        StandIn.await(() -> server.smsCode("13900000008", "userRegist") != null);
        StandIn.settle();
        // Picks a code that surely differs from the issued one: "111111" if the server issued
        // "000000", otherwise "000000".
        type(page, R.id.etPhoneCode, "000000".equals(server.smsCode("13900000008", "userRegist")) ? "111111" : "000000");
        type(page, R.id.etPassword, "new-agent-2");
        type(page, R.id.etInvitAccount, "13800000001");
        ((CheckBox) page.findViewById(R.id.rememberCb)).setChecked(true);

        StandIn.click(page, R.id.registBtn);
        StandIn.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A refused code creates no account on the server.
        assertNull(server.user("13900000008"));
    }
}
