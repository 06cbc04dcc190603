/*
 * Income summary for one user: MyIncomeDetail month totals, MyIncomeMonthDetail rows, an expected
 * profit string and a flag.
 */
package com.company.project.tabfirst.model;

import java.io.Serializable;
import java.util.List;

public class MyIncome implements Serializable {

    public String userId;
    public List<MyIncomeDetail> monthProfitList;
    public List<MyIncomeMonthDetail> profitDetailList;
    public String expectProfit;
    public String advanceProfitFlg;
}
