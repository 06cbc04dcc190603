/*
 * Request body for paging through exchange records, filtered by device type and exchange status.
 */
package com.company.project.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Description: 消费记录————请求参数类
 */

public class BodyExchangeRecord {

    /**
     * searchKey is stored in searchType, which fastjson sends under the key "exchangeStatus", and
     * pageSize is sent as the JSON number "size".
     */
    public BodyExchangeRecord(String deviceTypeCode, String searchKey, String oldId, int pageSize) {
        this.deviceType = deviceTypeCode;
        this.searchType = searchKey;
        this.id = oldId;
        this.pageSize = pageSize;
    }

    /**
     * deviceType : 00
     * searchType : 01
     * id : 6
     * pageSize : 10
     */

    @JSONField(name = "deviceType")
    public String deviceType;
    @JSONField(name = "exchangeStatus")
    public String searchType;
    @JSONField(name = "id")
    public String id;
    @JSONField(name = "size")
    public int pageSize;

    /**
     * Prints the Java field names rather than the JSON keys, so a log line shows searchType and
     * pageSize where the request actually sends exchangeStatus and size.
     */
    @Override
    public String toString() {
        return "BodyExchangeRecord{" +
                "deviceType='" + deviceType + '\'' +
                ", searchType='" + searchType + '\'' +
                ", id='" + id + '\'' +
                ", pageSize=" + pageSize +
                '}';
    }
}
