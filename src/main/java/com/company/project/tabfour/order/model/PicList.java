package com.company.project.tabfour.order.model;

/**
 * Holds a single image path string and no other state.
 */
public class PicList {

    public String imagePath;
}
