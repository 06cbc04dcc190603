/*
 * Carries an id card number, a bank card number, a new mobile number and a verification code as
 * strings. The constructor sets all four, and fastjson serializes them under their annotated keys.
 */
package com.company.project.tabfour.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodyUpdateMobile {

    @JSONField(name = "idCard")
    public String idCard;
    @JSONField(name = "bankCard")
    public String bankCard;
    @JSONField(name = "newMobile")
    public String newMobile;
    @JSONField(name = "verCode")
    public String verCode;

    public BodyUpdateMobile(String idCard, String bankCard, String newMobile, String verCode) {
        this.idCard = idCard;
        this.bankCard = bankCard;
        this.newMobile = newMobile;
        this.verCode = verCode;
    }
}
