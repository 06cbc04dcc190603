/*
 * Confirm action of the "check the order list" dialog. It finishes ChoosePayActivity and opens
 * MainActivity with a "goView" extra of "MyOrderActivity". It reaches the activity through the
 * full subscriber chain.
 */
package com.company.project.tabfour.order;

import android.content.Intent;

import com.company.project.MainActivity;

import lib.app.core.ui.dialog.CallConfirmDialog;

public class PaymentDialogCallback implements CallConfirmDialog.CallConfirmListener {

    public final PaymentConfirmSubscriber paymentConfirmSubscriber;

    public PaymentDialogCallback(PaymentConfirmSubscriber paymentConfirmSubscriber) {
        this.paymentConfirmSubscriber = paymentConfirmSubscriber;
    }

    @Override
    public void onConfirm() {
        // finish() only schedules the activity's closing, so the startActivity call below still
        // runs with this activity's context.
        paymentConfirmSubscriber.verifyPasswordSubscriber.passwordInputListener.orderGenerationSubscriber.paymentCheckSubscriber.activity.finish();

        Intent intent = new Intent(paymentConfirmSubscriber.verifyPasswordSubscriber.passwordInputListener.orderGenerationSubscriber.paymentCheckSubscriber.activity.context, MainActivity.class);
        // The value "MyOrderActivity" tells MainActivity which screen to open.
        intent.putExtra("goView", "MyOrderActivity");
        paymentConfirmSubscriber.verifyPasswordSubscriber.passwordInputListener.orderGenerationSubscriber.paymentCheckSubscriber.activity.startActivity(intent);
    }
}
