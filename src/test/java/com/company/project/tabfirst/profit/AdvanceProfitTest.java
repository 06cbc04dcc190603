/*
 * Walks the advance on profit through the app's screens. The profit page opens the advance screen,
 * which offers terms with their limits and shows an instalment plan. It then hands the amount and
 * term to the verify screen, which needs an SMS code and the ticked agreement before it applies.
 * The server's per-user advances array, taken in setUp, is checked after each flow to see whether
 * an application was stored. The records screen and a repaid loan's deductions are checked as
 * well.
 */
package com.company.project.tabfirst.profit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.company.project.R;
import com.company.project.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StandInServer;

/** The advance on profit (预支收益): its plan, the verified application and the records. */
@RunWith(RobolectricTestRunner.class)
public class AdvanceProfitTest {

    private static final String MOBILE = "13800000001";

    private StandInServer server;
    private JSONArray advances;

    @Before
    public void setUp() {
        server = StandIn.server();
        StandIn.login();
        // Starts with 2 records. A stored application makes it 3, while a refused or unsubmitted
        // one leaves it at 2.
        advances = server.userData(MOBILE, "advances");
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The advance screen, opened from the profit page's 预支收益 as the app does, with its limits loaded. */
    private static MyYZProfitActivity openAdvance() {
        MyProfitActivity profit = Robolectric.buildActivity(MyProfitActivity.class).setup().get();
        // The advance button becomes visible only after the profit page has loaded, so the test
        // waits for it before tapping.
        StandIn.await(() -> profit.btYzsyjeBill.getVisibility() == View.VISIBLE);
        StandIn.settle();
        StandIn.click(profit, R.id.btYzsyjeBill);
        MyYZProfitActivity advance = StandIn.next(profit, MyYZProfitActivity.class);
        // The advance screen lists three terms, and the limit hint read afterwards depends on them
        // being loaded.
        StandIn.list(advance, 3);
        StandIn.settle();
        return advance;
    }

    /** Asks for the code and waits until the screen has the server's answer (its button counts down). */
    private static void sendCode(MyYZProfitVerifyInfoActivity verify) {
        StandIn.click(verify, R.id.getPhoneCodeBtn);
        StandIn.await(() -> !verify.getPhoneCodeBtn.isClickable());
        StandIn.settle();
    }

    @Test
    public void anAdvanceIsPlannedThenAppliedForWithItsCodeAndWaitsForReview() {
        MyYZProfitActivity advance = openAdvance();
        assertEquals("尾号1234", advance.tvBankCard.getText().toString());
        assertEquals("3个月", text(StandIn.row(advance.recyclerView, 0), R.id.tvValue));
        // Row 0 is the 3-month term, and the hint shows its limit of 1800.00 without any row being
        // tapped.
        assertEquals("最多可预支1800.00", advance.tvMoney.getHint().toString());

        // 1500 is under the 1800.00 limit, so the plan can be shown and submit stays usable.
        advance.tvMoney.setText("1500");
        StandIn.click(advance, R.id.rr_plan);
        StandIn.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.grid_button_menu) != null);
        Dialog plan = ShadowDialog.getLatestDialog();
        GridView instalments = plan.findViewById(R.id.grid_button_menu);
        // Three instalments for the 3-month term.
        assertEquals(3, instalments.getAdapter().getCount());
        View first = instalments.getAdapter().getView(0, null, instalments);
        assertEquals("1期", text(first, R.id.count));
        assertEquals("2027-01-14", text(first, R.id.curmonth));
        // 1500 over 3 instalments is 500.00 of principal each. The first pays 500.00 plus a 23.25
        // fee, 523.25, and the third pays 507.00, so its fee is 7.00.
        assertEquals("523.25", text(first, R.id.paymoney));
        assertEquals("本金500.00, 服务费23.25", text(first, R.id.info));
        assertEquals("507.00", text(instalments.getAdapter().getView(2, null, instalments), R.id.paymoney));
        // The dialog's right title button dismisses the plan and leaves the advance screen open.
        plan.findViewById(R.id.ab_right).performClick();
        assertFalse(plan.isShowing());

