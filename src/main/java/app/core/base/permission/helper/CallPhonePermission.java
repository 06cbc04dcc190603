/*
 * Places a phone call behind the CALL_PHONE runtime permission, for either a Fragment host or an
 * Activity host. call dials at once when the permission is held; otherwise it remembers the number
 * and asks, through the host's rationale when the system wants one. The host must send its
 * permission result to onResult with the same callbacks. onResult dials the remembered number on a
 * grant and forgets it either way.
 */
package app.core.base.permission.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.function.Consumer;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * The phone permission of a screen's calls, which its helper hands the screen's own callbacks: the
 * call goes ahead once CALL_PHONE is granted, after the reason is shown where the system asks for
 * one; a lasting refusal leads to the settings.
 */
public final class CallPhonePermission {

    private static final String[] PERMISSIONS = {Manifest.permission.CALL_PHONE};
    /**
     * Separates this instance's results from the host's other permission requests; each helper
     * passes its own code.
     */
    private final int requestCode;
    /** The number waiting for the user's answer. */
    private String pendingPhone;

    public CallPhonePermission(int requestCode) {
        this.requestCode = requestCode;
    }

    /** host is the Fragment or Activity that calls. */
    public void call(Object host, String phone, Consumer<String> call, Consumer<PermissionRequest> rationale) {
        // A Fragment is checked through its activity; any other host must be a Context, or the
        // cast throws.
        Context context = host instanceof Fragment ? ((Fragment) host).getActivity() : (Context) host;
        if (PermissionUtils.hasSelfPermissions(context, PERMISSIONS)) {
            call.accept(phone);
            return;
        }
        // Only one number waits at a time, so a second call before the answer replaces the first.
        pendingPhone = phone;
        if (shouldShowRationale(host)) {
            rationale.accept(new PermissionRequest() {
                @Override
                public void proceed() {
                    request(host);
                }

                @Override
                public void cancel() {
                    pendingPhone = null;
                }
            });
        } else {
            request(host);
        }
    }

    public void onResult(Object host, int requestCode, int[] grantResults, Consumer<String> call, Runnable neverAskAgain) {
        if (requestCode != this.requestCode) {
            return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
            if (pendingPhone != null) {
                call.accept(pendingPhone);
            }
        } else if (!shouldShowRationale(host)) {
            // A refusal with no rationale wanted means the user chose not to be asked again, and
            // only then does the host's never-ask path run.
            neverAskAgain.run();
        }
        // Cleared on grant and refusal alike, so a repeated result dials nothing.
        pendingPhone = null;
    }

    private static boolean shouldShowRationale(Object host) {
        return host instanceof Fragment
                ? PermissionUtils.shouldShowRequestPermissionRationale((Fragment) host, PERMISSIONS)
                : PermissionUtils.shouldShowRequestPermissionRationale((Activity) host, PERMISSIONS);
    }

    private void request(Object host) {
        if (host instanceof Fragment) {
            ((Fragment) host).requestPermissions(PERMISSIONS, requestCode);
        } else {
            ((Activity) host).requestPermissions(PERMISSIONS, requestCode);
        }
    }
}
