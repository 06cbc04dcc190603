/*
 * Holds one exchange entry's id, deviceNum, hasExchange, times and reachStandardOverdueDate as
 * private strings behind getters and setters, with no checks.
 */
package com.company.project.tabfirst.model;

import java.io.Serializable;

/**
 * 兑换列表实体类
 */
public class ExchangeRecordBean implements Serializable  {

    private String id;
    private String deviceNum;
    /**
     * hasExchange is a string, not a boolean, so callers compare its text; null means it was never
     * set.
     */
    private String hasExchange;
    private String circleTime;
    private String createTime;
    /**
     * Dates stay as the strings given, so any ordering or expiry check needs parsing outside this
     * class.
     */
    private String reachStandardOverdueDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public String getHasExchange() {
        return hasExchange;
    }

    public void setHasExchange(String hasExchange) {
        this.hasExchange = hasExchange;
    }

    public String getCircleTime() {
        return circleTime;
    }

    public void setCircleTime(String circleTime) {
        this.circleTime = circleTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getReachStandardOverdueDate() {
        return reachStandardOverdueDate;
    }

    public void setReachStandardOverdueDate(String reachStandardOverdueDate) {
        this.reachStandardOverdueDate = reachStandardOverdueDate;
    }
}
