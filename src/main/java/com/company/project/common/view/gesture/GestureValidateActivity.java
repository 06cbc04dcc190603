/*
 * A screen with one text field and a confirm button. The button compares the typed text with the
 * password GesturePreferences returns for ApplicationContext.spPassKey. On a match the screen
 * finishes; otherwise the field is cleared and an error toast is shown. launch stores the
 * cancelable flag in the intent, and both Back and the toolbar back arrow go through
 * onBackPressed, which applies it.
 */
package com.company.project.common.view.gesture;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.company.project.ApplicationContext;
import com.company.project.R;
import com.company.project.common.base.MyBaseActivity;

import lib.gesture.lock.prefs.GesturePreferences;

/**
 * The lock shown when the app returns to the foreground: it closes once the entered gesture
 * password matches the stored one. When it may not be cancelled, Back does not leave it.
 */
public class GestureValidateActivity extends MyBaseActivity {

    private static final String KEY_CANCELABLE = "cancelable";

    public static void launch(Context context, boolean cancelable) {
        Intent intent = new Intent(context, GestureValidateActivity.class);
        intent.putExtra(KEY_CANCELABLE, cancelable);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_validate);
        // The title reads "gesture password".
        setTitleText("手势密码");
        EditText etGesture = findViewById(R.id.etGesture);
        findViewById(R.id.btnGestureConfirm).setOnClickListener(v -> {
            // The call is equals on the typed text, so if getPassword returns null, no input
            // matches.
            if (getInputText(etGesture).equals(GesturePreferences.getPassword(ApplicationContext.spPassKey))) {
                finish();
            } else {
                etGesture.setText("");
                // The toast says "wrong gesture password, please retry".
                showToast("手势密码错误，请重试");
            }
        });
    }

    @Override
    public boolean shouldCheckGesture() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // The flag defaults to true, so an intent without the extra can be left with Back. When it
        // is false, Back does nothing and only the right password closes the screen.
        if (getIntent().getBooleanExtra(KEY_CANCELABLE, true)) {
            super.onBackPressed();
        }
    }

    @Override
    public void onBackClick(android.view.View view) {
        // Routes the toolbar back arrow through the same cancelable check as the system Back key.
        onBackPressed();
    }
}
