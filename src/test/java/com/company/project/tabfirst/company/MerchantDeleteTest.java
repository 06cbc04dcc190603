/*
 * Drives deleting and unbinding merchants through real screens under Robolectric, against a server
 * object whose stored merchants and sent SMS codes the tests read directly. Each test opens a
 * merchant's detail with MerchantDetailTest's helpers, follows the action to its screen, and
 * requests a code. It reads the code the server recorded and submits a wrong one before the right
 * one. It then checks the toast, the stored data, and that the result handed back closes the
 * detail. setUp logs in before building the merchant screen.
 */
package com.company.project.tabfirst.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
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
public class MerchantDeleteTest {

    private StandInServer server;
    private MerchantRegActivity merchants;

    @Before
    public void setUp() {
        server = StandIn.server();
        StandIn.login();
        // setup() runs the activity through create, start and resume, so its tab fragments exist
        // before a test looks up a list.
        merchants = Robolectric.buildActivity(MerchantRegActivity.class).setup().get();
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static void type(Activity page, int field, String text) {
        ((TextView) page.findViewById(field)).setText(text);
    }

    /** Hands the result of a closed screen back to the screen that started it for one. */
    private static void returnTo(Activity caller, Activity closed) {
        // The closed screen's own intent stands in for the request, and the result code and data
        // are whatever that screen passed to setResult.
        shadowOf(caller).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
    }

    private static String wrong(String code) {
        // Always returns six digits that differ from the real code: "000000" gives "111111", and
        // any other code, null included, gives "000000".
        return "000000".equals(code) ? "111111" : "000000";
    }

    private static void awaitToast(String text) {
        StandIn.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Repeating the check as an assertion makes a mismatch fail with both texts shown.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** The stored merchant of the list ("mposMerchants" by "id", "bposMerchants" by "customerId"), or null. */
    private JSONObject stored(String list, String key, String id) {
        // Searches the logged-in agent's list and returns the first match; a merchant without the
        // key never matches, because getString gives null and id.equals(null) is false.
        return (JSONObject) server.userData("13800000001", list).stream()
                .filter(m -> id.equals(((JSONObject) m).getString(key))).findFirst().orElse(null);
    }

    @Test
    public void anMposMerchantIsDeletedWithTheCodeSentToTheAgentAndNotWithAWrongOne() {
        ListView list = MerchantDetailTest.mpos(merchants);
        // Row 2 of the MPOS list is MP002 in the order MerchantDetailTest documents.
        CompanyPos1DetailActivity detail = MerchantDetailTest.openMpos(merchants, list, 2);
        StandIn.click(detail, R.id.delete);
        DeletePosCompanyActivity delete = StandIn.next(detail, DeletePosCompanyActivity.class);
        assertEquals("陈家面馆", text(delete, R.id.tvName));
        assertEquals("SN800002", text(delete, R.id.tvSN));
        assertEquals("138****0001", text(delete, R.id.tvVerifyPhone));

        StandIn.click(delete, R.id.getPhoneCodeBtn);
        StandIn.await(() -> server.smsCode("13800000001", "mposDelete") != null);
        // Waiting only for the server to hold a code is not enough; settle lets the screen finish
        // its side of the request before the field is typed.
        StandIn.settle();
        String code = server.smsCode("13800000001", "mposDelete");
        type(delete, R.id.tvVerifyCode, wrong(code));
        StandIn.click(delete, R.id.btSubmit);
        // The MPOS delete needs StandIn.confirm after each submit, while the traditional delete
        // below does not.
        StandIn.confirm();
        awaitToast("验证码错误");
        // A rejected code leaves the screen open and MP002 stored, so the same screen can retry.
        assertFalse(delete.isFinishing());
        assertNotNull(stored("mposMerchants", "id", "MP002"));

        type(delete, R.id.tvVerifyCode, code);
        StandIn.click(delete, R.id.btSubmit);
        StandIn.confirm();
        StandIn.await(delete::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(stored("mposMerchants", "id", "MP002"));

        returnTo(detail, delete);
        assertTrue(detail.isFinishing());
        // After the result the MPOS list reloads and drops from 5 rows to 4.
        StandIn.await(() -> list.getAdapter().getCount() == 4);
        assertEquals(4, list.getAdapter().getCount());
    }

    @Test
    public void anUnboundTraditionalMerchantIsDeletedFromItsDetailWithTheAgentsCode() {
        ListView list = MerchantDetailTest.traditional(merchants);
        // Row 5 of the traditional list is BP003.
        CompanyPos2DetailActivity detail = MerchantDetailTest.openBpos(merchants, list, 5);
        StandIn.click(detail, R.id.delete4);
        DeleteBigPosActivity delete = StandIn.next(detail, DeleteBigPosActivity.class);
        assertEquals("马建国", text(delete, R.id.tvName));
        assertEquals("898440300000103", text(delete, R.id.tvBusinessId));
        assertEquals("138****0001", text(delete, R.id.tvVerifyPhone));

        StandIn.click(delete, R.id.getPhoneCodeBtn);
        StandIn.await(() -> server.smsCode("13800000001", "bPosDelete") != null);
        StandIn.settle();
        type(delete, R.id.tvVerifyCode, server.smsCode("13800000001", "bPosDelete"));
        StandIn.click(delete, R.id.btSubmit);
        StandIn.await(delete::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(stored("bposMerchants", "customerId", "BP003"));

        returnTo(detail, delete);
        assertTrue(detail.isFinishing());
        // The traditional list shrinks from 6 rows to 5.
        StandIn.await(() -> list.getAdapter().getCount() == 5);
        assertEquals(5, list.getAdapter().getCount());
    }

    @Test
    public void anOpenedMerchantIsUnboundWithTheCodeSentToItsPhoneAndNotWithAWrongOne() {
        // Row 4 is BP001; its unbind code goes to the merchant's number, not the agent's.
        CompanyPos2DetailActivity detail = MerchantDetailTest.openBpos(merchants, MerchantDetailTest.traditional(merchants), 4);
        StandIn.click(detail, R.id.tv_unbind);
        MerchantUnBindActivity unbind = StandIn.next(detail, MerchantUnBindActivity.class);
        StandIn.settle();
        assertEquals("林国栋", text(unbind, R.id.tvName));
        assertEquals("898440300000101", text(unbind, R.id.tvMerchantNum));
        assertEquals("50600.00", text(unbind, R.id.tvTotalMoney));
        assertEquals("已达标", text(unbind, R.id.tvYaJinDBStatus));

        StandIn.click(unbind, R.id.getPhoneCodeBtn);
        // Here the confirmation comes after asking for the code, before the server records one.
        StandIn.confirm();
        StandIn.await(() -> server.smsCode("13922220001", "merchantUnbind") != null);
        StandIn.settle();
        String code = server.smsCode("13922220001", "merchantUnbind");
        type(unbind, R.id.tvVerifyCode, wrong(code));
        StandIn.click(unbind, R.id.ab_right);
        awaitToast("验证码错误");
        // The wrong code leaves status "02"; only the right one moves it to "03".
        assertEquals("02", stored("bposMerchants", "customerId", "BP001").getString("status"));

        type(unbind, R.id.tvVerifyCode, code);
        StandIn.click(unbind, R.id.ab_right);
        StandIn.await(unbind::isFinishing);
        assertEquals("03", stored("bposMerchants", "customerId", "BP001").getString("status"));
        returnTo(detail, unbind);
        assertTrue(detail.isFinishing());
    }
}
