/*
 * Runs the POS search screen's scanner only once the camera permission is held, using
 * PermissionsDispatcher helpers. startScannerWithPermissionCheck starts the scanner at once, asks
 * the activity to show a rationale, or requests the permission under request code 19. The activity
 * must forward its permission result to handlePermissionResult, which starts the scanner on grant.
 * A rationale dialog continues through CameraPermissionRequest, which repeats the request with the
 * same code.
 */
package app.pos.permission;

import androidx.core.app.ActivityCompat;

import com.company.project.tabfirst.pos.SearchPosHomeActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

public final class CameraPermission {
    private static final int CAMERA_REQUEST_CODE = 19;
    private static final String[] CAMERA_PERMISSIONS = new String[]{"android.permission.CAMERA"};

    private CameraPermission() {
    }

    public static String[] getCameraPermissions() {
        return CAMERA_PERMISSIONS;
    }

    public static void startScannerWithPermissionCheck(SearchPosHomeActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, CAMERA_PERMISSIONS)) {
            activity.startScanner();
            return;
        }
        if (PermissionUtils.shouldShowRequestPermissionRationale(activity, CAMERA_PERMISSIONS)) {
            activity.showCameraRationale(new CameraPermissionRequest(activity));
            return;
        }
        ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, CAMERA_REQUEST_CODE);
    }

    /**
     * Results for other request codes are ignored.
     */
    public static void handlePermissionResult(SearchPosHomeActivity activity, int requestCode, int[] grantResults) {
        if (requestCode != CAMERA_REQUEST_CODE) {
            return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
            activity.startScanner();
            return;
        }
        // A denial with no rationale left to show, as after the user chose not to be asked again,
        // sends the user to the settings dialog; otherwise nothing happens.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, CAMERA_PERMISSIONS)) {
            activity.showCameraSettingsDialog();
        }
    }

    /**
     * Holds the activity weakly so a pending rationale dialog does not keep a destroyed activity
     * alive.
     */
    public static final class CameraPermissionRequest implements PermissionRequest {
        private final WeakReference<SearchPosHomeActivity> activityRef;

        private CameraPermissionRequest(SearchPosHomeActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            // Once the activity has been collected, proceed does nothing; cancel never does
            // anything.
            SearchPosHomeActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, getCameraPermissions(), CAMERA_REQUEST_CODE);
        }

        @Override
        public void cancel() {
        }
    }
}
