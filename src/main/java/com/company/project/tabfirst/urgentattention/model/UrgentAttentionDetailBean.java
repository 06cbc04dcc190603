/*
 * Plain holder of one string key and its string value.
 */
package com.company.project.tabfirst.urgentattention.model;

public class UrgentAttentionDetailBean {
    public String key;
    public String value;
}
