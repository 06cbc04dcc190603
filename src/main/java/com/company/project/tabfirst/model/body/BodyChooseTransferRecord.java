/*
 * Request body for transfer-record paging and is Serializable, so it can also be passed through
 * Java serialization. It sends pageSize, the last seen oldId for the next page, an optional device
 * number and a section heading.
 */
package com.company.project.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Description:划拨记录————请求参数类
 */

public class BodyChooseTransferRecord implements Serializable {

    /**
     * currentOrder is stored in pageSize, and tabFirstPageSectionNameStr is sent as broadHeading.
     */
    public BodyChooseTransferRecord(int currentOrder,
                                    String oldID,
                                    String terminalNumber,
                                    String tabFirstPageSectionNameStr) {
        this.pageSize = currentOrder;
        this.oldId = oldID;
        this.deviceNum = terminalNumber;
        this.broadHeading = tabFirstPageSectionNameStr;
    }

    /**
     * pageSize : 10
     * oldId : 6
     * deviceNum : 001001510011
     */
    @JSONField(name = "pageSize")
    public int pageSize;
    /**
     * ID of the last record already loaded, used to request the records after it.
     */
    @JSONField(name = "oldId")
    public String oldId;
    @JSONField(name = "deviceNum")
    public String deviceNum;
    @JSONField(name = "broadHeading")
    public String broadHeading;
}
