/*
 * Request body for the first page of records, with a numeric page value and an account-entry time.
 */
package com.company.project.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Description:代办记录——第一界面
 */

public class BodyDbSearch {

    /**
     * currentPageNumber is sent as the JSON number "num", and invoiceStartTime is sent as
     * inAccountTime.
     */
    public BodyDbSearch(int currentPageNumber, String invoiceStartTime) {
        this.num = currentPageNumber;
        this.inAccountTime = invoiceStartTime;
    }

    @JSONField(name = "num")
    public int num;

    @JSONField(name = "inAccountTime")
    public String inAccountTime;
}
