/*
 * Serializable user record made of public fields. Every field is a String except the int status,
 * so counts such as allyCnt and childCnt are carried as text and must be parsed by callers before
 * any arithmetic.
 */
package com.company.project.tabfour.login.model;

import java.io.Serializable;

public class User implements Serializable {
    public String createTime;
    public String avatar;
    public String userLevel;
    public int status;
    public String id;
    public String pid;
    public String recommenderMobile;
    public String bankName;
    public String mobile;
    public String bankCard;
    public String recommenderName;
    public String allyCnt;
    public String fullName;
    public String childCnt;
    public String idCard;
}
