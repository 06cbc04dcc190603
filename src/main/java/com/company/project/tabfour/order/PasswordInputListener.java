/*
 * Listens to pay password input. Once the whole password has been entered, it sends it to the
 * server for verification. It passes itself to VerifyPasswordSubscriber so later steps can read
 * systemNo, the dialog and the activity chain.
 */
package com.company.project.tabfour.order;

import com.company.project.common.api.RequestClient;
import com.company.project.common.view.PayPsdInputView;

import lib.app.core.ui.widget.password.PayPasswordDialog;

public class PasswordInputListener implements PayPsdInputView.InputListener {

    public final OrderGenerationSubscriber orderGenerationSubscriber;
    public final String systemNo;
    public final PayPasswordDialog dialog;

    public PasswordInputListener(OrderGenerationSubscriber orderGenerationSubscriber, String systemNo, PayPasswordDialog dialog) {
        this.orderGenerationSubscriber = orderGenerationSubscriber;
        this.systemNo = systemNo;
        this.dialog = dialog;
    }

    /**
     * Edits and clears are ignored, so no request is made until the input is complete.
     */
    @Override
    public void onPasswordChanged(String oldString, String newString) {

    }

    @Override
    public void onPasswordCleared(String password) {

    }

    //输光后进行比对
    @Override
    public void onComplete(String password) {
        // Each completed entry sends a new verification request. A mistyped password can be
        // re-entered in the same dialog and verified again.
        RequestClient.getInstance().vertifyPayPasswd(password)
                .subscribe(new VerifyPasswordSubscriber(this, orderGenerationSubscriber.paymentCheckSubscriber.activity.context));
    }
}
