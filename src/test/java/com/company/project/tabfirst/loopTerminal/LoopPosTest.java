/*
 * Tests the recycled-terminal screens: the product cards of LoopPosActivity, the detail screen
 * with its convert or exchange action, the exchange confirmation and the records pager. setUp logs
 * in, builds the list and gets its products RecyclerView once it shows three cards. product reads
 * a card as its name plus counts, and open taps a card and returns the detail it started.
 * refreshed lets the list's pull-to-refresh finish after an action. The exchange test also checks
 * the order stored on the server, and the records test walks the three tabs and then switches
 * product from a popup.
 */
package com.company.project.tabfirst.loopTerminal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.company.project.R;
import com.company.project.testing.StandIn;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stub.server.StandInServer;

/** Recycled terminals (循环送): the products, converting and exchanging, and the records. */
@RunWith(RobolectricTestRunner.class)
public class LoopPosTest {

    private StandInServer server;
    private LoopPosActivity loop;
    /**
     * Kept from setUp; product re-reads its rows on every call, so counts after a refresh are
     * current.
     */
    private RecyclerView products;

    @Before
    public void setUp() {
        server = StandIn.server();
        StandIn.login();
        loop = Robolectric.buildActivity(LoopPosActivity.class).setup().get();
        products = StandIn.list(loop, 3);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        // Searches the whole window's decor view, so any view in the activity can be read.
        return text(screen.getWindow().getDecorView(), id);
    }

    /** A product's card: its name and counts. */
    private String product(int row) {
        View card = StandIn.row(products, row);
        // Name and counts joined by a space, e.g. "MPOS返机循环送 已兑换2，已失效1，未兑换6" for card 0.
        return text(card, R.id.tv_name) + " " + text(card, R.id.tv_content);
    }

    private LoopPosDetailActivity open(int row) {
        StandIn.row(products, row).performClick();
        return StandIn.next(loop, LoopPosDetailActivity.class);
    }

    /**
     * Lets the list's pull-to-refresh run after an exchange or a conversion, until the card reads as
     * given and the header has closed: while it is still open, the next event's refresh is dropped.
     * The header closes on the looper's clock, which is let run meanwhile.
     */
    private void refreshed(int row, String card) {
        StandIn.await(() -> {
            // Each poll moves the looper clock forward by 100 ms, so delayed work such as closing
            // the refresh header can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Both checks are needed: the card can already read right while the header is still
            // open, and the next action's refresh would then be dropped.
            return card.equals(product(row)) && loop.mRefreshLayout.getState() == RefreshState.None;
        });
        assertEquals(card, product(row));
    }

    @Test
    public void leftoverTerminalsAreConvertedThenExchangedToTheDefaultAddress() {
        assertEquals("MPOS返机循环送 已兑换2，已失效1，未兑换6", product(0));
        assertEquals("卓越礼包普通版循环送 已兑换0，已失效0，未兑换0", product(1));
        assertEquals("卓越礼包电签版循环送 已兑换0，已失效0，未兑换3", product(2));

        LoopPosDetailActivity mpos = open(0);
        assertEquals("转换", text(mpos, R.id.tv_operate));
        // Converting asks for confirmation; once confirmed, the detail finishes and a toast tells
        // how many terminals moved.
        StandIn.click(mpos, R.id.tv_operate);
        StandIn.confirm();
        StandIn.await(mpos::isFinishing);
        assertEquals("已将6台转换为卓越礼包电签版循环送", ShadowToast.getTextOfLatestToast());
        // The 6 unexchanged MPOS terminals join card 2: 3 + 6 = 9 unexchanged.
        refreshed(2, "卓越礼包电签版循环送 已兑换0，已失效0，未兑换9");

        LoopPosDetailActivity gift = open(2);
        assertEquals("兑换", text(gift, R.id.tv_operate));
        StandIn.click(gift, R.id.tv_operate);
        ExchangeConfirmActivity confirm = StandIn.next(gift, ExchangeConfirmActivity.class);
        // The address arrives after the screen opens, so the test waits for tv_address to have
        // text before reading the counts.
        StandIn.await(() -> ((TextView) confirm.findViewById(R.id.tv_address)).length() > 0);
        // Of the 9 now left, 5 are chosen, the detail screen's default amount.
        assertEquals("可兑换9台 5台", text(confirm, R.id.tv_remain_num) + " " + text(confirm, R.id.tv_exchange_num));
        assertEquals("收货地址：广东省 深圳市 南山区 科技园南路88号", text(confirm, R.id.tv_address));
        StandIn.click(confirm, R.id.btn_confirm);
        StandIn.await(confirm::isFinishing);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());

