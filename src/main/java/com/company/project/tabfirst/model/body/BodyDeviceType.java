/*
 * Request body whose only content is a device type code sent as "deviceType".
 */
package com.company.project.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodyDeviceType {
    @JSONField(name = "deviceType")
    public String deviceType;

    public BodyDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
