/*
 * Request body for the product list, with a paging id, search text and page size.
 */
package com.company.project.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 商品列表请求参数
 */

public class BodyMerchandiseList {

    /**
     * Its third argument, pageNum, is stored in pageSize.
     */
    public BodyMerchandiseList(String oldId, String searchText, String pageNum) {
        this.oldId = oldId;
        this.searchText = searchText;
        this.pageSize = pageNum;
    }

    @JSONField(name = "oldId")
    public String oldId;

    @JSONField(name = "searchText")
    public String searchText;

    @JSONField(name = "pageSize")
    public String pageSize;
}
