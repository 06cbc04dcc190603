/*
 * Shows a fullscreen splash screen for three seconds, then opens the next screen and closes
 * itself. The choice first reads a boolean stored under the user id, defaulting to true, which
 * sends the user to the welcome guide. Otherwise it opens login when no token is stored, or the
 * main screen. On the main-screen path it also sends a notify broadcast when the launch intent
 * carries the notification extra. Storage-permission hooks are declared for the permissions
 * library, the grant method is empty, and permission results are handed to PermissionHandler.
 */
package com.company.project;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.company.project.tabfour.login.LoginActivity;

import androidx.appcompat.app.AlertDialog;

import lib.app.core.ListConstants;
import app.core.base.AppConstants;
import common.core.app.PermissionHandler;
import lib.gesture.lock.prefs.GesturePreferences;
import shared.util.common.broadcast.BroadcastHelper;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import permissions.dispatcher.PermissionRequest;

@RuntimePermissions
public class StartActivity extends AppCompatActivity {
    public interface DelayCallback {
        void onDelayElapsed();
    }

    @OnShowRationale({Manifest.permission_group.STORAGE})
    public void showStorageRationale(final PermissionRequest request) {
        // The positive button lets the pending permission request go ahead and the negative button
        // cancels it.
        new AlertDialog.Builder(StartActivity.this).setTitle("请求权限")
                .setPositiveButton("确定",
                        (dialog, which) -> request.proceed())
                .setNegativeButton("取消",
                        (dialog, which) -> request.cancel())
                .show();
    }

    @NeedsPermission({Manifest.permission_group.STORAGE})
    public void onStorageGranted() {
    }


    /**
     * The Handler is bound to the calling thread's looper, so the callback runs on that thread
     * after delayMillis. A null callback makes the post do nothing.
     */
    public void runAfterDelay(long delayMillis, final DelayCallback callback)
    {
        new Handler().postDelayed(() -> {
            if (callback != null) {
                callback.onDelayElapsed();
            }
        }, delayMillis);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_start);

        runAfterDelay(3000,
                new DelayCallback() {
                    @Override
                    public void onDelayElapsed() {
                        // Because the default is true, a user with no stored value sees the guide.
                        // WelcomeGuideActivity writes false under this same key when the guide is
                        // left.
                        if(GesturePreferences.getBooleanOrDefault(AppConstants.getInstance().getUserId(),true)){
                            startActivity(new Intent(StartActivity.this, WelcomeGuideActivity.class));
                        }else {
                            if (AppConstants.getInstance().getToken() == null) {
                                startActivity(new Intent(StartActivity.this, LoginActivity.class));
                            } else {
                                startActivity(new Intent(StartActivity.this, MainActivity.class));
                                // The broadcast is sent only on the logged-in path and only when
                                // the launch intent has this extra.
                                if (getIntent().hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
                                    BroadcastHelper.sendNotify(StartActivity.this, ListConstants.NOTIFY_TYPE);
                                }
                            }
                        }
                        // Runs on every branch, so the splash screen leaves the back stack
                        // whichever screen opens.
                        finish();
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the request code and grant results on to PermissionHandler after the framework's
        // own handling.
        PermissionHandler.onResult(this, requestCode, grantResults);
    }

}
