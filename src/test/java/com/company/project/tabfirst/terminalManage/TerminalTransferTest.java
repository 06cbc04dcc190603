/*
 * Drives the terminal-transfer flow under Robolectric. Each page starts its pickers for a result;
 * the test builds each picker from the started intent, acts in it, and hands its result back, so
 * every step keeps the same start, build, return order. Shared helpers read texts, answer pickers
 * directly with prepared intents, and look up the agent's stored devices and transfer batches on
 * the StandInServer taken in setUp. The tests check that a finished transfer reaches the server
 * and the overview counts, that a transfer is refused without terminals, and that the cash-back
 * dialog caps and requires its amounts.
 */
package com.company.project.tabfirst.terminalManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.company.project.R;
import com.company.project.common.view.dialog.SetCashBackDialog;
import com.company.project.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stub.server.StandInServer;

/** Transferring terminals (终端划拨) to a direct partner. */
@RunWith(RobolectricTestRunner.class)
public class TerminalTransferTest {

    /**
     * Set anew in setUp for each test; the assertions about stored batches and device owners read
     * its per-user data.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandIn.server();
        // Every test below starts from a logged-in agent, so login follows the server setup here
        // rather than being done per test.
        StandIn.login();
    }

    private static String text(View view, int id) {
        // The casts make a wrong or missing id fail the test at once: a null view throws
        // NullPointerException and a non-TextView throws ClassCastException.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        // Searching the decor view covers the whole window, so ids in the action bar are found as
        // well as those in the content.
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The screen the page started for a result, checked and built from that start. */
    private static <T extends Activity> T picker(Activity from, Class<T> type) {
        // A one-element array lets the polling lambda keep the intent it found, since a lambda may
        // only capture effectively final locals.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // Plain starts are listed too, with request code -1; they are passed over.
        StandIn.await(() -> (started[0] = shadowOf(from).getNextStartedActivityForResult()) != null && started[0].requestCode != -1);
        // Fails if the page started some other screen for a result than the type expected.
        assertEquals(type.getName(), started[0].intent.getComponent().getClassName());
        // The picker is built from the very intent the page sent, so it sees the page's extras,
        // and back() can later match that intent to recover the request code.
        return Robolectric.buildActivity(type, started[0].intent).setup().get();
    }

