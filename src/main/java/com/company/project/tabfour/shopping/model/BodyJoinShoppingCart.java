/*
 * Holds the merchandise id, price id and quantity as strings for one add-to-cart request. The
 * JSONField names fix the JSON keys to these exact spellings.
 */
package com.company.project.tabfour.shopping.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body adding a quantity of one price option of a merchandise to the cart.
 */
public class BodyJoinShoppingCart {
    @JSONField(name = "merchandiseId")
    public String merchandiseId;
    @JSONField(name = "priceId")
    public String priceId;
    /**
     * Quantity is sent as a string, so the caller formats the number itself.
     */
    @JSONField(name = "quantity")
    public String quantity;

    public BodyJoinShoppingCart(String merchandiseId, String priceId, String quantity) {
        this.merchandiseId = merchandiseId;
        this.priceId = priceId;
        this.quantity = quantity;
    }
}
