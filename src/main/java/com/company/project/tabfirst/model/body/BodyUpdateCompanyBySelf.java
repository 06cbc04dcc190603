/*
 * Carries the merchant's customerId with the new name and phone. Unlike BodyUpdateCompany, the id
 * goes out under the key customerId and the phone under the key phone.
 */
package com.company.project.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body updating a self-registered merchant's name and phone.
 */
public class BodyUpdateCompanyBySelf {

    @JSONField(name = "customerId")
    public String customerId;
    @JSONField(name = "customerName")
    public String customerName;
    @JSONField(name = "phone")
    public String phone;

    public BodyUpdateCompanyBySelf(String customerId, String customerName, String phone) {
        this.customerId = customerId;
        this.customerName = customerName;
        this.phone = phone;
    }
}
