/*
 * Bundles the provider's userId, the transfer record id, the cash-back settings and the device
 * numbers for one transfer request. Each goes out under a JSON key equal to its field name.
 */
package com.company.project.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Request body transferring the listed terminals of a record to a provider, with the cash-back settings.
 */
public class BodyTransfer {

    @JSONField(name = "userId")
    public String userId;
    @JSONField(name = "recordId")
    public String recordId;
    @JSONField(name = "cashBackList")
    public List<BodyCashBack> cashBackList;
    @JSONField(name = "deviceNumList")
    public List<String> deviceNumList;

    /**
     * Both lists are stored as given, not copied, so later changes to them show in this body.
     */
    public BodyTransfer(String userId, String recordId, List<BodyCashBack> cashBackList, List<String> deviceNumList) {
        this.userId = userId;
        this.recordId = recordId;
        this.cashBackList = cashBackList;
        this.deviceNumList = deviceNumList;
    }
}
