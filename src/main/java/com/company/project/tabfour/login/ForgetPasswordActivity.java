/*
 * Lets a user reset a forgotten password by entering a phone number, requesting an SMS code, then
 * submitting that code with a new password. Taps reach onClick through the generated binding,
 * which routes them to captcha loading, SMS sending or resetPassword; the keyboard Done key on the
 * password field also ends in resetPassword. The shared countDownTimer links the steps:
 * sendSmsCode starts it on success, resetPassword refuses to submit until it reports an SMS was
 * sent, and its finish callback restores the button colour. The presenter performs the reset
 * request, and the screen closes when it succeeds.
 */
package com.company.project.tabfour.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.api.callback.IBaseCallback2;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfirst.model.body.BodySendCode;

import app.wallet.client.tabfour.login.presenter.ForgetPasswordPresenter;
import lib.app.core.ui.widget.CodeCountDownTimer;

import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * 功能描述：找回密码
 */

public class ForgetPasswordActivity extends MyBaseActivity implements CodeCountDownTimer.CountDownListener {
    @BindView(R.id.etPhone)
    public EditText etPhone;
    @BindView(R.id.etPhoneCode)
    public EditText etPhoneCode;
    @BindView(R.id.etCaptchaCode)
    public EditText etCaptchaCode;
    @BindView(R.id.lvCaptchaCode)
    public ImageView lvCaptchaCode;
    @BindView(com.company.project.R.id.getPhoneCodeBtn)
    public Button getPhoneCodeBtn;
    @BindView(R.id.etPassword)
    public EditText etPassword;

    /**
     * Created in onCreate after binding and used only by resetPassword.
     */
    private ForgetPasswordPresenter presenter;
    /**
     * Built in onCreate around getPhoneCodeBtn, so no click path may run before onCreate. It
     * drives the button countdown and answers whether an SMS was sent.
     */
    private CodeCountDownTimer countDownTimer;

    /**
     * Static entry point, so another screen can open this one with only a Context, as the login
     * screen does from its forget-password link.
     */
    public static void start4(Context context) {
        context.startActivity(new Intent(context, ForgetPasswordActivity.class));
    }

    @OnClick({com.company.project.R.id.getPhoneCodeBtn, R.id.lvCaptchaCode, com.company.project.R.id.btSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lvCaptchaCode:
                loadCaptcha();
                break;
            case com.company.project.R.id.getPhoneCodeBtn:
                // Only emptiness of the trimmed text is checked, so any non-blank value lets an
                // SMS request go out.
                if (getTrimmedText(etPhone).isEmpty()) {
                    showToast("请输入正确手机号");
                    return;
                }
                sendSmsCode(null);
                break;
            case com.company.project.R.id.btSubmit:
                resetPassword();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        setTitleText("找回密码");
        ButterKnife.bind(this);

        presenter = new ForgetPasswordPresenter(this);

        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitFromEditor(ForgetPasswordActivity.this);
                    return true;
                }
                return false;
            }
        });

        // A 60 000 ms total with 1 000 ms ticks gives a 60-step countdown on getPhoneCodeBtn. This
        // activity is the listener, so onCountDownFinish runs when it ends.
        countDownTimer = new CodeCountDownTimer(60 * 1000, 1000, getPhoneCodeBtn, this);
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a single toast: phone, then
     * SMS sent, then code, then password. Phone and code are trimmed, but the password is sent
     * untrimmed, so leading or trailing spaces stay part of it.
     */
    private void resetPassword() {
        if(getTrimmedText(etPhone).isEmpty()) {
            showToast("请输入正确手机号");
            return;
        } else if (!countDownTimer.isSmsSent()) {
            showToast("请先获取验证码");
            return;
        } else if (isBlank(etPhoneCode)) {
            showToast("请输入验证码");
            return;
        } else if (isBlank(etPassword)) {
            showToast("请输入密码");
            return;
        }
        presenter.submitForgetPassword(getTrimmedText(etPhone), etPassword.getText().toString(), getTrimmedText(etPhoneCode), new IBaseCallback2() {
            @Override
            public void onSucceed(Object o) {
                showToast( "找回密码成功");
                finish();
            }
        });
    }

    private void loadCaptcha() {
        // The response body is the captcha image itself, decoded straight from its byte stream.
        // The image view becomes visible only once a body arrives.
        RequestClient.getInstance().getCaptchaCode().subscribe(new ProgressSubscriber<ResponseBody>(context) {
            @Override
            public void onNext(ResponseBody body) {
                if (body != null) {
                    InputStream inputStream = body.byteStream();
                    // BitmapFactory returns null when the bytes are not an image, in which case
                    // the view is shown empty.
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    lvCaptchaCode.setVisibility(View.VISIBLE);
                    lvCaptchaCode.setImageBitmap(bitmap);
                }
            }
        });
    }

    /***
     ** 发送验证码
     */
    private void sendSmsCode(String captchaCode) {
        // The second argument is the fixed purpose tag sent with the trimmed phone number.
        BodySendCode bodySendCode = new BodySendCode(getTrimmedText(etPhone), "forgetPsw");
        RequestClient.getInstance().smsSendCode(bodySendCode).subscribe(new ProgressSubscriber<Object>(context) {
            @Override
            public void onNext(Object obj) {
                // On success the old code is cleared and focus moves to the code field, ready for
                // the new code.
                etPhoneCode.setText("");
                showToast("获取验证码成功");
                etPhoneCode.setFocusableInTouchMode(true);
                etPhoneCode.requestFocus();
                // resetPassword requires countDownTimer.isSmsSent(), and this success path is the
                // only place in the screen that starts the timer. The button is greyed and made
                // unclickable while it runs.
                countDownTimer.start();
                getPhoneCodeBtn.setTextColor(getResources().getColor(R.color.common_text_gray1));
                getPhoneCodeBtn.setClickable(false);
            }
        });
    }

    /**
     * Static bridge that the anonymous editor listener uses to call resetPassword on the given
     * activity.
     */
    private static void submitFromEditor(ForgetPasswordActivity activity) {
        activity.resetPassword();
    }

    @Override
    public void onCountDownFinish() {
        // Restores the blue text colour. Clickability is not changed in this method.
        getPhoneCodeBtn.setTextColor(getResources().getColor(R.color.common_text_blue2));
    }
}
