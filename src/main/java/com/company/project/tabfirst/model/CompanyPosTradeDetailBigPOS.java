/*
 * Holds one trade detail row as strings: an id, merchant code, trade date and summary, then a set
 * of credit, debit and unionPay figures.
 */
package com.company.project.tabfirst.model;

import java.io.Serializable;

/**
 * 大POS 交易明细
 */
public class CompanyPosTradeDetailBigPOS implements Serializable {
    public String id;
    public String posMerchantCode;
    public String tradeDate;
    public String summary;
    public String creditExcellet;
    public String creditCommisionFeeExcellet;
    public String creditCloudPayGeneral;
    public String debitCommision;
    public String debitCloudPay;
    public String debitTopPay;
    public String debitUnTopPay;
    /**
     * debitTopPayCount is also text, so counts and amounts alike must be parsed by the caller
     * before any arithmetic.
     */
    public String debitTopPayCount;
    public String unionPayCreditD0;
    public String unionPayCreditT1;
    public String unionPayCreditClound;
    public String unionPayDebitTop;
    public String unionPayDebitUnTop;
    public String unionPayDebitCloudPay;
    public String creditT1General;
    public String creditS0General;
    public String creditCommisionFeeGeneral;
}
