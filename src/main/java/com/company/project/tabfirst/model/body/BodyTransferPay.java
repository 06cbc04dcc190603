/*
 * Pairs an order id with its pay type; with no JSONField annotations, each key is the field's own
 * name.
 */
package com.company.project.tabfirst.model.body;

/**
 * Request body of getTransferPayInfo: the order and its way of paying.
 */
public class BodyTransferPay {
    public String orderId;
    public String payType;

    public BodyTransferPay(String orderId, String payType) {
        this.orderId = orderId;
        this.payType = payType;
    }
}
