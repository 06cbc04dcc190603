/*
 * Holds one merchant's POS registration record as strings: merchant, owner and bank details,
 * dates, status and tips, and many picture fields. It also carries a list of ReturnResult title
 * and content pairs. Because it is Serializable, a whole record and its list can be written
 * through Java serialization.
 */
package com.company.project.tabfirst.model;

import java.io.Serializable;
import java.util.List;

public class BigPos implements Serializable {
    public String customerId;
    public String businessId;
    public String insertType;
    public String openDate;
    public String customerName;
    public String detailAddress;
    public String bankPicturebm;
    public String bankCard;
    public String posTypeName;
    public String bankPicturezm;
    public String status;
    public String tips;
    public String licPicForLocal;
    public String yyzzPicUrlForLocal;
    public String bankCardPic1UrlForLocal;
    public String bankCardPic2UrlForLocal;

    public String businessName;
    public String typeCode;
    public String mccCode;
    public String idCardTimeStart;
    public String idCardTimeEnd;
    public String scidentityCardzm;
    public String identityCard;
    public String bankName;
    public String bankPicturezmPic;
    public String bankPicturebmPic;
    public String scidentityCardzmPic;
    public String email;
    public String phone;
    public String region;
    public String createTime;
    public String cashDeskPhoto;
    public String cashDeskPhotoPic;
    public String weiXin;
    public String doorPhoto;
    public String doorPhotoPic;
    public String businessLicensePicture;
    public String businessLicensePicturePic;
    public String identityCardzm;
    public String identityCardbm;
    public String workPhotoPic;
    public String identityCardzmPic;
    public String identityCardbmPic;
    public String machineSerialNumberPicturePic;
    public String machineSerialNumberPicture;
    public String workPhoto;
    public String machineSerialNumber;
    /**
     * Stays null until something assigns it, so callers must check it before iterating.
     */
    public List<ReturnResult> returnResult;

    /**
     * A non-static inner class, so each instance holds a reference to a BigPos. Java serialization
     * writes that BigPos along with it, and an instance cannot be created without an enclosing
     * BigPos.
     */
    public class ReturnResult implements Serializable {
        public String title;
        public String content;
    }

    public String verifyCode;

    public String reasons;

    public String  unBindFlag;
}
