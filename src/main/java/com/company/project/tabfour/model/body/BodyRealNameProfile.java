/*
 * Gathers the fields of an identity and bank profile: bank card and id card numbers, a bank detail
 * id, a full name, and four picture strings, two for the id and two for the bank. It also holds
 * int city and province ids. The constructor sets every field, and fastjson writes each one under
 * the key in its annotation.
 */
package com.company.project.tabfour.model.body;

import com.alibaba.fastjson.annotation.JSONField;

public class BodyRealNameProfile {

    @JSONField(name = "bankCard")
    public String bankCard;
    @JSONField(name = "idCard")
    public String idCard;
    @JSONField(name = "bankDetailId")
    public String bankDetailId;
    @JSONField(name = "fullName")
    public String fullName;
    @JSONField(name = "idPic1")
    public String idPic1;
    @JSONField(name = "idPic2")
    public String idPic2;
    @JSONField(name = "bankPic1")
    public String bankPic1;
    @JSONField(name = "bankPic2")
    public String bankPic2;
    @JSONField(name = "cityId")
    public int cityId;
    @JSONField(name = "provinceId")
    public int provinceId;

    /**
     * The argument order ends with cityId before provinceId, the reverse of the field
     * declarations, so callers must pass the city id as the ninth argument and the province id as
     * the tenth.
     */
    public BodyRealNameProfile(String bankCard, String idCard, String bankDetailId, String fullName, String idPic1, String idPic2, String bankPic1, String bankPic2, int cityId, int provinceId) {
        this.bankCard = bankCard;
        this.idCard = idCard;
        this.bankDetailId = bankDetailId;
        this.fullName = fullName;
        this.idPic1 = idPic1;
        this.idPic2 = idPic2;
        this.bankPic1 = bankPic1;
        this.bankPic2 = bankPic2;
        this.cityId = cityId;
        this.provinceId = provinceId;
    }
}
