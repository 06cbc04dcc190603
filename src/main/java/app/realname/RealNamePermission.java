/*
 * Gates opening the picture gallery of NewRealNameActivity behind camera and external-storage
 * write permission. openPictureGalleryWithPermissionCheck opens the gallery at once when both
 * permissions are held. Otherwise it stores the gallery arguments as a pending request in a static
 * field, then either lets the activity show a rationale or asks the system with request code 17.
 * The activity must pass its permission results to onRequestPermissionsResult, which replays the
 * stored request on success. Only one request can be pending, because each new unmet check
 * replaces the previous one.
 */
package app.realname;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.company.project.tabfour.realname.NewRealNameActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

public final class RealNamePermission {
    /**
     * This code has to match between every requestPermissions call and the result check, or the
     * results are ignored.
     */
    private static final int REQUEST_CODE_REAL_NAME = 17;
    private static final String[] realNamePermissions = { Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE };

    private static GrantableRequest pendingCallback;

    private RealNamePermission() {
        // 私有构造器
    }

    /**
     * Returns the shared array itself, so writing into it changes every later check and request.
     */
    public static String[] getPermissions() {
        return realNamePermissions;
    }

    /**
     * On denial with PermissionUtils.f false, the denied message is shown. The pending request is cleared for
     * this code even when the grant succeeded.
     */
    public static void onRequestPermissionsResult(NewRealNameActivity target, int requestCode, int[] grantResults) {
        // Results for other request codes leave the pending request untouched.
        if (requestCode == REQUEST_CODE_REAL_NAME) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                if (pendingCallback != null) {
                    pendingCallback.grant();
                }
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, realNamePermissions)) {
                target.showCameraPermissionDenied();
            }
            pendingCallback = null;
        }
    }

    public static void openPictureGalleryWithPermissionCheck(NewRealNameActivity target, String title, String demoUrl, int viewId) {
        String[] permissions = realNamePermissions;
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.openPictureGallery(title, demoUrl, viewId);
        } else {
            pendingCallback = new RealNamePermissionRequest(target, title, demoUrl ,viewId);
            // If PermissionUtils.f holds, the rationale is shown with the pending callback, whose b() makes
            // the actual request.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
                target.showCameraRationale(pendingCallback);
            } else {
                ActivityCompat.requestPermissions(target, permissions, REQUEST_CODE_REAL_NAME);
            }
        }
    }

    /**
     * Holds the gallery arguments and only a weak reference to the activity, so the static pending
     * field does not keep a destroyed activity reachable. Once the activity has been collected,
     * grant and proceed silently do nothing.
     */
    public static final class RealNamePermissionRequest implements GrantableRequest {
        private final WeakReference<NewRealNameActivity> activityRef;
        private final String title;
        private final String demoUrl;
        private final int viewId;

        private RealNamePermissionRequest(NewRealNameActivity activity, String title, String demoUrl, int viewId) {
            activityRef = new WeakReference<>(activity);
            this.title = title;
            this.demoUrl = demoUrl;
            this.viewId = viewId;
        }

        @Override
        public void grant() {
            NewRealNameActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.openPictureGallery(title, demoUrl, viewId);
        }

        @Override public void proceed() {
            NewRealNameActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, RealNamePermission.getPermissions(), REQUEST_CODE_REAL_NAME);
        }

        /**
         * The body is empty, so turning down the rationale leaves the stored request in place
         * until a later result for code 17 or a new check replaces it.
         */
        @Override
        public void cancel() {

        }
    }
}
