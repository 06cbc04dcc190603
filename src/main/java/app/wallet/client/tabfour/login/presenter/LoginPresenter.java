/*
 * Logs in through the inherited requestClient and reports back to a LoginView. The request body
 * carries the credentials, the stored device token, device id, brand and model, OS version and
 * mobileCode. A successful response is parsed as JSON. Unless it holds an androidUrl key, it is
 * also stored as the current User in AppConstants.
 */
package app.wallet.client.tabfour.login.presenter;

import android.content.Context;

import com.company.project.common.api.ApiException;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.tabfour.login.model.User;
import com.company.project.tabfour.login.model.body.BodyLogin;

import app.base.ui.CryptoHelper;
import app.core.base.AppConstants;
import com.alibaba.fastjson.JSON;
import app.wallet.client.tabfour.login.view.LoginView;
import lib.gesture.lock.prefs.GesturePreferences;
import app.toolkit.core.util.DeviceUtils;

import java.util.Map;

public class LoginPresenter extends CryptoHelper {
    private LoginView view;

    public LoginPresenter(Context context, LoginView view) {
        super(context);
        this.view = view;
    }

    public void login(String name, String password, String mobileCode) {
        BodyLogin body = new BodyLogin(name, password, GesturePreferences.getString("device_token"), DeviceUtils.getDeviceId(context), DeviceUtils.getBrand() + " " + DeviceUtils.getModel(), "Android " + DeviceUtils.getSystemVersion(), mobileCode);
        requestClient.login(body)
                .subscribe(new ProgressSubscriber<Object>(context) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e instanceof ApiException) {
                            // An ApiException with type "402" hands the original request body back
                            // through showLoginError; other errors get only the superclass
                            // handling.
                            if (((ApiException) e).type.equals("402")) {
                                view.showLoginError(body);
                            }
                        }
                    }

                    @Override
                    public void onNext(Object userInfo) {
                        if (view != null) {
                            if (userInfo != null) {
                                // The response is parsed from its toString form twice, once as a
                                // map to check for the key and once as a User.
                                Map<String, Object> weiHuMap = JSON.parseObject(userInfo.toString());

                                if (!weiHuMap.containsKey("androidUrl")) {
                                    User user = JSON.parseObject(userInfo.toString(), User.class);
                                    AppConstants.getInstance().setUser(user);
                                    view.onSucceed(userInfo);
                                } else {
                                    view.onSucceed(userInfo);
                                }
                            }

                        }
                    }


                });

    }
}
