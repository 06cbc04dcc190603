/*
 * Holds wallet totals, wallet balances, two bank-card and bank-number slots and two agreement
 * flags, all as public strings with no logic.
 */
package com.company.project.tabfirst.model;

import java.io.Serializable;

public class Jsje implements Serializable {
    public String allCashIn;//入账总额
    public String allCashOut;//出账总额
    public String bankCard01;
    public String bankCard02;
    public String alliedBankNo01;
    public String alliedBankNo02;
    public String signagreementFlg;
    public String ryxAgreementFlg;
    public String balanceEnterprise;//企业钱包余额
    public String balanceIndividual;//个体钱包余额
}
