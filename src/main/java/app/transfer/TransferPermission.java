/*
 * Gates pickPicture on TransferPayActivity behind camera and external-storage write permission.
 * requestTransfer calls pickPicture at once when both permissions are held. Otherwise it saves the
 * record in a pending request kept in a static field, then either lets the activity show its
 * camera rationale or asks the system with request code 26. The activity must forward its results
 * to onTransferPermissionResult, which replays pickPicture on success.
 */
package app.transfer;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.company.project.tabfour.order.TransferPayActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

public final class TransferPermission {
    /**
     * This code must be the same in every requestPermissions call and in the result check.
     */
    private static final int REQUEST_CODE_TRANSFER = 26;
    private static final String[] transferPermissions = { Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE };

    /**
     * Only one request is pending at a time, and each unmet requestTransfer replaces it.
     */
    private static GrantableRequest pendingCallback;

    private TransferPermission() {
        // 私有构造器
    }

    public static String[] getPermissions() {
        return transferPermissions;
    }

    /**
     * When denied and PermissionUtils.f is false for these permissions, the activity is told it was denied.
     * The pending request is cleared in every case for this code.
     */
    public static void onTransferPermissionResult(TransferPayActivity target, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_CODE_TRANSFER) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                // The null check covers a result for code 26 that arrives when nothing is pending.
                if (pendingCallback != null) {
                    pendingCallback.grant();
                }
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, transferPermissions)) {
                target.onCameraPermissionDenied();
            }
            pendingCallback = null;
        }
    }

    /**
     * record is passed through unchanged to pickPicture. When PermissionUtils.f holds, a rationale is shown
     * first and its callback triggers the real request.
     */
    public static void requestTransfer(TransferPayActivity target, int record) {
        String[] permissions = transferPermissions;
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.pickPicture(record);
        } else {
            pendingCallback = new TransferPermissionRequest(target, record);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
                target.showCameraRationale(pendingCallback);
            } else {
                ActivityCompat.requestPermissions(target, permissions, REQUEST_CODE_TRANSFER);
            }
        }
    }

    public static final class TransferPermissionRequest implements GrantableRequest {
        private final WeakReference<TransferPayActivity> activityRef;
        /**
         * Despite its name, this field holds the record passed to pickPicture, not the permission
         * request code 26.
         */
        private final int requestCode;

        private TransferPermissionRequest(TransferPayActivity activity, int requestCode) {
            activityRef = new WeakReference<>(activity);
            this.requestCode = requestCode;
        }

        @Override
        public void grant() {
            TransferPayActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.pickPicture(requestCode);
        }

        @Override public void proceed() {
            TransferPayActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Uses code 26 so that the result reaches onTransferPermissionResult, just as a direct
            // request would.
            ActivityCompat.requestPermissions(activity, TransferPermission.getPermissions(), REQUEST_CODE_TRANSFER);
        }

        /**
         * cancel is empty, so a declined rationale leaves the pending request in place until a
         * later result or request replaces it.
         */
        @Override
        public void cancel() {

        }
    }
}
