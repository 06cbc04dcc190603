/*
 * Holds one merchant record: amounts, device number, contact phone, pledge data and standard
 * status, all as strings behind plain getters and setters. Nothing is validated or parsed, so
 * transAmtSum and amount stay text until a caller converts them. Unlike most beans in this
 * package, the class does not implement Serializable.
 */
package com.company.project.tabfirst.model;

public class MerchantUnBindBean {

    private String amount;
    private String businessId;
    private String customerName;
    private String deviceNum;
    private String phone;
    /**
     * Stored as text in whatever format the source supplies; no date parsing happens here.
     */
    private String pledgeReturnEndDate;
    /**
     * pledgeStatus and standardStatus are raw status strings; this class maps neither to display
     * text.
     */
    private String pledgeStatus;
    private String standardStatus;
    private String transAmtSum;

    public String getAmount() {
        return amount;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public String getPhone() {
        return phone;
    }

    public String getPledgeReturnEndDate() {
        return pledgeReturnEndDate;
    }

    public String getPledgeStatus() {
        return pledgeStatus;
    }

    public String getStandardStatus() {
        return standardStatus;
    }

    public String getTransAmtSum() {
        return transAmtSum;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPledgeReturnEndDate(String pledgeReturnEndDate) {
        this.pledgeReturnEndDate = pledgeReturnEndDate;
    }

    public void setPledgeStatus(String pledgeStatus) {
        this.pledgeStatus = pledgeStatus;
    }

    public void setStandardStatus(String standardStatus) {
        this.standardStatus = standardStatus;
    }

    public void setTransAmtSum(String transAmtSum) {
        this.transAmtSum = transAmtSum;
    }
}
