/*
 * Title and image with remaining, exchanged and expired counts, each an int defaulting to 0.
 */
package com.company.project.tabfirst.model;

import java.io.Serializable;

public class PosLoop implements Serializable {

    public String title;
    public String imgUrl;
    public int remainNum;
    public int exchangeNum;
    public int expireNum;

}
