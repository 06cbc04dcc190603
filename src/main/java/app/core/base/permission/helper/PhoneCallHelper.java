/*
 * Connects TeamAuditFragment's call, rationale and denial methods to one shared
 * CallPhonePermission. The fragment calls the first method to dial and the second from its
 * permission-result callback.
 */
package app.core.base.permission.helper;

import com.company.project.tabthree.view.TeamAuditFragment;

/**
 * The phone permission of TeamAuditFragment's calls.
 */
public final class PhoneCallHelper {

    /**
     * Static, so request code 21 and the waiting number are shared by every TeamAuditFragment
     * instance.
     */
    private static final CallPhonePermission PERMISSION = new CallPhonePermission(21);

    private PhoneCallHelper() {
    }

    public static void callPhoneWithPermissionCheck(TeamAuditFragment target, String phone) {
        PERMISSION.call(target, phone, target::callPhone, target::showCallPermissionRationale);
    }

    public static void onRequestPermissionsResult(TeamAuditFragment target, int requestCode, int[] grantResults) {
        PERMISSION.onResult(target, requestCode, grantResults, target::callPhone, target::showCallPermissionDenied);
    }
}
