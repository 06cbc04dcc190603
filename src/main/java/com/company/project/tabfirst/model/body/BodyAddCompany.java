/*
 * Request body that fastjson serializes to add a merchant to a terminal, with one JSON key per
 * public field.
 */
package com.company.project.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodyAddCompany {

    /**
     * Argument order maps terminalNumber to deviceNum, businessName to customerName, phone to
     * customerPhone and isPay to orderId.
     */
    public BodyAddCompany(String terminalNumber, String businessName, String phone, String isPay) {
        this.deviceNum = terminalNumber;
        this.customerName = businessName;
        this.customerPhone = phone;
        this.orderId = isPay;
    }

    @JSONField(name = "deviceNum")
    public String deviceNum;

    @JSONField(name = "customerName")
    public String customerName;

    @JSONField(name = "customerPhone")
    public String customerPhone;

    @JSONField(name = "orderId")
    public String orderId;
}
