/*
 * Waits for the user to confirm a deletion, then posts a delete request for the stored order id.
 * The response goes to a DeleteOrderSubscriber, which reads this callback's activity and order to
 * update the list.
 */
package com.company.project.tabfour.order;

import com.company.project.common.api.RequestClient;
import com.company.project.tabfirst.model.Order;
import com.company.project.tabfour.model.body.BodyDelOrder;

import lib.app.core.ui.dialog.CallConfirmDialog;

public class DeleteOrderCallback implements CallConfirmDialog.CallConfirmListener {
    public final MyOrderActivity activity;
    public final String orderId;
    public final Order order;

    public DeleteOrderCallback(MyOrderActivity activity, String orderId, Order order) {
        this.activity = activity;
        this.orderId = orderId;
        this.order = order;
    }

    @Override
    public void onConfirm() {
        BodyDelOrder body = new BodyDelOrder(this.orderId);
        RequestClient.getInstance().delOrder(body).subscribe(new DeleteOrderSubscriber(this, this.activity.mContext));
    }
}
