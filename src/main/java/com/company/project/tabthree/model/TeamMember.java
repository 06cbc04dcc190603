/*
 * One team member as parsed from the server list; every field is kept as a string, and the create
 * time is cut down to a date for display.
 */
package com.company.project.tabthree.model;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TeamMember {
    public String allyCnt;//盟友数量
    public String childCnt;
    public String createTime; //注册时间
    public String mobile;//手机号
    public String userName;
    public String userLevel;
    public String userId;
    public String status;//实名状态


    private String getDate(long ms) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
        } catch (Exception e) {
            return "";
        }
    }


    public String getMemberCreateTime() {
        if (!TextUtils.isEmpty(createTime)) {
            // Keeps the first ten characters of createTime; a null or empty value gives an empty
            // string.
            return createTime.substring(0, 10);
        } else {
            return "";
        }
    }
}
