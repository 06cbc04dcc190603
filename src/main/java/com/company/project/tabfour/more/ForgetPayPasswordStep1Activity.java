/*
 * First step of recovering the payment password. The logged-in user's mobile number is shown in a
 * locked field. The user requests an SMS code of type "forgetPsw" and submits it to smsVerifyCode.
 * Once the server accepts the code, SetPayPasswordActivity opens with type 2, and this screen
 * finishes when that activity returns RESULT_OK. After each successful send, a 60-second countdown
 * starts on the send button, and the button is grayed and made unclickable. onCountDownFinished
 * turns the button's text blue again.
 */
package com.company.project.tabfour.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfirst.model.body.BodySendCode;
import com.company.project.tabfirst.model.body.BodyVerifyCode;
import com.company.project.tabfour.login.model.User;

import lib.common.base.util.PhoneValidator;
import app.core.base.AppConstants;
import lib.app.core.ui.widget.CodeCountDownTimer;

public class ForgetPayPasswordStep1Activity extends MyBaseActivity implements CodeCountDownTimer.CountDownListener {

    /**
     * Bound to getPhoneCodeBtn, with this activity as its listener. It starts only after a send
     * request succeeds.
     */
    private CodeCountDownTimer countDownTimer;

    @BindView(R.id.etPhone)
    public EditText etPhone;
    @BindView(com.company.project.R.id.tvVerifyCode)
    public TextView tvVerifyCode;
    @BindView(com.company.project.R.id.getPhoneCodeBtn)
    public Button getPhoneCodeBtn;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pay_password_step1);
        setTitleText("找回支付密码");

        ButterKnife.bind(this);

        User user = AppConstants.getInstance().getUser();
        // The field is disabled, so codes are always requested for the mobile number stored on the
        // user.
        etPhone.setText(user.mobile);
        etPhone.setEnabled(false);
        // 60 second countdown, ticking every second
        countDownTimer = new CodeCountDownTimer(60000L, 1000L, getPhoneCodeBtn, ForgetPayPasswordStep1Activity.this);
    }

    @OnClick({com.company.project.R.id.btSubmit, com.company.project.R.id.getPhoneCodeBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.company.project.R.id.getPhoneCodeBtn:
                if (isTextEmpty(etPhone)) {
                    showToast("请输入手机号");
                    return;
                }
                // A request is made only when PhoneValidator accepts the number; otherwise the
                // click has no further effect.
                if (!isTextEmpty(etPhone) && PhoneValidator.isPhoneNumber(etPhone.getText().toString())) {
                    BodySendCode bodySendCode = new BodySendCode(etPhone.getText().toString(), "forgetPsw");
                    RequestClient.getInstance().smsSendCode(bodySendCode)
                            .subscribe(new ProgressSubscriber<Object>(mContext) {
                        @Override
                        public void onNext(Object object) {
                            // Clears any previously typed code. A non-empty String returned by the
                            // server is shown to the user as a message.
                            tvVerifyCode.setText("");
                            if (object instanceof String && !object.toString().isEmpty()) {
                                showMessage(object.toString());
                            }
                            // Moves focus to the code field so the user can type the code they
                            // just received.
                            tvVerifyCode.setFocusableInTouchMode(true);
                            tvVerifyCode.requestFocus();
                            countDownTimer.start();
                            getPhoneCodeBtn.setTextColor(getResources().getColor(com.company.project.R.color.common_text_gray1));
                            getPhoneCodeBtn.setClickable(false);
                        }
                    });
                }
                break;
            case com.company.project.R.id.btSubmit:
                if (isTextEmpty(etPhone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (isTextEmpty(tvVerifyCode)) {
                    showToast("请输入验证码");
                    return;
                }
                // The phone value was already checked when the code was sent, so here only
                // emptiness is checked before verifying.
                BodyVerifyCode body = new BodyVerifyCode(etPhone.getText().toString(), tvVerifyCode.getText().toString());
                RequestClient.getInstance().smsVerifyCode(body)
                        .subscribe(new ProgressSubscriber<Object>(mContext) {
                    @Override
                    public void onNext(Object object) {
                        // Reached only after the server accepts the code; request code 8888 is
                        // matched in onActivityResult.
                        Intent intent = new Intent(ForgetPayPasswordStep1Activity.this, SetPayPasswordActivity.class);
                        intent.putExtra("type", 2);
                        startActivityForResult(intent, 8888);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onCountDownFinished() {
        getPhoneCodeBtn.setTextColor(getResources().getColor(com.company.project.R.color.common_text_blue2));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishing here closes this step along with the password screen, so Back does not return
        // to a verified code.
        if (requestCode == 8888 && resultCode == Activity.RESULT_OK){
            finish();
        }
    }
}
