/*
 * Presenter that only adds a context-taking constructor to CryptoHelper.
 */
package app.shop.presenter;

import android.content.Context;

import app.base.ui.CryptoHelper;

public class HomePresenter extends CryptoHelper {

    public HomePresenter(Context context) {
        super(context);
    }
}
