/*
 * Collects the confirmation for an advance. It shows the amount and period count passed in the
 * intent, along with a masked name and card tail from the stored user, fetches the two agreement
 * links and sends an SMS code on request. Submitting requires a typed code and a ticked agreement
 * box, then posts money, periods, code and mobile and finishes with RESULT_OK. onClick and the
 * request callbacks share agreeChecked, the URLs and the countdown timer.
 */
package com.company.project.tabfirst.profit;

import android.app.Activity;
import android.content.Intent;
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

import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.common.base.MyCommonWebPageActivity;
import com.company.project.tabfirst.model.body.BodyApplyAdvanceProfit;
import com.company.project.tabfirst.model.body.BodySendCode;
import com.company.project.tabfour.login.model.User;
import com.company.project.R;

import app.core.base.AppConstants;
import lib.app.core.ui.widget.CodeCountDownTimer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the countdown listener so the timer can report when the wait for a new code ends.
 */
public class MyYZProfitVerifyInfoActivity extends MyBaseActivity implements CodeCountDownTimer
  .CountDownListener {

  @BindView(com.company.project.R.id.llTips)
  public View llTips;
  @BindView(com.company.project.R.id.tvMoneyTips)
  public TextView tvMoneyTips;
  @BindView(com.company.project.R.id.ivCheck)
  public ImageView ivCheck;


  @BindView(R.id.tvName)
  public TextView tvName;
  @BindView(com.company.project.R.id.tvcnt)
  public TextView tvcnt;

  @BindView(R.id.tvVerifyCode)
  public EditText tvVerifyCode;
  @BindView(com.company.project.R.id.tvMoney)
  public TextView tvMoney;
  @BindView(R.id.getPhoneCodeBtn)
  public Button getPhoneCodeBtn;
  @BindView(com.company.project.R.id.tvBankCard)
  public TextView tvBankCard;

  // 验证码计时器
  private CodeCountDownTimer codeTimer;

  /**
   * Filled from the "money" and "cnt" extras in loadUserInfo and sent unchanged by submitApply.
   */
  private String money = "";
  private String periods = "";
  /**
   * Null until loadAgreements succeeds; the agreement taps check for emptiness, so before then
   * they do nothing.
   */
  private String repayUrl;
  private String serviceUrl;


  private boolean agreeChecked = false;  //是否同意

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(com.company.project.R.layout.activity_my_yz_profit_verify_info);
    setTitleText("验证信息");
    ButterKnife.bind(this);

    loadUserInfo();
    loadAgreements();

    // Created after the views are bound because it needs getPhoneCodeBtn; a total of 60000 ms with
    // a 1000 ms tick gives a 60-second wait.
    codeTimer = new CodeCountDownTimer(60000, 1000, getPhoneCodeBtn, this);
  }
  private void loadUserInfo() {
    User user = AppConstants.getInstance().getUser();
    money = getIntent().getStringExtra("money");
    periods = getIntent().getStringExtra("cnt");

    tvMoney.setText("￥"+money);
    tvcnt.setText(periods+"期");
    // Keeps only the last character behind an asterisk; for example, "ABC" becomes "*C".
    tvName.setText("*"+user.fullName.substring(user.fullName.length()-1,user.fullName.length()));
    // Keeps the last four characters; for example, "12345678" shows as 尾号5678.
    tvBankCard.setText("尾号"+user.bankCard.substring(user.bankCard.length()-4,user.bankCard.length()));
  }
  /**
   * 向服务器发送请求，获取验证码
   */
  private void sendSmsCode() {
    User user = AppConstants.getInstance().getUser();
    // The code is requested for the user's stored mobile number with the type string "repay".
    BodySendCode body = new BodySendCode(user.mobile, "repay");

    RequestClient.getInstance().smsSendCode(body)
      .subscribe(new ProgressSubscriber<Object>(mActivity) {
        @Override
        public void onNext(Object obj) {
          // The code field is re-enabled and emptied for the new code, and a non-empty string
          // reply is shown as a toast.
          tvVerifyCode.setEnabled(true);
          tvVerifyCode.setText("");
          if (obj instanceof String)
            if (!((String) obj).isEmpty())
              showToast((String) obj);
          tvVerifyCode.setFocusableInTouchMode(true);
          tvVerifyCode.requestFocus();
          // Once the code is sent, the button turns grey and stops accepting clicks while the
          // timer runs.
          codeTimer.start();
          getPhoneCodeBtn.setTextColor(getResources().getColor(com.company.project.R.color.common_text_gray1));
          getPhoneCodeBtn.setClickable(false);
        }
      });
  }

  private void loadAgreements() {

    RequestClient.getInstance().getAgreementList().subscribe(new ProgressSubscriber<Object>(this) {
      @Override
      public void onNext(Object obj) {
        try {
          // The reply is parsed as JSON; if a key is missing, the exception is caught and only the
          // URLs read before it are set.
          JSONObject json = new JSONObject(obj.toString());
          repayUrl=json.getString("prepayUrl");
          serviceUrl=json.getString("prepayServiceUrl");

        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    });
  }

  private void submitApply() {
    User user = AppConstants.getInstance().getUser();
    BodyApplyAdvanceProfit bodyApplyAdvanceProfit = new BodyApplyAdvanceProfit(money, periods, getInputText
      (tvVerifyCode), user.mobile);

    RequestClient.getInstance().applyAdvanceProfit(bodyApplyAdvanceProfit)
      .subscribe(new ProgressSubscriber<Object>(mActivity) {
        @Override
        public void onNext(Object o) {
          showToast("提交成功");
          setResult(Activity.RESULT_OK);
          finish();
        }
      });
  }

  @OnClick({com.company.project.R.id.serverUrl,com.company.project.R.id.tvCheckTips, com.company.project.R.id.ivCheck,com.company.project.R.id.btnSubmit,R.id.getPhoneCodeBtn, R.id.ab_right})
  public void onClick(View v) {
    switch (v.getId()) {
      case com.company.project.R.id.serverUrl:
        if(!TextUtils.isEmpty(serviceUrl))
          MyCommonWebPageActivity.open(mActivity, "服务协议", serviceUrl);
        break;
      case com.company.project.R.id.tvCheckTips:
        if(!TextUtils.isEmpty(repayUrl))
          MyCommonWebPageActivity.open(mActivity, "还款协议", repayUrl);
        break;
      case com.company.project.R.id.ivCheck:
        //是否同意
        if(!agreeChecked){
          agreeChecked = true;
          ivCheck.setImageResource(com.company.project.R.mipmap.prepay_selected);
        }else{
          agreeChecked = false;
          ivCheck.setImageResource(com.company.project.R.mipmap.prepay_unselected);
        }
        break;
      case R.id.getPhoneCodeBtn:
        sendSmsCode();
        break;
      case com.company.project.R.id.btnSubmit:
        // The code is checked before the agreement, so an empty code reports its own error even
        // when the box is unticked.
        if (TextUtils.isEmpty(getInputText(tvVerifyCode))) {
          showErrorToast("请输入验证码");
        } else {
          if (agreeChecked){
            submitApply();
          }else {
            showErrorToast("请先勾选同意条款");
            return;
          }
        }
        break;
      case R.id.ab_right:
        Intent intent = new Intent(mActivity, MyYZProfitListActivity.class);
        mActivity.startActivityForResult(intent, 1001);
        break;
    }
  }

  @Override
  public void onCountDownFinish() {
    // Returns the button's colour to blue when the 60 seconds are up.
    getPhoneCodeBtn.setTextColor(getResources().getColor(com.company.project.R.color.common_text_blue2));
  }
}
