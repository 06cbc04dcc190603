/*
 * Checks what the merchant detail screens show against the server's data, and supplies the list
 * and detail navigation that MerchantDeleteTest reuses. list finds a tab's fragment by class,
 * waits until its adapter holds exactly the expected number of rows, and returns its ListView.
 * openMpos and openBpos click a row and return the activity that click started. actions reduces
 * the traditional detail's visible buttons to a space-separated string, so one assertion covers
 * which actions a merchant's status allows. The last test changes stored data after the list has
 * loaded, to show that the detail fetches the merchant again.
 */
package com.company.project.tabfirst.company;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.company.project.R;
import com.company.project.common.view.dialog.TransactionMoneyDialog;
import com.company.project.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.company.fragment.BigPosListFragment;
import app.company.fragment.CompanyPosFragment;
import stub.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MerchantDetailTest {

    private StandInServer server;
    private MerchantRegActivity merchants;

    @Before
    public void setUp() {
        server = StandIn.server();
        StandIn.login();
        merchants = Robolectric.buildActivity(MerchantRegActivity.class).setup().get();
    }

    /**
     * The list of a tab of the merchant screen, once it has its merchants: MPOS (CompanyPosFragment):
     * MP005, MP004, MP002, MP001, MP003; traditional POS (BigPosListFragment): BP006, BP004, BP005,
     * BP002, BP001, BP003.
     */
    static ListView list(MerchantRegActivity merchants, Class<? extends Fragment> tab, int rows) {
        // isInstance also matches subclasses and the first match wins; get() throws if no fragment
        // of that class is attached.
        Fragment fragment = merchants.getSupportFragmentManager().getFragments().stream().filter(tab::isInstance).findFirst().get();
        ListView list = fragment.getView().findViewById(R.id.listView);
        StandIn.await(() -> list.getAdapter().getCount() == rows);
        // An exact count is required, so a list that loads more or fewer merchants fails here
        // rather than at a later row index.
        assertEquals(rows, list.getAdapter().getCount());
        return list;
    }

    static ListView mpos(MerchantRegActivity merchants) {
        return list(merchants, CompanyPosFragment.class, 5);
    }

    static ListView traditional(MerchantRegActivity merchants) {
        return list(merchants, BigPosListFragment.class, 6);
    }

    /** Taps a row of the MPOS list and follows it to the detail. */
    static CompanyPos1DetailActivity openMpos(MerchantRegActivity merchants, ListView list, int row) {
        // A null view is accepted by performItemClick; row is passed as both position and id, so
        // listeners reading either get the same value.
        list.performItemClick(null, row, row);
        return StandIn.next(merchants, CompanyPos1DetailActivity.class);
    }

    /** Taps a row of the traditional-POS list and follows it to the detail, once that has loaded. */
    static CompanyPos2DetailActivity openBpos(MerchantRegActivity merchants, ListView list, int row) {
        list.performItemClick(null, row, row);
        CompanyPos2DetailActivity detail = StandIn.next(merchants, CompanyPos2DetailActivity.class);
        // Only the traditional detail needs this settle; openMpos returns the detail at once.
        StandIn.settle();
        return detail;
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The text of a view in a ListView row. */
    private static String cell(ListView list, int row, int id) {
        // A null convertView makes the adapter inflate a fresh row, so rows scrolled off screen
        // can still be read.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    /** The actions the traditional-POS detail has on screen. */
    private static String actions(CompanyPos2DetailActivity detail) {
        // ids and names run in parallel and set the output order; delete4 and delete2 are
        // different views that both read "delete". With tv_unbind and detail1 shown, the result is
        // "unbind trades".
        int[] ids = {R.id.tv_unbind, R.id.delete4, R.id.detail1, R.id.modify2, R.id.delete2, R.id.copy};
        String[] names = {"unbind", "delete", "trades", "modify", "delete", "copy"};
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            // isShown is true only when the view and all its ancestors are visible; every id must
            // exist in the layout or findViewById returns null and this throws.
            if (detail.findViewById(ids[i]).isShown()) {
                // A space goes before every name except the first, so nothing leads or trails.
                shown.append(shown.length() == 0 ? "" : " ").append(names[i]);
            }
        }
        return shown.toString();
    }

    @Test
    public void anMposMerchantShowsItsTargetsTotalsTradesAndATrade() {
        CompanyPos1DetailActivity detail = openMpos(merchants, mpos(merchants), 2);
        assertEquals("陈家面馆", text(detail, R.id.tvName));
        assertEquals("电签POS", text(detail, R.id.tvPosType));
        assertEquals("SN800002", text(detail, R.id.tvDeviceNum));
        ListView targets = detail.findViewById(R.id.listView);
        assertEquals(2, targets.getAdapter().getCount());
        assertEquals("已达标", cell(targets, 0, R.id.tvContent));
        assertEquals("未达标，还差24300.00元", cell(targets, 1, R.id.tvContent));

        StandIn.click(detail, R.id.tv_allTransactionMoney);
        // The totals dialog opens asynchronously, so the test waits for it before reading its
        // rows.
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof TransactionMoneyDialog);
        RecyclerView totals = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        assertEquals(3, totals.getAdapter().getItemCount());
        assertEquals("5700.00", ((TextView) StandIn.row(totals, 0).findViewById(R.id.tvTitleValue)).getText().toString());
        assertEquals("云闪付", ((TextView) StandIn.row(totals, 2).findViewById(R.id.tvTitle)).getText().toString());
        // Closing the dialog first keeps the next click going to the detail.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();

        StandIn.click(detail, R.id.detail);
        CompanyPosTradeActivity trades = StandIn.next(detail, CompanyPosTradeActivity.class);
        ListView rows = trades.findViewById(R.id.listView);
        StandIn.await(() -> rows.getAdapter().getCount() == 2);
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("2026-12-01 20:30:00", cell(rows, 0, R.id.tvTime));

        rows.performItemClick(null, 1, 1);
        CompanyPosTradeDetailActivity trade = StandIn.next(trades, CompanyPosTradeDetailActivity.class);
        ListView fields = trade.findViewById(R.id.listView);
        // Trade fields are read by fixed row position (2, 5 and 6), so reordering the detail's
        // fields changes which values these rows hold.
        assertEquals("2026111510000004", cell(fields, 2, R.id.tvTitleValue));
        assertEquals("4200.00", cell(fields, 5, R.id.tvTitleValue));
        assertEquals("25.20", cell(fields, 6, R.id.tvTitleValue));
    }

    @Test
    public void aTraditionalMerchantShowsItselfAndTheActionsOfItsStatus() {
        ListView list = traditional(merchants);
        CompanyPos2DetailActivity opened = openBpos(merchants, list, 4);
        assertEquals("林国栋", text(opened, R.id.tvName));
        assertEquals("B6200000001", text(opened, R.id.tvDeviceNum));
        assertEquals("开通时间", text(opened, R.id.tvCreateTimeName));
        assertEquals("2026-10-20", text(opened, R.id.tvCreateTime));
        assertEquals("898440300000101", text(opened, R.id.tv_business_id));
        assertEquals("广东省 深圳市 南山区科技园南路8号", text(opened, R.id.tv_address));
        assertEquals("50600.00", cell(opened.findViewById(R.id.listView), 0, R.id.tvContent));
        assertEquals("unbind trades", actions(opened));

        // Rows 5, 0, 1 and 2 are BP003, BP006, BP004 and BP005, each opened as a new detail from
        // the same list.
        assertEquals("delete trades", actions(openBpos(merchants, list, 5)));
        assertEquals("modify delete", actions(openBpos(merchants, list, 0)));
        assertEquals("copy", actions(openBpos(merchants, list, 1)));
        CompanyPos2DetailActivity failed = openBpos(merchants, list, 2);
        assertEquals("modify delete", actions(failed));
        assertEquals("身份证照片模糊，请重新上传", text(failed, R.id.tv_reason));
    }

    @Test
    public void aSelfEnteredMerchantIsModifiedOnTheSelfEntryScreen() {
        CompanyPos2DetailActivity detail = openBpos(merchants, traditional(merchants), 0);
        StandIn.click(detail, R.id.modify2);
        AddBigCompanyBySelfActivity self = StandIn.next(detail, AddBigCompanyBySelfActivity.class);
        assertEquals("谢家小卖部", text(self, R.id.etUserName));
        ((TextView) self.findViewById(R.id.etUserName)).setText("谢家超市");
        StandIn.click(self, R.id.btSubmit);
        StandIn.await(self::isFinishing);
        // Reads stored index 5, not display row 0, so this check depends on the order in which the
        // server stores the list.
        assertEquals("谢家超市", server.userData("13800000001", "bposMerchants").getJSONObject(5).getString("customerName"));
    }

    @Test
    public void theTraditionalDetailShowsTheMerchantAsTheServerNowHasIt() {
        ListView list = traditional(merchants);
        // The review of 高敏 (BP004, "00" in the list) ends while the list is on screen.
        JSONObject reviewed = (JSONObject) server.userData("13800000001", "bposMerchants").stream()
                .filter(m -> "BP004".equals(((JSONObject) m).getString("customerId"))).findFirst().get();
        // Changing the stored object directly leaves the list on screen showing the old status
        // "00".
        reviewed.put("status", "02");
        reviewed.put("businessId", "898440300000104");
        reviewed.put("openDate", "2026-12-14");

        // Row 1 is still BP004; the detail shows the new values because it loads the merchant from
        // the server instead of copying the list row.
        CompanyPos2DetailActivity detail = openBpos(merchants, list, 1);
        assertEquals("高敏", text(detail, R.id.tvName));
        assertEquals("2026-12-14", text(detail, R.id.tvCreateTime));
        assertEquals("898440300000104", text(detail, R.id.tv_business_id));
        // Status "02" now yields the same actions as BP001.
        assertEquals("unbind trades", actions(detail));
    }
}