        StandIn.click(advance, R.id.btnSubmit);
        MyYZProfitVerifyInfoActivity verify = StandIn.next(advance, MyYZProfitVerifyInfoActivity.class);
        assertEquals("￥1500", verify.tvMoney.getText().toString());
        assertEquals("3期", verify.tvcnt.getText().toString());
        assertEquals("*三", verify.tvName.getText().toString());
        assertEquals("尾号1234", verify.tvBankCard.getText().toString());
        sendCode(verify);
        // Uses the code the server issued for this mobile under the repay purpose, so the test
        // never needs to know its value.
        verify.tvVerifyCode.setText(server.smsCode(MOBILE, "repay"));
        StandIn.click(verify, R.id.btnSubmit);
        // A correct code alone is not enough: submitting before ticking the agreement only shows
        // this toast.
        assertEquals("请先勾选同意条款", ShadowToast.getTextOfLatestToast());
        StandIn.click(verify, R.id.ivCheck);
        StandIn.click(verify, R.id.btnSubmit);
        // The verify screen finishing is the sign of success that the wait watches for.
        StandIn.await(verify::isFinishing);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, advances.size());
        JSONObject applied = advances.getJSONObject(2);
        assertEquals("1500.00", applied.getString("extensionMoney"));
        assertEquals("3", applied.getString("cnt"));
        // The stored record keeps the amount to two decimals, the term as its count, and status 01
        // while it waits for review.
        assertEquals("01", applied.getString("status"));
        // The verified application closes the advance screen too.
        shadowOf(advance).receiveResult(verify.getIntent(), shadowOf(verify).getResultCode(), null);
        assertTrue(advance.isFinishing());
    }

    @Test
    public void theRecordsShowARefusalsReasonAndARepaidLoansDeductions() {
        MyYZProfitActivity advance = openAdvance();
        StandIn.click(advance, R.id.ab_right);
        MyYZProfitListActivity records = StandIn.next(advance, MyYZProfitListActivity.class);
        // Two records: a refused application first, then a repaid loan.
        RecyclerView list = StandIn.list(records, 2);
        View refused = StandIn.row(list, 0);
        assertEquals("审核失败", text(refused, R.id.tvState));
        assertEquals("3000.00元", text(refused, R.id.tvPayMoney));
        // The arrow of a refused row opens a dialog whose message is the refusal reason.
        refused.findViewById(R.id.llArrow).performClick();
        assertEquals("近三个月无交易分润，暂不符合预支条件",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        // The dialog is closed before the next row is used.
        StandIn.confirm();

        View repaid = StandIn.row(list, 1);
        assertEquals("已还清", text(repaid, R.id.tvState));
        assertEquals("共3期", text(repaid, R.id.tvcnt));
        repaid.performClick();
        MyYZProfitDetailActivity deductions = StandIn.next(records, MyYZProfitDetailActivity.class);
        // Three deduction rows, one per instalment of the three-month loan.
        RecyclerView rows = StandIn.list(deductions, 3);
        View third = StandIn.row(rows, 2);
        assertEquals("第3期", text(third, R.id.tvcount));
        assertEquals("扣款日：2026-11-06", text(third, R.id.tvCurMonth));
        assertEquals("¥507.75", text(third, R.id.tvPayMoney));
        assertEquals("已扣除", text(third, R.id.tvState));
    }

    @Test
    public void anAmountOverTheChosenTermsLimitGoesNoFurther() {
        MyYZProfitActivity advance = openAdvance();
        // 2000 is over the 1800.00 limit of the default term, so a toast repeats the limit and
        // submit is disabled.
        advance.tvMoney.setText("2000");
        assertEquals("最多可预支1800.00", ShadowToast.getTextOfLatestToast());
        assertFalse(advance.btnSubmit.isEnabled());
        StandIn.click(advance, R.id.btnSubmit);
        // Tapping the disabled submit starts nothing.
        assertEquals(null, shadowOf(advance).getNextStartedActivity());

        // Row 1 is the six-month term, and choosing it raises the limit to 3700.00. The same 2000
        // is then accepted, and the term reaches the verify screen as 6.
        StandIn.row(advance.recyclerView, 1).performClick();
        assertEquals("最多可预支3700.00", advance.tvMoney.getHint().toString());
        advance.tvMoney.setText("2000");
        assertTrue(advance.btnSubmit.isEnabled());
        StandIn.click(advance, R.id.btnSubmit);
        MyYZProfitVerifyInfoActivity verify = StandIn.next(advance, MyYZProfitVerifyInfoActivity.class);
        assertEquals("6期", verify.tvcnt.getText().toString());
    }

    @Test
    public void aWrongAdvanceCodeIsRefusedAndNothingIsApplied() {
        // Starts the verify screen directly with the extras the advance screen passes, money and
        // cnt, skipping the plan.
        Intent start = new Intent().putExtra("money", "1500").putExtra("cnt", "3");
        MyYZProfitVerifyInfoActivity verify = Robolectric.buildActivity(MyYZProfitVerifyInfoActivity.class, start).setup().get();
        StandIn.settle();
        sendCode(verify);
        // The wrong code is built to differ from the issued one: 111111 if the real code is
        // 000000, otherwise 000000.
        verify.tvVerifyCode.setText(server.smsCode(MOBILE, "repay").equals("000000") ? "111111" : "000000");
        StandIn.click(verify, R.id.ivCheck);
        StandIn.click(verify, R.id.btnSubmit);
        StandIn.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        StandIn.settle();

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(verify.isFinishing());
        // Still the two records from the start, so nothing was applied.
        assertEquals(2, advances.size());
    }
}
