/*
 * Plain holder of six public string fields, with no logic.
 */
package com.company.project.tabfirst.urgentattention.model;

public class UrgentAttentionBean {
    public String type;
    public String desc;
    public String tips;
    public String totalNum;
    public String title;
    public String count;
}
