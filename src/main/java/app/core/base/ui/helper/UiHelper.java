/*
 * Hides the given activity's soft keyboard; that is the only step taken before navigating away.
 */
package app.core.base.ui.helper;

import android.app.Activity;

import framework.foundation.base.utils.helper.KeyboardUtils;

/**
 * What a screen does before it opens another: the keyboard closes.
 */
public class UiHelper {

    public static void beforeNavigate(Activity activity) {
        KeyboardUtils.hideKeyboard(activity);
    }
}
