/*
 * Plain JSON target with only public fields. Nothing here converts the string values, so callers
 * must parse or format them.
 */
package com.company.project.tabsecond.model;

/**
 * Performance summary for the current and previous month, personal and team; amounts are strings.
 */
public class Performance {
    public String curmonth;
    public String jye;
    public String num;
    public String teamjye;
    public String teamnum;
    public String pmonth;
    public String pjye;
    public String pnum;
    public String pteamjye;
    public String pteamnum;
    public String posRegNum;
}
