/*
 * Connects SearchAuditTeamActivity's call, rationale and denial methods to one shared
 * CallPhonePermission. The activity calls the first method to dial and the second from its
 * permission-result callback.
 */
package app.core.base.permission.helper;

import com.company.project.tabthree.view.SearchAuditTeamActivity;

/**
 * The phone permission of SearchAuditTeamActivity's calls.
 */
public final class PhoneRecordHelper {

    /**
     * Static, so request code 22 and the waiting number are shared by every
     * SearchAuditTeamActivity instance.
     */
    private static final CallPhonePermission PERMISSION = new CallPhonePermission(22);

    private PhoneRecordHelper() {
    }

    public static void callPhoneWithPermissionCheck(SearchAuditTeamActivity target, String phone) {
        PERMISSION.call(target, phone, target::callPhone, target::showCallPermissionRationale);
    }

    public static void onRequestPermissionsResult(SearchAuditTeamActivity target, int requestCode, int[] grantResults) {
        PERMISSION.onResult(target, requestCode, grantResults, target::callPhone, target::showCallPermissionDenied);
    }
}
