/*
 * Groups card details, an SMS code and systemNo as public strings, each mapped by fastjson to the
 * key named in its @JSONField.
 */
package com.company.project.tabfour.order.model;

import com.alibaba.fastjson.annotation.JSONField;

public class BodyPaymentConfirm {
    @JSONField(name = "cardNo")
    public String cardNo;
    @JSONField(name = "expireDate")
    public String expireDate;
    @JSONField(name = "cvn")
    public String cvn;
    @JSONField(name = "cardName")
    public String cardName;
    @JSONField(name = "smsCode")
    public String smsCode;
    @JSONField(name = "systemNo")
    public String systemNo;

}
