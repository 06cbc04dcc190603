/*
 * Pos list carrying paging state: current page, page count, total records.
 */
package com.company.project.tabfirst.model;

import java.util.ArrayList;

public class ListPos extends ArrayList<Pos> {

    public int curPage;
    public int maxPage;
    public int totalRec;
}
