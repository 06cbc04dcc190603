/*
 * Request body with a POS type code, a POS merchant code and a partial device number.
 */
package com.company.project.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Description:录入——大pos拓展
 */

public class BodyCompanyPosTrade {

    /**
     * posBusinessCode becomes posType, posFirmCode becomes posMerchantCode and cutNumber becomes
     * deviceNumCut.
     */
    public BodyCompanyPosTrade(String posBusinessCode, String posFirmCode, String cutNumber) {
        posType = posBusinessCode;
        posMerchantCode = posFirmCode;
        deviceNumCut = cutNumber;
    }

    @JSONField(name = "posType")
    public String posType;

    @JSONField(name = "posMerchantCode")
    public String posMerchantCode;

    @JSONField(name = "deviceNumCut")
    public String deviceNumCut;
}
