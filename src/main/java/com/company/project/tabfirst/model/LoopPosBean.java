/*
 * Holds product display data (picture, name, detail picture and a purchase flag) together with
 * integer counters and a shelf status. All access goes through getters and setters that copy
 * values in and out without checks. Int counters read as 0 until a setter runs, while String
 * fields read as null, so readers must handle both defaults.
 */
package com.company.project.tabfirst.model;

import java.io.Serializable;

public class LoopPosBean implements Serializable {

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public void setCanBuy(String canBuy) {
        this.canBuy = canBuy;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDetailPic(String productDetailPic) {
        this.productDetailPic = productDetailPic;
    }

    private String productPic;
    private String canBuy;
    private String productName;
    private String productDetailPic;
    /**
     * Kept as a String, unlike the int counters below, so callers compare or parse it themselves.
     */
    private String chooseNum;
    private String dispatchTips;
    /**
     * remainNum, expireNum, exchangeNum and changeAbleNum are plain ints: no setter rejects
     * negative values, and an unset counter reads as 0, the same as a real zero.
     */
    private int remainNum;
    private int expireNum;
    private int exchangeNum;
    private String msg;
    private String deviceType;
    /**
     * shelfStatus holds the raw value and shelfStatusName its display text; they are set
     * independently, so nothing keeps them in step.
     */
    private String shelfStatus;
    private String shelfStatusName;
    private int changeAbleNum;



    public String getProductPic() {
        return productPic;
    }

    public String getCanBuy() {
        return canBuy;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDetailPic() {
        return productDetailPic;
    }

    public void setChooseNum(String chooseNum) {
        this.chooseNum = chooseNum;
    }

    public void setDispatchTips(String dispatchTips) {
        this.dispatchTips = dispatchTips;
    }

    public void setRemainNum(int remainNum) {
        this.remainNum = remainNum;
    }

    public void setExpireNum(int expireNum) {
        this.expireNum = expireNum;
    }

    public void setShelfStatus(String shelfStatus) {
        this.shelfStatus = shelfStatus;
    }

    public void setShelfStatusName(String shelfStatusName) {
        this.shelfStatusName = shelfStatusName;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }


    public String getChooseNum() {
        return chooseNum;
    }

    public String getDispatchTips() {
        return dispatchTips;
    }

    public int getRemainNum() {
        return remainNum;
    }

    public int getExpireNum() {
        return expireNum;
    }

    public String getShelfStatus() {
        return shelfStatus;
    }

    public String getShelfStatusName() {
        return shelfStatusName;
    }

    public String getMsg() {
        return msg;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public int getExchangeNum() {
        return exchangeNum;
    }

    public void setExchangeNum(int exchangeNum) {
        this.exchangeNum = exchangeNum;
    }

    public int getChangeAbleNum() {
        return changeAbleNum;
    }

    public void setChangeAbleNum(int changeAbleNum) {
        this.changeAbleNum = changeAbleNum;
    }
}
