/*
 * Hands sharing of a link and title to app.core.base.util.helper.ShareHelper, built with the
 * activity for both of its parameters; onPermissionResult does nothing.
 */
package com.app.core.social.share;

import android.app.Activity;

/**
 * Shares a video by its link and title through the system share sheet.
 */
public class ShareHelper {

    public static void share(Activity activity, String url, String title) {
        new app.core.base.util.helper.ShareHelper(activity, activity).share(url, title, null);
    }

    /** Sharing a link needs no permission, so no request of this helper's is pending. */
    public static void onPermissionResult(Activity activity, int requestCode, int[] grantResults) {
    }
}
