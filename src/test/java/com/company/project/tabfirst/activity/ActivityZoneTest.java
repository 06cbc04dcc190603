/*
 * Checks the activity zone list and its cash-back query against the StandInServer with a logged-in
 * agent. Tapping a campaign row opens CommonViewImageActivity with the campaign's title and large
 * picture. The title bar's right button opens the query, and each of its summary rows opens a
 * detail screen that lists devices.
 */
package com.company.project.tabfirst.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.project.R;
import com.company.project.main.view.CommonViewImageActivity;
import com.company.project.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityZoneTest {

    @Before
    public void setUp() {
        StandIn.server();
        StandIn.login();
    }


    @Test
    public void anActivityOpensItsPictureWithItsTitle() {
        HomeActivityAreaActivity zone = Robolectric.buildActivity(HomeActivityAreaActivity.class).setup().get();
        RecyclerView list = StandIn.list(zone, 3);
        // Each row shows its state text: the first campaign is running and the third has ended.
        assertEquals("活动中", ((TextView) StandIn.row(list, 0).findViewById(R.id.tvStatusText)).getText().toString());
        assertEquals("已结束", ((TextView) StandIn.row(list, 2).findViewById(R.id.tvStatusText)).getText().toString());

        StandIn.row(list, 1).performClick();
        CommonViewImageActivity picture = StandIn.next(zone, CommonViewImageActivity.class);
        assertEquals("MPOS循环送", ((TextView) picture.findViewById(R.id.ab_title)).getText().toString());
        assertTrue(picture.getIntent().getStringExtra("picDetail").endsWith("img/activity2_big.png"));
        // Opened from the zone, the picture screen keeps llView hidden. LoopSendTest passes a
        // PosLoop as extraInfo and sees it shown.
        assertEquals(View.GONE, picture.findViewById(R.id.llView).getVisibility());
    }

    @Test
    public void theCashBackQueryListsSummariesAndTheirDevices() {
        HomeActivityAreaActivity zone = Robolectric.buildActivity(HomeActivityAreaActivity.class).setup().get();
        StandIn.click(zone, R.id.ab_right);
        SearchDaBiaoActivity query = StandIn.next(zone, SearchDaBiaoActivity.class);
        RecyclerView summaries = StandIn.list(query, 3);
        View newest = StandIn.row(summaries, 0);
        // The newest summary counts 2 devices totalling 110.00. Its detail screen then lists those
        // two devices, the second at 60.00.
        assertEquals("2", ((TextView) newest.findViewById(R.id.tvnum)).getText().toString());
        assertEquals("110.00", ((TextView) newest.findViewById(R.id.tvzje)).getText().toString());

        newest.performClick();
        SearchDaBiaoDetailActivity detail = StandIn.next(query, SearchDaBiaoDetailActivity.class);
        RecyclerView devices = StandIn.list(detail, 2);
        assertEquals("SN800004", ((TextView) StandIn.row(devices, 0).findViewById(R.id.tvpkid)).getText().toString());
        assertEquals("60.00", ((TextView) StandIn.row(devices, 1).findViewById(R.id.tvzje)).getText().toString());
    }
}
