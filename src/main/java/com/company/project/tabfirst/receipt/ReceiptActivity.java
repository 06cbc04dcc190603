/*
 * Lets the user enter a receipt amount and pick a payment channel. The amount field is driven by a
 * DecimalInputHelper, and after each input the text is checked against a money pattern, with a
 * toast when it does not match. A tap on either channel layout first validates the amount. When
 * the amount is valid, the tap opens ReceiptPayActivity with the channel code and the parsed
 * amount.
 */
package com.company.project.tabfirst.receipt;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.company.project.R;
import com.company.project.common.base.MyBaseActivity;

import lib.keyboard.input.DecimalInputHelper;
import lib.keyboard.input.InputBinder;
import lib.keyboard.input.InputHelper;
import lib.kit.core.util.StringUtils;

public class ReceiptActivity extends MyBaseActivity {

    @BindView(R.id.moneyEt)
    public EditText moneyEt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt);
        setTitleText("收款");
        ButterKnife.bind(this);

        // The helper is bound to moneyEt before its callback is set, so onInput fires for edits
        // made through the helper.
        InputHelper inputHelper = new DecimalInputHelper(this, false, true);
        InputBinder.bind(inputHelper, moneyEt);
        inputHelper.setInputCallback(new InputHelper.InputCallback() {
            @Override
            public void onInput() {
                // The pattern needs at least one digit after an optional dot: "12.5" and ".5"
                // pass, while "12." and an empty string both trigger the toast.
                String input = moneyEt.getText().toString();
                //正则表达式匹配金额
                if (!input.matches("[0-9]*\\.?[0-9]+")) {
                    //提示用户输入合法的金额数字
                    showToast("请输入合法的金额数字");

                }
            }
        });
    }

    /**
     * Rejects an empty field first, then any amount that parses to zero or less; for example "0"
     * gives the "输入金额有误" toast.
     */
    private boolean validateAmount() {
        if (isInputEmpty(moneyEt)) {
            showToast("请输入支付金额");
            return false;
        }
        if (getAmount() <= 0) {
            showToast("输入金额有误");
            return false;
        }
        return true;
    }

    @OnClick({R.id.alipayLayout, R.id.weixinPayLayout})
    public void onClick(View v) {
        switch (v.getId()) {
            // Alipay is passed as type 2 and WeChat as type 1; ReceiptPayActivity picks the QR
            // logo from the same codes.
            case R.id.alipayLayout:
                if (validateAmount()) {
                    ReceiptPayActivity.launch(context, 2, getAmount());
                }
                break;
            case R.id.weixinPayLayout:
                if (validateAmount()) {
                    ReceiptPayActivity.launch(context, 1, getAmount());
                }
                break;
        }
    }

    /**
     * The field text is parsed again on every call, so validation and launch each read the current
     * text.
     */
    private double getAmount() {
        return StringUtils.toDouble(getInputText(moneyEt));
    }

}
