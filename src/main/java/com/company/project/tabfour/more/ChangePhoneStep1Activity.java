/*
 * Sends an SMS code to the typed number, then submits the number with the code. On success the
 * cached user's mobile is replaced, so later reads of the user see the new number. The countdown
 * on the code button starts only after the send request succeeds, so a rejected send leaves the
 * button usable at once. The number is validated in both steps because it can be edited after a
 * code was sent.
 */
package com.company.project.tabfour.more;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfirst.model.body.BodySendCode;
import com.company.project.tabfour.login.model.User;

import app.core.base.AppConstants;
import app.ui.account.MobileUpdateModel;
import lib.app.core.ui.widget.CodeCountDownTimer;
import lib.common.base.util.PhoneValidator;

/**
 * Moves the account to a new phone number, proved by the SMS code sent to it.
 */
public class ChangePhoneStep1Activity extends MyBaseActivity implements CodeCountDownTimer.CountDownListener {

    private EditText etPhone;
    private EditText etVerifyCode;
    private CodeCountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        setTitleText("更换手机号");
        etPhone = findViewById(R.id.etPhone);
        etVerifyCode = findViewById(R.id.etVerifyCode);
        Button getCode = findViewById(R.id.getPhoneCodeBtn);
        // Runs for 60 seconds in one-second ticks against the code button, with this activity as
        // its listener.
        countDownTimer = new CodeCountDownTimer(60000L, 1000L, getCode, this);
        getCode.setOnClickListener(v -> sendCode());
        findViewById(R.id.btSubmit).setOnClickListener(v -> submit());
    }

    private void sendCode() {
        if (!PhoneValidator.isPhoneNumber(getInputText(etPhone))) {
            showToast("请输入正确的新手机号");
            return;
        }
        // The scene string "updateMobile" goes along with the number in the code request.
        RequestClient.getInstance().smsSendCode(new BodySendCode(getInputText(etPhone), "updateMobile"))
                .subscribe(new ProgressSubscriber<Object>(context) {
                    @Override
                    public void onNext(Object result) {
                        countDownTimer.start();
                    }
                });
    }

    private void submit() {
        String phone = getInputText(etPhone);
        if (!PhoneValidator.isPhoneNumber(phone)) {
            showToast("请输入正确的新手机号");
        } else if (isInputEmpty(etVerifyCode)) {
            showToast("请输入验证码");
        } else {
            // MobileUpdateModel runs the request, and the lambda runs on success. It writes the
            // phone captured above, not a fresh read of the field, so edits made while the request
            // is pending are not saved.
            new MobileUpdateModel(context).updateMobile(phone, getInputText(etVerifyCode), () -> {
                User user = AppConstants.getInstance().getUser();
                user.mobile = phone;
                // The changed user is written back through setUser so the stored user matches the
                // edit.
                AppConstants.getInstance().setUser(user);
                showToast("手机号更换成功");
                finish();
            });
        }
    }
}
