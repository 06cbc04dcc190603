/*
 * Gates saving and sharing of the card image on MyQcCardActivity behind write-external-storage
 * permission, with request code 15 for saving and 16 for sharing. Each request method runs the
 * action directly if the permission is held. Otherwise it gives the activity a retry object to
 * show with a rationale, or asks the system. The activity must forward its result to
 * onRequestPermissionsResult, which tells the flows apart only by request code, runs the matching
 * action on grant, and opens a settings dialog when no rationale would be shown.
 */
package app.ui.permission;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.company.project.tabfour.view.MyQcCardActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

public final class MyQcCardPermissions {

    private static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Holds the same single permission as STORAGE_PERMISSIONS; the two flows differ only in
     * request code and action.
     */
    private static final String[] PHOTO_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * The two codes must differ, since the code is all the result handler has to choose between
     * save and share.
     */
    private static final int STORAGE_REQUEST_CODE = 15;

    private static final int PHOTO_REQUEST_CODE = 16;

    private MyQcCardPermissions() {
    }

    public static String[] getPhotoPermissions() {
        return PHOTO_PERMISSIONS;
    }

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    // Runs the action at once when the permission is held, otherwise shows a rationale or asks for it.
    public static void requestStoragePermission(MyQcCardActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, STORAGE_PERMISSIONS)) {
            activity.saveCardImage();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
            activity.showPermissionRationale(new StoragePermissionRetry(activity));
        } else {
            ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, STORAGE_REQUEST_CODE);
        }
    }

    public static void requestPhotoPermission(MyQcCardActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PHOTO_PERMISSIONS)) {
            activity.shareCardImage();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, PHOTO_PERMISSIONS)) {
            activity.showPermissionRationale(new PhotoPermissionRetry(activity));
        } else {
            ActivityCompat.requestPermissions(activity, PHOTO_PERMISSIONS, PHOTO_REQUEST_CODE);
        }
    }

    /**
     * No pending state is kept; the action is chosen again from the code, and codes other than 15
     * and 16 are ignored.
     */
    public static void onRequestPermissionsResult(MyQcCardActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == STORAGE_REQUEST_CODE) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.saveCardImage();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
                activity.showPermissionSettingsDialog();
            }
        } else if (requestCode == PHOTO_REQUEST_CODE) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.shareCardImage();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, PHOTO_PERMISSIONS)) {
                activity.showPermissionSettingsDialog();
            }
        }
    }

    /**
     * Weak reference so the rationale UI holding this object does not keep the activity alive;
     * proceed does nothing once the activity is gone.
     */
    public static final class StoragePermissionRetry implements PermissionRequest {

        private final WeakReference<MyQcCardActivity> activityRef;

        private StoragePermissionRetry(MyQcCardActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            MyQcCardActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, getStoragePermissions(), STORAGE_REQUEST_CODE);
        }

        /**
         * Declining the rationale does nothing, as no pending state exists to clear.
         */
        @Override
        public void cancel() {
        }
    }

    /**
     * Works like StoragePermissionRetry but asks again with the share code 16, so a grant leads to
     * shareCardImage.
     */
    public static final class PhotoPermissionRetry implements PermissionRequest {

        private final WeakReference<MyQcCardActivity> activityRef;

        private PhotoPermissionRetry(MyQcCardActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            MyQcCardActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, getPhotoPermissions(), PHOTO_REQUEST_CODE);
        }

        @Override
        public void cancel() {
        }
    }
}
