/*
 * One terminal query row with id, product name, owner, device number and two status pairs, each a
 * raw value beside its display name. Getters and setters copy strings in and out unchanged, and
 * the class is not Serializable.
 */
package com.company.project.tabfirst.model;

public class TerminalQueryBean {

    /**
     * cashBackStatus and cashBackStatusName are set independently, so updating one leaves the
     * other stale until its own setter runs.
     */
    private String cashBackStatus;
    private String cashBackStatusName;
    private String deviceNum;
    /**
     * deviceStatus and deviceStatusName follow the same pattern; no setter derives the name from
     * the code.
     */
    private String deviceStatus;
    private String deviceStatusName;
    private String id;
    private String owner;
    private String productName;

    public String getCashBackStatus() {
        return cashBackStatus;
    }

    public String getCashBackStatusName() {
        return cashBackStatusName;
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

    public String getId() {
        return id;
    }

    public String getOwner() {
        return owner;
    }

    public String getProductName() {
        return productName;
    }

    public void setCashBackStatus(String cashBackStatus) {
        this.cashBackStatus = cashBackStatus;
    }

    public void setCashBackStatusName(String cashBackStatusName) {
        this.cashBackStatusName = cashBackStatusName;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
