/*
 * Pairs an order id with the voucher, the picture's stored name; with no JSONField annotations,
 * each key is the field's own name.
 */
package com.company.project.tabfirst.model.body;

/**
 * Request body of finishTransferPay: the order and the stored name of the transfer receipt's
 * picture.
 */
public class BodyTransferPayCommit {
    public String orderId;
    public String voucher;

    public BodyTransferPayCommit(String orderId, String voucher) {
        this.orderId = orderId;
        this.voucher = voucher;
    }
}
