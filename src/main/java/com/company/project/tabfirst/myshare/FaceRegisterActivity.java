/*
 * Runs a sign-up screen where the user enters a phone number, requests an SMS verification code,
 * types a password and registers. An image captcha loads when its image view is tapped.
 * ButterKnife.bind in onCreate routes every click into the single onClick dispatcher. Requesting a
 * code starts countDownTimer and locks btnValideCode. Submitting runs validateInput, then passes
 * the fields plus an invite code taken from the logged-in user's mobile to RegisterPresenter, and
 * the activity finishes only when registration reports success.
 */
package com.company.project.tabfirst.myshare;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.company.project.common.api.callback.IBaseCallback;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfirst.model.body.BodySendCode;
import com.company.project.tabfour.login.model.User;

import app.core.base.AppConstants;
import lib.app.core.ui.widget.CodeCountDownTimer;
import framework.foundation.base.utils.helper.KeyboardUtils;
import app.wallet.client.tabfour.login.presenter.RegisterPresenter;
import lib.common.base.util.PhoneValidator;

import okhttp3.ResponseBody;

public class FaceRegisterActivity extends MyBaseActivity implements CodeCountDownTimer.CountDownListener {
    /**
     * Opens this screen from any Context; ShareSpreadActivity uses it for its face-to-face item.
     */
    public static void start2(Context context) {
        context.startActivity(new Intent(context, FaceRegisterActivity.class));
    }

    @BindView(com.company.project.R.id.tvPhone)
    public TextView tvPhone;
    @BindView(R.id.etCaptchaCode)
    public EditText etCaptchaCode;
    @BindView(R.id.lvCaptchaCode)
    public ImageView lvCaptchaCode;
    @BindView(R.id.tvValideCode)
    public TextView tvValideCode;
    @BindView(R.id.tvPassword)
    public TextView tvPassword;
    @BindView(R.id.btnValideCode)
    public Button btnValideCode;

    private RegisterPresenter registerPresenter;
    private CodeCountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_register);
        setTitleText("直接注册");
        // Binding must follow setContentView, because the bound views are looked up in the layout
        // just inflated; the timer created next needs btnValideCode to be bound already.
        ButterKnife.bind(this);
        registerPresenter = new RegisterPresenter(this);
        // The timer drives btnValideCode and reports back to this activity through
        // onTimerFinished.
        countDownTimer = new CodeCountDownTimer(60000, 1000, btnValideCode, this);
    }

    @OnClick({R.id.lvCaptchaCode, R.id.btnSubmit, R.id.btnValideCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lvCaptchaCode:
                loadCaptcha();
                break;
            case R.id.btnSubmit:
                KeyboardUtils.hideKeyboard(this);
                submitRegister();
                break;
            case R.id.btnValideCode:
                // Rejects an empty or badly formed number before any request is sent, with the
                // toast asking for a correct phone number.
                if (getText(tvPhone).isEmpty() ||  !PhoneValidator.isValid(tvPhone.getText().toString())){
                    showToast("请填写正确手机号");
                }else{
                    // Clears the code and password fields before a new code is requested.
                    tvValideCode.setText("");
                    tvPassword.setText("");
                    // The second argument "userRegist" is the purpose sent along with the SMS
                    // request.
                    BodySendCode bodySendCode = new BodySendCode(tvPhone.getText().toString(),"userRegist");
                    RequestClient.getInstance().smsSendCode(bodySendCode).subscribe(new ProgressSubscriber<Object>(context) {
                        @Override
                        public void onNext(Object o) {
                            showToast("获取验证码成功");
                            tvValideCode.setText("");
                            tvValideCode.setFocusableInTouchMode(true);
                            tvValideCode.requestFocus();
                            FaceRegisterActivity.this.countDownTimer.start();
                            btnValideCode.setBackgroundResource(R.drawable.frame4_gray);
                            btnValideCode.setClickable(false);
                        }
                    });
                }
                break;
        }
    }

    private void loadCaptcha() {
        RequestClient.getInstance().getCaptchaCode().subscribe(new ProgressSubscriber<ResponseBody>(context) {
            @Override
            public void onNext(ResponseBody body) {
                // A null body leaves the captcha image as it was.
                if (body == null) return;
                // The response bytes are decoded straight into a bitmap, and the image view is
                // made visible to show it.
                Bitmap bitmap = BitmapFactory.decodeStream(body.byteStream());
                FaceRegisterActivity.this.lvCaptchaCode.setVisibility(View.VISIBLE);
                FaceRegisterActivity.this.lvCaptchaCode.setImageBitmap(bitmap);
            }
        });
    }

    private void submitRegister() {
        // Stops at the first failing check; validateInput has already shown the matching toast.
        if (!validateInput()) return;

        String phone = getText(tvPhone);  //输入的手机号
        String validCode = getText(tvValideCode);   //输入的验证码
        String password = getText(tvPassword);
        User user = AppConstants.getInstance().getUser();
        String invitecode = "";
        // The logged-in user's mobile becomes the invite code when present; otherwise the empty
        // default goes to the presenter.
        if (!TextUtils.isEmpty(user.mobile)){
            invitecode = user.mobile;
        }

        registerPresenter.register(phone, validCode, password,invitecode, new IBaseCallback() {
            @Override
            public void onSucceed() {
                showToast("注册成功");
                finish();
            }
        });
    }

    /**
     * Checks phone, then code, then password, so only the first problem is reported; e.g. a valid
     * phone with an empty code field shows the "please enter the verification code" toast and
     * returns false without looking at the password.
     */
    private boolean validateInput() {
        if (isEmpty(tvPhone) || !PhoneValidator.isValid(tvPhone.getText().toString())) {
            showToast("请输入正确.手机号码");
            return false;
        } else if (isEmpty(tvValideCode)) {
            showToast("请输入验证码");
            return false;
        } else if (isEmpty(tvPassword)) {
            showToast("请输入密码");
            return false;
        }

        return true;
    }

    /**
     * Called when the countdown ends; it only recolours btnValideCode's text.
     */
    @Override
    public void onTimerFinished() {
        btnValideCode.setTextColor(getResources().getColor(R.color.common_text_blue2));

    }
}
