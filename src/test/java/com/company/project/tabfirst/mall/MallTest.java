/*
 * Robolectric tests that drive the mall screens as a logged-in user and check both what the
 * screens show and what the server records. setUp gets the server, logs in and builds
 * MallActivity, then tab() finds a fragment inside it by type. Each test taps through one path:
 * list, detail, option sheet, confirm screen, pay screen. It then reads the newest order or the
 * cart back from the server's per-user data. Two tests swap the server's seeded materials for
 * their own and put the original array back in a finally block, so the next test reads the
 * original list.
 */
package com.company.project.tabfirst.mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.company.project.R;
import com.company.project.tabfirst.merchandise.MerchandiseActivity;
import com.company.project.tabfirst.merchandise.MerchandiseDetailActivity;
import com.company.project.tabfirst.model.MerchandiseList;
import com.company.project.tabfirst.pos.GoodsDetailActivity;
import com.company.project.tabfirst.pos.PosHomeFragment;
import com.company.project.tabfour.address.MyAddressActivity;
import com.company.project.tabfour.address.model.Address;
import com.company.project.tabfour.order.ChoosePayActivity;
import com.company.project.tabfour.order.ConfirmOrderActivity;
import com.company.project.tabfour.order.ConfirmOrderMaterialActivity;
import com.company.project.testing.StandIn;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.merchandise.fragment.MerchandiseFragment;
import stub.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MallTest {

    /**
     * Server whose seed and per-user data the tests edit and read back.
     */
    private StandInServer server;
    private MallActivity mall;

    @Before
    public void setUp() {
        server = StandIn.server();
        StandIn.login();
        // setup() runs the activity through create, start and resume, so its tab fragments exist
        // before a test looks them up.
        mall = Robolectric.buildActivity(MallActivity.class).setup().get();
    }

    /**
     * Returns the first fragment of the given type held by the activity's fragment manager, or
     * fails the test with the class name if none is attached.
     */
    private <T extends Fragment> T tab(Class<T> type) {
        for (Fragment fragment : mall.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getName());
    }

    /**
     * The orders array is in insertion order, so the last element is the order the test has just
     * placed; an empty array gives index -1 and throws.
     */
    private JSONObject newestOrder() {
        JSONArray orders = server.userData("13800000001", "orders");
        return orders.getJSONObject(orders.size() - 1);
    }

    @Test
    public void aTerminalPackageIsOrderedToTheDefaultAddressAtItsPrice() {
        GridView terminals = tab(PosHomeFragment.class).getView().findViewById(R.id.gridview);
        // The grid gets its adapter only once the terminal list has loaded, so the test waits for
        // both packages before tapping.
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
        // The phone field fills only after the default address loads; confirming earlier would
        // submit an order without a consignee.
        StandIn.await(() -> ((TextView) confirm.findViewById(R.id.tvPhone)).length() > 0);
        StandIn.click(confirm, R.id.tvConfirmOrder);
        ChoosePayActivity pay = StandIn.next(confirm, ChoosePayActivity.class);
        assertEquals("¥1399.00", ((TextView) pay.findViewById(R.id.tvPrice)).getText().toString());
        // The pay screen and the stored order must agree on the same total, 1399.00.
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
        // One tap on add raises the quantity to 2, which the cart line on the server must record.
        sheet.findViewById(R.id.add).performClick();
        sheet.findViewById(R.id.submit).performClick();
        StandIn.await(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // Index 1 is the second cart line; the line this test adds is expected there.
        JSONObject line = server.userData("13800000001", "cart").getJSONObject(1);
        assertEquals("P11", line.getString("priceId"));
        assertEquals(2, line.getIntValue("quantity"));

        StandIn.click(detail, R.id.ll_send_to);
        // Returns the user's second saved address from the address screen; its text is what the
        // order's consigneeAddress must hold.
        StandIn.answer(detail, MyAddressActivity.class, new Intent().putExtra("address", server.userData("13800000001", "addresses").getObject(1, Address.class)));
        // Pops one more started-activity intent off the detail screen's queue, so the next lookup
        // from detail begins after it.
        shadowOf(detail).getNextStartedActivity();
        StandIn.click(detail, R.id.buy);
        sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.num)).setText("3");
        sheet.findViewById(R.id.submit).performClick();
        ConfirmOrderMaterialActivity confirm = StandIn.next(detail, ConfirmOrderMaterialActivity.class);
        // Three items plus postage come to 23.00 on the confirm screen, and the stored order must
        // carry the same total and a count of 3.
        assertEquals("23.00", ((TextView) confirm.findViewById(R.id.tvPrice1)).getText().toString());
        StandIn.settle();
        StandIn.click(confirm, R.id.tvConfirmOrder);
        StandIn.next(confirm, ChoosePayActivity.class);
        JSONObject order = newestOrder();
        assertEquals("03", order.getString("orderType"));
        assertEquals("23.00", order.getString("productTotalMoney"));
        assertEquals(3, order.getIntValue("productNums"));
        assertEquals("广东省 深圳市 福田区深南大道1000号", order.getString("consigneeAddress"));
    }

    @Test
    public void aMaterialsSizeIsPricedByItsWholePropertyId() {
        JSONArray materials = server.seed.getJSONArray("materials");
        // Round-trips through JSON to get a deep copy, so the edits below leave the original seed
        // array untouched for the restore in finally.
        JSONArray changed = JSON.parseArray(materials.toJSONString());
        JSONObject card = changed.getJSONObject(0);
        // Gives the first price and the first size value the same property id "12", so the price
        // has to be matched on that whole id.
        card.getJSONArray("prices").getJSONObject(0).put("propertyIds", "12");
        card.getJSONArray("props").getJSONObject(0).getJSONArray("pValueList").getJSONObject(0).put("propId", "12");
        // The list and detail screens read the edited copy from here on.
        server.seed.put("materials", changed);
        try {
            ListView list = tab(MerchandiseFragment.class).getView().findViewById(R.id.listView);
            StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
            list.performItemClick(null, 0, 0);
            MerchandiseDetailActivity detail = StandIn.next(mall, MerchandiseDetailActivity.class);
            StandIn.settle();
            StandIn.click(detail, R.id.add_shopping);
            Dialog sheet = ShadowDialog.getLatestDialog();
            ListView props = sheet.findViewById(R.id.listView);
            // Inflates the first property row to reach its grid of size buttons; position 1 is the
            // second size, which must price at ¥9.00.
            GridView sizes = props.getAdapter().getView(0, null, props).findViewById(R.id.grid_button_menu);
            sizes.performItemClick(null, 1, 1);
            assertEquals("¥9.00", ((TextView) sheet.findViewById(R.id.product_price)).getText().toString());
        } finally {
            server.seed.put("materials", materials);
        }
    }

    @Test
    public void theMaterialListPagesOnShowsAnEmptyReplyAndStopsOnAFailedOne() {
        JSONArray materials = server.seed.getJSONArray("materials");
        JSONArray more = new JSONArray();
        for (int i = 1; i <= 12; i++) {
            // Each copy is built from the second seeded material, so every field but id and name
            // is the same.
            JSONObject paper = JSON.parseObject(materials.getJSONObject(1).toJSONString());
            // Ids start at M3, giving twelve distinct ids M3 to M14.
            paper.put("id", "M" + (i + 2));
            paper.put("name", "打印纸" + i);
            more.add(paper);
        }
        // The same array object is handed to the seed, so the clear() and add() below change what
        // the server returns on later requests.
        server.seed.put("materials", more);
        try {
            MerchandiseActivity screen = Robolectric.buildActivity(MerchandiseActivity.class).setup().get();
            // A first page of 10 out of 12 shows the list is paged in tens.
            StandIn.await(() -> screen.adapter.getCount() == 10);
            screen.mRefreshLayout.autoLoadMore();
            // Advances the main looper clock so the load-more request and the layout's timed steps
            // can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // The second page adds the remaining 2 items after the first 10, which puts 打印纸12 at
            // index 11.
            StandIn.await(() -> screen.adapter.getCount() == 12);
            assertEquals("打印纸12", ((MerchandiseList) screen.adapter.getItem(11)).name);

            more.clear();
            // With the array now empty, a refresh must show the empty view rather than keep the
            // old rows.
            screen.mRefreshLayout.autoRefresh();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            StandIn.await(() -> screen.emptyDataView.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, screen.emptyDataView.getVisibility());

            // A material without an id fails the request.
            more.add(new JSONObject());
            screen.mRefreshLayout.autoRefresh();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            StandIn.await(() -> {
                // Each check also moves the looper on 100 ms, so the layout can finish and return
                // to its idle state.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return screen.mRefreshLayout.getState() == RefreshState.None;
            });
            assertEquals(RefreshState.None, screen.mRefreshLayout.getState());
        } finally {
            server.seed.put("materials", materials);
        }
    }
}
