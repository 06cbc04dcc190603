/*
 * Passes the activity to AddressHelper.prepare, which does the loading and keeps the province
 * list.
 */
package app.core.base.util.helper;

import android.app.Activity;

import shared.app.base.ui.widget.AddressHelper;

/**
 * Loads the provinces with their cities once, for the bank-branch pickers.
 */
public class AreaLoader {

    public static void load(Activity activity) {
        AddressHelper.prepare(activity);
    }
}
