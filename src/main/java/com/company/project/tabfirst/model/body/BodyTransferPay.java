package com.company.project.tabfirst.model.body;

/**
 * Request body of getTransferPayInfo; nothing in the app builds one.
 */
public class BodyTransferPay {
}
