/*
 * Submits a password reset with phone, yzm and new password through the inherited requestClient.
 */
package app.wallet.client.tabfour.login.presenter;

import android.content.Context;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.callback.IBaseCallback2;
import com.company.project.tabfour.login.model.body.BodyForgetPassword;

import app.base.ui.CryptoHelper;

public class ForgetPasswordPresenter extends CryptoHelper {

    public ForgetPasswordPresenter(Context context) {
        super(context);
    }

    /**
     * Whatever object the server returns is passed untyped to the raw IBaseCallback2. A null
     * listener drops it, and errors are left to ProgressSubscriber.
     */
    public void submitForgetPassword(String phone, String yzm, String newPassword, final IBaseCallback2 listener) {
        BodyForgetPassword body = new BodyForgetPassword(phone, yzm, newPassword);
        requestClient.findPassword(body)
                .subscribe(new ProgressSubscriber<Object>(context) {
                    @Override
                    public void onNext(Object o) {
                        if (listener != null) {
                            listener.onSucceed(o);
                        }
                    }


                });
    }
}
