/*
 * Asks for up to pageSize items after the cursor oldId. TransferRecordFragment sends a null id,
 * and its first page sends a null oldId.
 */
package com.company.project.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body for one page of a transfer record's detail, after the item with oldId.
 */
public class BodyTransferRecord {

    @JSONField(name = "id")
    public String id;
    @JSONField(name = "pageSize")
    public int pageSize;
    @JSONField(name = "oldId")
    public String oldId;

    public BodyTransferRecord(String id, int pageSize, String oldId) {
        this.id = id;
        this.pageSize = pageSize;
        this.oldId = oldId;
    }
}
