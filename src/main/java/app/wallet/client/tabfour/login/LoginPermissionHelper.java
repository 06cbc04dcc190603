/*
 * Gates an APK download on the login screen behind the write-storage permission.
 * requestStoragePermission either downloads at once, or stores a pending action in a static field
 * and asks the system. The activity must forward its permission result to
 * onRequestPermissionsResult, which runs the pending download on grant or shows a denial message,
 * then clears the pending action.
 */
package app.wallet.client.tabfour.login;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.company.project.tabfour.login.LoginActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * 外存读写权限
 */
public final class LoginPermissionHelper {

    /**
     * Request code that onRequestPermissionsResult matches; results with other codes are ignored
     * here.
     */
    private static final int REQUEST_WRITE_STORAGE = 11;
    private static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Only one pending request is held, so a second call before the result arrives replaces the
     * first path.
     */
    private static GrantableRequest pendingCallback;

    private LoginPermissionHelper() {
    }

    public static String[] getPermissions() {
        return PERMISSIONS;
    }

    public static void requestStoragePermission(LoginActivity target, String path) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
            target.downloadApk(path);
            return;
        }
        // 否则申请权限
        pendingCallback = new PendingStorageAction(target, path);
        ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_WRITE_STORAGE);//在需要获取权限的地方直接写入这行代码会直接申请
    }

    public static void onRequestPermissionsResult(LoginActivity target, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_WRITE_STORAGE) {
            if (PermissionUtils.verifyPermissions(grantResults)) {//判断权限是否赋予
                if (pendingCallback != null) {
                    pendingCallback.grant();
                }
            } else {
                // The user is told the permission was denied only when the system will no longer
                // show a rationale; otherwise a denial stays silent.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
                    target.showStoragePermissionDenied();
                }
            }
            pendingCallback = null;
        }
    }

    public static final class PendingStorageAction implements GrantableRequest {
        /**
         * A weak reference, so the pending action does not keep a destroyed activity alive; grant
         * and proceed do nothing once the activity has been collected.
         */
        private final WeakReference<LoginActivity> activityRef;
        private final String pendingPath;

        private PendingStorageAction(LoginActivity target, String path) {
            this.activityRef = new WeakReference<>(target);
            this.pendingPath = path;
        }

        @Override
        public void grant() {
            LoginActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.downloadApk(pendingPath);
        }

        @Override
        public void proceed() {
            LoginActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, LoginPermissionHelper.getPermissions(), REQUEST_WRITE_STORAGE);
        }

        @Override
        public void cancel() {
            // no-op
        }
    }
}
