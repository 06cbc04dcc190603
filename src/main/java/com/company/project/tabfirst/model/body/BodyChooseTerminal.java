/*
 * Request body that selects terminals of one type within a device-number range from start to end.
 */
package com.company.project.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Description:选择终端
 */

public class BodyChooseTerminal {

    /**
     * The numbers are kept as Strings, so leading zeros survive and no numeric range check happens
     * here.
     */
    public BodyChooseTerminal(String terminalTypeCode, String startNum, String endNum) {
        darId = terminalTypeCode;
        deviceNumStart = startNum;
        deviceNumEnd = endNum;
    }

    /**
     * darId : 终端类型：00-POS 01-一码付
     * deviceNumStart : 001001000001
     * deviceNumEnd : 001001000005
     */
    @JSONField(name = "darId")
    public String darId;
    @JSONField(name = "deviceNumStart")
    public String deviceNumStart;
    @JSONField(name = "deviceNumEnd")
    public String deviceNumEnd;
}
