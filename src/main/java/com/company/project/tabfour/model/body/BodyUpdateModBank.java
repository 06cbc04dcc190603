/*
 * Carries subId, bankId and bankCard strings, all set by the constructor. fastjson writes them
 * under keys matching the field names.
 */
package com.company.project.tabfour.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodyUpdateModBank {
    @JSONField(name = "subId")
    public String subId;
    @JSONField(name = "bankId")
    public String bankId;
    @JSONField(name = "bankCard")
    public String bankCard;

    public BodyUpdateModBank(String subId, String bankId, String bankCard) {
        this.subId = subId;
        this.bankId = bankId;
        this.bankCard = bankCard;
    }
}
