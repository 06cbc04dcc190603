/*
 * Handles the final step of binding a card. It shows a message with the phone number filled in,
 * then sends the entered SMS code together with the systemNo it was started with. On success it
 * opens the success screen and returns RESULT_OK to the screen that started it. On error it closes
 * without setting a result.
 */
package com.company.project.tabfour.bankcard.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfour.bankcard.model.body.BodySmsVerification;

/**
 * 绑卡-短信验证
 */

public class MyCardAddSmsVerActivity extends MyBaseActivity {

  @BindView(R.id.contentTv)
  public TextView contentTv;
  @BindView(R.id.smsEt)
  public EditText smsEt;

  /**
   * Both are read from the extras put in by start(); systemNo is sent back to the server with the
   * code.
   */
  public String phone;
  public String systemNo;

  public static void start(Activity context, String phone, String systemNo) {
    Intent intent = new Intent(context, MyCardAddSmsVerActivity.class);
    intent.putExtra("phone", phone);
    intent.putExtra("systemNo", systemNo);
    // Started for a result with request code 0, so the caller learns the outcome in
    // onActivityResult.
    context.startActivityForResult(intent, 0);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_my_card_add_sms_ver);
    setTitleText("验证手机号");
    ButterKnife.bind(this);

    phone = getStringExtra("phone");
    systemNo = getStringExtra("systemNo");

    // The layout text holds the placeholder "xxx", which is replaced by the phone number; the
    // phone extra must be present, since String.replace throws on a null replacement.
    String str = contentTv.getText().toString().trim().replace("xxx", phone);
    contentTv.setText(str);
  }

  @OnClick(R.id.bindBtn)
  public void onViewClicked() {
    if (isInputEmpty(smsEt)) {
      showToast("请输入验证码");
      return;
    }

    final BodySmsVerification body = new BodySmsVerification(systemNo, getInputText(smsEt));
    RequestClient.getInstance().smsVerification(body)
        .subscribe(new ProgressSubscriber<Object>(mActivity, true) {
          @Override
          public void onError(Throwable throwable) {
            super.onError(throwable);
            // Finishing without setResult leaves the default RESULT_CANCELED, so the caller stays
            // open.
            MyCardAddSmsVerActivity.this.finish();
          }

          @Override
          public void onNext(Object o) {
            MyCardAddSmsVerActivity.this.showToast("绑卡成功");
            MyCardAddSmsVerActivity.this.openActivity(BindCardSuccessActivity.class);
            // RESULT_OK tells the caller that binding succeeded; it is set before finish() so that
            // it is delivered.
            MyCardAddSmsVerActivity.this.setResult(Activity.RESULT_OK);
            MyCardAddSmsVerActivity.this.finish();
          }
        });
  }
}
