/*
 * Static-only helper with a private constructor. onResult does nothing for any other request code
 * or when any permission was refused.
 */
package common.core.app;

import com.company.project.StartActivity;

import permissions.dispatcher.PermissionUtils;

/**
 * Hands the splash screen's storage permission result on: a grant runs its granted step.
 */
public final class PermissionHandler {

    public static final int REQUEST_STORAGE = 13;

    private PermissionHandler() {
    }

    public static void onResult(StartActivity target, int requestCode, int[] grantResults) {
        // verifyPermissions needs every result granted and is false for an empty result array.
        if (requestCode == REQUEST_STORAGE && PermissionUtils.verifyPermissions(grantResults)) {
            target.onStorageGranted();
        }
    }
}
