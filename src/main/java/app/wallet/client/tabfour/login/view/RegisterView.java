package app.wallet.client.tabfour.login.view;

/**
 * Registration callbacks; RegisterPresenter calls only onRegisterSucceed.
 */
public interface RegisterView {

    void onRegisterSucceed();

    void showRegisterError();
}
