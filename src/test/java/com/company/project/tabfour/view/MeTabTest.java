/*
 * Robolectric tests of the fourth tab of MainActivity and the screens it opens, each run as a
 * chosen user. me() logs that user in, opens the tab and keeps the activity in main, which opens()
 * then reads. So me() has to run before any tap is checked through opens() or row(). opens()
 * reports a tap as the short name of the screen it started or, when no screen starts, as the
 * latest toast. That lets one assertion cover both opened screens and rejections. Other tests
 * follow one flow through to what the server or the app's stored user ends up holding: avatar
 * upload, mixed image upload, the QR card, logout, feedback and the about screen.
 */
package com.company.project.tabfour.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.company.project.MainActivity;
import com.company.project.R;
import com.company.project.tabfirst.myshare.InviteTest;
import com.company.project.StartActivity;
import com.company.project.common.api.RequestClient;
import com.company.project.common.upload.ImageData;
import com.company.project.tabfour.login.LoginActivity;
import com.company.project.testing.StandIn;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.base.AppConstants;
import lib.gesture.lock.prefs.GesturePreferences;
import stub.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        server = StandIn.server();
    }

    /**
     * Logs in with the given credentials, builds the main screen, switches to the fourth tab and
     * returns the fragment in main_content; it also sets main, which opens() depends on.
     */
    private Fragment me(String mobile, String password) {
        StandIn.login(mobile, password);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.click(main, R.id.tab4Layout);
        StandIn.settle();
        return main.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    /** The screen that a tap on the view opened, by name. */
    private String opens(android.view.View view) {
        // Clicks and runs queued main-looper work so any startActivity or toast from the tap has
        // happened before it is read.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        // The greedy pattern strips everything up to the last dot, so
        // ".tabfour.order.MyOrderActivity" becomes "MyOrderActivity".
        return next == null ? ShadowToast.getTextOfLatestToast() : next.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /**
     * Taps the menu row at the given position and reports what it opened.
     */
    private String row(Fragment me, int position) {
        return opens(StandIn.row(me.getView().findViewById(R.id.recyclerView), position));
    }

    @Test
    public void theTabShowsTheUserAndItsUnreadCountAndEachItemOpensItsScreen() {
        Fragment me = me("13800000001", "agent123");
        assertEquals("张三", ((TextView) me.getView().findViewById(R.id.tvAccount)).getText().toString());
        assertEquals("13800000001", ((TextView) me.getView().findViewById(R.id.tvPhone)).getText().toString());
        RecyclerView menu = me.getView().findViewById(R.id.recyclerView);
        // The unread count on row 7 arrives after the menu is drawn, so the test waits for the
        // badge to read 3.
        StandIn.await(() -> "3".equals(((TextView) StandIn.row(menu, 7).findViewById(R.id.tvBadgeNum)).getText().toString()));
        assertEquals("3", ((TextView) StandIn.row(menu, 7).findViewById(R.id.tvBadgeNum)).getText().toString());
        // Each index is a menu row; null rows are not tapped.
        String[] screens = {null, "MyOrderActivity", "MyAddressActivity", "MyCardActivity", "ShoppingCartNewActivity", null,
                "RealNameInfoActivity", "MyMessageActivity", null, "FeedbackActivity", "AboutUsActivity", "MoreSettingActivity"};
        for (int i = 0; i < screens.length; i++) {
            if (screens[i] != null) {
                assertEquals(screens[i], row(me, i));
            }
        }
        assertEquals("UserInfoCenterActivity", opens(me.getView().findViewById(R.id.ivUserHeader)));
        assertEquals("MyQcCardActivity", opens(me.getView().findViewById(R.id.ivQrCode)));
    }

    @Test
    public void anUnverifiedUserIsSentToVerifyAndKeptFromTheVerifiedItems() {
        Fragment me = me("13800000002", "agent456");
        // This user is not verified, so rows 3 and 9 and the QR icon give a toast instead of a
        // screen. Row 6 opens the verification form rather than the verified-info screen.
        assertEquals("通过实名认证才能查看我的卡包", row(me, 3));
        assertEquals("NewRealNameActivity", row(me, 6));
        assertEquals("通过实名认证才能提交问题建议", row(me, 9));
        assertEquals("通过实名认证才能查看二维码名片", opens(me.getView().findViewById(R.id.ivQrCode)));
    }

    @Test
    public void aNewAvatarFromThePickerIsUploadedAndStored() throws Exception {
        me("13800000001", "agent123").getView().findViewById(R.id.ivUserHeader).performClick();
        UserInfoCenterActivity profile = StandIn.next(main, UserInfoCenterActivity.class);
        ExpandableListView list = profile.findViewById(R.id.listView);
        StandIn.await(() -> list.getExpandableListAdapter().getGroupCount() == 2);
        // Converts child 0 of group 0 into its flat list position, because performItemClick takes
        // flat positions.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        StandIn.pickerReady();
        StandIn.pick(ShadowDialog.getLatestDialog(), 1);
        LocalMedia media = new LocalMedia();
        // A real temp file is needed as the compressed path because the upload reads that file.
        media.setCompressPath(File.createTempFile("avatar", ".jpg").getPath());
        StandIn.answer(profile, PictureSelectorActivity.class, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        StandIn.await(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stored avatar must be a file URL on the local server, with any port, and the app's
        // cached user must hold the same URL.
        assertTrue(server.user("13800000001").getString("avatar").matches("http://127\\.0\\.0\\.1:\\d+/files/u\\w+\\.jpg"));
        assertEquals(server.user("13800000001").getString("avatar"), AppConstants.getInstance().getUser().avatar);
    }

    @Test
    public void picturesAlreadyOnTheServerComeBackBesideTheNewlyUploadedOnes() throws Exception {
        StandIn.login();
        UserInfoCenterActivity profile = Robolectric.buildActivity(UserInfoCenterActivity.class).setup().get();
        ImageData kept = new ImageData();
        kept.remoteUrl = server.url() + "files/kept.jpg";
        ImageData added = new ImageData();
        added.localPath = File.createTempFile("form", ".jpg").getPath();
        List<ArrayList<String>> uploaded = new ArrayList<>();
        // Mixes one image already on the server with one local file; the callback receives the
        // full URL list for the batch.
        profile.uploadImages(Arrays.asList(kept, added), uploaded::add);
        StandIn.await(() -> !uploaded.isEmpty());
        // Both images come back in one list, and the kept URL is first and unchanged.
        assertEquals(2, uploaded.get(0).size());
        assertEquals(kept.remoteUrl, uploaded.get(0).get(0));
    }

    @Test
    public void theQrCardHoldsTheUsersLinkAndIsSavedOrShared() throws Exception {
        me("13800000001", "agent123").getView().findViewById(R.id.ivQrCode).performClick();
        MyQcCardActivity card = StandIn.next(main, MyQcCardActivity.class);
        ImageView qr = card.findViewById(R.id.registerCodeIv);
        // Reads the QR code back from the image; it must encode the invite page with this user's
        // phone as inviter.
        String link = InviteTest.decode(qr);
        assertEquals(server.url() + "pages/invite.html?inviter=13800000001", link);

        // Saving the image to storage needs the write permission granted first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StandIn.click(card, R.id.ab_right);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
        assertEquals("保存图片成功", ShadowToast.getTextOfLatestToast());
        StandIn.click(card, R.id.ab_right);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share).performClick();
        Intent chooser = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing wraps the link as text inside a chooser intent.
        assertEquals(link, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void loggingOutEndsTheSessionAndTheNextStartGoesToLogin() {
        GesturePreferences.putBoolean("", false);
        me("13800000001", "agent123").getView().findViewById(R.id.btLogout).performClick();
        // Logout asks for confirmation first; only after it does the user get cleared and the
        // login screen start.
        StandIn.confirm();
        StandIn.next(main, LoginActivity.class);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertNull(AppConstants.getInstance().getUser());
        // With the session gone, a self-info request must fail.
        StandIn.run(RequestClient.getInstance().getSelfInfo()).assertError(Throwable.class);

        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The start screen moves on after a delay, so the looper clock is advanced 3 seconds
        // before checking where it went.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        StandIn.next(start, LoginActivity.class);
    }

    @Test
    public void feedbackIsStoredWithItsTextAndAboutShowsTheVersion() {
        me("13800000001", "agent123");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        StandIn.click(feedback, R.id.btSubmit);
        // An empty submit is refused with a prompt and nothing is sent.
        assertEquals("请描述您的问题或建议", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.etContent)).setText("希望增加夜间模式");
        StandIn.click(feedback, R.id.btSubmit);
        // A successful submit closes the screen; the text must then be the first feedback entry
        // stored for this user.
        StandIn.await(feedback::isFinishing);
        assertEquals("希望增加夜间模式", server.userData("13800000001", "feedback").getJSONObject(0).getString("problemStatement"));

        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // The about screen shows the app's versionName after a fixed label.
        assertEquals("版本号：V" + AppConstants.versionName, ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
    }
}
