/*
 * Unbinds a device from a merchant, confirmed by an SMS code sent to the merchant. onCreate takes
 * the merchant id from the "id" extra and calls loadUnbindInfo. Its response is kept in bindBean
 * and shown by fillBindInfo. The code button needs bindBean. Without it, the button requests the
 * info again. With it, the button asks for confirmation, naming the merchant, and then
 * sendUnbindCode starts a 60-second countdown once the send succeeds. The action-bar "提交" runs
 * submitUnbind. It requires the countdown to have started and a non-empty code, then posts the id
 * and code. On success it shows any server message, returns RESULT_OK and finishes.
 */
package com.company.project.tabfirst.company;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfirst.model.MerchantUnBindBean;
import com.company.project.tabfirst.model.body.BodyMerchantUnBind;
import com.company.project.R;

import lib.app.core.ui.widget.CodeCountDownTimer;
import lib.app.core.ui.dialog.CallConfirmDialog;

public class MerchantUnBindActivity extends MyBaseActivity implements CodeCountDownTimer.CountDownListener {

    //region 头部信息
    @BindView(R.id.ab_right)
    public TextView abRight;
    //endregion

    //region 底部提交
    @BindView(com.company.project.R.id.tvMerchantNum)
    public TextView tvMerchantNum;
    @BindView(com.company.project.R.id.tvYaJinStatus)
    public TextView tvYaJinStatus;
    @BindView(com.company.project.R.id.tvYaJinDBStatus)
    public TextView tvYaJinDBStatus;
    @BindView(com.company.project.R.id.tvTotalMoney)
    public TextView tvTotalMoney;
    @BindView(com.company.project.R.id.tvYaJinStandard)
    public TextView tvYaJinStandard;
    @BindView(com.company.project.R.id.tvYaJinTime)
    public TextView tvYaJinTime;
    @BindView(R.id.getPhoneCodeBtn)
    public Button getPhoneCodeBtn;
    /**
     * Set from the "id" extra and stays null when it is absent. It goes into every request body
     * this screen sends.
     */
    private String merchantId;
    /**
     * Its hasStarted state is the only proof submitUnbind has that an SMS was sent.
     */
    private CodeCountDownTimer countDownTimer;
    //endregion

    //region 上半部分个人信息
    @BindView(R.id.tvName)
    public TextView tvName;

    @BindView(R.id.tvPhone)
    public TextView tvPhone;

    @BindView(com.company.project.R.id.tvDeviceNum)
    public TextView tvDeviceNum;

    @BindView(R.id.tvVerifyCode)
    public TextView tvVerifyCode;

    /**
     * Null until the info request succeeds; the code button checks it before building its
     * confirmation text.
     */
    private MerchantUnBindBean bindBean;
    //endregion

    //region 填充数据

    /**
     * 填充数据信息
     */
    private void fillBindInfo() {
        // Called only from loadUnbindInfo's onNext right after bindBean is assigned, so bindBean
        // is set here.
        tvName.setText(bindBean.getCustomerName());
        tvPhone.setText(bindBean.getPhone());
        tvDeviceNum.setText(bindBean.getDeviceNum());
        tvMerchantNum.setText(bindBean.getBusinessId());
        tvYaJinStatus.setText(bindBean.getPledgeStatus());
        tvYaJinDBStatus.setText(bindBean.getStandardStatus());
        tvTotalMoney.setText(bindBean.getTransAmtSum());
        tvYaJinStandard.setText(bindBean.getAmount());
        tvYaJinTime.setText(bindBean.getPledgeReturnEndDate());

    }
    //endregion

    //region 逻辑方法

    /**
     * 请求获取解绑信息
     *
     * @param showDialog 是否显示dialog
     */
    private void loadUnbindInfo(boolean showDialog) {
        // The info request carries no code. The same body type serves all three requests, and only
        // the commit passes a code.
        BodyMerchantUnBind body = new BodyMerchantUnBind(merchantId, null);
        // showDialog is handed to ProgressSubscriber; both callers in this class pass true.
        RequestClient.getInstance().getUnbindDeviceInfo(body).subscribe(new ProgressSubscriber<MerchantUnBindBean>(context, showDialog) {
            @Override
            public void onNext(MerchantUnBindBean response) {
                bindBean = response;
                fillBindInfo();
            }
        });
    }

