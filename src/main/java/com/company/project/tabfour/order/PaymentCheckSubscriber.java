/*
 * Checks the server's answer on whether a pay password is set. "0" offers a dialog leading to the
 * pay settings screen. "1" builds a gateway order from the order extra and the selected card, and
 * passes the reply to OrderGenerationSubscriber. Any other value, including a non-String response,
 * does nothing.
 */
package com.company.project.tabfour.order;

import android.content.Context;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.tabfirst.model.Order;
import com.company.project.tabfour.more.PaySettingHomeActivity;
import com.company.project.tabfour.order.model.BodyOrderInfo;

import lib.app.core.ui.dialog.CallConfirmDialog;

public class PaymentCheckSubscriber extends ProgressSubscriber<Object> {

    /**
     * Root of the bank card chain. Every later subscriber reaches the activity, its context and
     * its intent through this field.
     */
    public final ChoosePayActivity activity;

    public PaymentCheckSubscriber(ChoosePayActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(Object response) {
        // The response must be a String equal to "0" or "1". The instanceof checks keep other
        // response types from reaching the equals calls.
        if (response instanceof String && ((String) response).equals("0")) {
            //未设置付款密码
            CallConfirmDialog confirmDialog = new CallConfirmDialog(activity.context);
            confirmDialog.show(
                    null,
                    "请先设置支付密码才能支付",
                    "去设置",
                    "暂不设置",
                    () -> {
                        //进入设置
                        goToPaySettings();
                    });

        } else if (response instanceof String && ((String) response).equals("1")) {
            //已设置付款密码
            //接下来进行网银支付
            Order order = (Order) activity.getIntent().getSerializableExtra("order");
            BodyOrderInfo bodyOrderInfo = new BodyOrderInfo();
            // The order id becomes systemNo, and the order's total money becomes orderAmt.
            bodyOrderInfo.systemNo = order.id;

            // selectedCard is read now, not at click time, so a card-change broadcast in between
            // can change which card is charged.
            bodyOrderInfo.cardName = ChoosePayActivity.getSelectedCard(activity).cardName;
            bodyOrderInfo.cardNo = ChoosePayActivity.getSelectedCard(activity).cardNo;
            bodyOrderInfo.orderAmt = order.productTotalMoney;
            //产生网关支付订单
            RequestClient.getInstance().orderGeneration(
                    bodyOrderInfo)
                    .subscribe(new OrderGenerationSubscriber(this, activity.context));
        }
    }

    //跳转到支付设置
    private void goToPaySettings() {
        // Only opens the settings screen. The user has to press pay again afterwards to restart
        // the check.
        activity.jumpTo(PaySettingHomeActivity.class);
    }
}
