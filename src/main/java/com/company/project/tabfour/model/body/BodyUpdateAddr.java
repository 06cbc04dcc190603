/*
 * Carries the same consignee, phone, detailed address and region fields as the add-address body,
 * plus an id. The constructor takes that id as its last argument, and fastjson writes each field
 * under the key in its annotation.
 */
package com.company.project.tabfour.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodyUpdateAddr {

    @JSONField(name = "consignee")
    public String consignee;
    @JSONField(name = "phone")
    public String phone;
    @JSONField(name = "detailedAddress")
    public String detailedAddress;
    @JSONField(name = "region")
    public String region;
    @JSONField(name = "id")
    public String id;

    public BodyUpdateAddr(String consignee, String phone, String detailedAddress, String region, String id) {
        this.consignee = consignee;
        this.phone = phone;
        this.detailedAddress = detailedAddress;
        this.region = region;
        this.id = id;
    }
}
