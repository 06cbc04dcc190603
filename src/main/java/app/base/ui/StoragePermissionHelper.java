/*
 * Runs the storage permission request of a web-page activity in two calls.
 * requestStoragePermission shares at once when both permissions are held; otherwise it asks, going
 * through the activity's rationale first when the system wants one. The activity must pass its own
 * onRequestPermissionsResult here, which shares only on a full grant.
 */
package app.base.ui;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.company.project.common.base.MyCommonWebPageActivity;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Storage permission for sharing a web page: asks for it, explains it when needed, and shares
 * once it is granted.
 */
public final class StoragePermissionHelper {

    private static final int REQUEST_STORAGE = 12;
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private StoragePermissionHelper() {
    }

    public static void requestStoragePermission(MyCommonWebPageActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
            target.shareWithPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
            target.showRationale(new PermissionRequest() {
                @Override
                public void proceed() {
                    ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_STORAGE);
                }

                @Override
                public void cancel() {
                }
            });
        } else {
            ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_STORAGE);
        }
    }

    public static void onRequestPermissionsResult(MyCommonWebPageActivity target, int requestCode, int[] grantResults) {
        // Results carrying any other request code belong to the activity's other requests and are
        // left alone.
        if (requestCode != REQUEST_STORAGE) {
            return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.shareWithPermission();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
            target.onStorageNeverAskAgain();
        }
    }
}
