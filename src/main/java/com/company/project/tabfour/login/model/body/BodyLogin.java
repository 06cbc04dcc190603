/*
 * Serializable request body for login, mapped to JSON through fastjson annotations whose names
 * match the Java field names one for one. It is built once through its constructor and has no
 * validation of its own, so empty or null values pass straight into the serialized body.
 */
package com.company.project.tabfour.login.model.body;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class BodyLogin implements Serializable {
    @JSONField(name = "mobile")
    public String mobile;
    @JSONField(name = "password")
    public String password;
    @JSONField(name = "deviceToken")
    public String deviceToken;
    @JSONField(name = "equipmentId")
    public String equipmentId;
    @JSONField(name = "equipmentName")
    public String equipmentName;
    @JSONField(name = "equipmentType")
    public String equipmentType;
    @JSONField(name = "verificationCode")
    public String verificationCode;

    /**
     * Argument order matters because every parameter is a String: mobile, password, deviceToken,
     * equipmentId, equipmentName, equipmentType, verificationCode, so swapping two arguments
     * compiles without error.
     */
    public BodyLogin(String mobile, String password, String deviceToken, String equipmentId, String equipmentName, String equipmentType,String verificationCode) {
        this.mobile = mobile;
        this.password = password;
        this.deviceToken = deviceToken;
        this.equipmentId = equipmentId;
        this.equipmentName = equipmentName;
        this.equipmentType = equipmentType;
        this.verificationCode = verificationCode;
    }

    /**
     * Renders all seven fields in declaration order inside BodyLogin{...}, each value in single
     * quotes; a null field prints as the text null.
     */
    @Override
    public String toString() {
        return "BodyLogin{" +
                "mobile='" + mobile + '\'' +
                ", password='" + password + '\'' +
                ", deviceToken='" + deviceToken + '\'' +
                ", equipmentId='" + equipmentId + '\'' +
                ", equipmentName='" + equipmentName + '\'' +
                ", equipmentType='" + equipmentType + '\'' +
                ", verificationCode='" + verificationCode + '\'' +
                '}';
    }
}
