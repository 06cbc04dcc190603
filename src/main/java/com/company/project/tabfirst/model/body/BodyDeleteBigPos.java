/*
 * Request body for a delete call that has two shapes: by id alone, or by SMS code plus customer
 * id.
 */
package com.company.project.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodyDeleteBigPos {

    /**
     * Leaves SMSCode and customerId null, so by default only "id" is sent.
     */
    public BodyDeleteBigPos(String id) {
        this.id = id;
    }

    /**
     * Leaves id null, so by default only SMSCode and customerId are sent.
     */
    public BodyDeleteBigPos(String SMSCode, String customerId) {
        this.SMSCode = SMSCode;
        this.customerId = customerId;
    }

    @JSONField(name = "id")
    public String id;//主键编号

    @JSONField(name = "SMSCode")
    public String SMSCode;//短信验证码

    @JSONField(name = "customerId")
    public String customerId;//商户结算码
}
