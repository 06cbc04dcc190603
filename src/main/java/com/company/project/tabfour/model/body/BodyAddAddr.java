/*
 * Carries consignee, phone, detailed address and region strings. The constructor sets all four,
 * and fastjson writes each one under the key named in its JSONField annotation.
 */
package com.company.project.tabfour.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodyAddAddr {

    @JSONField(name = "consignee")
    public String consignee;
    @JSONField(name = "phone")
    public String phone;
    @JSONField(name = "detailedAddress")
    public String detailedAddress;
    @JSONField(name = "region")
    public String region;

    public BodyAddAddr(String consignee, String phone, String detailedAddress, String region) {
        this.consignee = consignee;
        this.phone = phone;
        this.detailedAddress = detailedAddress;
        this.region = region;
    }
}
