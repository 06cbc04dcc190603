/*
 * Tests buying from the mall: a terminal package from the POS tab and a material from the
 * merchandise tab, each through a detail screen, a choice sheet, a confirm screen and the pay
 * screen. setUp logs in and builds MallActivity. tab returns its fragment of a class, already
 * cast, and newestOrder reads the last order the server stored for the user. Both tests end by
 * checking the fields of the order that reached the server as well as the screens.
 */
package com.company.project.tabfirst.mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.company.project.R;
import com.company.project.tabfirst.merchandise.MerchandiseDetailActivity;
import com.company.project.tabfirst.pos.GoodsDetailActivity;
import com.company.project.tabfirst.pos.PosHomeFragment;
import com.company.project.tabfour.address.MyAddressActivity;
import com.company.project.tabfour.address.model.Address;
import com.company.project.tabfour.order.ChoosePayActivity;
import com.company.project.tabfour.order.ConfirmOrderActivity;
import com.company.project.tabfour.order.ConfirmOrderMaterialActivity;
import com.company.project.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.merchandise.fragment.MerchandiseFragment;
import stub.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MallTest {

    private StandInServer server;
    private MallActivity mall;

    @Before
    public void setUp() {
        server = StandIn.server();
        StandIn.login();
        mall = Robolectric.buildActivity(MallActivity.class).setup().get();
    }

    /**
     * Generic so callers get the fragment as its own type; throws an AssertionError naming the
     * class when none is attached.
     */
    private <T extends Fragment> T tab(Class<T> type) {
        for (Fragment fragment : mall.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getName());
    }

    private JSONObject newestOrder() {
        JSONArray orders = server.userData("13800000001", "orders");
        // Takes the last entry as the newest; with no orders the index is -1 and getJSONObject
        // fails.
        return orders.getJSONObject(orders.size() - 1);
    }

    @Test
    public void aTerminalPackageIsOrderedToTheDefaultAddressAtItsPrice() {
        GridView terminals = tab(PosHomeFragment.class).getView().findViewById(R.id.gridview);
        // Waits for both terminals to load before clicking the first.
        StandIn.await(() -> terminals.getAdapter() != null && terminals.getAdapter().getCount() == 2);
        terminals.performItemClick(null, 0, 0);
        GoodsDetailActivity detail = StandIn.next(mall, GoodsDetailActivity.class);
        StandIn.settle();
        StandIn.click(detail, R.id.llBuy);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((GridView) sheet.findViewById(R.id.grid_button_menu)).performItemClick(null, 1, 1);
        assertEquals("¥1399.00", ((TextView) sheet.findViewById(R.id.product_price)).getText().toString());
        sheet.findViewById(R.id.submit).performClick();

        ConfirmOrderActivity confirm = StandIn.next(detail, ConfirmOrderActivity.class);
        // Waits until the default address has filled tvPhone before confirming.
        StandIn.await(() -> ((TextView) confirm.findViewById(R.id.tvPhone)).length() > 0);
        StandIn.click(confirm, R.id.tvConfirmOrder);
        ChoosePayActivity pay = StandIn.next(confirm, ChoosePayActivity.class);
        assertEquals("¥1399.00", ((TextView) pay.findViewById(R.id.tvPrice)).getText().toString());
        // The stored order must carry the chosen product and the same total the pay screen shows.
        JSONObject order = newestOrder();
        assertEquals("智能POS五台装", order.getString("productName"));
        assertEquals("1399.00", order.getString("productTotalMoney"));
        assertEquals("01", order.getString("orderStatus"));
    }

    @Test
    public void aMaterialGoesToTheCartOrIsBoughtAtOnceWithItsPostage() {
        ListView materials = tab(MerchandiseFragment.class).getView().findViewById(R.id.listView);
        StandIn.await(() -> materials.getAdapter() != null && materials.getAdapter().getCount() == 2);
        materials.performItemClick(null, 0, 0);
        MerchandiseDetailActivity detail = StandIn.next(mall, MerchandiseDetailActivity.class);
        StandIn.settle();

        StandIn.click(detail, R.id.add_shopping);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // One tap on add raises the quantity to 2, the value checked on the stored cart line.
        sheet.findViewById(R.id.add).performClick();
        sheet.findViewById(R.id.submit).performClick();
        StandIn.await(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // Index 1, so the line added here comes after one already in the cart.
        JSONObject line = server.userData("13800000001", "cart").getJSONObject(1);
        assertEquals("P11", line.getString("priceId"));
        assertEquals(2, line.getIntValue("quantity"));

        StandIn.click(detail, R.id.ll_send_to);
        // Answers the address picker with the user's second stored address, so the detail screen
        // delivers there instead of to the default.
        StandIn.answer(detail, MyAddressActivity.class, new Intent().putExtra("address", server.userData("13800000001", "addresses").getObject(1, Address.class)));
        // Removes the address picker's start from the queue, so it is not mistaken for a later
        // started screen.
        shadowOf(detail).getNextStartedActivity();
        StandIn.click(detail, R.id.buy);
        sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.num)).setText("3");
        sheet.findViewById(R.id.submit).performClick();
        ConfirmOrderMaterialActivity confirm = StandIn.next(detail, ConfirmOrderMaterialActivity.class);
        // The confirm screen's tvPrice1 reads 23.00 for the 3 pieces with postage, the same total
        // later stored.
        assertEquals("23.00", ((TextView) confirm.findViewById(R.id.tvPrice1)).getText().toString());
        StandIn.settle();
        StandIn.click(confirm, R.id.tvConfirmOrder);
        StandIn.next(confirm, ChoosePayActivity.class);
        JSONObject order = newestOrder();
        assertEquals("03", order.getString("orderType"));
        assertEquals("23.00", order.getString("productTotalMoney"));
        assertEquals(3, order.getIntValue("productNums"));
        // The consignee is the second address chosen above, not the default.
        assertEquals("广东省 深圳市 福田区深南大道1000号", order.getString("consigneeAddress"));
    }
}
