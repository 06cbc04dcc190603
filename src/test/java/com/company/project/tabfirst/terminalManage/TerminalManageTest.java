/*
 * Checks the terminal overview and the terminal query. The overview lists three rows of counts.
 * The query form sets bind and cash-back states, dates, a device number, lower terminals or a
 * partner, and its query opens a results list. Each result row opens a terminal's detail with its
 * batch, transferor and cash-back, plus a dialog of trade totals. The helpers wait on lists and
 * read rows through their adapters, so each check sees what the screen would show.
 */
package com.company.project.tabfirst.terminalManage;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.project.R;
import com.company.project.common.view.dialog.TransactionMoneyDialog;
import com.company.project.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The terminal overview (终端管理) and the terminal query (终端查询) with a terminal's detail. */
@RunWith(RobolectricTestRunner.class)
public class TerminalManageTest {

    private TerminalManageActivity manage;

    @Before
    public void setUp() {
        StandIn.server();
        StandIn.login();
        manage = Robolectric.buildActivity(TerminalManageActivity.class).setup().get();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Searches the whole window, so title bar views are found along with the content.
     */
    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** A ListView's rows once it has the given number of them. */
    private static ListView rows(Activity screen, int count) {
        ListView list = screen.findViewById(R.id.listView);
        // The adapter may be set only after loading, so the wait checks both that it exists and
        // its count.
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        assertEquals(count, list.getAdapter().getCount());
        return list;
    }

    private static View line(ListView list, int row) {
        // Builds a fresh row view from the adapter, so rows that are not on screen can be read
        // too.
        return list.getAdapter().getView(row, null, list);
    }

    /** An overview row as "total | unbound bound unbound-again | cash-back to come, paid, over". */
    private static String counts(ListView list, int row) {
        View v = line(list, row);
        // Seven fields joined with spaces and bars, so a whole row is compared in one assertion.
        return text(v, R.id.tv_totalNum) + " | " + text(v, R.id.tv_unbind) + " " + text(v, R.id.tv_bind) + " " + text(v, R.id.tv_untying)
                + " | " + text(v, R.id.tv_unCashBack) + " " + text(v, R.id.tv_cashBacked) + " " + text(v, R.id.tv_cashBackOver);
    }

    /** The device numbers of the query's results. */
    private static List<String> devices(ListView results) {
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < results.getAdapter().getCount(); i++) {
            numbers.add(text(line(results, i), R.id.tv_device_num));
        }
        return numbers;
    }

    /** The query form, opened from the overview, with its choices loaded. */
    private TerminalSearchActivity openQuery() {
        StandIn.click(manage, R.id.ll_terminal_query);
        TerminalSearchActivity search = StandIn.next(manage, TerminalSearchActivity.class);
        StandIn.settle();
        // The form opens with its search type on my terminals.
        assertEquals("我的终端", text(search, R.id.tv_searchType));
        return search;
    }

    /** Taps a row of the form and picks an item of the list it shows. */
    private static void choose(TerminalSearchActivity search, int row, int item) {
        StandIn.click(search, row);
        // The item is picked in the latest dialog, the one the row tap just opened.
        StandIn.pick(ShadowDialog.getLatestDialog(), item);
    }

    /** Taps a date row and sets the date in the picker it shows (month 1 to 12). */
    private static void date(TerminalSearchActivity search, int row, int year, int month, int day) {
        StandIn.click(search, row);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker counts months from 0, so month 11 becomes 10.
        picker.updateDate(year, month - 1, day);
        // Confirming with the positive button writes the date into the row's text.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static TerminalDetailActivity detail(TerminalSearchResultActivity result, ListView rows, int row) {
        // The row's position doubles as its id, and the click goes through the list's item
        // listener as a tap would.
        rows.performItemClick(line(rows, row), row, row);
        TerminalDetailActivity detail = StandIn.next(result, TerminalDetailActivity.class);
        // The detail loads after it starts, so the device number is waited for before any field is
        // read.
        StandIn.await(() -> ((TextView) detail.findViewById(R.id.tv_device_num)).length() > 0);
        return detail;
    }

    @Test
    public void theOverviewCountsHeldBoughtAndTransferredOutTerminals() {
        ListView overview = rows(manage, 3);
        // In each row both groups add up to the total: 10 + 5 + 1 and 10 + 4 + 2 make 16, 10 + 6 +
        // 1 and 10 + 5 + 2 make 17, and 2 + 1 + 0 twice makes 3.
        assertEquals("终端总数量：16 | 10 5 1 | 10 4 2", counts(overview, 0));
        assertEquals("采购终端总数量：17 | 10 6 1 | 10 5 2", counts(overview, 1));
        assertEquals("拨出终端总数量：3 | 2 1 0 | 2 1 0", counts(overview, 2));
    }

