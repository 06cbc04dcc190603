/*
 * Holds the detail of one transfer order as the app receives it: the order header fields, a list
 * of cash-back entries (CashBackListBean) and a list of per-terminal rows (DadListBean). All
 * scalar values, including counts and amounts, are kept as Strings, so callers must parse them
 * before doing arithmetic or comparisons. The class only stores and returns values and runs no
 * checks, so codes outside the listed sets pass through unchanged. Each field is null until its
 * setter runs.
 */
package com.company.project.tabfirst.model;

import java.util.List;

public class TransferDetailBean {

    /**
     * Kept apart from createTimeFormat; the two are set on their own, and this class never derives
     * one from the other.
     */
    private String createTime;
    /**
     * End of the rebate validity period, stored exactly as received, with no parsing or checking
     * here.
     */
    private String rebateValidEndTime;
    private String type;//划拨类型 00-应收 02-应退
    /**
     * Count held as text; compare it with num only after both have been parsed, and handle null
     * because nothing here sets a default.
     */
    private String backNum;//已退货数量
    private String createTimeFormat;
    /**
     * Order identifier as text, so any leading zeros are kept.
     */
    private String orderNum;//订单编号
    private String orderStatus;//00-待还修 01-已还修 02-已取消 03-已过期
    /**
     * Display text for orderStatus; the two fields are set separately, and nothing here keeps them
     * in step.
     */
    private String orderStatusName;//00-待还修 01-已还修 02-已取消 03-已过期
    /**
     * Quantity held as text, so parse it before subtracting backNum from it.
     */
    private String num;//分派数量
    /**
     * Null until setCashBackList runs; a caller that iterates it must allow for both null and an
     * empty list.
     */
    private List<CashBackListBean> cashBackList;//现金返现金额,如果为0表示此划拨单没有现金返现
    /**
     * One entry per terminal in the order; each entry has its own transfer and cash-back status.
     */
    private List<DadListBean> dadList;//终端划拨详情信息
    /**
     * The code set listed here differs from the one that BodyChooseTerminal documents for its own
     * darId field.
     */
    private String deviceType;//终端类型 2-POS,3-一码付

    public String getCreateTime() {
        return createTime;
    }

    public String getRebateValidEndTime() {
        return rebateValidEndTime;
    }

    public String getType() {
        return type;
    }

    public String getBackNum() {
        return backNum;
    }

    public String getCreateTimeFormat() {
        return createTimeFormat;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public String getNum() {
        return num;
    }

    public List<CashBackListBean> getCashBackList() {
        return cashBackList;
    }

    public List<DadListBean> getDadList() {
        return dadList;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setRebateValidEndTime(String rebateValidEndTime) {
        this.rebateValidEndTime = rebateValidEndTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setBackNum(String backNum) {
        this.backNum = backNum;
    }

    public void setCreateTimeFormat(String createTimeFormat) {
        this.createTimeFormat = createTimeFormat;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setCashBackList(List<CashBackListBean> cashBackList) {
        this.cashBackList = cashBackList;
    }

    public void setDadList(List<DadListBean> dadList) {
        this.dadList = dadList;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * One cash-back line of the order; the type code picks the kind and cashBackName holds its
     * display label.
     */
    public static class CashBackListBean {
        /**
         * cashBackType : 00、现金返现 01、押金返还 02、机具返现 03、流量费
         * cashBackAmount : 9500
         */
        private String cashBackType;
        /**
         * Amount as text; parse it before adding up lines.
         */
        private String cashBackAmount;
        private String cashBackName;

        public String getCashBackType() {
            return cashBackType;
        }

        public String getCashBackAmount() {
            return cashBackAmount;
        }

        public String getCashBackName() {
            return cashBackName;
        }

        public void setCashBackType(String cashBackType) {
            this.cashBackType = cashBackType;
        }

        public void setCashBackAmount(String cashBackAmount) {
            this.cashBackAmount = cashBackAmount;
        }

        public void setCashBackName(String cashBackName) {
            this.cashBackName = cashBackName;
        }
    }

    /**
     * One terminal row inside the order, giving its device number, its transfer status and its
     * cash-back status, each paired with a display name.
     */
    public static class DadListBean {
        /**
         * id : 568
         * deviceNum : 001001169540
         * deviceStatus : 00
         * deviceStatusName : 待划拨
         * cashBackStatus : 00
         * cashBackStatusName : 待还修
         */
        private String id;
        private String deviceNum;//终端编码
        private String deviceStatus;//划拨状态：00-待划拨，01-已划拨
        /**
         * Separate from deviceStatusName; each has its own getter and setter, so writing one
         * leaves the other unchanged.
         */
        private String statusName;//划拨状态：00-待划拨，01-已划拨
        private String deviceStatusName;//划拨状态：00-待划拨，01-已划拨
        private String cashBackStatus;//返现状态：00-待还修 01-已还修 02-已取消 03-已过期
        private String cashBackStatusName;//返现状态：00-待还修 01-已还修 02-已取消 03-已过期

        public String getId() {
            return id;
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

        public String getCashBackStatus() {
            return cashBackStatus;
        }

        public String getCashBackStatusName() {
            return cashBackStatusName;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setDeviceNum(String deviceNum) {
            this.deviceNum = deviceNum;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setDeviceStatus(String deviceStatus) {
            this.deviceStatus = deviceStatus;
        }

        public void setDeviceStatusName(String deviceStatusName) {
            this.deviceStatusName = deviceStatusName;
        }

        public void setCashBackStatus(String cashBackStatus) {
            this.cashBackStatus = cashBackStatus;
        }

        public void setCashBackStatusName(String cashBackStatusName) {
            this.cashBackStatusName = cashBackStatusName;
        }
    }
}