    /** Hands what the picker set as its result back to the page that opened it. */
    private static void back(Activity page, Activity picker) {
        // Robolectric matches the picker's starting intent against those the page started for a
        // result to find the request code, so the picker must come from picker(); the result code
        // and data are whatever the picker passed to setResult.
        shadowOf(page).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void choosePartner(TerminalTransferActivity transfer) {
        StandIn.click(transfer, R.id.ll_choose_provider);
        // The partner picker is answered with a prepared partner without building its screen; the
        // id 2001 is what the first test later finds as a batch's receiver.
        StandIn.answer(transfer, ChooseServiceProviderActivity.class, new Intent().putExtra("userId", "2001").putExtra("userName", "王五"));
    }

    /** ChooseTransferRecordActivity's answer for a record whose policy is given as type, name, amount set. */
    private static void chooseRecord(TerminalTransferActivity transfer, String id, String product, String... policy) {
        // The policy values are taken three at a time, so the call with "00", "押金返还", "99", "01",
        // "现金返现", "60" yields two cash-back objects; a length not a multiple of three would index
        // past the end.
        JSONArray cashBacks = new JSONArray();
        for (int i = 0; i < policy.length; i += 3) {
            // The true argument asks fastjson for an ordered map, so listJson keeps the keys in
            // type, name, amount order.
            JSONObject cashBack = new JSONObject(true);
            cashBack.put("cashBackType", policy[i]);
            cashBack.put("cashBackName", policy[i + 1]);
            cashBack.put("userSetAmount", policy[i + 2]);
            cashBacks.add(cashBack);
        }
        StandIn.click(transfer, R.id.ll_choose_transfer_record);
        StandIn.answer(transfer, ChooseTransferRecordActivity.class,
                new Intent().putExtra("recordId", id).putExtra("recordName", product).putExtra("listJson", cashBacks.toJSONString()));
    }

    /** The cash-back dialog of a record of the picker's list. */
    private static SetCashBackDialog policyOf(ChooseTransferRecordActivity records, int row) {
        // The records list must first hold four rows; the dialog is taken as the latest shown, so
        // any dialog opened in between would be returned instead.
        StandIn.row(StandIn.list(records, 4), row).findViewById(R.id.btnChoose).performClick();
        return (SetCashBackDialog) ShadowDialog.getLatestDialog();
    }

    private static EditText amount(SetCashBackDialog policy, int row) {
        // Row 0 is the first cash-back of the record and row 1 the second, as the summary
        // "押金返还99元，现金返现40元" after setting 99 and 40 shows.
        return StandIn.row(policy.findViewById(R.id.recyclerView), row).findViewById(R.id.et_money);
    }

    private static JSONObject device(StandInServer server, String number) {
        // Only the first device with that number is kept; when none matches the test fails with
        // AssertionError.
        return server.userData("13800000001", "posDevices").stream().map(d -> (JSONObject) d)
                .filter(d -> number.equals(d.getString("deviceNum"))).findFirst().orElseThrow(AssertionError::new);
    }

    private static String heldTotal(ListView overview) {
        // The row is built afresh from the adapter with no view to recycle, so it reflects the
        // adapter's current data.
        return text(overview.getAdapter().getView(0, null, overview), R.id.tv_totalNum);
    }

    @Test
    public void terminalsOfARecordAreTransferredToThePartnerWithTheCashBackSet() {
        TerminalManageActivity manage = Robolectric.buildActivity(TerminalManageActivity.class).setup().get();
        ListView overview = manage.findViewById(R.id.listView);
        // The overview must show its three rows before the transfer tile is tapped.
        StandIn.await(() -> overview.getAdapter().getCount() == 3);
        StandIn.click(manage, R.id.ll_terminal_transfer);
        // Started for a result from the manage screen, so finishing it later returns through
        // back() to that screen.
        TerminalTransferActivity transfer = picker(manage, TerminalTransferActivity.class);

        choosePartner(transfer);
        assertEquals("王五", text(transfer, R.id.tv_choose_provider));

        StandIn.click(transfer, R.id.ll_choose_transfer_record);
        ChooseTransferRecordActivity records = picker(transfer, ChooseTransferRecordActivity.class);
        // Row 2 of the four records offers six terminals; its dialog receives 99 and 40 below.
        assertEquals("可划拨终端6台", text(StandIn.row(StandIn.list(records, 4), 2), R.id.tv_num));
        SetCashBackDialog policy = policyOf(records, 2);
        amount(policy, 0).setText("99");
        amount(policy, 1).setText("40");
        policy.findViewById(R.id.tvConfirm).performClick();
        back(transfer, records);
        assertEquals("电签POS", text(transfer, R.id.tv_choose_transfer_record_title));
        assertEquals("押金返还99元，现金返现40元", text(transfer, R.id.tv_choose_transfer_record_content));

        StandIn.click(transfer, R.id.ll_choose_terminal);
        ChooseTerminalActivity terminals = picker(transfer, ChooseTerminalActivity.class);
        // The chosen record lists six terminals before the range narrows them.
        StandIn.list(terminals, 6);
        StandIn.click(terminals, R.id.ll_startDeviceNum);
        StandIn.answer(terminals, ChooseTerminalCodeActivity.class, new Intent().putExtra("deviceCode", "SN800022"));
        StandIn.click(terminals, R.id.ll_endDeviceNum);
        StandIn.answer(terminals, ChooseTerminalCodeActivity.class, new Intent().putExtra("deviceCode", "SN800024"));
        // Confirming the range from SN800022 to SN800024 leaves three terminals, both ends
        // included.
        StandIn.click(terminals, R.id.tvConfirm);
        StandIn.list(terminals, 3);
        StandIn.click(terminals, R.id.tvCheck);
        // After tvCheck the total reads 3, the size of the range.
        assertEquals("3", text(terminals, R.id.total));
        StandIn.click(terminals, R.id.btn_confirm);
        back(transfer, terminals);
        assertEquals("已选3台", text(transfer, R.id.tv_choose_terminal));

        StandIn.click(transfer, R.id.btn_transfer);
        // The page finishes once the transfer is done; the newest batch is the last entry of the
        // stored list.
        StandIn.await(transfer::isFinishing);
        assertEquals("划拨完成，请查看划拨记录", ShadowToast.getTextOfLatestToast());
        JSONArray batches = server.userData("13800000001", "posTransfers");
        JSONObject batch = batches.getJSONObject(batches.size() - 1);
        // Row 2 of the picker stored as record R007; the giver is the logged-in agent 1001 and the
        // receiver the partner chosen above.
        assertEquals("R007 1001→2001 [\"SN800022\",\"SN800023\",\"SN800024\"]",
                batch.getString("id") + " " + batch.getString("giver") + "→" + batch.getString("receiver") + " " + batch.getJSONArray("devices"));
        // Only type and amount are stored per cash-back, the names are dropped, and the order
        // follows the dialog's rows.
        assertEquals("[{\"cashBackType\":\"00\",\"cashBackAmount\":\"99\"},{\"cashBackType\":\"01\",\"cashBackAmount\":\"40\"}]",
                batch.getJSONArray("cashBackList").toJSONString());
        // The middle device of the range changing owner shows the whole range moved, not just its
        // ends.
        assertEquals("2001", device(server, "SN800023").getString("owner"));

        back(manage, transfer);
        // Two seconds of main-looper time let delayed work run before the total is polled; the
        // assertion then repeats the condition so a timeout reports the value seen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        StandIn.await(() -> "终端总数量：13".equals(heldTotal(overview)));
        assertEquals("终端总数量：13", heldTotal(overview));
        // Row 2 of the overview counts the terminals transferred out.
        assertEquals("拨出终端总数量：6", text(overview.getAdapter().getView(2, null, overview), R.id.tv_totalNum));
    }

    @Test
    public void aTransferIsRefusedUntilTerminalsOfTheChosenRecordArePicked() {
        TerminalTransferActivity transfer = Robolectric.buildActivity(TerminalTransferActivity.class).setup().get();
        StandIn.click(transfer, R.id.ll_choose_terminal);
        // With no record chosen, the terminal tile only toasts and starts no screen.
        assertEquals("请选择划拨记录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(transfer).getNextStartedActivityForResult());

        choosePartner(transfer);
        chooseRecord(transfer, "R001", "电签POS", "00", "押金返还", "99", "01", "现金返现", "60");
        StandIn.click(transfer, R.id.ll_choose_terminal);
        StandIn.answer(transfer, ChooseTerminalActivity.class, new Intent().putExtra("terminalList", "[{\"id\":\"D07\",\"deviceNum\":\"SN800021\"}]"));
        assertEquals("已选1台", text(transfer, R.id.tv_choose_terminal));
        // Choosing another record clears the terminal already picked, so its label goes empty.
        chooseRecord(transfer, "R006", "电签POS", "02", "机具返现", "20");
        assertEquals("", text(transfer, R.id.tv_choose_terminal));

        StandIn.click(transfer, R.id.btn_transfer);
        assertEquals("请选择终端", ShadowToast.getTextOfLatestToast());
        // The agent's batch list still holds six entries and SN800021 keeps owner 1001, so the
        // refused transfer stored nothing.
        assertEquals(6, server.userData("13800000001", "posTransfers").size());
        assertEquals("1001", device(server, "SN800021").getString("owner"));
    }

    @Test
    public void aCashBackAboveTheRecordsOwnIsNotTaken() {
        ChooseTransferRecordActivity records = Robolectric.buildActivity(ChooseTransferRecordActivity.class).setup().get();
        SetCashBackDialog policy = policyOf(records, 2);
        // The first cash-back of row 2 allows at most 99.0; entering 120 is cleared and a toast
        // names the limit.
        amount(policy, 0).setText("120");
        assertEquals("", amount(policy, 0).getText().toString());
        assertEquals("最多可设置99.0元", ShadowToast.getTextOfLatestToast());
        amount(policy, 1).setText("60");
        // After 60 the field takes 0, then "." and "5" are appended, ending as 0.5.
        amount(policy, 1).setText("0");
        amount(policy, 1).append(".");
        amount(policy, 1).append("5");
        assertEquals("0.5", amount(policy, 1).getText().toString());

        // Confirming with the first amount empty toasts, leaves the dialog showing and the picker
        // unfinished.
        policy.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请设置押金返还金额", ShadowToast.getTextOfLatestToast());
        assertTrue(policy.isShowing());
        assertFalse(records.isFinishing());
    }

}
