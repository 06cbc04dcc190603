/*
 * Asks for the CAMERA permission before AddBigCompanyBySelfActivity opens its scanner.
 * requestCamera opens the scanner at once if access is already held, shows the activity's
 * rationale with a PendingCameraRequest, or asks the system with request code 0.
 * handleCameraResult must receive the activity's permission results, so that the scanner opens
 * after a grant.
 */
package app.company.fragment;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.company.project.tabfirst.company.AddBigCompanyBySelfActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

public final class SelfPermissionHelper {

	private static final String[] cameraPermissions = new String[] { Manifest.permission.CAMERA };

	/**
	 * Only results carrying this code are handled; every other code returns at once.
	 */
	private static final int REQUEST_CODE = 0;

	public static String[] getPermissions() {
		return cameraPermissions;
	}

	private SelfPermissionHelper() {
	}

	public static void requestCamera(AddBigCompanyBySelfActivity target) {
		// granted already -> run; rationale needed -> explain first; else ask the system
		if (PermissionUtils.hasSelfPermissions(target, cameraPermissions)) {
			target.openScanner();
		} else if (PermissionUtils.shouldShowRequestPermissionRationale(target, cameraPermissions)) {
			target.showCameraRationale(new PendingCameraRequest(target));
		} else {
			ActivityCompat.requestPermissions(target, cameraPermissions, REQUEST_CODE);
		}
	}

	public static void handleCameraResult(AddBigCompanyBySelfActivity target, int requestCode, int[] grantResults) {
		if (requestCode != REQUEST_CODE) {
			return;
		}
		// On a grant the scanner opens. On a denial, onCameraPermissionDenied runs only when the
		// system no longer wants a rationale shown; otherwise the denial is silent.
		if (PermissionUtils.verifyPermissions(grantResults)) {
			target.openScanner();
		} else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, cameraPermissions)) {
			target.onCameraPermissionDenied();
		}
	}

	/**
	 * proceed re-issues the system request with code 0, so the answer comes back through
	 * handleCameraResult. It does nothing if the weakly held activity is gone.
	 */
	public static final class PendingCameraRequest implements PermissionRequest {
		private final WeakReference<AddBigCompanyBySelfActivity> weakTarget;

		private PendingCameraRequest(AddBigCompanyBySelfActivity target) {
			this.weakTarget = new WeakReference<>(target);
		}

		@Override
		public void proceed() {
			AddBigCompanyBySelfActivity target = weakTarget.get();
			if (target == null) return;
			String[] cameraPermissions = SelfPermissionHelper.getPermissions();
			ActivityCompat.requestPermissions(target, cameraPermissions, REQUEST_CODE);
		}

		@Override
		public void cancel() {
		}
	}
}
