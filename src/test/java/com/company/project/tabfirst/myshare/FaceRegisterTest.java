/*
 * Tests registering a partner face to face from the sharing screen. setUp logs in the agent, opens
 * the sharing options, taps the second one and gets the FaceRegisterActivity it starts. sendCode
 * fills in the phone number and asks for a code, then reads the code the server recorded for that
 * number under "userRegist". submit fills in the code and password and taps submit. The first test
 * follows the new partner into the agent's team tab and then logs in as the partner. The second
 * shows that a wrong code leaves no account.
 */
package com.company.project.tabfirst.myshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.company.project.MainActivity;
import com.company.project.R;
import com.company.project.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.base.AppConstants;
import stub.server.StandInServer;

/** Registering a partner face to face (面对面开通账号) under the logged-in agent. */
@RunWith(RobolectricTestRunner.class)
public class FaceRegisterTest {

    /**
     * The failure test asserts that the server holds no user with this number after the refused
     * submit.
     */
    private static final String PARTNER = "13900000099";

    private StandInServer server;
    private FaceRegisterActivity register;

    @Before
    public void setUp() {
        server = StandIn.server();
        StandIn.login();
        ShareSpreadActivity share = Robolectric.buildActivity(ShareSpreadActivity.class).setup().get();
        RecyclerView options = StandIn.list(share, 2);
        // Row 1 of the two sharing options opens face-to-face registration.
        StandIn.row(options, 1).performClick();
        register = StandIn.next(share, FaceRegisterActivity.class);
    }

    /** Asks for the partner's SMS code and answers the one the phone got. */
    private String sendCode(String mobile) {
        ((TextView) register.findViewById(R.id.tvPhone)).setText(mobile);
        StandIn.click(register, R.id.btnValideCode);
        // Settles so the code request and its toast finish before the server's record is read.
        StandIn.settle();
        return server.smsCode(mobile, "userRegist");
    }

    private void submit(String code, String password) {
        ((TextView) register.findViewById(R.id.tvValideCode)).setText(code);
        ((TextView) register.findViewById(R.id.tvPassword)).setText(password);
        StandIn.click(register, R.id.btnSubmit);
        // Settles so the submit's response, toast and finish have happened before the test checks
        // them.
        StandIn.settle();
    }

    @Test
    public void thePartnerIsRegisteredUnderTheAgentAndCanLogIn() {
        String code = sendCode(PARTNER);
        assertEquals("获取验证码成功", ShadowToast.getTextOfLatestToast());
        submit(code, "partner123");
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());
        // The partner's recommender is the number of the agent logged in in setUp.
        assertEquals("13800000001", server.user(PARTNER).getString("recommenderMobile"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.click(main, R.id.tab3Layout);
        Fragment team = main.getSupportFragmentManager().findFragmentById(R.id.main_content);
        ((ViewPager) team.getView().findViewById(R.id.viewPager)).setCurrentItem(1);
        // Page 1 of the team pager holds the members not yet certified; its fragment is child
        // fragment 1.
        RecyclerView uncertified = team.getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerView);
        // Four rows, with the new partner first and marked as not certified.
        StandIn.await(() -> uncertified.getAdapter() != null && uncertified.getAdapter().getItemCount() == 4);
        assertEquals(PARTNER, ((TextView) StandIn.row(uncertified, 0).findViewById(R.id.tvPhone)).getText().toString());
        assertEquals("未实名认证", ((TextView) StandIn.row(uncertified, 0).findViewById(R.id.tvName)).getText().toString());

        // Logs in with the password set at registration; the new account's status is 0.
        StandIn.login(PARTNER, "partner123");
        assertEquals(PARTNER, AppConstants.getInstance().getUser().mobile);
        assertEquals(0, AppConstants.getInstance().getUser().status);
    }

    @Test
    public void aWrongSmsCodeIsRefusedAndNoAccountMade() {
        String code = sendCode(PARTNER);
        // Always sends a code different from the real one: 111111 when the real code is 000000,
        // otherwise 000000.
        submit(code.equals("000000") ? "111111" : "000000", "partner123");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
        assertNull(server.user(PARTNER));
    }
}
