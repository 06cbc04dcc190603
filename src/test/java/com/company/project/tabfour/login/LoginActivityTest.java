/*
 * Covers logging in: success, local and server-side refusals, the SMS check on an unknown device,
 * and a forced update that stops the login. login opens a fresh LoginActivity, fills both fields
 * and clicks the button without waiting, so each caller waits for its own outcome. Other tests in
 * this package reuse it to prove a password works. After a successful login the user id and
 * profile are held in AppConstants; each failing path checks that no next activity started and no
 * user was stored.
 */
package com.company.project.tabfour.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.company.project.MainActivity;
import com.company.project.R;
import com.company.project.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.base.AppConstants;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import stub.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = StandIn.server();
    }

    /**
     * Package-private so the password-reset and registration tests can log in the same way; the
     * returned activity may still be waiting on the server.
     */
    static LoginActivity login(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etAccount)).setText(account);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        StandIn.click(login, R.id.btnLogin);
        return login;
    }

    @Test
    public void loggingInOpensTheMainScreenWithTheUserSaved() {
        LoginActivity login = login("13800000001", "agent123");

        StandIn.next(login, MainActivity.class);
        // A successful login stores the user id and profile in AppConstants, where later screens
        // read them.
        assertEquals("1001", AppConstants.getInstance().getUserId());
        assertEquals("张三", AppConstants.getInstance().getUserInfo().fullName);
    }

    @Test
    public void anEmptyFieldOrAWrongPasswordKeepsTheUserOnTheLoginScreen() {
        // An empty password is caught on the screen itself, so the toast is there at once and no
        // request is made.
        LoginActivity empty = login("13800000001", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(empty).getNextStartedActivity());

        LoginActivity wrong = login("13800000001", "wrong-password");
        // A wrong password is only known after the server answers, so the test waits for the
        // toast.
        StandIn.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(wrong).getNextStartedActivity());
        assertNull(AppConstants.getInstance().getUserInfo());
    }

    @Test
    public void aNewDeviceIsVerifiedBySmsBeforeLoggingIn() {
        // With the device set to "new-phone", the same correct credentials lead to identity
        // verification instead of the main screen.
        StandIn.setDevice("new-phone");
        IdentityVerifyActivity verify = StandIn.next(login("13800000001", "agent123"), IdentityVerifyActivity.class);
        StandIn.click(verify, R.id.tv_go);
        IdentityVerify2Activity sms = StandIn.next(verify, IdentityVerify2Activity.class);

        StandIn.click(sms, R.id.tvLogin);
        // Logging in on the SMS screen before requesting a code is refused.
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());

        StandIn.click(sms, R.id.getPhoneCodeBtn);
        // Codes for this step are kept under purpose "telVerify".
        StandIn.await(() -> server.smsCode("13800000001", "telVerify") != null);
        StandIn.settle();
        ((EditText) sms.findViewById(R.id.etVerifyCode)).setText(server.smsCode("13800000001", "telVerify"));
        StandIn.click(sms, R.id.tvLogin);

        StandIn.next(sms, MainActivity.class);
        assertEquals("1001", AppConstants.getInstance().getUserId());
    }

    @Test
    public void aForcedUpdateAtLoginDownloadsTheNewVersionIntoTheInstallerWithNoUserStored() throws Exception {
        // Setting forceUpdate to "01" in the server's seed makes the login answer with a mandatory
        // update dialog.
        server.seed.getJSONObject("appVersion").put("forceUpdate", "01");
        // Lets the app request package installs, so the download can end by opening the installer.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        LoginActivity login = login("13800000001", "agent123");
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertEquals("有新版本，请前往应用商店更新", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        StandIn.confirm();
        StandIn.installUpdate(login);

        // The installer intent carries the APK MIME type, and update.apk holds the body the server
        // served for V1.0.1.
        assertEquals("application/vnd.android.package-archive", shadowOf(login).getNextStartedActivity().getType());
        assertEquals("V1.0.1", new String(Files.readAllBytes(new File(login.getExternalCacheDir(), "update.apk").toPath()), StandardCharsets.UTF_8));
        assertFalse(ShadowToast.showedToast("下载更新失败"));
        // No user is stored, so the forced update stopped the login before it finished.
        assertNull(AppConstants.getInstance().getUserInfo());
    }
}