    @Test
    public void aQueriedTerminalShowsItsBatchAndItsTradeTotals() {
        TerminalSearchActivity search = openQuery();
        choose(search, R.id.ll_bindType, 2);
        choose(search, R.id.ll_cashBackType, 2);
        // 已返现 then asks for the kind of cash-back paid.
        StandIn.pick(ShadowDialog.getLatestDialog(), 1);
        assertEquals("已绑定", text(search, R.id.tv_bindType));
        assertEquals("已返现-现金返现", text(search, R.id.tv_cashBackType));
        StandIn.click(search, R.id.btn_query);

        TerminalSearchResultActivity result = StandIn.next(search, TerminalSearchResultActivity.class);
        ListView found = rows(result, 3);
        // Only bound terminals with cash-back paid: three of them, in this order.
        assertEquals(List.of("SN800001", "SN800002", "SN800003"), devices(found));
        assertEquals("已绑定·已返现", text(line(found, 0), R.id.tv_status));
        // The owner line stays hidden for the user's own terminals and appears for a partner's.
        assertEquals(View.GONE, line(found, 0).findViewById(R.id.tv_owner).getVisibility());

        TerminalDetailActivity detail = detail(result, found, 0);
        assertEquals("O0620", text(detail, R.id.tv_order_num));
        assertEquals("2026-11-30", text(detail, R.id.tv_cashBackTime));
        assertEquals("划拨人 总部", text(detail, R.id.tv_userType) + " " + text(detail, R.id.tv_userName));
        assertEquals("已绑定", text(detail, R.id.tv_bindStatus));
        View cashBack = StandIn.row(detail.findViewById(R.id.recyclerView), 0);
        // The first row of the cash-back list is the cash kind, worth 50.
        assertEquals("现金返现 50", text(cashBack, R.id.tv_name) + " " + text(cashBack, R.id.tv_value));

        StandIn.click(detail, R.id.tv_allTransactionMoney);
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof TransactionMoneyDialog);
        RecyclerView totals = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < totals.getAdapter().getItemCount(); i++) {
            View v = StandIn.row(totals, i);
            lines.add(text(v, R.id.tvTitle) + " " + text(v, R.id.tvTitleValue));
        }
        // The total is the sum of the two kinds: 10300.00 + 2300.00 = 12600.00.
        assertEquals(List.of("累计交易金额 12600.00", "贷记卡消费 10300.00", "借记卡消费 2300.00"), lines);
    }

    @Test
    public void theDatesPickedBoundTheBatchesTheTerminalsCameIn() {
        TerminalSearchActivity search = openQuery();
        // Months are given from 1 here; date turns them into the picker's 0-based ones.
        date(search, R.id.ll_startTime, 2026, 11, 1);
        date(search, R.id.ll_endTime, 2026, 12, 31);
        assertEquals("2026-11-01", text(search, R.id.tv_startTime));
        StandIn.click(search, R.id.btn_query);

        TerminalSearchResultActivity result = StandIn.next(search, TerminalSearchResultActivity.class);
        // Only terminals whose batch came in between the two dates.
        assertEquals(List.of("SN800041", "SN800042", "M7000000001"), devices(rows(result, 3)));
    }

    @Test
    public void theLowerTerminalsBoxAddsThoseThePartnersBelowHold() {
        TerminalSearchActivity search = openQuery();
        ((TextView) search.findViewById(R.id.et_deviceNum)).setText("5");
        // Ticking the box adds terminals held by partners below, so the third result shows an
        // owner.
        search.findViewById(R.id.cb_terminal).performClick();
        StandIn.click(search, R.id.btn_query);

        TerminalSearchResultActivity result = StandIn.next(search, TerminalSearchResultActivity.class);
        ListView found = rows(result, 3);
        assertEquals(List.of("SN800005", "SN800025", "SN800051"), devices(found));
        assertEquals("王五", text(line(found, 2), R.id.tv_owner));
        TerminalDetailActivity detail = detail(result, found, 2);
        assertEquals("O1105 划拨人 总部", text(detail, R.id.tv_order_num) + " " + text(detail, R.id.tv_userType) + " " + text(detail, R.id.tv_userName));
    }

    @Test
    public void terminalsQueriedByPartnerNameThePartnerAsTheirOwner() {
        TerminalSearchActivity search = openQuery();
        // Item 2 of the search type switches to a partner's terminals and shows the provider row.
        choose(search, R.id.ll_searchType, 2);
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_choose_provider).getVisibility());
        StandIn.click(search, R.id.tv_choose_provider);
        // The chooser's result is handed back with a userId and a userName, as if a partner had
        // been picked there.
        StandIn.answer(search, ChooseServiceProviderActivity.class, new Intent().putExtra("userId", "2001").putExtra("userName", "王五"));
        // Item 1 of the bind list, the unbound state, as the detail below confirms.
        choose(search, R.id.ll_bindType, 1);
        StandIn.click(search, R.id.btn_query);

        TerminalSearchResultActivity result = StandIn.next(search, TerminalSearchResultActivity.class);
        ListView found = rows(result, 2);
        assertEquals(List.of("SN800032", "SN800033"), devices(found));
        assertEquals("王五", text(line(found, 0), R.id.tv_owner));

        TerminalDetailActivity detail = detail(result, found, 0);
        // For a partner's terminal, the detail names the partner as the owning provider instead of
        // a transferor.
        assertEquals("所属服务商 王五", text(detail, R.id.tv_userType) + " " + text(detail, R.id.tv_userName));
        assertEquals("未绑定", text(detail, R.id.tv_bindStatus));
    }
}
