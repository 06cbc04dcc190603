/*
 * Checks the home tab of the main screen for two accounts, a verified one with trade data and one
 * not yet verified. home() logs in, builds MainActivity and waits until the trade sum is filled
 * in; tap() advances the main looper before each click. The tests read the dashboard, follow every
 * tile to its screen, check the real-name gate on tiles, and open the customer-service dialog.
 */
package com.company.project.tabfirst.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.company.project.MainActivity;
import com.company.project.R;
import com.company.project.main.view.CommonViewImageActivity;
import com.company.project.tabfirst.activity.HomeActivityAreaActivity;
import com.company.project.tabfirst.company.MerchantRegActivity;
import com.company.project.tabfirst.loopTerminal.LoopPosActivity;
import com.company.project.tabfirst.mall.MallActivity;
import com.company.project.tabfirst.myshare.ShareSpreadActivity;
import com.company.project.tabfirst.profit.MyProfitActivity;
import com.company.project.tabfirst.terminalManage.TerminalManageActivity;
import com.company.project.tabfirst.union.MyUnionActivity;
import com.company.project.tabfirst.urgentattention.UrgentAttentionActivity;
import com.company.project.tabfour.realname.NewRealNameActivity;
import com.company.project.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.core.base.AppConstants;

/** The home tab of the main screen: its dashboard, the real-name gate of its tiles, the tiles and customer service. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Before
    public void setUp() {
        // Only the server is set up here; each test logs in through home() with its own account.
        StandIn.server();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The main screen as the user who logged in sees it, on its first tab. */
    private static MainActivity home(String mobile, String password) {
        StandIn.login(mobile, password);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The view may be absent until the home tab is attached, so the null check comes first; a
        // non-empty sum marks the dashboard as loaded.
        StandIn.await(() -> main.findViewById(R.id.tvYjSum) != null && text(main, R.id.tvYjSum).length() > 0);
        StandIn.settle();
        return main;
    }

    /** Taps a tile once the app's half-second guard against double taps has passed. */
    private static void tap(MainActivity main, int tile) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StandIn.click(main, tile);
    }

    @Test
    public void theDashboardShowsTheBannersTheActivitiesAndTheTeamsTradesAndAnActivityOpensItsPicture() {
        MainActivity main = home("13800000001", "agent123");
        assertEquals("34580.50", text(main, R.id.tvYjSum));
        assertEquals("今日新增商户0(个)", text(main, R.id.tvPersonInToday));
        assertEquals("本月新增商户2(个)", text(main, R.id.tvPersonInMonth));

        // The banner pager is the first child of the rollpagerview container, and holds two
        // banners once loaded.
        ViewPager banners = (ViewPager) ((ViewGroup) main.findViewById(R.id.rollpagerview)).getChildAt(0);
        StandIn.await(() -> banners.getAdapter().getCount() == 2);
        assertEquals(2, banners.getAdapter().getCount());

        RecyclerView activities = main.findViewById(R.id.activityRecyclerView);
        StandIn.await(() -> activities.getAdapter().getItemCount() == 3);
        assertEquals(3, activities.getAdapter().getItemCount());
        // Tapping the image of the second activity starts the picture screen with its title and
        // large image address.
        StandIn.row(activities, 1).findViewById(R.id.ivActivity).performClick();
        Intent picture = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonViewImageActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals("MPOS循环送", picture.getStringExtra("title"));
        assertEquals(StandIn.server().url() + "img/activity2_big.png", picture.getStringExtra("picDetail"));
    }

    @Test
    public void aUserNotVerifiedIsSentToVerifyAndOneUnderReviewIsToldSo() {
        MainActivity main = home("13800000002", "agent456");
        // The unverified account shows a trade sum of zero.
        assertEquals("0", text(main, R.id.tvYjSum));
        assertEquals("今日新增商户0(个)", text(main, R.id.tvPersonInToday));

        tap(main, R.id.llShare);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您还没有实名认证，请您尽快去认证", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        // Confirming the prompt leads to the real-name screen.
        StandIn.confirm();
        StandIn.next(main, NewRealNameActivity.class);

        // With the cached user's status set to 1, the same tile only toasts "认证中" and starts
        // nothing.
        AppConstants.getInstance().getUser().status = 1;
        tap(main, R.id.llShare);
        assertEquals("认证中", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void eachTileOfAVerifiedUserOpensItsScreen() {
        MainActivity main = home("13800000001", "agent123");
        // The two arrays run in parallel: the tile at index i must open the screen at index i.
        int[] tiles = {R.id.llMyFeeRate, R.id.llMyShareBenefit, R.id.llMyReferral, R.id.llUrgentAttention, R.id.llShare,
                R.id.llActivityArea, R.id.llMyUnion, R.id.llHomeOpportunity, R.id.llRecycleService};
        Class<?>[] screens = {MerchantRegActivity.class, MallActivity.class, TerminalManageActivity.class, UrgentAttentionActivity.class,
                ShareSpreadActivity.class, HomeActivityAreaActivity.class, MyUnionActivity.class, MyProfitActivity.class, LoopPosActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            tap(main, tiles[i]);
            // getNextStartedActivity takes each start off the queue, so the next check sees only
            // the next tap's start.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // The trade card is bound for taps but opens nothing.
        tap(main, R.id.llYeJi);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void customerServiceOpensWithTheUsersNumberEvenBeforeVerifying() {
        MainActivity main = home("13800000002", "agent456");
        tap(main, R.id.llHomeCustomerService);
        // This dialog is the framework AlertDialog, not the appcompat one of the real-name prompt,
        // so the cast differs.
        android.app.AlertDialog service = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        String app = main.getString(R.string.app_name);
        assertEquals(app, shadowOf(service).getTitle().toString());
        String details = ((TextView) service.findViewById(android.R.id.message)).getText().toString();
        // The message opens with the app name and the user's number in brackets, followed by the
        // lines after it; passing details as the failure message shows the whole text when it
        // differs.
        assertTrue(details, details.startsWith(app + "(13800000002)\nandroid\n973092"));
    }
}
