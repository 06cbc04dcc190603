/*
 * Gates the scan in AddCompanyActivity behind the CAMERA permission. requestCamera either starts
 * the scan at once, hands a PendingCameraRequest to the activity's rationale UI, or asks the
 * system directly. The activity must pass its permission result to handleCameraResult so that the
 * scan starts once access is granted.
 */
package app.company.fragment;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.company.project.tabfirst.company.AddCompanyActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

public final class CompanyPermissionHelper {

	private static final String[] cameraPermissions = new String[] { Manifest.permission.CAMERA };

	/**
	 * Tags this helper's system requests; handleCameraResult ignores results that carry any other
	 * code.
	 */
	private static final int REQUEST_CODE = 6;

	public static String[] getPermissions() {
		return cameraPermissions;
	}

	private CompanyPermissionHelper() {
	}

	public static void requestCamera(AddCompanyActivity target) {
		// granted already -> run; rationale needed -> explain first; else ask the system
		if (PermissionUtils.hasSelfPermissions(target, cameraPermissions)) {
			target.startScan();
		} else if (PermissionUtils.shouldShowRequestPermissionRationale(target, cameraPermissions)) {
			target.showCameraRationale(new PendingCameraRequest(target));
		} else {
			ActivityCompat.requestPermissions(target, cameraPermissions, REQUEST_CODE);
		}
	}

	public static void handleCameraResult(AddCompanyActivity target, int requestCode, int[] grantResults) {
		if (requestCode != REQUEST_CODE) {
			return;
		}
		// A grant starts the scan. After a denial, the denied message shows only when no rationale
		// is due any more; otherwise nothing happens.
		if (PermissionUtils.verifyPermissions(grantResults)) {
			target.startScan();
		} else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, cameraPermissions)) {
			target.showCameraPermissionDenied();
		}
	}

	/**
	 * Given to the rationale UI. proceed asks again with the same code, and the weak reference
	 * lets a finished activity be collected, in which case proceed does nothing.
	 */
	public static final class PendingCameraRequest implements PermissionRequest {
		private final WeakReference<AddCompanyActivity> weakTarget;

		private PendingCameraRequest(AddCompanyActivity target) {
			this.weakTarget = new WeakReference<>(target);
		}

		@Override
		public void proceed() {
			AddCompanyActivity target = weakTarget.get();
			if (target == null) return;
			String[] cameraPermissions = CompanyPermissionHelper.getPermissions();
			ActivityCompat.requestPermissions(target, cameraPermissions, REQUEST_CODE);
		}

		@Override
		public void cancel() {
		}
	}
}
