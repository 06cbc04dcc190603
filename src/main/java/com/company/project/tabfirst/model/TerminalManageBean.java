/*
 * Holds counts for one terminal type: total devices, bound, unbound and untied devices, and
 * cash-back progress, each as a string. Getters and setters store values as given without parsing.
 * A caller adding counts must convert them first and handle null for any field never set.
 */
package com.company.project.tabfirst.model;

import java.io.Serializable;

public class TerminalManageBean implements Serializable {

    private String binding;
    private String cashBackOver;
    private String cashBacked;
    private String deviceCount;
    /**
     * type identifies which group these counts belong to; its values are not checked here.
     */
    private String type;
    private String unBinding;
    private String unCashBack;
    private String untying;

    public String getBinding() {
        return binding;
    }

    public String getCashBackOver() {
        return cashBackOver;
    }

    public String getCashBacked() {
        return cashBacked;
    }

    public String getDeviceCount() {
        return deviceCount;
    }

    public String getType() {
        return type;
    }

    public String getUnBinding() {
        return unBinding;
    }

    public String getUnCashBack() {
        return unCashBack;
    }

    public String getUntying() {
        return untying;
    }

    public void setBinding(String binding) {
        this.binding = binding;
    }

    public void setCashBackOver(String cashBackOver) {
        this.cashBackOver = cashBackOver;
    }

    public void setCashBacked(String cashBacked) {
        this.cashBacked = cashBacked;
    }

    public void setDeviceCount(String deviceCount) {
        this.deviceCount = deviceCount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnBinding(String unBinding) {
        this.unBinding = unBinding;
    }

    public void setUnCashBack(String unCashBack) {
        this.unCashBack = unCashBack;
    }

    public void setUntying(String untying) {
        this.untying = untying;
    }
}
