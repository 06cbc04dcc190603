package com.company.project.tabfour.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.company.project.R;
import com.company.project.tabfirst.model.Order;
import com.company.project.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stub.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MyOrderTest {

    private StandInServer server;
    private MyOrderActivity orders;
    private ListView list;

    @Before
    public void setUp() {
        server = StandIn.server();
        StandIn.login();
        orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // The list loads from the server asynchronously, so setup waits until the adapter reports
        // all four orders before any test starts tapping.
        list = rows(4);
    }

    /**
     * Polls until the adapter holds exactly count rows, then asserts it, so a wait that ends
     * without reaching the count still fails the test.
     */
    private ListView rows(int count) {
        ListView rows = orders.findViewById(R.id.listView);
        StandIn.await(() -> rows.getAdapter().getCount() == count);
        assertEquals(count, rows.getAdapter().getCount());
        return rows;
    }

    /** Taps a view of an order's row; taps on a row count only half a second after the last one. */
    private void tap(int row, int view) {
        // One second of simulated main-looper time is well past the half-second window, so
        // back-to-back taps within one test are never dropped as repeats.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A null convert view makes the adapter inflate a fresh row bound to that position's
        // order, and the click goes to the named child view of that row.
        list.getAdapter().getView(row, null, list).findViewById(view).performClick();
        // Runs whatever the click posted, such as starting the next activity or showing a dialog,
        // before the caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(android.app.Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void ordersAreListedNewestFirstAndOpenTheirDetails() {
        assertEquals("O1004", ((Order) list.getAdapter().getItem(0)).id);
        // Row 1 holds order O1001 and opens OrderDetailActivity; row 2, O1002, opens the
        // merchandise detail screen instead.
        tap(1, R.id.ll_item);
        OrderDetailActivity terminal = StandIn.next(orders, OrderDetailActivity.class);
        StandIn.list(terminal, 1);
        assertEquals("订单编号：O1001", text(terminal, R.id.tvOrderNo));

        tap(2, R.id.ll_item);
        OrderDetailMerchdiseActivity material = StandIn.next(orders, OrderDetailMerchdiseActivity.class);
        StandIn.settle();
        assertEquals(1, ((ListView) material.findViewById(R.id.listView)).getAdapter().getCount());
        assertEquals("订单编号：O1002", text(material, R.id.tvOrderNo));
        // The three amounts are joined into one string so a single assertion checks goods total,
        // fee and grand total together: 10.00 plus 8.00 gives 18.00.
        assertEquals("10.00 + 8.00 = 18.00", text(material, R.id.shop_total) + " + " + text(material, R.id.fee) + " = " + text(material, R.id.total));
    }

    @Test
    public void eachOrderStateOffersItsAction() {
        // The same btnPay id starts a different action per row: logistics for row 1, payment for
        // row 0, and for row 3 a confirmation dialog.
        tap(1, R.id.btnPay);
        OrderLogisticsActivity parcel = StandIn.next(orders, OrderLogisticsActivity.class);
        ListView steps = parcel.findViewById(R.id.listView);
        StandIn.await(() -> steps.getAdapter().getCount() == 3);
        assertEquals("SF1000000001", text(parcel, R.id.tvKddh));

        tap(0, R.id.btnPay);
        ChoosePayActivity pay = StandIn.next(orders, ChoosePayActivity.class);
        assertEquals("¥299.00", text(pay, R.id.tvPrice));

        tap(3, R.id.btnPay);
        StandIn.confirm();
        // After the confirmed deletion the list reloads to three rows, and no stored order for the
        // user has id O1003.
        rows(3);
        assertNull(server.userData("13800000001", "orders").stream().filter(o -> "O1003".equals(((com.alibaba.fastjson.JSONObject) o).getString("id"))).findFirst().orElse(null));
    }
}