    /**
     * 发送解绑短信
     */
    private void sendUnbindCode() {
        // Sends the SMS for this merchant id; no code is needed yet.
        BodyMerchantUnBind body = new BodyMerchantUnBind(merchantId, null);
        RequestClient.getInstance().sendUnbindMsg(body).subscribe(new ProgressSubscriber<Object>(context, true) {
            @Override
            public void onNext(Object response) {
                // Enables the code field and clears any earlier entry, so a code from a previous
                // send is not submitted.
                tvVerifyCode.setEnabled(true);
                tvVerifyCode.setText("");
                if (response instanceof String) {
                    String msg = (String) response;
                    if (!msg.isEmpty()) {
                        showMessage(msg);
                    }
                }

                tvVerifyCode.setFocusableInTouchMode(true);
                tvVerifyCode.requestFocus();
                // The countdown starts only on a successful send, so submitUnbind's hasStarted
                // check means an SMS request succeeded.
                countDownTimer.start();
                getPhoneCodeBtn.setTextColor(getResources().getColor(com.company.project.R.color.common_text_gray1));
                // onCountdownFinish only restores the colour and does not change clickability.
                getPhoneCodeBtn.setClickable(false);
            }
        });
    }
    //endregion

    //region 生命周期
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.company.project.R.layout.activity_merchant_unbind);
        ButterKnife.bind(this);
        setTitleText("商户解绑");
        // The action-bar right view serves as this screen's submit button and is routed to
        // submitUnbind through onClick.
        abRight.setVisibility(View.VISIBLE);
        abRight.setText("提交");
        if (getIntent() != null) {
            merchantId = getIntent().getStringExtra("id");
        }
        // The info is requested straight away so that bindBean is usually ready before the user
        // taps the code button.
        loadUnbindInfo(true);
        // Created in onCreate, before any click can reach sendUnbindCode or submitUnbind, both of
        // which use it.
        countDownTimer = new CodeCountDownTimer(60 * 1000, 1000, getPhoneCodeBtn, this);
    }
    //endregion

    //region 点击事件
    @OnClick({R.id.ab_right, R.id.getPhoneCodeBtn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ab_right:
                submitUnbind();
                break;
            case R.id.getPhoneCodeBtn:
                // Reads bindBean, so tapping before the info request succeeds loads it again; the
                // message names the merchant and phone that will get the SMS.
                if (bindBean == null) {
                    loadUnbindInfo(true);
                    break;
                }
                // The send happens only when the user confirms in the dialog; cancelling sends
                // nothing.
                new CallConfirmDialog(context).showConfirmDialog("提示", "确定以上信息无误后，将给商户" + bindBean.getCustomerName() + "【" + bindBean.getPhone() + "】发送短信", "确定", "取消", () -> resendUnbindCode());
                break;
        }
    }

    /**
     * 重新发送验证码
     */
    private void resendUnbindCode() {
        // Delegates straight to sendUnbindCode, so every send goes through the same success
        // handling.
        sendUnbindCode();
    }

    /**
     * 提交数据
     */
    private void submitUnbind() {
        // Trimmed first, so a code of only spaces counts as empty.
        String code = tvVerifyCode.getText().toString().trim();
        // The countdown check comes first, so without a requested code the user is told to request
        // one even if text was typed.
        if (!countDownTimer.hasStarted()) {
            showToast("请先获取验证码");
        } else if (TextUtils.isEmpty(code)) {
            showToast("请输入短信验证码");
        } else {
            BodyMerchantUnBind body = new BodyMerchantUnBind(merchantId, code);
            RequestClient.getInstance().commitUnBindInfo(body).subscribe(new ProgressSubscriber<Object>(context, true) {
                @Override
                public void onNext(Object response) {
                    if (response instanceof String) {
                        String msg = (String) response;
                        if (!msg.isEmpty()) {
                            showMessage(msg);
                        }
                    }
                    // RESULT_OK tells the launching screen that the unbind succeeded; it is set
                    // after any message is shown.
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }
    }
    //endregion

    //region 监听器
    @Override
    public void onCountdownFinish() {
        // Returns the button to the blue colour it had before the send turned it gray.
        getPhoneCodeBtn.setTextColor(getResources().getColor(com.company.project.R.color.common_text_blue2));

    }
    //endregion

}
