/*
 * Holds values that fastjson fills by their @JSONField key names. ifNeedSms is a string rather
 * than a boolean, like every other field here.
 */
package com.company.project.tabfour.order.model;

import com.alibaba.fastjson.annotation.JSONField;

public class OrderGenerationResult {
    @JSONField(name = "cardNo")
    public String cardNo;
    @JSONField(name = "ifNeedSms")
    public String ifNeedSms;
    @JSONField(name = "cvn")
    public String cvn;
    @JSONField(name = "cardName")
    public String cardName;
    @JSONField(name = "systemNo")
    public String systemNo;
}
