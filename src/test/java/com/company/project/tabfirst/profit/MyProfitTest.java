/*
 * Checks the profit page and the screens it opens against the server's data for one logged-in
 * mobile. The page loads income by kind, a monthly chart and a history. The settle screen shows
 * the wallet balance and sends an SMS code; with the agreement ticked, it records a settlement and
 * lowers the balance. The statement lists income and money gone out, with a settlement's detail.
 * The balance helper asks the server directly, so the balance is checked apart from any screen,
 * and taps go through tap so the double-tap guard never swallows one.
 */
package com.company.project.tabfirst.profit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.project.R;
import com.company.project.common.api.RequestClient;
import com.company.project.common.view.MyLineChart;
import com.company.project.testing.StandIn;

import app.core.common.util.helper.ClickGuard;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import stub.server.StandInServer;

/** The profit page, its history, the settling of the balance and the statement. */
@RunWith(RobolectricTestRunner.class)
public class MyProfitTest {

    private static final String MOBILE = "13800000001";

    private StandInServer server;
    private MyProfitActivity profit;

    @Before
    public void setUp() {
        server = StandIn.server();
        StandIn.login();
        // The app's double-tap guard keeps the time of the last tap, and each test's clock starts again.
        ReflectionHelpers.setStaticField(ClickGuard.class, "lastClick", -500L);
        // With lastClick at -500 and the clock at zero, the first tap already falls 500 ms after
        // the last recorded one.
        profit = Robolectric.buildActivity(MyProfitActivity.class).setup().get();
        // The chart data and the cashType field are both filled only after loading, and later
        // assertions and taps rely on both.
        StandIn.await(() -> profit.mLineChart1.getData() != null && ReflectionHelpers.getField(profit, "cashType") != null);
        StandIn.settle();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps a view after the app's half-second guard against double taps has passed. */
    private static void tap(Activity page, int id) {
        // Moving the clock on by one second keeps every tap past the half-second window, whatever
        // happened since the previous tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StandIn.click(page, id);
    }

    /** The settle screen, opened from the profit page's 个人结算 as the app does, with its wallet loaded. */
    private MyProfitDetailActivity openSettle() {
        StandIn.click(profit, R.id.btProfitBill);
        MyProfitDetailActivity settle = StandIn.next(profit, MyProfitDetailActivity.class);
        // The balance starts as the text ¥0.00, and the wait ends once the text is longer, e.g.
        // ¥1171.28 at eight characters. A loaded balance under ¥10.00 has the same five characters
        // and would not end the wait.
        StandIn.await(() -> settle.tvCanEstimateMoney.getText().toString().length() > "¥0.00".length());
        StandIn.settle();
        return settle;
    }

    /** Asks for the settle code and, once the screen has the answer (its button counts down), types the amount and the code sent. */
    private void fill(MyProfitDetailActivity settle, String money) {
        tap(settle, R.id.getPhoneCodeBtn);
        StandIn.await(() -> !settle.getPhoneCodeBtn.isClickable());
        StandIn.settle();
        settle.tvMoney.setText(money);
        // The code is read from the server under the withdraw purpose, only after the request was
        // answered.
        settle.tvVerifyCode.setText(server.smsCode(MOBILE, "withdraw"));
    }

    private static String balance() {
        // Runs the getJsje request itself and reads balanceIndividual of the first item of the
        // first value, so the figure comes from the server rather than from a screen.
        return StandIn.run(RequestClient.getInstance().getJsje()).values().get(0).get(0).balanceIndividual;
    }

    @Test
    public void theOverviewShowsThisMonthsIncomeByKindTheMonthsChartAndTheHistory() {
        // 16.88 and 110.00, the incomes of the first two groups checked below, already add up to
        // this 126.88.
        assertEquals("126.88", profit.tvSumEarn.getText().toString());
        assertEquals(View.VISIBLE, profit.btYzsyjeBill.getVisibility());

        ExpandableListView kinds = profit.expanfListView;
        ExpandableListAdapter groups = kinds.getExpandableListAdapter();
        assertEquals(3, groups.getGroupCount());
        View shares = groups.getGroupView(0, false, null, kinds);
        assertEquals("分润收益", text(shares, R.id.tvName));
        assertEquals("34580.50", text(shares, R.id.tvTotal));
        assertEquals("16.88", text(shares, R.id.tvIncome));
        // Four partners sit under the shares group, and child 1 is the one checked.
        assertEquals(4, groups.getChildrenCount(0));
        View wangWu = groups.getChildView(0, 1, false, null, kinds);
        assertEquals("王五", text(wangWu, R.id.tvName));
        assertEquals("8.72", text(wangWu, R.id.tvIncome));
        assertEquals("110.00", text(groups.getGroupView(1, false, null, kinds), R.id.tvIncome));

        // The chart runs from the oldest month with income (x 0) to this one.
        MyLineChart chart = profit.mLineChart1;
        LineDataSet months = chart.getData().getDataSetByIndex(0);
        // Six months: entry 4 is last month at 1390.40, and entry 5 is this month's 126.88, the
        // same figure as the total above.
        assertEquals(6, months.getEntryCount());
        assertEquals(800f, months.getEntryForIndex(0).getY(), 0.001f);
        assertEquals(1390.40f, months.getEntryForIndex(4).getY(), 0.001f);
        assertEquals(126.88f, months.getEntryForIndex(5).getY(), 0.001f);
        assertEquals("2026-07", chart.getXAxis().getFormattedLabel(0));
        assertEquals("2026-12", chart.getXAxis().getFormattedLabel(5));

        StandIn.click(profit, R.id.ab_right);
        MyHistoryProfitActivity history = StandIn.next(profit, MyHistoryProfitActivity.class);
        // Six history rows, newest first, the reverse of the chart's order.
        RecyclerView list = StandIn.list(history, 6);
        String app = history.getString(R.string.app_name);
        assertEquals(app + "2026年12月收益", text(StandIn.row(list, 0), R.id.tvTitle));
        assertEquals(app + "2026年07月收益", text(StandIn.row(list, 5), R.id.tvTitle));
        StandIn.row(list, 1).performClick();
        // Tapping row 1 expands it, so the list grows to 7 and row 2 becomes its detail, whose
        // 1390.40 matches chart entry 4.
        StandIn.list(history, 7);
        assertEquals("交易额：21200.00", text(StandIn.row(list, 2), R.id.tvTotal));
        assertEquals("收益：1390.40", text(StandIn.row(list, 2), R.id.tvIncome));
    }

    @Test
    public void settlingSignsTheAgreementSendsTheAmountToTheCardAndLowersTheBalance() {
        MyProfitDetailActivity settle = openSettle();
        // The balance before settling. After 100.50 goes out it becomes 1171.28 - 100.50 =
        // 1070.78.
        assertEquals("¥1171.28", settle.tvCanEstimateMoney.getText().toString());
        assertEquals("(尾号1234)", settle.bankCard.getText().toString());
        // The agreement tip shows while nothing is signed; after the first settlement signs the
        // agreement it is gone.
        assertEquals(View.VISIBLE, settle.rlTipsGD.getVisibility());

        fill(settle, "100.50");
        tap(settle, R.id.btnSubmit);
        // Amount and code are refused until the agreement box is ticked.
        assertEquals("请阅读并同意共享经济合作伙伴协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) settle.findViewById(R.id.checkbox_gd)).setChecked(true);
        tap(settle, R.id.btnSubmit);

        MyProfitApplySuccessActivity done = StandIn.next(settle, MyProfitApplySuccessActivity.class);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("¥100.50", done.tvMoney.getText().toString());
        assertEquals("尾号1234", done.tvBankCard.getText().toString());
        // There were four settlements before, and the new one is appended at index 4.
        assertEquals(5, server.userData(MOBILE, "settlements").size());
        assertEquals("100.50", server.userData(MOBILE, "settlements").getJSONObject(4).getString("cash"));
        // Ticking the box and settling stored exactly one signed agreement.
        assertEquals(1, server.userData(MOBILE, "signedAgreements").size());
        assertEquals("1070.78", balance());

        // Back from the success screen closes the form too, and the settle screen then shows the lower balance.
        StandIn.click(done, R.id.btnBack);
        assertTrue(done.isFinishing());
        shadowOf(settle).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), null);
        assertTrue(settle.isFinishing());
        MyProfitDetailActivity again = openSettle();
        assertEquals("¥1070.78", again.tvCanEstimateMoney.getText().toString());
        assertEquals(View.GONE, again.rlTipsGD.getVisibility());
    }

