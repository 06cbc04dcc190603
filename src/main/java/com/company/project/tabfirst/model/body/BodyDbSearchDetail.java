/*
 * Request body for record detail, selected by a summary time and a type.
 */
package com.company.project.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Description:代办记录——第一界面
 */

public class BodyDbSearchDetail {

    /**
     * dbItemTimeStr goes to summaryTime and dbItemTypeStr to type, both unchanged.
     */
    public BodyDbSearchDetail(String dbItemTimeStr, String dbItemTypeStr) {
        summaryTime = dbItemTimeStr;
        type = dbItemTypeStr;
    }

    @JSONField(name = "summaryTime")
    public String summaryTime;

    @JSONField(name = "type")
    public String type;
}
