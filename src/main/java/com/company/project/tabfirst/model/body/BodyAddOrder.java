/*
 * Request body that creates an order for a product, sent as productId, productNums and addressId.
 */
package com.company.project.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Description:创建《交易须知》订单
 */

public class BodyAddOrder {

    /**
     * splbID becomes productId, terminalNumber becomes productNums and addressID becomes
     * addressId; callers must pass them in this order.
     */
    public BodyAddOrder(String splbID, String terminalNumber, String addressID) {
        this.productId = splbID;
        this.productNums = terminalNumber;
        this.addressId = addressID;
    }

    @JSONField(name = "productId")
    public String productId;

    @JSONField(name = "productNums")
    public String productNums;

    @JSONField(name = "addressId")
    public String addressId;
}
