/*
 * Covers the settings screen and the account screens it leads to, against the StandIn server.
 * setUp logs in and opens MoreSettingActivity. open waits for its three rows, which lead to the
 * password change, the phone change and the version check. Each test checks the screens, and also
 * checks through the server or the login API that the change really took. The version tests allow
 * package installs so an update can end in the installer. One of them changes the static
 * AppConstants.versionName and restores it in a finally block.
 */
package com.company.project.tabfour.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.project.R;
import com.company.project.common.api.RequestClient;
import com.company.project.tabfour.login.model.body.BodyLogin;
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
import shared.app.core.ui.view.dialog.UpdateDialog;
import stub.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private StandInServer server;
    private MoreSettingActivity settings;

    @Before
    public void setUp() {
        server = StandIn.server();
        StandIn.login();
        settings = Robolectric.buildActivity(MoreSettingActivity.class).setup().get();
    }

    private void open(int row) {
        // Waits for all three settings rows before clicking, since the list may still be filling.
        RecyclerView list = StandIn.list(settings, 3);
        StandIn.row(list, row).performClick();
    }

    private static void type(android.app.Activity page, int field, String text) {
        ((EditText) page.findViewById(field)).setText(text);
    }

    @Test
    public void theLoginPasswordChangesOnlyWithTheOldOne() {
        open(0);
        ChangePasswordActivity page = StandIn.next(settings, ChangePasswordActivity.class);
        type(page, R.id.etOldPassword, "agent999");
        type(page, R.id.etNewPassword, "agent789");
        type(page, R.id.etConfirmPassword, "agent789");
        StandIn.click(page, R.id.btSubmit);
        // A wrong old password is refused after the server answers, so the test waits for the
        // toast.
        StandIn.await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());

        type(page, R.id.etOldPassword, "agent123");
        StandIn.click(page, R.id.btSubmit);
        StandIn.await(page::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // Logging in with the old password through the API must now fail, and the new one must
        // succeed.
        StandIn.run(RequestClient.getInstance().login(new BodyLogin("13800000001", "agent123", "", StandIn.DEVICE, "Robolectric", "Android", null))).assertError(Throwable.class);
        StandIn.login("13800000001", "agent789");
    }

    @Test
    public void thePhoneNumberMovesToANewOneWithItsCode() {
        open(1);
        ChangePhoneStep1Activity page = StandIn.next(settings, ChangePhoneStep1Activity.class);
        type(page, R.id.etPhone, "13800000002");
        StandIn.click(page, R.id.getPhoneCodeBtn);
        // A number that is already registered is refused when the code is requested, before any
        // code is sent.
        StandIn.await(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());

        type(page, R.id.etPhone, "13800000009");
        StandIn.click(page, R.id.getPhoneCodeBtn);
        // Codes for this step are kept under purpose "updateMobile".
        StandIn.await(() -> server.smsCode("13800000009", "updateMobile") != null);
        StandIn.settle();
        type(page, R.id.etVerifyCode, server.smsCode("13800000009", "updateMobile"));
        StandIn.click(page, R.id.btSubmit);
        StandIn.await(page::isFinishing);
        // After the move, the stored user has the new number, the old account is gone, and the two
        // seeded addresses now belong to the new number.
        assertEquals("13800000009", AppConstants.getInstance().getUser().mobile);
        assertNull(server.user("13800000001"));
        assertEquals(2, server.userData("13800000009", "addresses").size());
        StandIn.login("13800000009", "agent123");
    }

    @Test
    public void aNewerVersionOffersTheUpdateAndTheSameOneSaysSo() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        open(2);
        // The check answers asynchronously, so the test waits until the latest dialog is an
        // UpdateDialog.
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertEquals("新版本：V1.0.1", ((TextView) update.findViewById(R.id.tvVersion)).getText().toString());
        update.dismiss();

        String current = AppConstants.versionName;
        // With the app's version set equal to the server's 1.0.1, the same row must only say it is
        // up to date; finally restores the static so later tests see the real version.
        AppConstants.versionName = "1.0.1";
        try {
            open(2);
            StandIn.await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        } finally {
            AppConstants.versionName = current;
        }
    }

    @Test
    public void theUpdateDownloadsOnceStorageIsGrantedAndOpensTheInstaller() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        open(2);
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        // The dialog's OK button starts the download; installUpdate then lets it finish into the
        // installer.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        StandIn.installUpdate(settings);
        assertEquals("application/vnd.android.package-archive", shadowOf(settings).getNextStartedActivity().getType());
        assertEquals("V1.0.1", new String(Files.readAllBytes(new File(settings.getExternalCacheDir(), "update.apk").toPath()), StandardCharsets.UTF_8));
        // No toast at all means no download failure was reported.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAccountIsDeletedFromItsScreen() {
        DeleteAccountActivity page = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        assertEquals("注销账号", ((TextView) page.findViewById(R.id.ab_title)).getText().toString());
        // Confirming on this screen removes the account from the server and finishes the page.
        StandIn.click(page, R.id.tvConfirm);
        StandIn.await(page::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertNull(server.user("13800000001"));
    }
}
