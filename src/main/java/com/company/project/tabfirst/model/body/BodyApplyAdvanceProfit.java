/*
 * Request body for a withdrawal application, carrying the amount, the selected account, the SMS
 * verification code and the mobile number.
 */
package com.company.project.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Description:申请提现
 */

public class BodyApplyAdvanceProfit {

    /**
     * The selected account ID is sent under the key "cnt", and the amount is passed on as text
     * without any format check.
     */
    public BodyApplyAdvanceProfit(String etCashNumber, String selectAccountID, String smsCode, String mobileNumber) {
        this.money = etCashNumber;
        this.cnt = selectAccountID;
        this.verificationCode = smsCode;
        this.mobile = mobileNumber;
    }

    @JSONField(name = "money")
    public String money;
    @JSONField(name = "cnt")
    public String cnt;
    @JSONField(name = "verificationCode")
    public String verificationCode;
    @JSONField(name = "mobile")
    public String mobile;
}
