/*
 * Opens the tab behind tab3Layout in a fresh MainActivity for each test, against StandInServer
 * with the seed account logged in. It checks the partner lists: their order and sorting, the call
 * button, the state shown for uncertified partners, and the search screen. partners switches the
 * ViewPager to a page and waits for that page's RecyclerView to reach a row count. name reads a
 * row's TeamMember straight from the adapter, so the tests assert on data as well as on row views.
 * Calls are checked through the intents Robolectric records once CALL_PHONE is granted and the
 * dialog is confirmed.
 */
package com.company.project.tabthree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.company.project.MainActivity;
import com.company.project.R;
import com.company.project.tabsecond.view.PerformanceDetailActivity;
import com.company.project.tabthree.model.TeamMember;
import com.company.project.tabthree.view.SearchAuditTeamActivity;
import com.company.project.testing.StandIn;

import common.list.adapter.base.BaseListAdapter2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TeamTabTest {

    private MainActivity main;

    @Before
    public void setUp() {
        StandIn.server();
        StandIn.login();
        // Built in setUp after the reset and login, so every test starts on the team tab with a
        // new activity.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.click(main, R.id.tab3Layout);
    }

    /** The list of a tab of the team, once it has the given number of partners. */
    private RecyclerView partners(int tab, int count) {
        Fragment team = main.getSupportFragmentManager().findFragmentById(R.id.main_content);
        ((ViewPager) team.getView().findViewById(R.id.viewPager)).setCurrentItem(tab);
        // The pages are child fragments of the fragment in main_content, found by the ViewPager
        // index; this holds only while the child manager lists them in page order.
        RecyclerView list = team.getChildFragmentManager().getFragments().get(tab).getView().findViewById(R.id.recyclerView);
        // The adapter may not be set yet when the page first shows, hence the null check before
        // counting.
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        assertEquals(count, list.getAdapter().getItemCount());
        return list;
    }

    /**
     * A list whose adapter is not a BaseListAdapter2 of TeamMember fails here with
     * ClassCastException.
     */
    private static String name(RecyclerView list, int row) {
        return ((TeamMember) ((BaseListAdapter2<?>) list.getAdapter()).getItem(row)).userName;
    }

    @Test
    public void certifiedPartnersAreSortedCalledAndOpenTheirPerformance() {
        RecyclerView certified = partners(0, 3);
        assertEquals("孙七", name(certified, 0));
        // tvCount must read 3, matching the three rows of the certified page.
        assertEquals("通讯录:3", ((TextView) main.findViewById(R.id.tvCount)).getText().toString());

        // llSort opens a PopupWindow whose list holds the sort choices; picking position 5
        // reorders the rows, which the test awaits through the first row's name.
        main.findViewById(R.id.llSort).performClick();
        View sorts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ListView) sorts.findViewById(R.id.listView)).performItemClick(null, 5, 5);
        StandIn.await(() -> "王五".equals(name(certified, 0)));
        assertEquals("王五", name(certified, 0));
        assertEquals("孙七", name(certified, 2));

        // ACTION_CALL needs CALL_PHONE, so the permission is granted before the call button is
        // tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // row lays the list out first, because RecyclerView creates row views only during layout;
        // after the sort, the third row holds the partner who was first before.
        StandIn.row(certified, 2).findViewById(R.id.lvPhoneCall).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] started = new Intent[1];
        // The intent is kept from inside the lambda because getNextStartedActivity removes what it
        // returns; a second call would give the next intent or null.
        StandIn.await(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        Intent call = started[0];
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000013", call.getDataString());

        // The first row after sorting opens that partner's performance detail, and its intent
        // carries the partner's userId.
        StandIn.row(certified, 0).performClick();
        PerformanceDetailActivity performance = StandIn.next(main, PerformanceDetailActivity.class);
        assertEquals("2001", performance.getIntent().getStringExtra("userId"));
    }

    @Test
    public void uncertifiedPartnersShowTheirState() {
        RecyclerView uncertified = partners(1, 3);
        // On the uncertified page, each row's tvName holds a state text, in the order the server
        // returns them.
        assertEquals("未审核通过", ((TextView) StandIn.row(uncertified, 0).findViewById(R.id.tvName)).getText().toString());
        assertEquals("未实名认证", ((TextView) StandIn.row(uncertified, 1).findViewById(R.id.tvName)).getText().toString());
        assertEquals("实名认证审核中", ((TextView) StandIn.row(uncertified, 2).findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void theSearchFindsAPartnerByNameOrPhone() {
        // Waiting for the certified list first lets the tab finish loading before the search
        // screen is opened.
        partners(0, 3);
        main.findViewById(R.id.ab_right).performClick();
        SearchAuditTeamActivity search = StandIn.next(main, SearchAuditTeamActivity.class);
        EditText query = search.findViewById(R.id.etSearch);

        // A search with no text must only show the prompt toast.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入服务商的姓名或手机号", ShadowToast.getTextOfLatestToast());

        query.setText("赵");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // StandIn.list waits for exactly one row, so a name that matched more partners would fail
        // here.
        assertEquals("赵六", name(StandIn.list(search, 1), 0));
        query.setText("13900000013");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The list already holds one row from the name search, so the phone search is awaited on
        // the row's name instead of on a count.
        StandIn.await(() -> "孙七".equals(name(search.recyclerView, 0)));
        assertEquals("孙七", name(search.recyclerView, 0));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        StandIn.row(search.recyclerView, 0).findViewById(R.id.lvPhoneCall).performClick();
        // confirm presses the positive button, the same step the first test takes by hand.
        StandIn.confirm();
        assertEquals("tel:13900000013", shadowOf(search).getNextStartedActivity().getDataString());
        // The second getNextStartedActivity returning null proves the call started exactly one
        // activity.
        assertNull(shadowOf(search).getNextStartedActivity());
    }
}
