/*
 * Gives every screen four fields pointing at itself, set before the base onCreate runs. Its many
 * helper names lead into a few methods: showToast, openActivity, getInputText and isInputEmpty.
 * The text helpers trim first, so text made only of spaces counts as empty. The static
 * openAppSettings and its aliases open the system app-details page from any context.
 */
package com.brabeno.basetools.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.core.base.AppConstants;

/**
 * Base activity of the basetools library: context fields, toasts, navigation and input helpers
 * shared by the app's screens.
 */
public class BaseActivity extends AppCompatActivity {

    public Activity context;
    public Activity mContext;
    public Activity mActivity;
    public Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so anything the base onCreate calls back into already sees
        // them.
        context = this;
        mContext = this;
        mActivity = this;
        activity = this;
        super.onCreate(savedInstanceState);
    }

    public boolean isLoggedIn() {
        // Always false in this class, and checkLogin returns this same value, so screens that
        // track a session override this method.
        return false;
    }

    public boolean checkLogin(boolean redirectLoginIfNot) {
        return isLoggedIn();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(Object message) {
        // Any object, null included, is shown as its String.valueOf text; e.g. null shows as
        // "null".
        showToast(String.valueOf(message));
    }

    public void openActivity(Class<?> activityClass) {
        // Starts the given class with an explicit intent that carries no extras.
        startActivity(new Intent(this, activityClass));
    }

    public void openPage(Class<?> activityClass) {
        openActivity(activityClass);
    }

    public void jumpTo(Class<?> activityClass) {
        openActivity(activityClass);
    }

    public void toActivity(Class<?> activityClass) {
        openActivity(activityClass);
    }

    /** The starting intent's text extra under the key. */
    public String getStringExtra(String key) {
        // Returns null when the extra is missing.
        return getIntent().getStringExtra(key);
    }

    public String getInputText(TextView view) {
        // Leading and trailing whitespace is removed; e.g. "  12 " gives "12".
        return view.getText().toString().trim();
    }

    public String getViewText(TextView view) {
        return getInputText(view);
    }

    /** A shown amount as a number's text, without the currency sign. */
    public String parseMoney(TextView view) {
        // Only the ¥ sign is dropped, after trimming; other characters, such as thousands
        // separators, stay.
        return getInputText(view).replace("¥", "");
    }

    public String getText(TextView view) {
        return getInputText(view);
    }

    /** The starting intent's whole-number extra under the key, or 0. */
    public int getIntentInt(String key) {
        // A missing key gives 0, so a stored 0 cannot be told apart from an absent value.
        return getIntent().getIntExtra(key, 0);
    }

    public String getTrimmedText(TextView view) {
        return getInputText(view);
    }

    public boolean isEmpty(TextView view) {
        return isInputEmpty(view);
    }

    public boolean isViewEmpty(TextView view) {
        return isInputEmpty(view);
    }

    public boolean isEmptyText(TextView view) {
        return isInputEmpty(view);
    }

    public boolean isEmptyValue(String text) {
        // True for null as well as for the empty string.
        return TextUtils.isEmpty(text);
    }

    public boolean isNullOrEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public boolean isViewTextEmpty(TextView view) {
        return isInputEmpty(view);
    }

    public void showTip(String message) {
        showToast(message);
    }

    public void showErrorToast(String message) {
        showToast(message);
    }

    /** Whether the code field is still empty. */
    public boolean checkVerifyCode(TextView view) {
        return isInputEmpty(view);
    }

    public void showLongToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void launchActivity(Class<?> activityClass) {
        openActivity(activityClass);
    }

    public boolean isEmptyText(String text) {
        return TextUtils.isEmpty(text);
    }

    public boolean isStringEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public boolean isTextEmpty(TextView view) {
        return isInputEmpty(view);
    }

    public boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public boolean isInputEmpty(TextView view) {
        // Input made only of whitespace counts as empty, because getInputText trims first.
        return TextUtils.isEmpty(getInputText(view));
    }

    public boolean isBlank(TextView view) {
        return isInputEmpty(view);
    }

    public boolean isEmptyInput(View view) {
        // The view is cast to TextView, so any other kind of view throws ClassCastException.
        return isInputEmpty((TextView) view);
    }

    /** Forgets the logged-in user and the session token on this device. */
    public void clearUserData() {
        AppConstants.getInstance().clearLoginInfo();
    }

    /**
     * Opens this app's page in the system settings, where the user can grant permissions.
     */
    public static void openAppSettings(Context context) {
        // The package URI points the settings screen at this app's own details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    public static void startAppSettings(Context context) {
        openAppSettings(context);
    }

    public static void goToAppSettings(Context context) {
        openAppSettings(context);
    }
}
