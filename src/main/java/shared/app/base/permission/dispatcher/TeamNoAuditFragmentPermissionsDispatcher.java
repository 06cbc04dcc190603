/*
 * Static entry points for TeamNoAuditFragment. Its call requests go through one shared
 * CallPhonePermission, along with the fragment's callPhone and rationale methods. The fragment
 * must hand its permission result to onRequestPermissionsResult, which passes it on with callPhone
 * and the denied dialog.
 */
package shared.app.base.permission.dispatcher;

import app.core.base.permission.helper.CallPhonePermission;
import com.company.project.tabthree.view.TeamNoAuditFragment;

/**
 * The phone permission of TeamNoAuditFragment's calls.
 */
public final class TeamNoAuditFragmentPermissionsDispatcher {

    /**
     * One instance is shared by every fragment of this type.
     */
    private static final CallPhonePermission PERMISSION = new CallPhonePermission(23);

    private TeamNoAuditFragmentPermissionsDispatcher() {
    }

    public static void callPhoneWithPermissionCheck(TeamNoAuditFragment target, String phone) {
        PERMISSION.call(target, phone, target::callPhone, target::showPermissionRationale);
    }

    public static void onRequestPermissionsResult(TeamNoAuditFragment target, int requestCode, int[] grantResults) {
        PERMISSION.onResult(target, requestCode, grantResults, target::callPhone, target::showPermissionDeniedDialog);
    }
}
