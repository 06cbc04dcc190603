/*
 * Holds broadHeading and broadHeadingName behind getters and setters, with a public isSelect flag
 * that starts false for callers to toggle.
 */
package com.company.project.tabfirst.model;

/**
 * 赠送类型实体类
 */
public class GiftTypeBean {

    private String broadHeading;
    private String broadHeadingName;
    public boolean isSelect = false;


    public String getBroadHeading() {
        return broadHeading;
    }

    public void setBroadHeading(String broadHeading) {
        this.broadHeading = broadHeading;
    }


    public String getBroadHeadingName() {
        return broadHeadingName;
    }

    public void setBroadHeadingName(String broadHeadingName) {
        this.broadHeadingName = broadHeadingName;
    }



}
