/*
 * Holds one string, alipay_sdk, filled by whatever parses the response.
 */
package com.company.project.tabfirst.model;

/**
 * 支付宝支付授权info 返回模型
 */
public class AlipayResult {
    public String alipay_sdk;
}
