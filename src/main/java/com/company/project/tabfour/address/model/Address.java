/*
 * Holds one address record whose public fields fastjson maps by the listed JSON keys. It is
 * Serializable, so it can travel as an Intent extra.
 */
package com.company.project.tabfour.address.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Address implements Serializable {
    @JSONField(name = "id")
    public String id;
    @JSONField(name = "consignee")
    public String consignee;
    @JSONField(name = "phone")
    public String phone;
    @JSONField(name = "region")
    public String region;
    @JSONField(name = "detailedAddress")
    public String detailedAddress;
    @JSONField(name = "flg")
    public String flg;
    /**
     * createTime is kept as the string received; no date parsing happens here.
     */
    @JSONField(name = "createTime")
    public String createTime;
}
