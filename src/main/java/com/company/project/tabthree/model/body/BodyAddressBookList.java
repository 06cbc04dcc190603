/*
 * Request body for the team list endpoint, which fastjson serializes under the given JSON names.
 * The search screen fills it with a search term, and the team tab fills it with a ranking type.
 */
package com.company.project.tabthree.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodyAddressBookList {
    /**
     * 服务商排名类型
     */
    @JSONField(name = "serviceProviderRankingType")
    public String serviceProviderRankingType;

    /**
     * 实名状态
     */
    @JSONField(name = "realNameStatus")
    public String realNameStatus;

    /**
     *  名称或手机号
     */
    @JSONField(name = "condition")
    public String condition;
    /**
     * Page number and page size choose which slice of the results the server returns.
     */
    @JSONField(name = "pageNo")
    public int pageNo;
    @JSONField(name = "pageSize")
    public int pageSize;

    public BodyAddressBookList(String serviceProviderRankingType, String realNameStatus, String condition, int pageNo, int pageSize) {
        this.serviceProviderRankingType = serviceProviderRankingType;
        this.realNameStatus = realNameStatus;
        this.condition = condition;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}
