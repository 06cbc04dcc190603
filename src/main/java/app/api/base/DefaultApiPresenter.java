/*
 * Adds no members beyond a constructor that passes the context up to CryptoHelper.
 */
package app.api.base;

import android.content.Context;

import app.base.ui.CryptoHelper;

public class DefaultApiPresenter extends CryptoHelper {

    public DefaultApiPresenter(Context context) {
        super(context);
    }
}
