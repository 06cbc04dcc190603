/*
 * Carries the merchant's id with the new name and phone, under the JSON keys id, customerName and
 * customerPhone.
 */
package com.company.project.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body updating a merchant's name and phone.
 */
public class BodyUpdateCompany {

    @JSONField(name = "id")
    public String id;
    @JSONField(name = "customerName")
    public String customerName;
    @JSONField(name = "customerPhone")
    public String customerPhone;

    /**
     * No check is made here, so empty or null values are passed on unchanged.
     */
    public BodyUpdateCompany(String id, String customerName, String customerPhone) {
        this.id = id;
        this.customerName = customerName;
        this.customerPhone = customerPhone;
    }
}
