/*
 * Presenter that only forwards its context to CryptoHelper and adds no methods of its own.
 */
package app.wallet.client.tabfirst.product.presenter;

import android.content.Context;

import app.base.ui.CryptoHelper;

public class ProductPresenter extends CryptoHelper {

    public ProductPresenter(Context context) {
        super(context);
    }
}
