/*
 * Only the price id is sent; the body does not say whether the count goes up or down.
 */
package com.company.project.tabfour.shopping.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body raising or lowering the cart quantity of one price option by one.
 */
public class BodyShoppingCartCount {
    @JSONField(name = "priceId")
    public String priceId;

    public BodyShoppingCartCount(String priceId) {
        this.priceId = priceId;
    }
}
