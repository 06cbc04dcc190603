package com.company.project.tabfour.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.company.project.MainActivity;
import com.company.project.R;
import com.company.project.common.api.RequestClient;
import com.company.project.common.view.PayPsdInputView;
import com.company.project.tabfirst.model.Order;
import com.company.project.tabfour.more.PaySettingHomeActivity;
import com.company.project.testing.StandIn;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorWeChatStyleActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import stub.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

    private StandInServer server;
    /**
     * The order as the server holds it; status "01" is its value before payment, and every refused
     * path must leave it there.
     */
    private JSONObject pending;
    private ChoosePayActivity pay;

    @Before
    public void setUp() {
        server = StandIn.server();
        StandIn.login();
        pending = server.userData("13800000001", "orders").getJSONObject(3);
        Order order = new Order();
        // Only id, product name and total are copied into the Order passed to the screen; the
        // price extra carries the same total, shown later as ¥299.00.
        order.id = pending.getString("id");
        order.productName = pending.getString("productName");
        order.productTotalMoney = pending.getString("productTotalMoney");
        pay = Robolectric.buildActivity(ChoosePayActivity.class, new Intent().putExtra("price", order.productTotalMoney).putExtra("order", order)).setup().get();
        // Lets the screen's startup requests finish before a test touches it.
        StandIn.settle();
    }

    /** Chooses a way to pay (0 bank card, 1 Alipay, 2 WeChat, 3 transfer, as the server lists them) and pays. */
    private void payWith(int way) {
        RecyclerView ways = pay.findViewById(R.id.rv_payType);
        // Waits for all four pay ways to arrive from the server, so the row index matches the
        // order given in the doc comment, then presses the pay button.
        StandIn.await(() -> ways.getAdapter().getItemCount() == 4);
        StandIn.row(ways, way).performClick();
        StandIn.click(pay, R.id.btnPay);
    }

    @Test
    public void aBankCardPaysOnlyWithTheRightPayPassword() {
        // Sets the pay password through the real client and runs the call to completion first, so
        // the card path asks for that password rather than sending the user to set one.
        StandIn.run(RequestClient.getInstance().setPayPasswd("135790")).assertNoErrors();
        payWith(0);
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof lib.app.core.ui.widget.password.PayPasswordDialog);
        PayPsdInputView password = ShadowDialog.getLatestDialog().findViewById(R.id.password);
        // Entering the digits into the password view is what submits them; no separate confirm
        // click is made.
        password.setText("111111");
        StandIn.await(() -> "支付密码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("01", pending.getString("orderStatus"));

        password.setText("135790");
        // Success returns to the main screen, moves the order to "04" and records the bank-card
        // label as the pay way.
        StandIn.next(pay, MainActivity.class);
        assertEquals("支付完成", ShadowToast.getTextOfLatestToast());
        assertEquals("04", pending.getString("orderStatus"));
        assertEquals("银行卡", pending.getString("payWay"));
    }

    @Test
    public void aCardPaymentLeftUnsettledLeadsToTheOrderList() {
        StandIn.run(RequestClient.getInstance().setPayPasswd("135790")).assertNoErrors();
        payWith(0);
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof lib.app.core.ui.widget.password.PayPasswordDialog);
        pending.put("orderStatus", "02"); // paid by a transfer meanwhile
        ((PayPsdInputView) ShadowDialog.getLatestDialog().findViewById(R.id.password)).setText("135790");
        // Instead of a success toast the app shows an alert; confirming it leads through the main
        // screen to the order list, as the nested next calls check.
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        StandIn.confirm();
        StandIn.next(StandIn.next(pay, MainActivity.class), MyOrderActivity.class);
    }

    @Test
    public void aCreditCardMarkedForSmsPaysWithItsSecurityAndSmsCodes() {
        StandIn.run(RequestClient.getInstance().setPayPasswd("135790")).assertNoErrors();
        // Removing the first stored card and rebuilding the screen from the same intent changes
        // which card the server offers first, and that card leads to VerifyPayCardActivity rather
        // than the password dialog.
        server.userData("13800000001", "cards").remove(0);
        pay = Robolectric.buildActivity(ChoosePayActivity.class, pay.getIntent()).setup().get();
        StandIn.settle();
        payWith(0);
        VerifyPayCardActivity verify = StandIn.next(pay, VerifyPayCardActivity.class);
        ((EditText) verify.findViewById(R.id.etSmsCode)).setText(server.smsCode("13800000001", "cardPay"));
        ((EditText) verify.findViewById(R.id.etCvn)).setText("321");
        ((EditText) verify.findViewById(R.id.etExpireDate)).setText("1230");
        // The SMS code comes from the server's record for the cardPay purpose; with security code
        // 321 and expiry 1230 the server refuses and the order stays at "01".
        StandIn.click(verify, R.id.btnConfirm);
        StandIn.await(() -> "安全码或有效期错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("01", pending.getString("orderStatus"));
        ((EditText) verify.findViewById(R.id.etCvn)).setText("123");
        // Only the security code changes, to 123; the same SMS code and expiry then complete the
        // payment and reach the main screen.
        StandIn.click(verify, R.id.btnConfirm);
        StandIn.next(verify, MainActivity.class);
        assertEquals("04", pending.getString("orderStatus"));
    }

    @Test
    public void withoutAPayPasswordTheCardLeadsToItsSetting() {
        // No pay password is set here, so choosing the card brings an alert whose confirm opens
        // the pay settings, and the order is left unpaid.
        payWith(0);
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        StandIn.confirm();
        StandIn.next(pay, PaySettingHomeActivity.class);
        assertEquals("01", pending.getString("orderStatus"));
    }

    @Test
    public void aTransferIsPaidWithItsReceipt() throws Exception {
        // The receipt picker needs camera and storage permissions, granted before the screen asks
        // for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        payWith(3);
        // Robolectric only records a startActivityForResult call, so the transfer screen is built
        // by hand from the recorded intent.
        TransferPayActivity transfer = Robolectric.buildActivity(TransferPayActivity.class, shadowOf(pay).getNextStartedActivityForResult().intent).setup().get();
        // The amount arrives asynchronously; waiting for any text avoids comparing against an
        // empty view.
        StandIn.await(() -> ((TextView) transfer.findViewById(R.id.tvActualAmt)).length() > 0);
        assertEquals("¥299.00", ((TextView) transfer.findViewById(R.id.tvActualAmt)).getText().toString());
        StandIn.click(transfer, R.id.btnSubmit);
        // Submitting before a receipt is uploaded only shows a toast asking for one.
        assertEquals("请上传转账凭证", ShadowToast.getTextOfLatestToast());

        StandIn.pickerReady();
        StandIn.click(transfer, R.id.ivVoucher);
        File receipt = File.createTempFile("receipt", ".jpg");
        LocalMedia media = new LocalMedia();
        media.setCompressPath(receipt.getPath());
        // The picker launch is answered with a PictureSelector result holding one media item whose
        // compressed path points at an empty temp file, which the screen then uploads.
        StandIn.answer(transfer, PictureSelectorWeChatStyleActivity.class, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        StandIn.await(() -> "转账凭证上传成功".equals(ShadowToast.getTextOfLatestToast()));
        StandIn.click(transfer, R.id.btnSubmit);
        StandIn.await(transfer::isFinishing);
        // A transfer finishes the screen with RESULT_OK and moves the order to "02", not the "04"
        // a card payment gives.
        assertEquals(Activity.RESULT_OK, shadowOf(transfer).getResultCode());
        assertEquals("02", pending.getString("orderStatus"));
    }

    @Test
    public void alipayAndWechatPayReachTheirServicesAndShowTheUnpaidAnswer() {
        // Neither service completes a payment here: Alipay ends in a failure toast and WeChat in a
        // user-cancel toast, and the order stays at "01".
        payWith(1);
        StandIn.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        payWith(2);
        StandIn.await(() -> "用户取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("用户取消支付", ShadowToast.getTextOfLatestToast());
        assertEquals("01", pending.getString("orderStatus"));
    }
}
