package com.company.project.tabfirst.model.body;

/**
 * Request body of finishTransferPay; nothing in the app builds one.
 */
public class BodyTransferPayCommit {
}
