/*
 * Single-field body; fastjson writes deviceNum under the same name, and the number is not checked.
 */
package com.company.project.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body naming one terminal by its device number.
 */
public class BodyTerminal {

    @JSONField(name = "deviceNum")
    public String deviceNum;

    public BodyTerminal(String deviceNum) {
        this.deviceNum = deviceNum;
    }
}
