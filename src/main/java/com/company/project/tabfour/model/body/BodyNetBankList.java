/*
 * Carries int province and city ids plus a bankName string. The constructor sets all three, and
 * fastjson writes them under the keys given in their annotations.
 */
package com.company.project.tabfour.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodyNetBankList {

    @JSONField(name = "provinceId")
    public int provinceId;
    @JSONField(name = "cityId")
    public int cityId;
    @JSONField(name = "bankName")
    public String bankName;

    public BodyNetBankList(int provinceId, int cityId, String bankName) {
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.bankName = bankName;
    }
}
