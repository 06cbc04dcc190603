/*
 * Request body pairing a systemNo with an smsCode, both passed to the constructor and serialized
 * under their JSON keys.
 */
package com.company.project.tabfour.bankcard.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodySmsVerification {
    @JSONField(name = "systemNo")
    public String systemNo;
    @JSONField(name = "smsCode")
    public String smsCode;

    public BodySmsVerification(String systemNo, String smsCode) {
        this.systemNo = systemNo;
        this.smsCode = smsCode;
    }
}
