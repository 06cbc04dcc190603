/*
 * Gates SpreadRegisterShareActivity's image share behind the storage write permission using
 * request code 22. shareImageWithPermissionCheck shares at once when the permission is held, hands
 * a request object to the activity's rationale when the system wants one, and otherwise prompts
 * directly. The activity must pass its results to onRequestPermissionsResult, which shares on
 * grant and calls onWriteStorageNeverAskAgain only after a denial with no rationale left to show.
 */
package app.share.permission;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.company.project.tabfirst.myshare.SpreadRegisterShareActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

public final class SpreadRegisterPermission {

    private static final String[] WRITE_STORAGE_PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static final int REQUEST_CODE_WRITE_STORAGE = 22;

    private SpreadRegisterPermission() {
    }

    public static String[] getWritePermissions() {
        return WRITE_STORAGE_PERMISSIONS;
    }

    public static void shareImageWithPermissionCheck(SpreadRegisterShareActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, WRITE_STORAGE_PERMISSIONS)) {
            activity.shareImage();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, WRITE_STORAGE_PERMISSIONS)) {
            activity.showStorageRationale(new SpreadRegisterPermissionRequest(activity));
        } else {
            ActivityCompat.requestPermissions(activity, WRITE_STORAGE_PERMISSIONS, REQUEST_CODE_WRITE_STORAGE);
        }
    }

    public static void onRequestPermissionsResult(SpreadRegisterShareActivity activity, int requestCode, int[] grantResults) {
        // Results under other codes are ignored, and an ordinary refusal ends without any
        // callback.
        if (requestCode == REQUEST_CODE_WRITE_STORAGE) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.shareImage();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, WRITE_STORAGE_PERMISSIONS)) {
                activity.onWriteStorageNeverAskAgain();
            }
        }
    }

    public static final class SpreadRegisterPermissionRequest implements PermissionRequest {

        /**
         * Weak so an unanswered rationale does not pin the activity; proceed returns without
         * prompting once it is gone.
         */
        private final WeakReference<SpreadRegisterShareActivity> activityRef;

        private SpreadRegisterPermissionRequest(SpreadRegisterShareActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            SpreadRegisterShareActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, getWritePermissions(), REQUEST_CODE_WRITE_STORAGE);
        }

        /**
         * Declining the rationale does nothing here; the share is simply not performed.
         */
        @Override
        public void cancel() {

        }
    }
}
