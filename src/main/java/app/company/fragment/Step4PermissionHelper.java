/*
 * Handles two permission-gated actions in AddBigCompanyStep4Activity: the scan activity under
 * request code 4 and the gallery picker under code 5. Each check method runs its action at once
 * when the permissions are held. Otherwise it parks the action in its own static pending slot and
 * shows the rationale or asks the system. onRequestPermissionsResult picks the slot by request
 * code, replays it on a grant and then clears it. Because the two flows use separate slots and
 * codes, a scan request and a gallery request waiting at the same time do not overwrite each
 * other.
 */
package app.company.fragment;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.company.project.tabfirst.company.AddBigCompanyStep4Activity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

public final class Step4PermissionHelper {

	private static final String[] cameraPermissions = new String[] { Manifest.permission.CAMERA,
			Manifest.permission.WRITE_EXTERNAL_STORAGE };

	/**
	 * Both arrays currently hold the same two permissions, so a grant for either flow also
	 * satisfies the other flow's check.
	 */
	private static final String[] storagePermissions = new String[] { Manifest.permission.CAMERA,
			Manifest.permission.WRITE_EXTERNAL_STORAGE };

	private static final int REQUEST_CODE = 4;

	private static final int STORAGE_REQUEST_CODE = 5;

	/**
	 * The deferred scan call, set only when the camera check fails and cleared by a code-4 result.
	 */
	private static GrantableRequest pendingCameraRequest;

	/**
	 * The deferred gallery call, set only when the storage check fails and cleared by a code-5
	 * result.
	 */
	private static GrantableRequest pendingStorageRequest;

	public static String[] getCameraPermissions() {
		return cameraPermissions;
	}

	public static String[] getStoragePermissions() {
		return storagePermissions;
	}

	private Step4PermissionHelper() {
	}

	public static void startScanActivityWithPermissionCheck(AddBigCompanyStep4Activity target, int code) {
		String[] cameraPermissions = Step4PermissionHelper.cameraPermissions;
		if (PermissionUtils.hasSelfPermissions(target, cameraPermissions)) {
			target.startScanActivity(code);
		} else {
			// kept until the permission result arrives
			pendingCameraRequest = new PendingCameraRequest(target, code);
			if (PermissionUtils.shouldShowRequestPermissionRationale(target, cameraPermissions)) {
				target.showCameraRationale(pendingCameraRequest);
			} else {
				ActivityCompat.requestPermissions(target, cameraPermissions, REQUEST_CODE);
			}
		}
	}

	public static void onRequestPermissionsResult(AddBigCompanyStep4Activity target, int requestCode, int[] grantResults) {
		// Any request code other than 4 or 5 matches no case and is ignored, leaving both pending
		// slots untouched.
		switch (requestCode) {
			case REQUEST_CODE:
				// All results must be granted to replay the scan. A denial shows the denied
				// message only when no rationale is due any more.
				if (PermissionUtils.verifyPermissions(grantResults)) {
					if (pendingCameraRequest != null) {
						pendingCameraRequest.grant();
					}
				} else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, cameraPermissions)) {
					target.showCameraPermissionDenied();
				}
				// Reset after each code-4 answer, granted or not, so that a later grant never
				// starts an old scan.
				pendingCameraRequest = null;
				break;
			case STORAGE_REQUEST_CODE:
				if (PermissionUtils.verifyPermissions(grantResults)) {
					if (pendingStorageRequest != null) {
						pendingStorageRequest.grant();
					}
				} else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, storagePermissions)) {
					target.showCameraPermissionDenied();
				}
				pendingStorageRequest = null;
				break;
		}
	}

	/**
	 * For example, if the permissions are missing and no rationale is needed, the system is asked
	 * under code 5. A later grant then calls openGalleryPicker with these same title, field and
	 * code.
	 */
	public static void openGalleryPickerWithPermissionCheck(AddBigCompanyStep4Activity target, String title, String field, int code) {
		String[] storagePermissions = Step4PermissionHelper.storagePermissions;
		if (PermissionUtils.hasSelfPermissions(target, storagePermissions)) {
			target.openGalleryPicker(title, field, code);
		} else {
			// kept until the permission result arrives
			pendingStorageRequest = new PendingStorageRequest(target, title, field, code);
			if (PermissionUtils.shouldShowRequestPermissionRationale(target, storagePermissions)) {
				target.showCameraRationale(pendingStorageRequest);
			} else {
				ActivityCompat.requestPermissions(target, storagePermissions, STORAGE_REQUEST_CODE);
			}
		}
	}

	/**
	 * Remembers the scan code. grant starts startScanActivity with that code, and proceed asks
	 * again under code 4. Both do nothing if the weakly held activity is gone.
	 */
	public static final class PendingCameraRequest implements GrantableRequest {
		private final WeakReference<AddBigCompanyStep4Activity> weakTarget;
		private final int code;

		private PendingCameraRequest(AddBigCompanyStep4Activity target, int code) {
			this.weakTarget = new WeakReference<>(target);
			this.code = code;
		}

		@Override
		public void grant() {
			AddBigCompanyStep4Activity target = weakTarget.get();
			if (target == null) return;
			target.startScanActivity(code);
		}

		@Override
		public void proceed() {
			AddBigCompanyStep4Activity target = weakTarget.get();
			if (target == null) return;
			String[] cameraPermissions = Step4PermissionHelper.getCameraPermissions();
			ActivityCompat.requestPermissions(target, cameraPermissions, REQUEST_CODE);
		}

		@Override
		public void cancel() {
		}
	}

	/**
	 * Remembers the picker arguments. proceed asks under code 5, so the answer reaches the storage
	 * case rather than the camera case.
	 */
	public static final class PendingStorageRequest implements GrantableRequest {
		private final WeakReference<AddBigCompanyStep4Activity> weakTarget;
		private final String title;
		private final String field;
		private final int code;

		private PendingStorageRequest(AddBigCompanyStep4Activity target, String title, String field, int code) {
			this.weakTarget = new WeakReference<>(target);
			this.title = title;
			this.field = field;
			this.code = code;
		}

		@Override
		public void grant() {
			AddBigCompanyStep4Activity target = weakTarget.get();
			if (target == null) return;
			target.openGalleryPicker(title, field, code);
		}

		@Override
		public void proceed() {
			AddBigCompanyStep4Activity target = weakTarget.get();
			if (target == null) return;
			String[] storagePermissions = Step4PermissionHelper.getStoragePermissions();
			ActivityCompat.requestPermissions(target, storagePermissions, STORAGE_REQUEST_CODE);
		}

		@Override
		public void cancel() {
		}
	}
}
