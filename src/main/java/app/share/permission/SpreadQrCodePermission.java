/*
 * Gates the invite-code share and the share-image save of SpreadQrCodeShareActivity behind the
 * storage write permission. Each entry point runs its action at once when the permission is held,
 * passes a request object to the activity's rationale dialog when one should be shown, or asks the
 * system directly. The two flows use separate request codes, 20 and 21, though both ask for the
 * same permission; the code alone decides in onRequestPermissionsResult which action runs. No
 * state is kept between the request and the result, so the activity must forward its results here.
 */
package app.share.permission;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.company.project.tabfirst.myshare.SpreadQrCodeShareActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

public final class SpreadQrCodePermission {

    private static final String[] WRITE_STORAGE_PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Holds the same single permission as WRITE_STORAGE_PERMISSIONS; each flow reads its own
     * array.
     */
    private static final String[] SAVE_STORAGE_PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static final int REQUEST_CODE_SHARE_QR = 20;
    private static final int REQUEST_CODE_SAVE_QR = 21;

    private SpreadQrCodePermission() {
    }

    public static String[] getSavePermissions() {
        return SAVE_STORAGE_PERMISSIONS;
    }

    public static String[] getWritePermissions() {
        return WRITE_STORAGE_PERMISSIONS;
    }

    /**
     * Code 20 path: shareInviteCode runs now if storage is already granted, or later from the
     * result handler.
     */
    public static void shareInviteCodeWithPermissionCheck(SpreadQrCodeShareActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, WRITE_STORAGE_PERMISSIONS)) {
            activity.shareInviteCode();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, WRITE_STORAGE_PERMISSIONS)) {
            // The activity decides when to call proceed on this request; until then nothing is
            // asked.
            activity.showRationaleDialog(new SpreadQrCodeWritePermissionRequest(activity));
        } else {
            ActivityCompat.requestPermissions(activity, WRITE_STORAGE_PERMISSIONS, REQUEST_CODE_SHARE_QR);
        }
    }

    /**
     * Code 21 path: once storage is granted it runs saveShareImage.
     */
    public static void saveShareImageWithPermissionCheck(SpreadQrCodeShareActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, SAVE_STORAGE_PERMISSIONS)) {
            activity.saveShareImage();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, SAVE_STORAGE_PERMISSIONS)) {
            activity.showRationaleDialog(new SpreadQrCodeSavePermissionRequest(activity));
        } else {
            ActivityCompat.requestPermissions(activity, SAVE_STORAGE_PERMISSIONS, REQUEST_CODE_SAVE_QR);
        }
    }

    public static void onRequestPermissionsResult(SpreadQrCodeShareActivity activity, int requestCode, int[] grantResults) {
        // Any other request code falls through the switch untouched.
        switch (requestCode) {
            case REQUEST_CODE_SHARE_QR:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.shareInviteCode();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, WRITE_STORAGE_PERMISSIONS)) {
                    activity.showPermissionDeniedDialog();
                }
                break;
            // Mirrors the share case but runs saveShareImage; both flows use the same denied
            // dialog.
            case REQUEST_CODE_SAVE_QR:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.saveShareImage();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, SAVE_STORAGE_PERMISSIONS)) {
                    activity.showPermissionDeniedDialog();
                }
                break;
        }
    }

    /**
     * proceed re-issues the request with code 20, so its result lands in the shareInviteCode case.
     * The weak reference keeps the activity collectable.
     */
    public static final class SpreadQrCodeWritePermissionRequest implements PermissionRequest {

        /**
         * If the activity has been collected, proceed does nothing.
         */
        private final WeakReference<SpreadQrCodeShareActivity> activityRef;

        private SpreadQrCodeWritePermissionRequest(SpreadQrCodeShareActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            SpreadQrCodeShareActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, getWritePermissions(), REQUEST_CODE_SHARE_QR);
        }

        /**
         * Cancel takes no action, so a dismissed rationale leaves the share undone with no
         * callback.
         */
        @Override
        public void cancel() {

        }
    }

    /**
     * Counterpart for code 21; its result leads to saveShareImage.
     */
    public static final class SpreadQrCodeSavePermissionRequest implements PermissionRequest {

        private final WeakReference<SpreadQrCodeShareActivity> activityRef;

        private SpreadQrCodeSavePermissionRequest(SpreadQrCodeShareActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            // Same guard as the write request: a collected activity means no prompt.
            SpreadQrCodeShareActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, getSavePermissions(), REQUEST_CODE_SAVE_QR);
        }

        @Override
        public void cancel() {

        }
    }

}