    @Test
    public void aWrongSettleCodeIsRefusedAndTheBalanceStays() {
        MyProfitDetailActivity settle = openSettle();
        ((CheckBox) settle.findViewById(R.id.checkbox_gd)).setChecked(true);
        fill(settle, "100");
        // Chosen to differ from the issued code: 111111 when that is 000000, otherwise 000000.
        String wrong = server.smsCode(MOBILE, "withdraw").equals("000000") ? "111111" : "000000";
        settle.tvVerifyCode.setText(wrong);
        tap(settle, R.id.btnSubmit);
        // The refusal comes back from the server after the tap, so the toast is polled for.
        StandIn.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        StandIn.settle();

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(settle).getNextStartedActivity());
        // Still four settlements and the old balance, so nothing was sent.
        assertEquals(4, server.userData(MOBILE, "settlements").size());
        assertEquals("1171.28", balance());
    }

    @Test
    public void theStatementListsIncomeAndMoneyGoneOutAndShowsASettlementsDetail() {
        MyProfitDetailActivity settle = openSettle();
        tap(settle, R.id.ab_right);
        MyProfitEstimateDetailActivity statement = StandIn.next(settle, MyProfitEstimateDetailActivity.class);
        assertEquals("进账明细", statement.mTabLayout.getTabAt(0).getText().toString());
        assertEquals("结算明细", statement.mTabLayout.getTabAt(1).getText().toString());

        // The incoming tab holds 19 rows, newest first.
        RecyclerView incoming = tab(statement, 0, 19);
        View newest = StandIn.row(incoming, 0);
        assertEquals("交易分润-王五", text(newest, R.id.tvType));
        assertEquals("2026-12-13 02:00:01", text(newest, R.id.tvTime));
        assertEquals("3.60", text(newest, R.id.tvMoney));

        // Money gone out: the four settlements and the three instalments of the repaid advance.
        statement.viewpager.setCurrentItem(1);
        RecyclerView out = tab(statement, 1, 7);
        assertEquals("处理中", text(StandIn.row(out, 0), R.id.tvsource));
        assertEquals("已扣款", text(StandIn.row(out, 2), R.id.tvsource));
        // Row 2 is one instalment of the repaid advance, 507.75, marked as deducted.
        assertEquals("507.75", text(StandIn.row(out, 2), R.id.tvMoney));
        StandIn.row(out, 1).performClick();

        MyProfitEstimateItemDetailActivity item = StandIn.next(statement, MyProfitEstimateItemDetailActivity.class);
        assertEquals("￥1000.00", text(item.getWindow().getDecorView(), R.id.tvWithdrawalMoney));
        // The detail of row 1 shows the 1000.00 settled and a 0.5 service charge, with the card
        // number masked to its last four digits.
        assertEquals("￥0.5", text(item.getWindow().getDecorView(), R.id.tvServiceMoney));
        assertEquals("2026-11-28 15:00:00", text(item.getWindow().getDecorView(), R.id.tvTime));
        assertEquals("****  ****  ****  1234", text(item.getWindow().getDecorView(), R.id.tvBankNo));
        assertEquals("中国工商银行深圳南山支行", text(item.getWindow().getDecorView(), R.id.tvBankName));
        assertEquals("已到账", text(item.getWindow().getDecorView(), R.id.tvStatus));
    }

    /** The list of the statement's tab, once it has the given number of rows. */
    private static RecyclerView tab(MyProfitEstimateDetailActivity statement, int index, int rows) {
        // Running pending main-thread work first lets the pager create the fragment of a
        // just-selected tab before its view is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = statement.getSupportFragmentManager().getFragments().get(index).getView().findViewById(R.id.recyclerView);
        // The rows come from a request, so the count is polled first and then asserted to fail
        // clearly if it never arrives.
        StandIn.await(() -> list.getAdapter().getItemCount() == rows);
        assertEquals(rows, list.getAdapter().getItemCount());
        return list;
    }
}
