/*
 * Routes a call from CompanyMaintain2Fragment through a CALL_PHONE check under request code 9.
 * When the permission is missing, the number is kept in the static pendingRequest, and the
 * fragment either gets that request for its rationale or the system prompt is raised directly.
 * onRequestPermissionsResult, fed by the fragment, makes the call on grant through pendingRequest,
 * reports a permanent denial to onCallPermissionDenied, and empties the slot for any result
 * carrying code 9.
 */
package app.phone.permission;

import com.company.project.tabfirst.companymaintain.CompanyMaintain2Fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

public final class CompanyMaintain2PhonePermission {

    private static final String[] PERMISSIONS = new String[]{"android.permission.CALL_PHONE"};
    /**
     * Results with any other code are ignored by onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_CALL_PHONE = 9;

    private static GrantableRequest pendingRequest;

    private CompanyMaintain2PhonePermission() {
    }

    public static String[] getPermissions() {
        return PERMISSIONS;
    }

    public static void callPhoneWithPermissionCheck(CompanyMaintain2Fragment fragment, String phone) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), PERMISSIONS)) {
            fragment.callPhone(phone);
        } else {
            // Overwritten on each missing-permission call, so only the most recent number is
            // remembered.
            pendingRequest = new CompanyMaintain2PermissionRequest(fragment, phone);
            if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, PERMISSIONS)) {
                fragment.showCallRationale(pendingRequest);
            } else {
                fragment.requestPermissions(PERMISSIONS, REQUEST_CODE_CALL_PHONE);
            }
        }
    }

    public static void onRequestPermissionsResult(CompanyMaintain2Fragment fragment, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_CODE_CALL_PHONE) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                if (pendingRequest != null) {
                    pendingRequest.grant();
                }
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, PERMISSIONS)) {
                fragment.onCallPermissionDenied();
            }
            pendingRequest = null;
        }
    }

    public static final class CompanyMaintain2PermissionRequest implements GrantableRequest {
        private final String phone;
        private final WeakReference<CompanyMaintain2Fragment> fragmentRef;

        private CompanyMaintain2PermissionRequest(CompanyMaintain2Fragment fragment, String phone) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.phone = phone;
        }

        @Override
        public void grant() {
            CompanyMaintain2Fragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            fragment.callPhone(phone);
        }

        @Override
        public void proceed() {
            CompanyMaintain2Fragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            // proceed from the rationale re-issues the request with code 9, so its result returns
            // to the same handler.
            fragment.requestPermissions(getPermissions(), REQUEST_CODE_CALL_PHONE);
        }

        @Override
        public void cancel() {
        }
    }
}
