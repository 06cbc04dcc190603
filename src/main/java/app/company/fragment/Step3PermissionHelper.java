package app.company.fragment;

import android.Manifest;

import b.l.b.a_2;

import com.company.project.tabfirst.company.AddBigCompanyStep3Activity;

import java.lang.ref.WeakReference;

import r.a.b_2;
import r.a.d_2;

/**
 * Permission flow for step 3; it needs both camera and storage under request code 3.
 */
public final class Step3PermissionHelper {

	private static final String[] permissions = new String[] { Manifest.permission.CAMERA,
			Manifest.permission.WRITE_EXTERNAL_STORAGE };

	private static final int REQUEST_CODE = 3;

	/**
	 * This is static and so shared by all instances; a newer request overwrites an older one that
	 * has not yet completed.
	 */
	private static b_2 pendingRequest;

	public static String[] getPermissions() {
		return permissions;
	}

	private Step3PermissionHelper() {
	}


	/**
	 * The pending request is cleared after every matching result, whether granted or denied, so it
	 * can run at most once.
	 */
	public static void handleResult(AddBigCompanyStep3Activity target, int requestCode, int[] grantResults) {
		if (requestCode != REQUEST_CODE) {
			return;
		}
		if (d_2.i(grantResults)) {
			if (pendingRequest != null) {
				pendingRequest.a();
			}
		} else if (!d_2.f(target, permissions)) {
			target.showCameraPermissionDeniedDialog();
		}
		pendingRequest = null;
	}

	/**
	 * When the permissions are already granted the picture selector opens at once; otherwise the
	 * arguments are stored for replay after the grant.
	 */
	public static void requestWithFields(AddBigCompanyStep3Activity target, String title, String field, int code) {
		String[] cameraPermissions = Step3PermissionHelper.permissions;
		if (d_2.c(target, cameraPermissions)) {
			target.openPictureSelector(title, field, code);
		} else {
			// kept until the permission result arrives
			pendingRequest = new PendingStep3Request(target, title, field, code);
			if (d_2.f(target, cameraPermissions)) {
				target.showCameraPermissionRationale(pendingRequest);
			} else {
				a_2.C(target, cameraPermissions, REQUEST_CODE);
			}
		}
	}


	/**
	 * Captures the selector arguments together with a weak reference to the activity.
	 */
	public static final class PendingStep3Request implements b_2 {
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
		public void a() {
			AddBigCompanyStep3Activity target = weakTarget.get();
			if (target == null) return;
			target.openPictureSelector(title, field, code);
		}

		@Override
		public void b() {
			AddBigCompanyStep3Activity target = weakTarget.get();
			if (target == null) return;
			String[] cameraPermissions = Step3PermissionHelper.getPermissions();
			a_2.C(target, cameraPermissions, REQUEST_CODE);
		}

		@Override
		public void cancel() {
		}
	}
}
