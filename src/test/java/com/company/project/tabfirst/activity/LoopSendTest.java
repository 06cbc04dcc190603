/*
 * Follows a loop-send redemption from the campaign picture screen to PosLoopDetailActivity. That
 * screen shows the device counts and the default delivery address, lets the agent switch address
 * through MyAddressActivity, and submits a redemption after a confirm dialog. Each result is
 * checked on screen and in the data the server stores for the agent: its "loopOrders" list and the
 * list in MyOrderActivity. With no address left, a submit is refused. The records screen lists the
 * devices of the type picked from a popup.
 */
package com.company.project.tabfirst.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.company.project.R;
import com.company.project.common.api.RequestClient;
import com.company.project.main.view.CommonViewImageActivity;
import com.company.project.tabfirst.model.PosLoop;
import com.company.project.tabfour.address.MyAddressActivity;
import com.company.project.tabfour.model.body.BodyId;
import com.company.project.tabfour.order.MyOrderActivity;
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
public class LoopSendTest {

    /**
     * Kept from setUp so the tests can read what the server stored for the agent.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandIn.server();
        StandIn.login();
    }

    /** The campaign screen as the app opens it, then its button, which opens the campaign's detail. */
    private static PosLoopDetailActivity openCampaign() {
        // Passing a PosLoop as extraInfo is what makes the picture screen show its button row,
        // with the campaign title as the button text.
        PosLoop campaign = new PosLoop();
        campaign.title = "MPOS返机循环送";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonViewImageActivity.class)
                .putExtra("title", "MPOS循环送").putExtra("picDetail", "").putExtra("extraInfo", campaign);
        CommonViewImageActivity picture = Robolectric.buildActivity(CommonViewImageActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, picture.findViewById(R.id.llView).getVisibility());
        assertEquals("MPOS返机循环送", ((Button) picture.findViewById(R.id.btn)).getText().toString());
        StandIn.click(picture, R.id.btn);
        PosLoopDetailActivity detail = StandIn.next(picture, PosLoopDetailActivity.class);
        TextView counts = detail.findViewById(R.id.tvNumber);
        // The counts fill in after the screen starts, so the helper returns only once tvNumber has
        // text.
        StandIn.await(() -> counts.getText().length() > 0);
        return detail;
    }

    /**
     * Reads a view's text as a String; an id that is not a TextView fails with ClassCastException.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aRedemptionGoesToThePickedAddressAndIsStored() {
        PosLoopDetailActivity detail = openCampaign();
        assertEquals("已兑换2台,已失效1台,还剩余6台", text(detail, R.id.tvNumber));
        // The address fills in separately from the counts, so the test also waits for the
        // recipient's name before reading it.
        StandIn.await(() -> text(detail, R.id.tvPersonName).length() > 0);
        assertEquals("收货地址：广东省 深圳市 南山区 科技园南路88号", text(detail, R.id.tvAddress));

        StandIn.click(detail, R.id.llAddress);
        MyAddressActivity picker = StandIn.next(detail, MyAddressActivity.class);
        android.widget.ListView addresses = picker.findViewById(R.id.listView);
        StandIn.await(() -> addresses.getAdapter().getCount() == 2);
        // Row 1 is the second of the two stored addresses, A2, and the picker returns it with
        // RESULT_OK. The result is then handed to the detail screen by hand.
        addresses.performItemClick(null, 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(detail).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("收货地址：广东省 深圳市 福田区 深南大道1000号", text(detail, R.id.tvAddress));

        // Submitting asks for confirmation first, and the redemption goes ahead only after the
        // positive button.
        StandIn.click(detail, R.id.btnSubmit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A batch of 5 is redeemed. Redeemed goes from 2 to 7 and remaining from 6 to 1, which
        // matches the 5 device numbers in the stored order, while the expired count stays at 1.
        StandIn.await(() -> text(detail, R.id.tvNumber).endsWith("还剩余1台"));
        assertEquals("已兑换7台,已失效1台,还剩余1台", text(detail, R.id.tvNumber));
        JSONArray orders = server.userData("13800000001", "loopOrders");
        assertEquals(1, orders.size());
        assertEquals("A2", orders.getJSONObject(0).getString("addressId"));
        assertEquals(5, orders.getJSONObject(0).getJSONArray("deviceNums").size());

        // The new order heads the agent's order list, titled with the campaign and its 5 devices
        // and marked as waiting to ship.
        android.widget.ListView mine = Robolectric.buildActivity(MyOrderActivity.class).setup().get().findViewById(R.id.listView);
        StandIn.await(() -> mine.getAdapter().getCount() == 5);
        View order = mine.getAdapter().getView(0, null, mine);
        assertEquals("MPOS返机循环送5台 待发货", ((TextView) order.findViewById(R.id.tvName)).getText() + " " + ((TextView) order.findViewById(R.id.tvPayStatus)).getText());
    }

    @Test
    public void withoutAnAddressTheRedemptionIsRefused() {
        // Both of the agent's addresses, A1 and A2, are deleted, so the detail screen has none to
        // send to.
        StandIn.run(RequestClient.getInstance().delAddr(new BodyId("A1"))).assertNoErrors();
        StandIn.run(RequestClient.getInstance().delAddr(new BodyId("A2"))).assertNoErrors();
        PosLoopDetailActivity detail = openCampaign();

        StandIn.click(detail, R.id.btnSubmit);
        assertEquals("请设置收货地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRecordsListEachDeviceTypesDevices() {
        PosLoopDetailActivity detail = openCampaign();
        // The right title-bar button opens the records, nine devices in all.
        StandIn.click(detail, R.id.ab_right);
        PosLoopExchangeActivity records = StandIn.next(detail, PosLoopExchangeActivity.class);
        RecyclerView list = StandIn.list(records, 9);
        View first = StandIn.row(list, 0);
        assertEquals("序列号：SN800001", ((TextView) first.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("未兑换", ((TextView) first.findViewById(R.id.tvStatus)).getText().toString());
        assertEquals("生成日期：2026-11-01", ((TextView) first.findViewById(R.id.tvTime)).getText().toString());

        // The title works as a type switch. The third type in its popup filters the list to 3
        // devices and becomes the new title.
        StandIn.click(records, R.id.ab_title_ex);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.btnPoseType3).performClick();
        StandIn.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("卓越礼包电签版", text(records, R.id.ab_title_ex));
    }
}
