/*
 * Gates a phone call from CompanyMaintain1Fragment behind the CALL_PHONE permission.
 * requestCallPhone calls straight through when the permission is held; otherwise it stores a
 * request holding the number in the static pendingRequest and either asks the fragment to show a
 * rationale or requests the permission with code 8. The fragment must forward its permission
 * results to onRequestPermissionsResult, which places the pending call on grant and clears the
 * stored request afterwards.
 */
package app.phone.permission;

import com.company.project.tabfirst.companymaintain.CompanyMaintain1Fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

public final class CompanyMaintain1PhonePermission {

    private static final String[] PERMISSIONS = new String[]{"android.permission.CALL_PHONE"};
    private static final int REQUEST_CODE_CALL_PHONE = 8;

    /**
     * Static and single-slot: a second request before a result replaces the first, so only the
     * latest number gets called.
     */
    private static GrantableRequest pendingRequest;

    private CompanyMaintain1PhonePermission() {
    }

    public static String[] getPermissions() {
        return PERMISSIONS;
    }

    public static void requestCallPhone(CompanyMaintain1Fragment fragment, String phone) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), PERMISSIONS)) {
            fragment.callPhone(phone);
        } else {
            pendingRequest = new CompanyMaintain1PermissionRequest(fragment, phone);
            if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, PERMISSIONS)) {
                fragment.showCallPhoneRationale(pendingRequest);
            } else {
                fragment.requestPermissions(PERMISSIONS, REQUEST_CODE_CALL_PHONE);
            }
        }
    }

    public static void onRequestPermissionsResult(CompanyMaintain1Fragment fragment, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_CODE_CALL_PHONE) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                if (pendingRequest != null) {
                    pendingRequest.grant();
                }
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, PERMISSIONS)) {
                fragment.showCallPhoneDeniedDialog();
            }
            pendingRequest = null;
        }
    }

    public static final class CompanyMaintain1PermissionRequest implements GrantableRequest {
        /**
         * Held weakly so a pending request does not keep the fragment alive; grant and proceed
         * return quietly once it is gone.
         */
        private final WeakReference<CompanyMaintain1Fragment> fragmentRef;
        private final String phone;

        private CompanyMaintain1PermissionRequest(CompanyMaintain1Fragment fragment, String phone) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.phone = phone;
        }

        @Override
        public void grant() {
            CompanyMaintain1Fragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            fragment.callPhone(phone);
        }

        @Override
        public void proceed() {
            CompanyMaintain1Fragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            fragment.requestPermissions(getPermissions(), REQUEST_CODE_CALL_PHONE);
        }

        @Override
        public void cancel() {
        }
    }
}
