/*
 * Deletes a merchant's POS registration after the logged-in user confirms with an SMS code.
 * onCreate reads a serialized Company from the "company" extra and shows its name, phone and
 * device number, together with the user's mobile with the middle digits masked. Tapping the code
 * button requests an SMS for "mposDelete". On success it starts a 60-second countdown and makes
 * the button unclickable. Submit requires that countdown to have started and a code to be entered.
 * It then asks for confirmation and sends the code, the mobile and the company id to delPosReg;
 * success returns RESULT_OK and finishes. countDownTimer links the code request, the input check
 * and the countdown callback.
 */
package com.company.project.tabfirst.company;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfirst.model.Company;
import com.company.project.tabfirst.model.body.BodyDeleteMpos;
import com.company.project.tabfirst.model.body.BodySendCode;
import com.company.project.tabfour.login.model.User;
import com.company.project.R;

import app.core.base.AppConstants;
import lib.app.core.ui.widget.CodeCountDownTimer;
import lib.app.core.ui.dialog.CallConfirmDialog;
import lib.common.base.util.PhoneValidator;

public class DeletePosCompanyActivity extends MyBaseActivity implements CodeCountDownTimer.CountDownListener {
    //region  变量目录
    @BindView(R.id.getPhoneCodeBtn)
    public Button getPhoneCodeBtn;
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvPhone)
    public TextView tvPhone;
    @BindView(R.id.tvSN)
    public TextView tvSN;
    @BindView(R.id.tvVerifyCode)
    public TextView tvVerifyCode;
    @BindView(R.id.tvVerifyPhone)
    public TextView tvVerifyPhone;
    /**
     * Read from the intent in onCreate; its id is what the delete request targets.
     */
    private Company company;
    /**
     * Runs 60 s in 1 s steps on getPhoneCodeBtn; its hasStarted state is what checkInput uses to
     * decide whether a code was requested.
     */
    private CodeCountDownTimer countDownTimer;
    //endregion

    //region 生命周期
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.company.project.R.layout.activity_delete_company_pos);
        ButterKnife.bind(this);
        setTitleText("删除商户");
        // Built after ButterKnife.bind, because it needs getPhoneCodeBtn to be non-null.
        countDownTimer = new CodeCountDownTimer(60 * 1000, 1000, getPhoneCodeBtn, this);
        company = (Company) getIntent().getSerializableExtra("company");
        tvName.setText(company.customerName);
        tvPhone.setText(company.customerPhone);
        User user = AppConstants.getInstance().getUser();
        // 隐藏手机号中间四位
        String phone = user.mobile.substring(0, 3) + "****" + user.mobile.substring(7, user.mobile.length());
        tvVerifyPhone.setText(phone);
        tvSN.setText(company.deviceNum);

    }
    //endregion

    //region 点击事件

    @OnClick({R.id.getPhoneCodeBtn, R.id.btSubmit})
    public void onClick(View view) {
        final User user = AppConstants.getInstance().getUser();
        switch (view.getId()) {
            case R.id.getPhoneCodeBtn:
                // The send happens only when the masked label is not empty and the full mobile
                // passes isMobile; otherwise the tap does nothing.
                if (!isTextEmpty(tvVerifyPhone) && PhoneValidator.isMobile(user.mobile)) {
                    BodySendCode body = new BodySendCode(user.mobile, "mposDelete");
                    RequestClient.getInstance().smsSendCode(body).subscribe(new ProgressSubscriber<Object>(context) {
                        @Override
                        public void onNext(Object response) {
                            // Clears any code typed for an earlier request, so a stale code is not
                            // submitted with the new one.
                            tvVerifyCode.setText("");
                            if (response instanceof String) {
                                String msg = (String) response;
                                if (!msg.isEmpty()) {
                                    showMessage(msg);
                                }
                            }
                            tvVerifyCode.setFocusableInTouchMode(true);
                            tvVerifyCode.requestFocus();
                            // The countdown starts only after the server accepted the send, so
                            // hasStarted in checkInput means at least one code request succeeded.
                            countDownTimer.start();
                            getPhoneCodeBtn.setTextColor(getResources().getColor(com.company.project.R.color.common_text_gray1));
                            // onCountdownFinish in this class only restores the text colour and
                            // does not touch clickability.
                            getPhoneCodeBtn.setClickable(false);
                        }
                    });
                }
                break;

            case R.id.btSubmit:
                // Validation runs before the dialog, so the confirmation only appears when a code
                // has been requested and entered.
                if (checkInput()) {
                    new CallConfirmDialog(context).showConfirmDialog("提示", "成功删除后，此商户之后的交易额将不计入您的业绩", "确定", "取消", new CallConfirmDialog.CallConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The code is read when the user confirms, not when submit was tapped.
                            BodyDeleteMpos body = new BodyDeleteMpos(tvVerifyCode.getText().toString(), user.mobile, company.id);
                            RequestClient.getInstance().delPosReg(body).subscribe(new ProgressSubscriber<Object>(context) {
                                @Override
                                public void onNext(Object response) {
                                    showToast("删除成功");
                                    // Lets the launching screen know through its activity result
                                    // that the merchant was removed.
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            });
                        }
                    });
                }
                break;


        }
    }
    /**
     * 校验信息
     */
    private boolean checkInput() {
        // The countdown check comes first, so a user who typed a code without requesting one is
        // told to request a code first.
        if (!countDownTimer.hasStarted()) {
            showToast("请先获取验证码");
            return false;
        } else if (isTextEmpty(tvVerifyCode)) {
            showToast("请输入验证码");
            return false;
        }
        return true;
    }

    /**
     * 倒计时结束监听
     */
    @Override
    public void onCountdownFinish() {
        // Restores the blue colour that was changed to gray when the code was sent.
        getPhoneCodeBtn.setTextColor(getResources().getColor(com.company.project.R.color.common_text_blue2));
    }
    //endregion

}
