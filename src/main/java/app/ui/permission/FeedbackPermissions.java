/*
 * Gates FeedbackActivity's picker behind camera and storage permissions. withPermissions opens the
 * picker at once when both are held. Otherwise it stores a PendingFeedbackAction in a static field
 * and either hands it to the activity's rationale or requests the permissions with code 10. The
 * activity must forward its permission result to onRequestPermissionsResult, which runs the
 * pending action on grant, reports never-ask-again when no rationale would be shown, and clears
 * the field in either case.
 */
package app.ui.permission;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.company.project.tabfour.view.FeedbackActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

public final class FeedbackPermissions {

    /**
     * Results carrying any other code are ignored by onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 10;
    private static final String[] CAMERA_STORAGE_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * A single static slot for the outstanding request; a second withPermissions call before the
     * result arrives replaces the first.
     */
    private static GrantableRequest pendingCallback;

    private FeedbackPermissions() {
    }

    public static String[] getPermissions() {
        return CAMERA_STORAGE_PERMISSIONS;
    }

    public static void onRequestPermissionsResult(FeedbackActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                if (pendingCallback != null) {
                    pendingCallback.grant();
                }
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, CAMERA_STORAGE_PERMISSIONS)) {
                activity.onPermissionNeverAskAgain();
            }
            // Cleared for this code whether granted or denied, so a later result cannot run the
            // same action again.
            pendingCallback = null;
        }
    }

    // Runs the action at once when the permissions are held, otherwise shows a rationale or asks for them.
    public static void withPermissions(FeedbackActivity activity, String type, int requestCode) {
        if (PermissionUtils.hasSelfPermissions(activity, CAMERA_STORAGE_PERMISSIONS)) {
            activity.openPicker(type, requestCode);
        } else {
            // Saved before asking, so both the rationale path and the direct request can finish
            // through grant().
            pendingCallback = new PendingFeedbackAction(activity, type, requestCode);
            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, CAMERA_STORAGE_PERMISSIONS)) {
                activity.showPermissionRationale(pendingCallback);
            } else {
                ActivityCompat.requestPermissions(activity, CAMERA_STORAGE_PERMISSIONS, PERMISSION_REQUEST_CODE);
            }
        }
    }

    /**
     * Holds the picker arguments and a weak reference to the activity, so the static field does
     * not keep the activity alive; grant and proceed do nothing once it is gone.
     */
    public static final class PendingFeedbackAction implements GrantableRequest {

        private final WeakReference<FeedbackActivity> activityRef;
        private final String type;
        private final int requestCode;

        private PendingFeedbackAction(FeedbackActivity activity, String type, int requestCode) {
            activityRef = new WeakReference<>(activity);
            this.type = type;
            this.requestCode = requestCode;
        }

        @Override
        public void grant() {
            FeedbackActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.openPicker(type, requestCode);
        }

        @Override
        public void proceed() {
            FeedbackActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Accepting the rationale asks again with the same code, so the answer returns through
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, getPermissions(), PERMISSION_REQUEST_CODE);
        }

        /**
         * Declining leaves pendingCallback set until the next result for this code or the next
         * withPermissions call.
         */
        @Override
        public void cancel() {
        }
    }
}
