package app.company.fragment;

import android.Manifest;

import b.l.b.a_2;

import com.company.project.tabfirst.company.AddBigCompanyStep4Activity;

import java.lang.ref.WeakReference;

import r.a.b_2;
import r.a.d_2;

/**
 * Step 4 has two independent flows, camera under code 4 and picture selection under code 5, and
 * each has its own pending slot.
 */
public final class Step4PermissionHelper {

	private static final String[] cameraPermissions = new String[] { Manifest.permission.CAMERA,
			Manifest.permission.WRITE_EXTERNAL_STORAGE };

	/**
	 * This holds the same two permissions as cameraPermissions; only the request code tells the
	 * two flows apart.
	 */
	private static final String[] storagePermissions = new String[] { Manifest.permission.CAMERA,
			Manifest.permission.WRITE_EXTERNAL_STORAGE };

	private static final int REQUEST_CODE = 4;

	private static final int STORAGE_REQUEST_CODE = 5;

	/**
	 * The two slots are separate so that a camera request and a storage request in flight at the
	 * same time do not overwrite each other.
	 */
	private static b_2 pendingCameraRequest;

	private static b_2 pendingStorageRequest;

	public static String[] getCameraPermissions() {
		return cameraPermissions;
	}

	public static String[] getStoragePermissions() {
		return storagePermissions;
	}

	private Step4PermissionHelper() {
	}

	/**
	 * When the permissions are already granted the camera opens at once; otherwise the code is
	 * stored for replay after the grant.
	 */
	public static void requestCameraForCode(AddBigCompanyStep4Activity target, int code) {
		String[] cameraPermissions = Step4PermissionHelper.cameraPermissions;
		if (d_2.c(target, cameraPermissions)) {
			target.openCamera(code);
		} else {
			// kept until the permission result arrives
			pendingCameraRequest = new PendingCameraRequest(target, code);
			if (d_2.f(target, cameraPermissions)) {
				target.showCameraRationale(pendingCameraRequest);
			} else {
				a_2.C(target, cameraPermissions, REQUEST_CODE);
			}
		}
	}

	/**
	 * Each case clears only its own pending slot, and any unknown request code is ignored.
	 */
	public static void handleResult(AddBigCompanyStep4Activity target, int requestCode, int[] grantResults) {
		switch (requestCode) {
			case REQUEST_CODE:
				if (d_2.i(grantResults)) {
					if (pendingCameraRequest != null) {
						pendingCameraRequest.a();
					}
				} else if (!d_2.f(target, cameraPermissions)) {
					target.onCameraPermissionDenied();
				}
				pendingCameraRequest = null;
				break;
			case STORAGE_REQUEST_CODE:
				if (d_2.i(grantResults)) {
					if (pendingStorageRequest != null) {
						pendingStorageRequest.a();
					}
				} else if (!d_2.f(target, storagePermissions)) {
					// A storage denial reports through the same camera-denied callback.
					target.onCameraPermissionDenied();
				}
				pendingStorageRequest = null;
				break;
		}
	}

	/**
	 * When the permissions are already granted the picture selector opens at once; otherwise the
	 * arguments are stored for replay after the grant.
	 */
	public static void requestStorage(AddBigCompanyStep4Activity target, String title, String field, int code) {
		String[] storagePermissions = Step4PermissionHelper.storagePermissions;
		if (d_2.c(target, storagePermissions)) {
			target.openPictureSelector(title, field, code);
		} else {
			// kept until the permission result arrives
			pendingStorageRequest = new PendingStorageRequest(target, title, field, code);
			if (d_2.f(target, storagePermissions)) {
				target.showCameraRationale(pendingStorageRequest);
			} else {
				// The storage flow must request with code 5, or handleResult would run the camera
				// slot instead.
				a_2.C(target, storagePermissions, STORAGE_REQUEST_CODE);
			}
		}
	}

	/**
	 * Replays openCamera with the stored code; the weak reference lets the activity be collected.
	 */
	public static final class PendingCameraRequest implements b_2 {
		private final WeakReference<AddBigCompanyStep4Activity> weakTarget;
		private final int code;

		private PendingCameraRequest(AddBigCompanyStep4Activity target, int code) {
			this.weakTarget = new WeakReference<>(target);
			this.code = code;
		}

		@Override
		public void a() {
			AddBigCompanyStep4Activity target = weakTarget.get();
			if (target == null) return;
			target.openCamera(code);
		}

		@Override
		public void b() {
			AddBigCompanyStep4Activity target = weakTarget.get();
			if (target == null) return;
			String[] cameraPermissions = Step4PermissionHelper.getCameraPermissions();
			a_2.C(target, cameraPermissions, REQUEST_CODE);
		}

		@Override
		public void cancel() {
		}
	}

	/**
	 * Replays the picture selector with the stored arguments; the weak reference lets the activity
	 * be collected.
	 */
	public static final class PendingStorageRequest implements b_2 {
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
		public void a() {
			AddBigCompanyStep4Activity target = weakTarget.get();
			if (target == null) return;
			target.openPictureSelector(title, field, code);
		}

		@Override
		public void b() {
			AddBigCompanyStep4Activity target = weakTarget.get();
			if (target == null) return;
			String[] storagePermissions = Step4PermissionHelper.getStoragePermissions();
			a_2.C(target, storagePermissions, STORAGE_REQUEST_CODE);
		}

		@Override
		public void cancel() {
		}
	}
}
