/*
 * Makes AddBigCompanyStep3Activity's picture selector wait for the camera and external-storage
 * permissions, using request code 3. requestWithFields opens the selector when both are held.
 * Otherwise it records the call in a static pending request and either shows
 * showCameraPermissionRationale or asks the system. handleResult, fed by the activity, replays the
 * call on a grant and always clears it.
 */
package app.company.fragment;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.company.project.tabfirst.company.AddBigCompanyStep3Activity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

public final class Step3PermissionHelper {

	private static final String[] permissions = new String[] { Manifest.permission.CAMERA,
			Manifest.permission.WRITE_EXTERNAL_STORAGE };

	private static final int REQUEST_CODE = 3;

	/**
	 * Only the most recent deferred call survives; a new requestWithFields before a result
	 * replaces the earlier one.
	 */
	private static GrantableRequest pendingRequest;

	public static String[] getPermissions() {
		return permissions;
	}

	private Step3PermissionHelper() {
	}


	public static void handleResult(AddBigCompanyStep3Activity target, int requestCode, int[] grantResults) {
		if (requestCode != REQUEST_CODE) {
			return;
		}
		// The stored selector call runs only when every requested permission is granted. A refusal
		// shows the denied dialog only when no rationale is due.
		if (PermissionUtils.verifyPermissions(grantResults)) {
			if (pendingRequest != null) {
				pendingRequest.grant();
			}
		} else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
			target.showCameraPermissionDeniedDialog();
		}
		// Cleared after any code-3 result, so a request that was denied is never opened by a later
		// grant.
		pendingRequest = null;
	}

	public static void requestWithFields(AddBigCompanyStep3Activity target, String title, String field, int code) {
		String[] cameraPermissions = Step3PermissionHelper.permissions;
		if (PermissionUtils.hasSelfPermissions(target, cameraPermissions)) {
			target.openPictureSelector(title, field, code);
		} else {
			// kept until the permission result arrives
			pendingRequest = new PendingStep3Request(target, title, field, code);
			if (PermissionUtils.shouldShowRequestPermissionRationale(target, cameraPermissions)) {
				target.showCameraPermissionRationale(pendingRequest);
			} else {
				ActivityCompat.requestPermissions(target, cameraPermissions, REQUEST_CODE);
			}
		}
	}


	/**
	 * Keeps the selector arguments for grant. proceed asks again with code 3 so that handleResult
	 * sees the answer. Both do nothing once the activity has been collected.
	 */
	public static final class PendingStep3Request implements GrantableRequest {
		private final WeakReference<AddBigCompanyStep3Activity> weakTarget;
		private final String title;
		private final String field;
		private final int code;

		private PendingStep3Request(AddBigCompanyStep3Activity target, String title, String field, int code) {
			this.weakTarget = new WeakReference<>(target);
			this.title = title;
			this.field = field;
			this.code = code;
		}

		@Override
		public void grant() {
			AddBigCompanyStep3Activity target = weakTarget.get();
			if (target == null) return;
			target.openPictureSelector(title, field, code);
		}

		@Override
		public void proceed() {
			AddBigCompanyStep3Activity target = weakTarget.get();
			if (target == null) return;
			String[] cameraPermissions = Step3PermissionHelper.getPermissions();
			ActivityCompat.requestPermissions(target, cameraPermissions, REQUEST_CODE);
		}

		@Override
		public void cancel() {
		}
	}
}
