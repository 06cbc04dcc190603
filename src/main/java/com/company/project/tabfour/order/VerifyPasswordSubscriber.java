/*
 * Handles the pay password verification reply. "1" sends a BodyPaymentConfirm with the order's
 * systemNo and the selected card, and passes the result to PaymentConfirmSubscriber. "0" or a
 * failed request shows a toast asking for the password again. Neither outcome dismisses the dialog
 * here, so the user can retry in place.
 */
package com.company.project.tabfour.order;

import android.content.Context;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.tabfour.order.model.BodyPaymentConfirm;

import lib.base.ui.util.ToastUtils;

public class VerifyPasswordSubscriber extends ProgressSubscriber<Object> {

    public final PasswordInputListener passwordInputListener;

    public VerifyPasswordSubscriber(PasswordInputListener passwordInputListener, Context context) {
        super(context);
        this.passwordInputListener = passwordInputListener;

    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Any request failure is shown as a wrong password, whatever the actual cause was.
        ToastUtils.show("支付密码错误，请重新输入");
    }

    @Override
    public void onNext(Object response) {
        // Only "1" moves on to confirmation. Values other than "0" and "1" are ignored without a
        // message.
        if (response instanceof String && ((String) response).equals("1")) {
            BodyPaymentConfirm bodyPaymentConfirm = new BodyPaymentConfirm();
            bodyPaymentConfirm.systemNo = passwordInputListener.systemNo;
            bodyPaymentConfirm.cardName = ChoosePayActivity.getSelectedCard(passwordInputListener.orderGenerationSubscriber.paymentCheckSubscriber.activity).cardName;
            bodyPaymentConfirm.cardNo = ChoosePayActivity.getSelectedCard(passwordInputListener.orderGenerationSubscriber.paymentCheckSubscriber.activity).cardNo;

            // These fields are left blank because this path is reached only when
            // OrderGenerationSubscriber saw ifNeedSms "0" and cvn "N". No SMS code or security
            // code was collected.
            bodyPaymentConfirm.smsCode = "";
            bodyPaymentConfirm.cvn = "";
            bodyPaymentConfirm.expireDate = "";

            //最后一步，最终确认支付
            RequestClient.getInstance().paymentConfirm(
                    bodyPaymentConfirm)
                    .subscribe(new PaymentConfirmSubscriber(this, passwordInputListener.orderGenerationSubscriber.paymentCheckSubscriber.activity.context));
        } else if (response instanceof String && ((String) response).equals("0")) {
            //支付密码错误，请重新输入
            ToastUtils.show("支付密码错误，请重新输入");
        }
    }
}
