/*
 * Exercises the address list and address form against the in-process StandIn server, checking both
 * what the screens show and the server's stored addresses for the logged-in account. setUp logs in
 * and keeps the server's JSONArray of addresses for account 13800000001. Later assertions read
 * that same array, so they rely on it reflecting changes the screens make through the server. The
 * list helper waits for an exact row count before returning the ListView. submit hands the form's
 * result back to the list by hand, so the list can react to a finished form.
 */
package com.company.project.tabfour.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.company.project.R;
import com.company.project.tabfour.address.model.Address;
import com.company.project.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    private StandInServer server;
    private JSONArray stored;

    @Before
    public void setUp() {
        server = StandIn.server();
        StandIn.login();
        stored = server.userData("13800000001", "addresses");
    }

    /**
     * Polls until the adapter holds exactly rows items; the assertEquals after the wait reports
     * both counts if they still differ.
     */
    private static ListView list(MyAddressActivity screen, int rows) {
        ListView list = screen.findViewById(R.id.listView);
        StandIn.await(() -> list.getAdapter().getCount() == rows);
        assertEquals(rows, list.getAdapter().getCount());
        return list;
    }

    /**
     * Reads the consignee from the adapter's Address model rather than from a row view, so no view
     * has to be built.
     */
    private static String name(ListView list, int row) {
        return ((Address) list.getAdapter().getItem(row)).consignee;
    }

    /** Submits the form, and hands its result back to the list, as the system does. */
    private static void submit(MyAddressActivity addresses, AddAddressActivity form) {
        StandIn.click(form, R.id.btSubmit);
        StandIn.await(form::isFinishing);
        // receiveResult looks for the list's pending start whose intent matches, so the form's own
        // launch intent is passed along with the result code the form set.
        shadowOf(addresses).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), null);
    }

    @Test
    public void anAddressIsAddedWithTheRegionPickerAndKeptByTheServer() {
        MyAddressActivity addresses = Robolectric.buildActivity(MyAddressActivity.class).setup().get();
        // Waits for the two seeded rows first, so the new address becomes the third stored entry.
        list(addresses, 2);
        StandIn.click(addresses, R.id.btnAddNew);
        AddAddressActivity form = StandIn.next(addresses, AddAddressActivity.class);

        ((EditText) form.findViewById(R.id.etConsignee)).setText("李四");
        ((EditText) form.findViewById(R.id.etPhone)).setText("13900000009");
        // Submitting with a name and phone but no region is refused with a toast, before the
        // region picker is used.
        StandIn.click(form, R.id.btSubmit);
        assertEquals("请选择所在区域", ShadowToast.getTextOfLatestToast());

        // The region is only clicked once the form has a non-null provincialAreas.
        StandIn.await(() -> form.provincialAreas != null);
        StandIn.click(form, R.id.llAddressRegion);
        // Three dialogs open in turn, one per level, and picking 0, 0 and then 1 gives the
        // three-part region asserted below.
        StandIn.pick(ShadowDialog.getLatestDialog(), 0);
        StandIn.pick(ShadowDialog.getLatestDialog(), 0);
        StandIn.pick(ShadowDialog.getLatestDialog(), 1);
        assertEquals("广东省 深圳市 福田区", ((TextView) form.findViewById(R.id.etRegion)).getText().toString());
        ((EditText) form.findViewById(R.id.etAddressDetail)).setText("福华路1号");
        submit(addresses, form);

        // The server appends the new address at index 2, but the list shows it at row 1, so list
        // order is not storage order.
        assertEquals(3, stored.size());
        assertEquals("福华路1号", stored.getJSONObject(2).getString("detailedAddress"));
        assertEquals("李四", name(list(addresses, 3), 1));
    }

    @Test
    public void anAddressIsEditedMadeDefaultAndDeleted() {
        MyAddressActivity addresses = Robolectric.buildActivity(MyAddressActivity.class).setup().get();
        ListView list = list(addresses, 2);
        // Keeps the second stored object, which the edit and set-default steps below are expected
        // to change.
        JSONObject second = stored.getJSONObject(1);

        // Builds a fresh row view for position 1 and clicks its edit control, which relies on the
        // adapter attaching the listener in getView.
        list.getAdapter().getView(1, null, list).findViewById(R.id.llSetAddressEdit).performClick();
        AddAddressActivity form = StandIn.next(addresses, AddAddressActivity.class);
        assertEquals("深南大道1000号", ((TextView) form.findViewById(R.id.etAddressDetail)).getText().toString());
        ((EditText) form.findViewById(R.id.etAddressDetail)).setText("深南大道2000号");
        submit(addresses, form);
        // The edit reaches the server asynchronously, so the test waits on the stored object
        // itself.
        StandIn.await(() -> "深南大道2000号".equals(second.getString("detailedAddress")));
        assertEquals("深南大道2000号", second.getString("detailedAddress"));

        list.getAdapter().getView(1, null, list).findViewById(R.id.llSetAddressDefault).performClick();
        // After set-default the reloaded list must put A2 first with flg "01"; the server also
        // moves the old default to "02".
        StandIn.await(() -> "01".equals(((Address) list.getAdapter().getItem(0)).flg) && "A2".equals(((Address) list.getAdapter().getItem(0)).id));
        assertEquals("01", second.getString("flg"));
        assertEquals("02", stored.getJSONObject(0).getString("flg"));

        // Row 0 is now A2, so confirming this delete leaves only A1 on the server.
        list.getAdapter().getView(0, null, list).findViewById(R.id.llSetAddressDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        list(addresses, 1);
        assertEquals(1, stored.size());
        assertEquals("A1", stored.getJSONObject(0).getString("id"));
    }

    @Test
    public void startedToPickAnAddressATappedOneGoesBack() {
        // Started with extra flag 1, the list returns a tapped address instead of opening it.
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), MyAddressActivity.class).putExtra("flag", 1);
        MyAddressActivity addresses = Robolectric.buildActivity(MyAddressActivity.class, pick).setup().get();
        // Position 1 is A2; the screen must set RESULT_OK, put A2 in the "address" extra and
        // finish.
        list(addresses, 2).performItemClick(null, 1, 1);

        assertEquals(Activity.RESULT_OK, shadowOf(addresses).getResultCode());
        assertEquals("A2", ((Address) shadowOf(addresses).getResultIntent().getSerializableExtra("address")).id);
        assertTrue(addresses.isFinishing());
    }
}
