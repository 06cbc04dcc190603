/*
 * Runs downloadApk on MoreSettingActivity once external-storage write permission is held.
 * requestSave either starts the download at once or stores the path as a pending request in a
 * static field and asks the system with request code 13. The activity must pass its results to
 * onStoragePermissionResult, which replays the download on success. No rationale is shown, and a
 * denial only clears the pending request.
 */
package app.settlement;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.company.project.tabfour.more.MoreSettingActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

public final class StoragePermission {
    private static final int REQUEST_CODE_STORAGE = 13;
    private static final String[] storagePermissions = { Manifest.permission.WRITE_EXTERNAL_STORAGE };

    /**
     * Holds one pending request at a time, and each unmet requestSave replaces the previous one.
     */
    private static GrantableRequest pendingCallback;

    private StoragePermission() {
        // 私有构造器
    }

    public static String[] getPermissions() {
        return storagePermissions;
    }

    public static void requestSave(MoreSettingActivity activity, String path) {
        String[] permissions = storagePermissions;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.downloadApk(path);
        } else {
            pendingCallback = new StoragePermissionRequest(activity, path);
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_STORAGE);
        }
    }

    public static void onStoragePermissionResult(MoreSettingActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_CODE_STORAGE) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                if (pendingCallback != null) {
                    pendingCallback.grant();
                }
            }
            // The field is cleared for granted and denied results alike, so one result replays the
            // download at most once.
            pendingCallback = null;
        }
    }

    public static final class StoragePermissionRequest implements GrantableRequest {
        private final WeakReference<MoreSettingActivity> activityRef;
        private final String path;

        /**
         * A weak reference keeps the static pending field from holding on to the activity, and
         * grant and proceed do nothing once it is gone.
         */
        private StoragePermissionRequest(MoreSettingActivity activity, String path) {
            activityRef = new WeakReference<>(activity);
            this.path = path;
        }

        @Override
        public void grant() {
            MoreSettingActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.downloadApk(path);
        }

        /**
         * Nothing in this class calls proceed; it repeats the request with the same code 13.
         */
        @Override public void proceed() {
            MoreSettingActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, StoragePermission.getPermissions(), REQUEST_CODE_STORAGE);
        }

        @Override
        public void cancel() {

        }
    }
}
