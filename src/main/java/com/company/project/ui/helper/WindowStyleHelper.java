/*
 * A single call into StatusBarUtils for the given activity. It keeps no state, so it can be
 * applied to any page.
 */
package com.company.project.ui.helper;

import android.app.Activity;

import lib.common.core.util.system.StatusBarUtils;

/**
 * Lets a page draw under a see-through status bar, for the pages whose header fades in on scroll.
 */
public class WindowStyleHelper {

    public static void apply(Activity activity) {
        StatusBarUtils.setTranslucent(activity);
    }
}
