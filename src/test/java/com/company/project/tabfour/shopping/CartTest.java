/*
 * Walks the default user's shopping cart through quantity changes, line removal and checkout.
 * Before the screen opens, a second line for price P12 with quantity 2 is added to the stored
 * cart, so the list shows two lines and the test watches the stored JSONArray change as rows are
 * tapped. Only checked lines count toward the total, and checkout passes the checked lines to the
 * order confirmation screen.
 */
package com.company.project.tabfour.shopping;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.company.project.R;
import com.company.project.tabfour.model.ShoppingCard;
import com.company.project.tabfour.order.ConfirmOrderMaterialActivity;
import com.company.project.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CartTest {

    @Test
    public void cartLinesChangeTheirQuantityAreRemovedAndTheChosenOnesAreCheckedOut() {
        StandInServer server = StandIn.server();
        StandIn.login();
        JSONArray stored = server.userData("13800000001", "cart");
        // The added line becomes row 1; row 0 is the line already stored, which later proves to be
        // price P21.
        stored.add(com.alibaba.fastjson.JSON.parseObject("{\"priceId\":\"P12\",\"quantity\":2}"));
        ShoppingCartNewActivity cart = Robolectric.buildActivity(ShoppingCartNewActivity.class).setup().get();
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        StandIn.row(list, 0).findViewById(R.id.add).performClick();
        // Adding to row 0 is written back to the server, taking its stored quantity to 2.
        StandIn.await(() -> stored.getJSONObject(0).getIntValue("quantity") == 2);
        StandIn.row(list, 1).findViewById(R.id.add).performClick();
        // Row 1 cannot grow past its quantity of 2, so the tap only shows the stock toast.
        assertEquals("大于库存数，不能再增加了", ShadowToast.getTextOfLatestToast());
        StandIn.row(list, 1).findViewById(R.id.move).performClick();
        StandIn.await(() -> stored.getJSONObject(1).getIntValue("quantity") == 1);
        // Lets the decrement's request finish before the next tap, which at quantity 1 is refused
        // with a toast.
        StandIn.settle();
        StandIn.row(list, 1).findViewById(R.id.move).performClick();
        assertEquals("该商品不能再减少了", ShadowToast.getTextOfLatestToast());

        // The line is checked before removal, so removing it must also drop it from the total,
        // which ends at 0.
        StandIn.row(list, 1).findViewById(R.id.ivCheck).performClick();
        StandIn.row(list, 1).performLongClick();
        View mask = StandIn.row(list, 1).findViewById(R.id.btn_find_same);
        // A long press reveals the row's overlay, and its btn_find_same button removes the line,
        // leaving only P21 stored.
        mask.performClick();
        StandIn.await(() -> stored.size() == 1);
        StandIn.await(() -> "0".contentEquals(((TextView) cart.findViewById(R.id.total)).getText()));
        assertEquals("0", ((TextView) cart.findViewById(R.id.total)).getText().toString());
        assertEquals("P21", stored.getJSONObject(0).getString("priceId"));

        StandIn.row(list, 0).findViewById(R.id.ivCheck).performClick();
        // Checking the remaining P21 line, now at quantity 2, makes the total 120.00.
        StandIn.await(() -> ((TextView) cart.findViewById(R.id.total)).getText().toString().equals("120.00"));
        assertEquals("120.00", ((TextView) cart.findViewById(R.id.total)).getText().toString());
        StandIn.click(cart, R.id.close_account);
        ConfirmOrderMaterialActivity confirm = StandIn.next(cart, ConfirmOrderMaterialActivity.class);
        // The confirmation screen shows 130.00 against the cart's 120.00, and its detail extra
        // carries the checked line.
        assertEquals("130.00", ((TextView) confirm.findViewById(R.id.tvPrice1)).getText().toString());
        @SuppressWarnings("unchecked")
        List<ShoppingCard> chosen = (List<ShoppingCard>) confirm.getIntent().getSerializableExtra("detail");
        assertEquals("P21", chosen.get(0).priceId);
    }
}
