/*
 * Pairs a mobile number with the SMS verification code typed for it, under the JSON keys mobile
 * and verificationCode.
 */
package com.company.project.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body checking the SMS code sent to mobile.
 */
public class BodyVerifyCode {

    @JSONField(name = "mobile")
    public String mobile;
    @JSONField(name = "verificationCode")
    public String verificationCode;

    public BodyVerifyCode(String mobile, String verificationCode) {
        this.mobile = mobile;
        this.verificationCode = verificationCode;
    }
}
