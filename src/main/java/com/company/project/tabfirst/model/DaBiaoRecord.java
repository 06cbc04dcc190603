/*
 * Holds one record with a Long id, which may be null, and the rest as strings.
 */
package com.company.project.tabfirst.model;

public class DaBiaoRecord {
    public Long id;
    public String type;
    public String typeName;
    public String deviceNum;
    public String cashBackAmount;//返现金额、奖励金额
    public String num;
    public String generateDate;
    public String inAccountTime;
}
