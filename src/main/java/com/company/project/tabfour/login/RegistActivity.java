/*
 * Runs the registration screen: it collects phone, SMS code, password and inviter account, checks
 * them locally, and passes them to RegisterPresenter, which was given this activity as its
 * RegisterView. onCreate binds the views, creates a countdown tied to the SMS-code button and
 * fetches the agreement link in the background. Every click arrives at onClick, which switches on
 * the view id. Sending an SMS and submitting are linked, because checkInput refuses to submit
 * until the countdown has started, and that happens only after an SMS send succeeds.
 */
package com.company.project.tabfour.login;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.common.base.MyCommonWebPageActivity;
import com.company.project.tabfirst.model.body.BodySendCode;

import lib.app.core.ui.widget.CodeCountDownTimer;
import app.wallet.client.tabfour.login.view.RegisterView;
import app.wallet.client.tabfour.login.presenter.RegisterPresenter;
import lib.common.base.util.PhoneValidator;

import okhttp3.ResponseBody;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistActivity extends MyBaseActivity implements RegisterView, CodeCountDownTimer.CountDownListener {
    @BindView(R.id.etPhone)
    public EditText etPhone;
    @BindView(R.id.etCaptchaCode)
    public EditText etCaptchaCode;
    @BindView(R.id.lvCaptchaCode)
    public ImageView lvCaptchaCode;
    @BindView(R.id.etPhoneCode)
    public EditText etPhoneCode;
    @BindView(R.id.etPassword)
    public EditText etPassword;
    @BindView(R.id.ivPasswordEye)
    public ImageView ivPasswordEye;
    @BindView(R.id.etInvitAccount)
    public EditText etInvitAccount;
    @BindView(R.id.rememberCb)
    public CheckBox rememberCb;
    /**
     * The binding and the onClick switch must use the same id.
     */
    @BindView(com.company.project.R.id.getPhoneCodeBtn)
    public Button getPhoneCodeBtn;
    /**
     * Created in onCreate; checkInput uses its hasStarted state as proof that an SMS code was
     * requested.
     */
    private CodeCountDownTimer countDownTimer;
    private RegisterPresenter presenter;
    /**
     * Filled asynchronously by loadAgreementUrl; a tap on the agreement text before that response
     * arrives opens the page with the initial value.
     */
    private String registUrl="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        setTitleText("注册");
        // Binding must follow setContentView so the id lookups find views in the inflated layout.
        ButterKnife.bind(this);
        // 60000 ms in total with 1000 ms ticks gives a 60-second wait; the timer receives the
        // button and this listener, and reports the end through onCountdownFinished.
        countDownTimer = new CodeCountDownTimer(60000, 1000, getPhoneCodeBtn, this);
        presenter=new RegisterPresenter(this,this);
        loadAgreementUrl();

    }


    @OnClick({R.id.lvCaptchaCode, R.id.ivPasswordEye,R.id.registXyTv,com.company.project.R.id.getPhoneCodeBtn,R.id.registBtn})
    public void onClick(View v) {
        switch (v.getId()) {
            // Only emptiness is tested here; the phone-format check runs in checkInput when the
            // user submits.
            case com.company.project.R.id.getPhoneCodeBtn:
                if (getInputText(etPhone).isEmpty()) {
                    showToast("请输入正确手机号");
                } else {
                        sendSmsCode(null);
                }
                break;
            // Each tap on the captcha image requests a new one.
            case R.id.lvCaptchaCode:
                loadCaptcha();
                break;
            case R.id.ivPasswordEye:
                // The whole input type is compared with the visible-password variation, so any
                // other value, including whatever the layout set, switches the field to visible.
                if (etPassword.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD){
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivPasswordEye.setImageResource(R.mipmap.eye_close);
                }else{
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivPasswordEye.setImageResource(R.mipmap.eye_open);
                }
                // Places the cursor after the existing characters once the input type has changed.
                etPassword.setSelection(etPassword.getText().length());
                break;
            case R.id.registXyTv:
                MyCommonWebPageActivity.startWithLinkUrl(context,"注册协议",registUrl);
                break;
            case R.id.registBtn:
                submitRegist();
                break;
            default:
                break;
        }
    }

    /**
     * The four fields are read only after checkInput passes, and they go to the presenter in the
     * order phone, code, password, inviter.
     */
    private void submitRegist(){
        if(checkInput()){
            String phone=getInputText(etPhone);
            String phoneCode=getInputText(etPhoneCode);
            String psd=getInputText(etPassword);
            String invit=getInputText(etInvitAccount);
            presenter.register(phone,phoneCode,psd,invit);
        }
    }
    private void loadAgreementUrl(){
        // The response is parsed from its toString form; a parse error or a missing registUrl key
        // is printed and leaves registUrl unchanged.
        RequestClient.getInstance().getAgreementList().subscribe(new ProgressSubscriber<Object>(context) {
            @Override
            public void onNext(Object response) {
                try {
                    JSONObject agreementJsonObj=new JSONObject(response.toString());
                    registUrl=agreementJsonObj.getString("registUrl");
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        });
    }

    private void loadCaptcha(){
        // The body is read as a raw byte stream and decoded into a Bitmap; the image view becomes
        // visible only when a body arrives.
        RequestClient.getInstance().getCaptchaCode().subscribe(new ProgressSubscriber<ResponseBody>(context) {
            @Override
            public void onNext(ResponseBody body) {
                if (body!=null){
                    InputStream inputSteam=body.byteStream();
                    Bitmap returnBmp = BitmapFactory.decodeStream(inputSteam);
                    lvCaptchaCode.setVisibility(View.VISIBLE);
                    lvCaptchaCode.setImageBitmap(returnBmp);
                }
            }
        });
    }

    /**
     * The checks run in a fixed order and stop at the first failure with a single toast. Example:
     * a valid phone with the countdown not yet started fails at the second check even when every
     * other field is filled.
     */
    private boolean checkInput(){
        if (isInputEmpty(etPhone) || !PhoneValidator.isPhoneNumber(etPhone.getText().toString())) {
            showToast("请输入正确手机号码");
            return false;
        }
        if(!countDownTimer.hasStarted()) {
            showToast("请先获取验证码");
            return false;
        }
        if(isInputEmpty(etPhoneCode)){
            showToast("请输入验证码");
            return false;
        }
        if (isInputEmpty(etPassword)) {
            showToast("请输入密码");
            return false;
        }
        // A five-character password fails here, and six or more passes.
        if(!isInputEmpty(etPassword)&&getInputText(etPassword).length()<6){
            showToast("请最少设置六位数密码");
            return false;
        }
        // The inviter account is required, and submission stops without it.
        if (isInputEmpty(etInvitAccount)) {
            showToast("请输入邀请人账号");
            return false;
        }
        // The agreement checkbox must be ticked as the last condition before true is returned.
        if(!rememberCb.isChecked()){
            showToast("请阅读并同意注册协议");
            return false;
        }

        return true;
    }

    private void sendSmsCode(String captchaCode) {
        // The request carries the phone text and the fixed purpose string "userRegist".
        BodySendCode code=new BodySendCode(getInputText(etPhone),"userRegist");
        RequestClient.getInstance().smsSendCode(code).subscribe(new ProgressSubscriber<Object>(context) {
            @Override
            public void onNext(Object response) {
                // This runs only on success: the code field is cleared and focused, and the
                // countdown starts, which satisfies the countdown check in checkInput; the button
                // is grayed out and made unclickable for the wait.
                showToast("获取验证码成功");
                etPhoneCode.setText("");
                etPhoneCode.setFocusableInTouchMode(true);
                etPhoneCode.requestFocus();
                countDownTimer.start();
                getPhoneCodeBtn.setTextColor(getResources().getColor(R.color.common_text_gray1));
                getPhoneCodeBtn.setClickable(false);
            }
        });

    }

    @Override
    public void showRegisterError() {
        showToast("注册失败");
    }

    @Override
    public void onRegisterSucceed() {
        // Closing the screen after the toast returns the user to the previous activity.
        showToast("注册成功");
        finish();
    }

    @Override
    public void onCountdownFinished() {
        // Brings back the blue text that sendSmsCode replaced with gray.
        getPhoneCodeBtn.setTextColor(getResources().getColor(R.color.common_text_blue2));
    }
}
