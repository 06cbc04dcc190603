/*
 * Shows the card's name with its last four digits, decides from two extras which fields are
 * needed, hides the rest, and checks only the shown fields before confirming. confirm sends the
 * system number, card name and card number from the extras with all three field texts, hidden ones
 * included. On success it opens MainActivity and closes this page.
 */
package com.company.project.tabfour.order;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.company.project.MainActivity;
import com.company.project.R;
import com.company.project.common.api.ProgressSubscriber;
import com.company.project.common.api.RequestClient;
import com.company.project.common.base.MyBaseActivity;
import com.company.project.tabfour.order.model.BodyPaymentConfirm;

/**
 * Confirms a bank-card payment that the gateway wants checked with an SMS code ("ifNeedSms" not
 * "0") or with the card's security code and expiry date ("cvn" not "N").
 */
public class VerifyPayCardActivity extends MyBaseActivity {

    private EditText etSmsCode;
    private EditText etCvn;
    private EditText etExpireDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_pay_card);
        setTitleText("验证银行卡");
        etSmsCode = findViewById(R.id.etSmsCode);
        etCvn = findViewById(R.id.etCvn);
        etExpireDate = findViewById(R.id.etExpireDate);
        // cardNo must be present and at least four characters long, since its last four characters
        // are cut out for the label. For example, "12345678" gives the card name followed by
        // "(5678)".
        String cardNo = getStringExtra("cardNo");
        ((TextView) findViewById(R.id.tvCardName)).setText(getStringExtra("cardName") + "(" + cardNo.substring(cardNo.length() - 4) + ")");
        // Any value other than "0", a missing extra included, makes the SMS code required.
        // Likewise cvn skips the security code and expiry date only when it is exactly "N".
        boolean needSms = !"0".equals(getStringExtra("ifNeedSms"));
        boolean needCvn = !"N".equals(getStringExtra("cvn"));
        etSmsCode.setVisibility(needSms ? View.VISIBLE : View.GONE);
        etCvn.setVisibility(needCvn ? View.VISIBLE : View.GONE);
        // The expiry date follows the security code's flag, so the two show or hide together.
        etExpireDate.setVisibility(needCvn ? View.VISIBLE : View.GONE);
        findViewById(R.id.btnConfirm).setOnClickListener(v -> {
            if (needSms && isInputEmpty(etSmsCode)) {
                showToast("请输入验证码");
            } else if (needCvn && (isInputEmpty(etCvn) || isInputEmpty(etExpireDate))) {
                showToast("请输入安全码和有效期");
            } else {
                confirm();
            }
        });
    }

    private void confirm() {
        BodyPaymentConfirm body = new BodyPaymentConfirm();
        body.systemNo = getStringExtra("systemNo");
        body.cardName = getStringExtra("cardName");
        body.cardNo = getStringExtra("cardNo");
        body.smsCode = getInputText(etSmsCode);
        body.cvn = getInputText(etCvn);
        body.expireDate = getInputText(etExpireDate);
        RequestClient.getInstance().paymentConfirm(body).subscribe(new ProgressSubscriber<Object>(this) {
            @Override
            public void onNext(Object response) {
                showToast("支付完成");
                jumpTo(MainActivity.class);
                finish();
            }
        });
    }
}
