/*
 * Drives the merchant registration screen under Robolectric and checks its two tabs, with a server
 * and a logged-in session set up before each test. tab finds the root view of a tab's fragment by
 * class, and names reads the tvName column of a ListView once its adapter reports an exact row
 * count. filter opens a popup from the traditional-POS tab and taps one of its options. Tests
 * click rb2 before touching the second tab. The search test opens a separate search activity for
 * each tab and types into its etSearch box.
 */
package com.company.project.tabfirst.company;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.company.project.R;
import com.company.project.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.company.fragment.BigPosListFragment;
import app.company.fragment.CompanyPosFragment;

@RunWith(RobolectricTestRunner.class)
public class MerchantListTest {

    /**
     * Built in setUp; every helper reads fragments and views from it, so it must exist before any
     * helper runs.
     */
    private MerchantRegActivity merchants;

    @Before
    public void setUp() {
        // Both run before the activity is built, so whatever the activity loads during setup
        // happens after them.
        StandIn.server();
        StandIn.login();
        merchants = Robolectric.buildActivity(MerchantRegActivity.class).setup().get();
    }

    /**
     * Returns the view of the first attached fragment of the type; when none is attached it throws
     * an AssertionError naming the class, so the test fails here instead of on a null later.
     */
    private View tab(Class<? extends Fragment> type) {
        for (Fragment fragment : merchants.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getName());
    }

    /** The names a ListView shows, once it shows the given number of rows. */
    private static List<String> names(View screen, int rows) {
        ListView list = screen.findViewById(R.id.listView);
        // The count must match exactly, so a list still showing earlier rows keeps the wait going;
        // after the status filter the call waits for 2 rows, not the 6 shown before.
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        List<String> names = new ArrayList<>();
        for (int row = 0; row < list.getAdapter().getCount(); row++) {
            // Each row is built with getView and a null convertView, so the text read does not
            // depend on which rows the ListView has laid out.
            names.add(((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.tvName)).getText().toString());
        }
        return names;
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Opens a filter of the traditional-POS tab and taps one of its options. */
    private void filter(int label, int option) {
        tab(BigPosListFragment.class).findViewById(label).performClick();
        // Takes the most recent PopupWindow the application shadow recorded, so it must be read
        // right after the click that opens the filter.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView options = popup.getContentView().findViewById(R.id.recyclerView);
        // option is a position in the popup's RecyclerView, and the click goes to that row's
        // tvTitle view rather than to the row itself.
        StandIn.row(options, option).findViewById(R.id.tvTitle).performClick();
    }

    private static void search(View screen, String text) {
        EditText box = screen.findViewById(R.id.etSearch);
        box.setText(text);
        // Setting the text alone does not search; the editor's search action starts it.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void bothTabsListTheSeedMerchantsAndTheFiltersNarrowTheTraditionalOnes() {
        View mpos = tab(CompanyPosFragment.class);
        assertEquals(List.of("郑家药店", "吴记水果", "陈家面馆", "刘记烟酒", "周氏五金"), names(mpos, 5));
        assertEquals("5", text(mpos, R.id.tvCount));

        // rb2 switches to the traditional-POS tab, and its fragment is looked up only after this
        // click.
        merchants.findViewById(R.id.rb2).performClick();
        View bpos = tab(BigPosListFragment.class);
        assertEquals(List.of("谢家小卖部", "高敏", "罗志强", "黄丽", "林国栋", "马建国"), names(bpos, 6));

        // The filters stack: status option 3 leaves 2 of the 6 merchants, then way option 1 leaves
        // 1 of those 2, while tvStatus and tvWay show the chosen options and tvCount follows the
        // list.
        filter(R.id.tvStatus, 3);
        assertEquals(List.of("黄丽", "林国栋"), names(bpos, 2));
        assertEquals("已开通", text(bpos, R.id.tvStatus));
        filter(R.id.tvWay, 1);
        assertEquals(List.of("林国栋"), names(bpos, 1));
        assertEquals("普通入网", text(bpos, R.id.tvWay));
        assertEquals("1", text(bpos, R.id.tvCount));
    }

    @Test
    public void eachTabsSearchFindsMerchantsByNameOrNumber() {
        StandIn.click(merchants, R.id.ivSearch);
        SearchCompanyActivity mpos = StandIn.next(merchants, SearchCompanyActivity.class);
        search(mpos.getWindow().getDecorView(), "面馆");
        assertEquals(List.of("陈家面馆"), names(mpos.getWindow().getDecorView(), 1));
        search(mpos.getWindow().getDecorView(), "SN800004");
        // The list already holds one row from the first search, so names(…, 1) alone could pass on
        // the old result; the await repeats until the single row is the expected merchant.
        StandIn.await(() -> names(mpos.getWindow().getDecorView(), 1).equals(List.of("吴记水果")));
        assertEquals(List.of("吴记水果"), names(mpos.getWindow().getDecorView(), 1));

        merchants.findViewById(R.id.rb2).performClick();
        StandIn.click(merchants, R.id.ivSearch);
        SearchPosCompanyActivity bpos = StandIn.next(merchants, SearchPosCompanyActivity.class);
        search(bpos.getWindow().getDecorView(), "黄丽");
        assertEquals(List.of("黄丽"), names(bpos.getWindow().getDecorView(), 1));
        search(bpos.getWindow().getDecorView(), "898440300000103");
        StandIn.await(() -> names(bpos.getWindow().getDecorView(), 1).equals(List.of("马建国")));
        assertEquals(List.of("马建国"), names(bpos.getWindow().getDecorView(), 1));
    }
}
