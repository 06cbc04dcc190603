/*
 * Request body for submitting a merchant network-entry form, serialized by fastjson. The merchant,
 * identity, bank and machine fields are shared by both constructors. The first constructor also
 * fills typeCode and mccCode, and the second fills businessName plus the WeChat, email and three
 * extra photo fields. Fields that a constructor does not set stay null, and under fastjson's
 * default settings null fields are left out of the JSON. The choice of constructor therefore
 * decides which keys the server receives.
 */
package com.company.project.tabfirst.model.body;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Description:录入——商户入网——提交
 */

public class BodyAddRyxBigPos {

    /**
     * Use this form when the type and MCC codes are known. It leaves businessName, weiChat, email,
     * menTouPic, shouYinTaiPic and ZYYeWuPic null. Its seventh argument is the business address,
     * whereas in the other constructor the seventh argument is the business name.
     */
    public BodyAddRyxBigPos(String customerName, String identityCard, String phone,
                            String identityCardzm, String identityCardbm, String scidentityCardzm,
                            String businessAddress, String businessLicense, String bankName,
                            String bankCard, String bankCardPicturezm, String bankCardPicturebm,
                            String tertialNumber, String tertialPhotoSrc, String region, String customerId,
                            String yidiSBDecodeStr, String yidiZFMDecodeStr) {
        //商户名称
        this.customerName = customerName;
        this.identityCard = identityCard;//身份证号
        this.phone = phone;//手机号
        this.identityCardzm = identityCardzm;//身份证照片-正面
        this.identityCardbm = identityCardbm;//身份证照片-背面
        this.scidentityCardzm = scidentityCardzm;//手持证件照
        this.detailAddress = businessAddress;//经营地址
        this.businessLicensePicture = businessLicense;//营业执照照片
        this.bankName = bankName;//银行名称
        this.bankCard = bankCard;//银行卡号
        this.bankPicturezm = bankCardPicturezm;//银行卡照片-正面
        this.bankPicturebm = bankCardPicturebm;//银行卡照片-背面
        this.machineSerialNumber = tertialNumber;//机器编号
        this.machineSerialNumberPicture = tertialPhotoSrc;//机器编号照片
        this.region = region;//地区
        this.customerId = customerId;//商户结算码
        // The decoded strings go straight into the code fields; they are not checked or
        // transformed here.
        this.typeCode = yidiSBDecodeStr;
        this.mccCode = yidiZFMDecodeStr;
    }


    //商户名称
    @JSONField(name = "customerName")
    public String customerName;

    //身份证号（营业执照号）
    @JSONField(name = "identityCard")
    public String identityCard;

    //手机号
    @JSONField(name = "phone")
    public String phone;

    //身份证照片-正面
    @JSONField(name = "identityCardzm")
    public String identityCardzm;

    //身份证照片-背面
    @JSONField(name = "identityCardbm")
    public String identityCardbm;

    //手持证件照
    @JSONField(name = "scidentityCardzm")
    public String scidentityCardzm;

    //经营地址
    @JSONField(name = "detailAddress")
    public String detailAddress;

    //营业执照照片
    @JSONField(name = "businessLicensePicture")
    public String businessLicensePicture;

    //银行名称
    @JSONField(name = "bankName")
    public String bankName;

    //银行卡号
    @JSONField(name = "bankCard")
    public String bankCard;

    //银行卡照片-正面
    @JSONField(name = "bankPicturezm")
    public String bankPicturezm;

    //银行卡照片-背面
    @JSONField(name = "bankPicturebm")
    public String bankPicturebm;

    //机器编号
    @JSONField(name = "machineSerialNumber")
    public String machineSerialNumber;

    //机器编号照片
    @JSONField(name = "machineSerialNumberPicture")
    public String machineSerialNumberPicture;

    //地区
    @JSONField(name = "region")
    public String region;

    //商户结算码
    @JSONField(name = "customerId")
    public String customerId;

    /**
     * Set only by the first constructor; null otherwise.
     */
    @JSONField(name = "typeCode")
    public String typeCode;

    /**
     * Set only by the first constructor; null otherwise.
     */
    @JSONField(name = "mccCode")
    public String mccCode;

    //商户简称
    @JSONField(name = "businessName")
    public String businessName;


    /**
     * Use this form for the fuller profile with contact and site photos. It leaves typeCode and
     * mccCode null, so those keys are omitted from the JSON by default. The parameters run one
     * position later than in the first constructor from businessName onward, so mixing up the two
     * call shapes moves values into the wrong fields without any error.
     */
    public BodyAddRyxBigPos(String customerName, String identityCard, String phone,
                            String identityCardzm, String identityCardbm, String scidentityCardzm,
                            String businessName, String businessAddress, String businessLicense,
                            String bankName, String bankCard, String bankCardPicturezm,
                            String bankCardPicturebm, String tertialNumber, String tertialPhotoSrc,
                            String region, String customerId, String weiChat, String email,
                            String menTouPic, String shouYinTaiPic, String ZYYeWuPic) {
        //商户名称
        this.customerName = customerName;
        this.identityCard = identityCard;//身份证号
        this.phone = phone;//手机号
        this.identityCardzm = identityCardzm;//身份证照片-正面
        this.identityCardbm = identityCardbm;//身份证照片-背面
        this.scidentityCardzm = scidentityCardzm;//手持证件照
        this.businessName = businessName;//商户简称
        this.detailAddress = businessAddress;//经营地址
        this.businessLicensePicture = businessLicense;//营业执照照片
        this.bankName = bankName;//银行名称
        this.bankCard = bankCard;//银行卡号
        this.bankPicturezm = bankCardPicturezm;//银行卡照片-正面
        this.bankPicturebm = bankCardPicturebm;//银行卡照片-背面
        this.machineSerialNumber = tertialNumber;//机器编号
        this.machineSerialNumberPicture = tertialPhotoSrc;//机器编号照片
        this.region = region;//地区
        this.customerId = customerId;//商户结算码
        this.weiChat = weiChat;
        this.email = email;
        this.menTouPic = menTouPic;
        this.shouYinTaiPic = shouYinTaiPic;
        // The Java names of the last five fields differ from their JSON keys (weiXin, doorPhoto,
        // cashDeskPhoto, workPhoto); renaming a Java field leaves the sent JSON unchanged, but
        // editing an annotation changes it.
        this.ZYYeWuPic = ZYYeWuPic;
    }

    //微信号
    @JSONField(name = "weiXin")
    public String weiChat;

    //邮箱
    @JSONField(name = "email")
    public String email;

    //门头照片
    @JSONField(name = "doorPhoto")
    public String menTouPic;

    //收银台照片
    @JSONField(name = "cashDeskPhoto")
    public String shouYinTaiPic;

    //工作证照片
    @JSONField(name = "workPhoto")
    public String ZYYeWuPic;


}
