package app.company.fragment;

import android.Manifest;

import b.l.b.a_2;

import com.company.project.tabfirst.company.AddBigCompanyStep1Activity;

import java.lang.ref.WeakReference;

import r.a.b_2;
import r.a.d_2;

/**
 * Permission flow for step 1; it needs both camera and storage under request code 1.
 */
public final class Step1PermissionHelper {

	private static final String[] permissions = new String[] { Manifest.permission.CAMERA,
			Manifest.permission.WRITE_EXTERNAL_STORAGE };

	private static final int REQUEST_CODE = 1;

	/**
	 * This is static and so shared by all instances; a newer request overwrites an older one that
	 * has not yet completed.
	 */
	private static b_2 pendingRequest;

	public static String[] getPermissions() {
		return permissions;
	}

	private Step1PermissionHelper() {
	}


	/**
	 * The pending request is cleared after every matching result, whether granted or denied, so it
	 * can run at most once.
	 */
	public static void handleResult(AddBigCompanyStep1Activity target, int requestCode, int[] grantResults) {
		if (requestCode != REQUEST_CODE) {
			return;
		}
		if (d_2.i(grantResults)) {
			if (pendingRequest != null) {
				pendingRequest.a();
			}
		} else if (!d_2.f(target, permissions)) {
			target.onCameraPermissionDenied();
		}
		pendingRequest = null;
	}

	/**
	 * When the permissions are already granted the picker opens at once; otherwise the arguments
	 * are stored so the picker can reopen after the grant.
	 */
	public static void requestWithFields(AddBigCompanyStep1Activity target, String title, String field, int code) {
		String[] cameraPermissions = Step1PermissionHelper.permissions;
		if (d_2.c(target, cameraPermissions)) {
			target.openGalleryPicker(title, field, code);
		} else {
			// kept until the permission result arrives
			pendingRequest = new PendingStep1Request(target, title, field, code);
			if (d_2.f(target, cameraPermissions)) {
				target.showCameraRationale(pendingRequest);
			} else {
				a_2.C(target, cameraPermissions, REQUEST_CODE);
			}
		}
	}


	/**
	 * Captures the picker arguments together with a weak reference to the activity, for replay
	 * after the grant.
	 */
	public static final class PendingStep1Request implements b_2 {
		private final WeakReference<AddBigCompanyStep1Activity> weakTarget;
		private final String title;
		private final String field;
		private final int code;

		private PendingStep1Request(AddBigCompanyStep1Activity target, String title, String field, int code) {
			this.weakTarget = new WeakReference<>(target);
			this.title = title;
			this.field = field;
			this.code = code;
		}

		@Override
		public void a() {
			AddBigCompanyStep1Activity target = weakTarget.get();
			if (target == null) return;
			target.openGalleryPicker(title, field, code);
		}

		@Override
		public void b() {
			AddBigCompanyStep1Activity target = weakTarget.get();
			if (target == null) return;
			String[] cameraPermissions = Step1PermissionHelper.getPermissions();
			a_2.C(target, cameraPermissions, REQUEST_CODE);
		}

		@Override
		public void cancel() {
		}
	}
}
