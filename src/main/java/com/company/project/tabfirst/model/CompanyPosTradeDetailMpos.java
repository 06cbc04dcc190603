/*
 * Holds one trade record as strings, including amounts, fees, rates and dates, so any sum or
 * comparison needs parsing first.
 */
package com.company.project.tabfirst.model;

import java.io.Serializable;

/**
 * 小POS交易明细
 */
public class CompanyPosTradeDetailMpos implements Serializable {

    public String id;
    public String tradeSerialNum;
    public String tradeTime;
    public String merchantType;
    public String tradeType;
    public String organizeCode; //商户编号
    public String organizeName; //商户名称
    public String clientName;
    public String clientPhone;
    public String deviceNum;    //机具号
    public String deviceBatch;  //机具批次号
    public String deviceNumCut; //机具号末六位
    public String String;
    public String clientBankCardNum;    //交易卡号尾号
    public String tradeAmount;      //交易金额
    public String commisionFee;      //手续费
    public String grossProfit;      //毛利润
    /**
     * The rate fields sit beside serviceFee and commisionFee, but the class computes nothing
     * between them, so each value arrives as given.
     */
    public String serviceFeeRate;
    public String serviceFee;      //服务商分润
    public String fixedFee;      //一机一价
    public String commisionFeeRate;
    public String tradeDate;    //交易日期
    public String clearDate;    //清算日期
    public String createTime;
}
