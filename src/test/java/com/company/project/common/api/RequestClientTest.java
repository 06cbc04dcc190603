/*
 * Drives RequestClient against the StandInServer that StandIn.server() prepares, and checks what
 * reaches a TestObserver or a ProgressSubscriber. A success answer delivers its data. A failure
 * arrives as an ApiException that carries the server's type and message. A session error sends the
 * screen to LoginActivity, with the type as its "code" extra. Session state lives in the
 * "CookieSet" entry of the "cookies" preferences and in AppConstants, and later calls read both,
 * so within a test the order of logins and calls decides each outcome.
 */
package com.company.project.common.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.company.project.tabfirst.model.body.BodySendCode;
import com.company.project.tabfour.login.LoginActivity;
import com.company.project.tabfour.login.model.User;
import com.company.project.tabfour.login.model.body.BodyLogin;
import com.company.project.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.core.base.AppConstants;
import stub.server.StandInServer;

import java.util.HashSet;
import java.util.Set;

import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class RequestClientTest {

    private RequestClient client;

    @Before
    public void setUp() {
        StandIn.server();
        client = RequestClient.getInstance();
    }

    /**
     * Only the password varies. The phone, the device fields and the null last argument stay
     * fixed, so every test logs in as the same agent from the same device; the last argument
     * carries an SMS code in aLoginOnAnotherDeviceEndsTheSessionOnThisOne.
     */
    private static BodyLogin login(String password) {
        return new BodyLogin("13800000001", password, "", "robolectric-device", "Robolectric", "Android", null);
    }

    @Test
    public void successAnswerGivesTheSubscriberItsData() {
        TestObserver<Object> login = StandIn.run(client.login(login("agent123")));

        login.assertNoErrors();
        // The login observable emits Object, so the value is turned back into JSON text and parsed
        // by fastjson to read it as a User.
        User user = JSON.parseObject(login.values().get(0).toString(), User.class);
        assertEquals("13800000001", user.mobile);
        assertEquals("张三", user.fullName);
    }

    @Test
    public void failureAnswerReachesOnErrorWithTheServerMessage() {
        TestObserver<Object> login = StandIn.run(client.login(login("wrong")));

        // A wrong password must reach onError, not onNext, and the ApiException keeps the server's
        // answer type "300" as well as its message.
        login.assertError(ApiException.class);
        ApiException error = (ApiException) login.errors().get(0);
        assertEquals("300", error.type);
        assertEquals("账号或密码错误", error.getMessage());
    }

    @Test
    public void anEndedSessionSendsTheUserBackToLogin() {
        // A user is stored without any login, so the getUserInfo call below is answered with type
        // "401" while AppConstants still holds a user that must then be cleared.
        User saved = new User();
        saved.id = "1001";
        AppConstants.getInstance().setUser(saved);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

        // The empty anonymous subclass adds nothing, so the redirect and the cleared user come
        // from ProgressSubscriber's own error handling.
        client.getUserInfo().subscribe(new ProgressSubscriber<User>(screen) {
        });

        // The one-element array lets the lambda keep the intent it found, because a lambda cannot
        // assign to a local variable directly.
        Intent[] next = new Intent[1];
        StandIn.await(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("401", next[0].getStringExtra("code"));
        assertNull(AppConstants.getInstance().getUserInfo());
    }

    @Test
    public void aLoginOnAnotherDeviceEndsTheSessionOnThisOne() throws Exception {
        StandIn.login();
        SharedPreferences cookies = RuntimeEnvironment.getApplication().getSharedPreferences("cookies", Context.MODE_PRIVATE);
        // This device's session cookies are copied now, before another device logs in, so the
        // snapshot keeps them.
        Set<String> here = new HashSet<>(cookies.getStringSet("CookieSet", null));
        // The other device needs an SMS code to log in. One is requested, read back from the
        // server and passed as the last BodyLogin argument.
        StandIn.run(client.smsSendCode(new BodySendCode("13800000001", "telVerify"))).assertNoErrors();
        String code = StandInServer.shared().smsCode("13800000001", "telVerify");
        StandIn.run(client.login(new BodyLogin("13800000001", "agent123", "", "other-phone", "Robolectric", "Android", code))).assertNoErrors();
        // Writing the saved cookies back makes the next call carry this device's replaced session,
        // which the server answers with type "201" and a dialog about the login elsewhere.
        cookies.edit().putStringSet("CookieSet", here).commit();

        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        client.getUserInfo().subscribe(new ProgressSubscriber<User>(screen) {
        });
        LoginActivity login = StandIn.next(screen, LoginActivity.class);
        assertEquals("201", login.getIntent().getStringExtra("code"));
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().startsWith("您的账号已在其他设备登录"));

        // A fresh login must give a working session again, so being pushed out does not block the
        // account.
        StandIn.login();
        StandIn.run(client.getUserInfo()).assertNoErrors();
    }

    @Test
    public void sessionFromLoginTravelsInTheCookieToLaterCalls() {
        // Before any login there is no session cookie, so the call fails with type "401".
        TestObserver<User> before = StandIn.run(client.getUserInfo());
        before.assertError(e -> e instanceof ApiException && ((ApiException) e).type.equals("401"));

        // The cookie from this login is what lets the second getUserInfo succeed and return the
        // user with id 1001.
        StandIn.run(client.login(login("agent123"))).assertNoErrors();
        TestObserver<User> after = StandIn.run(client.getUserInfo());

        after.assertNoErrors();
        assertEquals("13800000001", after.values().get(0).mobile);
        assertTrue(after.values().get(0).id.equals("1001"));
    }
}
