/*
 * Holds one message. getMessageCreateTime reads createTime as a count of epoch milliseconds in
 * decimal text and formats it as "yyyy-MM-dd HH:mm:ss" in the default time zone. It returns ""
 * when createTime is null or empty.
 */
package com.company.project.tabfour.message.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Message implements Serializable {
    public int id;//消息id
    public String pid;
    public String title;//消息标题
    public String content;//消息内容
    public String createTime;//消息创建时间
    public String status;//0：未读


    private String getDate(long d) {
        try {
            // A new formatter is built on each call, so nothing is shared between threads.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return sdf.format(new Date(d));
        } catch (Exception e) {

        }
        return "";
    }

    public String getMessageCreateTime() {
        String temp;
        // A null or empty createTime returns "" without parsing. A value such as "1000" is parsed
        // to 1000 ms and passed on to getDate.
        if (!TextUtils.isEmpty(createTime)) {
            temp = getDate(Long.parseLong(createTime));
        } else {
            temp = "";
        }
        return temp;
    }
}
