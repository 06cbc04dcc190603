/*
 * Names a transfer record and the device numbers to return from it, under the JSON keys recordId
 * and deviceNumList.
 */
package com.company.project.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Request body returning the listed terminals of a transfer record.
 */
public class BodyTransferBack {

    @JSONField(name = "recordId")
    public String recordId;
    @JSONField(name = "deviceNumList")
    public List<String> deviceNumList;

    /**
     * The list is kept as given, not copied.
     */
    public BodyTransferBack(String recordId, List<String> deviceNumList) {
        this.recordId = recordId;
        this.deviceNumList = deviceNumList;
    }
}
