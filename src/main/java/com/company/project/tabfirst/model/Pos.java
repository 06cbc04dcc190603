/*
 * One POS product entry: code, display name, price range and image path, all strings.
 */
package com.company.project.tabfirst.model;

import java.io.Serializable;

public class Pos implements Serializable {

    public String code;
    public String codeName;
    public String minPrice;
    public String maxPrice;
    public String imgPath;

}
