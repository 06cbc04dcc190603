/*
 * Holds one bank or branch entry shown by ChooseBankAdapter and returned to callers as its name
 * and id.
 */
package com.company.project.main.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class BankInfo implements Serializable {


    public String bankName;

    public String icon;
    /**
     * fastjson fills bankId from either a "bankId" or an "id" key in the JSON.
     */
    @JSONField(alternateNames = {"bankId", "id"})
    public String bankId;
    
}
