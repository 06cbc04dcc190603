/*
 * Request body for checking a region against a business license number.
 */
package com.company.project.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Description:录入——大pos拓展
 */

public class BodyCheckBigPosArea {

    /**
     * area is sent as "region" and zhiZhao as "businessLicense".
     */
    public BodyCheckBigPosArea(String area, String zhiZhao) {
        this.region = area;
        this.businessLicense = zhiZhao;
    }

    @JSONField(name = "region")
    public String region;

    @JSONField(name = "businessLicense")
    public String businessLicense;
}
