/*
 * Sends an account and SMS code through the inherited request client to change the mobile number,
 * subscribing with a ProgressSubscriber built from the inherited context and reporting success to
 * the caller.
 */
package app.ui.account;

import android.content.Context;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.callback.IBaseCallback;

import app.base.ui.CryptoHelper;

public class MobileUpdateModel extends CryptoHelper {

    public MobileUpdateModel(Context context) {
        super(context);
    }

    public void updateMobile(String account, String smsCode, final IBaseCallback resultCallback) {
        requestClient.updateMobile(account, smsCode).subscribe(new ProgressSubscriber<Object>(context) {
            @Override
            public void onNext(Object result) {
                // The callback may be null, and the emitted result is ignored, so any item counts
                // as success.
                if (resultCallback != null) {
                    resultCallback.onSucceed();
                }
            }
        });
    }
}
