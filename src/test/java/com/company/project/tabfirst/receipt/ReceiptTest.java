/*
 * Checks the collection screen. A valid amount and a pay tile open the pay screen, whose QR image
 * holds a cashier link for a new order that the server stores under the user. An empty or zero
 * amount only shows a toast and starts nothing.
 */
package com.company.project.tabfirst.receipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.company.project.R;
import com.company.project.tabfirst.myshare.InviteTest;
import com.company.project.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.StandInServer;

/** The QR collection (收款): an amount gives the pay code of a new collection order. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptTest {

    private StandInServer server;
    private ReceiptActivity receipt;

    @Before
    public void setUp() {
        server = StandIn.server();
        StandIn.login();
        receipt = Robolectric.buildActivity(ReceiptActivity.class).setup().get();
    }

    /**
     * Types the amount, taps the pay tile given by way, and returns the pay screen it starts once
     * pending work has settled.
     */
    private ReceiptPayActivity collect(String amount, int way) {
        ((EditText) receipt.findViewById(R.id.moneyEt)).setText(amount);
        StandIn.click(receipt, way);
        ReceiptPayActivity pay = StandIn.next(receipt, ReceiptPayActivity.class);
        StandIn.settle();
        return pay;
    }

    @Test
    public void anAmountGivesTheQrOfItsPayLink() throws Exception {
        ReceiptPayActivity pay = collect("12.5", R.id.weixinPayLayout);
        assertEquals("12.5元", ((TextView) pay.findViewById(R.id.moneyTv)).getText().toString());
        // The typed 12.5 goes into the link as 12.50, beside the new order number and the agent's
        // mobile. The tile that was tapped decides payType.
        assertEquals(server.url() + "pages/cashier.html?orderNo=PO20261214005&agent=13800000001&amount=12.50&payType=1",
                InviteTest.decode(pay.payCodeIv));
        assertEquals("生成收款链接成功", ShadowToast.getTextOfLatestToast());
        JSONArray orders = server.userData("13800000001", "payOrders");
        // There were four orders before; the new one is last, at index 4, with its amount to two
        // decimals.
        assertEquals(5, orders.size());
        assertEquals("12.50", orders.getJSONObject(4).getString("amount"));
    }

    @Test
    public void anEmptyOrZeroAmountIsRefusedBeforeAnyCode() {
        StandIn.click(receipt, R.id.alipayLayout);
        // An empty box and a zero amount get different toasts, and neither opens the pay screen.
        assertEquals("请输入支付金额", ShadowToast.getTextOfLatestToast());
        ((EditText) receipt.findViewById(R.id.moneyEt)).setText("0");
        StandIn.click(receipt, R.id.weixinPayLayout);
        assertEquals("输入金额有误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(receipt).getNextStartedActivity());
    }
}
