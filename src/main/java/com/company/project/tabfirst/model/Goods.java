/*
 * Holds nine public string fields, including pkid, imgurl, state and detailimage, and can be
 * serialized.
 */
package com.company.project.tabfirst.model;

import java.io.Serializable;

public class Goods implements Serializable  {

    public String pkid;
    public String mlmc;
    public String ggsm;
    public String dwmc;
    public String jg;
    public String wlsm;
    public String imgurl;
    public String state;
    public String detailimage;


}
