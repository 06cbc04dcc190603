/*
 * result holds the branch page; error_code is kept as a string, so "0" is text, not a number.
 */
package com.company.project.vendor.api.model;

/**
 * Bank branch list reply, parsed without the HttpResult envelope; error_code "0" means success.
 */
public class VendorBankInfoWrapper {

    public String error_code;
    public VendorBankInfo result;
}
