/*
 * Company list carrying paging state: current page, page count, total records.
 */
package com.company.project.tabfirst.model;

import java.util.ArrayList;

public class ListCompany extends ArrayList<Company> {

    public int curPage;
    public int maxPage;
    public int totalRec;
}
