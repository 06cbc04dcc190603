/*
 * Sends a registration request through the inherited requestClient. Its two overloads differ in
 * how success is reported: one calls a given IBaseCallback, the other calls the RegisterView
 * passed at construction.
 */
package app.wallet.client.tabfour.login.presenter;

import android.content.Context;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.callback.IBaseCallback;
import com.company.project.tabfour.login.model.body.BodyRegist;

import app.base.ui.CryptoHelper;
import app.wallet.client.tabfour.login.view.RegisterView;

public class RegisterPresenter extends CryptoHelper {
    /**
     * Null when the one-argument constructor was used, in which case the view-based register
     * reports nothing.
     */
    private RegisterView view;

    public RegisterPresenter(Context context) {
        super(context);
    }

    public RegisterPresenter(Context context, RegisterView view) {
        super(context);
        this.view = view;
    }

    /** Registers the account under the inviter ("tjr"); only success reaches the callback. */
    public void register(String phone, String code, String password, String tjr, IBaseCallback callback) {
        requestClient.register(new BodyRegist(phone, password, code, tjr))
                .subscribe(new ProgressSubscriber<Object>(context) {
                    @Override
                    public void onNext(Object o) {
                        // callback must be non-null. It receives no result data, and errors stay
                        // with ProgressSubscriber.
                        callback.onSucceed();
                    }
                });
    }

    /**
     * Only onRegisterSucceed is called on the view; showRegisterError is not reached from here.
     */
    public void register(String phone, String password, String yzm, String tjr) {
        BodyRegist body = new BodyRegist(phone, yzm, password, tjr);
        requestClient.register(body)
                .subscribe(new ProgressSubscriber<Object>(context) {

                    @Override
                    public void onNext(Object o) {
                        if (view != null) {
                            view.onRegisterSucceed();
                        }
                    }
                });
    }
}
