/*
 * Holds one transfer record through private fields with getters and setters. It stores ids,
 * product name, dates and counts as strings, a numeric num, and a list of CashBackListBean
 * entries. Nothing is checked or converted on set, so values come back exactly as stored,
 * including null.
 */
package com.company.project.tabfirst.model;

import java.io.Serializable;
import java.util.List;

/**
 * 选择划拨列表实体类
 */
public class ChooseTransferRecordBean  implements Serializable {

    private String id;
    private String productName;
    private String cashBackOutOfDate;
    /**
     * deviceCount is text, while num below is an int; neither is derived from the other.
     */
    private String deviceCount;
    private String rebateValidEndTime;
    private String orderNum;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Defaults to 0 when never set, unlike the string fields, which default to null.
     */
    private int num;

    /**
     * Stays null until set. getCashBackList returns the stored list itself, so changes made
     * through it show up in this record.
     */
    private List<CashBackListBean> cashBackList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCashBackOutOfDate() {
        return cashBackOutOfDate;
    }

    public void setCashBackOutOfDate(String cashBackOutOfDate) {
        this.cashBackOutOfDate = cashBackOutOfDate;
    }

    public String getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(String deviceCount) {
        this.deviceCount = deviceCount;
    }

    public String getRebateValidEndTime() {
        return rebateValidEndTime;
    }

    public void setRebateValidEndTime(String rebateValidEndTime) {
        this.rebateValidEndTime = rebateValidEndTime;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public List<CashBackListBean> getCashBackList() {
        return cashBackList;
    }

    public void setCashBackList(List<CashBackListBean> cashBackList) {
        this.cashBackList = cashBackList;
    }

    /**
     * Static nested, so entries can be built without an enclosing record. Its four fields are
     * strings, and it is Serializable along with the parent.
     */
    public static class CashBackListBean implements Serializable{
        private String cashBackName;
        private String  cashBackType;
        private String cashBackAmount;
        private String userSetAmount;

        public String getCashBackName() {
            return cashBackName;
        }

        public void setCashBackName(String cashBackName) {
            this.cashBackName = cashBackName;
        }

        public String getCashBackType() {
            return cashBackType;
        }

        public void setCashBackType(String cashBackType) {
            this.cashBackType = cashBackType;
        }

        public String getCashBackAmount() {
            return cashBackAmount;
        }

        public void setCashBackAmount(String cashBackAmount) {
            this.cashBackAmount = cashBackAmount;
        }

        public String getUserSetAmount() {
            return userSetAmount;
        }

        public void setUserSetAmount(String userSetAmount) {
            this.userSetAmount = userSetAmount;
        }
    }
}
