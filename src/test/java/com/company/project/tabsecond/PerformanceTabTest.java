/*
 * Drives the tab behind tab2Layout in MainActivity under Robolectric, against StandInServer with
 * the seed account logged in, and checks the figures it shows and the screens it opens. The single
 * test follows one path: it taps the tab and waits for the team amount to fill in, then reads two
 * months' figures. It then opens PerformanceDetailActivity and reads the sections of its day and
 * month pages. Next it picks a member to refilter the day page, and finally opens a day's entry in
 * CommonDetailRecycleViewActivity. sections and figure read the pages' adapters directly, so they
 * hold only while each adapter item is a section's List of PerformanceDetailNew.
 */
package com.company.project.tabsecond;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.company.project.MainActivity;
import com.company.project.R;
import com.company.project.common.model.DataViewItem;
import com.company.project.main.view.CommonDetailRecycleViewActivity;
import com.company.project.tabsecond.model.PerformanceDetailNew;
import com.company.project.tabsecond.view.PerformanceDetailActivity;
import com.company.project.tabsecond.view.PerformanceDetailByDateFragment;
import com.company.project.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PerformanceTabTest {

    @Before
    public void setUp() {
        // server() comes first because it writes the device id that login() sends and calls
        // resetUserData, so each test starts from the server state that call leaves.
        StandIn.server();
        StandIn.login();
    }

    /**
     * A missing id gives a NullPointerException and a view that is not a TextView a
     * ClassCastException, and either one fails the test.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The day or month sections a tab of the detail shows, once it has the given number. */
    private static ListView sections(PerformanceDetailActivity detail, int tab, int count) {
        // Pages are taken by index from the activity's fragment manager, so index 0 is the day
        // page and 1 the month page only while the manager lists them in that order.
        PerformanceDetailByDateFragment page = (PerformanceDetailByDateFragment) detail.getSupportFragmentManager().getFragments().get(tab);
        ListView list = page.getView().findViewById(R.id.listView);
        // await returns quietly when its time runs out, so the assertEquals after it is what turns
        // a count that never arrives into a failure.
        StandIn.await(() -> list.getAdapter().getCount() == count);
        assertEquals(count, list.getAdapter().getCount());
        return list;
    }

    /**
     * getItem returns Object, hence the unchecked cast; the test reads a section's title from row
     * 0 and its amount from row 1.
     */
    @SuppressWarnings("unchecked")
    private static PerformanceDetailNew figure(ListView sections, int section, int row) {
        return ((List<PerformanceDetailNew>) sections.getAdapter().getItem(section)).get(row);
    }

    @Test
    public void theTabSumsTheMonthsAndItsDetailGoesByDayMonthAndMember() {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views can be found and clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.click(main, R.id.tab2Layout);
        // The fields fill in asynchronously, so the test waits until the team amount is non-empty;
        // the null check covers the tab's layout not being attached yet.
        StandIn.await(() -> main.findViewById(R.id.tvteamjye) != null && text(main.getWindow().getDecorView(), R.id.tvteamjye).length() > 0);
        View tab = main.getWindow().getDecorView();
        // tvmonth's group and the tvp-prefixed group show two different months; all the amounts
        // depend on the data StandInServer holds after the reset.
        assertEquals("2026年12月业绩", text(tab, R.id.tvmonth));
        assertEquals("3.46万", text(tab, R.id.tvteamjye));
        assertEquals("6", text(tab, R.id.tvteamnum));
        assertEquals("5080.50", text(tab, R.id.tvjye));
        assertEquals("2", text(tab, R.id.tvPosReg));
        assertEquals("2026年11月业绩", text(tab, R.id.tvpmonth));
        assertEquals("2.12万", text(tab, R.id.tvpteamjye));
        assertEquals("3200.00", text(tab, R.id.tvpjye));

        StandIn.click(main, R.id.tvViewPerformanceDetail);
        // Robolectric records started activities instead of launching them, so next waits for the
        // intent and builds the activity from it.
        PerformanceDetailActivity detail = StandIn.next(main, PerformanceDetailActivity.class);
        // The day page must reach three sections and the month page two before any figure is read.
        ListView days = sections(detail, 0, 3);
        assertEquals("2026-12-12", figure(days, 0, 0).title);
        assertEquals("15200.00", figure(days, 0, 1).value);
        ListView months = sections(detail, 1, 2);
        assertEquals("2026-11", figure(months, 1, 0).title);
        assertEquals("21200.00", figure(months, 1, 1).value);

        // listView1 on the day page is the list the test treats as members; tapping its fourth
        // entry (position 3 of 4) refilters the day sections, and the test waits for the first
        // day's amount to change.
        ListView members = ((PerformanceDetailByDateFragment) detail.getSupportFragmentManager().getFragments().get(0)).getView().findViewById(R.id.listView1);
        StandIn.await(() -> members.getAdapter().getCount() == 4);
        members.performItemClick(null, 3, 3);
        StandIn.await(() -> "9000.00".equals(figure(days, 0, 1).value));
        assertEquals("9000.00", figure(days, 0, 1).value);

        // getView builds the third day section's row off screen; its inner list holds that day's
        // entries, and tapping the second one opens the amounts screen.
        ListView dayRows = days.getAdapter().getView(2, null, days).findViewById(R.id.listView);
        dayRows.performItemClick(null, 1, 1);
        CommonDetailRecycleViewActivity amounts = StandIn.next(detail, CommonDetailRecycleViewActivity.class);
        assertEquals("12800.00", text(amounts.getWindow().getDecorView(), R.id.tvTitleValue));
        // The adapter's first item is a DataViewItem, and its childItem list holds the entries
        // under it.
        DataViewItem wang = (DataViewItem) amounts.adapter.getData().get(0);
        assertEquals("王五", wang.name);
        assertEquals("王氏餐饮", wang.childItem.get(0).name);
    }
}
