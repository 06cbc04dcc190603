/*
 * Handles the final payment confirmation result. On success it shows a completion toast and jumps
 * to MainActivity. On an ApiException of type "300" it shows a dialog pointing to the order list,
 * whose confirm action is PaymentDialogCallback. Both outcomes dismiss the password dialog held by
 * PasswordInputListener.
 */
package com.company.project.tabfour.order;

import android.content.Context;

import com.company.project.MainActivity;
import com.company.project.common.api.ApiException;
import com.company.project.common.api.ProgressSubscriber;

import lib.app.core.ui.dialog.CallConfirmDialog;
import lib.base.ui.util.ToastUtils;

public class PaymentConfirmSubscriber extends ProgressSubscriber<Object> {

    public final VerifyPasswordSubscriber verifyPasswordSubscriber;

    public PaymentConfirmSubscriber(VerifyPasswordSubscriber verifyPasswordSubscriber, Context context) {
        super(context);
        this.verifyPasswordSubscriber = verifyPasswordSubscriber;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // The dialog is dismissed before the error type is checked, so it closes on every error,
        // not only on type "300".
        verifyPasswordSubscriber.passwordInputListener.dialog.dismiss();
        if (e instanceof ApiException) {
            String errorType = ((ApiException) e).type;
            //300 请到订单列表中查看
            if (errorType.equals("300")) {
                CallConfirmDialog confirmDialog = new CallConfirmDialog(verifyPasswordSubscriber.passwordInputListener.orderGenerationSubscriber.paymentCheckSubscriber.activity.context);
                confirmDialog.show(null, "请到订单列表中查看支付结果", "去查看", null,
                        new PaymentDialogCallback(this));
            }
        }
    }

    @Override
    public void onNext(Object response) {
        verifyPasswordSubscriber.passwordInputListener.dialog.dismiss();
        ToastUtils.show("支付完成");
        // This step only jumps to MainActivity and does not finish ChoosePayActivity.
        verifyPasswordSubscriber.passwordInputListener.orderGenerationSubscriber.paymentCheckSubscriber.activity.jumpTo(MainActivity.class);
    }
}
