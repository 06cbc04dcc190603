/*
 * Holds banner data as public strings, for Java serialization and fastjson parsing.
 */
package com.company.project.tabfirst.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Banner implements Serializable {
    public String id;
    public String type;
    public String title;
    public String linkUrl;
    public String bigPicture;

    public String pkid;
    public String clickUrl;
    public String pic;
    public String status;

    public String pic_min;
    /**
     * fastjson fills pic_detail from the JSON key smallGraph rather than from a key named
     * pic_detail.
     */
    @JSONField(name = "smallGraph")
    public String pic_detail;

    public String activitytyState;
    public String pictureType;
}
