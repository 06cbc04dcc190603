/*
 * Sends a registration request built from phone, verification code, password and referral code,
 * and reports success to a callback with no data.
 */
package app.user.register;

import android.content.Context;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.callback.IBaseCallback;
import com.company.project.tabfour.login.model.body.BodyRegist;

import app.base.ui.CryptoHelper;

public class RegisterApi extends CryptoHelper {

    public RegisterApi(Context context) {
        super(context);
    }

    public void submitRegister(String phone, String code, String password, String recode, IBaseCallback listener) {
        // BodyRegist takes the password before the code, unlike this method's parameter order.
        BodyRegist param = new BodyRegist(phone, password, code, recode);
        requestClient.register(param).subscribe(new ProgressSubscriber<Object>(this.context) {
            @Override
            public void onNext(Object obj) {
                // A null listener skips notification; the reply content is ignored.
                if (listener != null) {
                    listener.onSucceed();
                }
            }
        });
    }
}
