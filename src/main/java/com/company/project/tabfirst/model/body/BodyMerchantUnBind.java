/*
 * Request body for unbinding a merchant, carrying the customer id and a code.
 */
package com.company.project.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodyMerchantUnBind {
    /**
     * selectID is sent as customerId.
     */
    public BodyMerchantUnBind(String selectID, String code) {
        customerId = selectID;
        this.code = code;
    }

    @JSONField(name = "customerId")
    public String customerId;
    @JSONField(name = "code")
    public String code;
}
