package app.wallet.client.tabfour.login.view;

import com.company.project.tabfour.login.model.body.BodyLogin;

/**
 * Callbacks LoginPresenter uses for a login result or a "402" error.
 */
public interface LoginView {

    void onSucceed(Object loginResult);

    void showLoginError(BodyLogin bodyLogin);
}
