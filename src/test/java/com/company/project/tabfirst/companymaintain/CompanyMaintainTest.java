/*
 * Tests the merchant-maintenance screen: a to-visit tab and an active tab, each a fragment holding
 * a listView, plus paging and the call button. open builds the activity and is kept out of setUp,
 * so a test can change the server's stored data before the first load, as the paging test does.
 * tab waits for a list to reach an exact row count. cell renders one row to read a TextView, and
 * call taps a row's phone button and confirms. started waits for the next activity the screen
 * starts.
 */
package com.company.project.tabfirst.companymaintain;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.company.project.R;
import com.company.project.testing.StandIn;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stub.server.StandInServer;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class CompanyMaintainTest {

    /**
     * Returned by StandIn.server(); tests read and change per-user stored data through it.
     */
    private StandInServer server;
    private CompanyMaintainActivity maintain;

    @Before
    public void setUp() {
        server = StandIn.server();
        StandIn.login();
    }

    private void open() {
        maintain = Robolectric.buildActivity(CompanyMaintainActivity.class).setup().get();
    }

    private Fragment fragment(Class<? extends Fragment> kind) {
        // get() on the Optional throws NoSuchElementException when no fragment of that kind is
        // attached.
        return maintain.getSupportFragmentManager().getFragments().stream().filter(kind::isInstance).findFirst().get();
    }

    /** The list of a tab (a fragment of the class), once it has the given number of merchants. */
    private ListView tab(Class<? extends Fragment> kind, int rows) {
        ListView list = fragment(kind).getView().findViewById(R.id.listView);
        StandIn.await(() -> list.getAdapter().getCount() == rows);
        // Fails the test with both counts when the wait ends without the list reaching rows.
        assertEquals(rows, list.getAdapter().getCount());
        return list;
    }

    private static String cell(ListView list, int row, int id) {
        // Builds the row with a null convertView and reads the TextView with the given id as a
        // string.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    /** Taps the call button of a merchant's row and confirms the number. */
    private static void call(ListView list, int row) {
        list.getAdapter().getView(row, null, list).findViewById(R.id.lvPhoneCall).performClick();
        StandIn.confirm();
    }

    private Intent started() {
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled, because
        // getNextStartedActivity removes it from Robolectric's queue; polling again would return a
        // later intent or null.
        StandIn.await(() -> (started[0] = shadowOf(maintain).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void theTabsListTheMerchantsToVisitAndTheActiveOnes() {
        open();
        TabLayout tabs = maintain.findViewById(R.id.tabLayout);
        assertEquals("需回访商户", tabs.getTabAt(0).getText().toString());
        assertEquals("活跃商户", tabs.getTabAt(1).getText().toString());

        ListView visit = tab(CompanyMaintain1Fragment.class, 2);
        assertEquals("吴记水果", cell(visit, 0, R.id.tvName));
        assertEquals("周氏五金", cell(visit, 1, R.id.tvName));
        // The time is shown after a label, so the whole label-plus-time text is compared.
        assertEquals("最近刷卡时间：2026-10-08 15:30:00", cell(visit, 1, R.id.tvTime));

        ListView active = tab(CompanyMaintain2Fragment.class, 3);
        assertEquals("郑家药店", cell(active, 0, R.id.tvName));
        assertEquals("交易总额：12600.00", cell(active, 1, R.id.tvAmount));
        assertEquals("陈家面馆", cell(active, 2, R.id.tvName));
    }

    @Test
    public void theActiveTabPagesThroughMoreThanTenMerchants() {
        // The array is changed before open(), so the screen's first load is expected to include
        // the added merchants.
        JSONArray stored = server.userData("13800000001", "mposMerchants");
        for (int i = 10; i < 20; i++) {
            // Ten more merchants on the terminal that traded yesterday, so thirteen are active.
            JSONObject merchant = ((JSONObject) stored.get(4)).clone();
            // Each copy of entry 4 keeps its other fields but gets a new id and name: i from 10 to
            // 19 gives MP010 to MP019 and 商户10 to 商户19, ten extra rows.
            merchant.put("id", "MP0" + i);
            merchant.put("customerName", "商户" + i);
            stored.add(merchant);
        }
        open();
        // The first page shows 10 rows. autoLoadMore asks for the next page, and idleFor runs two
        // seconds of delayed main-looper work, after which the list should hold all 13.
        ListView active = tab(CompanyMaintain2Fragment.class, 10);
        ((RefreshLayout) fragment(CompanyMaintain2Fragment.class).getView().findViewById(R.id.refreshLayout)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tab(CompanyMaintain2Fragment.class, 13);
        Set<String> names = new HashSet<>();
        // Names go into a set, so a page that repeated rows would leave fewer than 13 distinct
        // names.
        for (int row = 0; row < 13; row++) {
            names.add(cell(active, row, R.id.tvName));
        }
        assertEquals(13, names.size());
    }

    @Test
    public void theCallButtonCallsTheMerchantOnceCallsArePermitted() {
        open();
        // Without CALL_PHONE, the tap only records a permission request, and the screen starts the
        // system's permission-request intent instead of a call.
        call(tab(CompanyMaintain1Fragment.class, 2), 1);
        ShadowActivity.PermissionsRequest asked = shadowOf(maintain).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, started().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The grant is set on the shadow first, and then the result callback is invoked directly
        // with PERMISSION_GRANTED, after which the screen places the call.
        maintain.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = started();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13912340003", call.getDataString());

        // With the permission already granted, a call from the active tab goes straight to
        // ACTION_CALL with no new request.
        call(tab(CompanyMaintain2Fragment.class, 3), 0);
        call = started();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13912340005", call.getDataString());
    }
}
