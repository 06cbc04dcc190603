/*
 * Request body for choosing a service provider, with a search condition and paging values.
 */
package com.company.project.tabfirst.model.body;

/**
 * Description:选择服务商
 */

public class BodyChooseServiceProvider {

    public BodyChooseServiceProvider(String condition, String pageNo, String pageSize) {
        this.condition = condition;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
    /**
     * The fields carry no JSONField annotations, so fastjson uses the Java field names as the JSON
     * keys.
     */
    public String condition;

    public String pageNo;

    public String pageSize;
}
