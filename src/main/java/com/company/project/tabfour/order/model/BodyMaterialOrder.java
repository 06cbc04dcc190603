/*
 * Carries the fields of an order request as strings plus an untyped item array. The @JSONField
 * names fix the JSON keys that fastjson uses, so renaming a Java field does not change the written
 * keys.
 */
package com.company.project.tabfour.order.model;

import com.alibaba.fastjson.annotation.JSONField;

public class BodyMaterialOrder {

    public BodyMaterialOrder(String addressId, String totalAmt, Object[] merchandiseList, String isFromCart, String expressFee) {
        this.addressId = addressId;
        this.totalAmt = totalAmt;
        this.merchandiseList = merchandiseList;
        this.isFromCart = isFromCart;
        this.expressFee = expressFee;
    }

    @JSONField(name = "addressId")
    public String addressId;


    @JSONField(name = "totalAmt")
    public String totalAmt; //总价

    @JSONField(name = "merchandiseList")
    public Object[] merchandiseList;


    @JSONField(name = "isFromCart")
    public String isFromCart;

    @JSONField(name = "expressFee")
    public String expressFee;
}
