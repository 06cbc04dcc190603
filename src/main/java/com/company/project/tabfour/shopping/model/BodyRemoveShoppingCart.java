/*
 * Carries only the price id, so a removal targets one price option rather than a whole
 * merchandise.
 */
package com.company.project.tabfour.shopping.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body removing one price option from the cart.
 */
public class BodyRemoveShoppingCart {
    @JSONField(name = "priceId")
    public String priceId;

    public BodyRemoveShoppingCart(String priceId) {
        this.priceId = priceId;
    }
}