        JSONArray orders = server.userData("13800000001", "loopOrders");
        assertEquals(1, orders.size());
        JSONObject order = orders.getJSONObject(0);
        // posType, addressId and the number of device numbers are joined into one string, so one
        // assertion checks all three.
        assertEquals("05 A1 5", order.getString("posType") + " " + order.getString("addressId") + " " + order.getJSONArray("deviceNums").size());
        // Exchanging 5 of 9 leaves 5 exchanged and 4 unexchanged.
        refreshed(2, "卓越礼包电签版循环送 已兑换5，已失效0，未兑换4");
    }

    @Test
    public void moreThanAreLeftCannotBeExchanged() {
        LoopPosDetailActivity gift = open(2);
        // The default choice of 5 exceeds the 3 left on card 2, so the click only shows a toast
        // and starts no screen.
        assertEquals("5", text(gift, R.id.tv_choiced_value));
        StandIn.click(gift, R.id.tv_operate);
        assertEquals("您提交的数量超过可兑换数量", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(gift).getNextStartedActivity());
    }

    @Test
    public void theRecordsListAProductsTerminalsByStateAndSwitchProduct() {
        LoopPosDetailActivity mpos = open(0);
        StandIn.click(mpos, R.id.tv_record);
        ExchangeRecordActivity records = StandIn.next(mpos, ExchangeRecordActivity.class);
        assertEquals("MPOS返机循环送", text(records, R.id.ab_right));
        ViewPager pager = records.findViewById(R.id.viewPager);

        // Tab 0 shows 6 to exchange, tab 1 shows 2 exchanged and tab 2 shows 1 expired, matching
        // card 0's counts.
        ListView open = tab(pager, 0, 6);
        View first = open.getAdapter().getView(0, null, open);
        assertEquals("1 SN800001 有效期2026-11-01至2027-01-31", text(first, R.id.tv_number) + " " + text(first, R.id.tv_title) + " " + text(first, R.id.tv_content));
        // The tv_tips hint shows on a row still to exchange and is gone on an exchanged row.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_tips).getVisibility());
        ListView exchanged = tab(pager, 1, 2);
        assertEquals("SN800008", text(exchanged.getAdapter().getView(1, null, exchanged), R.id.tv_title));
        assertEquals(View.GONE, exchanged.getAdapter().getView(1, null, exchanged).findViewById(R.id.tv_tips).getVisibility());
        tab(pager, 2, 1);

        // Returns to tab 0 and lets the pager settle before switching product, so the reload is
        // seen in the open list.
        pager.setCurrentItem(0);
        StandIn.settle();
        StandIn.click(records, R.id.ab_right);
        ListView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
        // Position 2 and id 2 pick the third product in the popup.
        types.performItemClick(null, 2, 2);
        assertEquals("卓越礼包电签版循环送", text(records, R.id.ab_right));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // open is still tab 0's ListView, so after the reload it holds the chosen product's 3
        // unexchanged terminals.
        StandIn.await(() -> open.getAdapter().getCount() == 3);
        assertEquals("SN800010", text(open.getAdapter().getView(0, null, open), R.id.tv_title));
    }

    /** The list of a tab (0 to exchange, 1 exchanged, 2 expired), once it has the given number of terminals. */
    private static ListView tab(ViewPager pager, int position, int count) {
        // Selects the page first so its fragment is the shown one before its list is read.
        pager.setCurrentItem(position);
        ListView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView().findViewById(R.id.listView);
        StandIn.await(() -> list.getAdapter().getCount() == count);
        assertEquals(count, list.getAdapter().getCount());
        return list;
    }
}
