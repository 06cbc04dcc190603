/*
 * Checks the transfer-record screens. setUp logs in, opens the transfer page and reaches the
 * records screen through its right action-bar button; each test then reads the tabs of
 * transferred-in and transferred-out records, opens a record's detail and, for an outgoing record,
 * gives terminals back. Helpers turn a row into one string so a single assertion covers all its
 * fields, and read the server's stored lists to confirm that a return was saved.
 */
package com.company.project.tabfirst.terminalManage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.company.project.R;
import com.company.project.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stub.server.StandInServer;

/** The transfer records (划拨记录), a record's detail and transferring terminals back (回拨). */
@RunWith(RobolectricTestRunner.class)
public class TransferRecordTest {

    private StandInServer server;
    /**
     * Set in setUp; tab() and open() both work from this screen.
     */
    private TransferRecordActivity records;

    @Before
    public void setUp() {
        server = StandIn.server();
        StandIn.login();
        TerminalTransferActivity transfer = Robolectric.buildActivity(TerminalTransferActivity.class).setup().get();
        StandIn.click(transfer, R.id.ab_right);
        records = StandIn.next(transfer, TransferRecordActivity.class);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The list of a tab (0 transferred in, 1 transferred out), once it has the given number of records. */
    private ListView tab(int position, int count) {
        ViewPager pager = records.findViewById(R.id.viewPager);
        // getView() is null for a fragment never attached, so reading the list through getItem
        // depends on it returning the fragment the pager shows once its page is current.
        pager.setCurrentItem(position);
        ListView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView().findViewById(R.id.listView);
        StandIn.await(() -> list.getAdapter().getCount() == count);
        // Repeats the polled condition so a timeout reports the counts that differed.
        assertEquals(count, list.getAdapter().getCount());
        return list;
    }

    /** A record's row as the user reads it: who, product, count, time. */
    private static String record(ListView list, int row) {
        // With no view to recycle, each call builds a new row from the adapter's current data.
        View v = list.getAdapter().getView(row, null, list);
        return text(v, R.id.tv_name) + " " + text(v, R.id.tv_product_name) + " " + text(v, R.id.tv_num) + " " + text(v, R.id.tv_time);
    }

    /** The server's entry of the agent's list whose key has the value. */
    private JSONObject stored(String list, String key, String value) {
        return server.userData("13800000001", list).stream().map(o -> (JSONObject) o)
                .filter(o -> value.equals(o.getString(key))).findFirst().orElseThrow(AssertionError::new);
    }

    private TransferDetailActivity open(ListView list, int row) {
        // The row's position serves as both position and id, and the detail is taken as the next
        // screen the records screen started.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        return StandIn.next(records, TransferDetailActivity.class);
    }

    /** A terminal's row of a record's detail: its number and states. */
    private static String terminal(RecyclerView list, int row) {
        View v = StandIn.row(list, row);
        return text(v, R.id.tv_name) + " " + text(v, R.id.tv_value);
    }

    @Test
    public void aRecordTransferredOutListsItsTerminalsAndGivesSomeBack() {
        assertEquals("总部 智能POS 1台 2026-12-02 09:00", record(tab(0, 4), 0));
        ListView out = tab(1, 1);
        // The count shows the four terminals with the one already given back in brackets.
        assertEquals("王五 电签POS 4台(回拨1台) 2026-11-20 15:00", record(out, 0));

        TransferDetailActivity detail = open(out, 0);
        RecyclerView terminals = StandIn.list(detail, 4);
        assertEquals("O0901 4 划拨 2026-11-20 15:00 2027-02-28", text(detail, R.id.tv_order_num) + " " + text(detail, R.id.tv_num) + " "
                + text(detail, R.id.tv_transfer_way) + " " + text(detail, R.id.tv_transfer_time) + " " + text(detail, R.id.tv_cash_back_time));
        assertEquals("押金返还99元，现金返现40元", text(detail, R.id.tv_cash_back_content));
        // Row 0 is transferred and paid out; row 3 was already given back and not paid.
        assertEquals("SN800031 已划拨·已返现", terminal(terminals, 0));
        assertEquals("SN800034 已回拨·未返现", terminal(terminals, 3));

        StandIn.click(detail, R.id.ab_right);
        TransferBackActivity back = StandIn.next(detail, TransferBackActivity.class);
        // Two of the four terminals are returnable: SN800031 is already paid and SN800034 already
        // returned, which leaves SN800032 and SN800033.
        RecyclerView returnable = StandIn.list(back, 2);
        assertEquals("可回拨终端2台", text(back, R.id.tv_transfer_back_num));
        assertEquals("SN800032", text(StandIn.row(returnable, 0), R.id.tv_device_num));
        assertEquals("SN800033", text(StandIn.row(returnable, 1), R.id.tv_device_num));
        StandIn.click(back, R.id.btn_confirm);
        // Confirming with nothing selected only toasts.
        assertEquals("请选择终端", ShadowToast.getTextOfLatestToast());
        StandIn.row(returnable, 0).performClick();
        // Tapping row 0 selects SN800032, so the total reads 1.
        assertEquals("1", text(back, R.id.total));
        StandIn.click(back, R.id.btn_confirm);
        StandIn.await(back::isFinishing);
        assertEquals("回拨成功", ShadowToast.getTextOfLatestToast());

        // The new return is appended after the terminal given back earlier.
        assertEquals("[\"SN800034\",\"SN800032\"]", stored("posTransfers", "id", "R003").getJSONArray("backDevices").toJSONString());
        // The returned device goes back to the giving agent 1001.
        assertEquals("1001", stored("posDevices", "deviceNum", "SN800032").getString("owner"));
        // Main-looper time lets the detail refresh before row 1 is polled for its new state, and
        // the assertion repeats the check to report the text on failure.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        StandIn.await(() -> terminal(terminals, 1).equals("SN800032 已回拨·未返现"));
        assertEquals("SN800032 已回拨·未返现", terminal(terminals, 1));
    }

    @Test
    public void aRecordTransferredInCannotBeGivenBack() {
        TransferDetailActivity detail = open(tab(0, 4), 0);
        StandIn.list(detail, 1);
        assertEquals("采购", text(detail, R.id.tv_transfer_way));
        // A record taken in by purchase has its give-back button hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.ab_right).getVisibility());
    }

}
