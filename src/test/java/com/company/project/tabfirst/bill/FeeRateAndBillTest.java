/*
 * Checks two list screens for a logged-in agent against the StandInServer: the rate for each way
 * of paying in MyFeeRateActivity, and the collection tab of MyBillActivity. Each row is read by
 * building its view from the list's adapter and joining the texts of chosen TextViews.
 */
package com.company.project.tabfirst.bill;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.company.project.R;
import com.company.project.tabfirst.bill.view.MyBillActivity;
import com.company.project.tabfirst.receipt.MyFeeRateActivity;
import com.company.project.testing.StandIn;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The fee rates of the agent's level (我的费率) and the collection bills (交易明细). */
@RunWith(RobolectricTestRunner.class)
public class FeeRateAndBillTest {

    @Before
    public void setUp() {
        StandIn.server();
        StandIn.login();
    }

    /**
     * Waits for the list to reach the count and then asserts it, so a timeout fails with both
     * counts shown. The same list is returned for chaining.
     */
    private static ListView rows(ListView list, int count) {
        StandIn.await(() -> list.getAdapter().getCount() == count);
        assertEquals(count, list.getAdapter().getCount());
        return list;
    }

    /** A row's texts, space-separated, from the given views. */
    private static String line(ListView list, int row, int... ids) {
        // getView with a null convertView builds a new row view, so a row can be read without the
        // list being laid out.
        View v = list.getAdapter().getView(row, null, list);
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            // A space goes before every text except the first: texts "a", "b" and "c" give "a b
            // c". An id that is not a TextView throws ClassCastException.
            out.append(out.length() == 0 ? "" : " ").append(((TextView) v.findViewById(id)).getText());
        }
        return out.toString();
    }

    @Test
    public void theRatesOfLevelOneShowEachWayToPay() {
        MyFeeRateActivity rates = Robolectric.buildActivity(MyFeeRateActivity.class).setup().get();
        ListView list = rows(rates.findViewById(R.id.listView), 2);
        int[] ids = {R.id.tvPayTypeName, R.id.tvT0Rate, R.id.tvT0PerFee, R.id.tvT0PerLimit};
        // Both ways of paying share the T0 rate and the per-transaction fee, and differ only in
        // the single-transaction limit.
        assertEquals("微信支付 0.60% 2.00/笔 单笔5.0万元", line(list, 0, ids));
        assertEquals("支付宝支付 0.60% 2.00/笔 单笔2.0万元", line(list, 1, ids));
    }

    @Test
    public void theOrderBillsShowWayAmountAndStateNewestFirst() {
        MyBillActivity bills = Robolectric.buildActivity(MyBillActivity.class).setup().get();
        TabLayout tabs = bills.findViewById(R.id.tabLayout);
        assertEquals("收款 分润 提现", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        ViewPager pager = bills.findViewById(R.id.viewPager);
        // The first pager page is the collection tab, and its fragment's list must show four
        // orders.
        ListView orders = rows(((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.listView), 4);
        int[] ids = {R.id.tvPayTypeName, R.id.tvPayAmount, R.id.tvPayStatus, R.id.tvPayTime};
        // Rows run newest first by time, from 2026-12-13 down to 2026-12-01, and the closed order
        // sits among the paid ones in time order.
        assertEquals("支付宝支付 88.00元 已支付 2026-12-13 15:20:00", line(orders, 0, ids));
        assertEquals("微信支付 300.00元 已关闭 2026-12-10 10:00:00", line(orders, 1, ids));
        assertEquals("支付宝支付 56.50元 已支付 2026-12-08 19:05:00", line(orders, 2, ids));
        assertEquals("微信支付 128.00元 已支付 2026-12-01 12:30:00", line(orders, 3, ids));
    }
}
