/*
 * Six string fields, set together by one constructor and written by fastjson under their
 * @JSONField names.
 */
package com.company.project.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body submitting a withdrawal to a bank card, confirmed by an SMS code.
 */
public class BodySumbitJS {

    /**
     * The SMS code that confirms the withdrawal for mobile.
     */
    @JSONField(name = "verificationCode")
    public String verificationCode;
    @JSONField(name = "mobile")
    public String mobile;
    /**
     * money is text, so the amount goes out exactly as the caller formatted it.
     */
    @JSONField(name = "money")
    public String money;
    @JSONField(name = "type")
    public String type;
    @JSONField(name = "bankCard")
    public String bankCard;
    @JSONField(name = "alliedBankNo")
    public String alliedBankNo;

    public BodySumbitJS(String verificationCode, String mobile, String money, String type, String bankCard, String alliedBankNo) {
        this.verificationCode = verificationCode;
        this.mobile = mobile;
        this.money = money;
        this.type = type;
        this.bankCard = bankCard;
        this.alliedBankNo = alliedBankNo;
    }
}
