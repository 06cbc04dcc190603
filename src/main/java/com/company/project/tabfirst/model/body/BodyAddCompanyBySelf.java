/*
 * Request body for merchant network entry chosen by the user: the merchant name, phone, machine
 * serial number and order number, serialized by fastjson under the keys given in the annotations.
 */
package com.company.project.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Description:选择商户————商户入网
 */

public class BodyAddCompanyBySelf {

    /**
     * Parameters map one to one onto the fields of the same name, in the same order.
     */
    public BodyAddCompanyBySelf(String customerName, String phone, String machineSerialNumber, String orderNum) {
        this.customerName = customerName;
        this.phone = phone;
        this.machineSerialNumber = machineSerialNumber;
        this.orderNum = orderNum;
    }

    //商家名称
    @JSONField(name = "customerName")
    public String customerName;

    //手机号
    @JSONField(name = "phone")
    public String phone;

    //机器编号
    @JSONField(name = "machineSerialNumber")
    public String machineSerialNumber;

    //订单编号
    @JSONField(name = "orderNum")
    public String orderNum;
}
