/*
 * Only passes the context on to CryptoHelper and adds no members of its own.
 */
package app.ui.account;

import android.content.Context;

import app.base.ui.CryptoHelper;

public class PersonalInfoModel extends CryptoHelper {
    public PersonalInfoModel(Context context) {
        super(context);
    }
}
