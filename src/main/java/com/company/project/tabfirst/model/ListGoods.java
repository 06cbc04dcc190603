/*
 * Goods list carrying paging state: current page, page count, total records.
 */
package com.company.project.tabfirst.model;

import java.util.ArrayList;

public class ListGoods extends ArrayList<Goods> {

    public int curPage;
    public int maxPage;
    public int totalRec;
}
