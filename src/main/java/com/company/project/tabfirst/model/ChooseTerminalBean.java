/*
 * Pairs a terminal id and deviceNum, behind getters and setters, with a public isSelect flag that
 * starts false and is left to callers to toggle.
 */
package com.company.project.tabfirst.model;

import java.io.Serializable;

/**
 * 自刷终端列表实体类
 */
public class ChooseTerminalBean implements Serializable {
    private String id;
    private String deviceNum;

    // 是否已选中
    public boolean isSelect = false;

    public String getId() {
        return id;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }
}
