/*
 * An activity styled as a dialog that tells the user the account is signed in on another device
 * and offers one confirm button. The static isShowing flag is true from onCreate until onDestroy
 * and can be read from anywhere. Confirming logs out through AppConstants, reopens MainActivity on
 * tab 0 and finishes this activity. Back presses and outside touches do not close it.
 */
package com.company.project.common.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.company.project.MainActivity;
import com.company.project.R;

import app.core.base.AppConstants;

public class LogOutDialog extends Activity implements View.OnClickListener {
    public static boolean isShowing = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setFinishOnTouchOutside(false);
        setContentView(R.layout.dialog_confirm_ok);
        TextView tv_idcard = findViewById(R.id.et_idcard);
        tv_idcard.setText("您已在其他设备登录此账号，确定重新登录?");
        findViewById(R.id.btn_ok).setOnClickListener(this);
        isShowing = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isShowing = false;
    }

    // Back key is ignored; the user has to confirm
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
        logout();
        finish();
    }

    public void logout() {
        AppConstants.getInstance().logout();
        openMainTab(0);
    }

    public void openMainTab(int index) {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP removes the activities above an existing MainActivity in the task instead of
        // stacking a new one on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("tab_index", index);
        startActivity(intent);
    }
}
