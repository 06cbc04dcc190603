/*
 * Single-field body serialized by fastjson under the name orderId; the id is not checked here.
 */
package com.company.project.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body carrying the id of the order to pay.
 */
public class BodyOrderId {

    @JSONField(name = "orderId")
    public String orderId;

    public BodyOrderId(String orderId) {
        this.orderId = orderId;
    }
}
