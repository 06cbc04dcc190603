/*
 * Holds ten string fields that start as empty text or, for four of them, as "0", so a fresh
 * instance has no nulls.
 */
package com.company.project.tabfirst.model;

public class Customer {
    public String curday="";
    public String jhrq="";
    public String jhts="0";
    public String cUSTOM="";
    public String cTEL="";
    public String jYZE="0";
    public String zjsksj="";
    public String zjskje="0";
    public String skcs="0";
    public String csjb="";
}
