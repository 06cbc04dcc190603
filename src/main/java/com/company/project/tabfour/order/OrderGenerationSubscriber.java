/*
 * Handles the server's reply to the bank card gateway order request. If ifNeedSms is "0" and cvn
 * is "N", it builds a pay password dialog and passes the input to PasswordInputListener together
 * with the order's systemNo. Otherwise it opens VerifyPayCardActivity with the two flags, the
 * selected card's details and systemNo. It reaches the activity through the PaymentCheckSubscriber
 * that created it.
 */
package com.company.project.tabfour.order;

import android.content.Context;
import android.content.Intent;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.view.PayPsdInputView;
import com.company.project.tabfour.order.model.OrderGenerationResult;

import lib.app.core.ui.widget.password.PayPasswordDialog;

public class OrderGenerationSubscriber extends ProgressSubscriber<OrderGenerationResult> {

    /**
     * Public and final so that PasswordInputListener and the later subscribers can reach the
     * activity through this chain.
     */
    public final PaymentCheckSubscriber paymentCheckSubscriber;

    public OrderGenerationSubscriber(PaymentCheckSubscriber paymentCheckSubscriber, Context context) {
        super(context);
        this.paymentCheckSubscriber = paymentCheckSubscriber;
    }

    @Override
    public void onNext(OrderGenerationResult result) {
        String systemNo = result.systemNo;
        // Only the exact pair "0" and "N" leads to the password path. Any other values, including
        // null, go to the verification screen.
        if (result != null && "0".equals(result.ifNeedSms) && "N".equals(result.cvn)) {
            PayPasswordDialog dialog = new PayPasswordDialog(paymentCheckSubscriber.activity.context);
            PayPsdInputView payPsdInputView = dialog.getPasswordView();
            // The dialog goes to the listener so a later step can dismiss it once payment
            // confirmation finishes.
            payPsdInputView.setComparePassword(new PasswordInputListener(this, systemNo, dialog));
        } else {
            //不需要输入密码，需要输入短信验证码或安全码
            Intent intent1 = new Intent(paymentCheckSubscriber.activity.context, VerifyPayCardActivity.class);
            //是否需要短信验证码
            intent1.putExtra("ifNeedSms", result.ifNeedSms);
            //是否需要安全码
            intent1.putExtra("cvn", result.cvn);
            // The card is read again at this point. If the list was reloaded since the click,
            // these details come from the current first card. Both "bankName" and "cardName" carry
            // the card's cardName.
            intent1.putExtra("bankIcon", ChoosePayActivity.getSelectedCard(paymentCheckSubscriber.activity).logo);
            intent1.putExtra("bankName", ChoosePayActivity.getSelectedCard(paymentCheckSubscriber.activity).cardName);
            intent1.putExtra("cardName", ChoosePayActivity.getSelectedCard(paymentCheckSubscriber.activity).cardName);
            intent1.putExtra("cardNo", ChoosePayActivity.getSelectedCard(paymentCheckSubscriber.activity).cardNo);
            intent1.putExtra("systemNo", systemNo);
            paymentCheckSubscriber.activity.startActivity(intent1);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Only delegates to ProgressSubscriber. An order generation failure leaves the user on the
        // payment screen.
        super.onError(e);
    }
}
