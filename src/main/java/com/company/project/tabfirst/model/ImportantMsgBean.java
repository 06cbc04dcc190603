/*
 * Holds a message's id, title, content, type, and start and end times as strings.
 */
package com.company.project.tabfirst.model;

/**
 * 重要信息实体类
 */
public class ImportantMsgBean {

    public String endTime;
    public String id;
    public String content;
    public String startTime;
    public String title;
    public String type;

}
