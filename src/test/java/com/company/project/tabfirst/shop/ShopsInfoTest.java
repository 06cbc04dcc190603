/*
 * Opens the shops screen and checks its title, its three tabs, and that each tab's list shows
 * three shops. Its add button opens the fill-in form. The form's own right button opens the common
 * web page activity, passing a title and a link as extras.
 */
package com.company.project.tabfirst.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.company.project.R;
import com.company.project.common.base.MyCommonWebPageActivity;
import com.company.project.tabfirst.shop.view.AddShopInfoActivity;
import com.company.project.tabfirst.shop.view.ShopsInfoActivity;
import com.company.project.testing.StandIn;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The shops (门店信息): its tabs of shops, and adding one (填写资料). */
@RunWith(RobolectricTestRunner.class)
public class ShopsInfoTest {

    @Before
    public void setUp() {
        StandIn.server();
        StandIn.login();
    }

    @Test
    public void eachTabListsTheShopsAndAddOpensTheFormWithItsExplanation() {
        ShopsInfoActivity shops = Robolectric.buildActivity(ShopsInfoActivity.class).setup().get();
        assertEquals("门店信息", ((TextView) shops.findViewById(R.id.ab_title)).getText().toString());
        TabLayout tabs = shops.findViewById(R.id.tabLayout);
        assertEquals("全部 已认证 审核中", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        ViewPager pager = shops.findViewById(R.id.viewPager);
        for (int tab = 0; tab < 3; tab++) {
            // The pager is moved to each tab and the main looper idled, so that tab's fragment has
            // a view before its list is read.
            pager.setCurrentItem(tab);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // The fragment for the index is taken from the pager's adapter and its listView read;
            // each tab here holds three shops.
            ListView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.listView);
            assertEquals(3, list.getAdapter().getCount());
        }

        StandIn.click(shops, R.id.ab_right);
        AddShopInfoActivity add = StandIn.next(shops, AddShopInfoActivity.class);
        assertEquals("填写资料", ((TextView) add.findViewById(R.id.ab_title)).getText().toString());
        TextView explain = add.findViewById(R.id.ab_right);
        assertEquals("分润说明", explain.getText().toString());
        StandIn.click(add, R.id.ab_right);
        // The explanation opens in the common web page activity, and the test reads the intent
        // that was started instead of running that page.
        Intent page = shadowOf(add).getNextStartedActivity();
        assertEquals(MyCommonWebPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("分润说明", page.getStringExtra(MyCommonWebPageActivity.KEY_NAME));
        assertEquals("http://www.baidu.com", page.getStringExtra(MyCommonWebPageActivity.KEY_LINK_URL));
    }
}
