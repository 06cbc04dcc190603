/*
 * Holds one terminal's detail: allocation user and owner, device number and status, end time,
 * order number and a list of cash-back entries. Values pass through getters and setters unchanged.
 * getCashBackList returns the stored list itself, so changes made through it show in the bean.
 * Neither class implements Serializable.
 */
package com.company.project.tabfirst.model;

import java.util.List;

public class TerminalDetailBean {

    private String allocateUser;
    private String currentOwner;
    private String deviceNum;
    /**
     * deviceStatus holds the raw code and deviceStatusName its display text; they are set
     * separately, and nothing keeps them in step.
     */
    private String deviceStatus;
    private String deviceStatusName;
    private String endTime;
    private String orderNum;
    /**
     * Null until setCashBackList is called; the setter stores the caller's list reference, not a
     * copy.
     */
    private List<CashBackListBean> cashBackList;

    public String getAllocateUser() {
        return allocateUser;
    }

    public List<CashBackListBean> getCashBackList() {
        return cashBackList;
    }

    public String getCurrentOwner() {
        return currentOwner;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public String getDeviceStatusName() {
        return deviceStatusName;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setAllocateUser(String allocateUser) {
        this.allocateUser = allocateUser;
    }

    public void setCashBackList(List<CashBackListBean> cashBackList) {
        this.cashBackList = cashBackList;
    }

    public void setCurrentOwner(String currentOwner) {
        this.currentOwner = currentOwner;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public void setDeviceStatusName(String deviceStatusName) {
        this.deviceStatusName = deviceStatusName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * A static nested class, so entries hold no reference to a TerminalDetailBean and can be
     * created on their own; amount, name and type are plain strings.
     */
    public static class CashBackListBean {

        private String cashBackAmount;
        private String cashBackName;
        private String cashBackType;

        public String getCashBackAmount() {
            return cashBackAmount;
        }

        public String getCashBackName() {
            return cashBackName;
        }

        public String getCashBackType() {
            return cashBackType;
        }

        public void setCashBackAmount(String cashBackAmount) {
            this.cashBackAmount = cashBackAmount;
        }

        public void setCashBackName(String cashBackName) {
            this.cashBackName = cashBackName;
        }

        public void setCashBackType(String cashBackType) {
            this.cashBackType = cashBackType;
        }
    }
}
